/*
 * Holds an immutable proto3 message that reports the result of a redeem: a text message, a
 * redirect URL and an optional nested CreateAction that carries two unsigned 32-bit ids. The
 * companion ADAPTER objects turn these values into protobuf wire bytes and back. Each adapter's
 * encodedSize, encode and decode follow the same tag layout. Fields left at their default ("" or
 * 0) are not written, and a null CreateAction is not written either. Tags that are not recognised
 * are kept in unknownFields and written back out, so the message can be passed on without losing
 * them.
 */
package ugm.sdk.pnp.ecommerce.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class PostRedeem(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val message: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "redirectUrl",
        schemaIndex = 1,
    )
    public val redirect_url: String = "",
    @field:WireField(
        tag = 3,
        adapter = "ugm.sdk.pnp.ecommerce.v1.PostRedeem${'$'}CreateAction#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "createAction",
        schemaIndex = 2,
    )
    public val create_action: CreateAction? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PostRedeem, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so there is no builder path; use copy to derive a changed instance.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Retained unknown bytes are compared as well, so two messages with the same known fields but
     * different unknownFields are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PostRedeem) return false
        if (unknownFields != other.unknownFields) return false
        if (message != other.message) return false
        if (redirect_url != other.redirect_url) return false
        if (create_action != other.create_action) return false
        return true
    }

    /**
     * The value is cached in the inherited hashCode field, and 0 means "not yet computed". A hash
     * that really works out to 0 is therefore recomputed on every call. The result is ((u*37 +
     * m)*37 + r)*37 + c, where a null create_action gives c = 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + message.hashCode()
            result = result * 37 + redirect_url.hashCode()
            result = result * 37 + (create_action?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Strings pass through sanitize before printing. message and redirect_url are listed even when
     * empty, while create_action appears only when it is set.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """message=${sanitize(message)}"""
        result += """redirect_url=${sanitize(redirect_url)}"""
        if (create_action != null) result += """create_action=$create_action"""
        return result.joinToString(prefix = "PostRedeem{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps the current value, including unknownFields, so a copy re-emits
     * the same unrecognised tags.
     */
    fun copy(
        message: String = this.message,
        redirect_url: String = this.redirect_url,
        create_action: CreateAction? = this.create_action,
        unknownFields: ByteString = this.unknownFields,
    ): PostRedeem = PostRedeem(message, redirect_url, create_action, unknownFields)

    /**
     * Both ids are proto uint32 values held in a signed Int, so a wire value above Int.MAX_VALUE
     * reads back as negative. Because of OMIT_IDENTITY, an id of 0 is never written and cannot be
     * told apart from an absent one.
     */
    class CreateAction(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "formId",
            schemaIndex = 0,
        )
        public val form_id: Int = 0,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "scenarioId",
            schemaIndex = 1,
        )
        public val scenario_id: Int = 0,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<CreateAction, Nothing>(ADAPTER, unknownFields) {
        override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is CreateAction) return false
            if (unknownFields != other.unknownFields) return false
            if (form_id != other.form_id) return false
            if (scenario_id != other.scenario_id) return false
            return true
        }

        // Uses the same 0-sentinel caching and 37-multiplier fold as the outer hashCode, over
        // unknownFields, form_id and scenario_id.
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + form_id.hashCode()
                result = result * 37 + scenario_id.hashCode()
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """form_id=$form_id"""
            result += """scenario_id=$scenario_id"""
            return result.joinToString(prefix = "CreateAction{", separator = ", ", postfix = "}")
        }

        fun copy(
            form_id: Int = this.form_id,
            scenario_id: Int = this.scenario_id,
            unknownFields: ByteString = this.unknownFields,
        ): CreateAction = CreateAction(form_id, scenario_id, unknownFields)

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<CreateAction> = object : ProtoAdapter<CreateAction>(
                FieldEncoding.LENGTH_DELIMITED,
                CreateAction::class,
                "type.googleapis.com/pnp.ecommerce.v1.PostRedeem.CreateAction",
                PROTO_3,
                null,
                "pnp/ecommerce/v1/ecommerce.proto"
            ) {
                // The total must match the bytes that encode writes. It starts from the raw
                // unknownFields length and adds the tagged size only for non-zero ids.
                override fun encodedSize(`value`: CreateAction): Int {
                    var size = value.unknownFields.size
                    if (value.form_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.form_id)
                    if (value.scenario_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2,
                        value.scenario_id)
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: CreateAction) {
                    // Writes tags in ascending order and appends the retained unknown bytes last.
                    if (value.form_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.form_id)
                    if (value.scenario_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.scenario_id)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its output from the back. Writing unknown bytes first
                // and then tag 2 and tag 1 yields the same final byte order as the forward encode.
                override fun encode(writer: ReverseProtoWriter, `value`: CreateAction) {
                    writer.writeBytes(value.unknownFields)
                    if (value.scenario_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.scenario_id)
                    if (value.form_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.form_id)
                }

                // Both ids start at 0, so a missing tag decodes as 0. If a tag repeats, the last
                // value read wins. forEachTag returns the bytes of every tag routed to
                // readUnknownField.
                override fun decode(reader: ProtoReader): CreateAction {
                    var form_id: Int = 0
                    var scenario_id: Int = 0
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> form_id = ProtoAdapter.UINT32.decode(reader)
                            2 -> scenario_id = ProtoAdapter.UINT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return CreateAction(
                        form_id = form_id,
                        scenario_id = scenario_id,
                        unknownFields = unknownFields
                    )
                }

                // Only unknownFields are dropped. form_id and scenario_id are kept unchanged.
                override fun redact(`value`: CreateAction): CreateAction = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            // Fixed serialization version id for CreateAction.
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * The outer message adapter uses length-delimited encoding and the same proto3 source file as
     * CreateAction. It delegates tag 3 to CreateAction.ADAPTER.
     */
    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<PostRedeem> = object : ProtoAdapter<PostRedeem>(
            FieldEncoding.LENGTH_DELIMITED,
            PostRedeem::class,
            "type.googleapis.com/pnp.ecommerce.v1.PostRedeem",
            PROTO_3,
            null,
            "pnp/ecommerce/v1/ecommerce.proto"
        ) {
            // Example: message "ok", empty redirect_url and no create_action gives unknownFields
            // length plus the tagged size of "ok" only. The empty string and the null nested
            // message add nothing.
            override fun encodedSize(`value`: PostRedeem): Int {
                var size = value.unknownFields.size
                if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.message)
                if (value.redirect_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                    value.redirect_url)
                if (value.create_action != null) size += CreateAction.ADAPTER.encodedSizeWithTag(3,
                    value.create_action)
                return size
            }

            // The field order 1, 2, 3 and then unknown bytes must stay in step with encodedSize
            // and with the reverse encode below.
            override fun encode(writer: ProtoWriter, `value`: PostRedeem) {
                if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.message)
                if (value.redirect_url != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.redirect_url)
                // The nested message is written as a length-prefixed field under tag 3 by
                // CreateAction.ADAPTER.
                if (value.create_action != null)
                    CreateAction.ADAPTER.encodeWithTag(writer, 3, value.create_action)
                writer.writeBytes(value.unknownFields)
            }

            // This writes the mirror of the forward encode: unknown bytes first, then tags 3, 2
            // and 1, so the finished buffer reads 1, 2, 3 and then unknown bytes.
            override fun encode(writer: ReverseProtoWriter, `value`: PostRedeem) {
                writer.writeBytes(value.unknownFields)
                if (value.create_action != null)
                    CreateAction.ADAPTER.encodeWithTag(writer, 3, value.create_action)
                if (value.redirect_url != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.redirect_url)
                if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.message)
            }

            // Fields start at their proto3 defaults. A repeated tag 3 replaces the earlier
            // CreateAction instead of merging into it, and a repeated string tag keeps the last
            // value.
            override fun decode(reader: ProtoReader): PostRedeem {
                var message: String = ""
                var redirect_url: String = ""
                var create_action: CreateAction? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> message = ProtoAdapter.STRING.decode(reader)
                        2 -> redirect_url = ProtoAdapter.STRING.decode(reader)
                        3 -> create_action = CreateAction.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PostRedeem(
                    message = message,
                    redirect_url = redirect_url,
                    create_action = create_action,
                    unknownFields = unknownFields
                )
            }

            // message and redirect_url are kept as they are. The nested action is redacted through
            // its own adapter, which only clears its unknown fields, and a null action stays null.
            override fun redact(`value`: PostRedeem): PostRedeem = value.copy(
                create_action = value.create_action?.let(CreateAction.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed serialization version id for the outer message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
