/*
 * Returns a signed media-cloud request body to the page. The call needs a non-empty "intent". The
 * body is built with that intent, a fixed domain and media params, then signed, and sent back as a
 * success response. The page's optional "params" object is attached under "businessParams". The
 * object holds no state between calls.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.lib.xbase.media.MediaCloudRequestHelper
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent
import org.json.JSONObject

/**
 * @fileName BuildBodyAction.kt
 *@Description V2的构造请求体
 */
internal object BuildBodyAction : (RKWebBridge, RKWebBridgeEvent) -> Unit {
    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("The v2 build body is called.")
        val params = event.params
        val intent = params.optString("intent", "")
        if (intent.isEmpty()) {
            val error = event.toResponse().errorInvalidateParam("The intent is empty.")

            bridge.nativeToJS(error!!.toEventString())
            return
        }
        val businessParams = params.optJSONObject("params")

        // The builder's signed output is reparsed into a JSONObject so a nested object can be
        // added to it. The chain runs build and then sign before anything from the page other than
        // the intent is included.
        val body = JSONObject(
            MediaCloudRequestHelper.Builder()
                .setIntent(intent)
                .setDomain("com.qualerix.cas.music")
                .addMediaParams()
                .build()
                .sign()
                .toJsonStr()
        )
        // The key is added only when "params" is a JSON object. Otherwise the body carries no
        // "businessParams" key.
        businessParams?.also {
            body.putOpt("businessParams", businessParams)
        }

        val resp = event.toResponse().success(body)
        bridge.nativeToJS(resp!!.toEventString())
    }

}
