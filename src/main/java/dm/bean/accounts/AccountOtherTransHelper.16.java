/*
 * Reads and updates account-side data for the banking beans: attached documents, ECS mandates,
 * limits, share membership, charges, commodity and gold rates, margins, insurance and guarantors.
 * Every method gets its data manager from the inherited getDataMgr and then either runs
 * parameterised SQL through getRowSet and copies columns into persistence objects, or builds a
 * QueryByExample around an example object and calls getPO, getPOList or updatePO. The static Class
 * fields are shared by all instances and are filled on first use. SQLExceptions are rethrown as
 * DMEjbException with a message code, often naming the table. The exceptions are
 * fetchCustomerList, which returns null instead, and isValidShareMember, which throws without the
 * cause attached.
 */
package dm.bean.accounts;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.AcctDocument;
import dm.persist.accounts.AcctDocumentInfo;
import dm.persist.accounts.Certificate;
import dm.persist.accounts.CmdtItemMstr;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.DDAccount;
import dm.persist.accounts.DLAccount;
import dm.persist.accounts.DocType;
import dm.persist.accounts.Guarantor;
import dm.persist.accounts.InsuranceDetails;
import dm.persist.accounts.JointHolder;
import dm.persist.common.SPInfo;
import dm.persist.cust.CustShareHolding;
import dm.persist.cust.DocForScheme;
import dm.persist.loans.AccountLimitsReg;
import dm.persist.si.ECSMandate;
import dm.persist.trans.ShareMember;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import javax.sql.RowSet;

public class AccountOtherTransHelper extends DMBean
{

    /**
     * Like the other Class fields below, this starts null; a method that needs the class calls
     * loadClass once, stores the result here and reuses it on later calls in any instance.
     */
    public static Class customerAccountClass;

    public static Class tdAccountClass;

    public static Class cachedPersistClass;

    public static Class guarantorClass;

    public static Class insuranceDetailsClass;

    public static Class acctDocumentClass;

    public static Class shareMemberClass;

    public static Class dlAccountClass;

    public static Class certificateClass;

    public static Class custShareHoldingClass;

    public static Class cmdtItemMstrClass;

    /**
     * Returns one entry in each of three parallel arrays per attached document, where index i in
     * documents, docTypes and docSchemes describes the same row. The query joins the account's
     * documents with their type description and with the scheme's rule on whether the document is
     * mandatory.
     */
    public AcctDocumentInfo fetchDocumentDetailList(String bank, String branch, String 
            module, String scheme, String acctNo)
        throws RemoteException
    {
        String sql = null;
        QueryByExample queryByExample = null;
        QueryByExample queryByExample1 = null;
        // This example object and the declared query objects are never passed to the query below;
        // the rows come only from the hand-written SQL.
        AcctDocument acctdocument = (AcctDocument)(new QueryByExample()).makeExamplePO(acctDocumentClass == null ? (acctDocumentClass = loadClass("dm.persist.accounts.AcctDocument")) : acctDocumentClass);
        AcctDocumentInfo acctdocumentinfo = new AcctDocumentInfo();
        Object obj = null;
        // The order must match the five placeholders in the WHERE clause: bank, branch, module,
        // scheme, account number.
        Object params[] = 
        {
            bank, branch, module, scheme, acctNo
        };
        try
        {
            IDataMgr dataMgr = getDataMgr();
            RowSet rowset = dataMgr.getRowSet("SELECT A.DOCNO, A.DOCUMENTCODE, A.ISSUEDATE, A.RECEIVEDDATE, A.PLACEOFISSUE," + "A.EXPIRYDATE, S.MANDATORY, D.DESCRIPTION , A.PARTICULARS FROM ACDOCUMENTS A," + " DOCUMENTTYPES D, DOCSFORSCHEME S WHERE A.DOCUMENTCODE = S.DOCUMENTCODE " + "AND A.DOCUMENTCODE = D.DOCUMENTCODE " + " AND A.BANK = S.BANK AND A.MODULE = S.MODULE AND A.SCHEME = S.SCHEME AND " + "A.BANK = ?" + "AND A.BRANCH = ? AND A.MODULE = ? AND A.SCHEME =? AND A.ACCOUNTNO = ? ", params);
            // Calling next here both tests for an empty result and moves the cursor, so an empty
            // result throws the not-available code instead of returning empty arrays.
            if(rowset == null || !rowset.next())
                throw new DMEjbException(new ExCode("document.details.not.available"));
            // Jumping to the last row makes getRow return the row count, which sizes the arrays;
            // for example three documents give getRow() == 3 and arrays of length 3.
            rowset.last();
            int i = 0;
            int rowCount = rowset.getRow();
            AcctDocument documents[] = new AcctDocument[rowCount];
            DocType docTypes[];
            docTypes = new DocType[rowCount];
            DocForScheme docSchemes[];
            docSchemes = new DocForScheme[rowCount];
            // beforeFirst rewinds past the row that the emptiness check consumed; without it the
            // first document would be skipped and the last slot left null.
            for(rowset.beforeFirst(); rowset.next(); i++)
            {
                documents[i] = new AcctDocument();
                documents[i].setDocNo(rowset.getString("DOCNO"));
                documents[i].setDocumentCode(rowset.getString("DOCUMENTCODE"));
                documents[i].setIssuedDate(rowset.getDate("ISSUEDATE"));
                documents[i].setReceivedDate(rowset.getDate("RECEIVEDDATE"));
                documents[i].setPlaceOfIssue(rowset.getString("PLACEOFISSUE"));
                documents[i].setExpiryDate(rowset.getDate("EXPIRYDATE"));
                documents[i].setParticulars(rowset.getString("PARTICULARS"));
                docTypes[i] = new DocType();
                docTypes[i].setDesc(rowset.getString("DESCRIPTION"));
                docSchemes[i] = new DocForScheme();
                // The flag is true only for "Y" in any case, so "y" is also mandatory and any
                // other text is not. A null MANDATORY value would throw here.
                docSchemes[i].setIsMandatory(rowset.getString("MANDATORY").equalsIgnoreCase("Y") ? true : false);
            }

            acctdocumentinfo.setAccDocumentDetail(documents);
            acctdocumentinfo.setDocumenttypes(docTypes);
            acctdocumentinfo.setDocSchemeDetail(docSchemes);
        }
        catch(SQLException sqlexception)
        {
            throw new DMEjbException(new ExCode("document.details.not.available"), sqlexception);
        }
        return acctdocumentinfo;
    }

    /**
     * Lists every ECS mandate for the account together with the beneficiary name, joining
     * ECSMANDATE with ECSBENEFICIARY on the beneficiary number. Throws the not-available code when
     * no row matches.
     */
    public ECSMandate[] fetchEcsMandateDetails(String bank, String branch, String 
            module, String scheme, String acctNo)
        throws RemoteException
    {
        Object obj = null;
        try
        {
            Object params[] = 
            {
                bank, branch, module, scheme, acctNo
            };
            IDataMgr dataMgr = getDataMgr();
            RowSet rowset = dataMgr.getRowSet("SELECT M.ECSREFNO ," + "M.BENEFNO," + "M.MAXDEBAMT," + "M.ENTEREDDATE," + "M.STARTDATE," + "M.EXPIRYDATE," + "M.STATUS," + "B.NAME " + "FROM ECSMANDATE M," + "ECSBENEFICIARY B " + " WHERE M.BENEFNO = B.BENEFNO " + "AND M.BANK = ? " + "AND M.BRANCH = ? " + "AND M.MODULE = ? " + "AND M.SCHEME = ? " + "AND M.ACCOUNTNO = ? ", params);
            // first() fails on an empty result, so an account with no mandates throws rather than
            // returning an empty array.
            if(rowset == null || !rowset.first())
                throw new DMEjbException(new ExCode("ecsmandate.record.not.availabe"));
            int i = 0;
            // As in fetchDocumentDetailList, last plus getRow gives the count used to size the
            // array, and beforeFirst lets the while loop start again from row one.
            rowset.last();
            ECSMandate mandates[] = new ECSMandate[rowset.getRow()];
            rowset.beforeFirst();
            while(rowset.next()) 
            {
                mandates[i] = new ECSMandate();
                mandates[i].setEcsReferenceNo(rowset.getString("ECSREFNO"));
                mandates[i].setBeneficiaryNo(rowset.getLong("BENEFNO"));
                mandates[i].setMaxDebitAmount(rowset.getDouble("MAXDEBAMT"));
                mandates[i].setEnteredDate(rowset.getDate("ENTEREDDATE"));
                mandates[i].setStartDate(rowset.getDate("STARTDATE"));
                mandates[i].setExpiryDate(rowset.getDate("EXPIRYDATE"));
                mandates[i].setStatus(rowset.getString("STATUS"));
                mandates[i].setName(rowset.getString("NAME"));
                i++;
            }
            return mandates;
        }
        catch(SQLException sqlexception)
        {
            throw new DMEjbException(new ExCode("ecsmandate.record.not.availabe"), sqlexception);
        }
    }

    /**
     * Returns the sanctioned limit of the account whose base keys point at the given account and
     * ISN, limited to modules of product type 'BG'. If no row matches it returns 0.0, so callers
     * cannot tell a missing account from a zero limit.
     */
    public double fetchLimitSanctioned(AccountKey accountkey, long baseAcctIsn)
        throws RemoteException
    {
        // This array has no module entry; its five values fill BANK, BASEBRANCH, BASESCHEME,
        // BASEACCOUNTNO and BASEACCOUNTISN in that order, because the module condition is a
        // subquery with no placeholder.
        Object params[] = 
        {
            accountkey.getBank(), accountkey.getBranch(), accountkey.getScheme(), accountkey.getAcctNo(), new Long(baseAcctIsn)
        };
        double limitSanctioned = 0.0D;
        String sql = "SELECT LIMITSANCTIONED FROM ACCOUNTMASTER WHERE BANK = ? " + " AND BASEBRANCH = ? AND MODULE IN ( SELECT MODULE  FROM MODULETYPES WHERE PRODUCTTYPE ='BG')" + " AND BASESCHEME = ? AND BASEACCOUNTNO = ? AND BASEACCOUNTISN = ? ";
        try
        {
            IDataMgr dataMgr = getDataMgr();
            RowSet rowset = dataMgr.getRowSet(sql, params);
            if(rowset != null && rowset.next())
            {
                // next() in the test already moved onto the first row; rewinding and stepping
                // again lands on the same row, and only that row's value is read.
                rowset.beforeFirst();
                rowset.next();
                limitSanctioned = rowset.getDouble("LIMITSANCTIONED");
                rowset.close();
            }
        }
        catch(SQLException sqlexception)
        {
            Object tableArgs[] = 
            {
                "AccountMaster"
            };
            throw new DMEjbException(new ExCode("error.fetch.table", tableArgs), sqlexception);
        }
        return limitSanctioned;
    }

    /**
     * Acts as a validation step: it returns nothing when a member with this share holder number
     * exists and throws a DMEjbException, with the number as the message argument, when none does.
     */
    public void isExistsShareMemberNo(String shareHolderNo) throws RemoteException{
	IDataMgr dataMgr = getDataMgr();
	QueryByExample queryByExample = new QueryByExample();
	Class memberClass = shareMemberClass == null ? (shareMemberClass = loadClass("dm.persist.trans.ShareMember")) : shareMemberClass;
	ShareMember shareMember = (ShareMember) queryByExample.makeExamplePO(memberClass);
	Object memberPo = null;
	shareMember.setShareHolderNo(shareHolderNo);
	try
	{
	    memberPo = (ShareMember)dataMgr.getPO(queryByExample);
	    if(memberPo == null){
		Object aobjShareNo[] = 
		{
		    shareHolderNo
		};
		 throw new DMEjbException(new ExCode("no.record.found.for.given.share.holder.no", aobjShareNo));
	    }
	}
	catch(SQLException sqlexception)
	{
	    Object aobjFetchTable[] = 
	{
	    "SHARE_MEMBER_MASTER"
	};
	throw new DMEjbException(new ExCode("error.fetch.table", aobjFetchTable), sqlexception);
	}
    }

    /**
     * Sets the account's sanctioned limit and drawing power to the sums over all its limit
     * register entries. For example, entries with limits 50000 and 25000 and drawing powers 40000
     * and 20000 store 75000 and 60000. With no entries, both are stored as 0.
     */
    private void updateLimitDetails(AccountLimitsReg accountlimitsreg)
        throws RemoteException
    {
        double totalLimit = 0.0D;
        double totalDrawingPower = 0.0D;
        AccountLimitsReg limitRegs[] = fetchAccountlimitregstr(accountlimitsreg.getBank(), accountlimitsreg.getBranch(), accountlimitsreg.getModule(), accountlimitsreg.getScheme(), accountlimitsreg.getAcctNo());
        if(limitRegs != null)
        {
            for(int i = 0; i < limitRegs.length; i++)
            {
                totalLimit += limitRegs[i].getLimit();
                totalDrawingPower += limitRegs[i].getDrawingPower();
            }

        }
        QueryByExample queryByExample = new QueryByExample();
        // The DL example selects the row to update by bank, branch and account ISN only; module
        // and scheme are used solely to fetch the limit entries and choose the product type.
        DLAccount dlaccount = (DLAccount)queryByExample.makeExamplePO(dlAccountClass == null ? (dlAccountClass = loadClass("dm.persist.accounts.DLAccount")) : dlAccountClass);
        AccountFactory accountfactory = new AccountFactory();
        queryByExample.setPOFactory(accountfactory);
        dlaccount.setBank(accountlimitsreg.getBank());
        dlaccount.setBranch(accountlimitsreg.getBranch());
        dlaccount.setAcctIsn(accountlimitsreg.getAcctIsn());
        // The factory builds the account subclass for the module's product type, which is looked
        // up in AppParams by bank and module, so the update object matches that account kind.
        CustomerAccount customeraccount = (CustomerAccount)accountfactory.makeInstance(AppParams.getModule(accountlimitsreg.getBank(), accountlimitsreg.getModule()).getProductType());
        // initPrimitivesAsNull runs before the two totals are set, so the totals are the only
        // values this method puts on the update object.
        customeraccount.initPrimitivesAsNull();
        customeraccount.setLimitSanctioned(totalLimit);
        customeraccount.setDrawingPower(totalDrawingPower);
        try
        {
            IDataMgr dataMgr = getDataMgr();
            dataMgr.updatePO(customeraccount, queryByExample);
        }
        catch(SQLException sqlexception)
        {
            Object tableArgs[] = 
            {
                "ACCOUNTMASTER"
            };
            throw new DMEjbException(new ExCode("error.upd.table", tableArgs), sqlexception);
        }
    }

    /**
     * Returns a three-element array: the membership date formatted with the bank's date format,
     * the total number of shares, and the total share amount over all the holder's certificates.
     * It returns null when the member or the certificate list is missing.
     */
    public String[] getShareHolderDetails(String bank, String shareHolderNo)
        throws RemoteException
    {
        QueryByExample queryByExample = new QueryByExample();
        QueryByExample queryByExample1 = new QueryByExample();
        Object obj = null;
        Object obj1 = null;
        Class memberClass = shareMemberClass == null ? (shareMemberClass = loadClass("dm.persist.trans.ShareMember")) : shareMemberClass;
        // Two separate query objects are needed because each QueryByExample carries one example: a
        // ShareMember here and a Certificate keyed by the same holder number.
        ShareMember sharemember = (ShareMember)queryByExample.makeExamplePO(memberClass);
        Certificate certificate = (Certificate)queryByExample1.makeExamplePO(certificateClass == null ? (certificateClass = loadClass("dm.persist.accounts.Certificate")) : certificateClass);
        sharemember.setShareHolderNo(shareHolderNo);
        certificate.setShareMemberNumber(shareHolderNo);
        ShareMember memberPo = null;
        Certificate certificates[] = null;
        try
        {
            IDataMgr dataMgr = getDataMgr();
            memberPo = (ShareMember)dataMgr.getPO(queryByExample);
            // Both lookups run before either null check, so the certificates are fetched even when
            // the member does not exist.
            certificates = (Certificate[])dataMgr.getPOList(queryByExample1);
            if(memberPo == null)
                return null;
            if(certificates == null)
                return null;
        }
        catch(SQLException sqlexception)
        {
            Object tableArgs[] = 
            {
                "SHARE_MEMBER_MASTER"
            };
            throw new DMEjbException(new ExCode("error.fetch.table", tableArgs), sqlexception);
        }
        // For example, certificates of 100 shares worth 1000.0 and 50 shares worth 500.0 give the
        // texts "150" and "1500.0", since String.valueOf keeps the decimal point for a double.
        long totalShares = 0L;
        for(int i = 0; i < certificates.length; i++)
            totalShares += certificates[i].getNoOfShares();

        double totalAmount = 0.0D;
        for(int j = 0; j < certificates.length; j++)
            totalAmount += certificates[j].getShareAmount();

        String sharesText = String.valueOf(totalShares);
        String amountText = String.valueOf(totalAmount);
        String dateFormat = AppParams.getBankParam(bank).getDateFormat();
        String details[] = 
        {
            DateUtil.formatDate(memberPo.getMembershipDate(), dateFormat), sharesText, amountText
        };
        return details;
    }

    /**
     * Unlike isExistsShareMemberNo, a missing member gives false instead of throwing; only a
     * database error raises an exception.
     */
    public boolean isValidShareMember(String shareHolderNo)
        throws RemoteException
    {
        Object memberPo = null;
	QueryByExample queryByExample = new QueryByExample();
	Class memberClass = shareMemberClass == null ? (shareMemberClass = loadClass("dm.persist.trans.ShareMember")) : shareMemberClass;
	ShareMember sharemember = (ShareMember)queryByExample.makeExamplePO(memberClass);
	sharemember.setShareHolderNo(shareHolderNo);
	try
	{
	    memberPo = (ShareMember)getDataMgr().getPO(queryByExample);
	}catch(SQLException sqlexception)
	{
	    throw new DMEjbException(new ExCode("error.fetch.table"));
	}
	if(memberPo != null)
	    return true;
	else
	    return false;
    }

    /**
     * Looks up the share holding of one customer by customer ISN; the bank argument is not part of
     * the example. Any exception, not only SQLException, is printed to standard output and the
     * method then returns null, as it also does when no holding matches.
     */
    public CustShareHolding fetchCustomerList(String bank, long custIsn)
        throws RemoteException
    {
        CustShareHolding custshareholding = null;
	QueryByExample queryByExample = new QueryByExample();
	Class holdingClass = custShareHoldingClass == null ? (custShareHoldingClass = loadClass("dm.persist.cust.CustShareHolding")) : custShareHoldingClass;
	CustShareHolding exampleHolding = (CustShareHolding)queryByExample.makeExamplePO(holdingClass);
	exampleHolding.setCustIsn(custIsn);
	try
	{
	    IDataMgr dataMgr = getDataMgr();
	    custshareholding = (CustShareHolding)dataMgr.getPO(queryByExample);
	}
	catch(Exception exception)
	{
	    System.out.println((new StringBuilder("####Exception=:")).append(exception).toString());
	}
	return custshareholding;
    }

    /**
     * Returns the active mandates ('A') that debit this account through an ECS file entry marked
     * 'DR' and are in force on the given date. Only the reference number, beneficiary number, name
     * and maximum debit amount are filled.
     */
    public ECSMandate[] fetchEcsMandateAccDetails(AccountKey accountkey, Date date)
        throws RemoteException
    {
        Object obj = null;
	try
	{
	    // The date appears three times: once for STARTDATE <= ?, and twice in NVL(M.EXPIRYDATE, ?)
	    // >= ?. A mandate with no expiry date is therefore compared with the date itself and
	    // always passes that test.
	    Object params[] = 
	    {
		accountkey.getBank(), accountkey.getBranch(), accountkey.getModule(), accountkey.getScheme(), accountkey.getAcctNo(), date, date, date
	    };
	    IDataMgr dataMgr = getDataMgr();
	    // DISTINCT collapses the repeats that the join with ECSFILE produces when several file
	    // rows match the same mandate.
	    RowSet rowset = dataMgr.getRowSet("SELECT DISTINCT M.BENEFNO, M.ECSREFNO, N.NAME," + " M.MAXDEBAMT FROM ECSFILE F, ECSMANDATE M, ECSBENEFICIARY N " + "WHERE M.BANK = F.MEMBERBANK " + "AND M.BRANCH = F.MEMBERBRANCH " + "AND M.BANK = N.BANK " + "AND M.BRANCH = N.BRANCH " + "AND M.MODULE = F.MODULE " + "AND M.SCHEME = F.SCHEME " + "AND M.ACCOUNTNO = F.ACCOUNTNO " + "AND F.MEMBERBANK = ? " + "AND F.MEMBERBRANCH = ? " + "AND F.MODULE = ? " + "AND F.SCHEME = ? " + "AND F.ACCOUNTNO = ? " + "AND F.TXNINDICATOR = 'DR' " + "AND M.STATUS = 'A' " + "AND N.BENEFNO = M.BENEFNO " + "AND M.STARTDATE <= ? " + "AND NVL (M.EXPIRYDATE, ?) >= ? ", params);
	    if(rowset == null || !rowset.first())
		throw new DMEjbException(new ExCode("ecsmandate.record.not.availabe"));
	    int i = 0;
	    rowset.last();
	    ECSMandate mandates[] = new ECSMandate[rowset.getRow()];
	    for(rowset.beforeFirst(); rowset.next();)
	    {
		mandates[i] = new ECSMandate();
		mandates[i].setEcsReferenceNo(rowset.getString("ECSREFNO"));
		mandates[i].setBeneficiaryNo(rowset.getLong("BENEFNO"));
		mandates[i].setName(rowset.getString("NAME"));
		// The amount is read with getLong here, while fetchEcsMandateDetails reads the same column
		// with getDouble.
		mandates[i].setMaxDebitAmount(rowset.getLong("MAXDEBAMT"));
		i++;
	    }

	    return mandates;
	} catch(SQLException sqlexception)
	{
	    throw new DMEjbException(new ExCode("ecsmandate.record.not.availabe"), sqlexception);
	}
    }

    /**
     * A charge code of "PCC", in any case, is routed to callRequisitionCharges with l and d1.
     * Every other code, including null, goes to the DMSP_CALCHARGES procedure with the amount d,
     * the date, the fixed flag "C" and d1.
     */
    public double fetchMaxChargesAmount(AccountKey accountkey, String chargeCode, Date date, double d, double d1, long l)
        throws RemoteException
    {
        double maxCharges = 0.0D;
	if(chargeCode != null && chargeCode.equalsIgnoreCase("PCC"))
	    maxCharges = callRequisitionCharges(accountkey, chargeCode, date, l, d1);
	else
	{
	    // Ten input values plus the three output types below fill the thirteen placeholders in the
	    // call string, so adding an input means adding a "?" as well.
	    Object procArgs[] = 
	{
	    accountkey.getBank(), accountkey.getBranch(), accountkey.getModule(), accountkey.getScheme(), accountkey.getAcctNo(), chargeCode, new Double(d), date, "C", new Double(d1)
	};
	    // SQL types of the out parameters: DOUBLE, INTEGER, VARCHAR
	    int outTypes[] = 
	{
	    8, 4, 12
	};
	    SPInfo spinfo = null;
	    try
	    {
	    spinfo = getDataMgr().callProcedure("{ call DMSP_CALCHARGES(?,?,?,?,?,?,?,?,?,?,?,?,?)}", procArgs, outTypes);
	    } catch(SQLException sqlexception)
	{
	    Object reasonArgs[] = 
	    {
		sqlexception.getMessage()
	    };
	    // Only the driver's message text is kept, as the argument of the failure code.
	    throw new DMEjbException(new ExCode("proc.failed.with.reason", reasonArgs));
	    }
	    // Only the first output value is used. It becomes the result when it is a BigDecimal or a
	    // Double; a null or any other type leaves maxCharges at 0.0.
	    Object outParamVals[] = spinfo.getOutParamVals();
	if(outParamVals[0] != null)
	    if(outParamVals[0] instanceof BigDecimal)
		maxCharges = ((BigDecimal)outParamVals[0]).doubleValue();
	    else
	    if(outParamVals[0] instanceof Double)
	    maxCharges = ((Double)outParamVals[0]).doubleValue();
	}
	return maxCharges;
    }

    /**
     * No field of the example is set before the query, so the example places no conditions of its
     * own on the returned commodity list.
     */
    public CmdtItemMstr[] fetchCommodities()
        throws RemoteException
    {
        QueryByExample queryByExample = new QueryByExample();
        Class commodityClass = cmdtItemMstrClass == null ? (cmdtItemMstrClass = loadClass("dm.persist.accounts.CmdtItemMstr")) : cmdtItemMstrClass;
	CmdtItemMstr cmdtitemmstr = (CmdtItemMstr)queryByExample.makeExamplePO(commodityClass);
	Object dataMgr = null;
	try
	{
	    dataMgr = getDataMgr();
	    return (CmdtItemMstr[])((IDataMgr) (dataMgr)).getPOList(queryByExample);
	}
	catch(SQLException sqlexception)
	{
	    Object tableArgs[] = 
	    {
		"CMDTITEMMSTR"
	    };
	    throw new DMEjbException(new ExCode("error.fetch.table", tableArgs), sqlexception);
	}
    }

    /**
     * Returns the rate per gram for the gold and grade type at their latest effective date. It
     * throws when the query finds no rate.
     */
    public double fetchMaxRatePerGm(String goldType, String gradeType)
        throws RemoteException
    {
        double ratePerGm = 0.0D;
        // Each value appears twice because the outer query and the MAX(EFFCTDT) subquery each
        // filter on gold type and grade type.
        Object params[] = 
        {
            goldType, gradeType, goldType, gradeType
        };
        try
        {
            IDataMgr dataMgr = getDataMgr();
            RowSet rowset = dataMgr.getRowSet("SELECT RATE_PER_GM FROM GOLD_TYPE_RATE WHERE GOLD_TYPE =  ?  AND GRADE_TYPE =  ?  " + "AND EFFCTDT=(SELECT  MAX(EFFCTDT) AS EFFCTDT FROM GOLD_TYPE_RATE WHERE GOLD_TYPE =  ?  AND GRADE_TYPE =  ? )", params);
            if(isRowSetEmpty(rowset))
                throw new DMEjbException(new ExCode("no.recs.in.table"));
            // If several rows share the latest effective date, only the first row's rate is
            // returned.
            if(rowset != null && rowset.first())
            {
                ratePerGm = rowset.getDouble("RATE_PER_GM");
                rowset.close();
            }
        }
        catch(SQLException sqlexception)
        {
            Object tableArgs[] = 
            {
                "GOLD_TYPE_RATE"
            };
            throw new DMEjbException(new ExCode("error.fetch.table", tableArgs), sqlexception);
        }
        return ratePerGm;
    }

    /**
     * Takes the highest margin percentage among the scheme's rate rows that have the scheme's
     * latest effective date. The four account keys are passed twice, once for the subquery and
     * once for the outer query.
     */
    public int getMarginPercentageApplicable(CustomerAccount customeraccount)
        throws RemoteException
    {
        int marginPercentage = 0;
        Object params[] = 
        {
            customeraccount.getBank(), customeraccount.getBranch(), customeraccount.getModule(), customeraccount.getScheme(), customeraccount.getBank(), customeraccount.getBranch(), customeraccount.getModule(), customeraccount.getScheme()
        };
        try
        {
            IDataMgr dataMgr = getDataMgr();
            RowSet rowset = dataMgr.getRowSet("SELECT MAX (MARGINPERCAPPLCBL) MARGINPERCAPPLCBL FROM SCHDEFINTRATES " + "WHERE EFFECTIVEDATE = (SELECT MAX(EFFECTIVEDATE) FROM SCHDEFINTRATES WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ?) AND " + "BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ?", params);
            if(rowset != null && rowset.first())
            {
                // An aggregate query returns one row even when nothing matches; its value is then
                // SQL NULL, which getInt turns into 0.
                marginPercentage = rowset.getInt("MARGINPERCAPPLCBL");
                rowset.close();
            }
        }
        catch(SQLException sqlexception)
        {
            Object tableArgs[] = 
            {
                "SCHDEFINTRATES"
            };
            throw new DMEjbException(new ExCode("error.fetch.table", tableArgs), sqlexception);
        }
        return marginPercentage;
    }

    public InsuranceDetails[] fetchInsrcDetails(InsuranceDetails insurancedetails)
        throws RemoteException
    {
        // This overwrites the caller's account number with the formatted number built from the
        // credit scheme, and the caller keeps that change. The example below then uses the
        // formatted number with the ordinary scheme.
        insurancedetails.setAcctNo(formatAcctNo(new AccountKey(insurancedetails.getBank(), insurancedetails.getBranch(), insurancedetails.getModule(), insurancedetails.getCrScheme(), insurancedetails.getAcctNo())));
        QueryByExample queryByExample = new QueryByExample();
        InsuranceDetails exampleDetails = (InsuranceDetails)queryByExample.makeExamplePO(insuranceDetailsClass == null ? (insuranceDetailsClass = loadClass("dm.persist.accounts.InsuranceDetails")) : insuranceDetailsClass);
        Object obj = null;
        exampleDetails.setBank(insurancedetails.getBank());
        exampleDetails.setBranch(insurancedetails.getBranch());
        exampleDetails.setModule(insurancedetails.getModule());
        exampleDetails.setScheme(insurancedetails.getScheme());
        exampleDetails.setAcctNo(insurancedetails.getAcctNo());
        // Only records with status "A" are returned, ordered by SRNO.
        exampleDetails.setStatus("A");
        queryByExample.setOrderByFields(new String[] {
            "SRNO"
        });
        try
        {
            IDataMgr dataMgr = getDataMgr();
            return (InsuranceDetails[])dataMgr.getPOList(queryByExample);
        }
        catch(SQLException sqlexception)
        {
            Object tableArgs[] = 
            {
                "INSURANCEDTLS"
            };
            throw new DMEjbException(new ExCode("error.fetch.table", tableArgs), sqlexception);
        }
    }

    /**
     * Returns the guarantors recorded for the account, found by bank, branch and account ISN.
     */
    public Guarantor[] fetchGuarantorDetails(String bank, String branch, long acctIsn)
        throws RemoteException
    {
        Guarantor guarantors[] = null;
	QueryByExample queryByExample = new QueryByExample();
	Class exampleClass = guarantorClass == null ? (guarantorClass = loadClass("dm.persist.accounts.Guarantor")) : guarantorClass;
	Guarantor guarantor = (Guarantor)queryByExample.makeExamplePO(exampleClass);
	guarantor.setBank(bank);
	guarantor.setBranch(branch);
	guarantor.setAcctIsn(acctIsn);
	try
	{
	    guarantors = (Guarantor[])getDataMgr().getPOList(queryByExample);
	}
	catch(SQLException sqlexception)
	{
	    Object tableArgs[] = 
	    {
		"GUARANTORS"
	    };
	    throw new DMEjbException(new ExCode("error.fetch.table", tableArgs), sqlexception);
	}
	return guarantors;
    }

    /**
     * Returns one holding per joint holder in the same order, each looked up by the holder's bank
     * and customer ISN; an entry is null when fetchCustomerList finds nothing or fails. The
     * holders array must not be null.
     */
    public CustShareHolding[] getCustShareHold(JointHolder holders[])
        throws RemoteException
    {
        CustShareHolding holdings[] = new CustShareHolding[holders.length];
        for(int i = 0; i < holders.length; i++)
        {
            JointHolder jointholder = holders[i];
            holdings[i] = fetchCustomerList(holders[i].getBank(), holders[i].getJointHolderCustIsn());
        }

        return holdings;
    }

    /**
     * A null or empty array does nothing. Otherwise each DD account is passed to
     * createAccountFromDDAccount in array order, so an exception from one account stops the rest
     * from being processed.
     */
    public void updateAccountMaster(DDAccount accounts[])
        throws RemoteException
    {
        if(accounts == null || accounts.length <= 0)
        {
            return;
        } else
        {
            for(int i = 0; i < accounts.length; i++)
                createAccountFromDDAccount(accounts[i]);

            return;
        }
    }

}
