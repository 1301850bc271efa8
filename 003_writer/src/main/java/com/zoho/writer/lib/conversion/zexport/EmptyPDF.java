/*
 * Prepares a one-page blank PDF whose page matches a width and height given as strings in inches
 * or millimetres. The constructor resolves the size at once. Nine standard sizes, matched by exact
 * text in portrait or, with the sides swapped, landscape, reuse a shared PDPage and replace the
 * caller's file path with a fixed path in the cache directory. Any other size gets a new PDPage
 * built from converted point values. create() then writes the file, skipping standard sizes whose
 * cached file already exists, with all writes serialised on the class lock.
 */
package com.zoho.writer.lib.conversion.zexport;

import com.zoho.writer.lib.constants.WriterConstants;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

public class EmptyPDF {
    private static Logger logger = Logger.getLogger(EmptyPDF.class.getName());
    private static String _emptyPDFDir = WriterConstants.DEPLOYMENT.APP_CONTEXT_PATH + "writer" + File.separator + "emptypdfcache" + File.separator;

    /**
     * Map used to store page size with orientation as the key and PDPage as the value
     */
    private static Map<String, PDPage> _pageSizeMap = new HashMap<String, PDPage>();

    /**
     * Map used to store cached empty pdf's file path with orientation and pageSize as the key
     */
    private static Map<String, String> _defaultEmptyPDFPath = new HashMap<String, String>();

    /**
     * Custom portrait sizes in points at 72 per inch: 522 x 756 is 7.25 x 10.5 in and 792 x 1224
     * is 11 x 17 in. B4 and B5 are rounded, for example 10.12 x 72 = 728.64, which becomes 729.
     */
    static float executiveWidth = 522, executiveHeight = 756;
    static PDRectangle executivePortrait = new PDRectangle(executiveWidth, executiveHeight);
    static float tabloidWidth = 792, tabloidHeight = 1224;
    static PDRectangle tabloidPortrait = new PDRectangle(tabloidWidth, tabloidHeight);
    static float b4Width = 729, b4Height = 1032;
    static PDRectangle b4Portrait = new PDRectangle(b4Width, b4Height);
    static float b5Width = 516, b5Height = 729;
    static PDRectangle b5Portrait = new PDRectangle(b5Width, b5Height);

    static {
        // Putting default page size. This will be used for creating an empty pdf
        // with default page size and will be cached
        _pageSizeMap.put("A4_Portrait", new PDPage(PDRectangle.A4));
        _pageSizeMap.put("LETTER_Portrait", new PDPage(PDRectangle.LETTER));
        _pageSizeMap.put("LEGAL_Portrait", new PDPage(PDRectangle.LEGAL));
        _pageSizeMap.put("EXECUTIVE_Portrait", new PDPage(executivePortrait));
        _pageSizeMap.put("TABLOID_Portrait", new PDPage(tabloidPortrait));
        _pageSizeMap.put("A3_Portrait", new PDPage(PDRectangle.A3));
        _pageSizeMap.put("A5_Portrait", new PDPage(PDRectangle.A5));
        _pageSizeMap.put("B4_Portrait", new PDPage(b4Portrait));
        _pageSizeMap.put("B5_Portrait", new PDPage(b5Portrait));

        // Landscape entries keep the portrait rectangle and set a 90-degree page rotation instead
        // of swapping width and height.
        _pageSizeMap.put("A4_Landscape", rotated(new PDPage(PDRectangle.A4)));
        _pageSizeMap.put("LETTER_Landscape", rotated(new PDPage(PDRectangle.LETTER)));
        _pageSizeMap.put("LEGAL_Landscape", rotated(new PDPage(PDRectangle.LEGAL)));
        _pageSizeMap.put("EXECUTIVE_Landscape", rotated(new PDPage(executivePortrait)));
        _pageSizeMap.put("TABLOID_Landscape", rotated(new PDPage(tabloidPortrait)));
        _pageSizeMap.put("A3_Landscape", rotated(new PDPage(PDRectangle.A3)));
        _pageSizeMap.put("A5_Landscape", rotated(new PDPage(PDRectangle.A5)));
        _pageSizeMap.put("B4_Landscape", rotated(new PDPage(b4Portrait)));
        _pageSizeMap.put("B5_Landscape", rotated(new PDPage(b5Portrait)));

        // Both maps use the same keys, so one key from getDefaultPage finds both the page and its
        // cache file.
        _defaultEmptyPDFPath.put("A4_Portrait", _emptyPDFDir + "A4.pdf");
        _defaultEmptyPDFPath.put("LETTER_Portrait", _emptyPDFDir + "LETTER.pdf");
        _defaultEmptyPDFPath.put("LEGAL_Portrait", _emptyPDFDir + "LEGAL.pdf");
        _defaultEmptyPDFPath.put("EXECUTIVE_Portrait", _emptyPDFDir + "EXECUTIVE.pdf");
        _defaultEmptyPDFPath.put("TABLOID_Portrait", _emptyPDFDir + "TABLOID.pdf");
        _defaultEmptyPDFPath.put("A3_Portrait", _emptyPDFDir + "A3.pdf");
        _defaultEmptyPDFPath.put("A5_Portrait", _emptyPDFDir + "A5.pdf");
        _defaultEmptyPDFPath.put("B4_Portrait", _emptyPDFDir + "B4.pdf");
        _defaultEmptyPDFPath.put("B5_Portrait", _emptyPDFDir + "B5.pdf");

        _defaultEmptyPDFPath.put("A4_Landscape", _emptyPDFDir + "A4_Landscape.pdf");
        _defaultEmptyPDFPath.put("LETTER_Landscape", _emptyPDFDir + "LETTER_Landscape.pdf");
        _defaultEmptyPDFPath.put("LEGAL_Landscape", _emptyPDFDir + "LEGAL_Landscape.pdf");
        _defaultEmptyPDFPath.put("EXECUTIVE_Landscape", _emptyPDFDir + "EXECUTIVE_Landscape.pdf");
        _defaultEmptyPDFPath.put("TABLOID_Landscape", _emptyPDFDir + "TABLOID_Landscape.pdf");
        _defaultEmptyPDFPath.put("A3_Landscape", _emptyPDFDir + "A3_Landscape.pdf");
        _defaultEmptyPDFPath.put("A5_Landscape", _emptyPDFDir + "A5_Landscape.pdf");
        _defaultEmptyPDFPath.put("B4_Landscape", _emptyPDFDir + "B4_Landscape.pdf");
        _defaultEmptyPDFPath.put("B5_Landscape", _emptyPDFDir + "B5_Landscape.pdf");
    }

    /**
     * Sets the page's rotation in place and returns the same object, so it can be used inline in
     * the map puts.
     */
    private static PDPage rotated(PDPage page) {
        page.setRotation(90);
        return page;
    }

    private String pageWidth;
    private String pageHeight;
    private String filePath;
    /**
     * True only after setFilePath has swapped in a cache path, which happens only for a standard
     * size.
     */
    private boolean isStandardPage = false;
    /**
     * For standard sizes this is the shared map entry itself, so every such instance adds the same
     * PDPage object.
     */
    private PDPage pageSize;

    /**
     * <p>
     * Constructor for PDF class
     */
    public EmptyPDF(String pageWidth, String pageHeight, String filePath) throws Exception {
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
        this.filePath = filePath;

        logger.log(Level.INFO, "EmptyPDF constructor called with pageWidth: {0}, pageHeight: {1}, filePath: {2}", new Object[]{pageWidth, pageHeight, filePath});

        // Resolves pageSize and, for a standard size, overwrites filePath before the object is
        // used, so getFilePath may differ from the path passed in.
        updatePageRectange(this);
    }

    /**
     * Returns the map key when both sides match by exact text, in either unit per side, or null
     * otherwise. "8.27in" finds A4, but "8.270in" and "8.27 in" do not, while a mixed pair such as
     * 8.27in by 296.926mm still matches.
     */
    private static String getDefaultPage(String pageWidth, String pageHeight, boolean isPortrait) {
        String page = null;

        if ((pageWidth.equals("8.27in") || pageWidth.equals("210.058mm")) && (pageHeight.equals("11.69in") || pageHeight.equals("296.926mm"))) {
            // 8.27 x 11.69
            page = isPortrait ? "A4_Portrait" : "A4_Landscape";
        } else if ((pageWidth.equals("8.5in") || pageWidth.equals("215.9mm")) && (pageHeight.equals("11in") || pageHeight.equals("279.4mm"))) {
            // 8.5 x 11
            page = isPortrait ? "LETTER_Portrait" : "LETTER_Landscape";
        } else if ((pageWidth.equals("8.5in") || pageWidth.equals("215.9mm")) && (pageHeight.equals("14in") || pageHeight.equals("355.6mm"))) {
            // 8.5 x 14
            page = isPortrait ? "LEGAL_Portrait" : "LEGAL_Landscape";
        } else if ((pageWidth.equals("7.25in") || pageWidth.equals("184.15mm")) && (pageHeight.equals("10.5in") || pageHeight.equals("266.7mm"))) {
            // 7.25 x 10.5
            page = isPortrait ? "EXECUTIVE_Portrait" : "EXECUTIVE_Landscape";
        } else if ((pageWidth.equals("11in") || pageWidth.equals("279.4mm")) && (pageHeight.equals("17in") || pageHeight.equals("431.8mm"))) {
            // 11 x 17
            page = isPortrait ? "TABLOID_Portrait" : "TABLOID_Landscape";
        } else if ((pageWidth.equals("11.69in") || pageWidth.equals("296.926mm")) && (pageHeight.equals("16.54in") || pageHeight.equals("420.116mm"))) {
            // 11.69 x 16.54
            page = isPortrait ? "A3_Portrait" : "A3_Landscape";
        } else if ((pageWidth.equals("5.83in") || pageWidth.equals("148.082mm")) && (pageHeight.equals("8.27in") || pageHeight.equals("210.058mm"))) {
            // 5.83 x 8.27
            page = isPortrait ? "A5_Portrait" : "A5_Landscape";
        } else if ((pageWidth.equals("10.12in") || pageWidth.equals("257.048mm")) && (pageHeight.equals("14.33in") || pageHeight.equals("363.982mm"))) {
            // 10.12 x 14.33
            page = isPortrait ? "B4_Portrait" : "B4_Landscape";
        } else if ((pageWidth.equals("7.17in") || pageWidth.equals("182.118mm")) && (pageHeight.equals("10.12in") || pageHeight.equals("257.048mm"))) {
            // 7.17 x 10.12
            page = isPortrait ? "B5_Portrait" : "B5_Landscape";
        }

        return page;
    }

    private static void updatePageRectange(EmptyPDF emptyPDF) throws Exception {
        String pageWidth = emptyPDF.getPageWidth();
        String pageHeight = emptyPDF.getPageHeight();

        PDPage page = new PDPage();

        // Tried first as given, for portrait; if that fails, width and height are swapped and any
        // match is landscape. Example: 11.69in wide by 8.27in high fails the first pass and
        // matches A4_Landscape on the second.
        String pageSize = getDefaultPage(pageWidth, pageHeight, true);
        if (pageSize == null) {
            pageSize = getDefaultPage(pageHeight, pageWidth, false);
        }

        if (pageSize != null) {
            page = _pageSizeMap.get(pageSize);
            emptyPDF.setFilePath(_defaultEmptyPDFPath.get(pageSize));

            logger.log(Level.INFO, "EmptyPDF filepath is overwritted with cached filePath: {0}", new Object[]{emptyPDF.getFilePath()});
        } else {
            // Other sizes are converted to points at 72 per inch or 2.835 per millimetre, so 5in x
            // 7in gives 360 x 504, and 100mm gives 283.5. Both sides must use the same unit or an
            // exception is thrown, and an unparsable number raises NumberFormatException.
            float pw, ph;
            if (pageWidth.contains("in") && pageHeight.contains("in")) {
                pw = Float.parseFloat(pageWidth.split("in")[0]) * 72;
                ph = Float.parseFloat(pageHeight.split("in")[0]) * 72;
            } else if (pageWidth.contains("mm") && pageHeight.contains("mm")) {
                pw = Float.parseFloat(pageWidth.split("mm")[0]) * 2.835f;
                ph = Float.parseFloat(pageHeight.split("mm")[0]) * 2.835f;
            } else {
                throw new Exception("Unexpected page width: " + pageWidth + " and pageHeight: " + pageHeight);
            }

            page = new PDPage(new PDRectangle(pw, ph));
        }

        emptyPDF.setPageSize(page);
    }

    /**
     * Writes a one-page document holding pageSize to filePath. A standard size whose cache file
     * already exists returns at once, while custom sizes are written on every call.
     */
    public void create() throws Exception {
        try {
            // The class-wide lock makes the existence check and the save one step across all
            // instances, so two callers cannot both write the same cache file.
            synchronized (EmptyPDF.class) {
                if (isStandardPage && (new File(filePath)).exists()) {
                    logger.log(Level.INFO, "iText PDF cache already exists. Path: {0}", new Object[]{filePath});
                    return;
                }

                long startTime = System.currentTimeMillis();

                PDDocument doc = new PDDocument();
                try {
                    doc.addPage(pageSize);
                    doc.save(new File(filePath));
                } finally {
                    // Closed in finally so the document is released even when save fails.
                    doc.close();
                }

                long endTime = System.currentTimeMillis();
                logger.log(Level.INFO, "iText PDF creation time taken {0} milliseconds", new Object[]{( endTime - startTime)});
            }
        } catch (Exception e) {
            // Logged, then rethrown unchanged, so the caller still sees the failure.
            logger.log(Level.WARNING, "Exception creating empty pdf", e);

            throw e;
        }
    }

    public String getPageWidth() {
        return pageWidth;
    }

    public String getPageHeight() {
        return pageHeight;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isStandardPageSize() {
        return isStandardPage;
    }

    /**
     * Only updatePageRectange calls this, and marking the page standard here is what turns on the
     * cache check in create.
     */
    private void setFilePath(String filePath) {
        this.isStandardPage = true;
        this.filePath = filePath;
    }

    private void setPageSize(PDPage pageSize) {
        this.pageSize = pageSize;
    }
}
