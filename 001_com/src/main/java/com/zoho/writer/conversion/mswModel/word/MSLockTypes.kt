/*
 * Enumerates the four lock kinds, each paired with its WordprocessingML attribute string.
 */
package com.zoho.writer.conversion.mswModel.word

enum class MSLockTypes(val value : String) {
    StandardLocked(value = "sdtLocked"),
    ContentLocked(value = "contentLocked"),
    Unlocked(value = "unlocked"),
    StandardContentLocked(value = "sdtContentLocked")
}
