package com.zoho.writer.docTree.styles

/**
 * Marks the writer's internal API; callers opt in with @OptIn(InternalWriterApi::class).
 */
@RequiresOptIn(level = RequiresOptIn.Level.ERROR)
@Retention(AnnotationRetention.BINARY)
annotation class InternalWriterApi
