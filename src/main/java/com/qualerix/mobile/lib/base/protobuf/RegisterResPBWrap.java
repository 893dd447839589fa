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
 * Generated-style classes of protocol.RegisterRes.proto (package protocol).
 */
public final class RegisterResPBWrap {
    static Descriptors.FileDescriptor descriptor;
    static Descriptors.Descriptor internal_static_protocol_RegisterResPB_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_protocol_RegisterResPB_fieldAccessorTable;

    static {
        // Serialized protocol.RegisterRes.proto descriptor
        String[] descriptorData = {"\n\u001aprotocol.RegisterRes.proto\u0012\bprotocol\"W\n\rRegisterResPB\u0012\u0010\n\bpversion\u0018\u0001 \u0001(\t\u0012\u000f\n\u0007success\u0018\u0002 \u0002(\b\u0012\u0011\n\terrorCode\u0018\u0003 \u0001(\u0005\u0012\u0010\n\berrorMsg\u0018\u0004 \u0001(\tB:\n%com.qualerix.mobile.lib.base.protobufB\u0011RegisterResPBWrap"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                        RegisterResPBWrap.descriptor = root;
                        internal_static_protocol_RegisterResPB_descriptor = getDescriptor().getMessageTypes().get(0);
                        internal_static_protocol_RegisterResPB_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                                internal_static_protocol_RegisterResPB_descriptor, new String[]{"Pversion", "Success", "ErrorCode", "ErrorMsg"});
                        return null;
                    }
                };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{}, assigner);
    }

    private RegisterResPBWrap() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public interface RegisterResPBOrBuilder extends MessageOrBuilder {

        boolean hasPversion();

        String getPversion();

        ByteString getPversionBytes();

        boolean hasSuccess();

        boolean getSuccess();

        boolean hasErrorCode();

        int getErrorCode();

        boolean hasErrorMsg();

        String getErrorMsg();

        ByteString getErrorMsgBytes();
    }

    public static final class RegisterResPB extends GeneratedMessage implements RegisterResPBOrBuilder {
        private RegisterResPB(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private RegisterResPB(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private static final RegisterResPB defaultInstance = new RegisterResPB(true);

        static {
            defaultInstance.initFields();
        }

        public static RegisterResPB getDefaultInstance() {
            return defaultInstance;
        }

        public RegisterResPB getDefaultInstanceForType() {
            return defaultInstance;
        }

        private final UnknownFieldSet unknownFields;

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private RegisterResPB(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
                        case 16: {
                            this.bitField0_ |= 0x2;
                            this.success_ = input.readBool();
                            break;
                        }
                        case 24: {
                            this.bitField0_ |= 0x4;
                            this.errorCode_ = input.readInt32();
                            break;
                        }
                        case 34: {
                            this.bitField0_ |= 0x8;
                            this.errorMsg_ = input.readBytes();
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
            return RegisterResPBWrap.internal_static_protocol_RegisterResPB_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return RegisterResPBWrap.internal_static_protocol_RegisterResPB_fieldAccessorTable.ensureFieldAccessorsInitialized(
                    RegisterResPB.class, Builder.class);
        }

        public static Parser<RegisterResPB> PARSER = new AbstractParser<RegisterResPB>() {
            public RegisterResPB parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new RegisterResPB(input, extensionRegistry);
            }
        };

        public Parser<RegisterResPB> getParserForType() {
            return PARSER;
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

        public static final int SUCCESS_FIELD_NUMBER = 2;
        private boolean success_;

        public final boolean hasSuccess() {
            return ((this.bitField0_ & 0x2) == 0x2);
        }

        public final boolean getSuccess() {
            return this.success_;
        }

        public static final int ERRORCODE_FIELD_NUMBER = 3;
        private int errorCode_;

        public final boolean hasErrorCode() {
            return ((this.bitField0_ & 0x4) == 0x4);
        }

        public final int getErrorCode() {
            return this.errorCode_;
        }

        public static final int ERRORMSG_FIELD_NUMBER = 4;
        private Object errorMsg_;

        public final boolean hasErrorMsg() {
            return ((this.bitField0_ & 0x8) == 0x8);
        }

        public final String getErrorMsg() {
            Object ref = this.errorMsg_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.errorMsg_ = s;
            }
            return s;
        }

        public final ByteString getErrorMsgBytes() {
            Object ref = this.errorMsg_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.errorMsg_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        private void initFields() {
            this.pversion_ = "";
            this.success_ = false;
            this.errorCode_ = 0;
            this.errorMsg_ = "";
        }

        private byte memoizedIsInitialized = -1;

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            if (!hasSuccess()) {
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
                output.writeBool(2, this.success_);
            }
            if ((this.bitField0_ & 0x4) == 0x4) {
                output.writeInt32(3, this.errorCode_);
            }
            if ((this.bitField0_ & 0x8) == 0x8) {
                output.writeBytes(4, getErrorMsgBytes());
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
                size += CodedOutputStream.computeBoolSize(2, this.success_);
            }
            if ((this.bitField0_ & 0x4) == 0x4) {
                size += CodedOutputStream.computeInt32Size(3, this.errorCode_);
            }
            if ((this.bitField0_ & 0x8) == 0x8) {
                size += CodedOutputStream.computeBytesSize(4, getErrorMsgBytes());
            }
            size += getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static RegisterResPB parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RegisterResPB parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RegisterResPB parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RegisterResPB parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RegisterResPB parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static RegisterResPB parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static RegisterResPB parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static RegisterResPB parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static RegisterResPB parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static RegisterResPB parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public final Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(RegisterResPB prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public final Builder toBuilder() {
            return newBuilder(this);
        }

        protected final Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements RegisterResPBOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return RegisterResPBWrap.internal_static_protocol_RegisterResPB_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return RegisterResPBWrap.internal_static_protocol_RegisterResPB_fieldAccessorTable.ensureFieldAccessorsInitialized(
                        RegisterResPB.class, Builder.class);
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
                this.success_ = false;
                this.bitField0_ &= ~0x2;
                this.errorCode_ = 0;
                this.bitField0_ &= ~0x4;
                this.errorMsg_ = "";
                this.bitField0_ &= ~0x8;
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public final Descriptors.Descriptor getDescriptorForType() {
                return RegisterResPBWrap.internal_static_protocol_RegisterResPB_descriptor;
            }

            public RegisterResPB getDefaultInstanceForType() {
                return RegisterResPB.getDefaultInstance();
            }

            public RegisterResPB build() {
                RegisterResPB result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public RegisterResPB buildPartial() {
                RegisterResPB result = new RegisterResPB(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x1) == 0x1) {
                    to_bitField0_ |= 0x1;
                }
                result.pversion_ = this.pversion_;
                if ((from_bitField0_ & 0x2) == 0x2) {
                    to_bitField0_ |= 0x2;
                }
                result.success_ = this.success_;
                if ((from_bitField0_ & 0x4) == 0x4) {
                    to_bitField0_ |= 0x4;
                }
                result.errorCode_ = this.errorCode_;
                if ((from_bitField0_ & 0x8) == 0x8) {
                    to_bitField0_ |= 0x8;
                }
                result.errorMsg_ = this.errorMsg_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof RegisterResPB) {
                    return mergeFrom((RegisterResPB) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(RegisterResPB other) {
                if (other == RegisterResPB.getDefaultInstance()) {
                    return this;
                }
                if (other.hasPversion()) {
                    this.bitField0_ |= 0x1;
                    this.pversion_ = other.pversion_;
                    onChanged();
                }
                if (other.hasSuccess()) {
                    setSuccess(other.getSuccess());
                }
                if (other.hasErrorCode()) {
                    setErrorCode(other.getErrorCode());
                }
                if (other.hasErrorMsg()) {
                    this.bitField0_ |= 0x8;
                    this.errorMsg_ = other.errorMsg_;
                    onChanged();
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                if (!hasSuccess()) {
                    return false;
                }
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                RegisterResPB parsedMessage = null;
                try {
                    parsedMessage = RegisterResPB.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (RegisterResPB) e.getUnfinishedMessage();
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
                this.pversion_ = RegisterResPB.getDefaultInstance().getPversion();
                onChanged();
                return this;
            }

            private boolean success_ = false;

            public final boolean hasSuccess() {
                return ((this.bitField0_ & 0x2) == 0x2);
            }

            public final boolean getSuccess() {
                return this.success_;
            }

            public Builder setSuccess(boolean value) {
                this.bitField0_ |= 0x2;
                this.success_ = value;
                onChanged();
                return this;
            }

            public Builder clearSuccess() {
                this.bitField0_ &= ~0x2;
                this.success_ = false;
                onChanged();
                return this;
            }

            private int errorCode_ = 0;

            public final boolean hasErrorCode() {
                return ((this.bitField0_ & 0x4) == 0x4);
            }

            public final int getErrorCode() {
                return this.errorCode_;
            }

            public Builder setErrorCode(int value) {
                this.bitField0_ |= 0x4;
                this.errorCode_ = value;
                onChanged();
                return this;
            }

            public Builder clearErrorCode() {
                this.bitField0_ &= ~0x4;
                this.errorCode_ = 0;
                onChanged();
                return this;
            }

            private Object errorMsg_ = "";

            public final boolean hasErrorMsg() {
                return ((this.bitField0_ & 0x8) == 0x8);
            }

            public final String getErrorMsg() {
                Object ref = this.errorMsg_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.errorMsg_ = s;
                    return s;
                }
                return (String) ref;
            }

            public final ByteString getErrorMsgBytes() {
                Object ref = this.errorMsg_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.errorMsg_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setErrorMsg(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x8;
                this.errorMsg_ = value;
                onChanged();
                return this;
            }

            public Builder setErrorMsgBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x8;
                this.errorMsg_ = value;
                onChanged();
                return this;
            }

            public Builder clearErrorMsg() {
                this.bitField0_ &= ~0x8;
                this.errorMsg_ = RegisterResPB.getDefaultInstance().getErrorMsg();
                onChanged();
                return this;
            }
        }

    }
}
