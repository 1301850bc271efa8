/*
 * Holds the Relationship entries of a relationships XML part and looks up entries by id, or part
 * paths by relationship type. Every lookup scans the list in order and returns the first match.
 * Type lookups compare without regard to case, and found targets are passed through
 * msPathToActualPath before being returned.
 */
package com.zoho.writer.conversion.mswModel.word._rels

import com.zoho.writer.conversion.utils.msPathToActualPath
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("Relationships", namespace = "http://schemas.openxmlformats.org/package/2006/relationships", prefix = "")
data class MSRelationships(
    @XmlSerialName("Relationship", namespace = "http://schemas.openxmlformats.org/package/2006/relationships", prefix = "")
    var msRelationship: MutableList<MSRelationship> = mutableListOf<MSRelationship>()
){

    /**
     * Ids are compared exactly and case matters.
     */
    fun getMSRelationship(rID : String): MSRelationship {
        msRelationship.forEach { eachRelation ->
            if(rID == eachRelation.msId){
                return eachRelation
            }
        }
        // A miss returns a placeholder with every field set to "unknown" rather than null, so
        // callers must check the fields to detect it.
        return MSRelationship(msId = "unknown", msType = "unknown", msTarget = "unknown")
    }

    /**
     * Unlike getPath the type must equal the styles type (ignoring case), so a stylesWithEffects
     * entry is not taken for it. Null when there is none.
     */
    fun getStylePath(): String? {
        msRelationship.forEach { eachRelation ->
            if(eachRelation.msType!!.equals("http://schemas.openxmlformats.org/officeDocument/2006/relationships/styles", true)) {
                return eachRelation.msTarget!!.msPathToActualPath()
            }
        }
        return null
    }

    fun getThemePath(): String? {
        return getPath("http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme")
    }

    fun getPath(msRelationshipType : String): String? {
        msRelationship.forEach { eachRelation ->
            if(eachRelation.msType!!.contains(msRelationshipType, true)) {
                return eachRelation.msTarget!!.msPathToActualPath()
            }
        }
        return null
    }

    fun getSettingsXmlPath(): String? {
        return getPath("http://schemas.openxmlformats.org/officeDocument/2006/relationships/settings")
    }

    fun getDocumentXmlPath() : String? {
        return getPath("http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument")
    }

    fun getNumberingXmlPath() : String? {
        return getPath("http://schemas.openxmlformats.org/officeDocument/2006/relationships/numbering")
    }

    fun getCustomXmlPath(): String? {
        msRelationship.forEach { eachRelation ->
            if(eachRelation.msType?.contains("http://schemas.openxmlformats.org/officeDocument/2006/relationships/custom-properties", true) == true) {
                return eachRelation.msTarget?.let { it.msPathToActualPath() }
            }
        }
        return null
    }
}
