/*
 * Defines an immutable proto3 message, Block, that holds a list of questions, a list of validation
 * rules and an alignment, along with the nested Validation message and the enums Alignment and
 * Validation.Type. Each type's companion ADAPTER does all wire work: encodedSize and encode write
 * fields in tag order, the reverse encoder writes the same bytes back to front, decode rebuilds a
 * message from tagged records, and redact strips unknownFields. Fields equal to their proto3
 * default (FULL, REQUIRED_IF_NOT_EMPTY, empty string, empty list) are never written, and decode
 * starts from those same defaults, so an absent field and a default one read back identically.
 * Unrecognised tags and unknown enum numbers are kept in unknownFields and written out again, so a
 * decode and encode round trip keeps data this schema does not describe.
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
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Takes questions and validations as constructor parameters that feed the list properties declared
 * in the body, while alignment is stored directly and unknownFields is handed to the Message base
 * class.
 */
public class Block(
  questions: List<Question> = emptyList(),
  validations: List<Validation> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "ugm.sdk.pnp.form.v1.Block${'$'}Alignment#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val alignment: Alignment = Alignment.FULL,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Block, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "ugm.sdk.pnp.form.v1.Question#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Tag 1 is repeated, so each question is written as its own length-delimited tag-1 record, and
   * decode appends one element per record it meets.
   */
  public val questions: List<Question> = immutableCopyOf("questions", questions)

  @WireField(
    tag = 2,
    adapter = "ugm.sdk.pnp.form.v1.Block${'$'}Validation#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  public val validations: List<Validation> = immutableCopyOf("validations", validations)

  /**
   * Always throws, so derive changed messages with copy instead of a builder.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown fields take part in equality, so two blocks with the same known fields but different
   * retained unknown bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Block) return false
    if (unknownFields != other.unknownFields) return false
    if (questions != other.questions) return false
    if (validations != other.validations) return false
    if (alignment != other.alignment) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, with 0 meaning not yet computed; a hash
   * that really comes out as 0 is recomputed on every call, which is harmless.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + questions.hashCode()
      result = result * 37 + validations.hashCode()
      result = result * 37 + alignment.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Leaves out empty lists but always prints alignment, so a default block prints as
   * Block{alignment=FULL}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (questions.isNotEmpty()) result += """questions=$questions"""
    if (validations.isNotEmpty()) result += """validations=$validations"""
    result += """alignment=$alignment"""
    return result.joinToString(prefix = "Block{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps the current value; the new instance goes through the constructor
   * again, so list fields pass through immutableCopyOf once more.
   */
  public fun copy(
    questions: List<Question> = this.questions,
    validations: List<Validation> = this.validations,
    alignment: Alignment = this.alignment,
    unknownFields: ByteString = this.unknownFields,
  ): Block = Block(questions, validations, alignment, unknownFields)

  /**
   * Holds one validation rule: a Type, a message string, two input strings and a list of
   * antecedent values; nothing in this code evaluates the rule, it is only carried and serialised.
   */
  public class Validation(
    @field:WireField(
      tag = 1,
      adapter = "ugm.sdk.pnp.form.v1.Block${'$'}Validation${'$'}Type#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val type: Type = Type.REQUIRED_IF_NOT_EMPTY,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    public val message: String = "",
    antecedent_input: String = "",
    consequent_input: String = "",
    antecedent_values: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Validation, Nothing>(ADAPTER, unknownFields) {
    @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "antecedentInput",
      schemaIndex = 2,
    )
    public val antecedent_input: String = antecedent_input

    @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "consequentInput",
      schemaIndex = 3,
    )
    public val consequent_input: String = consequent_input

    @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
      jsonName = "antecedentValues",
      schemaIndex = 4,
    )
    // Repeated strings are not packed, so each value gets its own tag-5 record, and duplicates and
    // order are kept as given.
    public val antecedent_values: List<String> = immutableCopyOf("antecedent_values",
        antecedent_values)

    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Validation) return false
      if (unknownFields != other.unknownFields) return false
      if (type != other.type) return false
      if (message != other.message) return false
      if (antecedent_input != other.antecedent_input) return false
      if (consequent_input != other.consequent_input) return false
      if (antecedent_values != other.antecedent_values) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + type.hashCode()
        result = result * 37 + message.hashCode()
        result = result * 37 + antecedent_input.hashCode()
        result = result * 37 + consequent_input.hashCode()
        result = result * 37 + antecedent_values.hashCode()
        hashCode = result
      }
      return result
    }

    // Unlike Block.toString, this prints the type and every string field even when empty; the
    // strings pass through sanitize, and the list is printed only when non-empty.
    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """type=$type"""
      result += """message=${sanitize(message)}"""
      result += """antecedent_input=${sanitize(antecedent_input)}"""
      result += """consequent_input=${sanitize(consequent_input)}"""
      if (antecedent_values.isNotEmpty()) result += """antecedent_values=${sanitize(antecedent_values)}"""
      return result.joinToString(prefix = "Validation{", separator = ", ", postfix = "}")
    }

    public fun copy(
      type: Type = this.type,
      message: String = this.message,
      antecedent_input: String = this.antecedent_input,
      consequent_input: String = this.consequent_input,
      antecedent_values: List<String> = this.antecedent_values,
      unknownFields: ByteString = this.unknownFields,
    ): Validation = Validation(type, message, antecedent_input, consequent_input,
        antecedent_values, unknownFields)

    // The numbers in parentheses are the wire values; 0, REQUIRED_IF_NOT_EMPTY, is the proto3
    // default and is never written.
    public enum class Type(
      public override val `value`: Int,
    ) : WireEnum {
      REQUIRED_IF_NOT_EMPTY(0),
      EMPTY_IF_EMPTY(1),
      EMPTY_IF_NOT_EMPTY(2),
      REQUIRED_IF_EMPTY(3),
      REQUIRED_IF_VALUE(4),
      OPTIONAL_IF_VALUE(5),
      ;

      public companion object {
        /**
         * Passes REQUIRED_IF_NOT_EMPTY to EnumAdapter as the default value; lookups go through
         * fromValue, and a null from it makes decoding raise the EnumConstantNotFoundException
         * that the Validation decoder catches.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
          Type::class,
          Syntax.PROTO_3,
          REQUIRED_IF_NOT_EMPTY
        ) {
          public override fun fromValue(`value`: Int): Type? = Type.fromValue(value)
        }

        @JvmStatic
        public fun fromValue(`value`: Int): Type? = when (value) {
          0 -> REQUIRED_IF_NOT_EMPTY
          1 -> EMPTY_IF_EMPTY
          2 -> EMPTY_IF_NOT_EMPTY
          3 -> REQUIRED_IF_EMPTY
          4 -> REQUIRED_IF_VALUE
          5 -> OPTIONAL_IF_VALUE
          else -> null
        }
      }
    }

    public companion object {
      /**
       * The adapter is built with length-delimited encoding, the type URL used when the message is
       * packed into an Any, proto3 syntax and the source proto path.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<Validation> = object : ProtoAdapter<Validation>(
        FieldEncoding.LENGTH_DELIMITED, 
        Validation::class, 
        "type.googleapis.com/pnp.form.v1.Block.Validation", 
        PROTO_3, 
        null, 
        "pnp/form/v1/form.proto"
      ) {
        // Must skip exactly the same default fields that encode skips; if the two disagreed, the
        // length prefix an enclosing Block writes would not match the bytes that follow. Example:
        // message "Hi" adds 4 bytes, namely a one-byte key, a one-byte length and 2 payload bytes.
        public override fun encodedSize(`value`: Validation): Int {
          var size = value.unknownFields.size
          if (value.type != Type.REQUIRED_IF_NOT_EMPTY) size +=
              Type.ADAPTER.encodedSizeWithTag(1, value.type)
          if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
          if (value.antecedent_input != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(3, value.antecedent_input)
          if (value.consequent_input != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(4, value.consequent_input)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5,
              value.antecedent_values)
          return size
        }

        // Writes known fields in ascending tag order and appends the preserved unknown bytes last.
        public override fun encode(writer: ProtoWriter, `value`: Validation) {
          if (value.type != Type.REQUIRED_IF_NOT_EMPTY) Type.ADAPTER.encodeWithTag(writer, 1,
              value.type)
          if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
          if (value.antecedent_input != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
              value.antecedent_input)
          if (value.consequent_input != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
              value.consequent_input)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.antecedent_values)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so the calls run in the opposite order
        // to produce the same byte layout as the forward encode.
        public override fun encode(writer: ReverseProtoWriter, `value`: Validation) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.antecedent_values)
          if (value.consequent_input != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
              value.consequent_input)
          if (value.antecedent_input != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
              value.antecedent_input)
          if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
          if (value.type != Type.REQUIRED_IF_NOT_EMPTY) Type.ADAPTER.encodeWithTag(writer, 1,
              value.type)
        }

        // Each local starts at its proto3 default, so missing tags keep it; if a scalar tag
        // appears more than once, the last value wins, and repeated tag 5 appends every
        // occurrence.
        public override fun decode(reader: ProtoReader): Validation {
          var type_: Type = Type.REQUIRED_IF_NOT_EMPTY
          var message: String = ""
          var antecedent_input: String = ""
          var consequent_input: String = ""
          val antecedent_values = mutableListOf<String>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // An unknown enum number does not fail the decode: type stays at its default and the
              // raw number is kept as a varint unknown field, so re-encoding writes it back.
              1 -> try {
                type_ = Type.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              2 -> message = ProtoAdapter.STRING.decode(reader)
              3 -> antecedent_input = ProtoAdapter.STRING.decode(reader)
              4 -> consequent_input = ProtoAdapter.STRING.decode(reader)
              5 -> antecedent_values.add(ProtoAdapter.STRING.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return Validation(
            type = type_,
            message = message,
            antecedent_input = antecedent_input,
            consequent_input = consequent_input,
            antecedent_values = antecedent_values,
            unknownFields = unknownFields
          )
        }

        // Keeps every known field, including all strings, and drops only the unknown bytes.
        public override fun redact(`value`: Validation): Validation = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * FULL, with value 0, is the proto3 default, so it is left off the wire and is also what decode
   * assumes when tag 3 is absent.
   */
  public enum class Alignment(
    public override val `value`: Int,
  ) : WireEnum {
    FULL(0),
    LEFT(1),
    RIGHT(2),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Alignment> = object : EnumAdapter<Alignment>(
        Alignment::class,
        Syntax.PROTO_3,
        FULL
      ) {
        public override fun fromValue(`value`: Int): Alignment? = Alignment.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Alignment? = when (value) {
        0 -> FULL
        1 -> LEFT
        2 -> RIGHT
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Block> = object : ProtoAdapter<Block>(
      FieldEncoding.LENGTH_DELIMITED, 
      Block::class, 
      "type.googleapis.com/pnp.form.v1.Block", 
      PROTO_3, 
      null, 
      "pnp/form/v1/form.proto"
    ) {
      // Size of the nested messages comes from their own adapters through asRepeated, which adds a
      // key and a length prefix for each element; alignment counts only when it is not FULL.
      public override fun encodedSize(`value`: Block): Int {
        var size = value.unknownFields.size
        size += Question.ADAPTER.asRepeated().encodedSizeWithTag(1, value.questions)
        size += Validation.ADAPTER.asRepeated().encodedSizeWithTag(2, value.validations)
        if (value.alignment != Alignment.FULL) size += Alignment.ADAPTER.encodedSizeWithTag(3,
            value.alignment)
        return size
      }

      // Uses the same field order and default skipping as encodedSize, writing nested questions
      // and validations as length-delimited records before any unknown bytes.
      public override fun encode(writer: ProtoWriter, `value`: Block) {
        Question.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.questions)
        Validation.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.validations)
        if (value.alignment != Alignment.FULL) Alignment.ADAPTER.encodeWithTag(writer, 3,
            value.alignment)
        writer.writeBytes(value.unknownFields)
      }

      // The mirror image of the forward encode, with unknown bytes first and tag 1 last, so that
      // the finished buffer reads in ascending tag order.
      public override fun encode(writer: ReverseProtoWriter, `value`: Block) {
        writer.writeBytes(value.unknownFields)
        if (value.alignment != Alignment.FULL) Alignment.ADAPTER.encodeWithTag(writer, 3,
            value.alignment)
        Validation.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.validations)
        Question.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.questions)
      }

      // Each tag-1 or tag-2 record is decoded in full by the nested adapter and appended, so
      // repeats accumulate instead of replacing one another.
      public override fun decode(reader: ProtoReader): Block {
        val questions = mutableListOf<Question>()
        val validations = mutableListOf<Validation>()
        var alignment: Alignment = Alignment.FULL
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> questions.add(Question.ADAPTER.decode(reader))
            2 -> validations.add(Validation.ADAPTER.decode(reader))
            // An unrecognised alignment number leaves alignment at FULL and is kept as a varint
            // unknown field, the same way Validation treats its type.
            3 -> try {
              alignment = Alignment.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return Block(
          questions = questions,
          validations = validations,
          alignment = alignment,
          unknownFields = unknownFields
        )
      }

      // Redacts each question and validation with its own adapter and clears this block's unknown
      // bytes, while alignment is copied unchanged.
      public override fun redact(`value`: Block): Block = value.copy(
        questions = value.questions.redactElements(Question.ADAPTER),
        validations = value.validations.redactElements(Validation.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
