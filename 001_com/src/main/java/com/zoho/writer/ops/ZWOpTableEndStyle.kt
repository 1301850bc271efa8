/*
 * Combines ZWTableEndStyle with the ZWOpStyle interface in one kotlinx-serializable class.
 */
package com.zoho.writer.ops

import com.zoho.writer.docTree.styles.ZWTableEndStyle
import kotlinx.serialization.Serializable

@Serializable
class ZWOpTableEndStyle :
    ZWTableEndStyle(),
    ZWOpStyle
