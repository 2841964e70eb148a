/*
 * Lists downloadable activities and starts a download when a row's button is tapped. State from
 * the view model reaches the adapter through render. A tap stores the file URL and name and asks
 * for storage write permission. Once permission is granted, the stored values go to the view
 * model. While the screen is resumed, a receiver for download-complete broadcasts shows a toast.
 */
package com.valnezo.pnp.ui.menu.activities

import android.Manifest
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.DividerItemDecoration
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.FragmentActivitiesBinding
import com.valnezo.pnp.ui.base.BaseTrackableFragment
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.onEachState
import com.valnezo.pnp.ui.permissionFlow.PermissionsFlow
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActivitiesFragment : BaseTrackableFragment(R.layout.fragment_activities) {

    private val binding by binding(FragmentActivitiesBinding::bind)
    private val viewModel: ActivitiesViewModel by viewModel()
    /**
     * Passes downloadPdf as the row callback, so each tap goes through the permission check before
     * any download starts.
     */
    private val adapter = ActivitiesAdapter(::downloadPdf)

    private val permissionsFlow = PermissionsFlow(
        fragment = this,
        permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ),
        onGranted = ::onGranted
    ) {}

    /**
     * These fields hold the tapped item between the permission request and its grant callback,
     * because onGranted takes no arguments; a later tap overwrites them.
     */
    private var downloadFileUrl: String = ""
    private var downloadFileName: String = ""

    /**
     * Shows the success toast on each download-complete broadcast without reading the intent.
     */
    private val onDownloadCompleted = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Toast.makeText(context, R.string.download_activity_success_lbl, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setup(this)
        binding.activitiesList.adapter = adapter
        binding.activitiesList.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        viewModel.onEachState(this) { state ->
            render(state)
        }
    }

    private fun render(state: ActivitiesViewState) {
        adapter.submitList(state.list)
    }

    private fun downloadPdf(url: String, name: String) {
        downloadFileUrl = url
        downloadFileName = name
        // The download itself starts in onGranted, not here.
        permissionsFlow.checkPermissions()
    }

    private fun onGranted() {
        viewModel.downloadActivity(downloadFileUrl, downloadFileName)
    }

    override fun onResume() {
        super.onResume()
        // From API 33 the receiver is registered as exported, because the download provider
        // sends this broadcast from its own app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(onDownloadCompleted, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED)
        } else {
            requireActivity().registerReceiver(onDownloadCompleted, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        }
    }

    override fun onPause() {
        super.onPause()
        // Unregisters the receiver registered in onResume, so each resume registers it once and
        // each pause removes it.
        requireActivity().unregisterReceiver(onDownloadCompleted)
    }

    override val analyticScreenName: String get() = getString(R.string.activities_screen)
}
