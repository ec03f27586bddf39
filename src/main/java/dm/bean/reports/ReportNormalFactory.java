/*
 * Maps subtype N, L1 or ST, ignoring case, to a new normal text-report writer, one class per code;
 * any other code returns null for ReportFactory to reject.
 */
package dm.bean.reports;

import unnamed.AbstractTextReport;
import unnamed.ReportLetterWriter;
import unnamed.ReportNormal;
import unnamed.ReportPrinter2;
import unnamed.ReportWriter;

public class ReportNormalFactory extends ReportFactory {

	public static ReportPrinter2 makeInstance(String subtype) {

		AbstractTextReport reportWriter = null;

		if (subtype.equalsIgnoreCase("N"))
			reportWriter = new ReportNormal();
		else if (subtype.equalsIgnoreCase("L1"))
			reportWriter = new ReportLetterWriter();
		else if (subtype.equalsIgnoreCase("ST"))
			reportWriter = new ReportWriter();

		return reportWriter;
	}
}
