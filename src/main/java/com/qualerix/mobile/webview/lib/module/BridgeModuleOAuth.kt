/*
 * Lets web pages bind and unbind WX, QQ and XMLY accounts and bind or authorize MiHome, all under
 * the module name OAuth. The init block registers each method-name string with a handler, and
 * getInjectedJS puts the same strings into the script, whose functions pass them to bridgeReq.
 * Bind and auth handlers send the request to the delegate along with a callback object that holds
 * the bridge and event. Unbind handlers call ThirdAuthManager directly. Every outcome becomes a
 * response that nativeToJS sends back to the page.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.lib.xbase.thirdauth.ThirdAuthManager
import com.qualerix.mobile.lib.xbase.thirdauth.callback.IThirdAuthCallback
import com.qualerix.mobile.lib.xbase.thirdauth.callback.IUnbindAuthCallback
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent
import com.qualerix.mobile.webview.lib.RKWebViewBridgeModule
import com.qualerix.mobile.webview.lib.delegate.BridgeModuleOAuthDelegate

/**
 *     desc   : 第三方认证相关
 */

class BridgeModuleOAuth(private val delegate: BridgeModuleOAuthDelegate) : RKWebViewBridgeModule() {

    /**
     * These method names are shared by registerMethod and by the string interpolation in
     * getInjectedJS. Renaming a constant keeps both sides matched, but a page that still calls the
     * old name will no longer reach a handler.
     */
    private val mnWXBind = "wxBind"
    private val mnWXUnbind = "wxUnbind"

    private val mnQQBind = "qqBind"
    private val mnQQUnbind = "qqUnbind"

    private val mnXMLYBind = "xmlyBind"
    private val mnXMLYUnbind = "xmlyUnbind"

    private val mnMiHomeBind = "miHomeBind"

    /**
     * The casing of this value differs from miHomeBind. The injected JS uses this constant, so
     * pages that call OAuth.MiHome.auth are unaffected by the raw string.
     */
    private val mnMiHomeAuth = "mihomeAuth"
    private val MIHOME_APPLICATION_ID="YOUR_MIHOME_APPLICATION_ID"

    /**
     * The handlers are inner classes so they can reach this module's delegate and unbindThirdAuth.
     */
    private val wxBind = WxBindMethod()
    private val wxUnbind = WxUnbindMethod()

    private val qqBind = QqBindMethod()
    private val qqUnbind = QqUnbindMethod()

    private val xmlyBind = XmlyBindMethod()
    private val xmlyUnbind = XmlyUnbindMethod()

    private val miHomeBind = MiHomeBindMethod()
    private val miHomeAuth = MiHomeAuthMethod()

    /**
     * Kotlin runs property initializers and init blocks in declaration order. This block must
     * therefore stay below the name and handler fields; if it moved above them, registerMethod
     * would receive null values.
     */
    init {
        registerMethod(mnWXBind, wxBind)
        registerMethod(mnWXUnbind, wxUnbind)
        registerMethod(mnQQBind, qqBind)
        registerMethod(mnQQUnbind, qqUnbind)
        registerMethod(mnXMLYBind, xmlyBind)
        registerMethod(mnXMLYUnbind, xmlyUnbind)
        registerMethod(mnMiHomeBind, miHomeBind)
        registerMethod(mnMiHomeAuth, miHomeAuth)
    }

    override fun getModuleName(): String {
        return "OAuth"
    }

    override fun getModuleVersion(): String {
        return "1.0.0"
    }

    /**
     * The script is built by interpolating the namespace, the module name, the version and the
     * method constants. `new function()` runs once and produces an object whose WX, QQ, XMLY and
     * MiHome members forward to bridgeReq. WX, QQ and XMLY always send an empty params object.
     * MiHome passes the page's params through unchanged, and that object is where userId comes
     * from.
     */
    override fun getInjectedJS(): String {
        return """
        ${RKWebBridge.bridge_JSNameSpace}.${getModuleName()} = new function() {
            var self = this;
            self.moduleName = "${getModuleName()}";
            self.version = "${getModuleVersion()}";

            self.WX = {
                bind: function(callback) {
                    bridgeReq(self.moduleName, "$mnWXBind", {}, callback);
                },
                unbind: function(callback) {
                    bridgeReq(self.moduleName, "$mnWXUnbind", {}, callback);
                }
            };

            self.QQ = {
                bind: function(callback) {
                    bridgeReq(self.moduleName, "$mnQQBind", {}, callback);
                },
                unbind: function(callback) {
                    bridgeReq(self.moduleName, "$mnQQUnbind", {}, callback);
                }
            };

            self.XMLY = {
                bind: function(callback) {
                    bridgeReq(self.moduleName, "$mnXMLYBind", {}, callback);
                },
                unbind: function(callback) {
                    bridgeReq(self.moduleName, "$mnXMLYUnbind", {}, callback);
                }
            };

            self.MiHome = {
                bind: function(params, callback) {
                    bridgeReq(self.moduleName, "$mnMiHomeBind", params, callback);
                },
                auth: function(params, callback) {
                    bridgeReq(self.moduleName, "$mnMiHomeAuth", params, callback);
                }
            };
        };
        """
    }

    /**
     * 绑定微信第三方
     */
    private inner class WxBindMethod : Function2<RKWebBridge, RKWebBridgeEvent, Unit> {
        /**
         * The delegate drives the bind. The page's callback gets an answer only when the delegate
         * invokes one of the WxBindCallback methods built here, because that is the only place
         * this flow calls nativeToJS.
         */
        override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
            Logger.d("Call OAuth WX Bind")
            delegate.wxBind(WxBindCallback(bridge, event))
        }
    }

    /**
     * 解绑微信第三方
     */
    private inner class WxUnbindMethod : Function2<RKWebBridge, RKWebBridgeEvent, Unit> {
        override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
            Logger.d("Call OAuth WX UnBind.")
            // Unbind does not go through the delegate. It goes to ThirdAuthManager via
            // unbindThirdAuth with the WE_CHAT type.
            unbindThirdAuth(ThirdPartyType.WE_CHAT, bridge, event)
        }
    }

    /**
     * 绑定QQ第三方
     */
    private inner class QqBindMethod : Function2<RKWebBridge, RKWebBridgeEvent, Unit> {
        override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
            Logger.d("Call OAuth QQ Bind")
            delegate.qqBind(QqBindCallback(bridge, event))
        }
    }

    /**
     * 解绑QQ第三方
     */
    private inner class QqUnbindMethod : Function2<RKWebBridge, RKWebBridgeEvent, Unit> {
        override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
            Logger.d("Call OAuth QQ UnBind.")
            // This is the same unbind path as WX; only the type passed differs, and that type also
            // appears in the log and error text.
            unbindThirdAuth(ThirdPartyType.QQ, bridge, event)
        }
    }

    /**
     * 绑定喜马拉雅第三方
     */
    private inner class XmlyBindMethod : Function2<RKWebBridge, RKWebBridgeEvent, Unit> {
        override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
            Logger.d("Call OAuth XMLY Bind")
            delegate.xmlyBind(XmlyBindCallback(bridge, event))
        }
    }

    /**
     * 解绑喜马拉雅第三方
     */
    private inner class XmlyUnbindMethod : Function2<RKWebBridge, RKWebBridgeEvent, Unit> {
        override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
            Logger.d("Call OAuth XMLY UnBind.")
            // The XMLY type follows the same unbind path, so its failures use the unbind error
            // code, not the bind codes.
            unbindThirdAuth(ThirdPartyType.XMLY, bridge, event)
        }
    }

    /**
     * 绑定米家
     */
    private inner class MiHomeBindMethod : Function2<RKWebBridge, RKWebBridgeEvent, Unit> {
        override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
            Logger.d("Call OAuth MiHome Bind")
            // userId is read with optString, so a missing key does not throw; the delegate
            // receives the default value. Pages supply userId through MiHome.bind(params,
            // callback).
            delegate.mihomeBind(event.params.optString("userId"), MiHomeBindCallback(bridge, event))
        }
    }

    /**
     * 米家授权
     */
    private inner class MiHomeAuthMethod : Function2<RKWebBridge, RKWebBridgeEvent, Unit> {
        override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
            Logger.d("Call OAuth MiHome Auth")
            // This reads userId the same way as bind. Auth differs from bind only in the delegate
            // method it calls and in its callback's wording, and it also reports failures under
            // the bind error codes.
            delegate.mihomeAuth(event.params.optString("userId"),MiHomeAuthCallback(bridge, event))
        }
    }

    /**
     * QQ绑定回调
     */
    private class QqBindCallback(private val bridge: RKWebBridge
                                 , private val event: RKWebBridgeEvent): IThirdAuthCallback {
        /**
         * These callbacks are nested classes, not inner classes. Each keeps only the bridge and
         * event it was built with, so every reply is tagged with the request that started it.
         */
        override fun onSucceed() {
            Logger.d("the qq auth is succeed.")
            // The !! makes a null response from successDefault throw at this point, before
            // anything is sent to the page.
            val response = event.toResponse().successDefault()!!
            bridge.nativeToJS(response.toEventString())
        }

        override fun onFailed(errorCode: String?, errorMsg: String?) {
            Logger.e("The qq Auth is failed.")
            // errorCode and errorMsg are nullable and are interpolated as they are. For example,
            // errorCode "40029" with errorMsg null produces "...errorCode: 40029; errorMsg: null".
            val response = event.toResponse().error(event.ERROR_OAUTH_BIND_FAILED, "This qq auth is failed; errorCode: $errorCode; errorMsg: $errorMsg")!!
            bridge.nativeToJS(response.toEventString())
        }

        override fun onCancel() {
            Logger.w("The qq Auth is cancel.")
            // Cancel is reported as an error with its own code, ERROR_OAUTH_BIND_CANCEL, so the
            // page can tell a user cancel apart from a failure.
            val response = event.toResponse().error(event.ERROR_OAUTH_BIND_CANCEL, "This qq auth is cancel")!!
            bridge.nativeToJS(response.toEventString())
        }
    }

    /**
     * 微信绑定回调
     */
    private class WxBindCallback(private val bridge: RKWebBridge
                                 , private val event: RKWebBridgeEvent): IThirdAuthCallback {
        /**
         * This callback has the same three outcomes and codes as QqBindCallback; only the log and
         * message wording differ.
         */
        override fun onSucceed() {
            Logger.d("This wx auth is succeed.")
            val response = event.toResponse().successDefault()!!
            bridge.nativeToJS(response.toEventString())
        }

        override fun onFailed(errorCode: String?, errorMsg: String?) {
            Logger.e("The wx Auth is failed.")
            val response = event.toResponse().error(event.ERROR_OAUTH_BIND_FAILED, "This wx auth is failed; errorCode: $errorCode; errorMsg: $errorMsg")!!
            bridge.nativeToJS(response.toEventString())
        }
        override fun onCancel() {
            Logger.w("The wx Auth is cancel.")
            val response = event.toResponse().error(event.ERROR_OAUTH_BIND_CANCEL, "This wx auth is cancel")!!
            bridge.nativeToJS(response.toEventString())
        }

    }

    /**
     * 喜马拉雅绑定回调
     */
    private class XmlyBindCallback(private val bridge: RKWebBridge
                                   , private val event: RKWebBridgeEvent): IThirdAuthCallback {
        /**
         * The XMLY bind outcomes follow the same pattern, with the same error codes and the same
         * !! on every response.
         */
        override fun onSucceed() {
            Logger.d("the xmly auth is succeed.")
            val response = event.toResponse().successDefault()!!
            bridge.nativeToJS(response.toEventString())
        }

        override fun onFailed(errorCode: String?, errorMsg: String?) {
            Logger.e("The xmly Auth is failed.")
            val response = event.toResponse().error(event.ERROR_OAUTH_BIND_FAILED,"This xmly auth is failed; errorCode: $errorCode; errorMsg: $errorMsg")!!
            bridge.nativeToJS(response.toEventString())
        }

        override fun onCancel() {
            Logger.w("The xmly Auth is cancel.")
            val response = event.toResponse().error(event.ERROR_OAUTH_BIND_CANCEL, "This xmly auth is cancel")!!
            bridge.nativeToJS(response.toEventString())
        }

    }

    /**
     * 米家绑定回调
     */
    private class MiHomeBindCallback(private val bridge: RKWebBridge
                                   , private val event: RKWebBridgeEvent): IThirdAuthCallback {
        /**
         * The MiHome bind reply has the same shape as the other bind callbacks, answering the
         * event captured at construction.
         */
        override fun onSucceed() {
            Logger.d("the mijia bind is succeed.")
            val response = event.toResponse().successDefault()!!
            bridge.nativeToJS(response.toEventString())
        }

        override fun onFailed(errorCode: String?, errorMsg: String?) {
            Logger.e("The mijia bind is failed.")
            val response = event.toResponse().error(event.ERROR_OAUTH_BIND_FAILED,"This mijia bind is failed; errorCode: $errorCode; errorMsg: $errorMsg")!!
            bridge.nativeToJS(response.toEventString())
        }

        override fun onCancel() {
            Logger.w("The mijia bind is cancel.")
            val response = event.toResponse().error(event.ERROR_OAUTH_BIND_CANCEL, "This mijia bind is cancel")!!
            bridge.nativeToJS(response.toEventString())
        }

    }

    /**
     * 米家授权回调
     */
    private class MiHomeAuthCallback(private val bridge: RKWebBridge
                                     , private val event: RKWebBridgeEvent): IThirdAuthCallback {
        /**
         * Auth success uses the same successDefault response as a bind success, so the page cannot
         * tell the two apart from the reply alone.
         */
        override fun onSucceed() {
            Logger.d("the mijia auth is succeed.")
            val response = event.toResponse().successDefault()!!
            bridge.nativeToJS(response.toEventString())
        }

        override fun onFailed(errorCode: String?, errorMsg: String?) {
            Logger.e("The mijia Auth is failed.")
            val response = event.toResponse().error(event.ERROR_OAUTH_BIND_FAILED,"This mijia auth is failed; errorCode: $errorCode; errorMsg: $errorMsg")!!
            bridge.nativeToJS(response.toEventString())
        }

        override fun onCancel() {
            Logger.w("The mijia Auth is cancel.")
            val response = event.toResponse().error(event.ERROR_OAUTH_BIND_CANCEL, "This mijia auth is cancel")!!
            bridge.nativeToJS(response.toEventString())
        }

    }

    /**
     * 解绑第三方
     */
    private fun unbindThirdAuth(type: String, bridge: RKWebBridge, event: RKWebBridgeEvent) {
        // The anonymous callback captures type, bridge and event, so the reply reaches the request
        // that started it. Only success and failure are handled here, and failure uses
        // ERROR_OAUTH_UNBIND_FAILED, which is separate from the bind codes.
        ThirdAuthManager.unbindThirdAuth(type, object : IUnbindAuthCallback{
            override fun onSucceed() {
                Logger.d("This unbind $type is succeed.")
                val response = event.toResponse().successDefault()!!
                bridge.nativeToJS(response.toEventString())
            }

            override fun onFailed(errorCode: String?, errorMsg: String?) {
                Logger.d("This unbind $type is failed.")
                // type appears both in the log and in the message text, so one helper reports
                // failures for WX, QQ and XMLY in a distinguishable way.
                val response = event.toResponse().error(event.ERROR_OAUTH_UNBIND_FAILED,"This $type unbind is failed; errorCode: $errorCode; errorMsg: $errorMsg")!!
                bridge.nativeToJS(response.toEventString())
            }

        })
    }

}
