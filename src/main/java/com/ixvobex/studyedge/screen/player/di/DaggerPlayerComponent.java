/*
 * Assembles the player's media objects from a PlayerModule and gives PlayerActivity an
 * ExoUtilFactory. The constructor calls initialize, which wraps each module factory in a caching
 * provider in dependency order. The evictor and database provider feed the SimpleCache; the cache,
 * a default data source factory and a sink feed a CacheDataSource; that feeds the data source
 * factory, which in turn feeds the progressive media source factory. Every inject then builds a
 * new ExoUtil and ExoUtilFactory around these values, and cached values live as long as this
 * component instance.
 */
package com.ixvobex.studyedge.screen.player.di;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.ixvobex.studyedge.screen.player.PlayerActivity;
import com.ixvobex.studyedge.screen.player.PlayerActivity_MembersInjector;
import com.ixvobex.studyedge.screen.player.util.ExoUtil;
import com.ixvobex.studyedge.screen.player.util.ExoUtilFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

public final class DaggerPlayerComponent implements PlayerComponent {
  /**
   * Each provider field holds one binding and is filled once by initialize, which is why these
   * fields are not final; they stay null until initialize runs.
   */
  private Provider<DefaultRenderersFactory> provideDefaultRenderersFactory$app_algebraNationReleaseProvider;

  private Provider<DefaultTrackSelector> provideDefaultTrackSelector$app_algebraNationReleaseProvider;

  private Provider<LoadControl> provideLoadControl$app_algebraNationReleaseProvider;

  private Provider<DefaultBandwidthMeter> provideDefaultBandwidthMeter$app_algebraNationReleaseProvider;

  private Provider<AudioAttributes> provideAudioAttributes$app_algebraNationReleaseProvider;

  private Provider<ProgressiveMediaSource.Factory> provideProgressiveMediaSourceFactory$app_algebraNationReleaseProvider;

  private Provider<DefaultDataSourceFactory> provideDefaultDataSourceFactory$app_algebraNationReleaseProvider;

  private Provider<Format> provideTextFormat$app_algebraNationReleaseProvider;

  private Provider<LeastRecentlyUsedCacheEvictor> provideLeastRecentlyUsedCacheEvictor$app_algebraNationReleaseProvider;

  private Provider<ExoDatabaseProvider> provideDatabaseProvider$app_algebraNationReleaseProvider;

  private Provider<SimpleCache> provideSimpleCache$app_algebraNationReleaseProvider;

  private Provider<CacheDataSource> provideCacheDataSource$app_algebraNationReleaseProvider;

  private Provider<DataSource.Factory> provideDataSourceFactory$app_algebraNationReleaseProvider;

  private Provider<CacheDataSink> provideCacheDataSink$app_algebraNationReleaseProvider;

  private Provider<DefaultHttpDataSourceFactory> provideHttpDataSourceFactory$app_algebraNationReleaseProvider;

  private Provider<String> provideUserAgent$app_algebraNationReleaseProvider;

  /**
   * This field is read only by the track selector's factory and never by getExoUtil itself.
   */
  private Provider<ExoTrackSelection.Factory> provideTrackSelectionFactoryProvider;

  /**
   * Kept for the context lookup in getExoUtil, which goes straight to the module on every call
   * instead of through a cached provider.
   */
  private final PlayerModule playerModule;

  private DaggerPlayerComponent(PlayerModule playerModuleParam) {
    this.playerModule = playerModuleParam;
    // Must run in the constructor so that every provider exists before inject can call getExoUtil.
    initialize(playerModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private ExoUtil getExoUtil() {
    // Only the context is fetched uncached; the other eight arguments come from providers. A
    // second inject therefore gets a new ExoUtil that holds the same renderers factory, track
    // selector, load control and other cached instances as the first.
    return new ExoUtil(PlayerModule_ProvideContext$app_algebraNationReleaseFactory.provideContext$app_algebraNationRelease(playerModule), provideDefaultRenderersFactory$app_algebraNationReleaseProvider.get(), provideDefaultTrackSelector$app_algebraNationReleaseProvider.get(), provideLoadControl$app_algebraNationReleaseProvider.get(), provideDefaultBandwidthMeter$app_algebraNationReleaseProvider.get(), provideAudioAttributes$app_algebraNationReleaseProvider.get(), provideProgressiveMediaSourceFactory$app_algebraNationReleaseProvider.get(), provideDefaultDataSourceFactory$app_algebraNationReleaseProvider.get(), provideTextFormat$app_algebraNationReleaseProvider.get());
  }

  private ExoUtilFactory getExoUtilFactory() {
    return new ExoUtilFactory(getExoUtil());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PlayerModule playerModuleParam) {
    // SingleCheck keeps the first value but does not lock, so under concurrent first calls the
    // module method may run more than once. DoubleCheck locks and yields one instance per
    // component; it is used for the track selection factory, bandwidth meter, audio attributes,
    // database provider, cache, user agent and HTTP factory.
    this.provideDefaultRenderersFactory$app_algebraNationReleaseProvider = SingleCheck.provider(PlayerModule_ProvideDefaultRenderersFactory$app_algebraNationReleaseFactory.create(playerModuleParam));
    // Must be assigned before the next line, because create captures the provider reference passed
    // to it. Passing the still-null field would make the track selector fail when it is first
    // requested.
    this.provideTrackSelectionFactoryProvider = DoubleCheck.provider(PlayerModule_ProvideTrackSelectionFactoryFactory.create(playerModuleParam));
    this.provideDefaultTrackSelector$app_algebraNationReleaseProvider = SingleCheck.provider(PlayerModule_ProvideDefaultTrackSelector$app_algebraNationReleaseFactory.create(playerModuleParam, provideTrackSelectionFactoryProvider));
    this.provideLoadControl$app_algebraNationReleaseProvider = SingleCheck.provider(PlayerModule_ProvideLoadControl$app_algebraNationReleaseFactory.create(playerModuleParam));
    this.provideDefaultBandwidthMeter$app_algebraNationReleaseProvider = DoubleCheck.provider(PlayerModule_ProvideDefaultBandwidthMeter$app_algebraNationReleaseFactory.create(playerModuleParam));
    this.provideAudioAttributes$app_algebraNationReleaseProvider = DoubleCheck.provider(PlayerModule_ProvideAudioAttributes$app_algebraNationReleaseFactory.create(playerModuleParam));
    this.provideLeastRecentlyUsedCacheEvictor$app_algebraNationReleaseProvider = SingleCheck.provider(PlayerModule_ProvideLeastRecentlyUsedCacheEvictor$app_algebraNationReleaseFactory.create(playerModuleParam));
    this.provideDatabaseProvider$app_algebraNationReleaseProvider = DoubleCheck.provider(PlayerModule_ProvideDatabaseProvider$app_algebraNationReleaseFactory.create(playerModuleParam));
    // The evictor and database provider are set on the two lines above for the same reason. The
    // cache is wrapped in DoubleCheck, so the sink and the cache data source below both receive
    // the same SimpleCache.
    this.provideSimpleCache$app_algebraNationReleaseProvider = DoubleCheck.provider(PlayerModule_ProvideSimpleCache$app_algebraNationReleaseFactory.create(playerModuleParam, provideLeastRecentlyUsedCacheEvictor$app_algebraNationReleaseProvider, provideDatabaseProvider$app_algebraNationReleaseProvider));
    this.provideUserAgent$app_algebraNationReleaseProvider = DoubleCheck.provider(PlayerModule_ProvideUserAgent$app_algebraNationReleaseFactory.create(playerModuleParam));
    // Depends on the user agent set just above and on the bandwidth meter set earlier. That meter
    // is also passed to the default data source factory, and DoubleCheck makes both see the same
    // instance.
    this.provideHttpDataSourceFactory$app_algebraNationReleaseProvider = DoubleCheck.provider(PlayerModule_ProvideHttpDataSourceFactory$app_algebraNationReleaseFactory.create(playerModuleParam, provideUserAgent$app_algebraNationReleaseProvider, provideDefaultBandwidthMeter$app_algebraNationReleaseProvider));
    this.provideDefaultDataSourceFactory$app_algebraNationReleaseProvider = SingleCheck.provider(PlayerModule_ProvideDefaultDataSourceFactory$app_algebraNationReleaseFactory.create(playerModuleParam, provideDefaultBandwidthMeter$app_algebraNationReleaseProvider, provideHttpDataSourceFactory$app_algebraNationReleaseProvider));
    this.provideCacheDataSink$app_algebraNationReleaseProvider = SingleCheck.provider(PlayerModule_ProvideCacheDataSink$app_algebraNationReleaseFactory.create(playerModuleParam, provideSimpleCache$app_algebraNationReleaseProvider));
    // Needs three providers that are already built (the cache, the default data source factory and
    // the sink), so it cannot move above any of them.
    this.provideCacheDataSource$app_algebraNationReleaseProvider = SingleCheck.provider(PlayerModule_ProvideCacheDataSource$app_algebraNationReleaseFactory.create(playerModuleParam, provideSimpleCache$app_algebraNationReleaseProvider, provideDefaultDataSourceFactory$app_algebraNationReleaseProvider, provideCacheDataSink$app_algebraNationReleaseProvider));
    // The first get on the progressive media source factory calls this provider. This provider
    // pulls the cache data source, which in turn pulls the cache, the default data source factory
    // and the sink; each is created once and then kept.
    this.provideDataSourceFactory$app_algebraNationReleaseProvider = SingleCheck.provider(PlayerModule_ProvideDataSourceFactory$app_algebraNationReleaseFactory.create(playerModuleParam, provideCacheDataSource$app_algebraNationReleaseProvider));
    this.provideProgressiveMediaSourceFactory$app_algebraNationReleaseProvider = SingleCheck.provider(PlayerModule_ProvideProgressiveMediaSourceFactory$app_algebraNationReleaseFactory.create(playerModuleParam, provideDataSourceFactory$app_algebraNationReleaseProvider));
    this.provideTextFormat$app_algebraNationReleaseProvider = SingleCheck.provider(PlayerModule_ProvideTextFormat$app_algebraNationReleaseFactory.create(playerModuleParam));
  }

  @Override
  public void inject(PlayerActivity activity) {
    injectPlayerActivity(activity);
  }

  private PlayerActivity injectPlayerActivity(PlayerActivity instance) {
    // Builds a new ExoUtilFactory per activity and writes it straight into the field, skipping the
    // provider path of PlayerActivity_MembersInjector.
    PlayerActivity_MembersInjector.injectExoUtilFactory(instance, getExoUtilFactory());
    return instance;
  }

  public static final class Builder {
    private PlayerModule playerModule;

    private Builder() {
    }

    public Builder playerModule(PlayerModule playerModule) {
      this.playerModule = Preconditions.checkNotNull(playerModule);
      return this;
    }

    public PlayerComponent build() {
      // Throws IllegalStateException if playerModule was never set; the setter above already
      // rejects null.
      Preconditions.checkBuilderRequirement(playerModule, PlayerModule.class);
      return new DaggerPlayerComponent(playerModule);
    }
  }
}
