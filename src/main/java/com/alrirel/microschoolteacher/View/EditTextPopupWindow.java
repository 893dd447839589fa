/*
 * Single-line input popup whose keyboard Send action is routed to a caller-set OnEditListener.
 * showAtLocation focuses the field and raises the soft keyboard, and onDismiss hides the keyboard
 * before closing. The popup is focusable so it receives typing, and its window resizes when the
 * keyboard appears.
 */
package com.alrirel.microschoolteacher.View;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.Utils.KeyboardUtils;

/**
 * A comment box at the bottom of the screen; the IME action (send) goes to the OnEditListener.
 */
public class EditTextPopupWindow extends PopupWindow implements TextView.OnEditorActionListener {

    private final Activity mActivity;
    private final EditText mEditText;
    private OnEditListener mListener;

    public EditTextPopupWindow(Activity activity) {
        // Content is inflated with no parent; width fills the screen, height wraps, and true makes
        // the popup focusable so the EditText can take key input.
        super(activity.getLayoutInflater().inflate(R.layout.popupwindow_edit_text, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mActivity = activity;
        mEditText = (EditText) getContentView().findViewById(R.id.popup_edit_et);
        mEditText.setSingleLine(true);
        mEditText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        mEditText.setOnEditorActionListener(this);
        // A non-null background is set so the popup can react to outside touches, which
        // setOutsideTouchable below relies on.
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setOutsideTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void setOnEditListener(OnEditListener listener) {
        mListener = listener;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Focus is requested first so the keyboard opened next is bound to this field.
        mEditText.requestFocus();
        KeyboardUtils.showInputSoft(mActivity, mEditText);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // With no listener the action is not consumed and the editor's default handling runs;
        // otherwise the listener's return value decides.
        return mListener != null && mListener.onEditText(actionId, v);
    }

    public void onDismiss() {
        // The keyboard is hidden while the field is still in a window, before dismiss removes the
        // popup.
        KeyboardUtils.hideInputSoft(mActivity, mEditText);
        dismiss();
    }

    public interface OnEditListener {
        boolean onEditText(int actionId, TextView v);
    }
}
