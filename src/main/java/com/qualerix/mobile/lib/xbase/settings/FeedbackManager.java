/*
 * Sends a user feedback report through a lazily created singleton. It gathers phone build details,
 * the account user id, optional device fields and the emoji-free text into a flat string map. It
 * then Base64-encodes that map as the single body field of a POST and hands the outcome to
 * FeedbackHttpCallback.
 */
package com.qualerix.mobile.lib.xbase.settings;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.qualerix.mobile.lib.base.codec.Base64Utils;
import com.qualerix.mobile.lib.base.http.HttpEngine;
import com.qualerix.mobile.lib.base.http.request.PostRequest;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.base.util.StringUtils;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.xbase.account.RKAccountManager;
import com.qualerix.mobile.lib.xbase.settings.callback.IFeedbackCallback;

import java.util.HashMap;
import java.util.Map;

public class FeedbackManager {

    private FeedbackManager() {
    }

    private static volatile FeedbackManager instance;

    /**
     * Double-checked locking: the volatile field keeps another thread from seeing a half-built
     * instance, and the second check stops two threads from both creating one.
     */
    public static FeedbackManager getInstance() {
        if (instance == null) {
            synchronized (FeedbackManager.class) {
                if (instance == null) {
                    instance = new FeedbackManager();
                }
            }
        }
        return instance;
    }

    public void sendFeedback(@NonNull String query, @Nullable RKDevice device, @NonNull String content, IFeedbackCallback callback) {

        Logger.i("feed back, type: ", query, " content:", content);

        Map<String, String> feedbackMap = new HashMap<>();

        feedbackMap.put("sourcetype", "Mobile");

        String sysVersion = android.os.Build.VERSION.RELEASE;

        String phoneModel = android.os.Build.MODEL;

        int sysSdkInt = android.os.Build.VERSION.SDK_INT;

        feedbackMap.put("sourcemodel", phoneModel);

        feedbackMap.put("sourcesysversion", sysVersion);

        // SDK_INT is sent as text, so API level 28 becomes "28", while the release string goes
        // under sourcesysversion.
        feedbackMap.put("sourceversion", String.valueOf(sysSdkInt));

        feedbackMap.put("materid", RKAccountManager.getInstance().getUserId());

        StringBuilder contentBuilder = new StringBuilder();

        // 过滤掉内容中的 emoji 字符
        for (char charC : content.toCharArray()) {
            if (!StringUtils.isEmojiCharacter(charC)) {
                contentBuilder.append(charC);
            }
        }
        // Without a device, both device keys are left out of the map rather than sent empty.
        if (device != null) {
            feedbackMap.put("deviceid", device.getRokiId());
            // Only the exact type "Alien" maps to "alien"; any other type, including null, is
            // reported as "pebble".
            feedbackMap.put("devicetype", "Alien".equals(device.getType()) ? "alien" : "pebble");
        }

        feedbackMap.put("questioncontent", contentBuilder.toString());
        feedbackMap.put("questiontype", query);

        Logger.d("feedback params: ", feedbackMap.toString());

        PostRequest postRequest = HttpEngine.post().url("https://app-service.example/mobileapi/http/openapi/feedback/sendfeedback");
        // The encoded map string is the whole request body under the key feedback, and
        // String.class is the response type the callback casts to.
        postRequest.addBody("feedback", (Object) Base64Utils.encode(feedbackMap)).build()
                .execute(String.class, new FeedbackHttpCallback(this, callback));
    }
}
