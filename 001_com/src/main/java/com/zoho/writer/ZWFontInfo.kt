package com.zoho.writer

/**
 * Class takes fontFamily name, fontWeight
 */
class ZWFontInfo(val name: String, val weight: Int, val style: String = "regular") {
    /**
     * Comma-joined; for example, Arial at weight 400 gives "Arial,400,regular".
     */
    override fun toString(): String {
        return "$name,$weight,$style"
    }
}
