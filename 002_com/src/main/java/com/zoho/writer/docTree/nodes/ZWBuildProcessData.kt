/*
 * Bundles the operations to build with their options and an async flag.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.DTOperation

data class ZWBuildProcessData(
     var asyncBuild: Boolean = false,
    val options: Options,
    val itemsToBuild: Array<DTOperation>
){
data class Options(val collabop: Boolean = false, val triggerPagination: Boolean = false)
}
