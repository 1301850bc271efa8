/*
 * Starts an embedded Jetty server for each case. One servlet throws a given failure on POST, and
 * ExceptionHandler is mapped at /error as the global error page. The test then reads the status
 * and the "error" object of the JSON that ExceptionHandler answers with. An IAMSecurityException
 * becomes 403 with its code as errorcode; any other failure becomes 500 with errorcode "500" and
 * the exception's message.
 */
package com.zoho.writer.lib.conversion

import com.adventnet.iam.security.IAMSecurityException
import org.eclipse.jetty.server.Server
import org.eclipse.jetty.server.ServerConnector
import org.eclipse.jetty.servlet.ErrorPageErrorHandler
import org.eclipse.jetty.servlet.ServletContextHandler
import org.eclipse.jetty.servlet.ServletHolder
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import javax.servlet.http.HttpServlet
import javax.servlet.http.HttpServletRequest
import javax.servlet.http.HttpServletResponse
import kotlin.test.Test
import kotlin.test.assertEquals

/** The error page as web.xml wires it (every failure goes to /error), behind servlets that fail. */
class ExceptionHandlerTest {

    /**
     * The servlet throws out of doPost, so the container routes the failure to the error page.
     */
    private fun failing(failure: Throwable) = object : HttpServlet() {
        override fun doPost(req: HttpServletRequest, resp: HttpServletResponse) = throw failure
    }

    private fun answer(failure: Throwable): Pair<Int, JSONObject> {
        val server = Server()
        // Port 0 binds a free port; localPort gives the real one once the server has started.
        server.addConnector(ServerConnector(server).also { it.host = "localhost"; it.port = 0 })
        val context = ServletContextHandler()
        context.addServlet(ServletHolder(failing(failure)), "/fail")
        context.addServlet(ExceptionHandler::class.java, "/error")
        context.errorHandler = ErrorPageErrorHandler().also { it.addErrorPage(ErrorPageErrorHandler.GLOBAL_ERROR_PAGE, "/error") }
        server.handler = context
        server.start()
        try {
            val conn = URL("http://localhost:" + (server.connectors[0] as ServerConnector).localPort + "/fail").openConnection() as HttpURLConnection
            conn.requestMethod = "POST"
            // For a status of 400 or more, HttpURLConnection puts the body on errorStream, not
            // inputStream, so the JSON is read from there.
            return conn.responseCode to JSONObject(conn.errorStream.use { String(it.readBytes()) }).getJSONObject("error")
        } finally {
            // Stopping in finally frees the port even when the request or the JSON parse fails.
            server.stop()
        }
    }

    @Test
    fun aRefusedRequestGetsTheSecurityErrorCode() {
        val (status, error) = answer(IAMSecurityException("URL_RULE_NOT_CONFIGURED"))
        assertEquals(403, status)
        assertEquals("URL_RULE_NOT_CONFIGURED", error.getString("errorcode"))
    }

    @Test
    fun anyOtherFailureIsAnInternalError() {
        val (status, error) = answer(IllegalStateException("broken"))
        assertEquals(500, status)
        assertEquals("500", error.getString("errorcode"))
        assertEquals("broken", error.getString("message"))
    }
}
