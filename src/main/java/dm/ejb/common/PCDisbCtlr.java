/*
 * Declares the remote client view of an enterprise bean that reads and writes disbursement,
 * history, register, PenProd and force-liquidation records, keyed by branch code, currency code
 * and account number and often narrowed by an lcNo, a serial value or an account ISN. Clients
 * obtain it from PCDisbCtlrHome.create(), and every call crosses the EJB remote boundary, so each
 * method declares RemoteException next to a blanket Exception. Reads hand back RowSet, ArrayList
 * or Hashtable values; writes take their fields in a DHash and return a boolean, an int, a long or
 * nothing.
 */
package dm.ejb.common;

import dm.ejb.utils.DHash;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.sql.RowSet;

public interface PCDisbCtlr extends javax.ejb.EJBObject{

  public RowSet getSelectedDisb(String branchCode, String ccyCode, String acctNo, long disbSrlNo) throws Exception,RemoteException;

  public double getToTalDisburseAmt(String branchCode,String ccyCode,String acctNo,long pcSrlNo)throws Exception,RemoteException;

  public RowSet getLCOrderDet(String branchCode,String ccyCode,String acctNo,String lcNo)throws Exception,RemoteException;

  public boolean chkValAmount(DHash dhash)throws Exception,RemoteException;

  public double getLCY(double txnAmt,double txnRate,double txnFactor)throws Exception,RemoteException;

  public boolean updatePCDisbTrans(DHash dhash)throws Exception,RemoteException;

  public void insertTransferDtl(ArrayList arrlist)throws Exception,RemoteException;

  public int addPCRgister(DHash dhash)throws Exception,RemoteException;

  /**
   * Spelled differently from updatePCRegister further down; both take a DHash and return an int,
   * so each call binds by its exact name.
   */
  public int updatePCRgister(DHash dhash)throws Exception,RemoteException;

  public int addNewDisburseRec(DHash dhash)throws Exception,RemoteException;

  public RowSet getPreviousDisb(String branchCode, String ccyCode, String acctNo, long disbSrlNo)throws Exception,RemoteException;

  public RowSet getPreviousDisb(String branchCode, String ccyCode, String acctNo, String lcNo, boolean cFlag) throws Exception, RemoteException;

  /**
   * A numeric pcSrlNo binds to this long overload; the other chkPCSrlNo takes the serial as a
   * String, with the account named disbAcctNo.
   */
  public boolean chkPCSrlNo(String branchCode, String ccyCode, String acctNo, long pcSrlNo)throws Exception,RemoteException;

  /**
   * Takes disbSrlNo as a String, where getSelectedDisb and the first getPreviousDisb take it as a
   * long.
   */
  public ArrayList getSelectedDisbHist(String branchCode, String ccyCode, String acctNo, String lcNo, String disbSrlNo) throws Exception, RemoteException;

  public boolean updatePCDisbHist(DHash dhash)throws Exception,RemoteException;

  public RowSet getPCDetails(DHash dhash) throws Exception, RemoteException;

  public ArrayList getBaseAccount(long disbAcctIsn)throws Exception,RemoteException;

  public ArrayList getInterestGL(DHash dhash) throws Exception, RemoteException;

  public RowSet getPCDisbDet(DHash dhash)throws Exception,RemoteException;

  public RowSet getForceLiquiDetails(DHash dhash)throws Exception,RemoteException;

  public void createPCPenProd(DHash dhash)throws Exception,RemoteException;

  public void createNormalIntTrans( DHash dhash)throws Exception,RemoteException;

  public int createForceLiquiRecord(DHash dhash)throws Exception,RemoteException;

  public int updatePCDisbHistory(DHash dhash)throws Exception,RemoteException;

  public int updatePCRegister(DHash dhash)throws Exception,RemoteException;

  /**
   * Keyed only by the account ISN, while getNextPCDisbSrlNo below takes branch, currency, account
   * and lcNo.
   */
  public long getNextDisbSrlNo(long disbAcctISn)throws Exception,RemoteException;

  public long getNextPCDisbSrlNo(String branchCode, String ccyCode, String acctNo, String lcNo)throws Exception,RemoteException;

  public DHash createDisbTransaction(DHash pcDisbDetails, DHash transDetails)throws Exception,RemoteException;

  public Hashtable authPcForceLiquid(DHash dhash)throws Exception,RemoteException;

  public ArrayList getPrevDisb(DHash dhash)throws Exception,RemoteException;

  public Hashtable authPCDisbursement(DHash pcDisbDetails)throws Exception,RemoteException;

  public boolean chkPCSrlNo(String branchCode, String ccyCode, String disbAcctNo, String disbSrlNo)throws Exception,RemoteException;

  public boolean removePenalPrd(DHash dhash)throws Exception,RemoteException;

  public long createPCForceLiquidation(DHash dhash)throws Exception,RemoteException;
}
