/*
 * Holds an immutable protocol buffer message for registering a user and converts it to and from
 * the wire format through the companion ADAPTER. The message carries two names, an optional birth
 * instant, an auth type enum and at most one of two auth payloads. encodedSize, both encode
 * methods and decode all use the same field numbers: 1 and 5 for the names, 6 for the instant, 2
 * for the type, and 3 and 4 for the payloads. Fields holding their default are left out when
 * writing and come back as that default when reading. Bytes under unrecognized tags are kept in
 * unknownFields, written back out, and counted in equality and hashing.
 */
package ugm.sdk.pnp.user.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.countNonNull
import com.squareup.wire.`internal`.sanitize
import java.time.Instant
import okio.ByteString

public class RegisterUserRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "firstName",
    schemaIndex = 0,
  )
  public val first_name: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "lastName",
    schemaIndex = 1,
  )
  public val last_name: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "dateOfBirth",
    schemaIndex = 2,
  )
  public val date_of_birth: Instant? = null,
  /**
   * Type of the user authentication
   */
  @field:WireField(
    tag = 2,
    adapter = "ugm.sdk.pnp.user.v1.RegisterUserRequest${'$'}AuthType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val type: AuthType = AuthType.EMAIL,
  @field:WireField(
    tag = 3,
    oneofName = "type_data",
    adapter = "ugm.sdk.pnp.user.v1.RegisterEmailAuth#ADAPTER",
    jsonName = "emailAuth",
    schemaIndex = 4,
  )
  public val email_auth: RegisterEmailAuth? = null,
  @field:WireField(
    tag = 4,
    oneofName = "type_data",
    adapter = "ugm.sdk.pnp.user.v1.RegisterFirebaseAuth#ADAPTER",
    jsonName = "firebaseAuth",
    schemaIndex = 5,
  )
  public val firebase_auth: RegisterFirebaseAuth? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RegisterUserRequest,
    Nothing>(ADAPTER, unknownFields) {
  // Enforces the type_data oneof at construction, so every path that builds an instance, including
  // decode and copy, throws IllegalArgumentException if both payloads are non-null.
  init {
    require(countNonNull(email_auth, firebase_auth) <= 1) {
      "At most one of email_auth, firebase_auth may be non-null"
    }
  }

  // Always throws AssertionError; derive changed instances with copy instead.
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  // unknownFields is compared along with every declared field, so two messages that differ only in
  // preserved unknown bytes are not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RegisterUserRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (first_name != other.first_name) return false
    if (last_name != other.last_name) return false
    if (date_of_birth != other.date_of_birth) return false
    if (type != other.type) return false
    if (email_auth != other.email_auth) return false
    if (firebase_auth != other.firebase_auth) return false
    return true
  }

  // Caches the result in the inherited hashCode field, where 0 means not yet computed; each step
  // multiplies by 37 and adds the next field's hash, with 0 for a null field.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + first_name.hashCode()
      result = result * 37 + last_name.hashCode()
      result = result * 37 + (date_of_birth?.hashCode() ?: 0)
      result = result * 37 + type.hashCode()
      result = result * 37 + (email_auth?.hashCode() ?: 0)
      result = result * 37 + (firebase_auth?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Strings go through sanitize, null optional fields are omitted and unknownFields is never
  // shown; with only first_name "Ann" set, the output is RegisterUserRequest{first_name=Ann,
  // last_name=, type=EMAIL}.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """first_name=${sanitize(first_name)}"""
    result += """last_name=${sanitize(last_name)}"""
    if (date_of_birth != null) result += """date_of_birth=$date_of_birth"""
    result += """type=$type"""
    if (email_auth != null) result += """email_auth=$email_auth"""
    if (firebase_auth != null) result += """firebase_auth=$firebase_auth"""
    return result.joinToString(prefix = "RegisterUserRequest{", separator = ", ", postfix = "}")
  }

  // Passing both payloads as non-null fails the init check, so switching from one payload to the
  // other means setting the old one to null in the same call.
  public fun copy(
    first_name: String = this.first_name,
    last_name: String = this.last_name,
    date_of_birth: Instant? = this.date_of_birth,
    type: AuthType = this.type,
    email_auth: RegisterEmailAuth? = this.email_auth,
    firebase_auth: RegisterFirebaseAuth? = this.firebase_auth,
    unknownFields: ByteString = this.unknownFields,
  ): RegisterUserRequest = RegisterUserRequest(first_name, last_name, date_of_birth, type,
      email_auth, firebase_auth, unknownFields)

  // Wire numbers 0 and 1 map to EMAIL and FIREBASE; because EMAIL is the proto3 default, it is
  // never written, and an absent tag 2 decodes to it.
  public enum class AuthType(
    override val `value`: Int,
  ) : WireEnum {
    /**
     * Email authentication
     */
    EMAIL(0),
    /**
     * Firebase authentication
     */
    FIREBASE(1),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<AuthType> = object : EnumAdapter<AuthType>(
        AuthType::class,
        PROTO_3,
        EMAIL
      ) {
        // Delegates to the companion lookup, so an unrecognized number yields null, which makes
        // the enum adapter throw EnumConstantNotFoundException during decode.
        public override fun fromValue(`value`: Int): AuthType? = AuthType.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): AuthType? = when (value) {
        0 -> EMAIL
        1 -> FIREBASE
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RegisterUserRequest> = object :
        ProtoAdapter<RegisterUserRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      RegisterUserRequest::class, 
      "type.googleapis.com/pnp.user.v1.RegisterUserRequest", 
      PROTO_3, 
      null, 
      "pnp/user/v1/user.proto"
    ) {
      // Must add up to exactly what encode writes, because length-delimited framing depends on it;
      // for example, first_name "Ann" alone costs one key byte, one length byte and three content
      // bytes, 5 in total.
      public override fun encodedSize(`value`: RegisterUserRequest): Int {
        var size = value.unknownFields.size
        if (value.first_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.first_name)
        if (value.last_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.last_name)
        if (value.date_of_birth != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(6, value.date_of_birth)
        if (value.type != AuthType.EMAIL) size += RegisterUserRequest.AuthType.ADAPTER.encodedSizeWithTag(2, value.type)
        // The payload sizes are added without a null check; encodedSizeWithTag counts nothing for
        // a null value, so the unset side of the oneof adds 0.
        size += RegisterEmailAuth.ADAPTER.encodedSizeWithTag(3, value.email_auth)
        size += RegisterFirebaseAuth.ADAPTER.encodedSizeWithTag(4, value.firebase_auth)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: RegisterUserRequest) {
        if (value.first_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.first_name)
        if (value.last_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.last_name)
        if (value.date_of_birth != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 6,
            value.date_of_birth)
        if (value.type != AuthType.EMAIL) RegisterUserRequest.AuthType.ADAPTER.encodeWithTag(writer,
            2, value.type)
        RegisterEmailAuth.ADAPTER.encodeWithTag(writer, 3, value.email_auth)
        RegisterFirebaseAuth.ADAPTER.encodeWithTag(writer, 4, value.firebase_auth)
        // Unknown bytes are appended after all known fields, so they round-trip unchanged,
        // although their position relative to known tags may differ from the input.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so these steps run opposite to the
      // forward encode and produce the same byte order, with first_name first and unknown bytes
      // last.
      public override fun encode(writer: ReverseProtoWriter, `value`: RegisterUserRequest) {
        writer.writeBytes(value.unknownFields)
        RegisterFirebaseAuth.ADAPTER.encodeWithTag(writer, 4, value.firebase_auth)
        RegisterEmailAuth.ADAPTER.encodeWithTag(writer, 3, value.email_auth)
        if (value.type != AuthType.EMAIL) RegisterUserRequest.AuthType.ADAPTER.encodeWithTag(writer,
            2, value.type)
        if (value.date_of_birth != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 6,
            value.date_of_birth)
        if (value.last_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.last_name)
        if (value.first_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.first_name)
      }

      // Every local starts at its default, so a tag missing from the input keeps that default; if
      // a tag appears more than once, the last value read replaces earlier ones.
      public override fun decode(reader: ProtoReader): RegisterUserRequest {
        var first_name: String = ""
        var last_name: String = ""
        var date_of_birth: Instant? = null
        var type: AuthType = AuthType.EMAIL
        var email_auth: RegisterEmailAuth? = null
        var firebase_auth: RegisterFirebaseAuth? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> first_name = ProtoAdapter.STRING.decode(reader)
            5 -> last_name = ProtoAdapter.STRING.decode(reader)
            6 -> date_of_birth = ProtoAdapter.INSTANT.decode(reader)
            // An enum number with no AuthType constant is kept as an unknown varint field instead
            // of failing the decode; for example, 7 under tag 2 leaves type at EMAIL and is
            // re-emitted with the unknown bytes.
            2 -> try {
              type = RegisterUserRequest.AuthType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> email_auth = RegisterEmailAuth.ADAPTER.decode(reader)
            4 -> firebase_auth = RegisterFirebaseAuth.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Construction runs the init check, so input that carries both tag 3 and tag 4 makes
        // decode throw IllegalArgumentException.
        return RegisterUserRequest(
          first_name = first_name,
          last_name = last_name,
          date_of_birth = date_of_birth,
          type = type,
          email_auth = email_auth,
          firebase_auth = firebase_auth,
          unknownFields = unknownFields
        )
      }

      // Leaves the names and type as they are, passes the birth instant and whichever payload is
      // set through their own redact, and drops all unknown bytes.
      public override fun redact(`value`: RegisterUserRequest): RegisterUserRequest =
          value.copy(
        date_of_birth = value.date_of_birth?.let(ProtoAdapter.INSTANT::redact),
        email_auth = value.email_auth?.let(RegisterEmailAuth.ADAPTER::redact),
        firebase_auth = value.firebase_auth?.let(RegisterFirebaseAuth.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
