package com.zoho.writer.lib.util.security

import org.json.JSONObject
import kotlin.test.Test
import kotlin.test.assertEquals

/** The check that the POI import runs over a document's defaults and styles before it writes them. */
class WriterSecurityUtilTest {

    @Test
    fun fieldInfosThatCannotBeReadAsObjectsAreNotKeptUnchecked() {
        val checked = WriterSecurityUtil.validateKeys(JSONObject("""{"fieldinfos":{"f1":"Name"}}"""))
        assertEquals("", checked.get("fieldinfos"), checked.toString())
    }
}
