/*
 * Serializable gutter setting; position is encoded even when it keeps its default "left".
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
class ZWGutter(val value:String? = null, @EncodeDefault var position: String = "left")
