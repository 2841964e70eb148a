/*
 * Defines an immutable proto3 user record and the Wire adapter that turns it into protobuf bytes
 * and back. Building a user, copy and decode all end in the primary constructor, which stores the
 * repeated accesses list through immutableCopyOf. The companion ADAPTER holds every byte path
 * here: encodedSize, the forward and reverse encoders and decode must agree on tag numbers and on
 * which fields are skipped at their defaults. Enum numbers the decoder cannot map are kept in
 * unknownFields. equals, hashCode and both encoders carry those bytes along, while redact clears
 * them.
 */
package ugm.sdk.pnp.user.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import java.time.Instant
import okio.ByteString
import ugm.sdk.pnp.common.v1.Locale
import ugm.sdk.pnp.common.v1.Locale.LOCALE_EN
import ugm.sdk.pnp.common.v1.NullableBoolean
import ugm.sdk.pnp.common.v1.NullableBoolean.NULL
import ugm.sdk.pnp.user.v1.User.EmailStatus.UNKNOWN

/**
 * Each property's tag is its wire number and schemaIndex its place in declaration order, so the
 * two differ; preferred_communication_locale is tag 39 but index 2. Renumbering a tag changes the
 * wire format, while moving a parameter changes the positional order that copy relies on.
 * OMIT_IDENTITY means a field holding its default is not written.
 */
class User(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val id: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "ugm.sdk.pnp.common.v1.Locale#ADAPTER",
    jsonName = "communicationLocale",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val communication_locale: Locale = Locale.LOCALE_EN,
  @field:WireField(
    tag = 39,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "preferredCommunicationLocale",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val preferred_communication_locale: String = "",
  @field:WireField(
    tag = 3,
    adapter = "ugm.sdk.pnp.user.v1.User${'$'}EmailStatus#ADAPTER",
    jsonName = "currentEmailStatus",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val current_email_status: EmailStatus = UNKNOWN,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "marketingPushAccepted",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val marketing_push_accepted: Boolean = false,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "marketingEmailAccepted",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val marketing_email_accepted: Boolean = false,
  @field:WireField(
    tag = 37,
    adapter = "ugm.sdk.pnp.common.v1.NullableBoolean#ADAPTER",
    jsonName = "isMarketingPushAccepted",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  val is_marketing_push_accepted: NullableBoolean = NULL,
  @field:WireField(
    tag = 38,
    adapter = "ugm.sdk.pnp.common.v1.NullableBoolean#ADAPTER",
    jsonName = "isMarketingEmailAccepted",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  val is_marketing_email_accepted: NullableBoolean = NULL,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "termsOfUseAccepted",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  val terms_of_use_accepted: Boolean = false,
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "currentEmail",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 9,
  )
  val current_email: String = "",
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "pendingEmail",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 10,
  )
  val pending_email: String = "",
  @field:WireField(
    tag = 18,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "firstName",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 11,
  )
  val first_name: String = "",
  @field:WireField(
    tag = 35,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "lastName",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 12,
  )
  val last_name: String = "",
  @field:WireField(
    tag = 36,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    jsonName = "dateOfBirth",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 13,
  )
  val date_of_birth: Instant? = null,
  @field:WireField(
    tag = 32,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "unlockTradeShowForm",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 14,
  )
  val unlock_trade_show_form: Boolean = false,
  @field:WireField(
    tag = 33,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "unlockAdminDashboard",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 15,
  )
  val unlock_admin_dashboard: Boolean = false,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    jsonName = "gamificationInterface",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 16,
  )
  val gamification_interface: Int = 0,
  accesses: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<User, Nothing>(ADAPTER, unknownFields) {
  // accesses is declared in the body so it can hold a converted list. It is REPEATED, so each
  // element is written under tag 34 and an empty list writes nothing.
  @field:WireField(
    tag = 34,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 17,
  )
  // Holds the immutableCopyOf result of the constructor parameter of the same name, which is the
  // mutable list the decoder passes in.
  val accesses: List<String> = immutableCopyOf("accesses", accesses)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Kotlin callers use copy instead; any call that reaches this, for example from Java, throws
  // AssertionError instead of returning a builder.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build;" +
      " see https://square.github.io/wire/wire_compiler/#kotlin")

  // unknownFields are compared before the declared fields, so two users whose known fields match
  // but who carry different unknown or unmapped enum bytes are unequal. accesses is compared
  // element by element, in order.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is User) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (communication_locale != other.communication_locale) return false
    if (preferred_communication_locale != other.preferred_communication_locale) return false
    if (current_email_status != other.current_email_status) return false
    if (marketing_push_accepted != other.marketing_push_accepted) return false
    if (marketing_email_accepted != other.marketing_email_accepted) return false
    if (is_marketing_push_accepted != other.is_marketing_push_accepted) return false
    if (is_marketing_email_accepted != other.is_marketing_email_accepted) return false
    if (terms_of_use_accepted != other.terms_of_use_accepted) return false
    if (current_email != other.current_email) return false
    if (pending_email != other.pending_email) return false
    if (first_name != other.first_name) return false
    if (last_name != other.last_name) return false
    if (date_of_birth != other.date_of_birth) return false
    if (unlock_trade_show_form != other.unlock_trade_show_form) return false
    if (unlock_admin_dashboard != other.unlock_admin_dashboard) return false
    if (gamification_interface != other.gamification_interface) return false
    if (accesses != other.accesses) return false
    return true
  }

  // Computes the hash once and stores it in the base class's hashCode slot. A slot value of 0
  // means not yet computed, so a user whose combined hash happens to be 0 is rehashed on every
  // call. Each step is result*37 plus the field's hash, in the same field order as equals, and
  // overflow simply wraps.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + communication_locale.hashCode()
      result = result * 37 + preferred_communication_locale.hashCode()
      result = result * 37 + current_email_status.hashCode()
      result = result * 37 + marketing_push_accepted.hashCode()
      result = result * 37 + marketing_email_accepted.hashCode()
      result = result * 37 + is_marketing_push_accepted.hashCode()
      result = result * 37 + is_marketing_email_accepted.hashCode()
      result = result * 37 + terms_of_use_accepted.hashCode()
      result = result * 37 + current_email.hashCode()
      result = result * 37 + pending_email.hashCode()
      result = result * 37 + first_name.hashCode()
      result = result * 37 + last_name.hashCode()
      // A null date_of_birth contributes 0, just like a field whose hash is zero.
      result = result * 37 + (date_of_birth?.hashCode() ?: 0)
      result = result * 37 + unlock_trade_show_form.hashCode()
      result = result * 37 + unlock_admin_dashboard.hashCode()
      result = result * 37 + gamification_interface.hashCode()
      result = result * 37 + accesses.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Lists every scalar and enum field even at its default, but leaves out date_of_birth when it is
  // null and accesses when it is empty. String fields and the list go through sanitize before
  // printing.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=$id"""
    result += """communication_locale=$communication_locale"""
    result += """preferred_communication_locale=${sanitize(preferred_communication_locale)}"""
    result += """current_email_status=$current_email_status"""
    result += """marketing_push_accepted=$marketing_push_accepted"""
    result += """marketing_email_accepted=$marketing_email_accepted"""
    result += """is_marketing_push_accepted=$is_marketing_push_accepted"""
    result += """is_marketing_email_accepted=$is_marketing_email_accepted"""
    result += """terms_of_use_accepted=$terms_of_use_accepted"""
    result += """current_email=${sanitize(current_email)}"""
    result += """pending_email=${sanitize(pending_email)}"""
    result += """first_name=${sanitize(first_name)}"""
    result += """last_name=${sanitize(last_name)}"""
    if (date_of_birth != null) result += """date_of_birth=$date_of_birth"""
    result += """unlock_trade_show_form=$unlock_trade_show_form"""
    result += """unlock_admin_dashboard=$unlock_admin_dashboard"""
    result += """gamification_interface=$gamification_interface"""
    if (accesses.isNotEmpty()) result += """accesses=${sanitize(accesses)}"""
    return result.joinToString(prefix = "User{", separator = ", ", postfix = "}")
  }

  // Every parameter defaults to this instance's value, and all are passed positionally to the
  // primary constructor. The argument order here must therefore track the constructor's parameter
  // order, and accesses goes through immutableCopyOf again.
  fun copy(
    id: Int = this.id,
    communication_locale: Locale = this.communication_locale,
    preferred_communication_locale: String = this.preferred_communication_locale,
    current_email_status: EmailStatus = this.current_email_status,
    marketing_push_accepted: Boolean = this.marketing_push_accepted,
    marketing_email_accepted: Boolean = this.marketing_email_accepted,
    is_marketing_push_accepted: NullableBoolean = this.is_marketing_push_accepted,
    is_marketing_email_accepted: NullableBoolean = this.is_marketing_email_accepted,
    terms_of_use_accepted: Boolean = this.terms_of_use_accepted,
    current_email: String = this.current_email,
    pending_email: String = this.pending_email,
    first_name: String = this.first_name,
    last_name: String = this.last_name,
    date_of_birth: Instant? = this.date_of_birth,
    unlock_trade_show_form: Boolean = this.unlock_trade_show_form,
    unlock_admin_dashboard: Boolean = this.unlock_admin_dashboard,
    gamification_interface: Int = this.gamification_interface,
    accesses: List<String> = this.accesses,
    unknownFields: ByteString = this.unknownFields,
  ): User = User(id, communication_locale, preferred_communication_locale, current_email_status,
      marketing_push_accepted, marketing_email_accepted, is_marketing_push_accepted,
      is_marketing_email_accepted, terms_of_use_accepted, current_email, pending_email, first_name,
      last_name, date_of_birth, unlock_trade_show_form, unlock_admin_dashboard,
      gamification_interface, accesses, unknownFields)

  // The value property is the number written on the wire; UNKNOWN (0) is the default that User's
  // encoders skip.
  enum class EmailStatus(
    override val value: Int,
  ) : WireEnum {
    UNKNOWN(0),

    INVALID(1),

    VERIFIED(2),
    ;

    companion object {
      /**
       * Decodes through fromValue. For a number with no constant, fromValue gives null and the
       * adapter raises EnumConstantNotFoundException, which User's decode catches.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<EmailStatus> = object : EnumAdapter<EmailStatus>(
        EmailStatus::class,
        Syntax.PROTO_3,
        UNKNOWN,
      ) {
        override fun fromValue(value: Int): EmailStatus? = EmailStatus.fromValue(value)
      }

      /**
       * Returns null rather than throwing for anything outside 0..2, so fromValue(5) is null.
       */
      @JvmStatic
      fun fromValue(value: Int): EmailStatus? = when (value) {
        0 -> UNKNOWN
        1 -> INVALID
        2 -> VERIFIED
        else -> null
      }
    }
  }

  companion object {
    /**
     * Fixed version number for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * Uses LENGTH_DELIMITED encoding because a User nested in another message is written as a
     * length-prefixed block. It also passes PROTO_3 syntax, a null identity value and the schema's
     * source path.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<User> = object : ProtoAdapter<User>(
      FieldEncoding.LENGTH_DELIMITED, 
      User::class, 
      "type.googleapis.com/pnp.user.v1.User", 
      PROTO_3, 
      null, 
      "pnp/user/v1/user.proto"
    ) {
      // Must add exactly the bytes encode writes. Each field is counted under the same not-default
      // test encode uses, plus the raw unknownFields length; a mismatch would corrupt the length
      // prefix when this user is nested. For example, a user with only id = 1 set costs 2 bytes,
      // one key byte and one varint byte.
      override fun encodedSize(value: User): Int {
        var size = value.unknownFields.size
        // id holds a uint32 in an Int, so ids above Int.MAX_VALUE appear negative; 3000000000
        // reads as -1294967296. The != 0 test still skips only zero.
        if (value.id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.id)
        if (value.communication_locale != LOCALE_EN) size += Locale.ADAPTER.encodedSizeWithTag(2,
            value.communication_locale)
        if (value.preferred_communication_locale != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(39, value.preferred_communication_locale)
        if (value.current_email_status != UNKNOWN) size += EmailStatus.ADAPTER.encodedSizeWithTag(3,
            value.current_email_status)
        if (value.marketing_push_accepted != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(4, value.marketing_push_accepted)
        if (value.marketing_email_accepted != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(5, value.marketing_email_accepted)
        // The NullableBoolean fields are skipped when they hold NULL, their default, not when they
        // hold false.
        if (value.is_marketing_push_accepted != NULL) size +=
            NullableBoolean.ADAPTER.encodedSizeWithTag(37, value.is_marketing_push_accepted)
        if (value.is_marketing_email_accepted != NULL) size +=
            NullableBoolean.ADAPTER.encodedSizeWithTag(38, value.is_marketing_email_accepted)
        if (value.terms_of_use_accepted != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(6, value.terms_of_use_accepted)
        if (value.current_email != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(16, value.current_email)
        if (value.pending_email != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(17, value.pending_email)
        if (value.first_name != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(18, value.first_name)
        // Tags from 16 up, such as 35 here, need a two-byte key because 16 shifted left by 3 is
        // 128, which takes two varint bytes. Tags 1 to 15 need one byte.
        if (value.last_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(35,
            value.last_name)
        if (value.date_of_birth != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(36,
            value.date_of_birth)
        if (value.unlock_trade_show_form != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(32, value.unlock_trade_show_form)
        if (value.unlock_admin_dashboard != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(33, value.unlock_admin_dashboard)
        if (value.gamification_interface != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(7, value.gamification_interface)
        // Repeated strings are counted with no guard: an empty list adds 0, and each element adds
        // its own key plus its length-prefixed bytes.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(34, value.accesses)
        return size
      }

      // Writes the fields in declared order, each only when it differs from its default, and
      // appends unknownFields last. Unmapped enum numbers kept by decode therefore come back out
      // after the known fields.
      override fun encode(writer: ProtoWriter, value: User) {
        if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
        if (value.communication_locale != LOCALE_EN) Locale.ADAPTER.encodeWithTag(writer, 2,
            value.communication_locale)
        if (value.preferred_communication_locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 39,
            value.preferred_communication_locale)
        if (value.current_email_status != UNKNOWN) EmailStatus.ADAPTER.encodeWithTag(writer, 3,
            value.current_email_status)
        if (value.marketing_push_accepted != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
            value.marketing_push_accepted)
        if (value.marketing_email_accepted != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5,
            value.marketing_email_accepted)
        if (value.is_marketing_push_accepted != NULL) NullableBoolean.ADAPTER.encodeWithTag(writer,
            37, value.is_marketing_push_accepted)
        if (value.is_marketing_email_accepted != NULL) NullableBoolean.ADAPTER.encodeWithTag(writer,
            38, value.is_marketing_email_accepted)
        if (value.terms_of_use_accepted != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6,
            value.terms_of_use_accepted)
        if (value.current_email != "") ProtoAdapter.STRING.encodeWithTag(writer, 16,
            value.current_email)
        if (value.pending_email != "") ProtoAdapter.STRING.encodeWithTag(writer, 17,
            value.pending_email)
        if (value.first_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 18, value.first_name)
        if (value.last_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 35, value.last_name)
        if (value.date_of_birth != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 36,
            value.date_of_birth)
        if (value.unlock_trade_show_form != false) ProtoAdapter.BOOL.encodeWithTag(writer, 32,
            value.unlock_trade_show_form)
        if (value.unlock_admin_dashboard != false) ProtoAdapter.BOOL.encodeWithTag(writer, 33,
            value.unlock_admin_dashboard)
        if (value.gamification_interface != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 7,
            value.gamification_interface)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 34, value.accesses)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so this runs the forward encoder's steps
      // in mirror order, with unknownFields first. The finished bytes have the same layout as the
      // forward encoder's output. A new field must be added at the mirrored position here as well.
      override fun encode(writer: ReverseProtoWriter, value: User) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 34, value.accesses)
        if (value.gamification_interface != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 7,
            value.gamification_interface)
        if (value.unlock_admin_dashboard != false) ProtoAdapter.BOOL.encodeWithTag(writer, 33,
            value.unlock_admin_dashboard)
        if (value.unlock_trade_show_form != false) ProtoAdapter.BOOL.encodeWithTag(writer, 32,
            value.unlock_trade_show_form)
        if (value.date_of_birth != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 36,
            value.date_of_birth)
        if (value.last_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 35, value.last_name)
        if (value.first_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 18, value.first_name)
        if (value.pending_email != "") ProtoAdapter.STRING.encodeWithTag(writer, 17,
            value.pending_email)
        if (value.current_email != "") ProtoAdapter.STRING.encodeWithTag(writer, 16,
            value.current_email)
        if (value.terms_of_use_accepted != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6,
            value.terms_of_use_accepted)
        if (value.is_marketing_email_accepted != NULL) NullableBoolean.ADAPTER.encodeWithTag(writer,
            38, value.is_marketing_email_accepted)
        if (value.is_marketing_push_accepted != NULL) NullableBoolean.ADAPTER.encodeWithTag(writer,
            37, value.is_marketing_push_accepted)
        if (value.marketing_email_accepted != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5,
            value.marketing_email_accepted)
        if (value.marketing_push_accepted != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
            value.marketing_push_accepted)
        if (value.current_email_status != UNKNOWN) EmailStatus.ADAPTER.encodeWithTag(writer, 3,
            value.current_email_status)
        if (value.preferred_communication_locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 39,
            value.preferred_communication_locale)
        if (value.communication_locale != LOCALE_EN) Locale.ADAPTER.encodeWithTag(writer, 2,
            value.communication_locale)
        if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
      }

      // Starts each local at the same default that the constructor and encoders use, so an absent
      // field decodes to that default. For a scalar tag seen twice, the last value wins.
      override fun decode(reader: ProtoReader): User {
        var id: Int = 0
        var communication_locale: Locale = LOCALE_EN
        var preferred_communication_locale: String = ""
        var current_email_status: EmailStatus = UNKNOWN
        var marketing_push_accepted: Boolean = false
        var marketing_email_accepted: Boolean = false
        var is_marketing_push_accepted: NullableBoolean = NULL
        var is_marketing_email_accepted: NullableBoolean = NULL
        var terms_of_use_accepted: Boolean = false
        var current_email: String = ""
        var pending_email: String = ""
        var first_name: String = ""
        var last_name: String = ""
        var date_of_birth: Instant? = null
        var unlock_trade_show_form: Boolean = false
        var unlock_admin_dashboard: Boolean = false
        var gamification_interface: Int = 0
        val accesses = mutableListOf<String>()
        // forEachTag loops over the message's tags and returns the bytes collected for
        // unrecognised tags and for values passed to addUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.UINT32.decode(reader)
            // When the locale number has no constant, the raw number is stored as a VARINT unknown
            // field under tag 2 and communication_locale stays LOCALE_EN. Re-encoding then still
            // emits the original number, after the known fields.
            2 -> try {
              communication_locale = Locale.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Same fallback for email status: a value of 5 leaves the field at UNKNOWN and keeps 5
            // under tag 3 in unknownFields.
            3 -> try {
              current_email_status = EmailStatus.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> marketing_push_accepted = ProtoAdapter.BOOL.decode(reader)
            5 -> marketing_email_accepted = ProtoAdapter.BOOL.decode(reader)
            // Same fallback for the two NullableBoolean fields, tags 37 and 38, which then stay
            // NULL.
            37 -> try {
              is_marketing_push_accepted = NullableBoolean.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            38 -> try {
              is_marketing_email_accepted = NullableBoolean.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            6 -> terms_of_use_accepted = ProtoAdapter.BOOL.decode(reader)
            16 -> current_email = ProtoAdapter.STRING.decode(reader)
            17 -> pending_email = ProtoAdapter.STRING.decode(reader)
            18 -> first_name = ProtoAdapter.STRING.decode(reader)
            35 -> last_name = ProtoAdapter.STRING.decode(reader)
            36 -> date_of_birth = ProtoAdapter.INSTANT.decode(reader)
            // The when matches by number, so tag 39 can sit here even though it is third in the
            // constructor; branch order does not matter.
            39 -> preferred_communication_locale = ProtoAdapter.STRING.decode(reader)
            32 -> unlock_trade_show_form = ProtoAdapter.BOOL.decode(reader)
            33 -> unlock_admin_dashboard = ProtoAdapter.BOOL.decode(reader)
            7 -> gamification_interface = ProtoAdapter.UINT32.decode(reader)
            // Each occurrence adds one element in arrival order, and nothing is deduplicated, so a
            // string sent twice decodes twice.
            34 -> accesses.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments keep this call independent of constructor order. The still-mutable
        // accesses list goes through immutableCopyOf in the constructor.
        return User(
          id = id,
          communication_locale = communication_locale,
          preferred_communication_locale = preferred_communication_locale,
          current_email_status = current_email_status,
          marketing_push_accepted = marketing_push_accepted,
          marketing_email_accepted = marketing_email_accepted,
          is_marketing_push_accepted = is_marketing_push_accepted,
          is_marketing_email_accepted = is_marketing_email_accepted,
          terms_of_use_accepted = terms_of_use_accepted,
          current_email = current_email,
          pending_email = pending_email,
          first_name = first_name,
          last_name = last_name,
          date_of_birth = date_of_birth,
          unlock_trade_show_form = unlock_trade_show_form,
          unlock_admin_dashboard = unlock_admin_dashboard,
          gamification_interface = gamification_interface,
          accesses = accesses,
          unknownFields = unknownFields
        )
      }

      // Replaces date_of_birth with the result of ProtoAdapter.INSTANT.redact, leaves a null date
      // as null, and drops unknownFields. All other fields, names and emails included, are kept as
      // they are.
      override fun redact(`value`: User): User = value.copy(
        date_of_birth = value.date_of_birth?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
