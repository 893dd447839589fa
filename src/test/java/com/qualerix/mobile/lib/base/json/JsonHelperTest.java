/*
 * Checks JsonHelper's parsing. A version argument decides whether the "alias" key fills a list or
 * a string field, malformed or non-object input yields null instead of an exception, and single
 * fields and generic envelopes are read straight from JSON text.
 */
package com.qualerix.mobile.lib.base.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.qualerix.mobile.lib.entity.bean.homebase.SmartDeviceBean;
import com.qualerix.mobile.lib.entity.bean.remotechannel.ForwardMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsonHelperTest {

    @Test
    public void versionPicksTheAliasField() {
        // At version 1.1 an array under "alias" fills only the list getter. Plain fromJson below
        // reads the same key into the string getter instead.
        SmartDeviceBean v11 = JsonHelper.fromJsonVersioned(1.1, "{\"alias\":[\"lamp\",\"light\"]}", SmartDeviceBean.class);
        assertEquals(Arrays.asList("lamp", "light"), v11.getAliasList());
        assertNull(v11.getAliasStr());

        SmartDeviceBean v10 = JsonHelper.fromJson("{\"alias\":\"lamp\"}", SmartDeviceBean.class);
        assertEquals("lamp", v10.getAliasStr());
        assertNull(v10.getAliasList());
    }

    @Test
    public void badInputGivesNullNotAnException() {
        // HTML, empty text, a bare word and a top-level array all come back as null; the array
        // case shows parseObject accepts only objects.
        assertNull(JsonHelper.fromJson("<html>502</html>", SmartDeviceBean.class));
        assertNull(JsonHelper.fromJson("", SmartDeviceBean.class));
        assertNull(JsonHelper.getString("invalid_grant", "error"));
        assertNull(JsonHelper.parseObject("[1]"));
    }

    @Test
    public void fieldsAndGenericEnvelopes() {
        String json = "{\"error\":\"invalid_grant\",\"success\":true,\"vt_words\":[{\"txt\":\"hi\"}]}";
        assertEquals("invalid_grant", JsonHelper.getString(json, "error"));
        // A non-string value is returned as its compact JSON text.
        assertEquals("[{\"txt\":\"hi\"}]", JsonHelper.getString(json, "vt_words"));
        assertTrue(JsonHelper.getBoolean(json, "success"));
        // A missing key reads as false rather than failing.
        assertFalse(JsonHelper.getBoolean(json, "missing"));

        // Binding the type parameter to String keeps content as the raw text "{}" instead of
        // parsing it.
        ForwardMessage<String> message = JsonHelper.fromJsonGeneric(
                "{\"from\":\"0301\",\"domain\":\"com.qualerix.alarm1\",\"content\":\"{}\"}", ForwardMessage.class, String.class);
        assertEquals("0301", message.getFrom());
        assertEquals("{}", message.getContent());
    }
}
