/*
 * Shows a dialog offering to unlock all dances. onStart sizes its window, onCreateView inflates
 * the layout, and onViewCreated adds a themed button that opens the upsell bottom sheet for four
 * product ids. onViewCreated also loads a background image from the cached asset URLs.
 */
package com.valnezo.pnp.ui.kidsCorner.dancingGame.danceStore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.databinding.DialogUnlockAllDancesBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.setImageUrl
import com.valnezo.pnp.ui.main.MainActivity
import com.valnezo.pnp.ui.premium.passModal.UpsellBottomSheetDialog
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

class UnlockAllDancesDialog : DialogFragment() {
    private val binding by binding(DialogUnlockAllDancesBinding::bind)

    override fun onStart() {
        super.onStart()
        // getDimension gives pixels as a float, and truncating it to Int fixes the window width
        // while the height wraps content; the window exists only once the dialog is shown, hence
        // onStart and the null-safe calls.
        val width = requireContext().resources.getDimension(R.dimen.width_dialog).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_unlock_all_dances, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The button is created in code, and the ContextThemeWrapper applies
        // Widget_NorthPole_Button as its theme.
        val unlockMagicPass = MaterialButton(
            ContextThemeWrapper(
                context,
                R.style.Widget_NorthPole_Button
            )
        ).also { iv ->
            iv.text = getString(R.string.upsell_magic_pass_lbl)
            iv.setOnClickListener {
                // Shared analytics state is set before navigating, so a purchase from the sheet is
                // tagged with this dialog's name plus the button label.
                MainActivity.onPurchaseFinishedAnalytics.screenName = "UnlockAllDancesDialog.${iv.text}"
                val pnpProductIds = listOf(
                    PnpProductId("SUB12"),
                    PnpProductId("SUB11"),
                    PnpProductId("SUB03"),
                    PnpProductId("PAS06")
                )
                UpsellBottomSheetDialog.navigate(
                    this,
                    pnpProductIds,
                    R.string.premium_product_lbl,
                    buttonName = getString(R.string.upsell_magic_pass_lbl)
                )

            }
        }
        // Match-parent width makes the added button span the button layout.
        binding.buttonLayout.addView(
            unlockMagicPass,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ),
        )
        // Runs in the fragment's lifecycle scope, so the asset lookup is cancelled if the fragment
        // is destroyed; whatever value is found under dance_background_unlock goes straight to
        // setImageUrl.
        lifecycleScope.launch {
            val img = binding.img
            val assets = get<CachingGetAssetUrls>().invoke().get("dance_background_unlock")
            img.setImageUrl(
                url = assets
            )
        }
    }
}
