/*
 * Models a phone call record as an immutable proto3 message and supplies the adapter that sizes,
 * writes, reads and redacts it. Construction, copy and decode all build instances through the same
 * constructor, while encodedSize, both encode methods and decode must agree on tags 1 to 5 and on
 * skipping default values. Zero integers, a COMPLETED status and null optional fields are never
 * written, so after a round trip they cannot be told apart from fields that were never set. Bytes
 * under tags the reader does not know, including unrecognised status numbers, are kept in
 * unknownFields and written out again after the known fields.
 */
package ugm.sdk.pnp.phone_call.v1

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
import java.time.Instant
import okio.ByteString

class PhoneCall(
    id: Int = 0,
    perso_item_id: Int = 0,
    status: Status = Status.COMPLETED,
    delayed_at: Instant? = null,
    phone_number: PhoneNumber? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PhoneCall, Nothing>(ADAPTER, unknownFields) {
    /**
     * Declared as uint32 but held in a Kotlin Int, so wire values above Int.MAX_VALUE read back
     * negative (4294967295 becomes -1); OMIT_IDENTITY means a 0 is not written.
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
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "persoItemId",
        schemaIndex = 1,
    )
    val perso_item_id: Int = perso_item_id

    /**
     * COMPLETED has value 0, so it is the default that is left off the wire and the value decode
     * falls back to.
     */
    @field:WireField(
        tag = 3,
        adapter = "ugm.sdk.pnp.phone_call.v1.PhoneCall${'$'}Status#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val status: Status = status

    /**
     * Nullable because proto3 message-typed fields track presence; null means the field was not
     * sent, and it is skipped when encoding.
     */
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "delayedAt",
        schemaIndex = 3,
    )
    val delayed_at: Instant? = delayed_at

    @field:WireField(
        tag = 5,
        adapter = "ugm.sdk.pnp.phone_call.v1.PhoneNumber#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "phoneNumber",
        schemaIndex = 4,
    )
    val phone_number: PhoneNumber? = phone_number

    @Deprecated(
        message =  "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws, and the hidden deprecation keeps Kotlin callers from reaching it; derive
     * changed instances with copy instead.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Includes unknownFields, so two calls with equal known fields but different unrecognised
     * bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PhoneCall) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (perso_item_id != other.perso_item_id) return false
        if (status != other.status) return false
        if (delayed_at != other.delayed_at) return false
        if (phone_number != other.phone_number) return false
        return true
    }

    /**
     * Caches the result in the inherited hashCode field and treats 0 as not yet computed, so a
     * combination that happens to be 0 is recomputed on every call; null optional fields
     * contribute 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + perso_item_id.hashCode()
            result = result * 37 + status.hashCode()
            result = result * 37 + delayed_at.hashCode()
            result = result * 37 + phone_number.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * The three non-null fields are always printed, even at their defaults, while null fields are
     * left out: PhoneCall(id = 7) gives PhoneCall{id=7, perso_item_id=0, status=COMPLETED}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "id=$id"
        result += "perso_item_id=$perso_item_id"
        result += "status=$status"
        if (delayed_at != null) result += "delayed_at=$delayed_at"
        if (phone_number != null) result += "phone_number=$phone_number"
        return result.joinToString(prefix = "PhoneCall{", separator = ", ", postfix = "}")
    }

    /**
     * Builds a new instance and carries unknownFields over unless they are replaced.
     */
    fun copy(
        id: Int = this.id,
        perso_item_id: Int = this.perso_item_id,
        status: Status = this.status,
        delayed_at: Instant? = this.delayed_at,
        phone_number: PhoneNumber? = this.phone_number,
        unknownFields: ByteString = this.unknownFields,
    ): PhoneCall = PhoneCall(id, perso_item_id, status, delayed_at, phone_number, unknownFields)

    /**
     * Each constant's value is its proto number, and fromValue lists the same pairs, so the two
     * must change together.
     */
    enum class Status(
        override val value: Int,
    ) : WireEnum {
        COMPLETED(0),
        INCOMPLETE_ERROR(1),
        INCOMPLETE_INVALID(2),
        INCOMPLETE_BUSY(3),
        INCOMPLETE_NO_ANSWER(4),
        INCOMPLETE_REJECTED(5),
        SCHEDULED(6),
        PREPARING(7),
        RINGING(8),
        ANSWERED(9),
        ;

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Status> = object : EnumAdapter<Status>(
                Status::class,
                Syntax.PROTO_3,
                COMPLETED
            ) {
                // A null from fromValue makes the enum adapter reject the number, and decode then
                // keeps it as an unknown field instead of failing.
                override fun fromValue(value: Int): Status? = Status.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): Status? = when (value) {
                0 -> COMPLETED
                1 -> INCOMPLETE_ERROR
                2 -> INCOMPLETE_INVALID
                3 -> INCOMPLETE_BUSY
                4 -> INCOMPLETE_NO_ANSWER
                5 -> INCOMPLETE_REJECTED
                6 -> SCHEDULED
                7 -> PREPARING
                8 -> RINGING
                9 -> ANSWERED
                else -> null
            }
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * Every override below must use the same five tags and the same conditions for skipping
         * defaults.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<PhoneCall> = object : ProtoAdapter<PhoneCall>(
            FieldEncoding.LENGTH_DELIMITED, 
            PhoneCall::class, 
            "type.googleapis.com/pnp.phone_call.v1.PhoneCall", 
            Syntax.PROTO_3, 
            null, 
            "pnp/phone_call/v1/phone_call.proto"
        ) {
            // Must match what encode writes byte for byte, because the writer relies on it for
            // length prefixes; a call holding only defaults and no unknown fields sizes to 0.
            override fun encodedSize(value: PhoneCall): Int {
                var size = value.unknownFields.size
                if (value.id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.id)
                if (value.perso_item_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.perso_item_id)
                if (value.status != Status.COMPLETED) size += Status.ADAPTER.encodedSizeWithTag(3, value.status)
                if (value.delayed_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(4, value.delayed_at)
                if (value.phone_number != null) size += PhoneNumber.ADAPTER.encodedSizeWithTag(5, value.phone_number)
                return size
            }

            // Writes known fields in ascending tag order, then appends the unknown field bytes
            // unchanged.
            override fun encode(writer: ProtoWriter, value: PhoneCall) {
                if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
                if (value.perso_item_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.perso_item_id)
                if (value.status != Status.COMPLETED) Status.ADAPTER.encodeWithTag(writer, 3, value.status)
                if (value.delayed_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.delayed_at)
                if (value.phone_number != null) PhoneNumber.ADAPTER.encodeWithTag(writer, 5, value.phone_number)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so fields are written from last to first, and the
            // finished bytes match the forward encode: tags 1 to 5, then unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: PhoneCall) {
                writer.writeBytes(value.unknownFields)
                if (value.phone_number != null) PhoneNumber.ADAPTER.encodeWithTag(writer, 5, value.phone_number)
                if (value.delayed_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.delayed_at)
                if (value.status != Status.COMPLETED) Status.ADAPTER.encodeWithTag(writer, 3, value.status)
                if (value.perso_item_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.perso_item_id)
                if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
            }

            // Every field starts at its proto3 default, so a tag missing from the input leaves its
            // default in place; a repeated tag overwrites the earlier value, so the last
            // occurrence wins.
            override fun decode(reader: ProtoReader): PhoneCall {
                var id: Int = 0
                var perso_item_id: Int = 0
                var status: Status = Status.COMPLETED
                var delayed_at: Instant? = null
                var phone_number: PhoneNumber? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.UINT32.decode(reader)
                        2 -> perso_item_id = ProtoAdapter.UINT32.decode(reader)
                        // An unknown status number such as 12 is stored as a varint unknown field
                        // under tag 3, and status keeps its earlier value; encoding again skips
                        // the COMPLETED default and writes 12 back out from unknownFields.
                        3 -> try { status = Status.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        4 -> delayed_at = ProtoAdapter.INSTANT.decode(reader)
                        5 -> phone_number = PhoneNumber.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PhoneCall(id, perso_item_id, status, delayed_at, phone_number, unknownFields)
            }

            // Sends both optional fields through their own adapters' redact and drops the unknown
            // fields; id, perso_item_id and status are kept as they are.
            override fun redact(value: PhoneCall): PhoneCall = value.copy(
                delayed_at = value.delayed_at?.let(ProtoAdapter.INSTANT::redact),
                phone_number = value.phone_number?.let(PhoneNumber.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
