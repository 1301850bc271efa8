/*
 * Holds the string keys and values used for list attributes: checked and unchecked styles,
 * bullets, numbering definitions and overrides, and per-level keys. It also holds the numeric id
 * for a non-list.
 */
package com.zoho.writer.constants

object ATTR_LIST {

    /**
     * Has the same value as ATTR_PARAGRAPH.CUST_DATA, and BULLET_ID matches
     * ATTR_PARAGRAPH.BULLET_ID.
     */
    const val CUST_DATA: String = "data-custom_data"
    const val CHKD_STYLE: String = "checkedStyle"
    const val UNCHKD_STYLE: String = "uncheckedStyle"
    const val BULLET_ID: String = "bullet_id"
    const val PSTYLE: String = "pStyle"
    const val LEVEL_OVERRIDE: String = "levelOverride"
    const val START_OVERRIDE: String = "startOverride"
    const val ABSTRACT_NUMS: String = "abstractNums"
    const val ABSTRACT_NUM_ID: String = "abstractNumId"
    const val LEVEL: String = "level"
    const val DEFAULTS: String = "defaults"
    const val NUMS = "nums"
    const val NUM_PIC_BULLETS: String = "numPicBullets"
    /**
     * Unlike the other members, this is an Int rather than a string key.
     */
    const val NON_LIST_ID = 0
    const val DEF_ABSTRACT_NUMS: String = "defaultAbstractNums"
    const val BULLETSTYLES: String = "bulletStyles"
    const val CHARACTER = "c"
    const val REF_ABSTRACT_NUMID: String = "refAbstractNumId"
    const val ABSTRACT = "abstract"
    const val IMG_PROPS: String = "img"
    const val SVG_ID: String = "svg_id"
    const val UNCHECKED: String = "unchecked"
    const val CHECKED: String = "checked"
    /**
     * Holds nine keys, level0 through level8. It is a plain val because a List cannot be const, so
     * it is built once, when the object is first used.
     */
    val ALLOWED_LEVELS = listOf(
        "level0",
        "level1",
        "level2",
        "level3",
        "level4",
        "level5",
        "level6",
        "level7",
        "level8"
    )
    const val STARTSWITH = "startsWith"
    const val PARA_FORMAT = "paraFormat"

}
