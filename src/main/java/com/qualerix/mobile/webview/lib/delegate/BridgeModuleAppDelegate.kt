package com.qualerix.mobile.webview.lib.delegate

/**
 * The host side of the App module. Its one method (getAccountInfo) is answered by the SDK itself,
 * so the host has nothing to provide yet.
 */
interface BridgeModuleAppDelegate
