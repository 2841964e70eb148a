/*
 * Defines the serializable set of screens the main compose UI can open on, where some variants
 * carry a product type, a nullable product id or a call store type.
 */
package com.valnezo.pnp.ui.main.compose

import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.ui.store.callsVideocalls.CallStoreType
import java.io.Serializable

sealed class StartDestination : Serializable {
    /**
     * These three are plain classes rather than data classes or objects, so two separate instances
     * never compare equal.
     */
    class Home : StartDestination()
    class AiConversation : StartDestination()
    class BedTimeAiStory : StartDestination()
    data class MyPersoList(val type: PersoProductType) : StartDestination()
    data class VideoStore(val directBuyCodeArg: PnpProductId?) : StartDestination()
    data class CallStore(
        val directBuyCodeArg: PnpProductId?,
        val callStoreType: CallStoreType?
    ) : StartDestination()
}
