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
 * Generated-style classes of protocol.Parameter.proto (package protocol).
 */
public final class ParameterPBWrap {
    static Descriptors.FileDescriptor descriptor;
    static Descriptors.Descriptor internal_static_protocol_ParameterPB_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_protocol_ParameterPB_fieldAccessorTable;

    static {
        // Serialized protocol.Parameter.proto descriptor
        String[] descriptorData = {"\n\u0018protocol.Parameter.proto\u0012\bprotocol\"\u00ef\u0003\n\u000bParameterPB\u0012\f\n\u0004name\u0018\u0001 \u0001(\t\u0012,\n\u0004type\u0018\u0002 \u0002(\u000e2\u001e.protocol.ParameterPB.ParaType\u0012\u0013\n\u000bstringParam\u0018\u0003 \u0001(\t\u0012\u0011\n\tboolParam\u0018\u0004 \u0001(\b\u0012\u0010\n\bintParam\u0018\u0005 \u0001(\u0005\u0012\u0012\n\nshortParam\u0018\u0006 \u0001(\u0005\u0012\u0011\n\tcharParam\u0018\u0007 \u0001(\u0005\u0012\u0011\n\tlongParam\u0018\b \u0001(\u0003\u0012\u0011\n\tbyteParam\u0018\t \u0001(\u0005\u0012\u0013\n\u000bdoubleParam\u0018\n \u0001(\u0001\u0012\u0012\n\nfloatParam\u0018\u000b \u0001(\u0002\u0012\u0016\n\u000ebytearrayParam\u0018\f \u0001(\f\u0012\u0011\n\tpojoParam\u0018\r \u0001(\t\"\u00c8\u0001\n\bParaType\u0012\u000f\n\u000btype_string\u0010\u0001\u0012\r\n\ttype_bool\u0010\u0002\u0012\f\n\btype_int\u0010\u0003\u0012\u000e\n\ntype_short\u0010\u0004\u0012\r\n\ttype_char\u0010\u0005\u0012\r\n\ttype_long\u0010\u0006\u0012\r\n\ttype_byte\u0010\u0007\u0012\u000f\n\u000btype_double\u0010\b\u0012\u000e\n\ntype_float\u0010\t\u0012\u0012\n\u000etype_bytearray\u0010\n\u0012\r\n\ttype_pojo\u0010\u000b\u0012\r\n\ttype_null\u0010\fB8\n%com.qualerix.mobile.lib.base.protobufB\u000fParameterPBWrap"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                        ParameterPBWrap.descriptor = root;
                        internal_static_protocol_ParameterPB_descriptor = getDescriptor().getMessageTypes().get(0);
                        internal_static_protocol_ParameterPB_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                                internal_static_protocol_ParameterPB_descriptor, new String[]{"Name", "Type", "StringParam", "BoolParam", "IntParam", "ShortParam", "CharParam", "LongParam", "ByteParam", "DoubleParam", "FloatParam", "BytearrayParam", "PojoParam"});
                        return null;
                    }
                };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{}, assigner);
    }

    private ParameterPBWrap() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public interface ParameterPBOrBuilder extends MessageOrBuilder {

        boolean hasName();

        String getName();

        ByteString getNameBytes();

        boolean hasType();

        ParameterPBWrap.ParameterPB.ParaType getType();

        boolean hasStringParam();

        String getStringParam();

        ByteString getStringParamBytes();

        boolean hasBoolParam();

        boolean getBoolParam();

        boolean hasIntParam();

        int getIntParam();

        boolean hasShortParam();

        int getShortParam();

        boolean hasCharParam();

        int getCharParam();

        boolean hasLongParam();

        long getLongParam();

        boolean hasByteParam();

        int getByteParam();

        boolean hasDoubleParam();

        double getDoubleParam();

        boolean hasFloatParam();

        float getFloatParam();

        boolean hasBytearrayParam();

        ByteString getBytearrayParam();

        boolean hasPojoParam();

        String getPojoParam();

        ByteString getPojoParamBytes();
    }

    public static final class ParameterPB extends GeneratedMessage implements ParameterPBOrBuilder {
        private ParameterPB(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private ParameterPB(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private static final ParameterPB defaultInstance = new ParameterPB(true);

        static {
            defaultInstance.initFields();
        }

        public static ParameterPB getDefaultInstance() {
            return defaultInstance;
        }

        public ParameterPB getDefaultInstanceForType() {
            return defaultInstance;
        }

        private final UnknownFieldSet unknownFields;

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private ParameterPB(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
                            this.name_ = input.readBytes();
                            break;
                        }
                        case 16: {
                            int rawValue = input.readEnum();
                            ParameterPBWrap.ParameterPB.ParaType value = ParameterPBWrap.ParameterPB.ParaType.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(2, rawValue);
                            } else {
                                this.bitField0_ |= 0x2;
                                this.type_ = value;
                            }
                            break;
                        }
                        case 26: {
                            this.bitField0_ |= 0x4;
                            this.stringParam_ = input.readBytes();
                            break;
                        }
                        case 32: {
                            this.bitField0_ |= 0x8;
                            this.boolParam_ = input.readBool();
                            break;
                        }
                        case 40: {
                            this.bitField0_ |= 0x10;
                            this.intParam_ = input.readInt32();
                            break;
                        }
                        case 48: {
                            this.bitField0_ |= 0x20;
                            this.shortParam_ = input.readInt32();
                            break;
                        }
                        case 56: {
                            this.bitField0_ |= 0x40;
                            this.charParam_ = input.readInt32();
                            break;
                        }
                        case 64: {
                            this.bitField0_ |= 0x80;
                            this.longParam_ = input.readInt64();
                            break;
                        }
                        case 72: {
                            this.bitField0_ |= 0x100;
                            this.byteParam_ = input.readInt32();
                            break;
                        }
                        case 81: {
                            this.bitField0_ |= 0x200;
                            this.doubleParam_ = input.readDouble();
                            break;
                        }
                        case 93: {
                            this.bitField0_ |= 0x400;
                            this.floatParam_ = input.readFloat();
                            break;
                        }
                        case 98: {
                            this.bitField0_ |= 0x800;
                            this.bytearrayParam_ = input.readBytes();
                            break;
                        }
                        case 106: {
                            this.bitField0_ |= 0x1000;
                            this.pojoParam_ = input.readBytes();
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
            return ParameterPBWrap.internal_static_protocol_ParameterPB_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return ParameterPBWrap.internal_static_protocol_ParameterPB_fieldAccessorTable.ensureFieldAccessorsInitialized(
                    ParameterPB.class, Builder.class);
        }

        public static Parser<ParameterPB> PARSER = new AbstractParser<ParameterPB>() {
            public ParameterPB parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ParameterPB(input, extensionRegistry);
            }
        };

        public Parser<ParameterPB> getParserForType() {
            return PARSER;
        }

        public enum ParaType implements ProtocolMessageEnum {
            type_string(0, 1),
            type_bool(1, 2),
            type_int(2, 3),
            type_short(3, 4),
            type_char(4, 5),
            type_long(5, 6),
            type_byte(6, 7),
            type_double(7, 8),
            type_float(8, 9),
            type_bytearray(9, 10),
            type_pojo(10, 11),
            type_null(11, 12);

            public static final int type_string_VALUE = 1;
            public static final int type_bool_VALUE = 2;
            public static final int type_int_VALUE = 3;
            public static final int type_short_VALUE = 4;
            public static final int type_char_VALUE = 5;
            public static final int type_long_VALUE = 6;
            public static final int type_byte_VALUE = 7;
            public static final int type_double_VALUE = 8;
            public static final int type_float_VALUE = 9;
            public static final int type_bytearray_VALUE = 10;
            public static final int type_pojo_VALUE = 11;
            public static final int type_null_VALUE = 12;

            public final int getNumber() {
                return this.value;
            }

            public static ParaType valueOf(int value) {
                switch (value) {
                    case 1:
                        return type_string;
                    case 2:
                        return type_bool;
                    case 3:
                        return type_int;
                    case 4:
                        return type_short;
                    case 5:
                        return type_char;
                    case 6:
                        return type_long;
                    case 7:
                        return type_byte;
                    case 8:
                        return type_double;
                    case 9:
                        return type_float;
                    case 10:
                        return type_bytearray;
                    case 11:
                        return type_pojo;
                    case 12:
                        return type_null;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<ParaType> internalGetValueMap() {
                return internalValueMap;
            }

            private static Internal.EnumLiteMap<ParaType> internalValueMap = new Internal.EnumLiteMap<ParaType>() {
                public ParaType findValueByNumber(int number) {
                    return ParaType.valueOf(number);
                }
            };

            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(this.index);
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return ParameterPB.getDescriptor().getEnumTypes().get(0);
            }

            private static final ParaType[] VALUES = values();

            public static ParaType valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                }
                return VALUES[desc.getIndex()];
            }

            private final int index;
            private final int value;

            ParaType(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        private int bitField0_;

        public static final int NAME_FIELD_NUMBER = 1;
        private Object name_;

        public final boolean hasName() {
            return ((this.bitField0_ & 0x1) == 0x1);
        }

        public final String getName() {
            Object ref = this.name_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.name_ = s;
            }
            return s;
        }

        public final ByteString getNameBytes() {
            Object ref = this.name_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.name_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public static final int TYPE_FIELD_NUMBER = 2;
        private ParameterPBWrap.ParameterPB.ParaType type_;

        public final boolean hasType() {
            return ((this.bitField0_ & 0x2) == 0x2);
        }

        public final ParameterPBWrap.ParameterPB.ParaType getType() {
            return this.type_;
        }

        public static final int STRINGPARAM_FIELD_NUMBER = 3;
        private Object stringParam_;

        public final boolean hasStringParam() {
            return ((this.bitField0_ & 0x4) == 0x4);
        }

        public final String getStringParam() {
            Object ref = this.stringParam_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.stringParam_ = s;
            }
            return s;
        }

        public final ByteString getStringParamBytes() {
            Object ref = this.stringParam_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.stringParam_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public static final int BOOLPARAM_FIELD_NUMBER = 4;
        private boolean boolParam_;

        public final boolean hasBoolParam() {
            return ((this.bitField0_ & 0x8) == 0x8);
        }

        public final boolean getBoolParam() {
            return this.boolParam_;
        }

        public static final int INTPARAM_FIELD_NUMBER = 5;
        private int intParam_;

        public final boolean hasIntParam() {
            return ((this.bitField0_ & 0x10) == 0x10);
        }

        public final int getIntParam() {
            return this.intParam_;
        }

        public static final int SHORTPARAM_FIELD_NUMBER = 6;
        private int shortParam_;

        public final boolean hasShortParam() {
            return ((this.bitField0_ & 0x20) == 0x20);
        }

        public final int getShortParam() {
            return this.shortParam_;
        }

        public static final int CHARPARAM_FIELD_NUMBER = 7;
        private int charParam_;

        public final boolean hasCharParam() {
            return ((this.bitField0_ & 0x40) == 0x40);
        }

        public final int getCharParam() {
            return this.charParam_;
        }

        public static final int LONGPARAM_FIELD_NUMBER = 8;
        private long longParam_;

        public final boolean hasLongParam() {
            return ((this.bitField0_ & 0x80) == 0x80);
        }

        public final long getLongParam() {
            return this.longParam_;
        }

        public static final int BYTEPARAM_FIELD_NUMBER = 9;
        private int byteParam_;

        public final boolean hasByteParam() {
            return ((this.bitField0_ & 0x100) == 0x100);
        }

        public final int getByteParam() {
            return this.byteParam_;
        }

        public static final int DOUBLEPARAM_FIELD_NUMBER = 10;
        private double doubleParam_;

        public final boolean hasDoubleParam() {
            return ((this.bitField0_ & 0x200) == 0x200);
        }

        public final double getDoubleParam() {
            return this.doubleParam_;
        }

        public static final int FLOATPARAM_FIELD_NUMBER = 11;
        private float floatParam_;

        public final boolean hasFloatParam() {
            return ((this.bitField0_ & 0x400) == 0x400);
        }

        public final float getFloatParam() {
            return this.floatParam_;
        }

        public static final int BYTEARRAYPARAM_FIELD_NUMBER = 12;
        private ByteString bytearrayParam_;

        public final boolean hasBytearrayParam() {
            return ((this.bitField0_ & 0x800) == 0x800);
        }

        public final ByteString getBytearrayParam() {
            return this.bytearrayParam_;
        }

        public static final int POJOPARAM_FIELD_NUMBER = 13;
        private Object pojoParam_;

        public final boolean hasPojoParam() {
            return ((this.bitField0_ & 0x1000) == 0x1000);
        }

        public final String getPojoParam() {
            Object ref = this.pojoParam_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.pojoParam_ = s;
            }
            return s;
        }

        public final ByteString getPojoParamBytes() {
            Object ref = this.pojoParam_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.pojoParam_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        private void initFields() {
            this.name_ = "";
            this.type_ = ParameterPBWrap.ParameterPB.ParaType.type_string;
            this.stringParam_ = "";
            this.boolParam_ = false;
            this.intParam_ = 0;
            this.shortParam_ = 0;
            this.charParam_ = 0;
            this.longParam_ = 0L;
            this.byteParam_ = 0;
            this.doubleParam_ = 0D;
            this.floatParam_ = 0F;
            this.bytearrayParam_ = ByteString.EMPTY;
            this.pojoParam_ = "";
        }

        private byte memoizedIsInitialized = -1;

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            if (!hasType()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public final void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 0x1) == 0x1) {
                output.writeBytes(1, getNameBytes());
            }
            if ((this.bitField0_ & 0x2) == 0x2) {
                output.writeEnum(2, this.type_.getNumber());
            }
            if ((this.bitField0_ & 0x4) == 0x4) {
                output.writeBytes(3, getStringParamBytes());
            }
            if ((this.bitField0_ & 0x8) == 0x8) {
                output.writeBool(4, this.boolParam_);
            }
            if ((this.bitField0_ & 0x10) == 0x10) {
                output.writeInt32(5, this.intParam_);
            }
            if ((this.bitField0_ & 0x20) == 0x20) {
                output.writeInt32(6, this.shortParam_);
            }
            if ((this.bitField0_ & 0x40) == 0x40) {
                output.writeInt32(7, this.charParam_);
            }
            if ((this.bitField0_ & 0x80) == 0x80) {
                output.writeInt64(8, this.longParam_);
            }
            if ((this.bitField0_ & 0x100) == 0x100) {
                output.writeInt32(9, this.byteParam_);
            }
            if ((this.bitField0_ & 0x200) == 0x200) {
                output.writeDouble(10, this.doubleParam_);
            }
            if ((this.bitField0_ & 0x400) == 0x400) {
                output.writeFloat(11, this.floatParam_);
            }
            if ((this.bitField0_ & 0x800) == 0x800) {
                output.writeBytes(12, this.bytearrayParam_);
            }
            if ((this.bitField0_ & 0x1000) == 0x1000) {
                output.writeBytes(13, getPojoParamBytes());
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
                size += CodedOutputStream.computeBytesSize(1, getNameBytes());
            }
            if ((this.bitField0_ & 0x2) == 0x2) {
                size += CodedOutputStream.computeEnumSize(2, this.type_.getNumber());
            }
            if ((this.bitField0_ & 0x4) == 0x4) {
                size += CodedOutputStream.computeBytesSize(3, getStringParamBytes());
            }
            if ((this.bitField0_ & 0x8) == 0x8) {
                size += CodedOutputStream.computeBoolSize(4, this.boolParam_);
            }
            if ((this.bitField0_ & 0x10) == 0x10) {
                size += CodedOutputStream.computeInt32Size(5, this.intParam_);
            }
            if ((this.bitField0_ & 0x20) == 0x20) {
                size += CodedOutputStream.computeInt32Size(6, this.shortParam_);
            }
            if ((this.bitField0_ & 0x40) == 0x40) {
                size += CodedOutputStream.computeInt32Size(7, this.charParam_);
            }
            if ((this.bitField0_ & 0x80) == 0x80) {
                size += CodedOutputStream.computeInt64Size(8, this.longParam_);
            }
            if ((this.bitField0_ & 0x100) == 0x100) {
                size += CodedOutputStream.computeInt32Size(9, this.byteParam_);
            }
            if ((this.bitField0_ & 0x200) == 0x200) {
                size += CodedOutputStream.computeDoubleSize(10, this.doubleParam_);
            }
            if ((this.bitField0_ & 0x400) == 0x400) {
                size += CodedOutputStream.computeFloatSize(11, this.floatParam_);
            }
            if ((this.bitField0_ & 0x800) == 0x800) {
                size += CodedOutputStream.computeBytesSize(12, this.bytearrayParam_);
            }
            if ((this.bitField0_ & 0x1000) == 0x1000) {
                size += CodedOutputStream.computeBytesSize(13, getPojoParamBytes());
            }
            size += getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static ParameterPB parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ParameterPB parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ParameterPB parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ParameterPB parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ParameterPB parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static ParameterPB parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static ParameterPB parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static ParameterPB parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static ParameterPB parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static ParameterPB parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public final Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(ParameterPB prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public final Builder toBuilder() {
            return newBuilder(this);
        }

        protected final Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements ParameterPBOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return ParameterPBWrap.internal_static_protocol_ParameterPB_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return ParameterPBWrap.internal_static_protocol_ParameterPB_fieldAccessorTable.ensureFieldAccessorsInitialized(
                        ParameterPB.class, Builder.class);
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
                this.name_ = "";
                this.bitField0_ &= ~0x1;
                this.type_ = ParameterPBWrap.ParameterPB.ParaType.type_string;
                this.bitField0_ &= ~0x2;
                this.stringParam_ = "";
                this.bitField0_ &= ~0x4;
                this.boolParam_ = false;
                this.bitField0_ &= ~0x8;
                this.intParam_ = 0;
                this.bitField0_ &= ~0x10;
                this.shortParam_ = 0;
                this.bitField0_ &= ~0x20;
                this.charParam_ = 0;
                this.bitField0_ &= ~0x40;
                this.longParam_ = 0L;
                this.bitField0_ &= ~0x80;
                this.byteParam_ = 0;
                this.bitField0_ &= ~0x100;
                this.doubleParam_ = 0D;
                this.bitField0_ &= ~0x200;
                this.floatParam_ = 0F;
                this.bitField0_ &= ~0x400;
                this.bytearrayParam_ = ByteString.EMPTY;
                this.bitField0_ &= ~0x800;
                this.pojoParam_ = "";
                this.bitField0_ &= ~0x1000;
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public final Descriptors.Descriptor getDescriptorForType() {
                return ParameterPBWrap.internal_static_protocol_ParameterPB_descriptor;
            }

            public ParameterPB getDefaultInstanceForType() {
                return ParameterPB.getDefaultInstance();
            }

            public ParameterPB build() {
                ParameterPB result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public ParameterPB buildPartial() {
                ParameterPB result = new ParameterPB(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x1) == 0x1) {
                    to_bitField0_ |= 0x1;
                }
                result.name_ = this.name_;
                if ((from_bitField0_ & 0x2) == 0x2) {
                    to_bitField0_ |= 0x2;
                }
                result.type_ = this.type_;
                if ((from_bitField0_ & 0x4) == 0x4) {
                    to_bitField0_ |= 0x4;
                }
                result.stringParam_ = this.stringParam_;
                if ((from_bitField0_ & 0x8) == 0x8) {
                    to_bitField0_ |= 0x8;
                }
                result.boolParam_ = this.boolParam_;
                if ((from_bitField0_ & 0x10) == 0x10) {
                    to_bitField0_ |= 0x10;
                }
                result.intParam_ = this.intParam_;
                if ((from_bitField0_ & 0x20) == 0x20) {
                    to_bitField0_ |= 0x20;
                }
                result.shortParam_ = this.shortParam_;
                if ((from_bitField0_ & 0x40) == 0x40) {
                    to_bitField0_ |= 0x40;
                }
                result.charParam_ = this.charParam_;
                if ((from_bitField0_ & 0x80) == 0x80) {
                    to_bitField0_ |= 0x80;
                }
                result.longParam_ = this.longParam_;
                if ((from_bitField0_ & 0x100) == 0x100) {
                    to_bitField0_ |= 0x100;
                }
                result.byteParam_ = this.byteParam_;
                if ((from_bitField0_ & 0x200) == 0x200) {
                    to_bitField0_ |= 0x200;
                }
                result.doubleParam_ = this.doubleParam_;
                if ((from_bitField0_ & 0x400) == 0x400) {
                    to_bitField0_ |= 0x400;
                }
                result.floatParam_ = this.floatParam_;
                if ((from_bitField0_ & 0x800) == 0x800) {
                    to_bitField0_ |= 0x800;
                }
                result.bytearrayParam_ = this.bytearrayParam_;
                if ((from_bitField0_ & 0x1000) == 0x1000) {
                    to_bitField0_ |= 0x1000;
                }
                result.pojoParam_ = this.pojoParam_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof ParameterPB) {
                    return mergeFrom((ParameterPB) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(ParameterPB other) {
                if (other == ParameterPB.getDefaultInstance()) {
                    return this;
                }
                if (other.hasName()) {
                    this.bitField0_ |= 0x1;
                    this.name_ = other.name_;
                    onChanged();
                }
                if (other.hasType()) {
                    setType(other.getType());
                }
                if (other.hasStringParam()) {
                    this.bitField0_ |= 0x4;
                    this.stringParam_ = other.stringParam_;
                    onChanged();
                }
                if (other.hasBoolParam()) {
                    setBoolParam(other.getBoolParam());
                }
                if (other.hasIntParam()) {
                    setIntParam(other.getIntParam());
                }
                if (other.hasShortParam()) {
                    setShortParam(other.getShortParam());
                }
                if (other.hasCharParam()) {
                    setCharParam(other.getCharParam());
                }
                if (other.hasLongParam()) {
                    setLongParam(other.getLongParam());
                }
                if (other.hasByteParam()) {
                    setByteParam(other.getByteParam());
                }
                if (other.hasDoubleParam()) {
                    setDoubleParam(other.getDoubleParam());
                }
                if (other.hasFloatParam()) {
                    setFloatParam(other.getFloatParam());
                }
                if (other.hasBytearrayParam()) {
                    setBytearrayParam(other.getBytearrayParam());
                }
                if (other.hasPojoParam()) {
                    this.bitField0_ |= 0x1000;
                    this.pojoParam_ = other.pojoParam_;
                    onChanged();
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                if (!hasType()) {
                    return false;
                }
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ParameterPB parsedMessage = null;
                try {
                    parsedMessage = ParameterPB.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ParameterPB) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            private Object name_ = "";

            public final boolean hasName() {
                return ((this.bitField0_ & 0x1) == 0x1);
            }

            public final String getName() {
                Object ref = this.name_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.name_ = s;
                    return s;
                }
                return (String) ref;
            }

            public final ByteString getNameBytes() {
                Object ref = this.name_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.name_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x1;
                this.name_ = value;
                onChanged();
                return this;
            }

            public Builder setNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x1;
                this.name_ = value;
                onChanged();
                return this;
            }

            public Builder clearName() {
                this.bitField0_ &= ~0x1;
                this.name_ = ParameterPB.getDefaultInstance().getName();
                onChanged();
                return this;
            }

            private ParameterPBWrap.ParameterPB.ParaType type_ = ParameterPBWrap.ParameterPB.ParaType.type_string;

            public final boolean hasType() {
                return ((this.bitField0_ & 0x2) == 0x2);
            }

            public final ParameterPBWrap.ParameterPB.ParaType getType() {
                return this.type_;
            }

            public Builder setType(ParameterPBWrap.ParameterPB.ParaType value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x2;
                this.type_ = value;
                onChanged();
                return this;
            }

            public Builder clearType() {
                this.bitField0_ &= ~0x2;
                this.type_ = ParameterPBWrap.ParameterPB.ParaType.type_string;
                onChanged();
                return this;
            }

            private Object stringParam_ = "";

            public final boolean hasStringParam() {
                return ((this.bitField0_ & 0x4) == 0x4);
            }

            public final String getStringParam() {
                Object ref = this.stringParam_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.stringParam_ = s;
                    return s;
                }
                return (String) ref;
            }

            public final ByteString getStringParamBytes() {
                Object ref = this.stringParam_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.stringParam_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setStringParam(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x4;
                this.stringParam_ = value;
                onChanged();
                return this;
            }

            public Builder setStringParamBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x4;
                this.stringParam_ = value;
                onChanged();
                return this;
            }

            public Builder clearStringParam() {
                this.bitField0_ &= ~0x4;
                this.stringParam_ = ParameterPB.getDefaultInstance().getStringParam();
                onChanged();
                return this;
            }

            private boolean boolParam_ = false;

            public final boolean hasBoolParam() {
                return ((this.bitField0_ & 0x8) == 0x8);
            }

            public final boolean getBoolParam() {
                return this.boolParam_;
            }

            public Builder setBoolParam(boolean value) {
                this.bitField0_ |= 0x8;
                this.boolParam_ = value;
                onChanged();
                return this;
            }

            public Builder clearBoolParam() {
                this.bitField0_ &= ~0x8;
                this.boolParam_ = false;
                onChanged();
                return this;
            }

            private int intParam_ = 0;

            public final boolean hasIntParam() {
                return ((this.bitField0_ & 0x10) == 0x10);
            }

            public final int getIntParam() {
                return this.intParam_;
            }

            public Builder setIntParam(int value) {
                this.bitField0_ |= 0x10;
                this.intParam_ = value;
                onChanged();
                return this;
            }

            public Builder clearIntParam() {
                this.bitField0_ &= ~0x10;
                this.intParam_ = 0;
                onChanged();
                return this;
            }

            private int shortParam_ = 0;

            public final boolean hasShortParam() {
                return ((this.bitField0_ & 0x20) == 0x20);
            }

            public final int getShortParam() {
                return this.shortParam_;
            }

            public Builder setShortParam(int value) {
                this.bitField0_ |= 0x20;
                this.shortParam_ = value;
                onChanged();
                return this;
            }

            public Builder clearShortParam() {
                this.bitField0_ &= ~0x20;
                this.shortParam_ = 0;
                onChanged();
                return this;
            }

            private int charParam_ = 0;

            public final boolean hasCharParam() {
                return ((this.bitField0_ & 0x40) == 0x40);
            }

            public final int getCharParam() {
                return this.charParam_;
            }

            public Builder setCharParam(int value) {
                this.bitField0_ |= 0x40;
                this.charParam_ = value;
                onChanged();
                return this;
            }

            public Builder clearCharParam() {
                this.bitField0_ &= ~0x40;
                this.charParam_ = 0;
                onChanged();
                return this;
            }

            private long longParam_ = 0L;

            public final boolean hasLongParam() {
                return ((this.bitField0_ & 0x80) == 0x80);
            }

            public final long getLongParam() {
                return this.longParam_;
            }

            public Builder setLongParam(long value) {
                this.bitField0_ |= 0x80;
                this.longParam_ = value;
                onChanged();
                return this;
            }

            public Builder clearLongParam() {
                this.bitField0_ &= ~0x80;
                this.longParam_ = 0L;
                onChanged();
                return this;
            }

            private int byteParam_ = 0;

            public final boolean hasByteParam() {
                return ((this.bitField0_ & 0x100) == 0x100);
            }

            public final int getByteParam() {
                return this.byteParam_;
            }

            public Builder setByteParam(int value) {
                this.bitField0_ |= 0x100;
                this.byteParam_ = value;
                onChanged();
                return this;
            }

            public Builder clearByteParam() {
                this.bitField0_ &= ~0x100;
                this.byteParam_ = 0;
                onChanged();
                return this;
            }

            private double doubleParam_ = 0D;

            public final boolean hasDoubleParam() {
                return ((this.bitField0_ & 0x200) == 0x200);
            }

            public final double getDoubleParam() {
                return this.doubleParam_;
            }

            public Builder setDoubleParam(double value) {
                this.bitField0_ |= 0x200;
                this.doubleParam_ = value;
                onChanged();
                return this;
            }

            public Builder clearDoubleParam() {
                this.bitField0_ &= ~0x200;
                this.doubleParam_ = 0D;
                onChanged();
                return this;
            }

            private float floatParam_ = 0F;

            public final boolean hasFloatParam() {
                return ((this.bitField0_ & 0x400) == 0x400);
            }

            public final float getFloatParam() {
                return this.floatParam_;
            }

            public Builder setFloatParam(float value) {
                this.bitField0_ |= 0x400;
                this.floatParam_ = value;
                onChanged();
                return this;
            }

            public Builder clearFloatParam() {
                this.bitField0_ &= ~0x400;
                this.floatParam_ = 0F;
                onChanged();
                return this;
            }

            private ByteString bytearrayParam_ = ByteString.EMPTY;

            public final boolean hasBytearrayParam() {
                return ((this.bitField0_ & 0x800) == 0x800);
            }

            public final ByteString getBytearrayParam() {
                return this.bytearrayParam_;
            }

            public Builder setBytearrayParam(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x800;
                this.bytearrayParam_ = value;
                onChanged();
                return this;
            }

            public Builder clearBytearrayParam() {
                this.bitField0_ &= ~0x800;
                this.bytearrayParam_ = ByteString.EMPTY;
                onChanged();
                return this;
            }

            private Object pojoParam_ = "";

            public final boolean hasPojoParam() {
                return ((this.bitField0_ & 0x1000) == 0x1000);
            }

            public final String getPojoParam() {
                Object ref = this.pojoParam_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.pojoParam_ = s;
                    return s;
                }
                return (String) ref;
            }

            public final ByteString getPojoParamBytes() {
                Object ref = this.pojoParam_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.pojoParam_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setPojoParam(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x1000;
                this.pojoParam_ = value;
                onChanged();
                return this;
            }

            public Builder setPojoParamBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x1000;
                this.pojoParam_ = value;
                onChanged();
                return this;
            }

            public Builder clearPojoParam() {
                this.bitField0_ &= ~0x1000;
                this.pojoParam_ = ParameterPB.getDefaultInstance().getPojoParam();
                onChanged();
                return this;
            }
        }

    }
}
