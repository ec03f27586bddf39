package dm.bean.mmaint;

import dm.bean.accounts.AccountFactory;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.bean.trans.ICashMgr;
import dm.bean.trans.ICashMgrHome;
import dm.common.DMEjbException;
import dm.common.DMRuntimeException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.common.TextUtil;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.DDAccount;
import dm.persist.common.AuditTrail;
import dm.persist.common.BankMaster;
import dm.persist.common.BranchMaster;
import dm.persist.common.Module;
import dm.persist.mmaint.MaintainablePO;
import dm.persist.mmaint.NachDestBenefMaster;
import dm.persist.mmaint.NachUserBenefMaster;
import dm.persist.mmaint.NachUserMaster;
import dm.persist.trans.NachAccountMaster;
import dm.persist.trans.NachFileLog;
import dm.persist.trans.RejectionCode;
import java.rmi.RemoteException;
import java.sql.SQLException;

import javax.ejb.CreateException;
import javax.sql.RowSet;

/**
 * Bean implementation class for Enterprise Bean: MMaintMgr
 */
public class MMaintMgrEJB extends DMBean

{     

 private void updateNachUserBenefMaster(NachUserMaster parNachUserMasterPO) throws RemoteException {

        QueryByExample qbe = new QueryByExample();
        NachUserBenefMaster pDummyPO = (NachUserBenefMaster) qbe.makeExamplePO(NachUserBenefMaster.class);
        // Every beneficiary row under the same bank, branch and UMRN receives the user number and
        // name from the user master.
        pDummyPO.setBank(parNachUserMasterPO.getBank());
        pDummyPO.setBranch(parNachUserMasterPO.getBranch());
        pDummyPO.setUmrn(parNachUserMasterPO.getUmrn());
        
        NachUserBenefMaster masterPO = new NachUserBenefMaster();
        // Only the user number and name are set on this update object. The match criteria come
        // from the example object in qbe.
        masterPO.initPrimitivesAsNull();
        masterPO.setUserNo(parNachUserMasterPO.getUserNo());
        masterPO.setUserName(parNachUserMasterPO.getUserName());
        try {
            getDataMgr().updatePO(masterPO, qbe);
        }catch(SQLException e) {
            Object[] expArgs = {"NACHUSERBENEFMASTER"};
            throw new DMEjbException(new ExCode("error.upd.table", expArgs), e);
        }
 }
  private int fetchNextSerialNo(String strBank, String strUmrn) throws RemoteException {

      Object[] expArgs = {"NACHUSERBENEFMASTER"};

      RowSet rsPO = null;
      int nextSerialNo = 0;
        try {
            Object[] objectArgs = {strBank, strUmrn};
            // NVL turns the MAX of an empty set into 0, so the first beneficiary under a bank and
            // UMRN gets serial 1. If the highest SRNO is 7, the next one is 8. Numbers are counted
            // per bank and UMRN only.
            String strQry = "SELECT NVL(MAX(SRNO),0) AS SRNO FROM NACHUSERBENEFMASTER "
                            + " WHERE BANK = ? AND UMRN = ? ";

            rsPO = getDataMgr().getRowSet(strQry, objectArgs);

            if ((rsPO != null) && rsPO.first()) {
                rsPO.first();

                nextSerialNo = rsPO.getInt("SRNO");
                nextSerialNo++;

            }

            else
                nextSerialNo = 1;

            rsPO.close();
        }
        catch (SQLException e) {
            throw new DMEjbException(new ExCode("error.fetch.table" , expArgs));
        }

      return nextSerialNo;
  }


  public NachUserBenefMaster[] fetchNachUserBenefMaster(String bank, String branch, int acptStart, int acptCount) throws RemoteException {

      // Each returned item is cast to NachUserBenefMaster. Any other type raises
      // ClassCastException.
      MaintainablePO[] maintPO = this.fetchMaintainablePOs(bank, branch, acptStart, acptCount);
      NachUserBenefMaster[] nachUserBenefMasters = new NachUserBenefMaster[maintPO.length];
      for (int i = 0; i < maintPO.length; i++) {
        nachUserBenefMasters[i] = (NachUserBenefMaster)maintPO[i];

      }

      return nachUserBenefMasters;


  }

    private NachUserMaster fetchNachUserMaster(String strBank, String strUmrn) throws RemoteException {
        QueryByExample qbe = new QueryByExample();

        NachUserMaster pDummyPO = (NachUserMaster) qbe.makeExamplePO(NachUserMaster.class);
        pDummyPO.setBank(strBank);
        pDummyPO.setUmrn(strUmrn);

        NachUserMaster nachUserMaster = null;

        try {
            nachUserMaster = (NachUserMaster) getDataMgr().getPO(qbe);
        }
        catch (SQLException e) {
            Object[] expArgs = {"NACHUSERMASTER"};
            throw new DMEjbException(new ExCode("error.fetch.table", expArgs), e);
        }
        return nachUserMaster;

    }

 private NachUserBenefMaster[] fetchNachUserBenefMasters(String strBank, String strUmrn, long serialNo) throws RemoteException {
        QueryByExample qbe = new QueryByExample();

        NachUserBenefMaster pDummyPO = (NachUserBenefMaster) qbe.makeExamplePO(NachUserBenefMaster.class);
        pDummyPO.setBank(strBank);
        pDummyPO.setUmrn(strUmrn);
        // A serial number of 0 or less means all beneficiaries under the bank and UMRN are
        // returned.
        if( serialNo > 0) {
            pDummyPO.setSerialNo(serialNo);
        }

        try {
          return (NachUserBenefMaster[]) getDataMgr().getPOList(qbe);
        }
        catch (SQLException e) {
            Object[] expArgs = {"NACHUSERBENEFMASTER"};
            throw new DMEjbException(new ExCode("error.fetch.table", expArgs), e);
        }

    }

   /**
       If a sponsor entry exists in NACHUSERMASTER all mandate limit validations are done, else none.
   **/
    private String[] checkMandateLimitAndGetSponsor(String strBank, String strUmrn, double mandateAmount, long serialNo)
            throws RemoteException {

        NachUserMaster nachUserMasterPO = this.fetchNachUserMaster(strBank, strUmrn);
        NachUserBenefMaster[] nachUserBenefMasterPO = this.fetchNachUserBenefMasters(strBank, strUmrn, 0);
        NachUserBenefMaster[] nachUserBenefMasterPO2 = this.fetchNachUserBenefMasters(strBank, strUmrn, serialNo);
        double usedMandateAmt = 0D, sumGreat = 0.0D;
        String[] retStr = new String[2];

        if (nachUserMasterPO != null) {
            double benefMndatLimit = nachUserMasterPO.getBeneficiaryMandateLimit();
            // A beneficiary mandate limit of 0 means no separate per-beneficiary cap. The single
            // amount is then checked against the whole mandate amount instead.
            if (benefMndatLimit == 0) {
        	if(mandateAmount > nachUserMasterPO.getMandateAmount()) {
                    Object[] expArgs = {new Double(nachUserMasterPO.getMandateAmount())};
                    throw new DMEjbException(new ExCode("amount.can.not.be.greater.than.mandate.amount", expArgs));
        	}
            } else if (mandateAmount > benefMndatLimit) {
                Object[] expArgs = {new Double(benefMndatLimit)};
                throw new DMEjbException(new ExCode("amount.can.not.be.greater.than.benef.mandate.limit", expArgs));
            }
            // The amounts of all beneficiaries under this UMRN are summed, except the row whose
            // serial number matches the one being saved. That way an edited row is not counted
            // twice.
            if (nachUserBenefMasterPO != null && nachUserBenefMasterPO.length > 0) {
                for (int i = 0; i < nachUserBenefMasterPO.length; i++) {
                    if (nachUserBenefMasterPO2[0].getSerialNo() != nachUserBenefMasterPO[i].getSerialNo()) {
                        usedMandateAmt = usedMandateAmt + nachUserBenefMasterPO[i].getMandateAmount();
                    }
                }
            }
          // For example, a mandate amount of 10000 with other rows at 3000 and 4000 rejects a new
          // amount of 3500, because 10500 > 10000.
          sumGreat = usedMandateAmt+mandateAmount;

            if (sumGreat > nachUserMasterPO.getMandateAmount()) {
                Object[] expArgs = {new Double(nachUserMasterPO.getMandateAmount())};
                throw new DMEjbException(new ExCode("amount.can.not.be.greater.than.mandate.amount", expArgs));
            }

            
        }
        // Returns a pair: [0] is the sponsor bank IIN number and [1] is the branch of the user
        // master.
        retStr[0] = nachUserMasterPO.getSponsorBankIinNo();
        retStr[1] = nachUserMasterPO.getBranch();

        return retStr;
    }


   private String fetchIfscOrIinNo(String strBank, String strBranch) throws RemoteException {
       String strIifcOrIin = "";
        BranchMaster branchMaster=fetchBranchMasterByBranch(strBank,strBranch);


       if(branchMaster != null ){

           String ifcsCode = branchMaster.getIfsc() ;

           // The IFSC is preferred, then the MICR sort code when positive. With no branch row, the
           // bank's IIN number is used. The result is "" when none are set.
           if( ifcsCode != null && !ifcsCode.equalsIgnoreCase("")) {
               strIifcOrIin = ifcsCode ;

           }
           else {
            long micrCode = branchMaster.getMicrSortCode();
            if( micrCode > 0) {
              strIifcOrIin = String.valueOf(micrCode);
            }
          }
        }
        else {
	    BankMaster bankMaster = getMainMgr().fetchBankMaster(strBank);
            if( bankMaster != null ) {
                String strIinNo = bankMaster.getIinNo();
                if( strIinNo != null && !strIinNo.equalsIgnoreCase("") ) {
                  strIifcOrIin = strIinNo;
                }
            }
        }

       return strIifcOrIin ;
   }

   private BranchMaster fetchBranchMasterByBranch(String strBank, String strBranch) throws RemoteException {

        BranchMaster branchMaster = null;
        QueryByExample qbeBranchMaster = new QueryByExample();

        BranchMaster branchMasterPO = (BranchMaster) qbeBranchMaster.makeExamplePO(BranchMaster.class);
        branchMasterPO.setBank(strBank);
        branchMasterPO.setBranch(strBranch);

        try {
            branchMaster = (BranchMaster) getDataMgr().getPO(qbeBranchMaster);
        }
        catch (SQLException e) {
            throw new DMEjbException(new ExCode("error.fetch.branch.masters"), e);
        }
        return branchMaster;
    }


   public String fetchBenefBankIinNo(String strBank, String strMicr) throws RemoteException {
     BankMaster bankMaster;
     String microCode ="";
     String ifcsCode = "";
     // The "#branchName" suffix is added only when a branch row exists. The bank IIN fallback
     // returns the bare number.
     BranchMaster branchMaster = this.fetchBranchMasterByBranch(strBank, strMicr);/*here micr code is Branch code*/
     if(branchMaster != null){
      ifcsCode = branchMaster.getIfsc();

        if( ifcsCode != null && !ifcsCode.equalsIgnoreCase("")) {
           microCode = ifcsCode;
        }
        else {
           long lMicrCode = branchMaster.getMicrSortCode();
           if( lMicrCode > 0) {
              microCode = String.valueOf(lMicrCode);
           }
        }

        String bankBranch = branchMaster.getBranchName();
        // For example, MICR 123456789 at a branch named "Main" gives "123456789#Main".
        microCode = microCode+"#"+bankBranch;
     }
     else {
        bankMaster = this.fetchBankMaster(strBank, null);
        if( bankMaster != null) {
        String strIinNo = bankMaster.getIinNo();
          if( strIinNo != null && !strIinNo.equalsIgnoreCase("")) {
             microCode = strIinNo;
          }
        }
     }
     return microCode;
    }


    public BankMaster fetchBankMaster(String strBank, String strIinNo) throws RemoteException {

      BankMaster bankMaster = null;
      QueryByExample qbeBankMaster = new QueryByExample();

      BankMaster bankMasterPO = (BankMaster) qbeBankMaster.makeExamplePO(BankMaster.class);
      bankMasterPO.setBank(strBank);

      // The IIN filter is added only when it is non-blank. Otherwise the first bank row matching
      // the bank code is returned.
      if (strIinNo != null && !strIinNo.equalsIgnoreCase("")) {
        bankMasterPO.setIinNo(strIinNo);
      }
      try {
          bankMaster = (BankMaster) getDataMgr().getPO(qbeBankMaster);
      }
      catch (SQLException e) {
          throw new DMEjbException(new ExCode("error.fetch.bank.masters"), e);
      }

      return bankMaster;
    }


//This method is used to validate account status and whether account is closed or not
	private void validateAccountStatus(CustomerAccount customerAccount, String strTransCode, double amount) throws RemoteException {
	    String statusCode = customerAccount.getAcctStatus();
          customerAccount.getFreezeAmount();
            // Checks run in this order: closed, inoperative, dormant, and then any other non-blank
            // status. An empty status is always rejected.
            if (statusCode.equalsIgnoreCase("C")) {//if account is closed
              // The closing date is formatted with the date format of the account's own bank.
              Object args[]=  {DateUtil.formatDate(customerAccount.getClosingDate(),AppParams.getBankParam(customerAccount.getBank()).getDateFormat()) };
              throw new DMEjbException(new ExCode("account.closed.on", args));
            } else if (statusCode.equalsIgnoreCase("I")) { //if account status is Inoperative
                    throw new DMEjbException(new ExCode("inoperative.acct"));
            } else if (statusCode.equalsIgnoreCase("D")) { //if account status is Dormant
                    throw new DMEjbException(new ExCode("dormant.acct"));
            } else if(statusCode!=null &&!statusCode.equalsIgnoreCase(""))  {
             // if account is live then this condition executes
              if (statusCode.equalsIgnoreCase("M")) { //if account status is unauthorized
                  throw new DMEjbException(new ExCode("acc.is.modified.plz.auth.first"));
              }
  			else if(customerAccount.getFreezeCode()!=null && customerAccount.getFreezeCode().equalsIgnoreCase("T")){// record freeze code is totally
					throw new DMEjbException(new ExCode("totally.freeze.acct"));
				}
  			else if(customerAccount.getFreezeCode()!=null && customerAccount.getFreezeCode().equalsIgnoreCase("P")){// partially freeze
 					Module module= AppParams.getModule(customerAccount.getBank(), customerAccount.getModule());
 					getCashMgr().validateFreezeAmt(customerAccount.getBank(),amount, customerAccount.getFreezeAmount(), customerAccount, module);//validates partial freeze amount
 				}
            }

       else {
            	throw new DMEjbException(new ExCode("account.may.not.be.live.or.account.is.pending.for.authorization.please.check.account.status"));
            }

   }


  /**
   * A new home cache and a new remote bean are created on each call. A CreateException surfaces as
   * a runtime exception with code "no.main.ctrl".
   */
  public ICashMgr getCashMgr() throws RemoteException{
	    ICashMgr cashMgr = null;
            ICashMgrHome cashMgrHomeObj = null;
            EJBHomeCache ejbHomeCache = new EJBHomeCache();
	    try {
	    	cashMgrHomeObj = (ICashMgrHome) ejbHomeCache.getHome("dm.bean.trans.ICashMgrHome", "ICashMgr", DMServers.SERVERIP,
                                                               DMServers.PORTNO,DMServers.SERVERNAME);
	    	cashMgr = cashMgrHomeObj.create();
	    } catch (CreateException e) {
	    	throw new DMRuntimeException(new ExCode("no.main.ctrl"));
	    }
	    return cashMgr;
    } // getCashMgr

    public String addNachDestBenefMaster(NachDestBenefMaster parNachDestBenefMasterPO, AuditTrail parAuditTrail) throws RemoteException {

      String strBank = parNachDestBenefMasterPO.getBank();
      String strDestIfscCode = parNachDestBenefMasterPO.getDestBankIinNo();
      String strSponsorIfscCode = parNachDestBenefMasterPO.getSponsorBankIinNo();
      String strRejectionMessage;
      String strDestMessage = this.validateIfscCode(strBank, strDestIfscCode);
      String strSponsorMessage = this.validateIfscCode(strBank,strSponsorIfscCode);

      if (strDestMessage != null && !strDestMessage.equalsIgnoreCase(""))
          strDestMessage = "Destination "+strDestMessage;
      if (strSponsorMessage != null && !strSponsorMessage.equalsIgnoreCase(""))
          strSponsorMessage = "Sponsor "+strSponsorMessage;

      strRejectionMessage = strDestMessage;
      if (strDestMessage != null && !strDestMessage.equalsIgnoreCase("") && strSponsorMessage != null
              && !strSponsorMessage.equalsIgnoreCase(""))
          strRejectionMessage = "Destination / "+strSponsorMessage;
      else if (strSponsorMessage != null && !strSponsorMessage.equalsIgnoreCase(""))
          strRejectionMessage = strSponsorMessage;

      if (parNachDestBenefMasterPO.getDestBranch() != null &&
          !parNachDestBenefMasterPO.getDestBranch().equalsIgnoreCase("") &&
          parNachDestBenefMasterPO.getDestModule() != null &&
          !parNachDestBenefMasterPO.getDestModule().equalsIgnoreCase("") &&
          parNachDestBenefMasterPO.getDestScheme() != null &&
          !parNachDestBenefMasterPO.getDestScheme().equalsIgnoreCase("") &&
          parNachDestBenefMasterPO.getDestAccountNo() != null &&
          !parNachDestBenefMasterPO.getDestAccountNo().equalsIgnoreCase("")
      ) {
          CustomerAccount customerAccount = null;
          customerAccount = this.fetchCustomerAccount(strBank, parNachDestBenefMasterPO.getDestBranch(), parNachDestBenefMasterPO.getDestModule(), parNachDestBenefMasterPO.getDestScheme(), parNachDestBenefMasterPO.getDestAccountNo());
          if (customerAccount == null) {
              // The record is still saved below, and the caller only gets this text back. With no
              // IFSC message, the text begins with " / ".
              strRejectionMessage = strRejectionMessage +" / "+ TextUtil.getLocalizedLabel("account.doesnt.exist");
              // A status of "C" is kept. Any other status becomes "N" when the destination account
              // cannot be found.
              if (!parNachDestBenefMasterPO.getStatus().equalsIgnoreCase("C")) {
                  parNachDestBenefMasterPO.setStatus("N");
              }
          } else {
                parNachDestBenefMasterPO.setDestAccountName(customerAccount.getNameLong());
            }
      }

      // The field is forced before mmCreate so it is part of the write that follows.
      parNachDestBenefMasterPO.forceUpdate("MandateCloseDate");
      this.mmCreate(parNachDestBenefMasterPO, parAuditTrail);
      return strRejectionMessage;
    }


    public String updateNachDestBenefMaster(NachDestBenefMaster parNachDestBenefMasterPO, NachDestBenefMaster parNachDestBenefMasterDBPO, AuditTrail parAuditTrail) throws RemoteException {

    	String strBank = parNachDestBenefMasterPO.getBank();
        String strDestIfscCode = parNachDestBenefMasterPO.getDestBankIinNo();
        String strSponsorIfscCode = parNachDestBenefMasterPO.getSponsorBankIinNo();
        String strRejectionMessage;
        String strDestMessage = this.validateIfscCode(strBank, strDestIfscCode);
        String strSponsorMessage = this.validateIfscCode(strBank,strSponsorIfscCode);

        if (strDestMessage != null && !strDestMessage.equalsIgnoreCase(""))
        	strDestMessage = "Destination "+strDestMessage;
        if (strSponsorMessage != null && !strSponsorMessage.equalsIgnoreCase(""))
        	strSponsorMessage = "Sponsor "+strSponsorMessage;

        strRejectionMessage = strDestMessage;
        if (strDestMessage != null && !strDestMessage.equalsIgnoreCase("") && strSponsorMessage != null
                && !strSponsorMessage.equalsIgnoreCase(""))
        	strRejectionMessage = "Destination / "+strSponsorMessage;
        else if (strSponsorMessage != null && !strSponsorMessage.equalsIgnoreCase(""))
        	strRejectionMessage = strSponsorMessage;

        if (parNachDestBenefMasterPO.getDestBranch() != null &&
            !parNachDestBenefMasterPO.getDestBranch().equalsIgnoreCase("") &&
            parNachDestBenefMasterPO.getDestModule() != null &&
            !parNachDestBenefMasterPO.getDestModule().equalsIgnoreCase("") &&
            parNachDestBenefMasterPO.getDestScheme() != null &&
            !parNachDestBenefMasterPO.getDestScheme().equalsIgnoreCase("") &&
            parNachDestBenefMasterPO.getDestAccountNo() != null &&
            !parNachDestBenefMasterPO.getDestAccountNo().equalsIgnoreCase("")
        ) {
            CustomerAccount customerAccount = null;
            customerAccount = this.fetchCustomerAccount(strBank, parNachDestBenefMasterPO.getDestBranch(), parNachDestBenefMasterPO.getDestModule(), parNachDestBenefMasterPO.getDestScheme(), parNachDestBenefMasterPO.getDestAccountNo());
            if (customerAccount == null) {
            	// This has the same effect as in addNachDestBenefMaster: the update still runs,
            	// and the text may begin with " / " when both IFSC codes passed.
            	strRejectionMessage = strRejectionMessage +" / "+ TextUtil.getLocalizedLabel("account.doesnt.exist");
                if (!parNachDestBenefMasterPO.getStatus().equalsIgnoreCase("C")) {
                	parNachDestBenefMasterPO.setStatus("N");
                }
            } else {
                parNachDestBenefMasterPO.setDestAccountName(customerAccount.getNameLong());
            }
        }
        // This must precede mmUpdate for the forced field to take part in the update.
        parNachDestBenefMasterPO.forceUpdate("MandateCloseDate");
        this.mmUpdate(parNachDestBenefMasterPO, parNachDestBenefMasterDBPO, parAuditTrail);
        return strRejectionMessage;
      }


        public NachDestBenefMaster[] fetchNachDestMasterRecords(String strBank, int acptStart, int acptCount) throws RemoteException {

        QueryByExample qbe = new QueryByExample();

        NachDestBenefMaster nachDestBenefMasterPO = (NachDestBenefMaster) qbe.makeExamplePO(NachDestBenefMaster.class);
        nachDestBenefMasterPO.setBank(strBank);

        try {
          return (NachDestBenefMaster[]) getDataMgr().getRowsInRange(qbe, acptStart, acptCount);
        }

        catch (SQLException e) {
            Object[] expArgs = {"NACHDESTBENEFMASTER"};
            throw new DMEjbException(new ExCode("error.fetch.table", expArgs), e);
        }

    }

 public String fetchModuleFormate(String strBank) throws RemoteException {

    String accountFormate = "";
    Object[] objectArgs = {strBank};
    RowSet rs = null;
    try {
        // DECODE(0, 0, BRANCH, 0) always yields BRANCH, so the branch test only matches rows with
        // a non-null branch. ROWNUM = 1 takes a single row when several formats match.
        String strQry = "SELECT * FROM MODULEFORMATMASTER WHERE BANK = ? AND BRANCH = DECODE (0, 0, " +
                        "BRANCH, 0 ) AND UPPER (MODULETYPE) = UPPER ('NACH')  " +
                        "AND UPPER (FORMATTYPE) = UPPER ('ACC') AND UPPER (MODULESUBTYPE) = UPPER ('DR') AND ROWNUM = 1 ";

        rs = getDataMgr().getRowSet(strQry, objectArgs);

        // If no format row exists, the empty string is returned.
        if (rs.first()) {
            accountFormate = rs.getString("MODULEFORMAT");
        }
        rs.close();



    }
    catch (SQLException e) {
        Object[] expArgs = {"MODULEFORMATMASTER"};
        throw new DMEjbException(new ExCode("error.fetch.table", expArgs), e);
    }

    return accountFormate;

 }



  public String fetchDestBenefIinNo(String strBank, String strBranch) throws RemoteException {
      String bankCode ="";
      BranchMaster branchMaster = null;
      String strIfscMicr = strBranch ;
      int len = strIfscMicr.trim().length();
      // An 11-character value is looked up as an IFSC and a 9-character value as a MICR. Any other
      // length finds no branch and returns "".
      if (len == 11) {//Ifsc code is 11 digit
          branchMaster = this.fetchBranchMasterByCode(strBank, strIfscMicr, null);
      }
      else if (len == 9) {//Micr code is 9 digit
          long bankBranchMicr = this.fetchBranchMasterByCode(strBank, null, null).getMicrSortCode();

          if (bankBranchMicr > 0 && String.valueOf(bankBranchMicr).length() == 10) {

              // When the bank's own MICR has 10 digits, a "0" is inserted after the sixth
              // character so the 9-digit input matches that width, e.g. "400002003" becomes
              // "4000020003". A 9-digit bank MICR leaves the input unchanged.
              strIfscMicr = strIfscMicr.substring(0, 6) + "0" + strIfscMicr.substring(6, 9);
          }

          branchMaster = this.fetchBranchMasterByCode(strBank, null, strIfscMicr);
      }


      if( branchMaster != null ) {
       String branchCode = branchMaster.getBranch();
       String branchName = branchMaster.getBranchName();
       // The result has the form "branch#branchName".
       bankCode=branchCode+"#"+branchName;

      }


    return bankCode ;
    }


    private CustomerAccount fetchCustomerAccount(String strBank, String strBranch, String strModule, String strScheme, String strAccountNo)
            throws RemoteException {

        QueryByExample qbe = new QueryByExample();

        DDAccount pDummyPO = (DDAccount) qbe.makeExamplePO(DDAccount.class);
        pDummyPO.setBank(strBank);
        pDummyPO.setBranch(strBranch);
        pDummyPO.setModule(strModule);
        pDummyPO.setScheme(strScheme);
        pDummyPO.setAcctNo(strAccountNo);
        // AccountFactory builds the result object, so the returned CustomerAccount comes from that
        // factory rather than from the example class.
        qbe.setPOFactory(new AccountFactory());

        CustomerAccount customerAccount = null;

        try {
          customerAccount = (CustomerAccount) getDataMgr().getPO(qbe);
        }
        catch (SQLException e) {
            Object[] expArgs = {"ACCOUNTMASTER"};
            throw new DMEjbException(new ExCode("error.fetch.table", expArgs), e);
        }

        return customerAccount;
    }



   private BranchMaster fetchBranchMasterByCode(String strBank, String ifsc, String strMicrCode) throws RemoteException {

        BranchMaster branchMaster = null;
        QueryByExample qbeBranchMaster = new QueryByExample();

        BranchMaster branchMasterPO = (BranchMaster) qbeBranchMaster.makeExamplePO(BranchMaster.class);
        branchMasterPO.setBank(strBank);

        // The IFSC filter wins over the MICR. With both blank, the query matches on bank alone.
        if( ifsc != null && !ifsc.equalsIgnoreCase("")) {
            branchMasterPO.setIfsc(ifsc);
        }
        else if( strMicrCode != null && !strMicrCode.equalsIgnoreCase("")) {
            // The MICR must be all digits. Otherwise Long.parseLong throws NumberFormatException,
            // which is not wrapped in DMEjbException.
            branchMasterPO.setMicrSortCode(Long.parseLong(strMicrCode));
        }
        try {
            branchMaster =  (BranchMaster) getDataMgr().getPO(qbeBranchMaster);
        }
        catch (SQLException e) {
            throw new DMEjbException(new ExCode("error.fetch.branch.masters"), e);
        }

        return branchMaster;
    }

 private String validateIfscCode(String strBank, String ifsc) throws RemoteException {

     String rejectionMessage = "";

     BranchMaster branchMaster = null;
     String strIfscMicr = ifsc;
     // ifsc must not be null, because trim() is called on it. Lengths other than 11 or 9 skip the
     // branch lookup entirely, so only the bank lookup below can accept them.
     int len = strIfscMicr.trim().length();
     if (len == 11) {//Ifsc code is 11 digit
         branchMaster = this.fetchBranchMasterByCode(strBank, strIfscMicr, null);
     }
     else if (len == 9) {// Micr code is 9 digit
         long bankBranchMicr = this.fetchBranchMasterByCode(strBank, null, null).getMicrSortCode();

         // This is the same MICR widening as in fetchDestBenefIinNo: a 10-digit bank MICR turns
         // "400002003" into "4000020003" before the branch lookup.
         if (bankBranchMicr > 0 && String.valueOf(bankBranchMicr).length() == 10) {
            strIfscMicr = strIfscMicr.substring(0, 6) + "0" + strIfscMicr.substring(6, 9);
         }

         branchMaster = this.fetchBranchMasterByCode(strBank, null, strIfscMicr);
     }



     // The IFSC or MICR text is also tried as the bank's IIN number. The code is rejected only
     // when neither a branch nor a bank matches. A blank value narrows nothing, so the bank alone
     // decides.
     BankMaster bankMaster = this.fetchBankMaster(strBank, strIfscMicr);

     if( branchMaster == null && bankMaster == null) {
       rejectionMessage = TextUtil.getLocalizedLabel("ifsc.not.found");
     }


    return rejectionMessage ;
}


 /**
   Fetches a range of NachAccountMaster records of the given process and
   fills in their reject reasons and beneficiary descriptions.
   **/
    public NachAccountMaster[] fetchNachAccttMasterRecords(String strBank, int acptStart, int acptCount, NachAccountMaster masterPO,
      String branchCode) throws RemoteException {

      try {
        if (masterPO != null && masterPO.getFileType().equalsIgnoreCase("A")) {

          NachFileLog nachFileLog = this.fetchNachFileLog(strBank,branchCode,masterPO.getProcessNo());
          if(nachFileLog != null ) {
             nachFileLog.getReturnProcessNo();
          }
        }

        RowSet rs;
        // masterPO must not be null here. File type "A" reads the whole process across branches;
        // any other type is limited to rows whose BENEFBRANCH equals branchCode. Rows of record
        // type 30 are always left out.
        if (masterPO.getFileType().equalsIgnoreCase("A")) {
          Object[] objectArgs = {strBank, new Long(masterPO.getProcessNo())};
          String strQry = "SELECT * FROM NACHACCOUNTMASTER WHERE BANK = ? AND PROCESSNO=? AND RECORDTYPE<>30 ORDER BY RECORDSEQNO";
          rs = getDataMgr().getRowsInRange(strQry, objectArgs, acptStart, acptCount);
        }
        else {
          Object[] objectArgs = {strBank, branchCode, new Long(masterPO.getProcessNo())};
          String strQry = "SELECT * FROM NACHACCOUNTMASTER WHERE BANK = ? AND BENEFBRANCH= ? AND PROCESSNO=? AND RECORDTYPE<>30 ORDER BY RECORDSEQNO";
          rs = getDataMgr().getRowsInRange(strQry, objectArgs, acptStart, acptCount);
        }

        // Moving to the last row makes getRow() equal the number of rows in the fetched range,
        // which sizes the array. With no rows, last() finds no current row, so getRow() is 0 and
        // an empty array is returned.
        rs.last();
        NachAccountMaster[] nachAccountMaster =  new NachAccountMaster[rs.getRow()];
        // The cursor must be rewound before the loop, otherwise next() would find no rows after
        // last().
        rs.beforeFirst();

           int i = 0;
            rs.beforeFirst();
           while( rs.next()) {
              nachAccountMaster[i] = new NachAccountMaster(rs);

              // Status "00" is reported as "Valid". Any other non-blank status is looked up as a
              // rejection code of type "C", and falls back to "Invalid" when no such code exists.
              // A null or blank status leaves the reject reason unset.
              if(nachAccountMaster[i].getRecordStatus() != null && nachAccountMaster[i].getRecordStatus().equalsIgnoreCase("00")) {
                nachAccountMaster[i].setRejectReason("Valid");
              }
              else if(nachAccountMaster[i].getRecordStatus() != null && !nachAccountMaster[i].getRecordStatus().trim().equals("")) {
                RejectionCode rejectionCodePO = this.fetchRejectionCode( strBank , nachAccountMaster[i].getRecordStatus() , "C" );
                if( rejectionCodePO != null ) {
                    nachAccountMaster[i].setRejectReason(rejectionCodePO.getRejectionReason());
                }
                else {
                   nachAccountMaster[i].setRejectReason("Invalid");
                }

              }
                nachAccountMaster[i] = this.fillBenefDescriptions(nachAccountMaster[i] );
                i++;
            }

          rs.close();
          return nachAccountMaster;
       }
       catch(SQLException e) {
          Object[] expArgs = {"NACHACCOUNTMASTER"};
          throw new DMEjbException(new ExCode("error.fetch.table", expArgs), e);
       }
}
}
