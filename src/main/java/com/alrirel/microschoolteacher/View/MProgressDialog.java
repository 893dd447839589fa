/*
 * Progress dialog built from a custom layout; the static factory sets its message and cancel rules
 * but leaves showing it to the caller.
 */
package com.alrirel.microschoolteacher.View;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alrirel.microschoolteacher.R;

/**
 * The waiting dialog of the screens. show(context, title, message, cancelable) makes it; the
 * screen calls show() when a request starts.
 */
public class MProgressDialog extends Dialog {

    public MProgressDialog(Context context) {
        super(context, R.style.AppDialog);
        setContentView(R.layout.dialog_progress_layout);
    }

    public static MProgressDialog show(Context context, CharSequence title, CharSequence message, boolean cancelable) {
        MProgressDialog dialog = new MProgressDialog(context);
        TextView messageTv = (TextView) dialog.findViewById(R.id.progress_msg_tv);
        // An empty or null message hides the message view rather than leaving a blank line.
        if (!TextUtils.isEmpty(message)) {
            messageTv.setText(message);
        } else {
            messageTv.setVisibility(View.GONE);
        }
        dialog.setCancelable(cancelable);
        // Touching outside never closes it, even when cancelable lets Back close it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
