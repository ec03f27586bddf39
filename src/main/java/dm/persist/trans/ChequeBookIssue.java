package dm.persist.trans;

import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

/**
 * One issued cheque book row. It adds display names and per-book cheque totals to the CHQBOOKISSUE
 * columns of ChequeBookIssueBase and offers itself to lookups keyed by account number. The totals
 * are not in the base field map, so they are not columns of that table.
 */
public class ChequeBookIssue extends ChequeBookIssueBase implements ISupportLookup{


	/**
	 * Book status codes. setBookStatus accepts any String, not only these.
	 */
	public static final String BOOK_STATUS_ENTERED="E";
	public static final String BOOK_STATUS_AUTHORISED="A";
	public static final String BOOK_STATUS_ACKNOWLEDGED="K";
	
	private String accountName;			//Name of the account
	private String instCodeDesc;		// Description of the global code InstCode
	private String singleMultiple;
	private int totChqsIssued;
	private int totChqsPaid;
	private int totChqsStopped;
	private int totChqsSurrender;
	private int totChqsLost;
	private int totChqsCancelled;
	private int totChqsReturned;
	
	/**
	 * Empty constructor
	 */
	public ChequeBookIssue(){

	}
	
	/**
	 * @param rs
	 * 		-RowSet object which holds the data to populate
	 */
	public ChequeBookIssue(RowSet rs) {
		super(rs);
	}

	/* (non-Javadoc)
	 * @see dm.persist.common.ISupportLookup#getLookupCode()
	 */
	public String getLookupCode() {
		// The lookup code is the account number, so every book on the same account shows the same
		// code. The series and serial range in the additional columns tell the books apart.
		return getAcctNo();
	}

	/* (non-Javadoc)
	 * @see dm.persist.common.ISupportLookup#getLookupDesc()
	 */
	public String getLookupDesc() {
		// No description column; always null.
		return null;
	}

	/* (non-Javadoc)
	 * @see dm.persist.common.ISupportLookup#displayAdditionalDataBeforeCode()
	 */
	public boolean displayAdditionalDataBeforeCode() {
		return true;
	}

	/* (non-Javadoc)
	 * @see dm.persist.common.ISupportLookup#getLookupAdditionalDisplay()
	 */
	public Object[] getLookupAdditionalDisplay() {
		// The five slots line up by index with getAdditionalDataHeaders: series, serial from,
		// serial to, module, scheme. Changing the order or length here needs the same change
		// there.
		Object [] objList = new Object[5];
		objList[0] = getSeries();
		// Serial numbers are longs turned into text, so an unset range shows as "0".
		objList[1] = String.valueOf(getSerialNoFrom());
		objList[2] = String.valueOf(getSerialNoTo());
		objList[3] =getModule();
		objList[4] =getScheme();
		return objList;
	}

	/* (non-Javadoc)
	 * @see dm.persist.common.ISupportLookup#getAdditionalDataHeaders()
	 */
	public String[] getAdditionalDataHeaders() {
		String[] headerList = new String[5];
		headerList[0] = TextUtil.getLocalizedLabel("series");
		headerList[1] = TextUtil.getLocalizedLabel("serial.no.from");
		headerList[2] = TextUtil.getLocalizedLabel("serial.no.to");
		headerList[3] = TextUtil.getLocalizedLabel("module.code");
		headerList[4] = TextUtil.getLocalizedLabel("scheme.code");
		return headerList;
	}

	/**
	 * @return Returns the accountName.
	 */
	public String getAccountName() {
		return accountName;
	}
	/**
	 * @param accountName The accountName to set.
	 */
	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}
	/**
	 * @return Returns the instCodeDesc.
	 */
	public String getInstCodeDesc() {
		return instCodeDesc;
	}
	/**
	 * @param instCodeDesc The instCodeDesc to set.
	 */
	public void setInstCodeDesc(String instCodeDesc) {
		this.instCodeDesc = instCodeDesc;
	}
	/**
	 * @return Returns the singleMultiple.
	 */
	public String getSingleMultiple() {
		return singleMultiple;
	}
	/**
	 * @param singleMultiple The singleMultiple to set.
	 */
	public void setSingleMultiple(String singleMultiple) {
		this.singleMultiple = singleMultiple;
	}
	/**
	 * @return Returns the totChqsIssued.
	 */
	public int getTotChqsIssued() {
		return totChqsIssued;
	}
	/**
	 * @param totChqsIssued The totChqsIssued to set.
	 */
	public void setTotChqsIssued(int totChqsIssued) {
		this.totChqsIssued = totChqsIssued;
	}
	/**
	 * @return Returns the totChqsPaid.
	 */
	public int getTotChqsPaid() {
		return totChqsPaid;
	}
	/**
	 * @param totChqsPaid The totChqsPaid to set.
	 */
	public void setTotChqsPaid(int totChqsPaid) {
		this.totChqsPaid = totChqsPaid;
	}
	/**
	 * @return Returns the totChqsStopped.
	 */
	public int getTotChqsStopped() {
		return totChqsStopped;
	}
	/**
	 * @param totChqsStopped The totChqsStopped to set.
	 */
	public void setTotChqsStopped(int totChqsStopped) {
		this.totChqsStopped = totChqsStopped;
	}
	/**
	 * @return Returns the totChqsSurrender.
	 */
	public int getTotChqsSurrender() {
		return totChqsSurrender;
	}
	/**
	 * @param totChqsSurrender The totChqsSurrender to set.
	 */
	public void setTotChqsSurrender(int totChqsSurrender) {
		this.totChqsSurrender = totChqsSurrender;
	}
	/**
	 * @return Returns the totChqsLost.
	 */
	public int getTotChqsLost() {
		return totChqsLost;
	}
	/**
	 * @param totChqsLost The totChqsLost to set.
	 */
	public void setTotChqsLost(int totChqsLost) {
		this.totChqsLost = totChqsLost;
	}
	/**
	 * @return Returns the totChqsCancelled.
	 */
	public int getTotChqsCancelled() {
		return totChqsCancelled;
	}
	/**
	 * @param totChqsCancelled The totChqsCancelled to set.
	 */
	public void setTotChqsCancelled(int totChqsCancelled) {
		this.totChqsCancelled = totChqsCancelled;
	}
	/**
	 * @return Returns the totChqsReturned.
	 */
	public int getTotChqsReturned() {
		return totChqsReturned;
	}
	/**
	 * @param totChqsReturned The totChqsReturned to set.
	 */
	public void setTotChqsReturned(int totChqsReturned) {
		this.totChqsReturned = totChqsReturned;
	}
}
