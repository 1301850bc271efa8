/*
 * Declares a kotlinx-serializable class that is both a ZWCellStyle and a ZWOpStyle.
 */
package com.zoho.writer.ops

import com.zoho.writer.docTree.styles.ZWCellStyle
import kotlinx.serialization.Serializable

@Serializable
class ZWOpCellStyle:ZWCellStyle(), ZWOpStyle
