/*
 * Callback type that receives a ZWOpStyle when a style changes.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ops.ZWOpStyle

interface StyleChangeObserver{
    fun onStyleChange(opStyle: ZWOpStyle)
}
