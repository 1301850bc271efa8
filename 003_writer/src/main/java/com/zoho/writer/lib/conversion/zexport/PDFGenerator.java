/*
 * Holds shared PDF-generation constants: a timeout value, the path separator and a failure
 * pattern.
 */
package com.zoho.writer.lib.conversion.zexport;

import com.zoho.writer.lib.common.constants.DocumentConstants;

import java.io.File;
import java.util.logging.Logger;
import java.util.regex.Pattern;

public class PDFGenerator {
    private static final Logger LOGGER = Logger.getLogger(PDFGenerator.class.getName());

    public static final int PDF_TIMEOUT = 15*60;
    public static final String FS = File.separator;
    /**
     * Matches any one of the three characters given by the TABLE, ROW and CELL codes.
     */
    public static final Pattern PDF_FAILURE_PATTERN = Pattern.compile(Character.toString(DocumentConstants.UNICODE.TABLE.getCode()) + "|"+Character.toString(DocumentConstants.UNICODE.ROW.getCode()) + "|"+Character.toString(DocumentConstants.UNICODE.CELL.getCode()));

}
