/*
 * Validates a cheque leaf for an account before a transaction uses it, and reports the leaf's
 * status and its instrument type. getChequeInfo reads the leaf row from ChqLeafDetails through a
 * DataCtlr session and applies status and post-date checks through ValidatorCtlr. In multi-branch
 * modes it also looks for pending entries of the same cheque on the current date.
 * getInstrumentInfo then reads the matching InstrumentTypes row and checks staleness. The
 * valChequeDetails overloads pack their arguments into Hashtables, call getChequeInfo and then
 * getInstrumentInfo, and flatten the results into a Hashtable or a DHash. The five-argument
 * getChequeInfo stores its dates and type in instance fields, and the currency-code
 * getInstrumentInfo reads those fields, so the fields hold null until the former has run on this
 * bean instance.
 */
package dm.ejb.trans;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.common.Warning;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;

import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

public class ChequesCtlrEJB implements SessionBean{

	/**
	 * Public session context field; setSessionContext below does not assign it, so it keeps its
	 * initial null.
	 */
	public SessionContext  EJB_Context = null;


	/**
	 * Single-letter status codes compared against the leaf row by ValidatorCtlr.valChequeStatus,
	 * while chequeType is the only instrument type accepted. The messages each code raises show
	 * what the code treats it as: "P" paid, "S" stop payment, "U" surrendered, "L" lost.
	 */
	private String issuedStatus = "I";
	private String stopPaymentStatus = "S";
	private String paidStatus = "P";
	private String surrenderedStatus = "U";
	private String lostStatus = "L";
	private String chequeType = "C";
	private String outstandingStatus = "O";

	/**
	 * Instance state written by the private setters from the five-argument getChequeInfo and read
	 * by the currency-code getInstrumentInfo. Because it lives on the bean, a later call sees
	 * whatever the last call on this instance stored.
	 */
	public Date  currentDate,instrumentDate;
	public String instrumentType;


	public ChequesCtlrEJB() throws Exception {
	}
	/**
	 * Container lifecycle callbacks do nothing here; each business method creates its own DataCtlr
	 * and ValidatorCtlr through EJBHomeCache instead of holding them on the bean.
	 */
	public void ejbCreate() throws CreateException, Exception {
	}
	public void ejbRemove() {
	}
	public void ejbActivate() {
	}
	public void ejbPassivate() {
	}
	public void setSessionContext(SessionContext ctx) {
	}

/**
 * Validates one cheque leaf from two parameter tables and returns its ChequeStatus, optional
 * ChequeStatusDate and InstrumentCode. Required keys are Bank, AcctISN and CurrentDate in
 * p_htParam, and CheqNo, InstruType and InstruDate in p_htParamChqInstru. A missing AcctISN or
 * CheqNo fails with NullPointerException when the Long is unboxed. Rejections surface either as
 * Exception or as Warning, depending on the case.
 */
public Hashtable getChequeInfo(Hashtable p_htParam, Hashtable p_htParamChqInstru) throws java.sql.SQLException , Exception{
	String strBank = "";
	String strBranch = "";
	String strModule = "";
	String strScheme = "";
        String strAcctNo = "";
	long lAcctISN = 0;
	Date dtCurrentDate = null;

	long lChequeNo = 0;
	String strChequeSeries = "";
	Date dtInstruDate = null;
	String strInstruType = "";
	String strTxnIdentifier ="";
	Hashtable htChequeInfo = new Hashtable();
	Hashtable htInstruParam  = new Hashtable();
	Hashtable htInstruDetails = new Hashtable();
	int rowFound;
	DataCtlr obCtlr = null;
	// Both controller sessions are created before the try block, so a lookup or create failure
	// reaches the caller without passing through the catch below.
	obCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
	ValidatorCtlr valCtlr = null;
	valCtlr = ((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create();
	RowSet rs = null;
	String strTempQuery = "";
	String strTempMessage = "";
        Object objCotrlVar=null;
        Object objTrnCtlr = null;

	try {
	    strBank = (String)p_htParam.get("Bank");
	    strBranch = (String)p_htParam.get("Branch");
	    strModule = (String)p_htParam.get("Module");
	    strScheme = (String)p_htParam.get("Scheme");
	    strAcctNo = (String)p_htParam.get("AcctNo");
	    lAcctISN = (Long)p_htParam.get("AcctISN");
	    dtCurrentDate = (Date)p_htParam.get("CurrentDate");

	    lChequeNo = (Long)p_htParamChqInstru.get("CheqNo");
	    strChequeSeries = (String)p_htParamChqInstru.get("CheqSeries");
	    strInstruType = (String)p_htParamChqInstru.get("InstruType");
	    dtInstruDate = (Date)p_htParamChqInstru.get("InstruDate");
	    // The key is optional, and the empty default means the status checks further down run
	    // unless a caller passes "modify".
	    if(p_htParam.containsKey("strTxnIdentifier"))
		    strTxnIdentifier = (String)p_htParam.get("strTxnIdentifier");


	    // The comparison ignores case, so "c" passes as well; a null InstruType throws
	    // NullPointerException here.
	    if (!strInstruType.equalsIgnoreCase(this.chequeType)) { //"C"
		throw new Exception("Instrument Type is other than " + chequeType);
	    }
	    strTempMessage = "Cheque No. " + lChequeNo + " Is Not  Issued For This Account !";
	    // By default the leaf is matched on account and cheque number only. The series is added to
	    // the query and the message only when CheqSeriesReqd is present and equals "Y".
	    strTempQuery = "SELECT * FROM ChqLeafDetails WHERE AccountISN="	    + lAcctISN  + " and ChequeNo= " + lChequeNo + "" ;

	    if(p_htParamChqInstru.containsKey("CheqSeriesReqd")){
		if(((String)p_htParamChqInstru.get("CheqSeriesReqd")).equalsIgnoreCase("Y")){

	             strTempQuery = "SELECT * FROM ChqLeafDetails WHERE AccountISN="	    + lAcctISN  + " and ChequeNo= " + lChequeNo + " and Series = '" + escapeSql(strChequeSeries) + "'" ;
		    strTempMessage = "Cheque No. " + lChequeNo + " Is Not  Issued For This Account With Series " + strChequeSeries;
		}
	    }

	    // The cursor is reset before next(), so rowFound becomes 1 exactly when at least one leaf
	    // row exists. When no row exists, the message chosen above is thrown, so the series-aware
	    // text appears only in series mode.
	    rs = obCtlr.getRowSet(strTempQuery);
	    rs.beforeFirst();
            rowFound = 0;
	    if (rs.next()) rowFound = 1;
	    else throw new Exception(strTempMessage);



	    if (rowFound != 0) {
		try {
                    System.out.println("\tstrTxnIdentifier\t:\t"+strTxnIdentifier);
                    // With "modify" every status, authorisation and duplicate check is skipped.
                    // The columns at the end are then read from the row that rs.next() above left
                    // current.
                    if(!strTxnIdentifier.equalsIgnoreCase("modify")){
                        rs.first();
                        // Checks run in a fixed order and the first match wins. Paid is a hard
                        // Exception unless AllowPaidCheck is "Y", in which case it becomes a
                        // Warning. Stop payment, surrendered, lost and post-dated each raise a
                        // Warning. valChequePostDate returning false counts as post-dated.
                        if (valCtlr.valChequeStatus(rs, paidStatus)) {
                            String strAllowPaidCheque = (String)p_htParam.get("AllowPaidCheck");
                            if ( strAllowPaidCheque != null && strAllowPaidCheque.equalsIgnoreCase("Y")) {
                                throw new Warning("Cheque already Paid");
                            }else throw new Exception("Cheque already Paid");
                        } else if (valCtlr.valChequeStatus(rs, stopPaymentStatus)) {
                            throw new Warning("Cheque is marked for Stop Payment");
                        } else if (valCtlr.valChequeStatus(rs, surrenderedStatus)) {
                            throw new Warning("Cheque is Surrendered/Cancelled");
                        } else if (valCtlr.valChequeStatus(rs, lostStatus)) {
                            throw new Warning("Cheque is marked as Lost");
                        } else if (!valCtlr.valChequePostDate(dtInstruDate, dtCurrentDate)) {
                            throw new Warning("Cheque is Post Dated");
                        } else{
                            // The cursor is placed back on the first row before columns are read,
                            // whatever the validator calls did with it.
                            rs.beforeFirst();
                            rs.next();

                            // An issued leaf ("I") with a null or blank OFFICERID is rejected as
                            // awaiting authorisation. A null CHEQUESTATUS would throw
                            // NullPointerException on equalsIgnoreCase.
                            if((rs.getString("CHEQUESTATUS")).equalsIgnoreCase("I")&&(rs.getString("OFFICERID") == null || (rs.getString("OFFICERID")).trim().equals(""))){
                                throw new Exception(" Cheque is Issued, But is Pending for Authorisation. ");
                            }
                            // In "Yes" mode the cheque must have no entry with TxnStatus "E" for
                            // this account on the current date, in either the transfer details or
                            // the cash batch lines. The transfer hit is reported first.
                            if( p_htParam.containsKey("strMultiBr")){
                                if(((String)p_htParam.get("strMultiBr")).equalsIgnoreCase("Yes")){
                                    String strTdTxnStatus="";
                                    String strChTxnStatus="";
                                    SimpleDateFormat objDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
                                    String strDate =  objDateFormat.format(dtCurrentDate);
                                    strTdTxnStatus = "SELECT  TxnStatus  FROM TransferDetail WHERE AccountISN='"+lAcctISN+"' and BatchCreateDate='"+strDate+"'  and INSTRUMENTNO="+lChequeNo+"  and  TxnStatus='E' ";
                                    strChTxnStatus = "SELECT  TxnStatus  FROM CASHTXNBATCHLINE  WHERE AccountISN='"+lAcctISN+"' and TXNDATE='"+strDate+"'  and CHEQUENO ="+lChequeNo+"  and  TxnStatus='E' ";
                                    System.out.println("..........................................................strTdTxnStatus"+strTdTxnStatus+"\n"+" strChTxnStatus"+strChTxnStatus);
                                    Vector vecValue=new Vector();
                                    Vector vecData=new Vector();
                                    // The two vectors are parallel: each type name in vecValue
                                    // describes the value at the same index in vecData. The order
                                    // is account ISN, current date, cheque number and the status
                                    // "E", and both numbered getRowSet calls receive the same
                                    // pair.
                                    vecValue.add("long");
                                    vecValue.add("Date");
                                    vecValue.add("long");
                                    vecValue.add("String");
                                    vecData.add(new Long(lAcctISN));
                                    vecData.add(dtCurrentDate);
                                    vecData.add(new Long(lChequeNo));
                                    vecData.add("E");
                                    RowSet odRowset=obCtlr.getRowSet(10141,vecValue,vecData);
                                    odRowset.beforeFirst();
                                    RowSet objRowset=obCtlr.getRowSet(10142,vecValue,vecData);
                                    objRowset.beforeFirst();


                                    // Each rowset is reset and then tested with next(), so a
                                    // single matching row is enough to reject the cheque.
                                    if(odRowset.next()){
                                        throw new Exception("This Cheque is already entered  in Transfer Entry. Please check.");
                                    }
                                    else if(objRowset.next()){
                                        throw new Exception("This Cheque is already entered  in Cash Payment  Entry. Please check.");
                                    }else   {
                                        System.out.println("..............................Proceeding further...........................");
                                        objRowset = null;
                                        odRowset = null;


                                }
                            }
                            // "XfrAuth" repeats only the cash-batch lookup and rejects when a
                            // pending cash payment exists. It reads strMultiBr without the
                            // containsKey guard used above.
                            if(((String)p_htParam.get("strMultiBr")).equalsIgnoreCase("XfrAuth")){
                                String strChTxnStatus="";
                                SimpleDateFormat objDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
                                String strDate =  objDateFormat.format(dtCurrentDate);
                                strChTxnStatus = "SELECT  TxnStatus  FROM CASHTXNBATCHLINE  WHERE AccountISN='"+lAcctISN+"' and TXNDATE='"+strDate+"'  and CHEQUENO ="+lChequeNo+"  and  TxnStatus='E' ";
                                Vector vecValue=new Vector();
                                Vector vecData=new Vector();
                                vecValue.add("long");
                                vecValue.add("Date");
                                vecValue.add("long");
                                vecValue.add("String");
                                vecData.add(new Long(lAcctISN));
                                vecData.add(dtCurrentDate);
                                vecData.add(new Long(lChequeNo));
                                vecData.add("E");
                                RowSet objRowset=obCtlr.getRowSet(10142,vecValue,vecData);
                                objRowset.beforeFirst();
                                if (objRowset.next()){
                                    throw new Exception("This Cheque is already entered  in  Pending Cash Pmt  Entry . Pl check.");
                                }else   {
                                    System.out.println("..............................Proceeding further...........................");
                                    objRowset = null;
                                }

                            }
                            // "CashAuth" is the mirror case: only the transfer-detail lookup runs,
                            // and it rejects when a pending transfer exists.
                            if(((String)p_htParam.get("strMultiBr")).equalsIgnoreCase("CashAuth")){
                                String strTdTxnStatus="";
                                SimpleDateFormat objDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
                                String strDate =  objDateFormat.format(dtCurrentDate);
                                strTdTxnStatus = "SELECT  TxnStatus  FROM TransferDetail WHERE AccountISN='"+lAcctISN+"' and BatchCreateDate='"+strDate+"'  and INSTRUMENTNO="+lChequeNo+"  and  TxnStatus='E' ";
                                Vector vecValue=new Vector();
                                Vector vecData=new Vector();
                                vecValue.add("long");
                                vecValue.add("Date");
                                vecValue.add("long");
                                vecValue.add("String");
                                vecData.add(new Long(lAcctISN));
                                vecData.add(dtCurrentDate);
                                vecData.add(new Long(lChequeNo));
                                vecData.add("E");
                                RowSet odRowset=obCtlr.getRowSet(10141,vecValue,vecData);
                                odRowset.beforeFirst();
                                if(odRowset.next()){
                                    throw new Exception("This Cheque is already entered  in  Pending Transfer Entry . Pl check.");
                                }else  {
                                    System.out.println("..............................Proceeding further...........................");
                                    objTrnCtlr = null;

                                    odRowset = null;
                                }
                            }
                        }
                    }
                }

                // Hashtable.put rejects null values, so a null ChequeStatus would throw here. The
                // status date is guarded and added only when present.
                htChequeInfo.put("ChequeStatus", rs.getString("ChequeStatus"));
                if (rs.getDate("ChequeStatusDate") != null) {
                    htChequeInfo.put("ChequeStatusDate", rs.getDate("ChequeStatusDate"));
                }
                String strInstrumentCode = rs.getString("InstrumentCode");
                htChequeInfo.put("InstrumentCode", strInstrumentCode);
                htInstruParam.put("Bank", strBank);
		htInstruParam.put("CurrentDate", dtCurrentDate);
                // The returned details are not copied into htChequeInfo. This call matters because
                // getInstrumentInfo throws EJBException when no "CH" InstrumentTypes row matches
                // the bank and code.
                htInstruDetails = getInstrumentInfo(htInstruParam, strInstrumentCode, dtInstruDate);
            	}
            	catch (Exception ex) {

	                	// Warnings and exceptions from the checks are rethrown unchanged, so
	                	// callers can tell a Warning from a hard rejection by its type.
	                	throw ex;
            	}


	    }
	}
	catch (SQLException exp) {
		throw exp;
	} finally {
                // The finally block only clears locals; nothing opened here is closed.
                objCotrlVar=null;
                objTrnCtlr=null;
	}

	return htChequeInfo;
}

	/**
	 * Older validation path keyed by arguments instead of tables. It stores the instrument type,
	 * instrument date and current date in the instance fields first, then checks them. It has no
	 * series filter, no authorisation check and no duplicate-entry check, and every rejection is a
	 * plain Exception.
	 */
	public Hashtable getChequeInfo(long p_lChequeNo, long p_lAcctISN,
			String p_strInstrumentType, Date p_dtInstrumentDate,
			Date p_dtCurrentDate) throws java.sql.SQLException, Exception {
		int rowFound;
		String strDesc = "";
		String strChequeStatus = "";
		String strAction = "";
		String strStatus = "";
		long lAcctFrom = 0;
		long lTxnAmount = 0;
		Date dtValueDate = null;
		RowSet rs = null;
		Hashtable htChequeInfo = new Hashtable();
		DataCtlr obCtlr = null;
		obCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		ValidatorCtlr valCtlr = null;
		valCtlr = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr"))
				.create();
		try {
			setInstrumentType(p_strInstrumentType);
			setInstrumentDate(p_dtInstrumentDate);
			setCurrentDate(p_dtCurrentDate);

			// Unlike the table version this uses equals, so the type must be exactly "C" in upper
			// case.
			if (!instrumentType.equals(chequeType)) { // Check if the
														// Instrument Type is
														// other than cheque
				throw new Exception("Instrument Type is other than "+chequeType); //"C"
			}

			rs = obCtlr.getRowSet("SELECT * FROM ChqLeafDetails WHERE AccountISN=" + p_lAcctISN
					+ " and ChequeNo= " + p_lChequeNo);
			// An empty rowset throws inside this inner try and is turned into EJBException("No
			// Cheque details for this account"). The outer catch then rewraps that as a plain
			// Exception with the same message.
			try {
				if (!rs.next()) // Checks if there is atleast single row in the
								// rowset
					throw new Exception("No Record Found");
				else
					rs.beforeFirst();
				rowFound = 1;
			} catch (Exception exp) {
				throw new EJBException("No Cheque details for this account");
			}

			if (rowFound != 0) {
					rs.first();
					// Same precedence as the table version (paid, stop, surrendered, lost,
					// post-dated), but it checks the dates stored in the fields and has no
					// AllowPaidCheck escape.
					if (valCtlr.valChequeStatus(rs, paidStatus)) {
						throw new Exception("Cheque already Paid");
					} else if (valCtlr
							.valChequeStatus(rs, stopPaymentStatus)) {
						throw new Exception(
								"Cheque is marked for Stop Payment");
					} else if (valCtlr.valChequeStatus(rs, surrenderedStatus)) {
						throw new Exception("Cheque is Surrendered");
					} else if (valCtlr.valChequeStatus(rs, lostStatus)) {
						throw new Exception("Cheque is marked as Lost");
					} else if (!valCtlr.valChequePostDate(instrumentDate,
							currentDate)) {
						throw new Exception("Cheque is Post Dated");
					} else {

						// Only non-null columns are added, so callers must expect either key to be
						// absent.
						if (rs.getString("ChequeStatus") != null) {
							htChequeInfo.put("ChequeStatus", rs
									.getString("ChequeStatus"));
						}

						if (rs.getDate("ChequeStatusDate") != null) {
							htChequeInfo.put("ChequeStatusDate", rs
									.getDate("ChequeStatusDate"));
						}

					}

			}
		} catch (SQLException exp) {
			// Both catches rebuild the exception from its message alone. The original type,
			// including EJBException and Warning, and its stack trace do not reach the caller.
			throw new SQLException(exp.getMessage());
		} catch (Exception exp) {
			throw new Exception(exp.getMessage());
		} finally {
			rs = null;
		}
		return htChequeInfo;
	}

	/**
	 * Looks up the InstrumentTypes row for the bank and instrument code, restricted to
	 * ShortDescription "CH", and checks staleness against CurrentDate from p_htParam. A missing
	 * row throws EJBException. When valRemitInstrStale returns false the method returns an empty
	 * table rather than throwing, so callers that cast entries without a null check will fail
	 * later.
	 */
	public Hashtable getInstrumentInfo(Hashtable p_htParam,
			String p_strInstrumentCode, Date p_dtInstruDate) throws SQLException, Exception {
		String strBank = "";
		Date dtCurrentDate = null;
		String strTempQuery = "";
		DataCtlr obCtlr = null;
		Hashtable htInstruDetails = new Hashtable();
		int rowFound;
		obCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		int intStalePeriod = 0;
		RowSet rs = null;
		ValidatorCtlr valCtlr = null;
		valCtlr = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr"))
				.create();
		try {
			strBank = (String) p_htParam.get("Bank");
			dtCurrentDate = (Date) p_htParam.get("CurrentDate");
			// Bank and code go through escapeSql, so a value such as O'Brien becomes O''Brien
			// inside the quoted literal.
			strTempQuery = "SELECT * FROM InstrumentTypes WHERE Bank='"
					+ escapeSql(strBank) + "'" + " AND InstrumentCode='"
					+ escapeSql(p_strInstrumentCode) + "'" + " and ShortDescription ='"
					+ "CH'";

			rs = obCtlr.getRowSet(strTempQuery);
			try {
				if (!rs.next()) // Checks if there is atleast single row in the
								// rowset
					throw new Exception("No Record Found");
				else
					rs.beforeFirst();

				rowFound = 1;
			} catch (Exception exp) {
				throw new EJBException(
						"No Instrument details for the Instrument Code: "
								+ p_strInstrumentCode);
			}

			if (rowFound != 0) {
				try {
					rs.first();
					// A boxed Integer is never null, so StalePeriod is always read here. A SQL
					// NULL arrives as 0 through getInt.
					if (new Integer(rs.getInt("StalePeriod")) != null) {
						intStalePeriod = (rs.getInt("StalePeriod"));
					}
					// The four details are filled only when the validator accepts the instrument
					// date, current date and stale period together. Each string is added only when
					// non-null.
					if (valCtlr.valRemitInstrStale(p_dtInstruDate,
							dtCurrentDate, intStalePeriod)) {
						if (rs.getString("InstrumentCode") != null) {
							htInstruDetails.put("InstrumentCode", rs
									.getString("InstrumentCode"));
						}
						if (rs.getString("ShortDescription") != null) {
							htInstruDetails.put("ShortDescription", rs
									.getString("ShortDescription"));
						}
						if (rs.getString("Description") != null) {
							htInstruDetails.put("Description", rs
									.getString("Description"));
						}
						if (new Integer(rs.getInt("StalePeriod")) != null) {
							htInstruDetails.put("StalePeriod",
									new Integer(rs.getInt("StalePeriod")));
						}
					}

				}

				catch (SQLException exp) {
					throw exp;
				}
			}
		} catch (SQLException exp) {
			throw exp;
		} finally {
                // Clearing the locals has no effect on the returned table, which is built before
                // this block runs.
                rs=null;
                valCtlr=null;
                obCtlr=null;
                
		}
		return htInstruDetails;
	}

	/**
	 * Currency-keyed variant: it finds the first "CH" InstrumentTypes row for the currency and
	 * validates the instance fields instrumentDate and currentDate against that row's StalePeriod.
	 * It therefore depends on an earlier five-argument getChequeInfo on this instance. Unlike the
	 * bank variant, a stale result throws instead of returning an empty table.
	 */
	public Hashtable getInstrumentInfo(String strCurrencyCode) throws java.sql.SQLException, Exception {
		RowSet rs = null;
		String strTempQuery = "";
		int rowFound;
                DataCtlr obCtlr = null;
                Hashtable htInstruDetails = new Hashtable();
                obCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
                ValidatorCtlr valCtlr = null;
                valCtlr = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();
		int intStalePeriod = 0;
		try {
			strTempQuery = "SELECT * FROM InstrumentTypes WHERE CurrencyCode='"
					+ escapeSql(strCurrencyCode) + "' and ShortDescription ='" + "CH'";
			rs = obCtlr.getRowSet(strTempQuery);
			try {
				// A missing row becomes EJBException naming the currency code. That exception is
				// caught by the outer catch and rebuilt as a new EJBException with the same
				// message.
				if (!rs.next()) // Checks if there is atleast single row in the
								// rowset
					throw new Exception("No Record Found");
				else
					rs.beforeFirst();
				rowFound = 1;
			} catch (Exception exp) {
				throw new EJBException(
						"No Instrument details for the Currency Code: "
								+ strCurrencyCode);
			}

			if (rowFound != 0) {
				try {
					rs.first();
					// When valInstrumentDate returns false, "Instrument is Stale" is thrown. It is
					// caught by the outer catch(Exception) below and rethrown as a new
					// EJBException carrying the same text.
					if (!valCtlr.valInstrumentDate(instrumentDate, rs.getInt("StalePeriod"), currentDate)) {
						throw new EJBException("Instrument is Stale");
					} else {

						if (rs.getString("InstrumentCode") != null) {
							htInstruDetails.put("InstrumentCode", rs.getString("InstrumentCode"));
						}
						if (rs.getString("ShortDescription") != null) {
							htInstruDetails.put("ShortDescription", rs.getString("ShortDescription"));
						}
						if (rs.getString("Description") != null) {
							htInstruDetails.put("Description", rs.getString("Description"));
						}
						if (new Integer(rs.getInt("StalePeriod")) != null) {
							htInstruDetails.put("StalePeriod",
									new Integer(rs.getInt("StalePeriod")));
						}
					}

				} catch (SQLException exp) {
					throw new SQLException(exp.getMessage());
				}
			}
		} catch (SQLException exp) {
			throw new SQLException(exp.getMessage());
		} catch (Exception exp) {
			throw new EJBException(exp.getMessage());
		} finally {
			rs = null;
		}
		return htInstruDetails;
	}

	/**
	 * The three setters only assign fields; they are the sole writers of the shared state read by
	 * the currency-code getInstrumentInfo.
	 */
	private void setInstrumentType(String strInstrumentType) throws Exception {
		instrumentType = strInstrumentType;
	}

	private void setInstrumentDate(Date dtInstrumentDate) throws Exception {
		instrumentDate = dtInstrumentDate;
	}

	private void setCurrentDate(Date dtCurrentDate) throws Exception {
		currentDate = dtCurrentDate;
	}

	// Doubles single quotes so a value cannot end the SQL string literal it is placed in
	private static String escapeSql(String value) {
		// Null comes back as null, and concatenating it into a query yields the text 'null' inside
		// the quotes rather than SQL NULL.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Builds the two parameter tables from plain arguments, runs getChequeInfo and then the
	 * bank-keyed getInstrumentInfo, and returns only the non-empty results under renamed keys. It
	 * sets neither strTxnIdentifier nor CheqSeriesReqd, so status checks always run and the series
	 * is not used in the leaf query.
	 */
	public Hashtable valChequeDetails(long p_lChequeNo, String p_strChequeSeries, long p_lAcctISN,
			Date p_dtInstruDate, Date p_dtCurrentDate,
			String p_strInstrumentCode, String p_strBank, String p_strBranch,
			String p_strModule, String p_strScheme, String p_strAcctNo,
			String p_strInstrType) throws Exception{


		String strBankCode = "";
		Hashtable htParam = new Hashtable();

		htParam.put("Bank", p_strBank);
		htParam.put("Branch", p_strBranch);
		htParam.put("Module", p_strModule);
		htParam.put("Scheme", p_strScheme);
		htParam.put("AcctNo", p_strAcctNo);
		htParam.put("AcctISN", new Long(p_lAcctISN));
		htParam.put("CurrentDate", p_dtCurrentDate);

		Hashtable htChequeParamChqInstru = new Hashtable();
		htChequeParamChqInstru.put("CheqNo", new Long(p_lChequeNo));
		htChequeParamChqInstru.put("CheqSeries", p_strChequeSeries);
		htChequeParamChqInstru.put("InstruType", p_strInstrType);
		htChequeParamChqInstru.put("InstruDate", p_dtInstruDate);

		// Rejections from getChequeInfo, both Exception and Warning, propagate to the caller
		// unchanged.
		Hashtable htChequeDetails = getChequeInfo(htParam, htChequeParamChqInstru);

		String strChqStatus;
		// Hashtable.get returns null for a missing key rather than throwing, so these catches only
		// guard against a wrong value type. A missing key leaves the local null instead of taking
		// the fallback.
		try {
			strChqStatus = (String) htChequeDetails.get("ChequeStatus");
		} catch (Exception exp) {
			strChqStatus = "";
		}
		Date dtChqStatusDate;
		try {
			dtChqStatusDate = (Date) htChequeDetails.get("ChequeStatusDate");
		} catch (Exception exp) {
			dtChqStatusDate = null;
		}
		String strInstrumentCode = (String) htChequeDetails.get("InstrumentCode");

		// The instrument code read from the leaf row is used, not p_strInstrumentCode; the stale
		// check therefore runs a second time after the one inside getChequeInfo.
		Hashtable htInstruDetails = getInstrumentInfo(htParam, strInstrumentCode, p_dtInstruDate);

		String strShortDescription;
		try {
			strShortDescription = (String) htInstruDetails.get("ShortDescription");
		} catch (Exception exp) {
			strShortDescription = "";
		}
		String strDescription;
		try {
			strDescription = (String) htInstruDetails.get("Description");
		} catch (Exception exp) {
			strDescription = "";
		}
		int intStalePeriod;
		try {
			intStalePeriod = ((Integer) htInstruDetails.get("StalePeriod")).intValue();
		} catch (Exception exp) {
			intStalePeriod = 0;
		}

		Hashtable htRetVal = new Hashtable();
		// ChequeStatus and InstrumentCode were stored by getChequeInfo via Hashtable.put, which
		// rejects null, so both are non-null here.
		if (!strChqStatus.equals("")) {
			htRetVal.put("strChqStatus", strChqStatus);
		}
		if (dtChqStatusDate != null && !dtChqStatusDate.equals("")) {
			htRetVal.put("dtChqStDate", dtChqStatusDate);
		}
		if (!strInstrumentCode.equals("")) {
			htRetVal.put("strInstrumentCode", strInstrumentCode);
		}
		if (strShortDescription != null && !strShortDescription.equals("")) {
			htRetVal.put("strChqShrtDesc", strShortDescription);
		}
		if (strDescription != null && !strDescription.equals("")) {
			htRetVal.put("strChqDesc", strDescription);
		}
		// A stale period of 0, whether from the column or from a missing entry, is left out. An
		// entry of StalePeriod 30 appears as intStalePeriod 30.
		if (intStalePeriod != 0) {
			htRetVal.put("intStalePeriod", new Integer(intStalePeriod));
		}
		return htRetVal;
	}


	/**
	 * Convenience overload that passes an empty series; the series is ignored anyway, because this
	 * path never sets CheqSeriesReqd.
	 */
	public Hashtable valChequeDetails(long p_lChequeNo, long p_lAcctISN,
			Date p_dtInstruDate, Date p_dtCurrentDate,
			String p_strInstrumentCode, String p_strBank, String p_strBranch,
			String p_strModule, String p_strScheme, String p_strAcctNo,
			String p_strInstrType) throws Exception{
        return 	valChequeDetails(p_lChequeNo, "",p_lAcctISN,p_dtInstruDate,p_dtCurrentDate,p_strInstrumentCode,p_strBank,p_strBranch,p_strModule,p_strScheme,p_strAcctNo,p_strInstrType);
	}


	/**
	 * Positional entry point. Indices 0–10 are required: cheque number, account ISN, instrument
	 * date, current date, instrument code, bank, branch, module, scheme, account number and
	 * instrument type. Index 11 is the transaction identifier, 12 the multi-branch mode and 13 the
	 * series. Index 14 turns on the series filter when it is "Y". The result always carries all
	 * six keys in a DHash.
	 */
	public DHash valChequeDetails(List alstParam) throws Exception{
        System.out.println("valChequeDetails alstParam:"+alstParam);
        long lChequeNo = 0;
        long lAcctISN = 0;
        Date dtInstruDate = null;
        Date dtCurrentDate = null;
        String strInstrumentCode = "";
        String strBank = "";
        String strBranch = "";
        String strModule = "";
        String strScheme = "";
        String strAcctNo = "";
        String strInstrType = "";
        String p_strChequeSeries ="" ;
        String strTxnIdentifier ="";
        try{
            // The first eleven elements must be present with exactly these types; a short list or
            // wrong type throws before any lookup runs.
            lChequeNo  = ((Long)alstParam.get(0)).longValue();
            lAcctISN  = ((Long)alstParam.get(1)).longValue();
            dtInstruDate = (Date)alstParam.get(2);
            dtCurrentDate = (Date)alstParam.get(3);
            strInstrumentCode  = (String)alstParam.get(4);
            strBank  = (String)alstParam.get(5);
            strBranch  = (String)alstParam.get(6);
            strModule  = (String)alstParam.get(7);
            strScheme  = (String)alstParam.get(8);
            strAcctNo  = (String)alstParam.get(9);
            strInstrType  = (String)alstParam.get(10);
              // A list that stops before index 11 only logs and keeps the empty identifier, so the
              // status checks still run.
              try{
                strTxnIdentifier  = (String)alstParam.get(11);
              }catch(IndexOutOfBoundsException ex){
                  System.out.println("1"+ex.getMessage());
              }
	      String p_strContraBranch  = "";
	      String strModuleRemit = "";
	      String strSchemeRemit = "";
	      String p_strAcctNoRemit = "";
              Object objTrnCtlr = null;
              Hashtable htParam = new Hashtable();


			htParam.put("Bank", strBank);
			htParam.put("Branch", strBranch);
			htParam.put("Module", strModule);
			htParam.put("Scheme", strScheme);
			htParam.put("AcctNo", strAcctNo);
			htParam.put("AcctISN", new Long(lAcctISN));
			htParam.put("CurrentDate", dtCurrentDate);
			// Hashtable.put rejects null, so a null element at index 11 or 12 throws
			// NullPointerException, which the IndexOutOfBoundsException catches do not handle.
			htParam.put("strTxnIdentifier", strTxnIdentifier);
			try{
                htParam.put("strMultiBr", (String)alstParam.get(12));
                }catch(IndexOutOfBoundsException ex){
                  System.out.println("2"+ex.getMessage());
              }
      		// A list that stops before index 13 keeps the empty series. An empty series still
      		// works because it is only placed in the query when the flag below is set.
      		try
      		{
      			p_strChequeSeries  = (String)alstParam.get(13);
      		}catch(IndexOutOfBoundsException ex){
                  System.out.println("2"+ex.getMessage());
              }
      		String p_strChkSerReqd ="" ;
      		// The size check means a 14-element list simply leaves the flag empty; a null element
      		// is treated the same way.
      		if(alstParam.size()>=15 && alstParam.get(14)!=null){
      		    p_strChkSerReqd  = (String)alstParam.get(14);
      		}
			Hashtable htChequeDetails;
	                Hashtable htChequeParamChqInstru = new Hashtable();
			htChequeParamChqInstru.put("CheqNo", new Long(lChequeNo));
			htChequeParamChqInstru.put("CheqSeries", p_strChequeSeries);
			htChequeParamChqInstru.put("InstruType", strInstrType);
			htChequeParamChqInstru.put("InstruDate", dtInstruDate);
      		// The flag is forwarded only when it equals "Y", because getChequeInfo tests just for
      		// the key's presence before comparing.
      		if(p_strChkSerReqd.equalsIgnoreCase("Y")){
      		 htChequeParamChqInstru.put("CheqSeriesReqd", p_strChkSerReqd);
      		 }
                try {
                    htChequeDetails = getChequeInfo(htParam, htChequeParamChqInstru);
                } catch (Exception exp) {
                       throw exp;
                }

		String strChqStatus = "";
                Date dtChqStatusDate = null;
                int intStalePeriod = 0;
                String strShortDescription = "";
                String strDescription = "";

			strChqStatus = (String) htChequeDetails.get("ChequeStatus");
			dtChqStatusDate = (Date) htChequeDetails.get("ChequeStatusDate");
			strInstrumentCode = (String) htChequeDetails.get("InstrumentCode");
		// The code read from the leaf row replaces the instrument code passed at index 4.
		Hashtable htInstruDetails = getInstrumentInfo(htParam, strInstrumentCode,
				dtInstruDate);
			strShortDescription = (String) htInstruDetails.get("ShortDescription");
			strDescription = (String) htInstruDetails.get("Description");
			// If getInstrumentInfo returned an empty table because the validator rejected the
			// dates, StalePeriod is null and intValue throws NullPointerException here.
			intStalePeriod = ((Integer) htInstruDetails.get("StalePeriod")).intValue();
               // Unlike the Hashtable overloads, every key is written even when its value is null
               // or 0, so callers see a fixed set of six entries.
               DHash  hshRetVal = new DHash();
			hshRetVal.putString("strChqStatus", strChqStatus);
			hshRetVal.putDate("dtChqStDate", dtChqStatusDate);
			hshRetVal.putString("strInstrumentCode", strInstrumentCode);
			hshRetVal.putString("strChqShrtDesc", strShortDescription);
			hshRetVal.putString("strChqDesc", strDescription);
			hshRetVal.putInt("intStalePeriod", intStalePeriod);
            return hshRetVal;

        }catch(Exception exp){
            throw exp;
        }finally {
            // The finally block only nulls locals; the returned DHash was already built and is
            // unaffected.
            strBank = null;
            strBranch = null;
            strModule = null;
            strScheme = null;
            strAcctNo = null;
            p_strChequeSeries  = null;
            strTxnIdentifier = null;
            p_strChequeSeries = null;
            strTxnIdentifier = null;
            strInstrumentCode = null;
            strAcctNo = null;
            strInstrType = null;
            strScheme = null;
            strBank = null;
        }
    }

}
