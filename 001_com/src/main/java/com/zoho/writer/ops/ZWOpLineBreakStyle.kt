package com.zoho.writer.ops

import com.zoho.writer.docTree.styles.ZWLineBreakStyle
import kotlinx.serialization.Serializable

/**
 * A class representing a line break style in a document.
 *
 * It inherits from ZWLineBreakStyle and implements the ZWOpStyle interface.
 * */
@Serializable
public class ZWOpLineBreakStyle : ZWLineBreakStyle(), ZWOpStyle {
   }
