/*
 * Dagger component at activity scope that takes its bindings from AppComponent and uses them to
 * fill ChooseInstitutionFragment's injected fields.
 */
package com.ixvobex.studyedge.screen.chooseinstitution.di

import com.ixvobex.studyedge.application.di.AppComponent
import com.ixvobex.studyedge.application.di.scope.ActivityScope
import com.ixvobex.studyedge.screen.chooseinstitution.ChooseInstitutionFragment
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class])
interface ChooseInstitutionComponent {

    fun inject(fragment: ChooseInstitutionFragment)
}
