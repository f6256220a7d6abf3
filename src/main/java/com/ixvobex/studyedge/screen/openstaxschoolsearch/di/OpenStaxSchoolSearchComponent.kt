/*
 * Dagger component that depends on AppComponent and injects OpenStaxSchoolSearchFragment under
 * ActivityScope.
 */
package com.ixvobex.studyedge.screen.openstaxschoolsearch.di

import com.ixvobex.studyedge.application.di.AppComponent
import com.ixvobex.studyedge.application.di.scope.ActivityScope
import com.ixvobex.studyedge.screen.openstaxschoolsearch.OpenStaxSchoolSearchFragment

import dagger.Component

@Component(dependencies = [AppComponent::class])
@ActivityScope
interface OpenStaxSchoolSearchComponent {
    fun inject(theFragment: OpenStaxSchoolSearchFragment)
}
