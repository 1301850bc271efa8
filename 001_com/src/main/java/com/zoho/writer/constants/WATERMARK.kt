/*
 * Internal watermark keys, with TYPE naming the picture and text kinds.
 */
package com.zoho.writer.constants

internal object WATERMARK {

    internal object TYPE {
        internal const val PICTURE = "picture"
        internal const val TEXT = "text"
    }

    internal const val WM_INFO = "wm_info"
    internal const val FID = "fid"
}
