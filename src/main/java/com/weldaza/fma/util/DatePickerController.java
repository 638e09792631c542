/*
 * Opens date pickers for an activity and shows at most one progress dialog at a time, tracked in a
 * field that show and hide share.
 */
package com.weldaza.fma.util;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.weldaza.invoke.R;

import java.util.Calendar;

/**
 * Shows an activity's date picker and its progress dialog.
 */
public class DatePickerController {
    private final Activity activity;
    private ProgressDialog progressDialog;

    public DatePickerController(Activity activity) {
        this.activity = activity;
    }

    /**
     * Opens a date picker on today's date under the given title.
     */
    public void showWithTitle(int title, DatePickerDialog.OnDateSetListener onDateSet, DialogInterface.OnDismissListener onDismiss) {
        // Calendar's zero-based month goes to the dialog unchanged, since the dialog expects the
        // same numbering.
        Calendar today = Calendar.getInstance();
        DatePickerDialog picker = new DatePickerDialog(activity, onDateSet,
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        picker.setTitle(title);
        // Fires on every dismissal, including the one after a date is set.
        picker.setOnDismissListener(onDismiss);
        picker.show();
    }

    /**
     * Shows the progress dialog until hide.
     */
    public void show() {
        // A second show while one is up does nothing; hide clears the field, so the next show
        // creates a fresh dialog.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.progress_dialog_loading_message), true);
        }
    }

    public void hide() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
