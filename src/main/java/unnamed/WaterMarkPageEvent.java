/*
 * Draws a faint image centred beneath the content of each PDF page, as an iText page event. The
 * constructor only builds the image path; onOpenDocument loads the image once, and onEndPage draws
 * it as each page ends. If loading fails, the error is logged and the image stays null, so pages
 * are written without a watermark instead of failing. The other callbacks are empty.
 */
package unnamed;

import com.lowagie.text.Document;
import com.lowagie.text.Image;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfGState;
import com.lowagie.text.pdf.PdfPageEvent;
import com.lowagie.text.pdf.PdfWriter;

import dm.persist.reports.ReportParamInfo;

import java.io.File;

public class WaterMarkPageEvent implements PdfPageEvent{
	public PdfGState gState;
	public Image waterMarkImage;
	private String imagePath;
	private ReportParamInfo paramInfo;
	
	public WaterMarkPageEvent(ReportParamInfo paramInfo) {
		this.paramInfo=paramInfo;
		String waterMarksPath=paramInfo.getWaterMarksPath();
		// The path is the configured watermarks folder, then an images subfolder, then a fixed
		// file name, joined with the platform separator.
		imagePath = new StringBuffer().append(waterMarksPath)
		.append(File.separator).append("images").append(File.separator)
		.append("waterMarksLogo.gif").toString();
	}
	
	public void onOpenDocument(PdfWriter writer, Document document) 
	{
		try {
			waterMarkImage = Image.getInstance(imagePath);
		} catch (Exception e) {
			paramInfo.logError("waterMarks image loading fail");
		}
	}
	
	public void onStartPage(PdfWriter writer, Document document){
		
	}
	
	public void onEndPage(PdfWriter writer, Document document) {
		try {
			if (waterMarkImage!=null) {
				// A new graphics state with 10% fill and stroke opacity keeps the watermark faint.
				gState = new PdfGState();
				float fillOpacity= 0.10f,strokeOpacity = 0.10f;
				gState.setFillOpacity(fillOpacity);// set the opacity
				gState.setStrokeOpacity(strokeOpacity);
				// The under-content layer is drawn beneath the page text, so the watermark never
				// covers it.
				PdfContentByte directContentUnder = writer.getDirectContentUnder();
				// Saving here and restoring after drawing keeps the reduced opacity from carrying
				// into later drawing on this layer.
				directContentUnder.saveState();
				directContentUnder.setGState(gState);
				Rectangle pageSize = writer.getPageSize();
				// Example: page width 612 and image width 200 give x = 612 / 2 - 100 = 206.
				float x = pageSize.width() / 2 - waterMarkImage.width()/2;
				float y = pageSize.height() / 2 - waterMarkImage.height()/2;
				// The matrix keeps the image at its own width and height with no rotation, and
				// puts its lower-left corner at x, y.
				directContentUnder.addImage(waterMarkImage, waterMarkImage.width(), 0f, 0f, waterMarkImage.height(), x, y);
				directContentUnder.restoreState();				
			}
		} catch (Exception e) {
			// A drawing error is logged, and the page is kept without its watermark.
			paramInfo.logError("waterMarks adding fail");
		}
	}
	
	public void onCloseDocument(PdfWriter writer, Document document) {
		
	}
	
	public void onParagraph(PdfWriter writer, Document document, float paragraphPosition) {
		
	}
	
	public void onParagraphEnd(PdfWriter writer, Document document,float paragraphPosition) {
		
	}
	
	public void onChapter(PdfWriter writer, Document document,float paragraphPosition, Paragraph title) {
		
	}
	
	public void onChapterEnd(PdfWriter writer, Document document,float paragraphPosition) {
		
	}
	
	public void onSection(PdfWriter writer, Document document,float paragraphPosition, int depth, Paragraph title) {
		
	}
	
	public void onSectionEnd(PdfWriter writer, Document document,float paragraphPosition) {
		
	}
	
	public void onGenericTag(PdfWriter writer, Document document,Rectangle rect, String text) {
		
	}
	
}
