/*
 * Native handlers for Phone-module bridge methods: writing and reading the clipboard, sending one
 * UDP datagram, and forwarding touch down, move and up to the module's delegate. Each handler is a
 * function object of the handler type RKWebViewBridgeModule registers, and answers the page once
 * through nativeToJS with a response built from the event. The clipboard and touch handlers answer
 * on the calling thread. The UDP handler checks its parameters first, then sends and answers from
 * a new thread.
 */
package com.qualerix.mobile.webview.lib.module

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent

import org.json.JSONObject

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress

internal object PasteboardSetMethod : (RKWebBridge, RKWebBridgeEvent) -> Unit {
    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        // optString returns "" when "text" is missing, so the clipboard is then set to empty text.
        val text = event.params.optString("text")
        val clipboard = bridge.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
        bridge.nativeToJS(event.toResponse().successDefault()!!.toEventString())
    }
}

internal object PasteboardGetMethod : (RKWebBridge, RKWebBridgeEvent) -> Unit {
    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        val clipboard = bridge.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = clipboard.primaryClip
        // With no clip or no items the page gets ""; coerceToText also turns non-text items such
        // as a URI into text.
        val text = if (clip != null && clip.itemCount > 0) clip.getItemAt(0).coerceToText(bridge.context).toString() else ""
        bridge.nativeToJS(event.toResponse().success(JSONObject().put("text", text))!!.toEventString())
    }
}

/**
 * Sends "data" as one UTF-8 datagram to host:port, off the main thread.
 */
internal object SocketSendUdpMethod : (RKWebBridge, RKWebBridgeEvent) -> Unit {
    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        val host = event.params.optString("host")
        // The -1 fallback makes a missing or non-numeric port fail the range check below.
        val port = event.params.optInt("port", -1)
        val data = event.params.optString("data")
        // For example, host "" or port 70000 sends the page code 1001 and nothing goes out.
        if (host.isEmpty() || port !in 0..65535) {
            bridge.nativeToJS(event.toResponse().errorInvalidateParam("The host or port is invalid.")!!.toEventString())
            return
        }
        // The name lookup and the send can block, so they run on a new thread; nativeToJS posts
        // back to the main looper from there.
        Thread {
            val response = try {
                // use closes the socket once the send finishes, even if it throws.
                DatagramSocket().use { socket ->
                    val bytes = data.toByteArray(Charsets.UTF_8)
                    socket.send(DatagramPacket(bytes, bytes.size, InetAddress.getByName(host), port))
                }
                event.toResponse().successDefault()
            } catch (e: Exception) {
                // Any failure, such as an unknown host or a send error, is answered as
                // ERROR_NATIVE_FAILED (1005) with the exception's message.
                Logger.e("Send udp failed: ${e.message}")
                event.toResponse().error(event.ERROR_NATIVE_FAILED, "Send udp failed: ${e.message}")
            }
            bridge.nativeToJS(response!!.toEventString())
        }.start()
    }
}

/**
 * Reads module.delegate on each call rather than keeping a copy of it.
 */
internal class TouchDownMethod(private val module: BridgeModulePhone) : (RKWebBridge, RKWebBridgeEvent) -> Unit {
    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        module.delegate.touchDown()
        // Success is sent only after touchDown returns normally; the page gets no detail of what
        // the delegate did.
        bridge.nativeToJS(event.toResponse().successDefault()!!.toEventString())
    }
}

internal class TouchMoveMethod(private val module: BridgeModulePhone) : (RKWebBridge, RKWebBridgeEvent) -> Unit {
    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        module.delegate.touchMove()
        bridge.nativeToJS(event.toResponse().successDefault()!!.toEventString())
    }
}

internal class TouchUpMethod(private val module: BridgeModulePhone) : (RKWebBridge, RKWebBridgeEvent) -> Unit {
    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        module.delegate.touchUp()
        bridge.nativeToJS(event.toResponse().successDefault()!!.toEventString())
    }
}
