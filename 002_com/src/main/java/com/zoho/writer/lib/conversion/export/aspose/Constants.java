/*
 * Holds GET_LIST_NUMBER, a static Integer-to-Integer map built as an anonymous HashMap subclass,
 * filled once during the static initialization of Constants: the writer's list types to list
 * templates.
 */
package com.zoho.writer.lib.conversion.export.aspose;

import com.aspose.words.ListTemplate;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class Constants {
	private static final Logger LOGGER = Logger.getLogger(Constants.class.getName());
	public static final Map<Integer, Integer> GET_LIST_NUMBER = new HashMap<Integer, Integer>() {
		{
			// the writer's list types as list templates: numbers, romans, letters; 6 to 10 are bullets, 255 none
			put(0, ListTemplate.NUMBER_DEFAULT);
			put(1, ListTemplate.NUMBERED_UPPERCASE_ROMAN_DEFAULT);
			put(2, ListTemplate.NUMBERED_LOWERCASE_ROMAN_DEFAULT);
			put(3, ListTemplate.NUMBERED_UPPERCASE_LETTER_DEFAULT);
			put(4, ListTemplate.NUMBERED_LOWERCASE_LETTER_DEFAULT);
			put(6, ListTemplate.BULLET_DEFAULT);
			put(7, ListTemplate.BULLET_DEFAULT);
			put(8, ListTemplate.BULLET_DEFAULT);
			put(9, ListTemplate.BULLET_DEFAULT);
			put(10, ListTemplate.BULLET_DEFAULT);
			put(11, ListTemplate.NUMBER_DEFAULT);
			put(255, ListTemplate.NONE);
		}
	};
}
