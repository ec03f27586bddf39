package dm.ejb.bills;
import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.bills.BillStatusHist;
import dm.persist.bills.BillsDocument;
import dm.persist.bills.BillsRegister;
import dm.persist.trans.ChequeLeaf;
import dm.persist.trans.OWInstrument;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.TransferHeader;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class BillCtlrEJB implements SessionBean {
  
  private DataCtlr dataCtlr;
  private EJBHomeCache homeCache;

  private MainCtlr mainCtlr;
  private MainCtlrHome mainCtlrHome;

  private String billTypeCode = "C";
  
  
  public static Class billsDocumentClass;
  public static Class billsRegisterClass;
  public static Class billStatusHistClass;
  public static Class chequeLeafClass;
  public static Class transferDetailClass;
  public static Class transferHeaderClass;
  public static Class owInstrumentClass;
  
  public double getChargedAmt(String BillSrlNo,long RlsnBatchNo) throws Exception{
		
		// quotes are doubled so the serial number cannot end the SQL literal
		String safeSrlNo = (BillSrlNo == null) ? null : BillSrlNo.replace("'", "''");
		String strQuery = "Select Chargedamount From Billchargehist " +
			"Where Billsrlno='" + safeSrlNo + "' And Rlsnbatchno=" + RlsnBatchNo + "";
		RowSet rs = null;
		double Chargedamt=0;
		try {
			rs = dataCtlr.getRowSet(strQuery);
			rs.beforeFirst();
			while(rs.next()){
				Chargedamt += rs.getDouble("Chargedamount");
			}
			return Chargedamt;
		}
		catch (Exception ex) {

			throw ex;
		}	
	}
  
  public HashMap getDetails(DHash dhDetails) throws Exception {

    HashMap hmDetails = new HashMap();
    String bank = dhDetails.getString("strBank");
    String branch = dhDetails.getString("strBranch");
    String billCheqType = dhDetails.getString("strBillChequeType");
    String billScheme = dhDetails.getString("strBillScheme");
    String billSrlno = dhDetails.getString("strBillSerialNo");

    RowSet schemes = getBillSchemeDetails(billCheqType, bank, branch);
    schemes.beforeFirst();
    hmDetails.put("rsBillScheme", schemes);
    getBillSchemeInfo(dhDetails);
    RowSet rs = getBillSrlNos(bank, branch, billCheqType, billScheme,
                                  billSrlno);
    rs.beforeFirst();
    hmDetails.put("rsBillRegisterLst", rs);
    return hmDetails;
  }
  public ArrayList addMasterOBC(DHash dhOBC, DHash dhBillTrans) throws Exception {
		
	    
	    ArrayList alOBCDgts = new ArrayList();
	    System.out.println(" 55334 :addNewOBC( \n dhOBC =" +dhOBC + " , \n  dhBillTrans="+ dhBillTrans);
		try{  	  
	    String bank = dhOBC.getString("strBank");
	    String branch = dhOBC.getString("strBranch");
	    getBranchRs(bank,branch);
	   
	    String module = dhOBC.getString("strModule");
	    String scheme = dhOBC.getString("strScheme");
	    String account = dhOBC.getString("strAccountNo");
	    long xfrBatchNo = 0;
	    
	    String txnCode = "";
	    String locCode = "";

	    String txnDate = "";
	    String userId = "";
	    String authId = "";
	    String exporterAddr = "";
	    String exporterCity = "";
	    String cyCode = "";
	    String memo = "";
	    
	    int intExporterCode = dhOBC.getInt("intExporterCode");
	    
	    String billSrlNo = dhOBC.getString("strBillSrlNo").trim();
	    
	    String custOf = "O";
	    
	    dhOBC.putString("strSerialNo",billSrlNo);
	    dhOBC.putString("strBillSrlNo",billSrlNo);
	    alOBCDgts.add(0,billSrlNo);
	    long xferBatchNo = 0;
	    dhOBC.putLong("lngXfrBatchNo" , xferBatchNo);
	    alOBCDgts.add(1, new Long(xferBatchNo));
	    
	    dhOBC.putLong("lngRlsnBatchNo1" , xferBatchNo);
	    
	    String chkCustAccBelong = "";
	    String strCustName = "";
	    String strCustAdd1 = "";
	    String strCustAdd2 = "";
	    String strCustAdd3 = "";
	    String strCustPinCode = "";
	    String strCustCity = "";
	    String strCustState = "";
	    String strCustCountry = "";
	    
	    chkCustAccBelong = dhOBC.getString("strExporterAcctHolderOf");
	    if(chkCustAccBelong.equalsIgnoreCase("OurBranch")){
	    	custOf = "T";
	    }		    	
	    else if(chkCustAccBelong.equalsIgnoreCase("OtherBranch")){
	    	custOf = "B";
	    }
	    else{
	      custOf = "O";
	    }

	    Object objCustIsn = null;
	    long recdLocId = 0;
	    
	    String strBankCode = dhOBC.getString("strBank");
	    String strBranchCode = dhOBC.getString("strBranch");
	    dhOBC.getString("strBillsUnder");
	    if(chkCustAccBelong.equalsIgnoreCase("OurBranch") || 
	    				chkCustAccBelong.equalsIgnoreCase("OtherBranch")){
	      
	      Hashtable htCustAcc = new Hashtable();
	      htCustAcc.put("Bank",strBankCode);
	      htCustAcc.put("Branch",strBranchCode);
	      htCustAcc.put("Module",dhOBC.getString("strModule"));
	      htCustAcc.put("Scheme",dhOBC.getString("strScheme"));
	      htCustAcc.put("AccountNo",dhOBC.getString("strAccountNo"));        		        
	    }//end of if for OurBranch/Other Branch		    	
	    
	    if(!chkCustAccBelong.equalsIgnoreCase("OtherBank")){
	      
	    	strCustName=dhOBC.getString("strCustomerName");
	    	strCustAdd1=dhOBC.getString("strCustomerAdd1");
	    	strCustAdd2 = dhOBC.getString("strCustomerAdd2");
	    	strCustAdd3 =dhOBC.getString("strCustomerAdd3");
	    	strCustPinCode = dhOBC.getString("strCustomerPinCode");
	    	strCustCity = dhOBC.getString("strCustomerCity");
	    	strCustState = dhOBC.getString("strCustomerState");
	    	strCustCountry = dhOBC.getString("strCustomerCountry");
	    }//end of if for OtherBank		    	
	    else{
	    	long clientAcctIsn = dhOBC.getLong("lngCustomerAcctISN");
	    	strCustName=dhOBC.getString("strCustomerName");
	    	strCustAdd1=dhOBC.getString("strCustomerAdd1");
	    	strCustAdd2 = dhOBC.getString("strCustomerAdd2");
	    	strCustAdd3 =dhOBC.getString("strCustomerAdd3");
	    	strCustPinCode = dhOBC.getString("strCustomerPinCode");
	    	strCustCity = dhOBC.getString("strCustomerCity");
	    	strCustState = dhOBC.getString("strCustomerState");
	    	strCustCountry = dhOBC.getString("strCustomerCountry");
	    	dhOBC.putLong("lngCustomerISN",clientAcctIsn);
	    }//End of else for OtherBank
	    
	    dhOBC.putString("strCustomerModule",module);
	    dhOBC.putString("strCustomerScheme", scheme);
	    dhOBC.putString("strCustomerAcctNo",account);
	    dhOBC.putString("strCustomerOf",custOf);
	    dhOBC.putString("strCustomerName",strCustName);
	    dhOBC.putString("strCustomerAdd1",strCustAdd1);
	    dhOBC.putString("strCustomerAdd2",strCustAdd2);
	    dhOBC.putString("strCustomerAdd3",strCustAdd3);
	    dhOBC.putString("strCustomerPinCode",strCustPinCode);
	    dhOBC.putString("strCustomerCity",strCustCity);
	    dhOBC.putString("strCustomerState",strCustState );
	    dhOBC.putString("strCustomerCountry",strCustCountry);

	    String buyerSeller = "B";
	    
	    String drawerName = dhOBC.getString("strOBCDraweeName");
	    String drawerAdd1 = dhOBC.getString("strOBCDraweeAdd1");
	    String drawerAdd2 = dhOBC.getString("strOBCDraweeAdd2");
	    String drawerAdd3 = dhOBC.getString("strOBCDraweeAdd3");
	    String drawerPinCode = dhOBC.getString("strOBCDraweePincode");
	    String drawerCity = dhOBC.getString("strOBCDraweeCity");
	    String drawerState= dhOBC.getString("strOBCDraweeState");
	    String drawerCountry = dhOBC.getString("strOBCDraweeCountry");
	    
	    DHash dhMstBillCustomers = new DHash();
	    
	    //Dhash Parameter and Insertion in BillsCustomerMaster (I.B.C)
	    dhMstBillCustomers.putString("strBank",bank);
	    dhMstBillCustomers.putString("strDrawerName",drawerName);
	    dhMstBillCustomers.putString("strDrawerAdd1",drawerAdd1);
	    dhMstBillCustomers.putString("strDrawerAdd2",drawerAdd2);
	    dhMstBillCustomers.putString("strDrawerAdd3",drawerAdd3);
	    dhMstBillCustomers.putString("strDrawerPinCode",drawerPinCode);
	    dhMstBillCustomers.putString("strDrawerCity",drawerCity);
	    dhMstBillCustomers.putString("strDrawerState",drawerState);
	    dhMstBillCustomers.putString("strDrawerCountry",drawerCountry);
	    dhMstBillCustomers.putString("strBuyerSeller",buyerSeller);
	    long lTemp = 0l;
	    int iTemp = 0;
	    
	   	System.out.println("55497 : addNewOBC(  intExporterCode=" +intExporterCode);

	    if(intExporterCode == 0)
	    {
	    	System.out.println(" 55500 addNewOBC :  addBillCustMasterforIBC(" +  dhMstBillCustomers );

	      iTemp = (int)addBillCustMasterforIBC(dhMstBillCustomers);

	      dhOBC.putInt("intBuyerSellerCode",new Long(iTemp).intValue());
	    }//end of if for ExporterCode 0	
	    else
	    {
	      dhOBC.putInt("intBuyerSellerCode",intExporterCode);
	    }//end of else for ExporterCode 

	    lTemp =0l;
	    dhOBC.putLong("lngTempBatchNo", lTemp);

	    int billSrNo = 00;
	    try{      
	      
	     System.out.println(" 55516 addNewOBC :  addFIBC(" +  dhOBC );

	     billSrNo = addFIBC(dhOBC);
	    }//end of try
	    catch(Exception ex){

	      throw new EJBException(new StringBuffer().append("Error while inserting in BillsRegister")
	      .append(ex.getMessage()).toString());
	    }//end of catch    
	    
	    //Getting and Setting Values in DHash for Charges Distribution
	    dhBillTrans.putString("strBillSrlNo",billSrlNo);
	    dhBillTrans.putLong("lngBatchNo",xfrBatchNo);

	    ArrayList alChargeInfo = (ArrayList)dhBillTrans.get("alstCharges");
	    
	    System.out.println(" 55543 addNewOBC :alstChargeInfo (:" +  alChargeInfo );

	    DHash dhChargeHash = null;
	    int intSize = alChargeInfo.size();
	    for(int i=3;i<intSize;i++)
	    {
	      dhChargeHash = (DHash)alChargeInfo.get(i);
	      dhChargeHash.putLong("lngRlsnBatchNo",xfrBatchNo); 
	      alChargeInfo.set(i,dhChargeHash);
	    }//end of for loop   

	    
	    System.out.println(" 55553 addNewOBC :after for loop  alstChargeInfo(:" + 
				alChargeInfo );
	    
	    try
	    {
	    	setTotalChargesNew(alChargeInfo,billSrlNo);
	    }//end of try
	    catch(Exception e){}

	    
	    System.out.println(" 55565 addNewOBC :strBillCheque=" + dhOBC.getString("strBillCheque") );

	    //Only when a bill is created (Bill cheque is 'B') are the documents,
	    //payment docs and merchandise details stored
	    if(dhOBC.getString("strBillCheque").equals("B"))
	    {
	      //Get the Arraylist from DHASH for Document Info,     
	      
	      ArrayList alstDocuments = (ArrayList)dhBillTrans.get("alstDocuments");

	      DHash dhDocument = new DHash();
	      dhDocument.putString("strBank",dhOBC.getString("strBank"));
	      dhDocument.putString("strBranch",dhOBC.getString("strBranch"));
	      dhDocument.putString("strBillChequeType",dhOBC.getString("strBillChequeType"));
	      dhDocument.putString("strBillScheme",dhOBC.getString("strBillScheme"));
	      dhDocument.putString("strBillSrNo",billSrlNo);
	      //Add Document into Document Table
	      if(alstDocuments.size()>0)
	      {
	        insertBillDocument(alstDocuments,dhDocument);
	      }//end of if for alstDocuments Size 0
	      
	      
	      
	      //Get the Conditions Arraylist from DHASH for Payment Doc Info
	      ArrayList alstConditions = (ArrayList)dhBillTrans.get("alstConds");
	      if(alstConditions.size()>0)
	      {
	       insertPaymentDoc(alstConditions,dhDocument);
	      }//End of if for alstConditions

	      ArrayList alstMerchantList = (ArrayList)dhBillTrans.get("alstMerchandise");
	      
	      
	      if(alstMerchantList.size()>0)
	      {
	        // Insert merchandise details
	        DHash dhMerchandise = new DHash();
	        dhMerchandise.putString("strBank",dhOBC.getString("strBank"));
	        dhMerchandise.putString("strBranch",dhOBC.getString("strBranch"));
	        dhMerchandise.putString("strBillChqType",dhOBC.getString("strBillChequeType"));
	        dhMerchandise.putString("strBillScheme",dhOBC.getString("strBillScheme"));
	        dhMerchandise.putString("strBillSrlNo",billSrlNo);
	        insertMerchandiseDet(dhMerchandise,alstMerchantList);
	      }//end of alstMerchantList Size 0
	    }//End of if for Bill Cheque

	    getBillStatusHistry(dhOBC);
	    
	     return alOBCDgts;
	 }//end of try
	catch(Exception ex){
		
		throw new EJBException(ex.getMessage());
	}//end of catch
  
}
  public double calNormalInterest(DHash dh) throws Exception{

	     
	      Vector vctFlds = new Vector();
	      Vector vctVals = new Vector();
	      
	      vctFlds.add("String");vctFlds.add("String");vctFlds.add("String");
	      vctFlds.add("String");vctFlds.add("String");
	      
	      vctVals.add(dh.getString("bank"));vctVals.add(dh.getString("branch"));
	      vctVals.add(dh.getString("module"));vctVals.add(dh.getString("scheme"));vctVals.add("020");
	      
	      RowSet rs = null;
	      double differential = 0.0;
	      double rate = 0.0;
	      try{
	    	  rs = mainCtlr.getGenericRowSet(9750,vctFlds,vctVals);
	      if(rs!=null)
			rs.first(); 
	      }
	      catch(Exception e){
	    	  throw new Exception("Differential not Found in scheme defination interest rates "+e.getMessage()); 
	      }
	      
	      

	    	differential = rs.getDouble("DIFFERENTIAL");
	      Date maturityDt = (Date)dh.getDate("dtDueDate");	
	      Date billDate = (Date)dh.getDate("dtBillDt");
	      
	     
	      double day = 0;
		
			final double day_millisec = 24*60*60*1000;
			
			double diff = maturityDt.getTime() - billDate.getTime();
			double numberOfDay = 0;
			if(diff > 0){
				numberOfDay = (double)(diff/day_millisec);
				day = Math.ceil(numberOfDay);
				}
			else{
				numberOfDay = (double)(diff/day_millisec);
				day = Math.floor(numberOfDay);
			}
			double rsInt = 0;
			double billAmt = dh.getDouble("dblBillAmt");
			
			long temp = (long)Math.abs(day);
			rsInt = rsInt + (billAmt * temp * differential/36500d);
			
			return rsInt;
		}
  
  public void updateReverseMar(DHash dh) throws Exception{

	     Vector fldNms = new Vector();
	     	 
	     Vector fldVals = new Vector();
	     
	     fldNms.addElement("String");fldNms.addElement("String");fldNms.addElement("String");
	     fldNms.addElement("String");fldNms.addElement("String");fldNms.addElement("String");
	     
	     fldVals.addElement(dh.getString("strRevMargin"));fldVals.addElement(dh.getString("bank"));
	     fldVals.addElement(dh.getString("branch"));fldVals.addElement(dh.getString("billChqType"));
	     fldVals.addElement(dh.getString("billScheme"));fldVals.addElement(dh.getString("billSrlNo"));
	     
	     int updtCnt = 0;
	     
	         
	     
	     updtCnt = dataCtlr.updateRecord(9753,fldNms,fldVals);
		  
		  
	  if(updtCnt == 0)
		{
			throw new EJBException("reverse margin not updated");
		}	 
	    
	     
}
  
  public void chkPendingForAuthAcceptanceOfBills(DHash dhSrcBillNo,Date sysDt) throws RemoteException
  {
	  String strBillBank = dhSrcBillNo.getString("strBank");
	  String strBillBranch = dhSrcBillNo.getString("strBranch");
	  String strBillChequeType = dhSrcBillNo.getString("strBillChequeType");
	  String strBillScheme = dhSrcBillNo.getString("strBillScheme");
	  String strBillSerialNo = dhSrcBillNo.getString("strBillSrlNo");
	  
	  QueryByExample example = new QueryByExample();
	  BillStatusHist billStatusHist = (BillStatusHist) example.makeExamplePO( 
		  	(billStatusHistClass == null) ?
		  	(billStatusHistClass = loadClass("dm.persist.bills.BillStatusHist")) 
		  : billStatusHistClass );
	  
	  billStatusHist.setBank(strBillBank);
	  billStatusHist.setBranch(strBillBranch);
	  billStatusHist.setBillChequeType(strBillChequeType);
	  billStatusHist.setBillScheme(strBillScheme);
	  billStatusHist.setBillSerialNo(strBillSerialNo);
	  if(dhSrcBillNo.containsKey("authTxn") && dhSrcBillNo.getString("authTxn") != null)
		  billStatusHist.setAction("AA");
	  else
		  billStatusHist.setAction("A");
	  billStatusHist.setActionDate(sysDt);
	  
	  int count = 0;
	  
	  try{
		  count = getDataMgr().getCountRows(example);
	  }catch(SQLException s){
	      Object [] oTemp = {"BILLSTATUSHIST"};
	      throw new DMEjbException(new ExCode("error.ins.table",oTemp),s);
	  }
	  
	  if(count > 0)
	  {
		  if(dhSrcBillNo.containsKey("authTxn") && dhSrcBillNo.getString("authTxn") != null)
			  throw new DMEjbException("Transaction already authorised");
		  else
			  throw new DMEjbException(new ExCode("txn.pending.for.auth"));
	  }
  }
  
  private IDataMgr getDataMgr(){
	  try{
	  IDataMgrHome dmHome = (IDataMgrHome)
      new EJBHomeCache().getHome("dm.bean.common.IDataMgrHome", "IDataMgr", 
          DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);

	  return dmHome.create();
	  }catch(RemoteException remote){
	  throw new DMEjbException(new ExCode("remote.call.failed"));
	  }catch(CreateException create){
	  throw new DMEjbException( new ExCode("no.data.ctrl"));
	  }
  }
  
  private BillsRegister findBillsRegister(String strBillBank, String strBillBranch,
	      String strBillChequeType, String strBillScheme, String strBillSerialNo) 
					throws RemoteException
  {
	  BillsRegister billsRegPO = null;
      
	  QueryByExample example = new QueryByExample();
      BillsRegister billsRegister =(BillsRegister) example.makeExamplePO( 
	  	(billsRegisterClass == null) 
	  			? (billsRegisterClass = loadClass("dm.persist.bills.BillsRegister")) 
	  	              : billsRegisterClass );
      
      billsRegister.setBank(strBillBank);
      billsRegister.setBranch(strBillBranch);
      if(strBillChequeType!=null && !strBillChequeType.equals(""))
      	billsRegister.setBillChequeType(strBillChequeType);
      if(strBillScheme!=null && !strBillScheme.equals(""))
      	billsRegister.setBillScheme(strBillScheme);
      billsRegister.setBillSerialNo(strBillSerialNo);
      
      try{

    	  billsRegPO = (BillsRegister)getDataMgr().getPO(example);
      }catch(SQLException s){
    	  Object[] oTemp = {billsRegister.getTableName()};
          throw new DMEjbException( new ExCode("error.fetch.table",oTemp),s);
      }
      if(billsRegPO==null)
      {
	  	Object[] oTemp = {billsRegister.getTableName()};
	  	throw new DMEjbException( new ExCode("no.recs.in.table",oTemp));
      }
      return billsRegPO;
  }
  
  
  private BillsDocument findBillsDocument(BillsDocument billsDocument) throws RemoteException
  {
      QueryByExample example = new QueryByExample();
      BillsDocument doc = (BillsDocument) example.makeExamplePO( 
	  	(billsDocumentClass == null) ? (billsDocumentClass = 
	  		       loadClass("dm.persist.bills.BillsDocument")) : billsDocumentClass );
      
      doc.setBank(billsDocument.getBank());
      doc.setBranch(billsDocument.getBranch());
      doc.setBillChequeType(billsDocument.getBillChequeType());
      doc.setBillScheme(billsDocument.getBillScheme());
      doc.setBillSerialNo(billsDocument.getBillSerialNo());
      doc.setDocumentNo(billsDocument.getDocumentNo());
      doc.setDocumentDate(billsDocument.getDocumentDate());
      doc.setMemo(billsDocument.getMemo());

      try{
    	  billsDocument = (BillsDocument)getDataMgr().getPO(example);
      }catch(SQLException s){
          Object[] oTemp = {billsDocument.getTableName()};
          throw new DMEjbException( new ExCode("error.fetch.table",oTemp),s);
      }
      if(billsDocument==null)
      {
      	Object[] oTemp = {doc.getTableName()};
      	throw new DMEjbException( new ExCode("no.recs.in.table",oTemp));
      }
      return billsDocument;
  }
  
  private BillStatusHist findBillStatusHist(BillStatusHist billStatusHist) throws RemoteException
  {
      QueryByExample example = new QueryByExample();
      BillStatusHist billStatusHistPO = (BillStatusHist) example.makeExamplePO(
	  (billStatusHistClass == null)? (billStatusHistClass = 
	    loadClass("dm.persist.bills.BillStatusHist")) : billStatusHistClass );
      
      billStatusHistPO.setBank(billStatusHist.getBank());
      billStatusHistPO.setBranch(billStatusHist.getBranch());
      billStatusHistPO.setBillChequeType(billStatusHist.getBillChequeType());
      billStatusHistPO.setBillScheme(billStatusHist.getBillScheme());
      billStatusHistPO.setBillSerialNo(billStatusHist.getBillSerialNo());
      billStatusHistPO.setAction(billStatusHist.getAction());
      billStatusHistPO.setActionDate(billStatusHist.getActionDate());
      try{
      billStatusHist = (BillStatusHist)getDataMgr().getPO(example);
      }catch(SQLException s){
          Object[] oTemp = {billStatusHist.getTableName()};
          throw new DMEjbException( new ExCode("error.fetch.table",oTemp),s);
      }
      if(billStatusHist==null)
      {
      	Object[] oTemp = {billStatusHistPO.getTableName()};
      	throw new DMEjbException( new ExCode("no.recs.in.table",oTemp));
      }
      return billStatusHist;
  }
  
  private OWInstrument findOWInstrument(OWInstrument owInstrument) throws RemoteException
  {
      QueryByExample example = new QueryByExample();
      OWInstrument owInstrumentObj = (OWInstrument) example.makeExamplePO( 
	  (owInstrumentClass == null)? (owInstrumentClass = 
	    loadClass("dm.persist.trans.OWInstrument")) : owInstrumentClass );
  
      owInstrumentObj.setBank(owInstrument.getBank());
      owInstrumentObj.setBranch(owInstrument.getBranch());
      owInstrumentObj.setScheduleNo(owInstrument.getScheduleNo());
      owInstrumentObj.setBatchNo(owInstrument.getBatchNo());
      owInstrumentObj.setClearingType(owInstrument.getClearingType());
      owInstrumentObj.setScheduleDate(owInstrument.getScheduleDate());
      owInstrumentObj.setClearingSerialNo(owInstrument.getClearingSerialNo());
      try{

    	  owInstrument = (OWInstrument)getDataMgr().getPO(example);
      }catch(SQLException s){
          Object[] oTemp = {owInstrument.getTableName()};
          throw new DMEjbException( new ExCode("error.fetch.table",oTemp),s);
      }
      if(owInstrument==null)
      {
      	Object[] oTemp = {owInstrumentObj.getTableName()};
      	throw new DMEjbException( new ExCode("no.recs.in.table",oTemp));
      }
      
      return owInstrument;
  }
  
  private ChequeLeaf findChequeLeaf(long acctISN,long chequeNo,String series) throws RemoteException
  {
      ChequeLeaf chequeLeaf = new ChequeLeaf();
      
      QueryByExample example = new QueryByExample();
      ChequeLeaf chequeLeafTemp = (ChequeLeaf) example.makeExamplePO( 
	  (chequeLeafClass == null)? (chequeLeafClass = 
	    loadClass("dm.persist.trans.ChequeLeaf")) : chequeLeafClass );

      chequeLeafTemp.setAcctIsn(acctISN);
      chequeLeafTemp.setChequeNo(chequeNo);
      
      if(series!=null && series.length() > 0 &&  !series.equals(""))
    	  chequeLeafTemp.setSeries(series);
      try{
    	  chequeLeaf = (ChequeLeaf)getDataMgr().getPO(example);
      }catch(SQLException s){
          Object[] oTemp = {chequeLeaf.getTableName()};
          throw new DMEjbException( new ExCode("error.fetch.table",oTemp),s);
      }
      
      if(chequeLeaf==null)
      {
      	Object[] oTemp = {chequeLeafTemp.getTableName()};
      	throw new DMEjbException( new ExCode("no.recs.in.table",oTemp));
      }
      
      return chequeLeaf;
  }
  
  private TransferDetail findTransferDetail(TransferDetail xferDet) throws RemoteException
  {
      QueryByExample example = new QueryByExample();
      TransferDetail  xferDetTemp = (TransferDetail) example.makeExamplePO( 
	  (transferDetailClass == null)? (transferDetailClass = 
	    loadClass("dm.persist.trans.TransferDetail")) : transferDetailClass );

      xferDetTemp.setBank(xferDet.getBank());
      xferDetTemp.setBranch(xferDet.getBranch());
      xferDetTemp.setBatchNo(xferDet.getBatchNo());
      xferDetTemp.setTransactionIndicator(xferDet.getTransactionIndicator());
      xferDetTemp.setBatchCreateDate(xferDet.getBatchCreateDate());
      xferDetTemp.setSerialNo(xferDet.getSerialNo());

      try{

    	  xferDet = (TransferDetail)getDataMgr().getPO(example);
      }catch(SQLException s){
          Object[] oTemp = {xferDet.getTableName()};
          throw new DMEjbException( new ExCode("error.fetch.table",oTemp),s);
      }
      
      if(xferDet==null)
      {
      	Object[] oTemp = {xferDetTemp.getTableName()};
      	throw new DMEjbException( new ExCode("no.recs.in.table",oTemp));
      }
              
      return xferDet;
    }
  
  private TransferHeader findTransferHeader(TransferHeader xferHeader) throws RemoteException
  {
      QueryByExample example = new QueryByExample();
      TransferHeader  xferHdrTemp = (TransferHeader) example.makeExamplePO( 
	  (transferHeaderClass == null)? (transferHeaderClass = 
	    loadClass("dm.persist.trans.TransferHeader")) : transferHeaderClass );

      xferHdrTemp.setBank(xferHeader.getBank());
      xferHdrTemp.setBranch(xferHeader.getBranch());
      xferHdrTemp.setBatchNo(xferHeader.getBatchNo());
      xferHdrTemp.setBatchCreateDate(xferHeader.getBatchCreateDate());
      try{
    	  xferHeader = (TransferHeader)getDataMgr().getPO(example);
      }catch(SQLException s){
          Object[] oTemp = {xferHeader.getTableName()};
          throw new DMEjbException( new ExCode("error.fetch.table",oTemp),s);
      }
      if(xferHeader==null)
      {
      	Object[] oTemp = {xferHdrTemp.getTableName()};
      	throw new DMEjbException( new ExCode("no.recs.in.table",oTemp));
      }
      return xferHeader;
  }
  
}
