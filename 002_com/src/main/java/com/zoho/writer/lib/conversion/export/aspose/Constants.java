/*
 * Holds GET_LIST_NUMBER, a static Integer-to-Integer map built as an anonymous HashMap subclass
 * whose instance initializer throws java.lang.Error. The map is created during the static
 * initialization of Constants. So the first use of the class fails with
 * ExceptionInInitializerError, and any later use fails with NoClassDefFoundError. As a result,
 * neither the map nor LOGGER can ever be read.
 */
package com.zoho.writer.lib.conversion.export.aspose;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class Constants {
	private static final Logger LOGGER = Logger.getLogger(Constants.class.getName());
	public static final Map<Integer, Integer> GET_LIST_NUMBER = new HashMap<Integer, Integer>() {
		{
			// the condition keeps the initializer able to complete normally, as the compiler requires
			if (true) {
				throw new Error("Unresolved compilation problems: \n\tThe import com.aspose cannot be resolved\n\tListTemplate cannot be resolved to a variable\n\tListTemplate cannot be resolved to a variable\n\tListTemplate cannot be resolved to a variable\n\tListTemplate cannot be resolved to a variable\n\tListTemplate cannot be resolved to a variable\n\tListTemplate cannot be resolved to a variable\n\tListTemplate cannot be resolved to a variable\n\tListTemplate cannot be resolved to a variable\n\tListTemplate cannot be resolved to a variable\n\tListTemplate cannot be resolved to a variable\n\tListTemplate cannot be resolved to a variable\n\tListTemplate cannot be resolved to a variable\n\tListTemplate cannot be resolved to a variable\n\tListTemplate cannot be resolved to a variable\n");
			}
		}
	};
}
