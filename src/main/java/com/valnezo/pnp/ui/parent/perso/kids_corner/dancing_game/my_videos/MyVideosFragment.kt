/*
 * Lists the user's recorded dance videos from the shared DanceGameViewModel, opens a finished one
 * in a full-screen player on tap, and deletes one after a swipe and a confirmation dialog.
 * onViewCreated observes myVideosList and hands each emission to render. render copies the list
 * into itemList, switches between the list and the empty-state group, installs a fresh adapter
 * and, for a non-empty list, attaches swipe handling. The swipe callback maps an adapter position
 * to a video URL through itemList, and confirmation passes that path to the view model for
 * deletion.
 */
package com.valnezo.pnp.ui.parent.perso.kids_corner.dancing_game.my_videos

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import com.valnezo.pnp.ProductGroup
import com.valnezo.pnp.R
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.databinding.FragmentMyVideosBinding
import com.valnezo.pnp.ui.BaseTrackableFragment
import com.valnezo.pnp.ui.SwipeHelper
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.parent.perso.kids_corner.dancing_game.DanceGameViewModel
import com.valnezo.pnp.ui.showDeleteConfirmationDialog
import com.valnezo.pnp.video.FullScreenMyDanceDetails
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MyVideosFragment : BaseTrackableFragment(R.layout.fragment_my_videos) {
    private val binding by binding(FragmentMyVideosBinding::bind)
    private val model: DanceGameViewModel by sharedViewModel()
    /**
     * Copy of the last rendered list; the swipe callback looks rows up here by adapter position,
     * so it must match what the adapter shows.
     */
    private val itemList = mutableListOf<MyDanceVideoItem>()


    private fun askForDeleting(videoPath: String, position: Int) {
        // On cancel the swiped row is redrawn; on confirm the video is deleted.
        showDeleteConfirmationDialog(
            ProductGroup.VIDEO,
            { binding.recycler.adapter?.notifyItemChanged(position) },
            { model.onDeleteConfirmed(videoPath) }
        )
    }

    private fun onClick(item: MyDanceVideoItem) {
        // Taps on items still marked as in creation do nothing.
        if (item.isInCreation.not()) {
            val intent = Intent(requireActivity(), FullScreenMyDanceDetails::class.java)
            intent.putExtra(
                "SINGLE_FULL_SCREEN_PLAYER_ARGS",
                FullScreenMyDanceDetails.Companion.Args(VideoUrl(item.videoUrl))
            )
            startActivity(intent)
        }
    }

    private fun swipeInit() {
        // The first lambda turns a swiped position into its video path; the second receives that
        // path with the position for the delete prompt.
        val swipeHelper = SwipeHelper(
            { position: Int -> itemList[position].videoUrl },
            { videoPath: String, position: Int -> askForDeleting(videoPath, position) })
        val itemTouchHelper = ItemTouchHelper(swipeHelper)
        itemTouchHelper.attachToRecyclerView(binding.recycler)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        model.myVideosList.observe(viewLifecycleOwner) {
            render(it)
        }
    }

    fun render(list: List<MyDanceVideoItem>) {
        // Cleared and refilled in place rather than replaced, because the swipe lambda reads this
        // same list object.
        itemList.clear()
        itemList.addAll(list)
        // Exactly one of the recycler and the empty-state group is visible: the recycler for a
        // non-empty list, the group for an empty one.
        binding.recycler.isVisible = list.isNotEmpty()
        binding.noItemsGroup.isVisible = list.isEmpty()

        val adapter = MyDanceAdapter { item -> onClick(item) }
        binding.recycler.adapter = adapter
        adapter.submitList(list)
        if (list.isNotEmpty()) {
            swipeInit()
        }
    }
}
