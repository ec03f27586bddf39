/*
 * Picks a plain report writer from a type code and a subtype code, both matched ignoring case.
 * Types N, G and S go to the normal, group and sub-group factories. Any other type, or a subtype
 * those factories don't know, raises a DMEjbException naming the subtype.
 */
package dm.bean.reports;

import dm.common.DMEjbException;
import dm.common.DMObject;
import dm.common.ExCode;

import java.io.Serializable;

import unnamed.ReportPrinter2;

public class ReportFactory extends DMObject implements Serializable {

	public int loggerCategoryRequired() {
		return 0;
	}

	public static ReportPrinter2 makeInstance(String type, String subtype) {
		ReportPrinter2 reportWriter = null;
		
		if (type.equalsIgnoreCase("N")) {
			reportWriter = ReportNormalFactory.makeInstance(subtype);
		}
		else if (type.equalsIgnoreCase("G")) {
			reportWriter = ReportGroupFactory.makeInstance(subtype);
		}
		else if (type.equalsIgnoreCase("S")) {
			reportWriter = ReportSubGroupFactory.makeInstance(subtype);
		}
		if (reportWriter != null)
			return reportWriter;
		Object[] param = new Object[1];
		param[0] = subtype;
		throw new DMEjbException(new ExCode("report.type.not.support", param));
	}
}
