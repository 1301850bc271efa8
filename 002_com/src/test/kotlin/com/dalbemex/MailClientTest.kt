package com.dalbemex

import org.json.JSONObject
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class MailClientTest {

    private fun mail(subject: String) = Email.EmailBuilder("agent-key", NameConstants.Authorization.AUTH_TOKEN, "ticket")
        .setFrom(EmailAddressInfo("writer@localhost"))
        .setTo(listOf(EmailAddressInfo("someone@localhost")))
        .setSubject(subject)
        .setHtmlBody("<p>report</p>")
        .build()

    @Test
    fun mailSentThroughTheClientArrivesAtTheStandIn() {
        val server = TestMailApi.server
        val response = mail("Hello from the client").sendSync()
        assertEquals(201, response.httpStatus)
        val requestId = JSONObject(response.entity).getString("request_id")
        val kept = server.mails.single { it.getString("request_id") == requestId }
        assertEquals("Hello from the client", kept.getString("subject"))
        assertEquals("someone@localhost", kept.getJSONArray("to").getJSONObject(0).getJSONObject("email_address").getString("address"))
    }

    @Test
    fun aSentMailCannotBeSentAgain() {
        TestMailApi.server
        val email = mail("once")
        email.sendSync()
        assertFailsWith<IllegalStateException> { email.sendSync() }
    }
}
