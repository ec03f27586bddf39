package dm.ejb.bills;

import dm.bean.cache.AppParams;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import dm.persist.common.SPInfo;
import dm.persist.trans.ChequeLeaf;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class BillCtlrEJB implements SessionBean 
{
    private DataCtlr dataCtlr;
    private ValidatorCtlr validatorCtlr;
    private MainCtlr mainCtlr;
    private MainCtlrHome mainCtlrHome;
    private BtchHdrCtlr batchHdrCtlr;
    private String billTypeCode="C";

    public SPInfo authLocalBillsCheque(DHash dData) throws Exception {
        SimpleDateFormat sdf=new SimpleDateFormat("dd-MMM-yyyy");
        String strCurrentDay=sdf.format((Date)dData.getDate("dtCurrentDate"));
      
      
        long lngRlsnBatchNo=dData.getLong("lngRlsnBatchNo");
       
        ArrayList alstRet=(ArrayList)dData.get("alstRet");
        // alstRet must be present and non-empty, or this throws before any work is done.
        System.out.println("-------alstRet: charge amt : "+alstRet.get(0));
       
		// Defaults to an empty string so that a missing mode counts as "not L" without a null
		// check.
		String strModeOfTxn="";
		if(dData.containsKey("strModeOfTxn"))
			strModeOfTxn=dData.getString("strModeOfTxn");
        String strBillChequeType=dData.getString("strBillChequeType");
        String strAction=dData.getString("strAction");
		RowSet rsVoucherDtls=null;

        
        
       
		if(strBillChequeType.equalsIgnoreCase("IBC") && strAction.equalsIgnoreCase("R") && !strModeOfTxn.equalsIgnoreCase("L")) {
			if(dData.containsKey("lngTxnBatchNo")){
				// Voucher details are read before the procedure runs. Their cheque leaves are only
				// updated after the procedure call returns without throwing.
				long lngVoucherNo=dData.getLong("lngTxnBatchNo");
				Date dtVoucherDate=(Date)dData.getDate("dtCurrentDate");
				rsVoucherDtls=getVoucherDtls(dData.getString("strBank"),dData.getString("strBranch"),lngVoucherNo,dtVoucherDate);
			}
		}

     
        Hashtable hshIntParams=new Hashtable();
        Object aParams[]={dData.getString("strBank"),
                                dData.getString("strBranch"),
                                (Date)dData.getDate("dtCurrentDate"),
                                dData.getString("strAction"),                
                                dData.getString("strUserId"),
                                new Long(lngRlsnBatchNo),
                                dData.getString("strBillChequeType"),
                                dData.getString("strBillCheque"),
                                dData.getString("strExceptionCodes"),
                                dData.getString("strMachineID")};
        
        int aReturnCode[]={Types.INTEGER,Types.VARCHAR};
        SPInfo hshRsSet=null;
        try {
            // The call has twelve placeholders: the ten input values in aParams, in this order,
            // followed by the two output types in aReturnCode (INTEGER, then VARCHAR). Adding an
            // input means changing the placeholder count as well.
            hshRsSet=this.getDataMgr().callProcedure("{call Dmsp_Localbillschequerlsnauth(?,?,?,?,?,?,?,?,?,?,?,?)}",aParams,aReturnCode);
            
           
            if(strBillChequeType.equalsIgnoreCase("IBC") && strAction.equalsIgnoreCase("R") && !strModeOfTxn.equalsIgnoreCase("L")) {
            	if(dData.containsKey("lngTxnBatchNo")){
					if(rsVoucherDtls != null) {
						// first() skips an empty result. beforeFirst() then rewinds so that the
						// loop's next() starts at row one instead of skipping it.
						if(rsVoucherDtls.first()) {
							rsVoucherDtls.beforeFirst();
                            while(rsVoucherDtls.next()) {
								String strModule=rsVoucherDtls.getString("Module");
								// Modules whose product type is OT are skipped. AppParams must
								// know every module that appears in the voucher rows, or this line
								// throws.
								if(!AppParams.getModule(dData.getString("strBank"),strModule).getProductType().equalsIgnoreCase("OT")) {
									if(rsVoucherDtls.getLong("INSTRUMENTNO")>0) {
										long lngInstrNo=rsVoucherDtls.getLong("INSTRUMENTNO");
										long lngAccountIsn=rsVoucherDtls.getLong("ACCOUNTISN");
										QueryByExample qbe=new QueryByExample();
										ChequeLeaf aChequeLeaf=new ChequeLeaf();
										// The example object carries the match keys (account ISN
										// and cheque number). The separate aChequeLeaf carries
										// only the status to write.
										ChequeLeaf aExampleChequeLeaf=(ChequeLeaf)qbe.makeExamplePO(ChequeLeaf.class);
										aExampleChequeLeaf.setAcctIsn(lngAccountIsn);
										aExampleChequeLeaf.setChequeNo(lngInstrNo);
										aChequeLeaf.setChequeStatus("I");
										try {
											this.getDataMgr().updatePO(aChequeLeaf,qbe);
										}
										catch(SQLException sqle){
											Object aParam[]={aChequeLeaf.getTableName()};
											throw new DMEjbException(new ExCode("error.upd.table",aParam),sqle);
										}
									}
								}
							}
                            
                        }
                    }
				}
			}
            

        }
        catch(Exception sqle){
            if(hshRsSet!=null) {
                Object aParam[]={hshRsSet.getDisplayMessage()};
                throw new DMEjbException(new ExCode("proc.failed.with.reason",aParam),sqle);
            }
            else {
                Object aParam[]={sqle.getMessage()};
                throw new DMEjbException(new ExCode("proc.failed.with.reason",aParam),sqle);
            }
        }
    
    try{
		String strProdType="";
		String strConfMode="";
		String strCustomerOf="";
		if(dData.containsKey("strProductType"))
			strProdType=dData.getString("strProductType");
		if(dData.containsKey("strCustomerOf"))
			strCustomerOf=dData.getString("strCustomerOf");
		
		
		if(strProdType.equalsIgnoreCase("OT") || strModeOfTxn.equalsIgnoreCase("L") || strCustomerOf.equalsIgnoreCase("O") ) {
			System.out.println("not allow to update AccountMaster");
		}
        
    }
    catch(Exception ex){
        throw new EJBException("Authorisation Failed"+ex);
    }
    
    //At this point check whether reconciliation is required for the Account.
    try{
		if(dData.containsKey("strReconreqd") && dData.getString("strReconreqd").equalsIgnoreCase("Y")) {
            if(strModeOfTxn.equalsIgnoreCase("T")){
                // vecColNames holds one type name per entry in vecColValues, by position. Both
                // hold seven entries, in the order query 9906 expects.
                Vector vecColNames=new Vector();
                Vector vecColValues=new Vector();
                vecColNames.addElement("String");
                vecColNames.addElement("String");
                vecColNames.addElement("String");
                vecColNames.addElement("String");
                vecColNames.addElement("Date");
                vecColNames.addElement("String");
                vecColNames.addElement("long");
                vecColValues.addElement(dData.getString("strAction"));
                vecColValues.addElement(dData.getString("strUserId"));
                vecColValues.addElement(dData.getString("strBank"));
                vecColValues.addElement(dData.getString("strBranch"));
                vecColValues.addElement((Date)dData.getDate("dtCurrentDate"));
                vecColValues.addElement("T");
                vecColValues.addElement(new Long(dData.getLong("lngTxnBatchNo")));
                
                mainCtlr.addUpdateDeleteBalance(9906,vecColNames,vecColValues);

            }
        }    
    }
    catch(Exception ex){}
     
    return hshRsSet;
        

}

 /**
  * Looks up bill scheme rows with query 303, using seven string parameters in the order added
  * below. Any LocalForeign value other than L or F sends an empty indicator.
  */
 public RowSet getOBCBillScheme(DHash dhData) throws Exception{
        String strBank=dhData.getString("Bank");
        String strBranch=dhData.getString("Branch");
        String strCustomerType=dhData.getString("BillChkType");
        String strImplemented=dhData.getString("Implemented");
        String strBillModeAllowed=dhData.getString("BillModeAllowed");
        String strLocalForeign=dhData.getString("LocalForeign");
        String strProcess=dhData.getString("BillChequeType");
        String strbillscheme=dhData.getString("BillScheme");
        int intProcess=0;
        String strIndicator="";
        
        Vector strColNames=new Vector();
        Vector strColValues=new Vector();
        RowSet rsRowSet=null;
        
        if(strLocalForeign.equalsIgnoreCase("L")){
            strIndicator="N" ;
        }
        else if(strLocalForeign.equalsIgnoreCase("F")){
            strIndicator="Y" ;
        }
        
        try{
            strColNames.add("String");
            strColNames.add("String");
            strColNames.add("String");
            strColNames.add("String");
            strColNames.add("String");
            strColNames.add("String");
            strColNames.add("String");
               
            
            strColValues.add(strBank);
            strColValues.add(strBranch);
            strColValues.add(strProcess);
            strColValues.add(strImplemented);
            strColValues.add(strBillModeAllowed);
            strColValues.add(strIndicator);
            strColValues.add(strbillscheme);
            
            rsRowSet=dataCtlr.getRowSet(303,strColNames,strColValues );
           
            
            try {
                this.validatorCtlr.valCheckRowSet(rsRowSet);
            }
            catch (Exception e) {
                throw new Exception("EJBException in getBillChequeInfo\n"	+ e.getMessage());
            }
        }
        catch(Exception e){
            throw new Exception("Record Not Found");
        }
        // Rewinds so the caller can iterate with next() from the first row.
        rsRowSet.beforeFirst();
        
        return rsRowSet;    
    }
 
  
  /**
   * Adds a TRDR line for the interest amount to transfer batch TransBatchNo, against the htBank
   * account. The header is inserted or updated depending on strInUpdt. AccountISN, TransBatchNo
   * and the amount and rate entries must be present as Long or Double, since unboxing a missing
   * value throws.
   */
  public void generateFOCCTransDebit(Hashtable htBankBill,Hashtable htBank,Hashtable htTransBill,String strUserId)throws Exception{
     
     
        String strBankBill=(String)htBankBill.get("Bank");
        String strBranchBill=(String)htBankBill.get("Branch");
        String strModuleBill=(String)htBankBill.get("Module");
        String strSchemeBill=(String)htBankBill.get("Scheme");
        String strAccountNoBill=(String)htBankBill.get("AccountNo");
        long lngAccountISNBill=((Long)htBankBill.get("AccountISN")).longValue();
        String strCurrCodeBill=(String)htBankBill.get("CurrencyCd");
        
        RowSet rsScheme=this.getSchemeRs(strBankBill,strBranchBill,strModuleBill,strSchemeBill);
        
        RowSet rsBranch=this.getBranchRs(strBankBill,strBranchBill);
      
        String strBank=(String)htBank.get("Bank");
        String strBranch=(String)htBank.get("Branch");
        String strModule=(String)htBank.get("Module");
        String strScheme=(String)htBank.get("Scheme");
        String strAccountNo=(String)htBank.get("AccountNo");
        long lngAccountISN = ((Long)htBank.get("AccountISN")).longValue();
        
        long lngTransBatchNo=(Long)htTransBill.get("TransBatchNo");
        double dblInterestAmount=(Double)htTransBill.get("InterestAmount");
        String strParticulars=(String)htTransBill.get("Particulars");
        double dblTxnRate=1;
        double dblExRate=(Double)htTransBill.get("dblExRate");
        double dblNotnlRate=(Double)htTransBill.get("dblNotnlRate"); 
        double dblBaseCurrEqv=(Double)htTransBill.get("dblLCYequivalent");
      
      

        // Joined with no separators. For example, "INT " + "M1" + "S1" + "123" gives "INT
        // M1S1123".
        String strPartls=strParticulars+strModule+strScheme+strAccountNo;
        String strTxnIndicator="TRDR";
        String strClgIndicator="N";
        String strImpl="E";
        String strUserID = strUserId;
        String strOffrID="";
        long lngInstrNo=0;
        // The deprecated constructor adds 1900 to the year, so this is 1 January of year 0. It
        // goes with instrument number 0.
        Date dtChequeDate=new Date(-1900,0,1);
        String strTxnType="";
        String strinstrType="";
      
      String strBaseCurrCode="";
      String strInstCurrCode="";
      
      // Positions on the first branch row, so the branch must exist. The row set is rewound
      // afterwards so later readers start at the top.
      rsBranch.beforeFirst();
      rsBranch.next();
      strBaseCurrCode=rsBranch.getString("BaseCurrency");
     
       strInstCurrCode=(String )htTransBill.get("strTxnCurrCode");
      Date dtSystemDate=rsBranch.getDate("CURRENTDAY");
      rsBranch.beforeFirst();
     
      
      
        //Check whether the batch is in update mode or insertion mode
        String strPrntBank=strBank;
        String strPrntBranch=strBranch;
        
        // The htBank bank and branch act as the parent of the batch header. strInUpdt "I" means a
        // new header is inserted; any other value updates the existing one.
        Hashtable hshBatchHdrDetails=batchHdrCtlr.getTrfrHdrBatchDetails(lngTransBatchNo,strPrntBank,strPrntBranch);
        String strInUpdt=(String)hshBatchHdrDetails.get("strInUpdt");
        RowSet rsTxnHdr=(RowSet)hshBatchHdrDetails.get("rsTxnHdr");     
      
    String strStatus=batchHdrCtlr.checkBatchCurrency(strCurrCodeBill,strBaseCurrCode,strInstCurrCode);    
     
    Hashtable hshAttrParams=null;
    boolean blnNostroTran=false;
    
      // blnNostroTran is always false here, so the header parameters are always built.
      if(blnNostroTran==false ){
         hshAttrParams=new Hashtable();
         if(strInUpdt.equals("I")){
             hshAttrParams.put("strAccBank",strBank);
             hshAttrParams.put("strAccBranch",strBranch);
             hshAttrParams.put("strTxnType",strTxnType);
             hshAttrParams.put("strTxnIndicator",strTxnIndicator);
             hshAttrParams.put("strTranStatus",strImpl);
             hshAttrParams.put("strUserID",strUserID);
             hshAttrParams.put("strOffrID",strOffrID);
             hshAttrParams.put("lngBatchNo", new Long(lngTransBatchNo));
             // The header receives the local-currency equivalent. The line below carries the
             // transaction amount, the rate and that equivalent separately.
             hshAttrParams.put("dblTxnAmt", new Double(dblBaseCurrEqv));
             hshAttrParams.put("strCurrCode",strInstCurrCode);
             hshAttrParams.put("strInstrType",strinstrType);
             hshAttrParams.put("strTxnIndicator",strTxnIndicator);
             hshAttrParams.put("dtCurrentday", dtSystemDate);
           
         }
         else{
            hshAttrParams.put("strAccBank",strBank);
            hshAttrParams.put("strAccBranch",strBranch);
            hshAttrParams.put("dblTxnAmt",new Double(dblBaseCurrEqv));
            hshAttrParams.put("lngBatchNo", new Long(lngTransBatchNo));
            hshAttrParams.put("strTxnIndicator",strTxnIndicator);
            hshAttrParams.put("strPrntBank",strPrntBank);
            hshAttrParams.put("strPrntBranch",strPrntBranch);
           
         }

      }
    // The returned map must hold intCRSrNo, intDRSrNo and intSrNo as Integers. They number the
    // line added below.
    Hashtable hshRetHash=batchHdrCtlr.addCshTransBtchHdr(hshAttrParams,strInUpdt,blnNostroTran);
    int intCRSrNo=((Integer)hshRetHash.get("intCRSrNo")).intValue();
    int intDRSrNo=((Integer)hshRetHash.get("intDRSrNo")).intValue();
    int intSrNo=((Integer)hshRetHash.get("intSrNo")).intValue();

    Hashtable hshAttr=new Hashtable();
    hshAttr.put("strAccBank",strBank);
    hshAttr.put("strAccBranch",strBranch);
    hshAttr.put("strAccModule",strModule);
    hshAttr.put("strAccScheme",strScheme);
    hshAttr.put("strAccAcctNo",strAccountNo);
    hshAttr.put("lngAccAcctISN", new Long(lngAccountISN));
    hshAttr.put("lngBatchNo", new Long(lngTransBatchNo));
    hshAttr.put("strCurrCode",strInstCurrCode);
    hshAttr.put("dtCurrentDay", dtSystemDate);
    hshAttr.put("strInstrCurr",strInstCurrCode);
    hshAttr.put("dblTxnAmt", new Double(dblInterestAmount));
    hshAttr.put("dblExRate", new Double(dblExRate));
    hshAttr.put("dblLCYEqv", new Double(dblBaseCurrEqv));
    hshAttr.put("intSrNo", new Integer(intSrNo));
    hshAttr.put("lngInstrNo", new Long(lngInstrNo));
    hshAttr.put("dtChqDate", dtChequeDate);
    hshAttr.put("strTxnIndicator",strTxnIndicator);
    hshAttr.put("strPartls",strPartls);
        hshAttr.put("strTranStatus", strImpl);
    hshAttr.put("strExTran",strClgIndicator);
    hshAttr.put("strUserID",strUserID);
    hshAttr.put("strOffrID",strOffrID);
    hshAttr.put("strTxnType",strTxnType );
    hshAttr.put("intCRSrNo",new Integer(intCRSrNo));
    hshAttr.put("intDRSrNo",new Integer(intDRSrNo));
    hshAttr.put("intSrNo",new Integer(intSrNo));
    hshAttr.put("strPrntBank",strPrntBank);
    hshAttr.put("strPrntBranch",strPrntBranch);
    hshAttr.put("dblNotnlRate",new Double(dblNotnlRate));

    if(strStatus.equals("Complex1")){
      hshAttr.put("strInstrType", strinstrType);
    }
    else if(strStatus.equals("Complex2")){
      hshAttr.put("strInstrType",strinstrType);
      hshAttr.put("dblNotnlRate",new Double(dblNotnlRate));
    }

    else if(strStatus.equals("Complex3")){
      hshAttr.put("strInstrType",strinstrType);
      hshAttr.put("dblNotnlRate",new Double(dblNotnlRate));
    }
    else if(strStatus.equals("Complex4")){
      hshAttr.put("dblNotnlRate",new Double(dblNotnlRate));
      hshAttr.put("strInstrType", strinstrType);
    }
   
   
    // Takes the GL account from the first scheme row, so the scheme must exist.
    rsScheme.first();
    long lngAccountisnGL=rsScheme.getLong("GLACCOUNTISN");
    System.out.println("1011");
    // The bill's currency is passed as the first currency. The credit side passes the base
    // currency in that position.
    batchHdrCtlr.addCshTransBtchLn(hshAttr,strStatus,blnNostroTran,strCurrCodeBill,strBaseCurrCode,strInstCurrCode,lngAccountisnGL );
  }


 /**
  * Adds the matching TRCR line to the batch given by htBank's TransBatchNo, against the
  * htTransBill account. It uses the header and line methods with the New suffix. The branch row
  * comes from htTransBankBill.
  */
 public void generateFOCCTransCredit(Hashtable htTransBankBill,Hashtable htTransBill,Hashtable htBank ,String strUserId)throws Exception{
        
     //RsFor Current Day form Bank Branch for batch operations
     RowSet rsBranch=this.getBranchRs((String)htTransBankBill.get("Bank"),
                                      (String ) htTransBankBill.get("Branch"));
     
     rsBranch.beforeFirst();
     rsBranch.next();
     String strBaseCurrCode=rsBranch.getString("BaseCurrency");
     String strInstCurrCode=(String ) htBank.get("strTxnCurrCode");
     // The first currency passed to the check is the base currency, so it is compared with itself
     // and with the instrument currency.
     String strCurrCode=strBaseCurrCode;
     Date dtSystemDate=rsBranch.getDate("CURRENTDAY");
     rsBranch.beforeFirst();
     
     long lngBatchNo=(Long)htBank.get("TransBatchNo");
     String strPrntBank=(String)htTransBill.get("Bank");
     String strPrntBranch=(String)htTransBill.get("Branch");
     Hashtable hshBatchHdrDetails=batchHdrCtlr.getTrfrHdrBatchDetails(lngBatchNo,strPrntBank,strPrntBranch);
     String strInUpdt=(String)hshBatchHdrDetails.get("strInUpdt");
     String strPrntPowerUser="";

          
      // The four-argument form with "Normal" is used here, unlike the three-argument call on the
      // debit side.
      String strStatus=batchHdrCtlr.checkBatchCurrency(strCurrCode,strBaseCurrCode,strInstCurrCode,"Normal");
      Hashtable hshAttrParams=null; 
      boolean blnNostroTran=false;
      String strTxnIndicator="TRCR";
      String strTxnType="";
      double dblTxnAmt=(Double)htBank.get("InterestAmount");
      
      double dblExRate=1 ;
      dblExRate=(Double)htBank.get("dblExRate");
      double dblLCYEqv=(Double)htBank.get("dblLCYequivalent");
      String strInstrType=""; 
      String strClgIndicator="N";
      String strTranStatus="E";
      String strUserID = strUserId;
      String strOffrID = "";
      long lngPstTokenNo =0; 
      long lngTrnTokenNo = 0;     

               
      String strPartls="";
        
      long lngAccountIsn=0;
      Date dtChequeDate=new Date(-1900,0,1);
      double dblNotionalRate=(Double)htBank.get("dblNotnlRate");
    
      String remModule=(String)htTransBill.get("Module");
      String remScheme=(String)htTransBill.get("Scheme");
      String remAcctNo=(String)htTransBill.get("AccountNo");
      String strParticulars=(String)  htBank.get("Particulars");
      
     
      
      lngAccountIsn=(Long)htTransBill.get("AccountISN");
      
      strPartls=strParticulars+remModule+remScheme+remAcctNo;

      if(blnNostroTran==false ){
         hshAttrParams=new Hashtable();
         hshAttrParams.put("strAccBank",(String)htTransBill.get("Bank"));
         hshAttrParams.put("strAccBranch",(String)htTransBill.get("Branch"));
         hshAttrParams.put("strTxnIndicator",strTxnIndicator);

         hshAttrParams.put("lngBatchNo",new Long (lngBatchNo));
         // The transfer batch number is the same value as lngBatchNo.
         hshAttrParams.put("lngTrfrBatchNo",new Long (lngBatchNo));

            // As on the debit side, the header amount is the local-currency equivalent.
            hshAttrParams.put("dblTxnAmt",new Double(dblLCYEqv));

         hshAttrParams.put("strTxnType",strTxnType);
         hshAttrParams.put("dtCurrentday",dtSystemDate);
         hshAttrParams.put("dblLCYEqv",new Double(dblLCYEqv));
         hshAttrParams.put("strInstrType",strInstrType);
         hshAttrParams.put("strCurrCode",strInstCurrCode);
         if(strInUpdt.equals("I")){
            hshAttrParams.put("strTranStatus",strTranStatus);
            hshAttrParams.put("lngTokenNo",new Long (lngPstTokenNo));
            hshAttrParams.put("strUserID",strUserID);
            hshAttrParams.put("strOffrID",strOffrID);
         }
         else{
         
            hshAttrParams.put("strPrntBank",strPrntBank);
            hshAttrParams.put("strPrntBranch",strPrntBranch);
         }
      }

      Hashtable hshRetHash=batchHdrCtlr.addCshTransBtchHdrNew(hshAttrParams,strInUpdt,blnNostroTran);
      int intCRSrNo=((Integer)hshRetHash.get("intCRSrNo")).intValue();
      int intDRSrNo=((Integer)hshRetHash.get("intDRSrNo")).intValue();
      int intSrNo=((Integer)hshRetHash.get("intSrNo")).intValue();


      Hashtable hshAttr=new Hashtable();
      hshAttr.put("strAccBank",(String)htTransBill.get("Bank"));
      hshAttr.put("strAccBranch",(String)htTransBill.get("Branch"));
      hshAttr.put("strAccModule",remModule);
      hshAttr.put("strAccScheme",remScheme);
      hshAttr.put("strAccAcctNo",remAcctNo);

      hshAttr.put("lngAccAcctISN",new Long(lngAccountIsn));
      hshAttr.put("lngBatchNo",new Long(lngBatchNo));
      hshAttr.put("dtCurrentDay", dtSystemDate);
      hshAttr.put("strCurrCode",strInstCurrCode);
      hshAttr.put("strInstrCurr",strInstCurrCode);
      hshAttr.put("dblTxnAmt",new Double(dblTxnAmt));
      hshAttr.put("dblExRate",new Double(dblExRate));
      hshAttr.put("dblLCYEqv",new Double(dblLCYEqv));
      hshAttr.put("dblNotnlRate",new Double(dblNotionalRate));
      hshAttr.put("intSrNo",new Integer(intSrNo));
      hshAttr.put("lngNostroAcctISN",new Long (lngPstTokenNo));
      hshAttr.put("strInstrType",strInstrType);
      hshAttr.put("lngInstrNo",new Long(lngTrnTokenNo));
      hshAttr.put("dtChqDate",dtChequeDate);
      hshAttr.put("strTxnIndicator",strTxnIndicator);
      hshAttr.put("strPartls",strPartls);
      hshAttr.put("strTranStatus",strTranStatus);
      hshAttr.put("strExTran",strClgIndicator);
      hshAttr.put("strUserID",strUserID);
      hshAttr.put("strOffrID",strOffrID);
      hshAttr.put("strTxnType",strTxnType);
      hshAttr.put("intCRSrNo",new Integer(intCRSrNo));
      hshAttr.put("intDRSrNo",new Integer(intDRSrNo));
      hshAttr.put("strPrntBank",strPrntBank);
      hshAttr.put("strPrntBranch",strPrntBranch);
      hshAttr.put("lngTrfrBatchNo",new Long (lngBatchNo));


       // Token number 0 is passed here and also stored as lngNostroAcctISN.
       batchHdrCtlr.addCshTransBtchLnNew(hshAttr,strStatus,blnNostroTran,strCurrCode,strBaseCurrCode,strInstCurrCode,lngPstTokenNo);


    }
    
}
