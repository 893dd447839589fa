package com.qualerix.mobile.webview.lib.module

/**
 * The third-party account types sent as "type" to the account service.
 */
object ThirdPartyType {
    const val WE_CHAT = "WECHAT"
    const val QQ = "QQ"
    const val XMLY = "XMLY"
}
