package com.zoho.writer.docTree.nodes

/**
 * Marks what is image-like: the image and floating-object runs and the image styles; the document
 * keeps the ones met while exporting.
 */
interface CommonImage
