/*
 * Tap callback that receives the item's view, adapter position and item.
 */
package com.ixvobex.studyedge.view.adapter.studyedge.base

import android.view.View

import java.io.Serializable

interface OnItemClick<T> : Serializable {
    fun onItemClick(view: View?, position: Int, item: T)
}
