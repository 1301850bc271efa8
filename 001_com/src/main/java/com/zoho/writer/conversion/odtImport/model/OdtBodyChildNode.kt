/*
 * Declares no members and serves only as a shared type for implementers.
 */
package com.zoho.writer.conversion.odtImport.model

interface OdtBodyChildNode
