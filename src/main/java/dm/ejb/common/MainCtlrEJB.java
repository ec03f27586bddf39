/*
 * Serves banking screens by turning typed argument lists into numbered or literal SQL calls on one
 * DataCtlr bean, which ejbCreate creates and every method of the instance shares, and by reshaping
 * the returned rows into Hashtables, Vectors or ArrayLists. Module, scheme, user, branch, calendar
 * and account lookups read the first row and copy its non-null columns under fixed keys through
 * putIfSet, so a NULL column leaves its key out. Account and amount checks go to newly created
 * DebitTransCtlr or AccValCtlr beans, reconciliation entries to an ITxnMgr, and the lock check to
 * an IDataMgr stored procedure. Locking runs in two steps: getToBeLockedRows collects account ISNs
 * with their update counts, then dolockDatabase writes them as LOCKROWS rows under a handle and
 * calls DMSP_CHECKLOCK. Most methods throw DMEjbException with the method.not.available code and
 * their qualified name.
 */
package dm.ejb.common;

import dm.bean.cache.AppParams;
import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.bean.trans.ITxnMgr;
import dm.bean.trans.ITxnMgrHome;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.common.TextUtil;
import dm.ejb.accounts.AccValCtlr;
import dm.ejb.accounts.AccValCtlrHome;
import dm.ejb.trans.DebitTransCtlr;
import dm.ejb.trans.DebitTransCtlrHome;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.ProductEntryInfo;
import dm.persist.common.BankParam;
import dm.persist.common.FixedCodeLookup;
import dm.persist.common.SPInfo;
import dm.persist.trans.BranchRecon;
import dm.persist.trans.ReconInfo;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

import org.jdom.Element;

/**
 * Session bean of the MainCtlr remote interface: module, scheme and branch-parameter lookups, numbered
 * queries and procedures (through DataCtlr) and row locking for authorisation. Methods that nothing
 * calls refuse with method.not.available.
 */
public class MainCtlrEJB implements SessionBean
{
  /**
   * Remote DataCtlr that every query and update here goes through; it stays null until ejbCreate
   * runs, so the container's create call must come before any business method.
   */
  private DataCtlr dataCtlr = null;

  public void ejbCreate() throws CreateException, RemoteException
  {
    // The home is taken from EJBHomeCache under the name DataCtlr; a failing lookup or create
    // leaves the field unset and surfaces as the CreateException or RemoteException declared here.
    dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
  }

  /**
   * The lifecycle callbacks do no work and the session context is not kept; the DataCtlr reference
   * is the only state and lasts for the life of the instance.
   */
  public void ejbRemove()
  {}
  public void ejbActivate()
  {}
  public void ejbPassivate()
  {}
  public void setSessionContext(SessionContext sessionContext)
  {}

  /**
   * Returns the first row of query 1011 (the moduleTypes row of checkAccountValidationForTL) as a
   * Hashtable of up to six keys, or null when the bank has no such module, so callers must test
   * for null before reading keys.
   */
  public Hashtable getModuleInfo(String module,String bank)throws RemoteException
  {
    // callers pass the module and the bank
    RowSet rs = null;
    try {
      // getModuleInformation takes the module first but binds the bank first: for module SB and
      // bank 01, query 1011 receives (01, SB).
      rs = getModuleInformation(module, bank);
      // Only the first row is read; any further rows for the same bank and module are ignored.
      if (!rs.next())
        return null;
      Hashtable htModule = new Hashtable();
      // A SQL NULL column is left out rather than stored, because Hashtable rejects null values; a
      // missing key means the column was empty.
      putIfSet(htModule, "Bank", rs.getString("BANK"));
      putIfSet(htModule, "Module", rs.getString("MODULE"));
      putIfSet(htModule, "Description", rs.getString("DESCRIPTION"));
      putIfSet(htModule, "ProductType", rs.getString("PRODUCTTYPE"));
      putIfSet(htModule, "NewAcPrefix", rs.getString("NEWACPREFIX"));
      putIfSet(htModule, "NewAcSuffix", rs.getString("NEWACSUFFIX"));
      return htModule;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new DMEjbException(e);
    }
  }

  /**
   * Same pattern as getModuleInfo over query 9330: the first scheme row becomes a Hashtable of up
   * to five keys, or null when no scheme matches.
   */
  public Hashtable getSchemeInfo(String bank,String branch,String module,String scheme)throws RemoteException
  {
    // callers pass bank, branch, module and scheme
    RowSet rs = null;
    try {
      // The four values bind in the order given, bank, branch, module, scheme, matching
      // getSchemeInformation's parameters.
      rs = getSchemeInformation(bank, branch, module, scheme);
      if (!rs.next())
        return null;
      Hashtable htScheme = new Hashtable();
      putIfSet(htScheme, "Scheme", rs.getString("SCHEME"));
      putIfSet(htScheme, "Name", rs.getString("NAME"));
      putIfSet(htScheme, "Implemented", rs.getString("IMPLEMENTED"));
      putIfSet(htScheme, "SchemeDeactivated", rs.getString("SCHEMEDEACTIVATED"));
      putIfSet(htScheme, "SchemeType", rs.getString("SCHEMETYPE"));
      return htScheme;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new DMEjbException(e);
    }
  }

  /**
   * Reads the user through query 231, bound to the user code alone; unlike the module and scheme
   * lookups, a missing user is an error (invalid.user) rather than a null result.
   */
  public Hashtable getUserInfo(String user,String branchCode)throws RemoteException,Exception
  {
    // Only the first returned row is read; the four flags come back as the text the columns hold.
    RowSet rs = dataCtlr.getRowSet(231, types("String"), values(user));
    if (!rs.next())
      throw new DMEjbException(new ExCode("invalid.user"));
    Hashtable htUser = new Hashtable();
    putIfSet(htUser, "UserCode", rs.getString("USERCODE"));
    putIfSet(htUser, "IsDBA", rs.getString("ISDBA"));
    putIfSet(htUser, "IsSuperDBA", rs.getString("ISSUPERDBA"));
    putIfSet(htUser, "Active", rs.getString("ACTIVE"));
    return htUser;
  }

  /**
   * Returns the branch's current day under the key CurrentDate; getBranchParameterInfo reads the
   * same column of the same row but stores it as CurrentDay, so each caller must use its own
   * method's key.
   */
  public Hashtable getParameterInfo(String bank,String branch)throws RemoteException,Exception
  {
    // callers pass bank and branch
    RowSet rs = getBranchParameterRow(bank, branch);
    Hashtable htParam = new Hashtable();
    // getBranchParameterRow has already moved to the first row or thrown no.branch.param, so the
    // column is read without next(); a NULL CURRENTDAY leaves the table empty.
    putIfSet(htParam, "CurrentDate", rs.getDate("CURRENTDAY"));
    return htParam;
  }

  /**
   * Refuses every call; the ExCode carries the qualified method name as its one argument so the
   * raised message can name the operation that was refused.
   */
  public String getBankName(String branchCode) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getBankName"}));
  }

  public Hashtable getBranchMstrDet(String bank,String branch) throws RemoteException,Exception
  {
    // OutClearCtlr passes bank and branch and adds the bank's short name under its column name; the
    // branch's BRANCHMASTER row is given the same way, each column set under its name
    RowSet rs = dataCtlr.getRowSet("SELECT * FROM BRANCHMASTER WHERE BANK = ? AND BRANCH = ?", types("String", "String"), values(bank, branch));
    // A missing branch is an error carrying the branch code, not an empty table.
    if (!rs.next())
      throw new DMEjbException(new ExCode("invalid.branch", new Object[] {branch}));
    Hashtable htBranch = new Hashtable();
    // JDBC numbers columns from 1, so the loop runs from 1 to the column count inclusive; each key
    // is the column name as the driver's metadata gives it and NULL columns are skipped, so a
    // three-column row whose third value is NULL yields two keys.
    for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
      putIfSet(htBranch, rs.getMetaData().getColumnName(i), rs.getObject(i));
    return htBranch;
  }

  /**
   * Returns the branch's current day under CurrentDay; an empty table means the column was NULL,
   * while a missing branch row throws no.branch.param.
   */
  public Hashtable getBranchParameterInfo(String bank,String branch)throws RemoteException,Exception
  {
    // callers pass bank and branch
    RowSet rs = getBranchParameterRow(bank, branch);
    Hashtable htParam = new Hashtable();
    putIfSet(htParam, "CurrentDay", rs.getDate("CURRENTDAY"));
    return htParam;
  }

  public RowSet getComboData(String fldId,String branchCode) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getComboData"}));
  }

  public String getLongDescFromRange(String fldId,String val1,String val2) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getLongDescFromRange"}));
  }

  public String getSecurityDescription(String securityCode,String branchCode) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getSecurityDescription"}));
  }

  /**
   * All three getAnyComboData overloads refuse, whatever the number of arguments.
   */
  public RowSet getAnyComboData(String sql,String str1,String str2) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getAnyComboData"}));
  }

  public RowSet getAnyComboData(String sql,String str1,String str2,String str3,String str4) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getAnyComboData"}));
  }

  public RowSet getAnyComboData(String sql) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getAnyComboData"}));
  }

  public ArrayList getRsForAccountValidaton(Hashtable accInfo) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getRsForAccountValidaton"}));
  }

  /**
   * Hands back getSchemeInformation's row set unread, so the caller's cursor starts before the
   * first row; getSchemeInfo runs the same query 9330 but copies out only five columns.
   */
  public RowSet getRsScheme(String bank,String branch,String module,String scheme)throws RemoteException,Exception
  {
    // callers pass bank, branch, module and scheme
    return getSchemeInformation(bank, branch, module, scheme);
  }

  /**
   * Query 2031 bound to four strings; the row set is returned unread, positioned before its first
   * row.
   */
  public RowSet getRsBillsSchemePara(String bank,String branch,String billChequeType,String billScheme)throws RemoteException,Exception
  {
    // callers pass bank, branch, bill/cheque type and bill scheme
    return dataCtlr.getRowSet(2031, types("String", "String", "String", "String"), values(bank, branch, billChequeType, billScheme));
  }

  public String checkRelationsDesc(String relation,String branchCode) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.checkRelationsDesc"}));
  }

  public int getMinGuarantors(String moduleCode,String schemeCode,String acctNo,String txnDate) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getMinGuarantors"}));
  }

  public String checkContactTypeDesc(String contact,String branchCode) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.checkContactTypeDesc"}));
  }

  public String checkShareHoldTypeDesc(String shareHold,String branchCode) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.checkShareHoldTypeDesc"}));
  }

  public ArrayList getSchemeList(String module,String scheme,String acType) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getSchemeList"}));
  }

  public ArrayList getModuleList(String branchCode) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getModuleList"}));
  }

  public DHash getChargesCode(String module,String scheme) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getChargesCode"}));
  }

  public DHash getMinMaxCharges(String module,String scheme,java.sql.Date sysDate,String acctNo) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getMinMaxCharges"}));
  }

  public boolean getValMinMaxCharges(double odInt,double minInt,double maxInt) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getValMinMaxCharges"}));
  }

  public boolean valMinMaxCharges(double odInt,double minInt,double maxInt) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.valMinMaxCharges"}));
  }

  public boolean getBaseAcct(RowSet rs) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getBaseAcct"}));
  }

  /**
   * Builds a SELECT from its parts and runs it through DataCtlr's literal-SQL form: for table
   * ACCOUNTMASTER, pnames [ACCOUNTNO, CUSTOMERISN] and pvalues [BANK, BRANCH] the text is SELECT
   * ACCOUNTNO, CUSTOMERISN FROM ACCOUNTMASTER WHERE BANK = ? AND BRANCH = ?.
   */
  public RowSet genericSelect(String sql,ArrayList pnames,ArrayList pvalues,ArrayList sqlTypes,ArrayList ptypes)throws RemoteException,Exception
  {
    // table, columns to select (all when empty), where columns, their types and values
    StringBuffer sbQuery = new StringBuffer("SELECT ");
    // A null or empty column list selects every column with *; the loop below then adds nothing.
    if (pnames == null || pnames.isEmpty())
      sbQuery.append("*");
    // Names are joined with a comma and a space and written into the text exactly as given, with
    // no quoting.
    for (int i = 0; pnames != null && i < pnames.size(); i++)
      sbQuery.append(i == 0 ? "" : ", ").append(pnames.get(i));
    sbQuery.append(" FROM ").append(sql);
    // Each name in pvalues becomes an equality test with a placeholder, WHERE before the first and
    // AND before the rest; pvalues is read without a null check, so a query with no conditions
    // needs an empty list, and ptypes must hold one value per condition in the same order.
    for (int i = 0; i < pvalues.size(); i++)
      sbQuery.append(i == 0 ? " WHERE " : " AND ").append(pvalues.get(i)).append(" = ?");
    // sqlTypes is passed as the type Vector and ptypes as the value Vector, each copied into a new
    // Vector because DataCtlr takes Vectors.
    return dataCtlr.getRowSet(sbQuery.toString(), new Vector(sqlTypes), new Vector(ptypes));
  }

  /**
   * Only the five-list genericSelect above builds a query; this form with a ranges list refuses,
   * so the overload a caller hits decides whether the call works.
   */
  public RowSet genericSelect(String sql,ArrayList pnames,ArrayList pvalues,ArrayList sqlTypes,ArrayList ranges,ArrayList ptypes) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.genericSelect"}));
  }

  public RowSet genericSelectSort(String sql,ArrayList pnames,ArrayList pvalues,ArrayList sqlTypes,ArrayList ranges,String sortBy) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.genericSelectSort"}));
  }

  public RowSet getIBranch(String branchCode,String userId) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getIBranch"}));
  }

  public int updCustomer(String customerId,String branchCode,String type,String ref) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.updCustomer"}));
  }

  public RowSet getCust(String fld,String branchCode) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getCust"}));
  }

  public RowSet getCustAccounts(String fld,String branchCode) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getCustAccounts"}));
  }

  public ArrayList getCustInfoAndValCust(String fld,String branchCode) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getCustInfoAndValCust"}));
  }

  /**
   * Literal SQL over MODULETYPES returning every column, unread; the bank and product type can
   * match several modules, one row each.
   */
  public RowSet getModules(String bank,String productType)throws RemoteException,Exception
  {
    // callers pass the bank and the product type
    return dataCtlr.getRowSet("SELECT * FROM MODULETYPES WHERE BANK = ? AND PRODUCTTYPE = ?", types("String", "String"), values(bank, productType));
  }

  public String getModuleDesc(String fld,String branchCode) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getModuleDesc"}));
  }

  public RowSet getSchemeDesc(String module,String scheme,String acType,String branchCode) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getSchemeDesc"}));
  }

  public ArrayList getAllValues(Hashtable inputs) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getAllValues"}));
  }

  public ArrayList getAllValues(DHash inputs) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getAllValues"}));
  }

  public RowSet getBgLcScheme(DHash params) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getBgLcScheme"}));
  }

  public RowSet getBGLCSrNoInfo(DHash params) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getBGLCSrNoInfo"}));
  }

  public RowSet getSelLcDetails(String branchCode,String scheme,String acctNo,String user) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getSelLcDetails"}));
  }

  public RowSet GetLCRegisterInfo(String branchCode,String scheme,String acctNo,String user,long srNo) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.GetLCRegisterInfo"}));
  }

  public Vector checkCancelDays(DHash params) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.checkCancelDays"}));
  }

  public long getNextSrNoForLC(String branchCode,String user) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getNextSrNoForLC"}));
  }

  public RowSet getMarginAppr(DHash params) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getMarginAppr"}));
  }

  public int updateLCRegister(DHash params) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.updateLCRegister"}));
  }

  public int addNewCancelRec(DHash params) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.addNewCancelRec"}));
  }

  public int addLCCharges(DHash params) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.addLCCharges"}));
  }

  public int addNewLCIssueRec(Vector params) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.addNewLCIssueRec"}));
  }

  /**
   * A new DebitTransCtlr is created for each call and its list is passed back unchanged, so this
   * method adds no checks of its own.
   */
  public ArrayList checkAccountValidation(String bank,String branch,String module,String scheme,String accountNo,long accountISN,String currencyType)throws RemoteException,Exception
  {
    // bank, branch, module, scheme, account number, account ISN and validation type: the debit
    // transaction controller runs the same account checks
    return getDebitTransCtlr().checkAccountValidation(bank, branch, module, scheme, accountNo, accountISN, currencyType);
  }

  /**
   * Reads the five parameter and account rows, requiring each of them, and hands them with the
   * account's minor rows to a newly created AccValCtlr for its term-loan validation.
   */
  public ArrayList checkAccountValidationForTL(String bank,String branch,String module,String scheme,String accountNo,long accountISN,String txnCurrency, boolean isOBC) throws Exception, RemoteException
  {
    // callers pass bank, branch, module, scheme, account number, ISN, user and the term-loan flag:
    // the rows the debit controller's checkAccountValidation reads, validated by the term-loan form
    RowSet bankParams = existing(dataCtlr.getRowSet(18001, types("String"), values(bank)), "bankparameters");
    RowSet branchParams = existing(dataCtlr.getRowSet(9233, types("String", "String"), values(bank, branch)), "branchparameters");
    // Queries 1011 and 9330 are the ones getModuleInformation and getSchemeInformation use, bound
    // bank then module, and bank, branch, module, scheme.
    RowSet moduleTypes = existing(dataCtlr.getRowSet(1011, types("String", "String"), values(bank, module)), "moduleTypes");
    RowSet schemeDefs = existing(dataCtlr.getRowSet(9330, types("String", "String", "String", "String"),
        values(bank, branch, module, scheme)), "schemedefinitions");
    // Query 153 is also the account query of getAccountDetails, bound bank, branch, module,
    // scheme, account number, which differs from this method's parameter order.
    RowSet account = existing(dataCtlr.getRowSet(153, types("String", "String", "String", "String", "String"),
        values(bank, branch, module, scheme, accountNo)), "AccountMaster");
    // The minor rows are keyed on the account ISN and not checked for existence: an account with
    // no minors passes an empty row set.
    RowSet minors = dataCtlr.getRowSet(18002, types("long"), values(new Long(accountISN)));
    AccValCtlr accValCtlr = ((AccValCtlrHome) EJBHomeCache.getHome("AccValCtlr")).create();
    // The sixth argument goes as null, and the transaction currency and OBC flag go through as
    // given; the returned list is AccValCtlr's result.
    return accValCtlr.performAccountValidationForTL(bankParams, branchParams, moduleTypes, schemeDefs, account, null, minors,
        txnCurrency, isOBC);
  }

  /**
   * Requires at least one row, then rewinds with beforeFirst so the receiver's first next() lands
   * on that row instead of skipping it; beforeFirst needs a row set that can scroll back.
   */
  private static RowSet existing(RowSet rs, String table) throws Exception
  {
    if (!rs.next())
      throw new EJBException("in checkAccountValidation, records not found in " + table + "!");
    rs.beforeFirst();
    return rs;
  }

  /**
   * Returns an empty Hashtable, not null, when query 153 finds no account, so callers test for the
   * keys instead of for null.
   */
  public Hashtable getAccountDetails(String bank,String branch,String accountNo,String module,String scheme)throws RemoteException,Exception
  {
    // callers pass bank, branch, account number, module and scheme; no account gives an empty table
    RowSet rs = dataCtlr.getRowSet(153, types("String", "String", "String", "String", "String"), values(bank, branch, module, scheme, accountNo));
    Hashtable htAccount = new Hashtable();
    if (rs.next()) {
      // ACCOUNTISN is stored even when NULL, because getLong gives 0 for SQL NULL; a zero ISN
      // therefore means an empty column, not a missing account.
      htAccount.put("lngAccountISN", new Long(rs.getLong("ACCOUNTISN")));
      // CUSTOMERISN is read as text and left out when NULL.
      putIfSet(htAccount, "strCustomerISN", rs.getString("CUSTOMERISN"));
    }
    return htAccount;
  }

  public RowSet getAccounts(String module,String scheme,String acctNo,String user,String branchCode,String key,int rank) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getAccounts"}));
  }

  public RowSet getAccounts(String module,String scheme,String acctNo,String user,String branchCode,String key,String key2) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getAccounts"}));
  }

  public RowSet getAccounts(String module,String scheme,String acctNo,String user,String branchCode,String key) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getAccounts"}));
  }

  /**
   * Runs the debit controller's amount checks and turns its keyed tables into ordered Vectors,
   * replacing the first two list elements in place; the third element, the check count, and
   * anything after it stay as returned.
   */
  public ArrayList checkAmtValidation(Hashtable accountInfo,double balance,String currencyDesc,double amount)throws RemoteException,Exception
  {
    // accountInfo: Bank, Branch, Module, Scheme, AcctNo, AcctISN; the debit transaction controller
    // runs the same amount checks and keys their messages and codes Warning<n>/Exception<n>; the
    // callers read them as two Vectors in that order, messages then codes (a warning's code "")
    ArrayList checks = getDebitTransCtlr().checkAmountValidation((String) accountInfo.get("Bank"), (String) accountInfo.get("Branch"),
        (String) accountInfo.get("Module"), (String) accountInfo.get("Scheme"), (String) accountInfo.get("AcctNo"),
        ((Long) accountInfo.get("AcctISN")).longValue(), balance, currencyDesc, amount);
    // Element 0 maps Warning<n> or Exception<n> to a message and element 1 maps WarningCode<n> or
    // ExceptionCode<n> to a code; accountInfo must hold AcctISN as a Long and the other five keys
    // as Strings, or the casts above throw.
    Hashtable messages = (Hashtable) checks.get(0), codes = (Hashtable) checks.get(1);
    Vector vecMessages = new Vector(), vecCodes = new Vector();
    // Element 2 is the Integer count n and the checks are numbered 1 to n: with n = 2, Warning1
    // and Exception2 among the messages and WarningCode1 "" and ExceptionCode2 E1 among the codes,
    // the result is messages [Warning1's text, Exception2's text] and codes ["", E1].
    for (int i = 1; i <= ((Integer) checks.get(2)).intValue(); i++) {
      // A number with no Warning key is treated as an exception; if it has neither key, both
      // Vectors get null at that place, which Vector accepts.
      String kind = messages.containsKey("Warning" + i) ? "Warning" : "Exception";
      vecMessages.add(messages.get(kind + i));
      vecCodes.add(codes.get(kind + "Code" + i));
    }
    // set replaces in place, so the list keeps its size and the count at element 2 still equals
    // the Vectors' length.
    checks.set(0, vecMessages);
    checks.set(1, vecCodes);
    return checks;
  }

  public ArrayList checkAmtValidation(Hashtable accountInfo,double balance,String currencyDesc,double amount,String branchCode) throws RemoteException,Exception
  {
    // IMainMgr.validateAmount's six-argument form; no check reads the fifth value
    return checkAmtValidation(accountInfo, balance, currencyDesc, amount);
  }

  public String genericSelectDesc(String query,ArrayList paramNames,ArrayList paramValues,ArrayList sqlTypes,ArrayList paramTypes) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.genericSelectDesc"}));
  }

  /**
   * Passes the numbered query straight to DataCtlr with values in placeholder order; the row set
   * comes back unread.
   */
  public RowSet getGenericRowSet(int queryId,Vector paramNames,Vector paramValues)throws Exception,RemoteException
  {
    // paramNames holds the types of the values
    return dataCtlr.getRowSet(queryId, paramNames, paramValues);
  }

  public boolean chkDateWithCurrentDate(java.sql.Date actualDate,java.sql.Date systemDate,String moduleCode) throws Exception,RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.chkDateWithCurrentDate"}));
  }

  public RowSet getModSchAccNo(String module,String scheme,String branchCode) throws Exception,RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getModSchAccNo"}));
  }

  public RowSet getModSchAccNoAuth(String module,String scheme,String branchCode) throws Exception,RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getModSchAccNoAuth"}));
  }

  public Hashtable getDescription(Hashtable status) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getDescription"}));
  }

  public int updateIntroDetails(Hashtable introInfo,Hashtable changedIntroInfo) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.updateIntroDetails"}));
  }

  public RowSet genericSelect(String sql) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.genericSelect"}));
  }

  public RowSet getAnyData(String queryType) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getAnyData"}));
  }

  public boolean valBook(int serviceCode,int accountNo,String branchCode) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.valBook"}));
  }

  public Hashtable getBranchParameters(String branchCode,String userId) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getBranchParameters"}));
  }

  /**
   * Reads the calendar flag for one day; an empty table means either no CALENDER row for that day
   * or a NULL SPECIALSTATUS, and the two cases are not told apart.
   */
  public Hashtable getCalender(String bank,String branch,Date processDate)throws RemoteException,Exception
  {
    // callers pass bank, branch and the day
    RowSet rs = dataCtlr.getRowSet("SELECT SPECIALSTATUS FROM CALENDER WHERE BANK = ? AND BRANCH = ? AND PROCESSDATE = ?",
        types("String", "String", "date"), values(bank, branch, processDate));
    Hashtable htDay = new Hashtable();
    // Only the first matching row is read.
    if (rs.next())
      putIfSet(htDay, "strSpecialStatus", rs.getString("SPECIALSTATUS"));
    return htDay;
  }

  /**
   * Delegates unchanged; the service code, procedure name Vector and parameter Vector are
   * interpreted by DataCtlr, and callProcedureLock runs this after its lock step.
   */
  public Hashtable callProcedure(int serviceCode,Vector procName,Vector procParams)throws RemoteException,Exception
  {
    return dataCtlr.callProcedure(serviceCode, procName, procParams);
  }

  /**
   * Of the procedure calls only callProcedure, callProcedureLock and addUpdateDeleteBalance reach
   * DataCtlr; the out-parameter and JTA forms refuse.
   */
  public Hashtable callProcedureOut(int serviceCode,Vector procName,Vector procParams) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.callProcedureOut"}));
  }

  public Hashtable callProcedureForJta(int serviceCode,Vector procName,Vector procParams) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.callProcedureForJta"}));
  }

  public Hashtable callProcedureOutForJta(int serviceCode,Vector procName,Vector procParams) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.callProcedureOutForJta"}));
  }

  public int updateBranchParams(Hashtable branchInfo) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.updateBranchParams"}));
  }

  public int markDayBeginStart(String branchCode,String userId) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.markDayBeginStart"}));
  }

  public Date getNextWorkingDate(Date appDate,String branchCode,String function) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getNextWorkingDate"}));
  }

  public int markDayBeginEnd(String branchCode,String userId,Date currDayEnd,Date endTime,Date beginTime) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.markDayBeginEnd"}));
  }

  public Hashtable updateYearBeginEnd(String branchCode,String userId,Date yearBeginDt, Date yearEndDt) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.updateYearBeginEnd"}));
  }

  public Hashtable valTempDate(String module,String scheme,java.util.Date stDate,java.util.Date endDate,String branchCode) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.valTempDate"}));
  }

  public boolean updateDayEndStarted(String branchCode, String userId) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.updateDayEndStarted"}));
  }

  /**
   * The two-argument getParameterInfo works; this three-argument form refuses.
   */
  public Hashtable getParameterInfo(String branchCode, String paramCode,String date) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getParameterInfo"}));
  }

  public int updateBranchParam(Hashtable params) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.updateBranchParam"}));
  }

  public void deleteProducts(String branchCode) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.deleteProducts"}));
  }

  public RowSet getAccountsGL(String module,String scheme,String acctNo,String user) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getAccountsGL"}));
  }

  public RowSet getAccountsTL(String module,String scheme,String acctNo,String user,String branchCode) throws Exception,RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getAccountsTL"}));
  }

  public String getCustomerId(String modCode,long acctNo) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getCustomerId"}));
  }

  public RowSet buildAndFire(int queryNo,int[] typeOfParam, Vector pNames,Vector pValues,Vector paramTypes,boolean isResultSet) throws RemoteException, Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.buildAndFire"}));
  }

  public String buildQuery(int queryNo,int[] typeOfParam, Vector pNames,Vector paramTypes,Vector pValues) throws RemoteException, Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.buildQuery"}));
  }

  public String buildQuery(int queryNo,int typeOfParam, Vector pNames,Vector paramTypes,Vector pValues) throws RemoteException, Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.buildQuery"}));
  }

  public RowSet getCalenderDel(String calendarId,String Description,java.sql.Date calDate) throws Exception,RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getCalenderDel"}));
  }

  public boolean DelCalender(String calendarId,String Description,java.sql.Date calDate) throws Exception,RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.DelCalender"}));
  }

  public boolean UpdateCalender(String calendarId,String Description,String txnID,String status,java.sql.Date calDate) throws Exception,RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.UpdateCalender"}));
  }

  public RowSet getRowSetMain(String idOfQuery,ArrayList values) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getRowSetMain"}));
  }

  public void addUserOpernTracking(ArrayList values) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.addUserOpernTracking"}));
  }

  public Element generateMenuXML(RowSet levelOneRowSet,Element menuElement) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.generateMenuXML"}));
  }

  public String getStructure(String branchCode,String currencyCode) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getStructure"}));
  }

  public Hashtable valChequeDetails(long chequeNo,long acctNo,Date chqDate,Date txnDate,String chequeMode,String branchCode,String module,String scheme,String status,String pymntDate,String includeStopPayStatus) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.valChequeDetails"}));
  }

  public Hashtable valChequeDetails(long chequeNo,String chequeLeafNo,long acctNo,Date chqDate,Date txnDate,String chequeMode,String key1,String key2,String description,String key3,String status,String accountWiseYN) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.valChequeDetails"}));
  }

  /**
   * Unlike getCalender(bank, branch, date), which reads CALENDER, this two-String form refuses.
   */
  public Date getCalender(String date,String calendarType) throws Exception,RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getCalender"}));
  }

  public boolean createCalender(ArrayList calenderDetails,ArrayList dates,ArrayList rangeValues) throws Exception,RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.createCalender"}));
  }

  public RowSet getModSchAccNo(String module,String scheme,String branchCode,String acctNo,String txnDate) throws Exception, RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getModSchAccNo"}));
  }

  public ArrayList getExceptionDtl(DHash exceptInfo) throws Exception,RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getExceptionDtl"}));
  }

  public RowSet getTransDetail(DHash transInfo) throws Exception,RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getTransDetail"}));
  }

  public RowSet getCshBatchLnDetail(DHash cshDetails) throws Exception,RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getCshBatchLnDetail"}));
  }

  public ArrayList getExceptionDtlForEntry(ArrayList exceptInfo) throws Exception,RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getExceptionDtlForEntry"}));
  }

  public boolean chkSystemParameter(String status,String sysStatus,String paramCode) throws Exception,RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.chkSystemParameter"}));
  }

  public boolean chkParameter(RowSet exceptRs) throws Exception,RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.chkParameter"}));
  }

  /**
   * Element 1 of updateQuery is cast to String and upper-cased by the five-argument form, so it
   * must be a non-null String; element 0 is the handle id that form reads.
   */
  public Hashtable dolockDatabase(DHash queryId,DHash lockOn,Vector updateQuery,Vector updateValues)throws Exception,RemoteException
  {
    // updateQuery holds the lock handle id and the lock table name
    return dolockDatabase(queryId, lockOn, updateQuery, updateValues, (String) updateQuery.elementAt(1));
  }

  /**
   * Upserts one LOCKROWS row per account under the handle, then calls DMSP_CHECKLOCK through a
   * newly created IDataMgr and returns the procedure's return code under Code and its display
   * message under Msg.
   */
  public Hashtable dolockDatabase(DHash queryId,DHash lockOn,Vector updateQuery,Vector updateValues,String tableName)throws Exception,RemoteException
  {
    // queryId: account ISN -> number of updates of the account, one LOCKROWS row each for the
    // handle; then DMSP_CHECKLOCK checks the handle's rows against the accounts
    String handleId = (String) updateQuery.elementAt(0);
    Iterator itIsn = queryId.keySet().iterator();
    while (itIsn.hasNext()) {
      String strIsn = itIsn.next().toString();
      // The count goes through String.valueOf before parsing, so a Long, an Integer or a numeric
      // String all work, while non-integer text throws NumberFormatException; keys are parsed too,
      // so each must be a whole-number ISN.
      Long numUpdates = new Long(String.valueOf(queryId.get(strIsn)));
      // One value Vector serves both statements because their placeholders run in the same order,
      // count, handle, ISN, matching LOCK_ROW_TYPES.
      Vector vecLockValues = values(numUpdates, handleId, new Long(strIsn));
      // Update first and insert only when the update reports 0 rows: for key 1001 with value 5
      // under handle H, UPDATE sets NOOFUPDATES to 5 where HANDLEID is H and ACCOUNTISN is 1001,
      // and on 0 rows the INSERT adds (5, H, 1001).
      if (dataCtlr.addupdatedeleteRecord("UPDATE LOCKROWS SET NOOFUPDATES = ? WHERE HANDLEID = ? AND ACCOUNTISN = ?", LOCK_ROW_TYPES, vecLockValues) == 0)
        dataCtlr.addupdatedeleteRecord("INSERT INTO LOCKROWS (NOOFUPDATES, HANDLEID, ACCOUNTISN) VALUES (?, ?, ?)", LOCK_ROW_TYPES, vecLockValues);
    }
    // The procedure runs on IDataMgr, not DataCtlr, after every lock row has been written; a new
    // bean is created for each call.
    IDataMgr dataMgr = ((IDataMgrHome) EJBHomeCache.getHome("IDataMgr")).create();
    SPInfo spInfo = null;
    try {
      // Four placeholders but two input values, the handle id typed INTEGER and the upper-cased
      // table name typed VARCHAR; the outcome is read from SPInfo afterwards.
      spInfo = dataMgr.callProcedure("{call DMSP_CHECKLOCK (?, ?, ?, ?)}", new Object[] {handleId, tableName.toUpperCase()},
          new int[] {Types.INTEGER, Types.VARCHAR});
    } catch (SQLException sqlEx) {
      // A database error from the procedure becomes error.in.locking.recs with the SQLException
      // kept as its cause; the LOCKROWS rows written above are not touched here.
      throw new DMEjbException(new ExCode("error.in.locking.recs"), sqlEx);
    }
    Hashtable htLock = new Hashtable();
    // Code and Msg are left out when SPInfo gives null for them.
    putIfSet(htLock, "Code", spInfo.getReturnCode());
    putIfSet(htLock, "Msg", spInfo.getDisplayMessage());
    return htLock;
  }

  public ArrayList getToBeLockedRows(DHash details)throws RemoteException,Exception
  {
    // the customer accounts of the cash and transfer batches (GL heads are not in ACCOUNTMASTER),
    // as account ISN -> number of updates, and the same keys -> value type
    DHash dhRows = new DHash();
    DHash dhTypes = new DHash();
    // One type Vector serves both queries, which bind bank, branch, batch number and date in that
    // order.
    Vector vecTypes = types("String", "String", "long", "date");
    // Each batch kind is read only when its key is present, so with neither key both hashes come
    // back empty; both queries match dtCurrentDate, to TXNDATE for cash lines and to
    // BATCHCREATEDATE for transfer lines.
    if (details.containsKey("CshBtchNo"))
      addLockRows(dhRows, dhTypes, dataCtlr.getRowSet("SELECT DISTINCT A.ACCOUNTISN, A.NOOFUPDATES FROM CASHTXNBATCHLINE L, ACCOUNTMASTER A"
          + " WHERE L.BANK = ? AND L.BRANCH = ? AND L.BATCHNO = ? AND L.TXNDATE = ? AND A.ACCOUNTISN = L.ACCOUNTISN", vecTypes,
          values(details.getString("strBank"), details.getString("strBranch"), new Long(details.getLong("CshBtchNo")), details.getDate("dtCurrentDate"))));
    // An account in both batches is put twice under the same ISN key with the same NOOFUPDATES, so
    // it still appears once.
    if (details.containsKey("TrBtchNo"))
      addLockRows(dhRows, dhTypes, dataCtlr.getRowSet("SELECT DISTINCT A.ACCOUNTISN, A.NOOFUPDATES FROM TRANSFERDETAIL L, ACCOUNTMASTER A"
          + " WHERE L.BANK = ? AND L.BRANCH = ? AND L.BATCHNO = ? AND L.BATCHCREATEDATE = ? AND A.ACCOUNTISN = L.ACCOUNTISN", vecTypes,
          values(details.getString("strBank"), details.getString("strBranch"), new Long(details.getLong("TrBtchNo")), details.getDate("dtCurrentDate"))));
    // Element 0 maps ISN to count and element 1 ISN to type name, the shape callProcedureLock
    // passes on as dolockDatabase's first two arguments.
    ArrayList alRows = new ArrayList();
    alRows.add(dhRows);
    alRows.add(dhTypes);
    return alRows;
  }

  public RowSet getTransferHeader(long acctNo,Date accDate,String userId,String branchCode) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getTransferHeader"}));
  }

  public RowSet getCashHdr(long accountNo,String statusMode,String user,Date date) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getCashHdr"}));
  }

  public RowSet getCash(long batchNo,Date date,String user,String statusMode) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getCash"}));
  }

  public RowSet getTransfer(long batchNo,Date date,String user,String statusMode) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getTransfer"}));
  }

  /**
   * Writes and checks the locks first, then runs the procedure; the lock check's Code and Msg are
   * not returned, only the procedure's result.
   */
  public Hashtable callProcedureLock(int serviceCode,Vector procName,Vector procParams,ArrayList tables)throws RemoteException,Exception
  {
    // tables: the two lock hashes and the lock value and type vectors, as for dolockDatabase
    dolockDatabase((DHash) tables.get(0), (DHash) tables.get(1), (Vector) tables.get(2), (Vector) tables.get(3));
    // The procedure runs only when dolockDatabase returned normally, so any lock error stops it.
    return callProcedure(serviceCode, procName, procParams);
  }

  public long getAcctRs(String branchCode,String userId,long acctNo) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getAcctRs"}));
  }

  public Hashtable getGLOpeningBalances(String branchCode,String currency) throws Exception,RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getGLOpeningBalances"}));
  }

  /**
   * Returns the number of rows updated, 0 when no inward entry matches; after the code, the key
   * binds bank, branch, clearing type, batch number, batch date and inward transaction number in
   * that order.
   */
  public int updateInwBatchDetail(DHash batchDetail)throws Exception,RemoteException
  {
    // records the exception codes of an inward clearing entry
    return dataCtlr.addupdatedeleteRecord("UPDATE INWARDBATCHDETAIL SET EXCEPTIONCODE = ? WHERE BANK = ? AND BRANCH = ? AND CLEARINGTYPE = ?"
        + " AND BATCHNO = ? AND BATCHDATE = ? AND INWARDTXNNO = ?", types("String", "String", "String", "String", "long", "date", "long"),
        values(batchDetail.getString("strAllExceptionCode"), batchDetail.getString("strBank"), batchDetail.getString("strBranch"),
            batchDetail.getString("strClearingType"), new Long(batchDetail.getLong("lngBatchNo")), batchDetail.getDate("dtBatchDate"),
            new Long(batchDetail.getLong("lngInwardTxnNo"))));
  }

  public Vector addValidationHook(DHash hashInfo) throws Exception,RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.addValidationHook"}));
  }

  public ArrayList addChargesHook(DHash chargeInfo) throws Exception,RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.addChargesHook"}));
  }

  public ArrayList getCurrencyAndRates(String desc) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getCurrencyAndRates"}));
  }

  public ArrayList getTransactionInfo(String module,String scheme,java.sql.Date sysDate) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getTransactionInfo"}));
  }

  public long getTransactionInfo(ArrayList chqInfo,String forClearing,String sysDate,String status) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getTransactionInfo"}));
  }

  public ArrayList getEffectsNotCleared(String module,String scheme,java.sql.Date sysDate) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getEffectsNotCleared"}));
  }

  public HashMap getEquivalentAmount(HashMap currencyInfo) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getEquivalentAmount"}));
  }

  public double roundTillDecimal(double exchRate,int numOfDecimal) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.roundTillDecimal"}));
  }

  public void setPassword(String msg, String msgParams) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.setPassword"}));
  }

  public boolean genPassword() throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.genPassword"}));
  }

  public boolean chkUserPermission(HashMap permInfo) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.chkUserPermission"}));
  }

  public RowSet getAccountWiseCons(String accNo,String fromDate,java.util.Date toDate) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getAccountWiseCons"}));
  }

  public boolean executeUpdate(String query) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.executeUpdate"}));
  }

  public long getFolio(DHash permInfo) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getFolio"}));
  }

  public boolean chkFolio(String txnMode,String description,java.util.Date freq) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.chkFolio"}));
  }

  public boolean forcedDayEnd(String branch,String description,String txnId,String recStatus,String maker,String makerStamp) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.forcedDayEnd"}));
  }

  public boolean updateBranchForced(String maker,String makerStamp) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.updateBranchForced"}));
  }

  public Hashtable authFolioCharges(DHash permInfo) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.authFolioCharges"}));
  }

  public RowSet getPowerOfAttorney(long acctNo) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getPowerOfAttorney"}));
  }

  public void addModifyPowerOfAttorney(ArrayList keys,ArrayList values) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.addModifyPowerOfAttorney"}));
  }

  public boolean markForcedHoliday(String maker,String makerStamp,String date) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.markForcedHoliday"}));
  }

  public ArrayList getPlateSummaryDetails(DHash params) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getPlateSummaryDetails"}));
  }

  public void addUpDelSummary(Hashtable params,String recStatus) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.addUpDelSummary"}));
  }

  public RowSet displayCash(Date fromDate,Date toDate,String status,String recStatus,String recTxnID) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.displayCash"}));
  }

  public RowSet displayTransaction(Date fromDate,Date toDate) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.displayTransaction"}));
  }

  /**
   * Reads the same branch parameter row as getBranchParameterInfo and adds the ATM GL columns and
   * base currency.
   */
  public Hashtable getAtmBranchParameterInfo(String bank,String branch)throws RemoteException,Exception
  {
    // callers pass bank and branch
    RowSet rs = getBranchParameterRow(bank, branch);
    Hashtable htParam = new Hashtable();
    putIfSet(htParam, "CurrentDay", rs.getDate("CURRENTDAY"));
    // ATMGLISN is always present because getLong gives 0 for a NULL column, so 0 means the column
    // was empty.
    htParam.put("ATMGLISN", new Long(rs.getLong("ATMGLISN")));
    putIfSet(htParam, "ATMGLMODULE", rs.getString("ATMGLMODULE"));
    putIfSet(htParam, "ATMGLSCHEME", rs.getString("ATMGLSCHEME"));
    putIfSet(htParam, "ATMGLACCOUNTNO", rs.getString("ATMGLACCOUNTNO"));
    putIfSet(htParam, "BASECURRENCY", rs.getString("BASECURRENCY"));
    return htParam;
  }

  public boolean updateTransferDetail(List nakaDetails) throws Exception,RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.updateTransferDetail"}));
  }

  public Hashtable diffBetweenDates(Date fromDate,Date toDate) throws Exception,RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.diffBetweenDates"}));
  }

  public String getModAccNo(HashMap scheObjCntrl) throws RemoteException
  {
    // BtchHdrCtlrEJB.createContraEntries: the ACCOUNTNO text of a contra leg (the leg posts by its ISN); a GL head
    // (FromGL "true") answers the GENERALLEDGER number of its bank, branch, module and scheme, another account its
    // number padded as IAccountMgr.padAccountNo pads it
    String bank = (String) scheObjCntrl.get("BANK"), acctNo = (String) scheObjCntrl.get("ACCOUNTNO");
    // Only the String "true" marks a GL head; a Boolean or a missing FromGL takes the padding
    // branch.
    if (!"true".equals(scheObjCntrl.get("FromGL"))) {
      // Padding uses the bank parameters cached in AppParams, not a query: their padding setting
      // and total account number length.
      BankParam bankParam = AppParams.getBankParam(bank);
      return TextUtil.doPadding(acctNo, bankParam.getAcctNoPadding(), bankParam.getTotalLengthOfAcctNo());
    }
    try {
      // Only the first GENERALLEDGER row is used; when none matches, the ACCOUNTNO passed in comes
      // back unpadded.
      RowSet rs = dataCtlr.getRowSet("SELECT ACCOUNTNO FROM GENERALLEDGER WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ?",
          types("String", "String", "String", "String"), values(bank, scheObjCntrl.get("BRANCH"), scheObjCntrl.get("MODULE"), scheObjCntrl.get("SCHEME")));
      return rs.next() ? rs.getString("ACCOUNTNO") : acctNo;
    } catch (SQLException e) {
      throw new EJBException(e.getMessage());
    }
  }

  public ArrayList checkAccountValidationForOBC(ArrayList params) throws Exception,RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.checkAccountValidationForOBC"}));
  }

  /**
   * Binds bank before module although the method takes module first; checkAccountValidationForTL
   * binds query 1011 directly in the same order.
   */
  public RowSet getModuleInformation(String module,String bank)throws Exception,RemoteException
  {
    // module, bank
    return dataCtlr.getRowSet(1011, types("String", "String"), values(bank, module));
  }

  /**
   * Binds in parameter order; getSchemeInfo, getRsScheme and checkAccountValidationForTL all run
   * the same query 9330.
   */
  public RowSet getSchemeInformation(String bank,String branch,String module,String scheme)throws Exception,RemoteException
  {
    // bank, branch, module, scheme
    return dataCtlr.getRowSet(9330, types("String", "String", "String", "String"), values(bank, branch, module, scheme));
  }

  public RowSet getModSchInfo(String params1,String params2,String params3,String params4) throws Exception,RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getModSchInfo"}));
  }

  public RowSet getAccounts(String params1,String params2,String params3,String params4,String params5,String params6,String params7,int params8) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getAccounts"}));
  }

  public DHash getAccountIsnForGL(DHash vouchers) throws Exception, RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getAccountIsnForGL"}));
  }

  public void validateMakerChecker(String userId,ArrayList glInfo) throws Exception, RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.validateMakerChecker"}));
  }

  public RowSet getTransactions(Vector params1,Date params2,String params3,String params4) throws Exception, RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getTransactions"}));
  }

  public void valCommonLoadForm(String params1,String params2) throws Exception, RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.valCommonLoadForm"}));
  }

  public void deletePlbdsplate(DHash params) throws Exception, RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.deletePlbdsplate"}));
  }

  public RowSet getPlbdsplateDet(DHash params) throws Exception, RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getPlbdsplateDet"}));
  }

  public RowSet getPlbdsplateDetGL(DHash params) throws Exception, RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getPlbdsplateDetGL"}));
  }

  public void updatePlbdsplateDetGL(DHash params) throws Exception, RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.updatePlbdsplateDetGL"}));
  }

  public boolean chkLookupIdentifier(long params1,String params2) throws Exception, RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.chkLookupIdentifier"}));
  }

  public double chkMinAccOpenDays(DHash params) throws Exception, RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.chkMinAccOpenDays"}));
  }

  public void updateBaseDetails(Hashtable baseDetails) throws Exception, RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.updateBaseDetails"}));
  }

  public void updateUserStatus(DHash params) throws Exception, RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.updateUserStatus"}));
  }

  public void updateTokenStatus(DHash params) throws Exception, RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.updateTokenStatus"}));
  }

  /**
   * GL (reconciliation) entries of a posted line: rows of BRANCHRECON, through the transaction
   * manager. hsh gives the keys (Bank, Branch, TxnType, BatchNo, IwTxnNo, Status, action, and
   * OldAdviceNo for a modified transfer); action M replaces the line's entries of the branch's
   * day. Each entry names the line's account as Module, Scheme, AccountNo and the other columns
   * under BranchRecon's field names (TransferType, AdviceNo, TransactionAmount ...).
   */
  public void insertGLRec(ArrayList params1,DHash hsh) throws Exception, RemoteException
  {
    String bank = hsh.getString("Bank");
    String branch = hsh.getString("Branch");
    long batchNo = hsh.getLong("BatchNo");
    long iwTxnNo = hsh.getLong("IwTxnNo");
    // The transaction manager comes through an EJBHomeCache instance given the home class, bean
    // name and DMServers' address, port and server name, unlike the static getHome used elsewhere
    // here.
    ITxnMgr txnMgr = ((ITxnMgrHome) new EJBHomeCache().getHome("dm.bean.trans.ITxnMgrHome", "ITxnMgr",
        DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME)).create();
    // For action M, in any case, the line's entries are deleted before the new ones are built, so
    // a modify replaces them; other actions only insert.
    if ("M".equalsIgnoreCase(hsh.getString("action")))
      txnMgr.deleteBranchReconDetails(bank, branch, hsh.getString("TxnType"), batchNo, iwTxnNo);
    // The entered date is the branch's current day from the AppParams cache, shared by every entry
    // of the call.
    Date currentDay = AppParams.getBranchParam(bank, branch).getCurrentDay();
    BranchRecon[] recons = new BranchRecon[params1.size()];
    for (int i = 0; i < recons.length; i++) {
      Map entry = (Map) params1.get(i);
      BranchRecon recon = new BranchRecon();
      // Every BranchRecon logical field that the map holds with a non-null value is copied by
      // name; keys that are not logical fields are ignored by this loop.
      String[] fields = recon.getLogicalFields();
      for (int f = 0; f < fields.length; f++)
        if (entry.get(fields[f]) != null)
          recon.setValue(fields[f], entry.get(fields[f]));
      // Module, Scheme and AccountNo are set after the field copy, so they override whatever it
      // gave the transaction module, scheme and account number.
      if (entry.get("Module") != null)
        recon.setTransactionModule((String) entry.get("Module"));
      if (entry.get("Scheme") != null)
        recon.setTransactionScheme((String) entry.get("Scheme"));
      if (entry.get("AccountNo") != null)
        recon.setTransactionAcctNo((String) entry.get("AccountNo"));
      // The values from hsh are set last and win over the map for these six fields; each entry's
      // serial number is the inward transaction number, so all entries of one call share it.
      recon.setBank(bank);
      recon.setBranch(branch);
      recon.setTransactionType(hsh.getString("TxnType"));
      recon.setEnteredDate(currentDay);
      recon.setInwardTransactionNo(iwTxnNo);
      recon.setSerialNo(iwTxnNo);
      recons[i] = recon;
    }
    ReconInfo reconInfo = new ReconInfo();
    reconInfo.setBankCode(bank);
    reconInfo.setBranchCode(branch);
    // OldAdviceNo is set only when the key is present; otherwise ReconInfo keeps its own default.
    if (hsh.containsKey("OldAdviceNo"))
      reconInfo.setOldAdviceNo(hsh.getLong("OldAdviceNo"));
    reconInfo.setBranchRecons(recons);
    // Clearing type and schedule number come from the first entry alone; an empty list passes a
    // fresh BranchRecon's values together with an empty array.
    BranchRecon first = recons.length > 0 ? recons[0] : new BranchRecon();
    txnMgr.insertBranchReconDetails(reconInfo, batchNo, iwTxnNo, first.getClearingType(), first.getClgScheduleNo());
  }

  public String valLedgerContraBal(DHash debit_credit) throws Exception, RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.valLedgerContraBal"}));
  }

  public RowSet getLimits(String amount) throws Exception, RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getLimits"}));
  }

  public HashMap getLang(String module,String scheme) throws Exception, RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getLang"}));
  }

  public String accountPadding(DHash params) throws Exception,RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.accountPadding"}));
  }

  public RowSet getURLDetails(String module,String scheme,String branch,String user, String sett) throws Exception, RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getURLDetails"}));
  }

  public ArrayList getGLAccounts(String params1,String params2,String params3) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getGLAccounts"}));
  }

  public RowSet getAgentCode(String module,String scheme) throws Exception, RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getAgentCode"}));
  }

  public RowSet getAccountdet(String module,String scheme,Date iDate,String userId) throws Exception, RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getAccountdet"}));
  }

  public int updateIdealDate(DHash params,DHash queryStrings,DHash queryStrings1,DHash queryStrings2) throws Exception, RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.updateIdealDate"}));
  }

  public Hashtable callProcedureOutForTDCalculator(int serviceCode,Vector procName,Vector procParams,Vector procOutType) throws Exception, RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.callProcedureOutForTDCalculator"}));
  }

  public void updateTDPayment(String bank, String branch, long batchNo, long serialNo, String mode) throws RemoteException, Exception
  {
    // callers pass bank, branch, batch number, the batch line's serial number ("CASH", "TRANSFER")
    // or the outward clearing schedule number ("CLEARING"), and the mode; the TD account's
    // TDPAYMENTDETAILS row (written at account opening) gets the batch it was paid through
    RowSet rs;
    String strUpdate;
    // CASH and TRANSFER match the batch line by serial number; any other mode, in any case, is
    // treated as clearing and matches OWPAYINSLIPS by schedule number, with serialNo holding that
    // number.
    if (mode.equalsIgnoreCase("CASH")) {
      rs = dataCtlr.getRowSet("SELECT ACCOUNTISN FROM CASHTXNBATCHLINE WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND SERIALNO = ?",
          types("String", "String", "long", "long"), values(bank, branch, batchNo, serialNo));
      strUpdate = "UPDATE TDPAYMENTDETAILS SET CASHBATCHNO = ? WHERE ACCOUNTISN = ?";
    } else if (mode.equalsIgnoreCase("TRANSFER")) {
      // Transfer lines are limited to the branch's current day from the branch parameter row; a
      // missing branch row throws no.branch.param before the lookup runs.
      Date dtCurrentDay = getBranchParameterRow(bank, branch).getDate("CURRENTDAY");
      rs = dataCtlr.getRowSet("SELECT ACCOUNTISN FROM TRANSFERDETAIL WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND SERIALNO = ? AND BATCHCREATEDATE = ?",
          types("String", "String", "long", "long", "date"), values(bank, branch, batchNo, serialNo, dtCurrentDay));
      strUpdate = "UPDATE TDPAYMENTDETAILS SET XFRBATCHNO = ? WHERE ACCOUNTISN = ?";
    } else {
      rs = dataCtlr.getRowSet("SELECT ACCOUNTISN FROM OWPAYINSLIPS WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND SCHEDULENO = ?",
          types("String", "String", "long", "long"), values(bank, branch, batchNo, serialNo));
      strUpdate = "UPDATE TDPAYMENTDETAILS SET BATCHNO = ?, SCHEDULENO = ? WHERE ACCOUNTISN = ?";
    }
    // Only the first matching line's account is updated; no line at all throws no.rec.for.updating
    // naming TDPAYMENTDETAILS.
    if (!rs.next())
      throw new DMEjbException(new ExCode("no.rec.for.updating", new Object[] {"TDPAYMENTDETAILS"}));
    Long lngAccountIsn = new Long(rs.getLong("ACCOUNTISN"));
    // Cash and transfer updates bind (batch, ISN) and the clearing update binds (batch, schedule,
    // ISN): for mode clearing, batch 12 and schedule 3, the account on OWPAYINSLIPS row (bank,
    // branch, 12, 3) gets BATCHNO 12 and SCHEDULENO 3.
    if (mode.equalsIgnoreCase("CASH") || mode.equalsIgnoreCase("TRANSFER"))
      dataCtlr.addupdatedeleteRecord(strUpdate, types("long", "long"), values(batchNo, lngAccountIsn));
    else
      dataCtlr.addupdatedeleteRecord(strUpdate, types("long", "long", "long"), values(batchNo, serialNo, lngAccountIsn));
  }

  public RowSet signPhotoAcctNo(Hashtable branchcodemoduleacotyp) throws Exception, RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.signPhotoAcctNo"}));
  }

  public RowSet chkAuthDetails(String module,String scheme,String status,String branchCode,String user,Date int_start_dt,String int_rec_mode,String int_pay_mode) throws Exception, RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.chkAuthDetails"}));
  }

  public RowSet chkAuthIntRecDetails(String module,String scheme,String branchCode,String acctNo,String txnDate,String status) throws Exception, RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.chkAuthIntRecDetails"}));
  }

  public RowSet genericSelect(String query, String branch, Vector nullParams,Vector params, Vector paramTypes,Vector paramsCode, String columnNo) throws Exception, RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.genericSelect"}));
  }

  public int genericUpdInsDel(String query,String user, String branch, Vector nullParams,Vector params, Vector paramTypes,Vector paramCodes) throws Exception,RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.genericUpdInsDel"}));
  }

  public RowSet getAccounts(String module,String scheme,String branchCode,String acctNo,String recStatus,int option,String business,int tenor) throws Exception,RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getAccounts"}));
  }

  /**
   * Delegates to DataCtlr.updateRecord and returns its count as given.
   */
  public int addUpdateDeleteBalance(int serviceCode, Vector procName,Vector procParams) throws RemoteException, Exception
  {
    return dataCtlr.updateRecord(serviceCode, procName, procParams);
  }

  public RowSet getAccountsForProductEntry(String moduleCode,String schemeCode,String accountNo,String userId,String branchCode,String currencyType,String acctType,int numRows,int option) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getAccountsForProductEntry"}));
  }

  public RowSet getAccountsNotInProducts(String module,String scheme,String acctNo,String user,String branchCode) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getAccountsNotInProducts"}));
  }

  /**
   * Only the seven-argument checkAccountValidation works; this form taking a row set refuses.
   */
  public ArrayList checkAccountValidation(String module,String scheme,String acctNo,String user,String branchCode,long numBooks,String currencyType,RowSet accountInfo) throws Exception, RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.checkAccountValidation"}));
  }

  public RowSet getAccountsForRD(String moduleCode,String schemeCode,String accountNo,String txnDate) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getAccountsForRD"}));
  }

  public DHash calRebate(ArrayList params) throws RemoteException ,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.calRebate"}));
  }

  public long applyRebate(ArrayList params) throws RemoteException ,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.applyRebate"}));
  }

  public long applyRebate(DHash params) throws RemoteException ,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.applyRebate"}));
  }

  public DHash calRebateForAllAccts(DHash inputs) throws RemoteException ,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.calRebateForAllAccts"}));
  }

  public ArrayList applyRebateToAll(DHash params) throws RemoteException ,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.applyRebateToAll"}));
  }

  public HashMap validateMAS(String moduleCode,String schemeCode,String accountNo) throws RemoteException ,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.validateMAS"}));
  }

  /**
   * Passes the dates to DateUtil.diffDays in the order given, so the sign follows DateUtil's
   * convention.
   */
  public int getDateDiff(java.util.Date firstDate,java.util.Date nextDate)throws RemoteException ,Exception
  {
    return DateUtil.diffDays(firstDate, nextDate);
  }

  public RowSet getSchInfo(String moduleCode,String schemeCode,String accountNo,String accountTypeCode,boolean includeAuth) throws RemoteException ,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getSchInfo"}));
  }

  public ArrayList applyInoprtvCharges(DHash params) throws RemoteException ,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.applyInoprtvCharges"}));
  }

  public Date getMaxDisbDt(long accountNo) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getMaxDisbDt"}));
  }

  public boolean addModForChargeGL(Hashtable chargeDetails,String chargeCode) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.addModForChargeGL"}));
  }

  public RowSet getAccountsforBills(String module,String scheme,String acctNo,String user,String branchCode,String key) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getAccountsforBills"}));
  }

  public RowSet getChargeGLs(String module,String scheme) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getChargeGLs"}));
  }

  public RowSet getModSchDesc(String params,String params1) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getModSchDesc"}));
  }

  public RowSet getAccounts(String module,String scheme,String acctNo,String user,String branchCode,String key,boolean currentAuth) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getAccounts"}));
  }

  public RowSet getAccounts(String module,String scheme,String acctNo,String user,String branchCode,String key,String key2,boolean currentAuth) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getAccounts"}));
  }

  public void chkEntryInopchrghist(ArrayList str) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.chkEntryInopchrghist"}));
  }

  public RowSet getProdAmount(ArrayList prodList) throws Exception,RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getProdAmount"}));
  }

  public ProductEntryInfo[] getProductDetails(RowSet productRs,ArrayList prodList) throws Exception,RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getProductDetails"}));
  }

  public RowSet getCurrencyInfo(String branchCode,String currencyType) throws Exception, RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getCurrencyInfo"}));
  }

  public boolean UpdateDenom(Hashtable denomInfo) throws Exception,RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.UpdateDenom"}));
  }

  public FixedCodeLookup getMinorMISSubCode() throws RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getMinorMISSubCode"}));
  }

  public double retIntCalulation(double delayIntRate,double out,int diffIntr,String glCode) throws Exception,RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.retIntCalulation"}));
  }

  public double totRetChrgCalculation(long amount,double delRate) throws Exception,RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.totRetChrgCalculation"}));
  }

  public boolean validateExistingCust(String panNo,String custName,String userId) throws Exception,RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.validateExistingCust"}));
  }

  public void authoriseUpdateChangesTxn(DHash updDtls) throws Exception,RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.authoriseUpdateChangesTxn"}));
  }

  public RowSet interOfficeInterestCalculation(DHash ioopDtls) throws Exception,RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.interOfficeInterestCalculation"}));
  }

  public boolean validateSolvencyCharges(String branch,String module,String schemetype,String acctno,String user,boolean isCharges,String system_Date) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.validateSolvencyCharges"}));
  }

  public RowSet getData(String module) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getData"}));
  }

  public RowSet getTieredorBanded(String scheme) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getTieredorBanded"}));
  }

  public RowSet getSanctionedLimit(String in_loan_acc) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.getSanctionedLimit"}));
  }

  public void insertReconDetails(ReconInfo reconDtls,String loan_scheme,double acctno,String prod_Code,long clearing_SrNo) throws RemoteException,Exception
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.insertReconDetails"}));
  }

  /**
   * Declares DMEjbException directly and, like the other refusing methods, throws it on every
   * call.
   */
  public int deleteTransferHeader(String acctNo,String accDate,long branchCode) throws DMEjbException, RemoteException
  {
    throw new DMEjbException(new ExCode("method.not.available", new Object[] {"MainCtlr.deleteTransferHeader"}));
  }

  /**
   * Type names for the LOCKROWS update and insert, in placeholder order count, handle, ISN; this
   * one Vector is passed to every lock statement.
   */
  private static final Vector LOCK_ROW_TYPES = types("long", "String", "long");

  /**
   * Copies the names into a new Vector, giving each call its own list of type names in placeholder
   * order.
   */
  private static Vector types(String... types)
  {
    return new Vector(Arrays.asList(types));
  }

  /**
   * Same as types for values; primitive long arguments are boxed to Long by the varargs call, as
   * in updateTDPayment.
   */
  private static Vector values(Object... values)
  {
    return new Vector(Arrays.asList(values));
  }

  /**
   * Skips null because Hashtable throws NullPointerException on a null value, which is what lets
   * callers test for a missing key.
   */
  private static void putIfSet(Hashtable ht, String key, Object value)
  {
    if (value != null)
      ht.put(key, value);
  }

  /**
   * Runs query 9233 and leaves the cursor on the first row, so callers read columns directly; no
   * row throws no.branch.param, while checkAccountValidationForTL runs the same query and rewinds
   * it.
   */
  private RowSet getBranchParameterRow(String bank, String branch) throws Exception
  {
    RowSet rs = dataCtlr.getRowSet(9233, types("String", "String"), values(bank, branch));
    if (!rs.next())
      throw new DMEjbException(new ExCode("no.branch.param"));
    return rs;
  }

  /**
   * Reads every row; each key is the decimal text of ACCOUNTISN, mapped to its NOOFUPDATES as a
   * long and to the type name long, and a repeated ISN overwrites its earlier entry.
   */
  private void addLockRows(DHash dhRows, DHash dhTypes, RowSet rs) throws SQLException
  {
    while (rs.next()) {
      String strIsn = String.valueOf(rs.getLong("ACCOUNTISN"));
      dhRows.putLong(strIsn, rs.getLong("NOOFUPDATES"));
      dhTypes.putString(strIsn, "long");
    }
  }

  /**
   * Creates a new DebitTransCtlr per call from the cached home; the bean is not kept on the
   * instance.
   */
  private DebitTransCtlr getDebitTransCtlr() throws Exception
  {
    return ((DebitTransCtlrHome) EJBHomeCache.getHome("DebitTransCtlr")).create();
  }
} // end of MainCtlrEJB
