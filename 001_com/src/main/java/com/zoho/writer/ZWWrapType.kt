/*
 * Serializable enum of three wrap types: square, front and behind.
 */
package com.zoho.writer

import kotlinx.serialization.Serializable

@Serializable
enum class ZWWrapType {
    square,
    front,
    behind,
}
