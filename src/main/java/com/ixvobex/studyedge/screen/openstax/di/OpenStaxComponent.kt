/*
 * Dagger component that injects OpenStaxFragment, taking shared bindings from AppComponent and the
 * view model factory from OpenStaxModule, under ActivityScope.
 */
package com.ixvobex.studyedge.screen.openstax.di

import com.ixvobex.studyedge.application.di.AppComponent
import com.ixvobex.studyedge.application.di.scope.ActivityScope
import com.ixvobex.studyedge.screen.openstax.OpenStaxFragment

import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class],
        modules = [OpenStaxModule::class])
interface OpenStaxComponent {
    fun inject(openStaxFragment: OpenStaxFragment)
}
