/*
 * Native functions behind FieldPosition: a finalizer lookup, a constructor returning a new handle,
 * and getters and setters taking that handle as ptr.
 */
package com.zoho.writerkmpthirdparty.icu

internal external fun _ngetFieldPositionFinalizer(): Long

internal external fun _ncreateFieldPosition(): Long

internal external fun _nsetField(ptr: Long,field: Int)

internal external fun _nsetBeginIndex(ptr: Long,index: Int)

internal external fun _nsetEndIndex(ptr: Long,index: Int)

internal external fun _ngetField(ptr: Long): Int

internal external fun _ngetBeginIndex(ptr: Long): Int

internal external fun _ngetEndIndex(ptr: Long): Int
