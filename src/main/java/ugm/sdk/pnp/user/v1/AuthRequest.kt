/*
 * Defines a proto3 authentication request for the Wire library, with Kotlin value classes and a
 * ProtoAdapter for each message. The top-level message carries a Type selector and a type_data
 * oneof that holds email/password credentials, provider tokens or a refresh token. Each companion
 * ADAPTER sizes, encodes (forward and reverse), decodes and redacts its class. The parent adapter
 * hands tags 16 and 17 to the nested EmailAuth and ProviderAuth adapters. Instances are immutable,
 * and copy rebuilds them through the constructor, so every construction path repeats the
 * constructor's oneof check.
 */
package ugm.sdk.pnp.user.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.countNonNull
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * type is stored independently of the type_data members, and the init block counts only the
 * non-null members, so nothing here ties a Type value to the member that is set. A refresh_token
 * of "" still counts as set, because oneof members track presence by null rather than by default
 * value.
 */
public class AuthRequest(
  @field:WireField(
    tag = 1,
    adapter = "ugm.sdk.pnp.user.v1.AuthRequest${'$'}Type#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val type: Type = Type.REFRESH_TOKEN,
  @field:WireField(
    tag = 16,
    adapter = "ugm.sdk.pnp.user.v1.AuthRequest${'$'}EmailAuth#ADAPTER",
    jsonName = "emailAuth",
    oneofName = "type_data",
    schemaIndex = 1,
  )
  public val email_auth: EmailAuth? = null,
  @field:WireField(
    tag = 17,
    adapter = "ugm.sdk.pnp.user.v1.AuthRequest${'$'}ProviderAuth#ADAPTER",
    jsonName = "providerAuth",
    oneofName = "type_data",
    schemaIndex = 2,
  )
  public val provider_auth: ProviderAuth? = null,
  @field:WireField(
    tag = 18,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "refreshToken",
    oneofName = "type_data",
    schemaIndex = 3,
  )
  public val refresh_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AuthRequest, Nothing>(ADAPTER, unknownFields) {
  init {
    // All three null passes, with a count of 0. Setting email_auth and refresh_token together
    // gives 2 and throws IllegalArgumentException. Decode passes every member it read, so input
    // carrying more than one of tags 16, 17 and 18 also fails here.
    require(countNonNull(email_auth, provider_auth, refresh_token) <= 1) {
      "At most one of email_auth, provider_auth, refresh_token may be non-null"
    }
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * The return type is Nothing, so any call ends in an AssertionError; DeprecationLevel.HIDDEN
   * keeps it out of reach from Kotlin source.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields is compared first, so two requests with identical declared fields but different
   * retained unknown bytes are unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AuthRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (email_auth != other.email_auth) return false
    if (provider_auth != other.provider_auth) return false
    if (refresh_token != other.refresh_token) return false
    return true
  }

  public override fun hashCode(): Int {
    // Message keeps the cached hash in super.hashCode, and 0 means "not yet computed". A
    // combination that really hashes to 0 is recomputed on every call, but the result stays the
    // same.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      // An absent oneof member adds 0 and still shifts the running value by the multiplier of 37.
      result = result * 37 + (email_auth?.hashCode() ?: 0)
      result = result * 37 + (provider_auth?.hashCode() ?: 0)
      result = result * 37 + (refresh_token?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * type is always printed, but the oneof members appear only when non-null. Nested messages are
   * printed through their own toString, and the string member goes through Wire's sanitize.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """type=$type"""
    if (email_auth != null) result += """email_auth=$email_auth"""
    if (provider_auth != null) result += """provider_auth=$provider_auth"""
    if (refresh_token != null) result += """refresh_token=${sanitize(refresh_token)}"""
    return result.joinToString(prefix = "AuthRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Because copy calls the constructor, passing a new oneof member without nulling the current one
   * makes the init check throw. For example, copy(refresh_token = "x") on an instance with
   * email_auth set fails.
   */
  public fun copy(
    type: Type = this.type,
    email_auth: EmailAuth? = this.email_auth,
    provider_auth: ProviderAuth? = this.provider_auth,
    refresh_token: String? = this.refresh_token,
    unknownFields: ByteString = this.unknownFields,
  ): AuthRequest = AuthRequest(type, email_auth, provider_auth, refresh_token, unknownFields)

  /**
   * value is the number written on the wire for field 1. REFRESH_TOKEN at 0 is the proto3 default
   * and is omitted when encoding.
   */
  public enum class Type(
    override val `value`: Int,
  ) : WireEnum {
    REFRESH_TOKEN(0),
    EMAIL(1),
    PROVIDER(2),
    ;

    public companion object {
      /**
       * EnumAdapter is given REFRESH_TOKEN as the identity value. When fromValue returns null,
       * decoding raises EnumConstantNotFoundException, which AuthRequest's decode catches.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
        Type::class,
        Syntax.PROTO_3,
        REFRESH_TOKEN
      ) {
        public override fun fromValue(`value`: Int): Type? = Type.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Type? = when (value) {
        0 -> REFRESH_TOKEN
        1 -> EMAIL
        2 -> PROVIDER
        else -> null
      }
    }
  }

  /**
   * Both strings use OMIT_IDENTITY, so an empty string is not written and reads back as "". An
   * explicitly empty email cannot be told apart from an absent one.
   */
  public class EmailAuth(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val email: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    public val password: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<EmailAuth, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares retained unknown bytes first, then email and password, with plain string equality.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is EmailAuth) return false
      if (unknownFields != other.unknownFields) return false
      if (email != other.email) return false
      if (password != other.password) return false
      return true
    }

    /**
     * Uses the same caching scheme as AuthRequest.hashCode: it is computed once while the cached
     * value is 0, then reused.
     */
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + email.hashCode()
        result = result * 37 + password.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Both fields are printed after passing through sanitize, including password.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """email=${sanitize(email)}"""
      result += """password=${sanitize(password)}"""
      return result.joinToString(prefix = "EmailAuth{", separator = ", ", postfix = "}")
    }

    /**
     * No cross-field rule exists here, so any combination of values is accepted.
     */
    public fun copy(
      email: String = this.email,
      password: String = this.password,
      unknownFields: ByteString = this.unknownFields,
    ): EmailAuth = EmailAuth(email, password, unknownFields)

    public companion object {
      // The adapter is registered under the type URL and the proto file path given below, and its
      // messages use length-delimited encoding when nested.
      @JvmField
      public val ADAPTER: ProtoAdapter<EmailAuth> = object : ProtoAdapter<EmailAuth>(
        FieldEncoding.LENGTH_DELIMITED, 
        EmailAuth::class, 
        "type.googleapis.com/pnp.user.v1.AuthRequest.EmailAuth", 
        PROTO_3, 
        null, 
        "pnp/user/v1/auth.proto"
      ) {
        // The size is retained unknown bytes plus each non-empty string with its key. For example,
        // email "a@b" costs 1 key byte (tag 1, wire type 2 gives 10), plus 1 length byte, plus 3
        // bytes, which is 5. An empty password adds 0.
        public override fun encodedSize(`value`: EmailAuth): Int {
          var size = value.unknownFields.size
          if (value.email != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.email)
          if (value.password != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
              value.password)
          return size
        }

        // Fields are written in ascending tag order, and unknown bytes are appended last, so they
        // survive a decode and re-encode round trip.
        public override fun encode(writer: ProtoWriter, `value`: EmailAuth) {
          if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.email)
          if (value.password != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.password)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end, so the steps run in the reverse of the
        // forward encode to produce the same byte layout. Both encode methods must stay in step.
        public override fun encode(writer: ReverseProtoWriter, `value`: EmailAuth) {
          writer.writeBytes(value.unknownFields)
          if (value.password != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.password)
          if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.email)
        }

        // Locals start at the identity values, so missing tags give "". A tag seen twice keeps the
        // last value. forEachTag returns the bytes collected by readUnknownField for unrecognised
        // tags.
        public override fun decode(reader: ProtoReader): EmailAuth {
          var email: String = ""
          var password: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> email = ProtoAdapter.STRING.decode(reader)
              2 -> password = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return EmailAuth(
            email = email,
            password = password,
            unknownFields = unknownFields
          )
        }

        // Only the retained unknown bytes are dropped. email and password are returned unchanged.
        public override fun redact(`value`: EmailAuth): EmailAuth = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * All three fields use OMIT_IDENTITY. FIREBASE and empty strings are not encoded and are
   * restored as defaults on decode.
   */
  public class ProviderAuth(
    @field:WireField(
      tag = 1,
      adapter = "ugm.sdk.pnp.user.v1.AuthRequest${'$'}ProviderAuth${'$'}Type#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val type: Type = Type.FIREBASE,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "identityToken",
      schemaIndex = 1,
    )
    public val identity_token: String = "",
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "accessToken",
      schemaIndex = 2,
    )
    public val access_token: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ProviderAuth, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares unknownFields, then type, identity_token and access_token, in that order.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ProviderAuth) return false
      if (unknownFields != other.unknownFields) return false
      if (type != other.type) return false
      if (identity_token != other.identity_token) return false
      if (access_token != other.access_token) return false
      return true
    }

    /**
     * Follows the same cached, lazily computed hash as the other messages, with a multiplier of 37
     * per field.
     */
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + type.hashCode()
        result = result * 37 + identity_token.hashCode()
        result = result * 37 + access_token.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Both token strings are printed after sanitize, and type is printed by its enum name.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """type=$type"""
      result += """identity_token=${sanitize(identity_token)}"""
      result += """access_token=${sanitize(access_token)}"""
      return result.joinToString(prefix = "ProviderAuth{", separator = ", ", postfix = "}")
    }

    /**
     * Builds a fresh instance, with any omitted argument taken from the receiver.
     */
    public fun copy(
      type: Type = this.type,
      identity_token: String = this.identity_token,
      access_token: String = this.access_token,
      unknownFields: ByteString = this.unknownFields,
    ): ProviderAuth = ProviderAuth(type, identity_token, access_token, unknownFields)

    /**
     * The numbers are the wire values for ProviderAuth field 1. FIREBASE at 0 is the default and
     * is never written.
     */
    public enum class Type(
      override val `value`: Int,
    ) : WireEnum {
      FIREBASE(0),
      ZENDESK(1),
      HMS(2),
      ;

      public companion object {
        /**
         * FIREBASE is the identity value for this EnumAdapter. Unmapped numbers raise
         * EnumConstantNotFoundException through fromValue returning null.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
          Type::class,
          Syntax.PROTO_3,
          FIREBASE
        ) {
          public override fun fromValue(`value`: Int): Type? = Type.fromValue(value)
        }

        @JvmStatic
        public fun fromValue(`value`: Int): Type? = when (value) {
          0 -> FIREBASE
          1 -> ZENDESK
          2 -> HMS
          else -> null
        }
      }
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<ProviderAuth> = object : ProtoAdapter<ProviderAuth>(
        FieldEncoding.LENGTH_DELIMITED, 
        ProviderAuth::class, 
        "type.googleapis.com/pnp.user.v1.AuthRequest.ProviderAuth", 
        PROTO_3, 
        null, 
        "pnp/user/v1/auth.proto"
      ) {
        // type is sized only when it is not FIREBASE. For example, HMS costs 1 key byte (tag 1,
        // varint wire type gives 8) plus 1 value byte, which is 2.
        public override fun encodedSize(`value`: ProviderAuth): Int {
          var size = value.unknownFields.size
          if (value.type != ProviderAuth.Type.FIREBASE) size +=
              ProviderAuth.Type.ADAPTER.encodedSizeWithTag(1, value.type)
          if (value.identity_token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
              value.identity_token)
          if (value.access_token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
              value.access_token)
          return size
        }

        // Writes tags 1, 2 and 3 in ascending order, skipping defaults, then appends unknown
        // bytes.
        public override fun encode(writer: ProtoWriter, `value`: ProviderAuth) {
          if (value.type != ProviderAuth.Type.FIREBASE) ProviderAuth.Type.ADAPTER.encodeWithTag(
              writer, 1, value.type)
          if (value.identity_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.identity_token)
          if (value.access_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
              value.access_token)
          writer.writeBytes(value.unknownFields)
        }

        // Mirrors the forward encode in reverse order, because ReverseProtoWriter prepends.
        public override fun encode(writer: ReverseProtoWriter, `value`: ProviderAuth) {
          writer.writeBytes(value.unknownFields)
          if (value.access_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
              value.access_token)
          if (value.identity_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.identity_token)
          if (value.type != ProviderAuth.Type.FIREBASE) ProviderAuth.Type.ADAPTER.encodeWithTag(
              writer, 1, value.type)
        }

        // type starts at FIREBASE, so an absent field 1 decodes to the default.
        public override fun decode(reader: ProtoReader): ProviderAuth {
          var type: ProviderAuth.Type = ProviderAuth.Type.FIREBASE
          var identity_token: String = ""
          var access_token: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // An unmapped number, such as 7, is kept as a varint unknown field under tag 1. type
              // keeps its earlier value, and re-encoding writes the 7 back from unknownFields.
              1 -> try {
                type = ProviderAuth.Type.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              2 -> identity_token = ProtoAdapter.STRING.decode(reader)
              3 -> access_token = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ProviderAuth(
            type = type,
            identity_token = identity_token,
            access_token = access_token,
            unknownFields = unknownFields
          )
        }

        // Only unknown bytes are cleared. identity_token and access_token stay in the redacted
        // copy.
        public override fun redact(`value`: ProviderAuth): ProviderAuth = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * ADAPTER is also the adapter passed to Message in the AuthRequest constructor.
   */
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AuthRequest> = object : ProtoAdapter<AuthRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      AuthRequest::class, 
      "type.googleapis.com/pnp.user.v1.AuthRequest", 
      PROTO_3, 
      null, 
      "pnp/user/v1/auth.proto"
    ) {
      // Oneof members are sized without a default check. Wire's encodedSizeWithTag returns 0 for
      // null, and a set member counts even when empty. For example, refresh_token "" costs a
      // 2-byte key (18 shifted by 3, plus 2, is 146, which is over 127) and a 1-byte length, so 3
      // bytes.
      public override fun encodedSize(`value`: AuthRequest): Int {
        var size = value.unknownFields.size
        if (value.type != AuthRequest.Type.REFRESH_TOKEN) size += AuthRequest.Type.ADAPTER.encodedSizeWithTag(1, value.type)
        size += AuthRequest.EmailAuth.ADAPTER.encodedSizeWithTag(16, value.email_auth)
        size += AuthRequest.ProviderAuth.ADAPTER.encodedSizeWithTag(17, value.provider_auth)
        size += ProtoAdapter.STRING.encodedSizeWithTag(18, value.refresh_token)
        return size
      }

      // type is written only when it is not REFRESH_TOKEN. Null oneof members write nothing, and
      // unknown bytes go last.
      public override fun encode(writer: ProtoWriter, `value`: AuthRequest) {
        if (value.type != AuthRequest.Type.REFRESH_TOKEN) AuthRequest.Type.ADAPTER.encodeWithTag(
            writer, 1, value.type)
        AuthRequest.EmailAuth.ADAPTER.encodeWithTag(writer, 16, value.email_auth)
        AuthRequest.ProviderAuth.ADAPTER.encodeWithTag(writer, 17, value.provider_auth)
        ProtoAdapter.STRING.encodeWithTag(writer, 18, value.refresh_token)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse counterpart of the forward encode. Its step order must remain the exact
      // mirror, or the byte order of the fields changes.
      public override fun encode(writer: ReverseProtoWriter, `value`: AuthRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 18, value.refresh_token)
        AuthRequest.ProviderAuth.ADAPTER.encodeWithTag(writer, 17, value.provider_auth)
        AuthRequest.EmailAuth.ADAPTER.encodeWithTag(writer, 16, value.email_auth)
        if (value.type != AuthRequest.Type.REFRESH_TOKEN) AuthRequest.Type.ADAPTER.encodeWithTag(
            writer, 1, value.type)
      }

      // Nested members decode their own length-delimited payload. A repeated tag 16 or 17 replaces
      // the earlier value rather than merging into it.
      public override fun decode(reader: ProtoReader): AuthRequest {
        var type: AuthRequest.Type = AuthRequest.Type.REFRESH_TOKEN
        var email_auth: AuthRequest.EmailAuth? = null
        var provider_auth: AuthRequest.ProviderAuth? = null
        var refresh_token: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unmapped Type number is kept as a varint unknown field, and type stays
            // REFRESH_TOKEN unless an earlier tag 1 set it.
            1 -> try {
              type = AuthRequest.Type.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            16 -> email_auth = AuthRequest.EmailAuth.ADAPTER.decode(reader)
            17 -> provider_auth = AuthRequest.ProviderAuth.ADAPTER.decode(reader)
            18 -> refresh_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AuthRequest(
          type = type,
          email_auth = email_auth,
          provider_auth = provider_auth,
          refresh_token = refresh_token,
          unknownFields = unknownFields
        )
      }

      // Nested messages are redacted through their adapters, which drop their unknown bytes.
      // refresh_token passes through unchanged, and the oneof member that was set stays set.
      public override fun redact(`value`: AuthRequest): AuthRequest = value.copy(
        email_auth = value.email_auth?.let(AuthRequest.EmailAuth.ADAPTER::redact),
        provider_auth = value.provider_auth?.let(AuthRequest.ProviderAuth.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * serialVersionUID is fixed at 0L for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
