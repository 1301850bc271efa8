/*
 * Static helpers for a conversion library. They read files and streams into byte arrays or
 * strings, write bytes to files, split names from paths and extensions, map formats to MIME types,
 * zip or delete directory trees recursively, and unpack zip archives. Most readers and writers log
 * failures and hand back null or false instead of throwing, while zipDir, getBytesFromFile and the
 * unzip methods throw. zipDir reads each file through readFile(File), which uses readStream.
 * unzip(byte[]) makes a fresh folder and hands it to unzip(stream, dir), which checks each entry's
 * path and calls extractFile for every file entry.
 */
package com.zoho.writer.lib.conversion.util;

import com.zoho.writer.lib.constants.ConversionConstants;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.json.JSONObject;

public class FileUtil {
	private final static Logger LOGGER = Logger.getLogger(FileUtil.class.getName());
	
	/**
	 * Returns the whole file as bytes through readStream. It returns null when the file cannot be
	 * opened, and readStream also returns null on a read error; the stream is closed in finally in
	 * both cases.
	 */
	public static byte[] read(String file) {
		FileInputStream fis = null;
		try {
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
				LOGGER.log(Level.WARNING,"Exception in read",e);
			}
		}
	}
	
	/**
	 * Decodes with the platform default charset. It returns null when the path does not exist or
	 * when the inner read fails and leaves byteArr null.
	 */
	public static String readFile(String filePath) {
		byte[] byteArr = null;
		try {
			File file = new File(filePath);
			if (file.exists() == false) {
				return null;
			}
			
			BufferedInputStream bis = null;
			FileInputStream fis = null;
			ByteArrayOutputStream bos = null;
			try {
				int BUF_LEN = 1024;
				fis = new FileInputStream(filePath);
				bis = new BufferedInputStream(fis);
				bos = new ByteArrayOutputStream();
				byte[] bufr = new byte[BUF_LEN];
				int c = 0;
				while ((c = bis.read(bufr, 0, BUF_LEN)) != -1) {
					bos.write(bufr, 0, c);
				}
				byteArr = bos.toByteArray();
			} catch (Exception e) {
				LOGGER.log(Level.INFO,"FilePath ::"+filePath);
				LOGGER.log(Level.WARNING,"Exception in reading from configuration ",e);
			} finally {
				if (fis != null) {
					try {
						fis.close();
					} catch (Exception e) {
						LOGGER.log(Level.WARNING, "Exception in closing fis ",e);
					}
				}
				if (bis != null) {
					try {
						bis.close();
					} catch (Exception e) {
						LOGGER.log(Level.WARNING, "Exception in closing bis ",e);
					}
				}
				if (bos != null) {
					try {
						bos.close();
					} catch (Exception e) {
						LOGGER.log(Level.WARNING, "Exception in closing bos ",e);
					}
				}
			}
			// byteArr is null only when the inner try failed, and returning here avoids building a
			// String from it.
			if (byteArr == null) {
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new String (byteArr);
	}	
	
	/**
	 * The JSON keys are lowercase, so lookups are case-sensitive. A missing key makes getString
	 * throw, and that ends in the "text/html" fallback: "docx" gives the wordprocessingml type,
	 * while "DOCX" or "xyz" give "text/html". org.json accepts the single-quoted literal.
	 */
	public static String getContentType(String fileformat) {
		try {
			String types = "{'pdf':'application/pdf','sxw':'application/sxw','doc':'application/msword','docx':'application/vnd.openxmlformats-officedocument.wordprocessingml.document','rtf':'application/rtf','odt':'application/odt','latex':'application/zip','txt':'text/plain','html':'text/html','zip':'application/zip','epub':'application/epub','zdoc':'application/zip'}";
			JSONObject contentTypes = new JSONObject(types);
			return contentTypes.getString(fileformat);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in getContentType", e);
		}
		return "text/html";
	}
	
	
	/**
	 * Call with entryName "" for the root so entries have no leading slash. For example,
	 * out/a/b.txt zipped from dir "out" becomes entry "a/b.txt". Directories produce no entries of
	 * their own, so empty directories are not stored.
	 */
	public static void zipDir(ZipOutputStream zos, File toZip, String entryName) throws Exception {
		if (toZip.isDirectory()) {
			File[] files = toZip.listFiles();
			for (File file : files) {
				String sep = entryName.length() != 0 ? "/" : "";
				zipDir(zos, file, entryName + sep + file.getName());
			}
		} else {
			ZipEntry e = new ZipEntry(entryName.toString());
			zos.putNextEntry(e);
			// Each file is loaded fully into memory before writing. A null read fails only after
			// the entry has already been opened in zos.
			byte[] data = FileUtil.readFile(toZip);
			if (data == null) {
				throw new IOException("Could not read file " + toZip.getName());
			}
			zos.write(data);
			zos.closeEntry();
		}
	}
	
	/**
	 * Same as read(String) but takes a File; errors are logged at WARNING and give null.
	 */
	public static byte[] readFile(File file) {
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(file);
			return readStream(fis);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING,null,e);
			return null;
		} finally {
			try {
				if (fis != null) {
					fis.close();
				}
			} catch (Exception e) {
				LOGGER.log(Level.WARNING,null,e);
			}
		}
	}
	
	/**
	 * Does nothing if either argument is null. Write errors are only logged, so callers cannot
	 * tell whether the file was written.
	 */
	public static void write(String file, byte[] b) {
		FileOutputStream fos = null;
		if (file != null && b != null) {
			try {
				File f = new File(file);
				if (f.exists()) {
					f.delete();
				}
				fos = new FileOutputStream(f);
				fos.write(b);
				fos.flush();
			} catch (Exception e) {
				LOGGER.log(Level.WARNING,"Exception in write",e);
			} finally {
				try {
					if (fos != null) {
						fos.close();
					}
				} catch (Exception e) {
					LOGGER.log(Level.WARNING,"Exception in write finally",e);
				}
			}
		}
	}
	
	/**
	 * A read failure inside readStream yields null, which makes the String constructor throw here
	 * instead of returning null.
	 */
	public static String readStreamAsString(InputStream fis) throws Exception {
		return new String(readStream(fis), "UTF-8");
	}
	
	
	/**
	 * Reads until read returns 0 or -1 and buffers everything in memory. The caller keeps
	 * ownership of is, which is not closed here.
	 */
	public static byte[] readStream(InputStream is) {
		ByteArrayOutputStream bos = null;
		try {
			bos = new ByteArrayOutputStream();
			byte buf[] = new byte[1024];
			int len;
			while ((len = is.read(buf)) > 0) {
				bos.write(buf, 0, len);
			}
			return bos.toByteArray();
		} catch (Exception e) {
			LOGGER.log(Level.WARNING,"Exception in readStream",e);
			return null;
		} finally {
			if (bos != null) {
				try {
					bos.close();
				} catch (Exception bose) {
					LOGGER.info("EXCEPTION ECCURED"+bose);
				}
			}
		}
	}
	
	/**
	 * Decodes with the default charset. Read errors give null, but exceptions from closing in
	 * finally still propagate, and the caller's stream is closed through bis.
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
			return new String (byteArr);
		} catch (Exception e) {
			return null;
		} finally {
			if (bis != null) {
				bis.close();
			}
			if (bos != null) {
				bos.flush();
				bos.close();
			}
		}
	}
	
	/**
	 * Null or empty content gives null rather than an empty stream; the bytes use the default
	 * charset.
	 */
	public static InputStream convertStringToStream(String content) {
		if (content == null || content.length() == 0) {
			return null;
		}
		return new ByteArrayInputStream(content.getBytes());
	}
	
	public static String getFileNameFromFilePath(String filePath) {
		if (filePath == null) {
			return null;
		}
		// '/' takes priority, and backslash is searched only when no '/' exists. So "a/b\\c.txt"
		// gives "b\\c.txt" and "C:\\x\\y.doc" gives "y.doc". With no separator, i is -1 and
		// substring(0) returns the whole string.
		int i = filePath.lastIndexOf('/');
		if (i == -1) {
			i = filePath.lastIndexOf('\\');
		}
		return filePath.substring(i + 1);
	}
	
	public static String getDocName(String fileName) {
		String file = getFileNameFromFilePath(fileName);
		if (file == null) {
			return null;
		}
		// Only the last extension is cut: "dir/report.v2.docx" gives "report.v2", and ".bashrc"
		// gives "" because i is 0.
		int i = file.lastIndexOf('.');
		return (i == -1) ? file : file.substring(0,i);
	}
	
	public static String getExtension(String fileName) {
		String file = getFileNameFromFilePath(fileName);
		if (file == null) {
			return null;
		}
		int i = file.lastIndexOf('.');
		// "archive.tar.gz" gives "gz", and a name without a dot gives "".
		return (i == -1) ? "" : file.substring(i + 1);
	}

	/**
	 * Expects a bare extension, not a file name, and matches it case-insensitively against five
	 * image extensions.
	 */
	public static boolean isImageFile(String e) {
		if(e==null) {
			return false;
		}
		if (!e.equalsIgnoreCase("png") && !e.equalsIgnoreCase("jpg") && !e.equalsIgnoreCase("bmp") && !e.equalsIgnoreCase("gif") && !e.equalsIgnoreCase("jpeg")) {
			return false;
		}
		return true;
	}
	
	public static boolean isZipFile(String aFile) {
		return getExtension(aFile).equalsIgnoreCase("zip");
	}
	
	/**
	 * Expects a bare extension such as one from getExtension; there is no null check here.
	 */
	public static boolean isHTMLFile(String e) {
		if (!e.equalsIgnoreCase("html") && !e.equalsIgnoreCase("htm") && !e.equalsIgnoreCase("shtml")) {
			return false;
		}
		return true;
	}
	
	/**
	 * Children go first because File.delete fails on a non-empty directory. Delete results are
	 * ignored, and a missing path or a regular file is left alone.
	 */
	public static void removeDir(String aRemoveDirPath) {
		File rmDir = new File(aRemoveDirPath);
		if (rmDir.exists() && rmDir.isDirectory()) {
			File files[] = rmDir.listFiles();
			for (File file : files) {
				if (file.isDirectory()) {
					removeDir(file.getAbsolutePath());
				} else {
					file.delete();
				}
			}
			rmDir.delete();
		}
	}
	
	/**
	 * Returns false both when the file is absent and when deletion fails; the result is logged at
	 * INFO.
	 */
	public static boolean removeFile(String filePath) {
		File file = new File(filePath);
		boolean delStatus = false;
		if (file.exists()) {
			delStatus = file.delete();
		}
		LOGGER.info("File Remove status:"+delStatus);
		return delStatus;
	}
	
	public static boolean removeFile(File file){
		boolean status = false;
		if(file == null){
			return status;
		}
		if (file.exists()) {
			status = file.delete();
		}
		return status;
	}
	
	/**
	 * The array is sized from file.length() up front. Files larger than Integer.MAX_VALUE give
	 * null, and the stream is still closed by finally.
	 */
	public static byte[] getBytesFromFile(File file) throws IOException {
		InputStream is = new FileInputStream(file);
		try {

		// Get the size of the file
		long length = file.length();

		// You cannot create an array using a long type.
		// It needs to be an int type.
		// Before converting to an int type, check
		// to ensure that file is not larger than Integer.MAX_VALUE.
		if (length > Integer.MAX_VALUE) {
			LOGGER.info("File is too large to process");
			return null;
		}

		// Create the byte array to hold the data
		byte[] bytes = new byte[(int) length];

		// Read in the bytes
		int offset = 0;
		int numRead = 0;
		// read may return fewer bytes than asked, so the loop advances offset until the array is
		// full or read returns -1.
		while (offset < bytes.length && (numRead = is.read(bytes, offset, bytes.length - offset)) >= 0) {
			offset += numRead;
		}

		// Ensure all the bytes have been read in
		if (offset < bytes.length) {
			throw new IOException("Could not completely read file " + file.getName());
		}

		// Close the input stream and return bytes
		return bytes;
		} finally {
			is.close();
		}
	}
	
	/**
	 * Creates destDirectory if needed and extracts each entry beneath it, returning the
	 * destination directory. Both streams are closed only when every entry has been processed.
	 */
	public static File unzip(ByteArrayInputStream bis,  String destDirectory) throws Exception {
		File destDir = new File(destDirectory);
		if(!destDir.exists()){
			destDir.mkdirs();
		}
		ZipInputStream zis = new ZipInputStream(bis);
		ZipEntry entry;
		String canonicalDestinationDirPath = destDir.getCanonicalPath();
		while ((entry = zis.getNextEntry()) != null) {
			
			String fileName = entry.getName();
			// Names containing "../" or "./" are skipped silently, and extraction continues with
			// the next entry.
			if(fileName.contains("../") || fileName.contains("./")){
				continue;
			}
			File zFile = new File(destDir + File.separator + fileName);
			String canonicalDestinationFile = zFile.getCanonicalPath();
			// The appended separator stops a sibling such as "/tmp/out2" from matching a prefix of
			// "/tmp/out". An entry that resolves outside the destination aborts the whole unzip.
			if (!canonicalDestinationFile.startsWith(canonicalDestinationDirPath + File.separator)) {
			    throw new Exception("Entry is outside of the target directory: " + fileName);
			}
			String destFilePath = canonicalDestinationFile;
			if (!entry.isDirectory()) {
				// Creates parent folders for file entries whose name contains the platform
				// separator, because FileOutputStream needs the parent to exist.
				if(fileName.indexOf(File.separator) !=-1){
					String folder = fileName.substring(0, fileName.lastIndexOf(File.separator)+1);
					File dir = new File(destDirectory +File.separator+folder);
					if(!dir.exists()){
						dir.mkdirs();
					}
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
	 * Extracts into a new folder named by a random UUID under the configured temp path, which is
	 * concatenated with no separator added. Nothing here deletes the folder afterwards.
	 */
	public static String unzip(byte[] zipbytes) throws Exception {
		ByteArrayInputStream bis = new ByteArrayInputStream(zipbytes);
		String folderName = UUID.randomUUID().toString();
		String filepath = ConversionConstants.IMPORT_EXPORT.ZIPFOLDER_TEMP_PATH + folderName;
		File file = new File(filepath);
		file.mkdirs();
		unzip(bis, filepath);
		return filepath;

	}
	/**
	 * ZipInputStream.read returns -1 at the end of the current entry, so only that entry's bytes
	 * are copied. An existing file at filePath is overwritten.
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
		}catch(Exception e) {
			// Write failures are logged and rethrown, so unzip stops; the partially
			// written file stays.
			LOGGER.log(Level.INFO,"extractFile Exception ",e);
			throw new IOException("Could not extract file " + filePath, e);
		}
		finally {
			if (bos != null) {
				bos.close();
			}
		}
		
	}
}
