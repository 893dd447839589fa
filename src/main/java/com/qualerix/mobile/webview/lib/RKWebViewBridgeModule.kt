package com.qualerix.mobile.webview.lib

/**
 * One JS module of the bridge: its name, version, the JS it injects into the page and the native
 * handler of each of its methods.
 */
abstract class RKWebViewBridgeModule {

    private val methods = HashMap<String, (RKWebBridge, RKWebBridgeEvent) -> Unit>()

    abstract fun getModuleName(): String

    abstract fun getModuleVersion(): String

    abstract fun getInjectedJS(): String

    fun registerMethod(name: String, handler: (RKWebBridge, RKWebBridgeEvent) -> Unit) {
        methods[name] = handler
    }

    /**
     * Runs the handler of the event's method; false when the module has no such method.
     */
    open fun dispatch(bridge: RKWebBridge, event: RKWebBridgeEvent): Boolean {
        val handler = methods[event.methodName] ?: return false
        handler(bridge, event)
        return true
    }
}
