/*
 * Declares the remote business contract of the transfer-in controller bean, which clients obtain
 * through TransferInCtlrHome.create. Arguments travel as Hashtable, DHash, Strings, dates,
 * TransferInInfo or Product objects and are serialized for each call, so results come back only
 * through return values or exceptions.
 */
package dm.ejb.accounts;

import dm.ejb.utils.DHash;
import dm.persist.accounts.TransferInInfo;
import dm.persist.common.Product;

import java.rmi.RemoteException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

/**
 * The <code>TransferInCtlr</code> is the remote interface for Remote
 * Method Invocations. It declares the business methods of the
 * transfer-in controller.
 *  It extends <code>javax.ejb.EJBObject</code> class.
 *
 */

public interface TransferInCtlr extends EJBObject
{


  public Hashtable getModuleTypesDetails(String layoutCode,String strBranchCode)throws RemoteException, Exception;
  public Hashtable getSchemeDetails(String schCode,String prodCode,String layoutCode,String userId)throws RemoteException, Exception;
  public boolean insertAccountMaster(Hashtable hashAcc) throws RemoteException, Exception;
  public boolean updateCustomerMISCodes(String strCustNo,String misCode1,String misCode2,String misCode3)  throws RemoteException, Exception;
  public boolean insertAcMISCodes(String strAcctNo,String misCode1,String misCode2,long lngMIS,String misCode3,String layoutCode)  throws RemoteException, Exception;
  /**
   * Returns nothing, so a rejected branch pair can be reported only by an exception.
   */
  public void valTransferBranch(String sourceBranch,String destBranch,String billFlag)  throws RemoteException, Exception;
  public boolean valOpeningDate(java.sql.Date openingDate,String businessDate,String strBranch)  throws RemoteException, Exception;
  /**
   * Three java.sql.Date arguments in fixed positions, maturity, opening then business date;
   * swapping them still compiles.
   */
  public boolean validateProductDates(String schCode,String prodCode,java.sql.Date maturityDate,java.sql.Date opnDate,java.sql.Date businessDate)  throws RemoteException, Exception;
  public long createTransferHeader(Hashtable hash,String strSource)  throws RemoteException, Exception;
  public boolean insertAccountMasterForTD(Hashtable hashAcc)  throws RemoteException, Exception;
  public void valAdviceAmt(double adviceAmount,double InterestPayAmt,double ChargePayAmt,double TotalPayAmount)  throws RemoteException, Exception;
  public boolean valNextDueDate(java.sql.Date nextDueDate,String strFrequency,String MasterModuleType)  throws RemoteException, Exception;
  public RowSet getTransferInDtls(long acctNo)  throws RemoteException, Exception;
  /**
   * Overloads the account-number form; here the dates are passed as Strings, along with a user
   * level and a branch.
   */
  public RowSet getTransferInDtls(String strFromDate,String strToDate,String userLevel,String strBranch)  throws RemoteException, Exception;
  public Hashtable authTransferIn(DHash orderHash) throws RemoteException, Exception;
  public RowSet getBranchRs(String strCode,String strTable) throws RemoteException, Exception ;
  public RowSet getSchemeRs(String strCo,String mCode,String mType,String strBranch) throws RemoteException, Exception ;
  public long getTransferBatchNo(String strBranch,String userID)throws RemoteException, Exception;
  /**
   * The three process methods share one argument type, TransferInInfo, so the method name alone
   * decides which kind of transfer-in is processed.
   */
  public boolean processTLTransferIn(TransferInInfo objInfo)throws RemoteException,Exception;
  public boolean processTDTransferIn(TransferInInfo objInfo)throws RemoteException,Exception;
  public boolean processDLDDTransferIn(TransferInInfo objInfo)throws RemoteException,Exception;
  public boolean insertProductsRecord(Product objProduct)throws RemoteException,Exception;
  /**
   * Overloads the single-Product form; an ArrayList argument selects this one, and its raw element
   * type is not checked by the compiler.
   */
  public boolean insertProductsRecord(ArrayList arProducts)throws RemoteException,Exception;
}
