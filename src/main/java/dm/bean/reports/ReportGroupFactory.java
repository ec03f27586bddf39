/*
 * Maps a grouped-report subtype code, ignoring case, to a new text writer: G, GS and O each get
 * their own class, and P and B share one. Unmatched codes give null, which ReportFactory turns
 * into an error.
 */
package dm.bean.reports;

import unnamed.AbstractTextReport;
import unnamed.GroupedReportWriter;
import unnamed.GroupedReportWriter3;
import unnamed.ReportGenerator;
import unnamed.ReportPrinter2;
import unnamed.TabularReportWriter;

public class ReportGroupFactory extends ReportFactory {

	public static ReportPrinter2 makeInstance(String subtype) {

		AbstractTextReport reportWriter = null;

		// Grouped Report
		if (subtype.equalsIgnoreCase("G"))
			reportWriter = new GroupedReportWriter();
		else if (subtype.equalsIgnoreCase("GS"))
			reportWriter = new GroupedReportWriter3();
		else if (subtype.equalsIgnoreCase("P")
			|| subtype.equalsIgnoreCase("B"))
			reportWriter = new ReportGenerator();
		else if (subtype.equalsIgnoreCase("O"))
			reportWriter = new TabularReportWriter();

		return reportWriter;
	}
}
