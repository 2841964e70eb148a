/*
 * Holds one proto3 message as an immutable Kotlin value and turns it into protobuf bytes and back
 * through the companion ADAPTER. The constructor stores scalars as given and stores repeated
 * fields through immutableCopyOf. equals, hashCode, toString and copy all work on those values
 * plus any unknownFields kept from decoding. ADAPTER sizes, writes, reads and redacts the message,
 * and hands each page to Page.ADAPTER. Its size and encode paths test the same defaults, so the
 * reported size matches the bytes written.
 */
package ugm.sdk.pnp.form.v1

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
 * Nothing as the builder type means no builder exists, so copy is the way to derive a changed
 * value; unknownFields defaults to empty for values built in code.
 */
class Form(
    id: Int = 0,
    code: String = "",
    locale: String = "",
    available_locales: List<String> = emptyList(),
    term_of_use: String = "",
    pages: List<Page> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Form, Nothing>(ADAPTER, unknownFields) {
    /**
     * OMIT_IDENTITY means an id of 0 is never written, so an absent field and an explicit 0 decode
     * to the same value.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val id: Int = id

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val code: String = code

    /**
     * The encoders write tags in the order 1, 2, 5, 6, 4, 3, following the property order; decode
     * matches by tag, so any input order reads back the same.
     */
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val locale: String = locale

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "termOfUse",
        schemaIndex = 4,
    )
    val term_of_use: String = term_of_use

    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        jsonName = "availableLocales",
        schemaIndex = 3,
    )
    /**
     * Kept as the result of immutableCopyOf rather than as the list the caller passed, and
     * equality and hashing use that stored value.
     */
    val available_locales: List<String> = immutableCopyOf("available_locales", available_locales)

    @field:WireField(
        tag = 3,
        adapter = "ugm.sdk.pnp.form.v1.Page#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 5,
    )
    val pages: List<Page> = immutableCopyOf("pages", pages)

    /**
     * Always throws; callers change a value with copy instead.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields take part, so messages with equal known fields but different preserved unknown
     * bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Form) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (code != other.code) return false
        if (locale != other.locale) return false
        if (available_locales != other.available_locales) return false
        if (term_of_use != other.term_of_use) return false
        if (pages != other.pages) return false
        return true
    }

    override fun hashCode(): Int {
        // A 0 in the cached field means not yet computed, so a value whose hash really is 0 is
        // recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next hash; a running 1 followed by an id of
            // 2 gives 1 * 37 + 2 = 39.
            result = result * 37 + id.hashCode()
            result = result * 37 + code.hashCode()
            result = result * 37 + locale.hashCode()
            result = result * 37 + available_locales.hashCode()
            result = result * 37 + term_of_use.hashCode()
            result = result * 37 + pages.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=$id"""
        // Strings pass through sanitize, and repeated fields appear only when non-empty.
        result += """code=${sanitize(code)}"""
        result += """locale=${sanitize(locale)}"""
        if (available_locales.isNotEmpty()) result += """available_locales=${sanitize(available_locales)}"""
        result += """term_of_use=${sanitize(term_of_use)}"""
        if (pages.isNotEmpty()) result += """pages=$pages"""
        return result.joinToString(prefix = "Form{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to this instance's value, so passing only pages keeps every other
     * field and the unknown bytes.
     */
    fun copy(
        id: Int = this.id,
        code: String = this.code,
        locale: String = this.locale,
        available_locales: List<String> = this.available_locales,
        term_of_use: String = this.term_of_use,
        pages: List<Page> = this.pages,
        unknownFields: ByteString = this.unknownFields
    ): Form = Form(id, code, locale, available_locales, term_of_use, pages, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Form> = object : ProtoAdapter<Form>(
            FieldEncoding.LENGTH_DELIMITED, 
            Form::class, 
            "type.googleapis.com/pnp.form.v1.Form", 
            Syntax.PROTO_3, 
            null, 
            "pnp/form/v1/form.proto"
        ) {
            // With code = "ab", this adds 1 key byte, 1 length byte and 2 data bytes, 4 in all;
            // default scalars add nothing.
            override fun encodedSize(value: Form): Int {
                var size = value.unknownFields.size
                if (value.id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.id)
                if (value.code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.code)
                if (value.locale != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.locale)
                // Repeated fields have no default check: an empty list adds 0, and each element is
                // counted with its own tag.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, value.available_locales)
                if (value.term_of_use != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.term_of_use)
                size += Page.ADAPTER.asRepeated().encodedSizeWithTag(3, value.pages)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Form) {
                if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
                if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.code)
                if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.locale)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.available_locales)
                if (value.term_of_use != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.term_of_use)
                Page.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.pages)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds output from the end, so calls run in mirror order to give
            // the same byte layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: Form) {
                writer.writeBytes(value.unknownFields)
                Page.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.pages)
                if (value.term_of_use != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.term_of_use)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.available_locales)
                if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.locale)
                if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.code)
                if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
            }

            // Starts from proto3 defaults, so any field missing from the input stays 0, empty or
            // an empty list.
            override fun decode(reader: ProtoReader): Form {
                var id = 0
                var code = ""
                var locale = ""
                val availableLocales = mutableListOf<String>()
                var termOfUse = ""
                val pages = mutableListOf<Page>()
                // Bytes read by readUnknownField for tags other than 1 to 6 come back from
                // forEachTag and are kept in the result.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A scalar tag seen twice keeps its last value, while tags 3 and 6 append
                        // one element per occurrence.
                        1 -> id = ProtoAdapter.UINT32.decode(reader)
                        2 -> code = ProtoAdapter.STRING.decode(reader)
                        3 -> pages.add(Page.ADAPTER.decode(reader))
                        4 -> termOfUse = ProtoAdapter.STRING.decode(reader)
                        5 -> locale = ProtoAdapter.STRING.decode(reader)
                        6 -> availableLocales.add(ProtoAdapter.STRING.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Form(
                    id = id,
                    code = code,
                    locale = locale,
                    available_locales = availableLocales,
                    term_of_use = termOfUse,
                    pages = pages,
                    unknownFields = unknownFields
                )
            }

            // Only pages and the unknown bytes change; the scalar fields and available_locales are
            // kept.
            override fun redact(value: Form): Form = value.copy(
                pages = value.pages.redactElements(Page.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
