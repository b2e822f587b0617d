/*
 * Runs a simulated call screen. It plays a ringtone, wakes and unlocks the screen, asks the
 * presenter for a list of videos and starts a 15-second timer. Tapping the video button, or
 * letting the timer finish, leads to openVideoOrFinish, which launches VideoViewActivity with a
 * random loaded video and closes this screen. Decline stops the sound and closes instead. onResume
 * rebuilds the camera preview once the camera permission is granted. The keyguard and wake locks
 * are given back in onDestroy.
 */
package com.dream.magic.callvideo.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.app.KeyguardManager.KeyguardLock
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.PowerManager
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import app.ui.call.CallScreen
import app.video.presenter.VideoListener
import app.video.presenter.VideoPresenter
import app.call.CameraSupport
import app.call.ExtraKeys
import app.call.PrefsManager
import com.dream.magic.callvideo.babyfunny.R
import com.dream.magic.callvideo.model.ItemVideo
import com.dream.magic.callvideo.model.ItemVideoResponse
import com.dream.magic.callvideo.model.YoutubeResponse
import com.dream.magic.callvideo.server.MediaActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import java.util.Random

class OutCommingActivity : MediaActivity<VideoPresenter>(), View.OnClickListener,
    VideoListener {
    /**
     * onVideoLoaded appends to this list and openVideoOrFinish picks from it, so it stays empty
     * until the first load succeeds.
     */
    private var videos: ArrayList<ItemVideo> = ArrayList()

    private var declineButton: ImageView? = null
    private var cameraButton: ImageView? = null
    private var previewLayout: FrameLayout? = null
    private var previewCamera: CameraPreview? = null

    private lateinit var mInterstitialAd: InterstitialAd
    private var ringtonePlayer: MediaPlayer? = null
    private var mCountDownTimer: CountDownTimer? = null

    private var powerManager: PowerManager? = null
    private var wakeLock: PowerManager.WakeLock? = null
    private var keyguardLock: KeyguardLock? = null
    private var cameraPermissionAsked = false


    override fun initViews() {
        // The activity implements VideoListener, so passing it to setValue is how the presenter's
        // results reach onVideoLoaded and onError.
        holder = VideoPresenter()
        holder!!.setValue(this)
    }

    private fun checkPermissions() {
        // Without a camera, the screen neither requests the permission nor shows a preview.
        if (!CameraSupport.Helper.isCameraAvailable(this)) {
            return
        }
        val needPermissions: Boolean
        // Below API 23 permissions are granted at install time, so only newer versions check at
        // runtime.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            needPermissions = (checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED)
        } else {
            needPermissions = false
        }
        if (needPermissions) {
            // Asked once, so a denial is not followed by a new request on every resume.
            if (cameraPermissionAsked) return
            cameraPermissionAsked = true
            // The storage permissions are asked along with the camera, but
            // onRequestPermissionsResult looks only at grantResults[0], which is the camera
            // because it is listed first.
            ActivityCompat.requestPermissions(
               this,
                arrayOf<String>(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                ExtraKeys.instance.getContactCode()
            )
        } else {
            showCameraPreview()
        }
    }

    @SuppressLint("InvalidWakeLockTag")
    fun acquireWakeLock() {
        val keyguard: KeyguardManager
        keyguard = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // The lock screen stays disabled while this screen lives; onDestroy turns it back on.
        keyguardLock = keyguard.newKeyguardLock("keyguard")
        keyguardLock!!.disableKeyguard()
        powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        // These flags turn the screen on at full brightness. Since acquire is called without a
        // timeout, the lock is held until onDestroy releases it.
        wakeLock = powerManager!!.newWakeLock(
            (PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                    or PowerManager.ACQUIRE_CAUSES_WAKEUP),
            "tag"
        )
        wakeLock!!.acquire()
    }

    private fun startTimer() {
        // 15000 ms in total with 1000 ms ticks; the ticks do nothing, so after 15 seconds without
        // a tap the call goes on as if the video button had been pressed.
        mCountDownTimer = object : CountDownTimer(15000, 1000) {
            override fun onTick(l: Long) {
            }

            override fun onFinish() {
                openVideoOrFinish()
            }
        }
        (mCountDownTimer as CountDownTimer).start()
    }

    private fun bindViews() {
        declineButton = findViewById<ImageView>(R.id.img_decline)
        declineButton!!.setOnClickListener(this)
        previewLayout = findViewById(R.id.camera_preview) as FrameLayout?
        if (intent.getStringExtra(CallScreen.getPhoneNumber()) != null) {
            val mPhoneView = findViewById<TextView>(R.id.textViewNumber)
            mPhoneView.text = intent.getStringExtra(CallScreen.getPhoneNumber())
        }

        cameraButton = findViewById<ImageView>(R.id.imageviewCallVideo)
        cameraButton!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                openVideoOrFinish()
            }
        })
    }

    private fun loadAds() {
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID")
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID")
        mInterstitialAd.setAdListener(object : com.google.android.gms.ads.AdListener() {
            override fun onAdLoaded() {

            }

            // When a shown ad is closed, the next one starts loading, so a later showAdOrFinish
            // has something to show.
            override fun onAdClosed() {
                showInterstitial()
            }

            override fun onAdFailedToLoad(i: Int) {}
        })
    }

    private fun showInterstitial() {
        // A request is sent only when no ad is loading and none is loaded, so repeated calls do
        // not pile up requests.
        if (!mInterstitialAd.isLoading()) {
            if (!mInterstitialAd.isLoaded()) {
                val adRequest: AdRequest = AdRequest.Builder() //Call AdRequest.Builder
                    .addTestDevice("YOUR_TEST_DEVICE_ID") //Your Phone Device Id
                    .build()

                //load interstitial ad
                mInterstitialAd.loadAd(adRequest)
            }
        }
    }

    private fun openVideoOrFinish() {
        if (videos != null && videos.size > 0) {
            val openVideoActivity = Intent(this, VideoViewActivity::class.java)
            // The upper bound is exclusive: with 3 videos this is nextInt(3) + 0, which gives
            // index 0, 1 or 2.
            val poss = randomInt(0, videos.size)
            openVideoActivity.putExtra("video_url_extra", videos.get(poss))
            startActivity(openVideoActivity)
            stopSound()
            previewLayout!!.removeAllViews()
            this.finish()
        } else {
            // While no video has arrived yet, because the load is pending or failed, the screen
            // stays open with a toast. showAdOrFinish runs in both branches.
            showToast("The call not available, please check connect and try again.")
        }
        showAdOrFinish()
    }

    private fun showCameraPreview() {
        // The earlier preview, if any, gives the camera back before a new one opens it.
        previewCamera?.surfaceDestroyed(previewCamera?.getHolder())
        previewLayout!!.removeAllViews()
        // removeAllViews has just run, so the layout only ever holds the newest preview.
        previewCamera = CameraPreview(this, null, 0)
        previewLayout!!.addView(previewCamera)
    }

    private fun showAdOrFinish() {
        // If no ad is loaded yet, this only starts a load, and nothing is shown this time.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show()
        } else {
            showInterstitial()
        }
    }

    private fun startRingtone() {
        // playSound from the base activity is called with the ExtraKeys file, next to this looping
        // default ringtone. If setDataSource or prepare fails, the error is printed and
        // ringtonePlayer stays non-null, so onPause still releases it.
        ringtonePlayer = MediaPlayer()
        val notification =
            RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE)
        playSound(ExtraKeys.instance.getRingtoneFile())
        try {
            ringtonePlayer!!.setDataSource(this, notification)
            ringtonePlayer!!.setLooping(true)
            ringtonePlayer!!.prepare()
            ringtonePlayer!!.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun randomInt(min: Int, max: Int): Int {
        val rand = Random()
        // max is exclusive and must be greater than min; when they are equal, nextInt(0) throws
        // IllegalArgumentException.
        return rand.nextInt(max - min) + min
    }

    override fun onVideoLoaded(videos: ItemVideoResponse) {
        // Results are appended, and onResume reloads only while the list is empty, so a reload
        // does not duplicate entries.
        this.videos.addAll(videos.getVideos()!!)
    }

    override fun onYoutubeLoaded(youtubeResponse: YoutubeResponse) {
    }

    override fun onError(i: Int) {
        showToast("Error connect, Please retry connect!")
    }

    /**
     * Back just finishes; the ringtone and timer are released in onPause as the activity leaves.
     */
    override fun onBackPressed() {
        this.finish()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.img_decline -> {
                stopSound()
                this.finish()
                showAdOrFinish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_out_comming)
        val window: Window = getWindow()
        // These flags let the layout extend under the status and navigation bars.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        playSound(ExtraKeys.instance.getRingtoneFile())
        // Video loading starts before the views exist; results only fill the list, so order with
        // bindViews does not matter.
        holder!!.loadVideo("BTS", PrefsManager(this).getMember())
        PrefsManager(this)
        bindViews()
        acquireWakeLock()
        startRingtone()
        startTimer()
        loadAds()
        showInterstitial()
    }

    override fun onDestroy() {
        super.onDestroy()
        keyguardLock?.reenableKeyguard()
        // isHeld is checked first because releasing a wake lock that is not held throws.
        if (wakeLock?.isHeld == true) wakeLock!!.release()
    }

    /**
     * Camera preview, presenter, ringtone and timer are torn down on every pause and started again
     * in onResume.
     */
    override fun onPause() {
        super.onPause()
        // onResume attaches the presenter again only when ringtonePlayer is null, which the
        // release below guarantees whenever a player existed.
        holder!!.clearValue()

        holder!!.dispose()
        previewCamera?.surfaceDestroyed(
            previewCamera?.getHolder()
        )
        previewLayout!!.removeAllViews()
        val mp = ringtonePlayer
        // The timer is cancelled only when a media player exists, and startRingtone always creates
        // one in onCreate; onResume starts both again.
        if (mp != null) {
            mp.release()
            ringtonePlayer = null
            mCountDownTimer!!.cancel()
            stopSound()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == ExtraKeys.instance.getContactCode()) {
            // Only the camera's result, first in the request order, decides whether the preview
            // appears.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showCameraPreview()
            } else {
                showToast("camera permission denied")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // After a pause: attach the presenter again, load the videos it dropped, and ring again.
        if (ringtonePlayer == null) {
            holder!!.setValue(this)
            if (videos.isEmpty()) holder!!.loadVideo("BTS", PrefsManager(this).getMember())
            startRingtone()
            startTimer()
        }
        // This runs on every resume, so once permission is granted the preview removed in onPause
        // is rebuilt here.
        checkPermissions()
    }
}
