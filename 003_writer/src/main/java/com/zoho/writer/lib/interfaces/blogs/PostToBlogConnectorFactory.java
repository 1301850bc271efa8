/*
 * Hands out one cached PostToBlogConnector for each supported service name. The connector is built
 * on first request by loading an implementation class by name through the thread's context class
 * loader. The three static fields are that cache and are shared by every caller. Callers must
 * check for null, because an unknown name or a failure to load or cast yields null rather than an
 * exception.
 */
package com.zoho.writer.lib.interfaces.blogs;

import java.util.logging.Level;
import java.util.logging.Logger;

public class PostToBlogConnectorFactory {

	public static final String BLOGGER = "blogger";
	public static final String WORDPRESS = "wordpress";
	public static final String DESK = "desk";

	/**
	 * Each field stays null until its first successful load, so a failed load is tried again on
	 * the next call.
	 */
	private static PostToBlogConnector wordpressConnector = null;
	private static PostToBlogConnector bloggerConnector = null;
	private static PostToBlogConnector deskConnector = null;
	private static final Logger LOGGER = Logger.getLogger(PostToBlogConnectorFactory.class.getName());

	public static PostToBlogConnector getConnector(String blogName) {

		PostToBlogConnector postToBlogConnector = null;

		try {
			// Switching on a null blogName throws NullPointerException, which the catch below
			// logs, so null input also returns null.
			switch (blogName) {

			case PostToBlogConnectorFactory.BLOGGER:

				if (PostToBlogConnectorFactory.bloggerConnector == null)
					PostToBlogConnectorFactory.bloggerConnector = (PostToBlogConnector) (PostToBlogConnectorFactory.getObjectFromString("com.zoho.writer.impl.blogs.BloggerConnector"));

				postToBlogConnector = PostToBlogConnectorFactory.bloggerConnector;
				break;

			case PostToBlogConnectorFactory.WORDPRESS:

				if (PostToBlogConnectorFactory.wordpressConnector == null)
					PostToBlogConnectorFactory.wordpressConnector = (PostToBlogConnector) (PostToBlogConnectorFactory.getObjectFromString("com.zoho.writer.impl.blogs.WordpressConnector"));
				postToBlogConnector = PostToBlogConnectorFactory.wordpressConnector;
				break;
				
			case PostToBlogConnectorFactory.DESK:

				if (PostToBlogConnectorFactory.deskConnector == null)
					PostToBlogConnectorFactory.deskConnector = (PostToBlogConnector) (PostToBlogConnectorFactory.getObjectFromString("com.zoho.writer.impl.blogs.DeskImplConnector"));

				postToBlogConnector = PostToBlogConnectorFactory.deskConnector;
				break;

			// Any other name, including one that differs only in letter case, returns null.
			default:
				break;
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in getting blog connector.", e);
		}
		return postToBlogConnector;

	}

	public static PostToBlogConnector getBloggerConnector() {
		return getConnector(BLOGGER);
	}

	public static PostToBlogConnector getWordpressConnector() {
		return getConnector(WORDPRESS);
	}

	/**
	 * Class.newInstance needs an accessible no-argument constructor; its failures, and a failed
	 * cast in the caller, all end in the catch of getConnector.
	 */
	private static Object getObjectFromString(String className) throws Exception {
		ClassLoader cl = Thread.currentThread().getContextClassLoader();
		return cl.loadClass(className).newInstance();
	}
}
