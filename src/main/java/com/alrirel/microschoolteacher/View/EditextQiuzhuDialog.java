package com.alrirel.microschoolteacher.View;

import android.content.Context;

/**
 * The SOS dialog: a note for the alarm, handed to an EditextDialog listener.
 */
public class EditextQiuzhuDialog extends EditextDialog {

    public EditextQiuzhuDialog(Context context) {
        super(context);
        setTitle("求助");
    }
}
