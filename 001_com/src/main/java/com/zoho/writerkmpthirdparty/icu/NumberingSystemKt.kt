/*
 * Native entry points behind NumberingSystem. They create one from a locale or a name with an
 * error slot, give its finalizer, and read its name, whether it is algorithmic, its radix and its
 * description.
 */
@file:JvmName("NumberingSystemKt")

package com.zoho.writerkmpthirdparty.icu

internal external fun _nmakeNumberingSystem( locale: Any?,errorCode: Any?): Long

internal external fun _nmakeNumberingSystembyName( name: Any?,errorCode: Any?): Long

internal external fun _ngetfinalizerNumberingSystem(): Long

internal external fun _ngetnumsysname( ptr: Long): Long

internal external fun _nisAlgorithmic( ptr: Long): Boolean

internal external fun _ngetRadix( ptr: Long): Int

internal external fun _ngetDescriptionnumsys( ptr: Long,errorCode: Any?): Long
