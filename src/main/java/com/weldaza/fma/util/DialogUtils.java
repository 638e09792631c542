/*
 * A factory for app dialogs built on BaseDialogFragment.
 */
package com.weldaza.fma.util;

import androidx.fragment.app.FragmentManager;

import com.weldaza.invoke.R;

import dialogs.BaseDialogFragment;

public class DialogUtils {
    /**
     * The dialog that tells what becomes of a card added on the add-card screen: kept on the
     * account when it may be saved, else sent to the studio for this purchase.
     */
    public static BaseDialogFragment<?> createAddCardInfoDialog(FragmentManager fragmentManager, String tag, boolean showSaveCardOption) {
        // Only builds the dialog and sets its tag; the caller shows it, for example through
        // showDialog, which uses that tag.
        return new BaseDialogFragment<>()
                .setMessage(showSaveCardOption ? R.string.add_card_info_save_message : R.string.add_card_info_message)
                .setDialogTag(tag);
    }
}
