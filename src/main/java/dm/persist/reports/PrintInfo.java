package dm.persist.reports;

import dm.persist.common.DMInfo;

import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.OrientationRequested;
import javax.print.attribute.standard.Sides;

/**
 * Holds the settings for one print request. Copies and orientation are each kept twice: as plain
 * ints (numCopies, orientation) and as javax.print attributes (copies, orientationRequested).
 * Nothing here keeps the two forms in step, so callers must set whichever form the consumer reads,
 * or both. attribs is likewise stored as given and is never built from the other fields.
 */
public class PrintInfo extends DMInfo {
    /** Orientation value associated with portrait mode. */
    public static final int ORIENT_PORTRAIT = 0;

    /** Orientation value associated with landscape mode. */
    public static final int ORIENT_LANDSCAPE = 1;

    /** Orientation value associated with reverse-landscape mode. */
    public static final int ORIENT_REV_LANDSCAPE = 2;
    /**
     * Index into an array of print services held elsewhere. It defaults to 0, the first entry, and
     * is never range-checked here.
     */
    private int printServiceIndex;
    private boolean rangePrintNeeded;
    /**
     * fromPage and toPage matter only when rangePrintNeeded is true, and it is false by default.
     * Neither value is checked for order or for being positive, so fromPage 5 with toPage 2 is
     * stored as given.
     */
    private int fromPage;
    private int toPage;
    /**
     * Defaults to 0. A javax.print Copies attribute rejects values below 1, so a value taken from
     * here to build one must be at least 1.
     */
    private int numCopies;
    /**
     * Any int is accepted. Only the ORIENT_ constants 0, 1 and 2 have a meaning.
     */
    private int orientation;
    /**
     * These attribute fields and attribs are null until their setters are called.
     */
    private Copies copies;
    private OrientationRequested orientationRequested;
    private Sides sideType;
    private MediaSizeName mediaSizeName;
    private String fileName;
    private PrintRequestAttributeSet attribs;

    /**
     * Returns a String representing the file which contains the
     * report.
     *
     * @return String representing the file which contains the report.
     */
    public String getFileName() {
        return this.fileName;
    }


    /**
     * Sets the String which represents the file which contains the
     * report.
     *
     * @param fileName
     *            String representing the file which contains the report.
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }


    /**
     * Return an integer representing the first page to be printed.
     *
     * @return integer representing the first page to be printed.
     */
    public int getFromPage() {
        return this.fromPage;
    }


    /**
     * Sets the integer which represents the first page to be printed.
     *
     * @param from
     *            integer representing the first page to be printed.
     */
    public void setFromPage(int from) {
        this.fromPage = from;
    }


    /**
     * Returns an integer value representing the last page to be printed.
     * @return an integer value representing the last page to be printed.
     */
    public int getToPage() {
        return this.toPage;
    }


    /**
     * Sets an integer value which represents the last page to be printed.
     * @param to an integer value representing the last page to be printed.
     */
    public void setToPage(int to) {
        this.toPage = to;
    }


    /**
     * Returns an integer representing the index of the requested print
     * service in the PrintService[] array.
     * @return an integer representing the index of the requested print
     * service in the PrintService[] array.
     */
    public int getRequestedPrintServiceIndex() {
        return this.printServiceIndex;
    }


    /**
     * Sets an integer (representing the index of the requested print service
     * in the PrintService[] array) to be used for printing.
     * @param index an integer (representing the index of the requested print
     *  service in the PrintService[] array) to be used for printing.
     */
    public void setPrintServiceIndex(int index) {
        this.printServiceIndex = index;
    }


    /**
     * Returns a boolean value indicating whether a range of pages
     * should be printed.
     * @return a boolean value indicating whether a range of pages
     * should be printed.
     */
    public boolean needRangePrint() {
        return this.rangePrintNeeded;
    }


    /**
     * Sets a boolean value indicating whether a range of pages
     * should be printed.
     * @param rangePrint a boolean value indicating whether a range of pages
     * should be printed.
     */
    public void setNeedRangePrint(boolean rangePrint) {
        this.rangePrintNeeded = rangePrint;
    }


    /**
     * Returns the number of copies that needs to be printed.
     * @return the number of copies that needs to be printed.
     */
    public int getNumCopies() {
        return this.numCopies;
    }


    /**
     * Sets the number of copies that needs to be printed.
     * @param numCopies the number of copies that needs to be printed.
     */
    public void setNumCopies(int numCopies) {
        this.numCopies = numCopies;
    }


    /**
     * Returns a javax.print.attribute.standard.Copies object,
     * which indicates the number of copies to be printed.
     * @return a javax.print.attribute.standard.Copies object,
     * which indicates the number of copies to be printed.
     */
    public Copies getCopies() {
        return this.copies;
    }


    /**
     * Sets a javax.print.attribute.standard.Copies object,
     * which indicates the number of copies to be printed.
     * @param copies the javax.print.attribute.standard.Copies object,
     * which indicates the number of copies to be printed.
     */
    public void setCopies(Copies copies) {
        this.copies = copies;
    }


    /**
     * Returns an integer representing the orientation of print.
     * Valid values are defined as constants in this class name
     * starting with ORIENT_.
     * @return an integer representing the orientation of print.
     */
    public int getOrientation() {
        return this.orientation;
    }


    /**
     * Sets an integer which represents the orientation of print.
     * Valid values are defined as constants in this class name
     * starting with ORIENT_.
     * By default, this is initialized to a value of ORIENT_PORTRAIT.
     * @param orientation an integer which represents the orientation of print.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }


    /**
     * Returns a javax.print.attribute.standard.OrientationRequested object
     * which represents the orientation of print.
     * @return a javax.print.attribute.standard.OrientationRequested object
     * which represents the orientation of print.
     */
    public OrientationRequested getOrientationRequested() {
        return this.orientationRequested;
    }


    /**
     * Sets a javax.print.attribute.standard.OrientationRequested object
     * which represents the orientation of print.
     * @param orientationRequested a
     * javax.print.attribute.standard.OrientationRequested object which
     * represents the orientation of print.
     */
    public void setOrientationRequested(
        OrientationRequested orientationRequested) {
        this.orientationRequested = orientationRequested;
    }


    /**
     * Returns a javax.print.attribute.standard.Sides object which represents
     * the side type on which the print has to be made (like duplex).
     * @return a javax.print.attribute.standard.Sides object which represents
     * the side type on which the print has to be made (like duplex).
     */
    public Sides getSideType() {
        return this.sideType;
    }


    /**
     * Sets a javax.print.attribute.standard.Sides object which represents
     * the side type on which the print has to be made (like duplex).
     * @param sides a javax.print.attribute.standard.Sides object which
     * represents the side type on which the print has to be made (like duplex).
     */
    public void setSideType(Sides sides) {
        this.sideType = sides;
    }


    /**
     * Returns a javax.print.attribute.standard.MediaSizeName object
     * which represents the media size name that should be used for
     * print operation (like MediaSizeName.ISO_A4).
     * @return a javax.print.attribute.standard.MediaSizeName object
     * which represents the media size name that should be used for
     * print operation (like MediaSizeName.ISO_A4).
     */
    public MediaSizeName getMediaSizeName() {
        return this.mediaSizeName;
    }


    /**
     * Sets a javax.print.attribute.standard.MediaSizeName object
     * which represents the media size name that should be used for
     * print operation (like MediaSizeName.ISO_A4).
     * @param media a javax.print.attribute.standard.MediaSizeName object
     * which represents the media size name that should be used for
     * print operation (like MediaSizeName.ISO_A4).
     */
    public void setMediaSizeName(MediaSizeName media) {
        this.mediaSizeName = media;
    }


    /**
     * Returns a PrintRequestAttributeSet object used for the print call.
     * @return a PrintRequestAttributeSet object used for the print call.
     */
    public PrintRequestAttributeSet getAttribs() {
        return this.attribs;
    }


    /**
     * Sets a PrintRequestAttributeSet object for the print call.
     * @param attribs a PrintRequestAttributeSet object for the print call.
     */
    public void setAttribs(PrintRequestAttributeSet attribs) {
        this.attribs = attribs;
    }
}
