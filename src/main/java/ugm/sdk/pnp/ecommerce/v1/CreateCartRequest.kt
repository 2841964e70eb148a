/*
 * Holds a proto3 request of two strings, an optional nested ExternalCart and an unsigned id, and
 * converts it to and from protobuf bytes through the companion ADAPTER. Encoding skips every field
 * still at its default (empty string, null cart, zero id), so encodedSize and both encode methods
 * must apply the same checks or the reported size would not match the bytes written. decode starts
 * from those same defaults, overwrites only tags it reads, and keeps bytes of any other tag in
 * unknownFields so they are written back on re-encode. equals, hashCode and copy cover the same
 * five values, unknownFields included.
 */
package ugm.sdk.pnp.ecommerce.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class CreateCartRequest(
   @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "pnpCode",
      schemaIndex = 0
   )
   val pnp_code: String = "",
   @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "discountCode",
      schemaIndex = 1
   )
   val discount_code: String = "",
   @field:WireField(
      tag = 3,
      adapter = "ugm.sdk.pnp.ecommerce.v1.ExternalCart#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "externalCart",
      schemaIndex = 2
   )
   val external_cart: ExternalCart? = null,
   @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "scenarioId",
      schemaIndex = 3
   )
   val scenario_id: Int = 0,
   unknownFields: ByteString = ByteString.EMPTY
) : Message<CreateCartRequest, Nothing>(ADAPTER, unknownFields) {

   companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<CreateCartRequest> = object :
         ProtoAdapter<CreateCartRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            CreateCartRequest::class, 
            "type.googleapis.com/pnp.ecommerce.v1.CreateCartRequest", 
            Syntax.PROTO_3, 
            null, 
            "pnp/ecommerce/v1/ecommerce.proto"
         ) {
         // Adds the tagged size of each non-default field to the raw length of unknownFields; for
         // example pnp_code "AB" costs 4 bytes (one key byte, one length byte, two characters),
         // and scenario_id 300 costs 3 (one key byte, two varint bytes), so a request with only
         // those two set and no unknown bytes sizes to 7.
         override fun encodedSize(value: CreateCartRequest): Int {
            var size = value.unknownFields.size
            if (value.pnp_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.pnp_code)
            if (value.discount_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.discount_code)
            if (value.external_cart != null) size += ExternalCart.ADAPTER.encodedSizeWithTag(3, value.external_cart)
            if (value.scenario_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.scenario_id)
            return size
         }

         // Writes known fields in ascending tag order and then appends unknownFields verbatim, so
         // unknown tags always follow known ones in the output.
         override fun encode(writer: ProtoWriter, value: CreateCartRequest) {
            if (value.pnp_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.pnp_code)
            if (value.discount_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.discount_code)
            if (value.external_cart != null) ExternalCart.ADAPTER.encodeWithTag(writer, 3, value.external_cart)
            if (value.scenario_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.scenario_id)
            writer.writeBytes(value.unknownFields)
         }

         // ReverseProtoWriter fills its buffer from the end backwards, so the steps run in reverse
         // order, unknownFields first and tag 1 last, to yield the same byte order as the forward
         // encode.
         override fun encode(writer: ReverseProtoWriter, value: CreateCartRequest) {
            writer.writeBytes(value.unknownFields)
            if (value.scenario_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.scenario_id)
            if (value.external_cart != null) ExternalCart.ADAPTER.encodeWithTag(writer, 3, value.external_cart)
            if (value.discount_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.discount_code)
            if (value.pnp_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.pnp_code)
         }

         // A field absent from the input keeps its default; when a tag appears more than once,
         // each occurrence reassigns the local, so the last one wins, including for the nested
         // cart.
         override fun decode(reader: ProtoReader): CreateCartRequest {
            var pnp_code: String = ""
            var discount_code: String = ""
            var external_cart: ExternalCart? = null
            var scenario_id: Int = 0
            // forEachTag gathers the bytes that readUnknownField consumes for unmatched tags and
            // returns them here.
            val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  1 -> pnp_code = ProtoAdapter.STRING.decode(reader)
                  2 -> discount_code = ProtoAdapter.STRING.decode(reader)
                  3 -> external_cart = ExternalCart.ADAPTER.decode(reader)
                  4 -> scenario_id = ProtoAdapter.UINT32.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
            }
            return CreateCartRequest(
               pnp_code = pnp_code,
               discount_code = discount_code,
               external_cart = external_cart,
               scenario_id = scenario_id,
               unknownFields = unknownFields
            )
         }

         // Returns a copy whose nested cart is redacted by its own adapter and whose unknown bytes
         // are dropped; the two strings and scenario_id are kept unchanged.
         override fun redact(value: CreateCartRequest): CreateCartRequest = value.copy(
            external_cart = value.external_cart?.let { ExternalCart.ADAPTER.redact(it) },
            unknownFields = ByteString.EMPTY
         )
      }

      private const val serialVersionUID: Long = 0L
   }

   /**
    * Always throws AssertionError; changed instances are made with copy instead.
    */
   override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

   /**
    * unknownFields is compared too, so two requests with identical known fields but different
    * unread bytes are unequal.
    */
   override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CreateCartRequest) return false
      if (unknownFields != other.unknownFields) return false
      if (pnp_code != other.pnp_code) return false
      if (discount_code != other.discount_code) return false
      if (external_cart != other.external_cart) return false
      if (scenario_id != other.scenario_id) return false
      return true
   }

   override fun hashCode(): Int {
      // The inherited hashCode field caches the result, with 0 meaning not yet computed; a message
      // whose hash really is 0 is simply recomputed, which gives the same value because every
      // field is a val.
      var result = hashCode
      if (result == 0) {
         result = unknownFields.hashCode()
         result = result * 37 + pnp_code.hashCode()
         result = result * 37 + discount_code.hashCode()
         result = result * 37 + (external_cart?.hashCode() ?: 0)
         result = result * 37 + scenario_id.hashCode()
         hashCode = result
      }
      return result
   }

   /**
    * String fields are passed through sanitize before printing; external_cart appears only when
    * set, while the other three fields are always listed, even at their defaults.
    */
   override fun toString(): String {
      val result = mutableListOf<String>()
      result += """pnp_code=${sanitize(pnp_code)}"""
      result += """discount_code=${sanitize(discount_code)}"""
      if (external_cart != null) result += """external_cart=$external_cart"""
      result += """scenario_id=$scenario_id"""
      return result.joinToString(prefix = "CreateCartRequest{", separator = ", ", postfix = "}")
   }

   /**
    * Any argument left out keeps this instance's value, unknownFields included.
    */
   fun copy(
      pnp_code: String = this.pnp_code,
      discount_code: String = this.discount_code,
      external_cart: ExternalCart? = this.external_cart,
      scenario_id: Int = this.scenario_id,
      unknownFields: ByteString = this.unknownFields
   ) = CreateCartRequest(pnp_code, discount_code, external_cart, scenario_id, unknownFields)
}
