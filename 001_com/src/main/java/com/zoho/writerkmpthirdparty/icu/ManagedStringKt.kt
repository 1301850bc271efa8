/*
 * Native entry points behind ManagedString, which take the handle as a Long. They create a string,
 * report its byte size, fill a buffer with its data, insert, append, and remove either a suffix or
 * a start-and-length range.
 */
@file:JvmName("ManagedStringKt")

package com.zoho.writerkmpthirdparty.icu

external fun _nmanagedstringGetFinalizer(): Long

internal external fun _nMake(s:Any?): Long

internal external fun _nStringSize( ptr:Long):Int

internal external fun _nStringData( ptr:Long,result:Any?, size: Int):Unit

internal external fun _nInsert( ptr: Long,offset: Int,s: Any?): Unit

internal external fun _nAppend( ptr: Long,s: Any?):Unit

internal external fun _nRemoveSuffix( ptr:Long, from: Int):Unit

internal external fun _nRemove( ptr:Long, from: Int, length: Int):Unit
