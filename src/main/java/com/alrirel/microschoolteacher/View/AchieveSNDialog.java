package com.alrirel.microschoolteacher.View;

import android.content.Context;

/**
 * A message with a cancel and an enter button; tells the listener which was tapped.
 */
public class AchieveSNDialog extends BaseRemindDialog {

    private OnRemindDialogClickListener mListener;

    public AchieveSNDialog(Context context) {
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
