package com.zoho.writer.conversion.odtImport.model

/**
 * Whether the ODT import skips unsupported features.
 */
var odtSkipUnSupportedFeatures = false
