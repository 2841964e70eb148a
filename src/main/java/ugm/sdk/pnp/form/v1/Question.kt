/*
 * Models one form question as an immutable proto3 message and converts it to and from the protobuf
 * binary format with the Wire library. Question holds common fields, a repeated list of Validation
 * rules and at most one payload of the type_data oneof: Choice, FirstNameAudio, Text, Recipient or
 * Location. Choice nests Sections of Options, and Location nests its own Options. Every class's
 * companion ADAPTER does the conversion. decode walks the tags and feeds the constructor,
 * encodedSize and both encode paths skip default-valued fields and must agree byte for byte, and
 * redact recurses into nested messages.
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
import com.squareup.wire.`internal`.countNonNull
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import ugm.sdk.pnp.common.v1.UrlFragment

/**
 * Represents one question
 */
public class Question(
  /**
   * Specifies the question's [Type] which will decide how the question should displayed (example:
   * as a group choice, or a date picker).
   */
  @field:WireField(
    tag = 1,
    adapter = "ugm.sdk.pnp.form.v1.Question${'$'}Type#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY
  )
  public val type: Type = Type.CHOICE,
  /**
   * Represents the identifier of the question which will be used in the submission data as the key
   * of the content.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "inputName",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY
  )
  public val input_name: String = "",
  /**
   * Represents the question label which is the text seen by the user
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY
  )
  public val label: String = "",
  /**
   * Represents the placeHolder that may be displayed in question forms that needs user input.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "placeHolder",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY
  )
  public val place_holder: String = "",
  validations: List<Validation> = emptyList(),
  @field:WireField(
    tag = 16,
    adapter = "ugm.sdk.pnp.form.v1.Question${'$'}Choice#ADAPTER",
    oneofName = "type_data",
    schemaIndex = 5
  )
  public val choice: Choice? = null,
  @field:WireField(
    tag = 17,
    adapter = "ugm.sdk.pnp.form.v1.Question${'$'}FirstNameAudio#ADAPTER",
    jsonName = "firstNameAudio",
    oneofName = "type_data",
    schemaIndex = 6
  )
  public val first_name_audio: FirstNameAudio? = null,
  @field:WireField(
    tag = 18,
    adapter = "ugm.sdk.pnp.form.v1.Question${'$'}Text#ADAPTER",
    oneofName = "type_data",
    schemaIndex = 7
  )
  public val text: Text? = null,
  @field:WireField(
    tag = 19,
    adapter = "ugm.sdk.pnp.form.v1.Question${'$'}Recipient#ADAPTER",
    oneofName = "type_data",
    schemaIndex = 8
  )
  public val recipient: Recipient? = null,
  @field:WireField(
    tag = 20,
    adapter = "ugm.sdk.pnp.form.v1.Question${'$'}Location#ADAPTER",
    oneofName = "type_data",
    schemaIndex = 9
  )
  public val location: Location? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Question, Nothing>(ADAPTER, unknownFields) {
  /**
   * Represents the [Validation] rules applied to the answer
   */
  @field:WireField(
    tag = 5,
    adapter = "ugm.sdk.pnp.form.v1.Question${'$'}Validation#ADAPTER",
    schemaIndex = 4,
    label = WireField.Label.REPEATED
  )
  // Keeps an immutable copy of the list passed in through Wire's immutableCopyOf. A caller's list,
  // or the mutable list that decode builds, therefore can't alter the message afterwards. The
  // "validations" string only labels any error that helper raises.
  public val validations: List<Validation> = immutableCopyOf("validations", validations)

  // Enforces the type_data oneof. countNonNull counts the non-null payloads, and require throws
  // IllegalArgumentException when two or more are set, for example both choice and text. Zero
  // payloads is accepted. Nothing here compares the payload with type, so type = DATE with a
  // Location payload still constructs.
  init {
    require(countNonNull(choice, first_name_audio, text, recipient, location) <= 1) {
      "At most one of choice, first_name_audio, text, recipient, location may be non-null"
    }
  }

  // Message's builder type argument is Nothing, so this class has no builder, and calling
  // newBuilder always throws AssertionError. Make modified instances with copy.
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Structural equality over every field, unknownFields included. Two questions whose known fields
  // match but whose preserved unknown bytes differ are therefore not equal. The validations lists
  // compare element by element in order.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Question) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (input_name != other.input_name) return false
    if (label != other.label) return false
    if (place_holder != other.place_holder) return false
    if (validations != other.validations) return false
    if (choice != other.choice) return false
    if (first_name_audio != other.first_name_audio) return false
    if (text != other.text) return false
    if (recipient != other.recipient) return false
    if (location != other.location) return false
    return true
  }

  // Computes the hash lazily and caches it in the hashCode property inherited from Message, where
  // 0 means not yet computed. Each field is folded in with a multiplier of 37, and an absent
  // payload counts as 0. If the real hash happens to be 0, it is recomputed on every call, which
  // gives the same value again.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + input_name.hashCode()
      result = result * 37 + label.hashCode()
      result = result * 37 + place_holder.hashCode()
      result = result * 37 + validations.hashCode()
      result = result * 37 + (choice?.hashCode() ?: 0)
      result = result * 37 + (first_name_audio?.hashCode() ?: 0)
      result = result * 37 + (text?.hashCode() ?: 0)
      result = result * 37 + (recipient?.hashCode() ?: 0)
      result = result * 37 + (location?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Produces text such as Question{type=TEXT, input_name=..., label=..., place_holder=...}.
  // Strings go through sanitize, validations appears only when non-empty, and each payload appears
  // only when set. Because of the oneof check, at most one payload is ever printed.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "type=$type"
    result += """input_name=${sanitize(input_name)}"""
    result += """label=${sanitize(label)}"""
    result += """place_holder=${sanitize(place_holder)}"""
    if (validations.isNotEmpty()) result += """validations=$validations"""
    if (choice != null) result += """choice=$choice"""
    if (first_name_audio != null) result += """first_name_audio=$first_name_audio"""
    if (text != null) result += """text=$text"""
    if (recipient != null) result += """recipient=$recipient"""
    if (location != null) result += """location=$location"""
    return result.joinToString(prefix = "Question{", separator = ", ", postfix = "}")
  }

  // Because copy calls the constructor, the oneof check runs again. Setting text on a copy that
  // still carries choice throws, unless choice = null is passed as well.
  public fun copy(
    type: Type = this.type,
    input_name: String = this.input_name,
    label: String = this.label,
    place_holder: String = this.place_holder,
    validations: List<Validation> = this.validations,
    choice: Choice? = this.choice,
    first_name_audio: FirstNameAudio? = this.first_name_audio,
    text: Text? = this.text,
    recipient: Recipient? = this.recipient,
    location: Location? = this.location,
    unknownFields: ByteString = this.unknownFields,
  ): Question = Question(type, input_name, label, place_holder, validations, choice,
      first_name_audio, text, recipient, location, unknownFields)

  /**
   * The type of the [Question]
   */
  public enum class Type(
    override val `value`: Int,
  ) : WireEnum {
    /**
     * Divides the user into different groups (example: products choice)
     */
    CHOICE(0),
    /**
     * Represents a single choice question that will depend on a previous single choice question
     */
    CHOICE_DEPENDENT(1),
    /**
     * Represents a single date question (example: birthday)
     */
    DATE(2),
    /**
     * Represents a record audio question
     */
    FIRST_NAME_AUDIO(3),
    /**
     * Represents a picture question
     */
    PICTURE(4),
    /**
     * Represents a simple or multiple text question (can also be phone number)
     */
    TEXT(5),
    /**
     * Represents a question for the recipient of the gift (name...)
     */
    RECIPIENT(6),
    /**
     * Represents a question for the group of a sender (group name...)
     */
    GROUP_NAME(7),
    /**
     * Represents a question for the location
     */
    LOCATION(8),
    ;

    // The adapter maps wire varints to constants through fromValue and is given CHOICE, number 0,
    // as its identity value. Question's encoders separately skip field 1 when type is CHOICE.
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
        Type::class,
        Syntax.PROTO_3,
        CHOICE
      ) {
        // A null result from fromValue makes the adapter's decode throw
        // EnumConstantNotFoundException, which the message decoders below catch.
        public override fun fromValue(`value`: Int): Type? = Type.fromValue(value)
      }

      /**
       * Maps a wire number to its constant, so 5 gives TEXT. Any number outside 0..8, negatives
       * included, returns null instead of throwing.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): Type? = when (value) {
        0 -> CHOICE
        1 -> CHOICE_DEPENDENT
        2 -> DATE
        3 -> FIRST_NAME_AUDIO
        4 -> PICTURE
        5 -> TEXT
        6 -> RECIPIENT
        7 -> GROUP_NAME
        8 -> LOCATION
        else -> null
      }
    }
  }

  /**
   * Represents the validation rules on the question
   */
  public class Validation constructor(
    @field:WireField(
      tag = 1,
      adapter = "ugm.sdk.pnp.form.v1.Question${'$'}Validation${'$'}Type#ADAPTER",
      schemaIndex = 0,
      label = WireField.Label.OMIT_IDENTITY
    )
    public val type: Type = Type.NOT_EMPTY,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      declaredName = "value",
      schemaIndex = 1,
      label = WireField.Label.OMIT_IDENTITY
    )
    public val value_: Int = 0,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 2,
      label = WireField.Label.OMIT_IDENTITY
    )
    public val message: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Validation, Nothing>(ADAPTER, unknownFields) {
    /**
     * Same rule as Question.newBuilder: it always throws AssertionError, so use copy.
     */
    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares unknownFields, type, value_ and message. Two rules of the same type with different
     * message text are not equal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Validation) return false
      if (unknownFields != other.unknownFields) return false
      if (type != other.type) return false
      if (value_ != other.value_) return false
      if (message != other.message) return false
      return true
    }

    /**
     * Same cached, multiply-by-37 hash scheme as Question, with 0 in the inherited slot meaning
     * not yet computed.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + type.hashCode()
        result = result * 37 + value_.hashCode()
        result = result * 37 + message.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * value_ is an Int and is printed as is, while message goes through sanitize.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += "type=$type"
      result += "value_=$value_"
      result += """message=${sanitize(message)}"""
      return result.joinToString(prefix = "Validation{", separator = ", ", postfix = "}")
    }

    /**
     * Validation has no oneof, so copy never fails: any mix of type, value_ and message
     * constructs.
     */
    public fun copy(
      type: Type = this.type,
      value_: Int = this.value_,
      message: String = this.message,
      unknownFields: ByteString = this.unknownFields,
    ): Validation = Validation(type, value_, message, unknownFields)

    /**
     * The available types to validate the question's answer
     */
    public enum class Type(
      override val `value`: Int,
    ) : WireEnum {
      /**
       * The question's answer must not be empty
       */
      NOT_EMPTY(0),
      PAST_DATE(1),
      MAX_LENGTH(2),
      MIN_LENGTH(3),
      ;

      // NOT_EMPTY, number 0, is the identity value. A rule of that type is encoded with no field 1
      // at all and decodes back to NOT_EMPTY.
      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
          Type::class,
          Syntax.PROTO_3,
          NOT_EMPTY
        ) {
          public override fun fromValue(`value`: Int): Type? = Type.fromValue(value)
        }

        /**
         * Numbers 0 to 3 map to constants. Anything else returns null, and the decoder then keeps
         * it in unknownFields.
         */
        @JvmStatic
        public fun fromValue(`value`: Int): Type? = when (value) {
          0 -> NOT_EMPTY
          1 -> PAST_DATE
          2 -> MAX_LENGTH
          3 -> MIN_LENGTH
          else -> null
        }
      }
    }

    /**
     * Length-delimited codec for Validation, which Question embeds as repeated field 5.
     */
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Validation> = object : ProtoAdapter<Validation>(
        FieldEncoding.LENGTH_DELIMITED,
        Validation::class,
        "type.googleapis.com/pnp.form.v1.Question.Validation",
        PROTO_3,
        null,
        "pnp/form/v1/form.proto"
      ) {
        // Must count exactly the bytes both encode methods write, under the same conditions. Take
        // type MAX_LENGTH, value_ 120 and message "Too long". Field 1 costs 1 tag byte plus 1
        // varint byte, which is 2. Field 2 also costs 2, since 120 is below 128. Field 3 costs 1
        // tag byte, 1 length byte and 8 text bytes, which is 10. The total is 14 plus any unknown
        // bytes.
        override fun encodedSize(`value`: Validation): Int {
          var size = value.unknownFields.size
          if (value.type != Type.NOT_EMPTY) size += Type.ADAPTER.encodedSizeWithTag(1, value.type)
          // UINT32 writes the Int as an unsigned 32-bit varint. A negative value_ such as -1
          // therefore costs 5 bytes instead of 1, and it decodes back to -1.
          if (value.value_ != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.value_)
          if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.message)
          return size
        }

        // Writes fields in ascending tag order and skips each one equal to its proto3 default. The
        // preserved unknown bytes go last, so data this class does not recognize survives a
        // decode-encode round trip.
        override fun encode(writer: ProtoWriter, `value`: Validation) {
          if (value.type != Type.NOT_EMPTY) Type.ADAPTER.encodeWithTag(writer, 1, value.type)
          if (value.value_ != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.value_)
          if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.message)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its output from the end backwards, so every step of the forward
        // encoder runs in reverse: unknown bytes first, then message, value_ and type. The
        // resulting byte order matches the ProtoWriter path.
        override fun encode(writer: ReverseProtoWriter, `value`: Validation) {
          writer.writeBytes(value.unknownFields)
          if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.message)
          if (value.value_ != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.value_)
          if (value.type != Type.NOT_EMPTY) Type.ADAPTER.encodeWithTag(writer, 1, value.type)
        }

        // Starts from proto3 defaults and overwrites a value each time its tag appears, so when a
        // tag repeats, the last value wins. forEachTag returns the bytes gathered by
        // readUnknownField and addUnknownField, which become the new message's unknownFields.
        override fun decode(reader: ProtoReader): Validation {
          var type: Type = Type.NOT_EMPTY
          var value_: Int = 0
          var message: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> try {
                type = Type.ADAPTER.decode(reader)
              } catch (e: EnumConstantNotFoundException) {
                // An enum number this type does not know, such as 9, leaves type at NOT_EMPTY. The
                // number is stored as a varint unknown field under tag 1, so re-encoding writes it
                // back unchanged.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
              }
              2 -> value_ = ProtoAdapter.UINT32.decode(reader)
              3 -> message = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Validation(
            type = type,
            value_ = value_,
            message = message,
            unknownFields = unknownFields
          )
        }

        // Validation has no nested messages, so redacting only drops unknownFields and keeps type,
        // value_ and message.
        override fun redact(`value`: Validation): Validation = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixes the Java serialization version for this message class.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  // Payload for the recipient variant of type_data, Question field 19. SINGLE is the identity
  // value, so a default Recipient body is zero bytes long. Inside a Question it still marks the
  // oneof as set, because the outer 2-byte tag and a 0 length byte, 3 bytes in all, are written.
  public class Recipient constructor(
    @field:WireField(
      tag = 1,
      adapter = "ugm.sdk.pnp.form.v1.Question${'$'}Recipient${'$'}Type#ADAPTER",
      schemaIndex = 0,
      label = WireField.Label.OMIT_IDENTITY
    )
    public val type: Type = Type.SINGLE,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Recipient, Nothing>(ADAPTER, unknownFields) {
    /**
     * newBuilder always throws AssertionError here too; copy is the way to derive instances.
     */
    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equal only when both type and unknownFields match.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Recipient) return false
      if (unknownFields != other.unknownFields) return false
      if (type != other.type) return false
      return true
    }

    /**
     * Cached hash as in the other messages: 0 in the slot triggers computation from unknownFields
     * and type.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + type.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += "type=$type"
      return result.joinToString(prefix = "Recipient{", separator = ", ", postfix = "}")
    }

    /**
     * copy has no constraint to check; only Question's constructor enforces the oneof.
     */
    public fun copy(type: Type = this.type, unknownFields: ByteString = this.unknownFields):
        Recipient = Recipient(type, unknownFields)

    /**
     * The type of the recipient, can be a single or a group
     */
    public enum class Type(
      override val `value`: Int,
    ) : WireEnum {
      /**
       * The recipient is alone in a group
       */
      SINGLE(0),
      /**
       * The recipient is in a gang of multiple people
       */
      GROUP(1),
      ;

      // SINGLE is number 0 and the identity value. fromValue knows 0 and 1 only and returns null
      // for anything else.
      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
          Type::class,
          Syntax.PROTO_3,
          SINGLE
        ) {
          public override fun fromValue(`value`: Int): Type? = Type.fromValue(value)
        }

        @JvmStatic
        public fun fromValue(`value`: Int): Type? = when (value) {
          0 -> SINGLE
          1 -> GROUP
          else -> null
        }
      }
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Recipient> = object : ProtoAdapter<Recipient>(
        FieldEncoding.LENGTH_DELIMITED,
        Recipient::class,
        "type.googleapis.com/pnp.form.v1.Question.Recipient",
        PROTO_3,
        null,
        "pnp/form/v1/form.proto"
      ) {
        // With GROUP the body is 2 bytes, one tag byte and one varint byte holding 1. With SINGLE
        // only unknown bytes count.
        override fun encodedSize(`value`: Recipient): Int {
          var size = value.unknownFields.size
          if (value.type != Type.SINGLE) size += Type.ADAPTER.encodedSizeWithTag(1, value.type)
          return size
        }

        // Forward order: the optional type field, then the unknown bytes.
        override fun encode(writer: ProtoWriter, `value`: Recipient) {
          if (value.type != Type.SINGLE) Type.ADAPTER.encodeWithTag(writer, 1, value.type)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse order for the back-to-front writer, yielding the same bytes as the forward path.
        override fun encode(writer: ReverseProtoWriter, `value`: Recipient) {
          writer.writeBytes(value.unknownFields)
          if (value.type != Type.SINGLE) Type.ADAPTER.encodeWithTag(writer, 1, value.type)
        }

        // An absent field 1 decodes to SINGLE, the same as an explicit 0.
        override fun decode(reader: ProtoReader): Recipient {
          var type: Type = Type.SINGLE
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> try {
                type = Type.ADAPTER.decode(reader)
              } catch (e: EnumConstantNotFoundException) {
                // An unrecognized recipient number keeps type at SINGLE and is preserved as a
                // tag-1 varint unknown field.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return Recipient(
            type = type,
            unknownFields = unknownFields
          )
        }

        // Only unknownFields are cleared; type is kept.
        override fun redact(`value`: Recipient): Recipient = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Payload for the text variant, Question field 18, selecting DEFAULT or PHONE input. It has the
  // same shape as Recipient: one enum field whose identity value, DEFAULT, is left off the wire.
  public class Text constructor(
    @field:WireField(
      tag = 1,
      adapter = "ugm.sdk.pnp.form.v1.Question${'$'}Text${'$'}Type#ADAPTER",
      schemaIndex = 0,
      label = WireField.Label.OMIT_IDENTITY
    )
    public val type: Type = Type.DEFAULT,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Text, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equality covers unknownFields and type only.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Text) return false
      if (unknownFields != other.unknownFields) return false
      if (type != other.type) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + type.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += "type=$type"
      return result.joinToString(prefix = "Text{", separator = ", ", postfix = "}")
    }

    /**
     * Plain copy with no validation; the oneof rule is checked in Question alone.
     */
    public fun copy(type: Type = this.type, unknownFields: ByteString = this.unknownFields): Text =
        Text(type, unknownFields)

    /**
     * The type of the Text question
     */
    public enum class Type(
      override val `value`: Int,
    ) : WireEnum {
      /**
       * Simple text input
       */
      DEFAULT(0),
      /**
       * Phone input
       */
      PHONE(1),
      ;

      // DEFAULT, number 0, is the identity value. Numbers other than 0 and 1 decode through the
      // unknown-field path.
      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
          Type::class,
          Syntax.PROTO_3,
          DEFAULT
        ) {
          public override fun fromValue(`value`: Int): Type? = Type.fromValue(value)
        }

        @JvmStatic
        public fun fromValue(`value`: Int): Type? = when (value) {
          0 -> DEFAULT
          1 -> PHONE
          else -> null
        }
      }
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Text> = object : ProtoAdapter<Text>(
        FieldEncoding.LENGTH_DELIMITED,
        Text::class,
        "type.googleapis.com/pnp.form.v1.Question.Text",
        PROTO_3,
        null,
        "pnp/form/v1/form.proto"
      ) {
        // Text(PHONE) is 2 bytes, one tag byte and a varint 1. Text(DEFAULT) contributes only its
        // unknown bytes.
        override fun encodedSize(`value`: Text): Int {
          var size = value.unknownFields.size
          if (value.type != Type.DEFAULT) size += Type.ADAPTER.encodedSizeWithTag(1, value.type)
          return size
        }

        // Skips field 1 for DEFAULT, then appends the unknown bytes.
        override fun encode(writer: ProtoWriter, `value`: Text) {
          if (value.type != Type.DEFAULT) Type.ADAPTER.encodeWithTag(writer, 1, value.type)
          writer.writeBytes(value.unknownFields)
        }

        // Mirror of the forward encoder for the back-to-front writer.
        override fun encode(writer: ReverseProtoWriter, `value`: Text) {
          writer.writeBytes(value.unknownFields)
          if (value.type != Type.DEFAULT) Type.ADAPTER.encodeWithTag(writer, 1, value.type)
        }

        // Field 1 may repeat; the last recognized value wins, and unrecognized ones go to
        // unknownFields.
        override fun decode(reader: ProtoReader): Text {
          var type: Type = Type.DEFAULT
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> try {
                type = Type.ADAPTER.decode(reader)
              } catch (e: EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return Text(
            type = type,
            unknownFields = unknownFields
          )
        }

        // Drops unknownFields and keeps type.
        override fun redact(`value`: Text): Text = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Represents a location question with a list of options to pick from
   */
  public class Location constructor(
    options: List<Option> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Location, Nothing>(ADAPTER, unknownFields) {
    /**
     * Options in wire order, held as an immutable copy. Nothing rejects duplicates or an empty
     * list.
     */
    @field:WireField(
      tag = 1,
      adapter = "ugm.sdk.pnp.form.v1.Question${'$'}Location${'$'}Option#ADAPTER",
      schemaIndex = 0,
      label = WireField.Label.REPEATED
    )
    public val options: List<Option> = immutableCopyOf("options", options)

    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Lists compare element by element, so the same options in a different order make two
     * Locations unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Location) return false
      if (unknownFields != other.unknownFields) return false
      if (options != other.options) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + options.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * With no options this prints just Location{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (options.isNotEmpty()) result += """options=$options"""
      return result.joinToString(prefix = "Location{", separator = ", ", postfix = "}")
    }

    /**
     * copy passes options through the constructor, so the new Location again holds an immutable
     * copy.
     */
    public fun copy(options: List<Option> = this.options, unknownFields: ByteString =
        this.unknownFields): Location = Location(options, unknownFields)

    /**
     * One selectable location entry. label and value_ default to the empty string, and an empty
     * string is never written, so a default Option encodes to nothing beyond its unknown bytes.
     */
    public class Option constructor(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY
      )
      public val label: String = "",
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        declaredName = "value",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY
      )
      public val value_: String = "",
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Option, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
      override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      // Compares unknownFields, label and value_.
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Option) return false
        if (unknownFields != other.unknownFields) return false
        if (label != other.label) return false
        if (value_ != other.value_) return false
        return true
      }

      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + label.hashCode()
          result = result * 37 + value_.hashCode()
          hashCode = result
        }
        return result
      }

      // Both strings pass through sanitize before printing.
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """label=${sanitize(label)}"""
        result += """value_=${sanitize(value_)}"""
        return result.joinToString(prefix = "Option{", separator = ", ", postfix = "}")
      }

      // Both fields are optional strings with no checks, so any combination is accepted.
      public fun copy(
        label: String = this.label,
        value_: String = this.value_,
        unknownFields: ByteString = this.unknownFields,
      ): Option = Option(label, value_, unknownFields)

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Option> = object : ProtoAdapter<Option>(
          FieldEncoding.LENGTH_DELIMITED,
          Option::class,
          "type.googleapis.com/pnp.form.v1.Question.Location.Option",
          PROTO_3,
          null,
          "pnp/form/v1/form.proto"
        ) {
          // With label "Paris" and value_ "P1", field 1 costs 1 + 1 + 5 = 7 and field 2 costs 1 +
          // 1 + 2 = 4, 11 bytes in all. Empty strings add nothing.
          override fun encodedSize(`value`: Option): Int {
            var size = value.unknownFields.size
            if (value.label != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.label)
            if (value.value_ != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value_)
            return size
          }

          // Tag 1, then tag 2, then unknown bytes, each string only when non-empty.
          override fun encode(writer: ProtoWriter, `value`: Option) {
            if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label)
            if (value.value_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value_)
            writer.writeBytes(value.unknownFields)
          }

          // Reversed steps for the back-to-front writer, producing the forward byte order.
          override fun encode(writer: ReverseProtoWriter, `value`: Option) {
            writer.writeBytes(value.unknownFields)
            if (value.value_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value_)
            if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label)
          }

          // Absent fields stay empty strings, and a repeated tag keeps its last value.
          override fun decode(reader: ProtoReader): Option {
            var label: String = ""
            var value_: String = ""
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> label = ProtoAdapter.STRING.decode(reader)
                2 -> value_ = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Option(
              label = label,
              value_ = value_,
              unknownFields = unknownFields
            )
          }

          // Only unknownFields are dropped; label and value_ stay as they are.
          override fun redact(`value`: Option): Option = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Codec for Location, embedded as Question field 20.
     */
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Location> = object : ProtoAdapter<Location>(
        FieldEncoding.LENGTH_DELIMITED,
        Location::class,
        "type.googleapis.com/pnp.form.v1.Question.Location",
        PROTO_3,
        null,
        "pnp/form/v1/form.proto"
      ) {
        override fun encodedSize(`value`: Location): Int {
          var size = value.unknownFields.size
          // asRepeated sizes every Option as its own tag-1 record: tag byte, length varint and
          // body. An empty list adds 0, and message elements are never packed.
          size += Option.ADAPTER.asRepeated().encodedSizeWithTag(1, value.options)
          return size
        }

        // Writes one tag-1 record per option in list order, then the unknown bytes.
        override fun encode(writer: ProtoWriter, `value`: Location) {
          Option.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.options)
          writer.writeBytes(value.unknownFields)
        }

        // Unknown bytes first, then the options, because this writer works from the end. The
        // repeated adapter handles element order so the output matches the forward path.
        override fun encode(writer: ReverseProtoWriter, `value`: Location) {
          writer.writeBytes(value.unknownFields)
          Option.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.options)
        }

        // Collects options into a mutable list that the constructor then copies.
        override fun decode(reader: ProtoReader): Location {
          val options = mutableListOf<Option>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // Each tag-1 record appends one Option, so the list comes back in wire order. An
              // error while decoding any Option is not caught and aborts the whole Location.
              1 -> options.add(Option.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return Location(
            options = options,
            unknownFields = unknownFields
          )
        }

        // Redacts every Option with its own adapter, which clears their unknownFields, and then
        // clears Location's own.
        override fun redact(`value`: Location): Location = value.copy(
          options = value.options.redactElements(Option.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Payload for the audio variant, Question field 17. It carries a single string,
  // parent_input_name, written only when non-empty and named parentInputName in JSON.
  public class FirstNameAudio constructor(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "parentInputName",
      schemaIndex = 0,
      label = WireField.Label.OMIT_IDENTITY
    )
    public val parent_input_name: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<FirstNameAudio, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares unknownFields and parent_input_name.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is FirstNameAudio) return false
      if (unknownFields != other.unknownFields) return false
      if (parent_input_name != other.parent_input_name) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + parent_input_name.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * The string is sanitized and always printed, even when empty.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """parent_input_name=${sanitize(parent_input_name)}"""
      return result.joinToString(prefix = "FirstNameAudio{", separator = ", ", postfix = "}")
    }

    /**
     * No constraints, so any string, including the empty one, constructs.
     */
    public fun copy(
      parent_input_name: String = this.parent_input_name,
      unknownFields: ByteString = this.unknownFields,
    ): FirstNameAudio = FirstNameAudio(parent_input_name, unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<FirstNameAudio> = object : ProtoAdapter<FirstNameAudio>(
        FieldEncoding.LENGTH_DELIMITED,
        FirstNameAudio::class,
        "type.googleapis.com/pnp.form.v1.Question.FirstNameAudio",
        PROTO_3,
        null,
        "pnp/form/v1/form.proto"
      ) {
        // A 6-character ASCII parent_input_name costs 1 tag byte, 1 length byte and 6 text bytes,
        // which is 8. An empty one costs nothing.
        override fun encodedSize(`value`: FirstNameAudio): Int {
          var size = value.unknownFields.size
          if (value.parent_input_name != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(1, value.parent_input_name)
          return size
        }

        // Omits the empty string, then appends unknown bytes.
        override fun encode(writer: ProtoWriter, `value`: FirstNameAudio) {
          if (value.parent_input_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.parent_input_name)
          writer.writeBytes(value.unknownFields)
        }

        // Back-to-front counterpart, unknown bytes written first.
        override fun encode(writer: ReverseProtoWriter, `value`: FirstNameAudio) {
          writer.writeBytes(value.unknownFields)
          if (value.parent_input_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.parent_input_name)
        }

        // A missing tag 1 leaves the empty string, and a repeated tag 1 keeps the last value.
        override fun decode(reader: ProtoReader): FirstNameAudio {
          var parent_input_name: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> parent_input_name = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return FirstNameAudio(
            parent_input_name = parent_input_name,
            unknownFields = unknownFields
          )
        }

        // Clears unknownFields and keeps parent_input_name.
        override fun redact(`value`: FirstNameAudio): FirstNameAudio = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Represents the data structure that will output a choice
   */
  public class Choice constructor(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "parentInputName",
      schemaIndex = 0,
      label = WireField.Label.OMIT_IDENTITY
    )
    public val parent_input_name: String = "",
    sections: List<Section> = emptyList(),
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      schemaIndex = 2,
      label = WireField.Label.OMIT_IDENTITY
    )
    public val autocomplete: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Choice, Nothing>(ADAPTER, unknownFields) {
    /**
     * Sections in wire order, held as an immutable copy; each Section carries its own Option list.
     */
    @field:WireField(
      tag = 2,
      adapter = "ugm.sdk.pnp.form.v1.Question${'$'}Choice${'$'}Section#ADAPTER",
      schemaIndex = 1,
      label = WireField.Label.REPEATED
    )
    public val sections: List<Section> = immutableCopyOf("sections", sections)

    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares unknownFields, parent_input_name, sections in order, and autocomplete.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Choice) return false
      if (unknownFields != other.unknownFields) return false
      if (parent_input_name != other.parent_input_name) return false
      if (sections != other.sections) return false
      if (autocomplete != other.autocomplete) return false
      return true
    }

    /**
     * Same cached hash; a Boolean folds in through its own hashCode.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + parent_input_name.hashCode()
        result = result * 37 + sections.hashCode()
        result = result * 37 + autocomplete.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * autocomplete is always printed, even when false, while sections appears only when non-empty.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """parent_input_name=${sanitize(parent_input_name)}"""
      if (sections.isNotEmpty()) result += """sections=$sections"""
      result += """autocomplete=$autocomplete"""
      return result.joinToString(prefix = "Choice{", separator = ", ", postfix = "}")
    }

    /**
     * copy rebuilds through the constructor, so the sections list is copied again.
     */
    public fun copy(
      parent_input_name: String = this.parent_input_name,
      sections: List<Section> = this.sections,
      autocomplete: Boolean = this.autocomplete,
      unknownFields: ByteString = this.unknownFields,
    ): Choice = Choice(parent_input_name, sections, autocomplete, unknownFields)

    /**
     * One choice entry. Fields are declared as label, image_url_fragment, image_url, value_, but
     * their tags are 1, 2, 4, 3. Both encoders follow declaration order, so bytes come out as tags
     * 1, 2, 4, 3. decode matches by tag number, so input order does not matter.
     */
    public class Option constructor(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY
      )
      public val label: String = "",
      @field:WireField(
        tag = 2,
        adapter = "ugm.sdk.pnp.common.v1.UrlFragment#ADAPTER",
        jsonName = "imageUrlFragment",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY
      )
      public val image_url_fragment: UrlFragment? = null,
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "imageUrl",
        schemaIndex = 2,
        label = WireField.Label.OMIT_IDENTITY
      )
      public val image_url: String = "",
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        declaredName = "value",
        schemaIndex = 3,
        label = WireField.Label.OMIT_IDENTITY
      )
      public val value_: String = "",
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Option, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
      override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      // Compares all four fields plus unknownFields; a null and a non-null fragment are unequal.
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Option) return false
        if (unknownFields != other.unknownFields) return false
        if (label != other.label) return false
        if (image_url_fragment != other.image_url_fragment) return false
        if (image_url != other.image_url) return false
        if (value_ != other.value_) return false
        return true
      }

      // A null image_url_fragment contributes 0 to the hash fold.
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + label.hashCode()
          result = result * 37 + (image_url_fragment?.hashCode() ?: 0)
          result = result * 37 + image_url.hashCode()
          result = result * 37 + value_.hashCode()
          hashCode = result
        }
        return result
      }

      // The fragment is printed only when non-null, while the three strings are always printed
      // after sanitize.
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """label=${sanitize(label)}"""
        if (image_url_fragment != null) result += """image_url_fragment=$image_url_fragment"""
        result += """image_url=${sanitize(image_url)}"""
        result += """value_=${sanitize(value_)}"""
        return result.joinToString(prefix = "Option{", separator = ", ", postfix = "}")
      }

      // copy may set or clear image_url_fragment independently of image_url; nothing links the
      // two.
      public fun copy(
        label: String = this.label,
        image_url_fragment: UrlFragment? = this.image_url_fragment,
        image_url: String = this.image_url,
        value_: String = this.value_,
        unknownFields: ByteString = this.unknownFields,
      ): Option = Option(label, image_url_fragment, image_url, value_, unknownFields)

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Option> = object : ProtoAdapter<Option>(
          FieldEncoding.LENGTH_DELIMITED,
          Option::class,
          "type.googleapis.com/pnp.form.v1.Question.Choice.Option",
          PROTO_3,
          null,
          "pnp/form/v1/form.proto"
        ) {
          // With label "Red", value_ "r", no fragment and an empty image_url, field 1 costs 1 + 1
          // + 3 = 5 and field 3 costs 1 + 1 + 1 = 3, so the total is 8.
          override fun encodedSize(`value`: Option): Int {
            var size = value.unknownFields.size
            if (value.label != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.label)
            // Any non-null fragment is sized as a nested record under tag 2, so even one with
            // all-default fields costs at least a tag byte and a length byte.
            if (value.image_url_fragment != null) size +=
                UrlFragment.ADAPTER.encodedSizeWithTag(2, value.image_url_fragment)
            // Tag 4 is still below 16, so its key fits in one byte like the others.
            if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
                value.image_url)
            if (value.value_ != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.value_)
            return size
          }

          // Writes tag 4 before tag 3, matching the order in which encodedSize adds them; unknown
          // bytes go last.
          override fun encode(writer: ProtoWriter, `value`: Option) {
            if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label)
            if (value.image_url_fragment != null) UrlFragment.ADAPTER.encodeWithTag(writer, 2,
                value.image_url_fragment)
            if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.image_url)
            if (value.value_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.value_)
            writer.writeBytes(value.unknownFields)
          }

          // Exact reverse of the forward sequence, value_ before image_url, so the final bytes
          // match the ProtoWriter path.
          override fun encode(writer: ReverseProtoWriter, `value`: Option) {
            writer.writeBytes(value.unknownFields)
            if (value.value_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.value_)
            if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.image_url)
            if (value.image_url_fragment != null) UrlFragment.ADAPTER.encodeWithTag(writer, 2,
                value.image_url_fragment)
            if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label)
          }

          // All four fields start at their defaults and are overwritten as tags arrive, in any
          // order.
          override fun decode(reader: ProtoReader): Option {
            var label: String = ""
            var image_url_fragment: UrlFragment? = null
            var image_url: String = ""
            var value_: String = ""
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> label = ProtoAdapter.STRING.decode(reader)
                // A repeated tag 2 replaces the earlier fragment instead of merging the two.
                2 -> image_url_fragment = UrlFragment.ADAPTER.decode(reader)
                4 -> image_url = ProtoAdapter.STRING.decode(reader)
                3 -> value_ = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Option(
              label = label,
              image_url_fragment = image_url_fragment,
              image_url = image_url,
              value_ = value_,
              unknownFields = unknownFields
            )
          }

          // Redacts the fragment through UrlFragment's adapter when present. label, image_url and
          // value_ are kept, and unknownFields are dropped.
          override fun redact(`value`: Option): Option = value.copy(
            image_url_fragment = value.image_url_fragment?.let(UrlFragment.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Groups choice Options under a label and a parent_input_value. A Section with all defaults
     * and no options encodes to nothing beyond its unknown bytes.
     */
    public class Section constructor(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY
      )
      public val label: String = "",
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "parentInputValue",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY
      )
      public val parent_input_value: String = "",
      options: List<Option> = emptyList(),
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Section, Nothing>(ADAPTER, unknownFields) {
      @field:WireField(
        tag = 3,
        adapter = "ugm.sdk.pnp.form.v1.Question${'$'}Choice${'$'}Option#ADAPTER",
        schemaIndex = 2,
        label = WireField.Label.REPEATED
      )
      /**
       * Options in wire order, held as an immutable copy.
       */
      public val options: List<Option> = immutableCopyOf("options", options)

      @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
      override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * Compares unknownFields, label, parent_input_value and options in order.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Section) return false
        if (unknownFields != other.unknownFields) return false
        if (label != other.label) return false
        if (parent_input_value != other.parent_input_value) return false
        if (options != other.options) return false
        return true
      }

      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + label.hashCode()
          result = result * 37 + parent_input_value.hashCode()
          result = result * 37 + options.hashCode()
          hashCode = result
        }
        return result
      }

      /**
       * Both strings are always printed; options appear only when the list is non-empty.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """label=${sanitize(label)}"""
        result += """parent_input_value=${sanitize(parent_input_value)}"""
        if (options.isNotEmpty()) result += """options=$options"""
        return result.joinToString(prefix = "Section{", separator = ", ", postfix = "}")
      }

      /**
       * Replaces any subset of fields; the options list is copied again by the constructor.
       */
      public fun copy(
        label: String = this.label,
        parent_input_value: String = this.parent_input_value,
        options: List<Option> = this.options,
        unknownFields: ByteString = this.unknownFields,
      ): Section = Section(label, parent_input_value, options, unknownFields)

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Section> = object : ProtoAdapter<Section>(
          FieldEncoding.LENGTH_DELIMITED,
          Section::class,
          "type.googleapis.com/pnp.form.v1.Question.Choice.Section",
          PROTO_3,
          null,
          "pnp/form/v1/form.proto"
        ) {
          // Strings add tag, length and text bytes only when non-empty. Options add one tag-3
          // record each, and an empty list adds nothing.
          override fun encodedSize(`value`: Section): Int {
            var size = value.unknownFields.size
            if (value.label != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.label)
            if (value.parent_input_value != "") size +=
                ProtoAdapter.STRING.encodedSizeWithTag(2, value.parent_input_value)
            size += Option.ADAPTER.asRepeated().encodedSizeWithTag(3, value.options)
            return size
          }

          // Tag order 1, 2, 3 with one record per option, then unknown bytes.
          override fun encode(writer: ProtoWriter, `value`: Section) {
            if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label)
            if (value.parent_input_value != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                value.parent_input_value)
            Option.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.options)
            writer.writeBytes(value.unknownFields)
          }

          // Reverse sequence for the back-to-front writer: unknown bytes, options,
          // parent_input_value, label.
          override fun encode(writer: ReverseProtoWriter, `value`: Section) {
            writer.writeBytes(value.unknownFields)
            Option.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.options)
            if (value.parent_input_value != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                value.parent_input_value)
            if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label)
          }

          // Strings keep their last occurrence, while options accumulate, so a repeated tag 3 adds
          // an entry instead of replacing one.
          override fun decode(reader: ProtoReader): Section {
            var label: String = ""
            var parent_input_value: String = ""
            val options = mutableListOf<Option>()
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> label = ProtoAdapter.STRING.decode(reader)
                2 -> parent_input_value = ProtoAdapter.STRING.decode(reader)
                // A failure while decoding an Option propagates and aborts the Section.
                3 -> options.add(Option.ADAPTER.decode(reader))
                else -> reader.readUnknownField(tag)
              }
            }
            return Section(
              label = label,
              parent_input_value = parent_input_value,
              options = options,
              unknownFields = unknownFields
            )
          }

          // Redacts each Option, which recursively redacts its fragment, then drops Section's
          // unknownFields.
          override fun redact(`value`: Section): Section = value.copy(
            options = value.options.redactElements(Option.ADAPTER),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Codec for Choice, embedded as Question field 16.
     */
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Choice> = object : ProtoAdapter<Choice>(
        FieldEncoding.LENGTH_DELIMITED,
        Choice::class,
        "type.googleapis.com/pnp.form.v1.Question.Choice",
        PROTO_3,
        null,
        "pnp/form/v1/form.proto"
      ) {
        // Sums the bytes for parent_input_name when non-empty, one record per Section, and
        // autocomplete only when true.
        override fun encodedSize(`value`: Choice): Int {
          var size = value.unknownFields.size
          if (value.parent_input_name != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(1, value.parent_input_name)
          size += Section.ADAPTER.asRepeated().encodedSizeWithTag(2, value.sections)
          // false is the proto3 default and is skipped; true costs 2 bytes, one tag byte and a
          // 1-byte varint.
          if (value.autocomplete) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.autocomplete)
          return size
        }

        // Field order 1, 2, 3, then unknown bytes, with the same skip conditions as encodedSize.
        override fun encode(writer: ProtoWriter, `value`: Choice) {
          if (value.parent_input_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.parent_input_name)
          // Writes one tag-2 record per section in list order; an empty list writes nothing.
          Section.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.sections)
          if (value.autocomplete) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.autocomplete)
          writer.writeBytes(value.unknownFields)
        }

        // Back-to-front mirror: unknown bytes, autocomplete, sections, parent_input_name.
        override fun encode(writer: ReverseProtoWriter, `value`: Choice) {
          writer.writeBytes(value.unknownFields)
          if (value.autocomplete) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.autocomplete)
          Section.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.sections)
          if (value.parent_input_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.parent_input_name)
        }

        // Defaults are an empty name, no sections and false, which is what a zero-length Choice
        // body decodes to.
        override fun decode(reader: ProtoReader): Choice {
          var parent_input_name: String = ""
          val sections = mutableListOf<Section>()
          var autocomplete: Boolean = false
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> parent_input_name = ProtoAdapter.STRING.decode(reader)
              // Each tag-2 record appends a Section, keeping wire order.
              2 -> sections.add(Section.ADAPTER.decode(reader))
              3 -> autocomplete = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Choice(
            parent_input_name = parent_input_name,
            sections = sections,
            autocomplete = autocomplete,
            unknownFields = unknownFields
          )
        }

        // Redacts every Section, and through them every Option, then clears Choice's
        // unknownFields.
        override fun redact(`value`: Choice): Choice = value.copy(
          sections = value.sections.redactElements(Section.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Top-level codec for Question, used by encode, decode and redact on Question and by any message
  // that embeds it.
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Question> = object : ProtoAdapter<Question>(
      FieldEncoding.LENGTH_DELIMITED,
      Question::class,
      "type.googleapis.com/pnp.form.v1.Question",
      PROTO_3,
      null,
      "pnp/form/v1/form.proto"
    ) {
      // Take type TEXT, input_name "phone" and text = Text(PHONE). Field 1 costs 2 bytes and field
      // 2 costs 1 + 1 + 5 = 7. The Text body is 2 bytes, and tag 18 needs a 2-byte key plus a
      // 1-byte length, so it costs 5. The total is 14.
      override fun encodedSize(`value`: Question): Int {
        var size = value.unknownFields.size
        // CHOICE is number 0, so it is never written; a decoder sees a missing field 1 and
        // restores CHOICE.
        if (value.type != Type.CHOICE) size += Type.ADAPTER.encodedSizeWithTag(1, value.type)
        if (value.input_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.input_name)
        if (value.label != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.label)
        if (value.place_holder != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.place_holder)
        // One tag-5 record per Validation; an empty list adds 0.
        size += Validation.ADAPTER.asRepeated().encodedSizeWithTag(5, value.validations)
        // Payload adapters are called unconditionally, but encodedSizeWithTag returns 0 for a null
        // value, so only the one set payload counts. Tags 16 to 20 need 2-byte keys.
        size += Choice.ADAPTER.encodedSizeWithTag(16, value.choice)
        size += FirstNameAudio.ADAPTER.encodedSizeWithTag(17, value.first_name_audio)
        size += Text.ADAPTER.encodedSizeWithTag(18, value.text)
        size += Recipient.ADAPTER.encodedSizeWithTag(19, value.recipient)
        size += Location.ADAPTER.encodedSizeWithTag(20, value.location)
        return size
      }

      // Scalar fields in tag order, each skipped at its default, then validations, then the
      // payloads. This must stay in step with encodedSize, because the length prefix written for
      // an embedded Question comes from it.
      override fun encode(writer: ProtoWriter, `value`: Question) {
        if (value.type != Type.CHOICE) Type.ADAPTER.encodeWithTag(writer, 1, value.type)
        if (value.input_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.input_name)
        if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.label)
        if (value.place_holder != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.place_holder)
        Validation.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.validations)
        // encodeWithTag writes nothing for a null payload, so at most one of tags 16 to 20 is
        // emitted.
        Choice.ADAPTER.encodeWithTag(writer, 16, value.choice)
        FirstNameAudio.ADAPTER.encodeWithTag(writer, 17, value.first_name_audio)
        Text.ADAPTER.encodeWithTag(writer, 18, value.text)
        Recipient.ADAPTER.encodeWithTag(writer, 19, value.recipient)
        Location.ADAPTER.encodeWithTag(writer, 20, value.location)
        // Unknown bytes go last, after every known field.
        writer.writeBytes(value.unknownFields)
      }

      // Every step of the forward encoder in reverse, starting with the unknown bytes, so the
      // back-to-front writer yields the same byte sequence.
      override fun encode(writer: ReverseProtoWriter, `value`: Question) {
        writer.writeBytes(value.unknownFields)
        Location.ADAPTER.encodeWithTag(writer, 20, value.location)
        Recipient.ADAPTER.encodeWithTag(writer, 19, value.recipient)
        Text.ADAPTER.encodeWithTag(writer, 18, value.text)
        FirstNameAudio.ADAPTER.encodeWithTag(writer, 17, value.first_name_audio)
        Choice.ADAPTER.encodeWithTag(writer, 16, value.choice)
        Validation.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.validations)
        if (value.place_holder != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.place_holder)
        if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.label)
        if (value.input_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.input_name)
        if (value.type != Type.CHOICE) Type.ADAPTER.encodeWithTag(writer, 1, value.type)
      }

      override fun decode(reader: ProtoReader): Question {
        // Validations accumulate in wire order; every other field holds only its latest value.
        val validations = mutableListOf<Validation>()
        var type: Type = Type.CHOICE
        var input_name: String = ""
        var label: String = ""
        var place_holder: String = ""
        var choice: Choice? = null
        var first_name_audio: FirstNameAudio? = null
        var text: Text? = null
        var recipient: Recipient? = null
        var location: Location? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              type = Type.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              // An unknown question type number, such as 12, leaves type at CHOICE and is kept as
              // a tag-1 varint in unknownFields, so re-encoding returns the original number.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
            }
            2 -> input_name = ProtoAdapter.STRING.decode(reader)
            3 -> label = ProtoAdapter.STRING.decode(reader)
            4 -> place_holder = ProtoAdapter.STRING.decode(reader)
            // Each tag-5 record appends one Validation, and a failure inside it aborts the whole
            // decode.
            5 -> validations.add(Validation.ADAPTER.decode(reader))
            // Tags 16 to 20 each fill their own variable. If the input has two different payload
            // tags, both get set and the constructor's require throws IllegalArgumentException out
            // of decode. A repeated identical tag simply replaces the earlier payload.
            16 -> choice = Choice.ADAPTER.decode(reader)
            17 -> first_name_audio = FirstNameAudio.ADAPTER.decode(reader)
            18 -> text = Text.ADAPTER.decode(reader)
            19 -> recipient = Recipient.ADAPTER.decode(reader)
            20 -> location = Location.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Construction runs the init check and copies validations into an immutable list.
        return Question(
          type = type,
          input_name = input_name,
          label = label,
          place_holder = place_holder,
          validations = validations,
          choice = choice,
          first_name_audio = first_name_audio,
          text = text,
          recipient = recipient,
          location = location,
          unknownFields = unknownFields
        )
      }

      // Recursively redacts every validation and whichever payload is set, then drops Question's
      // unknownFields. type, input_name, label and place_holder are kept as they are.
      override fun redact(`value`: Question): Question = value.copy(
        validations = value.validations.redactElements(Validation.ADAPTER),
        choice = value.choice?.let(Choice.ADAPTER::redact),
        first_name_audio = value.first_name_audio?.let(FirstNameAudio.ADAPTER::redact),
        text = value.text?.let(Text.ADAPTER::redact),
        recipient = value.recipient?.let(Recipient.ADAPTER::redact),
        location = value.location?.let(Location.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization version for Question.
     */
    private const val serialVersionUID: Long = 0L
  }
}
