package com.zoho.writer.docTree.nodes

/**
 * The watermark a paragraph's view shows, kept in ViewProperties.watermark. Nothing reads its
 * contents yet, so it carries none.
 */
class WaterMark
