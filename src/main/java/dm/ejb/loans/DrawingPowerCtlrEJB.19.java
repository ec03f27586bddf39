package dm.ejb.loans;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean whose methods each create their own DataCtlr (and ValidatorCtlr) through
 * EJBHomeCache. Each passes a numeric Key with a type-name vector and a value vector.
 */
public class DrawingPowerCtlrEJB implements SessionBean
{

	public RowSet getCustSubLimit(String strBank,String strBranch) throws Exception
	{
		Vector vtMethodName=new Vector();
		Vector vtMethodParm=new Vector();
		int Key=2170;

		// vtMethodName and vtMethodParm are parallel by index, so type names and values must be
		// added in the same order.
		vtMethodName.addElement("String");
		vtMethodName.addElement("String");
		vtMethodParm.addElement(strBank);
		vtMethodParm.addElement(strBranch);

		// These create() calls sit outside the try, so failures here propagate as thrown rather
		// than as error 101.
		DataCtlr obDataCtlr = ( (DataCtlrHome)EJBHomeCache.getHome( "DataCtlr" ) ).create();
		ValidatorCtlr obValidatorCtlr = ( (ValidatorCtlrHome)EJBHomeCache.getHome( "ValidatorCtlr" ) ).create();
		try
		{
			// An empty result is turned into an exception. Because the catch below takes it, "no
			// rows" and a data failure both surface as error 101.
			RowSet rsRow=obDataCtlr.getRowSet(Key,vtMethodName,vtMethodParm);
			if(rsRow.next()==false) throw new Exception("No Record found");
			// Rewinds after the probe so the caller's first next() lands on the first row.
			rsRow.beforeFirst();
			return rsRow;
		}
		catch (Exception e)
		{
		    final String strDesc;
	        // Only the 101 description reaches the caller; the caught exception's own message is
	        // not included.
	        strDesc = obValidatorCtlr.getErrDescription( 101 );
		    throw (EJBException) new EJBException( "Datamate 101:- " + strDesc );
		}
		finally
		{
		      // Nulling locals only drops references; neither bean is removed here.
		      vtMethodName=null;
		      vtMethodParm=null;
		      obDataCtlr = null ;
		      obValidatorCtlr = null ;

		}
	}

	/**
	 * rsCustSbLimit must already be positioned on a row, because LIMITCODE and SUBLIMITCODE are
	 * read from its current row.
	 */
	public RowSet getLimitSubCode(RowSet rsCustSbLimit) throws Exception
	{
		Vector vtMethodName=new Vector();
		Vector vtMethodParm=new Vector();
		int Key=2171;

		vtMethodName.addElement("String");
		vtMethodName.addElement("String");
		vtMethodParm.addElement(rsCustSbLimit.getString("LIMITCODE"));
		vtMethodParm.addElement(rsCustSbLimit.getString("SUBLIMITCODE"));

		DataCtlr obDataCtlr = ( (DataCtlrHome)EJBHomeCache.getHome( "DataCtlr" ) ).create();
		ValidatorCtlr obValidatorCtlr = ( (ValidatorCtlrHome)EJBHomeCache.getHome( "ValidatorCtlr" ) ).create();
		try
		{
			RowSet rsRow=obDataCtlr.getRowSet(Key,vtMethodName,vtMethodParm);
			if(rsRow.next()==false) throw new Exception("No Record found");
			rsRow.beforeFirst();
			return rsRow;
		}
		catch (Exception e)
		{
		    final String strDesc;
	        strDesc = obValidatorCtlr.getErrDescription( 101 );
            throw (EJBException) new EJBException( "Datamate 101:- " + strDesc );
		}
		finally
		{
		      vtMethodName=null;
		      vtMethodParm=null;
		      obDataCtlr = null ;
		      obValidatorCtlr = null ;
		}
	}

	/**
	 * Reads LIMITCODE and SUBLIMITCODE from the current row of rsCustSbLimit. Empty results and
	 * failures map to error 101.
	 */
	public RowSet getLimitWiseSec(long lngCustISN,RowSet rsCustSbLimit) throws Exception
	{
		Vector vtMethodName=new Vector();
		Vector vtMethodParm=new Vector();
		int Key=2172;

		vtMethodName.addElement("long");
		vtMethodName.addElement("String");
		vtMethodName.addElement("String");
		// The long ISN is passed as its decimal string, tagged "long" in the type vector.
		vtMethodParm.addElement(String.valueOf(lngCustISN));
		vtMethodParm.addElement(rsCustSbLimit.getString("LIMITCODE"));
		vtMethodParm.addElement(rsCustSbLimit.getString("SUBLIMITCODE"));

		DataCtlr obDataCtlr = ( (DataCtlrHome)EJBHomeCache.getHome( "DataCtlr" ) ).create();
		ValidatorCtlr obValidatorCtlr = ( (ValidatorCtlrHome)EJBHomeCache.getHome( "ValidatorCtlr" ) ).create();
		try
		{
			RowSet rsRow=obDataCtlr.getRowSet(Key,vtMethodName,vtMethodParm);
			if(rsRow.next()==false) throw new Exception("No Record found");
			rsRow.beforeFirst();
			return rsRow;
		}
		catch (Exception e)
		{
		    final String strDesc;
	        strDesc = obValidatorCtlr.getErrDescription( 101 );
            throw (EJBException) new EJBException( "Datamate 101:- " + strDesc );
		}
		finally
		{
		      vtMethodName=null;
		      vtMethodParm=null;
		      obDataCtlr = null ;
		      obValidatorCtlr = null ;

		}
	}

	/**
	 * Reads only SECURITYMAINCODE from the current row of rsCustSbLimit.
	 */
	public RowSet getSecInfo(RowSet rsCustSbLimit) throws Exception
	{
		Vector vtMethodName=new Vector();
		Vector vtMethodParm=new Vector();
		int Key=2173;

		vtMethodName.addElement("String");
		vtMethodParm.addElement(rsCustSbLimit.getString("SECURITYMAINCODE"));

		DataCtlr obDataCtlr = ( (DataCtlrHome)EJBHomeCache.getHome( "DataCtlr" ) ).create();
		ValidatorCtlr obValidatorCtlr = ( (ValidatorCtlrHome)EJBHomeCache.getHome( "ValidatorCtlr" ) ).create();
		try
		{
			RowSet rsRow=obDataCtlr.getRowSet(Key,vtMethodName,vtMethodParm);
			if(rsRow.next()==false) throw new Exception("No Record found");
			rsRow.beforeFirst();
			return rsRow;
		}
		catch (Exception e)
		{
		    final String strDesc;
	        strDesc = obValidatorCtlr.getErrDescription( 101 );
            throw (EJBException) new EJBException( "Datamate 101:- " + strDesc );
		}
		finally
		{
		      vtMethodName=null;
		      vtMethodParm=null;
		      obDataCtlr = null ;
		      obValidatorCtlr = null ;

		}
	}

	/**
	 * Same parameters as getLimitWiseSec, run under a different key.
	 */
	public RowSet getCurrencyWiseLimitInfo(long lngCustISN,RowSet rsCustSbLimit) throws Exception
	{
		Vector vtMethodName=new Vector();
		Vector vtMethodParm=new Vector();
		int Key=2174;

		vtMethodName.addElement("long");
		vtMethodName.addElement("String");
		vtMethodName.addElement("String");
		vtMethodParm.addElement(String.valueOf(lngCustISN));
		vtMethodParm.addElement(rsCustSbLimit.getString("LIMITCODE"));
		vtMethodParm.addElement(rsCustSbLimit.getString("SUBLIMITCODE"));

		DataCtlr obDataCtlr = ( (DataCtlrHome)EJBHomeCache.getHome( "DataCtlr" ) ).create();
		ValidatorCtlr obValidatorCtlr = ( (ValidatorCtlrHome)EJBHomeCache.getHome( "ValidatorCtlr" ) ).create();
		try
		{
			RowSet rsRow=obDataCtlr.getRowSet(Key,vtMethodName,vtMethodParm);
			if(rsRow.next()==false) throw new Exception("No Record found");
			rsRow.beforeFirst();
			return rsRow;
		}
		catch (Exception e)
		{
		    final String strDesc;
	        strDesc = obValidatorCtlr.getErrDescription( 101 );
            throw (EJBException) new EJBException( "Datamate 101:- " + strDesc );
		}
	    finally
		{
		      vtMethodName=null;
		      vtMethodParm=null;
		      obDataCtlr = null ;
		      obValidatorCtlr = null ;
		}
	}

	/**
	 * Duplicate check for a limit code within customer, bank and branch. A clash is reported by
	 * throwing. htInWard must hold lngCustomerISN as a Long, because of the cast below.
	 */
	public RowSet chkLimitCode(Hashtable htInWard)throws Exception
	{
	      Vector vtMethodName=new Vector();
	      Vector vtMethodParm=new Vector();
		  RowSet rsRow=null;

	      long lngCustISN=((Long)htInWard.get("lngCustomerISN")).longValue();
	      String strBank=(String)htInWard.get("strBank");
	      String strBranch=(String)htInWard.get("strBranch");
	      String strLimitCode=(String)htInWard.get("LIMITCODE");

	      int Key=2211;

		  vtMethodName.addElement("long");
		  vtMethodName.addElement("String");
		  vtMethodName.addElement("String");
		  vtMethodName.addElement("String");
		  vtMethodParm.addElement(String.valueOf(lngCustISN));
		  vtMethodParm.addElement(strLimitCode);
		  vtMethodParm.addElement(strBank);
		  vtMethodParm.addElement(strBranch);

		  DataCtlr obDataCtlr = ( (DataCtlrHome)EJBHomeCache.getHome( "DataCtlr" ) ).create();
	      try
	      {
			  rsRow=obDataCtlr.getRowSet(Key,vtMethodName,vtMethodParm);
			  if(rsRow.next()==false) throw new Exception("No Record found");
			  rsRow.beforeFirst();
			  // a found record means the limit code already exists
			  throw (EJBException) new EJBException( "1" );
	       }
	       catch (Exception e)
	       {
				// EJBException is a RuntimeException, so the "1" thrown just above is caught here
				// as well, and only that message becomes the duplicate error. The "No Record
				// found" exception and any lookup failure are absorbed, so the method returns
				// normally when no clash is seen.
				if(e.getMessage().equals("1"))
				{
				   throw (EJBException) new EJBException( "This Limit Code is Allready Enteryed" );
				}
	       }
	       finally
	       {
					vtMethodName=null;vtMethodParm=null;
	       }
		   // Reached only when no record matched or the lookup failed. The caller gets an empty
		   // RowSet, or null if getRowSet itself threw, and never a matching row.
		   return rsRow;
	  }

	/**
	 * Returns true whenever updateRecord completes. Every failure becomes error 1017, so false is
	 * never returned.
	 */
	public boolean updateCustMainLimit(String strBank,String strBranch) throws Exception
	{
			Vector vtMethodName=new Vector();
			Vector vtMethodParm=new Vector();
			int Key=2175;

			vtMethodName.addElement("String");
			vtMethodName.addElement("String");
			vtMethodParm.addElement(strBank);
			vtMethodParm.addElement(strBranch);

			DataCtlr obDataCtlr = ( (DataCtlrHome)EJBHomeCache.getHome( "DataCtlr" ) ).create();
			ValidatorCtlr obValidatorCtlr = ( (ValidatorCtlrHome)EJBHomeCache.getHome( "ValidatorCtlr" ) ).create();
			try
			{
				 obDataCtlr.updateRecord(Key,vtMethodName,vtMethodParm);
			}
			catch (Exception e)
			{
                  final String strDesc;
                  strDesc = obValidatorCtlr.getErrDescription( 1017 );
                  throw (EJBException) new EJBException( "Datamate 1017:- " + strDesc );
			}
			finally
			{
			      vtMethodName=null;
			      vtMethodParm=null;
			      obDataCtlr = null ;
	      		  obValidatorCtlr = null ;

			}
		    return true;
	}

		/**
		 * The delete also goes through updateRecord, under its own key, with the same 1017 error
		 * mapping as the updates.
		 */
		public boolean deleteCustMainLimit(String strBank,String strBranch) throws Exception
	{
		        System.out.println( "***************** in deleteCustMainLimit******************" );
			    Vector vtMethodName=new Vector();
			    Vector vtMethodParm=new Vector();
			    int Key=2218;

			    vtMethodName.addElement("String");
			    vtMethodName.addElement("String");
			    vtMethodParm.addElement(strBank);
			    vtMethodParm.addElement(strBranch);

                DataCtlr obDataCtlr = ( (DataCtlrHome)EJBHomeCache.getHome( "DataCtlr" ) ).create();
      			ValidatorCtlr obValidatorCtlr = ( (ValidatorCtlrHome)EJBHomeCache.getHome( "ValidatorCtlr" ) ).create();
				System.out.println( "***************** b4 update record******************" );
			    try
			    {
				       obDataCtlr.updateRecord(Key,vtMethodName,vtMethodParm);
			    }
			    catch (Exception e)
				{
					 final String strDesc;
		             strDesc = obValidatorCtlr.getErrDescription( 1017 );
				     throw (EJBException) new EJBException( "Datamate 1017:- " + strDesc );
				}
				finally
				{
				      vtMethodName=null;
				      vtMethodParm=null;
				      obDataCtlr = null ;
		              obValidatorCtlr = null ;
				}
				 System.out.println( "***************** b4 last return ******************" );
			return true;
	}

	/**
	 * The limit code narrows the update to one sub-limit within the bank and branch.
	 */
	public boolean updateCustSubLimit(String strBank,String strBranch,String strLimitCode) throws Exception
	{
				Vector vtMethodName=new Vector();
				Vector vtMethodParm=new Vector();
				int Key=2176;

				vtMethodName.addElement("String");
				vtMethodName.addElement("String");
				vtMethodName.addElement("String");
				vtMethodParm.addElement(strBank);
				vtMethodParm.addElement(strBranch);
				vtMethodParm.addElement(strLimitCode);

				DataCtlr obDataCtlr = ( (DataCtlrHome)EJBHomeCache.getHome( "DataCtlr" ) ).create();
				ValidatorCtlr obValidatorCtlr = ( (ValidatorCtlrHome)EJBHomeCache.getHome( "ValidatorCtlr" ) ).create();
				try
				{
					 obDataCtlr.updateRecord(Key,vtMethodName,vtMethodParm);
				}
				catch (Exception e)
				{
					  final String strDesc;
					  strDesc = obValidatorCtlr.getErrDescription( 1017 );
					  throw (EJBException) new EJBException( "Datamate 1017:- " + strDesc );
				}
				finally
				{
				      vtMethodName=null;
				      vtMethodParm=null;
				      obDataCtlr = null ;
		  		      obValidatorCtlr = null ;

				}
		return true;
    }

	/**
	 * Same parameters as updateCustSubLimit, under a separate key.
	 */
	public boolean deleteCustSubLimit(String strBank,String strBranch,String strLimitCode) throws Exception
	{
				Vector vtMethodName=new Vector();
				Vector vtMethodParm=new Vector();
				int Key=2215;

				vtMethodName.addElement("String");
				vtMethodName.addElement("String");
				vtMethodName.addElement("String");
				vtMethodParm.addElement(strBank);
				vtMethodParm.addElement(strBranch);
				vtMethodParm.addElement(strLimitCode);

				DataCtlr obDataCtlr = ( (DataCtlrHome)EJBHomeCache.getHome( "DataCtlr" ) ).create();
				ValidatorCtlr obValidatorCtlr = ( (ValidatorCtlrHome)EJBHomeCache.getHome( "ValidatorCtlr" ) ).create();
				try
				{
					 obDataCtlr.updateRecord(Key,vtMethodName,vtMethodParm);
				}
				catch (Exception e)
				{
					  final String strDesc;
			          strDesc = obValidatorCtlr.getErrDescription( 1017 );
					  throw (EJBException) new EJBException( "Datamate 1017:- " + strDesc );
				}
				finally
				{
				      vtMethodName=null;
				      vtMethodParm=null;
				      obDataCtlr = null ;
					  obValidatorCtlr = null ;

				}
		return true;
	}

	public boolean updateLimitWiseSec(long lngCustISN,String strLimitCode,String strSubLimitCode) throws Exception
	{

				Vector vtMethodName=new Vector();
				Vector vtMethodParm=new Vector();
				int Key=2177;

				vtMethodName.addElement("long");
				vtMethodName.addElement("String");
				vtMethodName.addElement("String");
				vtMethodParm.addElement(String.valueOf(lngCustISN));
				vtMethodParm.addElement(strLimitCode);
				vtMethodParm.addElement(strSubLimitCode);

				DataCtlr obDataCtlr = ( (DataCtlrHome)EJBHomeCache.getHome( "DataCtlr" ) ).create();
				ValidatorCtlr obValidatorCtlr = ( (ValidatorCtlrHome)EJBHomeCache.getHome( "ValidatorCtlr" ) ).create();
				try
				{
					 obDataCtlr.updateRecord(Key,vtMethodName,vtMethodParm);
				}
				catch (Exception e)
				{
					  final String strDesc;
			          strDesc = obValidatorCtlr.getErrDescription( 1017 );
					  throw (EJBException) new EJBException( "Datamate 1017:- " + strDesc );
				}
				finally
				{
				      vtMethodName=null;
				      vtMethodParm=null;
				      obDataCtlr = null ;
					  obValidatorCtlr = null ;

				}
		return true;
	}

	/**
	 * Same parameters as updateLimitWiseSec; failures map to 1017.
	 */
	public boolean deleteLimitWiseSec(long lngCustISN,String strLimitCode,String strSubLimitCode) throws Exception
	{
				Vector vtMethodName=new Vector();
				Vector vtMethodParm=new Vector();
				int Key=2216;

				vtMethodName.addElement("long");
				vtMethodName.addElement("String");
				vtMethodName.addElement("String");
				vtMethodParm.addElement(String.valueOf(lngCustISN));
				vtMethodParm.addElement(strLimitCode);
				vtMethodParm.addElement(strSubLimitCode);

				DataCtlr obDataCtlr = ( (DataCtlrHome)EJBHomeCache.getHome( "DataCtlr" ) ).create();
				ValidatorCtlr obValidatorCtlr = ( (ValidatorCtlrHome)EJBHomeCache.getHome( "ValidatorCtlr" ) ).create();
				try
				{
					 obDataCtlr.updateRecord(Key,vtMethodName,vtMethodParm);
				}
				catch (Exception e)
				{
					  final String strDesc;
			          strDesc = obValidatorCtlr.getErrDescription( 1017 );
					  throw (EJBException) new EJBException( "Datamate 1017:- " + strDesc );
				}
				finally
				{
				      vtMethodName=null;
				      vtMethodParm=null;
				      obDataCtlr = null ;
		  			  obValidatorCtlr = null ;

				}
		return true;
	}

	public boolean updateCurrencyWiseLimitInfo(long lngCustISN,String strLimitCode,String strSubLimitCode) throws Exception
	{

					Vector vtMethodName=new Vector();
					Vector vtMethodParm=new Vector();
					int Key=2178;

					vtMethodName.addElement("long");
					vtMethodName.addElement("String");
					vtMethodName.addElement("String");
					vtMethodParm.addElement(String.valueOf(lngCustISN));
					vtMethodParm.addElement(strLimitCode);
					vtMethodParm.addElement(strSubLimitCode);

					DataCtlr obDataCtlr = ( (DataCtlrHome)EJBHomeCache.getHome( "DataCtlr" ) ).create();
		  			ValidatorCtlr obValidatorCtlr = ( (ValidatorCtlrHome)EJBHomeCache.getHome( "ValidatorCtlr" ) ).create();
					try
					{
						 obDataCtlr.updateRecord(Key,vtMethodName,vtMethodParm);
					}
					catch (Exception e)
					{
						  final String strDesc;
				          strDesc = obValidatorCtlr.getErrDescription( 1017 );
						  throw (EJBException) new EJBException( "Datamate 1017:- " + strDesc );
					}
					finally
					{
					      vtMethodName=null;
					      vtMethodParm=null;
					      obDataCtlr = null ;
		  			 	  obValidatorCtlr = null ;

					}
		return true;
	}

	/**
	 * Same parameters as updateCurrencyWiseLimitInfo; failures map to 1017.
	 */
	public boolean deleteCurrencyWiseLimitInfo(long lngCustISN,String strLimitCode,String strSubLimitCode) throws Exception
	{
					Vector vtMethodName=new Vector();
					Vector vtMethodParm=new Vector();
					int Key=2217;

					vtMethodName.addElement("long");
					vtMethodName.addElement("String");
					vtMethodName.addElement("String");
					vtMethodParm.addElement(String.valueOf(lngCustISN));
					vtMethodParm.addElement(strLimitCode);
					vtMethodParm.addElement(strSubLimitCode);

					DataCtlr obDataCtlr = ( (DataCtlrHome)EJBHomeCache.getHome( "DataCtlr" ) ).create();
		  			ValidatorCtlr obValidatorCtlr = ( (ValidatorCtlrHome)EJBHomeCache.getHome( "ValidatorCtlr" ) ).create();
					try
					{
						 obDataCtlr.updateRecord(Key,vtMethodName,vtMethodParm);
					}
					catch (Exception e)
					{
						  final String strDesc;
				          strDesc = obValidatorCtlr.getErrDescription( 1017 );
						  throw (EJBException) new EJBException( "Datamate 1017:- " + strDesc );
					}
					finally
					{
					      vtMethodName=null;
					      vtMethodParm=null;
					      obDataCtlr = null ;
		  			      obValidatorCtlr = null ;

					}
		return true;
	}

	/**
	 * Recomputes product values for one account and date range. strProdsOnLedbal and every
	 * ProductCode must be non-null, since equals is called on them. Only exactly "Y" assesses on
	 * ledger balance; any other value uses available balance.
	 */
	public void recalculateProducts(DHash hshInput)throws Exception
	{
		SimpleDateFormat df =new SimpleDateFormat("dd-MMM-yyyy");
		String strBank=hshInput.getString("strBank");
		String strBranch=hshInput.getString("strBranch");
    	long accountISN=hshInput.getLong("lngAccountISN");
    	double adhocLimit=hshInput.getDouble("dblAdhocLimit");
    	Date startDate=hshInput.getDate("dtFromDate");
    	Date endDate=hshInput.getDate("dtToDate");
    	String module=hshInput.getString("strModule");
    	String schemeCode=hshInput.getString("strScheme");
    	String baseCurrency=hshInput.getString("strBaseCurrency");
    	String ledBalAssessment=hshInput.getString("strProdsOnLedbal");

		double dlbd=0.0;
		double dlbdo=0.0;
		double davbd=0.0;
		double davbdo=0.0;
		double limit=0.0;
		double dp=0.0;
		double limPlusADL=0.0;
		double dpPlusADL=0.0;
		double thrld=0.0;
		double rslt=0.0;
		double ovd=0.0;
		String tableName="";
		String stype="R";
		int currentCurrency=0;
		RowSet rsSchemeInfoRow = null;
		RowSet rsResultRow = null;
		RowSet rsBalRow=null;
    	// The full product and balance pass runs once for each scheme row returned for type "R".
    	rsSchemeInfoRow = this.getSchemeDef(strBank,strBranch,stype);
    	rsSchemeInfoRow.beforeFirst();
    	while(rsSchemeInfoRow.next())
    	{
    		rsResultRow = this.getProducts(strBank, strBranch,module,schemeCode);
    		rsResultRow.beforeFirst();
    		rsBalRow=this.getAccountBalance(accountISN,startDate,endDate);
    		rsBalRow.beforeFirst();
    		// Rows whose currency matches baseCurrency, ignoring case, fill dlbd/davbd. All other
    		// currencies share dlbdo/davbdo. currentCurrency selects the pair that was just
    		// written, so each row is assessed on its own balances.
    		while(rsBalRow.next())
    		{
    				if(rsBalRow.getString("CurrencyCode").equalsIgnoreCase(baseCurrency))
    				{
    					currentCurrency=0;
    					dlbd=rsBalRow.getDouble("LedgerBalance");
    					davbd=rsBalRow.getDouble("AvailableBalance");
    				}
    				else
    				{
    					currentCurrency=1;
    					dlbdo=rsBalRow.getDouble("LedgerBalance");
    					davbdo=rsBalRow.getDouble("AvailableBalance");
    				}
    				// Rewinds the product list so every balance row is matched against all
    				// products.
    				rsResultRow.beforeFirst();
    				while(rsResultRow.next())
					{
						tableName=rsResultRow.getString("ProductCode");
						// Example: a balance of -2500.00 stores 2500.00, and a zero or positive
						// balance stores 0.
						if (tableName.equals("001")) // OD balances
						{
							if (currentCurrency==0)
							{
								if (ledBalAssessment.equals("Y"))
									if (dlbd<0.00)
										rslt=Math.abs(dlbd);
									else
										rslt=0.0;
								else
									if (davbd<0.00)
										rslt=Math.abs(davbd);
									else
										rslt=0.0;
							}
							else
							{
								if (ledBalAssessment.equals("Y"))
									if (dlbdo<0.00)
										rslt=Math.abs(dlbdo);
									else
										rslt=0;
								else
									if (davbdo<0.00)
										rslt=Math.abs(davbdo);
									else
										rslt=0;
							}
							// The account key and date stored come from the balance row, not from
							// lngAccountISN.
							this.updateProducts(rslt,rsBalRow.getLong("AccountISN"),tableName,rsBalRow.getDate("ProductDate"));
						}
						// Example: limit 10000, drawing power 8000 and adhoc 1000 give thrld 9000.
						// A balance of -9500 stores 500, and a balance of -8000 stores 0.
						if (tableName.equals("003")) // OD beyond the lower of limit and drawing power, adhoc limit included
						{
							limit=rsBalRow.getDouble("Limit");
							dp=rsBalRow.getDouble("DrawingPower");
							limPlusADL=limit+adhocLimit;
							dpPlusADL=dp+adhocLimit;
							// The adhoc limit is added to both sides, so it never changes which
							// one is lower. When the sums are equal, either branch yields the same
							// threshold.
							if (limPlusADL<dpPlusADL)
								thrld=limPlusADL;
							else
								thrld=dpPlusADL;
							if (currentCurrency==0)
							{
									if (ledBalAssessment.equals("Y"))
									{
										if (dlbd<0.00)
										{
											if (Math.abs(dlbd)>thrld)
												ovd=Math.abs(dlbd)-thrld;
											else
												ovd=0;
										}
										else
											ovd=0;
									}
									else
									{
										if (davbd<0.00)
											if (Math.abs(davbd)>thrld)
												ovd=Math.abs(davbd)-thrld;
											else
												ovd=0;
										else
											ovd=0.0;
									}
							}
							else
							{
									if (ledBalAssessment.equals("Y"))
									{
										if (dlbdo<0.00)
											if (Math.abs(dlbdo)>thrld)
												ovd=Math.abs(dlbdo)-thrld;
											else
												ovd=0;
										else
											ovd=0;
									}
									else
									{
										if (davbdo<0.00)
											if (Math.abs(davbdo)>thrld)
												ovd=Math.abs(davbdo)-thrld;
											else
												ovd=0;
										else
											ovd=0;
									}
							}
							// ovd is reassigned on every path above, so no value carries over from
							// an earlier row.
							this.updateProducts(ovd,rsBalRow.getLong("AccountISN"),tableName,rsBalRow.getDate("ProductDate"));
						}
					}//end while product
    			  }//end while Balances
    	}//end while scheme
    }
}
