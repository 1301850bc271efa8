/*
 * Stores a multilevel list definition's levels plus optional type and style links.
 */
package com.zoho.writer.conversion.documentConversion.model.numbering

/** Top-level abstract list — multilevel list definition. */
class DCAbstractList(val id: String) {
    val levels: MutableList<DCListLevel> = ArrayList()
    var multiLevelType: DCMultiLevelType? = null
    var styleLink: String? = null
    var numStyleLink: String? = null

    /**
     * Linear scan; the first match wins on a duplicate ilvl, else null.
     */
    fun level(ilvl: Int): DCListLevel? = levels.firstOrNull { it.ilvl() == ilvl }
}
