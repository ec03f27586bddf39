package dm.ejb.cust;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

// Session bean handling customer account nominees, introducers, MIS codes, lookups and related
// customer data.
public class AddModCustIdCtlrEJB implements SessionBean {
    private DataCtlr dataCtlr;
    private ValidatorCtlr validatorCtlr;
    private CalculateCtlr calculateCtlr;
    public static Class cachedClass;
    
    /** Check for valid Relation */
    public String chkNominee(String strBank, String strRelation,
            String strCatagory) throws Exception {
        String strSql = "";
        RowSet rs = null;
        String strCount = "";
        strSql = "Select Description From  Relations  where Bank ='" + sqlText(strBank)
                + "' and Relation = '" + sqlText(strRelation) + "'";
        rs = dataCtlr.getRowSet(strSql);
        // Every failure, including no matching row, is reported as an invalid relation code. The
        // Description of the first row is returned.
        try {
            validatorCtlr.valCheckRowSet(rs);
            rs.first();
            strCount = rs.getString("Description");
            
        } catch (Exception e) {
            throw new EJBException("Not a Valid Relation Code");
        }
        rs = null;
        rs = null;
        return strCount;
    }
    
    /******************************************************************************
     * Inserts the Nominee details into the Nominees table, replacing the         *
     * existing nominees of the account.                                          *
     * Parameters: DHash parameters ........Account keys and flags,               *
     * ArrayList tranRecordMap ..New Data of Nominee, *
     * ArrayList auditDiffMap ..Old Data of Nominee, *
     ******************************************************************************/
    
    public boolean insertNomineeDet(DHash parameters, ArrayList tranRecordMap,
            ArrayList auditDiffMap) throws Exception {
        
        // Date(int,int,int) adds 1900 to the year and rolls day 0 back into the previous month, so
        // this is a fixed sentinel date. equals() compares exact milliseconds, so only a date
        // equal to this same local-midnight value counts as "zero".
        Date blnZeroDate = new Date(-1900, 0, 0);
        String 	strBankCode = parameters.getString("strBank"),
        strBranchCode = parameters.getString("strBranch"),
        strModuleCode = parameters.getString("strModule"),
        strSchemeCode = parameters.getString("strScheme"),
        strAcNo= parameters.getString("strAccountNo"),
        strNomCustomerId = "",
        strCustomerId = parameters.getString("strCustomerId"),
        strUserCode = parameters.getString("strUserCode");
        long lngAcISN = parameters.getLong("lngAccountISN");
        Date dtCurDate = parameters.getDate("dtCurrentDate");
        long lngNomCustISN = 0 ;
                       
        String  strDesc = "",
        strSql = "",

        strNomCustId="",
        strNomRelation = "",
        strNomMinor = "",
        strNomRegNo = "",
        
        strTitle = "",
        strNomName = "",

        strRegDate = " ",
        strDOB = " ",

        strGuardCustID = " ";
        
        DHash nominees = new DHash();
        String strGuardRelation = "";
        long lngGuardCustISN = 0;
        String strGuardNewCust = "";
        String strGuardName = "";
        boolean insertIntoNomineeAuditTbl = false;
        
        if (parameters.containsKey("blnModification")){
            insertIntoNomineeAuditTbl = parameters.getBoolean("blnModification");
        }
        // All existing nominees of the account are deleted before any insert, so the list in
        // tranRecordMap replaces them completely. The serial query below therefore restarts at 1
        // for this account.
        deleteNominee(strBankCode,strBranchCode,lngAcISN);
        SimpleDateFormat  objDFormat = null;
        for (int i = 0; i < tranRecordMap.size(); i++) {
            nominees = new DHash();
            nominees = (DHash) tranRecordMap.get(i);
            
            strNomRelation = nominees.getString("strNomRelation");
            strDesc = nominees.getString("strDescription");
            strNomMinor = nominees.getString("strNomMinor");
            strNomRegNo = nominees.getString("strNomRegistrationNo");
            int intGuardDay = nominees.getInt("intGuardDOBDay");
            strGuardRelation = nominees.getString("strRelationWithMinor");
            nominees.getString("strGuardDescription");
            strNomName = nominees.getString("strCustomerName");
            strNomCustId = nominees.getString("strCustId");
            lngNomCustISN = nominees.getLong("lngCustISN");
            strNomCustomerId = nominees.getString("strNewCust");
            strGuardName = nominees.getString("strGuardCustomerName");
            strGuardCustID = nominees.getString("strGuardCustId");
            lngGuardCustISN = nominees.getLong("lngGuardCustISN");
            strGuardNewCust = nominees.getString("strGuardNewCust");
            strTitle = nominees.getString("strNomTitle");
            
            Date dtRegDate= nominees.getDate("dtRegDate");
            Date dtGuardDOB = nominees.getDate("dtGuardDOB");
            
            strGuardCustID =" ";

                // Both dates are formatted before the sentinel check, so a null date fails here
                // rather than being stored blank. Dates are stored as dd-MMM-yyyy text, and the
                // sentinel date is stored as an empty string.
                objDFormat = new SimpleDateFormat("dd-MMM-yyyy");
                strRegDate = objDFormat.format(dtRegDate);
                strDOB = objDFormat.format(dtGuardDOB);

                if (blnZeroDate.equals(dtRegDate)) {
                strRegDate = "";
           }
                if (blnZeroDate.equals(dtGuardDOB)) {
                strDOB = "";
                }

            String strGuardRegNo=" ";
            

            // The next serial is the current maximum plus one, or 1 when the account has no rows.
            // For example, existing serials 1 and 2 give 3. It is queried on every pass because
            // each insert raises the maximum.
            strSql= " select nvl(max(NomineeSerial+1),1) from Nominees where AccountISN="+lngAcISN;
            RowSet rset = dataCtlr.getRowSet(strSql);
            rset.first();
            int intNomineeSerial = rset.getInt(1);
            long lngIsn = 0;
            long lngNominneeIsn =0;
			// A minor nominee is linked through the guardian's ISN
			if (strNomMinor.equalsIgnoreCase("Y")){
				lngNominneeIsn= lngGuardCustISN;
			}else{
				lngNominneeIsn= lngNomCustISN;
			}
			
            // The column list and the value list must stay in the same order. GUARDIANTITLE takes
            // strGuardRegNo, which is always a single space here.
            strSql = "insert into Nominees (BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN,NOMINEESERIAL,NOMINEECUSTID,NOMINEECUSTISN,TITLE,NOMINEENAME,RELATION,MINOR,NOMINATIONREGNO,DATEREGISTRATION,NOMINEEDOB,GUARDIANTITLE,GUARDIANNAME,RELATIONWITHMINOR,GUARDIAN) values ('"
                    +sqlText(strBankCode)+"','"+ sqlText(strBranchCode)+"','"+sqlText(strModuleCode)+"','"+ sqlText(strSchemeCode) +"','"+ sqlText(strAcNo)+"',"
                    + lngAcISN+","+intNomineeSerial+",'"+sqlText(strNomCustId)+"',"+lngNominneeIsn+",'"+sqlText(strTitle)+"','"+sqlText(strNomName)+"','"+sqlText(strNomRelation)
                    +"','"+sqlText(strNomMinor)+"','"+sqlText(strNomRegNo)+"','"+sqlText(strRegDate)+"','"+sqlText(strDOB)+"','"+sqlText(strGuardRegNo)+"','"+sqlText(strGuardName)+"','"+sqlText(strGuardRelation)+"',"
                    + lngGuardCustISN+")";
            
            // A row whose strNomCustId is exactly one space is not inserted. Since the old
            // nominees are already deleted, such an entry simply drops out. Its serial is not used
            // up, because the next query sees no new row.
            if (!strNomCustId.equals(" ")) {
                int intNoOf = dataCtlr.addNewRecord(strSql);
                // An insert that affects no rows stops the loop with an EJBException. This method
                // does not itself restore the deleted or already inserted rows.
                if (intNoOf== 0) {
                    throw new EJBException("Could not insert into Nominee table");
                }
            }
        }
        // The audit rows are written only when the blnModification key is present and true, and
        // only after every nominee row has been inserted.
        if(insertIntoNomineeAuditTbl){
            insertNomineeAudit(parameters, auditDiffMap,  tranRecordMap);
        }
        return true;
    }
    public boolean addNominee(Hashtable nomHashTab, Hashtable hshAcKeys)
    throws Exception {
        RowSet rst = null;
        
        String 	strBankCode = (String)hshAcKeys.get("ParentBank"),
        strBranchCode = (String)hshAcKeys.get("ParentBranch"),
        strModuleCode = (String)hshAcKeys.get("Module"),
        strSchemeCode = (String)hshAcKeys.get("Scheme"),
        strOperatorId = (String)hshAcKeys.get("UserCode"),
        strAcNo = (String)nomHashTab.get("AccountNumber"),
        
        strNomCustId = (String) nomHashTab.get("NomineeCustId"),
        
        strTitle = (String) nomHashTab.get("Title"),
        strNomName = (String) nomHashTab.get("NomineeName"),
        strRelation = (String) nomHashTab.get("Relation"),
        strMinor = (String) nomHashTab.get("Minor"),
        strNomRegNo = (String) nomHashTab.get("NominationRegNo"),
        strRegDate = (String) nomHashTab.get("DateRegistration"),
        
        strSql = "";
        
        long lngAcIsn = ((Long)nomHashTab.get("AccountISN")).longValue(),
        lngNomCustIsn = ((Long)nomHashTab.get("NomineeCustISN")).longValue();
        
        try {
            String insertString2 = "",
            insertString3 = "";
            
            // Unlike insertNomineeDet, nothing is deleted first, so this appends after the highest
            // existing serial.
            strSql = " select nvl(max(NomineeSerial+1),1) from Nominees where AccountISN="+lngAcIsn;
            rst = dataCtlr.getRowSet(strSql);
            rst.first();
            int intMaxSn = rst.getInt(1);
            
            long max =  0;
            
            String insertString1 = "INSERT INTO Nominees (BANK,BRANCH,MODULE,SCHEME, "+
            "ACCOUNTNO, ACCOUNTISN, NOMINEESERIAL,NOMINEECUSTID,NOMINEECUSTISN,TITLE,NOMINEENAME,RELATION,MINOR,NOMINATIONREGNO,DATEREGISTRATION)" +
            " VALUES ('"+ sqlText(strBankCode)+"','"+ sqlText(strBranchCode)+"','"+
            sqlText(strModuleCode)+"','"+ sqlText(strSchemeCode) +"','"+ sqlText(strAcNo) +"','"+ lngAcIsn;
            
            insertString2 = "',"+ intMaxSn +",'"+ sqlText(strNomCustId) +"',"+lngNomCustIsn+",'"+
            sqlText(strTitle)+"','"+ sqlText(strNomName);
            
            insertString3 = "','"+sqlText(strRelation)+"','"+sqlText(strMinor)+"','"+
            sqlText(strNomRegNo)+"','"+sqlText(strRegDate);
            
            String insertString = insertString1 + insertString2 + insertString3 + "')";
            
            // The affected-row count is not checked, and the method always returns true once the
            // insert call returns.
            int i = dataCtlr.addNewRecord(insertString);
            
            return true;
        }
        finally {
            rst = null;
        }
    }
    
    public Hashtable setIntroducerDetails(long isn, String introBank,
            String introBranch, String introModule, String introScheme,
            String introAcNo, long introISN, String introName,
            String introCustId, String parentBank) throws Exception {
        Hashtable hshMainTab = new Hashtable();
        // Hashtable rejects null values, so any null String argument throws NullPointerException
        // here. That reaches the caller as an EJBException carrying its message.
        try {
            hshMainTab.put("Bank", parentBank);
            hshMainTab.put("AccountISN",new Long(isn));
            hshMainTab.put("IntroducerBank", introBank);
            hshMainTab.put("IntroducerBranch", introBranch);
            hshMainTab.put("IntroducerModule", introModule);
            hshMainTab.put("IntroducerScheme", introScheme);
            hshMainTab.put("IntroducerAcNo", introAcNo);
            
            hshMainTab.put("IntroducerCustID", introCustId);
            hshMainTab.put("IntroducerISN", new Long(introISN));
            
            hshMainTab.put("IntroducerName", introName);
            
            return hshMainTab;
        }catch (Exception exc) {
			throw new EJBException(exc.getMessage());
        }
        
    }
    
    //******************************************************************************/
    //* This method is used to get the MIS code requirements of a module and      */
    //* scheme, ordered by OrderOfEntry.                                           */
    //******************************************************************************/
     public ArrayList getModuleMisReqmtInfo(String bank,
            String moduleCode, String schemeCode) throws Exception{
        ArrayList arrList = new ArrayList();
        String strSql = "";
        RowSet rowValues = null;
        try {
            strSql = "Select MISCODE,OPTIONAL,OrderOfEntry from  MdlMIScdReqmt  where Bank='"+
            sqlText(bank) +"' and MODULE ='"+ sqlText(moduleCode)+"' and Scheme = '"+ sqlText(schemeCode)+"' order by OrderOfEntry ";
            
            rowValues = dataCtlr.getRowSet(strSql);
            
            // next() only probes for a first row, and beforeFirst() rewinds so the loop still
            // reads that row.
            rowValues.beforeFirst();
            if (rowValues.next()){
                rowValues.beforeFirst();
                while(rowValues.next()){
                    // Each row adds three entries in a fixed order: MISCODE, OPTIONAL, and
                    // OrderOfEntry as an Integer. Two rows give six entries.
                    arrList.add(rowValues.getString("MISCODE"));
                    arrList.add(rowValues.getString("OPTIONAL"));
                    arrList.add(new Integer(rowValues.getInt("OrderOfEntry")));
                }
            }else {
                throw new Exception(
				"No details found related to MIS Code and MIS Sub Code in "+
				" MdlMIScdReqmt table");
            }
        }catch (Exception e){
            throw e;
        }
        return arrList;
    }
    //******************************************************************************/
    //* This method is used for get the Mis Code details.             */
    //* Parameters       : It passes the String strMisCode                         */
    //******************************************************************************/
    
    public Hashtable getMISCodesInfo(String strMisCode, String strBnk,String strMisGrp)
    throws Exception {

        String strSql = "";
        RowSet rst = null;
        Hashtable hshMisDetails=new Hashtable();
        //
        // Get rows from MISCodes where Bank and MisCode match parameters
        //
        strSql =
        "Select * from  MIScodes where Bank='" + sqlText(strBnk) + "' and MISCODE ='"
        + sqlText(strMisCode) + "' and NVL(MISGrouping, 'B') IN ('" + sqlText(strMisGrp)
        + "', 'B')";
        
        rst = dataCtlr.getRowSet(strSql);
        //
        // Check that rowset contains valid row
        //
        try {
            validatorCtlr.valCheckRowSet(rst);
        } catch (Exception ex) {
            throw new Exception("Not A Valid MIS CODE");
        }
        
        rst.first();
        hshMisDetails.put("DESCRIPTION", rst.getString("DESCRIPTION"));
        hshMisDetails.put("APPLICABLEFOR", rst.getString("APPLICABLEFOR"));

        return hshMisDetails;
    }
    
    
    public ArrayList getMISSubCodesInfo(String strMisCode, String strBnk)
    throws Exception {

        String strSql = "";
        RowSet rst = null;
        ArrayList arlMisSubDetails=new ArrayList();

        
        strSql = "Select * from  missubcodes where Bank='" + sqlText(strBnk)
        + "' and miscode ='" + sqlText(strMisCode) + "' order by subcode ASC";

        try{
            rst = dataCtlr.getRowSet(strSql);
            
            // last() followed by getRow() is used to test whether any row exists. When there is
            // none, the exception thrown below is caught by the empty handler, so the caller
            // receives an empty list rather than an error.
            rst.last();   
            if (rst.getRow() > 0){
                System.out.println("if..............");
                rst.beforeFirst();
                while (rst.next()) {
                    System.out.println("while..............");
                    // The list alternates SUBCODE and DESCRIPTION, ordered by subcode. Two rows
                    // give four entries.
                    arlMisSubDetails.add(rst.getString("SUBCODE"));
                    arlMisSubDetails.add(rst.getString("DESCRIPTION"));

                }
            }
            else{
                System.out.println("else..............");
                throw new Exception("Not A Valid MIS Subcode ");
            }
        }
        catch (Exception ex) {
        }
        return arlMisSubDetails;
        
    }
    
    
    public ArrayList getCustomerMIScodeInfo(String strCustCode, String strBnk)
    throws Exception {

        String strSql = "";
        RowSet rst = null;
        Hashtable hshMisDetails=new Hashtable();
        ArrayList arlMisgetCodes=new ArrayList();
        //
        // Get all rows in CustomerMISCodes where Bank and Customer Id match parameters
        //
        strSql =
        "Select * from  customermiscodes where Bank='" + sqlText(strBnk)
        + "' and CustomerId ='" + sqlText(strCustCode) + "'";
        /*
        to read all records from customermiscodes
        */
        rst = dataCtlr.getRowSet(strSql);
        
        // Probes for a row and then rewinds. An empty result throws instead of returning an empty
        // list. The list alternates MAINCODE and SUBCODE.
        rst.beforeFirst();
        if (rst.next()) {
            rst.beforeFirst();
            while (rst.next()) {
                arlMisgetCodes.add(rst.getString("MAINCODE"));
                arlMisgetCodes.add(rst.getString("SUBCODE"));
            }
        } 
        else {
            throw new Exception("No MIS Codes Available For The Entered Customer");
        }
        return arlMisgetCodes;
    }
    
    
    public String getMisRelationInfo(String firstPairMISCode,
            String firstPairSubCode, String secondPairMISCode,
            String secondPairSubCode, String bank) throws Exception {
        RowSet rs = null;
        String strSql = "";
        strSql = "Select * from  MISRelations where Bank='" + sqlText(bank)
        + "' and FirstPairMIScode ='" + sqlText(firstPairMISCode)
        + "' and FirstPairSubCode ='" + sqlText(firstPairSubCode)
        + "'and SecondPairMIScode ='" + sqlText(secondPairMISCode)
        + "' and SecondPairSubCode ='" + sqlText(secondPairSubCode)
        + "'";
		
		// Only the first matching row's PRESENCEFLAG is returned. No matching row raises an
		// exception.
		rs = dataCtlr.getRowSet(strSql);
		rs.beforeFirst();
		if (rs.next()) {
			rs.first();
			return rs.getString("PRESENCEFLAG");
		} else {
			throw new Exception("Not A Valid MISCode SUBCode Reletion");
		}
	}
    
    
    public String getCodeLookupInfo(String strMisCode, String strMisSubCode, String strBnk)
    throws Exception {
        
        RowSet rst = null;
        String strSql = "";
        strSql =
        "Select * from  FixedCodesLookup where Bank='" + sqlText(strBnk)
        + "' and MainCode ='" + sqlText(strMisCode) + "' and SubCode ='"
        + sqlText(strMisSubCode) + "'";
        
        rst = dataCtlr.getRowSet(strSql);
        
        
        // The row must pass both the existence check and the subcode check. Either failure gives
        // the same message.
        try {
            validatorCtlr.valCheckRowSet(rst);
            validatorCtlr.valSubCode(rst);
        } catch (Exception e) {
            throw new Exception(
			"Valid Entry not found in FixedCodesLookup for entered MISCode and SubCode.");
        }
        rst.first();
        
        return rst.getString("LookUpIdentifier");
    }
    
    public Hashtable getLookups(Hashtable hshMainTab, String strBnk)
    throws Exception {
        
        
        boolean isLookupMinor = false;
        boolean isLookupOthers = false;
        
        RowSet rst = null;
        String strSql = "",
        strGainTax = "";
        long intCount = 0;
        long lngNoOfJointHolder=0;
        long lngMaxjtholdersallwd=0;
        String strTypofjtholderallwd="";
        String strMaincode= "";
        Hashtable hshLookups = new Hashtable();

        try {

            // Entries are read as pairs "M0"/"S0", "M1"/"S1", and so on, with the pair count taken
            // as size()/2. For example, 6 entries give 3 pairs. Any other key in the table shifts
            // this count, and an odd size drops the last half-pair.
            for (int i = 0; i < hshMainTab.size() / 2; i++) {
                strMaincode= (String) hshMainTab.get("M" + i);
                strSql =
                "Select * from FixedCodesLookup where Bank='"+ sqlText(strBnk) +"' and MainCode ='"+ sqlText(strMaincode)+"' and SubCode ='"+
                sqlText((String) hshMainTab.get("S" + i)) + "'";
                rst = dataCtlr.getRowSet(strSql);
                rst.beforeFirst();
                if (rst.next()) {
                    String strTest = rst.getString("LookUpIdentifier");
                    if (strTest.trim().equalsIgnoreCase("MINOR"))
                        isLookupMinor = true;
                    if (strTest.trim().equalsIgnoreCase("OTHERS"))
                        isLookupOthers = true;
                    if (strTest.trim().equalsIgnoreCase("MODEOFOPERATION")) {


                        strSql =
                        "Select NOOFJOINTHLD,MAXJTHOLDERSALLWD,TYPOFJTHOLDERALLWD from ModeOpJointLink where BANK='"+ sqlText(strBnk) +"' and MAINCODE ='"+sqlText(strMaincode)+"' and SUBCODE ='"+sqlText((String) hshMainTab.get("S" + i)) +  "'" ;

                        // A missing ModeOpJointLink row is swallowed here. The joint-holder values
                        // then keep whatever they held before, which is 0 and "" if nothing has
                        // matched yet.
                        try{
                            rst = dataCtlr.getRowSet(strSql);
                            rst.beforeFirst();
                            if (rst.next())
                            {
                                rst.first();
                                lngNoOfJointHolder = rst.getLong("NOOFJOINTHLD");
                                lngMaxjtholdersallwd = rst.getLong("MAXJTHOLDERSALLWD");
                                strTypofjtholderallwd = rst.getString("TYPOFJTHOLDERALLWD");
                            }
                            else
                            {
                                throw new Exception("No Records found in ModeOpJointLink");
                            }
                        }
                        catch(Exception e){
                        }
                    }
                }

            }

            // This pass matches on MainCode alone and checks only the first lookup row returned.
            // Each matching pair overwrites the joint-holder values, so the last matching pair
            // wins.
            for (int i = 0; i < hshMainTab.size() / 2; i++)
            {
                strMaincode= (String) hshMainTab.get("M" + i);
                String strSubcode = (String) hshMainTab.get("S" + i);
                strSql =
                "Select * from  FixedCodesLookup where Bank='"+ sqlText(strBnk) +"' and MainCode ='"+ sqlText(strMaincode)+"'";

                rst = dataCtlr.getRowSet(strSql);
                rst.beforeFirst();
                if (rst.next() && rst.getString("LookUpIdentifier").trim().equalsIgnoreCase("MODEOFOPERATION")){
                    strSql =
                    "Select NOOFJOINTHLD,MAXJTHOLDERSALLWD,TYPOFJTHOLDERALLWD from  ModeOpJointLink where BANK='"+ sqlText(strBnk) +"' and MAINCODE ='"+sqlText(strMaincode)+"' and SUBCODE ='"+sqlText(strSubcode) +  "'" ;
                    try{
                        rst = dataCtlr.getRowSet(strSql);
                        rst.beforeFirst();
                        if (rst.next())
                        {
                            rst.first();
                            lngNoOfJointHolder = rst.getLong("NOOFJOINTHLD");
                            lngMaxjtholdersallwd = rst.getLong("MAXJTHOLDERSALLWD");
                            strTypofjtholderallwd = rst.getString("TYPOFJTHOLDERALLWD");
                        }
                        else
                        {
                            throw new Exception("Ex Not thrown");
                        }
                    }
                    catch(Exception e){
                    }

                }
            }
            hshLookups.put("blnIsLookupMinor", new Boolean(isLookupMinor));
            hshLookups.put("blnIsLookupOthers", new Boolean(isLookupOthers));
            hshLookups.put("lngNoOfJointHolder", new Long(lngNoOfJointHolder));
            hshLookups.put("lngMaxjtholdersallwd",new Long(lngMaxjtholdersallwd));
            hshLookups.put("strTypofjtholderallwd", strTypofjtholderallwd);
            return hshLookups;
        } finally {

        }

    }
    
    public long getNoOfJointHolders(Hashtable hshCode, String strBnk)
    throws Exception {
        DHash dHashHoldingDetails = new DHash();
        RowSet rst = null;
        String strSql = "",
        strGainTax = "";
        
        String strMaincode= "";
        long lngNoJtHolder = 0;

        try {

            // Uses the same "M"/"S" key pairing as getLookups. Pairs with no row or a failing
            // lookup are skipped, and a later pair with a positive count overrides an earlier one.
            // The result is 0 when no pair has a positive count.
            for (int i = 0; i < hshCode.size() / 2; i++) {
                strMaincode= (String) hshCode.get("M" + i);
                strSql =
                "Select NOOFJOINTHLD from  ModeOpJointLink where BANK='"+ sqlText(strBnk) +"' and MAINCODE ='"+ sqlText(strMaincode)+"' and SUBCODE ='"+
                sqlText((String) hshCode.get("S" + i)) + "'";
                
                try{            
                    rst = dataCtlr.getRowSet(strSql);
                    validatorCtlr.valCheckRowSet(rst);
                    rst.first();
                    if (rst.getLong("NOOFJOINTHLD")>0)
                        lngNoJtHolder = rst.getLong("NOOFJOINTHLD");
                   
                    
                }catch(Exception exInner){                   
                }
            }
            
            return lngNoJtHolder;
        } finally {
            dHashHoldingDetails = null;
        }
    }
    
    
    public int checkMinor(String bankCode, String branchCode,
            String moduleCode, String schemeCode, String acno) throws Exception {
        String strSql = "";
        
        strSql =
        "select count(*) from AcMinors where bank='" + sqlText(bankCode)
        + "' and branch='" + sqlText(branchCode) + "' and Module='" + sqlText(moduleCode)
        + "' and Scheme='" + sqlText(schemeCode) + "' and AccountNo='" + sqlText(acno)
        + "'";
        RowSet rst = null;
        int intCount = 0;
        try {
            
            
            rst = dataCtlr.getRowSet(strSql);
            
            // count(*) always yields one row, and 0 means the account has no minors recorded.
            rst.first();
            intCount = rst.getInt(1);
            return intCount;
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        } finally {
            rst = null;
        }
    }
    
    
    
    public Vector getCategoryInfo(String subCode, String bank)
    throws Exception {
        RowSet rst = null;
        String strSql = "";
        String strGainTax = "";
        
        RowSet rs = null;
        Vector vect = new Vector();
        try {
            strSql =
            "Select * from  InterestCategory where Bank='" + sqlText(bank)
            + "' and Category ='" + sqlText(subCode) + "'";
            
            
            rs = dataCtlr.getRowSet(strSql);
            try {
                // This EJBException is caught by the outer handler and rethrown as a new
                // EJBException with the same message.
                validatorCtlr.valCheckRowSet(rs);
            } catch (Exception ex) {
                throw new EJBException("No Descriprition For Entered Catagory ");
            }
            
            rs.beforeFirst();
            // The Vector alternates Description and TDSrate as an Integer, so one category row
            // gives two elements.
            while (rs.next()) {
                vect.addElement(rs.getString("Description"));
                vect.addElement(new Integer(rs.getInt("TDSrate")));
            }
            
            return vect;
            
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        } 
    }
    
    
    
    public Hashtable getNextCustomer(String strBnk, String strBranch)
    throws Exception {
        try {
            String NxtCustId = "" ;
            long NxtISN = 0 ;
            Hashtable hashNxtCustId = new Hashtable();
            // The customer id and ISN come from two separate calls to calculateCtlr.
            NxtCustId = calculateCtlr.checkNextCustID(strBnk, strBranch) ;
            NxtISN = calculateCtlr.checkNextISN(strBnk, strBranch) ;
            hashNxtCustId.put("CustID",NxtCustId);
            hashNxtCustId.put("ISN",new Long(NxtISN));
            return hashNxtCustId;
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
    }
    
    public String getCustType(String strCode) throws Exception {
        RowSet rs = null;
        String strColumnName = "CUSTOMERTYPE";
        String strSql = "";
        String strCustType = "";
        
        try {
            // strColumnName is a fixed constant, so only strCode goes through sqlText.
            strSql = "Select * from  RANGECONSTRAINTS  where COLUMNNAME = '"
            + strColumnName + "' and SHORTDESC = '" + sqlText(strCode) + "'";
            
            rs = dataCtlr.getRowSet(strSql);
            try {
                // An unknown code returns null instead of raising an error. Any other failure
                // becomes "Not Valid Cust Type".
                validatorCtlr.valCheckRowSet(rs);
            } catch (Exception e) {
                
                return null;
            }
            rs.first();
            strCustType = rs.getString("LONGDESC");
            return strCustType;
        } catch (Exception ex) {
            throw new EJBException("Not Valid Cust Type");
        } 
        
        
    }
    
    /** Doubles single quotes so that a value stays inside its SQL string literal. */
    private static String sqlText(String value) {
        // For example, O'Neil becomes O''Neil. A null stays null, and string concatenation then
        // writes the text null between the quotes.
        return value == null ? null : value.replaceAll("'", "''");
    }
    
}
