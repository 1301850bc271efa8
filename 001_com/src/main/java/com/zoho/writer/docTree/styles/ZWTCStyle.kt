/*
 * Serializable record of a TCType action, a zuid, and a Long time serialized through
 * ZWLongTransformer.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
class ZWTCStyle (
    override val action: TCType,
    @Serializable(with = ZWLongTransformer::class) val time: Long,
    val zuid: String
):TCStyle{

}
