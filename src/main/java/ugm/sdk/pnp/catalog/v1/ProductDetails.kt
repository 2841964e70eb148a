/*
 * Defines an immutable proto3 message for a catalog product, with a nested description message and
 * two enums, and the Wire adapters that convert them to and from bytes. Instances are made through
 * the constructors or copy. Every encode or decode goes through the ADAPTER objects in the
 * companion objects, which call one another for nested types. Encoding sizes a message with
 * encodedSize and then writes it with ProtoWriter in field order or with ReverseProtoWriter back
 * to front. Decoding accepts tags in any order and keeps the ones it does not recognise as
 * unknownFields, so they survive a round trip; hash codes are cached after first use, and redact
 * strips nested messages and unknown bytes.
 */
package ugm.sdk.pnp.catalog.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import java.time.Instant
import okio.ByteString
import ugm.sdk.pnp.common.v1.IconList
import ugm.sdk.pnp.common.v1.Money

/**
 * Each proto3 field is a public JVM field whose default is the proto3 identity value: UNAVAILABLE,
 * false, PERSONAL, an empty string, null or an empty list. Fields holding their default are left
 * out of the encoded bytes. unknownFields carries tags this class does not recognise; it is filled
 * during decoding and written back during encoding.
 */
class ProductDetails(
  @field:WireField(
    tag = 2,
    adapter = "ugm.sdk.pnp.catalog.v1.ProductDetails${'$'}Status#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val status: Status = Status.UNAVAILABLE,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField
  val upgrade: Boolean = false,
  @field:WireField(
    tag = 4,
    adapter = "ugm.sdk.pnp.catalog.v1.ProductDetails${'$'}DisplayContext#ADAPTER",
    jsonName = "displayContext",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  @JvmField
  val display_context: DisplayContext = DisplayContext.PERSONAL,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  @JvmField
  val title: String = "",
  @field:WireField(
    tag = 9,
    adapter = "ugm.sdk.pnp.common.v1.Money#ADAPTER",
    jsonName = "displayPrice",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  @JvmField
  val display_price: Money? = null,
  @field:WireField(
    tag = 11,
    adapter = "ugm.sdk.pnp.common.v1.Money#ADAPTER",
    jsonName = "retailPrice",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  @JvmField
  val retail_price: Money? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "legalTerms",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  @JvmField
  val legal_terms: String = "",
  @field:WireField(
    tag = 16,
    adapter = "ugm.sdk.pnp.catalog.v1.PurchaseCode#ADAPTER",
    jsonName = "purchaseCode",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  @JvmField
  val purchase_code: PurchaseCode? = null,
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    jsonName = "productExpiration",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  @JvmField
  val product_expiration: Instant? = null,
  @field:WireField(
    tag = 18,
    adapter = "ugm.sdk.pnp.catalog.v1.FeatureAccess#ADAPTER",
    jsonName = "featureAccess",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 9,
  )
  @JvmField
  val feature_access: FeatureAccess? = null,
  product_descriptions: List<ProductDescription> = emptyList(),
  @field:WireField(
    tag = 25,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "promoCode",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 11,
  )
  @JvmField
  val promo_code: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ProductDetails, Nothing>(ADAPTER, unknownFields) {
  // product_descriptions is declared in the body rather than in the constructor so that the
  // constructor argument can first be copied into an immutable list. Later changes to the list the
  // caller passed in therefore do not show through this instance. Its schemaIndex of 10 places it
  // between feature_access and promo_code in the field order.
  @field:WireField(
    tag = 24,
    adapter = "ugm.sdk.pnp.catalog.v1.ProductDetails${'$'}ProductDescription#ADAPTER",
    jsonName = "productDescriptions",
    label = WireField.Label.REPEATED,
    schemaIndex = 10,
  )
  @JvmField
  val product_descriptions: List<ProductDescription> = immutableCopyOf("product_descriptions",
      product_descriptions)

  // Always throws, so this class has no builder; use the constructor or copy to make a changed
  // instance.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Two messages are equal only when every field and the retained unknownFields bytes match. A
  // decoded message carrying an extra unknown tag is therefore not equal to one built with the
  // same known values. Nested messages, the Instant and the list are compared with their own
  // equals.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProductDetails) return false
    if (unknownFields != other.unknownFields) return false
    if (status != other.status) return false
    if (upgrade != other.upgrade) return false
    if (display_context != other.display_context) return false
    if (title != other.title) return false
    if (display_price != other.display_price) return false
    if (retail_price != other.retail_price) return false
    if (legal_terms != other.legal_terms) return false
    if (purchase_code != other.purchase_code) return false
    if (product_expiration != other.product_expiration) return false
    if (feature_access != other.feature_access) return false
    if (product_descriptions != other.product_descriptions) return false
    if (promo_code != other.promo_code) return false
    return true
  }

  // Computes the hash once and stores it in the inherited hashCode field, where 0 means not yet
  // computed. Each step multiplies the running value by 37 and adds the next field's hash, using 0
  // for a null field; a null display_price, for example, adds 0 before the next multiply. If the
  // whole computation happens to yield 0, it is recomputed on every call, which still gives the
  // same answer because the message is immutable.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + upgrade.hashCode()
      result = result * 37 + display_context.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + (display_price?.hashCode() ?: 0)
      result = result * 37 + (retail_price?.hashCode() ?: 0)
      result = result * 37 + legal_terms.hashCode()
      result = result * 37 + (purchase_code?.hashCode() ?: 0)
      result = result * 37 + (product_expiration?.hashCode() ?: 0)
      result = result * 37 + (feature_access?.hashCode() ?: 0)
      result = result * 37 + product_descriptions.hashCode()
      result = result * 37 + promo_code.hashCode()
      hashCode = result
    }
    return result
  }

  // Always lists the two enums, the boolean and the three strings, with the strings passed through
  // sanitize. Null message fields and an empty description list are left out. A message with only
  // status OWNED set prints status=OWNED, upgrade=false, display_context=PERSONAL and the three
  // string entries, with nothing for the nulls.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """status=$status"""
    result += """upgrade=$upgrade"""
    result += """display_context=$display_context"""
    result += """title=${sanitize(title)}"""
    if (display_price != null) result += """display_price=$display_price"""
    if (retail_price != null) result += """retail_price=$retail_price"""
    result += """legal_terms=${sanitize(legal_terms)}"""
    if (purchase_code != null) result += """purchase_code=$purchase_code"""
    if (product_expiration != null) result += """product_expiration=$product_expiration"""
    if (feature_access != null) result += """feature_access=$feature_access"""
    if (product_descriptions.isNotEmpty()) result += """product_descriptions=$product_descriptions"""
    result += """promo_code=${sanitize(promo_code)}"""
    return result.joinToString(prefix = "ProductDetails{", separator = ", ", postfix = "}")
  }

  // Returns a new instance with the named fields replaced and every other field, including
  // unknownFields, taken from this one. The descriptions list passes through the constructor
  // again, so it is copied into an immutable list. Copy is the only way to derive a changed
  // message, because the fields are read-only and newBuilder throws.
  fun copy(
    status: Status = this.status,
    upgrade: Boolean = this.upgrade,
    display_context: DisplayContext = this.display_context,
    title: String = this.title,
    display_price: Money? = this.display_price,
    retail_price: Money? = this.retail_price,
    legal_terms: String = this.legal_terms,
    purchase_code: PurchaseCode? = this.purchase_code,
    product_expiration: Instant? = this.product_expiration,
    feature_access: FeatureAccess? = this.feature_access,
    product_descriptions: List<ProductDescription> = this.product_descriptions,
    promo_code: String = this.promo_code,
    unknownFields: ByteString = this.unknownFields,
  ): ProductDetails = ProductDetails(status, upgrade, display_context, title, display_price,
      retail_price, legal_terms, purchase_code, product_expiration, feature_access,
      product_descriptions, promo_code, unknownFields)

  // Nested message holding five string fields and three optional nested messages. It follows the
  // same proto3 rules as the outer message: empty strings and nulls are the defaults and are not
  // written.
  class ProductDescription(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    @JvmField
    val text: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "textColor",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    @JvmField
    val text_color: String = "",
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "extraText",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    @JvmField
    val extra_text: String = "",
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "iconLeading",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
    )
    @JvmField
    val icon_leading: String = "",
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "iconTrailing",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 4,
    )
    @JvmField
    val icon_trailing: String = "",
    @field:WireField(
      tag = 6,
      adapter = "ugm.sdk.pnp.common.v1.IconList#ADAPTER",
      jsonName = "leadingIcons",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 5,
    )
    @JvmField
    val leading_icons: IconList? = null,
    @field:WireField(
      tag = 7,
      adapter = "ugm.sdk.pnp.common.v1.IconList#ADAPTER",
      jsonName = "trailingIcons",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 6,
    )
    @JvmField
    val trailing_icons: IconList? = null,
    @field:WireField(
      tag = 8,
      adapter = "ugm.sdk.pnp.catalog.v1.Chip#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 7,
    )
    @JvmField
    val chip: Chip? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ProductDescription, Nothing>(ADAPTER, unknownFields) {
    // Always throws; make instances with the constructor or copy.
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Compares unknownFields first and then each field in declaration order, returning false at
    // the first difference.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ProductDescription) return false
      if (unknownFields != other.unknownFields) return false
      if (text != other.text) return false
      if (text_color != other.text_color) return false
      if (extra_text != other.extra_text) return false
      if (icon_leading != other.icon_leading) return false
      if (icon_trailing != other.icon_trailing) return false
      if (leading_icons != other.leading_icons) return false
      if (trailing_icons != other.trailing_icons) return false
      if (chip != other.chip) return false
      return true
    }

    // Uses the same cached, multiply-by-37 hash as the outer class. When leading_icons,
    // trailing_icons and chip are all null, each of those three steps adds 0 after the multiply.
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + text.hashCode()
        result = result * 37 + text_color.hashCode()
        result = result * 37 + extra_text.hashCode()
        result = result * 37 + icon_leading.hashCode()
        result = result * 37 + icon_trailing.hashCode()
        result = result * 37 + (leading_icons?.hashCode() ?: 0)
        result = result * 37 + (trailing_icons?.hashCode() ?: 0)
        result = result * 37 + (chip?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    // Always prints the five strings through sanitize, and lists the three nested messages only
    // when they are non-null.
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """text=${sanitize(text)}"""
      result += """text_color=${sanitize(text_color)}"""
      result += """extra_text=${sanitize(extra_text)}"""
      result += """icon_leading=${sanitize(icon_leading)}"""
      result += """icon_trailing=${sanitize(icon_trailing)}"""
      if (leading_icons != null) result += """leading_icons=$leading_icons"""
      if (trailing_icons != null) result += """trailing_icons=$trailing_icons"""
      if (chip != null) result += """chip=$chip"""
      return result.joinToString(prefix = "ProductDescription{", separator = ", ", postfix = "}")
    }

    fun copy(
      text: String = this.text,
      text_color: String = this.text_color,
      extra_text: String = this.extra_text,
      icon_leading: String = this.icon_leading,
      icon_trailing: String = this.icon_trailing,
      leading_icons: IconList? = this.leading_icons,
      trailing_icons: IconList? = this.trailing_icons,
      chip: Chip? = this.chip,
      unknownFields: ByteString = this.unknownFields,
    ): ProductDescription = ProductDescription(text, text_color, extra_text, icon_leading,
        icon_trailing, leading_icons, trailing_icons, chip, unknownFields)

    // The adapter declares length-delimited encoding, which writes a description nested in another
    // message as a length prefix followed by its bytes. It also gives the type URL, proto3 syntax
    // and the .proto source path.
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ProductDescription> = object : ProtoAdapter<ProductDescription>(
        FieldEncoding.LENGTH_DELIMITED, 
        ProductDescription::class, 
        "type.googleapis.com/pnp.catalog.v1.ProductDetails.ProductDescription", 
        PROTO_3, 
        null, 
        "pnp/catalog/v1/catalog.proto"
      ) {
        // Adds the size of each non-default field, with its tag key and any length prefix, to the
        // raw size of unknownFields. For example, text "hi" costs 4 bytes: one for the key of tag
        // 1, one for the length and two for the characters, so with nothing else set the total is
        // 4. encode must skip exactly the same fields, or the length prefix written by the
        // enclosing message will not match the bytes.
        override fun encodedSize(value: ProductDescription): Int {
          var size = value.unknownFields.size
          if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
          if (value.text_color != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
              value.text_color)
          if (value.extra_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
              value.extra_text)
          if (value.icon_leading != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
              value.icon_leading)
          if (value.icon_trailing != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
              value.icon_trailing)
          if (value.leading_icons != null) size += IconList.ADAPTER.encodedSizeWithTag(6,
              value.leading_icons)
          if (value.trailing_icons != null) size += IconList.ADAPTER.encodedSizeWithTag(7,
              value.trailing_icons)
          if (value.chip != null) size += Chip.ADAPTER.encodedSizeWithTag(8, value.chip)
          return size
        }

        // Writes the set fields in ascending tag order using the same default tests as
        // encodedSize, then appends the unknown bytes unchanged.
        override fun encode(writer: ProtoWriter, value: ProductDescription) {
          if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
          if (value.text_color != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.text_color)
          if (value.extra_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
              value.extra_text)
          if (value.icon_leading != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
              value.icon_leading)
          if (value.icon_trailing != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
              value.icon_trailing)
          if (value.leading_icons != null) IconList.ADAPTER.encodeWithTag(writer, 6,
              value.leading_icons)
          if (value.trailing_icons != null) IconList.ADAPTER.encodeWithTag(writer, 7,
              value.trailing_icons)
          if (value.chip != null) Chip.ADAPTER.encodeWithTag(writer, 8, value.chip)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end, so fields are written here in the
        // opposite order, with unknownFields first and tag 1 last. The finished bytes then read in
        // the same order as the forward encode. Keep the two encode methods mirrored when adding a
        // field.
        override fun encode(writer: ReverseProtoWriter, value: ProductDescription) {
          writer.writeBytes(value.unknownFields)
          if (value.chip != null) Chip.ADAPTER.encodeWithTag(writer, 8, value.chip)
          if (value.trailing_icons != null) IconList.ADAPTER.encodeWithTag(writer, 7,
              value.trailing_icons)
          if (value.leading_icons != null) IconList.ADAPTER.encodeWithTag(writer, 6,
              value.leading_icons)
          if (value.icon_trailing != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
              value.icon_trailing)
          if (value.icon_leading != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
              value.icon_leading)
          if (value.extra_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
              value.extra_text)
          if (value.text_color != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.text_color)
          if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
        }

        // Starts every field at its default and overwrites it as tags arrive, in whatever order
        // the input has them; if a tag appears twice, the later value replaces the earlier one.
        // forEachTag returns the bytes of every tag sent to readUnknownField, and these become
        // unknownFields, so any tag other than 1 to 8 is kept rather than dropped.
        override fun decode(reader: ProtoReader): ProductDescription {
          var text: String = ""
          var text_color: String = ""
          var extra_text: String = ""
          var icon_leading: String = ""
          var icon_trailing: String = ""
          var leading_icons: IconList? = null
          var trailing_icons: IconList? = null
          var chip: Chip? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> text = ProtoAdapter.STRING.decode(reader)
              2 -> text_color = ProtoAdapter.STRING.decode(reader)
              3 -> extra_text = ProtoAdapter.STRING.decode(reader)
              4 -> icon_leading = ProtoAdapter.STRING.decode(reader)
              5 -> icon_trailing = ProtoAdapter.STRING.decode(reader)
              6 -> leading_icons = IconList.ADAPTER.decode(reader)
              7 -> trailing_icons = IconList.ADAPTER.decode(reader)
              8 -> chip = Chip.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Tags that are absent leave their defaults, so empty input decodes to a message equal
          // to ProductDescription().
          return ProductDescription(
            text = text,
            text_color = text_color,
            extra_text = extra_text,
            icon_leading = icon_leading,
            icon_trailing = icon_trailing,
            leading_icons = leading_icons,
            trailing_icons = trailing_icons,
            chip = chip,
            unknownFields = unknownFields
          )
        }

        // Replaces the three nested messages with their redacted forms through their own adapters
        // and drops unknownFields, while the five strings are copied unchanged.
        override fun redact(value: ProductDescription): ProductDescription = value.copy(
          leading_icons = value.leading_icons?.let(IconList.ADAPTER::redact),
          trailing_icons = value.trailing_icons?.let(IconList.ADAPTER::redact),
          chip = value.chip?.let(Chip.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  // Maps wire numbers 0 to 3 onto constants through value. A number outside that range is handled
  // where ProductDetails.ADAPTER decodes tag 2.
  enum class Status(
    override val value: Int,
  ) : WireEnum {
    /**
     * Number 0 is the proto3 default: a status of UNAVAILABLE is never written, and a message
     * without tag 2 decodes to it.
     */
    UNAVAILABLE(0),

    OWNED(1),

    RECOMMENDED(2),

    AVAILABLE(3),
    ;

    companion object {
      /**
       * EnumAdapter reads and writes the number as a varint, with UNAVAILABLE as the identity
       * value. When fromValue returns null, it throws EnumConstantNotFoundException.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Status> = object : EnumAdapter<Status>(
        Status::class, 
        PROTO_3, 
        UNAVAILABLE
      ) {
        override fun fromValue(value: Int): Status? = Status.fromValue(value)
      }

      /**
       * Returns null rather than throwing for any number other than 0 to 3; 7, for example, gives
       * null.
       */
      @JvmStatic
      fun fromValue(value: Int): Status? = when (value) {
        0 -> UNAVAILABLE
        1 -> OWNED
        2 -> RECOMMENDED
        3 -> AVAILABLE
        else -> null
      }
    }
  }

  // Two-value enum whose default, PERSONAL (0), is left out when encoding and assumed when tag 4
  // is absent.
  enum class DisplayContext(
    override val value: Int,
  ) : WireEnum {
    PERSONAL(0),

    GIFT(1),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<DisplayContext> = object : EnumAdapter<DisplayContext>(
        DisplayContext::class, 
        PROTO_3, 
        PERSONAL
      ) {
        override fun fromValue(value: Int): DisplayContext? = DisplayContext.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): DisplayContext? = when (value) {
        0 -> PERSONAL
        1 -> GIFT
        else -> null
      }
    }
  }

  companion object {
    /**
     * Adapter for the outer message, declared with length-delimited encoding, its own type URL,
     * proto3 syntax and the same source path as the nested adapter.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ProductDetails> = object : ProtoAdapter<ProductDetails>(
      FieldEncoding.LENGTH_DELIMITED, 
      ProductDetails::class, 
      "type.googleapis.com/pnp.catalog.v1.ProductDetails", 
      PROTO_3, 
      null, 
      "pnp/catalog/v1/catalog.proto"
    ) {
      // Sums every field that differs from its default, with tag and length bytes, plus
      // unknownFields. Status OWNED costs 2 bytes (the key of tag 2, then the value 1), and
      // upgrade true also costs 2. Tags 16 and above need a two-byte key, so a description with
      // every field at its default still costs 3 bytes: two key bytes and a zero length.
      override fun encodedSize(value: ProductDetails): Int {
        var size = value.unknownFields.size
        if (value.status != Status.UNAVAILABLE) size += Status.ADAPTER.encodedSizeWithTag(2,
            value.status)
        if (value.upgrade) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.upgrade)
        if (value.display_context != DisplayContext.PERSONAL) size +=
            DisplayContext.ADAPTER.encodedSizeWithTag(4, value.display_context)
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.title)
        if (value.display_price != null) size += Money.ADAPTER.encodedSizeWithTag(9,
            value.display_price)
        if (value.retail_price != null) size += Money.ADAPTER.encodedSizeWithTag(11,
            value.retail_price)
        if (value.legal_terms != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10,
            value.legal_terms)
        if (value.purchase_code != null) size += PurchaseCode.ADAPTER.encodedSizeWithTag(16,
            value.purchase_code)
        if (value.product_expiration != null) size +=
            ProtoAdapter.INSTANT.encodedSizeWithTag(17, value.product_expiration)
        if (value.feature_access != null) size += FeatureAccess.ADAPTER.encodedSizeWithTag(18,
            value.feature_access)
        // The list is always passed in with no default test; asRepeated adds one tag-24 entry per
        // element and nothing for an empty list.
        size += ProductDescription.ADAPTER.asRepeated().encodedSizeWithTag(24,
            value.product_descriptions)
        if (value.promo_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(25,
            value.promo_code)
        return size
      }

      // Writes fields in schemaIndex order rather than tag order, so retail_price (tag 11) comes
      // before legal_terms (tag 10). decode accepts any order, so the bytes still read back
      // correctly.
      override fun encode(writer: ProtoWriter, value: ProductDetails) {
        if (value.status != Status.UNAVAILABLE) Status.ADAPTER.encodeWithTag(writer, 2, value.status)
        if (value.upgrade) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.upgrade)
        if (value.display_context != DisplayContext.PERSONAL) DisplayContext.ADAPTER.encodeWithTag(
            writer, 4, value.display_context)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.title)
        if (value.display_price != null) Money.ADAPTER.encodeWithTag(writer, 9,
            value.display_price)
        if (value.retail_price != null) Money.ADAPTER.encodeWithTag(writer, 11,
            value.retail_price)
        if (value.legal_terms != "") ProtoAdapter.STRING.encodeWithTag(writer, 10,
            value.legal_terms)
        if (value.purchase_code != null) PurchaseCode.ADAPTER.encodeWithTag(writer, 16,
            value.purchase_code)
        if (value.product_expiration != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 17,
            value.product_expiration)
        if (value.feature_access != null) FeatureAccess.ADAPTER.encodeWithTag(writer, 18,
            value.feature_access)
        // Each description becomes its own tag-24 record, in list order.
        ProductDescription.ADAPTER.asRepeated().encodeWithTag(writer, 24, value.product_descriptions)
        if (value.promo_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 25,
            value.promo_code)
        writer.writeBytes(value.unknownFields)
      }

      // Mirror of the forward encode: fields are written from the end of the buffer, last field
      // first, so the output has the same field order as the ProtoWriter path. A field added here
      // must also be added to encodedSize and the other encode in the matching position.
      override fun encode(writer: ReverseProtoWriter, value: ProductDetails) {
        writer.writeBytes(value.unknownFields)
        if (value.promo_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 25,
            value.promo_code)
        ProductDescription.ADAPTER.asRepeated().encodeWithTag(writer, 24,
            value.product_descriptions)
        if (value.feature_access != null) FeatureAccess.ADAPTER.encodeWithTag(writer, 18,
            value.feature_access)
        if (value.product_expiration != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 17,
            value.product_expiration)
        if (value.purchase_code != null) PurchaseCode.ADAPTER.encodeWithTag(writer, 16,
            value.purchase_code)
        if (value.legal_terms != "") ProtoAdapter.STRING.encodeWithTag(writer, 10,
            value.legal_terms)
        if (value.retail_price != null) Money.ADAPTER.encodeWithTag(writer, 11,
            value.retail_price)
        if (value.display_price != null) Money.ADAPTER.encodeWithTag(writer, 9,
            value.display_price)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.title)
        if (value.display_context != DisplayContext.PERSONAL) DisplayContext.ADAPTER.encodeWithTag(
            writer, 4, value.display_context)
        if (value.upgrade) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.upgrade)
        if (value.status != Status.UNAVAILABLE) Status.ADAPTER.encodeWithTag(writer, 2, value.status)
      }

      // Collects fields as tags arrive. Tag 24 appends to a mutable list, which the constructor
      // then copies into an immutable one, while every other known tag overwrites its variable.
      // Any other tag goes to readUnknownField and ends up in unknownFields.
      override fun decode(reader: ProtoReader): ProductDetails {
        var status: Status = Status.UNAVAILABLE
        var upgrade: Boolean = false
        var display_context: DisplayContext = DisplayContext.PERSONAL
        var title: String = ""
        var display_price: Money? = null
        var retail_price: Money? = null
        var legal_terms: String = ""
        var purchase_code: PurchaseCode? = null
        var product_expiration: Instant? = null
        var feature_access: FeatureAccess? = null
        val product_descriptions = mutableListOf<ProductDescription>()
        var promo_code: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A status number that fromValue does not map, such as 7, makes the adapter throw. The
            // catch leaves status at its current value, which is UNAVAILABLE unless an earlier tag
            // 2 set it, and records 7 as an unknown varint under tag 2. Re-encoding the message
            // then writes the 7 back out with unknownFields.
            2 -> try {
              status = Status.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> upgrade = ProtoAdapter.BOOL.decode(reader)
            // Handles display_context the same way: an unmapped number leaves it at PERSONAL or at
            // an earlier value, and the number is kept in unknownFields.
            4 -> try {
              display_context = DisplayContext.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            8 -> title = ProtoAdapter.STRING.decode(reader)
            9 -> display_price = Money.ADAPTER.decode(reader)
            11 -> retail_price = Money.ADAPTER.decode(reader)
            10 -> legal_terms = ProtoAdapter.STRING.decode(reader)
            16 -> purchase_code = PurchaseCode.ADAPTER.decode(reader)
            17 -> product_expiration = ProtoAdapter.INSTANT.decode(reader)
            18 -> feature_access = FeatureAccess.ADAPTER.decode(reader)
            24 -> product_descriptions.add(ProductDescription.ADAPTER.decode(reader))
            25 -> promo_code = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Tags that are absent leave their defaults, so empty input yields a message equal to
        // ProductDetails().
        return ProductDetails(
          status = status,
          upgrade = upgrade,
          display_context = display_context,
          title = title,
          display_price = display_price,
          retail_price = retail_price,
          legal_terms = legal_terms,
          purchase_code = purchase_code,
          product_expiration = product_expiration,
          feature_access = feature_access,
          product_descriptions = product_descriptions,
          promo_code = promo_code,
          unknownFields = unknownFields
        )
      }

      // Replaces both Money fields, the purchase code, the feature access and each description
      // with its adapter's redacted form, and passes the expiration through ProtoAdapter.INSTANT's
      // redact. It clears unknownFields, while status, upgrade, display_context and the three
      // strings pass through unchanged.
      override fun redact(value: ProductDetails): ProductDetails = value.copy(
        display_price = value.display_price?.let(Money.ADAPTER::redact),
        retail_price = value.retail_price?.let(Money.ADAPTER::redact),
        purchase_code = value.purchase_code?.let(PurchaseCode.ADAPTER::redact),
        product_expiration = value.product_expiration?.let(ProtoAdapter.INSTANT::redact),
        feature_access = value.feature_access?.let(FeatureAccess.ADAPTER::redact),
        product_descriptions = value.product_descriptions.redactElements(ProductDescription.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version number for this class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
