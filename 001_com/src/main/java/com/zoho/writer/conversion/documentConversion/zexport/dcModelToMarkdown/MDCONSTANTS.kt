/*
 * Holds the Markdown markers the Markdown export writes: emphasis and strike marks, HTML tags for
 * underline, which Markdown lacks, heading prefixes by level, and quote, rule, code, table and
 * list tokens.
 */
package com.zoho.writer.conversion.documentConversion.zexport.dcModelToMarkdown

object MDCONSTANTS{
    val ITALICS = "_"
    val BOLD = "**"
    val STRIKETHROUGH = "~~"
    val underlineStart = "<u>"
    val underlineEnd = "</u>"
    val HEADING1 = "# "
    val HEADING2 = "## "
    val HEADING3 = "### "
    val HEADING4 = "#### "
    val HEADING5 = "##### "
    val HEADING6 = "###### "
    val QUOTES = ">"
    val HORIZONTAL_RULE = "---"
    val INLINE_CODE = "`"
    val CODEBLOCKS = "```"
    val TABLESTART = "|  "
    val TABLEEND = "|"
    val HEADERROW = "|----------"
    val BULLETLIST = "* "
    val TAB = "\t"
}
