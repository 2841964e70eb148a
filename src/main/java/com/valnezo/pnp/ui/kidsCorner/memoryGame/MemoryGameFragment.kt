/*
 * Runs a twelve-cell memory card game inside a fragment: six of sixteen image ids are picked, each
 * is placed in two cells, and the order is shuffled into mRandomTable. The matching mCheckTable
 * holds each cell's state: 0 hidden, 1 face up, 2 guessed. Grid taps reach onOrnamentClick through
 * onItemClicked, and a mismatch sends both cards back through onImageClick. TimerThread reports
 * elapsed seconds through a main-looper Handler, and a finished round keeps the lowest time in
 * SharedPreferences. Tables, score and time survive recreation through the saved Bundle, while the
 * image list, the open cell index and the start-dialog flag live in the companion object.
 */
package com.valnezo.pnp.ui.kidsCorner.memoryGame

import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.res.Configuration
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.os.PowerManager
import android.view.View
import android.widget.GridLayout
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.utils.MDUtil
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.R
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.databinding.FragmentGameMemoryBinding
import com.valnezo.pnp.ui.base.BaseTrackableFragment
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.FastClickLock
import com.valnezo.pnp.ui.kidsCorner.TimerThread
import com.valnezo.pnp.ui.main.MainActivityViewModel
import java.util.Locale
import java.util.Random
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber
import kotlin.math.roundToInt

/**
 * Receives elapsed seconds from TimerThread and cell taps from each MemoryCustomView, and sends
 * both into the game state held below.
 */
class MemoryGameFragment : BaseTrackableFragment(R.layout.fragment_game_memory),
    TimerThread.OnTimeChangeListener,MemoryCustomView.CustomListener{
    override val analyticScreenName: String get() = getString(R.string.kidscorner_game_memory_screen)

    private val binding by binding(FragmentGameMemoryBinding::bind)
    /**
     * Elapsed seconds as last reported by the timer, and the value saved, resumed from and
     * compared against the best time; 0 makes initTimer start a fresh timer instead of resuming.
     */
    private var currentTime = 0
     private var mDestroyed = false
    //timer
    private var mHandler: Handler? = null
    /**
     * Created in initData on the main looper and handed to every TimerThread, so it must exist
     * before initTimer first runs.
     */
    private var mTimer: TimerThread? = null
    //Audio
    private var mPlayer: MediaPlayer? = null
    /**
     * Created in onAttach and stopped in onDestroy; flip and match sounds go through it, not
     * through mPlayer.
     */
    private var mPlayerThread: PlayerThread? = null

    //Cells
    private var mRandomTable: ArrayList<Int>? = null
    /**
     * Both tables are indexed by cell key and have CELLS_COUNT entries; mRandomTable gives the
     * image id and mCheckTable the 0/1/2 state.
     */
    private var mCheckTable: ArrayList<Int>? = null

    //guessed pairs
    private var mGuessPairCount = 0

    /**
     * Shared with the activity; here it is used only to tag that the user played this game.
     */
    private val mainModel: MainActivityViewModel by sharedViewModel()

    //current customView
    private var currCustomView: MemoryCustomView? = null

    /**
     * True while a round is running; onResume restarts the timer only then, and a finished round
     * clears it.
     */
    private var isStarted = false

    private val fastClickLock = FastClickLock(this)



    /**
     * initData runs first because initComponentsWithData may reach initTimer, which needs
     * mHandler.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initData()
        binding.toolbar.setup(this)
         initComponentsWithData(savedInstanceState)

        super.onViewCreated(view, savedInstanceState)

    }

    /**
     * Looked up again on every access, so it needs an attached context.
     */
    private val sharedPreferences: SharedPreferences
        get() = requireContext().getSharedPreferences(PREFERENCES_FILE_KEY, Context.MODE_PRIVATE)

    /**
     * Best completion time in seconds, with 0 meaning no record yet; successResultListener keeps
     * only lower values.
     */
    private var bestTime: Int
        get() = sharedPreferences.getInt(MEMORY_GAME_KEY, 0)
        set(score) {
            sharedPreferences
                .edit()
                .putInt(MEMORY_GAME_KEY, score)
                .apply()
        }


     /**
      * Rebuilds the grid from the current tables. Cell edge: portrait uses width/4, so 1080 px
      * gives 270; landscape uses height/5.4, so 1080 px gives 200. Keys run row by row (key =
      * row*colCount + col), so the layout's row and column counts must give CELLS_COUNT cells to
      * stay inside both tables.
      */
     private fun initValues() {
        if (!isAdded) return
         val cellLength: Int
        val widthWindow = with(MDUtil) { requireActivity().windowManager.getWidthAndHeight() }.first
        val heightWindow = with(MDUtil) { requireActivity().windowManager.getWidthAndHeight() }.second
        cellLength = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            (widthWindow / 4f).roundToInt()
        } else {
            (heightWindow / 5.4).roundToInt()
        }

        // Grid size comes from the layout, not from CELLS_COUNT.
        val colCount = binding.gridContainer.columnCount
        val rowCount = binding.gridContainer.rowCount
        var key = 0

        // Clears cells from an earlier round so a replay does not add a second set.
        binding.gridContainer.removeAllViews()

        // Cells are added only after the asset URLs arrive, so the grid stays empty until then;
        // the job belongs to the fragment's lifecycleScope.
        lifecycleScope.launch {
            val urls: AssetUrls = getKoin().get<CachingGetAssetUrls>().invoke()
            for (i in 0 until rowCount) {
                for (j in 0 until colCount) {
                    val rowSpec = GridLayout.spec(i)
                    val colSpec = GridLayout.spec(j)
                    val gridView = MemoryCustomView(requireContext(), urls)

                    val layoutParams = GridLayout.LayoutParams(rowSpec, colSpec)
                    layoutParams.height = cellLength
                    layoutParams.width = cellLength
                    // The same spacing goes on all four sides, added outside the cell edge
                    // computed above.
                    layoutParams
                        .setMargins(
                            resources.getDimension(R.dimen.kids_memory_grid_spacing)
                                .toInt(),
                            resources.getDimension(R.dimen.kids_memory_grid_spacing)
                                .toInt(),
                            resources.getDimension(R.dimen.kids_memory_grid_spacing)
                                .toInt(),
                            resources.getDimension(R.dimen.kids_memory_grid_spacing)
                                .toInt()
                        )
                    gridView.layoutParams = layoutParams
                    gridView.setCustomId(key)
                    gridView.setListener(this@MemoryGameFragment)
                    // Image URLs come from mRandomTable, so the tables must be filled before this
                    // runs.
                    fillImg(gridView, key,urls)
                    // Children are added in key order, so child index equals key; onItemClicked
                    // relies on this.
                    binding.gridContainer.addView(gridView, layoutParams)
                    // After a rebuild the stored view of the face-up cell points to a removed
                    // view, so it is re-bound to the new cell with the same key.
                    if (key == currNum) {
                        currCustomView = gridView
                    }
                    // Restores visible state after recreation: face-up (1) and guessed (2) cells
                    // both flip to ORNAMENT_TYPE.
                    if (mCheckTable != null) {
                        if (mCheckTable!![key] == 1) {
                            gridView.flipImage(MemoryCustomView.ORNAMENT_TYPE)
                        } else if (mCheckTable!![key] == 2) {
                            gridView.flipImage(MemoryCustomView.ORNAMENT_TYPE)
                        }
                    }
                    key++
                }
            }
        }
    }



    /**
     * Stored in mPlayer so the start dialog can stop it when dismissed; if it plays to the end it
     * resets and releases itself.
     */
    private fun playStartSound() {
        mPlayer = MediaPlayer.create(requireContext(), R.raw.memo_start)
        if (mPlayer != null) {
            mPlayer!!.start()
            mPlayer!!.setOnCompletionListener { mp: MediaPlayer? ->
                mp?.reset()
                mp?.release()
            }
        }
    }


    /**
     * Stops the timer but keeps currentTime, so onResume's initTimer continues from the same
     * second.
     */
    override fun onPause() {
        super.onPause()
        if (mTimer != null) {
            mTimer!!.stopTimer()
        }

        if (mPlayer != null) {
            mPlayer!!.release()
        }
    }

    /**
     * i is the earlier face-up cell, currentView its view and pagerView the cell just tapped.
     * Example: cell 3 is face up and cell 7 does not match; cell 7 is already 0, this sets cell 3
     * to 0, and after 800 ms both turn back if neither was tapped again.
     */
    private fun onImageClick(i: Int, currentView: MemoryCustomView?, pagerView: MemoryCustomView) {
        // A guessed cell is left alone. The state drops to 0 at once so the next tap sees no
        // face-up cell, while the images turn back only after 800 ms so the player can see both
        // cards; a card tapped again meanwhile is in play and stays face up.
        if (mCheckTable!![i] != 2) {
            playSound(0)
            mCheckTable!![i] = 0
            pagerView.postDelayed({
                if (mCheckTable!![i] == 0) currentView?.flipImage(MemoryCustomView.IMAGE_TYPE)
                if (mCheckTable!![pagerView.id] == 0) pagerView.flipImage(MemoryCustomView.IMAGE_TYPE)
            }, 800)
        }
    }

    /**
     * Replaced on every resume and released in onDestroy.
     */
    private var wakeLock: PowerManager.WakeLock? = null

    /**
     * Gets a fresh wake lock with a two-hour timeout, then restarts the timer if a round is in
     * progress.
     */
    override fun onResume() {
        super.onResume()
        val pm = requireContext().getSystemService(Context.POWER_SERVICE) as PowerManager
        // An earlier lock is released here; the last one is released in onDestroy or when the
        // timeout runs out.
        if (wakeLock?.isHeld == true) wakeLock?.release()
        wakeLock = pm.newWakeLock(
            128,
            "PNP:MemoryGameActivityLock"
        )
        if (wakeLock != null) {
            //keep the lock for up to 2 hours
            wakeLock?.acquire((2 * 60 * 60 * 1000).toLong())
        }
        if (isStarted) initTimer()
    }

    /**
     * A new sound worker is created each time the fragment is attached, and its thread starts at
     * once.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mPlayerThread = PlayerThread(context)
    }

    // photo click Listener
    private fun onOrnamentClick(currNum: Int, gridView: MemoryCustomView)
    {
        //protect against fast touch on cell and save user`s points
        if(!fastClickLock.onClicked())
            return
        // Stays null until startGame or a restore fills the tables, so taps before that do
        // nothing.
        if (mCheckTable != null) {
            //if the cell is not already guessed
            if (mCheckTable!![currNum] != 2) {
                //if no cell is face up yet
                if (!mCheckTable!!.contains(1)) {
                    // First card of a pair: it becomes state 1 and its index and view are kept for
                    // the comparison on the next tap.
                    mCheckTable!![currNum] = 1
                    currCustomView = gridView
                    Companion.currNum = currNum
                    playSound(0)
                    gridView.flipImage(MemoryCustomView.ORNAMENT_TYPE)
                } else {
                    // count the face up cells
                    var flippedPageCount = 0
                    // States are only 0, 1 or 2 and at most one cell is 1 here, so the count is
                    // normally 1.
                    for (check in mCheckTable!!) {
                        if (check == 1) {
                            flippedPageCount++
                        }
                    }
                    // A second tap on the only face-up card is ignored instead of being compared
                    // with itself.
                    if (mCheckTable!![currNum] == 1 && flippedPageCount < 2) {
                        return
                    }
                    // compare the selected cell with the face up one
                    for (i in mCheckTable!!.indices) {
                        // Only the first face-up cell is compared, and the method returns after
                        // it.
                        if (mCheckTable!![i] == 1) {
                            // Same image id means a pair: both cells become 2 and can no longer be
                            // tapped.
                            if (mRandomTable!![i] == mRandomTable!![currNum]) {
                                mCheckTable!![i] = 2
                                mCheckTable!![currNum] = 2
                                playSound(1)
                                gridView.flipImage(MemoryCustomView.ORNAMENT_TYPE)
                                mGuessPairCount++
                                binding.memoryCurrentScore.text=mGuessPairCount.toString()
                                //if game is finished
                                if (checkOnFinish()) {
                                    // Stops the timer, updates the best time and shows the
                                    // congratulation dialog.
                                    successResultListener()
                                }
                            } else {
                                // Mismatch: the new cell is shown briefly, then both cells go back
                                // through onImageClick.
                                mCheckTable!![currNum] = 0
                                playSound(0)
                                gridView.flipImage(MemoryCustomView.ORNAMENT_TYPE)
                                // Companion.currNum still holds the earlier face-up index set on
                                // the first tap.
                                onImageClick(Companion.currNum, currCustomView, gridView)
                            }
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * Finds the Images entry whose id equals the cell's id and builds asset keys from it; id 7
     * gives "memory_card_7". A cell whose id is not in the list gets no image.
     */
    private fun fillImg(view: MemoryCustomView, key: Int,urls: AssetUrls) {
        if (mRandomTable != null) {
            val resourse = mRandomTable!![key]
            for (i in mImagesList!!.indices) {
                if (resourse == mImagesList!![i].id_image) {
                    view.setImageUrl(urls["memory_card_" +mImagesList!![i].id_image])
                    view.setImageBackground(urls["memory_card_behind"])
                    break
                }
            }
        }
    }


    /**
     * Runs on each onViewCreated, so a recreated view gets a new handler for later timers.
     */
    private fun initData() {
        mHandler = Handler(Looper.getMainLooper())
    }

    /**
     * Shows the stored best time, then restores a saved round or opens the start dialog. A restore
     * sets the static isStartDialogShow flag, which makes the method rebuild the grid without
     * asking again.
     */
    private fun initComponentsWithData(savedInstanceState: Bundle?) {
        //init Best score
        if (bestTime != 0) {
            binding.memoryBestScore.text = bestTime.secondsToString()
        }

        if (savedInstanceState != null && savedInstanceState.getIntegerArrayList(SAVED_GAME_RANDOM_LIST) != null)
        {
            mRandomTable = savedInstanceState.getIntegerArrayList(SAVED_GAME_RANDOM_LIST)
            mCheckTable = savedInstanceState.getIntegerArrayList(SAVED_GAME_CHECK_LIST)

            // From API 33 the typed getter is used; the untyped one covers older releases.
            mImagesList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelableArrayList(
                    SAVED_GAME_IMAGE_LIST,
                    Images::class.java
                )
            } else {
                savedInstanceState.getParcelableArrayList(
                    SAVED_GAME_IMAGE_LIST
                )
            }
            mGuessPairCount = savedInstanceState.getInt(SAVED_GAME_SCORE)
            binding.memoryCurrentScore.text = mGuessPairCount.toString()
            binding.memoryTimeLeft.text = savedInstanceState.getInt(SAVED_GAME_TIME).secondsToString()
            // Read back after the label so the next timer resumes from the saved second.
            currentTime = savedInstanceState.getInt(SAVED_GAME_TIME)
            maybeShowCongratsDialog()
            isStartDialogShow = true
        }

        if (!isStartDialogShow) {
            buildStartDialog()
            playStartSound()
        } else {
            initValues()
        }

    }

    /**
     * 12 cells give 6 pairs; a restored round with all 6 guessed shows the congratulation dialog
     * without a timer, and any other round resumes timing.
     */
    private fun maybeShowCongratsDialog() {
        if (mRandomTable != null) {
            if (mRandomTable!!.size / 2 == mGuessPairCount) {
                buildCongratulationDialog()
                return
            }
        }
        isStarted = true
        initTimer()
    }

    /**
     * Stops and drops any running timer first so two never tick at once, then resumes from
     * currentTime or starts from zero.
     */
    private fun initTimer() {
        if (mTimer != null) {
            mTimer?.stopTimer()
            mTimer = null
        }
        mTimer = TimerThread(mHandler)
        if (currentTime != 0) {
            mTimer!!.resumeTimer(currentTime)
        } else {
            mTimer!!.start()
        }
        mTimer?.setOnTimeChangeListener(this@MemoryGameFragment)
    }

    /**
     * mImagesList lives in the companion object, yet its contents are also saved so a restore does
     * not depend on it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(SAVED_GAME_TIME, currentTime)
        outState.putIntegerArrayList(SAVED_GAME_RANDOM_LIST, mRandomTable)
        outState.putIntegerArrayList(SAVED_GAME_CHECK_LIST, mCheckTable)
        outState.putParcelableArrayList(SAVED_GAME_IMAGE_LIST, mImagesList)
        outState.putInt(SAVED_GAME_SCORE, mGuessPairCount)
        super.onSaveInstanceState(outState)
    }


    /**
     * Parcelable wrapper around one image id; the companion named CREATOR becomes the static
     * CREATOR field that Parcelable lookup expects.
     */
    class Images(val id_image: Int) : Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(id_image)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Images> {
            override fun createFromParcel(parcel: Parcel): Images {
                return Images(parcel.readInt())
            }

            override fun newArray(size: Int): Array<Images?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Clearing the static start-dialog flag makes the next instance ask again; stop() ends the
     * sound worker's loop.
     */
    override fun onDestroy() {
        super.onDestroy()
        wakeLock?.release()
        mDestroyed = true
        mTimer?.stopTimer()
        mPlayerThread?.stop()
        isStartDialogShow = false
    }

    /**
     * The timer can tick after the view is gone, so the label is set only while a view exists.
     */
    override fun onTimerChanged(time: Int) {
        currentTime = time
        if (view != null) {
            binding.memoryTimeLeft.text = time.secondsToString()
        }
    }

    /**
     * Order matters: the image list must exist before randomTable reads its size, and both tables
     * must exist before initValues builds the grid.
     */
    private fun startGame() {
        if(view == null) return
        mainModel.setUserTag("playedMemoryGame")
        binding.memoryCurrentScore.text="0"
        mImagesList = ArrayList()
        fillImageList()
        mRandomTable = randomTable
        mCheckTable = ArrayList()
        for (i in 0 until CELLS_COUNT)
            mCheckTable!!.add(0)
        initValues()
        initTimer()
        isStarted = true
    }

    /**
     * Clears score and time and drops the timer; the caller follows with startGame, which resets
     * the score label and builds new tables.
     */
    private fun resetGame() {
        mGuessPairCount = 0
        currentTime = 0
        mTimer?.stopTimer()
        mTimer = null
    }

    /**
     * Confirming and cancelling both stop the start sound, set the static flag and start the game,
     * so either way the game starts.
     */
    private fun buildStartDialog() {
        if(activity != null && requireActivity().isFinishing)return
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.game_memory_lbl)
        builder.setMessage(R.string.game_memory_start_lbl)
        builder.setPositiveButton(R.string.game_start_lbl) { dialog, _ ->
            if (mPlayer != null) {
                try {
                    if (mPlayer!!.isPlaying) mPlayer!!.stop()
                    mPlayer!!.release()
                } catch (e: Exception) {
                    mPlayer!!.release()
                }
            }
            isStartDialogShow = true
            dialog.dismiss()
            startGame()
        }
        builder.setOnCancelListener { dialog: DialogInterface ->
            if (mPlayer != null) {
                try {
                    if (mPlayer!!.isPlaying) mPlayer!!.stop()
                    mPlayer!!.release()
                } catch (e: Exception) {
                    mPlayer!!.release()
                }
            }
            isStartDialogShow = true
            dialog.dismiss()
            startGame()
        }
        builder.show()
    }

    /**
     * The message takes currentTime as raw seconds. Replay and cancel both start a new round, and
     * quit leaves through back navigation.
     */
    private fun buildCongratulationDialog() {
        if(requireActivity().isFinishing)return
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.game_great_lbl)
        builder.setMessage(String.format(getString(R.string.game_memory_success_lbl), currentTime))
        builder.setPositiveButton(R.string.player_replay_lbl) { dialog, i ->
            dialog.dismiss()
            resetGame()
            startGame()
        }
        builder.setNegativeButton(R.string.generic_quit_lbl) { dialog, i ->
            requireActivity().onBackPressed()
        }
        builder.setOnCancelListener { dialogInterface ->
            dialogInterface.dismiss()
            resetGame()
            startGame()
        }


        builder.show()
    }

    /**
     * Keeps the lower time: best 95 and current 80 stores 80, while current 120 keeps 95; with no
     * record any non-zero time is stored. A time of 0 only shows the old best.
     */
    private fun successResultListener() {
        mTimer?.stopTimer()
        isStarted = false
        val currBestTime = bestTime
        if (currentTime != 0) {
            if (currBestTime == 0) {
                binding.memoryBestScore.text = currentTime.secondsToString()
                bestTime = currentTime
            } else if (currentTime < currBestTime) {
                binding.memoryBestScore.text = currentTime.secondsToString()
                bestTime = currentTime
            }
        } else {
            binding.memoryBestScore.text = currBestTime.secondsToString()
        }
        buildCongratulationDialog()
    }


    //return true if list only with 2
    private fun checkOnFinish(): Boolean {
        // Any cell not yet guessed ends the check early.
        for (check in mCheckTable!!) {
            if (check != 2) {
                return false
            }
        }
        return true
    }

    //Every picked image id appears twice, the second copy at a random position
    private val randomTable: ArrayList<Int>
        get() {
            // Twelve zero placeholders come first and the six picks are appended after them. Each
            // insert index is below 12, so the second copies always land ahead of the appended
            // block. Once the zeros are removed, the 12 remaining cells are shuffled.
            val randomList = getRandomImageIds(6, mImagesList!!.size)
            val table = ArrayList<Int>()
            for (i in 0 until CELLS_COUNT)
                table.add(0)
            val rnd = Random()
            table.addAll(randomList)
            // Each pick is inserted once more at an index below CELLS_COUNT, so the list reaches
            // 24 entries: 12 zeros and two copies of each pick.
            for (i in randomList.indices) {
                table.add(rnd.nextInt(CELLS_COUNT), randomList[i])
            }
            // removeAll with a list holding 0 removes every zero placeholder, leaving 12 cells.
            val rem = ArrayList<Int>()
            rem.add(0)
            table.removeAll(rem)
            // The shuffle alone sets the final cell order, whatever the insert positions were.
            table.shuffle(rnd)
            return table
        }

    //take sz unique non-zero image ids randomly
    private fun getRandomImageIds(sz: Int, border: Int): ArrayList<Int> {
        var index: Int
        val random = Random()
        val ids = ArrayList<Int>()
        for (i in 0 until sz) {
            do {
                // Ids fall in 1..border, so 1..16 with 16 images. 0 is rejected because
                // randomTable uses it as a placeholder. border must be at least sz, or this
                // loop never ends.
                index = random.nextInt(border) + 1
            } while (ids.contains(index) || index == 0)
            // Each accepted id is distinct, so every picked image appears in exactly two cells.
            ids.add(index)
        }
        return ids
    }

    /**
     * Minutes are not capped: 125 gives "02:05" and 3725 gives "62:05". Locale.ENGLISH keeps the
     * digits ASCII.
     */
    private fun Int.secondsToString(): String? {
        return String.format(
            Locale.ENGLISH,
            "%02d:%02d",
            this / 60, this % 60
        )
    }

    /**
     * Appends ids 1 to 16; startGame creates a new list before calling this, so ids are not
     * duplicated across rounds.
     */
    private fun fillImageList() {
        mImagesList!!.add(Images(1)) //1
        mImagesList!!.add(Images(2)) //2
        mImagesList!!.add(Images(3)) //3
        mImagesList!!.add(Images(4)) //4
        mImagesList!!.add(Images(5)) //5
        mImagesList!!.add(Images(6)) //6
        mImagesList!!.add(Images(7)) //7
        mImagesList!!.add(Images(8)) //8
        mImagesList!!.add(Images(9)) //9
        mImagesList!!.add(Images(10)) //10
        mImagesList!!.add(Images(11)) //11
        mImagesList!!.add(Images(12)) //12
        mImagesList!!.add(Images(13)) //13
        mImagesList!!.add(Images(14)) //14
        mImagesList!!.add(Images(15)) //15
        mImagesList!!.add(Images(16)) //16
    }

    /**
     * 0 is the card flip and 1 the success sound, as indexes into SOUND_FILES; any other value
     * throws on the calling thread.
     */
    private fun playSound(id: Int) {
        mPlayerThread?.play(id)
    }


    /**
     * A worker thread polls a volatile state flag without pausing; play() sets the sound and
     * raises the flag, and the worker clears it and plays. Two calls before the worker looks play
     * only the last sound.
     */
    class PlayerThread(private val mContext: Context) {
        enum class State {
            /**
             * The thread isn't doing anything
             */
            DO_NOTHING,

            /**
             * The thread has data to be handled
             */
            PLAY,
        }

        /**
         * Cleared only by stop(); the worker then leaves its loop for good.
         */
        private val isWorking = AtomicBoolean(true)

        @Volatile
        private var mCurrentState = State.DO_NOTHING

        /**
         * Holds each playing MediaPlayer until its completion listener removes and releases it;
         * the lock is needed because the worker adds and the completion callback removes.
         */
        private val mActivePlayers = HashSet<MediaPlayer>()

        @Volatile
        private var fileId = 0

        private val mWorkerThread = Thread {
            while (isWorking.get()) {
                when (mCurrentState) {
                    State.DO_NOTHING -> {}
                    State.PLAY -> {
                        // The flag is cleared before playback, so a play() call made during
                        // playback is picked up on the next pass.
                        mCurrentState = State.DO_NOTHING
                        playItemSound(fileId)
                    }
                }
            }
        }

        /**
         * Runs once per PlayerThread, so the worker starts as soon as the fragment is attached.
         */
        init {
            try {
                mWorkerThread.start()
            } catch (e: IllegalStateException) {
                Timber.e("error message : %s", e.message)
            }
        }

        /**
         * fileId is written before the state, so the worker sees the new id when it sees PLAY.
         */
        fun play(soundId: Int) {
            Timber.i("play soundId = %d", soundId)
            fileId = SOUND_FILES[soundId]
            Timber.i("play fileId = %s[soundId]", SOUND_FILES)
            mCurrentState = State.PLAY
        }


        fun stop() {
            isWorking.set(false)
        }

        /**
         * Runs on the worker thread; MediaPlayer.create returns null on failure, and then nothing
         * is played or tracked.
         */
        fun playItemSound(fileId: Int) {
            val mp = MediaPlayer.create(mContext, fileId)
            if (mp != null) {
                mp.setOnCompletionListener(mOnCompletionListener)
                mp.start()
                synchronized(mActivePlayers) { mActivePlayers.add(mp) }
            }
        }

        private val mOnCompletionListener =
            MediaPlayer.OnCompletionListener { mp ->
                synchronized(mActivePlayers) { mActivePlayers.remove(mp) }
                mp?.reset()
                mp?.release()
            }

        companion object {
            /**
             * Indexed by the ids given to play(); its order must match the calls in the fragment.
             */
            private val SOUND_FILES = intArrayOf(
                R.raw.card_flip, R.raw.memory_game_success_sound
            )
        }
    }



    /**
     * type is ignored; position is the cell key, because children were added in key order.
     */
    override fun onItemClicked(position: Int, type: Int) {
        val cell = binding.gridContainer.getChildAt(position) as MemoryCustomView
        onOrnamentClick(position,cell)
    }


    /**
     * Companion fields are static, so they are shared by every instance and outlive a recreated
     * fragment within the process.
     */
    companion object {
        //Games constants
        private const val CELLS_COUNT = 12
        /**
         * Key of the face-up cell, set on the first tap of a pair and read by initValues and by
         * the mismatch path.
         */
        private var currNum = 0

        /**
         * Set when the start dialog is answered or a round is restored, and cleared in onDestroy.
         */
        private var isStartDialogShow = false

        /**
         * Preferences:
         */
        private const val PREFERENCES_FILE_KEY = "com.valnezo.pnp.utilPREFERENCE_FILE_KEY"
        /**
         * Holds the best time in seconds in the file named above.
         */
        private const val MEMORY_GAME_KEY = "com.valnezo.pnp.util.MEMORY_GAME"
        /**
         * Bundle keys written in onSaveInstanceState and read back in initComponentsWithData.
         */
        private const val SAVED_GAME_TIME = "saved_game_time"
        private const val SAVED_GAME_RANDOM_LIST = "saved_game_random_list"
        private const val SAVED_GAME_CHECK_LIST = "saved_game_check_list"
        private const val SAVED_GAME_IMAGE_LIST = "saved_game_image_list"
        private const val SAVED_GAME_SCORE = "saved_game_score"
        /**
         * All sixteen Images, refilled by startGame; fillImg and randomTable both read it.
         */
        private var mImagesList: ArrayList<Images>? = null
    }
}
