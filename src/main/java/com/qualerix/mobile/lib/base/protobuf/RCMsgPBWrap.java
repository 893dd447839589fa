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
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RCMsgPBWrap
{

    private RCMsgPBWrap()
    {
    }

    public static void registerAllExtensions(ExtensionRegistry registry)
    {
    }

    public static Descriptors.FileDescriptor getDescriptor()
    {
        return descriptor;
    }

    public static final class RCMsgPB extends GeneratedMessage
            implements RCMsgPBOrBuilder
    {

        private RCMsgPB(GeneratedMessage.Builder<?> builder)
        {
            super(builder);
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
            unknownFields = builder.getUnknownFields();
        }

        private RCMsgPB(boolean noInit)
        {
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
            unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static RCMsgPB getDefaultInstance()
        {
            return defaultInstance;
        }

        public final RCMsgPB getDefaultInstanceForType()
        {
            return defaultInstance;
        }

        public final UnknownFieldSet getUnknownFields()
        {
            return unknownFields;
        }

        private RCMsgPB(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
            initFields();
            boolean done = false;
            // Tracks whether msgAtts_ was replaced by a mutable list during parsing.
            int mutableBits = 0;
            UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
            try
            {
                while (!done)
                {
                    int tag = input.readTag();
                    switch (tag)
                    {
                        default:
                            if (!parseUnknownField(input, builder, extensionRegistry, tag))
                            {
                                done = true;
                            }
                            continue;
                        case 0:
                            done = true;
                            continue;
                        case 10:
                            bitField0_ = bitField0_ | 1;
                            from_ = input.readBytes();
                            continue;
                        case 18:
                            bitField0_ = bitField0_ | 2;
                            to_ = input.readBytes();
                            continue;
                        case 26:
                            bitField0_ = bitField0_ | 4;
                            msgId_ = input.readBytes();
                            continue;
                        case 34:
                            bitField0_ = bitField0_ | 8;
                            msgTopic_ = input.readBytes();
                            continue;
                        case 42:
                            bitField0_ = bitField0_ | 0x10;
                            msgTxt_ = input.readBytes();
                            continue;
                        case 50:
                            if ((mutableBits & 0x20) != 32)
                            {
                                msgAtts_ = new ArrayList<ByteString>();
                                mutableBits |= 0x20;
                            }
                            msgAtts_.add(input.readBytes());
                            continue;
                        case 58:
                            bitField0_ = bitField0_ | 0x20;
                            msgStamp_ = input.readBytes();
                            break;
                    }
                }
            }
            catch (InvalidProtocolBufferException e)
            {
                throw e.setUnfinishedMessage(this);
            }
            catch (IOException e)
            {
                throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
            }
            finally
            {
                if ((mutableBits & 0x20) == 32)
                {
                    msgAtts_ = Collections.unmodifiableList(msgAtts_);
                }
                unknownFields = builder.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor()
        {
            return internal_static_protocol_RCMsgPB_descriptor;
        }

        protected final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
        {
            return internal_static_protocol_RCMsgPB_fieldAccessorTable.ensureFieldAccessorsInitialized(RCMsgPB.class, RCMsgPB.Builder.class);
        }

        public final Parser<RCMsgPB> getParserForType()
        {
            return PARSER;
        }

        public final boolean hasFrom()
        {
            return (bitField0_ & 1) == 1;
        }

        public final String getFrom()
        {
            Object ref = from_;
            if (ref instanceof String)
            {
                return (String) ref;
            }
            else
            {
                ByteString bytes = (ByteString) ref;
                String str = bytes.toStringUtf8();
                if (bytes.isValidUtf8())
                {
                    from_ = str;
                }
                return str;
            }
        }

        public final ByteString getFromBytes()
        {
            Object ref = from_;
            if (ref instanceof String)
            {
                ByteString bytes = ByteString.copyFromUtf8((String) ref);
                from_ = bytes;
                return bytes;
            }
            else
            {
                return (ByteString) ref;
            }
        }

        public final boolean hasTo()
        {
            return (bitField0_ & 2) == 2;
        }

        public final String getTo()
        {
            Object ref = to_;
            if (ref instanceof String)
            {
                return (String) ref;
            }
            else
            {
                ByteString bytes = (ByteString) ref;
                String str = bytes.toStringUtf8();
                if (bytes.isValidUtf8())
                {
                    to_ = str;
                }
                return str;
            }
        }

        public final ByteString getToBytes()
        {
            Object ref = to_;
            if (ref instanceof String)
            {
                ByteString bytes = ByteString.copyFromUtf8((String) ref);
                to_ = bytes;
                return bytes;
            }
            else
            {
                return (ByteString) ref;
            }
        }

        public final boolean hasMsgId()
        {
            return (bitField0_ & 4) == 4;
        }

        public final String getMsgId()
        {
            Object ref = msgId_;
            if (ref instanceof String)
            {
                return (String) ref;
            }
            else
            {
                ByteString bytes = (ByteString) ref;
                String str = bytes.toStringUtf8();
                if (bytes.isValidUtf8())
                {
                    msgId_ = str;
                }
                return str;
            }
        }

        public final ByteString getMsgIdBytes()
        {
            Object ref = msgId_;
            if (ref instanceof String)
            {
                ByteString bytes = ByteString.copyFromUtf8((String) ref);
                msgId_ = bytes;
                return bytes;
            }
            else
            {
                return (ByteString) ref;
            }
        }

        public final boolean hasMsgTopic()
        {
            return (bitField0_ & 8) == 8;
        }

        public final String getMsgTopic()
        {
            Object ref = msgTopic_;
            if (ref instanceof String)
            {
                return (String) ref;
            }
            else
            {
                ByteString bytes = (ByteString) ref;
                String str = bytes.toStringUtf8();
                if (bytes.isValidUtf8())
                {
                    msgTopic_ = str;
                }
                return str;
            }
        }

        public final ByteString getMsgTopicBytes()
        {
            Object ref = msgTopic_;
            if (ref instanceof String)
            {
                ByteString bytes = ByteString.copyFromUtf8((String) ref);
                msgTopic_ = bytes;
                return bytes;
            }
            else
            {
                return (ByteString) ref;
            }
        }

        public final boolean hasMsgTxt()
        {
            return (bitField0_ & 0x10) == 16;
        }

        public final String getMsgTxt()
        {
            Object ref = msgTxt_;
            if (ref instanceof String)
            {
                return (String) ref;
            }
            else
            {
                ByteString bytes = (ByteString) ref;
                String str = bytes.toStringUtf8();
                if (bytes.isValidUtf8())
                {
                    msgTxt_ = str;
                }
                return str;
            }
        }

        public final ByteString getMsgTxtBytes()
        {
            Object ref = msgTxt_;
            if (ref instanceof String)
            {
                ByteString bytes = ByteString.copyFromUtf8((String) ref);
                msgTxt_ = bytes;
                return bytes;
            }
            else
            {
                return (ByteString) ref;
            }
        }

        public final List<ByteString> getMsgAttsList()
        {
            return msgAtts_;
        }

        public final int getMsgAttsCount()
        {
            return msgAtts_.size();
        }

        public final ByteString getMsgAtts(int index)
        {
            return msgAtts_.get(index);
        }

        public final boolean hasMsgStamp()
        {
            return (bitField0_ & 0x20) == 32;
        }

        public final String getMsgStamp()
        {
            Object ref = msgStamp_;
            if (ref instanceof String)
            {
                return (String) ref;
            }
            else
            {
                ByteString bytes = (ByteString) ref;
                String str = bytes.toStringUtf8();
                if (bytes.isValidUtf8())
                {
                    msgStamp_ = str;
                }
                return str;
            }
        }

        public final ByteString getMsgStampBytes()
        {
            Object ref = msgStamp_;
            if (ref instanceof String)
            {
                ByteString bytes = ByteString.copyFromUtf8((String) ref);
                msgStamp_ = bytes;
                return bytes;
            }
            else
            {
                return (ByteString) ref;
            }
        }

        private void initFields()
        {
            from_ = "";
            to_ = "";
            msgId_ = "";
            msgTopic_ = "";
            msgTxt_ = "";
            msgAtts_ = Collections.emptyList();
            msgStamp_ = "";
        }

        public final boolean isInitialized()
        {
            byte memoized = memoizedIsInitialized;
            boolean initialized = false;
            if (memoized == -1)
            {
                if (hasTo())
                {
                    if (hasMsgId())
                    {
                        memoizedIsInitialized = 1;
                        initialized = true;
                    } else
                    {
                        memoizedIsInitialized = 0;
                    }
                } else
                {
                    memoizedIsInitialized = 0;
                }
            } else
            {
                if (memoized == 1)
                {
                    initialized = true;
                }
            }
            return initialized;
        }

        public final void writeTo(CodedOutputStream output)
                throws IOException
        {
            getSerializedSize();
            if ((bitField0_ & 1) == 1)
            {
                output.writeBytes(1, getFromBytes());
            }
            if ((bitField0_ & 2) == 2)
            {
                output.writeBytes(2, getToBytes());
            }
            if ((bitField0_ & 4) == 4)
            {
                output.writeBytes(3, getMsgIdBytes());
            }
            if ((bitField0_ & 8) == 8)
            {
                output.writeBytes(4, getMsgTopicBytes());
            }
            if ((bitField0_ & 0x10) == 16)
            {
                output.writeBytes(5, getMsgTxtBytes());
            }
            for (int i = 0; i < msgAtts_.size(); i++)
            {
                output.writeBytes(6, msgAtts_.get(i));
            }

            if ((bitField0_ & 0x20) == 32)
            {
                output.writeBytes(7, getMsgStampBytes());
            }
            getUnknownFields().writeTo(output);
        }

        public final int getSerializedSize()
        {
            int size = memoizedSerializedSize;
            if (size != -1)
            {
                return size;
            }
            size = 0;
            if ((bitField0_ & 1) == 1)
            {
                size += CodedOutputStream.computeBytesSize(1, getFromBytes());
            }
            if ((bitField0_ & 2) == 2)
            {
                size += CodedOutputStream.computeBytesSize(2, getToBytes());
            }
            if ((bitField0_ & 4) == 4)
            {
                size += CodedOutputStream.computeBytesSize(3, getMsgIdBytes());
            }
            if ((bitField0_ & 8) == 8)
            {
                size += CodedOutputStream.computeBytesSize(4, getMsgTopicBytes());
            }
            if ((bitField0_ & 0x10) == 16)
            {
                size += CodedOutputStream.computeBytesSize(5, getMsgTxtBytes());
            }
            int dataSize = 0;
            for (int i = 0; i < msgAtts_.size(); i++)
            {
                dataSize += CodedOutputStream.computeBytesSizeNoTag(msgAtts_.get(i));
            }
            // One tag byte per repeated element.
            size = (size + dataSize) + getMsgAttsList().size() * 1;
            if ((bitField0_ & 0x20) == 32)
            {
                size += CodedOutputStream.computeBytesSize(7, getMsgStampBytes());
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        protected final Object writeReplace()
                throws ObjectStreamException
        {
            return super.writeReplace();
        }

        public static RCMsgPB parseFrom(ByteString data)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data);
        }

        public static RCMsgPB parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RCMsgPB parseFrom(byte[] data)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data);
        }

        public static RCMsgPB parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RCMsgPB parseFrom(InputStream input)
                throws IOException
        {
            return PARSER.parseFrom(input);
        }

        public static RCMsgPB parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException
        {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static RCMsgPB parseDelimitedFrom(InputStream input)
                throws IOException
        {
            return PARSER.parseDelimitedFrom(input);
        }

        public static RCMsgPB parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException
        {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static RCMsgPB parseFrom(CodedInputStream input)
                throws IOException
        {
            return PARSER.parseFrom(input);
        }

        public static RCMsgPB parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException
        {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder()
        {
            return Builder.create();
        }

        public final Builder newBuilderForType()
        {
            return newBuilder();
        }

        public static Builder newBuilder(RCMsgPB prototype)
        {
            return newBuilder().mergeFrom(prototype);
        }

        public final Builder toBuilder()
        {
            return newBuilder(this);
        }

        protected final Builder newBuilderForType(GeneratedMessage.BuilderParent parent)
        {
            return new Builder(parent);
        }

        private static final long serialVersionUID = 0L;
        private int bitField0_;
        public static final int FROM_FIELD_NUMBER = 1;
        private Object from_;
        public static final int TO_FIELD_NUMBER = 2;
        private Object to_;
        public static final int MSGID_FIELD_NUMBER = 3;
        private Object msgId_;
        public static final int MSGTOPIC_FIELD_NUMBER = 4;
        private Object msgTopic_;
        public static final int MSGTXT_FIELD_NUMBER = 5;
        private Object msgTxt_;
        public static final int MSGATTS_FIELD_NUMBER = 6;
        private List<ByteString> msgAtts_;
        public static final int MSGSTAMP_FIELD_NUMBER = 7;
        private Object msgStamp_;
        private final UnknownFieldSet unknownFields;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        public static Parser<RCMsgPB> PARSER = new AbstractParser<RCMsgPB>()
        {

            public RCMsgPB parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException
            {
                return new RCMsgPB(input, extensionRegistry);
            }

        }
        ;
        private static final RCMsgPB defaultInstance;

        static
        {
            defaultInstance = new RCMsgPB(true);
            defaultInstance.initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder>
                implements RCMsgPBOrBuilder
        {

            public static final Descriptors.Descriptor getDescriptor()
            {
                return RCMsgPBWrap.internal_static_protocol_RCMsgPB_descriptor;
            }

            protected final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
            {
                return RCMsgPBWrap.internal_static_protocol_RCMsgPB_fieldAccessorTable.ensureFieldAccessorsInitialized(RCMsgPB.class, RCMsgPB.Builder.class);
            }

            private Builder()
            {
                from_ = "";
                to_ = "";
                msgId_ = "";
                msgTopic_ = "";
                msgTxt_ = "";
                msgAtts_ = Collections.emptyList();
                msgStamp_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent)
            {
                super(parent);
                from_ = "";
                to_ = "";
                msgId_ = "";
                msgTopic_ = "";
                msgTxt_ = "";
                msgAtts_ = Collections.emptyList();
                msgStamp_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization()
            {
                boolean alwaysUse = GeneratedMessage.alwaysUseFieldBuilders;
            }

            private static Builder create()
            {
                return new Builder();
            }

            public final Builder clear()
            {
                super.clear();
                from_ = "";
                bitField0_ = bitField0_ & 0xfffffffe;
                to_ = "";
                bitField0_ = bitField0_ & 0xfffffffd;
                msgId_ = "";
                bitField0_ = bitField0_ & 0xfffffffb;
                msgTopic_ = "";
                bitField0_ = bitField0_ & 0xfffffff7;
                msgTxt_ = "";
                bitField0_ = bitField0_ & 0xffffffef;
                msgAtts_ = Collections.emptyList();
                bitField0_ = bitField0_ & 0xffffffdf;
                msgStamp_ = "";
                bitField0_ = bitField0_ & 0xffffffbf;
                return this;
            }

            public final Builder clone()
            {
                return create().mergeFrom(buildPartial());
            }

            public final Descriptors.Descriptor getDescriptorForType()
            {
                return internal_static_protocol_RCMsgPB_descriptor;
            }

            public final RCMsgPB getDefaultInstanceForType()
            {
                return RCMsgPB.getDefaultInstance();
            }

            public final RCMsgPB build()
            {
                RCMsgPB result = buildPartial();
                if (!result.isInitialized())
                {
                    throw newUninitializedMessageException(result);
                } else
                {
                    return result;
                }
            }

            public final RCMsgPB buildPartial()
            {
                RCMsgPB result = new RCMsgPB(this);
                int fromBitField = bitField0_;
                int toBitField = 1;
                if ((fromBitField & 1) != 1)
                {
                    toBitField = 0;
                }
                result.from_ = from_;
                if ((fromBitField & 2) == 2)
                {
                    toBitField |= 2;
                }
                result.to_ = to_;
                if ((fromBitField & 4) == 4)
                {
                    toBitField |= 4;
                }
                result.msgId_ = msgId_;
                if ((fromBitField & 8) == 8)
                {
                    toBitField |= 8;
                }
                result.msgTopic_ = msgTopic_;
                if ((fromBitField & 0x10) == 16)
                {
                    toBitField |= 0x10;
                }
                result.msgTxt_ = msgTxt_;
                if ((bitField0_ & 0x20) == 32)
                {
                    msgAtts_ = Collections.unmodifiableList(msgAtts_);
                    bitField0_ = bitField0_ & 0xffffffdf;
                }
                result.msgAtts_ = msgAtts_;
                if ((fromBitField & 0x40) == 64)
                {
                    toBitField |= 0x20;
                }
                result.msgStamp_ = msgStamp_;
                result.bitField0_ = toBitField;
                onBuilt();
                return result;
            }

            public final Builder mergeFrom(Message other)
            {
                if (other instanceof RCMsgPB)
                {
                    return mergeFrom((RCMsgPB) other);
                } else
                {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public final Builder mergeFrom(RCMsgPB other)
            {
                if (other != RCMsgPB.getDefaultInstance())
                {
                    if (other.hasFrom())
                    {
                        bitField0_ = bitField0_ | 1;
                        from_ = other.from_;
                        onChanged();
                    }
                    if (other.hasTo())
                    {
                        bitField0_ = bitField0_ | 2;
                        to_ = other.to_;
                        onChanged();
                    }
                    if (other.hasMsgId())
                    {
                        bitField0_ = bitField0_ | 4;
                        msgId_ = other.msgId_;
                        onChanged();
                    }
                    if (other.hasMsgTopic())
                    {
                        bitField0_ = bitField0_ | 8;
                        msgTopic_ = other.msgTopic_;
                        onChanged();
                    }
                    if (other.hasMsgTxt())
                    {
                        bitField0_ = bitField0_ | 0x10;
                        msgTxt_ = other.msgTxt_;
                        onChanged();
                    }
                    if (!other.msgAtts_.isEmpty())
                    {
                        if (msgAtts_.isEmpty())
                        {
                            msgAtts_ = other.msgAtts_;
                            bitField0_ = bitField0_ & 0xffffffdf;
                        } else
                        {
                            ensureMsgAttsIsMutable();
                            msgAtts_.addAll(other.msgAtts_);
                        }
                        onChanged();
                    }
                    if (other.hasMsgStamp())
                    {
                        bitField0_ = bitField0_ | 0x40;
                        msgStamp_ = other.msgStamp_;
                        onChanged();
                    }
                    mergeUnknownFields(other.getUnknownFields());
                }
                return this;
            }

            public final boolean isInitialized()
            {
                return hasTo() && hasMsgId();
            }

            public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException
            {
                RCMsgPB parsed = null;
                try
                {
                    parsed = RCMsgPB.PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e)
                {
                    parsed = (RCMsgPB) e.getUnfinishedMessage();
                    throw e;
                }
                finally
                {
                    if (parsed != null)
                    {
                        mergeFrom(parsed);
                    }
                }
                return this;
            }

            public final boolean hasFrom()
            {
                return (bitField0_ & 1) == 1;
            }

            public final String getFrom()
            {
                Object ref = from_;
                if (!(ref instanceof String))
                {
                    String str = ((ByteString) ref).toStringUtf8();
                    from_ = str;
                    return str;
                } else
                {
                    return (String) ref;
                }
            }

            public final ByteString getFromBytes()
            {
                Object ref = from_;
                if (ref instanceof String)
                {
                    ByteString bytes = ByteString.copyFromUtf8((String) ref);
                    from_ = bytes;
                    return bytes;
                } else
                {
                    return (ByteString) ref;
                }
            }

            public final Builder setFrom(String value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                } else
                {
                    bitField0_ = bitField0_ | 1;
                    from_ = value;
                    onChanged();
                    return this;
                }
            }

            public final Builder clearFrom()
            {
                bitField0_ = bitField0_ & 0xfffffffe;
                from_ = RCMsgPB.getDefaultInstance().getFrom();
                onChanged();
                return this;
            }

            public final Builder setFromBytes(ByteString value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                } else
                {
                    bitField0_ = bitField0_ | 1;
                    from_ = value;
                    onChanged();
                    return this;
                }
            }

            public final boolean hasTo()
            {
                return (bitField0_ & 2) == 2;
            }

            public final String getTo()
            {
                Object ref = to_;
                if (!(ref instanceof String))
                {
                    String str = ((ByteString) ref).toStringUtf8();
                    to_ = str;
                    return str;
                } else
                {
                    return (String) ref;
                }
            }

            public final ByteString getToBytes()
            {
                Object ref = to_;
                if (ref instanceof String)
                {
                    ByteString bytes = ByteString.copyFromUtf8((String) ref);
                    to_ = bytes;
                    return bytes;
                } else
                {
                    return (ByteString) ref;
                }
            }

            public final Builder setTo(String value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                } else
                {
                    bitField0_ = bitField0_ | 2;
                    to_ = value;
                    onChanged();
                    return this;
                }
            }

            public final Builder clearTo()
            {
                bitField0_ = bitField0_ & 0xfffffffd;
                to_ = RCMsgPB.getDefaultInstance().getTo();
                onChanged();
                return this;
            }

            public final Builder setToBytes(ByteString value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                } else
                {
                    bitField0_ = bitField0_ | 2;
                    to_ = value;
                    onChanged();
                    return this;
                }
            }

            public final boolean hasMsgId()
            {
                return (bitField0_ & 4) == 4;
            }

            public final String getMsgId()
            {
                Object ref = msgId_;
                if (!(ref instanceof String))
                {
                    String str = ((ByteString) ref).toStringUtf8();
                    msgId_ = str;
                    return str;
                } else
                {
                    return (String) ref;
                }
            }

            public final ByteString getMsgIdBytes()
            {
                Object ref = msgId_;
                if (ref instanceof String)
                {
                    ByteString bytes = ByteString.copyFromUtf8((String) ref);
                    msgId_ = bytes;
                    return bytes;
                } else
                {
                    return (ByteString) ref;
                }
            }

            public final Builder setMsgId(String value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                } else
                {
                    bitField0_ = bitField0_ | 4;
                    msgId_ = value;
                    onChanged();
                    return this;
                }
            }

            public final Builder clearMsgId()
            {
                bitField0_ = bitField0_ & 0xfffffffb;
                msgId_ = RCMsgPB.getDefaultInstance().getMsgId();
                onChanged();
                return this;
            }

            public final Builder setMsgIdBytes(ByteString value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                } else
                {
                    bitField0_ = bitField0_ | 4;
                    msgId_ = value;
                    onChanged();
                    return this;
                }
            }

            public final boolean hasMsgTopic()
            {
                return (bitField0_ & 8) == 8;
            }

            public final String getMsgTopic()
            {
                Object ref = msgTopic_;
                if (!(ref instanceof String))
                {
                    String str = ((ByteString) ref).toStringUtf8();
                    msgTopic_ = str;
                    return str;
                } else
                {
                    return (String) ref;
                }
            }

            public final ByteString getMsgTopicBytes()
            {
                Object ref = msgTopic_;
                if (ref instanceof String)
                {
                    ByteString bytes = ByteString.copyFromUtf8((String) ref);
                    msgTopic_ = bytes;
                    return bytes;
                } else
                {
                    return (ByteString) ref;
                }
            }

            public final Builder setMsgTopic(String value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                } else
                {
                    bitField0_ = bitField0_ | 8;
                    msgTopic_ = value;
                    onChanged();
                    return this;
                }
            }

            public final Builder clearMsgTopic()
            {
                bitField0_ = bitField0_ & 0xfffffff7;
                msgTopic_ = RCMsgPB.getDefaultInstance().getMsgTopic();
                onChanged();
                return this;
            }

            public final Builder setMsgTopicBytes(ByteString value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                } else
                {
                    bitField0_ = bitField0_ | 8;
                    msgTopic_ = value;
                    onChanged();
                    return this;
                }
            }

            public final boolean hasMsgTxt()
            {
                return (bitField0_ & 0x10) == 16;
            }

            public final String getMsgTxt()
            {
                Object ref = msgTxt_;
                if (!(ref instanceof String))
                {
                    String str = ((ByteString) ref).toStringUtf8();
                    msgTxt_ = str;
                    return str;
                } else
                {
                    return (String) ref;
                }
            }

            public final ByteString getMsgTxtBytes()
            {
                Object ref = msgTxt_;
                if (ref instanceof String)
                {
                    ByteString bytes = ByteString.copyFromUtf8((String) ref);
                    msgTxt_ = bytes;
                    return bytes;
                } else
                {
                    return (ByteString) ref;
                }
            }

            public final Builder setMsgTxt(String value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                } else
                {
                    bitField0_ = bitField0_ | 0x10;
                    msgTxt_ = value;
                    onChanged();
                    return this;
                }
            }

            public final Builder clearMsgTxt()
            {
                bitField0_ = bitField0_ & 0xffffffef;
                msgTxt_ = RCMsgPB.getDefaultInstance().getMsgTxt();
                onChanged();
                return this;
            }

            public final Builder setMsgTxtBytes(ByteString value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                } else
                {
                    bitField0_ = bitField0_ | 0x10;
                    msgTxt_ = value;
                    onChanged();
                    return this;
                }
            }

            private void ensureMsgAttsIsMutable()
            {
                if ((bitField0_ & 0x20) != 32)
                {
                    msgAtts_ = new ArrayList<ByteString>(msgAtts_);
                    bitField0_ = bitField0_ | 0x20;
                }
            }

            public final List<ByteString> getMsgAttsList()
            {
                return Collections.unmodifiableList(msgAtts_);
            }

            public final int getMsgAttsCount()
            {
                return msgAtts_.size();
            }

            public final ByteString getMsgAtts(int index)
            {
                return msgAtts_.get(index);
            }

            public final Builder setMsgAtts(int index, ByteString value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                } else
                {
                    ensureMsgAttsIsMutable();
                    msgAtts_.set(index, value);
                    onChanged();
                    return this;
                }
            }

            public final Builder addMsgAtts(ByteString value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                } else
                {
                    ensureMsgAttsIsMutable();
                    msgAtts_.add(value);
                    onChanged();
                    return this;
                }
            }

            public final Builder addAllMsgAtts(Iterable<? extends ByteString> values)
            {
                ensureMsgAttsIsMutable();
                GeneratedMessage.Builder.addAll(values, msgAtts_);
                onChanged();
                return this;
            }

            public final Builder clearMsgAtts()
            {
                msgAtts_ = Collections.emptyList();
                bitField0_ = bitField0_ & 0xffffffdf;
                onChanged();
                return this;
            }

            public final boolean hasMsgStamp()
            {
                return (bitField0_ & 0x40) == 64;
            }

            public final String getMsgStamp()
            {
                Object ref = msgStamp_;
                if (!(ref instanceof String))
                {
                    String str = ((ByteString) ref).toStringUtf8();
                    msgStamp_ = str;
                    return str;
                } else
                {
                    return (String) ref;
                }
            }

            public final ByteString getMsgStampBytes()
            {
                Object ref = msgStamp_;
                if (ref instanceof String)
                {
                    ByteString bytes = ByteString.copyFromUtf8((String) ref);
                    msgStamp_ = bytes;
                    return bytes;
                } else
                {
                    return (ByteString) ref;
                }
            }

            public final Builder setMsgStamp(String value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                } else
                {
                    bitField0_ = bitField0_ | 0x40;
                    msgStamp_ = value;
                    onChanged();
                    return this;
                }
            }

            public final Builder clearMsgStamp()
            {
                bitField0_ = bitField0_ & 0xffffffbf;
                msgStamp_ = RCMsgPB.getDefaultInstance().getMsgStamp();
                onChanged();
                return this;
            }

            public final Builder setMsgStampBytes(ByteString value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                } else
                {
                    bitField0_ = bitField0_ | 0x40;
                    msgStamp_ = value;
                    onChanged();
                    return this;
                }
            }

            private int bitField0_;
            private Object from_;
            private Object to_;
            private Object msgId_;
            private Object msgTopic_;
            private Object msgTxt_;
            private List<ByteString> msgAtts_;
            private Object msgStamp_;

        }
    }

    public static interface RCMsgPBOrBuilder extends MessageOrBuilder
    {

        public abstract boolean hasFrom();

        public abstract String getFrom();

        public abstract ByteString getFromBytes();

        public abstract boolean hasTo();

        public abstract String getTo();

        public abstract ByteString getToBytes();

        public abstract boolean hasMsgId();

        public abstract String getMsgId();

        public abstract ByteString getMsgIdBytes();

        public abstract boolean hasMsgTopic();

        public abstract String getMsgTopic();

        public abstract ByteString getMsgTopicBytes();

        public abstract boolean hasMsgTxt();

        public abstract String getMsgTxt();

        public abstract ByteString getMsgTxtBytes();

        public abstract List<ByteString> getMsgAttsList();

        public abstract int getMsgAttsCount();

        public abstract ByteString getMsgAtts(int index);

        public abstract boolean hasMsgStamp();

        public abstract String getMsgStamp();

        public abstract ByteString getMsgStampBytes();
    }

    static Descriptors.FileDescriptor descriptor;
    static Descriptors.Descriptor internal_static_protocol_RCMsgPB_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_protocol_RCMsgPB_fieldAccessorTable;

    static
    {
        String[] descriptorData = {"\n\u0014protocol.RCMsg.proto\u0012\bprotocol\"w\n\u0007RCMsgPB\u0012\f\n\u0004from\u0018\u0001 \u0001(\t\u0012\n\n\u0002to\u0018\u0002 \u0002(\t\u0012\r\n\u0005msgId\u0018\u0003 \u0002(\t\u0012\u0010\n\bmsgTopic\u0018\u0004 \u0001(\t\u0012\u000e\n\u0006msgTxt\u0018\u0005 \u0001(\t\u0012\u000f\n\u0007msgAtts\u0018\u0006 \u0003(\f\u0012\u0010\n\bmsgStamp\u0018\u0007 \u0001(\tB<\n-com.rokid.server.framework.protocol.protobuffB\u000bRCMsgPBWrap"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner()
        {

            public final ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root)
            {
                RCMsgPBWrap.descriptor = root;
                RCMsgPBWrap.internal_static_protocol_RCMsgPB_descriptor = RCMsgPBWrap.getDescriptor().getMessageTypes().get(0);
                RCMsgPBWrap.internal_static_protocol_RCMsgPB_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(RCMsgPBWrap.internal_static_protocol_RCMsgPB_descriptor,
                        new String[]{"From", "To", "MsgId", "MsgTopic", "MsgTxt", "MsgAtts", "MsgStamp"});
                return null;
            }

        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
    }

}
