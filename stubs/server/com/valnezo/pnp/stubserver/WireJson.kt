// Part of the stand-in for the app's backend (see StubBackend.kt): reads the plain JSON data file
// into the project's own Wire messages (ugm.sdk.pnp.*), field by field through their @WireField
// annotations, so the data file is written with the proto field names (snake_case).
package com.valnezo.pnp.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoWriter
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import java.time.Duration
import java.time.Instant
import okio.Buffer
import okio.ByteString.Companion.decodeBase64

internal object WireJson {

    /** Builds a message of [type] from [json]; an unknown key is an error, so typos show. */
    fun <M : Message<*, *>> read(type: Class<M>, json: JsonObject): M {
        val adapter = ProtoAdapter.get(type)
        val fields = fieldsOf(type)
        val buffer = Buffer()
        val writer = ProtoWriter(buffer)
        for ((key, value) in json.entrySet()) {
            if (value.isJsonNull) continue
            val field = fields[key] ?: fields[key + "_"]
                ?: error("${type.simpleName} has no field '$key' (known: ${fields.keys})")
            val valueAdapter = ProtoAdapter.get(field.adapter) as ProtoAdapter<Any>
            when {
                field.keyAdapter.isNotEmpty() -> {
                    val keyAdapter = ProtoAdapter.get(field.keyAdapter) as ProtoAdapter<Any>
                    val map = value.asJsonObject.entrySet().associate { (k, v) ->
                        scalar(keyAdapter, com.google.gson.JsonPrimitive(k)) to convert(valueAdapter, v)
                    }
                    ProtoAdapter.newMapAdapter(keyAdapter, valueAdapter).encodeWithTag(writer, field.tag, map)
                }
                field.label == WireField.Label.REPEATED ->
                    valueAdapter.asRepeated().encodeWithTag(writer, field.tag, list(value).map { convert(valueAdapter, it) })
                field.label == WireField.Label.PACKED ->
                    valueAdapter.asPacked().encodeWithTag(writer, field.tag, list(value).map { convert(valueAdapter, it) })
                else -> valueAdapter.encodeWithTag(writer, field.tag, convert(valueAdapter, value))
            }
        }
        return adapter.decode(buffer.readByteArray())
    }

    private fun list(value: JsonElement): JsonArray =
        if (value.isJsonArray) value.asJsonArray else JsonArray().apply { add(value) }

    private fun fieldsOf(type: Class<*>): Map<String, WireField> {
        val result = mutableMapOf<String, WireField>()
        for (field in type.declaredFields) {
            val wire = field.getAnnotation(WireField::class.java) ?: continue
            result[field.name] = wire
            if (wire.jsonName.isNotEmpty()) result[wire.jsonName] = wire
        }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    private fun convert(adapter: ProtoAdapter<Any>, value: JsonElement): Any {
        val type = adapter.type?.java
        return when {
            type != null && Message::class.java.isAssignableFrom(type) ->
                read(type as Class<Message<*, *>>, value.asJsonObject)
            type != null && WireEnum::class.java.isAssignableFrom(type) -> {
                val name = value.asString
                // Enum values match only by constant name, so a JSON number such as 1 is read as
                // the text "1" and fails. Parsers of the proto3 JSON mapping accept an enum as
                // either its name or its integer value.
                type.enumConstants.firstOrNull { (it as Enum<*>).name == name }
                    ?: error("${type.simpleName} has no constant $name")
            }
            else -> scalar(adapter, value)
        }
    }

    private fun scalar(adapter: ProtoAdapter<Any>, value: JsonElement): Any = when (adapter) {
        ProtoAdapter.STRING, ProtoAdapter.STRING_VALUE -> value.asString
        ProtoAdapter.BOOL, ProtoAdapter.BOOL_VALUE -> value.asBoolean
        ProtoAdapter.INT32, ProtoAdapter.UINT32, ProtoAdapter.SINT32, ProtoAdapter.FIXED32,
        ProtoAdapter.SFIXED32, ProtoAdapter.INT32_VALUE, ProtoAdapter.UINT32_VALUE -> value.asInt
        ProtoAdapter.INT64, ProtoAdapter.UINT64, ProtoAdapter.SINT64, ProtoAdapter.FIXED64,
        ProtoAdapter.SFIXED64, ProtoAdapter.INT64_VALUE, ProtoAdapter.UINT64_VALUE -> value.asLong
        ProtoAdapter.FLOAT, ProtoAdapter.FLOAT_VALUE -> value.asFloat
        ProtoAdapter.DOUBLE, ProtoAdapter.DOUBLE_VALUE -> value.asDouble
        ProtoAdapter.BYTES, ProtoAdapter.BYTES_VALUE -> value.asString.decodeBase64()!!
        // An instant is written ISO-8601, or as days from now ("+30d", "-2d") for dates that must
        // stay in the future or the past.
        ProtoAdapter.INSTANT -> value.asString.let {
            if (it.endsWith("d")) Instant.now().plus(Duration.ofDays(it.dropLast(1).toLong())) else Instant.parse(it)
        }
        // A Duration is read as a JSON number of whole seconds or as java.time ISO-8601 text such
        // as "PT30S". The proto3 JSON mapping writes it as decimal seconds with an "s" suffix,
        // such as "30s", and Duration.parse here rejects that form.
        ProtoAdapter.DURATION -> if (value.asJsonPrimitive.isNumber) Duration.ofSeconds(value.asLong) else Duration.parse(value.asString)
        ProtoAdapter.STRUCT_VALUE, ProtoAdapter.STRUCT_MAP, ProtoAdapter.STRUCT_LIST -> plain(value)!!
        else -> error("no JSON reading for adapter $adapter")
    }

    /** A JSON value as google.protobuf.Value holds it (Wire: null, Boolean, Double, String, List, Map). */
    fun plain(value: JsonElement): Any? = when {
        value.isJsonNull -> null
        value.isJsonObject -> value.asJsonObject.entrySet().associate { it.key to plain(it.value) }
        value.isJsonArray -> value.asJsonArray.map { plain(it) }
        value.asJsonPrimitive.isBoolean -> value.asBoolean
        value.asJsonPrimitive.isNumber -> value.asDouble
        else -> value.asString
    }
}
