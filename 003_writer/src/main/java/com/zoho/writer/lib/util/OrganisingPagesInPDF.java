package com.zoho.writer.lib.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageTree;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tags each PDF page with a PageID in its resources dictionary, using section ids from the first
 * version. It then moves, inserts and deletes pages to match the final version, and records each
 * change in a JSON array.
 */
public class OrganisingPagesInPDF {
	private static final Logger LOGGER = Logger.getLogger(OrganisingPagesInPDF.class.getName());

	/**
	 * Yields one entry per "content" style that is followed by an sid and then a paragraph. The
	 * value is always "sectionID". firstVersPageIDs must be non-null when isFinalvers is true.
	 */
	public static List<Map.Entry<String, String>> readAndProcessJSON(JSONObject versioncontent, boolean firstVers,
			boolean isFinalvers, List<Map.Entry<String, String>> firstVersPageIDs) throws Exception {
		// Initialize an ArrayList to store pageId and section mappings
		List<Map.Entry<String, String>> pageIdMapping = new ArrayList<>();

		// Get the "styles" array from the JSON content
		JSONArray styles = versioncontent.getJSONArray("styles");

		// Initialize pageId and section flag
		String sid = null;
		boolean section = false;

		// Iterate through each object in the "styles" array
		for (int i = 0; i < styles.length(); i++) {
			Object value = styles.get(i);

			// Check if the value is a JSONObject
			if (value instanceof JSONObject) {
				JSONObject styleObject = (JSONObject) value;

				// Check if the JSONObject contains the "st" key and its value is "content"
				if (styleObject.has("st") && styleObject.getString("st").equals("content")) {
					section = true;
				}

				// If the JSONObject contains the "sid" key and section is true
				if (styleObject.has("sid") && section) {
					// The sid may sit in the same object as the "content" marker. A later sid seen
					// before the paragraph replaces the earlier one.
					sid = styleObject.getString("sid");
				}

				// Check if the JSONObject contains the "type" key with the value "paragraph",
				// section is true, and pageId is not null
				if (styleObject.has("type") && styleObject.getString("type").equals("paragraph") && section
						&& sid != null) {

					// When processing the final version
					if (isFinalvers) {
						// Split pageId based on underscores
						String[] parts = sid.split("_");
						int len = parts.length;
						// Four-part ids are cut before the second underscore, so "s1_p2_x_y"
						// becomes "s1_p2". This lets them match the first-version keys.
						if (len == 4) {
							int firstUnderscoreIndex = sid.indexOf('_');
							int secondUnderscoreIndex = sid.indexOf('_', firstUnderscoreIndex + 1);
							if (secondUnderscoreIndex != -1) {
								sid = sid.substring(0, secondUnderscoreIndex);
							} else {
								sid = sid.substring(0, firstUnderscoreIndex);
							}
						}
						int count = 0;
						for (int j = 0; j < firstVersPageIDs.size(); j++) {
							Map.Entry<String, String> firstPageIDEntry = firstVersPageIDs.get(j);
							String key = firstPageIDEntry.getKey();
							// Compare pageId from isFinalvers with pageId from firstversPageIDs
							if (key.equals(sid)) {
								count = count + 1;
							}
						}
						// Ids absent from the first version become "newPage", which the swap step
						// treats as an insertion.
						if (count == 0) {
							sid = "newPage";
						}
					}
					// Add pageId and section mapping to the ArrayList
					pageIdMapping.add(new AbstractMap.SimpleEntry<>(sid, "sectionID"));

					// Reset section flag for the next iteration
					section = false;
					sid = null;
				}
			}
		}
		// Return the ArrayList containing pageId and section mappings
		return pageIdMapping;
	}

	/**
	 * Rearranges pages in a PDF file based on swapped mappings in the final version
	 * of the page content, inserts pages for new page IDs and deletes pages that
	 * are no longer present.
	 *
	 * @param modifiedPdfBytes The modified PDF file represented as a byte array.
	 * @param firstvers        The first version of page content represented as a
	 *                         List<Entry<String, String>>.
	 * @param finalvers        The final version of page content represented as a
	 *                         List<Entry<String, String>>.
	 * @param pdfbytes         Whether the rearranged PDF is written into
	 *                         modifiedBytes.
	 * @param modifiedBytes    The ByteArrayOutputStream to store the modified PDF
	 *                         bytes.
	 * @param modifiedContent  The JSON array to store information about modified
	 *                         content.
	 * @throws JSONException           If an error occurs while processing JSON
	 *                                 data.
	 * @throws InvalidPasswordException If the PDF document is encrypted and an
	 *                                  invalid password is provided.
	 * @throws IOException             If an I/O error occurs while reading or
	 *                                  writing PDF data.
	 */

	public static void performPageSwapAndInsertion(byte[] modifiedPdfBytes, List<Map.Entry<String, String>> firstvers,
			List<Map.Entry<String, String>> finalvers, boolean pdfbytes, ByteArrayOutputStream modifiedBytes,
			JSONArray modifiedContent) throws JSONException, InvalidPasswordException, IOException {

		// Load the PDF document from the provided byte array
		PDDocument document = Loader.loadPDF(modifiedPdfBytes);
		try {
		// Get the page tree
		PDPageTree pages = document.getPages();
		// Initialize variables
		int sourcePageIndex = 0;
		int destinationPageIndex = 0;
		// A fresh blank page object is created for every insertion.
		PDPage newPage = new PDPage();

		// Iterate through each entry in the final version content list
		for (int i = 0; i < finalvers.size(); i++) {
			String key = finalvers.get(i).getKey();
			String pageIdOfPage = null;
			// Get the page ID from the page's resources
			if (i < document.getNumberOfPages()) {
				PDPage pageAtIndex = pages.get(i);
				pageIdOfPage = pageAtIndex.getResources().getCOSObject().getString(COSName.getPDFName("PageID"));
			}

			// Check if the key is not "newPage" and non-null
			if (key != null && !key.equals("newPage")) {
				// If the key is different from the page's page ID, it indicates a swapped
				// state, and we should swap its corresponding page in final content
				if (!key.equals(pageIdOfPage)) {
					// Get the index of the page carrying this page ID in the document
					sourcePageIndex = getSourcePageIndex(pages, key);
					if (sourcePageIndex == -1) {
						continue;
					}

					// Set the destination page index to the current page index
					destinationPageIndex = i;

					// Move the source page in front of the destination page
					PDPage sourcePage = document.getPage(sourcePageIndex);
					// The destination page is fetched before the removal, so the moved page lands
					// in front of whatever page sat at position i. Logged page numbers are 1-based
					// and taken from before the move.
					PDPage destinationPage = destinationPageIndex < document.getNumberOfPages()
							? document.getPage(destinationPageIndex) : null;
					document.getPages().remove(sourcePageIndex);
					if (destinationPage != null) {
						document.getPages().insertBefore(sourcePage, destinationPage);
					} else {
						document.getPages().add(sourcePage);
					}
					JSONObject jsonObj = new JSONObject();
					jsonObj.put("action", "SwapedData");
					jsonObj.put("FrompageNo", sourcePageIndex + 1);
					jsonObj.put("TopageNo", destinationPageIndex + 1);

					modifiedContent.put(jsonObj);
				}
			} else if (key.equals("newPage")) {
				// If the key is "newPage," it indicates a page insertion, so we add the new
				// page at the current index
				newPage = new PDPage();
				PDResources newResources = new PDResources();

				// Set the page ID of the new page explicitly
				newPage.setResources(newResources);
				newPage.getResources().getCOSObject().setString(COSName.getPDFName("PageID"), "newPage");
				// Inserting after page i-1 (or first when i is 0) puts the new page at position i.
				// Its page number is reported 1-based.
				if (i > 0) {
					document.getPages().insertAfter(newPage, document.getPage(i - 1));
				} else if (document.getNumberOfPages() > 0) {
					document.getPages().insertBefore(newPage, document.getPage(0));
				} else {
					document.getPages().add(newPage);
				}
				JSONObject jsonObj = new JSONObject();
				jsonObj.put("action", "InsertedData");
				jsonObj.put("pageNo", i + 1);
				modifiedContent.put(jsonObj);
			}
		}
		// Deletion runs after every move and insertion. Any page whose PageID is not a
		// final-version key is then removed; inserted pages survive only because "newPage" is
		// itself a key.
		deletePage(pages, finalvers, document, modifiedContent);

		// modifiedBytes is replaced with the reordered PDF only when pdfbytes is true.
		if (pdfbytes) {
			applyChangesToModifiedBytes(document, modifiedBytes);
		}

		} finally {
			// Close the document
			document.close();
		}
	}

	/**
	 * Deletes pages from a PDF document that are not present in the final version
	 * list.
	 *
	 * @param pages            The PDPageTree containing the pages of the PDF
	 *                         document.
	 * @param finalvers        The final version list of page IDs and
	 *                         corresponding section-IDs.
	 * @param document         The PDDocument containing the pages of the PDF
	 *                         document.
	 * @param modifiedContent  The JSON array containing data about modified
	 *                         content.
	 * @throws IOException If an I/O error occurs while deleting pages.
	 */
	
	public static void deletePage(PDPageTree pages, List<Map.Entry<String, String>> finalvers, PDDocument document,
	        JSONArray modifiedContent) throws IOException {
	    // Create a set to store page IDs from the final version
	    Set<String> pageIds = new HashSet<>();

	    // Extract page IDs from the final version list
	    for (Map.Entry<String, String> entry : finalvers) {
	        String key = entry.getKey();
	        pageIds.add(key);
	    }

	    // Iterate through each page in the PDF document
	    for (int pageNum = 0; pageNum < pages.getCount(); pageNum++) {
	        PDPage page = pages.get(pageNum);
	        String pageId = page.getResources().getCOSObject().getString(COSName.getPDFName("PageID"));

	        // Check if the page ID is not present in the final version list
	        if (!pageIds.contains(pageId)) {
	            // If not present, delete the page from the PDF document
	            document.getPages().remove(pageNum);

	            // Add the deleted page information to the modifiedContent JSON array
	            JSONObject jsonObj = new JSONObject();
	            jsonObj.put("action", "DeletedData");
	            jsonObj.put("pageNo", pageNum + 1);
	            modifiedContent.put(jsonObj);

	            // Adjust page index for iteration after deletion
	            pageNum--;
	        }
	    }
	}


	/**
	 * Gets the index of a page with a specific page ID in the PDF document.
	 *
	 * @param pages The PDPageTree containing the pages of the PDF document.
	 * @param key   The page ID to search for.
	 * @return The index of the page with the specified ID, or -1 if not found.
	 */
	
	public static int getSourcePageIndex(PDPageTree pages, String key) {
	    // Iterate through each page in the PDF document
	    for (int pageNum = 0; pageNum < pages.getCount(); pageNum++) {
	        PDPage page = pages.get(pageNum);
	        String pageIdOfPage = page.getResources().getCOSObject().getString(COSName.getPDFName("PageID"));
	        
	        // Check if the page ID matches the provided key
	        if (key != null && key.equals(pageIdOfPage)) {
	            return pageNum; // Return the page number if the page ID matches
	        }
	    }
	    
	    // If the page ID is not found, log a warning and return -1
	    LOGGER.log(Level.WARNING, "Page ID not found.");
	    return -1;
	}


	/**
	 * Sets the page IDs in the PDF document based on the provided first versions'
	 * first version list.
	 *
	 * @param pdfBytes            The byte array of the PDF document.
	 * @param firstversFirstvers  The first versions' first version list containing
	 *                            page IDs.
	 * @param modifiedBytes       The ByteArrayOutputStream to store the modified
	 *                            PDF document.
	 * @throws IOException        If an I/O error occurs while processing the PDF.
	 */
	
	public static void setPageId(byte[] pdfBytes, List<Map.Entry<String, String>> firstversFirstvers,
	        ByteArrayOutputStream modifiedBytes) throws IOException {
	    try {
	        // Initialize PDDocument from PDF bytes
	        PDDocument document = Loader.loadPDF(pdfBytes);
	        try {

	        // Check if the PDF document is encrypted
	        if (document.isEncrypted()) {
	            try {
	                // Remove security from the PDF document
	                document.setAllSecurityToBeRemoved(true);
	                LOGGER.log(Level.WARNING, "PDF SECURITY REMOVED.");
	            } catch (Exception e) {
	                LOGGER.log(Level.WARNING, "ERROR OCCURING WHILE REMOVE SECURITY.", e);
	            }
	        }

	        // Get the page tree
	        PDPageTree pages = document.getPages();
	        int pageNum = 0;

	        // Iterate through each page in the PDF document
	        for (PDPage page : pages) {
	            // Check if the current page index is within the range of first version list
	            if (pageNum < firstversFirstvers.size()) {
	                Map.Entry<String, String> entry = firstversFirstvers.get(pageNum);
	                String pageId = entry.getKey();

	                // Give the page its own resources dictionary so a shared one keeps other pages' IDs
	                page.setResources(new PDResources(new COSDictionary(page.getResources().getCOSObject())));

	                // Remove existing page ID from page resources
	                if (page.getResources().getCOSObject().getString(COSName.getPDFName("PageID")) != null) {
	                    page.getResources().getCOSObject().removeItem(COSName.getPDFName("PageID"));
	                }

	                // Set new page ID in page resources
	                page.getResources().getCOSObject().setString(COSName.getPDFName("PageID"), pageId);
	            }
	            pageNum++;
	        }

	        applyChangesToModifiedBytes(document, modifiedBytes);
	        } finally {
	            document.close();
	        }
	    } catch (Exception e) {
	        LOGGER.log(Level.WARNING, "Error occurred while processing PDF.", e);
	        throw e;
	    }
	}

	private static void applyChangesToModifiedBytes(PDDocument document, ByteArrayOutputStream modifiedBytes)
			throws IOException {
		// Saving to a temporary stream first means the target is reset only after a successful
		// save. The target then holds just this document's bytes, even if it was written to
		// before.
		ByteArrayOutputStream tempModifiedBytes = new ByteArrayOutputStream();
		document.save(tempModifiedBytes);
		modifiedBytes.reset();
		modifiedBytes.write(tempModifiedBytes.toByteArray());
	}

	/**
	 * Organizes the pages within a PDF document based on the provided versions and
	 * returns the modified PDF document as a byte array.
	 * 
	 * @param pdfBytes     The byte array of the original PDF document.
	 * @param firstVersion The JSON object containing information about the first
	 *                     version of the page content.
	 * @param finalVersion The JSON object containing information about the final
	 *                     version of the page content.
	 * @param pdfbytes     Whether the rearranged PDF is written into the returned
	 *                     bytes.
	 * @return A byte array representing the organized PDF document.
	 * @throws Exception If any error occurs during the process.
	 */

	public static byte[] organizePagesAndReturnBytes(byte[] pdfBytes, JSONObject firstVersion, JSONObject finalVersion,
			boolean pdfbytes) throws Exception {
		// Read and process JSON content
		List<Map.Entry<String, String>> firstVersPageIds = readAndProcessJSON(firstVersion, true, false, null);
		ByteArrayOutputStream modifiedBytes = new ByteArrayOutputStream();
		JSONArray modifiedContent = new JSONArray();
		setPageId(pdfBytes, firstVersPageIds,modifiedBytes);
		// The bytes are read out now because performPageSwapAndInsertion writes into the same
		// stream.
		byte[] modifiedPdfBytes = modifiedBytes.toByteArray();
		List<Map.Entry<String, String>> finalversPageIds = readAndProcessJSON(finalVersion, false, true,
				firstVersPageIds);
		performPageSwapAndInsertion(modifiedPdfBytes, firstVersPageIds, finalversPageIds, pdfbytes, modifiedBytes,
				modifiedContent);

		byte[] finalBytes = modifiedBytes.toByteArray();
		return finalBytes;
	}

	/**
	 * Organizes the pages within a PDF document based on the provided versions and
	 * returns the modified content represented as a JSONArray.
	 * 
	 * @param pdfBytes     The byte array of the original PDF document.
	 * @param firstVersion The JSON object containing information about the first
	 *                     version of the page content.
	 * @param finalVersion The JSON object containing information about the final
	 *                     version of the page content.
	 * @param pdfbytes     Not used.
	 * @return A JSONArray representing the modified content after organizing the
	 *         pages.
	 * @throws Exception If any error occurs during the process.
	 */
	
	public static JSONArray organizePagesAndReturnJSONArray(byte[] pdfBytes, JSONObject firstVersion,
	        JSONObject finalVersion, boolean pdfbytes) throws Exception {
	    // Read and process JSON content
	    List<Map.Entry<String, String>> firstVersPageIds = readAndProcessJSON(firstVersion, true, false, null);
	    ByteArrayOutputStream modifiedBytes = new ByteArrayOutputStream();
	    JSONArray modifiedContent = new JSONArray();

	     setPageId(pdfBytes, firstVersPageIds,modifiedBytes);
	
	    modifiedContent = new JSONArray();
	    byte[] modifiedPdfBytes = modifiedBytes.toByteArray();

	    List<Map.Entry<String, String>> finalversPageIds = readAndProcessJSON(finalVersion, false, true,
	            firstVersPageIds);
	    // Passing false keeps the reordered PDF out of modifiedBytes; only the change log is
	    // returned.
	    performPageSwapAndInsertion(modifiedPdfBytes, firstVersPageIds, finalversPageIds, false, modifiedBytes,
	            modifiedContent);

	    return modifiedContent;
	}
}
