/*
 * Dagger component at activity scope that takes its bindings from AppComponent and injects them
 * into OpenStaxUsLoginFragment.
 */
package com.ixvobex.studyedge.screen.openstaxuslogin.di

import com.ixvobex.studyedge.application.di.AppComponent
import com.ixvobex.studyedge.application.di.scope.ActivityScope
import com.ixvobex.studyedge.screen.openstaxuslogin.OpenStaxUsLoginFragment
import dagger.Component

@Component(dependencies = [AppComponent::class])
@ActivityScope
interface OpenstaxUsLoginComponent {
    fun inject(fragment: OpenStaxUsLoginFragment)
}
