/*
 * Turns text that a report prints into a PDF file at the server path taken from the report
 * parameters; print and println send their text to the PDF, not to the wrapped Writer. The first
 * print opens the document, fixes the page width from the report's print offset, and attaches a
 * watermark page event and metadata. Printed text collects in a buffer until a string containing a
 * form feed arrives. The buffer is then split on form feeds into Courier paragraphs with page
 * breaks between them. close adds anything still buffered and closes both the document and the
 * underlying writer.
 */
package unnamed;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfWriter;

import dm.persist.reports.ReportParamInfo;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

public class PdfPrintWriter extends PrintWriter 
{
	
	/**
	 * Set at the start of openDocument, so the document is opened at most once, even when opening
	 * fails.
	 */
	private boolean documentOpened;
	private String outputPath = "";

	/**
	 * Holds text printed since the last form feed; it becomes paragraphs only when a form feed
	 * arrives or on close.
	 */
	private StringBuffer pageBuffer = new StringBuffer();
	private float pageWidth;
	private float pageHeight;

	private ReportParamInfo paramInfo;
	private AbstractTextReport report;
	private Font font = new Font(Font.COURIER, 8, Font.UNDEFINED, null);
	
	private Document document;
	private WaterMarkPageEvent pageEvent;

	public PdfPrintWriter(Writer out, AbstractTextReport report, ReportParamInfo paramInfo)  
	{
		super(out);
		outputPath = paramInfo.getServerPath();
		this.paramInfo = paramInfo;
		setReport(report);
	}
	
	public void print(String str)
	{
		try
		{
			// The page width is fixed here, on the first print, so the report's print offset must
			// already be set before any text is printed.
			if(!documentOpened)
				openDocument();

			if(hasFormFeed(str))
			{
				pageBuffer.append(str);
				addParagraphs(pageBuffer);
				clearBuffer(pageBuffer);
			}
			else
				pageBuffer.append(str);

		} 
		catch(DocumentException de) 
		{ 
			// A failed add or page break closes the document, so later output for this report is
			// lost.
			document.close();
			paramInfo.logError(de.getMessage());
		}
	}

	public void println()
	{
		print("\n");
	}

	/**
	 * Trailing empty pieces are dropped by split: "a\fb\f" gives two paragraphs with one page
	 * break between them, "x\f" gives one paragraph followed by a page break, and a buffer holding
	 * only form feeds adds nothing.
	 */
	private void addParagraphs(StringBuffer buffer) throws DocumentException 
	{
		String[] paragraphs = buffer.toString().split("\f");
		if(paragraphs.length != 1)
		{
			for(int i=0; i < paragraphs.length; i++)
			{
				document.add(new Paragraph(paragraphs[i], font));
				if(i+1 == paragraphs.length)
					break;
				document.newPage();
			}
		}else{
			document.add(new Paragraph(paragraphs[0], font));
			document.newPage();
		}
	}

	private void clearBuffer(StringBuffer buffer) 
	{
		if(buffer.length() > 0)
			buffer.delete(0, buffer.length());
	}

	private boolean hasFormFeed(String str) 
	{ return (str.indexOf('\f') != -1); }

	public void close()
	{
		try
		{
			// Text after the last form feed would otherwise be lost, because print only writes
			// paragraphs when a form feed arrives.
			if(document != null && pageBuffer.length() != 0)
				document.add(new Paragraph(pageBuffer.toString(), font));
		} catch(DocumentException de) { paramInfo.logError(de.getMessage()); } 
		finally
		{
			super.close();
			if(document != null)
				document.close();
		}
	}

	public void openDocument()
	{
		try
		{
			documentOpened = true;
			if(font == null)
				setFont(new Font(Font.COURIER, 8, Font.UNDEFINED, null));

			setPageWidth(computeWidth());
			setPageHeight(getDefaultHeight());

			// Only the left margin is non-zero, matching the 36-point margin that computeWidth
			// adds on each side.
			document = new Document(new Rectangle(getPageWidth(), getPageHeight()), 36, 0, 0, 0);
			PdfWriter pdfWriter = PdfWriter.getInstance(document, new FileOutputStream(outputPath));
			pageEvent = new WaterMarkPageEvent(paramInfo);
			pdfWriter.setPageEvent(pageEvent);
			applyMetadata();
			document.open();
		} catch (DocumentException de) 
		{ 
			document.close();
			paramInfo.logError(de.getMessage());
		}
		catch (IOException ioE) 
		{ 
			document.close();
			paramInfo.logError(ioE.getMessage());
		}
	}

	public void applyMetadata()
	{
		this.setDocumentInfo(
				report.getCachedTitle(),
				paramInfo.getUserCode(),
				"",
				"",
				"DataMate");
	}

	public void setDocumentInfo(String title, String author, String subject, String keyWords, String creator)
	{
		document.addTitle(title);
		document.addAuthor(author);
		document.addSubject(subject);
		document.addKeywords(keyWords);
		document.addCreator(creator);
	}

	/**
	 * Courier glyphs are 600/1000 em wide, so at 8 points each dash is 4.8 points: a print offset
	 * of 140 gives 672 + 72 = 744 points.
	 */
	public float computeWidth()
	{
		BaseFont bf = font.getCalculatedBaseFont(false);
		int offset = report.getPrintOffset();
		float computedWidth = (bf.getWidthPoint(report.buildDashes(offset), font.getSize()) + 
				(36) + (36)); // apply document border margins
		return computedWidth;
	}

	public float getDefaultHeight()
	{
		// The page height is a constant 685 points and does not depend on the report.
		float height = (750 - 65);
		return height;
	}

	public void setReport(AbstractTextReport report) { this.report = report; }
	public void setFont(Font font) { this.font = font; }
	public float getPageHeight() { return pageHeight; }
	public void setPageHeight(float pageHeight) { this.pageHeight = pageHeight; }
	public float getPageWidth() { return pageWidth; }
	public void setPageWidth(float pageWidth) { this.pageWidth = pageWidth; }
}
