/*
 * Round-trips RAPI protobuf messages through toByteArray and parseFrom. It covers a request with
 * typed parameters, a success answer carrying a byte-array result, a failure answer with a code
 * and message, and a builder missing a required field. The parsed copies are compared field by
 * field, by message equality and through descriptor reflection. It also checks that the request
 * descriptor depends on the parameter descriptor.
 */
package com.qualerix.mobile.lib.base.protobuf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.UninitializedMessageException;

import org.junit.Test;

/**
 * RAPI request and answer through bytes, as the SDK sends and the server answers them.
 */
public class ProtobufRoundTripTest {

    @Test
    public void rapiRequestWithParamsSurvivesBytes() throws Exception {
        // Each ParameterPB carries a name, a type enum and the value field matching that type,
        // such as stringParam for type_string or intParam for type_int.
        RapiReqPBWrap.RapiReqPB request = RapiReqPBWrap.RapiReqPB.newBuilder()
                .setPversion("1.0.0").setSessionId("token-1").setTimestamp("1700000000000")
                .setIdentity(RapiReqPBWrap.RapiReqPB.Identity.user)
                .setApiName("com.qualerix.service.phone.unbind").setApiVer("1.0")
                .addParam(ParameterPBWrap.ParameterPB.newBuilder().setName("rokiId")
                        .setType(ParameterPBWrap.ParameterPB.ParaType.type_string).setStringParam("0301"))
                .addParam(ParameterPBWrap.ParameterPB.newBuilder().setName("volume")
                        .setType(ParameterPBWrap.ParameterPB.ParaType.type_int).setIntParam(7))
                .build();

        RapiReqPBWrap.RapiReqPB parsed = RapiReqPBWrap.RapiReqPB.parseFrom(request.toByteArray());

        assertEquals("token-1", parsed.getSessionId());
        assertEquals(2, parsed.getParamCount());
        assertEquals("0301", parsed.getParam(0).getStringParam());
        assertEquals(7, parsed.getParam(1).getIntParam());
        // This pins the serialized enum number of type_int at 3, which is the value that travels
        // in the bytes.
        assertEquals(3, parsed.getParam(1).getType().getNumber());
        // The request's descriptor imports protocol.Parameter.proto by name.
        assertEquals(ParameterPBWrap.getDescriptor(), RapiReqPBWrap.getDescriptor().getDependencies().get(0));
        // Generated messages compare by field values, so equality after parsing shows that every
        // set field survived the bytes.
        assertEquals(request, parsed);
    }

    @Test
    public void rapiAnswerKeepsResultAndError() throws Exception {
        RapiResPBWrap.RapiResPB answer = RapiResPBWrap.RapiResPB.newBuilder()
                .setSuccess(true)
                .setResult(ParameterPBWrap.ParameterPB.newBuilder()
                        .setType(ParameterPBWrap.ParameterPB.ParaType.type_bytearray)
                        .setBytearrayParam(ByteString.copyFromUtf8("[]")))
                .build();
        RapiResPBWrap.RapiResPB parsed = RapiResPBWrap.RapiResPB.parseFrom(answer.toByteArray());
        assertTrue(parsed.getSuccess());
        assertEquals("[]", parsed.getResult().getBytearrayParam().toStringUtf8());

        RapiResPBWrap.RapiResPB failed = RapiResPBWrap.RapiResPB.parseFrom(RapiResPBWrap.RapiResPB.newBuilder()
                .setSuccess(false).setErrorCode(1002).setErrorMsg("会话失效").build().toByteArray());
        // The result field has presence: if it was never set, it reads as absent rather than as a
        // default ParameterPB.
        assertFalse(failed.hasResult());
        assertEquals(1002, failed.getErrorCode());
        assertEquals("会话失效", failed.getErrorMsg());

        // Reflection over the descriptor sees the same values.
        Descriptors.FieldDescriptor code = RapiResPBWrap.RapiResPB.getDescriptor().findFieldByName("errorCode");
        // The int 1002 is boxed to Integer, so this equality holds only because reflection returns
        // the field as an Integer.
        assertEquals(1002, failed.getField(code));
    }

    /**
     * build() throws UninitializedMessageException because a required field is unset (only the
     * name is given), and the expected attribute turns that throw into a pass.
     */
    @Test(expected = UninitializedMessageException.class)
    public void requiredFieldsAreEnforced() {
        ParameterPBWrap.ParameterPB.newBuilder().setName("no type").build();
    }
}
