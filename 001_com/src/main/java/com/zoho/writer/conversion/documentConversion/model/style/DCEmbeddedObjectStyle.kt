package com.zoho.writer.conversion.documentConversion.model.style

/**
 * DCEmbeddedObjectStyle — formatting for an embedded object. Carries
 * only the shared drawing fields of [DCDrawingStyle].
 */
class DCEmbeddedObjectStyle : DCDrawingStyle<DCEmbeddedObjectStyle>() {
    /**
     * Only the shared drawing fields exist, so copyDrawingInto alone gives a full copy.
     */
    fun copy(): DCEmbeddedObjectStyle =
        DCEmbeddedObjectStyle().also { copyDrawingInto(it) }
}
