/*
 * Splits text into sentence-like tokens with character offsets. parseContent cuts the text after
 * each match of PARA_SPLIT_PATTERN and passes the tokens to trimSpaces. trimSpaces strips leading
 * and trailing ASCII spaces, shifts the offsets to match, and drops tokens left empty or holding a
 * single delimiter. Tokens are edited in place, so the returned list holds the same Token
 * instances parseContent created.
 */
package com.zoho.writer.lib.translation;

import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.util.CommonUtils;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContentTree {

	private static final Logger LOGGER = Logger.getLogger(ContentTree.class.getSimpleName());

	/**
	 * Used with String.contains on one-character texts, not as a regex, so it tests whether that
	 * single character is one of these.
	 */
	private static final String SENTENCE_SPLIT_PATTERN = ".?!\u3002\u0964\u1362\u104b\u0589";
	/**
	 * A bracketed character class, so each match is exactly one character; the '|' separators of
	 * UNICODE_KEYS are removed because inside brackets they would match a literal '|'.
	 */
	private static final Pattern PARA_SPLIT_PATTERN = Pattern.compile("[" + DocumentConstants.REGEX_PATTERN.UNICODE_KEYS.replace("|", "") + "\\.\\?\\!\u3002\u0964\u1362\u104b\u0589]");
	private static final Pattern SPACE_PATTERN = Pattern.compile("^[ ]+");
	private static final Pattern SPACE_END_PATTERN = Pattern.compile("[ ]+$");

	public static ArrayList<Token> trimSpaces(ArrayList<Token> sentenceTokens) throws Exception {
		ArrayList<Token> sentences = new ArrayList<>();
		try {
			for (Token token : sentenceTokens) {
				Matcher matcher = SPACE_PATTERN.matcher(token.getText());
				String matchTxt = null;
				String tokenTxt = token.getText();
				// The pattern is anchored at the start, so this loop runs at most once; e.g. "
				// Hi" at start 4 becomes "Hi" at start 6.
				while (matcher.find()) {
					matchTxt = matcher.group(0);
					tokenTxt = token.getText().substring(matcher.end(), token.getText().length());
					token.setStart((token.getStart() + matchTxt.length()));
					token.setText(tokenTxt);
					token.setFilteredText(tokenTxt);
				}
				// Runs on the text already stripped at the front, which equals token.getText()
				// here, so the substring index lines up; e.g. "Hi  " ending at 10 becomes "Hi"
				// ending at 8.
				matcher = SPACE_END_PATTERN.matcher(tokenTxt);
				while (matcher.find()) {
					matchTxt = matcher.group(0);
					tokenTxt = token.getText().substring(0, matcher.start());
					token.setEnd(token.getEnd() - matchTxt.length());
					token.setText(tokenTxt);
					token.setFilteredText(tokenTxt);
				}

				// Keep non-empty tokens that are not a lone boundary or delimiter character
				if (tokenTxt.length() == 0) {
					continue;
				} else if (tokenTxt.length() != 1) {
					sentences.add(token);
				} else {
					if (!(CommonUtils.isBoundaryChar(tokenTxt) || SENTENCE_SPLIT_PATTERN.contains(tokenTxt))) {
						sentences.add(token);

					}

				}
			}
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "Excepting while tokenizing Para trimspaces");
			throw e;
		}
		return sentences;
	}

	public static ArrayList<Token> parseContent(String content) throws Exception {
		ArrayList<Token> sentenceTokens = new ArrayList<>();
		try {
			LOGGER.log(Level.INFO, "Tokenizing Para in java Content Len");
			Matcher matcher = PARA_SPLIT_PATTERN.matcher(content);
			String originalText, filteredTxt, matchTxt;
			int paraSt = 0;
			int paraEnd = 0;
			while (matcher.find()) {
				paraEnd = matcher.end();
				matchTxt = matcher.group(0);
				if (CommonUtils.isBoundaryChar(matchTxt)) {
					// A boundary delimiter is left out of this token, and since paraSt then jumps
					// to matcher.end() it is left out of the next one too; any other delimiter
					// stays as the token's last character.
					paraEnd -= 1;
				}
				// Only text closed by a match becomes a token, so characters after the last match
				// are not emitted.
				originalText = content.substring(paraSt, paraEnd);
				if (originalText.length() != 0) {
					if (originalText.length() != 1) {
						filteredTxt = originalText;
						sentenceTokens.add(new Token(paraSt, paraEnd, originalText, filteredTxt, matchTxt));
						paraSt = matcher.end();
					} else {
						if (!(CommonUtils.isBoundaryChar(originalText) || SENTENCE_SPLIT_PATTERN.contains(originalText))) {
							filteredTxt = originalText;
							sentenceTokens.add(new Token(paraSt, paraEnd, originalText, filteredTxt, matchTxt));
							paraSt = matcher.end();
						} else {
							paraSt = matcher.end();
						}
					}
				} else {
					paraSt = matcher.end();
				}

			}

			sentenceTokens = trimSpaces(sentenceTokens);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Excepting while tokenizing Para in java", e);
			throw e;
		}
		return sentenceTokens;
	}
}
