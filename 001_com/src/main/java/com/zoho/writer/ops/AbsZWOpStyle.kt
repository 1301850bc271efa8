/*
 * Serializable abstract base joining the shared style base with the op-style interface.
 */
package com.zoho.writer.ops

import com.zoho.writer.docTree.styles.AbsZWStyle
import kotlinx.serialization.Serializable

@Serializable
abstract class AbsZWOpStyle : AbsZWStyle(), ZWOpStyle
