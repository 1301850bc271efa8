/*
 * Callbacks to request full or per-node redraws and report rendering completion.
 */
package com.zoho.writer

interface RenderApi {
    fun requestRedraw()
    fun requestRedrawForNode(id: String, pageId: String)
    fun onRenderingComplete()
}
