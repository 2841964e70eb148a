/*
 * Holds a proto3 request naming a capture provider, a cart id and two URL strings, and converts it
 * to and from protobuf bytes through the companion ADAPTER. Each field at its default (PAYPAL,
 * zero, empty string) is left out by encodedSize and both encode methods, which must agree on
 * these checks so the computed size matches the written bytes. decode starts from the same
 * defaults and overwrites only the tags it reads; bytes of other tags, and a provider number the
 * enum does not list, are kept in unknownFields and written back on re-encode. equals, hashCode
 * and copy all use the four fields plus unknownFields.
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

/**
 * PAYPAL is treated like the zero default of the other fields: it is never written, so a decoded
 * request that lacks tag 1 reads back as PAYPAL.
 */
class CreatePaymentCaptureRequest(
   @field:WireField(
      tag = 1,
      adapter = "ugm.sdk.pnp.ecommerce.v1.PaymentCapture\$Type#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "captureProvider",
      schemaIndex = 0
   )
   val capture_provider: PaymentCapture.Type = PaymentCapture.Type.PAYPAL,
   @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "cartId",
      schemaIndex = 1
   )
   val cart_id: Int = 0,
   @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "successUrl",
      schemaIndex = 2
   )
   val success_url: String = "",
   @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "cancelUrl",
      schemaIndex = 3
   )
   val cancel_url: String = "",
   unknownFields: ByteString = ByteString.EMPTY
) : Message<CreatePaymentCaptureRequest, Nothing>(ADAPTER, unknownFields) {

   companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<CreatePaymentCaptureRequest> = object :
         ProtoAdapter<CreatePaymentCaptureRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            CreatePaymentCaptureRequest::class, 
            "type.googleapis.com/pnp.ecommerce.v1.CreatePaymentCaptureRequest", 
            Syntax.PROTO_3, 
            null, 
            "pnp/ecommerce/v1/ecommerce.proto"
         ) {
         // Adds the tagged size of each non-default field to the length of unknownFields; for
         // example cart_id 5 costs 2 bytes (key plus one varint byte) and success_url "x" costs 3
         // (key, length, one character), so with nothing else set and no unknown bytes the total
         // is 5.
         override fun encodedSize(value: CreatePaymentCaptureRequest): Int {
            var size = value.unknownFields.size
            if (value.capture_provider != PaymentCapture.Type.PAYPAL) {
               size += PaymentCapture.Type.ADAPTER.encodedSizeWithTag(1, value.capture_provider)
            }
            if (value.cart_id != 0) {
               size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.cart_id)
            }
            if (value.success_url != "") {
               size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.success_url)
            }
            if (value.cancel_url != "") {
               size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.cancel_url)
            }
            return size
         }

         // Writes known fields in ascending tag order, then appends unknownFields, so unknown tags
         // always come last.
         override fun encode(writer: ProtoWriter, value: CreatePaymentCaptureRequest) {
            if (value.capture_provider != PaymentCapture.Type.PAYPAL) {
               PaymentCapture.Type.ADAPTER.encodeWithTag(writer, 1, value.capture_provider)
            }
            if (value.cart_id != 0) {
               ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.cart_id)
            }
            if (value.success_url != "") {
               ProtoAdapter.STRING.encodeWithTag(writer, 3, value.success_url)
            }
            if (value.cancel_url != "") {
               ProtoAdapter.STRING.encodeWithTag(writer, 4, value.cancel_url)
            }
            writer.writeBytes(value.unknownFields)
         }

         // ReverseProtoWriter builds its output from the end backwards, so the steps run in
         // reverse, unknownFields first and tag 1 last, to give the same byte order as the forward
         // encode.
         override fun encode(writer: ReverseProtoWriter, value: CreatePaymentCaptureRequest) {
            writer.writeBytes(value.unknownFields)
            if (value.cancel_url != "") {
               ProtoAdapter.STRING.encodeWithTag(writer, 4, value.cancel_url)
            }
            if (value.success_url != "") {
               ProtoAdapter.STRING.encodeWithTag(writer, 3, value.success_url)
            }
            if (value.cart_id != 0) {
               ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.cart_id)
            }
            if (value.capture_provider != PaymentCapture.Type.PAYPAL) {
               PaymentCapture.Type.ADAPTER.encodeWithTag(writer, 1, value.capture_provider)
            }
         }

         // A field missing from the input keeps its default; a repeated tag reassigns the local,
         // so the last occurrence wins.
         override fun decode(reader: ProtoReader): CreatePaymentCaptureRequest {
            var capture_provider: PaymentCapture.Type = PaymentCapture.Type.PAYPAL
            var cart_id: Int = 0
            var success_url: String = ""
            var cancel_url: String = ""
            val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  // A number with no matching PaymentCapture.Type constant throws
                  // EnumConstantNotFoundException; rather than failing the whole decode, that
                  // number is stored as a varint unknown field under tag 1, and capture_provider
                  // keeps its earlier value, PAYPAL unless a prior tag 1 set it.
                  1 -> try {
                  capture_provider = PaymentCapture.Type.ADAPTER.decode(reader)
                  } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                     // On re-encode, capture_provider at PAYPAL is skipped and this raw value is
                     // written back with unknownFields, so the unrecognised provider number is
                     // preserved.
                     reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                  }
                  2 -> cart_id = ProtoAdapter.UINT32.decode(reader)
                  3 -> success_url = ProtoAdapter.STRING.decode(reader)
                  4 -> cancel_url = ProtoAdapter.STRING.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
            }
            return CreatePaymentCaptureRequest(
               capture_provider = capture_provider,
               cart_id = cart_id,
               success_url = success_url,
               cancel_url = cancel_url,
               unknownFields = unknownFields
            )
         }

         // Only unknown bytes are dropped; all four known fields, URLs included, are kept
         // unchanged in the copy.
         override fun redact(value: CreatePaymentCaptureRequest): CreatePaymentCaptureRequest = value.copy(
            unknownFields = ByteString.EMPTY
         )
      }

      private const val serialVersionUID: Long = 0L
   }

   /**
    * Always throws AssertionError; use copy to derive a changed request.
    */
   override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

   /**
    * unknownFields takes part in the comparison, so requests differing only in unread bytes, such
    * as a preserved unrecognised provider number, are unequal.
    */
   override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CreatePaymentCaptureRequest) return false
      if (unknownFields != other.unknownFields) return false
      if (capture_provider != other.capture_provider) return false
      if (cart_id != other.cart_id) return false
      if (success_url != other.success_url) return false
      if (cancel_url != other.cancel_url) return false
      return true
   }

   override fun hashCode(): Int {
      // The inherited hashCode field caches the result, with 0 meaning not yet computed; a true
      // hash of 0 is just recomputed each call, which gives the same value since every field is a
      // val.
      var result = hashCode
      if (result == 0) {
         result = unknownFields.hashCode()
         result = result * 37 + capture_provider.hashCode()
         result = result * 37 + cart_id.hashCode()
         result = result * 37 + success_url.hashCode()
         result = result * 37 + cancel_url.hashCode()
         hashCode = result
      }
      return result
   }

   /**
    * All four fields are always listed, even at their defaults, and both URLs pass through
    * sanitize before printing.
    */
   override fun toString(): String {
      val result = mutableListOf<String>()
      result += """capture_provider=$capture_provider"""
      result += """cart_id=$cart_id"""
      result += """success_url=${sanitize(success_url)}"""
      result += """cancel_url=${sanitize(cancel_url)}"""
      return result.joinToString(prefix = "CreatePaymentCaptureRequest{", separator = ", ", postfix = "}")
   }

   /**
    * Each argument left out keeps this instance's value, including unknownFields, so a copy still
    * carries any preserved unknown tags.
    */
   fun copy(
      capture_provider: PaymentCapture.Type = this.capture_provider,
      cart_id: Int = this.cart_id,
      success_url: String = this.success_url,
      cancel_url: String = this.cancel_url,
      unknownFields: ByteString = this.unknownFields
   ) = CreatePaymentCaptureRequest(capture_provider, cart_id, success_url, cancel_url, unknownFields)
}
