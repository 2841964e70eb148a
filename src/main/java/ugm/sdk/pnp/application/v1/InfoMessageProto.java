package ugm.sdk.pnp.application.v1;

public final class InfoMessageProto {
  private InfoMessageProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Protobuf type {@code ugm.sdk.pnp.application.v1.InfoMessage}
   */
  public  static final class InfoMessage extends
      com.google.protobuf.GeneratedMessageLite<
          InfoMessage, InfoMessage.Builder> implements
      // @@protoc_insertion_point(message_implements:ugm.sdk.pnp.application.v1.InfoMessage)
      InfoMessageOrBuilder {
    private InfoMessage() {
      color_ = "";
      title_ = "";
      body_ = "";
      icon_ = "";
    }
    /**
     * Protobuf enum {@code ugm.sdk.pnp.application.v1.InfoMessage.Type}
     */
    public enum Type
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>INFO = 0;</code>
       */
      INFO(0),
      /**
       * <code>WARNING = 1;</code>
       */
      WARNING(1),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>INFO = 0;</code>
       */
      public static final int INFO_VALUE = 0;
      /**
       * <code>WARNING = 1;</code>
       */
      public static final int WARNING_VALUE = 1;


      @java.lang.Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new java.lang.IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static Type valueOf(int value) {
        return forNumber(value);
      }

      public static Type forNumber(int value) {
        switch (value) {
          case 0: return INFO;
          case 1: return WARNING;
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
              public static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new TypeVerifier();
              @java.lang.Override
              public boolean isInRange(int number) {
                return Type.forNumber(number) != null;
              }
            };

      private final int value;

      private Type(int value) {
        this.value = value;
      }

      // @@protoc_insertion_point(enum_scope:ugm.sdk.pnp.application.v1.InfoMessage.Type)
    }

    /**
     * Protobuf enum {@code ugm.sdk.pnp.application.v1.InfoMessage.Location}
     */
    public enum Location
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>EVERYWHERE = 0;</code>
       */
      EVERYWHERE(0),
      /**
       * <code>CATALOGS = 1;</code>
       */
      CATALOGS(1),
      /**
       * <code>MY_CREATION = 2;</code>
       */
      MY_CREATION(2),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>EVERYWHERE = 0;</code>
       */
      public static final int EVERYWHERE_VALUE = 0;
      /**
       * <code>CATALOGS = 1;</code>
       */
      public static final int CATALOGS_VALUE = 1;
      /**
       * <code>MY_CREATION = 2;</code>
       */
      public static final int MY_CREATION_VALUE = 2;


      @java.lang.Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new java.lang.IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static Location valueOf(int value) {
        return forNumber(value);
      }

      public static Location forNumber(int value) {
        switch (value) {
          case 0: return EVERYWHERE;
          case 1: return CATALOGS;
          case 2: return MY_CREATION;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<Location>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          Location> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Location>() {
              @java.lang.Override
              public Location findValueByNumber(int number) {
                return Location.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier 
          internalGetVerifier() {
        return LocationVerifier.INSTANCE;
      }

      public static final class LocationVerifier implements 
           com.google.protobuf.Internal.EnumVerifier { 
              public static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new LocationVerifier();
              @java.lang.Override
              public boolean isInRange(int number) {
                return Location.forNumber(number) != null;
              }
            };

      private final int value;

      private Location(int value) {
        this.value = value;
      }

      // @@protoc_insertion_point(enum_scope:ugm.sdk.pnp.application.v1.InfoMessage.Location)
    }

    public static final int ID_FIELD_NUMBER = 1;
    private int id_;
    /**
     * <code>uint32 id = 1;</code>
     * @return The id.
     */
    @java.lang.Override
    public int getId() {
      return id_;
    }
    /**
     * <code>uint32 id = 1;</code>
     * @param value The id to set.
     */
    private void setId(int value) {
      
      id_ = value;
    }
    /**
     * <code>uint32 id = 1;</code>
     */
    private void clearId() {
      
      id_ = 0;
    }

    public static final int TYPE_FIELD_NUMBER = 2;
    private int type_;
    /**
     * <code>.ugm.sdk.pnp.application.v1.InfoMessage.Type type = 2;</code>
     * @return The enum numeric value on the wire for type.
     */
    @java.lang.Override
    public int getTypeValue() {
      return type_;
    }
    /**
     * <code>.ugm.sdk.pnp.application.v1.InfoMessage.Type type = 2;</code>
     * @return The type.
     */
    @java.lang.Override
    public ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage.Type getType() {
      ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage.Type result = ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage.Type.forNumber(type_);
      return result == null ? ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage.Type.UNRECOGNIZED : result;
    }
    /**
     * <code>.ugm.sdk.pnp.application.v1.InfoMessage.Type type = 2;</code>
     * @param value The enum numeric value on the wire for type to set.
     */
    private void setTypeValue(int value) {
      type_ = value;
    }
    /**
     * <code>.ugm.sdk.pnp.application.v1.InfoMessage.Type type = 2;</code>
     * @param value The type to set.
     */
    private void setType(ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage.Type value) {
      type_ = value.getNumber();
      
    }
    /**
     * <code>.ugm.sdk.pnp.application.v1.InfoMessage.Type type = 2;</code>
     */
    private void clearType() {
      
      type_ = 0;
    }

    public static final int LOCATION_FIELD_NUMBER = 4;
    private int location_;
    /**
     * <code>.ugm.sdk.pnp.application.v1.InfoMessage.Location location = 4;</code>
     * @return The enum numeric value on the wire for location.
     */
    @java.lang.Override
    public int getLocationValue() {
      return location_;
    }
    /**
     * <code>.ugm.sdk.pnp.application.v1.InfoMessage.Location location = 4;</code>
     * @return The location.
     */
    @java.lang.Override
    public ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage.Location getLocation() {
      ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage.Location result = ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage.Location.forNumber(location_);
      return result == null ? ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage.Location.UNRECOGNIZED : result;
    }
    /**
     * <code>.ugm.sdk.pnp.application.v1.InfoMessage.Location location = 4;</code>
     * @param value The enum numeric value on the wire for location to set.
     */
    private void setLocationValue(int value) {
      location_ = value;
    }
    /**
     * <code>.ugm.sdk.pnp.application.v1.InfoMessage.Location location = 4;</code>
     * @param value The location to set.
     */
    private void setLocation(ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage.Location value) {
      location_ = value.getNumber();
      
    }
    /**
     * <code>.ugm.sdk.pnp.application.v1.InfoMessage.Location location = 4;</code>
     */
    private void clearLocation() {
      
      location_ = 0;
    }

    public static final int COLOR_FIELD_NUMBER = 8;
    private java.lang.String color_;
    /**
     * <code>string color = 8;</code>
     * @return The color.
     */
    @java.lang.Override
    public java.lang.String getColor() {
      return color_;
    }
    /**
     * <code>string color = 8;</code>
     * @return The bytes for color.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getColorBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(color_);
    }
    /**
     * <code>string color = 8;</code>
     * @param value The color to set.
     */
    private void setColor(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      color_ = value;
    }
    /**
     * <code>string color = 8;</code>
     */
    private void clearColor() {
      

      color_ = getDefaultInstance().getColor();
    }
    /**
     * <code>string color = 8;</code>
     * @param value The bytes for color to set.
     */
    private void setColorBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      color_ = value.toStringUtf8();
      
    }

    public static final int TITLE_FIELD_NUMBER = 9;
    private java.lang.String title_;
    /**
     * <code>string title = 9;</code>
     * @return The title.
     */
    @java.lang.Override
    public java.lang.String getTitle() {
      return title_;
    }
    /**
     * <code>string title = 9;</code>
     * @return The bytes for title.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTitleBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(title_);
    }
    /**
     * <code>string title = 9;</code>
     * @param value The title to set.
     */
    private void setTitle(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      title_ = value;
    }
    /**
     * <code>string title = 9;</code>
     */
    private void clearTitle() {
      

      title_ = getDefaultInstance().getTitle();
    }
    /**
     * <code>string title = 9;</code>
     * @param value The bytes for title to set.
     */
    private void setTitleBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      title_ = value.toStringUtf8();
      
    }

    public static final int BODY_FIELD_NUMBER = 10;
    private java.lang.String body_;
    /**
     * <code>string body = 10;</code>
     * @return The body.
     */
    @java.lang.Override
    public java.lang.String getBody() {
      return body_;
    }
    /**
     * <code>string body = 10;</code>
     * @return The bytes for body.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getBodyBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(body_);
    }
    /**
     * <code>string body = 10;</code>
     * @param value The body to set.
     */
    private void setBody(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      body_ = value;
    }
    /**
     * <code>string body = 10;</code>
     */
    private void clearBody() {
      

      body_ = getDefaultInstance().getBody();
    }
    /**
     * <code>string body = 10;</code>
     * @param value The bytes for body to set.
     */
    private void setBodyBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      body_ = value.toStringUtf8();
      
    }

    public static final int ICON_FIELD_NUMBER = 11;
    private java.lang.String icon_;
    /**
     * <code>string icon = 11;</code>
     * @return The icon.
     */
    @java.lang.Override
    public java.lang.String getIcon() {
      return icon_;
    }
    /**
     * <code>string icon = 11;</code>
     * @return The bytes for icon.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getIconBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(icon_);
    }
    /**
     * <code>string icon = 11;</code>
     * @param value The icon to set.
     */
    private void setIcon(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      icon_ = value;
    }
    /**
     * <code>string icon = 11;</code>
     */
    private void clearIcon() {
      

      icon_ = getDefaultInstance().getIcon();
    }
    /**
     * <code>string icon = 11;</code>
     * @param value The bytes for icon to set.
     */
    private void setIconBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      icon_ = value.toStringUtf8();
      
    }

    public static final int ICONS_FIELD_NUMBER = 12;
    private ugm.sdk.pnp.common.v1.IconProto.IconList icons_;
    /**
     * <code>.ugm.sdk.pnp.common.v1.IconList icons = 12;</code>
     */
    @java.lang.Override
    public boolean hasIcons() {
      return icons_ != null;
    }
    /**
     * <code>.ugm.sdk.pnp.common.v1.IconList icons = 12;</code>
     * @return The icons.
     */
    @java.lang.Override
    public ugm.sdk.pnp.common.v1.IconProto.IconList getIcons() {
      return icons_ == null ? ugm.sdk.pnp.common.v1.IconProto.IconList.getDefaultInstance() : icons_;
    }
    /**
     * <code>.ugm.sdk.pnp.common.v1.IconList icons = 12;</code>
     */
    private void setIcons(ugm.sdk.pnp.common.v1.IconProto.IconList value) {
      value.getClass();
  icons_ = value;
      
      }
    /**
     * <code>.ugm.sdk.pnp.common.v1.IconList icons = 12;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeIcons(ugm.sdk.pnp.common.v1.IconProto.IconList value) {
      value.getClass();
  if (icons_ != null &&
          icons_ != ugm.sdk.pnp.common.v1.IconProto.IconList.getDefaultInstance()) {
        icons_ =
          ugm.sdk.pnp.common.v1.IconProto.IconList.newBuilder(icons_).mergeFrom(value).buildPartial();
      } else {
        icons_ = value;
      }
      
    }
    /**
     * <code>.ugm.sdk.pnp.common.v1.IconList icons = 12;</code>
     */
    private void clearIcons() {  icons_ = null;
      
    }

    public static ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code ugm.sdk.pnp.application.v1.InfoMessage}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage, Builder> implements
        // @@protoc_insertion_point(builder_implements:ugm.sdk.pnp.application.v1.InfoMessage)
        ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessageOrBuilder {
      // Construct using ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>uint32 id = 1;</code>
       * @return The id.
       */
      @java.lang.Override
      public int getId() {
        return instance.getId();
      }
      /**
       * <code>uint32 id = 1;</code>
       * @param value The id to set.
       * @return This builder for chaining.
       */
      public Builder setId(int value) {
        copyOnWrite();
        instance.setId(value);
        return this;
      }
      /**
       * <code>uint32 id = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }

      /**
       * <code>.ugm.sdk.pnp.application.v1.InfoMessage.Type type = 2;</code>
       * @return The enum numeric value on the wire for type.
       */
      @java.lang.Override
      public int getTypeValue() {
        return instance.getTypeValue();
      }
      /**
       * <code>.ugm.sdk.pnp.application.v1.InfoMessage.Type type = 2;</code>
       * @param value The enum numeric value on the wire for type to set.
       * @return This builder for chaining.
       */
      public Builder setTypeValue(int value) {
        copyOnWrite();
        instance.setTypeValue(value);
        return this;
      }
      /**
       * <code>.ugm.sdk.pnp.application.v1.InfoMessage.Type type = 2;</code>
       * @return The type.
       */
      @java.lang.Override
      public ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage.Type getType() {
        return instance.getType();
      }
      /**
       * <code>.ugm.sdk.pnp.application.v1.InfoMessage.Type type = 2;</code>
       * @param value The type to set.
       * @return This builder for chaining.
       */
      public Builder setType(ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage.Type value) {
        copyOnWrite();
        instance.setType(value);
        return this;
      }
      /**
       * <code>.ugm.sdk.pnp.application.v1.InfoMessage.Type type = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearType() {
        copyOnWrite();
        instance.clearType();
        return this;
      }

      /**
       * <code>.ugm.sdk.pnp.application.v1.InfoMessage.Location location = 4;</code>
       * @return The enum numeric value on the wire for location.
       */
      @java.lang.Override
      public int getLocationValue() {
        return instance.getLocationValue();
      }
      /**
       * <code>.ugm.sdk.pnp.application.v1.InfoMessage.Location location = 4;</code>
       * @param value The enum numeric value on the wire for location to set.
       * @return This builder for chaining.
       */
      public Builder setLocationValue(int value) {
        copyOnWrite();
        instance.setLocationValue(value);
        return this;
      }
      /**
       * <code>.ugm.sdk.pnp.application.v1.InfoMessage.Location location = 4;</code>
       * @return The location.
       */
      @java.lang.Override
      public ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage.Location getLocation() {
        return instance.getLocation();
      }
      /**
       * <code>.ugm.sdk.pnp.application.v1.InfoMessage.Location location = 4;</code>
       * @param value The location to set.
       * @return This builder for chaining.
       */
      public Builder setLocation(ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage.Location value) {
        copyOnWrite();
        instance.setLocation(value);
        return this;
      }
      /**
       * <code>.ugm.sdk.pnp.application.v1.InfoMessage.Location location = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearLocation() {
        copyOnWrite();
        instance.clearLocation();
        return this;
      }

      /**
       * <code>string color = 8;</code>
       * @return The color.
       */
      @java.lang.Override
      public java.lang.String getColor() {
        return instance.getColor();
      }
      /**
       * <code>string color = 8;</code>
       * @return The bytes for color.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getColorBytes() {
        return instance.getColorBytes();
      }
      /**
       * <code>string color = 8;</code>
       * @param value The color to set.
       * @return This builder for chaining.
       */
      public Builder setColor(
          java.lang.String value) {
        copyOnWrite();
        instance.setColor(value);
        return this;
      }
      /**
       * <code>string color = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearColor() {
        copyOnWrite();
        instance.clearColor();
        return this;
      }
      /**
       * <code>string color = 8;</code>
       * @param value The bytes for color to set.
       * @return This builder for chaining.
       */
      public Builder setColorBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setColorBytes(value);
        return this;
      }

      /**
       * <code>string title = 9;</code>
       * @return The title.
       */
      @java.lang.Override
      public java.lang.String getTitle() {
        return instance.getTitle();
      }
      /**
       * <code>string title = 9;</code>
       * @return The bytes for title.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getTitleBytes() {
        return instance.getTitleBytes();
      }
      /**
       * <code>string title = 9;</code>
       * @param value The title to set.
       * @return This builder for chaining.
       */
      public Builder setTitle(
          java.lang.String value) {
        copyOnWrite();
        instance.setTitle(value);
        return this;
      }
      /**
       * <code>string title = 9;</code>
       * @return This builder for chaining.
       */
      public Builder clearTitle() {
        copyOnWrite();
        instance.clearTitle();
        return this;
      }
      /**
       * <code>string title = 9;</code>
       * @param value The bytes for title to set.
       * @return This builder for chaining.
       */
      public Builder setTitleBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTitleBytes(value);
        return this;
      }

      /**
       * <code>string body = 10;</code>
       * @return The body.
       */
      @java.lang.Override
      public java.lang.String getBody() {
        return instance.getBody();
      }
      /**
       * <code>string body = 10;</code>
       * @return The bytes for body.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getBodyBytes() {
        return instance.getBodyBytes();
      }
      /**
       * <code>string body = 10;</code>
       * @param value The body to set.
       * @return This builder for chaining.
       */
      public Builder setBody(
          java.lang.String value) {
        copyOnWrite();
        instance.setBody(value);
        return this;
      }
      /**
       * <code>string body = 10;</code>
       * @return This builder for chaining.
       */
      public Builder clearBody() {
        copyOnWrite();
        instance.clearBody();
        return this;
      }
      /**
       * <code>string body = 10;</code>
       * @param value The bytes for body to set.
       * @return This builder for chaining.
       */
      public Builder setBodyBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setBodyBytes(value);
        return this;
      }

      /**
       * <code>string icon = 11;</code>
       * @return The icon.
       */
      @java.lang.Override
      public java.lang.String getIcon() {
        return instance.getIcon();
      }
      /**
       * <code>string icon = 11;</code>
       * @return The bytes for icon.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getIconBytes() {
        return instance.getIconBytes();
      }
      /**
       * <code>string icon = 11;</code>
       * @param value The icon to set.
       * @return This builder for chaining.
       */
      public Builder setIcon(
          java.lang.String value) {
        copyOnWrite();
        instance.setIcon(value);
        return this;
      }
      /**
       * <code>string icon = 11;</code>
       * @return This builder for chaining.
       */
      public Builder clearIcon() {
        copyOnWrite();
        instance.clearIcon();
        return this;
      }
      /**
       * <code>string icon = 11;</code>
       * @param value The bytes for icon to set.
       * @return This builder for chaining.
       */
      public Builder setIconBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setIconBytes(value);
        return this;
      }

      /**
       * <code>.ugm.sdk.pnp.common.v1.IconList icons = 12;</code>
       */
      @java.lang.Override
      public boolean hasIcons() {
        return instance.hasIcons();
      }
      /**
       * <code>.ugm.sdk.pnp.common.v1.IconList icons = 12;</code>
       * @return The icons.
       */
      @java.lang.Override
      public ugm.sdk.pnp.common.v1.IconProto.IconList getIcons() {
        return instance.getIcons();
      }
      /**
       * <code>.ugm.sdk.pnp.common.v1.IconList icons = 12;</code>
       */
      public Builder setIcons(ugm.sdk.pnp.common.v1.IconProto.IconList value) {
        copyOnWrite();
        instance.setIcons(value);
        return this;
        }
      /**
       * <code>.ugm.sdk.pnp.common.v1.IconList icons = 12;</code>
       */
      public Builder setIcons(
          ugm.sdk.pnp.common.v1.IconProto.IconList.Builder builderForValue) {
        copyOnWrite();
        instance.setIcons(builderForValue.build());
        return this;
      }
      /**
       * <code>.ugm.sdk.pnp.common.v1.IconList icons = 12;</code>
       */
      public Builder mergeIcons(ugm.sdk.pnp.common.v1.IconProto.IconList value) {
        copyOnWrite();
        instance.mergeIcons(value);
        return this;
      }
      /**
       * <code>.ugm.sdk.pnp.common.v1.IconList icons = 12;</code>
       */
      public Builder clearIcons() {  copyOnWrite();
        instance.clearIcons();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:ugm.sdk.pnp.application.v1.InfoMessage)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "id_",
              "type_",
              "location_",
              "color_",
              "title_",
              "body_",
              "icon_",
              "icons_",
            };
            java.lang.String info =
                "\u0000\b\u0000\u0000\u0001\f\b\u0000\u0000\u0000\u0001\u000b\u0002\f\u0004\f\b" +
                "\u0208\t\u0208\n\u0208\u000b\u0208\f\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage> parser = PARSER;
          if (parser == null) {
            synchronized (ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage>(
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


    // @@protoc_insertion_point(class_scope:ugm.sdk.pnp.application.v1.InfoMessage)
    private static final ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage DEFAULT_INSTANCE;
    static {
      InfoMessage defaultInstance = new InfoMessage();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        InfoMessage.class, defaultInstance);
    }

    public static ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<InfoMessage> PARSER;

    public static com.google.protobuf.Parser<InfoMessage> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface InfoMessageOrBuilder extends
      // @@protoc_insertion_point(interface_extends:ugm.sdk.pnp.application.v1.InfoMessage)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>uint32 id = 1;</code>
     * @return The id.
     */
    int getId();

    /**
     * <code>.ugm.sdk.pnp.application.v1.InfoMessage.Type type = 2;</code>
     * @return The enum numeric value on the wire for type.
     */
    int getTypeValue();
    /**
     * <code>.ugm.sdk.pnp.application.v1.InfoMessage.Type type = 2;</code>
     * @return The type.
     */
    ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage.Type getType();

    /**
     * <code>.ugm.sdk.pnp.application.v1.InfoMessage.Location location = 4;</code>
     * @return The enum numeric value on the wire for location.
     */
    int getLocationValue();
    /**
     * <code>.ugm.sdk.pnp.application.v1.InfoMessage.Location location = 4;</code>
     * @return The location.
     */
    ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage.Location getLocation();

    /**
     * <code>string color = 8;</code>
     * @return The color.
     */
    java.lang.String getColor();
    /**
     * <code>string color = 8;</code>
     * @return The bytes for color.
     */
    com.google.protobuf.ByteString
        getColorBytes();

    /**
     * <code>string title = 9;</code>
     * @return The title.
     */
    java.lang.String getTitle();
    /**
     * <code>string title = 9;</code>
     * @return The bytes for title.
     */
    com.google.protobuf.ByteString
        getTitleBytes();

    /**
     * <code>string body = 10;</code>
     * @return The body.
     */
    java.lang.String getBody();
    /**
     * <code>string body = 10;</code>
     * @return The bytes for body.
     */
    com.google.protobuf.ByteString
        getBodyBytes();

    /**
     * <code>string icon = 11;</code>
     * @return The icon.
     */
    java.lang.String getIcon();
    /**
     * <code>string icon = 11;</code>
     * @return The bytes for icon.
     */
    com.google.protobuf.ByteString
        getIconBytes();

    /**
     * <code>.ugm.sdk.pnp.common.v1.IconList icons = 12;</code>
     */
    boolean hasIcons();
    /**
     * <code>.ugm.sdk.pnp.common.v1.IconList icons = 12;</code>
     * @return The icons.
     */
    ugm.sdk.pnp.common.v1.IconProto.IconList getIcons();
  }

  /**
   * Protobuf type {@code ugm.sdk.pnp.application.v1.ListInfoMessagesResponse}
   */
  public  static final class ListInfoMessagesResponse extends
      com.google.protobuf.GeneratedMessageLite<
          ListInfoMessagesResponse, ListInfoMessagesResponse.Builder> implements
      // @@protoc_insertion_point(message_implements:ugm.sdk.pnp.application.v1.ListInfoMessagesResponse)
      ListInfoMessagesResponseOrBuilder {
    private ListInfoMessagesResponse() {
      infoMessages_ = emptyProtobufList();
    }
    public static final int INFO_MESSAGES_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage> infoMessages_;
    /**
     * <code>repeated .ugm.sdk.pnp.application.v1.InfoMessage info_messages = 1;</code>
     */
    @java.lang.Override
    public java.util.List<ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage> getInfoMessagesList() {
      return infoMessages_;
    }
    /**
     * <code>repeated .ugm.sdk.pnp.application.v1.InfoMessage info_messages = 1;</code>
     */
    public java.util.List<? extends ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessageOrBuilder> 
        getInfoMessagesOrBuilderList() {
      return infoMessages_;
    }
    /**
     * <code>repeated .ugm.sdk.pnp.application.v1.InfoMessage info_messages = 1;</code>
     */
    @java.lang.Override
    public int getInfoMessagesCount() {
      return infoMessages_.size();
    }
    /**
     * <code>repeated .ugm.sdk.pnp.application.v1.InfoMessage info_messages = 1;</code>
     */
    @java.lang.Override
    public ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage getInfoMessages(int index) {
      return infoMessages_.get(index);
    }
    /**
     * <code>repeated .ugm.sdk.pnp.application.v1.InfoMessage info_messages = 1;</code>
     */
    public ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessageOrBuilder getInfoMessagesOrBuilder(
        int index) {
      return infoMessages_.get(index);
    }
    private void ensureInfoMessagesIsMutable() {
      com.google.protobuf.Internal.ProtobufList<ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage> tmp = infoMessages_;
      if (!tmp.isModifiable()) {
        infoMessages_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated .ugm.sdk.pnp.application.v1.InfoMessage info_messages = 1;</code>
     */
    private void setInfoMessages(
        int index, ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage value) {
      value.getClass();
  ensureInfoMessagesIsMutable();
      infoMessages_.set(index, value);
    }
    /**
     * <code>repeated .ugm.sdk.pnp.application.v1.InfoMessage info_messages = 1;</code>
     */
    private void addInfoMessages(ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage value) {
      value.getClass();
  ensureInfoMessagesIsMutable();
      infoMessages_.add(value);
    }
    /**
     * <code>repeated .ugm.sdk.pnp.application.v1.InfoMessage info_messages = 1;</code>
     */
    private void addInfoMessages(
        int index, ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage value) {
      value.getClass();
  ensureInfoMessagesIsMutable();
      infoMessages_.add(index, value);
    }
    /**
     * <code>repeated .ugm.sdk.pnp.application.v1.InfoMessage info_messages = 1;</code>
     */
    private void addAllInfoMessages(
        java.lang.Iterable<? extends ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage> values) {
      ensureInfoMessagesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, infoMessages_);
    }
    /**
     * <code>repeated .ugm.sdk.pnp.application.v1.InfoMessage info_messages = 1;</code>
     */
    private void clearInfoMessages() {  infoMessages_ = emptyProtobufList();
    }
    /**
     * <code>repeated .ugm.sdk.pnp.application.v1.InfoMessage info_messages = 1;</code>
     */
    private void removeInfoMessages(int index) {
      ensureInfoMessagesIsMutable();
      infoMessages_.remove(index);
    }

    public static ugm.sdk.pnp.application.v1.InfoMessageProto.ListInfoMessagesResponse parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ugm.sdk.pnp.application.v1.InfoMessageProto.ListInfoMessagesResponse parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ugm.sdk.pnp.application.v1.InfoMessageProto.ListInfoMessagesResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ugm.sdk.pnp.application.v1.InfoMessageProto.ListInfoMessagesResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ugm.sdk.pnp.application.v1.InfoMessageProto.ListInfoMessagesResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ugm.sdk.pnp.application.v1.InfoMessageProto.ListInfoMessagesResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ugm.sdk.pnp.application.v1.InfoMessageProto.ListInfoMessagesResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ugm.sdk.pnp.application.v1.InfoMessageProto.ListInfoMessagesResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ugm.sdk.pnp.application.v1.InfoMessageProto.ListInfoMessagesResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ugm.sdk.pnp.application.v1.InfoMessageProto.ListInfoMessagesResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ugm.sdk.pnp.application.v1.InfoMessageProto.ListInfoMessagesResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ugm.sdk.pnp.application.v1.InfoMessageProto.ListInfoMessagesResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ugm.sdk.pnp.application.v1.InfoMessageProto.ListInfoMessagesResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code ugm.sdk.pnp.application.v1.ListInfoMessagesResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ugm.sdk.pnp.application.v1.InfoMessageProto.ListInfoMessagesResponse, Builder> implements
        // @@protoc_insertion_point(builder_implements:ugm.sdk.pnp.application.v1.ListInfoMessagesResponse)
        ugm.sdk.pnp.application.v1.InfoMessageProto.ListInfoMessagesResponseOrBuilder {
      // Construct using ugm.sdk.pnp.application.v1.InfoMessageProto.ListInfoMessagesResponse.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>repeated .ugm.sdk.pnp.application.v1.InfoMessage info_messages = 1;</code>
       */
      @java.lang.Override
      public java.util.List<ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage> getInfoMessagesList() {
        return java.util.Collections.unmodifiableList(
            instance.getInfoMessagesList());
      }
      /**
       * <code>repeated .ugm.sdk.pnp.application.v1.InfoMessage info_messages = 1;</code>
       */
      @java.lang.Override
      public int getInfoMessagesCount() {
        return instance.getInfoMessagesCount();
      }/**
       * <code>repeated .ugm.sdk.pnp.application.v1.InfoMessage info_messages = 1;</code>
       */
      @java.lang.Override
      public ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage getInfoMessages(int index) {
        return instance.getInfoMessages(index);
      }
      /**
       * <code>repeated .ugm.sdk.pnp.application.v1.InfoMessage info_messages = 1;</code>
       */
      public Builder setInfoMessages(
          int index, ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage value) {
        copyOnWrite();
        instance.setInfoMessages(index, value);
        return this;
      }
      /**
       * <code>repeated .ugm.sdk.pnp.application.v1.InfoMessage info_messages = 1;</code>
       */
      public Builder setInfoMessages(
          int index, ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage.Builder builderForValue) {
        copyOnWrite();
        instance.setInfoMessages(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .ugm.sdk.pnp.application.v1.InfoMessage info_messages = 1;</code>
       */
      public Builder addInfoMessages(ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage value) {
        copyOnWrite();
        instance.addInfoMessages(value);
        return this;
      }
      /**
       * <code>repeated .ugm.sdk.pnp.application.v1.InfoMessage info_messages = 1;</code>
       */
      public Builder addInfoMessages(
          int index, ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage value) {
        copyOnWrite();
        instance.addInfoMessages(index, value);
        return this;
      }
      /**
       * <code>repeated .ugm.sdk.pnp.application.v1.InfoMessage info_messages = 1;</code>
       */
      public Builder addInfoMessages(
          ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage.Builder builderForValue) {
        copyOnWrite();
        instance.addInfoMessages(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .ugm.sdk.pnp.application.v1.InfoMessage info_messages = 1;</code>
       */
      public Builder addInfoMessages(
          int index, ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage.Builder builderForValue) {
        copyOnWrite();
        instance.addInfoMessages(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .ugm.sdk.pnp.application.v1.InfoMessage info_messages = 1;</code>
       */
      public Builder addAllInfoMessages(
          java.lang.Iterable<? extends ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage> values) {
        copyOnWrite();
        instance.addAllInfoMessages(values);
        return this;
      }
      /**
       * <code>repeated .ugm.sdk.pnp.application.v1.InfoMessage info_messages = 1;</code>
       */
      public Builder clearInfoMessages() {
        copyOnWrite();
        instance.clearInfoMessages();
        return this;
      }
      /**
       * <code>repeated .ugm.sdk.pnp.application.v1.InfoMessage info_messages = 1;</code>
       */
      public Builder removeInfoMessages(int index) {
        copyOnWrite();
        instance.removeInfoMessages(index);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:ugm.sdk.pnp.application.v1.ListInfoMessagesResponse)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ugm.sdk.pnp.application.v1.InfoMessageProto.ListInfoMessagesResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "infoMessages_",
              ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage.class,
            };
            java.lang.String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ugm.sdk.pnp.application.v1.InfoMessageProto.ListInfoMessagesResponse> parser = PARSER;
          if (parser == null) {
            synchronized (ugm.sdk.pnp.application.v1.InfoMessageProto.ListInfoMessagesResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ugm.sdk.pnp.application.v1.InfoMessageProto.ListInfoMessagesResponse>(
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


    // @@protoc_insertion_point(class_scope:ugm.sdk.pnp.application.v1.ListInfoMessagesResponse)
    private static final ugm.sdk.pnp.application.v1.InfoMessageProto.ListInfoMessagesResponse DEFAULT_INSTANCE;
    static {
      ListInfoMessagesResponse defaultInstance = new ListInfoMessagesResponse();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ListInfoMessagesResponse.class, defaultInstance);
    }

    public static ugm.sdk.pnp.application.v1.InfoMessageProto.ListInfoMessagesResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ListInfoMessagesResponse> PARSER;

    public static com.google.protobuf.Parser<ListInfoMessagesResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ListInfoMessagesResponseOrBuilder extends
      // @@protoc_insertion_point(interface_extends:ugm.sdk.pnp.application.v1.ListInfoMessagesResponse)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>repeated .ugm.sdk.pnp.application.v1.InfoMessage info_messages = 1;</code>
     */
    java.util.List<ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage> 
        getInfoMessagesList();
    /**
     * <code>repeated .ugm.sdk.pnp.application.v1.InfoMessage info_messages = 1;</code>
     */
    ugm.sdk.pnp.application.v1.InfoMessageProto.InfoMessage getInfoMessages(int index);
    /**
     * <code>repeated .ugm.sdk.pnp.application.v1.InfoMessage info_messages = 1;</code>
     */
    int getInfoMessagesCount();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
