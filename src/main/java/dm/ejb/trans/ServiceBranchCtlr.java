/*
 * Declares the remote methods of the service-branch controller bean, reached through
 * ServiceBranchCtlrHome.create(). The calls take and return raw Hashtable, Vector, List,
 * ArrayList, HashMap, RowSet and DHash values, plus a typed TempInwardClearing array. Date in
 * these signatures is java.util.Date, so callers may pass either java.util.Date or its subclass
 * java.sql.Date.
 */
package dm.ejb.trans;

import dm.ejb.utils.DHash;
import dm.persist.trans.TempInwardClearing;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

/**
 * EJB Interface for the <code>ServiceBranchCtlrBean</code>. Facilitates
 * communication between the client and the bean.
 */
public interface ServiceBranchCtlr extends EJBObject { 
    /**
     * intTempBatchType is an int and txnDate a java.util.Date; the method returns nothing.
     */
    public void markPendingBatchVal(ArrayList liPendingTxnIdList,String strBankCode,String strBranchCode,int intTempBatchType,Date txnDate,String strType) throws RemoteException, Exception;
    public Hashtable doInwardPosting(Vector htP) throws RemoteException, Exception;
    public Hashtable getAccountDetails(String strBankCode,String strBranchCode,String strAccountNo,String strCurrencyCode,String strModule) throws RemoteException, Exception;
    /**
     * Also declares SQLException, next to RemoteException and the broad Exception.
     */
    public ArrayList  getInwrdHdrInfo(String strBankCode,String strBranchCode,long lngBatchNo,String strClearingCode,Date dtEnteredTime) throws RemoteException,SQLException,Exception;
    public ArrayList getInwrdDetails(String strBankCode,
                                   String strBranchCode,
                                   String strCleraingCode,
                                   long lngBatchNo,
                                   Date dtEnteredTime) throws RemoteException, Exception;
    /**
     * Takes two Hashtables and returns a third; all three are raw, so keys and values need casts.
     */
    public Hashtable getChequeValidated(Hashtable htChequeDetails,Hashtable htitValidationDetails) throws RemoteException, Exception;
    public Hashtable getClearingTypeInfo(String strBankCode,String strBranchCode,String strClearingType ) throws RemoteException, Exception ;
    public RowSet getInwardDetails(String strBankCode, String strBranchCode, String strClearingType, long lngSchNo,Date dtProcessTime) throws Exception, RemoteException;
    public List getInwrdTxnInfo(List liKeyList) throws Exception, RemoteException;
    /**
     * Returns a Vector, while postInwNotMrkedPend takes an extra List and returns a List.
     */
    public Vector doPostInwNotMrkedPend(DHash strData, RowSet rs) throws Exception, RemoteException;
    /**
     * Takes two codes and returns a boolean, unlike the RowSet-returning isServiceBranch in
     * OutClearCtlr.
     */
    public boolean isServiceBranch(String bankCode,String branchCode) throws Exception, RemoteException;
    public long getNoOfUpdates(String bankCode,String branchCode,String strDate,String strModuleId,String strPrg) throws Exception, RemoteException;
    public int updateSBPending(String bankCode,String branchCode,String strBatchType,long lngBatchNo,long lngSerialNo) throws Exception, RemoteException;
    /**
     * Takes one line as a raw ArrayList plus a HashMap field map, and returns a boolean.
     */
    public boolean parse(ArrayList liCurrentLine,HashMap htFieldMap,String strClearingCode) throws Exception, RemoteException;
    public ArrayList findAndPerformMicrIwClgTxn(String bankCode,String branchCode,long lngBatchNo,String strClearingType,String 
        processDate) throws Exception, RemoteException;
    public void performInwardMicrTxn(ArrayList pendHash,ArrayList al,HashMap fieldMap,HashMap valueMap,HashMap codeMap,ArrayList txnHash,ArrayList txnDetailsHash) throws Exception, RemoteException;
    /**
     * Returns an int array; processDate is a boolean here, while other methods pass dates as Date
     * or String.
     */
    public int[] markPending(RowSet rs, Vector liPostList, boolean processDate,Hashtable Data) throws Exception, RemoteException;
    public Hashtable  authInwardPaymentEntry(DHash htCharges, ArrayList al) throws Exception, RemoteException;
    /**
     * Declares only RemoteException, as do the next two methods, so callers need not catch
     * Exception for these three.
     */
    public boolean isBatchTalliedOrAuthorised(String bankCode,String moduleId,String branchCode,long lngBatchNo,Date dtBatch) throws RemoteException;
    public void modifyInwardBatchDetailForSubMemberReturn(long lngBatchNo, String strModuleId, Date dtBatchDate) throws RemoteException;
    /**
     * Takes no arguments and returns an int.
     */
    public int SaveSubMemberRejectionCode() throws RemoteException;
     public TempInwardClearing[] fetchTempIWCLGREG(String bankCode, String branchCode) throws Exception, RemoteException;
     public List postInwNotMrkedPend(DHash strData, RowSet rs, List getInrwdDetailDictionaryList) throws  RemoteException,Exception;
      public void doPosting(Vector postList, RowSet rowSet) throws  RemoteException,Exception;
        public RowSet fetchSubMemberRec(List memberCodeList) throws  RemoteException,Exception;
}
