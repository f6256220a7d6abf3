/*
 * Dagger component for the login screen, scoped to ActivityScope, that takes its bindings from
 * AppComponent and injects them into UsernamePasswordLoginFragment.
 */
package com.ixvobex.studyedge.screen.usernamepasswordlogin.di

import com.ixvobex.studyedge.application.di.AppComponent
import com.ixvobex.studyedge.application.di.scope.ActivityScope
import com.ixvobex.studyedge.screen.usernamepasswordlogin.UsernamePasswordLoginFragment
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class])
interface UsernamePasswordLoginComponent {

    fun inject(theFragment: UsernamePasswordLoginFragment)
}
