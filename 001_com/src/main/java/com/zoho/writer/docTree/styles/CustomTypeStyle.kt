/*
 * Serializable style whose type string is supplied by the constructor.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
class CustomTypeStyle(override val type:String) : AbsZWStyle()
