/*
 * Maps an OpenStaxDto to an OpenStaxVo; a null item list becomes an empty list through
 * ItemVoMapper.fromDtos.
 */
package com.ixvobex.studyedge.viewobject

import com.ixvobex.studyedge.model.dataobject.dto.OpenStaxDto

object OpenStaxVoMapper {

    @JvmStatic
    fun fromDto(value: OpenStaxDto): OpenStaxVo {
        return OpenStaxVo.builder()
            .title(value.title)
            .items(ItemVoMapper.fromDtos(value.items))
            .build()
    }
}
