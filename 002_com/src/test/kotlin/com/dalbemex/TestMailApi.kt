package com.dalbemex

import standin.mailapi.MailApiServer

/** One mail API stand-in for the test JVM; the mail client is pointed at it before it first loads its settings. */
object TestMailApi {
    val server: MailApiServer by lazy {
        val server = MailApiServer(0, null).start()
        System.setProperty("dalbemex.host.url", server.url)
        System.setProperty("dalbemex.iam.host.url", server.url)
        System.setProperty("dalbemex.internal.refresh.token", "test-refresh-token")
        Properties.reloadProperties()
        server
    }
}
