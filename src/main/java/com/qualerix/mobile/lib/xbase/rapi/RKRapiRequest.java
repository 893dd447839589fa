/*
 * Assembles a remote API request as a protobuf message through a fluent Builder. Each add method
 * on the Builder appends one typed parameter, and the set methods fill the header fields: API
 * name, API version, protocol version, session token and sign. build() wraps the Builder's mutable
 * proto builder in an RKRapiRequest without copying it. buildRequest then stamps the identity and
 * a fresh timestamp on that builder and produces the final message. parseRequest runs the other
 * way, turning bytes back into a request wrapper.
 */
package com.qualerix.mobile.lib.xbase.rapi;

import android.text.TextUtils;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;
import com.qualerix.mobile.lib.base.protobuf.ParameterPBWrap;
import com.qualerix.mobile.lib.base.protobuf.RapiReqPBWrap;
import com.qualerix.mobile.lib.base.util.Logger;

public final class RKRapiRequest {
    /**
     * This is the mutable builder behind every getter and behind buildRequest. When the request
     * came from a Builder, this is the same builder object the Builder holds.
     */
    private RapiReqPBWrap.RapiReqPB.Builder protoBuilder;

    RKRapiRequest(Builder builder) {
        // The reference is taken as it is, not copied. Any parameters added through the same
        // Builder after build() therefore also show up in this request.
        protoBuilder = builder.rapiReqBuilder;
    }

    private RKRapiRequest(RapiReqPBWrap.RapiReqPB.Builder builder) {
        // parseRequest uses this constructor to wrap a parsed message's builder.
        this.protoBuilder = builder;
    }

    public final void setSessionId(String sessionId) {
        // This writes the same session id field that Builder.setToken writes, so whichever call
        // runs last wins.
        protoBuilder.setSessionId(sessionId);
    }

    public final RapiReqPBWrap.RapiReqPB buildRequest() {
        RapiReqPBWrap.RapiReqPB req = null;
        try {
            // Each call overwrites identity and timestamp on the shared builder. The timestamp is
            // the current epoch time in milliseconds as a decimal string, so two calls give
            // messages with different timestamps. If build() throws because a required field is
            // unset, the stack trace is printed and null is returned, so callers must handle null.
            req = protoBuilder.setIdentity(RapiReqPBWrap.RapiReqPB.Identity.user)
                    .setTimestamp(String.valueOf(System.currentTimeMillis())).build();
        } catch (UninitializedMessageException e) {
            e.printStackTrace();
        }
        return req;
    }

    private byte[] toByteArray() {
        RapiReqPBWrap.RapiReqPB req = buildRequest();
        // A null request from buildRequest gives null here rather than an exception.
        return req != null ? req.toByteArray() : null;
    }

    public final String getApiName() {
        // The value is read straight from the builder, so it reflects the latest setAPI call.
        return protoBuilder.getApiName();
    }

    public final String getApiVer() {
        return protoBuilder.getApiVer();
    }

    private String getPversion() {
        return protoBuilder.getPversion();
    }

    private static RKRapiRequest parseRequest(byte[] buffer) {
        RKRapiRequest request = null;
        RapiReqPBWrap.RapiReqPB apiReq;
        try {
            // A buffer that is not a valid message throws here. That failure is printed and ends
            // in a null return.
            apiReq = RapiReqPBWrap.RapiReqPB.parseFrom(buffer);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            return request;
        }
        if (apiReq == null) {
            Logger.e("This object is empty.");
        } else {
            // toBuilder gives a separate builder, so later changes through the wrapper do not
            // alter the parsed message.
            request = new RKRapiRequest(apiReq.toBuilder());
        }
        return request;
    }

    /**
     * Parameters are appended in call order. Calling an add method twice with the same name keeps
     * both entries; it does not replace the first.
     */
    public static class Builder {
        /**
         * RapiReqPBWrap 的 Builder
         */
        RapiReqPBWrap.RapiReqPB.Builder rapiReqBuilder = RapiReqPBWrap.RapiReqPB.newBuilder();

        /**
         * 添加 String 类型参数
         * @param paramsName param name
         * @param paramsValue param value
         * @return Builder
         */
        public Builder addStringParams(String paramsName, String paramsValue) {
            ParameterPBWrap.ParameterPB.Builder parameterBuilder = ParameterPBWrap.ParameterPB.newBuilder();
            parameterBuilder.setName(paramsName);
            parameterBuilder.setType(ParameterPBWrap.ParameterPB.ParaType.type_string);
            // A null or empty value leaves the string field unset, so the parameter carries only
            // its name and type. A receiver cannot tell null from "" for such a parameter.
            if (!TextUtils.isEmpty(paramsValue)) {
                parameterBuilder.setStringParam(paramsValue);
            }
            rapiReqBuilder.addParam(parameterBuilder.build());
            return this;
        }

        /**
         * 添加布尔类型参数
         * @param paramsName param name
         * @param value param value
         * @return Builder
         */
        public Builder addBooleanParams(String paramsName, boolean value) {
            ParameterPBWrap.ParameterPB.Builder parameterBuilder = ParameterPBWrap.ParameterPB.newBuilder();
            parameterBuilder.setName(paramsName);
            parameterBuilder.setType(ParameterPBWrap.ParameterPB.ParaType.type_bool);
            parameterBuilder.setBoolParam(value);
            rapiReqBuilder.addParam(parameterBuilder.build());
            return this;
        }

        /**
         * 添加 int 类型参数
         * @param paramsName param name
         * @param value param value
         * @return Builder
         */
        public Builder addIntParam(String paramsName, int value) {
            // The numeric, char and boolean variants all follow one pattern: a fresh ParameterPB
            // with name, type tag and value, appended to the request.
            ParameterPBWrap.ParameterPB.Builder builder = ParameterPBWrap.ParameterPB.newBuilder();
            builder.setName(paramsName);
            builder.setType(ParameterPBWrap.ParameterPB.ParaType.type_int);
            builder.setIntParam(value);
            rapiReqBuilder.addParam(builder.build());
            return this;
        }

        /**
         * 添加 short 类型参数
         * @param paramsName param name
         * @param value param value
         * @return Builder
         */
        public Builder addShortParam(String paramsName, short value) {
            ParameterPBWrap.ParameterPB.Builder builder = ParameterPBWrap.ParameterPB.newBuilder();
            builder.setName(paramsName);
            builder.setType(ParameterPBWrap.ParameterPB.ParaType.type_short);
            builder.setShortParam(value);
            rapiReqBuilder.addParam(builder.build());
            return this;
        }

        /**
         * 添加 char 类型参数
         * @param paramsName param name
         * @param value param value
         * @return Builder
         */
        public Builder addCharParam(String paramsName, char value) {
            ParameterPBWrap.ParameterPB.Builder builder = ParameterPBWrap.ParameterPB.newBuilder();
            builder.setName(paramsName);
            builder.setType(ParameterPBWrap.ParameterPB.ParaType.type_char);
            builder.setCharParam(value);
            rapiReqBuilder.addParam(builder.build());
            return this;
        }

        /**
         * 添加 long 类型参数
         * @param paramsName param name
         * @param value param value
         * @return Builder
         */
        public Builder addLongParam(String paramsName, long value) {
            ParameterPBWrap.ParameterPB.Builder builder = ParameterPBWrap.ParameterPB.newBuilder();
            builder.setName(paramsName);
            builder.setType(ParameterPBWrap.ParameterPB.ParaType.type_long);
            builder.setLongParam(value);
            rapiReqBuilder.addParam(builder.build());
            return this;
        }

        /**
         * 添加 byte 类型参数
         * @param paramsName param name
         * @param value param value
         * @return Builder
         */
        public Builder addByteParam(String paramsName, byte value) {
            ParameterPBWrap.ParameterPB.Builder builder = ParameterPBWrap.ParameterPB.newBuilder();
            builder.setName(paramsName);
            builder.setType(ParameterPBWrap.ParameterPB.ParaType.type_byte);
            builder.setByteParam(value);
            rapiReqBuilder.addParam(builder.build());
            return this;
        }

        /**
         * 添加 double 类型参数
         * @param paramsName param name
         * @param value param value
         * @return Builder
         */
        public Builder addDoubleParam(String paramsName, double value) {
            ParameterPBWrap.ParameterPB.Builder builder = ParameterPBWrap.ParameterPB.newBuilder();
            builder.setName(paramsName);
            builder.setType(ParameterPBWrap.ParameterPB.ParaType.type_double);
            builder.setDoubleParam(value);
            rapiReqBuilder.addParam(builder.build());
            return this;
        }

        /**
         * 设置版本号
         * @param pversion protocol version
         * @return Builder
         */
        public Builder setPversion(String pversion) {
            // The value is stored as given, with no format check.
            rapiReqBuilder.setPversion(pversion);
            return this;
        }

        /**
         * 设置 Token
         * @param token token
         * @return Builder
         */
        public Builder setToken(String token) {
            // The token goes into the request's session id field.
            rapiReqBuilder.setSessionId(token);
            return this;
        }

        /**
         * 设置 Sign
         * @param sign sign
         * @return Builder
         */
        public Builder setSign(String sign) {
            // The sign is stored as supplied; nothing in this class computes or checks it.
            rapiReqBuilder.setSign(sign);
            return this;
        }

        public Builder setAPI(String api) {
            rapiReqBuilder.setApiName(api);
            return this;
        }

        public Builder setAPIVersion(String version) {
            rapiReqBuilder.setApiVer(version);
            return this;
        }

        public RKRapiRequest build() {
            // Each call returns a new wrapper, but every wrapper from one Builder shares the same
            // proto builder. Requests built twice from one Builder are therefore not independent.
            return new RKRapiRequest(this);
        }
    }

}
