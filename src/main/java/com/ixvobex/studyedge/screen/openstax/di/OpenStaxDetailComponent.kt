/*
 * Dagger component that injects OpenStaxDetailFragment under ActivityScope; with no modules, it
 * can supply only what AppComponent exposes.
 */
package com.ixvobex.studyedge.screen.openstax.di

import com.ixvobex.studyedge.application.di.AppComponent
import com.ixvobex.studyedge.application.di.scope.ActivityScope
import com.ixvobex.studyedge.screen.openstax.OpenStaxDetailFragment

import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class])
interface OpenStaxDetailComponent {
    fun inject(theFragment: OpenStaxDetailFragment)
}
