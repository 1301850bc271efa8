package com.zoho.writer.conversion.docxExport.MSConstant

/**
 * objectType
 * <!ELEMENT objectType (captionStartAt|eqID|eqLabel|sfBlockTitle|tabConfRange|tabConfURL|tofLabel|tonxID|tonxRef|tosfBlockTitle|tosfIdentifier|tosrID|tosrLabel)*>
 *
 *  object tocDefault(TOC\o\"1-9\"\h\z\u)
 *  This field switch is used to control, which heading styles or paragraph outlines are searched for building a table of contents.
 *  By default, the heading styles from Heading 1 and Heading 9 are included in the table of contents.
 *  (TOC\o"2-6")Include headings 2-6 from the Table of contents
 *  (TOC\h\z)To display Hyperlinks instead of page no and Hide page number when using web layout
 *  (TOC\u)Table of contents should be build on the basis of paragraph's assigned outline level,
 *
 * */
object TOC {

    /**
     * TOC value
     * */
    const val VALUE = "TOC \\o \"1-9\" \\h \\z \\u"


    /**
     *  TOC Bookmark Prefix
     * */
    const val URL_PREFIX = "_Toc"
}
