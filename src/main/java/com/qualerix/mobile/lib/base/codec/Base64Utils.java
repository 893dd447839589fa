package com.qualerix.mobile.lib.base.codec;

import android.util.Base64;

import com.qualerix.mobile.lib.base.serialize.ObjectSerializer;

import java.nio.charset.Charset;

public final class Base64Utils {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private Base64Utils() {
    }

    /**
     * Base64 (no line breaks) of the UTF-8 JSON of the object; a String is encoded as it is.
     */
    public static String encode(Object object) {
        if (object == null) {
            return null;
        }
        String text = ObjectSerializer.serialize(object);
        return Base64.encodeToString(text.getBytes(UTF_8), Base64.NO_WRAP);
    }
}
