/*
 * Maps a sub-report subtype code, ignoring case, to a fresh HTML writer: S, D, NS, V and H each
 * select their own class, all assignable to AbstractReportLayout. Unmatched codes return null,
 * which the caller reports as unsupported.
 */
package dm.bean.reports;

import unnamed.AbstractReportLayout;
import unnamed.ReportHtmlWriter;
import unnamed.ReportPrinter2;
import unnamed.SubReportD2;
import unnamed.SubReportHtmlWriter;
import unnamed.SubReportWriter;
import unnamed.SubReportWriter2;

public class HTMLReportSubGroupFactory extends ReportFactory {

	public static ReportPrinter2 makeInstance(String subtype) {

		AbstractReportLayout reportWriter = null;

		// Subreport
		if (subtype.equalsIgnoreCase("S"))
			reportWriter= new SubReportWriter();

		else if (subtype.equalsIgnoreCase("D"))

			reportWriter = new SubReportD2();
		
		else if (subtype.equalsIgnoreCase("NS"))
			reportWriter =new SubReportWriter2();

		else if (subtype.equalsIgnoreCase("V"))
			reportWriter = new ReportHtmlWriter();

		else if (subtype.equalsIgnoreCase("H"))
			reportWriter =
				new SubReportHtmlWriter();
		return reportWriter;
	}
}
