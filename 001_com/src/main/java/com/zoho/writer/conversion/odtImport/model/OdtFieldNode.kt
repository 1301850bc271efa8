package com.zoho.writer.conversion.odtImport.model

// Base field node interface
interface OdtFieldNode : OdtInlineNode
