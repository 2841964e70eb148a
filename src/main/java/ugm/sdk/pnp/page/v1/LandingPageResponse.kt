/*
 * Holds a proto3 page message made of two strings and two repeated nested messages, Token and
 * BulletPoint, each with its own Wire ProtoAdapter for sizing, writing, reading and redacting.
 * Encoding calls encodedSize, then encode, which writes each set field in ascending tag order and
 * then the preserved unknown bytes; the outer adapter hands each list element to the nested
 * adapters through asRepeated. Decoding walks the tags, fills locals that start at proto3
 * defaults, appends repeated elements, and builds one new instance at the end. Instances are not
 * changed after construction, so changed values come from copy, not from a builder.
 */
package ugm.sdk.pnp.page.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString
import ugm.sdk.pnp.common.v1.UrlFragment

/**
 * The unknownFields argument goes to the Message base and keeps bytes of tags this class does not
 * declare, so they survive a decode and re-encode. OMIT_IDENTITY on code and title means an empty
 * string is treated as unset and is never written.
 */
public class LandingPageResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val code: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val title: String = "",
  tokens: List<Token> = emptyList(),
  bullet_points: List<BulletPoint> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LandingPageResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * This property shadows the constructor parameter of the same name and holds the result of
   * immutableCopyOf; equals, hashCode, toString, encode and copy all read this property, not the
   * caller's list.
   */
  @field:WireField(
    tag = 3,
    adapter = "ugm.sdk.pnp.page.v1.LandingPageResponse${'$'}Token#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  public val tokens: List<Token> = immutableCopyOf("tokens", tokens)

  /**
   * jsonName gives the camel-case key used in JSON, while the Kotlin property and the toString
   * label keep the snake-case name.
   */
  @field:WireField(
    tag = 4,
    adapter = "ugm.sdk.pnp.page.v1.LandingPageResponse${'$'}BulletPoint#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "bulletPoints",
  )
  public val bullet_points: List<BulletPoint> = immutableCopyOf("bullet_points", bullet_points)

  /**
   * The second type argument of Message is Nothing, so there is no builder; this always throws,
   * and copy is the way to derive a changed instance.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * unknownFields is compared first, so two messages with equal declared fields but different
   * unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LandingPageResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (title != other.title) return false
    if (tokens != other.tokens) return false
    if (bullet_points != other.bullet_points) return false
    return true
  }

  /**
   * The hash is cached in the base class field, with 0 meaning not yet computed, so a message
   * whose real hash is 0 is recomputed on every call. Each step multiplies by 37 and adds the next
   * field's hash, with Int overflow wrapping; for example, a running value of 2 followed by a
   * field hash of 5 gives 2*37+5 = 79.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + code.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + tokens.hashCode()
      result = result * 37 + bullet_points.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * code and title are always listed, each passed through sanitize, while each list appears only
   * when it has at least one element.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """code=${sanitize(code)}"""
    result += """title=${sanitize(title)}"""
    if (tokens.isNotEmpty()) result += """tokens=$tokens"""
    if (bullet_points.isNotEmpty()) result += """bullet_points=$bullet_points"""
    return result.joinToString(prefix = "LandingPageResponse{", separator = ", ", postfix = "}")
  }

  /**
   * The new instance goes back through the constructor, so the lists are passed to immutableCopyOf
   * again; unknownFields is kept unless a caller passes another value.
   */
  public fun copy(
    code: String = this.code,
    title: String = this.title,
    tokens: List<Token> = this.tokens,
    bullet_points: List<BulletPoint> = this.bullet_points,
    unknownFields: ByteString = this.unknownFields,
  ): LandingPageResponse = LandingPageResponse(code, title, tokens, bullet_points, unknownFields)

  /**
   * Strings and booleans at their defaults (empty, false) are left off the wire, and icon is
   * written only when it is not null, so a default BulletPoint encodes to just its unknown bytes.
   */
  public class BulletPoint(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
    )
    public val title: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
    )
    public val description: String = "",
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "bgColor",
    )
    public val bg_color: String = "",
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "chipText",
    )
    public val chip_text: String = "",
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "chipColor",
    )
    public val chip_color: String = "",
    @field:WireField(
      tag = 6,
      adapter = "ugm.sdk.pnp.common.v1.UrlFragment#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
    )
    public val icon: UrlFragment? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "isBold",
    )
    public val is_bold: Boolean = false,
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "isVp",
    )
    public val is_vp: Boolean = false,
    @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "isMp",
    )
    public val is_mp: Boolean = false,
    @field:WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "isUp",
    )
    public val is_up: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<BulletPoint, Nothing>(ADAPTER, unknownFields) {
    // No builder exists for this type either; this always throws, and copy is used instead.
    override fun newBuilder(): Nothing = throw AssertionError()

    // Compares unknownFields and then all ten declared fields; icon relies on UrlFragment's own
    // equals.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is BulletPoint) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (description != other.description) return false
      if (bg_color != other.bg_color) return false
      if (chip_text != other.chip_text) return false
      if (chip_color != other.chip_color) return false
      if (icon != other.icon) return false
      if (is_bold != other.is_bold) return false
      if (is_vp != other.is_vp) return false
      if (is_mp != other.is_mp) return false
      if (is_up != other.is_up) return false
      return true
    }

    // Cached like the outer hashCode; a null icon adds 0, so a null icon and an icon whose hash is
    // 0 hash the same while still being unequal.
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + description.hashCode()
        result = result * 37 + bg_color.hashCode()
        result = result * 37 + chip_text.hashCode()
        result = result * 37 + chip_color.hashCode()
        result = result * 37 + (icon?.hashCode() ?: 0)
        result = result * 37 + is_bold.hashCode()
        result = result * 37 + is_vp.hashCode()
        result = result * 37 + is_mp.hashCode()
        result = result * 37 + is_up.hashCode()
        super.hashCode = result
      }
      return result
    }

    // All strings and booleans are always printed, but icon is printed only when present.
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """title=${sanitize(title)}"""
      result += """description=${sanitize(description)}"""
      result += """bg_color=${sanitize(bg_color)}"""
      result += """chip_text=${sanitize(chip_text)}"""
      result += """chip_color=${sanitize(chip_color)}"""
      if (icon != null) result += """icon=$icon"""
      result += """is_bold=$is_bold"""
      result += """is_vp=$is_vp"""
      result += """is_mp=$is_mp"""
      result += """is_up=$is_up"""
      return result.joinToString(prefix = "BulletPoint{", separator = ", ", postfix = "}")
    }

    // Any argument left out keeps this instance's value, including icon and unknownFields.
    public fun copy(
      title: String = this.title,
      description: String = this.description,
      bg_color: String = this.bg_color,
      chip_text: String = this.chip_text,
      chip_color: String = this.chip_color,
      icon: UrlFragment? = this.icon,
      is_bold: Boolean = this.is_bold,
      is_vp: Boolean = this.is_vp,
      is_mp: Boolean = this.is_mp,
      is_up: Boolean = this.is_up,
      unknownFields: ByteString = this.unknownFields,
    ): BulletPoint = BulletPoint(title, description, bg_color, chip_text, chip_color, icon, is_bold,
        is_vp, is_mp, is_up, unknownFields)

    // LENGTH_DELIMITED is the encoding for a message embedded in another, as in field 4 of the
    // outer message; the type URL names this message when it is packed into a protobuf Any.
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<BulletPoint> = object : ProtoAdapter<BulletPoint>(
        FieldEncoding.LENGTH_DELIMITED, 
        BulletPoint::class, 
        "type.googleapis.com/pnp.page.v1.LandingPageResponse.BulletPoint", 
        PROTO_3, 
        null
      ) {
        // Each condition here mirrors one in encode, because the returned size must equal the
        // bytes encode writes; changing one side without the other corrupts the length prefix of
        // the enclosing message. A false boolean adds nothing, while a true one adds its tag and a
        // one-byte value.
        override fun encodedSize(`value`: BulletPoint): Int {
          var size = value.unknownFields.size
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
              value.description)
          if (value.bg_color != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.bg_color)
          if (value.chip_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
              value.chip_text)
          if (value.chip_color != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
              value.chip_color)
          if (value.icon != null) size += UrlFragment.ADAPTER.encodedSizeWithTag(6, value.icon)
          if (value.is_bold) size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.is_bold)
          if (value.is_vp) size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.is_vp)
          if (value.is_mp) size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.is_mp)
          if (value.is_up) size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.is_up)
          return size
        }

        // Known fields go out in tag order 1 to 10, and unknown bytes are appended last, so on
        // re-encoding they follow every declared field whatever their position in the input.
        override fun encode(writer: ProtoWriter, `value`: BulletPoint) {
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
          if (value.bg_color != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.bg_color)
          if (value.chip_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.chip_text)
          if (value.chip_color != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.chip_color)
          if (value.icon != null) UrlFragment.ADAPTER.encodeWithTag(writer, 6, value.icon)
          if (value.is_bold) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.is_bold)
          if (value.is_vp) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.is_vp)
          if (value.is_mp) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.is_mp)
          if (value.is_up) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.is_up)
          writer.writeBytes(value.unknownFields)
        }

        // Each local starts at its proto3 default, so absent tags give empty strings, false and a
        // null icon. If a tag repeats, each decode overwrites the local, so the last value read
        // wins, including for icon. forEachTag collects what readUnknownField keeps and returns it
        // as the unknown bytes.
        override fun decode(reader: ProtoReader): BulletPoint {
          var title: String = ""
          var description: String = ""
          var bg_color: String = ""
          var chip_text: String = ""
          var chip_color: String = ""
          var icon: UrlFragment? = null
          var is_bold: Boolean = false
          var is_vp: Boolean = false
          var is_mp: Boolean = false
          var is_up: Boolean = false
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = ProtoAdapter.STRING.decode(reader)
              2 -> description = ProtoAdapter.STRING.decode(reader)
              3 -> bg_color = ProtoAdapter.STRING.decode(reader)
              4 -> chip_text = ProtoAdapter.STRING.decode(reader)
              5 -> chip_color = ProtoAdapter.STRING.decode(reader)
              6 -> icon = UrlFragment.ADAPTER.decode(reader)
              7 -> is_bold = ProtoAdapter.BOOL.decode(reader)
              8 -> is_vp = ProtoAdapter.BOOL.decode(reader)
              9 -> is_mp = ProtoAdapter.BOOL.decode(reader)
              10 -> is_up = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return BulletPoint(
            title = title,
            description = description,
            bg_color = bg_color,
            chip_text = chip_text,
            chip_color = chip_color,
            icon = icon,
            is_bold = is_bold,
            is_vp = is_vp,
            is_mp = is_mp,
            is_up = is_up,
            unknownFields = unknownFields
          )
        }

        // Strings and booleans are kept as they are, the icon is redacted through its own adapter,
        // and all unknown bytes are dropped.
        override fun redact(`value`: BulletPoint): BulletPoint = value.copy(
          icon = value.icon?.let(UrlFragment.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      // A fixed serial version for Java serialization of this class.
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * A pair of strings, token and text, each omitted from the wire when empty.
   */
  public class Token(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
    )
    public val token: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
    )
    public val text: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Token, Nothing>(ADAPTER, unknownFields) {
    /**
     * Throws on every call, because this type has no builder; copy derives changed instances.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    /**
     * Equal only when unknownFields, token and text all match.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Token) return false
      if (unknownFields != other.unknownFields) return false
      if (token != other.token) return false
      if (text != other.text) return false
      return true
    }

    /**
     * Cached in the base class field, as in the outer message, and computed as (unknownFields hash
     * * 37 + token hash) * 37 + text hash.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + token.hashCode()
        result = result * 37 + text.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Both strings are always printed, each passed through sanitize, and unknown fields never
     * appear.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """token=${sanitize(token)}"""
      result += """text=${sanitize(text)}"""
      return result.joinToString(prefix = "Token{", separator = ", ", postfix = "}")
    }

    /**
     * Rebuilds through the constructor; omitted arguments, unknownFields included, keep their
     * current values.
     */
    public fun copy(
      token: String = this.token,
      text: String = this.text,
      unknownFields: ByteString = this.unknownFields,
    ): Token = Token(token, text, unknownFields)

    /**
     * Same encoding kind and proto3 syntax as the other adapters; the URL names this nested type
     * for Any packing.
     */
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Token> = object : ProtoAdapter<Token>(
        FieldEncoding.LENGTH_DELIMITED, 
        Token::class, 
        "type.googleapis.com/pnp.page.v1.LandingPageResponse.Token", 
        PROTO_3, 
        null
      ) {
        // Must stay in step with encode: an empty token or text adds no bytes, so a default
        // Token's size is just its unknown byte count.
        override fun encodedSize(`value`: Token): Int {
          var size = value.unknownFields.size
          if (value.token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
          if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.text)
          return size
        }

        // Writes token, then text, then the preserved unknown bytes, skipping each empty string.
        override fun encode(writer: ProtoWriter, `value`: Token) {
          if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
          if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
          writer.writeBytes(value.unknownFields)
        }

        // Missing tags leave the empty defaults in place, a repeated tag keeps its last value, and
        // any other tag is kept as unknown bytes.
        override fun decode(reader: ProtoReader): Token {
          var token: String = ""
          var text: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> token = ProtoAdapter.STRING.decode(reader)
              2 -> text = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Token(
            token = token,
            text = text,
            unknownFields = unknownFields
          )
        }

        // Both declared fields are plain strings and are kept, so redaction only clears the
        // unknown bytes.
        override fun redact(`value`: Token): Token = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * The top-level adapter; it uses the Token and BulletPoint adapters for fields 3 and 4 and
   * follows the same order of size, encode and decode.
   */
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LandingPageResponse> = object :
        ProtoAdapter<LandingPageResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      LandingPageResponse::class, 
      "type.googleapis.com/pnp.page.v1.LandingPageResponse", 
      PROTO_3, 
      null
    ) {
      // asRepeated sizes each element as its own tagged, length-prefixed entry, so an empty list
      // adds 0 and a list of two tokens adds two tag-plus-length-plus-body amounts.
      override fun encodedSize(`value`: LandingPageResponse): Int {
        var size = value.unknownFields.size
        if (value.code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.code)
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
        size += Token.ADAPTER.asRepeated().encodedSizeWithTag(3, value.tokens)
        size += BulletPoint.ADAPTER.asRepeated().encodedSizeWithTag(4, value.bullet_points)
        return size
      }

      // Order on the wire is code, title, every token in list order, every bullet point in list
      // order, then the unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: LandingPageResponse) {
        if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        Token.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.tokens)
        BulletPoint.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.bullet_points)
        writer.writeBytes(value.unknownFields)
      }

      // Each occurrence of tag 3 or 4 appends one element, so list order follows the order on the
      // wire even when the two tags are interleaved; the mutable lists are then copied by the
      // constructor.
      override fun decode(reader: ProtoReader): LandingPageResponse {
        var code: String = ""
        var title: String = ""
        val tokens = mutableListOf<Token>()
        val bullet_points = mutableListOf<BulletPoint>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> code = ProtoAdapter.STRING.decode(reader)
            2 -> title = ProtoAdapter.STRING.decode(reader)
            3 -> tokens.add(Token.ADAPTER.decode(reader))
            4 -> bullet_points.add(BulletPoint.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return LandingPageResponse(
          code = code,
          title = title,
          tokens = tokens,
          bullet_points = bullet_points,
          unknownFields = unknownFields
        )
      }

      // Redaction applies the nested adapters to every list element, which only clears their
      // unknown bytes and the bullet points' icons, then drops this message's own unknown bytes;
      // code and title are kept.
      override fun redact(`value`: LandingPageResponse): LandingPageResponse = value.copy(
        tokens = value.tokens.redactElements(Token.ADAPTER),
        bullet_points = value.bullet_points.redactElements(BulletPoint.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed serial version for Java serialization of the outer message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
