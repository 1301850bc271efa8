/*
 * Serializable class with no properties, so it encodes as an empty object.
 */
package com.zoho.writer.docTree

import kotlinx.serialization.Serializable

@Serializable
class SubAction{

}
