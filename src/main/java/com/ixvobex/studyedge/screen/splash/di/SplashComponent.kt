/*
 * Dagger component scoped to one activity that takes its bindings from the app-wide component and
 * injects them into the splash activity.
 */
package com.ixvobex.studyedge.screen.splash.di

import com.ixvobex.studyedge.application.di.AppComponent
import com.ixvobex.studyedge.application.di.scope.ActivityScope
import com.ixvobex.studyedge.screen.splash.SplashActivity
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class])
interface SplashComponent {

  fun inject (theActivity: SplashActivity)
}
