package unnamed;

import java.io.Serializable;
import java.util.Date;

/**
 * The values of one pair of contra entries (a credit and a debit line of a transfer batch) that
 * CashCtlrEJB fills and BtchHdrCtlr.createContraEntriesN posts. Plain public fields.
 */
public class ReportStyle implements Serializable
{
	public long sequenceNo;
	public long batchNo;
	public Date reportDate;
	public int pageNo;
	public int lineCount;
	public int itemCount;
	public String headerRecordCode;
	public String detailRecordCode;
	public String accountCode;
	public String currencyCode;
	public String branchCode;
	public String referenceNo;
	public String narrative;
	public String counterparty;
	public long valueDate;
	public String fileName;
	public double amount;
	public double balanceAmount;
	public String remarks;
	public String customerName;
	public String payeeName;
	public String payerName;
	public String bankName;
	public String purposeCode;
	public String fieldSeparator;
	public String entryTypeCredit;
	public String entryTypeNormal;
	public String tellerId;
	public String terminalId;
}
