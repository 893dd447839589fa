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

public final class RCPkgPBWrap
{
  static Descriptors.FileDescriptor descriptor;
  static Descriptors.Descriptor internal_static_protocol_RCPkgPB_descriptor;
  static GeneratedMessage.FieldAccessorTable internal_static_protocol_RCPkgPB_fieldAccessorTable;

  private RCPkgPBWrap()
  {
  }

  public static void registerAllExtensions(ExtensionRegistry registry)
  {
  }

  public static Descriptors.FileDescriptor getDescriptor()
  {
    return descriptor;
  }

  static
  {
    String[] descriptorData = { "\n\u0014protocol.RCPkg.proto\u0012\bprotocol\u001a\u0014protocol.RCMsg.proto\"\u00b9\u0001\n\u0007RCPkgPB\u0012\u0010\n\bpversion\u0018\u0001 \u0001(\t\u0012*\n\u0007msgType\u0018\u0002 \u0002(\u000e2\u0019.protocol.RCPkgPB.MsgType\u0012\u001f\n\u0004msgs\u0018\u0003 \u0003(\u000b2\u0011.protocol.RCMsgPB\u0012\r\n\u0005token\u0018\u0004 \u0001(\t\u0012\u000f\n\u0007success\u0018\u0005 \u0001(\b\"/\n\u0007MsgType\u0012\t\n\u0005login\u0010\u0001\u0012\u0007\n\u0003chk\u0010\u0002\u0012\u0007\n\u0003msg\u0010\u0003\u0012\u0007\n\u0003ack\u0010\u0004B<\n-com.rokid.server.framework.protocol.protobuffB\u000bRCPkgPBWrap" };

    // Fills in the static descriptor fields once the file descriptor is built.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner()
    {
      public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root)
      {
        RCPkgPBWrap.descriptor = root;
        RCPkgPBWrap.internal_static_protocol_RCPkgPB_descriptor = (Descriptors.Descriptor)RCPkgPBWrap.getDescriptor().getMessageTypes().get(0);
        RCPkgPBWrap.internal_static_protocol_RCPkgPB_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(RCPkgPBWrap.internal_static_protocol_RCPkgPB_descriptor, new String[] { "Pversion", "MsgType", "Msgs", "Token", "Success" });
        return null;
      }
    };
    Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] { RCMsgPBWrap.getDescriptor() }, assigner);
  }

  public static final class RCPkgPB extends GeneratedMessage
    implements RCPkgPBWrap.RCPkgPBOrBuilder
  {
    private int bitField0_;
    public static final int PVERSION_FIELD_NUMBER = 1;
    private Object pversion_;
    public static final int MSGTYPE_FIELD_NUMBER = 2;
    private RCPkgPBWrap.RCPkgPB.MsgType msgType_;
    public static final int MSGS_FIELD_NUMBER = 3;
    private List<RCMsgPBWrap.RCMsgPB> msgs_;
    public static final int TOKEN_FIELD_NUMBER = 4;
    private Object token_;
    public static final int SUCCESS_FIELD_NUMBER = 5;
    private boolean success_;
    private final UnknownFieldSet unknownFields;
    private byte memoizedIsInitialized = -1;

    private int memoizedSerializedSize = -1;
    private static final long serialVersionUID = 0L;

    public static Parser<RCPkgPB> PARSER = new AbstractParser<RCPkgPB>()
    {
      public RCPkgPB parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
      {
        return new RCPkgPB(input, extensionRegistry);
      }
    };
    private static final RCPkgPB defaultInstance = new RCPkgPB(true);

    private RCPkgPB(GeneratedMessage.Builder builder)
    {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private RCPkgPB(boolean noInit) {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static RCPkgPB getDefaultInstance() {
      return defaultInstance;
    }

    public RCPkgPB getDefaultInstanceForType() {
      return defaultInstance;
    }
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private RCPkgPB(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      initFields();
      int done = 0;
      UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
      int mutableBitField = 0;
      try
      {
        while (done == 0)
        {
          int tag = input.readTag();
          Object type;
          switch (tag)
          {
          case 0:
            done = 1;
            break;
          default:
            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag))
              done = 1;
            break;
          case 10:
            this.bitField0_ |= 1;
            this.pversion_ = input.readBytes();
            break;
          case 16:
            int rawValue = input.readEnum();
            type = RCPkgPB.MsgType.valueOf(rawValue);
            if (type == null) {
              unknownFieldsBuilder.mergeVarintField(2, rawValue);
            } else {
              this.bitField0_ |= 2;
              this.msgType_ = ((MsgType)type);
            }
            break;
          case 26:
            if ((mutableBitField & 0x4) != 4) {
              this.msgs_ = new ArrayList();
              mutableBitField |= 4;
            }
            this.msgs_.add(input.readMessage(RCMsgPBWrap.RCMsgPB.PARSER, extensionRegistry));
            break;
          case 34:
            this.bitField0_ |= 4;
            this.token_ = input.readBytes();
            break;
          case 40:
            this.bitField0_ |= 8;
            this.success_ = input.readBool();
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        if ((mutableBitField & 0x4) == 4) {
          this.msgs_ = Collections.unmodifiableList(this.msgs_);
        }
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return RCPkgPBWrap.internal_static_protocol_RCPkgPB_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
    {
      return RCPkgPBWrap.internal_static_protocol_RCPkgPB_fieldAccessorTable.ensureFieldAccessorsInitialized(RCPkgPB.class, Builder.class);
    }

    public Parser<RCPkgPB> getParserForType() {
      return PARSER;
    }

    public boolean hasPversion() {
      return (this.bitField0_ & 0x1) == 1;
    }

    public String getPversion() {
      Object ref = this.pversion_;
      if ((ref instanceof String))
        return (String)ref;
      ByteString bytes = (ByteString)ref;
      String str = bytes.toStringUtf8();
      if (bytes.isValidUtf8())
        this.pversion_ = str;
      return str;
    }

    public ByteString getPversionBytes() {
      Object ref = this.pversion_;
      if ((ref instanceof String)) {
        ByteString bytes = ByteString.copyFromUtf8((String)ref);
        this.pversion_ = bytes;
        return bytes;
      }
      return (ByteString)ref;
    }

    public boolean hasMsgType() {
      return (this.bitField0_ & 0x2) == 2;
    }

    public RCPkgPBWrap.RCPkgPB.MsgType getMsgType() {
      return this.msgType_;
    }

    public List<RCMsgPBWrap.RCMsgPB> getMsgsList() {
      return this.msgs_;
    }

    public List<? extends RCMsgPBWrap.RCMsgPBOrBuilder> getMsgsOrBuilderList() {
      return this.msgs_;
    }

    public int getMsgsCount() {
      return this.msgs_.size();
    }

    public RCMsgPBWrap.RCMsgPB getMsgs(int index) {
      return (RCMsgPBWrap.RCMsgPB)this.msgs_.get(index);
    }

    public RCMsgPBWrap.RCMsgPBOrBuilder getMsgsOrBuilder(int index) {
      return (RCMsgPBWrap.RCMsgPBOrBuilder)this.msgs_.get(index);
    }

    public boolean hasToken() {
      return (this.bitField0_ & 0x4) == 4;
    }

    public String getToken() {
      Object ref = this.token_;
      if ((ref instanceof String))
        return (String)ref;
      ByteString bytes = (ByteString)ref;
      String str = bytes.toStringUtf8();
      if (bytes.isValidUtf8())
        this.token_ = str;
      return str;
    }

    public ByteString getTokenBytes() {
      Object ref = this.token_;
      if ((ref instanceof String)) {
        ByteString bytes = ByteString.copyFromUtf8((String)ref);
        this.token_ = bytes;
        return bytes;
      }
      return (ByteString)ref;
    }

    public boolean hasSuccess() {
      return (this.bitField0_ & 0x8) == 8;
    }

    public boolean getSuccess() {
      return this.success_;
    }

    private void initFields() {
      this.pversion_ = "";
      this.msgType_ = RCPkgPB.MsgType.login;
      this.msgs_ = Collections.emptyList();
      this.token_ = "";
      this.success_ = false;
    }
    public final boolean isInitialized() {
      byte initialized = this.memoizedIsInitialized;
      if (initialized != -1) return initialized == 1;

      if (!hasMsgType()) {
        this.memoizedIsInitialized = 0;
        return false;
      }
      for (int i = 0; i < getMsgsCount(); i++) {
        if (!getMsgs(i).isInitialized()) {
          this.memoizedIsInitialized = 0;
          return false;
        }
      }
      this.memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      if ((this.bitField0_ & 0x1) == 1) {
        output.writeBytes(1, getPversionBytes());
      }
      if ((this.bitField0_ & 0x2) == 2) {
        output.writeEnum(2, this.msgType_.getNumber());
      }
      for (int i = 0; i < this.msgs_.size(); i++) {
        output.writeMessage(3, this.msgs_.get(i));
      }
      if ((this.bitField0_ & 0x4) == 4) {
        output.writeBytes(4, getTokenBytes());
      }
      if ((this.bitField0_ & 0x8) == 8) {
        output.writeBool(5, this.success_);
      }
      getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if ((this.bitField0_ & 0x1) == 1) {
        size += CodedOutputStream.computeBytesSize(1, getPversionBytes());
      }
      if ((this.bitField0_ & 0x2) == 2) {
        size += CodedOutputStream.computeEnumSize(2, this.msgType_.getNumber());
      }
      for (int j = 0; j < this.msgs_.size(); j++) {
        size += CodedOutputStream.computeMessageSize(3, this.msgs_.get(j));
      }
      if ((this.bitField0_ & 0x4) == 4) {
        size += CodedOutputStream.computeBytesSize(4, getTokenBytes());
      }
      if ((this.bitField0_ & 0x8) == 8) {
        size += CodedOutputStream.computeBoolSize(5, this.success_);
      }
      size += getUnknownFields().getSerializedSize();
      this.memoizedSerializedSize = size;
      return size;
    }

    protected Object writeReplace() throws ObjectStreamException
    {
      return super.writeReplace();
    }

    public static RCPkgPB parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (RCPkgPB)PARSER.parseFrom(data);
    }

    public static RCPkgPB parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
    {
      return (RCPkgPB)PARSER.parseFrom(data, extensionRegistry);
    }
    public static RCPkgPB parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (RCPkgPB)PARSER.parseFrom(data);
    }

    public static RCPkgPB parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
    {
      return (RCPkgPB)PARSER.parseFrom(data, extensionRegistry);
    }
    public static RCPkgPB parseFrom(InputStream input) throws IOException {
      return (RCPkgPB)PARSER.parseFrom(input);
    }

    public static RCPkgPB parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
    {
      return (RCPkgPB)PARSER.parseFrom(input, extensionRegistry);
    }

    public static RCPkgPB parseDelimitedFrom(InputStream input) throws IOException {
      return (RCPkgPB)PARSER.parseDelimitedFrom(input);
    }

    public static RCPkgPB parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
    {
      return (RCPkgPB)PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static RCPkgPB parseFrom(CodedInputStream input) throws IOException
    {
      return (RCPkgPB)PARSER.parseFrom(input);
    }

    public static RCPkgPB parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
    {
      return (RCPkgPB)PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() { return newBuilder(); }

    public static Builder newBuilder(RCPkgPB prototype) {
      return newBuilder().mergeFrom(prototype);
    }

    public Builder toBuilder() { return newBuilder(this); }

    protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent)
    {
      return new Builder(parent);
    }

    static {
      defaultInstance.initFields();
    }

    public static enum MsgType
      implements ProtocolMessageEnum
    {
      login(0, 1),
      chk(1, 2),
      msg(2, 3),
      ack(3, 4);

      public static final int login_VALUE = 1;
      public static final int chk_VALUE = 2;
      public static final int msg_VALUE = 3;
      public static final int ack_VALUE = 4;
      private static Internal.EnumLiteMap<MsgType> internalValueMap = new Internal.EnumLiteMap<MsgType>() {
        public RCPkgPBWrap.RCPkgPB.MsgType findValueByNumber(int number) {
          return RCPkgPBWrap.RCPkgPB.MsgType.valueOf(number);
        }
      };
      private static final MsgType[] VALUES = values();
      private final int index;
      private final int value;

      public final int getNumber()
      {
        return this.value;
      }

      public static MsgType valueOf(int value)
      {
        MsgType type;
        switch (value)
        {
        default:
          return null;
        case 1:
          type = login;
          break;
        case 2:
          type = chk;
          break;
        case 3:
          type = msg;
          break;
        case 4:
          type = ack;
        }
        return type;
      }

      public static Internal.EnumLiteMap<MsgType> internalGetValueMap()
      {
        return internalValueMap;
      }

      public final Descriptors.EnumValueDescriptor getValueDescriptor() {
        return (Descriptors.EnumValueDescriptor)getDescriptor().getValues().get(this.index);
      }

      public final Descriptors.EnumDescriptor getDescriptorForType() {
        return getDescriptor();
      }

      public static final Descriptors.EnumDescriptor getDescriptor() {
        return (Descriptors.EnumDescriptor)RCPkgPBWrap.RCPkgPB.getDescriptor().getEnumTypes().get(0);
      }

      public static MsgType valueOf(Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
        return VALUES[desc.getIndex()];
      }

      private MsgType(int index, int value)
      {
        this.index = index;
        this.value = value;
      }
    }

    public static final class Builder extends GeneratedMessage.Builder<Builder>
      implements RCPkgPBWrap.RCPkgPBOrBuilder
    {
      private int bitField0_;
      private Object pversion_ = "";

      private RCPkgPBWrap.RCPkgPB.MsgType msgType_ = RCPkgPBWrap.RCPkgPB.MsgType.login;

      private List<RCMsgPBWrap.RCMsgPB> msgs_ = Collections.emptyList();
      private RepeatedFieldBuilder<RCMsgPBWrap.RCMsgPB, RCMsgPBWrap.RCMsgPB.Builder, RCMsgPBWrap.RCMsgPBOrBuilder> msgsBuilder_;
      private Object token_ = "";
      private boolean success_;

      public static final Descriptors.Descriptor getDescriptor()
      {
        return RCPkgPBWrap.internal_static_protocol_RCPkgPB_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
      {
        return RCPkgPBWrap.internal_static_protocol_RCPkgPB_fieldAccessorTable.ensureFieldAccessorsInitialized(RCPkgPBWrap.RCPkgPB.class, Builder.class);
      }

      private Builder()
      {
        maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
        if (RCPkgPBWrap.RCPkgPB.alwaysUseFieldBuilders){
          getMsgsFieldBuilder();            
        }
      }
      
      private static Builder create() { 
    	  return new Builder(); 
      }
      
      public Builder clear()
      {
        super.clear();
        this.pversion_ = "";
        this.bitField0_ &= -2;
        this.msgType_ = RCPkgPBWrap.RCPkgPB.MsgType.login;
        this.bitField0_ &= -3;
        if (this.msgsBuilder_ == null) {
          this.msgs_ = Collections.emptyList();
          this.bitField0_ &= -5;
        } else {
          this.msgsBuilder_.clear();
        }
        this.token_ = "";
        this.bitField0_ &= -9;
        this.success_ = false;
        this.bitField0_ &= -17;
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return RCPkgPBWrap.internal_static_protocol_RCPkgPB_descriptor;
      }

      public RCPkgPBWrap.RCPkgPB getDefaultInstanceForType() {
        return RCPkgPBWrap.RCPkgPB.getDefaultInstance();
      }

      public RCPkgPBWrap.RCPkgPB build()
      {
        RCPkgPBWrap.RCPkgPB result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public RCPkgPBWrap.RCPkgPB buildPartial() {
        RCPkgPBWrap.RCPkgPB result = new RCPkgPBWrap.RCPkgPB(this);
        int fromBitField0 = this.bitField0_;
        int toBitField0 = 0;
        if ((fromBitField0 & 0x1) == 1) {
          toBitField0 |= 1;
        }
        result.pversion_ = this.pversion_;
        if ((fromBitField0 & 0x2) == 2) {
          toBitField0 |= 2;
        }
        result.msgType_ = this.msgType_;
        if (this.msgsBuilder_ == null) {
          if ((this.bitField0_ & 0x4) == 4) {
            this.msgs_ = Collections.unmodifiableList(this.msgs_);
            this.bitField0_ &= -5;
          }
          result.msgs_ = this.msgs_;
        } else {
          result.msgs_ = ((List)this.msgsBuilder_.build());
        }
        if ((fromBitField0 & 0x8) == 8) {
          toBitField0 |= 4;
        }
        result.token_ = this.token_;
        if ((fromBitField0 & 0x10) == 16) {
          toBitField0 |= 8;
        }
        result.success_ = this.success_;
        result.bitField0_ = toBitField0;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        if ((other instanceof RCPkgPBWrap.RCPkgPB)) {
          return mergeFrom((RCPkgPBWrap.RCPkgPB)other);
        }
        super.mergeFrom(other);
        return this;
      }

      public Builder mergeFrom(RCPkgPBWrap.RCPkgPB other) {
        if (other == RCPkgPBWrap.RCPkgPB.getDefaultInstance())
          return this;
        if (other.hasPversion()) {
          this.bitField0_ |= 1;
          this.pversion_ = other.pversion_;
          onChanged();
        }
        if (other.hasMsgType()) {
          setMsgType(other.getMsgType());
        }
        if (this.msgsBuilder_ == null) {
          if (!other.msgs_.isEmpty()) {
            if (this.msgs_.isEmpty()) {
              this.msgs_ = other.msgs_;
              this.bitField0_ &= -5;
            } else {
              ensureMsgsIsMutable();
              this.msgs_.addAll(other.msgs_);
            }
            onChanged();
          }
        } else if (!other.msgs_.isEmpty()) {
          if (this.msgsBuilder_.isEmpty()) {
            this.msgsBuilder_.dispose();
            this.msgsBuilder_ = null;
            this.msgs_ = other.msgs_;
            this.bitField0_ &= -5;
            this.msgsBuilder_ = (RCPkgPBWrap.RCPkgPB.alwaysUseFieldBuilders ? getMsgsFieldBuilder() : null);
          }
          else {
            this.msgsBuilder_.addAllMessages(other.msgs_);
          }
        }
        if (other.hasToken()) {
          this.bitField0_ |= 8;
          this.token_ = other.token_;
          onChanged();
        }
        if (other.hasSuccess()) {
          setSuccess(other.getSuccess());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        if (!hasMsgType()) {
          return false;
        }
        for (int i = 0; i < getMsgsCount(); i++) {
          if (!getMsgs(i).isInitialized()) {
            return false;
          }
        }
        return true;
      }

      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
      {
        RCPkgPBWrap.RCPkgPB parsedMessage = null;
        try {
          parsedMessage = (RCPkgPBWrap.RCPkgPB)RCPkgPBWrap.RCPkgPB.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (RCPkgPBWrap.RCPkgPB)e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null)
            mergeFrom(parsedMessage);
        }
        return this;
      }

      public boolean hasPversion() {
        return (this.bitField0_ & 0x1) == 1;
      }

      public String getPversion() {
        Object ref = this.pversion_;
        if (!(ref instanceof String)) {
          ByteString bytes = (ByteString)ref;
          String str = bytes.toStringUtf8();
          this.pversion_ = str;
          return str;
        }
        return (String)ref;
      }

      public ByteString getPversionBytes() {
        Object ref = this.pversion_;
        if ((ref instanceof String)) {
          ByteString bytes = ByteString.copyFromUtf8((String)ref);
          this.pversion_ = bytes;
          return bytes;
        }
        return (ByteString)ref;
      }

      public Builder setPversion(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 1;
        this.pversion_ = value;
        onChanged();
        return this;
      }

      public Builder clearPversion() {
        this.bitField0_ &= -2;
        this.pversion_ = RCPkgPBWrap.RCPkgPB.getDefaultInstance().getPversion();
        onChanged();
        return this;
      }

      public Builder setPversionBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 1;
        this.pversion_ = value;
        onChanged();
        return this;
      }

      public boolean hasMsgType() {
        return (this.bitField0_ & 0x2) == 2;
      }

      public RCPkgPBWrap.RCPkgPB.MsgType getMsgType() {
        return this.msgType_;
      }

      public Builder setMsgType(RCPkgPBWrap.RCPkgPB.MsgType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 2;
        this.msgType_ = value;
        onChanged();
        return this;
      }

      public Builder clearMsgType() {
        this.bitField0_ &= -3;
        this.msgType_ = RCPkgPBWrap.RCPkgPB.MsgType.login;
        onChanged();
        return this;
      }

      private void ensureMsgsIsMutable() {
        if ((this.bitField0_ & 0x4) != 4) {
          this.msgs_ = new ArrayList(this.msgs_);
          this.bitField0_ |= 4;
        }
      }

      public List<RCMsgPBWrap.RCMsgPB> getMsgsList() {
        if (this.msgsBuilder_ == null) {
          return Collections.unmodifiableList(this.msgs_);
        }
        return this.msgsBuilder_.getMessageList();
      }

      public int getMsgsCount() {
        if (this.msgsBuilder_ == null) {
          return this.msgs_.size();
        }
        return this.msgsBuilder_.getCount();
      }

      public RCMsgPBWrap.RCMsgPB getMsgs(int index) {
        if (this.msgsBuilder_ == null) {
          return (RCMsgPBWrap.RCMsgPB)this.msgs_.get(index);
        }
        return (RCMsgPBWrap.RCMsgPB)this.msgsBuilder_.getMessage(index);
      }

      public Builder setMsgs(int index, RCMsgPBWrap.RCMsgPB value) {
        if (this.msgsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMsgsIsMutable();
          this.msgs_.set(index, value);
          onChanged();
        } else {
          this.msgsBuilder_.setMessage(index, value);
        }
        return this;
      }

      public Builder setMsgs(int index, RCMsgPBWrap.RCMsgPB.Builder builderForValue) {
        if (this.msgsBuilder_ == null) {
          ensureMsgsIsMutable();
          this.msgs_.set(index, builderForValue.build());
          onChanged();
        } else {
          this.msgsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }

      public Builder addMsgs(RCMsgPBWrap.RCMsgPB value) {
        if (this.msgsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMsgsIsMutable();
          this.msgs_.add(value);
          onChanged();
        } else {
          this.msgsBuilder_.addMessage(value);
        }
        return this;
      }

      public Builder addMsgs(int index, RCMsgPBWrap.RCMsgPB value) {
        if (this.msgsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMsgsIsMutable();
          this.msgs_.add(index, value);
          onChanged();
        } else {
          this.msgsBuilder_.addMessage(index, value);
        }
        return this;
      }

      public Builder addMsgs(RCMsgPBWrap.RCMsgPB.Builder builderForValue) {
        if (this.msgsBuilder_ == null) {
          ensureMsgsIsMutable();
          this.msgs_.add(builderForValue.build());
          onChanged();
        } else {
          this.msgsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }

      public Builder addMsgs(int index, RCMsgPBWrap.RCMsgPB.Builder builderForValue) {
        if (this.msgsBuilder_ == null) {
          ensureMsgsIsMutable();
          this.msgs_.add(index, builderForValue.build());
          onChanged();
        } else {
          this.msgsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }

      public Builder addAllMsgs(Iterable<? extends RCMsgPBWrap.RCMsgPB> values) {
        if (this.msgsBuilder_ == null) {
          ensureMsgsIsMutable();
          GeneratedMessage.Builder.addAll(values, this.msgs_);
          onChanged();
        } else {
          this.msgsBuilder_.addAllMessages(values);
        }
        return this;
      }

      public Builder clearMsgs() {
        if (this.msgsBuilder_ == null) {
          this.msgs_ = Collections.emptyList();
          this.bitField0_ &= -5;
          onChanged();
        } else {
          this.msgsBuilder_.clear();
        }
        return this;
      }

      public Builder removeMsgs(int index) {
        if (this.msgsBuilder_ == null) {
          ensureMsgsIsMutable();
          this.msgs_.remove(index);
          onChanged();
        } else {
          this.msgsBuilder_.remove(index);
        }
        return this;
      }

      public RCMsgPBWrap.RCMsgPB.Builder getMsgsBuilder(int index) {
        return (RCMsgPBWrap.RCMsgPB.Builder)getMsgsFieldBuilder().getBuilder(index);
      }

      public RCMsgPBWrap.RCMsgPBOrBuilder getMsgsOrBuilder(int index) {
        if (this.msgsBuilder_ == null) {
          return (RCMsgPBWrap.RCMsgPBOrBuilder)this.msgs_.get(index);
        }
        return (RCMsgPBWrap.RCMsgPBOrBuilder)this.msgsBuilder_.getMessageOrBuilder(index);
      }

      public List<? extends RCMsgPBWrap.RCMsgPBOrBuilder> getMsgsOrBuilderList() {
        if (this.msgsBuilder_ != null) {
          return this.msgsBuilder_.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.msgs_);
      }

      public RCMsgPBWrap.RCMsgPB.Builder addMsgsBuilder() {
        return (RCMsgPBWrap.RCMsgPB.Builder)getMsgsFieldBuilder().addBuilder(RCMsgPBWrap.RCMsgPB.getDefaultInstance());
      }

      public RCMsgPBWrap.RCMsgPB.Builder addMsgsBuilder(int index) {
        return (RCMsgPBWrap.RCMsgPB.Builder)getMsgsFieldBuilder().addBuilder(index, RCMsgPBWrap.RCMsgPB.getDefaultInstance());
      }

      public List<RCMsgPBWrap.RCMsgPB.Builder> getMsgsBuilderList() {
        return getMsgsFieldBuilder().getBuilderList();
      }

      private RepeatedFieldBuilder<RCMsgPBWrap.RCMsgPB, RCMsgPBWrap.RCMsgPB.Builder, RCMsgPBWrap.RCMsgPBOrBuilder> getMsgsFieldBuilder() { if (this.msgsBuilder_ == null) {
          this.msgsBuilder_ = new RepeatedFieldBuilder(this.msgs_, (this.bitField0_ & 0x4) == 4, getParentForChildren(), isClean());

          this.msgs_ = null;
        }
        return this.msgsBuilder_; }

      public boolean hasToken()
      {
        return (this.bitField0_ & 0x8) == 8;
      }

      public String getToken() {
        Object ref = this.token_;
        if (!(ref instanceof String)) {
          ByteString bytes = (ByteString)ref;
          String str = bytes.toStringUtf8();
          this.token_ = str;
          return str;
        }
        return (String)ref;
      }

      public ByteString getTokenBytes() {
        Object ref = this.token_;
        if ((ref instanceof String)) {
          ByteString bytes = ByteString.copyFromUtf8((String)ref);
          this.token_ = bytes;
          return bytes;
        }
        return (ByteString)ref;
      }

      public Builder setToken(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 8;
        this.token_ = value;
        onChanged();
        return this;
      }

      public Builder clearToken() {
        this.bitField0_ &= -9;
        this.token_ = RCPkgPBWrap.RCPkgPB.getDefaultInstance().getToken();
        onChanged();
        return this;
      }

      public Builder setTokenBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 8;
        this.token_ = value;
        onChanged();
        return this;
      }

      public boolean hasSuccess() {
        return (this.bitField0_ & 0x10) == 16;
      }

      public boolean getSuccess() {
        return this.success_;
      }

      public Builder setSuccess(boolean value) {
        this.bitField0_ |= 16;
        this.success_ = value;
        onChanged();
        return this;
      }

      public Builder clearSuccess() {
        this.bitField0_ &= -17;
        this.success_ = false;
        onChanged();
        return this;
      }
    }
  }

  public static abstract interface RCPkgPBOrBuilder extends MessageOrBuilder
  {
    public abstract boolean hasPversion();

    public abstract String getPversion();

    public abstract ByteString getPversionBytes();

    public abstract boolean hasMsgType();

    public abstract RCPkgPBWrap.RCPkgPB.MsgType getMsgType();

    public abstract List<RCMsgPBWrap.RCMsgPB> getMsgsList();

    public abstract RCMsgPBWrap.RCMsgPB getMsgs(int index);

    public abstract int getMsgsCount();

    public abstract List<? extends RCMsgPBWrap.RCMsgPBOrBuilder> getMsgsOrBuilderList();

    public abstract RCMsgPBWrap.RCMsgPBOrBuilder getMsgsOrBuilder(int index);

    public abstract boolean hasToken();

    public abstract String getToken();

    public abstract ByteString getTokenBytes();

    public abstract boolean hasSuccess();

    public abstract boolean getSuccess();
  }
}
