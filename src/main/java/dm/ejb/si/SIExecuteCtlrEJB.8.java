package dm.ejb.si;

import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;

import java.rmi.RemoteException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

/** Session Bean : Controller class for standing instruction execution.
 */
public class SIExecuteCtlrEJB implements SessionBean {
  private SessionContext sessionContext;

  /**
   *  to record the remote transaction link and update the qualifier
   *  records after the transaction is done
   *
   *  @param fixedData- hashtable containg the Data Members required
   */
  private void setRemoteTxnLink(DHash fixedData) throws Exception {
    boolean blnRemote;
    DataCtlr dataCtlr = ( (DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
    try {
      String strBank = fixedData.getString("strBank");
      String strBranch = fixedData.getString("strBranch");
      Date dtCurrentDate = (Date) fixedData.get("dtCurrentDate");
      String strRemoteBranch = fixedData.getString("strRemoteBranch");
      long lngBatchNo = fixedData.getLong("lngBatchNo");
      String strRemoteTxnId = fixedData.getString("strRemoteTxnId");
      String strTxnnature = fixedData.getString("strTxnnature");
      String strParticulars = fixedData.getString("strParticulars");
      String strStatus = fixedData.getString("strStatus");
      String strUserID = fixedData.getString("strUserID");
      String strOfficerID = fixedData.getString("strOfficerID");
      SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
      String strCurrentDate = sdf.format(dtCurrentDate);
      blnRemote = fixedData.getBoolean("blnRemote");
      Vector type = new Vector();
      Vector object = new Vector();
      if (blnRemote) {
        type.add("String");
        type.add("String");
        type.add("Date");
        type.add("String");
        type.add("String");
        type.add("String");
        type.add("Long");
        type.add("Long");
        type.add("String");
        type.add("String");
        type.add("String");
        type.add("String");
        type.add("String");
        type.add("String");
        object.add(strBank);
        object.add(strBranch);
        object.add(dtCurrentDate);
        object.add(strBranch);
        object.add(strBranch);
        object.add(strRemoteBranch);
        object.add( (new Long(lngBatchNo)));
        object.add( (new Long(lngBatchNo)));
        object.add(strRemoteTxnId);
        object.add(strTxnnature);
        object.add(strParticulars);
        object.add(strStatus);
        object.add(strUserID);
        object.add(strOfficerID);
        /** insert a new link record */
        int paramInt = dataCtlr.addNewRecord(10319, type, object);
        if (paramInt == 0) {
          throw new Exception();
        }
        object.add(1, strRemoteBranch);
        /** insert the link record again with the remote branch inserted */
        paramInt = dataCtlr.addNewRecord(10319, type, object);
        if (paramInt == 0) {
          throw new Exception(" Record not inserted ");
        }
        object.clear();
        type.clear();
        type.add("String");
        type.add("String");
        type.add("String");
        type.add("String");
        type.add("Long");
        type.add("Date");
        object.add(strRemoteBranch);
        object.add(strRemoteTxnId);
        object.add(strBank);
        object.add(strBranch);
        object.add( (new Long(lngBatchNo)));
        object.add(dtCurrentDate);
        paramInt = dataCtlr.updateRecord(10320, type, object);
        if (paramInt == 0) {
          throw new Exception();
        }
        type.add("String");
        object.add("TRCR");
        /** update the qualifier field to TRCR */
        paramInt = dataCtlr.updateRecord(10321, type, object);
        if (paramInt == 0) {
          throw new Exception();
        }
      }
      object.clear();
      type.clear();
      type.add("String");
      type.add("String");
      type.add("String");
      type.add("String");
      type.add("Long");
      type.add("Date");
      type.add("String");
      object.add(strRemoteBranch);
      object.add(strRemoteTxnId);
      object.add(strBank);
      object.add(strBranch);
      object.add( (new Long(lngBatchNo)));
      object.add(dtCurrentDate);
      object.add("TRDR");
      /** update the qualifier field to TRDR */
      int paramInt = dataCtlr.updateRecord(10321, type, object);
      if (paramInt == 0) {
        throw new Exception();
      }
    }
    catch (Exception ex13) {
      throw new EJBException(" Could not set remotetxnlink  record. ");
    }
    finally {
      dataCtlr = null;
    }
  }

  /**
   *  to get the difference in days between the next day and the previous day
   *  of the branch
   *
   *  @param strBank - bank
   *  @param strBranch - branch
   *  @return int - day difference
   *  @exception Exception
   */
  private int getDayDifference(String strBank, String strBranch) throws Exception {
    String strDayDiffQuery = "Select PreviousDay,NextDay from BranchParameters where bank=? and branch=?";
    javax.sql.RowSet rsDayDiffQuery;
    DataCtlr dataCtlr = ( (DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
    try {
      rsDayDiffQuery = getDataMgr().getRowSet(strDayDiffQuery, new Object[] {strBank, strBranch});
      if (!rsDayDiffQuery.next()) {
        throw new Exception();
      }
      else {
        rsDayDiffQuery.beforeFirst();
        rsDayDiffQuery.next();
        Date dtPreviousDay = rsDayDiffQuery.getDate(1);
        Date dtNextDay = rsDayDiffQuery.getDate(2);
        System.out.println(" dtPreviousDay=" + dtPreviousDay);
        System.out.println(" dtNextDay=" + dtNextDay);
        return (DateUtil.diffDays(dtNextDay, dtPreviousDay));
      }
    }
    catch (Exception ex14) {
      throw new Exception(" " + strBranch + " does not exist. ");
    }
    finally {
      strDayDiffQuery = null;
      rsDayDiffQuery = null;
      dataCtlr = null;
    }
  }

  /**
   * Posts the charges of an SI: debits the account and credits the
   * GL head of the charge code.
   *
   * @param chargeSi ArrayList :Charges SI details
   * @exception Exception
   */
  private void processSiCharges(ArrayList chargeSi) throws Exception {
    System.out.println("  chargeSi=" + chargeSi);
    String sBank = (String) chargeSi.get(0);
    String sBranch = (String) chargeSi.get(1);
    String sChargeCode = (String) chargeSi.get(2);
    Hashtable htblParam1 = (Hashtable) chargeSi.get(3);
    System.out.println("  chargeSi debit account htblParam1= " + htblParam1);
    Hashtable htblOthersTrans1 = (Hashtable) chargeSi.get(4);
    System.out.println("  chargeSi account htblOthersTrans1=" + htblOthersTrans1);
    Hashtable htblOthersTrans = (Hashtable) chargeSi.get(5);
    System.out.println("  chargeSi account htblOthersTrans=" + htblOthersTrans);
    String strAuthorisationReqd = (String) chargeSi.get(6);
    String strTxnNarration = (String) chargeSi.get(7);
    double dblInterestAmnt = ( (Double) chargeSi.get(8)).doubleValue();
    long lngBatchNo = ( (Long) chargeSi.get(9)).longValue();
    java.sql.Date dtCurrentDate = (java.sql.Date) chargeSi.get(10);
    String sTxnType = (String) chargeSi.get(11);
    DataCtlr dataCtlr = ( (DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
    CalculateCtlr calculateCtrl = ( (CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr")).create();
    long lngXfrDetSrlNo = 0;
    String strQry = "select max(SerialNo)  from TransferDetail " + "where batchno=? and bank=? and branch=?";
    try {
      javax.sql.RowSet rs = getDataMgr().getRowSet(strQry, new Object[] {new Long(lngBatchNo), sBank, sBranch});
      rs.beforeFirst();
      if (rs.next()) {
        lngXfrDetSrlNo = rs.getLong(1);
      }
      lngXfrDetSrlNo++;
      System.out.println("  chargeSi lngXfrDetSrlNo=" + lngXfrDetSrlNo);
      long lngTxnNo = 0;
      long lngGlRevenueNo=0;
      String strGLRevenueScheme="";
      String strGLRevenueModule="", strGLRevenueGlHead="";
      String strTxnStatus = "A";

      String privateBankSql = " select GLaccountISN,GLaccountModule,GLaccountScheme,GLaccountNo  from GlobalCharges where bank=?"+
                                    " and branch=? and ChargeCode=?";
      javax.sql.RowSet pb=getDataMgr().getRowSet(privateBankSql, new Object[] {sBank, sBranch, sChargeCode});
      if(!pb.next())
          throw new EJBException(" Gl Head Not Persent For Chargecode  '"+sChargeCode+"'");
      pb.beforeFirst();
      pb.next();
      lngGlRevenueNo=pb.getLong("GLaccountISN");
      strGLRevenueModule=pb.getString("GLaccountModule");
      strGLRevenueScheme=pb.getString("GLaccountScheme");
      strGLRevenueGlHead=pb.getString("GLaccountNo");
      /**
       * Debit the account for the charges.
       */
        System.out.println("SIExcuteCtlrEJB.doSIExecute :generateTransFirstFor(" + htblParam1 +" "+ htblParam1+" "+ htblOthersTrans1+" "+strTxnNarration);
        htblOthersTrans1.put("InterestAmount", new Double(dblInterestAmnt));
        htblOthersTrans1.put("strTxnType",sTxnType);
        htblOthersTrans1.put("TxnType",sTxnType);
        htblOthersTrans1.put("ExRate", new Double(1));
        String  sstrAcBank=(String) htblParam1.get("Bank");
        String sAcBranch=(String) htblParam1.get("Branch");
        String secModule=(String) htblParam1.get("Module");
        String  secScheme=(String) htblParam1.get("Scheme");
       String  secAccountNo=(String) htblParam1.get("AccountNo");
       long  secAccountISN=((Long) htblParam1.get("AccountISN")).longValue();
       htblOthersTrans.put("strTxnType", sTxnType);
       htblOthersTrans.put("TxnType",sTxnType);
       System.out.println(" 5793 debit for "+((Double) htblOthersTrans1.get("InterestAmount")).doubleValue());
        generateTransFirstFor(htblParam1,htblParam1, htblOthersTrans1, strTxnNarration);
        System.out.println("SIExcuteCtlrEJB.doSIExecute :After generateTransFirstFor");
      // credit the charges GL head
        htblOthersTrans.put("InterestAmount", new Double(dblInterestAmnt));
        htblOthersTrans.put("strTxnType",sTxnType);
        htblOthersTrans.put("TxnType",sTxnType);
        htblOthersTrans.put("ExRate", new Double(1));
        Hashtable<String, Object> htblGlRevenueHead = new Hashtable<String, Object>();
            htblGlRevenueHead.put("Bank",sBank);
            htblGlRevenueHead.put("Branch",sBranch);
            htblGlRevenueHead.put("Module",strGLRevenueModule);
            htblGlRevenueHead.put("Scheme",strGLRevenueScheme);
            htblGlRevenueHead.put("AccountNo",strGLRevenueGlHead);
            htblGlRevenueHead.put("AccountISN",(new Long(lngGlRevenueNo)));
            System.out.println(" charges credit to charges Gl head "+htblParam1+" , " +htblGlRevenueHead+" , "+ htblOthersTrans+" , "+strTxnNarration);
        System.out.println("  5805 charges credit to charges Gl head credit for "+((Double) htblOthersTrans.get("InterestAmount")).doubleValue());
       htblOthersTrans.put("TxnType", sTxnType);
       generateTransSecondFor(htblParam1, htblGlRevenueHead, htblOthersTrans, strTxnNarration);
       System.out.println(" after charges credit to charges Gl head  Commented Accountmaster Upsdastions ");
            System.out.println(" \n insertion in the transaction table for charges.....  \n SIExcuteCtlrEJB.doSIExecute :strAuthorisationReqd=" +
                               strAuthorisationReqd);
      if (strAuthorisationReqd.equalsIgnoreCase("N")) {
        Hashtable hshRemotetxn = new Hashtable();
        int noOfLegs = 2;
        for (int i = 0; i < noOfLegs; i++) {
          lngTxnNo = calculateCtrl.getNextNo("T", sBank, sBranch);
          hshRemotetxn.put(new StringBuffer().append("TxnNo").append(i).toString(), new Long(lngTxnNo));
              }
        ArrayList alstTransactions = new ArrayList();
        Hashtable htblHeadMast = new Hashtable();
        htblHeadMast.put("Bank",sBank);
        htblHeadMast.put("Branch",sBranch);
        htblHeadMast.put("Module",strGLRevenueModule);
        htblHeadMast.put("Scheme",strGLRevenueScheme);
        htblHeadMast.put("AccountNo",strGLRevenueGlHead);
        htblHeadMast.put("AccountISN",(new Long(lngGlRevenueNo)));
        String strTxnNarr = "BY SI:" + secModule + "/" + secScheme +
            "/" + secAccountNo;
        alstTransactions.add(0, htblParam1);
        alstTransactions.add(1,htblHeadMast);
        alstTransactions.add(2,"");
        alstTransactions.add(3,"TO SI CHARGES");
        alstTransactions.add(4,strTxnNarr);
        System.out.println("SIExcuteCtlrEJB.doSIExecute :insertTransactions(" + alstTransactions +" "+ dblInterestAmnt+" "+ strTxnStatus+" "+ hshRemotetxn);
                try{
                       insertTransactions(alstTransactions,dblInterestAmnt,strTxnStatus, hshRemotetxn);
                 }catch(Exception excp){        System.out.println(" excp ---------  "+excp.getMessage());}
                 System.out.println(" 5855 DEBIT SIExcuteCtlrEJB.doSIExecute :updateAccountMasterForVarAfterCalc1(" + dblInterestAmnt +" "+ secAccountISN);
        updateAccountMasterForVarAfterCalc1(dblInterestAmnt, secAccountISN,dtCurrentDate);
         System.out.println("SIExcuteCtlrEJB.doSIExecute :after updateAccountMasterForVarAfterCalc1"     );
         for (int i = 0; i < hshRemotetxn.size(); i++) {
           lngTxnNo = ( (Long)hshRemotetxn.get(new StringBuffer().append("TxnNo").append(i).toString())).longValue();
          String sLegSql = " update TransferDetail  set txnno=" + lngTxnNo +
              " where batchno=" + lngBatchNo + " and bank='" + sBank +
              "' and branch='" + sBranch + "' and SerialNo=" +lngXfrDetSrlNo  ;
          try {
            int result = dataCtlr.updateRecord(sLegSql);
            if (result != 0) {
            }
            else {
              throw new Exception();
            }
          }
          catch (Exception ex19) {
            throw new EJBException(" TransferDetail updation failed. ");
          }
          lngXfrDetSrlNo++;
        }
        Hashtable htblAuthParam = new Hashtable();
        htblAuthParam.put("strBank", sBank);
        htblAuthParam.put("strBranch",sBranch);
        htblAuthParam.put("lngTxnBatchNo", new Long(lngBatchNo));
        htblAuthParam.put("dtCurrentDate", dtCurrentDate);
        htblAuthParam.put("RemoteBranch", sBranch);
        System.out.println(" charges transaction ::: SIExcuteCtlrEJB.doSIExecute :authUpdateTrans(" +htblAuthParam);
         /** call the method to authorise the transaction */
        System.out.println("SIExcuteCtlrEJB.doSIExecute :before authUpdateTrans()");
        authUpdateTrans(htblAuthParam);
             System.out.println("SIExcuteCtlrEJB.doSIExecute :after authUpdateTrans()");
      }
    }
    finally {
        dataCtlr = null;
        calculateCtrl = null;
        strQry = null;
    }
  }





  /**
   * Method used to update the Locker Authorisation Transaction;
   *
   * @param alstLocker ArrayList
   * @throws Exception
   */
  private void updateLockerAuthTransaction(ArrayList alstLocker) throws Exception {
    System.out.println(" inside updateLockerAuthtransaction alstLocker=" + alstLocker);
    String strBank = null;
    String strBranch = null;
    long lngBatchNo = 0;
    long lngSerialNo = 0;
    strBank = (String) alstLocker.get(0);
    strBranch = (String) alstLocker.get(1);
    lngBatchNo = ( (Long) alstLocker.get(2)).longValue();
    lngSerialNo = ( (Long) alstLocker.get(3)).longValue();
    String strSql = " update LockerRentTxn set TransactionStatus='A' where Bank='" + strBank + "' and  Branch='" + strBranch + "' and  BatchNo=" + lngBatchNo + "  and SerialNo=" + lngSerialNo;
    DataCtlr dataCtlr = ( (DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
    try {
      int result = dataCtlr.updateRecord(strSql);
      if (result == 0) {
        throw new Exception();
      }
    }
    catch (Exception ex20) {
      throw new EJBException(" Could not set the locker rent transaction .");
    }
    finally {
      dataCtlr = null;
    }
  }



  /**
   * Retrieves all SI information (debit leg)
   * @param date Date for which SI has to be executed (Probably the process date)
   * @param bank Name of the Bank of SI debit leg
   * @param branch Name of the Branch of SI debit leg
   * @return An Vector Object
   * @exception Exception
   */

  public Vector getSIsForExecution(java.sql.Date date, String bank, String branch) throws
      Exception {
    System.out.println("inside getSIsForExecution " + date + " , " + bank + " , " + branch);
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
    String strModifiedDate = sdf.format(date);
    Vector vt = new Vector();
    long lngSINo = 0;
    String strTempQuery = null;
    Vector dataTypes1 = new Vector();
    Vector data1 = new Vector();
    java.sql.Date dtNextDay = null;
    String strTempString = " and a.nextduedate<=?";
    RowSet rsTmp = null;
    dataTypes1.add("Date");
    data1.add(date);
    String strPrcessHolidaySI = "";
    String strSql = null;
    String strDateFlag = "";
    String strQuery = "select PrcessHolidaySI from BranchParameters where bank=? and branch=?";
    DataCtlr dataCtlr = ( (DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
    try {
      RowSet rs = getDataMgr().getRowSet(strQuery, new Object[] {bank, branch});
      rs.beforeFirst();
      if (rs.next()) {
        rs.beforeFirst();
        rs.next();
        strPrcessHolidaySI = rs.getString("PrcessHolidaySI");
      }

      else {
        throw new Exception(" PrcessHolidaySI  not defined for branch  ' " +
                            branch + " '. ");
      }
      System.out.println("inside getSIsForExecution strPrcessHolidaySI:" +
                         strPrcessHolidaySI);
      if (strPrcessHolidaySI.equals("Y")) {
        dtNextDay = new java.sql.Date(date.getYear(), date.getMonth(),
                                      date.getDate() + 1);
        System.out.println("inside getSIsForExecution dtNextDay:" + dtNextDay);
        String strNextDate = sdf.format(dtNextDay);
        strTempQuery = " select DateFlag from calender where bank=?  and branch=? and ProcessDate =?";
            Object[] quryParms1=new Object[3];
                quryParms1[0]=bank;
                quryParms1[1]=branch;
                quryParms1[2]=dtNextDay;
                rsTmp=getDataMgr().getRowSet(strTempQuery,quryParms1);
        rsTmp.beforeFirst();
        if (rsTmp.next()) {
          rsTmp.beforeFirst();
          rsTmp.next();
          strDateFlag = rsTmp.getString("DateFlag");
        }
        else {
          throw new
              Exception("  DateFlag  not defined in calender for branch  ' " +
                        branch + " '. ");
        }
        System.out.println("inside getSIsForExecution strDateFlag:" +
                           strDateFlag);
        if (strDateFlag.equals("W") || strDateFlag.equals("B")) {
          dataTypes1.clear();
          data1.clear();
          dataTypes1.add("Date");
          dataTypes1.add("Date");
          data1.add(date);
          data1.add(dtNextDay);
          strTempString = " and (a.nextduedate<=? OR a.nextduedate =?)";
        }

      }
      System.out.println("inside getSIsForExecution strTempString:" +
                         strTempString);
      strSql = "select distinct b.sino from sidetail a,siheader b where a.sino=b.sino and a.drbank=? and a.drbranch=? and b.OfficerId IS NOT NULL AND nvl(b.RevokeStatus,'N') = 'N' and b.expirydate>=?"
          + " and a.drbank=b.drbank and a.drbranch=b.drbranch "
          + strTempString;
      Vector vecTemp = new Vector();
      Vector vecTemp2 = new Vector();
      vecTemp.add("String");
      vecTemp.add("String");
      vecTemp.add("Date");
      vecTemp2.add(bank);
      vecTemp2.add(branch);
      vecTemp2.add(date);
      for (int x = 0; x < dataTypes1.size(); x++) {
        vecTemp.add(dataTypes1.get(x));
        vecTemp2.add(data1.get(x));
      }
      Object[] quryParms=new Object[vecTemp.size()];
      for(int i=0;i<vecTemp.size();i++){
            quryParms[i]=vecTemp2.get(i);
      }
      rs = getDataMgr().getRowSet(strSql,quryParms);
      rs.beforeFirst();
      if (rs.next()) {
        rs.beforeFirst();
        while (rs.next()) {
          lngSINo = rs.getLong("SINo");
          vt.add(new Long(lngSINo));
        }
      }
      else {
        throw new Exception("No records present in SIHEADER Matching Data Passed");
      }
      System.out.println("inside getSIsForExecution vt:" + vt);
      return vt;
    }
    finally {
      rsTmp = null;
      dataCtlr = null;
    }
  }

  /**
   *This method is used to get the Product type for a specific
   *module
   *
   *@param bank string containing the name of the bank
   *@param module string containing the name of the module
   *
   * @return String product type
   *
   */
  private String getProductType (String bank,String module) throws Exception {
    String productType = "";
    String strQuery = null;
    javax.sql.RowSet rsProductType = null;
    DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
    try{
       strQuery = "select  PRODUCTTYPE from ModuleTypes Where Module = ? "+
	              "and bank = ?";
       rsProductType =  getDataMgr().getRowSet(strQuery, new Object[] {module, bank});

	   if(rsProductType != null && rsProductType.next()) {
          rsProductType.beforeFirst();
          rsProductType.next();
       }
       else {
         throw new Exception("records not present in ModuleTypes");
       }
       productType = rsProductType.getString("PRODUCTTYPE");
    }
    finally {
      strQuery = null;
      rsProductType = null;
      dataCtlr = null;
    }
    return productType;
  }

  /**
   * Get all SI Details from a specific Debit Account
   *
   * @param strBank String containing the Bank Name
   * @param strBranch String containing the Branch Name
   * @param dtCurrentDate java.sql.Date containing the Current Date for which
   * you need to Execute SI
   * @return dt javax.sql.RowSet : Returns the resultset
   * @exception Exception if no SI is present
   */
  public javax.sql.RowSet getAllSIDebitsFromHeader(String strBank,
                                                   String strBranch,
                                                   java.sql.Date
                                                   dtCurrentDate) throws
      Exception {

    javax.sql.RowSet rsDebitsSI;
    SimpleDateFormat simpleDate = new SimpleDateFormat("dd-MMM-yyyy");
    String strModifiedDate = simpleDate.format(dtCurrentDate);
    String strDebitsQuery ="SELECT a.nextduedate,b.SINO,b.DRBANK,b.DRBRANCH,b.DRMODULE,b.DRSCHEME,b.DRACCOUNTNO,b.DRACCOUNTISN,b.PARTICULARS,b.SIFREQUENCY,b.STARTDATE,b.EXPIRYDATE,b.SIRECORDDATE,b.NOOFDAYSFORTRIAL,b.PERIODOFSI,b.GRACEPERIOD,b.AUTHORISATIONREQD,b.ALLOWIFDEBIT,b.SICHARGES,b.OPERATORID,b.OFFICERID,b.CHARGECODE FROM SIDETAIL a,SIHEADER b WHERE   a.sino=b.sino AND b.OfficerId IS NOT NULL AND NVL(b.RevokeStatus,'N') = 'N' AND a.nextduedate<=? AND b.expirydate>=?  AND a.drbank=b.drbank AND a.drbranch=b.drbranch AND a.drbank=? AND a.drbranch=?" ;
    Object[] debitsParams = new Object[] {strModifiedDate, strModifiedDate, strBank, strBranch};

    DataCtlr dataCtlr = ( (DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
    try {
      /* Trying to get the records by calling the select from dataconroller and
          storing the returned values in a RowSet*/
      rsDebitsSI = getDataMgr().getRowSet(strDebitsQuery, debitsParams);
      rsDebitsSI.beforeFirst();
      if (rsDebitsSI.next()) {
        rsDebitsSI.beforeFirst();
      }
      else {
        throw new Exception("");
      }
      return rsDebitsSI;
    }
    finally {
      rsDebitsSI = null;
      dataCtlr = null;
    }
  }

  /**
   *    This method returns a IDataMgr object, which is the <br>
   *    remote implementation of IDataMgrEJB. Use this object <br>
   *    to call the methods of IDataMgrEJB.
   *
   */
  private IDataMgr getDataMgr() {
    IDataMgr dataMgr = null;
    try {
      IDataMgrHome dataMgrHome = (IDataMgrHome) new EJBHomeCache().getHome("dm.bean.common.IDataMgrHome", "IDataMgr",
        DMServers.SERVERIP,DMServers.PORTNO,
                                       DMServers.SERVERNAME);
      dataMgr = dataMgrHome.create();
    } catch (RemoteException rexp) {
      throw new DMEjbException(new ExCode("remote.call.failed"), rexp);
    } catch (CreateException cexp) {
      throw new DMEjbException(new ExCode("no.data.ctrl"), cexp);
    }
    return dataMgr;
  }


}
