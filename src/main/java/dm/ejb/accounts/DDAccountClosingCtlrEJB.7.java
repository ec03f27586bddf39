package dm.ejb.accounts;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;
import unnamed.TransactionGenerator;

/**
 * Session bean for closing accounts; the method below posts closing charges and records them.
 */
public class DDAccountClosingCtlrEJB implements SessionBean {
    private SessionContext costCtx;

	/**
	 * Posts each charge in htblIssue from the account to the charge GL found for it
	 * and records the charge details; returns the transfer batch number.
	 */
	private long transferForDDCharges(ArrayList alstTrans,HashMap htblIssue,
									   Hashtable htblParam,DHash dhExep) throws Exception {
		System.out.println("IN transferForDDCharges()-> "+alstTrans+"--"+htblIssue+"--"+htblParam+"--"+dhExep);

		Object sql=null;
		Object htblOtherstrans=null;
		Object htblCreditTrans=null;
		Object objestGL=null;
		String bank=null;
		String branch=null;
		String module=null;
		String scheme=null;
		String accountNo=null;
		long accountISN=0;
		double exRate=0.0d;
		String payingUSerCode=null;
		long tranBatchNo=0;
		double ddAmount=0.0d;
		DataCtlr dctl;
		DataCtlrHome dcHome;

		//Get the DataCtlr session bean
		EJBHomeCache homeCache=new EJBHomeCache();
		dcHome=(DataCtlrHome)homeCache.getHome("dm.ejb.common.DataCtlrHome","DataCtlr",
												DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
		dctl=dcHome.create();

		//get the transaction header of TransBatchNo
		tranBatchNo=((Long)alstTrans.get(0)).longValue();

		//get the elements sent in Hashtable htblParam
		bank=(String)htblParam.get("Bank");
		branch=(String)htblParam.get("Branch");
		module=(String)htblParam.get("Module");
		scheme=(String)htblParam.get("Scheme");
		accountNo=(String)htblParam.get("AccountNo");
		// AccountISN must be a Long, and CalAmount and ChargesAmount below must be Doubles. A
		// missing key fails on unboxing and a wrong type fails on the cast, both before anything
		// is posted.
		accountISN=((Long)htblParam.get("AccountISN")).longValue();
		payingUSerCode=(String)htblParam.get("UserCode");
		ddAmount=((Double)htblParam.get("CalAmount")).doubleValue();
		exRate=((Double)htblParam.get("ChargesAmount")).doubleValue();
		// WaiverReason is optional; without it an empty string is stored with each charge detail.
		String waiverReason="";
		if(htblParam.get("WaiverReason")!=null)
			waiverReason=(String)htblParam.get("WaiverReason");
		System.out.println("htblOtherstrans+++++++");
		// With no charges there is no header and no posting, and the batch number passed in
		// (possibly 0) is returned as is.
		if(htblIssue.size()>0){
			// A header is created at most once per call, so every charge below is posted under the
			// same batch.
			if (tranBatchNo==0) tranBatchNo=createTransferHeader(htblParam,payingUSerCode);//create the transfer header

			Hashtable htblInterestGL = new Hashtable();
			htblInterestGL.put("Bank",htblParam.get("Bank"));   // Interest GL Details
			htblInterestGL.put("Branch",htblParam.get("Branch"));

			// This table is shared by all charges in the loop. InterestAmount and Particulars are
			// overwritten before each posting, so each posting reads the values of its own charge.
			Hashtable htblOtherstrans1 = new Hashtable();        //Other Transaction Details
			htblOtherstrans1.put("TransBatchNo",new Long(tranBatchNo));
			htblOtherstrans1.put("ExRate",alstTrans.get(1));
			htblOtherstrans1.put("dhExep",dhExep);
			// HashMap gives no fixed order, so the order in which charges are posted can differ
			// between runs.
			for (Iterator iterator = htblIssue.keySet().iterator(); iterator.hasNext();) {
				String key = (String)iterator.next();
				// Each value needs at least two elements: index 0 is stored as CalAmount, and
				// index 1 is both the posted amount and the stored ChargesAmount. A shorter list
				// throws IndexOutOfBoundsException.
				ArrayList alstact = (ArrayList)htblIssue.get(key);        //amounts of this charge type
				// Keys are matched exactly and case-sensitively. A key that matches none of the
				// five branches is skipped without any posting.
				if(key.equals("MinBalCharges")){
					TransactionGenerator trgen=new TransactionGenerator();
					System.out.println("Minimumbalcharges");
					String ChargeCode = new String("MINBALCHARGES");
					// Minimum balance and folio charges use query 9311, which returns SCHARGEPOST*
					// columns. The other three charges use 9343, which returns CHARGEGL* columns.
					int liID1=9311;
					Vector vctFieldType1=new Vector();
					Vector vctFieldValue1=new Vector();
					vctFieldType1.addElement("String");	vctFieldType1.addElement("String");
					vctFieldType1.addElement("String");	vctFieldType1.addElement("String");
					vctFieldType1.addElement("String");
					vctFieldValue1.addElement(bank);	vctFieldValue1.addElement(branch);
					vctFieldValue1.addElement(module);	vctFieldValue1.addElement(scheme);
					vctFieldValue1.addElement(ChargeCode);
					// The type and value vectors are parallel and must stay in this order: bank,
					// branch, module, scheme, charge code.
					RowSet rsGL1=dctl.getRowSet(liID1,vctFieldType1,vctFieldValue1);
					rsGL1.beforeFirst();
					// A missing GL row throws here. Charges handled in earlier iterations of this
					// call have already been sent for posting by then.
					if(!rsGL1.next()){
						throw new Exception("Minimum Balance Charges not defined in ChargeGL");
					}
					// The cursor is rewound after the existence check so that the next call lands
					// on the first row. Only that first row is used.
					rsGL1.beforeFirst();
					rsGL1.next();
					Hashtable htblParams=new Hashtable();
					htblParams.put("Bank",bank);
					htblParams.put("Branch",branch);
					htblParams.put("Module",rsGL1.getString("SCHARGEPOSTMODULE"));
					htblParams.put("Scheme",rsGL1.getString("SCHARGEPOSTSCHEME"));
					htblParams.put("AccountNo",rsGL1.getString("SCHARGEPOSTACCTNO"));
					htblParams.put("AccountISN",new Long(rsGL1.getLong("SCHARGEPOSTACCTISN")));

					System.out.println("htblParam ++++ "+htblParams);
					htblOtherstrans1.put("InterestAmount",alstact.get(1));
					htblOtherstrans1.put("Particulars","To: Minimum Balance Charges");
					// The debit is drawn from the account in htblParam, which is given as both
					// source and target. The credit then goes from that account to the charge GL
					// in htblParams. The "To:" and "By:" particulars mark the two legs.
					trgen.postInterestDebit(htblParam, htblParam,htblOtherstrans1,payingUSerCode);
					htblOtherstrans1.put("Particulars","By: Minimum Balance Charges");
					trgen.generateTransferCredit(htblParam, htblParams,htblOtherstrans1,payingUSerCode);
		  	 		// After posting, htblParams is reused as the charge detail record. ChargeDesc
		  	 		// carries the charge code while ChargeCode is left empty.
		  	 		htblParams.put("CalAmount",alstact.get(0));
		  	 		htblParams.put("ChargesAmount",alstact.get(1));
		  	 		htblParams.put("ChargeDesc",ChargeCode);
		  	 		String glflag = "";
		  	 		htblParams.put("ChargeCode",glflag);
		  	 		htblParams.put("WaiverReason",waiverReason);

					// The GL account fields are replaced with the closing account's own module,
					// scheme, number and ISN. This makes the detail row refer to the customer
					// account rather than the charge GL.
					htblParams.remove("Module");
					htblParams.remove("Scheme");
					htblParams.remove("AccountNo");
					htblParams.remove("AccountISN");
		  	 		htblParams.put("Module",module);
		  	 		htblParams.put("Scheme",scheme);
		  	 		htblParams.put("AccountNo",accountNo);
		  	 		htblParams.put("AccountISN",new Long(accountISN));
		  	 		insertEarlyClosureDetails(htblParams);
				}
				if(key.equals("FolioCharges")){
					TransactionGenerator trgen=new TransactionGenerator();
					System.out.println("Folio444444");
					String ChargeCode = new String("FOLIOCHARGES");
					int liID1=9311;
					Vector vctFieldType1=new Vector();
					Vector vctFieldValue1=new Vector();
					vctFieldType1.addElement("String");	vctFieldType1.addElement("String");
					vctFieldType1.addElement("String");	vctFieldType1.addElement("String");
					vctFieldType1.addElement("String");
					vctFieldValue1.addElement(bank);	vctFieldValue1.addElement(branch);
					vctFieldValue1.addElement(module);	vctFieldValue1.addElement(scheme);
					vctFieldValue1.addElement(ChargeCode);
					RowSet rsGL1=dctl.getRowSet(liID1,vctFieldType1,vctFieldValue1);
					rsGL1.beforeFirst();
					if(!rsGL1.next()){
						throw new Exception("Folio Charges not defined in ChargeGL");
					}
					rsGL1.beforeFirst();
					rsGL1.next();
					Hashtable htblParams=new Hashtable();
					htblParams.put("Bank",bank);
					htblParams.put("Branch",branch);
					htblParams.put("Module",rsGL1.getString("SCHARGEPOSTMODULE"));
					htblParams.put("Scheme",rsGL1.getString("SCHARGEPOSTSCHEME"));
					htblParams.put("AccountNo",rsGL1.getString("SCHARGEPOSTACCTNO"));
					htblParams.put("AccountISN",new Long(rsGL1.getLong("SCHARGEPOSTACCTISN")));

					System.out.println("htblParam ++++ "+htblParams);
					htblOtherstrans1.put("InterestAmount",alstact.get(1));
					htblOtherstrans1.put("Particulars","To: Folio Charges");
					trgen.postInterestDebit(htblParam, htblParam,htblOtherstrans1,payingUSerCode);
					htblOtherstrans1.put("Particulars","By: Folio Charges");
					trgen.generateTransferCredit(htblParam, htblParams,htblOtherstrans1,payingUSerCode);
		  	 		// Same detail record as for minimum balance charges, keyed to the closing
		  	 		// account.
		  	 		htblParams.put("CalAmount",alstact.get(0));
		  	 		htblParams.put("ChargesAmount",alstact.get(1));
		  	 		htblParams.put("ChargeDesc",ChargeCode);
		  	 		String glflag = "";
		  	 		htblParams.put("ChargeCode",glflag);
		  	 		htblParams.put("WaiverReason",waiverReason);

					htblParams.remove("Module");
					htblParams.remove("Scheme");
					htblParams.remove("AccountNo");
					htblParams.remove("AccountISN");
		  	 		htblParams.put("Module",module);
		  	 		htblParams.put("Scheme",scheme);
		  	 		htblParams.put("AccountNo",accountNo);
		  	 		htblParams.put("AccountISN",new Long(accountISN));
		  	 		insertEarlyClosureDetails(htblParams);
				}
				if(key.equals("MaxWithdrawalCharge")){
					TransactionGenerator trgen=new TransactionGenerator();
					System.out.println("MaxWithdrawalCharge444444");
					String ChargeCode = new String("MAXWITHDRAWALCHARGES");
					int liID1=9343;
					Vector vctFieldType1=new Vector();
					Vector vctFieldValue1=new Vector();
					vctFieldType1.addElement("String");	vctFieldType1.addElement("String");
					vctFieldType1.addElement("String");	vctFieldType1.addElement("String");
					vctFieldType1.addElement("String");
					vctFieldValue1.addElement(bank);	vctFieldValue1.addElement(branch);
					vctFieldValue1.addElement(module);	vctFieldValue1.addElement(scheme);
					vctFieldValue1.addElement(ChargeCode);
					RowSet rsGL1=dctl.getRowSet(liID1,vctFieldType1,vctFieldValue1);
					rsGL1.beforeFirst();
					if(!rsGL1.next()){
						throw new Exception("Maximum Withdrawal Charges not defined in ChargeGL");
					}
					rsGL1.beforeFirst();
					rsGL1.next();
					Hashtable htblParams=new Hashtable();
					htblParams.put("Bank",bank);
					htblParams.put("Branch",branch);
					// Unlike the two branches above, the GL is read from the CHARGEGL* columns of
					// query 9343.
					htblParams.put("Module",rsGL1.getString("CHARGEGLMODULE"));
					htblParams.put("Scheme",rsGL1.getString("CHARGEGLSCHEME"));
					htblParams.put("AccountNo",rsGL1.getString("CHARGEGLACCTNO"));
					htblParams.put("AccountISN",new Long(rsGL1.getLong("CHARGEGLACCTISN")));

					System.out.println("htblParam ++++ "+htblParams);
					htblOtherstrans1.put("InterestAmount",alstact.get(1));
					htblOtherstrans1.put("Particulars","To: Maximum Withdrawl Charges");
					trgen.postInterestDebit(htblParam, htblParam,htblOtherstrans1,payingUSerCode);
					htblOtherstrans1.put("Particulars","By: Maximum Withdrawl Charges");
					trgen.generateTransferCredit(htblParam, htblParams,htblOtherstrans1,payingUSerCode);
		  	 		htblParams.put("CalAmount",alstact.get(0));
		  	 		htblParams.put("ChargesAmount",alstact.get(1));
		  	 		htblParams.put("ChargeDesc",ChargeCode);
		  	 		String glflag = "";
		  	 		htblParams.put("ChargeCode",glflag);
		  	 		htblParams.put("WaiverReason",waiverReason);

					htblParams.remove("Module");
					htblParams.remove("Scheme");
					htblParams.remove("AccountNo");
					htblParams.remove("AccountISN");
		  	 		htblParams.put("Module",module);
		  	 		htblParams.put("Scheme",scheme);
		  	 		htblParams.put("AccountNo",accountNo);
		  	 		htblParams.put("AccountISN",new Long(accountISN));
		  	 		insertEarlyClosureDetails(htblParams);
				}

				if(key.equals("EarlyClosureCharges")){
					TransactionGenerator trgen=new TransactionGenerator();
					System.out.println("EarlyClosureCharges444444");
					String ChargeCode = new String("EARLYCLOSURECHARGES");
					int liID1=9343;
					Vector vctFieldType1=new Vector();
					Vector vctFieldValue1=new Vector();
					vctFieldType1.addElement("String");	vctFieldType1.addElement("String");
					vctFieldType1.addElement("String");	vctFieldType1.addElement("String");
					vctFieldType1.addElement("String");
					vctFieldValue1.addElement(bank);	vctFieldValue1.addElement(branch);
					vctFieldValue1.addElement(module);	vctFieldValue1.addElement(scheme);
					vctFieldValue1.addElement(ChargeCode);
					RowSet rsGL1=dctl.getRowSet(liID1,vctFieldType1,vctFieldValue1);
					System.out.println(rsGL1);
					rsGL1.beforeFirst();
					if(!rsGL1.next()){
						throw new Exception("Early Closure Charges not defined in ChargeGL");
					}
					rsGL1.beforeFirst();
					rsGL1.next();
					Hashtable htblParams=new Hashtable();
					htblParams.put("Bank",bank);
					htblParams.put("Branch",branch);
					htblParams.put("Module",rsGL1.getString("CHARGEGLMODULE"));
					htblParams.put("Scheme",rsGL1.getString("CHARGEGLSCHEME"));
					htblParams.put("AccountNo",rsGL1.getString("CHARGEGLACCTNO"));
					htblParams.put("AccountISN",new Long(rsGL1.getLong("CHARGEGLACCTISN")));
		  	 		// Here the amounts, description and waiver reason are added before posting.
		  	 		// The credit call therefore receives them along with the GL fields, unlike in
		  	 		// the other branches.
		  	 		htblParams.put("CalAmount",alstact.get(0));
		  	 		htblParams.put("ChargesAmount",alstact.get(1));
		  	 		htblParams.put("ChargeDesc",ChargeCode);
					System.out.println("before check if condition");
					String glflag = "";
					htblParams.put("ChargeCode",glflag);
		  	 		htblParams.put("WaiverReason",waiverReason);

					System.out.println("htblParam ++++ "+htblParams);
					htblOtherstrans1.put("InterestAmount",alstact.get(1));
					htblOtherstrans1.put("Particulars","To: Early Closure");
					// The debit leg is always posted before the credit leg, using the same shared
					// Particulars entry that is switched between the two calls.
					trgen.postInterestDebit(htblParam, htblParam,htblOtherstrans1,payingUSerCode);

					htblOtherstrans1.put("Particulars","By: Early Closure");
					trgen.generateTransferCredit(htblParam, htblParams,htblOtherstrans1,payingUSerCode);
					// The GL fields are swapped for the closing account's fields only after the
					// credit is posted. Done earlier, the credit would go back to the customer
					// account.
					htblParams.remove("Module");
					htblParams.remove("Scheme");
					htblParams.remove("AccountNo");
					htblParams.remove("AccountISN");
		  	 		htblParams.put("Module",module);
		  	 		htblParams.put("Scheme",scheme);
		  	 		htblParams.put("AccountNo",accountNo);
		  	 		htblParams.put("AccountISN",new Long(accountISN));
		  	 		System.out.println("Before insertEarlyClosureDetails");
		  	 		insertEarlyClosureDetails(htblParams);
		  	 		System.out.println("after insertEarlyClosureDetails");
				}
				if(key.equals("OtherCharges")){
					System.out.println("inside other charges");
					TransactionGenerator trgen=new TransactionGenerator();
					System.out.println("OtherCharges444444");
					String ChargeCode = new String("OTHERCHARGES");
					int liID1=9343;
					Vector vctFieldType1=new Vector();
					Vector vctFieldValue1=new Vector();
					vctFieldType1.addElement("String");	vctFieldType1.addElement("String");
					vctFieldType1.addElement("String");	vctFieldType1.addElement("String");
					vctFieldType1.addElement("String");
					vctFieldValue1.addElement(bank);	vctFieldValue1.addElement(branch);
					vctFieldValue1.addElement(module);	vctFieldValue1.addElement(scheme);
					vctFieldValue1.addElement(ChargeCode);
					// The query for other charges also uses CHARGEGL* columns from 9343, keyed by
					// OTHERCHARGES.
					RowSet rsGL1=null;;
					rsGL1=dctl.getRowSet(liID1,vctFieldType1,vctFieldValue1);
					System.out.println("My testing area----- rsGL=====" +rsGL1);
					rsGL1.beforeFirst();
					if(!rsGL1.next()){
						throw new Exception("Other Charges not defined in ChargeGL");
					}
					rsGL1.beforeFirst();
					Hashtable htblParams=new Hashtable();
					if (rsGL1!=null){
					rsGL1.next();
					System.out.println(" inside loope");
					htblParams.put("Bank",bank);
					htblParams.put("Branch",branch);
					htblParams.put("Module",rsGL1.getString("CHARGEGLMODULE"));
					htblParams.put("Scheme",rsGL1.getString("CHARGEGLSCHEME"));
					htblParams.put("AccountNo",rsGL1.getString("CHARGEGLACCTNO"));
					htblParams.put("AccountISN",new Long(rsGL1.getLong("CHARGEGLACCTISN")));
					System.out.println(" goin out of loop");
					}
					System.out.println("htblParam ++++ "+htblParams);
					System.out.println(" alstact ====>>"+alstact);
					htblOtherstrans1.put("InterestAmount",alstact.get(1));
					htblOtherstrans1.put("Particulars","To: Other Charges");
					System.out.println(" goin to generate trans for 1st");
					trgen.postInterestDebit(htblParam, htblParam,htblOtherstrans1,payingUSerCode);
					htblOtherstrans1.put("Particulars","By: Other Charges");
					System.out.println(" goin to generat crd int chrg");
					trgen.generateTransferCredit(htblParam, htblParams,htblOtherstrans1,payingUSerCode);
		   			System.out.println(" gap ##############"+alstact.size());
		  	 		htblParams.put("CalAmount",alstact.get(0));
		  	 		htblParams.put("ChargesAmount",alstact.get(1));
		  	 		htblParams.put("ChargeDesc",ChargeCode);
		  	 		System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&");
		  	 		String glflag = "";
		  	 		htblParams.put("ChargeCode",glflag);
		  	 		htblParams.put("WaiverReason",waiverReason);

					// Same swap back to the closing account before the detail is recorded.
					htblParams.remove("Module");
					htblParams.remove("Scheme");
					htblParams.remove("AccountNo");
					htblParams.remove("AccountISN");
		  	 		htblParams.put("Module",module);
		  	 		htblParams.put("Scheme",scheme);
		  	 		htblParams.put("AccountNo",accountNo);
		  	 		htblParams.put("AccountISN",new Long(accountISN));
		  	 		insertEarlyClosureDetails(htblParams);
				}
			   System.out.println("SUCCESS-----------");
			}
			System.out.println("VICTORYYYYYYYY");
		} //close of if

		System.out.println("before returning  from my method"+tranBatchNo);
		// Returns the batch number received, or the one created above when 0 was passed in and at
		// least one charge was present.
		return tranBatchNo;
	}
	
	
}
