/*
 * Wraps a border style name as an inline String implementing ZWBorderStyle.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
 value class ZWBorderStringType(val value: String) :ZWBorderStyle{
     companion object{
         /**
          * Each getter builds a new wrapper, and equality compares only the wrapped string.
          */
         val solid  get() = ZWBorderStringType("solid")
         val dotted get() = ZWBorderStringType("dotted")
         val dashed get() = ZWBorderStringType("dashed")
         val double get() = ZWBorderStringType("double")
     }
}
