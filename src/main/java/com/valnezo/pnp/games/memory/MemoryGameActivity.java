/*
 * Runs a timed pairs game on a 12-card grid. A new game picks six image ids, places each twice,
 * and keeps two parallel lists, cardIds and cardStates, both indexed by grid position. Each tap
 * goes from a card view through onCardFlipped. It marks the first card of a pair, then either
 * matches the pair or turns both cards back after a delay, and ends the game with a best-time
 * check once every state is matched. A background SoundPlayer plays the flip and pair sounds on
 * request, and a GameTimer reports seconds that drive the time label and the saved best time.
 * Board state is saved through the bundle, while static fields keep the intro flag and the waiting
 * first card.
 */
package com.valnezo.pnp.games.memory;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valnezo.pnp.BaseActivity2;
import com.valnezo.pnp.R;
import com.valnezo.pnp.games.GameTime;
import com.valnezo.pnp.games.GameTimer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

public class MemoryGameActivity extends BaseActivity2 implements GameTimer.GameTimerListener {

    /**
     * Views from mToolbar to mGridContainer are assigned by the ButterKnife binding in onCreate
     * and must not be used before it.
     */
    public Toolbar mToolbar;

    public TextView mTimeLeft;

    public TextView mBestScores;

    public TextView mCurrentScore;

    public GridLayout mGridContainer;

    private static final String SAVED_GAME_TIME = "saved_game_time";
    private static final String SAVED_GAME_RANDOM_LIST = "saved_game_random_list";
    private static final String SAVED_GAME_SCORE = "saved_game_score";
    private static final String SAVED_GAME_CHECK_LIST = "saved_game_check_list";

    private static final String KEY_MEMORY_GAME = "com.valnezo.pnp.util.MEMORY_GAME";


    private static final int CARDS_COUNT = 12;
    /**
     * Six distinct images, each shown on two cards.
     */
    private static final int MATCHING_CARDS_COUNT = CARDS_COUNT / 2;
    /**
     * How long a mismatched pair stays face up before hideCards turns it back.
     */
    private static final int CARD_DONE_FLIPPING_DELAY_MILLISECONDS = 800;
    /**
     * Card states are stored in cardStates and passed to MemoryCardView.setState. A card is
     * CARD_FLIPPED only while it waits as the first of a pair, and CARD_HIDE is also written as a
     * literal 0 in several places.
     */
    private static final int CARD_FLIPPED = 1;
    private static final int CARD_MATCHED = 2;
    private static final int CARD_HIDE = 0;

    /**
     * Seconds last reported by the timer; saved in the bundle, carried into a resumed timer and
     * used as the finishing time in endGame.
     */
    private int timeLeft = 0;
    /**
     * Pairs found so far; zeroed only by stopTimer.
     */
    private int score = 0;
    private boolean destroyed;
    private GameTimer gameTimer;
    private MediaPlayer startSound;

    /**
     * Static, so the waiting first card and its grid position outlive a recreated activity;
     * buildGrid re-points firstCard to the new view at firstIndex.
     */
    private static MemoryCardView firstCard;
    private static int firstIndex;
    private PowerManager.WakeLock wakeLock;

    private SoundPlayer soundPlayer;

    /**
     * Image id per grid position, each id appearing twice; null until a game starts or is
     * restored.
     */
    private ArrayList<Integer> cardIds;

    /**
     * State per grid position, with the same length and indexing as cardIds.
     */
    private ArrayList<Integer> cardStates;

    private boolean gameStarted = false;

    private Handler handler;

    /**
     * Static list of id-to-image pairs, rebuilt by startNewGame and searched by setCardImage.
     */
    private static List<CardImage> cards;
    /**
     * Static, so it outlives the activity. Once the start dialog has been answered, a recreated
     * activity builds the grid directly instead of showing the intro.
     */
    private static boolean introDone = false;

    /**
     * Pairs a card id with its drawable
     */
    public class CardImage
    {
        final int cardId;
        final int imageRes;

        public CardImage(int cardId, int imageRes)
        {
            this.cardId = cardId;
            this.imageRes = imageRes;
        }
    }

    /**
     * Generate unique random IDs between 1 and stop - 1
     * @param number number of IDs
     * @param stop exclusive upper bound of the IDs
     * @return array of unique IDs
     */
    private ArrayList<Integer> pickRandomIds(int number, int stop)
    {
        Random random = new Random();
        ArrayList<Integer> randomIds = new ArrayList<>();

        // Rejection sampling draws again on 0 or on a repeat, so the loop ends only if stop - 1 is
        // at least number. With 22 images and 6 ids, every result lies in 1..21.
        for (int i = 0; i < number; i++) {
            int randomInt;
            do {
                randomInt = random.nextInt(stop);
            } while (randomIds.contains(randomInt) || randomInt == 0);
            randomIds.add(randomInt);
        }
        return randomIds;
        }

    /**
     * Manages when we click on card
     * @param index : card position
     * @param cardView : card view
     */
    private void onCardFlipped(int index, MemoryCardView cardView)
    {
        // Taps before a game starts and taps on a matched card are ignored.
        if(cardStates == null || cardStates.get(index)== CARD_MATCHED)
        {
            return;
        }

        // This tap opens a new pair and is remembered in firstCard and firstIndex, which a later
        // mismatch uses to turn it back.
        if(!cardStates.contains(CARD_FLIPPED)) // no cards flipped, flip the first
        {
            cardStates.set(index, CARD_FLIPPED);
            firstCard = cardView;
            firstIndex = index;

            playSound(0);
            cardView.setState(CARD_FLIPPED);
        }
        else // try to find the flipped card
        {
            int flippedCount = 0;

            for (Integer state : cardStates)
            {
                if (state == CARD_FLIPPED)
                {
                    flippedCount++;
                }
            }


            if (cardStates.get(index) == CARD_FLIPPED && flippedCount < 2) // card already flipped
            {
                return;
            }

            // Normally only the waiting card is CARD_FLIPPED, so its id is compared with the
            // tapped card's id. The tapped card itself is never set to CARD_FLIPPED.
            for(int i=0; i<cardStates.size();i++) // look for flipped cards
            {
                if(cardStates.get(i)==CARD_FLIPPED) // look for chosen card
                {
                    if (cardIds.get(i).equals(cardIds.get(index))) // flipped card is correct
                    {
                        // match both cards
                        cardStates.set(i, CARD_MATCHED);
                        cardStates.set(index, CARD_MATCHED);

                        playSound(1);
                        cardView.setState(CARD_FLIPPED);

                        // One point per pair, so a full board gives 6.
                        score++;
                        mCurrentScore.setText(String.valueOf(score));

                        if (allCardsMatched())
                        {
                            endGame();
                        }
                        return;

                    }
                    else // flipped card isn't correct, return it to default state
                    {
                        // The second card of a mismatch stays 0 in cardStates even while its face
                        // shows, and hideCardsLater resets the first card the same way at once, so
                        // the next tap starts a new pair.
                        cardStates.set(index, 0);

                        playSound(0);
                        cardView.setState(CARD_FLIPPED);

                        hideCardsLater(firstIndex, firstCard, index, cardView);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Hide first and second card later with a delay
     * @param index position of the first card
     * @param firstCardForSetState first card
     * @param secondIndex position of the second card
     * @param secondCardForSetState second card
     */
    private void hideCardsLater(final int index, final MemoryCardView firstCardForSetState, final int secondIndex, final MemoryCardView secondCardForSetState) {
        // If the first card has become matched, this returns with no sound and no hiding.
        if (cardStates.get(index) == CARD_MATCHED) {
            return;
        }
        playSound(0);
        cardStates.set(index, 0);
        // The delay lets the player see the second face for 800 ms before both cards turn back; a
        // card tapped again meanwhile is in play and stays face up.
        secondCardForSetState.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideCards(index, firstCardForSetState, secondIndex, secondCardForSetState);
            }
        }, CARD_DONE_FLIPPING_DELAY_MILLISECONDS);
    }

    private void restartFromDialog(DialogInterface dialog) {
        dialog.dismiss();
        stopTimer();
        startNewGame();
    }

    private void quitFromDialog(DialogInterface dialog, int which) {
        finish();
    }

    private void restoreState(Bundle sis) {
        // A best time of 0 means none is saved, so the label is left unchanged.
        final int bestScore = getBestScore();

        if(bestScore != 0){
            mBestScores.setText(GameTime.format(bestScore));
        }

        // A saved board resumes at once: ids, states, score and time come from the bundle, and the
        // timer starts.
        if(sis!=null && sis.containsKey(SAVED_GAME_RANDOM_LIST)) {

            cardIds = sis.getIntegerArrayList(SAVED_GAME_RANDOM_LIST);
            cardStates = sis.getIntegerArrayList(SAVED_GAME_CHECK_LIST);
            score = sis.getInt(SAVED_GAME_SCORE);
            mCurrentScore.setText(String.valueOf(score));
            timeLeft = sis.getInt(SAVED_GAME_TIME);
            mTimeLeft.setText(GameTime.format(sis.getInt(SAVED_GAME_TIME)));
            gameStarted = true;
            startTimer();
       }
        // The intro is posted to the main handler 300 ms later; once the intro is done, the grid
        // is built now from the restored lists.
        if(!introDone){
            handler.postDelayed(() -> {
                showIntroAndPlay();
            }, 300);
        } else {
            buildGrid();
        }
    }

    @SuppressWarnings("unused")
    private static void releasePlayer(MediaPlayer player) {
        // Accepts null; reset and then release free the player.
        if (player!=null){
            player.reset(); player.release();
        }
    }

    /**
     * Plays short effects from a background thread. requestSound sets a pending id and then the
     * PLAY state; runSoundLoop, which polls state without sleeping, plays that id and drops back
     * to DO_NOTHING. A request made before the loop picks up the previous one replaces it.
     */
    private static final class SoundPlayer {
        /**
         * Indexed by the soundId given to requestSound: playSound(0) is used for flips and
         * playSound(1) for a found pair.
         */
        private static final int[] soundIds = new int[] {
                R.raw.card_flip,
                R.raw.memory_game_success_sound
        };

        public enum SoundState {
            DO_NOTHING, PLAY
        }

        private final Context context;
        private final Thread thread;
        private final Set<MediaPlayer> activePlayers = new HashSet<>();
        /**
         * Cleared by buildGrid and onDestroy to end the loop. Nothing restarts it, so each grid
         * gets a new SoundPlayer.
         */
        private final AtomicBoolean running = new AtomicBoolean(true);

        /**
         * volatile, so writes from requestSound on the UI thread are seen by the sound thread.
         */
        private volatile SoundState state = SoundState.DO_NOTHING;
        private volatile int pendingSoundId;

        SoundPlayer(Context context) {
            this.context = context;
            thread = new Thread(this::runSoundLoop);
            try {
                thread.start();
            } catch (IllegalStateException e){
                Timber.e(e);
            }
        }

        private void runSoundLoop(){
            while(running.get()){
                switch (state) {
                    case DO_NOTHING:
                        break;
                    case PLAY:
                        startSound(pendingSoundId);
                        state = SoundState.DO_NOTHING;
                        break;
                    default:
                }
            }
        }

        /**
         * Each player removes itself from activePlayers and releases itself when its sound
         * finishes.
         */
        private final MediaPlayer.OnCompletionListener completionListener = this::onSoundDone;

        private void onSoundDone(MediaPlayer player){
            if (activePlayers != null) {
                activePlayers.remove(player);
            }
            if(player!= null){
                player.reset(); player.release();
            }
        }

        private void startSound(int whichSoundId) {
            // MediaPlayer.create returns null when the resource can't be prepared; then nothing
            // plays.
            MediaPlayer player = MediaPlayer.create(context, whichSoundId);
            if(player != null){
                player.setOnCompletionListener(completionListener);
                player.start();
                activePlayers.add(player);
            }
        }

        public void requestSound(int soundId) {
            Timber.i("play soundId = %s", soundId);
            // pendingSoundId is written before state, so the loop reads the new id once it sees
            // PLAY. An index other than 0 or 1 throws.
            pendingSoundId = soundIds[soundId];
            Timber.i("play fileId = %s", soundIds[soundId]);
            state = SoundState.PLAY;
        }
    }

    private void onNavigateBack(View ignore) { onBackPressed(); }

    private void setCardImage(MemoryCardView cardView, int positionId){

        if (cardIds != null){
            // Linear search of cards for the id at this position; an id with no image leaves the
            // view unchanged.
            int cardId = cardIds.get(positionId);
            for (CardImage card : cards)
            {
                if (cardId == card.cardId)
                {
                    cardView.setImage(card.imageRes);
                    return;
                }
            }
        }
    }

    /**
     * Hide the cards when they don't match, each only if it is still hidden in cardStates
     * @param firstPosition position of the first card
     * @param firstCard first card
     * @param secondPosition position of the second card
     * @param secondCard second card
     */
    private void hideCards(int firstPosition, MemoryCardView firstCard, int secondPosition, MemoryCardView secondCard)
    {
        if (cardStates.get(firstPosition) == CARD_HIDE) {
            firstCard.setState(CARD_HIDE);
        }
        if (cardStates.get(secondPosition) == CARD_HIDE) {
            secondCard.setState(CARD_HIDE);
        }
    }

    @SuppressWarnings("unused")
    private void onCardClicked(int id, int position)
    {
        // id is the custom id set in buildGrid. It equals the child index because cards are added
        // in order after removeAllViews; position is not used.
        onCardFlipped(id, (MemoryCardView) mGridContainer.getChildAt(id));
    }

    @SuppressWarnings("unused")
    private void skipIntro(DialogInterface dialogSkip)
    {
        // Cancelling the start dialog stops the intro sound and starts a game, just as the start
        // button does.
        if(startSound != null)
        {
            try {
                if (startSound.isPlaying()) {
                    startSound.stop();
                }
                startSound.release();
            } catch (Exception ignored) {
                // release is tried again if isPlaying or stop throws.
                startSound.release();
            }
        }
        introDone = true;
        dialogSkip.dismiss();

        startNewGame();
    }

    @SuppressWarnings("unused")
    private void replayFromDialog(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        // stopTimer also zeroes score and clears gameTimer, so startTimer makes a fresh timer.
        stopTimer();
        startNewGame();
    }

    /**
     * Build the grid contain image
     */
    private void buildGrid()
    {
        // The previous grid's sound thread is ended before a new one starts.
        if (soundPlayer != null) {
            soundPlayer.running.set(false);
        }
        soundPlayer = new SoundPlayer(this);
        final MemoryCardView.CardClickListener clickListener = (id, position) -> onCardClicked(id, position);

        Point size = new Point();

        int screenWidth;
        int screenHeight;
        int divisor;

        Display display = getWindowManager().getDefaultDisplay();

        display.getSize(size);

        screenWidth = size.x;
        screenHeight = size.y;

        int myOrientation = getResources().getConfiguration().orientation;

        // Portrait fits four square cards across the width; landscape sizes them from height /
        // 5.4. For example, 1080 px wide gives 270 px in portrait, and 1080 px high gives 200 px
        // in landscape. The portrait width is divided as an int, so the rounding changes nothing.
        if(Configuration.ORIENTATION_PORTRAIT == myOrientation){

            divisor = 4;

            double nro = screenWidth / divisor;

            screenWidth = (int) Math.round(nro);

        }
        else
        {
            screenWidth = (int)Math.round((double) screenHeight / 5.4);
        }

        // Rows and columns come from the layout. Their product must not exceed 12, since cardIds
        // and cardStates are read at each position.
        int columns = mGridContainer.getColumnCount();
        int rows = mGridContainer.getRowCount();
        mGridContainer.removeAllViews();
        int buttonCount = 0;

        for (int j = 0; j < rows; j++)
        {
            for (int i = 0; i < columns; i++)
            {
                final GridLayout.Spec rowSpec = GridLayout.spec(j);
                final GridLayout.Spec columnSpec = GridLayout.spec(i);

                MemoryCardView button = new MemoryCardView(this);

                GridLayout.LayoutParams params =
                        new GridLayout.LayoutParams(rowSpec, columnSpec);
                params.width = screenWidth;
                params.height = screenWidth;

                params.setMargins((int)getResources().getDimension(R.dimen.margin_8),
                        (int) getResources().getDimension(R.dimen.margin_8),
                        (int) getResources().getDimension(R.dimen.margin_8),
                        (int) getResources().getDimension(R.dimen.margin_8));

                button.setLayoutParams(params);

                // The custom id is the position index that onCardClicked passes back to
                // onCardFlipped.
                button.setCustomId(buttonCount);
                button.setListener(clickListener);

                setCardImage(button, buttonCount);

                mGridContainer.addView(button,params);

                // Re-points firstCard to the view now on screen, so a later mismatch hides the
                // right view after a rebuild.
                if (buttonCount == firstIndex) {
                    firstCard = button;
                }

                // Flipped and matched cards are shown face up; a hidden card keeps the view's
                // default state.
                if(cardStates != null){
                    if(cardStates.get(buttonCount) == CARD_FLIPPED ||
                            cardStates.get(buttonCount) == CARD_MATCHED)
                    {
                        button.setState(CARD_FLIPPED);
                    }
                }

                buttonCount ++;
            }
        }
    }

    private void playSound(int soundId) {
        // Ignored until buildGrid has created the sound player.
        if(soundPlayer != null){
            soundPlayer.requestSound(soundId);
        }
    }

    private void playStartSound()
    {
        startSound = MediaPlayer.create(this, R.raw.memo_start);
        if(startSound != null){
            startSound.start();
            // The intro sound releases itself on completion; the dialog handlers and onPause
            // release it earlier.
            startSound.setOnCompletionListener((player) -> releasePlayer(player));
        }
    }


    private void createHandler()
    {
        // Bound to the main looper, so posted work such as the delayed intro runs on the UI
        // thread.
        handler = new Handler(getMainLooper());
    }

    private void startTimer()
    {
        // An existing timer means the activity is resuming. It is stopped and a new timer carries
        // over timeLeft, while a new game starts a fresh timer.
        if(gameTimer != null)
        {
            gameTimer.stop();
            gameTimer = new GameTimer(handler);
            gameTimer.setTime(timeLeft);
            gameTimer.start();
        }
        else
        {
            gameTimer = new GameTimer(handler);
            gameTimer.start();
        }

        gameTimer.setListener(this);
    }

    private void setupToolbar()
    {
        mToolbar.setTitle(R.string.memory_game_starts);
        mToolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        mToolbar.setNavigationOnClickListener(this::onNavigateBack);
    }

    private void startNewGame()
    {
        mCurrentScore.setText("0");
        // cards must be filled before createCardIds, which takes its id range from cards.size().
        cards = new ArrayList<>();
        loadCardImages();
        cardIds = createCardIds();
        cardStates = new ArrayList<>();
        // Every position starts hidden.
        for (int b = 0; b < CARDS_COUNT; b++) {
            cardStates.add(0);
        }
        // The grid is built after the lists, so buildGrid can set each image and state.
        buildGrid();
        startTimer();
        gameStarted = true;
    }

    private void stopTimer()
    {
        score = 0;
        if(gameTimer != null){
            gameTimer.stop();
        }
        gameTimer = null;
    }

    private void showStartDialog() {
        // This runs from a delayed post, so the activity may already be finishing; in that case no
        // dialog is shown.
        if (isFinishing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(R.string.memory_game_title);
        builder.setMessage(R.string.memory_description);

        // Both the start button and cancelling lead to startNewGame.
        builder.setPositiveButton(R.string.memory_start, this::startFromDialog);
        builder.setOnCancelListener(this::skipIntro);

        builder.show();
    }

    private void showWinDialog()
    {
        if (isFinishing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(R.string.memory_great);
        // The finishing time in seconds fills the message.
        builder.setMessage(String.format(getString(R.string.memory_found_all_pairs),timeLeft));

        builder.setPositiveButton(R.string.memory_replay, this::replayFromDialog);
        builder.setNegativeButton(R.string.kids_button_QUIT, this::quitFromDialog);
        // Cancelling the win dialog restarts the game instead of quitting.
        builder.setOnCancelListener(this::restartFromDialog);

        builder.show();
    }

    private void endGame() {
        // Stopping first keeps timeLeft fixed while it is compared and shown.
        gameTimer.stop();
        int bestScore = getBestScore();

        // Lower is better, and 0 means no record. With a best of 45, finishing at 38 saves 38,
        // while finishing at 50 keeps 45. A finishing time of 0 is never saved.
        if (timeLeft != 0)
        {
            if (bestScore == 0 || timeLeft < bestScore)
            {
                mBestScores.setText(GameTime.format(timeLeft));
                saveBestScore( timeLeft);
            }

        } else
        {
            mBestScores.setText(GameTime.format(bestScore));
        }
        showWinDialog();
    }

    @SuppressWarnings("unused")
    private void startFromDialog(DialogInterface dialog, int which){
        // Same steps as skipIntro, run from the start button.
        if(startSound != null)
        {
            try {
                if (startSound.isPlaying()) {
                    startSound.stop();
                }
                startSound.release();
            } catch (Exception ignored) {
                startSound.release();
            }
        }
        introDone = true;
        dialog.dismiss();

        startNewGame();
    }

    /**
     * Check that all cards are matched
     * @return boolean true if all cards are match, false otherwhise
     */
    private boolean allCardsMatched() {
        // Any card not matched means the game goes on.
        for(int i=0; i<cardStates.size(); i++)
        {
            if(cardStates.get(i)!= CARD_MATCHED)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Create ids of cards
     * @return Arraylist of matching card ids
     */
    private ArrayList<Integer> createCardIds(){

        ArrayList<Integer> randomList;
        ArrayList<Integer> cardIdList = new ArrayList<>();
        int zeroCard = 0;
        // Twelve 0 placeholders give the insert step 12 slots to choose from.
        for(int c = 0 ; c < CARDS_COUNT ; c++)
        {
            cardIdList.add(zeroCard);
        }

        // Six distinct ids in 1..cards.size() - 1. Because 0 is excluded, removing zeros later
        // removes only placeholders.
        randomList = pickRandomIds(MATCHING_CARDS_COUNT, cards.size());

        Random random = new Random();

        // One copy of each id goes after the placeholders.
        cardIdList.addAll(randomList);

        for (int i = 0; i < randomList.size(); i++)
        {
            // The second copy goes to a random index below 12. That always lands ahead of the
            // appended block, since the block starts at index 12 or later.
            cardIdList.add(random.nextInt(CARDS_COUNT), randomList.get(i));
        }

        List<Integer> blanks = new ArrayList<>();
        blanks.add(0);

        // Dropping every 0 leaves 12 ids, each picked id twice. The inserted copies come first,
        // and the appended ones last in pick order.
        cardIdList.removeAll(blanks);

        return cardIdList;
    }

    /**
     * Ids run from 1 to 22 and must stay unique and nonzero, because createCardIds removes 0 and
     * setCardImage takes the first match.
     */
    private void loadCardImages(){

        // Load Card Ids and Drawables
        cards.add(new CardImage(1, R.drawable.memory_bas_de_noel));
        cards.add(new CardImage(2, R.drawable.memory_bike));
        cards.add(new CardImage(3, R.drawable.memory_camion_pompier_jouet));
        cards.add(new CardImage(4, R.drawable.memory_cupcakes));
        cards.add(new CardImage(5, R.drawable.memory_elf_book));
        cards.add(new CardImage(6, R.drawable.memory_elf_letters));
        cards.add(new CardImage(7, R.drawable.memory_elf_pie));
        cards.add(new CardImage(8, R.drawable.memory_elf_snowshoes));
        cards.add(new CardImage(9, R.drawable.memory_elf_teddy));
        cards.add(new CardImage(10, R.drawable.memory_elf_thumbs_up));
        cards.add(new CardImage(11, R.drawable.memory_elf_wrapped));
        cards.add(new CardImage(12, R.drawable.memory_gift));
        cards.add(new CardImage(13, R.drawable.memory_globe));
        cards.add(new CardImage(14, R.drawable.memory_nut_cracker));
        cards.add(new CardImage(15, R.drawable.memory_reindeer));
        cards.add(new CardImage(16, R.drawable.memory_robot));
        cards.add(new CardImage(17, R.drawable.memory_rocking_horse));
        cards.add(new CardImage(18, R.drawable.memory_sac));
        cards.add(new CardImage(19, R.drawable.memory_santa_book));
        cards.add(new CardImage(20, R.drawable.memory_santa_elf));
        cards.add(new CardImage(21, R.drawable.memory_sapin_noel));
        cards.add(new CardImage(22, R.drawable.memory_teddy_bear));
    }

    private SharedPreferences getPrefs() {
        // One app-wide preference file; the best time is stored under KEY_MEMORY_GAME.
        return getApplicationContext().getSharedPreferences("com.valnezo.pnp.utilPREFERENCE_FILE_KEY", MODE_PRIVATE);
    }

    private void showIntroAndPlay(){
        showStartDialog();
        // The sound starts together with the dialog, and either dialog answer stops it.
        playStartSound();
    }

    @Override
    public void onTimeChanged(int seconds) {
        // Timer callback that keeps timeLeft current for the win dialog, the best time and the
        // saved state.
        timeLeft = seconds;
        mTimeLeft.setText(GameTime.format(seconds));
    }

    public int getBestScore() {
        // Returns 0 when no best time is saved.
        return getPrefs().getInt(KEY_MEMORY_GAME, 0);
    }

    public void saveBestScore(int newBest) {
        final SharedPreferences preferences = getPrefs();
        // apply writes to disk in the background.
        preferences.edit().putInt(KEY_MEMORY_GAME, newBest).apply();

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The order matters: layout, then binding, then toolbar and state. setupToolbar and
        // restoreState use the bound views, and restoreState needs the handler for its delayed
        // intro and for the timer.
        setContentView(R.layout.activity_game_memory);
        ButterKnife.bind(this);

        createHandler();
        setupToolbar();

        restoreState(savedInstanceState);
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();

        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        destroyed = true;
        if(gameTimer != null){
            gameTimer.stop();
        }
        if (soundPlayer != null) {
            // Ends the sound thread's loop.
            soundPlayer.running.set(false);
        }
        // The intro shows again the next time the activity is created, except when it is
        // recreated for a configuration change such as rotation, so the restored board is built.
        if (!isChangingConfigurations()) {
            introDone = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The timer is stopped but kept, so startTimer in onResume continues from timeLeft.
        if(gameTimer != null) {
            gameTimer.stop();
        }
        if (startSound != null)
        {
            startSound.release();
        }
        // a new wake lock is acquired on every resume
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        final PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // FULL_WAKE_LOCK keeps the screen on while the game is in front; onPause releases it.
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "PNP:MemoryGameActivityLock");
        wakeLock.acquire();

        // The timer runs only once a game has started or been restored.
        if (gameStarted){
            startTimer();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // restoreState reads these back under the same keys.
        outState.putInt(SAVED_GAME_TIME, timeLeft);

        outState.putIntegerArrayList(SAVED_GAME_RANDOM_LIST, cardIds);

        outState.putIntegerArrayList(SAVED_GAME_CHECK_LIST, cardStates);

        outState.putInt(SAVED_GAME_SCORE, score);
        super.onSaveInstanceState(outState);
    }
}
