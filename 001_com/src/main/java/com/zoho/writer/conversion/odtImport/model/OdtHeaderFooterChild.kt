package com.zoho.writer.conversion.odtImport.model

/** Marker interface for nodes that may appear inside a header or footer. */
interface OdtHeaderFooterChild : OdtBodyChildNode
