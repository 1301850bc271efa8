/*
 * Holds an email address and an optional subject that defaults to null, serializable under the
 * serial name "email".
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("email")
data class ZWShapeNVDEmail(
    var address: String,
    var subject: String? = null
) {

}
