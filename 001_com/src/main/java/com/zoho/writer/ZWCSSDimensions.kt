/*
 * Holds a width and height with separate unit strings, both defaulting to "px".
 */
package com.zoho.writer

public class ZWCSSDimensions (
    var width: Float = 0f,
    var height: Float = 0f,
    var widUnit: String = "px",
    var htUnit: String = "px"
)
