package com.qualerix.mobile.webview.lib.delegate

import com.qualerix.mobile.lib.xbase.thirdauth.callback.IThirdAuthCallback

/**
 * The host runs each third-party sign-in and reports its outcome.
 */
interface BridgeModuleOAuthDelegate {

    fun wxBind(callback: IThirdAuthCallback)

    fun qqBind(callback: IThirdAuthCallback)

    fun xmlyBind(callback: IThirdAuthCallback)

    fun mihomeBind(userId: String?, callback: IThirdAuthCallback)

    fun mihomeAuth(userId: String?, callback: IThirdAuthCallback)
}
