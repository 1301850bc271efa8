/*
 * Models a relationships XML part as a list of entries and finds entries by id or by type. Type
 * lookups turn the first matching entry's target into a path through msPathToActualPath, or return
 * null when nothing matches.
 */
package com.zoho.writer.conversion.mswModel.word._rels

import com.zoho.writer.conversion.msPathToActualPath
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("Relationships", "http://schemas.openxmlformats.org/package/2006/relationships", "")
data class MSRelationships(
    @XmlSerialName("Relationship", "http://schemas.openxmlformats.org/package/2006/relationships", "")
    val msRelationship: List<MSRelationship>
) {
    /**
     * Scans in list order and compares ids exactly, with case mattering, so when ids repeat the
     * earliest entry wins.
     */
    fun getMSRelationship(rID:String) : MSRelationship {
        for(relationship in msRelationship) {
            if (rID==relationship.msId) {
                return relationship
            }
        }
        // No relationship with this id: fall back to an "unknown" placeholder
        return MSRelationship("unknown", "unknown", "unknown")
    }

    fun getStylePath(): String? {
        for (relationship in msRelationship) {
            // Unlike getPath, the whole type must equal the styles URI, ignoring case; a type that
            // only contains it does not match.
            if (relationship.msType.equals("http://schemas.openxmlformats.org/officeDocument/2006/relationships/styles", true)) {
                return msPathToActualPath(relationship.msTarget)
            }
        }
        return null
    }

    fun getThemePath(): String? {
        return getPath("http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme")
    }

    fun getPath(msRelationshipType: String): String? {
        for (relationship in msRelationship) {
            // Uses a case-insensitive substring test, so any type that contains the given URI also
            // matches, and the first such entry is returned.
            if (relationship.msType.contains(msRelationshipType, true)) {
                return msPathToActualPath(relationship.msTarget)
            }
        }
        return null
    }

    fun getSettingsXmlPath(): String? {
        return getPath("http://schemas.openxmlformats.org/officeDocument/2006/relationships/settings")
    }

    fun getDocumentXmlPath(): String? {
        return getPath("http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument")
    }
    fun getNumberingXmlPath(): String? {
        return getPath("http://schemas.openxmlformats.org/officeDocument/2006/relationships/numbering")
    }

    fun getCustomXmlPath(): String? {
        // Uses the same containment match as getPath, here for the custom-properties type.
        for (relationship in msRelationship) {
            if (relationship.msType.contains("http://schemas.openxmlformats.org/officeDocument/2006/relationships/custom-properties", true)) {
                return msPathToActualPath(relationship.msTarget)
            }
        }
        return null
    }
}
