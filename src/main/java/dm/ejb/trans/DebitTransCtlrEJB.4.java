package dm.ejb.trans;

import dm.ejb.common.AmountException;
import dm.ejb.common.AmtValCtlr;
import dm.ejb.common.AmtValCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.Warning;
import dm.ejb.utils.EJBHomeCache;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/*
 * Session bean holding the amount validation checks that run against bank,
 * branch, module, scheme, account and user records before a debit
 * transaction is processed.
 */
public class DebitTransCtlrEJB implements SessionBean {

	private String e;

	/*
	 * Doubles single quotes so that a value can be placed inside a quoted
	 * SQL literal.
	 */
	private static String escapeSqlValue(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	public ArrayList checkAmountValidation(
		String bankCode,
		String branchCode,
		String moduleCode1,
		String schemeCode5,
		String accountNo6,
		long seqNo,
		double transactionAmount8,
		String transactionSide9,
		double accountBalance10
		)throws Exception{

		int exceptionFlag=0;
		int warningFlag=0;
		String strMessage="";
		String strExceptionCodes="";
		RowSet rsBankParameters=null;
		RowSet rsBranchParameters=null;
		RowSet rsModuleTypes=null;
		RowSet rsSchemeDef=null;
		RowSet rsAccountMaster=null;
		RowSet rsMinorDetail=null;
		String accountType="";

		String queryString="";
		int count=1;
		
	
		String strWarning="";
		String strWarningCode="";
		String currency="";
		Hashtable hashtableWarning = new Hashtable();
		Hashtable hashtableWarningCode = new Hashtable();
		ArrayList msgList=new ArrayList();

		/////////////////////////////////////////////////////////////////////////////////
		Object ref1=null,ref2=null,ref3=null,ref4=null,ref5=null,ref6=null,ref7=null,ref8=null,ref9=null,ref10=null,ref11=null,ref12=null,ref13=null,ref14=null,ref15=null,ref16=null,ref17=null,ref18=null,ref19=null,ref20=null,ref21=null;
		
		///////////////////////////////////////////////////////////////////////////////////////
		
		DataCtlr dataCtlr=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		AmtValCtlr amtValCtlr=((AmtValCtlrHome) EJBHomeCache.getHome("AmtValCtlr")).create();
	
		try{

			/** get parameters from bankparameters */
			queryString="SELECT * From BankParameters WHERE Bank ='"+escapeSqlValue(bankCode)+"'";
			rsBankParameters=dataCtlr.getRowSet(queryString);
			try{
				 if(rsBankParameters.next()== false) throw new Exception("No Record found");
				 rsBankParameters.beforeFirst();
			}catch(Exception e){
				throw new EJBException("in checkAmountValidation, records not found in bankparameters!\n"+e.getMessage());

			}


			/** get parameters from branchparameters */
			queryString="SELECT * FROM BranchParameters WHERE Bank='"+escapeSqlValue(bankCode)+"' and Branch='"+escapeSqlValue(branchCode)+"'";
			rsBranchParameters=dataCtlr.getRowSet(queryString);
			try{
				if(rsBranchParameters.next()== false) throw new Exception("No Record found");
				rsBranchParameters.beforeFirst();
			}catch(Exception e){
				throw new EJBException("in checkAmountValidation, records not found in branchparameters!\n"+e.getMessage());

			}

			/** get parameters from moduletypes */

			queryString="SELECT * FROM ModuleTypes WHERE Bank='"+escapeSqlValue(bankCode)+"' and Module='"+escapeSqlValue(moduleCode1)+"'";
			rsModuleTypes=dataCtlr.getRowSet(queryString);
			try{
				if(rsModuleTypes.next()== false) throw new Exception("No Record found");
				 rsModuleTypes.beforeFirst();
			}catch(Exception e){
				throw new EJBException("in checkAmountValidation, records not found in moduleTypes!\n"+e.getMessage());
			}

			/** get parameters from schemedefinitions */
			queryString="SELECT * FROM SchemeDefinitions WHERE Bank='"+escapeSqlValue(bankCode)+"' and Branch='"+escapeSqlValue(branchCode)+"' and Module='"+escapeSqlValue(moduleCode1)+"' and Scheme='"+escapeSqlValue(schemeCode5)+"'";
			rsSchemeDef=dataCtlr.getRowSet(queryString);
			try{
				if(rsSchemeDef.next()== false) throw new Exception("No Record found");
				 rsSchemeDef.beforeFirst();
			}catch(Exception e){
				throw new EJBException("in checkAmountValidation, records not found in schemedefinitions!\n"+e.getMessage());

			}

			/** get parameters from accountmaster */
			queryString = "SELECT * FROM AccountMaster WHERE Bank='"+escapeSqlValue(bankCode)+"' and Branch='"+escapeSqlValue(branchCode)+"' and Module='"+escapeSqlValue(moduleCode1)+"' and Scheme='"+escapeSqlValue(schemeCode5)+"' and AccountNo='"+escapeSqlValue(accountNo6)+"'";
			rsAccountMaster=dataCtlr.getRowSet(queryString);
			try{
				if(rsAccountMaster.next()== false) throw new Exception("No Record found");
				 rsAccountMaster.beforeFirst();
			}catch(Exception e){
				throw new EJBException("in checkAmountValidation, records not found in AccountMaster!\n"+e.getMessage());

			}

			/* get the currency of the account */
			 try{
			 	currency=amtValCtlr.getCurrency(rsAccountMaster,rsBranchParameters);
			 	
			 }catch(Warning w){
			 	String strMsg=w.strMessage;
			 	String strMsgCode="";
			 	hashtableWarning.put("Warning"+count,strMsg);
			 	hashtableWarningCode.put("WarningCode"+count,strMsgCode);
			 	count++;
			 	
			 }catch(Exception e){
			 	throw new EJBException(e.getMessage());
			 }

			/*
			 * check the frozen amount of the account; a warning is added to the
			 * message list, otherwise nothing is added
			 */
			 
			 rsAccountMaster.beforeFirst();
			 try{
			 	
			 	amtValCtlr.chkFreezeAmount(rsAccountMaster,transactionAmount8,currency,transactionSide9);
			 	
			 }catch(Warning w){
			 	String strMsg=w.strMessage;
			 	String strMsgCode="";
			 	hashtableWarning.put("Warning"+count,strMsg);
			 	hashtableWarningCode.put("WarningCode"+count,strMsgCode);
			 	count++;
			 	
			 }catch(Exception e){
			 	throw new EJBException(e.getMessage());
			 }
			/*
			 * check the shadow warning of the account
			 */
			 rsAccountMaster.beforeFirst();
			 try{
			 	
			 	amtValCtlr.chkShadowWarning(rsAccountMaster,transactionSide9);
			 	
			 }catch(Warning w){
			 	String strMsg=w.strMessage;
			 	String strMsgCode="";
			 	hashtableWarning.put("Warning"+count,strMsg);
			 	hashtableWarningCode.put("WarningCode"+count,strMsgCode);
			 	count++;
			 	
			 }catch(Exception e){
			 	throw new EJBException(e.getMessage());
			 }

			 /*
			  *check the cleared balance of a term deposit against the trans amount
			  */


			 rsAccountMaster.beforeFirst();
			 rsModuleTypes.beforeFirst();
			 try{
			 	amtValCtlr.chkClearBalanceTD(rsAccountMaster,rsModuleTypes,transactionAmount8,transactionSide9,currency);				
			 	
			 }catch(Warning w){
			 	String strMsg=w.strMessage;
			 	String strMsgCode="";
			 	hashtableWarning.put("Warning"+count,strMsg);
			 	hashtableWarningCode.put("WarningCode"+count,strMsgCode);
			 	count++;
			 	
			 }catch(Exception e){
			 	throw new EJBException(e.getMessage());
			 }


				
				 try{
			 	rsAccountMaster.beforeFirst();
			 	amtValCtlr.chkInsufficientBal(rsAccountMaster,transactionAmount8,transactionSide9,currency);
			
			 	
			 }catch(Warning w){
			 	String strMsg=w.strMessage;
			 	String strMsgCode="";
			 	hashtableWarning.put("Warning"+count,strMsg);
			 	hashtableWarningCode.put("WarningCode"+count,strMsgCode);
			 	count++;
			 	
			 }catch(Exception e){
			 	throw new EJBException(e.getMessage());
			 }
			 try{
			 	rsAccountMaster.beforeFirst();
			 
			 	amtValCtlr.chkInsufficientBalEarMarked(rsAccountMaster,transactionAmount8,transactionSide9,currency);
				
			 }catch(AmountException exc){
			 	String strMsg=exc.strMessage;
			 	String strMsgCode=exc.strExceptionCodes;
			 	hashtableWarning.put("Exception"+count,strMsg);
			 	hashtableWarningCode.put("ExceptionCode"+count,strMsgCode);
			 	count++;			 	
			 }catch(Exception e){
			 	throw new EJBException(e.getMessage());
			 }
			 
			 try{			 	
			 	rsAccountMaster.beforeFirst();			 
			 	amtValCtlr.chkClearBalance(rsAccountMaster,transactionAmount8,transactionSide9,currency);
			 
			 }catch(AmountException exc){			 	
			 	String strMsg=exc.strMessage;
			 	String strMsgCode=exc.strExceptionCodes;

			 	hashtableWarning.put("Exception"+count,strMsg);
			 	hashtableWarningCode.put("ExceptionCode"+count,strMsgCode);
			 	count++;			 	
			 }catch(Exception e){
			 	throw new EJBException(e.getMessage());
			 }
			 
			 
			 try{
			 	rsAccountMaster.beforeFirst();
			 	amtValCtlr.chkDrawingPower(rsAccountMaster,transactionAmount8,transactionSide9,currency);
			 }catch(AmountException exc){			 	
			 	String strMsg=exc.strMessage;
			 	String strMsgCode=exc.strExceptionCodes;
			 	hashtableWarning.put("Exception"+count,strMsg);
			 	hashtableWarningCode.put("ExceptionCode"+count,strMsgCode);
			 	count++;			 	
			 }catch(Exception e){
			 	throw new EJBException(e.getMessage());
			 }

        	try{
        		rsAccountMaster.beforeFirst();
        		amtValCtlr.chkDrawingPowerAdhoc(rsAccountMaster, transactionAmount8,transactionSide9,currency);
        				
        	}catch(AmountException exc){
        		String strMsg=exc.strMessage;
			 	String strMsgCode=exc.strExceptionCodes;
			 	hashtableWarning.put("Exception"+count,strMsg);
			 	hashtableWarningCode.put("ExceptionCode"+count,strMsgCode);
			 	count++;
			}catch (Exception e){
			    throw new EJBException(e.getMessage());		
			}
			 
			 /*
			  *checks the cash amount to be transacted against the max cash payable
			  *of the branch parameters
			  */
			 rsBranchParameters.beforeFirst();
			 try{
			 	amtValCtlr.chkMaxCashPayable(rsBranchParameters,accountBalance10,transactionSide9,currency);				
			 	
			 }catch(Warning w){
			 	String strMsg=w.strMessage;
			 	String strMsgCode="";
			 	hashtableWarning.put("Warning"+count,strMsg);
			 	hashtableWarningCode.put("WarningCode"+count,strMsgCode);
			 	count++;
			 	
			 }catch(Exception e){
			 	throw new EJBException(e.getMessage());
			 }

			/*
			 *check for the TOD allowed for the account
			 */
			 rsBranchParameters.beforeFirst();
			 rsAccountMaster.beforeFirst();
			 rsSchemeDef.beforeFirst();
			 try{
			 	amtValCtlr.chkTODAllowed(rsBranchParameters,rsAccountMaster,rsSchemeDef,transactionAmount8,transactionSide9,currency);
			 	
			 }catch(Warning w){
			 	String strMsg=w.strMessage;
			 	String strMsgCode="";
			 	hashtableWarning.put("Warning"+count,strMsg);
			 	hashtableWarningCode.put("WarningCode"+count,strMsgCode);
			 	count++;
			 	
			 }catch(Exception e){
			 	throw new EJBException(e.getMessage());
			 }

			/*
			 * check for the TL account to be closed, using the module types
			 */
			 rsAccountMaster.beforeFirst();
			 rsModuleTypes.beforeFirst();
			 try{
			 	amtValCtlr.chkTLClose(rsAccountMaster,rsModuleTypes,transactionSide9,transactionAmount8,currency);
			 	
			 }catch(Warning w){
			 	String strMsg=w.strMessage;
			 	String strMsgCode="";
			 	hashtableWarning.put("Warning"+count,strMsg);
			 	hashtableWarningCode.put("WarningCode"+count,strMsgCode);
			 	count++;
			 	
			 }catch(Exception e){
			 	throw new EJBException(e.getMessage());
			 }

			/*
			 * This method checks the newly created account for credit or debit trans
			 * according to BankParameters, BranchParameters and SchemeDefinitions.
			 */

			 rsAccountMaster.beforeFirst();
			 rsBankParameters.beforeFirst();
			 rsBranchParameters.beforeFirst();
			 rsSchemeDef.beforeFirst();
			 try{
			 	amtValCtlr.chkNewAccountCreditDebit(rsAccountMaster,rsBankParameters,rsBranchParameters,rsSchemeDef,transactionAmount8,transactionSide9);

			 	
			 }catch(Warning w){
			 	String strMsg=w.strMessage;
			 	String strMsgCode="";
			 	hashtableWarning.put("Warning"+count,strMsg);
			 	hashtableWarningCode.put("WarningCode"+count,strMsgCode);
			 	count++;
			 	
			 }catch(Exception e){
			 	throw new EJBException(e.getMessage());
			 }

					 	

			// get Account Minor Detail to be used for checking account is Major Minor or not.
			 rsAccountMaster.beforeFirst();
		 
			 try{
			 	rsMinorDetail=amtValCtlr.getAccountMinorDetail(rsAccountMaster);
			 	
			 }catch(Exception e){
			 	throw new EJBException(e.getMessage());
			 }

			// checks whether the account is a minor's account
			 boolean bIsMinor=false;
			 rsMinorDetail.beforeFirst();
			 try{
			 	bIsMinor=amtValCtlr.chkAccMinor(rsMinorDetail);				
			 }catch(Exception e){
			 	/*
			 	 * Exception thrown should be converted to EJBException
			 	 */
			 	throw new EJBException(e.getMessage());
			 }

			 /*
			  * checks for the Max amount a minor can credit or debit
			  * according to bankParameters.
			  */
			 if (bIsMinor ==true){
					rsAccountMaster.beforeFirst();
					rsBankParameters.beforeFirst();
					try{
						amtValCtlr.chkMinorMaxCreditDebit(bIsMinor,rsAccountMaster,rsBankParameters,accountBalance10,transactionSide9);
						
					}catch(Warning w){
					 	String strMsg=w.strMessage;
					 	String strMsgCode="";
					 	hashtableWarning.put("Warning"+count,strMsg);
					 	hashtableWarningCode.put("WarningCode"+count,strMsgCode);
					 	count++;
					 	
			 		}catch(Exception e){
					 	throw new EJBException(e.getMessage());
					}
			}

			/*
			 * checks the transamount against the module types and scheme definition.
			 */

			rsAccountMaster.beforeFirst();
			rsModuleTypes.beforeFirst();
			rsSchemeDef.beforeFirst();
			try{
				amtValCtlr.chkTransAmount(rsModuleTypes,rsAccountMaster,rsSchemeDef,transactionAmount8,transactionSide9,currency);
				
			}catch(Warning w){
			 	String strMsg=w.strMessage;
			 	String strMsgCode="";
			 	hashtableWarning.put("Warning"+count,strMsg);
			 	hashtableWarningCode.put("WarningCode"+count,strMsgCode);
			 	count++;
			 	
			 }catch(Exception e){
			 	throw new EJBException(e.getMessage());
			 }

			msgList.add(0,hashtableWarning);

			msgList.add(1,hashtableWarningCode);

			Integer count1=new Integer(count-1);

			msgList.add(2,count1);

			return msgList;

		}catch(SQLException se){

			throw new SQLException (se.getMessage());

		}catch (Exception e){

			throw new EJBException (e.getMessage());

		}finally{
			rsBankParameters=null;
			rsBranchParameters=null;
			rsModuleTypes=null;
			rsSchemeDef=null;
			rsAccountMaster=null;
			rsMinorDetail=null;
			
			ref1=null;ref2=null;ref3=null;ref4=null;ref5=null;ref6=null;ref7=null;ref8=null;ref9=null;ref10=null;ref11=null;ref12=null;ref13=null;ref14=null;ref15=null;
		}





	}
	public ArrayList checkAmountValidation(
		String bankCode,
		String branchCode,
		String moduleCode1,
		String schemeCode5,
		String accountNo6,
		long seqNo,
		double transactionAmount8,
		String transactionSide9,
			double accountBalance10,
			String tellerCode) throws Exception {
				int exceptionFlag = 0;
				int warningFlag = 0;
				String strMessage = "";
				String strExceptionCodes = "";
				RowSet rsBankParameters = null;
				RowSet rsBranchParameters = null;
				RowSet rsModuleTypes = null;
				RowSet rsSchemeDef = null;
				RowSet rsAccountMaster = null;
				RowSet rsUserMaster = null;

				String strWarning = "";
				String strWarningCode = "";
				String queryString = "";
				String accountType = "";
				Hashtable hashtableWarning = new Hashtable();
				Hashtable hashtableWarningCode = new Hashtable();
				int count = 1;
				ArrayList msgList = new ArrayList();
				/////////////////////////////////////////////////////////////////////////////////

				Object ref1 = null,
					ref2 = null,
					ref3 = null,
					ref4 = null,
					ref5 = null,
					ref6 =
						null;

				///////////////////////////////////////////////////////////////////////////////////////
				DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
				AmtValCtlr amtValCtlr = ((AmtValCtlrHome) EJBHomeCache.getHome("AmtValCtlr")).create();

				try {
					try {
						/** get parameters from bankparameters */
						queryString = "SELECT * From BankParameters WHERE Bank ='" + escapeSqlValue(bankCode) + "'";
						rsBankParameters = dataCtlr.getRowSet(queryString);
						try {
							if (rsBankParameters.next() == false) {
								throw new Exception("No Record found");
							}
							rsBankParameters.beforeFirst();
						} catch (Exception e) {
							throw new EJBException(
								"in checkAmountValidation, records not found in bankparameters!\n"
									+ e.getMessage());

						}

						queryString =
							"SELECT * FROM BranchParameters WHERE Bank='"
								+ escapeSqlValue(bankCode)
								+ "' and Branch='"
								+ escapeSqlValue(branchCode)
								+ "'";
						rsBranchParameters = dataCtlr.getRowSet(queryString);
						try {
							if (rsBranchParameters.next() == false) {
								throw new Exception("No Record found");
							}
							rsBranchParameters.beforeFirst();
						} catch (Exception e) {
							throw new EJBException(
								"in checkAmountValidation, records not found in branchparameters!\n"
									+ e.getMessage());

						}

						queryString =
							"SELECT * FROM ModuleTypes WHERE Bank='"
								+ escapeSqlValue(bankCode)
								+ "' and Module='"
								+ escapeSqlValue(moduleCode1)
								+ "'";
						rsModuleTypes = dataCtlr.getRowSet(queryString);
						try {
							if (rsModuleTypes.next() == false) {
								throw new Exception("No Record found");
							}
							rsModuleTypes.beforeFirst();
						} catch (Exception e) {
							throw new EJBException(
								"in checkAmountValidation, records not found in moduleTypes!\n"
									+ e.getMessage());

						}

						queryString =
							"SELECT * FROM SchemeDefinitions WHERE Bank='"
								+ escapeSqlValue(bankCode)
								+ "' and Branch='"
								+ escapeSqlValue(branchCode)
								+ "' and Module='"
								+ escapeSqlValue(moduleCode1)
								+ "' and Scheme='"
								+ escapeSqlValue(schemeCode5)
								+ "'";
						rsSchemeDef = dataCtlr.getRowSet(queryString);
						try {
							if (rsSchemeDef.next() == false) {
								throw new Exception("No Record found");
							}
							rsSchemeDef.beforeFirst();
						} catch (Exception e) {
							throw new EJBException(
								"in checkAmountValidation, records not found in schemedefinitions!\n"
									+ e.getMessage());

						}

						queryString =
							"SELECT * FROM AccountMaster WHERE Bank='"
								+ escapeSqlValue(bankCode)
								+ "' and Branch='"
								+ escapeSqlValue(branchCode)
								+ "' and Module='"
								+ escapeSqlValue(moduleCode1)
								+ "' and Scheme='"
								+ escapeSqlValue(schemeCode5)
								+ "' and AccountNo='"
								+ escapeSqlValue(accountNo6)
								+ "'";
						rsAccountMaster = dataCtlr.getRowSet(queryString);
						try {
							if (rsAccountMaster.next() == false) {
								throw new Exception("No Record found");
							}
							rsAccountMaster.beforeFirst();
						} catch (Exception e) {
							throw new EJBException(
								"in checkAmountValidation, records not found in AccountMaster!\n"
									+ e.getMessage());

						}

						queryString = "SELECT * FROM UserMaster WHERE UserCode='" + escapeSqlValue(tellerCode) + "'";
						rsUserMaster = dataCtlr.getRowSet(queryString);
						try {
							if (rsUserMaster.next() == false) {
								throw new Exception("No Record found");
							}
							rsUserMaster.beforeFirst();
						} catch (Exception e) {
							throw new EJBException(
								"in checkAmountValidation, records not found in UserMaster!\n"
									+ e.getMessage());

						}
						
							msgList = amtValCtlr.performAmountValidation(rsUserMaster, rsBankParameters, rsBranchParameters, rsModuleTypes, rsSchemeDef, rsAccountMaster, transactionAmount8, transactionSide9, accountBalance10);
							
							
							return msgList;

					} catch (SQLException se) {

						throw new SQLException(se.getMessage());

					} catch (Exception e) {

						throw new EJBException(e.getMessage());

					}
				} finally {
					rsBankParameters = null;
					rsBranchParameters = null;
					rsModuleTypes = null;
					rsSchemeDef = null;
					rsAccountMaster = null;
					rsUserMaster = null;

					ref1 = null;
					ref2 = null;
					ref3 = null;
					ref4 = null;
					ref5 = null;
					ref6 = null;

				}
			}
	}
