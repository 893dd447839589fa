/*
 * Handlers for View-module bridge methods: each calls one method on the owning BridgeModuleView's
 * delegate, then answers the page with a default success. ErrorViewShowAction passes the page's
 * retryUrl, or "" when it is absent; ErrorViewHideAction passes false with an empty URL.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent

internal class LoadingHideAction(private val module: BridgeModuleView) : (RKWebBridge, RKWebBridgeEvent) -> Unit {
    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        module.delegate.hideLoading()
        // The reply is sent only after the delegate call returns; if that call throws, the page
        // gets no answer.
        bridge.nativeToJS(event.toResponse().successDefault()!!.toEventString())
    }
}

internal class ErrorViewShowAction(private val module: BridgeModuleView) : (RKWebBridge, RKWebBridgeEvent) -> Unit {
    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        module.delegate.errorView(true, event.params.optString("retryUrl", ""))
        bridge.nativeToJS(event.toResponse().successDefault()!!.toEventString())
    }
}

internal class ErrorViewHideAction(private val module: BridgeModuleView) : (RKWebBridge, RKWebBridgeEvent) -> Unit {
    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        module.delegate.errorView(false, "")
        bridge.nativeToJS(event.toResponse().successDefault()!!.toEventString())
    }
}
