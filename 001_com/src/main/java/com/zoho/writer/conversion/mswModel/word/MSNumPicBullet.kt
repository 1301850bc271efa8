/*
 * Pairs a numbering picture-bullet identifier with its picture, both optional and mutable.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable

@Serializable
data class MSNumPicBullet(
    var numPicBulletId: String? = null,
    var msPict: MSPict? = null
)
