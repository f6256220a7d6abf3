/*
 * Plays one video given by intent extras through an injected ExoUtil and records viewing progress.
 * onCreate reads the extras and wires the ExoUtil to the player view, with this activity as its
 * state listener. It then applies captions and any resume seek, and decides whether to show the
 * resume/start buttons or play at once. Player state changes log PLAY, PAUSE or COMPLETED tracking
 * actions. Once saving is enabled, a Timer keeps storing the resume point for the subject in
 * preferences and logs PLAYING. When playback ends, the resume point is cleared and cached actions
 * are sent and then deleted.
 */
package com.ixvobex.studyedge.screen.player

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageButton
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixvobex.studyedge.R
import com.ixvobex.studyedge.api.service.TrackingRequestServices
import com.ixvobex.studyedge.api.service.VideosRequestServices
import com.ixvobex.studyedge.api.service.VideosRequestServices.ResumeVideo
import com.ixvobex.studyedge.application.ext.lifecycleAwareHandler
import com.ixvobex.studyedge.application.manager.AnalyticsManager
import com.ixvobex.studyedge.databinding.ActivityExoplayerBinding
import com.ixvobex.studyedge.manager.PreferencesManager
import com.ixvobex.studyedge.model.TrackingData
import com.ixvobex.studyedge.model.VideoTrackingInfo
import com.ixvobex.studyedge.model.video.Subtitle
import com.ixvobex.studyedge.screen.player.di.DaggerPlayerComponent
import com.ixvobex.studyedge.screen.player.di.PlayerModule
import com.ixvobex.studyedge.screen.player.ext.deleteCachedVideoActions
import com.ixvobex.studyedge.screen.player.ext.getCachedVideoActions
import com.ixvobex.studyedge.screen.player.ext.saveDataToDataBase
import com.ixvobex.studyedge.screen.player.ext.saveVideoPosition
import com.ixvobex.studyedge.screen.player.ext.turnUpVolume
import com.ixvobex.studyedge.screen.player.util.ExoUtil
import com.ixvobex.studyedge.screen.player.util.ExoUtil.PlayerStateListener
import com.ixvobex.studyedge.screen.player.util.ExoUtilFactory
import com.ixvobex.studyedge.viewmodel.activity.VideoActivityViewModel
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

const val SHOW_SUBSCRIPTION_DIALOG = 90
/**
 * Same text as the extra name that getExtras reads and setResult returns as a literal.
 */
const val SUBJECT_NAME_KEY = "subjectName"
/**
 * Same text as the extra that getExtras reads into subs.
 */
const val SUBS_KEY = "subsKey"

/**
 * PlayerStateListener supplies onPlayerStateChanged and onPlayerError. ResumeVideo supplies
 * savePosition and onResumeVideoSuccess.
 */
class PlayerActivity : AppCompatActivity(), PlayerStateListener, ResumeVideo {
    /* * * * * * * * * * * * * * * * * * * * *
	 * VARIABLES
	 * * * * * * * * * * * * * * * * * * * * * */
    private var binding: ActivityExoplayerBinding? = null
    /**
     * Taken from the injected factory in onCreate. It is null before that, so every use is a
     * null-checked call.
     */
    private var exoUtil: ExoUtil? = null
    @Inject lateinit var exoUtilFactory: ExoUtilFactory
    /**
     * Read from the "is_resume_video" extra. When true, handleExtraData turns autoplay off and
     * checkSavedPosition may wait for the user to pick resume or start.
     */
    private var isResumeVideo = false
    /**
     * Once true, READY events start the periodic save timer and keep refreshing videoDuration even
     * when autoplay is off.
     */
    private var startSavingData = false
    private var uri: Uri? = null
    /**
     * Both flags compare the app_code resource case-insensitively, and a compareTo result of 0
     * means the texts are equal. The layout's isSE gets true if either flag holds.
     */
    private val isSe by lazy {
        getString(R.string.app_code).compareTo(getString(R.string.app_code_se), true) == 0
    }
    private val isOx by lazy {
        getString(R.string.app_code).compareTo("ox", true) == 0
    }
    /**
     * This view model is bound into the layout as mHandler. Its positionVideo holds the resume
     * point in seconds.
     */
    private val handler: VideoActivityViewModel by viewModels()
    private var videoTitle = ""
    /**
     * A value of -1 means the extra was missing. Only a value above 0 enables resume saving,
     * through isSavedVideoToResume.
     */
    private var subjectId = -1
    private var videoId = -1
    private var videoPosition = -1
    private var subs: List<Subtitle>? = emptyList()
    private var subjectName = ""
    private val analyticsManager by lazy {
        val analytics = FirebaseAnalytics.getInstance(this)
        AnalyticsManager(analytics)
    }
    /**
     * The Timer is created on first use. onDestroy cancels it, which also creates it if it was
     * never scheduled.
     */
    private val timer: Timer by lazy { Timer() }
    /**
     * Built while the activity is constructed, so it posts to the main thread. It only delays the
     * first timer schedule.
     */
    private val saveHandler = Handler()
    /**
     * Makes startSavingRequest a one-time operation for the life of the activity.
     */
    private var saveRequestStarted = false
    /**
     * Duration in seconds, or -1 until a state change sets it. SaveVideoTime stores a position
     * only while the position is below this value.
     */
    private var videoDuration: Long = -1

    /* * * * * * * * * * * * * * * * * * * * *
     * LIFECYCLE
     * * * * * * * * * * * * * * * * * * * * * */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_exoplayer)
        binding?.isSE = isSe or isOx
        binding?.mHandler = handler

        // A fresh component per activity, with this activity as the module's Context. It fills
        // exoUtilFactory, so it must run before exoUtil is read from it.
        DaggerPlayerComponent.builder()
            .playerModule(PlayerModule(this))
            .build()
            .inject(this)

        // Initialize views
        getExtras()
        // Returns subjectName to the caller together with RESULT_OK. Android takes the result when
        // the activity finishes, which is before the player is released.
        setResult(Activity.RESULT_OK, Intent().putExtra("subjectName", subjectName))
        // The view, listener, autoplay flag and uri are set here, before handleExtraData, because
        // a resume later switches shouldAutoPlay off and sets seekToPosition.
        exoUtil = exoUtilFactory.exoUtil
        exoUtil?.playerView = findViewById(R.id.videoView)
        exoUtil?.playerStateListener = this
        exoUtil?.shouldAutoPlay = true
        exoUtil?.uri = uri

        // Initialize video
        handleExtraData()
        // Reads handler.positionVideo, which handleExtraData has just set, so these two calls must
        // stay in this order.
        checkSavedPosition()
        resizePlaceholder()
    }

    override fun onResume() {
        super.onResume()
        analyticsManager.logScreen(this, "s_video_player")
    }

    override fun onDestroy() {
        // Removing the pending delayed schedule first keeps it from scheduling on the cancelled
        // Timer, where Timer.schedule would throw IllegalStateException.
        saveHandler.removeCallbacksAndMessages(null)
        timer.cancel()
        super.onDestroy()
    }

    /* * * * * * * * * * * * * * * * * * * * *
	 * PLAYER STATE LISTENER
	 * * * * * * * * * * * * * * * * * * * * * */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Refreshed on every state change once autoplay is on or saving has begun. Before the
        // media is prepared, ExoPlayer reports C.TIME_UNSET, a large negative number, so the
        // duration stays negative and nothing is stored.
        if (exoUtil?.shouldAutoPlay == true || startSavingData) {
            exoUtil?.exoPlayer?.let { videoDuration = it.duration / 1000 }
        }
        when (playbackState) {
            // READY also fires after every seek and after rebuffering, so a PLAY or PAUSE action
            // is logged each time this state is reached.
            Player.STATE_READY -> {
                toggleBufferLoading(false)
                hidePlaceholder()
                turnUpVolume()
                // trackingAction stays null only when exoUtil is null. In that case toString() on
                // it gives the text "null".
                var trackingAction: TrackingData.TrackingAction? = null
                if (exoUtil != null) {
                    trackingAction = if (exoUtil?.shouldAutoPlay!!) {
                        TrackingData.TrackingAction.PLAY
                    } else {
                        TrackingData.TrackingAction.PAUSE
                    }
                }
                // The position goes from milliseconds to fractional seconds, so 12345 ms is logged
                // as 12.345.
                val trackingData = TrackingData(
                    System.currentTimeMillis(),
                    trackingAction.toString(),
                    VideoTrackingInfo(
                        videoId.toLong(), exoUtil?.exoPlayer?.currentPosition?.div(1000F), null
                    )
                )
                saveDataToDataBase(trackingData)

                // Only the first READY after saving is enabled schedules the timer; later calls
                // return at the guard.
                if (startSavingData) startSaveRequest()
            }
            Player.STATE_BUFFERING -> {
                //Nothing
            }
            // Logs COMPLETED with the final position and then clears the resume point.
            Player.STATE_ENDED -> {
                val trackingData = TrackingData(
                    System.currentTimeMillis(),
                    TrackingData.TrackingAction.COMPLETED.toString(),
                    VideoTrackingInfo(
                        videoId.toLong(),
                        exoUtil?.exoPlayer?.currentPosition?.div(1000F), null
                    )
                )
                saveDataToDataBase(trackingData)

                // Clears the resume point on the server and in preferences, so a finished video is
                // not offered for resuming. This happens only when a real subject is set.
                if (isSavedVideoToResume()) {
                    VideosRequestServices.getInstance().removeResumeVideo(
                        subjectId,
                        applicationContext)
                    PreferencesManager.getInstance()
                        .putInt("resume_video_id_" + subjectId, -1)
                    PreferencesManager.getInstance()
                        .putInt(
                            "resume_video_position_" + subjectId,
                            -1)
                }
                // The cached actions are sent before they are deleted. Swapping the two calls
                // would send an empty set.
                TrackingRequestServices.sendActions(this, getCachedVideoActions())
                deleteCachedVideoActions()
                // If the player is gone, the position counts as 0. The activity finishes only when
                // the final position is above 0, so an end at 0 ms keeps it open.
                if (exoUtil?.exoPlayer?.currentPosition ?: 0L > 0L) finish()
            }
            Player.STATE_IDLE -> {
                //Nothing
            }
        }
    }

    /**
     * Stops all periodic saving, then shows an error that stays until the user taps exit, which
     * finishes the activity. If the container view is null, no message appears.
     */
    override fun onPlayerError() {
        saveHandler.removeCallbacksAndMessages(null)
        timer.cancel()
        binding?.rlVideoContainer?.let { container ->
            val snackbar = Snackbar
                .make(container, R.string.msg_err_unexpected, Snackbar.LENGTH_INDEFINITE)
            snackbar.setAction(R.string.exit) { finish() }
            snackbar.show()
        }
    }

    /* * * * * * * * * * * * * * * * * * * * *
	 * PRIVATE
	 * * * * * * * * * * * * * * * * * * * * * */
    override fun savePosition(currentPosition: Int) {
        // The player reports milliseconds; the server keeps the resume point in seconds.
        saveVideoPosition(subjectId, videoId, currentPosition / 1000)
    }

    /**
     * Called through ResumeVideo once the resume request succeeds. It clears only the locally
     * stored resume point.
     */
    override fun onResumeVideoSuccess() {
        resetVideoResumeDataInMemory()
    }

    /**
     * Writes -1 to the same two keys that SaveVideoTime fills and STATE_ENDED clears. -1 there
     * means no resume point.
     */
    private fun resetVideoResumeDataInMemory() {
        PreferencesManager.getInstance()
            .putInt("resume_video_id_" + subjectId, -1)
        PreferencesManager.getInstance()
            .putInt(
                "resume_video_position_" + subjectId,
                -1)
    }

    /**
     * Applies captions and the resume seek to the ExoUtil, hooks it to the lifecycle, and sets up
     * the closed caption button.
     */
    private fun handleExtraData() {

        /// get exclusive data
        // get link for closedCaptions
        subs?.let {
            if (it.isNotEmpty()) {
                // Takes the first subtitle whose file path does not contain "vtt". If every entry
                // contains it, no caption uri is set.
                val closedCaptionLink = it.firstOrNull { !it.file.contains("vtt") }
                closedCaptionLink?.let {
                    exoUtil?.closedCaptionsUri = Uri.parse(it.file)
                }
            }
        }
        /// USE DATA
        // resume video data
        if (isResumeVideo) {
            // Copies the seconds from the extras. For example, 75 becomes a seekToPosition of
            // 75000.
            handler.positionVideo = videoPosition
            // positionVideo is in seconds, and seekToPosition takes milliseconds.
            exoUtil?.seekToPosition = handler.positionVideo * 1000
            // With autoplay off, READY logs PAUSE, and duration refreshes wait until
            // startSavingData is set.
            exoUtil?.shouldAutoPlay = false
        }

        /// HANDLE DATA
        // handle lifecycle
        exoUtil?.let {
            lifecycleAwareHandler(this, this, it)
        }
        // handle closed captions button
        handleClosedCaptionsButton()
    }

    /**
     * There are three cases. Subject 5 with a saved position of 40 and a resume extra shows the
     * resume buttons and stays paused. Subject 5 without those starts playing with saving on.
     * Subject -1 plays without saving.
     */
    private fun checkSavedPosition() {
        if (isSavedVideoToResume() && handler.positionVideo > 0 && isResumeVideo) {
            toggleResumeButtons(true)
            exoUtil?.exoPlayer?.playWhenReady = false
        } else if (isSavedVideoToResume()) {
            startSavingData = true
            exoUtil?.exoPlayer?.playWhenReady = true
            toggleBufferLoading(true)
        } else {
            exoUtil?.exoPlayer?.playWhenReady = true
            toggleBufferLoading(true)
        }
    }

    /**
     * Triggered by the Timer thread and does its work on the main thread. It records the resume
     * point for this subject and logs a PLAYING action with the position in seconds.
     */
    inner class SaveVideoTime : TimerTask() {
        override fun run() = runOnUiThread {
            // Current position in whole seconds, or null while the player is missing, in which
            // case this tick does nothing.
            val time = exoUtil?.exoPlayer?.currentPosition?.div(1000)
            if (time != null) {
                // Only positions strictly below the duration are stored. For example, 120 s of a
                // 300 s video is kept, but 300 s at the end is not, and nothing is stored while
                // the duration is still negative.
                if (time < videoDuration) {
                    PreferencesManager.getInstance()
                        .putInt("resume_video_id_" + subjectId, videoId)
                    PreferencesManager.getInstance()
                        .putInt("resume_video_position_" + subjectId,
                            time.toInt())
                }
                // A PLAYING action is logged on every tick, whether or not the position was
                // stored.
                val trackingData = TrackingData(
                    System.currentTimeMillis(),
                    TrackingData.TrackingAction.PLAYING.toString(),
                    VideoTrackingInfo(videoId.toLong(), time.toFloat(), null)
                )
                this@PlayerActivity.saveDataToDataBase(trackingData)
            }
        }
    }

    private fun startSaveRequest() {
        // Waits 15000 ms, then runs SaveVideoTime at once and every 10000 ms after that. Only the
        // first call schedules; later calls do nothing.
        if (saveRequestStarted) return
        saveRequestStarted = true
        saveHandler.postDelayed({ timer.schedule(SaveVideoTime(), 0, 10000) }, 15000)
    }

    /**
     * Seeks to the saved seconds times 1000, so 40 becomes 40000 ms. It then turns saving on and
     * starts playback.
     */
    fun onResumeVideoClicked() {
        toggleResumeButtons(false)
        exoUtil?.exoPlayer?.seekTo(handler.positionVideo * 1000L)
        startSavingData = true
        exoUtil?.exoPlayer?.playWhenReady = true
        toggleBufferLoading(true)
    }

    /**
     * Starts from 0 ms with saving on, ignoring any saved resume point.
     */
    fun onStartVideoClicked() {
        toggleResumeButtons(false)
        startSavingData = true
        exoUtil?.exoPlayer?.playWhenReady = true
        exoUtil?.exoPlayer?.seekTo(0)
        toggleBufferLoading(true)
    }

    /**
     * A missing extra (-1) and a value of 0 both count as no subject, which turns off all resume
     * saving and clearing.
     */
    private fun isSavedVideoToResume() = subjectId > 0

    /**
     * Runs only when the intent has extras. Otherwise every field keeps its default and uri stays
     * null.
     */
    private fun getExtras() {
        intent?.extras?.let {
            videoTitle = it.getString("titleVideo", "")
            uri = Uri.parse(it.getString("videoUrl"))
            isResumeVideo = it.getBoolean("is_resume_video", false)
            subjectId = it.getInt("subjectID", -1)
            videoId = it.getInt("VideoId", -1)
            videoPosition = it.getInt("positionVideo", -1)
            subs = it.getParcelableArrayList("subsKey")
            subjectName = it.getString("subjectName", "")
        }
    }

    /**
     * The CC button is found inside the PlayerView's controller layout. It is hidden when there
     * are no subtitles; otherwise each tap shows or hides the subtitle view.
     */
    private fun handleClosedCaptionsButton() {
        val closedCaptionsButton = findViewById<PlayerView>(R.id.videoView)
            .findViewById<ImageButton>(R.id.exo_cc)

        if (subs.isNullOrEmpty()) {
            closedCaptionsButton.visibility = View.GONE
        } else {
            closedCaptionsButton.visibility = View.VISIBLE
            closedCaptionsButton.setOnClickListener {
                val closedCaptionsView =
                    findViewById<PlayerView>(R.id.videoView)?.subtitleView
                val visibility = closedCaptionsView?.visibility
                closedCaptionsView?.visibility =
                        if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        }
    }

    private fun toggleBufferLoading(show: Boolean) {
        binding?.pbBufferLoading?.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showPlaceholder() {
        binding?.placeholder?.animate()?.alpha(1.0f)?.setDuration(300)
    }

    /**
     * Fades the placeholder out over 300 ms. It is called on each READY event, which does no harm
     * once the alpha is already 0.
     */
    private fun hidePlaceholder() {
        binding?.placeholder?.animate()?.alpha(0.0f)?.setDuration(300)
    }

    private fun toggleResumeButtons(show: Boolean) {
        binding?.rlControlButtons?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Fits the placeholder and video into about 16:9. A 2400x1080 screen has a ratio above 1.78,
     * so both get a width of 1922. A 1080x2400 screen gets a height of 606 instead.
     */
    private fun resizePlaceholder() {
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val width = size.x
        val height = size.y
        binding?.imgvPlaceholder?.requestLayout()
        binding?.videoView?.requestLayout()
        if (width.toDouble() / height > 1.78) {
            binding?.imgvPlaceholder?.layoutParams?.width = (height * 1.78).toInt()
            binding?.videoView?.layoutParams?.width = (height * 1.78).toInt()
        } else {
            binding?.imgvPlaceholder?.layoutParams?.height = (width / 1.78).toInt()
            binding?.videoView?.layoutParams?.height = (width / 1.78).toInt()
        }
    }
}
