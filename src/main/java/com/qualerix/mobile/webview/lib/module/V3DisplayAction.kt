/*
 * Validates a V3 media request from the page and routes it by "target" to the display, control or
 * open handler on the given BridgeModuleMedia. Checks run in order: appId, intent, then looking up
 * an app entry from appId plus params.dataType. The first failure sends an invalid-param error and
 * stops, and the target constants are read from v3Media.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.lib.xbase.media.MediaManager
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent
import org.json.JSONObject

/**
 * @fileName V3DisplayAction.kt
 *@Description V3构造展示类请求体
 */
internal class V3DisplayAction(private val v3Media: BridgeModuleMedia) :
    (RKWebBridge, RKWebBridgeEvent) -> Unit {
    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("The v3 display is called.")
        val params = event.params
        val appId = params.optString("appId", "")
        if (appId.isEmpty()) {
            val error = event.toResponse().errorInvalidateParam("The appId is empty.")

            bridge.nativeToJS(error!!.toEventString())
            return
        }
        val intent = params.optString("intent", "")
        if (intent.isEmpty()) {
            val error = event.toResponse().errorInvalidateParam("The intent is empty.")

            bridge.nativeToJS(error!!.toEventString())
            return
        }
        // A missing or non-object "params" becomes an empty object. The lookup then uses dataType
        // "", and the handlers always receive a non-null object.
        val bizParams = params.optJSONObject("params") ?: JSONObject()

        val appBean = MediaManager.getAppBeanByType(appId, bizParams.optString("dataType", ""))
        if (null == appBean) {
            val error = event.toResponse().errorInvalidateParam("Can't find the appId's data. appId: $appId")

            bridge.nativeToJS(error!!.toEventString())
            return
        }

        // The target is examined only after the appId lookup succeeds. A request with an unknown
        // appId and a bad target therefore reports the appId error.
        val target = event.params.optString("target")

        when (target) {
            v3Media.v3TargetDisplay -> {
                // 展示类请求
                v3Media.v3Display(intent, appBean, bizParams, bridge, event)
            }
            v3Media.v3TargetControl -> {
                // 控制类请求
                v3Media.v3Control(intent, appBean, bizParams, bridge, event)
            }
            // Open receives the raw appId, not the resolved appBean, and no intent, even though
            // both were validated above.
            v3Media.v3TargetOpen -> {
                v3Media.v3Open(appId, bizParams, bridge, event)
            }
            else -> {
                val error = event.toResponse().errorInvalidateParam("The target is invalid. target: $target")

                bridge.nativeToJS(error!!.toEventString())
            }
        }
    }

}
