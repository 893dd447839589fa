package com.qualerix.mobile.webview.lib.delegate

interface BridgeModuleMediaDelegate {

    /**
     * Opens the media page the H5 page asked for (Media.V3.open).
     */
    fun router(url: String)
}
