/*
 * Gives a node nullable, mutable links to the nodes before and after it.
 */
package com.zoho.writer.ds

interface DLLNode {
    var prev : DLLNode?
    var next : DLLNode?
}
