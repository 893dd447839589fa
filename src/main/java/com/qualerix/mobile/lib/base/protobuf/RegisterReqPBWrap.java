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
 * Generated-style classes of protocol.RegisterReq.proto (package protocol).
 */
public final class RegisterReqPBWrap {
    static Descriptors.FileDescriptor descriptor;
    static Descriptors.Descriptor internal_static_protocol_RegisterReqPB_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_protocol_RegisterReqPB_fieldAccessorTable;

    static {
        // Serialized protocol.RegisterReq.proto descriptor
        String[] descriptorData = {"\n\u001aprotocol.RegisterReq.proto\u0012\bprotocol\"\u00b9\u0001\n\rRegisterReqPB\u0012\u0010\n\bpversion\u0018\u0001 \u0001(\t\u0012\u0011\n\ttimestamp\u0018\u0002 \u0002(\t\u00122\n\bidentity\u0018\u0003 \u0002(\u000e2 .protocol.RegisterReqPB.Identity\u0012\u0010\n\bphoneNum\u0018\u0004 \u0002(\t\u0012\u000e\n\u0006passwd\u0018\u0005 \u0002(\t\u0012\r\n\u0005scode\u0018\u0006 \u0002(\t\"\u001e\n\bIdentity\u0012\b\n\u0004roki\u0010\u0001\u0012\b\n\u0004user\u0010\u0002B:\n%com.qualerix.mobile.lib.base.protobufB\u0011RegisterReqPBWrap"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                        RegisterReqPBWrap.descriptor = root;
                        internal_static_protocol_RegisterReqPB_descriptor = getDescriptor().getMessageTypes().get(0);
                        internal_static_protocol_RegisterReqPB_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                                internal_static_protocol_RegisterReqPB_descriptor, new String[]{"Pversion", "Timestamp", "Identity", "PhoneNum", "Passwd", "Scode"});
                        return null;
                    }
                };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{}, assigner);
    }

    private RegisterReqPBWrap() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public interface RegisterReqPBOrBuilder extends MessageOrBuilder {

        boolean hasPversion();

        String getPversion();

        ByteString getPversionBytes();

        boolean hasTimestamp();

        String getTimestamp();

        ByteString getTimestampBytes();

        boolean hasIdentity();

        RegisterReqPBWrap.RegisterReqPB.Identity getIdentity();

        boolean hasPhoneNum();

        String getPhoneNum();

        ByteString getPhoneNumBytes();

        boolean hasPasswd();

        String getPasswd();

        ByteString getPasswdBytes();

        boolean hasScode();

        String getScode();

        ByteString getScodeBytes();
    }

    public static final class RegisterReqPB extends GeneratedMessage implements RegisterReqPBOrBuilder {
        private RegisterReqPB(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private RegisterReqPB(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private static final RegisterReqPB defaultInstance = new RegisterReqPB(true);

        static {
            defaultInstance.initFields();
        }

        public static RegisterReqPB getDefaultInstance() {
            return defaultInstance;
        }

        public RegisterReqPB getDefaultInstanceForType() {
            return defaultInstance;
        }

        private final UnknownFieldSet unknownFields;

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private RegisterReqPB(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
                            RegisterReqPBWrap.RegisterReqPB.Identity value = RegisterReqPBWrap.RegisterReqPB.Identity.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(3, rawValue);
                            } else {
                                this.bitField0_ |= 0x4;
                                this.identity_ = value;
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
                            this.passwd_ = input.readBytes();
                            break;
                        }
                        case 50: {
                            this.bitField0_ |= 0x20;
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
            return RegisterReqPBWrap.internal_static_protocol_RegisterReqPB_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return RegisterReqPBWrap.internal_static_protocol_RegisterReqPB_fieldAccessorTable.ensureFieldAccessorsInitialized(
                    RegisterReqPB.class, Builder.class);
        }

        public static Parser<RegisterReqPB> PARSER = new AbstractParser<RegisterReqPB>() {
            public RegisterReqPB parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new RegisterReqPB(input, extensionRegistry);
            }
        };

        public Parser<RegisterReqPB> getParserForType() {
            return PARSER;
        }

        public enum Identity implements ProtocolMessageEnum {
            roki(0, 1),
            user(1, 2);

            public static final int roki_VALUE = 1;
            public static final int user_VALUE = 2;

            public final int getNumber() {
                return this.value;
            }

            public static Identity valueOf(int value) {
                switch (value) {
                    case 1:
                        return roki;
                    case 2:
                        return user;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<Identity> internalGetValueMap() {
                return internalValueMap;
            }

            private static Internal.EnumLiteMap<Identity> internalValueMap = new Internal.EnumLiteMap<Identity>() {
                public Identity findValueByNumber(int number) {
                    return Identity.valueOf(number);
                }
            };

            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(this.index);
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return RegisterReqPB.getDescriptor().getEnumTypes().get(0);
            }

            private static final Identity[] VALUES = values();

            public static Identity valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                }
                return VALUES[desc.getIndex()];
            }

            private final int index;
            private final int value;

            Identity(int index, int value) {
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

        public static final int IDENTITY_FIELD_NUMBER = 3;
        private RegisterReqPBWrap.RegisterReqPB.Identity identity_;

        public final boolean hasIdentity() {
            return ((this.bitField0_ & 0x4) == 0x4);
        }

        public final RegisterReqPBWrap.RegisterReqPB.Identity getIdentity() {
            return this.identity_;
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

        public static final int PASSWD_FIELD_NUMBER = 5;
        private Object passwd_;

        public final boolean hasPasswd() {
            return ((this.bitField0_ & 0x10) == 0x10);
        }

        public final String getPasswd() {
            Object ref = this.passwd_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.passwd_ = s;
            }
            return s;
        }

        public final ByteString getPasswdBytes() {
            Object ref = this.passwd_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.passwd_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public static final int SCODE_FIELD_NUMBER = 6;
        private Object scode_;

        public final boolean hasScode() {
            return ((this.bitField0_ & 0x20) == 0x20);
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
            this.identity_ = RegisterReqPBWrap.RegisterReqPB.Identity.roki;
            this.phoneNum_ = "";
            this.passwd_ = "";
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
            if (!hasIdentity()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!hasPhoneNum()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!hasPasswd()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!hasScode()) {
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
                output.writeEnum(3, this.identity_.getNumber());
            }
            if ((this.bitField0_ & 0x8) == 0x8) {
                output.writeBytes(4, getPhoneNumBytes());
            }
            if ((this.bitField0_ & 0x10) == 0x10) {
                output.writeBytes(5, getPasswdBytes());
            }
            if ((this.bitField0_ & 0x20) == 0x20) {
                output.writeBytes(6, getScodeBytes());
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
                size += CodedOutputStream.computeEnumSize(3, this.identity_.getNumber());
            }
            if ((this.bitField0_ & 0x8) == 0x8) {
                size += CodedOutputStream.computeBytesSize(4, getPhoneNumBytes());
            }
            if ((this.bitField0_ & 0x10) == 0x10) {
                size += CodedOutputStream.computeBytesSize(5, getPasswdBytes());
            }
            if ((this.bitField0_ & 0x20) == 0x20) {
                size += CodedOutputStream.computeBytesSize(6, getScodeBytes());
            }
            size += getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static RegisterReqPB parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RegisterReqPB parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RegisterReqPB parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RegisterReqPB parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RegisterReqPB parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static RegisterReqPB parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static RegisterReqPB parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static RegisterReqPB parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static RegisterReqPB parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static RegisterReqPB parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public final Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(RegisterReqPB prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public final Builder toBuilder() {
            return newBuilder(this);
        }

        protected final Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements RegisterReqPBOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return RegisterReqPBWrap.internal_static_protocol_RegisterReqPB_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return RegisterReqPBWrap.internal_static_protocol_RegisterReqPB_fieldAccessorTable.ensureFieldAccessorsInitialized(
                        RegisterReqPB.class, Builder.class);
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
                this.identity_ = RegisterReqPBWrap.RegisterReqPB.Identity.roki;
                this.bitField0_ &= ~0x4;
                this.phoneNum_ = "";
                this.bitField0_ &= ~0x8;
                this.passwd_ = "";
                this.bitField0_ &= ~0x10;
                this.scode_ = "";
                this.bitField0_ &= ~0x20;
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public final Descriptors.Descriptor getDescriptorForType() {
                return RegisterReqPBWrap.internal_static_protocol_RegisterReqPB_descriptor;
            }

            public RegisterReqPB getDefaultInstanceForType() {
                return RegisterReqPB.getDefaultInstance();
            }

            public RegisterReqPB build() {
                RegisterReqPB result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public RegisterReqPB buildPartial() {
                RegisterReqPB result = new RegisterReqPB(this);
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
                result.identity_ = this.identity_;
                if ((from_bitField0_ & 0x8) == 0x8) {
                    to_bitField0_ |= 0x8;
                }
                result.phoneNum_ = this.phoneNum_;
                if ((from_bitField0_ & 0x10) == 0x10) {
                    to_bitField0_ |= 0x10;
                }
                result.passwd_ = this.passwd_;
                if ((from_bitField0_ & 0x20) == 0x20) {
                    to_bitField0_ |= 0x20;
                }
                result.scode_ = this.scode_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof RegisterReqPB) {
                    return mergeFrom((RegisterReqPB) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(RegisterReqPB other) {
                if (other == RegisterReqPB.getDefaultInstance()) {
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
                if (other.hasIdentity()) {
                    setIdentity(other.getIdentity());
                }
                if (other.hasPhoneNum()) {
                    this.bitField0_ |= 0x8;
                    this.phoneNum_ = other.phoneNum_;
                    onChanged();
                }
                if (other.hasPasswd()) {
                    this.bitField0_ |= 0x10;
                    this.passwd_ = other.passwd_;
                    onChanged();
                }
                if (other.hasScode()) {
                    this.bitField0_ |= 0x20;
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
                if (!hasIdentity()) {
                    return false;
                }
                if (!hasPhoneNum()) {
                    return false;
                }
                if (!hasPasswd()) {
                    return false;
                }
                if (!hasScode()) {
                    return false;
                }
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                RegisterReqPB parsedMessage = null;
                try {
                    parsedMessage = RegisterReqPB.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (RegisterReqPB) e.getUnfinishedMessage();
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
                this.pversion_ = RegisterReqPB.getDefaultInstance().getPversion();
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
                this.timestamp_ = RegisterReqPB.getDefaultInstance().getTimestamp();
                onChanged();
                return this;
            }

            private RegisterReqPBWrap.RegisterReqPB.Identity identity_ = RegisterReqPBWrap.RegisterReqPB.Identity.roki;

            public final boolean hasIdentity() {
                return ((this.bitField0_ & 0x4) == 0x4);
            }

            public final RegisterReqPBWrap.RegisterReqPB.Identity getIdentity() {
                return this.identity_;
            }

            public Builder setIdentity(RegisterReqPBWrap.RegisterReqPB.Identity value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x4;
                this.identity_ = value;
                onChanged();
                return this;
            }

            public Builder clearIdentity() {
                this.bitField0_ &= ~0x4;
                this.identity_ = RegisterReqPBWrap.RegisterReqPB.Identity.roki;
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
                this.phoneNum_ = RegisterReqPB.getDefaultInstance().getPhoneNum();
                onChanged();
                return this;
            }

            private Object passwd_ = "";

            public final boolean hasPasswd() {
                return ((this.bitField0_ & 0x10) == 0x10);
            }

            public final String getPasswd() {
                Object ref = this.passwd_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.passwd_ = s;
                    return s;
                }
                return (String) ref;
            }

            public final ByteString getPasswdBytes() {
                Object ref = this.passwd_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.passwd_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setPasswd(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x10;
                this.passwd_ = value;
                onChanged();
                return this;
            }

            public Builder setPasswdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x10;
                this.passwd_ = value;
                onChanged();
                return this;
            }

            public Builder clearPasswd() {
                this.bitField0_ &= ~0x10;
                this.passwd_ = RegisterReqPB.getDefaultInstance().getPasswd();
                onChanged();
                return this;
            }

            private Object scode_ = "";

            public final boolean hasScode() {
                return ((this.bitField0_ & 0x20) == 0x20);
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
                this.bitField0_ |= 0x20;
                this.scode_ = value;
                onChanged();
                return this;
            }

            public Builder setScodeBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x20;
                this.scode_ = value;
                onChanged();
                return this;
            }

            public Builder clearScode() {
                this.bitField0_ &= ~0x20;
                this.scode_ = RegisterReqPB.getDefaultInstance().getScode();
                onChanged();
                return this;
            }
        }

    }
}
