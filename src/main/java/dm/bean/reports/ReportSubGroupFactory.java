/*
 * Maps a sub-report subtype code, ignoring case, to a new writer held as a ReportTableBuilder: S,
 * D, NS, V and H each pick a distinct class. No match returns null, which ReportFactory converts
 * into a report.type.not.support error.
 */
package dm.bean.reports;

import unnamed.GroupedReportWriter2;
import unnamed.ReportPrinter;
import unnamed.ReportPrinter2;
import unnamed.ReportTableBuilder;
import unnamed.ReportTextWriter;
import unnamed.SubReportD;
import unnamed.TextReportRenderer;

public class ReportSubGroupFactory extends ReportFactory {

	public static ReportPrinter2 makeInstance(String subtype) {

		ReportTableBuilder reportWriter = null;

		// Subreport
		if (subtype.equalsIgnoreCase("S"))
			reportWriter = new ReportPrinter();
		else if (subtype.equalsIgnoreCase("D"))
			reportWriter = new SubReportD();
		else if (subtype.equalsIgnoreCase("NS"))
			reportWriter = new ReportTextWriter();
		else if (subtype.equalsIgnoreCase("V"))
			reportWriter = new TextReportRenderer();
		else if (subtype.equalsIgnoreCase("H"))
			reportWriter = new GroupedReportWriter2();

		return reportWriter;

	}

}
