/*
 * Callbacks a host implements to receive touch down, move and up events.
 */
package com.qualerix.mobile.webview.lib.delegate

interface BridgeModulePhoneDelegate {

    fun touchDown()

    fun touchMove()

    fun touchUp()

}
