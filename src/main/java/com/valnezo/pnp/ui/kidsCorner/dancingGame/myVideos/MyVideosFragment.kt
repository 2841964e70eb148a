/*
 * Shows the user's recorded dance videos from the shared view model in a recycler, or an
 * empty-state group when the list is empty. Each emitted list is rendered in a coroutine that
 * copies the items into itemList, fetches asset URLs, builds a fresh adapter and, if the list is
 * non-empty, attaches a new swipe handler. A swipe maps its row position to a video URL through
 * itemList and asks for confirmation before passing that path to the view model. Tapping a
 * finished item opens a full-screen player activity.
 */
package com.valnezo.pnp.ui.kidsCorner.dancingGame.myVideos

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import com.valnezo.pnp.ProductGroup
import com.valnezo.pnp.R
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.databinding.FragmentMyVideosBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.SwipeHelper
import com.valnezo.pnp.ui.helpers.showDeleteConfirmationDialog
import com.valnezo.pnp.ui.kidsCorner.dancingGame.DanceGameViewModel
import com.valnezo.pnp.video.FullScreenMyDanceDetails
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MyVideosFragment : Fragment(R.layout.fragment_my_videos) {

    private val binding by binding(FragmentMyVideosBinding::bind)

    private val model: DanceGameViewModel by sharedViewModel()

    /**
     * Mirrors the last rendered list so the swipe callback can turn a row position into a video
     * URL, so it must be refilled before swipeInit runs.
     */
    private val itemList = ArrayList<MyDanceVideoItem>()

    /**
     * The previous helper is detached before a new one is attached, so repeated renders do not
     * stack several swipe handlers on the recycler.
     */
    private var attachedTouchHelper: ItemTouchHelper? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        model.myVideosList.observe(viewLifecycleOwner) {
            // render suspends while fetching asset URLs, so it runs in the view's
            // lifecycleScope for each emitted list.
            viewLifecycleOwner.lifecycleScope.launch { render(it) }
        }
    }


    suspend fun render(list:List<MyDanceVideoItem>){

        itemList.clear()
        itemList.addAll(list)

        binding.apply {
            recycler.isVisible = list.isNotEmpty()
            noItemsGroup.isVisible = list.isEmpty()
        }

        // The adapter takes the URLs in its constructor, so they are fetched before the adapter is
        // built on every render.
        val getAssetUrls = getKoin().get<CachingGetAssetUrls>()
        val urls = getAssetUrls()
        val adapter = MyDanceAdapter(this::onClick, urls)
        binding.recycler.adapter = adapter
        adapter.submitList(list)
        if (list.isNotEmpty()) swipeInit()
    }

    private fun onClick(item: MyDanceVideoItem) {
        // Taps on items still in creation are ignored.
        if (!item.isInCreation) {

            val intent = Intent(requireActivity(), FullScreenMyDanceDetails::class.java)
            val args = FullScreenMyDanceDetails.Companion.Args(VideoUrl(item.videoUrl))
            intent.putExtra("SINGLE_FULL_SCREEN_PLAYER_ARGS", args)
            startActivity(intent)
        }
    }

    private fun swipeInit() {
        val swipeHelper = SwipeHelper(
            { position -> itemList[position].videoUrl },
            this::askForDeleting
        )
        attachedTouchHelper?.attachToRecyclerView(null)
        val itemTouchHelper = ItemTouchHelper(swipeHelper)
        itemTouchHelper.attachToRecyclerView(binding.recycler)
        attachedTouchHelper = itemTouchHelper
    }

    private fun askForDeleting(videoPath: String, itemPosition: Int) {
        showDeleteConfirmationDialog(
            ProductGroup.VIDEO,
            {
                // Restore the swiped row when deletion is cancelled
                binding.recycler.adapter?.notifyItemChanged(itemPosition)
            },
            {
                model.onDeleteConfirmed(videoPath)
            },
        )
    }
}
