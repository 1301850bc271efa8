package com.zoho.writer.conversion.docImport.model

/**
 * A property entry with an id and a value; complex properties carry extra data.
 */
data class DocFoptProperty(
    val id: Int,
    val value: Int,
    val isComplex: Boolean,
    val complexData: ByteArray? = null
) {
    // Arrays are compared by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocFoptProperty) return false
        // A null array equals only another null array, so null and an empty array differ.
        return id == other.id && value == other.value && isComplex == other.isComplex &&
                (complexData == null && other.complexData == null ||
                        complexData != null && other.complexData != null &&
                        complexData.contentEquals(other.complexData))
    }

    /**
     * Hashes complexData by content, 0 when null, so it agrees with equals.
     */
    override fun hashCode(): Int {
        var h = id
        h = 31 * h + value
        h = 31 * h + isComplex.hashCode()
        h = 31 * h + (complexData?.contentHashCode() ?: 0)
        return h
    }
}
