/*
 * Holds the relationship-type URIs that mark header, footer, endnote, footnote, comment and
 * hyperlink entries in the relationship parts of a WordprocessingML package.
 */
package com.zoho.writer.conversion.mswModel

public object DocumentRels {

    public val header: String = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/header"
    public val endNotes: String = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/endnotes"
    public val footNotes: String = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/footnotes"
    public val comments: String = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/comments"
    /**
     * This type sits under a different schema host and path from its neighbours, so it shares no
     * common prefix with them.
     */
    public val commentsExtended: String = "http://schemas.microsoft.com/office/2011/relationships/commentsExtended"
    public val footer: String =  "http://schemas.openxmlformats.org/officeDocument/2006/relationships/footer"
    public val hyperlink: String = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/hyperlink"
}
