/*
 * Models a device-registration request, four strings plus a platform enum, as a proto3 message
 * whose companion ADAPTER converts it to and from wire bytes. A field holding its default, "" or
 * Type.UNKNOWN, is left out on encode and is restored as that default when absent on decode.
 * Decoding keeps unrecognised tags, and Type numbers that have no constant, in unknownFields, so
 * re-encoding preserves them. GrpcUserDeviceServiceClient sends this message through
 * RegisterDevice.
 */
package ugm.sdk.pnp.user.v2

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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class RegisterUserDeviceRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val token: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "firebaseToken",
    schemaIndex = 1,
  )
  val firebase_token: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deviceOsVersion",
    schemaIndex = 2,
  )
  val device_os_version: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deviceModel",
    schemaIndex = 3,
  )
  val device_model: String = "",
  @field:WireField(
    tag = 5,
    adapter = "ugm.sdk.pnp.user.v2.RegisterUserDeviceRequest${'$'}Type#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val type: Type = Type.UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RegisterUserDeviceRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so a changed request can only be derived with copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields are compared too, so two requests with the same five fields but different kept
   * unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RegisterUserDeviceRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (token != other.token) return false
    if (firebase_token != other.firebase_token) return false
    if (device_os_version != other.device_os_version) return false
    if (device_model != other.device_model) return false
    if (type != other.type) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, with 0 meaning not computed yet. Each step multiplies by
   * 37, so the order of the fields matters: swapping the values of token and firebase_token
   * usually changes the hash.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + token.hashCode()
      result = result * 37 + firebase_token.hashCode()
      result = result * 37 + device_os_version.hashCode()
      result = result * 37 + device_model.hashCode()
      result = result * 37 + type.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """token=${sanitize(token)}"""
    result += """firebase_token=${sanitize(firebase_token)}"""
    result += """device_os_version=${sanitize(device_os_version)}"""
    result += """device_model=${sanitize(device_model)}"""
    // type is printed by its constant name and is not passed through sanitize the way the string
    // fields are.
    result += """type=$type"""
    return result.joinToString(prefix = "RegisterUserDeviceRequest{", separator = ", ", postfix =
        "}")
  }

  /**
   * Calling copy with no arguments yields a request equal to this one, including its
   * unknownFields.
   */
  fun copy(
    token: String = this.token,
    firebase_token: String = this.firebase_token,
    device_os_version: String = this.device_os_version,
    device_model: String = this.device_model,
    type: Type = this.type,
    unknownFields: ByteString = this.unknownFields,
  ): RegisterUserDeviceRequest = RegisterUserDeviceRequest(
    token = token,
    firebase_token = firebase_token,
    device_os_version = device_os_version,
    device_model = device_model,
    type = type,
    unknownFields = unknownFields
  )

  /**
   * Each constant's value is its proto enum number. UNKNOWN(0) is the proto3 default and is never
   * written to the wire by this message's encoders.
   */
  enum class Type(
    override val `value`: Int,
  ) : WireEnum {
    UNKNOWN(0),
    ANDROID(1),
    IOS(2),
    WEB(3),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(Type::class, PROTO_3, UNKNOWN) {
        override fun fromValue(`value`: Int): Type? = Type.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): Type? = when (value) {
        0 -> UNKNOWN
        1 -> ANDROID
        2 -> IOS
        3 -> WEB
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RegisterUserDeviceRequest> = object :
        ProtoAdapter<RegisterUserDeviceRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      RegisterUserDeviceRequest::class, 
      "type.googleapis.com/pnp.user.v2.RegisterUserDeviceRequest", 
      PROTO_3, 
      null, 
      "pnp/user/v2/user_device.proto"
    ) {
      // Must stay in step with both encode methods. For example, a request with only type ANDROID
      // and no unknown bytes is 2 bytes: 1 key byte for tag 5 and 1 varint byte for the value 1.
      override fun encodedSize(`value`: RegisterUserDeviceRequest): Int {
        var size = value.unknownFields.size
        if (value.token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
        if (value.firebase_token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.firebase_token)
        if (value.device_os_version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.device_os_version)
        if (value.device_model != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.device_model)
        if (value.type != Type.UNKNOWN) size += Type.ADAPTER.encodedSizeWithTag(5, value.type)
        return size
      }

      // Writes the fields in tag order 1 to 5 and the kept unknown bytes last, so after a decode
      // and re-encode the unknown fields follow the known ones.
      override fun encode(writer: ProtoWriter, `value`: RegisterUserDeviceRequest) {
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
        if (value.firebase_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.firebase_token)
        if (value.device_os_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.device_os_version)
        if (value.device_model != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.device_model)
        if (value.type != Type.UNKNOWN) Type.ADAPTER.encodeWithTag(writer, 5, value.type)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds the output from the end, so fields are visited in reverse tag
      // order to produce the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: RegisterUserDeviceRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.type != Type.UNKNOWN) Type.ADAPTER.encodeWithTag(writer, 5, value.type)
        if (value.device_model != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.device_model)
        if (value.device_os_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.device_os_version)
        if (value.firebase_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.firebase_token)
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
      }

      override fun decode(reader: ProtoReader): RegisterUserDeviceRequest {
        var token: String = ""
        var firebase_token: String = ""
        var device_os_version: String = ""
        var device_model: String = ""
        var type: Type = Type.UNKNOWN
        // forEachTag reads until the end of the message and returns the bytes gathered by
        // readUnknownField and addUnknownField. A tag that repeats keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> token = ProtoAdapter.STRING.decode(reader)
            2 -> firebase_token = ProtoAdapter.STRING.decode(reader)
            3 -> device_os_version = ProtoAdapter.STRING.decode(reader)
            4 -> device_model = ProtoAdapter.STRING.decode(reader)
            // A number with no Type constant, such as 7, leaves type at UNKNOWN and is stored as
            // an unknown varint under tag 5, so it is written back out unchanged on re-encode.
            5 -> try {
              type = Type.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return RegisterUserDeviceRequest(
          token = token,
          firebase_token = firebase_token,
          device_os_version = device_os_version,
          device_model = device_model,
          type = type,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared. No field is marked redacted, so token and firebase_token
      // stay in the redacted copy.
      override fun redact(`value`: RegisterUserDeviceRequest): RegisterUserDeviceRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
