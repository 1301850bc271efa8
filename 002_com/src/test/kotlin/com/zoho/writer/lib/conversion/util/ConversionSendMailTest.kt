/*
 * Sends a conversion report through ConversionSendMail and checks the result object it returns. A
 * 201 result has a transaction_id that must match the request_id of exactly one mail held by the
 * test mail server, and a null recipient gives 400 with errorcode M1005.
 */
package com.zoho.writer.lib.conversion.util

import com.dalbemex.TestMailApi
import javax.mail.internet.MimeUtility
import kotlin.test.Test
import kotlin.test.assertEquals

class ConversionSendMailTest {

    @Test
    fun conversionReportArrivesAtTheMailStandIn() {
        val server = TestMailApi.server
        val result = ConversionSendMail.sendDalbeMex("writer@localhost", "conversion-team@localhost", "LRC - slow docx", "<p>Total Conversion Time 61.2</p>")
        assertEquals(201, result.getInt("status_code"), result.toString())
        val mail = server.mails.single { it.getString("request_id") == result.getString("transaction_id") }
        // decodeText undoes any RFC 2047 encoding of the subject header, and plain text passes
        // through unchanged.
        assertEquals("LRC - slow docx", MimeUtility.decodeText(mail.getString("subject")))
        assertEquals("conversion-team@localhost", mail.getJSONArray("to").getJSONObject(0).getJSONObject("email_address").getString("address"))
    }

    @Test
    fun aRefusedReportGivesM1005() {
        TestMailApi.server
        val result = ConversionSendMail.sendDalbeMex("writer@localhost", null, "LRC - no recipient", "<p>x</p>")
        assertEquals(400, result.getInt("status_code"))
        assertEquals("M1005", result.getString("errorcode"))
    }
}
