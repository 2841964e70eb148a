/*
 * Describes one draft as a proto3 message with seven fields: two unsigned ids, a string-to-string
 * map, a locale, a creation time, a title and a thumbnail URL. It is converted to and from bytes
 * by the companion ADAPTER. Scalar fields follow proto3's identity rule: 0, the empty string and a
 * null time are not written, and a decode that finds no value leaves the same defaults. Because of
 * this, an explicit 0 cannot be told apart from an absent value. Unknown tags are kept as raw
 * bytes and written back on encode. equals, hashCode and copy cover all seven fields plus those
 * bytes.
 */
package ugm.sdk.pnp.perso_item.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import java.time.Instant

/**
 * パーソナライズされた下書きのデータ構造
 */
public class PersoItemDraft(
    /**
     * 下書きのID
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val id: Int = 0,
    /**
     * シナリオのID
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "scenarioId",
        schemaIndex = 1,
    )
    public val scenario_id: Int = 0,
    data_: Map<String, String> = emptyMap(),
    /**
     * ロケール
     */
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    public val locale: String = "",
    /**
     * 作成日時
     */
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "createdAt",
        schemaIndex = 4,
    )
    public val created_at: Instant? = null,
    /**
     * タイトル
     */
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    public val title: String = "",
    /**
     * サムネイルのURL
     */
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "thumbnailUrl",
        schemaIndex = 6,
    )
    public val thumbnail_url: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PersoItemDraft, Nothing>(ADAPTER, unknownFields) {
    /**
     * データ
     */
    @field:WireField(
        tag = 3,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        declaredName = "data",
        schemaIndex = 2,
    )
    // Copies the caller's map into a read-only map, so changes to the map that was passed in don't
    // reach this draft.
    public val data_: Map<String, String> = immutableCopyOf("data_", data_)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    // Always throws, and the hidden deprecation keeps it out of Kotlin code; build changed drafts
    // with copy.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PersoItemDraft) return false
        // Unknown bytes are compared first, so drafts that differ only in unrecognised fields are
        // not equal.
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (scenario_id != other.scenario_id) return false
        if (data_ != other.data_) return false
        if (locale != other.locale) return false
        if (created_at != other.created_at) return false
        if (title != other.title) return false
        if (thumbnail_url != other.thumbnail_url) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The result is cached in the base class, with 0 meaning "not computed", so a real hash of
        // 0 is recomputed on each call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + scenario_id.hashCode()
            result = result * 37 + data_.hashCode()
            result = result * 37 + locale.hashCode()
            // A missing creation time adds 0 before the next multiply by 37.
            result = result * 37 + (created_at?.hashCode() ?: 0)
            result = result * 37 + title.hashCode()
            result = result * 37 + thumbnail_url.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The ids, locale, title and URL are always printed, even at their defaults, while the map
        // and creation time appear only when present; the string fields pass through sanitize
        // before being joined.
        result += """id=$id"""
        result += """scenario_id=$scenario_id"""
        if (data_.isNotEmpty()) result += """data_=$data_"""
        result += """locale=${sanitize(locale)}"""
        if (created_at != null) result += """created_at=$created_at"""
        result += """title=${sanitize(title)}"""
        result += """thumbnail_url=${sanitize(thumbnail_url)}"""
        return result.joinToString(prefix = "PersoItemDraft{", separator = ", ", postfix = "}")
    }

    public fun copy(
        id: Int = this.id,
        scenario_id: Int = this.scenario_id,
        data_: Map<String, String> = this.data_,
        locale: String = this.locale,
        created_at: Instant? = this.created_at,
        title: String = this.title,
        thumbnail_url: String = this.thumbnail_url,
        unknownFields: ByteString = this.unknownFields,
    ): PersoItemDraft = PersoItemDraft(id, scenario_id, data_, locale, created_at, title, thumbnail_url,
        unknownFields)

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<PersoItemDraft> = object : ProtoAdapter<PersoItemDraft>(
            FieldEncoding.LENGTH_DELIMITED, 
            PersoItemDraft::class, 
            "type.googleapis.com/pnp.perso_item.v1.PersoItemDraft", 
            Syntax.PROTO_3, 
            null, 
            "pnp/perso_item/v1/perso_item_draft.proto"
        ) {
            // Built on first use; it writes each map entry as its own tag-3 record holding a
            // string key and a string value.
            private val dataAdapter: ProtoAdapter<Map<String, String>> by lazy { newMapAdapter(STRING, STRING) } 

            override fun encodedSize(`value`: PersoItemDraft): Int {
                var size = value.unknownFields.size
                // UINT32 writes the Int as an unsigned varint after a one-byte key; for example,
                // id 1 costs 2 bytes and id 300 costs 3 bytes. A negative Int stands for a value
                // above 2^31-1 and takes the longest varint form.
                if (value.id != 0) size += UINT32.encodedSizeWithTag(1, value.id)
                if (value.scenario_id != 0) size += UINT32.encodedSizeWithTag(2, value.scenario_id)
                // There is no emptiness check because every entry is a separate record, so an
                // empty map adds 0 bytes by itself.
                size += dataAdapter.encodedSizeWithTag(3, value.data_)
                if (value.locale != "") size += STRING.encodedSizeWithTag(4, value.locale)
                // INSTANT writes the time as a nested timestamp message; null is skipped entirely,
                // while an Instant at the epoch is still written because only null counts as
                // unset.
                if (value.created_at != null) size += INSTANT.encodedSizeWithTag(5, value.created_at)
                if (value.title != "") size += STRING.encodedSizeWithTag(6, value.title)
                if (value.thumbnail_url != "") size += STRING.encodedSizeWithTag(7, value.thumbnail_url)
                return size
            }

            // Fields go out in tag order and the unknown bytes last; every skip test here must
            // match the ones in encodedSize, or the length written ahead of a nested draft would
            // be wrong.
            override fun encode(writer: ProtoWriter, `value`: PersoItemDraft) {
                if (value.id != 0) UINT32.encodeWithTag(writer, 1, value.id)
                if (value.scenario_id != 0) UINT32.encodeWithTag(writer, 2, value.scenario_id)
                dataAdapter.encodeWithTag(writer, 3, value.data_)
                if (value.locale != "") STRING.encodeWithTag(writer, 4, value.locale)
                if (value.created_at != null) INSTANT.encodeWithTag(writer, 5, value.created_at)
                if (value.title != "") STRING.encodeWithTag(writer, 6, value.title)
                if (value.thumbnail_url != "") STRING.encodeWithTag(writer, 7, value.thumbnail_url)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds its output from the end, so the fields are written from
            // tag 7 down to tag 1 to give the same bytes as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: PersoItemDraft) {
                writer.writeBytes(value.unknownFields)
                if (value.thumbnail_url != "") STRING.encodeWithTag(writer, 7, value.thumbnail_url)
                if (value.title != "") STRING.encodeWithTag(writer, 6, value.title)
                if (value.created_at != null) INSTANT.encodeWithTag(writer, 5, value.created_at)
                if (value.locale != "") STRING.encodeWithTag(writer, 4, value.locale)
                dataAdapter.encodeWithTag(writer, 3, value.data_)
                if (value.scenario_id != 0) UINT32.encodeWithTag(writer, 2, value.scenario_id)
                if (value.id != 0) UINT32.encodeWithTag(writer, 1, value.id)
            }

            override fun decode(reader: ProtoReader): PersoItemDraft {
                // Each local starts at its proto3 default, so a tag that never appears leaves 0,
                // an empty string, null or an empty map in the result.
                var id: Int = 0
                var scenario_id: Int = 0
                val data_ = mutableMapOf<String, String>()
                var locale: String = ""
                var created_at: Instant? = null
                var title: String = ""
                var thumbnail_url: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // When a scalar tag appears more than once, each read overwrites the last,
                        // so the final occurrence wins.
                        1 -> id = UINT32.decode(reader)
                        2 -> scenario_id = UINT32.decode(reader)
                        // Each tag-3 record carries one entry and is merged into the map, so when
                        // a key repeats, the later value replaces the earlier one.
                        3 -> data_.putAll(dataAdapter.decode(reader))
                        4 -> locale = STRING.decode(reader)
                        5 -> created_at = INSTANT.decode(reader)
                        6 -> title = STRING.decode(reader)
                        7 -> thumbnail_url = STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PersoItemDraft(
                  id = id,
                  scenario_id = scenario_id,
                  data_ = data_,
                  locale = locale,
                  created_at = created_at,
                  title = title,
                  thumbnail_url = thumbnail_url,
                  unknownFields = unknownFields
                )
            }

            // Clears the unknown bytes and passes a non-null creation time through INSTANT's
            // redact; null stays null, and the ids, map, locale, title and URL are copied
            // unchanged.
            override fun redact(`value`: PersoItemDraft): PersoItemDraft = value.copy(
              created_at = value.created_at?.let(INSTANT::redact),
              unknownFields = ByteString.EMPTY
            )
        }
    }
}
