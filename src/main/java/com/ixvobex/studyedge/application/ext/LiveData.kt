package com.ixvobex.studyedge.application.ext

import androidx.lifecycle.MutableLiveData

/**
 * Sets a new collection with item appended, so observers are notified. Main thread only.
 */
fun <T> MutableLiveData<Collection<T>>.add(item: T) {
    value = value.orEmpty() + item
}

/**
 * Sets a new collection without the element at index; an index outside the collection changes
 * nothing in it. Main thread only.
 */
fun <T> MutableLiveData<Collection<T>>.remove(index: Int) {
    value = value.orEmpty().filterIndexed { i, _ -> i != index }
}
