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
      response.set(new ISOField(39, actionCode_));
      response.dump(System.out, "-->");
      return response;
   }

   public void processTransaction() throws ISOException
   {
      IAccountMgr accMgr = null;
      IInstrumentMgr insMgr = null;
      try {
         accMgr = ((IAccountMgrHome) PortableRemoteObject.narrow(getRemoteComponent("IAccountMgr"), EJBHome.class)).create();
         insMgr = ((IInstrumentMgrHome) PortableRemoteObject.narrow(getRemoteComponent("IInstrumentMgr"), EJBHome.class)).create();
      } catch (Exception e) {
         actionCode_ = "911";
         throw new ISOException("Error in getting Remote componant", e);
      }

      ChequeBookDetailInfo chequeInfo = new ChequeBookDetailInfo();
      try {
         chequeInfo.setCustAcct(accMgr.getCustomerAccount(new AccountKey(accountInfo.getBank(), accountInfo.getBranch(),
                 accountInfo.getModule(), accountInfo.getScheme(), accountInfo.getAccountNo()), true));
      } catch (Exception e) {
         actionCode_ = "114";
         throw new ISOException("Error in getting account details", e);
      }

      // the cheque of field 62, checked and stopped; the stop waits for an officer's authorisation
      try {
         long chequeNo = Long.parseLong(((String) request.getValue(ISOConstant.FLD_CHEQUE_DETAILS)).trim());
         ChequeLeaf leaf = insMgr.getChequeLeaf(chequeInfo.getCustAcct().getAcctIsn(), chequeNo, "");
         ChqStopRevokeHeader header = new ChqStopRevokeHeader();
         header.setInstrumentCode(leaf.getInstrumentCode());
         header.setSeries(leaf.getSeries());
         header.setChequeStartNo(chequeNo);
         header.setChequeEndNo(chequeNo);
         chequeInfo.setChqStopRevokeHeader(header);
         chequeInfo.setBranchCode(accountInfo.getBranch());
         chequeInfo.setUserCode(((String) request.getValue(ISOConstant.FLD_CARD_ACCEP_NAME_LOCATION)).substring(0, 5));
         chequeInfo.setBranchCurrDate(AppParams.getBranchParam(accountInfo.getBank(), accountInfo.getBranch()).getCurrentDay());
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

      if (request.hasField(2) && request.hasField(3) && request.hasField(4) && request.hasField(11) &&
              request.hasField(12) && request.hasField(17) && request.hasField(24) && request.hasField(32) &&
              request.hasField(35) && request.hasField(37) && request.hasField(43) && request.hasField(49) &&
              request.hasField(62) && request.hasField(102) && request.hasField(123) && request.hasField(126)) {
         status = true;
      }

      return status;
   }
}
