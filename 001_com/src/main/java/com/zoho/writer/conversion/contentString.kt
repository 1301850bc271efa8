package com.zoho.writer.conversion

/**
 * A container class that holds a StringBuilder for content manipulation.
 *
 * @property contentStringBuilder The StringBuilder that stores the content.
 */
data class contentString(var contentStringBuilder: StringBuilder)
