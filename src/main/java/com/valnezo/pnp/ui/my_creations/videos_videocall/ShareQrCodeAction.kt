/*
 * QR share callback: if the fragment's share URL is a Possible sharing state, it renders the URL
 * as a QR bitmap, stores the bitmap on the shared main model, then opens the QR dialog for the
 * current scenario; otherwise nothing happens.
 */
package com.valnezo.pnp.ui.my_creations.videos_videocall

import com.valnezo.pnp.data.perso.VideoPersoDto
import com.valnezo.pnp.ui.helpers.createQrCodeBitmap
import com.valnezo.pnp.ui.my_creations.MyCreationFlowNavigation
import com.valnezo.pnp.ui.my_creations.ShareQrcodeDialog

class ShareQrCodeAction(
    private val fragment: VideoPlayerFragment
) : () -> Unit {

    override fun invoke() {
        val shareUrl = fragment.shareUrl
        if (shareUrl is VideoPersoDto.Sharing.Possible) {
            val bitmap = createQrCodeBitmap(shareUrl.url.value)
            // If createQrCodeBitmap returns null, the click does nothing and no dialog opens.
            if (bitmap != null) {
                fragment.mainModel.bitmapQrCode = bitmap
                ShareQrcodeDialog.navigate(
                    fragment,
                    MyCreationFlowNavigation.getScenarioId(
                        fragment
                    )
                )
            }
        }
    }
}
