/*
 * Serializable data class holding two optional scale factors, both null unless set.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
data class NormalAutoFit(
    var fontScale: Float? = null,
    var lineSpaceScale: Float? = null
) {

}
