/*
 * Shows a progress bar while ImageLoadTask gathers Payload items. It then hides the loading views,
 * reveals the RecyclerView grid and notifies the PuzzleAdapter. The adapter holds the same
 * imageList instance, so items appended on completion appear once refreshGrid runs. Item taps come
 * back through onProgress, which opens GamePlayActivity. A broadcast from GamePlayActivity on the
 * itemUpdateName action triggers another refresh, so unlock changes redraw the grid.
 */
package com.dream.magic.callvideo.puzzlegame.activity

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.media.ads.MediaAdActivity
import app.callback.ProgressCallback
import app.ui.imageslider.ImageLoadListener
import app.ui.imageslider.ImageLoadTask
import app.model.Payload
import app.resources.ResourceNames
import app.resources.SettingsStore
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.dream.magic.callvideo.babyfunny.R
import com.dream.magic.callvideo.puzzlegame.adapter.AutoFitGridLayoutManager
import com.dream.magic.callvideo.puzzlegame.adapter.PuzzleAdapter

class LoadingGameActivity : MediaAdActivity(), ProgressCallback {

    lateinit var loadingText: TextView
        private set
    lateinit var progressBar: ProgressBar
        private set
    lateinit var nameLoadText: TextView
        private set
    lateinit var gridView: RecyclerView
        private set
    private lateinit var unlockState: SettingsStore
    private lateinit var imageAdapter: PuzzleAdapter
    /**
     * Shared by reference with the adapter, so it is only ever appended to, never reassigned.
     */
    private val imageList: ArrayList<Payload> = arrayListOf()

    /**
     * Example with 2,000,000,000 bytes available: the memory cache gets 160,000,000 bytes and the
     * bitmap pool 16,000,000. The disk cache size argument is given in bytes.
     */
    fun applyImageEffects() {
        val requestOptions = GlideBuilder()
        requestOptions.setMemoryCache(LruResourceCache(getAvailMemoryPortion(8).toLong()))
        requestOptions.setDiskCache(InternalCacheDiskCacheFactory(this, 300))
        requestOptions.setBitmapPool(LruBitmapPool((getAvailMemoryPortion(8)/10).toLong()))
        Glide.init(this, requestOptions)

    }
    fun loadImages() {
        ImageLoadTask(this, object : ImageLoadListener {
            override fun onLoadStart() {
                loadingText.text = "0%"
                progressBar.progress = 0
            }

            override fun onLoadProgress(progress: Int) {
                loadingText.text = "$progress %"
                progressBar.progress = progress

            }

            // Runs once per load; calling loadImages again would append the same items a second
            // time.
            override fun onLoadComplete(listImage: ArrayList<Payload>) {
                loadingText.visibility = View.GONE
                progressBar.visibility = View.GONE
                gridView.visibility = View.VISIBLE
                nameLoadText.visibility = View.GONE

                imageList.addAll(listImage)

                Log.d("chay chua", listImage.size.toString())

                applyImageEffects()
                refreshGrid()
            }
        }).execute("hello")
    }

    fun refreshGrid() {
        imageAdapter.notifyDataSetChanged()
    }

    /**
     * The adapter receives this activity as its ProgressCallback, so a grid tap lands here. The
     * intent sets no checkImage, so GamePlayActivity loads res at the given position.
     */
    override fun onProgress(position: Int, res: String) {
        playSound(ResourceNames.companion.clickSound)
        Log.d("MainActivity", " ............  $position")

        val intent = Intent(this, GamePlayActivity::class.java).apply {
            putExtra("postion", position)
            putExtra("res", res)
        }
        startActivity(intent)
    }

    /**
     * getBoolean yields false when updateItem is absent, so other broadcasts on this action leave
     * the grid untouched.
     */
    private var updateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val bundle = intent.extras
            if (bundle != null) {
                val requestUpdate = bundle.getBoolean("updateItem")
                if (requestUpdate) {
                    refreshGrid()
                }
            }
        }
    }

    /**
     * Returns percent of the currently available memory in bytes. For example, 8 with
     * 1,500,000,000 available gives 120,000,000. Results above Int.MAX_VALUE saturate there,
     * because Kotlin's Double.toInt clamps.
     */
    fun getAvailMemoryPortion(percent: Int): Int {
        val memoryInfo = ActivityManager.MemoryInfo()
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        activityManager.getMemoryInfo(memoryInfo)
        val m: Double = percent.toDouble()
        return ((m * memoryInfo.availMem.toDouble()) / 100.0).toInt()
    }

    /**
     * Overridden here to show the not_unlock_image toast instead of releasing a player.
     */
    override fun releaseMediaPlayer() {
        showToastResource(R.string.not_unlock_image)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_loading_game)
        unlockState = SettingsStore(this)
        gridView = findViewById(R.id.grid)
        progressBar = findViewById(R.id.progressBar1)
        loadingText = findViewById(R.id.tv_loading)
        loadingText.visibility = View.VISIBLE
        progressBar.visibility = View.VISIBLE
        gridView.visibility = View.GONE
        nameLoadText = findViewById(R.id.tv_nameload)
        nameLoadText.visibility = View.VISIBLE
        loadImages()
        // imageList is still empty here; the grid fills only after onLoadComplete adds items and
        // calls refreshGrid.
        imageAdapter = PuzzleAdapter(this, imageList, this, unlockState)
        gridView.adapter = imageAdapter
        val layoutManager = AutoFitGridLayoutManager(this, 200)
        gridView.setLayoutManager(layoutManager)
        gridView.adapter = imageAdapter
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(updateReceiver)

    }

    override fun onResume() {
        super.onResume()

        // Listens for the action GamePlayActivity broadcasts from onSuccess.
        registerReceiver(updateReceiver, IntentFilter(ResourceNames.companion.itemUpdateName))
    }

}
