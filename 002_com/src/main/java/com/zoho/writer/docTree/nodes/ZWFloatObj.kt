package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWFloatObjStyle

class ZWFloatObj @JvmOverloads constructor(override var start: Int, override var end: Int, override val type: String, override var style: ZWFloatObjStyle ,override var text: String = "\u0013"): AbsZWRun()
