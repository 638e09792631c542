/*
 * Robolectric tests for the generated bindings of the edit-profile form and the video-category
 * row. Each test inflates through the binding and then checks that its properties reach the right
 * views, the default ids and visibilities, the top-to-bottom order of the form's rows, the
 * NullPointerException message that bind gives for a missing view, and that the gender field takes
 * only picks from its list. showEditProfile sets the form as the activity's content and idles the
 * main looper, so measurements exist before they are read.
 */
package app.editprofile

import android.app.Activity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.weldaza.invoke.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowListPopupWindow
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class EditProfileBindingsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val inflater = LayoutInflater.from(activity)

    /**
     * The form is inflated without a parent and then set as content, so the activity gives it
     * layout params; the idle lets the queued layout pass run, and without it heights stay zero.
     */
    private fun showEditProfile() = FragmentEditProfileBinding.inflate(inflater, null, false).also {
        activity.setContentView(it.root)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun editProfileBindsItsLayoutAndShowsTheForm() {
        val binding = showEditProfile()

        assertSame(binding.root, binding.editProfileRoot)
        assertEquals(R.id.editProfileRoot, binding.root.id)
        assertSame(binding.appToolbar.root, binding.appToolbar.toolbar.parent)
        assertEquals(R.id.callLocationLayout, binding.callLocationLayout.root.id)
        assertEquals(View.GONE, binding.emptyLayout.root.visibility)
        assertEquals(View.GONE, binding.loadingOverlay.root.visibility)
        assertSame(binding.editProfileForm, binding.scrollView.getChildAt(0))
        assertSame(binding.genderInput, binding.genderLayout.editText)
        assertSame(binding.referredByInput, binding.referredByLayout.editText)
        assertEquals("Work phone", binding.workPhoneLayout.hint.toString())

        // The form's rows stand one under another, each with room of its own.
        val rows = listOf(binding.fullName, binding.callLocationLayout.root, binding.middleNameLayout,
            binding.stateLayout, binding.workPhoneLayout, binding.emergencyContactEmailLayout,
            binding.liabilityWaiverLayout, binding.privacyPolicyLink)
        rows.forEach { assertTrue(it.isShown && it.height > 0) }
        // zipWithNext pairs neighbours, so the eight rows give seven checks that no row's bottom
        // passes the next row's top.
        rows.zipWithNext { above, below -> assertTrue(above.bottom <= below.top) }
    }

    @Test
    fun videoCategoryItemBindsItsRow() {
        val parent = FrameLayout(activity)
        // Attaching to the parent makes the row's root the parent's first child.
        val binding = VideoCategoryItemBinding.inflate(inflater, parent, true)

        assertSame(binding.root, parent.getChildAt(0))
        assertEquals(R.id.name, binding.nameView.id)
        assertEquals("View all", binding.viewAllView.text.toString())
        assertEquals(R.id.titleViewAllBarrier, binding.titleViewAllBarrier.id)
        val layoutManager = binding.videoList.layoutManager as LinearLayoutManager
        assertEquals(LinearLayoutManager.HORIZONTAL, layoutManager.orientation)
    }

    @Test
    fun bindNamesTheMissingView() {
        // Runs a bind call that must throw NullPointerException and returns the exception's
        // message.
        fun missing(bind: () -> Any) = assertThrows(NullPointerException::class.java) { bind() }.message
        val prefix = "Missing required view with ID: com.weldaza.invoke:id/"
        val binding = FragmentEditProfileBinding.inflate(inflater, null, false)

        (binding.privacyPolicyLink.parent as ViewGroup).removeView(binding.privacyPolicyLink)
        // With privacyPolicyLink gone from the tree, bind reports that view's id under the package
        // prefix.
        assertEquals(prefix + "privacyPolicyLink", missing { FragmentEditProfileBinding.bind(binding.root) })
        binding.appToolbar.root.removeView(binding.appToolbar.toolbar)
        // privacyPolicyLink is still gone, yet the message names toolbar, so the included toolbar
        // is checked before it.
        assertEquals(prefix + "toolbar", missing { FragmentEditProfileBinding.bind(binding.root) })
        // A bare ConstraintLayout lacks every view, and the video-category row's binding reports
        // name first.
        assertEquals(prefix + "name", missing { VideoCategoryItemBinding.bind(ConstraintLayout(activity)) })
    }

    @Test
    fun genderFieldRefusesTypingButTakesAPickFromItsList() {
        val gender = showEditProfile().genderInput
        gender.setAdapter(ArrayAdapter(activity, android.R.layout.simple_list_item_1, listOf("Female", "Male")))

        gender.requestFocus()
        // A key typed into the focused field adds nothing, and the field reports that it is not a
        // text editor.
        gender.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A))
        assertEquals("", gender.text.toString())
        assertFalse(gender.onCheckIsTextEditor())

        gender.showDropDown()
        // Position 1 is the adapter's second entry, and picking it writes that entry's text into
        // the field.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(1)
        assertEquals("Male", gender.text.toString())
    }
}
