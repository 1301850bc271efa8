package com.zoho.writer.conversion.odtImport.model

/**
 * Type discriminator for ODT list levels.
 */
enum class OdtListLevelType {
    /**
     * Each list level is exactly one of these three kinds.
     */
    NUMBER, BULLET, IMAGE
}
