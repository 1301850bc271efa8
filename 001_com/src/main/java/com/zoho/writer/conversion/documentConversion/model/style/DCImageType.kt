package com.zoho.writer.conversion.documentConversion.model.style

/**
 * DCImageType — image/drawing formats the IR can represent.
 *
 * Covers raster (PNG, JPEG, GIF, BMP, TIFF) and vector (SVG, WMF, EMF).
 */
enum class DCImageType {
    PNG,
    JPEG,
    GIF,
    BMP,
    TIFF,
    SVG,
    WMF,
    EMF;

    companion object {
        /**
         * Maps a file extension (with or without a leading dot,
         * case-insensitive) to the corresponding [DCImageType]. Returns
         * `null` for unknown extensions.
         */
        fun fromExtension(extension: String): DCImageType? =
            when (extension.trim().removePrefix(".").lowercase()) {
                "png" -> PNG
                "jpg", "jpeg" -> JPEG
                "gif" -> GIF
                "bmp" -> BMP
                "tif", "tiff" -> TIFF
                "svg" -> SVG
                "wmf" -> WMF
                "emf" -> EMF
                else -> null
            }
    }
}
