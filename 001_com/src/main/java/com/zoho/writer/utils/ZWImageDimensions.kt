/*
 * Mutable width and height float pair, both zero unless given.
 */
package com.zoho.writer.utils

class ZWImageDimensions(var width: Float = 0f, var height: Float = 0f)
