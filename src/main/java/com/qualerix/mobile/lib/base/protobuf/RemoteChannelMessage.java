package com.qualerix.mobile.lib.base.protobuf;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class RemoteChannelMessage
{
    private RemoteChannelMessage() {
    }

    public static void registerAllExtensions(final ExtensionRegistry extensionRegistry) {
    }

    static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_com_qualerix_remotechannel_protobuf_Message_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_com_qualerix_remotechannel_protobuf_Message_fieldAccessorTable;

    public static Descriptors.FileDescriptor getDescriptor() {
        return RemoteChannelMessage.descriptor;
    }

    static {
        // Serialized form of RemoteChannelMessage.proto
        final String[] descriptorData = { "\n\u001aRemoteChannelMessage.proto\u0012 com.rokid.remotechannel.protobuf\"\u0096\u0001\n\u0007Message\u0012\r\n\u0005token\u0018\u0001 \u0002(\t\u0012\f\n\u0004from\u0018\u0002 \u0002(\t\u0012\n\n\u0002to\u0018\u0003 \u0002(\t\u0012\r\n\u0005msgId\u0018\u0004 \u0002(\t\u0012\u0010\n\bmsgTopic\u0018\u0005 \u0002(\t\u0012\u000e\n\u0006msgTxt\u0018\u0006 \u0001(\t\u0012\u000e\n\u0006msgAtt\u0018\u0007 \u0001(\f\u0012\u0010\n\bmsgStamp\u0018\b \u0001(\t\u0012\u000f\n\u0007success\u0018\t \u0001(\bB8\n com.rokid.remotechannel.protobufB\u0014RemoteChannelMessage" };
        final Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new DescriptorAssigner();
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        internal_static_com_qualerix_remotechannel_protobuf_Message_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
        RemoteChannelMessage.internal_static_com_qualerix_remotechannel_protobuf_Message_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(RemoteChannelMessage.internal_static_com_qualerix_remotechannel_protobuf_Message_descriptor, new String[] { "Token", "From", "To", "MsgId", "MsgTopic", "MsgTxt", "MsgAtt", "MsgStamp", "Success" });
    }

    public static final class Message extends GeneratedMessage implements MessageOrBuilder
    {
        private static final Message defaultInstance;
        public static Parser<Message> PARSER;
        private int bitField0_;
        public static final int TOKEN_FIELD_NUMBER = 1;
        private Object token_;
        public static final int FROM_FIELD_NUMBER = 2;
        private Object from_;
        public static final int TO_FIELD_NUMBER = 3;
        private Object to_;
        public static final int MSGID_FIELD_NUMBER = 4;
        private Object msgId_;
        public static final int MSGTOPIC_FIELD_NUMBER = 5;
        private Object msgTopic_;
        public static final int MSGTXT_FIELD_NUMBER = 6;
        private Object msgTxt_;
        public static final int MSGATT_FIELD_NUMBER = 7;
        private ByteString msgAtt_;
        public static final int MSGSTAMP_FIELD_NUMBER = 8;
        private Object msgStamp_;
        public static final int SUCCESS_FIELD_NUMBER = 9;
        private boolean success_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;
        private final UnknownFieldSet unknownFields;

        private Message(final GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        private Message(final boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static Message getDefaultInstance() {
            return Message.defaultInstance;
        }

        @Override
        public Message getDefaultInstanceForType() {
            return Message.defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private Message(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.initFields();
            final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0: {
                            done = true;
                            continue;
                        }
                        case 10: {
                            final ByteString bs = input.readBytes();
                            this.bitField0_ |= 0x1;
                            this.token_ = bs;
                            continue;
                        }
                        case 18: {
                            final ByteString bs = input.readBytes();
                            this.bitField0_ |= 0x2;
                            this.from_ = bs;
                            continue;
                        }
                        case 26: {
                            final ByteString bs = input.readBytes();
                            this.bitField0_ |= 0x4;
                            this.to_ = bs;
                            continue;
                        }
                        case 34: {
                            final ByteString bs = input.readBytes();
                            this.bitField0_ |= 0x8;
                            this.msgId_ = bs;
                            continue;
                        }
                        case 42: {
                            final ByteString bs = input.readBytes();
                            this.bitField0_ |= 0x10;
                            this.msgTopic_ = bs;
                            continue;
                        }
                        case 50: {
                            final ByteString bs = input.readBytes();
                            this.bitField0_ |= 0x20;
                            this.msgTxt_ = bs;
                            continue;
                        }
                        case 58: {
                            this.bitField0_ |= 0x40;
                            this.msgAtt_ = input.readBytes();
                            continue;
                        }
                        case 66: {
                            final ByteString bs = input.readBytes();
                            this.bitField0_ |= 0x80;
                            this.msgStamp_ = bs;
                            continue;
                        }
                        case 72: {
                            this.bitField0_ |= 0x100;
                            this.success_ = input.readBool();
                            continue;
                        }
                        default: {
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            continue;
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            }
            catch (IOException e2) {
                throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
            }
            finally {
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return RemoteChannelMessage.internal_static_com_qualerix_remotechannel_protobuf_Message_descriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return RemoteChannelMessage.internal_static_com_qualerix_remotechannel_protobuf_Message_fieldAccessorTable.ensureFieldAccessorsInitialized(Message.class, Builder.class);
        }

        @Override
        public Parser<Message> getParserForType() {
            return Message.PARSER;
        }

        @Override
        public boolean hasToken() {
            return (this.bitField0_ & 0x1) == 0x1;
        }

        @Override
        public String getToken() {
            final Object ref = this.token_;
            if (ref instanceof String) {
                return (String)ref;
            }
            final ByteString bs = (ByteString)ref;
            final String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.token_ = s;
            }
            return s;
        }

        @Override
        public ByteString getTokenBytes() {
            final Object ref = this.token_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String)ref);
                this.token_ = b;
                return b;
            }
            return (ByteString)ref;
        }

        @Override
        public boolean hasFrom() {
            return (this.bitField0_ & 0x2) == 0x2;
        }

        @Override
        public String getFrom() {
            final Object ref = this.from_;
            if (ref instanceof String) {
                return (String)ref;
            }
            final ByteString bs = (ByteString)ref;
            final String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.from_ = s;
            }
            return s;
        }

        @Override
        public ByteString getFromBytes() {
            final Object ref = this.from_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String)ref);
                this.from_ = b;
                return b;
            }
            return (ByteString)ref;
        }

        @Override
        public boolean hasTo() {
            return (this.bitField0_ & 0x4) == 0x4;
        }

        @Override
        public String getTo() {
            final Object ref = this.to_;
            if (ref instanceof String) {
                return (String)ref;
            }
            final ByteString bs = (ByteString)ref;
            final String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.to_ = s;
            }
            return s;
        }

        @Override
        public ByteString getToBytes() {
            final Object ref = this.to_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String)ref);
                this.to_ = b;
                return b;
            }
            return (ByteString)ref;
        }

        @Override
        public boolean hasMsgId() {
            return (this.bitField0_ & 0x8) == 0x8;
        }

        @Override
        public String getMsgId() {
            final Object ref = this.msgId_;
            if (ref instanceof String) {
                return (String)ref;
            }
            final ByteString bs = (ByteString)ref;
            final String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.msgId_ = s;
            }
            return s;
        }

        @Override
        public ByteString getMsgIdBytes() {
            final Object ref = this.msgId_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String)ref);
                this.msgId_ = b;
                return b;
            }
            return (ByteString)ref;
        }

        @Override
        public boolean hasMsgTopic() {
            return (this.bitField0_ & 0x10) == 0x10;
        }

        @Override
        public String getMsgTopic() {
            final Object ref = this.msgTopic_;
            if (ref instanceof String) {
                return (String)ref;
            }
            final ByteString bs = (ByteString)ref;
            final String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.msgTopic_ = s;
            }
            return s;
        }

        @Override
        public ByteString getMsgTopicBytes() {
            final Object ref = this.msgTopic_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String)ref);
                this.msgTopic_ = b;
                return b;
            }
            return (ByteString)ref;
        }

        @Override
        public boolean hasMsgTxt() {
            return (this.bitField0_ & 0x20) == 0x20;
        }

        @Override
        public String getMsgTxt() {
            final Object ref = this.msgTxt_;
            if (ref instanceof String) {
                return (String)ref;
            }
            final ByteString bs = (ByteString)ref;
            final String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.msgTxt_ = s;
            }
            return s;
        }

        @Override
        public ByteString getMsgTxtBytes() {
            final Object ref = this.msgTxt_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String)ref);
                this.msgTxt_ = b;
                return b;
            }
            return (ByteString)ref;
        }

        @Override
        public boolean hasMsgAtt() {
            return (this.bitField0_ & 0x40) == 0x40;
        }

        @Override
        public ByteString getMsgAtt() {
            return this.msgAtt_;
        }

        @Override
        public boolean hasMsgStamp() {
            return (this.bitField0_ & 0x80) == 0x80;
        }

        @Override
        public String getMsgStamp() {
            final Object ref = this.msgStamp_;
            if (ref instanceof String) {
                return (String)ref;
            }
            final ByteString bs = (ByteString)ref;
            final String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.msgStamp_ = s;
            }
            return s;
        }

        @Override
        public ByteString getMsgStampBytes() {
            final Object ref = this.msgStamp_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String)ref);
                this.msgStamp_ = b;
                return b;
            }
            return (ByteString)ref;
        }

        @Override
        public boolean hasSuccess() {
            return (this.bitField0_ & 0x100) == 0x100;
        }

        @Override
        public boolean getSuccess() {
            return this.success_;
        }

        private void initFields() {
            this.token_ = "";
            this.from_ = "";
            this.to_ = "";
            this.msgId_ = "";
            this.msgTopic_ = "";
            this.msgTxt_ = "";
            this.msgAtt_ = ByteString.EMPTY;
            this.msgStamp_ = "";
            this.success_ = false;
        }

        @Override
        public final boolean isInitialized() {
            final byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            if (!this.hasToken()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!this.hasFrom()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!this.hasTo()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!this.hasMsgId()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!this.hasMsgTopic()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(final CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 0x1) == 0x1) {
                output.writeBytes(1, this.getTokenBytes());
            }
            if ((this.bitField0_ & 0x2) == 0x2) {
                output.writeBytes(2, this.getFromBytes());
            }
            if ((this.bitField0_ & 0x4) == 0x4) {
                output.writeBytes(3, this.getToBytes());
            }
            if ((this.bitField0_ & 0x8) == 0x8) {
                output.writeBytes(4, this.getMsgIdBytes());
            }
            if ((this.bitField0_ & 0x10) == 0x10) {
                output.writeBytes(5, this.getMsgTopicBytes());
            }
            if ((this.bitField0_ & 0x20) == 0x20) {
                output.writeBytes(6, this.getMsgTxtBytes());
            }
            if ((this.bitField0_ & 0x40) == 0x40) {
                output.writeBytes(7, this.msgAtt_);
            }
            if ((this.bitField0_ & 0x80) == 0x80) {
                output.writeBytes(8, this.getMsgStampBytes());
            }
            if ((this.bitField0_ & 0x100) == 0x100) {
                output.writeBool(9, this.success_);
            }
            this.getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            final int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 0x1) == 0x1) {
                size2 += CodedOutputStream.computeBytesSize(1, this.getTokenBytes());
            }
            if ((this.bitField0_ & 0x2) == 0x2) {
                size2 += CodedOutputStream.computeBytesSize(2, this.getFromBytes());
            }
            if ((this.bitField0_ & 0x4) == 0x4) {
                size2 += CodedOutputStream.computeBytesSize(3, this.getToBytes());
            }
            if ((this.bitField0_ & 0x8) == 0x8) {
                size2 += CodedOutputStream.computeBytesSize(4, this.getMsgIdBytes());
            }
            if ((this.bitField0_ & 0x10) == 0x10) {
                size2 += CodedOutputStream.computeBytesSize(5, this.getMsgTopicBytes());
            }
            if ((this.bitField0_ & 0x20) == 0x20) {
                size2 += CodedOutputStream.computeBytesSize(6, this.getMsgTxtBytes());
            }
            if ((this.bitField0_ & 0x40) == 0x40) {
                size2 += CodedOutputStream.computeBytesSize(7, this.msgAtt_);
            }
            if ((this.bitField0_ & 0x80) == 0x80) {
                size2 += CodedOutputStream.computeBytesSize(8, this.getMsgStampBytes());
            }
            if ((this.bitField0_ & 0x100) == 0x100) {
                size2 += CodedOutputStream.computeBoolSize(9, this.success_);
            }
            size2 += this.getUnknownFields().getSerializedSize();
            return this.memoizedSerializedSize = size2;
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static Message parseFrom(final ByteString data) throws InvalidProtocolBufferException {
            return Message.PARSER.parseFrom(data);
        }

        public static Message parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return Message.PARSER.parseFrom(data, extensionRegistry);
        }

        public static Message parseFrom(final byte[] data) throws InvalidProtocolBufferException {
            return Message.PARSER.parseFrom(data);
        }

        public static Message parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return Message.PARSER.parseFrom(data, extensionRegistry);
        }

        public static Message parseFrom(final InputStream input) throws IOException {
            return Message.PARSER.parseFrom(input);
        }

        public static Message parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return Message.PARSER.parseFrom(input, extensionRegistry);
        }

        public static Message parseDelimitedFrom(final InputStream input) throws IOException {
            return Message.PARSER.parseDelimitedFrom(input);
        }

        public static Message parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return Message.PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static Message parseFrom(final CodedInputStream input) throws IOException {
            return Message.PARSER.parseFrom(input);
        }

        public static Message parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return Message.PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(final Message prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected Builder newBuilderForType(final GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        static {
            PARSER = new AbstractParser<Message>() {
                @Override
                public Message parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new Message(input, extensionRegistry);
                }
            };
            (defaultInstance = new Message(true)).initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements MessageOrBuilder
        {
            private int bitField0_;
            private Object token_;
            private Object from_;
            private Object to_;
            private Object msgId_;
            private Object msgTopic_;
            private Object msgTxt_;
            private ByteString msgAtt_;
            private Object msgStamp_;
            private boolean success_;

            public static final Descriptors.Descriptor getDescriptor() {
                return RemoteChannelMessage.internal_static_com_qualerix_remotechannel_protobuf_Message_descriptor;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return RemoteChannelMessage.internal_static_com_qualerix_remotechannel_protobuf_Message_fieldAccessorTable.ensureFieldAccessorsInitialized(Message.class, Builder.class);
            }

            private Builder() {
                super();
                this.token_ = "";
                this.from_ = "";
                this.to_ = "";
                this.msgId_ = "";
                this.msgTopic_ = "";
                this.msgTxt_ = "";
                this.msgAtt_ = ByteString.EMPTY;
                this.msgStamp_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(final GeneratedMessage.BuilderParent parent) {
                super(parent);
                this.token_ = "";
                this.from_ = "";
                this.to_ = "";
                this.msgId_ = "";
                this.msgTopic_ = "";
                this.msgTxt_ = "";
                this.msgAtt_ = ByteString.EMPTY;
                this.msgStamp_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                final boolean alwaysUseFieldBuilders = Message.alwaysUseFieldBuilders;
            }

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                super.clear();
                this.token_ = "";
                this.bitField0_ &= 0xFFFFFFFE;
                this.from_ = "";
                this.bitField0_ &= 0xFFFFFFFD;
                this.to_ = "";
                this.bitField0_ &= 0xFFFFFFFB;
                this.msgId_ = "";
                this.bitField0_ &= 0xFFFFFFF7;
                this.msgTopic_ = "";
                this.bitField0_ &= 0xFFFFFFEF;
                this.msgTxt_ = "";
                this.bitField0_ &= 0xFFFFFFDF;
                this.msgAtt_ = ByteString.EMPTY;
                this.bitField0_ &= 0xFFFFFFBF;
                this.msgStamp_ = "";
                this.bitField0_ &= 0xFFFFFF7F;
                this.success_ = false;
                this.bitField0_ &= 0xFFFFFEFF;
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return RemoteChannelMessage.internal_static_com_qualerix_remotechannel_protobuf_Message_descriptor;
            }

            @Override
            public Message getDefaultInstanceForType() {
                return Message.getDefaultInstance();
            }

            @Override
            public Message build() {
                final Message result = this.buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public Message buildPartial() {
                final Message result = new Message(this);
                final int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x1) == 0x1) {
                    to_bitField0_ |= 0x1;
                }
                result.token_ = this.token_;
                if ((from_bitField0_ & 0x2) == 0x2) {
                    to_bitField0_ |= 0x2;
                }
                result.from_ = this.from_;
                if ((from_bitField0_ & 0x4) == 0x4) {
                    to_bitField0_ |= 0x4;
                }
                result.to_ = this.to_;
                if ((from_bitField0_ & 0x8) == 0x8) {
                    to_bitField0_ |= 0x8;
                }
                result.msgId_ = this.msgId_;
                if ((from_bitField0_ & 0x10) == 0x10) {
                    to_bitField0_ |= 0x10;
                }
                result.msgTopic_ = this.msgTopic_;
                if ((from_bitField0_ & 0x20) == 0x20) {
                    to_bitField0_ |= 0x20;
                }
                result.msgTxt_ = this.msgTxt_;
                if ((from_bitField0_ & 0x40) == 0x40) {
                    to_bitField0_ |= 0x40;
                }
                result.msgAtt_ = this.msgAtt_;
                if ((from_bitField0_ & 0x80) == 0x80) {
                    to_bitField0_ |= 0x80;
                }
                result.msgStamp_ = this.msgStamp_;
                if ((from_bitField0_ & 0x100) == 0x100) {
                    to_bitField0_ |= 0x100;
                }
                result.success_ = this.success_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(final com.google.protobuf.Message other) {
                if (other instanceof Message) {
                    return this.mergeFrom((Message)other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(final Message other) {
                if (other == Message.getDefaultInstance()) {
                    return this;
                }
                if (other.hasToken()) {
                    this.bitField0_ |= 0x1;
                    this.token_ = other.token_;
                    this.onChanged();
                }
                if (other.hasFrom()) {
                    this.bitField0_ |= 0x2;
                    this.from_ = other.from_;
                    this.onChanged();
                }
                if (other.hasTo()) {
                    this.bitField0_ |= 0x4;
                    this.to_ = other.to_;
                    this.onChanged();
                }
                if (other.hasMsgId()) {
                    this.bitField0_ |= 0x8;
                    this.msgId_ = other.msgId_;
                    this.onChanged();
                }
                if (other.hasMsgTopic()) {
                    this.bitField0_ |= 0x10;
                    this.msgTopic_ = other.msgTopic_;
                    this.onChanged();
                }
                if (other.hasMsgTxt()) {
                    this.bitField0_ |= 0x20;
                    this.msgTxt_ = other.msgTxt_;
                    this.onChanged();
                }
                if (other.hasMsgAtt()) {
                    this.setMsgAtt(other.getMsgAtt());
                }
                if (other.hasMsgStamp()) {
                    this.bitField0_ |= 0x80;
                    this.msgStamp_ = other.msgStamp_;
                    this.onChanged();
                }
                if (other.hasSuccess()) {
                    this.setSuccess(other.getSuccess());
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return this.hasToken() && this.hasFrom() && this.hasTo() && this.hasMsgId() && this.hasMsgTopic();
            }

            @Override
            public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
                Message parsedMessage = null;
                try {
                    parsedMessage = Message.PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Message)e.getUnfinishedMessage();
                    throw e;
                }
                finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public boolean hasToken() {
                return (this.bitField0_ & 0x1) == 0x1;
            }

            @Override
            public String getToken() {
                final Object ref = this.token_;
                if (!(ref instanceof String)) {
                    final ByteString bs = (ByteString)ref;
                    final String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.token_ = s;
                    }
                    return s;
                }
                return (String)ref;
            }

            @Override
            public ByteString getTokenBytes() {
                final Object ref = this.token_;
                if (ref instanceof String) {
                    final ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.token_ = b;
                    return b;
                }
                return (ByteString)ref;
            }

            public Builder setToken(final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x1;
                this.token_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearToken() {
                this.bitField0_ &= 0xFFFFFFFE;
                this.token_ = getDefaultInstance().getToken();
                this.onChanged();
                return this;
            }

            public Builder setTokenBytes(final ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x1;
                this.token_ = value;
                this.onChanged();
                return this;
            }

            @Override
            public boolean hasFrom() {
                return (this.bitField0_ & 0x2) == 0x2;
            }

            @Override
            public String getFrom() {
                final Object ref = this.from_;
                if (!(ref instanceof String)) {
                    final ByteString bs = (ByteString)ref;
                    final String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.from_ = s;
                    }
                    return s;
                }
                return (String)ref;
            }

            @Override
            public ByteString getFromBytes() {
                final Object ref = this.from_;
                if (ref instanceof String) {
                    final ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.from_ = b;
                    return b;
                }
                return (ByteString)ref;
            }

            public Builder setFrom(final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x2;
                this.from_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearFrom() {
                this.bitField0_ &= 0xFFFFFFFD;
                this.from_ = getDefaultInstance().getFrom();
                this.onChanged();
                return this;
            }

            public Builder setFromBytes(final ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x2;
                this.from_ = value;
                this.onChanged();
                return this;
            }

            @Override
            public boolean hasTo() {
                return (this.bitField0_ & 0x4) == 0x4;
            }

            @Override
            public String getTo() {
                final Object ref = this.to_;
                if (!(ref instanceof String)) {
                    final ByteString bs = (ByteString)ref;
                    final String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.to_ = s;
                    }
                    return s;
                }
                return (String)ref;
            }

            @Override
            public ByteString getToBytes() {
                final Object ref = this.to_;
                if (ref instanceof String) {
                    final ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.to_ = b;
                    return b;
                }
                return (ByteString)ref;
            }

            public Builder setTo(final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x4;
                this.to_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearTo() {
                this.bitField0_ &= 0xFFFFFFFB;
                this.to_ = getDefaultInstance().getTo();
                this.onChanged();
                return this;
            }

            public Builder setToBytes(final ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x4;
                this.to_ = value;
                this.onChanged();
                return this;
            }

            @Override
            public boolean hasMsgId() {
                return (this.bitField0_ & 0x8) == 0x8;
            }

            @Override
            public String getMsgId() {
                final Object ref = this.msgId_;
                if (!(ref instanceof String)) {
                    final ByteString bs = (ByteString)ref;
                    final String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.msgId_ = s;
                    }
                    return s;
                }
                return (String)ref;
            }

            @Override
            public ByteString getMsgIdBytes() {
                final Object ref = this.msgId_;
                if (ref instanceof String) {
                    final ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.msgId_ = b;
                    return b;
                }
                return (ByteString)ref;
            }

            public Builder setMsgId(final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x8;
                this.msgId_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearMsgId() {
                this.bitField0_ &= 0xFFFFFFF7;
                this.msgId_ = getDefaultInstance().getMsgId();
                this.onChanged();
                return this;
            }

            public Builder setMsgIdBytes(final ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x8;
                this.msgId_ = value;
                this.onChanged();
                return this;
            }

            @Override
            public boolean hasMsgTopic() {
                return (this.bitField0_ & 0x10) == 0x10;
            }

            @Override
            public String getMsgTopic() {
                final Object ref = this.msgTopic_;
                if (!(ref instanceof String)) {
                    final ByteString bs = (ByteString)ref;
                    final String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.msgTopic_ = s;
                    }
                    return s;
                }
                return (String)ref;
            }

            @Override
            public ByteString getMsgTopicBytes() {
                final Object ref = this.msgTopic_;
                if (ref instanceof String) {
                    final ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.msgTopic_ = b;
                    return b;
                }
                return (ByteString)ref;
            }

            public Builder setMsgTopic(final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x10;
                this.msgTopic_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearMsgTopic() {
                this.bitField0_ &= 0xFFFFFFEF;
                this.msgTopic_ = getDefaultInstance().getMsgTopic();
                this.onChanged();
                return this;
            }

            public Builder setMsgTopicBytes(final ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x10;
                this.msgTopic_ = value;
                this.onChanged();
                return this;
            }

            @Override
            public boolean hasMsgTxt() {
                return (this.bitField0_ & 0x20) == 0x20;
            }

            @Override
            public String getMsgTxt() {
                final Object ref = this.msgTxt_;
                if (!(ref instanceof String)) {
                    final ByteString bs = (ByteString)ref;
                    final String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.msgTxt_ = s;
                    }
                    return s;
                }
                return (String)ref;
            }

            @Override
            public ByteString getMsgTxtBytes() {
                final Object ref = this.msgTxt_;
                if (ref instanceof String) {
                    final ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.msgTxt_ = b;
                    return b;
                }
                return (ByteString)ref;
            }

            public Builder setMsgTxt(final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x20;
                this.msgTxt_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearMsgTxt() {
                this.bitField0_ &= 0xFFFFFFDF;
                this.msgTxt_ = getDefaultInstance().getMsgTxt();
                this.onChanged();
                return this;
            }

            public Builder setMsgTxtBytes(final ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x20;
                this.msgTxt_ = value;
                this.onChanged();
                return this;
            }

            @Override
            public boolean hasMsgAtt() {
                return (this.bitField0_ & 0x40) == 0x40;
            }

            @Override
            public ByteString getMsgAtt() {
                return this.msgAtt_;
            }

            public Builder setMsgAtt(final ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x40;
                this.msgAtt_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearMsgAtt() {
                this.bitField0_ &= 0xFFFFFFBF;
                this.msgAtt_ = getDefaultInstance().getMsgAtt();
                this.onChanged();
                return this;
            }

            @Override
            public boolean hasMsgStamp() {
                return (this.bitField0_ & 0x80) == 0x80;
            }

            @Override
            public String getMsgStamp() {
                final Object ref = this.msgStamp_;
                if (!(ref instanceof String)) {
                    final ByteString bs = (ByteString)ref;
                    final String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.msgStamp_ = s;
                    }
                    return s;
                }
                return (String)ref;
            }

            @Override
            public ByteString getMsgStampBytes() {
                final Object ref = this.msgStamp_;
                if (ref instanceof String) {
                    final ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.msgStamp_ = b;
                    return b;
                }
                return (ByteString)ref;
            }

            public Builder setMsgStamp(final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x80;
                this.msgStamp_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearMsgStamp() {
                this.bitField0_ &= 0xFFFFFF7F;
                this.msgStamp_ = getDefaultInstance().getMsgStamp();
                this.onChanged();
                return this;
            }

            public Builder setMsgStampBytes(final ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x80;
                this.msgStamp_ = value;
                this.onChanged();
                return this;
            }

            @Override
            public boolean hasSuccess() {
                return (this.bitField0_ & 0x100) == 0x100;
            }

            @Override
            public boolean getSuccess() {
                return this.success_;
            }

            public Builder setSuccess(final boolean value) {
                this.bitField0_ |= 0x100;
                this.success_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearSuccess() {
                this.bitField0_ &= 0xFFFFFEFF;
                this.success_ = false;
                this.onChanged();
                return this;
            }
        }
    }

    public interface MessageOrBuilder extends com.google.protobuf.MessageOrBuilder
    {
        boolean hasToken();

        String getToken();

        ByteString getTokenBytes();

        boolean hasFrom();

        String getFrom();

        ByteString getFromBytes();

        boolean hasTo();

        String getTo();

        ByteString getToBytes();

        boolean hasMsgId();

        String getMsgId();

        ByteString getMsgIdBytes();

        boolean hasMsgTopic();

        String getMsgTopic();

        ByteString getMsgTopicBytes();

        boolean hasMsgTxt();

        String getMsgTxt();

        ByteString getMsgTxtBytes();

        boolean hasMsgAtt();

        ByteString getMsgAtt();

        boolean hasMsgStamp();

        String getMsgStamp();

        ByteString getMsgStampBytes();

        boolean hasSuccess();

        boolean getSuccess();
    }
}
