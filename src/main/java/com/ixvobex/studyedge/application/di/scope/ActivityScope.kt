package com.ixvobex.studyedge.application.di.scope

import javax.inject.Scope

/**
 * One instance per screen component (the components that depend on AppComponent).
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
