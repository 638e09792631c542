/*
 * Helpers for the shared message layout; every show path goes through the private show, which
 * clears any tap action and makes the layout visible.
 */
package messages

import android.view.View
import androidx.annotation.StringRes
import app.editprofile.MessageLayoutBinding
import com.weldaza.invoke.R

/** Shows the message layout with a title and a message. */
fun MessageLayoutBinding.showMessage(@StringRes titleRes: Int, @StringRes messageRes: Int) {
    show(root.context.getString(titleRes), root.context.getString(messageRes))
}

/**
 * Shows a message that runs action when tapped. With dismissOnAction the message goes away on the
 * tap; without it, it stays until reset, so the action can be tapped again.
 */
fun MessageLayoutBinding.showActionMessage(
    @StringRes titleRes: Int,
    @StringRes messageRes: Int,
    dismissOnAction: Boolean,
    action: () -> Unit
) {
    showMessage(titleRes, messageRes)
    // Set after showMessage, because show clears the listener; setting a listener also makes the
    // root clickable again.
    root.setOnClickListener {
        // Reset runs before action, so a message that the action shows is not cleared afterwards.
        if (dismissOnAction) reset(false)
        action()
    }
}

/** Shows the generic error title with the throwable's message. */
fun MessageLayoutBinding.showError(throwable: Throwable) {
    val context = root.context
    show(
        context.getString(R.string.generic_error_message_header),
        throwable.localizedMessage ?: context.getString(R.string.generic_error_message_sub_header)
    )
}

/** Empties the message layout and hides it; keepSpace leaves its space in the screen. */
fun MessageLayoutBinding.reset(keepSpace: Boolean) {
    // Clears the texts and the tap action; the visibility below then replaces the VISIBLE that
    // show sets.
    show(null, null)
    root.visibility = if (keepSpace) View.INVISIBLE else View.GONE
}

private fun MessageLayoutBinding.show(title: CharSequence?, message: CharSequence?) {
    messageTitle.text = title
    messageBody.text = message
    root.setOnClickListener(null)
    root.isClickable = false
    root.visibility = View.VISIBLE
}
