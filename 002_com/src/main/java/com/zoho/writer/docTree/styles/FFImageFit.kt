/*
 * Enumerates two image fit modes as constants: fluid and fixed.
 */
package com.zoho.writer.docTree.styles

enum class FFImageFit {
    fluid, fixed;
}
