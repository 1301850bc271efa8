/*
 * Maps an extLst element in the DrawingML main namespace, with prefix a, to a class without
 * properties.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
class MSColorMappingExtLst
