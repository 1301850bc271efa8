/*
 * Serializable holder for one mutable id string, with no other state.
 */
package com.zoho.writer.mailmerge

import kotlinx.serialization.Serializable

@Serializable
class GroupSetByInfo(var id: String) {

}
