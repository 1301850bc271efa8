/*
 * Serializable enum with two adjustment directions, encoded by constant name.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
enum class ZWAdjustmentMode
{
    add,
    subtract
}
