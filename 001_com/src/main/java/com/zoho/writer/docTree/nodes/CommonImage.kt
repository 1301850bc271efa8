package com.zoho.writer.docTree.nodes

/**
 * An image-like run (image or floating object); the document keeps the ones met while exporting.
 */
interface CommonImage : ZWRun
