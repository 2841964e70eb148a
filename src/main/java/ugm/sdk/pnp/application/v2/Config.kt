/*
 * Models a proto3 message that pairs a string name with a loosely typed value_ read through
 * STRUCT_VALUE, plus unrecognised field bytes, and provides the companion ADAPTER. Both fields
 * follow proto3 identity rules: an empty name and a null value_ are not written, and decoding
 * starts from those defaults, so an absent field and a default one look the same. The forward and
 * reverse encoders produce the same order: field 1, then field 2, then the unknown bytes.
 */
package ugm.sdk.pnp.application.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOfStruct
import com.squareup.wire.internal.sanitize
import okio.ByteString

class Config(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 0
        )
        val name: String = "",
        value_: Any? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<Config, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#STRUCT_VALUE",
          label = WireField.Label.OMIT_IDENTITY,
          declaredName = "value",
          schemaIndex = 1
  )
  /**
   * value_ is stored after passing through immutableCopyOfStruct. declaredName ties this Kotlin
   * name to the proto field value.
   */
  val value_: Any? = immutableCopyOfStruct("value_", value_)

  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Config) return false
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (value_ != other.value_) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      // A null value_ contributes 0 through Kotlin's nullable hashCode. Example: hashes of 1, 2
      // and 3 give (1*37+2)*37+3 = 1446.
      result = result * 37 + value_.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // name is printed through sanitize even when it is empty, while value_ is printed only when
    // non-null.
    result += """name=${sanitize(name)}"""
    if (value_ != null) result += """value_=$value_"""
    return result.joinToString(prefix = "Config{", separator = ", ", postfix = "}")
  }

  fun copy(
    name: String = this.name,
    value_: Any? = this.value_,
    unknownFields: ByteString = this.unknownFields
  ): Config = Config(name, value_, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<Config> = object : ProtoAdapter<Config>(
        FieldEncoding.LENGTH_DELIMITED, 
        Config::class, 
        "type.googleapis.com/pnp.application.v2.Config", 
        Syntax.PROTO_3, 
        null, 
        "pnp/application/v2/configs.proto"
    ) {
      override fun encodedSize(value: Config): Int {
        var size = value.unknownFields.size
        // Example: name "ab" costs one key byte, one length byte and two data bytes, 4 in total.
        // An empty name costs 0.
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        if (value.value_ != null) size += ProtoAdapter.STRUCT_VALUE.encodedSizeWithTag(2, value.value_)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Config) {
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        if (value.value_ != null) ProtoAdapter.STRUCT_VALUE.encodeWithTag(writer, 2, value.value_)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: Config) {
        writer.writeBytes(value.unknownFields)
        // The reverse writer fills from the end, so field 2 is written before field 1 to come out
        // after it.
        if (value.value_ != null) ProtoAdapter.STRUCT_VALUE.encodeWithTag(writer, 2, value.value_)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      override fun decode(reader: ProtoReader): Config {
        var name: String = ""
        var value_: Any? = null
        val unknownFields = reader.forEachTag { tag -> when (tag) {
          // If a tag repeats, the last occurrence wins, because each one overwrites the local.
          1 -> name = ProtoAdapter.STRING.decode(reader)
          2 -> value_ = ProtoAdapter.STRUCT_VALUE.decode(reader)
          else -> reader.readUnknownField(tag)
        } }
        return Config(
          name = name,
          value_ = value_,
          unknownFields = unknownFields
        )
      }

      // name is kept unchanged, value_ goes through STRUCT_VALUE.redact when present, and the
      // unknown bytes are dropped.
      override fun redact(value: Config): Config = value.copy(
        value_ = value.value_?.let(ProtoAdapter.STRUCT_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
