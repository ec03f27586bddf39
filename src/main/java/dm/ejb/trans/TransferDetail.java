/*
 * Serializable bag of public, mutable fields describing one transaction row, with no methods, so
 * it can be passed as a value across remote calls.
 */
package dm.ejb.trans;

import java.io.Serializable;

public class TransferDetail implements Serializable 
{
	/**
	 * Numeric fields use wrapper types, so they start as null rather than zero and must be checked
	 * before unboxing.
	 */
	public Long	lngBatchNo;
	public Long  lngSrlNo;
	/**
	 * Dates are held as Strings and start as null, unlike the text fields below, which start as an
	 * empty string.
	 */
	public String dtBatchDate;
	/**
	 * Starts as null because it has no initializer.
	 */
	public String strTxnIndicator;
	public String strBank="";
	public String strBranch="";
	public String strModule="";
	public String strScheme="";
	public String strAccountNo="";
	public Long lngAccountISN;
	public String strCurrencyCode="";
	public Double dblTxnAmount;
	public Double dblExchangeRate;
	public Double dblLCYEquivalent;
	public String strInstrumentType="";
	public Long  lngInstrumentNo;
	public String dtInstrumentDate;
	public String strParticulars="";
	public String strTxnStatus = "";
	public String dtValueDating;
	public String strExceptionalTxn="";
	public String strReversal="";
	public String dtAuthoriseTime;
	public String strOperatorId="";
	public String strOfficerId="";
	public Long	 lngTxnNo;
	public String strTxnType="";
	public String dtEnteredTime;
	public String strExceptionCode="";
	public String strRemoteBranch="";
	public String strRemoteTxnId = "";
}
