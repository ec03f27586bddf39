/*
 * Maps a grouped-report subtype code, ignoring case, to a new HTML writer: G, GS and O each get
 * their own class, while P and B share one. Any other code returns null, which the caller turns
 * into an error.
 */
package dm.bean.reports;

import unnamed.ReportGroupSWriter;
import unnamed.GroupedReportWriter4;
import unnamed.ReportOutRun;
import unnamed.ReportPattiWriter;
import unnamed.ReportPrinter2;
import unnamed.ReportTextBase;

public class HTMLReportGroupFactory extends ReportFactory {

	public static ReportPrinter2 makeInstance(String subtype) {

		ReportTextBase reportWriter = null;

		// Grouped Report
		if (subtype.equalsIgnoreCase("G"))
			reportWriter =  new GroupedReportWriter4();
		else if (subtype.equalsIgnoreCase("GS"))
			reportWriter = new ReportGroupSWriter();
		else if (subtype.equalsIgnoreCase("P")
			|| subtype.equalsIgnoreCase("B"))

			reportWriter = new ReportPattiWriter();

		else if (subtype.equalsIgnoreCase("O"))
			reportWriter = new ReportOutRun();

		return reportWriter;
	}
}
