/*
 * Serves bank, branch, scheme, module, currency, charge and other master lookups, writes
 * per-column audit trails, refuses authorisation by the maker of a record, runs export queries
 * with summary footers, and reserves sequence numbers and database lock rows. Many lookups follow
 * one path: QueryByExample.makeExamplePO builds an example persistent object, key fields are set
 * on it, and getDataMgr() runs getPO, getPOByPK, getPOList, getCountRows or updatePO with it.
 * Other methods send SQL through getRowSet, or call stored routines through callProcedure and
 * callFunction. The only shared state is the static Class fields, each filled by loadClass the
 * first time a method needs it. Account and amount warnings come from a remote MainCtlr bean and
 * are reshaped by storeWarnings, while lock building pulls batch lines from the cash, transfer and
 * account manager beans.
 */
package dm.bean.common;

import dm.bean.accounts.IAccountMgr;
import dm.bean.accounts.IAccountMgrHome;
import dm.bean.cache.AppParams;
import dm.bean.trans.ICashMgr;
import dm.bean.trans.ICashMgrHome;
import dm.bean.trans.ITransferMgr;
import dm.bean.trans.ITransferMgrHome;
import dm.bean.trans.ITxnMgr;
import dm.bean.trans.ITxnMgrHome;
import dm.bean.utils.WhereCondition;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.common.NumberUtil;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AcCloseRegister;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.ChequeChangeHist;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.DDAccount;
import dm.persist.accounts.FreezeRegister;
import dm.persist.accounts.Lien;
import dm.persist.accounts.LimitRenewalHist;
import dm.persist.accounts.TDInterestRate;
import dm.persist.accounts.WarningInfo;
import dm.persist.admin.LockRows;
import dm.persist.admin.UserLimit;
import dm.persist.bills.BillStatusHist;
import dm.persist.bills.BillsRegister;
import dm.persist.bills.RealisationBatchHeader;
import dm.persist.common.AcModiAuditTrail;
import dm.persist.common.AtmCIFParam;
import dm.persist.common.AuditTrail;
import dm.persist.common.BankMaster;
import dm.persist.common.BankParam;
import dm.persist.common.BranchMaster;
import dm.persist.common.BranchParam;
import dm.persist.common.Charge;
import dm.persist.common.Country;
import dm.persist.common.Currency;
import dm.persist.common.CurrencyWiseGL;
import dm.persist.common.DMPersist;
import dm.persist.common.ExchangeRate;
import dm.persist.common.GlobalCharge;
import dm.persist.common.HistUserMaster;
import dm.persist.common.LockInfo;
import dm.persist.common.MASBankMaster;
import dm.persist.common.MASBranchMaster;
import dm.persist.common.MakerCheckerInfo;
import dm.persist.common.Module;
import dm.persist.common.RangeConstraints;
import dm.persist.common.SPInfo;
import dm.persist.common.Scheme;
import dm.persist.common.SchemeInterestRates;
import dm.persist.common.SchemeProductLink;
import dm.persist.common.SeqNumber;
import dm.persist.common.State;
import dm.persist.common.StateMaster;
import dm.persist.cust.Customer;
import dm.persist.cust.Signature;
import dm.persist.daily.Calendar;
import dm.persist.loans.AgriLoanDemandInspecHeader;
import dm.persist.loans.AgriLoanDisbSchedule;
import dm.persist.loans.DraweeLimit;
import dm.persist.loans.LoanDisbursement;
import dm.persist.loans.LoanSettlementHist;
import dm.persist.loans.TermLoanPA;
import dm.persist.remit.DeletedInventory;
import dm.persist.remit.LostInstrument;
import dm.persist.remit.LostInventory;
import dm.persist.reports.ReportFormInfo;
import dm.persist.rtgs.RtgsNeftUplodTemp;
import dm.persist.si.SIHeader;
import dm.persist.trans.CashTxnBatchHdr;
import dm.persist.trans.CashTxnBatchLine;
import dm.persist.trans.ChequeLeaf;
import dm.persist.trans.ChqStopRevokeHeader;
import dm.persist.trans.InwardBatchDetail;
import dm.persist.trans.OWInstrument;
import dm.persist.trans.OWPayInSlip;
import dm.persist.trans.PMJBFileLog;
import dm.persist.trans.ShareMember;
import dm.persist.trans.Transaction;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.TxnHistory;
import dm.persist.trans.UserCurrency;
import dm.persist.utils.Export;
import dm.persist.utils.ExportInfo;
import dm.persist.utils.ExportResultItem;
import dm.persist.utils.ExportSummaryField;
import dm.persist.utils.UIElement;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.sql.RowSet;

/**
 * Provides access to system parameters and common lookups.
 */
public class MainMgrEJB extends DMBean { 
  /**
   * Class objects for the persistent and wrapper types this bean uses. Each starts null and is
   * filled by the expression field==null?(field=loadClass(name)):field at its first use, so later
   * calls skip Class.forName. Being public static, the cache is shared by every instance in the
   * class loader. Two threads racing on first use both store the same Class object.
   */
  public static Class bankParamClass;
  public static Class branchParamClass;
  public static Class schemeClass;
  public static Class moduleClass;
  public static Class calendarClass ;
  public static Class auditTrailClass ;
  public static Class branchMasterClass ;
  public static Class bankMasterClass ;
  public static Class masBankMasterClass ;
  public static Class masBranchMasterClass ;
  public static Class currencyClass ;
  public static Class seqNumberClass ;
  public static Class ddAccountClass ;
  public static Class transactionClass ;
  public static Class owInstrumentClass ;
  public static Class owPayInSlipClass ;
  public static Class customerClass ;
  public static Class cashTxnBatchHdrClass ;
  public static Class transferDetailClass ;
  public static Class inwardBatchDetailClass ;
  public static Class acCloseRegisterClass ;
  public static Class loanDisbursementClass ;
  public static Class chqStopRevokeHeaderClass ;
  public static Class chequeLeafClass ;
  public static Class freezeRegisterClass ;
  public static Class lostInventoryClass ;
  public static Class deletedInventoryClass ;

  public static Class limitRenewalHistClass ;
  public static Class billsRegisterClass ;
  public static Class termLoanPAClass ;
  public static Class siHeaderClass ;
  public static Class chequeChangeHistClass ;
  public static Class signatureClass ;

  public static Class billStatusHistClass ;
  public static Class realisationBatchHeaderClass ;
  public static Class draweeLimitClass ;
  public static Class loanSettlementHistClass ;
  public static Class lienClass ;

  public static Class agriLoanDisbScheduleClass ;
  public static Class agriLoanDemandInspecHeaderClass ;
  public static Class lostInstrumentClass ;
  public static Class txnHistoryClass ;
  public static Class countryClass ;
  public static Class stateClass ;
  public static Class currencyWiseGLClass;
  public static Class chargeClass;
  public static Class globalChargeClass;
  public static Class schemeProductLinkClass;
  public static Class rangeConstraintsClass;
  public static Class lockRowsClass;
  public static Class userLimitClass;
  public static Class userCurrencyClass;
  /**
   * Wrapper and JDBC types that convertValue compares a reflected parameter type against, using ==
   * on Class objects.
   */
  public static Class stringClass;
  public static Class doubleClass;
  public static Class integerClass;
  public static Class longClass;
  public static Class booleanClass;
  public static Class sqlDateClass;
  public static Class timestampClass;
  public static Class stateMasterClass;
  public static Class shareMemberClass;
  public static Class acModiAuditTrailClass;
  public static Class rtgsNeftUplodTempClass;
  public static Class atmCIFParamClass;
  public static Class pmjbFileLogClass;
  public static Class histUserMasterClass;

  /**
   * Fetches the bank parameters from the 
   * database for the passed bank.
   */
  public BankParam fetchBankParam(String bankCode) {
    IDataMgr dao = getDataMgr();
    BankParam bankParam = null;

    try {
      // The PO returned by makeExamplePO belongs to qbe, so the Bank value set on it below becomes
      // the key that getPOByPK looks up.
      QueryByExample qbe = new QueryByExample();
      bankParam = (BankParam)
      qbe.makeExamplePO(bankParamClass==null?(bankParamClass=loadClass("dm.persist.common.BankParam")):bankParamClass);
      bankParam.setBank(bankCode);
      // A null result becomes no.bank.param. RemoteException and SQLException map to the same key,
      // so only the attached cause tells a failure apart from a missing row.
      bankParam = (BankParam) dao.getPOByPK(qbe);

      if (bankParam == null)
        throw new DMEjbException(new ExCode("no.bank.param"));
    }
    catch (RemoteException rex) {
      throw new DMEjbException(new ExCode("no.bank.param"), rex);
    }
    catch (SQLException sqlEx) {
      throw new DMEjbException(new ExCode("no.bank.param"), sqlEx);
    }
    
    return bankParam;
  }


  public BankParam fetchBankParam() {
    IDataMgr dao = getDataMgr();
    BankParam bankParam = null;

    try {
      // No key is set on this example. Rows are ordered by Bank and getPO yields one of them, so
      // with several banks the result depends on that ordering.
      QueryByExample qbe = new QueryByExample();
      bankParam = (BankParam)
      qbe.makeExamplePO(bankParamClass==null?(bankParamClass=loadClass("dm.persist.common.BankParam")):bankParamClass);
      qbe.setOrderByFields(new String[] {"Bank"});
      bankParam = (BankParam) dao.getPO(qbe);
      
      if (bankParam == null)
        throw new DMEjbException(new ExCode("no.bank.param"));
    }
    catch (RemoteException rex) {
      throw new DMEjbException(new ExCode("no.bank.param"), rex);
    }
    catch (SQLException sqlEx) {
      throw new DMEjbException(new ExCode("no.bank.param"), sqlEx);
    }
    
    return bankParam;
  }
  /**
   * Fetches the branch parameters from the 
   * database for the passed branch
   */
  public BranchParam fetchBranchParam(String bank, String branch) {
    IDataMgr dao = getDataMgr();
    BranchParam branchParam = null;

    try {
      QueryByExample qbe = new QueryByExample();
      branchParam = (BranchParam)
    qbe.makeExamplePO(branchParamClass==null?(branchParamClass=loadClass("dm.persist.common.BranchParam")):branchParamClass);
      // Bank and branch together form the key, and a missing row for either gives no.branch.param.
      branchParam.setBank(bank);
      branchParam.setBranch(branch);
      branchParam = (BranchParam) dao.getPOByPK(qbe);

      if (branchParam == null)
        throw new DMEjbException(new ExCode("no.branch.param"));
    }
    catch (RemoteException rex) {
      throw new DMEjbException(new ExCode("no.branch.param"), rex);
    }
    catch (SQLException sqlEx) {
      throw new DMEjbException(new ExCode("no.branch.param"), sqlEx);
    }
    
    return branchParam;
  }

  /**
   * Returns the implemented scheme for the given scheme
   * else throws an exception.
   */
  public Scheme fetchImplementedScheme(String bank, String branch,
      String moduleType,String schemeCode) throws RemoteException {
    // All four key parts are required, and a null part fails with invalid.scheme.key before any
    // database access.
    if (bank == null || branch == null || 
      moduleType == null || schemeCode ==null)
      throw new DMEjbException(new ExCode("invalid.scheme.key"));
    // findScheme already throws invalid.scheme for a missing row, so scheme is non-null from here
    // on.
    Scheme scheme = findScheme(bank,branch,moduleType,schemeCode);
    if (!scheme.isImplemented())
      throw new DMEjbException(new ExCode("scheme.not.implemented"));
    return scheme;
  }
  public Scheme[] fetchSchemes(String bank, String branch,
      String moduleType) throws RemoteException {
  
   RowSet rs = null;
   Scheme[] scheme = null;
   // Only SCHEME and NAME are selected, so each Scheme(RowSet) constructor call receives rows
   // holding just those two columns.
   String query = "SELECT SCHEME , NAME FROM SCHEMEDEFINITIONS "+
     "WHERE BANK = ? AND BRANCH = ? AND MODULE = ?";
   Object[] queryParams = {bank, branch, moduleType};
   Object[] params={"SCHEMEDEFINITIONS"};
    try {
      rs =  getDataMgr().getRowSet(query,queryParams);
      // An empty result is reported as no.recs.in.table for SCHEMEDEFINITIONS, not returned as an
      // empty array.
      if (rs == null || !rs.first())
        throw new DMEjbException(new ExCode("no.recs.in.table",
             params));
             // This counting pattern recurs throughout. last() then getRow() gives the row count
             // used to size the array, and beforeFirst() rewinds so next() starts at row one,
             // which needs a scrollable RowSet. For three schemes getRow() is 3 and indices 0 to 2
             // are filled.
             rs.last();
            scheme=new Scheme[rs.getRow()];
             rs.beforeFirst();
             int i=0;
             while(rs.next())
              scheme[i++]= new Scheme(rs);
             rs.close();
       }
    catch (SQLException sqlEx) {
        throw new DMEjbException(new ExCode("error.in.fetching.scheme",
         params), sqlEx);
     }
    return scheme;
  }
   

  /**
   * Returns the non-implemented scheme for the given scheme
   * else throws an exception.
   */
  public Scheme fetchNonImplementedScheme(String bank, String branch,
      String moduleType,String schemeCode) throws RemoteException {
    if (bank == null || branch == null || 
      moduleType == null || schemeCode ==null)
      throw new DMEjbException(new ExCode("invalid.scheme.key"));
    Scheme scheme = findScheme(bank,branch,moduleType,schemeCode);
    // The checks run in order: an implemented scheme is rejected first, then a deactivated one. So
    // an implemented and deactivated scheme reports scheme.impl.
    if (scheme.isImplemented())
      throw new DMEjbException(new ExCode("scheme.impl"));
    if (scheme.isSchemeDeactivated())
       throw new DMEjbException(new ExCode("scheme.is.deactivated"));
    return scheme;
  }

  /**
   * Primary-key lookup shared by fetchImplementedScheme and fetchNonImplementedScheme. A missing
   * row becomes invalid.scheme with the scheme code as its message parameter, while SQL errors use
   * error.in.fetching.scheme.
   */
  private Scheme findScheme(String bank, String branch,
      String moduleType, String schemeCode) throws RemoteException {
    IDataMgr dao = getDataMgr();
    Scheme scheme = null;

    try {
      QueryByExample qbe = new QueryByExample();
      scheme = (Scheme)
        qbe.makeExamplePO(schemeClass==null?(schemeClass=loadClass("dm.persist.common.Scheme")):schemeClass);
      scheme.setBank(bank);
      scheme.setBranch(branch);
      scheme.setModule(moduleType);
      scheme.setScheme(schemeCode);
      scheme = (Scheme) dao.getPOByPK(qbe);
    }
    catch (SQLException sqlEx) {
      throw new DMEjbException(new ExCode("error.in.fetching.scheme"),
        sqlEx);
    }

    if (scheme == null) {
      Object schmCode[] = {schemeCode};
      throw new DMEjbException(new ExCode("invalid.scheme", schmCode));
    }

    return scheme;
  }


  public Module fetchModule(String bank, String module)
      throws RemoteException {   
    if (bank == null || module == null)
      throw new DMEjbException(new ExCode("invalid.module.key"));
    QueryByExample qbe = new QueryByExample();
    // The example carries bank and module code as the primary key used by getPOByPK.
    Module moduleType  = (Module)qbe.makeExamplePO(moduleClass==null?(moduleClass=loadClass("dm.persist.common.Module")):moduleClass);
    moduleType.setBank(bank);
    moduleType.setModule(module);

    Module moduleTyp = null;
    try {
      // RemoteException and SQLException both become error.in.fetching.module. A null result is
      // checked after the try and reported as invalid.module, naming the module.
      moduleTyp = (Module) getDataMgr().getPOByPK(qbe);
    }
    catch (SQLException sqlEx) {
      throw new DMEjbException(new ExCode("error.in.fetching.module"),
        sqlEx);
    }
    catch (RemoteException sqlEx) {
      throw new DMEjbException(new ExCode("error.in.fetching.module"),
        sqlEx);
    }

    if (moduleTyp == null) {
      Object mdule[] = {module};
      throw new DMEjbException(new ExCode("invalid.module", mdule));
    }
    return moduleTyp;
  }

  /**
   * method to fetch the last account no of the Module table.
   * 
   */
  public long fetchModuleLastAcctNo(String bank, String module)
      throws RemoteException {
    if (bank == null || module == null)
      throw new DMEjbException(new ExCode("invalid.module.key"));

    // -1 marks a value not yet read. A read overwrites it, so the final check also rejects a
    // stored value of -1. JDBC getLong returns 0 for SQL NULL, so a null column comes back as 0
    // without an error.
    long lastAcctNo = -1;
    RowSet rs;
    final String sql = "SELECT lastaccountno " + "FROM moduletypes "
                        + "WHERE bank = ? AND module = ? ";

    try {
      // Raw SQL on MODULETYPES reads the one column by bank and module instead of loading the
      // whole Module PO.
      rs = getDataMgr().getRowSet(sql, new Object[] {bank, module});
      if (rs == null || !rs.first()) {
        Object modl[] = {module};
        throw new DMEjbException(new ExCode("invalid.module", modl));
      }
      lastAcctNo = rs.getLong("lastaccountno");
    }
    catch (SQLException sqlEx) {
      throw new DMEjbException(new ExCode("error.fetch.last.acct.no"), sqlEx);
    }

    if (lastAcctNo == -1) 
      throw new DMEjbException(new ExCode("error.fetch.last.acct.no"));
    return lastAcctNo;
  }

  /**
   * Runs the export through executeExportQuery and turns each row into an ExportResultItem. For
   * exports with a header and footer, one more element is appended: the list of summary field
   * arrays from applySummaryFields. Returns null rather than an empty list when the export needs
   * no display and so produced no RowSet.
   */
  public ArrayList getExportResultItems(Export export) throws RemoteException {
     RowSet rs = executeExportQuery(export);
     ArrayList expResultItems = null;
     try {
      if (rs != null) {
        expResultItems = new ArrayList();
        rs.beforeFirst();
        while (rs.next()) {
            expResultItems.add(buildResultItem(rs, export.getNumSelectColumns(),
                           export.hasHeaderFooter()));
          }
          // The footer is built after the row loop because aggregateColumn rewinds and walks the
          // whole RowSet again for each summary field.
          if(export.hasHeaderFooter()) {          
            expResultItems.add(applySummaryFields(rs, export.getSummaryFields()));
          }
      }
    }
    catch(SQLException sqlEx) {
        // SQL errors become error.fetch.table without the SQLException attached as cause.
        throw new DMEjbException(new ExCode("error.fetch.table"));
    }
    return expResultItems;
  }//getExportResultItems

  /**
   * Has two optional stages: a stored procedure call when the export defines one, then a display
   * query when isNeedDisplay is true. The export's parameters go to the procedure if there is one.
   * The display query then runs with no parameters, and otherwise it receives those parameters.
   */
  private RowSet executeExportQuery(Export export) throws RemoteException {
     RowSet rs = null;
     try {
       if(export.hasProcedure()) {
           // An empty out-type array, so no out parameters are registered for this call.
           int[] iType = new int[0];
           
           String procName = export.getProcedure();
           // Any procedure name containing the substring null is refused with
           // procedure.name.not.found.in.xml before the call.
           if(procName.indexOf("null") > -1)       
             throw new DMEjbException(new ExCode("procedure.name.not.found.in.xml"));
             
           getDataMgr().callProcedure(procName, export.getParams(), iType);
       }
        if (export.isNeedDisplay()) {
          String query =  export.getQuery();
          Object parms[] = new Object[0];
          if(!export.hasProcedure())parms = export.getParams();
          rs = getDataMgr().getRowSet(query,parms);
      }
    }
    catch(SQLException sqlEx) { 
        throw new DMEjbException(new ExCode("error.fetch.table"),sqlEx);
    }
    // A display export must yield a RowSet. A non-display export returns null here without error.
    if(rs == null && export.isNeedDisplay()) {
      throw new DMEjbException(new ExCode("no.recs.in.table"));
    }
    return rs;
  }

  /**
   * Copies columns 1 to selectFields of the current row, in order, into a new ExportResultItem.
   * When flag is set, a String holding a dot keeps only the text before the first dot joined to
   * the text after the last dot: 100.50 becomes 10050 and 1.2.3 becomes 13. Non-String values and
   * strings without a dot pass through unchanged.
   */
  private ExportResultItem buildResultItem(RowSet rs,int selectFields,boolean flag)
                                          throws SQLException {
    String strValue = null,strTmp1=null,strTmp2=null;
    ExportResultItem expResultItem = new ExportResultItem();
    logDebug("expResultItem.getResultItem().size()=="+expResultItem.getResultItem().size());
    logDebug("export.getNumSelectColumns()=========="+selectFields);
    for (int i = 1; i <= selectFields; i++) {
      Object obj = rs.getObject(i);
      if(flag && (obj instanceof String)) {
        strValue = (String)obj;
        int dotFirst = strValue.indexOf(".");
        int dotLast = strValue.lastIndexOf(".");
        if(dotFirst != -1) {
          strTmp1 = strValue.substring(0, dotFirst);
          strTmp2 = strValue.substring(dotLast+1);
          obj = strTmp1+strTmp2;
        }
      }
      expResultItem.addColumnValue(obj);
    }
    return expResultItem;
  }

   /**
   * Method that returns special status for a given date.
   */
  public String getSpecialStatus(String bank, String branch, Date date)
        throws RemoteException {

    // Bank, branch and process date are set on the example and getPO is used, so the three values
    // act as a filter for the calendar row.
    QueryByExample qryByEx = new QueryByExample();
    Calendar calendar = (Calendar)
      qryByEx.makeExamplePO(calendarClass==null?(calendarClass=loadClass("dm.persist.daily.Calendar")):calendarClass);
    calendar.setBank(bank);
    calendar.setBranch(branch);
    calendar.setProcessDate(date);

    try {
      calendar = (Calendar) getDataMgr().getPO(qryByEx);
      if (calendar == null) {
        // With no calendar row, the error shows the date formatted with the bank's date format
        // from AppParams.
        String dateTxt = DateUtil.formatDate
          (date, AppParams.getBankParam(bank).getDateFormat());
        Object param[] = {dateTxt};
        throw new DMEjbException(new ExCode("no.cal.as.on.date", param));
      }
    }
    catch(SQLException sqlEx) {
      throw new DMEjbException(new ExCode("error.getting.year.end.status"), sqlEx);
    }

    return calendar.getSpecialStatus();
  }

  /**
   * Inserts records into the audit trail.
   */
  public int insertAuditTrail(AuditTrail auditTrail)
    throws RemoteException {
    // The serial number is fetched just before the insert as the current maximum for the bank and
    // branch plus one. Each call reads the table again, so every column-wise trail gets its own
    // number.
    auditTrail.setSerialNo(fetchNextAuditSerialNo(auditTrail.getBank(),
      auditTrail.getBranch()));
    // System date and timestamp are stamped here, replacing any values the caller set.
    auditTrail.setSystemDate(DateUtil.getSysDate());
    auditTrail.setSystemTime(DateUtil.getTimestamp
      (DateUtil.getSysDate()));

    try {
      return getDataMgr().insertPO(auditTrail);
    }
    catch(SQLException sqlEx) {
      throw new DMEjbException(new ExCode("error.insert.audit.trail"), sqlEx);
    }
  }


  /*+
   * If a new record is created, it is inserted into the audit trail
   * with flag = A
   */
  public void insertColumnWiseAuditTrailsForCreate(
      DMPersist poNew , AuditTrail auditTrail) throws RemoteException {

    // OldValue CREATED goes on the template before cloning, so every per-column clone carries it.
    // Indicator A selects the create branch in writeColumnAuditTrails, which writes only columns
    // with a non-blank new value.
    auditTrail.setOldValue("CREATED");
    auditTrail.setChangeIndicator("A");
    writeColumnAuditTrails(poNew, null, auditTrail);
  }


  /*+
   * If a record is deleted, it is inserted into the audit trail
   * with flag = D
   */
  public void insertColumnWiseAuditTrailsForDelete(
      DMPersist poOld, AuditTrail auditTrail)
          throws RemoteException {

    // NewValue DELETED goes on the template so each column clone carries it. Indicator D makes
    // writeColumnAuditTrails write every column's old value, blank ones included.
    auditTrail.setNewValue("DELETED");
    auditTrail.setChangeIndicator("D");
    writeColumnAuditTrails(null, poOld, auditTrail);
  }
  

  /*+
   * If a record is modified, it is inserted into the audit trail
   * with flag = M
   */
  public void insertColumnWiseAuditTrailsForUpdate
  (DMPersist poNew, DMPersist poOld, AuditTrail auditTrail)
    throws RemoteException {
    // Indicator M makes writeColumnAuditTrails skip columns whose old and new values compare
    // equal, so only changed columns produce rows.
    auditTrail.setChangeIndicator("M");
    writeColumnAuditTrails(poNew, poOld, auditTrail);
  }

  
  /**
   * Batch inserts records into the audit trail.
   */
  public void insertAuditTrailInBatch(AuditTrail[] auditTrails)
    throws RemoteException {
    try {
      // The trails are inserted as given. Unlike insertAuditTrail, no serial number, system date
      // or system time is assigned here.
      getDataMgr().insertPOBatch(auditTrails);
    }
    catch(SQLException sqlEx) {
      Object params[] = {"AUDITTRAIL"};
      throw new DMEjbException(new ExCode("error.ins.table", params), sqlEx);
    }
  }


  /*+
   * This method actually writes audit trails,
   * one record per column.
   */
  private void writeColumnAuditTrails(DMPersist poNew, DMPersist poOld,
  AuditTrail auditTrail) throws RemoteException {
    // Column metadata comes from whichever PO is present: the new one for create and update, the
    // old one for delete. At least one of the two must be non-null.
    DMPersist basePO = (poNew != null) ? poNew : poOld;
    String[] logicalNames = basePO.getLogicalFields();
    // The table name is set on the template before the loop so every clone shares it.
    auditTrail.setColumnTableName(basePO.getTableName());
    String changeIndicator = auditTrail.getChangeIndicator();
    boolean proceed = true;
    Object value    = null;
    Object oldValue = null;

    for(int i = 0; i < logicalNames.length; i++) {
      // proceed, value and oldValue are reset each pass, so an absent PO contributes null for
      // every column.
      proceed = true;
      value = null;
      oldValue = null;
      if(poNew != null) value = poNew.getValue(logicalNames[i]);
      if(poOld != null) oldValue = poOld.getValue(logicalNames[i]);
      // Nulls become empty strings. A null field on create is therefore skipped, and an update
      // from null to x records the old value as an empty string.
      String newValue = (value == null) ? "" : value.toString();
      String oldVal = (oldValue == null)? "" : oldValue.toString();

      NumberFormat format = NumberFormat.getInstance();

      // Doubles are re-rendered with the default locale's NumberFormat, which groups digits and
      // caps fraction digits, so 1234.5 can appear as 1,234.5. Longs become plain digits. The type
      // test looks only at the new value, so on delete, where value is null, the old value keeps
      // its toString form.
      if(value instanceof Double) {
        if(value != null)
          newValue = format.format(((Double)value).doubleValue());
        if(oldValue != null)
          oldVal = format.format(((Double)oldValue).doubleValue());
      }
      else if(value instanceof Long) {
        if(value != null)
          newValue = String.valueOf(((Long)value).longValue());
        if(oldValue != null)
          oldVal = String.valueOf(((Long)oldValue).longValue());
      }

      // On update a column is skipped when both sides are null or equals reports them equal.
      // Double 5.0 against 5.0 is skipped, while null against 5.0 is written.
      if(changeIndicator.equals("M")) {
        if( (value == null && oldValue == null) ||
              (value != null && value.equals(oldValue)) //not modified
          )
        proceed = false;
      }

      if(proceed) {
        // Each written row is a clone of the template carrying this column's database name from
        // getDbColumnFor. The template itself is never inserted.
        AuditTrail trail = (AuditTrail) auditTrail.clone();
        trail.setColumnName(basePO.getDbColumnFor(logicalNames[i]));

        if(changeIndicator.equals("A")) {
          //Only non-empty values are recorded
          if(!newValue.trim().equals("")) {
            trail.setNewValue(newValue);
            insertAuditTrail(trail);
          }
        }
        else if (changeIndicator.equals("M")) {
          trail.setOldValue(oldVal);
          trail.setNewValue(newValue);
          insertAuditTrail(trail);
        }
        else if (changeIndicator.equals("D")) {
          // Deletes record the old value even when it is blank, unlike creates.
          trail.setOldValue(oldVal);
          insertAuditTrail(trail);
        }
      }
    }
  }

  /**
   * Returns the next serial number of audit trails
   */
  private long fetchNextAuditSerialNo(String bank, String branch) throws RemoteException {
    long auditSerialNo = 0;
    QueryByExample qryByEx = new QueryByExample();
    AuditTrail auditTrail = (AuditTrail)
      qryByEx.makeExamplePO(auditTrailClass==null?(auditTrailClass=loadClass("dm.persist.common.AuditTrail")):auditTrailClass);
    auditTrail.setBank(bank);
    auditTrail.setBranch(branch);
    // The select list is replaced by the aggregate aliased SERIALNO, so the returned AuditTrail
    // holds the maximum plus one in its serial number. With rows up to 41 for this bank and
    // branch, the next serial is 42.
    qryByEx.setSelectFields(new String[] {"MAX(SERIALNO)+1 SERIALNO"} );

    try {
      auditTrail = (AuditTrail) getDataMgr().getPO(qryByEx);
      if(auditTrail == null)
        throw new DMEjbException(new ExCode("error.fetch.serial.no"));
    }
    catch(SQLException sqlEx) {
      throw new DMEjbException(new ExCode("error.fetch.serial.no"), sqlEx);
    }

    return auditTrail.getSerialNo();
  }

  /**
   * Fetches the branch master records from the 
   * database for the passed bank and branch
   */
  public BranchMaster fetchBranchMaster(String bank, String branch)
    throws RemoteException {

    IDataMgr dao = getDataMgr();
    BranchMaster branchMaster = null;

    try {
      QueryByExample qbe = new QueryByExample();
      branchMaster = (BranchMaster)
        qbe.makeExamplePO(branchMasterClass==null?(branchMasterClass=loadClass("dm.persist.common.BranchMaster")):branchMasterClass);
      branchMaster.setBank(bank);
      branchMaster.setBranch(branch);
      // A missing row raises no.branch.masters without naming the branch. getBranchMaster and
      // fetchPresentingBranchMaster perform the same lookup but pass bank and branch into their
      // messages.
      branchMaster = (BranchMaster) dao.getPOByPK(qbe);

      if (branchMaster == null)
        throw new DMEjbException(new ExCode("no.branch.masters"));
    }
    catch (SQLException sqlEx) {
      throw new DMEjbException(new ExCode("error.fetch.branch.masters"), sqlEx);
    }
    
    return branchMaster;
  }

  /**
   * Fetches the array of branchmasters for the passed bank
   */
  public BranchMaster[] fetchBranchMasters(String bank)
    throws RemoteException {

    IDataMgr dao = getDataMgr();
    DMPersist[] branchMaster = null;
    BranchMaster[] branches = null;

    try {
      QueryByExample qbe = new QueryByExample();

      BranchMaster branchMst = (BranchMaster)
        qbe.makeExamplePO(branchMasterClass==null?(branchMasterClass=loadClass("dm.persist.common.BranchMaster")):branchMasterClass);
      branchMst.setBank(bank);
      // Only Bank is set on the example, so the list is filtered by bank alone. A null or empty
      // result raises no.branch.masters.
      branchMaster = dao.getPOList(qbe);

      if (branchMaster == null || branchMaster.length <= 0)
        throw new DMEjbException(new ExCode("no.branch.masters"));

      // getPOList yields DMPersist[], so each element is cast into a new BranchMaster[] rather
      // than casting the array itself.
      branches = new BranchMaster[branchMaster.length];
      for(int i=0; i<branchMaster.length; i++)
        branches[i] = (BranchMaster) branchMaster[i];
    }
    catch (SQLException sqlEx) {
      throw new DMEjbException(new ExCode("error.fetch.branch.masters"), sqlEx);
    }
    
    return branches;
  }

 
   /**
   * Fetches the bank master records from the 
   * database for the passed bank 
   */
  public BankMaster fetchBankMaster(String bank)
    throws RemoteException {
    IDataMgr dao = getDataMgr();
    BankMaster bankMaster = null;

    try {
      QueryByExample qbe = new QueryByExample();
      bankMaster = (BankMaster)
        qbe.makeExamplePO(bankMasterClass==null?(bankMasterClass=loadClass("dm.persist.common.BankMaster")):bankMasterClass);
      bankMaster.setBank(bank);
      // Lookup by bank code alone as primary key. A null result becomes no.bank.masters.
      bankMaster = (BankMaster) dao.getPOByPK(qbe);

      if (bankMaster == null)
        throw new DMEjbException(new ExCode("no.bank.masters"));
    }

    catch (SQLException sqlEx) {
      throw new DMEjbException(new ExCode("error.fetch.bank.masters"), sqlEx);
    }
    return bankMaster;
  }

  /**
   * Fetches the array of all bank masters.
   */
  public BankMaster[] fetchBankMasters() throws RemoteException {
    IDataMgr dao = getDataMgr();
    DMPersist[] bankMaster = null;
    BankMaster[] banks = null;

    try {
    QueryByExample qbe = new QueryByExample();
      // The example is created but no field is set on it, so no filter is applied to the bank
      // master list.
      qbe.makeExamplePO(bankMasterClass==null?(bankMasterClass=loadClass("dm.persist.common.BankMaster")):bankMasterClass);
      bankMaster = dao.getPOList(qbe);

      if (bankMaster == null || bankMaster.length <= 0)
        throw new DMEjbException(new ExCode("no.bank.masters"));

      // Elements are copied one by one for the same DMPersist[] to BankMaster[] reason as in
      // fetchBranchMasters.
      banks = new BankMaster[bankMaster.length];

      for(int i=0; i<bankMaster.length; i++)
        banks[i] = (BankMaster) bankMaster[i];
    }

    catch (SQLException sqlEx) {
      throw new DMEjbException(new ExCode("error.fetch.bank.masters"), sqlEx);
    }
    return banks;
  }
  


  public MASBankMaster fetchMASBankMaster(int masbank , String memberType) throws RemoteException {
    IDataMgr dao = getDataMgr();
    MASBankMaster masBankMaster = null;
    // Only the name, short name and member type columns are selected, so other fields of the
    // returned PO are not read from the row.
    String[] columns = {"MASBANKNAME","SHORTNAME","MEMBERTYPE"};
    QueryByExample qbe = new QueryByExample();
    qbe.setSelectFields(columns);

    MASBankMaster masterBank = (MASBankMaster)
    qbe.makeExamplePO(masBankMasterClass==null?(masBankMasterClass=loadClass("dm.persist.common.MASBankMaster")):masBankMasterClass);
    // Master bank number and member type form the key. A missing row reports both values, the int
    // boxed as an Integer.
    masterBank.setMasterBank(masbank);
    masterBank.setMemberType(memberType);
    try {
    masBankMaster = (MASBankMaster) dao.getPOByPK(qbe);
    }
    catch (SQLException sqlEx) {
      Object[] params ={"MASBANKMASTER"};
		  throw new DMEjbException(new ExCode("error.fetch.table",params),sqlEx);
    }
    if (masBankMaster == null) {
      Object[] params = {new Integer(masbank),memberType};
      throw new DMEjbException(new ExCode("no.masbankmaster",params)); 
    }
    return masBankMaster; 
  }

  public MASBranchMaster fetchMASBranchMaster(int masBank ,int masBrnch , String memberType) throws RemoteException {
    IDataMgr dao = getDataMgr();
    MASBranchMaster masBranchMaster = null;
    // Same pattern as fetchMASBankMaster, with master bank, master branch and member type as the
    // key and three columns selected.
    String[] columns = {"MASBRANCHNAME","SHORTNAME","MEMBERTYPE"};
    QueryByExample qbe = new QueryByExample();
    qbe.setSelectFields(columns);
    MASBranchMaster masterBranch = (MASBranchMaster)
    qbe.makeExamplePO(masBranchMasterClass==null?(masBranchMasterClass=loadClass("dm.persist.common.MASBranchMaster")):masBranchMasterClass);
    masterBranch.setMasterBank(masBank);
    masterBranch.setMasterBranch(masBrnch);
    masterBranch.setMemberType(memberType);
    try {
    masBranchMaster = (MASBranchMaster) dao.getPOByPK(qbe);
    }
    catch (SQLException sqlEx) {
      Object[] params ={"MASBRANCHMASTER"};
		  throw new DMEjbException(new ExCode("error.fetch.table",params),sqlEx);
    }
     if (masBranchMaster == null) {
      Object[] params = {new Integer(masBank),new Integer(masBrnch),memberType};
      throw new DMEjbException(new ExCode("no.masbranchmaster",params)); 
    }
    return masBranchMaster; 
  }



  /**
   * Fetches the currency master records and returns 
   * the decimal places pertaining to the a particular currency
   */
  public Integer getDecimalPlaces(String bankCode,
    String currencyCode) throws RemoteException {
    Currency currency = null;
    QueryByExample qryByEx = new QueryByExample();
    currency = (Currency) qryByEx.makeExamplePO(currencyClass==null?(currencyClass=loadClass("dm.persist.common.Currency")):currencyClass);
    currency.setBank(bankCode);
    currency.setCurrencyCode(currencyCode);
    try {
      // A null currency is reported as no.recs.in.table for Currencies. The int decimal places are
      // returned boxed.
      currency = (Currency) getDataMgr().getPOByPK(qryByEx);
    }
    catch (SQLException sqlEx) {
      throw new DMEjbException(new ExCode("prob.retrieving.currencies"),
        sqlEx);
    }
    if (currency == null) {
      Object param[] = {"Currencies"};
      throw new DMEjbException(new ExCode("no.recs.in.table", param));
    }
    return new Integer (currency.getDecimalPlaces());
  }

  /**
   * Method gets the last serial number for the sequence type.
   */
  public long getNextSerialNo(String bank, String branch,
    String sequenceType) throws RemoteException {
    Object params[] = {bank, branch, sequenceType};
    long lastSrlNo = 0;

    try {
      // The sequence row is updated first and read afterwards, so the value returned is the one
      // left by resetSequenceNumber's update. If no row exists for the three keys, that update
      // already throws no.recs.in.table.
      resetSequenceNumber(bank, branch, sequenceType);
      RowSet rs = getDataMgr().getRowSet(
        "SELECT LASTSRLNO FROM SEQUENCENUMBERS " +
        "WHERE BANK = ? AND BRANCH = ? AND SEQUENCETYPE = ?",
          params);

      // If the row cannot be read back, 0 is returned.
      if (rs != null && rs.first()) {
        rs.first();
        lastSrlNo = rs.getLong("LASTSRLNO");
      }
    }
    catch (SQLException sqlEx) {
      throw new DMEjbException(new ExCode("error.fetching.last.serial.no"),
        sqlEx);
    }

    return lastSrlNo;
  }

  
  /**
   * Sends an update on SEQUENCENUMBERS. Its filter comes from the example whereSeq (bank, branch,
   * sequence type) and its values from a separate SeqNumber, whose LastSerialNo is passed to
   * setSelfIncrement and given 1L.
   */
  private void resetSequenceNumber(String bank, String branch,
    String sequenceType) throws RemoteException {
    QueryByExample qbe = new QueryByExample();

    SeqNumber whereSeq = (SeqNumber)
     qbe.makeExamplePO(seqNumberClass==null?(seqNumberClass=loadClass("dm.persist.common.SeqNumber")):seqNumberClass);
    SeqNumber seqNumber = new SeqNumber();
    seqNumber.setSelfIncrement("LastSerialNo");
    seqNumber.setLastSerialNo(1L);
    whereSeq.setBank(bank);
    whereSeq.setBranch(branch);
    whereSeq.setSequenceType(sequenceType);

    try {
      int count = getDataMgr().updatePO(seqNumber, qbe);
      // A zero update count means no row matched the bank, branch and sequence type.
      if (count < 1) {
        Object[] params = {"SEQUENCENUMBERS"};
        throw new DMEjbException(new ExCode("no.recs.in.table", params));
      }
    }
    catch(SQLException sqlEx) {
      Object[] params = {"SEQUENCENUMBERS"};
      throw new DMEjbException(new ExCode("error.upd.table", params), sqlEx);
    }
  }
  
  /**
   * Runs the given query with the combined parameters of all exports.
   */
  public ArrayList getExportResultItems(Export[] exports, String strTable)
        throws RemoteException {  
         
    // Parameters of all exports are joined in export order, so the query in strTable must place
    // its markers in that order. Exports with [a, b] and [c] give [a, b, c].
    Object[] paramValues = collectExportParams(exports);
    RowSet rs = executeQueryWithParams(strTable, paramValues);
    ArrayList expResultItems = new ArrayList();
    try {
      // last() and getRow() detect an empty result, and zero rows raise no.export.
      rs.last();
     if (rs.getRow() <= 0)  
        throw new DMEjbException(new ExCode("no.export"));

      rs.beforeFirst();
      while (rs.next()) {
        // Every row uses the column count of the first export, with dot stripping off.
        expResultItems.add(buildResultItem(rs, exports[0].getNumSelectColumns(), false));
      }
    }
   catch(SQLException sqlEx) {
        throw new DMEjbException(new ExCode("no.export"));
    }
   
    return expResultItems;
  }

  /**
   * An SQL failure and a null RowSet both surface as no.export, without the SQLException as cause.
   */
  private RowSet executeQueryWithParams(String query, Object[] paramValues)
     throws RemoteException {
    RowSet rs = null;
    try {
      rs = getDataMgr().getRowSet(query, paramValues);
    }
    catch(SQLException sqlEx) {
      throw new DMEjbException(new ExCode("no.export"));
    }
    if(rs == null) {
      throw new DMEjbException(new ExCode("no.export"));
    }
    return rs;
  }

  
  /**
   * Returns the names of customers linked to the account through JOINTHOLDERS, in the order the
   * database returns them. No joint holders gives an empty list, not null or an error.
   */
  public ArrayList getJointHolders(long acctIsn)throws RemoteException{
     ArrayList list =new ArrayList();
     Object params[]={new Long(acctIsn)};
     RowSet rs ;
      final String sql =
        "SELECT c.NAME FROM jointholders a ,customer c "+
        "WHERE c.CUSTOMERISN = a.JOINTHLDRCUSTISN "+
        "AND a.ACCOUNTISN=?";
    try{
     rs = getDataMgr().getRowSet(sql,params);   
   
    if (rs == null || !rs.first())  
        return list;
      // first() was only used to test for rows, so the cursor is rewound before the read loop.
      rs.beforeFirst();
      while (rs.next())
         list.add(rs.getString("NAME"));
       }
    catch (SQLException sqlEx) {
        throw new DMEjbException(new ExCode("error.fetch.jointholder"), sqlEx);    
    }
    return list;
  }
   
   /**
    * after confirming passBookIssued for an account we are making its 
    * column isPassbookIssued as TRUE
    */
  public void updatePassBookIssued(long acctIsn) throws RemoteException {

    QueryByExample whereAcct =
       new QueryByExample();
    DDAccount whereDD = (DDAccount)
      whereAcct.makeExamplePO(
      ddAccountClass==null?(ddAccountClass=loadClass("dm.persist.accounts.DDAccount")):ddAccountClass);
      // Two POs are involved. The example whereDD selects the account by AcctIsn, while naAcct is
      // a new DDAccount carrying the value to write. initPrimitivesAsNull is called on it before
      // isPassbookIssued is set and named with forceUpdate.
      CustomerAccount naAcct = new DDAccount();
      naAcct.initPrimitivesAsNull();
      naAcct.setIsPassbookIssued(true);
      naAcct.forceUpdate("isPassbookIssued");
    whereDD.setAcctIsn(acctIsn);
    
    try {
      int count = getDataMgr().updatePO(naAcct, whereAcct);
      // A zero count means no account matched and is reported as no.recs.in.table for
      // ACCOUNTMASTER.
      if(count < 1) {
        Object[] countParams = {"ACCOUNTMASTER"};
        throw new DMEjbException(new ExCode("no.recs.in.table", countParams));
      }
    }
    catch(SQLException sqlEx) {
      Object[] errParams = {"ACCOUNTMASTER"};
       throw new DMEjbException(new ExCode("error.upd.table", errParams), sqlEx);
    }
  }
   
   /**
    * Stores the passbook line number on the account, then flags unprinted TXNHISTORY and
    * TRANSACTIONS rows as printed. Each flagging method throws when its update touches no rows, so
    * a TxnMgr existence check gates each call.
    */
   public void updateTrans(long acctIsn, int psnNo)throws RemoteException{
      updateAccountPassbookLineNo(acctIsn,psnNo);
      if(getTxnMgr().isRecInTxnHistoryForAcct(acctIsn))
       resetTxnHistoryPassbookPrinted(acctIsn);
      if(getTxnMgr().isRecInTransactionForAcct(acctIsn))
       resetTransactionPassbookPrinted(acctIsn);
  }

  
   /**
   * Reserves and returns the next sequence number for the sequence type.
   */
  public long getNextSequenceNumber(String sequenceType, String bank,
    String branch) throws RemoteException {
    long nextSequence = 0;
    // Exactly one number is reserved per call.
    int quantity = 1;
    Object params[] = {bank, branch, sequenceType,new Integer(quantity)};
    SPInfo spInfo=null;
   // Five markers: four inputs (bank, branch, type, quantity) and one BIGINT output, described by
   // signature.
   final String callStmt="{call DMSP_RESERVESEQUENCENOS(?,?,?,?,?)}";
   int signature[]={Types.BIGINT};
     try{ 
      spInfo =getDataMgr().callProcedure(callStmt,params,signature);   
     
    }catch (SQLException sqlEx) {
      throw new DMEjbException(new ExCode("proc.call.exception"),sqlEx);
    }
    
     
     // A null return value from the procedure is reported as no.sequence.type.defined, naming the
     // sequence type.
     if (spInfo != null && spInfo.getReturnValue()!=null){
        nextSequence = spInfo.getLong();
     }else {
          Object params1[] = {sequenceType};
          throw new DMEjbException(new ExCode("no.sequence.type.defined",
                         params1));
     }

    return  nextSequence ;
  }

    /**
     * Checks that the branch's dates are set and reads the special status of the current day.
     * getSpecialStatus throws when the calendar has no row for that day. Refuses with
     * year.end.executed when day end has completed on the year end date itself, and otherwise
     * returns true.
     */
    public boolean checkDayStatus(String bank, String branch)throws RemoteException{
       BranchParam branchParam= AppParams.getBranchParam(bank,branch);
       checkYearDates(branchParam);
       String status = getSpecialStatus(bank,branch,branchParam.getCurrentDay());
       if((status.equalsIgnoreCase("Y")&&status.equalsIgnoreCase("H")  
           && status.equalsIgnoreCase("Q"))) return true;
        // Both conditions must hold: day end completed and current day equal to the year end date.
        if (branchParam.hasDayEndCompleted()&& 
       branchParam.getCurrentDay().compareTo(branchParam.getYearEndDate())==0)
            throw new DMEjbException(new ExCode("year.end.executed")); 
        return true;
     }
  /**
   * Throws for the first unset date among current day, year begin and year end, in that order.
   * Returns true only when all three are set.
   */
  private boolean checkYearDates(BranchParam branchParam)
   {
     Date currentDay = branchParam.getCurrentDay();
     if(currentDay==null)
       throw new DMEjbException(new ExCode("date.not.set"));
     Date yearBeginDate = branchParam.getYearBeginDate();
     if(yearBeginDate==null)
       throw new DMEjbException(new ExCode("year.begin.not.set"));
     Date yearEndDate=branchParam.getYearEndDate();
     if(yearEndDate==null)
       throw new DMEjbException(new ExCode("year.end.not.set"));
     return true;
   }

  /**
    * checks if the same user in the action date can authorize his own tranasaction.
    */
  public void validateMakerChecker(boolean isMakerChecker,int txn, MakerCheckerInfo makerCheckerInfo)
                                  throws RemoteException {
    
   // A true flag skips the whole check and returns at once.
   if (isMakerChecker) {
        return;
   }
    
    QueryByExample queryByExample = null;
    // Each txn code selects a builder matching the record being authorised together with this user
    // as its maker. Codes 8 to 10 share the stop/revoke builder, 12 and 13 share the freeze
    // builder, and 18 and 25 build identical examples. Codes absent from the switch throw.
    switch (txn) {
        case 1:
         queryByExample = buildCustomerExample(makerCheckerInfo);
        break;
        
        case 2:
        // Code 2 checks by direct SQL and throws itself. queryByExample stays null, so the count
        // below is skipped.
        checkSameUserOnAccount(makerCheckerInfo);
        break;
        
        case 3:
        queryByExample = buildCashBatchExample(makerCheckerInfo);
        break;
        
        case 4:
        queryByExample = buildTransferDetailExample(makerCheckerInfo);
        break;
       
        case 5:
        queryByExample = buildInwardBatchExample(makerCheckerInfo);
        break;
        
        case 6:
        queryByExample = buildAcCloseExample(makerCheckerInfo);
        break;
        
        case 7:
        queryByExample = buildLoanDisbursementExample(makerCheckerInfo);
        break;
        
        case 8:
        case 9:
        case 10:
        queryByExample = buildChqStopRevokeExample(makerCheckerInfo);
        break;
        
        case 11:
        queryByExample = buildChequeLeafExample(makerCheckerInfo);
        break;
        
        case 12:
        case 13:
        queryByExample = buildFreezeRegisterExample(makerCheckerInfo);
        break;
        
        case 14:
        queryByExample = buildLostInventoryExample (makerCheckerInfo);
        break;
        
        case 15:
        queryByExample = buildRevokeLostInventoryExample(makerCheckerInfo);
        break;

        case 16:
        queryByExample = buildDeletedInventoryExample(makerCheckerInfo);
        break;

        case 17:
         queryByExample = buildLimitRenewalExample(makerCheckerInfo);
        break;
        
        case 18:
         queryByExample = buildBillsRegisterExample(makerCheckerInfo);
        break;

        case 19:
         queryByExample = buildTermLoanPAExample(makerCheckerInfo);
        break;

        case 20:
         queryByExample = buildSIHeaderExample(makerCheckerInfo);
        break;

        case 21:
         queryByExample = buildChequeChangeHistExample(makerCheckerInfo);
        break;
        case 22:
         queryByExample = buildSignatureExample(makerCheckerInfo);
        break;

        case 23:
         queryByExample = buildBillStatusHistExample(makerCheckerInfo);
        break;

        case 24:
         queryByExample = buildRealisationBatchExample(makerCheckerInfo);
        break;

        case 25:
         queryByExample = buildBillsRegisterAuthExample(makerCheckerInfo);
        break;

        case 26:
         queryByExample = buildDraweeLimitExample(makerCheckerInfo);
        break;

        case 27:
         queryByExample = buildSIHeaderOperatorExample(makerCheckerInfo);
        break;

        case 28:
         queryByExample = buildTransferSerialExample(makerCheckerInfo);
        break;

        case 29:
         queryByExample = buildLoanSettlementExample(makerCheckerInfo);
        break;

        case 30:
         queryByExample = buildLienExample(makerCheckerInfo);
        break;

        case 31:
         queryByExample = buildLienRevokeExample(makerCheckerInfo);
        break;
        case 32:
         queryByExample = buildInstrumentExample(makerCheckerInfo);
        break;
        case 59:
         queryByExample = buildAgriDisbScheduleExample(makerCheckerInfo);
        break;
         case 60:
         queryByExample = buildAgriInspectionExample(makerCheckerInfo);
        break;
        case 74:
        queryByExample = buildLostInstrumentExample(makerCheckerInfo);
        break;
        case 78:
         queryByExample = buildRtgsNeftExample(makerCheckerInfo);
        break;
        case 79:
         queryByExample = buildHistUserMasterExample(makerCheckerInfo);
        break;
        default :
          throw new DMEjbException("Unhandled txn for validating maker-checker");
     }
    
    /* return if no maker-checker check has to be made. */
    try {
      // Any matching row means this user is recorded as the maker, and authorisation is refused
      // with same.user.cannot.authorise.
      if (queryByExample != null && getDataMgr().getCountRows(queryByExample) > 0) {
        Object[] args = {makerCheckerInfo.getUserCode()};
        throw new DMEjbException(new ExCode("same.user.cannot.authorise", args));  
      }
    }
    catch (SQLException sqlEx) {
      // The SQL failure is wrapped with a plain message rather than an ExCode key.
      throw new DMEjbException("Unable to validate maker-checker", sqlEx);
    }
   
  }


  /**
   * Fetches the transactions of a bank entered on a date.
   */
  public Transaction[] getTransactions(String bank, Date selectDate, long[] selectBatchNo) throws RemoteException {
     IDataMgr dao = getDataMgr();
     QueryByExample qbe = null;
     Transaction transaction = null;
     Transaction[] trxn = null;
     
     qbe = new QueryByExample();
     transaction = (Transaction)qbe.makeExamplePO(
         transactionClass==null?(transactionClass=loadClass("dm.persist.trans.Transaction")):transactionClass);
     transaction.setBank(bank);
     transaction.setEnteredDate(selectDate);
     // When batch numbers are given, BatchNo is set to the last element and TransactionNo gets a
     // restriction with operator code 0 over every element. For {5, 9}, BatchNo becomes 9 and
     // TransactionNo is restricted by 5 and 9.
     if (selectBatchNo != null && selectBatchNo.length > 0) {
         transaction.setBatchNo(selectBatchNo[selectBatchNo.length-1]);
         Long[] selectedNos = new Long[selectBatchNo.length];
         for (int i = 0; i < selectBatchNo.length; i++) {
           selectedNos[i] = new Long(selectBatchNo[i]);
         }
         qbe.addRestriction("TransactionNo", 0, selectedNos);
     }
      try {
        trxn = (Transaction[]) dao.getPOList(qbe);
      }
      catch (SQLException sqlEx) {
        throw new DMEjbException(new ExCode("error.getting.batch.details"), sqlEx);
      }
        return trxn;
     }
     
  
  
  /**
   * Matches outward clearing entries for the bank, branch, clearing type and schedule entered by
   * this operator. Instrument rows are used when instruments were entered, pay-in slip rows
   * otherwise. The batch number is added only for batch schedules, so a non-batch check spans the
   * whole schedule.
   */
  private QueryByExample buildInstrumentExample(MakerCheckerInfo makerChecker){
  
    boolean batchSchedule =makerChecker.isBatchSchedule();
    boolean intrumentEntered = makerChecker.isIntrumentEntered();
    OWInstrument owInstrument=null;
    OWPayInSlip owPayInSlip=null;
    QueryByExample queryByExample = new QueryByExample();
    
    if(intrumentEntered){
       owInstrument = (OWInstrument)queryByExample.makeExamplePO(
          owInstrumentClass==null?(owInstrumentClass=loadClass("dm.persist.trans.OWInstrument")):owInstrumentClass);
       owInstrument.setBank(makerChecker.getBankCode());
       owInstrument.setBranch(makerChecker.getBranchCode());
       owInstrument.setClearingType(makerChecker.getClearingType());
       owInstrument.setScheduleNo(makerChecker.getScheduleNo());
       owInstrument.setOperatorId(makerChecker.getUserCode());
       if (batchSchedule)
           owInstrument.setBatchNo(makerChecker.getBatchNo());
      
   }else {
       owPayInSlip = (OWPayInSlip)queryByExample.makeExamplePO(
          owPayInSlipClass==null?(owPayInSlipClass=loadClass("dm.persist.trans.OWPayInSlip")):owPayInSlipClass);
       owPayInSlip.setBank(makerChecker.getBankCode());
       owPayInSlip.setBranch(makerChecker.getBranchCode());
       owPayInSlip.setClearingType(makerChecker.getClearingType());
       owPayInSlip.setScheduleNo(makerChecker.getScheduleNo());
       owPayInSlip.setOperatorId(makerChecker.getUserCode());
       if (batchSchedule)
        owPayInSlip.setBatchNo(makerChecker.getBatchNo());
   }
    return queryByExample;
   
 
  }
  /**
   * Matches the customer by bank and customer id, created on the action date with this user as
   * creator (txn code 1).
   */
  private QueryByExample  buildCustomerExample(MakerCheckerInfo makerChecker){

      QueryByExample queryByExample = new QueryByExample();
      Customer customer = null;
      customer = (Customer)queryByExample.makeExamplePO(
          customerClass==null?(customerClass=loadClass("dm.persist.cust.Customer")):customerClass);
      customer.setBank(makerChecker.getBankCode());
      customer.setCustId(makerChecker.getCustomerId());
      customer.setDateCreated(makerChecker.getActionDate());
      customer.setUserId(makerChecker.getUserCode());
     
     return queryByExample;
  
  }


  /**
   * Joins ACCOUNTMASTER and ACCOUNTSNEW to find the account, by its five-part key, created by this
   * user on the action date. Any such row refuses authorisation.
   */
  private void checkSameUserOnAccount(MakerCheckerInfo makerCheckerInfo) throws RemoteException{
     RowSet rs;
      IDataMgr dao = getDataMgr();
    try {
      final String ACCOUNT_SAMEUSER_SQL =
        "SELECT AM.USERID FROM ACCOUNTMASTER AM , ACCOUNTSNEW AN " + 
        "WHERE AM.BANK=? AND AM.BRANCH=? AND AM.MODULE=? AND " +
        "AM.SCHEME=? AND AM.ACCOUNTNO=? AND AM.USERID=? AND " +
        "AN.ACCOUNTISN=AM.ACCOUNTISN AND AN.DATEENTERED=?";
      rs = dao.getRowSet(ACCOUNT_SAMEUSER_SQL,
        new Object[]{makerCheckerInfo.getAccountKey().getBank(),
                            makerCheckerInfo.getAccountKey().getBranch(),
                            makerCheckerInfo.getAccountKey().getModule(), 
                            makerCheckerInfo.getAccountKey().getScheme(),
                            makerCheckerInfo.getAccountKey().getAcctNo(),
                            makerCheckerInfo.getUserCode(),
                            makerCheckerInfo.getActionDate()});   
      // first() tests for a row. last() and getRow() are then positive, so the exception follows
      // whenever a row exists.
      if (rs != null && rs.first()){
        rs.last();
        if (rs.getRow() > 0 ){
          Object[] errParams = {makerCheckerInfo.getUserCode()};
          throw new DMEjbException(new ExCode("same.user.cannot.authorise", errParams));
        }
      }  
    }
    catch (SQLException sqlEx) {
      throw new DMEjbException("Unable to validate maker-checker", sqlEx);
    }
  
  }
  
  /**
   * Matches the cash batch header of this batch on the action date whose operator is this user
   * (txn code 3).
   */
  private QueryByExample buildCashBatchExample(MakerCheckerInfo makerChecker){
      QueryByExample queryByExample = new QueryByExample();
      CashTxnBatchHdr cashBatchHdr = null;
      cashBatchHdr = (CashTxnBatchHdr)queryByExample.makeExamplePO(
          cashTxnBatchHdrClass==null?(cashTxnBatchHdrClass=loadClass("dm.persist.trans.CashTxnBatchHdr")):cashTxnBatchHdrClass);
      cashBatchHdr.setBank(makerChecker.getBankCode());
      cashBatchHdr.setBranch(makerChecker.getBranchCode());
      cashBatchHdr.setBatchNo(makerChecker.getBatchNo());
      cashBatchHdr.setTransactionDate(makerChecker.getActionDate());
      cashBatchHdr.setOperatorId(makerChecker.getUserCode());
      return queryByExample;
   }
   
   /**
    * Matches transfer details of the batch created on the action date by this operator. Txn code
    * 28 uses buildTransferSerialExample to narrow the match to one serial number instead of the
    * date.
    */
   private QueryByExample buildTransferDetailExample(MakerCheckerInfo makerChecker){
      QueryByExample queryByExample = new QueryByExample();
      TransferDetail transfer = null;
      transfer = (TransferDetail)queryByExample.makeExamplePO(
          transferDetailClass==null?(transferDetailClass=loadClass("dm.persist.trans.TransferDetail")):transferDetailClass);
      transfer.setBank(makerChecker.getBankCode());
      transfer.setBranch(makerChecker.getBranchCode());
      transfer.setBatchNo(makerChecker.getBatchNo());
      transfer.setBatchCreateDate(makerChecker.getActionDate());
      transfer.setOperatorId(makerChecker.getUserCode());
      return queryByExample;
   }
  
  /**
   * Matches the inward batch detail by clearing type, batch number, batch date and inward
   * transaction number entered by this user.
   */
  private QueryByExample buildInwardBatchExample(MakerCheckerInfo makerChecker){
     QueryByExample queryByExample = new QueryByExample();
     InwardBatchDetail inwardbatch = null;
      inwardbatch = (InwardBatchDetail)queryByExample.makeExamplePO(
          inwardBatchDetailClass==null?(inwardBatchDetailClass=loadClass("dm.persist.trans.InwardBatchDetail")):inwardBatchDetailClass);
      inwardbatch.setBank(makerChecker.getBankCode());
      inwardbatch.setBranch(makerChecker.getBranchCode());
      inwardbatch.setClearingType(makerChecker.getClearingType());
      inwardbatch.setBatchNo(makerChecker.getBatchNo());
      inwardbatch.setBatchDate(makerChecker.getActionDate());
      inwardbatch.setInwardTransactionNo(makerChecker.getTxnNo());
      inwardbatch.setUserId(makerChecker.getUserCode());
      return queryByExample;
   
  
  }
  /**
   * Matches AcCloseRegister rows for the account ISN by this user. No date is part of the match.
   */
  private QueryByExample buildAcCloseExample(MakerCheckerInfo makerChecker){
       QueryByExample queryByExample = new QueryByExample();
       AcCloseRegister acCloseRegister = null;
       acCloseRegister = (AcCloseRegister)queryByExample.makeExamplePO(
          acCloseRegisterClass==null?(acCloseRegisterClass=loadClass("dm.persist.accounts.AcCloseRegister")):acCloseRegisterClass);
       acCloseRegister.setAcctIsn(makerChecker.getAccountKey().getAcctISN());
       acCloseRegister.setUserId(makerChecker.getUserCode());
     return queryByExample;
  }
   /**
    * Matches a LoanDisbursement for the account scheduled on the action date whose disbursing user
    * is this user.
    */
   private QueryByExample buildLoanDisbursementExample(MakerCheckerInfo makerChecker){
      QueryByExample queryByExample = new QueryByExample();
      LoanDisbursement loanDisbursement = null;
      loanDisbursement = (LoanDisbursement)queryByExample.makeExamplePO(
          loanDisbursementClass==null?(loanDisbursementClass=loadClass("dm.persist.loans.LoanDisbursement")):loanDisbursementClass);
      loanDisbursement.setAcctIsn(makerChecker.getAccountKey().getAcctISN());
      loanDisbursement.setScheduleDate(makerChecker.getActionDate());
      loanDisbursement.setDisburseUserId(makerChecker.getUserCode());
      return queryByExample;
  }
   /**
    * Matches ChqStopRevokeHeader rows by account, action, action date, starting cheque number and
    * operator. The action comes from MakerCheckerInfo, not from the txn code, for codes 8, 9 and
    * 10.
    */
   private QueryByExample buildChqStopRevokeExample(MakerCheckerInfo makerChecker){
      QueryByExample queryByExample = new QueryByExample();
      ChqStopRevokeHeader chqStopRevokeHeader = null;
      chqStopRevokeHeader = (ChqStopRevokeHeader)queryByExample.makeExamplePO(
          chqStopRevokeHeaderClass==null?(chqStopRevokeHeaderClass=loadClass("dm.persist.trans.ChqStopRevokeHeader")):chqStopRevokeHeaderClass);
      chqStopRevokeHeader.setOperatorId(makerChecker.getUserCode());
      chqStopRevokeHeader.setAction(makerChecker.getAction());
      chqStopRevokeHeader.setActionDate(makerChecker.getActionDate());
      chqStopRevokeHeader.setAcctIsn(makerChecker.getAccountKey().getAcctISN());
      chqStopRevokeHeader.setChequeStartNo(makerChecker.getInstrumentStartNo());
    
      return queryByExample;
  }
   /**
    * Matches cheque leaves of the account whose operator id is this user, with no date or number
    * filter.
    */
   private QueryByExample buildChequeLeafExample(MakerCheckerInfo makerChecker){
      QueryByExample queryByExample = new QueryByExample();
      ChequeLeaf chequeLeaf = null;
      chequeLeaf = (ChequeLeaf)queryByExample.makeExamplePO(
          chequeLeafClass==null?(chequeLeafClass=loadClass("dm.persist.trans.ChequeLeaf")):chequeLeafClass);
      chequeLeaf.setAcctIsn(makerChecker.getAccountKey().getAcctISN());
      chequeLeaf.setOperatorId(makerChecker.getUserCode());  
      return queryByExample;
  }
  
   /**
    * Matches a FreezeRegister entry by account, action, transaction date and customer with this
    * operator. It also adds a restriction on OfficerId with operator code 10, whose meaning
    * QueryByExample defines.
    */
   private QueryByExample buildFreezeRegisterExample(MakerCheckerInfo makerChecker)throws RemoteException{
      QueryByExample queryByExample = new QueryByExample();
      FreezeRegister freezeRegister = null;
      freezeRegister = (FreezeRegister)queryByExample.makeExamplePO(
          freezeRegisterClass==null?(freezeRegisterClass=loadClass("dm.persist.accounts.FreezeRegister")):freezeRegisterClass);
      freezeRegister.setAcctIsn(makerChecker.getAccountKey().getAcctISN());
      freezeRegister.setAction(makerChecker.getAction());
      freezeRegister.setOperatorId(makerChecker.getUserCode());
      freezeRegister.setTransactionDate(makerChecker.getActionDate());
      freezeRegister.setCustId(makerChecker.getCustomerId());
      queryByExample.addRestriction("OfficerId", 10);
      return queryByExample;
  }
   /**
    * Matches a LostInventory range by type, series, start and end number whose lost-operator id is
    * this user (txn code 14).
    */
   private QueryByExample buildLostInventoryExample(MakerCheckerInfo makerChecker){
      QueryByExample queryByExample = new QueryByExample();
      LostInventory lostInventory = null;
      lostInventory = (LostInventory)queryByExample.makeExamplePO(
          lostInventoryClass==null?(lostInventoryClass=loadClass("dm.persist.remit.LostInventory")):lostInventoryClass);
      lostInventory.setBank(makerChecker.getBankCode());
      lostInventory.setBranch(makerChecker.getBranchCode());
      lostInventory.setInstrumentType(makerChecker.getInstrumentType());
      lostInventory.setInstrumentSeries(makerChecker.getInstrumentSeries());
      lostInventory.setInstrumentStartNo(makerChecker.getInstrumentStartNo());
      lostInventory.setInstrumentendno(makerChecker.getInstrumentEndNo());
      lostInventory.setLostOperatorId(makerChecker.getUserCode());
    
      return queryByExample;
  }
   /**
    * Uses the same range match as buildLostInventoryExample, but checks RevokeUserId instead of
    * the lost-operator id (txn code 15).
    */
   private QueryByExample buildRevokeLostInventoryExample(MakerCheckerInfo makerChecker){
      QueryByExample queryByExample = new QueryByExample();
      LostInventory lostInventory = null;
      lostInventory = (LostInventory)queryByExample.makeExamplePO(
          lostInventoryClass==null?(lostInventoryClass=loadClass("dm.persist.remit.LostInventory")):lostInventoryClass);
      lostInventory.setBank(makerChecker.getBankCode());
      lostInventory.setBranch(makerChecker.getBranchCode());
      lostInventory.setInstrumentType(makerChecker.getInstrumentType());
      lostInventory.setInstrumentSeries(makerChecker.getInstrumentSeries());
      lostInventory.setInstrumentStartNo(makerChecker.getInstrumentStartNo());
      lostInventory.setInstrumentendno(makerChecker.getInstrumentEndNo());
      lostInventory.setRevokeUserId(makerChecker.getUserCode());
   
      return queryByExample;
  }
  
  /**
   * Matches a DeletedInventory range whose LotDeletedBy is this user. The same MakerCheckerInfo
   * range values go into setters named Series, StartNo and EndNo here.
   */
  private QueryByExample buildDeletedInventoryExample(MakerCheckerInfo makerChecker){
      QueryByExample queryByExample = new QueryByExample();
      DeletedInventory deletedInventory = null;
      deletedInventory = (DeletedInventory)queryByExample.makeExamplePO(
        deletedInventoryClass==null?(deletedInventoryClass=loadClass("dm.persist.remit.DeletedInventory")):deletedInventoryClass);
      deletedInventory.setBank(makerChecker.getBankCode());
      deletedInventory.setBranch(makerChecker.getBranchCode());
      deletedInventory.setInstrumentType(makerChecker.getInstrumentType());
      deletedInventory.setSeries(makerChecker.getInstrumentSeries());
      deletedInventory.setStartNo(makerChecker.getInstrumentStartNo());
      deletedInventory.setEndNo(makerChecker.getInstrumentEndNo());
      deletedInventory.setLotDeletedBy(makerChecker.getUserCode());
         return queryByExample;
  }
  /**
   * Matches on the full account key and this user. The entered date comes from the branch's
   * current day in AppParams, not from the action date in MakerCheckerInfo.
   */
  private QueryByExample buildLimitRenewalExample (MakerCheckerInfo makerChecker) {
      QueryByExample queryByExample = new QueryByExample();
      LimitRenewalHist limitRenewalHist = null;
      limitRenewalHist = (LimitRenewalHist)queryByExample.makeExamplePO(
          limitRenewalHistClass==null?(limitRenewalHistClass=loadClass("dm.persist.accounts.LimitRenewalHist")):limitRenewalHistClass);
      AccountKey  accountKey  = makerChecker.getAccountKey();
      Date currentDay = AppParams.getBranchParam(accountKey.getBank(), accountKey.getBranch()).getCurrentDay();
      limitRenewalHist.setBank(accountKey.getBank());
      limitRenewalHist.setBranch(accountKey.getBranch());
      limitRenewalHist.setModule(accountKey.getModule());
      limitRenewalHist.setScheme(accountKey.getScheme());
      limitRenewalHist.setAcctNo(accountKey.getAcctNo());
      limitRenewalHist.setUserId(makerChecker.getUserCode());
      limitRenewalHist.setEnteredDate(currentDay);
    return queryByExample;
  }


  /**
   * Matches a BillsRegister row by its bills key whose entered user id is this user (txn code 18).
   */
  private QueryByExample buildBillsRegisterExample(MakerCheckerInfo makerChecker){
     QueryByExample queryByExample = new QueryByExample ();
     BillsRegister billsRegister = null;
      billsRegister = (BillsRegister)queryByExample.makeExamplePO(
          billsRegisterClass==null?(billsRegisterClass=loadClass("dm.persist.bills.BillsRegister")):billsRegisterClass);
      billsRegister.setBillsKey(makerChecker.getBillsKey());
      billsRegister.setEnteredUserId(makerChecker.getUserCode());
     return queryByExample;
  }
  
  /**
   * Builds the same example as buildBillsRegisterExample. Txn code 25 routes here.
   */
  private QueryByExample buildBillsRegisterAuthExample (MakerCheckerInfo makerChecker) {
    QueryByExample queryByExample = new QueryByExample ();
    BillsRegister billsRegister = null;
    billsRegister = (BillsRegister)queryByExample.makeExamplePO(
          billsRegisterClass==null?(billsRegisterClass=loadClass("dm.persist.bills.BillsRegister")):billsRegisterClass);
    billsRegister.setBillsKey(makerChecker.getBillsKey());
    billsRegister.setEnteredUserId(makerChecker.getUserCode());
    return queryByExample;
  }

  /**
   * Matches a TermLoanPA entry for the account on the action date whose PaMarkedUserid is this
   * user.
   */
  private QueryByExample buildTermLoanPAExample(MakerCheckerInfo makerChecker){
     QueryByExample queryByExample = new QueryByExample ();
     TermLoanPA termLoanPA = null;
      termLoanPA = (TermLoanPA)queryByExample.makeExamplePO(
          termLoanPAClass==null?(termLoanPAClass=loadClass("dm.persist.loans.TermLoanPA")):termLoanPAClass);
      termLoanPA.setAcctIsn(makerChecker.getAccountKey().getAcctISN());
      termLoanPA.setEnteredDate(makerChecker.getActionDate());
      termLoanPA.setPaMarkedUserid(makerChecker.getUserCode());
     return queryByExample;
  }

  /**
   * Matches an SIHeader by debit bank, debit branch and SI number whose revoke user is this user.
   * buildSIHeaderOperatorExample checks the operator id instead.
   */
  private QueryByExample buildSIHeaderExample (MakerCheckerInfo makerChecker) {
     QueryByExample queryByExample = new QueryByExample ();
     SIHeader siHeader = null;
      siHeader = (SIHeader)queryByExample.makeExamplePO(
          siHeaderClass==null?(siHeaderClass=loadClass("dm.persist.si.SIHeader")):siHeaderClass);
      siHeader.setDebitBank(makerChecker.getBankCode());
      siHeader.setDebitBranch(makerChecker.getBranchCode());
      siHeader.setSiNo(makerChecker.getSerialNo());
      siHeader.setRevokeUserId(makerChecker.getUserCode());
     return queryByExample;
  }

  /**
   * Matches ChequeChangeHist rows for the account key whose operator id is this user.
   */
  private QueryByExample buildChequeChangeHistExample (MakerCheckerInfo makerChecker) {
    QueryByExample queryByExample = new QueryByExample ();
    ChequeChangeHist chequeChangeHist = null;
    chequeChangeHist = (ChequeChangeHist) queryByExample.makeExamplePO(
          chequeChangeHistClass==null?(chequeChangeHistClass=loadClass("dm.persist.accounts.ChequeChangeHist")):chequeChangeHistClass);
    chequeChangeHist.setAcctKey(makerChecker.getAccountKey());
    chequeChangeHist.setOperatorId(makerChecker.getUserCode());
    return queryByExample;
  }

  /**
   * Matches Signature rows for the five-part account key with this operator and status S.
   */
  private QueryByExample buildSignatureExample(MakerCheckerInfo makerChecker){
    QueryByExample queryByExample = new QueryByExample ();
    Signature signature = null;
    signature = (Signature) queryByExample.makeExamplePO(
          signatureClass==null?(signatureClass=loadClass("dm.persist.cust.Signature")):signatureClass);
    AccountKey accountKey = makerChecker.getAccountKey();
    signature.setBank(accountKey.getBank());
    signature.setBranch(accountKey.getBranch());
    signature.setModule(accountKey.getModule());
    signature.setScheme(accountKey.getScheme());
    signature.setAcctNo(accountKey.getAcctNo());
    signature.setOperatorId(makerChecker.getUserCode());
    signature.setSignatureStatus("S");
    return queryByExample;
  }

  /**
   * Matches BillStatusHist by bills key and action whose action user is this user.
   */
  private QueryByExample buildBillStatusHistExample(MakerCheckerInfo makerChecker){
     QueryByExample queryByExample = new QueryByExample ();
     BillStatusHist billStatusHist = null;
      billStatusHist = (BillStatusHist)queryByExample.makeExamplePO(
          billStatusHistClass==null?(billStatusHistClass=loadClass("dm.persist.bills.BillStatusHist")):billStatusHistClass);
      billStatusHist.setBillsKey(makerChecker.getBillsKey());
      billStatusHist.setAction(makerChecker.getAction());
      billStatusHist.setActionUserId(makerChecker.getUserCode());
     return queryByExample;
  }
  /**
   * Matches a RealisationBatchHeader by bank, branch and batch number whose user id is this user.
   */
  private QueryByExample buildRealisationBatchExample(MakerCheckerInfo makerChecker){
     QueryByExample queryByExample = new QueryByExample ();
     RealisationBatchHeader realisationBatch = null;
      realisationBatch = (RealisationBatchHeader)queryByExample.makeExamplePO(
         realisationBatchHeaderClass==null?(realisationBatchHeaderClass=loadClass("dm.persist.bills.RealisationBatchHeader")):realisationBatchHeaderClass);
      realisationBatch.setBank(makerChecker.getBankCode());
      realisationBatch.setBranch(makerChecker.getBranchCode());
      realisationBatch.setRlsnBatchNo(makerChecker.getBatchNo());
      realisationBatch.setUserId(makerChecker.getUserCode());
    return queryByExample;
  }
  
  /**
   * Matches a DraweeLimit entry by bank, branch, account and serial number entered by this user.
   */
  private QueryByExample buildDraweeLimitExample(MakerCheckerInfo makerChecker){
     QueryByExample queryByExample = new QueryByExample ();
     DraweeLimit draweeLimit = null;
      draweeLimit = (DraweeLimit)queryByExample.makeExamplePO(
         draweeLimitClass==null?(draweeLimitClass=loadClass("dm.persist.loans.DraweeLimit")):draweeLimitClass);
      draweeLimit.setBank(makerChecker.getBankCode());
      draweeLimit.setBranch(makerChecker.getBranchCode());
      draweeLimit.setAcctIsn(makerChecker.getAccountKey().getAcctISN());
      draweeLimit.setSerialNo(makerChecker.getSerialNo());
      draweeLimit.setUserId(makerChecker.getUserCode());
    return queryByExample;
  
  }

  /**
   * Same SIHeader keys as buildSIHeaderExample, checked against OperatorId (txn code 27).
   */
  private QueryByExample buildSIHeaderOperatorExample (MakerCheckerInfo makerChecker) {
    QueryByExample queryByExample = new QueryByExample ();
    SIHeader siHeader = null;
      siHeader = (SIHeader)queryByExample.makeExamplePO(
          siHeaderClass==null?(siHeaderClass=loadClass("dm.persist.si.SIHeader")):siHeaderClass);
      siHeader.setDebitBank(makerChecker.getBankCode());
      siHeader.setDebitBranch(makerChecker.getBranchCode());
      siHeader.setSiNo(makerChecker.getSerialNo());
      siHeader.setOperatorId(makerChecker.getUserCode());
     return queryByExample;    
  }

  /**
   * Matches one transfer line by batch and serial number with this operator, without a date
   * filter.
   */
  private QueryByExample buildTransferSerialExample(MakerCheckerInfo makerChecker){
      QueryByExample queryByExample = new QueryByExample();
      TransferDetail transfer = null;
      transfer = (TransferDetail)queryByExample.makeExamplePO(
          transferDetailClass==null?(transferDetailClass=loadClass("dm.persist.trans.TransferDetail")):transferDetailClass);
      transfer.setBank(makerChecker.getBankCode());
      transfer.setBranch(makerChecker.getBranchCode());
      transfer.setBatchNo(makerChecker.getBatchNo());
      transfer.setSerialNo(makerChecker.getSerialNo());
      transfer.setOperatorId(makerChecker.getUserCode());
      return queryByExample;
   }

  /**
   * Matches LoanSettlementHist rows for the account by this user, on any date.
   */
  private QueryByExample buildLoanSettlementExample(MakerCheckerInfo makerChecker){
     QueryByExample queryByExample = new QueryByExample ();
     LoanSettlementHist loanSettlementHist = null;
      loanSettlementHist = (LoanSettlementHist)queryByExample.makeExamplePO(
          loanSettlementHistClass==null?(loanSettlementHistClass=loadClass("dm.persist.loans.LoanSettlementHist")):loanSettlementHistClass);
      loanSettlementHist.setAcctIsn(makerChecker.getAccountKey().getAcctISN());
      loanSettlementHist.setUserId(makerChecker.getUserCode());
     return queryByExample;
  
  }

  /**
   * Matches a Lien on the account whose lien user is this user. buildLienRevokeExample checks the
   * revoke user instead.
   */
  private QueryByExample buildLienExample(MakerCheckerInfo makerChecker){
     QueryByExample queryByExample = new QueryByExample ();
     Lien lien = null;
      lien = (Lien)queryByExample.makeExamplePO(
          lienClass==null?(lienClass=loadClass("dm.persist.accounts.Lien")):lienClass);
      AccountKey accountKey = makerChecker.getAccountKey();
      lien.setBank(accountKey.getBank());
      lien.setAcctIsn(accountKey.getAcctISN());
      lien.setLienUserId(makerChecker.getUserCode());
     return queryByExample;
  }

   private QueryByExample buildLienRevokeExample (MakerCheckerInfo makerChecker) {
     QueryByExample queryByExample = new QueryByExample ();
     Lien lien = null;
      lien = (Lien)queryByExample.makeExamplePO(
          lienClass==null?(lienClass=loadClass("dm.persist.accounts.Lien")):lienClass);
      AccountKey accountKey = makerChecker.getAccountKey();
      lien.setBank(accountKey.getBank());
      lien.setAcctIsn(accountKey.getAcctISN());
      lien.setRevokeUserId(makerChecker.getUserCode());
     return queryByExample;
  }

  /**
   * Matches an AgriLoanDisbSchedule row by loan number and serial, application number and serial,
   * and disbursement date, with this user as disbursing user.
   */
  private QueryByExample buildAgriDisbScheduleExample(MakerCheckerInfo makerChecker){
     QueryByExample queryByExample = new QueryByExample ();
     AgriLoanDisbSchedule agriLoanDisbSchedule = null;
      agriLoanDisbSchedule = (AgriLoanDisbSchedule)queryByExample.makeExamplePO(
          agriLoanDisbScheduleClass==null?(agriLoanDisbScheduleClass=loadClass("dm.persist.loans.AgriLoanDisbSchedule")):agriLoanDisbScheduleClass);
      agriLoanDisbSchedule.setBank(makerChecker.getBankCode());
      agriLoanDisbSchedule.setBranch(makerChecker.getBranchCode());
      agriLoanDisbSchedule.setLoanNo(makerChecker.getLoanNo());
      agriLoanDisbSchedule.setLoanSerialNo(makerChecker.getLoansrNo());
      agriLoanDisbSchedule.setApplicationNo(makerChecker.getApplicationNo());
      agriLoanDisbSchedule.setApplicationSerialNo(makerChecker.getApplicationsrlNo());
      agriLoanDisbSchedule.setDisbursementDate(makerChecker.getDisbDate());
      agriLoanDisbSchedule.setDisburseUserId(makerChecker.getUserCode());
     return queryByExample;
  }

   /**
    * Matches an AgriLoanDemandInspecHeader by loan and application number whose InspectBy is this
    * user.
    */
   private QueryByExample buildAgriInspectionExample(MakerCheckerInfo makerChecker){
     QueryByExample queryByExample = new QueryByExample ();
     AgriLoanDemandInspecHeader agriLoanDemandInspect = null;
      agriLoanDemandInspect = (AgriLoanDemandInspecHeader)queryByExample.makeExamplePO(
          agriLoanDemandInspecHeaderClass==null?(agriLoanDemandInspecHeaderClass=loadClass("dm.persist.loans.AgriLoanDemandInspecHeader")):agriLoanDemandInspecHeaderClass);
      agriLoanDemandInspect.setBank(makerChecker.getBankCode());
      agriLoanDemandInspect.setBranch(makerChecker.getBranchCode());
      agriLoanDemandInspect.setLoanno(makerChecker.getLoanNo());
      agriLoanDemandInspect.setApplicationNo(makerChecker.getApplicationNo());
      agriLoanDemandInspect.setInspectBy(makerChecker.getUserCode());
     return queryByExample;
  }

  /**
   * Matches a LostInstrument by BankFrom, BranchFrom, instrument code, series, status and entered
   * date with this user id (txn code 74).
   */
  private QueryByExample buildLostInstrumentExample(MakerCheckerInfo makerChecker){
    QueryByExample  queryExample = new QueryByExample();
    LostInstrument lostInst = null;
    lostInst = (LostInstrument)queryExample.makeExamplePO(lostInstrumentClass==null?(lostInstrumentClass=loadClass("dm.persist.remit.LostInstrument")):lostInstrumentClass);
    lostInst.setBankFrom(makerChecker.getBankCode());
    lostInst.setBranchFrom(makerChecker.getBranchCode());
    lostInst.setInstrumentCode(makerChecker.getInstrumentCode());
    lostInst.setInstrumentSeries(makerChecker.getInstrumentSeries());
    lostInst.setInstrumentStatus(makerChecker.getInstrumentSatus());
    lostInst.setEnteredDate(makerChecker.getEnteredDate());
    lostInst.setUserId(makerChecker.getUserCode());
    return queryExample;
  }

  /**
   * Writes the passbook line number to the account found by AcctIsn. A missing account raises
   * no.recs.in.table for ACCOUNTMASTER.
   */
  private void updateAccountPassbookLineNo(long acctIsn,int lineNo )
                                    throws RemoteException {
    QueryByExample whereAcct = new QueryByExample();
    DDAccount ddAccount = (DDAccount)whereAcct.makeExamplePO(
      ddAccountClass==null?(ddAccountClass=loadClass("dm.persist.accounts.DDAccount")):ddAccountClass);
    CustomerAccount acctForUpd = new DDAccount();
    acctForUpd.initPrimitivesAsNull();
    acctForUpd.setPassbookLineNo(lineNo);
    ddAccount.setAcctIsn(acctIsn);

    try {
      int count = getDataMgr().updatePO(acctForUpd, whereAcct);
      if(count < 1) {
        Object[] countParams = {"ACCOUNTMASTER"};
        throw new DMEjbException(new ExCode("no.recs.in.table", countParams));
      }
    }
    catch(SQLException sqlEx) {
      Object[] errParams = {"ACCOUNTMASTER"};
       throw new DMEjbException(new ExCode("error.upd.table", errParams), sqlEx);
    }
  }

  /**
   * Updates every TXNHISTORY row of the account whose printed flag is false, setting it to true.
   * Zero affected rows raises no.recs.in.table, which updateTrans avoids by checking with TxnMgr
   * first.
   */
  private void resetTxnHistoryPassbookPrinted(long acctIsn)
     throws RemoteException,DMEjbException {
      QueryByExample queryByExample = new QueryByExample();
      TxnHistory txnHistory = (TxnHistory)queryByExample.makeExamplePO(
        txnHistoryClass==null?(txnHistoryClass=loadClass("dm.persist.trans.TxnHistory")):txnHistoryClass);
        TxnHistory txnHistoryForUpd = new TxnHistory();
        txnHistoryForUpd.initPrimitivesAsNull();
        txnHistoryForUpd.setIsPassbookPrinted(true);
        txnHistoryForUpd.forceUpdate("isPassbookPrinted");
        txnHistory.setAcctIsn(acctIsn);
        txnHistory.setIsPassbookPrinted(false);
        try {
          int count = getDataMgr().updatePO(txnHistoryForUpd,queryByExample);
          if (count < 1) {
            Object[] countParams = {"TXNHISTORY"};
            throw new DMEjbException(new ExCode("no.recs.in.table", countParams));
          }
        }
          catch (SQLException sqlEx) {
            Object[] errParams = {"TXNHISTORY"};
            throw new DMEjbException(new ExCode("error.upd.table", errParams), sqlEx);
          }
       
  }
  
  /**
   * Same update as resetTxnHistoryPassbookPrinted, applied to the TRANSACTION table through the
   * Transaction PO.
   */
  private void resetTransactionPassbookPrinted(long acctIsn)
	 throws RemoteException,DMEjbException{
	 QueryByExample queryByExample = new QueryByExample();
     Transaction transaction = (Transaction)queryByExample.makeExamplePO(
             transactionClass==null?(transactionClass=loadClass("dm.persist.trans.Transaction")):transactionClass);

        Transaction transactionForUpd = new Transaction();
        transactionForUpd.initPrimitivesAsNull();
        transactionForUpd.setIsPassbookPrinted(true);
        transactionForUpd.forceUpdate("isPassbookPrinted");
        transaction.setAcctIsn(acctIsn);
        transaction.setIsPassbookPrinted(false);
        try {
          int count = getDataMgr().updatePO(transactionForUpd,queryByExample);
          if (count < 1) {
            Object[] countParams = {"TRANSACTION"};
            throw new DMEjbException(new ExCode("no.recs.in.table", countParams));
          }
        }
          catch (SQLException sqlEx) {
            Object[] errParams = {"TRANSACTION"};
            throw new DMEjbException(new ExCode("error.upd.table", errParams), sqlEx);
          }
   }

  /**
   * Each list element is an ExportSummaryField[] for one footer line. Fields with a positive
   * fieldId get their value computed from that RowSet column, and the rest keep the value they
   * already hold. The arrays are changed in place and the same objects are added to the returned
   * footer list.
   */
  private ArrayList applySummaryFields(RowSet rs, ArrayList list)
                                       throws SQLException {
     ArrayList footer = new ArrayList();
     for(int counter = 0; counter < list.size(); counter++) {
      ExportSummaryField[] field = (ExportSummaryField[])list.get(counter);
      for(int subCntr = 0; subCntr < field.length; subCntr++) {
        String type = field[subCntr].getAggregationType();
        if(field[subCntr].getFieldId() > 0) {
           field[subCntr].setValue( aggregateColumn(rs, type, field[subCntr].getFieldId(),field[subCntr].getPaddingWidth()));
        }
      }
      footer.add(field);
    }
    return footer;
   }

  /**
   * Scans every row of column fieldId. SUM adds Double, numeric String and BigDecimal values into
   * a double total and Integer values into a separate int total. COUNT counts rows. A null or
   * blank type takes the first row's value as the result.
   */
  private String aggregateColumn(RowSet rs,String type,int fieldId,int width)
                        throws SQLException {
    // The caller's row loop left the cursor after the last row, so the scan must rewind.
    rs.beforeFirst();

    double dblColValue = 0.0;
    int intColValue = 0;
    long count = 0;
    String objValue = "";
    while(rs.next()) {
      Object  obj = rs.getObject(fieldId);
      if(type != null && type.trim().length() > 0) {
        if(type.equalsIgnoreCase("SUM")) {
          if (obj instanceof Double){
           dblColValue += ((Double)obj).doubleValue();
           objValue = dblColValue+"";
         }
          else if(obj instanceof Integer) {
            intColValue += ((Integer)obj).intValue();
            objValue = intColValue+"";
          }
          else if (obj instanceof String){
            // Text that is not a number throws NumberFormatException, which this method does not
            // catch.
            dblColValue += (new Double((String)obj)).doubleValue();
            objValue = dblColValue+"";
          }
          else if (obj instanceof BigDecimal){
            dblColValue += ((BigDecimal)obj).doubleValue();
            objValue = dblColValue+"";
          }  
        }
        else if(type.equalsIgnoreCase("COUNT")) {
          count++;
          objValue = count+"";
        }
      }
      else {
        // The first row's value is cast to String and the loop stops there.
        objValue = (String)obj;
        break;
      }
    }
    // A non-zero double total is reformatted to two decimals by NumberUtil before the dot removal
    // below.
    if (dblColValue != 0.0){
     objValue = NumberUtil.getFormattedAmount(dblColValue,2);
     System.out.println("************** value *******"+objValue);
    }
      
      // Dots are removed as in buildResultItem, then the text is cut to width. With width 4, 12.75
      // becomes 1275, and 123.45 becomes 12345 then 1234. Text without a dot, such as an integer
      // sum or a count, is never cut.
      if(objValue != null && objValue.length() > 0) {
        int dotFirst = objValue.indexOf(".");
        int dotLast = objValue.lastIndexOf(".");
        if( dotFirst > 0) {
          String strTmp1 = objValue.substring(0, dotFirst);
          String strTmp2 = "";
          if(dotLast > 0)
            strTmp2 = objValue.substring(dotLast+1);
           objValue = strTmp1+strTmp2;
            if(objValue.length() > width) {
               objValue = objValue.substring(0,width);
           }
        }
      }
   return objValue.trim();
 }
       /**
   * to fetch the txn history for a period
   * between a from date and to date
   */
  public TxnHistory[] fetchTxnHistForStatementOfAcct(long acctIsn,
     Date fromDate, Date toDate ,String separator)
    throws RemoteException
   {
    RowSet rs;
    TxnHistory [] txnHistory =null;

    // A null separator becomes empty, so the LIKE pattern %% matches every non-null indicator.
    // Separator X gives %X%.
    if(separator==null)separator="";
    // Besides the six-month floor on the start date, an end date equal to the system date is also
    // refused.
    Date sysDate = DateUtil.getSysDate();
    Date sixmonth = DateUtil.addMonth(sysDate, -6);
    //Restriction: To maintain timing of 6 month for getting a statement of account.
    if(toDate.compareTo(sysDate)==0||fromDate.compareTo(sixmonth)<0)
       throw new DMEjbException(new ExCode("only.six.month.of.statement.of.acct.can.get"));
      String sep ="%"+separator+"%";
   try {
      Object params [] = {new Long(acctIsn),sep,fromDate,toDate};
      // SUBSTR(TXNINDICATOR,3,2) reads characters three and four. CR rows fill CREDITAMT and DR
      // rows fill DEBITAMT, leaving the other column NULL.
      final String sqlTxnChl =
       "SELECT TXNNO ,ENTEREDDATE, PARTICULARS, INSTRUMENTNO, " +
       "(CASE WHEN SUBSTR(TXNINDICATOR,3,2) = 'CR' THEN TXNAMOUNT END) " +
       "CREDITAMT, (CASE WHEN SUBSTR(TXNINDICATOR,3,2) = 'DR' THEN " + 
       "TXNAMOUNT END) DEBITAMT, BALANCE FROM TXNHISTORY WHERE ACCOUNTISN = ? " +
       "AND  TXNINDICATOR LIKE ? AND ENTEREDDATE BETWEEN ? AND ? ORDER BY ENTEREDDATE ,TXNNO ASC ";
       rs = getDataMgr().getRowSet(sqlTxnChl,params);
       // With no rows the method returns null, not an empty array.
       if(rs != null && rs.first()){
        rs.last();
        txnHistory = new TxnHistory[rs.getRow()];
        rs.beforeFirst() ;
        int i = 0 ;
        while (rs.next())
        {
         txnHistory[i] = new TxnHistory(rs);
         // getDouble returns 0 for SQL NULL, so each entry has its real amount on one side and
         // zero on the other.
         txnHistory[i].setCreditAmt(rs.getDouble("CREDITAMT"));
         txnHistory[i].setDebitAmt(rs.getDouble("DEBITAMT"));
         i++ ;
        }
       }
   }
   catch (SQLException sqlEx) {
      throw new DMEjbException(new ExCode("error.fetch.txnhistory"), sqlEx);
    }

      return txnHistory;

  }
  
  /**
   * to fetch the tranasactions from transaction and txnhistory 
   * table for the passed acctIsn separated with a sperator
   */
  public TxnHistory[] fetchTxnHistForStmtOfAcct(long acctIsn,String separator)
    throws RemoteException {
    RowSet rs;
    TxnHistory [] txnHistory =null;

    if(separator==null)separator="";

    String sep ="%"+separator+"%";
    try {
      // Account and pattern are bound twice, once for each side of the UNION ALL.
      Object params[] = {new Long(acctIsn), sep, new Long(acctIsn), sep};
      // Merges TXNHISTORY and TRANSACTIONS rows, orders them newest first by date then transaction
      // number, and keeps at most 15 through ROWNUM applied to the ordered inner query.
      final String sqlTxnChl = "SELECT * FROM "+
      "(SELECT   * FROM (SELECT ENTEREDDATE, PARTICULARS, INSTRUMENTNO, "+
      "TXNNO, (CASE WHEN SUBSTR (TXNINDICATOR, 3, 2) = 'CR' THEN TXNAMOUNT "+
      "END ) CREDITAMT, (CASE WHEN SUBSTR (TXNINDICATOR, 3, 2) = 'DR' THEN "+
      "TXNAMOUNT END ) DEBITAMT, BALANCE "+
      "FROM TXNHISTORY WHERE ACCOUNTISN = ? "+
      "AND TXNINDICATOR LIKE ? "+
      "UNION ALL "+
      "SELECT ENTEREDDATE, PARTICULARS, INSTRUMENTNO, "+
      "TXNNO, (CASE WHEN SUBSTR (TXNINDICATOR, "+
      "3, 2) = 'CR' THEN TXNAMOUNT "+
      "END ) CREDITAMT, (CASE WHEN SUBSTR (TXNINDICATOR, 3, 2) = 'DR' THEN "+
      "TXNAMOUNT END ) DEBITAMT, BALANCE FROM TRANSACTIONS "+
      "WHERE ACCOUNTISN = ? "+
      "AND TXNINDICATOR LIKE ?) "+
      "ORDER BY ENTEREDDATE DESC, TXNNO DESC) WHERE ROWNUM < = 15";
      
      rs = getDataMgr().getRowSet(sqlTxnChl, params);

      if (rs != null && rs.first()) {
        rs.last();
        txnHistory = new TxnHistory[rs.getRow()];
        rs.beforeFirst();
        int i = 0;

        while (rs.next()) {
          txnHistory[i] = new TxnHistory(rs);
          txnHistory[i].setCreditAmt(rs.getDouble("CREDITAMT"));
          txnHistory[i].setDebitAmt(rs.getDouble("DEBITAMT"));
          i++;
        }
      }
    }
    catch (SQLException sqlEx) {
      throw new DMEjbException(new ExCode("error.fetch.txnhistory"), sqlEx);
    }

    return txnHistory;
  }

  
   /**
   * Gets the interest rates for the given interest category.
   */
  public TDInterestRate[] getTDInterestRates(String interestCategory)
                   throws RemoteException {
    IDataMgr dao = getDataMgr();
    TDInterestRate[] interestRates       = null;

   /*
    * Query has been written in such a way that interest rates pertaining
    * to latest effective Date alone will get selected.
    */

   final String SELECT_INT_RATE_SQL =
    "SELECT * FROM TDINTERESTRATES "+
     "WHERE  EFFECTIVEDATE = (SELECT MAX(EFFECTIVEDATE) FROM "+
     "TDINTERESTRATES WHERE  INTERESTCATEGORY = ?) AND "+
     "INTERESTCATEGORY = ?";

    RowSet rs = null;
    // The category is bound twice: once in the MAX(EFFECTIVEDATE) subquery and once in the outer
    // filter.
    Object[] params = new Object[] {interestCategory,interestCategory};

    try {
      rs = dao.getRowSet(SELECT_INT_RATE_SQL, params);

      // No rates for the category is an error rather than an empty array.
      if(rs == null || !rs.first()) {
        Object modlParams[] = {"TDINTERESTRATES"};
        throw new DMEjbException(new ExCode("no.recs.in.table",modlParams));
      }

      rs.last();
      interestRates = new TDInterestRate[rs.getRow()];
      rs.beforeFirst();

      int i = 0;
      while (rs.next())
        interestRates[i++] = new TDInterestRate(rs);
    }
    catch (SQLException sqlEx) {
      Object modlParams[] = {"TDINTERESTRATES"};
      throw new DMEjbException(new ExCode("error.fetch.table",modlParams),
        sqlEx);
    }

    return interestRates;
  }


   public SchemeInterestRates[] getLoanInterestRates(Scheme scheme) 
                   throws RemoteException {
     Module mod = AppParams.getModule(scheme.getBank(),scheme.getModule());
     //Only term loan modules are allowed.
     if(!mod.getProductType().equalsIgnoreCase("TL"))
            throw new DMEjbException(
               new ExCode("only.tl.type.allowed"));
     //Ensures the scheme is implemented.
     AppParams.getImplementedScheme(scheme.getBank(),scheme.getBranch(),
                                          scheme.getModule(),scheme.getScheme());
     IDataMgr dao = getDataMgr();
     SchemeInterestRates[] schemeInterestRates = null;
     final String SQL = 
                   "SELECT BANK, MODULE, SCHEME,  EFFECTIVEDATE, "+
                   "DIFFERENTIAL FROM SCHDEFINTRATES WHERE "+
                   "EFFECTIVEDATE =  (SELECT MAX(EFFECTIVEDATE) FROM SCHDEFINTRATES WHERE "+
                   "BANK=? AND MODULE=?  AND SCHEME = ?) AND BANK =? AND MODULE=? AND "+
                   "SCHEME = ? AND INTCODE IN ('001','014')";

     RowSet rs = null;
     // Bank, module and scheme are bound twice, for the subquery and the outer filter. Branch is
     // in neither filter. The result is the rows at the latest effective date whose INTCODE is one
     // of the two listed codes.
     Object[] params = new Object[] {scheme.getBank(),scheme.getModule(),
                                      scheme.getScheme(),scheme.getBank(),scheme.getModule(),
                                      scheme.getScheme()};

     try {
       rs = dao.getRowSet(SQL, params);

       if(rs == null || !rs.first()) {
         Object modlParams[] = {"SCHDEFINTRATES"};
         throw new DMEjbException(new ExCode("no.recs.in.table",modlParams));
       }

       rs.last();
       schemeInterestRates = new SchemeInterestRates[rs.getRow()];
       rs.beforeFirst();

       int i = 0;
       while (rs.next())
         schemeInterestRates[i++] = new SchemeInterestRates(rs);
     }
     catch (SQLException sqlEx) {
       Object modlParams[] = {"SCHDEFINTRATES"};
       throw new DMEjbException(new ExCode("error.fetch.table",modlParams),
         sqlEx);
     }

     return schemeInterestRates;
   }

  
  /**
   * Two passes: the first sums the parameter counts to size the array, the second copies the
   * values in export order. Each export's getParams must be non-null.
   */
  private Object[] collectExportParams(Export[] exports) {
    Object[] paramValues = null;
    int countParams = 0;
    
    for(int i = 0; i < exports.length; i++)
      countParams = countParams + exports[i].getParams().length;
    
    paramValues = new Object[countParams];
    int count = 0;    
    for(int i = 0; i < exports.length; i++) {
      Object[] values = exports[i].getParams();
      for(int j = 0; j < values.length; j++) {
        paramValues[count] =  values[j];
        count++;
      }
    }
    return paramValues;
  }

   /**
  * Mthod to fetch the currencies of the table.
  */

  public Currency[] fetchCurrencies(String bankCode) throws RemoteException {
    Currency[] currencyTypes = null;
    QueryByExample qbe = new QueryByExample();
    Currency currency = (Currency)
    qbe.makeExamplePO(currencyClass==null?(currencyClass=loadClass("dm.persist.common.Currency")):currencyClass);
    currency.setBank(bankCode);
    try {
      currencyTypes =
        (Currency[]) getDataMgr().getPOList(qbe);
    }
    catch(SQLException sqlEx) {
      throw new DMEjbException(new ExCode("prob.retrieving.currencies"),
         sqlEx);
    }

    // A null list raises no.recs.in.table for CURRENCIES. An empty array is returned as it is.
    if(currencyTypes == null) {
      Object currencyTypesTableName[] = {"CURRENCIES"};
      throw new DMEjbException(new ExCode("no.recs.in.table",currencyTypesTableName));
    }

    return currencyTypes;
  }
  
  
  /**
   * Method to fetch the description of a country.
   */
  public String getCountryDesc(String countryCode)
        throws RemoteException   {
    IDataMgr dao = getDataMgr();
    QueryByExample queryByExample = new QueryByExample();
    Country country = (Country)
      queryByExample.makeExamplePO(countryClass==null?(countryClass=loadClass("dm.persist.common.Country")):countryClass);
    country.setCountryCode(countryCode) ;

    // Only DESCRIPTION is selected. The new Country created on the next line is replaced by
    // getPO's result.
    queryByExample.setSelectFields(new String[]{"DESCRIPTION"});
    Country countrycode = new Country() ;
    try{

      countrycode = (Country)dao.getPO(queryByExample);
      if (countrycode == null) {
        Object mdule[] = {countryCode};
        throw new DMEjbException(new ExCode("invalid.country.code", mdule));
      }
    }

    catch(SQLException sqlEx) {
      Object countryTypesTableName[] = {"CountryCode"};
      throw new DMEjbException(new ExCode("error.fetch.table",countryTypesTableName), sqlEx);
    }

    return countrycode.getDesc() ;

  }
  //Method to get the State Table Description.
   public String getStateDesc(String stateCode,String countryCode)
                              throws RemoteException   {
       IDataMgr dao = getDataMgr();
       QueryByExample queryByExample = new QueryByExample();
       State state = (State) queryByExample.makeExamplePO(stateClass==null?(stateClass=loadClass("dm.persist.common.State")):stateClass);
       // Country and state code together identify the state. Only DESCRIPTION is read.
       state.setCountryCode(countryCode) ;
       state.setStateCode(stateCode) ;
       queryByExample.setSelectFields(new String[]{"DESCRIPTION"});
       State statecode = new State() ;
       try{

         statecode = (State)dao.getPO(queryByExample);
         if (statecode== null) {
           Object mdule[] = {stateCode};
           throw new DMEjbException(new ExCode("invalid.state.code", mdule));
         }
       }

       catch(SQLException sqlEx) {
         Object stateTypesTableName[] = {"StateCode"};
         throw new DMEjbException(new ExCode("error.fetch.table",stateTypesTableName), sqlEx);
       }

       return statecode.getDesc() ;

   }
   
   /**
    * Method to fetch the Curr wise GL records.
    */
  public CurrencyWiseGL fetchCurrWiseGL(String currencyCode, 
       String bankCode) throws RemoteException  {
       CurrencyWiseGL currwisegl = null ;
       QueryByExample queryByExample = new QueryByExample(); 
       // Currency and bank select the row through getPO. A missing row is an error rather than a
       // null result.
       CurrencyWiseGL  currencywisegl = (CurrencyWiseGL)queryByExample.makeExamplePO(currencyWiseGLClass==null?(currencyWiseGLClass=loadClass("dm.persist.common.CurrencyWiseGL")):currencyWiseGLClass);
       currencywisegl.setCurrencyCode(currencyCode) ;
       currencywisegl.setBank(bankCode) ;
       
        try {
            currwisegl = (CurrencyWiseGL)getDataMgr().getPO(queryByExample);
         }
         catch(SQLException sqlEx) {
           Object currWiseGLTable[] = {"CURRENCYWISEGL"};
         
           throw new DMEjbException(new ExCode("error.fetch.table",currWiseGLTable), sqlEx);
         }
          if(currwisegl == null) {
           Object currWiseTableName[] = {"CURRENCYWISEGL"};
           throw new DMEjbException(new ExCode("no.recs.in.table",currWiseTableName));
        }
         return currwisegl ;

  }
  
  /**
   * Validates the account and returns the resulting warnings.
   */
  public WarningInfo validateAccount(AccountKey accountKey, String userCode) throws RemoteException {

    ArrayList mainCtlrWarnings = null;
    try{
     // The MainCtlr home comes from EJBHomeCache and a bean is created on every call. Any
     // exception is rethrown as DMEjbException carrying only its message, without the original as
     // cause.
     MainCtlrHome mainCtlrHome = (MainCtlrHome)
     (new EJBHomeCache()).getHome("dm.ejb.common.MainCtlrHome","MainCtlr",DMServers.SERVERIP,DMServers.PORTNO, DMServers.SERVERNAME);
     mainCtlrWarnings =
      mainCtlrHome.create().checkAccountValidation(accountKey.getBank(),
                                    accountKey.getBranch(),accountKey.getModule(),
                                    accountKey.getScheme(),accountKey.getAcctNo(),
                                    accountKey.getAcctISN(),userCode);
    }catch(Exception e) {
       throw new DMEjbException(e.getMessage());
    }
    
    // storeWarnings reshapes the two-vector result. It returns null when MainCtlr sends an empty
    // list.
    return storeWarnings(mainCtlrWarnings,accountKey);
    }

    
   /**
   * Validates the amount and returns the resulting warnings.
   */
  public WarningInfo validateAmount(AccountKey accountKey, double txnAmount, String userCode,
                                    String productType) throws RemoteException {

   // The account key parts and user code go into a Hashtable under fixed key names. AcctISN is
   // boxed into a Long because a Hashtable holds objects.
   Hashtable userParams  = new Hashtable();
   userParams.put("UserCode",userCode);
   userParams.put("Bank",accountKey.getBank());
   userParams.put("Branch",accountKey.getBranch());
   userParams.put("Module",accountKey.getModule());
   userParams.put("Scheme",accountKey.getScheme());
   userParams.put("AcctNo",accountKey.getAcctNo());
   userParams.put("AcctISN",new Long(accountKey.getAcctISN()));

    ArrayList mainCtlrWarnings = null;
    try{
     MainCtlrHome mainCtlrHome = (MainCtlrHome)
     (new EJBHomeCache()).getHome("dm.ejb.common.MainCtlrHome","MainCtlr",DMServers.SERVERIP,DMServers.PORTNO, DMServers.SERVERNAME);
     mainCtlrWarnings =
     mainCtlrHome.create().checkAmtValidation(userParams,txnAmount,productType,txnAmount);
    } catch(Exception e){
     throw new DMEjbException(e.getMessage());
    }
    
  return storeWarnings(mainCtlrWarnings,accountKey);
    }


  
  /**
   * Expects index 0 to hold a Vector of warning texts and index 1 a Vector of exception codes
   * parallel to it by index. With no codes, every warning is plain. Otherwise a warning whose code
   * is null or empty stays plain and the others become code-and-warning pairs. Warnings [A, B]
   * with codes ["", E1] give plain warning A and pair (E1, B).
   */
  public WarningInfo storeWarnings(ArrayList mainCtlrWarnings,AccountKey accountKey) throws RemoteException {
    WarningInfo warningInfo = null;
    
    if(!mainCtlrWarnings.isEmpty()) {
    Vector warnings            = (Vector)mainCtlrWarnings.get(0);
    Vector exceptionCodes      = (Vector)mainCtlrWarnings.get(1);
    if(exceptionCodes == null || exceptionCodes.size() <=0 )
      warningInfo = buildWarningInfoFromList(warnings);
    else
    warningInfo = buildWarningInfo(warnings,exceptionCodes);

    if(exceptionCodes != null && exceptionCodes.size() > 0 ) {
      addExceptionCodes(warningInfo,warnings,exceptionCodes);
      }
     }
     // Module, scheme and account number are stamped only when something was collected. An empty
     // input list returns null.
     if(warningInfo !=null) {
       warningInfo.setModule(accountKey.getModule());
       warningInfo.setScheme(accountKey.getScheme());
       warningInfo.setAcctNo(accountKey.getAcctNo()); 
     }
    return warningInfo;
    }

    private WarningInfo buildWarningInfo(Vector warnings, Vector exceptions) {
     WarningInfo warningInfo = null;

       // The result is created only when both vectors are non-empty. Codes must have at least as
       // many entries as warnings.
       if(warnings != null && exceptions != null && exceptions.size() >0 && warnings.size() > 0) {
           warningInfo = new WarningInfo();
           for(int i= 0; i < warnings.size(); i++) {
            if (exceptions.get(i)==null || ((String)exceptions.get(i)).equals("")) {
                   warningInfo.addWarnings((String)warnings.get(i));
            }

           }
       }

     return warningInfo;
    }

    private WarningInfo buildWarningInfoFromList(Vector warnings) {
    WarningInfo warningInfo = null;

       // Copies every warning text. Null or empty input yields null.
       if(warnings != null && warnings.size() > 0) {
           warningInfo = new WarningInfo();
           for(int i=0;i<warnings.size();i++)
           warningInfo.addWarnings((String)warnings.get(i));
       }
     return warningInfo;
    }

    private void addExceptionCodes(WarningInfo  warningInfo, Vector warnings, Vector exceptionCodes) {
     if(warningInfo == null) warningInfo = new  WarningInfo();

      // Adds each non-empty code together with the warning at the same index.
      for(int i= 0; i < warnings.size(); i++) {
       if(exceptionCodes.get(i)!=null && !((String)exceptionCodes.get(i)).equals(""))
         warningInfo.addExceptionCodes ((String)exceptionCodes.get(i),(String)warnings.get(i));

        }
    }

    /**
   * Methods to fetch the Charge Code tables
   */

  public String fetchChargeCodeDesc(String bank, String branch, String chargeCode)throws RemoteException  {
    // Returns the charge description or an empty string. An SQL failure is only logged, so callers
    // get the same empty string as for a missing charge.
    String chargeDesc="";
    Charge charge = null;

    QueryByExample qbe = new QueryByExample();
    Charge chrg = (Charge)
    qbe.makeExamplePO(chargeClass==null?(chargeClass=loadClass("dm.persist.common.Charge")):chargeClass);

    // The select list uses the PO's own mapping from the Desc logical name to its column.
    qbe.setSelectFields(new String[]{chrg.getDbColumnFor("Desc")});

    chrg.setBank(bank);
    chrg.setBranch(branch);
    chrg.setChargeCode(chargeCode);
      try {
        charge = (Charge)getDataMgr().getPO(qbe);
      }
      catch (SQLException sqlEx) {
         logError("Error fetch in charge code description from "+chrg.getTableName()) ;
      }
         if(charge != null) chargeDesc=charge.getDesc();

         return chargeDesc;

  }

 /**
  * Method to fetch the Charge Codes from the GobalCharges table
  */

  public GlobalCharge fetchGlobalCharges(String bank, String branch, String chargeCode,
                                         java.sql.Date effectiveDate) throws RemoteException {

    QueryByExample qbe = new QueryByExample();
    GlobalCharge gblchg = (GlobalCharge) 
    qbe.makeExamplePO(globalChargeClass==null?(globalChargeClass=loadClass("dm.persist.common.GlobalCharge")):globalChargeClass);
  
    gblchg.setBank(bank);
    gblchg.setBranch(branch);
    gblchg.setChargeCode(chargeCode);
    gblchg.setEffectiveDate(effectiveDate);
    // EffectiveDate gets a restriction with operator code 8 against the passed date, and rows are
    // ordered by effective date. The last element is taken: for rows dated d1 < d2 < d3 that pass
    // the restriction, d3's row is returned.
    qbe.addRestriction("EffectiveDate",8);
    qbe.setOrderByFields(new String[]{gblchg.getDbColumnFor("EffectiveDate")}) ;

 // Only the charge amounts, the minimum and maximum, and the GL account fields are loaded.
 qbe.setSelectFields(new String[]{gblchg.getDbColumnFor("ChargeAmount"),gblchg.getDbColumnFor("MinCharge"),gblchg.getDbColumnFor("MaxCharge"),gblchg.getDbColumnFor("GlAcctIsn"),gblchg.getDbColumnFor("GlAcctModule"),gblchg.getDbColumnFor("GlAcctScheme"),gblchg.getDbColumnFor("GlAcctNo")});

     GlobalCharge[] gblcharges = null;

    try{
        gblcharges = (GlobalCharge[])getDataMgr().getPOList(qbe);
    }
    catch(SQLException sqlEx) {
      Object gblchgTableName[] = {qbe.getPO().getTableName()};
      throw new DMEjbException(new ExCode("error.fetch.table",gblchgTableName),sqlEx);
   }

    // A null list is an error, while an empty array returns null.
    if(gblcharges == null) {
      throw new DMEjbException(new ExCode("no.such.global.charge.codes.specified"));
   }
           GlobalCharge globalChg = null;

           if (gblcharges.length > 0 ) {
               globalChg = gblcharges[gblcharges.length - 1];
           }

            return globalChg;

  }

  /**
   * Intermittent exchage rate for a currency in a branch
   *
   * returns the exchage rate
   */
public double getExchangeRate(
      ExchangeRate exchangeRate, String defaultRateType)
      throws RemoteException {
    // The leading marker receives the DOUBLE result registered through RETURN_TYPE. The seven
    // inputs follow, and the empty signature registers no out parameters.
    final String SP = "{? = call DMSF_XCHANGERATE(?,?,?,?,?,?,?)}";
    Object params[] = {exchangeRate.getBank(), defaultRateType,
     exchangeRate.getRateDate(), exchangeRate.getFromCurrency(),
     exchangeRate.getToCurrencyCode(),exchangeRate.getRateType(),
     exchangeRate.getActualNotional()};

    int signature[] = {};
    final int RETURN_TYPE = Types.DOUBLE;
    SPInfo spInfo = null;

    try {
      spInfo = getDataMgr().callFunction(SP, params,
                                                 RETURN_TYPE,signature);
    }
    catch (SQLException sqlEx) {
      throw new DMEjbException(new ExCode("func.call.exception"),
                               sqlEx);
    }

    return spInfo.getDouble();
  }
 
 
  /**
   * Calls DMSP_BCTT as of the branch's current day. includeUF maps to Y or N, and straight maps to
   * D instead of T for the intType argument. Eleven markers: eight inputs followed by the three
   * out types in signature. The result returned is spInfo.getDouble().
   */
  public double getBcttAmt(AccountKey accountKey, long vDate, boolean includeUF, boolean straight, double noOfDays) throws RemoteException {

    String bank = accountKey.getBank();
    String branch = accountKey.getBranch();
    Date asOnDate = AppParams.getBranchParam(bank,branch).getCurrentDay();
    String ufFlag = "N";
    if(includeUF)
       ufFlag = "Y";
    String intType = "T";
    if(straight)
      intType = "D";

    final String SP = "{ call DMSP_BCTT (?,?,?,?,?,?,?,?,?,?,?)}";
    Object params[] = {bank, branch,asOnDate,new Long(accountKey.getAcctISN()),new Long(vDate),ufFlag,intType,new Double(noOfDays)};
    int signature[] = {Types.DOUBLE,Types.INTEGER,Types.VARCHAR};
    
    SPInfo spInfo = null;

    try {
      spInfo = getDataMgr().callProcedure(SP, params,signature);
     }
    catch (SQLException sqlEx) {
      throw new DMEjbException(new ExCode("proc.call.exception"),sqlEx);
    }

    return spInfo.getDouble();

   }

  public SchemeProductLink fetchSchemeProductLink(String bank, String branch,
                                                  String module, String scheme,
                                                  String productCode) throws RemoteException   {
     QueryByExample queryByExample = new QueryByExample();
     SchemeProductLink schemeProductLink =  null;
     SchemeProductLink spl = (SchemeProductLink) queryByExample.makeExamplePO(schemeProductLinkClass==null?(schemeProductLinkClass=loadClass("dm.persist.common.SchemeProductLink")):schemeProductLinkClass);
     // Only the GL linkage, interest code and flag columns are selected.
     queryByExample.setSelectFields(new String[] {spl.getDbColumnFor("GlModule"),
	        			  spl.getDbColumnFor("GlScheme"),      
				                  spl.getDbColumnFor("AcctNo"),
				                  spl.getDbColumnFor("GlHeadIsn"),
				                  spl.getDbColumnFor("LastAppliedDate"),
                                                  spl.getDbColumnFor("InterestCode"),
                                                  spl.getDbColumnFor("TieredOrBanded"),
                                                  spl.getDbColumnFor("DebitCreditFlag") });
    
     spl.setBank(bank);
     spl.setBranch(branch);
     spl.setModule(module);
     spl.setScheme(scheme);
     spl.setProductCode(productCode);
     // ProductCode also gets a restriction with operator code 0, on top of being set on the
     // example.
     queryByExample.addRestriction("ProductCode",0);
  

      try {
           schemeProductLink = (SchemeProductLink)getDataMgr().getPO(queryByExample);
           // No matching row raises no.product.info.available, naming module and scheme.
           if(schemeProductLink==null) {
            Object params[] = {module,scheme};
            throw new DMEjbException(new ExCode("no.product.info.available",params));   
            }
       }  
       catch (SQLException sqlEx) {
	   Object productTableName[] = {"SCHEMEPRODUCTLINK"};
           throw new DMEjbException(new ExCode("error.fetch.table",productTableName),sqlEx);
	    }
 
       return schemeProductLink; 
  }

  public ReportFormInfo fetchLoginBankBranchDetail(ReportFormInfo  reportFormInfo)
                                                   throws RemoteException {
      // Fills ReportFormInfo from one joined row of BANKMASTER, BRANCHMASTER and STATES, then adds
      // the MAS bank and MAS branch records linked through BRANCHPARAMETERS.
      RowSet rs              = null;
      BankMaster bankMaster = null;
      BranchMaster branchMaster =null;

     // Branch columns are aliased with a BRANCH prefix so they can be read apart from the bank
     // columns of the same names.
     final String SELECT_BNK_NAME = "SELECT A.BANKNAME, A.ADDRESS1, "+
                                    "A.ADDRESS2, A.ADDRESS3, "+
                                    "A.CITY, A.PINCODE, "+
                                    "C.DESCRIPTION, B.BRANCHNAME , "+
                                    " B.ADDRESS1 BRANCHADDRESS1, B.ADDRESS2 BRANCHADDRESS2, "+
                                    "B.ADDRESS3 BRANCHADDRESS3, " +
                                    " B.CITY BRANCHCITY, B.PINCODE BRANCHPINCODE "+
                                    "FROM BANKMASTER A, BRANCHMASTER B, STATES C " +
                                    "WHERE A.BANK = B.BANK AND A.COUNTRYCODE = C.COUNTRYCODE "+
                                    "AND A.STATECODE = C.STATECODE AND A.BANK = ? AND B.BRANCH = ?";

  try {
    Object params[] = {reportFormInfo.getBankCode(),reportFormInfo.getBranchCode()};
    rs = getDataMgr().getRowSet(SELECT_BNK_NAME,params);
     if(rs == null || !rs.first()) {
       Object masName[] = {"BANKMASTER"};
       throw new DMEjbException(new ExCode("no.recs.in.table",masName));
     }
     bankMaster = new BankMaster();
     bankMaster.setBankName(rs.getString("BANKNAME"));
     bankMaster.setAddr1(rs.getString("ADDRESS1"));
     bankMaster.setAddr2(rs.getString("ADDRESS2"));
     bankMaster.setAddr3(rs.getString("ADDRESS3"));
     bankMaster.setCity(rs.getString("CITY"));
     bankMaster.setPincode(rs.getString("PINCODE"));
     reportFormInfo.setBankMaster(bankMaster) ;

     branchMaster = new BranchMaster();
     branchMaster.setBranchName(rs.getString("BRANCHNAME"));
     branchMaster.setAddr1(rs.getString("BRANCHADDRESS1"));
     branchMaster.setAddr2(rs.getString("BRANCHADDRESS2"));
     branchMaster.setAddr3(rs.getString("BRANCHADDRESS3"));
     branchMaster.setCity(rs.getString("BRANCHCITY"));
     branchMaster.setPincode(rs.getString("BRANCHPINCODE"));
     reportFormInfo.setBranchMaster(branchMaster);

     // The state description belongs to the bank, joined on the bank's country and state codes.
     reportFormInfo.setLoginBankStateDesc(rs.getString("DESCRIPTION"));
     reportFormInfo.setLoginBranchName(rs.getString("BRANCHNAME"));

     rs.close();
     // Both helpers throw no.recs.in.table when the branch has no linked MAS records, which aborts
     // the whole method.
     reportFormInfo.setApexMASBankMaster(fetchApexBankMaster(reportFormInfo.getBankCode(),reportFormInfo.getBranchCode()));
     reportFormInfo.setMasBranchMaster(fetchApexBranchMaster(reportFormInfo.getBankCode(),reportFormInfo.getBranchCode()));

    }
    catch (SQLException sqlEx) {
       Object keyName[] = {"BANKMASTER"};
       // SQL errors are reported without the SQLException attached.
       throw new DMEjbException(new ExCode("error.fetch.table",keyName));
    }

    return reportFormInfo;
  }
      
    /**
     * Method to fetch the ApexBankMaster.
     */
    
  private MASBankMaster fetchApexBankMaster(String bank,String branch) throws RemoteException {
      // Reads the MASBANKMASTER row whose MASBANK equals the APEXBANK of the MAS branch named in
      // the branch's BRANCHPARAMETERS. Only the first row is used.
      RowSet rs              = null;
      MASBankMaster masbankmaster = new MASBankMaster();
          
     final String SELECT_BNK_MST = "SELECT A.MASBANK, " +
                                     "C.MASBANKNAME, C.ADDRESS1, "+
                                     "C.ADDRESS2, C.ADDRESS3, "+
                                     "C.CITY, C.PINCODE, "+
                                     "B.MASBRANCHNAME, "+
                                     "B.ADDRESS1 MASBRANCHADDRESS1, "+
                                     "B.ADDRESS2  MASBRANCHADDRESS2, "+
                                     "B.ADDRESS3  MASBRANCHADDRESS3, "+
                                     "B.CITY  MASBRANCHCITY, B.PINCODE  MASBRANCHPINCODE "+
                                     "FROM BRANCHPARAMETERS A, MASBRANCHMASTER B, MASBANKMASTER C "+
                                     "WHERE A.MASBANK=B.MASBANK AND A.MASBRANCH=B.MASBRANCH "+
                                     "AND B.APEXBANK=C.MASBANK AND A.BANK=? AND A.BRANCH=? ";

   
    try {
      Object params[] = {bank,branch};
      rs = getDataMgr().getRowSet(SELECT_BNK_MST,params);
      if(rs == null || !rs.first()) {
         Object masbnkMstTable[] = {"MASBANKMASTER"};
         throw new DMEjbException(new ExCode("no.recs.in.table",masbnkMstTable));
      }

         // MasterBank comes from the branch parameter's MASBANK column, while name and address
         // come from the MASBANKMASTER row reached through APEXBANK. PINCODE is read as an int.
         masbankmaster.setMasterBank(rs.getInt("MASBANK"));
         masbankmaster.setMasterBankName(rs.getString("MASBANKNAME"));
         masbankmaster.setAddr1(rs.getString("ADDRESS1"));
         masbankmaster.setAddr2(rs.getString("ADDRESS2"));
         masbankmaster.setAddr3(rs.getString("ADDRESS3"));
         masbankmaster.setCity(rs.getString("CITY"));
         masbankmaster.setPincode(rs.getInt("PINCODE"));
     rs.close();

     return masbankmaster;
   }

      catch (SQLException sqlEx) {
          Object bnkMstKay[] = {"MASBANKMASTER"};
          throw new DMEjbException(new ExCode("error.fetch.table",bnkMstKay));
      }
    
   }

  /**
   * Method to fetch the APEXBranchMaster.
   */

  private MASBranchMaster fetchApexBranchMaster(String bank,String branch) throws RemoteException{
    // Runs the same SQL as fetchApexBankMaster but reads the MASBRANCH-prefixed aliases, so the
    // result describes the MAS branch itself.
    RowSet rs              = null;
    MASBranchMaster maBranchMaster =null;
    
     final String SELECT_BRCH_MST = "SELECT A.MASBANK, " +
                                     "C.MASBANKNAME, C.ADDRESS1, "+
                                     "C.ADDRESS2, C.ADDRESS3, "+
                                     "C.CITY, C.PINCODE, "+
                                     "B.MASBRANCHNAME, "+
                                     "B.ADDRESS1 MASBRANCHADDRESS1, "+
                                     "B.ADDRESS2  MASBRANCHADDRESS2, "+
                                     "B.ADDRESS3  MASBRANCHADDRESS3, "+
                                     "B.CITY  MASBRANCHCITY, B.PINCODE  MASBRANCHPINCODE "+
                                     "FROM BRANCHPARAMETERS A, MASBRANCHMASTER B, MASBANKMASTER C "+
                                     "WHERE A.MASBANK=B.MASBANK AND A.MASBRANCH=B.MASBRANCH "+
                                     "AND B.APEXBANK=C.MASBANK AND A.BANK=? AND A.BRANCH=? ";
   try {
      Object params[] = {bank,branch};
      rs = getDataMgr().getRowSet(SELECT_BRCH_MST,params);
      if(rs == null || !rs.first()) {
         Object masBrchMstTable[] = {"MASBRANCHMASTER"};
         throw new DMEjbException(new ExCode("no.recs.in.table",masBrchMstTable));
      }
         maBranchMaster = new MASBranchMaster();
         maBranchMaster.setMasterBank(rs.getInt("MASBANK"));
         maBranchMaster.setMasterBranchName(rs.getString("MASBRANCHNAME"));
         maBranchMaster.setAddr1(rs.getString("MASBRANCHADDRESS1"));
         maBranchMaster.setAddr2(rs.getString("MASBRANCHADDRESS2"));
         maBranchMaster.setAddr3(rs.getString("MASBRANCHADDRESS3"));
         maBranchMaster.setCity(rs.getString("MASBRANCHCITY"));
         maBranchMaster.setPincode(rs.getInt("MASBRANCHPINCODE"));
     rs.close();
          
     return maBranchMaster;
  }

  catch (SQLException sqlEx) {
           Object brchMstKay[] = {"MASBRANCHMASTER"};
           throw new DMEjbException(new ExCode("error.fetch.table",brchMstKay));
  }
    

 }

 public GlobalCharge fetchGlobalCharge(String bank, String branch, String chargeCode)
                                       throws RemoteException   {
     QueryByExample queryByExample = new QueryByExample();
     GlobalCharge globalCharge = null;
     globalCharge = (GlobalCharge) queryByExample.makeExamplePO(globalChargeClass==null?(globalChargeClass=loadClass("dm.persist.common.GlobalCharge")):globalChargeClass);
     globalCharge.setBank(bank);
     globalCharge.setBranch(branch);
     globalCharge.setChargeCode(chargeCode) ;
     // Two queries: the latest effective date for the charge, then the row at that date.
     globalCharge.setEffectiveDate(fetchGlobalChargeEffectiveDate(bank,branch,chargeCode));
    
    try{
        // A null result from getPO is returned as it is, without an error.
        globalCharge = (GlobalCharge) getDataMgr().getPO(queryByExample);
       }
    catch (SQLException sqlEx) {
       Object chargeName[] = {"GLOBALCHARGES"};
       throw new DMEjbException(new ExCode("error.fetch.table",chargeName),sqlEx);
    }
   return globalCharge;
  }


public RangeConstraints[] fetchRangeConstraints(RangeConstraints rangeConstraints)
                                             throws RemoteException {
    
    QueryByExample queryByExample = new QueryByExample();
    RangeConstraints rangeConstraint =null;
    rangeConstraint = (RangeConstraints)queryByExample.makeExamplePO(rangeConstraintsClass==null?(rangeConstraintsClass=loadClass("dm.persist.common.RangeConstraints")):rangeConstraintsClass);
    // Only table name and column name are taken from the argument. Every RANGECONSTRAINTS row for
    // that pair is returned.
    rangeConstraint.setRConsTableName(rangeConstraints.getRConsTableName());
    rangeConstraint.setColumnName(rangeConstraints.getColumnName()); 
    
    RangeConstraints[] rangeConstraint1 = null;
    try{
    rangeConstraint1 = (RangeConstraints[]) getDataMgr().getPOList(queryByExample);
    }
    catch (SQLException sqlEx) {
       Object chargeName[] = {"RANGECONSTRAINTS"};
       throw new DMEjbException(new ExCode("error.fetch.table",chargeName),sqlEx);
    }
    
    if(rangeConstraint1 == null) {
      Object rngConstName[] = {"RANGECONSTRAINTS"}; 
      throw new DMEjbException(new ExCode("no.recs.in.table",rngConstName));
    }
   return rangeConstraint1;
  }

 private Date fetchGlobalChargeEffectiveDate(String bank, String branch, String chargeCode)
                                             throws RemoteException {
     QueryByExample queryByExample = new QueryByExample();
     GlobalCharge globalCharge = null;
     globalCharge = (GlobalCharge) queryByExample.makeExamplePO(globalChargeClass==null?(globalChargeClass=loadClass("dm.persist.common.GlobalCharge")):globalChargeClass);
     globalCharge.setBank(bank);
     globalCharge.setBranch(branch);
     globalCharge.setChargeCode(chargeCode) ;
     // The aggregate is aliased EFFECTIVEDATE so it maps onto the PO's effective date field.
     queryByExample.setSelectFields(new String[]{" MAX(EFFECTIVEDATE) EFFECTIVEDATE "});
   
    Object[] chargeName = {"GLOBALCHARGES"};
     try{
      globalCharge = (GlobalCharge) getDataMgr().getPO(queryByExample);
     if(globalCharge == null) {
      throw new DMEjbException(new ExCode("no.recs.in.table",chargeName));
     }
    }
   catch (SQLException sqlEx) {
      throw new DMEjbException(new ExCode("error.fetch.table",chargeName),sqlEx);
   }

   return globalCharge.getEffectiveDate();
   }

   public WarningInfo validateAmount(AccountKey accountKey, double txnAmount, String userCode,String instrumentType,double amountLimit) throws RemoteException {
   
    Hashtable userParams  = new Hashtable();
    userParams.put("UserCode",userCode);
    userParams.put("Bank",accountKey.getBank());
    userParams.put("Branch",accountKey.getBranch());
    userParams.put("Module",accountKey.getModule());
    userParams.put("Scheme",accountKey.getScheme());
    userParams.put("AcctNo",accountKey.getAcctNo());
    userParams.put("AcctISN",new Long(accountKey.getAcctISN()));

    ArrayList mainCtlrWarnings = null;
    try{
     MainCtlrHome mainCtlrHome = (MainCtlrHome)
     (new EJBHomeCache()).getHome("dm.ejb.common.MainCtlrHome","MainCtlr",DMServers.SERVERIP,DMServers.PORTNO, DMServers.SERVERNAME);
     // Same as the four-argument validateAmount, but passes the caller's instrument type and
     // amount limit.
     mainCtlrWarnings =mainCtlrHome.create().checkAmtValidation(userParams,txnAmount,instrumentType,amountLimit);
    } catch(Exception e){
     throw new DMEjbException(e.getMessage());
    }

  return storeWarnings(mainCtlrWarnings,accountKey);
   }
  public void obtainDataBaseLock(LockInfo lockInfo, LockRows[] lockRows)
                                 throws RemoteException {
  
    // Null or empty input returns before any database work, so DMSP_CHECKLOCK is not called.
    if(lockRows == null || lockRows.length <= 0 )
      return;

    String handleId = lockInfo.buildHandleID();
    final String CALL_SP = "{call DMSP_CHECKLOCK (?, ?, ?, ?)}";
    int signature[]= {Types.INTEGER,Types.VARCHAR};
    Object params[] = {handleId,"LOCKROWS"};
    try{
    LockRows lockRow = null;
    for(int i = 0; i < lockRows.length; i++) {
      lockRow = lockRows[i];
      // checkLockRow returns 1 when a row exists with a different update count, and that row is
      // rewritten. It returns 0 when none exists, and the row is inserted. It returns -1 when the
      // stored count already matches, and the row is left alone.
      int check = checkLockRow(lockRow);
      if(check > 0)
        updateLockRow(lockRow);
       else
         if(check == 0) {
           getDataMgr().insertPO(lockRow);
         }
    } 
    // The procedure runs once, after all rows are written, with the handle id and the table name
    // LOCKROWS; INTEGER and VARCHAR are registered as its out types.
    getDataMgr().callProcedure(CALL_SP,params,signature);
    }catch(SQLException sqlEx) {
    throw new DMEjbException(new ExCode("error.in.locking.recs"),sqlEx);
    }
  }

 /**
  * Looks up the lock row by account ISN and handle id and compares numUpdates: equal gives -1,
  * different gives 1, absent gives 0.
  */
 private int checkLockRow(LockRows lockRow) throws RemoteException {
   int  count = 0;
   QueryByExample queryByExample = new QueryByExample();
   LockRows lockRows =(LockRows)queryByExample.makeExamplePO(lockRowsClass==null?(lockRowsClass=loadClass("dm.persist.admin.LockRows")):lockRowsClass);
   LockRows rows = null;
   lockRows.setAcctIsn(lockRow.getAcctIsn());
   lockRows.setHandleId(lockRow.getHandleId());
   
    try {
      rows = (LockRows)getDataMgr().getPO(queryByExample);
      if(rows != null && rows.getNumUpdates()==lockRow.getNumUpdates()) 
        count = -1;
      else if(rows != null)
        count = 1;
     } 
   catch (SQLException sqlEx) {
    Object rowsName[] = {"LOCKROWS"};
    throw new DMEjbException(new ExCode("error.fetch.table",rowsName),sqlEx);
   }
   return count;
 }

 /**
  * Writes the new numUpdates onto the row matching account ISN and handle id. obtainDataBaseLock
  * ignores the returned count.
  */
 private int updateLockRow(LockRows lockRows) throws RemoteException {
   LockRows lockRow =  new LockRows();
   
   QueryByExample queryByExample = new QueryByExample();
   LockRows updateLockRows =(LockRows)queryByExample.makeExamplePO(lockRowsClass==null?(lockRowsClass=loadClass("dm.persist.admin.LockRows")):lockRowsClass);
   int  count = 0;
   updateLockRows.setAcctIsn(lockRows.getAcctIsn());
   updateLockRows.setHandleId(lockRows.getHandleId());
   lockRow.initPrimitivesAsNull(); 
   lockRow.setNumUpdates(lockRows.getNumUpdates());
    
  try {
      count = getDataMgr().updatePO(lockRow, queryByExample);
        
     } 
   catch (SQLException sqlEx) {
    Object rowsName[] = {"LOCKROWS"};
    throw new DMEjbException(new ExCode("error.fetch.table",rowsName),sqlEx);
   }
   return count;
 }

  public void obtainDataBaseLock(LockInfo lockInfo, long cashBatchNo,
                                 long transferBatchNo) throws RemoteException {
                                 
    // When buildLockRows returns null, the other overload returns at once.
    LockRows[] lockRows = buildLockRows(lockInfo, cashBatchNo, transferBatchNo);
    obtainDataBaseLock(lockInfo, lockRows);
  }


  private LockRows[] buildLockRows(LockInfo lockInfo, long cashBatchNo,
                                   long transferBatchNo) throws RemoteException {
    String bank           = lockInfo.getBankCode();
    String branch         = lockInfo.getBranchCode();
    Date   currentDay     = lockInfo.getBranchCurrDate();
    ArrayList lockRowList = new ArrayList();
    CashTxnBatchHdr cashTxnBatchHdr = null;
    
    //fetching transactions of cash batch no    
    if(cashBatchNo > 0) {
      // A cash batch header, when found, supplies its linked transfer batch number, replacing the
      // argument. If that is still 0, the account manager's voucher header lookup by cash batch
      // number supplies it.
      cashTxnBatchHdr = getCashMgr().
        fetchCashBatchHeader (bank, branch, cashBatchNo, currentDay);
       if(cashTxnBatchHdr != null)
        transferBatchNo = cashTxnBatchHdr.getTransferBatchNo(); 
        
      if(transferBatchNo == 0) 
        transferBatchNo = getAccountMgr().
           fetchVoucherHeader (bank, branch,cashBatchNo, currentDay);	 
      // Cash batch rows start the list. Transfer rows are appended to the same list below.
      lockRowList = buildCashBatchLockRows(lockInfo, cashBatchNo);	   
    }
    
    //fetching transactions of transfer batch no  
    if(transferBatchNo > 0) {
      lockRowList = buildTransferBatchLockRows(lockInfo, transferBatchNo,
                                    lockRowList);
    }
    
    LockRows[] lockRows = null;
    // An empty list gives null rather than an empty array.
    if(lockRowList.size() > 0) {
      lockRows = (LockRows[]) lockRowList.toArray(new LockRows[0]);
    }

    return lockRows;
  }

  /**
   * Builds one LockRows per cash batch line whose module does not pass matchModuleType(0). Each
   * row carries the account ISN, this lock's handle id and the account's current update count.
   */
  private ArrayList buildCashBatchLockRows(LockInfo lockInfo, long cashBatchNo) 
                          throws RemoteException {
                          
    String bank           = lockInfo.getBankCode();
    String branch         = lockInfo.getBranchCode();
    Date   currentDay     = lockInfo.getBranchCurrDate();
    String handleId       = lockInfo.buildHandleID();
    
    ICashMgr cashMgr = getCashMgr();
    CashTxnBatchLine[] cashTxnBatchLines = cashMgr.getCashBatchLines( bank, branch, cashBatchNo, 
                                              currentDay);
    ArrayList lockRowList = new ArrayList();
    if(cashTxnBatchLines != null && cashTxnBatchLines.length > 0) {
      for(int count = 0; count < cashTxnBatchLines.length; count++) {
        CashTxnBatchLine cashBatchLine = cashTxnBatchLines[count];
        boolean isGLModule = AppParams.getModule(cashBatchLine.getBank(),
                                                 cashBatchLine.getModule()).
                                                 matchModuleType(0);
        if (!isGLModule) {                                         
          LockRows lockRow = new LockRows();
         	lockRow.setAcctIsn(cashBatchLine.getAcctIsn());
          lockRow.setHandleId(handleId);
          
          // The update count is fetched per line, so each line costs one remote call to the
          // account manager.
          lockRow.setNumUpdates( getAccountMgr().fetchNoOfUpdatesOfAcct(bank,
                         cashBatchLine.getAcctIsn()));
             
          lockRowList.add(lockRow);         
         }
      }
    }
    return lockRowList;
  }


  /**
   * Applies the same rule as the cash version to transfer batch lines, appending to the list
   * passed in and returning that same list.
   */
  private ArrayList buildTransferBatchLockRows(LockInfo lockInfo, long transferBatchNo, ArrayList lockRowList) 
                      throws RemoteException {
                      
    String bank           = lockInfo.getBankCode();
    String branch         = lockInfo.getBranchCode();
    Date   currentDay     = lockInfo.getBranchCurrDate();
    String handleId       = lockInfo.buildHandleID();
    
    ITransferMgr transferMgr = getTransferMgr();
    TransferDetail[] transferTrans = transferMgr.getTransferBatchLines(bank, branch,
                                                  transferBatchNo, currentDay);
    
    if(transferTrans != null && transferTrans.length > 0) {                                               
      for(int index = 0; index < transferTrans.length; index++) {
        TransferDetail transferDetails = transferTrans[index];
        boolean isGLModule = AppParams.getModule
				                      (transferDetails.getBank(),
				                       transferDetails.getModule()).
				                       matchModuleType(0);
        if (!isGLModule) {                                               
          LockRows lockRow = new LockRows();
         	lockRow.setAcctIsn(transferDetails.getAcctIsn());
          lockRow.setHandleId(handleId);
                 
          lockRow.setNumUpdates(getAccountMgr().fetchNoOfUpdatesOfAcct(bank,
                         transferDetails.getAcctIsn()));
                     
          lockRowList.add(lockRow); 
        }
      }
    }
    return lockRowList;
  }
                                   
  /**
   * Method to fetch the Currency Description
   */
  
  public String fetchCurrencyDesc(String bank, String currencyCode)throws RemoteException{
    
    // Works like fetchChargeCodeDesc for currencies: SQL failures are logged and an empty string
    // is returned.
    String currencyDesc="";
    Currency currency = null;
    QueryByExample qbe = new QueryByExample();
    Currency crr = (Currency)
    qbe.makeExamplePO(currencyClass==null?(currencyClass=loadClass("dm.persist.common.Currency")):currencyClass);
    qbe.setSelectFields(new String[]{crr.getDbColumnFor("Desc")});
   
    crr.setBank(bank);
    crr.setCurrencyCode(currencyCode);
      try {
        currency = (Currency)getDataMgr().getPO(qbe);
      }
      catch (SQLException sqlEx) {
         logError("Error fetch in charge code description from "+crr.getTableName()) ;
      }
         if(currency != null) currencyDesc=currency.getDesc();

         return currencyDesc;

  }
    
   /**
    * Method to fetch the UserLimits.
    */

  public UserLimit fetchUserLimits(String bank, String userCode)throws RemoteException    {
    
    UserLimit userLimit =  null;
    QueryByExample queryByExample = new QueryByExample();
    UserLimit userlimit = (UserLimit) queryByExample.makeExamplePO(userLimitClass==null?(userLimitClass=loadClass("dm.persist.admin.UserLimit")):userLimitClass);
    // Only ExcessLimit and TodLimit are loaded. No row yields null, not an error.
    queryByExample.setSelectFields(new String[]{userlimit.getDbColumnFor("ExcessLimit"),userlimit.getDbColumnFor("TodLimit")});
  
    userlimit.setBank(bank);
    userlimit.setUserCode(userCode);

    try{
      userLimit = (UserLimit) getDataMgr().getPO(queryByExample);
      }
      catch (SQLException sqlEx) {
        Object userlimitsTableName[] = {"USERLIMITS"};
        throw new DMEjbException(new ExCode("error.fetch.table",userlimitsTableName),sqlEx);
      }

    return userLimit;
  }  

  /**
   * Method to fetch the set of branches for the sub member concept.
   */

 public Object[] fetchSubMemberBranch(String bank,String brF,String brT, boolean isUpdate) throws RemoteException  {
   
    // Returns the branch codes of the bank, ordered by Branch.
    QueryByExample queryByExample = new QueryByExample();
    BranchMaster  branchmaster = (BranchMaster) 
    queryByExample.makeExamplePO(branchMasterClass==null?(branchMasterClass=loadClass("dm.persist.common.BranchMaster")):branchMasterClass);    
    branchmaster.setBank(bank);
    branchmaster.setBranch(brF);
    // With isUpdate, IsSubMember is set true and forceUpdate is called on that flag before the
    // query.
    if(isUpdate){
      branchmaster.setIsSubMember(true) ;
      branchmaster.forceUpdate("isSubMember");
    }
    queryByExample.setSelectFields(new String[]{branchmaster.getDbColumnFor("Branch")}) ;
    // Branch gets restriction code 13 with brF and brT as its two operands, and the example's
    // Branch is also set to brF.
    queryByExample.addRestriction("Branch",13,new Object[] {brF,brT}) ;
    queryByExample.setOrderByFields(new String[]{"Branch"});
   
    Object[] branches = null;
 
    try {
      DMPersist[] branchMaster = getDataMgr().getPOList(queryByExample);
   
      if (branchMaster == null || branchMaster.length <= 0)
      throw new DMEjbException(new ExCode("no.branch.masters"));

       // Only the branch codes are returned, as Objects.
       branches = new Object[branchMaster.length];
        for(int i=0; i<branchMaster.length; i++)
        branches[i] = ((BranchMaster) branchMaster[i]).getBranch();
       }

    catch (SQLException sqlEx) {
      throw new DMEjbException(new ExCode("error.fetch.branch.masters"), sqlEx);
     }
   return branches;
  }

  /**
   * Method to fetch the UserCurrency table.
   */

  public UserCurrency fetchUserCurrency(String userCode, String currencyCode) throws RemoteException {
    UserCurrency userCurrency = null ;
    QueryByExample queryByExample = new QueryByExample();
    UserCurrency  usercurrency = (UserCurrency) queryByExample.makeExamplePO(userCurrencyClass==null?(userCurrencyClass=loadClass("dm.persist.trans.UserCurrency")):userCurrencyClass);
    // Only the currency limit and credit amount are loaded for the user and currency. No row
    // yields null.
    queryByExample.setSelectFields(new String[] {usercurrency.getDbColumnFor("CurrencyLimit"),usercurrency.getDbColumnFor("CreditAmount")});
   
    usercurrency.setUserCode(userCode) ;
    usercurrency.setCurrencyCode(currencyCode);

    try{
       userCurrency = (UserCurrency) getDataMgr().getPO(queryByExample);
      }
      catch(SQLException sqlEx) {
        Object userCurrencyTableName[] = {"USERCURRENCY"};
        throw new DMEjbException(new ExCode("error.fetch.table",userCurrencyTableName),sqlEx);
      }

     return userCurrency;
  }

  /**
   * This method will return boolean value for ProductCode present or not
   * in table SchemeProductLink.
   */

  public boolean isProductCodePresent(String bank, String branch, String module,
                                      String scheme, String productCode)   throws RemoteException{
    boolean isPresent = false;
    int countRows = 0;
       
    QueryByExample queryByExample = new QueryByExample();
    SchemeProductLink schemeProductLink = (SchemeProductLink) queryByExample.makeExamplePO(schemeProductLinkClass==null?(schemeProductLinkClass=loadClass("dm.persist.common.SchemeProductLink")):schemeProductLinkClass);
    
    schemeProductLink.setBank(bank);
    schemeProductLink.setBranch(branch);
    schemeProductLink.setModule(module);
    schemeProductLink.setScheme(scheme);
    schemeProductLink.setProductCode(productCode);

         
   try{
        // Counts SchemeProductLink rows matching all five keys, and any count above zero means
        // present. The SQL failure is rethrown without its cause.
        countRows = getDataMgr().getCountRows(queryByExample);
      }
      catch(SQLException sqlEx) {
          throw new DMEjbException(new ExCode("error.fetch.count.rows"));
      }
    if(countRows>0)isPresent = true;
    return isPresent;
   }

  public void isCreatorAuthoriserSame(String bank, String branch,String userCode,
                                      String userId) {
   // Throws only when the branch does not allow creator and authoriser to be the same and the two
   // codes match ignoring case. Otherwise it returns normally.
   BranchParam branchParam = AppParams.getBranchParam(bank,branch);
   if(!branchParam.areCreatorAuthoriserSame() &&
     userCode.equalsIgnoreCase(userId)) {
      Object paras[] = {userId};
      throw new DMEjbException(new ExCode("same.user.cannot.authorise",paras));
     }
  }  


  public Currency getCurrencyDetails(String bank, String currencyCode) throws RemoteException {
     QueryByExample queryByExample = new QueryByExample();
     Currency currency = null;
     currency = (Currency)queryByExample.makeExamplePO(currencyClass==null?(currencyClass=loadClass("dm.persist.common.Currency")):currencyClass);
     currency.setBank(bank);
     currency.setCurrencyCode(currencyCode) ;
   
    try{
        // Returns the whole currency row, or null when none matches.
        currency = (Currency) getDataMgr().getPO(queryByExample);
      }
    catch (SQLException sqlEx) {
       Object currency1[] = {"CURRENCIES"};
       throw new DMEjbException(new ExCode("error.fetch.table",currency1),sqlEx);
       }
    return currency;

  }


public WarningInfo validateAmount(AccountKey accountKey, double txnAmount, String userCode,String instrumentType,double amountLimit, String transferProcess) throws RemoteException {
 Hashtable userParams = new Hashtable();
 
 userParams.put("UserCode",userCode);
 userParams.put("Bank",accountKey.getBank());
 userParams.put("Branch",accountKey.getBranch());
 userParams.put("Module",accountKey.getModule());
 userParams.put("Scheme",accountKey.getScheme());
 userParams.put("AcctNo",accountKey.getAcctNo());
 userParams.put("AcctISN",new Long(accountKey.getAcctISN()));

    ArrayList mainCtlrWarnings = null;
   
    try{
     MainCtlrHome mainCtlrHome = (MainCtlrHome)
     (new EJBHomeCache()).getHome("dm.ejb.common.MainCtlrHome","MainCtlr",DMServers.SERVERIP,DMServers.PORTNO, DMServers.SERVERNAME);
     // Passes transferProcess as the extra argument to the five-parameter checkAmtValidation.
     // Everything else matches the five-argument validateAmount.
     mainCtlrWarnings =mainCtlrHome.create().checkAmtValidation(userParams,txnAmount,instrumentType,amountLimit,transferProcess);
    } catch(Exception e){
     throw new DMEjbException(e.getMessage());
    }

  return storeWarnings(mainCtlrWarnings,accountKey);
 }

 	public Module[] fetchModules(String bank) throws RemoteException {
  		QueryByExample qbe = new QueryByExample();
    Module module  = (Module)
    qbe.makeExamplePO(moduleClass==null?(moduleClass=loadClass("dm.persist.common.Module")):moduleClass);
		module.setBank(bank);
    Module[] moduleTypes = null;
	    try {
    		// All module types of the bank. A null list is an error.
    		moduleTypes = (Module[]) getDataMgr().getPOList(qbe);
		}
			catch (SQLException sqlEx) {
      	Object modelTypesTableName[] = {"MODULETYPES"};
			throw new DMEjbException(
        new ExCode("error.fetch.table",modelTypesTableName), sqlEx);
		}

  if (moduleTypes == null) {
		Object modelTypesTableName[] = {"MODULETYPES"};
		throw new DMEjbException(new ExCode("no.recs.in.table",modelTypesTableName));
   	}

		return moduleTypes;
}
	

  public WarningInfo validateTermLoanAccount(AccountKey accountKey, String userCode,boolean terLoan) throws RemoteException {
  
    ArrayList mainCtlrWarnings = null;
    try{
     MainCtlrHome mainCtlrHome = (MainCtlrHome)
     (new EJBHomeCache()).getHome("dm.ejb.common.MainCtlrHome","MainCtlr",DMServers.SERVERIP,DMServers.PORTNO, DMServers.SERVERNAME);
     // Same as validateAccount, but calls checkAccountValidationForTL with the terLoan flag.
     mainCtlrWarnings =
         mainCtlrHome.create().checkAccountValidationForTL(accountKey.getBank(),
                                    accountKey.getBranch(),accountKey.getModule(),
                                    accountKey.getScheme(),accountKey.getAcctNo(),
                                    accountKey.getAcctISN(),userCode,terLoan);
    }catch(Exception e) {
       throw new DMEjbException(e.getMessage());
    }
    
    return storeWarnings(mainCtlrWarnings,accountKey);
    }
    
    public ExportSummaryField[] getSummaryValues(
     ExportSummaryField[] expSummaryField) throws RemoteException {
    // Replaces each field whose type is query, in any case, with runSummaryQuery's result. Other
    // fields pass through unchanged, and the same array is returned.
    for(int i = 0; i < expSummaryField.length; i++) {
      if(expSummaryField[i].getType() != null &&
         expSummaryField[i].getType().equalsIgnoreCase("query"))
         expSummaryField[i] = runSummaryQuery(expSummaryField[i]);
    }
    return expSummaryField;
  }

  private ExportSummaryField runSummaryQuery(ExportSummaryField expField)
                                        throws RemoteException {
    String strQuery = expField.getQuery().trim();
    // The whole query text is upper-cased, string literals included, before it runs.
    strQuery = strQuery.toUpperCase();
    String[] params = expField.getParamList();
    RowSet rs = null; 
    try {
      rs = getDataMgr().getRowSet(strQuery, params);
      if (rs != null && rs.first()) {
          String strTmp = rs.getString(1);
          // Takes the first column of the first row, trimmed, plus a trailing comma, so 125
          // becomes 125,. With no rows the field keeps its value.
          expField.setValue(strTmp.trim()+",");
          rs.close();
        }
    }
    catch (SQLException sqlEx) {
      throw new DMEjbException(new ExCode("no.export"));
    }

    return expField;
  }

  public void validateUI(ExportInfo exportInfo) {
   // Each list element is a UIElement[]. Every element naming both a class and a method has its
   // custom validator run, and a failure propagates as DMEjbException.
   ArrayList uiMaps = exportInfo.getUIElementList() ;
   UIElement[] uiElements = null;
   for(int i = 0; i < uiMaps.size(); i++) {
     uiElements= (UIElement [])uiMaps.get(i);
     validateElements(uiElements);
   }
 }

 
 private void validateElements(UIElement[] uiElements) {
   for(int i=0; i<uiElements.length; i++) {
     if(uiElements[i].getClassName()!=null &&
      uiElements[i].getMethodName()!=null) {
       // The whole array is passed along so the validator's arguments can be taken from sibling
       // elements.
       runCustomValidation(uiElements[i],uiElements);
     }
   }
 }
 
  
 /**
  * Loads the validator class by name, builds argument types and values from the element's params,
  * finds the public method with exactly those types, and invokes it on a new instance made by the
  * no-argument constructor.
  */
 private void runCustomValidation(UIElement uiElement, UIElement[] uiElements) throws DMEjbException {
   String className  = uiElement.getClassName();
   String methodName = uiElement.getMethodName();
   String logName    = uiElement.getLogicalName();
   try {
     if(className == null)
     return;

   Class cls = Class.forName(className);        
   ArrayList list = buildMethodParams(uiElements,uiElement);
   Iterator it = list.iterator();
   
   // buildMethodParams returns the types array first and the values array second.
   Class[] args = (Class[])it.next();
   Object params[] = (Object[])it.next();
   java.lang.reflect.Method m = 
       cls.getMethod(methodName,args);
   m.invoke(cls.newInstance(),params);
    }catch(ClassNotFoundException cnfEx) {
       Object[] err = {logName};
       throw new DMEjbException(new ExCode(
        "error.running.custom.validation",err),cnfEx);
    }catch(IllegalAccessException iaeEx) {
       Object[] err = {logName};
       throw new DMEjbException(new ExCode(
        "error.running.custom.validation",err),iaeEx);
    }catch(InstantiationException insEx) {
       Object[] err = {logName};
       throw new DMEjbException(new ExCode(
        "error.running.custom.validation",err),insEx);
    }catch(NoSuchMethodException nsmEx) {
       Object[] err = {logName};
       throw new DMEjbException(new ExCode(
        "error.running.custom.validation",err),nsmEx);
    }catch(InvocationTargetException itEx) {
       Object[] err = {logName};
       // A validator exception that has a message is rethrown with just that text. Otherwise the
       // generic key names the element's logical name.
       Exception ex = (Exception)itEx.getCause();
       if(ex != null && ex.getMessage() != null)
       throw new DMEjbException(ex.getMessage());
       else 
       throw new DMEjbException(new ExCode(
        "error.running.custom.validation",err),itEx);
    }   
 }
 
 /**
  * Walks the element's params in insertion order; each entry maps a parameter name to a fully
  * qualified class name. The value comes from the first element whose key contains the name:
  * parameter amt matches an element with logical name TxnAmt, key txnamt. A parameter with no
  * match keeps a null value.
  */
 private ArrayList  buildMethodParams(UIElement[] uiElements, UIElement uiElement) 
                                         throws ClassNotFoundException{  
    ArrayList list  = new ArrayList(); 
    Class[] paramTypes  = null; 
    Object paramValues[] = null; 
  
  if(uiElement.getParams() != null) {
     LinkedHashMap inputParams = uiElement.getParams();  
      paramTypes  = new Class[inputParams.size()]; 
      paramValues = new Object[inputParams.size()]; 
     int cnt = 0; 
      for(Iterator cntItr = inputParams.keySet().iterator(); cntItr.hasNext();) { 
       String inputParamName = (String)cntItr.next(); 
       String classType = (String)inputParams.get(inputParamName); 
       paramTypes[cnt] = Class.forName(classType); 
       for(int i = 0; i< uiElements.length; i++) { 
         String keyName = getParamKey(uiElements[i]); 
         // The key is lower-cased but the parameter name is not, so a name containing upper-case
         // letters never matches.
         if(keyName.indexOf(inputParamName) > -1) { 
           paramValues[cnt] = convertValue(paramTypes[cnt],uiElements[i].getValue()); 
           break; 
         } 
       } 
         cnt++; 
      } 
     list.add(paramTypes); 
     list.add(paramValues);     
    } 
    return list; 
  } 
  

 /**
  * Converts text to the requested type by == comparison on Class objects. It covers String, the
  * double, int, long and boolean wrappers and primitives, java.sql.Date and Timestamp; any other
  * type yields null. Numeric parsing of bad text throws NumberFormatException.
  */
 private Object convertValue(Class type, String value) {
  Object outParam = null;
  
   if(type == (stringClass==null?
    (stringClass=loadClass("java.lang.String")):stringClass)) { 
     outParam = value;
   }else if(type == (doubleClass==null?
    (doubleClass=loadClass("java.lang.Double")):doubleClass) || 
             type == double.class) {
      outParam = new Double(value);
   }else if(type == (integerClass==null?
    (integerClass=loadClass("java.lang.Integer")):integerClass) || 
           type == int.class) {
    outParam = new Integer(value);
   }else if(type == (longClass==null?
    (longClass=loadClass("java.lang.Long")):longClass) ||
           type == long.class) {
    outParam = new Long(value);
   }else if(type == (booleanClass==null?
    (booleanClass=loadClass("java.lang.Boolean")):booleanClass) ||
           type == boolean.class) {
     // Null becomes false and yes in any case becomes true. Other text follows Boolean's own
     // parsing, where only true in any case is true, so Y gives false.
     if(value == null)
       value = "false";
     else if(value.equalsIgnoreCase("yes"))
     value = "true";
     outParam = new Boolean(value);
   }else if(type == (sqlDateClass==null?
    (sqlDateClass=loadClass("java.sql.Date")):sqlDateClass)) {
     // Dates are read as dd-MM-yyyy whatever the bank's configured format.
     outParam = DateUtil.parseSqlDate(value,"dd-MM-yyyy");
   }else if(type == (timestampClass==null?
    (timestampClass=loadClass("java.sql.Timestamp")):timestampClass)) {
     outParam =
    DateUtil.getTimestamp(DateUtil.parseSqlDate(value,"dd-MM-yyyy"));
   }
  return outParam;
 } 
  
 private String getParamKey(UIElement uiElement) {
  String keyName = "";
  // Logical name takes precedence over session key. With neither, the key is empty and matches
  // nothing but an empty parameter name.
  if(uiElement.getLogicalName() != null)
    keyName = uiElement.getLogicalName().toLowerCase();
  else if(uiElement.getSessionKey() != null)
    keyName = uiElement.getSessionKey().toLowerCase(); 
  
 return keyName;
 }
 
 /**
  * Finds the bank and branch with a given MICR sort code. The WHERE clause is built by
  * WhereCondition from the join and the code as text, so getRowSet receives null parameters. With
  * several matches the loop leaves the last row's values in the four slots: bank, bank name,
  * branch, branch name.
  */
 public String[] fetchBankBranchDetails(long micrCode) throws RemoteException {
      RowSet rs  = null;
      String [] bankBranchDetails  = new String[4];
      WhereCondition wc = new WhereCondition("BK.BANK","BRM.BANK");
      wc.addAndClause("BRM.MICRSORTCODE",micrCode + "");
      
      final String SQL = "SELECT BRM.MICRSORTCODE, BK.BANK, BK.BANKNAME, "+
                        "BRM.BRANCH, BRM.BRANCHNAME " +
                         "FROM BRANCHMASTER BRM, BANKMASTER BK"+wc.toString();
      
     try {
       rs = getDataMgr().getRowSet(SQL,null);
       if(rs == null || !rs.first()) {
         Object params[] = {"BRANCHMASTER"};
         throw new DMEjbException(new ExCode("no.recs.in.table",params));
       }  
       rs.beforeFirst();
       while(rs.next()) {
           bankBranchDetails[0] = rs.getString("BANK");
           bankBranchDetails[1] = rs.getString("BANKNAME");
           bankBranchDetails[2] = rs.getString("BRANCH");
           bankBranchDetails[3] = rs.getString("BRANCHNAME");   
        }
     
     }catch(SQLException sqlEx) { 
       Object params[] = {"LIENREGISTER"};
       throw new DMEjbException(new ExCode("error.fetch.table",params));
     }
     return bankBranchDetails;    
}

public BranchMaster getBranchMaster(String bank,String branch) 
                                       throws RemoteException {
    IDataMgr dao = getDataMgr();
    BranchMaster branchMaster = null;

    try {
      QueryByExample qbe = new QueryByExample();
      branchMaster = (BranchMaster)
      qbe.makeExamplePO(branchMasterClass==null?(branchMasterClass=loadClass("dm.persist.common.BranchMaster")):branchMasterClass);
      branchMaster.setBank(bank);
      branchMaster.setBranch(branch);
      // Same lookup as fetchBranchMaster, but the missing-row error names bank and branch.
      branchMaster = (BranchMaster) dao.getPOByPK(qbe);

      if (branchMaster == null){
        Object params[] = {bank,branch};
        throw new DMEjbException(new ExCode("no.branchmaster",params));
      }   
    }
    catch (SQLException sqlEx) {
      throw new DMEjbException(new ExCode("error.fetch.branch.masters"), sqlEx);
    } 
    return branchMaster;
  }


 /**
  * Lets the database subtract the two dates after to_date, giving whole days: acDate ten days
  * after fromDate gives 10, the reverse gives -10. No row returns 0.
  */
 public int fetchDateDifference(Date acDate , Date fromDate) 
                                     throws RemoteException {
     RowSet rs = null;
     int noofdays = 0;
     Object params[]={acDate,fromDate} ;
     final String SQL = "SELECT to_date(?) - to_date(?) FROM DUAL";
    try
     {
        rs = getDataMgr().getRowSet(SQL,params);   
   
    if (rs != null && rs.first())  {
      rs.beforeFirst(); 
    
      while(rs.next())
        noofdays = rs.getInt(1);
      rs.close() ;
    }
   }  
      catch(SQLException sqlEx)  {
	      Object ackNo[] = {"LIENREGISTER"};
	      throw new DMEjbException(new ExCode("error.fetch.table",ackNo));
      }
  return noofdays;
  }
 
 /**
  * Looks up the home through EJBHomeCache and creates a fresh bean on every call. Remote and
  * create failures become remote.call.failed and home.create.failed.
  */
 private ITxnMgr getTxnMgr() {
   ITxnMgrHome txnHome =
     (ITxnMgrHome)(new EJBHomeCache()).getHome(
      "dm.bean.trans.ITxnMgrHome","ITxnMgr",DMServers.SERVERIP,
                            DMServers.PORTNO, DMServers.SERVERNAME);

     ITxnMgr txnMgr = null;
   try {
     txnMgr = txnHome.create();
     }
	 catch (RemoteException rePEx) {
	   throw new DMEjbException(new ExCode("remote.call.failed"),
	   rePEx);
	 }
	 catch (CreateException crtEx) {
	   throw new DMEjbException(new ExCode("home.create.failed"),
	   crtEx);
	 }
	 return txnMgr;
  }
  
  /**
   * Static, unlike the other manager getters, but built the same way.
   */
  private static ICashMgr getCashMgr() {
      ICashMgrHome cashHome =
        (ICashMgrHome)(new EJBHomeCache()).getHome(
         "dm.bean.trans.ICashMgrHome","ICashMgr",DMServers.SERVERIP,
                               DMServers.PORTNO, DMServers.SERVERNAME);

    	ICashMgr cashMgr = null;
      try {
    	  cashMgr = cashHome.create();
  		}
		catch (RemoteException remExcp) {
			throw new DMEjbException(new ExCode("remote.call.failed"),
      	remExcp);
		}
		catch (CreateException crtExcp) {
			throw new DMEjbException(new ExCode("home.create.failed"),
      	crtExcp);
	  	}
		return cashMgr;
	}
	
  private ITransferMgr getTransferMgr() {
   	ITransferMgrHome transferHome =
	        (ITransferMgrHome)(new EJBHomeCache()).getHome(
	          "dm.bean.trans.ITransferMgrHome","ITransferMgr",DMServers.SERVERIP,
                                DMServers.PORTNO, DMServers.SERVERNAME);

  	ITransferMgr transferMgr = null;
    try {
   	 	transferMgr = transferHome.create();
 		}
		catch (RemoteException remExcp) {
   throw new DMEjbException(new ExCode("remote.call.failed"),remExcp);
        	}
		catch (CreateException crtExcp) {
   throw new DMEjbException(new ExCode("home.create.failed"),crtExcp);
    }
		return transferMgr;
	}
	
  private IAccountMgr getAccountMgr() {
    IAccountMgrHome accMgrHome =
	(IAccountMgrHome)(new EJBHomeCache()).getHome(
	  "dm.bean.accounts.IAccountMgrHome","IAccountMgr",DMServers.SERVERIP,
	                                DMServers.PORTNO, DMServers.SERVERNAME);
		IAccountMgr iAccountMgr = null;
		try {
			iAccountMgr = accMgrHome.create();
		}
		catch (RemoteException remExcp) {
	throw new DMEjbException(new ExCode("remote.call.failed"),remExcp);
		}
		catch (CreateException crtExcp) {
	throw new DMEjbException(new ExCode("home.create.failed"),crtExcp);
		}
		return iAccountMgr;
	}
//Method To Fetch the TxnHistory ForStatementOfAccount
  public TxnHistory[] fetchTxnHistForStatementOfAcct(long acctIsn,
     Date fromDate, Date toDate ,String separator, AccountKey accountKey)
     throws RemoteException   {
   RowSet rs;
   TxnHistory [] txnHistory =null;

    if(separator==null)separator="";
    BranchParam branchParam = AppParams.getBranchParam(accountKey.getBank(), 
     accountKey.getBranch()); 
    // The six-month window is measured from the branch's current business day rather than the
    // system date. Unlike the four-argument version, an end date on that day is allowed.
    Date asOnDate = branchParam.getCurrentDay();
    Date sixmonth = DateUtil.addMonth(asOnDate, -6);
    //Restriction: To maintain timing of 6 month for getting a statement of account.
    if(fromDate.compareTo(sixmonth)<0)
       throw new DMEjbException(new ExCode("only.six.month.of.statement.of.acct.can.get"));
      String sep ="%"+separator+"%";
   try {
      // Account, pattern and both dates are bound twice, once per side of the UNION ALL. Rows are
      // sorted oldest first by date and then transaction number, with no row limit.
      Object params [] = {new Long(acctIsn),sep,fromDate,toDate,
                         new Long(acctIsn),sep,fromDate,toDate};
	  final String sqlTxnChl =
        "SELECT * FROM ( SELECT TXNNO , ENTEREDDATE, PARTICULARS, INSTRUMENTNO, "+
        "(CASE WHEN SUBSTR(TXNINDICATOR,3,2) = 'CR' THEN TXNAMOUNT END) "+
        "CREDITAMT, (CASE WHEN SUBSTR(TXNINDICATOR,3,2) = 'DR' THEN TXNAMOUNT "+
        "END) DEBITAMT, BALANCE FROM TXNHISTORY WHERE ACCOUNTISN = ? AND  "+
        "TXNINDICATOR LIKE ? AND ENTEREDDATE BETWEEN ? AND ? "+ 
        "UNION ALL "+
        "SELECT TXNNO ,ENTEREDDATE, PARTICULARS, INSTRUMENTNO, "+
        "(CASE WHEN SUBSTR(TXNINDICATOR,3,2) = 'CR' THEN TXNAMOUNT END) " +
        "CREDITAMT, (CASE WHEN SUBSTR(TXNINDICATOR,3,2) = 'DR' THEN TXNAMOUNT "+
        "END) DEBITAMT, BALANCE FROM TRANSACTIONS WHERE ACCOUNTISN = ? AND  "+
        "TXNINDICATOR LIKE ? AND ENTEREDDATE BETWEEN ? AND ? ) ORDER BY "+
        "ENTEREDDATE ,TXNNO ASC ";

       rs = getDataMgr().getRowSet(sqlTxnChl, params);
       if(rs != null && rs.first()){
        rs.last();
        txnHistory = new TxnHistory[rs.getRow()];
        rs.beforeFirst() ;
        int i = 0 ;
        while (rs.next()) {
         txnHistory[i] = new TxnHistory(rs);
         txnHistory[i].setCreditAmt(rs.getDouble("CREDITAMT"));
         txnHistory[i].setDebitAmt(rs.getDouble("DEBITAMT"));
         i++ ;
        }
      }
    }   catch (SQLException sqlEx) {
      throw new DMEjbException(new ExCode("error.fetch.txnhistory"), sqlEx);
    }

        return txnHistory;
  }

  public BranchMaster fetchBranchMicrWise(String bank, long micr) throws RemoteException {
      IDataMgr dao = getDataMgr();
    BranchMaster branchMaster = null;

    try {
      QueryByExample qbe = new QueryByExample();
      branchMaster = (BranchMaster)
      qbe.makeExamplePO(branchMasterClass==null?(branchMasterClass=loadClass("dm.persist.common.BranchMaster")):branchMasterClass);
      branchMaster.setBank(bank);
      branchMaster.setMicrSortCode(micr);
      // Finds the bank's branch with the given MICR sort code through getPO. A null result is
      // returned without an error.
      branchMaster = (BranchMaster) dao.getPO(qbe);
    
    }
    catch (SQLException sqlEx) {
      throw new DMEjbException(new ExCode("error.fetch.branch.masters"), sqlEx);
    }

    return branchMaster;
  }

  public int  fetchBankMasterCount(String bank, String micrCode)
                     throws RemoteException {
      QueryByExample qbe = new QueryByExample();
      BankMaster masterBank = (BankMaster)
      qbe.makeExamplePO(bankMasterClass==null?(bankMasterClass=loadClass("dm.persist.common.BankMaster")):bankMasterClass);
      masterBank.setBank(bank);
      masterBank.setMicrCode(micrCode);
      
    try {
      // Counts bank master rows matching bank and MICR code.
      return  getDataMgr().getCountRows(qbe);
      }
    catch (SQLException sqlEx) {
      throw new DMEjbException(new ExCode("error.fetch.bank.masters"), sqlEx);
    }
  }
             
  
 public ArrayList getExportResultItemsForRtg(Export export, Object[] params)
                                           throws RemoteException {
    // Builds rows and footer the same way as getExportResultItems, with the procedure step taken
    // from executeRtgsQuery and the caller's parameters.
    RowSet rs = executeRtgsQuery(export,params);
    ArrayList expResultItems = null;
    try {
      if (rs != null) {
        expResultItems = new ArrayList();
        rs.beforeFirst();
        while (rs.next()) {
            expResultItems.add(buildResultItem(rs, export.getNumSelectColumns(),
                           export.hasHeaderFooter()));
          }
          if(export.hasHeaderFooter()) {
            expResultItems.add(applySummaryFields(rs, export.getSummaryFields()));
          }
      }
    }
    catch(SQLException sqlEx) {
        throw new DMEjbException(new ExCode("no.export"));
    }
    return expResultItems;
  }


  /**
   * Like executeExportQuery, except the procedure receives the params argument and registers
   * INTEGER and VARCHAR out types. The display query still uses the export's own parameters when
   * no procedure is defined.
   */
  private RowSet executeRtgsQuery(Export export, Object[] params)
                             throws RemoteException {
     RowSet rs = null;
     try {
       if(export.hasProcedure()) {
         int[] iType = {Types.INTEGER,Types.VARCHAR};
         String procName = export.getProcedure();
         if(procName.indexOf("null") > -1)
           throw new DMEjbException(new ExCode("procedure.name.not.found.in.xml"));
           getDataMgr().callProcedure(procName,params, iType);
        }
        if (export.isNeedDisplay()) {
          String query =  export.getQuery();
          Object parms[] = new Object[0];
          if(!export.hasProcedure())parms = export.getParams();
          rs = getDataMgr().getRowSet(query,parms);
        }
     }
     catch(SQLException sqlEx) {
        throw new DMEjbException(new ExCode("error.fetch.table"),sqlEx);
     }
     if(rs == null && export.isNeedDisplay()) {
      throw new DMEjbException(new ExCode("no.recs.in.table"));
     }
     return rs;
  }
  
  public BranchMaster fetchServiceBranchMaster(String bank, boolean isService) throws RemoteException {
    IDataMgr dao = getDataMgr();
    BranchMaster branchMaster = null;

    try {
    	QueryByExample qbe = new QueryByExample();
        branchMaster = (BranchMaster)
        qbe.makeExamplePO(branchMasterClass == null?(branchMasterClass=loadClass("dm.persist.common.BranchMaster")):branchMasterClass);
        branchMaster.setBank(bank);
        // Looks for a branch of the bank whose service-branch flag equals isService. forceUpdate
        // is called on that flag before getPO, and no match raises no.branch.masters.
        branchMaster.setIsServiceBranch(isService);
        branchMaster.forceUpdate("isServiceBranch");
        branchMaster = (BranchMaster) dao.getPO(qbe);

      if (branchMaster == null)
        throw new DMEjbException(new ExCode("no.branch.masters"));
    }
    catch (SQLException sqlEx) {
      throw new DMEjbException(new ExCode("error.fetch.branch.masters"), sqlEx);
    }
    
    return branchMaster;
  }
  
 
public StateMaster fetchStateMaster(int stateCode)
                       throws RemoteException   {
    IDataMgr dao = getDataMgr();
    QueryByExample queryByExample = new QueryByExample();
    StateMaster statecode = (StateMaster) queryByExample.makeExamplePO(stateMasterClass==null?(stateMasterClass=loadClass("dm.persist.common.StateMaster")):stateMasterClass);
    statecode.setStateCode(stateCode) ;
   
    try{
      // A null result becomes invalid.state.code, with no parameters.
      statecode =(StateMaster)dao.getPO(queryByExample);
      if (statecode == null)  {
          throw new DMEjbException(new ExCode("invalid.state.code"));
      }
    }
    catch(SQLException sqlEx) {
        throw new DMEjbException(new ExCode("error.in.fetching.state.code"),sqlEx);
    }
    return statecode;
  }

/**
* Get Reconciling Branch IFSC Code
*/

 public String fetchReconBranchIfscCode(String bank) throws RemoteException   {
     RowSet rs              = null;
     // Reads the branch of the bank flagged RECONBRANCH = 'Y' and returns the first four
     // characters of its IFSC joined by a hyphen to its APBSUSERCODE. No such branch returns null.
     final String SQL =
      "SELECT BR.IFSC IFSC, BR.APBSUSERCODE APBSUSERCODE FROM BRANCHPARAMETERS BP,BRANCHMASTER BR "+
      "WHERE  BP.BANK = ? AND BP.RECONBRANCH = 'Y' AND BP.BANK = BR.BANK AND BP.BRANCH = BR.BRANCH" ;
      try {
        Object params[] = {bank};
        rs = getDataMgr().getRowSet(SQL,params);
        if(rs == null || !rs.first()) {
          return null ;
        }
      rs.first() ;
      String ifsccode = rs.getString("IFSC") ;
      // substring(0, 4) needs at least four characters. An empty IFSC is used as it is.
      if(ifsccode !=null && !ifsccode.equalsIgnoreCase("") )
         ifsccode = ifsccode.substring(0 , 4);
  
    return ifsccode+"-"+rs.getString("APBSUSERCODE");
    }
    catch (SQLException sqlEx) {
       throw new DMEjbException(new ExCode("error.fetch.branch.masters"), sqlEx);
    }
  }

  /**
   * Fetches the share member for the given share holder number.
   */
  public ShareMember fetchShareMemberMaster(String shareHolderNo)
                         throws RemoteException {
       IDataMgr dao = getDataMgr();
     QueryByExample queryByExample = new QueryByExample();
     ShareMember shareHolder = (ShareMember) 
         queryByExample.makeExamplePO(shareMemberClass==null?
         (shareMemberClass=loadClass("dm.persist.trans.ShareMember")):shareMemberClass);
     shareHolder.setShareHolderNo(shareHolderNo) ;
     try {
       // A null result becomes invalid.share.holder.no.
       shareHolder =(ShareMember)dao.getPO(queryByExample);
       if (shareHolder == null)  {
           throw new DMEjbException(new ExCode("invalid.share.holder.no"));
       }
     }
     catch(SQLException sqlEx) {
         throw new DMEjbException(new ExCode("error.in.fetching.share.holder.no"),sqlEx);
     }
     return shareHolder;
   }  
   
public String fetchProcedureGeneratedFileName(String processedBy) throws RemoteException   {
   RowSet rs              = null;
   // The subquery takes the highest PROCESSNO across the whole NACHFILELOG table. The row is
   // returned only if it was processed by the given user; otherwise the method returns null. An
   // empty file name is an error.
   final String SQL =
      "SELECT FILENAME FROM NACHFILELOG  "+
      "WHERE PROCESSEDBY = ? AND PROCESSNO = "+ 
      "(SELECT MAX (PROCESSNO) FROM NACHFILELOG)" ;
      try {
        Object params[] = {processedBy};
        rs = getDataMgr().getRowSet(SQL,params);
        if(rs == null || !rs.first()) {
          return null ;
        }
      rs.first() ;
      String filename = rs.getString("FILENAME");
      if(filename == null || filename.equalsIgnoreCase("") )
        throw new DMEjbException(new ExCode("error.fething.file.name"));
      return filename ;
      }
        catch (SQLException sqlEx) {
        Object nachfile[] = {"NACHFILELOG"};
        throw new DMEjbException(new ExCode("error.fetch.table",nachfile));
    }
}  
  
  
  
public ArrayList  getExportResultItemsForNach(Export export,
     Object[] params) throws RemoteException {
    // Builds rows and footer as in getExportResultItems, with the procedure step from
    // executeNachExportQuery.
    RowSet rs = executeNachExportQuery(export,params);
    ArrayList expResultItems = null;
    try {
      if (rs != null) {
        expResultItems = new ArrayList();
        rs.beforeFirst();
        while (rs.next()) {
            expResultItems.add(buildResultItem(rs, export.getNumSelectColumns(),
                           export.hasHeaderFooter()));
          }
         if(export.hasHeaderFooter()) {
            expResultItems.add(applySummaryFields(rs, export.getSummaryFields()));
         }
      }
    }
    catch(SQLException sqlEx) {
        throw new DMEjbException(new ExCode("no.export"));
    }
    return expResultItems;
  }


  private RowSet executeNachExportQuery(Export export, Object[] params)
        throws RemoteException {
     RowSet rs = null;
     try {
       if(export.hasProcedure()) {
         int[] iType = {Types.INTEGER,Types.VARCHAR};
         // The procedure name is fixed here, with nine markers, instead of coming from the export.
         // The caller's params fill it, with INTEGER and VARCHAR out types.
         String procName = "{call DMSP_NACHINPFILEDOWNRBINPCI(?,?,?,?,?,?,?,?,?)}";
         if(procName.indexOf("null") > -1)
           throw new DMEjbException(new ExCode("procedure.name.not.found.in.xml"));
           getDataMgr().callProcedure(procName,params, iType);
        }
        if (export.isNeedDisplay()) {
          String query =  export.getQuery();
          Object parms[] = new Object[0];
          if(!export.hasProcedure())parms = export.getParams();
          rs = getDataMgr().getRowSet(query,parms);
        }
     }
     catch(SQLException sqlEx) {
        throw new DMEjbException(new ExCode("error.fetch.table"),sqlEx);
     }
     if(rs == null && export.isNeedDisplay()) {
      throw new DMEjbException(new ExCode("no.recs.in.table"));
     }
   return rs;
  }    
  
public String generatedFileName(String bank ,String  processdate, String processno) throws RemoteException   {
   RowSet rs              = null;
   // A non-numeric process number throws NumberFormatException before any query runs.
   long prno = Long.parseLong(processno);
   // The process date text is parsed with the bank's configured date format.
   Date pdate = DateUtil.parseSqlDate(processdate,AppParams.getBankParam(bank).getDateFormat());

   final String SQL =
      "SELECT FILENAME FROM NACHFILELOG  "+
      "WHERE PROCESSDATE = ? AND PROCESSNO = ? " ;

      try {
        Object params[] = {pdate,new Long(processno)};
        rs = getDataMgr().getRowSet(SQL,params);
        // No row gives null, while a row with an empty file name throws.
        if(rs == null || !rs.first()) {
          return null ;
        }
      rs.first() ;
      String filename = rs.getString("FILENAME");
      if(filename == null || filename.equalsIgnoreCase("") )
        throw new DMEjbException(new ExCode("error.fething.file.name"));
      return filename ;
      }

       catch (SQLException sqlEx) {
        Object nachfile[] = {"NACHFILELOG"};
        throw new DMEjbException(new ExCode("error.fetch.table",nachfile));
    }
}  
  
 public String fetchRangeConstraints(String logicalName,String tableName , String shortdesc)
                                          throws RemoteException {
    QueryByExample queryByExample = new QueryByExample();
    // Looks up the long description by table, column and short description. A missing row is an
    // error.
    RangeConstraints rangeConstraints= 
              (RangeConstraints)queryByExample.makeExamplePO(rangeConstraintsClass==null ? (rangeConstraintsClass=loadClass("dm.persist.common.RangeConstraints")):rangeConstraintsClass);
      rangeConstraints.setRConsTableName(tableName);
      rangeConstraints.setColumnName(logicalName);
     rangeConstraints.setShortDesc(shortdesc);
    
   RangeConstraints  rangecons = null;
   try{
      rangecons = (RangeConstraints) getDataMgr().getPO(queryByExample);
   }
   catch (SQLException sqlEx) {
       Object range[] = {"RANGECONSTRAINTS"};
       throw new DMEjbException(new ExCode("error.fetch.table",range), sqlEx);
      }
      if(rangecons == null) {
       Object range[] = {"RANGECONSTRAINTS"};
       throw new DMEjbException(new ExCode("no.recs.in.table",range));
      }

    return rangecons.getLongDesc();
  }

public void insertColumnWiseAuditTrailsForUpdate(
                DMPersist poNew ,DMPersist poOld, AcModiAuditTrail auditTrail)
                                   throws RemoteException{
  // The AcModiAuditTrail version of the update variant. It goes through the AcModi
  // writeColumnAuditTrails, whose rows are inserted by insertAcModiAuditTrail.
  auditTrail.setChangeIndicator("M");
  writeColumnAuditTrails(poNew,poOld,auditTrail);
 }

/**
 * Follows the same column-by-column rules as the AuditTrail version: A writes non-blank new
 * values, M writes changed columns with both sides, and D writes every old value. Each row is a
 * template clone inserted through insertAcModiAuditTrail.
 */
private void writeColumnAuditTrails(DMPersist poNew, DMPersist poOld,
  AcModiAuditTrail auditTrail) throws RemoteException {
    DMPersist basePO = (poNew != null) ? poNew : poOld;
    String[] logicalNames = basePO.getLogicalFields();
    auditTrail.setColumnTableName(basePO.getTableName());
    String changeIndicator = auditTrail.getChangeIndicator();
    boolean proceed = true;
    Object value    = null;
    Object oldValue = null;

    for(int i = 0; i < logicalNames.length; i++) {
      proceed = true;
      value = null;
      oldValue = null;
      if(poNew != null) value = poNew.getValue(logicalNames[i]);
      if(poOld != null) oldValue = poOld.getValue(logicalNames[i]);
      String newValue = (value == null) ? "" : value.toString();
      String oldVal = (oldValue == null)? "" : oldValue.toString();

      // Number formatting matches the AuditTrail writer, so both trails render Doubles and Longs
      // the same way.
      NumberFormat format = NumberFormat.getInstance();

      if(value instanceof Double) {
        if(value != null)
          newValue = format.format(((Double)value).doubleValue());
        if(oldValue != null)
          oldVal = format.format(((Double)oldValue).doubleValue());
      }
      else if(value instanceof Long) {
        if(value != null)
          newValue = String.valueOf(((Long)value).longValue());
        if(oldValue != null)
          oldVal = String.valueOf(((Long)oldValue).longValue());
      }

      if(changeIndicator.equals("M")) {
        if( (value == null && oldValue == null) ||
              (value != null && value.equals(oldValue)) //not modified
          )
        proceed = false;
      }

      if(proceed) {
        AcModiAuditTrail trail = (AcModiAuditTrail) auditTrail.clone();
        trail.setColumnName(basePO.getDbColumnFor(logicalNames[i]));

        if(changeIndicator.equals("A")) {
          //Only non-empty values are recorded
          if(!newValue.trim().equals("")) {
            trail.setNewValue(newValue);
            insertAcModiAuditTrail(trail);
          }
        }
        else if (changeIndicator.equals("M")) {
          trail.setOldValue(oldVal);
          trail.setNewValue(newValue);
          insertAcModiAuditTrail(trail);
        }
        else if (changeIndicator.equals("D")) {
          trail.setOldValue(oldVal);
          insertAcModiAuditTrail(trail);
        }
      }
    }
  }



public int insertAcModiAuditTrail(AcModiAuditTrail auditTrail)
    throws RemoteException {
    // Serial, system date and time are assigned here, as in insertAuditTrail, but from the AcModi
    // table.
    auditTrail.setSerialNo(fetchNextAcModiSerialNo(auditTrail.getBank(),
      auditTrail.getBranch()));
    auditTrail.setSystemDate(DateUtil.getSysDate());
    auditTrail.setSystemTime(DateUtil.getTimestamp
      (DateUtil.getSysDate()));

    try {
      return getDataMgr().insertPO(auditTrail);
    }
    catch(SQLException sqlEx) {
      throw new DMEjbException(new ExCode("error.insert.audit.trail"), sqlEx);
    }
  }

  /**
   * Returns the next serial number of account modification audit trails
   */
  private long fetchNextAcModiSerialNo(String bank, String branch) throws RemoteException {
    long auditSerialNo = 0;
    QueryByExample qryByEx = new QueryByExample();
    AcModiAuditTrail auditTrail = (AcModiAuditTrail)
      qryByEx.makeExamplePO(acModiAuditTrailClass==null?(acModiAuditTrailClass=loadClass("dm.persist.common.AcModiAuditTrail")):acModiAuditTrailClass);
    auditTrail.setBank(bank);
    auditTrail.setBranch(branch);
    // NVL turns the null maximum of an empty table into 0, so the first trail for a bank and
    // branch gets serial 1. With rows up to 9, the next is 10.
    qryByEx.setSelectFields(new String[] {"NVL(MAX(SERIALNO),0)+1 SERIALNO"} );

    try {
      auditTrail = (AcModiAuditTrail) getDataMgr().getPO(qryByEx);
      if(auditTrail == null)
        throw new DMEjbException(new ExCode("error.fetch.serial.no"));
    }
    catch(SQLException sqlEx) {
      throw new DMEjbException(new ExCode("error.fetch.serial.no"), sqlEx);
    }

    return auditTrail.getSerialNo();
  }


   public void insertColumnWiseAcModiAuditTrailsForCreate(
                 DMPersist poNew, AcModiAuditTrail auditTrail) 
                   throws RemoteException{
    // Creates follow the same pattern as insertColumnWiseAuditTrailsForCreate, for
    // AcModiAuditTrail.
    auditTrail.setOldValue("CREATED");
    auditTrail.setChangeIndicator("A");
    writeColumnAuditTrails(poNew,null,auditTrail);
  
  }


 public void insertColumnWiseAuditTrailsForDelete( DMPersist poOld,
                   AcModiAuditTrail auditTrail) throws RemoteException{
     // This overload takes an AcModiAuditTrail and writes through the AcModi writer.
     auditTrail.setNewValue("DELETED");
    auditTrail.setChangeIndicator("D");
    writeColumnAuditTrails(null,poOld,auditTrail);
  
 }
 
  public long getNextFreezeBatchNo() throws RemoteException{
    long seqNo=0;
    RowSet rs = null;
    
    // Each call takes the next value of the database sequence SEQFREEZEBATCHNO, whether or not the
    // caller uses it.
    final String FRZ_BATCH_SEQ_NO ="SELECT SEQFREEZEBATCHNO.NEXTVAL BATCHNO FROM DUAL";
    try {
      rs = getDataMgr().getRowSet(FRZ_BATCH_SEQ_NO,null);
      rs.first();
      seqNo = rs.getLong("BATCHNO");
    }
    catch(SQLException sqlEx){
      throw new DMEjbException(new ExCode("error.fetch.table"));
    }
    return seqNo;
  }
  
  
  public ArrayList getResultItemsForInputDownload(Export export, Object[] params)
                                  throws RemoteException{
     // Builds rows and footer as in getExportResultItems, with the procedure step from
     // executeInputDownloadQuery.
     RowSet rs = executeInputDownloadQuery(export,params);
     ArrayList expResultItems = null;
    try {
      if (rs != null) {
        expResultItems = new ArrayList();
        rs.beforeFirst();
        while (rs.next()) {
            expResultItems.add(buildResultItem(rs, export.getNumSelectColumns(),
                           export.hasHeaderFooter()));
          }
          if(export.hasHeaderFooter()) {
            expResultItems.add(applySummaryFields(rs, export.getSummaryFields()));
          }
      }
    }   
    catch(SQLException sqlEx) {
         throw new DMEjbException(new ExCode("no.export"));
    }
    return expResultItems;
  }


   private RowSet executeInputDownloadQuery(Export export,Object[] params) 
         throws RemoteException{
         RowSet rs = null;
         try {
            if(export.hasProcedure()) {
              int[] iType = {Types.INTEGER,Types.VARCHAR};
              // Fixed procedure name with eleven markers. The caller's params fill it, with
              // INTEGER and VARCHAR out types.
              String procName = "{call DMSP_DBTLFILEDOWNLOAD(?,?,?,?,?,?,?,?,?,?,?)}";
              if(procName.indexOf("null") > -1)
                throw new DMEjbException(new ExCode("procedure.name.not.found.in.xml"));
              getDataMgr().callProcedure(procName,params, iType);
            }
           if (export.isNeedDisplay()) {
              String query =  export.getQuery();
             Object parms[] = new Object[0];
              if(!export.hasProcedure())parms = export.getParams();
              rs = getDataMgr().getRowSet(query,parms);
             }
          }
          catch(SQLException sqlEx) {
            throw new DMEjbException(new ExCode("error.fetch.table"),sqlEx);
          }
          if(rs == null && export.isNeedDisplay()) {
           throw new DMEjbException(new ExCode("no.recs.in.table"));
          }
    return rs;
  }
 

public  String getFileNameInput(ExportInfo exportInfo)
       throws RemoteException {
  String bank ="";
  String processDate = "";
  long processNo =0;
  // The bank comes from the first UI element of the first export. By export type,
  // inputDbtlFileDownload takes the process date from element 5 and the number from the export
  // info. ackDbtlFileDownload and responseDbtlFileDownload take them from elements 3 and 4.
  bank = exportInfo.getExport()[0].getUIElements()[0].getValue();
  if(exportInfo!= null && exportInfo.getType().equalsIgnoreCase("inputDbtlFileDownload")){
  processDate = exportInfo.getExport()[0].getUIElements()[5].getValue();
  processNo = exportInfo.getProcessNo();
  }else if(exportInfo!= null && exportInfo.getType().equalsIgnoreCase("ackDbtlFileDownload")) {
  processDate = exportInfo.getExport()[0].getUIElements()[3].getValue();
  processNo =  Long.parseLong(exportInfo.getExport()[0].getUIElements()[4].getValue());
  }else if(exportInfo!= null && exportInfo.getType().equalsIgnoreCase("responseDbtlFileDownload")) {
  processDate = exportInfo.getExport()[0].getUIElements()[3].getValue();
  processNo =  Long.parseLong(exportInfo.getExport()[0].getUIElements()[4].getValue());
  }
  Date pdate = DateUtil.parseSqlDate(processDate,AppParams.getBankParam(bank).getDateFormat());
  RowSet rs = null;
  Object params[] = {pdate,new Long(processNo)};

  final String SQL =
      "SELECT FILENAME FROM NACHFILELOG  "+
      "WHERE PROCESSDATE = ? AND PROCESSNO = ? " ;

      try {
        // The response type looks the file up by RETURNPROCESSNO alone. The other types use
        // process date and number.
        if(exportInfo!= null && exportInfo.getType().equalsIgnoreCase("responseDbtlFileDownload")) {
          Object[] responseParams = {new Long(processNo)};
          rs = getDataMgr().getRowSet("SELECT FILENAME FROM NACHFILELOG  "+
                "WHERE RETURNPROCESSNO = ? ",responseParams);
        }else {
        rs = getDataMgr().getRowSet(SQL,params);}
        // No row gives null, while an empty file name throws.
        if(rs == null || !rs.first()) {
          return null ;
        }
        rs.first() ;
        String filename = rs.getString("FILENAME");
        if(filename == null || filename.equalsIgnoreCase("") )
        throw new DMEjbException(new ExCode("error.fething.file.name"));
        return filename ;
      }
       catch (SQLException sqlEx) {
        Object nachfile[] = {"NACHFILELOG"};
        throw new DMEjbException(new ExCode("error.fetch.table",nachfile));
    }

  }


public  String[] getFileNameRes(ExportInfo exportInfo) 
      throws RemoteException {
  RowSet rs = null;
  String processNo = "";
  // The process number comes from UI element 4 and the file type from the export info.
  processNo = exportInfo.getExport()[0].getUIElements()[4].getValue();

  String fileType = exportInfo.getFileType();  
  String[] filename = new String[2] ;

  Object params[] = {new Long(processNo),fileType};

   final String SQL = "SELECT ORIGINATORCODE,RESPONDERCODE FROM NACHACCOUNTMASTER  "+
                  "WHERE PROCESSNO = ? AND FILETYPE = ? " ;
      try {
        rs = getDataMgr().getRowSet(SQL,params);
        if(rs == null || !rs.first())   {
           Object nachfile[] = {"NACHACCOUNTMASTER"};
           throw new DMEjbException(new ExCode("no.recs.in.table",nachfile));
        }

        // Returns the originator and responder codes. With several rows the last one wins, and no
        // row is an error.
        rs.beforeFirst();
        while(rs.next()) {
          filename[0] = rs.getString("ORIGINATORCODE") ;
          filename[1] = rs.getString("RESPONDERCODE") ;
        }
        return filename;
      }
      catch (SQLException sqlEx) {
        Object nachaccmstr[] = {"NACHACCOUNTMASTER"};
        throw new DMEjbException(new ExCode("error.fetch.table",nachaccmstr));
     }

}

 public int fetchRangeConstCount(String tableName,String logicalName , String shortdesc)
                                          throws RemoteException {
    int rows = 0;
    QueryByExample queryByExample = new QueryByExample();
    RangeConstraints rangeConstraints=      
      (RangeConstraints)queryByExample.makeExamplePO(rangeConstraintsClass==null ? (rangeConstraintsClass=loadClass("dm.persist.common.RangeConstraints")):rangeConstraintsClass);
      rangeConstraints.setRConsTableName(tableName);
      rangeConstraints.setColumnName(logicalName);
      rangeConstraints.setShortDesc(shortdesc);
    try{
       // Counts RANGECONSTRAINTS rows matching table, column and short description.
       rows = getDataMgr().getCountRows(queryByExample);
      }
   catch (SQLException sqlEx) {
       Object range[] = {"RANGECONSTRAINTS"};
       throw new DMEjbException(new ExCode("error.fetch.table",range), sqlEx);
      }
      return rows ;
  }
  
public double getTotalAmont(String bank,String transType, String processNo) 
                                 throws RemoteException {
   RtgsNeftUplodTemp rtgsneftuplodtemp = new RtgsNeftUplodTemp() ;
   QueryByExample queryByExample = new QueryByExample();
   rtgsneftuplodtemp = (RtgsNeftUplodTemp)queryByExample.makeExamplePO(rtgsNeftUplodTempClass==null ? (rtgsNeftUplodTempClass=loadClass("dm.persist.rtgs.RtgsNeftUplodTemp")):rtgsNeftUplodTempClass);
   // Sums TXNAMOUNT of RtgsNeftUplodTemp rows with status R for the bank, transaction type and
   // process number. The alias maps the sum onto the PO's amount field. A non-numeric process
   // number throws NumberFormatException.
   rtgsneftuplodtemp.setBank(bank);
   rtgsneftuplodtemp.setRecordStatus("R");
   rtgsneftuplodtemp.setTrnxType(transType);
   rtgsneftuplodtemp.setProcessNo(Long.parseLong(processNo));
   queryByExample.setSelectFields(new String[] {"SUM(TXNAMOUNT) AS TXNAMOUNT"});

   try{
     rtgsneftuplodtemp = (RtgsNeftUplodTemp) getDataMgr().getPO(queryByExample);
   }
   catch (SQLException sqlEx) {
       Object tranRangeKey[] = {"RTGSNEFTUPLODTEMP"};
       throw new DMEjbException(new ExCode("error.fetch.table",tranRangeKey), sqlEx);
   }
   return rtgsneftuplodtemp.getTxnAmount();
} 

    public ArrayList  getExportResultItemsForAbps(Export export,
         Object[] params) throws RemoteException {
     // Builds rows and footer as in getExportResultItems, with the procedure step from
     // executeAbpsQuery.
     RowSet rs = executeAbpsQuery(export,params);
     ArrayList expResultItems = null;
    try {
      if (rs != null) {
        expResultItems = new ArrayList();
        rs.beforeFirst();
        while (rs.next()) {
            expResultItems.add(buildResultItem(rs, export.getNumSelectColumns(),
                           export.hasHeaderFooter()));
          }
          if(export.hasHeaderFooter()) {
            expResultItems.add(applySummaryFields(rs, export.getSummaryFields()));
          }
      }
    }
    catch(SQLException sqlEx) {
        throw new DMEjbException(new ExCode("no.export"));
    }
    return expResultItems;
  }



  private RowSet executeAbpsQuery(Export export, Object[] params)
        throws RemoteException {
     RowSet rs = null;
     try {
       if(export.hasProcedure()) {
         int[] iType = {Types.INTEGER,Types.VARCHAR};
         // Fixed procedure name with eight markers. The caller's params fill it, with INTEGER and
         // VARCHAR out types.
         String procName = "{call DMSP_ADHARMAPDOWNLOAD(?,?,?,?,?,?,?,?)}";
         if(procName.indexOf("null") > -1)
           throw new DMEjbException(new ExCode("procedure.name.not.found.in.xml"));
           getDataMgr().callProcedure(procName,params, iType);
        }
        if (export.isNeedDisplay()) {
          String query =  export.getQuery();
          Object parms[] = new Object[0];
          if(!export.hasProcedure())parms = export.getParams();
          rs = getDataMgr().getRowSet(query,parms);
        }
     }
     catch(SQLException sqlEx) {
        throw new DMEjbException(new ExCode("error.fetch.table"),sqlEx);
     }
     if(rs == null && export.isNeedDisplay()) {
      throw new DMEjbException(new ExCode("no.recs.in.table"));
     }
   return rs;
  }

public String  fetchRangeConstrains(String colName, String tableName)
                                          throws RemoteException {
 
 // ROWNUM limits the result to one row for the column and table. Only SHORTDESC is returned, and
 // no row gives null.
 final String RANGE_CONST_SQL = 
   "SELECT  SHORTDESC, LONGDESC FROM RANGECONSTRAINTS "+ 
   "WHERE COLUMNNAME =  ?   "+
   "AND TABLENAME =  ? AND ROWNUM ='1'";
   Object[] params = new Object[] {colName,tableName};
  RowSet rs = null;
  String shortDesc = null;

    try {
        rs = getDataMgr().getRowSet(RANGE_CONST_SQL,params);
        if(rs == null || !rs.first())
           return null ;

        rs.first() ;
        shortDesc = rs.getString("SHORTDESC");
        }
        catch(SQLException sqlEx) {
        Object paymKey[] = {"RANGECONSTRAINTS"};
        throw new DMEjbException(new ExCode("no.recs.in.table"),sqlEx);
       }
  
  return shortDesc;
}


public String  getProcessNo(ExportInfo exportInfo) 
      throws RemoteException {
  RowSet rs = null;
  String processDate = "";
  String processNo = "";
  String filename = "";
  String processno = "";
  // Process date and number come as raw text from UI elements 3 and 4 and are bound as strings.
  processDate = exportInfo.getExport()[0].getUIElements()[3].getValue();
  processNo = exportInfo.getExport()[0].getUIElements()[4].getValue();

  Object params[] = {processDate,processNo};

   final String SQL = 
  "SELECT FILENAME FROM NACHFILELOG  "+
  "WHERE PROCESSDATE = ? AND PROCESSNO = ? " ;

      try {
        rs = getDataMgr().getRowSet(SQL,params);
        if(rs == null || !rs.first())   {
          return null ;
        }
        rs.first() ;
        filename = rs.getString("FILENAME");
        if(filename == null || filename.equalsIgnoreCase("") )
          throw new DMEjbException(new ExCode("error.fething.file.name"));
          // Returns the sixth hyphen-separated part of the file name, trimmed: A-B-C-D-E-F gives
          // F. Fewer than six parts throws error.fething.file.name.
          String[] fileName = filename.split("-");
          if(fileName.length < 6)
            throw new DMEjbException(new ExCode("error.fething.file.name"));
       processno = fileName[5].trim();
    }
    catch (SQLException sqlEx) {
        Object nachaccmstr[] = {"NACHACCOUNTMASTER"};
        throw new DMEjbException(new ExCode("error.fetch.table",nachaccmstr));
    }
    return processno;
  } 

public String getATMCardFileName(ExportInfo exportInfo)throws RemoteException {
   String atmcardfilename ="";
   AtmCIFParam atmCIFParam = new AtmCIFParam();

   QueryByExample queryByExample = new QueryByExample();
   // Uses the file name configured for the bank in AtmCIFParam.
   atmCIFParam= (AtmCIFParam)queryByExample.makeExamplePO(atmCIFParamClass==null ? (atmCIFParamClass=loadClass("dm.persist.common.AtmCIFParam")):atmCIFParamClass);
   atmCIFParam.setBank(exportInfo.getBankCode());

   try{
   atmCIFParam = (AtmCIFParam) getDataMgr().getPO(queryByExample);
   }
   catch (SQLException sqlEx) {
       Object ATMCIFPARAM[] = {"ATMCIFPARAM"};
       throw new DMEjbException(new ExCode("error.fetch.table",ATMCIFPARAM), sqlEx);
   }
   // Without a row, or with a blank name, it falls back to CARDFILE plus the branch date as
   // ddMMyyyy plus .txt.
   if(atmCIFParam == null || atmCIFParam.getFileName()==null || atmCIFParam.getFileName().trim().equals("")) {
    String filename= "CARDFILE"+DateUtil.formatDate(exportInfo.getBranchCurrDate(),
      "ddMMyyyy");
    atmcardfilename=filename+".txt";
   }else {
     atmcardfilename = atmCIFParam.getFileName();
   }

   return atmcardfilename;
  } 
    
public String getFileNameForPMSBY(ExportInfo exportInfo)throws RemoteException {
  String pmsbyFilename ="";
  PMJBFileLog pmFileLog = new PMJBFileLog();

  QueryByExample queryByExample = new QueryByExample();
  pmFileLog = (PMJBFileLog)queryByExample.makeExamplePO(pmjbFileLogClass==null ? (pmjbFileLogClass=loadClass("dm.persist.trans.PMJBFileLog")):pmjbFileLogClass);

  // Every PMJBFileLog key comes from the export info, including the branch date as batch date and
  // the process number as batch number.
  pmFileLog.setBank(exportInfo.getBankCode());
  pmFileLog.setInsuranceCompId(exportInfo.getInsuranceId());
  pmFileLog.setInsuranceType(exportInfo.getInsuranceType());
  pmFileLog.setUtrNo(exportInfo.getUtrNo());
  pmFileLog.setBatchDate(exportInfo.getBranchCurrDate());
  pmFileLog.setBatchNo(exportInfo.getProcessNo());
  pmFileLog.setFileType(exportInfo.getFileType());

   try{
      pmFileLog = (PMJBFileLog) getDataMgr().getPO(queryByExample);
   }
   catch (SQLException sqlEx) {
      Object PMJBFILELOG[] = {"PMJB_FILELOG"};
      throw new DMEjbException(new ExCode("error.fetch.table",PMJBFILELOG), sqlEx);
   }
   // Without a row, or with a blank name, it falls back to PMJBY plus the branch date as ddMMyyyy
   // plus .txt.
   if(pmFileLog == null || pmFileLog.getFileName()==null || pmFileLog.getFileName().trim().equals("")) {
    String filename= "PMJBY"+DateUtil.formatDate(exportInfo.getBranchCurrDate(),
      "ddMMyyyy");
    pmsbyFilename=filename+".txt";
   }else {
     pmsbyFilename = pmFileLog.getFileName();
   }

   return pmsbyFilename;
  } 

    public BranchMaster[] fetchBranchMastersDetails(String bank)
                            throws RemoteException {
     IDataMgr dao = getDataMgr();
     BranchMaster[] branchMasterArray =null;
     RowSet rs;

     try {
         // Joins BANKMASTER so each branch also carries its bank's name.
         final String fetchBranchMasters =
             "SELECT B.*, A.BANKNAME FROM BRANCHMASTER B, BANKMASTER A WHERE B.BANK = ? AND A.BANK = B.BANK";
         rs = dao.getRowSet(fetchBranchMasters,new Object[] {bank});
         // rs.next() only tests for a first row. buildBranchMasters rewinds with last and
         // beforeFirst, so that row is not lost. No rows returns null.
         if(rs == null || !rs.next()) return branchMasterArray;
         branchMasterArray = buildBranchMasters(rs);
     }catch (SQLException sqlEx) {
         Object[] obj = {"BranchMaster"};
         throw new DMEjbException(new ExCode("error.fetch.table",obj),sqlEx);
     }

   return branchMasterArray;
  }

    /**
     * Sizes the array from the row count, builds each BranchMaster from its row, and copies
     * BANKNAME from the join when present, then closes the RowSet.
     */
    private BranchMaster[ ] buildBranchMasters(RowSet rs) {
    BranchMaster[ ] branchMasterArray;
    try{
       rs.last();
       branchMasterArray = new BranchMaster[rs.getRow()];
       rs.beforeFirst();
       int i = 0;
        rs.beforeFirst();
        while (rs.next()) {
            branchMasterArray[i] = new BranchMaster(rs);
            if(rs.getString("BANKNAME") != null)
            branchMasterArray[i].setBankName(rs.getString("BANKNAME"));
            i++;
        }
    rs.close();
    }catch (SQLException sqlEx) {
       Object[] obj = {"BranchMaster"};
       throw new DMEjbException(new ExCode("error.fetch.table",obj),sqlEx);
    }
   return branchMasterArray;
  }
   
  
    public String getFileNameRtgsNeft(ExportInfo exportInfo)throws RemoteException {
             String rtgsNeftFileName = "";
             // Reserves the next E-type sequence number for the bank and branch through the main
             // manager and pads it to three digits.
             String seqno = String.valueOf(getMainMgr().getNextSequenceNumber(
             "E", exportInfo.getBankCode(), exportInfo.getBranchCode()));
             //seqno = sequence number in padded form.
             seqno = doPadSeqNumber(seqno,3, "0");
             String dtstr = DateUtil.formatDate(exportInfo.getBranchCurrDate(), "ddMM");
             String fileName = exportInfo.getClientCode();
             String sendingBkName = exportInfo.getDomainName();
             // Assembles domain, client and client plus ddMM of the branch date, then a dot and
             // the padded number. Domain D1, client C1 and sequence 7 give D1_C1_C1ddMM.007.
             rtgsNeftFileName = sendingBkName + "_" + fileName + "_" + fileName + dtstr;
             rtgsNeftFileName = rtgsNeftFileName + "." + seqno;
             logDebug("Padded serialno is :"+seqno+":");
            return rtgsNeftFileName;
   
     }
	  

	   /**
	    * Trims the input, then left-pads it with padBy up to len characters or cuts longer input
	    * to its first len characters. 7 with length 3 gives 007, 12345 gives 123, and 042 stays
	    * unchanged.
	    */
	   public static String doPadSeqNumber(String sequenceNo, int len, String padBy) {

  		   String inputStr = sequenceNo.trim();
    	 		int   inputLen = inputStr.length();
	    		  if (inputLen <= len - 1) {
      				for (int i = 1; i <= len - inputLen; i ++) {
        	  				inputStr = padBy + inputStr;
	     	 			}
    	  		} else if (inputLen > len) {
     					 inputStr = inputStr.substring(0, len);
    	  		}
     			return inputStr;
   		}
   

    /**
     * Matches RtgsNeftUplodTemp rows of the process number whose operator id is this user (txn
     * code 78).
     */
    private QueryByExample buildRtgsNeftExample(MakerCheckerInfo makerChecker){
      QueryByExample queryByExample = new QueryByExample();
      RtgsNeftUplodTemp rtgsNeftTempFile = null;
      rtgsNeftTempFile = (RtgsNeftUplodTemp)queryByExample.makeExamplePO(
         rtgsNeftUplodTempClass==null?(rtgsNeftUplodTempClass=loadClass("dm.persist.rtgs.RtgsNeftUplodTemp")):rtgsNeftUplodTempClass);
      rtgsNeftTempFile.setBank(makerChecker.getBankCode());
      rtgsNeftTempFile.setProcessNo(makerChecker.getProcessNo());
      rtgsNeftTempFile.setOperatorId(makerChecker.getUserCode());
      return queryByExample;
     }

public String getFileNameForOAC(ExportInfo exportInfo)
       throws RemoteException {
  String filename = "";
  // Bank, process date and process number come from UI elements 0, 3 and 4, and generatedFileName
  // returns the logged file name.
  String bank = exportInfo.getExport()[0].getUIElements()[0].getValue();
  String processDate = exportInfo.getExport()[0].getUIElements()[3].getValue();
  String processNo = exportInfo.getExport()[0].getUIElements()[4].getValue();

  String fileName =getMainMgr().generatedFileName(bank,processDate,processNo);
  String[] gFileName = fileName == null ? null : fileName.split("-");

  // Rebuilds the name from hyphen-separated parts 0, 1 and 2, then the value of UI element 2 in
  // place of part 3, then parts 4 and 5, then RES.txt. P0-P1-P2-P3-P4-P5 with element value U
  // gives P0-P1-P2-U-P4-P5-RES.txt. No logged name returns an empty string.
  if(gFileName != null)
  filename = gFileName[0]+"-"+gFileName[1]+"-"+gFileName[2]+"-"+exportInfo.getExport()[0].getUIElements()[2].getValue()+"-"+gFileName[4]+"-"+gFileName[5]+"-"+"RES.txt";

  return filename;
}


 public BranchMaster fetchPresentingBranchMaster(String bank, String branch)
                                                  throws RemoteException{
    IDataMgr dao = getDataMgr();
    BranchMaster branchMaster = null;

    try {
      QueryByExample qbe = new QueryByExample();
      branchMaster = (BranchMaster)
      qbe.makeExamplePO(branchMasterClass==null?(branchMasterClass=loadClass("dm.persist.common.BranchMaster")):branchMasterClass);
      branchMaster.setBank(bank);
      branchMaster.setBranch(branch);
      branchMaster = (BranchMaster) dao.getPOByPK(qbe);

      // Same primary-key lookup as fetchBranchMaster, with a message naming the presenting bank
      // and branch.
      if (branchMaster == null)
       throw new DMEjbException(new ExCode("no.branch.masters.presenting.bank.presenting.branch",new Object[] {bank,branch}));
    }
    catch (SQLException sqlEx) {
      throw new DMEjbException(new ExCode("error.fetch.branch.masters"), sqlEx);
    }

    return branchMaster;
  }
  
  /**
   * Matches HistUserMaster rows for the parent bank on the action date where this user is operator
   * and the updated user code and logged-in status match (txn code 79).
   */
  private QueryByExample buildHistUserMasterExample(MakerCheckerInfo makerChecker) {

      QueryByExample queryByExample = new QueryByExample();
      HistUserMaster histUserMaster = null;
      histUserMaster = (HistUserMaster)queryByExample.makeExamplePO(
          histUserMasterClass==null?(histUserMasterClass=loadClass("dm.persist.common.HistUserMaster")):histUserMasterClass);
      histUserMaster.setParentBank(makerChecker.getBankCode());
      histUserMaster.setActionDate(makerChecker.getActionDate());
      histUserMaster.setOperatorId(makerChecker.getUserCode());
      histUserMaster.setUserCode(makerChecker.getUpdateUsercode());
      histUserMaster.setLoggedInStatus(makerChecker.getLoggedInStatus());

     return queryByExample;
  
  }

  /**
   * Wraps Class.forName and turns a missing class into NoClassDefFoundError, an Error. This lets
   * the lazy Class fields be filled inside expressions with no checked-exception handling.
   */
  public static Class loadClass(String className)  {
    Class classType = null;
    try {
      classType = Class.forName(className);
    }
    catch (ClassNotFoundException cnfEx) {
      throw new NoClassDefFoundError(cnfEx.getMessage());
    }
    return classType;
  }
}
