/*
 * Takes a ZWSection and offers entry points to start or stop building and to build from a
 * DTOperation.
 */
package com.zoho.writer.docTree

import com.zoho.writer.docTree.nodes.ZWSection

class ZWSectionBuildProcess(section: ZWSection) {


    val asyncBuild: Boolean
        get() = TODO("Not yet implemented")

    fun startBuilding() {

    }

    fun stopBuilding() {

    }

    fun on(vararg args: Any) {

    }

    fun build(operation: DTOperation) {


    }
}
