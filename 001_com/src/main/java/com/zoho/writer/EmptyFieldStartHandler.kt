package com.zoho.writer

/**
 * Does nothing, so any field start given to this handler is ignored.
 */
internal object EmptyFieldStartHandler : (HtmlDocument.FieldStart) -> Unit {
    override fun invoke(p1: HtmlDocument.FieldStart) {
        /* This is an empty handler function */
    }
}
