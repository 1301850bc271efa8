package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so either may be absent when decoding.
 */
@Serializable
data class MSNumPicBullet(
    val numPicBulletId: String? = null,
    val msPict: MSPict? = null
)
