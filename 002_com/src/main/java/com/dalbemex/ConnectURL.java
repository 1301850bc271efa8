package com.dalbemex;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.codec.Charsets;
import org.json.JSONObject;

/**
 * ConnectURL - Class used for creating the url connection and perform get Request, post and put Request.
 * It also has the multipart file upload method.
 */
class ConnectURL {

    /**
     * The Logger.
     */
    private static Logger logger = Logger.getLogger(ConnectURL.class.getName());
    /**
     * Line feed.
     */
    static String LINE_FEED = "\r\n";
    /**
     * Sent as the Version header on every request.
     */
    private static final String VERSION_INFO = "DALBEMEX_API_CLIENT_JAVA_M141";

    /**
     * Do Post Request to Connect URL and retrieve response.
     *
     * @param ConnectingURL  the connecting url
     * @param RequestEntity  the request entity
     * @param requestHeaders the request headers
     * @param fileUpload     the fileUpload
     * @return Dalbemex {@link Response}  response
     * @throws IOException the io exception
     */
    static Response postRequest(String ConnectingURL, String RequestEntity, JSONObject requestHeaders, Files fileUpload) throws IOException {
        long startTime = System.currentTimeMillis();
        // Only the part before "?" is logged, so query parameters stay out of the log.
        logger.log(Level.INFO, "POST Request ConnectingURL>> {0} ", new Object[]{ConnectingURL.split("\\?")[0]});
        URL url = new URL(ConnectingURL);
        final HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        setHeadersAndProperties(conn, requestHeaders);
        if (fileUpload != null && fileUpload.getUrlType() != null &&
                (fileUpload.getUrlType().equals(Constants.Url.UPLOAD_BINARY))) {
            // A random UUID keeps the boundary unlikely to occur inside the file bytes.
            final String boundary = "----" + UUID.randomUUID() + "----";
            // Headers must be set before getOutputStream, because setRequestProperty throws
            // IllegalStateException once the connection is open.
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            final OutputStream outputStream = conn.getOutputStream();
            if (fileUpload.getMailagentKey() != null && !fileUpload.getMailagentKey().isEmpty()) {
                setFormField(outputStream, Constants.Files.MAILAGENT_KEY.value, fileUpload.getMailagentKey(), boundary);
            }
            // Part order on the wire is the optional key field, the name field, then the file part
            // with the closing boundary.
            setFormField(outputStream, Constants.Files.NAME.value, fileUpload.getFileInfo().getName(), boundary);
            setFileStream(outputStream, boundary, fileUpload.getFileInfo());

        } else {
            conn.setRequestProperty("Content-Type", "application/json");
        }
        // UnknownHostException is rethrown to the caller. Any other write failure is logged and
        // then rethrown.
        if (RequestEntity != null) {
            OutputStreamWriter osw = null;
            try {
                // The body is encoded as UTF-8.
                osw = new OutputStreamWriter(conn.getOutputStream(), Charsets.UTF_8);
                osw.write(RequestEntity);
            } catch (UnknownHostException ex) {
                // This catch must stay before the IOException one, because UnknownHostException is
                // a subclass and would otherwise be logged as well.
                throw ex;
            } catch (IOException e) {
                logException(e);
                throw e;
            } finally {
                if (osw != null) {
                    osw.flush();
                    osw.close();
                }
            }
        }
        Response response = connectAndGetResponse(conn, requestHeaders);
        logger.log(Level.CONFIG, "Total execution time in millis: {0}", System.currentTimeMillis() - startTime);
        return response;
    }


    /**
     * Do put Request to Connect URL and retrieve server response.
     *
     * @param ConnectingURL      Connecting URL
     * @param RequestEntity      Request Body that should be passed
     * @param dalbemexHeaders the request headers
     * @param fileUpload       the fileUpload
     * @return Dalbemex {@link Response}
     * @throws IOException
     */
    static Response putRequest(String ConnectingURL, String RequestEntity, JSONObject dalbemexHeaders, Files fileUpload) throws IOException {
        long startTime = System.currentTimeMillis();
        logger.log(Level.INFO, "PUT Request ConnectingURL>> {0} ", new Object[]{ConnectingURL.split("\\?")[0]});
        URL url = new URL(ConnectingURL);
        final HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("PUT");
        conn.setDoOutput(true);
        setHeadersAndProperties(conn, dalbemexHeaders);
        if (fileUpload != null && fileUpload.getUrlType() != null &&
                (fileUpload.getUrlType().equals(Constants.Url.UPLOAD_BINARY))) {
            final String boundary = "----" + UUID.randomUUID() + "----";
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            final OutputStream outputStream = conn.getOutputStream();
            if (fileUpload.getMailagentKey() != null && !fileUpload.getMailagentKey().isEmpty()) {
                setFormField(outputStream, Constants.Files.MAILAGENT_KEY.value, fileUpload.getMailagentKey(), boundary);
            }
            setFormField(outputStream, Constants.Files.NAME.value, fileUpload.getFileInfo().getName(), boundary);
            setFileStream(outputStream, boundary, fileUpload.getFileInfo());

        } else {
            conn.setRequestProperty("Content-Type", "application/json");
        }
        if (RequestEntity != null) {
            OutputStreamWriter osw = null;
            try {
                osw = new OutputStreamWriter(conn.getOutputStream(), Charsets.UTF_8);
                osw.write(RequestEntity);
            } catch (UnknownHostException ex) {
                throw ex;
            } catch (IOException e) {
                logException(e);
                throw e;
            } finally {
                if (osw != null) {
                    osw.flush();
                    osw.close();
                }
            }
        }
        Response response = connectAndGetResponse(conn, dalbemexHeaders);
        logger.log(Level.CONFIG, "Total execution time in millis: {0}", System.currentTimeMillis() - startTime);
        return response;
    }

    /**
     * Do get Request to Connect URL and retrieve server response.
     *
     * @param ConnectingUrl      Connecting URL
     * @param requestHeaders the request headers
     * @return Dalbemex {@link Response}
     * @throws IOException
     */
    static Response getRequest(String ConnectingUrl, JSONObject requestHeaders) throws IOException {
        long startTime = System.currentTimeMillis();
        logger.log(Level.INFO, "GET Request ConnectingURL>> {0} ", new Object[]{ConnectingUrl.split("\\?")[0]});
        URL url = new URL(ConnectingUrl);
        final HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("GET");
        setHeadersAndProperties(conn, requestHeaders);
        Response response = connectAndGetResponse(conn, requestHeaders);
        logger.log(Level.CONFIG, "Total execution time in millis: {0}", System.currentTimeMillis() - startTime);
        return response;
    }

    /**
     * Adds a form field to the request
     *
     * @param name  field name
     * @param value field value
     */
    private static void setFormField(OutputStream outputStream, String name, String value, String boundary) {
        // The writer is flushed but never closed, so the shared stream stays open for the next
        // part.
        PrintWriter writer = new PrintWriter(new OutputStreamWriter(outputStream, Charsets.UTF_8),
                true);
        writer.append("--" + boundary).append(LINE_FEED);
        writer.append(Constants.HttpHeaders.CONTENT_DISPOSITION.value + ": form-data; " + Constants.Files.NAME.value + "=\"" + name + "\"")
                .append(LINE_FEED);
        writer.append(Constants.HttpHeaders.CONTENT_TYPE.value + ": text/plain; charset=" + Charsets.UTF_8).append(
                LINE_FEED);
        // The blank line ends the part headers; the value follows it.
        writer.append(LINE_FEED);
        writer.append(value).append(LINE_FEED);
        writer.flush();
    }

    /**
     * Adds a upload file section to the request
     *
     * @param fileInfoParams the file info params
     */
    private static void setFileStream(OutputStream outputStream, String boundary,FileInfo fileInfoParams) {
        try {
            PrintWriter writer = new PrintWriter(new OutputStreamWriter(outputStream, Charsets.UTF_8), true);
            // Send binary file.
            writer.append("--" + boundary).append(LINE_FEED);
            writer.append(Constants.HttpHeaders.CONTENT_DISPOSITION.value + ": form-data; " + Constants.Files.NAME.value + "=\"" + Constants.Files.FILE.value + "\"; " +
                    Constants.Files.FILE_NAME.value + "=\"" + fileInfoParams.getName() + "\"")
                    .append(LINE_FEED);
            writer.append(Constants.HttpHeaders.CONTENT_TYPE.value + ":" + fileInfoParams.getMimetype())
                    .append(LINE_FEED);
            writer.append(Constants.HttpHeaders.CONTENT_TRANSFER_ENCODING.value+": binary").append(LINE_FEED);
            writer.append(LINE_FEED);
            // Flushing before writing raw bytes straight to outputStream keeps the headers ahead
            // of the file content.
            writer.flush();
            byte[] buffer = fileInfoParams.getByteContent();
            outputStream.write(buffer, 0, buffer.length);
            outputStream.flush();
            writer.append(LINE_FEED).flush();
            writer.append("--" + boundary + "--").append(LINE_FEED);
            // Closing the writer also closes outputStream, ending the multipart body.
            writer.close();
        } catch (Exception e) {
            // Failures here are logged, not thrown, so the caller still goes on to read the
            // response.
            logException(e);
        }
    }

    /**
     * Log exception.
     *
     * @param ex the ex
     */
    public static void logException(Exception ex) {
        // Timeouts log only the message; other exceptions log the full stack trace.
        if (ex instanceof SocketTimeoutException) {
            logger.log(Level.SEVERE, "SocketTimeoutException occurred >> {0}", new Object[]{ex.getMessage()});
        } else {
            logger.log(Level.SEVERE, "Exception occurred", ex);
        }
    }

    /**
     * Connect and get response.
     *
     * @param conn           the conn
     * @param requestHeaders the request headers
     * @return the response
     * @throws IOException the io exception
     */
    private static Response connectAndGetResponse(HttpURLConnection conn, JSONObject requestHeaders) throws IOException {
        BufferedReader rd = null;
        logger.log(Level.INFO, "sending request to server");
        StringBuilder total = new StringBuilder();
        try {
            String line = null;
            // Bodies of status codes below 400 come from the input stream; 400 and above are read
            // from the error stream.
            if (conn.getResponseCode() < 400) {
                rd = new BufferedReader(new InputStreamReader(conn.getInputStream(), Charsets.UTF_8));
                while ((line = rd.readLine()) != null) {
                    // readLine drops line breaks, so "a\nb" is stored as "ab".
                    total.append(line);
                }
            } else if (conn.getErrorStream() != null) {
                rd = new BufferedReader(new InputStreamReader(conn.getErrorStream(), Charsets.UTF_8));
                while ((line = rd.readLine()) != null) {
                    total.append(line);
                }
            }
        } catch (IOException e) {
            // A read failure is logged and rethrown to the caller.
            logException(e);
            throw e;
        } finally {
            if (rd != null) {
                rd.close();
            }
        }
        final Response response = new Response();
        response.setEntity(total.toString());
        response.setHttpHeader(conn.getHeaderFields());
        // The status is cached by HttpURLConnection, so asking again after the read does not issue
        // a new request.
        response.setHttpStatus(conn.getResponseCode());
        return response;
    }

    /**
     * Sets the headers and properties.
     *
     * @param conn           the new headers and properties
     * @param requestHeaders the request headers
     */
    private static void setHeadersAndProperties(HttpURLConnection conn, JSONObject requestHeaders) {
        // Timeouts are re-read from the properties on every request and are in milliseconds. A
        // value of 0 means no timeout, and a non-number makes parseInt throw.
        conn.setConnectTimeout(Integer.parseInt(Properties.PROP.get(Constants.ConfigProperties.CONNECTIONTIMEOUT.value)));
        conn.setReadTimeout(Integer.parseInt(Properties.PROP.get(Constants.ConfigProperties.READTIMEOUT.value)));
        logger.log(Level.CONFIG, "Read Timeout {0} ", Properties.PROP.get(Constants.ConfigProperties.READTIMEOUT.value));
        logger.log(Level.CONFIG, "Connection timeout {0} ", Properties.PROP.get(Constants.ConfigProperties.CONNECTIONTIMEOUT.value));
        if (requestHeaders != null) {
            requestHeaders.keys().forEachRemaining(header -> {
                try {
                    // setRequestProperty replaces any earlier value of the same header, including
                    // Content-Type set above.
                    conn.setRequestProperty(header.toString(),
                            requestHeaders.get(header.toString()).toString());
                } catch (Exception e) {
                    // The lambda cannot throw checked exceptions, so failures are wrapped in a
                    // RuntimeException.
                    throw new RuntimeException("Exception while parsing headers", e);
                }
            });
        }
        // addRequestProperty appends, so a Version header passed in requestHeaders is kept and
        // this value is sent alongside it.
        conn.addRequestProperty("Version", VERSION_INFO);
    }

}
