/*
 * Internal string names for style output modes, visible only within this module.
 */
package com.zoho.writer.constants

internal object StyleMode {
    internal const val INLINE = "inline"
    internal const val STYLE_SHEET = "styleSheet"
    internal const val NONE = "none"
    internal const val INLINE_EMAIL = "inlineEmail"
}
