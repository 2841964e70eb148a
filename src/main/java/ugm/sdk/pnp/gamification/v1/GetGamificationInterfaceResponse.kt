/*
 * Defines the protobuf response for a gamification interface: a list of pages, each with display
 * strings, optional UrlFragment images and a list of achievements. Each achievement carries its
 * own strings, icons, points, a redo flag, dependent codes and PurchaseCode entries. Each of the
 * three message classes pairs an immutable value type with a companion ProtoAdapter. The outer
 * adapter hands every page to Page.ADAPTER, which hands each achievement to Achievement.ADAPTER,
 * which in turn calls the UrlFragment and PurchaseCode adapters, so sizing, encoding, decoding and
 * redaction all walk the same tree top-down. Instances change only through copy, because
 * newBuilder always throws.
 */
package ugm.sdk.pnp.gamification.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString
import ugm.sdk.pnp.catalog.v1.PurchaseCode
import ugm.sdk.pnp.common.v1.UrlFragment

/**
 * Top-level response holding only the repeated pages field, plus the raw bytes of any fields this
 * reader does not recognise. Build it with the constructor or copy; there is no builder.
 */
class GetGamificationInterfaceResponse(
    pages: List<Page> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetGamificationInterfaceResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * The adapter string names the companion field by its binary class name, with the dollar sign
   * separating the nested class, so renaming Page or its ADAPTER field must be mirrored in this
   * string.
   */
  @field:WireField(
      tag = 1,
      adapter = "ugm.sdk.pnp.gamification.v1.GetGamificationInterfaceResponse${'$'}Page#ADAPTER",
      label = WireField.Label.REPEATED
  )
  /**
   * Read-only copy of the caller's list, so later changes to that list do not show through; an
   * absent field decodes to an empty list here.
   */
  val pages: List<Page> = immutableCopyOf("pages", pages)

  /**
   * Always throws AssertionError; derive a changed instance with copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError()

  /**
   * Returns a new response; any argument left out keeps this instance's value, unknown fields
   * included.
   */
  public fun copy(pages: List<Page> = this.pages, unknownFields: ByteString = this.unknownFields):
      GetGamificationInterfaceResponse = GetGamificationInterfaceResponse(pages, unknownFields)

  /**
   * Unknown fields take part in equality, so two responses with identical pages but different
   * unrecognised bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetGamificationInterfaceResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (pages != other.pages) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode caches the result on the Message; zero means not yet computed, so a hash that
    // really comes out as 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is mixed in by multiplying the running value by 37; the list hash depends on
      // each Page's hashCode and on element order.
      result = result * 37 + pages.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty pages list is left out, so an empty response prints as
    // GetGamificationInterfaceResponse{}; unknown fields are never printed.
    if (pages.isNotEmpty()) result += """pages=$pages"""
    return result.joinToString(prefix = "GetGamificationInterfaceResponse{", separator = ", ",
        postfix = "}")
  }

  /**
   * One page of the interface: four text fields, three optional images and its achievements. Every
   * parameter defaults to its proto3 default, which is also what a decoded page holds for any
   * field that was absent on the wire.
   */
  public class Page(
    giftTag: String = "",
    title: String = "",
    label: String = "",
    text: String = "",
    gift_achievable: UrlFragment? = null,
    gift_achieved: UrlFragment? = null,
    background: UrlFragment? = null,
    achievements: List<Achievement> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Page, Nothing>(ADAPTER, unknownFields) {
    /**
     * OMIT_IDENTITY marks the empty string as this field's default, which is never written, so
     * after decoding an empty giftTag and an absent one cannot be told apart.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val giftTag: String = giftTag

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val title: String = title

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val label: String = label

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val text: String = text

    /**
     * jsonName gives the camel-case key used for JSON, while the Kotlin property keeps its
     * snake_case name.
     */
    @field:WireField(
        tag = 5,
        adapter = "ugm.sdk.pnp.common.v1.UrlFragment#ADAPTER",
        jsonName = "giftAchievable",
        label = WireField.Label.OMIT_IDENTITY
    )
    /**
     * Null means the field was absent; the adapter writes it only when it is non-null.
     */
    val gift_achievable: UrlFragment? = gift_achievable

    @field:WireField(
        tag = 6,
        adapter = "ugm.sdk.pnp.common.v1.UrlFragment#ADAPTER",
        jsonName = "giftAchieved",
        label = WireField.Label.OMIT_IDENTITY
    )
    val gift_achieved: UrlFragment? = gift_achieved

    /**
     * background carries tag 8 but is declared before achievements, which carries tag 7; encode
     * writes fields in declaration order while decode matches by tag number, so the two orders
     * need not agree.
     */
    @field:WireField(
        tag = 8,
        adapter = "ugm.sdk.pnp.common.v1.UrlFragment#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val background: UrlFragment? = background

    @field:WireField(
        tag = 7,
        adapter = "ugm.sdk.pnp.gamification.v1.GetGamificationInterfaceResponse${'$'}Page${'$'}Achievement#ADAPTER",
        label = WireField.Label.REPEATED
    )
    /**
     * Repeated field: each achievement is its own tag-7 record on the wire, and the list keeps the
     * order in which they arrived.
     */
    val achievements: List<Achievement> = immutableCopyOf("achievements", achievements)

    public override fun newBuilder(): Nothing = throw AssertionError()

    /**
     * Any argument left out keeps its current value, so page.copy(title = "X") changes only the
     * title and keeps the same achievements list and unknown fields.
     */
    public fun copy(
      giftTag: String = this.giftTag,
      title: String = this.title,
      label: String = this.label,
      text: String = this.text,
      gift_achievable: UrlFragment? = this.gift_achievable,
      gift_achieved: UrlFragment? = this.gift_achieved,
      background: UrlFragment? = this.background,
      achievements: List<Achievement> = this.achievements,
      unknownFields: ByteString = this.unknownFields
    ): Page = Page(giftTag, title, label, text, gift_achievable, gift_achieved, background,
        achievements, unknownFields)

    /**
     * Compares field by field, starting with unknown fields; nested UrlFragment and Achievement
     * values are compared through their own equals, and achievements compare in order.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Page) return false
      if (unknownFields != other.unknownFields) return false
      if (giftTag != other.giftTag) return false
      if (title != other.title) return false
      if (label != other.label) return false
      if (text != other.text) return false
      if (gift_achievable != other.gift_achievable) return false
      if (gift_achieved != other.gift_achieved) return false
      if (background != other.background) return false
      if (achievements != other.achievements) return false
      return true
    }

    public override fun hashCode(): Int {
      // Same caching scheme as the outer class: computed once and stored in super.hashCode, with
      // each absent image contributing 0.
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + giftTag.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + label.hashCode()
        result = result * 37 + text.hashCode()
        result = result * 37 + (gift_achievable?.hashCode() ?: 0)
        result = result * 37 + (gift_achieved?.hashCode() ?: 0)
        result = result * 37 + (background?.hashCode() ?: 0)
        result = result * 37 + achievements.hashCode()
        super.hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      // The four strings are always printed, even when empty, and pass through sanitize; images
      // and achievements are printed only when present or non-empty.
      result += """giftTag=${sanitize(giftTag)}"""
      result += """title=${sanitize(title)}"""
      result += """label=${sanitize(label)}"""
      result += """text=${sanitize(text)}"""
      if (gift_achievable != null) result += """gift_achievable=$gift_achievable"""
      if (gift_achieved != null) result += """gift_achieved=$gift_achieved"""
      if (background != null) result += """background=$background"""
      if (achievements.isNotEmpty()) result += """achievements=$achievements"""
      return result.joinToString(prefix = "Page{", separator = ", ", postfix = "}")
    }

    /**
     * One achievement on a page, keyed by code. dependent_code holds plain strings and
     * unlocked_by_product_codes holds PurchaseCode messages. Scalars default to the empty string,
     * 0 and false, and this class places no constraint linking the two lists to each other or to
     * other achievements.
     */
    public class Achievement(
      code: String = "",
      tag: String = "",
      title: String = "",
      label: String = "",
      deeplink: UrlFragment? = null,
      icon_disabled: UrlFragment? = null,
      icon_locked_by_product: UrlFragment? = null,
      icon_achievable: UrlFragment? = null,
      icon_achieved: UrlFragment? = null,
      points: Int = 0,
      dependent_code: List<String> = emptyList(),
      redoable: Boolean = false,
      unlocked_by_product_codes: List<PurchaseCode> = emptyList(),
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Achievement, Nothing>(ADAPTER, unknownFields) {
      /**
       * Tags do not follow declaration order here either: deeplink is tag 2 and
       * icon_locked_by_product is tag 13, and the adapter below matches each tag explicitly.
       */
      @field:WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.OMIT_IDENTITY
      )
      val code: String = code

      @field:WireField(
          tag = 3,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.OMIT_IDENTITY
      )
      val tag: String = tag

      @field:WireField(
          tag = 4,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.OMIT_IDENTITY
      )
      val title: String = title

      @field:WireField(
          tag = 5,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.OMIT_IDENTITY
      )
      val label: String = label

      @field:WireField(
          tag = 2,
          adapter = "ugm.sdk.pnp.common.v1.UrlFragment#ADAPTER",
          label = WireField.Label.OMIT_IDENTITY
      )
      val deeplink: UrlFragment? = deeplink

      @field:WireField(
          tag = 6,
          adapter = "ugm.sdk.pnp.common.v1.UrlFragment#ADAPTER",
          jsonName = "iconDisabled",
          label = WireField.Label.OMIT_IDENTITY
      )
      val icon_disabled: UrlFragment? = icon_disabled

      @field:WireField(
          tag = 13,
          adapter = "ugm.sdk.pnp.common.v1.UrlFragment#ADAPTER",
          jsonName = "iconLockedByProduct",
          label = WireField.Label.OMIT_IDENTITY
      )
      val icon_locked_by_product: UrlFragment? = icon_locked_by_product

      @field:WireField(
          tag = 7,
          adapter = "ugm.sdk.pnp.common.v1.UrlFragment#ADAPTER",
          jsonName = "iconAchievable",
          label = WireField.Label.OMIT_IDENTITY
      )
      val icon_achievable: UrlFragment? = icon_achievable

      @field:WireField(
          tag = 8,
          adapter = "ugm.sdk.pnp.common.v1.UrlFragment#ADAPTER",
          jsonName = "iconAchieved",
          label = WireField.Label.OMIT_IDENTITY
      )
      val icon_achieved: UrlFragment? = icon_achieved

      /**
       * Encoded with the UINT32 adapter but held as a Kotlin Int; 0 is the default and is never
       * written.
       */
      @field:WireField(
          tag = 10,
          adapter = "com.squareup.wire.ProtoAdapter#UINT32",
          label = WireField.Label.OMIT_IDENTITY
      )
      val points: Int = points

      /**
       * Only true is written, because false is the proto3 default.
       */
      @field:WireField(
          tag = 12,
          adapter = "com.squareup.wire.ProtoAdapter#BOOL",
          label = WireField.Label.OMIT_IDENTITY
      )
      val redoable: Boolean = redoable

      @field:WireField(
          tag = 11,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          jsonName = "dependentCode",
          label = WireField.Label.REPEATED
      )
      /**
       * Each string is a separate tag-11 record; decode appends them in the order read.
       */
      val dependent_code: List<String> = immutableCopyOf("dependent_code", dependent_code)

      @field:WireField(
          tag = 14,
          adapter = "ugm.sdk.pnp.catalog.v1.PurchaseCode#ADAPTER",
          jsonName = "unlockedByProductCodes",
          label = WireField.Label.REPEATED
      )
      /**
       * Read-only copy of the given PurchaseCode list, sent as repeated tag-14 records.
       */
      val unlocked_by_product_codes: List<PurchaseCode> =
          immutableCopyOf("unlocked_by_product_codes", unlocked_by_product_codes)

      public override fun newBuilder(): Nothing = throw AssertionError()

      /**
       * Builds a new Achievement that replaces only the named arguments; redact below relies on it
       * to swap in redacted nested messages and drop unknown fields.
       */
      public fun copy(
        code: String = this.code,
        tag: String = this.tag,
        title: String = this.title,
        label: String = this.label,
        deeplink: UrlFragment? = this.deeplink,
        icon_disabled: UrlFragment? = this.icon_disabled,
        icon_locked_by_product: UrlFragment? = this.icon_locked_by_product,
        icon_achievable: UrlFragment? = this.icon_achievable,
        icon_achieved: UrlFragment? = this.icon_achieved,
        points: Int = this.points,
        dependent_code: List<String> = this.dependent_code,
        redoable: Boolean = this.redoable,
        unlocked_by_product_codes: List<PurchaseCode> = this.unlocked_by_product_codes,
        unknownFields: ByteString = this.unknownFields
      ): Achievement = Achievement(code, tag, title, label, deeplink, icon_disabled,
          icon_locked_by_product, icon_achievable, icon_achieved, points, dependent_code, redoable,
          unlocked_by_product_codes, unknownFields)

      /**
       * Lists compare element by element in order, so the same dependent codes in a different
       * order make two achievements unequal.
       */
      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Achievement) return false
        if (unknownFields != other.unknownFields) return false
        if (code != other.code) return false
        if (tag != other.tag) return false
        if (title != other.title) return false
        if (label != other.label) return false
        if (deeplink != other.deeplink) return false
        if (icon_disabled != other.icon_disabled) return false
        if (icon_locked_by_product != other.icon_locked_by_product) return false
        if (icon_achievable != other.icon_achievable) return false
        if (icon_achieved != other.icon_achieved) return false
        if (points != other.points) return false
        if (dependent_code != other.dependent_code) return false
        if (redoable != other.redoable) return false
        if (unlocked_by_product_codes != other.unlocked_by_product_codes) return false
        return true
      }

      public override fun hashCode(): Int {
        // Ints and Booleans add their own hashCode, absent icons add 0, and each list adds its
        // order-sensitive hash.
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + code.hashCode()
          result = result * 37 + tag.hashCode()
          result = result * 37 + title.hashCode()
          result = result * 37 + label.hashCode()
          result = result * 37 + (deeplink?.hashCode() ?: 0)
          result = result * 37 + (icon_disabled?.hashCode() ?: 0)
          result = result * 37 + (icon_locked_by_product?.hashCode() ?: 0)
          result = result * 37 + (icon_achievable?.hashCode() ?: 0)
          result = result * 37 + (icon_achieved?.hashCode() ?: 0)
          result = result * 37 + points.hashCode()
          result = result * 37 + dependent_code.hashCode()
          result = result * 37 + redoable.hashCode()
          result = result * 37 + unlocked_by_product_codes.hashCode()
          super.hashCode = result
        }
        return result
      }

      public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """code=${sanitize(code)}"""
        result += """tag=${sanitize(tag)}"""
        result += """title=${sanitize(title)}"""
        result += """label=${sanitize(label)}"""
        if (deeplink != null) result += """deeplink=$deeplink"""
        if (icon_disabled != null) result += """icon_disabled=$icon_disabled"""
        if (icon_locked_by_product != null) result +=
            """icon_locked_by_product=$icon_locked_by_product"""
        if (icon_achievable != null) result += """icon_achievable=$icon_achievable"""
        if (icon_achieved != null) result += """icon_achieved=$icon_achieved"""
        // points and redoable are always printed, even at their defaults; dependent_code goes
        // through sanitize as a whole list, while the PurchaseCode list prints through its
        // elements' toString.
        result += """points=$points"""
        if (dependent_code.isNotEmpty()) result += """dependent_code=${sanitize(dependent_code)}"""
        result += """redoable=$redoable"""
        if (unlocked_by_product_codes.isNotEmpty()) result +=
            """unlocked_by_product_codes=$unlocked_by_product_codes"""
        return result.joinToString(prefix = "Achievement{", separator = ", ", postfix = "}")
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Achievement> = object : ProtoAdapter<Achievement>(
          FieldEncoding.LENGTH_DELIMITED, 
          Achievement::class, 
          "type.googleapis.com/pnp.user.v1.GetGamificationInterfaceResponse.Page.Achievement", 
          Syntax.PROTO_3, 
          null
        ) {
          // Must equal exactly the number of bytes encode writes, because the enclosing Page
          // writes this value as the length prefix; each condition here mirrors one in encode.
          // Example: an achievement with only code "a" and no unknown fields sizes to 3 bytes,
          // namely one tag byte, one length byte and one data byte.
          public override fun encodedSize(value: Achievement): Int {
            var size = value.unknownFields.size
            if (value.code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.code)
            if (value.tag != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.tag)
            if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.title)
            if (value.label != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.label)
            if (value.deeplink != null) size += UrlFragment.ADAPTER.encodedSizeWithTag(2,
                value.deeplink)
            if (value.icon_disabled != null) size += UrlFragment.ADAPTER.encodedSizeWithTag(6,
                value.icon_disabled)
            if (value.icon_locked_by_product != null) size +=
                UrlFragment.ADAPTER.encodedSizeWithTag(13, value.icon_locked_by_product)
            if (value.icon_achievable != null) size += UrlFragment.ADAPTER.encodedSizeWithTag(7,
                value.icon_achievable)
            if (value.icon_achieved != null) size += UrlFragment.ADAPTER.encodedSizeWithTag(8,
                value.icon_achieved)
            if (value.points != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(10, value.points)
            // Repeated sizes need no emptiness check; an empty list adds 0 bytes.
            size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(11, value.dependent_code)
            if (value.redoable) size += ProtoAdapter.BOOL.encodedSizeWithTag(12, value.redoable)
            size += PurchaseCode.ADAPTER.asRepeated().encodedSizeWithTag(14,
                value.unlocked_by_product_codes)
            return size
          }

          // Writes known fields in this fixed order and the saved unknown bytes last, so fields
          // this schema lacks survive a decode-then-encode round trip.
          public override fun encode(writer: ProtoWriter, value: Achievement): Unit {
            if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code)
            if (value.tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.tag)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.title)
            if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.label)
            if (value.deeplink != null) UrlFragment.ADAPTER.encodeWithTag(writer, 2, value.deeplink)
            if (value.icon_disabled != null) UrlFragment.ADAPTER.encodeWithTag(writer, 6,
                value.icon_disabled)
            if (value.icon_locked_by_product != null) UrlFragment.ADAPTER.encodeWithTag(writer, 13,
                value.icon_locked_by_product)
            if (value.icon_achievable != null) UrlFragment.ADAPTER.encodeWithTag(writer, 7,
                value.icon_achievable)
            if (value.icon_achieved != null) UrlFragment.ADAPTER.encodeWithTag(writer, 8,
                value.icon_achieved)
            if (value.points != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 10, value.points)
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 11, value.dependent_code)
            if (value.redoable) ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.redoable)
            PurchaseCode.ADAPTER.asRepeated().encodeWithTag(writer, 14,
                value.unlocked_by_product_codes)
            writer.writeBytes(value.unknownFields)
          }

          // Starts every field at its default, then for each tag read overwrites the singular
          // fields and appends to the lists. When a singular tag, including a UrlFragment one,
          // appears twice, the later occurrence replaces the earlier one.
          public override fun decode(reader: ProtoReader): Achievement {
            var code: String = ""
            var tag: String = ""
            var title: String = ""
            var label: String = ""
            var deeplink: UrlFragment? = null
            var icon_disabled: UrlFragment? = null
            var icon_locked_by_product: UrlFragment? = null
            var icon_achievable: UrlFragment? = null
            var icon_achieved: UrlFragment? = null
            var points: Int = 0
            val dependent_code = mutableListOf<String>()
            var redoable: Boolean = false
            val unlocked_by_product_codes = mutableListOf<PurchaseCode>()
            // forEachTag collects the bytes of every field passed to readUnknownField and returns
            // them as the unknown fields.
            val unknownFields = reader.forEachTag { nextTag ->
              when (nextTag) {
                1 -> code = ProtoAdapter.STRING.decode(reader)
                2 -> deeplink = UrlFragment.ADAPTER.decode(reader)
                3 -> tag = ProtoAdapter.STRING.decode(reader)
                4 -> title = ProtoAdapter.STRING.decode(reader)
                5 -> label = ProtoAdapter.STRING.decode(reader)
                6 -> icon_disabled = UrlFragment.ADAPTER.decode(reader)
                7 -> icon_achievable = UrlFragment.ADAPTER.decode(reader)
                8 -> icon_achieved = UrlFragment.ADAPTER.decode(reader)
                10 -> points = ProtoAdapter.UINT32.decode(reader)
                11 -> dependent_code.add(ProtoAdapter.STRING.decode(reader))
                12 -> redoable = ProtoAdapter.BOOL.decode(reader)
                13 -> icon_locked_by_product = UrlFragment.ADAPTER.decode(reader)
                14 -> unlocked_by_product_codes.add(PurchaseCode.ADAPTER.decode(reader))
                else -> reader.readUnknownField(nextTag)
              }
            }
            // The mutable lists are handed to the constructor, which stores read-only copies of
            // them.
            return Achievement(
              code = code,
              tag = tag,
              title = title,
              label = label,
              deeplink = deeplink,
              icon_disabled = icon_disabled,
              icon_locked_by_product = icon_locked_by_product,
              icon_achievable = icon_achievable,
              icon_achieved = icon_achieved,
              points = points,
              dependent_code = dependent_code,
              redoable = redoable,
              unlocked_by_product_codes = unlocked_by_product_codes,
              unknownFields = unknownFields
            )
          }

          // Returns a copy in which each present UrlFragment and every PurchaseCode goes through
          // its own adapter's redact and unknown fields are dropped; the strings, points, redoable
          // and dependent_code stay as they are.
          public override fun redact(value: Achievement): Achievement = value.copy(
            deeplink = value.deeplink?.let(UrlFragment.ADAPTER::redact),
            icon_disabled = value.icon_disabled?.let(UrlFragment.ADAPTER::redact),
            icon_locked_by_product = value.icon_locked_by_product?.let(UrlFragment.ADAPTER::redact),
            icon_achievable = value.icon_achievable?.let(UrlFragment.ADAPTER::redact),
            icon_achieved = value.icon_achieved?.let(UrlFragment.ADAPTER::redact),
            unlocked_by_product_codes =
                value.unlocked_by_product_codes.redactElements(PurchaseCode.ADAPTER),
            unknownFields = ByteString.EMPTY
          )
        }

        /**
         * Fixed version number for Java serialization of this message class.
         */
        private const val serialVersionUID: Long = 0L
      }
    }

    public companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Page> = object : ProtoAdapter<Page>(
        FieldEncoding.LENGTH_DELIMITED, 
        Page::class, 
        "type.googleapis.com/pnp.user.v1.GetGamificationInterfaceResponse.Page", 
        Syntax.PROTO_3, 
        null
      ) {
        // Example: a page with only title "Hi" sizes to 4 bytes, namely tag byte 18 (field 2,
        // length-delimited), length byte 2, then the two characters.
        public override fun encodedSize(value: Page): Int {
          var size = value.unknownFields.size
          if (value.giftTag != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.giftTag)
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
          if (value.label != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.label)
          if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.text)
          if (value.gift_achievable != null) size += UrlFragment.ADAPTER.encodedSizeWithTag(5,
              value.gift_achievable)
          if (value.gift_achieved != null) size += UrlFragment.ADAPTER.encodedSizeWithTag(6,
              value.gift_achieved)
          if (value.background != null) size += UrlFragment.ADAPTER.encodedSizeWithTag(8,
              value.background)
          // Each achievement adds its own tag, its length prefix and
          // Achievement.ADAPTER.encodedSize of that achievement.
          size += Achievement.ADAPTER.asRepeated().encodedSizeWithTag(7, value.achievements)
          return size
        }

        // Writes background (tag 8) before achievements (tag 7), in the same order encodedSize
        // counts them; readers accept fields in any order.
        public override fun encode(writer: ProtoWriter, value: Page): Unit {
          if (value.giftTag != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.giftTag)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
          if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.label)
          if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.text)
          if (value.gift_achievable != null) UrlFragment.ADAPTER.encodeWithTag(writer, 5,
              value.gift_achievable)
          if (value.gift_achieved != null) UrlFragment.ADAPTER.encodeWithTag(writer, 6,
              value.gift_achieved)
          if (value.background != null) UrlFragment.ADAPTER.encodeWithTag(writer, 8,
              value.background)
          Achievement.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.achievements)
          writer.writeBytes(value.unknownFields)
        }

        // Absent fields keep the defaults set here; any tag outside 1 to 8 is kept as an unknown
        // field rather than causing a failure.
        public override fun decode(reader: ProtoReader): Page {
          var giftTag: String = ""
          var title: String = ""
          var label: String = ""
          var text: String = ""
          var gift_achievable: UrlFragment? = null
          var gift_achieved: UrlFragment? = null
          var background: UrlFragment? = null
          val achievements = mutableListOf<Achievement>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> giftTag = ProtoAdapter.STRING.decode(reader)
              2 -> title = ProtoAdapter.STRING.decode(reader)
              3 -> label = ProtoAdapter.STRING.decode(reader)
              4 -> text = ProtoAdapter.STRING.decode(reader)
              5 -> gift_achievable = UrlFragment.ADAPTER.decode(reader)
              6 -> gift_achieved = UrlFragment.ADAPTER.decode(reader)
              // Each tag-7 record is decoded in full as a nested achievement and appended, so
              // achievements keep their wire order.
              7 -> achievements.add(Achievement.ADAPTER.decode(reader))
              8 -> background = UrlFragment.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Page(
            giftTag = giftTag,
            title = title,
            label = label,
            text = text,
            gift_achievable = gift_achievable,
            gift_achieved = gift_achieved,
            background = background,
            achievements = achievements,
            unknownFields = unknownFields
          )
        }

        // Redacts the three images and every achievement, which in turn redacts their nested
        // messages, and clears this page's unknown fields; the four strings are kept.
        public override fun redact(value: Page): Page = value.copy(
          gift_achievable = value.gift_achievable?.let(UrlFragment.ADAPTER::redact),
          gift_achieved = value.gift_achieved?.let(UrlFragment.ADAPTER::redact),
          background = value.background?.let(UrlFragment.ADAPTER::redact),
          achievements = value.achievements.redactElements(Achievement.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetGamificationInterfaceResponse> = object : ProtoAdapter<GetGamificationInterfaceResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetGamificationInterfaceResponse::class, 
      "type.googleapis.com/pnp.user.v1.GetGamificationInterfaceResponse", 
      Syntax.PROTO_3, 
      null
    ) {
      // With no pages the size is just the unknown-field bytes, so an empty response with no
      // unknown fields encodes to zero bytes.
      public override fun encodedSize(value: GetGamificationInterfaceResponse): Int {
        var size = value.unknownFields.size
        size += Page.ADAPTER.asRepeated().encodedSizeWithTag(1, value.pages)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: GetGamificationInterfaceResponse):
          Unit {
        // Each page becomes a separate tag-1 record with its own length prefix, followed by any
        // saved unknown bytes.
        Page.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.pages)
        writer.writeBytes(value.unknownFields)
      }

      // Unrecognised tags are kept rather than failing, so a response holding only unknown fields
      // decodes to an empty pages list with those bytes preserved.
      public override fun decode(reader: ProtoReader): GetGamificationInterfaceResponse {
        val pages = mutableListOf<Page>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> pages.add(Page.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetGamificationInterfaceResponse(
          pages = pages,
          unknownFields = unknownFields
        )
      }

      // Redacts every page, and through them every achievement, and clears unknown fields at this
      // level.
      public override fun redact(value: GetGamificationInterfaceResponse):
          GetGamificationInterfaceResponse = value.copy(
        pages = value.pages.redactElements(Page.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
