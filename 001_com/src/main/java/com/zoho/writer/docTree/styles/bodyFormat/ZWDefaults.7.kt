/*
 * Declares a serializable style type that adds no members to AbsZWStyle.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import com.zoho.writer.docTree.styles.AbsZWStyle
import kotlinx.serialization.Serializable

@Serializable
class ZWDefaults:AbsZWStyle()
