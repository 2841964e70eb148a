/*
 * Wraps an optional Card for a scenario-card lookup and converts it to and from protobuf bytes
 * through the companion ADAPTER, handing the card's own bytes to Card.ADAPTER. Presence is marked
 * by null rather than a default value. A null card is not written, and a message without tag 1
 * decodes to card = null. Unknown tags are kept for equality, hashing, copy and re-encoding.
 * redact clears them and also redacts the nested card.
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
import okio.ByteString

class GetScenarioCardResponse(
  @field:WireField(
    tag = 1,
    adapter = "ugm.sdk.pnp.catalog.v1.Card#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val card: Card? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScenarioCardResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated("Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetScenarioCardResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (card != other.card) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null card adds 0 to the hash, so it hashes the same as a missing field.
      result = result * 37 + (card?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null card is omitted, so an empty response prints as GetScenarioCardResponse{}.
    if (card != null) result += """card=$card"""
    return result.joinToString(prefix = "GetScenarioCardResponse{", separator = ", ", postfix = "}")
  }

  fun copy(card: Card? = this.card, unknownFields: ByteString = this.unknownFields):
      GetScenarioCardResponse = GetScenarioCardResponse(card, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetScenarioCardResponse> = object : ProtoAdapter<GetScenarioCardResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetScenarioCardResponse::class, 
      "type.googleapis.com/pnp.catalog.v1.GetScenarioCardResponse", 
      Syntax.PROTO_3, 
      null, 
      "pnp/catalog/v1/catalog.proto"
    ) {
      override fun encodedSize(value: GetScenarioCardResponse): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag counts the key and the length prefix on top of the card's own size,
        // matching what encode writes.
        if (value.card != null) size += Card.ADAPTER.encodedSizeWithTag(1, value.card)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetScenarioCardResponse) {
        if (value.card != null) Card.ADAPTER.encodeWithTag(writer, 1, value.card)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetScenarioCardResponse) {
        // Reversed order for the back-to-front writer, so the card still comes before the unknown
        // bytes.
        writer.writeBytes(value.unknownFields)
        if (value.card != null) Card.ADAPTER.encodeWithTag(writer, 1, value.card)
      }

      override fun decode(reader: ProtoReader): GetScenarioCardResponse {
        var card: Card? = null
        // If tag 1 appears more than once, the last Card decoded replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> card = Card.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetScenarioCardResponse(
          card = card,
          unknownFields = unknownFields
        )
      }

      // Redaction reaches into the card through Card.ADAPTER::redact so that Card's own rules
      // apply, and a null card stays null.
      override fun redact(value: GetScenarioCardResponse): GetScenarioCardResponse = value.copy(
        card = value.card?.let(Card.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
