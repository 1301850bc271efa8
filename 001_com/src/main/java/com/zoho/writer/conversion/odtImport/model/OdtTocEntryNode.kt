/*
 * Marker type for the polymorphic children of a TOC entry template.
 */
package com.zoho.writer.conversion.odtImport.model

interface OdtTocEntryNode
