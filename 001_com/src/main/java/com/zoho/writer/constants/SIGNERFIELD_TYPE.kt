package com.zoho.writer.constants

object SIGNERFIELD_TYPE {
    // using for signature sign and initial sign
    const val INITIAL = "initial"
    /**
     * Both values are lowercase, and string comparison against them is case-sensitive.
     */
    const val SIGNATURE = "signature"
}
