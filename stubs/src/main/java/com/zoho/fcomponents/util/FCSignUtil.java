package com.zoho.fcomponents.util;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for the maker's platform library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called. A user's saved signature and initial images, kept in memory:
 * getSign gives them as streams under "signature" and "initial".
 */
public class FCSignUtil {
	private static final Map<String, byte[][]> SIGNS = new HashMap<>();

	public static synchronized boolean addSignWithInitial(String zuid, ByteArrayInputStream signature,
			ByteArrayInputStream initial) {
		SIGNS.put(zuid, new byte[][] { signature != null ? signature.readAllBytes() : null,
				initial != null ? initial.readAllBytes() : null });
		return true;
	}

	public static synchronized JSONObject getSign(String zuid) {
		JSONObject images = new JSONObject();
		byte[][] sign = SIGNS.get(zuid);
		if (sign != null) {
			if (sign[0] != null) {
				images.put("signature", new ByteArrayInputStream(sign[0]));
			}
			if (sign[1] != null) {
				images.put("initial", new ByteArrayInputStream(sign[1]));
			}
		}
		return images;
	}

	public static synchronized boolean deleteSign(String zuid, boolean signature, boolean initial) {
		byte[][] sign = SIGNS.get(zuid);
		if (sign == null) {
			return false;
		}
		if (signature) {
			sign[0] = null;
		}
		if (initial) {
			sign[1] = null;
		}
		return true;
	}
}
