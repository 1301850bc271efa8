/*
 * Footnote meta-section, with hfType 2 and secType "footnote"; its constructors end at the primary
 * one with start and end 0.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.utils.Utils

class ZWFootNoteSection(override var start:Int, override var end:Int, override var style:ZWFootNoteSectionStyle):ZWMetaSection(){
    override val hfType: Int = 2
    override val secType: String = "footnote"

    /**
     * Registers itself as its own section.
     */
    init {
        setSection(this)
    }

    /**
     * The style takes a random six-character id.
     */
    constructor():this(Utils.getRandomString(6))

    constructor(id: String):this(id, ZWFootNoteSectionStyle(id))

    constructor(id:String, style: ZWFootNoteSectionStyle):this(0,0,style)
}
