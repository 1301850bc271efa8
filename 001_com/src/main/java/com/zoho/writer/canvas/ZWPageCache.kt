/*
 * Keeps a page's content and its background as two separately recorded Skia pictures.
 */
package com.zoho.writer.canvas

import org.jetbrains.skia.Picture

class ZWPageCache constructor(val content: Picture, val background: Picture)
