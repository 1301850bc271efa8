package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWCommonFieldStyle

/**
 * The run's text is the marker character itself; the type is fixed at construction.
 */
class ZWFieldCharacter(override var start: Int, override var end:Int, override val style: ZWCommonFieldStyle, val char:String):AbsZWRun(){

    override var text: String = char

    // '\u000E' marks the start of a field, anything else its end
    override val type: String = if(char == "\u000E"){"fieldstart"} else {"fieldend"}

}
