package com.alrirel.microschoolteacher.View;

import android.content.Context;

/**
 * A dialog with one input; hands the typed text to the listener with the button tapped.
 */
public class EditextDialog extends BaseRemindDialog {

    private OnRemindDialogClickListener mListener;

    public EditextDialog(Context context) {
        super(context, true);
        showAllButton();
    }

    public void setOnRemindDialogClickListener(OnRemindDialogClickListener listener) {
        mListener = listener;
    }

    @Override
    void onButton(boolean isEnterButton, String input) {
        if (mListener != null) {
            mListener.remindDialogClick(isEnterButton, input);
        }
    }

    public interface OnRemindDialogClickListener {
        void remindDialogClick(boolean isEnterButton, String input);
    }
}
