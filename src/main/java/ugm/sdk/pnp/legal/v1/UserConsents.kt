/*
 * Holds a protobuf message whose only field is a map from strings to UserConsent values, and
 * converts it to and from the proto3 wire format through the companion ADAPTER. Decoding gathers
 * map entries tag by tag into a mutable map and keeps any unrecognised tags as unknown fields.
 * Encoding writes the map under tag 1 and then those unknown fields. Equality, hashing and copy
 * all take both the map and the unknown fields into account, so two messages that differ only in
 * unrecognised data are not equal.
 */
package ugm.sdk.pnp.legal.v1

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
import okio.ByteString

class UserConsents(
    consents: Map<String, UserConsent> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UserConsents, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "ugm.sdk.pnp.legal.v1.UserConsent#ADAPTER",
        schemaIndex = 0,
    )
    /**
     * The annotation binds this map to tag 1, with STRING keys and UserConsent values, which is
     * the same layout the adapter below reads and writes.
     */
    val consents: Map<String, UserConsent> = immutableCopyOf("consents", consents)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Kotlin callers cannot use a builder here and change a message through copy instead; this
     * method always throws.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserConsents) return false
        if (unknownFields != other.unknownFields) return false
        if (consents != other.consents) return false
        return true
    }

    public override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode slot, where zero means not yet computed, so
        // a message whose real hash is zero is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + consents.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty map adds nothing, so such a message prints as UserConsents{}.
        if (consents.isNotEmpty()) result += """consents=$consents"""
        return result.joinToString(prefix = "UserConsents{", separator = ", ", postfix = "}")
    }

    public fun copy(
        consents: Map<String, UserConsent> = this.consents,
        unknownFields: ByteString = this.unknownFields
    ): UserConsents = UserConsents(consents, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<UserConsents> = object : ProtoAdapter<UserConsents>(
            FieldEncoding.LENGTH_DELIMITED, 
            UserConsents::class, 
            "type.googleapis.com/pnp.legal.v1.UserConsents", 
            Syntax.PROTO_3, 
            null, 
            "pnp/legal/v1/consent.proto"
        ) {
            // The map adapter is built on first use from the STRING key adapter and
            // UserConsent.ADAPTER. Size and both encoders go through it, so the computed size
            // matches the bytes written.
            private val consentsAdapter: ProtoAdapter<Map<String, UserConsent>> by lazy { newMapAdapter(STRING, UserConsent.ADAPTER) }

            public override fun encodedSize(`value`: UserConsents): Int {
                var size = value.unknownFields.size
                size += consentsAdapter.encodedSizeWithTag(1, value.consents)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: UserConsents) {
                consentsAdapter.encodeWithTag(writer, 1, value.consents)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills its output from the end, so unknown fields are written first
            // here to land after tag 1, matching the order of the forward encoder.
            public override fun encode(writer: ReverseProtoWriter, `value`: UserConsents) {
                writer.writeBytes(value.unknownFields)
                consentsAdapter.encodeWithTag(writer, 1, value.consents)
            }

            public override fun decode(reader: ProtoReader): UserConsents {
                var consents = mutableMapOf<String, UserConsent>()
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                        // Each tag-1 record carries map entries, and putAll merges them in, so a
                        // later entry with an existing key replaces the earlier value.
                        1 -> consents.putAll(consentsAdapter.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UserConsents(
                    consents = consents,
                    unknownFields = unknownFields
                )
            }

            // Redaction keeps every key, passes each value through UserConsent.ADAPTER's redaction
            // and drops the unknown fields.
            public override fun redact(`value`: UserConsents): UserConsents = value.copy(
                consents = value.consents.redactElements(UserConsent.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
