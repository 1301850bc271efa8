package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Maps a:close, which ends the current sub-path; it has no attributes or children.
 */
@Serializable
@XmlSerialName("close", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
class MSPath2DClose : Path2DCommand
