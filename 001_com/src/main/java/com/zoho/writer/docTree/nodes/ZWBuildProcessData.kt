/*
 * Bundles build-queue items and options, with a mutable flag for asynchronous building.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.DTOperation
import com.zoho.writer.ds.ZWArrayList

data class ZWBuildProcessData(var asyncBuild: Boolean = false, val options: QueueOptions, val itemsToBuild: ZWArrayList<DTOperation>)
