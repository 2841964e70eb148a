/*
 * Holds one item's display state as an immutable value, plus the action a tap on it triggers;
 * every field has a default, so callers set only what they know and change the rest with copy.
 */
package com.valnezo.pnp.ui.persoItem

import androidx.annotation.StringRes
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.ProductTitle
import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.ScenarioTag
import java.time.Instant

/**
 * With no arguments it yields zero ids, empty strings, no preview, the CALL type and an action
 * that ignores taps.
 */
data class PersoItem(
    val id: PersoId = PersoId(0L),
    val scenarioId: ScenarioId = ScenarioId(0),
    val recipientName: RecipientName = RecipientName(""),
    val title: ProductTitle = ProductTitle(""),
    val startedAt: Long = 0L,
    val lockedUntil: Instant? = null,
    val expirationDate: String? = null,
    val preview: ImageUrl? = null,
    val type: PersoProductType = PersoProductType.CALL,
    @StringRes val errorMessageRes: Int? = null,
    val isFlatteningLoading: Boolean = false,
    val isPreviewWashed: Boolean = false,
    val onClick: OnClick = OnClick.DoNothing,
    val isLoadingMore: Boolean = false,
    val flatteningTimeEstimate: Int = 0,
    val supportQrCode: Boolean = false,
    val qrCodeUrl: String = "",
    val isKinderPerso: Boolean = false,
    val persoLanguage: String = "",
    val recipientImage: String = "",
    val archived: Boolean = false,
    val scenarioTags:List<ScenarioTag> = emptyList()
) {
    /**
     * Sealed, so a when over the action can cover every case without an else branch.
     */
    sealed class OnClick {
        object DoNothing : OnClick()
        data class PlayVideo(val id: PersoId) : OnClick()
        /**
         * The only action that carries the scenario and product type besides the id.
         */
        data class OpenDetails(
            val id: PersoId,
            val scenarioId: ScenarioId,
            val type: PersoProductType
        ) : OnClick()
        data class OpenECommerce(val id: PersoId):OnClick()
        data class StartFlattening(val id: PersoId) : OnClick()
    }
}
