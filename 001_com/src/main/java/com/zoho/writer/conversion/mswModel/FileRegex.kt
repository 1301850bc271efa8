/*
 * Regexes that recognise Word part paths by name, so one pattern covers the numbered variants of a
 * part. The main parts use \d*, so both "/word/styles.xml" and "/word/styles2.xml" match.
 */
package com.zoho.writer.conversion.mswModel

public object FileRegex {
    public val documentXMLPattern : Regex = "/word/document\\d*\\.xml".toRegex()
    public val stylesXMLPattern : Regex = "/word/styles\\d*\\.xml".toRegex()
    public val settingsXMLPattern : Regex = "/word/settings\\d*\\.xml".toRegex()
    public val themeXMLPattern : Regex = "/word/theme/theme\\d*\\.xml".toRegex()
    public val numberingXMLPattern : Regex = "/word/numbering\\d*\\.xml".toRegex()
    public val endnotesXMLPattern : Regex = "/word/endnotes\\d*\\.xml".toRegex()
    public val footnotesXMLPattern : Regex = "/word/footnotes\\d*\\.xml".toRegex()
    public val customXMLPattern : Regex = "/word/custom\\d*\\.xml".toRegex()
    /**
     * Does not match "/word/commentsExtended.xml", because letters cannot fill the digit run.
     */
    public val commentsXMLPattern : Regex = "/word/comments\\d*\\.xml".toRegex()
    public val commentsExtendedXMLPattern : Regex = "/word/commentsExtended\\d*\\.xml".toRegex()

    /**
     * The diagram patterns use \d+, so "/word/diagrams/data1.xml" matches but an unnumbered
     * "data.xml" does not.
     */
    public val diagramDataXMLPattern : Regex ="/word/diagrams/data\\d+\\.xml".toRegex()
    public val diagramLayoutXMLPattern : Regex ="/word/diagrams/layout\\d+\\.xml".toRegex()
    public val diagramColorsXMLPattern : Regex ="/word/diagrams/colors\\d+\\.xml".toRegex()
    public val diagramStyleXMLPattern : Regex ="/word/diagrams/quickStyle\\d+\\.xml".toRegex()
    public val diagramDrawingXMLPattern : Regex ="/word/diagrams/drawing\\d+\\.xml".toRegex()
}
