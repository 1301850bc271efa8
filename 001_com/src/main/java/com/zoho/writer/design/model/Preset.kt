/*
 * Serializable bundle that keeps style UI info, default styles and a theme together, so they are
 * encoded and decoded as one unit.
 */
package com.zoho.writer.design.model

import com.zoho.writer.docTree.styles.bodyFormat.StyleUIInfo
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaultStyles
import com.zoho.writer.docTree.styles.bodyFormat.ZWTheme

import kotlinx.serialization.Serializable

@Serializable
class Preset (
    val styleUIInfo: StyleUIInfo,
    val styles: ZWDefaultStyles,
    val theme: ZWTheme
)
