package com.alrirel.microschoolteacher.View;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alrirel.microschoolteacher.R;

/**
 * The app's small dialogs share one layout (dialog_remind_layout): a title, a message, an optional
 * input and a cancel and an enter button.
 */
abstract class BaseRemindDialog extends Dialog implements View.OnClickListener {

    protected TextView mTitleTv;
    protected TextView mMessageTv;
    protected EditText mInputEt;
    protected TextView mCancelTv;
    protected TextView mEnterTv;
    /** Set by showOnlyButton(true): the dialog stays up when its button is pressed. */
    private boolean mForce;

    BaseRemindDialog(Context context, boolean withInput) {
        super(context, R.style.AppDialog);
        setContentView(R.layout.dialog_remind_layout);
        mTitleTv = (TextView) findViewById(R.id.dialog_title_tv);
        mMessageTv = (TextView) findViewById(R.id.dialog_message_tv);
        mInputEt = (EditText) findViewById(R.id.dialog_input_et);
        mCancelTv = (TextView) findViewById(R.id.dialog_cancel_tv);
        mEnterTv = (TextView) findViewById(R.id.dialog_enter_tv);
        mInputEt.setVisibility(withInput ? View.VISIBLE : View.GONE);
        mCancelTv.setOnClickListener(this);
        mEnterTv.setOnClickListener(this);
    }

    public void setTitle(String title) {
        mTitleTv.setText(title);
        mTitleTv.setVisibility(View.VISIBLE);
    }

    public void setMessage(String message) {
        mMessageTv.setText(message);
        mMessageTv.setVisibility(View.VISIBLE);
    }

    public void setEnterText(String text) {
        mEnterTv.setText(text);
    }

    /** Shows both the cancel and the enter button. */
    public void showAllButton() {
        mCancelTv.setVisibility(View.VISIBLE);
        mEnterTv.setVisibility(View.VISIBLE);
        mForce = false;
        setCancelable(true);
    }

    /** Shows the enter button alone; with force the dialog can't be dismissed by Back, outside or its button. */
    public void showOnlyButton(boolean force) {
        mCancelTv.setVisibility(View.GONE);
        mEnterTv.setVisibility(View.VISIBLE);
        mForce = force;
        setCancelable(!force);
        setCanceledOnTouchOutside(!force);
    }

    @Override
    public void onClick(View v) {
        boolean enter = v.getId() == R.id.dialog_enter_tv;
        if (!mForce) {
            dismiss();
        }
        onButton(enter, mInputEt.getText().toString().trim());
    }

    abstract void onButton(boolean isEnterButton, String input);
}
