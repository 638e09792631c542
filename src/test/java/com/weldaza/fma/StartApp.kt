/*
 * Runs the app's launcher activity and the add-card screen under Robolectric, printing every
 * visible text found by a depth-first walk of the window. When drawing is possible, it also
 * renders the window into a PNG. The Runner picks the Drawing subclass whenever canDraw holds, so
 * the NATIVE graphics annotation applies only on hosts that can draw. show and texts are shared by
 * every screen test.
 */
package com.weldaza.fma

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.weldaza.fma.views.AddPaymentCardActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app under Robolectric as Android starts it and shows each screen: prints its texts
 * and, where Robolectric can draw (NATIVE graphics: Linux x86_64 only), saves a screenshot under
 * target/screenshots. Apart from the test suite: `mvn -B test -Dtest=StartApp`.
 * Another screen is one more @Test calling show(intent, name).
 */
@RunWith(StartApp.Runner::class)
open class StartApp {
    /** StartApp with NATIVE graphics, run in its place where the native libraries exist. */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    class Drawing : StartApp()

    class Runner(testClass: Class<*>) : RobolectricTestRunner(if (canDraw) Drawing::class.java else testClass)

    @Test
    fun signIn() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        /**
         * The !! fails the test if the package declares no launcher activity.
         */
        show(context.packageManager.getLaunchIntentForPackage(context.packageName)!!, "sign-in")
    }

    @Test
    fun addPaymentCard() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        show(AddPaymentCardActivity.newIntent(context, null, false), "add-payment-card")
    }

    private fun show(intent: Intent, name: String) {
        // onActivity runs the block on the main thread with the launched, resumed activity.
        ActivityScenario.launch<Activity>(intent).onActivity { activity ->
            val root = activity.window.decorView
            println("Screen $name (${activity.javaClass.simpleName}):")
            texts(root).forEach { println("  $it") }
            if (canDraw) {
                // The bitmap takes the decor view's laid-out size, so the screenshot covers the
                // whole window.
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                val file = File("target/screenshots/$name.png").absoluteFile
                // mkdirs creates target/screenshots on first use; the path is relative to the
                // working directory.
                file.parentFile!!.mkdirs()
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("Screenshot: $file")
            }
        }
    }

    /**
     * Hidden views are skipped along with everything under them. A Compose root yields the Text
     * values of its merged semantics nodes, a TextInputLayout gives its hint before its field's
     * text, and a plain TextView gives its text when that text is not empty.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(true)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        view is TextInputLayout -> listOfNotNull(view.hint?.toString()) + texts(view.editText!!)
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> view.children.flatMap { texts(it) }.toList()
        else -> emptyList()
    }

    companion object {
        /**
         * Either arch name counts as x86_64.
         */
        val canDraw = System.getProperty("os.name") == "Linux" && System.getProperty("os.arch") in setOf("amd64", "x86_64")
    }
}
