package ugm.sdk.pnp.gamification.v1;

import ugm.sdk.pnp.common.v1.UrlFragmentProto;

public final class GamificationProto {
  private GamificationProto() {
  }
  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static final class GetGamificationInterfaceResponse extends
      com.google.protobuf.GeneratedMessageLite<
          GetGamificationInterfaceResponse, GetGamificationInterfaceResponse.Builder> implements
      GetGamificationInterfaceResponseOrBuilder {
    private GetGamificationInterfaceResponse() {
      pages_ = emptyProtobufList();
    }

    public static final class Page extends
        com.google.protobuf.GeneratedMessageLite<
            Page, Page.Builder> implements
        PageOrBuilder {
      private Page() {
        giftTag_ = "";
        title_ = "";
        label_ = "";
        text_ = "";
        achievements_ = emptyProtobufList();
      }
      public static final int GIFTTAG_FIELD_NUMBER = 1;
      private java.lang.String giftTag_;
      @java.lang.Override
      public java.lang.String getGiftTag() {
        return giftTag_;
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getGiftTagBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(giftTag_);
      }
      private void setGiftTag(
          java.lang.String value) {
        value.getClass();

        giftTag_ = value;
      }
      private void clearGiftTag() {

        giftTag_ = getDefaultInstance().getGiftTag();
      }
      private void setGiftTagBytes(
          com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        giftTag_ = value.toStringUtf8();
      }

      public static final int TITLE_FIELD_NUMBER = 2;
      private java.lang.String title_;
      @java.lang.Override
      public java.lang.String getTitle() {
        return title_;
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getTitleBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(title_);
      }
      private void setTitle(
          java.lang.String value) {
        value.getClass();

        title_ = value;
      }
      private void clearTitle() {

        title_ = getDefaultInstance().getTitle();
      }
      private void setTitleBytes(
          com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        title_ = value.toStringUtf8();
      }

      public static final int LABEL_FIELD_NUMBER = 3;
      private java.lang.String label_;
      @java.lang.Override
      public java.lang.String getLabel() {
        return label_;
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getLabelBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(label_);
      }
      private void setLabel(
          java.lang.String value) {
        value.getClass();

        label_ = value;
      }
      private void clearLabel() {

        label_ = getDefaultInstance().getLabel();
      }
      private void setLabelBytes(
          com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        label_ = value.toStringUtf8();
      }

      public static final int TEXT_FIELD_NUMBER = 4;
      private java.lang.String text_;
      @java.lang.Override
      public java.lang.String getText() {
        return text_;
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getTextBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(text_);
      }
      private void setText(
          java.lang.String value) {
        value.getClass();

        text_ = value;
      }
      private void clearText() {

        text_ = getDefaultInstance().getText();
      }
      private void setTextBytes(
          com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        text_ = value.toStringUtf8();
      }

      public static final int GIFT_ACHIEVABLE_FIELD_NUMBER = 5;
      private UrlFragmentProto.UrlFragment giftAchievable_;
      @java.lang.Override
      public boolean hasGiftAchievable() {
        return giftAchievable_ != null;
      }
      @java.lang.Override
      public UrlFragmentProto.UrlFragment getGiftAchievable() {
        return giftAchievable_ == null ? UrlFragmentProto.UrlFragment.getDefaultInstance() : giftAchievable_;
      }
      private void setGiftAchievable(UrlFragmentProto.UrlFragment value) {
        value.getClass();
        giftAchievable_ = value;
      }
      private void clearGiftAchievable() {
        giftAchievable_ = null;
      }
      // Merges into the current value unless it is unset or the default instance.
      @java.lang.SuppressWarnings({"ReferenceEquality"})
      private void mergeGiftAchievable(UrlFragmentProto.UrlFragment value) {
        value.getClass();
        if (giftAchievable_ != null &&
            giftAchievable_ != UrlFragmentProto.UrlFragment.getDefaultInstance()) {
          giftAchievable_ =
            UrlFragmentProto.UrlFragment.newBuilder(giftAchievable_).mergeFrom(value).buildPartial();
        } else {
          giftAchievable_ = value;
        }

      }

      public static final int GIFT_ACHIEVED_FIELD_NUMBER = 6;
      private UrlFragmentProto.UrlFragment giftAchieved_;
      @java.lang.Override
      public boolean hasGiftAchieved() {
        return giftAchieved_ != null;
      }
      @java.lang.Override
      public UrlFragmentProto.UrlFragment getGiftAchieved() {
        return giftAchieved_ == null ? UrlFragmentProto.UrlFragment.getDefaultInstance() : giftAchieved_;
      }
      private void setGiftAchieved(UrlFragmentProto.UrlFragment value) {
        value.getClass();
        giftAchieved_ = value;
      }
      private void clearGiftAchieved() {
        giftAchieved_ = null;
      }
      @java.lang.SuppressWarnings({"ReferenceEquality"})
      private void mergeGiftAchieved(UrlFragmentProto.UrlFragment value) {
        value.getClass();
        if (giftAchieved_ != null &&
            giftAchieved_ != UrlFragmentProto.UrlFragment.getDefaultInstance()) {
          giftAchieved_ =
            UrlFragmentProto.UrlFragment.newBuilder(giftAchieved_).mergeFrom(value).buildPartial();
        } else {
          giftAchieved_ = value;
        }

      }

      public static final int ACHIEVEMENTS_FIELD_NUMBER = 7;
      private com.google.protobuf.Internal.ProtobufList<Achievement> achievements_;
      @java.lang.Override
      public java.util.List<Achievement> getAchievementsList() {
        return achievements_;
      }
      public java.util.List<? extends AchievementOrBuilder>
          getAchievementsOrBuilderList() {
        return achievements_;
      }
      @java.lang.Override
      public int getAchievementsCount() {
        return achievements_.size();
      }
      @java.lang.Override
      public Achievement getAchievements(int index) {
        return achievements_.get(index);
      }
      public AchievementOrBuilder getAchievementsOrBuilder(
          int index) {
        return achievements_.get(index);
      }
      private void ensureAchievementsIsMutable() {
        com.google.protobuf.Internal.ProtobufList<Achievement> tmp = achievements_;
        if (!tmp.isModifiable()) {
          achievements_ =
              com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
         }
      }

      private void setAchievements(
          int index, Achievement value) {
        value.getClass();
      ensureAchievementsIsMutable();
        achievements_.set(index, value);
      }
      private void addAchievements(Achievement value) {
        value.getClass();
      ensureAchievementsIsMutable();
        achievements_.add(value);
      }
      private void addAchievements(
          int index, Achievement value) {
        value.getClass();
      ensureAchievementsIsMutable();
        achievements_.add(index, value);
      }
      private void addAllAchievements(
          java.lang.Iterable<? extends Achievement> values) {
        ensureAchievementsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
            values, achievements_);
      }
      private void clearAchievements() {
        achievements_ = emptyProtobufList();
      }
      private void removeAchievements(int index) {
        ensureAchievementsIsMutable();
        achievements_.remove(index);
      }

      public static final int BACKGROUND_FIELD_NUMBER = 8;
      private UrlFragmentProto.UrlFragment background_;
      @java.lang.Override
      public boolean hasBackground() {
        return background_ != null;
      }
      @java.lang.Override
      public UrlFragmentProto.UrlFragment getBackground() {
        return background_ == null ? UrlFragmentProto.UrlFragment.getDefaultInstance() : background_;
      }
      private void setBackground(UrlFragmentProto.UrlFragment value) {
        value.getClass();
        background_ = value;
      }
      private void clearBackground() {
        background_ = null;
      }
      @java.lang.SuppressWarnings({"ReferenceEquality"})
      private void mergeBackground(UrlFragmentProto.UrlFragment value) {
        value.getClass();
        if (background_ != null &&
            background_ != UrlFragmentProto.UrlFragment.getDefaultInstance()) {
          background_ =
            UrlFragmentProto.UrlFragment.newBuilder(background_).mergeFrom(value).buildPartial();
        } else {
          background_ = value;
        }

      }

      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
              Page, Page.Builder> implements
          PageOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }
        @java.lang.Override
        public java.lang.String getGiftTag() {
          return instance.getGiftTag();
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
            getGiftTagBytes() {
          return instance.getGiftTagBytes();
        }
        public Builder setGiftTag(
            java.lang.String value) {
          copyOnWrite();
          instance.setGiftTag(value);
          return this;
        }
        public Builder clearGiftTag() {
          copyOnWrite();
          instance.clearGiftTag();
          return this;
        }
        public Builder setGiftTagBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setGiftTagBytes(value);
          return this;
        }

        @java.lang.Override
        public java.lang.String getTitle() {
          return instance.getTitle();
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
            getTitleBytes() {
          return instance.getTitleBytes();
        }
        public Builder setTitle(
            java.lang.String value) {
          copyOnWrite();
          instance.setTitle(value);
          return this;
        }
        public Builder clearTitle() {
          copyOnWrite();
          instance.clearTitle();
          return this;
        }
        public Builder setTitleBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setTitleBytes(value);
          return this;
        }

        @java.lang.Override
        public java.lang.String getLabel() {
          return instance.getLabel();
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
            getLabelBytes() {
          return instance.getLabelBytes();
        }
        public Builder setLabel(
            java.lang.String value) {
          copyOnWrite();
          instance.setLabel(value);
          return this;
        }
        public Builder clearLabel() {
          copyOnWrite();
          instance.clearLabel();
          return this;
        }
        public Builder setLabelBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setLabelBytes(value);
          return this;
        }

        @java.lang.Override
        public java.lang.String getText() {
          return instance.getText();
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
            getTextBytes() {
          return instance.getTextBytes();
        }
        public Builder setText(
            java.lang.String value) {
          copyOnWrite();
          instance.setText(value);
          return this;
        }
        public Builder clearText() {
          copyOnWrite();
          instance.clearText();
          return this;
        }
        public Builder setTextBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setTextBytes(value);
          return this;
        }

        @java.lang.Override
        public boolean hasGiftAchievable() {
          return instance.hasGiftAchievable();
        }
        @java.lang.Override
        public UrlFragmentProto.UrlFragment getGiftAchievable() {
          return instance.getGiftAchievable();
        }
        public Builder setGiftAchievable(UrlFragmentProto.UrlFragment value) {
          copyOnWrite();
          instance.setGiftAchievable(value);
          return this;
          }
        public Builder setGiftAchievable(
            UrlFragmentProto.UrlFragment.Builder builderForValue) {
          copyOnWrite();
          instance.setGiftAchievable(builderForValue.build());
          return this;
        }
        public Builder mergeGiftAchievable(UrlFragmentProto.UrlFragment value) {
          copyOnWrite();
          instance.mergeGiftAchievable(value);
          return this;
        }
        public Builder clearGiftAchievable() {  copyOnWrite();
          instance.clearGiftAchievable();
          return this;
        }

        @java.lang.Override
        public boolean hasGiftAchieved() {
          return instance.hasGiftAchieved();
        }
        @java.lang.Override
        public UrlFragmentProto.UrlFragment getGiftAchieved() {
          return instance.getGiftAchieved();
        }
        public Builder setGiftAchieved(UrlFragmentProto.UrlFragment value) {
          copyOnWrite();
          instance.setGiftAchieved(value);
          return this;
          }
        public Builder setGiftAchieved(
            UrlFragmentProto.UrlFragment.Builder builderForValue) {
          copyOnWrite();
          instance.setGiftAchieved(builderForValue.build());
          return this;
        }
        public Builder mergeGiftAchieved(UrlFragmentProto.UrlFragment value) {
          copyOnWrite();
          instance.mergeGiftAchieved(value);
          return this;
        }
        public Builder clearGiftAchieved() {  copyOnWrite();
          instance.clearGiftAchieved();
          return this;
        }

        @java.lang.Override
        public java.util.List<Achievement> getAchievementsList() {
          return java.util.Collections.unmodifiableList(
              instance.getAchievementsList());
        }
        @java.lang.Override
        public int getAchievementsCount() {
          return instance.getAchievementsCount();
        }
        @java.lang.Override
        public Achievement getAchievements(int index) {
          return instance.getAchievements(index);
        }
        public Builder setAchievements(
            int index, Achievement value) {
          copyOnWrite();
          instance.setAchievements(index, value);
          return this;
        }
        public Builder setAchievements(
            int index, Achievement.Builder builderForValue) {
          copyOnWrite();
          instance.setAchievements(index, builderForValue.build());
          return this;
        }
        public Builder addAchievements(Achievement value) {
          copyOnWrite();
          instance.addAchievements(value);
          return this;
        }
        public Builder addAchievements(
            int index, Achievement value) {
          copyOnWrite();
          instance.addAchievements(index, value);
          return this;
        }
        public Builder addAchievements(
            Achievement.Builder builderForValue) {
          copyOnWrite();
          instance.addAchievements(builderForValue.build());
          return this;
        }
        public Builder addAchievements(
            int index, Achievement.Builder builderForValue) {
          copyOnWrite();
          instance.addAchievements(index, builderForValue.build());
          return this;
        }
        public Builder addAllAchievements(
            java.lang.Iterable<? extends Achievement> values) {
          copyOnWrite();
          instance.addAllAchievements(values);
          return this;
        }
        public Builder clearAchievements() {
          copyOnWrite();
          instance.clearAchievements();
          return this;
        }
        public Builder removeAchievements(int index) {
          copyOnWrite();
          instance.removeAchievements(index);
          return this;
        }

        @java.lang.Override
        public boolean hasBackground() {
          return instance.hasBackground();
        }
        @java.lang.Override
        public UrlFragmentProto.UrlFragment getBackground() {
          return instance.getBackground();
        }
        public Builder setBackground(UrlFragmentProto.UrlFragment value) {
          copyOnWrite();
          instance.setBackground(value);
          return this;
          }
        public Builder setBackground(
            UrlFragmentProto.UrlFragment.Builder builderForValue) {
          copyOnWrite();
          instance.setBackground(builderForValue.build());
          return this;
        }
        public Builder mergeBackground(UrlFragmentProto.UrlFragment value) {
          copyOnWrite();
          instance.mergeBackground(value);
          return this;
        }
        public Builder clearBackground() {  copyOnWrite();
          instance.clearBackground();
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
            return new Page();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
              java.lang.Object[] objects = new java.lang.Object[] {
                "giftTag_",
                "title_",
                "label_",
                "text_",
                "giftAchievable_",
                "giftAchieved_",
                "achievements_",
                Achievement.class,
                "background_",
              };
              java.lang.String info =
                  "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0001\u0000\u0001\u0208\u0002\u0208\u0003\u0208" +
                  "\u0004\u0208\u0005\t\u0006\t\u0007\u001b\b\t";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            // Parser is created lazily with double-checked locking.
            com.google.protobuf.Parser<Page> parser = PARSER;
            if (parser == null) {
              synchronized (Page.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<Page>(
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

        private static final Page DEFAULT_INSTANCE;
        static {
          Page defaultInstance = new Page();

          DEFAULT_INSTANCE = defaultInstance;
          com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
              Page.class, defaultInstance);
        }

        public static Page getDefaultInstance() {
          return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<Page> PARSER;
        public static Page parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Page parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Page parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Page parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Page parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Page parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Page parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Page parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Page parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Page parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Page parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Page parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Builder newBuilder() {
          return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(Page prototype) {
          return DEFAULT_INSTANCE.createBuilder(prototype);
        }

      public static final class Achievement extends
          com.google.protobuf.GeneratedMessageLite<
              Achievement, Achievement.Builder> implements
          AchievementOrBuilder {
        private Achievement() {
          code_ = "";
          tag_ = "";
          title_ = "";
          label_ = "";
          dependentCode_ = emptyProtobufList();
          unlockedByProductCodes_ = emptyProtobufList();
        }
        public static final int CODE_FIELD_NUMBER = 1;
        private java.lang.String code_;
        @java.lang.Override
        public java.lang.String getCode() {
          return code_;
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
            getCodeBytes() {
          return com.google.protobuf.ByteString.copyFromUtf8(code_);
        }
        private void setCode(
            java.lang.String value) {
          value.getClass();

          code_ = value;
        }
        private void clearCode() {

          code_ = getDefaultInstance().getCode();
        }
        private void setCodeBytes(
            com.google.protobuf.ByteString value) {
          checkByteStringIsUtf8(value);
          code_ = value.toStringUtf8();
        }

        public static final int DEEPLINK_FIELD_NUMBER = 2;
        private UrlFragmentProto.UrlFragment deeplink_;
        @java.lang.Override
        public boolean hasDeeplink() {
          return deeplink_ != null;
        }
        @java.lang.Override
        public UrlFragmentProto.UrlFragment getDeeplink() {
          return deeplink_ == null ? UrlFragmentProto.UrlFragment.getDefaultInstance() : deeplink_;
        }
        private void setDeeplink(UrlFragmentProto.UrlFragment value) {
          value.getClass();
          deeplink_ = value;
        }
        private void clearDeeplink() {
          deeplink_ = null;
        }
        @java.lang.SuppressWarnings({"ReferenceEquality"})
        private void mergeDeeplink(UrlFragmentProto.UrlFragment value) {
          value.getClass();
          if (deeplink_ != null &&
              deeplink_ != UrlFragmentProto.UrlFragment.getDefaultInstance()) {
            deeplink_ =
              UrlFragmentProto.UrlFragment.newBuilder(deeplink_).mergeFrom(value).buildPartial();
          } else {
            deeplink_ = value;
          }

        }

        public static final int TAG_FIELD_NUMBER = 3;
        private java.lang.String tag_;
        @java.lang.Override
        public java.lang.String getTag() {
          return tag_;
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
            getTagBytes() {
          return com.google.protobuf.ByteString.copyFromUtf8(tag_);
        }
        private void setTag(
            java.lang.String value) {
          value.getClass();

          tag_ = value;
        }
        private void clearTag() {

          tag_ = getDefaultInstance().getTag();
        }
        private void setTagBytes(
            com.google.protobuf.ByteString value) {
          checkByteStringIsUtf8(value);
          tag_ = value.toStringUtf8();
        }

        public static final int TITLE_FIELD_NUMBER = 4;
        private java.lang.String title_;
        @java.lang.Override
        public java.lang.String getTitle() {
          return title_;
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
            getTitleBytes() {
          return com.google.protobuf.ByteString.copyFromUtf8(title_);
        }
        private void setTitle(
            java.lang.String value) {
          value.getClass();

          title_ = value;
        }
        private void clearTitle() {

          title_ = getDefaultInstance().getTitle();
        }
        private void setTitleBytes(
            com.google.protobuf.ByteString value) {
          checkByteStringIsUtf8(value);
          title_ = value.toStringUtf8();
        }

        public static final int LABEL_FIELD_NUMBER = 5;
        private java.lang.String label_;
        @java.lang.Override
        public java.lang.String getLabel() {
          return label_;
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
            getLabelBytes() {
          return com.google.protobuf.ByteString.copyFromUtf8(label_);
        }
        private void setLabel(
            java.lang.String value) {
          value.getClass();

          label_ = value;
        }
        private void clearLabel() {

          label_ = getDefaultInstance().getLabel();
        }
        private void setLabelBytes(
            com.google.protobuf.ByteString value) {
          checkByteStringIsUtf8(value);
          label_ = value.toStringUtf8();
        }

        public static final int ICON_DISABLED_FIELD_NUMBER = 6;
        private UrlFragmentProto.UrlFragment iconDisabled_;
        @java.lang.Override
        public boolean hasIconDisabled() {
          return iconDisabled_ != null;
        }
        @java.lang.Override
        public UrlFragmentProto.UrlFragment getIconDisabled() {
          return iconDisabled_ == null ? UrlFragmentProto.UrlFragment.getDefaultInstance() : iconDisabled_;
        }
        private void setIconDisabled(UrlFragmentProto.UrlFragment value) {
          value.getClass();
          iconDisabled_ = value;
        }
        private void clearIconDisabled() {
          iconDisabled_ = null;
        }
        @java.lang.SuppressWarnings({"ReferenceEquality"})
        private void mergeIconDisabled(UrlFragmentProto.UrlFragment value) {
          value.getClass();
          if (iconDisabled_ != null &&
              iconDisabled_ != UrlFragmentProto.UrlFragment.getDefaultInstance()) {
            iconDisabled_ =
              UrlFragmentProto.UrlFragment.newBuilder(iconDisabled_).mergeFrom(value).buildPartial();
          } else {
            iconDisabled_ = value;
          }

        }

        public static final int ICON_ACHIEVABLE_FIELD_NUMBER = 7;
        private UrlFragmentProto.UrlFragment iconAchievable_;
        @java.lang.Override
        public boolean hasIconAchievable() {
          return iconAchievable_ != null;
        }
        @java.lang.Override
        public UrlFragmentProto.UrlFragment getIconAchievable() {
          return iconAchievable_ == null ? UrlFragmentProto.UrlFragment.getDefaultInstance() : iconAchievable_;
        }
        private void setIconAchievable(UrlFragmentProto.UrlFragment value) {
          value.getClass();
          iconAchievable_ = value;
        }
        private void clearIconAchievable() {
          iconAchievable_ = null;
        }
        @java.lang.SuppressWarnings({"ReferenceEquality"})
        private void mergeIconAchievable(UrlFragmentProto.UrlFragment value) {
          value.getClass();
          if (iconAchievable_ != null &&
              iconAchievable_ != UrlFragmentProto.UrlFragment.getDefaultInstance()) {
            iconAchievable_ =
              UrlFragmentProto.UrlFragment.newBuilder(iconAchievable_).mergeFrom(value).buildPartial();
          } else {
            iconAchievable_ = value;
          }

        }

        public static final int ICON_ACHIEVED_FIELD_NUMBER = 8;
        private UrlFragmentProto.UrlFragment iconAchieved_;
        @java.lang.Override
        public boolean hasIconAchieved() {
          return iconAchieved_ != null;
        }
        @java.lang.Override
        public UrlFragmentProto.UrlFragment getIconAchieved() {
          return iconAchieved_ == null ? UrlFragmentProto.UrlFragment.getDefaultInstance() : iconAchieved_;
        }
        private void setIconAchieved(UrlFragmentProto.UrlFragment value) {
          value.getClass();
          iconAchieved_ = value;
        }
        private void clearIconAchieved() {
          iconAchieved_ = null;
        }
        @java.lang.SuppressWarnings({"ReferenceEquality"})
        private void mergeIconAchieved(UrlFragmentProto.UrlFragment value) {
          value.getClass();
          if (iconAchieved_ != null &&
              iconAchieved_ != UrlFragmentProto.UrlFragment.getDefaultInstance()) {
            iconAchieved_ =
              UrlFragmentProto.UrlFragment.newBuilder(iconAchieved_).mergeFrom(value).buildPartial();
          } else {
            iconAchieved_ = value;
          }

        }

        public static final int POINTS_FIELD_NUMBER = 10;
        private int points_;
        @java.lang.Override
        public int getPoints() {
          return points_;
        }
        private void setPoints(int value) {

          points_ = value;
        }
        private void clearPoints() {

          points_ = 0;
        }

        public static final int DEPENDENT_CODE_FIELD_NUMBER = 11;
        private com.google.protobuf.Internal.ProtobufList<java.lang.String> dependentCode_;
        @java.lang.Override
        public java.util.List<java.lang.String>
            getDependentCodeList() {
          return dependentCode_;
        }
        @java.lang.Override
        public int getDependentCodeCount() {
          return dependentCode_.size();
        }
        @java.lang.Override
        public java.lang.String getDependentCode(int index) {
          return dependentCode_.get(index);
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
            getDependentCodeBytes(int index) {
          return com.google.protobuf.ByteString.copyFromUtf8(
              dependentCode_.get(index));
        }
        private void
            setDependentCode(
            int index, java.lang.String value) {
          value.getClass();
        ensureDependentCodeIsMutable();
          dependentCode_.set(index, value);
        }
        private void addDependentCode(
            java.lang.String value) {
          value.getClass();
        ensureDependentCodeIsMutable();
          dependentCode_.add(value);
        }
        private void addAllDependentCode(
            java.lang.Iterable<java.lang.String> values) {
        ensureDependentCodeIsMutable();
          addAll(
              values, dependentCode_);
        }
        private void clearDependentCode() {
          dependentCode_ = emptyProtobufList();
        }
        private void addDependentCodeBytes(
            com.google.protobuf.ByteString value) {
          checkByteStringIsUtf8(value);
          ensureDependentCodeIsMutable();
          dependentCode_.add(value.toStringUtf8());
        }
        private void ensureDependentCodeIsMutable() {
          com.google.protobuf.Internal.ProtobufList<java.lang.String> tmp = dependentCode_;
          if (!tmp.isModifiable()) {
            dependentCode_ =
                com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
           }
        }

        public static final int REDOABLE_FIELD_NUMBER = 12;
        private boolean redoable_;
        @java.lang.Override
        public boolean getRedoable() {
          return redoable_;
        }
        private void setRedoable(boolean value) {

          redoable_ = value;
        }
        private void clearRedoable() {

          redoable_ = false;
        }

        public static final int ICON_LOCKED_BY_PRODUCT_FIELD_NUMBER = 13;
        private UrlFragmentProto.UrlFragment iconLockedByProduct_;
        @java.lang.Override
        public boolean hasIconLockedByProduct() {
          return iconLockedByProduct_ != null;
        }
        @java.lang.Override
        public UrlFragmentProto.UrlFragment getIconLockedByProduct() {
          return iconLockedByProduct_ == null ? UrlFragmentProto.UrlFragment.getDefaultInstance() : iconLockedByProduct_;
        }
        private void setIconLockedByProduct(UrlFragmentProto.UrlFragment value) {
          value.getClass();
          iconLockedByProduct_ = value;
        }
        private void clearIconLockedByProduct() {
          iconLockedByProduct_ = null;
        }
        @java.lang.SuppressWarnings({"ReferenceEquality"})
        private void mergeIconLockedByProduct(UrlFragmentProto.UrlFragment value) {
          value.getClass();
          if (iconLockedByProduct_ != null &&
              iconLockedByProduct_ != UrlFragmentProto.UrlFragment.getDefaultInstance()) {
            iconLockedByProduct_ =
              UrlFragmentProto.UrlFragment.newBuilder(iconLockedByProduct_).mergeFrom(value).buildPartial();
          } else {
            iconLockedByProduct_ = value;
          }

        }

        public static final int UNLOCKED_BY_PRODUCT_CODES_FIELD_NUMBER = 14;
        private com.google.protobuf.Internal.ProtobufList<ugm.sdk.pnp.catalog.v1.CatalogProto.PurchaseCode> unlockedByProductCodes_;
        @java.lang.Override
        public java.util.List<ugm.sdk.pnp.catalog.v1.CatalogProto.PurchaseCode> getUnlockedByProductCodesList() {
          return unlockedByProductCodes_;
        }
        public java.util.List<? extends ugm.sdk.pnp.catalog.v1.CatalogProto.PurchaseCodeOrBuilder>
            getUnlockedByProductCodesOrBuilderList() {
          return unlockedByProductCodes_;
        }
        @java.lang.Override
        public int getUnlockedByProductCodesCount() {
          return unlockedByProductCodes_.size();
        }
        @java.lang.Override
        public ugm.sdk.pnp.catalog.v1.CatalogProto.PurchaseCode getUnlockedByProductCodes(int index) {
          return unlockedByProductCodes_.get(index);
        }
        public ugm.sdk.pnp.catalog.v1.CatalogProto.PurchaseCodeOrBuilder getUnlockedByProductCodesOrBuilder(
            int index) {
          return unlockedByProductCodes_.get(index);
        }
        private void ensureUnlockedByProductCodesIsMutable() {
          com.google.protobuf.Internal.ProtobufList<ugm.sdk.pnp.catalog.v1.CatalogProto.PurchaseCode> tmp = unlockedByProductCodes_;
          if (!tmp.isModifiable()) {
            unlockedByProductCodes_ =
                com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
           }
        }

        private void setUnlockedByProductCodes(
            int index, ugm.sdk.pnp.catalog.v1.CatalogProto.PurchaseCode value) {
          value.getClass();
        ensureUnlockedByProductCodesIsMutable();
          unlockedByProductCodes_.set(index, value);
        }
        private void addUnlockedByProductCodes(ugm.sdk.pnp.catalog.v1.CatalogProto.PurchaseCode value) {
          value.getClass();
        ensureUnlockedByProductCodesIsMutable();
          unlockedByProductCodes_.add(value);
        }
        private void addUnlockedByProductCodes(
            int index, ugm.sdk.pnp.catalog.v1.CatalogProto.PurchaseCode value) {
          value.getClass();
        ensureUnlockedByProductCodesIsMutable();
          unlockedByProductCodes_.add(index, value);
        }
        private void addAllUnlockedByProductCodes(
            java.lang.Iterable<? extends ugm.sdk.pnp.catalog.v1.CatalogProto.PurchaseCode> values) {
          ensureUnlockedByProductCodesIsMutable();
          com.google.protobuf.AbstractMessageLite.addAll(
              values, unlockedByProductCodes_);
        }
        private void clearUnlockedByProductCodes() {
          unlockedByProductCodes_ = emptyProtobufList();
        }
        private void removeUnlockedByProductCodes(int index) {
          ensureUnlockedByProductCodesIsMutable();
          unlockedByProductCodes_.remove(index);
        }

        public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                Achievement, Achievement.Builder> implements
            AchievementOrBuilder {
          private Builder() {
            super(DEFAULT_INSTANCE);
          }
          @java.lang.Override
          public java.lang.String getCode() {
            return instance.getCode();
          }
          @java.lang.Override
          public com.google.protobuf.ByteString
              getCodeBytes() {
            return instance.getCodeBytes();
          }
          public Builder setCode(
              java.lang.String value) {
            copyOnWrite();
            instance.setCode(value);
            return this;
          }
          public Builder clearCode() {
            copyOnWrite();
            instance.clearCode();
            return this;
          }
          public Builder setCodeBytes(
              com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setCodeBytes(value);
            return this;
          }

          @java.lang.Override
          public boolean hasDeeplink() {
            return instance.hasDeeplink();
          }
          @java.lang.Override
          public UrlFragmentProto.UrlFragment getDeeplink() {
            return instance.getDeeplink();
          }
          public Builder setDeeplink(UrlFragmentProto.UrlFragment value) {
            copyOnWrite();
            instance.setDeeplink(value);
            return this;
            }
          public Builder setDeeplink(
              UrlFragmentProto.UrlFragment.Builder builderForValue) {
            copyOnWrite();
            instance.setDeeplink(builderForValue.build());
            return this;
          }
          public Builder mergeDeeplink(UrlFragmentProto.UrlFragment value) {
            copyOnWrite();
            instance.mergeDeeplink(value);
            return this;
          }
          public Builder clearDeeplink() {  copyOnWrite();
            instance.clearDeeplink();
            return this;
          }

          @java.lang.Override
          public java.lang.String getTag() {
            return instance.getTag();
          }
          @java.lang.Override
          public com.google.protobuf.ByteString
              getTagBytes() {
            return instance.getTagBytes();
          }
          public Builder setTag(
              java.lang.String value) {
            copyOnWrite();
            instance.setTag(value);
            return this;
          }
          public Builder clearTag() {
            copyOnWrite();
            instance.clearTag();
            return this;
          }
          public Builder setTagBytes(
              com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setTagBytes(value);
            return this;
          }

          @java.lang.Override
          public java.lang.String getTitle() {
            return instance.getTitle();
          }
          @java.lang.Override
          public com.google.protobuf.ByteString
              getTitleBytes() {
            return instance.getTitleBytes();
          }
          public Builder setTitle(
              java.lang.String value) {
            copyOnWrite();
            instance.setTitle(value);
            return this;
          }
          public Builder clearTitle() {
            copyOnWrite();
            instance.clearTitle();
            return this;
          }
          public Builder setTitleBytes(
              com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setTitleBytes(value);
            return this;
          }

          @java.lang.Override
          public java.lang.String getLabel() {
            return instance.getLabel();
          }
          @java.lang.Override
          public com.google.protobuf.ByteString
              getLabelBytes() {
            return instance.getLabelBytes();
          }
          public Builder setLabel(
              java.lang.String value) {
            copyOnWrite();
            instance.setLabel(value);
            return this;
          }
          public Builder clearLabel() {
            copyOnWrite();
            instance.clearLabel();
            return this;
          }
          public Builder setLabelBytes(
              com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setLabelBytes(value);
            return this;
          }

          @java.lang.Override
          public boolean hasIconDisabled() {
            return instance.hasIconDisabled();
          }
          @java.lang.Override
          public UrlFragmentProto.UrlFragment getIconDisabled() {
            return instance.getIconDisabled();
          }
          public Builder setIconDisabled(UrlFragmentProto.UrlFragment value) {
            copyOnWrite();
            instance.setIconDisabled(value);
            return this;
            }
          public Builder setIconDisabled(
              UrlFragmentProto.UrlFragment.Builder builderForValue) {
            copyOnWrite();
            instance.setIconDisabled(builderForValue.build());
            return this;
          }
          public Builder mergeIconDisabled(UrlFragmentProto.UrlFragment value) {
            copyOnWrite();
            instance.mergeIconDisabled(value);
            return this;
          }
          public Builder clearIconDisabled() {  copyOnWrite();
            instance.clearIconDisabled();
            return this;
          }

          @java.lang.Override
          public boolean hasIconAchievable() {
            return instance.hasIconAchievable();
          }
          @java.lang.Override
          public UrlFragmentProto.UrlFragment getIconAchievable() {
            return instance.getIconAchievable();
          }
          public Builder setIconAchievable(UrlFragmentProto.UrlFragment value) {
            copyOnWrite();
            instance.setIconAchievable(value);
            return this;
            }
          public Builder setIconAchievable(
              UrlFragmentProto.UrlFragment.Builder builderForValue) {
            copyOnWrite();
            instance.setIconAchievable(builderForValue.build());
            return this;
          }
          public Builder mergeIconAchievable(UrlFragmentProto.UrlFragment value) {
            copyOnWrite();
            instance.mergeIconAchievable(value);
            return this;
          }
          public Builder clearIconAchievable() {  copyOnWrite();
            instance.clearIconAchievable();
            return this;
          }

          @java.lang.Override
          public boolean hasIconAchieved() {
            return instance.hasIconAchieved();
          }
          @java.lang.Override
          public UrlFragmentProto.UrlFragment getIconAchieved() {
            return instance.getIconAchieved();
          }
          public Builder setIconAchieved(UrlFragmentProto.UrlFragment value) {
            copyOnWrite();
            instance.setIconAchieved(value);
            return this;
            }
          public Builder setIconAchieved(
              UrlFragmentProto.UrlFragment.Builder builderForValue) {
            copyOnWrite();
            instance.setIconAchieved(builderForValue.build());
            return this;
          }
          public Builder mergeIconAchieved(UrlFragmentProto.UrlFragment value) {
            copyOnWrite();
            instance.mergeIconAchieved(value);
            return this;
          }
          public Builder clearIconAchieved() {  copyOnWrite();
            instance.clearIconAchieved();
            return this;
          }

          @java.lang.Override
          public int getPoints() {
            return instance.getPoints();
          }
          public Builder setPoints(int value) {
            copyOnWrite();
            instance.setPoints(value);
            return this;
          }
          public Builder clearPoints() {
            copyOnWrite();
            instance.clearPoints();
            return this;
          }

          @java.lang.Override
          public java.util.List<java.lang.String>
              getDependentCodeList() {
            return java.util.Collections.unmodifiableList(
                instance.getDependentCodeList());
          }
          @java.lang.Override
          public int getDependentCodeCount() {
            return instance.getDependentCodeCount();
          }
          @java.lang.Override
          public java.lang.String getDependentCode(int index) {
            return instance.getDependentCode(index);
          }
          @java.lang.Override
          public com.google.protobuf.ByteString
              getDependentCodeBytes(int index) {
            return instance.getDependentCodeBytes(index);
          }
          public Builder setDependentCode(
              int index, java.lang.String value) {
            copyOnWrite();
            instance.setDependentCode(index, value);
            return this;
          }
          public Builder addDependentCode(
              java.lang.String value) {
            copyOnWrite();
            instance.addDependentCode(value);
            return this;
          }
          public Builder addAllDependentCode(
              java.lang.Iterable<java.lang.String> values) {
            copyOnWrite();
            instance.addAllDependentCode(values);
            return this;
          }
          public Builder clearDependentCode() {
            copyOnWrite();
            instance.clearDependentCode();
            return this;
          }
          public Builder addDependentCodeBytes(
              com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.addDependentCodeBytes(value);
            return this;
          }

          @java.lang.Override
          public boolean getRedoable() {
            return instance.getRedoable();
          }
          public Builder setRedoable(boolean value) {
            copyOnWrite();
            instance.setRedoable(value);
            return this;
          }
          public Builder clearRedoable() {
            copyOnWrite();
            instance.clearRedoable();
            return this;
          }

          @java.lang.Override
          public boolean hasIconLockedByProduct() {
            return instance.hasIconLockedByProduct();
          }
          @java.lang.Override
          public UrlFragmentProto.UrlFragment getIconLockedByProduct() {
            return instance.getIconLockedByProduct();
          }
          public Builder setIconLockedByProduct(UrlFragmentProto.UrlFragment value) {
            copyOnWrite();
            instance.setIconLockedByProduct(value);
            return this;
            }
          public Builder setIconLockedByProduct(
              UrlFragmentProto.UrlFragment.Builder builderForValue) {
            copyOnWrite();
            instance.setIconLockedByProduct(builderForValue.build());
            return this;
          }
          public Builder mergeIconLockedByProduct(UrlFragmentProto.UrlFragment value) {
            copyOnWrite();
            instance.mergeIconLockedByProduct(value);
            return this;
          }
          public Builder clearIconLockedByProduct() {  copyOnWrite();
            instance.clearIconLockedByProduct();
            return this;
          }

          @java.lang.Override
          public java.util.List<ugm.sdk.pnp.catalog.v1.CatalogProto.PurchaseCode> getUnlockedByProductCodesList() {
            return java.util.Collections.unmodifiableList(
                instance.getUnlockedByProductCodesList());
          }
          @java.lang.Override
          public int getUnlockedByProductCodesCount() {
            return instance.getUnlockedByProductCodesCount();
          }
          @java.lang.Override
          public ugm.sdk.pnp.catalog.v1.CatalogProto.PurchaseCode getUnlockedByProductCodes(int index) {
            return instance.getUnlockedByProductCodes(index);
          }
          public Builder setUnlockedByProductCodes(
              int index, ugm.sdk.pnp.catalog.v1.CatalogProto.PurchaseCode value) {
            copyOnWrite();
            instance.setUnlockedByProductCodes(index, value);
            return this;
          }
          public Builder setUnlockedByProductCodes(
              int index, ugm.sdk.pnp.catalog.v1.CatalogProto.PurchaseCode.Builder builderForValue) {
            copyOnWrite();
            instance.setUnlockedByProductCodes(index,builderForValue.build());
            return this;
          }
          public Builder addUnlockedByProductCodes(ugm.sdk.pnp.catalog.v1.CatalogProto.PurchaseCode value) {
            copyOnWrite();
            instance.addUnlockedByProductCodes(value);
            return this;
          }
          public Builder addUnlockedByProductCodes(
              int index, ugm.sdk.pnp.catalog.v1.CatalogProto.PurchaseCode value) {
            copyOnWrite();
            instance.addUnlockedByProductCodes(index, value);
            return this;
          }
          public Builder addUnlockedByProductCodes(
              ugm.sdk.pnp.catalog.v1.CatalogProto.PurchaseCode.Builder builderForValue) {
            copyOnWrite();
            instance.addUnlockedByProductCodes(builderForValue.build());
            return this;
          }
          public Builder addUnlockedByProductCodes(
              int index, ugm.sdk.pnp.catalog.v1.CatalogProto.PurchaseCode.Builder builderForValue) {
            copyOnWrite();
            instance.addUnlockedByProductCodes(index, builderForValue.build());
            return this;
          }
          public Builder addAllUnlockedByProductCodes(
              java.lang.Iterable<? extends ugm.sdk.pnp.catalog.v1.CatalogProto.PurchaseCode> values) {
            copyOnWrite();
            instance.addAllUnlockedByProductCodes(values);
            return this;
          }
          public Builder clearUnlockedByProductCodes() {
            copyOnWrite();
            instance.clearUnlockedByProductCodes();
            return this;
          }
          public Builder removeUnlockedByProductCodes(int index) {
            copyOnWrite();
            instance.removeUnlockedByProductCodes(index);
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
              return new Achievement();
            }
            case NEW_BUILDER: {
              return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                  "code_",
                  "deeplink_",
                  "tag_",
                  "title_",
                  "label_",
                  "iconDisabled_",
                  "iconAchievable_",
                  "iconAchieved_",
                  "points_",
                  "dependentCode_",
                  "redoable_",
                  "iconLockedByProduct_",
                  "unlockedByProductCodes_",
                  ugm.sdk.pnp.catalog.v1.CatalogProto.PurchaseCode.class,
                };
                java.lang.String info =
                    "\u0000\r\u0000\u0000\u0001\u000e\r\u0000\u0002\u0000\u0001\u0208\u0002\t\u0003\u0208" +
                    "\u0004\u0208\u0005\u0208\u0006\t\u0007\t\b\t\n\u000b\u000b\u021a\f\u0007\r\t" +
                    "\u000e\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
              return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
              com.google.protobuf.Parser<Achievement> parser = PARSER;
              if (parser == null) {
                synchronized (Achievement.class) {
                  parser = PARSER;
                  if (parser == null) {
                    parser =
                        new DefaultInstanceBasedParser<Achievement>(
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

          private static final Achievement DEFAULT_INSTANCE;
          static {
            Achievement defaultInstance = new Achievement();

            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                Achievement.class, defaultInstance);
          }

          public static Achievement getDefaultInstance() {
            return DEFAULT_INSTANCE;
          }

          private static volatile com.google.protobuf.Parser<Achievement> PARSER;
          public static Achievement parseFrom(
                  java.nio.ByteBuffer data)
                  throws com.google.protobuf.InvalidProtocolBufferException {
              return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
          }
          public static Achievement parseFrom(
                  java.nio.ByteBuffer data,
                  com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                  throws com.google.protobuf.InvalidProtocolBufferException {
              return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
          }
          public static Achievement parseFrom(
                  com.google.protobuf.ByteString data)
                  throws com.google.protobuf.InvalidProtocolBufferException {
              return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
          }
          public static Achievement parseFrom(
                  com.google.protobuf.ByteString data,
                  com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                  throws com.google.protobuf.InvalidProtocolBufferException {
              return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
          }
          public static Achievement parseFrom(byte[] data)
                  throws com.google.protobuf.InvalidProtocolBufferException {
              return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
          }
          public static Achievement parseFrom(
                  byte[] data,
                  com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                  throws com.google.protobuf.InvalidProtocolBufferException {
              return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
          }
          public static Achievement parseFrom(java.io.InputStream input)
                  throws java.io.IOException {
              return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
          }
          public static Achievement parseFrom(
                  java.io.InputStream input,
                  com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                  throws java.io.IOException {
              return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
          }
          public static Achievement parseDelimitedFrom(java.io.InputStream input)
                  throws java.io.IOException {
              return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
          }
          public static Achievement parseDelimitedFrom(
                  java.io.InputStream input,
                  com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                  throws java.io.IOException {
              return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
          }
          public static Achievement parseFrom(
                  com.google.protobuf.CodedInputStream input)
                  throws java.io.IOException {
              return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
          }
          public static Achievement parseFrom(
                  com.google.protobuf.CodedInputStream input,
                  com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                  throws java.io.IOException {
              return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
          }
          public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
          }
          public static Builder newBuilder(Achievement prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
          }
      }

      public interface AchievementOrBuilder extends
          com.google.protobuf.MessageLiteOrBuilder {
        java.lang.String getCode();

        com.google.protobuf.ByteString getCodeBytes();

        UrlFragmentProto.UrlFragment getDeeplink();

        java.lang.String getDependentCode(int index);

        com.google.protobuf.ByteString getDependentCodeBytes(int index);

        int getDependentCodeCount();

        java.util.List<java.lang.String> getDependentCodeList();

        UrlFragmentProto.UrlFragment getIconAchievable();

        UrlFragmentProto.UrlFragment getIconAchieved();

        UrlFragmentProto.UrlFragment getIconDisabled();

        UrlFragmentProto.UrlFragment getIconLockedByProduct();

        java.lang.String getLabel();

        com.google.protobuf.ByteString getLabelBytes();

        int getPoints();

        boolean getRedoable();

        java.lang.String getTag();

        com.google.protobuf.ByteString getTagBytes();

        java.lang.String getTitle();

        com.google.protobuf.ByteString getTitleBytes();

        ugm.sdk.pnp.catalog.v1.CatalogProto.PurchaseCode getUnlockedByProductCodes(int index);

        int getUnlockedByProductCodesCount();

        java.util.List<ugm.sdk.pnp.catalog.v1.CatalogProto.PurchaseCode> getUnlockedByProductCodesList();

        boolean hasDeeplink();

        boolean hasIconAchievable();

        boolean hasIconAchieved();

        boolean hasIconDisabled();

        boolean hasIconLockedByProduct();
      }
    }

    public interface PageOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {
      Page.Achievement getAchievements(int index);

      int getAchievementsCount();

      java.util.List<Page.Achievement> getAchievementsList();

      UrlFragmentProto.UrlFragment getBackground();

      UrlFragmentProto.UrlFragment getGiftAchievable();

      UrlFragmentProto.UrlFragment getGiftAchieved();

      java.lang.String getGiftTag();

      com.google.protobuf.ByteString getGiftTagBytes();

      java.lang.String getLabel();

      com.google.protobuf.ByteString getLabelBytes();

      java.lang.String getText();

      com.google.protobuf.ByteString getTextBytes();

      java.lang.String getTitle();

      com.google.protobuf.ByteString getTitleBytes();

      boolean hasBackground();

      boolean hasGiftAchievable();

      boolean hasGiftAchieved();
    }

    public static final int PAGES_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<Page> pages_;
    @java.lang.Override
    public java.util.List<Page> getPagesList() {
      return pages_;
    }
    public java.util.List<? extends PageOrBuilder>
        getPagesOrBuilderList() {
      return pages_;
    }
    @java.lang.Override
    public int getPagesCount() {
      return pages_.size();
    }
    @java.lang.Override
    public Page getPages(int index) {
      return pages_.get(index);
    }
    public PageOrBuilder getPagesOrBuilder(
        int index) {
      return pages_.get(index);
    }
    private void ensurePagesIsMutable() {
      com.google.protobuf.Internal.ProtobufList<Page> tmp = pages_;
      if (!tmp.isModifiable()) {
        pages_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setPages(
        int index, Page value) {
      value.getClass();
    ensurePagesIsMutable();
      pages_.set(index, value);
    }
    private void addPages(Page value) {
      value.getClass();
    ensurePagesIsMutable();
      pages_.add(value);
    }
    private void addPages(
        int index, Page value) {
      value.getClass();
    ensurePagesIsMutable();
      pages_.add(index, value);
    }
    private void addAllPages(
        java.lang.Iterable<? extends Page> values) {
      ensurePagesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, pages_);
    }
    private void clearPages() {
      pages_ = emptyProtobufList();
    }
    private void removePages(int index) {
      ensurePagesIsMutable();
      pages_.remove(index);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
            GetGamificationInterfaceResponse, Builder> implements
        GetGamificationInterfaceResponseOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
      @java.lang.Override
      public java.util.List<Page> getPagesList() {
        return java.util.Collections.unmodifiableList(
            instance.getPagesList());
      }
      @java.lang.Override
      public int getPagesCount() {
        return instance.getPagesCount();
      }
      @java.lang.Override
      public Page getPages(int index) {
        return instance.getPages(index);
      }
      public Builder setPages(
          int index, Page value) {
        copyOnWrite();
        instance.setPages(index, value);
        return this;
      }
      public Builder setPages(
          int index, Page.Builder builderForValue) {
        copyOnWrite();
        instance.setPages(index, builderForValue.build());
        return this;
      }
      public Builder addPages(Page value) {
        copyOnWrite();
        instance.addPages(value);
        return this;
      }
      public Builder addPages(
          int index, Page value) {
        copyOnWrite();
        instance.addPages(index, value);
        return this;
      }
      public Builder addPages(
          Page.Builder builderForValue) {
        copyOnWrite();
        instance.addPages(builderForValue.build());
        return this;
      }
      public Builder addPages(
          int index, Page.Builder builderForValue) {
        copyOnWrite();
        instance.addPages(index, builderForValue.build());
        return this;
      }
      public Builder addAllPages(
          java.lang.Iterable<? extends Page> values) {
        copyOnWrite();
        instance.addAllPages(values);
        return this;
      }
      public Builder clearPages() {
        copyOnWrite();
        instance.clearPages();
        return this;
      }
      public Builder removePages(int index) {
        copyOnWrite();
        instance.removePages(index);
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
          return new GetGamificationInterfaceResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "pages_",
              Page.class,
            };
            java.lang.String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<GetGamificationInterfaceResponse> parser = PARSER;
          if (parser == null) {
            synchronized (GetGamificationInterfaceResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<GetGamificationInterfaceResponse>(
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

    private static final GetGamificationInterfaceResponse DEFAULT_INSTANCE;
    static {
      GetGamificationInterfaceResponse defaultInstance = new GetGamificationInterfaceResponse();

      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          GetGamificationInterfaceResponse.class, defaultInstance);
    }

    public static GetGamificationInterfaceResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<GetGamificationInterfaceResponse> PARSER;
    public static GetGamificationInterfaceResponse parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetGamificationInterfaceResponse parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetGamificationInterfaceResponse parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetGamificationInterfaceResponse parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetGamificationInterfaceResponse parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetGamificationInterfaceResponse parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetGamificationInterfaceResponse parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GetGamificationInterfaceResponse parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetGamificationInterfaceResponse parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GetGamificationInterfaceResponse parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetGamificationInterfaceResponse parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GetGamificationInterfaceResponse parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(GetGamificationInterfaceResponse prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }
  }
  public interface GetGamificationInterfaceResponseOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.util.List<GetGamificationInterfaceResponse.Page>
        getPagesList();
    GetGamificationInterfaceResponse.Page getPages(int index);
    int getPagesCount();
  }

  public static final class GetGamificationInterfaceRequest extends
      com.google.protobuf.GeneratedMessageLite<
          GetGamificationInterfaceRequest, GetGamificationInterfaceRequest.Builder> implements
      GetGamificationInterfaceRequestOrBuilder {
    private GetGamificationInterfaceRequest() {
    }
    public static final int INTERFACE_FIELD_NUMBER = 1;
    private int interface_;
    @java.lang.Override
    public int getInterface() {
      return interface_;
    }
    private void setInterface(int value) {
        interface_ = value;
    }
    private void clearInterface() {

      interface_ = 0;
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
            GetGamificationInterfaceRequest, Builder> implements
        GetGamificationInterfaceRequestOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
      @java.lang.Override
      public int getInterface() {
        return instance.getInterface();
      }
      public Builder setInterface(int value) {
        copyOnWrite();
        instance.setInterface(value);
        return this;
      }
      public Builder clearInterface() {
        copyOnWrite();
        instance.clearInterface();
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
          return new GetGamificationInterfaceRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "interface_",
            };
            java.lang.String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<GetGamificationInterfaceRequest> parser = PARSER;
          if (parser == null) {
            synchronized (GetGamificationInterfaceRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<GetGamificationInterfaceRequest>(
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

    private static final GetGamificationInterfaceRequest DEFAULT_INSTANCE;
    static {
      GetGamificationInterfaceRequest defaultInstance = new GetGamificationInterfaceRequest();

      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          GetGamificationInterfaceRequest.class, defaultInstance);
    }

    public static GetGamificationInterfaceRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<GetGamificationInterfaceRequest> PARSER;
    public static GetGamificationInterfaceRequest parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetGamificationInterfaceRequest parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetGamificationInterfaceRequest parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetGamificationInterfaceRequest parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetGamificationInterfaceRequest parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetGamificationInterfaceRequest parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetGamificationInterfaceRequest parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GetGamificationInterfaceRequest parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetGamificationInterfaceRequest parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GetGamificationInterfaceRequest parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetGamificationInterfaceRequest parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GetGamificationInterfaceRequest parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(GetGamificationInterfaceRequest prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }
  }
  public interface GetGamificationInterfaceRequestOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    int getInterface();
  }
}
