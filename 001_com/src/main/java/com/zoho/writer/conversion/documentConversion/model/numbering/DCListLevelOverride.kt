package com.zoho.writer.conversion.documentConversion.model.numbering

/** Level override within a list instance — replaces part/all of the abstract level. */
class DCListLevelOverride(val ilvl: Int) {
    /**
     * Stays null when this override sets no start value.
     */
    var startOverride: Int? = null
    var level: DCListLevel? = null
}
