/*
 * Maps each row height rule to its lowercase string form; Atleast gives camel-cased atLeast.
 */
package com.zoho.writer.docTree.styles

enum class ZWTableRowHeightRuleType(val value:String){
    Exact("exact"),
    Auto("auto"),
    Atleast("atLeast");

}
