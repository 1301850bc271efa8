/*
 * Native entry points for DateTimePatternGenerator; locale, skeleton and error code are passed
 * untyped as Any.
 */
package com.zoho.writerkmpthirdparty.icu

internal external fun _ndatetimepatternGeneratorGetFinalizer(): Long

internal external fun _nudatpgOpen(
    locale: Any,
    errorCode: Any
): Long

internal external fun _nudatpgetBestPatternWithOptions(
    ptr: Long,
    skeleton: Any,
    errorCode: Any
): Long
