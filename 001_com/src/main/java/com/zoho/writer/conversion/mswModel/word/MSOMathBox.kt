/*
 * Maps the Office Math m:box element for xmlutil serialization, holding its optional m:boxPr
 * properties and m:e argument children.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("box","http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
data class MSOMathBox(
	@XmlSerialName("boxPr","http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
	var boxProp: MSOMathBoxProp? = null,
	@XmlSerialName("e","http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
	var e: MSOMathArgProps? = null
) : MSOMathChildNodes
