package dm.ejb.accounts;

import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

import unnamed.TransactionGenerator;

public class DDAccountClosingCtlrEJB implements SessionBean {
    public static Class homeClass2;
    public static Class remoteClass2;

	// Posts the account-closure transfer and charge entries, runs the authorisation step when no
	// separate authorisation is required, and returns the cash and transfer batch numbers.
	public Hashtable addTransactionBPBDBGLC(ArrayList allInputs) throws Exception {
		long BNK = 0;
		Hashtable appParams = (Hashtable)allInputs.get(0);
		ArrayList alChgs = (ArrayList)allInputs.get(1);
		ArrayList alChgAmts = (ArrayList)allInputs.get(2);
		Hashtable fromRD = (Hashtable)allInputs.get(3);
		Hashtable toRD = (Hashtable)allInputs.get(4);
		DHash dhExep = (DHash)allInputs.get(5);
		Hashtable retValues = null;
		retValues = new Hashtable();
		try {
			MainCtlrHome mainctlrhome =
				(MainCtlrHome)new EJBHomeCache().getHome(
					"dm.ejb.common.MainCtlrHome",
					"MainCtlr",
					DMServers.SERVERIP,
					DMServers.PORTNO,
					DMServers.SERVERNAME);
			MainCtlr mainCtlr = mainctlrhome.create();
			TransactionGenerator tranGen = new TransactionGenerator();
			String bnk = null,brn = null,mdl = null,sch = null,acn = null;
			long accISN = 0L,glAccISN = 0L;
			bnk = (String)appParams.get("Bank");
			brn = (String)appParams.get("Branch");
			mdl = (String)appParams.get("Module");
			sch = (String)appParams.get("Scheme");
			acn = (String)appParams.get("AccountNo");
			accISN = ((Long)appParams.get("AccountISN")).longValue();
			String userId = (String)appParams.get("UserCode");
			double nettosettle = ((Double)fromRD.get("PayableAmount")).doubleValue();
			BNK = createTransferHeader(appParams,userId);
			Hashtable toInputs = null;
// GL Debit & Credit calculation
			String glModule;
			String scheme1;
			String glAccountNo;
			double chgsForGL = 0D;
			if(alChgs.size() > 0) {
				for(int i=0;i<alChgs.size();i++) {
					toInputs = (Hashtable)alChgs.get(i);
					glAccISN = ((Long)toInputs.get("GLAccountISN")).longValue();
					Hashtable temp = (Hashtable)alChgAmts.get(i);
					chgsForGL = ((Double)temp.get("Charges")).doubleValue();
					if(chgsForGL > 0.0) {
						RowSet rsRS = null;
						try {
							rsRS = getGL(toInputs,glAccISN);
						}
						catch(Exception e) {
						throw new Exception("No general Ledger Details found for Charges AT " + bnk + " and " + brn);
						}
						rsRS.beforeFirst();
						rsRS.next();
						glModule = rsRS.getString("Module");
						scheme1 = rsRS.getString("Scheme");
						glAccountNo = rsRS.getString("AccountNo");
						Hashtable aInputs1 = new Hashtable();
						aInputs1.put("Bank",bnk);
						aInputs1.put("Branch",brn);
						aInputs1.put("Module",glModule);
						aInputs1.put("Scheme",scheme1);
						aInputs1.put("AccountNo",glAccountNo);
						aInputs1.put("AccountISN",new Long(glAccISN));
						Hashtable tmpHt3 = new Hashtable();
						tmpHt3.put("TransBatchNo", new Long(BNK));
						tmpHt3.put("InterestAmount",new Double(chgsForGL));
						tmpHt3.put("Particulars", "By Transfer:Charge On");
						tmpHt3.put("ExRate", new Double(1.0));
						tmpHt3.put("dhExep",dhExep);
		// Debit the charge from the account and credit it to the GL account
						tranGen.postInterestDebit(appParams,appParams,tmpHt3,userId);
						tranGen.generateTransferCredit(appParams,aInputs1,tmpHt3,userId);
					}
				}
			}
		// Transfer the payable amount to the receiving account
			if(nettosettle > 0.0) {				
				Hashtable tmpHt4 = new Hashtable();
				tmpHt4.put("TransBatchNo", new Long(BNK));
				tmpHt4.put("InterestAmount",new Double(nettosettle));
				tmpHt4.put("Particulars", "To Transfer:Account Closure");
				tmpHt4.put("ExRate", new Double(1.0));
				tmpHt4.put("dhExep",dhExep);
				tranGen.postInterestDebit(appParams,appParams,tmpHt4,userId);
				tmpHt4.put("Particulars","By Transfer:Account Closure");
				tranGen.postInterestCredit(appParams,toRD,tmpHt4,userId);
			}
			String Reason = "";
			long custISN = 0L;
			double dblTotCharges = 0.0;
			Hashtable custAccISN = new Hashtable();
			String custId = ((String)fromRD.get("strCustId"));
			Reason = ((String)fromRD.get("strReason"));
			custISN = ((Long)fromRD.get("CustomerISN")).longValue();
			dblTotCharges = ((Double)fromRD.get("dblTotalCharges")).doubleValue();
			custAccISN.put("CustomerID",custId);
			custAccISN.put("CustomerISN",new Long(custISN));
			Hashtable appParams1 = new Hashtable();
			appParams1.put("UserID",userId);
			appParams1.put("Reason",Reason);
			Hashtable calCICInfo = new Hashtable();
			calCICInfo.put("InterestAmount",new Double(0.0));
			calCICInfo.put("PenalInterest",new Double(dblTotCharges));
			calCICInfo.put("PayableAmount",new Double(nettosettle));
			calCICInfo.put("CashBatchNo",new Long(0));
			calCICInfo.put("PaymentMode","T");
			calCICInfo.put("TransBatchNo",new Long(BNK));
			actualAddition(appParams,custAccISN,appParams1, calCICInfo);
			String strAccAuth = (String)fromRD.get("strCloseAuthReqd");
			Date dtCurrData = null;
			dtCurrData  = ((Date)fromRD.get("dtCurrentDate"));
// No separate authorisation required: lock the rows and authorise the closure now.
			if(!strAccAuth.equalsIgnoreCase("Y")) {	
			String strPrevious = (String)fromRD.get("strAccountStatus");
				String strAuthIP ="erer";
				DHash da = new DHash();
				da.putLong("TrBtchNo",BNK);
				da.putString("strBank",bnk);
				da.putString("strBranch",brn);
				da.putDate("dtCurrentDate",dtCurrData);
				da.putString("strLockHandleID",strAuthIP);
				ArrayList alRetVal = mainCtlr.getToBeLockedRows(da);
				DHash lockDh = (DHash)alRetVal.get(0);
				DHash alGenVal = (DHash)alRetVal.get(1);
				Vector neAuthIP = new Vector();
				Vector reqMethod = new Vector();
				neAuthIP.addElement(strAuthIP);
				neAuthIP.addElement("lockrows");
				reqMethod.addElement("String");
				reqMethod.addElement("String");
				ArrayList alAuthMsg = new ArrayList();
				alAuthMsg.add(lockDh);
				alAuthMsg.add(alGenVal);
				alAuthMsg.add(neAuthIP);
				alAuthMsg.add(reqMethod);
				DHash dhObj = new DHash();
				dhObj.putString("strBank",bnk);
				dhObj.putString("strBranch",brn);
				dhObj.putDate("dtCurrentDate",dtCurrData);
				dhObj.putString("strAuthCan","A");
				dhObj.putString("strUserID",userId);
				dhObj.putLong("lngAcctISN",accISN);
				dhObj.putString("strPrevious",strPrevious);
				Hashtable rsMain = authClose(dhObj, alAuthMsg);
				String  errMsg = (String)rsMain.get("Code");
				if(errMsg.equals("-1")) {
					throw new Exception("Authorisation / Rejection Process failed");
				}				
				updateACCloseDetails(bnk,userId,accISN);	
				DHash paramsDH = new DHash();
				paramsDH.putString("strBank", bnk);
				paramsDH.putDate("dtCurrDate",dtCurrData);
				paramsDH.putLong("lngAccountISN", accISN);
				updateACCloseDetails(paramsDH);
			}			
			retValues.put("lngCash",new Long(0));	
			retValues.put("lngTrans",new Long(BNK));
			return retValues;
		}
			catch(Exception e) {
				throw new EJBException(e.getMessage());
			}
	}
}
