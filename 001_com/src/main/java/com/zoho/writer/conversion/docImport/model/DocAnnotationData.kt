/*
 * Groups a list of revision author names with a list of annotations.
 */
package com.zoho.writer.conversion.docImport.model

data class DocAnnotationData(
    val revisionAuthors: List<String>,
    val annotations: List<DocAnnotation>
)
