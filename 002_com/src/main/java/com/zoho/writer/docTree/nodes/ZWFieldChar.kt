package com.zoho.writer.docTree.nodes

//Unicode codes for field range begin and end character
@JvmInline
value class ZWFieldChar(val unicode: Char){
    /**
     * These must match the character ZWFieldCharacter tests to pick fieldstart or fieldend.
     */
    companion object{
        val start = ZWFieldChar('\u000E')
        val end = ZWFieldChar('\u000F')
    }
}
