/*
 * Models a proto3 message holding two independent repeated lists, Config entries under tag 1 and
 * LocaleInfo entries under tag 2, plus unrecognised field bytes, and provides the companion
 * ADAPTER. The forward encoder writes all configs, then all locales, then the unknown bytes. The
 * reverse encoder emits in the opposite order so that the output bytes match. Decoding accepts the
 * two tags interleaved in any order and appends each element to its own list, which keeps the
 * order within each list.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class Configs(
        configs: List<Config> = emptyList(),
        locales: List<LocaleInfo> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY
) : Message<Configs, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
          tag = 1,
          adapter = "ugm.sdk.pnp.application.v2.Config#ADAPTER",
          label = WireField.Label.REPEATED,
          schemaIndex = 0
  )
  /**
   * Both lists are held through immutableCopyOf. Empty lists are the defaults and encode to
   * nothing.
   */
  val configs: List<Config> = immutableCopyOf("configs", configs)

  @field:WireField(
          tag = 2,
          adapter = "ugm.sdk.pnp.application.v2.LocaleInfo#ADAPTER",
          label = WireField.Label.REPEATED,
          schemaIndex = 1
  )
  val locales: List<LocaleInfo> = immutableCopyOf("locales", locales)

  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Configs) return false
    // Unknown bytes take part in equality before either list is compared.
    if (unknownFields != other.unknownFields) return false
    if (configs != other.configs) return false
    if (locales != other.locales) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      // The hash is cached in super.hashCode, with 0 meaning unset. Example: hashes of 1, 2 and 3
      // for the unknown bytes, configs and locales give (1*37+2)*37+3 = 1446.
      result = unknownFields.hashCode()
      result = result * 37 + configs.hashCode()
      result = result * 37 + locales.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Each list is printed only when non-empty, so a message with both lists empty prints
    // Configs{}.
    if (configs.isNotEmpty()) result += """configs=$configs"""
    if (locales.isNotEmpty()) result += """locales=$locales"""
    return result.joinToString(prefix = "Configs{", separator = ", ", postfix = "}")
  }

  fun copy(
    configs: List<Config> = this.configs,
    locales: List<LocaleInfo> = this.locales,
    unknownFields: ByteString = this.unknownFields
  ): Configs = Configs(configs, locales, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<Configs> = object : ProtoAdapter<Configs>(
        FieldEncoding.LENGTH_DELIMITED, 
        Configs::class, 
        "type.googleapis.com/pnp.application.v2.Configs", 
        Syntax.PROTO_3, 
        null, 
        "pnp/application/v2/configs.proto"
    ) {
      override fun encodedSize(value: Configs): Int {
        var size = value.unknownFields.size
        // Each element costs a one-byte key, a length prefix and its own encoded size. Empty lists
        // add 0.
        size += Config.ADAPTER.asRepeated().encodedSizeWithTag(1, value.configs)
        size += LocaleInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.locales)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Configs) {
        Config.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.configs)
        LocaleInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.locales)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: Configs) {
        writer.writeBytes(value.unknownFields)
        // Locales are written before configs because the reverse writer fills from the end, which
        // puts configs first in the final bytes.
        LocaleInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.locales)
        Config.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.configs)
      }

      override fun decode(reader: ProtoReader): Configs {
        val configs = mutableListOf<Config>()
        val locales = mutableListOf<LocaleInfo>()
        val unknownFields = reader.forEachTag { tag -> when (tag) {
          // A tag 1 decodes a whole Config through its adapter. Tags inside it that the Config
          // adapter does not know end up in that Config's unknownFields, not in this message's.
          1 -> configs.add(Config.ADAPTER.decode(reader))
          2 -> locales.add(LocaleInfo.ADAPTER.decode(reader))
          else -> reader.readUnknownField(tag)
        } }
        return Configs(
          configs = configs,
          locales = locales,
          unknownFields = unknownFields
        )
      }

      // Every element of both lists is redacted with its element adapter, and only the top-level
      // unknown bytes are cleared here.
      override fun redact(value: Configs): Configs = value.copy(
        configs = value.configs.redactElements(Config.ADAPTER),
        locales = value.locales.redactElements(LocaleInfo.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
