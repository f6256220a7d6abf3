/*
 * Sets up process-wide services when the application starts and keeps a few static values that
 * screens read while the process lives. Android calls attachBaseContext before onCreate, so
 * MultiDex is installed first. onCreate then sets up the date library, the image loader and its
 * two option sets, the preferences, the dependency component and Firebase. On Android 8 and later
 * it also creates the progress notification channel.
 */
package com.ixvobex.studyedge.application;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.multidex.MultiDex;

import com.google.firebase.FirebaseApp;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.application.di.AppComponent;
import com.ixvobex.studyedge.application.di.AppComponentHolder;
import com.ixvobex.studyedge.application.di.AppModule;
import com.ixvobex.studyedge.application.di.DaggerAppComponent;
import com.ixvobex.studyedge.manager.PreferencesManager;

import java.io.File;

public class App extends Application {

    /**
     * The channel of the progress notifications, which Android 8 and later require.
     */
    public static final String PROGRESS_CHANNEL_ID = "progress";

    /**
     * Read and written only through the two static showSubscriptionDialog methods; it starts true
     * in every new process and nothing in this class saves it.
     */
    private static boolean showSubscriptionDialog = true;
    private static DisplayImageOptions options;
    private static DisplayImageOptions optionsNoPlaceholder;
    /**
     * Counts chapter openings since the process started; nothing here stores it, so a new process
     * begins again at 0.
     */
    private static int chaptersOpened;

    /**
     * Returns null until onCreate has built the options, so code running before the application is
     * created gets no options.
     */
    public static DisplayImageOptions getDisplayImageOptions() {
        return options;
    }

    public static DisplayImageOptions getOptionsNoPlaceholder() {
        return optionsNoPlaceholder;
    }

    public static boolean showSubscriptionDialog() {
        return showSubscriptionDialog;
    }

    public static void showSubscriptionDialog(boolean show) {
        showSubscriptionDialog = show;
    }

    public static int getChaptersOpened() {
        return chaptersOpened;
    }

    public static void incrementChaptersOpened() {
        chaptersOpened += 1;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AndroidThreeTen.init(this);

        try {
            // A weak memory cache lets the garbage collector drop cached bitmaps when memory runs
            // short. If init throws IllegalStateException, the trace is printed and the rest of
            // the setup still runs.
            ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(this)
                    .memoryCache(new WeakMemoryCache()).build();
            ImageLoader.getInstance().init(configuration);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        // The two option sets differ only in the drawable shown while loading and for an empty
        // URI. Resetting the view first keeps a reused view from showing its previous image while
        // the new one loads.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icn_user)
                .showImageForEmptyUri(R.drawable.icn_user)
                .displayer(new SimpleBitmapDisplayer())
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();

        optionsNoPlaceholder = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_placeholder)
                .showImageForEmptyUri(R.drawable.default_placeholder)
                .displayer(new SimpleBitmapDisplayer())
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();

        // Preferences are set up only when no file exists at the files-directory path with SESSION
        // appended to it.
        if (!sharedPrefsInitialized()) {
            PreferencesManager.getInstance().initializePreferences(this);
        }

        // Building the component calls no provider, so binding it here, before
        // FirebaseApp.initializeApp, does not yet ask for FirebaseAnalytics.
        initAppComponent();
        FirebaseApp.initializeApp(this);
        // Channels exist only from API 26. Low importance posts progress without sound, and a
        // repeat call with the same id does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(PROGRESS_CHANNEL_ID, "Progress", NotificationManager.IMPORTANCE_LOW));
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        try {
            MultiDex.install(this);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private boolean sharedPrefsInitialized() {
        String path = getFilesDir().getPath();
        File file = new File(path.concat("SESSION"));
        return file.exists();
    }

    private void initAppComponent() {
        AppComponent component = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        AppComponentHolder.INSTANCE.bindComponent(component);
    }

}
