/*
 * Hosts one PuzzleView in the lnViewGame container, starts it from the launching intent, and
 * restarts it from result dialogs. PuzzleView reports each finished game through onSuccess. A
 * finished game raises the stored unlock count, shows the next-level dialog and broadcasts an
 * update. A quit game shows the game-over dialog instead. Every restart runs the same steps in
 * order: release the second media player, play the click sound, clear the container, call
 * startGame, reset wrap-content layout params and add the view back. The same gameView instance is
 * reused each time, so it must leave its parent before being re-added.
 */
package com.dream.magic.callvideo.puzzlegame.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import app.ui.base.ResourceIds
import app.media.ads.MediaAdActivity
import app.ui.imageslider.ImageSources
import app.resources.BitmapHelper
import app.resources.ResourceNames
import app.resources.SettingsStore
import com.dream.magic.callvideo.babyfunny.R
import com.dream.magic.callvideo.puzzlegame.view.PuzzleView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

class GamePlayActivity : MediaAdActivity(), PuzzleView.PuzzleListener {

    /**
     * Created once in onCreate and kept for the life of the activity; every restart calls
     * startGame on this same instance.
     */
    lateinit var gameView: PuzzleView
        private set
    /**
     * Holds the unlock count that onSuccess reads and raises.
     */
    lateinit var unlockState: SettingsStore
        private set

    /**
     * Starts the same kind of game onCreate starts when the checkImage extra is true: a null
     * bitmap, position 0 and the flag true.
     */
    private fun resetBoard() {
        releaseMediaPlayer2()
        playSound(ResourceNames.companion.clickSound)
        // gameView is still attached here; adding a view that already has a parent throws
        // IllegalStateException, so the container is cleared before addView.
        findViewById<LinearLayout>(ResourceIds.lnViewGame).removeAllViews()
        gameView.startGame(null, 0, true)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        gameView.layoutParams = params
        findViewById<LinearLayout>(ResourceIds.lnViewGame).addView(gameView)
    }

    fun showGameOverDialog() {
        val alertDialog = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_from_camera, null)
        alertDialog.setView(dialogView)
        val dialog = alertDialog.create()
        // Only touches outside the dialog are ignored; the dialog stays cancelable by the back
        // key, since setCancelable is never called.
        dialog.setCanceledOnTouchOutside(false)
        val txt_back: Button = dialogView.findViewById(R.id.tv_back)
        // Back clears the board and finishes the activity, returning to whatever screen started
        // it.
        txt_back.setOnClickListener {
            releaseMediaPlayer2()
            playSound(ResourceNames.companion.clickSound)
            findViewById<LinearLayout>(ResourceIds.lnViewGame).removeAllViews()
            dialog.dismiss()
            finish()
        }
        val txt_retry: Button = dialogView.findViewById(R.id.tv_retry)
        txt_retry.setOnClickListener {
            resetBoard()
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * A true isQuitGame goes straight to the game-over dialog, without the victory sound's
     * follow-up steps and without touching the unlock count.
     */
    override fun onSuccess(position: Int, isQuitGame: Boolean) {
        playSound(ResourceNames.companion.victorySound)

        if (!isQuitGame) {
            val nextPosition = position+ 1
            // The count only ever grows, and it stays below the image list size, so it can still
            // be used as an index into imagePaths. For example, with 10 images and count 3,
            // finishing position 3 stores 4, while finishing position 9 stores nothing.
            if (nextPosition > unlockState.getUnlockCount() && nextPosition < (ImageSources.Companion).imagePaths.size) {
                unlockState.setUnlockCount(nextPosition)
            }
            showNextLevelDialog(position)
            // Sent after the dialog is shown; LoadingGameActivity's receiver refreshes its grid
            // only when updateItem is true on this action.
            val intent = Intent()
            intent.putExtra("updateItem", true)
            intent.action = ResourceNames.companion.itemUpdateName
            sendBroadcast(intent)

        } else {
            showGameOverDialog()
        }
    }

    /**
     * Both buttons restart the same gameView in place rather than opening a new screen. Replay
     * loads the finished position again, and next the one after it (the last level stays last).
     */
    fun showNextLevelDialog(position: Int?) {
        val alertDialog = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_builder, null)
        alertDialog.setView(dialogView)
        val dialog = alertDialog.create()
        dialog.setCanceledOnTouchOutside(false)

        val bt_replay: Button = dialogView.findViewById(R.id.bt_retry)
        bt_replay.setOnClickListener {
            releaseMediaPlayer2()
            playSound(ResourceNames.companion.clickSound)
            val bitmapHelper = BitmapHelper()
            // position is used directly as an index, so it must lie in 0 until imagePaths.size or
            // this throws.
            val bitmap = bitmapHelper.loadBitmap(this, (ImageSources.Companion).imagePaths[position!!])
            findViewById<LinearLayout>(ResourceIds.lnViewGame).removeAllViews()
            gameView.startGame(bitmap, position, false)
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            gameView.layoutParams = params

            findViewById<LinearLayout>(ResourceIds.lnViewGame).addView(gameView)
            dialog.dismiss()
        }

        val bt_next: Button = dialogView.findViewById(R.id.bt_next)
        bt_next.setOnClickListener {
            releaseMediaPlayer2()
            playSound(ResourceNames.companion.clickSound)
            val bitmapHelper = BitmapHelper()
            // The caller passes the finished position, so the next level is position + 1. A null
            // position throws at this point.
            val next = minOf(position!! + 1, (ImageSources.Companion).imagePaths.size - 1)
            val bitmap = bitmapHelper.loadBitmap(this, (ImageSources.Companion).imagePaths[next])
            findViewById<LinearLayout>(ResourceIds.lnViewGame).removeAllViews()
            gameView.startGame(bitmap, next, false)
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            gameView.layoutParams = params

            findViewById<LinearLayout>(ResourceIds.lnViewGame).addView(gameView)
            dialog.dismiss()

        }

        dialog.show()
    }

    /**
     * Overridden to play only the click sound; nothing else happens on this call here.
     */
    override fun showInterstitial() {
        playSound(ResourceNames.companion.clickSound)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_game_play)

        val intent: Intent? = intent
        unlockState = SettingsStore(this)
        gameView = PuzzleView(this, null, 0)
        gameView.setListener(this)
        // When the intent is null, startGame is never called, yet the view is still added below.
        if (intent != null) {
            // A missing checkImage extra reads as false, so a launch from
            // LoadingGameActivity.onProgress takes the bitmap branch.
            val isNewGame = intent.getBooleanExtra("checkImage", false)

            if (!isNewGame) {
                // The "postion" key must match the spelling LoadingGameActivity writes; a missing
                // key falls back to position 0.
                val str = intent.getStringExtra("res")
                val position = intent.getIntExtra("postion", 0)

                val bitmapHelper = BitmapHelper()
                val bitmap = bitmapHelper.loadBitmap(this, str)
                gameView.startGame(bitmap, position, false)


            } else {
                gameView.startGame(null, 0, true)
            }
        }
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        gameView.layoutParams = params

        findViewById<LinearLayout>(ResourceIds.lnViewGame).addView(gameView)

        // The banner ad loads once per activity creation, independent of game restarts.
        val ad = findViewById<View>(R.id.adview) as AdView
        val adRequest: AdRequest = AdRequest.Builder().build()
        ad.loadAd(adRequest)
    }
}
