/*
 * Singleton Dagger component that builds the player graph from PlayerModule and injects
 * PlayerActivity.
 */
package com.ixvobex.studyedge.screen.player.di

import com.ixvobex.studyedge.screen.player.PlayerActivity
import dagger.Component
import javax.inject.Singleton

@Component(modules = [PlayerModule::class])
@Singleton
interface PlayerComponent {
    fun inject(activity: PlayerActivity)
}
