/*
 * EditText subclass adding no behavior of its own; its three constructors forward to
 * AppCompatEditText so it can be created in code or inflated from XML, with or without a default
 * style.
 */
package com.alrirel.microschoolteacher.View;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * The name field of the Mini U sleep-time screens.
 */
public class MyEditText extends AppCompatEditText {

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
