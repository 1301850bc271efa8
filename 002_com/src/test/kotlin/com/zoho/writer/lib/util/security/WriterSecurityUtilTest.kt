/*
 * Runs validateKeys on small JSON objects: a fieldinfos value that is a string comes back as an
 * empty string, and an object one array deeper is checked like one directly in the array.
 */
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

    @Test
    fun anObjectInAnInnerArrayIsCheckedLikeOneInTheArray() {
        val direct = WriterSecurityUtil.validateKeys(JSONObject("""{"tc":[{"fgc":"light blue"}]}"""))
        val nested = WriterSecurityUtil.validateKeys(JSONObject("""{"tc":[[{"fgc":"light blue"}]]}"""))
        // Compares JSON text, so every key that is kept or rewritten must match in both results.
        assertEquals(direct.getJSONArray("tc").getJSONObject(0).toString(), nested.getJSONArray("tc").getJSONArray(0).getJSONObject(0).toString())
    }
}
