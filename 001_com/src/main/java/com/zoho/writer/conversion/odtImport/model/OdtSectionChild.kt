/*
 * Marker type for nodes allowed in a section's children list.
 */
package com.zoho.writer.conversion.odtImport.model

interface OdtSectionChild : OdtBodyChildNode
