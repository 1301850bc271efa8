/*
 * Marks the node types a table cell may contain, each also being a body child node.
 */
package com.zoho.writer.conversion.odtImport.model

interface OdtTableCellChild : OdtBodyChildNode
