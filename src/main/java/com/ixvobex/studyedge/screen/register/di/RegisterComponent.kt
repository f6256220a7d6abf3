/*
 * Dagger component in activity scope that takes its dependencies from AppComponent and injects
 * them into RegisterFragment.
 */
package com.ixvobex.studyedge.screen.register.di

import com.ixvobex.studyedge.application.di.AppComponent
import com.ixvobex.studyedge.application.di.scope.ActivityScope
import com.ixvobex.studyedge.screen.register.RegisterFragment

import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class])
interface RegisterComponent {
    fun inject(theFragment: RegisterFragment)
}
