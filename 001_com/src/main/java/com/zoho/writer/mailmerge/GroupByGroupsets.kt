/*
 * Serializable wrapper holding one GroupSets value under the property alnumunder.
 */
package com.zoho.writer.mailmerge

import kotlinx.serialization.Serializable

@Serializable
class GroupByGroupsets(var alnumunder: GroupSets)
