/*
 * The three video providers the code can name.
 */
package com.zoho.writer.utils

enum class VideoProvider {
    // @formatter:off
    youtube, vimeo, dailyMotion
    // @formatter:on
}
