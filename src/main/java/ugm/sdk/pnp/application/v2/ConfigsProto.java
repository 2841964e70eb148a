package ugm.sdk.pnp.application.v2;

public final class ConfigsProto {
  private ConfigsProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Protobuf type {@code ugm.sdk.pnp.application.v2.Config}
   */
  public  static final class Config extends
      com.google.protobuf.GeneratedMessageLite<
          Config, Config.Builder> implements
      // @@protoc_insertion_point(message_implements:ugm.sdk.pnp.application.v2.Config)
      ConfigOrBuilder {
    private Config() {
      name_ = "";
    }
    public static final int NAME_FIELD_NUMBER = 1;
    private java.lang.String name_;
    /**
     * <code>string name = 1;</code>
     * @return The name.
     */
    @java.lang.Override
    public java.lang.String getName() {
      return name_;
    }
    /**
     * <code>string name = 1;</code>
     * @return The bytes for name.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(name_);
    }
    /**
     * <code>string name = 1;</code>
     * @param value The name to set.
     */
    private void setName(
        java.lang.String value) {
      value.getClass();
  
      name_ = value;
    }
    /**
     * <code>string name = 1;</code>
     */
    private void clearName() {
      
      name_ = getDefaultInstance().getName();
    }
    /**
     * <code>string name = 1;</code>
     * @param value The bytes for name to set.
     */
    private void setNameBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      name_ = value.toStringUtf8();
      
    }
  
    public static final int VALUE_FIELD_NUMBER = 2;
    private com.google.protobuf.Value value_;
    /**
     * <code>.google.protobuf.Value value = 2;</code>
     */
    @java.lang.Override
    public boolean hasValue() {
      return value_ != null;
    }
    /**
     * <code>.google.protobuf.Value value = 2;</code>
     */
    @java.lang.Override
    public com.google.protobuf.Value getValue() {
      return value_ == null ? com.google.protobuf.Value.getDefaultInstance() : value_;
    }
    /**
     * <code>.google.protobuf.Value value = 2;</code>
     */
    private void setValue(com.google.protobuf.Value value) {
      value.getClass();
      value_ = value;
      
      }
    /**
     * <code>.google.protobuf.Value value = 2;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeValue(com.google.protobuf.Value value) {
      value.getClass();
      if (value_ != null &&
          value_ != com.google.protobuf.Value.getDefaultInstance()) {
        value_ =
            com.google.protobuf.Value.newBuilder(value_).mergeFrom(value).buildPartial();
      } else {
        value_ = value;
      }
      
    }
    /**
     * <code>.google.protobuf.Value value = 2;</code>
     */
    private void clearValue() {  value_ = null;
      
      }
  
    public static ugm.sdk.pnp.application.v2.ConfigsProto.Config parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ugm.sdk.pnp.application.v2.ConfigsProto.Config parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ugm.sdk.pnp.application.v2.ConfigsProto.Config parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ugm.sdk.pnp.application.v2.ConfigsProto.Config parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ugm.sdk.pnp.application.v2.ConfigsProto.Config parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ugm.sdk.pnp.application.v2.ConfigsProto.Config parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ugm.sdk.pnp.application.v2.ConfigsProto.Config parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ugm.sdk.pnp.application.v2.ConfigsProto.Config parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ugm.sdk.pnp.application.v2.ConfigsProto.Config parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ugm.sdk.pnp.application.v2.ConfigsProto.Config parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ugm.sdk.pnp.application.v2.ConfigsProto.Config parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ugm.sdk.pnp.application.v2.ConfigsProto.Config parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
  
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ugm.sdk.pnp.application.v2.ConfigsProto.Config prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
  
    /**
     * Protobuf type {@code ugm.sdk.pnp.application.v2.Config}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ugm.sdk.pnp.application.v2.ConfigsProto.Config, Builder> implements
        // @@protoc_insertion_point(builder_implements:ugm.sdk.pnp.application.v2.Config)
        ugm.sdk.pnp.application.v2.ConfigsProto.ConfigOrBuilder {
      // Construct using ugm.sdk.pnp.application.v2.ConfigsProto.Config.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
  
  
      /**
       * <code>string name = 1;</code>
       * @return The name.
       */
      @java.lang.Override
      public java.lang.String getName() {
        return instance.getName();
      }
      /**
       * <code>string name = 1;</code>
       * @return The bytes for name.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getNameBytes() {
        return instance.getNameBytes();
      }
      /**
       * <code>string name = 1;</code>
       * @param value The name to set.
       * @return This builder for chaining.
       */
      public Builder setName(
          java.lang.String value) {
        copyOnWrite();
        instance.setName(value);
        return this;
      }
      /**
       * <code>string name = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearName() {
        copyOnWrite();
        instance.clearName();
        return this;
      }
      /**
       * <code>string name = 1;</code>
       * @param value The bytes for name to set.
       * @return This builder for chaining.
       */
      public Builder setNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setNameBytes(value);
        return this;
      }
  
      /**
       * <code>.google.protobuf.Value value = 2;</code>
       */
      @java.lang.Override
      public boolean hasValue() {
        return instance.hasValue();
      }
      /**
       * <code>.google.protobuf.Value value = 2;</code>
       */
      @java.lang.Override
      public com.google.protobuf.Value getValue() {
        return instance.getValue();
      }
      /**
       * <code>.google.protobuf.Value value = 2;</code>
       */
      public Builder setValue(com.google.protobuf.Value value) {
        copyOnWrite();
        instance.setValue(value);
        return this;
        }
      /**
       * <code>.google.protobuf.Value value = 2;</code>
       */
      public Builder setValue(
          com.google.protobuf.Value.Builder builderForValue) {
        copyOnWrite();
        instance.setValue(builderForValue.build());
        return this;
      }
      /**
       * <code>.google.protobuf.Value value = 2;</code>
       */
      public Builder mergeValue(com.google.protobuf.Value value) {
        copyOnWrite();
        instance.mergeValue(value);
        return this;
      }
      /**
       * <code>.google.protobuf.Value value = 2;</code>
       */
      public Builder clearValue() {  copyOnWrite();
        instance.clearValue();
        return this;
        }
  
      // @@protoc_insertion_point(builder_scope:ugm.sdk.pnp.application.v2.Config)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ugm.sdk.pnp.application.v2.ConfigsProto.Config();
        } 
        case NEW_BUILDER: {
          return new Builder();
        } 
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "name_",
              "value_",
            };
            java.lang.String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002" +
                "\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ugm.sdk.pnp.application.v2.ConfigsProto.Config> parser = PARSER;
          if (parser == null) {
            synchronized (ugm.sdk.pnp.application.v2.ConfigsProto.Config.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ugm.sdk.pnp.application.v2.ConfigsProto.Config>(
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
  
  
    // @@protoc_insertion_point(class_scope:ugm.sdk.pnp.application.v2.Config)
    private static final ugm.sdk.pnp.application.v2.ConfigsProto.Config DEFAULT_INSTANCE;
    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = new Config();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        Config.class, DEFAULT_INSTANCE);
    }
  
    public static ugm.sdk.pnp.application.v2.ConfigsProto.Config getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
  
    private static volatile com.google.protobuf.Parser<Config> PARSER;
  
    public static com.google.protobuf.Parser<Config> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ConfigOrBuilder extends
      // @@protoc_insertion_point(interface_extends:ugm.sdk.pnp.application.v2.Config)
      com.google.protobuf.MessageLiteOrBuilder {
  
    /**
     * <code>string name = 1;</code>
     * @return The name.
     */
    java.lang.String getName();
    /**
     * <code>string name = 1;</code>
     * @return The bytes for name.
     */
    com.google.protobuf.ByteString
        getNameBytes();
  
    /**
     * <code>.google.protobuf.Value value = 2;</code>
     */
    boolean hasValue();
    /**
     * <code>.google.protobuf.Value value = 2;</code>
     */
    com.google.protobuf.Value getValue();
  }
  /**
   * Protobuf type {@code ugm.sdk.pnp.application.v2.Configs}
   */
  public  static final class Configs extends
      com.google.protobuf.GeneratedMessageLite<
          Configs, Configs.Builder> implements
      // @@protoc_insertion_point(message_implements:ugm.sdk.pnp.application.v2.Configs)
      ConfigsOrBuilder {
    private Configs() {
      configs_ = emptyProtobufList();
      locales_ = emptyProtobufList();
    }
    public static final int CONFIGS_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<ugm.sdk.pnp.application.v2.ConfigsProto.Config> configs_;
    /**
     * <code>repeated .ugm.sdk.pnp.application.v2.Config configs = 1;</code>
     */
    @java.lang.Override
    public java.util.List<ugm.sdk.pnp.application.v2.ConfigsProto.Config> getConfigsList() {
      return configs_;
    }
    /**
     * <code>repeated .ugm.sdk.pnp.application.v2.Config configs = 1;</code>
     */
    public java.util.List<? extends ugm.sdk.pnp.application.v2.ConfigsProto.ConfigOrBuilder>
        getConfigsOrBuilderList() {
      return configs_;
    }
    /**
     * <code>repeated .ugm.sdk.pnp.application.v2.Config configs = 1;</code>
     */
    @java.lang.Override
    public int getConfigsCount() {
      return configs_.size();
    }
    /**
     * <code>repeated .ugm.sdk.pnp.application.v2.Config configs = 1;</code>
     */
    @java.lang.Override
    public ugm.sdk.pnp.application.v2.ConfigsProto.Config getConfigs(int index) {
      return configs_.get(index);
    }
    /**
     * <code>repeated .ugm.sdk.pnp.application.v2.Config configs = 1;</code>
     */
    public ugm.sdk.pnp.application.v2.ConfigsProto.ConfigOrBuilder getConfigsOrBuilder(
        int index) {
      return configs_.get(index);
    }
    private void ensureConfigsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<ugm.sdk.pnp.application.v2.ConfigsProto.Config> tmp = configs_;
      if (!tmp.isModifiable()) {
        configs_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
  
    /**
     * <code>repeated .ugm.sdk.pnp.application.v2.Config configs = 1;</code>
     */
    private void setConfigs(
        int index, ugm.sdk.pnp.application.v2.ConfigsProto.Config value) {
      value.getClass();
      ensureConfigsIsMutable();
      configs_.set(index, value);
    }
    /**
     * <code>repeated .ugm.sdk.pnp.application.v2.Config configs = 1;</code>
     */
    private void addConfigs(ugm.sdk.pnp.application.v2.ConfigsProto.Config value) {
      value.getClass();
      ensureConfigsIsMutable();
      configs_.add(value);
    }
    /**
     * <code>repeated .ugm.sdk.pnp.application.v2.Config configs = 1;</code>
     */
    private void addConfigs(
        int index, ugm.sdk.pnp.application.v2.ConfigsProto.Config value) {
      value.getClass();
      ensureConfigsIsMutable();
      configs_.add(index, value);
    }
    /**
     * <code>repeated .ugm.sdk.pnp.application.v2.Config configs = 1;</code>
     */
    private void addAllConfigs(
        java.lang.Iterable<? extends ugm.sdk.pnp.application.v2.ConfigsProto.Config> values) {
      ensureConfigsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, configs_);
    }
    /**
     * <code>repeated .ugm.sdk.pnp.application.v2.Config configs = 1;</code>
     */
    private void clearConfigs() {
      configs_ = emptyProtobufList();
    }
    /**
     * <code>repeated .ugm.sdk.pnp.application.v2.Config configs = 1;</code>
     */
    private void removeConfigs(int index) {
      ensureConfigsIsMutable();
      configs_.remove(index);
    }
  
    public static final int LOCALES_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.ProtobufList<ugm.sdk.pnp.application.v2.LocaleInfoProto.LocaleInfo> locales_;
    /**
     * <code>repeated .ugm.sdk.pnp.application.v2.LocaleInfo locales = 2;</code>
     */
    @java.lang.Override
    public java.util.List<ugm.sdk.pnp.application.v2.LocaleInfoProto.LocaleInfo> getLocalesList() {
      return locales_;
    }
    /**
     * <code>repeated .ugm.sdk.pnp.application.v2.LocaleInfo locales = 2;</code>
     */
    public java.util.List<? extends ugm.sdk.pnp.application.v2.LocaleInfoProto.LocaleInfoOrBuilder>
        getLocalesOrBuilderList() {
      return locales_;
    }
    /**
     * <code>repeated .ugm.sdk.pnp.application.v2.LocaleInfo locales = 2;</code>
     */
    @java.lang.Override
    public int getLocalesCount() {
      return locales_.size();
    }
    /**
     * <code>repeated .ugm.sdk.pnp.application.v2.LocaleInfo locales = 2;</code>
     */
    @java.lang.Override
    public ugm.sdk.pnp.application.v2.LocaleInfoProto.LocaleInfo getLocales(int index) {
      return locales_.get(index);
    }
    /**
     * <code>repeated .ugm.sdk.pnp.application.v2.LocaleInfo locales = 2;</code>
     */
    public ugm.sdk.pnp.application.v2.LocaleInfoProto.LocaleInfoOrBuilder getLocalesOrBuilder(
        int index) {
      return locales_.get(index);
    }
    private void ensureLocalesIsMutable() {
      com.google.protobuf.Internal.ProtobufList<ugm.sdk.pnp.application.v2.LocaleInfoProto.LocaleInfo> tmp = locales_;
      if (!tmp.isModifiable()) {
        locales_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
  
    /**
     * <code>repeated .ugm.sdk.pnp.application.v2.LocaleInfo locales = 2;</code>
     */
    private void setLocales(
        int index, ugm.sdk.pnp.application.v2.LocaleInfoProto.LocaleInfo value) {
      value.getClass();
      ensureLocalesIsMutable();
      locales_.set(index, value);
    }
    /**
     * <code>repeated .ugm.sdk.pnp.application.v2.LocaleInfo locales = 2;</code>
     */
    private void addLocales(ugm.sdk.pnp.application.v2.LocaleInfoProto.LocaleInfo value) {
      value.getClass();
      ensureLocalesIsMutable();
      locales_.add(value);
    }
    /**
     * <code>repeated .ugm.sdk.pnp.application.v2.LocaleInfo locales = 2;</code>
     */
    private void addLocales(
        int index, ugm.sdk.pnp.application.v2.LocaleInfoProto.LocaleInfo value) {
      value.getClass();
      ensureLocalesIsMutable();
      locales_.add(index, value);
    }
    /**
     * <code>repeated .ugm.sdk.pnp.application.v2.LocaleInfo locales = 2;</code>
     */
    private void addAllLocales(
        java.lang.Iterable<? extends ugm.sdk.pnp.application.v2.LocaleInfoProto.LocaleInfo> values) {
      ensureLocalesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, locales_);
    }
    /**
     * <code>repeated .ugm.sdk.pnp.application.v2.LocaleInfo locales = 2;</code>
     */
    private void clearLocales() {
      locales_ = emptyProtobufList();
    }
    /**
     * <code>repeated .ugm.sdk.pnp.application.v2.LocaleInfo locales = 2;</code>
     */
    private void removeLocales(int index) {
      ensureLocalesIsMutable();
      locales_.remove(index);
    }
  
    public static ugm.sdk.pnp.application.v2.ConfigsProto.Configs parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ugm.sdk.pnp.application.v2.ConfigsProto.Configs parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ugm.sdk.pnp.application.v2.ConfigsProto.Configs parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ugm.sdk.pnp.application.v2.ConfigsProto.Configs parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ugm.sdk.pnp.application.v2.ConfigsProto.Configs parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ugm.sdk.pnp.application.v2.ConfigsProto.Configs parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ugm.sdk.pnp.application.v2.ConfigsProto.Configs parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ugm.sdk.pnp.application.v2.ConfigsProto.Configs parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ugm.sdk.pnp.application.v2.ConfigsProto.Configs parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ugm.sdk.pnp.application.v2.ConfigsProto.Configs parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ugm.sdk.pnp.application.v2.ConfigsProto.Configs parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ugm.sdk.pnp.application.v2.ConfigsProto.Configs parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
  
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ugm.sdk.pnp.application.v2.ConfigsProto.Configs prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
  
    /**
     * Protobuf type {@code ugm.sdk.pnp.application.v2.Configs}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ugm.sdk.pnp.application.v2.ConfigsProto.Configs, Builder> implements
        // @@protoc_insertion_point(builder_implements:ugm.sdk.pnp.application.v2.Configs)
        ugm.sdk.pnp.application.v2.ConfigsProto.ConfigsOrBuilder {
      // Construct using ugm.sdk.pnp.application.v2.ConfigsProto.Configs.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
  
  
      /**
       * <code>repeated .ugm.sdk.pnp.application.v2.Config configs = 1;</code>
       */
      @java.lang.Override
      public java.util.List<ugm.sdk.pnp.application.v2.ConfigsProto.Config> getConfigsList() {
        return java.util.Collections.unmodifiableList(
            instance.getConfigsList());
      }
      /**
       * <code>repeated .ugm.sdk.pnp.application.v2.Config configs = 1;</code>
       */
      @java.lang.Override
      public int getConfigsCount() {
        return instance.getConfigsCount();
      }/**
       * <code>repeated .ugm.sdk.pnp.application.v2.Config configs = 1;</code>
       */
      @java.lang.Override
      public ugm.sdk.pnp.application.v2.ConfigsProto.Config getConfigs(int index) {
        return instance.getConfigs(index);
      }
      /**
       * <code>repeated .ugm.sdk.pnp.application.v2.Config configs = 1;</code>
       */
      public Builder setConfigs(
          int index, ugm.sdk.pnp.application.v2.ConfigsProto.Config value) {
        copyOnWrite();
        instance.setConfigs(index, value);
        return this;
      }
      /**
       * <code>repeated .ugm.sdk.pnp.application.v2.Config configs = 1;</code>
       */
      public Builder setConfigs(
          int index, ugm.sdk.pnp.application.v2.ConfigsProto.Config.Builder builderForValue) {
        copyOnWrite();
        instance.setConfigs(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .ugm.sdk.pnp.application.v2.Config configs = 1;</code>
       */
      public Builder addConfigs(ugm.sdk.pnp.application.v2.ConfigsProto.Config value) {
        copyOnWrite();
        instance.addConfigs(value);
        return this;
      }
      /**
       * <code>repeated .ugm.sdk.pnp.application.v2.Config configs = 1;</code>
       */
      public Builder addConfigs(
          int index, ugm.sdk.pnp.application.v2.ConfigsProto.Config value) {
        copyOnWrite();
        instance.addConfigs(index, value);
        return this;
      }
      /**
       * <code>repeated .ugm.sdk.pnp.application.v2.Config configs = 1;</code>
       */
      public Builder addConfigs(
          ugm.sdk.pnp.application.v2.ConfigsProto.Config.Builder builderForValue) {
        copyOnWrite();
        instance.addConfigs(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .ugm.sdk.pnp.application.v2.Config configs = 1;</code>
       */
      public Builder addConfigs(
          int index, ugm.sdk.pnp.application.v2.ConfigsProto.Config.Builder builderForValue) {
        copyOnWrite();
        instance.addConfigs(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .ugm.sdk.pnp.application.v2.Config configs = 1;</code>
       */
      public Builder addAllConfigs(
          java.lang.Iterable<? extends ugm.sdk.pnp.application.v2.ConfigsProto.Config> values) {
        copyOnWrite();
        instance.addAllConfigs(values);
        return this;
      }
      /**
       * <code>repeated .ugm.sdk.pnp.application.v2.Config configs = 1;</code>
       */
      public Builder clearConfigs() {
        copyOnWrite();
        instance.clearConfigs();
        return this;
      }
      /**
       * <code>repeated .ugm.sdk.pnp.application.v2.Config configs = 1;</code>
       */
      public Builder removeConfigs(int index) {
        copyOnWrite();
        instance.removeConfigs(index);
        return this;
      }
  
      /**
       * <code>repeated .ugm.sdk.pnp.application.v2.LocaleInfo locales = 2;</code>
       */
      @java.lang.Override
      public java.util.List<ugm.sdk.pnp.application.v2.LocaleInfoProto.LocaleInfo> getLocalesList() {
        return java.util.Collections.unmodifiableList(
            instance.getLocalesList());
      }
      /**
       * <code>repeated .ugm.sdk.pnp.application.v2.LocaleInfo locales = 2;</code>
       */
      @java.lang.Override
      public int getLocalesCount() {
        return instance.getLocalesCount();
      }/**
       * <code>repeated .ugm.sdk.pnp.application.v2.LocaleInfo locales = 2;</code>
       */
      @java.lang.Override
      public ugm.sdk.pnp.application.v2.LocaleInfoProto.LocaleInfo getLocales(int index) {
        return instance.getLocales(index);
      }
      /**
       * <code>repeated .ugm.sdk.pnp.application.v2.LocaleInfo locales = 2;</code>
       */
      public Builder setLocales(
          int index, ugm.sdk.pnp.application.v2.LocaleInfoProto.LocaleInfo value) {
        copyOnWrite();
        instance.setLocales(index, value);
        return this;
      }
      /**
       * <code>repeated .ugm.sdk.pnp.application.v2.LocaleInfo locales = 2;</code>
       */
      public Builder setLocales(
          int index, ugm.sdk.pnp.application.v2.LocaleInfoProto.LocaleInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setLocales(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .ugm.sdk.pnp.application.v2.LocaleInfo locales = 2;</code>
       */
      public Builder addLocales(ugm.sdk.pnp.application.v2.LocaleInfoProto.LocaleInfo value) {
        copyOnWrite();
        instance.addLocales(value);
        return this;
      }
      /**
       * <code>repeated .ugm.sdk.pnp.application.v2.LocaleInfo locales = 2;</code>
       */
      public Builder addLocales(
          int index, ugm.sdk.pnp.application.v2.LocaleInfoProto.LocaleInfo value) {
        copyOnWrite();
        instance.addLocales(index, value);
        return this;
      }
      /**
       * <code>repeated .ugm.sdk.pnp.application.v2.LocaleInfo locales = 2;</code>
       */
      public Builder addLocales(
          ugm.sdk.pnp.application.v2.LocaleInfoProto.LocaleInfo.Builder builderForValue) {
        copyOnWrite();
        instance.addLocales(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .ugm.sdk.pnp.application.v2.LocaleInfo locales = 2;</code>
       */
      public Builder addLocales(
          int index, ugm.sdk.pnp.application.v2.LocaleInfoProto.LocaleInfo.Builder builderForValue) {
        copyOnWrite();
        instance.addLocales(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .ugm.sdk.pnp.application.v2.LocaleInfo locales = 2;</code>
       */
      public Builder addAllLocales(
          java.lang.Iterable<? extends ugm.sdk.pnp.application.v2.LocaleInfoProto.LocaleInfo> values) {
        copyOnWrite();
        instance.addAllLocales(values);
        return this;
      }
      /**
       * <code>repeated .ugm.sdk.pnp.application.v2.LocaleInfo locales = 2;</code>
       */
      public Builder clearLocales() {
        copyOnWrite();
        instance.clearLocales();
        return this;
      }
      /**
       * <code>repeated .ugm.sdk.pnp.application.v2.LocaleInfo locales = 2;</code>
       */
      public Builder removeLocales(int index) {
        copyOnWrite();
        instance.removeLocales(index);
        return this;
      }
  
      // @@protoc_insertion_point(builder_scope:ugm.sdk.pnp.application.v2.Configs)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ugm.sdk.pnp.application.v2.ConfigsProto.Configs();
        } 
        case NEW_BUILDER: {
          return new Builder();
        } 
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "configs_",
              ugm.sdk.pnp.application.v2.ConfigsProto.Config.class,
              "locales_",
              ugm.sdk.pnp.application.v2.LocaleInfoProto.LocaleInfo.class,
            };
            java.lang.String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001\u001b\u0002" +
                "\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ugm.sdk.pnp.application.v2.ConfigsProto.Configs> parser = PARSER;
          if (parser == null) {
            synchronized (ugm.sdk.pnp.application.v2.ConfigsProto.Configs.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ugm.sdk.pnp.application.v2.ConfigsProto.Configs>(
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
  
  
    // @@protoc_insertion_point(class_scope:ugm.sdk.pnp.application.v2.Configs)
    private static final ugm.sdk.pnp.application.v2.ConfigsProto.Configs DEFAULT_INSTANCE;
    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = new Configs();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        Configs.class, DEFAULT_INSTANCE);
    }
  
    public static ugm.sdk.pnp.application.v2.ConfigsProto.Configs getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
  
    private static volatile com.google.protobuf.Parser<Configs> PARSER;
  
    public static com.google.protobuf.Parser<Configs> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ConfigsOrBuilder extends
      // @@protoc_insertion_point(interface_extends:ugm.sdk.pnp.application.v2.Configs)
      com.google.protobuf.MessageLiteOrBuilder {
  
    /**
     * <code>repeated .ugm.sdk.pnp.application.v2.Config configs = 1;</code>
     */
    java.util.List<ugm.sdk.pnp.application.v2.ConfigsProto.Config> 
        getConfigsList();
    /**
     * <code>repeated .ugm.sdk.pnp.application.v2.Config configs = 1;</code>
     */
    ugm.sdk.pnp.application.v2.ConfigsProto.Config getConfigs(int index);
    /**
     * <code>repeated .ugm.sdk.pnp.application.v2.Config configs = 1;</code>
     */
    int getConfigsCount();
  
    /**
     * <code>repeated .ugm.sdk.pnp.application.v2.LocaleInfo locales = 2;</code>
     */
    java.util.List<ugm.sdk.pnp.application.v2.LocaleInfoProto.LocaleInfo> 
        getLocalesList();
    /**
     * <code>repeated .ugm.sdk.pnp.application.v2.LocaleInfo locales = 2;</code>
     */
    ugm.sdk.pnp.application.v2.LocaleInfoProto.LocaleInfo getLocales(int index);
    /**
     * <code>repeated .ugm.sdk.pnp.application.v2.LocaleInfo locales = 2;</code>
     */
    int getLocalesCount();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
