package com.zoho.writer.docTree.styles

enum class ZWImagePositionType(){
    absolute,
    align,
    relative;
    /**
     * Returns the constant's declared name unchanged, e.g. "relative".
     */
    fun getAbsName() : String{
        return this.name
    }
    // Property form of getAbsName, as the callers name it.
    @get:JvmName("absName_") val absName: String get() = getAbsName()
}
