/*
 * Runs the partial withdrawal of a TD deposit account inside a session bean. getAcctDetails and
 * valLastMultiWithdrawal check the account and work out the interest on the withdrawn amount,
 * while getTDSAmount and updateTDSAmounts work out the tax amount and record it.
 * createTransactions, createTransactionsNew and doTDPartWithDrawal each post the money. Each
 * posting path opens a transfer batch header, plus a cash header for cash payouts, writes debit
 * and credit lines into those batches through BtchHdrCtlr or TransactionGenerator, and then stores
 * a VoucherHeader row that carries both batch numbers. Values pass between steps in DHash or
 * Hashtable maps whose key names must match exactly.
 */
package dm.ejb.accounts;

import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.BtchHdrCtlrHome;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.MaturityCtlr;
import dm.ejb.common.MaturityCtlrHome;
import dm.ejb.common.TokenCtlr;
import dm.ejb.common.TokenCtlrHome;
import dm.ejb.trans.CreateCashCtlr;
import dm.ejb.trans.CreateCashCtlrHome;
import dm.ejb.trans.CreateTxfCtlr;
import dm.ejb.trans.CreateTxfCtlrHome;
import dm.ejb.trans.GenerateTransferFromClosingCtlr;
import dm.ejb.trans.GenerateTransferFromClosingCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.common.SPInfo;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.TransferHeader;
import dm.persist.trans.VoucherHeader;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

import unnamed.BankAccountService;
import unnamed.TransactionGenerator;

/**
 * The lifecycle callbacks are empty. Each business method looks up its own remote controllers
 * through EJBHomeCache and drops them in its finally block. The only class-level data beyond the
 * container context are the two static Class caches declared at the bottom.
 */
public class TDPartWithdrawalCtlrEJB implements SessionBean {

	private SessionContext sessionContext;

    /**
     * There is nothing to acquire or release at these lifecycle points, because no business method
     * keeps a controller or connection in a field between calls.
     */
    public void ejbCreate() throws Exception {}

    public void ejbRemove(){}

    public void ejbActivate(){}

    public void ejbPassivate(){}

    /**
     * The container hands the context in here. It is kept so the bean satisfies the SessionBean
     * contract.
     */
    public void setSessionContext(SessionContext ctx){
		sessionContext = ctx;
	}

	/**
	 * Posts a partial withdrawal through the local line builders. It opens the batch headers,
	 * records their numbers both in the input map and in the returned DHash, loads the scheme's
	 * interest and provision GL rows, and hands everything to genrateTransForCashPaymt. It then
	 * writes the voucher header and finally the TDS bookkeeping. Any exception from these steps is
	 * replaced by an EJBException with a fixed message, so the caller sees only that the whole
	 * transaction failed.
	 */
	public DHash createTransactions(DHash inTransactionId) throws Exception {

		long lngCashBatchNo = 0;
		long lngXfrBatchNo = 0;
		// The token number is read with getInt and widened to long, because createCashHeader takes
		// a long token.
		long intTokenNo = inTransactionId.getInt("intTokenNo");
		RowSet rsScheme = (RowSet)inTransactionId.get("rsScheme");
		RowSet rsAcct = (RowSet)inTransactionId.get("rsAcct");
		String strBank = inTransactionId.getString("strBank");
		String strBranch = inTransactionId.getString("strBranch");
		String strUserCode = inTransactionId.getString("strUserID");
		String strModule = inTransactionId.getString("strModule");
		String strScheme = inTransactionId.getString("strScheme");
		String strAccountNo = inTransactionId.getString("strAccountNo");
		long lngAccountISN = inTransactionId.getLong("lngAccountISN");
		String strCustomerId = inTransactionId.getString("strCustomerId");
		double dblExchangeRate = inTransactionId.getDouble("dblExchangeRate");
		double dblNotnlRate = 1;
		Date dtCurrentDate = (Date) inTransactionId.get("dtCurrentDate");
		String strPaymentMode = inTransactionId.getString("strPaymentMode");
		double dblIntAmount = inTransactionId.getDouble("dblamt");
		double dblWithShare = inTransactionId.getDouble("dblwithShare");
		double dblPayableAmount =  inTransactionId.getDouble("dblPayableAmount");
		double dblTDSAmount = inTransactionId.getDouble("dblTDSAmount");

		DHash dh = new DHash();
		double lngTTTransBatchNo = 0;
		try {

                // This one map serves two purposes. It first supplies the account keys that
                // createCashHeader and createTransferHeader pass on to the header controllers.
                // After posting, it is enriched with the amounts and batch numbers and given to
                // insertVoucherHeader, so the key names here must match what that method reads.
                Hashtable htVoucherParams = new Hashtable();
                htVoucherParams.put("Bank", strBank);
                htVoucherParams.put("Branch", strBranch);
                htVoucherParams.put("Module", strModule);
                htVoucherParams.put ("Scheme", strScheme);
                htVoucherParams.put ("AccountNo", strAccountNo);
                htVoucherParams.put("AccountISN", new Long(lngAccountISN));
                htVoucherParams.put("CustomerID", strCustomerId);
                htVoucherParams.put("strUserID",strUserCode);


            // The mode is compared without regard to case. For "Cash", both a cash batch and a
            // transfer batch are opened. For any other mode, only the transfer batch is opened and
            // lngCashBatchNo stays 0, and that 0 is what gets stored in the voucher and returned
            // to the caller.
            if (strPaymentMode.equalsIgnoreCase("Cash")) {
                             lngCashBatchNo = createCashHeader(htVoucherParams,strUserCode, intTokenNo);
                             lngXfrBatchNo  = createTransferHeader(htVoucherParams,strUserCode);
                 } else {
                             lngXfrBatchNo  = createTransferHeader(htVoucherParams,strUserCode);
                 }


                // The batch numbers are written back into the input map because
                // genrateTransForCashPaymt reads lngTransBatchNo and lngCashBatchNo from that same
                // map, not from the local variables.
                inTransactionId.putLong("lngCashBatchNo", lngCashBatchNo );
                inTransactionId.putLong("lngTransBatchNo",lngXfrBatchNo);

                // The returned DHash carries only the two batch numbers, under the same keys the
                // input map uses.
                dh.putLong("lngCashBatchNo", lngCashBatchNo );
                dh.putLong("lngTransBatchNo",lngXfrBatchNo);


                // The cursor is moved to the first scheme row before reading. The two ISNs are
                // then stored under the keys that getGLs reads to find the matching GeneralLedger
                // rows.
                rsScheme.first();
                long lngIntAcISN   = rsScheme.getLong("InterestAcISN");
                long lngIntPrvAcISN   = rsScheme.getLong("IntPrvnAcISN");
                inTransactionId.putLong("lngIntAcISN", lngIntAcISN);
                inTransactionId.putLong("lngIntPrvAcISN", lngIntPrvAcISN);

			    ArrayList arlist = getGLs(inTransactionId);

                // getGLs returns the interest GL at index 0, the provision GL at index 1 and the
                // branch TDS GL at index 2.
                RowSet rsIntGLs  = (RowSet) arlist.get(0);
                RowSet rsIntPrvnGLs   = (RowSet) arlist.get(1);
                RowSet rsBranch   = (RowSet) arlist.get(2);

                // The order of this list is a contract with genrateTransForCashPaymt, which reads
                // account, scheme, provision GL, interest GL and branch from indexes 0 to 4. The
                // interest and provision entries therefore swap places compared with the list
                // getGLs returned.
                ArrayList arlInHashGLs = new ArrayList();

                arlInHashGLs.add(0,rsAcct);
                arlInHashGLs.add(1,rsScheme);
                arlInHashGLs.add(2,rsIntPrvnGLs);
                arlInHashGLs.add(3,rsIntGLs);
                arlInHashGLs.add(4,rsBranch);
                // genrateTransForCashPaymt uses dblIntPayableLocal to decide how the interest
                // debit is split between the provision GL and the interest GL. Here it is seeded
                // from dblTotalIntPaid.
                inTransactionId.putDouble("dblIntPayableLocal", inTransactionId.getDouble("dblTotalIntPaid"));
                // The mode is copied under strMode because that is the key
                // genrateTransForCashPaymt tests to choose between cash and transfer payout.
                inTransactionId.putString("strMode",strPaymentMode);

                // The call returns true on every path that does not throw, so failures show up
                // only as exceptions.
                boolean bStatus  = genrateTransForCashPaymt( inTransactionId , arlInHashGLs) ;


			// insertVoucherHeader unboxes each of these values with a cast. Every key must
			// therefore be present with the right wrapper type, or the unboxing throws a
			// NullPointerException or ClassCastException.
			htVoucherParams.put("dblamt",new Double(dblIntAmount));
			htVoucherParams.put("dblwithShare",new Double(dblWithShare));
			htVoucherParams.put("dblTDSAmount",new Double(dblTDSAmount));
			htVoucherParams.put("dblPayableAmount",new Double(dblPayableAmount));
			htVoucherParams.put("lngCashBatchNo",new Long(lngCashBatchNo));
			htVoucherParams.put("lngXfrBatchNo",new Long(lngXfrBatchNo));
			htVoucherParams.put("strMode",strPaymentMode);
			htVoucherParams.put("dtEffectiveDate",dtCurrentDate);

			// The voucher is written only after all lines have been posted, so it records the
			// final batch numbers.
			boolean result=insertVoucherHeader(htVoucherParams);
			// The TDS tables are updated last. A failure here still goes through the catch below
			// and reports the whole transaction as failed.
			updateTDSAmounts(inTransactionId);
		}
		catch(Exception e) {
			throw new EJBException("TD Partwithdrawal Transaction Failed....");
		}
		return dh;
	}
    /**
     * Records TDS for an interest payment. It runs only when dblamt is positive. It fetches the
     * bank, branch, customer and account TDS rows for the branch's current financial year, and the
     * rate row in force at the start of that year. It then decides, from TDSonWhat,
     * TDSonProjections, IntExcdsThrshld and the threshold, how much is deducted and how much is
     * left recoverable, and writes both the customer-level and the account-level rows. Any
     * exception is replaced by a plain Exception with a fixed message.
     */
    public void updateTDSAmounts(DHash inupdTDSAmts) throws Exception {
        String strBank = inupdTDSAmts.getString("strBank");
        String strBranch = inupdTDSAmts.getString("strBranch");
        long     lngAcISN             = inupdTDSAmts.getLong   ("lngAccountISN");
		double dblIntAmount = inupdTDSAmts.getDouble("dblamt");
        double dblTDSAmount  = inupdTDSAmts.getDouble("dblTDSAmount");
        DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();

        String sbFetchSql = null;
		String strUpdSql    = "";
		String strUpdAcSql  = "";
        RowSet rsIntForCust = null;
		RowSet rsIntForAcct = null;

         try {

            // With zero or negative interest nothing is read or written.
            if(dblIntAmount > 0) {

				// The formatter produces the dd-MMM-yyyy text that is spliced into the rate query
				// as a date literal.
				SimpleDateFormat sdf       = new SimpleDateFormat("dd-MMM-yyyy");

				// The join ties the account row to its customer row for the same financial year.
				// The financial year is taken as the calendar year of the branch's YearBeginDate,
				// so only rows for the year in progress are matched. Only the first row of the
				// result is used.
				sbFetchSql="SELECT a.TDSforCompounding,a.TDSeffectiveDate,a.TDSonProjections,a.TDSonWhat,"
                          +"a.TDSonClosedAc,b.YearBeginDate,b.YearEndDate,c.CustomerISN,c.TDSCategory,"
                          +"c.TaxExempted,c.IntExcdsThrshld,c.CustEstimtdIntrst,c.CustIntPdAndPybl,"
                          +"c.CustTDSDeducted,c.CustTDSRcvrbl,d.TDSdeducted,d.TDSrecoverable,"
                          +"d.EstimatedInterest, c.FINANCIALYEAR FROM BankParameters a,BranchParameters b,"
                          +"CustIDforTDS c, CustomerAcsForTDS d "
                          +"WHERE a.Bank='"+strBank+"' "
                          +"AND b.Bank = a.Bank "
                          +"AND b.Branch='"+strBranch+"' "
                          +"AND d.AccountISn="+lngAcISN+" "
                          +"AND d.FINANCIALYEAR=TO_NUMBER(TO_CHAR(b.YearBeginDate,'YYYY')) "
                          +"AND c.CustomerISN = d.CustomerISN AND c.FINANCIALYEAR  = d.FINANCIALYEAR "
                          +"AND c.Bank = b.Bank "
                          +"AND c.Branch = b.Branch "
                          +"AND d.Bank = b.Bank "
                          +"AND d.Branch = b.Branch";
                rsIntForCust = dataCtlr.getRowSet(sbFetchSql);
                // If the join returns no row, first() returns false and the getString below
                // throws. The catch then turns that into the generic failure message.
                rsIntForCust.first();
                String strTDSCat     = rsIntForCust.getString("TDSCategory");
                Date   dtYearBegDt   = rsIntForCust.getDate("YearBeginDate");

                String strYearBegDt  = sdf.format(dtYearBegDt);
				// The inner SELECT picks the latest EffectiveDate that is not after the year begin
				// date. The outer query then returns the rate and threshold of that row for the
				// customer's TDS category.
				sbFetchSql="SELECT TDSrate,ThresholdLmt FROM TDSrateMaster "
						  +"WHERE Bank='"+strBank+"' "
						  +"AND TDScategory='"+strTDSCat+"' "
						  +"AND EffectiveDate = "
						  +"(SELECT MAX(EffectiveDate) FROM TDSrateMaster "
						  +"WHERE Bank='"+strBank+"' "
						  +"AND TDScategory ='"+strTDSCat+"' "
						  +"AND EffectiveDate <='"+strYearBegDt+"')";

				rsIntForAcct    = dataCtlr.getRowSet(sbFetchSql);
				rsIntForAcct.first();
				String strTDSonWhat  = rsIntForCust.getString("TDSonWhat");

				// The recoverable total starts at zero and is raised by the incoming TDS amount
				// only when TDSonWhat is "T". It therefore holds either dblTDSAmount or 0 when the
				// decisions below are made.
				double dblTotalTDSRecoverable = 0.0;

				if(strTDSonWhat.equals("T")) {
					dblTotalTDSRecoverable += dblTDSAmount;
				}

				// This figure is only the current payment's interest. The stored CustIntPdAndPybl
				// column is not added in, so the threshold test below compares one payment against
				// the limit.
				double dblCustInterestPayAndPayable = 0.0;
				dblCustInterestPayAndPayable += dblIntAmount;
				double dblCustIntThreshold          = rsIntForAcct.getDouble("ThresholdLmt");
				double dblCustTDSRate               = rsIntForAcct.getDouble("TDSrate");
				double dblCustTDSDeducted        = rsIntForCust.getDouble("TDSdeducted");
				String strTDSOnProjection          = rsIntForCust.getString("TDSonProjections");
				String strIntExceedThreshold       = rsIntForCust.getString("IntExcdsThrshld");
                String strFinYear = rsIntForCust.getString("FinancialYear");
                long lngCustomerISN = rsIntForCust.getLong("CustomerISN");


                // TDS is applied when projections are on and the threshold has not yet been marked
                // as exceeded, or when this payment alone reaches the threshold. For example, with
                // a threshold of 10000, an interest of 12000 qualifies whatever the flags say.
                if((strTDSOnProjection.equals("Y") && (!strIntExceedThreshold.equals("Y"))) || (dblCustInterestPayAndPayable >= dblCustIntThreshold))  {

					// Under "T", the recoverable amount equals the incoming TDS amount. When it is
					// larger than the interest, the deduction is capped at the interest and the
					// rest stays recoverable. For example, TDS 120 and interest 100 give deducted
					// 100 and recoverable 20, while TDS 30 gives deducted 30 and recoverable 0.
					if(strTDSonWhat.equals("T")) {
						if(dblTotalTDSRecoverable > dblIntAmount) {
							dblTDSAmount                =  dblIntAmount;
							dblTotalTDSRecoverable   =   dblTotalTDSRecoverable-dblTDSAmount;
						}
						else {
							dblTDSAmount  =  dblTotalTDSRecoverable;
							dblTotalTDSRecoverable   =   0.0;
						}
					}

					// For any other TDSonWhat, the amount is recomputed from the rate, and only
					// when the payment reaches the threshold. If nothing has been deducted yet,
					// the rate applies only to the excess. For example, interest 15000, threshold
					// 10000 and rate 10 give 500. If something has already been deducted, the full
					// interest is taxed and the same figures give 1500.
					if(!strTDSonWhat.equals("T")){
						if(dblCustInterestPayAndPayable >= dblCustIntThreshold){
							if  (dblCustTDSDeducted == 0.0)
								dblTDSAmount = ((dblCustInterestPayAndPayable - dblCustIntThreshold) * dblCustTDSRate) / 100;
							else
								dblTDSAmount = (dblIntAmount * dblCustTDSRate) / 100;
						}
					}
                    // Adds this deduction to the account's running deducted total, which is then
                    // written as an absolute value.
                    dblCustTDSDeducted += dblTDSAmount;
	                // At customer level the threshold is marked as exceeded and the amount is
	                // moved from recoverable to deducted with relative updates. The interest
	                // figure, however, is overwritten with this payment's amount.
	                strUpdSql="UPDATE CustIDforTDS SET "
							  +"IntExcdsThrshld = 'Y',"
							  +"CustIntPdAndPybl="+dblCustInterestPayAndPayable+","
							  +"CustTDSDeducted=CustTDSDeducted+"+dblTDSAmount+","
							  +"CustTDSRcvrbl=CustTDSRcvrbl-"+dblTDSAmount
                              +"WHERE Bank = '"+strBank+"'"
							  +"AND\tBranch  = '"+strBranch+"'"
							  +"AND CustomerISN="+lngCustomerISN
							  +" AND FinancialYear ='"+strFinYear+"'";
					// The account-level row gets absolute values for deducted, recoverable and
					// IntPaid, rather than increments.
					strUpdAcSql="UPDATE CustomerAcsForTDS SET "
							  +"TDSdeducted="+dblCustTDSDeducted+","
							  +"TDSrecoverable="+dblTotalTDSRecoverable+","
							  +"IntPaid="+dblIntAmount
							  +" WHERE  Bank='"+strBank+"'"
							  +" AND Branch='"+strBranch+"'"
							  +" AND AccountISN="+lngAcISN
							  +" AND FinancialYear='"+strFinYear+"'";

					dataCtlr.updateRecord(strUpdSql);
					dataCtlr.updateRecord(strUpdAcSql);

                }

				// This is not the complement of the test above. With TDSonProjections "Y",
				// IntExcdsThrshld not "Y" and the payment below the threshold, both blocks run,
				// this one second. Its values are then the ones left in the tables.
				if((!strTDSOnProjection.equals("Y")) || (dblCustInterestPayAndPayable < dblCustIntThreshold)) {

                      // In this case the TDS amount is added to the customer's recoverable total
                      // instead of to the deducted total.
                      strUpdSql="UPDATE CustIDforTDS SET\t"
							  +"CustIntPdAndPybl="+dblCustInterestPayAndPayable+","
							  +"CustTDSRcvrbl=CustTDSRcvrbl+"+dblTDSAmount+"\t"
							  +"WHERE\tBank='"+strBank+"' "
							  +"AND\tBranch='"+strBranch+"' "
							  +"AND CustomerISN="+lngCustomerISN
							  +" AND FinancialYear='"+strFinYear+"'";


                      // The account row is written with the same absolute values as in the other
                      // block.
                      strUpdAcSql="UPDATE CustomerAcsForTDS SET "
				               +"TDSdeducted="+dblCustTDSDeducted+","
							   +"TDSrecoverable="+dblTotalTDSRecoverable+","
							   +"IntPaid="+dblIntAmount+" "
							   +"WHERE Bank='"+strBank+"' "
							   +"AND\tBranch='"+strBranch+"' "
							   +"AND AccountISN="+lngAcISN
							   +" AND FinancialYear='"+strFinYear+"'";

						dataCtlr.updateRecord(strUpdSql);
                        dataCtlr.updateRecord(strUpdAcSql);

				}

            }

        }
        catch(Exception e) {
                // The original exception and its message are not carried into the new one.
                throw new Exception("Failed to update in TDSAmounts");
        }
        finally {
            rsIntForCust = null;
			rsIntForAcct = null;
        }
    }

	/**
	 * Adds an amount to the shadow debit or shadow credit balance of one AccountMaster row. The
	 * side comes from the third and fourth characters of strIndicator: "TRDR" and "CSDR" raise
	 * SHADOWBALDEBIT, and "TRCR" raises SHADOWBALCREDIT. nvl makes a null balance count as zero,
	 * so 0 plus 70 gives 70. The method returns whatever updateRecord reports.
	 */
	public int UpdateAcctMaster(DHash inAcctDetailsHash) throws Exception {

		String BANK       =	"";
		String BRANCH     =	"";
		String INDICATOR  = "";
		String MODULE     =	"";
		String SCHEME     =	"";
		String ACCOUNTNO  =	"";
		double dblTransAmt  = 0;

		String SQLQuery   =	"";

		int retStatus	=	0;

		BANK = inAcctDetailsHash.getString("strBank");
		BRANCH = inAcctDetailsHash.getString("strBranch");
		MODULE = inAcctDetailsHash.getString("strModule");
		SCHEME = inAcctDetailsHash.getString("strScheme");
		ACCOUNTNO = inAcctDetailsHash.getString("strAccountNo");
		dblTransAmt = inAcctDetailsHash.getDouble("dblTransAmt");

		INDICATOR =	inAcctDetailsHash.getString("strIndicator");

		String strSide = "";

		// An indicator shorter than four characters makes substring throw before any database
		// work. An indicator whose side is neither DR nor CR leaves SQLQuery empty, and that empty
		// string is still passed to updateRecord below.
		strSide = INDICATOR.substring(2,4);

		if (strSide.equalsIgnoreCase("DR"))
			SQLQuery = "Update AccountMaster "+
						 "SET SHADOWBALDEBIT = nvl(SHADOWBALDEBIT,0)+"+dblTransAmt+
						 " where BANK = '"+BANK+"' " +
						 " and BRANCH = '"+BRANCH+"' " +
						 "and MODULE = '"+MODULE+"' "+
						 "and SCHEME = '"+SCHEME+"' "+
						 "and ACCOUNTNO = '"+ACCOUNTNO+"'" ;

		else if (strSide.equalsIgnoreCase("CR"))
			SQLQuery = "Update AccountMaster "+
						 "SET SHADOWBALCREDIT = nvl(SHADOWBALCREDIT,0)+"+dblTransAmt+
						 " where BANK = '"+BANK+"' " +
						 " and BRANCH = '"+BRANCH+"' " +
						 "and MODULE = '"+MODULE+"' "+
						 "and SCHEME = '"+SCHEME+"' "+
						 "and ACCOUNTNO = '"+ACCOUNTNO+"'";

		// The controller is created after the SQL is built, so an indicator error is raised before
		// any remote lookup happens.
		DataCtlr    dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();

		try
		{
			retStatus =	dataCtlr.updateRecord(SQLQuery);
						SQLQuery =	"";
		}
		catch(Exception e)
		{
			// Only the message of the failure is kept in the EJBException.
			throw  new EJBException(e.getMessage());
		}
		finally
		{
			dataCtlr = null;
		}
		return retStatus;
	}

	/**
	 * Authorises a partial withdrawal. It first locks the rows listed in dhAllAuthList through
	 * MainCtlr, using the caller's lock handle, and then calls the authorisation stored procedure.
	 * The procedure takes six inputs and returns two outputs, typed INTEGER and VARCHAR. The
	 * method returns the procedure's return code as a String, or throws a DMEjbException with the
	 * "proc.failed.with.reason" code.
	 */
	public String authTDPartWithdrawal(DHash inAuthDetails) throws Exception {
		System.out.println("\t540 authTDPartWithdrawal : " + inAuthDetails);
		DHash dhAllAuthList = (DHash)inAuthDetails.get("dhAllAuthList");
		DHash dhAllAuthListTypes = (DHash)inAuthDetails.get("dhAllAuthListTypes");
		String strLockHandleID = inAuthDetails.getString("strLockHandleID");
		inAuthDetails.getString("strAuthExCode");
		Vector vecLockParams = new Vector();
		Vector vecLockTypes = new Vector();
		// dolockDatabase receives the lock values and their type names as two parallel vectors.
		// The handle and the "lockrows" mode must stay in the same order as their "String" type
		// entries.
		vecLockParams.addElement(strLockHandleID);
		vecLockParams.addElement("lockrows");
		vecLockTypes.addElement("String");
		vecLockTypes.addElement("String");
		((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		((MainCtlrHome) EJBHomeCache.getHome("MainCtlr")).create().dolockDatabase(dhAllAuthList, dhAllAuthListTypes, vecLockParams, vecLockTypes);
		getDataMgr();
		Date dtCurrDate = (Date)inAuthDetails.getDate("strCurrDt");
		String strBank = inAuthDetails.getString("strBank");
		String strBranch = inAuthDetails.getString("strBranch");
		String strAction = inAuthDetails.getString("strAction");
		String strUserId = inAuthDetails.getString("strUserId");
		// The account ISN is read as text with getString and passed to the procedure as a String.
		String strAccountISN = inAuthDetails.getString("lngAccountISN");
		// The element order must match the procedure's first six parameters. The last two of the
		// eight placeholders are the outputs declared in outTypes.
		Object[] procParams = {strBank, strBranch, dtCurrDate, strAction, strUserId, strAccountISN};
		// SQL types of the two output parameters
		int[] outTypes = {Types.INTEGER, Types.VARCHAR};
		SPInfo spInfo = null;
		try {
			spInfo = getDataMgr().callProcedure("{call dmsp_AUTHTDPARTWITHDRAWAL(?,?,?,?,?,?,?,?)}", procParams, outTypes);
		} catch (Exception e) {
			// If callProcedure itself throws, spInfo has not been assigned and remains null, so
			// the reason placed in the ExCode comes from the caught exception.
			Object[] args = { spInfo != null ? spInfo.getDisplayMessage() : e.getMessage() };
			throw new DMEjbException(new ExCode("proc.failed.with.reason", args), e);
		}
		return spInfo.getReturnCode();
	}

	/**
	 * Loads the AccountMaster row for a partial withdrawal. Three checks come before the row is
	 * returned: only product type TD is accepted, the scheme must define a non-zero
	 * PrtWthdrwlMltpUnt, and the account must not have passed its maturity date. The account is
	 * found either by account number or by TD receipt number, and the rowset is returned
	 * positioned on its first row.
	 */
	public RowSet getAcctDetails(DHash inDetailsDhash, RowSet inSchRst)
		throws Exception
	{

		String SQLQuery = "";
		RowSet rsAcct = null;
		String strBank       = inDetailsDhash.getString("strBank");
		String strBranch     = inDetailsDhash.getString("strBranch");
		String strModule     = inDetailsDhash.getString("strModule");
		String strScheme     = inDetailsDhash.getString("strScheme");
		double dblWithdrawalAmt	= inDetailsDhash.getDouble("dblWithdrawalAmt");
		String strAccountNo  = inDetailsDhash.getString("strAccountNo");
		long lngReceiptNo  = inDetailsDhash.getLong("lngReceiptNo");
		String strSelect = inDetailsDhash.getString("strSelect");
		String strProductType = inDetailsDhash.getString("strProductType");
		Date dtCurrDate =  (Date)inDetailsDhash.getDate("dtCurrentDate");
		DataCtlr   dataCtlr;
                dataCtlr    = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();


		String strModuleTD = "TD";
		// The product type is compared without regard to case, and the check runs before any query
		// is issued.
		if (!strProductType.equalsIgnoreCase(strModuleTD))
			throw new EJBException("Only TD Module allowed");

			// The scheme rowset from the caller is read on its first row. A zero multiple unit
			// means the scheme does not permit partial withdrawal.
			inSchRst.first();
			double dblPrtWthdrwlMltpUnt = inSchRst.getDouble("PrtWthdrwlMltpUnt");

			if(dblPrtWthdrwlMltpUnt		== 	0){
				throw new EJBException("Partwithdrawal not allowed");
		 	}



		// Text values go through sqlText, which doubles single quotes. The receipt number is
		// numeric and is concatenated unquoted.
		SQLQuery = "Select * from AccountMaster where Bank ='"+sqlText(strBank)+"' and Branch ='"+sqlText(strBranch)+"' and Scheme = '"+sqlText(strScheme)+"' AND Module = '"+sqlText(strModule)+"' AND TDreceiptNo = "+lngReceiptNo+"";
		String SQLQuery1 = "Select * from AccountMaster where Bank ='"+sqlText(strBank)+"' and Branch ='"+sqlText(strBranch)+"' and Scheme = '"+sqlText(strScheme)+"' AND Module = '"+sqlText(strModule)+"' AND AccountNo = '"+sqlText(strAccountNo)+"'";
		String strQuery = "";
		// Only "Account", in any case, selects by account number. Any other strSelect value,
		// including an empty one, selects by receipt number.
		if (strSelect.equalsIgnoreCase("Account")){
			strQuery = SQLQuery1;
		}
		else{
			strQuery = SQLQuery;
		}

		try{
		      	 rsAcct  = dataCtlr.getRowSet(strQuery);

			try{
		       		 // next() probes for a row and beforeFirst() rewinds again. An empty result
		       		 // becomes "No record Found", which the inner catch rewrites into a message
		       		 // naming the strSelect value used.
		       		 if(rsAcct.next()){
			 			 rsAcct.beforeFirst();

		    		}else{
					throw new EJBException("No record Found");
			 	}
			 }catch(Exception e){
					throw new EJBException("Account Does Not Exist for the given "+strSelect);
			 }
			 rsAcct.first();
			Date mDate =rsAcct.getDate("MaturityDate");

			// Only a maturity date strictly before the current date is rejected, so an account
			// that matures today is still accepted. The outer catch re-throws every failure above
			// with its message only.
			if(mDate.before(dtCurrDate)){
				throw new EJBException("Account is Matured");
			}


		}catch(Exception e){
		throw new EJBException(e.getMessage());
			  }
				finally{
				dataCtlr = null;
		      			 }

		// The rowset is left on its first row by the first() call above.
		return rsAcct;
	}

	/**
	 * Returns the LastAppliedDate of the SchemeProductLink row for the bank, branch, module,
	 * scheme and product code given in the map. Both a failed query and an empty result surface as
	 * "No record in SchemeProductLink". When several rows match, the first one is used.
	 */
	public Date getLastIntDate(DHash inAcctDetailsHash)throws Exception {

			String 	strBank = "";
			String    strBranch = "";
			String    strScheme = "";
			String    strModule = "";
			String  strProductCode = "";
			String    SQLQuery = "";
			RowSet rsSchProductLink = null;
			DataCtlr   dataCtlr;

			strBank = inAcctDetailsHash.getString("strBank");
			strBranch = inAcctDetailsHash.getString("strBranch");
			strModule = inAcctDetailsHash.getString("strModule");
			strScheme = inAcctDetailsHash.getString("strScheme");
			strProductCode = inAcctDetailsHash.getString("strProductType");


			// The product code comes from the strProductType key, the same key getAcctDetails
			// reads for its TD check.
			SQLQuery = "Select LastAppliedDate from SchemeProductLink where Bank='"+strBank+"' and Branch='"+strBranch+"' and Module='"+strModule+"' and Scheme='"+strScheme+"' and ProductCode='"+strProductCode+"'";
			dataCtlr    = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();

			try{

			try{
			rsSchProductLink  = dataCtlr.getRowSet(SQLQuery);
			if(rsSchProductLink.next()){
			 rsSchProductLink.beforeFirst();
			}
			else{
				throw new EJBException("No record Found");
			}
		}
		catch(Exception e){
		throw new EJBException("No record in SchemeProductLink");
		}

		}
		finally{
		dataCtlr = null;
		}

		// The read happens after the finally block has run. Only the remote reference is cleared
		// there, so the rowset is still readable.
		rsSchProductLink.first();
		return rsSchProductLink.getDate(1);

   }

    /**
     * Validates a withdrawal amount and works out the interest that goes with it. The amount must
     * not exceed the ledger balance, must be a multiple of the scheme's unit, and must leave more
     * than the minimum deposit. When the scheme pays interest on part withdrawal, it gets a
     * premature rate for the days since opening and prices the withdrawn amount to today with
     * MaturityCtlr. It returns the rate, the interest under dblamt and a second interest figure
     * under dblwithShare. A scheme with no positive multiple unit is rejected outright.
     */
    public Hashtable valLastMultiWithdrawal (Hashtable inAcctHash,ArrayList arList) throws Exception {

		CalculateCtlr calctlr = ((CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr")).create();
		MaturityCtlr maturityCtlr =((MaturityCtlrHome) EJBHomeCache.getHome("MaturityCtlr")).create();

		try{
			double dblInterestAmount = 0,dblPayableAmount = 0,dblwithShare = 0;
			double dblTDSForRowsetAmount = 0, dblTDSOnIntAmt = 0;
			Hashtable out = new Hashtable();
			RowSet rsAcct  = null;
			RowSet rsSch = null;
			// The list must hold the account rowset at index 0 and the scheme rowset at index 1.
			rsAcct  = (RowSet) arList.get(0);
			rsSch = (RowSet) arList.get(1);
			String strBaseCurrency   = (String)inAcctHash.get("strBaseCurrency");
			String strBank   = (String)inAcctHash.get("Bank");
			String strBranch   = (String)inAcctHash.get("Branch");
			Date dtCurrentDate  = (Date)inAcctHash.get("dtCurrentDate");
			Date dtEffendate	= null;
			// The amount must be stored as a Double under this exact key, because it is unboxed
			// directly.
			double dblAmount = (Double)inAcctHash.get("dblWithDrawalAmount" );
			rsAcct .first();
			String strModule = rsAcct.getString("module");
			String strScheme = rsAcct.getString("scheme");
			dtEffendate = rsAcct.getDate("OpenDate");
			// An OpenDate equal to this fixed constant date is treated as absent, and the current
			// date is used instead, which makes the day count 0.
			if(dtEffendate.compareTo(new Date(-1900, 0, 0)) == 0){
				dtEffendate = dtCurrentDate;
			}
			Date dtMatDate =rsAcct.getDate("MaturityDate");
			double dblLocalLedgerBal = rsAcct.getDouble("LocalLedgerBalance");
			String strCategory = rsAcct.getString("Category");
			String strTDApplyDis = "";

			strTDApplyDis		= rsAcct.getString("TDapplyDiscnt");
			double dblIntRate = rsAcct.getDouble("PrncplAmtLocal");
			dblIntRate = 0.0;
			// Fractions of a day round away from zero before the absolute value is taken. For
			// example, 36 hours gives 1.5, which rounds up to 2 days, and -36 hours rounds down to
			// -2 and becomes 2. The divisor 1000*3600*24 is 86,400,000, which fits in an int.
			double dblDiff_inMilli = (dtCurrentDate.getTime() - dtEffendate.getTime());
			double dblDiff_inDays = 0.0;

			if (dblDiff_inMilli > 0)
				dblDiff_inDays = Math.ceil(dblDiff_inMilli/(1000*3600*24));
			else
				dblDiff_inDays = Math.floor(dblDiff_inMilli/(1000*3600*24));
	  		int intDiffDays = (int)Math.abs(dblDiff_inDays);
			rsSch.first();
			String strDpstOrInstlmntFrq = rsSch.getString("DpstOrInstlmntFrq");

	// A withdrawal equal to the ledger balance passes this check but is then refused by the
	// minimum deposit check below.
	if(dblAmount > dblLocalLedgerBal){
		throw new EJBException("Withdrawal amount must be less than or equal to Ledger Balance: "+dblLocalLedgerBal);

        }else{
				double dblPrtWthdrwlMltpUnt =  rsSch.getDouble("PrtWthdrwlMltpUnt");
		if( dblPrtWthdrwlMltpUnt > 0){
				// The modulo is taken on doubles. With a unit of 1000, an amount of 2500 leaves
				// 500 and is refused, while 3000 leaves 0 and passes.
				if((dblAmount % rsSch.getDouble("PrtWthdrwlMltpUnt"))>0){
				throw new Exception("Withdrawal amount must be in multiples of : "+rsSch.getDouble("PrtWthdrwlMltpUnt"));
			}
				// The remaining balance must be strictly above the minimum deposit. For example, a
				// balance of 10000, a withdrawal of 9000 and a minimum of 1000 leave exactly 1000,
				// which is refused.
				if((dblLocalLedgerBal - dblAmount)<=rsSch.getDouble("MinDepositAmt")){
					throw new EJBException("Remaining Deposit Amount must be greater than minimum deposit amount allowed for the scheme  : "+rsSch.getDouble("MinDepositAmt"));
				}
				// When LastUnitWthdrwal is "N", the remaining balance must be more than one unit.
				// With a unit of 1000 and 1000 left, the request is refused and the user is told
				// to close the account.
				if((rsSch.getString("LastUnitWthdrwal").equalsIgnoreCase("N"))&&((dblLocalLedgerBal - dblAmount)<=rsSch.getDouble("PrtWthdrwlMltpUnt")) ) {
					throw new Exception("Last unit withdrawal not allowed or close the account");
				}
		// The rate request describes the period in days ("D") from the effective open date, marked
		// premature, with the scheme's TDapplyDiscnt setting.
		DHash dhCaltDiff = new DHash();
		dhCaltDiff.putString("strBank",strBank);
		dhCaltDiff.putString("strBranch",strBranch);
		dhCaltDiff.putString("strModule",strModule);
		dhCaltDiff.putString("strScheme",strScheme);
		dhCaltDiff.putString("strUnitOfPeriod","D");
		dhCaltDiff.putString("strCategory",strCategory);
		dhCaltDiff.putInt("intPeriod",intDiffDays);
		dhCaltDiff.putDouble("dblAmount",dblAmount);
		dhCaltDiff.putDate("dtEffectiveDate",dtEffendate);
		dhCaltDiff.putString("strPremature","Y");
		dhCaltDiff.putString("strTDApplyDiscnt",strTDApplyDis);
		// Interest applies only when IntOnPartWithdrwl is "Y". With a zero-day period the rate is
		// set to 0 without calling CalculateCtlr, and calculator errors are re-thrown with their
		// message.
		if(rsSch.getString("IntOnPartWithdrwl").equalsIgnoreCase("Y" ) ){
			try{
				if(intDiffDays == 0){
					dblIntRate = 0;
				}
				else{
					dblIntRate = calctlr.getInterestRate(dhCaltDiff);
				}

			}
			catch(Exception ee){
			throw new EJBException(ee.getMessage());
			   }
			}
		else{
			dblIntRate =0;
						  }

				// With a zero rate the output holds dblamt 0 and dblwithShare 0.
				if (dblIntRate > 0) {
					try{
							// The scheme cursor is put back on its first row before its
							// compounding and currency columns are read.
							rsSch.beforeFirst();
							rsSch.next();
							Hashtable hash = new Hashtable();
							hash.put("strDpstOrInstlmntFrq", strDpstOrInstlmntFrq);
							hash.put("strIntCmpndngBasis", rsSch.getString("IntCmpndngBasis"));
							hash.put("strLstQtrDorMplusD", rsSch.getString("LstQtrDorMplusD"));
							hash.put("intDaysInYear", new Integer(rsSch.getInt("DaysInYear")));
							hash.put("strUnitOfPeriod", "D");
							hash.put("intPeriod", new Integer(intDiffDays));
							hash.put("dtOpenDate", dtEffendate);
							// The current date is passed as the maturity date, so the maturity
							// value covers only the period from opening to today, on the withdrawn
							// amount rather than the whole balance.
							hash.put("dtMaturityDate", dtCurrentDate);
							hash.put("dblTDIntRate", new Double(dblIntRate));
							hash.put("strDefaultCurrencyId", rsSch.getString("DefaultCurrencyId"));
							hash.put("strBaseCurrency", strBaseCurrency);
							hash.put("dblPrncplAmtLocal", new Double(dblAmount));
							hash.put("strPreMature", "Y");
							hash.put("strPreMatQrtrCmpd", rsSch.getString("PmClsCmpndSimple"));
							double dblMatValue = maturityCtlr.calMaturityValue(hash);
							System.out.println("\t\tcalMaturityValue - dblMatValue="+dblMatValue);
							// The interest is the maturity value less the principal. For example,
							// 10450 on 10000 gives 450.
							dblInterestAmount = dblMatValue - dblAmount;
							double dblLedgInterestRate = 0.0;
							dblLedgInterestRate	=	rsAcct.getDouble("InterestRate");
							// The second interest figure is computed only when the account has
							// already had interest paid. CalculateCtlr is asked for interest on
							// the withdrawn amount from OPENDATE up to INTPAYCHARGEDDATE, with
							// both dates passed as dd-MMM-yyyy text.
							if(rsAcct.getDouble("IntPaidLocal") > 0){

								SimpleDateFormat sdf      = new SimpleDateFormat("dd-MMM-yyyy");
								DHash
								interestDhash = new DHash();
								interestDhash.putLong("AccountISN", rsAcct.getLong("accountisn"));
								interestDhash.putString("strAsOnDate",sdf.format(rsAcct.getDate("INTPAYCHARGEDDATE")));
								interestDhash.putString("strLastIntPdDate",sdf.format(rsAcct.getDate("OPENDATE")));
								interestDhash.putDouble("dblBalAsOnLastIntPaidDate",dblAmount);
								dblTDSForRowsetAmount = calctlr.calTDInterestAmount(interestDhash);


							}

					}
					catch(Exception e){
						throw new EJBException(e.getMessage());
                    }
				}
						// The key names are what createTransactions and its callers read: the
						// rate, dblamt for the interest, and dblwithShare for the figure from
						// calTDInterestAmount.
						out.put("dblIntRate", new Double(dblIntRate));
						out.put("dblamt", new Double(dblInterestAmount ));
						out.put("dblwithShare", new Double(dblTDSForRowsetAmount));
						return out;
			}else{
				throw new Exception("PartWithDrawal Not Allowed For This Scheme");
			}
        }
		}
		finally{
			calctlr = null;
			maturityCtlr = null;
		}
    }


    /**
     * Asks BankAccountService whether the bank and branch run multi-currency, and reports any
     * failure as an EJBException with the original message.
     */
    public boolean getMulti(String bnk,String brnch) throws Exception{
		BankAccountService acctService = new BankAccountService();
	try{
		boolean isMul = false;
		isMul = acctService.isMultiCurrency(bnk,brnch);
		return isMul;
		}catch(Exception e){
			throw new EJBException(e.getMessage());
		}
		finally{
			acctService = null;
		}
	}


	/**
	 * Checks the token through TokenCtlr and, only when that check returns true, updates the token
	 * entry with the same details and flag. The token number passed in is returned unchanged, and
	 * any failure becomes an EJBException.
	 */
	public int getTokens(int intTokNo, Hashtable hTblTokenDet , boolean blnUpdDetFlag )
		throws Exception
	{
		int intTokenNo = 0;
		int intNoOfTokens = 0;
		TokenCtlr tokenCtlr	 = ((TokenCtlrHome) EJBHomeCache.getHome("TokenCtlr")).create();

		try{

			boolean flag = true;
			flag  =	tokenCtlr.getUserTokenInfoForTokenEntry(intTokNo, hTblTokenDet, blnUpdDetFlag);

			if(flag)
				tokenCtlr.updateTokenForTokenEntry(intTokNo, hTblTokenDet, blnUpdDetFlag);

		}
		catch(Exception e){
		throw new EJBException(e.getMessage());
		}
		finally{
		tokenCtlr = null;
		}
		return intTokNo;

	}
	/**
	 * This long overload does the same work, but reports a failure as a DMEjbException built from
	 * the message.
	 */
	public long getTokens(long  intTokNo, Hashtable hTblTokenDet , boolean blnUpdDetFlag )
		throws Exception
	{
		int intTokenNo = 0;
		int intNoOfTokens = 0;
		TokenCtlr tokenCtlr	 = ((TokenCtlrHome) EJBHomeCache.getHome("TokenCtlr")).create();

		try{

			boolean flag = true;
			flag  =	tokenCtlr.getUserTokenInfoForTokenEntry(intTokNo, hTblTokenDet, blnUpdDetFlag);

			if(flag)
				tokenCtlr.updateTokenForTokenEntry(intTokNo, hTblTokenDet, blnUpdDetFlag);

		}
		catch(Exception e){
		throw new DMEjbException(e.getMessage());
		}
		finally{
		tokenCtlr = null;
		}
		return intTokNo;

	}

	/**
	 * Fetches one AccountMaster row by bank, branch, module, scheme and account number. An empty
	 * result is reported as "Account Does Not Exist". The returned rowset sits before its first
	 * row, so callers must call next() or first() before reading.
	 */
	public RowSet getTransferAcctDetails(String strBank,String strBranch,String strModule, String strScheme,String strAccountNo ) throws Exception{

	RowSet rsAcct = null;
	String SQLQuery = "";

	SQLQuery = "Select * from AccountMaster where Bank ='"+strBank+"' and Branch ='"+strBranch+"' and Scheme = '"+strScheme+"' AND Module = '"+strModule+"' AND AccountNo = '"+strAccountNo+"'";

		DataCtlr   dataCtlr;
                dataCtlr    = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		try{

			rsAcct  = dataCtlr.getRowSet(SQLQuery);

			try{
		       		 if(rsAcct.next()){

					 rsAcct.beforeFirst();

				  }else{
				throw new EJBException("No record Found");
                      }
				  }catch(Exception e){
				throw new EJBException("Account Does Not Exist");
				 }
		}
		catch(Exception e){
				throw new EJBException(e.getMessage());
					}
					finally{
			dataCtlr = null;
						}

	return rsAcct;
   }

    /**
     * Opens a cash batch header for the account in hCashHeader. It reads the branch's current day,
     * takes the next number of batch type "C" from CalculateCtlr, and passes the number, token,
     * date, indicator "CSDR", operator and transaction type "C" to CreateCashCtlr. The new batch
     * number is returned.
     */
    public long createCashHeader(Hashtable hCashHeader, String strUserCode, long lngTokenNo) throws Exception {

		RowSet rsTransHeader = null;
		String sqlQuery ="";
		String strTxnType = "C";
		String strBatchType = "C";
		String strTxnIndicator = "CSDR";
		String strBank = "";
        String strBranch = "";
		strBank = (String)hCashHeader.get("Bank");
        strBranch = (String)hCashHeader.get("Branch");

		DataCtlr h_objPMBDataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		CalculateCtlr h_objCalcCtlr = ((CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr")).create();
		CreateCashCtlr h_objCashCtlr = ((CreateCashCtlrHome)EJBHomeCache.getHome("CreateCashCtlr")).create();
		long lngBatchNo = 0;
		Date dtCurDt;

		try
		{
			// Only the first branch parameter row is used for the transaction date.
			sqlQuery = "select currentday from branchparameters where bank='"+strBank+"' and branch='"+strBranch+"'";

			try {
				rsTransHeader = h_objPMBDataCtlr.getRowSet(sqlQuery);
				if (rsTransHeader.next()) {
					rsTransHeader.beforeFirst();
				} else {
					throw new EJBException("No record Found");
				}
			}
			catch (Exception e) {
				// Both the "No record Found" case and query failures are re-thrown as EJBException
				// with the message.
				throw new EJBException(e.getMessage());
			}
			rsTransHeader.first();
			dtCurDt = rsTransHeader.getDate("currentday");
			// The number is drawn only after the branch row has been read, so a missing branch
			// fails before a batch number is consumed.
			lngBatchNo = h_objCalcCtlr.getNextNo(strBatchType, strBank, strBranch);

			Hashtable hCashTransBtchHdr = new Hashtable();
			hCashTransBtchHdr.put("BatchNo", new Long(lngBatchNo));
			hCashTransBtchHdr.put("TokenNo", new Long(lngTokenNo));
			hCashTransBtchHdr.put("TxnDate", dtCurDt);
			hCashTransBtchHdr.put("TxnInd", strTxnIndicator);
			hCashTransBtchHdr.put("OperId", strUserCode);
			hCashTransBtchHdr.put("TxnType", strTxnType);

			h_objCashCtlr.addCashHeader(hCashHeader,hCashTransBtchHdr);

		// The return value is evaluated before the finally block runs, so resetting lngBatchNo
		// there does not change what the caller receives.
		return lngBatchNo;
		}
		finally{
			rsTransHeader = null;
			sqlQuery = null;
			strTxnType = null;
			h_objPMBDataCtlr = null;
			h_objCalcCtlr = null;
			h_objCashCtlr = null;
			strBank = null;
			lngBatchNo= 0;
        	}
	}

    /**
     * Opens a transfer batch header. It mirrors createCashHeader, but draws the number from batch
     * type "B" and passes only the batch number, date, transaction type "C" and operator to
     * CreateTxfCtlr. The returned number is used as the transfer batch for all later transfer
     * lines.
     */
    public long createTransferHeader(Hashtable htXferHeader,String strUserCode) throws Exception {

		RowSet rsTransHeader = null;
	    CreateTxfCtlr h_objTxfCtlr;
        CalculateCtlr h_objCalcCtlr;
		DataCtlr h_objPMBDataCtlr;
		String sqlQuery = "";
		String strTxnType = "C";
        String strBatchType = "B";
		String strTxnIndicator = "TRDR";
		String strBank = "";
        String strBranch = "";
		Date dtCurDt;
		strBank = (String)htXferHeader.get("Bank");
        strBranch = (String)htXferHeader.get("Branch");
        long lngBatchNo = 0;

	h_objPMBDataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();

	h_objCalcCtlr = ((CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr")).create();

	             h_objTxfCtlr = ((CreateTxfCtlrHome)EJBHomeCache.getHome("CreateTxfCtlr")).create();

		try
		{
			sqlQuery = "select currentday from branchparameters where bank='"+strBank+"' and branch='"+strBranch+"'";

			try {
				rsTransHeader = h_objPMBDataCtlr.getRowSet(sqlQuery);
				if (rsTransHeader.next()) {
					rsTransHeader.beforeFirst();
				} else {
					// A missing branch row is raised as a plain Exception and turned into an
					// EJBException by the catch just below.
					throw new Exception("No Record Found");
				}
			}
			catch (Exception e) {
				throw new EJBException(e.getMessage());
			}
			rsTransHeader.first();
			dtCurDt = rsTransHeader.getDate("currentday");
			lngBatchNo = h_objCalcCtlr.getNextNo(strBatchType, strBank, strBranch);

			Hashtable hTransBtchHdr = new Hashtable();
			hTransBtchHdr.put("BatchNo", new Long(lngBatchNo));
			hTransBtchHdr.put("BatchDate", dtCurDt);
			hTransBtchHdr.put("TxnType", strTxnType);
			hTransBtchHdr.put("OperId", strUserCode);

			h_objTxfCtlr.addTxfHeader(htXferHeader,hTransBtchHdr);

		// As in createCashHeader, the zeroing in finally does not affect the returned number.
		return lngBatchNo;
		}
		finally{
			rsTransHeader = null;
			h_objPMBDataCtlr = null;
			sqlQuery = null;
			strBatchType = null;
			strBank = null;
			h_objCalcCtlr = null;
			h_objTxfCtlr = null;
			strBranch = null;
			lngBatchNo = 0;
        		}
	}
	/**
	 * Posts a debit from the account row in arrInstr to the scheme's interest account through
	 * TLAccountClosingCtlr. The source comes from the first row of arrInstr[0], and the target
	 * from the IntAc* columns of the first row of arrInstr[1]. The caller's map is changed in
	 * place: its Particulars becomes "To Transfer P & L". The method returns true unless an
	 * exception is raised.
	 */
	public boolean createTransferLineDebit(Hashtable hOtherAccountDet, ArrayList arrInstr,String strUserCode) throws Exception {
	       hOtherAccountDet.put("Particulars", "To Transfer P & L");

    String  strBank   =	"",
			strBranch =	"",
			strDestModule =	"",
			strDestScheme =	"",
			strDestAcctNo =	"",
			strDestGLBank =	"",
			strDestGLBranch =	"";

    long    lngDestGL =	0,
			lngAccIsn =	0;

	Hashtable hCurrAccountsDetails	=	new Hashtable();
	Hashtable hInterestAccDetails		=	new Hashtable();
	RowSet		rsAcctDetails		=	null,
			rsInterestAccDetails=	null;

	boolean	blnStatus		=	true;
	TLAccountClosingCtlr    TLAccountClosingCtlr  = ((TLAccountClosingCtlrHome)EJBHomeCache.getHome("TLAccountClosingCtlr")).create();

	try {

		rsAcctDetails	=	(RowSet)arrInstr.get(0);

		// beforeFirst followed by next puts the cursor on the first row, whatever position the
		// caller left it in.
		rsAcctDetails.beforeFirst();
		rsAcctDetails.next();

		strBank		=	rsAcctDetails.getString("Bank");
		strBranch	=	rsAcctDetails.getString("Branch");
		lngAccIsn	=	rsAcctDetails.getLong("AccountISN");
		strDestModule	=	rsAcctDetails.getString("Module");
		strDestScheme	=	rsAcctDetails.getString("Scheme");
		strDestAcctNo	=	rsAcctDetails.getString("AccountNo");

		hCurrAccountsDetails.put("Bank",strBank);
		hCurrAccountsDetails.put("Branch",strBranch);
		hCurrAccountsDetails.put("Module",strDestModule);
		hCurrAccountsDetails.put("Scheme",strDestScheme);
		hCurrAccountsDetails.put("AccountNo",strDestAcctNo);
		hCurrAccountsDetails.put("AccountISN",new Long(lngAccIsn));


		rsInterestAccDetails	=	(RowSet)arrInstr.get(1);

		rsInterestAccDetails.beforeFirst();
		rsInterestAccDetails.next();

		strDestGLBank	=	rsInterestAccDetails.getString("Bank");
		strDestGLBranch =	rsInterestAccDetails.getString("Branch");
		strDestModule	=	rsInterestAccDetails.getString("IntAcModule");
		strDestScheme	=	rsInterestAccDetails.getString("IntAcScheme");
		strDestAcctNo	=	rsInterestAccDetails.getString("IntAccountNo");
		lngDestGL		=	rsInterestAccDetails.getLong("InterestAcISN");

		hInterestAccDetails.put("Bank",strDestGLBank);
		hInterestAccDetails.put("Branch",strDestGLBranch);
		hInterestAccDetails.put("Module",strDestModule);
		hInterestAccDetails.put("Scheme",strDestScheme);
		hInterestAccDetails.put("AccountNo",strDestAcctNo);
		hInterestAccDetails.put("AccountISN",new Long(lngDestGL));


		TLAccountClosingCtlr.generateTransDebit (hCurrAccountsDetails, hInterestAccDetails,hOtherAccountDet, strUserCode);

	}
	catch(Exception e) {
		// The failure is re-thrown as an EJBException whose message is a fixed prefix followed by
		// the original message.
		throw new EJBException("ln 1729 BillsFOBCCtlrEJB"+e.getMessage());
	}
	finally {
		TLAccountClosingCtlr	=	null;

	    strBank   =	"";
		strBranch =	"";
		strDestModule =	"";
		strDestScheme =	"";
		strDestAcctNo =	"";
		strDestGLBank =	"";
		strDestGLBranch =	"";

		lngDestGL =	0;
		lngAccIsn =	0;

		hCurrAccountsDetails	=	null;
		hInterestAccDetails		=	null;

		rsAcctDetails		=	null;
		rsInterestAccDetails=	null;
		}
            return blnStatus;
    }


	/**
	 * Posts a credit through TLAccountClosingCtlr, using the first row of arrInstr[0] for both
	 * account maps, so the same account appears on both sides. The caller's map gets Particulars
	 * "By Transfer P & L".
	 */
	public boolean createTransferLineCredit(Hashtable hCustAccountDet, ArrayList arrInstr,String strUserCode) throws Exception {

		Hashtable hCurrAccountsDetails	=	new Hashtable();
		Hashtable hInterestAccDetails		=	new Hashtable();
		RowSet		rsAcctDetails		=	null,
			rsInterestAccDetails=	null;

                hCustAccountDet.put("Particulars", "By Transfer P & L");

		 String  strBank   =	"",
			strBranch =	"",
			strDestModule =	"",
			strDestScheme =	"",
			strDestAcctNo =	"";

		long    lngDestGL =	0,
			lngAccIsn =	0;

		TLAccountClosingCtlr    TLAccountClosingCtlr  = ((TLAccountClosingCtlrHome)EJBHomeCache.getHome("TLAccountClosingCtlr")).create();
		boolean	blnStatus	=	true;
                try {

                rsAcctDetails	=	(RowSet)arrInstr.get(0);

		rsAcctDetails.beforeFirst();
		rsAcctDetails.next();

	    strBank		=	rsAcctDetails.getString("Bank");
	    strBranch	=	rsAcctDetails.getString("Branch");
	    lngAccIsn	=	rsAcctDetails.getLong("AccountISN");
	    strDestModule	=	rsAcctDetails.getString("Module");
	    strDestScheme	=	rsAcctDetails.getString("Scheme");
	    strDestAcctNo	=	rsAcctDetails.getString("AccountNo");

                hCurrAccountsDetails.put("Bank",strBank);
		hCurrAccountsDetails.put("Branch",strBranch);
		hCurrAccountsDetails.put("Module",strDestModule);
		hCurrAccountsDetails.put("Scheme",strDestScheme);
		hCurrAccountsDetails.put("AccountNo",strDestAcctNo);
		hCurrAccountsDetails.put("AccountISN",new Long(lngAccIsn));


		hInterestAccDetails.put("Bank",strBank);
		hInterestAccDetails.put("Branch",strBranch);
		hInterestAccDetails.put("Module",strDestModule);
		hInterestAccDetails.put("Scheme",strDestScheme);
		hInterestAccDetails.put("AccountNo",strDestAcctNo);
		hInterestAccDetails.put("AccountISN",new Long(lngAccIsn));


		TLAccountClosingCtlr.generateTransCredit (hCurrAccountsDetails, hInterestAccDetails,hCustAccountDet, strUserCode);

		}
		catch(Exception e) {
			throw new EJBException(e.getMessage());
		}
		finally {
		TLAccountClosingCtlr	=	null;

	    strBank		=	"";
		strBranch =	"";
		strDestModule =	"";
		strDestScheme =	"";
		strDestAcctNo =	"";

		lngDestGL =	0;
		lngAccIsn =	0;

		hCurrAccountsDetails	=	null;
		hInterestAccDetails		=	null;

		rsAcctDetails		=	null;
		rsInterestAccDetails=	null;
                 	}

		    return blnStatus;
        }

    /**
     * Builds two identical account maps from the first row of arrInstr[0] and hands them to
     * generateCashDebit together with the caller's parameter map. That map must carry the keys
     * generateCashDebit reads, such as BatchNo, TransBatchNo, PayableAmount, TokenNo and
     * TxnIndicator.
     */
    public boolean generateCashDetails(Hashtable lngTransactionBatchNo, ArrayList arrInstr,String strUserCode) throws Exception {

		Hashtable hCurrAccountsDetails	=	new Hashtable();
		Hashtable hInterestAccDetails		=	new Hashtable();
		RowSet		rsAcctDetails		=	null;


		String  strBank   =	"",
			strBranch =	"",
			strDestModule =	"",
			strDestScheme =	"",
			strDestAcctNo =	"";

		long    lngAccIsn =	0;

		boolean	blnStatus	=	true;

                try {

                rsAcctDetails	=	(RowSet)arrInstr.get(0);

		rsAcctDetails.beforeFirst();
		rsAcctDetails.next();

	    strBank		=	rsAcctDetails.getString("Bank");
	    strBranch	=	rsAcctDetails.getString("Branch");
	    lngAccIsn	=	rsAcctDetails.getLong("AccountISN");
	    strDestModule	=	rsAcctDetails.getString("Module");
	    strDestScheme	=	rsAcctDetails.getString("Scheme");
	    strDestAcctNo	=	rsAcctDetails.getString("AccountNo");


		hCurrAccountsDetails.put("Bank",strBank);
		hCurrAccountsDetails.put("Branch",strBranch);
		hCurrAccountsDetails.put("Module",strDestModule);
		hCurrAccountsDetails.put("Scheme",strDestScheme);
		hCurrAccountsDetails.put("AccountNo",strDestAcctNo);
		hCurrAccountsDetails.put("AccountISN",new Long(lngAccIsn));



		hInterestAccDetails.put("Bank",strBank);
		hInterestAccDetails.put("Branch",strBranch);
		hInterestAccDetails.put("Module",strDestModule);
		hInterestAccDetails.put("Scheme",strDestScheme);
		hInterestAccDetails.put("AccountNo",strDestAcctNo);
		hInterestAccDetails.put("AccountISN",new Long(lngAccIsn));

		generateCashDebit( hCurrAccountsDetails, hInterestAccDetails,lngTransactionBatchNo, strUserCode);

		}
		catch(Exception e) {
			throw new EJBException("ln 1785 BillFOBCCtlr "+e.getMessage());

		}
		return  blnStatus;
    }

	/**
	 * Posts a debit through TLAccountClosingCtlr with the first row of arrInstr[0] as both account
	 * maps. The caller's map gets Particulars "To transfer entered ".
	 */
	public boolean createDebitTrans(Hashtable hOtherAcctDetails, ArrayList arrInstr,String strUserCode) throws Exception {

	    Hashtable hCurrAccountsDetails	=	new Hashtable();
		Hashtable hInterestAccDetails		=	new Hashtable();
		RowSet		rsAcctDetails		=	null,
			rsInterestAccDetails=	null;

	   hOtherAcctDetails.put("Particulars", "To transfer entered ");

		String  strBank   =	"",
			strBranch =	"",
			strDestModule =	"",
			strDestScheme =	"",
			strDestAcctNo =	"";

		long    lngDestGL =	0,
			lngAccIsn =	0;


		boolean	blnStatus	=	true;
		TLAccountClosingCtlr    TLAccountClosingCtlr  = ((TLAccountClosingCtlrHome)EJBHomeCache.getHome("TLAccountClosingCtlr")).create();
		try{

		rsAcctDetails	=	(RowSet)arrInstr.get(0);

		rsAcctDetails.beforeFirst();
		rsAcctDetails.next();

	    strBank		=	rsAcctDetails.getString("Bank");
	    strBranch	=	rsAcctDetails.getString("Branch");
	    lngAccIsn	=	rsAcctDetails.getLong("AccountISN");
	    strDestModule	=	rsAcctDetails.getString("Module");
	    strDestScheme	=	rsAcctDetails.getString("Scheme");
	    strDestAcctNo	=	rsAcctDetails.getString("AccountNo");

		hCurrAccountsDetails.put("Bank",strBank);
		hCurrAccountsDetails.put("Branch",strBranch);
		hCurrAccountsDetails.put("Module",strDestModule);
		hCurrAccountsDetails.put("Scheme",strDestScheme);
		hCurrAccountsDetails.put("AccountNo",strDestAcctNo);
		hCurrAccountsDetails.put("AccountISN",new Long(lngAccIsn));



		hInterestAccDetails.put("Bank",strBank);
		hInterestAccDetails.put("Branch",strBranch);
		hInterestAccDetails.put("Module",strDestModule);
		hInterestAccDetails.put("Scheme",strDestScheme);
		hInterestAccDetails.put("AccountNo",strDestAcctNo);
		hInterestAccDetails.put("AccountISN",new Long(lngAccIsn));


		TLAccountClosingCtlr.generateTransDebit (hCurrAccountsDetails, hInterestAccDetails,hOtherAcctDetails, strUserCode);
	} catch(Exception e) {
		throw new EJBException("ln 1785 BillFOBCCtlr "+e.getMessage());

	}

	finally {
		TLAccountClosingCtlr	=	null;
		strBank		=	"";
		strBranch =	"";
		strDestModule =	"";
		strDestScheme =	"";
		strDestAcctNo =	"";

		lngDestGL =	0;
		lngAccIsn =	0;

		hCurrAccountsDetails	=	null;
		hInterestAccDetails		=	null;

		rsAcctDetails		=	null;
		rsInterestAccDetails=	null;
                }

		return blnStatus;
}
	/**
	 * Posts a credit through TLAccountClosingCtlr. The GL side comes from the first row of
	 * arrInstr[0], and hReminderParameters is passed through unchanged as the second account map.
	 * The caller's hOthAcctParameters gets Particulars "By Transfer Entered".
	 */
	public boolean createCreditTrans( Hashtable hReminderParameters, Hashtable hOthAcctParameters,ArrayList arrInstr, String strUserCode) throws Exception {

		hOthAcctParameters.put("Particulars", "By Transfer Entered");
		Hashtable hGLAccDetails		= new Hashtable();
		RowSet		rsAcctDetails		=	null;

	   String  strBank   =	"",
			strBranch =	"",
			strDestModule =	"",
			strDestScheme =	"",
			strDestAcctNo =	"";
		long    lngAccIsn =	0;
		boolean	blnStatus	=	true;
		TLAccountClosingCtlr    TLAccountClosingCtlr  = ((TLAccountClosingCtlrHome)EJBHomeCache.getHome("TLAccountClosingCtlr")).create();
                try {

                rsAcctDetails	=	(RowSet)arrInstr.get(0);

		rsAcctDetails.beforeFirst();
		rsAcctDetails.next();

	    strBank		=	rsAcctDetails.getString("Bank");
	    strBranch	=	rsAcctDetails.getString("Branch");
	    lngAccIsn	=	rsAcctDetails.getLong("AccountISN");
	    strDestModule	=	rsAcctDetails.getString("Module");
	    strDestScheme	=	rsAcctDetails.getString("Scheme");
	    strDestAcctNo	=	rsAcctDetails.getString("AccountNo");

        hGLAccDetails.put("Bank",strBank);
		hGLAccDetails.put("Branch",strBranch);
		hGLAccDetails.put("Module",strDestModule);
		hGLAccDetails.put("Scheme",strDestScheme);
		hGLAccDetails.put("AccountNo",strDestAcctNo);
		hGLAccDetails.put("AccountISN",new Long(lngAccIsn));

		TLAccountClosingCtlr.generateTransCredit ( hGLAccDetails, hReminderParameters,hOthAcctParameters, strUserCode);

		}
		catch(Exception e) {
			throw new EJBException("ln 1729 BillsFOBCCtlrEJB"+e.getMessage());
		}
		finally{
			TLAccountClosingCtlr	=	null;

			strBank		=	"";

			strBranch =	"";
			strDestModule =	"";
			strDestScheme =	"";
			strDestAcctNo =	"";

			lngAccIsn =	0;

			rsAcctDetails		=	null;

			hGLAccDetails	= null;

			}

		return	blnStatus;
		}


	/**
	 * Builds a VoucherHeader from the map and inserts it through the data manager. Payment mode
	 * "cash", in any case, becomes "C", and any other mode becomes "T". TransactionType is set to
	 * the same letter "A" that both getVoucherAuth overloads filter on. A missing or wrongly typed
	 * value fails the unboxing casts with a runtime exception, which is not caught here, while an
	 * SQLException becomes a DMEjbException naming VOUCHERHEADER.
	 */
	public boolean insertVoucherHeader(Hashtable voucher) throws Exception
	{
			String value = "";

			try{
				String bank = (String)voucher.get("Bank");
				String branch = (String)voucher.get("Branch");
				String module = (String)voucher.get("Module");
				String scheme = (String)voucher.get("Scheme");
				String acctno = (String)voucher.get("AccountNo");
				// Every cast below unboxes directly, so callers must store Long, Double and Date
				// objects, not strings.
				long	acctisn = (Long)voucher.get("AccountISN");
				String custid = (String)voucher.get("CustomerID");
				double interestamt    = (Double)voucher.get("dblamt");
				double interestable   = (Double)voucher.get("dblwithShare");
				double tds  =(Double)voucher.get("dblTDSAmount");
				double payableamt =(Double)voucher.get("dblPayableAmount");
				long cashbatchno =(Long)voucher.get("lngCashBatchNo");
				long xfrbatchno =(Long)voucher.get("lngXfrBatchNo");

				String userid =(String)voucher.get("strUserID");
				String paymode =(String)voucher.get("strMode");
				String txnType;
				Date dtEffectiveDate =(Date)voucher.get("dtEffectiveDate");

				// paymode must not be null, because equalsIgnoreCase is called on it.
				if(paymode.equalsIgnoreCase("cash"))
				    txnType = "C";
				else
				    txnType ="T";

			VoucherHeader voucherHeader = new VoucherHeader();

			voucherHeader.setBank(bank);
			voucherHeader.setBranch(branch);
			voucherHeader.setModule(module);
			voucherHeader.setScheme(scheme);
			voucherHeader.setAcctNo(acctno);
			voucherHeader.setAcctIsn(acctisn);
			voucherHeader.setCustId(custid);
			voucherHeader.setInterestAmount(interestamt);
			// The value stored under dblwithShare becomes the voucher's interest payable figure.
			voucherHeader.setInterestPayable(interestable);
			voucherHeader.setTdsAmount(tds);
			voucherHeader.setPayableAmount(payableamt);
			voucherHeader.setTransactionType("A");
			voucherHeader.setPaymentMode(txnType);
			voucherHeader.setCashBatchNo(cashbatchno);
			voucherHeader.setTransferBatchNo(xfrbatchno);
			voucherHeader.setUserId(userid);
			voucherHeader.setEffectiveDate(dtEffectiveDate);

		getDataMgr().insertPO(voucherHeader);

	}
		catch (SQLException e)
{
			Object[] objArr = { "VOUCHERHEADER" };
			throw new DMEjbException(new ExCode("error.ins.table", objArr), e);
}
		finally
{
				value	=	null;
		}

		// The method returns true after a successful insert. Failures reach the caller only as
		// exceptions.
		return true;
	}

    /**
     * Loads the three ledger rowsets that createTransactions needs. These are the GeneralLedger
     * rows for the scheme's interest and provision ISNs, and the branch's TDS payable GL. Each
     * query must return a row or an EJBException names the missing one. The branch query aliases
     * its TDSpayGL columns to module, scheme, accountNo and AccountISN, so later code can read
     * that rowset with the same column names as a GeneralLedger row.
     */
    public ArrayList getGLs(DHash inHash) throws Exception {
        ArrayList arlist       			=    null;
        RowSet rsIntGLs 			=	null;
		RowSet rsIntPrvnGLs			= 	null;
		RowSet rsBranchParam		= 	null;

		arlist = new ArrayList();

		String strBank     		   = 	inHash.getString("strBank");
		String strBranch     		= 	inHash.getString("strBranch");
		long lngIntAcISN     		= 	inHash.getLong("lngIntAcISN");
		long lngIntPrvAcISN     	= 	inHash.getLong("lngIntPrvAcISN");

        StringBuffer sbGLsForInt        =      new StringBuffer();
        sbGLsForInt.append("select * from GeneralLedger where bank='"+strBank+"' and branch='"+strBranch+"' and AccountISN="+lngIntAcISN+"");

		StringBuffer sbGLsForIntPrvn    =      new StringBuffer();
        sbGLsForIntPrvn.append("select * from GeneralLedger where bank='"+strBank+"' and branch='"+strBranch+"' and AccountISN="+lngIntPrvAcISN+"");

		StringBuffer sbBranchGLs        =      new StringBuffer();
        sbBranchGLs.append("select bank,branch,TDSpayGLmodule module,TDSpayGLscheme scheme,TDSpayGLacctno accountNo,TDSpayGLISN AccountISN from BranchParameters where bank='"+strBank+"' and branch='"+strBranch+"'");

		DataCtlr     dataCtlr   = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        try {

				try{
                    rsIntGLs  = dataCtlr.getRowSet(sbGLsForInt.toString());
                    // The next() probe is followed by beforeFirst(), so every rowset is returned
                    // before its first row.
                    if(rsIntGLs.next()) {
                         rsIntGLs.beforeFirst();
                    } else {
                        throw new Exception("No Record Found");
                    }
                 }catch(Exception e){
                        throw new EJBException("No Record in GL for RSScheme.InterestAcISN");
                 }

				try{
                    rsIntPrvnGLs  = dataCtlr.getRowSet(sbGLsForIntPrvn.toString());
                    if(rsIntPrvnGLs.next()) {
                         rsIntPrvnGLs.beforeFirst();
                    } else {
                        throw new Exception("No Record Found");
                    }
                 }catch(Exception e){
                        throw new EJBException("No Record in GL for RSScheme.IntPrvnAcISN");
                 }

				try{
                    rsBranchParam  = dataCtlr.getRowSet(sbBranchGLs.toString());
                    if(rsBranchParam.next()) {
                         rsBranchParam.beforeFirst();
                    } else {
                        throw new Exception("No Record Found");
                    }
                 }catch(Exception e){
                        throw new EJBException("No Record in BranchParameter");
                 }

				// Index order is fixed: 0 is the interest GL, 1 the provision GL and 2 the branch
				// TDS GL.
				arlist.add(0,rsIntGLs);
				arlist.add(1,rsIntPrvnGLs);
				arlist.add(2,rsBranchParam);

        } finally{
                dataCtlr                = null;
        }

        return arlist;
        }

    /**
     * Posts the partial withdrawal lines into the transfer batch, plus the cash batch for cash
     * payout. It splits the interest, net of TDS, into the part above the withdrawal share (F) and
     * checks it against the interest already payable. It debits the provision and interest GLs,
     * credits the account, pays out PayableAmount, and debits the account and credits the branch
     * GL for TDS, adjusting shadow balances as it goes. A single htRslist is reused for every
     * posting, so keys set by one posting stay in the map for the next. Returns true unless an
     * exception is raised.
     */
    public boolean genrateTransForCashPaymt( DHash hashStuff , ArrayList arlDet) throws Exception {

	double AmtG					= 0.0;
	double AmtH					= 0.0;
	double AmtI					= 0.0;
	Hashtable htRslist		= new Hashtable();

	// The list positions follow the order built in createTransactions: account, scheme, provision
	// GL, interest GL, branch TDS GL.
	RowSet rsAcctHd 		= (RowSet)arlDet.get(0);
	RowSet rsSchemeHd		= (RowSet)arlDet.get(1);
	RowSet rsIntPrvnGLs   	= (RowSet)arlDet.get(2);
	RowSet rsIntGLs   		= (RowSet)arlDet.get(3);
	RowSet rsBranchParam   	= (RowSet)arlDet.get(4);

	rsAcctHd .first();
	String strCurrencyCode     = rsAcctHd .getString("CurrencyCode");
	long lngTransBatchNo     = hashStuff.getLong("lngTransBatchNo");
	long lngCashBatchNo      = hashStuff.getLong("lngCashBatchNo");
    double dblExRate     		= hashStuff.getDouble("dblExchRates");
    double dblNotnlRate		= hashStuff.getDouble("dblNotnlRate");
	String strTransCurrCode    = hashStuff.getString("strBaseCurrency");
	String strUserCode    		= hashStuff.getString("strUserCode");
	double InterestAmount		= hashStuff.getDouble("dblIntAmount");
	double WithShare    		= hashStuff.getDouble("dblWithShare");
	double TDSAmt				= hashStuff.getDouble("dblTDSAmount");
	double PayableAmount		= hashStuff.getDouble("dblPayableAmount");
	double intPayableLocal		= hashStuff.getDouble("dblIntPayableLocal");
	String strMode    	 	= hashStuff.getString("strMode");

	DDAccountClosingCtlr ddAccCtlr = ((DDAccountClosingCtlrHome)EJBHomeCache.getHome("DDAccountClosingCtlr")).create();

	try{
		double AmtF;

		if( InterestAmount - TDSAmt > WithShare ) {
			AmtF				= InterestAmount-TDSAmt-WithShare;
			AmtG				= (InterestAmount-TDSAmt) - intPayableLocal ;
			AmtH				= (InterestAmount-TDSAmt)-AmtG;
		}else {
			AmtF				= 0.0;
			AmtI				= WithShare - InterestAmount - TDSAmt;
			PayableAmount		= PayableAmount - AmtI;
		}

	if(AmtF > 0) {

			   // When the payable interest exceeds F, one debit of F plus TDS moves against the
			   // provision GL. With F 60, TDS 10 and payable 80, that debit is 70.
			   if(intPayableLocal> AmtF) {

				ArrayList arlList 		= new ArrayList();
				arlList.add(0,rsSchemeHd);
				arlList.add(1,rsIntPrvnGLs);
				htRslist.put("TransBatchNo",new Long(lngTransBatchNo));
				htRslist.put("Particulars","To Debit Interest");
				htRslist.put("dblExRate",new Double(dblExRate));
				htRslist.put("dblNotnlRate",new Double(dblNotnlRate));
				htRslist.put("InterestAmount",new Double(AmtF + TDSAmt));
				htRslist.put("strTxnIndicator","TRDR");
				htRslist.put("strTransCurrCode",strTransCurrCode);
				DebitBanksAssetHead(htRslist,arlList,strUserCode);

			   }

	 	// When the payable interest is non-zero but below F, the debit is split. G plus TDS goes
	 	// against the provision GL, and H goes against the interest GL, each only if positive.
	 	// With the example figures this gives 60 and 40. A payable exactly equal to F matches none
	 	// of these three blocks.
	 	if( intPayableLocal!=0 && intPayableLocal< AmtF) {
			ArrayList arlList 		= new ArrayList();

				arlList.add(0,rsSchemeHd);
				arlList.add(1,rsIntPrvnGLs);
				htRslist.put("TransBatchNo",new Long(lngTransBatchNo));
				htRslist.put("Particulars","To Debit Interest");
				htRslist.put("dblExRate",new Double(dblExRate));
				htRslist.put("dblNotnlRate",new Double(dblNotnlRate));
				htRslist.put("InterestAmount",new Double(AmtG + TDSAmt));
				htRslist.put("strTxnIndicator","TRDR");
				htRslist.put("strTransCurrCode",strTransCurrCode);
				if( AmtG > 0)
				DebitBanksAssetHead(htRslist,arlList,strUserCode);

			arlList 		= new ArrayList();
            arlList.add(0,rsSchemeHd);
            arlList.add(1,rsIntGLs);
			htRslist.put("TransBatchNo",new Long(lngTransBatchNo));
			htRslist.put("Particulars","To Debit Interest");
			htRslist.put("dblExRate",new Double(dblExRate));
			htRslist.put("dblNotnlRate",new Double(dblNotnlRate));
			htRslist.put("InterestAmount",new Double( AmtH ));
			htRslist.put("strTxnIndicator","TRDR");
			htRslist.put("strTransCurrCode",strTransCurrCode);
			if( AmtH > 0)
			DebitBanksAssetHead(htRslist,arlList,strUserCode);
        }

		// With no interest already payable, the whole F plus TDS is posted against the interest GL
		// through creditBankLiabHead, with indicator TRDR.
		if( intPayableLocal == 0 ) {
			ArrayList arlList 		= new ArrayList();
				arlList.add(0,rsSchemeHd);
				arlList.add(1,rsIntGLs);
				htRslist.put("TransBatchNo",new Long(lngTransBatchNo));
				htRslist.put("Particulars","BY Debit Interest");
				htRslist.put("dblExRate",new Double(dblExRate));
				htRslist.put("dblNotnlRate",new Double(dblNotnlRate));
				htRslist.put("InterestAmount",new Double(AmtF + TDSAmt));
				htRslist.put("strTxnIndicator","TRDR");
				htRslist.put("strTransCurrCode",strTransCurrCode);
			creditBankLiabHead(htRslist,arlList,strUserCode);
		  }

		// The account row fills both slots, so creditChargePLHeads credits the account itself with
		// F plus TDS in the account's own currency code. The shadow credit balance is raised by
		// the same figure, 70 in the example.
		ArrayList arlList 		= new ArrayList();
				arlList.add(0,rsAcctHd);
				arlList.add(1,rsAcctHd);
				htRslist.put("TransBatchNo",new Long(lngTransBatchNo));
				htRslist.put("InterestAmount",new Double(AmtF + TDSAmt));
				htRslist.put("Particulars","By Credit Interest");
				htRslist.put("dblExRate",new Double(dblExRate));
				htRslist.put("dblNotnlRate",new Double(dblNotnlRate));
				htRslist.put("strTransCurrCode",strCurrencyCode);
				htRslist.put("strTxnIndicator","TRCR");
			creditChargePLHeads(htRslist,arlList,strUserCode);

        rsAcctHd .first();
		DHash updHash =new DHash();
		updHash.putString("strBank", rsAcctHd .getString("Bank"));
		updHash.putString("strBranch", rsAcctHd .getString("Branch"));
		updHash.putString("strModule", rsAcctHd .getString("Module"));
		updHash.putString("strScheme", rsAcctHd .getString("Scheme"));
		updHash.putString("strAccountNo", rsAcctHd .getString("AccountNo"));
		updHash.putDouble("dblTransAmt",  AmtF + TDSAmt);
		updHash.putString("strIndicator", "TRCR");
		UpdateAcctMaster( updHash );

		}

	  if( AmtI > 0 )
	  {
		ArrayList arlList 		= new ArrayList();
				arlList.add(0,rsSchemeHd);
				arlList.add(1,rsIntGLs);
				htRslist.put("TransBatchNo",new Long(lngTransBatchNo));
				htRslist.put("Particulars","By Debit Interest");
				htRslist.put("dblExRate",new Double(dblExRate));
				htRslist.put("dblNotnlRate",new Double(dblNotnlRate));
				htRslist.put("InterestAmount",new Double(AmtI));
				htRslist.put("strTxnIndicator","TRCR");
				htRslist.put("strTransCurrCode",strTransCurrCode);
			creditBankLiabHead(htRslist,arlList,strUserCode);
	}


	if ( PayableAmount > 0 ){
		// cash is compared without regard to case, as elsewhere in this bean.
		if(strMode.equalsIgnoreCase("cash"))
		{

			String strTxnIndicator = "CSDR";

			// The token is stored as an Integer because generateCashDebit casts TokenNo back to
			// Integer.
			int intTokenNo= hashStuff.getInt("intTokenNo");

	        ArrayList arlList 	    = new ArrayList();
		    arlList.add(0,rsAcctHd);
	        arlList.add(1,rsAcctHd);
			// For generateCashDebit, TransBatchNo names the cash batch whose lines are written and
			// BatchNo the linked transfer batch. The two numbers are therefore stored under the
			// opposite keys from the other postings.
			htRslist.put("BatchNo",new Long(lngTransBatchNo));
			htRslist.put("TransBatchNo",new Long(lngCashBatchNo));
			htRslist.put("PayableAmount",new Double(PayableAmount));
			htRslist.put("InstrumentCode"," ");
			htRslist.put("NotnlRate",new Double(dblNotnlRate));
			htRslist.put("ExRate",new Double(dblExRate));
			htRslist.put("TxnIndicator",strTxnIndicator);
			htRslist.put("TokenNo",new Integer(intTokenNo));
			htRslist.put("Particulars","By Debit Particulars");
			htRslist.put("strTransCurrCode",strCurrencyCode);
			generateCashDetails(htRslist,arlList,strUserCode);

			rsAcctHd .first();
			DHash updHash =new DHash();
			updHash.putString("strBank", rsAcctHd .getString("Bank"));
			updHash.putString("strBranch", rsAcctHd .getString("Branch"));
			updHash.putString("strModule", rsAcctHd .getString("Module"));
			updHash.putString("strScheme", rsAcctHd .getString("Scheme"));
			updHash.putString("strAccountNo", rsAcctHd .getString("AccountNo"));
			updHash.putDouble("dblTransAmt",  PayableAmount );
			updHash.putString("strIndicator", "CSDR");
			// After the cash line is posted, the account's shadow debit grows by the payout.
			UpdateAcctMaster( updHash );

			} else {
				// For non-cash payout, the account is debited with PayableAmount in the transfer
				// batch, its shadow debit is raised, and DDAccountClosingCtlr then generates the
				// closing transfer lines into the same batch.
				ArrayList arlList 		= new ArrayList();
				arlList.add(0,rsAcctHd);
				arlList.add(1,rsAcctHd);

				htRslist.put("TransBatchNo",new Long(lngTransBatchNo));
				htRslist.put("InterestAmount",new Double( PayableAmount ));
				htRslist.put("Particulars","To Debit Partwithdrawal");
				htRslist.put("dblExRate",new Double(dblExRate));
				htRslist.put("dblNotnlRate",new Double(dblNotnlRate));
				htRslist.put("strTransCurrCode",strCurrencyCode);
				htRslist.put("strTxnIndicator","TRDR");
				creditChargePLHeads(htRslist,arlList,strUserCode);

        rsAcctHd .first();
        DHash updHash =new DHash();
		updHash.putString("strBank", rsAcctHd .getString("Bank"));
		updHash.putString("strBranch", rsAcctHd .getString("Branch"));
		updHash.putString("strModule", rsAcctHd .getString("Module"));
		updHash.putString("strScheme", rsAcctHd .getString("Scheme"));
		updHash.putString("strAccountNo", rsAcctHd .getString("AccountNo"));
		updHash.putDouble("dblTransAmt",  PayableAmount);
		updHash.putString("strIndicator", "TRDR");
		UpdateAcctMaster( updHash );
				rsAcctHd .first();
				Hashtable hTbl = new Hashtable();
				hTbl.put("Bank", rsAcctHd.getString("Bank"));
				hTbl.put("Branch", rsAcctHd.getString("Branch"));
				hTbl.put("Module", rsAcctHd.getString("Module"));
				hTbl.put("Scheme", rsAcctHd.getString("Scheme"));
				hTbl.put("AccountNo", rsAcctHd.getString("AccountNo"));
				hTbl.put("AccountISN", new Long(rsAcctHd.getLong("AccountISN")));

				ddAccCtlr.generateClosing(lngTransBatchNo, hTbl, strUserCode);


			   }
		}
 // TDS is first debited to the account and added to its shadow debit. The branch rowset from
 // getGLs is then given as the second slot, so creditBankLiabHead credits the branch's TDS payable
 // GL.
 if(TDSAmt > 0 ) {
		ArrayList arlList 		= new ArrayList();
				arlList.add(0,rsAcctHd);
				arlList.add(1,rsAcctHd);
				htRslist.put("TransBatchNo",new Long(lngTransBatchNo));
				htRslist.put("InterestAmount",new Double(TDSAmt));
				htRslist.put("Particulars","To TDS Debit");
				htRslist.put("dblExRate",new Double(dblExRate));
				htRslist.put("dblNotnlRate",new Double(dblNotnlRate));
				htRslist.put("strTransCurrCode",strCurrencyCode);
				htRslist.put("strTxnIndicator","TRDR");
			creditChargePLHeads(htRslist,arlList,strUserCode);

				rsAcctHd .first();
        DHash updHash =new DHash();
		updHash.putString("strBank", rsAcctHd .getString("Bank"));
		updHash.putString("strBranch", rsAcctHd .getString("Branch"));
		updHash.putString("strModule", rsAcctHd .getString("Module"));
		updHash.putString("strScheme", rsAcctHd .getString("Scheme"));
		updHash.putString("strAccountNo", rsAcctHd .getString("AccountNo"));
		updHash.putDouble("dblTransAmt",  TDSAmt);
        updHash.putString("strIndicator", "TRDR");
		UpdateAcctMaster( updHash );

		arlList 		= new ArrayList();
		arlList.add(0,rsSchemeHd);
		arlList.add(1,rsBranchParam);
		htRslist.put("TransBatchNo",new Long(lngTransBatchNo));
        htRslist.put("Particulars","To Credit TDS");
		htRslist.put("dblExRate",new Double(dblExRate));
		htRslist.put("dblNotnlRate",new Double(dblNotnlRate));
		htRslist.put("InterestAmount",new Double(TDSAmt));
		htRslist.put("strTxnIndicator","TRCR");
		htRslist.put("strTransCurrCode",strCurrencyCode);

		creditBankLiabHead(htRslist,arlList,strUserCode);

	}

   }finally{
		ddAccCtlr				= null;
		htRslist				= null;
		}
		return true;
     }
    /**
     * Turns the account's closing temp rows into transfer lines in the given batch. The scheme and
     * account lookups are made only for their checks, since each throws when its row is missing.
     * For each closing temp row, it loads the target's closing data and transaction scheme, finds
     * an exchange rate when the scheme's default currency differs from the row's currency, and has
     * GenerateTransferFromClosingCtlr write the line. Any failure becomes an EJBException with the
     * message.
     */
    public void generateClosing(long lngBatchNo, Hashtable hAccParams,String strUserCode) throws Exception{


		GenerateTransferFromClosingCtlr
		rclosemodule    =	((GenerateTransferFromClosingCtlrHome) EJBHomeCache.getHome("GenerateTransferFromClosingCtlr")).create();


		try {

			String strBank             		= (String)hAccParams.get("Bank");
			String strBranch		   		= (String)hAccParams.get("Branch");
			String strModule           		= (String)hAccParams.get("Module");
			String strScheme           		= (String)hAccParams.get("Scheme");
			String strAccountNo        		= (String)hAccParams.get("AccountNo");
			long    lngAccountISN      		= (Long)hAccParams.get("AccountISN");

			getSchemeRs(strBank, strBranch, strModule, strScheme);
			getAcctRs(hAccParams);
			RowSet rsBranch = getBranchRs(strBank,strBranch);
            // The closing temp rows are keyed by bank, branch and account ISN. An account with no
            // rows produces no lines.
            RowSet hmRSCloseTemp	= rclosemodule.getClosingTemp(strBank, strBranch, lngAccountISN);


            hmRSCloseTemp.beforeFirst();
            while(hmRSCloseTemp.next()) {
				RowSet rsCloseTemp		=   rclosemodule.getAccountClosingTemp(hmRSCloseTemp.getString("TransferBank"),
							hmRSCloseTemp.getLong("TransferAccountISN"));

				String strTransModule        	= hmRSCloseTemp.getString("TransferModule");
				String strTransScheme        	= hmRSCloseTemp.getString("TransferScheme");
				String strCurrencyCode       	= hmRSCloseTemp.getString("CurrencyCode");
				String strAccountTablePara   	= hmRSCloseTemp.getString("TransInd");
				Hashtable hTransactionCurrency = rclosemodule.getRSScheme(strTransModule,strTransScheme);
                String strDefCurrId    = (String) hTransactionCurrency.get("DefaultCurrencyId");
                RowSet rsTxnSch = (RowSet) hTransactionCurrency.get("RSTransferScheme");
                // The branch's CurrentDay is re-read for each row, so every row uses the same rate
                // date.
                rsBranch.first();
				Date dstCpDt   = rsBranch.getDate("CurrentDay");
				double dblExchangeRate = 1.0;
				// The rate stays 1.0 when the currencies match, ignoring case. Otherwise it is
				// looked up for the branch day and the row's TransInd.
				if(!strDefCurrId.equalsIgnoreCase(strCurrencyCode)){
					Hashtable hCurrRate = rclosemodule.getExchangeRate(dstCpDt, strDefCurrId, strCurrencyCode,  strAccountTablePara);
                    dblExchangeRate = (Double) hCurrRate.get("Rate");
				}
                // The user code is what gets passed in the argument slot that follows particulars
                // in genTransaction.
                String strCurrnecyCode = strUserCode;
                double dbTransAmt       = hmRSCloseTemp.getDouble("TransAmt");
				double	dblexChangerate =	hmRSCloseTemp.getDouble("ExchangeRate");
				double dblFCYTransAmount = hmRSCloseTemp.getDouble("FCYTrnAmt");
				String strParticulars = hmRSCloseTemp.getString("Particulars");
				int dtEffected = 0;

		                // The row's own amount, exchange rate and foreign-currency amount are
		                // passed alongside the rate found above, followed by fixed trailing
		                // arguments.
		                rclosemodule.genTransaction	(strBank, strBranch,lngBatchNo,rsCloseTemp,
			                                         rsTxnSch, rclosemodule.getRSBranchPram(strBank,strBranch), strCurrencyCode,
			                                         dbTransAmt , dblexChangerate, dblFCYTransAmount, strAccountTablePara, strParticulars, strCurrnecyCode,
						                                         dblExchangeRate, dtEffected, new Date(-1900,0,0),"",
						                                         "N","E","",
						                                         "C");

			}

		} catch (Exception e) {
		  throw new EJBException (e.getMessage());
		} finally {

			rclosemodule		=	null;
		}
    }
     /**
      * Returns the AccountMaster row for the account named in the map, before its first row. An
      * empty result raises "no records in accountmaster table".
      */
     public RowSet getAcctRs(Hashtable hAcctDetails) throws Exception{
		String SQLQuery = "";
		RowSet rsAcct = null;
		String strBank       = (String)hAcctDetails.get("Bank");
		String strBranch     = (String)hAcctDetails.get("Branch");
		String strModule     = (String)hAcctDetails.get("Module");
		String strScheme     = (String)hAcctDetails.get("Scheme");
		String strAccountNo  = (String)hAcctDetails.get("AccountNo");
	    DataCtlr   dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		try{
		SQLQuery = "select * from accountmaster where bank='"+strBank+"' and branch='"+strBranch+"'  and module='"+strModule+"' and scheme='"+strScheme+"' and accountNo='"+strAccountNo+"'";
		rsAcct  = dataCtlr.getRowSet(SQLQuery);
		try{
		if(rsAcct.next()){
         		 rsAcct.beforeFirst();
		 }else{
              		  throw new Exception("No Record Found");
        		 }
		}
		catch(Exception e){

          throw new EJBException("no records in accountmaster table");

		   }

			}
		catch(Exception e){
        throw new EJBException(e.getMessage());
		}
		finally{
			dataCtlr = null;
			SQLQuery = null;
			}

		return rsAcct;


	}
	/**
	 * Returns the schemedefinitions row for bank, branch, module and scheme, before its first row.
	 * An empty result raises "no records in schemedefinition table".
	 */
	public RowSet getSchemeRs(String strBank, String strBranch,String strModule,String strScheme) throws Exception{

		String SQLQuery = "";
		RowSet rsSch = null;
		DataCtlr   dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();

		try{
		SQLQuery = "select * from schemedefinitions where bank='"+strBank+"' and branch='"+strBranch+"'  and module='"+strModule+"' and scheme='"+strScheme+"'";
		rsSch  = dataCtlr.getRowSet(SQLQuery);
		try{
		if(rsSch.next()){
            rsSch.beforeFirst();
		 }else{
               		 throw new Exception("No Record Found");
        		}
		}
		catch(Exception e){

            throw new EJBException("no records in schemedefinition table");
		   }

			}
		catch(Exception e){
               throw new EJBException(e.getMessage());
		}
		finally{
			dataCtlr = null;
			SQLQuery = null;
			}

	return rsSch;

		}

	/**
	 * Returns the branchparameters row, before its first row. An empty result raises "no records
	 * in branch parameters table".
	 */
	public RowSet getBranchRs(String strBank, String strBranch) throws Exception{

		String SQLQuery = "";
		RowSet rsBranch = null;
		DataCtlr     dataCtlr	= ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		try{
		SQLQuery = "select * from branchparameters where bank='"+strBank+"' and branch='"+strBranch+"'";

		rsBranch  = dataCtlr.getRowSet(SQLQuery);
		try{
		if(rsBranch.next()){

             rsBranch.beforeFirst();
		 }else{
               throw new Exception("No Record Found");
        	}
		}
		catch(Exception e){

			 throw new EJBException("no records in branch parameters table");
		  }

			}
		catch(Exception e){

                throw new EJBException(e.getMessage());
			}
		finally{
                dataCtlr = null;
                SQLQuery = null;
			}

		return rsBranch;


	}
	/**
	 * Writes one cash debit line. The first map identifies the account whose scheme supplies the
	 * GL ISN and whose currency sets the batch currency case. The second map is the account being
	 * posted. It reads the cash batch details for the branch day, builds the header fields
	 * according to the batch's strInUpdt flag, and lets BtchHdrCtlr create or update the cash
	 * header. It then writes the line with the serial numbers that call hands back.
	 */
	public void generateCashDebit(Hashtable hCrTransDetails, Hashtable hCashTransDet,Hashtable txnParams, String strUserCode) throws Exception{

		BtchHdrCtlr btchCtrl	= ((BtchHdrCtlrHome) EJBHomeCache.getHome("BtchHdrCtlr")).create();

		try{

			String strBank = (String)hCashTransDet.get("Bank");
			String strBranch = (String)hCashTransDet.get("Branch");
			String strModule = (String)hCashTransDet.get("Module");
			String strScheme = (String)hCashTransDet.get("Scheme");
			String strAccountNo = (String)hCashTransDet.get("AccountNo");
			long lngAccountISN = (Long)hCashTransDet.get("AccountISN");

			String strOCommonBank = (String)hCrTransDetails.get("Bank");
			String strOCommonBch = (String)hCrTransDetails.get("Branch");
			String strOCommonMod = (String)hCrTransDetails.get("Module");
			String strOCommonSch = (String)hCrTransDetails.get("Scheme");
			String strOCommonAcctNo = (String)hCrTransDetails.get("AccountNo");
			long lngOCommonAccISN = (Long)hCrTransDetails.get("AccountISN");

			RowSet rsProAcctHd = getSchemeRs( strOCommonBank, strOCommonBch, strOCommonMod,  strOCommonSch);
			RowSet rsAcctHd = getAcctRs( hCrTransDetails );
	        RowSet rsBranch = getBranchRs(strOCommonBank,strOCommonBch);
			rsAcctHd.beforeFirst();
			rsAcctHd.next();
			// The account's currency code takes part in checkBatchCurrency together with the
			// branch base currency and the transaction currency.
			String strCurrCode = rsAcctHd.getString("CurrencyCode");

			long lngBatchNo = (Long)txnParams.get("BatchNo");
			long lngTransBatchNo = (Long)txnParams.get("TransBatchNo");
			double dblTxnAmt = (Double)txnParams.get("PayableAmount");

			String strInstrCurrCode = (String)txnParams.get("InstrumentCode");
			double dblNotnlRate = (Double)txnParams.get("NotnlRate");
			double dblExchRate = (Double)txnParams.get("ExRate");
		    String strParticulars = (String)txnParams.get("Particulars");
			String strTxnInd = (String)txnParams.get("TxnIndicator");
			String strTransCurrCode = (String)txnParams.get("strTransCurrCode");
			// The local equivalent is the amount times the exchange rate. For example, 500 at 1.0
			// gives 500.
			double dblLocalAmount = dblTxnAmt * dblExchRate;

			long lngInstrNo  = 0;
			Date dtChqDt = new Date(-1900,0,1);
			String strReference = "";

			// The narration is the caller's particulars followed directly by module, scheme and
			// account number, with no separators.
			String strPartls = strParticulars + strModule + strScheme +strAccountNo;
			String strExTran = "N";
			String strTranStatus = "E";
			String strTxnType = "D";
			String strCSGroupType = "Y";
			String strUserCode1 = strUserCode;
			String strOffrCode1 = "";

			rsAcctHd.beforeFirst();
			rsBranch.beforeFirst();
			rsBranch.next();
			String  strBaseCurrencyId = rsBranch.getString("BaseCurrency");
	        Date dtCurrent = rsBranch.getDate("CURRENTDAY");

			rsBranch.beforeFirst();
			String    strPrntBank = strBank;
			String    strPrntBranch = strBranch;
	        // The cash batch named by TransBatchNo is looked up for the branch's current day, and
	        // its strInUpdt flag chooses the header fields below.
	        Hashtable hBatchDetails = btchCtrl.getBatchDetails(lngTransBatchNo, strBank, strBranch, dtCurrent);
	        String strCrBrUpdateFlg = (String)hBatchDetails.get("strInUpdt");
	        RowSet rsCshTxnBtchHdr = (RowSet)hBatchDetails.get("rsCshTxnBtchHdr");
	        String complexcase = btchCtrl.checkBatchCurrency(strCurrCode, strBaseCurrencyId, strTransCurrCode);
	        Hashtable dhBatchHdrHt = null ;
			// TokenNo must be an Integer, or this cast fails.
			int intTokenNo = (Integer)txnParams.get("TokenNo");
			long  lngTokenNo = intTokenNo;

			// The flag is true here, so the header map below is always built and the "New" header
			// and line calls are used.
			boolean bCreateCBH = true;
	        if(bCreateCBH) {
	        	dhBatchHdrHt = new Hashtable();
	        	dhBatchHdrHt.put("strAccBank", strBank);
	            dhBatchHdrHt.put("strAccBranch", strBranch);
	            dhBatchHdrHt.put("strTxnType", strTxnType);
	            dhBatchHdrHt.put("strTxnIndicator", strTxnInd);
	        	dhBatchHdrHt.put("lngBatchNo", new Long(lngTransBatchNo));
	            dhBatchHdrHt.put("dblTxnAmt", new Double(dblTxnAmt));
	            dhBatchHdrHt.put("lngTrfrBatchNo", new Long(lngBatchNo));
	            dhBatchHdrHt.put("dblLCYEqv", new Double(dblLocalAmount));
				dhBatchHdrHt.put("dtCurrentday", dtCurrent);
				// For flag "I" the header carries status, token, user and officer. For any other
				// flag it carries the parent bank and branch instead.
				if(strCrBrUpdateFlg.equals("I")){
					dhBatchHdrHt.put("strTranStatus", strTranStatus);
					dhBatchHdrHt.put("lngTokenNo", new Long(intTokenNo));
					dhBatchHdrHt.put("strUserID", strUserCode1);
					dhBatchHdrHt.put("strOffrID", strOffrCode1);
				}else{
					dhBatchHdrHt.put("strPrntBank", strPrntBank);
					dhBatchHdrHt.put("strPrntBranch", strPrntBranch);
				}
	        }

	            // The header call returns the credit, debit and overall serial numbers that tie
	            // the line to its header.
	            Hashtable dhTransCshHt = btchCtrl.addCshTransBtchHdrNew(dhBatchHdrHt, strCrBrUpdateFlg, bCreateCBH);
	            int intCRSrNo = (Integer)dhTransCshHt.get("intCRSrNo");
	            int intDRSrNo = (Integer)dhTransCshHt.get("intDRSrNo");
	            int intSrNo = (Integer)dhTransCshHt.get("intSrNo");
	        Hashtable dhBatchLine = new Hashtable();
			  dhBatchLine.put("strAccBank", strBank);
			  dhBatchLine.put("strAccBranch", strBranch);
			  dhBatchLine.put("strAccModule", strModule);
			  dhBatchLine.put("strAccScheme", strScheme);
			  dhBatchLine.put("strAccAcctNo", strAccountNo);
			  dhBatchLine.put("lngAccAcctISN", new Long(lngAccountISN));
			  dhBatchLine.put("lngBatchNo", new Long(lngTransBatchNo));
			  dhBatchLine.put("strCurrCode", strTransCurrCode);
			  dhBatchLine.put("dtCurrentDay", dtCurrent);
			  dhBatchLine.put("strInstrCurr", strTransCurrCode);
			  dhBatchLine.put("dblTxnAmt", new Double(dblTxnAmt));
			  dhBatchLine.put("dblExRate", new Double(dblExchRate));
			  dhBatchLine.put("dblLCYEqv", new Double(dblLocalAmount));
			  dhBatchLine.put("lngInstrNo", new Long(lngInstrNo));
			  dhBatchLine.put("dtChqDate", dtChqDt);
			  dhBatchLine.put("strInstrType", strInstrCurrCode);
			  dhBatchLine.put("strTxnIndicator", strTxnInd);
			  dhBatchLine.put("strPartls", strPartls);
			  dhBatchLine.put("strTranStatus", strTranStatus);
			  dhBatchLine.put("strExTran", strExTran);
			  dhBatchLine.put("strUserID", strUserCode1);
			  dhBatchLine.put("strOffrID", strOffrCode1);
			  dhBatchLine.put("strTxnType", strTxnType);
			  dhBatchLine.put("intCRSrNo", new Integer(intCRSrNo));
			  dhBatchLine.put("intDRSrNo", new Integer(intDRSrNo));
			  dhBatchLine.put("intSrNo", new Integer(intSrNo));
			  dhBatchLine.put("strPrntBank", strPrntBank);
			  dhBatchLine.put("strPrntBranch", strPrntBranch);


			// Each currency case adds the extra fields that case needs to the line. A case string
			// matching none of the four adds nothing.
			if (complexcase.equals("Complex1")){
			    dhBatchLine.put("lngAccAcctISN", new Long(lngAccountISN));

			}else if (complexcase.equals("Complex2")) {
			    dhBatchLine.put("lngTrfrBatchNo", new Long(lngBatchNo));
			    dhBatchLine.put("dblNotnlRate", new Double(dblNotnlRate));
			    dhBatchLine.put("strTranInd", strTxnInd);

			}else if (complexcase.equals("Complex3")){
			    dhBatchLine.put("lngTrfrBatchNo", new Long(lngBatchNo));
			    dhBatchLine.put("dblNotnlRate", new Double(dblNotnlRate));
			    dhBatchLine.put("strTranInd", strTxnInd);

			}else if (complexcase.equals("Complex4")){
			    dhBatchLine.put("dblNotnlRate", new Double(dblNotnlRate));
			    dhBatchLine.put("strTranInd", strTxnInd);
			}
			// The scheme row supplies GLACCOUNTISN, the GL the line is booked against.
			rsProAcctHd.first();
			btchCtrl.addCshTransBtchLnNew(dhBatchLine,complexcase,bCreateCBH,strCurrCode, strBaseCurrencyId, strTransCurrCode, rsProAcctHd.getLong("GLACCOUNTISN"));
		}
		finally{
			btchCtrl		=	null;
		}
		return;

	}

    /**
     * Posts an amount between a scheme GL and a ledger account through generateDebitIntChrg. The
     * scheme side comes from the GLaccount* columns of the first row of list[0]. The ledger side
     * comes from the Bank, Branch, Module, Scheme, AccountNo and AccountISN of the first row of
     * list[1], which may be a GeneralLedger row or the aliased branch rowset from getGLs. The
     * direction is set by the strTxnIndicator already in htRslist, not by this method's name.
     */
    public boolean creditBankLiabHead(Hashtable htRslist ,ArrayList arlList ,String strUserCode)throws Exception {

	Hashtable hCurrAccountsDetails = new Hashtable();
	Hashtable hGLAccDetails = new Hashtable();

    String strBank     = "";
	String strBranch   = "";
	String strModule   = "";
	String strAccountNo = "";
	String strScheme = "";
	long lngGlISN = 0;
	RowSet rsInsPro = null;
	RowSet rsGLAcct     = null;

	boolean bStatus = true;


	try{

		rsInsPro = (RowSet) arlList.get(0);
		rsInsPro.beforeFirst();
		rsInsPro.next();

		strBank = rsInsPro.getString("Bank");
		strBranch = rsInsPro.getString("Branch");
		lngGlISN =  rsInsPro.getLong("GLaccountISN");
		strModule = rsInsPro.getString("GLaccountModule");
		strScheme = rsInsPro.getString("GLaccountScheme");
		strAccountNo = rsInsPro.getString("GLaccountNo");

		hCurrAccountsDetails.put("Bank",strBank);
		hCurrAccountsDetails.put("Branch",strBranch);
		hCurrAccountsDetails.put("Module",strModule);
		hCurrAccountsDetails.put("Scheme",strScheme);
		hCurrAccountsDetails.put("AccountNo",strAccountNo);
		hCurrAccountsDetails.put("AccountISN",new Long(lngGlISN));


		rsGLAcct = (RowSet)arlList.get(1);
		rsGLAcct.beforeFirst();
		rsGLAcct.next();

		strBank		= rsGLAcct.getString("Bank");
		strBranch	= rsGLAcct.getString("Branch");
		strModule	= rsGLAcct.getString("Module");
		strScheme	= rsGLAcct.getString("Scheme");
		strAccountNo = rsGLAcct.getString("AccountNo");
		lngGlISN	= rsGLAcct.getLong("AccountISN");

		hGLAccDetails.put("Bank",strBank);
		hGLAccDetails.put("Branch",strBranch);
		hGLAccDetails.put("Module",strModule);
		hGLAccDetails.put("Scheme",strScheme);
		hGLAccDetails.put("AccountNo",strAccountNo);
		hGLAccDetails.put("AccountISN",new Long(lngGlISN));


			  generateDebitIntChrg( hCurrAccountsDetails ,  hGLAccDetails , htRslist ,strUserCode);
	} catch(Exception e){

		throw new EJBException(e.getMessage());
	}
	finally{
		hCurrAccountsDetails=	null;
		hGLAccDetails=	null;
		strBank="";
		strBranch="";
		strModule="";
		strAccountNo="";
		strScheme="";
		lngGlISN=0;
		rsInsPro =null;
		rsGLAcct=null;
		bStatus = true;
            }

		return bStatus;
    }
    /**
     * Follows the same steps as creditBankLiabHead and calls the same generateDebitIntChrg, so the
     * posting direction again comes from strTxnIndicator in htRslist.
     */
    public boolean DebitBanksAssetHead(Hashtable htRslist ,ArrayList arlList, String strUserCode)throws Exception {

	Hashtable hCurrAccountsDetails = new Hashtable();
	Hashtable hGLAccDetails = new Hashtable();

    String strBank     = "";
	String strBranch   = "";
	String strModule   = "";
	String strAccountNo = "";
	String strScheme = "";
	long lngGlISN = 0;
	RowSet rsInsPro = null;
	RowSet rsGLAcct     = null;

	boolean bStatus = true;


	try{
		rsInsPro = (RowSet) arlList.get(0);
		rsInsPro.beforeFirst();
		rsInsPro.next();

		strBank = rsInsPro.getString("Bank");
		strBranch = rsInsPro.getString("Branch");
		lngGlISN =  rsInsPro.getLong("GLaccountISN");
		strModule = rsInsPro.getString("GLaccountModule");
		strScheme = rsInsPro.getString("GLaccountScheme");
		strAccountNo = rsInsPro.getString("GLaccountNo");

		hCurrAccountsDetails.put("Bank",strBank);
		hCurrAccountsDetails.put("Branch",strBranch);
		hCurrAccountsDetails.put("Module",strModule);
		hCurrAccountsDetails.put("Scheme",strScheme);
		hCurrAccountsDetails.put("AccountNo",strAccountNo);
		hCurrAccountsDetails.put("AccountISN",new Long(lngGlISN));


		rsGLAcct = (RowSet)arlList.get(1);

		rsGLAcct.beforeFirst();
		rsGLAcct.next();

		strBank		= rsGLAcct.getString("Bank");
		strBranch	= rsGLAcct.getString("Branch");
		strModule	= rsGLAcct.getString("Module");
		strScheme	= rsGLAcct.getString("Scheme");
		strAccountNo = rsGLAcct.getString("AccountNo");
		lngGlISN	= rsGLAcct.getLong("AccountISN");

		hGLAccDetails.put("Bank",strBank);
	    hGLAccDetails.put("Branch",strBranch);
	    hGLAccDetails.put("Module",strModule);
	    hGLAccDetails.put("Scheme",strScheme);
	    hGLAccDetails.put("AccountNo",strAccountNo);
	    hGLAccDetails.put("AccountISN",new Long(lngGlISN));

	      generateDebitIntChrg( hCurrAccountsDetails ,  hGLAccDetails , htRslist ,strUserCode);
	} catch(Exception e){
		throw new EJBException(e.getMessage());
	}
         finally {

			    hCurrAccountsDetails=	null;
				hGLAccDetails=	null;
				strBank="";
				strBranch="";
				strModule="";
				strAccountNo="";
				strScheme="";
				lngGlISN=0;

				rsInsPro =null;
				rsGLAcct=null;
				bStatus = true;
		}

		return bStatus;
	}

    /**
     * Posts a credit-side line through generateTransCredit. The first row of list[0] is the
     * account whose scheme and currency drive the batch, and the first row of list[1] is the
     * account the line is written for. Both rowsets must expose Bank, Branch, Module, Scheme,
     * AccountNo and AccountISN columns. Every call in this class puts the account row in both
     * slots.
     */
    public boolean creditChargePLHeads(Hashtable htRslist ,ArrayList arlList, String strUserCode)throws Exception {
		Hashtable hCurrAccountsDetails = new Hashtable();
		Hashtable hGLAccDetails = new Hashtable();

		String strBank     = "";
		String strBranch   = "";
		String strModule   = "";
		String strAccountNo = "";
		String strScheme = "";
		long lngGlISN = 0;
		RowSet rsInsPro = null;
		RowSet rsGLAcct     = null;

		boolean bStatus = true;

		try{
			rsGLAcct = (RowSet)arlList.get(0);

			rsGLAcct.beforeFirst();
			rsGLAcct.next();

			strBank		= rsGLAcct.getString("Bank");
			strBranch	= rsGLAcct.getString("Branch");
			lngGlISN	= rsGLAcct.getLong("AccountISN");
			strModule	= rsGLAcct.getString("Module");
			strScheme	= rsGLAcct.getString("Scheme");
			strAccountNo = rsGLAcct.getString("AccountNo");

			hCurrAccountsDetails.put("Bank",strBank);
			hCurrAccountsDetails.put("Branch",strBranch);
			hCurrAccountsDetails.put("Module",strModule);
			hCurrAccountsDetails.put("Scheme",strScheme);
			hCurrAccountsDetails.put("AccountNo",strAccountNo);
			hCurrAccountsDetails.put("AccountISN",new Long(lngGlISN));





			rsInsPro = (RowSet) arlList.get(1);

			rsInsPro.beforeFirst();
			rsInsPro.next();

			strBank = rsInsPro.getString("Bank");
			strBranch = rsInsPro.getString("Branch");
			strModule = rsInsPro.getString("Module");
			strScheme = rsInsPro.getString("Scheme");
			strAccountNo = rsInsPro.getString("AccountNo");
			lngGlISN =  rsInsPro.getLong("AccountISN");

			hGLAccDetails.put("Bank",strBank);
			hGLAccDetails.put("Branch",strBranch);
			hGLAccDetails.put("Module",strModule);
			hGLAccDetails.put("Scheme",strScheme);
			hGLAccDetails.put("AccountNo",strAccountNo);
			hGLAccDetails.put("AccountISN",new Long(lngGlISN));

		 generateTransCredit( hCurrAccountsDetails ,  hGLAccDetails ,htRslist ,strUserCode);

        } catch(Exception e){

            // Failures are re-thrown with a fixed prefix before the original message.
            throw new EJBException("ln 1785 BillFOBCCtlr "+e.getMessage());
		}
		finally{

				hCurrAccountsDetails=	null;
				hGLAccDetails=	null;
				strBank="";
				strBranch="";
				strModule="";
				strAccountNo="";
				strScheme="";
				lngGlISN=0;
				rsInsPro =null;
				rsGLAcct=null;
				bStatus = true;

            }

		return bStatus;
		}

    /**
     * Writes one line into an existing transfer batch with transaction type "C". The first map's
     * scheme supplies the GL ISN, and its account supplies the currency for the batch currency
     * check. The second map is the account the line is written for. The batch's strInUpdt flag
     * decides which header fields are sent to addCshTransBtchHdr, and the returned serial numbers
     * are copied into the line.
     */
    public void generateTransCredit(Hashtable hTransDetails, Hashtable hCashTransDet,Hashtable txnParams, String strUserCode1) throws Exception{

		BtchHdrCtlr btchCtrl	= ((BtchHdrCtlrHome) EJBHomeCache.getHome("BtchHdrCtlr")).create();

		try{

		long lngInstrNo = 0;
		Date dtChqDt = new Date(-1900,0,1);
		String strInstrType   = "";
		String strExTran = "N";
		String strTranStatus = "E";
		String strTxnType = "C";
		String strCSGroupType = "Y";
		String strOffrCode1 = "";

		String strOCommonBank = (String)hTransDetails.get("Bank");
		String strOCommonBch = (String)hTransDetails.get("Branch");
		String strOCommonMod = (String)hTransDetails.get("Module");
		String strOCommonSch = (String)hTransDetails.get("Scheme");
		String strOCommonAcctNo = (String)hTransDetails.get("AccountNo");
		long lngOCommonAccISN = (Long)hTransDetails.get("AccountISN");

		RowSet rsProAcctHd =     getSchemeRs( strOCommonBank, strOCommonBch, strOCommonMod,  strOCommonSch);
		RowSet rsAcctHd = getAcctRs( hTransDetails );

        RowSet rsBranch = getBranchRs(strOCommonBank,strOCommonBch);
		rsAcctHd.beforeFirst();

		rsAcctHd.next();


		String strCurrCode = rsAcctHd.getString("CurrencyCode");

		String strBank = (String)hCashTransDet.get("Bank");
		String strBranch = (String)hCashTransDet.get("Branch");
		String strModule = (String)hCashTransDet.get("Module");
		String strScheme = (String)hCashTransDet.get("Scheme");
		String strAccountNo = (String)hCashTransDet.get("AccountNo");
		long lngAccISN = (Long)hCashTransDet.get("AccountISN");

		long lngTransBatchNo = (Long)txnParams.get("TransBatchNo");
		// The amount always travels under InterestAmount, whatever kind of posting the caller
		// makes.
		double dblTxnAmt = (Double)txnParams.get("InterestAmount");
		String strParticulars  = (String)txnParams.get("Particulars");
		double dblExchRate  = (Double)txnParams.get("dblExRate");
		double dblNotnlRate  = (Double)txnParams.get("dblNotnlRate");
		String strTransCurrCode  = (String)txnParams.get("strTransCurrCode");
		String strTxnInd = (String)txnParams.get("strTxnIndicator");
		String strPart = strParticulars+strModule+strScheme+strAccountNo;
		double dblInstrAmount = dblTxnAmt;
		double dblLocalAmount = dblInstrAmount * dblExchRate;

		rsAcctHd.beforeFirst();
		rsBranch.beforeFirst();

		rsBranch.next();

		String  strBaseCurrencyId = rsBranch.getString("BaseCurrency");
        Date dtCurrent = rsBranch.getDate("CURRENTDAY");
		rsBranch.beforeFirst();
		String    strPrntBank = strBank;
		String    strPrntBranch = strBranch;
        // The transfer header is looked up by batch number, bank and branch only, with no date,
        // unlike the cash lookup in generateCashDebit.
        Hashtable hBatchDetails = btchCtrl.getTrfrHdrBatchDetails(lngTransBatchNo, strBank, strBranch);
        String strCrBrUpdateFlg = (String)hBatchDetails.get("strInUpdt");
        RowSet rsCshTxnBtchHdr = (RowSet)hBatchDetails.get("rsTxnHdr");
		String complexcase = btchCtrl.checkBatchCurrency(strCurrCode, strBaseCurrencyId, strTransCurrCode);
        Hashtable dhBatchHdrHt = null ;
        // The flag is false, so the block below always builds the header map and the non-"New"
        // header and line calls are used.
        boolean bCreateCBH = false;

        if(!bCreateCBH) {
        	dhBatchHdrHt = new Hashtable();
        	// Flag "I" sends the full header description, including currency and instrument type.
        	// Any other flag sends only the amount, batch, indicator and parent bank and branch.
        	if(strCrBrUpdateFlg.equals("I")){
		        dhBatchHdrHt.put("strAccBank", strBank);
                dhBatchHdrHt.put("strAccBranch", strBranch);
                dhBatchHdrHt.put("strTxnType", strTxnType);
               	dhBatchHdrHt.put("strTxnIndicator", strTxnInd);
				dhBatchHdrHt.put("strTranStatus", strTranStatus);
				dhBatchHdrHt.put("strUserID", strUserCode1);
				dhBatchHdrHt.put("strOffrID", strOffrCode1);
	        	dhBatchHdrHt.put("lngBatchNo", new Long(lngTransBatchNo));
            	dhBatchHdrHt.put("dblTxnAmt", new Double(dblInstrAmount));
            	dhBatchHdrHt.put("strCurrCode", strTransCurrCode);
            	dhBatchHdrHt.put("strInstrType", strInstrType);
               	dhBatchHdrHt.put("strTxnIndicator", strTxnInd);
				dhBatchHdrHt.put("dtCurrentday", dtCurrent);

            	}else {
					dhBatchHdrHt.put("strAccBank", strBank);
					dhBatchHdrHt.put("strAccBranch", strBranch);
					dhBatchHdrHt.put("dblTxnAmt", new Double(dblInstrAmount));
					dhBatchHdrHt.put("lngBatchNo", new Long(lngTransBatchNo));
					dhBatchHdrHt.put("strTxnIndicator", strTxnInd);
					dhBatchHdrHt.put("strPrntBank", strPrntBank);
					dhBatchHdrHt.put("strPrntBranch", strPrntBranch);
				}
			}
			Hashtable dhTransCshHt = btchCtrl.addCshTransBtchHdr(dhBatchHdrHt, strCrBrUpdateFlg, bCreateCBH);
            int intCRSrNo = (Integer)dhTransCshHt.get("intCRSrNo");
            int intDRSrNo = (Integer)dhTransCshHt.get("intDRSrNo");
            int intSrNo = (Integer)dhTransCshHt.get("intSrNo");
            Hashtable dhBatchLine = new Hashtable();
			  dhBatchLine.put("strAccBank", strBank);
			  dhBatchLine.put("strAccBranch", strBranch);
			  dhBatchLine.put("strAccModule", strModule);
			  dhBatchLine.put("strAccScheme", strScheme);
			  dhBatchLine.put("strAccAcctNo", strAccountNo);
			  dhBatchLine.put("lngAccAcctISN", new Long(lngAccISN));
			  dhBatchLine.put("lngBatchNo", new Long(lngTransBatchNo));
			  dhBatchLine.put("strCurrCode", strTransCurrCode);
			  dhBatchLine.put("dtCurrentDay", dtCurrent);
			  dhBatchLine.put("strInstrCurr", strTransCurrCode);
			  dhBatchLine.put("dblTxnAmt", new Double(dblInstrAmount));
			  dhBatchLine.put("dblExRate", new Double(dblExchRate));
			  dhBatchLine.put("dblLCYEqv", new Double(dblLocalAmount));
			  dhBatchLine.put("intSrNo", new Integer(intSrNo));
			  dhBatchLine.put("lngInstrNo", new Long(lngInstrNo));
			  dhBatchLine.put("dtChqDate", dtChqDt);
			  dhBatchLine.put("strTxnIndicator", strTxnInd);
			  dhBatchLine.put("strPartls", strPart);
			  dhBatchLine.put("strTranStatus", strTranStatus);
			  dhBatchLine.put("strExTran", strExTran);
			  dhBatchLine.put("strUserID", strUserCode1);
			  dhBatchLine.put("strOffrID", strOffrCode1);
			  dhBatchLine.put("strTxnType", strTxnType);
			  dhBatchLine.put("intCRSrNo", new Integer(intCRSrNo));
			  dhBatchLine.put("intDRSrNo", new Integer(intDRSrNo));
			  dhBatchLine.put("intSrNo", new Integer(intSrNo));
			  dhBatchLine.put("strPrntBank", strPrntBank);
			  dhBatchLine.put("strPrntBranch", strPrntBranch);
			  dhBatchLine.put("dblNotnlRate", new Double(dblNotnlRate));
			if (complexcase.equals("Complex1")){
			    dhBatchLine.put("strInstrType", strInstrType);
			} else if (complexcase.equals("Complex2")) {
			    dhBatchLine.put("strInstrType", strInstrType);
			    dhBatchLine.put("dblNotnlRate", new Double(dblNotnlRate));
			} else if (complexcase.equals("Complex3")){
			    dhBatchLine.put("strInstrType", strInstrType);
			    dhBatchLine.put("dblNotnlRate", new Double(dblNotnlRate));
			} else if (complexcase.equals("Complex4")){
			    dhBatchLine.put("dblNotnlRate", new Double(dblNotnlRate));
			    dhBatchLine.put("strInstrType", strInstrType);
			}
			  // The scheme row's GLACCOUNTISN is the GL the line is booked against.
			  rsProAcctHd.first();
			  btchCtrl.addCshTransBtchLn(dhBatchLine,complexcase,bCreateCBH,strCurrCode, strBaseCurrencyId, strTransCurrCode, rsProAcctHd.getLong("GLACCOUNTISN"));
		}
		finally{

		btchCtrl		=	null;
        }

		return;

	}

    /**
     * Works like generateTransCredit. The difference is that the currency used for the batch
     * currency check is the branch base currency rather than the account's, since only the scheme
     * and branch of the first map are read. The header amount is the local equivalent, while the
     * line carries both the transaction amount and the local amount.
     */
    public void generateDebitIntChrg(Hashtable hTransDetails, Hashtable hCashTransDet,Hashtable txnParams, String strUserCode1) throws Exception{

		BtchHdrCtlr btchCtrl	= ((BtchHdrCtlrHome) EJBHomeCache.getHome("BtchHdrCtlr")).create();

		try{

		String strOCommonBank = (String)hTransDetails.get("Bank");
		String strOCommonBch = (String)hTransDetails.get("Branch");
		String strOCommonMod = (String)hTransDetails.get("Module");
		String strOCommonSch = (String)hTransDetails.get("Scheme");
		String strOCommonAcctNo = (String)hTransDetails.get("AccountNo");
		long lngOCommonAccISN = (Long)hTransDetails.get("AccountISN");

		RowSet rsProAcctHd = getSchemeRs( strOCommonBank, strOCommonBch, strOCommonMod,  strOCommonSch);
		RowSet rsBranch = getBranchRs(strOCommonBank,strOCommonBch);
		rsBranch.beforeFirst();
		rsBranch.next();
		String strCurrCode        =  rsBranch.getString("BaseCurrency");

		String strBank = (String)hCashTransDet.get("Bank");
		String strBranch = (String)hCashTransDet.get("Branch");
		String strModule = (String)hCashTransDet.get("Module");
		String strScheme = (String)hCashTransDet.get("Scheme");
		String strAccountNo = (String)hCashTransDet.get("AccountNo");
		long lngAccISN = (Long)hCashTransDet.get("AccountISN");

		long lngTransBatchNo = (Long)txnParams.get("TransBatchNo");
		double dblTxnAmt = (Double)txnParams.get("InterestAmount");
		String strParticulars  = (String)txnParams.get("Particulars");
		String strTxnIndicator  = (String)txnParams.get("strTxnIndicator");
		double dblExchRate  = (Double)txnParams.get("dblExRate");
		double dblNotnlRate  = (Double)txnParams.get("dblNotnlRate");
		String strTransCurrCode  = (String)txnParams.get("strTransCurrCode");
		String strPart = strParticulars+strModule+strScheme+strAccountNo;
		double dblInstrAmount = dblTxnAmt;
		double dblLocalAmount = dblInstrAmount * dblExchRate;

		long lngInstrNo  = 0;
		Date dtChqDt = new Date(-1900,0,1);
		String strInstrType = "";
		String strExTran = "N";
		String strTranStatus = "E";
		String strTxnType = "C";
		String strCSGroupType = "Y";
		String strOffrCode1 = "";

		rsBranch.beforeFirst();
		rsBranch.next();

		String  strBaseCurrencyId = rsBranch.getString("BaseCurrency");
		Date dtCurrent = rsBranch.getDate("CURRENTDAY");
		rsBranch.beforeFirst();
		String    strPrntBank = strBank;
		String    strPrntBranch = strBranch;
        Hashtable hBatchDetails = btchCtrl.getTrfrHdrBatchDetails(lngTransBatchNo, strBank, strBranch);
        String strCrBrUpdateFlg = (String)hBatchDetails.get("strInUpdt");
        RowSet rsCshTxnBtchHdr = (RowSet)hBatchDetails.get("rsTxnHdr");
		String complexcase = btchCtrl.checkBatchCurrency(strCurrCode, strBaseCurrencyId, strTransCurrCode);
        Hashtable dhBatchHdrHt = null ;
        boolean bCreateCBH = false;

        if(!bCreateCBH) {
        	dhBatchHdrHt = new Hashtable();
			// The local amount is placed in the header before the flag test, so both header
			// variants carry it.
			dhBatchHdrHt.put("dblTxnAmt", new Double(dblLocalAmount));
        	if(strCrBrUpdateFlg.equals("I")){
		        dhBatchHdrHt.put("strAccBank", strBank);
                dhBatchHdrHt.put("strAccBranch", strBranch);
                dhBatchHdrHt.put("strTxnType", strTxnType);
               	dhBatchHdrHt.put("strTxnIndicator", strTxnIndicator);
				dhBatchHdrHt.put("strTranStatus", strTranStatus);
				dhBatchHdrHt.put("strUserID", strUserCode1);
				dhBatchHdrHt.put("strOffrID", strOffrCode1);
				dhBatchHdrHt.put("lngBatchNo", new Long(lngTransBatchNo));
            	dhBatchHdrHt.put("strCurrCode", strTransCurrCode);
            	dhBatchHdrHt.put("strInstrType", strInstrType);
               	dhBatchHdrHt.put("strTxnIndicator", strTxnIndicator);
				dhBatchHdrHt.put("dtCurrentday", dtCurrent);

            	}else {
					dhBatchHdrHt.put("strAccBank", strBank);
					dhBatchHdrHt.put("strAccBranch", strBranch);
					dhBatchHdrHt.put("dblTxnAmt", new Double(dblLocalAmount));
					dhBatchHdrHt.put("lngBatchNo", new Long(lngTransBatchNo));
					dhBatchHdrHt.put("strTxnIndicator", strTxnIndicator);
					dhBatchHdrHt.put("strPrntBank", strPrntBank);
					dhBatchHdrHt.put("strPrntBranch", strPrntBranch);
				}
			}
			Hashtable dhTransCshHt = btchCtrl.addCshTransBtchHdr(dhBatchHdrHt, strCrBrUpdateFlg, bCreateCBH);
            int intCRSrNo = (Integer)dhTransCshHt.get("intCRSrNo");
            int intDRSrNo = (Integer)dhTransCshHt.get("intDRSrNo");
            int intSrNo = (Integer)dhTransCshHt.get("intSrNo");
            Hashtable dhBatchLine = new Hashtable();
			  dhBatchLine.put("strAccBank", strBank);
			  dhBatchLine.put("strAccBranch", strBranch);
			  dhBatchLine.put("strAccModule", strModule);
			  dhBatchLine.put("strAccScheme", strScheme);
			  dhBatchLine.put("strAccAcctNo", strAccountNo);
			  dhBatchLine.put("lngAccAcctISN", new Long(lngAccISN));
			  dhBatchLine.put("lngBatchNo", new Long(lngTransBatchNo));
			  dhBatchLine.put("strCurrCode", strTransCurrCode);
			  dhBatchLine.put("dtCurrentDay", dtCurrent);
			  dhBatchLine.put("strInstrCurr", strTransCurrCode);
			  dhBatchLine.put("dblTxnAmt", new Double(dblInstrAmount));
			  dhBatchLine.put("dblExRate", new Double(dblExchRate));
			  dhBatchLine.put("dblLCYEqv", new Double(dblLocalAmount));
			  dhBatchLine.put("intSrNo", new Integer(intSrNo));
			  dhBatchLine.put("lngInstrNo", new Long(lngInstrNo));
			  dhBatchLine.put("dtChqDate", dtChqDt);
			  dhBatchLine.put("strTxnIndicator", strTxnIndicator);
			  dhBatchLine.put("strPartls", strPart);
			  dhBatchLine.put("strTranStatus", strTranStatus);
			  dhBatchLine.put("strExTran", strExTran);
			  dhBatchLine.put("strUserID", strUserCode1);
			  dhBatchLine.put("strOffrID", strOffrCode1);
			  dhBatchLine.put("strTxnType", strTxnType);
			  dhBatchLine.put("intCRSrNo", new Integer(intCRSrNo));
			  dhBatchLine.put("intDRSrNo", new Integer(intDRSrNo));
			  dhBatchLine.put("intSrNo", new Integer(intSrNo));
			  dhBatchLine.put("strPrntBank", strPrntBank);
			  dhBatchLine.put("strPrntBranch", strPrntBranch);
			  dhBatchLine.put("dblNotnlRate", new Double(dblNotnlRate));

			if (complexcase.equals("Complex1")){
			    dhBatchLine.put("strInstrType", strInstrType);

			} else if (complexcase.equals("Complex2")) {
			    dhBatchLine.put("strInstrType", strInstrType);
			    dhBatchLine.put("dblNotnlRate", new Double(dblNotnlRate));

			} else if (complexcase.equals("Complex3")){
			    dhBatchLine.put("strInstrType", strInstrType);
			    dhBatchLine.put("dblNotnlRate", new Double(dblNotnlRate));

			} else if (complexcase.equals("Complex4")){
			   dhBatchLine.put("dblNotnlRate", new Double(dblNotnlRate));
			   dhBatchLine.put("strInstrType", strInstrType);
			}
			rsProAcctHd.first();
			btchCtrl.addCshTransBtchLn(dhBatchLine,complexcase,bCreateCBH,strCurrCode, strBaseCurrencyId, strTransCurrCode, rsProAcctHd.getLong("GLACCOUNTISN"));

		}
		finally{
			btchCtrl		=	null;

			}
		return;

	}



	/**
	 * Works out the TDS on an interest amount. It gathers the account's open date and customer,
	 * the bank's TDS effective date and projection flag, the branch year start, the scheme's
	 * TDSApplicable flag, the customer's TDS rows and the latest rate for the customer's category.
	 * Both customer lookups also add the interest to stored running totals as a side effect. TDS
	 * is computed only for a customer not tax exempt, on a scheme with TDS applicable, and for an
	 * account opened after the effective date. Otherwise 0 is returned.
	 */
	public double getTDSAmount(DHash inTDSInfo) throws Exception {
		RowSet rsAcct = null;
		double dblTDSAmount = 0.0;
		DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();

		try{

			String strQuery = "";
			String strBank = inTDSInfo.getString("strBank");
			String strBranch = inTDSInfo.getString("strBranch");
			String strModule = inTDSInfo.getString("strModule");
			String strScheme = inTDSInfo.getString("strScheme");
			String strAccountNo = inTDSInfo.getString("strAccountNo");
			long lngAccountISN = inTDSInfo.getLong("lngAccountISN");
			Date dtCurrentDate = (Date)inTDSInfo.getDate("dtCurrentDate");
			double dblInterestAmount = inTDSInfo.getDouble("dblInterestAmount");
			String strStatus = inTDSInfo.getString("strStatus");

			strQuery = "select OpenDate,CustomerISN from accountmaster where bank='"+strBank+"' and branch='"+strBranch+"' and module='"+strModule+"' and scheme='"+strScheme+"' and accountno='"+strAccountNo+"'";
			rsAcct = dataCtlr.getRowSet(strQuery);
		try{
			if(rsAcct.next()){
	         	 rsAcct.beforeFirst();
			}else{
					 throw new Exception("No Record Found");
			}
			}catch(Exception e){
				  throw new EJBException("NO RECORDS IN ACCOUNTMASTER Table");
				  }
		rsAcct.beforeFirst();
		rsAcct.first();

		long lngCustomerISN = rsAcct.getLong("CustomerISN");
		Date dtOpenDate = rsAcct.getDate("OpenDate");



		strQuery = "SELECT TDSeffectiveDate,TDSonProjections From BankParameters WHERE Bank ='"+strBank+"'";
		RowSet rsBank = dataCtlr.getRowSet(strQuery);

		try{
			if(rsBank.next()){
	         	 rsBank.beforeFirst();
			}else{
					 throw new Exception("No Record Found");
			}
			}catch(Exception e){
				  throw new EJBException("NO RECORDS IN Bank Parameter Table");
				  }
		    rsBank.beforeFirst();
			rsBank.first();

			String strTDSonProjections = rsBank.getString("TDSonProjections");
			Date dtTDSeffDate = rsBank.getDate("TDSeffectiveDate");

		strQuery = "select YearBeginDate from branchparameters where bank='"+strBank+"' and branch='"+strBranch+"'";
		RowSet rsBranch = dataCtlr.getRowSet(strQuery);

		try{
			if(rsBranch.next()){
	         	 rsBranch.beforeFirst();
			}else{
					 throw new Exception("No Record Found");
			}
			}catch(Exception e){
				  throw new EJBException("NO RECORDS IN BRANCH PARAMETERS Table");
				  }
		rsBranch.beforeFirst();
		rsBranch.first();
		Date dtBeginYear = rsBranch.getDate("YearBeginDate");

		strQuery = "select TDSApplicable from schemedefinitions where bank='"+strBank+"' and branch='"+strBranch+"' and module='"+strModule+"' and scheme='"+strScheme+"'";
		RowSet rsSchemed = dataCtlr.getRowSet(strQuery);

		try{
			if(rsSchemed.next()){
	         	 rsSchemed.beforeFirst();
			}else{
					 throw new Exception("No Record Found");
			}
			}catch(Exception e){
				  throw new EJBException("NO RECORDS IN SCHEMEDEFINITIONS Table");
				  }

		rsSchemed.beforeFirst();
		rsSchemed.next();

		String strTDSAppliSchemed = rsSchemed.getString("TDSAPPLICABLE");


		// The year start and customer ISN are put into the caller's map because the two customer
		// lookups and the update helpers read them from it.
		inTDSInfo.putDate("dtYearBeginDate",dtBeginYear);
		inTDSInfo.putLong("lngCustomerISN",lngCustomerISN);

		// Each call also raises a stored running total by dblInterestAmount before returning the
		// row. The values read from these rowsets are the ones fetched before that update.
		RowSet rsCustForTDS = getCustomerForTDS(inTDSInfo);
		RowSet rsCustAcctForTDS = getCustomerAcsForTDS(inTDSInfo);

		rsCustForTDS.beforeFirst();
		rsCustForTDS.first();

		String strCustTDSCategory = rsCustForTDS.getString("TDSCategory");
		String strCustTaxExempted = rsCustForTDS.getString("TaxExempted");
		double dblCustTDSRcvrbl = rsCustForTDS.getDouble("CustTDSRcvrbl");
		String strCustIntExcdsThrshld = rsCustForTDS.getString("IntExcdsThrshld");
		double dblCustIntPdAndPybl = rsCustForTDS.getDouble("CustIntPdAndPybl");
		double dblCustTDSDeducted = rsCustForTDS.getDouble("CustTDSDeducted");


		// getTDSrateMaster reads the customer's category from this key.
		inTDSInfo.putString("strCategory",strCustTDSCategory);

		 RowSet rsTDSRateMaster = getTDSrateMaster(inTDSInfo);


		 rsTDSRateMaster.beforeFirst();
		 rsTDSRateMaster.first();

		 double dblTDSRate = rsTDSRateMaster.getDouble("TDSrate");
		 double dblThresholdLmt = rsTDSRateMaster.getDouble("ThresholdLmt");



		 // All three conditions must hold. An account opened on the effective date itself does not
		 // qualify, because after is strict.
		 if((!strCustTaxExempted.equalsIgnoreCase("Y")) && (strTDSAppliSchemed.equalsIgnoreCase("Y")) && (dtOpenDate.after(dtTDSeffDate))){
					// For example, interest 1000 at rate 10 gives 100. updateCustomerForTDS then
					// stores a stored recoverable of 200 plus 100 and returns 300, which becomes
					// the result under projections. Without projections the result is the new 100.
					double dblNewTDSAmount = (dblInterestAmount*dblTDSRate)/100;
			 		inTDSInfo.putDouble("dblCustTDSRcvrbl",dblCustTDSRcvrbl);
			 		inTDSInfo.putDouble("dblTDSAmount",dblNewTDSAmount);
					dblTDSAmount = updateCustomerForTDS(inTDSInfo);
					if(!strTDSonProjections.equalsIgnoreCase("Y")){
						dblTDSAmount = dblNewTDSAmount;
					}
			if(strTDSonProjections.equalsIgnoreCase("Y")){

				// Under projections, TDS is zero while the threshold is not marked exceeded and
				// the stored interest total is below the limit. Otherwise the amount is capped at
				// the interest when the recoverable total exceeds it, and floored at zero.
				if(!strCustIntExcdsThrshld.equalsIgnoreCase("Y") && dblCustIntPdAndPybl < dblThresholdLmt){
						dblTDSAmount = 0;
				}
				else {

					if(dblCustTDSRcvrbl > dblInterestAmount){
						dblTDSAmount = dblInterestAmount;
						}

					if(dblTDSAmount < 0){
						dblTDSAmount = 0;
						}
					// Only the "offline" status, in any case, writes the deduction to the customer
					// and account TDS rows here.
					if(strStatus.equalsIgnoreCase("offline")){
						inTDSInfo.putDouble("dblTDSAmount",dblTDSAmount);
						inTDSInfo.putDouble("dblCustTDSDeducted",dblCustTDSDeducted);
						UpdateCustomer(inTDSInfo);
						UpdateCustomerAcsForTDS(inTDSInfo);
					}
				}

				}

		}



	}catch(Exception e){
			throw new EJBException(e.getMessage());
           }
    finally{
			dataCtlr	 	= 	 null;
			rsAcct = null;

		}
		return dblTDSAmount;
}

/**
 * Reads the CustIDforTDS row for the customer and the financial year, and then adds
 * dblInterestAmount to its CustIntPdAndPybl as an absolute value. For example, a stored 4000 and
 * interest 1000 write 5000. An update touching no row raises an error. The returned rowset holds
 * the values read before the update, on its first row.
 */
public RowSet getCustomerForTDS(DHash inDHash) throws Exception{

		RowSet rsCustomerForTDS = null;
		String strQuery = "";
	DataCtlr    dataCtlr 	= ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();

	try{
		String strBank = inDHash.getString("strBank");
		String strBranch = inDHash.getString("strBranch");
		Date dtYearBeginDate =  (Date)inDHash.getDate("dtYearBeginDate");
		long lngCustomerISN = inDHash.getLong("lngCustomerISN");
		double dblInterestAmount = inDHash.getDouble("dblInterestAmount");


		// getYear returns the year minus 1900, so adding 1900 gives the four-digit year stored in
		// FinancialYear.
		int intFinYear = dtYearBeginDate.getYear();
		intFinYear = intFinYear+1900;

	StringBuffer sbQuery = new StringBuffer();

	sbQuery.append("Select * from CustIDforTDS where Bank ='"+strBank+"' and Branch ='"+strBranch+"' and FinancialYear = "+intFinYear+" and CustomerISN = "+lngCustomerISN+"");

	strQuery = sbQuery.toString();

		try{

		rsCustomerForTDS = dataCtlr.getRowSet(strQuery);

		   if(rsCustomerForTDS.next()){
			   	rsCustomerForTDS.beforeFirst();
		   }
		   else{throw new Exception("No Record Found");
			}
		}catch(Exception e){
				throw new EJBException("No Record in CustIDforTDS");
           }

		rsCustomerForTDS.beforeFirst();
		rsCustomerForTDS.first();

		double dblNewIntPdAndPyble = rsCustomerForTDS.getDouble("CustIntPdAndPybl") + dblInterestAmount;

		StringBuffer  sbUpdate = new StringBuffer();
		sbUpdate.append("Update CustIDforTDS set CustIntPdAndPybl = "+dblNewIntPdAndPyble+" where bank ='"+strBank+"' and Branch = '"+strBranch+"' and FinancialYear = "+intFinYear+" and CustomerISN = "+lngCustomerISN+"");
		strQuery = sbUpdate.toString();

		try{

			int status = dataCtlr.updateRecord(strQuery);

			if(status == 0){
			throw new EJBException("could not update into CustIDforTDS");
			}

		}catch(Exception e){
				throw new EJBException(e.getMessage());
            }




	}catch(Exception e){
			throw new EJBException(e.getMessage());
		   }
    finally{
	   		dataCtlr	 	= 	 null;
	   		strQuery = "";
	   }


	return rsCustomerForTDS;
}

/**
 * Same pattern for CustomerAcsForTDS. It finds the row for the account, customer and year, writes
 * INTPAID plus the interest back as an absolute value, and returns the rowset read before the
 * update, on its first row.
 */
public RowSet getCustomerAcsForTDS(DHash inAcsForTDS) throws Exception{

		RowSet rsCustAcsForTDS = null;
		String strQuery = "";

	DataCtlr    dataCtlr 	= ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();

		try{
		String strBank = inAcsForTDS.getString("strBank");
		String strBranch = inAcsForTDS.getString("strBranch");
		Date dtYearBeginDate = (Date) inAcsForTDS.getDate("dtYearBeginDate");
		long lngCustomerISN = inAcsForTDS.getLong("lngCustomerISN");
		long lngAccountISN = inAcsForTDS.getLong("lngAccountISN");
		double dblInterestAmount = inAcsForTDS.getDouble("dblInterestAmount");


		int intFinYear = dtYearBeginDate.getYear();
		intFinYear = intFinYear+1900;

		StringBuffer sbQuery = new StringBuffer();

		sbQuery.append("select * from CustomerAcsForTDS where bank = '"+strBank+"' and branch ='"+strBranch+"' and AccountISN = "+lngAccountISN+" and FinancialYear ="+intFinYear+" and CustomerISN = "+lngCustomerISN+"");
		strQuery = sbQuery.toString();

			try{
			rsCustAcsForTDS = dataCtlr.getRowSet(strQuery);

			if(rsCustAcsForTDS.next()){

				rsCustAcsForTDS.beforeFirst();
				}
			else{
				 throw new Exception("No Record Found");
				}
		}catch(Exception e){
			    throw new EJBException("Record not Found in CustomerAcsForTDS");
			   }

			 rsCustAcsForTDS.beforeFirst();
			 rsCustAcsForTDS.first();
		 double dblNewIntPaid = rsCustAcsForTDS.getDouble("INTPAID")+ dblInterestAmount;

		 StringBuffer sbUpdate = new StringBuffer();
		 sbUpdate.append("update CustomerAcsForTDS set INTPAID ="+dblNewIntPaid+" where bank = '"+strBank+"' and branch ='"+strBranch+"' and AccountISN = "+lngAccountISN+" and FinancialYear ="+intFinYear+" and CustomerISN = "+lngCustomerISN+"");

			strQuery = sbUpdate.toString();

			try{
				int status = dataCtlr.updateRecord(strQuery);

				if(status == 0){
					throw new EJBException("could not update into CustomerAcsForTDS");
				}

				}catch(Exception e){
					throw new EJBException(e.getMessage());
                   }

	}catch(Exception e){
		throw new EJBException(e.getMessage());
      }

	finally{
		dataCtlr	 	= 	 null;
		strQuery = "";

	}

	return rsCustAcsForTDS;
}

/**
 * Returns the TDSrateMaster rows for the bank and category whose EffectiveDate is on or before the
 * current date, formatted dd-MMM-yyyy. GROUP BY folds duplicate rate, date and threshold rows, and
 * ordering by the second column descending puts the latest effective date first. The rowset is
 * returned before its first row, so callers call first().
 */
public RowSet getTDSrateMaster(DHash inTDSRateMst) throws Exception{

		SimpleDateFormat sdfSetDateForm = new SimpleDateFormat("dd-MMM-yyyy");
		RowSet rsTDSRateMaster = null;
		String strQuery = "";

		Date dtCurrDate = (Date)inTDSRateMst.getDate("dtCurrentDate");

		String strCustCategory = inTDSRateMst.getString("strCategory");
		String strBnk = inTDSRateMst.getString("strBank");
		String strDate = sdfSetDateForm.format(dtCurrDate);

	StringBuffer sbQry = new StringBuffer();
	sbQry.append("select TDSrate,effectivedate,ThresholdLmt from TDSrateMaster where Bank = '"+strBnk+"' and EffectiveDate <= '"+strDate+"' and TDScategory = '"+strCustCategory+"' GROUP BY TDSRATE,effectivedate,ThresholdLmt order by 2 desc");
	strQuery = sbQry.toString();
	DataCtlr     dataCtlr	= ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
	try{

		try{
			rsTDSRateMaster = dataCtlr.getRowSet(strQuery);
			if(rsTDSRateMaster.next()){
				rsTDSRateMaster.beforeFirst();
			}
			else{
				throw new Exception("No Record Found");
			}

		}catch(Exception e){
				throw new EJBException("Record Not Found in TDSrateMaster");
			 }

	}
	finally{
		dataCtlr = null;
		strQuery = "";

	}

	return rsTDSRateMaster;
}


/**
 * Adds the TDS amount to the recoverable total passed in and writes the sum as the customer's
 * CustTDSRcvrbl. For example, 200 plus 100 gives 300. That sum is returned and becomes the
 * caller's TDS figure when projections are on. An update that touches no row raises an error.
 */
public double updateCustomerForTDS(DHash inDHash) throws Exception{

		String strQuery = "";
		String strBank = inDHash.getString("strBank");
		String strBranch = inDHash.getString("strBranch");
		Date dtYearBeginDate = (Date)inDHash.getDate("dtYearBeginDate");
		long lngCustomerISN = inDHash.getLong("lngCustomerISN");
		double dblCustTDSRcvrbl = inDHash.getDouble("dblCustTDSRcvrbl");
		double dblTDSAmount = inDHash.getDouble("dblTDSAmount");

		int intFinYear = dtYearBeginDate.getYear();
		intFinYear = intFinYear+1900;

		dblCustTDSRcvrbl = dblCustTDSRcvrbl + dblTDSAmount;


	StringBuffer sbUpdate = new StringBuffer();
	sbUpdate.append("update CustIDforTDS set CustTDSRcvrbl = "+dblCustTDSRcvrbl+" where bank ='"+strBank+"' and Branch = '"+strBranch+"' and FinancialYear = "+intFinYear+" and CustomerISN = "+lngCustomerISN+"");

	strQuery = sbUpdate.toString();

	DataCtlr     dataCtlr	= ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
	try{
			int status = dataCtlr.updateRecord(strQuery);

			if(status == 0){
				throw new EJBException("could not update field CustTDSRcvrbl in CustIDforTDS ");
			}

    }catch(Exception e){
    			throw new EJBException(e.getMessage());
			}
	finally{
			dataCtlr = null;
			sbUpdate = null;
			strQuery = "";
	}

	return dblCustTDSRcvrbl;
}

/**
 * Moves the TDS amount from recoverable to deducted at customer level, using the values passed in
 * rather than the stored columns. For example, recoverable 300, TDS 100 and deducted 50 become 200
 * and 150. Returns true unless the update matched no row.
 */
public boolean UpdateCustomer(DHash inCustTDS) throws Exception{

		String strQuery = "";
		String strBank = inCustTDS.getString("strBank");
		String strBranch = inCustTDS.getString("strBranch");
		Date dtYearBeginDate = (Date)inCustTDS.getDate("dtYearBeginDate");
		long lngCustomerISN = inCustTDS.getLong("lngCustomerISN");
		double dblCustTDSRcvrbl = inCustTDS.getDouble("dblCustTDSRcvrbl");
		double dblTDSAmount = inCustTDS.getDouble("dblTDSAmount");
		double dblCustTDSDeducted = inCustTDS.getDouble("dblCustTDSDeducted");

	int intFinYear = dtYearBeginDate.getYear();
	intFinYear += 1900;

	StringBuffer sbUpdate = new StringBuffer();
	sbUpdate.append("update CustIDforTDS set CustTDSRcvrbl = "+(dblCustTDSRcvrbl - dblTDSAmount)+" , CustTDSDeducted ="+(dblCustTDSDeducted + dblTDSAmount)+"where bank ='"+strBank+"' and Branch = '"+strBranch+"' and FinancialYear = "+intFinYear+" and CustomerISN = "+lngCustomerISN+"");
	strQuery = sbUpdate.toString();

	DataCtlr     dataCtlr	= ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
	try{
			int status = dataCtlr.updateRecord(strQuery);
			if(status == 0){
				throw new EJBException("could not update field CustTDSRcvrbl in CustIDforTDS ");
			}
    }catch(Exception e){
    			throw new EJBException(e.getMessage());
			}
	finally{
			dataCtlr = null;
			sbUpdate = null;
			strQuery = "";
	}


	return true;
}

/**
 * Writes TDSdeducted for the account row as the passed deducted figure plus the TDS amount.
 * getTDSAmount supplies the customer-level CustTDSDeducted as that figure. Returns true unless no
 * row was updated.
 */
public boolean UpdateCustomerAcsForTDS(DHash inupCustAcsForTDS) throws Exception{

		String strQuery = "";
		String strBank = inupCustAcsForTDS.getString("strBank");
		String strBranch = inupCustAcsForTDS.getString("strBranch");
		Date dtYearBeginDate = (Date)inupCustAcsForTDS.getDate("dtYearBeginDate");
		long lngCustomerISN = inupCustAcsForTDS.getLong("lngCustomerISN");
		long lngAccountISN = inupCustAcsForTDS.getLong("lngAccountISN");
		int intFinYear = dtYearBeginDate.getYear();
		intFinYear =intFinYear + 1900;
		double dblTDSAmount = inupCustAcsForTDS.getDouble("dblTDSAmount");
		double dblCustTDSDeducted = inupCustAcsForTDS.getDouble("dblCustTDSDeducted");
		double dblNewDeducted = dblCustTDSDeducted + dblTDSAmount;
		StringBuffer sbUpdate = new StringBuffer();
		sbUpdate.append("update CustomerAcsForTDS set TDSdeducted ="+dblNewDeducted+" where bank = '"+strBank+"' and branch ='"+strBranch+"' and AccountISN = "+lngAccountISN+" and FinancialYear ="+intFinYear+" and CustomerISN = "+lngCustomerISN+"");
		strQuery = sbUpdate.toString();

		DataCtlr     dataCtlr	= ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();

		try{

			int status = dataCtlr.updateRecord(strQuery);
			if(status == 0){
				throw new EJBException("could not update into CustomerAcsForTDS");
			}


		}catch(Exception e){
				throw new EJBException(e.getMessage());
			   }
		finally{
				dataCtlr = null;
				sbUpdate = null;
				strQuery = "";
	   }


	return true;
}
	/**
	 * Lists the allowed RATETYPE values for EXCHANGERATES from RangeConstraints. An empty list
	 * raises "No Rate Codes Available", and the rowset comes back before its first row.
	 */
	public RowSet getRateCodes() throws Exception
    {
		RowSet rsLkUp = null;
		String strTableName = "EXCHANGERATES";
		String strColumnName = "RATETYPE";

		StringBuffer        qryString    =  new StringBuffer();

			qryString.append("Select * from RangeConstraints  where TableName");
		    qryString.append(" ='").append(strTableName).append("' AND ");
			qryString.append("  ColumnName ='").append(strColumnName).append("'");

			DataCtlr  dataCtlr	= ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();

			try{

				try{
				rsLkUp  = dataCtlr.getRowSet(qryString.toString());
				if(rsLkUp.next()){
			 		 rsLkUp.beforeFirst();
				 }else{
				  throw new Exception("No Record Found");
				 }
				}catch(Exception e){

				throw new EJBException("No Rate Codes Available");
          		}
		}
		finally{
				dataCtlr		=	null;
		}

	return rsLkUp;
    }
    /**
     * Finds the customer's vouchers with transaction type "A", the type insertVoucherHeader
     * writes. The customer id is quote-escaped. Any failure or an empty result raises a plain
     * Exception saying no record was found.
     */
    public RowSet getVoucherAuth(String strCustId) throws Exception{
            RowSet rsAuth      =  null;
            String SqlQry        = "select * from VoucherHeader where CustomerID='"+sqlText(strCustId)+"' and TxnType='"+"A"+"'";
		DataCtlr	dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		try{
                try{
                rsAuth  = dataCtlr.getRowSet(SqlQry);
		        if(rsAuth.next()){
                        rsAuth.beforeFirst();}
		        else{
		        throw new Exception("No Record Found");}
                }catch(Exception e){
                throw new Exception("Record not found in VoucherHeader");
                }
		}
		finally{
			dataCtlr 	= 	 null;
			SqlQry = null;
		}
	return rsAuth;
	}


    /**
     * Same lookup keyed by module, scheme and account number instead of the customer.
     */
    public RowSet getVoucherAuth(DHash inDHash) throws Exception{
			String strTxnType = "";
            String strModule = "";
		    String strScheme = "";
			String strAccountNo = "";
			strTxnType = "A";
            strModule = inDHash.getString("strModule");
			strScheme = inDHash.getString("strScheme");
			strAccountNo = inDHash.getString("strAccountNo");

            RowSet rsAuth      =  null;

            String SqlQry        =	"select * from VoucherHeader where module='"+strModule+"' and scheme='"+strScheme+"' and accountno='"+strAccountNo+"' and TxnType='"+strTxnType+"'";

		DataCtlr    dataCtlr 	= ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		try{

			try{

			rsAuth  = dataCtlr.getRowSet(SqlQry);

		    if(rsAuth.next()){
            		rsAuth.beforeFirst();
			 }else{
			throw new Exception("No Record Found");
			 }

            }catch(Exception e){
            		throw new Exception("Record not found in VoucherHeader");
           		 }

		}
		finally{
			dataCtlr 	= 	 null;
			SqlQry = null;
			}

	return rsAuth;
	}

   /**
    * Posts a partial withdrawal through TransactionGenerator. When the interest exceeds the share,
    * the net interest, less the share and TDS, is debited to the interest GL, the withdrawal
    * amount is posted to the account, and TDS moves to the branch TDS GL. When the share exceeds
    * the interest, the excess interest GL is credited with the difference, and the account takes
    * that difference and the rest of the withdrawal. Payout then goes through a cash header or the
    * closing transfer lines, and a voucher row records the batch numbers.
    */
   public DHash createTransactionsNew(DHash inTranIds)	throws Exception
	{
        System.out.println("createTransactionsNew(DHash :" +  inTranIds);

		TransactionGenerator trnGen = new TransactionGenerator();

	  try {
		long lngCashBatchNo	= 0;
        long lngXfrBatchNo	= 0;
     	double strNotnlRate  = 1;
        RowSet rsScheme = (RowSet)inTranIds.get("rsScheme");
        RowSet rsAcct   = (RowSet)inTranIds.get("rsAcct");
        String strBank = inTranIds.getString("strBank");
        String strBranch = inTranIds.getString("strBranch");
        String strUserCode = inTranIds.getString("strUserID");
        String strModule = inTranIds.getString("strModule");
        String strScheme = inTranIds.getString("strScheme");
        String strAccountNo = inTranIds.getString("strAccountNo");
        long lngAccountISN = inTranIds.getLong("lngAccountISN");
        String strCustomerId = inTranIds.getString("strCustomerId");
     	double dblExchangeRate      = inTranIds.getDouble("dblExchangeRate");
     	Date dtCurrentDate  = (Date)inTranIds.get("dtCurrentDate");
        String strPaymentMode = inTranIds.getString("strPaymentMode");
        System.out.println(" \n  strPaymentMode :" +  strPaymentMode);
        double dblIntAmount = inTranIds.getDouble("dblamt");
        System.out.println(" \n  dblamt :" +  dblIntAmount);
		double dblWithShare = inTranIds.getDouble("dblwithShare");
		System.out.println(" \n  dblwithShare :" +  dblWithShare);
		double dblPayableAmount =  inTranIds.getDouble("dblPayableAmount");
		double dblTDSAmount = inTranIds.getDouble("dblTDSAmount");
		double dblWithdrawalAmt = inTranIds.getDouble("dblWithdrawalAmt");
				    DHash dh = new DHash();

					double dblTDSForRowsetAmount   = 0;

		             Hashtable htAnomTrans   = new Hashtable();
		             DHash dhException = new DHash();

		       // The cursor must be on the first scheme row before the INTAC and EXSINT columns
		       // are read below.
		       rsScheme.first();
		       RowSet  rsBranch =	getBranchRs(strBank,strBranch );
		       rsBranch.first();

		       Hashtable htToAcct = new Hashtable();
		       Hashtable htFromAcct = new Hashtable();

		       htFromAcct.put("Bank", strBank);
		       htFromAcct.put("Branch", strBranch);
		       htFromAcct.put("Module", strModule);
		       htFromAcct.put("Scheme", strScheme);
		       htFromAcct.put("AccountNo", strAccountNo);
		       htFromAcct.put("AccountISN", new Long(lngAccountISN));
		       htFromAcct.put("UserCode", strUserCode);
		       // The same exception DHash rides in every parameter map, so TransactionGenerator
		       // calls can collect into one shared object.
		       htFromAcct.put("dhExep",dhException );

		       if(dblIntAmount-dblWithShare>0){


		    	   // Each branch opens the transfer header only if no earlier step has done so, so
		    	   // one call uses at most one transfer batch.
		    	   if( lngXfrBatchNo == 0 ){
		  		    	lngXfrBatchNo = createTransferHeader( htFromAcct , strUserCode );
		  		       }
		    	   htAnomTrans.put("TransBatchNo",new Long(lngXfrBatchNo));
					  				   // For example, interest 500, share 200 and TDS 50 debit 250
					  				   // from the account to the interest GL, and the withdrawal
					  				   // amount is then posted through postInterestDebit.
					  				   htAnomTrans.put("InterestAmount",new Double(  dblIntAmount- dblWithShare - dblTDSAmount ));
					  				   htAnomTrans.put("Particulars","ToTransfer:PartWithdrawal");
					  				   htAnomTrans.put("dblNotnlRate",new Double(strNotnlRate));
					  				   htAnomTrans.put("dhExep",dhException);
					  				   htAnomTrans.put("ExRate",new Double(dblExchangeRate));
					  				   htToAcct.put("Bank",strBank);
					  				   htToAcct.put("Branch",strBranch);
					  				   htToAcct.put("Module",rsScheme.getString("INTACMODULE"));
					  				   htToAcct.put("Scheme",rsScheme.getString("INTACSCHEME"));
					  			       htToAcct.put("AccountNo",rsScheme.getString("INTACCOUNTNO"));
					  				   htToAcct.put("AccountISN",new Long(rsScheme.getLong("INTERESTACISN")));

					  				   trnGen.generateTransferDebit(htFromAcct,htToAcct,htAnomTrans,strUserCode);

			    	  htAnomTrans.put("InterestAmount",new Double(dblWithdrawalAmt));
					  trnGen.postInterestDebit( htFromAcct, htFromAcct, htAnomTrans, strUserCode);


		  		      // TDS is first debited to the interest GL side. htToAcct is then repointed
		  		      // to the branch's TDS payable GL, keeping Bank and Branch, so the same
		  		      // amount is credited there. The account number comes from TDSRECOVGLACCTNO.
		  		      if(dblTDSAmount>0){
			    		  	  htAnomTrans.put("Particulars","ToTransfer:TDSAmount");
			    		  	  htAnomTrans.put("InterestAmount",new Double(dblTDSAmount));
					  				   trnGen.generateTransferDebit(htFromAcct,htToAcct,htAnomTrans,strUserCode);
		  					       	 htToAcct.put("Module",rsBranch.getString("TDSPAYGLMODULE"));
		  					       	 htToAcct.put("Scheme",rsBranch.getString("TDSPAYGLSCHEME"));
				  			       	 htToAcct.put("AccountNo",rsBranch.getString("TDSRECOVGLACCTNO"));
		  							 htToAcct.put("AccountISN",new Long(rsBranch.getLong("TDSPAYGLISN")));
					  				 htAnomTrans.put("Particulars","ByTransfer:TDSAmount");

					  				 trnGen.generateTransferCredit(htFromAcct,htToAcct,htAnomTrans,strUserCode);
		  		      }
		       } else if(dblIntAmount-dblWithShare<0){

					    if( lngXfrBatchNo == 0 ){
		  		    	lngXfrBatchNo = createTransferHeader( htFromAcct , strUserCode );
		  		      }
					    htAnomTrans.put("TransBatchNo",new Long(lngXfrBatchNo));
					  				   htAnomTrans.put("InterestAmount",new Double(  dblWithShare - dblIntAmount));
					  				   htAnomTrans.put("Particulars","ByTransfer:PartWithdrawal");
					  				   htAnomTrans.put("dblNotnlRate",new Double(strNotnlRate));
					  				   htAnomTrans.put("dhExep",dhException);
					  				   htAnomTrans.put("ExRate",new Double(dblExchangeRate));

					  				   htToAcct.put("Bank",strBank);
					  				   htToAcct.put("Branch",strBranch);
					  				   htToAcct.put("Module",rsScheme.getString("EXSINTMODULE"));
					  				   htToAcct.put("Scheme",rsScheme.getString("EXSINTSCHEME"));
					  			       htToAcct.put("AccountNo",rsScheme.getString("EXSINTACCOUNTNO"));
					  				   htToAcct.put("AccountISN",new Long(rsScheme.getLong("EXCSINTPAIDACISN")));
					  				   trnGen.generateTransferCredit(htFromAcct,htToAcct,htAnomTrans,strUserCode);


                              htAnomTrans.put("InterestAmount",new Double(dblWithShare - dblIntAmount));
					           htAnomTrans.put("Particulars","ToTransfer:PartWithdrawal");
					  				   trnGen.postInterestDebit(htFromAcct ,htFromAcct, htAnomTrans, strUserCode);
		  		      htAnomTrans.put("InterestAmount",new Double(dblWithdrawalAmt - dblWithShare + dblIntAmount));
	  				  htAnomTrans.put("Particulars","ToTransfer:PartWithdrawal");
			          trnGen.postInterestDebit( htFromAcct, htFromAcct,  htAnomTrans, strUserCode);
		  		  }


		    if(strPaymentMode.equalsIgnoreCase("Cash"))
		       {
		    		 int intTokenNo = inTranIds.getInt("intTokenNo");

					 // The cash line refers to the transfer batch number, which is still 0 if
					 // interest equalled share and no transfer header was opened.
					 lngCashBatchNo  = createCashHeader( htFromAcct, strUserCode, intTokenNo);
		    		 Hashtable htCashParams = new Hashtable();
		    		 htCashParams.put("TransBatchNo",new Long(lngXfrBatchNo));
					 htCashParams.put("PayableAmount",new Double(dblWithdrawalAmt));
					 htCashParams.put("BatchNo",new Long(lngCashBatchNo));
					 htCashParams.put("TokenNo",new Integer(intTokenNo));
					 htCashParams.put("InstrumentCode","");
					 htCashParams.put("Particulars","ByCash:PartWithdrawal");
					 htCashParams.put("ExRate",new Double(dblExchangeRate));
					 htCashParams.put("TxnIndicator","CSDR");
					 htCashParams.put("dhExep",dhException);

					 // postCashClosure receives the whole withdrawal amount as the payable amount,
					 // in the new cash batch.
					 trnGen.postCashClosure(htFromAcct,htFromAcct,htCashParams,strUserCode);
	  		  }else {
		            // Non-cash payout still needs a transfer batch, so one is opened here if
		            // neither interest branch created it.
		            if( lngXfrBatchNo == 0 ){
		                   lngXfrBatchNo  = createTransferHeader( htFromAcct, strUserCode );
		             }

		    	  htAnomTrans.put("TransBatchNo",new Long(lngXfrBatchNo));
				  htAnomTrans.put("InterestAmount",new Double(dblWithdrawalAmt));
				  htAnomTrans.put("Particulars","ToTransfer:PartWithdrawal");
				  htAnomTrans.put("dblNotnlRate",new Double(strNotnlRate));
				  htAnomTrans.put("dhExep",dhException);
				  htAnomTrans.put("ExRate",new Double(dblExchangeRate));
		    	  // The closing lines come from the account's closing temp rows. The amounts just
		    	  // put into htAnomTrans are not passed to this call.
		    	  generateClosing( lngXfrBatchNo, htFromAcct, strUserCode );
    	   }


	               // The voucher records the amounts read at the start, together with the batch
	               // numbers actually opened. A batch not opened is stored as 0.
	               Hashtable hVoucherSave = new Hashtable();
	               hVoucherSave.put("Bank", inTranIds.getString("strBank"));
	               hVoucherSave.put("Branch", inTranIds.getString("strBranch"));
				   hVoucherSave.put("Module", inTranIds.getString("strModule"));
				   hVoucherSave.put("Scheme", inTranIds.getString("strScheme"));
				   hVoucherSave.put("AccountNo", inTranIds.getString("strAccountNo"));
				   hVoucherSave.put("AccountISN", new Long(inTranIds.getLong("lngAccountISN")));
				   hVoucherSave.put("CustomerID", strCustomerId);
				   hVoucherSave.put("dblamt",new Double(dblIntAmount));
				   hVoucherSave.put("dblwithShare",new Double(dblWithShare));
				   hVoucherSave.put("dblTDSAmount",new Double(dblTDSAmount));
				   hVoucherSave.put("dblPayableAmount",new Double(dblPayableAmount));
				   hVoucherSave.put("lngCashBatchNo",new Long(lngCashBatchNo));
				   hVoucherSave.put("lngXfrBatchNo",new Long(lngXfrBatchNo));
		           hVoucherSave.put("strUserID",strUserCode);
				   hVoucherSave.put("strMode",strPaymentMode);
				   hVoucherSave.put("dtEffectiveDate",dtCurrentDate);
			        System.out.println("insertVoucherHeader(:" +  hVoucherSave);
					insertVoucherHeader(hVoucherSave);
					System.out.println(" AFTER insertVoucherHeader(:" );


				dh.putLong("lngCashBatchNo", lngCashBatchNo );
                dh.putLong("lngTransBatchNo",lngXfrBatchNo);

 	   return dh;
   }
  finally{
		       trnGen = null;
  }


}

    public DHash doTDPartWithDrawal(DHash inTranIds)	throws Exception
	{
        System.out.println("doTDPartWithDrawal(DHash :" +  inTranIds);

		TransactionGenerator trnGen = new TransactionGenerator();

	  try {
		long lngCashBatchNo	= 0;
        long lngXfrBatchNo	= 0;
     	double strNotnlRate  = 1;
        RowSet rsScheme = (RowSet)inTranIds.get("rsScheme");
        RowSet rsAcct   = (RowSet)inTranIds.get("rsAcct");
        String strBank = inTranIds.getString("strBank");
        String strBranch = inTranIds.getString("strBranch");
        String strUserCode = inTranIds.getString("strUserID");
        String strModule = inTranIds.getString("strModule");
        String strScheme = inTranIds.getString("strScheme");
        String strAccountNo = inTranIds.getString("strAccountNo");
        long lngAccountISN = inTranIds.getLong("lngAccountISN");
        String strCustomerId = inTranIds.getString("strCustomerId");
     	double dblExchangeRate      = inTranIds.getDouble("dblExchangeRate");
     	Date dtCurrentDate  = (Date)inTranIds.get("dtCurrentDate");
        String strPaymentMode = inTranIds.getString("strPaymentMode");
        System.out.println(" \n  strPaymentMode :" +  strPaymentMode);
        double dblIntAmount = inTranIds.getDouble("dblamt");
        System.out.println(" \n  dblamt :" +  dblIntAmount);
        double dblWithShare = inTranIds.getDouble("dblwithShare");
        System.out.println(" \n  dblwithShare :" +  dblWithShare);
        double dblPayableAmount =  inTranIds.getDouble("dblPayableAmount");
        System.out.println(" \n  dblPayableAmount :" +  dblPayableAmount);
		double dblTDSAmount = inTranIds.getDouble("dblTDSAmount");
		System.out.println(" \n  dblTDSAmount :" +  dblTDSAmount);
		double dblWithdrawalAmt = inTranIds.getDouble("dblWithdrawalAmt");
		System.out.println(" \n  dblWithdrawalAmt :" +  dblWithdrawalAmt);
		System.out.println(" New Withdrawal Int Amount  A =" +  dblIntAmount );
		System.out.println(" Withdrawal's Share B=" +  dblWithShare );
		System.out.println(" TDS Amt C=" +  dblTDSAmount );
		System.out.println(" Payable amount D =" +  dblPayableAmount );

		rsAcct.beforeFirst();
		rsAcct.next();
		// E comes from the first account row. It decides which GL absorbs the interest debit
		// below.
		double AmtE 			=  rsAcct.getDouble("INTPAYABLELOCAL")	;
		System.out.println(" intPayableLocal  E =" +  AmtE );

		double AmtAc			= dblTDSAmount;
		double AmtAd			= dblPayableAmount;
		double AmtAe			= AmtE;
		double AmtF 			= 0;
		double AmtG				= 0;
		double AmtH				= 0;
		double AmtI				= 0;
		System.out.println(" if((dblamt -dblTDSAmount )>dblwithShare) ");
		if( dblIntAmount - dblTDSAmount > dblWithShare ) {
			AmtF				= dblIntAmount - dblTDSAmount - dblWithShare;
			AmtG				= dblIntAmount - dblTDSAmount - AmtE;
			AmtH				= dblIntAmount - dblTDSAmount - AmtG;
		} else{
			AmtI				= dblWithShare - dblIntAmount - dblTDSAmount;
		}
		System.out.println(" dblamt -dblTDSAmount -dblwithShare;=" + AmtF);
		System.out.println(" dblamt -dblTDSAmount -dblIntpayablelocal;" + AmtG);
		System.out.println(" dblamt -dblTDSAmount -G;" + AmtH);
		System.out.println(" dblwithShare-dblamt -dblTDSAmount ;" + AmtI);
		System.out.println(" dblPayableAmount =" + dblPayableAmount);


		    DHash dh = new DHash();
			double dblTDSForRowsetAmount   = 0;
		             Hashtable htAnomTrans   = new Hashtable();
		             DHash dhException = new DHash();

		       RowSet  rsBranch =	getBranchRs(strBank,strBranch );
		       rsBranch.first();


		       Hashtable htToAcct = new Hashtable();
		       Hashtable htFromAcct = new Hashtable();

		       htFromAcct.put("Bank", strBank);
		       htFromAcct.put("Branch", strBranch);
		       htFromAcct.put("Module", strModule);
		       htFromAcct.put("Scheme", strScheme);
		       htFromAcct.put("AccountNo", strAccountNo);
		       htFromAcct.put("AccountISN", new Long(lngAccountISN));
		       htFromAcct.put("UserCode", strUserCode);
		       htFromAcct.put("dhExep",dhException );
				// The flag is copied only when the caller sent it, so TransactionGenerator sees
				// the key only in that case.
				if(inTranIds.containsKey("tdPartWithdrawalFlag") ){
					htFromAcct.put("tdPartWithdrawalFlag",inTranIds.getString("tdPartWithdrawalFlag"));
				}
			   System.out.println("3995 if ( (dblamt-dblwithShare) >0):"+dblIntAmount+"-"+dblWithShare);
	    		   // lngXfrBatchNo is still 0 here, so each call opens a transfer header. The
	    		   // count check near the end removes it again if nothing was posted to it.
	    		   if( lngXfrBatchNo == 0 ){
                 System.out.println("  createTransferHeader("+htFromAcct+","+strUserCode);
	    		 lngXfrBatchNo = createTransferHeader( htFromAcct , strUserCode );
	             }
	            System.out.println("  lngXfrBatchNo="+lngXfrBatchNo);

         				// The scheme's three GL ISNs are resolved directly in GENERALLEDGER. The
         				// first two rowsets are left on their row by next() and read later for
         				// module, scheme, account number and ISN.
         				DataCtlr
	            	    dataCtlr 	=((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
                      rsScheme.first();
						RowSet rsGLInt = dataCtlr.getRowSet(" select MODULE, SCHEME, ACCOUNTNO, TXNALLOWED, ACCOUNTISN from GENERALLEDGER where  ACCOUNTISN="+rsScheme.getLong("INTERESTACISN"));
						// A null rowset or an empty result stops the posting before any line is
						// written, though the transfer header above already exists.
						if(rsGLInt == null || !rsGLInt.next()){
							throw new Exception(" INTERESTAC GL not defined. ");
						}
						RowSet rsGLInt1 = dataCtlr.getRowSet(" select MODULE, SCHEME, ACCOUNTNO, TXNALLOWED,ACCOUNTISN from GENERALLEDGER where  ACCOUNTISN="+rsScheme.getLong("INTPRVNACISN"));
						if(rsGLInt1 == null || !rsGLInt1.next()){
							throw new Exception(" INTPRVNAC  GL not defined. ");
						}
						RowSet rsGLInt2 = dataCtlr.getRowSet(" select MODULE, SCHEME, ACCOUNTNO, TXNALLOWED from GENERALLEDGER where  ACCOUNTISN="+rsScheme.getLong("MATDEPACCOUNTISN"));
						// The maturity GL is only checked for existence and then rewound. None of
						// its columns are read in this method.
						if(!rsGLInt2.next()){
							throw new Exception(" Maturity  GL not defined. ");
						}
						rsGLInt2.beforeFirst();



		                    System.out.println("\tif( F  "+AmtF+">0)");
			           	    if(AmtF > 0){
					   		// When E exceeds F, the full F plus C is debited against the provision
					   		// GL in one line. With F 60, C 10 and E 80, that is 70.
					   		if(AmtE > AmtF) {
								 htAnomTrans.put("TransBatchNo",new Long(lngXfrBatchNo));
								 htAnomTrans.put("InterestAmount",new Double(AmtF + AmtAc));
								 htAnomTrans.put("Particulars","TO DEBIT INTEREST:Partwithdrawal ");
								 htAnomTrans.put("dblNotnlRate",new Double(strNotnlRate));
								 htAnomTrans.put("dhExep",dhException);
								 htAnomTrans.put("ExRate",new Double(dblExchangeRate));

								 htToAcct.put("Bank",strBank);
								 htToAcct.put("Branch",strBranch);
								 htToAcct.put("Module",rsGLInt1.getString("MODULE"));
								 htToAcct.put("Scheme",rsGLInt1.getString("SCHEME"));
								 htToAcct.put("AccountNo",rsGLInt1.getString("ACCOUNTNO"));
								 htToAcct.put("AccountISN",new Long(rsGLInt1.getLong("ACCOUNTISN")));
								 System.out.println("Debit Interest Payable  for F - RSIntPrvGL  : F+C "+(AmtF + AmtAc)+" \n "+
								 	htFromAcct+","+htToAcct+","+htAnomTrans+","+ strUserCode);
								 trnGen.generateTransferDebit(htFromAcct,htToAcct,htAnomTrans,strUserCode);
							}

					   System.out.println("if(("+AmtAe+" != 0 )&&("+AmtAe+"<"+AmtF+"))");
					  // When E is non-zero but below F, the debit is split: G plus C goes to the
					  // provision GL and H plus C to the interest GL. With the example figures
					  // that is 60 and 50. E equal to F matches none of these blocks.
					  if(AmtAe!=0 && AmtAe < AmtF) {
								htAnomTrans.put("TransBatchNo",new Long(lngXfrBatchNo));
								htAnomTrans.put("InterestAmount",new Double(AmtG + AmtAc));
								htAnomTrans.put("Particulars","TO DEBIT INTEREST:Partwithdrawal ");
     							htAnomTrans.put("dblNotnlRate",new Double(strNotnlRate));
								htAnomTrans.put("dhExep",dhException);
								htAnomTrans.put("ExRate",new Double(dblExchangeRate));

								 htToAcct.put("Bank",strBank);
								 htToAcct.put("Branch",strBranch);
								 htToAcct.put("Module",rsGLInt1.getString("MODULE"));
								 htToAcct.put("Scheme",rsGLInt1.getString("SCHEME"));
								 htToAcct.put("AccountNo",rsGLInt1.getString("ACCOUNTNO"));
								 htToAcct.put("AccountISN",new Long(rsGLInt1.getLong("ACCOUNTISN")));
								 System.out.println("Debit Interest Payable  for F - RSIntPrvGL  : G + C ="+(AmtG + AmtAc)+" \n"+htFromAcct+","+htToAcct+","+htAnomTrans+","+strUserCode);
								 trnGen.generateTransferDebit(htFromAcct,htToAcct,htAnomTrans,strUserCode);
								htAnomTrans.put("TransBatchNo",new Long(lngXfrBatchNo));
								htAnomTrans.put("InterestAmount",new Double(AmtH + AmtAc));
								htAnomTrans.put("Particulars","TO DEBIT INTEREST:Partwithdrawal ");
								htAnomTrans.put("dblNotnlRate",new Double(strNotnlRate));
								htAnomTrans.put("dhExep",dhException);
								htAnomTrans.put("ExRate",new Double(dblExchangeRate));

								htToAcct.put("Bank",strBank);
								htToAcct.put("Branch",strBranch);
								htToAcct.put("Module",rsGLInt.getString("MODULE"));
								htToAcct.put("Scheme",rsGLInt.getString("SCHEME"));
								htToAcct.put("AccountNo",rsGLInt.getString("ACCOUNTNO"));
								htToAcct.put("AccountISN",new Long(rsGLInt.getLong("ACCOUNTISN")));
								System.out.println("Debit Interest Payable  for F - RSIntPrvGL  : H + C ="+(AmtH + AmtAc)+" \n"+htFromAcct+","+htToAcct+","+htAnomTrans+","+strUserCode);
								trnGen.generateTransferDebit(htFromAcct,htToAcct,htAnomTrans,strUserCode);
					  }



				        System.out.println("if("+AmtAe + "==0)");
		                // With no payable interest, F plus C is debited against the interest GL
		                // alone.
		                if( AmtAe == 0) {
								  htAnomTrans.put("TransBatchNo",new Long(lngXfrBatchNo));
								  htAnomTrans.put("InterestAmount",new Double(AmtF + AmtAc));
								  htAnomTrans.put("Particulars","TO DEBIT INTEREST:Partwithdrawal ");
								  htAnomTrans.put("dblNotnlRate",new Double(strNotnlRate));
								  htAnomTrans.put("dhExep",dhException);
								  htAnomTrans.put("ExRate",new Double(dblExchangeRate));


								    htToAcct.put("Bank",strBank);
			    		        	htToAcct.put("Branch",strBranch);
					  				htToAcct.put("Module",rsGLInt.getString("MODULE"));
					  				htToAcct.put("Scheme",rsGLInt.getString("SCHEME"));
					  			    htToAcct.put("AccountNo",rsGLInt.getString("ACCOUNTNO"));
					  				htToAcct.put("AccountISN",new Long(rsGLInt.getLong("ACCOUNTISN")));
									 System.out.println("Debit Interest Payable  for F - RSIntPrvGL  : F + C ="+(AmtF + AmtAc)+" \n"+htFromAcct+","+htToAcct+","+htAnomTrans+","+strUserCode);
									trnGen.generateTransferDebit(htFromAcct,htToAcct,htAnomTrans,strUserCode);



							  }

						  // The account itself is then credited with F alone, for example 60, and
						  // both sides name the account.
						  htAnomTrans.put("TransBatchNo",new Long(lngXfrBatchNo));
						  htAnomTrans.put("InterestAmount",new Double(AmtF));
						  htAnomTrans.put("Particulars","BY CREDIT INTEREST:PartWithdrawal");
						  htAnomTrans.put("dblNotnlRate",new Double(strNotnlRate));
						  htAnomTrans.put("dhExep",dhException);
						  htAnomTrans.put("ExRate",new Double(dblExchangeRate));
						  System.out.println("Credit Account with F ="+AmtF+" \n "+htFromAcct+","+htFromAcct+","+htAnomTrans+","+strUserCode);
						  trnGen.generateTransferCredit(htFromAcct,htFromAcct,htAnomTrans,strUserCode);

				}


		       System.out.println(" if(F  "+AmtF+">0 && I    "+AmtI+" >0)");
		       if(AmtF > 0 && AmtI >0)
		       {

		          htAnomTrans.put("TransBatchNo",new Long(lngXfrBatchNo));
						  htAnomTrans.put("InterestAmount",new Double(AmtI));
						  htAnomTrans.put("Particulars","BY CREDIT INTEREST:PartWithdrawal");
						  htAnomTrans.put("dblNotnlRate",new Double(strNotnlRate));
						  htAnomTrans.put("dhExep",dhException);
						  htAnomTrans.put("ExRate",new Double(dblExchangeRate));

						htToAcct.put("Bank",strBank);
						htToAcct.put("Branch",strBranch);
						htToAcct.put("Module",rsGLInt.getString("MODULE"));
						htToAcct.put("Scheme",rsGLInt.getString("SCHEME"));
						htToAcct.put("AccountNo",rsGLInt.getString("ACCOUNTNO"));
						htToAcct.put("AccountISN",new Long(rsGLInt.getLong("ACCOUNTISN")));
						System.out.println("Credit P&L with I ="+(AmtI)+" \n "+htFromAcct+","+htToAcct+","+htAnomTrans+","+strUserCode);
						trnGen.generateTransferCredit(htFromAcct,htToAcct,htAnomTrans,strUserCode);
				 }

			        System.out.println(" if(D  "+AmtAd+"  >0) ");
				    // The payout runs only when D is positive. Cash goes through a new cash batch,
				    // and anything else is debited to the account and then closed through
				    // generateClosing into the transfer batch.
				    if( AmtAd > 0 ){
  					   System.out.println("  Debit Account with D strPaymentMode :" + strPaymentMode );
				       if(strPaymentMode.equalsIgnoreCase("Cash"))
  					   {
					    	     // Here the token is read as a long and stored as a Long, which is
					    	     // what TransactionGenerator receives in this path.
					    	     long lngTokenNo = inTranIds.getLong("intTokenNo");
								 System.out.println("  createCashHeader("+htFromAcct+","+strUserCode+","+lngTokenNo);
					 			 lngCashBatchNo  = createCashHeader( htFromAcct, strUserCode, lngTokenNo);

					    		 Hashtable htCashParams = new Hashtable();
					    		 htCashParams.put("TransBatchNo",new Long(lngXfrBatchNo));
					 			 htCashParams.put("PayableAmount",new Double(AmtAd));
					 			 htCashParams.put("BatchNo",new Long(lngCashBatchNo));
					 			 htCashParams.put("TokenNo",new Long(lngTokenNo));
					 			 htCashParams.put("InstrumentCode","");
					 			 htCashParams.put("Particulars","BY DEBIT PARTWITHDRAWL");
					 			 htCashParams.put("ExRate",new Double(dblExchangeRate));
					 			 htCashParams.put("TxnIndicator","CSDR");
					 			 htCashParams.put("dhExep",dhException);
					 			 System.out.println("  Debit Account with D ("+AmtAd+" \n "+htFromAcct+","+htFromAcct+","+htCashParams+","+ strUserCode);
								 trnGen.postCashClosure(htFromAcct,htFromAcct,htCashParams,strUserCode);
							}
							else
							{
					 			    htAnomTrans.put("TransBatchNo",new Long(lngXfrBatchNo));
					  				htAnomTrans.put("InterestAmount",new Double(AmtAd));
					  				htAnomTrans.put("Particulars","TO DEBIT PARTWITHDRAWL");
					  				htAnomTrans.put("dblNotnlRate",new Double(strNotnlRate));
									htAnomTrans.put("dhExep",dhException);
									htAnomTrans.put("ExRate",new Double(dblExchangeRate));
									System.out.println("  Debit Account with D  "+AmtAd+" \n "+htFromAcct+","+htAnomTrans+","+ strUserCode);
									trnGen.postInterestDebit(htFromAcct, htFromAcct, htAnomTrans,strUserCode);
					 			    htAnomTrans.put("TransBatchNo",new Long(lngXfrBatchNo));
					  				htAnomTrans.put("InterestAmount",new Double(AmtAd));
					  				htAnomTrans.put("Particulars","ToTransfer:PartWithdrawal");
					  				htAnomTrans.put("dblNotnlRate",new Double(strNotnlRate));
									htAnomTrans.put("dhExep",dhException);
									htAnomTrans.put("ExRate",new Double(dblExchangeRate));
									System.out.println("  Credit Closing Account with D( "+AmtAd+" , "+lngXfrBatchNo+","+htFromAcct+","+strUserCode);
									generateClosing( lngXfrBatchNo, htFromAcct, strUserCode );

					  		}
					 }
	if(AmtI>0){

	                htAnomTrans.put("TransBatchNo",new Long(lngXfrBatchNo));
					  				 htAnomTrans.put("InterestAmount",new Double(AmtI));
					  				 htAnomTrans.put("Particulars","TO INT PARTWITHDRAWL");
					  				 htAnomTrans.put("dblNotnlRate",new Double(strNotnlRate));
					  				 htAnomTrans.put("dhExep",dhException);
					  				 htAnomTrans.put("ExRate",new Double(dblExchangeRate));

					  				 	trnGen.postInterestDebit(htFromAcct, htFromAcct, htAnomTrans, strUserCode);

	  // The credit narration ends with module, scheme and account number separated by slashes.
	  htAnomTrans.put("Particulars","BY INT PARTWITHDRAWL:"+strModule+"/"+strScheme+"/"+strAccountNo);
					  				htToAcct.put("Bank",strBank);
			    		        	htToAcct.put("Branch",strBranch);
					  				htToAcct.put("Module",rsScheme.getString("INTACMODULE"));
					  				htToAcct.put("Scheme",rsScheme.getString("INTACSCHEME"));
					  			    htToAcct.put("AccountNo",rsScheme.getString("INTACCOUNTNO"));
					  				htToAcct.put("AccountISN",new Long(rsScheme.getLong("INTERESTACISN")));

									trnGen.generateTransferCredit(htFromAcct,htToAcct,htAnomTrans,strUserCode);

  }
		   	System.out.println("  if(C   "+AmtAc+"   >0) ");
			// TDS is debited to the account, which fills both slots, and then credited to the
			// branch TDS payable GL. That GL's module, scheme and account number are also written
			// into the narration.
			if(AmtAc > 0 ) {
					  		 htAnomTrans.put("TransBatchNo",new Long(lngXfrBatchNo));
					  		 htAnomTrans.put("InterestAmount",new Double(AmtAc));
					  		 htAnomTrans.put("Particulars","BY TDS DEBIT:Partwithdrawal ");
					  		 htAnomTrans.put("dblNotnlRate",new Double(strNotnlRate));
					  		 htAnomTrans.put("dhExep",dhException);
					  		 htAnomTrans.put("ExRate",new Double(dblExchangeRate));
					System.out.println("TDS Debit to Account C ="+(AmtAc)+" \n"+htFromAcct+","+htAnomTrans+","+strUserCode);
				  			   trnGen.generateTransferDebit(htFromAcct,htFromAcct,htAnomTrans,strUserCode);

					  		 htAnomTrans.put("TransBatchNo",new Long(lngXfrBatchNo));
					  		 htAnomTrans.put("InterestAmount",new Double(AmtAc));
					  		 htAnomTrans.put("Particulars","TO CREDIT TDS :"+rsBranch.getString("TDSPAYGLMODULE")+rsBranch.getString("TDSPAYGLSCHEME")+rsBranch.getString("TDSRECOVGLACCTNO"));
					  		 htAnomTrans.put("dblNotnlRate",new Double(strNotnlRate));
				 		     htAnomTrans.put("dhExep",dhException);
				  		     htAnomTrans.put("ExRate",new Double(dblExchangeRate));
					  		 htToAcct.put("Bank",strBank);
					  		 htToAcct.put("Branch",strBranch);
					  		 htToAcct.put("Module",rsBranch.getString("TDSPAYGLMODULE"));
					  		 htToAcct.put("Scheme",rsBranch.getString("TDSPAYGLSCHEME"));
					  		 htToAcct.put("AccountNo",rsBranch.getString("TDSRECOVGLACCTNO"));
					  		 htToAcct.put("AccountISN",new Long(rsBranch.getLong("TDSPAYGLISN")));

						System.out.println("TDS Credit to GL C ="+(AmtAc)+" \n "+htFromAcct+","+htToAcct+","+htAnomTrans+","+strUserCode);
					  		 trnGen.generateTransferCredit(htFromAcct,htToAcct,htAnomTrans,strUserCode);


			}

			     // drop the transfer batch again when no lines were posted to it
			     if(getTransferDetailCount(inTranIds.getString("strBank"),
				    	                                inTranIds.getString("strBranch"),
				    	                                lngXfrBatchNo, dtCurrentDate) == 0){
      	    		                                    // The header is matched on bank, branch, batch
      	    		                                    // number and create date, with the current date
      	    		                                    // passed in as the batch create date. The returned
      	    		                                    // and recorded transfer batch number becomes 0.
      	    		                                    deleteTransferHeader(inTranIds.getString("strBank"),
      	    		                                                         inTranIds.getString("strBranch"),
      	    		                                                         lngXfrBatchNo,
      	    		                                                         dtCurrentDate);
      	    		                                    lngXfrBatchNo = 0;
      	    	                               }

	               Hashtable hVoucherSave = new Hashtable();
	               hVoucherSave.put("Bank", inTranIds.getString("strBank"));
	               hVoucherSave.put("Branch", inTranIds.getString("strBranch"));
				   hVoucherSave.put("Module", inTranIds.getString("strModule"));
				   hVoucherSave.put("Scheme", inTranIds.getString("strScheme"));
				   hVoucherSave.put("AccountNo", inTranIds.getString("strAccountNo"));
				   hVoucherSave.put("AccountISN", new Long(inTranIds.getLong("lngAccountISN")));
				   hVoucherSave.put("CustomerID", strCustomerId);
				   hVoucherSave.put("dblamt",new Double(dblIntAmount));
				   hVoucherSave.put("dblwithShare",new Double(dblWithShare));
				   hVoucherSave.put("dblTDSAmount",new Double(dblTDSAmount));
				   hVoucherSave.put("dblPayableAmount",new Double(dblPayableAmount));
				   hVoucherSave.put("lngCashBatchNo",new Long(lngCashBatchNo));
				   hVoucherSave.put("lngXfrBatchNo",new Long(lngXfrBatchNo));
		           hVoucherSave.put("strUserID",strUserCode);
				   hVoucherSave.put("strMode",strPaymentMode);
				   hVoucherSave.put("dtEffectiveDate",dtCurrentDate);
				   // This second put replaces the share, so the voucher's interest payable field
				   // carries the withdrawal amount instead.
				   hVoucherSave.put("dblwithShare",new Double(dblWithdrawalAmt));
			        System.out.println("insertVoucherHeader(:" +  hVoucherSave);
					insertVoucherHeader(hVoucherSave);
					System.out.println(" AFTER insertVoucherHeader(:" );


				dh.putLong("lngCashBatchNo", lngCashBatchNo );
                dh.putLong("lngTransBatchNo",lngXfrBatchNo);



 	   return dh;
   }
  finally{
		       trnGen = null;
  }


}






    /**
     * Doubles every single quote so the value can sit inside a quoted SQL literal. For example,
     * a'b becomes a''b, and null is returned as null.
     */
    private static String sqlText(String s) {
		return s == null ? s : s.replace("'", "''");
    }

    /**
     * Creates a data manager bean on each call from a home looked up with the server address, port
     * and name in DMServers. Lookup and creation failures are mapped to DMEjbException codes
     * "remote.call.failed" and "home.create.failed".
     */
    private IDataMgr getDataMgr() {
		IDataMgr iDataMgr = null;
		try {
		    IDataMgrHome iHome = (IDataMgrHome)new EJBHomeCache().getHome("dm.bean.common.IDataMgrHome", "IDataMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
				   iDataMgr = iHome.create();
				} catch (RemoteException re) {
		    throw new DMEjbException(new ExCode("remote.call.failed"));
				} catch (CreateException ce) {
		    throw new DMEjbException(new ExCode("home.create.failed"));
		}
				return iDataMgr;
			  }

	/**
	 * Counts TRANSFERDETAIL rows for a batch by query-by-example. The example object is filled
	 * with bank, branch, batch number and create date, and the data manager counts the matching
	 * rows. An SQLException is reported with the "error.fetch.table" code.
	 */
	private int getTransferDetailCount(String strBank,String strBranch,long lngBatchNo, Date dtBatchDate)
	throws RemoteException {
		QueryByExample qbeTransferBatch = new QueryByExample();
		// The TransferDetail class is loaded on first use and kept in a static field, so later
		// calls skip Class.forName.
		TransferDetail tfrDetailPO =
		    (TransferDetail)qbeTransferBatch.makeExamplePO(transferDetailClass == null ?
						    (transferDetailClass =
						 loadClass("dm.persist.trans.TransferDetail")) : transferDetailClass);

		tfrDetailPO.setBank(strBank);
		tfrDetailPO.setBranch(strBranch);
		tfrDetailPO.setBatchNo(lngBatchNo);
		tfrDetailPO.setBatchCreateDate(dtBatchDate);
		int iCount=0;

		try {
		    iCount=getDataMgr().getCountRows(qbeTransferBatch);
		}catch (SQLException e) {
			Object[] args = {"TRANSFERDETAIL"};
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}

		return iCount;
	}

	/**
	 * Deletes the TRANSFERHEADER rows matching bank, branch, batch number and create date, using
	 * the same query-by-example pattern and lazily cached class. An SQLException is reported with
	 * the "error.fetch.table" code and the table name.
	 */
	private void deleteTransferHeader(String strBank,String strBranch,
                                  long lngBatchNo, Date dtBatchDate)
	throws RemoteException {
		QueryByExample qbeTransferBatch = new QueryByExample();
		TransferHeader tfrHeaderPO =
		    (TransferHeader)qbeTransferBatch.makeExamplePO(transferHeaderClass == null ?
						    (transferHeaderClass =
						 loadClass("dm.persist.trans.TransferHeader")) : transferHeaderClass);

		tfrHeaderPO.setBank(strBank);
		tfrHeaderPO.setBranch(strBranch);
		tfrHeaderPO.setBatchNo(lngBatchNo);
		tfrHeaderPO.setBatchCreateDate(dtBatchDate);

		try {
		    getDataMgr().deletePO(qbeTransferBatch);
		}catch (SQLException e) {
			Object[] args = {"TRANSFERHEADER"};
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
	}
/**
 * Cache for the TransferDetail class object, filled on first use by getTransferDetailCount.
 */
public static Class transferDetailClass = null;
/**
 * Loads a class by name and turns ClassNotFoundException into NoClassDefFoundError. Callers
 * therefore see an unchecked Error rather than a checked exception.
 */
public static Class loadClass (String clsName) {
	try {
	    return Class.forName(clsName);
	}
	catch (ClassNotFoundException cnfe) {
	    throw new NoClassDefFoundError(cnfe.getMessage());
	}
}

/**
 * Cache for the TransferHeader class object, filled on first use by deleteTransferHeader.
 */
public static Class transferHeaderClass = null;

}
