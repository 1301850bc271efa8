package com.zoho.writer

/**
 * Does nothing, so any field end given to this handler is ignored.
 */
internal object EmptyFieldEndHandler : (HtmlDocument.FieldEnd) -> Unit {
    override fun invoke(p1: HtmlDocument.FieldEnd) {
        /* This is an empty handler function */
    }
}
