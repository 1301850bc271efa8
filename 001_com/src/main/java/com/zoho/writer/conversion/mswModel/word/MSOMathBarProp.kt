/*
 * Maps the pos and ctrlPr children of an Office math element in the m namespace for
 * kotlinx.serialization with xmlutil.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both fields default to null, so XML lacking either child still decodes, and an instance can be
 * built without arguments.
 */
@Serializable
data class MSOMathBarProp(@XmlSerialName(value = "pos", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
                          var pos: MSOMathTopBot? = null,
                          @XmlSerialName(value = "ctrlPr", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
                          var ctrlPr : MSOMathCtrlPr? = null)
