/*
 * Defines the bridge's App module. It registers a native handler for getAccountInfo and injects JS
 * that adds an App object to the page's namespace. That object's getAccountInfo forwards to
 * bridgeReq with empty params and the page's callback. Both the registered handler and the
 * injected JS take the method name from one field, so they stay in step.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebViewBridgeModule
import com.qualerix.mobile.webview.lib.delegate.BridgeModuleAppDelegate

/**
 *     desc   : 应用账号信息 (App.getAccountInfo)
 */
class BridgeModuleApp(internal val delegate: BridgeModuleAppDelegate) : RKWebViewBridgeModule() {
    private val mnGetAccountInfo = "getAccountInfo"

    init {
        registerMethod(mnGetAccountInfo, GetAccountInfoAction)
    }

    override fun getModuleName() = "App"

    override fun getModuleVersion() = "1.0.0"

    override fun getInjectedJS(): String {
        return """
        ${RKWebBridge.bridge_JSNameSpace}.${getModuleName()} = new function() {
            var self = this;
            self.moduleName = "${getModuleName()}";
            self.version = "${getModuleVersion()}";

            self.getAccountInfo = function(callback) {
                bridgeReq(self.moduleName, "$mnGetAccountInfo", {}, callback);
            };
        };
        """
    }
}
