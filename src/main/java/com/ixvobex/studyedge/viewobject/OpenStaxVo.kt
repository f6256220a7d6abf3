/*
 * A serializable view model for a titled collection of ItemVo trees, which can only be created
 * through its Builder from builder().
 */
package com.ixvobex.studyedge.viewobject

import java.io.Serializable

class OpenStaxVo private constructor(
    val title: String,
    val items: List<ItemVo>
) : Serializable {

    class Builder {
        private var title: String = ""
        private var items: List<ItemVo> = listOf()

        /**
         * Null arguments are ignored, which leaves the empty title or the empty list in place.
         */
        fun title(value: String?): Builder {
            value?.run { title = this }
            return this
        }

        /**
         * The given list is stored by reference and is not copied.
         */
        fun items(value: List<ItemVo>?): Builder {
            value?.run { items = this }
            return this
        }

        fun build(): OpenStaxVo {
            return OpenStaxVo(title, items)
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder {
            return Builder()
        }
    }
}
