package com.qualerix.mobile.webview.lib

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient

import com.qualerix.mobile.lib.base.util.Logger

import org.json.JSONException

/**
 * JS <-> native bridge of one WebView. The page gets the namespace object, the global
 * bridgeReq(module, method, params, callback) and every registered module's JS once a page has
 * loaded. bridgeReq posts {callbackId, module, method, params} to the JS interface named
 * bridgeName; the module's handler answers through nativeToJS, which calls back the page's
 * callback with {callbackId, module, method, code, msg, data}.
 */
class RKWebBridge(private val webView: WebView) {

    private val modules = LinkedHashMap<String, RKWebViewBridgeModule>()
    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                inject()
            }
        }
    }

    val context: Context
        get() = webView.context

    fun register(module: RKWebViewBridgeModule) {
        modules[module.getModuleName()] = module
    }

    /**
     * Entry point of bridgeReq. JavaScript calls arrive on a binder thread; the module handlers run
     * on the main thread.
     */
    @JavascriptInterface
    fun postMessage(request: String?) {
        mainHandler.post { handleRequest(request) }
    }

    internal fun handleRequest(request: String?) {
        val event = RKWebBridgeEvent.parse(request)
        if (event == null) {
            Logger.e("The bridge request is invalid: $request")
            return
        }
        val module = modules[event.moduleName]
        if (module == null) {
            nativeToJS(event.toResponse().error(event.ERROR_NO_MODULE, "No such module: ${event.moduleName}")!!.toEventString())
            return
        }
        try {
            if (!module.dispatch(this, event)) {
                nativeToJS(event.toResponse().error(event.ERROR_NO_METHOD, "No such method: ${event.methodName}")!!.toEventString())
            }
        } catch (e: JSONException) {
            nativeToJS(event.toResponse().errorInvalidateParam("${e.message}")!!.toEventString())
        }
    }

    /**
     * Hands one response (a toEventString()) to the page.
     */
    fun nativeToJS(event: String) {
        val js = "$bridge_JSNameSpace._onNativeResponse($event)"
        if (Looper.myLooper() == Looper.getMainLooper()) {
            webView.evaluateJavascript(js, null)
        } else {
            mainHandler.post { webView.evaluateJavascript(js, null) }
        }
    }

    fun getInjectedJS(): String {
        val js = StringBuilder(BASE_JS)
        for (module in modules.values) {
            js.append(module.getInjectedJS())
        }
        return js.toString()
    }

    /**
     * Called when a page has loaded; a host that sets its own WebViewClient calls it itself.
     */
    fun inject() {
        webView.evaluateJavascript(getInjectedJS(), null)
    }

    companion object {
        val bridgeName = "RKWebBridge"
        val bridge_JSNameSpace = "window.RKJSBridge"

        private val BASE_JS = """
        $bridge_JSNameSpace = $bridge_JSNameSpace || {};
        (function(ns) {
            var callbacks = {};
            var seq = 0;
            window.bridgeReq = function(moduleName, methodName, params, callback) {
                var callbackId = "cb_" + (++seq) + "_" + new Date().getTime();
                if (typeof callback === "function") {
                    callbacks[callbackId] = callback;
                }
                window.$bridgeName.postMessage(JSON.stringify({
                    "callbackId": callbackId,
                    "module": moduleName,
                    "method": methodName,
                    "params": params || {}
                }));
            };
            ns._onNativeResponse = function(resp) {
                var callback = callbacks[resp.callbackId];
                if (callback) {
                    delete callbacks[resp.callbackId];
                    callback(resp);
                }
            };
        })($bridge_JSNameSpace);
        """
    }
}
