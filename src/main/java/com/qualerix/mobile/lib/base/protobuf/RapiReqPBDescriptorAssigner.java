/*
 * Runs during RapiReqPBWrap's static setup: stores the built file descriptor, then takes its first
 * message type and builds the reflection accessor table from it.
 */
package com.qualerix.mobile.lib.base.protobuf;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

final class RapiReqPBDescriptorAssigner
        implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
    public final ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
        RapiReqPBWrap.descriptor = root;
            RapiReqPBWrap.internal_static_protocol_RapiReqPB_descriptor = (Descriptors.Descriptor)RapiReqPBWrap.getDescriptor().getMessageTypes().get(0);
            // Accessor names follow field numbers 1 to 9, so reordering them breaks reflection.
            RapiReqPBWrap.internal_static_protocol_RapiReqPB_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(RapiReqPBWrap.internal_static_protocol_RapiReqPB_descriptor, new String[] { "Pversion", "SessionId", "Sign", "Timestamp", "Identity", "ApiName", "ApiVer", "Param", "Extra" });
            return null;
    }
}
