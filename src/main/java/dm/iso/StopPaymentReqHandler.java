/*
 * Stops payment on one cheque for the account named in the request. The constructor checks sixteen
 * required fields and builds a BalanceInquiryInfo. processTransaction obtains account and
 * instrument manager beans, loads the account, finds the cheque leaf and submits a single-cheque
 * stop, and populateResponse echoes the request with the action code. The inherited actionCode_ is
 * shared state: each failing stage sets its own code before throwing, and generateResponse
 * swallows the ISOException so that code still reaches the response.
 */
package dm.iso;

import dm.bean.accounts.IAccountMgr;
import dm.bean.accounts.IAccountMgrHome;
import dm.bean.cache.AppParams;
import dm.bean.trans.IInstrumentMgr;
import dm.bean.trans.IInstrumentMgrHome;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.BalanceInquiryInfo;
import dm.persist.trans.ChequeBookDetailInfo;
import dm.persist.trans.ChequeLeaf;
import dm.persist.trans.ChqStopRevokeHeader;

import java.io.IOException;

import javax.ejb.EJBHome;
import javax.rmi.PortableRemoteObject;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOField;
import org.jpos.iso.ISOMsg;

public class StopPaymentReqHandler extends FinMsgHandler
{

   private ISOMsg request = null;

   private BalanceInquiryInfo accountInfo;

   public StopPaymentReqHandler(ISOMsg request) throws ISOException, IOException, Exception
   {
      this.request = request;
      if (!validateResponse()) {
         throw new ISOException("Message Does Not have required feilds");
      }
      accountInfo = new BalanceInquiryInfo(request);
   }

   public ISOMsg generateResponse() throws ISOException
   {
      try {
         // Failures are dropped silently here; only actionCode_ records them.
         processTransaction();
      } catch (ISOException e) {
      }
      return populateResponse();
   }

   public ISOMsg populateResponse() throws ISOException
   {
      System.out.println(" before ;;;");
      ISOMsg response = populateResponseFromRequest(request);
      System.out.println(" after ;;;");
      response.set(new ISOField(ISOConstant.FLD_ACTION_CODE, actionCode_));
      response.dump(System.out, "-->");
      return response;
   }

   public void processTransaction() throws ISOException
   {
      IAccountMgr accMgr = null;
      IInstrumentMgr insMgr = null;
      try {
         // Both homes are narrowed to EJBHome and cast to their own home interfaces; failure to
         // obtain either bean gives 911.
         accMgr = ((IAccountMgrHome) PortableRemoteObject.narrow(getRemoteComponent("IAccountMgr"), EJBHome.class)).create();
         insMgr = ((IInstrumentMgrHome) PortableRemoteObject.narrow(getRemoteComponent("IInstrumentMgr"), EJBHome.class)).create();
      } catch (Exception e) {
         actionCode_ = "911";
         throw new ISOException("Error in getting Remote componant", e);
      }

      ChequeBookDetailInfo chequeInfo = new ChequeBookDetailInfo();
      try {
         // Any exception from the account lookup, not only RemoteException, gives 114; the loaded
         // account is kept in chequeInfo for the later steps.
         chequeInfo.setCustAcct(accMgr.getCustomerAccount(new AccountKey(accountInfo.getBank(), accountInfo.getBranch(),
                 accountInfo.getModule(), accountInfo.getScheme(), accountInfo.getAccountNo()), true));
      } catch (Exception e) {
         actionCode_ = "114";
         throw new ISOException("Error in getting account details", e);
      }

      // the cheque of field 62, checked and stopped; the stop waits for an officer's authorisation
      try {
         // The cheque details text is trimmed and parsed as a long, so 000123 with surrounding
         // spaces becomes 123; non-numeric text throws and gives 913.
         long chequeNo = Long.parseLong(((String) request.getValue(ISOConstant.FLD_CHEQUE_DETAILS)).trim());
         ChequeLeaf leaf = insMgr.getChequeLeaf(chequeInfo.getCustAcct().getAcctIsn(), chequeNo, "");
         ChqStopRevokeHeader header = new ChqStopRevokeHeader();
         header.setInstrumentCode(leaf.getInstrumentCode());
         header.setSeries(leaf.getSeries());
         header.setChequeStartNo(chequeNo);
         // Start and end are the same number, so the stop covers exactly one leaf.
         header.setChequeEndNo(chequeNo);
         chequeInfo.setChqStopRevokeHeader(header);
         chequeInfo.setBranchCode(accountInfo.getBranch());
         // Takes the first five characters of the card acceptor name and location; a shorter value
         // throws and is reported as 913.
         chequeInfo.setUserCode(((String) request.getValue(ISOConstant.FLD_CARD_ACCEP_NAME_LOCATION)).substring(0, 5));
         chequeInfo.setBranchCurrDate(AppParams.getBranchParam(accountInfo.getBank(), accountInfo.getBranch()).getCurrentDay());
         // The filled chequeInfo goes through getChargeGLInformation, and that result is what
         // stopPaymentInstruction receives; any failure in this block gives 913.
         insMgr.stopPaymentInstruction(insMgr.getChargeGLInformation(chequeInfo));
      } catch (Exception e) {
         actionCode_ = "913";
         throw new ISOException("Error stopping the cheque", e);
      }
   }

   /**
    * Checks if the request contains all reqd fields
    *
    */
   public boolean validateResponse()
   {
      boolean status = false;

      // All sixteen fields must be present: the mini statement set plus the cheque details field.
      // Only presence is checked.
      if (request.hasField(ISOConstant.FLD_PRI_ACC_NO) && request.hasField(ISOConstant.FLD_PROCESSING_CODE) && request.hasField(ISOConstant.FLD_AMT_TRAN) && request.hasField(ISOConstant.FLD_SYS_TRACE_AUDIT_NO) &&
              request.hasField(ISOConstant.FLD_DATE_AND_TIME) && request.hasField(ISOConstant.FLD_DATE) && request.hasField(ISOConstant.FLD_FUN_CODE) && request.hasField(ISOConstant.FLD_ACQ_INSTI_ID_CODE) &&
              request.hasField(ISOConstant.FLD_TRACK_2_DATA) && request.hasField(ISOConstant.FLD_RETRI_REF_NO) && request.hasField(ISOConstant.FLD_CARD_ACCEP_NAME_LOCATION) && request.hasField(ISOConstant.FLD_TRAN_CURRENCY_CODE) &&
              request.hasField(ISOConstant.FLD_CHEQUE_DETAILS) && request.hasField(ISOConstant.FLD_ACC_ID_1) && request.hasField(ISOConstant.FLD_DELI_CHAN_CONTR_ID) && request.hasField(ISOConstant.FLD_ADDI_DATA_YEARS)) {
         status = true;
      }

      return status;
   }
}
