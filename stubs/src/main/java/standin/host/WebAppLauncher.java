package standin.host;

import java.io.File;
import java.nio.file.Path;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;

import standin.mailapi.MailApiServer;

/**
 * Stand-in for the application server the servlets of 002_com ran in: an embedded Jetty (Maven Central) that serves a
 * web application folder (its WEB-INF/web.xml) with the classes of the running class path.
 * <p>
 * Start: {@code WebAppLauncher <webappDir> [httpPort] [mailPort [mailSpoolDir]]}. With a mail port it also starts the
 * mail API stand-in ({@link MailApiServer}) on this machine and points the mail client at it (the system properties
 * dalbemex.host.url and dalbemex.iam.host.url, unless they are set already).
 */
public class WebAppLauncher {

	/** Starts the web application on localhost at the port (0 takes a free one); stop it with {@code server.stop()}. */
	public static Server start(String webappDir, int port) throws Exception {
		Server server = new Server();
		ServerConnector connector = new ServerConnector(server);
		connector.setHost("localhost");
		connector.setPort(port);
		server.addConnector(connector);
		WebAppContext context = new WebAppContext();
		context.setContextPath("/");
		context.setResourceBase(new File(webappDir).getAbsolutePath());
		context.setDescriptor(new File(webappDir, "WEB-INF/web.xml").getAbsolutePath());
		// The application's classes are on the class path that started the launcher, not in WEB-INF.
		context.setParentLoaderPriority(true);
		context.setThrowUnavailableOnStartupException(true);
		server.setHandler(context);
		try {
			server.start();
		} catch (Exception e) {
			server.stop();
			throw e;
		}
		return server;
	}

	/** Starts the mail API stand-in and points the mail client's settings at it when they are not set. */
	public static MailApiServer startMailApi(int port, Path spool) throws Exception {
		MailApiServer mail = new MailApiServer(port, spool).start();
		if (System.getProperty("dalbemex.host.url") == null) {
			System.setProperty("dalbemex.host.url", mail.getUrl());
		}
		if (System.getProperty("dalbemex.iam.host.url") == null) {
			System.setProperty("dalbemex.iam.host.url", mail.getUrl());
		}
		return mail;
	}

	public static void main(String[] args) throws Exception {
		String webappDir = args.length > 0 ? args[0] : "src/main/webapp";
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
		MailApiServer mail = null;
		if (args.length > 2) {
			mail = startMailApi(Integer.parseInt(args[2]), args.length > 3 ? Path.of(args[3]) : null);
			System.out.println("mail API stand-in: " + mail.getUrl());
		}
		Server server;
		try {
			server = start(webappDir, port);
		} catch (Exception e) {
			if (mail != null) {
				mail.stop();
			}
			throw e;
		}
		System.out.println("web application: http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/");
		server.join();
	}
}
