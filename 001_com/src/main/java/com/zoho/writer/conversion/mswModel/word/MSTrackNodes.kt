/*
 * Declares the common shape of tracked-change records: WordprocessingML id, author and date
 * attributes, plus an optional list of child nodes.
 */
package com.zoho.writer.conversion.mswModel.word

import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * date is non-nullable while id and author may be null.
 */
interface MSTrackNodes {
    @XmlSerialName("id", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W")
    var id: String?

    @XmlSerialName("author", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W")
    var author: String?

    @XmlSerialName("date", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W")
    var date: String

    var nodes: List<MSTrackChangeChildNodes>?
}
