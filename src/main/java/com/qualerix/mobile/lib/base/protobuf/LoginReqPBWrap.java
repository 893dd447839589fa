/*
 * Defines a protocol buffer login request message, LoginReqPB, together with its two enums, the
 * immutable message class and its mutable Builder, all backed by a descriptor that the static
 * initializer at the bottom builds once. Callers either fill a Builder through its setters and
 * call build, which rejects a message lacking timestamp, reqType or identity, or they parse bytes
 * through PARSER and the parseFrom overloads, which run the tag-dispatch constructor. The message
 * and the Builder each track which fields were explicitly set in an integer bitField0_, one bit
 * per field in field-number order. That mask drives the has* accessors, isInitialized, size
 * computation and writeTo. String fields are held as Object so they can switch lazily between
 * String and UTF-8 ByteString forms without changing content.
 */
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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class LoginReqPBWrap {
    /**
     * Set once by the assigner callback in the static initializer at the bottom of this class.
     * getDescriptor returns it, and the message descriptor below is read from it, so it is null
     * until that block has run.
     */
    static Descriptors.FileDescriptor descriptor;
    /**
     * The LoginReqPB message type, taken as message type 0 of the file descriptor. Both the
     * message and its Builder report it as their descriptor.
     */
    private static final Descriptors.Descriptor internal_static_protocol_LoginReqPB_descriptor;
    /**
     * Maps the nine field names to accessor methods through reflection. It is created in the
     * static block and bound lazily to the message and Builder classes by
     * ensureFieldAccessorsInitialized on first use.
     */
    private static GeneratedMessage.FieldAccessorTable internal_static_protocol_LoginReqPB_fieldAccessorTable;

    /**
     * Holds only static members and nested types, so no instances of the wrapper are ever created.
     */
    private LoginReqPBWrap() {
    }

    /**
     * The body is empty, so calling it leaves the given registry unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }


    /**
     * Read-only view shared by LoginReqPB and its Builder, so code that only reads fields can
     * accept either one. For each field, has* reports whether it was explicitly set and get*
     * returns the value, or the default when unset; string fields also offer a *Bytes form that
     * returns the UTF-8 ByteString.
     */
    public interface LoginReqPBOrBuilder extends MessageOrBuilder {

        /**
         * <code>optional string pversion = 1;</code>
         */
        boolean hasPversion();

        /**
         * <code>optional string pversion = 1;</code>
         */
        String getPversion();
        /**
         * <code>optional string pversion = 1;</code>
         */
        ByteString getPversionBytes();

        /**
         * <code>required string timestamp = 2;</code>
         */
        boolean hasTimestamp();

        /**
         * <code>required string timestamp = 2;</code>
         */
        String getTimestamp();
        /**
         * <code>required string timestamp = 2;</code>
         */
        ByteString getTimestampBytes();

        /**
         * <code>required .protocol.LoginReqPB.ReqType reqType = 3;</code>
         */
        boolean hasReqType();

        /**
         * <code>required .protocol.LoginReqPB.ReqType reqType = 3;</code>
         */
        LoginReqPB.ReqType getReqType();

        /**
         * <code>required .protocol.LoginReqPB.Identity identity = 4;</code>
         */
        boolean hasIdentity();

        /**
         * <code>required .protocol.LoginReqPB.Identity identity = 4;</code>
         */
        LoginReqPB.Identity getIdentity();

        /**
         * <code>optional string phoneNum = 5;</code>
         */
        boolean hasPhoneNum();

        /**
         * <code>optional string phoneNum = 5;</code>
         */
        String getPhoneNum();
        /**
         * <code>optional string phoneNum = 5;</code>
         */
        ByteString getPhoneNumBytes();

        /**
         * <code>optional string passwd = 6;</code>
         */
        boolean hasPasswd();

        /**
         * <code>optional string passwd = 6;</code>
         */
        String getPasswd();
        /**
         * <code>optional string passwd = 6;</code>
         */
        ByteString getPasswdBytes();

        /**
         * <code>optional string uuid = 7;</code>
         */
        boolean hasUuid();

        /**
         * <code>optional string uuid = 7;</code>
         */
        String getUuid();
        /**
         * <code>optional string uuid = 7;</code>
         */
        ByteString getUuidBytes();

        /**
         * <code>optional string secret = 8;</code>
         */
        boolean hasSecret();

        /**
         * <code>optional string secret = 8;</code>
         */
        String getSecret();
        /**
         * <code>optional string secret = 8;</code>
         */
        ByteString getSecretBytes();

        /**
         * <code>optional string sessionId = 9;</code>
         */
        boolean hasSessionId();

        /**
         * <code>optional string sessionId = 9;</code>
         */
        String getSessionId();
        /**
         * <code>optional string sessionId = 9;</code>
         */
        ByteString getSessionIdBytes();
    }

    /**
     * Immutable message that holds the nine field values, a presence mask and any unrecognized
     * fields; a changed copy is made through toBuilder or newBuilder(prototype). isInitialized and
     * the serialized size are memoized in fields because the field contents do not change after
     * construction, only the String or ByteString form they are held in.
     */
    public static final class LoginReqPB extends GeneratedMessage implements LoginReqPBOrBuilder {

        /**
         * Each constant carries a descriptor position (first constructor argument) and a wire
         * number (second). For example user has index 1 and wire number 2, and only the wire
         * number is ever written to or read from the stream.
         */
        public enum Identity implements ProtocolMessageEnum {
            /**
             * <code>roki = 1;</code>
             */
            roki(0, 1),
            /**
             * <code>user = 2;</code>
             */
            user(1, 2),
            ;

            /**
             * <code>roki = 1;</code>
             */
            public static final int roki_VALUE = 1;
            /**
             * <code>user = 2;</code>
             */
            public static final int user_VALUE = 2;


            /**
             * Returns the wire number, not the ordinal, so writeTo emits 1 for roki and 2 for
             * user.
             */
            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * Translates a wire number back to a constant. Any number other than 1 or 2 yields
             * null, which the parsing constructor treats as an unknown value and keeps in the
             * unknown field set instead of failing.
             */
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

            /**
             * Exposes the number-to-constant lookup to runtime code that resolves enum values
             * generically. It delegates to valueOf(int), so it also returns null for unknown
             * numbers.
             */
            public static Internal.EnumLiteMap<Identity>
                    internalGetValueMap() {
                return internalValueMap;
            }

            private static Internal.EnumLiteMap<Identity> internalValueMap =
                    new Internal.EnumLiteMap<Identity>() {
                        @Override
                        public Identity findValueByNumber(int number) {
                            return Identity.valueOf(number);
                        }
                    };

            /**
             * Uses index rather than the wire number because the descriptor's value list is
             * positional: roki is element 0 even though its number is 1.
             */
            @Override
            public final Descriptors.EnumValueDescriptor
            getValueDescriptor() {
                return getDescriptor().getValues().get(index);
            }

            @Override
            public final Descriptors.EnumDescriptor
            getDescriptorForType() {
                return getDescriptor();
            }

            /**
             * Identity is looked up as enum type 1 of LoginReqPB and ReqType as type 0. These
             * positions must stay in step with the order in the embedded descriptor, or each enum
             * would report the other's metadata.
             */
            public static final Descriptors.EnumDescriptor
            getDescriptor() {
                return LoginReqPB.getDescriptor().getEnumTypes().get(1);
            }

            /**
             * Cached copy of values(), so valueOf(descriptor) does not allocate a new array on
             * each call. Its order matches the index constructor argument.
             */
            private static final Identity[] VALUES = values();

            /**
             * Rejects descriptors from any other enum type by reference comparison, then maps the
             * descriptor's position straight into VALUES. This relies on the constant declaration
             * order matching the descriptor order.
             */
            public static Identity valueOf(
                    Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");
                }
                return VALUES[desc.getIndex()];
            }

            private final int index;
            private final int value;

            private Identity(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Same layout as Identity: login is index 0 with wire number 1 and logout is index 1 with
         * wire number 2. login is also the value held while reqType is unset.
         */
        public enum ReqType implements ProtocolMessageEnum {
            /**
             * <code>login = 1;</code>
             */
            login(0, 1),
            /**
             * <code>logout = 2;</code>
             */
            logout(1, 2),
            ;

            /**
             * <code>login = 1;</code>
             */
            public static final int login_VALUE = 1;
            /**
             * <code>logout = 2;</code>
             */
            public static final int logout_VALUE = 2;


            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * Returns null for any wire number except 1 and 2, so callers must check for null, as
             * the parser does before storing the field.
             */
            public static ReqType valueOf(int value) {
                switch (value) {
                    case 1:
                        return login;
                    case 2:
                        return logout;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<ReqType>
                    internalGetValueMap() {
                return internalValueMap;
            }

            private static Internal.EnumLiteMap<ReqType> internalValueMap =
                    new Internal.EnumLiteMap<ReqType>() {
                        @Override
                        public ReqType findValueByNumber(int number) {
                            return ReqType.valueOf(number);
                        }
                    };

            @Override
            public final Descriptors.EnumValueDescriptor
            getValueDescriptor() {
                return getDescriptor().getValues().get(index);
            }

            @Override
            public final Descriptors.EnumDescriptor
            getDescriptorForType() {
                return getDescriptor();
            }

            /**
             * Position 0 in the message's enum list; see the matching Identity lookup, which uses
             * position 1.
             */
            public static final Descriptors.EnumDescriptor
            getDescriptor() {
                return LoginReqPB.getDescriptor().getEnumTypes().get(0);
            }

            private static final ReqType[] VALUES = values();

            /**
             * Same identity check and positional lookup as Identity.valueOf(descriptor); VALUES[0]
             * is login and VALUES[1] is logout.
             */
            public static ReqType valueOf(
                    Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");
                }
                return VALUES[desc.getIndex()];
            }

            private final int index;
            private final int value;

            private ReqType(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        private static final long serialVersionUID = 0L;

        // Use LoginReqPB.newBuilder() to construct.
        private LoginReqPB(GeneratedMessage.Builder<?> builder) {
            // Takes the builder's unknown fields here. buildPartial fills in the known field
            // values and presence bits after this constructor returns.
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only to create defaultInstance. It leaves the field references null, so the static
         * block must call initFields right after it.
         */
        private LoginReqPB(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Shared instance with every field unset and at its default value. Builder.mergeFrom skips
         * it by reference, and the clear* methods for string fields read their defaults from it.
         */
        private static final LoginReqPB defaultInstance;

        public static LoginReqPB getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public final LoginReqPB getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Holds fields with unrecognized tags and enum numbers that matched no constant, so
         * writeTo can write them back out unchanged.
         */
        private final UnknownFieldSet unknownFields;

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Parses one message from the stream, tag by tag, until end of input or an end-group tag.
         * Only PARSER calls it, and it never checks required fields; that check belongs to build
         * or to the parser's parseFrom wrappers.
         */
        private LoginReqPB(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Defaults are set before reading, so fields absent from the input still return "" or
            // the first enum constant instead of null.
            initFields();
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // Each tag is the field number shifted left by three bits and OR-ed with the
                    // wire type. readTag returns 0 at end of input, and case 0 ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Unrecognized tags are stored in unknownFields. parseUnknownField returns
                        // false on an end-group tag, which also stops the loop.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // 10 is field 1 << 3 | wire type 2 (length-delimited). The raw bytes are
                        // kept as a ByteString and only decoded to a String when getPversion is
                        // first called.
                        case 10: {
                            bitField0_ |= 0x00000001;
                            pversion_ = input.readBytes();
                            break;
                        }
                        // 18 is field 2 << 3 | 2, the required timestamp string.
                        case 18: {
                            bitField0_ |= 0x00000002;
                            timestamp_ = input.readBytes();
                            break;
                        }
                        // 24 is field 3 << 3 | 0 (varint). An unknown number such as 5 goes into
                        // unknownFields under field 3 and the presence bit stays clear. hasReqType
                        // is then false and the message fails isInitialized, unless a later
                        // occurrence of the field supplies a known value.
                        case 24: {
                            int rawValue = input.readEnum();
                            ReqType value = ReqType.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(3, rawValue);
                            } else {
                                bitField0_ |= 0x00000004;
                                reqType_ = value;
                            }
                            break;
                        }
                        // 32 is field 4 << 3 | 0. Identity uses the same unknown-number handling
                        // as reqType, with bit 0x8.
                        case 32: {
                            int rawValue = input.readEnum();
                            Identity value = Identity.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(4, rawValue);
                            } else {
                                bitField0_ |= 0x00000008;
                                identity_ = value;
                            }
                            break;
                        }
                        // Tags 42, 50, 58, 66 and 74 are fields 5 to 9 with wire type 2, and each
                        // read sets the matching presence bit, 0x10 through 0x100. A repeated tag
                        // overwrites the earlier value, so the last occurrence wins.
                        case 42: {
                            bitField0_ |= 0x00000010;
                            phoneNum_ = input.readBytes();
                            break;
                        }
                        case 50: {
                            bitField0_ |= 0x00000020;
                            passwd_ = input.readBytes();
                            break;
                        }
                        case 58: {
                            bitField0_ |= 0x00000040;
                            uuid_ = input.readBytes();
                            break;
                        }
                        case 66: {
                            bitField0_ |= 0x00000080;
                            secret_ = input.readBytes();
                            break;
                        }
                        case 74: {
                            bitField0_ |= 0x00000100;
                            sessionId_ = input.readBytes();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message to the exception, so Builder.mergeFrom can
                // still merge whatever was read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O errors are wrapped, so callers of this constructor only see
                // InvalidProtocolBufferException, again carrying the partial message.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and failure alike, so even a partial message receives the
                // unknown fields collected so far.
                this.unknownFields = unknownFields.build();
                // Library hook called after parsing; this class extends GeneratedMessage directly
                // and has no extension fields of its own.
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            // Reads the static field set in the wrapper's initializer. That initializer has run
            // before this can return a value, because referencing LoginReqPBWrap loads it.
            return LoginReqPBWrap.internal_static_protocol_LoginReqPB_descriptor;
        }

        @Override
        protected final FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Binds the shared accessor table to this class and its Builder on first use.
            // Reflection-based APIs such as getField and setField go through it.
            return LoginReqPBWrap.internal_static_protocol_LoginReqPB_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            LoginReqPB.class, Builder.class);
        }

        /**
         * Single entry point for all parseFrom overloads. parsePartialFrom does no required-field
         * check; the library's parseFrom wrappers add it afterward and throw if timestamp, reqType
         * or identity is missing.
         */
        public static Parser<LoginReqPB> PARSER =
                new AbstractParser<LoginReqPB>() {
                    @Override
                    public LoginReqPB parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new LoginReqPB(input, extensionRegistry);
                    }
                };

        @Override
        public final Parser<LoginReqPB> getParserForType() {
            return PARSER;
        }

        /**
         * Presence mask, from bit 0x1 for pversion up to 0x100 for sessionId in field-number
         * order. A field whose bit is clear still holds its default value, and only fields with
         * their bit set are sized and written.
         */
        private int bitField0_;
        public static final int PVERSION_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString. The getters convert between the two and store the
         * converted form back, so the representation can change after construction while the
         * content stays the same.
         */
        private Object pversion_;

        /**
         * <code>optional string pversion = 1;</code>
         */
        @Override
        public final boolean hasPversion() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <code>optional string pversion = 1;</code>
         */
        @Override
        public final String getPversion() {
            // Decodes stored bytes on demand. The decoded String replaces the bytes only when they
            // are valid UTF-8, so malformed input keeps its original bytes for re-serialization,
            // while each call still returns a decoded string with replacement characters.
            Object ref = pversion_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    pversion_ = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string pversion = 1;</code>
         */
        @Override
        public final ByteString
        getPversionBytes() {
            // Encodes a String value once and caches the resulting ByteString. getSerializedSize
            // and writeTo both call this method, so they reuse the same bytes.
            Object ref = pversion_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                pversion_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Declared required: isInitialized and build reject a message without it, even though its
         * default is an empty string.
         */
        public static final int TIMESTAMP_FIELD_NUMBER = 2;
        private Object timestamp_;

        /**
         * <code>required string timestamp = 2;</code>
         */
        @Override
        public final boolean hasTimestamp() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * <code>required string timestamp = 2;</code>
         */
        @Override
        public final String getTimestamp() {
            // Returns "" when the field is unset, so only hasTimestamp can tell an absent value
            // from one explicitly set to empty.
            Object ref = timestamp_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    timestamp_ = s;
                }
                return s;
            }
        }

        /**
         * <code>required string timestamp = 2;</code>
         */
        @Override
        public final ByteString
        getTimestampBytes() {
            Object ref = timestamp_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                timestamp_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Never null here: it starts as login from initFields, and the parser only stores non-null
         * results of ReqType.valueOf.
         */
        public static final int REQTYPE_FIELD_NUMBER = 3;
        private ReqType reqType_;

        /**
         * <code>required .protocol.LoginReqPB.ReqType reqType = 3;</code>
         */
        @Override
        public final boolean hasReqType() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * <code>required .protocol.LoginReqPB.ReqType reqType = 3;</code>
         */
        @Override
        public final ReqType getReqType() {
            return reqType_;
        }

        /**
         * Defaults to roki when the field is absent. hasIdentity is the only way to tell that
         * default apart from an explicitly set roki.
         */
        public static final int IDENTITY_FIELD_NUMBER = 4;
        private Identity identity_;

        /**
         * <code>required .protocol.LoginReqPB.Identity identity = 4;</code>
         */
        @Override
        public final boolean hasIdentity() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        /**
         * <code>required .protocol.LoginReqPB.Identity identity = 4;</code>
         */
        @Override
        public final Identity getIdentity() {
            return identity_;
        }

        /**
         * Optional. writeTo emits it whenever presence bit 0x10 is set, even for an empty string;
         * an empty phoneNum still costs 2 bytes, one for the tag and one for the zero length.
         */
        public static final int PHONENUM_FIELD_NUMBER = 5;
        private Object phoneNum_;

        /**
         * <code>optional string phoneNum = 5;</code>
         */
        @Override
        public final boolean hasPhoneNum() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        /**
         * <code>optional string phoneNum = 5;</code>
         */
        @Override
        public final String getPhoneNum() {
            Object ref = phoneNum_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    phoneNum_ = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string phoneNum = 5;</code>
         */
        @Override
        public final ByteString
        getPhoneNumBytes() {
            Object ref = phoneNum_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                phoneNum_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Same lazy String/ByteString handling as pversion, with presence bit 0x20.
         */
        public static final int PASSWD_FIELD_NUMBER = 6;
        private Object passwd_;

        /**
         * <code>optional string passwd = 6;</code>
         */
        @Override
        public final boolean hasPasswd() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        /**
         * <code>optional string passwd = 6;</code>
         */
        @Override
        public final String getPasswd() {
            Object ref = passwd_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    passwd_ = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string passwd = 6;</code>
         */
        @Override
        public final ByteString
        getPasswdBytes() {
            Object ref = passwd_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                passwd_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Same lazy handling, with presence bit 0x40.
         */
        public static final int UUID_FIELD_NUMBER = 7;
        private Object uuid_;

        /**
         * <code>optional string uuid = 7;</code>
         */
        @Override
        public final boolean hasUuid() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        /**
         * <code>optional string uuid = 7;</code>
         */
        @Override
        public final String getUuid() {
            Object ref = uuid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    uuid_ = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string uuid = 7;</code>
         */
        @Override
        public final ByteString
        getUuidBytes() {
            Object ref = uuid_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                uuid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Same lazy handling, with presence bit 0x80.
         */
        public static final int SECRET_FIELD_NUMBER = 8;
        private Object secret_;

        /**
         * <code>optional string secret = 8;</code>
         */
        @Override
        public final boolean hasSecret() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        /**
         * <code>optional string secret = 8;</code>
         */
        @Override
        public final String getSecret() {
            Object ref = secret_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    secret_ = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string secret = 8;</code>
         */
        @Override
        public final ByteString
        getSecretBytes() {
            Object ref = secret_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                secret_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Highest field number in the message; its presence bit 0x100 is the only bit above the
         * low byte of the mask.
         */
        public static final int SESSIONID_FIELD_NUMBER = 9;
        private Object sessionId_;

        /**
         * <code>optional string sessionId = 9;</code>
         */
        @Override
        public final boolean hasSessionId() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }

        /**
         * <code>optional string sessionId = 9;</code>
         */
        @Override
        public final String getSessionId() {
            Object ref = sessionId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    sessionId_ = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string sessionId = 9;</code>
         */
        @Override
        public final ByteString
        getSessionIdBytes() {
            Object ref = sessionId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                sessionId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Defaults for every field, used by the parsing constructor and the default instance. They
         * match the defaults that the Builder's field initializers and clear() use.
         */
        private void initFields() {
            pversion_ = "";
            timestamp_ = "";
            reqType_ = ReqType.login;
            identity_ = Identity.roki;
            phoneNum_ = "";
            passwd_ = "";
            uuid_ = "";
            secret_ = "";
            sessionId_ = "";
        }

        /**
         * -1 means not yet computed, 0 means false and 1 means true. The result is computed once
         * because the presence bits do not change after construction.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // Only the three required fields are checked. Every field is a string or an enum, so
            // there are no nested messages whose own initialization would need checking.
            if (!hasTimestamp()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasReqType()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasIdentity()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final void writeTo(CodedOutputStream output)
                throws IOException {
            // Called first so that every set string field is converted to its cached ByteString
            // and the total size is memoized. The writes below then reuse those bytes.
            getSerializedSize();
            // Fields are written in field-number order, and each one only when its presence bit is
            // set.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getPversionBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getTimestampBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                // Enums go out as their wire number; logout, for example, is written as varint 2
                // after tag 24.
                output.writeEnum(3, reqType_.getNumber());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeEnum(4, identity_.getNumber());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeBytes(5, getPhoneNumBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeBytes(6, getPasswdBytes());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeBytes(7, getUuidBytes());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeBytes(8, getSecretBytes());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeBytes(9, getSessionIdBytes());
            }
            // Unknown fields come last, reproducing any unrecognized input the message was parsed
            // from.
            getUnknownFields().writeTo(output);
        }

        /**
         * -1 until the first call to getSerializedSize.
         */
        private int memoizedSerializedSize = -1;

        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // Each set field adds its tag size plus its payload. For example, pversion "1.0" adds
            // 1 tag byte, 1 length byte and 3 data bytes, 5 in all, and reqType logout adds 1 tag
            // byte plus 1 varint byte.
            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeBytesSize(1, getPversionBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream.computeBytesSize(2, getTimestampBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream.computeEnumSize(3, reqType_.getNumber());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream.computeEnumSize(4, identity_.getNumber());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream.computeBytesSize(5, getPhoneNumBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream.computeBytesSize(6, getPasswdBytes());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream.computeBytesSize(7, getUuidBytes());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += CodedOutputStream.computeBytesSize(8, getSecretBytes());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += CodedOutputStream.computeBytesSize(9, getSessionIdBytes());
            }
            // Unknown fields are counted too, so the size matches exactly what writeTo emits.
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object writeReplace()
                throws ObjectStreamException {
            // Delegates Java serialization to the replacement object provided by the superclass.
            return super.writeReplace();
        }

        /**
         * Each parseFrom overload delegates to PARSER. They differ only in the input source and in
         * whether an extension registry is passed.
         */
        public static LoginReqPB parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LoginReqPB parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static LoginReqPB parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LoginReqPB parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static LoginReqPB parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static LoginReqPB parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then exactly that many bytes, so several messages
         * can be read one after another from a single stream.
         */
        public static LoginReqPB parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static LoginReqPB parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static LoginReqPB parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static LoginReqPB parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Each call returns a fresh, independent Builder with every field unset.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public final Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies only the fields that are set in prototype, plus its unknown fields, into a new
         * builder.
         */
        public static Builder newBuilder(LoginReqPB prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public final Builder toBuilder() {
            // Edits go to the returned builder; this message stays unchanged.
            return newBuilder(this);
        }

        @Override
        protected final Builder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            // Creates a builder attached to a parent builder, which is notified through onChanged
            // when this builder is modified.
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable counterpart with its own presence mask and its own field copies. Setters set a
         * bit and store a value, clear* methods reset both, and build or buildPartial copy the
         * current state into a new LoginReqPB. Later edits to the builder reassign its own fields
         * and leave messages already returned untouched.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements LoginReqPBOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return LoginReqPBWrap.internal_static_protocol_LoginReqPB_descriptor;
            }

            @Override
            protected final FieldAccessorTable
            internalGetFieldAccessorTable() {
                return LoginReqPBWrap.internal_static_protocol_LoginReqPB_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                LoginReqPB.class, Builder.class);
            }

            // Construct using LoginReqPB.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * The superclass clears the unknown fields. Then every field returns to the same
             * defaults as initFields, and all nine presence bits are cleared.
             */
            @Override
            public final Builder clear() {
                super.clear();
                pversion_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                timestamp_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                reqType_ = ReqType.login;
                bitField0_ = (bitField0_ & ~0x00000004);
                identity_ = Identity.roki;
                bitField0_ = (bitField0_ & ~0x00000008);
                phoneNum_ = "";
                bitField0_ = (bitField0_ & ~0x00000010);
                passwd_ = "";
                bitField0_ = (bitField0_ & ~0x00000020);
                uuid_ = "";
                bitField0_ = (bitField0_ & ~0x00000040);
                secret_ = "";
                bitField0_ = (bitField0_ & ~0x00000080);
                sessionId_ = "";
                bitField0_ = (bitField0_ & ~0x00000100);
                return this;
            }

            @Override
            public final Builder clone() {
                // Uses buildPartial rather than build, so cloning succeeds even while required
                // fields are still missing.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public final Descriptors.Descriptor
            getDescriptorForType() {
                return LoginReqPBWrap.internal_static_protocol_LoginReqPB_descriptor;
            }

            @Override
            public final LoginReqPB getDefaultInstanceForType() {
                return LoginReqPB.getDefaultInstance();
            }

            @Override
            public final LoginReqPB build() {
                // Checks the three required fields on the result and throws
                // UninitializedMessageException if any is unset. buildPartial returns the message
                // without this check.
                LoginReqPB result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public final LoginReqPB buildPartial() {
                // Every field value is copied whether set or not, but a presence bit is copied
                // only when it is set. An unset field therefore arrives with its default and has*
                // false.
                LoginReqPB result = new LoginReqPB(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.pversion_ = pversion_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.timestamp_ = timestamp_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.reqType_ = reqType_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.identity_ = identity_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.phoneNum_ = phoneNum_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.passwd_ = passwd_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.uuid_ = uuid_;
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.secret_ = secret_;
                if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                    to_bitField0_ |= 0x00000100;
                }
                result.sessionId_ = sessionId_;
                result.bitField0_ = to_bitField0_;
                // Tells the superclass that a message has been built from the current state.
                onBuilt();
                return result;
            }

            @Override
            public final Builder mergeFrom(Message other) {
                // Uses the typed field-by-field merge when other is a LoginReqPB. Any other
                // message goes through the superclass's descriptor-driven merge.
                if (other instanceof LoginReqPB) {
                    return mergeFrom((LoginReqPB) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public final Builder mergeFrom(LoginReqPB other) {
                // The default instance has no set fields, so merging it would change nothing; the
                // reference check skips the work.
                if (other == LoginReqPB.getDefaultInstance()) return this;
                // Only fields set in other overwrite this builder, and fields unset in other leave
                // existing values in place. String fields copy the raw Object, String or
                // ByteString, without converting it.
                if (other.hasPversion()) {
                    bitField0_ |= 0x00000001;
                    pversion_ = other.pversion_;
                    onChanged();
                }
                if (other.hasTimestamp()) {
                    bitField0_ |= 0x00000002;
                    timestamp_ = other.timestamp_;
                    onChanged();
                }
                if (other.hasReqType()) {
                    // Enum fields go through their setters, which set the presence bit and call
                    // onChanged themselves.
                    setReqType(other.getReqType());
                }
                if (other.hasIdentity()) {
                    setIdentity(other.getIdentity());
                }
                if (other.hasPhoneNum()) {
                    bitField0_ |= 0x00000010;
                    phoneNum_ = other.phoneNum_;
                    onChanged();
                }
                if (other.hasPasswd()) {
                    bitField0_ |= 0x00000020;
                    passwd_ = other.passwd_;
                    onChanged();
                }
                if (other.hasUuid()) {
                    bitField0_ |= 0x00000040;
                    uuid_ = other.uuid_;
                    onChanged();
                }
                if (other.hasSecret()) {
                    bitField0_ |= 0x00000080;
                    secret_ = other.secret_;
                    onChanged();
                }
                if (other.hasSessionId()) {
                    bitField0_ |= 0x00000100;
                    sessionId_ = other.sessionId_;
                    onChanged();
                }
                // Unknown fields are merged into the builder's existing set rather than replacing
                // it.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // Unlike the message version, this check is recomputed on every call because the
                // builder's bits can still change.
                if (!hasTimestamp()) {
                    return false;
                }
                if (!hasReqType()) {
                    return false;
                }
                if (!hasIdentity()) {
                    return false;
                }
                return true;
            }

            @Override
            public final Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Whatever was parsed before a failure is still merged in the finally block, so
                // the builder keeps the partial data while the exception propagates. On success
                // the full parsed message is merged.
                LoginReqPB parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (LoginReqPB) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Same bit layout as the message's mask; buildPartial translates it bit by bit.
             */
            private int bitField0_;

            private Object pversion_ = "";

            /**
             * <code>optional string pversion = 1;</code>
             */
            public final boolean hasPversion() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * <code>optional string pversion = 1;</code>
             */
            public final String getPversion() {
                // Same caching rule as the message getter: valid UTF-8 bytes are replaced by their
                // decoded String, and invalid bytes are left as they are.
                Object ref = pversion_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        pversion_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>optional string pversion = 1;</code>
             */
            public final ByteString
            getPversionBytes() {
                Object ref = pversion_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    pversion_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>optional string pversion = 1;</code>
             */
            public final Builder setPversion(
                    String value) {
                // A null value is rejected with NullPointerException before any state changes. An
                // empty string is accepted and sets the presence bit, so it will be serialized.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                pversion_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional string pversion = 1;</code>
             */
            public final Builder clearPversion() {
                // Clears the bit and restores the default instance's value, which is "".
                bitField0_ = (bitField0_ & ~0x00000001);
                pversion_ = getDefaultInstance().getPversion();
                onChanged();
                return this;
            }

            /**
             * <code>optional string pversion = 1;</code>
             */
            public final Builder setPversionBytes(
                    ByteString value) {
                // Stores the bytes exactly as given, without checking UTF-8 validity; getPversion
                // decodes them later.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                pversion_ = value;
                onChanged();
                return this;
            }

            private Object timestamp_ = "";

            /**
             * <code>required string timestamp = 2;</code>
             */
            public final boolean hasTimestamp() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * <code>required string timestamp = 2;</code>
             */
            public final String getTimestamp() {
                Object ref = timestamp_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        timestamp_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>required string timestamp = 2;</code>
             */
            public final ByteString
            getTimestampBytes() {
                Object ref = timestamp_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    timestamp_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>required string timestamp = 2;</code>
             */
            public final Builder setTimestamp(
                    String value) {
                // Setting timestamp is one of the three steps required before build succeeds.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                timestamp_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>required string timestamp = 2;</code>
             */
            public final Builder clearTimestamp() {
                // Clearing a required field makes build throw until the field is set again.
                bitField0_ = (bitField0_ & ~0x00000002);
                timestamp_ = getDefaultInstance().getTimestamp();
                onChanged();
                return this;
            }

            /**
             * <code>required string timestamp = 2;</code>
             */
            public final Builder setTimestampBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                timestamp_ = value;
                onChanged();
                return this;
            }

            /**
             * Starts at login with the presence bit clear, so build fails until setReqType is
             * called even though the value is non-null.
             */
            private ReqType reqType_ = ReqType.login;

            /**
             * <code>required .protocol.LoginReqPB.ReqType reqType = 3;</code>
             */
            public final boolean hasReqType() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            /**
             * <code>required .protocol.LoginReqPB.ReqType reqType = 3;</code>
             */
            public final ReqType getReqType() {
                return reqType_;
            }

            /**
             * <code>required .protocol.LoginReqPB.ReqType reqType = 3;</code>
             */
            public final Builder setReqType(ReqType value) {
                // null is rejected, so reqType_ always holds one of the two constants.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                reqType_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>required .protocol.LoginReqPB.ReqType reqType = 3;</code>
             */
            public final Builder clearReqType() {
                // Restores login directly instead of reading the default instance; either way the
                // value becomes login and hasReqType becomes false.
                bitField0_ = (bitField0_ & ~0x00000004);
                reqType_ = ReqType.login;
                onChanged();
                return this;
            }

            /**
             * Starts at roki with the presence bit clear; build still fails until setIdentity is
             * called.
             */
            private Identity identity_ = Identity.roki;

            /**
             * <code>required .protocol.LoginReqPB.Identity identity = 4;</code>
             */
            public final boolean hasIdentity() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            /**
             * <code>required .protocol.LoginReqPB.Identity identity = 4;</code>
             */
            public final Identity getIdentity() {
                return identity_;
            }

            /**
             * <code>required .protocol.LoginReqPB.Identity identity = 4;</code>
             */
            public final Builder setIdentity(Identity value) {
                // null is rejected; setting roki explicitly still sets bit 0x8 and therefore
                // satisfies the required-field check.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                identity_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>required .protocol.LoginReqPB.Identity identity = 4;</code>
             */
            public final Builder clearIdentity() {
                // Restores roki and clears bit 0x8, so the message is again missing a required
                // field.
                bitField0_ = (bitField0_ & ~0x00000008);
                identity_ = Identity.roki;
                onChanged();
                return this;
            }

            private Object phoneNum_ = "";

            /**
             * <code>optional string phoneNum = 5;</code>
             */
            public final boolean hasPhoneNum() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }

            /**
             * <code>optional string phoneNum = 5;</code>
             */
            public final String getPhoneNum() {
                Object ref = phoneNum_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        phoneNum_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>optional string phoneNum = 5;</code>
             */
            public final ByteString
            getPhoneNumBytes() {
                Object ref = phoneNum_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    phoneNum_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>optional string phoneNum = 5;</code>
             */
            public final Builder setPhoneNum(
                    String value) {
                // Rejects null, then sets bit 0x10 so the number is serialized even when empty.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                phoneNum_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional string phoneNum = 5;</code>
             */
            public final Builder clearPhoneNum() {
                // Clears bit 0x10, after which writeTo omits field 5 entirely.
                bitField0_ = (bitField0_ & ~0x00000010);
                phoneNum_ = getDefaultInstance().getPhoneNum();
                onChanged();
                return this;
            }

            /**
             * <code>optional string phoneNum = 5;</code>
             */
            public final Builder setPhoneNumBytes(
                    ByteString value) {
                // Stores raw bytes; getPhoneNum decodes them when first read.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                phoneNum_ = value;
                onChanged();
                return this;
            }

            private Object passwd_ = "";

            /**
             * <code>optional string passwd = 6;</code>
             */
            public final boolean hasPasswd() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }

            /**
             * <code>optional string passwd = 6;</code>
             */
            public final String getPasswd() {
                Object ref = passwd_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        passwd_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>optional string passwd = 6;</code>
             */
            public final ByteString
            getPasswdBytes() {
                Object ref = passwd_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    passwd_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>optional string passwd = 6;</code>
             */
            public final Builder setPasswd(
                    String value) {
                // Rejects null, then sets bit 0x20.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                passwd_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional string passwd = 6;</code>
             */
            public final Builder clearPasswd() {
                // Clears bit 0x20 and restores "", so field 6 is no longer written.
                bitField0_ = (bitField0_ & ~0x00000020);
                passwd_ = getDefaultInstance().getPasswd();
                onChanged();
                return this;
            }

            /**
             * <code>optional string passwd = 6;</code>
             */
            public final Builder setPasswdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                passwd_ = value;
                onChanged();
                return this;
            }

            private Object uuid_ = "";

            /**
             * <code>optional string uuid = 7;</code>
             */
            public final boolean hasUuid() {
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }

            /**
             * <code>optional string uuid = 7;</code>
             */
            public final String getUuid() {
                Object ref = uuid_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        uuid_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>optional string uuid = 7;</code>
             */
            public final ByteString
            getUuidBytes() {
                Object ref = uuid_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    uuid_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>optional string uuid = 7;</code>
             */
            public final Builder setUuid(
                    String value) {
                // Rejects null, then sets bit 0x40.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000040;
                uuid_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional string uuid = 7;</code>
             */
            public final Builder clearUuid() {
                // Clears bit 0x40 and restores "", so field 7 is no longer written.
                bitField0_ = (bitField0_ & ~0x00000040);
                uuid_ = getDefaultInstance().getUuid();
                onChanged();
                return this;
            }

            /**
             * <code>optional string uuid = 7;</code>
             */
            public final Builder setUuidBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000040;
                uuid_ = value;
                onChanged();
                return this;
            }

            private Object secret_ = "";

            /**
             * <code>optional string secret = 8;</code>
             */
            public final boolean hasSecret() {
                return ((bitField0_ & 0x00000080) == 0x00000080);
            }

            /**
             * <code>optional string secret = 8;</code>
             */
            public final String getSecret() {
                Object ref = secret_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        secret_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>optional string secret = 8;</code>
             */
            public final ByteString
            getSecretBytes() {
                Object ref = secret_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    secret_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>optional string secret = 8;</code>
             */
            public final Builder setSecret(
                    String value) {
                // Rejects null, then sets bit 0x80.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000080;
                secret_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional string secret = 8;</code>
             */
            public final Builder clearSecret() {
                // Clears bit 0x80 and restores "", so field 8 is no longer written.
                bitField0_ = (bitField0_ & ~0x00000080);
                secret_ = getDefaultInstance().getSecret();
                onChanged();
                return this;
            }

            /**
             * <code>optional string secret = 8;</code>
             */
            public final Builder setSecretBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000080;
                secret_ = value;
                onChanged();
                return this;
            }

            private Object sessionId_ = "";

            /**
             * <code>optional string sessionId = 9;</code>
             */
            public final boolean hasSessionId() {
                return ((bitField0_ & 0x00000100) == 0x00000100);
            }

            /**
             * <code>optional string sessionId = 9;</code>
             */
            public final String getSessionId() {
                Object ref = sessionId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        sessionId_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>optional string sessionId = 9;</code>
             */
            public final ByteString
            getSessionIdBytes() {
                Object ref = sessionId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    sessionId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>optional string sessionId = 9;</code>
             */
            public final Builder setSessionId(
                    String value) {
                // Rejects null, then sets bit 0x100.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000100;
                sessionId_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional string sessionId = 9;</code>
             */
            public final Builder clearSessionId() {
                // Clears bit 0x100 and restores "", so field 9 is no longer written.
                bitField0_ = (bitField0_ & ~0x00000100);
                sessionId_ = getDefaultInstance().getSessionId();
                onChanged();
                return this;
            }

            /**
             * <code>optional string sessionId = 9;</code>
             */
            public final Builder setSessionIdBytes(
                    ByteString value) {
                // Stores raw bytes as given; getSessionId decodes them and caches the String if
                // they are valid UTF-8.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000100;
                sessionId_ = value;
                onChanged();
                return this;
            }
        }

        static {
            // Runs when LoginReqPB is loaded. defaultInstance receives its defaults here because
            // the noInit constructor leaves its fields null.
            defaultInstance = new LoginReqPB(true);
            defaultInstance.initFields();
        }
    }

    static {
        // Serialized descriptor for the whole file, split across string literals. The library
        // parses it when the class loads, and the field and enum positions used by the
        // getDescriptor methods above depend on its order.
        String[] descriptorData = {
                "\n\027protocol.LoginReq.proto\022\010protocol\"\246\002\n\n" +
                        "LoginReqPB\022\020\n\010pversion\030\001 \001(\t\022\021\n\ttimesta" +
                        "mp\030\002 \002(\t\022-\n\007reqType\030\003 \002(\0162\034.protocol.Lo" +
                        "ginReqPB.ReqType\022/\n\010identity\030\004 \002(\0162\035.pro" +
                        "tocol.LoginReqPB.Identity\022\020\n\010phoneNum\030\005 " +
                        "\001(\t\022\016\n\006passwd\030\006 \001(\t\022\014\n\004uuid\030\007 \001(\t\022\016\n\006se" +
                        "cret\030\010 \001(\t\022\021\n\tsessionId\030\t \001(\t\" \n\007ReqType" +
                        "\022\t\n\005login\020\001\022\n\n\006logout\020\002\"\036\n\010Identity\022\010\n\004" +
                        "roki\020\001\022\010\n\004user\020\002B?\n-com.qualerix.server.fram" +
                        "ework.protocol.protobuffB\016LoginReqPBWrap"
        };
        // Callback that internalBuildGeneratedFileFrom invokes with the built file descriptor. It
        // stores the descriptor in the static field and returns null, so no extension registry is
        // handed back.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    @Override
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // The empty array means the descriptor depends on no other files. After this call the
        // descriptor field is set, so the lines below can read from it.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{
                }, assigner);
        // LoginReqPB is message type 0 of the file; the message and the Builder both return this
        // value from getDescriptor.
        internal_static_protocol_LoginReqPB_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The camel-case names must match the accessor suffixes (getPversion, hasPversion,
        // setPversion and so on) in field order, because the table finds those methods by
        // reflection from these names.
        internal_static_protocol_LoginReqPB_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_protocol_LoginReqPB_descriptor,
                new String[]{"Pversion", "Timestamp", "ReqType", "Identity", "PhoneNum", "Passwd", "Uuid", "Secret", "SessionId",});
    }
}
