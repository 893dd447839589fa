/*
 * Operations a host view implements for bridge modules: setting the title bar's text, style and
 * right button and that button's dot state, showing or hiding a loading message, showing toasts,
 * and toggling an error view that carries a retry URL.
 */
package com.qualerix.mobile.webview.lib.delegate

import com.qualerix.mobile.webview.lib.bean.TitleBarButton

interface BridgeModuleViewDelegate {

    fun setTitle(title: String)

    fun setTitleBarStyle(style: String)

    fun setTitleBarRight(button: TitleBarButton)

    fun setTitleBarRightDotState(state: Boolean)

    fun showLoading(message: String)

    fun hideLoading()

    fun showToast(message: String)

    fun errorView(state: Boolean,retryUrl:String)


}
