/*
 * Dagger module with no bindings, listed among AppComponent's modules.
 */
package com.ixvobex.studyedge.application.di

import dagger.Module

@Module
class RetrofitModule
