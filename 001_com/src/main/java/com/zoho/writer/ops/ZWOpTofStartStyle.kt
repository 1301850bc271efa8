/*
 * Adds ZWOpStyle to ZWTofStartStyle as a serializable op style class.
 */
package com.zoho.writer.ops

import com.zoho.writer.docTree.styles.ZWTofStartStyle
import kotlinx.serialization.Serializable

@Serializable
class ZWOpTofStartStyle : ZWTofStartStyle(), ZWOpStyle
