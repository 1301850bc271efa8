package com.zoho.writer;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The Soros number-to-text interpreter, which no registry serves, written from the calls
 * in ZWNumberToText (a program text and a language code; run(input) gives the text): only the members
 * called.
 *
 * A program is a list of rules, one a line: a regular expression and its replacement, separated by
 * white space, either may be in double quotes; empty lines and lines starting with # are skipped.
 * run tries the rules in order and the first whose expression matches the whole input gives the
 * result. In a replacement, \N is group N as it is, $N is the result of running the program on
 * group N, and $(...) is the result of running the program on the replaced text between the
 * parentheses. No matching rule gives "".
 */
public class Soros {
	private static final int MAX_DEPTH = 100;
	private final List<Pattern> patterns = new ArrayList<>();
	private final List<String> replacements = new ArrayList<>();
	private final String language;

	public Soros(String program, String language) {
		this.language = language;
		for (String line : program.split("\r?\n")) {
			String rule = line.trim();
			if (rule.isEmpty() || rule.startsWith("#")) {
				continue;
			}
			String[] parts = splitRule(rule);
			patterns.add(Pattern.compile(parts[0]));
			replacements.add(parts[1]);
		}
	}

	public String getLanguage() {
		return language;
	}

	public String run(String input) {
		return run(input, 0);
	}

	private String run(String input, int depth) {
		if (depth > MAX_DEPTH) {
			throw new IllegalStateException("Soros program recurses too deep on '" + input + "'");
		}
		for (int i = 0; i < patterns.size(); i++) {
			Matcher matcher = patterns.get(i).matcher(input);
			if (matcher.matches()) {
				return replace(replacements.get(i), matcher, depth);
			}
		}
		return "";
	}

	private String replace(String replacement, Matcher matcher, int depth) {
		StringBuilder out = new StringBuilder();
		int i = 0;
		while (i < replacement.length()) {
			char c = replacement.charAt(i);
			char next = i + 1 < replacement.length() ? replacement.charAt(i + 1) : 0;
			if (c == '\\' && Character.isDigit(next)) {
				out.append(group(matcher, next - '0'));
				i += 2;
			} else if (c == '\\' && next != 0) {
				out.append(next);
				i += 2;
			} else if (c == '$' && Character.isDigit(next)) {
				String group = group(matcher, next - '0');
				out.append(group.isEmpty() ? "" : run(group, depth + 1));
				i += 2;
			} else if (c == '$' && next == '(') {
				int end = closingParenthesis(replacement, i + 1);
				String inner = replace(replacement.substring(i + 2, end), matcher, depth);
				out.append(run(inner, depth + 1));
				i = end + 1;
			} else {
				out.append(c);
				i++;
			}
		}
		return out.toString();
	}

	private static String group(Matcher matcher, int index) {
		if (index > matcher.groupCount()) {
			return "";
		}
		String group = matcher.group(index);
		return group == null ? "" : group;
	}

	private static int closingParenthesis(String text, int open) {
		int depth = 0;
		for (int i = open; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\\') {
				i++;
			} else if (c == '(') {
				depth++;
			} else if (c == ')' && --depth == 0) {
				return i;
			}
		}
		throw new IllegalArgumentException("Unclosed $( in Soros replacement '" + text + "'");
	}

	/** Pattern and replacement of one rule line; a quoted part ends at its closing quote. */
	private static String[] splitRule(String rule) {
		String pattern;
		String rest;
		if (rule.startsWith("\"")) {
			int end = closingQuote(rule, 1);
			pattern = rule.substring(1, end);
			rest = rule.substring(Math.min(end + 1, rule.length())).trim();
		} else {
			String[] parts = rule.split("\\s+", 2);
			pattern = parts[0];
			rest = parts.length > 1 ? parts[1].trim() : "";
		}
		if (rest.startsWith("\"")) {
			rest = rest.substring(1, closingQuote(rest, 1));
		}
		return new String[] { pattern, rest };
	}

	private static int closingQuote(String text, int from) {
		for (int i = from; i < text.length(); i++) {
			if (text.charAt(i) == '\\') {
				i++;
			} else if (text.charAt(i) == '"') {
				return i;
			}
		}
		return text.length();
	}
}
