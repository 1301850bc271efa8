package com.zoho.writer.docTree.styles

/**
 * Marks a declaration whose name must be kept as written (enum entries and properties read by
 * name).
 */
@Retention(AnnotationRetention.BINARY)
annotation class KeepName
