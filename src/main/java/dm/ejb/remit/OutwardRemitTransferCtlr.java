/*
 * Declares the remote business methods of the bean returned by
 * OutwardRemitTransferCtlrHome.create(). Most early methods take branch and clearing codes and
 * return lists, maps or RowSets for lookups. The middle group takes long reference, sequence and
 * count values plus double amounts, rates and commission, and returns a boolean or a Hashtable.
 * The last two methods take DHash bundles instead of long argument lists. All date parameters are
 * java.sql.Date, so callers holding a java.util.Date must convert it before calling.
 */
package dm.ejb.remit;

import dm.ejb.utils.DHash;

import java.rmi.RemoteException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

public interface OutwardRemitTransferCtlr extends EJBObject
{

   public ArrayList getInstrumentCodes(String userId) throws RemoteException,Exception;

   /**
    * Overloaded just below with two more String arguments and a Hashtable result; Java picks the
    * version from the argument count at compile time.
    */
   public ArrayList getSelectedInstrumentCodes(String branchCode, String clearingCode) throws RemoteException,Exception;
   
   public Hashtable getSelectedInstrumentCodes(String branchCode, String clearingCode,String type, String clearingZone) throws RemoteException,Exception;

   public RowSet getSchemeRs(String branchCode, String clearingCode, String type, String clearingZone)
                            throws RemoteException,Exception;

   public RowSet getAcctRs(String branchCode, String clearingCode, String schemeCode, String type, String userId)
                                        throws RemoteException,Exception;

   public RowSet getUserRs(String branchCode, String clearingCode)
                                        throws RemoteException,Exception;

   public RowSet getBranchRs(String branchCode, String clearingCode)
                                        throws RemoteException,Exception;

   public String getTransferPmtAllwd(String branchCode, String clearingCode, String clearingZone, String userId)
                                        throws RemoteException,Exception;

   public Hashtable getMultipleCurrencyAll(String branchCode, String userId)
                throws RemoteException,Exception;

   /**
    * fromNo and noOfIssued are longs, while the series, zone, token and issue values travel as
    * Strings.
    */
   public Hashtable valChequeDetails(long fromNo, long noOfIssued, Date verifyDate,
                                        Date valueDate, String branchCode, String clearingCode, String seriesType, String clearingZone,
                                        String tokenNo, String issueNo) throws RemoteException,Exception;

   /**
    * netAmount is a long, while the exchange, base and commission values are doubles, so no
    * fractional part of the net amount can be passed here.
    */
   public Hashtable addNewTransferBatch(Hashtable criteria, long netAmount, String agentCode,
                                        double baseExchangeRate, double baseCurrencyAmount, double baseEquivalent, String instrType,
                                        long batchNo, Date valueDate, String amountInWords, String branchCode,
                                        String clearingCode, String clearingZone, String userId,
                                        double commission, String maturityDtls)
                                                throws RemoteException,Exception;
                                 
   /**
    * Takes two Hashtables and a String and returns a new Hashtable.
    */
   public Hashtable getExch(Hashtable dollarExchange, Hashtable baseExchange, String oldBc1) throws RemoteException,Exception;                                                                                       
   /**
    * Arguments are positional: referenceNumber, noOfIssued, transactionSeqNo, fromNo and
    * instrumentNo are all longs, so swapping any two still compiles.
    */
   public boolean addEntries(String agentBankCode, String agentBranchCode,
                                                              String transactionCode, long referenceNumber, String tokenNo, String clearingCode,
                                                              String schemeCode, String currencyCode, String branchCode, long noOfIssued,
                                                              long transactionSeqNo, long fromNo, long instrumentNo, String userId,
                                                              double exchangeRate1, double commission)throws RemoteException,Exception;

   public boolean valEntries(double exchanegrate, double commission) throws RemoteException, Exception;

   /**
    * Same parameter list as InsertEntriesTalliedHeader below; only the method name tells the two
    * calls apart.
    */
   public boolean InsertEntriesHeader(String agentBankCode, String agentBranchCode, long referenceNumber,
                                             long transactionSeqNo, long noOfIssued)
                                                throws RemoteException,Exception;

   public boolean InsertEntriesTalliedHeader(String agentBankCode, String agentBranchCode,
                                                                            long referenceNumber, long transactionSeqNo, long noOfIssued)
                                                  throws RemoteException,Exception;

   public Hashtable summingEntries(double baseCurrencyAmount, double baseEquivalent, long noOfIssued,
                                        double baseExchangeRate)
                                                throws RemoteException,Exception;

   /**
    * Takes 24 positional arguments: four doubles, three longs, one Date, one boolean (cntQldt) and
    * fifteen Strings. A misordered String compiles silently, so callers must follow the declared
    * order exactly.
    */
   public  Hashtable getBatchHeader(String branchCode, double amount1, String seriesType, String baseExchgTyp, String agentCode, String clearingCode,
          Date brdDt, long refNo, String instrType, double commission, double localAmt, double tax, String gl, long csh,
          String inst, String subTyp, long txnSeqNo, String frmRgn_t, String toRgn_t, String userId, String clearingZone,
          String tokenNo, String issueNo, boolean cntQldt)throws RemoteException, Exception;

   /**
    * Takes and returns only doubles, with no branch or user context.
    */
   public double getMaxAmount(double dollarExchange, double baseLimit, double baseExchange)
                                        throws RemoteException,Exception;

   public RowSet getTransferHeaderDetails(String branchCode, String agentCode, String clearingZone,
                                                                                  String userId, Date valueDate)
                                                                                       throws RemoteException,Exception;

   /**
    * Looks up a header by instrument number and value date, while the detail and charge-link
    * lookups below key on a long reference number.
    */
   public  RowSet getTransferHeaderDet(String agregator, String branchCode, long instrNo, Date valueDate) throws RemoteException, Exception;

   public  RowSet getTransferDetailDetails(long refNo, String branch, String iType, Date vDate) throws RemoteException, Exception;

   public  RowSet getInstrChrgTxnLnkDetails(String branch, String iType, long refNo, String glNo) throws RemoteException, Exception;

   /**
    * The throws clause lists Exception before RemoteException, but callers still need only one
    * catch of Exception.
    */
   public  Hashtable authOutwardRemitTransfer(DHash zdInHash, DHash zdInstrHash, DHash zdLnkHash) throws Exception, RemoteException;

   /**
    * Takes an ArrayList, two DHash bundles and a String array, and returns a DHash.
    */
   public DHash doOutwardRemitTrsfrTxn(ArrayList zlInstrs, DHash zhAct, String[] zsInfo, DHash zdLink)
                                          throws Exception, RemoteException;

}
