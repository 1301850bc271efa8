/*
 * Defines two plain constants, RESTART and CONTINUE, with no fields or methods.
 */
package com.zoho.writer.conversion.documentConversion.model.style

enum class DCVMerge {
    RESTART,
    CONTINUE
}
