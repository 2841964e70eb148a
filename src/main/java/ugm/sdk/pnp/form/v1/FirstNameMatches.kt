/*
 * Defines an immutable protobuf message holding a list of sections, each pairing a label and a
 * list of FirstName values with a Group enum, along with the Wire adapters that size, encode,
 * decode and redact them. FirstNameMatches.ADAPTER hands each element of matches to
 * Section.ADAPTER, which in turn uses FirstName.ADAPTER and Group.ADAPTER. Decoding runs the other
 * way: each adapter loops over tags, gathers known fields into locals, keeps unrecognized tags as
 * unknownFields bytes and builds a new instance at the end. Both classes cache their hash in the
 * shared Message base.
 */
package ugm.sdk.pnp.form.v1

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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The unknownFields bytes hold tags this schema does not know, so they survive a decode and
 * re-encode round trip.
 */
class FirstNameMatches(
  matches: List<Section> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FirstNameMatches, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag 1 is repeated, so each Section is written as its own tagged record, and an empty list
   * writes nothing.
   */
  @field:WireField(
    tag = 1,
    adapter = "ugm.sdk.pnp.form.v1.FirstNameMatches${'$'}Section#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  val matches: List<Section> = immutableCopyOf("matches", matches)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws AssertionError and is hidden from Kotlin callers, so use copy to get a
   * changed instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality also compares unknownFields, so two messages with the same sections but different
   * unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FirstNameMatches) return false
    if (unknownFields != other.unknownFields) return false
    if (matches != other.matches) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached value of 0 means the hash has not been computed yet, so a message whose hash really
    // is 0 is recomputed on every call; otherwise the result is hash(unknownFields) * 37 +
    // hash(matches).
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + matches.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty message prints as FirstNameMatches{}.
    if (matches.isNotEmpty()) result += """matches=$matches"""
    return result.joinToString(prefix = "FirstNameMatches{", separator = ", ", postfix = "}")
  }

  fun copy(matches: List<Section> = this.matches, unknownFields: ByteString = this.unknownFields):
      FirstNameMatches = FirstNameMatches(matches, unknownFields)

  /**
   * Each field's default is the proto3 identity value (empty label, empty first_names,
   * EXACT_MATCHES), and the adapter skips fields that hold it when encoding.
   */
  class Section(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val label: String = "",
    first_names: List<FirstName> = emptyList(),
    @field:WireField(
      tag = 3,
      adapter = "ugm.sdk.pnp.form.v1.FirstNameMatches${'$'}Section${'$'}Group#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    val group: Group = Group.EXACT_MATCHES,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Section, Nothing>(ADAPTER, unknownFields) {
    // jsonName gives firstNames as the JSON key, while the Kotlin property keeps the snake_case
    // name.
    @field:WireField(
      tag = 2,
      adapter = "ugm.sdk.pnp.form.v1.FirstName#ADAPTER",
      jsonName = "firstNames",
      label = WireField.Label.REPEATED,
      schemaIndex = 1,
    )
    val first_names: List<FirstName> = immutableCopyOf("first_names", first_names)

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Section) return false
      if (unknownFields != other.unknownFields) return false
      if (label != other.label) return false
      if (first_names != other.first_names) return false
      if (group != other.group) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + label.hashCode()
        result = result * 37 + first_names.hashCode()
        result = result * 37 + group.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // The label is always printed, even when empty, and passes through sanitize; group is also
      // always printed, and only an empty first_names is omitted.
      result += """label=${sanitize(label)}"""
      if (first_names.isNotEmpty()) result += """first_names=$first_names"""
      result += """group=$group"""
      return result.joinToString(prefix = "Section{", separator = ", ", postfix = "}")
    }

    fun copy(
      label: String = this.label,
      first_names: List<FirstName> = this.first_names,
      group: Group = this.group,
      unknownFields: ByteString = this.unknownFields,
    ): Section = Section(label, first_names, group, unknownFields)

    // Wire numbers 0 to 2 map to constants; EXACT_MATCHES at 0 is the proto3 default and the value
    // assumed when tag 3 is absent.
    enum class Group(
      override val value: Int,
    ) : WireEnum {
      EXACT_MATCHES(0),
      SIMILAR_MATCHES(1),
      NICKNAMES(2),
      ;

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Group> = object : EnumAdapter<Group>(
          Group::class,
          Syntax.PROTO_3,
          EXACT_MATCHES
        ) {
          // This delegates to the companion lookup, so the adapter and Kotlin callers share one
          // mapping, and a null result marks the number as unrecognized.
          override fun fromValue(`value`: Int): Group? = Group.fromValue(value)
        }

        @JvmStatic
        fun fromValue(`value`: Int): Group? = when (value) {
          0 -> EXACT_MATCHES
          1 -> SIMILAR_MATCHES
          2 -> NICKNAMES
          else -> null
        }
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Section> = object : ProtoAdapter<Section>(
        FieldEncoding.LENGTH_DELIMITED, 
        Section::class, 
        "type.googleapis.com/pnp.form.v1.FirstNameMatches.Section",
        Syntax.PROTO_3, 
        null, 
        "pnp/form/v1/first_name.proto"
      ) {
        // The total must match exactly what encode writes. For example, an empty label, no names
        // and EXACT_MATCHES give just unknownFields.size.
        override fun encodedSize(`value`: Section): Int {
          var size = value.unknownFields.size
          if (value.label != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.label)
          size += FirstName.ADAPTER.asRepeated().encodedSizeWithTag(2, value.first_names)
          if (value.group != Group.EXACT_MATCHES) size += Group.ADAPTER.encodedSizeWithTag(3, value.group)
          return size
        }

        // Known fields go in tag order 1, 2, 3, and the preserved unknown bytes are appended last.
        override fun encode(writer: ProtoWriter, `value`: Section) {
          if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label)
          FirstName.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.first_names)
          if (value.group != Group.EXACT_MATCHES) Group.ADAPTER.encodeWithTag(writer, 3, value.group)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end, so the steps run in reverse (unknown
        // bytes, then 3, 2, 1) to yield the same byte order as the forward encode.
        override fun encode(writer: ReverseProtoWriter, `value`: Section) {
          writer.writeBytes(value.unknownFields)
          if (value.group != Group.EXACT_MATCHES) Group.ADAPTER.encodeWithTag(writer, 3, value.group)
          FirstName.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.first_names)
          if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label)
        }

        override fun decode(reader: ProtoReader): Section {
          var label: String = ""
          val first_names = mutableListOf<FirstName>()
          var group: Group = Group.EXACT_MATCHES
          // forEachTag returns the bytes of every tag passed to readUnknownField or
          // addUnknownField inside the loop.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // If tag 1 repeats, each read overwrites the label, so the last value wins.
              1 -> label = ProtoAdapter.STRING.decode(reader)
              2 -> first_names.add(FirstName.ADAPTER.decode(reader))
              // An unrecognized group number does not fail decoding. It is kept as a varint
              // unknown field, and group keeps its earlier value, which is EXACT_MATCHES unless an
              // earlier tag 3 set it.
              3 -> try {
                group = Group.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return Section(
            label = label,
            first_names = first_names,
            group = group,
            unknownFields = unknownFields
          )
        }

        // Redaction keeps label and group, redacts each FirstName through its own adapter and
        // drops unknownFields.
        override fun redact(`value`: Section): Section = value.copy(
          first_names = value.first_names.redactElements(FirstName.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FirstNameMatches> = object : ProtoAdapter<FirstNameMatches>(
      FieldEncoding.LENGTH_DELIMITED, 
      FirstNameMatches::class, 
      "type.googleapis.com/pnp.form.v1.FirstNameMatches",
      Syntax.PROTO_3, 
      null, 
      "pnp/form/v1/first_name.proto"
    ) {
      // The size is the unknown bytes plus every Section with its tag and length prefix; it must
      // agree with both encode overrides.
      override fun encodedSize(`value`: FirstNameMatches): Int {
        var size = value.unknownFields.size
        size += Section.ADAPTER.asRepeated().encodedSizeWithTag(1, value.matches)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: FirstNameMatches) {
        Section.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.matches)
        writer.writeBytes(value.unknownFields)
      }

      // The unknown bytes come first here because the reverse writer prepends, which puts them
      // after matches in the output.
      override fun encode(writer: ReverseProtoWriter, `value`: FirstNameMatches) {
        writer.writeBytes(value.unknownFields)
        Section.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.matches)
      }

      override fun decode(reader: ProtoReader): FirstNameMatches {
        val matches = mutableListOf<Section>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag 1 record appends one Section in arrival order, and duplicates are kept.
            1 -> matches.add(Section.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return FirstNameMatches(
          matches = matches,
          unknownFields = unknownFields
        )
      }

      // Every section is redacted through Section.ADAPTER, and unknown bytes are dropped, since
      // their content cannot be checked against the schema.
      override fun redact(`value`: FirstNameMatches): FirstNameMatches = value.copy(
        matches = value.matches.redactElements(Section.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
