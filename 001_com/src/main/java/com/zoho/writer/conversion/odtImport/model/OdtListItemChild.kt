package com.zoho.writer.conversion.odtImport.model

/**
 * Interface for the different types of children that can appear
 * inside an OdtListItem.
 */
interface OdtListItemChild
