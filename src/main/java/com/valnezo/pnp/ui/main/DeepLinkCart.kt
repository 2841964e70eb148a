package com.valnezo.pnp.ui.main

import android.content.Intent
import android.net.Uri
import com.valnezo.pnp.PnpProductId

/**
 * Helpers for the `?openCart=<PnpProductId>` deep-link shortcut. Reads the product id from a
 * link and tracks on the [Intent] whether it has already been handled.
 */
object DeepLinkCart {
  const val DEFAULT_SOURCE = "deepLinkCart"

  private const val EXTRA_HANDLED = "com.valnezo.pnp.OPEN_CART_HANDLED"
  private const val EXTRA_SOURCE = "com.valnezo.pnp.OPEN_CART_SOURCE"

  /** Returns the [PnpProductId] embedded in `link.openCart`, or `null` if absent or blank. */
  fun productIn(link: Uri?): PnpProductId? =
    link?.takeIf { it.isHierarchical }?.getQueryParameter("openCart")
      ?.takeIf { it.isNotBlank() }
      ?.let(::PnpProductId)

  /**
   * Stamps [intent] with [link] and the [source] tag, and clears any previous handled marker so
   * the next [consume] call will fire.
   */
  fun prepare(intent: Intent, link: Uri, source: String) {
    intent.data = link
    // Clearing the marker re-arms the intent, so a reused intent yields the new link on the next
    // consume.
    intent.removeExtra(EXTRA_HANDLED)
    intent.putExtra(EXTRA_SOURCE, source)
  }

  fun isHandled(intent: Intent): Boolean = intent.getBooleanExtra(EXTRA_HANDLED, false)

  fun markHandled(intent: Intent) {
    intent.putExtra(EXTRA_HANDLED, true)
  }

  /**
   * Consumes the deep link embedded in [intent] if not already handled. Marks the intent as
   * handled before returning so repeated calls do not return the same product.
   *
   * Returns `null` when the intent has no `openCart` link or has already been consumed.
   */
  fun consume(intent: Intent?): Purchase? {
    // The handled check comes first, so an intent already consumed returns null even if its link
    // is still present.
    if (intent == null || isHandled(intent)) return null
    val productId = productIn(intent.data) ?: return null
    // The intent is marked only after a product id is found, so an intent with no openCart stays
    // unmarked.
    markHandled(intent)
    return Purchase(
      productId = productId,
      source = intent.getStringExtra(EXTRA_SOURCE) ?: DEFAULT_SOURCE,
    )
  }

  data class Purchase(val productId: PnpProductId, val source: String)
}
