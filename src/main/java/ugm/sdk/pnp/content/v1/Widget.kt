/*
 * Holds one widget message, made of a name and three repeated lists of tokens, attributes and
 * images, and converts it to and from the protobuf wire format through the companion ADAPTER.
 * Decoding builds each list in the order its records arrive. Tags it does not recognize are kept
 * as unknownFields, and encode writes them back after the known fields. Instances come from the
 * constructor or copy, since newBuilder throws. hashCode caches its result in the inherited
 * hashCode field.
 */
package ugm.sdk.pnp.content.v1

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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * A widget with its tokens, attributes and images.
 * @param name name of the widget
 * @param tokens selection of tokens in this widget
 * @param attributes selection of attributes to use in the widget
 * @param images selectin of images to use in the widget.
 */
class Widget(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val name: String = "",
  tokens: List<Token> = emptyList(),
  attributes: List<Attribute> = emptyList(),
  images: List<Image> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Widget, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag 2 is repeated, so each Token is written as its own tag-2 record and each tag-2 record read
   * adds one element. An empty list writes nothing.
   */
  @field:WireField(
    tag = 2,
    adapter = "ugm.sdk.pnp.content.v1.Token#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  val tokens: List<Token> = immutableCopyOf("tokens", tokens)

  @field:WireField(
    tag = 3,
    adapter = "ugm.sdk.pnp.content.v1.Attribute#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 2,
  )
  val attributes: List<Attribute> = immutableCopyOf("attributes", attributes)

  @field:WireField(
    tag = 4,
    adapter = "ugm.sdk.pnp.content.v1.Image#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 3,
  )
  val images: List<Image> = immutableCopyOf("images", images)

  /**
   * Always throws AssertionError; change a value with copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Widget) return false
      // Unknown bytes take part in equality, so two widgets with the same fields but different
      // unrecognized data are not equal.
      if (unknownFields != other.unknownFields) return false
      if (name != other.name) return false
      if (tokens != other.tokens) return false
      if (attributes != other.attributes) return false
      if (images != other.images) return false
      return true
  }

  override fun hashCode(): Int {
      var result = hashCode
      // Zero marks "not yet computed", so a widget whose hash really comes out as 0 is recomputed
      // on every call. Each step multiplies the running value by 37 and adds the next field's
      // hash, starting from unknownFields.
      if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + name.hashCode()
          result = result * 37 + tokens.hashCode()
          result = result * 37 + attributes.hashCode()
          result = result * 37 + images.hashCode()
          hashCode = result
      }
      return result
  }

  override fun toString(): String {
      val result = mutableListOf<String>()
      result += """name=${sanitize(name)}"""
      // Empty lists are left out of the text, while name is always printed, even when empty.
      if (tokens.isNotEmpty()) result += """tokens=$tokens"""
      if (attributes.isNotEmpty()) result += """attributes=$attributes"""
      if (images.isNotEmpty()) result += """images=$images"""
      return result.joinToString(prefix = "Widget{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments left out keep this widget's values, including its unknownFields; pass
   * ByteString.EMPTY to drop them.
   */
  fun copy(
    name: String = this.name,
    tokens: List<Token> = this.tokens,
    attributes: List<Attribute> = this.attributes,
    images: List<Image> = this.images,
    unknownFields: ByteString = this.unknownFields
  ): Widget = Widget(name, tokens, attributes, images, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    // Reads and writes Widget as a length-delimited proto3 message; each list element goes through
    // the companion ADAPTER of Token, Attribute or Image.
    @JvmField
    val ADAPTER: ProtoAdapter<Widget> = object : ProtoAdapter<Widget>(
      FieldEncoding.LENGTH_DELIMITED, 
      Widget::class, 
      "type.googleapis.com/pnp.content.v1.Widget", 
      Syntax.PROTO_3, 
      null, 
      "pnp/content/v1/widget.proto"
    ) {
      // Must count exactly the bytes that encode writes, since it serves as the length prefix when
      // a widget is nested inside another message.
      override fun encodedSize(value: Widget): Int {
        var size = value.unknownFields.size
        // Proto3 omits a field that holds its default, so an empty name costs no bytes and decodes
        // back to the empty default.
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        size += Token.ADAPTER.asRepeated().encodedSizeWithTag(2, value.tokens)
        size += Attribute.ADAPTER.asRepeated().encodedSizeWithTag(3, value.attributes)
        size += Image.ADAPTER.asRepeated().encodedSizeWithTag(4, value.images)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Widget) {
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        Token.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.tokens)
        Attribute.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.attributes)
        Image.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.images)
        // Unknown fields go last, after all known tags, whatever position they held in the input.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields are visited in the opposite
      // order to produce the same bytes as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: Widget) {
        writer.writeBytes(value.unknownFields)
        Image.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.images)
        Attribute.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.attributes)
        Token.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.tokens)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      // Missing tags leave the defaults in place: an empty name and empty lists.
      override fun decode(reader: ProtoReader): Widget {
        var name: String = ""
        val tokens = mutableListOf<Token>()
        val attributes = mutableListOf<Attribute>()
        val images = mutableListOf<Image>()
        // forEachTag loops over every tag until the message ends. It returns the bytes gathered by
        // readUnknownField for tags other than 1 to 4.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            // Each tag-2 record decodes one Token and appends it; for example, tags 2, 4, 2 yield
            // two tokens and one image.
            2 -> tokens.add(Token.ADAPTER.decode(reader))
            3 -> attributes.add(Attribute.ADAPTER.decode(reader))
            4 -> images.add(Image.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Widget(
          name = name,
          tokens = tokens,
          attributes = attributes,
          images = images,
          unknownFields = unknownFields
        )
      }

      // Redaction runs each list element through its own adapter's redact and drops unknownFields,
      // but keeps name unchanged.
      override fun redact(value: Widget): Widget = value.copy(
        tokens = value.tokens.redactElements(Token.ADAPTER),
        attributes = value.attributes.redactElements(Attribute.ADAPTER),
        images = value.images.redactElements(Image.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
