/*
 * Plays one video, taken from the launching intent's URL, in a full-screen ExoPlayer, adding a
 * single SubRip subtitle track when the intent carries more than one subtitle. On API 24 and up
 * the player is built in onStart and released in onStop. On older versions it is released in
 * onPause or on network loss and rebuilt when the network listener reports a reconnection.
 * releasePlayer stores the position and play flag so the next initializePlayer seeks back to them.
 * When the subject id is positive, a timer writes the position to preferences every ten seconds,
 * and the back press sends that stored position to the server before the screen closes.
 */
package com.ixvobex.studyedge.view.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.api.service.TrackingRequestServices;
import com.ixvobex.studyedge.api.service.VideosRequestServices;
import com.ixvobex.studyedge.application.manager.AnalyticsManager;
import com.ixvobex.studyedge.databinding.ActivityExoplayerBinding;
import com.ixvobex.studyedge.manager.PreferencesManager;
import com.ixvobex.studyedge.model.TrackingData;
import com.ixvobex.studyedge.model.VideoTrackingInfo;
import com.ixvobex.studyedge.model.video.Subtitle;
import com.ixvobex.studyedge.receiver.NetworkChangeReceiver;
import com.ixvobex.studyedge.util.Util;
import com.ixvobex.studyedge.viewmodel.activity.VideoActivityViewModel;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the resume-video callback used by savePosition and the network listener whose loss
 * and reconnect events tear down or rebuild the player.
 */
public class VideoActivity extends BaseActivity implements VideosRequestServices.ResumeVideo,
        NetworkChangeReceiver.NetworkChangesListener {

  /**
   * Used both to read the subject name from the launching intent and to hand it back in the result
   * set by onBackPressed.
   */
  public static final String SUBJECT_NAME_KEY = "subjectName";
  /**
   * Intent extra holding a parcelable list of Subtitle objects; the subtitle button and merged
   * subtitle track are used only when this list has more than one entry.
   */
  public static final String SUBS_KEY = "subsKey";
  public static final int SHOW_SUBSCRIPTION_DIALOG = 90;
  private final static String TAG = "VideoActivity";
  /**
   * Read from the intent; together with a positive stored position it makes checkSavedPosition
   * pause and show the resume/start buttons.
   */
  private boolean isResumeVideo;
  /**
   * Stays false while the user is still choosing between resume and start, so a READY event in
   * that time does not start the periodic save timer.
   */
  private boolean startSaveData = false;
  private ComponentListener componentListener;
  private SimpleExoPlayer player;
  private PlayerView playerView;
  private ArrayList<Subtitle> subs;
  private String subjectName = "";
  /**
   * These three values are captured by releasePlayer and replayed by initializePlayer; on first
   * creation they are false, 0 and 0, so playback starts paused at the beginning until
   * checkSavedPosition decides.
   */
  private boolean playWhenReady;
  private int currentWindow;
  private long playbackPosition;
  /**
   * mVideoPosition is in seconds (onResumeVideoClicked multiplies it by 1000); all three default
   * to -1 when the intent lacks them.
   */
  private int mVideoPosition, mSubjectId, mVideoId;
  private String mVideoTitle;
  private String mVideoUrl;
  /**
   * Created on the AsyncTask's background thread and cancelled in releasePlayer or onPlayerError.
   */
  private Timer mTimer;
  /**
   * One-shot task that only creates the timer; an AsyncTask can run once, so a fresh instance is
   * made after each release.
   */
  private StartVideoAsync mStartVideoAsync;
  private AnalyticsManager analyticsManager;

  private Snackbar mSnackbar;
  protected NetworkChangeReceiver mInternetReceiver;

  private int displayWidth, displayHeight;

  /**
   * Video length in whole seconds, refreshed on state changes while playWhenReady is set; it is 0
   * until then, so SaveTimeVideo stores no position before the first such change.
   */
  private long mDuration;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initializeDataBindingAndViewModel();
    analyticsManager = new AnalyticsManager(FirebaseAnalytics.getInstance(this));
    getBinding().setMHandler(getViewModel());
    getBinding().setIsSE(isSe || isOx);
    componentListener = new ComponentListener();
    playerView = getBinding().videoView;
    getExtras();

    // The caption button toggles the subtitle view only when there are two or more subtitles; with
    // zero or one it is hidden, matching the same check in initializePlayer.
    final ImageButton button = playerView.findViewById(R.id.exo_cc);
    if (subs != null && 1 < subs.size()) {
      button.setOnClickListener(v -> {
        View subsView = playerView.getSubtitleView();
        subsView.setVisibility(subsView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
      });
    } else {
      button.setVisibility(View.GONE);
    }

    // Only a positive position with the resume flag reaches the view model, which
    // checkSavedPosition and onResumeVideoClicked later read.
    if (mVideoPosition > 0 && isResumeVideo) {
      getViewModel().setPositionVideo(mVideoPosition);
    }

    resizePlaceholder();
    turnUpVolume();
  }

  @Override
  protected void initializeDataBindingAndViewModel() {
    mBinding = DataBindingUtil.setContentView(this, R.layout.activity_exoplayer);
    mHandler = new ViewModelProvider(this).get(VideoActivityViewModel.class);
  }

  @Override
  protected ActivityExoplayerBinding getBinding() {
    return (ActivityExoplayerBinding) mBinding;
  }

  @Override
  protected VideoActivityViewModel getViewModel() {
    return (VideoActivityViewModel) mHandler;
  }

  @Override
  public Fragment getFragment() {
    return null;
  }

  @Override
  public void onBackPressed() {
    final Intent intent = new Intent();
    intent.putExtra(SUBJECT_NAME_KEY, subjectName);
    setResult(RESULT_OK, intent);
    // Reads the position and video id stored by SaveTimeVideo; after a reset both are -1, which
    // sends the back press straight to the else branch.
    int pos = PreferencesManager
            .getInstance().getInt("resume_video_position_" + mSubjectId);
    int videoId = PreferencesManager
            .getInstance().getInt("resume_video_id_" + mSubjectId);

    // With a stored position and a network, the screen stays open until the server confirms;
    // onResumeVideoSuccess then clears the keys and finishes.
    if (pos > 0 && videoId > 0 && Util.isNetworkAvailable(this)) {
      savePosition(videoId, pos);
    } else {
      super.onBackPressed();
      finish();
    }
  }

  @Override
  public void onInternetLoss() {
    // Playback is flagged to resume so it continues once data flows again; on API 23 and below the
    // player is released, keeping its position for the rebuild in onInternetReconnected.
    toggleBufferLoading(false);
    showPlaceholder();
    setPlayWhenReady(true);
    if (com.google.android.exoplayer2.util.Util.SDK_INT <= 23) {
      releasePlayer();
    }
  }

  @Override
  public void onInternetReconnected() {
    // Rebuilds on older APIs, where loss released the player, or on any API once the player has
    // been released.
    if (com.google.android.exoplayer2.util.Util.SDK_INT < 24 ||
            player == null) {
      initVideo();
    }
  }

  @Override
  protected void onStart() {
    super.onStart();

    // The same receiver instance is kept across start/stop cycles and registered in each onStart,
    // balancing the unregister in onStop.
    if (mInternetReceiver == null) {
      mInternetReceiver = new NetworkChangeReceiver();
    }
    // From API 24 the activity can be visible while paused in multi-window mode, so the player
    // follows start/stop there and pause/reconnect on older versions.
    if (com.google.android.exoplayer2.util.Util.SDK_INT >= 24) {
      initVideo();
    }
    registerReceiver(mInternetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
  }

  @Override
  public void onStop() {
    super.onStop();
    if (com.google.android.exoplayer2.util.Util.SDK_INT >= 24) {
      releasePlayer();
    }
    if (mInternetReceiver != null) {
      unregisterReceiver(mInternetReceiver);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (com.google.android.exoplayer2.util.Util.SDK_INT < 24) {
      releasePlayer();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    analyticsManager.logScreen(this, "s_video_player");
    hideSystemUi();
  }

  @Override
  public void onResumeVideoSuccess() {
    resetVideoResumeDataInMemory();
    Log.i(TAG, "Successfully");
  }

  private void getExtras() {
    Intent intent = this.getIntent();
    if (null != intent) {
      // Ids and position default to -1, which later disables resume saving; subjectName becomes
      // null when the extra is absent.
      isResumeVideo = intent.getBooleanExtra("is_resume_video", false);
      mSubjectId = intent.getIntExtra("subjectID", -1);
      mVideoId = intent.getIntExtra("VideoId", -1);
      mVideoPosition = intent.getIntExtra("positionVideo", -1);
      mVideoTitle = intent.getStringExtra("titleVideo");
      mVideoUrl = intent.getStringExtra("videoUrl");
      subs = intent.getParcelableArrayListExtra(SUBS_KEY);
      subjectName = intent.getStringExtra(SUBJECT_NAME_KEY);
    }
  }

  private void initVideo() {
    // A blank or missing URL does not build a player; the error dialog offers only a button that
    // closes the screen.
    if (!isFinishing()) {
      if (null != mVideoUrl && !mVideoUrl.trim().isEmpty()) {
        initializePlayer();
      } else {
        new OnErrorVideo().execute();
      }
    }
  }

  private void initializePlayer() {
    player = new SimpleExoPlayer.Builder(this).build();
    player.addListener(componentListener);
    playerView.setPlayer(player);
    // Restores the play flag and position captured by the last releasePlayer before the source is
    // set.
    setPlayWhenReady(playWhenReady);
    player.seekTo(currentWindow, playbackPosition);
    Uri uri = Uri.parse(mVideoUrl);
    MediaSource mediaSource;
    if (subs != null && 1 < subs.size()) {
      DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, com.google.android.exoplayer2.util.Util.getUserAgent(this, "algebraNation"));
      mediaSource = buildMediaSource(uri);
      // use the first subtitle that is not a VTT file
      Subtitle subtitle = null;
      // The check is a substring test on the file string, so any path containing "vtt" anywhere is
      // skipped.
      for (int i = 0;i < subs.size(); i++) {
        final Subtitle inner = subs.get(i);
        if (!inner.getFile().contains("vtt")) {
          subtitle = inner;
          break;
        }
      }
      if (subtitle != null) {
        String mSubtitleUrl = subtitle.getFile();
        // Declares the side-loaded file as English SubRip with the default selection flag so the
        // player picks the track without user action.
        final Format subtitleFormat = new Format.Builder()
                .setId(null)
                .setSampleMimeType(MimeTypes.APPLICATION_SUBRIP)
                .setContainerMimeType(MimeTypes.APPLICATION_SUBRIP)
                .setLanguage("en")
                .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                .build();

        // C.TIME_UNSET tells the factory the subtitle duration is unknown.
        SingleSampleMediaSource subsSrc = new SingleSampleMediaSource
                .Factory(dataSourceFactory)
                .createMediaSource(Uri.parse(mSubtitleUrl), subtitleFormat, C.TIME_UNSET);

        // Merging plays the video and subtitle sources in parallel as one timeline, so the
        // subtitle renderer has a text track.
        MediaSource[] dataSources = {mediaSource, subsSrc};
        MergingMediaSource musicSource = new MergingMediaSource(dataSources);
        player.setMediaSource(musicSource, false);
        player.prepare();
      } else {
        // Every subtitle is a VTT file: the video plays without subtitles.
        player.setMediaSource(mediaSource, false);
        player.prepare();
      }
    } else {
      mediaSource = buildMediaSource(uri);
      // The second argument keeps the player position, so the seek done above restores playback.
      player.setMediaSource(mediaSource, false);
      player.prepare();
    }

    // The timer task is only prepared when a subject id is present; it is actually run by
    // startSaveRequest on a later READY event.
    if (isSaveVideoResume() && mStartVideoAsync == null) {
      mStartVideoAsync = new StartVideoAsync();
    }

    showMediaController();
    // Decides after preparing whether to wait for the user or start playing.
    checkSavedPosition();
  }

  public void onResumeVideoClicked() {
    toggleResumeButtons(false);
    // Stored position is in seconds and seekTo takes milliseconds, e.g. 75 becomes 75000.
    player.seekTo(getViewModel().getPositionVideo() * 1000);
    // Lets the next READY state start the periodic save timer.
    startSaveData = true;
    setPlayWhenReady(true);
    toggleBufferLoading(true);
  }

  public void onStartVideoClicked() {
    toggleResumeButtons(false);
    startSaveData = true;
    setPlayWhenReady(true);
    toggleBufferLoading(true);
  }

  private MediaSource buildMediaSource(Uri uri) {
    DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, com.google.android.exoplayer2.util.Util.getUserAgent(this, "algebraNation"));

    // A progressive source handles a single media file, not an adaptive streaming manifest.
    return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
  }

  private void setPlayWhenReady(boolean playWhenReady) {
    if (player != null) {
      player.setPlayWhenReady(playWhenReady);
    }
  }

  private void startSaveRequest() {
    // Checking PENDING avoids executing the same AsyncTask twice when READY fires repeatedly,
    // which AsyncTask rejects with an exception.
    if (null != mStartVideoAsync && mStartVideoAsync.getStatus() == AsyncTask.Status.PENDING) {
      mStartVideoAsync.execute();
    }
  }

  private void showMediaController() {
    ActivityExoplayerBinding binding = getBinding();
    if (binding != null && binding.videoView != null) {
      binding.videoView.showController();
      binding.videoView.setControllerVisibilityListener(visibility -> {
        if (visibility == View.VISIBLE) {
          binding.videoView.showController();
        }
      });
    }
  }

  private void checkSavedPosition() {
    if (isSaveVideoResume()) {
      // Three outcomes: stored position with the resume flag pauses for the user; saving enabled
      // otherwise plays and arms the timer; saving disabled just plays.
      if (getViewModel().getPositionVideo() > 0 && isResumeVideo) {
        toggleResumeButtons(true);
        setPlayWhenReady(false); // pause video until we get response from user.

      } else {
        // start video
        startSaveData = true;
        setPlayWhenReady(true);
        toggleBufferLoading(true);
      }
    } else {
      setPlayWhenReady(true);
      toggleBufferLoading(true);
    }
  }

  private void resizePlaceholder() {
    Display display = getWindowManager().getDefaultDisplay();
    Point size = new Point();
    display.getSize(size);
    displayWidth = size.x;
    displayHeight = size.y;
    getBinding().imgvPlaceholder.requestLayout();
    getBinding().videoView.requestLayout();
    // 1.78 approximates 16:9. A 2400x1080 screen (ratio 2.22) gets width 1922; a 1280x800 screen
    // (ratio 1.6) gets height 719.
    if ((double) displayWidth / (double) displayHeight > 1.78) {
      getBinding().imgvPlaceholder.getLayoutParams().width = (int) (displayHeight * 1.78);
      getBinding().videoView.getLayoutParams().width = (int) (displayHeight * 1.78);

    } else {
      getBinding().imgvPlaceholder.getLayoutParams().height = (int) ((double) displayWidth / 1.78);
      getBinding().videoView.getLayoutParams().height = (int) ((double) displayWidth / 1.78);

    }
  }

  private void turnUpVolume() {
    AudioManager manager = (AudioManager) getSystemService(AUDIO_SERVICE);
    Objects.requireNonNull(manager);
    // Only a muted music stream is raised, to half its maximum by integer division, e.g. max 15
    // gives 7; flag 0 shows no volume UI.
    if (manager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
      manager.setStreamVolume(AudioManager.STREAM_MUSIC, manager
              .getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2, 0);
    }
  }

  @Override
  public void onSendBatchActionsSuccess() {
    super.onSendBatchActionsSuccess();
  }

  @Override
  public void onSendBatchActionsError(Throwable error) {
    super.onSendBatchActionsError(error);
  }

  private void savePosition(int videoId, int pos) {
    // Stops playback and shows the loading placeholder while the request runs; the result arrives
    // through the ResumeVideo callback.
    player.stop();
    toggleBufferLoading(true);
    showPlaceholder();
    VideosRequestServices.getInstance()
            .setResumeVideo(mSubjectId, videoId, pos, getApplicationContext(), this);
  }

  @SuppressLint("InlinedApi")
  private void hideSystemUi() {
    // Sticky immersive mode lets bars reappear briefly on a swipe; calling this from onResume
    // reapplies it after returning to the screen.
    playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
  }

  private void releasePlayer() {
    if (player != null) {
      // Position and play flag are saved before release so initializePlayer can restore them.
      playbackPosition = player.getCurrentPosition();
      playWhenReady = player.getPlayWhenReady();
      player.removeListener(componentListener);
      player.release();
      player = null;
    }
    // Cancelling the task and timer stops periodic saves against a released player; nulling them
    // lets a later initializePlayer create new ones.
    if (mStartVideoAsync != null) {
      mStartVideoAsync.cancel(true);
      mStartVideoAsync = null;
    }
    if (mTimer != null) {
      mTimer.cancel();
      mTimer = null;
    }
  }

  private void resetVideoResumeDataInMemory() {
    // The -1 values make the pos > 0 check in onBackPressed fail on the next exit.
    PreferencesManager.getInstance().putInt("resume_video_id_" + mSubjectId, -1);
    PreferencesManager.getInstance().putInt("resume_video_position_" + mSubjectId, -1);
    finish();
  }

  private void toggleResumeButtons(boolean isVisible) {
    ActivityExoplayerBinding binding = getBinding();
    if (binding != null) {
      binding.rlControlButtons.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
  }

  private void toggleBufferLoading(boolean isVisible) {
    ActivityExoplayerBinding binding = getBinding();
    if (binding != null) {
      binding.pbBufferLoading.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
  }

  private void showPlaceholder() {
    ActivityExoplayerBinding binding = getBinding();
    if (binding != null) {
      binding.placeholder.animate().alpha(1.0f).setDuration(300);
    }
  }

  private void hidePlaceholder() {
    ActivityExoplayerBinding binding = getBinding();
    if (binding != null) {
      binding.placeholder.animate().alpha(0.0f).setDuration(300);
    }
  }

  private boolean isSaveVideoResume() {
    // The intent default of -1 for the subject id turns resume saving and the timer off.
    return mSubjectId > 0;
  }

  private class ComponentListener implements Player.EventListener {

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
      String stateString;
      // Rebuilds the player when the field has been cleared, so the READY and ENDED branches below
      // read a live instance.
      if (player == null) {
        initializePlayer();
      }
      switch (playbackState) {
        case Player.STATE_IDLE:
          stateString = "ExoPlayer.STATE_IDLE      -";
          break;
        case Player.STATE_BUFFERING:
          stateString = "ExoPlayer.STATE_BUFFERING -";
          break;
        case Player.STATE_READY:
          stateString = "ExoPlayer.STATE_READY     -";
          // Logs PLAY or PAUSE from the flag, with the position in fractional seconds, e.g. 12345
          // ms becomes 12.345.
          TrackingData trackingInfo = new TrackingData(
                  System.currentTimeMillis(),
                  playWhenReady? TrackingData.TrackingAction.PLAY.toString() : TrackingData.TrackingAction.PAUSE.toString(),
                  new VideoTrackingInfo((long) mVideoId,
                          (float) player.getCurrentPosition()/1000, null)
          );
          saveDataToDataBase(trackingInfo);
          // The timer is armed only after the user's choice or a direct start set this flag.
          if (startSaveData) {
            startSaveRequest();
          }

          toggleBufferLoading(false);
          hidePlaceholder();
          break;
        case Player.STATE_ENDED:
          stateString = "ExoPlayer.STATE_ENDED     -";

          TrackingData trackData = new TrackingData(
                  System.currentTimeMillis(),
                  TrackingData.TrackingAction.COMPLETED.toString(),
                  new VideoTrackingInfo((long) mVideoId,
                          (float) player.getCurrentPosition()/1000, null)
          );
          saveDataToDataBase(trackData);

          // At the end, the stored resume point is cleared on the server and locally, so reopening
          // the subject does not offer a finished video.
          if (isSaveVideoResume()) {
            VideosRequestServices.getInstance()
                    .removeResumeVideo(mSubjectId, getApplicationContext());
            PreferencesManager.getInstance()
                    .putInt("resume_video_id_" + mSubjectId, -1);
            PreferencesManager.getInstance()
                    .putInt("resume_video_position_" + mSubjectId, -1);

          }
          // Cached tracking actions are sent and then deleted before the screen closes.
          TrackingRequestServices.sendActions(VideoActivity.this, getCachedVideoActions());
          deleteCachedVideoActions();
          finish();
          break;
        default:
          stateString = "UNKNOWN_STATE             -";
          break;
      }
      if (playWhenReady) {
        // Integer division truncates to whole seconds, e.g. 185400 ms gives 185.
        mDuration = player.getDuration()/1000 ;
      }
      Log.d(TAG, "changed state to " + stateString + " playWhenReady: " + playWhenReady);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
      // The task and timer are cancelled only when a timer exists; the fields are nulled later by
      // releasePlayer.
      if (mStartVideoAsync != null && !mStartVideoAsync.isCancelled()) {
        if (mTimer != null) {
          mStartVideoAsync.cancel(true);
          mTimer.cancel();
        }
      }
      Snackbar.make(getBinding().rlVideoContainer, getString(R.string.msg_err_unexpected), Snackbar.LENGTH_LONG).show();
    }
  }

  public class SaveTimeVideo extends TimerTask {

    private int currentPosition;

    @Override
    public void run() {
      // Runs on the main thread, where the player is used and released; a save queued before the
      // release finds no player.
      runOnUiThread(() -> {
        if (player == null) {
          return;
        }
        try {
          // The cast applies before the division, so milliseconds are truncated to whole seconds,
          // e.g. 65432 gives 65.
          currentPosition = ((int) player.getCurrentPosition() / 1000);

          // Positions before the recorded duration are stored; with mDuration still 0 nothing is
          // written.
          if (currentPosition < mDuration) {
            PreferencesManager.getInstance()
                    .putInt("resume_video_id_" + mSubjectId, mVideoId);
            PreferencesManager.getInstance()
                    .putInt("resume_video_position_" + mSubjectId, currentPosition);
          }

          // The tracking event keeps the fractional seconds that the stored resume position drops.
          float timeInSec = (float) player.getCurrentPosition() / 1000;
          TrackingData trackingInfo = new TrackingData(
                  System.currentTimeMillis(),
                  TrackingData.TrackingAction.PLAYING.toString(),
                  new VideoTrackingInfo((long) mVideoId,
                          timeInSec, null)
          );

          saveDataToDataBase(trackingInfo);

        } catch (NullPointerException npe) {
          npe.printStackTrace();

        }

      });
    }
  }

  /**
   * The empty background step only defers the dialog to onPostExecute on the main thread; the
   * dialog cannot be dismissed except through its button, which closes the screen.
   */
  private class OnErrorVideo extends AsyncTask<Void, Void, Void> {

    @Override
    protected Void doInBackground(Void... voids) {
      return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {

      AlertDialog.Builder builder = new AlertDialog.Builder(VideoActivity.this);
      builder.setCancelable(false);
      builder.setTitle(getString(R.string.msg_err_failed));
      builder.setMessage(getString(R.string.msg_err_loading_video));
      builder.setNegativeButton(getString(R.string.text_ok), (dialogInterface, i) -> {
        dialogInterface.dismiss();
        finish();
      });

      AlertDialog alertDialog = builder.create();
      alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      alertDialog.show();

      super.onPostExecute(aVoid);
    }
  }

  private class StartVideoAsync extends AsyncTask<Void, Integer, Void> {

    @Override
    protected Void doInBackground(Void... voids) {

      // Schedules SaveTimeVideo immediately and then every 10000 ms on the Timer's own thread;
      // each run switches to the UI thread before touching the player.
      mTimer = new Timer();
      SaveTimeVideo timerTask = new SaveTimeVideo();
      mTimer.schedule(timerTask, 0, 10000);
      return null;
    }
  }

}
