/*
 * Contract for report printers that take a RowSet with parameters; NEWLINE holds the platform line
 * separator used in report text.
 */
package unnamed;

import dm.common.DMObserver;
import dm.persist.reports.ReportParamInfo;

import javax.sql.RowSet;

public interface ReportPrinter2 extends DMObserver
{
    static final String NEWLINE = System.getProperty("line.separator");

    void printReport(RowSet rs, ReportParamInfo paramInfo);

    void setRowLimit(int rowLimit);
	
}
