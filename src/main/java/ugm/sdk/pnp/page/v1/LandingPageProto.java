package ugm.sdk.pnp.page.v1;

public final class LandingPageProto {
  private LandingPageProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface LandingPageResponseOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string code = 1;</code>
     * @return The code.
     */
    java.lang.String getCode();
    /**
     * <code>string code = 1;</code>
     * @return The bytes for code.
     */
    com.google.protobuf.ByteString
        getCodeBytes();

    /**
     * <code>string title = 2;</code>
     * @return The title.
     */
    java.lang.String getTitle();
    /**
     * <code>string title = 2;</code>
     * @return The bytes for title.
     */
    com.google.protobuf.ByteString
        getTitleBytes();

    /**
     * <code>repeated Token tokens = 3;</code>
     */
    java.util.List<ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.Token> 
        getTokensList();
    /**
     * <code>repeated Token tokens = 3;</code>
     */
    ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.Token getTokens(int index);
    /**
     * <code>repeated Token tokens = 3;</code>
     */
    int getTokensCount();

    /**
     * <code>repeated BulletPoint bullet_points = 4;</code>
     */
    java.util.List<ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.BulletPoint> 
        getBulletPointsList();
    /**
     * <code>repeated BulletPoint bullet_points = 4;</code>
     */
    ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.BulletPoint getBulletPoints(int index);
    /**
     * <code>repeated BulletPoint bullet_points = 4;</code>
     */
    int getBulletPointsCount();
  }
  public  static final class LandingPageResponse extends
      com.google.protobuf.GeneratedMessageLite<
          LandingPageResponse, LandingPageResponse.Builder> implements
      LandingPageResponseOrBuilder {
    private LandingPageResponse() {
      code_ = "";
      title_ = "";
      tokens_ = emptyProtobufList();
      bulletPoints_ = emptyProtobufList();
    }
    public interface TokenOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

      /**
       * <code>string token = 1;</code>
       * @return The token.
       */
      java.lang.String getToken();
      /**
       * <code>string token = 1;</code>
       * @return The bytes for token.
       */
      com.google.protobuf.ByteString
          getTokenBytes();

      /**
       * <code>string text = 2;</code>
       * @return The text.
       */
      java.lang.String getText();
      /**
       * <code>string text = 2;</code>
       * @return The bytes for text.
       */
      com.google.protobuf.ByteString
          getTextBytes();
    }
    public static final class Token extends
        com.google.protobuf.GeneratedMessageLite<
            Token, Token.Builder> implements
        TokenOrBuilder {
      private Token() {
        token_ = "";
        text_ = "";
      }
      public static final int TOKEN_FIELD_NUMBER = 1;
      private java.lang.String token_;
      /**
       * <code>string token = 1;</code>
       * @return The token.
       */
      public java.lang.String getToken() {
        return token_;
      }
      /**
       * <code>string token = 1;</code>
       * @return The bytes for token.
       */
      public com.google.protobuf.ByteString
          getTokenBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(token_);
      }
      /**
       * <code>string token = 1;</code>
       * @param value The token to set.
       */
      private void setToken(
          java.lang.String value) {
        value.getClass();
  
        token_ = value;
      }
      /**
       * <code>string token = 1;</code>
       */
      private void clearToken() {
  
        token_ = getDefaultInstance().getToken();
      }
      /**
       * <code>string token = 1;</code>
       * @param value The bytes for token to set.
       */
      private void setTokenBytes(
          com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        token_ = value.toStringUtf8();
  
      }

      public static final int TEXT_FIELD_NUMBER = 2;
      private java.lang.String text_;
      /**
       * <code>string text = 2;</code>
       * @return The text.
       */
      public java.lang.String getText() {
        return text_;
      }
      /**
       * <code>string text = 2;</code>
       * @return The bytes for text.
       */
      public com.google.protobuf.ByteString
          getTextBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(text_);
      }
      /**
       * <code>string text = 2;</code>
       * @param value The text to set.
       */
      private void setText(
          java.lang.String value) {
        value.getClass();
  
        text_ = value;
      }
      /**
       * <code>string text = 2;</code>
       */
      private void clearText() {
  
        text_ = getDefaultInstance().getText();
      }
      /**
       * <code>string text = 2;</code>
       * @param value The bytes for text to set.
       */
      private void setTextBytes(
          com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        text_ = value.toStringUtf8();
  
      }

      public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.Token parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.Token parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.Token parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.Token parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.Token parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.Token parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.Token parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.Token parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.Token parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.Token parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.Token parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.Token parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.Token prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.Token, Builder> implements
          ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.TokenOrBuilder {
        // Construct using ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.Token.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string token = 1;</code>
         * @return The token.
         */
        @java.lang.Override
        public java.lang.String getToken() {
          return instance.getToken();
        }
        /**
         * <code>string token = 1;</code>
         * @return The bytes for token.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
            getTokenBytes() {
          return instance.getTokenBytes();
        }
        /**
         * <code>string token = 1;</code>
         * @param value The token to set.
         * @return This builder for chaining.
         */
        public Builder setToken(
            java.lang.String value) {
          copyOnWrite();
          instance.setToken(value);
          return this;
        }
        /**
         * <code>string token = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearToken() {
          copyOnWrite();
          instance.clearToken();
          return this;
        }
        /**
         * <code>string token = 1;</code>
         * @param value The bytes for token to set.
         * @return This builder for chaining.
         */
        public Builder setTokenBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setTokenBytes(value);
          return this;
        }

        /**
         * <code>string text = 2;</code>
         * @return The text.
         */
        @java.lang.Override
        public java.lang.String getText() {
          return instance.getText();
        }
        /**
         * <code>string text = 2;</code>
         * @return The bytes for text.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
            getTextBytes() {
          return instance.getTextBytes();
        }
        /**
         * <code>string text = 2;</code>
         * @param value The text to set.
         * @return This builder for chaining.
         */
        public Builder setText(
            java.lang.String value) {
          copyOnWrite();
          instance.setText(value);
          return this;
        }
        /**
         * <code>string text = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearText() {
          copyOnWrite();
          instance.clearText();
          return this;
        }
        /**
         * <code>string text = 2;</code>
         * @param value The bytes for text to set.
         * @return This builder for chaining.
         */
        public Builder setTextBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setTextBytes(value);
          return this;
        }
      }
      @java.lang.Override
      @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
      public final java.lang.Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.Token();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
              java.lang.Object[] objects = new java.lang.Object[] {
                "token_",
                "text_",
              };
              java.lang.String info =
                  "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
                  "";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.Token> parser = PARSER;
            if (parser == null) {
              synchronized (ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.Token.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.Token>(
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


      private static final ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.Token DEFAULT_INSTANCE;
      static {
        Token defaultInstance = new Token();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          Token.class, defaultInstance);
      }

      public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.Token getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<Token> PARSER;

      public static com.google.protobuf.Parser<Token> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public interface BulletPointOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

      /**
       * <code>string title = 1;</code>
       * @return The title.
       */
      java.lang.String getTitle();
      /**
       * <code>string title = 1;</code>
       * @return The bytes for title.
       */
      com.google.protobuf.ByteString
          getTitleBytes();

      /**
       * <code>string description = 2;</code>
       * @return The description.
       */
      java.lang.String getDescription();
      /**
       * <code>string description = 2;</code>
       * @return The bytes for description.
       */
      com.google.protobuf.ByteString
          getDescriptionBytes();

      /**
       * <code>string bg_color = 3;</code>
       * @return The bgColor.
       */
      java.lang.String getBgColor();
      /**
       * <code>string bg_color = 3;</code>
       * @return The bytes for bgColor.
       */
      com.google.protobuf.ByteString
          getBgColorBytes();

      /**
       * <code>string chip_text = 4;</code>
       * @return The chipText.
       */
      java.lang.String getChipText();
      /**
       * <code>string chip_text = 4;</code>
       * @return The bytes for chipText.
       */
      com.google.protobuf.ByteString
          getChipTextBytes();

      /**
       * <code>string chip_color = 5;</code>
       * @return The chipColor.
       */
      java.lang.String getChipColor();
      /**
       * <code>string chip_color = 5;</code>
       * @return The bytes for chipColor.
       */
      com.google.protobuf.ByteString
          getChipColorBytes();

      /**
       * <code>UrlFragment icon = 6;</code>
       */
      boolean hasIcon();
      /**
       * <code>UrlFragment icon = 6;</code>
       */
      ugm.sdk.pnp.common.v1.UrlFragmentProto.UrlFragment getIcon();

      /**
       * <code>bool is_bold = 7;</code>
       * @return The isBold.
       */
      boolean getIsBold();

      /**
       * <code>bool is_vp = 8;</code>
       * @return The isVp.
       */
      boolean getIsVp();

      /**
       * <code>bool is_mp = 9;</code>
       * @return The isMp.
       */
      boolean getIsMp();

      /**
       * <code>bool is_up = 10;</code>
       * @return The isUp.
       */
      boolean getIsUp();
    }
    public static final class BulletPoint extends
        com.google.protobuf.GeneratedMessageLite<
            BulletPoint, BulletPoint.Builder> implements
        BulletPointOrBuilder {
      private BulletPoint() {
        title_ = "";
        description_ = "";
        bgColor_ = "";
        chipText_ = "";
        chipColor_ = "";
      }
      public static final int TITLE_FIELD_NUMBER = 1;
      private java.lang.String title_;
      /**
       * <code>string title = 1;</code>
       * @return The title.
       */
      public java.lang.String getTitle() {
        return title_;
      }
      /**
       * <code>string title = 1;</code>
       * @return The bytes for title.
       */
      public com.google.protobuf.ByteString
          getTitleBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(title_);
      }
      /**
       * <code>string title = 1;</code>
       * @param value The title to set.
       */
      private void setTitle(
          java.lang.String value) {
        value.getClass();
  
        title_ = value;
      }
      /**
       * <code>string title = 1;</code>
       */
      private void clearTitle() {
  
        title_ = getDefaultInstance().getTitle();
      }
      /**
       * <code>string title = 1;</code>
       * @param value The bytes for title to set.
       */
      private void setTitleBytes(
          com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        title_ = value.toStringUtf8();
  
      }

      public static final int DESCRIPTION_FIELD_NUMBER = 2;
      private java.lang.String description_;
      /**
       * <code>string description = 2;</code>
       * @return The description.
       */
      public java.lang.String getDescription() {
        return description_;
      }
      /**
       * <code>string description = 2;</code>
       * @return The bytes for description.
       */
      public com.google.protobuf.ByteString
          getDescriptionBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(description_);
      }
      /**
       * <code>string description = 2;</code>
       * @param value The description to set.
       */
      private void setDescription(
          java.lang.String value) {
        value.getClass();
  
        description_ = value;
      }
      /**
       * <code>string description = 2;</code>
       */
      private void clearDescription() {
  
        description_ = getDefaultInstance().getDescription();
      }
      /**
       * <code>string description = 2;</code>
       * @param value The bytes for description to set.
       */
      private void setDescriptionBytes(
          com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        description_ = value.toStringUtf8();
  
      }

      public static final int BG_COLOR_FIELD_NUMBER = 3;
      private java.lang.String bgColor_;
      /**
       * <code>string bg_color = 3;</code>
       * @return The bgColor.
       */
      public java.lang.String getBgColor() {
        return bgColor_;
      }
      /**
       * <code>string bg_color = 3;</code>
       * @return The bytes for bgColor.
       */
      public com.google.protobuf.ByteString
          getBgColorBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(bgColor_);
      }
      /**
       * <code>string bg_color = 3;</code>
       * @param value The bgColor to set.
       */
      private void setBgColor(
          java.lang.String value) {
        value.getClass();
  
        bgColor_ = value;
      }
      /**
       * <code>string bg_color = 3;</code>
       */
      private void clearBgColor() {
  
        bgColor_ = getDefaultInstance().getBgColor();
      }
      /**
       * <code>string bg_color = 3;</code>
       * @param value The bytes for bgColor to set.
       */
      private void setBgColorBytes(
          com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        bgColor_ = value.toStringUtf8();
  
      }

      public static final int CHIP_TEXT_FIELD_NUMBER = 4;
      private java.lang.String chipText_;
      /**
       * <code>string chip_text = 4;</code>
       * @return The chipText.
       */
      public java.lang.String getChipText() {
        return chipText_;
      }
      /**
       * <code>string chip_text = 4;</code>
       * @return The bytes for chipText.
       */
      public com.google.protobuf.ByteString
          getChipTextBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(chipText_);
      }
      /**
       * <code>string chip_text = 4;</code>
       * @param value The chipText to set.
       */
      private void setChipText(
          java.lang.String value) {
        value.getClass();
  
        chipText_ = value;
      }
      /**
       * <code>string chip_text = 4;</code>
       */
      private void clearChipText() {
  
        chipText_ = getDefaultInstance().getChipText();
      }
      /**
       * <code>string chip_text = 4;</code>
       * @param value The bytes for chipText to set.
       */
      private void setChipTextBytes(
          com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        chipText_ = value.toStringUtf8();
  
      }

      public static final int CHIP_COLOR_FIELD_NUMBER = 5;
      private java.lang.String chipColor_;
      /**
       * <code>string chip_color = 5;</code>
       * @return The chipColor.
       */
      public java.lang.String getChipColor() {
        return chipColor_;
      }
      /**
       * <code>string chip_color = 5;</code>
       * @return The bytes for chipColor.
       */
      public com.google.protobuf.ByteString
          getChipColorBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(chipColor_);
      }
      /**
       * <code>string chip_color = 5;</code>
       * @param value The chipColor to set.
       */
      private void setChipColor(
          java.lang.String value) {
        value.getClass();
  
        chipColor_ = value;
      }
      /**
       * <code>string chip_color = 5;</code>
       */
      private void clearChipColor() {
  
        chipColor_ = getDefaultInstance().getChipColor();
      }
      /**
       * <code>string chip_color = 5;</code>
       * @param value The bytes for chipColor to set.
       */
      private void setChipColorBytes(
          com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        chipColor_ = value.toStringUtf8();
  
      }

      public static final int ICON_FIELD_NUMBER = 6;
      private ugm.sdk.pnp.common.v1.UrlFragmentProto.UrlFragment icon_;
      /**
       * <code>UrlFragment icon = 6;</code>
       */
      @java.lang.Override
      public boolean hasIcon() {
        return icon_ != null;
      }
      /**
       * <code>UrlFragment icon = 6;</code>
       */
      @java.lang.Override
      public ugm.sdk.pnp.common.v1.UrlFragmentProto.UrlFragment getIcon() {
        return icon_ == null ? ugm.sdk.pnp.common.v1.UrlFragmentProto.UrlFragment.getDefaultInstance() : icon_;
      }
      /**
       * <code>UrlFragment icon = 6;</code>
       */
      private void setIcon(ugm.sdk.pnp.common.v1.UrlFragmentProto.UrlFragment value) {
        value.getClass();
        icon_ = value;
        
        }
      /**
       * <code>UrlFragment icon = 6;</code>
       */
      @java.lang.SuppressWarnings({"ReferenceEquality"})
      private void mergeIcon(ugm.sdk.pnp.common.v1.UrlFragmentProto.UrlFragment value) {
        value.getClass();
      if (icon_ != null &&
            icon_ != ugm.sdk.pnp.common.v1.UrlFragmentProto.UrlFragment.getDefaultInstance()) {
          icon_ =
            ugm.sdk.pnp.common.v1.UrlFragmentProto.UrlFragment.newBuilder(icon_).mergeFrom(value).buildPartial();
        } else {
          icon_ = value;
        }
        
      }
      /**
       * <code>UrlFragment icon = 6;</code>
       */
      private void clearIcon() {  icon_ = null;
        
      }

      public static final int IS_BOLD_FIELD_NUMBER = 7;
      private boolean isBold_;
      /**
       * <code>bool is_bold = 7;</code>
       * @return The isBold.
       */
      @java.lang.Override
      public boolean getIsBold() {
        return isBold_;
      }
      /**
       * <code>bool is_bold = 7;</code>
       * @param value The isBold to set.
       */
      private void setIsBold(boolean value) {
        
        isBold_ = value;
      }
      /**
       * <code>bool is_bold = 7;</code>
       */
      private void clearIsBold() {
        
        isBold_ = false;
      }

      public static final int IS_VP_FIELD_NUMBER = 8;
      private boolean isVp_;
      /**
       * <code>bool is_vp = 8;</code>
       * @return The isVp.
       */
      @java.lang.Override
      public boolean getIsVp() {
        return isVp_;
      }
      /**
       * <code>bool is_vp = 8;</code>
       * @param value The isVp to set.
       */
      private void setIsVp(boolean value) {
        
        isVp_ = value;
      }
      /**
       * <code>bool is_vp = 8;</code>
       */
      private void clearIsVp() {
        
        isVp_ = false;
      }

      public static final int IS_MP_FIELD_NUMBER = 9;
      private boolean isMp_;
      /**
       * <code>bool is_mp = 9;</code>
       * @return The isMp.
       */
      @java.lang.Override
      public boolean getIsMp() {
        return isMp_;
      }
      /**
       * <code>bool is_mp = 9;</code>
       * @param value The isMp to set.
       */
      private void setIsMp(boolean value) {
        
        isMp_ = value;
      }
      /**
       * <code>bool is_mp = 9;</code>
       */
      private void clearIsMp() {
        
        isMp_ = false;
      }

      public static final int IS_UP_FIELD_NUMBER = 10;
      private boolean isUp_;
      /**
       * <code>bool is_up = 10;</code>
       * @return The isUp.
       */
      @java.lang.Override
      public boolean getIsUp() {
        return isUp_;
      }
      /**
       * <code>bool is_up = 10;</code>
       * @param value The isUp to set.
       */
      private void setIsUp(boolean value) {
        
        isUp_ = value;
      }
      /**
       * <code>bool is_up = 10;</code>
       */
      private void clearIsUp() {
        
        isUp_ = false;
      }

      public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.BulletPoint parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.BulletPoint parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.BulletPoint parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.BulletPoint parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.BulletPoint parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.BulletPoint parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.BulletPoint parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.BulletPoint parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.BulletPoint parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.BulletPoint parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.BulletPoint parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.BulletPoint parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.BulletPoint prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.BulletPoint, Builder> implements
          ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.BulletPointOrBuilder {
        // Construct using ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.BulletPoint.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string title = 1;</code>
         * @return The title.
         */
        @java.lang.Override
        public java.lang.String getTitle() {
          return instance.getTitle();
        }
        /**
         * <code>string title = 1;</code>
         * @return The bytes for title.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
            getTitleBytes() {
          return instance.getTitleBytes();
        }
        /**
         * <code>string title = 1;</code>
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
         * <code>string title = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearTitle() {
          copyOnWrite();
          instance.clearTitle();
          return this;
        }
        /**
         * <code>string title = 1;</code>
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
         * <code>string description = 2;</code>
         * @return The description.
         */
        @java.lang.Override
        public java.lang.String getDescription() {
          return instance.getDescription();
        }
        /**
         * <code>string description = 2;</code>
         * @return The bytes for description.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
            getDescriptionBytes() {
          return instance.getDescriptionBytes();
        }
        /**
         * <code>string description = 2;</code>
         * @param value The description to set.
         * @return This builder for chaining.
         */
        public Builder setDescription(
            java.lang.String value) {
          copyOnWrite();
          instance.setDescription(value);
          return this;
        }
        /**
         * <code>string description = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearDescription() {
          copyOnWrite();
          instance.clearDescription();
          return this;
        }
        /**
         * <code>string description = 2;</code>
         * @param value The bytes for description to set.
         * @return This builder for chaining.
         */
        public Builder setDescriptionBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setDescriptionBytes(value);
          return this;
        }

        /**
         * <code>string bg_color = 3;</code>
         * @return The bgColor.
         */
        @java.lang.Override
        public java.lang.String getBgColor() {
          return instance.getBgColor();
        }
        /**
         * <code>string bg_color = 3;</code>
         * @return The bytes for bgColor.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
            getBgColorBytes() {
          return instance.getBgColorBytes();
        }
        /**
         * <code>string bg_color = 3;</code>
         * @param value The bgColor to set.
         * @return This builder for chaining.
         */
        public Builder setBgColor(
            java.lang.String value) {
          copyOnWrite();
          instance.setBgColor(value);
          return this;
        }
        /**
         * <code>string bg_color = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearBgColor() {
          copyOnWrite();
          instance.clearBgColor();
          return this;
        }
        /**
         * <code>string bg_color = 3;</code>
         * @param value The bytes for bgColor to set.
         * @return This builder for chaining.
         */
        public Builder setBgColorBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setBgColorBytes(value);
          return this;
        }

        /**
         * <code>string chip_text = 4;</code>
         * @return The chipText.
         */
        @java.lang.Override
        public java.lang.String getChipText() {
          return instance.getChipText();
        }
        /**
         * <code>string chip_text = 4;</code>
         * @return The bytes for chipText.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
            getChipTextBytes() {
          return instance.getChipTextBytes();
        }
        /**
         * <code>string chip_text = 4;</code>
         * @param value The chipText to set.
         * @return This builder for chaining.
         */
        public Builder setChipText(
            java.lang.String value) {
          copyOnWrite();
          instance.setChipText(value);
          return this;
        }
        /**
         * <code>string chip_text = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearChipText() {
          copyOnWrite();
          instance.clearChipText();
          return this;
        }
        /**
         * <code>string chip_text = 4;</code>
         * @param value The bytes for chipText to set.
         * @return This builder for chaining.
         */
        public Builder setChipTextBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setChipTextBytes(value);
          return this;
        }

        /**
         * <code>string chip_color = 5;</code>
         * @return The chipColor.
         */
        @java.lang.Override
        public java.lang.String getChipColor() {
          return instance.getChipColor();
        }
        /**
         * <code>string chip_color = 5;</code>
         * @return The bytes for chipColor.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
            getChipColorBytes() {
          return instance.getChipColorBytes();
        }
        /**
         * <code>string chip_color = 5;</code>
         * @param value The chipColor to set.
         * @return This builder for chaining.
         */
        public Builder setChipColor(
            java.lang.String value) {
          copyOnWrite();
          instance.setChipColor(value);
          return this;
        }
        /**
         * <code>string chip_color = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearChipColor() {
          copyOnWrite();
          instance.clearChipColor();
          return this;
        }
        /**
         * <code>string chip_color = 5;</code>
         * @param value The bytes for chipColor to set.
         * @return This builder for chaining.
         */
        public Builder setChipColorBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setChipColorBytes(value);
          return this;
        }

        /**
         * <code>UrlFragment icon = 6;</code>
         */
        @java.lang.Override
        public boolean hasIcon() {
          return instance.hasIcon();
        }
        /**
         * <code>UrlFragment icon = 6;</code>
         */
        @java.lang.Override
        public ugm.sdk.pnp.common.v1.UrlFragmentProto.UrlFragment getIcon() {
          return instance.getIcon();
        }
        /**
         * <code>UrlFragment icon = 6;</code>
         */
        public Builder setIcon(ugm.sdk.pnp.common.v1.UrlFragmentProto.UrlFragment value) {
          copyOnWrite();
          instance.setIcon(value);
          return this;
          }
        /**
         * <code>UrlFragment icon = 6;</code>
         */
        public Builder setIcon(
            ugm.sdk.pnp.common.v1.UrlFragmentProto.UrlFragment.Builder builderForValue) {
          copyOnWrite();
          instance.setIcon(builderForValue.build());
          return this;
        }
        /**
         * <code>UrlFragment icon = 6;</code>
         */
        public Builder mergeIcon(ugm.sdk.pnp.common.v1.UrlFragmentProto.UrlFragment value) {
          copyOnWrite();
          instance.mergeIcon(value);
          return this;
        }
        /**
         * <code>UrlFragment icon = 6;</code>
         */
        public Builder clearIcon() {  copyOnWrite();
          instance.clearIcon();
          return this;
        }

        /**
         * <code>bool is_bold = 7;</code>
         * @return The isBold.
         */
        @java.lang.Override
        public boolean getIsBold() {
          return instance.getIsBold();
        }
        /**
         * <code>bool is_bold = 7;</code>
         * @param value The isBold to set.
         * @return This builder for chaining.
         */
        public Builder setIsBold(boolean value) {
          copyOnWrite();
          instance.setIsBold(value);
          return this;
        }
        /**
         * <code>bool is_bold = 7;</code>
         * @return This builder for chaining.
         */
        public Builder clearIsBold() {
          copyOnWrite();
          instance.clearIsBold();
          return this;
        }

        /**
         * <code>bool is_vp = 8;</code>
         * @return The isVp.
         */
        @java.lang.Override
        public boolean getIsVp() {
          return instance.getIsVp();
        }
        /**
         * <code>bool is_vp = 8;</code>
         * @param value The isVp to set.
         * @return This builder for chaining.
         */
        public Builder setIsVp(boolean value) {
          copyOnWrite();
          instance.setIsVp(value);
          return this;
        }
        /**
         * <code>bool is_vp = 8;</code>
         * @return This builder for chaining.
         */
        public Builder clearIsVp() {
          copyOnWrite();
          instance.clearIsVp();
          return this;
        }

        /**
         * <code>bool is_mp = 9;</code>
         * @return The isMp.
         */
        @java.lang.Override
        public boolean getIsMp() {
          return instance.getIsMp();
        }
        /**
         * <code>bool is_mp = 9;</code>
         * @param value The isMp to set.
         * @return This builder for chaining.
         */
        public Builder setIsMp(boolean value) {
          copyOnWrite();
          instance.setIsMp(value);
          return this;
        }
        /**
         * <code>bool is_mp = 9;</code>
         * @return This builder for chaining.
         */
        public Builder clearIsMp() {
          copyOnWrite();
          instance.clearIsMp();
          return this;
        }

        /**
         * <code>bool is_up = 10;</code>
         * @return The isUp.
         */
        @java.lang.Override
        public boolean getIsUp() {
          return instance.getIsUp();
        }
        /**
         * <code>bool is_up = 10;</code>
         * @param value The isUp to set.
         * @return This builder for chaining.
         */
        public Builder setIsUp(boolean value) {
          copyOnWrite();
          instance.setIsUp(value);
          return this;
        }
        /**
         * <code>bool is_up = 10;</code>
         * @return This builder for chaining.
         */
        public Builder clearIsUp() {
          copyOnWrite();
          instance.clearIsUp();
          return this;
        }
      }
      @java.lang.Override
      @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
      public final java.lang.Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.BulletPoint();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
              java.lang.Object[] objects = new java.lang.Object[] {
                "title_",
                "description_",
                "bgColor_",
                "chipText_",
                "chipColor_",
                "icon_",
                "isBold_",
                "isVp_",
                "isMp_",
                "isUp_",
              };
              java.lang.String info =
                  "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208" +
                  "\u0004\u0208\u0005\u0208\u0006\t\u0007\u0007\b\u0007\t\u0007\n\u0007";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.BulletPoint> parser = PARSER;
            if (parser == null) {
              synchronized (ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.BulletPoint.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.BulletPoint>(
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


      private static final ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.BulletPoint DEFAULT_INSTANCE;
      static {
        BulletPoint defaultInstance = new BulletPoint();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          BulletPoint.class, defaultInstance);
      }

      public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.BulletPoint getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<BulletPoint> PARSER;

      public static com.google.protobuf.Parser<BulletPoint> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public static final int CODE_FIELD_NUMBER = 1;
    private java.lang.String code_;
    /**
     * <code>string code = 1;</code>
     * @return The code.
     */
    @java.lang.Override
    public java.lang.String getCode() {
      return code_;
    }
    /**
     * <code>string code = 1;</code>
     * @return The bytes for code.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCodeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(code_);
    }
    /**
     * <code>string code = 1;</code>
     * @param value The code to set.
     */
    private void setCode(
        java.lang.String value) {
      value.getClass();
  
      code_ = value;
    }
    /**
     * <code>string code = 1;</code>
     */
    private void clearCode() {
  
      code_ = getDefaultInstance().getCode();
    }
    /**
     * <code>string code = 1;</code>
     * @param value The bytes for code to set.
     */
    private void setCodeBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      code_ = value.toStringUtf8();
  
    }

    public static final int TITLE_FIELD_NUMBER = 2;
    private java.lang.String title_;
    /**
     * <code>string title = 2;</code>
     * @return The title.
     */
    @java.lang.Override
    public java.lang.String getTitle() {
      return title_;
    }
    /**
     * <code>string title = 2;</code>
     * @return The bytes for title.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTitleBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(title_);
    }
    /**
     * <code>string title = 2;</code>
     * @param value The title to set.
     */
    private void setTitle(
        java.lang.String value) {
      value.getClass();
  
      title_ = value;
    }
    /**
     * <code>string title = 2;</code>
     */
    private void clearTitle() {
  
      title_ = getDefaultInstance().getTitle();
    }
    /**
     * <code>string title = 2;</code>
     * @param value The bytes for title to set.
     */
    private void setTitleBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      title_ = value.toStringUtf8();
  
    }

    public static final int TOKENS_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.Token> tokens_;
    /**
     * <code>repeated Token tokens = 3;</code>
     */
    @java.lang.Override
    public java.util.List<ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.Token> getTokensList() {
      return tokens_;
    }
    /**
     * <code>repeated Token tokens = 3;</code>
     */
    public java.util.List<? extends ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.TokenOrBuilder>
        getTokensOrBuilderList() {
      return tokens_;
    }
    /**
     * <code>repeated Token tokens = 3;</code>
     */
    @java.lang.Override
    public int getTokensCount() {
      return tokens_.size();
    }
    /**
     * <code>repeated Token tokens = 3;</code>
     */
    @java.lang.Override
    public ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.Token getTokens(int index) {
      return tokens_.get(index);
    }
    /**
     * <code>repeated Token tokens = 3;</code>
     */
    public ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.TokenOrBuilder getTokensOrBuilder(
        int index) {
      return tokens_.get(index);
    }
    private void ensureTokensIsMutable() {
      com.google.protobuf.Internal.ProtobufList<ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.Token> tmp = tokens_;
      if (!tmp.isModifiable()) {
        tokens_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated Token tokens = 3;</code>
     */
    private void setTokens(
        int index, ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.Token value) {
      value.getClass();
      ensureTokensIsMutable();
      tokens_.set(index, value);
    }
    /**
     * <code>repeated Token tokens = 3;</code>
     */
    private void addTokens(ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.Token value) {
      value.getClass();
      ensureTokensIsMutable();
      tokens_.add(value);
    }
    /**
     * <code>repeated Token tokens = 3;</code>
     */
    private void addTokens(
        int index, ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.Token value) {
      value.getClass();
      ensureTokensIsMutable();
      tokens_.add(index, value);
    }
    /**
     * <code>repeated Token tokens = 3;</code>
     */
    private void addAllTokens(
        java.lang.Iterable<? extends ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.Token> values) {
      ensureTokensIsMutable();
      com.google.protobuf.AbstractMessageLite
          .addAll(values, tokens_);
    }
    /**
     * <code>repeated Token tokens = 3;</code>
     */
    private void clearTokens() {
      tokens_ = emptyProtobufList();
    }
    /**
     * <code>repeated Token tokens = 3;</code>
     */
    private void removeTokens(int index) {
      ensureTokensIsMutable();
      tokens_.remove(index);
    }

    public static final int BULLET_POINTS_FIELD_NUMBER = 4;
    private com.google.protobuf.Internal.ProtobufList<ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.BulletPoint> bulletPoints_;
    /**
     * <code>repeated BulletPoint bullet_points = 4;</code>
     */
    @java.lang.Override
    public java.util.List<ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.BulletPoint> getBulletPointsList() {
      return bulletPoints_;
    }
    /**
     * <code>repeated BulletPoint bullet_points = 4;</code>
     */
    public java.util.List<? extends ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.BulletPointOrBuilder>
        getBulletPointsOrBuilderList() {
      return bulletPoints_;
    }
    /**
     * <code>repeated BulletPoint bullet_points = 4;</code>
     */
    @java.lang.Override
    public int getBulletPointsCount() {
      return bulletPoints_.size();
    }
    /**
     * <code>repeated BulletPoint bullet_points = 4;</code>
     */
    @java.lang.Override
    public ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.BulletPoint getBulletPoints(int index) {
      return bulletPoints_.get(index);
    }
    /**
     * <code>repeated BulletPoint bullet_points = 4;</code>
     */
    public ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.BulletPointOrBuilder getBulletPointsOrBuilder(
        int index) {
      return bulletPoints_.get(index);
    }
    private void ensureBulletPointsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.BulletPoint> tmp = bulletPoints_;
      if (!tmp.isModifiable()) {
        bulletPoints_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated BulletPoint bullet_points = 4;</code>
     */
    private void setBulletPoints(
        int index, ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.BulletPoint value) {
      value.getClass();
      ensureBulletPointsIsMutable();
      bulletPoints_.set(index, value);
    }
    /**
     * <code>repeated BulletPoint bullet_points = 4;</code>
     */
    private void addBulletPoints(ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.BulletPoint value) {
      value.getClass();
      ensureBulletPointsIsMutable();
      bulletPoints_.add(value);
    }
    /**
     * <code>repeated BulletPoint bullet_points = 4;</code>
     */
    private void addBulletPoints(
        int index, ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.BulletPoint value) {
      value.getClass();
      ensureBulletPointsIsMutable();
      bulletPoints_.add(index, value);
    }
    /**
     * <code>repeated BulletPoint bullet_points = 4;</code>
     */
    private void addAllBulletPoints(
        java.lang.Iterable<? extends ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.BulletPoint> values) {
      ensureBulletPointsIsMutable();
      com.google.protobuf.AbstractMessageLite
          .addAll(values, bulletPoints_);
    }
    /**
     * <code>repeated BulletPoint bullet_points = 4;</code>
     */
    private void clearBulletPoints() {
      bulletPoints_ = emptyProtobufList();
    }
    /**
     * <code>repeated BulletPoint bullet_points = 4;</code>
     */
    private void removeBulletPoints(int index) {
      ensureBulletPointsIsMutable();
      bulletPoints_.remove(index);
    }

    public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse, Builder> implements
        ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponseOrBuilder {
      // Construct using ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string code = 1;</code>
       * @return The code.
       */
      @java.lang.Override
      public java.lang.String getCode() {
        return instance.getCode();
      }
      /**
       * <code>string code = 1;</code>
       * @return The bytes for code.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getCodeBytes() {
        return instance.getCodeBytes();
      }
      /**
       * <code>string code = 1;</code>
       * @param value The code to set.
       * @return This builder for chaining.
       */
      public Builder setCode(
          java.lang.String value) {
        copyOnWrite();
        instance.setCode(value);
        return this;
      }
      /**
       * <code>string code = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearCode() {
        copyOnWrite();
        instance.clearCode();
        return this;
      }
      /**
       * <code>string code = 1;</code>
       * @param value The bytes for code to set.
       * @return This builder for chaining.
       */
      public Builder setCodeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCodeBytes(value);
        return this;
      }

      /**
       * <code>string title = 2;</code>
       * @return The title.
       */
      @java.lang.Override
      public java.lang.String getTitle() {
        return instance.getTitle();
      }
      /**
       * <code>string title = 2;</code>
       * @return The bytes for title.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getTitleBytes() {
        return instance.getTitleBytes();
      }
      /**
       * <code>string title = 2;</code>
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
       * <code>string title = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearTitle() {
        copyOnWrite();
        instance.clearTitle();
        return this;
      }
      /**
       * <code>string title = 2;</code>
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
       * <code>repeated Token tokens = 3;</code>
       */
      @java.lang.Override
      public java.util.List<ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.Token> getTokensList() {
        return java.util.Collections.unmodifiableList(
            instance.getTokensList());
      }
      /**
       * <code>repeated Token tokens = 3;</code>
       */
      @java.lang.Override
      public int getTokensCount() {
        return instance.getTokensCount();
      }/**
       * <code>repeated Token tokens = 3;</code>
       */
      @java.lang.Override
      public ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.Token getTokens(int index) {
        return instance.getTokens(index);
      }
      /**
       * <code>repeated Token tokens = 3;</code>
       */
      public Builder setTokens(
          int index, ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.Token value) {
        copyOnWrite();
        instance.setTokens(index, value);
        return this;
      }
      /**
       * <code>repeated Token tokens = 3;</code>
       */
      public Builder setTokens(
          int index, ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.Token.Builder builderForValue) {
        copyOnWrite();
        instance.setTokens(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated Token tokens = 3;</code>
       */
      public Builder addTokens(ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.Token value) {
        copyOnWrite();
        instance.addTokens(value);
        return this;
      }
      /**
       * <code>repeated Token tokens = 3;</code>
       */
      public Builder addTokens(
          int index, ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.Token value) {
        copyOnWrite();
        instance.addTokens(index, value);
        return this;
      }
      /**
       * <code>repeated Token tokens = 3;</code>
       */
      public Builder addTokens(
          ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.Token.Builder builderForValue) {
        copyOnWrite();
        instance.addTokens(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated Token tokens = 3;</code>
       */
      public Builder addTokens(
          int index, ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.Token.Builder builderForValue) {
        copyOnWrite();
        instance.addTokens(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated Token tokens = 3;</code>
       */
      public Builder addAllTokens(
          java.lang.Iterable<? extends ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.Token> values) {
        copyOnWrite();
        instance.addAllTokens(values);
        return this;
      }
      /**
       * <code>repeated Token tokens = 3;</code>
       */
      public Builder clearTokens() {
        copyOnWrite();
        instance.clearTokens();
        return this;
      }
      /**
       * <code>repeated Token tokens = 3;</code>
       */
      public Builder removeTokens(int index) {
        copyOnWrite();
        instance.removeTokens(index);
        return this;
      }

      /**
       * <code>repeated BulletPoint bullet_points = 4;</code>
       */
      @java.lang.Override
      public java.util.List<ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.BulletPoint> getBulletPointsList() {
        return java.util.Collections.unmodifiableList(
            instance.getBulletPointsList());
      }
      /**
       * <code>repeated BulletPoint bullet_points = 4;</code>
       */
      @java.lang.Override
      public int getBulletPointsCount() {
        return instance.getBulletPointsCount();
      }/**
       * <code>repeated BulletPoint bullet_points = 4;</code>
       */
      @java.lang.Override
      public ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.BulletPoint getBulletPoints(int index) {
        return instance.getBulletPoints(index);
      }
      /**
       * <code>repeated BulletPoint bullet_points = 4;</code>
       */
      public Builder setBulletPoints(
          int index, ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.BulletPoint value) {
        copyOnWrite();
        instance.setBulletPoints(index, value);
        return this;
      }
      /**
       * <code>repeated BulletPoint bullet_points = 4;</code>
       */
      public Builder setBulletPoints(
          int index, ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.BulletPoint.Builder builderForValue) {
        copyOnWrite();
        instance.setBulletPoints(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated BulletPoint bullet_points = 4;</code>
       */
      public Builder addBulletPoints(ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.BulletPoint value) {
        copyOnWrite();
        instance.addBulletPoints(value);
        return this;
      }
      /**
       * <code>repeated BulletPoint bullet_points = 4;</code>
       */
      public Builder addBulletPoints(
          int index, ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.BulletPoint value) {
        copyOnWrite();
        instance.addBulletPoints(index, value);
        return this;
      }
      /**
       * <code>repeated BulletPoint bullet_points = 4;</code>
       */
      public Builder addBulletPoints(
          ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.BulletPoint.Builder builderForValue) {
        copyOnWrite();
        instance.addBulletPoints(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated BulletPoint bullet_points = 4;</code>
       */
      public Builder addBulletPoints(
          int index, ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.BulletPoint.Builder builderForValue) {
        copyOnWrite();
        instance.addBulletPoints(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated BulletPoint bullet_points = 4;</code>
       */
      public Builder addAllBulletPoints(
          java.lang.Iterable<? extends ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.BulletPoint> values) {
        copyOnWrite();
        instance.addAllBulletPoints(values);
        return this;
      }
      /**
       * <code>repeated BulletPoint bullet_points = 4;</code>
       */
      public Builder clearBulletPoints() {
        copyOnWrite();
        instance.clearBulletPoints();
        return this;
      }
      /**
       * <code>repeated BulletPoint bullet_points = 4;</code>
       */
      public Builder removeBulletPoints(int index) {
        copyOnWrite();
        instance.removeBulletPoints(index);
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "code_",
              "title_",
              "tokens_",
              ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.Token.class,
              "bulletPoints_",
              ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.BulletPoint.class,
            };
            java.lang.String info =
                "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0002\u0000\u0001\u0208\u0002\u0208" +
                "\u0003\u001b\u0004\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse> parser = PARSER;
          if (parser == null) {
            synchronized (ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse>(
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


    private static final ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse DEFAULT_INSTANCE;
    static {
      LandingPageResponse defaultInstance = new LandingPageResponse();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        LandingPageResponse.class, defaultInstance);
    }

    public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<LandingPageResponse> PARSER;

    public static com.google.protobuf.Parser<LandingPageResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


  public interface LandingPageRequestOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string code = 1;</code>
     * @return The code.
     */
    java.lang.String getCode();
    /**
     * <code>string code = 1;</code>
     * @return The bytes for code.
     */
    com.google.protobuf.ByteString
        getCodeBytes();
  }
  public  static final class LandingPageRequest extends
      com.google.protobuf.GeneratedMessageLite<
          LandingPageRequest, LandingPageRequest.Builder> implements
      LandingPageRequestOrBuilder {
    private LandingPageRequest() {
      code_ = "";
    }
    public static final int CODE_FIELD_NUMBER = 1;
    private java.lang.String code_;
    /**
     * <code>string code = 1;</code>
     * @return The code.
     */
    @java.lang.Override
    public java.lang.String getCode() {
      return code_;
    }
    /**
     * <code>string code = 1;</code>
     * @return The bytes for code.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCodeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(code_);
    }
    /**
     * <code>string code = 1;</code>
     * @param value The code to set.
     */
    private void setCode(
        java.lang.String value) {
      value.getClass();
  
      code_ = value;
    }
    /**
     * <code>string code = 1;</code>
     */
    private void clearCode() {
  
      code_ = getDefaultInstance().getCode();
    }
    /**
     * <code>string code = 1;</code>
     * @param value The bytes for code to set.
     */
    private void setCodeBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      code_ = value.toStringUtf8();
  
    }

    public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageRequest parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageRequest parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageRequest prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageRequest, Builder> implements
        ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageRequestOrBuilder {
      // Construct using ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageRequest.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string code = 1;</code>
       * @return The code.
       */
      @java.lang.Override
      public java.lang.String getCode() {
        return instance.getCode();
      }
      /**
       * <code>string code = 1;</code>
       * @return The bytes for code.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getCodeBytes() {
        return instance.getCodeBytes();
      }
      /**
       * <code>string code = 1;</code>
       * @param value The code to set.
       * @return This builder for chaining.
       */
      public Builder setCode(
          java.lang.String value) {
        copyOnWrite();
        instance.setCode(value);
        return this;
      }
      /**
       * <code>string code = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearCode() {
        copyOnWrite();
        instance.clearCode();
        return this;
      }
      /**
       * <code>string code = 1;</code>
       * @param value The bytes for code to set.
       * @return This builder for chaining.
       */
      public Builder setCodeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCodeBytes(value);
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "code_",
            };
            java.lang.String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageRequest> parser = PARSER;
          if (parser == null) {
            synchronized (ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageRequest>(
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


    private static final ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageRequest DEFAULT_INSTANCE;
    static {
      LandingPageRequest defaultInstance = new LandingPageRequest();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        LandingPageRequest.class, defaultInstance);
    }

    public static ugm.sdk.pnp.page.v1.LandingPageProto.LandingPageRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<LandingPageRequest> PARSER;

    public static com.google.protobuf.Parser<LandingPageRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


}
