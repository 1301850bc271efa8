/*
 * Holds an image bullet's source along with its width and height as numbers.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import kotlinx.serialization.Serializable

@Serializable
data class ZWBulletImageStyle(
    val src: String,
    val wid: Double,
    val ht: Double
)
