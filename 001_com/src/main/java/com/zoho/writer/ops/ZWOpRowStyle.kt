/*
 * A row style that can also be serialized and used as an op style.
 */
package com.zoho.writer.ops

import com.zoho.writer.docTree.styles.ZWRowStyle

import kotlinx.serialization.Serializable

@Serializable
class ZWOpRowStyle : ZWRowStyle(), ZWOpStyle
