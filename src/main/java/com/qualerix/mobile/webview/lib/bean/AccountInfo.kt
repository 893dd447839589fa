package com.qualerix.mobile.webview.lib.bean

/**
 * What App.getAccountInfo gives the page: the login state, the user and the current device.
 */
class AccountInfo {
    var isLogin: Boolean = false
    var userId: String? = null
    var userToken: String? = null
    var qualerixId: String? = null
    var qualerixNick: String? = null
    var deviceCount: Int = 0
}
