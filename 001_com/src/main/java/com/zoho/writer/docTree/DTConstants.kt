/*
 * Groups section type names into mutable top-level arrays; PAGE_SECTION_SEQUENCE holds
 * SECTION_SEQUENCE's names, minus textbox, in a different order.
 */
package com.zoho.writer.docTree

var HF_SECTIONS  = arrayOf("header" , "footer")
var PAGINATING_SECTIONS  = arrayOf("content","endnote" , "footnote")
var NOTE_SECTIONS  = arrayOf("endnote", "footnote")
var META_SECTIONS  = arrayOf("endnote", "footnote", "textbox")
var SECTION_SEQUENCE  = arrayOf("textbox" , "endnote", "footnote" , "header" ,"footer" ,"content" )
var PAGE_SECTION_SEQUENCE  = arrayOf( "header" ,"content" , "endnote"  , "footnote" , "footer" )
