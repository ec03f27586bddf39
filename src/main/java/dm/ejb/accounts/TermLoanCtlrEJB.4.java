package dm.ejb.accounts;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.Warning;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * 
 * Session Bean 
 * 
 */
public class TermLoanCtlrEJB implements SessionBean
{
	
// constants
	
	private final String termLoanCode = "TL" ;
	private final String demandLoanCode = "DL" ; 
	private final String creditCode = "C" ;
	
	/** Default value for Date type columns which cannot be null
	 */	
	 	
	private final Date defaultDate = new Date( -1900 , 0 , 0 );

// variables

	private SimpleDateFormat dateFormat;
	private DataCtlr dataCtlr;
	private ValidatorCtlr validatorCtlr;
	
// global methods

	/**
	 * updateApplyInterest
	 * 
	 * @param htblParam contains the account parameters
	 * @param blnPA if true ApplyInterest is set to "Y", else to "N"
	 * @return boolean returns true if operation is done successfully
	 * @throws SQLException, all Database exceptions are propogated
	 * @throws Exception, all other exceptions are propogated
	 * 
	 */	
	
	private boolean updateApplyInterest(Hashtable htblParam,boolean blnPA) throws SQLException,Exception {

					String strParentBank, strParentBranch, strBank, strBranch, strModule, strScheme, strAcctNo;
					long lngAcctISN = 0;
					String strSql = null;
					String strApplyInterest = "";
					Date dtCurrentDate ;															
					int intRPP;
					String strNPADate = "" ;

			try {
					strParentBank = (String)htblParam.get("ParentBank");
					strParentBranch = (String)htblParam.get("ParentBranch");
					strBank = (String)htblParam.get("Bank");
					strBranch = (String)htblParam.get("Branch");
					strModule = (String)htblParam.get("Module");
					strScheme = (String)htblParam.get("Scheme");
					strAcctNo = (String)htblParam.get("AcctNo");				
					lngAcctISN = ((Long)htblParam.get("AcctISN")).longValue() ;				
					dtCurrentDate = (Date)htblParam.get("CurrentDate");

					System.out.println("htblParam = " + htblParam);
					if(blnPA)
						strApplyInterest = "Y";
					else
						strApplyInterest = "N";
				if( htblParam.get("strNPASinceDate")!= null && ((String)htblParam.get("strNPASinceDate")).trim().length() > 0 )
				{
					String strNPASinceDate = (String)htblParam.get("strNPASinceDate");
					
					strNPADate = " , NPAsinceDate = '"+quoteLiteral(strNPASinceDate)+"'  ";
				}
				
					strSql =
						"UPDATE AccountMaster "
						+"SET  ApplyInterest= '"+strApplyInterest+"' "
						+ strNPADate +
						" WHERE Bank='"+quoteLiteral(strBank)+"' "
						+"and Branch='"+quoteLiteral(strBranch)+"' "
						+"and AccountISN="+lngAcctISN;

					intRPP = dataCtlr.updateRecord(strSql);

					if(intRPP==0)
					{
							throw new SQLException("Error during updation");
					}
	
						return true;
			} 
			catch(Exception e) 
			{
					throw new EJBException(e.getMessage());
			}
	}

	private String quoteLiteral(String strValue)
	{
		return strValue == null ? null : strValue.replaceAll("'", "''");
	}

	private boolean updateApplyInterestBatch(Hashtable htblParam,boolean blnPA,RowSet rsAccountISNList) throws SQLException,Exception {

					String strParentBank, strParentBranch, strBank, strBranch, strModule, strScheme, strAcctNo;
					long lngAcctISN = 0;
					String strApplyInterest = "";
					
					ArrayList arlBatchSQLParams;
				ArrayList arlBatchSQLStmtTypes;

				Date dtCurrentDate ;															
				String strNPADate = "" ;
				Object obj = null;
				Date dtNPASinceDate = null;
				int iBatchType = 10231;
				ArrayList arlIndivSQLParams = new ArrayList();
				ArrayList arlIndivSQLStmtTypes = new ArrayList();
					String strSql = null; 

			try {
					strParentBank = (String)htblParam.get("ParentBank");
					strParentBranch = (String)htblParam.get("ParentBranch");
					strBank = (String)htblParam.get("Bank");
					strBranch = (String)htblParam.get("Branch");
					strModule = (String)htblParam.get("Module");
					strScheme = (String)htblParam.get("Scheme");
					strAcctNo = (String)htblParam.get("AcctNo");				
					lngAcctISN = ((Long)htblParam.get("AcctISN")).longValue() ;				
					dtCurrentDate = (Date)htblParam.get("CurrentDate");

					System.out.println("htblParam = " + htblParam);
					
					if(blnPA)
						strApplyInterest = "Y";
					else
						strApplyInterest = "N";
						
				if( htblParam.get("strNPASinceDate")!= null && ((String)htblParam.get("strNPASinceDate")).trim().length() > 0 )
				{
					String strNPASinceDate = (String)htblParam.get("strNPASinceDate");
					strNPADate = " , NPAsinceDate = '"+strNPASinceDate+"'  ";
					iBatchType = 10232;
					dtNPASinceDate = (Date)htblParam.get("dtNPASinceDate");
				}
				
				arlBatchSQLParams = new ArrayList();
				ArrayList arlTemp = null;
				// if NPADate = "" do not update NPAsinceDate
				if(strNPADate.equals(""))
				{
					arlBatchSQLStmtTypes = new ArrayList();
						arlBatchSQLStmtTypes.add("String");
						arlBatchSQLStmtTypes.add("String");
						arlBatchSQLStmtTypes.add("String");
						arlBatchSQLStmtTypes.add("Long");
	
					arlTemp = new ArrayList();
						arlTemp.add(strApplyInterest);
						arlTemp.add(strBank);
						arlTemp.add(strBranch);
						arlTemp.add(new Long(lngAcctISN));
				}
				else
				{
					arlBatchSQLStmtTypes = new ArrayList();
						arlBatchSQLStmtTypes.add("String");
						arlBatchSQLStmtTypes.add("Date");
						arlBatchSQLStmtTypes.add("String");
						arlBatchSQLStmtTypes.add("String");
						arlBatchSQLStmtTypes.add("Long");

					arlTemp = new ArrayList();
						arlTemp.add(strApplyInterest);
						arlTemp.add(dtNPASinceDate);
						arlTemp.add(strBank);
						arlTemp.add(strBranch);
						arlTemp.add(new Long(lngAcctISN));
				}		
				arlBatchSQLParams.add(arlTemp);
				rsAccountISNList.beforeFirst();			
				while(rsAccountISNList.next())
				{
						if(lngAcctISN == rsAccountISNList.getLong("AccountISN"))
							continue;
						arlTemp = new ArrayList();
						if(strNPADate.equals(""))
						{
							arlTemp.add(strApplyInterest);
							arlTemp.add(strBank);
							arlTemp.add(rsAccountISNList.getString("Branch"));
							arlTemp.add(new Long(rsAccountISNList.getLong("AccountISN")));
						}
						else
						{
							arlTemp.add(strApplyInterest);
							arlTemp.add(dtNPASinceDate);
							arlTemp.add(strBank);
							arlTemp.add(rsAccountISNList.getString("Branch"));
							arlTemp.add(new Long(rsAccountISNList.getLong("AccountISN")));
						}
							arlBatchSQLParams.add(arlTemp);
						arlTemp = null;
				}
				int iRPPArr[] = dataCtlr.preStmtExecuteBatch(iBatchType,arlBatchSQLParams,arlBatchSQLStmtTypes);

					if(iRPPArr[0]==0)
					{
						throw new SQLException("Error during updation");
					}
	
						return true;
			} 
			catch(Exception e) 
			{
					throw new EJBException(e.getMessage());
			}
	}


	
	/**
	 * chkPAInfo
	 * 
	 * @param htblParam AccountInfo containing KeyValues as
	 * the parameters
	 * @return Hashtable containing the NPA date, NPA amount and the latest entered date
	 * @throws SQLException, if Database Exception occurs
	 * @throws Exception if any other Exception occurs
	 * 
	 */
		
	public Hashtable chkPAInfo(Hashtable htblParam) throws SQLException,Exception
	{				
				String strParentBank, strParentBranch, strBank, strBranch, strModule, strScheme, strAcctNo;
				long lngAcctISN = 0;

				String strSql , strTemp;
				RowSet rsTemp;
				Date dtCurrentDate;
				Object obj = null,objTemp=null ;																	
				Object objMaxEntDate = null;
				String strMaxEntdDate = "";
				int iCount=0;
				Date dtNPAsinceDate = null;
				Hashtable htblPADetails = new Hashtable();
				double dblNPAamt = 0.0;

			try {
					strParentBank = (String)htblParam.get("ParentBank");
					strParentBranch = (String)htblParam.get("ParentBranch");
					strBank = (String)htblParam.get("Bank");
					strBranch = (String)htblParam.get("Branch");
					strModule = (String)htblParam.get("Module");
					strScheme = (String)htblParam.get("Scheme");
					strAcctNo = (String)htblParam.get("AcctNo");				
					lngAcctISN = ((Long)htblParam.get("AcctISN")).longValue() ;				
					dtCurrentDate = (Date)htblParam.get("CurrentDate");					


					strSql = "SELECT Max(EnteredDate) FROM TLnpaDetails "
					+"WHERE Bank=? "
					+"and Branch=? "
					+"and AccountISN=?";

					Object objMaxArgs[] = {strBank , strBranch , new Long( lngAcctISN ) };
					rsTemp = getDataMgr().getRowSet( strSql, objMaxArgs );

					rsTemp.first();

				// if there is no max date or it is the default date then the record is not marked NPA
				if ( rsTemp.getDate(1) == null || rsTemp.getDate(1).equals( this.defaultDate ) )
				throw new Exception( "Account is not Marked NPA" ) ;

					objMaxEntDate = (Date)rsTemp.getDate(1) ;

				if( objMaxEntDate != null )
					strMaxEntdDate = dateFormat.format(objMaxEntDate);

					String strNPASql = "SELECT * FROM TLNPADETAILS WHERE BANK=? AND BRANCH=? AND ACCOUNTISN=? AND ENTEREDDATE=?";

					Object objArgs[] = {strBank , strBranch , new Long( lngAcctISN ), objMaxEntDate };
					RowSet rsNPARowSet = getDataMgr().getRowSet( strNPASql, objArgs ) ;
					
					try
					{
						validatorCtlr.valCheckRowSet( rsNPARowSet ) ;
					}
					catch( Exception e )
					{
						throw new Exception( "Account is not Marked NPA" );
					}

					rsNPARowSet.first() ;
					if( ( rsNPARowSet.getDate( "NPAsinceDate" ) ) != null )
						dtNPAsinceDate = rsNPARowSet.getDate( "NPAsinceDate" ) ;	

					dblNPAamt = rsNPARowSet.getDouble( "NPAamt" );					

					// check whether account is marked for PA or not and also whether PA pending for Authorisation or not
					if( !( ( ( rsNPARowSet.getDate( "PAsinceDate" ) ).equals( this.defaultDate ) ) && ( rsNPARowSet.getDouble( "PAamt" ) == 0 ) )  )
					throw new Exception( "Account is already Marked as PA" );
					
					// check whether account is marked NPA but  not yet authorised or not
					if( ( rsNPARowSet.getString("NPAMARKEDOFFID") ).trim().equals("") )
					throw new Exception( "Account Marked NPA but not yet authorised" );

					htblPADetails.put( "NPADate", dtNPAsinceDate ) ;				
					htblPADetails.put( "NPAAmt", new Double( dblNPAamt ) ) ;

					htblPADetails.put( "MaxEnteredDate", objMaxEntDate ) ;
					
					return htblPADetails ;
			}
			catch(SQLException e)
			{
					throw new SQLException(e.getMessage());
			}	
			catch(Exception e)
			{
					throw new Exception(e.getMessage());
			}							
}


	public void chkPADetails(Hashtable htblParam) throws Exception
	{
		// Objects to store Field values
					Object objNPADateValue = null, objPAdateValue = null ;
					double dblPAAmtValue = 0.0, dblNPAAmtValue = 0.0;
					String strWar = "";

			try
			{				
				
					objNPADateValue = htblParam.get( "NPADate" ) ;
					dblNPAAmtValue = ( ( Double ) htblParam.get( "NPAAmt" ) ).doubleValue() ;		
					objPAdateValue = htblParam.get( "PADate" ) ;		
					dblPAAmtValue = ( ( Double ) htblParam.get( "PAAmt" ) ).doubleValue() ;								
					
					// Check for PA Date Greater then NPA date
					if( !validatorCtlr.valPADate( ( java.sql.Date ) objPAdateValue , ( java.sql.Date ) objNPADateValue ) )
					{
						throw new Exception( "PA Since Date cannot be Less then NPA Since Date" ) ;
					}
				// check if PA Amount is Greater then NPA Amt throw warning					
				if( dblPAAmtValue > dblNPAAmtValue )
					throw new Warning( "PA Amount is greater then NPA Amount" );
			}
			catch( Warning e )
			{
				throw e;
			}
			catch( Exception e )
			{
				throw new Exception( e.getMessage() ) ;
			}			
}



	/**
	 * updatePADetails
	 * 
	 * @param htblParam Hashtable containing the account parameters
	 * @param dtPADate PA since date
	 * @param dblPAAmt PA amount
	 * @return boolean returns true if operation is done successfully
	 * @throws SQLException, if Database Exception occurs
	 * @throws Exception if any other Exception occurs
	 * 
	 */		 
	 
	public boolean updatePADetails(Hashtable htblParam , Date dtPADate, double dblPAAmt ) throws SQLException,Exception
	{
				String strParentBank, strParentBranch, strBank, strBranch, strModule, strScheme, strAcctNo, strUserId, strLoanType;
				long lngAcctISN = 0;

				Date dtCurrentDate ;			
				boolean blnResult = false;

			try
			{                                                                                                            
					strParentBank = (String)htblParam.get("ParentBank");
					strParentBranch = (String)htblParam.get("ParentBranch");
					strBank = (String)htblParam.get("Bank");
					strBranch = (String)htblParam.get("Branch");
					strModule = (String)htblParam.get("Module");
					strScheme = (String)htblParam.get("Scheme");
					strAcctNo = (String)htblParam.get("AcctNo");				
					lngAcctISN = ((Long)htblParam.get("AcctISN")).longValue() ;				
					dtCurrentDate = (Date)htblParam.get("CurrentDate");	

				// update PA details and then set Apply Interest
				if( updatePADetailsRecord( htblParam , dtPADate , dblPAAmt ) && updateApplyInterest( htblParam , true ) )
					blnResult = true;

				return blnResult;
			}
			catch(SQLException e)
			{
				throw new SQLException(e.getMessage());
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}			
			
	}


	public boolean updatePADetails(Hashtable htblParam , Date dtPADate, double dblPAAmt, RowSet rsAccountISNList ) throws SQLException,Exception
	{
				String strParentBank, strParentBranch, strBank, strBranch, strModule, strScheme, strAcctNo, strUserId, strLoanType;
				long lngAcctISN = 0;

				Date dtCurrentDate ;			
			try
			{                                                                                                            
					strParentBank = (String)htblParam.get("ParentBank");
					strParentBranch = (String)htblParam.get("ParentBranch");
					strBank = (String)htblParam.get("Bank");
					strBranch = (String)htblParam.get("Branch");
					strModule = (String)htblParam.get("Module");
					strScheme = (String)htblParam.get("Scheme");
					strAcctNo = (String)htblParam.get("AcctNo");				
					lngAcctISN = ((Long)htblParam.get("AcctISN")).longValue() ;				
					dtCurrentDate = (Date)htblParam.get("CurrentDate");	

				updatePADetailsBatch( htblParam , dtPADate , dblPAAmt, rsAccountISNList );
				updateApplyInterestBatch( htblParam , true, rsAccountISNList );

				return true;
			}
			catch(SQLException e)
			{
				throw new SQLException(e.getMessage());
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}			
			
	}



	/**
	 * updatePADetailsRecord
	 * 
	 * @param htblParam Hashtable containing the account parameters
	 * @param objPADate PA since date
	 * @param dblPAAmt PA amount
	 * @return boolean returns true if operation is done successfully
	 * @throws SQLException, if Database Exception occurs
	 * @throws Exception if any other Exception occurs
	 * 
	 */	 
	 
	private boolean updatePADetailsRecord(Hashtable htblParam , Date objPADate, double dblPAAmt) throws SQLException,Exception
	{

					String strParentBank, strParentBranch, strBank, strBranch, strModule, strScheme, strAcctNo, strParam,
								strAcctType,strPADate,strTemp,strAddUpd,strArray[],strSinceDateVal,strUserId;
					long lngAcctISN = 0;
					String strSql = null;
					Date dtCurrentDate,dtNPAsinceDate,dtDemandDate ;															
					int intRPP;
					Object obj;
					String strArr[];
					double dblPenalIntRate=0.0,dblIntRate=0.0,dblMaxNPAAmt=0.0;

					Date dtMaxEnteredDate = null;
					String strMaxEnteredDate = "";
					String strEnteredDateClause = "";
					String strPADateClause = "";
					String strPASinceDate = "";
					
			try
			{
					strParentBank = (String)htblParam.get("ParentBank");
					strParentBranch = (String)htblParam.get("ParentBranch");
					strBank = (String)htblParam.get("Bank");
					strBranch = (String)htblParam.get("Branch");
					strModule = (String)htblParam.get("Module");
					strScheme = (String)htblParam.get("Scheme");
					strAcctNo = (String)htblParam.get("AcctNo");				
					lngAcctISN = ((Long)htblParam.get("AcctISN")).longValue() ;				
					dtCurrentDate = (Date)htblParam.get("CurrentDate");					
					strUserId = (String)htblParam.get("strUserId");
					dtMaxEnteredDate = (Date)htblParam.get("MaxEnteredDate");					

				if(  objPADate != null   )
					strPASinceDate = dateFormat.format( objPADate );

				if( dtMaxEnteredDate != null )
					strMaxEnteredDate = dateFormat.format( dtMaxEnteredDate );

					strSql =
						"UPDATE TLNPADetails "
						+"SET  PASinceDate= '"+strPASinceDate+"',"
						+" PAAmt="+dblPAAmt+","
						+" PAMarkedUserID = '" + quoteLiteral(strUserId) + "' "
						+"WHERE Bank='"+quoteLiteral(strBank)+"' "
						+"and Branch='"+quoteLiteral(strBranch)+"' "
						+"and AccountISN="+lngAcctISN+
						" and EnteredDate='"+strMaxEnteredDate+"'";

					intRPP = dataCtlr.updateRecord(strSql);

				if(intRPP==0)
					{
							throw new SQLException("Error during updation");
					}

						return true;
			}		
			catch(SQLException e)
			{
					throw new SQLException(e.getMessage());
			}		
	}

	private boolean updatePADetailsBatch(Hashtable htblParam , Date objPADate, double dblPAAmt, RowSet rsAccountISNList) throws SQLException,Exception
	{
					String strParentBank, strParentBranch, strBank, strBranch, strModule, strScheme, strAcctNo;
					String strUserId;					
					long lngAcctISN = 0;					
					Date dtCurrentDate, dtMaxEnteredDate ;															
					int intRPP;
					int arrRPP[];					
					String strPASinceDate = "";
					String strMaxEnteredDate = "";
					Object obj = null;

					ArrayList arlBatchSQLParams;
					ArrayList arlBatchSQLStmtTypes;

					ArrayList arlIndivSQLParams = new ArrayList();
					String strSql = null; 
			try
			{
					strParentBank = (String)htblParam.get("ParentBank");
					strParentBranch = (String)htblParam.get("ParentBranch");
					strBank = (String)htblParam.get("Bank");
					strBranch = (String)htblParam.get("Branch");
					strModule = (String)htblParam.get("Module");
					strScheme = (String)htblParam.get("Scheme");
					strAcctNo = (String)htblParam.get("AcctNo");				
					lngAcctISN = ((Long)htblParam.get("AcctISN")).longValue() ;				
					dtCurrentDate = (Date)htblParam.get("CurrentDate");					

					strUserId = (String)htblParam.get("strUserId");
					dtMaxEnteredDate = (Date)htblParam.get("MaxEnteredDate");					

					if(  objPADate != null   ) 
						strPASinceDate = dateFormat.format( objPADate );

					if( dtMaxEnteredDate != null )
						strMaxEnteredDate = dateFormat.format( dtMaxEnteredDate );

					ArrayList arlTemp = null;

					arlBatchSQLStmtTypes = new ArrayList();
						arlBatchSQLStmtTypes.add("Date");
						arlBatchSQLStmtTypes.add("Double");
						arlBatchSQLStmtTypes.add("String");
						arlBatchSQLStmtTypes.add("String");
						arlBatchSQLStmtTypes.add("String");
						arlBatchSQLStmtTypes.add("Long");
						arlBatchSQLStmtTypes.add("Date");

					arlBatchSQLParams = new ArrayList();
					arlTemp = new ArrayList();
						arlTemp.add(objPADate);
						arlTemp.add(new Double(dblPAAmt));
						arlTemp.add(strUserId);
						arlTemp.add(strBank);
						arlTemp.add(strBranch);
						arlTemp.add(new Long(lngAcctISN));
						arlTemp.add(dtMaxEnteredDate);
						arlBatchSQLParams.add(arlTemp);
					rsAccountISNList.beforeFirst();
					while(rsAccountISNList.next())
					{
						if(lngAcctISN==rsAccountISNList.getLong("AccountISN"))
							continue;
						arlTemp = new ArrayList();
							arlTemp.add(objPADate);
							arlTemp.add(new Double(dblPAAmt));
							arlTemp.add(strUserId);
							arlTemp.add(strBank);
							arlTemp.add(rsAccountISNList.getString("Branch"));
							arlTemp.add(new Long(rsAccountISNList.getLong("AccountISN")));
							arlTemp.add(dtMaxEnteredDate);
						arlBatchSQLParams.add(arlTemp);
					}
					int iRPPArr[] = dataCtlr.preStmtExecuteBatch(10230,arlBatchSQLParams,arlBatchSQLStmtTypes);
					if(iRPPArr[0]==0)
					{
						throw new SQLException("Error during updation");
					}

						return true;
			} 
			catch(SQLException e)
			{
				throw new SQLException(e.getMessage());
			}			
	}




	/**
	 * getLegalScheme
	 * 
	 * @param strBank string value for Bank
	 * @param strBranch string value for Branch
	 * @param strModule string value for Module
	 * @param strScheme string value for Scheme
	 * @return String returns the SprtLegalScheme flag of the scheme in upper case, if the scheme type is 'R' Regular
	 * @throws SQLException, if Database Exception occurs 
	 * @throws Exception if any other Exception occurs
	 */	 
	 
	
	public String getLegalScheme(String strBank,String strBranch,String strModule,String strScheme) throws SQLException,Exception
	{
				RowSet rsSchemeDefns = null;				
				String strSql = null;
				int intRowCount = 0;
				Object obj = null;
				String strLegalScheme = "",strLegalModule="",strSpectLegalScheme="";

			try
			{
				strSql = "SELECT  SchemeType, SprtLegalScheme, LegalScheme, LegalModule FROM SchemeDefinitions "
									+"WHERE Bank=? "
									+"and Branch=? "
									+"and Module=? "
									+"and Scheme=?";

				Object objSchemeArgs[] = {strBank , strBranch , strModule , strScheme };
				rsSchemeDefns = getDataMgr().getRowSet( strSql, objSchemeArgs );

				boolean blnSchemeFound;
				try
				{
					blnSchemeFound = validatorCtlr.valCheckRowSet(rsSchemeDefns);
				}
				catch(Exception exp)
				{
					throw new Exception("No Scheme Type for this Scheme");
				}

				if( blnSchemeFound )
				{
					rsSchemeDefns.first();

				if(!validatorCtlr.valSchemeType( rsSchemeDefns , "R") )
						throw new EJBException("Scheme is not Regular");

					if(rsSchemeDefns.getString("SprtLegalScheme")!=null)
						strSpectLegalScheme = rsSchemeDefns.getString("SprtLegalScheme").toUpperCase();
					if(rsSchemeDefns.getString("LegalScheme")!=null)
						strLegalScheme = rsSchemeDefns.getString("LegalScheme");			
					if(rsSchemeDefns.getString("LegalModule")!=null)
						strLegalModule = rsSchemeDefns.getString("LegalModule");
					if( strSpectLegalScheme.equalsIgnoreCase("Y") )
					{
						Object objTemp = null;
						String strSqlLegal = null;
						RowSet rsSchDefLegal = null;

						strSqlLegal =
						"SELECT  * FROM SchemeDefinitions "
						+"WHERE Bank=? "
						+"and Branch=? "
						+"and Module=? "					
						+"and Scheme=?";

						Object objLegalArgs[] = {strBank , strBranch , strLegalModule , strLegalScheme };
						rsSchDefLegal = getDataMgr().getRowSet( strSqlLegal, objLegalArgs );

						boolean blnLegalFound;
						try
						{
							blnLegalFound = validatorCtlr.valCheckRowSet(rsSchDefLegal);
						}
						catch(Exception exp)
						{
							throw new Exception("Legal Scheme not Defined.");
						}

						if( blnLegalFound )
						{
							rsSchDefLegal.first();
							if(!validatorCtlr.valSchemeType( rsSchDefLegal , "L"))
								throw new Exception("Legal scheme in Scheme parameters is not Legal Scheme");
						}
					} // end if strSpectLegalScheme = Y
				} // end if valCheckRowSet
			} // end try
			catch(SQLException e)
			{
					throw new SQLException(e.getMessage());
			}
			catch(Exception e)
			{
					throw new Exception(e.getMessage());
			}

					obj = null;
			return strSpectLegalScheme;		
	}


	/**
	 * chkAcctSuitNPAInfo
	 * 
	 * @param htblParam Hashtable containing the account parameters
	 * @throws SQLException, if Database Exception occurs
	 * @throws Exception if any other Exception occurs
	 * 
	 */
		
	public void chkAcctSuitNPAInfo(Hashtable htblParam) throws SQLException,Exception
	{		
		
				String strParentBank, strParentBranch, strBank, strBranch, strModule, strScheme, strAcctNo;
				long lngAcctISN = 0;

				String strSql = null; 		
				RowSet rsTemp;
				Date dtCurrentDate;
				Object objTemp;
				int iResult=0;
			try
			{
					strParentBank = (String)htblParam.get("ParentBank");
					strParentBranch = (String)htblParam.get("ParentBranch");
					strBank = (String)htblParam.get("Bank");
					strBranch = (String)htblParam.get("Branch");
					strModule = (String)htblParam.get("Module");
					strScheme = (String)htblParam.get("Scheme");
					strAcctNo = (String)htblParam.get("AcctNo");				
					lngAcctISN = ((Long)htblParam.get("AcctISN")).longValue() ;				
					dtCurrentDate = (Date)htblParam.get("CurrentDate");

					strSql = "SELECT count(*) FROM TLnpaDetails "
					+"WHERE Bank=? "
					+"and Branch=? "
					+"and AccountISN=?"
					+" AND NPAMARKEDOFFID IS NOT NULL and PAMARKEDOFFID IS NULL";

					Object objCountArgs[] = {strBank , strBranch , new Long( lngAcctISN ) };
					rsTemp = getDataMgr().getRowSet( strSql, objCountArgs );
					rsTemp.first();

					iResult = rsTemp.getInt(1);
					if( iResult <= 0)
					{
						throw new Exception("Account is not marked as NPA or Pending for NPA Authorisation");
					}					
      }
			catch(SQLException e)
			{
				throw new EJBException(e.getMessage());
			}
			catch(Exception e)
			{
				throw new Exception(e.getMessage());
			}					
					objTemp = null;
	}

	public void chkAcctForSuit(long lngAcctIsn)
					throws SQLException,Exception
	{
					
					Object objTemp = null;
					String strQuery = "";
					int iCount=0;
			try
			{
					strQuery = "Select Count(*) from SuitFiledDetails where AccountIsn = "+lngAcctIsn;
					RowSet rsCheckSuitFiledAcct = dataCtlr.getRowSet(strQuery);
					rsCheckSuitFiledAcct.first();

					iCount = rsCheckSuitFiledAcct.getInt(1);
					if( iCount >= 1 )
					{
						throw new Exception("Account is already Suit Filed.");
					}					
      		}
			catch(SQLException e)
			{
				throw new Exception(e.getMessage());
			}
			catch(Exception e)
			{
				throw new Exception(e.getMessage());
			}					

					objTemp = null;
	}




	public boolean addSuitfiledDetails(Hashtable htblParam,Hashtable htblSuitDetails,String strUserId,String strSuitCode)
					throws SQLException,Exception	
	{
		
					boolean blnResult = false;
					String strParentBank, strParentBranch, strBank, strBranch, strModule, strScheme, strAcctNo;
					long lngAcctISN = 0;
					Date dtCurrentDate ;			
			try
			{
					strParentBank = (String)htblParam.get("ParentBank");
					strParentBranch = (String)htblParam.get("ParentBranch");
					strBank = (String)htblParam.get("Bank");
					strBranch = (String)htblParam.get("Branch");
					strModule = (String)htblParam.get("Module");
					strScheme = (String)htblParam.get("Scheme");
					strAcctNo = (String)htblParam.get("AcctNo");				
					lngAcctISN = ((Long)htblParam.get("AcctISN")).longValue() ;				
					dtCurrentDate = (Date)htblParam.get("CurrentDate");
										
				validateBankLawyer(strBank,strBranch,(String)htblSuitDetails.get("BankLawyer"));				

				// first adds suitfiled details and then updates the account
				if( insertSuitRecord(htblParam,htblSuitDetails,strSuitCode) && saveAccountMaster(htblParam,strUserId) )
					blnResult = true;

				return blnResult;					
			}
			catch(SQLException e)
			{
					throw new SQLException(e.getMessage());
			}
			catch(Exception e)
			{
					throw new EJBException(e.getMessage());
			}
	}



}
