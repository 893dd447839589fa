package com.alrirel.microschoolteacher.View;

import android.content.Context;

/**
 * The same dialog as RemindDialog under the name its callers use.
 */
public class SureDialog extends RemindDialog {

    public SureDialog(Context context) {
        super(context);
    }
}
