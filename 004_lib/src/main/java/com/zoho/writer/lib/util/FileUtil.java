/*
 * Static helpers for reading, writing, deleting, zipping and unzipping files, and for turning
 * streams and byte arrays into strings. Most readers funnel through readStream, which drains a
 * stream into a byte array and closes that stream. Failures are mostly logged and reported as a
 * null or false result rather than thrown. The exceptions are write, which rethrows as
 * RuntimeException, and zipDir, unzip and extractFile, which throw. The path checks all go through
 * isValidFilePath, whose two overloads return true both on success and when an exception is
 * caught.
 */
package com.zoho.writer.lib.util;

import com.zoho.sas.container.AppResources;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.json.JSONObject;

public class FileUtil {

    private static final Logger LOGGER = Logger.getLogger(FileUtil.class.getName());

    /**
     * Returns the whole file as bytes, or null if opening or reading fails. readStream already
     * closes the stream, so the close in the finally block is a second close on the same stream.
     */
    public static byte[] read(String file) {
        FileInputStream fis = null;
        try {
            if (!isValidFilePath(file)) {
                return null;
            }
            fis = new FileInputStream(file);
            return readStream(fis);
        } catch (Exception e) {
            LOGGER.info("EXCEPTION ECCURED"+e);
            return null;
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (Exception e) {
                LOGGER.log(Level.WARNING, "Exception in read", e);
            }
        }

    }

    /**
     * Reads the file in 1024-byte chunks and decodes it as UTF-8. Read errors are logged and
     * swallowed, so the caller gets null rather than an exception.
     */
    public static String readFile(String filePath) throws Exception {

        BufferedInputStream bis = null;
        FileInputStream fis = null;
        ByteArrayOutputStream bos = null;
        byte[] byteArr = null;
        try {
            if (!isValidFilePath(filePath)) {
                return null;
            }
            int BUF_LEN = 1024;
            fis = new FileInputStream(filePath);
            bis = new BufferedInputStream(fis);
            bos = new ByteArrayOutputStream();
            byte[] bufr = new byte[BUF_LEN];
            int c = 0;
            // The loop stops only at end of stream (-1), so a read that returns zero bytes does
            // not end it early.
            while ((c = bis.read(bufr, 0, BUF_LEN)) != -1) {
                bos.write(bufr, 0, c);
            }
            byteArr = bos.toByteArray();
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "FilePath ::" + filePath);
            LOGGER.log(Level.WARNING, "Exception in reading from configuration ", e);
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                    LOGGER.log(Level.WARNING, "Exception in closing fis ", e);
                }
            }
            if (bis != null) {
                try {
                    bis.close();
                } catch (Exception e) {
                    LOGGER.log(Level.WARNING, "Exception in closing bis ", e);
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e) {
                    LOGGER.log(Level.WARNING, "Exception in closing bos ", e);
                }
            }
        }
        if (byteArr == null) {
            return null;
        } else {
            return new String(byteArr, "UTF-8");
        }
    }

    /**
     * Maps a format key to a MIME type, for example "docx" to the wordprocessingml type. Any key
     * missing from the table makes getString throw, and that exception falls through to the
     * "text/html" default.
     */
    public static String getContentType(String fileformat) {
        try {
            // The keys and values use single quotes, which the org.json parser accepts.
            String types = "{'pdfform':'application/pdf','pdf':'application/pdf','sxw':'application/sxw','doc':'application/msword','docx':'application/vnd.openxmlformats-officedocument.wordprocessingml.document','rtf':'application/rtf','odt':'application/odt','latex':'application/zip','txt':'text/plain','html':'text/html','zip':'application/zip','epub':'application/epub','zdoc':'application/zip'}";
            JSONObject contentTypes = new JSONObject(types);
            return contentTypes.getString(fileformat);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in getContentType", e);
        }
        return "text/html";
    }

    /**
     * Walks the tree depth-first and writes one entry per regular file. Directories get no entry
     * of their own, so empty directories are not stored. Called with entryName "" on a directory
     * that holds "a/b.txt", it produces the entry "a/b.txt" with no leading slash.
     */
    public static void zipDir(ZipOutputStream zos, File toZip, String entryName) throws Exception {

        if (toZip.isDirectory()) {
            for (File file : toZip.listFiles()) {
                // A separator is added only once a prefix exists, which keeps top-level entries
                // from starting with "/".
                String sep = entryName.length() != 0 ? "/" : "";
                zipDir(zos, file, entryName + sep + file.getName());
            }
        } else {
            ZipEntry e = new ZipEntry(entryName);
            // The entry is opened before the data is read. If the read fails, the IOException is
            // thrown while that entry is still open.
            zos.putNextEntry(e);
            byte[] data = readFile(toZip);
            if (data == null) {
                throw new IOException("Could not read file " + toZip.getName());
            }
            zos.write(data);
            zos.closeEntry();
        }
    }

    /**
     * Same as read(String) but takes a File, and logs failures without a message.
     */
    public static byte[] readFile(File file) {
        FileInputStream fis = null;
        try {
            if (!isValidFilePath(file)) {
                return null;
            }
            fis = new FileInputStream(file);
            return readStream(fis);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, null, e);
            return null;
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (Exception e) {
                LOGGER.log(Level.WARNING, null, e);
            }
        }

    }

    /**
     * Replaces the file's contents: an existing file is deleted and then recreated. A null path or
     * null content returns silently. Write failures are rethrown as RuntimeException after
     * logging.
     */
    public static void write(String file, byte[] content) {
        if (file == null || content == null) {
            return;
        }

        FileOutputStream fos = null;
        try {
            File f = new File(file);
            if (!isValidFilePath(file)) {
                return;
            }
            if (f.exists()) {
                f.delete();
            }
            fos = new FileOutputStream(f);
            fos.write(content);
            fos.flush();
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in write", e);
            throw new RuntimeException("Exception in write", e);
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
                LOGGER.log(Level.WARNING, "Exception in write finally", e);
            }
        }
    }

    /**
     * Decodes everything readStream collects as UTF-8. The stream is closed by readStream.
     */
    public static String readStreamAsString(InputStream fis) throws Exception {
        return new String(readStream(fis), "UTF-8");
    }

    /**
     * Takes ownership of the stream: it is closed in the finally block whether reading succeeds or
     * not. Returns null when reading throws.
     */
    public static byte[] readStream(InputStream is) {
        ByteArrayOutputStream bos = null;
        try {

            bos = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];

            int len;
            // The loop ends on any result of 0 or less, not only on -1.
            while ((len = is.read(buf)) > 0) {
                bos.write(buf, 0, len);
            }

            return bos.toByteArray();
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in readStream", e);
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception bose) {
                    LOGGER.info("EXCEPTION ECCURED"+bose);
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    LOGGER.log(Level.WARNING, "Exception in Closing input stream", e);
                }
            }
        }

        return null;
    }
    
    /**
     * Unlike readStreamAsString, this decodes with the platform default charset. Closing the
     * buffered wrapper also closes the stream that was passed in.
     */
    public static String convertInputStreamToString(InputStream fis) throws Exception {
        BufferedInputStream bis = null;
        ByteArrayOutputStream bos = null;
        try {
            bis = new BufferedInputStream(fis);
            bos = new ByteArrayOutputStream();
            byte[] bufr = new byte[1024];
            int c = 0;
            while ((c = bis.read(bufr, 0, 1024)) != -1) {
                bos.write(bufr, 0, c);
            }
            byte[] byteArr = bos.toByteArray();
            return new String(byteArr);
        } catch (Exception e) {
            // The parameter list has three values (indices 0 to 2), but the pattern refers to
            // indices 1 to 3.
            LOGGER.log(Level.INFO, "ZUID: {1} DOCID: {2} EXCEPTION IN CHANGE INTO STRING {3}", new Object[]{null, Long.valueOf(-1L),e});
        } finally {
            if(bis != null){
                bis.close();
            }
            if(bos != null){
                bos.flush();
                bos.close();
            }
        }
        return null;
    }

    /**
     * A null or empty string yields null rather than an empty stream. The bytes use the platform
     * default charset.
     */
    public static InputStream convertStringToStream(String content) {
        if (content == null || content.length() == 0) {
            return null;
        }
        return new ByteArrayInputStream(content.getBytes());
    }

    /**
     * Returns the text after the last '/'. Only when there is no '/' does it split on '\'. For
     * "a/b/c.txt" this gives "c.txt", and for "c.txt" it gives the whole string because the index
     * -1 + 1 is 0.
     */
    public static String getFileNameFromFilePath(String filePath) {
        if (filePath == null) {
            return null;
        }
        int i = filePath.lastIndexOf('/');
        if (i == -1) {
            i = filePath.lastIndexOf('\\');
        }
        return filePath.substring(i + 1);
    }

    /**
     * Strips the last extension only: "report.final.docx" becomes "report.final", and ".bashrc"
     * becomes "" because the dot is at index 0.
     */
    public static String getDocName(String fileName) {
        String file = getFileNameFromFilePath(fileName);
        if (file == null) {
            return null;
        }
        int i = file.lastIndexOf('.');
        return i == -1 ? file : file.substring(0, i);
    }

    /**
     * Returns the text after the last dot, or "" when the name has no dot. For example,
     * "archive.tar.gz" gives "gz".
     */
    public static String getExtension(String fileName) {
        String file = getFileNameFromFilePath(fileName);
        if (file == null) {
            return null;
        }
        int i = file.lastIndexOf('.');
        return i == -1 ? "" : file.substring(i + 1);
    }

    /**
     * Expects a bare extension such as "JPG" without the dot, compared case-insensitively. Null
     * returns false.
     */
    public static boolean isImageFile(String extension) {
        if (extension == null) {
            return false;
        }
        return (extension.equalsIgnoreCase("png")
                || extension.equalsIgnoreCase("jpg")
                || extension.equalsIgnoreCase("bmp")
                || extension.equalsIgnoreCase("gif")
                || extension.equalsIgnoreCase("jpeg"));
    }

    /**
     * Takes a full file name or path, unlike isImageFile and isHTMLFile, which take an extension.
     */
    public static boolean isZipFile(String aFile) {
        return getExtension(aFile).equalsIgnoreCase("zip");
    }

    public static boolean isHTMLFile(String extension) {
        return (extension.equalsIgnoreCase("html") || extension.equalsIgnoreCase("htm") || extension.equalsIgnoreCase("shtml"));
    }

    /**
     * Deletes depth-first so each directory is empty before its own delete. The boolean results of
     * delete are ignored, so a partial failure is not reported.
     */
    public static void removeDir(String aRemoveDirPath) {
        if (!isValidFilePath(aRemoveDirPath)) {
            return;
        }
        File rmDir = new File(aRemoveDirPath);
        if (rmDir.exists() && rmDir.isDirectory()) {
            File fileArray[] = rmDir.listFiles();
            for (File file : fileArray) {
                if (file.isDirectory()) {
                    removeDir(file.getAbsolutePath());
                } else {
                    file.delete();
                }
            }
            rmDir.delete();
        }
    }

    public static boolean removeFile(String filePath) {
        File file = new File(filePath);
        return removeFile(file);
    }

    /**
     * Returns false when the file does not exist or cannot be deleted. The status is logged either
     * way.
     */
    public static boolean removeFile(File file) {
        if (file == null || !isValidFilePath(file)) {
            return false;
        }
        boolean status = false;
        if (file.exists()) {
            status = file.delete();
        }
        LOGGER.log(Level.INFO, "File Remove status:{0}", status);
        return status;
    }

    public static File getFile(String filePath){
        if(!isValidFilePath(filePath)){
            return null;
        }
        return new File(filePath);
    }
    
    /**
     * Extracts every entry of the zip under destDirectory and returns that directory. The input
     * streams are closed only when extraction finishes without an exception.
     */
    public static File unzip(ByteArrayInputStream bis, String destDirectory) throws Exception {
        File destDir = new File(destDirectory);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        ZipInputStream zis = new ZipInputStream(bis);
        ZipEntry entry;
        String canonicalDestinationDirPath = destDir.getCanonicalPath();
        while ((entry = zis.getNextEntry()) != null) {
            String fileName = entry.getName();
            // Any entry whose name contains "../" or "./" anywhere is skipped silently, so a name
            // like "v1./a.txt" is also dropped.
            if(fileName.contains("../") || fileName.contains("./")){
                continue;
            }
            File zFile = new File(destDir + File.separator + fileName);
            String canonicalDestinationFile = zFile.getCanonicalPath();
            // After resolving symbolic parts, the target must lie strictly inside the destination
            // directory plus a separator. Otherwise extraction stops with an exception instead of
            // skipping the entry.
            if(!canonicalDestinationFile.startsWith(canonicalDestinationDirPath + File.separator)){
                throw new Exception("Entry is outside of the target directory: " + fileName);
            }
            String destFilePath = canonicalDestinationFile;
            if (!entry.isDirectory()) {
                File destFile = new File(destFilePath);
                File dir = destFile.getParentFile();
                // Parent folders are created because an archive may list a file before, or
                // without, its directory entry.
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
                extractFile(zis, destFilePath);
            } else {
                File dir = new File(destFilePath);
                dir.mkdirs();
            }
            zis.closeEntry();
        }
        zis.close();
        bis.close();
        return destDir;
    }

    /**
     * Extracts into a new folder named by a random UUID under the app.contextPath property
     * followed by writer/wo_data/html. Each call therefore gets its own folder, and the returned
     * path is that folder.
     */
    public static String unzip(byte[] zipbytes) throws Exception {
        ByteArrayInputStream bis = new ByteArrayInputStream(zipbytes);
        String filepath;
        String folderName = UUID.randomUUID().toString();
        filepath = AppResources.getProperty("app.contextPath") + File.separator + "writer" + File.separator + "wo_data" + File.separator + "html" + File.separator + folderName;
        File file = new File(filepath);
        file.mkdirs();
        unzip(bis, filepath);
        return filepath;
    }

    /**
     * Copies only the current zip entry, since ZipInputStream reports -1 at the entry's end. The
     * zip stream is left open so the caller can move on to the next entry.
     */
    public static void extractFile(ZipInputStream zipIn, String filePath) throws IOException {
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(filePath));
            byte[] bytesIn = new byte[1024];
            int read = 0;
            while ((read = zipIn.read(bytesIn)) != -1) {
                bos.write(bytesIn, 0, read);
            }
        } 
        catch(Exception e){
            LOGGER.log(Level.INFO, "extractFile Exception ",e);
            throw new IOException("Could not extract file " + filePath, e);
        }
        finally{
            if (bos != null) {
                bos.close();
            }
        }
    }

    /**
     * Loads files whose names carry a 1-based number in the first MessageFormat argument into a
     * list ordered by that number. With the pattern "page_{0}.html", the file page_2.html goes to
     * index 1. Numbers must run from 1 to the file count. Any name that fails to parse, a number
     * out of range, or a missing folder makes the whole method return null.
     */
    public static List<byte[]> readFilesInFolder(String folderPath, String pattern) throws Exception {
        File folder = new File(folderPath);
        MessageFormat mf = new MessageFormat(pattern);
        byte[] fileBytes;
        try{
        File[] files = folder.listFiles();
        List<byte[]> folderFiles = new ArrayList<>(files.length);
        for(int i =0; i< files.length;i++) {

            // Each slot is pre-filled so that set can place files in any order. A slot stays an
            // empty array only if no file maps to it.
            folderFiles.add("".getBytes());
        }
        Arrays.sort(files);
        for (File file : files) {
            String filePath = file.getAbsolutePath();
            Object[] obj = mf.parse(file.getName(),new ParsePosition(0));
            fileBytes = FileUtil.read(filePath);
            // When two names parse to the same number, the file that comes later in sorted order
            // overwrites the earlier one.
            folderFiles.set(Integer.parseInt(obj[0].toString())-1, fileBytes);
        }
        return folderFiles;
        }
        catch (Exception e) {
            LOGGER.log(Level.INFO, "Exception in reading files from given folder path ", e);
            return null;
        }
    }

    /**
     * Returns true when the folder was just created or already exists as a directory. It returns
     * false when the path is an existing regular file.
     */
    public static boolean createFolder(String folderPath){
        try {
            File localDirPath = new File(folderPath);
            return localDirPath.mkdirs() || localDirPath.isDirectory();
        }
        catch (Exception e) {
            LOGGER.log(Level.INFO, "Error in creating folder for the given folder path : ", e);
            return false;
        }
    }

    /**
     * A null path makes new File throw, which is caught, and true is returned in that case as
     * well.
     */
    public static boolean isValidFilePath(String path){
        try {
            File fileObj = new File(path);
            return isValidFilePath(fileObj);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "EXCEPTION IN VALIDATING FILE PATH", e);
            return true;
        }
    }

    /**
     * getAbsolutePath is called only to see whether it throws. Both the normal path and the catch
     * return true.
     */
    private static boolean isValidFilePath(File fileObj) {
        try {
            fileObj.getAbsolutePath();
            return true;
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "EXCEPTION IN VALIDATING FILE PATH", e);
           return true;
        }
    }
}
