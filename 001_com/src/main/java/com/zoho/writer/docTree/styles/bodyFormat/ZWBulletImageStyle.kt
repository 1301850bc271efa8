/*
 * Serializable bullet image data: source plus optional width and height.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * src is encoded even when null; wid and ht follow encodeDefaults.
 */
@Serializable
class ZWBulletImageStyle(
    @EncodeDefault var src: String? = null,
    var wid: Float? = null,
    var ht: Float? = null
)
