/*
 * Defines an immutable proto3 message holding a repeated list of Section values under tag 1,
 * together with any fields it did not recognise. The companion ADAPTER computes sizes, encodes in
 * forward and reverse order, decodes and redacts, while equals, hashCode, toString and copy act on
 * the same two properties. The hash is computed lazily and cached in the base message. newBuilder
 * is unsupported, so changes are made through copy.
 */
package ugm.sdk.pnp.catalog.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

/**
 * The constructor's unknownFields parameter lets a decoded message keep bytes it could not
 * interpret, so re-encoding preserves them.
 */
public class ListSectionsResponse(
  sections: List<Section> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListSectionsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "ugm.sdk.pnp.catalog.v1.Section#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The stored list is an immutable copy, so changes to the caller's list after construction do
   * not affect this message.
   */
  public val sections: List<Section> = immutableCopyOf("sections", sections)

  /**
   * Always throws AssertionError; callers must use copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListSectionsResponse) return false
    // Unknown fields are compared as well, so two messages with the same sections but different
    // unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (sections != other.sections) return false
    return true
  }

  public override fun hashCode(): Int {
    // A cached value of 0 means the hash has not been computed yet. Once computed, it is
    // unknownFields.hashCode() * 37 + sections.hashCode().
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + sections.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty sections list is left out, giving ListSectionsResponse{}.
    if (sections.isNotEmpty()) result += """sections=$sections"""
    return result.joinToString(prefix = "ListSectionsResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Returns a new instance with the given values. The sections list is copied again by the
   * constructor.
   */
  public fun copy(sections: List<Section> = this.sections, unknownFields: ByteString =
      this.unknownFields): ListSectionsResponse = ListSectionsResponse(sections, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<ListSectionsResponse> = object :
        ProtoAdapter<ListSectionsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListSectionsResponse::class, 
      "type.googleapis.com/pnp.catalog.v1.ListSectionsResponse", 
      Syntax.PROTO_3, 
      null, 
      "pnp/catalog/v1/catalog.proto"
    ) {
      // The size is the tagged, length-prefixed size of every Section, plus the unknown bytes
      // copied verbatim.
      public override fun encodedSize(`value`: ListSectionsResponse): Int = 
        Section.ADAPTER.asRepeated().encodedSizeWithTag(1, value.sections) +
        value.unknownFields.size

      public override fun encode(writer: ProtoWriter, `value`: ListSectionsResponse) {
        Section.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.sections)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so this step order is the mirror of the
      // forward encode and produces identical bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: ListSectionsResponse) {
        writer.writeBytes(value.unknownFields)
        Section.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.sections)
      }

      public override fun decode(reader: ProtoReader): ListSectionsResponse {
        val sections = mutableListOf<Section>()
        // Sections are appended in the order they arrive. Any tag other than 1 is read as unknown
        // and ends up in the ByteString that forEachTag returns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> sections.add(Section.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ListSectionsResponse(
          sections = sections,
          unknownFields = unknownFields
        )
      }

      // Each Section is redacted by its own adapter, and unknown fields are cleared because their
      // contents are not known.
      public override fun redact(`value`: ListSectionsResponse): ListSectionsResponse =
          value.copy(
        sections = value.sections.redactElements(Section.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
