/*
 * Native bindings for a number formatter, each taking the formatter handle as a Long and, for most
 * of them, an error-code slot. They create a formatter from a style, pattern and locale, clone it,
 * and format integers, doubles, decimals or currency amounts with a position argument. Other
 * bindings read symbols or read and set numeric and text attributes.
 */
@file:JvmName("NumberFormatKt")

package com.zoho.writerkmpthirdparty.icu

internal external fun _nmakeNumberFormat(style: Int,pattern: Any?,locale: Any?,errorCode: Any?): Long

internal external fun _nfinalizerNumberFormat(): Long

internal external fun _ncloneNumberFormat(ptr: Long,errorCode: Any?): Long

internal external fun _nunumformatInt64(ptr: Long,number: Int,pos: Long,errorCode: Any?): Long

internal external fun _nunumformatdouble(ptr: Long,number: Double,pos: Long,errorCode: Any?): Long

internal external fun _nunumformatdecimal(ptr: Long,decimal: Any?,pos: Long,errorCode: Any?): Long

internal external fun _nunumformatdoublecurrency(ptr: Long,number: Double,currency: Any?,pos: Long,errorCode: Any?): Long

internal external fun _nunumgetSymbol(ptr: Long,field: Int,errorCode: Any?): Long

internal external fun _nunumgetAttribute(ptr: Long,attribute: Int): Int

internal external fun _nunumsetAttribute(ptr: Long,attribute: Int,value: Int)

internal external fun _nunumsetTextAttribute(ptr: Long,attribute: Int,value: Any?)

private external fun _nunumgetTextAttribute(ptr: Long,attribute: Int): Long
