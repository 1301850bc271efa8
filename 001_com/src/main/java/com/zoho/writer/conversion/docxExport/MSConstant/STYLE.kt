/*
 * Holds style id constants and a default Hyperlink character style parsed from inline XML.
 */
package com.zoho.writer.conversion.docxExport.MSConstant

import com.zoho.writer.conversion.mswModel.word.MSStyle

import nl.adaptivity.xmlutil.serialization.XML

object STYLE {
    val UNNAMED_STYLE : String = "unnamed"
    val NORMAL_STYLE : String = "Normal"
    val DEFAULT_PARA_FONT : String = "DefaultParagraphFont"
    val MINOR_FONT : String = "zwminor"
    val H0_STYLE : String = "h0"
    val HYPERLINK_STYLE: String = "Hyperlink"
    /**
     * A character style named Hyperlink, based on DefaultParagraphFont, colored 0000FF with single
     * underline; the ids come in by string templates.
     */
    val xml = """<w:style xmlns:w="http://schemas.openxmlformats.org/wordprocessingml/2006/main" w:type="character" w:styleId="$HYPERLINK_STYLE"><w:name w:val="$HYPERLINK_STYLE"/><w:uiPriority w:val="1"/><w:basedOn w:val="$DEFAULT_PARA_FONT"/><w:rPr><w:color w:val="0000FF"/><w:u w:val="single"/></w:rPr><w:unhideWhenUsed/><w:qFormat/></w:style>"""
    /**
     * Decoded once as STYLE initializes, so xml must be declared above it; a parse error surfaces
     * on first access to STYLE.
     */
    val DEFAULT_HYPERLINK_STYLE: MSStyle = XML.decodeFromString(MSStyle.serializer(), xml)
    val DELETED_STYLE = "deleted"
}
