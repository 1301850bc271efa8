/*
 * Endnote meta-section, with hfType 2 and secType "endnote", whose secondary constructors chain
 * down to an empty 0..0 range.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.utils.Utils

class ZWEndNoteSection(override var start:Int, override var end:Int, override var style: ZWEndNoteSectionStyle):ZWMetaSection(){
    override val hfType: Int = 2
    override val secType: String = "endnote"

    /**
     * Hands itself to setSection, so the section refers to itself.
     */
    init {
        setSection(this)
    }

    constructor(id: String):this(id, ZWEndNoteSectionStyle(id))

    constructor(id:String, style: ZWEndNoteSectionStyle):this(0,0,style)

    /**
     * A random six-character id names the new style.
     */
    constructor():this(Utils.getRandomString(6))
}
