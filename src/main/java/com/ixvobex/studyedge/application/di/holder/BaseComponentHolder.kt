/*
 * Holds one nullable component reference, which bindComponent sets and unbindComponent clears.
 * getComponent throws IllegalStateException while nothing is bound.
 */
package com.ixvobex.studyedge.application.di.holder

open class BaseComponentHolder<T> : ComponentHolder<T> {

    private var component: T? = null

    override fun bindComponent(component: T) {
        this.component = component
    }

    override fun unbindComponent() {
        component = null
    }

    override fun getComponent(): T {
        return component ?: throw IllegalStateException("Component must be bound!")
    }

}
