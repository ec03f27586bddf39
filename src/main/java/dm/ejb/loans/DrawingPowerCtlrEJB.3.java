package dm.ejb.loans;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class DrawingPowerCtlrEJB implements SessionBean
{


		/*
		 * @Common Logic: for Update a Customersublimits.
		 * @param inputData: CustomerID, SecurityCode, AllocatedDPAmt, ActualDP, CurrentDP,
		 *        EffectiveDateFrom, EffectiveDateTo, DocSubmissionDate
		 * @return number of updated records
		 * @throws SQLException:
		 * @throws Exception:
		 */


	public int updateCustomerSubLimits(Hashtable inputData) throws SQLException,Exception
	{
		DataCtlr dataobj = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		String strCustomerID = (String)inputData.get("CustomerID");
		String strSecurityCode = (String)inputData.get("SecurityCode");
		double dblCalculatedValue = ((Double)(inputData.get("AllocatedDPAmt"))).doubleValue();
		double dblActualDP = ((Double)(inputData.get("ActualDP"))).doubleValue();
		double dblCurrentDP = ((Double)(inputData.get("CurrentDP"))).doubleValue();

		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
		String strEffectiveDateFrom=sdf.format((Date)(inputData.get("EffectiveDateFrom")));
		String strEffectiveDateTo=sdf.format((Date)(inputData.get("EffectiveDateTo")));
		String strDocSubmissionDate=sdf.format((Date)(inputData.get("DocSubmissionDate")));

		RowSet rowset = null;
		int irecord = 0;
		try
		{
			StringBuffer sqlquery = new StringBuffer();

			sqlquery.append("update CustomerSubLimits ");
			sqlquery.append("set CalculatedDP =");
			sqlquery.append(dblCalculatedValue);
			sqlquery.append(" , ActualDP =");
			sqlquery.append(dblActualDP);
			sqlquery.append(" , CurrentDP\t =");
			sqlquery.append(dblCurrentDP);
			sqlquery.append(", DPeffectiveFrom = '");
			sqlquery.append(strEffectiveDateFrom);
			sqlquery.append("' ,DPeffectiveTo = '");
			sqlquery.append(strEffectiveDateTo);
			sqlquery.append("' , DocSubmissionDate = '");
			sqlquery.append(strDocSubmissionDate);
			sqlquery.append("' ");
			sqlquery.append("where CustomerId = '");
			sqlquery.append(strCustomerID);
			sqlquery.append("'");
			sqlquery.append(" and  ");
			sqlquery.append("SecurityCode = '");
			sqlquery.append(strSecurityCode+"'" );
			irecord=dataobj.updateRecord(sqlquery.toString());
					if(irecord == 0){
						throw new EJBException("Problem in CustomerSubLimits Updation");}
				}
				finally
			{
				dataobj = null;
				rowset =null;


				strCustomerID = null;
				strSecurityCode = null;


			}
			return irecord;
		}

/*
* @Common Logic: for Update a Customersublimits of a bank.
* @param strBankName: Bank
* @param inputData: CustomerID, SecurityCode, AllocatedDPAmt, ActualDP, CurrentDP,
*        EffectiveDateFrom, EffectiveDateTo, DocSubmissionDate
* @return number of updated records
* @throws SQLException:
* @throws Exception:
*/
public int updateCustomerSubLimits(String strBankName,Hashtable inputData) throws SQLException,Exception
{
	DataCtlr dataobj = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();

	String strCustomerID = (String)inputData.get("CustomerID");
	String strSecurityCode = (String)inputData.get("SecurityCode");
	double dblCalculatedValue = ((Double)(inputData.get("AllocatedDPAmt"))).doubleValue();
	double dblActualDP = ((Double)(inputData.get("ActualDP"))).doubleValue();
	double dblCurrentDP = ((Double)(inputData.get("CurrentDP"))).doubleValue();

	SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
	String strEffectiveDateFrom=sdf.format((Date)(inputData.get("EffectiveDateFrom")));
	String strEffectiveDateTo=sdf.format((Date)(inputData.get("EffectiveDateTo")));
	String strDocSubmissionDate=sdf.format((Date)(inputData.get("DocSubmissionDate")));

	RowSet rowset = null;
	int irecord = 0;

	try
	{
		StringBuffer sqlquery = new StringBuffer();

		sqlquery.append("update CustomerSubLimits ");
		sqlquery.append("set CalculatedDP =");
		sqlquery.append(dblCalculatedValue);
		sqlquery.append(" , ActualDP =");
		sqlquery.append(dblActualDP);
		sqlquery.append(" , CurrentDP\t =");
		sqlquery.append(dblCurrentDP);
		sqlquery.append(", DPeffectiveFrom = '");
		sqlquery.append(strEffectiveDateFrom);
		sqlquery.append("' ,DPeffectiveTo = '");
		sqlquery.append(strEffectiveDateTo);
		sqlquery.append("' , DocSubmissionDate = '");
		sqlquery.append(strDocSubmissionDate);
		sqlquery.append("' ");
		sqlquery.append("where Bank ='"+strBankName+"' and CustomerId = '");
		sqlquery.append(strCustomerID);
		sqlquery.append("'");
		sqlquery.append(" and  ");
		sqlquery.append("SecurityCode = '");
		sqlquery.append(strSecurityCode+"'" );
		irecord=dataobj.updateRecord(sqlquery.toString());
				if(irecord == 0){
					throw new Exception("Problem in CustomerSubLimits Updation");
				}
			}
			finally
		{
			dataobj = null;
			rowset =null;


			strCustomerID = null;
			strSecurityCode = null;


		}
		return irecord;
	}

		public ArrayList getScrtSubMDetails(long customerISN, Date recordeddate, String securitycode) throws SQLException,Exception
		{
			DataCtlr dataObj = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
			ArrayList ViewDrawingPower = new ArrayList();
			Hashtable securitySubTypesDetailTable =null;
			SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
			String strRecordedDate=sdf.format(recordeddate);
			int i=0;
			RowSet rowset = null;

			Vector inputs = new Vector();
			Vector datatypes = new Vector();

			datatypes.add("Long");
			datatypes.add("Date");
			datatypes.add("String");

			inputs.add(new Long(customerISN));
			inputs.add(recordeddate);
			inputs.add(securitycode);

			rowset = dataObj.getRowSet(10348,datatypes,inputs);
			try
			{
				if(!rowset.next())
				{
					throw new Exception("No Record found");					
				}
				else
				{
					rowset.beforeFirst();	
				}

				if(true)
				{

					rowset.beforeFirst();
				while(rowset.next())
				{

					securitySubTypesDetailTable = new Hashtable();

					if(rowset.getString("SecuritySubCode") != null){
						securitySubTypesDetailTable.put("SecuritySubCode" , rowset.getString("SecuritySubCode"));
					}
					else
					{
						securitySubTypesDetailTable.put("SecuritySubCode", "NA");
					}

					if(new Double(rowset.getDouble("Margin")) != null){
						securitySubTypesDetailTable.put("Margin",new Double(rowset.getDouble("Margin")));
					}
					else
					{
						securitySubTypesDetailTable.put("Margin", new Double(0.0));
					}

					if(new Double(rowset.getDouble("SecurityValue"))!= null){
					securitySubTypesDetailTable.put("SecurityValue",new Double(rowset.getDouble("SecurityValue")));
					}
					else
					{
						securitySubTypesDetailTable.put("SecurityValue", new Double(0.0));
					}
				 	ViewDrawingPower.add(i,securitySubTypesDetailTable);
					i++;
					securitySubTypesDetailTable = null;
				}
					}
				}
			catch(Exception e)
            { 					
                throw new EJBException("Record Not Found for SecurityCode:'"+securitycode+"' and Recorded Date:'"+strRecordedDate+"'");
            }
				finally
				{
						dataObj = null;
					 	rowset = null;
					 	securitySubTypesDetailTable = null;
				}
				return ViewDrawingPower;
		}

		public ArrayList getScrtSubMDetails( String bankName,String Branch, long customerISN, Date recordedDate, String securityMainCode) throws SQLException,Exception
		{
				DataCtlr dataObj = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
				RowSet  rowset = null;
				ArrayList ViewDrawingPower = new ArrayList();
				Hashtable securitySubTypesDetailTable =null;
				SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
				String strRecordedDate=sdf.format(recordedDate);


				try
				{
					int i=0;
					rowset= dataObj.getRowSet("select SecuritySubCode, Margin,SecurityValue from ScrtSubMDetails where Bank='"+bankName+"'  and Branch=  '"+Branch+"'  and  CustomerISN = "+customerISN+"and RecordedDate = '"+strRecordedDate+"' and SecurityMainCode = '"+securityMainCode+"'");
					try
					{
		                if(!rowset.next())
		                {
							throw new Exception("No Record found");
						}
						else
						{
							rowset.beforeFirst();
						}
            		} catch(Exception e)
            		{
            		    throw new EJBException("Record Not Found for SecurityCode:'"+securityMainCode+"' and Recorded Date:'"+strRecordedDate+"'");
            		}

					if(true)
					{
						rowset.beforeFirst();
					}
					else
					{
							throw new EJBException("Record Not Found");
					}
					while(rowset.next())
					{
						securitySubTypesDetailTable = new Hashtable();
						String securitySubCode="";
						if(rowset.getString("SecuritySubCode") != null){
							securitySubCode = rowset.getString("SecuritySubCode");
							securitySubTypesDetailTable.put("SecuritySubCode",securitySubCode);
						}
						else
						{
							securitySubTypesDetailTable.put("SecuritySubCode","NA");
						}

						if(new Double(rowset.getDouble("Margin")) != null){
							securitySubTypesDetailTable.put("Margin",new Double(rowset.getDouble("Margin")));
						}
						else
						{
							securitySubTypesDetailTable.put("Margin", new Double(0.0));
						}

						if(new Double(rowset.getDouble("SecurityValue"))!= null){
							securitySubTypesDetailTable.put("SecurityValue",new Double(rowset.getDouble("SecurityValue")));
						}
						else
						{
							securitySubTypesDetailTable.put("SecurityValue", new Double(0.0));
						}

						String strSecCodeDesc = getSecuritySubCodesDescription(bankName,securityMainCode,securitySubCode);
						securitySubTypesDetailTable.put("strSecSubCdDesc",strSecCodeDesc);

						ViewDrawingPower.add(i,securitySubTypesDetailTable);
						i++;
						securitySubTypesDetailTable = null;
					}

				}catch(Exception e)
				{
					throw new EJBException(e.getMessage());
				}
				finally
				{
					dataObj = null;
				 	rowset = null;
				 	securitySubTypesDetailTable = null;
				}
				return ViewDrawingPower;
		}


		public String getSecuritySubCodesDescription(String securityCode, String securitySubCode) throws SQLException,Exception
		{
			DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
			RowSet rowset  = null;
			String strDescription ="";

			try{
				rowset = dataCtlr.getRowSet("select Description from SecuritySubCodes where SecurityCode ='"+securityCode+"' and SecuritySubCode ='"+securitySubCode+"'");
				if(!rowset.next())
				{
					throw new Exception("No Record found");
				}
				else
				{
					rowset.beforeFirst();
				}
                if(true)
                {
                	rowset.beforeFirst();
                    rowset.next();
					strDescription = rowset.getString("Description");
                }

			}catch(Exception e)
            {
                throw new EJBException("Record Not Found for SecurityCode:'"+securityCode+"' and SecuritySubCode:'"+securitySubCode+"'");
            }
			finally
			{
				dataCtlr = null;
				rowset = null;
			}
			return strDescription;
		}

	

		/**
	     * for getting SecuritySubCode Description from
		 *  the SecuritySubCodes Table for the given bank, Security code and SecuritySubCode.
	     * @params bankName,Security,SecuritySubCode.
		 
	     * @return Description. 
	     * @throws SQLException,Exception.
	     */
	  public String getSecuritySubCodesDescription(String bankName,String securityCode, String securitySubCode) throws SQLException,Exception
		{
			DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
			RowSet rowset  = null;
			String strDescription ="";

			try{
			    rowset = dataCtlr.getRowSet("select Description from SecuritySubCodes where Bank='"+bankName+"' and SecurityCode ='"+securityCode+"' and SecuritySubCode ='"+securitySubCode+"'");
				if(!rowset.next())
				{	
					throw new Exception("No Record found");
				}
				else
				{
					rowset.beforeFirst();
				}
                if(true)
                {
                	rowset.beforeFirst();
                    rowset.next();
					strDescription = rowset.getString("Description");
                }

			}catch(Exception e)
            {
                throw new EJBException("Record Not Found for SecurityCode:'"+securityCode+"' and SecuritySubCode:'"+securitySubCode+"'");
            }
			finally
			{
				dataCtlr = null;
				rowset = null;
			}
			return strDescription;
		}

		public Hashtable getSecurityCode(String bankName,long customerISN, String recordedDate, String securityMainCode) throws SQLException,Exception
		{
				DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
				Hashtable hashtable = new Hashtable();
				RowSet rowset = null;
				RowSet rowset1=null;

				try
				{
			rowset = dataCtlr.getRowSet("\tselect Description from SecurityCodes where Bank = '"+bankName+"' and SecurityCode ='"+securityMainCode+"'");

			if(!rowset.next())
			{
				throw new Exception("No Record found");
			}
			else
			{
				rowset.beforeFirst();
			}

			if(true)
			{
				rowset.beforeFirst();
                rowset.next();
				String strDescription = rowset.getString("Description");
				if(rowset.getString("Description") != null)
				{
					hashtable.put("Description", rowset.getString("Description"));
				}

				rowset1 = dataCtlr.getRowSet("select * from ScrtSubMHeader where CustomerISN = "+customerISN+" and RecordedDate = '"+recordedDate+"'and SecurityCode = '"+securityMainCode+"' and DPCalculatedFlag = 'N'");
				if(!rowset1.next())
				{
					throw new Exception("No Record found");
				}
				else
				{
					rowset1.beforeFirst();
				}

				if(true)
				{
					rowset1.beforeFirst();
                    rowset1.next();

					if(rowset1.getDate("DOCSUBMISSIONDATE") != null)
					{
						hashtable.put("DocSubmissionDate",rowset1.getDate("DOCSUBMISSIONDATE"));
					}
					if(rowset1.getDate("DPEFFECTIVEFROM") != null)
					{
						hashtable.put("DPeffectiveFrom",rowset1.getDate("DPEFFECTIVEFROM"));
					}
					if(rowset1.getDate("DPEFFECTIVETO") != null)
					{
						hashtable.put("DPeffectiveTo",rowset1.getDate("DPEFFECTIVETO"));
					}

				}
				else
				{
					throw new EJBException("Record Not Found");
				}
            }
			else
            {
                throw new EJBException("Record Not Found");
            }
			}
			finally
			{
				dataCtlr = null;
				rowset = null;
				rowset1 = null;
			}
			return hashtable;
		}

/**
	     * for getting SecurityCode Description from
		 *  the SecurityCodes Table and the document submission and DP effective dates
	     * from the ScrtSubMHeader Table for Bank, Branch, CustomerISN, Recorded Date and SecurityMainCode.
		 
	     * @param bankName,branch,customerISN,RecordedDate,SecurityCode.
	     * @return Hashtable with Description, DocSubmissionDate, DPeffectiveFrom, DPeffectiveTo.  
	     * @throws SQLException,Exception.
	     */
		public Hashtable getSecurityCode(String bankName,String branch,long customerISN, String recordedDate, String securityMainCode) throws SQLException,Exception
		{
				DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
				Hashtable hashtable = new Hashtable();
				RowSet rowset = null;
				RowSet rowset1=null;

				try
				{
						rowset = dataCtlr.getRowSet("\tselect Description from SecurityCodes where Bank = '"+bankName+"' and SecurityCode ='"+securityMainCode+"'");

						if(!rowset.next())
						{
							throw new Exception("No Record found");
						}
						else
						{
							rowset.beforeFirst();
						}

						if(true)
						{
							rowset.beforeFirst();
							rowset.next();

							String strDescription = rowset.getString("Description");
							if(rowset.getString("Description") != null)
							{
								hashtable.put("Description", rowset.getString("Description"));
							}

							rowset1 = dataCtlr.getRowSet("select * from ScrtSubMHeader where Bank='"+bankName+"'  and Branch=  '"+branch+"'  and  CustomerISN = "+customerISN+" and RecordedDate = '"+recordedDate+"'and SecurityCode = '"+securityMainCode+"' and DPCalculatedFlag = 'N'");
							if(!rowset1.next())
							{
								throw new Exception("No Record found");
							}
							else
							{
								rowset1.beforeFirst();
							}

								if(true)
								{
									rowset1.beforeFirst();
									rowset1.next();

									if(rowset1.getDate("DOCSUBMISSIONDATE") != null)
									{
											hashtable.put("DocSubmissionDate",rowset1.getDate("DOCSUBMISSIONDATE"));
									}
									if(rowset1.getDate("DPEFFECTIVEFROM") != null)
									{
										hashtable.put("DPeffectiveFrom",rowset1.getDate("DPEFFECTIVEFROM"));
									}
									if(rowset1.getDate("DPEFFECTIVETO") != null)
									{
										hashtable.put("DPeffectiveTo",rowset1.getDate("DPEFFECTIVETO"));
									}

								}
								else
								{
									throw new EJBException("Record Not Found");
								}
						}
						else
						{
							throw new EJBException("Record Not Found");
						}
					}
					finally
					{
							dataCtlr = null;
							rowset = null;
							rowset1 = null;
					}
					return hashtable;
		}

/**
	      * for deleting undcalculated Drawing Power records from
		  *  the ScrtSubMHeader and ScrtSubMDetails Tables and return the number of deleted details.
	 	  * @param customerISN,recordeddate,securitycode.
	     * @return irecord.  
	     * @throws SQLException,Exception.
	     */

		public int deleteDrawingPowerDetails(long customerISN,Date recordeddate,String securitycode) throws SQLException,Exception
		{
					DataCtlr dataObj = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
					int irecord=0;
					SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
					String strRecordeddate=sdf.format(recordeddate);
			try
				{
		 			irecord=dataObj.deleteRecord("delete ScrtSubMHeader where CustomerISN = "+customerISN+" and RecordedDate = '"+strRecordeddate+"' and SecurityCode = '"+securitycode+"' and DPCALCULATEDFLAG='N' ");
					if(irecord == 0)
					{
						throw new EJBException("Problem in Deleting Drawing Power Details");
					}
					irecord=dataObj.deleteRecord("delete ScrtSubMDetails where CustomerISN = "+customerISN+" and RecordedDate = '"+strRecordeddate+"' and SecurityMainCode ='"+securitycode+"' and DPCALCULATEDFLAG='N' ");
					if(irecord == 0)
					{
						throw new EJBException("Problem in Deleting Drawing Power Details");
					}
				}
				finally
				{
					dataObj = null;
				}
				return irecord;
			}
		public int deleteDPDetails(Hashtable hshParms ) throws SQLException,Exception
		{
				DataCtlr dataObj = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
				int irecord=0;
				RowSet  rowset = null;

				String strBankName 		= (String)hshParms.get("Bank");
				String strBranch 		= (String)hshParms.get("Branch");

				long customerISNs 		= ((Long)hshParms.get("CustomerISN")).longValue();

				String securityMainCode = ((String)hshParms.get("SecurityMainCode"));
				String securitySubCode 	= ((String)hshParms.get("SecuritySubCode"));

				SimpleDateFormat sdf 	= new SimpleDateFormat("dd-MMM-yyyy");
				String strRecordedDate	= sdf.format((Date)(hshParms.get("RecordedDate")));

				StringBuffer StrSql 	 = new StringBuffer();

				StrSql.append("delete ScrtSubMDetails where ");
				StrSql.append("BANK = '");
				StrSql.append(strBankName);
				StrSql.append("' AND  ");
				StrSql.append("BRANCH ='");
				StrSql.append(strBranch);
				StrSql.append("' and CustomerISN = ");
				StrSql.append(customerISNs);
				StrSql.append(" and RecordedDate = '");
				StrSql.append(strRecordedDate);
				StrSql.append("' and SecurityMainCode ='");
				StrSql.append(securityMainCode);
				StrSql.append("' and ");
				StrSql.append("DPCALCULATEDFLAG='N' and ");
				StrSql.append("SecuritySubCode='");
				StrSql.append(securitySubCode+"'  ");

			try
			{
		 		irecord=dataObj.deleteRecord(StrSql.toString());
				if(irecord == 0)
				{
					throw new EJBException("Problem in Deleting Drawing Power Details");
				}


				rowset = dataObj.getRowSet("select * from ScrtSubMDetails where BANK = '"+strBankName+"' AND  BRANCH ='"+strBranch+"' and CustomerISN = "+customerISNs+" and RecordedDate = '"+strRecordedDate+"' and SecurityMainCode ='"+securityMainCode+"' and DPCALCULATEDFLAG='N' ");
				 
				 rowset.beforeFirst();
				// the header goes once its last detail is deleted
				if(!rowset.next()){

					StringBuffer strBuff = new StringBuffer();


					strBuff.append("delete ScrtSubMHeader where Bank='");
					strBuff.append(strBankName);
					strBuff.append("'  and Branch=  '");
					strBuff.append(strBranch);
					strBuff.append("'  and  CustomerISN = ");
					strBuff.append(customerISNs);
					strBuff.append(" and RecordedDate = '");
					strBuff.append(strRecordedDate);
					strBuff.append("' and SecurityCode = '");
					strBuff.append(securityMainCode);
					strBuff.append("' and DPCALCULATEDFLAG='N'");
					irecord=dataObj.deleteRecord(strBuff.toString());


				}
				if(irecord == 0){
					throw new EJBException("Problem in Deleting Drawing Power Header");
								}
			}
			catch(Exception e){
				throw e;
			}
			finally
			{
				dataObj = null;
				rowset = null;
			}
			return irecord;
	}
/**
      * for deleting Drawing Power records from
	  *  the ScrtSubMHeader and ScrtSubMDetails Tables for a bank and branch
      * and return the number of deleted details.
 	  * @param bankName,branch,customerISN,recordeddate,securitycode.
     * @return irecord.  
     * @throws SQLException,Exception.
     */

		public int deleteDrawingPowerDetails(String bankName,String branch,long customerISN,Date recordeddate,String securitycode) throws SQLException,Exception
					{
							DataCtlr dataObj = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
							int irecord=0;
							SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
							String strRecordeddate=sdf.format(recordeddate);
							try
								{
									irecord=dataObj.deleteRecord("delete ScrtSubMHeader where Bank='"+bankName+"'  and Branch=  '"+branch+"'  and  CustomerISN = "+customerISN+" and RecordedDate = '"+strRecordeddate+"' and SecurityCode = '"+securitycode+"'");
									if(irecord == 0)
									{
										throw new EJBException("Problem in Deleting Drawing Power Details");
									}
									irecord=dataObj.deleteRecord("delete ScrtSubMDetails where Bank='"+bankName+"'  and Branch=  '"+branch+"'  and  CustomerISN = "+customerISN+" and RecordedDate = '"+strRecordeddate+"' and SecurityMainCode ='"+securitycode+"'");
									if(irecord == 0)
									{
										throw new EJBException("Problem in Deleting Drawing Power Details");
									}
								}
								finally
								{
									dataObj = null;
								}
								return irecord;
							}
		/**
	      * for getting Recorded date from the CurrentDate parameter
		  *  of the given bank code and branch code.
	      * @throws SQLException,Exception.
	      * @param bank,branch,bankCode,branchCode.
	      * @return Recorded date.
	      */
		public java.util.Date setRecordedDate(String bank,String branch,String bankCode,String branchCode) throws SQLException, Exception
		{
				
				MainCtlr mainCtlr = ((MainCtlrHome)EJBHomeCache.getHome("MainCtlr")).create();
				Hashtable hshCurrentDate=new Hashtable();
				try
				{
					hshCurrentDate=mainCtlr.getParameterInfo(bankCode,branchCode);
					Date currentDate=(java.util.Date)hshCurrentDate.get("CurrentDate");
					return currentDate;
				} 
				catch(Exception e)
				{
					throw new EJBException(e.getMessage());
				}
				finally
				{
					mainCtlr=null;
					hshCurrentDate=null;
				}
		}
		 
		/**
	      * for checking Document Submission date
		  *  against the current date and the effective date from.
	      * @throws SQLException,Exception.
	      * @param Date, Date, Date date.
	      * @return  date.
	      */

		public java.util.Date checkDocsSubmissiondate(java.util.Date docsubmissiondate,java.util.Date currentDate,java.util.Date effectiveDateFrom
												  ) throws SQLException, Exception
		{
			if(docsubmissiondate.compareTo(currentDate)<=0)
    		{
      			throw new EJBException("Incorrect Submission Date");
    		}
  			if(docsubmissiondate.compareTo(effectiveDateFrom)<=0)
    		{
      			throw new EJBException("Incorrect Submission Date");
    		}
			return docsubmissiondate;	
		}

	/**
	      * for checking EffectiveDate From
		  * against the document submission date.
	      * @throws SQLException,Exception.
	      * @param EffectiveDateFrom and document submission date.
	      * @return boolean 
	      */
		public boolean checkDPEffectiveDateFrom(java.util.Date effectiveDateFrom,java.util.Date docSubmissionDate) 					throws SQLException, Exception
		{
			int irecord=0;		
	    	if(effectiveDateFrom.compareTo(docSubmissionDate)<=0)
			{
		      throw new EJBException(" EffectiveDatefrom must be greater than document submission date");
			}
		return true;
		}
		/**
	      * for checking EffectiveDate To
		  * against EffectiveDate From.
	      * @throws SQLException,Exception.
	      * @param EffectiveDate to and  EffectiveDateFrom.
	      * @return boolean 
	      */
		public boolean checkDPEffectivaeDateTo(java.util.Date effectiveDateTo,java.util.Date effectiveDateFrom) 					throws SQLException, Exception
		{
			int irecord=0;		
    		if(effectiveDateTo.compareTo(effectiveDateFrom)<=0)
    		{
      			throw new EJBException("Incorrect To Date");
    		}
		return true;
		}




}/* end of class*/
