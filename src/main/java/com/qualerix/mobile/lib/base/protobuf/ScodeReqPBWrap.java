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
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Generated-style classes of protocol.ScodeReq.proto (package protocol).
 */
public final class ScodeReqPBWrap {
    static Descriptors.FileDescriptor descriptor;
    static Descriptors.Descriptor internal_static_protocol_ScodeReqPB_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_protocol_ScodeReqPB_fieldAccessorTable;

    static {
        // Serialized protocol.ScodeReq.proto descriptor
        String[] descriptorData = {"\n\u0017protocol.ScodeReq.proto\u0012\bprotocol\"\u00a8\u0001\n\nScodeReqPB\u0012\u0010\n\bpversion\u0018\u0001 \u0001(\t\u0012\u0011\n\ttimestamp\u0018\u0002 \u0002(\t\u0012-\n\u0007reqType\u0018\u0003 \u0002(\u000e2\u001c.protocol.ScodeReqPB.ReqType\u0012\u0010\n\bphoneNum\u0018\u0004 \u0002(\t\u0012\r\n\u0005scode\u0018\u0005 \u0001(\t\"%\n\u0007ReqType\u0012\f\n\bgetScode\u0010\u0001\u0012\f\n\bchkScode\u0010\u0002B7\n%com.qualerix.mobile.lib.base.protobufB\u000eScodeReqPBWrap"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                        ScodeReqPBWrap.descriptor = root;
                        internal_static_protocol_ScodeReqPB_descriptor = getDescriptor().getMessageTypes().get(0);
                        internal_static_protocol_ScodeReqPB_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                                internal_static_protocol_ScodeReqPB_descriptor, new String[]{"Pversion", "Timestamp", "ReqType", "PhoneNum", "Scode"});
                        return null;
                    }
                };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{}, assigner);
    }

    private ScodeReqPBWrap() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public interface ScodeReqPBOrBuilder extends MessageOrBuilder {

        boolean hasPversion();

        String getPversion();

        ByteString getPversionBytes();

        boolean hasTimestamp();

        String getTimestamp();

        ByteString getTimestampBytes();

        boolean hasReqType();

        ScodeReqPBWrap.ScodeReqPB.ReqType getReqType();

        boolean hasPhoneNum();

        String getPhoneNum();

        ByteString getPhoneNumBytes();

        boolean hasScode();

        String getScode();

        ByteString getScodeBytes();
    }

    public static final class ScodeReqPB extends GeneratedMessage implements ScodeReqPBOrBuilder {
        private ScodeReqPB(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private ScodeReqPB(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private static final ScodeReqPB defaultInstance = new ScodeReqPB(true);

        static {
            defaultInstance.initFields();
        }

        public static ScodeReqPB getDefaultInstance() {
            return defaultInstance;
        }

        public ScodeReqPB getDefaultInstanceForType() {
            return defaultInstance;
        }

        private final UnknownFieldSet unknownFields;

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private ScodeReqPB(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            initFields();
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
                        case 10: {
                            this.bitField0_ |= 0x1;
                            this.pversion_ = input.readBytes();
                            break;
                        }
                        case 18: {
                            this.bitField0_ |= 0x2;
                            this.timestamp_ = input.readBytes();
                            break;
                        }
                        case 24: {
                            int rawValue = input.readEnum();
                            ScodeReqPBWrap.ScodeReqPB.ReqType value = ScodeReqPBWrap.ScodeReqPB.ReqType.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(3, rawValue);
                            } else {
                                this.bitField0_ |= 0x4;
                                this.reqType_ = value;
                            }
                            break;
                        }
                        case 34: {
                            this.bitField0_ |= 0x8;
                            this.phoneNum_ = input.readBytes();
                            break;
                        }
                        case 42: {
                            this.bitField0_ |= 0x10;
                            this.scode_ = input.readBytes();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ScodeReqPBWrap.internal_static_protocol_ScodeReqPB_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return ScodeReqPBWrap.internal_static_protocol_ScodeReqPB_fieldAccessorTable.ensureFieldAccessorsInitialized(
                    ScodeReqPB.class, Builder.class);
        }

        public static Parser<ScodeReqPB> PARSER = new AbstractParser<ScodeReqPB>() {
            public ScodeReqPB parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ScodeReqPB(input, extensionRegistry);
            }
        };

        public Parser<ScodeReqPB> getParserForType() {
            return PARSER;
        }

        public enum ReqType implements ProtocolMessageEnum {
            getScode(0, 1),
            chkScode(1, 2);

            public static final int getScode_VALUE = 1;
            public static final int chkScode_VALUE = 2;

            public final int getNumber() {
                return this.value;
            }

            public static ReqType valueOf(int value) {
                switch (value) {
                    case 1:
                        return getScode;
                    case 2:
                        return chkScode;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<ReqType> internalGetValueMap() {
                return internalValueMap;
            }

            private static Internal.EnumLiteMap<ReqType> internalValueMap = new Internal.EnumLiteMap<ReqType>() {
                public ReqType findValueByNumber(int number) {
                    return ReqType.valueOf(number);
                }
            };

            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(this.index);
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return ScodeReqPB.getDescriptor().getEnumTypes().get(0);
            }

            private static final ReqType[] VALUES = values();

            public static ReqType valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                }
                return VALUES[desc.getIndex()];
            }

            private final int index;
            private final int value;

            ReqType(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        private int bitField0_;

        public static final int PVERSION_FIELD_NUMBER = 1;
        private Object pversion_;

        public final boolean hasPversion() {
            return ((this.bitField0_ & 0x1) == 0x1);
        }

        public final String getPversion() {
            Object ref = this.pversion_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.pversion_ = s;
            }
            return s;
        }

        public final ByteString getPversionBytes() {
            Object ref = this.pversion_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.pversion_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public static final int TIMESTAMP_FIELD_NUMBER = 2;
        private Object timestamp_;

        public final boolean hasTimestamp() {
            return ((this.bitField0_ & 0x2) == 0x2);
        }

        public final String getTimestamp() {
            Object ref = this.timestamp_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.timestamp_ = s;
            }
            return s;
        }

        public final ByteString getTimestampBytes() {
            Object ref = this.timestamp_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.timestamp_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public static final int REQTYPE_FIELD_NUMBER = 3;
        private ScodeReqPBWrap.ScodeReqPB.ReqType reqType_;

        public final boolean hasReqType() {
            return ((this.bitField0_ & 0x4) == 0x4);
        }

        public final ScodeReqPBWrap.ScodeReqPB.ReqType getReqType() {
            return this.reqType_;
        }

        public static final int PHONENUM_FIELD_NUMBER = 4;
        private Object phoneNum_;

        public final boolean hasPhoneNum() {
            return ((this.bitField0_ & 0x8) == 0x8);
        }

        public final String getPhoneNum() {
            Object ref = this.phoneNum_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.phoneNum_ = s;
            }
            return s;
        }

        public final ByteString getPhoneNumBytes() {
            Object ref = this.phoneNum_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.phoneNum_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public static final int SCODE_FIELD_NUMBER = 5;
        private Object scode_;

        public final boolean hasScode() {
            return ((this.bitField0_ & 0x10) == 0x10);
        }

        public final String getScode() {
            Object ref = this.scode_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.scode_ = s;
            }
            return s;
        }

        public final ByteString getScodeBytes() {
            Object ref = this.scode_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.scode_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        private void initFields() {
            this.pversion_ = "";
            this.timestamp_ = "";
            this.reqType_ = ScodeReqPBWrap.ScodeReqPB.ReqType.getScode;
            this.phoneNum_ = "";
            this.scode_ = "";
        }

        private byte memoizedIsInitialized = -1;

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            if (!hasTimestamp()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!hasReqType()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!hasPhoneNum()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public final void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 0x1) == 0x1) {
                output.writeBytes(1, getPversionBytes());
            }
            if ((this.bitField0_ & 0x2) == 0x2) {
                output.writeBytes(2, getTimestampBytes());
            }
            if ((this.bitField0_ & 0x4) == 0x4) {
                output.writeEnum(3, this.reqType_.getNumber());
            }
            if ((this.bitField0_ & 0x8) == 0x8) {
                output.writeBytes(4, getPhoneNumBytes());
            }
            if ((this.bitField0_ & 0x10) == 0x10) {
                output.writeBytes(5, getScodeBytes());
            }
            getUnknownFields().writeTo(output);
        }

        private int memoizedSerializedSize = -1;

        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 0x1) == 0x1) {
                size += CodedOutputStream.computeBytesSize(1, getPversionBytes());
            }
            if ((this.bitField0_ & 0x2) == 0x2) {
                size += CodedOutputStream.computeBytesSize(2, getTimestampBytes());
            }
            if ((this.bitField0_ & 0x4) == 0x4) {
                size += CodedOutputStream.computeEnumSize(3, this.reqType_.getNumber());
            }
            if ((this.bitField0_ & 0x8) == 0x8) {
                size += CodedOutputStream.computeBytesSize(4, getPhoneNumBytes());
            }
            if ((this.bitField0_ & 0x10) == 0x10) {
                size += CodedOutputStream.computeBytesSize(5, getScodeBytes());
            }
            size += getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static ScodeReqPB parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ScodeReqPB parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ScodeReqPB parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ScodeReqPB parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ScodeReqPB parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static ScodeReqPB parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static ScodeReqPB parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static ScodeReqPB parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static ScodeReqPB parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static ScodeReqPB parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public final Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(ScodeReqPB prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public final Builder toBuilder() {
            return newBuilder(this);
        }

        protected final Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements ScodeReqPBOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return ScodeReqPBWrap.internal_static_protocol_ScodeReqPB_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return ScodeReqPBWrap.internal_static_protocol_ScodeReqPB_fieldAccessorTable.ensureFieldAccessorsInitialized(
                        ScodeReqPB.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (alwaysUseFieldBuilders) {
                }
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                this.pversion_ = "";
                this.bitField0_ &= ~0x1;
                this.timestamp_ = "";
                this.bitField0_ &= ~0x2;
                this.reqType_ = ScodeReqPBWrap.ScodeReqPB.ReqType.getScode;
                this.bitField0_ &= ~0x4;
                this.phoneNum_ = "";
                this.bitField0_ &= ~0x8;
                this.scode_ = "";
                this.bitField0_ &= ~0x10;
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public final Descriptors.Descriptor getDescriptorForType() {
                return ScodeReqPBWrap.internal_static_protocol_ScodeReqPB_descriptor;
            }

            public ScodeReqPB getDefaultInstanceForType() {
                return ScodeReqPB.getDefaultInstance();
            }

            public ScodeReqPB build() {
                ScodeReqPB result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public ScodeReqPB buildPartial() {
                ScodeReqPB result = new ScodeReqPB(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x1) == 0x1) {
                    to_bitField0_ |= 0x1;
                }
                result.pversion_ = this.pversion_;
                if ((from_bitField0_ & 0x2) == 0x2) {
                    to_bitField0_ |= 0x2;
                }
                result.timestamp_ = this.timestamp_;
                if ((from_bitField0_ & 0x4) == 0x4) {
                    to_bitField0_ |= 0x4;
                }
                result.reqType_ = this.reqType_;
                if ((from_bitField0_ & 0x8) == 0x8) {
                    to_bitField0_ |= 0x8;
                }
                result.phoneNum_ = this.phoneNum_;
                if ((from_bitField0_ & 0x10) == 0x10) {
                    to_bitField0_ |= 0x10;
                }
                result.scode_ = this.scode_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof ScodeReqPB) {
                    return mergeFrom((ScodeReqPB) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(ScodeReqPB other) {
                if (other == ScodeReqPB.getDefaultInstance()) {
                    return this;
                }
                if (other.hasPversion()) {
                    this.bitField0_ |= 0x1;
                    this.pversion_ = other.pversion_;
                    onChanged();
                }
                if (other.hasTimestamp()) {
                    this.bitField0_ |= 0x2;
                    this.timestamp_ = other.timestamp_;
                    onChanged();
                }
                if (other.hasReqType()) {
                    setReqType(other.getReqType());
                }
                if (other.hasPhoneNum()) {
                    this.bitField0_ |= 0x8;
                    this.phoneNum_ = other.phoneNum_;
                    onChanged();
                }
                if (other.hasScode()) {
                    this.bitField0_ |= 0x10;
                    this.scode_ = other.scode_;
                    onChanged();
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                if (!hasTimestamp()) {
                    return false;
                }
                if (!hasReqType()) {
                    return false;
                }
                if (!hasPhoneNum()) {
                    return false;
                }
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ScodeReqPB parsedMessage = null;
                try {
                    parsedMessage = ScodeReqPB.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ScodeReqPB) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            private Object pversion_ = "";

            public final boolean hasPversion() {
                return ((this.bitField0_ & 0x1) == 0x1);
            }

            public final String getPversion() {
                Object ref = this.pversion_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.pversion_ = s;
                    return s;
                }
                return (String) ref;
            }

            public final ByteString getPversionBytes() {
                Object ref = this.pversion_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.pversion_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setPversion(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x1;
                this.pversion_ = value;
                onChanged();
                return this;
            }

            public Builder setPversionBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x1;
                this.pversion_ = value;
                onChanged();
                return this;
            }

            public Builder clearPversion() {
                this.bitField0_ &= ~0x1;
                this.pversion_ = ScodeReqPB.getDefaultInstance().getPversion();
                onChanged();
                return this;
            }

            private Object timestamp_ = "";

            public final boolean hasTimestamp() {
                return ((this.bitField0_ & 0x2) == 0x2);
            }

            public final String getTimestamp() {
                Object ref = this.timestamp_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.timestamp_ = s;
                    return s;
                }
                return (String) ref;
            }

            public final ByteString getTimestampBytes() {
                Object ref = this.timestamp_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.timestamp_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setTimestamp(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x2;
                this.timestamp_ = value;
                onChanged();
                return this;
            }

            public Builder setTimestampBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x2;
                this.timestamp_ = value;
                onChanged();
                return this;
            }

            public Builder clearTimestamp() {
                this.bitField0_ &= ~0x2;
                this.timestamp_ = ScodeReqPB.getDefaultInstance().getTimestamp();
                onChanged();
                return this;
            }

            private ScodeReqPBWrap.ScodeReqPB.ReqType reqType_ = ScodeReqPBWrap.ScodeReqPB.ReqType.getScode;

            public final boolean hasReqType() {
                return ((this.bitField0_ & 0x4) == 0x4);
            }

            public final ScodeReqPBWrap.ScodeReqPB.ReqType getReqType() {
                return this.reqType_;
            }

            public Builder setReqType(ScodeReqPBWrap.ScodeReqPB.ReqType value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x4;
                this.reqType_ = value;
                onChanged();
                return this;
            }

            public Builder clearReqType() {
                this.bitField0_ &= ~0x4;
                this.reqType_ = ScodeReqPBWrap.ScodeReqPB.ReqType.getScode;
                onChanged();
                return this;
            }

            private Object phoneNum_ = "";

            public final boolean hasPhoneNum() {
                return ((this.bitField0_ & 0x8) == 0x8);
            }

            public final String getPhoneNum() {
                Object ref = this.phoneNum_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.phoneNum_ = s;
                    return s;
                }
                return (String) ref;
            }

            public final ByteString getPhoneNumBytes() {
                Object ref = this.phoneNum_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.phoneNum_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setPhoneNum(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x8;
                this.phoneNum_ = value;
                onChanged();
                return this;
            }

            public Builder setPhoneNumBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x8;
                this.phoneNum_ = value;
                onChanged();
                return this;
            }

            public Builder clearPhoneNum() {
                this.bitField0_ &= ~0x8;
                this.phoneNum_ = ScodeReqPB.getDefaultInstance().getPhoneNum();
                onChanged();
                return this;
            }

            private Object scode_ = "";

            public final boolean hasScode() {
                return ((this.bitField0_ & 0x10) == 0x10);
            }

            public final String getScode() {
                Object ref = this.scode_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.scode_ = s;
                    return s;
                }
                return (String) ref;
            }

            public final ByteString getScodeBytes() {
                Object ref = this.scode_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.scode_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setScode(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x10;
                this.scode_ = value;
                onChanged();
                return this;
            }

            public Builder setScodeBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x10;
                this.scode_ = value;
                onChanged();
                return this;
            }

            public Builder clearScode() {
                this.bitField0_ &= ~0x10;
                this.scode_ = ScodeReqPB.getDefaultInstance().getScode();
                onChanged();
                return this;
            }
        }

    }
}
