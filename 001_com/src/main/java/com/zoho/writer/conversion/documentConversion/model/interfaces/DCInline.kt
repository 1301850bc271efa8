package com.zoho.writer.conversion.documentConversion.model.interfaces

/**
 * Marker interface for inline-level nodes.
 */
interface DCInline
