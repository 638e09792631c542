/*
 * Forwards a view click to one shared handler together with a fixed source id, so a single handler
 * can serve several views and tell them apart by that id.
 */
package callback;

import android.view.View;

/** A click listener that hands the click to its binding with the id of its source. */
public final class EnrollmentClickListener implements View.OnClickListener {
    final OnClickListener mListener;
    final int mSourceId;

    public EnrollmentClickListener(OnClickListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface OnClickListener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
