/*
 * Tests the mail client against the MailApiServer that TestMailApi starts once for the JVM: a sent
 * mail arrives with its subject and recipient, one Email object sends only once, and a 502 from
 * the primary host moves the send to the standby host. The two failover tests point
 * dalbemex.host.url at a throwaway HttpServer that answers every path with a 502 page. They also
 * set the standby URL and the retry flag, then call Properties.reloadProperties so the client
 * reads the new values. Their finally blocks point the host back at the shared server, clear the
 * other two properties and reload again, so later tests see the first settings.
 */
package com.dalbemex

import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import java.net.InetSocketAddress
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class MailClientTest {

    /**
     * Every mail has the same sender and recipient on localhost; only the subject changes between
     * tests.
     */
    private fun mail(subject: String) = Email.EmailBuilder("agent-key", NameConstants.Authorization.AUTH_TOKEN, "ticket")
        .setFrom(EmailAddressInfo("writer@localhost"))
        .setTo(listOf(EmailAddressInfo("someone@localhost")))
        .setSubject(subject)
        .setHtmlBody("<p>report</p>")
        .build()

    @Test
    fun mailSentThroughTheClientArrivesAtTheStandIn() {
        // Reading TestMailApi.server starts the server on first use and loads the settings that
        // point the client at it, so it has to come before sendSync.
        val server = TestMailApi.server
        val response = mail("Hello from the client").sendSync()
        assertEquals(201, response.httpStatus)
        // The request_id in the 201 answer picks out this test's mail among all the mails the
        // shared server keeps; single fails if zero or two mails match.
        val requestId = JSONObject(response.entity).getString("request_id")
        val kept = server.mails.single { it.getString("request_id") == requestId }
        assertEquals("Hello from the client", kept.getString("subject"))
        assertEquals("someone@localhost", kept.getJSONArray("to").getJSONObject(0).getJSONObject("email_address").getString("address"))
    }

    @Test
    fun aSentMailCannotBeSentAgain() {
        // Read only for its lazy start, which sets the host properties before this mail goes out.
        TestMailApi.server
        val email = mail("once")
        email.sendSync()
        // The same Email object refuses a second sendSync with IllegalStateException.
        assertFailsWith<IllegalStateException> { email.sendSync() }
    }

    @Test
    fun aGatewayFailureOfThePrimaryGoesToTheStandby() {
        val standby = TestMailApi.server
        // Port 0 lets the system pick a free port, and the bound port is read back from
        // address.port into the host URL.
        val primary = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        val gatewayPage = "<html>502 Bad Gateway</html>".toByteArray()
        primary.createContext("/") { it.sendResponseHeaders(502, gatewayPage.size.toLong()); it.responseBody.use { out -> out.write(gatewayPage) } }
        primary.start()
        try {
            System.setProperty("dalbemex.host.url", "http://localhost:" + primary.address.port)
            System.setProperty("dalbemex.standby.host.url", standby.url)
            System.setProperty("dalbemex.failure.retry.standby", "true")
            Properties.reloadProperties()
            val response = mail("through the standby").sendSync()
            // A 201 can only come from the standby, because the primary answers nothing but 502.
            assertEquals(201, response.httpStatus)
            assertEquals("through the standby", standby.mails.last().getString("subject"))
        } finally {
            System.setProperty("dalbemex.host.url", standby.url)
            System.clearProperty("dalbemex.standby.host.url")
            System.clearProperty("dalbemex.failure.retry.standby")
            Properties.reloadProperties()
            primary.stop(0)
        }
    }

    @Test
    fun theStandbyGetsTheApiVersionOfASendMailToken() {
        val standby = TestMailApi.server
        val primary = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        val gatewayPage = "<html>502 Bad Gateway</html>".toByteArray()
        primary.createContext("/") { it.sendResponseHeaders(502, gatewayPage.size.toLong()); it.responseBody.use { out -> out.write(gatewayPage) } }
        primary.start()
        try {
            System.setProperty("dalbemex.host.url", "http://localhost:" + primary.address.port)
            System.setProperty("dalbemex.standby.host.url", standby.url)
            System.setProperty("dalbemex.failure.retry.standby", "true")
            Properties.reloadProperties()
            // A SENDMAIL_TOKEN key with the JWT token disabled, unlike the AUTH_TOKEN mails of the
            // other tests.
            val email = Email.EmailBuilder("agent-key", NameConstants.Authorization.SENDMAIL_TOKEN, "send-key").disableJWTtoken()
                .setFrom(EmailAddressInfo("writer@localhost")).setTo(listOf(EmailAddressInfo("someone@localhost")))
                .setSubject("send-mail key through the standby").setHtmlBody("<p>report</p>").build()
            assertEquals(201, email.sendSync().httpStatus)
            // The server records each request's path with its mail, so this checks the API path
            // the standby was called on, not only that the mail arrived.
            assertEquals("/v1.1/email", standby.mails.last().getString("path"))
        } finally {
            System.setProperty("dalbemex.host.url", standby.url)
            System.clearProperty("dalbemex.standby.host.url")
            System.clearProperty("dalbemex.failure.retry.standby")
            Properties.reloadProperties()
            primary.stop(0)
        }
    }
}
