/*
 * A fluent AlertDialog fragment: setters store text in the arguments bundle and keep listeners and
 * the tag in fields, showDialog shows it under the tag, and onCreateDialog builds the dialog and
 * wires button listeners once it is shown.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * An alert dialog set up with chained setters, which return T, the dialog's own type. Its message
 * and button text are kept in the arguments, so a dialog restored after recreation shows them
 * again. A button with a click listener leaves dismissing to the listener; the negative button
 * shows only when it has one.
 */
public class BaseDialogFragment<T extends BaseDialogFragment<T>> extends DialogFragment {
    /**
     * Receives the dialog as T, so a listener can call the subclass's methods or dismiss it.
     */
    public interface ClickListener<T> {
        void onClick(T dialog, View view);
    }

    /**
     * These live in fields, not the arguments, so a dialog the system recreates has no tag or
     * listeners: its positive button just dismisses and no negative button appears.
     */
    private String dialogTag;
    private ClickListener<T> positiveClickListener, negativeClickListener;

    public T setMessage(CharSequence message) {
        arguments().putCharSequence("message", message);
        return self();
    }

    /**
     * A CharSequence message from the other overload wins over this resource in onCreateDialog;
     * with neither set, the resource reads as 0 and getString fails.
     */
    public T setMessage(@StringRes int message) {
        arguments().putInt("messageRes", message);
        return self();
    }

    public T setPositiveButtonText(@StringRes int text) {
        arguments().putInt("positiveText", text);
        return self();
    }

    /**
     * Governs back presses and outside taps only; a button without a listener still dismisses.
     */
    public T setDismissible(boolean dismissible) {
        setCancelable(dismissible);
        return self();
    }

    public T setDialogTag(String dialogTag) {
        this.dialogTag = dialogTag;
        return self();
    }

    public T setPositiveClickListener(ClickListener<T> listener) {
        positiveClickListener = listener;
        return self();
    }

    public T setNegativeClickListener(ClickListener<T> listener) {
        negativeClickListener = listener;
        return self();
    }

    /**
     * Shows the dialog under its dialog tag.
     */
    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, dialogTag);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = arguments();
        CharSequence message = arguments.getCharSequence("message");
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setMessage(message != null ? message : getString(arguments.getInt("messageRes")))
                .setPositiveButton(arguments.getInt("positiveText", android.R.string.ok), null);
        // The negative button exists exactly when its listener does, so listen never gets a null
        // button together with a listener.
        if (negativeClickListener != null) builder.setNegativeButton(android.R.string.cancel, null);
        AlertDialog dialog = builder.create();
        // Buttons exist only once the dialog is shown; a click listener set there replaces the
        // AlertDialog handler that would dismiss.
        dialog.setOnShowListener(shown -> {
            listen(dialog.getButton(AlertDialog.BUTTON_POSITIVE), positiveClickListener);
            listen(dialog.getButton(AlertDialog.BUTTON_NEGATIVE), negativeClickListener);
        });
        return dialog;
    }

    private void listen(Button button, ClickListener<T> listener) {
        if (listener != null) button.setOnClickListener(view -> listener.onClick(self(), view));
    }

    private Bundle arguments() {
        if (getArguments() == null) setArguments(new Bundle());
        return getArguments();
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }
}
