/*
 * Process-wide holder for the AppComponent, which must be bound before getComponent is called.
 */
package com.ixvobex.studyedge.application.di

import com.ixvobex.studyedge.application.di.holder.BaseComponentHolder

object AppComponentHolder : BaseComponentHolder<AppComponent>()
