/*
 * Serializable holder for an image's float height and width, a validation string and a file URL.
 */
package com.zoho.writer.network

import kotlinx.serialization.Serializable

@Serializable
class ZWImageResponse(
    var IMAGE_HEIGHT:Float,
    var IMAGE_WIDTH: Float,
    var validation: String,
    var uploadedFileUrl: String
    )
