/*
 * Models a proto3 message: a slug, an Action choice, an optional PurchaseInfo, and repeated Group
 * and Filter entries. Group and Filter are nested messages, and each type has its own ProtoAdapter
 * in its companion. Decoding starts each field at its proto3 default, overwrites or appends as
 * tags arrive, and passes every unrecognised tag into unknownFields, so a decode followed by an
 * encode keeps those bytes. Sizing and both encoders skip fields that hold their default value.
 * Instances are immutable: changes go through copy. redact clears unknownFields and redacts nested
 * messages through their own adapters.
 */
package ugm.sdk.pnp.catalog.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.WireField.Label.REPEATED
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.DeprecationLevel.HIDDEN
import okio.ByteString
import ugm.sdk.pnp.catalog.v1.FolderDetails.Action.NONE
import ugm.sdk.pnp.common.v1.UrlFragment

/**
 * Only slug, action and purchase_info are constructor properties. The groups and filters
 * parameters are stored as body properties below, and unknownFields goes to the Message base
 * class.
 */
class FolderDetails(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val slug: String = "",
    @field:WireField(
        tag = 2,
        adapter = "ugm.sdk.pnp.catalog.v1.FolderDetails${'$'}Action#ADAPTER",
        label = OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val action: Action = NONE,
    @field:WireField(
        tag = 8,
        adapter = "ugm.sdk.pnp.catalog.v1.PurchaseInfo#ADAPTER",
        jsonName = "purchaseInfo",
        label = OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val purchase_info: PurchaseInfo? = null,
    groups: List<Group> = emptyList(),
    filters: List<Filter> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<FolderDetails, Nothing>(ADAPTER, unknownFields) {
    /**
     * Tag 16 is REPEATED, so each element is its own length-delimited record. An empty list writes
     * nothing and decodes back as an empty list.
     */
    @WireField(
        tag = 16,
        adapter = "ugm.sdk.pnp.catalog.v1.FolderDetails${'$'}Group#ADAPTER",
        label = REPEATED,
        schemaIndex = 3,
    )
    /**
     * immutableCopyOf is given the field name along with the list, and the stored list is what
     * equals, hashCode, encode and copy all read.
     */
    val groups: List<FolderDetails.Group> = immutableCopyOf("groups", groups)

    @WireField(
        tag = 17,
        adapter = "ugm.sdk.pnp.catalog.v1.FolderDetails${'$'}Filter#ADAPTER",
        label = REPEATED,
        schemaIndex = 4,
    )
    /**
     * Filters use tag 17 and follow the same rules as groups: one record per element, with an
     * empty list written as nothing.
     */
    val filters: List<FolderDetails.Filter> = immutableCopyOf("filters", filters)

    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = HIDDEN,
    )
    /**
     * This method throws AssertionError on every call, and the HIDDEN level keeps it out of Kotlin
     * source. To change a field, use copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields is compared before the declared fields. Two messages with equal known fields
     * but different preserved unrecognised bytes are therefore not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FolderDetails) return false
        if (unknownFields != other.unknownFields) return false
        if (slug != other.slug) return false
        if (action != other.action) return false
        if (purchase_info != other.purchase_info) return false
        if (groups != other.groups) return false
        if (filters != other.filters) return false
        return true
    }

    /**
     * The result is cached in the base class's hashCode field, where 0 means "not yet computed". A
     * message whose real hash comes out as 0 is recomputed on every call. The field order matches
     * equals, and each step multiplies by 37 before adding the next field's hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + slug.hashCode()
            result = result * 37 + action.hashCode()
            result = result * 37 + (purchase_info?.hashCode() ?: 0)
            result = result * 37 + groups.hashCode()
            result = result * 37 + filters.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Strings pass through sanitize. slug and action are always printed, even at their defaults,
     * while a null purchase_info and empty lists are left out. For example, FolderDetails(slug =
     * "a") prints FolderDetails{slug=a, action=NONE}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """slug=${sanitize(slug)}"""
        result += """action=$action"""
        if (purchase_info != null) result += """purchase_info=$purchase_info"""
        if (groups.isNotEmpty()) result += """groups=$groups"""
        if (filters.isNotEmpty()) result += """filters=$filters"""
        return result.joinToString(prefix = "FolderDetails{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value. The new instance goes through the constructor
     * again, so groups and filters are passed through immutableCopyOf once more.
     */
    fun copy(
        slug: String = this.slug,
        action: Action = this.action,
        purchase_info: PurchaseInfo? = this.purchase_info,
        groups: List<Group> = this.groups,
        filters: List<Filter> = this.filters,
        unknownFields: ByteString = this.unknownFields,
    ): FolderDetails = FolderDetails(slug, action, purchase_info, groups, filters, unknownFields)

    /**
     * The wire numbers are 0, 1 and 2. NONE is the proto3 default: it is what an absent tag 2
     * decodes to, and it is never written.
     */
    enum class Action(
        override val value: Int,
    ) : WireEnum {
        // NONE is also the identity value handed to EnumAdapter, which is why the encoders compare
        // action against NONE before writing.
        NONE(0),
        BUY(1),
        CREATE(2),
        ;

        companion object {
            /**
             * EnumAdapter reads and writes the enum as a varint and maps numbers to constants
             * through the fromValue override below.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<Action> = object : EnumAdapter<Action>(
                Action::class,
                PROTO_3,
                NONE
            ) {
                // This override delegates to the companion fromValue, so both paths share one
                // number table.
                override fun fromValue(value: Int): Action? = Action.fromValue(value)
            }

            /**
             * Numbers outside 0 to 2 return null; for example, 3 gives null. The adapter turns
             * that null into an EnumConstantNotFoundException, which FolderDetails decoding
             * catches.
             */
            @JvmStatic
            fun fromValue(value: Int): Action? = when (value) {
                0 -> NONE
                1 -> BUY
                2 -> CREATE
                else -> null
            }
        }
    }

    /**
     * A message with two string fields, name (tag 1) and label (tag 2). Each defaults to the empty
     * string and is omitted from the wire when empty.
     */
    class Filter(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = OMIT_IDENTITY,
            schemaIndex = 0,
        )
        val name: String = "",
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = OMIT_IDENTITY,
            schemaIndex = 1,
        )
        val label: String = "",
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Filter, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
            message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
            level = HIDDEN,
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * unknownFields is checked first, then name and label.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Filter) return false
            if (unknownFields != other.unknownFields) return false
            if (name != other.name) return false
            if (label != other.label) return false
            return true
        }

        /**
         * The hash is cached the same way as in FolderDetails: 0 means not yet computed, and each
         * field is folded in with a factor of 37.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + name.hashCode()
                result = result * 37 + label.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * Both strings are always printed, even when empty, because neither is optional.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """name=${sanitize(name)}"""
            result += """label=${sanitize(label)}"""
            return result.joinToString(prefix = "Filter{", separator = ", ", postfix = "}")
        }

        fun copy(
            name: String = this.name,
            label: String = this.label,
            unknownFields: ByteString = this.unknownFields,
        ): Filter = Filter(name, label, unknownFields)

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Filter> = object : ProtoAdapter<Filter>(
                FieldEncoding.LENGTH_DELIMITED, 
                Filter::class, 
                "type.googleapis.com/pnp.catalog.v1.FolderDetails.Filter", 
                PROTO_3, 
                null, 
                "pnp/catalog/v1/catalog.proto"
            ) {
                // This size must match exactly what encode writes, because an enclosing message
                // uses it as this record's length prefix. For example, name "ab" costs one key
                // byte, one length byte and two data bytes, for 4 in total.
                override fun encodedSize(value: Filter): Int {
                    var size = value.unknownFields.size
                    if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                    if (value.label != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.label)
                    return size
                }

                // Known fields are written in ascending tag order, and the preserved unrecognised
                // bytes come last.
                override fun encode(writer: ProtoWriter, value: Filter) {
                    if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                    if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.label)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter builds output from the end backwards, so the steps here run
                // in the opposite order to the forward encoder. The finished bytes read name,
                // label, then unknown fields, the same as the forward path.
                override fun encode(writer: ReverseProtoWriter, value: Filter) {
                    writer.writeBytes(value.unknownFields)
                    if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.label)
                    if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                }

                // If a tag appears more than once, the last value wins. Any other tag is read by
                // readUnknownField, and forEachTag returns those bytes as unknownFields.
                override fun decode(reader: ProtoReader): Filter {
                    var name: String = ""
                    var label: String = ""
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> name = ProtoAdapter.STRING.decode(reader)
                            2 -> label = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Filter(
                        name = name,
                        label = label,
                        unknownFields = unknownFields
                    )
                }

                // Only unknownFields is cleared. name and label are not marked as redacted fields,
                // so they are kept unchanged.
                override fun redact(value: Filter): Filter = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * The tags are not in schema order: image_url uses tag 10, cards tag 8 and more_info_url tag
     * 9. Every encoder writes in schema order, so the tag numbers on the wire are 1, 2, 10, 8, 9.
     */
    class Group(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = OMIT_IDENTITY,
            schemaIndex = 0,
        )
        val label: String = "",
        @field:WireField(
            tag = 2,
            adapter = "ugm.sdk.pnp.common.v1.UrlFragment#ADAPTER",
            jsonName = "imageUrlFragment",
            label = OMIT_IDENTITY,
            schemaIndex = 1,
        )
        val image_url_fragment: UrlFragment? = null,
        image_url: String = "",
        cards: List<Card> = emptyList(),
        more_info_url: String = "",
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Group, Nothing>(ADAPTER, unknownFields) {
        /**
         * image_url is declared in the body with its own annotation, yet it sits at schemaIndex 2,
         * between the fragment and cards.
         */
        @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "imageUrl",
            label = OMIT_IDENTITY,
            schemaIndex = 2,
        )
        val image_url: String = image_url

        /**
         * more_info_url has schemaIndex 4, so it is written after cards even though its tag, 9, is
         * larger than cards' tag 8.
         */
        @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "moreInfoUrl",
            label = OMIT_IDENTITY,
            schemaIndex = 4,
        )
        val more_info_url: String = more_info_url

        @WireField(
            tag = 8,
            adapter = "ugm.sdk.pnp.catalog.v1.Card#ADAPTER",
            label = REPEATED,
            schemaIndex = 3,
        )
        /**
         * Each Card is its own tag-8 record. Order in the list follows the order in which records
         * arrive during decoding.
         */
        val cards: List<Card> = immutableCopyOf("cards", cards)

        @Deprecated(
            message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
            level = HIDDEN,
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Every field takes part in the comparison, including the nullable fragment, where two
         * nulls count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Group) return false
            if (unknownFields != other.unknownFields) return false
            if (label != other.label) return false
            if (image_url_fragment != other.image_url_fragment) return false
            if (image_url != other.image_url) return false
            if (cards != other.cards) return false
            if (more_info_url != other.more_info_url) return false
            return true
        }

        /**
         * A null fragment adds 0 before the next multiply by 37. The result is cached in the base
         * class's hashCode field, as in the other messages.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + label.hashCode()
                result = result * 37 + (image_url_fragment?.hashCode() ?: 0)
                result = result * 37 + image_url.hashCode()
                result = result * 37 + cards.hashCode()
                result = result * 37 + more_info_url.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * The three strings are always printed, the fragment only when it is non-null, and cards
         * only when the list is non-empty.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """label=${sanitize(label)}"""
            if (image_url_fragment != null) result += """image_url_fragment=$image_url_fragment"""
            result += """image_url=${sanitize(image_url)}"""
            if (cards.isNotEmpty()) result += """cards=$cards"""
            result += """more_info_url=${sanitize(more_info_url)}"""
            return result.joinToString(prefix = "Group{", separator = ", ", postfix = "}")
        }

        fun copy(
            label: String = this.label,
            image_url_fragment: UrlFragment? = this.image_url_fragment,
            image_url: String = this.image_url,
            cards: List<Card> = this.cards,
            more_info_url: String = this.more_info_url,
            unknownFields: ByteString = this.unknownFields,
        ): Group = Group(label, image_url_fragment, image_url, cards, more_info_url, unknownFields)

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Group> = object : ProtoAdapter<Group>(
                FieldEncoding.LENGTH_DELIMITED, 
                Group::class, 
                "type.googleapis.com/pnp.catalog.v1.FolderDetails.Group", 
                PROTO_3, 
                null, 
                "pnp/catalog/v1/catalog.proto"
            ) {
                // cards is added without a guard because the repeated adapter returns 0 for an
                // empty list. For example, two cards that each encode to 3 bytes add 2 × (1 key
                // byte + 1 length byte + 3) = 10.
                override fun encodedSize(value: Group): Int {
                    var size = value.unknownFields.size
                    if (value.label != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.label)
                    if (value.image_url_fragment != null) size += UrlFragment.ADAPTER.encodedSizeWithTag(2, value.image_url_fragment)
                    if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.image_url)
                    size += Card.ADAPTER.asRepeated().encodedSizeWithTag(8, value.cards)
                    if (value.more_info_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.more_info_url)
                    return size
                }

                // Fields are written in schema order rather than tag order, and unknown bytes are
                // appended last, matching encodedSize.
                override fun encode(writer: ProtoWriter, value: Group) {
                    if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label)
                    if (value.image_url_fragment != null) UrlFragment.ADAPTER.encodeWithTag(writer, 2, value.image_url_fragment)
                    if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.image_url)
                    Card.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.cards)
                    if (value.more_info_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.more_info_url)
                    writer.writeBytes(value.unknownFields)
                }

                // This is the exact reverse of the forward encoder. It starts with unknownFields
                // and ends with label, so the bytes come out in the same order.
                override fun encode(writer: ReverseProtoWriter, value: Group) {
                    writer.writeBytes(value.unknownFields)
                    if (value.more_info_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.more_info_url)
                    Card.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.cards)
                    if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.image_url)
                    if (value.image_url_fragment != null) UrlFragment.ADAPTER.encodeWithTag(writer, 2, value.image_url_fragment)
                    if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label)
                }

                // Each tag-8 record is appended to cards, while scalar tags keep the last value
                // seen. A repeated tag 2 replaces the fragment instead of merging into it.
                override fun decode(reader: ProtoReader): Group {
                    var label: String = ""
                    var image_url_fragment: UrlFragment? = null
                    var image_url: String = ""
                    val cards = mutableListOf<Card>()
                    var more_info_url: String = ""
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> label = ProtoAdapter.STRING.decode(reader)
                            2 -> image_url_fragment = UrlFragment.ADAPTER.decode(reader)
                            10 -> image_url = ProtoAdapter.STRING.decode(reader)
                            8 -> cards.add(Card.ADAPTER.decode(reader))
                            9 -> more_info_url = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // cards is passed as the mutable list built during decoding, and the
                    // constructor stores it through immutableCopyOf.
                    return Group(
                        label = label,
                        image_url_fragment = image_url_fragment,
                        image_url = image_url,
                        cards = cards,
                        more_info_url = more_info_url,
                        unknownFields = unknownFields
                    )
                }

                // The fragment and each card are redacted through their own adapters, and
                // unknownFields is emptied. label and both URL strings stay as they are.
                override fun redact(value: Group): Group = value.copy(
                    image_url_fragment = value.image_url_fragment?.let(UrlFragment.ADAPTER::redact),
                    cards = value.cards.redactElements(Card.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FolderDetails> = object : ProtoAdapter<FolderDetails>(
            FieldEncoding.LENGTH_DELIMITED, 
            FolderDetails::class, 
            "type.googleapis.com/pnp.catalog.v1.FolderDetails", 
            PROTO_3, 
            null, 
            "pnp/catalog/v1/catalog.proto"
        ) {
            // Tags 16 and 17 need a two-byte key, because (16 << 3) | 2 = 130 does not fit in one
            // varint byte. One group that encodes to 5 bytes therefore costs 2 + 1 + 5 = 8.
            override fun encodedSize(value: FolderDetails): Int {
                var size = value.unknownFields.size
                if (value.slug != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.slug)
                // Action is sized as a varint only when it is not NONE. For example, BUY takes one
                // key byte plus one value byte, for 2 bytes in total.
                if (value.action != NONE) size += Action.ADAPTER.encodedSizeWithTag(2, value.action)
                if (value.purchase_info != null) size += PurchaseInfo.ADAPTER.encodedSizeWithTag(8, value.purchase_info)
                size += FolderDetails.Group.ADAPTER.asRepeated().encodedSizeWithTag(16, value.groups)
                size += FolderDetails.Filter.ADAPTER.asRepeated().encodedSizeWithTag(17, value.filters)
                return size
            }

            // The write order matches encodedSize exactly, and unrecognised bytes go last so they
            // follow the known fields.
            override fun encode(writer: ProtoWriter, value: FolderDetails) {
                if (value.slug != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.slug)
                if (value.action != NONE) Action.ADAPTER.encodeWithTag(writer, 2, value.action)
                if (value.purchase_info != null) PurchaseInfo.ADAPTER.encodeWithTag(writer, 8, value.purchase_info)
                FolderDetails.Group.ADAPTER.asRepeated().encodeWithTag(writer, 16, value.groups)
                FolderDetails.Filter.ADAPTER.asRepeated().encodeWithTag(writer, 17, value.filters)
                writer.writeBytes(value.unknownFields)
            }

            // The steps are reversed here because the writer prepends. The final byte order is
            // slug, action, purchase_info, groups, filters, then unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: FolderDetails) {
                writer.writeBytes(value.unknownFields)
                FolderDetails.Filter.ADAPTER.asRepeated().encodeWithTag(writer, 17, value.filters)
                FolderDetails.Group.ADAPTER.asRepeated().encodeWithTag(writer, 16, value.groups)
                if (value.purchase_info != null) PurchaseInfo.ADAPTER.encodeWithTag(writer, 8, value.purchase_info)
                if (value.action != NONE) Action.ADAPTER.encodeWithTag(writer, 2, value.action)
                if (value.slug != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.slug)
            }

            // Every variable starts at its proto3 default, so an empty input produces an instance
            // equal to FolderDetails().
            override fun decode(reader: ProtoReader): FolderDetails {
                var slug: String = ""
                var action: FolderDetails.Action = NONE
                var purchase_info: PurchaseInfo? = null
                val groups = mutableListOf<FolderDetails.Group>()
                val filters = mutableListOf<FolderDetails.Filter>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> slug = ProtoAdapter.STRING.decode(reader)
                        // An unlisted number, such as 5, makes the adapter throw. The number is
                        // then stored as a varint unknown field under tag 2, so re-encoding writes
                        // it back, and action keeps the value it had before this tag.
                        2 -> try {
                            action = Action.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // A second tag-8 record replaces the first instead of merging into it.
                        8 -> purchase_info = PurchaseInfo.ADAPTER.decode(reader)
                        // Groups and filters are appended in arrival order and can arrive
                        // interleaved.
                        16 -> groups.add(FolderDetails.Group.ADAPTER.decode(reader))
                        17 -> filters.add(FolderDetails.Filter.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FolderDetails(
                    slug = slug,
                    action = action,
                    purchase_info = purchase_info,
                    groups = groups,
                    filters = filters,
                    unknownFields = unknownFields
                )
            }

            // PurchaseInfo, each group and each filter are redacted through their own adapters,
            // and unknownFields is cleared. slug and action are kept.
            override fun redact(value: FolderDetails): FolderDetails = value.copy(
                purchase_info = value.purchase_info?.let(PurchaseInfo.ADAPTER::redact),
                groups = value.groups.redactElements(FolderDetails.Group.ADAPTER),
                filters = value.filters.redactElements(FolderDetails.Filter.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
