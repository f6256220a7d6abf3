/*
 * Top-level holder for a title and the root list of ItemDto nodes.
 */
package com.ixvobex.studyedge.model.dataobject.dto

data class OpenStaxDto(
        val title: String?,
        val items: List<ItemDto>?
)
