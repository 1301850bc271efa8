/*
 * Binds the chart-namespace extLst element, prefix c, to a class with no properties, so none of
 * its content is stored.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
class MSChartExtensionList
