package com.zoho.writer.conversion.odtImport.model

/**
 * Marker for inline-level children that can appear inside a paragraph or
 * span.
 */
interface OdtInlineNode
