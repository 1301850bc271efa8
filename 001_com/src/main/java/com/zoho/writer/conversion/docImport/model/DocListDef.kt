/*
 * A list definition; rgistdPara defaults to nine 0x0FFF entries.
 */
package com.zoho.writer.conversion.docImport.model

data class DocListDef(
    val listId: Long,
    val isSimple: Boolean,
    val levels: List<DocListLevel>,
    val rgistdPara: List<Int> = List(9) { 0x0FFF }
)
