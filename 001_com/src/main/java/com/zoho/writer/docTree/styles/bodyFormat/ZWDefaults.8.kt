/*
 * Declares the same serializable AbsZWStyle subclass with no added members or overrides.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import com.zoho.writer.docTree.styles.AbsZWStyle
import kotlinx.serialization.Serializable

@Serializable
class ZWDefaults : AbsZWStyle()
