package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/*
<?xml version="1.0" encoding="utf-8" standalone="yes"?>
<w:hdr xmlns:mc="http://schemas.openxmlformats.org/markup-compatibility/2006" xmlns:wpc="http://schemas.microsoft.com/office/word/2010/wordprocessingCanvas" xmlns:cx="http://schemas.microsoft.com/office/drawing/2014/chartex" xmlns:aink="http://schemas.microsoft.com/office/drawing/2016/ink" xmlns:wp14="http://schemas.microsoft.com/office/word/2010/wordprocessingDrawing" xmlns:m="http://schemas.openxmlformats.org/officeDocument/2006/math" xmlns:cx1="http://schemas.microsoft.com/office/drawing/2015/9/8/chartex" xmlns:cx2="http://schemas.microsoft.com/office/drawing/2015/10/21/chartex" xmlns:cx3="http://schemas.microsoft.com/office/drawing/2016/5/9/chartex" xmlns:cx4="http://schemas.microsoft.com/office/drawing/2016/5/10/chartex" xmlns:cx5="http://schemas.microsoft.com/office/drawing/2016/5/11/chartex" xmlns:cx6="http://schemas.microsoft.com/office/drawing/2016/5/12/chartex" xmlns:cx7="http://schemas.microsoft.com/office/drawing/2016/5/13/chartex" xmlns:cx8="http://schemas.microsoft.com/office/drawing/2016/5/14/chartex" xmlns:sl="http://schemas.openxmlformats.org/schemaLibrary/2006/main" xmlns:v="urn:schemas-microsoft-com:vml" xmlns:w10="urn:schemas-microsoft-com:office:word" xmlns:r="http://schemas.openxmlformats.org/officeDocument/2006/relationships" xmlns:w15="http://schemas.microsoft.com/office/word/2012/wordml" xmlns:wpg="http://schemas.microsoft.com/office/word/2010/wordprocessingGroup" xmlns:wps="http://schemas.microsoft.com/office/word/2010/wordprocessingShape" xmlns:wpi="http://schemas.microsoft.com/office/word/2010/wordprocessingInk" mc:Ignorable="w14 w15 wp14">
    <w:p w14:paraId="75BEDC5A" w14:textId="77777777" w:rsidR="00346FF9" w:rsidRDefault="00346FF9">
        <w:pPr>
            <w:pStyle w:val="Header"/>
        </w:pPr>
    </w:p>
</w:hdr>

         <w:hdr xmlns:w="http://schemas.openxmlformats.org/wordprocessingml/2006/main" xmlns:w14="http://schemas.microsoft.com/office/word/2010/wordml" xmlns:w15="http://schemas.microsoft.com/office/word/2012/wordml">
        <w:p w:rsidR="00933D5F" w:rsidRDefault="00933D5F" w:rsidP="00933D5F"/>
   </w:hdr>
 */

@Serializable
@XmlSerialName(
    value = "hdr",
    namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
    prefix = "w"
)
/**
 * Root of a header part, serialized as w:hdr in the WordprocessingML main namespace. Only
 * paragraphs, tables and structured document tags are accepted as children. The leading dot in
 * each name resolves it against this class's package, so moving those classes elsewhere breaks the
 * mapping. An empty list yields a w:hdr element with no children. The list is mutable so body
 * content can be appended after construction.
 */
data class MSHeader(
    @XmlPolyChildren(value = [
        ".MSParagraph",
        ".MSTable",
        ".MSSdt"
    ])
    override var msBodyChildNodes: MutableList<MSBodyChildNode> = mutableListOf()
): MSRootElement, MSFile
