package com.zoho.officeplatform.lib.file;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;

/**
 * Stand-in for the maker's platform library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called.
 */
public class FileUtil {
	/** The file's JSON; an empty object when the file cannot be read. */
	public static JSONObject readFileAsJSONObject(String path) {
		try {
			return new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
		} catch (IOException e) {
			return new JSONObject();
		}
	}
}
