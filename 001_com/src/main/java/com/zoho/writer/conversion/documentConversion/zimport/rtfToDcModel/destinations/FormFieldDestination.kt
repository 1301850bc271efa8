package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations

/** `\formfield` — `\fftype`, `\ffres`, `\ffdefres` and the name/default-text/list-entry sinks feed the enclosing FieldDestination. */
internal class FormFieldDestination(internal val fieldDest: FieldDestination) : RtfDestination {
    /**
     * \fftype with no parameter stores null, so the FORM* default in FldInstDestination still
     * applies.
     */
    override fun controlWord(name: String, param: Int?) {
        when (name) {
            "fftype" -> fieldDest.formType = param
            "ffres" -> fieldDest.formResult = param
            "ffdefres" -> fieldDest.formDefaultResult = param
        }
    }
    override fun text(s: String) {}
    override suspend fun close() {}

    /** Captures a form control's name; empty text clears it. */
    fun getNameSink(): RtfDestination = textSink { fieldDest.formName = it.ifEmpty { null } }
    /** Captures a form control's default text; empty text clears it. */
    fun getDefaultTextSink(): RtfDestination = textSink { fieldDest.formDefaultText = it.ifEmpty { null } }
    /** Captures one dropdown `\ffl` item; empty items are skipped. */
    fun getListEntrySink(): RtfDestination = textSink { if (it.isNotEmpty()) fieldDest.formEntries += it }

    /**
     * Trimming happens only at close, so a whitespace-only group counts as empty.
     */
    private fun textSink(onClose: (String) -> Unit): RtfDestination = object : RtfDestination {
        private val buf = StringBuilder()
        override fun text(s: String) { buf.append(s) }
        override fun controlWord(name: String, param: Int?) {}
        override suspend fun close() { onClose(buf.toString().trim()) }
    }
}
