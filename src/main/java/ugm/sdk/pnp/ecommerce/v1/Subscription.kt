/*
 * Holds one proto3 subscription record, its Wire adapter and two enums that it uses. The adapter's
 * size and encode methods skip every field still at its proto3 default (0, NONE, PAYPAL, empty
 * string, null), so writing a default value and leaving it absent produce the same bytes. decode
 * starts each local at that same default and overwrites it per tag. Unrecognised tags and unknown
 * enum numbers are collected into unknownFields, which both encoders write back out. equals,
 * hashCode and copy all carry unknownFields along with the seven fields.
 */
package ugm.sdk.pnp.ecommerce.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import java.time.Instant
import okio.ByteString
import ugm.sdk.pnp.common.v1.Money

/**
 * The defaults here match what decode leaves when a tag is missing. id is read as uint32 into a
 * signed Int, so wire values above 2147483647 come back as negative Ints. price, renew_date and
 * valid_until are nullable because message and timestamp fields have presence.
 */
public class Subscription(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val id: Int = 0,
  @WireField(
    tag = 2,
    adapter = "ugm.sdk.pnp.ecommerce.v1.Subscription${'$'}Status#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val status: Subscription.Status = ugm.sdk.pnp.ecommerce.v1.Subscription.Status.NONE,
  @WireField(
    tag = 3,
    adapter = "ugm.sdk.pnp.ecommerce.v1.Subscription${'$'}Provider#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  public val provider: Subscription.Provider =
      ugm.sdk.pnp.ecommerce.v1.Subscription.Provider.PAYPAL,
  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  public val title: String = "",
  @WireField(
    tag = 5,
    adapter = "ugm.sdk.pnp.common.v1.Money#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  public val price: Money? = null,
  @WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    jsonName = "renewDate",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5
  )
  public val renew_date: Instant? = null,
  @WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    jsonName = "validUntil",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6
  )
  public val valid_until: Instant? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Subscription, Nothing>(ADAPTER, unknownFields) {

  // Always throws AssertionError, so the only way to change a value is copy, which builds a new
  // instance.
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // unknownFields are compared before the fields themselves, so two values that differ only in
  // unknown data are not equal; two null prices or timestamps count as equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Subscription) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (status != other.status) return false
    if (provider != other.provider) return false
    if (title != other.title) return false
    if (price != other.price) return false
    if (renew_date != other.renew_date) return false
    if (valid_until != other.valid_until) return false
    return true
  }

  // The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
  // value whose hash works out to exactly 0 is recomputed on each call. Each step multiplies by 37
  // and adds the next field's hash, with null adding 0.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + provider.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + (price?.hashCode() ?: 0)
      result = result * 37 + (renew_date?.hashCode() ?: 0)
      result = result * 37 + (valid_until?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // id, status, provider and the sanitized title always appear, while null price and timestamps
  // are left out; unknownFields are never printed.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=$id"""
    result += """status=$status"""
    result += """provider=$provider"""
    result += """title=${sanitize(title)}"""
    if (price != null) result += """price=$price"""
    if (renew_date != null) result += """renew_date=$renew_date"""
    if (valid_until != null) result += """valid_until=$valid_until"""
    return result.joinToString(prefix = "Subscription{", separator = ", ", postfix = "}")
  }

  // unknownFields are kept by default; passing ByteString.EMPTY drops them, which is what redact
  // does.
  public fun copy(
    id: Int = this.id,
    status: Subscription.Status = this.status,
    provider: Subscription.Provider = this.provider,
    title: String = this.title,
    price: Money? = this.price,
    renew_date: Instant? = this.renew_date,
    valid_until: Instant? = this.valid_until,
    unknownFields: ByteString = this.unknownFields,
  ): Subscription = Subscription(id, status, provider, title, price, renew_date, valid_until,
      unknownFields)

  public companion object {
    // LENGTH_DELIMITED lets the message be nested as a bytes field, and the type URL names it when
    // packed into google.protobuf.Any.
    @JvmField
    public val ADAPTER: ProtoAdapter<Subscription> = object : ProtoAdapter<Subscription>(
      FieldEncoding.LENGTH_DELIMITED,
      Subscription::class,
      "type.googleapis.com/pnp.ecommerce.v1.Subscription",
      PROTO_3,
      null,
      "pnp/ecommerce/v1/ecommerce.proto"
    ) {
      // The skip conditions must match encode exactly, or a length prefix written from this size
      // would disagree with the bytes that follow. The count starts from unknownFields.size
      // because encode appends those bytes verbatim.
      public override fun encodedSize(`value`: Subscription): Int {
        var size = value.unknownFields.size
        if (value.id != 0) {
          size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.id)
        }
        if (value.status != ugm.sdk.pnp.ecommerce.v1.Subscription.Status.NONE) {
          size += Status.ADAPTER.encodedSizeWithTag(2, value.status)
        }
        if (value.provider != ugm.sdk.pnp.ecommerce.v1.Subscription.Provider.PAYPAL) {
          size += Provider.ADAPTER.encodedSizeWithTag(3, value.provider)
        }
        if (value.title != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.title)
        }
        if (value.price != null) {
          size += Money.ADAPTER.encodedSizeWithTag(5, value.price)
        }
        if (value.renew_date != null) {
          size += ProtoAdapter.INSTANT.encodedSizeWithTag(6, value.renew_date)
        }
        if (value.valid_until != null) {
          size += ProtoAdapter.INSTANT.encodedSizeWithTag(7, value.valid_until)
        }
        return size
      }

      // Writes known fields in ascending tag order and appends the unknown bytes after them.
      public override fun encode(writer: ProtoWriter, `value`: Subscription) {
        if (value.id != 0) {
          ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
        }
        if (value.status != ugm.sdk.pnp.ecommerce.v1.Subscription.Status.NONE) {
          Status.ADAPTER.encodeWithTag(writer, 2, value.status)
        }
        if (value.provider != ugm.sdk.pnp.ecommerce.v1.Subscription.Provider.PAYPAL) {
          Provider.ADAPTER.encodeWithTag(writer, 3, value.provider)
        }
        if (value.title != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.title)
        }
        if (value.price != null) {
          Money.ADAPTER.encodeWithTag(writer, 5, value.price)
        }
        if (value.renew_date != null) {
          ProtoAdapter.INSTANT.encodeWithTag(writer, 6, value.renew_date)
        }
        if (value.valid_until != null) {
          ProtoAdapter.INSTANT.encodeWithTag(writer, 7, value.valid_until)
        }
        writer.writeBytes(value.unknownFields)
      }

      // Reverse writer: fields are written last tag first.
      public override fun encode(writer: ReverseProtoWriter, `value`: Subscription) {
        // The unknown bytes go in first here so that, once the reverse writer's buffer is read
        // front to back, they sit after all known fields, as in the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.valid_until != null) {
          ProtoAdapter.INSTANT.encodeWithTag(writer, 7, value.valid_until)
        }
        if (value.renew_date != null) {
          ProtoAdapter.INSTANT.encodeWithTag(writer, 6, value.renew_date)
        }
        if (value.price != null) {
          Money.ADAPTER.encodeWithTag(writer, 5, value.price)
        }
        if (value.title != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.title)
        }
        if (value.provider != ugm.sdk.pnp.ecommerce.v1.Subscription.Provider.PAYPAL) {
          Provider.ADAPTER.encodeWithTag(writer, 3, value.provider)
        }
        if (value.status != ugm.sdk.pnp.ecommerce.v1.Subscription.Status.NONE) {
          Status.ADAPTER.encodeWithTag(writer, 2, value.status)
        }
        if (value.id != 0) {
          ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
        }
      }

      // A tag that appears more than once is simply reassigned, so the last occurrence wins,
      // including for price, which is replaced rather than merged.
      public override fun decode(reader: ProtoReader): Subscription {
        var id: Int = 0
        var status: Subscription.Status = ugm.sdk.pnp.ecommerce.v1.Subscription.Status.NONE
        var provider: Subscription.Provider =
            ugm.sdk.pnp.ecommerce.v1.Subscription.Provider.PAYPAL
        var title: String = ""
        var price: Money? = null
        var renew_date: Instant? = null
        var valid_until: Instant? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.UINT32.decode(reader)
            // For an unknown number such as 7, status keeps whatever it held before (NONE if tag 2
            // was not seen earlier), and the 7 is stored under tag 2 so that re-encoding emits it
            // again.
            2 -> try {
              status = Status.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unknown enum values are kept as unknown fields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Handled the same way as status: an unknown number leaves provider at its previous
            // value and is kept under tag 3.
            3 -> try {
              provider = Provider.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> title = ProtoAdapter.STRING.decode(reader)
            5 -> price = Money.ADAPTER.decode(reader)
            6 -> renew_date = ProtoAdapter.INSTANT.decode(reader)
            7 -> valid_until = ProtoAdapter.INSTANT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Subscription(
          id = id,
          status = status,
          provider = provider,
          title = title,
          price = price,
          renew_date = renew_date,
          valid_until = valid_until,
          unknownFields = unknownFields
        )
      }

      // id, status, provider and title pass through unchanged. Only price and the two timestamps
      // go through their adapters' redact, and all unknown data is dropped.
      public override fun redact(`value`: Subscription): Subscription = value.copy(
        price = value.price?.let(Money.ADAPTER::redact),
        renew_date = value.renew_date?.let(ProtoAdapter.INSTANT::redact),
        valid_until = value.valid_until?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }

  // Because PAYPAL is value 0 and the proto3 default, a subscription whose provider is PAYPAL
  // omits tag 3 entirely, and a missing tag decodes back as PAYPAL.
  public enum class Provider(
    public override val `value`: Int,
  ) : WireEnum {
    PAYPAL(0),
    STRIPE(1),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Provider> = object : EnumAdapter<Provider>(
        Provider::class,
        PROTO_3,
        PAYPAL
      ) {
        // Delegates to the companion lookup; a null result makes the enum adapter throw
        // EnumConstantNotFoundException, which decode catches.
        public override fun fromValue(`value`: Int): Provider? = Provider.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Provider? = when (value) {
        0 -> PAYPAL
        1 -> STRIPE
        else -> null
      }
    }
  }

  // NONE is value 0 and the default, so it is never written on the wire and is what decode reports
  // when tag 2 is absent.
  public enum class Status(
    public override val `value`: Int,
  ) : WireEnum {
    NONE(0),
    ACTIVE(1),
    SUSPENDED(2),
    CANCEL(3),
    FAILED(4),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Status> = object : EnumAdapter<Status>(
        Status::class,
        PROTO_3,
        NONE
      ) {
        // A null from the lookup is what turns an unknown status number into
        // EnumConstantNotFoundException during decode.
        public override fun fromValue(`value`: Int): Status? = Status.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Status? = when (value) {
        0 -> NONE
        1 -> ACTIVE
        2 -> SUSPENDED
        3 -> CANCEL
        4 -> FAILED
        else -> null
      }
    }
  }
}
