/*
 * Contract for objects that bind, clear and return a single component of type T.
 */
package com.ixvobex.studyedge.application.di.holder

interface ComponentHolder<T> {
    fun bindComponent(component: T)
    fun unbindComponent()
    fun getComponent(): T
}
