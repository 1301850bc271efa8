/*
 * Serializable operation style carrying list-format data as string-keyed maps of numbering,
 * abstract list definitions, picture bullets and default abstract definitions.
 */
package com.zoho.writer.ops

import com.zoho.writer.docTree.styles.bodyFormat.ListObject
import com.zoho.writer.docTree.styles.bodyFormat.ZWListNumsObj
import com.zoho.writer.docTree.styles.bodyFormat.ZWNumPicBulletStyle
import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
class ZWListOpStyle : AbsZWOpStyle() {
    /**
     * EncodeDefault makes these fixed values appear in serialized output even though they equal
     * their defaults.
     */
    @EncodeDefault
    override val type = "body"
    @EncodeDefault
    val st = "listFormat"

    /**
     * Each map starts null.
     */
    var nums: ZWMap<String, ZWListNumsObj>? = null

    var abstractNums: ZWMap<String, ListObject>? = null

    var numPicBullets: ZWMap<String, ZWNumPicBulletStyle>? = null

    var defaultAbstractNums: ZWMap<String, ListObject>? = null
}
