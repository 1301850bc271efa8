/*
 * String constants for comment visibility: exclusion options, then visibility entity types.
 */
package com.zoho.writer.comment

object VisibilityConst {
    const val EXCLUDE_OPT_ORG        = "ORG"
    const val EXCLUDE_OPT_CUSTOM     = "CUSTOM"
    const val EXCLUDE_OPT_DOCOWNER   = "CREATOR"
    const val EXCLUDE_OPT_ONLYME     = "ONLYME"

    const val ROLE         = "ROLE"
    const val ZUID         = "ZUID"
    const val PREDEFINED_GROUP = "PREDEFINED_GROUP"
    const val EVERYONE     = "EVERYONE"
    /**
     * DOCOWNERS and EXCLUDE_OPT_DOCOWNER share "CREATOR", so the two cannot be told apart by
     * value.
     */
    const val DOCOWNERS    = "CREATOR"
    const val ROLES        = "ROLES"
}
