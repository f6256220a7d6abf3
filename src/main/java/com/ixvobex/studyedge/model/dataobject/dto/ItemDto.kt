/*
 * Recursive node: items may hold child ItemDto nodes, so a list of these forms a tree of titled
 * entries.
 */
package com.ixvobex.studyedge.model.dataobject.dto

data class ItemDto(
        val title: String?,
        val url: String?,
        val preface: Boolean,
        val generic: Boolean,
        val items: List<ItemDto>?,
        val image: String?
)
