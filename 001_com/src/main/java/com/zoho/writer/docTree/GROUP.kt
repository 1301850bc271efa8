/*
 * Holds the string keys for page-border and visibility update groups.
 */
package com.zoho.writer.docTree

object GROUP {
    const val PAGE_BORDER_CHANGED = "Group/PageBorderChanged"
    const val HF_VISIBILITY_UPDATE = "HF/Visibility/Update"
}
