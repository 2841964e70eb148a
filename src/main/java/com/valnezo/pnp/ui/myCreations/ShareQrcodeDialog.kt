/*
 * Shows a QR code bitmap held by the activity-shared MainActivityViewModel in a bottom sheet and
 * lets the user share it as a PNG. Callers open it through navigate, which stores the scenario id
 * in the arguments. scenarioIdQr reads that id back for the view-model parameter, analytics and a
 * OneSignal tag. In onViewCreated the bitmap is saved to a file and exposed through a FileProvider
 * URI before the share button gets its listener. onStart then sets the sheet's width from a
 * dimension resource.
 */
package com.valnezo.pnp.ui.myCreations

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.onesignal.OneSignal
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.databinding.DialogShareQrCodeBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.saveImageExternal
import com.valnezo.pnp.ui.main.MainActivityViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class ShareQrcodeDialog : BottomSheetDialogFragment() {
    private val binding: DialogShareQrCodeBinding by binding(DialogShareQrCodeBinding::bind)
    /**
     * The lambda runs when mainModel is first resolved in onViewCreated, when the arguments exist.
     * Because the model is shared with the activity, the parameter only matters if this call
     * creates it.
     */
    private val mainModel: MainActivityViewModel by sharedViewModel {
        parametersOf(scenarioIdQr)
    }
    private val analytics : AnalyticsFacade by inject()
    companion object {
        fun navigate(source: Fragment, scenarioId: ScenarioId) {
            source.findNavController().navigateSafe(
                R.id.shareQrCodeFragment,
                bundleOf(key_scenario_id to scenarioId)
            )
        }

        // The suppression covers the untyped getSerializable used below API 33.
        @Suppress("DEPRECATION")
        private val ShareQrcodeDialog.scenarioIdQr: ScenarioId
            get() {
                val key = key_scenario_id
                // This throws if the fragment has no arguments bundle at all. A missing key, or a
                // value of another type (via as?), falls back to ScenarioId(0) on both API paths.
                val args = requireArguments()
                return when {
                    Build.VERSION.SDK_INT >= 33 -> args.getSerializable(
                        key,
                        ScenarioId::class.java
                    )
                    else -> args.getSerializable(key) as? ScenarioId
                } ?: ScenarioId(0) // fallback when no scenario id was passed
            }
        private const val key_scenario_id = "SCENARIO_ID"
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.dialog_share_qr_code, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the bitmap is null the image view is simply cleared.
        binding.qrcodeImg.setImageBitmap(mainModel.bitmapQrCode)


        mainModel.bitmapQrCode?.let { bitmap ->
            val context = requireContext()
            // If the bitmap is null or saving returns null, the share button gets no click
            // listener here. The authority must match a FileProvider declared for the app, or
            // getUriForFile throws.
            bitmap.saveImageExternal(context)?.also { file ->
                val uri = FileProvider.getUriForFile(
                    requireContext(),
                    requireContext().applicationContext.packageName + ".provider",
                    file,
                )

                binding.shareButton.setOnClickListener {
                    ShareCompat.IntentBuilder(requireActivity()).setType("image/png")
                        .setChooserTitle(R.string.general_share_lbl).setStream(uri).startChooser()

                    // scenarioIdQr is read from the arguments again on every tap.
                    analytics.logPersoShared(scenarioIdQr, AnalyticsFacade.ContentType.VIDEO, "QrCode")
                    OneSignal.User.addTag("perso_shared", scenarioIdQr.value.toString())
                }
            }
        }
        binding.close.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        // getDimension returns pixels as a float, truncated by toInt. If the dialog is null, no
        // layout is applied.
        requireContext().resources.getDimension(R.dimen.width_dialog).toInt().also { width ->
            dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

    }
}
