/*
 * Marker type letting a table row keep all its children in one list.
 */
package com.zoho.writer.conversion.odtImport.model

interface OdtTableRowChild
