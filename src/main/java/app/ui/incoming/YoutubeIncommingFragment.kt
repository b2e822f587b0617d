/*
 * Shows a full-screen incoming video call: it plays a ringtone, wakes the screen over the lock
 * screen, shows a camera preview and, when the call button is pressed or a 15-second timer ends,
 * opens one YouTube video picked at random. The VideoPresenter fetches the list and hands it to
 * onYoutubeLoaded, which fills videoItems; showRandomVideo reads that list and passes the chosen
 * id to the host activity. The lifecycle methods share state: onPause detaches the presenter and
 * sets presenterDetached, onResume attaches it again and retries the camera, and onDestroy gives
 * back the camera, keyguard, wake lock, timer and player. An interstitial ad is loaded at creation
 * and shown, if ready, on each call-button press.
 */
package app.ui.incoming

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.PowerManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import app.ui.base.ResourceIds
import app.media.ads.MediaFragment
import app.call.ApiConfig
import app.call.CameraSupport
import app.call.ExtraKeys
import app.call.PrefsManager
import app.video.presenter.VideoListener
import app.video.presenter.VideoPresenter
import com.dream.magic.callvideo.babyfunny.R
import com.dream.magic.callvideo.model.ItemVideoResponse
import com.dream.magic.callvideo.model.YoutubeResponse
import com.dream.magic.callvideo.ui.activity.BaseVideoCallActivity
import com.dream.magic.callvideo.ui.activity.CallCommingActivity
import com.dream.magic.callvideo.ui.activity.CameraPreview
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import java.util.Random

class YoutubeIncommingFragment : MediaFragment<VideoPresenter>(), View.OnClickListener, VideoListener {

    /**
     * Counts down the 15 seconds after which an unanswered call opens a video by itself; onDestroy
     * cancels it together with the player release.
     */
    private var timeoutTimer: CountDownTimer? = null
    private var powerManager: PowerManager? = null
    private  var wakeLock: PowerManager.WakeLock? = null
    private var keyguardLock: KeyguardManager.KeyguardLock? = null
    /**
     * Belongs to this fragment instance, so a new instance of the screen asks for the permission
     * again.
     */
    private var cameraPermissionAsked = false
    /**
     * True from onPause until the next onResume, while the presenter is detached.
     */
    private var presenterDetached = false
    private var ringtonePlayer: MediaPlayer? = null
    private var declineButton: ImageView? = null
    private var callButton: ImageView? = null
    private var cameraHelper: PrefsManager? = null
    private var cameraContainer: FrameLayout? = null
    private var cameraView: CameraPreview? = null
    private var interstitialAd: InterstitialAd? = null

    /**
     * Appended to by onYoutubeLoaded, never cleared here; showRandomVideo picks from it.
     */
    private var videoItems: ArrayList<YoutubeResponse.Item> = arrayListOf()

    /**
     * Steps run in this order: views are bound before the timer starts, because the timer's finish
     * uses cameraContainer and the loaded list. The host activity must be attached, since
     * acquireWakeLock casts its system services without a null check.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val rootView = inflater.inflate(R.layout.activity_incomming, container, false)

        // Lays the content out behind the status and navigation bars, so the call screen fills the
        // display.
        activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        playSound(ApiConfig.instance.getRingtoneFile())

        cameraHelper = PrefsManager(activity)

        Log.d("TAG","" + cameraHelper!!.getMember())

        // Starts the fetch; the result comes back through onYoutubeLoaded, or onError shows a
        // toast.
        getController()?.loadYoutube()

        initViews(rootView)

        acquireWakeLock()

        playRingtone()

        startCallTimeout()

        initAds(activity)

        return rootView
    }

    override fun onPause() {
        super.onPause()
        // The presenter is detached and disposed on pause, so a YouTube result arriving after that
        // is not added to videoItems; onResume attaches it again.
        getController()?.clearValue()
        getController()?.dispose()
        presenterDetached = true
    }
    /**
     * The preview surface is torn down before its container is emptied. The isHeld check skips a
     * lock that the 2-minute timeout has already dropped, since releasing a lock that is no longer
     * held throws.
     */
    override fun onDestroy() {
        super.onDestroy()

        cameraView?.surfaceDestroyed(cameraView?.holder)

        cameraContainer?.removeAllViews()

        keyguardLock?.reenableKeyguard()
        if (wakeLock?.isHeld == true) wakeLock?.release()

        // playRingtone sets ringtonePlayer during onCreateView, so this block runs once the view
        // was made. Cancelling the timer here keeps onFinish from opening a video after the
        // fragment is gone.
        if (ringtonePlayer != null) {
            ringtonePlayer!!.release()
            timeoutTimer?.cancel()
            releaseMediaPlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        // A pause detached the presenter: attach it again and load the videos it dropped.
        if (presenterDetached) {
            presenterDetached = false
            getController()?.setValue(this)
            if (videoItems.isEmpty()) getController()?.loadYoutube()
        }
        // Runs on every resume; the permission is asked once and the preview replaces any earlier one.
        checkCameraPermission()
    }

    /**
     * Only the YouTube list is used by this screen; this result is ignored.
     */
    override fun onVideoLoaded(videos: ItemVideoResponse) {

    }

    /**
     * Adds to the list rather than replacing it. onResume reloads only while the list is empty, so
     * its reload does not add the same items twice.
     */
    override fun onYoutubeLoaded(youtubeResponse: YoutubeResponse) {

        videoItems.addAll(youtubeResponse.items)
        Log.d("TAG", youtubeResponse.items.toString())
    }

    override fun onError(errorCode: Int) {
        showToast("Error connect, Please retry connect!")
    }

    /**
     * Only grantResults[0] is checked. It answers CAMERA, the first permission in the array
     * checkCameraPermission requests, so the storage answers do not decide whether the preview
     * starts.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == ApiConfig.instance.getFirstRequestCode()) {
            //check permission if accept
            if (grantResults.isNotEmpty() && grantResults[0] ==  PackageManager.PERMISSION_GRANTED) {
                startCameraPreview()
            } else {
                showToast("camera permission denied")
            }
        }
    }

    /**
     * Returns a value from min up to max - 1. For example, randomIndex(0, 5) gives nextInt(5) + 0,
     * so a value from 0 to 4. max must be greater than min, or nextInt throws.
     */
    fun randomIndex(min: Int, max: Int): Int {
        val rand = Random()
        return rand.nextInt(max - min) + min
    }

    /**
     * Initialises the ads SDK with the configured app id and starts loading one interstitial.
     * showInterstitialAd can only show it after that load completes.
     */
    fun initAds(activity: Activity?) {
        //init ad

        MobileAds.initialize(activity, ApiConfig.instance.getAdAppId())

        interstitialAd = InterstitialAd(activity).apply {
            setAdUnitId(ApiConfig.instance.getAdUnitId())
            loadAd(AdRequest.Builder().build())
        }

    }

    /**
     * Creates the presenter and registers this fragment as its listener; getController returns it
     * from then on.
     */
    override fun setupPlayer() {
        setController(VideoPresenter())
        getController()?.setValue(this)
    }

    /**
     * Decline stops the sound, tells the host activity and closes it. The host must be a
     * BaseVideoCallActivity, or the cast throws.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.img_decline -> {
                releaseMediaPlayer()
                (activity as BaseVideoCallActivity).onCallDeclined()
                activity?.finish()
            }
        }
    }

    fun newInstance(): YoutubeIncommingFragment {
        return YoutubeIncommingFragment()
    }

    /**
     * When the ad has not finished loading, the press only logs; no new load is started here.
     */
    fun showInterstitialAd() {
        if (interstitialAd == null) {
            return
        }
        if (interstitialAd!!.isLoaded) {
            interstitialAd!!.show()
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.")
        }
    }

    @SuppressLint("InvalidWakeLockTag")
    fun acquireWakeLock() {
        // Dismiss the keyguard and wake the screen
        val keyguardManager =
            activity?.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        keyguardLock =
            keyguardManager.newKeyguardLock("keyguard")
        // Lets the incoming-call screen show over the lock screen; the keyguard stays disabled
        // until onDestroy re-enables it.
        keyguardLock?.disableKeyguard()
        powerManager =
            activity?.getSystemService(Context.POWER_SERVICE) as PowerManager
        wakeLock = powerManager!!.newWakeLock(
            PowerManager.SCREEN_BRIGHT_WAKE_LOCK or
                    PowerManager.ACQUIRE_CAUSES_WAKEUP,
            "tag"
        )
        // The timeout bounds the lock at 2 minutes (2 * 60 * 1000 = 120000 ms); onDestroy releases
        // it sooner.
        wakeLock?.acquire(2 * 60 * 1000L /*2 minutes*/);
    }
    /**
     * The call button opens a video and then tries the ad. The caller name is read from the
     * launching intent. The contact flag read uses !!, so a missing activity throws here.
     */
    private fun initViews(root: View) {
        declineButton = root.findViewById(R.id.img_decline)
        declineButton?.setOnClickListener(this )

        cameraContainer = root.findViewById(R.id.camera_preview)

        callButton = root.findViewById(R.id.buttonCallVideo)
        callButton?.setOnClickListener {
           showRandomVideo()
            showInterstitialAd()
        }
        val isContact = activity?.intent?.getBooleanExtra(ExtraKeys.instance.getContactKey(), false)!!

        if(isContact) {
            callButton?.setImageResource(R.drawable.ic_call_normal)
        } else {
            callButton?.setImageResource(R.drawable.ic_call_normal)
        }
        root.findViewById<TextView>(ResourceIds.tv_name).text = activity?.intent?.getStringExtra(ExtraKeys.instance.getNameCallKey())
    }

    /**
     * Without a camera nothing is shown. Below Android M, permissions are granted at install, so
     * the preview starts directly.
     */
    private fun checkCameraPermission() {
        val activity = activity!!
        if (!CameraSupport.Helper.isCameraAvailable(activity)) {
           return
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (activity.checkSelfPermission(
                        Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Asked once, so a denial is not followed by a new request on every resume.
                    if (cameraPermissionAsked) return
                    cameraPermissionAsked = true
                    ActivityCompat.requestPermissions(
                        activity, arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE

                        ), ApiConfig.instance.getFirstRequestCode()
                    )
                } else {
                    startCameraPreview()
                }
            }
            else {
                startCameraPreview()
            }

        }
    }
    /**
     * Runs for 15000 ms with a tick every 1000 ms that does nothing. When it ends, showRandomVideo
     * runs just as a call-button press would.
     */
    private fun startCallTimeout() {
        //Define timer for cut off call
        timeoutTimer = object : CountDownTimer(1000 * 15, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                showRandomVideo()
            }
        }
        timeoutTimer?.start()
    }

    /**
     * Stops the ringtone and removes the preview before handing the chosen video id to the host
     * activity. The host must be a CallCommingActivity, or the cast throws.
     */
    private fun showRandomVideo() {
        // With no videos loaded the call cannot be opened, and the user is told so.
        if(videoItems.size == 0) {
            showToast("The call not available, please check connect and try again.")
            return
        }
        if(videoItems.size > 0) {

            // The size is at least 1 here, so randomIndex(0, size) gives a valid index from 0 to
            // size - 1.
            val index  = randomIndex(0, videoItems.size)
            releaseMediaPlayer()
            cameraContainer?.removeAllViews()
            (activity as CallCommingActivity).openYoutubeCall(videoItems[index].ids?.videoId)

        }
    }

    /**
     * Holds the class's simple name, computed once.
     */
    companion object {
        private val className: String =  YoutubeIncommingFragment::class.java.simpleName
        fun getClassName(): String {
            return className
        }
    }

    private fun startCameraPreview() {
        // The earlier preview, if any, gives the camera back before a new one opens it.
        cameraView?.surfaceDestroyed(cameraView?.holder)
        cameraContainer?.removeAllViews()
        cameraView = CameraPreview(activity, null, 0)
        cameraContainer?.addView(cameraView)
    }

    /**
     * Plays the device's default ringtone in a loop through ringtonePlayer. Any exception while
     * setting the source, preparing or starting is printed, and the screen goes on without this
     * sound.
     */
    private fun playRingtone() {

        ringtonePlayer = MediaPlayer()

        var alert: Uri? = RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE)

        playSound(ApiConfig.instance.getRingtoneFile())
        try {
            ringtonePlayer!!.setDataSource(activity!!, alert)
            ringtonePlayer!!.isLooping = true
            ringtonePlayer!!.prepare()
            ringtonePlayer!!.start()

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
