package com.alrirel.microschoolteacher.View;

import android.content.Context;

/**
 * A message with a cancel and an enter button; tells the listener which was tapped.
 */
public class SureDialog extends BaseRemindDialog {

    private OnRemindDialogClickListener mListener;

    public SureDialog(Context context) {
        super(context, false);
    }

    public void setOnRemindDialogClickListener(OnRemindDialogClickListener listener) {
        mListener = listener;
    }

    @Override
    void onButton(boolean isEnterButton, String input) {
        if (mListener != null) {
            mListener.remindDialogClick(isEnterButton);
        }
    }

    public interface OnRemindDialogClickListener {
        void remindDialogClick(boolean isEnterButton);
    }
}
