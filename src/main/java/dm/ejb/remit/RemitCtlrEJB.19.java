package dm.ejb.remit;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;

import java.util.ArrayList;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session Bean implementaion class for Enterprise Bean: RemitCtlr
 */
public class RemitCtlrEJB implements SessionBean{

   private DataCtlr dataCtlr;    
   private ValidatorCtlr validatorCtlr;

	 public static java.lang.Class beanClass2;

		
      /**
       * Looks up a remittance instrument by register number, checks its status, then checks that
       * it is not stale on the processing date. Returns the register row set and then the
       * instrument row set, each with its cursor already on the first row.
       */
      public ArrayList checkInstrRegNo(DHash propDHash)throws Exception, java.rmi.RemoteException{

          RowSet instrumentRegRS = null;
          RowSet instrumentRS = null;
	  ArrayList outputResultList = new ArrayList();
          
          Vector inputParmList = new Vector();
          Vector inputValueList = new Vector();
          String outInstrCode = "";
          java.sql.Date dateofIssue = null;
          String outInstrStatus = "";
          long stalePeriod = 0;
	  long cBatchno = 0;
          long cSrno = 0;
          String mainCode = "";
	  int queryId = 0;
          
          String bank = (String)propDHash.getString("strBank");
          String branch = (String)propDHash.getString("strBranch");
          
          String instrRegNo = (String)propDHash.getString("strRegisterNo");
          java.sql.Date procsDate = (java.sql.Date)propDHash.get("dtCurrentDay");
          String instrCode = (String)propDHash.getString("strInstrumentCode");
          
          queryId = 321;
          
          inputParmList.addElement("String");
          inputParmList.addElement("String");
          inputParmList.addElement("String");
          inputParmList.addElement("String");
          inputValueList.addElement(bank);
          inputValueList.addElement(branch);
          inputValueList.addElement(instrCode);
          inputValueList.addElement(instrRegNo);  

	 // Types and values are matched by position: bank, branch, instrument code, register number.
	 instrumentRegRS = dataCtlr.getRowSet(queryId, inputParmList, inputValueList);
          // Any validation failure is reported as a missing serial number, and the original
          // message is dropped.
          try{
	    validatorCtlr.valCheckRowSet(instrumentRegRS);
          }catch(Exception ex){
            throw new EJBException("Record not found for given Serial No.");
          }

	  // The row set is added before next() is called, so callers get it with the cursor already
	  // moved.
	  outputResultList.add(instrumentRegRS);
          if(instrumentRegRS.next()){
               outInstrCode = instrumentRegRS.getString("INSTRUMENTCODE");
		outInstrStatus =instrumentRegRS.getString("INSTRUMENTSTATUS");
		dateofIssue = instrumentRegRS.getDate("DTOFISSUE");
		
          }

	// If the register row set has no row, the status stays "" and is validated as that value.
	try{
		validatorCtlr.valSelOutInstrument(outInstrStatus);
	}catch(Exception ex){
		throw ex;
	}
	

          Vector inputParmList1 = new Vector();
          Vector inputValueList1 = new Vector();
          int queryId1 = 178;

//get the stale period for the instrument

          inputParmList1.addElement("String");
          inputValueList1.addElement(bank);

	  inputParmList1.addElement("String");
          inputValueList1.addElement(outInstrCode);

		// The stale period is looked up with the instrument code read from the register row, not
		// with the code the caller passed in.
		instrumentRS = dataCtlr.getRowSet(queryId1, inputParmList1, inputValueList1);

          	try{
               		validatorCtlr.valCheckRowSet(instrumentRS);
          	}catch(Exception ex){
                         throw new EJBException("Record not found for given data" + ex.getMessage());
          	}


         	outputResultList.add(instrumentRS);
          
	  if(instrumentRS.next()){
               stalePeriod = instrumentRS.getLong("STALEPERIOD");
          }	

	  try{
		// If the instrument row set has no row, the stale period stays 0.
		validatorCtlr.valRemitInstrStale(dateofIssue,
											procsDate,
													stalePeriod);	
	
	
	  }catch(Exception ex){
		throw ex;
	
	}

	  


          return outputResultList;
      }//checkInstrRegNo()


	
	/**
	 * Resolves the lookup identifier to a main code, then fetches details by bank and main code.
	 * Returns both row sets in that order, and the first is already on its first row.
	 */
	public java.util.ArrayList getLCAuthorityDetails(DHash lcAuthorityDHash)throws java.rmi.RemoteException ,Exception{
		
		RowSet LCAuthRS = null;
		RowSet lcAuthRS = null;

		String mainCode = "";
                String subCode = "";

		ArrayList lcAuthArrList = new ArrayList();
		Vector inputParmList = new Vector();
          	Vector inputValueList = new Vector();

		String bank = (String)lcAuthorityDHash.getString("strBank");
		String longDesc = (String)lcAuthorityDHash.getString("strLookUpIdentifier");
		
		

		int queryId = 180;

		 inputParmList.addElement("String");
          	 inputParmList.addElement("String");
          	 inputValueList.addElement(bank);
          	 inputValueList.addElement(longDesc);
		

		 LCAuthRS = dataCtlr.getRowSet(queryId, inputParmList, inputValueList);

		  try{
               		validatorCtlr.valCheckRowSet(LCAuthRS);
          	  }catch(Exception ex){
                         throw new EJBException("Record not found for given data" + ex.getMessage());
          	  }

		 
         	  lcAuthArrList.add(LCAuthRS);

		  if(LCAuthRS.next()){
			mainCode = LCAuthRS.getString("MAINCODE");
			subCode = LCAuthRS.getString("SUBCODE");
		  }


		  Vector inputParmList1 = new Vector();
          	  Vector inputValueList1 = new Vector();

		  int queryId1 = 10034;


		  inputParmList1.addElement("String");
          	  inputParmList1.addElement("String");
          	  inputValueList1.addElement(bank);
          	  inputValueList1.addElement(mainCode);
		  
		  lcAuthRS = dataCtlr.getRowSet(queryId1, inputParmList1, inputValueList1);
		  
		  try{
               		validatorCtlr.valCheckRowSet(lcAuthRS);
          	  }catch(Exception ex){
                         throw new EJBException("Record not found for given data" + ex.getMessage());
          	  }

         	  lcAuthArrList.add(lcAuthRS);

		
		  return lcAuthArrList;

          	
	}//getLCAuthorityDetails()
	
	
	
	
	/**
	 * Matches on a prefix: for data "AB" the value sent is "AB%". Returns LONGDESC from the first
	 * row, or null when the row set is null or empty. Any failure becomes a fixed EJBException
	 * message, and the cause is lost.
	 */
	public String fetchLongDescFromRangeConstraint(String bank,String codeType,String data)throws Exception{
		
		Vector inputParmList = new Vector();
          	Vector inputValueList = new Vector();
		
		inputParmList.add("String");
          	inputParmList.add("String");
		inputParmList.add("String");

          	inputValueList.add(bank);
          	inputValueList.add(codeType);
		inputValueList.add((data) + "%");
		
		int queryId = 10458;
		
		RowSet rangeConstraintRS = null;
		String longDesc			= null;

		try{

			rangeConstraintRS = dataCtlr.getRowSet(queryId, inputParmList, inputValueList);
			if( rangeConstraintRS != null ){
				if(rangeConstraintRS.first()){
					rangeConstraintRS.first();
					longDesc = rangeConstraintRS.getString("LONGDESC");
				}
			}
		}catch(Exception excep){
				throw new EJBException("\nNot a valid Short Description\n");

		}
		return longDesc;
	}
	
	/**
	 * The account is sent as its decimal string under type "long", so 1001 becomes "1001".
	 */
	public java.util.ArrayList getPurchaseAccDetails(long purchaseAcc)throws java.rmi.RemoteException ,Exception{

		RowSet purchaseAccDetailsRS = null;
		ArrayList purchaseArrListData = new ArrayList();
		Vector inputParmList = new Vector();
          	Vector inputValueList = new Vector();
		
		long tempPurchaseAcc = purchaseAcc;
		long purposeCode = 0;

		String temptempPurchaseAcc = new Long(tempPurchaseAcc).toString();
		String tempPurposecode = new Long(purposeCode).toString();

		int queryId = 190;


		inputParmList.addElement("long");
          	inputValueList.addElement(temptempPurchaseAcc);



		purchaseAccDetailsRS = dataCtlr.getRowSet(queryId, inputParmList, inputValueList);

		try{
               	   validatorCtlr.valCheckRowSet(purchaseAccDetailsRS);
          	}catch(Exception ex){
                   throw new EJBException("Record not found for given data" + ex.getMessage());
          	}

		 purchaseArrListData.add(purchaseAccDetailsRS);

        	 if(purchaseAccDetailsRS.next()){
               		purchaseAccDetailsRS.getLong("BatchNo");
		}

		return purchaseArrListData;
		
	}//getPurchaseAccDetails()
	
	
	/**
	 * The row set is returned without an emptiness check, so callers must handle no rows. Query
	 * failures are wrapped in EJBException.
	 */
	public RowSet getTokenStatus(String temptokenName,String authTokenCol,long seqNo)throws Exception{
		
		RowSet authTokenNoRS = null;
		Vector inputParmList = new Vector();
          	Vector inputValueList = new Vector();

		int queryId = 316;

		inputParmList.addElement("String");
		inputParmList.addElement("String");
          	inputParmList.addElement("long");
          	
                inputValueList.addElement(temptokenName);
		inputValueList.addElement(authTokenCol);
		// For example, seqNo 42 is sent as "42" under type "long".
		inputValueList.addElement(String.valueOf(seqNo));
		
		try{

			authTokenNoRS = dataCtlr.getRowSet(queryId, inputParmList, inputValueList);

		}catch(Exception ex){
			
			throw new EJBException("Record not found for given data" + ex.getMessage());
		
		}

		
		return authTokenNoRS;

	}//getTokenStatus() 

}
