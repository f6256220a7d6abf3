/*
 * Singleton that holds the OpenStaxComponent through the shared BaseComponentHolder logic.
 */
package com.ixvobex.studyedge.screen.openstax.di

import com.ixvobex.studyedge.application.di.holder.BaseComponentHolder

object OpenStaxComponentHolder : BaseComponentHolder<OpenStaxComponent>()
