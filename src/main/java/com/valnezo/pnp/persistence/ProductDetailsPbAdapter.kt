/*
 * Stores ProductDetails in a byte column by encoding the message to bytes and decoding them back
 * through its generated ADAPTER.
 */
package com.valnezo.pnp.persistence

import com.squareup.sqldelight.ColumnAdapter
import ugm.sdk.pnp.catalog.v1.ProductDetails

public class ProductDetailsPbAdapter : ColumnAdapter<ProductDetails, ByteArray> {
    override fun decode(databaseValue: ByteArray) = ProductDetails.ADAPTER.decode(databaseValue)

    override fun encode(value: ProductDetails) = value.encode()
}
