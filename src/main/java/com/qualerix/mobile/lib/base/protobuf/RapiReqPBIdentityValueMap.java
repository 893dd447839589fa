/*
 * Maps wire numbers to Identity constants: 1 gives roki, 2 gives user, and any other number gives
 * null.
 */
package com.qualerix.mobile.lib.base.protobuf;

import com.google.protobuf.Internal;

final class RapiReqPBIdentityValueMap
        implements Internal.EnumLiteMap<RapiReqPBWrap.RapiReqPB.Identity> {
    public final RapiReqPBWrap.RapiReqPB.Identity findValueByNumber(int number) {
        return RapiReqPBWrap.RapiReqPB.Identity.valueOf(number);
    }
}
