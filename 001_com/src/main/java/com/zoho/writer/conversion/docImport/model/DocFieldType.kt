package com.zoho.writer.conversion.docImport.model

// ---------------------------------------------------------------------------
// Field parsing models
// ---------------------------------------------------------------------------

/**
 * Field type extracted from the DocField instruction code.
 */
enum class DocFieldType {
    HYPERLINK,
    TOC,
    PAGE,
    NUMPAGES,
    SECTIONPAGES,
    DATE,
    TIME,
    FILENAME,
    AUTHOR,
    REF,
    NOTEREF,
    PAGEREF,
    MERGEFIELD,
    SEQ,
    STYLEREF,
    /**
     * Only these three types make DocField.isFormField true.
     */
    FORMCHECKBOX,    // Form checkbox (checked/unchecked)
    FORMTEXT,        // Form text input
    FORMDROPDOWN,    // Form dropdown/combo box
    CREATEDATE,      // document creation date
    SAVEDATE,        // document save date
    REVNUM,          // revision number
    LASTSAVEDBY,     // last author
    /**
     * Catch-all entry, and it never counts as a form field.
     */
    UNKNOWN
}
