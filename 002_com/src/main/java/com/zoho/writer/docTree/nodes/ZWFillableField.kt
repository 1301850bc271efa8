/*
 * Base for fillable fields: fixes the type string and requires a ZWText value.
 */
package com.zoho.writer.docTree.nodes

abstract class ZWFillableField: ZWFillableFieldCommon(){
    override val type:String = "fillablefield"

    abstract val fieldValue:ZWText
}
