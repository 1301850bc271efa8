/*
 * Combines ZWTocEndStyle with the ZWOpStyle interface in one kotlinx-serializable class.
 */
package com.zoho.writer.ops

import com.zoho.writer.docTree.styles.ZWTocEndStyle
import kotlinx.serialization.Serializable

@Serializable
class ZWOpTocEndStyle : ZWTocEndStyle(),
    ZWOpStyle
