package dm.ejb.accounts;

import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.SearchCtlr;
import dm.ejb.trans.CashCtlr;
import dm.ejb.trans.DebitTransCtlr;
import dm.ejb.utils.DHash;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that records receipt of locker rent, either in cash ("C") or by transfer from a
 * customer account ("T"). Each receipt also writes the rent history, the rent transaction rows and
 * the hire-register update.
 */
public class LockerAttendenceCtlrEJB implements SessionBean
{
	private DataCtlr dataCtlr;
	private MainCtlr mainCtlr;
	private CalculateCtlr calculateCtlr;
	private CashCtlr cashCtlr;
	private TLAccountClosingCtlr tlAccountClosingCtlr;
	private BtchHdrCtlr btchHdrCtlr;
	private DebitTransCtlr debitTransCtlr;
	private SearchCtlr searchCtlr;
	private SimpleDateFormat dateFormat;

	/*
	** Method to Add Transactions Related to Receipt of Locker Rent
	**
	** @param hash # DHash
	**
	** @return hash # DHash
	** 
	*/
	public DHash addLockRentRecTrans(DHash hash) throws Exception
	{
	System.out.println("***********ENTERED INTO WRAPPER METHOD FOR LOCKERRENTRECEIVED");
		try
		{
			String lockerType= hash.getString("strLockerType");
			long lngTxnNo=0;
			long lngLockerNo = hash.getLong("lngLockerNo");
			hash.getDate("dtCurrentDate");
			System.out.println("11******************************************");
			String aBank = hash.getString("strBank");
			String aBranch = hash.getString("strBranch");
			String aUserCode = hash.getString("strUserCode");
			String strRemoteBranch = hash.getString("strRemoteBranch");
			String LCKRemoteBranch=hash.getString("LCKRemoteBranch");
			String strModeOfTxn = hash.getString("strModeOfTxn");
			System.out.println("22******************************************");
			int intDay = ((java.sql.Date)hash.getDate("dtCurrentDate")).getDate();
			// getMonth is zero based (January is 0), which matches what the java.sql.Date
			// constructor expects.
			int intMonth = ((java.sql.Date)hash.getDate("dtCurrentDate")).getMonth();
			int intYear = ((java.sql.Date)hash.getDate("dtCurrentDate")).getYear(); // years since 1900
			int intNoOfYrs = hash.getInt("intNoOfYrs");

			// Rebuilds the branch current date from its deprecated parts, which drops any time of
			// day. The constructor takes the same offsets the getters return, so 15 Mar 2024 reads
			// as (124, 2, 15) and rebuilds to the same day. This is the paid-till value kept when
			// the register row has no RentPaidTill.
			java.sql.Date dtRentPaidTill = new java.sql.Date(intYear,intMonth,intDay);
			int lngLNo = (int)lngLockerNo;
			RowSet rsResult = null;

			try
			{
				String sqlQury="";
				// The locker's branch is the login branch for cash receipts and for transfers with
				// ModeOfTxn "N". Otherwise the LCKRemoteBranch sent by the caller is used.
				// strModeOfTxn is only consulted in transfer mode.
				if(hash.getString("strMode").equalsIgnoreCase("C"))
				{
					LCKRemoteBranch=aBranch;
				}
				else if(hash.getString("strMode").equalsIgnoreCase("T") && strModeOfTxn.equalsIgnoreCase("N"))
				{
					LCKRemoteBranch=aBranch;
				}

				// Text values pass through sqlText so a quote cannot end the literal. The locker
				// number is an int and goes in unquoted. Only active hires (LOCKERSTATUS 'A') are
				// read.
				sqlQury="Select RentPaidTill from LckHireRegister where Bank='"+sqlText(aBank)+"' and Branch='"+sqlText(LCKRemoteBranch)+"' and LockerType='"+sqlText(lockerType)+"'  And     LockerNo="+lngLNo+" AND LOCKERSTATUS='A' ";
				rsResult = dataCtlr.getRowSet(sqlQury);
			}
			catch(Exception e){
				throw e;
			}

			SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
			rsResult.first();
			String strDTRenPaidTill=rsResult.getString("RentPaidtill");
			// When the register has no RentPaidTill, dtRentPaidTill keeps the branch current date
			// built above.
			if(strDTRenPaidTill != null && !strDTRenPaidTill.trim().equalsIgnoreCase(""))
			{
				rsResult.first();
				// Cloned so the later setDate calls change a private copy rather than the object
				// the row set handed back.
				dtRentPaidTill =(java.sql.Date)rsResult.getDate("RentPaidtill").clone();
				dtRentPaidTill.setDate(dtRentPaidTill.getDate());
				String strRentPaidTill = sdf.format(dtRentPaidTill);
			}
			else
			{
				String strRentPaidTill = sdf.format(dtRentPaidTill);
			}
			double dblLockerRent = hash.getDouble("lckrAmt");
			String strWaiverReason = hash.getString("strWaiverReason"); 
			String strDeposite =" ";
			Date dtLockerHireDate = hash.getDate("DateOfHire");
			java.sql.Date dtNewFRentPaidTill = null;
			if (hash.containsKey("isRentPaidTill") && hash.getBoolean("isRentPaidTill"))
			{
				// The new paid-till date is the hire date moved forward intNoOfYrs years, minus
				// one day. The Date constructor normalises day 0. For example, hire 1 Jan 2020
				// (year 120, month 0, day 1) with 3 years gives new Date(123,0,0), which is 31 Dec
				// 2022. DateOfHire must be present whenever isRentPaidTill is true.
				int convDay = dtLockerHireDate.getDate() - 1;
				int convMon = dtLockerHireDate.getMonth();
				int convYear = dtLockerHireDate.getYear() + intNoOfYrs;
				dtNewFRentPaidTill = new java.sql.Date (convYear, convMon, convDay);
			}

			double dblCurrExchRate = 0.0;

			// Cash receipt: builds a cash batch with a rent line and an optional penal line,
			// records denominations, updates the user's cash total, then writes history, rent
			// transactions and the register.
			if( hash.getString("strMode").equalsIgnoreCase("C"))
			{
				double intRent = 0.0;
				double dblExchRate=0.0;
				double intPanlAmt = hash.getDouble("intPanlAmt");
				double dblDenomTotal = 0.0;

				ArrayList alstCurrwiseDenomDen = new ArrayList();
				if (hash.containsKey("alstCurrwiseDenomDen"))
					alstCurrwiseDenomDen = (ArrayList)hash.get("alstCurrwiseDenomDen");

				Hashtable htblDenomNosDen = null;
				if (hash.containsKey("htblDenomNosDen"))
					htblDenomNosDen = (Hashtable)hash.get("htblDenomNosDen");

				Hashtable htblDenomCodesDen = null;
				if (hash.containsKey("htblDenomCodesDen"))
					htblDenomCodesDen = (Hashtable)hash.get("htblDenomCodesDen");

				Hashtable htblDenomValuesDen = null;
				if (hash.containsKey("htblDenomValuesDen"))
					htblDenomValuesDen = (Hashtable)hash.get("htblDenomValuesDen");

				if (hash.containsKey("dblDenomTotal"))
					dblDenomTotal = hash.getDouble("dblDenomTotal");

				double dblAmount = hash.getDouble("lckrAmt");

				dblExchRate = hash.getDouble("dblExchRate");

				String strCurrencyCode = hash.getString("strCurrencyCode");

				double dblExcessAmount = 0;

				ArrayList alstUserWiseDenom=null, alstCurrwiseDenom;

				Hashtable htblDenomNo = null, htblDenomNoR = null,
							htblDenomCode = null, htblDenomCodeR = null,
							htblDCodeAmt = null, htblDenomValuesR = null;

				double dblRefundTotal = 0.00;

				// Refund path: Math.abs means the sign of getExcessAmount's result does not matter
				// before it is passed to valExcessAmount with the refund total.
				if (hash.getString("strRefund").equalsIgnoreCase("Y"))
				{
					alstUserWiseDenom = (ArrayList)hash.get("alstUserWiseDenom");

					alstCurrwiseDenom = (ArrayList)hash.get("alstCurrwiseDenom");

					htblDenomNoR = (Hashtable)hash.get("htblDenomNoR");

					htblDenomCodeR = (Hashtable)hash.get("htblDenomCodeR");

					htblDenomValuesR = (Hashtable)hash.get("htblDenomValuesR");

					dblRefundTotal = hash.getDouble("dblRefundTotal");

					dblExcessAmount = Math.abs(cashCtlr.getExcessAmount(dblAmount, dblDenomTotal));

					cashCtlr.valExcessAmount(dblExcessAmount, dblRefundTotal);
				}

				htblDenomCode = (Hashtable)hash.get("htblDenomCode");

				htblDenomNo = (Hashtable)hash.get("htblDenomNo");

				htblDCodeAmt = (Hashtable)hash.get("htblDCodeAmt");

				double dblCurrExchRate1=hash.getDouble("dblTotalRentPayable");

				// Each cash receipt takes a new batch number. It is stored as CashBatchNo so the
				// lines can be read back from the same batch further down.
				long lngBatchNo=calculateCtlr.getNextNo("C",aBank,aBranch);
				hash.putLong("CashBatchNo",lngBatchNo);
				String strRentAdvModule=hash.getString("RentAdvModule");
				String strRentAdvScheme=hash.getString("RentAdvScheme");
				String strRentAdvAcctNo=hash.getString("RentAdvAcctNo");
				long RENTADVACCTISN=hash.getLong("RENTADVACCTISN");

				dblCurrExchRate=hash.getDouble("dblExchRate");

				intRent=hash.getDouble("intRent");
				long rentadvaccisn=RENTADVACCTISN;

				double dblLCYEqui=hash.getDouble("dblEqui");

				double dblRAmt=hash.getDouble("txnamt");

				hash.getString("strCurrencyCode");
				Hashtable hashtbl1 = new Hashtable();

				hashtbl1.put("GeneratedNextNo", new Integer((int)lngBatchNo));
				hashtbl1.put("Bank", aBank);
				hashtbl1.put("Branch", aBranch);
				hashtbl1.put("Module", strRentAdvModule);
				hashtbl1.put("Scheme", strRentAdvScheme);
				hashtbl1.put("AccountNo", strRentAdvAcctNo);
				hashtbl1.put("AccountISN", new Long(rentadvaccisn));
				hashtbl1.put("LockerType", lockerType);
				hashtbl1.put("LockerNo", new Integer((int)lngLockerNo));
				hashtbl1.put("Currency", strCurrencyCode);
				// The rent line carries the receipt amount less the penal part. For example,
				// txnamt 1200 with intPanlAmt 200 posts 1000 here and 200 on the penal line.
				// LcyEquivalent is set to the same figure as TxnAmount.
				if (intPanlAmt > 0)
				dblRAmt=dblRAmt-intPanlAmt;

				hashtbl1.put("TxnAmount", new Double(dblRAmt));
				hashtbl1.put("LcyEquivalent", new Double(dblRAmt));
				hashtbl1.put("ExchangeRate", new Double(dblCurrExchRate));
				hashtbl1.put("UserID", aUserCode);
				hashtbl1.put("strCurrentDate", dateFormat.format(hash.getDate("dtCurrentDate")));
				hashtbl1.put("strParticulars", "BY Cash Lck Rent Rec "+lockerType+"/"  + lngLNo);
				System.out.println("**************************@@@@@@@@@@@@@@@@*************");
				int rtnval=createCashTxnBatchLine(hashtbl1);
				System.out.println("**********************###############@*************"+rtnval);
				String strPiModule=hash.getString("PenalIntModule");
				String strPenalIntScheme=hash.getString("PenalIntScheme");
				String strPenalIntAcctNo=hash.getString("PenalIntAcctNo");
				long penalIntAccISN=hash.getLong("PENALINTACCTISN");

				// hashtbl1 is reused for the penal line, so keys not put again, such as
				// ExchangeRate, keep the rent line's value. TxnAmount, LcyEquivalent and
				// strParticulars are replaced only inside the penal block below.
				hashtbl1.put("GeneratedNextNo",new Integer((int)lngBatchNo));
				hashtbl1.put("Bank", aBank);
				hashtbl1.put("Branch", aBranch);
				hashtbl1.put("Module", strPiModule);
				hashtbl1.put("Scheme", strPenalIntScheme);
				hashtbl1.put("AccountNo", strPenalIntAcctNo);
				hashtbl1.put("AccountISN", new Long(penalIntAccISN));
				hashtbl1.put("LockerType", lockerType);
				hashtbl1.put("LockerNo", new Integer((int)lngLockerNo));
				hashtbl1.put("Currency", strCurrencyCode);

				hashtbl1.put("UserID", aUserCode);
				hashtbl1.put("strCurrentDate", dateFormat.format(hash.getDate("dtCurrentDate")));
				System.out.println("createCashTxnBatchLine      "+hashtbl1);
				// The penal line is written only for a positive penal amount, so a receipt without
				// penal has a single batch line.
				if(intPanlAmt>0){
					hashtbl1.put("strParticulars", "BY Cash Lck Penal Rec "+lockerType+"/"  + (int)lngLockerNo);
					double dblAmount1=dblCurrExchRate*intPanlAmt;
					double dblLCYEqui1=dblCurrExchRate*intPanlAmt;

					hashtbl1.put("TxnAmount", new Double(intPanlAmt));
					hashtbl1.put("LcyEquivalent", new Double(intPanlAmt));

					System.out.println("*88888*******************************************");
					int rtnval1=createCashTxnBatchLine(hashtbl1);
					System.out.println("*9999*******************************************"+rtnval1);
				}

				Hashtable hashtbl11 = new Hashtable();
				hashtbl11.put("BatchNo", new Long(lngBatchNo));
				hashtbl11.put("Bank", aBank);
				hashtbl11.put("Branch", aBranch);
				hashtbl11.put("LCYequivalent", new Double(dblLCYEqui));
				hashtbl11.put("Amount", new Double(intPanlAmt));

				hashtbl11.put("UserID", aUserCode);

				hashtbl11.put("BranchCurrentDay", (java.sql.Date)hash.getDate("dtCurrentDate"));
				int val12=createCashTxnBatchHdr(hashtbl11);
				String strRefType="";
				double dblNosRefund=0.0;
				double dblAmountRefund=0.0;
				String strDenomId="";
				// Denominations are recorded only when both flags are exactly "Y"; unlike strMode,
				// this check is case-sensitive. The maps read here replace the htblDenom* maps
				// taken above.
				if(hash.getString("strDenomRqrd").equals("Y") && hash.getString("strCshMdlimplmntd").equals("Y"))
				{
					htblDenomCode = (Hashtable)hash.get("DenomCode");

					htblDenomNo = (Hashtable)hash.get("DenomNo");

					htblDCodeAmt = (Hashtable)hash.get("DCodeAmt");
					double dblDenomQty; double dblDenomValue;
					Hashtable DenomCode = (Hashtable)hash.get("DenomCode");

					Hashtable DenomNoR = (Hashtable)hash.get("DenomNoR");

					Hashtable DCodeAmtR = (Hashtable)hash.get("DCodeAmtR");
					// Denomination keys are numbered from 1 to size, e.g. DenomCode1, DenomNo1,
					// DCodeAmt1. A gap or a missing count makes the Integer unboxing throw. Counts
					// must be Integer and amounts Double, or the casts fail.
					for(int i=1;i<=htblDenomCode.size();i++)
					{
						strDenomId=(String)htblDenomCode.get("DenomCode"+(i));
						dblDenomQty=((Integer)htblDenomNo.get("DenomNo"+(i))).intValue();
						// htblDenomNoR is set only on the refund path; otherwise NosRefund stays
						// 0.
						if(htblDenomNoR!=null){
							dblNosRefund=((Integer)htblDenomNoR.get("DenomNo"+(i))).intValue();
						}
						System.out.println("dblDenomQty  "+dblDenomQty);
						dblDenomValue=(Double)htblDCodeAmt.get("DCodeAmt"+(i));
						System.out.println("dblDenomValue  "+dblDenomValue);

						dblAmountRefund=0.0;
						if(DCodeAmtR!=null)
							dblAmountRefund=(Double)DCodeAmtR.get("DCodeAmt"+(i));

						Hashtable hashtbl3= new Hashtable();

						hashtbl3.put("strDenomID",strDenomId);
						hashtbl3.put("DepositeCurrencyID",strCurrencyCode);
						hashtbl3.put("UserID",aUserCode);
						hashtbl3.put("NosDenom",new Double(dblDenomQty));
						hashtbl3.put("NosRefund",new Double(dblNosRefund));
						hashtbl3.put("AmountDenom",new Double(dblDenomValue));
						hashtbl3.put("AmountRefund",new Double(dblAmountRefund));
						hashtbl3.put("Bank",aBank);
						hashtbl3.put("Branch",aBranch);
						hashtbl3.put("strCurrentDate",dateFormat.format(hash.getDate("dtCurrentDate")));
						hashtbl3.put("BatchNo",new Long(lngBatchNo));
						System.out.println("updateUserDenom     "+hashtbl3);
						// The same map goes to both calls: the user's denomination balance is
						// updated first, then the batch denomination row is inserted.
						val12=updateUserDenom(hashtbl3);
						insertCashTxnDenom(hashtbl3);
						System.out.println("updateUserDenom   "+val12);
					}
				}

				System.out.println("b4 cashRemote.updateUserTotalDenom====   "+aUserCode+" "+strCurrencyCode+" "+dblAmount+" "+"CashTransfer");
				// Adds the full lckrAmt to the user's total in this currency, under CashTransfer.
				boolean valUT=cashCtlr.updateUserTotalDenom(aUserCode,strCurrencyCode,dblAmount,"CashTransfer");

				System.out.println("b4 cashRemote.updateUserTotalDenom  = "+valUT);

				System.out.println("------------before update locker hire Register------------");

				System.out.println("------------before update locker hire Register------------");
				System.out.println("updateLckHireRegister"+val12);
				// Reads back the lines just written so each can be mirrored into LockerRentTxns
				// with its generated TxnNo and SerialNo.
				long lngCashBatchNo=hash.getLong("CashBatchNo");
				ArrayList alstCashBatchTxnLineDetails=null;
				try{
					alstCashBatchTxnLineDetails=getCashBatchTxnLineDetails(aBank,aBranch,lngCashBatchNo);
				}catch(Exception e){
					throw e;
				}

				// for Mode Of Payment and ActualRent
				System.out.println("getCashBatchTxnLineDetails  returns  "+alstCashBatchTxnLineDetails);
				String aModeOfPayment= hash.getString("strMode");
				intPanlAmt= hash.getDouble("intPanlAmt");
				double dAnnualRent=hash.getDouble("dAnnualRent");
				double dActualRent=hash.getDouble("dblTotalRentPayable");
				// The history row records the branch current date as RentPaidTill.
				java.sql.Date currntPaidTilldate = new java.sql.Date(intYear, intMonth, intDay);
				Hashtable hashtbl2 = new Hashtable();

				hashtbl2.put("Bank", aBank);
				hashtbl2.put("Branch", aBranch);
				hashtbl2.put("LockerType", lockerType);
				hashtbl2.put("LockerNo", new Integer( (int)lngLockerNo));
				hashtbl2.put("NoOfYears", new Integer(intNoOfYrs));
				hashtbl2.put("DateOfHire", dtLockerHireDate);
				hashtbl2.put("RentPaidTill",currntPaidTilldate);
				hashtbl2.put("RentPaid", new Double(dblAmount));
				hashtbl2.put("ModeOfPayment", aModeOfPayment);
				hashtbl2.put("ActualRent", new Double(dActualRent));
				hashtbl2.put("PenalIntAmount", new Double(intPanlAmt));
				hashtbl2.put("OperatorID", aUserCode);
				hashtbl2.put("LockerActualRent", new Double(dblLockerRent));
				hashtbl2.put("WaiverReason", strWaiverReason);
				hashtbl2.put("RentPaidTillDate", dtRentPaidTill);
				hashtbl2.put("remark", hash.getString("remark") == null ? "":hash.getString("remark"));
				if (hash.containsKey("isRentPaidTill") && hash.getBoolean("isRentPaidTill"))
				{
					// dtRentPaidTill is the same object already put under RentPaidTillDate, so
					// this change shows up in the history map and later in updateLckHireRegister.
					// setDate rolls over: with intDay 1 the day becomes 0, which is the last day
					// of the previous month.
					dtRentPaidTill.setDate(intDay-1);
					hashtbl2.put("isRentPaidTill", new Boolean(hash.getBoolean("isRentPaidTill")));
					hashtbl2.put("newRentPaidTillDate", dtNewFRentPaidTill);
				}
				System.out.println("createLockerRentHistory 000   takes  "+hashtbl2);
				try{
					System.out.println("createLockerRentHistory  8888888 ");
					createLockerRentHistory(hashtbl2);
					System.out.println("createLockerRentHistory  999999");
				}catch(Exception e){
					throw e;
				}

				Hashtable htblLockerRentTxns = new Hashtable();
				// One LockerRentTxns row is written per cash batch line. The variables live
				// outside the loop, so AccountNo, AccountISN, TxnStatus, TxnNo and BatchNo keep
				// the previous line's (or the earlier) value when a line lacks them.
				for(int k1=0;k1<alstCashBatchTxnLineDetails.size();k1++)
				{
					htblLockerRentTxns=(Hashtable)alstCashBatchTxnLineDetails.get(k1);
					String strModule1="";
					if(htblLockerRentTxns.get("Module")!=null)
						strModule1=(String)(htblLockerRentTxns.get("Module"));
					else
						strModule1=" ";

					String strScheme1="";
					if(htblLockerRentTxns.get("Scheme")!=null)
						strScheme1=(String)(htblLockerRentTxns.get("Scheme"));
					else
						strScheme1=" ";

					if(htblLockerRentTxns.get("AccountNo")!=null){
						strPenalIntAcctNo=(String)(htblLockerRentTxns.get("AccountNo"));}
					if(htblLockerRentTxns.get("AccountISN")!=null){
						rentadvaccisn=(Long)(htblLockerRentTxns.get("AccountISN"));}

					long lngChequeNo1=0  ;
					if(htblLockerRentTxns.get("ChequeNo")!=null)
						lngChequeNo1=(Long)(htblLockerRentTxns.get("ChequeNo"));

					// Default cheque date when the line has none: year 0, month 0, day 1 is 1 Jan
					// 1900.
					Date dtChequeDate1 = new Date(0,0,1);
					if(htblLockerRentTxns.get("ChequeDate")!=null)
						dtChequeDate1=(Date)(htblLockerRentTxns.get("ChequeDate"));
					if((String)htblLockerRentTxns.get("TxnStatus")!=null)
						strDeposite=(String)(htblLockerRentTxns.get("TxnStatus"));

					double dTxnAmount1 = 0;

					if(htblLockerRentTxns.get("TxnAmount")!=null)
						dTxnAmount1=(Double)(htblLockerRentTxns.get("TxnAmount"));

					if(htblLockerRentTxns.get("TxnNo")!=null)
						lngTxnNo = (Long)(htblLockerRentTxns.get("TxnNo"));
					long lngSerialNo1 = 0;
					if(htblLockerRentTxns.get("SerialNo")!=null)
						lngSerialNo1=(Long)(htblLockerRentTxns.get("SerialNo"));

					if(htblLockerRentTxns.get("BatchNo")!=null)
						lngCashBatchNo=(Long)(htblLockerRentTxns.get("BatchNo"));

					String strReversal1="";
					if(htblLockerRentTxns.get("Reversal")!=null)
						strReversal1=(String)(htblLockerRentTxns.get("Reversal"));

					Date dtDateOfHire = (Date)((Hashtable)hash.get("hRSLockerDet")).get("DateOfHire");
					int intNewDay1= ((java.sql.Date)hash.getDate("DateOfHire")).getDate();
					int intNewMonth1 = ((java.sql.Date)hash.getDate("DateOfHire")).getMonth();
					int intNewYear1 = ((java.sql.Date)hash.getDate("DateOfHire")).getYear();
					java.sql.Date dtNowDate = new java.sql.Date(intNewYear1, intNewMonth1, intNewDay1);

					System.out.println("\n*****************Now date : "+dtNowDate);
					Hashtable hashTransactions=new Hashtable();

					hashTransactions.put("Bank",aBank);
					hashTransactions.put("Branch",aBranch);
					hashTransactions.put("Module",strModule1);
					hashTransactions.put("Scheme",strScheme1);
					hashTransactions.put("AccountNo",strPenalIntAcctNo);
					hashTransactions.put("AccountISN",new Long(rentadvaccisn));
					hashTransactions.put("TokenScroll",new Long(0));
					hashTransactions.put("ChequeNo",new Long(lngChequeNo1));
					hashTransactions.put("ChequeDate",dtChequeDate1);
					hashTransactions.put("Reversal",strReversal1);
					hashTransactions.put("OperatorID",aUserCode);
					hashTransactions.put("TranGLaccountno",""+strPenalIntAcctNo);
					hashTransactions.put("TimeEntered",currntPaidTilldate);
					hashTransactions.put("LockerType",lockerType);
					hashTransactions.put("LockerNo",new Integer((int)lngLockerNo));
					hashTransactions.put("DateOfHire",dtNowDate);
					hashTransactions.put("PaymentMode",aModeOfPayment);
					hashTransactions.put("NoOfYears",new Integer(intNoOfYrs));
					hashTransactions.put("PenalIntAmount",new Double(intPanlAmt));
					hashTransactions.put("TransactionStatus",strDeposite);
					hashTransactions.put("BatchNo",new Long(lngCashBatchNo));
					hashTransactions.put("SerialNo",new Long(lngSerialNo1));
					hashTransactions.put("TxnNo",new Long(lngTxnNo));
					hashTransactions.put("TxnDate",currntPaidTilldate);
					hashTransactions.put("AuthorisedTime",currntPaidTilldate);
					hashTransactions.put("TxnAmount",new Double(dTxnAmount1));
					hashTransactions.put("BranchCurrentDay",(java.sql.Date)hash.getDate("dtCurrentDate"));
					hashTransactions.put("remark", hash.getString("remark") == null ? "":hash.getString("remark"));
					hashTransactions.put("Flag","C");

					// Particulars are set by position: the first line read back is labelled rent
					// and the second penal. This relies on getCashBatchTxnLineDetails returning
					// lines in creation order. Any further line gets no particulars.
					if(k1==0)
					{
						hashTransactions.put("strParticulars", "BY Cash Lck Rent Rec "+lockerType+"/"  + (int)lngLockerNo);
					}
					if(k1==1)
					{
						hashTransactions.put("strParticulars", "BY Cash Lck Penal Rec "+lockerType+"/"  + (int)lngLockerNo);
					}
					hashTransactions.put("LCKRemoteBranch", LCKRemoteBranch);
					createLockerRentTxns(hashTransactions);
					System.out.println("createLockerRentTxns   successfull****333333****1st time  ");
				}

				// The register is updated last, after the history and transaction rows, using
				// dtRentPaidTill as possibly shifted above.
				updateLckHireRegister(aBank,aBranch,lockerType,(int)lngLockerNo,intNoOfYrs,dtRentPaidTill);
			}
			else if (hash.getString("strMode").equalsIgnoreCase("T"))
			{
				Hashtable hcheckRentDetails=(Hashtable)hash.get("hcheckRentDetails");
				System.out.println("******** : PEnAL AMOUNT : "+hcheckRentDetails.get("PenalIntAmount"));
				double dblExchRate=hash.getDouble("dblExchRate");
				double penalAmount=hash.getDouble("intPanlAmt");
				System.out.println("---------actual Rent---------"+dblLockerRent);
				double dblNotRat=hash.getDouble("dblNotRate");
				double dblamount1=hash.getDouble("dblTransAmt");
				String strCurrencyCode=hash.getString("strCurrencyCode");
				long lngAccountISN1 = 0;
				String strRateType=hash.getString("strRateType");
				double dblLCYEqui=hash.getDouble("dblLCYEqui");
				// If the caller sent no local equivalent, it is derived here: 1000 at rate 1.5
				// gives 1500.
				if(dblLCYEqui==0.0)
					dblLCYEqui=dblExchRate*dblamount1;
				long lngChqNo=hash.getLong("ChqNo");
				java.sql.Date dtChqDate= (java.sql.Date)hash.getDate("ChqDate");
				String strChqDate=hash.getString("strChqDate");
				String strParticulars=hash.getString("strParticulars");
				String strInstrCode = "C";
				String strDrCrFlag = "D";
				String strModule=hash.getString("moduleCode");
				String strScheme=hash.getString("schemeCode");
				String acno=hash.getString("acno");
				long lngACCTISN=hash.getLong("AccountISN");
				String strProdType = "";
				String strUserCode = "";
				if (hash.containsKey("strProdType"))
				{
					strProdType = hash.getString("strProdType");
					strUserCode = hash.getString("userCode");
				}
				ArrayList alstAmt = new ArrayList();
				// OT products are validated through mainCtlr with the login branch; all others go
				// through cashCtlr against the remote branch. strProdType is empty when the key is
				// absent, so those take the cashCtlr path.
				if(strProdType.equalsIgnoreCase("OT"))
				{
					Hashtable hashtbl = new Hashtable();
					hashtbl.put("UserCode", strUserCode);
					hashtbl.put("Bank", aBank);
					hashtbl.put("Branch", aBranch);
					hashtbl.put("Module", strModule);
					hashtbl.put("Scheme", strScheme);
					hashtbl.put("AcctNo", acno);
					hashtbl.put("AcctISN", new Long(lngACCTISN));

					alstAmt = mainCtlr.checkAmtValidation(hashtbl, dblamount1, strDrCrFlag, dblLCYEqui);
				}
				else
					alstAmt = cashCtlr.checkAmountValidation(aBank,
						strRemoteBranch, strModule, strScheme, acno, lngACCTISN, dblamount1, strDrCrFlag, dblLCYEqui);

				// The validation result is handed back to the caller through the same hash.
				hash.put("alstAmt", alstAmt);

				String strChqStats = "";
				java.util.Date dtChqStDate =null;
				String strChqSDesc="" ;
				String strChqDesc =""; 
				long lStalePrdMnths=0;
				java.sql.Date dtCurrentDate=new java.sql.Date(intYear,intMonth,intDay);

				Hashtable hshtblChqDetails = new Hashtable();
				// OT products skip cheque validation, so the lookups below read from an empty
				// table and fall back to null or 0.
				if(!strProdType.trim().equalsIgnoreCase("OT"))
				{
					hshtblChqDetails = debitTransCtlr.valChequeDetails(lngChqNo,
					lngACCTISN, dtChqDate, dtCurrentDate, strCurrencyCode, aBank, strRemoteBranch,
					strModule, strScheme, strInstrCode);
				}

				try{
					strChqStats = (String)hshtblChqDetails.get("strChqStatus");
				}catch(NullPointerException e){
					strChqStats = null;
				}
				catch(Exception e){
					strChqStats = null;
				}
				try{
					dtChqStDate = (java.util.Date)hshtblChqDetails.get("dtChqStDate");
				} catch(NullPointerException e){
					dtChqStDate = null;
				}
				catch(Exception e){
					dtChqStDate = null;
				}

				try{
					strChqSDesc = (String)hshtblChqDetails.get("strChqShrtDesc");
				} catch(NullPointerException e){
					strChqSDesc = null;
				}
				catch(Exception e){
					strChqSDesc = null;
				}

				try{
					strChqDesc = (String)hshtblChqDetails.get("strChqDesc");
				} catch(NullPointerException e){
					strChqDesc = null;
				}
				catch(Exception e){
					strChqDesc = null;
				}

				// A missing intStalePeriod gives a null Integer. The unboxing NullPointerException
				// is caught and the period becomes 0.
				try{
					lStalePrdMnths =((Integer)hshtblChqDetails.get("intStalePeriod")).intValue();
				} catch(NullPointerException e){
					lStalePrdMnths = 0;
				}
				catch(Exception e){
					lStalePrdMnths = 0;
				}

				double  intRent =hash.getDouble("dblNotRate");

				String strTxnIndicator = "TRDR";

				String strTxnStatus    = "E";

				strParticulars = "TO Lck Rent Rec "+lockerType+"/"  + lngLockerNo;

				// The debit covers rent and penal together: a 1000 rent transfer plus 100 penal
				// debits 1100. This total goes to addNewTransferBatch, while dblEquiAmount covers
				// only the rent part.
				double dblAmount = penalAmount + dblamount1;
				System.out.println("-=-=-=-=-dblDebitAmount=-=-=-=-=" + dblAmount);

				String strTxnType      = "LCK";

				String strExcptnlTxn   = "N";

				double dblEquiAmount = dblamount1 * dblExchRate;
				Hashtable hTransferDebitTxns=new Hashtable();
				hTransferDebitTxns.put("strCurrencyCode",strCurrencyCode);
				hTransferDebitTxns.put("dblTxnAmount",new Double(dblamount1));
				hTransferDebitTxns.put("dblExchRate",new Double(dblExchRate));
				hTransferDebitTxns.put("dblEquiAmount",new Double(dblEquiAmount));
				hTransferDebitTxns.put("strTxnIndicator",strTxnIndicator);
				hTransferDebitTxns.put("lngChequeNo",new Long(lngChqNo));
				hTransferDebitTxns.put("dtChequeDate",dtChqDate);
				hTransferDebitTxns.put("strInstrCode",strInstrCode);
				hTransferDebitTxns.put("strParticulars",strParticulars);
				hTransferDebitTxns.put("strTxnStatus",strTxnStatus);
				hTransferDebitTxns.put("strUserID",aUserCode);
				hTransferDebitTxns.put("strOfficerID",aUserCode);
				hTransferDebitTxns.put("dblNotionalRate",new Double(intRent));
				hTransferDebitTxns.put("strTxnType", strTxnType);
				hTransferDebitTxns.put("strExcptnlTxn", strExcptnlTxn);
				hTransferDebitTxns.put("LCKRemoteBranch",strRemoteBranch);
				hTransferDebitTxns.put("ModeOfTxn",strModeOfTxn);
				hTransferDebitTxns.put("LockerBranch",LCKRemoteBranch);
				if (hash.containsKey("strProdType"))
				{
					strProdType = hash.getString("strProdType");
					if(strProdType.equalsIgnoreCase("OT"))
					{
						hTransferDebitTxns.put("strProdType", strProdType);
						hTransferDebitTxns.put("Bank",aBank);
						hTransferDebitTxns.put("Branch",aBranch);
						hTransferDebitTxns.put("Module",strModule);
						hTransferDebitTxns.put("Scheme",strScheme);
						hTransferDebitTxns.put("AccountNo",acno);
					}
				}
				long lngFwdSysDate = 0;
				Hashtable hshDRBatch =  debitTransCtlr.addNewTransferBatch(aBank,aBranch,strScheme,lngACCTISN,
					hTransferDebitTxns,dblAmount,lngFwdSysDate,aBank,aBranch);

				double dbTransferAmt = dblamount1;
				// The account master is updated for non-OT accounts only, and with the rent
				// transfer amount alone.
				if(!strProdType.trim().equalsIgnoreCase("OT"))
					btchHdrCtlr.updateAccountMaster("TRDR",dbTransferAmt,lngACCTISN);

				// addNewTransferBatch must return these keys as Integer and Long; a missing key
				// fails on unboxing.
				int intDrSerialNo	= (Integer)hshDRBatch.get("intDrSerialNo");
				long    lngTrfrBtchNo  = (Long)hshDRBatch.get("lngTrfrBtchNo");
				int intDRSrNo = (Integer)hshDRBatch.get("intDRSrNo");
				hash.putLong("DBTSrlNo",(long)intDrSerialNo);
				hash.putLong("DBTBatchNo",(long)lngTrfrBtchNo);
				hash.putString("DBTModule",strModule);
				hash.putString("DBTScheme",strScheme);
				hash.putString("DBTAcctNo",acno);
				// From here BatchNo is the transfer batch. It is also stored in hash under BatchNo
				// for the caller.
				long BatchNo=hash.getLong("DBTBatchNo");
				long lngBatchNo=BatchNo;
				hash.putLong("BatchNo",BatchNo);
				//post transfer
				Hashtable dConfigParams=new Hashtable();
				DHash dhBTransfer = new DHash();

				String strTxnIndCr = "TRCR";
				if (strTxnIndCr.equalsIgnoreCase("TRCR"))
				{
					strParticulars = "BY Lck Rent Rec "+lockerType+"/"  + lngLockerNo;
				}
				strTxnType      = "LCK";

				RowSet rsAcctRs = null;
				String strRentAdvModule=hash.getString("RentAdvModule");
				String strRentAdvScheme=hash.getString("RentAdvScheme");
				String strRentAdvAcctNo=hash.getString("RentAdvAcctNo");
				long rentadvaccisn=hash.getLong("RENTADVACCTISN");
				String strAcctCurrCode = "";

				Hashtable hashTL = new Hashtable();
				DHash hsGlInfo = null;
				// The credit legs carry the debit account's currency. It comes from the account
				// record at the remote branch, or from GL details at the login branch for OT. If
				// neither yields a row, it stays empty.
				if(!strProdType.trim().equalsIgnoreCase("OT"))
				{
					hashTL.put("Bank", aBank);
					hashTL.put("Branch", strRemoteBranch);
					hashTL.put("Module", strModule);
					hashTL.put("Scheme", strScheme);
					hashTL.put("AccountNo", acno);

					rsAcctRs = tlAccountClosingCtlr.getAcctRs(hashTL);
					rsAcctRs.beforeFirst();
					if(rsAcctRs.next())
					{
						strAcctCurrCode = rsAcctRs.getString("CurrencyCode");
					}
				}
				else
				{
					hsGlInfo = new DHash();

					hsGlInfo.putString("strBank",aBank);
					hsGlInfo.putString("strBranch",aBranch);
					hsGlInfo.putString("strModule",strModule);
					hsGlInfo.putString("strScheme",strScheme);
					hsGlInfo.putString("strAccountNo",acno); 

					RowSet rsSet = null;
					try
					{
						rsSet = searchCtlr.getGLInfo(hsGlInfo);
					}
					catch(Exception e)
					{
						// Any lookup failure is replaced by this message; the original exception
						// is not kept.
						throw new Exception("No general Ledger Details found for Charges AT "+aBank+" and "+aBranch);
					}

					if(rsSet !=null)
					{
						if(rsSet.first())
						{
							strAcctCurrCode = rsSet.getString("CURRENCYCODE");
						}
					}
				}
				double dblLCYequi = hash.getDouble("dblTransAmt") * dblExchRate;
				DHash dhBTransfer1 = new DHash();
				// Rent credit to the rent-advance account: the amount is intRent and its local
				// equivalent uses the transfer rate, e.g. 1000 at 1.5 gives 1500.
				dhBTransfer1.putLong("lngXfrBatchNo", BatchNo);
				dhBTransfer1.putString("Bank", aBank);
				dhBTransfer1.putString("Branch", aBranch);
				dhBTransfer1.putLong("lngBatchNo", 0);
				dhBTransfer1.putString("strInstrType", strInstrCode);
				dhBTransfer1.putDate("dtDateOfIssue",dtChqDate);
				dhBTransfer1.putLong("lngInstrNo", lngChqNo);
				dhBTransfer1.putDate("dtCurrDay", hash.getDate("dtCurrentDate"));
				String strLoginBankCode=hash.getString("baseCurrency");
				dhBTransfer1.putString("strCurrCode",strLoginBankCode);
				dhBTransfer1.putString("strTransCurrCode", strCurrencyCode);
				dhBTransfer1.putString("strAccCurrCode", strAcctCurrCode);
				dhBTransfer1.putString("strModule", strRentAdvModule);
				dhBTransfer1.putString("strScheme", strRentAdvScheme);
				dhBTransfer1.putString("strAcctNo", strRentAdvAcctNo);
				dhBTransfer1.putLong("lngAcctISN",rentadvaccisn);
				dhBTransfer1.putDouble("dblAmount", hash.getDouble("intRent"));
				dhBTransfer1.putDouble("dblLCYEqv", hash.getDouble("intRent")*dblExchRate);
				dhBTransfer1.putDouble("dblRate", dblExchRate);
				dhBTransfer1.putDouble("dblNotnlRate", dblNotRat);
				dhBTransfer1.putString("strLoginID", aUserCode);
				dhBTransfer1.putInt("intTokenNo", 0);
				dhBTransfer1.putString("strTxnInd", strTxnIndCr);
				dhBTransfer1.putString("strParticulars", strParticulars);
				dhBTransfer1.putString("strTxnType", strTxnType);
				dhBTransfer1.putBoolean("blnCashBatch", false);
				btchHdrCtlr.performTrfrBtchHdr(dhBTransfer1);
				long BatchNo1 =(Long)hshDRBatch.get("lngTrfrBtchNo");

				// Both posting steps run on the transfer batch after each new header line, A
				// before B.
				postTransferAccountsA(BatchNo1,aBank,aBranch,LCKRemoteBranch);
				postTransferAccountsB(BatchNo1,aBank,aBranch,LCKRemoteBranch);
				String strPenalIntModule= hash.getString("PenalIntModule");
				String strPenalIntScheme=hash.getString("PenalIntScheme");
				String strPenalIntAcctNo=hash.getString("PenalIntAcctNo");
				long lngACCTISN33 = hash.getLong("PENALINTACCTISN");

				// for Penal Amount BY Rec
				if(!strProdType.trim().equalsIgnoreCase("OT"))
				{
					rsAcctRs = tlAccountClosingCtlr.getAcctRs(hashTL);
					rsAcctRs.beforeFirst();
					if(rsAcctRs.next())
					{
						strAcctCurrCode = rsAcctRs.getString("CurrencyCode");
					}
				}

				// The penal credit amount is penalAmount converted at the exchange rate, e.g. 50
				// at 2.0 gives 100. The same figure is used as the local equivalent.
				dblAmount = dblExchRate * penalAmount;
				double dblLCYEqui1 = dblExchRate * penalAmount;

				DHash dhBTransfer2 =new DHash();
				dhBTransfer2.putLong("lngXfrBatchNo", BatchNo);
				dhBTransfer2.putString("Bank",aBank);
				dhBTransfer2.putString("Branch",aBranch);
				dhBTransfer2.putLong("lngBatchNo", 0);
				dhBTransfer2.putString("strInstrType",strInstrCode);
				dhBTransfer2.putDate("dtDateOfIssue",dtChqDate);
				dhBTransfer2.putLong("lngInstrNo", lngChqNo);
				dhBTransfer2.putDate("dtCurrDay",hash.getDate("dtCurrentDate"));
				dhBTransfer2.putString("strCurrCode", hash.getString("baseCurrency"));
				dhBTransfer2.putString("strTransCurrCode", strCurrencyCode);
				dhBTransfer2.putString("strAccCurrCode", strAcctCurrCode);
				dhBTransfer2.putString("strModule", strPenalIntModule);
				dhBTransfer2.putString("strScheme", strPenalIntScheme);
				dhBTransfer2.putString("strAcctNo",strPenalIntAcctNo);
				dhBTransfer2.putLong("lngAcctISN",lngACCTISN33);
				dhBTransfer2.putDouble("dblAmount", dblAmount);
				dhBTransfer2.putDouble("dblLCYEqv", dblLCYEqui1);
				dhBTransfer2.putDouble("dblRate", dblExchRate);
				dhBTransfer2.putDouble("dblNotnlRate", dblNotRat);
				dhBTransfer2.putString("strLoginID", aUserCode);
				dhBTransfer2.putInt("intTokenNo",0);
				dhBTransfer2.putString("strTxnInd",strTxnIndCr);
				dhBTransfer2.putString("strTxnType",strTxnType);
				dhBTransfer2.putBoolean("blnCashBatch",false);

				dhBTransfer2.putString("strParticulars", "BY Lck Penal Rec "+lockerType+"/"  + lngLockerNo);

				// The penal leg is created and posted only for a positive penal amount.
				if(penalAmount>0)
				{
					System.out.println("\n*************b4 performTrfrBtchHdr : THIRD"+penalAmount);
					DHash rsGLDetailsDHS33 =btchHdrCtlr.performTrfrBtchHdr(dhBTransfer2);

					postTransferAccountsA(BatchNo1,aBank,aBranch,LCKRemoteBranch);
					postTransferAccountsB(BatchNo1,aBank,aBranch,LCKRemoteBranch);

					System.out.println("\n*************after performTrfrBtchHdr : THIRD"+rsGLDetailsDHS33);
				}
				// for Transfer Txns
				System.out.println("\n*******************b4 getTransferDetails\n");
				// Reads the lines of the transfer batch so each can be mirrored into
				// LockerRentTxns.
				ArrayList alstTransferDetails=getTransferDetails(aBank,aBranch,lngBatchNo);

				System.out.println("\n***************lockerClass.getTransferDetails  returns  "+alstTransferDetails);

				// for Mode Of Payment and ActualRent
				String aModeOfPayment= hash.getString("strMode");
				double dPenalAmount=hash.getDouble("intPanlAmt");
				double dAnnualRent=hash.getDouble("dAnnualRent");
				double dActualRent=hash.getDouble("dblTotalRentPayable");

				java.sql.Date dtTRentPaidTill = new java.sql.Date(intYear, intMonth, intDay);
				java.sql.Date dtRentPaidDate = (java.sql.Date)hash.getDate("DateOfHire");

				Hashtable hashtd = new Hashtable();

				hashtd.put("Bank", aBank);
				// In transfer mode the history row is keyed by the locker's branch, while the cash
				// branch uses the login branch.
				hashtd.put("Branch", LCKRemoteBranch);
				hashtd.put("LockerType", lockerType);
				hashtd.put("LockerNo", new Integer( (int)lngLockerNo));
				hashtd.put("NoOfYears", new Integer(intNoOfYrs));
				hashtd.put("DateOfHire", dtRentPaidDate);
				hashtd.put("RentPaidTill", dtTRentPaidTill);
				hashtd.put("RentPaid", new Double(dActualRent));
				hashtd.put("ModeOfPayment",aModeOfPayment);
				hashtd.put("ActualRent", new Double(dAnnualRent));
				hashtd.put("PenalIntAmount", new Double(dPenalAmount));
				hashtd.put("OperatorID", aUserCode);
				hashtd.put("LockerActualRent", new Double(dblLockerRent));
				hashtd.put("WaiverReason", strWaiverReason);
				hashtd.put("RentPaidTillDate", dtRentPaidTill);
				hashtd.put("remark", hash.getString("remark") == null ? "":hash.getString("remark"));
				if (hash.containsKey("isRentPaidTill") && hash.getBoolean("isRentPaidTill"))
				{
					// hashtd already holds dtRentPaidTill, as in the cash branch, so the history
					// row and the register update both see the shifted day.
					dtRentPaidTill.setDate(intDay-1);
					hashtd.put("isRentPaidTill", new Boolean(hash.getBoolean("isRentPaidTill")));
					hashtd.put("newRentPaidTillDate", dtNewFRentPaidTill);
				}
				createLockerRentHistory(hashtd);

				DHash  dhGL=new DHash();
				ArrayList	alstGL=new ArrayList();
				String 	valgl="";

				if(hash.containsKey("valgl"))
					valgl=hash.getString("valgl");

				// GL rows are inserted only when valgl is "Y" and the GL list is non-empty. A
				// missing list leaves alstGL null, which the next check covers.
				if(valgl.equals("Y"))
				{
					alstGL=(ArrayList)hash.get("GL");
				}

				if(alstGL !=null && alstGL.size()>0)
				{
					System.out.println(" insert GL");
					dhGL.putString("Bank", aBank);

					dhGL.putString("Branch", aBranch);

					dhGL.putString("TxnType", "T");

					dhGL.putLong("BatchNo", BatchNo1);

					dhGL.putLong("IwTxnNo",lngTxnNo);
					System.out.println("################--------lngTxnNo--------------:-->"+lngTxnNo);
					dhGL.putString("Status","E");
					dhGL.putString("action", "I");
					System.out.println("dhGL@@@@@@@@@@@@@:\n" + dhGL);
					System.out.println("alstGL@@@@@@@@@@@@@:\n" + alstGL);
					mainCtlr.insertGLRec(alstGL, dhGL);
				}

				// Here the register is updated before the transaction rows are written; the cash
				// branch writes them first.
				updateLckHireRegister(aBank,LCKRemoteBranch,lockerType,(int)lngLockerNo,intNoOfYrs,dtRentPaidTill);
				for(int jj=0;jj<alstTransferDetails.size();jj++)
				{
					Hashtable htblTransferTxns=(Hashtable)alstTransferDetails.get(jj);
					// insert LockerRentTxns
					String strModule1="";
					if(htblTransferTxns.get("Module")!=null){
						strModule1=(String)(htblTransferTxns.get("Module"));
					}
					else
					{
						strModule1=" ";
					}
					String strScheme1="";
					if(htblTransferTxns.get("Scheme")!=null)
						strScheme1=(String)(htblTransferTxns.get("Scheme"));
					else
						strScheme1=" ";
					if(htblTransferTxns.get("AccountNo")!=null)
						acno=(String)(htblTransferTxns.get("AccountNo"));
					if(htblTransferTxns.get("AccountISN")!=null)
						lngAccountISN1=(Long)(htblTransferTxns.get("AccountISN"));
					long lngChequeNo1=0  ;
					if(htblTransferTxns.get("ChequeNo")!=null)
						lngChequeNo1=(Long)(htblTransferTxns.get("ChequeNo"));

					// Same 1 Jan 1900 default as in the cash branch when no cheque date is stored.
					Date dtChequeDate1 = new Date(0,0,1);
					if(htblTransferTxns.get("ChequeDate")!=null)
						dtChequeDate1=(Date)(htblTransferTxns.get("ChequeDate"));

					if((String)htblTransferTxns.get("TxnStatus")!=null)
						strTxnStatus=(String)(htblTransferTxns.get("TxnStatus"));

					double dTxnAmount1 = 0;
					if(htblTransferTxns.get("TxnAmount")!=null)
						dTxnAmount1=(Double)(htblTransferTxns.get("TxnAmount"));

					if(htblTransferTxns.get("TxnNo")!=null)
						lngTxnNo = (Long)(htblTransferTxns.get("TxnNo"));

					long lngSerialNo1 = 0;
					if(htblTransferTxns.get("SerialNo")!=null)
						lngSerialNo1=(Long)(htblTransferTxns.get("SerialNo"));

					if(htblTransferTxns.get("BatchNo")!=null)
						lngBatchNo=(Long)(htblTransferTxns.get("BatchNo"));

					String strReversal1="";

					if(htblTransferTxns.get("Reversal")!=null)
						strReversal1=(String)(htblTransferTxns.get("Reversal"));

					Hashtable hashTransactions1=new Hashtable();
					hashTransactions1.put("Bank",aBank);
					hashTransactions1.put("Branch",aBranch);
					hashTransactions1.put("Module",strModule1);
					hashTransactions1.put("Scheme",strScheme1);
					hashTransactions1.put("AccountNo",acno);
					hashTransactions1.put("AccountISN",new Long(lngAccountISN1));
					hashTransactions1.put("TokenScroll",new Long(0));
					hashTransactions1.put("ChequeNo",new Long(lngChequeNo1));
					hashTransactions1.put("ChequeDate",dtChequeDate1);
					hashTransactions1.put("Reversal",strReversal1);
					hashTransactions1.put("OperatorID",aUserCode);
					java.sql.Date dtNowDate =new java.sql.Date(intYear,intMonth,intDay);
					hashTransactions1.put("TranGLaccountno",acno);
					hashTransactions1.put("TimeEntered",dtNowDate);
					hashTransactions1.put("LockerType",lockerType);
					hashTransactions1.put("LockerNo",new Integer((int)lngLockerNo));
					hashTransactions1.put("DateOfHire",dtLockerHireDate);

					hashTransactions1.put("PaymentMode",aModeOfPayment);
					hashTransactions1.put("NoOfYears",new Integer(intNoOfYrs));
					hashTransactions1.put("PenalIntAmount",new Double(dPenalAmount));
					hashTransactions1.put("TransactionStatus",strTxnStatus);
					hashTransactions1.put("BatchNo",new Long(lngBatchNo));
					hashTransactions1.put("SerialNo",new Long(lngSerialNo1));
					hashTransactions1.put("TxnNo",new Long(lngTxnNo));
					hashTransactions1.put("TxnDate",dtNowDate);
					hashTransactions1.put("AuthorisedTime",dtNowDate);
					hashTransactions1.put("TxnAmount",new Double(dTxnAmount1));
					hashTransactions1.put("BranchCurrentDay",(java.sql.Date)hash.getDate("dtCurrentDate"));
					hashTransactions1.put("Flag","T");
					hashTransactions1.put("strParticulars", "BY Lck Penal Rec "+lockerType+ "/" + lngLockerNo);
					// Particulars by position: line 0 is the debit and line 1 the rent credit. Any
					// later line keeps the penal text set just above. This assumes
					// getTransferDetails returns lines in posting order.
					if(jj==0){
						hashTransactions1.put("strParticulars", "TO Lck Rent Rec "+lockerType+ "/" + lngLockerNo);
					}
					if(jj==1){
						hashTransactions1.put("strParticulars", "BY Lck Rent Rec "+lockerType+ "/" + lngLockerNo);
					}

					System.out.println("-=-=hLockerRentTxns=-=-"+hashTransactions1);
					hashTransactions1.put("LCKRemoteBranch", LCKRemoteBranch);
					hashTransactions1.put("remark", hash.getString("remark") == null ? "":hash.getString("remark"));
					createLockerRentTxns(hashTransactions1);
				}
			}
			return hash;
		}
		catch (Exception e)
		{
			// Any failure is rethrown as EJBException carrying only the message text, not the
			// original exception.
			throw new EJBException("Failure in Locker Rent Received Transaction : "+e.getMessage());
		}
	}

	// Doubles single quotes so the value can sit inside a quoted SQL literal
	private static String sqlText(String value)
	{
		// A null value stays null, and string concatenation then writes it as the word null.
		return value == null ? null : value.replace("'", "''");
	}
}
