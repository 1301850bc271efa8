/*
 * Mutable left and right float values, defaulting to zero; open for subclasses.
 */
package com.zoho.writer.utils

open class ZWHorizontalSide(var left: Float = 0f, var right: Float = 0f)
