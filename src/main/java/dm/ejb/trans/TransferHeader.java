/*
 * Serializable header record with public fields and no methods, passed as a value across remote
 * calls.
 */
package dm.ejb.trans;

import java.io.Serializable;

public class TransferHeader implements Serializable 
{
	public String strBank="";
	public String strBranch="";
	/**
	 * Wrapper totals and counters start as null.
	 */
	public Long	lngBatchNo;
	public Double dbltotaldebitAmount;
	public Double dbltotalcreditAmount;
	/**
	 * Like dtBatchTime, starts as null.
	 */
	public String dtBatchDate;
	public String dtBatchTime;
	public Long lnglastsrlnodebit;
	public Long lnglastsrlnocredit;
	public String strStatus = "";
	public String strInstrumentType="";
	public String strInstrumentcurr="";
	public String strOperatorId="";
	public String strOfficerId="";
	public String strTxnType="";
	public String strRemoteBranch="";
	public String strRemoteTxnId = "";
}
