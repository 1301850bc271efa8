/*
 * Contract for root elements exposing a mutable, replaceable list of body child nodes.
 */
package com.zoho.writer.conversion.mswModel.word

interface MSRootElement {
    var msBodyChildNodes : MutableList<MSBodyChildNode>
}
