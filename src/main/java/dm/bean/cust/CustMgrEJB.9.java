package dm.bean.cust;
import dm.bean.accounts.IAccountMgr;
import dm.bean.accounts.IAccountMgrHome;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.ISearchMgr;
import dm.bean.common.ISearchMgrHome;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DMRuntimeException;
import dm.common.ExCode;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.AccountMemo;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.DDAccount;
import dm.persist.accounts.Guardian;
import dm.persist.accounts.JointHolder;
import dm.persist.accounts.PartnerOfficial;
import dm.persist.common.AuditTrail;
import dm.persist.cust.Address;
import dm.persist.cust.Contact;
import dm.persist.cust.CreateCustomerInfo;
import dm.persist.cust.CustDependents;
import dm.persist.cust.CustLoanAvailed;
import dm.persist.cust.CustLoanIntended;
import dm.persist.cust.CustOtherBankAccount;
import dm.persist.cust.CustShareHolding;
import dm.persist.cust.Customer;
import dm.persist.cust.CustomerAsset;
import dm.persist.cust.CustomerInfo;
import dm.persist.cust.CustomerKycDocumentDetail;
import dm.persist.cust.CustomerMisCode;
import dm.persist.cust.ProbableCust;
import dm.persist.dailydep.AgentCode;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.ejb.CreateException;

/**
 * BEAN CUST-MANAGER
 */
public class CustMgrEJB extends DMBean
{
   public DataCtlrHome dataCtlrHome = null;

    public static Class lockerNumberClass  = null;
    public static Class misSubCodeClass    = null;

  public static Class customerClass   = null;
  public static Class customerTdsClass   = null;
  public static Class accountForTdsClass   = null;
  public static Class assetCodeClass   = null;
  public static Class customerMisCodeClass= null;
  public static Class custShareHoldingClass=null;
  public static Class ddAccountClass=null;
  public static Class agentCodeClass=null;
  public static Class guardianClass=null;


  // private methods
  private void copyAccountDetailsToMemos(CustomerAccount [] accts,
                                         AccountMemo [] acctmemo,
                                         String operator,
                                         Date currdate)
     throws RemoteException
  {
     String memo ="";
     // The memo array is paired with the account array by index and must be at least as long. The
     // memo text is read first and written back, so only the account key, operator, date, customer
     // ISN, "M" and event 0 are replaced. All memos go out in one insert after the loop.
     for(int i=0; i< accts.length; i++)
     {
        memo = acctmemo[i].getMemo();
        acctmemo[i].setBank(accts[i].getBank());
        acctmemo[i].setBranch(accts[i].getBranch());
        acctmemo[i].setModule(accts[i].getModule());
        acctmemo[i].setScheme(accts[i].getScheme());
        acctmemo[i].setAcctNo(accts[i].getAcctNo());
        acctmemo[i].setAcctIsn(accts[i].getAcctIsn());
        acctmemo[i].setMemo(memo);
        acctmemo[i].setOperatorId(operator);
        acctmemo[i].setOfficerId(operator);
        acctmemo[i].setEnteredDate(currdate);
        acctmemo[i].setCustIsn(accts[i].getCustIsn());
        acctmemo[i].setUpdatedBy("M");
        acctmemo[i].setEventNo(0);
     }
     insertAccountMemos(acctmemo);
  }

  private void deleteJointHolderAccounts(CustomerInfo custinfo)
     throws RemoteException
  {
     JointHolder [] jointholder = custinfo.getJointHolders();
     AccountKey [] acctKeys = new AccountKey[jointholder.length];

     for(int i=0; i < jointholder.length; i++)
     {
        acctKeys[i] = new AccountKey();
        acctKeys[i].setBank(jointholder[i].getBank());
        acctKeys[i].setBranch(jointholder[i].getBranch());
        acctKeys[i].setModule(jointholder[i].getModule());
        acctKeys[i].setScheme(jointholder[i].getScheme());
        acctKeys[i].setAcctNo(jointholder[i].getAcctNo());
        acctKeys[i].setAcctISN(jointholder[i].getAcctIsn());
     }

     // all the accounts are to be frozen
     freezeAccounts( acctKeys);
     prepareJointHolderMemoUpdates( jointholder,
                                    custinfo.getNewMemo(),
                                    custinfo.getUserCode(),
                                    custinfo.getBranchCurrDate());
  }

  private void deletePartnerOfficialAccounts(CustomerInfo custinfo)
     throws RemoteException
  {
     // get the partner officials for the customer
     PartnerOfficial [] officials = custinfo.getPartnerOfficials();
     AccountKey [] acctKeys = new AccountKey[officials.length];

     for(int i=0; i < officials.length; i++)
     {
        acctKeys[i] = new AccountKey();
        acctKeys[i].setBank(officials[i].getBank());
        acctKeys[i].setBranch(officials[i].getBranch());
        acctKeys[i].setModule(officials[i].getModule());
        acctKeys[i].setScheme(officials[i].getScheme());
        acctKeys[i].setAcctNo(officials[i].getAcctNo());
        acctKeys[i].setAcctISN(officials[i].getAcctIsn());
     }

     // all the accounts are to be frozen
     freezeAccounts( acctKeys);
     preparePartnerMemoUpdates( officials,
                                custinfo.getNewMemo(),
                                custinfo.getUserCode(),
                                custinfo.getBranchCurrDate());
  }

  private void freezeAccounts(AccountKey[] acckey)
     throws RemoteException
  {
     // prepare the query by example objects
     QueryByExample[] qbeArray     = new QueryByExample[acckey.length];
     DDAccount[] examp         = new DDAccount[acckey.length];
     DDAccount[]   up          = new DDAccount[acckey.length];

     // Example and update objects share an index, so the row selected by qbeArray[i] gets up[i].
     // An empty key array gives an empty batch.
     for(int i=0; i < acckey.length; i++)
     {
        qbeArray[i] = new QueryByExample();
        // The static class is resolved on first use and cached. Two concurrent first calls may
        // both resolve it, and both store the class for the same name.
        examp[i] = (DDAccount) qbeArray[i].makeExamplePO(ddAccountClass == null ? (ddAccountClass = classForName("dm.persist.accounts.DDAccount")) : ddAccountClass);

        // set the composite key
        examp[i].setBank(acckey[i].getBank());
        examp[i].setBranch(acckey[i].getBranch());
        examp[i].setModule(acckey[i].getModule());
        examp[i].setScheme(acckey[i].getScheme());
        examp[i].setAcctNo(acckey[i].getAcctNo());
        examp[i].setAcctIsn(acckey[i].getAcctISN());

        // set the fields which are to be updated
        up[i] = new DDAccount();
        up[i].setFreezeCode("T"); // mark the account as frozen
        up[i].initPrimitivesAsNull();
     }

     // carry out the updation of account
     try
     {
       // Any SQLException from the batch is reported against ACCOUNTMASTER, whichever key caused
       // it.
       getDataMgr().updatePOBatch(up,qbeArray);
     }
     catch(SQLException e)
     {
       Object [] args = { "ACCOUNTMASTER" };
       throw new DMEjbException(new ExCode( "error.upd.table", args), e);
     }
  }

  /**
   * The example matches on bank and customer id only, so every row with that pair is given status
   * "D".
   */
  private void markCustomerDeleted(String bank, String custid)
     throws RemoteException
  {
     QueryByExample qbe = new QueryByExample();
     Customer [] examp = new Customer[1];
     examp[0] = (Customer) qbe.makeExamplePO
    		 (customerClass == null ? (customerClass = classForName("dm.persist.cust.Customer")) : customerClass);
     examp[0].setBank(bank);
     examp[0].setCustId(custid);

     // set the data to be updated
     Customer[] up    = new Customer[1];
     up[0]   = new Customer();
     up[0].initPrimitivesAsNull();
     up[0].setStatus("D"); // indicates deleted status

     try
     {
       getDataMgr().updatePO(up[0], qbe);
     }
     catch(SQLException e)
     {
       Object [] args = { "CUSTOMER" };
       throw new DMEjbException(new ExCode( "error.upd.table", args), e);
     }

  } // end of method markCustomerDeleted

  /**
   * Returns the reference of the IAccountMgr EJB.
   */
  private IAccountMgr getAccountMgr()
    throws RemoteException
  {
    IAccountMgr mgr = null;
    Object objref = null;
    try
    {
      IAccountMgrHome home = (IAccountMgrHome)
      new EJBHomeCache().getHome( "dm.bean.accounts.IAccountMgrHome",
                                  "IAccountMgr",
                                  DMServers.SERVERIP,
                                  DMServers.PORTNO,
                                  DMServers.SERVERNAME);
      mgr = (IAccountMgr)home.create();
    }
    catch(CreateException e)
    {
      // The CreateException is dropped rather than chained, unlike in getSearchMgr. A
      // RemoteException from the lookup or create passes through unchanged.
      throw new DMRuntimeException( new ExCode("no.main.ctrl") );
    }
    return mgr;
  }

  /**
   * Returns reference to the ISearchMgr.
   */
  private ISearchMgr getSearchMgr() throws RemoteException
  {
    ISearchMgr mgr = null;
    Object objref = null;
    try
    {
      objref    = new EJBHomeCache().getHome( "dm.bean.common.ISearchMgrHome",
                                              "ISearchMgr",
                                              DMServers.SERVERIP,
                                              DMServers.PORTNO,
                                              DMServers.SERVERNAME);

      ISearchMgrHome     sh     = ((ISearchMgrHome)objref);
      mgr      = sh.create();
    }
    catch(CreateException ce)
    {
      // The CreateException is kept as the cause.
      throw new DMRuntimeException(new ExCode("home.create.failed"), ce);
    }
    return mgr;
  }

  private String getAgentName(String bank, String branch, String agent)
     throws RemoteException
  {
    QueryByExample qbe=new QueryByExample();
    AgentCode agentExample =(AgentCode) qbe.makeExamplePO(agentCodeClass == null ? (agentCodeClass = classForName("dm.persist.dailydep.AgentCode")) : agentCodeClass);
    agentExample.setBank(bank);
    agentExample.setBranch(branch);
    agentExample.setBusinessAgent(agent);
    AgentCode tmp=null;
    try
    {
      tmp=(AgentCode)getDataMgr().getPO(qbe);
    }
    catch(SQLException e)
    {
      Object [] args = { "AGENTCODES" };
      throw new DMEjbException(new ExCode( "error.fetch.table", args), e);
    }
    // Never returns null. A missing agent row or a missing name gives an empty string.
    String ret= tmp!=null && tmp.getAgentName()!=null?tmp.getAgentName():"";
    return  ret;
  }

  /**
   * Passes when the customer has no accounts at all. Throws on the first account still pending
   * authorisation, whatever the state of the others.
   */
  private void checkNoPendingAccounts(String bank, String custid )
        throws RemoteException
  {
     CustomerAccount [] existingAccts = getCustomerAccounts2(bank,custid);

     if( existingAccts!= null && existingAccts.length > 0)
     {
        if( ! areAccountsAuthorised(existingAccts))
        {
            throw new DMEjbException( new ExCode("acct.is.pending.for.authorisation"));
        }
     }
  }

  /**
   * Returns null, not an empty array, when the data controller gives back no accounts. Blank
   * branch and status arguments are passed, so accounts of every status are returned, unlike the
   * "Live" filter used for guardians.
   */
  private CustomerAccount[] getCustomerAccounts2(String bank, String custid)
        throws RemoteException
  {
        CustomerAccount[] custAccounts = null;
        ArrayList accountList = getDataCtlr().getCustAccounts(bank, "", custid, "");
        if(accountList != null && accountList.size() > 0)
        {
                custAccounts = new CustomerAccount[accountList.size()];
                for (int i = 0;i < accountList.size();i++)
                        custAccounts[i] = (CustomerAccount)accountList.get(i);
        }
        return custAccounts;
  }

  /**
   * Only a null or empty array passes without looking at any status. Otherwise the loop stops at
   * the first pending account and returns false. The true set in the inner branch just keeps the
   * loop going, so the result is true only if every account has a non-blank status other than "P",
   * in any letter case and with any padding.
   */
  private boolean areAccountsAuthorised(CustomerAccount[] custAccounts)
  {
        boolean result = true;
        if (custAccounts != null)
        {
            for (int i = 0 ; i < custAccounts.length ;i++)
            {
                CustomerAccount eachAccount = (CustomerAccount)custAccounts[i];
                // a missing, blank or "P" status means pending authorisation
                if(eachAccount.getAcctStatus() != null &&
                    !eachAccount.getAcctStatus().trim().equalsIgnoreCase("P"))
                {
                    if(eachAccount.getAcctStatus().trim().length() > 0)
                    {
                        result = true;
                    }
                    else
                    {
                        result = false;
                        break;
                    }
                }
                else
                {
                    result = false;
                    break;
                }
            }
        }
        return result;
  }


  // public methods

  public CreateCustomerInfo fetchCustomerForModify( String bankCode,
                                                    String custId,
                                                    String branchCode)
    throws RemoteException
  {
    Customer customer = loadActiveCustomer(bankCode, custId);
    String agentname= getAgentName(bankCode,branchCode,customer.getAgent());
    customer.setAgentName(agentname);

    CreateCustomerInfo custInfo = new CreateCustomerInfo();
    if( customer != null)
    {
       // Only individual customers ("I") get the built customer info. Other types keep the empty
       // object created above and are filled by the steps below.
       if(customer.getCustType().equalsIgnoreCase("I"))
       {
        custInfo = buildCustomerInfo( bankCode, custId, customer.getCustIsn());

        // fetch dependents of customer
        if(customer.getNumDependents() > 0)
        {
          CustDependents [] dependents = fetchCustDependents(bankCode, custId);
          custInfo.setCustomerDependents(dependents);
        }
    }

      String typeofbusiness=null;

       // set the short description from the codemgr
      if(customer.getBusinessType()!=null && !customer.getBusinessType().equals(""))
      {
        typeofbusiness= getSearchMgr().fetchRangeConstraints(customer.getDbColumnFor("BusinessType"),"CUSTOMER",customer.getBusinessType());
      }

      // share holder type description
      String shareholderdesc = null;

       CustShareHolding custShareHolding = fetchCustShareHoldingDetails(bankCode,custId);


           // The description is looked up only when a shareholding exists. The holding itself is
           // set even when null.
           if(custShareHolding!=null)
           {
            shareholderdesc = getSearchMgr().fetchRangeConstraints(custShareHolding.getDbColumnFor("ShareHolderType"),"CUSTSHAREHOLDING",custShareHolding.getShareHolderType());
            custInfo.setShareHoldingDesc(shareholderdesc);
           }

       custInfo.setCustShareHolding(custShareHolding);

      custInfo.setBusinessTypeDesc(typeofbusiness);
      custInfo.setCustomer(customer);
      custInfo.setAddresses(fetchAddresses(customer.getCustIsn())); // to get addresses
      custInfo.setContacts((Contact [])getDataCtlr().fetchContactList(customer.getCustIsn(),false)); // to get contacts
       // fetch mis codes
      custInfo.setMisSubcodes(fetchMisSubCodes2(bankCode, custId));
      // set informations for other tables
      custInfo = attachAddressesAndContacts(custInfo);
      // Uses the bank and id from the stored customer, not the method arguments.
      CustomerMisCode[] custMisCode = fetchCustomerMisCodes(custInfo.getCustomer().getBank(),
                         custInfo.getCustomer().getCustId());
      custInfo.setCustomerMisCode(custMisCode);
    }
    return custInfo;
  }

  /**
   * Each helper returns the same object after the next one runs, so the chain fills addresses,
   * contacts, dependents, probable customers, assets, loans availed, loans intended and other bank
   * accounts in that order. Every loop accepts a null array.
   */
  private CreateCustomerInfo attachAddressesAndContacts(CreateCustomerInfo createCustInfo)
  {
    Address[] addresses = createCustInfo.getAddresses();
    // Addresses and probable customers are passed through without setting existInDB. All the other
    // records are marked as existing in the database.
    for(int i=0; addresses != null && i< addresses.length; i++)
        createCustInfo.setAddress(addresses[i]);

    int i=0;
    Contact[] contacts = createCustInfo.getContacts();
    for( i=0; contacts != null && i< contacts.length; i++)
    {
        // for setting the exist in db value of contact to true
        contacts[i].setExistInDB(true);
        createCustInfo.setContact(contacts[i]);
    }
    return attachDependentsAndAssets(createCustInfo);
  }

  private CreateCustomerInfo attachDependentsAndAssets(CreateCustomerInfo createCustInfo)
  {
     // for setting the custdependents array in the createcustinfo object
     int i=0;
     CustDependents []   dependents = createCustInfo.getCustomerDependents();
    if(dependents != null && dependents.length > 0)
    {
       for(i=0; i < dependents.length; i++)
       {
          dependents[i].setExistInDB(true);
          createCustInfo.setCustDependents(dependents[i]);
       }
    }

    // for setting probable cust value in createcustomerinfo object
    ProbableCust []     probable    = createCustInfo.getProbableCustomer();
    for(i=0; probable != null && i < probable.length; i++)
    {
       createCustInfo.setProbableCust(probable[i]);
    }

    //for setting customerassets array into custinfo object
    CustomerAsset []    assets      = createCustInfo.getCustomerAssets();
    for(i=0; assets != null && i < assets.length; i++)
    {
       assets[i].setExistInDB(true);
       createCustInfo.setCustomerAsset(assets[i]);
    }
    return attachLoanAndBankDetails(createCustInfo);
  }

  private CreateCustomerInfo attachLoanAndBankDetails( CreateCustomerInfo createCustInfo)
  {
    int i=0;

    //for setting custavailed values into createcustinfo object
    CustLoanAvailed []  availed     = createCustInfo.getCustomerLoanAvailed();
    for(i=0; availed != null && i < availed.length;i++)
    {
      availed[i].setExistInDB(true);
      createCustInfo.setCustLoanAvailed(availed[i]);
    }

    //for setting custloan intended into createcustinfo object
    CustLoanIntended [] intends     = createCustInfo.getCustomerLoanIntendeds();
    for( i=0; intends != null && i< intends.length; i++)
    {
      intends[i].setExistInDB(true);
      createCustInfo.setCustLoanIntended(intends[i]);
    }

    //for setting customer bankaccounts into createcustinfo object
    CustOtherBankAccount [] accounts    = createCustInfo.getCustOtherBankAccounts();
    for( i=0; accounts != null && i < accounts.length; i++)
    {
      accounts[i].setExistInDB(true);
      createCustInfo.setCustOtherBankAccount(accounts[i]);
    }
    return createCustInfo;
  }


   /*
    * Called when the operator modifies customer details.
    * The old informations and new informations are passed to this method.
    * In this method multiple sections may be modified. Since the same
    * old information and new information object, together with the same
    * audittrail object are to be used, this method has listed all those sections
    */
    public void modifyCustomerEntry( CreateCustomerInfo newCustInfo,
                                     CreateCustomerInfo oldCustInfo)
    throws RemoteException
    {
        String custtype = newCustInfo.getCustomer().getCustType();

        // Order matters here. The customer row and sections 1 to 3 (MIS codes, addresses,
        // contacts) are written first. Individual customers then get sections 5 to 11 and the
        // propagation to linked account records. Section 4 and index 0 are never processed by this
        // method.
        auditCustomerUpdate( newCustInfo,  oldCustInfo);

         String swId = newCustInfo.getBranch();
         Customer customer = newCustInfo.getCustomer();
         String machineId = newCustInfo.getMachineID();
         Date currdate = newCustInfo.getBranchCurrDate();
         String userID = newCustInfo.getUserCode();
         AuditTrail audit = null;

         // create an audit trails object which is to be logged as a part of transaction
          audit              = createAuditTrail( userID,
                                                 currdate,
                                                 machineId,
                                                 customer,
                                                 swId);
          if(custtype.equalsIgnoreCase("I"))
          {
             modifyIndividualCustomer( newCustInfo,  oldCustInfo);
          }

          boolean[] modifications = newCustInfo.IsRecordModified();
         // Organisation customers ("O") get only the shareholding section (11), and only when the
         // bank requires shareholders. Individual customers already get section 11 inside
         // modifyIndividualCustomer. The flags array must have at least 12 entries.
         if(AppParams.getBankParam(newCustInfo.getBankCode()).isShareHolderRequired() && custtype.equalsIgnoreCase("O") )
         {
           auditModifiedSection( newCustInfo,  oldCustInfo,
                                 audit, modifications[11] ? 11 : 0 );
         }

      // save the KYC documents when KYC is kept customer-wise
      if(AppParams.getBankParam(newCustInfo.getBankCode()).getKyccustwise()!=null && AppParams.getBankParam(newCustInfo.getBankCode()).getKyccustwise().equals("Y"))
      {
            // Runs only when the bank keeps KYC customer-wise ("Y"). The KYC detail list must not
            // be null. The customer's user id is set to the operator before saving.
            CustomerKycDocumentDetail custKycDet[] = new CustomerKycDocumentDetail[newCustInfo.getAlstCustKycDetail().size()] ;
            newCustInfo.getAlstCustKycDetail().toArray(custKycDet) ;
            newCustInfo.getCustomer().setUserId(userID);
            this.saveKycDocumentDetails(custKycDet, newCustInfo.getCustomer(),newCustInfo.getBranch(),newCustInfo.getTxnType());
      }

    } // end of method modifyCustomerEntry

/**
 * for inputs only which are customer info object containing both new and old informations
 */
public void modifyIndividualCustomer( CreateCustomerInfo newCustInfo, CreateCustomerInfo oldCustInfo)
      throws RemoteException
   {
         String swId = newCustInfo.getBranch();
         Customer customer = newCustInfo.getCustomer();
         String machineId = newCustInfo.getMachineID();
         Date currdate = newCustInfo.getBranchCurrDate();
         String userID = newCustInfo.getUserCode();
         AuditTrail audit = null;

         // create an audit trails object which is to be logged as a part of transaction
          audit              = createAuditTrail( userID,
                                                 currdate,
                                                 machineId,
                                                 customer,
                                                 swId);

         // now record the modifications value wise
         boolean[] modifications = newCustInfo.IsRecordModified();
         // Covers sections 5 to 11 inclusive. An unmodified section passes 0, which falls to the
         // default case and does nothing.
         for( int i=5;i < 12; i++)
            auditModifiedSection( newCustInfo,  oldCustInfo, audit, modifications[i] ? i : 0 );

         // Runs after the sections so that the customer's new details reach guarantor, joint
         // holder, nominee, partner official, DD account and guardian records.
         auditCustomerChanges( customer,  newCustInfo.getCustShareHolding());

   }

    // i is the index of a modified section, or 0 when nothing is to be done
    private void auditModifiedSection( CreateCustomerInfo newCustInfo,
                                       CreateCustomerInfo oldCustInfo,
                                       AuditTrail audit, int i)
    throws RemoteException
    {
      switch(i)
         {
            case 5:
               // Dependents are processed only while the new record counts at least one dependent.
               if(newCustInfo.getCustomer().getNumDependents() > 0)
               {
                   processDependents( newCustInfo, oldCustInfo.getCustDependents(), audit);
               }
               break;

            case 6:
               updateProbableCusts( newCustInfo, newCustInfo.getCustomer(),
                     newCustInfo.getBranch(), oldCustInfo.getProbableCust(), audit);
               break;

            case 7:
               updateCustomerAssets( newCustInfo, oldCustInfo.getCustomerAsset(), audit);
               break;

            case 8:
               updateCustLoansAvailed(newCustInfo, oldCustInfo.getCustLoanAvailed(), audit);
               break;

            case 9:
               processLoanIntendeds( newCustInfo, oldCustInfo.getCustLoanIntended(), audit);
               break;

            case 10:
            	processOtherBankAccounts(newCustInfo,oldCustInfo.getCustOtherBankAccount(),audit);
                break;

            case 11:
               auditShareHolding(newCustInfo, oldCustInfo.getCustShareHolding(), audit);
               break;

            default:
               break;
        }
    }


  /**
   * INTERNAL HELPER
   * method for updating customer informations
   */


  private void auditCustomerChanges(Customer customer, CustShareHolding sharehol)
               throws RemoteException
  {
    // there are several places where this change has to be made
    updateGuarantorFromHolding( customer,  sharehol);
    updateJointHolder( customer);
    updateNominee( customer);
    updatePartnerOfficial( customer);
    updateDDAccount(customer);
    updateGuardianDobs( customer);

  }
  /**
   * method for updating date of birth in guardian details
   */
  private void updateGuardianDobs(Customer newcustomer)
  throws RemoteException
  {
     ArrayList al = new ArrayList();
     // get all live accounts of the customer
     al = getDataCtlr().getCustAccounts(newcustomer.getBank(),"",newcustomer.getCustId(),"Live");
     if( al != null && al.size() > 0)
     {
        for( int j=0; j < al.size(); j++)
        {
           long acctIsn = ((CustomerAccount)al.get(j)).getAcctIsn();
           Guardian guardian = new Guardian();

           QueryByExample query = new QueryByExample();
           Guardian examp = (Guardian) query.makeExamplePO(guardianClass == null ? (guardianClass = classForName("dm.persist.accounts.Guardian")) : guardianClass);
           examp.setAcctIsn( acctIsn );
           examp.setBank (newcustomer.getBank());
           examp.setBank (newcustomer.getBank());

           // The update object carries only the date of birth. The match is on account ISN and
           // bank.
           guardian.initPrimitivesAsNull();
           guardian.setDateOfBirth( newcustomer.getDateOfBirth());

           try
           {
              // One update per account. An SQLException stops the loop, and earlier accounts keep
              // their new date.
              getDataMgr().updatePO(guardian, query);
           }
           catch(SQLException e)
           {
              Object [] args = { "ACMINORS" };
              throw new DMEjbException(new ExCode( "error.upd.table", args), e);
           }
        }
     } // end of if loop
  } // end of method updateGuardianDobs

  /*
    * Called when the operator modifies an Customer details..
    * The new informations are passed to this method along with
    * the old informations.
    */
  private void auditCustomerUpdate( CreateCustomerInfo createCustInfo,
                                    CreateCustomerInfo oldInfo)
  throws RemoteException
  {

    String swId = createCustInfo.getBranch();
    String machineId = createCustInfo.getMachineID();
    Customer customer = createCustInfo.getCustomer();
    Date currdate = createCustInfo.getBranchCurrDate();
    String userID = createCustInfo.getUserCode();
    AuditTrail audit = null;

    // create an audit trails object which is to be logged as a part of transaction
    audit = createAuditTrail( userID,
                               currdate,
                               machineId,
                               customer,
                               swId);

    // The customer row is updated and marked as having new details before any section is touched.
    // A failure here stops every later section.
    updateCustomer( customer, oldInfo.getCustomer(), audit);

    markCustomerNewDetailsEntered(customer);

    // now record the modifications value wise
    boolean[] modifications = createCustInfo.IsRecordModified();

    // Sections run in loop order 1, 2, 3: MIS codes, then addresses, then contacts. The case order
    // in the switch does not change this.
    for( int i=1; i <= 3; i++)
    {
       // based on the value of infoOpt, the appropriate section has to be updated
       int infoOpt = modifications[i] ? i : 0;

       switch(infoOpt)
       {
          case 3: // contact
            updateContacts( createCustInfo, oldInfo.getContact(), audit);
            break;

          case 2: // address
            updateAddresses( createCustInfo, oldInfo.getAddress(),
                             customer, audit);
            break;

          case 1: // mis code
            auditMisCodes(  createCustInfo,  customer,
              oldInfo,  audit) ;
            break;

          default:
            break;
        }
     }
  }

    private void auditMisCodes( CreateCustomerInfo createCustInfo,
                                Customer newcustomer,
                                CreateCustomerInfo  oldInfo,
                                AuditTrail          auditTrail)
    throws RemoteException
    {

        CustomerMisCode[] customerMisCode = createCustInfo.getCustomerMisCode();
        CustomerMisCode[] customerTmpMisCode = null;
        String machineID = createCustInfo.getMachineID();
        String userID=createCustInfo.getUserCode();
        Date currdate=createCustInfo.getBranchCurrDate();
        // replace the stored mis codes with the new ones
         deleteMisCodes( newcustomer.getCustId(),
                         newcustomer.getBank(),
                         newcustomer.getCustIsn());

         insertMisCodes( customerMisCode,newcustomer);

        // now audit each modifications: 2 = modified, 1 = created
        customerTmpMisCode = oldInfo.getCustomerMisCode();
        int i = 0;
        for(i=0; customerMisCode != null && i < customerMisCode.length; i++)
       {
           // A flag of 2 is audited against the old code at the same index, so the old array must
           // line up with the new one and be at least as long for flagged entries. A flag of 1
           // writes a creation audit. Any other flag writes no audit.
           if( customerMisCode[i].getActionFlag() == 2)
           {
              getMainMgr().insertColumnWiseAuditTrailsForUpdate( customerMisCode[i], customerTmpMisCode[i],
                                                                auditTrail);
           }
           else if(customerMisCode[i].getActionFlag()== 1)
           {
                insertMisCodeAuditTrail(userID,machineID,newcustomer,customerMisCode[i],currdate);

           }
       }
    }

    /**
     * method for deleting the customermiscode details
     */
     private void deleteMisCodes( String custid,
                          String bank,
                         long custisn)
        throws RemoteException
     {
        QueryByExample qbe = new QueryByExample();
        CustomerMisCode examp = (CustomerMisCode) qbe.makeExamplePO
                               ( customerMisCodeClass == null ? (customerMisCodeClass = classForName("dm.persist.cust.CustomerMisCode")) : customerMisCodeClass);

        examp.setCustId( custid);
        examp.setBank( bank);
        examp.setCustIsn( custisn);

        try
        {
           getDataMgr().deletePO( qbe);
        }
        catch( SQLException e)
        {
           Object [] args = { "CUSTOMERMISCODES" };
           throw new DMEjbException(new ExCode( "error.del.table", args), e);
        }
     }

    private void auditShareHolding( CreateCustomerInfo createCustInfo,
                                    CustShareHolding oldHolding,
                                    AuditTrail auditTrail)
    throws RemoteException
    {
      CustShareHolding        shareholding = createCustInfo.getCustShareHolding();
      String machineID = createCustInfo.getMachineID();
      String userID    =createCustInfo.getUserCode();
      Date currdate    =createCustInfo.getBranchCurrDate();
       Customer                cust = createCustInfo.getCustomer();
      // first determine whether its a creation of shareholding or simple modification of it
      if( oldHolding == null)
      {
        // save the new shareholding
        saveCustShareHolder(shareholding, cust);

        // now insert an audit trail for this creation
        insertShareHoldingAudit( userID, machineID, cust, shareholding, currdate);

      }
      else
      {
         // there is a shareholding already existing. Update it
         updateShareHolding( shareholding, oldHolding, auditTrail, cust);
      }
    }

  private void insertShareHoldingAudit( String userID,
                                        String machineID,
                                        Customer customer,
                                        CustShareHolding shareholding,
                                        Date currdate)
  throws RemoteException
  {
    // The creation audit has action "A" and uses the same user as both operator and authoriser.
    AuditTrail audit = createActionAuditTrail( customer, userID, currdate, machineID, "A");
    audit.setColumnTableName("CUSTOMERASSETS");
    audit.setNewValue(formatShareHolding(shareholding));
    audit.setAuthoriserId(userID);
    getMainMgr().insertAuditTrail(audit);
  }

  private void updateShareHolding( CustShareHolding newHolding,
                                   CustShareHolding oldHolding,
                                   AuditTrail auditTrail,
                                   Customer newcustomer)
  throws RemoteException
  {
    // Both holdings are prepared with the same customer before the update and the column-wise
    // comparison, so the audit diff reflects only real changes.
    newHolding = prepareShareHolding(newHolding,  newcustomer);
  	oldHolding = prepareShareHolding( oldHolding, newcustomer);

    QueryByExample qbe = new QueryByExample();
    CustShareHolding examp = (CustShareHolding) qbe.makeExamplePO
                             ( custShareHoldingClass == null ? (custShareHoldingClass = classForName("dm.persist.cust.CustShareHolding")) : custShareHoldingClass);
    // The row is matched by customer ISN alone.
    examp.setCustIsn( newcustomer.getCustIsn());

    // a missing share holder number is forced into the update
    if( newHolding.getShareHolderNo() == null)
    {
      oldHolding.setShareHolderNo(oldHolding.getShareHolderNo() != null && !oldHolding.getShareHolderNo().equals("")
              ? oldHolding.getShareHolderNo() : null);
      newHolding.forceUpdate( "ShareHolderNo");
    }

    try
    {
      // The column-wise audit runs only if the update returns without an SQLException. Either
      // failure is reported as an update error on CUSTSHAREHOLDING.
      getDataMgr().updatePO(newHolding, qbe);
      getMainMgr().insertColumnWiseAuditTrailsForUpdate( newHolding, oldHolding, auditTrail);
    }
    catch(SQLException e)
    {
      Object [] args = { "CUSTSHAREHOLDING" };
      throw new DMEjbException(new ExCode( "error.upd.table", args), e);
    }

  } // end of method updateShareHolding


}
