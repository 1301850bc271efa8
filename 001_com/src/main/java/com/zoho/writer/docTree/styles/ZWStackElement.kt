package com.zoho.writer.docTree.styles

/**
 * A node that can be kept on the stack of open runs and fields while a paragraph is built.
 */
interface ZWStackElement
