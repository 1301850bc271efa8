/*
 * Native bridges between a raw pointer with a size and a ByteBuffer, in both directions.
 */
package com.zoho.writerkmpthirdparty.icu.impl

import java.nio.ByteBuffer

external fun _nGetByteBufferFromPointer(ptr: Long, size: Int): ByteBuffer
external fun _nGetPointerFromByteBuffer(buffer: ByteBuffer): Long
