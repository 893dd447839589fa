package com.qualerix.mobile.lib.base.protobuf;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RapiReqPBWrap {
    static Descriptors.FileDescriptor descriptor;
    static Descriptors.Descriptor internal_static_protocol_RapiReqPB_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_protocol_RapiReqPB_fieldAccessorTable;

    static {
        // Serialized protocol.RapiReq.proto descriptor; depends on protocol.Parameter.proto
        String[] descriptorData = {"\n\u0016protocol.RapiReq.proto\u0012\bprotocol\u001a\u0018protocol.Parameter.proto\"\u00f7\u0001\n\tRapiReqPB\u0012\u0010\n\bpversion\u0018\u0001 \u0001(\t\u0012\u0011\n\tsessionId\u0018\u0002 \u0001(\t\u0012\f\n\u0004sign\u0018\u0003 \u0001(\t\u0012\u0011\n\ttimestamp\u0018\u0004 \u0002(\t\u0012.\n\bidentity\u0018\u0005 \u0002(\u000e2\u001c.protocol.RapiReqPB.Identity\u0012\u000f\n\u0007apiName\u0018\u0006 \u0002(\t\u0012\u000e\n\u0006apiVer\u0018\u0007 \u0002(\t\u0012$\n\u0005param\u0018\b \u0003(\u000b2\u0015.protocol.ParameterPB\u0012\r\n\u0005extra\u0018\t \u0001(\t\"\u001e\n\bIdentity\u0012\b\n\u0004roki\u0010\u0001\u0012\b\n\u0004user\u0010\u0002B>\n-com.rokid.server.framework.protocol.protobuffB\rRapiReqPBWrap"};
        RapiReqPBDescriptorAssigner assigner = new RapiReqPBDescriptorAssigner();
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{ParameterPBWrap.getDescriptor()}, assigner);
    }

    private RapiReqPBWrap() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public interface RapiReqPBOrBuilder
            extends MessageOrBuilder {

        boolean hasPversion();

        String getPversion();

        ByteString getPversionBytes();

        boolean hasSessionId();

        String getSessionId();

        ByteString getSessionIdBytes();

        boolean hasSign();

        String getSign();

        ByteString getSignBytes();

        boolean hasTimestamp();

        String getTimestamp();

        ByteString getTimestampBytes();


        boolean hasIdentity();

        RapiReqPB.Identity getIdentity();

        boolean hasApiName();

        String getApiName();

        ByteString getApiNameBytes();

        boolean hasApiVer();

        String getApiVer();

        ByteString getApiVerBytes();

        List<ParameterPBWrap.ParameterPB>
        getParamList();

        ParameterPBWrap.ParameterPB getParam(int index);

        int getParamCount();

        List<? extends ParameterPBWrap.ParameterPBOrBuilder>
        getParamOrBuilderList();

        ParameterPBWrap.ParameterPBOrBuilder getParamOrBuilder(
                int index);

        boolean hasExtra();

        String getExtra();

        ByteString getExtraBytes();
    }

    public static final class RapiReqPB extends
            GeneratedMessage
            implements RapiReqPBOrBuilder {
        private RapiReqPB(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }
        private RapiReqPB(boolean noInit) { this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private static final RapiReqPB defaultInstance = new RapiReqPB(true);

        static {
            defaultInstance.initFields();
        }

        public static RapiReqPB getDefaultInstance() {
            return defaultInstance;
        }

        public RapiReqPB getDefaultInstanceForType() {
            return defaultInstance;
        }

        private int bitField0_;

        private final UnknownFieldSet unknownFields;
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }
        private RapiReqPB(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            initFields();
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {

                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        case 10:
                            this.bitField0_ |= 0x1;
                            this.pversion_ = input.readBytes();
                            break;
                        case 18:
                            this.bitField0_ |= 0x2;
                            this.sessionId_ = input.readBytes();
                            break;
                        case 26:
                            this.bitField0_ |= 0x4;
                            this.sign_ = input.readBytes();
                            break;
                        case 34:
                            this.bitField0_ |= 0x8;
                            this.timestamp_ = input.readBytes();
                            break;
                        case 40:
                            int rawValue = input.readEnum();
                            RapiReqPB.Identity value = RapiReqPB.Identity.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(5, rawValue);
                                break;
                            }
                            this.bitField0_ |= 0x10;
                            this.identity_ = value;
                            break;
                        case 50:
                            this.bitField0_ |= 0x20;
                            this.apiName_ = input.readBytes();
                            break;
                        case 58:
                            this.bitField0_ |= 0x40;
                            this.apiVer_ = input.readBytes();
                            break;
                        case 66:
                            if ((mutable_bitField0_ & 0x80) != 128) {
                                this.param_ = new ArrayList<ParameterPBWrap.ParameterPB>();
                                mutable_bitField0_ |= 0x80;
                            }
                            this.param_.add(input.readMessage(ParameterPBWrap.ParameterPB.PARSER, extensionRegistry));
                            break;
                        case 74:
                            this.bitField0_ |= 0x80;
                            this.extra_ = input.readBytes();
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 0x80) == 128)
                    this.param_ = Collections.unmodifiableList(this.param_);
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor getDescriptor() {
            return RapiReqPBWrap.internal_static_protocol_RapiReqPB_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return RapiReqPBWrap.internal_static_protocol_RapiReqPB_fieldAccessorTable.ensureFieldAccessorsInitialized(
                    RapiReqPB.class, Builder.class);
        }

        public static Parser<RapiReqPB> PARSER = (Parser<RapiReqPB>)new AbstractParser<RapiReqPB>() {
            public RapiReqPBWrap.RapiReqPB parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new RapiReqPBWrap.RapiReqPB(input, extensionRegistry);
            }
        };

        public Parser<RapiReqPB> getParserForType() {
            return PARSER;
        }

        public enum Identity
                implements ProtocolMessageEnum {
            roki(0, 1),
            user(1, 2);

            public static final int roki_VALUE = 1;
            public static final int user_VALUE = 2;
            private static Internal.EnumLiteMap<Identity> internalValueMap = new RapiReqPBIdentityValueMap();
            private static final Identity[] VALUES = values();

            public final int getNumber() {
                return this.value;
            }

            public static Identity valueOf(int value) {
                switch (value) {
                    default:
                        return null;
                    case 1:
                        return roki;
                    case 2:
                        break;
                }
                return user;
            }

            public static Internal.EnumLiteMap<Identity> internalGetValueMap() {
                return internalValueMap;
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(this.index);
            }


            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }


            public static final Descriptors.EnumDescriptor getDescriptor() {
                return RapiReqPBWrap.RapiReqPB.getDescriptor().getEnumTypes().get(0);
            }


            public static Identity valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor())
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                return VALUES[desc.getIndex()];
            }


            private final int index;

            private final int value;

            Identity(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;
            if (!hasTimestamp()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!hasIdentity()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!hasApiName()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!hasApiVer()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            for (int i = 0; i < getParamCount(); i++) {
                if (!getParam(i).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = 1;
            return true;
        }
        public static final int PVERSION_FIELD_NUMBER = 1;
        private Object pversion_;

        public final boolean hasPversion() {
            return ((this.bitField0_ & 0x1) == 1);
        }
        public final String getPversion() {
            Object ref = this.pversion_;
            if (ref instanceof String)
                return (String)ref;
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8())
                this.pversion_ = s;
            return s;
        }
        public final ByteString getPversionBytes() {
            Object ref = this.pversion_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.pversion_ = b;
                return b;
            }
            return (ByteString)ref;
        }

        public static final int SESSIONID_FIELD_NUMBER = 2;
        private Object sessionId_;

        public final boolean hasSessionId() {
            return ((this.bitField0_ & 0x2) == 2);
        }
        public final String getSessionId() {
            Object ref = this.sessionId_;
            if (ref instanceof String)
                return (String)ref;
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8())
                this.sessionId_ = s;
            return s;
        }
        public final ByteString getSessionIdBytes() {
            Object ref = this.sessionId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.sessionId_ = b;
                return b;
            }
            return (ByteString)ref;
        }

        public static final int SIGN_FIELD_NUMBER = 3;
        private Object sign_;

        public final boolean hasSign() {
            return ((this.bitField0_ & 0x4) == 4);
        }
        public final String getSign() {
            Object ref = this.sign_;
            if (ref instanceof String)
                return (String)ref;
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8())
                this.sign_ = s;
            return s; }
        public final ByteString getSignBytes() { Object ref = this.sign_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.sign_ = b;
                return b;
            }
            return (ByteString)ref;
        }

        public static final int TIMESTAMP_FIELD_NUMBER = 4;
        private Object timestamp_;

        public final boolean hasTimestamp() { return ((this.bitField0_ & 0x8) == 8); }
        public final String getTimestamp() { Object ref = this.timestamp_;
            if (ref instanceof String)
                return (String)ref;
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8())
                this.timestamp_ = s;
            return s;
        }
        public final ByteString getTimestampBytes() {
            Object ref = this.timestamp_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.timestamp_ = b;
                return b;
            }
            return (ByteString)ref;
        }

        public static final int IDENTITY_FIELD_NUMBER = 5;
        private RapiReqPB.Identity identity_;

        public final boolean hasIdentity() {
            return ((this.bitField0_ & 0x10) == 16);
        }
        public final RapiReqPB.Identity getIdentity() {
            return this.identity_;
        }

        public static final int APINAME_FIELD_NUMBER = 6;
        private Object apiName_;

        public final boolean hasApiName() {
            return ((this.bitField0_ & 0x20) == 32);
        }
        public final String getApiName() {
            Object ref = this.apiName_;
            if (ref instanceof String)
                return (String)ref;
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8())
                this.apiName_ = s;
            return s; }
        public final ByteString getApiNameBytes() {
            Object ref = this.apiName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.apiName_ = b;
                return b;
            }
            return (ByteString)ref;
        }


        public static final int APIVER_FIELD_NUMBER = 7;
        private Object apiVer_;

        public final boolean hasApiVer() {
            return ((this.bitField0_ & 0x40) == 64);
        }
        public final String getApiVer() { Object ref = this.apiVer_;
            if (ref instanceof String)
                return (String)ref;
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8())
                this.apiVer_ = s;
            return s;
        }
        public final ByteString getApiVerBytes() {
            Object ref = this.apiVer_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.apiVer_ = b;
                return b;
            }
            return (ByteString)ref;
        }

        public static final int PARAM_FIELD_NUMBER = 8;
        private List<ParameterPBWrap.ParameterPB> param_;

        public final List<ParameterPBWrap.ParameterPB> getParamList() {
            return this.param_;
        }
        public final List<? extends ParameterPBWrap.ParameterPBOrBuilder>
        getParamOrBuilderList() {
            return this.param_;
        }
        public final int getParamCount() {
            return this.param_.size();
        }
        public final ParameterPBWrap.ParameterPB getParam(int index) {
            return this.param_.get(index);
        }
        public final ParameterPBWrap.ParameterPBOrBuilder getParamOrBuilder(
                int index) {
            return this.param_.get(index);
        }

        public static final int EXTRA_FIELD_NUMBER = 9;
        private Object extra_;

        public final boolean hasExtra() {
            return ((this.bitField0_ & 0x80) == 128);
        }
        public final String getExtra() {
            Object ref = this.extra_;
            if (ref instanceof String)
                return (String)ref;
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8())
                this.extra_ = s;
            return s;
        }
        public final ByteString getExtraBytes() {
            Object ref = this.extra_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.extra_ = b;
                return b;
            }
            return (ByteString)ref;
        }

        private void initFields() {
            this.pversion_ = "";
            this.sessionId_ = "";
            this.sign_ = "";
            this.timestamp_ = "";
            this.identity_ = RapiReqPB.Identity.roki;
            this.apiName_ = "";
            this.apiVer_ = "";
            this.param_ = Collections.emptyList();
            this.extra_ = "";
        }

        private byte memoizedIsInitialized;

        private int memoizedSerializedSize;

        private static final long serialVersionUID = 0L;

        public final void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 0x1) == 1)
                output.writeBytes(1, getPversionBytes());
            if ((this.bitField0_ & 0x2) == 2)
                output.writeBytes(2, getSessionIdBytes());
            if ((this.bitField0_ & 0x4) == 4)
                output.writeBytes(3, getSignBytes());
            if ((this.bitField0_ & 0x8) == 8)
                output.writeBytes(4, getTimestampBytes());
            if ((this.bitField0_ & 0x10) == 16)
                output.writeEnum(5, this.identity_.getNumber());
            if ((this.bitField0_ & 0x20) == 32)
                output.writeBytes(6, getApiNameBytes());
            if ((this.bitField0_ & 0x40) == 64)
                output.writeBytes(7, getApiVerBytes());
            for (int i = 0; i < this.param_.size(); i++)
                output.writeMessage(8, this.param_.get(i));
            if ((this.bitField0_ & 0x80) == 128)
                output.writeBytes(9, getExtraBytes());
            getUnknownFields().writeTo(output);
        }

        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1)
                return size;

            size = 0;
            if ((this.bitField0_ & 0x1) == 1)
                size += CodedOutputStream.computeBytesSize(1, getPversionBytes());
            if ((this.bitField0_ & 0x2) == 2)
                size += CodedOutputStream.computeBytesSize(2, getSessionIdBytes());
            if ((this.bitField0_ & 0x4) == 4)
                size += CodedOutputStream.computeBytesSize(3, getSignBytes());
            if ((this.bitField0_ & 0x8) == 8)
                size += CodedOutputStream.computeBytesSize(4, getTimestampBytes());
            if ((this.bitField0_ & 0x10) == 16)
                size += CodedOutputStream.computeEnumSize(5, this.identity_.getNumber());
            if ((this.bitField0_ & 0x20) == 32)
                size += CodedOutputStream.computeBytesSize(6, getApiNameBytes());
            if ((this.bitField0_ & 0x40) == 64)
                size += CodedOutputStream.computeBytesSize(7, getApiVerBytes());
            for (int i = 0; i < this.param_.size(); i++)
                size += CodedOutputStream.computeMessageSize(8, this.param_.get(i));
            if ((this.bitField0_ & 0x80) == 128)
                size += CodedOutputStream.computeBytesSize(9, getExtraBytes());
            size += getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static RapiReqPB parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (RapiReqPB)PARSER.parseFrom(data);
        }
        public static RapiReqPB parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (RapiReqPB)PARSER.parseFrom(data, extensionRegistry);
        }
        public static RapiReqPB parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (RapiReqPB)PARSER.parseFrom(data);
        }
        public static RapiReqPB parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (RapiReqPB)PARSER.parseFrom(data, extensionRegistry);
        }
        public static RapiReqPB parseFrom(InputStream input) throws IOException {
            return (RapiReqPB)PARSER.parseFrom(input);
        }
        public static RapiReqPB parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (RapiReqPB)PARSER.parseFrom(input, extensionRegistry);
        }
        public static RapiReqPB parseDelimitedFrom(InputStream input) throws IOException {
            return (RapiReqPB)PARSER.parseDelimitedFrom(input);
        }
        public static RapiReqPB parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (RapiReqPB)PARSER.parseDelimitedFrom(input, extensionRegistry);
        }
        public static RapiReqPB parseFrom(CodedInputStream input) throws IOException {
            return (RapiReqPB)PARSER.parseFrom(input);
        }
        public static RapiReqPB parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (RapiReqPB)PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public final Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(RapiReqPB prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public final Builder toBuilder() {
            return newBuilder(this);
        }

        protected final Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final class Builder
                extends GeneratedMessage.Builder<Builder>
                implements RapiReqPBWrap.RapiReqPBOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return RapiReqPBWrap.internal_static_protocol_RapiReqPB_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return RapiReqPBWrap.internal_static_protocol_RapiReqPB_fieldAccessorTable.ensureFieldAccessorsInitialized(
                        RapiReqPBWrap.RapiReqPB.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (alwaysUseFieldBuilders)
                    getParamFieldBuilder();
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                this.pversion_ = "";
                this.bitField0_ &= 0xFFFFFFFE;
                this.sessionId_ = "";
                this.bitField0_ &= 0xFFFFFFFD;
                this.sign_ = "";
                this.bitField0_ &= 0xFFFFFFFB;
                this.timestamp_ = "";
                this.bitField0_ &= 0xFFFFFFF7;
                this.identity_ = RapiReqPBWrap.RapiReqPB.Identity.roki;
                this.bitField0_ &= 0xFFFFFFEF;
                this.apiName_ = "";
                this.bitField0_ &= 0xFFFFFFDF;
                this.apiVer_ = "";
                this.bitField0_ &= 0xFFFFFFBF;
                if (this.paramBuilder_ == null) {
                    this.param_ = Collections.emptyList();
                    this.bitField0_ &= 0xFFFFFF7F;
                } else {
                    this.paramBuilder_.clear();
                }
                this.extra_ = "";
                this.bitField0_ &= 0xFFFFFEFF;
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public final Descriptors.Descriptor getDescriptorForType() {
                return RapiReqPBWrap.internal_static_protocol_RapiReqPB_descriptor;
            }

            public RapiReqPBWrap.RapiReqPB getDefaultInstanceForType() {
                return RapiReqPBWrap.RapiReqPB.getDefaultInstance();
            }

            public RapiReqPBWrap.RapiReqPB build() {
                RapiReqPBWrap.RapiReqPB result = buildPartial();
                if (!result.isInitialized())
                    throw newUninitializedMessageException(result);
                return result;
            }

            public RapiReqPBWrap.RapiReqPB buildPartial() {
                RapiReqPBWrap.RapiReqPB result = new RapiReqPBWrap.RapiReqPB(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x1) == 1)
                    to_bitField0_ |= 0x1;
                result.pversion_ = this.pversion_;
                if ((from_bitField0_ & 0x2) == 2)
                    to_bitField0_ |= 0x2;
                result.sessionId_ = this.sessionId_;
                if ((from_bitField0_ & 0x4) == 4)
                    to_bitField0_ |= 0x4;
                result.sign_ = this.sign_;
                if ((from_bitField0_ & 0x8) == 8)
                    to_bitField0_ |= 0x8;
                result.timestamp_ = this.timestamp_;
                if ((from_bitField0_ & 0x10) == 16)
                    to_bitField0_ |= 0x10;
                result.identity_ = this.identity_;
                if ((from_bitField0_ & 0x20) == 32)
                    to_bitField0_ |= 0x20;
                result.apiName_ = this.apiName_;
                if ((from_bitField0_ & 0x40) == 64)
                    to_bitField0_ |= 0x40;
                result.apiVer_ = this.apiVer_;
                if (this.paramBuilder_ == null) {
                    if ((this.bitField0_ & 0x80) == 128) {
                        this.param_ = Collections.unmodifiableList(this.param_);
                        this.bitField0_ &= 0xFFFFFF7F;
                    }
                    result.param_ = this.param_;
                } else {
                    result.param_ = this.paramBuilder_.build();
                }
                if ((from_bitField0_ & 0x100) == 256)
                    to_bitField0_ |= 0x80;
                result.extra_ = this.extra_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof RapiReqPBWrap.RapiReqPB)
                    return mergeFrom((RapiReqPBWrap.RapiReqPB)other);
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(RapiReqPBWrap.RapiReqPB other) {
                if (other == RapiReqPBWrap.RapiReqPB.getDefaultInstance())
                    return this;
                if (other.hasPversion()) {
                    this.bitField0_ |= 0x1;
                    this.pversion_ = other.pversion_;
                    onChanged();
                }
                if (other.hasSessionId()) {
                    this.bitField0_ |= 0x2;
                    this.sessionId_ = other.sessionId_;
                    onChanged();
                }
                if (other.hasSign()) {
                    this.bitField0_ |= 0x4;
                    this.sign_ = other.sign_;
                    onChanged();
                }
                if (other.hasTimestamp()) {
                    this.bitField0_ |= 0x8;
                    this.timestamp_ = other.timestamp_;
                    onChanged();
                }
                if (other.hasIdentity())
                    setIdentity(other.getIdentity());
                if (other.hasApiName()) {
                    this.bitField0_ |= 0x20;
                    this.apiName_ = other.apiName_;
                    onChanged();
                }
                if (other.hasApiVer()) {
                    this.bitField0_ |= 0x40;
                    this.apiVer_ = other.apiVer_;
                    onChanged();
                }
                if (this.paramBuilder_ == null) {
                    if (!other.param_.isEmpty()) {
                        if (this.param_.isEmpty()) {
                            this.param_ = other.param_;
                            this.bitField0_ &= 0xFFFFFF7F;
                        } else {
                            ensureParamIsMutable();
                            this.param_.addAll(other.param_);
                        }
                        onChanged();
                    }
                } else if (!other.param_.isEmpty()) {
                    if (this.paramBuilder_.isEmpty()) {
                        this.paramBuilder_.dispose();
                        this.paramBuilder_ = null;
                        this.param_ = other.param_;
                        this.bitField0_ &= 0xFFFFFF7F;
                        this.paramBuilder_ = RapiReqPBWrap.RapiReqPB.alwaysUseFieldBuilders ? getParamFieldBuilder() : null;
                    } else {
                        this.paramBuilder_.addAllMessages(other.param_);
                    }
                }
                if (other.hasExtra()) {
                    this.bitField0_ |= 0x100;
                    this.extra_ = other.extra_;
                    onChanged();
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                if (!hasTimestamp())
                    return false;
                if (!hasIdentity())
                    return false;
                if (!hasApiName())
                    return false;
                if (!hasApiVer())
                    return false;
                for (int i = 0; i < getParamCount(); i++) {
                    if (!getParam(i).isInitialized())
                        return false;
                }
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                RapiReqPBWrap.RapiReqPB parsedMessage = null;
                try {
                    parsedMessage = RapiReqPBWrap.RapiReqPB.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (RapiReqPBWrap.RapiReqPB)e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null)
                        mergeFrom(parsedMessage);
                }
                return this;
            }

            private int bitField0_;

            private Object pversion_ = "";

            public final boolean hasPversion() {
                return ((this.bitField0_ & 0x1) == 1);
            }
            public final String getPversion() {
                Object ref = this.pversion_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.pversion_ = s;
                    return s;
                }
                return (String)ref;
            }
            public final ByteString getPversionBytes() {
                Object ref = this.pversion_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.pversion_ = b;
                    return b;
                }
                return (ByteString)ref;
            }
            public Builder setPversion(String value) {
                if (value == null)
                    throw new NullPointerException();
                this.bitField0_ |= 0x1;
                this.pversion_ = value;
                onChanged();
                return this;
            }
            public Builder clearPversion() {
                this.bitField0_ &= 0xFFFFFFFE;
                this.pversion_ = RapiReqPBWrap.RapiReqPB.getDefaultInstance().getPversion();
                onChanged();
                return this;
            }
            public Builder setPversionBytes(ByteString value) {
                if (value == null)
                    throw new NullPointerException();
                this.bitField0_ |= 0x1;
                this.pversion_ = value;
                onChanged();
                return this;
            }

            private Object sessionId_ = "";

            public final boolean hasSessionId() {
                return ((this.bitField0_ & 0x2) == 2);
            }
            public final String getSessionId() {
                Object ref = this.sessionId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.sessionId_ = s;
                    return s;
                }
                return (String)ref;
            }
            public final ByteString getSessionIdBytes() {
                Object ref = this.sessionId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.sessionId_ = b;
                    return b;
                }
                return (ByteString)ref;
            }
            public Builder setSessionId(String value) {
                if (value == null)
                    throw new NullPointerException();
                this.bitField0_ |= 0x2;
                this.sessionId_ = value;
                onChanged();
                return this;
            }
            public Builder clearSessionId() {
                this.bitField0_ &= 0xFFFFFFFD;
                this.sessionId_ = RapiReqPBWrap.RapiReqPB.getDefaultInstance().getSessionId();
                onChanged();
                return this;
            }
            public Builder setSessionIdBytes(ByteString value) {
                if (value == null)
                    throw new NullPointerException();
                this.bitField0_ |= 0x2;
                this.sessionId_ = value;
                onChanged();
                return this;
            }

            private Object sign_ = "";

            public final boolean hasSign() {
                return ((this.bitField0_ & 0x4) == 4);
            }
            public final String getSign() {
                Object ref = this.sign_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.sign_ = s;
                    return s;
                }
                return (String)ref;
            }
            public final ByteString getSignBytes() {
                Object ref = this.sign_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.sign_ = b;
                    return b;
                }
                return (ByteString)ref;
            }
            public Builder setSign(String value) {
                if (value == null)
                    throw new NullPointerException();
                this.bitField0_ |= 0x4;
                this.sign_ = value;
                onChanged();
                return this;
            }
            public Builder clearSign() {
                this.bitField0_ &= 0xFFFFFFFB;
                this.sign_ = RapiReqPBWrap.RapiReqPB.getDefaultInstance().getSign();
                onChanged();
                return this;
            }
            public Builder setSignBytes(ByteString value) {
                if (value == null)
                    throw new NullPointerException();
                this.bitField0_ |= 0x4;
                this.sign_ = value;
                onChanged();
                return this;
            }

            private Object timestamp_ = "";

            public final boolean hasTimestamp() {
                return ((this.bitField0_ & 0x8) == 8);
            }
            public final String getTimestamp() {
                Object ref = this.timestamp_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.timestamp_ = s;
                    return s;
                }
                return (String)ref;
            }
            public final ByteString getTimestampBytes() {
                Object ref = this.timestamp_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.timestamp_ = b;
                    return b;
                }
                return (ByteString)ref;
            }
            public Builder setTimestamp(String value) {
                if (value == null)
                    throw new NullPointerException();
                this.bitField0_ |= 0x8;
                this.timestamp_ = value;
                onChanged();
                return this;
            }
            public Builder clearTimestamp() {
                this.bitField0_ &= 0xFFFFFFF7;
                this.timestamp_ = RapiReqPBWrap.RapiReqPB.getDefaultInstance().getTimestamp();
                onChanged();
                return this;
            }
            public Builder setTimestampBytes(ByteString value) {
                if (value == null)
                    throw new NullPointerException();
                this.bitField0_ |= 0x8;
                this.timestamp_ = value;
                onChanged();
                return this;
            }

            private RapiReqPBWrap.RapiReqPB.Identity identity_ = RapiReqPBWrap.RapiReqPB.Identity.roki;

            public final boolean hasIdentity() {
                return ((this.bitField0_ & 0x10) == 16);
            }
            public final RapiReqPBWrap.RapiReqPB.Identity getIdentity() {
                return this.identity_;
            }
            public Builder setIdentity(RapiReqPBWrap.RapiReqPB.Identity value) {
                if (value == null)
                    throw new NullPointerException();
                this.bitField0_ |= 0x10;
                this.identity_ = value;
                onChanged();
                return this;
            }
            public Builder clearIdentity() {
                this.bitField0_ &= 0xFFFFFFEF;
                this.identity_ = RapiReqPBWrap.RapiReqPB.Identity.roki;
                onChanged();
                return this;
            }

            private Object apiName_ = "";

            public final boolean hasApiName() {
                return ((this.bitField0_ & 0x20) == 32);
            }
            public final String getApiName() {
                Object ref = this.apiName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.apiName_ = s;
                    return s;
                }
                return (String)ref;
            }
            public final ByteString getApiNameBytes() {
                Object ref = this.apiName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.apiName_ = b;
                    return b;
                }
                return (ByteString)ref;
            }
            public Builder setApiName(String value) {
                if (value == null)
                    throw new NullPointerException();
                this.bitField0_ |= 0x20;
                this.apiName_ = value;
                onChanged();
                return this;
            }
            public Builder clearApiName() {
                this.bitField0_ &= 0xFFFFFFDF;
                this.apiName_ = RapiReqPBWrap.RapiReqPB.getDefaultInstance().getApiName();
                onChanged();
                return this;
            }
            public Builder setApiNameBytes(ByteString value) {
                if (value == null)
                    throw new NullPointerException();
                this.bitField0_ |= 0x20;
                this.apiName_ = value;
                onChanged();
                return this;
            }

            private Object apiVer_ = "";

            public final boolean hasApiVer() {
                return ((this.bitField0_ & 0x40) == 64);
            }
            public final String getApiVer() {
                Object ref = this.apiVer_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.apiVer_ = s;
                    return s;
                }
                return (String)ref;
            }
            public final ByteString getApiVerBytes() {
                Object ref = this.apiVer_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.apiVer_ = b;
                    return b;
                }
                return (ByteString)ref;
            }
            public Builder setApiVer(String value) {
                if (value == null)
                    throw new NullPointerException();
                this.bitField0_ |= 0x40;
                this.apiVer_ = value;
                onChanged();
                return this;
            }
            public Builder clearApiVer() {
                this.bitField0_ &= 0xFFFFFFBF;
                this.apiVer_ = RapiReqPBWrap.RapiReqPB.getDefaultInstance().getApiVer();
                onChanged();
                return this;
            }
            public Builder setApiVerBytes(ByteString value) {
                if (value == null)
                    throw new NullPointerException();
                this.bitField0_ |= 0x40;
                this.apiVer_ = value;
                onChanged();
                return this;
            }

            private List<ParameterPBWrap.ParameterPB> param_ = Collections.emptyList();

            private void ensureParamIsMutable() {
                if ((this.bitField0_ & 0x80) != 128) {
                    this.param_ = new ArrayList<ParameterPBWrap.ParameterPB>(this.param_);
                    this.bitField0_ |= 0x80;
                }
            }

            private RepeatedFieldBuilder<ParameterPBWrap.ParameterPB, ParameterPBWrap.ParameterPB.Builder, ParameterPBWrap.ParameterPBOrBuilder> paramBuilder_;

            public final List<ParameterPBWrap.ParameterPB> getParamList() {
                if (this.paramBuilder_ == null)
                    return Collections.unmodifiableList(this.param_);
                return this.paramBuilder_.getMessageList();
            }
            public final int getParamCount() {
                if (this.paramBuilder_ == null)
                    return this.param_.size();
                return this.paramBuilder_.getCount();
            }
            public final ParameterPBWrap.ParameterPB getParam(int index) {
                if (this.paramBuilder_ == null)
                    return this.param_.get(index);
                return (ParameterPBWrap.ParameterPB)this.paramBuilder_.getMessage(index);
            }
            public final Builder setParam(int index, ParameterPBWrap.ParameterPB value) {
                if (this.paramBuilder_ == null) {
                    if (value == null)
                        throw new NullPointerException();
                    ensureParamIsMutable();
                    this.param_.set(index, value);
                    onChanged();
                } else {
                    this.paramBuilder_.setMessage(index, value);
                }
                return this;
            }
            public final Builder setParam(int index, ParameterPBWrap.ParameterPB.Builder builderForValue) {
                if (this.paramBuilder_ == null) {
                    ensureParamIsMutable();
                    this.param_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    this.paramBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }
            public final Builder addParam(ParameterPBWrap.ParameterPB value) {
                if (this.paramBuilder_ == null) {
                    if (value == null)
                        throw new NullPointerException();
                    ensureParamIsMutable();
                    this.param_.add(value);
                    onChanged();
                } else {
                    this.paramBuilder_.addMessage(value);
                }
                return this;
            }
            public final Builder addParam(int index, ParameterPBWrap.ParameterPB value) {
                if (this.paramBuilder_ == null) {
                    if (value == null)
                        throw new NullPointerException();
                    ensureParamIsMutable();
                    this.param_.add(index, value);
                    onChanged();
                } else {
                    this.paramBuilder_.addMessage(index, value);
                }
                return this;
            }
            public final Builder addParam(ParameterPBWrap.ParameterPB.Builder builderForValue) {
                if (this.paramBuilder_ == null) {
                    ensureParamIsMutable();
                    this.param_.add(builderForValue.build());
                    onChanged();
                } else {
                    this.paramBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }
            public final Builder addParam(int index, ParameterPBWrap.ParameterPB.Builder builderForValue) {
                if (this.paramBuilder_ == null) {
                    ensureParamIsMutable();
                    this.param_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    this.paramBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }
            public final Builder addAllParam(Iterable<? extends ParameterPBWrap.ParameterPB> values) {
                if (this.paramBuilder_ == null) {
                    ensureParamIsMutable();
                    GeneratedMessage.Builder.addAll(values, this.param_);
                    onChanged();
                } else {
                    this.paramBuilder_.addAllMessages(values);
                }
                return this;
            }
            public final Builder clearParam() {
                if (this.paramBuilder_ == null) {
                    this.param_ = Collections.emptyList();
                    this.bitField0_ &= 0xFFFFFF7F;
                    onChanged();
                } else {
                    this.paramBuilder_.clear();
                }
                return this;
            }
            public final Builder removeParam(int index) {
                if (this.paramBuilder_ == null) {
                    ensureParamIsMutable();
                    this.param_.remove(index);
                    onChanged();
                } else {
                    this.paramBuilder_.remove(index);
                }
                return this;
            }
            public final ParameterPBWrap.ParameterPB.Builder getParamBuilder(int index) {
                return (ParameterPBWrap.ParameterPB.Builder)getParamFieldBuilder().getBuilder(index);
            }
            public final ParameterPBWrap.ParameterPBOrBuilder getParamOrBuilder(int index) {
                if (this.paramBuilder_ == null)
                    return this.param_.get(index);
                return (ParameterPBWrap.ParameterPBOrBuilder)this.paramBuilder_.getMessageOrBuilder(index);
            }
            public final List<? extends ParameterPBWrap.ParameterPBOrBuilder> getParamOrBuilderList() {
                if (this.paramBuilder_ != null)
                    return this.paramBuilder_.getMessageOrBuilderList();
                return Collections.unmodifiableList(this.param_);
            }
            public final ParameterPBWrap.ParameterPB.Builder addParamBuilder() {
                return (ParameterPBWrap.ParameterPB.Builder)getParamFieldBuilder().addBuilder(
                        ParameterPBWrap.ParameterPB.getDefaultInstance());
            }
            public final ParameterPBWrap.ParameterPB.Builder addParamBuilder(int index) {
                return (ParameterPBWrap.ParameterPB.Builder)getParamFieldBuilder().addBuilder(index,
                        ParameterPBWrap.ParameterPB.getDefaultInstance());
            }
            public final List<ParameterPBWrap.ParameterPB.Builder>
            getParamBuilderList() {
                return getParamFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<ParameterPBWrap.ParameterPB, ParameterPBWrap.ParameterPB.Builder, ParameterPBWrap.ParameterPBOrBuilder>
            getParamFieldBuilder() {
                if (this.paramBuilder_ == null) {
                    this.paramBuilder_ = new RepeatedFieldBuilder<ParameterPBWrap.ParameterPB, ParameterPBWrap.ParameterPB.Builder, ParameterPBWrap.ParameterPBOrBuilder>(
                            this.param_, ((this.bitField0_ & 0x80) == 128), (GeneratedMessage.BuilderParent)getParentForChildren(), isClean());

                    this.param_ = null;
                }
                return this.paramBuilder_;
            }

            private Object extra_ = "";

            public final boolean hasExtra() {
                return ((this.bitField0_ & 0x100) == 256);
            }
            public final String getExtra() {
                Object ref = this.extra_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.extra_ = s;
                    return s;
                }
                return (String)ref;
            }
            public final ByteString getExtraBytes() {
                Object ref = this.extra_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.extra_ = b;
                    return b;
                }
                return (ByteString)ref;
            }
            public Builder setExtra(String value) {
                if (value == null)
                    throw new NullPointerException();
                this.bitField0_ |= 0x100;
                this.extra_ = value;
                onChanged();
                return this;
            }
            public Builder clearExtra() {
                this.bitField0_ &= 0xFFFFFEFF;
                this.extra_ = RapiReqPBWrap.RapiReqPB.getDefaultInstance().getExtra();
                onChanged();
                return this;
            }
            public Builder setExtraBytes(ByteString value) {
                if (value == null)
                    throw new NullPointerException();
                this.bitField0_ |= 0x100;
                this.extra_ = value;
                onChanged();
                return this;
            }
        }
    }
}
