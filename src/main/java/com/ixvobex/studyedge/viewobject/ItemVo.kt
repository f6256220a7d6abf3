/*
 * A serializable view model for a tree of items. Each ItemVo holds display strings, two flags, a
 * level and its list of child ItemVo. Instances come only from the nested Builder, which you get
 * from builder(). The setters chain, and build() passes the current fields to the private
 * constructor.
 */
package com.ixvobex.studyedge.viewobject

import java.io.Serializable

class ItemVo private constructor(
    val title: String,
    val url: String,
    val image: String,
    val preface: Boolean,
    val generic: Boolean,
    val level: Int,
    val items: ArrayList<ItemVo>
) : Serializable {

    class Builder {
        private var title: String = ""
        private var url: String = ""
        private var image: String = ""
        private var preface: Boolean = false
        private var generic: Boolean = false
        private var level: Int = 0
        private var items: ArrayList<ItemVo> = arrayListOf()

        /**
         * A null argument is ignored, so the field keeps its last value or its empty default; url,
         * image and items behave the same way.
         */
        fun title(value: String?): Builder {
            value?.run { title = this }
            return this
        }

        fun url(value: String?): Builder {
            value?.run { url = this }
            return this
        }

        fun image(value: String?): Builder {
            value?.run { image = this }
            return this
        }

        fun preface(value: Boolean): Builder {
            preface = value
            return this
        }

        fun generic(value: Boolean): Builder {
            generic = value
            return this
        }

        fun level(value: Int): Builder {
            level = value
            return this
        }

        /**
         * The list is kept by reference, so every ItemVo built from this builder shares it, and
         * later changes to the list show up in them.
         */
        fun items(value: ArrayList<ItemVo>?): Builder {
            value?.run { items = this }
            return this
        }

        fun build(): ItemVo {
            return ItemVo(title, url, image, preface, generic, level, items)
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder {
            return Builder()
        }
    }
}
