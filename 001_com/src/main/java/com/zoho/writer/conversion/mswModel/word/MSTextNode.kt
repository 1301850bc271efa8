package com.zoho.writer.conversion.mswModel.word

/**
 * Run child nodes that carry text.
 */
interface MSTextNode : MSRunChildNode{
    /**
     * Space preservation value, used to keep spaces exactly as in the source.
     */
    var msSpace : String?

    /**
     * Text content of the node.
     */
    var msText : String?
}
