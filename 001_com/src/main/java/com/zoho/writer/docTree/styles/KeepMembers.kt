package com.zoho.writer.docTree.styles

/**
 * Marks a class whose members must keep the names written (they are read by name).
 */
@Retention(AnnotationRetention.BINARY)
annotation class KeepMembers
