/*
 * Picks an HTML report writer by a type code and a subtype code, both matched ignoring case; N, G
 * and S use the normal, group and sub-group HTML factories, and P reuses the group one.
 */
package dm.bean.reports;

import dm.common.DMEjbException;
import dm.common.DMObject;
import dm.common.ExCode;

import java.io.Serializable;

import unnamed.ReportPrinter2;

public class HTMLReportFactory extends DMObject implements Serializable {

	public int loggerCategoryRequired() {
		return 0;
	}

	public static ReportPrinter2 makeInstance(String type, String subtype) {
		ReportPrinter2 reportWriter = null;
		
		if (type.equalsIgnoreCase("N")) {
			reportWriter = HTMLReportNormalFactory.makeInstance(subtype);
		}
		else if (type.equalsIgnoreCase("G")) {
			reportWriter = HTMLReportGroupFactory.makeInstance(subtype);
		}
		else if (type.equalsIgnoreCase("S")) {
			reportWriter = HTMLReportSubGroupFactory.makeInstance(subtype);
		}
		else if (type.equalsIgnoreCase("P")) {
			reportWriter = HTMLReportGroupFactory.makeInstance(subtype);
		}
		// Unknown type and unmatched subtype both end here as null; the error carries only the
		// subtype.
		if (reportWriter != null)
			return reportWriter;
		Object[] param = new Object[1];
		param[0] = subtype;
		throw new DMEjbException(new ExCode("report.type.not.support", param));
	}
}
