package dm.bean.cust;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.DataCtlrHome;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.TDAccount;
import dm.persist.common.BankMaster;
import dm.persist.common.BranchMaster;
import dm.persist.cust.Address;
import dm.persist.cust.AssetCode;
import dm.persist.cust.Contact;
import dm.persist.cust.CreateCustomerInfo;
import dm.persist.cust.CustDependents;
import dm.persist.cust.CustLoanAvailed;
import dm.persist.cust.CustLoanIntended;
import dm.persist.cust.CustOtherBankAccount;
import dm.persist.cust.CustShareHolding;
import dm.persist.cust.Customer;
import dm.persist.cust.CustomerAsset;
import dm.persist.cust.CustomerKycDocumentDetail;
import dm.persist.cust.CustomerNew;
import dm.persist.cust.LockerHire;
import dm.persist.cust.LockerJointOperator;
import dm.persist.cust.MisCode;
import dm.persist.cust.MisSubCode;
import dm.persist.cust.ProbableCust;
import dm.persist.cust.Relation;
import dm.persist.loans.LoanFacility;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import javax.sql.RowSet;

/**
 *  Manages customer related data.
 */
public class CustMgrEJB extends DMBean
{
      public DataCtlrHome dataCtlrHome = null;

      public static Class lockerNumberClass;
      public static Class misSubCodeClass;
   
      public static Class customerClass;
      public static Class customerTdsClass;
      public static Class assetCodeClass;
      public static Class customerNewClass;
      
      public static Class lockerHireClass;
      public static Class probableCustClass;
      public static Class custOtherBankAccountClass;

   private void markCustomerNewAuthorised( String custId,String bank ) throws RemoteException
   {
      CustomerNew cust = new CustomerNew();
      cust.setIsAuthorised(true);
      cust.forceUpdate("isAuthorised");
      cust.initPrimitivesAsNull();

      QueryByExample example = new QueryByExample();
      // The Class is resolved once and cached in the static field, and later calls reuse it. Every
      // example object in this class is built the same way.
      CustomerNew example_obj = (CustomerNew) example.makeExamplePO((customerNewClass == null)? (customerNewClass = classForName("dm.persist.cust.CustomerNew")): customerNewClass);
      example_obj.setBank(bank);
      example_obj.setCustId(custId);

      try
      {
            // The first argument carries the values to write, and the example carries the bank and
            // customer id that select the rows to change.
            getDataMgr().updatePO(cust,example);
      }
      catch(SQLException sqlExc)
      {
            throw new DMEjbException( new ExCode("error.upd.table", new Object[] {"CUSTOMERNEW"}), sqlExc);
      }
   }

   public void rejectCustomer( String bank,String custId,String authId ) throws RemoteException
   {
         Customer custCustmr = new Customer();
         custCustmr.setStatus("U");
         custCustmr.setAuthoriserId(authId);
         custCustmr.initPrimitivesAsNull();
         
         QueryByExample example = new QueryByExample();
         Customer example_obj = (Customer) example.makeExamplePO((customerClass==null )? (customerClass=classForName("dm.persist.cust.Customer")): customerClass);
         example_obj.setBank(bank);
         example_obj.setCustId(custId);

         try
         {
            // The CUSTOMER row is given status U and the rejecting user, then deleteCustomerNew is
            // called for the same bank and customer id. A SQLException from either step is
            // reported as an update failure on CUSTOMER.
            getDataMgr().updatePO(custCustmr,example);
            deleteCustomerNew(bank,custId);
         }
         catch(SQLException sqlExc)
         {
            throw new DMEjbException( new ExCode("error.upd.table", new Object[] {"CUSTOMER"}), sqlExc);
         }
   }

  private int countLockerHires( String bank, String custId ) throws RemoteException
  {
      int totalHires = 0;
      RowSet hiresRs = null;
      QueryByExample queryExample = new QueryByExample();
      LockerHire lockerHireExamplePO =
        (LockerHire)queryExample.makeExamplePO(
            (lockerHireClass == null)?(lockerHireClass=classForName("dm.persist.cust.LockerHire")):lockerHireClass);

      lockerHireExamplePO.setBank(bank);
      lockerHireExamplePO.setCustId(custId);
      try
      {
            totalHires = getDataMgr().getCountRows(queryExample);
            // The lockers where the customer is a joint operator are checked only when the
            // customer holds no hire directly. Each of those lockers is counted by type and
            // number.
            if(totalHires==0)
            {
                LockerJointOperator[] ljos = fetchJointOperators(bank,custId);
                if(ljos!=null)
                {
                    for(int i=0;i<ljos.length;i++)
                    {
                        totalHires = countLockerHiresByLocker(ljos[i].getLockerType(),ljos[i].getLockerNo());
                    }
                }
            }

            return totalHires;

      }
      catch(SQLException sql)
      {
            throw new DMEjbException( new ExCode("error.fetch.table",
                                                  new Object[] {"LCKHIREREGISTER"}));
      }
  }

  private int countLockerHiresByLocker(String lockerType,int lockNo)
  throws RemoteException
  {
      int totalHires = 0;
      QueryByExample queryExample = new QueryByExample();
      LockerHire lockerHireExamplePO =
      (LockerHire)queryExample.makeExamplePO(
      (lockerHireClass == null)?(lockerHireClass=classForName("dm.persist.cust.LockerHire")):lockerHireClass);

	  // Only locker type and number are set, so hires of this locker by any customer of any bank
	  // are counted.
	  lockerHireExamplePO.setLockerType(lockerType);
	  lockerHireExamplePO.setLockerNo(lockNo);

      try
      {
            totalHires = getDataMgr().getCountRows(queryExample);
            return totalHires;
      }
      catch(SQLException sql)
      {
            throw new DMEjbException( new ExCode("error.fetch.table",
                                                  new Object[] {"LCKHIREREGISTER"}));
      }
  }

   /**
    * Fills in the counts that block deletion of a customer: accounts first, then locker hires.
    */
   public CreateCustomerInfo fetchCountForValidateCustInfoForDeletion( CreateCustomerInfo createCustInfo, String bank, String custId ) throws RemoteException
   {

      int count = 0,lockerHireCount = 0;
      //get the count of the accounts.
      count = countCustAccounts( bank,custId );
      // Counts are set only when non-zero, so on zero the passed object keeps whatever value it
      // already had. The same object is returned.
      if( !(count == 0)) createCustInfo.setCustomerAccountCount(count);

      lockerHireCount = countLockerHires( bank ,custId);
      if( !(lockerHireCount == 0))
      {
         createCustInfo.setLockerHireCount(lockerHireCount);
      }

     return createCustInfo;
  }
   
   public Customer fetchCustTDAcctDetails(String bank, String branch, String custId, Date workDate) throws RemoteException {
       CustomerAccount[] custTDAccounts = null;
       Customer customerInfo = getCustomer(bank,custId);
       if (customerInfo == null)
           throw new DMEjbException(new ExCode("no.cust.details.use.cust.entry"));
       try {
           // The bindings follow placeholder order: workDate first for the NVL on OPENDATE, then
           // bank, branch and customer id, then workDate again for the maturity cutoff. Only
           // accounts with status 'L' and product type TD, in this branch and maturing strictly
           // after workDate, are returned. A missing open date reads as workDate.
           RowSet rs = getDataMgr().getRowSet(
                   "SELECT A.BANK, A.BRANCH, A.MODULE, A.SCHEME, A.ACCOUNTNO, NVL(A.OPENDATE, ?) OPENDATE, "
                   + "A.PRNCPLAMTLOCAL FROM ACCOUNTMASTER A, MODULETYPES M WHERE A.BANK=M.BANK AND A.MODULE=M.MODULE AND "
                   + "M.PRODUCTTYPE='TD' AND A.BANK=? AND A.BRANCH = ? AND A.CUSTOMERID=? AND A.ACCOUNTSTATUS = 'L'  AND A.MATURITYDATE > ?",
                   new Object[]{workDate, bank, branch, custId,workDate});
           custTDAccounts = toTdAccounts(rs);
       } catch (SQLException sqlexc) {
           throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"ACCOUNTMASTER, MODULETYPES"}), sqlexc);
       }
       // toTdAccounts returns null rather than an empty array when no row matches, so a customer
       // with no qualifying TD account in the branch gets an error instead of an empty list.
       if (custTDAccounts == null) {
           throw new DMEjbException(new ExCode("no.td.accts.found.for.cust.in.login.branch", new Object[]{custId}));
       }
       customerInfo.setCustAccounts(custTDAccounts);
       return customerInfo;
   }

   /**
    * Rewinds the row set before reading, closes it afterwards, and returns null when it holds no
    * rows. Each row becomes a TDAccount, so the selected columns must suit that constructor.
    */
   private CustomerAccount[] toTdAccounts(RowSet rs) {
       ArrayList resultVector = new ArrayList();
       CustomerAccount[] custTDAccount = null;
       try {
           rs.beforeFirst();
           int index = 0;
           for (; rs.next(); index++) {
               resultVector.add(new TDAccount(rs));
           }
           rs.close();
       } catch (SQLException sqlexception) {
           throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"ACCOUNTMASTER"}), sqlexception);
       }
       if (resultVector.size() > 0) {
           custTDAccount = (CustomerAccount[]) resultVector.toArray(new CustomerAccount[0]);
       }
       return custTDAccount;
   }   // end of method toTdAccounts

    /**
     * Fetches all the customer information available for authorizing
     *  the customer.
     *
     *
     */
    public CreateCustomerInfo fetchCustomerForAuthorization( String bank,String custId,String branchCode) throws RemoteException
    {
          boolean checkExist = false;

          // The customer is loaded first because its agent, ISN and status drive the later steps.
          // The pending-accounts check and the already-authorised check throw and stop the fetch.
          Customer custCustomer = loadActiveCustomer( bank,custId );
          String agentName = getAgentName(bank, branchCode, custCustomer.getAgent());
          custCustomer.setAgentName(agentName);
          checkNoPendingAccounts(bank,custId);
          checkExist = checkCustomerDetailsEntered(custCustomer.getCustIsn(),branchCode);
          checkNotAuthorized(custCustomer.getStatus());

          custCustomer.setCustDetailsEntered(checkExist);
          CreateCustomerInfo createCustomerInfo = new CreateCustomerInfo();
          
          // Only individual customers (type I, any case) get assets, loans, probable customers and
          // other bank accounts. Other types keep the empty info created above. Dependents are
          // fetched only when the customer records more than zero.
          if( custCustomer!=null && (custCustomer.getCustType().equalsIgnoreCase("I") ) ) 
          {
              createCustomerInfo=buildCustomerInfo(bank,custId,custCustomer.getCustIsn());
              if(custCustomer.getNumDependents()>0)
              {
                  createCustomerInfo.setCustomerDependents(fetchCustDependents(bank,custId));
              }
          }

          String businessTypeDesc = null;
          // The lookup is skipped for a null or empty business type, which leaves businessTypeDesc
          // null.
          if ((custCustomer.getBusinessType() != null) && (!custCustomer.getBusinessType().equals(""))) {
          businessTypeDesc = this.getSearchMgr().fetchRangeConstraints(
                  custCustomer.getDbColumnFor("BusinessType"),
                  "CUSTOMER", 
                  custCustomer.getBusinessType());
          }
          
          CustShareHolding custShareHolding = fetchCustShareHoldingDetails(bank,custId);
          if(custShareHolding!=null) {
              String shareHoldingDesc  =   this.getSearchMgr().fetchRangeConstraints(
                  custShareHolding.getDbColumnFor("ShareHolderType"),
                  "CUSTSHAREHOLDING", custShareHolding.getShareHolderType());
              createCustomerInfo.setShareHoldingDesc(shareHoldingDesc);
          }          
          createCustomerInfo.setCustShareHolding(custShareHolding);         
          createCustomerInfo.setBusinessTypeDesc(businessTypeDesc);
          
          createCustomerInfo.setCustomer(custCustomer);
          Address[] addresses=fetchAddresses(custCustomer.getCustIsn());
          createCustomerInfo.setAddresses(addresses);

          Contact[] contacts = (Contact[])getContactMgr().fetchContactList(custCustomer.getCustIsn(),false);
          createCustomerInfo.setContacts(contacts);

          MisSubCode [] misSubCodeArray = fetchMisSubCodes2(bank,custId);
          createCustomerInfo.setMisSubcodes(misSubCodeArray);

	      // KYC document details are attached only when the bank parameter is Y, compared without
	      // regard to case.
	      if(AppParams.getBankParam(bank).getKyccustwise().equalsIgnoreCase("Y"))
	      {
	        createCustomerInfo.setCustKycDocumentDetail(getCustKycDetails(bank,custId));
	      }

          return createCustomerInfo;
    }

    private CustDependents[] fetchCustDependents(String bank,String custid) throws RemoteException
    {
        CustDependents[] custdependents=null;

        // bank appears twice because both CUSTDEPENDENTS and RELATIONS are filtered by bank. The
        // order must match the three placeholders.
        Object binding[]={bank,custid,bank};
        try
        {
            RowSet rs=getDataMgr().getRowSet("SELECT  C.*,R.DESCRIPTION  FROM " +
            "CUSTDEPENDENTS C, RELATIONS R WHERE C.BANK =  ?  AND C.CUSTOMERID =  ? " +
            "AND  C.RELATION = R.RELATION  AND  R.BANK = ?",binding);
            if(rs!=null)
            {
                // The array stays null when there are no dependents. The other fetch methods that
                // size their arrays from the row count behave the same way.
                if (rs.first())
                {
                     int cnt=0;
                     rs.last();
                     custdependents=new CustDependents[rs.getRow()];
                     rs.beforeFirst();

                     while( rs.next() )
                     {

                         custdependents[cnt]=new CustDependents(rs);
                         // The relation description is read by the column name Relation maps for
                         // Desc, which must match the selected R.DESCRIPTION.
                         custdependents[cnt].setRelationDesc(rs.getString(new Relation().getDbColumnFor("Desc")));
                         cnt++;
                     }
                }
            }
            rs.close();
	        return custdependents;

         }
         catch(SQLException sqe)
        {
             throw new DMEjbException(new ExCode("error.fetch.table"),sqe);
        }
    }
   
   /**
    * Collects the extra details kept only for individual customers.
    */
   private CreateCustomerInfo buildCustomerInfo(String bank,String custId,long custIsn) throws RemoteException
   {
       CreateCustomerInfo createCustomerInfo = new CreateCustomerInfo();
       createCustomerInfo.setCustomerAssets(fetchCustomerAssets(bank,custIsn));
	   createCustomerInfo.setCustomerLoanAvailed(fetchCustLoansAvailed(bank,custIsn));
      
       createCustomerInfo.setProbableCustomer(fetchProbableCustomers(bank,custId));
	   createCustomerInfo.setCustomerLoanIntendeds(fetchCustLoansIntended(custIsn,bank));
	   createCustomerInfo.setCustOtherBankAccounts(fetchOtherBankAccounts(custId));
       return createCustomerInfo;
   }

   /**
    * Loads the customer through getActiveCustomer and adds descriptions for marital status,
    * profession and occupation. Returns null unchanged when no customer is found.
    */
   private Customer loadActiveCustomer(String bank,String custId) throws RemoteException
   {
       Customer customer=getActiveCustomer(bank,custId,true,false);
       if(customer!=null) {
                String maritalStatusDesc = this.getSearchMgr().fetchRangeConstraints(
                customer.getDbColumnFor("MaritalStatus"),
                "CUSTOMER", 
                customer.getMaritalStatus());
                customer.setMaritalStatusDesc(maritalStatusDesc);
                
                String professionalDesc = this.getSearchMgr().fetchRangeConstraints(
                customer.getDbColumnFor("ProfessionCode"),
                "CUSTOMER", 
                customer.getProfessionCode());
                customer.setProfessionalDesc(professionalDesc);
                
                String occupationDesc = this.getSearchMgr().fetchRangeConstraints(
                customer.getDbColumnFor("Occupation"),
                "CUSTOMER", 
                customer.getOccupation());
                customer.setOccupationDesc(occupationDesc);
         }

       return customer;
   }
   
   private Address[] fetchAddresses(long isn)throws RemoteException
   {
       Address address[]= queryAddresses(isn);
       // A null array from queryAddresses is returned as it is. Each fetched address is flagged as
       // existing in the database and given its state description.
       for (int i = 0; address != null && i < address.length; i++) {
           String stateDesc = this.getMainMgr().getStateDesc(
                   address[i].getStateCode(),
                   address[i].getCountryCode());
           address[i].setStateCodeDesc(stateDesc);
           address[i].setExistInDB(true);
       }
       return address;
   }
   
   private Address[] queryAddresses(long isn) throws RemoteException
   {
	   RowSet rs=null;
	   Address addresses[]=null;
	   try
	   {
           Object[] binding = {new Long(isn)};
           StringBuffer buffer=new StringBuffer();
           buffer.append("SELECT DISTINCT T.DESCRIPTION ADDRTYPEDESC, A.*, C.DESCRIPTION COUNTRYDESC ");
           // The outer join keeps addresses whose country code has no COUNTRIES row, and
           // COUNTRYDESC is then null. Rows come back in SRLNO order.
           buffer.append("FROM ADDRESSTYPES T, ADDRESSES A LEFT OUTER JOIN COUNTRIES C ");
           buffer.append("ON A.COUNTRYCODE = C.COUNTRYCODE WHERE ISN=? AND T.ADDRESSTYPE = A.ADDRESSTYPE ");
           buffer.append("AND A.BANK = T.BANK ORDER BY A.SRLNO");
           
				   rs=getDataMgr().getRowSet(buffer.toString(),binding);
		           if (rs != null && rs.first())
		           {
		               addresses=mapAddresses(rs);
		           }
		           return addresses;
	   }
	   catch(SQLException ex)
	   {
	   	throw new DMEjbException(new ExCode("error.fetch.table"),ex);
	   }
   }
   
   /**
    * Precondition: rs is scrollable and holds at least one row, which the caller checks with
    * first(). The array is sized from the last row number, then the cursor is rewound to read
    * every row. With 3 rows, last() gives getRow() 3 and slots 0 to 2 are filled.
    */
   private Address[] mapAddresses(RowSet rs) throws SQLException {
        int cnt = 0;
        Address[] addresses = null;
        rs.last();
        addresses = new Address[rs.getRow()];
        rs.beforeFirst();
        while (rs.next()) 
        {
            Address currentAddress=new Address(rs);
            // These aliases are set in the query built by queryAddresses, and renaming either side
            // breaks the lookup.
            currentAddress.setAddrTypeDesc(rs.getString("ADDRTYPEDESC"));
            currentAddress.setCountryCodeDesc(rs.getString("COUNTRYDESC"));
            addresses[cnt] = currentAddress;
            cnt++;
        }
        return addresses;
   }
   
   private ProbableCust[] fetchProbableCustomers(String bank,String custId) throws RemoteException
   {
	   ProbableCust probableCustomers[]=null;   	
	   QueryByExample queryExample=new QueryByExample();
	   ProbableCust example=(ProbableCust)queryExample.makeExamplePO((probableCustClass==null )?(probableCustClass=classForName("dm.persist.cust.ProbableCust")):probableCustClass);
	   example.setBank(bank);
       example.setCustId(custId);
       queryExample.setOrderByFields( new String[]{example.getDbColumnFor("SerialNo")} );
	   try
	   {
	   		probableCustomers = (ProbableCust[])getDataMgr().getPOList(queryExample);
	   		probableCustomers=fillBankAndBranchNames(probableCustomers);
	   		return probableCustomers;
	   }
	   catch(SQLException ex)
	   {
	   		throw new DMEjbException(new ExCode("error.fetch.table"));
	   }
   }
   
   private ProbableCust[] fillBankAndBranchNames(ProbableCust[] probableCustomers) throws RemoteException {
       if (probableCustomers != null) {
           for (int i = 0; i < probableCustomers.length; i++) {
               // Null, empty and whitespace-only codes are skipped. The branch lookup is keyed by
               // the other bank together with the branch.
               if (probableCustomers[i].getOtherBank() != null && !probableCustomers[i].getOtherBank().trim().equals("")) {
                   BankMaster bankMaster = this.getMainMgr().fetchBankMaster(probableCustomers[i].getOtherBank());
                   probableCustomers[i].setBankName(bankMaster.getBankName());
               }
               if (probableCustomers[i].getOtherBranch() != null && !probableCustomers[i].getOtherBranch().trim().equals("")) {
                   BranchMaster branchMaster = this.getMainMgr().fetchBranchMaster(probableCustomers[i].getOtherBank(), probableCustomers[i].getOtherBranch());
                   probableCustomers[i].setBranchName(branchMaster.getBranchName());
               }
           }
       }
       return probableCustomers;
   }
   
   private CustomerAsset[] fetchCustomerAssets(String bank,long customerId) throws RemoteException
   {
        CustomerAsset customerAssets[]=null;
        try
        {	
	           Object binding[]={bank,new Long(customerId)};
	           RowSet rs=getDataMgr().getRowSet("SELECT C.*, A.ASSETDESCRIPTION FROM  CUSTOMERASSETS C, ASSETCODES A " +
	           "WHERE C.BANK = ? AND C.ASSETCODE = A.ASSETCODE AND  C.CUSTOMERISN = ?  " +
	           "ORDER BY C.SRLNO ",binding);
	           
	           if(rs!=null)
	           {
	                if(rs.first())
	                {
	                	int cnt=0;
	                	rs.last();
	                	customerAssets=new CustomerAsset[rs.getRow()];
	                    rs.beforeFirst();
	                    
	                	while( rs.next() )
	                    {
	                        customerAssets[cnt]=new CustomerAsset(rs);
	                        customerAssets[cnt].setAssetTypeDesc(rs.getString(new AssetCode().getDbColumnFor("AssetDesc")));
	                    	cnt++;
	                    }
	                }//if first
	            }//if !=null
	            rs.close();
	            return customerAssets;
        }
        catch(SQLException ex)
        {
        	throw new DMEjbException(new ExCode("error.fetch.table"),ex);
        }
   }
   
   private CustLoanAvailed[] fetchCustLoansAvailed(String bank,long custIsn) throws RemoteException
   {
	   Object binding[]={bank,new Long(custIsn)};
	   RowSet rs=null;
	   CustLoanAvailed loansAvailed[]=null;
	   StringBuffer query=new StringBuffer();
	   query.append("SELECT C.*, L.LOANDESCRIPTION, BM.BANKNAME, BR.BRANCHNAME  ").append("FROM CUSTLOANAVAILED C, LOANFACILITIES L, BANKMASTER BM, BRANCHMASTER BR  ");
       query.append("WHERE C.BANK = ? AND C.CUSTOMERISN = ? AND L.BANK = C.BANK AND L.LOANCODE = C.LOANCODE  ");
	   // All joins are inner, so a loan whose facility, bank or branch has no master row is left
	   // out.
	   query.append("AND BM.BANK = C.LOANBANK AND BR.BANK = C.LOANBANK AND BR.BRANCH = C.LOANBRANCH");
	   try
	   {
	           rs=getDataMgr().getRowSet(query.toString(),binding);
	           if(rs!=null)
			   {
	                if(rs.first())
	                {
	                	loansAvailed=mapLoansAvailed(rs);
	                }
	           }
	           return loansAvailed;
	   }
	   catch(SQLException ex)
	   {
	   		throw new DMEjbException(new ExCode("error.fetch.table"),ex);
	   }
   }
   
   private CustLoanAvailed[] mapLoansAvailed(RowSet rs){
       RowSet rst = null;
       CustLoanAvailed loansAvailed[]=null;
       try{
           int cnt=0;
           rs.last();
           loansAvailed=new CustLoanAvailed[rs.getRow()];
           rs.beforeFirst();
           while(rs.next()) {
               loansAvailed[cnt]=new CustLoanAvailed(rs);
               loansAvailed[cnt].setBankName(rs.getString(new BankMaster().getDbColumnFor("BankName")));
               // Serial numbers are 1-based positions in the order rows are read, so the third row
               // gets 3. The query has no ORDER BY, so the numbering follows the order the
               // database returns.
               loansAvailed[cnt].setLoanAvailedSrNo(cnt+1);
               loansAvailed[cnt].setBranchName(rs.getString(new BranchMaster().getDbColumnFor("BranchName")));
               loansAvailed[cnt].setLoanAvailedTypeDesc(rs.getString(new LoanFacility().getDbColumnFor("LoanDesc")));
               cnt++;
           }
           rs.close();
       }catch(SQLException ex){
           throw new DMEjbException(new ExCode("error.fetch.table"),ex);
       }
       return loansAvailed;
   }
   
   private CustLoanIntended[] fetchCustLoansIntended(long custIsn,String bank) throws RemoteException
   {
       RowSet rs=null;
       CustLoanIntended loansIntended[]=null;
       
       // The binding order is ISN then bank, matching the two placeholders. The bank filter
       // applies only to LOANFACILITIES.
       Object binding[]={new Long(custIsn),bank};
       try
       {
           
               rs=getDataMgr().getRowSet("SELECT  C.*,L.LOANDESCRIPTION   FROM " +
               " CUSTLOANINTENDED C,LOANFACILITIES L WHERE C.CUSTOMERISN = ? AND  " +
               " C.LOANCODE = L.LOANCODE AND L.BANK = ? ",binding);
               if(rs!=null)
               {
                   if(rs.first())
                   {
                       int cnt=0;
                       rs.last();
                       loansIntended= new CustLoanIntended[rs.getRow()];
                       rs.beforeFirst();
                       
                       while( rs.next() )
                       {
                           loansIntended[cnt]=new CustLoanIntended(rs);
                           loansIntended[cnt].setLoanIntendedSrNo(cnt+1);
                           loansIntended[cnt].setLoanIntendedTypeDesc(rs.getString(new LoanFacility().getDbColumnFor("LoanDesc")));
                           cnt++;
                       }//while
                   }//if first
               }//if !=null
               rs.close();
               return loansIntended;
       }
       catch(SQLException ex)
       {
           throw new DMEjbException(new ExCode("error.fetch.table"),ex);
       }
   }
   
   private CustOtherBankAccount[] fetchOtherBankAccounts(String custId) throws RemoteException
   {
       CustOtherBankAccount[] otherBank = null;
       otherBank = checkKeyExists( custId );

       if( otherBank != null && otherBank.length > 0)
       {
            for(int i=0;i < otherBank.length; i++ ){
            // Column names are taken from the first element because they are the same for every
            // element, while the values come from element i.
            String typeOfAc = getSearchMgr().fetchRangeConstraints(
            otherBank[0].getDbColumnFor("TypeOfAc"),"CUSTOTHBANKAC",otherBank[i].getTypeOfAc());
            String typeOfBank = getSearchMgr().fetchRangeConstraints(
            otherBank[0].getDbColumnFor("TypeOfBank"),"CUSTOTHBANKAC",otherBank[i].getTypeOfBank());

            // The bank name is looked up per account, using that account's own bank code.
            BankMaster bankMaster = this.getMainMgr().fetchBankMaster(otherBank[i].getBank());
            otherBank[i].setBankName(bankMaster.getBankName());
            otherBank[i].setTypeOfAcDesc(typeOfAc);
            otherBank[i].setBankTypeDesc(typeOfBank);
            }// end of for looop
       }// end of if check
       return otherBank;
     }
   
   private CustOtherBankAccount[] checkKeyExists( String custId ) throws RemoteException
   {
       CustOtherBankAccount[] otObj = null;
       QueryByExample qbe = new QueryByExample();
       CustOtherBankAccount example = (CustOtherBankAccount)
       qbe.makeExamplePO((custOtherBankAccountClass == null)?
       (custOtherBankAccountClass = 
      classForName("dm.persist.cust.CustOtherBankAccount")): custOtherBankAccountClass);

       // Only the customer id is set, so matching rows from every bank are returned.
       example.setCustId(custId);

       try{
             otObj = (CustOtherBankAccount[])(getDataMgr().getPOList(qbe));
       }catch(SQLException e){
              throw new DMEjbException(new ExCode("error.fetch.table"));
         }
         return otObj;
       }
   
   
   
   private MisSubCode[] fetchMisSubCodes2( String bank, String custId ) throws RemoteException
   {
   	MisSubCode []misSubCodeArray=null;
   	Object binding[]={bank,custId};
   	try
   	{
   		
	   		// Each row pairs a sub code from MISSUBCODES with the description of its main code
	   		// from MISCODES, limited to the codes listed for the customer in CUSTOMERMISCODES.
	   		RowSet rs=getDataMgr().getRowSet("SELECT  C.* , B.DESCRIPTION FROM  CUSTOMERMISCODES A, MISCODES B, MISSUBCODES C " +
	   		" WHERE A.BANK = B.BANK AND A.MAINCODE = B.MISCODE AND A.BANK = C.BANK AND A.MAINCODE = C.MISCODE" +
	   		" AND A.SUBCODE = C.SUBCODE AND A.BANK = ? " +
	   		" AND A.CUSTOMERID = ?",binding);
	   		
	   		if(rs!=null)
	   		{
	   			
	   			if(rs.first())
	   			{
	   				
	   				int cnt=0;
	   				rs.last();
	   				misSubCodeArray=new MisSubCode[rs.getRow()];
	   				rs.beforeFirst();
	   				while( rs.next() )
	   				{
	   					
	   					misSubCodeArray[cnt]=new MisSubCode(rs);
	   					misSubCodeArray[cnt].setMisCodeDesc(rs.getString(new MisCode().getDbColumnFor("Desc")));
	   					cnt++;
	   				}
	   			}
	   		}
	   		rs.close();
	         return misSubCodeArray;
   		
   	}
   	catch(SQLException sqe)
   	{
   		throw new DMEjbException(new ExCode("error.fetch.table"),sqe);
   	}
   }
   
   /**
    * A null status passes. Status A in any case throws customer.already.authorized.
    */
   private void checkNotAuthorized( String status )
   {
        if ( status != null )
        {
                if( (status.equalsIgnoreCase("A")))
                {
                       throw new DMEjbException( new ExCode("customer.already.authorized") );
                }
        }
   }

    /**
     * Authorizes the customer information for the customer with the given customerId.
     *
     *
     */
    public void authorizeCustomer( String bank,String custId,String authId ) throws RemoteException
    {
          // Sets status A, the authoriser and the authorised flag on CUSTOMER. forceUpdate is
          // called for isAuthorised, as in markCustomerNewAuthorised.
          Customer custCustmr = new Customer();
          custCustmr.setStatus("A");
          custCustmr.setAuthoriserId(authId);
          custCustmr.setIsAuthorised(true);
          custCustmr.forceUpdate("isAuthorised");
          custCustmr.initPrimitivesAsNull();

          QueryByExample example = new QueryByExample();
          Customer example_obj = (Customer) example.makeExamplePO((customerClass==null )? (customerClass=classForName("dm.persist.cust.Customer")): customerClass);
          example_obj.setBank(bank);
          example_obj.setCustId(custId);

          try
          {
               getDataMgr().updatePO(custCustmr,example);
               // Runs only after the CUSTOMER update returns. A SQLException from that update
               // stops the method before CUSTOMERNEW is touched.
               markCustomerNewAuthorised( custId,bank );
               // The KYC document detail is updated with the authoriser as officer only when the
               // bank parameter is exactly Y. A null parameter skips this step.
               if(AppParams.getBankParam(bank).getKyccustwise() != null && AppParams.getBankParam(bank).getKyccustwise().equals("Y"))
               {
                   CustomerKycDocumentDetail custkycDocDetail = new CustomerKycDocumentDetail();
                   custkycDocDetail.setBank(bank);
                   custkycDocDetail.setCustId(custId);
                   custkycDocDetail.setOfficerId(authId);
                   updateKycDocDetail(custkycDocDetail,true);
               }
          }
          catch(SQLException sqlExc)
          {
                throw new DMEjbException( new ExCode("error.upd.table", new Object[] {"CUSTOMER"}), sqlExc);
          }
    }
}
