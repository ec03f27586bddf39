/*
 * Maps subtype N, L1 or ST, ignoring case, to a fresh HTML writer, one class per code; other codes
 * return null for the caller to reject.
 */
package dm.bean.reports;

import unnamed.LetterReportWriter;
import unnamed.NormalReport;
import unnamed.ReportPrinter2;
import unnamed.ReportStatement;
import unnamed.ReportTextBase;

public class HTMLReportNormalFactory extends ReportFactory {

	public static ReportPrinter2 makeInstance(String subtype) {

		ReportTextBase reportWriter = null;

		if (subtype.equalsIgnoreCase("N"))
			reportWriter = new NormalReport();
		else if (subtype.equalsIgnoreCase("L1"))
			reportWriter = new LetterReportWriter();
		else if (subtype.equalsIgnoreCase("ST"))
			reportWriter = new ReportStatement();

		return reportWriter;
	}
}
