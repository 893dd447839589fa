package com.alrirel.microschoolteacher.View;

import android.content.Context;

/**
 * The same dialog as EditextDialog under the name its callers use.
 */
public class InputSNDialog extends EditextDialog {

    public InputSNDialog(Context context) {
        super(context);
    }
}
