package com.zoho.writer.docTree.styles.bodyFormat

/**
 * The image of a picture bullet; svg_id names a built-in bullet.
 */
interface ZWListImageData {
    var svg_id: Int?
}
