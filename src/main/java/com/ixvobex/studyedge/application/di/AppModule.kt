/*
 * Dagger module that supplies the Context passed to its constructor and the shared
 * PreferencesManager and SessionManager instances. It also supplies new validator objects and a
 * FirebaseAnalytics tied to that context.
 */
package com.ixvobex.studyedge.application.di

import android.content.Context

import com.google.firebase.analytics.FirebaseAnalytics
import com.ixvobex.studyedge.manager.PreferencesManager
import com.ixvobex.studyedge.manager.SessionManager
import com.ixvobex.studyedge.util.validator.EmailValidator
import com.ixvobex.studyedge.util.validator.EmptyValidator

import dagger.Module
import dagger.Provides

@Module
class AppModule(
    private val context: Context
) {

    @Provides
    fun provideContext(): Context = context

    @Provides
    fun providePreferencesManager() = PreferencesManager.getInstance()

    @Provides
    fun provideSessionManager() = SessionManager.getInstance()

    /**
     * These providers have no scope, so every request gets a newly created validator.
     */
    @Provides
    fun provideEmptyValidator(): EmptyValidator = EmptyValidator()

    @Provides
    fun provideEmailValidator(): EmailValidator = EmailValidator()

    @Provides
    fun provideAnalytics(): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
}
