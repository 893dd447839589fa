package com.qualerix.mobile.lib.xbase.rapi;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.qualerix.mobile.lib.base.protobuf.ParameterPBWrap;
import com.qualerix.mobile.lib.base.protobuf.RapiResPBWrap;
import com.qualerix.mobile.lib.base.util.Logger;

/**
 * Read-only view over a parsed response. Missing results map to null, 0, false or TYPE_NULL
 * instead of throwing.
 */
public class RKRapiResponse {
    /**
     * RapiResPB
     */
    private RapiResPBWrap.RapiResPB mResponse;
    /**
     * ParameterPB
     */
    private ParameterPBWrap.ParameterPB mResult;

    /**
     * The response must not be null, because getResult() is called on it here.
     */
    public RKRapiResponse(RapiResPBWrap.RapiResPB response) {
        this.mResponse = response;
        this.mResult = response.getResult();
    }

    /**
     * 判断是否返回成功
     * @return true 成功, false 失败
     */
    public boolean isSuccess() {
        return mResponse != null && mResponse.getSuccess();
    }

    /**
     * 获取响应 CODE
     * @return code
     */
    public String getErrorCode() {
        // Returns "-1" without a response. Otherwise the numeric code comes back as decimal text,
        // matching the strings in RapiConstant.ErrorCode such as "1001".
        return mResponse == null ? "-1" : String.valueOf(mResponse.getErrorCode());
    }

    /**
     * 获取返回错误信息
     * @return errorMsg
     */
    public String getErrorMsg() {
        return mResponse == null ? null : mResponse.getErrorMsg();
    }

    /**
     * 获取 result 类型
     * @return type
     */
    public int getResultType() {
        // Returns TYPE_NULL, which is 12, when there is no result. Otherwise it returns the wire
        // number of the result's type enum.
        return mResult == null ? ResultType.TYPE_NULL : mResult.getType().getNumber();
    }


    /**
     * 获取错误信息 bytes
     * @return errorMsg byte[]
     */
    public byte[] getErrorMsgBytes() {
        if (mResponse != null) {
            ByteString bytes = mResponse.getErrorMsgBytes();
            // An empty field yields null, not a zero-length array. The other byte[] getters below
            // behave the same way.
            if (bytes != null && !bytes.isEmpty()) {
                return bytes.toByteArray();
            }
        }
        return null;
    }

    /**
     * 获取 string 类型的 result
     * @return string
     */
    public String getStringResult() {
        return mResult == null ? null : mResult.getStringParam();
    }

    /**
     * 获取 String 类型结果的 byte[]
     * @return stringParam byte[]
     */
    public byte[] getStringResultBytes() {
        if (mResult != null) {
            ByteString bytes = mResult.getStringParamBytes();
            if (bytes != null && !bytes.isEmpty()) {
                return bytes.toByteArray();
            }
        }
        return null;
    }

    /**
     * 获取 Bool 类型的结果
     * @return bool
     */
    public boolean getBoolResult() {
        return mResult == null ? false : mResult.getBoolParam();
    }

    /**
     * 获取字节数组
     * @return bytearray
     */
    public byte[] getByteArrayResult() {
        if (mResult != null) {
            ByteString bytes = mResult.getBytearrayParam();
            if (bytes != null && !bytes.isEmpty()) {
                return bytes.toByteArray();
            }
        }
        return null;
    }

    /**
     * 获取 Byte 类型结果
     * @return byte
     */
    public int getByteResult() {
        // Byte, char and short results are widened to int, and the value is 0 when no result
        // exists.
        return mResult == null ? 0 : mResult.getByteParam();
    }

    /**
     * 获取 Char 类型结果
     * @return char
     */
    public int getCharResult() {
        return mResult == null ? 0 : mResult.getCharParam();
    }

    /**
     * 获取 Double 类型结果
     * @return double
     */
    public double getDoubleResult() {
        return mResult == null ? 0 : mResult.getDoubleParam();
    }

    /**
     * 获取 Float 类型结果
     * @return float
     */
    public float getFloatResult() {
        return mResult == null ? 0 : mResult.getFloatParam();
    }

    /**
     * 获取 Int 类型结果
     * @return int
     */
    public int getIntResult() {
        return mResult == null ? 0 : mResult.getIntParam();
    }

    /**
     * 获取 Long 类型参数
     * @return long
     */
    public long getLongParam() {
        return mResult == null ? 0 : mResult.getLongParam();
    }

    /**
     * 获取 result 名称
     * @return name
     */
    public String getResultName() {
        return mResult == null ? null : mResult.getName();
    }

    /**
     * 获取 name String 的 byte[] 类型
     * @return byte[]
     */
    public byte[] getResultNameBytes() {
        if (mResult != null) {
            ByteString bytes = mResult.getNameBytes();
            if (bytes != null && !bytes.isEmpty()) {
                return bytes.toByteArray();
            }
        }
        return null;
    }

    /**
     * 获取 Short 类型结果
     * @return short
     */
    public int getShortResult() {
        return mResult == null ? 0 : mResult.getShortParam();
    }

    /**
     * 获取 pojo 字符串
     * @return pojo
     */
    public String getPojoResult() {
        return mResult == null ? null : mResult.getPojoParam();
    }

    /**
     * 获取 pojo bytes
     * @return PojoParam bytes[]
     */
    public byte[] getPojoResultTypes() {
        if (mResult != null) {
            ByteString bytes = mResult.getPojoParamBytes();
            if (bytes != null && !bytes.isEmpty()) {
                return bytes.toByteArray();
            }
        }
        return null;
    }

    /**
     * 获取 ResultSerialized size
     * @return size
     */
    public int getResultSerializedSize() {
        return mResult == null ? 0 : mResult.getSerializedSize();
    }

    /**
     * 返回对象
     * @param bytes data bytes
     * @return RKRapiResponse
     */
    public static RKRapiResponse newInstance(byte[] bytes) {
        // Returns null when the bytes fail to parse, so callers must check before use.
        RapiResPBWrap.RapiResPB apiResPB;
        try {
            apiResPB = RapiResPBWrap.RapiResPB.parseFrom(bytes);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            return null;
        }
        if (apiResPB == null) {
            Logger.e("parse rapi response protobuf failed.");
        } else {
            // the full response may carry tokens, so only its status is logged
            Logger.d("rapi response success: " + apiResPB.getSuccess() + ", errorCode: " + apiResPB.getErrorCode());
            return new RKRapiResponse(apiResPB);
        }
        return null;
    }



    public static final class Placeholder {
    }

    /**
     * result 类型
     */
    public static final class ResultType {
        /**
         * 类型 string
         */
        public static final int TYPE_STRING = 1;
        /**
         * 类型 bool
         */
        public static final int TYPE_BOOL = 2;
        /**
         * 类型 int
         */
        public static final int TYPE_INT = 3;
        /**
         * 类型 short
         */
        public static final int TYPE_SHORT = 4;
        /**
         * 类型 char
         */
        public static final int TYPE_CHAR = 5;
        /**
         * 类型 long
         */
        public static final int TYPE_LONG = 6;
        /**
         * 类型 byte
         */
        public static final int TYPE_BYTE = 7;
        /**
         * 类型 double
         */
        public static final int TYPE_DOUBLE = 8;
        /**
         * 类型 float
         */
        public static final int TYPE_FLOAT = 9;
        /**
         * 类型 byteArray
         */
        public static final int TYPE_BYTEARRAY = 10;
        /**
         * 类型 pojo
         */
        public static final int TYPE_POJO = 11;
        /**
         * 类型 NULL
         */
        public static final int TYPE_NULL = 12;
    }
}
