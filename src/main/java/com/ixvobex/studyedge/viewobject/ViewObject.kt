/*
 * Wraps a result together with its load state. The factories make the only instances: data can be
 * set only for SUCCESS, where it may still be null, and error only for ERROR.
 */
package com.ixvobex.studyedge.viewobject

class ViewObject<T> private constructor(val status: Status, val data: T?, val error: Throwable?) {


    enum class Status {
        LOADING, SUCCESS, ERROR
    }

    companion object {
        @JvmStatic
        fun <T> loading(): ViewObject<T> {
            return ViewObject(Status.LOADING, null, null)
        }

        @JvmStatic
        fun <T> success(data: T?): ViewObject<T> {
            return ViewObject(Status.SUCCESS, data, null)
        }

        @JvmStatic
        fun <T> error(error: Throwable?): ViewObject<T> {
            return ViewObject(Status.ERROR, null, error)
        }
    }
}
