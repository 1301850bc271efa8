package com.zoho.writer.conversion.documentConversion.model.interfaces

/**
 * Marker interface for block-level nodes.
 */
interface DCBlock
