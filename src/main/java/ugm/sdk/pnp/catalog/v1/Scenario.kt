/*
 * Scenario and its nested Category are immutable proto3 messages, and each has a ProtoAdapter in
 * its companion that sizes, encodes, decodes and redacts it. Bytes enter through ADAPTER.decode,
 * which builds a new instance, and leave through encodedSize and encode. Scenario's adapter passes
 * field 6 to Category.ADAPTER and each field-5 record to ScenarioInformation.ADAPTER. Fields with
 * tags a decoder does not recognise are kept as raw bytes in unknownFields and written back after
 * the known fields. Every property is read-only, so callers change a value by calling copy.
 */
package ugm.sdk.pnp.catalog.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Uses tags 1, 3, 4, 5 and 6; tag 2 is unused, so a tag-2 field read from input ends up in
 * unknownFields and is re-emitted unchanged. With OMIT_IDENTITY, a value of 0 or "" is not
 * written, so it reads back as the same default.
 */
class Scenario(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val id: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val title: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    jsonName = "formId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val form_id: Int = 0,
  information_lists: List<ScenarioInformation> = emptyList(),
  @field:WireField(
    tag = 6,
    adapter = "ugm.sdk.pnp.catalog.v1.Scenario${'$'}Category#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val category: Scenario.Category? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Scenario, Nothing>(ADAPTER, unknownFields)
 {
  /**
   * The constructor parameter has no val; this body property holds the list, and the annotation
   * gives it tag 5 as a repeated field.
   */
  @field:WireField(
    tag = 5,
    adapter = "ugm.sdk.pnp.catalog.v1.ScenarioInformation#ADAPTER",
    jsonName = "informationLists",
    label = WireField.Label.REPEATED,
    schemaIndex = 3,
  )
  /**
   * The property stores the result of immutableCopyOf rather than the argument itself, and decode
   * passes its own mutable list here.
   */
  val information_lists: List<ScenarioInformation> = immutableCopyOf("information_lists",
      information_lists)

  /**
   * Always throws AssertionError, so changed instances must come from copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Compares unknownFields too: two Scenarios with equal known fields but different retained
   * unknown bytes are not equal. The list is compared element by element.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Scenario) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (title != other.title) return false
    if (form_id != other.form_id) return false
    if (information_lists != other.information_lists) return false
    if (category != other.category) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode property, where 0 means "not yet computed". If the
   * combined value happens to be 0, it is recomputed on every call. The cache relies on every
   * field being read-only.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + form_id.hashCode()
      result = result * 37 + information_lists.hashCode()
      result = result * 37 + (category?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * id and form_id are always printed, even when 0. The list and category appear only when they
   * are non-empty or non-null. Strings pass through sanitize.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=$id"""
    result += """title=${sanitize(title)}"""
    result += """form_id=$form_id"""
    if (information_lists.isNotEmpty()) result += """information_lists=$information_lists"""
    if (category != null) result += """category=$category"""
    return result.joinToString(prefix = "Scenario{", separator = ", ", postfix = "}")
  }

  /**
   * Rebuilds through the constructor, so the list goes through immutableCopyOf again.
   */
  public fun copy(
    id: Int = this.id,
    title: String = this.title,
    form_id: Int = this.form_id,
    information_lists: List<ScenarioInformation> = this.information_lists,
    category: Scenario.Category? = this.category,
    unknownFields: ByteString = this.unknownFields,
  ): Scenario = Scenario(id, title, form_id, information_lists, category, unknownFields)

  /**
   * Nested message with two string fields, tags 1 and 2. Both are omitted from the wire when
   * empty.
   */
  public class Category(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val title: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val imageUrl: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Category, Nothing>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Category) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (imageUrl != other.imageUrl) return false
      return true
    }

    // Uses the same cached, 37-multiplier scheme as Scenario.hashCode.
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + imageUrl.hashCode()
        hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """title=${sanitize(title)}"""
      result += """imageUrl=${sanitize(imageUrl)}"""
      return result.joinToString(prefix = "Category{", separator = ", ", postfix = "}")
    }

    public fun copy(
      title: String = this.title,
      imageUrl: String = this.imageUrl,
      unknownFields: ByteString = this.unknownFields,
    ): Category = Category(title, imageUrl, unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Category> = object : ProtoAdapter<Category>(
        FieldEncoding.LENGTH_DELIMITED, 
        Category::class, 
        "type.googleapis.com/pnp.catalog.v1.Scenario.Category", 
        PROTO_3, 
        null, 
        "pnp/catalog/v1/catalog.proto"
      ) {
        // Must match exactly what encode writes, because a parent uses it to write this message's
        // length prefix. Example: title "ab" costs 1 key byte, 1 length byte and 2 data bytes,
        // which is 4; an empty imageUrl adds 0.
        public override fun encodedSize(`value`: Category): Int {
          var size = value.unknownFields.size
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          if (value.imageUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
              value.imageUrl)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: Category) {
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          if (value.imageUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.imageUrl)
          writer.writeBytes(value.unknownFields)
        }

        // A ReverseProtoWriter fills its output from the back, so the fields are written here in
        // reverse. The final bytes match the forward encode: title, then imageUrl, then unknown
        // fields.
        public override fun encode(writer: ReverseProtoWriter, `value`: Category) {
          writer.writeBytes(value.unknownFields)
          if (value.imageUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.imageUrl)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        // forEachTag loops over every field and returns the bytes gathered by readUnknownField. If
        // a tag appears twice, the later value replaces the earlier one.
        public override fun decode(reader: ProtoReader): Category {
          var title: String = ""
          var imageUrl: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = ProtoAdapter.STRING.decode(reader)
              2 -> imageUrl = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Category(
            title = title,
            imageUrl = imageUrl,
            unknownFields = unknownFields
          )
        }

        // No field here is marked for redaction, so only the retained unknown bytes are dropped.
        public override fun redact(`value`: Category): Category = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Scenario> = object : ProtoAdapter<Scenario>(
      FieldEncoding.LENGTH_DELIMITED, 
      Scenario::class, 
      "type.googleapis.com/pnp.catalog.v1.Scenario", 
      PROTO_3, 
      null, 
      "pnp/catalog/v1/catalog.proto"
    ) {
      // Sums only the fields encode will actually write. Example: id = 5 adds 2 bytes (a one-byte
      // key and a one-byte varint), and id = 0 adds none.
      public override fun encodedSize(`value`: Scenario): Int {
        var size = value.unknownFields.size
        if (value.id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.id)
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.title)
        if (value.form_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.form_id)
        // No emptiness check is needed here, since an empty list contributes 0 bytes.
        size +=
            ScenarioInformation.ADAPTER.asRepeated().encodedSizeWithTag(5,
            value.information_lists)
        // Category's size includes its own length prefix, because the adapter is LENGTH_DELIMITED.
        if (value.category != null) size += Category.ADAPTER.encodedSizeWithTag(6, value.category)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Scenario) {
        if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
        if (value.form_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.form_id)
        // Each list element is written as its own tag-5 record, in list order.
        ScenarioInformation.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.information_lists)
        if (value.category != null) Category.ADAPTER.encodeWithTag(writer, 6, value.category)
        writer.writeBytes(value.unknownFields)
      }

      // Written in exactly the reverse of the forward encode, so both writers produce the same
      // byte sequence.
      public override fun encode(writer: ReverseProtoWriter, `value`: Scenario) {
        writer.writeBytes(value.unknownFields)
        if (value.category != null) Category.ADAPTER.encodeWithTag(writer, 6, value.category)
        ScenarioInformation.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.information_lists)
        if (value.form_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.form_id)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
        if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
      }

      // The local defaults match the constructor defaults, so a field omitted as 0 or "" decodes
      // back to that same value.
      public override fun decode(reader: ProtoReader): Scenario {
        var id: Int = 0
        var title: String = ""
        var form_id: Int = 0
        val information_lists = mutableListOf<ScenarioInformation>()
        var category: Category? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.UINT32.decode(reader)
            3 -> title = ProtoAdapter.STRING.decode(reader)
            4 -> form_id = ProtoAdapter.UINT32.decode(reader)
            // Each tag-5 record appends one element, keeping the order in which the records
            // appear.
            5 -> information_lists.add(ScenarioInformation.ADAPTER.decode(reader))
            // A second tag-6 record replaces the first Category; it is not merged into it.
            6 -> category = Category.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Scenario(
          id = id,
          title = title,
          form_id = form_id,
          information_lists = information_lists,
          category = category,
          unknownFields = unknownFields
        )
      }

      // id, title and form_id are kept as they are. List elements and category are redacted by
      // their own adapters, and unknown bytes are dropped at every level.
      public override fun redact(`value`: Scenario): Scenario = value.copy(
        information_lists = value.information_lists.redactElements(ScenarioInformation.ADAPTER),
        category = value.category?.let(Category.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version for Java serialization of this adapter's companion type.
     */
    private const val serialVersionUID: Long = 0L
  }
}
