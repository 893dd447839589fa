/*
 * Exposes native UI actions to page JavaScript under the module name "NativeUI": a toast, a
 * loading indicator, the navigation bar's title, style, right button and right dot, and an error
 * view. Each handler takes the bridge and the incoming event, reads its params, calls the
 * delegate, and replies through nativeToJS with a success or invalid-parameter response. The init
 * block registers each handler under a method-name string, and getInjectedJS emits JS functions
 * that send those same strings through bridgeReq. Renaming one side without the other leaves a JS
 * call with no registered handler.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.json.JsonHelper
import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent
import com.qualerix.mobile.webview.lib.RKWebViewBridgeModule
import com.qualerix.mobile.webview.lib.bean.TitleBarButton
import com.qualerix.mobile.webview.lib.delegate.BridgeModuleViewDelegate

/**
 * The delegate is a constructor property, so it is already set while the handler properties below
 * are initialized and captured.
 */
class BridgeModuleView(internal val delegate: BridgeModuleViewDelegate) : RKWebViewBridgeModule() {


    // Name
    private val mnToast = "toast"
    private val mnLoadingShow = "loadingShow"
    private val mnLoadingHide = "loadingHide"
    private val mnNavigationBarSetup = "navigationBarSetup"
    private val mnNavigationBarRight = "navigationBarRight"
    private val mnNavigationBarRightDotState = "navigationBarRightDotState"
    private val mnErrorViewShow = "errorViewShow"
    private val mnErrorViewHide = "errorViewHide"

    /**
     * An empty message, or a missing "message" key (optString returns "" for it), sends an
     * invalid-param error and returns before showToast. For example, {"message": ""} never shows a
     * toast.
     */
    private val toast: (bridge: RKWebBridge, event: RKWebBridgeEvent) -> Unit = toast@{ rkWebBridge, rkWebBridgeEvent ->
        Logger.d("The toast is called.")
        val params = rkWebBridgeEvent.params
        val message = params.optString("message")
        if (message.isEmpty()) {
            val error = rkWebBridgeEvent.toResponse().errorInvalidateParam("The message is empty.")
            rkWebBridge.nativeToJS(error!!.toEventString())
            return@toast
        }

        delegate.showToast(message)
        val success = rkWebBridgeEvent.toResponse().successDefault()
        rkWebBridge.nativeToJS(success!!.toEventString())
    }

    /**
     * Unlike toast, this does not check the message, so an empty or missing message is passed to
     * showLoading as "" and still reports success.
     */
    private val loadingShow: (bridge: RKWebBridge, event: RKWebBridgeEvent) -> Unit = { rkWebBridge, rkWebBridgeEvent ->
        Logger.d("The loading show is called.")
        val params = rkWebBridgeEvent.params
        val message = params.optString("message")
        delegate.showLoading(message)
        val success = rkWebBridgeEvent.toResponse().successDefault()
        rkWebBridge.nativeToJS(success!!.toEventString())
    }

    /**
     * Receives this module while it is still being constructed, so only fields declared above this
     * line are initialized at that point.
     */
    private val loadingHide = LoadingHideAction(this)

    /**
     * Title and style are applied independently, and an empty or missing value leaves that part
     * unchanged. Success is sent even when both are empty and nothing was changed.
     */
    private val navigatorBarSetup: (bridge: RKWebBridge, event: RKWebBridgeEvent) -> Unit =
        { rkWebBridge, rkWebBridgeEvent ->
            Logger.d("The navigatorBar setup is called.")
            val params = rkWebBridgeEvent.params
            val title = params.optString("title", "")
            if (title.isNotEmpty()) {
                delegate.setTitle(title)
            }
            val titleBarStyle = params.optString("style", "")
            if (titleBarStyle.isNotEmpty()) {
                delegate.setTitleBarStyle(titleBarStyle)
            }
            val success = rkWebBridgeEvent.toResponse().successDefault()
            rkWebBridge.nativeToJS(success!!.toEventString())
        }

    private val navigationBarRight: (bridge: RKWebBridge, event: RKWebBridgeEvent) -> Unit =
        navigationBarRight@{ rkWebBridge, rkWebBridgeEvent ->
            Logger.d("The navigationBar right is called.")
            val params = rkWebBridgeEvent.params
            val buttonObj = params.optJSONObject("button")
            // A missing or non-object "button" makes optJSONObject return null, and Kotlin's
            // nullable toString turns that into the text "null" before parsing. The error branch
            // runs only when fromJson yields null.
            val button = JsonHelper.fromJson<TitleBarButton>(buttonObj.toString(), TitleBarButton::class.java)
            if (button == null) {
                val error = rkWebBridgeEvent.toResponse().errorInvalidateParam("The button is empty.")
                rkWebBridge.nativeToJS(error!!.toEventString())
                return@navigationBarRight
            }

            delegate.setTitleBarRight(button)
            // Setting the button also applies the button's own dotState. A later
            // navigationBarRightDotState call can change the dot without resending the button.
            delegate.setTitleBarRightDotState(button.dotState)
            val success = rkWebBridgeEvent.toResponse().successDefault()
            rkWebBridge.nativeToJS(success!!.toEventString())
        }

    private val navigationBarRightDotState: (bridge: RKWebBridge, event: RKWebBridgeEvent) -> Unit =
        { rkWebBridge, rkWebBridgeEvent ->
            Logger.d("The navigationBar right state is called.")
            val state = rkWebBridgeEvent.params.optBoolean("state", false)
            delegate.setTitleBarRightDotState(state)
            val success = rkWebBridgeEvent.toResponse().successDefault()
            rkWebBridge.nativeToJS(success!!.toEventString())
        }

    private val errorViewShow = ErrorViewShowAction(this)

    private val errorViewHide = ErrorViewHideAction(this)


    /**
     * Kotlin runs property initializers and init blocks in declaration order. This block must stay
     * below the handler properties, or registerMethod would receive null handlers.
     */
    init {
        registerMethod(mnToast, toast)
        registerMethod(mnLoadingShow, loadingShow)
        registerMethod(mnLoadingHide, loadingHide)
        registerMethod(mnNavigationBarSetup, navigatorBarSetup)
        registerMethod(mnNavigationBarRight, navigationBarRight)
        registerMethod(mnNavigationBarRightDotState, navigationBarRightDotState)
        registerMethod(mnErrorViewShow, errorViewShow)
        registerMethod(mnErrorViewHide, errorViewHide)
    }

    /**
     * Interpolated into the injected script both as the namespace property name and as
     * self.moduleName, which every bridgeReq call sends.
     */
    override fun getModuleName() = "NativeUI"

    override fun getModuleVersion() = "1.0.0"

    /**
     * Each JS function wraps its arguments under the exact keys the handlers read ("message",
     * "title", "style", "button", "state", "retryUrl"). bridgeReq is not defined in this script,
     * so it must already be in page scope when these functions run.
     */
    override fun getInjectedJS(): String {

        return """
        ${RKWebBridge.bridge_JSNameSpace}.${getModuleName()} = new function() {
            var self = this;
            self.moduleName = "${getModuleName()}";
            self.version = "${getModuleVersion()}";

            self.Toast = {
                show: function(message, callback) {
                    bridgeReq(self.moduleName, "$mnToast", {
                        "message": message
                    }, callback);
                }
            };

            self.Loading = {
                show: function(message, callback) {
                    bridgeReq(self.moduleName, "$mnLoadingShow", {
                        "message": message
                    }, callback);
                },
                hide: function(callback) {
                    bridgeReq(self.moduleName, "$mnLoadingHide", {}, callback)
                }
            };

            self.NavigationBar = {
                setup: function(title, style, callback) {
                    bridgeReq(self.moduleName, "$mnNavigationBarSetup", {
                        "title": title,
                        "style": style
                    }, callback);
                },
                rightButton: function(button, callback) {
                    bridgeReq(self.moduleName, "$mnNavigationBarRight", {
                        "button": button
                    }, callback);
                },
                rightDotState: function(state, callback) {
                    bridgeReq(self.moduleName, "$mnNavigationBarRightDotState", {
                        "state": state
                    }, callback);
                }
            };

            self.ErrorView = {
                show: function(retryUrl, callback) {
                    bridgeReq(self.moduleName, "$mnErrorViewShow", {
                        "retryUrl": retryUrl
                    }, callback);
                },
                hide: function(callback) {
                    bridgeReq(self.moduleName, "$mnErrorViewHide", {}, callback);
                }
            };

        };
        """
    }
}
