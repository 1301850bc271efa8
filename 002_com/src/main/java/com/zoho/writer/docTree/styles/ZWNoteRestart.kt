/*
 * Note numbering restart modes, each with a fixed integer code from 0 to 2.
 */
package com.zoho.writer.docTree.styles

enum class ZWNoteRestart(
    val value: Int
){
    Continuous(0),
    EachSection(1),
    EachPage(2)
}
