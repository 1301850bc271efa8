package com.zoho.writer.docTree.styles

/**
 * Member-less marker grouping the table-of-figures styles (start and end) under ZWStyle, as
 * ZWTocStyle groups the TOC styles.
 */
interface ZWTofStyle : ZWStyle
