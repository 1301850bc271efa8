/*
 * Sealed pair of list-creation requests, Default and Custom. Each reduces to a two-element [id,
 * listType.value] list through getListData or the listData property.
 */
package com.zoho.writer.utils

import com.zoho.writer.docTree.styles.ListType
import com.zoho.writer.docTree.styles.bodyFormat.ListObject
import com.zoho.writer.docTree.styles.bodyFormat.ZWNumPicBulletStyle

sealed class ListCreation {
    abstract fun getListData(): List<Int>
    data class Default(val listType: ListType, val id: Int) : ListCreation() {
        override fun getListData(): List<Int> {
            // For example, Default(t, 3) yields [3, t.value].
            return listOf(id, listType.value)
        }
    }
    data class Custom(val id: Int, val levelData: ListObject, val listType: ListType, val numPicBullets: ZWNumPicBulletStyle?, val isCustom: Boolean, val level: String = "level0", val absId: String? = null) : ListCreation() {
        override fun getListData(): List<Int> {
            // Custom's level data, bullet style, flags, level and absId are left out, so it yields
            // the same pair as Default.
            return listOf(id, listType.value)
        }
    }

    // Property and getter forms of the members above, as the callers name them.
    @get:JvmName("listData_") val listData get() = getListData()
}
