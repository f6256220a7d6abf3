/*
 * Tap callback for School list items. Unlike OnItemClick, its view parameter is non-null.
 */
package com.ixvobex.studyedge.view.adapter.studyedge.base

import android.view.View

import com.ixvobex.studyedge.model.school.School

import java.io.Serializable

interface OnSchoolItemClick: Serializable {
    fun onItemClick(view: View, adapterPosition: Int, item: School)
}
