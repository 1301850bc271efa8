/*
 * Numbers the setting groups; UDisplayContext puts each value in bits 8 and up of its codes.
 */
package com.zoho.writerkmpthirdparty.icu

enum class UDisplayContextType(val value: Int) {
    UDISPCTX_TYPE_DIALECT_HANDLING(0),
    UDISPCTX_TYPE_CAPITALIZATION(1),
    UDISPCTX_TYPE_DISPLAY_LENGTH(2),
    UDISPCTX_TYPE_SUBSTITUTE_HANDLING(3);
}
