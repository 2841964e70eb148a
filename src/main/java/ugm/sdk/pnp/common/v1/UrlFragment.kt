/*
 * Pairs a path string with a Type that says how the path is to be read, and converts the pair to
 * and from proto3 bytes through the companion ADAPTER. The type goes under tag 1 and the path
 * under tag 8; either one equal to its default (CMS_ASSET, empty string) is not written. Decoding
 * keeps unrecognised tags in unknownFields. It also keeps a type number that Type does not define
 * as an unknown varint under tag 1, so the number is written back on re-encode while type keeps
 * its prior value.
 */
package ugm.sdk.pnp.common.v1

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

public class UrlFragment(
  @field:WireField(
    tag = 1,
    adapter = "ugm.sdk.pnp.common.v1.UrlFragment${'$'}Type#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val type: Type = Type.CMS_ASSET,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val path: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UrlFragment, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UrlFragment) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (path != other.path) return false
    return true
  }

  public override fun hashCode(): Int {
    // The result is cached in super.hashCode; 0 marks it as not computed, so a true hash of 0 is
    // recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + path.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += "type=$type"
    // The path goes through sanitize before it is put into the text.
    result += """path=${sanitize(path)}"""
    return result.joinToString(prefix = "UrlFragment{", separator = ", ", postfix = "}")
  }

  public fun copy(
    type: Type = this.type,
    path: String = this.path,
    unknownFields: ByteString = this.unknownFields,
  ): UrlFragment = UrlFragment(type, path, unknownFields)

  /**
   * The numbers given to each constant are what is written on the wire, so changing one changes
   * the meaning of bytes already stored or sent.
   */
  public enum class Type(
    override val `value`: Int,
  ) : WireEnum {
    /**
     * The path is a CMS Asset identifier.
     */
    CMS_ASSET(0),
    /**
     * The path describes a flattening.
     */
    FLATTENING(1),
    /**
     * The path describes a set of first names.
     */
    FIRST_NAMES(2),
    /**
     * The path describes an image composition.
     */
    IMAGE_COMPOSITION(3),
    /**
     * The path describes a player token.
     */
    PLAYER_TOKEN(4),
    /**
     * The path is a full URL.
     */
    FULL_URL(5),
    ;

    public companion object {
      /**
       * CMS_ASSET is passed as the identity value, the one a proto3 field of this enum holds when
       * absent.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
        Type::class, 
        Syntax.PROTO_3, 
        CMS_ASSET
      ) {
        override fun fromValue(`value`: Int): Type? = Type.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Type? = when (value) {
        0 -> CMS_ASSET
        1 -> FLATTENING
        2 -> FIRST_NAMES
        3 -> IMAGE_COMPOSITION
        4 -> PLAYER_TOKEN
        5 -> FULL_URL
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UrlFragment> = object : ProtoAdapter<UrlFragment>(
      FieldEncoding.LENGTH_DELIMITED, 
      UrlFragment::class, 
      "type.googleapis.com/pnp.common.v1.UrlFragment", 
      Syntax.PROTO_3, 
      null, 
      "pnp/common/v1/url_fragment.proto"
    ) {
      override fun encodedSize(`value`: UrlFragment): Int {
        var size = value.unknownFields.size
        // Each size term uses the same condition as encode, so the size reported always matches
        // the bytes written.
        if (value.type != Type.CMS_ASSET) size += Type.ADAPTER.encodedSizeWithTag(1, value.type)
        if (value.path != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.path)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UrlFragment) {
        if (value.type != Type.CMS_ASSET) Type.ADAPTER.encodeWithTag(writer, 1, value.type)
        if (value.path != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.path)
        writer.writeBytes(value.unknownFields)
      }

      // Fields go in reverse order (unknownFields, tag 8, tag 1) because the reverse writer
      // prepends, which yields the same final order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: UrlFragment) {
        writer.writeBytes(value.unknownFields)
        if (value.path != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.path)
        if (value.type != Type.CMS_ASSET) Type.ADAPTER.encodeWithTag(writer, 1, value.type)
      }

      override fun decode(reader: ProtoReader): UrlFragment {
        var type: Type = Type.CMS_ASSET
        var path: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // For example, a tag 1 carrying 9 fails to decode as a Type; the catch records varint
            // 9 under tag 1 as an unknown field, type stays as it was, and the 9 is written back
            // through unknownFields on encode.
            1 -> try {
              type = Type.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A repeated tag 8 overwrites the path read earlier, so the last one wins.
            8 -> path = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UrlFragment(
          type = type,
          path = path,
          unknownFields = unknownFields
        )
      }

      // Dropping unknownFields also drops any unrecognised type numbers kept by decode; type and
      // path are kept.
      override fun redact(`value`: UrlFragment): UrlFragment = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
