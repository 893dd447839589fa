package com.qualerix.mobile.webview.lib

import org.json.JSONObject

/**
 * One call from the page: {callbackId, module, method, params}. Its answer is built with
 * toResponse() and sent back with RKWebBridge.nativeToJS(response.toEventString()), as
 * {callbackId, module, method, code, msg, data}; code 0 is success.
 */
class RKWebBridgeEvent(val callbackId: String, val moduleName: String, val methodName: String,
                       val params: JSONObject) {

    val SUCCESS = 0
    val ERROR_INVALIDATE_PARAM = 1001
    val ERROR_UNSUPPORTED = 1002
    val ERROR_NO_MODULE = 1003
    val ERROR_NO_METHOD = 1004
    val ERROR_NATIVE_FAILED = 1005
    val ERROR_OAUTH_BIND_FAILED = 2001
    val ERROR_OAUTH_BIND_CANCEL = 2002
    val ERROR_OAUTH_UNBIND_FAILED = 2003

    fun toResponse(): Response = Response()

    inner class Response {
        private var code = SUCCESS
        private var msg = "success"
        private var data: Any? = null

        fun success(data: Any?): Response? {
            this.data = data
            return this
        }

        fun successDefault(): Response? = success(null)

        fun error(code: Int, msg: String): Response? {
            this.code = code
            this.msg = msg
            return this
        }

        fun errorInvalidateParam(msg: String): Response? = error(ERROR_INVALIDATE_PARAM, msg)

        fun errorUnsupported(msg: String): Response? = error(ERROR_UNSUPPORTED, msg)

        fun toEventString(): String {
            val json = JSONObject()
            json.put("callbackId", callbackId)
            json.put("module", moduleName)
            json.put("method", methodName)
            json.put("code", code)
            json.put("msg", msg)
            json.put("data", data ?: JSONObject.NULL)
            return json.toString()
        }
    }

    companion object {
        /**
         * Reads a request sent by bridgeReq; null when it is not a JSON object.
         */
        @JvmStatic
        fun parse(request: String?): RKWebBridgeEvent? {
            val json = try {
                JSONObject(request ?: return null)
            } catch (e: Exception) {
                return null
            }
            return RKWebBridgeEvent(json.optString("callbackId"), json.optString("module"),
                json.optString("method"), json.optJSONObject("params") ?: JSONObject())
        }
    }
}
