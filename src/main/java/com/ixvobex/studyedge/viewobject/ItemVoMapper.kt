/*
 * Converts an ItemDto tree into an ItemVo tree. fromDto and fromDtos call each other, so the
 * children are walked depth-first.
 */
package com.ixvobex.studyedge.viewobject

import com.ixvobex.studyedge.model.dataobject.dto.ItemDto

object ItemVoMapper {

    @JvmStatic
    fun fromDto(value: ItemDto): ItemVo {
        // level is never set here, so every mapped item keeps the builder default of 0.
        return ItemVo.builder()
            .title(value.title)
            .image(value.image)
            .url(value.url)
            .preface(value.preface)
            .generic(value.generic)
            .items(fromDtos(value.items))
            .build()
    }

    @JvmStatic
    fun fromDtos(values: List<ItemDto>?): ArrayList<ItemVo> {
        val list = arrayListOf<ItemVo>()
        // A null input gives an empty list, never null.
        values?.run {
            for (value in this) {
                list.add(fromDto(value))
            }
        }

        return list
    }
}
