/*
 * Serializable pair of an optional GroupSet and GroupBySubform, each defaulting to null when
 * absent.
 */
package com.zoho.writer.mailmerge

import kotlinx.serialization.Serializable

@Serializable
class GroupByInfo(var mainField: GroupSet? = null, var subform: GroupBySubform? = null)
