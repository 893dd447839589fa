package com.qualerix.mobile.webview.lib.bean

/**
 * The right button of the navigation bar as the page describes it.
 */
class TitleBarButton {
    var title: String? = null
    var icon: String? = null
    var dotState: Boolean = false
}
