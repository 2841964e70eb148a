package ugm.sdk.pnp.application.v1;

public final class ConfigProto {
  private ConfigProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface ConfigOrBuilder extends
      // @@protoc_insertion_point(interface_extends:ugm.sdk.pnp.application.v1.Config)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string country = 1;</code>
     * @return The country.
     */
    java.lang.String getCountry();
    /**
     * <code>string country = 1;</code>
     * @return The bytes for country.
     */
    com.google.protobuf.ByteString
        getCountryBytes();

    /**
     * <code>string region = 2;</code>
     * @return The region.
     */
    java.lang.String getRegion();
    /**
     * <code>string region = 2;</code>
     * @return The bytes for region.
     */
    com.google.protobuf.ByteString
        getRegionBytes();

    /**
     * <code>string environment = 5;</code>
     * @return The environment.
     */
    java.lang.String getEnvironment();
    /**
     * <code>string environment = 5;</code>
     * @return The bytes for environment.
     */
    com.google.protobuf.ByteString
        getEnvironmentBytes();

    /**
     * <code>string currency_code = 6;</code>
     * @return The currencyCode.
     */
    java.lang.String getCurrencyCode();
    /**
     * <code>string currency_code = 6;</code>
     * @return The bytes for currencyCode.
     */
    com.google.protobuf.ByteString
        getCurrencyCodeBytes();

    /**
     * <code>.google.protobuf.Timestamp latest_terms_date = 16;</code>
     * @return Whether the latestTermsDate field is set.
     */
    boolean hasLatestTermsDate();
    /**
     * <code>.google.protobuf.Timestamp latest_terms_date = 16;</code>
     * @return The latestTermsDate.
     */
    com.google.protobuf.Timestamp getLatestTermsDate();

    /**
     * <pre>
     * Type of payment gateway for credit cards. May be one of the options in
     * ugm.sdk.pnp.ecommerce.v1.Order.PaymentGateway.
     * </pre>
     *
     * <code>.ugm.sdk.pnp.ecommerce.v1.Order.PaymentGateway credit_card_gateway = 18;</code>
     * @return The enum numeric value on the wire for creditCardGateway.
     */
    int getCreditCardGatewayValue();
    /**
     * <pre>
     * Type of payment gateway for credit cards. May be one of the options in
     * ugm.sdk.pnp.ecommerce.v1.Order.PaymentGateway.
     * </pre>
     *
     * <code>.ugm.sdk.pnp.ecommerce.v1.Order.PaymentGateway credit_card_gateway = 18;</code>
     * @return The creditCardGateway.
     */
    ugm.sdk.pnp.ecommerce.v1.EcommerceProto.Order.PaymentGateway getCreditCardGateway();

    /**
     * <code>bool prompt_accept_terms = 32;</code>
     * @return The promptAcceptTerms.
     */
    boolean getPromptAcceptTerms();

    /**
     * <code>bool prompt_marketing_email = 33;</code>
     * @return The promptMarketingEmail.
     */
    boolean getPromptMarketingEmail();

    /**
     * <code>bool enable_name_suggestion = 34;</code>
     * @return The enableNameSuggestion.
     */
    boolean getEnableNameSuggestion();

    /**
     * <pre>
     * Enable/disable email capture
     * </pre>
     *
     * <code>bool enable_home_page_email_capture = 35;</code>
     * @return The enableHomePageEmailCapture.
     */
    boolean getEnableHomePageEmailCapture();

    /**
     * <code>bool enable_home_page_free_video = 36;</code>
     * @return The enableHomePageFreeVideo.
     */
    boolean getEnableHomePageFreeVideo();

    /**
     * <pre>
     * Enable/disable home page countdown
     * </pre>
     *
     * <code>bool enable_home_page_countdown = 37;</code>
     * @return The enableHomePageCountdown.
     */
    boolean getEnableHomePageCountdown();

    /**
     * <pre>
     * Whether to capture visitor emails
     * </pre>
     *
     * <code>bool capture_visitor_emails = 72;</code>
     * @return The captureVisitorEmails.
     */
    boolean getCaptureVisitorEmails();

    /**
     * <pre>
     * Whether Black Friday content should appear
     * </pre>
     *
     * <code>bool enable_black_friday = 73;</code>
     * @return The enableBlackFriday.
     */
    boolean getEnableBlackFriday();

    /**
     * <pre>
     * Whether to enable masquerading
     * </pre>
     *
     * <code>bool enable_masquerade = 74;</code>
     * @return The enableMasquerade.
     */
    boolean getEnableMasquerade();

    /**
     * <code>bool xmas_eve_plan_b = 102;</code>
     * @return The xmasEvePlanB.
     */
    boolean getXmasEvePlanB();

    /**
     * @return The liveChatIdEn.
     */
    int getLiveChatIdEn();

    /**
     * @return The liveChatIdEs.
     */
    int getLiveChatIdEs();

    /**
     * @return The liveChatIdFr.
     */
    int getLiveChatIdFr();

    /**
     * @return The liveChatIdIt.
     */
    int getLiveChatIdIt();

    /**
     * @return The singleRecipientFormId.
     */
    int getSingleRecipientFormId();

    /**
     * @return The groupRecipientFormId.
     */
    int getGroupRecipientFormId();

    /**
     * <pre>
     * Free video scenario ID
     * </pre>
     *
     * @return The freeVideoScenarioId.
     */
    int getFreeVideoScenarioId();

    /**
     * <pre>
     * Free video form ID
     * </pre>
     *
     * @return The freeVideoFormId.
     */
    int getFreeVideoFormId();

    /**
     * @return The mumablueScenarioId.
     */
    int getMumablueScenarioId();

    /**
     * @return The mumablueFormId.
     */
    int getMumablueFormId();

    /**
     * <code>string recipient_certificate_name = 96;</code>
     * @return The recipientCertificateName.
     */
    java.lang.String getRecipientCertificateName();
    /**
     * <code>string recipient_certificate_name = 96;</code>
     * @return The bytes for recipientCertificateName.
     */
    com.google.protobuf.ByteString
        getRecipientCertificateNameBytes();

    /**
     * <code>string premiumTabStyle = 99;</code>
     * @return The premiumTabStyle.
     */
    java.lang.String getPremiumTabStyle();
    /**
     * <code>string premiumTabStyle = 99;</code>
     * @return The bytes for premiumTabStyle.
     */
    com.google.protobuf.ByteString
        getPremiumTabStyleBytes();
  }
  /**
   * Protobuf type {@code ugm.sdk.pnp.application.v1.Config}
   */
  public  static final class Config extends
      com.google.protobuf.GeneratedMessageLite<
          Config, Config.Builder> implements
      // @@protoc_insertion_point(message_implements:ugm.sdk.pnp.application.v1.Config)
      ConfigOrBuilder {
    private Config() {
      country_ = "";
      region_ = "";
      environment_ = "";
      currencyCode_ = "";
      recipientCertificateName_ = "";
      premiumTabStyle_ = "";
    }
    public static final int COUNTRY_FIELD_NUMBER = 1;
    private java.lang.String country_;
    /**
     * <code>string country = 1;</code>
     * @return The country.
     */
    @java.lang.Override
    public java.lang.String getCountry() {
      return country_;
    }
    /**
     * <code>string country = 1;</code>
     * @return The bytes for country.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCountryBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(country_);
    }
    /**
     * <code>string country = 1;</code>
     * @param value The country to set.
     */
    private void setCountry(
        java.lang.String value) {
      value.getClass();

      country_ = value;
    }
    /**
     * <code>string country = 1;</code>
     */
    private void clearCountry() {

      country_ = getDefaultInstance().getCountry();
    }
    /**
     * <code>string country = 1;</code>
     * @param value The bytes for country to set.
     */
    private void setCountryBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      country_ = value.toStringUtf8();

    }

    public static final int REGION_FIELD_NUMBER = 2;
    private java.lang.String region_;
    /**
     * <code>string region = 2;</code>
     * @return The region.
     */
    @java.lang.Override
    public java.lang.String getRegion() {
      return region_;
    }
    /**
     * <code>string region = 2;</code>
     * @return The bytes for region.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getRegionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(region_);
    }
    /**
     * <code>string region = 2;</code>
     * @param value The region to set.
     */
    private void setRegion(
        java.lang.String value) {
      value.getClass();

      region_ = value;
    }
    /**
     * <code>string region = 2;</code>
     */
    private void clearRegion() {

      region_ = getDefaultInstance().getRegion();
    }
    /**
     * <code>string region = 2;</code>
     * @param value The bytes for region to set.
     */
    private void setRegionBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      region_ = value.toStringUtf8();

    }

    public static final int ENVIRONMENT_FIELD_NUMBER = 5;
    private java.lang.String environment_;
    /**
     * <code>string environment = 5;</code>
     * @return The environment.
     */
    @java.lang.Override
    public java.lang.String getEnvironment() {
      return environment_;
    }
    /**
     * <code>string environment = 5;</code>
     * @return The bytes for environment.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getEnvironmentBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(environment_);
    }
    /**
     * <code>string environment = 5;</code>
     * @param value The environment to set.
     */
    private void setEnvironment(
        java.lang.String value) {
      value.getClass();

      environment_ = value;
    }
    /**
     * <code>string environment = 5;</code>
     */
    private void clearEnvironment() {

      environment_ = getDefaultInstance().getEnvironment();
    }
    /**
     * <code>string environment = 5;</code>
     * @param value The bytes for environment to set.
     */
    private void setEnvironmentBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      environment_ = value.toStringUtf8();

    }

    public static final int CURRENCY_CODE_FIELD_NUMBER = 6;
    private java.lang.String currencyCode_;
    /**
     * <code>string currency_code = 6;</code>
     * @return The currencyCode.
     */
    @java.lang.Override
    public java.lang.String getCurrencyCode() {
      return currencyCode_;
    }
    /**
     * <code>string currency_code = 6;</code>
     * @return The bytes for currencyCode.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCurrencyCodeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(currencyCode_);
    }
    /**
     * <code>string currency_code = 6;</code>
     * @param value The currencyCode to set.
     */
    private void setCurrencyCode(
        java.lang.String value) {
      value.getClass();

      currencyCode_ = value;
    }
    /**
     * <code>string currency_code = 6;</code>
     */
    private void clearCurrencyCode() {

      currencyCode_ = getDefaultInstance().getCurrencyCode();
    }
    /**
     * <code>string currency_code = 6;</code>
     * @param value The bytes for currencyCode to set.
     */
    private void setCurrencyCodeBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      currencyCode_ = value.toStringUtf8();

    }

    public static final int LATEST_TERMS_DATE_FIELD_NUMBER = 16;
    private com.google.protobuf.Timestamp latestTermsDate_;
    /**
     * <code>.google.protobuf.Timestamp latest_terms_date = 16;</code>
     */
    @java.lang.Override
    public boolean hasLatestTermsDate() {
      return latestTermsDate_ != null;
    }
    /**
     * <code>.google.protobuf.Timestamp latest_terms_date = 16;</code>
     * @return The latestTermsDate.
     */
    @java.lang.Override
    public com.google.protobuf.Timestamp getLatestTermsDate() {
      return latestTermsDate_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : latestTermsDate_;
    }
    /**
     * <code>.google.protobuf.Timestamp latest_terms_date = 16;</code>
     */
    private void setLatestTermsDate(com.google.protobuf.Timestamp value) {
      value.getClass();
  latestTermsDate_ = value;
    }
    /**
     * <code>.google.protobuf.Timestamp latest_terms_date = 16;</code>
     */
    private void mergeLatestTermsDate(com.google.protobuf.Timestamp value) {
      value.getClass();
  if (latestTermsDate_ != null &&
        latestTermsDate_ != com.google.protobuf.Timestamp.getDefaultInstance()) {
      latestTermsDate_ =
        com.google.protobuf.Timestamp.newBuilder(latestTermsDate_).mergeFrom(value).buildPartial();
    } else {
      latestTermsDate_ = value;
    }

    }
    /**
     * <code>.google.protobuf.Timestamp latest_terms_date = 16;</code>
     */
    private void clearLatestTermsDate() {  latestTermsDate_ = null;
    }

    public static final int CREDIT_CARD_GATEWAY_FIELD_NUMBER = 18;
    private int creditCardGateway_;
    /**
     * <pre>
     * Type of payment gateway for credit cards. May be one of the options in
     * ugm.sdk.pnp.ecommerce.v1.Order.PaymentGateway.
     * </pre>
     *
     * <code>.ugm.sdk.pnp.ecommerce.v1.Order.PaymentGateway credit_card_gateway = 18;</code>
     * @return The enum numeric value on the wire for creditCardGateway.
     */
    @java.lang.Override
    @SuppressWarnings("BoxedPrimitiveEquality")
    public int getCreditCardGatewayValue() {
      return creditCardGateway_;
    }
    /**
     * <pre>
     * Type of payment gateway for credit cards. May be one of the options in
     * ugm.sdk.pnp.ecommerce.v1.Order.PaymentGateway.
     * </pre>
     *
     * <code>.ugm.sdk.pnp.ecommerce.v1.Order.PaymentGateway credit_card_gateway = 18;</code>
     * @return The creditCardGateway.
     */
    @java.lang.Override
    @SuppressWarnings("BoxedPrimitiveEquality")
    public ugm.sdk.pnp.ecommerce.v1.EcommerceProto.Order.PaymentGateway getCreditCardGateway() {
      ugm.sdk.pnp.ecommerce.v1.EcommerceProto.Order.PaymentGateway result = ugm.sdk.pnp.ecommerce.v1.EcommerceProto.Order.PaymentGateway.forNumber(creditCardGateway_);
      return result == null ? ugm.sdk.pnp.ecommerce.v1.EcommerceProto.Order.PaymentGateway.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * Type of payment gateway for credit cards. May be one of the options in
     * ugm.sdk.pnp.ecommerce.v1.Order.PaymentGateway.
     * </pre>
     *
     * <code>.ugm.sdk.pnp.ecommerce.v1.Order.PaymentGateway credit_card_gateway = 18;</code>
     * @param value The enum numeric value on the wire for creditCardGateway to set.
     */
    private void setCreditCardGatewayValue(int value) {
        creditCardGateway_ = value;
    }
    /**
     * <pre>
     * Type of payment gateway for credit cards. May be one of the options in
     * ugm.sdk.pnp.ecommerce.v1.Order.PaymentGateway.
     * </pre>
     *
     * <code>.ugm.sdk.pnp.ecommerce.v1.Order.PaymentGateway credit_card_gateway = 18;</code>
     * @param value The creditCardGateway to set.
     */
    private void setCreditCardGateway(ugm.sdk.pnp.ecommerce.v1.EcommerceProto.Order.PaymentGateway value) {
      creditCardGateway_ = value.getNumber();

    }
    /**
     * <pre>
     * Type of payment gateway for credit cards. May be one of the options in
     * ugm.sdk.pnp.ecommerce.v1.Order.PaymentGateway.
     * </pre>
     *
     * <code>.ugm.sdk.pnp.ecommerce.v1.Order.PaymentGateway credit_card_gateway = 18;</code>
     */
    private void clearCreditCardGateway() {

      creditCardGateway_ = 0;
    }

    public static final int PROMPT_ACCEPT_TERMS_FIELD_NUMBER = 32;
    private boolean promptAcceptTerms_;
    /**
     * <code>bool prompt_accept_terms = 32;</code>
     * @return The promptAcceptTerms.
     */
    @java.lang.Override
    public boolean getPromptAcceptTerms() {
      return promptAcceptTerms_;
    }
    /**
     * <code>bool prompt_accept_terms = 32;</code>
     * @param value The promptAcceptTerms to set.
     */
    private void setPromptAcceptTerms(boolean value) {

      promptAcceptTerms_ = value;
    }
    /**
     * <code>bool prompt_accept_terms = 32;</code>
     */
    private void clearPromptAcceptTerms() {

      promptAcceptTerms_ = false;
    }

    public static final int PROMPT_MARKETING_EMAIL_FIELD_NUMBER = 33;
    private boolean promptMarketingEmail_;
    /**
     * <code>bool prompt_marketing_email = 33;</code>
     * @return The promptMarketingEmail.
     */
    @java.lang.Override
    public boolean getPromptMarketingEmail() {
      return promptMarketingEmail_;
    }
    /**
     * <code>bool prompt_marketing_email = 33;</code>
     * @param value The promptMarketingEmail to set.
     */
    private void setPromptMarketingEmail(boolean value) {

      promptMarketingEmail_ = value;
    }
    /**
     * <code>bool prompt_marketing_email = 33;</code>
     */
    private void clearPromptMarketingEmail() {

      promptMarketingEmail_ = false;
    }

    public static final int ENABLE_NAME_SUGGESTION_FIELD_NUMBER = 34;
    private boolean enableNameSuggestion_;
    /**
     * <code>bool enable_name_suggestion = 34;</code>
     * @return The enableNameSuggestion.
     */
    @java.lang.Override
    public boolean getEnableNameSuggestion() {
      return enableNameSuggestion_;
    }
    /**
     * <code>bool enable_name_suggestion = 34;</code>
     * @param value The enableNameSuggestion to set.
     */
    private void setEnableNameSuggestion(boolean value) {

      enableNameSuggestion_ = value;
    }
    /**
     * <code>bool enable_name_suggestion = 34;</code>
     */
    private void clearEnableNameSuggestion() {

      enableNameSuggestion_ = false;
    }

    public static final int ENABLE_HOME_PAGE_EMAIL_CAPTURE_FIELD_NUMBER = 35;
    private boolean enableHomePageEmailCapture_;
    /**
     * <pre>
     * Enable/disable email capture
     * </pre>
     *
     * <code>bool enable_home_page_email_capture = 35;</code>
     * @return The enableHomePageEmailCapture.
     */
    @java.lang.Override
    public boolean getEnableHomePageEmailCapture() {
      return enableHomePageEmailCapture_;
    }
    /**
     * <pre>
     * Enable/disable email capture
     * </pre>
     *
     * <code>bool enable_home_page_email_capture = 35;</code>
     * @param value The enableHomePageEmailCapture to set.
     */
    private void setEnableHomePageEmailCapture(boolean value) {

      enableHomePageEmailCapture_ = value;
    }
    /**
     * <pre>
     * Enable/disable email capture
     * </pre>
     *
     * <code>bool enable_home_page_email_capture = 35;</code>
     */
    private void clearEnableHomePageEmailCapture() {

      enableHomePageEmailCapture_ = false;
    }

    public static final int ENABLE_HOME_PAGE_FREE_VIDEO_FIELD_NUMBER = 36;
    private boolean enableHomePageFreeVideo_;
    /**
     * <code>bool enable_home_page_free_video = 36;</code>
     * @return The enableHomePageFreeVideo.
     */
    @java.lang.Override
    public boolean getEnableHomePageFreeVideo() {
      return enableHomePageFreeVideo_;
    }
    /**
     * <code>bool enable_home_page_free_video = 36;</code>
     * @param value The enableHomePageFreeVideo to set.
     */
    private void setEnableHomePageFreeVideo(boolean value) {

      enableHomePageFreeVideo_ = value;
    }
    /**
     * <code>bool enable_home_page_free_video = 36;</code>
     */
    private void clearEnableHomePageFreeVideo() {

      enableHomePageFreeVideo_ = false;
    }

    public static final int ENABLE_HOME_PAGE_COUNTDOWN_FIELD_NUMBER = 37;
    private boolean enableHomePageCountdown_;
    /**
     * <pre>
     * Enable/disable home page countdown
     * </pre>
     *
     * <code>bool enable_home_page_countdown = 37;</code>
     * @return The enableHomePageCountdown.
     */
    @java.lang.Override
    public boolean getEnableHomePageCountdown() {
      return enableHomePageCountdown_;
    }
    /**
     * <pre>
     * Enable/disable home page countdown
     * </pre>
     *
     * <code>bool enable_home_page_countdown = 37;</code>
     * @param value The enableHomePageCountdown to set.
     */
    private void setEnableHomePageCountdown(boolean value) {

      enableHomePageCountdown_ = value;
    }
    /**
     * <pre>
     * Enable/disable home page countdown
     * </pre>
     *
     * <code>bool enable_home_page_countdown = 37;</code>
     */
    private void clearEnableHomePageCountdown() {

      enableHomePageCountdown_ = false;
    }

    public static final int CAPTURE_VISITOR_EMAILS_FIELD_NUMBER = 72;
    private boolean captureVisitorEmails_;
    /**
     * <pre>
     * Whether to capture visitor emails
     * </pre>
     *
     * <code>bool capture_visitor_emails = 72;</code>
     * @return The captureVisitorEmails.
     */
    @java.lang.Override
    public boolean getCaptureVisitorEmails() {
      return captureVisitorEmails_;
    }
    /**
     * <pre>
     * Whether to capture visitor emails
     * </pre>
     *
     * <code>bool capture_visitor_emails = 72;</code>
     * @param value The captureVisitorEmails to set.
     */
    private void setCaptureVisitorEmails(boolean value) {

      captureVisitorEmails_ = value;
    }
    /**
     * <pre>
     * Whether to capture visitor emails
     * </pre>
     *
     * <code>bool capture_visitor_emails = 72;</code>
     */
    private void clearCaptureVisitorEmails() {

      captureVisitorEmails_ = false;
    }

    public static final int ENABLE_BLACK_FRIDAY_FIELD_NUMBER = 73;
    private boolean enableBlackFriday_;
    /**
     * <pre>
     * Whether Black Friday content should appear
     * </pre>
     *
     * <code>bool enable_black_friday = 73;</code>
     * @return The enableBlackFriday.
     */
    @java.lang.Override
    public boolean getEnableBlackFriday() {
      return enableBlackFriday_;
    }
    /**
     * <pre>
     * Whether Black Friday content should appear
     * </pre>
     *
     * <code>bool enable_black_friday = 73;</code>
     * @param value The enableBlackFriday to set.
     */
    private void setEnableBlackFriday(boolean value) {

      enableBlackFriday_ = value;
    }
    /**
     * <pre>
     * Whether Black Friday content should appear
     * </pre>
     *
     * <code>bool enable_black_friday = 73;</code>
     */
    private void clearEnableBlackFriday() {

      enableBlackFriday_ = false;
    }

    public static final int ENABLE_MASQUERADE_FIELD_NUMBER = 74;
    private boolean enableMasquerade_;
    /**
     * <pre>
     * Whether to enable masquerading
     * </pre>
     *
     * <code>bool enable_masquerade = 74;</code>
     * @return The enableMasquerade.
     */
    @java.lang.Override
    public boolean getEnableMasquerade() {
      return enableMasquerade_;
    }
    /**
     * <pre>
     * Whether to enable masquerading
     * </pre>
     *
     * <code>bool enable_masquerade = 74;</code>
     * @param value The enableMasquerade to set.
     */
    private void setEnableMasquerade(boolean value) {

      enableMasquerade_ = value;
    }
    /**
     * <pre>
     * Whether to enable masquerading
     * </pre>
     *
     * <code>bool enable_masquerade = 74;</code>
     */
    private void clearEnableMasquerade() {

      enableMasquerade_ = false;
    }

    public static final int XMAS_EVE_PLAN_B_FIELD_NUMBER = 102;
    private boolean xmasEvePlanB_;
    /**
     * <code>bool xmas_eve_plan_b = 102;</code>
     * @return The xmasEvePlanB.
     */
    @java.lang.Override
    public boolean getXmasEvePlanB() {
      return xmasEvePlanB_;
    }
    /**
     * <code>bool xmas_eve_plan_b = 102;</code>
     * @param value The xmasEvePlanB to set.
     */
    private void setXmasEvePlanB(boolean value) {

      xmasEvePlanB_ = value;
    }
    /**
     * <code>bool xmas_eve_plan_b = 102;</code>
     */
    private void clearXmasEvePlanB() {

      xmasEvePlanB_ = false;
    }

    public static final int LIVE_CHAT_ID_EN_FIELD_NUMBER = 64;
    private int liveChatIdEn_;
    /**
     * @return The liveChatIdEn.
     */
    @java.lang.Override
    public int getLiveChatIdEn() {
      return liveChatIdEn_;
    }
    /**
     * @param value The liveChatIdEn to set.
     */
    private void setLiveChatIdEn(int value) {

      liveChatIdEn_ = value;
    }
    private void clearLiveChatIdEn() {

      liveChatIdEn_ = 0;
    }

    public static final int LIVE_CHAT_ID_ES_FIELD_NUMBER = 65;
    private int liveChatIdEs_;
    /**
     * @return The liveChatIdEs.
     */
    @java.lang.Override
    public int getLiveChatIdEs() {
      return liveChatIdEs_;
    }
    /**
     * @param value The liveChatIdEs to set.
     */
    private void setLiveChatIdEs(int value) {

      liveChatIdEs_ = value;
    }
    private void clearLiveChatIdEs() {

      liveChatIdEs_ = 0;
    }

    public static final int LIVE_CHAT_ID_FR_FIELD_NUMBER = 66;
    private int liveChatIdFr_;
    /**
     * @return The liveChatIdFr.
     */
    @java.lang.Override
    public int getLiveChatIdFr() {
      return liveChatIdFr_;
    }
    /**
     * @param value The liveChatIdFr to set.
     */
    private void setLiveChatIdFr(int value) {

      liveChatIdFr_ = value;
    }
    private void clearLiveChatIdFr() {

      liveChatIdFr_ = 0;
    }

    public static final int LIVE_CHAT_ID_IT_FIELD_NUMBER = 67;
    private int liveChatIdIt_;
    /**
     * @return The liveChatIdIt.
     */
    @java.lang.Override
    public int getLiveChatIdIt() {
      return liveChatIdIt_;
    }
    /**
     * @param value The liveChatIdIt to set.
     */
    private void setLiveChatIdIt(int value) {

      liveChatIdIt_ = value;
    }
    private void clearLiveChatIdIt() {

      liveChatIdIt_ = 0;
    }

    public static final int SINGLE_RECIPIENT_FORM_ID_FIELD_NUMBER = 68;
    private int singleRecipientFormId_;
    /**
     * @return The singleRecipientFormId.
     */
    @java.lang.Override
    public int getSingleRecipientFormId() {
      return singleRecipientFormId_;
    }
    /**
     * @param value The singleRecipientFormId to set.
     */
    private void setSingleRecipientFormId(int value) {

      singleRecipientFormId_ = value;
    }
    private void clearSingleRecipientFormId() {

      singleRecipientFormId_ = 0;
    }

    public static final int GROUP_RECIPIENT_FORM_ID_FIELD_NUMBER = 69;
    private int groupRecipientFormId_;
    /**
     * @return The groupRecipientFormId.
     */
    @java.lang.Override
    public int getGroupRecipientFormId() {
      return groupRecipientFormId_;
    }
    /**
     * @param value The groupRecipientFormId to set.
     */
    private void setGroupRecipientFormId(int value) {

      groupRecipientFormId_ = value;
    }
    private void clearGroupRecipientFormId() {

      groupRecipientFormId_ = 0;
    }

    public static final int FREE_VIDEO_SCENARIO_ID_FIELD_NUMBER = 70;
    private int freeVideoScenarioId_;
    /**
     * <pre>
     * Free video scenario ID
     * </pre>
     *
     * @return The freeVideoScenarioId.
     */
    @java.lang.Override
    public int getFreeVideoScenarioId() {
      return freeVideoScenarioId_;
    }
    /**
     * <pre>
     * Free video scenario ID
     * </pre>
     *
     * @param value The freeVideoScenarioId to set.
     */
    private void setFreeVideoScenarioId(int value) {

      freeVideoScenarioId_ = value;
    }
    /**
     * <pre>
     * Free video scenario ID
     * </pre>
     */
    private void clearFreeVideoScenarioId() {

      freeVideoScenarioId_ = 0;
    }

    public static final int FREE_VIDEO_FORM_ID_FIELD_NUMBER = 71;
    private int freeVideoFormId_;
    /**
     * <pre>
     * Free video form ID
     * </pre>
     *
     * @return The freeVideoFormId.
     */
    @java.lang.Override
    public int getFreeVideoFormId() {
      return freeVideoFormId_;
    }
    /**
     * <pre>
     * Free video form ID
     * </pre>
     *
     * @param value The freeVideoFormId to set.
     */
    private void setFreeVideoFormId(int value) {

      freeVideoFormId_ = value;
    }
    /**
     * <pre>
     * Free video form ID
     * </pre>
     */
    private void clearFreeVideoFormId() {

      freeVideoFormId_ = 0;
    }

    public static final int MUMABLUE_SCENARIO_ID_FIELD_NUMBER = 100;
    private int mumablueScenarioId_;
    /**
     * @return The mumablueScenarioId.
     */
    @java.lang.Override
    public int getMumablueScenarioId() {
      return mumablueScenarioId_;
    }
    /**
     * @param value The mumablueScenarioId to set.
     */
    private void setMumablueScenarioId(int value) {

      mumablueScenarioId_ = value;
    }
    private void clearMumablueScenarioId() {

      mumablueScenarioId_ = 0;
    }

    public static final int MUMABLUE_FORM_ID_FIELD_NUMBER = 101;
    private int mumablueFormId_;
    /**
     * @return The mumablueFormId.
     */
    @java.lang.Override
    public int getMumablueFormId() {
      return mumablueFormId_;
    }
    /**
     * @param value The mumablueFormId to set.
     */
    private void setMumablueFormId(int value) {

      mumablueFormId_ = value;
    }
    private void clearMumablueFormId() {

      mumablueFormId_ = 0;
    }

    public static final int RECIPIENT_CERTIFICATE_NAME_FIELD_NUMBER = 96;
    private java.lang.String recipientCertificateName_;
    /**
     * <code>string recipient_certificate_name = 96;</code>
     * @return The recipientCertificateName.
     */
    @java.lang.Override
    public java.lang.String getRecipientCertificateName() {
      return recipientCertificateName_;
    }
    /**
     * <code>string recipient_certificate_name = 96;</code>
     * @return The bytes for recipientCertificateName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getRecipientCertificateNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(recipientCertificateName_);
    }
    /**
     * <code>string recipient_certificate_name = 96;</code>
     * @param value The recipientCertificateName to set.
     */
    private void setRecipientCertificateName(
        java.lang.String value) {
      value.getClass();

      recipientCertificateName_ = value;
    }
    /**
     * <code>string recipient_certificate_name = 96;</code>
     */
    private void clearRecipientCertificateName() {

      recipientCertificateName_ = getDefaultInstance().getRecipientCertificateName();
    }
    /**
     * <code>string recipient_certificate_name = 96;</code>
     * @param value The bytes for recipientCertificateName to set.
     */
    private void setRecipientCertificateNameBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      recipientCertificateName_ = value.toStringUtf8();

    }

    public static final int PREMIUMTABSTYLE_FIELD_NUMBER = 99;
    private java.lang.String premiumTabStyle_;
    /**
     * <code>string premiumTabStyle = 99;</code>
     * @return The premiumTabStyle.
     */
    @java.lang.Override
    public java.lang.String getPremiumTabStyle() {
      return premiumTabStyle_;
    }
    /**
     * <code>string premiumTabStyle = 99;</code>
     * @return The bytes for premiumTabStyle.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPremiumTabStyleBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(premiumTabStyle_);
    }
    /**
     * <code>string premiumTabStyle = 99;</code>
     * @param value The premiumTabStyle to set.
     */
    private void setPremiumTabStyle(
        java.lang.String value) {
      value.getClass();

      premiumTabStyle_ = value;
    }
    /**
     * <code>string premiumTabStyle = 99;</code>
     */
    private void clearPremiumTabStyle() {

      premiumTabStyle_ = getDefaultInstance().getPremiumTabStyle();
    }
    /**
     * <code>string premiumTabStyle = 99;</code>
     * @param value The bytes for premiumTabStyle to set.
     */
    private void setPremiumTabStyleBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      premiumTabStyle_ = value.toStringUtf8();

    }

    public static Config parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Config parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Config parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Config parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Config parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Config parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Config parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Config parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Config parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Config parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Config parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Config parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Config prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code ugm.sdk.pnp.application.v1.Config}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Config, Builder> implements
        // @@protoc_insertion_point(builder_implements:ugm.sdk.pnp.application.v1.Config)
        ConfigOrBuilder {
      // Construct using ugm.sdk.pnp.application.v1.ConfigProto.Config.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string country = 1;</code>
       * @return The country.
       */
      @java.lang.Override
      public java.lang.String getCountry() {
        return instance.getCountry();
      }
      /**
       * <code>string country = 1;</code>
       * @return The bytes for country.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getCountryBytes() {
        return instance.getCountryBytes();
      }
      /**
       * <code>string country = 1;</code>
       * @param value The country to set.
       * @return This builder for chaining.
       */
      public Builder setCountry(
          java.lang.String value) {
        copyOnWrite();
        instance.setCountry(value);
        return this;
      }
      /**
       * <code>string country = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearCountry() {
        copyOnWrite();
        instance.clearCountry();
        return this;
      }
      /**
       * <code>string country = 1;</code>
       * @param value The bytes for country to set.
       * @return This builder for chaining.
       */
      public Builder setCountryBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCountryBytes(value);
        return this;
      }

      /**
       * <code>string region = 2;</code>
       * @return The region.
       */
      @java.lang.Override
      public java.lang.String getRegion() {
        return instance.getRegion();
      }
      /**
       * <code>string region = 2;</code>
       * @return The bytes for region.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getRegionBytes() {
        return instance.getRegionBytes();
      }
      /**
       * <code>string region = 2;</code>
       * @param value The region to set.
       * @return This builder for chaining.
       */
      public Builder setRegion(
          java.lang.String value) {
        copyOnWrite();
        instance.setRegion(value);
        return this;
      }
      /**
       * <code>string region = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearRegion() {
        copyOnWrite();
        instance.clearRegion();
        return this;
      }
      /**
       * <code>string region = 2;</code>
       * @param value The bytes for region to set.
       * @return This builder for chaining.
       */
      public Builder setRegionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setRegionBytes(value);
        return this;
      }

      /**
       * <code>string environment = 5;</code>
       * @return The environment.
       */
      @java.lang.Override
      public java.lang.String getEnvironment() {
        return instance.getEnvironment();
      }
      /**
       * <code>string environment = 5;</code>
       * @return The bytes for environment.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getEnvironmentBytes() {
        return instance.getEnvironmentBytes();
      }
      /**
       * <code>string environment = 5;</code>
       * @param value The environment to set.
       * @return This builder for chaining.
       */
      public Builder setEnvironment(
          java.lang.String value) {
        copyOnWrite();
        instance.setEnvironment(value);
        return this;
      }
      /**
       * <code>string environment = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearEnvironment() {
        copyOnWrite();
        instance.clearEnvironment();
        return this;
      }
      /**
       * <code>string environment = 5;</code>
       * @param value The bytes for environment to set.
       * @return This builder for chaining.
       */
      public Builder setEnvironmentBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setEnvironmentBytes(value);
        return this;
      }

      /**
       * <code>string currency_code = 6;</code>
       * @return The currencyCode.
       */
      @java.lang.Override
      public java.lang.String getCurrencyCode() {
        return instance.getCurrencyCode();
      }
      /**
       * <code>string currency_code = 6;</code>
       * @return The bytes for currencyCode.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getCurrencyCodeBytes() {
        return instance.getCurrencyCodeBytes();
      }
      /**
       * <code>string currency_code = 6;</code>
       * @param value The currencyCode to set.
       * @return This builder for chaining.
       */
      public Builder setCurrencyCode(
          java.lang.String value) {
        copyOnWrite();
        instance.setCurrencyCode(value);
        return this;
      }
      /**
       * <code>string currency_code = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearCurrencyCode() {
        copyOnWrite();
        instance.clearCurrencyCode();
        return this;
      }
      /**
       * <code>string currency_code = 6;</code>
       * @param value The bytes for currencyCode to set.
       * @return This builder for chaining.
       */
      public Builder setCurrencyCodeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCurrencyCodeBytes(value);
        return this;
      }

      /**
       * <code>.google.protobuf.Timestamp latest_terms_date = 16;</code>
       */
      @java.lang.Override
      public boolean hasLatestTermsDate() {
        return instance.hasLatestTermsDate();
      }
      /**
       * <code>.google.protobuf.Timestamp latest_terms_date = 16;</code>
       * @return The latestTermsDate.
       */
      @java.lang.Override
      public com.google.protobuf.Timestamp getLatestTermsDate() {
        return instance.getLatestTermsDate();
      }
      /**
       * <code>.google.protobuf.Timestamp latest_terms_date = 16;</code>
       */
      public Builder setLatestTermsDate(com.google.protobuf.Timestamp value) {
        copyOnWrite();
        instance.setLatestTermsDate(value);
        return this;
        }

      /**
       * <code>.google.protobuf.Timestamp latest_terms_date = 16;</code>
       */
      public Builder setLatestTermsDate(
          com.google.protobuf.Timestamp.Builder builderForValue) {
        copyOnWrite();
        instance.setLatestTermsDate(builderForValue.build());
        return this;
      }
      /**
       * <code>.google.protobuf.Timestamp latest_terms_date = 16;</code>
       */
      public Builder mergeLatestTermsDate(com.google.protobuf.Timestamp value) {
        copyOnWrite();
        instance.mergeLatestTermsDate(value);
        return this;
      }
      /**
       * <code>.google.protobuf.Timestamp latest_terms_date = 16;</code>
       */
      public Builder clearLatestTermsDate() {  copyOnWrite();
        instance.clearLatestTermsDate();
        return this;
      }

      /**
       * <pre>
       * Type of payment gateway for credit cards. May be one of the options in
       * ugm.sdk.pnp.ecommerce.v1.Order.PaymentGateway.
       * </pre>
       *
       * <code>.ugm.sdk.pnp.ecommerce.v1.Order.PaymentGateway credit_card_gateway = 18;</code>
       * @return The enum numeric value on the wire for creditCardGateway.
       */
      @java.lang.Override
      public int getCreditCardGatewayValue() {
        return instance.getCreditCardGatewayValue();
      }
      /**
       * <pre>
       * Type of payment gateway for credit cards. May be one of the options in
       * ugm.sdk.pnp.ecommerce.v1.Order.PaymentGateway.
       * </pre>
       *
       * <code>.ugm.sdk.pnp.ecommerce.v1.Order.PaymentGateway credit_card_gateway = 18;</code>
       * @param value The enum numeric value on the wire for creditCardGateway to set.
       * @return This builder for chaining.
       */
      public Builder setCreditCardGatewayValue(int value) {
        copyOnWrite();
        instance.setCreditCardGatewayValue(value);
        return this;
      }
      /**
       * <pre>
       * Type of payment gateway for credit cards. May be one of the options in
       * ugm.sdk.pnp.ecommerce.v1.Order.PaymentGateway.
       * </pre>
       *
       * <code>.ugm.sdk.pnp.ecommerce.v1.Order.PaymentGateway credit_card_gateway = 18;</code>
       * @return The creditCardGateway.
       */
      @java.lang.Override
      public ugm.sdk.pnp.ecommerce.v1.EcommerceProto.Order.PaymentGateway getCreditCardGateway() {
        return instance.getCreditCardGateway();
      }
      /**
       * <pre>
       * Type of payment gateway for credit cards. May be one of the options in
       * ugm.sdk.pnp.ecommerce.v1.Order.PaymentGateway.
       * </pre>
       *
       * <code>.ugm.sdk.pnp.ecommerce.v1.Order.PaymentGateway credit_card_gateway = 18;</code>
       * @param value The creditCardGateway to set.
       * @return This builder for chaining.
       */
      public Builder setCreditCardGateway(ugm.sdk.pnp.ecommerce.v1.EcommerceProto.Order.PaymentGateway value) {
        copyOnWrite();
        instance.setCreditCardGateway(value);
        return this;
      }
      /**
       * <pre>
       * Type of payment gateway for credit cards. May be one of the options in
       * ugm.sdk.pnp.ecommerce.v1.Order.PaymentGateway.
       * </pre>
       *
       * <code>.ugm.sdk.pnp.ecommerce.v1.Order.PaymentGateway credit_card_gateway = 18;</code>
       * @return This builder for chaining.
       */
      public Builder clearCreditCardGateway() {
        copyOnWrite();
        instance.clearCreditCardGateway();
        return this;
      }

      /**
       * <code>bool prompt_accept_terms = 32;</code>
       * @return The promptAcceptTerms.
       */
      @java.lang.Override
      public boolean getPromptAcceptTerms() {
        return instance.getPromptAcceptTerms();
      }
      /**
       * <code>bool prompt_accept_terms = 32;</code>
       * @param value The promptAcceptTerms to set.
       * @return This builder for chaining.
       */
      public Builder setPromptAcceptTerms(boolean value) {
        copyOnWrite();
        instance.setPromptAcceptTerms(value);
        return this;
      }
      /**
       * <code>bool prompt_accept_terms = 32;</code>
       * @return This builder for chaining.
       */
      public Builder clearPromptAcceptTerms() {
        copyOnWrite();
        instance.clearPromptAcceptTerms();
        return this;
      }

      /**
       * <code>bool prompt_marketing_email = 33;</code>
       * @return The promptMarketingEmail.
       */
      @java.lang.Override
      public boolean getPromptMarketingEmail() {
        return instance.getPromptMarketingEmail();
      }
      /**
       * <code>bool prompt_marketing_email = 33;</code>
       * @param value The promptMarketingEmail to set.
       * @return This builder for chaining.
       */
      public Builder setPromptMarketingEmail(boolean value) {
        copyOnWrite();
        instance.setPromptMarketingEmail(value);
        return this;
      }
      /**
       * <code>bool prompt_marketing_email = 33;</code>
       * @return This builder for chaining.
       */
      public Builder clearPromptMarketingEmail() {
        copyOnWrite();
        instance.clearPromptMarketingEmail();
        return this;
      }

      /**
       * <code>bool enable_name_suggestion = 34;</code>
       * @return The enableNameSuggestion.
       */
      @java.lang.Override
      public boolean getEnableNameSuggestion() {
        return instance.getEnableNameSuggestion();
      }
      /**
       * <code>bool enable_name_suggestion = 34;</code>
       * @param value The enableNameSuggestion to set.
       * @return This builder for chaining.
       */
      public Builder setEnableNameSuggestion(boolean value) {
        copyOnWrite();
        instance.setEnableNameSuggestion(value);
        return this;
      }
      /**
       * <code>bool enable_name_suggestion = 34;</code>
       * @return This builder for chaining.
       */
      public Builder clearEnableNameSuggestion() {
        copyOnWrite();
        instance.clearEnableNameSuggestion();
        return this;
      }

      /**
       * <pre>
       * Enable/disable email capture
       * </pre>
       *
       * <code>bool enable_home_page_email_capture = 35;</code>
       * @return The enableHomePageEmailCapture.
       */
      @java.lang.Override
      public boolean getEnableHomePageEmailCapture() {
        return instance.getEnableHomePageEmailCapture();
      }
      /**
       * <pre>
       * Enable/disable email capture
       * </pre>
       *
       * <code>bool enable_home_page_email_capture = 35;</code>
       * @param value The enableHomePageEmailCapture to set.
       * @return This builder for chaining.
       */
      public Builder setEnableHomePageEmailCapture(boolean value) {
        copyOnWrite();
        instance.setEnableHomePageEmailCapture(value);
        return this;
      }
      /**
       * <pre>
       * Enable/disable email capture
       * </pre>
       *
       * <code>bool enable_home_page_email_capture = 35;</code>
       * @return This builder for chaining.
       */
      public Builder clearEnableHomePageEmailCapture() {
        copyOnWrite();
        instance.clearEnableHomePageEmailCapture();
        return this;
      }

      /**
       * <code>bool enable_home_page_free_video = 36;</code>
       * @return The enableHomePageFreeVideo.
       */
      @java.lang.Override
      public boolean getEnableHomePageFreeVideo() {
        return instance.getEnableHomePageFreeVideo();
      }
      /**
       * <code>bool enable_home_page_free_video = 36;</code>
       * @param value The enableHomePageFreeVideo to set.
       * @return This builder for chaining.
       */
      public Builder setEnableHomePageFreeVideo(boolean value) {
        copyOnWrite();
        instance.setEnableHomePageFreeVideo(value);
        return this;
      }
      /**
       * <code>bool enable_home_page_free_video = 36;</code>
       * @return This builder for chaining.
       */
      public Builder clearEnableHomePageFreeVideo() {
        copyOnWrite();
        instance.clearEnableHomePageFreeVideo();
        return this;
      }

      /**
       * <pre>
       * Enable/disable home page countdown
       * </pre>
       *
       * <code>bool enable_home_page_countdown = 37;</code>
       * @return The enableHomePageCountdown.
       */
      @java.lang.Override
      public boolean getEnableHomePageCountdown() {
        return instance.getEnableHomePageCountdown();
      }
      /**
       * <pre>
       * Enable/disable home page countdown
       * </pre>
       *
       * <code>bool enable_home_page_countdown = 37;</code>
       * @param value The enableHomePageCountdown to set.
       * @return This builder for chaining.
       */
      public Builder setEnableHomePageCountdown(boolean value) {
        copyOnWrite();
        instance.setEnableHomePageCountdown(value);
        return this;
      }
      /**
       * <pre>
       * Enable/disable home page countdown
       * </pre>
       *
       * <code>bool enable_home_page_countdown = 37;</code>
       * @return This builder for chaining.
       */
      public Builder clearEnableHomePageCountdown() {
        copyOnWrite();
        instance.clearEnableHomePageCountdown();
        return this;
      }

      /**
       * <pre>
       * Whether to capture visitor emails
       * </pre>
       *
       * <code>bool capture_visitor_emails = 72;</code>
       * @return The captureVisitorEmails.
       */
      @java.lang.Override
      public boolean getCaptureVisitorEmails() {
        return instance.getCaptureVisitorEmails();
      }
      /**
       * <pre>
       * Whether to capture visitor emails
       * </pre>
       *
       * <code>bool capture_visitor_emails = 72;</code>
       * @param value The captureVisitorEmails to set.
       * @return This builder for chaining.
       */
      public Builder setCaptureVisitorEmails(boolean value) {
        copyOnWrite();
        instance.setCaptureVisitorEmails(value);
        return this;
      }
      /**
       * <pre>
       * Whether to capture visitor emails
       * </pre>
       *
       * <code>bool capture_visitor_emails = 72;</code>
       * @return This builder for chaining.
       */
      public Builder clearCaptureVisitorEmails() {
        copyOnWrite();
        instance.clearCaptureVisitorEmails();
        return this;
      }

      /**
       * <pre>
       * Whether Black Friday content should appear
       * </pre>
       *
       * <code>bool enable_black_friday = 73;</code>
       * @return The enableBlackFriday.
       */
      @java.lang.Override
      public boolean getEnableBlackFriday() {
        return instance.getEnableBlackFriday();
      }
      /**
       * <pre>
       * Whether Black Friday content should appear
       * </pre>
       *
       * <code>bool enable_black_friday = 73;</code>
       * @param value The enableBlackFriday to set.
       * @return This builder for chaining.
       */
      public Builder setEnableBlackFriday(boolean value) {
        copyOnWrite();
        instance.setEnableBlackFriday(value);
        return this;
      }
      /**
       * <pre>
       * Whether Black Friday content should appear
       * </pre>
       *
       * <code>bool enable_black_friday = 73;</code>
       * @return This builder for chaining.
       */
      public Builder clearEnableBlackFriday() {
        copyOnWrite();
        instance.clearEnableBlackFriday();
        return this;
      }

      /**
       * <pre>
       * Whether to enable masquerading
       * </pre>
       *
       * <code>bool enable_masquerade = 74;</code>
       * @return The enableMasquerade.
       */
      @java.lang.Override
      public boolean getEnableMasquerade() {
        return instance.getEnableMasquerade();
      }
      /**
       * <pre>
       * Whether to enable masquerading
       * </pre>
       *
       * <code>bool enable_masquerade = 74;</code>
       * @param value The enableMasquerade to set.
       * @return This builder for chaining.
       */
      public Builder setEnableMasquerade(boolean value) {
        copyOnWrite();
        instance.setEnableMasquerade(value);
        return this;
      }
      /**
       * <pre>
       * Whether to enable masquerading
       * </pre>
       *
       * <code>bool enable_masquerade = 74;</code>
       * @return This builder for chaining.
       */
      public Builder clearEnableMasquerade() {
        copyOnWrite();
        instance.clearEnableMasquerade();
        return this;
      }

      /**
       * <code>bool xmas_eve_plan_b = 102;</code>
       * @return The xmasEvePlanB.
       */
      @java.lang.Override
      public boolean getXmasEvePlanB() {
        return instance.getXmasEvePlanB();
      }
      /**
       * <code>bool xmas_eve_plan_b = 102;</code>
       * @param value The xmasEvePlanB to set.
       * @return This builder for chaining.
       */
      public Builder setXmasEvePlanB(boolean value) {
        copyOnWrite();
        instance.setXmasEvePlanB(value);
        return this;
      }
      /**
       * <code>bool xmas_eve_plan_b = 102;</code>
       * @return This builder for chaining.
       */
      public Builder clearXmasEvePlanB() {
        copyOnWrite();
        instance.clearXmasEvePlanB();
        return this;
      }

      /**
       * @return The liveChatIdEn.
       */
      @java.lang.Override
      public int getLiveChatIdEn() {
        return instance.getLiveChatIdEn();
      }
      /**
       * @param value The liveChatIdEn to set.
       * @return This builder for chaining.
       */
      public Builder setLiveChatIdEn(int value) {
        copyOnWrite();
        instance.setLiveChatIdEn(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearLiveChatIdEn() {
        copyOnWrite();
        instance.clearLiveChatIdEn();
        return this;
      }

      /**
       * @return The liveChatIdEs.
       */
      @java.lang.Override
      public int getLiveChatIdEs() {
        return instance.getLiveChatIdEs();
      }
      /**
       * @param value The liveChatIdEs to set.
       * @return This builder for chaining.
       */
      public Builder setLiveChatIdEs(int value) {
        copyOnWrite();
        instance.setLiveChatIdEs(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearLiveChatIdEs() {
        copyOnWrite();
        instance.clearLiveChatIdEs();
        return this;
      }

      /**
       * @return The liveChatIdFr.
       */
      @java.lang.Override
      public int getLiveChatIdFr() {
        return instance.getLiveChatIdFr();
      }
      /**
       * @param value The liveChatIdFr to set.
       * @return This builder for chaining.
       */
      public Builder setLiveChatIdFr(int value) {
        copyOnWrite();
        instance.setLiveChatIdFr(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearLiveChatIdFr() {
        copyOnWrite();
        instance.clearLiveChatIdFr();
        return this;
      }

      /**
       * @return The liveChatIdIt.
       */
      @java.lang.Override
      public int getLiveChatIdIt() {
        return instance.getLiveChatIdIt();
      }
      /**
       * @param value The liveChatIdIt to set.
       * @return This builder for chaining.
       */
      public Builder setLiveChatIdIt(int value) {
        copyOnWrite();
        instance.setLiveChatIdIt(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearLiveChatIdIt() {
        copyOnWrite();
        instance.clearLiveChatIdIt();
        return this;
      }

      /**
       * @return The singleRecipientFormId.
       */
      @java.lang.Override
      public int getSingleRecipientFormId() {
        return instance.getSingleRecipientFormId();
      }
      /**
       * @param value The singleRecipientFormId to set.
       * @return This builder for chaining.
       */
      public Builder setSingleRecipientFormId(int value) {
        copyOnWrite();
        instance.setSingleRecipientFormId(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearSingleRecipientFormId() {
        copyOnWrite();
        instance.clearSingleRecipientFormId();
        return this;
      }

      /**
       * @return The groupRecipientFormId.
       */
      @java.lang.Override
      public int getGroupRecipientFormId() {
        return instance.getGroupRecipientFormId();
      }
      /**
       * @param value The groupRecipientFormId to set.
       * @return This builder for chaining.
       */
      public Builder setGroupRecipientFormId(int value) {
        copyOnWrite();
        instance.setGroupRecipientFormId(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearGroupRecipientFormId() {
        copyOnWrite();
        instance.clearGroupRecipientFormId();
        return this;
      }

      /**
       * <pre>
       * Free video scenario ID
       * </pre>
       *
       * @return The freeVideoScenarioId.
       */
      @java.lang.Override
      public int getFreeVideoScenarioId() {
        return instance.getFreeVideoScenarioId();
      }
      /**
       * <pre>
       * Free video scenario ID
       * </pre>
       *
       * @param value The freeVideoScenarioId to set.
       * @return This builder for chaining.
       */
      public Builder setFreeVideoScenarioId(int value) {
        copyOnWrite();
        instance.setFreeVideoScenarioId(value);
        return this;
      }
      /**
       * <pre>
       * Free video scenario ID
       * </pre>
       *
       * @return This builder for chaining.
       */
      public Builder clearFreeVideoScenarioId() {
        copyOnWrite();
        instance.clearFreeVideoScenarioId();
        return this;
      }

      /**
       * <pre>
       * Free video form ID
       * </pre>
       *
       * @return The freeVideoFormId.
       */
      @java.lang.Override
      public int getFreeVideoFormId() {
        return instance.getFreeVideoFormId();
      }
      /**
       * <pre>
       * Free video form ID
       * </pre>
       *
       * @param value The freeVideoFormId to set.
       * @return This builder for chaining.
       */
      public Builder setFreeVideoFormId(int value) {
        copyOnWrite();
        instance.setFreeVideoFormId(value);
        return this;
      }
      /**
       * <pre>
       * Free video form ID
       * </pre>
       *
       * @return This builder for chaining.
       */
      public Builder clearFreeVideoFormId() {
        copyOnWrite();
        instance.clearFreeVideoFormId();
        return this;
      }

      /**
       * @return The mumablueScenarioId.
       */
      @java.lang.Override
      public int getMumablueScenarioId() {
        return instance.getMumablueScenarioId();
      }
      /**
       * @param value The mumablueScenarioId to set.
       * @return This builder for chaining.
       */
      public Builder setMumablueScenarioId(int value) {
        copyOnWrite();
        instance.setMumablueScenarioId(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearMumablueScenarioId() {
        copyOnWrite();
        instance.clearMumablueScenarioId();
        return this;
      }

      /**
       * @return The mumablueFormId.
       */
      @java.lang.Override
      public int getMumablueFormId() {
        return instance.getMumablueFormId();
      }
      /**
       * @param value The mumablueFormId to set.
       * @return This builder for chaining.
       */
      public Builder setMumablueFormId(int value) {
        copyOnWrite();
        instance.setMumablueFormId(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearMumablueFormId() {
        copyOnWrite();
        instance.clearMumablueFormId();
        return this;
      }

      /**
       * <code>string recipient_certificate_name = 96;</code>
       * @return The recipientCertificateName.
       */
      @java.lang.Override
      public java.lang.String getRecipientCertificateName() {
        return instance.getRecipientCertificateName();
      }
      /**
       * <code>string recipient_certificate_name = 96;</code>
       * @return The bytes for recipientCertificateName.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getRecipientCertificateNameBytes() {
        return instance.getRecipientCertificateNameBytes();
      }
      /**
       * <code>string recipient_certificate_name = 96;</code>
       * @param value The recipientCertificateName to set.
       * @return This builder for chaining.
       */
      public Builder setRecipientCertificateName(
          java.lang.String value) {
        copyOnWrite();
        instance.setRecipientCertificateName(value);
        return this;
      }
      /**
       * <code>string recipient_certificate_name = 96;</code>
       * @return This builder for chaining.
       */
      public Builder clearRecipientCertificateName() {
        copyOnWrite();
        instance.clearRecipientCertificateName();
        return this;
      }
      /**
       * <code>string recipient_certificate_name = 96;</code>
       * @param value The bytes for recipientCertificateName to set.
       * @return This builder for chaining.
       */
      public Builder setRecipientCertificateNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setRecipientCertificateNameBytes(value);
        return this;
      }

      /**
       * <code>string premiumTabStyle = 99;</code>
       * @return The premiumTabStyle.
       */
      @java.lang.Override
      public java.lang.String getPremiumTabStyle() {
        return instance.getPremiumTabStyle();
      }
      /**
       * <code>string premiumTabStyle = 99;</code>
       * @return The bytes for premiumTabStyle.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getPremiumTabStyleBytes() {
        return instance.getPremiumTabStyleBytes();
      }
      /**
       * <code>string premiumTabStyle = 99;</code>
       * @param value The premiumTabStyle to set.
       * @return This builder for chaining.
       */
      public Builder setPremiumTabStyle(
          java.lang.String value) {
        copyOnWrite();
        instance.setPremiumTabStyle(value);
        return this;
      }
      /**
       * <code>string premiumTabStyle = 99;</code>
       * @return This builder for chaining.
       */
      public Builder clearPremiumTabStyle() {
        copyOnWrite();
        instance.clearPremiumTabStyle();
        return this;
      }
      /**
       * <code>string premiumTabStyle = 99;</code>
       * @param value The bytes for premiumTabStyle to set.
       * @return This builder for chaining.
       */
      public Builder setPremiumTabStyleBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPremiumTabStyleBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:ugm.sdk.pnp.application.v1.Config)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Config();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "country_",
              "region_",
              "environment_",
              "currencyCode_",
              "latestTermsDate_",
              "creditCardGateway_",
              "promptAcceptTerms_",
              "promptMarketingEmail_",
              "enableNameSuggestion_",
              "enableHomePageEmailCapture_",
              "enableHomePageFreeVideo_",
              "enableHomePageCountdown_",
              "liveChatIdEn_",
              "liveChatIdEs_",
              "liveChatIdFr_",
              "liveChatIdIt_",
              "singleRecipientFormId_",
              "groupRecipientFormId_",
              "freeVideoScenarioId_",
              "freeVideoFormId_",
              "captureVisitorEmails_",
              "enableBlackFriday_",
              "enableMasquerade_",
              "recipientCertificateName_",
              "premiumTabStyle_",
              "mumablueScenarioId_",
              "mumablueFormId_",
              "xmasEvePlanB_",
            };
            java.lang.String info =
                "\u0000\u001c\u0000\u0000\u0001f\u001c\u0000\u0000\u0000\u0001\u0208\u0002\u0208"
                + "\u0005\u0208\u0006\u0208\u0010\t\u0012\f \u0007!\u0007\"\u0007#\u0007$\u0007"
                + "%\u0007@\u000bA\u000bB\u000bC\u000bD\u000bE\u000bF\u000bG\u000bH\u0007I\u0007J\u0007`"
                + "\u0208c\u0208d\u000be\u000bf\u0007";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Config> parser = PARSER;
          if (parser == null) {
            synchronized (Config.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Config>(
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


    // @@protoc_insertion_point(class_scope:ugm.sdk.pnp.application.v1.Config)
    private static final Config DEFAULT_INSTANCE;
    static {
      Config defaultInstance = new Config();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        Config.class, defaultInstance);
    }

    public static Config getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Config> PARSER;

    public static com.google.protobuf.Parser<Config> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  // @@protoc_insertion_point(outer_class_scope)
}
