package com.zoho.writer.conversion.documentConversion.model.numbering

/** List instance (num) — points to an abstract list and optionally overrides levels. */
class DCListInstance(val id: String, val abstractId: String) {
    val overrides: MutableList<DCListLevelOverride> = ArrayList()

    /**
     * The first override with this ilvl wins; returns null when there is none.
     */
    fun override(ilvl: Int): DCListLevelOverride? = overrides.firstOrNull { it.ilvl == ilvl }
}
