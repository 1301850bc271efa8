package com.adventnet.mfw.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the maker's platform library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called. Looks a bean up by name: the library asks for three, each
 * an implementation class of its own, made here by reflection (the space argument picks the user
 * space, which this stand-in does not switch).
 */
public class BeanUtil {
	private static final Map<String, String> BEANS = new HashMap<>();
	static {
		BEANS.put("MMJobHandler", "com.zoho.writer.lib.mailmerge.MailMergeJobBeanImpl");
		BEANS.put("TransactionBeanHandler", "com.zoho.writer.lib.model.TransactionBeanImpl");
		BEANS.put("UserSpaceHandler", "com.zoho.writer.lib.model.UserSpaceJobBeanImpl");
	}

	public static Object lookup(String beanName) throws Exception {
		String className = BEANS.get(beanName);
		if (className == null) {
			throw new IllegalArgumentException("No bean named " + beanName);
		}
		return Class.forName(className).getDeclaredConstructor().newInstance();
	}

	public static Object lookup(String beanName, String space) throws Exception {
		return lookup(beanName);
	}
}
