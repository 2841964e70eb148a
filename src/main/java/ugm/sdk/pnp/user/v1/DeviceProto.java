package ugm.sdk.pnp.user.v1;

public final class DeviceProto {
    private DeviceProto() {}
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }
    /**
     * Protobuf type {@code ugm.sdk.pnp.user.v1.SubscribeDeviceRequest}
     */
    public  static final class SubscribeDeviceRequest extends
            com.google.protobuf.GeneratedMessageLite<
                    SubscribeDeviceRequest, SubscribeDeviceRequest.Builder> implements
            // @@protoc_insertion_point(message_implements:ugm.sdk.pnp.user.v1.SubscribeDeviceRequest)
            SubscribeDeviceRequestOrBuilder {
        private SubscribeDeviceRequest() {
            deviceToken_ = "";
            hardwareDeviceId_ = "";
            deviceOs_ = "";
            deviceModel_ = "";
        }
        /**
         * Protobuf enum {@code ugm.sdk.pnp.user.v1.SubscribeDeviceRequest.Type}
         */
        public enum Type
                implements com.google.protobuf.Internal.EnumLite {
            /**
             * <code>FIREBASE = 0;</code>
             */
            FIREBASE(0),
            /**
             * <code>HMS = 1;</code>
             */
            HMS(1),
            /**
             * <code>IOS = 2;</code>
             */
            IOS(2),
            /**
             * <code>AMAZON = 3;</code>
             */
            AMAZON(3),
            UNRECOGNIZED(-1),
            ;

            /**
             * <code>FIREBASE = 0;</code>
             */
            public static final int FIREBASE_VALUE = 0;
            /**
             * <code>HMS = 1;</code>
             */
            public static final int HMS_VALUE = 1;
            /**
             * <code>IOS = 2;</code>
             */
            public static final int IOS_VALUE = 2;
            /**
             * <code>AMAZON = 3;</code>
             */
            public static final int AMAZON_VALUE = 3;


            @java.lang.Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new java.lang.IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            /**
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @java.lang.Deprecated
            public static Type valueOf(int value) {
                return forNumber(value);
            }

            public static Type forNumber(int value) {
                switch (value) {
                    case 0: return FIREBASE;
                    case 1: return HMS;
                    case 2: return IOS;
                    case 3: return AMAZON;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<Type>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static final com.google.protobuf.Internal.EnumLiteMap<
                    Type> internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<Type>() {
                        @java.lang.Override
                        public Type findValueByNumber(int number) {
                            return Type.forNumber(number);
                        }
                    };

            public static com.google.protobuf.Internal.EnumVerifier
            internalGetVerifier() {
                return TypeVerifier.INSTANCE;
            }

            public static final class TypeVerifier implements
                    com.google.protobuf.Internal.EnumVerifier {
                public static final com.google.protobuf.Internal.EnumVerifier
                        INSTANCE = new TypeVerifier();
                @java.lang.Override
                public boolean isInRange(int number) {
                    return Type.forNumber(number) != null;
                }
            };

            private final int value;

            private Type(int value) {
                this.value = value;
            }

            // @@protoc_insertion_point(enum_scope:ugm.sdk.pnp.user.v1.SubscribeDeviceRequest.Type)
        }

        /**
         * Protobuf enum {@code ugm.sdk.pnp.user.v1.SubscribeDeviceRequest.PWPlatform}
         */
        public enum PWPlatform
                implements com.google.protobuf.Internal.EnumLite {
            /**
             * <code>PWD_UNKNOWN = 0;</code>
             */
            PWD_UNKNOWN(0),
            /**
             * <code>PWP_IOS = 1;</code>
             */
            PWP_IOS(1),
            /**
             * <code>PWP_BB = 2;</code>
             */
            PWP_BB(2),
            /**
             * <code>PWP_ANDROID = 3;</code>
             */
            PWP_ANDROID(3),
            /**
             * <code>PWP_WINDOWS_PHONE = 5;</code>
             */
            PWP_WINDOWS_PHONE(5),
            /**
             * <code>PWP_OS_X = 7;</code>
             */
            PWP_OS_X(7),
            /**
             * <code>PWP_WINDOWS = 8;</code>
             */
            PWP_WINDOWS(8),
            /**
             * <code>PWP_AMAZON = 9;</code>
             */
            PWP_AMAZON(9),
            /**
             * <code>PWP_SAFARI = 10;</code>
             */
            PWP_SAFARI(10),
            /**
             * <code>PWP_CHROME = 11;</code>
             */
            PWP_CHROME(11),
            /**
             * <code>PWP_FIREFOX = 12;</code>
             */
            PWP_FIREFOX(12),
            /**
             * <code>PWP_IE_11 = 13;</code>
             */
            PWP_IE_11(13),
            /**
             * <code>PWP_HUAWEI = 17;</code>
             */
            PWP_HUAWEI(17),
            UNRECOGNIZED(-1),
            ;

            /**
             * <code>PWD_UNKNOWN = 0;</code>
             */
            public static final int PWD_UNKNOWN_VALUE = 0;
            /**
             * <code>PWP_IOS = 1;</code>
             */
            public static final int PWP_IOS_VALUE = 1;
            /**
             * <code>PWP_BB = 2;</code>
             */
            public static final int PWP_BB_VALUE = 2;
            /**
             * <code>PWP_ANDROID = 3;</code>
             */
            public static final int PWP_ANDROID_VALUE = 3;
            /**
             * <code>PWP_WINDOWS_PHONE = 5;</code>
             */
            public static final int PWP_WINDOWS_PHONE_VALUE = 5;
            /**
             * <code>PWP_OS_X = 7;</code>
             */
            public static final int PWP_OS_X_VALUE = 7;
            /**
             * <code>PWP_WINDOWS = 8;</code>
             */
            public static final int PWP_WINDOWS_VALUE = 8;
            /**
             * <code>PWP_AMAZON = 9;</code>
             */
            public static final int PWP_AMAZON_VALUE = 9;
            /**
             * <code>PWP_SAFARI = 10;</code>
             */
            public static final int PWP_SAFARI_VALUE = 10;
            /**
             * <code>PWP_CHROME = 11;</code>
             */
            public static final int PWP_CHROME_VALUE = 11;
            /**
             * <code>PWP_FIREFOX = 12;</code>
             */
            public static final int PWP_FIREFOX_VALUE = 12;
            /**
             * <code>PWP_IE_11 = 13;</code>
             */
            public static final int PWP_IE_11_VALUE = 13;
            /**
             * <code>PWP_HUAWEI = 17;</code>
             */
            public static final int PWP_HUAWEI_VALUE = 17;


            @java.lang.Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new java.lang.IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            /**
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @java.lang.Deprecated
            public static PWPlatform valueOf(int value) {
                return forNumber(value);
            }

            public static PWPlatform forNumber(int value) {
                switch (value) {
                    case 0: return PWD_UNKNOWN;
                    case 1: return PWP_IOS;
                    case 2: return PWP_BB;
                    case 3: return PWP_ANDROID;
                    case 5: return PWP_WINDOWS_PHONE;
                    case 17: return PWP_HUAWEI;
                    case 7: return PWP_OS_X;
                    case 8: return PWP_WINDOWS;
                    case 9: return PWP_AMAZON;
                    case 10: return PWP_SAFARI;
                    case 11: return PWP_CHROME;
                    case 12: return PWP_FIREFOX;
                    case 13: return PWP_IE_11;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<PWPlatform>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static final com.google.protobuf.Internal.EnumLiteMap<
                    PWPlatform> internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<PWPlatform>() {
                        @java.lang.Override
                        public PWPlatform findValueByNumber(int number) {
                            return PWPlatform.forNumber(number);
                        }
                    };

            public static com.google.protobuf.Internal.EnumVerifier
            internalGetVerifier() {
                return PWPlatformVerifier.INSTANCE;
            }

            public static final class PWPlatformVerifier implements
                    com.google.protobuf.Internal.EnumVerifier {
                public static final com.google.protobuf.Internal.EnumVerifier
                        INSTANCE = new PWPlatformVerifier();
                @java.lang.Override
                public boolean isInRange(int number) {
                    return PWPlatform.forNumber(number) != null;
                }
            };

            private final int value;

            private PWPlatform(int value) {
                this.value = value;
            }

            // @@protoc_insertion_point(enum_scope:ugm.sdk.pnp.user.v1.SubscribeDeviceRequest.PWPlatform)
        }


        public static final int TYPE_FIELD_NUMBER = 4;
        private int type_;
        /**
         * <code>.ugm.sdk.pnp.user.v1.SubscribeDeviceRequest.Type type = 4;</code>
         * @return The enum numeric value on the wire for type.
         */
        @java.lang.Override
        public int getTypeValue() {
            return type_;
        }
        /**
         * <code>.ugm.sdk.pnp.user.v1.SubscribeDeviceRequest.Type type = 4;</code>
         * @return The type.
         */
        @java.lang.Override
        public ugm.sdk.pnp.user.v1.DeviceProto.SubscribeDeviceRequest.Type getType() {
            ugm.sdk.pnp.user.v1.DeviceProto.SubscribeDeviceRequest.Type result = ugm.sdk.pnp.user.v1.DeviceProto.SubscribeDeviceRequest.Type.forNumber(type_);
            return result == null ? ugm.sdk.pnp.user.v1.DeviceProto.SubscribeDeviceRequest.Type.UNRECOGNIZED : result;
        }
        /**
         * <code>.ugm.sdk.pnp.user.v1.SubscribeDeviceRequest.Type type = 4;</code>
         * @param value The enum numeric value on the wire for type to set.
         */
        private void setTypeValue(int value) {
            type_ = value;
        }
        /**
         * <code>.ugm.sdk.pnp.user.v1.SubscribeDeviceRequest.Type type = 4;</code>
         * @param value The type to set.
         */
        private void setType(ugm.sdk.pnp.user.v1.DeviceProto.SubscribeDeviceRequest.Type value) {
            type_ = value.getNumber();

        }
        /**
         * <code>.ugm.sdk.pnp.user.v1.SubscribeDeviceRequest.Type type = 4;</code>
         */
        private void clearType() {

            type_ = 0;
        }

        public static final int PW_PLATFORM_FIELD_NUMBER = 6;
        private int pwPlatform_;
        /**
         * <code>.ugm.sdk.pnp.user.v1.SubscribeDeviceRequest.PWPlatform pw_platform = 6;</code>
         * @return The enum numeric value on the wire for pwPlatform.
         */
        @java.lang.Override
        public int getPwPlatformValue() {
            return pwPlatform_;
        }
        /**
         * <code>.ugm.sdk.pnp.user.v1.SubscribeDeviceRequest.PWPlatform pw_platform = 6;</code>
         * @return The pwPlatform.
         */
        @java.lang.Override
        public ugm.sdk.pnp.user.v1.DeviceProto.SubscribeDeviceRequest.PWPlatform getPwPlatform() {
            ugm.sdk.pnp.user.v1.DeviceProto.SubscribeDeviceRequest.PWPlatform result = ugm.sdk.pnp.user.v1.DeviceProto.SubscribeDeviceRequest.PWPlatform.forNumber(pwPlatform_);
            return result == null ? ugm.sdk.pnp.user.v1.DeviceProto.SubscribeDeviceRequest.PWPlatform.UNRECOGNIZED : result;
        }
        /**
         * <code>.ugm.sdk.pnp.user.v1.SubscribeDeviceRequest.PWPlatform pw_platform = 6;</code>
         * @param value The enum numeric value on the wire for pwPlatform to set.
         */
        private void setPwPlatformValue(int value) {
            pwPlatform_ = value;
        }
        /**
         * <code>.ugm.sdk.pnp.user.v1.SubscribeDeviceRequest.PWPlatform pw_platform = 6;</code>
         * @param value The pwPlatform to set.
         */
        private void setPwPlatform(ugm.sdk.pnp.user.v1.DeviceProto.SubscribeDeviceRequest.PWPlatform value) {
            pwPlatform_ = value.getNumber();

        }
        /**
         * <code>.ugm.sdk.pnp.user.v1.SubscribeDeviceRequest.PWPlatform pw_platform = 6;</code>
         */
        private void clearPwPlatform() {

            pwPlatform_ = 0;
        }

        public static final int DEVICE_TOKEN_FIELD_NUMBER = 1;
        private java.lang.String deviceToken_;
        /**
         * <code>string device_token = 1;</code>
         * @return The deviceToken.
         */
        @java.lang.Override
        public java.lang.String getDeviceToken() {
            return deviceToken_;
        }
        /**
         * <code>string device_token = 1;</code>
         * @return The bytes for deviceToken.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getDeviceTokenBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(deviceToken_);
        }
        /**
         * <code>string device_token = 1;</code>
         * @param value The deviceToken to set.
         */
        private void setDeviceToken(
                java.lang.String value) {
            value.getClass();

            deviceToken_ = value;
        }
        /**
         * <code>string device_token = 1;</code>
         */
        private void clearDeviceToken() {

            deviceToken_ = getDefaultInstance().getDeviceToken();
        }
        /**
         * <code>string device_token = 1;</code>
         * @param value The bytes for deviceToken to set.
         */
        private void setDeviceTokenBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            deviceToken_ = value.toStringUtf8();

        }

        public static final int HARDWARE_DEVICE_ID_FIELD_NUMBER = 5;
        private java.lang.String hardwareDeviceId_;
        /**
         * <code>string hardware_device_id = 5;</code>
         * @return The hardwareDeviceId.
         */
        @java.lang.Override
        public java.lang.String getHardwareDeviceId() {
            return hardwareDeviceId_;
        }
        /**
         * <code>string hardware_device_id = 5;</code>
         * @return The bytes for hardwareDeviceId.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getHardwareDeviceIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(hardwareDeviceId_);
        }
        /**
         * <code>string hardware_device_id = 5;</code>
         * @param value The hardwareDeviceId to set.
         */
        private void setHardwareDeviceId(
                java.lang.String value) {
            value.getClass();

            hardwareDeviceId_ = value;
        }
        /**
         * <code>string hardware_device_id = 5;</code>
         */
        private void clearHardwareDeviceId() {

            hardwareDeviceId_ = getDefaultInstance().getHardwareDeviceId();
        }
        /**
         * <code>string hardware_device_id = 5;</code>
         * @param value The bytes for hardwareDeviceId to set.
         */
        private void setHardwareDeviceIdBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            hardwareDeviceId_ = value.toStringUtf8();

        }

        public static final int DEVICE_OS_FIELD_NUMBER = 2;
        private java.lang.String deviceOs_;
        /**
         * <code>string device_os = 2;</code>
         * @return The deviceOs.
         */
        @java.lang.Override
        public java.lang.String getDeviceOs() {
            return deviceOs_;
        }
        /**
         * <code>string device_os = 2;</code>
         * @return The bytes for deviceOs.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getDeviceOsBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(deviceOs_);
        }
        /**
         * <code>string device_os = 2;</code>
         * @param value The deviceOs to set.
         */
        private void setDeviceOs(
                java.lang.String value) {
            value.getClass();

            deviceOs_ = value;
        }
        /**
         * <code>string device_os = 2;</code>
         */
        private void clearDeviceOs() {

            deviceOs_ = getDefaultInstance().getDeviceOs();
        }
        /**
         * <code>string device_os = 2;</code>
         * @param value The bytes for deviceOs to set.
         */
        private void setDeviceOsBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            deviceOs_ = value.toStringUtf8();

        }

        public static final int DEVICE_MODEL_FIELD_NUMBER = 3;
        private java.lang.String deviceModel_;
        /**
         * <code>string device_model = 3;</code>
         * @return The deviceModel.
         */
        @java.lang.Override
        public java.lang.String getDeviceModel() {
            return deviceModel_;
        }
        /**
         * <code>string device_model = 3;</code>
         * @return The bytes for deviceModel.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getDeviceModelBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(deviceModel_);
        }
        /**
         * <code>string device_model = 3;</code>
         * @param value The deviceModel to set.
         */
        private void setDeviceModel(
                java.lang.String value) {
            value.getClass();

            deviceModel_ = value;
        }
        /**
         * <code>string device_model = 3;</code>
         */
        private void clearDeviceModel() {

            deviceModel_ = getDefaultInstance().getDeviceModel();
        }
        /**
         * <code>string device_model = 3;</code>
         * @param value The bytes for deviceModel to set.
         */
        private void setDeviceModelBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            deviceModel_ = value.toStringUtf8();

        }

        public static ugm.sdk.pnp.user.v1.DeviceProto.SubscribeDeviceRequest parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ugm.sdk.pnp.user.v1.DeviceProto.SubscribeDeviceRequest parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ugm.sdk.pnp.user.v1.DeviceProto.SubscribeDeviceRequest parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ugm.sdk.pnp.user.v1.DeviceProto.SubscribeDeviceRequest parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ugm.sdk.pnp.user.v1.DeviceProto.SubscribeDeviceRequest parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ugm.sdk.pnp.user.v1.DeviceProto.SubscribeDeviceRequest parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ugm.sdk.pnp.user.v1.DeviceProto.SubscribeDeviceRequest parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ugm.sdk.pnp.user.v1.DeviceProto.SubscribeDeviceRequest parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ugm.sdk.pnp.user.v1.DeviceProto.SubscribeDeviceRequest parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ugm.sdk.pnp.user.v1.DeviceProto.SubscribeDeviceRequest parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ugm.sdk.pnp.user.v1.DeviceProto.SubscribeDeviceRequest parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ugm.sdk.pnp.user.v1.DeviceProto.SubscribeDeviceRequest parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(ugm.sdk.pnp.user.v1.DeviceProto.SubscribeDeviceRequest prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code ugm.sdk.pnp.user.v1.SubscribeDeviceRequest}
         */
        public  static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        ugm.sdk.pnp.user.v1.DeviceProto.SubscribeDeviceRequest, Builder> implements
                // @@protoc_insertion_point(builder_implements:ugm.sdk.pnp.user.v1.SubscribeDeviceRequest)
                ugm.sdk.pnp.user.v1.DeviceProto.SubscribeDeviceRequestOrBuilder {
            // Construct using ugm.sdk.pnp.user.v1.DeviceProto.SubscribeDeviceRequest.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>.ugm.sdk.pnp.user.v1.SubscribeDeviceRequest.Type type = 4;</code>
             * @return The enum numeric value on the wire for type.
             */
            @java.lang.Override
            public int getTypeValue() {
                return instance.getTypeValue();
            }
            /**
             * <code>.ugm.sdk.pnp.user.v1.SubscribeDeviceRequest.Type type = 4;</code>
             * @param value The enum numeric value on the wire for type to set.
             * @return This builder for chaining.
             */
            public Builder setTypeValue(int value) {
                copyOnWrite();
                instance.setTypeValue(value);
                return this;
            }
            /**
             * <code>.ugm.sdk.pnp.user.v1.SubscribeDeviceRequest.Type type = 4;</code>
             * @return The type.
             */
            @java.lang.Override
            public ugm.sdk.pnp.user.v1.DeviceProto.SubscribeDeviceRequest.Type getType() {
                return instance.getType();
            }
            /**
             * <code>.ugm.sdk.pnp.user.v1.SubscribeDeviceRequest.Type type = 4;</code>
             * @param value The type to set.
             * @return This builder for chaining.
             */
            public Builder setType(ugm.sdk.pnp.user.v1.DeviceProto.SubscribeDeviceRequest.Type value) {
                copyOnWrite();
                instance.setType(value);
                return this;
            }
            /**
             * <code>.ugm.sdk.pnp.user.v1.SubscribeDeviceRequest.Type type = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }

            /**
             * <code>.ugm.sdk.pnp.user.v1.SubscribeDeviceRequest.PWPlatform pw_platform = 6;</code>
             * @return The enum numeric value on the wire for pwPlatform.
             */
            @java.lang.Override
            public int getPwPlatformValue() {
                return instance.getPwPlatformValue();
            }
            /**
             * <code>.ugm.sdk.pnp.user.v1.SubscribeDeviceRequest.PWPlatform pw_platform = 6;</code>
             * @param value The enum numeric value on the wire for pwPlatform to set.
             * @return This builder for chaining.
             */
            public Builder setPwPlatformValue(int value) {
                copyOnWrite();
                instance.setPwPlatformValue(value);
                return this;
            }
            /**
             * <code>.ugm.sdk.pnp.user.v1.SubscribeDeviceRequest.PWPlatform pw_platform = 6;</code>
             * @return The pwPlatform.
             */
            @java.lang.Override
            public ugm.sdk.pnp.user.v1.DeviceProto.SubscribeDeviceRequest.PWPlatform getPwPlatform() {
                return instance.getPwPlatform();
            }
            /**
             * <code>.ugm.sdk.pnp.user.v1.SubscribeDeviceRequest.PWPlatform pw_platform = 6;</code>
             * @param value The pwPlatform to set.
             * @return This builder for chaining.
             */
            public Builder setPwPlatform(ugm.sdk.pnp.user.v1.DeviceProto.SubscribeDeviceRequest.PWPlatform value) {
                copyOnWrite();
                instance.setPwPlatform(value);
                return this;
            }
            /**
             * <code>.ugm.sdk.pnp.user.v1.SubscribeDeviceRequest.PWPlatform pw_platform = 6;</code>
             * @return This builder for chaining.
             */
            public Builder clearPwPlatform() {
                copyOnWrite();
                instance.clearPwPlatform();
                return this;
            }

            /**
             * <code>string device_token = 1;</code>
             * @return The deviceToken.
             */
            @java.lang.Override
            public java.lang.String getDeviceToken() {
                return instance.getDeviceToken();
            }
            /**
             * <code>string device_token = 1;</code>
             * @return The bytes for deviceToken.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
            getDeviceTokenBytes() {
                return instance.getDeviceTokenBytes();
            }
            /**
             * <code>string device_token = 1;</code>
             * @param value The deviceToken to set.
             * @return This builder for chaining.
             */
            public Builder setDeviceToken(
                    java.lang.String value) {
                copyOnWrite();
                instance.setDeviceToken(value);
                return this;
            }
            /**
             * <code>string device_token = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearDeviceToken() {
                copyOnWrite();
                instance.clearDeviceToken();
                return this;
            }
            /**
             * <code>string device_token = 1;</code>
             * @param value The bytes for deviceToken to set.
             * @return This builder for chaining.
             */
            public Builder setDeviceTokenBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setDeviceTokenBytes(value);
                return this;
            }

            /**
             * <code>string hardware_device_id = 5;</code>
             * @return The hardwareDeviceId.
             */
            @java.lang.Override
            public java.lang.String getHardwareDeviceId() {
                return instance.getHardwareDeviceId();
            }
            /**
             * <code>string hardware_device_id = 5;</code>
             * @return The bytes for hardwareDeviceId.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
            getHardwareDeviceIdBytes() {
                return instance.getHardwareDeviceIdBytes();
            }
            /**
             * <code>string hardware_device_id = 5;</code>
             * @param value The hardwareDeviceId to set.
             * @return This builder for chaining.
             */
            public Builder setHardwareDeviceId(
                    java.lang.String value) {
                copyOnWrite();
                instance.setHardwareDeviceId(value);
                return this;
            }
            /**
             * <code>string hardware_device_id = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearHardwareDeviceId() {
                copyOnWrite();
                instance.clearHardwareDeviceId();
                return this;
            }
            /**
             * <code>string hardware_device_id = 5;</code>
             * @param value The bytes for hardwareDeviceId to set.
             * @return This builder for chaining.
             */
            public Builder setHardwareDeviceIdBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setHardwareDeviceIdBytes(value);
                return this;
            }

            /**
             * <code>string device_os = 2;</code>
             * @return The deviceOs.
             */
            @java.lang.Override
            public java.lang.String getDeviceOs() {
                return instance.getDeviceOs();
            }
            /**
             * <code>string device_os = 2;</code>
             * @return The bytes for deviceOs.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
            getDeviceOsBytes() {
                return instance.getDeviceOsBytes();
            }
            /**
             * <code>string device_os = 2;</code>
             * @param value The deviceOs to set.
             * @return This builder for chaining.
             */
            public Builder setDeviceOs(
                    java.lang.String value) {
                copyOnWrite();
                instance.setDeviceOs(value);
                return this;
            }
            /**
             * <code>string device_os = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearDeviceOs() {
                copyOnWrite();
                instance.clearDeviceOs();
                return this;
            }
            /**
             * <code>string device_os = 2;</code>
             * @param value The bytes for deviceOs to set.
             * @return This builder for chaining.
             */
            public Builder setDeviceOsBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setDeviceOsBytes(value);
                return this;
            }

            /**
             * <code>string device_model = 3;</code>
             * @return The deviceModel.
             */
            @java.lang.Override
            public java.lang.String getDeviceModel() {
                return instance.getDeviceModel();
            }
            /**
             * <code>string device_model = 3;</code>
             * @return The bytes for deviceModel.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
            getDeviceModelBytes() {
                return instance.getDeviceModelBytes();
            }
            /**
             * <code>string device_model = 3;</code>
             * @param value The deviceModel to set.
             * @return This builder for chaining.
             */
            public Builder setDeviceModel(
                    java.lang.String value) {
                copyOnWrite();
                instance.setDeviceModel(value);
                return this;
            }
            /**
             * <code>string device_model = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearDeviceModel() {
                copyOnWrite();
                instance.clearDeviceModel();
                return this;
            }
            /**
             * <code>string device_model = 3;</code>
             * @param value The bytes for deviceModel to set.
             * @return This builder for chaining.
             */
            public Builder setDeviceModelBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setDeviceModelBytes(value);
                return this;
            }

            // @@protoc_insertion_point(builder_scope:ugm.sdk.pnp.user.v1.SubscribeDeviceRequest)
        }
        @java.lang.Override
        @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
        public final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ugm.sdk.pnp.user.v1.DeviceProto.SubscribeDeviceRequest();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    java.lang.Object[] objects = new java.lang.Object[] {
                            "deviceToken_",
                            "deviceOs_",
                            "deviceModel_",
                            "type_",
                            "hardwareDeviceId_",
                            "pwPlatform_",
                    };
                    java.lang.String info =
                            "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0208\u0002" +
                                    "\u0208\u0003\u0208\u0004\f\u0005\u0208\u0006\f";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<ugm.sdk.pnp.user.v1.DeviceProto.SubscribeDeviceRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (ugm.sdk.pnp.user.v1.DeviceProto.SubscribeDeviceRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<ugm.sdk.pnp.user.v1.DeviceProto.SubscribeDeviceRequest>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        // @@protoc_insertion_point(class_scope:ugm.sdk.pnp.user.v1.SubscribeDeviceRequest)
        private static final ugm.sdk.pnp.user.v1.DeviceProto.SubscribeDeviceRequest DEFAULT_INSTANCE;
        static {
            SubscribeDeviceRequest defaultInstance = new SubscribeDeviceRequest();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    SubscribeDeviceRequest.class, defaultInstance);
        }

        public static ugm.sdk.pnp.user.v1.DeviceProto.SubscribeDeviceRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<SubscribeDeviceRequest> PARSER;

        public static com.google.protobuf.Parser<SubscribeDeviceRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface SubscribeDeviceRequestOrBuilder extends
            // @@protoc_insertion_point(interface_extends:ugm.sdk.pnp.user.v1.SubscribeDeviceRequest)
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>.ugm.sdk.pnp.user.v1.SubscribeDeviceRequest.Type type = 4;</code>
         * @return The enum numeric value on the wire for type.
         */
        int getTypeValue();
        /**
         * <code>.ugm.sdk.pnp.user.v1.SubscribeDeviceRequest.Type type = 4;</code>
         * @return The type.
         */
        ugm.sdk.pnp.user.v1.DeviceProto.SubscribeDeviceRequest.Type getType();

        /**
         * <code>.ugm.sdk.pnp.user.v1.SubscribeDeviceRequest.PWPlatform pw_platform = 6;</code>
         * @return The enum numeric value on the wire for pwPlatform.
         */
        int getPwPlatformValue();
        /**
         * <code>.ugm.sdk.pnp.user.v1.SubscribeDeviceRequest.PWPlatform pw_platform = 6;</code>
         * @return The pwPlatform.
         */
        ugm.sdk.pnp.user.v1.DeviceProto.SubscribeDeviceRequest.PWPlatform getPwPlatform();

        /**
         * <code>string device_token = 1;</code>
         * @return The deviceToken.
         */
        java.lang.String getDeviceToken();
        /**
         * <code>string device_token = 1;</code>
         * @return The bytes for deviceToken.
         */
        com.google.protobuf.ByteString
        getDeviceTokenBytes();

        /**
         * <code>string hardware_device_id = 5;</code>
         * @return The hardwareDeviceId.
         */
        java.lang.String getHardwareDeviceId();
        /**
         * <code>string hardware_device_id = 5;</code>
         * @return The bytes for hardwareDeviceId.
         */
        com.google.protobuf.ByteString
        getHardwareDeviceIdBytes();

        /**
         * <code>string device_os = 2;</code>
         * @return The deviceOs.
         */
        java.lang.String getDeviceOs();
        /**
         * <code>string device_os = 2;</code>
         * @return The bytes for deviceOs.
         */
        com.google.protobuf.ByteString
        getDeviceOsBytes();

        /**
         * <code>string device_model = 3;</code>
         * @return The deviceModel.
         */
        java.lang.String getDeviceModel();
        /**
         * <code>string device_model = 3;</code>
         * @return The bytes for deviceModel.
         */
        com.google.protobuf.ByteString
        getDeviceModelBytes();
    }

}
