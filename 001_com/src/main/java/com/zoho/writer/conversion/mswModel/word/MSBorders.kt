/*
 * Maps a group of border settings in the WordprocessingML main namespace to and from XML, using
 * kotlinx.serialization with the xmlutil format. Each side, inner line and diagonal is its own
 * nullable MSBorderValue, tagged with its w-prefixed name. Every field defaults to null, so a side
 * missing from the input decodes to null instead of failing.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * All properties are var, so an instance can start empty and be filled one side at a time.
 * Left/right and start/end are kept as separate fields, and nothing here merges them. The display
 * field is a plain String rather than a border value, so its text is passed through without being
 * parsed.
 */
@Serializable
data class MSBorders(@XmlSerialName(value = "top",namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main",prefix = "w") var msTop:MSBorderValue? = null,
                     @XmlSerialName(value = "start",namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main",prefix = "w") var msStart:MSBorderValue? = null,
                     @XmlSerialName(value = "end",namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main",prefix = "w") var msEnd:MSBorderValue? = null,
                     @XmlSerialName(value = "left",namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main",prefix = "w") var msLeft:MSBorderValue? = null,
                     @XmlSerialName(value = "bottom",namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main",prefix = "w") var msBottom:MSBorderValue? = null,
                     @XmlSerialName(value = "right",namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main",prefix = "w") var msRight:MSBorderValue? = null,
                     @XmlSerialName(value = "insideH",namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main",prefix = "w") var insideH:MSBorderValue? = null,
                     @XmlSerialName(value = "between",namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main",prefix = "w") var between:MSBorderValue? = null,
                     @XmlSerialName(value = "insideV",namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main",prefix = "w") var insideV:MSBorderValue? = null,
                     @XmlSerialName(value = "tl2br",namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main",prefix = "w") var tl2br:MSBorderValue? = null,
                     @XmlSerialName(value = "tr2bl",namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main",prefix = "w") var tr2bl:MSBorderValue? = null,
                     @XmlSerialName(value = "display",namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main",prefix = "w") var display:String? = null)
