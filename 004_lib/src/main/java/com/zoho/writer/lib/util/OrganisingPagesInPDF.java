/*
 * Rearranges the pages of a PDF so their order matches the paragraph sids in a final-version JSON.
 * Each page is identified by a "PageID" string kept in its resources dictionary. getPageIds reads
 * those ids in page order and readAndProcessJSON derives the target order.
 * performPageSwapAndInsertion then inserts blank pages for new ids, deletes pages whose ids are
 * gone, moves the rest into place and writes the result into the caller's stream.
 */
package com.zoho.writer.lib.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageTree;
import org.apache.pdfbox.pdmodel.PDResources;
import org.json.JSONArray;
import org.json.JSONObject;

public class OrganisingPagesInPDF {
	private static final Logger LOGGER = Logger.getLogger(OrganisingPagesInPDF.class.getName());

	/**
	 * Returns one sid per "paragraph" entry that comes after a "content" section marker, in array
	 * order. On a parse error it logs and throws an unchecked exception.
	 */
	public static List<String> readAndProcessJSON(JSONObject versioncontent, boolean firstVers, boolean isFinalvers, List<String> firstVersPageIds) {
		List<String> sidList = new ArrayList<>();
		try {
			JSONArray con = versioncontent.getJSONArray("styles");
			String sid = null;
			// A sid is captured only after a "content" marker. Both this flag and sid reset after
			// each paragraph, so every paragraph needs its own marker and sid. A single object
			// carrying all three keys counts on its own.
			boolean section = false;

			for (int i = 0; i < con.length(); i++) {
				Object value = con.opt(i);
				if (value != null && value instanceof JSONObject) {
					JSONObject jsonObject1 = (JSONObject) value;

					if (jsonObject1.has("st") && "content".equals(jsonObject1.getString("st"))) {
						section = true;
					}
					if (jsonObject1.has("sid") && section) {
						sid = jsonObject1.getString("sid");
					}
					if (jsonObject1.has("type") && "paragraph".equals(jsonObject1.getString("type")) && section && sid != null) {

						if(isFinalvers) {
							// In final-version mode, a sid with exactly four underscore-separated
							// parts is cut at its second underscore, so "a_b_c_d" becomes "a_b".
							// Other sids pass through unchanged.
							String[] parts = sid.split("_");

							if (parts.length == 4) {

								int firstUnderscoreIndex = sid.indexOf('_');

								int secondUnderscoreIndex = sid.indexOf('_', firstUnderscoreIndex + 1);

								if (secondUnderscoreIndex != -1) {
									sid = sid.substring(0, secondUnderscoreIndex);
								} else {
									sid = sid.substring(0, firstUnderscoreIndex);
								}      
							} 
						}

						sidList.add(sid);
						section = false;
						sid = null;
					}
				}
			}

		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "ORGANISING_PDF_PAGES::: Error processing version JSON: ", e);
			throw new RuntimeException(e);
		}
		return sidList;
	}

	public static void performPageSwapAndInsertion(byte[] modifiedPdfBytes, List<String> firstVersPageIds, List<String> finalversPageIds, ByteArrayOutputStream modifiedBytes) throws Exception {
		PDDocument document = null;
		try {
			document = Loader.loadPDF(modifiedPdfBytes);
			String loginType="LOGIN".toLowerCase();
			String editorType = "Workdrive";
			String activityType = "Manipulation";
			String activityDetail = null;

			// First pass: each final id missing from the current ids gets a blank page at index i,
			// tagged with that id. The id is also inserted into firstVersPageIds at i, which keeps
			// the caller's list aligned with the document's pages. For example, with current [A]
			// and final [A,N], at i=1 there is no page at index 1, so the page is appended and the
			// list becomes [A,N].
			for (int i = 0; i < finalversPageIds.size(); i++) {
				String finalId = finalversPageIds.get(i);
				String id = (i < firstVersPageIds.size()) ? firstVersPageIds.get(i) : null;
				if (!firstVersPageIds.contains(finalId) && (id == null || !"newPage".equals(id))) {
					activityDetail = "Blank page inserted";

					PDPage newPage = new PDPage();
					PDResources resources = new PDResources();
					newPage.setResources(resources);

					newPage.getResources().getCOSObject().setString(COSName.getPDFName("PageID"), finalId);

					if (document.getNumberOfPages() == 0 || i >= document.getNumberOfPages()) {
						document.addPage(newPage);
					} else {
						document.getPages().insertBefore(newPage, document.getPage(i));
					}
					firstVersPageIds.add(i, finalId); 
				}
			}

			// The second pass runs backwards so that removing entry i does not shift the indices
			// still to be visited. Page i and list entry i are removed together so the two stay
			// aligned.
			for (int i = firstVersPageIds.size() - 1; i >= 0; i--) {
				String pageID = firstVersPageIds.get(i);
				if (!finalversPageIds.contains(pageID)) {
					LOGGER.log(Level.INFO, "ORGANISING_PDF_PAGES:::: Deleting page...");

					activityDetail = "Page deleted";

					document.removePage(i);
					firstVersPageIds.remove(i);
				}
			}

			// The third pass moves the page holding each expected id into slot i. For current
			// [A,B] and final [B,A], at i=0 B is found at index 1, removed and inserted before
			// page 0, giving [B,A] in both document and list. At i=1 nothing changes.
			for (int i = 0; i < finalversPageIds.size(); i++) {
				String expectedID = finalversPageIds.get(i);
				String currentID = firstVersPageIds.get(i);
				if (currentID != null && !currentID.equals(expectedID) && !"newPage".equals(currentID)) {
					int sourcePageIndex = firstVersPageIds.indexOf(expectedID); 
					int destinationPageIndex = i;

					LOGGER.log(Level.INFO, "ORGANISING_PDF_PAGES:::: Rearranging pages...");
					activityDetail = "Rearrange Pages";

					if (sourcePageIndex >= 0 && destinationPageIndex < document.getNumberOfPages()) {
						PDPage movedPage = document.getPage(sourcePageIndex);
						document.getPages().remove(sourcePageIndex);

						if (destinationPageIndex >= document.getNumberOfPages()) {
							document.addPage(movedPage);
						} else {
							document.getPages().insertBefore(movedPage, document.getPage(destinationPageIndex));
						}

						firstVersPageIds.remove(sourcePageIndex);
						firstVersPageIds.add(destinationPageIndex, expectedID);
					}
				}
			}
			// Only the last kind of change made is reported, and at most once per call.
			if (activityDetail != null) {
                ActivityReportsUtil.trackPdfStats(activityType, activityDetail, "Organize Page", loginType, editorType);
            }
			document.save(modifiedBytes);
			// modifiedBytes may already hold earlier bytes plus the save just made. This helper
			// resets it so it ends up holding exactly one copy of the saved document.
			applyChangesToModifiedBytes(document, modifiedBytes);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "ORGANISING_PDF_PAGES:::Error during page swap/insertion/delete: ", e);
			throw new RuntimeException(e);
		} finally {
			if (document != null) {
				try {
					document.close();
				} catch (IOException e) {
					LOGGER.log(Level.WARNING, "ORGANISING_PDF_PAGES::: Error closing PDF document", e);
				}
			}
		}
	}

	/**
	 * Scans the pages in order and returns the first index whose PageID equals key. It returns -1
	 * when nothing matches, and a null key never matches.
	 */
	public static int getSourcePageIndex(PDPageTree pages, String key) {
		for (int pageNum = 0; pageNum < pages.getCount(); pageNum++) {
			PDPage page = pages.get(pageNum);
			String pageId = page.getResources().getCOSObject().getString(COSName.getPDFName("PageID"));
			if (key != null && key.equals(pageId)) {
				return pageNum;
			}
		}
		LOGGER.log(Level.WARNING, "ORGANISING_PDF_PAGES::: Page ID not found.");
		return -1;
	}

	private static void applyChangesToModifiedBytes(PDDocument document, ByteArrayOutputStream modifiedBytes) throws IOException {
		ByteArrayOutputStream tempModifiedBytes = new ByteArrayOutputStream();
		document.save(tempModifiedBytes);
		modifiedBytes.reset(); 
		modifiedBytes.write(tempModifiedBytes.toByteArray()); 
	}

	public static List<String> getPageIds(byte[] pdfBytes) throws IOException {
		PDDocument doc = null;
		try {
			doc = Loader.loadPDF(pdfBytes); 
			List<String> pageIdMapping = new ArrayList<>();
			PDPageTree pages = doc.getPages();
			for (PDPage page : pages) {
				// A page without a PageID entry contributes null, so the list keeps one entry per
				// page, in page order.
				String sid = page.getResources().getCOSObject().getString(COSName.getPDFName("PageID"));
				pageIdMapping.add(sid);
			}
			return pageIdMapping;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "ORGANISING_PDF_PAGES:::Error during get page ids : ", e);
			throw e;
		} finally {
			if (doc != null) {
				try {
					doc.close();
				} catch (IOException e) {
					LOGGER.log(Level.WARNING, "ORGANISING_PDF_PAGES::: Error closing PDF document", e);
				}
			}
		}
	}

	public static byte[] organizePagesAndReturnBytes(byte[] pdfBytes, JSONObject firstVersion, JSONObject finalVersion) throws Exception{
		try {
			List<String> firstVersPageIds = getPageIds(pdfBytes);
			ByteArrayOutputStream modifiedBytes = new ByteArrayOutputStream();
			// The stream starts out holding the original bytes. performPageSwapAndInsertion
			// replaces them with the reorganised document before they are returned.
			modifiedBytes.write(pdfBytes);
			byte[] modifiedPdfBytes = modifiedBytes.toByteArray();

			List<String> finalversPageIds = readAndProcessJSON(finalVersion, false, true, firstVersPageIds);
			performPageSwapAndInsertion(modifiedPdfBytes, firstVersPageIds, finalversPageIds, modifiedBytes);

			return modifiedBytes.toByteArray();
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "ORGANISING_PDF_PAGES::: Error organizing PDF pages: ", e);
			throw e;
		}
	}
}
