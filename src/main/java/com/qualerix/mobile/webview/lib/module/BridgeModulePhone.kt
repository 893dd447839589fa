/*
 * Exposes pasteboard, UDP send and touch calls to web pages as the Phone module. Each method name
 * is registered with a handler, and the same names are placed in the injected script, whose
 * functions forward to bridgeReq. The pasteboard and UDP handlers are referenced without
 * construction, while the three touch handlers receive this module; its delegate is internal,
 * which lets code in the same module reach it.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebViewBridgeModule
import com.qualerix.mobile.webview.lib.delegate.BridgeModulePhoneDelegate

/**
 *     desc   : 提供剪贴板、UDP、触摸等移动端功能支持
 */

class BridgeModulePhone(internal val delegate: BridgeModulePhoneDelegate) : RKWebViewBridgeModule() {
    /**
     * These names are the only link between registerMethod and getInjectedJS, so renaming one here
     * updates both sides.
     */
    private val mnPasteboardSet = "pasteboardSet"
    private val mnPasteboardGet = "pasteboardGet"
    private val mnSocketSendUdp = "socketSendUdp"
    private val mnTouchDown = "touchDown"
    private val mnTouchMove = "touchMove"
    private val mnTouchUp = "touchUp"

    private val pasteboardSet = PasteboardSetMethod
    private val pasteboardGet = PasteboardGetMethod
    private val socketSendUdp = SocketSendUdpMethod
    private val touchDown = TouchDownMethod(this)
    private val touchMove = TouchMoveMethod(this)
    private val touchUp = TouchUpMethod(this)

    /**
     * This block must stay below the fields it reads, because property initializers and init
     * blocks run in declaration order.
     */
    init {
        registerMethod(mnPasteboardSet, pasteboardSet)
        registerMethod(mnPasteboardGet, pasteboardGet)
        registerMethod(mnSocketSendUdp, socketSendUdp)
        registerMethod(mnTouchDown, touchDown)
        registerMethod(mnTouchMove, touchMove)
        registerMethod(mnTouchUp, touchUp)
    }

    override fun getModuleName(): String {
        return "Phone"
    }

    override fun getModuleVersion(): String {
        return "1.0.0"
    }

    /**
     * Pasteboard.set sends {text}, Socket.sendUdp sends {host, port, data} exactly as the page
     * passes them with no checks in this script, and every other call sends an empty object.
     */
    override fun getInjectedJS(): String {
        return """
        ${RKWebBridge.bridge_JSNameSpace}.${getModuleName()} = new function() {
            var self = this;
            self.moduleName = "${getModuleName()}";
            self.version = "${getModuleVersion()}";

            self.Pasteboard = {
                set: function(text, callback) {
                    bridgeReq(self.moduleName, "$mnPasteboardSet", {
                        "text": text
                    }, callback);
                },
                get: function(callback) {
                    bridgeReq(self.moduleName, "$mnPasteboardGet", {}, callback);
                }
            };

            self.Socket = {
                sendUdp: function(host, port, data, callback) {
                    bridgeReq(self.moduleName, "$mnSocketSendUdp", {
                        "host": host,
                        "port": port,
                        "data": data
                    }, callback);
                }
            };

            self.Touch = {
                down: function(callback) {
                    bridgeReq(self.moduleName, "$mnTouchDown", {}, callback);
                },
                move: function(callback) {
                    bridgeReq(self.moduleName, "$mnTouchMove", {}, callback);
                },
                up: function(callback) {
                    bridgeReq(self.moduleName, "$mnTouchUp", {}, callback);
                }
            };
        };
        """
    }
}
