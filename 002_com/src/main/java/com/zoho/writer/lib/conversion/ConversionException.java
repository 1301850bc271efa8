/*
 * Represents a conversion failure as a short error code plus an optional custom message.
 * getMessage returns the custom message when one was given, and otherwise looks the code up in a
 * static table of default texts. Callers construct it with one of the code constants and read the
 * code back with getErrorcode.
 */
package com.zoho.writer.lib.conversion;

import java.util.HashMap;

/**
 * Exception raised during document conversion, identified by an error code.
 */
public class ConversionException extends Exception {
    /**
     * Both constructors overwrite this default, so after construction the field holds exactly the
     * code the caller passed, including null.
     */
    private String erroCode = "NULL";
    /**
     * A null message means getMessage falls back to the default text in errorMsg for the current
     * code.
     */
    private String message = null;

    /**
     * Codes are plain strings and are compared only as keys of errorMsg. Each constant here
     * through SUPPORTED_CONTENT_LENGTH_EXCEEDED has a default text.
     */
    public static final String UNSUPPORTED_FILE_FORMAT = "I1001";
    public static final String NULL_INPUT = "I1002";
    public static final String CORRUPTED_FILE = "I1003";
    public static final String PASWWORD_PROTECTED = "I1004";
    public static final String INCORRECT_PASSWORD = "I1005";
    public static final String INTERNAL_CONVERSION_ERROR = "I1006";
    public static final String CONTENT_MISMATCH = "I1007";
    public static final String PRE_WORD97_FORMAT = "I1008";
    public static final String MIME_TYPE_MISMATCH = "I1009";
    public static final String FILE_TOO_LARGE = "I1010";
    public static final String SERVER_DOWN_OR_BUSY = "I1011";
    public static final String LICENCE_NOT_FOUND = "I1012";
    public static final String WEBFONTS_CONFIG_NOT_FOUND = "I1013";
    public static final String SUPPORTED_CONTENT_LENGTH_EXCEEDED = "I1014";

    public static final String IMAGE_COUNT_EXCEEDED = "I1015";
    public static final String ZDOC_SIZE_MORE_THAN_200MB = "I1016";

    /**
     * PARSING_ZDOC, ZDOC_CREATION, MIME_TYPE and CONTENT_FILE_MISSING have no entry in errorMsg.
     * An exception built with only one of these codes therefore returns null from getMessage.
     */
    public static final String PARSING_ZDOC = "I1031";
    public static final String ZDOC_CREATION = "I1032";

    public static final String MIME_TYPE = "I1033";

    public static final String CONTENT_FILE_MISSING = "I1034";
    public static final String IS_PRE_97_MSG = "This document is in the pre-Word97 format";

    /**
     * Filled once, when the class is initialised, through an instance initialiser of an anonymous
     * HashMap subclass. It maps each code string to its default user-facing text.
     */
    private static HashMap<String, String> errorMsg = new HashMap<String, String>() {
        {
            put(ConversionException.UNSUPPORTED_FILE_FORMAT,"File format you're trying to convert is not supported.");
            put(ConversionException.NULL_INPUT,"Document appears to be null.Uploaded file has '0' bytes.");
            put(ConversionException.CORRUPTED_FILE,"Document appears to be corrupted.");
            put(ConversionException.PASWWORD_PROTECTED,"Document you're trying to open is password protected.");
            put(ConversionException.INCORRECT_PASSWORD,"Incorrect password entered.");
            put(ConversionException.INTERNAL_CONVERSION_ERROR,"An error occurred during the conversion process.");
            put(ConversionException.CONTENT_MISMATCH,"There seems to be a mismatch in document content.");
            put(ConversionException.PRE_WORD97_FORMAT,"This document is in the unsupported pre-Word97 format.");
            put(ConversionException.MIME_TYPE_MISMATCH,"Original format and given file extension differes.");
            put(ConversionException.FILE_TOO_LARGE,"File Too Large ( Max - 10MB )");
            put(ConversionException.SERVER_DOWN_OR_BUSY,"Server might be down or busy. Please try again later");
            put(ConversionException.LICENCE_NOT_FOUND,"Licence not loaded for conversion");
            put(ConversionException.WEBFONTS_CONFIG_NOT_FOUND,"Unable to find web_fonts_config.json under mention dir");
            put(ConversionException.SUPPORTED_CONTENT_LENGTH_EXCEEDED,"Document is too large: Exceeds the limit of 1 million characters");
            put(ConversionException.IMAGE_COUNT_EXCEEDED,"Images in the Document exceed max. Limit of 200.");
            put(ConversionException.ZDOC_SIZE_MORE_THAN_200MB,"Document exceeds the 200 MB limit after conversion. Please remove some images and try again.");
        }
    };

    /**
     * Leaves the message null so the text comes from errorMsg.
     */
    public ConversionException(String code) {
        this.erroCode = code;
        this.message = null;
    }

    /**
     * A non-null message wins over the table text, even for a code that has an entry.
     */
    public ConversionException(String code, String message) {
        this.erroCode = code;
        this.message = message;
    }

    /**
     * Overrides Throwable's message, so anything that prints the exception uses this text. For
     * example, new ConversionException(FILE_TOO_LARGE) returns "File Too Large ( Max - 10MB )",
     * while new ConversionException(FILE_TOO_LARGE, "x") returns "x".
     */
    public String getMessage() {
        // The lookup runs even when a custom message is set. For an unknown or null code it yields
        // null.
        String errorStr = ConversionException.errorMsg.get(erroCode);
        return message != null ? message : errorStr;
    }

    public String getErrorcode() {
        return erroCode;
    }
}
