/*
 * Defines a proto3 message carrying a device's push token, hardware id, OS and model, plus two
 * enum fields that pick a push service and a platform. It also holds the Wire ProtoAdapter that
 * converts the message to and from the wire format. Writing goes through ADAPTER: encodedSize
 * sizes the message, then either encode writes it, and each skips any field still at its default.
 * Decode starts from those same defaults and overwrites them tag by tag, keeping unrecognised tags
 * as unknownFields so a decode-encode round trip preserves them.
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
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each constructor default equals the proto3 default that the adapter omits, so an instance built
 * with no arguments encodes to nothing beyond its unknown fields. Tags do not follow declaration
 * order: type is 4, pw_platform 6, device_token 1, hardware_device_id 5, device_os 2 and
 * device_model 3.
 */
class SubscribeDeviceRequest(
  @field:WireField(
    tag = 4,
    adapter = "ugm.sdk.pnp.user.v1.SubscribeDeviceRequest${'$'}Type#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  val type: Type = SubscribeDeviceRequest.Type.FIREBASE,
  @field:WireField(
    tag = 6,
    adapter = "ugm.sdk.pnp.user.v1.SubscribeDeviceRequest${'$'}PWPlatform#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "pwPlatform"
  )
  val pw_platform: PWPlatform = SubscribeDeviceRequest.PWPlatform.PWD_UNKNOWN,
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deviceToken"
  )
  val device_token: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "hardwareDeviceId"
  )
  val hardware_device_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deviceOs"
  )
  val device_os: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deviceModel"
  )
  val device_model: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SubscribeDeviceRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws, so copy is the way to derive a changed instance.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes are compared too, so two messages with identical known fields but different
   * retained unknown fields are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubscribeDeviceRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (pw_platform != other.pw_platform) return false
    if (device_token != other.device_token) return false
    if (hardware_device_id != other.hardware_device_id) return false
    if (device_os != other.device_os) return false
    if (device_model != other.device_model) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, with 0 meaning not yet computed; a message whose real
    // hash is 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      // Starts from the unknown bytes' hash and, for each field in declaration order, multiplies
      // by 37 and adds that field's hash, so reordering these lines changes every hash value.
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + pw_platform.hashCode()
      result = result * 37 + device_token.hashCode()
      result = result * 37 + hardware_device_id.hashCode()
      result = result * 37 + device_os.hashCode()
      result = result * 37 + device_model.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * String fields go through sanitize before printing, and unknownFields are left out of the text.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "type=$type"
    result += "pw_platform=$pw_platform"
    result += """device_token=${sanitize(device_token)}"""
    result += """hardware_device_id=${sanitize(hardware_device_id)}"""
    result += """device_os=${sanitize(device_os)}"""
    result += """device_model=${sanitize(device_model)}"""
    return result.joinToString(prefix = "SubscribeDeviceRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this instance's value, including the retained unknown bytes.
   */
  fun copy(
    type: Type = this.type,
    pw_platform: PWPlatform = this.pw_platform,
    device_token: String = this.device_token,
    hardware_device_id: String = this.hardware_device_id,
    device_os: String = this.device_os,
    device_model: String = this.device_model,
    unknownFields: ByteString = this.unknownFields
  ): SubscribeDeviceRequest = SubscribeDeviceRequest(type, pw_platform, device_token,
      hardware_device_id, device_os, device_model, unknownFields)

  /**
   * Each constant's value is its wire number; FIREBASE at 0 is the proto3 default and is never
   * written.
   */
  enum class Type(
    override val value: Int
  ) : WireEnum {
    /**
     * client device token for firebase client
     */
    FIREBASE(0),

    /**
     * client device token for huawei cloud
     */
    HMS(1),

    IOS(2),

    /**
     * client device token for amazon push
     */
    AMAZON(3);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
        Type::class,
        Syntax.PROTO_3,
        FIREBASE
      ) {
        // Delegates to the companion lookup; a null result makes the enum adapter throw
        // EnumConstantNotFoundException, which decode catches.
        override fun fromValue(value: Int): Type? = Type.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Type? = when (value) {
        0 -> FIREBASE
        1 -> HMS
        2 -> IOS
        3 -> AMAZON
        else -> null
      }
    }
  }

  /**
   * The numbers are sparse: 4, 6 and 14 to 16 have no constant. For example, tag 6 carrying 4
   * leaves pw_platform at PWD_UNKNOWN and keeps 4 as an unknown varint, which re-encoding writes
   * back.
   */
  enum class PWPlatform(
    override val value: Int
  ) : WireEnum {
    /**
     * Unknown platform
     */
    PWD_UNKNOWN(0),

    PWP_IOS(1),

    PWP_BB(2),

    PWP_ANDROID(3),

    PWP_WINDOWS_PHONE(5),

    PWP_OS_X(7),

    PWP_WINDOWS(8),

    PWP_AMAZON(9),

    PWP_SAFARI(10),

    PWP_CHROME(11),

    PWP_FIREFOX(12),

    PWP_IE_11(13),

    PWP_HUAWEI(17);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<PWPlatform> = object : EnumAdapter<PWPlatform>(
        PWPlatform::class,
        Syntax.PROTO_3,
        PWD_UNKNOWN
      ) {
        override fun fromValue(value: Int): PWPlatform? = PWPlatform.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): PWPlatform? = when (value) {
        0 -> PWD_UNKNOWN
        1 -> PWP_IOS
        2 -> PWP_BB
        3 -> PWP_ANDROID
        5 -> PWP_WINDOWS_PHONE
        7 -> PWP_OS_X
        8 -> PWP_WINDOWS
        9 -> PWP_AMAZON
        10 -> PWP_SAFARI
        11 -> PWP_CHROME
        12 -> PWP_FIREFOX
        13 -> PWP_IE_11
        17 -> PWP_HUAWEI
        else -> null
      }
    }
  }

  /**
   * Registered with the type URL, proto3 syntax and the proto source path, encoding the whole
   * message as length-delimited.
   */
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SubscribeDeviceRequest> = object :
        ProtoAdapter<SubscribeDeviceRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      SubscribeDeviceRequest::class, 
      "type.googleapis.com/pnp.user.v1.SubscribeDeviceRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/user/v1/device.proto"
    ) {
      // Must match the bytes encode writes, so it uses the same default-skipping checks. Example:
      // only device_token "abc" set gives a 1-byte key, a 1-byte length and 3 bytes, a total of 5.
      override fun encodedSize(value: SubscribeDeviceRequest): Int {
        var size = value.unknownFields.size
        if (value.type != Type.FIREBASE) size += Type.ADAPTER.encodedSizeWithTag(4, value.type)
        if (value.pw_platform != PWPlatform.PWD_UNKNOWN) size +=
            PWPlatform.ADAPTER.encodedSizeWithTag(6, value.pw_platform)
        if (value.device_token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.device_token)
        if (value.hardware_device_id != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(5, value.hardware_device_id)
        if (value.device_os != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.device_os)
        if (value.device_model != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.device_model)
        return size
      }

      // Writes fields in declaration order rather than tag order, which decoders accept. Unknown
      // fields are appended after the known ones.
      override fun encode(writer: ProtoWriter, value: SubscribeDeviceRequest) {
        if (value.type != Type.FIREBASE) Type.ADAPTER.encodeWithTag(writer, 4, value.type)
        if (value.pw_platform != PWPlatform.PWD_UNKNOWN) PWPlatform.ADAPTER.encodeWithTag(writer, 6,
            value.pw_platform)
        if (value.device_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.device_token)
        if (value.hardware_device_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.hardware_device_id)
        if (value.device_os != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.device_os)
        if (value.device_model != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.device_model)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so these steps run in the exact opposite
      // order to the forward encode. That makes both produce the same bytes, with unknown fields
      // last.
      override fun encode(writer: ReverseProtoWriter, value: SubscribeDeviceRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.device_model != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.device_model)
        if (value.device_os != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.device_os)
        if (value.hardware_device_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.hardware_device_id)
        if (value.device_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.device_token)
        if (value.pw_platform != PWPlatform.PWD_UNKNOWN) PWPlatform.ADAPTER.encodeWithTag(writer, 6,
            value.pw_platform)
        if (value.type != Type.FIREBASE) Type.ADAPTER.encodeWithTag(writer, 4, value.type)
      }

      // Locals start at the defaults, so a tag that never appears leaves its field at the default.
      // If a tag repeats, the last value read wins.
      override fun decode(reader: ProtoReader): SubscribeDeviceRequest {
        var type: Type = Type.FIREBASE
        var pw_platform: PWPlatform = PWPlatform.PWD_UNKNOWN
        var device_token: String = ""
        var hardware_device_id: String = ""
        var device_os: String = ""
        var device_model: String = ""
        // forEachTag runs the block for every tag and returns the bytes gathered through
        // readUnknownField and addUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> device_token = ProtoAdapter.STRING.decode(reader)
            2 -> device_os = ProtoAdapter.STRING.decode(reader)
            3 -> device_model = ProtoAdapter.STRING.decode(reader)
            // An enum number with no constant is kept as an unknown varint under the same tag
            // rather than failing the decode, and type keeps its earlier value.
            4 -> try {
              type = Type.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> hardware_device_id = ProtoAdapter.STRING.decode(reader)
            // Same handling as tag 4: an unmatched platform number stays in unknownFields and
            // pw_platform is unchanged.
            6 -> try {
              pw_platform = PWPlatform.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return SubscribeDeviceRequest(
          type = type,
          pw_platform = pw_platform,
          device_token = device_token,
          hardware_device_id = hardware_device_id,
          device_os = device_os,
          device_model = device_model,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped. No field is marked redacted, so every known value,
      // including the device token, survives redaction.
      override fun redact(value: SubscribeDeviceRequest): SubscribeDeviceRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    /**
     * Fixed at 0 for Java serialization of this message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
