/*
 * Calls WriterConversionIAMHandler through the IAMHandler type, as the sign-in service does: the
 * org and user callbacks must return without throwing when their other arguments are null, and
 * getOrgInformation must keep each org id it is given.
 */
package com.zoho.conversion.components.handler

import com.adventnet.iam.IAMHandler
import com.adventnet.iam.Org
import com.adventnet.iam.ServiceOrg
import com.adventnet.iam.User
import org.json.JSONObject
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertTrue

class WriterConversionIAMHandlerTest {

    /** The handler as the sign-in service sees it. */
    private val handler: IAMHandler = WriterConversionIAMHandler()

    @Test
    fun callbacksRunForAnOrganisationAndAUser() {
        handler.handleOrg(Org(), null, null)
        handler.handleUser(User("Ann"), null, null)
        handler.deleteUser(7L, null, null)
        handler.deleteOrg(11L, null, null)
        val serviceOrgs = arrayOf(ServiceOrg(11L, "first", 7L, 2), ServiceOrg(12L, "second", 7L, 2))
        // With two service orgs for user 7, the first one in the array, id 11, comes back as a
        // string.
        assertEquals("11", handler.getCurrentServiceOrg(null, serviceOrgs))
        assertTrue(handler.updateZOID("7", "writer"))
        assertEquals(setOf("11", "12"), handler.getOrgInformation(JSONObject().put("11", 1).put("12", 1)).keySet())
    }

    @Test
    fun noServiceOrgMeansNoCurrentOne() {
        // An empty array of service orgs gives null rather than an exception.
        assertNull(handler.getCurrentServiceOrg(null, emptyArray(), "example.org"))
    }
}
