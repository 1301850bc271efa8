/*
 * Holds a field's string value and whether it contains an old value.
 */
package com.zoho.writer.docTree.nodes

class Fields (val value: String, val containsOldValue: Boolean)
