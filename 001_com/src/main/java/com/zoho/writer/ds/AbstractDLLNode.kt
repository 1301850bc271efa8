/*
 * Holds mutable prev and next links, both null until a caller sets them.
 */
package com.zoho.writer.ds

abstract class AbstractDLLNode : DLLNode {
    override var prev: DLLNode? = null
    override var next: DLLNode? = null
}
