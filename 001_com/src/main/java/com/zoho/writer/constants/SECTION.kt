package com.zoho.writer.constants

/**
 * Holds one string key, hf_type, for sections.
 */
object SECTION {
    val HF_TYPE = "hf_type"
}
