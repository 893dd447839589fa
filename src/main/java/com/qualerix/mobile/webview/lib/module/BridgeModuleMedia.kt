/*
 * Exposes a "Media" module to web pages through the bridge. getInjectedJS defines JavaScript
 * functions under the bridge namespace that send requests named v2BuildBody or v3, and the init
 * block registers BuildBodyAction and V3DisplayAction(this) as the native handlers for those two
 * names. The V3 JavaScript functions send a "target" field holding one of the v3Target strings.
 * V3DisplayAction is given this module, so it can reach the internal target names and the
 * v3Display, v3Control and v3Open methods. Those methods answer the page by passing a success or
 * error event to bridge.nativeToJS.
 */
package com.qualerix.mobile.webview.lib.module

import android.net.Uri
import android.text.TextUtils

import com.qualerix.mobile.lib.base.http.callback.HttpCallback
import com.qualerix.mobile.lib.base.json.JsonHelper
import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.lib.entity.bean.media.v3.MediaItem
import com.qualerix.mobile.lib.entity.bean.remotechannel.RCBaseBean
import com.qualerix.mobile.lib.xbase.media.MediaCloudRequestHelper
import com.qualerix.mobile.lib.xbase.media.MediaManager
import com.qualerix.mobile.lib.xbase.media.mediacloud.MediaCloudController
import com.qualerix.mobile.lib.xbase.mobile.bean.InternalAppBean
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent
import com.qualerix.mobile.webview.lib.RKWebViewBridgeModule
import com.qualerix.mobile.webview.lib.delegate.BridgeModuleMediaDelegate

import org.json.JSONObject

class BridgeModuleMedia(private val delegate: BridgeModuleMediaDelegate) : RKWebViewBridgeModule() {
    /**
     * The name is both the key of the JavaScript object under the bridge namespace and the
     * moduleName sent with every request, so changing it changes the page-side API path.
     */
    override fun getModuleName(): String = "Media"

    override fun getModuleVersion(): String = "1.0.0"

    /**
     * The method and target names are interpolated from the fields below, so the script always
     * sends the same strings that init registers and the target fields hold.
     */
    override fun getInjectedJS(): String {
        return """
        ${RKWebBridge.bridge_JSNameSpace}.${getModuleName()} = new function() {
            var self = this;
            self.moduleName = "${getModuleName()}";
            self.version = "${getModuleVersion()}";

            self.V2 = {
                buildBody: function(intent, params, callback) {
                    bridgeReq(self.moduleName, "$mnV2BuildBody", {
                        "intent": intent,
                        "params" : params
                    }, callback);
                }
            };

            self.V3 = {
                display: function(appId, intent, params, callback) {
                    bridgeReq(self.moduleName, "$mnV3", {
                        "target": "$v3TargetDisplay",
                        "appId": appId,
                        "intent": intent,
                        "params": params
                    }, callback);
                },
                control: function(appId, intent, params, callback) {
                    bridgeReq(self.moduleName, "$mnV3", {
                        "target": "$v3TargetControl",
                        "appId": appId,
                        "intent": intent,
                        "params": params
                    }, callback);
                },
                open: function(appId, intent, linkUrl, params, callback) {
                    bridgeReq(self.moduleName, "$mnV3", {
                        "target": "$v3TargetOpen",
                        "appId": appId,
                        "intent": intent,
                        "linkUrl": linkUrl,
                        "params": params
                    }, callback);
                }
            };
        };
        """
    }

    /**
     * Each request name must match a registerMethod key in init, or the page's request has no
     * handler.
     */
    private val mnV2BuildBody = "v2BuildBody"

    private val mnV3 = "v3"
    /**
     * Values of the "target" field that the injected V3 functions send, one per function.
     */
    internal val v3TargetDisplay = "v3Display"
    internal val v3TargetControl = "v3Control"
    internal val v3TargetOpen = "v3Open"

    /**
     * Keys read from the page's params object; PARAMS_EXTEDN and PARAMS_DATA_TYPE are also reused
     * as query parameter names in v3Open.
     */
    private val PARAMS_LINK_URL = "linkUrl"
    private val PARAMS_ID = "id"
    private val PARAMS_INDEX = "index"
    private val PARAMS_ITEMS = "items"
    private val PARAMS_DATA_TYPE = "dataType"
    private val PARAMS_EXTEDN = "extend"

    private val v2BuildBody: (RKWebBridge, RKWebBridgeEvent) -> Unit = BuildBodyAction
    private val v3: (RKWebBridge, RKWebBridgeEvent) -> Unit = V3DisplayAction(this)

    /**
     * Init blocks and property initializers run in textual order, so init must stay below the name
     * and handler fields, or it would register null values.
     */
    init {
        registerMethod(mnV2BuildBody, v2BuildBody)
        registerMethod(mnV3, v3)
    }

    /**
     * Builds a signed base body from the intent, mediaBean.requestDomain and the media parameters,
     * then returns both the request URL and that body to the page.
     */
    internal fun v3Display(intent: String, mediaBean: InternalAppBean, params: JSONObject,
                           bridge: RKWebBridge, event: RKWebBridgeEvent) {
        // 获取MAPI基础body参数
        val bodyResult = JSONObject(MediaCloudRequestHelper.Builder()
            .setIntent(intent)
            .setDomain(mediaBean.requestDomain)
            .addMediaParams()
            .build().sign().toJsonStr())
        // 合并到用户自定义的业务参数
        bodyResult.putOpt("businessParams", params)
        // 创建result并回传
        val data = JSONObject()
        // For example, requestUrl R with requestVersion 2 gives "R?version=2".
        data.putOpt("url", mediaBean.requestUrl + "?version=" + mediaBean.requestVersion)
        data.putOpt("body", bodyResult)
        Logger.d("Push the body Response to H5: $data")

        // 触发js事件回调
        val event = event.toResponse().success(data)!!
        bridge.nativeToJS(event.toEventString())
    }

    internal fun v3Control(intent: String, mediaBean: InternalAppBean, params:
    JSONObject, bridge: RKWebBridge, event: RKWebBridgeEvent) {
        // getString, getInt and getJSONArray throw JSONException when a key is missing or has the
        // wrong type, so a malformed request fails before any response is sent.
        val mediaId = params.getString(PARAMS_ID)
        // 获取参数
        val index = params.getInt(PARAMS_INDEX)
        val extend = params.getString(PARAMS_EXTEDN)
        // The items array is turned back into a string so JsonHelper can parse it into a MediaItem
        // list.
        val items = JsonHelper.fromJsonList(params.getJSONArray(PARAMS_ITEMS).toString(), MediaItem::class.java)
        Logger.d("genControl intent: $intent; id: $mediaId; index: $index; extend: $extend")
        // Only the "play" intent is handled; any other intent gets an unsupported error.
        when(intent) {
            "play" -> {
                MediaManager.getMediaConfig()

                // The play call reports through the callback, so the page's callback fires only
                // when the HttpCallback does.
                MediaCloudController.playMediaList(mediaBean,
                    "", mediaId, extend, index, items, object :
                        HttpCallback<RCBaseBean> {
                        override fun onSucceed(data: RCBaseBean?) {
                            val event1 = event.toResponse().successDefault()!!
                            bridge.nativeToJS(event1.toEventString())
                        }

                        override fun onFailed(errorCode: String?, errorMsg: String?) {
                            Logger.e("genControl play failed: $errorCode $errorMsg")
                            // A null errorMsg falls back to "play failed".
                            val event1 = event.toResponse().error(event.ERROR_NATIVE_FAILED, errorMsg ?: "play failed")!!
                            bridge.nativeToJS(event1.toEventString())
                        }
                    })
            }
            else -> {
                val event = event.toResponse().errorUnsupported("The intent no support")!!
                bridge.nativeToJS(event.toEventString())
                Logger.e("genControl intent no such ..")
            }
        }
    }

    /**
     * Validates linkUrl and id, appends the query parameters to linkUrl, routes the resulting URL
     * through the delegate and then reports success.
     */
    internal fun v3Open(appId: String, params: JSONObject, bridge: RKWebBridge, event: RKWebBridgeEvent) {
        // linkUrl is read from the top-level request, where the JS open function puts it, not from
        // params; a missing value becomes "".
        val linkUrl = event.params.optString(PARAMS_LINK_URL, "")
        if (linkUrl.isEmpty()) {
            Logger.w("genOpen This linkUrl is invalid.")
            val event1 = event.toResponse().errorInvalidateParam("This linkUrl is invalid.")!!
            bridge.nativeToJS(event1.toEventString())
            return
        }
        // A missing id throws; an empty id gets an invalid-param error. linkUrl is checked first,
        // so its error takes precedence.
        val mediaId = params.getString(PARAMS_ID)
        if (mediaId.isEmpty()) {
            Logger.w("genOpen id is null")
            val event1 = event.toResponse().errorInvalidateParam("This id is invalid.")!!
            bridge.nativeToJS(event1.toEventString())
            return
        }

        // appendQueryParameter encodes each value and adds it after any query linkUrl already has.
        val builder = Uri.parse(linkUrl).buildUpon()
        builder.appendQueryParameter("appId", appId)
        builder.appendQueryParameter(PARAMS_ID, mediaId)

        // dataType and extend must be present or getString throws, but they are appended only when
        // non-empty. For example, link L with appId a1, id m7, empty dataType and extend x gives
        // L?appId=a1&id=m7&extend=x.
        val dataType = params.getString(PARAMS_DATA_TYPE)
        if (!TextUtils.isEmpty(dataType)) {
            builder.appendQueryParameter(PARAMS_DATA_TYPE, dataType)
        }

        val extend = params.getString(PARAMS_EXTEDN)
        if (!TextUtils.isEmpty(extend)) {
            builder.appendQueryParameter(PARAMS_EXTEDN, extend)
        }

        val url = builder.build().toString()
        Logger.d("genOpen linkUrl=$url")
        // The success event is sent after router returns, whatever the router does with the URL.
        delegate.router(url)
        val event = event.toResponse().successDefault()!!
        bridge.nativeToJS(event.toEventString())
    }

}
