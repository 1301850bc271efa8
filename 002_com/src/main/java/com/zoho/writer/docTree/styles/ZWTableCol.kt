/*
 * Serializable holder of one wt string; clone returns a new instance with the same wt.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
data class ZWTableCol(var wt : String) {
    fun clone() : ZWTableCol {
        return this.copy()
    }
}
