/*
 * Serializable x/y flag pair with all-true and all-false presets.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
class AllowedAxes(var x: Boolean, var y: Boolean) {
    companion object {
        /**
         * A getter rather than a stored value: each access builds a fresh instance, so mutating
         * one leaves the preset unchanged.
         */
        val defaultTrue: AllowedAxes
            get() = AllowedAxes(true, true)

        val defaultFalse: AllowedAxes
            get() = AllowedAxes(false, false)
    }
}
