/*
 * Serializable style whose type defaults to "tableend"; EncodeDefault makes kotlinx.serialization
 * write that type even when it keeps the default.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
open class ZWTableEndStyle constructor(
	@EncodeDefault
	override val type: String = "tableend"
) : AbsZWStyle() {

}
