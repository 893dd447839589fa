/*
 * Reports the current login state and an account and device summary to page JavaScript. A user
 * counts as logged in only when one exists and its access token is non-empty. In that case
 * AccountInfo is filled from the user and the current device; otherwise only isLogin = false is
 * set. The result is serialized with JsonHelper and always returned as a success, with no error
 * path.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.json.JsonHelper
import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.lib.xbase.account.RKAccountManager
import com.qualerix.mobile.lib.xbase.device.DeviceManager
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent
import com.qualerix.mobile.webview.lib.bean.AccountInfo

internal object GetAccountInfoAction : (RKWebBridge, RKWebBridgeEvent) -> Unit {
    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("The get account info is called.")
        val loginUser = RKAccountManager.getInstance().user
        var accountInfo: AccountInfo? = null
        if (null != loginUser && loginUser.accessToken.isNotEmpty()) {
            val defaultDevice = DeviceManager.getInstance().currentDevice
            accountInfo = AccountInfo().apply {
                this.isLogin = true
                this.userId = loginUser.userId
                this.userToken = loginUser.accessToken
                // currentDevice may be null, and then the id and nick fields stay null while
                // isLogin is still true.
                this.qualerixId = defaultDevice?.rokiId
                this.qualerixNick = defaultDevice?.qualerixNick
                // Counts the devices DeviceManager has cached right now, so this can be zero even
                // when a current device exists.
                this.deviceCount = DeviceManager.getInstance().getCachedDevices().size
            }

        } else {
            accountInfo = AccountInfo().apply {
                this.isLogin = false
            }
        }
        val accountInfoJson = JsonHelper.toJson(accountInfo)
        val resp = event.toResponse()
        val success = resp.success(accountInfoJson)
        bridge.nativeToJS(success!!.toEventString())
    }

}
