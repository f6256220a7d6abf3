/*
 * Dagger singleton component assembled from AppModule and RetrofitModule. It injects App and
 * exposes app-wide objects directly: the context, preferences and session managers, validators and
 * analytics. Code that is not injected can read these objects from the component.
 */
package com.ixvobex.studyedge.application.di

import android.content.Context

import com.google.firebase.analytics.FirebaseAnalytics
import com.ixvobex.studyedge.application.App
import com.ixvobex.studyedge.manager.PreferencesManager
import com.ixvobex.studyedge.manager.SessionManager
import com.ixvobex.studyedge.util.validator.EmailValidator
import com.ixvobex.studyedge.util.validator.EmptyValidator

import dagger.Component

import javax.inject.Singleton

@Component(modules = [AppModule::class, RetrofitModule::class])
@Singleton
interface AppComponent {

    fun inject(app: App)

    fun provideContext(): Context

    fun providePreferencesManager(): PreferencesManager

    fun provideSessionManager(): SessionManager

    fun provideEmptyValidator(): EmptyValidator

    fun provideEmailValidator(): EmailValidator

    fun provideAnalytics(): FirebaseAnalytics
}
