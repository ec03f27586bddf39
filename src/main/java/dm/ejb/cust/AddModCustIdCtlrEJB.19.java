package dm.ejb.cust;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that deletes joint holder, partner and guarantor rows and writes one audit-trail
 * entry per changed field by comparing old and new values. Deletes run through dataCtlr, and all
 * audit writes go through insertAuditTrial.
 */
public class AddModCustIdCtlrEJB implements SessionBean {

   private ValidatorCtlr validatorCtlr;
   private DataCtlr dataCtlr;
   public static Class beanClass;

   /**
    * Removes every joint holder row for the bank, branch and account in one statement. No single
    * holder is singled out, so a caller that wants to keep some holders must insert them again
    * afterwards.
    */
   public boolean deleteJointHolder(DHash dhDelRecord) throws Exception
   { 
      String strBank=dhDelRecord.getString("strBank");
      String strBranch=dhDelRecord.getString("strBranch");
      long lngAcctISN=dhDelRecord.getLong("lngAccountISN");
      // Only the two strings are escaped. The account number is a long and goes in unquoted, so it
      // can only ever be digits and a sign.
      String query="Delete from JointHolders where bank='"+sqlLiteral(strBank)+"' and branch='"+sqlLiteral(strBranch)+"' and AccountISN="+lngAcctISN;

      try{
         dataCtlr.deleteRecord(query);
         return true;
      }
      catch(Exception e){
         // EJBException is a system exception, so the container rolls back the current transaction
         // and discards this bean instance. Only the cause's message is carried over.
         throw new EJBException(e.getMessage());
      }
   }

   /**
    * Pairs old and new entries by list position, not by any key, so both lists must be in the same
    * order. A size mismatch throws before any audit row is written, and two empty lists write
    * nothing and return true.
    */
   public boolean insertJointAudit(DHash dhAuditRecord,ArrayList al, ArrayList Newal) throws Exception
   {
      // One flag is shared by every field, so each block below resets it to "M" before testing for
      // add or delete. Otherwise a previous field's "A" or "D" would leak into the next field.
      String strNewRecord = "M";
        // sentinel date meaning "no date set"
        Date DFlag = new Date(-1900,0,0);

      // Every key read below must hold a non-null string or date, because methods are called
      // directly on the returned value and a null would throw NullPointerException.
      if(al.size()==Newal.size()){
         if (al.size() > 0) {      
            for (int i = 0; i < al.size(); i++) {
               DHash dhOldAdd = (DHash) al.get(i);
               DHash dhNewAdd = (DHash) Newal.get(i);


               System.out.println("%%%%%%%% dhOldAdd********"+dhOldAdd);
               System.out.println("%%%%%%%% dhNewAdd********"+dhNewAdd);

               // Case-only changes are not audited because equalsIgnoreCase treats "abc" and "ABC"
               // as equal. The add test runs before the delete test, so an old value of "  " and a
               // new value of "" still differ and are logged as "A".
               if(!(dhOldAdd.getString ("strBank").equalsIgnoreCase(dhNewAdd.getString("strBank")))){
                        System.out.println("%%%%%%%%% inside strBank****");
                        strNewRecord = "M";
                        if(dhOldAdd.getString("strBank").trim().equals(""))
                           strNewRecord = "A";
                        else if(dhNewAdd.getString("strBank").trim().equals(""))
                           strNewRecord = "D";

                        insertAuditTrial(
                                         dhAuditRecord,
                                         dhOldAdd.getString("strBank"),
                                         dhNewAdd.getString("strBank"),
                                         "Bank",
                                         strNewRecord
                                        );
               }
               if(!(dhOldAdd.getString ("strBranch").equalsIgnoreCase(dhNewAdd.getString("strBranch")))){
                        System.out.println("%%%%%%%%% inside strBranch****");
                         strNewRecord = "M";
                        if(dhOldAdd.getString("strBranch").trim().equals(""))
                           strNewRecord = "A";
                        else if(dhNewAdd.getString("strBranch").trim().equals(""))
                           strNewRecord = "D";

                        insertAuditTrial(
                                         dhAuditRecord,
                                         dhOldAdd.getString("strBranch"),
                                         dhNewAdd.getString("strBranch"),
                                         "Branch",
                                         strNewRecord
                                        );

               }if(!(dhOldAdd.getString ("strModule").equalsIgnoreCase(dhNewAdd.getString("strModule"))))
				{
										System.out.println("%%%%%%%%% inside strModule****");
										 strNewRecord = "M";
										if(dhOldAdd.getString("strModule").trim().equals(""))
											strNewRecord = "A";
										else if(dhNewAdd.getString("strModule").trim().equals(""))
											strNewRecord = "D";

										insertAuditTrial(
														dhAuditRecord,
														dhOldAdd.getString("strModule"),
														dhNewAdd.getString("strModule"),
														"Module",
														strNewRecord
														);

				}
               if(!(dhOldAdd.getString ("strScheme").equalsIgnoreCase(dhNewAdd.getString("strScheme")))){
                        System.out.println("%%%%%%%%% inside strScheme****");
                         strNewRecord = "M";
                        if(dhOldAdd.getString("strScheme").trim().equals(""))
                           strNewRecord = "A";
                        else if(dhNewAdd.getString("strScheme").trim().equals(""))
                           strNewRecord = "D";

                        insertAuditTrial(
                                         dhAuditRecord,
                                         dhOldAdd.getString("strScheme"),
                                         dhNewAdd.getString("strScheme"),
                                         "Scheme",
                                         strNewRecord
                                        );

               }if(!(dhOldAdd.getString ("strAccountNo").equalsIgnoreCase(dhNewAdd.getString("strAccountNo")))){
                        System.out.println("%%%%%%%%% inside strAccountNo****");
                         strNewRecord = "M";
                        if(dhOldAdd.getString("strAccountNo").trim().equals(""))
                           strNewRecord = "A";
                        else if(dhNewAdd.getString("strAccountNo").trim().equals(""))
                           strNewRecord = "D";

                        insertAuditTrial(
                                         dhAuditRecord,
                                         dhOldAdd.getString("strAccountNo"),
                                         dhNewAdd.getString("strAccountNo"),
                                         "AccountNo",
                                         strNewRecord
                                        );

               }

               if(!(dhOldAdd.getString("strCustomerId").equalsIgnoreCase(dhNewAdd.getString("strCustomerId")))){
                        System.out.println("%%%%%%%%% inside strCustomerId****");
                        strNewRecord = "M";
                        if(dhOldAdd.getString("strCustomerId").trim().equals(""))
                           strNewRecord = "A";
                        else if(dhNewAdd.getString("strCustomerId").trim().equals(""))
                           strNewRecord = "D";

                        insertAuditTrial(
                                         dhAuditRecord,
                                         dhOldAdd.getString("strCustomerId"),
                                         dhNewAdd.getString("strCustomerId"),
                                         "JointHldrCustId",
                                         strNewRecord
                                        );

               }

               // For numeric fields, zero stands for "absent". The values are written as decimal
               // text, so an add is logged with an old value of "0" (e.g. "0" -> "1234") rather
               // than the blank used for dates.
               if( (dhOldAdd.getLong (  "lngAccountISN" ) ) != ( dhNewAdd.getLong("lngAccountISN") ) ){

                        System.out.println("%%%%%%%%% inside lngAccountISN****");
                               strNewRecord = "M";

                        if( (dhOldAdd.getLong(  "lngAccountISN" ) ) == ( 0 ) )
                           strNewRecord = "A";
                        else if( (dhNewAdd.getLong( "lngAccountISN" ) ) == ( 0 ) )
                           strNewRecord = "D";

                        insertAuditTrial(
                                         dhAuditRecord,
                                         ""+dhOldAdd.getLong("lngAccountISN")+"",
                                         ""+dhNewAdd.getLong("lngAccountISN")+"",
                                         "AccountISN", strNewRecord  );

		}
               if(  ( dhOldAdd.getLong("lngCustISN") ) != ( dhNewAdd.getLong("lngCustISN") ) ){

                               strNewRecord = "M";

                        if( ( dhOldAdd.getLong( "lngCustISN" ) ) == ( 0 ) )
                           strNewRecord = "A";
                        else if( ( dhNewAdd.getLong( "lngCustISN" ) ) == ( 0 ) )
                           strNewRecord = "D";

                        insertAuditTrial(
                                         dhAuditRecord,
                                         ""+dhOldAdd.getLong("lngCustISN")+"",
                                         ""+dhNewAdd.getLong("lngCustISN")+"",
                                         "JointHldrCustISN", strNewRecord  );

		}
               if(  ( dhOldAdd.getString("strSigCaptured")).equalsIgnoreCase(dhNewAdd.getString("strSigCaptured")) == false ){

                         strNewRecord = "M";
                        if(dhOldAdd.getString("strSigCaptured").trim().equals(""))
                           strNewRecord = "A";
                        else if(dhNewAdd.getString("strSigCaptured").trim().equals(""))
                           strNewRecord = "D";

                        insertAuditTrial(
                           dhAuditRecord,
                           dhOldAdd.getString("strSigCaptured"),
                           dhNewAdd.getString("strSigCaptured"),
                           "SignatureCaptured",
                           strNewRecord);

		}

               if(  ( dhOldAdd.getString("strOperateFlag")).equalsIgnoreCase(dhNewAdd.getString("strOperateFlag")) == false ){

                         strNewRecord = "M";
                        if(dhOldAdd.getString("strOperateFlag").trim().equals(""))
                           strNewRecord = "A";
                        else if(dhNewAdd.getString("strOperateFlag").trim().equals(""))
                           strNewRecord = "D";

                        insertAuditTrial(
                           dhAuditRecord,
                           dhOldAdd.getString("strOperateFlag"),
                           dhNewAdd.getString("strOperateFlag"),
                           "OperateFlag",
                           strNewRecord);

		}

                    // Date.equals compares milliseconds, so two dates on the same day with
                    // different times count as a change. If both sides hold the sentinel, they are
                    // equal and nothing is logged.
                    if( ! ( dhOldAdd.getDate("dtGuardDOB") ).equals( dhNewAdd.getDate("dtGuardDOB")) ){
                        // Output looks like 05-Mar-1990, and the month abbreviation follows the
                        // default locale. Both dates are formatted before the sentinel check, so a
                        // sentinel date is formatted and then replaced by a single space.
                        SimpleDateFormat sqlDate = new SimpleDateFormat("dd-MMM-yyyy");
                        String strOldSignDate=sqlDate.format(dhOldAdd.getDate("dtGuardDOB"));
                        String strNewSignDate=sqlDate.format(dhNewAdd.getDate("dtGuardDOB"));

                        strNewRecord = "M";
                        // Equality with the sentinel holds only for a date built from the same
                        // fields in the same default time zone. The constructor counts years from
                        // 1900, so -1900 means year 0, and day 0 rolls back to the last day of the
                        // previous month.
                        if(dhOldAdd.getDate("dtGuardDOB").equals(DFlag)){
                           strNewRecord = "A";
                           strOldSignDate = " ";
                        }
                        else if(dhNewAdd.getDate("dtGuardDOB").equals(DFlag)){
                           strNewRecord = "D";
                           strNewSignDate = " ";
      	                }

                        insertAuditTrial(
                                         dhAuditRecord,
                                         strOldSignDate,
                                         strNewSignDate,
                                         "MINORDOB" ,
                                         strNewRecord
                                        );

		}
               
               if(  ( dhOldAdd.getString("strNomMinor")).equalsIgnoreCase(dhNewAdd.getString("strNomMinor")) == false ){

                         strNewRecord = "M";
                        if(dhOldAdd.getString("strNomMinor").trim().equals(""))
                           strNewRecord = "A";
                        else if(dhNewAdd.getString("strNomMinor").trim().equals(""))
                           strNewRecord = "D";

                        insertAuditTrial(
                           dhAuditRecord,
                           dhOldAdd.getString("strNomMinor"),
                           dhNewAdd.getString("strNomMinor"),
                           "MINOR",
                           strNewRecord);

		}
                
                if(  ( dhOldAdd.getString("strRelationWithMinor")).equalsIgnoreCase(dhNewAdd.getString("strRelationWithMinor")) == false ){

                         strNewRecord = "M";
                        if(dhOldAdd.getString("strRelationWithMinor").trim().equals(""))
                           strNewRecord = "A";
                        else if(dhNewAdd.getString("strRelationWithMinor").trim().equals(""))
                           strNewRecord = "D";

                        insertAuditTrial(
                           dhAuditRecord,
                           dhOldAdd.getString("strRelationWithMinor"),
                           dhNewAdd.getString("strRelationWithMinor"),
                           "RELATIONWITHGUARDIAN",
                           strNewRecord);

		}
                
                if(  ( dhOldAdd.getString("strGuardCustomerName")).equalsIgnoreCase(dhNewAdd.getString("strGuardCustomerName")) == false ){

                         strNewRecord = "M";
                        if(dhOldAdd.getString("strGuardCustomerName").trim().equals(""))
                           strNewRecord = "A";
                        else if(dhNewAdd.getString("strGuardCustomerName").trim().equals(""))
                           strNewRecord = "D";

                        insertAuditTrial(
                           dhAuditRecord,
                           dhOldAdd.getString("strGuardCustomerName"),
                           dhNewAdd.getString("strGuardCustomerName"),
                           "GUARDIANNAME",
                           strNewRecord);

		}
                
                 if( ( dhOldAdd.getLong("lngGuardCustISN") ) != ( dhNewAdd.getLong("lngGuardCustISN") ) ){

                               strNewRecord = "M";

                        if( ( dhOldAdd.getLong( "lngGuardCustISN" ) ) == ( 0 ) )
                           strNewRecord = "A";
                        else if( ( dhNewAdd.getLong( "lngGuardCustISN" ) ) == ( 0 ) )
                           strNewRecord = "D";

                        insertAuditTrial(
                                         dhAuditRecord,
                                         ""+dhOldAdd.getLong("lngGuardCustISN")+"",
                                         ""+dhNewAdd.getLong("lngGuardCustISN")+"",
                                         "GUARDIANISN", strNewRecord  );

		}







            }
         }

         return true;
      }
      else
         throw new EJBException("Old and New Arraylist are not of equal size");
   }

   /**
    * Audits one document against the rows already stored. Every row whose DocumentCode matches
    * exactly (case-sensitive) is compared field by field. If none match, five "A" entries are
    * written with a blank old value.
    */
   public boolean insertDocumentAudit(RowSet rswResult, DHash dhAuditRecord) throws Exception {
      java.util.Date dtExpiryDate = dhAuditRecord.getDate("DateExpiryDoc");
      java.util.Date dtReceivedDate =dhAuditRecord.getDate("DateRecieveDoc");
      String strDocNumber = dhAuditRecord.getString("DocNumber");
      String strPlaceOfIssue = dhAuditRecord.getString("PlaceOfIssue");
      java.util.Date dtIssueDate = dhAuditRecord.getDate("DateIssueDoc");
      boolean blnNewRecord=true;
      String strDocCode=dhAuditRecord.getString("DocumentCode");

      // All three new dates are formatted before the scan, so each must be present even when no
      // stored row matches.
      java.text.SimpleDateFormat sqlDate = new java.text.SimpleDateFormat("dd-MMM-yyyy");
      String strDBExpiryDate="";
      String strDBReceivedDate="";
      String strDBIssueDate="";
      String strNewExpiryDate=sqlDate.format(dtExpiryDate);
      String strNewReceivedDate=sqlDate.format(dtReceivedDate);
      String strNewIssueDate=sqlDate.format(dtIssueDate);

      // Rewinds the cursor so the scan always covers every row, whatever position an earlier
      // reader left it at.
      rswResult.beforeFirst();
      while(rswResult.next()){


         if(rswResult.getString("DocumentCode").equals(strDocCode)){
            // The stored value may be a java.sql.Date, but equality still compares milliseconds. A
            // new date that carries a time of day is reported as changed against a stored midnight
            // value.
            if(!dtExpiryDate.equals(rswResult.getDate("ExpiryDate"))){
               strDBExpiryDate=sqlDate.format(rswResult.getDate("ExpiryDate"));
               insertAuditTrial(dhAuditRecord,strDBExpiryDate,strNewExpiryDate,"ExpiryDate","M");
            }
            if(!dtReceivedDate.equals(rswResult.getDate("ReceivedDate"))){
               strDBReceivedDate=sqlDate.format(rswResult.getDate("ReceivedDate"));
               insertAuditTrial(dhAuditRecord,strDBReceivedDate,strNewReceivedDate,"ReceivedDate","M");
            }
            if(!dtIssueDate.equals(rswResult.getDate("IssueDate"))){

               strDBIssueDate=sqlDate.format(rswResult.getDate("IssueDate"));
               insertAuditTrial(dhAuditRecord,strDBIssueDate,strNewIssueDate,"IssueDate","M");
            }
            // DocNo and PlaceOfIssue ignore case, unlike the DocumentCode match above.
            if(!strDocNumber.equalsIgnoreCase(rswResult.getString("DocNo"))){
               insertAuditTrial(dhAuditRecord,rswResult.getString("DocNo"),strDocNumber,"DocNo","M");
            }
            if(!strPlaceOfIssue.equalsIgnoreCase(rswResult.getString("PlaceOfIssue"))){
               insertAuditTrial(dhAuditRecord,rswResult.getString("PlaceOfIssue"),strPlaceOfIssue,"PlaceOfIssue","M");
            }
            // Set for every matching row. If several rows share the code, each one produces its
            // own set of "M" entries.
            blnNewRecord=false;
         }



      }

      // Reached only when no stored row had this code. The single-space old value matches the
      // blank used for dates elsewhere in this class.
      if(blnNewRecord){
         insertAuditTrial(dhAuditRecord," ",strNewExpiryDate,"ExpiryDate","A");
         insertAuditTrial(dhAuditRecord," ",strNewReceivedDate,"ReceivedDate","A");
         insertAuditTrial(dhAuditRecord," ",strNewIssueDate,"IssueDate","A");
         insertAuditTrial(dhAuditRecord," ",strDocNumber,"DocNo","A");
         insertAuditTrial(dhAuditRecord," ",strPlaceOfIssue,"PlaceOfIssue","A");
      }


      return true;
   }

			 ////////////Partner's Details/////////////////

 public RowSet getPartnerOfficial( String strBank, String strBranch, long lngAccountISN ) throws Exception {

      String query = "select * from PartnersOfficials where bank='" + sqlLiteral(strBank)
			 	+ "' and Branch='" + sqlLiteral(strBranch) + "'"
		        + " and AccountISN=" + lngAccountISN;

		// Any failure while fetching or checking is reported as the same "No Record" message, and
		// the original cause is dropped.
		RowSet rswResult = null;
		try {
			rswResult = dataCtlr.getRowSet( query );
			validatorCtlr.valCheckRowSet( rswResult );
		} catch( Exception x ) {
			throw new EJBException( "No Record in PartnerOfficial" );
		}

		return rswResult;
	}
	
	/**
	 * Deletes all partner and official rows for the account. A failure surfaces only as the fixed
	 * message below.
	 */
	public boolean deletePartnerOfficial( String strBank, String strBranch, long lngAccountISN ) throws Exception {


		String query = "delete from PartnersOfficials where bank='" + sqlLiteral(strBank)
				+ "' and Branch='" + sqlLiteral(strBranch) + "'"
				+ " and AccountISN=" + lngAccountISN;

		try {
			dataCtlr.deleteRecord( query );

		} catch( Exception e ) {
			throw new EJBException( "Could not delete Record from PartnersOfficial table" );
		}

		return true;
	}

	/**
	 * Same pairing, size rule and A/M/D classification as insertJointAudit. The keys differ,
	 * though: some lack the str/lng prefix ("Branch", "Module", "Scheme", "AccountNo",
	 * "AccountISN"), and the callers' maps must use exactly these spellings.
	 */
	public boolean insertPartnerAudit(DHash dhAudit,ArrayList OldArrayList, ArrayList NewArrayList) throws Exception
			{
			// Reset before every field for the same reason as in insertJointAudit, because one
			// flag is shared across all fields.
			String strNewRecord = "M";
               // sentinel date meaning "no date set"
               Date DFlag = new Date(-1900,0,0);


			if(OldArrayList.size()==NewArrayList.size()){
			    if (OldArrayList.size() > 0) {
				    for (int i = 0; i < OldArrayList.size(); i++) {
					    DHash dhOldPart = (DHash) OldArrayList.get(i);
					    DHash dhNewPart = (DHash) NewArrayList.get(i);

                              if(!(dhOldPart.getString("strBank").equalsIgnoreCase(dhNewPart.getString("strBank")))){
                                     strNewRecord = "M";
                                     if(dhOldPart.getString("strBank").trim().equals(""))
							         strNewRecord = "A";
						         else if(dhNewPart.getString("strBank").trim().equals(""))
							         strNewRecord= "D";

						          insertAuditTrial(
										dhAudit,
										dhOldPart.getString("strBank"),
										dhNewPart.getString("strBank"),
										"Bank",strNewRecord
									);

						          }
                              if(!(dhOldPart.getString("Branch").equalsIgnoreCase(dhNewPart.getString("Branch")))){
                                     strNewRecord = "M";
                                     if(dhOldPart.getString("Branch").trim().equals(""))
							         strNewRecord = "A";
						         else if(dhNewPart.getString("Branch").trim().equals(""))
							         strNewRecord= "D";

						          insertAuditTrial(
										dhAudit,
										dhOldPart.getString("Branch"),
										dhNewPart.getString("Branch"),
										"Branch",strNewRecord
									);

						          }
									
                   			if(!(dhOldPart.getString("Module").equalsIgnoreCase(dhNewPart.getString("Module")))){
												strNewRecord = "M";
												if(dhOldPart.getString("Module").trim().equals(""))
										         strNewRecord = "A";
								         else if(dhNewPart.getString("Module").trim().equals(""))
										         strNewRecord= "D";
		
								          insertAuditTrial(
												dhAudit,
												dhOldPart.getString("Module"),
												dhNewPart.getString("Module"),
												"Module",strNewRecord
											);
		
								          }
									
                               if(!(dhOldPart.getString("Scheme").equalsIgnoreCase(dhNewPart.getString("Scheme")))){
                                     strNewRecord = "M";
                                     if(dhOldPart.getString("Scheme").trim().equals(""))
							         strNewRecord = "A";
						         else if(dhNewPart.getString("Scheme").trim().equals(""))
							         strNewRecord= "D";

						          insertAuditTrial(
										dhAudit,
										dhOldPart.getString("Scheme"),
										dhNewPart.getString("Scheme"),
										"Scheme",strNewRecord
									);

						          }

  	                         if(!(dhOldPart.getString("AccountNo").equalsIgnoreCase(dhNewPart.getString("AccountNo")))){
                                     strNewRecord = "M";
                                     if(dhOldPart.getString("AccountNo").trim().equals(""))
							         strNewRecord = "A";
						         else if(dhNewPart.getString("AccountNo").trim().equals(""))
							         strNewRecord= "D";

						          insertAuditTrial(
										dhAudit,
										dhOldPart.getString("AccountNo"),
										dhNewPart.getString("AccountNo"),
										"AccountNo",strNewRecord
									);

						          }

                               if( ( dhOldPart.getString("strCustomerID")).equalsIgnoreCase(dhNewPart.getString("strCustomerID")) == false ){

                                     strNewRecord = "M";
                                     if(dhOldPart.getString("strCustomerID").trim().equals(""))
							         strNewRecord = "A";
						         else if(dhNewPart.getString("strCustomerID").trim().equals(""))
							         strNewRecord= "D";

						          insertAuditTrial(
										dhAudit,
										dhOldPart.getString("strCustomerID"),
										dhNewPart.getString("strCustomerID"),
										"PartnerCustId",strNewRecord
									);

						          }

                               // Zero is treated as "no account" for the add and delete
                               // classification.
                               if( ( dhOldPart.getLong("AccountISN") ) != ( dhNewPart.getLong("AccountISN") ) ){

                                     strNewRecord = "M";

                                     if( ( dhOldPart.getLong("AccountISN") ) == ( 0 ) )
							         strNewRecord = "A";
						         else if( ( dhNewPart.getLong("AccountISN" ) ) == ( 0 ) )
							         strNewRecord= "D";

						          insertAuditTrial(
										dhAudit,
										""+dhOldPart.getLong("AccountISN")+"",
										""+dhNewPart.getLong("AccountISN")+"",
										"AccountISN",
                                strNewRecord  );

						          }

                               if(  ( dhOldPart.getLong("lngCustISN") ) != ( dhNewPart.getLong("lngCustISN") ) ){

                                     strNewRecord = "M";

                                     if( ( dhOldPart.getLong("lngCustISN") ) == ( 0 ) )
							         strNewRecord = "A";
						         else if( ( dhNewPart.getLong("lngCustISN") ) == ( 0 ) )
							         strNewRecord= "D";

						          insertAuditTrial(
										dhAudit,
										""+dhOldPart.getLong("lngCustISN")+"",
										""+dhNewPart.getLong("lngCustISN")+"",
										"PartnerISN",
                                strNewRecord  );

						          }

                                 if(  ( dhOldPart.getString("strCustomerName")).equalsIgnoreCase(dhNewPart.getString("strCustomerName")) == false ){

                                     strNewRecord = "M";
                                     if(dhOldPart.getString("strCustomerName").trim().equals(""))
							         strNewRecord = "A";
						         else if(dhNewPart.getString("strCustomerName").trim().equals(""))
							         strNewRecord= "D";

						          insertAuditTrial(
										dhAudit,
										dhOldPart.getString("strCustomerName"),
										dhNewPart.getString("strCustomerName"),
										"Name",strNewRecord
									);

						          }

                                if(  ( dhOldPart.getString("strType")).equalsIgnoreCase(dhNewPart.getString("strType")) == false ){

                                     strNewRecord = "M";
                                     if(dhOldPart.getString("strType").trim().equals(""))
							         strNewRecord = "A";
						         else if(dhNewPart.getString("strType").trim().equals(""))
							         strNewRecord= "D";

						          insertAuditTrial(
										dhAudit,
										dhOldPart.getString("strType"),
										dhNewPart.getString("strType"),
										"RprsntvType",strNewRecord
									);

						          }

                              if(  ( dhOldPart.getString("strDesignation")).equalsIgnoreCase(dhNewPart.getString("strDesignation")) == false ){

                                     strNewRecord = "M";
                                     if(dhOldPart.getString("strDesignation").trim().equals(""))
							         strNewRecord = "A";
						         else if(dhNewPart.getString("strDesignation").trim().equals(""))
							         strNewRecord= "D";

						          insertAuditTrial(
										dhAudit,
										dhOldPart.getString("strDesignation"),
										dhNewPart.getString("strDesignation"),
										"Designation",strNewRecord
									);

						          }

                                  if(  ( dhOldPart.getString("strOperator")).equalsIgnoreCase(dhNewPart.getString( "strOperator")) == false ){

                                     strNewRecord = "M";
                                     if(dhOldPart.getString("strOperator").trim().equals(""))
							         strNewRecord = "A";
						         else if(dhNewPart.getString( "strOperator").trim().equals(""))
							         strNewRecord= "D";

						          insertAuditTrial(
										dhAudit,
										dhOldPart.getString("strOperator"),
										dhNewPart.getString("strOperator"),
										"Operator",strNewRecord
									);

						          }

                                if(  ( dhOldPart.getString("strSigncap")).equalsIgnoreCase(dhNewPart.getString("strSigncap")) == false ){

                                     strNewRecord = "M";
                                     if(dhOldPart.getString("strSigncap").trim().equals(""))
							         strNewRecord = "A";
						         else if(dhNewPart.getString("strSigncap").trim().equals(""))
							         strNewRecord= "D";

						          insertAuditTrial(
										dhAudit,
										dhOldPart.getString("strSigncap"),
										dhNewPart.getString("strSigncap"),
										"SignatureCaptured",strNewRecord
									);

						          }

                          // The sentinel side is written as a single space so the sentinel date
                          // never reaches the audit trail.
                          if( ! ( dhOldPart.getDate("dtDOB") ).equals( dhNewPart.getDate("dtDOB")) ){

                              SimpleDateFormat sqlDate = new SimpleDateFormat("dd-MMM-yyyy");
                              String strOldDOB = sqlDate.format(dhOldPart.getDate("dtDOB"));
                              String strNewDOB = sqlDate.format(dhNewPart.getDate("dtDOB"));

                                     strNewRecord = "M";
                                     if(dhOldPart.getDate("dtDOB").equals(DFlag)){
							         strNewRecord = "A";
                                          strOldDOB = " ";
                                     }
						         else if(dhNewPart.getDate("dtDOB").equals(DFlag)){
							         strNewRecord= "D";
                                          strNewDOB = " ";
                                     }
						          insertAuditTrial(
										dhAudit,
										strOldDOB,
										strNewDOB,
										"DateOfBirth",strNewRecord
									);

						          }

                               // Exact double comparison, so 1500.0 and 1500.0000001 count as a
                               // change. The text form of a double keeps a fraction, e.g. 1500 is
                               // written as "1500.0".
                               if( ( dhOldPart.getDouble("intWorth") ) != ( dhNewPart.getDouble("intWorth") ) ){

                                     strNewRecord = "M";

                                     if( ( dhOldPart.getDouble("intWorth") ) == ( 0 ) )
							         strNewRecord = "A";
						         else if( ( dhNewPart.getDouble("intWorth") ) == ( 0 ) )
							         strNewRecord= "D";

						          insertAuditTrial(
										dhAudit,
										""+dhOldPart.getDouble("intWorth")+"",
										""+dhNewPart.getDouble("intWorth")+"",
										"NetWorth",
                                strNewRecord  );
      								}

	    }
		}
      return true;
		}
    else
			throw new EJBException("Old and New Arraylist are not of equal size");
	}
		
	 ////////////End PArtner's Details /////////////////
	 
		////////////Guarantor Details /////////////////
	public boolean deleteGuarantor( String strBank, String strBranch, long lngAccountISN ) throws Exception {


		String query = "delete from Guarantors where bank='" + sqlLiteral(strBank)
				+ "' and Branch='" + sqlLiteral(strBranch) + "'"
				+ " and AccountISN=" + lngAccountISN;

		try {
			dataCtlr.deleteRecord( query );

		} catch( Exception e ) {
			throw new EJBException( "Could not delete Record from Guarantors table" );
		}

		return true;
	}
	
	////////////End Guarantor Details /////////////////

	private static String sqlLiteral( String value ) {
		// Doubles each single quote so that O'Neil becomes O''Neil inside the quoted literal. A
		// null stays null, and string concatenation then writes the four letters null between the
		// quotes.
		return value == null ? null : value.replaceAll( "'", "''" );
	}
}
