/*
 * Reaches AsposeConversion's private static loadLicence by reflection, expects it to fail, then
 * checks that export to plain text still carries the HTML's paragraph texts.
 */
package com.zoho.writer.lib.conversion;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/** AsposeConversion's export runs with the engine's licence refused. */
class AsposeConversionTest {

	@Test
	void exportsWithTheLicenceRefused() throws Exception {
		Method loadLicence = AsposeConversion.class.getDeclaredMethod("loadLicence");
		loadLicence.setAccessible(true);
		// invoke takes null for a static method and wraps whatever loadLicence throws in
		// InvocationTargetException, which is what the assertion waits for.
		assertThrows(InvocationTargetException.class, () -> loadLicence.invoke(null));

		byte[] html = "<html><body><p>Minutes of the meeting</p><p>Budget approved</p></body></html>".getBytes(StandardCharsets.UTF_8);
		// The output bytes are read as UTF-8, and each paragraph's text must appear in it; the
		// assertion message shows the whole output on failure.
		String out = new String(AsposeConversion.getInstance().export(html, "Text", "", null, null, null), StandardCharsets.UTF_8);
		assertTrue(out.contains("Minutes of the meeting") && out.contains("Budget approved"), out);
	}
}
