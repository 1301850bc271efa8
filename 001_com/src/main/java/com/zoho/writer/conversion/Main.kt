/*
 * Converts one document file into another format, either once from command-line arguments or
 * repeatedly in a server loop over stdin and stdout. Both paths end in doImport. It checks and
 * reads the input file and takes the input format from the file extension. It then converts with
 * JVMHtmlExport for zdoc to html, or with the shared ZWConversion instance otherwise, and writes
 * the result. Server mode parses each line as a JSON object and rebuilds the same positional
 * argument array, so both modes share one argument order: input path, output path, output format,
 * time zone, optional password.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.exceptions.ConversionException
import com.zoho.writer.html.JVMHtmlExport
import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStreamReader
import java.io.PrintWriter
import java.nio.file.Files
import java.nio.file.Paths
import java.util.UUID
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.jvm.JvmStatic
import org.json.JSONObject

class Main {
    companion object {
        private val LOGGER = Logger.getLogger(Main::class.java.name)
        /**
         * A single converter is created once and reused by every request in the process, including
         * every line handled in server mode.
         */
        private val converter = ZWConversion()

        @JvmStatic
        fun main(args: Array<String>) {
            // The start time is taken before choosing a mode, so in server mode the total logged
            // in finally covers the whole session.
            val startTime = System.currentTimeMillis()
            val uuId = UUID.randomUUID().toString()
            
            try {
                // Two or three arguments still take this branch, but doImport needs four and
                // throws IllegalArgumentException, which the generic catch logs and rethrows.
                if (args.size >= 2) {
                    // The optional password (fifth argument) is masked in the log
                    LOGGER.log(Level.INFO, "Input Arguments of Conversion are::{0} for UUID::{1}", arrayOf(
                        args.mapIndexed { index, arg -> if (index == 4) "****" else arg }.toString(),
                        uuId
                    ))
                    doImport(args, uuId)
                    return
                } else {
                    startServerMode()
                    return
                }
            } catch (e: ConversionException) {
                // A ConversionException is logged with its error JSON between fixed markers and
                // then swallowed, so main returns normally; any other exception is rethrown after
                // logging.
                LOGGER.log(Level.WARNING, "##ERROR JSON START## " + e.getErrorJSON() + " ##ERROR JSON END##", e)
            } catch (e: Exception) {
                LOGGER.log(Level.SEVERE, "Error in main execution: " + e.message, e)
                throw e
            } finally {
                // Finally runs after the returns and the rethrow alike; for example 2500 ms is
                // logged as 2.5 sec.
                val endTime = System.currentTimeMillis()
                val milliSec = endTime - startTime
                val sec = (endTime - startTime) / 1000.0
                LOGGER.log(
                    Level.INFO,
                    "Total Time Taken for the complete Conversion Process in millisec is::{0}ms equivalent in sec::{1}sec",
                    arrayOf<Any>(milliSec, sec)
                )
            }
        }

        private fun startServerMode() {
            val reader = BufferedReader(InputStreamReader(System.`in`))
            // Autoflush is on, so each reply line reaches stdout as soon as it is printed.
            val writer = PrintWriter(System.out, true)
            
            writer.println("Conversion server started. Send <inputFile> <outputFile> per line.")
            writer.println("Type 'exit' to quit.")
            
            while (true) {
                // End of input returns straight away without printing the shutdown line; only a
                // trimmed, case-insensitive "exit" breaks the loop.
                val line = reader.readLine() ?: return
                val currentLine = line.trim()
                
                if (currentLine.equals("exit", ignoreCase = true)) {
                    break
                }
                
                // A failing line is answered with "ERROR: " and its message, and the loop goes on
                // reading.
                try {
                    processServerRequest(currentLine, writer)
                } catch (e: ConversionException) {
                    writer.println("ERROR: " + e.message)
                    LOGGER.log(Level.WARNING, "##ERROR JSON START## " + e.getErrorJSON() + " ##ERROR JSON END##", e)
                } catch (e: Exception) {
                    writer.println("ERROR: " + e.message)
                    LOGGER.log(Level.WARNING, "Error processing server request: " + e.message, e)
                }
            }
            
            writer.println("Shutting down.")
        }

        private fun processServerRequest(jsonInput: String, writer: PrintWriter) {
            // For example,
            // {"inputPath":"a.zdoc","outputPath":"out/a.html","outputFmt":"html","timeZone":"UTC"}
            // becomes the argument array [a.zdoc, out/a.html, html, UTC].
            val inputJson = JSONObject(jsonInput)
            
            // Validate required fields and throw if missing
            val requiredFields = listOf("inputPath", "outputPath", "outputFmt", "timeZone")
            
            for (field in requiredFields) {
                // Both checks are needed so that a key present with an explicit JSON null is
                // rejected too.
                if (!inputJson.has(field) || inputJson.isNull(field)) {
                    throw IllegalArgumentException("Missing required field: $field")
                }
            }
            
            // Convert JSON to command-line arguments format
            val args = mutableListOf<String>()
            args.add(inputJson.getString("inputPath"))
            args.add(inputJson.getString("outputPath"))
            args.add(inputJson.getString("outputFmt"))
            args.add(inputJson.getString("timeZone"))
            
            // Add password if present
            if (inputJson.has("conversionPWD") && !inputJson.isNull("conversionPWD")) {
                // The password becomes index 4, the position doImport reads it from.
                args.add(inputJson.getString("conversionPWD"))
            }
            
            val uuId = UUID.randomUUID().toString()
            doImport(args.toTypedArray(), uuId)
            
            // The "done" reply is written only after doImport returns without throwing.
            writer.println("done " + inputJson.getString("outputPath"))
        }

        private fun doImport(args: Array<String>, uuId: String) {
            if (args.size < 4) {
                throw IllegalArgumentException("Insufficient arguments. Required: inputPath, outputPath, outputFormat, timeZone")
            }
            
            val inputPath = args[0]
            val outputPath = args[1]
            val outputFormat = args[2]
            val timeZone = args[3]
            // An empty fifth argument counts as no password.
            val password = if (args.size > 4 && args[4].isNotEmpty()) args[4] else null
            
            // Check input file
            val inputFile = File(inputPath)
            if (!inputFile.exists()) {
                throw FileNotFoundException("Input file not found: $inputPath")
            }
            
            // Check file size (limit of 100 MB)
            if (inputFile.length() > 104857600L) {
                throw ConversionException(ConversionException.ErrorCode.MORE_THAN_MAX_SIZE)
            }
            
            // Read input file
            val inputBytes = Files.readAllBytes(Paths.get(inputPath))
            
            // Determine input format from file extension
            val inputFormat = detectFileFormat(inputPath)
            
            // Perform conversion
            LOGGER.log(Level.INFO, "Converting from $inputFormat to $outputFormat for UUID: $uuId")
            val convertedBytes = performConversion(inputBytes, inputFormat, outputFormat, timeZone, password, uuId)
            
            // Write output file
            val outputFile = File(outputPath)
            // parentFile is null for a bare file name, so nothing is created in that case; the
            // result of mkdirs is not checked.
            outputFile.parentFile?.let { parent ->
                if (!parent.exists()) {
                    parent.mkdirs()
                }
            }
            // An existing output file is overwritten.
            Files.write(Paths.get(outputPath), convertedBytes)
            
            LOGGER.log(Level.INFO, "Conversion completed successfully for UUID: $uuId")
        }

        private fun detectFileFormat(filePath: String): String {
            // The extension is the text after the last dot, lowercased, so "Report.ZDOC" gives
            // "zdoc".
            val extension = File(filePath).extension.lowercase()
            return extension
        }

        private fun performConversion(
            input: ByteArray,
            inputFormat: String,
            outputFormat: String,
            timeZone: String,
            password: String?,
            uuId: String
        ): ByteArray {
            // Special case for zdoc to html
            if (inputFormat == "zdoc" && outputFormat == "html") {
                val htmlString = JVMHtmlExport.getHtmlString(input)
                return htmlString.toByteArray(Charsets.UTF_8)
            }

            // Options and config are built fresh for each call, so no password carries over
            // between server requests.
            val options = createMultiplatformOptions(password, outputFormat)
            val conversionConfig = createConversionConfig()

            return converter.convertDocument(input, inputFormat, outputFormat, options, conversionConfig)
        }

        private fun createMultiplatformOptions(password: String?, outputFormat: String): MultiplatformOptions {
            val options = MultiplatformOptions()

            // The import password is always applied when one is given, but the export password is
            // set only for docx output.
            password?.let {
                options.setImportPassword(it)
                if (outputFormat == "docx") {
                    options.setExportPassword(it)
                }
            }
            
            return options
        }

        private fun createConversionConfig(): ConversionConfig {
            val config = ConversionConfig()
            config.skipUnSupportedFeatures = true
            return config
        }
    }
}
