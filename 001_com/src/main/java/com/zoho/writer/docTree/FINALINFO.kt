/*
 * Declares an empty serializable class with no fields.
 */
package com.zoho.writer.docTree

import kotlinx.serialization.Serializable

@Serializable
class FINALINFO {
}
