/*
 * Maps the empty DrawingML a:spAutoFit element to a class with no fields, so only the element's
 * presence is serialized.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("spAutoFit", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
class MSTextAutoFitStub
