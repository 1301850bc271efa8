/*
 * Starts an HTTP server on the loopback address that counts its requests, then asks
 * getAttachmentFromFieldValue to fetch the URL held in a record's field, expecting an exception
 * and no request at all.
 */
package com.zoho.writer.lib.mailmerge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

/** Attachments fetched from the URL that a merge record holds. */
class MMAttachmentInColumnConnectorTest {

	@Test
	void attachmentUrlOfThisMachineIsNotFetched() throws Exception {
		AtomicInteger requests = new AtomicInteger();
		// Port 0 lets the system choose a free port, read back through getAddress when the URL is
		// built.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			requests.incrementAndGet();
			byte[] body = "internal report".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try {
			// The record's "File" value points at this machine's own server.
			JSONObject record = new JSONObject().put("File", "http://127.0.0.1:" + server.getAddress().getPort() + "/report.txt");
			Exception e = assertThrows(Exception.class, () -> MMAttachmentInColumnConnector
					.getAttachmentFromFieldValue(null, new JSONObject(), null, "File", record, 1, false));
			// A count of zero shows the URL is refused before any connection is made, not after a
			// response.
			assertEquals(0, requests.get(), "requests that reached the server");
			// The exception's message must be exactly R6042.
			assertEquals("R6042", e.getMessage());
		} finally {
			// Stopped in finally, with no delay, so the port is freed even when an assertion
			// fails.
			server.stop(0);
		}
	}
}
