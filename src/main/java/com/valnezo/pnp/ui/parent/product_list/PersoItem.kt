/*
 * Models one list entry: its ids, display data, loading flags and an OnClick value naming the
 * action a tap should trigger. Every field has a default, so PersoItem() gives an entry with id 0,
 * type CALL and a DoNothing click.
 */
package com.valnezo.pnp.ui.parent.product_list

import androidx.annotation.StringRes
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.ProductTitle
import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.ScenarioId

data class PersoItem(
    val id: PersoId = PersoId(0L),
    val scenarioId: ScenarioId = ScenarioId(0),
    val recipientName: RecipientName = RecipientName(""),
    val title: ProductTitle = ProductTitle(""),
    val expirationDate: String? = null,
    val preview: ImageUrl? = null,
    val type: PersoProductType = PersoProductType.CALL,
    @StringRes val errorMessageRes: Int? = null,

    val isFlatteningLoading: Boolean = false,
    val isPreviewWashed: Boolean = false,
    val onClick: OnClick = OnClick.DoNothing,
    val isLoadingMore: Boolean = false,
    val flatteningTimeEstimate: Int = 0,
) {
    /**
     * Each variant carries only the ids its action needs, and DoNothing is a singleton for entries
     * that ignore taps.
     */
    sealed class OnClick {
        object DoNothing : OnClick()

        /**
         * Unlike the other variants, this one carries scenarioId and type as well as id.
         */
        data class OpenDetails(
            val id: PersoId,
            val scenarioId: ScenarioId,
            val type: PersoProductType,
        ) : OnClick()

        data class StartFlattening(val id: PersoId) : OnClick()

        data class PlayVideo(val id: PersoId) : OnClick()

        data class OpenECommerce(val id: PersoId) : OnClick()
    }
}
