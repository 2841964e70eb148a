/*
 * A memory card-matching game screen in which CELLS_COUNT cells hold randomly chosen images, each
 * placed twice, and the player turns two cells at a time looking for pairs. startGame builds the
 * image list, then the shuffled per-cell id table (mRandomTable) and a parallel state table
 * (mCheckTable: 0 unmatched, 1 the one pending card, 2 matched), then lays out the grid and starts
 * the timer. Taps reach onOrnamentClick through onItemClicked, which updates the state table,
 * queues sounds on a background PlayerThread and, once every cell is 2, stores the best time and
 * shows the congratulation dialog. Tables, score and elapsed time go through the instance-state
 * bundle, while currNum, isStartDialogShow and mImagesList live in the companion object and are
 * shared by every instance.
 */
package com.valnezo.pnp.ui.parent.perso.kids_corner.memory_game

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Point
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.os.PowerManager
import android.view.View
import android.widget.GridLayout
import androidx.appcompat.app.AlertDialog
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.FragmentGameMemoryBinding
import com.valnezo.pnp.ui.BaseTrackableFragment
import com.valnezo.pnp.ui.FastClickLock
import com.valnezo.pnp.ui.MainActivityViewModel
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.parent.perso.kids_corner.TimerThread
import java.util.Locale
import java.util.Random
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToInt
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

class MemoryGameFragment : BaseTrackableFragment(R.layout.fragment_game_memory), TimerThread.OnTimeChangeListener,
    MemoryCustomView.CustomListener {
    private val binding: FragmentGameMemoryBinding by binding(FragmentGameMemoryBinding::bind)
    private val mainModel: MainActivityViewModel by sharedViewModel()
    private val fastClickLock = FastClickLock(this)

    /**
     * Elapsed seconds as reported by the timer; it is saved across recreation and is the value
     * compared with the stored best, where lower is better.
     */
    private var currentTime = 0
    private var mDestroyed = false
    private var mPlayerThread: PlayerThread? = null
    private var mTimer: TimerThread? = null
    /**
     * Per-cell state, indexed like mRandomTable: 0 not matched, 1 the single face-up card waiting
     * for its partner, 2 matched.
     */
    private var mCheckTable: ArrayList<Int>? = null
    /**
     * Matched pairs so far; a restored game counts as finished when this equals half of
     * mRandomTable's size.
     */
    private var mGuessPairCount = 0
    /**
     * Image id for each cell, with every chosen id appearing exactly twice.
     */
    private var mRandomTable: ArrayList<Int>? = null
    private var mHandler: Handler? = null
    /**
     * True while a game is running; onResume restarts the timer only when it is set.
     */
    private var isStarted = false
    private var currCustomView: MemoryCustomView? = null
    private var wakeLock: PowerManager.WakeLock? = null
    private var mPlayer: MediaPlayer? = null

    /**
     * Both the replay button and cancelling reset and then start a fresh game, while quit hands
     * control to the back press; the message shows currentTime as raw seconds.
     */
    private fun buildCongratulationDialog() {
        if (requireActivity().isFinishing) return
        AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.game_great_lbl)
            setMessage(
                String.format(
                    requireContext().getString(R.string.game_memory_success_lbl),
                    currentTime
                )
            )
            setPositiveButton(R.string.player_replay_lbl) { dialog, _ ->
                dialog.dismiss()
                resetGame()
                startGame()
            }
            setNegativeButton(R.string.generic_quit_lbl) { _, _ ->
                requireActivity().onBackPressed()
            }
            setOnCancelListener { dialog ->
                dialog.dismiss()
                resetGame()
                startGame()
            }
        }.show()
    }

    /**
     * The positive button and cancelling act the same way: they free the intro sound, set the
     * companion flag so a recreated fragment skips this dialog, and start the game.
     */
    private fun buildStartDialog() {
        if (activity != null && requireActivity().isFinishing) return
        AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.game_memory_lbl)
            setMessage(R.string.game_memory_start_lbl)
            setPositiveButton(R.string.game_start_lbl) { dialog, _ ->
                mPlayer?.apply {
                    try {
                        if (isPlaying) stop()
                        release()
                    } catch (e: Exception) {
                        // release is repeated here so the player is still freed when stop or
                        // isPlaying throws.
                        release()
                    }
                }
                isStartDialogShow = true
                dialog.dismiss()
                startGame()
            }
            setOnCancelListener { dialog ->
                mPlayer?.apply {
                    try {
                        if (isPlaying) stop()
                        release()
                    } catch (e: Exception) {
                        release()
                    }
                }
                isStartDialogShow = true
                dialog.dismiss()
                startGame()
            }
        }.show()
    }

    /**
     * True only when every cell is matched; an empty table also returns true, and a null table
     * throws.
     */
    private fun checkOnFinish(): Boolean {
        for (i in mCheckTable!!) {
            if (i != 2) {
                return false
            }
        }
        return true
    }

    /**
     * Ids run 1..16 with no gaps, which matters because getRandomImageIds draws ids from 1..size
     * and fillImg looks them up by id.
     */
    private fun fillImageList() {
        mImagesList!!.add(Images(1, R.drawable.memory_elf))
        mImagesList!!.add(Images(2, R.drawable.memory_elf_doll))
        mImagesList!!.add(Images(3, R.drawable.memory_elf_door))
        mImagesList!!.add(Images(4, R.drawable.memory_hani_plush))
        mImagesList!!.add(Images(5, R.drawable.memory_jar))
        mImagesList!!.add(Images(6, R.drawable.memory_karamelli_plush))
        mImagesList!!.add(Images(7, R.drawable.memory_key))
        mImagesList!!.add(Images(8, R.drawable.memory_okida_plush))
        mImagesList!!.add(Images(9, R.drawable.memory_ornament))
        mImagesList!!.add(Images(10, R.drawable.memory_puppy))
        mImagesList!!.add(Images(11, R.drawable.memory_reindeer))
        mImagesList!!.add(Images(12, R.drawable.memory_santa))
        mImagesList!!.add(Images(13, R.drawable.memory_senoki_plush))
        mImagesList!!.add(Images(14, R.drawable.memory_sleigh))
        mImagesList!!.add(Images(15, R.drawable.memory_teapot))
        mImagesList!!.add(Images(16, R.drawable.memory_wreath))
    }

    /**
     * Finds the cell's id in mImagesList and shows that drawable; with no table or no matching id,
     * the view gets no image.
     */
    private fun fillImg(img: MemoryCustomView, position: Int) {
        if (mRandomTable != null) {
            val imgId = mRandomTable!![position]
            for (n in mImagesList!!) {
                if (imgId == n.id_image) {
                    img.setImage(n.resource_id)
                    return
                }
            }
        }
    }

    /**
     * Best time in seconds, where 0 means no record is stored yet.
     */
    private fun getMemoryGameKey(): Int {
        return getSharedPreferences().getInt(MEMORY_GAME_KEY, 0)
    }

    /**
     * Draws imageCount distinct ids by drawing again whenever a number is already in the list.
     */
    private fun getRandomImageIds(imageCount: Int, totalCount: Int): ArrayList<Int> {
        val generator = Random()
        val list = ArrayList<Int>()
        var number: Int
        for (k in 0 until imageCount) {
            do {
                // Ids fall in 1..totalCount, so 1..16 with 16 images; the loop ends only while
                // imageCount is at most totalCount.
                number = generator.nextInt(totalCount) + 1
            } while (list.contains(number) || number == 0)
            list.add(number)
        }
        return list
    }

    /**
     * Returns CELLS_COUNT ids in shuffled order, made of CELLS_COUNT / 2 distinct ids with each
     * one present twice.
     */
    private fun getRandomTable(): ArrayList<Int> {
        val randomIds = getRandomImageIds(CELLS_COUNT / 2, mImagesList!!.size)
        val listId = ArrayList<Int>()
        for (i in 0 until CELLS_COUNT) {
            listId.add(0)
        }
        val generator = Random()
        listId.addAll(randomIds)
        for (id in randomIds) {
            // Each id is inserted a second time at an index below CELLS_COUNT, which is always
            // ahead of the appended block; the cells are shuffled once the zeros are removed.
            // Example: 12 zeros + 6 ids + 6 inserts = 24 entries, minus 12 zeros = 12 cells
            // holding each id twice.
            listId.add(generator.nextInt(CELLS_COUNT), id)
        }
        // The zero placeholders can be removed by value only because real ids start at 1.
        listId.removeAll(listOf(0))
        listId.shuffle(generator)
        return listId
    }

    private fun getSharedPreferences(): SharedPreferences {
        return requireContext().getSharedPreferences(PREFERENCES_FILE_KEY, Context.MODE_PRIVATE)
    }

    /**
     * When the bundle holds a table, the game state is restored before maybeShowCongratsDialog
     * runs, so a resumed timer starts from the restored currentTime. Setting isStartDialogShow
     * then sends control to initValues, which rebuilds the grid from the restored tables instead
     * of showing the start dialog.
     */
    private fun initComponentsWithData(savedInstanceState: Bundle?) {
        if (getMemoryGameKey() != 0) {
            binding.memoryBestScore.text = secondsToString(getMemoryGameKey())
        }
        if (savedInstanceState != null && savedInstanceState.getIntegerArrayList(SAVED_GAME_RANDOM_LIST) != null) {
            mRandomTable = savedInstanceState.getIntegerArrayList(SAVED_GAME_RANDOM_LIST)
            mCheckTable = savedInstanceState.getIntegerArrayList(SAVED_GAME_CHECK_LIST)
            mImagesList = savedInstanceState.getParcelableArrayList(SAVED_GAME_IMAGE_LIST)
            mGuessPairCount = savedInstanceState.getInt(SAVED_GAME_SCORE)
            binding.memoryCurrentScore.text = mGuessPairCount.toString()
            binding.memoryTimeLeft.text = secondsToString(savedInstanceState.getInt(SAVED_GAME_TIME))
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

    private fun initData() {
        mHandler = Handler(Looper.getMainLooper())
    }

    /**
     * Any running timer is stopped before it is replaced, so only one ticks at a time; a nonzero
     * currentTime resumes the count, otherwise the count starts from zero.
     */
    private fun initTimer() {
        if (mTimer != null) {
            mTimer!!.stopTimer()
            mTimer = null
        }
        mTimer = TimerThread(mHandler)
        if (currentTime != 0) {
            mTimer!!.resumeTimer(currentTime)
        } else {
            mTimer!!.start()
        }
        mTimer?.setOnTimeChangeListener(this)
    }

    /**
     * Rebuilds every grid cell, giving each view the index it has in both tables, so onItemClicked
     * can find a cell by child position.
     */
    private fun initValues() {
        if (!isAdded) return

        val widthPoint = Point()
        requireActivity().windowManager.defaultDisplay.getSize(widthPoint)
        val screenWidth = widthPoint.x
        val heightPoint = Point()
        requireActivity().windowManager.defaultDisplay.getSize(heightPoint)
        val screenHeight = heightPoint.y

        // Portrait uses a quarter of the width and other orientations use height / 5.4; for
        // example, 1080 px wide in portrait gives 270, and 1080 px high in landscape gives 200.
        val customSize = when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> (screenWidth / 4f).roundToInt()
            else -> (screenHeight / 5.4).roundToInt()
        }

        val columns = binding.gridContainer.columnCount
        val rows = binding.gridContainer.rowCount
        binding.gridContainer.removeAllViews()
        var index = 0
        for (row in 0 until rows) {
            for (column in 0 until columns) {
                val gridRow = GridLayout.spec(row)
                val gridCol = GridLayout.spec(column)
                val customView = MemoryCustomView(requireContext())
                val customParams = GridLayout.LayoutParams(gridRow, gridCol)
                customParams.width = customSize
                customParams.height = customSize
                customParams.setMargins(
                    resources.getDimension(R.dimen.kids_memory_grid_spacing).toInt(),
                    resources.getDimension(R.dimen.kids_memory_grid_spacing).toInt(),
                    resources.getDimension(R.dimen.kids_memory_grid_spacing).toInt(),
                    resources.getDimension(R.dimen.kids_memory_grid_spacing).toInt()
                )
                customView.layoutParams = customParams
                customView.setCustomId(index)
                customView.setListener(this)
                fillImg(customView, index)
                binding.gridContainer.addView(customView, customParams)
                // The old views were removed, so the pending first card is pointed at its new
                // view; otherwise the delayed flip-back would act on a detached view.
                if (index == currNum) {
                    currCustomView = customView
                }
                // Pending (1) and matched (2) cells are both shown turned with flipImage(1), so a
                // restored board shows the same cards as before.
                if (mCheckTable != null) {
                    if (mCheckTable!![index] == 1) {
                        customView.flipImage(1)
                    } else if (mCheckTable!![index] == 2) {
                        customView.flipImage(1)
                    }
                }
                index++
            }
        }
    }

    /**
     * A game is finished when pairs equal half the table, e.g. 12 cells need 6 pairs; otherwise
     * play resumes with the timer and isStarted set.
     */
    private fun maybeShowCongratsDialog() {
        if (mRandomTable == null || (mRandomTable?.size?.div(2) ?: 0) != mGuessPairCount) {
            isStarted = true
            initTimer()
            return
        }
        buildCongratulationDialog()
    }

    /**
     * Handles a mismatch: the first card's state goes back to 0, and 800 ms later both views are
     * flipped back with flipImage(0). A first card that is already matched is left alone.
     */
    private fun onImageClick(pos: Int, curr: MemoryCustomView?, next: MemoryCustomView) {
        if (mCheckTable!![pos] == 2) return
        playSound(0)
        mCheckTable!![pos] = 0
        next.postDelayed(
            {
                curr?.flipImage(0)
                next.flipImage(0)
            },
            800
        )
    }

    /**
     * The fast-click lock is checked first. With no pending card, the tapped cell becomes pending
     * (1) and is remembered in currNum and currCustomView. Otherwise it is compared with the first
     * pending cell by image id. Example: cells 3 and 7 both hold id 5; tapping 3 sets check[3]=1,
     * and tapping 7 sets both to 2 and raises the score by one.
     */
    private fun onOrnamentClick(position: Int, customView: MemoryCustomView) {
        if (!fastClickLock.onClicked()) return
        val isOneSelected = mCheckTable?.contains(1) ?: false
        if (mCheckTable == null || mCheckTable!![position] == 2) return
        if (!isOneSelected) {
            mCheckTable!![position] = 1
            currCustomView = customView
            currNum = position
            playSound(0)
            customView.flipImage(1)
        } else {
            var count = 0
            for (i in mCheckTable!!) {
                if (i == 1) count++
            }
            // A second tap on the card that is already pending is ignored.
            if (mCheckTable!![position] == 1 && count < 2) return
            for (i in 0 until mCheckTable!!.size) {
                if (mCheckTable!![i] != 1) continue
                if (mRandomTable!![i] == mRandomTable!![position]) {
                    mCheckTable!![i] = 2
                    mCheckTable!![position] = 2
                    playSound(1)
                    customView.flipImage(1)
                    mGuessPairCount++
                    binding.memoryCurrentScore.text = mGuessPairCount.toString()
                    if (checkOnFinish()) {
                        successResultListener()
                    }
                } else {
                    // The second card is still shown turned, then onImageClick flips both back
                    // after the delay.
                    mCheckTable!![position] = 0
                    playSound(0)
                    customView.flipImage(1)
                    onImageClick(currNum, currCustomView, customView)
                }
                // Only the first pending cell is compared, because the loop returns after it.
                return
            }
        }
    }

    /**
     * Index 0 is the flip sound and 1 is the success sound. fileId is written before the volatile
     * state, and the worker reads the state first, so it sees the new id.
     */
    private fun playSound(soundId: Int) {
        if (mPlayerThread != null) {
            Timber.i { "play soundId = $soundId" }
            mPlayerThread?.fileId = PlayerThread.SOUND_FILES.get(soundId).also {
                Timber.i { "play fileId = $it" }
            }
            mPlayerThread?.mCurrentState = PlayerThread.State.PLAY
        }
    }

    /**
     * Plays the intro sound, which resets and releases itself on completion; the start dialog and
     * onPause also release it.
     */
    private fun playStartSound() {
        mPlayer = MediaPlayer.create(requireContext(), R.raw.memo_start)
        mPlayer?.apply {
            start()
            setOnCompletionListener {
                it?.let {
                    it.reset()
                    it.release()
                }
            }
        }
    }

    /**
     * Clears score and time and drops the timer; the tables are rebuilt only by startGame.
     */
    fun resetGame() {
        mGuessPairCount = 0
        currentTime = 0
        if (mTimer != null) {
            mTimer!!.stopTimer()
        }
        mTimer = null
    }

    /**
     * For example, 125 seconds gives "02:05"; Locale.ENGLISH keeps the digits ASCII.
     */
    private fun secondsToString(seconds: Int): String {
        return String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60)
    }

    private fun setMemoryGameKey(guessTime: Int) {
        getSharedPreferences().edit().putInt(MEMORY_GAME_KEY, guessTime).apply()
    }

    /**
     * The image list must be filled before getRandomTable, which uses its size, and the check
     * table must exist before initValues reads it. Because currentTime is 0 after resetGame,
     * initTimer starts a fresh count.
     */
    fun startGame() {
        mainModel.setUserTag("playedMemoryGame")
        binding.memoryCurrentScore.text = "0"
        mImagesList = ArrayList()
        fillImageList()
        mRandomTable = getRandomTable()
        mCheckTable = ArrayList()
        for (i in 0 until CELLS_COUNT) {
            mCheckTable?.add(0)
        }
        initValues()
        initTimer()
        isStarted = true
    }

    /**
     * A lower time replaces the stored best, e.g. an old best of 95 and a new time of 80 store 80.
     * A time of 0 leaves the record as it was and only shows it again.
     */
    private fun successResultListener() {
        mTimer?.stopTimer()
        isStarted = false
        val oldBestGuess = getMemoryGameKey()
        if (currentTime != 0) {
            if (oldBestGuess == 0) {
                binding.memoryBestScore.text = secondsToString(currentTime)
                setMemoryGameKey(currentTime)
            } else {
                if (currentTime < oldBestGuess) {
                    binding.memoryBestScore.text = secondsToString(currentTime)
                    setMemoryGameKey(currentTime)
                }
            }
        } else {
            binding.memoryBestScore.text = secondsToString(oldBestGuess)
        }
        buildCongratulationDialog()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The sound worker lives from attach until onDestroy stops it.
        mPlayerThread = PlayerThread(context)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (wakeLock != null) wakeLock!!.release()
        mDestroyed = true
        mTimer?.stopTimer()
        mPlayerThread?.stop()
        // The companion flag is cleared so the next fragment instance shows the start dialog
        // again.
        isStartDialogShow = false
    }

    override fun onItemClicked(position: Int, extra: Int) {
        // The position is the cell index set with setCustomId, which equals the child index
        // because initValues adds cells in index order.
        val childView = binding.gridContainer.getChildAt(position) as MemoryCustomView
        onOrnamentClick(position, childView)
    }

    override fun onPause() {
        super.onPause()
        // The timer stops here and onResume restarts it from currentTime when a game is running.
        mTimer?.stopTimer()
        mPlayer?.release()
    }

    override fun onResume() {
        super.onResume()
        val powerManager = requireContext().getSystemService(Context.POWER_SERVICE) as PowerManager
        // A held lock is released before a new one is made, so no more than one is held; the
        // timeout is 120 * 60 * 1000 ms, which is two hours.
        if (wakeLock?.isHeld == true) wakeLock?.release()
        wakeLock = powerManager.newWakeLock(128, "PNP:MemoryGameActivityLock")
        if (wakeLock != null) {
            wakeLock!!.acquire(120 * 60 * 1000L)
        }
        if (isStarted) {
            initTimer()
        }
    }

    /**
     * These keys are read back in initComponentsWithData, but only when the random list is
     * present.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.apply {
            putInt(SAVED_GAME_TIME, currentTime)
            putIntegerArrayList(SAVED_GAME_RANDOM_LIST, mRandomTable)
            putIntegerArrayList(SAVED_GAME_CHECK_LIST, mCheckTable)
            putParcelableArrayList(SAVED_GAME_IMAGE_LIST, mImagesList)
            putInt(SAVED_GAME_SCORE, mGuessPairCount)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onTimerChanged(currentTimeInSeconds: Int) {
        currentTime = currentTimeInSeconds
        // The timer can still tick after the view is gone, and then the binding would not be
        // usable.
        if (view != null) {
            binding.memoryTimeLeft.text = secondsToString(currentTimeInSeconds)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The handler must exist first, because initComponentsWithData can reach initTimer, which
        // passes mHandler to the timer.
        initData()
        binding.toolbar.setup(this)
        initComponentsWithData(savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * A Parcelable pairing an image id with its drawable resource; createFromParcel reads the two
     * ints in the order writeToParcel writes them.
     */
    class Images(val id_image: Int, val resource_id: Int) : Parcelable {
        override fun writeToParcel(parcel: Parcel, p1: Int) {
            parcel.apply {
                writeInt(id_image)
                writeInt(resource_id)
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Images> {
            override fun createFromParcel(parcel: Parcel): Images {
                return Images(parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<Images?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Plays short sounds off the main thread: a worker loops while isWorking is set and polls
     * mCurrentState, and for each PLAY it creates and starts a MediaPlayer for fileId. Started
     * players are kept in mActivePlayers until completion removes, resets and releases them.
     */
    class PlayerThread(val mContext: Context) {
        @Volatile
        var fileId: Int = 0

        @Volatile
        var mCurrentState = State.DO_NOTHING
        val mActivePlayers: MutableSet<MediaPlayer> = HashSet()
        val isWorking = AtomicBoolean(true)
        private val mOnCompletionListener = MediaPlayer.OnCompletionListener { player ->
            synchronized(mActivePlayers) { mActivePlayers?.remove(player) }
            player?.run { reset(); release() }
        }
        private val mWorkerThread = Thread {
            while (isWorking.get()) {
                when (mCurrentState) {
                    State.DO_NOTHING -> {
                        // do nothing here
                    }

                    State.PLAY -> {
                        // The state is cleared before the player is created, so a request made
                        // meanwhile triggers another pass.
                        mCurrentState = State.DO_NOTHING
                        val mediaPlayer = MediaPlayer.create(mContext, fileId)
                        mediaPlayer?.apply {
                            setOnCompletionListener(mOnCompletionListener)
                            start()
                            synchronized(mActivePlayers) { mActivePlayers.add(this) }
                        }
                    }
                }
            }
        }

        companion object {
            /**
             * The order is fixed by playSound's indexes: 0 is the flip sound and 1 is the success
             * sound.
             */
            val SOUND_FILES = intArrayOf(
                R.raw.card_flip,
                R.raw.memory_game_success_sound,
            )
        }

        /**
         * Ends the loop after its current pass; players already started keep going and release
         * themselves on completion.
         */
        fun stop() {
            isWorking.set(false)
        }

        enum class State {
            DO_NOTHING,
            PLAY
        }

        /**
         * This init block comes after every property, so the thread starts only once the listener,
         * set and state are initialized.
         */
        init {
            try {
                mWorkerThread.start()
            } catch (e: IllegalStateException) {
                Timber.e { "error message : ${e.message}" }
            }
        }
    }

    /**
     * Constants plus three mutable values that, being in the companion, are shared by all
     * instances and survive fragment recreation within the same process.
     */
    companion object {
        private const val CELLS_COUNT = 12
        private const val MEMORY_GAME_KEY = "com.valnezo.pnp.util.MEMORY_GAME"
        private const val PREFERENCES_FILE_KEY = "com.valnezo.pnp.util" + "PREFERENCE_FILE_KEY"
        private const val SAVED_GAME_CHECK_LIST = "saved_game_check_list"
        private const val SAVED_GAME_IMAGE_LIST = "saved_game_image_list"
        private const val SAVED_GAME_RANDOM_LIST = "saved_game_random_list"
        private const val SAVED_GAME_SCORE = "saved_game_score"
        private const val SAVED_GAME_TIME = "saved_game_time"
        /**
         * Cell index of the pending first card, kept with currCustomView.
         */
        private var currNum: Int = 0
        private var isStartDialogShow = false
        private var mImagesList: ArrayList<Images>? = null
    }
}
