package com.alrirel.microschoolteacher.View;

import android.content.Context;

/**
 * The same dialog as RemindDialog under the name its callers use.
 */
public class AchieveSNDialog extends RemindDialog {

    public AchieveSNDialog(Context context) {
        super(context);
    }
}
