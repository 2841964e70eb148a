/*
 * Shows a dialog inviting the user to create a free account. onCreateView inflates the layout,
 * onViewCreated fills four images from fetched asset URLs and wires the close and call-to-action
 * buttons, and onStart sizes the dialog window once it exists.
 */
package com.valnezo.pnp.ui.partnership.kinder

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.R
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.databinding.DialogKinderCreateAccountBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.setImageUrl
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

class KinderCreateAccountModalFragment : DialogFragment() {

    private val binding by binding(DialogKinderCreateAccountBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the DialogFragment attaches the returned view to its
        // dialog itself.
        return inflater.inflate(R.layout.dialog_kinder_create_account,container,false,)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view lifecycle scope cancels this coroutine when the view is destroyed, so the
        // binding is not touched after teardown.
        viewLifecycleOwner.lifecycleScope.launch {
            val assetUrls = get<CachingGetAssetUrls>().invoke()
            binding.fullXpWidgetTopImg.setImageUrl(assetUrls["kinder_createFreeAccount_modal_header"])
            binding.topImgDesc.setImageUrl(assetUrls["kinder_createFreeAccount_modal_play"])
            binding.middleImgDesc.setImageUrl(assetUrls["kinder_createFreeAccount_modal_share"])
            binding.bottomImgDesc.setImageUrl(assetUrls["kinder_createFreeAccount_modal_download"])
        }

        binding.close.setOnClickListener { dismiss() }
        binding.cta.setOnClickListener {
            findNavController().navigateSafe(R.id.login)
        }
    }

    /**
     * The dialog window is ready by onStart, so it is sized here: fixed width from a dimension
     * resource, content height, and a transparent decor background.
     */
    override fun onStart() {
        super.onStart()
        val widthDialog = requireContext().resources.getDimension(R.dimen.width_dialog).toInt()

        dialog?.apply {
            window?.setLayout(widthDialog, ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
