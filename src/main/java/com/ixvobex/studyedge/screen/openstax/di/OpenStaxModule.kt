/*
 * Unscoped Dagger module, so each injection of OpenStaxViewModelFactory builds a new instance.
 */
package com.ixvobex.studyedge.screen.openstax.di

import com.ixvobex.studyedge.screen.openstax.vm.OpenStaxViewModelFactory

import dagger.Module
import dagger.Provides

@Module
class OpenStaxModule{
    @Provides
    fun provideOpenStaxViewModelFactory(): OpenStaxViewModelFactory = OpenStaxViewModelFactory()
}
