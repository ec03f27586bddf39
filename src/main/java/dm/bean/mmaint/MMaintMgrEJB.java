package dm.bean.mmaint;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.bean.common.RestrictionConstants;
import dm.common.DMEjbException;
import dm.common.DMException;
import dm.common.ExCode;
import dm.persist.accounts.TDInterestRate;
import dm.persist.common.AuditTrail;
import dm.persist.common.BankParam;
import dm.persist.common.Currency;
import dm.persist.common.DMPersist;
import dm.persist.common.Module;
import dm.persist.common.SchemeInterestRates;
import dm.persist.loans.SeasonCropDetail;
import dm.persist.mmaint.MMDefinition;
import dm.persist.mmaint.MMField;
import dm.persist.mmaint.MMJoinInfo;
import dm.persist.mmaint.MMRefConstraint;
import dm.persist.mmaint.MMUniqueConstraint;
import dm.persist.mmaint.MaintainablePO;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.sql.SQLException;
import javax.sql.RowSet;
import dm.persist.common.ISupportLookup;
import dm.persist.common.Interest;
import dm.persist.common.ProductMaster;
import dm.persist.common.SchemeProductLink;
import dm.persist.mmaint.MMDelConstraint;
import dm.persist.mmaint.MMValidation;
import dm.persist.mmaint.WhereClause;
import java.util.ArrayList;
import dm.common.DateUtil;
import dm.persist.common.IBRMaster;
import dm.persist.cust.LockerKeyRegister;
import dm.persist.cust.LockerNumber;
import dm.persist.cust.LockerType;
import dm.persist.mmaint.CypherDayMonthInfo;
import dm.persist.remit.CypherDayMonth;
import dm.persist.reports.SizeWiseBalances;
import dm.persist.trans.Bctt;
import java.sql.Date;
import dm.bean.daily.IDailyMgr;
import dm.bean.daily.IDailyMgrHome;
import dm.common.DMRuntimeException;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.bills.BillChargeCalc;
import dm.persist.bills.BillsParameter;
import dm.persist.bills.BillsSchemeParam;
import dm.persist.common.BaseRate;
import dm.persist.common.Charge;
import dm.persist.common.InterestCategory;
import dm.persist.common.SchemewiseDoc;
import dm.persist.daily.ServiceCharge;
import dm.persist.daily.ServiceChargeType;
import dm.persist.loans.Advocate;
import dm.persist.loans.ScrutinyCriteria;
import java.util.HashMap;
import javax.ejb.CreateException;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.GeneralLedger;
import dm.persist.bills.BillsCharge;
import dm.persist.common.BranchParam;
import dm.persist.remit.InstrumentType;
import dm.persist.trans.InstrumentTypeServiceBranch;
import dm.persist.trans.Token;
import dm.persist.trans.UserWiseToken;
import dm.bean.accounts.IAccountMgr;
import dm.bean.accounts.IAccountMgrHome;
import dm.bean.remit.IRemitMgr;
import dm.bean.remit.IRemitMgrHome;
import dm.persist.accounts.AccountBase;
import dm.persist.accounts.BranchWiseGL;
import dm.persist.accounts.ChequeBookControl;
import dm.persist.accounts.SolvencyCharges;
import dm.persist.common.BranchMaster;
import dm.persist.common.RangeConstraints;
import dm.persist.common.Scheme;
import dm.persist.remit.RemittanceCharge;
import dm.persist.tradefin.StdParticulars;
import dm.persist.accounts.PrematurePenal;
import dm.persist.common.MASBankMaster;
import dm.persist.common.MASBranchMaster;
import dm.persist.common.User;
import dm.persist.trans.CashTxnBatchHdr;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.GroupSalaryUpload;
import dm.persist.common.Crop;
import dm.persist.cust.MisSubCode;
import dm.persist.remit.RemitSerialBranchWise;
import dm.persist.trans.ReconGLParameter;
import dm.bean.common.ILoginMgr;
import dm.bean.common.ILoginMgrHome;
import dm.bean.trans.ITxnMgr;
import dm.bean.trans.ITxnMgrHome;
import dm.persist.accounts.GoldTypeRate;
import dm.persist.accounts.GroupTransactionMaster;
import dm.persist.common.GroupMaster;
import dm.persist.common.UserBranchHist;
import dm.persist.common.UserInfo;
import dm.persist.cust.LockerKeyLostBrokenHistory;
import dm.persist.trans.Budget;
import java.sql.Types;
import dm.bean.reports.IReportMgr;
import dm.bean.reports.IReportMgrHome;
import dm.persist.mmaint.Ecsbeneficiary;
import dm.persist.mmaint.RepSchemeGrouping;
import dm.persist.reports.ReportSql;
import dm.persist.trans.UserCurrency;
import dm.persist.accounts.DocType;
import dm.persist.accounts.GoldType;
import dm.persist.mmaint.DemandSundryAccount;
import dm.persist.mmaint.DepartmentAddressDetail;
import dm.persist.mmaint.DocumentGroup;
import dm.persist.rtgs.RtgsNeftCharges;
import dm.persist.rtgs.RtgsNeftParameter;
import dm.persist.trans.RtgsNeftBankDetailMaster;
import dm.persist.trans.RtgsNeftFormatMaster;
import dm.persist.common.StateMaster;
import dm.persist.mmaint.ApbsUserMaster;
import dm.persist.mmaint.ApbsUserbenefMaster;
import dm.persist.mmaint.NachUserBenefMaster;
import dm.persist.mmaint.NachUserMaster;
import dm.persist.trans.NominalMemberMaster;
import dm.bean.accounts.AccountFactory;
import dm.bean.trans.ICashMgr;
import dm.bean.trans.ICashMgrHome;
import dm.common.TextUtil;
import dm.persist.accounts.DDAccount;
import dm.persist.common.BankMaster;
import dm.persist.mmaint.NachDestBenefMaster;
import dm.persist.trans.NachAccountMaster;
import dm.persist.trans.NachFileLog;
import dm.persist.trans.RejectionCode;
import dm.persist.common.AreaMaster;
import dm.persist.common.JlgAgentMaster;
import dm.persist.common.JlgGroupMaster;
import dm.persist.common.SuperVisorMaster;
import dm.persist.trans.InsuranceCompany;
import dm.persist.common.SPInfo;
import dm.persist.mmaint.BCMaster;
import dm.persist.trans.PMJBNomineeDetail;
import dm.persist.trans.PMJBPolicyDetails;
import dm.bean.cust.ICustMgr;
import dm.bean.cust.ICustMgrHome;
import dm.persist.accounts.JointHolder;
import dm.persist.accounts.Registration;
import dm.persist.common.CustomeMessages;
import dm.persist.cust.Customer;
import dm.persist.trans.AdharDetails;
import dm.persist.trans.ApyPranMaster;
import dm.persist.trans.AtalPentionPolicyMaster;
import dm.persist.common.JlgAccountMap;
import dm.persist.mmaint.CustomerKycDocument;
import dm.persist.mmaint.KycDocumentType;
import dm.persist.rtgs.RtNeRejectionCode;
import dm.persist.trans.NachAccountMasterOAC;

/**
 * Extends DMBean to provide services for maintenance screens.
 */
public class MMaintMgrEJB extends DMBean  
{   

    public int mmGetCount(MMDefinition mmDef) throws RemoteException
    {
        return countRows(buildSummaryExample(mmDef));
    }



    public MaintainablePO[] mmGet(MMDefinition mmDef) throws RemoteException
    {
        return mmGet(mmDef, 0, -1);
    }



    public MaintainablePO[] mmGet(MMDefinition mmDef, int startPosition,
                                  int recordCount) throws RemoteException
    {
        return fetchPOsInRange(buildSummaryExample(mmDef), 
                               startPosition, recordCount);
    }



    public int mmSearchCount(MaintainablePO poToSearch) throws RemoteException
    {
        QueryByExample query = new QueryByExample();
        DMPersist examplePO = query.makeExamplePO(poToSearch.getClass());
        if (!(examplePO instanceof MaintainablePO))
        {
            Object[] params = new Object[] {examplePO.getTableName()};
            throw new DMEjbException(new ExCode("mmaint.not.supported", 
                                                params));
        }
        
        String[] colNames = poToSearch.getLogicalFields();
        for (int i = 0; i < colNames.length; i++)
        {
            Object value = poToSearch.getValue(colNames[i]);
            examplePO.setValue(colNames[i], value);
        }

        return countRows(query);
    }

    public int mmSearchCount(String table, String whereClause) 
			throws RemoteException 
	{
		int rows = 0;
		try 
		{
			IDataMgr dataMgr = getDataMgr();
			rows = dataMgr.getCountRows(table, whereClause);
		} 
		catch (SQLException e) 
		{
			Object[] params = new Object[]{table};
			throw new DMEjbException(new ExCode("error.fetch.table", 
						params), e);	
		}
		return rows;
	}



    public void addSeasonCropDetail(SeasonCropDetail detail, AuditTrail audit) throws RemoteException 
    {
        validateMisSubCode(detail.getBank(),detail.getSeason());
        validateCropCode(detail.getCropCode());     
        mmCreate(detail, audit);
    }


    public void modifySeasonCropDetail(SeasonCropDetail detail, SeasonCropDetail oldDetail, AuditTrail audit) throws RemoteException 
    {
        validateMisSubCode(detail.getBank(),detail.getSeason());
        validateCropCode(detail.getCropCode());
        mmUpdate(detail, oldDetail, audit);
    }
    
    public SeasonCropDetail getSeasonCropDescription(SeasonCropDetail detail)
    			throws RemoteException
    {
		String seasonDesc = fetchSeasonDescription(detail.getBank(),
												   detail.getSeason());
		String cropDesc = fetchCropDescription(detail.getCropCode());
        detail.setSeasonDesc(seasonDesc);
		detail.setCropDesc(cropDesc);                                          
		return detail;  
    }
    
    public SchemeInterestRates fetchSchemeInterestRates(String bank, 
    									SchemeInterestRates rates)
    		throws RemoteException 
	{			
		if(rates.getCategory() != null)
		{
			rates.setCategoryDesc(getInterestCategoryDesc(bank, 
						rates.getCategory()));			
		}
		if(rates.getInterestCode() != null)
		{
			rates.setInterestDesc(getInterestDesc(bank, rates.getInterestCode()));
		}
		if(rates.getBaseCode() != null)
		{
			rates.setBaseDesc(getBaseRateDesc(bank, rates.getBaseCode()));						
		}		
		return rates;
	}


    public void addSchemeInterestRates(SchemeInterestRates rates, AuditTrail trail) throws RemoteException 
    {
        String bank = rates.getBank();
        String category = rates.getCategory();
        String baseCode = rates.getBaseCode();
        if (category == null || "".equals(category.trim()))
        {
            // do nothing
        }
        else
        {
            checkInterestCategoryExists(bank, rates.getCategory());
        }
        validateInterest(bank, rates.getInterestCode());
        if (baseCode == null || "".equals(baseCode.trim()))
        {
            // do nothing
        }
        else
        {
            checkBaseRateExists(bank, rates.getBaseCode());
        }
        //If Product type is TL then validating the controls for the slab
        if(rates.getProdType().equalsIgnoreCase("TL"))
            validateSchemeMonthsOverlap(rates);
        mmCreate(rates, trail);
    }
    
    private void validateSchemeMonthsOverlap(SchemeInterestRates rates) throws RemoteException
    {
        Object[] params = new Object[] { rates.getBank(),
                                         rates.getBranch(),
                                         rates.getModule(),
                                         rates.getScheme(),
                                         rates.getInterestCode(),
                                         rates.getEffectiveDate(),
                                         new Double(rates.getSlabAmount()),
                                         new Integer(rates.getMonthsFrom()),
                                         new Integer(rates.getMonthsTo()),
                                         new Integer(rates.getMonthsFrom()),
                                         new Integer(rates.getMonthsTo())};
        RowSet rs = null;
        try
        {
            StringBuffer qry_Slab = new StringBuffer("SELECT * FROM SCHDEFINTRATES WHERE " +
                                                     "BANK =? AND " +
                                                     "BRANCH =? AND  " +
                                                     "MODULE=? AND " +
                                                     "SCHEME=? AND " +
                                                     "INTCODE=? AND " +
                                                     "EFFECTIVEDATE=? AND " +
                                                     "SLABAMOUNT=? AND " +
                                                     "(MONTHSFROM BETWEEN ? AND ? OR MONTHSTO BETWEEN ? AND ? ) ");
            rs = getDataMgr().getRowSet(qry_Slab.toString(), params);
            if (rs != null && rs.first())
                throw new DMEjbException(new ExCode("months.from.and.months.to.overlapped"));
        }
        catch (SQLException sqlEx)
        {
            Object[] params1 = new Object[]{"SCHDEFINTRATES"};
            throw new DMEjbException(new ExCode("error.fetch.table", params1), sqlEx);
        }   
        
    }


    public void modifySchemeInterestRates(SchemeInterestRates rates, SchemeInterestRates oldRates, AuditTrail trail) throws RemoteException 
    {
        String bank = rates.getBank();
        String category = rates.getCategory();
        String baseCode = rates.getBaseCode();
        if (category == null || "".equals(category.trim()))
        {
            // do nothing
        }
        else
        {
            checkInterestCategoryExists(bank, rates.getCategory());
        }
        validateInterest(bank, rates.getInterestCode());
        if (baseCode == null || "".equals(baseCode.trim()))
        {
            // do nothing
        }
        else
        {
            checkBaseRateExists(bank, rates.getBaseCode());
        }
        //If Product type is TL then validating the controls for the slab
        if(rates.getProdType().equalsIgnoreCase("TL"))
            validateSchemeMonthsOverlap(rates);
        updateSchemeInterestRates(rates, oldRates, trail);
    }
    
	public void deleteSchemeInterestRates(SchemeInterestRates rates, AuditTrail trail) throws RemoteException
	{
		QueryByExample schIntRatesEx = buildSchemeInterestRatesExample(rates);
		try
		{			
			IDataMgr dataMgr = getDataMgr();
			dataMgr.deletePO(schIntRatesEx);
            getMainMgr().insertColumnWiseAuditTrailsForDelete(rates, trail);
		}
		catch(SQLException e)
		{
			Object[] params = {"SCHDEFINTRATES"};
			throw new DMEjbException(new ExCode("error.upd.table", 
					params), e);
		}		
	}
	
    /**
     * This method searches records from the table passed in as the first argument, based
     * on the where clause passed in as the second argument. The definition passed in as
     * the third argument supplies the class of the records returned.
     *
     * @param  sql The table to be searched.
     * @param  where The where clause.
	 * @param  mmDef The maintenance definition corresponding to table being searched.
	 * @return MaintainablePO[] of records satisfying the criteria, or null if none.
	 * @throws RemoteException If some error occurs during the operation.
     */
    public MaintainablePO[] mmSearch (String sql, String where, MMDefinition mmDef) throws RemoteException
    {
        String query = null;
        RowSet rs = null;

        query = buildSearchQuery(sql, where, mmDef);
        try
        {
            IDataMgr dataMgr = getDataMgr();
            rs = dataMgr.getRowSet(query, null);
            rs.last();
            int rowCount = rs.getRow();
            if (rowCount == 0) return null;

            rs.beforeFirst();
            MaintainablePO[] pos = new MaintainablePO[rowCount];
            Class clz = mmDef.getPoClz();
            int i = 0;
            while (rs.next())
            {
                pos[i++] = createPOFromRowSet(rs, clz);
            }
            return pos;
        }
        catch(SQLException sqlEx)
        {
            Object[] params = new Object[] { sql };
            throw new DMEjbException(new ExCode("error.fetch.table", 
                                                params), sqlEx);
        }
    }

    
    public Object getJoinValueFor(MMField leadField) throws RemoteException
    {
        MMJoinInfo ji = leadField.getJoinInfo();
        QueryByExample joinQBE = buildJoinExample(ji);
        return fetchLookupValue(joinQBE, ji.getDisplayField());
    }
    
    public int tdInterestRatesRowCount(String bank) throws RemoteException
    {
        QueryByExample qbe = new QueryByExample();
        TDInterestRate example = (TDInterestRate)qbe.makeExamplePO(TDInterestRate.class);
        example.setBank(bank);
		int count = 0;
		try
		{
            IDataMgr dataMgr = getDataMgr();
			count = dataMgr.getCountRows(qbe);
		}
		catch(SQLException sqlEx)
		{
			throw new DMEjbException(new ExCode("error.fetch.table"), sqlEx);
		}
        return count;
    }
    
    public TDInterestRate[] fetchTDInterestRates(String bank, int startPosition,
    		                                      int rowCount) throws RemoteException
    {
        QueryByExample qbe = new QueryByExample();
        TDInterestRate example = (TDInterestRate)qbe.makeExamplePO(TDInterestRate.class);
        String[] sortCols = new String[] {example.getDbColumnFor("EffectiveDate") + " DESC, " +
        									example.getDbColumnFor("Module") + ", " +
        									example.getDbColumnFor("InterestCategory")};
        example.setBank(bank);
        qbe.setOrderByFields(sortCols);
        
        TDInterestRate[] records = null;
		try
		{
            IDataMgr dataMgr = getDataMgr();
			records = (TDInterestRate[])dataMgr.getRowsInRange(qbe, 					
					startPosition, rowCount);
		}
		catch(SQLException sqlEx)
		{
			Object[] params = new Object[] {"TDINTERESTRATES"};
			throw new DMEjbException(new ExCode("error.fetch.table", params), 
					sqlEx);
		}
        return records;
    }    

    public void addTDInterestRate(TDInterestRate rate, AuditTrail trail, 
			    		int operation) throws RemoteException 
    {
        String bank = rate.getBank();
        String module = rate.getModule();
        String category = rate.getInterestCategory();
        Module moduleObj = AppParams.getModule(bank, module);
		if (!Module.compareProductType(moduleObj.getProductType(), Module.MODULE_TYPE_TD))
		{
			throw new DMEjbException(new ExCode("only.prod.type.td.allow"));
		}
        
        checkInterestCategoryExists(bank, category);
		validateInterestRateRanges(rate, rate, operation);
        mmCreate(rate, trail);
    }
    
    public void modifyTDInterestRate(TDInterestRate rate, 
									 TDInterestRate oldRate, 
									 AuditTrail trail,
									 int operation) throws RemoteException 
    {
		validateInterestRateRanges(rate, oldRate, operation);    	
		mmUpdate(rate, oldRate, trail);
    }    
    
	public void deleteTDInterestRate(TDInterestRate interestRate, 
						AuditTrail trail) throws RemoteException
	{
		mmDelete(interestRate, trail);
	}    
	
	public MaintainablePO[] mmFetchRecords(String tableName, 
			String condition, int fromRecord,int toRecord) 
			throws RemoteException
	{
    	return fetchMaintainablePOs(tableName, condition, 
    								fromRecord, toRecord);		
	}	

    /**
     * Checks the day and month ranges of the rate against the rates already defined
     * for the same bank, module, category, effective date and amount.
     */
    private void validateInterestRateRanges(TDInterestRate rate, TDInterestRate oldRate,
                                            int operation) throws RemoteException
    {
        TDInterestRate[] existingRates = fetchTDInterestRatesOnPK(rate);
        if (existingRates != null && rate.getDaysFrom() != 0 && rate.getDaysTo() != 0)
        {
            validateDaysOverlap(existingRates, rate, oldRate, operation);
        }
        if (existingRates != null && rate.getMonthsFrom() != 0 && rate.getMonthsTo() != 0)
        {
            validateMonthsOverlap(existingRates, rate, oldRate, operation);
        }
    }

    private void validateDaysOverlap(TDInterestRate[] existingRates, TDInterestRate rate,
                                     TDInterestRate oldRate, int operation) throws RemoteException
    {
        int daysFrom = rate.getDaysFrom();
        int daysTo = rate.getDaysTo();
        int oldMatches = 0;
        for (int i = 0; i < existingRates.length; i++)
        {
            int existingFrom = existingRates[i].getDaysFrom();
            int existingTo = existingRates[i].getDaysTo();
            if (existingFrom == oldRate.getDaysFrom() && existingTo == oldRate.getDaysTo())
            {
                oldMatches++;
            }
            // While modifying, the range of the record being modified is not an overlap
            boolean skip = operation == 2 && oldMatches == 1;
            if (!skip && (existingFrom >= daysFrom && existingFrom <= daysTo
                    || existingTo >= daysFrom && existingTo <= daysTo
                    || daysFrom >= existingFrom && daysFrom <= existingTo
                    || daysTo >= existingFrom && daysTo <= existingTo))
            {
                throw new DMEjbException(new ExCode("days.already.exist"));
            }
        }
    }

    private void validateMonthsOverlap(TDInterestRate[] existingRates, TDInterestRate rate,
                                       TDInterestRate oldRate, int operation) throws RemoteException
    {
        int monthsFrom = rate.getMonthsFrom();
        int monthsTo = rate.getMonthsTo();
        int oldMatches = 0;
        for (int i = 0; i < existingRates.length; i++)
        {
            int existingFrom = existingRates[i].getMonthsFrom();
            int existingTo = existingRates[i].getMonthsTo();
            if (existingFrom == oldRate.getMonthsFrom() && existingTo == oldRate.getMonthsTo())
            {
                oldMatches++;
            }
            // While modifying, the range of the record being modified is not an overlap
            boolean skip = operation == 2 && oldMatches == 1;
            if (!skip && (existingFrom >= monthsFrom && existingFrom <= monthsTo
                    || existingTo >= monthsFrom && existingTo <= monthsTo
                    || monthsFrom >= existingFrom && monthsFrom <= existingTo
                    || monthsTo >= existingFrom && monthsTo <= existingTo))
            {
                throw new DMEjbException(new ExCode("months.already.exist"));
            }
        }
    }

    public TDInterestRate[] fetchTDInterestRatesOnPK(TDInterestRate rate) throws RemoteException
    {
        QueryByExample qbe = new QueryByExample();
        TDInterestRate example = (TDInterestRate)qbe.makeExamplePO(TDInterestRate.class);
        example.setBank(rate.getBank());
        example.setModule(rate.getModule());
        example.setInterestCategory(rate.getInterestCategory());
        example.setEffectiveDate(rate.getEffectiveDate());
        example.setFromAmount(rate.getFromAmount());
        try
        {
            IDataMgr dataMgr = getDataMgr();
            return (TDInterestRate[])dataMgr.getPOList(qbe);
        }
        catch(SQLException sqlEx)
        {
            Object[] params = new Object[] {"TDINTERESTRATES"};
            throw new DMEjbException(new ExCode("error.fetch.table", params), 
                    sqlEx);
        }
    }

    private Object fetchLookupValue(QueryByExample lookupQBE, String fieldName) throws RemoteException
    {
        DMPersist lookupPO = null;
        try
        {
            IDataMgr dataMgr = getDataMgr();
            lookupPO = dataMgr.getPO(lookupQBE);
        }
        catch(SQLException sqlEx)
        {
            Object[] params = new Object[] {lookupQBE.getPO().getTableName()};
            throw new DMEjbException(new ExCode("error.fetch.lookup", params), 
                    sqlEx);
        }
        Object value = null;
        if (lookupPO != null)
        {
            value = lookupPO.getValue(fieldName);
        }
        return value;
    }

    private String buildSearchQuery(String table, String where, MMDefinition mmDef)
    {
        StringBuffer query = new StringBuffer("SELECT * FROM ");
        query.append(table);
        if (where != null && where.trim().length() > 0)
        {
            query.append(" WHERE ");
            query.append(where);
        }
        return query.toString();
    }

    private MaintainablePO createPOFromRowSet(RowSet rs, Class clz)
    {
        try
        {
            DMPersist po = (DMPersist)clz.getConstructor(new Class[] {RowSet.class})
                                          .newInstance(new Object[] {rs});
            if (!(po instanceof MaintainablePO))
            {
                throw new DMEjbException(new ExCode("not.maintainable.po"));
            }
            return (MaintainablePO)po;
        }
        catch(NoSuchMethodException e)
        {
            Object[] params = new Object[] {clz.getName()};
            throw new DMEjbException(new ExCode("po.instantiate.failed", params), e);
        }
        catch(InvocationTargetException e)
        {
            Object[] params = new Object[] {clz.getName()};
            throw new DMEjbException(new ExCode("po.instantiate.failed", params), e);
        }
        catch(InstantiationException e)
        {
            Object[] params = new Object[] {clz.getName()};
            throw new DMEjbException(new ExCode("po.instantiate.failed", params), e);
        }
        catch(IllegalAccessException e)
        {
            Object[] params = new Object[] {clz.getName()};
            throw new DMEjbException(new ExCode("po.instantiate.failed", params), e);
        }
    }

    public MaintainablePO[] mmSearch(MaintainablePO poToSearch, MMField[] fields,
                                     int startPosition, int recordCount) throws RemoteException
    {
        QueryByExample query = new QueryByExample();
        DMPersist examplePO = query.makeExamplePO(poToSearch.getClass());
        if (!(examplePO instanceof MaintainablePO))
        {
            Object[] params = new Object[] {examplePO.getTableName()};
            throw new DMEjbException(new ExCode("mmaint.not.supported", 
                                                params));
        }

        String[] colNames = poToSearch.getLogicalFields();
        query.setOrderByFields(getOrderByColumns(fields, poToSearch));
        for (int i = 0; i < colNames.length; i++)
        {
            Object value = poToSearch.getValue(colNames[i]);
            examplePO.setValue(colNames[i], value);
        }

        return fetchPOsInRange(query, startPosition, recordCount);
    }

    public int mmCreate(MaintainablePO po, AuditTrail trail, MMRefConstraint[] refConstraints,
                        MMUniqueConstraint[] uniqueConstraints) throws RemoteException
    {
        try
        {
            if (refConstraints != null)
            {
                checkReferentialIntegrity(po, refConstraints);
            }
            if (uniqueConstraints != null)
            {
                checkUniqueConstraints(po, uniqueConstraints);
            }
            validateFields(po, null);

            // Boolean columns are always written, also when they hold their default value
            String[] colNames = po.getLogicalFields();
            for (int i = 0; i < colNames.length; i++)
            {
                if (po.getDataTypeFor(colNames[i]) == Boolean.class
                        || po.getDataTypeFor(colNames[i]) == boolean.class)
                {
                    po.forceUpdate(colNames[i]);
                }
            }
            setAutoIncrementFields(po);
            IDataMgr dataMgr = getDataMgr();
            int rows = dataMgr.insertPO(po);
            getMainMgr().insertColumnWiseAuditTrailsForCreate(po, trail);
            return rows;
        }
        catch(DMException e)
        {
            throw new DMEjbException(new ExCode("validation.failed"), e);
        }
        catch(SQLException sqlEx)
        {
            Object[] params = new Object[] {po.getTableName()};
            throw new DMEjbException(new ExCode("error.ins.table", params), sqlEx);
        }
    }

    private void setAutoIncrementFields(MaintainablePO po)
    {
        MMField[] mmFields = po.getMMFields();
        for (int i = 0; i < mmFields.length; i++)
        {
            if (mmFields[i].isAutoIncrement())
            {
                po.setSelfIncrement(mmFields[i].getLogicalName());
            }
        }
    }

    public int mmUpdate(MaintainablePO po, MaintainablePO oldPO, AuditTrail trail,
                        MMRefConstraint[] refConstraints,
                        MMUniqueConstraint[] uniqueConstraints) throws RemoteException
    {
        try
        {
            if (refConstraints != null)
            {
                checkReferentialIntegrity(po, refConstraints);
            }
            if (uniqueConstraints != null)
            {
                checkUniqueConstraints(po, uniqueConstraints);
            }
            validateFields(po, oldPO);
        }
        catch(DMException e)
        {
            throw new DMEjbException(new ExCode("validation.failed"), e);
        }

        QueryByExample query = new QueryByExample();
        copyHiddenFields(po, oldPO);
        DMPersist updatePO = po;
        DMPersist keyPO = query.makeExamplePO(updatePO.getClass());

        // The record is located by its primary key, or by all its old values if it has none
        String[] keyFields = updatePO.getPrimaryKeyFields();
        if (keyFields != null && keyFields.length != 0)
        {
            for (int i = 0; i < keyFields.length; i++)
            {
                keyPO.setValue(keyFields[i], updatePO.getValue(keyFields[i]));
            }
        }
        else
        {
            String[] oldColNames = oldPO.getLogicalFields();
            Object[] oldValues = new Object[oldColNames.length];
            for (int i = 0; i < oldColNames.length; i++)
            {
                oldValues[i] = oldPO.getValue(oldColNames[i]);
                keyPO.setValue(oldColNames[i], oldValues[i]);
            }
        }

        // Boolean columns are always written; cleared string columns are written as empty strings
        String[] colNames = updatePO.getLogicalFields();
        for (int i = 0; i < colNames.length; i++)
        {
            if (po.getDataTypeFor(colNames[i]) == Boolean.class
                    || po.getDataTypeFor(colNames[i]) == boolean.class)
            {
                updatePO.forceUpdate(colNames[i]);
            }
            else if (po.getDataTypeFor(colNames[i]) == String.class
                    && oldPO.getValue(colNames[i]) != null && po.getValue(colNames[i]) == null)
            {
                updatePO.setValue(colNames[i], "");
            }
        }

        IDataMgr dataMgr = getDataMgr();
        int rows;
        try
        {
            rows = dataMgr.updatePO(updatePO, query);
            getMainMgr().insertColumnWiseAuditTrailsForUpdate(po, oldPO, trail);
        }
        catch(SQLException sqlEx)
        {
            Object[] params = new Object[] {updatePO.getTableName()};
            throw new DMEjbException(new ExCode("error.upd.table", params), sqlEx);
        }

        if (po instanceof BankParam)
        {
            AppParams.invalidateBankParam(((BankParam)po).getBank());
        }
        else if (po instanceof Currency)
        {
            AppParams.reloadDecimalPlaces(((Currency)po).getBank());
        }
        return rows;
    }

    /**
     * Carries the values of hidden fields that have no join field over from the old record.
     */
    private void copyHiddenFields(MaintainablePO po, MaintainablePO oldPO)
    {
        MMField[] mmFields = po.getMMFields();
        for (int i = 0; i < mmFields.length; i++)
        {
            if (mmFields[i].isHidden() && !mmFields[i].hasJoinField())
            {
                po.setValue(mmFields[i].getLogicalName(),
                            oldPO.getValue(mmFields[i].getLogicalName()));
            }
        }
    }


    /**
     * Class objects for the persistence types. Each is loaded by name the first time a method
     * needs it and reused afterwards; being static, they are shared by all instances.
     */
	/**
	 * Each field is filled by loadClassByName on first use and then reused. They are static, so
	 * all instances share them.
	 */
	// lazily loaded persistent object classes
	// Lazily loaded persistence classes used to build query-by-example objects
	public static Class cachedClassA;
	/**
	 * Each field is filled by loadClassByName on first use and then reused. They are static, so
	 * all instances share them.
	 */
  /**
   * These Class fields are caches filled on first use by the conditional expression in each
   * method. They are not synchronized: concurrent first calls simply repeat the lookup and store
   * the same Class that Class.forName returns.
   */
	public static Class cachedClassB;
  /**
   * Compared by identity with declared field types in updateChangedFields, alongside Boolean.TYPE,
   * so boxed and primitive boolean fields are both caught.
   */
	public static Class booleanClass;
	/**
	 * Each field is filled by loadClassByName on first use and then reused. They are static, so
	 * all instances share them.
	 */
	public static Class cachedClassE;
	/**
	 * Each field is filled by loadClassByName on first use and then reused. They are static, so
	 * all instances share them.
	 */
	public static Class cachedClassI;
	public static Class objectClass;
	// bills charge calculations

	/**
	 * Each field is filled by loadClassByName on first use and then reused. They are static, so
	 * all instances share them.
	 */
	public static Class billChargeCalcClass;

	public int mmDelete(MaintainablePO po, AuditTrail trail, MMDelConstraint[] delConstraints) throws java.rmi.RemoteException {
		QueryByExample example = new QueryByExample();
		DMPersist pDB = example.makeExamplePO(po.getClass());

		String[] primaryKeyFields = po.getPrimaryKeyFields();

		if (primaryKeyFields != null && primaryKeyFields.length != 0) {
			Object[] dbValues = new Object [primaryKeyFields.length];
			String[] dbColumnNames = new String[primaryKeyFields.length];
			for (int i = 0; i < primaryKeyFields.length; i++) {
				dbValues[i] = po.getValue(primaryKeyFields[i]);
				dbColumnNames[i] = po.getDbColumnFor(primaryKeyFields[i]);
				pDB.setValue(primaryKeyFields[i], dbValues[i]);
			}
			if (delConstraints != null) {
				checkDeleteConstraints(po, delConstraints);
			}
		}
		else {
			// no primary key fields: match the row on all logical fields
			String[] logicalFields = po.getLogicalFields();
			Object[] dbValues = new Object [logicalFields.length];
			for (int i = 0; i < logicalFields.length; i++) {
				dbValues[i] = po.getValue(logicalFields[i]);
				pDB.setValue(logicalFields[i], dbValues[i]);
			}
		}
		IDataMgr dataMgr = getDataMgr();
		try {
			int noOfRows = dataMgr.deletePO(example);
			//now insert column wise audit trails if any
			getMainMgr().insertColumnWiseAuditTrailsForDelete(po, trail);
			return noOfRows;
		}
		catch(SQLException e) {
			Object[] args = { pDB.getTableName() };
			throw new DMEjbException(new ExCode("error.upd.table", args), e);
		}
	}

	public void populateMetaInfo(MaintainablePO po) throws java.rmi.RemoteException {
		if (po == null)
			return;
		try {
			getDataMgr().populateMetaInfo(po);
		}
		catch(SQLException e) {
			Object[] args = { po.getTableName() };
			throw new DMEjbException(new ExCode("no.meta.info.for", args), e);
		}
	}

	public ISupportLookup[] getLookupRowsFor(MMField field) throws java.rmi.RemoteException {
		ISupportLookup[] lkpRows = null;
		MMField.LookupInfo lkpInfo = field.getLookupInfo();
		if (lkpInfo.isStaticLookup()) {
			return null;
		}
		else {
			QueryByExample example = buildLookupExample(lkpInfo, field);
			IDataMgr dataMgr = getDataMgr();
			try {
				lkpRows = (ISupportLookup[])dataMgr.getPOList(example);
				if (lkpRows == null || lkpRows.length == 0) {
					Object[] args = new Object[] {example.getPO().getTableName(), field.getLogicalName().toUpperCase()};
					throw new DMEjbException(new ExCode("no.lookup.data", args));
				}
			}
			catch(SQLException e) {
				Object[] args = { example.getPO().getTableName() };
				throw new DMEjbException(new ExCode("error.fetch.lookup", args), e);
			}
		}
		return lkpRows;
	}

	private int countRows(QueryByExample example) throws RemoteException {
		int noOfRows = 0;
		IDataMgr idm = getDataMgr();
		try {
			noOfRows = idm.getCountRows(example);
		} catch(SQLException e) {
			Object[] args = { example.getPO().getTableName() };
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
		return noOfRows;
	}

	private MaintainablePO[] fetchPOsInRange(QueryByExample example, int startRowNo, int endRowNo) throws RemoteException {
		MaintainablePO[] allPOs = null;
		DMPersist[] sourcePOs = null;
		DMPersist po = example.getPO();
		try {
			if (endRowNo == -1) {
				sourcePOs = getDataMgr().getPOList(example);
			}
			else {
				sourcePOs = getDataMgr().getRowsInRange(example, startRowNo, endRowNo);
			}
			if (sourcePOs != null) {
				allPOs = new MaintainablePO[sourcePOs.length];
				for (int i = 0; i < sourcePOs.length; i++) {
					allPOs[i] = (MaintainablePO)sourcePOs[i];
				}
			}
		} catch(SQLException e) {
			Object[] args = { po.getTableName() };
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
		return allPOs;
	}

	private QueryByExample buildSummaryExample(MMDefinition mmDef) {
		WhereClause[] summaryFilter = mmDef.getSummaryFilter();
		QueryByExample example = new QueryByExample();
		DMPersist pForSummary = example.makeExamplePO(mmDef.getPoClz());
		if (!(pForSummary instanceof MaintainablePO)) {
			Object[] args = new Object[] {pForSummary.getTableName()};
			throw new DMEjbException(new ExCode("mmaint.not.supported",args));
		}
		//apply sort order if present
		applySortOrder(example, mmDef);

		if (summaryFilter == null)
			return example;
		for (int i = 0; i < summaryFilter.length; i++) {
			int fieldId = summaryFilter[i].getFieldId();
			MMField field = mmDef.getFieldById(fieldId);
			if (field == null) {
				Object[] args = new Object[] {new Integer(fieldId)};
				throw new DMEjbException(new ExCode("no.field.for.field.id",args));
			}
			pForSummary.setValue(field.getLogicalName(), summaryFilter[i].getCompareWithValue());
		}
		return example;
	}

	private QueryByExample buildJoinExample(MMJoinInfo joinInfo) {
		if (joinInfo == null)
			return null;
		WhereClause[] summaryFilter = joinInfo.getClauses();
		QueryByExample example = new QueryByExample();
		DMPersist pDB = example.makeExamplePO(joinInfo.getPoClz());
		if (summaryFilter == null) {
			throw new DMEjbException("Must have where condition for Join Query");
		}
		for (int i = 0; i < summaryFilter.length; i++) {
			String field = summaryFilter[i].getField();
			Object val = summaryFilter[i].getCompareWithValue();
			pDB.setValue(field, val);
			if( (val!=null) && (val.equals("true") || val.equals("false"))){
				pDB.forceUpdate(field);
			}
		}
		return example;
	}

	private QueryByExample buildLookupExample(MMField.LookupInfo lkpInfo, MMField field) {
		if (lkpInfo == null) {
			return null;
		}
		WhereClause[] summaryFilter = lkpInfo.getClauses();
		QueryByExample example = new QueryByExample();
		DMPersist pDB = example.makeExamplePO(lkpInfo.getPoClz());
		if (!(pDB instanceof ISupportLookup)) {
			Object[] args = new Object[] {pDB.getTableName()};
			throw new DMEjbException(new ExCode("lookup.not.supported",args));
		}

		//apply sort order if present
		applyLookupSortOrder(example, lkpInfo);

		if (summaryFilter == null) {
			return example;
		}
		for (int i = 0; i < summaryFilter.length; i++) {
			String fName = summaryFilter[i].getField();
			Object val = summaryFilter[i].getCompareWithValue();
			if (val != null) {
				if (val instanceof String) {
					String strVal = (String)val;
					if (strVal.equalsIgnoreCase("true")) {
						pDB.forceUpdate(fName);
						val = "Y";
					}
					else if (strVal.equalsIgnoreCase("false")) {
						pDB.forceUpdate(fName);
						val = "N";
					}
				}
				pDB.setValue(fName, val);
				if (summaryFilter[i].getComparator().equalsIgnoreCase("IN")) {
					example.addRestriction(fName, RestrictionConstants.IN_CONDITION);
				}
				else if (summaryFilter[i].getComparator().equalsIgnoreCase("NOTIN")) {
					example.addRestriction(fName, RestrictionConstants.NOT_IN_CONDITION);
				}
			}
		}
		return example;
	}

	// sort direction: 0 = none, 2 = descending, any other value = ascending
	private void applySortOrder(QueryByExample example, MMDefinition mmDef) {
		MMField[] mmFields = mmDef.getFields();
		ArrayList lst = new ArrayList();
		DMPersist pForSummary = example.getPO();
		for (int i = 0; i < mmFields.length; i++) {
			if (mmFields[i].getSortDirection() != 0) {
				String fieldName = mmFields[i].getLogicalName();
				if (mmFields[i].getSortDirection() == 2)
					lst.add(pForSummary.getDbColumnFor(fieldName) + " DESC");
				else
					lst.add(pForSummary.getDbColumnFor(fieldName));
			}
		}
		example.setOrderByFields((String[])lst.toArray(new String[0]));
	}

	private void applyLookupSortOrder(QueryByExample example, MMField.LookupInfo lkpInfo) {
		ArrayList lst = new ArrayList();
		DMPersist pForSummary = example.getPO();
		String[] sortFields = lkpInfo.getOrderByFields();
		for (int i = 0; i < sortFields.length; i++) {
			int direction = lkpInfo.getSortDirectionFor(sortFields[i]);
			if (direction != 0) {
				String fieldName = sortFields[i];
				if (direction == 2)
					lst.add(pForSummary.getDbColumnFor(fieldName) + " DESC");
				else
					lst.add(pForSummary.getDbColumnFor(fieldName));
			}
		}
		example.setOrderByFields((String[])lst.toArray(new String[0]));
	}

	private String[] getOrderByColumns(MMField[] mmFields, MaintainablePO pForSummary) {
		String[] orderByColumns = new String[mmFields.length];
		for (int i = 0; i < mmFields.length; i++) {
			String fieldName = mmFields[i].getLogicalName();
			if (mmFields[i].getSortDirection() == 2) {
				orderByColumns[i] = pForSummary.getDbColumnFor(fieldName) + " DESC";
			}
			else {
				orderByColumns[i] = pForSummary.getDbColumnFor(fieldName);
			}
		}
		return orderByColumns;
	}

	private void checkReferentialIntegrity(MaintainablePO po, MMRefConstraint[] allConstraints) throws java.rmi.RemoteException {
		String sChildTable = "";
		MMField[] mmFields = po.getMMFields();
		try {
			for (int j = 0; j < allConstraints.length; j++) {
				QueryByExample example = new QueryByExample();
				DMPersist pForSummary = example.makeExamplePO(po.getClass());
				String[] jLogicalFieldNames = allConstraints[j].getMapToFieldNames();
				Object[] jValues = new Object[jLogicalFieldNames.length];
				if (anyFieldSet(mmFields, jLogicalFieldNames, po) == false) {
					return;
				}
				for (int i = 0; i < jLogicalFieldNames.length; i++) {
					jValues[i] = po.getValue(jLogicalFieldNames[i]);
					pForSummary.setValue(jLogicalFieldNames[i], jValues[i]);
				}
				sChildTable = allConstraints[j].getTableName();
				String[] sChildTableColumns = allConstraints[j].getForeignKeyFields();
				int noOfRows = 0;
				IDataMgr idm = getDataMgr();
				noOfRows = idm.getCountRows(sChildTable, sChildTableColumns, jValues);
				if (noOfRows <= 0) {
					Object[] args = buildRefErrorArgs(jLogicalFieldNames, jValues, sChildTable);
					throw new DMEjbException(new ExCode("no.ref.integrity", args));
				}
			}
		} catch(SQLException e) {
			Object[] args = { sChildTable };
			throw new DMEjbException(new ExCode("error.val.ref.integrity", args), e);
		}
	}

	private boolean anyFieldSet(MMField[] allFields, String[] fieldNames, MaintainablePO po) {
		for (int j = 0; j < fieldNames.length; j++) {
			for (int i = 0; i < allFields.length; i++) {
				if (allFields[i].getLogicalName().equalsIgnoreCase(fieldNames[j])) {
					if (allFields[i].isFromSession() == true) {
						continue;
					}
					if (po.getValue(fieldNames[j]) == null) {
						continue;
					}
					if (po.getValue(fieldNames[j]).equals("")) {
						continue;
					}
					return true;
				}
			}
		}
		return false;
	}

	private void checkUniqueConstraints(MaintainablePO po, MMUniqueConstraint[] allConstraints) throws java.rmi.RemoteException {
		String sChildTable = "";
		try {
			for (int j = 0; j < allConstraints.length; j++) {
				QueryByExample example = new QueryByExample();
				DMPersist pForSummary = example.makeExamplePO(po.getClass());
				String[] jLogicalFieldNames = allConstraints[j].getForeignKeyFields();
				Object[] jValues = new Object[jLogicalFieldNames.length];
				for (int i = 0; i < jLogicalFieldNames.length; i++) {
					if (po.getValue(jLogicalFieldNames[i]) != null) {
						if (po.getValue(jLogicalFieldNames[i]).equals("")) {
							return;
						}
					}
					else {
						return;
					}
					jValues[i] = po.getValue(jLogicalFieldNames[i]);
					pForSummary.setValue(jLogicalFieldNames[i],jValues[i]);
				}
				sChildTable = po.getTableName();
				int noOfRows = 0;
				IDataMgr idm = getDataMgr();
				noOfRows = idm.getCountRows(sChildTable, jLogicalFieldNames, jValues);
				if (noOfRows > 0) {
					Object[] args = buildKeyListArgs(jLogicalFieldNames);
					throw new DMEjbException(new ExCode("record.already.present.for.keys", args));
				}
			}
		} catch(SQLException e) {
			Object[] args = { sChildTable };
			throw new DMEjbException(new ExCode("error.checking.unique.constraint", args), e);
		}
	}

	private Object[] buildRefErrorArgs(String[] jLogicalFieldNames, Object[] jValues, String sChildTable) {
		Object[] args = new Object[3];
		StringBuffer bArgs = new StringBuffer("(");
		StringBuffer aArgs = new StringBuffer("(");
		for (int i = 0; i < jLogicalFieldNames.length; i++) {
			bArgs.append(jLogicalFieldNames[i]);
			if (i < (jLogicalFieldNames.length - 1)) {
				bArgs.append(", ");
			}
			aArgs.append(jValues[i]==null?"":jValues[i]);
			if (i < (jLogicalFieldNames.length - 1)) {
				aArgs.append(", ");
			}
		}
		bArgs.append(")");
		aArgs.append(")");
		args[0] = aArgs.toString();
		args[1] = bArgs.toString();
		args[2] = sChildTable;
		return args;
	}

	private Object[] buildKeyListArgs(String[] jLogicalFieldNames) {
		Object[] args = new Object[1];
		StringBuffer bArgs = new StringBuffer("(");
		for (int i = 0; i < jLogicalFieldNames.length; i++) {
			bArgs.append(jLogicalFieldNames[i]);
			if (i < (jLogicalFieldNames.length - 1)) {
				bArgs.append(", ");
			}
		}
		bArgs.append(")");
		args[0] = bArgs.toString();
		return args;
	}

	private void checkDeleteConstraints(MaintainablePO po, MMDelConstraint[] delConstraints) throws java.rmi.RemoteException {
		String sChildTable = "";
		try {
			for (int j = 0; j < delConstraints.length; j++) {
				sChildTable = delConstraints[j].getTableName();
				String[] sChildTableColumns = delConstraints[j].getForeignKeyFields();
				String[] jLogicalFieldNames = delConstraints[j].getMapToFieldNames();
				Object[] jValues = new Object[jLogicalFieldNames.length];
				for (int i = 0; i < jLogicalFieldNames.length; i++) {
					jValues[i] = po.getValue(jLogicalFieldNames[i]);
				}
				jValues = filterByNonNullKeys(sChildTableColumns, jValues);
				int noOfRows = 0;
				IDataMgr idm = getDataMgr();
				noOfRows = idm.getCountRows(sChildTable, sChildTableColumns, jValues);
				if (noOfRows > 0) {
					Object[] args = { sChildTable };
					throw new DMEjbException(new ExCode("fk.violated", args));
				}
			}
		} catch(SQLException e) {
			Object[] args = { sChildTable };
			throw new DMEjbException(new ExCode("error.val.del.constr", args), e);
		}
	}

	private Object[] filterByNonNullKeys(String[] keys, Object[] values) {
		Object[] filtered = new Object[keys.length];
		for (int i = 0; i < keys.length; i++) {
			if (keys[i] != null) {
				filtered[i] = values[i];
			}
		}
		return filtered;
	}

	private void validateFields(MaintainablePO poTo, MaintainablePO objFromClient) throws RemoteException, DMException {
		MMField[] allFields = poTo.getMMFields();
		if ((allFields == null) || (allFields.length == 0)) {
			throw new DMException(new ExCode("mmfields.not.set"));
		}
		for (int i = 0; i < allFields.length; i++) {
			MMValidation[] allVals = allFields[i].getValidator().getValidations();
			for (int j = 0; j < allVals.length; j++) {
				MMJoinInfo joinInfo = allVals[j].getJoinInfo();
				if (joinInfo != null) {
					QueryByExample example = buildJoinExample(joinInfo);
					Object joinValue = fetchLookupValue(example, joinInfo.getDisplayField());
					allVals[j].setCompareWithValue(joinValue);
				}
				MMField.LookupInfo lkpInfo = allVals[j].getLookupInfo();
				Object lookupColValue = poTo.getValue(allFields[i].getLogicalName());
				if (lkpInfo != null && !lkpInfo.isStaticLookup()
				  && lookupColValue != null && !lookupColValue.equals("")) {
						ISupportLookup[] lkpData = getLookupRowsFor(allFields[i]);
						allVals[j].setLookupData(lkpData);
				}
				allVals[j].run(poTo.getValue(allFields[i].getLogicalName()), poTo, objFromClient);
			}
		}
	}

	public SchemeProductLink[] fetchSchemeProductLinks(String bank, String branch, String whereClause, int startRowNo, int endRowNo) throws RemoteException {
		Object[] paramArr = new Object[]{bank, branch, bank, branch};
		SchemeProductLink schProdLink = new SchemeProductLink();
		String excludeDeactivatedSchemes =
			"SELECT * FROM SCHEMEPRODUCTLINK WHERE BANK=? AND BRANCH=? "
			+ "AND SCHEME IN(SELECT SCHEME FROM SCHEMEDEFINITIONS WHERE BANK=? AND BRANCH=? AND SCHEMEDEACTIVATED='N')";
		if (whereClause != null)
			excludeDeactivatedSchemes = appendWhereClause(excludeDeactivatedSchemes, whereClause);
		MaintainablePO[] allSchemeProductLinks = fetchPOsFromRowSet(schProdLink, excludeDeactivatedSchemes, paramArr, startRowNo, endRowNo);
		SchemeProductLink[] schemeProdLinks = new SchemeProductLink[allSchemeProductLinks.length];
		for (int i = 0; i < allSchemeProductLinks.length; i++) {
			schemeProdLinks[i] = (SchemeProductLink)allSchemeProductLinks[i];
		}
		fillProductDescriptions(bank, schemeProdLinks);
		fillInterestDescriptions(bank, schemeProdLinks);
		return schemeProdLinks;
	}

	private void fillProductDescriptions(String bank, SchemeProductLink[] schemeProdLinks) throws RemoteException {
		ProductMaster[] allProducts = fetchProducts(bank);
		for (int i = 0; i < schemeProdLinks.length; i++) {
			String sProduct = schemeProdLinks[i].getProductCode();
			for (int j = 0; j < allProducts.length; j++) {
				if (sProduct.equalsIgnoreCase(allProducts[j].getProductCode())) {
					schemeProdLinks[i].setProductCodeDesc(allProducts[j].getDesc());
				}
			}
		}
	}

	private void fillInterestDescriptions(String bank, SchemeProductLink[] schemeProdLinks) throws RemoteException {
		Interest[] allProducts = fetchInterests(bank);
		for (int i = 0; i < schemeProdLinks.length; i++) {
			String sInterestCode = schemeProdLinks[i].getInterestCode();
			for (int j = 0; j < allProducts.length; j++) {
				if (sInterestCode.equalsIgnoreCase(allProducts[j].getInterestCode())) {
					schemeProdLinks[i].setInterestCodeDesc(allProducts[j].getDesc());
				}
			}
		}
	}

	private MaintainablePO[] fetchPOsFromRowSet(MaintainablePO po, String queryString, Object[] paramArr, int startingRow, int endingRow) throws RemoteException {
		RowSet rs = null;
		MaintainablePO[] retPOs = null;
		Class clz = po.getClass();
		Object[] args = { po.getTableName() };
		try {
			if (startingRow == 0 && endingRow == 0) {
				rs = getDataMgr().getRowSet(queryString, paramArr);
			}
			else {
				rs = getDataMgr().getRowsInRange(queryString, paramArr, startingRow, endingRow);
			}
			if (rs == null || rs.first() == false)
				throw new DMEjbException(new ExCode("no.recs.in.table", args));
			rs.last();
			int noOfRows = rs.getRow();
			retPOs = new MaintainablePO[noOfRows];
			rs.beforeFirst();
			int i=0;
			while( rs.next() == true) {
				retPOs[i] = createPOFromRowSet(rs, clz);
				i++;
			}
		}
		catch(SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
		if (retPOs == null) {
			throw new DMEjbException(new ExCode("no.recs.in.table", args));
		}
		return retPOs;
	}

	public int schemeProductLinkRowCount(String bank, String branch, String whereClause) throws RemoteException {
		String queryString =
			"SELECT * FROM SCHEMEPRODUCTLINK WHERE BANK=? AND BRANCH=? "
			+ "AND SCHEME IN(SELECT SCHEME FROM SCHEMEDEFINITIONS WHERE BANK=? AND BRANCH=? AND SCHEMEDEACTIVATED='N')";
		Object[] paramArr = new Object[]{bank, branch, bank, branch};
		return countRowsForQuery(queryString, whereClause, paramArr);
	}

	private int countRowsForQuery(String queryString, String whereClause, Object[] paramArr) throws RemoteException {
		if (whereClause != null) {
			queryString = appendWhereClause(queryString, whereClause);
		}
		int i = 0;
		try {
			RowSet rs = getDataMgr().getRowSet(queryString, paramArr);
			rs.last();
			i = rs.getRow();
		} catch(SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table"), e);
		}
		return i;
	}

	public void createSchemeProductLink(SchemeProductLink schemeProdLink, AuditTrail auditTrail) throws RemoteException {
		String bank = schemeProdLink.getBank();
		validateProductCode(bank, schemeProdLink.getProductCode());
		validateInterest(bank, schemeProdLink.getInterestCode());
		if (getDailyMgr().isHoliday(schemeProdLink.getBank(), schemeProdLink.getBranch(), schemeProdLink.getIdealDate())) {
			throw new DMEjbException(new ExCode("idealdate.must.working.day"));
		}
		mmCreate(schemeProdLink, auditTrail);
	}

	public void updateSchemeProductLink(SchemeProductLink schemeProdLinkRec, SchemeProductLink currentRec, AuditTrail auditTrail) throws RemoteException {
		String bank = schemeProdLinkRec.getBank();
		validateProductCode(bank, schemeProdLinkRec.getProductCode());
		validateInterest(bank, schemeProdLinkRec.getInterestCode());
		if (getDailyMgr().isHoliday(schemeProdLinkRec.getBank(), schemeProdLinkRec.getBranch(), schemeProdLinkRec.getIdealDate())) {
			throw new DMEjbException(new ExCode("idealdate.must.working.day"));
		}
		mmUpdate(schemeProdLinkRec, currentRec, auditTrail);
	}

	public void deleteSchemeProductLink(SchemeProductLink schemeProdLinkRec, AuditTrail auditTrail) throws RemoteException {
		mmDelete(schemeProdLinkRec, auditTrail);
	}

	public int mmCreate(MaintainablePO po, AuditTrail auditTrail) throws java.rmi.RemoteException {
		int updatedRecs = 0;
		try {
			String[] allLogicalFields = po.getLogicalFields();
			for (int i = 0; i < allLogicalFields.length; i++) {
				if (po.getDataTypeFor(allLogicalFields[i])==(booleanClass==null? booleanClass = loadClassByName("java.lang.Boolean"):booleanClass) ||
				po.getDataTypeFor(allLogicalFields[i])== boolean.class) {
					po.forceUpdate(allLogicalFields[i]);
				}
			}
			updatedRecs = getDataMgr().insertPO(po);
			if ( updatedRecs > 0 ) {
				//now insert column wise audit trails if any
				getMainMgr().insertColumnWiseAuditTrailsForCreate(po, auditTrail);
			}
			return updatedRecs;
		} catch( SQLException se ) {
			Object[] args = { po.getTableName() };
			throw new DMEjbException(new ExCode("error.ins.table", args), se);
		}
	}

	public static Class stringClass;
	public static Class interestClass;
	public static Class productMasterClass;
	public static Class lockerTypeClass;
	public static Class lockerNumberClass;
	public static Class sizeWiseBalancesClass;

	public int mmUpdate(MaintainablePO existingPO, MaintainablePO updatePO, AuditTrail auditTrail) throws RemoteException {
		QueryByExample queryByExample = new QueryByExample();
		DMPersist poExample = queryByExample.makeExamplePO(existingPO.getClass());
		String primaryKeyFields[] = existingPO.getPrimaryKeyFields();
		if(primaryKeyFields== null || primaryKeyFields.length==0){
            String existingPOLogicalFields[] = updatePO.getLogicalFields();
            Object values[] = new Object[existingPOLogicalFields.length];
			for (int i=0; i<existingPOLogicalFields.length; i++) {
                values[i] = updatePO.getValue(existingPOLogicalFields[i]);
                poExample.setValue(existingPOLogicalFields[i], values[i]);
            }
        }else {
			for (int i = 0; i < primaryKeyFields.length; i++) {
				poExample.setValue(primaryKeyFields[i], existingPO.getValue(primaryKeyFields[i]));
			}
		}
		String logicalFields[] = existingPO.getLogicalFields();
		for (int i=0; i<logicalFields.length; i++) {
			// boolean fields are always updated; strings cleared in the new PO become empty
			if ( (existingPO.getDataTypeFor(logicalFields[i])==Boolean.class) || (existingPO.getDataTypeFor(logicalFields[i])==boolean.class ))
				existingPO.forceUpdate(logicalFields[i]);
			else if ( (existingPO.getDataTypeFor(logicalFields[i])==String.class) && (updatePO.getValue(logicalFields[i]) != null) && (existingPO.getValue(logicalFields[i]) == null) )
				existingPO.setValue(logicalFields[i],"");
		}
		// first update the main table
		IDataMgr dataMgr = getDataMgr();
		try {
			int ret = dataMgr.updatePO(existingPO, queryByExample);
			getMainMgr().insertColumnWiseAuditTrailsForUpdate(existingPO, updatePO, auditTrail);
			
			if (existingPO instanceof BankParam)
				AppParams.invalidateBankParam(((BankParam) existingPO).getBank() );
			else if (existingPO instanceof Currency)
				AppParams.reloadDecimalPlaces(((Currency) existingPO).getBank() );
			
			return ret;
		} catch(SQLException e) {
			throw new DMEjbException(new ExCode("error.upd.table", new Object[]{existingPO.getTableName()}), e);
		}
	}

	public int mmDelete(MaintainablePO existingPO, AuditTrail auditTrail) throws RemoteException {
		QueryByExample queryByExample = new QueryByExample();
		DMPersist poExample = queryByExample.makeExamplePO(existingPO.getClass());
		String primaryKeyFields[] = existingPO.getPrimaryKeyFields();
		if(primaryKeyFields== null || primaryKeyFields.length==0){
            String existingPOLogicalFields[] = existingPO.getLogicalFields();
            Object values[] = new Object[existingPOLogicalFields.length];
		
            for (int i=0; i<existingPOLogicalFields.length; i++) {
                values[i] = existingPO.getValue(existingPOLogicalFields[i]);
			    poExample.setValue(existingPOLogicalFields[i], values[i]);
            }
        }else {
			Object values[] = new Object[primaryKeyFields.length];
			String dbColumns[] = new String[primaryKeyFields.length];
			for (int i = 0; i < primaryKeyFields.length; i++) {
				values[i] = existingPO.getValue(primaryKeyFields[i]);
				dbColumns[i] =  existingPO.getDbColumnFor(primaryKeyFields[i]);
				poExample.setValue(primaryKeyFields[i], values[i]);
			}
		}
		IDataMgr dataMgr = getDataMgr();
		try {
			int ret = dataMgr.deletePO(queryByExample);
			getMainMgr().insertColumnWiseAuditTrailsForDelete(existingPO, auditTrail);
			return ret;
		} catch(SQLException e) {
			throw new DMEjbException(new ExCode("error.upd.table", new Object[]{existingPO.getTableName()}), e);
		}
	}

	//validates that an interest entry exists for the given bank and interest code
	private void validateInterest(String bank, String interestCode) throws RemoteException {
		int ctr = 0;
		QueryByExample queryByExample = new QueryByExample();
		Interest interest = (Interest)queryByExample.makeExamplePO((interestClass == null) ? (interestClass = loadClassByName("dm.persist.common.Interest")) : interestClass);

		interest.setBank(bank);
		interest.setInterestCode(interestCode);

		try {
			ctr = (getDataMgr().getCountRows(queryByExample));
		} catch(SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"INTERESTMASTER"}), e);
		}
		if (ctr <= 0)
			throw new DMEjbException(new ExCode("no.recs.in.table", new Object[]{"INTERESTMASTER"}));
	}

	//this method validates that a product entry is present for the given bank and product code
	public void validateProductCode(String bank, String productCode) throws RemoteException {
		int ctr = 0;
		QueryByExample queryByExample = new QueryByExample();
		ProductMaster productMaster = (ProductMaster)queryByExample.makeExamplePO((productMasterClass == null) ? (productMasterClass = loadClassByName("dm.persist.common.ProductMaster")) : productMasterClass);

		productMaster.setBank(bank);
		productMaster.setProductCode(productCode);

		try {
			ctr = (getDataMgr().getCountRows(queryByExample));
		} catch(SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"PRODUCTMASTER"}), e);
		}
		if (ctr <= 0)
			throw new DMEjbException(new ExCode("no.recs.in.table", new Object[]{"PRODUCTMASTER"}));
	}

	private String appendWhereClause(String query, String clause){
		StringBuffer buff = new StringBuffer(query);
		if ( clause == null || clause.trim().equals(""))
			clause = "";
		if(clause != null){
			if(!clause.trim().toUpperCase().startsWith("OR") && !clause.trim().toUpperCase().startsWith("AND")){
				if(clause.trim().equals("")){
					clause = "";
				}
				else if(query.indexOf("WHERE")>=0){
					buff.append(" AND ");
				}
				else{
					buff.append(" WHERE ");
				}
			}
		}
		buff.append(clause);
		return buff.toString();
	}

	//fetches all product entries for the given bank
	private ProductMaster[] fetchProducts(String bank) throws RemoteException {
		ProductMaster objClass[] = null ;
		QueryByExample queryByExample = new QueryByExample();
		ProductMaster productMaster = (ProductMaster)queryByExample.makeExamplePO((productMasterClass == null) ? (productMasterClass = loadClassByName("dm.persist.common.ProductMaster")) : productMasterClass);
		productMaster.setBank(bank);
		try {
			objClass = (ProductMaster[])getDataMgr().getPOList(queryByExample);
		} catch(SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"PRODUCTMASTER"}));
		}
		if (objClass == null)
			throw new DMEjbException(new ExCode("no.recs.in.table", new Object[]{"PRODUCTMASTER"}));
		return objClass;
	}

	//fetches all interest entries for the given bank
	private Interest[] fetchInterests(String bank) throws RemoteException {
		Interest objClass[] = null ;
		QueryByExample queryByExample = new QueryByExample();
		Interest interest = (Interest)queryByExample.makeExamplePO((interestClass == null) ? (interestClass = loadClassByName("dm.persist.common.Interest")) : interestClass);
		interest.setBank(bank);
		try {
			objClass = (Interest[])getDataMgr().getPOList(queryByExample);
		} catch(SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"INTERESTMASTER"}));
		}
		if (objClass == null)
			throw new DMEjbException(new ExCode("no.recs.in.table", new Object[]{"INTERESTMASTER"}));
		return objClass;
	}

	public Bctt[] fetchBctts(String bank, String whereClause, int startRow, int numOfRecords) throws RemoteException {
		MaintainablePO bcttPOs[] = fetchMaintainablePOs("dm.persist.trans.Bctt", whereClause, startRow, numOfRecords);
		Bctt bctts[] = new Bctt[bcttPOs.length];
		for (int i = 0; i < bcttPOs.length; i ++ ) {
			bctts[i] = (Bctt) bcttPOs[i];
		}

		for (int i = 0; i < bcttPOs.length; i ++ ) {
			String constitutionDesc = fetchConstitutionDescription(bank, bctts[i].getConstitutionCode());
			bctts[i].setConstitutionDesc(constitutionDesc);
		}
		return bctts;
	}

	public int mmGetCount(String poName, String whereClause) throws RemoteException {
		MaintainablePO poToFetch = null;
		Class clazz = null;
		Object[] paramValues = null;
		try {
			clazz = Class.forName(poName);
			poToFetch = (MaintainablePO)Class.forName(poName).newInstance();
			clazz = poToFetch.getClass();
		} catch(ClassNotFoundException e) {
			throw new DMEjbException(new ExCode("invalid.po.class", new Object[]{poName}), e);
		} catch(InstantiationException e) {
			throw new DMEjbException(new ExCode("po.instantiate.failed", new Object[]{clazz.getName()}), e);
		} catch(IllegalAccessException e) {
			throw new DMEjbException(new ExCode("po.instantiate.failed", new Object[]{clazz.getName()}), e);
		}
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT * FROM  ").append(poToFetch.getTableName());
		String baseQuery = sb.toString();
		return countRowsForQuery(baseQuery, whereClause, paramValues);
	}

	private MaintainablePO[] fetchMaintainablePOs(String poName, String whereClause, int startRow, int numOfRecords) throws RemoteException {
		MaintainablePO poToFetch = null;
		Class clazz = null;
		Object[] paramValues = null;
		try {
			clazz = Class.forName(poName);
			poToFetch = (MaintainablePO)Class.forName(poName).newInstance();
			clazz = poToFetch.getClass();
		} catch(ClassNotFoundException e) {
			throw new DMEjbException(new ExCode("invalid.po.class", new Object[]{poName}), e);
		} catch(InstantiationException e) {
			throw new DMEjbException(new ExCode("po.instantiate.failed", new Object[]{clazz.getName()}), e);
		} catch(IllegalAccessException e) {
			throw new DMEjbException(new ExCode("po.instantiate.failed", new Object[]{clazz.getName()}), e);
		}
		String baseQuery = "SELECT * FROM "+ poToFetch.getTableName();
		if(whereClause != null){
			baseQuery = appendWhereClause(baseQuery, whereClause);
		}
		return fetchPOsFromRowSet(poToFetch, baseQuery, paramValues, startRow, numOfRecords);
	}

	//this method inserts the given bctt to the database
	public void createBctt(Bctt bctt, AuditTrail auditTrail) throws RemoteException {
		fetchConstitutionDescription(bctt.getBank(), bctt.getConstitutionCode());
		mmCreate(bctt, auditTrail);
	}

	//this method fetches the constitution description for the given code
	private String fetchConstitutionDescription(String bank, String code) throws RemoteException {
		Object []paramValue = {bank, code};
		String description = null;
		try {
			String constQuery = "SELECT MC.DESCRIPTION AS DESCRIPTION FROM MISSUBCODES MC, FIXEDCODESLOOKUP FC WHERE MC.BANK=FC.BANK AND MC.MISCODE=FC.MAINCODE AND MC.BANK = ? AND FC.LOOKUPIDENTIFIER ='CONSTITUTION' AND MC.SUBCODE = ?";
			RowSet rowSet = getDataMgr().getRowSet(constQuery, paramValue);
			boolean gotValue = rowSet.first();
			if (gotValue)
				description = rowSet.getString("DESCRIPTION");
			rowSet.close();
		} catch(SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"MISSUBCODES"}), e);
		}
		if (description == null)
			throw new DMEjbException(new ExCode("invalid.constitution.code", new Object []{code}));
		return description;
	}

	//fetches LockerNumber POs for the given search criteria
	public LockerNumber[] getLockerNumbers(String bank, String branch, String whereClause, int startRow, int maxRecords) throws RemoteException {
		MaintainablePO lockerNumberPOs[] = fetchMaintainablePOs("dm.persist.cust.LockerNumber", whereClause, startRow, maxRecords);
		LockerNumber lockerNumbers[] = new LockerNumber[lockerNumberPOs.length];
		for (int i = 0; i < lockerNumberPOs.length; i ++ ) {
			lockerNumbers[i] = (LockerNumber) lockerNumberPOs[i];
		}
		LockerType lockerTypes[] = fetchLockerTypes(bank, branch, null);
		lockerNumbers = setLockerSizes(lockerNumbers, lockerTypes);
		return lockerNumbers;
	}

	public LockerNumber[] setLockerSizes(LockerNumber lockerNumbers[], LockerType lockerTypes[]) {
		for (int current = 0; current < lockerNumbers.length; current++) {
			String currentLockerType = lockerNumbers[current].getLockerType();
			for (int counter = 0; counter < lockerTypes.length; counter++) {
				if (currentLockerType.equalsIgnoreCase(lockerTypes[counter].getLockerType())) {
					StringBuffer lockerSize = new StringBuffer();
					lockerSize.append(lockerTypes[counter].getSizeWidth()).append(" X ");
					lockerSize.append(lockerTypes[counter].getSizeDepth()).append(" X ");
					lockerSize.append(lockerTypes[counter].getSizeHeight()).append(" X ").append(lockerTypes[counter].getUnitOfMeasure());
					lockerNumbers[current].setLockerSize(lockerSize.toString());
					break;
				}
			}
		}
		return lockerNumbers;
	}

	//creates the LockerNumber together with its LockerKeyRegister
	public void createLockerNumberAndLockerKeyRegister(LockerNumber lockerNumber, AuditTrail auditTrail) throws RemoteException {
		LockerType []lockerTypes = fetchLockerTypes(lockerNumber.getBank(), lockerNumber.getBranch(), lockerNumber.getLockerType());
		if (lockerTypes == null)
			throw new DMEjbException(new ExCode("invalid.locker.type", new Object[]{lockerNumber.getLockerType()}));

		if (lockerKeyNoExists(lockerNumber.getBank(), lockerNumber.getBranch(), lockerNumber.getLockerType(), lockerNumber.getKeyNo()))
			throw new DMEjbException(new ExCode("key.no.is.exist", new Object[]{lockerNumber.getKeyNo()}));

		LockerKeyRegister lockerKeyRegister = toLockerKeyRegister(lockerNumber);
		mmCreate(lockerKeyRegister, auditTrail);
		mmCreate(lockerNumber, auditTrail);
	}

	//updates the LockerNumber together with its LockerKeyRegister
	public void updateLockerNumberAndLockerKeyRegister(LockerNumber oldLockerNumber, LockerNumber newLockerNumber, AuditTrail auditTrail) throws RemoteException {
		if (!oldLockerNumber.getKeyNo().equalsIgnoreCase(newLockerNumber.getKeyNo()))
			if (lockerKeyNoExists(oldLockerNumber.getBank(), oldLockerNumber.getBranch(), oldLockerNumber.getLockerType(), oldLockerNumber.getKeyNo()))
				throw new DMEjbException(new ExCode("key.no.is.exist", new Object[]{oldLockerNumber.getKeyNo()}));

		LockerKeyRegister oldLockerKeyRegister = toLockerKeyRegister(oldLockerNumber);
		LockerKeyRegister newLockerKeyRegister = toLockerKeyRegister(newLockerNumber);
		mmUpdate(oldLockerKeyRegister, newLockerKeyRegister, auditTrail);
		mmUpdate(oldLockerNumber, newLockerNumber, auditTrail);
	}

	//deletes the LockerNumber together with its LockerKeyRegister
	public void deleteLockerNumberAndLockerKeyRegister(LockerNumber lockerNumber, AuditTrail auditTrail) throws RemoteException {
		LockerKeyRegister lockerKeyRegister = toLockerKeyRegister(lockerNumber);
		mmDelete(lockerKeyRegister, auditTrail);
		mmDelete(lockerNumber, auditTrail);
	}

	//fetches locker types for given branch code
	private LockerType[] fetchLockerTypes(String bank, String branch, String lockerType) throws RemoteException {
		LockerType lockerTypePOs[] = null;
		QueryByExample queryByExample = new QueryByExample();
		LockerType lockerType1 = (LockerType)queryByExample.makeExamplePO((lockerTypeClass == null) ? (lockerTypeClass = loadClassByName("dm.persist.cust.LockerType")) : lockerTypeClass);
		lockerType1.setBank(bank);
		lockerType1.setBranch(branch);
		if (lockerType != null)
			lockerType1.setLockerType(lockerType);
		try {
			lockerTypePOs = (LockerType[])getDataMgr().getPOList(queryByExample);
		} catch(SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"LOCKERTYPEMASTER"}), e);
		}
		return lockerTypePOs;
	}

	//returns if a key no exists for the given combination
	private boolean lockerKeyNoExists(String bank, String branch, String lockerType, String keyNo) throws RemoteException {
		int ctr = 0;
		QueryByExample queryByExample = new QueryByExample();
		LockerNumber lockerNumber = (LockerNumber)queryByExample.makeExamplePO((lockerNumberClass == null) ? (lockerNumberClass = loadClassByName("dm.persist.cust.LockerNumber")) : lockerNumberClass);
		lockerNumber.setBank(bank);
		lockerNumber.setBranch(branch);
		lockerNumber.setLockerType(lockerType);
		lockerNumber.setKeyNo(keyNo);
		try {
			ctr = getDataMgr().getCountRows(queryByExample);
		} catch(SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"LOCKERNMBRMASTER"}), e);
		}
		if (ctr == 0)
			return false;
		else
			return true;
	}

	//converts LockerNumber to LockerKeyRegister
	private LockerKeyRegister toLockerKeyRegister(LockerNumber lockerNumber) {
		LockerKeyRegister lockerKeyRegister = new LockerKeyRegister();
		lockerKeyRegister.setBank(lockerNumber.getBank());
		lockerKeyRegister.setBranch(lockerNumber.getBranch());
		lockerKeyRegister.setLockerType(lockerNumber.getLockerType());
		lockerKeyRegister.setLockerNo(lockerNumber.getLockerNo());
		lockerKeyRegister.setKeyNo(lockerNumber.getKeyNo());
		lockerKeyRegister.setKeyStatus(lockerNumber.getLockerStatus());
		return lockerKeyRegister;
	}

	//saves size wise balances; editMode 1 adds, 3 deletes
	public double[] saveSizeWiseBalances(SizeWiseBalances sizeWiseBalances, String operatorId, String machineId, int editMode) throws RemoteException {
		Date currentDay = AppParams.getBranchParam(sizeWiseBalances.getBank(), sizeWiseBalances.getBranch()).getCurrentDay();
		double returnValues [] = new double[2];
		AuditTrail auditTrail = new AuditTrail();
		auditTrail.setBank(sizeWiseBalances.getBank());
		auditTrail.setBranch(sizeWiseBalances.getBranch());
		auditTrail.setOperatorId(operatorId);
		auditTrail.setAuthoriserId(operatorId);
		auditTrail.setApplicationDate(currentDay);
		auditTrail.setMachineId(machineId);
		Object values[] = null;
		if (editMode == 1)
			mmCreate(sizeWiseBalances, auditTrail);
		else if (editMode == 3) {
			deleteSizeWiseBalances(sizeWiseBalances.getBank(), sizeWiseBalances.getBranch(), sizeWiseBalances.getModule());
			auditTrail.setSystemDate(currentDay);
			auditTrail.setSystemTime(DateUtil.getTimestamp(currentDay));
			auditTrail.setSerialNo(1L);
			auditTrail.setColumnTableName("SIZEWISEBALANCES");
			auditTrail.setColumnName(sizeWiseBalances.getDbColumnFor("Module"));
			auditTrail.setOldValue(sizeWiseBalances.getModule());
			auditTrail.setNewValue("DELETED");
			auditTrail.setChangeIndicator("D");
			getMainMgr().insertAuditTrail(auditTrail);
		}
		SizeWiseBalances[] sizeWiseBalancesArr = fetchSizeWiseBalances(sizeWiseBalances.getBank(), sizeWiseBalances.getBranch(), sizeWiseBalances.getModule());
		if((sizeWiseBalancesArr!= null) && (sizeWiseBalancesArr.length>0)){
			returnValues[0] = sizeWiseBalancesArr[sizeWiseBalancesArr.length-1].getToAmount();
			returnValues[1] = sizeWiseBalancesArr.length;
		}
		return returnValues;
	}

	//deletes size wise balancess for the given parameters
	private void deleteSizeWiseBalances(String bankCode, String branchCode, String module) throws RemoteException {
		QueryByExample queryByExample = new QueryByExample();
		SizeWiseBalances sizeWiseBalances1 = (SizeWiseBalances)queryByExample.makeExamplePO((sizeWiseBalancesClass == null) ? (sizeWiseBalancesClass = loadClassByName("dm.persist.reports.SizeWiseBalances")) : sizeWiseBalancesClass);
		sizeWiseBalances1.setBank(bankCode);
		sizeWiseBalances1.setBranch(branchCode);
		sizeWiseBalances1.setModule(module);
		try {
			getDataMgr().deletePO(queryByExample);
		} catch(SQLException e) {
			throw new DMEjbException(new ExCode("error.del.table", new Object[]{"SIZEWISEBALANCES"}), e);
		}
	}

	//fetches size wise balances for the given parameters
	private SizeWiseBalances[] fetchSizeWiseBalances(String bankCode, String branchCode, String module) throws RemoteException {
		SizeWiseBalances[] sizeWiseBalances = null;
		QueryByExample queryByExample = new QueryByExample();
		SizeWiseBalances sizeWiseBalances1 = (SizeWiseBalances)queryByExample.makeExamplePO((sizeWiseBalancesClass == null) ? (sizeWiseBalancesClass = loadClassByName("dm.persist.reports.SizeWiseBalances")) : sizeWiseBalancesClass);
		sizeWiseBalances1.setBank(bankCode);
		sizeWiseBalances1.setBranch(branchCode);
		sizeWiseBalances1.setModule(module);
		try {
			sizeWiseBalances = (SizeWiseBalances[])getDataMgr().getPOList(queryByExample);
		} catch(SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"SIZEWISEBALANCES"}), e);
		}
		return sizeWiseBalances;
	}

	//fetches a range of size wise balances for the given parameters
	public SizeWiseBalances[] getSizeWiseBalanceRange(String bank, String branch, String module, int startRow, int maxRecords) throws RemoteException {
		SizeWiseBalances[] sizeWiseBalances = null;
		QueryByExample queryByExample = new QueryByExample();
		SizeWiseBalances sizeWiseBalances1 = (SizeWiseBalances)queryByExample.makeExamplePO((sizeWiseBalancesClass == null) ? (sizeWiseBalancesClass = loadClassByName("dm.persist.reports.SizeWiseBalances")) : sizeWiseBalancesClass);
		sizeWiseBalances1.setBank(bank);
		sizeWiseBalances1.setBranch(branch);
		sizeWiseBalances1.setModule(module);
		MaintainablePO objPOList[] = fetchPOsInRange(queryByExample, startRow, maxRecords);
		if ((objPOList != null) && (objPOList.length > 0)) {
			sizeWiseBalances = new SizeWiseBalances[objPOList.length];
			for (int i = 0; i < objPOList.length; i++)
				sizeWiseBalances[i] = (SizeWiseBalances)objPOList[i];
		}
		return sizeWiseBalances;
	}

	public void insertAndDeleteCypherDayMonths(CypherDayMonthInfo cypherDayMonthInfo) throws RemoteException {
		deleteCypherDayMonths(cypherDayMonthInfo);
        CypherDayMonth[] cypherDayMonths = buildCypherDayMonths(cypherDayMonthInfo);
		try {
			IDataMgr dataMgr = getDataMgr();
			dataMgr.insertPOBatch(cypherDayMonths);
		} catch(SQLException e) {
			throw new DMEjbException(new ExCode("error.ins.table", new Object[]{"CYPHERDAYMONTH"}), e);
		}
	}

	public IBRMaster[] fetchIbrMaster(String poClass, String whereClause, int startRow, int maxRecords) throws RemoteException{
		MaintainablePO dmPO[] = fetchMaintainablePOs(poClass, whereClause, startRow, maxRecords);
		IBRMaster []ibrMasters = new IBRMaster[dmPO.length];
		for (int i = 0; i < dmPO.length; i ++ ) {
			ibrMasters[i] = (IBRMaster)dmPO[i];
		}
		return ibrMasters;
	}

	public void addIbrMaster(IBRMaster ibrMaster, AuditTrail auditTrail, String choice) throws RemoteException{
		validateIbrMaster(ibrMaster, choice);
		mmCreate(ibrMaster, auditTrail);
	}

	public void modifyIbrMaster(IBRMaster oldIbrMaster, IBRMaster newIbrMaster, AuditTrail auditTrail, String choice) throws RemoteException{
		validateIbrMaster(oldIbrMaster, choice);
		mmUpdate(oldIbrMaster, newIbrMaster, auditTrail);
	}

	private void validateIbrMaster(IBRMaster ibrMaster, String choice) throws RemoteException{
		int bank = Integer.parseInt(ibrMaster.getBank());
		int branch = Integer.parseInt(ibrMaster.getBranch());
		if (choice.trim().equalsIgnoreCase("o"))	{
			getMainMgr().fetchBankMaster(ibrMaster.getBank());
			getMainMgr().fetchBranchMaster(ibrMaster.getBank(), ibrMaster.getBranch());
		} else {
			getMainMgr().fetchMASBankMaster(bank, choice);
			getMainMgr().fetchMASBranchMaster(bank, branch, choice);
		}
	}


	/**
	 * These Class fields are filled lazily through loadClassByName on first use and are then
	 * shared by every instance. Each one must hold the class its call sites cast the example
	 * object to.
	 */
	public static Class cachedClass;
	public static Class exampleClass;
	public static Class lookupClass;
  // Lazily loaded persistence classes used to build query-by-example objects
	public static Class persistClass;
	public static Class cypherDayMonthClass;
	/**
	 * Each field is filled by loadClassByName on first use and then reused. They are static, so
	 * all instances share them.
	 */
	public static Class advocateClass;
	public static Class schemeInterestRatesClass;
	/**
	 * Class fields here stay null until the first query that needs them loads the class by name.
	 */
	public static Class baseRateClass;
	public static Class interestCategoryClass;
	public static Class scrutinyCriteriaClass;

	/**
	 * The rows removed are those with this effective date whose calendar date lies in the range
	 * given in info. A database failure is reported with CYPHERDAYMONTH as the table name.
	 */
	private void deleteCypherDayMonths(CypherDayMonthInfo info)
			throws RemoteException {
		Date fromDate = info.getFromDate();
		Date uptoDate = info.getUptoDate();
		Date effectiveDate = info.getEffectiveDate();
		QueryByExample where = new QueryByExample();
		CypherDayMonth cypherDayMonth = (CypherDayMonth) where
				.makeExamplePO(cypherDayMonthClass == null ? (cypherDayMonthClass = loadClassByName("dm.persist.remit.CypherDayMonth"))
						: cypherDayMonthClass);
		cypherDayMonth.setEffectiveDate(effectiveDate);
		cypherDayMonth.setCalenderDate(fromDate);
		// restrict the calendar date to the range fromDate .. uptoDate
		where.addRestriction("CalenderDate", RestrictionConstants.BETWEEN_CONDITION, new Object[] { fromDate,
				uptoDate });
		try {
			getDataMgr().deletePO(where);
		} catch (SQLException sqe) {
			Object args[] = { "CYPHERDAYMONTH" };
			throw new DMEjbException(new ExCode("error.del.table", args), sqe);
		}
	}

	// Builds one row per calendar day from fromDate up to uptoDate, using the
	// cypher codes for the week day, the day of month and the month.
	private CypherDayMonth[] buildCypherDayMonths(CypherDayMonthInfo info) {
		HashMap weekDaysCypherCode = info.getWeekDaysCypherCode();
		HashMap daysCypherCode = info.getDaysCypherCode();
		HashMap monthsCypherCode = info.getMonthsCypherCode();
		Date fromDate = info.getFromDate();
		Date uptoDate = info.getUptoDate();
		Date effectiveDate = info.getEffectiveDate();
		// The array holds one slot per day, counting both ends of the range: fromDate on the 1st
		// and uptoDate on the 3rd give diffDays 2, so there are 3 rows. The loop below fills
		// exactly these slots, advancing fromDate one day at a time until it passes uptoDate.
		CypherDayMonth cypherDayMonths[] = new CypherDayMonth[DateUtil
				.diffDays(fromDate, uptoDate) + 1];
		int i = 0;
		while (uptoDate.compareTo(fromDate) >= 0) {
			cypherDayMonths[i] = new CypherDayMonth();
			cypherDayMonths[i].setCalenderDate(fromDate);
			cypherDayMonths[i].setEffectiveDate(effectiveDate);
			// Every lookup must find a key. A missing key gives String.valueOf(null), which is
			// "null", and Long.parseLong then throws NumberFormatException. That failure stops the
			// whole build, and no partial array is returned.
			long codeDay = Long.parseLong(String.valueOf(weekDaysCypherCode
					.get(DateUtil.getNameOfDay(fromDate))));
			cypherDayMonths[i].setCodeDay(codeDay);
			// The day-of-month key is the plain int as text, with no leading zero: the 5th looks
			// up "5", not "05".
			long cypherCode = Long.parseLong(String.valueOf(daysCypherCode
					.get(String.valueOf(DateUtil.getDayOfMonth(fromDate)))));
			cypherDayMonths[i].setCypherCode(cypherCode);
			long codeMonth = Long.parseLong(String.valueOf(monthsCypherCode
					.get(DateUtil.getNameOfMonth(fromDate))));
			cypherDayMonths[i].setCodeMonth(codeMonth);
			fromDate = DateUtil.addDate(fromDate, 1);
			i++;
		}
		return cypherDayMonths;
	}

	public String getAdvocateNumber(String bank, String branch)
			throws RemoteException {
		String advno = "1";
		String advNumber;

		QueryByExample where = new QueryByExample();
		Advocate advocate = (Advocate) where
				.makeExamplePO((advocateClass == null ? (advocateClass = loadClassByName("dm.persist.loans.Advocate"))
						: advocateClass));

		String fields[] = new String[1];
		// The query returns only the next free number, the highest numeric ADVOCATENO for the bank
		// and branch plus one, as text. With no rows, MAX yields nothing, and the default "1"
		// below applies.
		fields[0] = "TO_CHAR(MAX(TO_NUMBER(ADVOCATENO))+1) AS ADVOCATENO";
		advocate.setBank(bank);
		advocate.setBranch(branch);
		where.setSelectFields(fields);

		try {
			advocate = (Advocate) getDataMgr().getPO(where);
		} catch (java.sql.SQLException sqlEx) {
			Object args[] = { "ADVOCATEPANEL" };
			throw new DMEjbException(new ExCode("error.fetch.table", args),
					sqlEx);
		}

		// When no row comes back or the value is empty, numbering starts at "1", which is padded
		// to "001".
		if (advocate != null && advocate.getAdvocateNo().length() > 0)
			advno = advocate.getAdvocateNo();
		// The number is left-padded with zeroes to three characters: "7" becomes "007" and "12"
		// becomes "012". Values already three or more characters long, such as "1234", are
		// returned unchanged.
		int lenDiff = 3 - advno.length();
		// The capacity is clamped at zero because StringBuffer throws on a negative capacity,
		// which happens whenever advno is longer than three characters.
		StringBuffer zeroes = new StringBuffer(Math.max(lenDiff, 0));
		for (int i = 0; i < lenDiff; i++)
			zeroes.append("0");

		advNumber = zeroes.toString() + advno;

		return advNumber;
	}

	/**
	 * A new IDailyMgr is created on every call. CreateException is turned into an unchecked
	 * DMRuntimeException.
	 */
	private IDailyMgr getDailyMgr() throws RemoteException {
		IDailyMgr dailyMgr = null;
		try {
			dailyMgr = ((IDailyMgrHome) new EJBHomeCache().getHome(
					IDailyMgrHome.class.getName(), "IDailyMgr",
					DMServers.SERVERIP, DMServers.PORTNO,
					DMServers.SERVERNAME)).create();
		} catch (CreateException ce) {
			throw new DMRuntimeException(new ExCode("home.create.failed"), ce);
		}
		return dailyMgr;
	}

	private void updateSchemeInterestRates(SchemeInterestRates schemeRates,
			SchemeInterestRates oldSchRates, AuditTrail aTrail)
			throws RemoteException {
		// The update matches on the full key: bank, branch, module, scheme, interest code, slab
		// amount and effective date. A change to any of these in schemeRates finds a different
		// row, or none.
		QueryByExample where = buildSchemeInterestRatesExample(schemeRates);
		try {
			// The audit trail is written only after the update succeeds. An SQLException from
			// either step is reported as an update failure on SCHDEFINTRATES.
			getDataMgr().updatePO(schemeRates, where);
			getMainMgr().insertColumnWiseAuditTrailsForUpdate(schemeRates,
					oldSchRates, aTrail);
		} catch (java.sql.SQLException sqe) {
			Object args[] = { "SCHDEFINTRATES" };
			throw new DMEjbException(new ExCode("error.upd.table", args), sqe);
		}
	}

	/**
	 * The example copies exactly the key columns from schAccHead. No other fields are set, so only
	 * these take part in the match.
	 */
	private QueryByExample buildSchemeInterestRatesExample(
			SchemeInterestRates schAccHead) {
		QueryByExample where = new QueryByExample();
		SchemeInterestRates schemeInterestRate = (SchemeInterestRates) where
				.makeExamplePO((schemeInterestRatesClass == null ? (schemeInterestRatesClass = loadClassByName("dm.persist.common.SchemeInterestRates"))
						: schemeInterestRatesClass));
		schemeInterestRate.setBank(schAccHead.getBank());
		schemeInterestRate.setBranch(schAccHead.getBranch());
		schemeInterestRate.setModule(schAccHead.getModule());
		schemeInterestRate.setScheme(schAccHead.getScheme());
		schemeInterestRate.setInterestCode(schAccHead.getInterestCode());
		schemeInterestRate.setSlabAmount(schAccHead.getSlabAmount());
		schemeInterestRate.setEffectiveDate(schAccHead.getEffectiveDate());
		return where;
	}

	private String getInterestDesc(String bank, String interestCode)
			throws RemoteException {
		Interest interest = null;
		QueryByExample where = new QueryByExample();
		interest = (Interest) where
				.makeExamplePO((interestClass == null ? (interestClass = loadClassByName("dm.persist.common.Interest"))
						: interestClass));
		interest.setBank(bank);
		interest.setInterestCode(interestCode);

		try {
			interest = (Interest) getDataMgr().getPO(where);
		} catch (java.sql.SQLException sqlEx) {
			Object args[] = { "INTERESTMASTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", args));
		}

		// Returns "" rather than null when no interest row matches.
		return interest == null ? "" : interest.getDesc();
	}

	private String getBaseRateDesc(String bank, String baseCode)
			throws RemoteException {
		BaseRate baseRate = null;
		Object args[] = { "BASERATEMASTER" };

		QueryByExample where = new QueryByExample();
		baseRate = (BaseRate) where
				.makeExamplePO((baseRateClass == null ? (baseRateClass = loadClassByName("dm.persist.common.BaseRate"))
						: baseRateClass));
		baseRate.setBank(bank);
		baseRate.setBaseCode(baseCode);
		try {
			baseRate = (BaseRate) getDataMgr().getPO(where);
		} catch (java.sql.SQLException sqlEx) {
			throw new DMEjbException(new ExCode("error.fetch.table", args));
		}

		return baseRate == null ? "" : baseRate.getDesc();
	}

	private String getInterestCategoryDesc(String bank, String category)
			throws RemoteException {
		InterestCategory interestCategory = null;
		Object args[] = { "INTERESTCATEGORY" };

		QueryByExample where = new QueryByExample();
		interestCategory = (InterestCategory) where
				.makeExamplePO((interestCategoryClass == null ? (interestCategoryClass = loadClassByName("dm.persist.common.InterestCategory"))
						: interestCategoryClass));
		interestCategory.setBank(bank);
		interestCategory.setCategory(category);

		try {
			interestCategory = (InterestCategory) getDataMgr().getPO(where);
		} catch (java.sql.SQLException sqlEx) {
			throw new DMEjbException(new ExCode("error.fetch.table", args));
		}

		return interestCategory == null ? "" : interestCategory.getDesc();
	}

	private void checkInterestCategoryExists(String bank, String category)
			throws RemoteException {
		int count;
		QueryByExample where = new QueryByExample();
		InterestCategory interestCategory = (InterestCategory) where
				.makeExamplePO((interestCategoryClass == null ? (interestCategoryClass = loadClassByName("dm.persist.common.InterestCategory"))
						: interestCategoryClass));
		interestCategory.setBank(bank);
		interestCategory.setCategory(category);

		try {
			count = getDataMgr().getCountRows(where);
		} catch (java.sql.SQLException sqe) {
			Object args[] = { "INTERESTCATEGORY" };
			throw new DMEjbException(new ExCode("error.fetch.table", args),
					sqe);
		}

		// The rejected category is passed as the message argument.
		if (count <= 0) {
			Object[] args = { category };
			throw new DMEjbException(new ExCode("invalid.interest.category",
					args));
		}
	}

	private void checkBaseRateExists(String bank, String baseCode)
			throws RemoteException {
		int count;
		QueryByExample where = new QueryByExample();
		BaseRate baseRate = (BaseRate) where
				.makeExamplePO(baseRateClass == null ? (baseRateClass = loadClassByName("dm.persist.common.BaseRate"))
						: baseRateClass);
		baseRate.setBank(bank);
		baseRate.setBaseCode(baseCode);
		try {
			count = getDataMgr().getCountRows(where);
		} catch (java.sql.SQLException sqe) {
			Object args[] = { "BASERATEMASTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", args),
					sqe);
		}

		// The rejected base code is passed as the message argument.
		if (count <= 0) {
			Object[] args = { baseCode };
			throw new DMEjbException(new ExCode("invalid.base.code", args));
		}
	}

	// SchemeWiseDoc related methods start here

	public SchemewiseDoc[] fetchSchemeWiseDocs(String bank, String branch,
			int start, int end) throws RemoteException {
		// Each element returned must be a SchemewiseDoc, otherwise the cast throws
		// ClassCastException.
		MaintainablePO maintainablePO[] = fetchMaintainablePOs(bank, branch,
				start, end);
		SchemewiseDoc scrutinyCriteria[] = new SchemewiseDoc[maintainablePO.length];
		for (int i = 0; i < maintainablePO.length; i++) {
			scrutinyCriteria[i] = (SchemewiseDoc) maintainablePO[i];
		}
		return scrutinyCriteria;
	}

	public int fetchDocumentCode(String bank, String branch)
			throws RemoteException {
		int docCode = 1;
		IDataMgr dataMgr = getDataMgr();
		SchemewiseDoc schdoc = null;
		QueryByExample where = new QueryByExample();
		schdoc = (SchemewiseDoc) where
				.makeExamplePO((objectClass == null ? (objectClass = loadClassByName("dm.persist.common.SchemewiseDoc"))
						: objectClass));
		schdoc.setBank(bank);
		schdoc.setBranch(branch);

		String fields[] = new String[1];
		// The next document code is the highest numeric DOCUMENT for the bank and branch plus one,
		// so a maximum of 41 gives 42.
		fields[0] = "TO_CHAR(MAX(TO_NUMBER(DOCUMENT))+1) AS DOCUMENT";
		where.setSelectFields(fields);
		try {
			schdoc = (SchemewiseDoc) dataMgr.getPO(where);
			// A missing or empty result means no documents exist yet, and the code stays 1. A
			// non-numeric value makes Integer.parseInt throw NumberFormatException, which the
			// SQLException handler below does not catch.
			if (schdoc != null && schdoc.getDocument() != null
					&& !schdoc.getDocument().equalsIgnoreCase("")) {
				docCode = Integer.parseInt(schdoc.getDocument());
			}
		} catch (java.sql.SQLException sqe) {
			Object[] excargs = { "SCHEMEWISEDOC" };
			throw new DMEjbException(new ExCode("error.fetch.table", excargs),
					sqe);
		}
		return docCode;
	}

	public void addSchemeWiseDoc(SchemewiseDoc schemeWiseDocs,
			AuditTrail aTrail) throws RemoteException {
		mmCreate(schemeWiseDocs, aTrail);
	}

	public void modifySchemeWiseDoc(SchemewiseDoc schemeWiseDocs,
			SchemewiseDoc oldDocs, AuditTrail aTrail) throws RemoteException {
		mmUpdate(schemeWiseDocs, oldDocs, aTrail);
	}

	public void deleteSchemeWiseDoc(SchemewiseDoc schemeWiseDocs,
			AuditTrail aTrail) throws RemoteException {
		mmDelete(schemeWiseDocs, aTrail);
	}

	// SchemeWiseDoc Ends

	// Scrutiny Criteria Start
	public ScrutinyCriteria[] fetchSchemeWiseCriteria(String bank,
			String branch, int start, int end) throws RemoteException {
		// Each element returned must be a ScrutinyCriteria, otherwise the cast throws
		// ClassCastException.
		MaintainablePO maintainablePO[] = fetchMaintainablePOs(bank, branch,
				start, end);
		ScrutinyCriteria scrutinyCriteria[] = new ScrutinyCriteria[maintainablePO.length];
		for (int i = 0; i < maintainablePO.length; i++) {
			scrutinyCriteria[i] = (ScrutinyCriteria) maintainablePO[i];
		}
		return scrutinyCriteria;
	}

	public int fetchScrutinyCode(String bank, String branch)
			throws RemoteException {
		int crtCode = 1;
		IDataMgr dataMgr = getDataMgr();
		ScrutinyCriteria schdoc = null;
		QueryByExample where = new QueryByExample();
		schdoc = (ScrutinyCriteria) where
				.makeExamplePO(scrutinyCriteriaClass == null ? (scrutinyCriteriaClass = loadClassByName("dm.persist.loans.ScrutinyCriteria"))
						: scrutinyCriteriaClass);
		schdoc.setBank(bank);
		schdoc.setBranch(branch);

		String fields[] = new String[1];
		// The next scrutiny code is the highest numeric SCRUTINYCODE for the bank and branch plus
		// one, so 9 gives 10. It is 1 when the result is missing or empty.
		fields[0] = "TO_CHAR(MAX(TO_NUMBER(SCRUTINYCODE))+1) AS SCRUTINYCODE";
		where.setSelectFields(fields);
		try {
			schdoc = (ScrutinyCriteria) dataMgr.getPO(where);
			if (schdoc != null && schdoc.getScrutinyCode() != null
					&& !schdoc.getScrutinyCode().equalsIgnoreCase("")) {
				crtCode = Integer.parseInt(schdoc.getScrutinyCode());
			}
		} catch (java.sql.SQLException sqe) {
			Object[] excargs = { "SCHSCRUTINYCRITERIA" };
			throw new DMEjbException(new ExCode("error.fetch.table", excargs),
					sqe);
		}
		return crtCode;
	}

	public void addSchemeWiseCriteria(ScrutinyCriteria scrutinyCriteria,
			AuditTrail aTrail) throws RemoteException {
		mmCreate(scrutinyCriteria, aTrail);
	}

	public void modifySchemeWiseScrutinyCriteria(
			ScrutinyCriteria scrutinyCriteria, ScrutinyCriteria oldCrt,
			AuditTrail aTrail) throws RemoteException {
		mmUpdate(scrutinyCriteria, oldCrt, aTrail);
	}

	public void deleteSchemeWiseScrutinyCriteria(
			ScrutinyCriteria scrutinyCriteria, AuditTrail aTrail)
			throws RemoteException {
		mmDelete(scrutinyCriteria, aTrail);
	}

	// Service Charge Related Methods

	public static Class serviceChargeMasterClass;
	public static Class serviceChargeTypeClass;

	/**
	 * The count spans every branch of the bank, since no branch is set on the example.
	 */
	public int serviceChargesRowCount(String bank) throws RemoteException {
		QueryByExample where = new QueryByExample();
		ServiceCharge schargeMaster = (ServiceCharge) where
				.makeExamplePO(serviceChargeMasterClass == null ? (serviceChargeMasterClass = loadClassByName("dm.persist.daily.ServiceCharge"))
						: serviceChargeMasterClass);

		schargeMaster.setBank(bank);

		try {
			return getDataMgr().getCountRows(where);
		} catch (java.sql.SQLException sqe) {
			throw new DMEjbException(new ExCode("error.fetch.table"), sqe);
		}
	}

	public ServiceCharge[] fetchSChargeMasters(String bank, int start, int end)
			throws RemoteException {
		QueryByExample where = new QueryByExample();

		ServiceCharge sChargeMaster = (ServiceCharge) where
				.makeExamplePO(serviceChargeMasterClass == null ? (serviceChargeMasterClass = loadClassByName("dm.persist.daily.ServiceCharge"))
						: serviceChargeMasterClass);

		String[] orderFields = new String[1];
		// Rows are ordered by the service charge code column so that the start..end range selects
		// the same rows from one call to the next.
		orderFields[0] = sChargeMaster.getDbColumnFor("SerchargeCode");

		sChargeMaster.setBank(bank);

		where.setOrderByFields(orderFields);

		try {
			return (ServiceCharge[]) getDataMgr().getRowsInRange(where, start,
					end);
		} catch (java.sql.SQLException sqe) {
			Object args[] = { "SCHARGEMASTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", args),
					sqe);
		}

	}

	public void addSChargeMaster(ServiceCharge sChargeMaster, AuditTrail aTrail)
			throws RemoteException {
		String bank = sChargeMaster.getBank();

		// The duplicate check on bank, branch and code runs before the charge type check, so a
		// duplicate is reported even if the type is also invalid. Nothing is inserted unless both
		// checks pass.
		checkServiceChargeNotExists(bank, sChargeMaster.getBranch(),
				sChargeMaster.getSerchargeCode());
		checkServiceChargeTypeExists(bank, sChargeMaster.getChargeTypeCode());

		mmCreate(sChargeMaster, aTrail);

	}

	public void modifySChargeMaster(ServiceCharge sChargeMaster,
			ServiceCharge oldSChargeMaster, AuditTrail aTrail)
			throws RemoteException {

		String bank = sChargeMaster.getBank();
		// Only the charge type is validated on modify. The duplicate check on bank, branch and
		// code applies only on add.
		checkServiceChargeTypeExists(bank, sChargeMaster.getChargeTypeCode());

		mmUpdate(sChargeMaster, oldSChargeMaster, aTrail);

	}

	public String getServiceChargeTypeDesc(String bank, String chargeTypeCode)
			throws RemoteException {

		QueryByExample where = new QueryByExample();

		ServiceChargeType sChargeTypeMaster = (ServiceChargeType) where
				.makeExamplePO(serviceChargeTypeClass == null ? (serviceChargeTypeClass = loadClassByName("dm.persist.daily.ServiceChargeType"))
						: serviceChargeTypeClass);

		String[] fields = new String[1];
		// Only the description column is selected, so the returned object carries no other field
		// values.
		fields[0] = sChargeTypeMaster.getDbColumnFor("SerchargeTypeDesc");

		sChargeTypeMaster.setBank(bank);
		sChargeTypeMaster.setChargeTypeCode(chargeTypeCode);

		where.setSelectFields(fields);

		try {
			sChargeTypeMaster = (ServiceChargeType) getDataMgr().getPO(where);
		} catch (java.sql.SQLException sqe) {
			Object args[] = { "SCHARGETYPMASTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", args),
					sqe);
		}

		// Unlike the other description lookups, which return "" when no row is found, an unknown
		// charge type code throws here.
		if (sChargeTypeMaster == null) {
			Object[] args = { chargeTypeCode };
			throw new DMEjbException(new ExCode(
					"invalid.service.charge.type.code", args));
		}
		return sChargeTypeMaster.getSerchargeTypeDesc();

	}

	private void checkServiceChargeTypeExists(String bank,
			String serviceChargeTypeCode) throws RemoteException {
		int count;

		QueryByExample where = new QueryByExample();
		ServiceChargeType sChargeTypeMaster = (ServiceChargeType) where
				.makeExamplePO(serviceChargeTypeClass == null ? (serviceChargeTypeClass = loadClassByName("dm.persist.daily.ServiceChargeType"))
						: serviceChargeTypeClass);

		sChargeTypeMaster.setBank(bank);
		sChargeTypeMaster.setChargeTypeCode(serviceChargeTypeCode);

		try {
			count = getDataMgr().getCountRows(where);
		} catch (java.sql.SQLException sqe) {
			Object args[] = { "SCHARGETYPMASTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", args),
					sqe);
		}

		// The rejected charge type code is passed as the message argument.
		if (count <= 0) {
			Object args[] = { serviceChargeTypeCode };
			throw new DMEjbException(new ExCode(
					"invalid.service.charge.type.code", args));
		}
	}

	private void checkServiceChargeNotExists(String bank, String branch,
			String sChargeCode) throws RemoteException {
		int count;

		QueryByExample where = new QueryByExample();
		ServiceCharge sChargeMaster = (ServiceCharge) where
				.makeExamplePO(serviceChargeMasterClass == null ? (serviceChargeMasterClass = loadClassByName("dm.persist.daily.ServiceCharge"))
						: serviceChargeMasterClass);

		sChargeMaster.setBank(bank);
		sChargeMaster.setBranch(branch);
		sChargeMaster.setSerchargeCode(sChargeCode);

		try {
			count = getDataMgr().getCountRows(where);
		} catch (java.sql.SQLException sqe) {
			Object args[] = { "SCHARGEMASTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", args),
					sqe);
		}

		// Any existing row with this bank, branch and code rejects the add. All three values are
		// passed as message arguments.
		if (count > 0) {
			Object args[] = { bank, branch, sChargeCode };
			throw new DMEjbException(new ExCode(
					"record.already.exist.bank.branch.service.charge.code", args));
		}
	}
	public static Class billsParameterClass;
	public static Class billsSchemeParamClass;
	public static Class chargeClass;

	public int fetchCountOfBillChargeCalc(String bank, String branch)
			throws RemoteException {
		// The prerequisite checks run in this order before counting. The first three all fail with
		// the same message key, so the caller cannot tell which table is empty.
		checkBillsParameterExists(bank, branch);
		checkBillsSchemeParamExists(bank, branch);
		checkChargesExist(bank, branch);

		checkBillsChargesExist(bank, branch);

		QueryByExample where = new QueryByExample();
		BillChargeCalc billChargeCalcData = (BillChargeCalc) where
				.makeExamplePO(billChargeCalcClass == null ? (billChargeCalcClass = loadClassByName("dm.persist.bills.BillChargeCalc"))
						: billChargeCalcClass);

		billChargeCalcData.setBank(bank);
		billChargeCalcData.setBranch(branch);

		return countRows(where);
	}

	/*
	 * Entry point for addition of bill charge calculation.
	 */
	public void addBillChargeCalculation(BillChargeCalc bChargesCalc,
			AuditTrail aTrail) throws RemoteException {
		String bank = bChargesCalc.getBank();
		String branch = bChargesCalc.getBranch();
		String billChequeType = bChargesCalc.getBillChequeType();
		String billScheme = bChargesCalc.getBillScheme();
		String chargeCode = bChargesCalc.getChargeCode();

		// All checks complete before mmCreate, so a failed check leaves nothing inserted and
		// nothing audited.
		validateBillsParameter(bank, branch, billChequeType);
		validateBillsScheme(bank, branch, billChequeType,
				bChargesCalc.getBillScheme());
		validateChargeCode(bank, branch, chargeCode);
		validateBillsChargeCode(bank, branch, billChequeType, billScheme,
				chargeCode);

		mmCreate(bChargesCalc, aTrail);
	}

	/*
	 * Fills in the bill scheme and charge code descriptions.
	 */
	public BillChargeCalc fetchBillChargeCalcDetail(BillChargeCalc bChargesCalc)
			throws RemoteException {
		String bank = bChargesCalc.getBank();
		String branch = bChargesCalc.getBranch();
		String billChequeType = bChargesCalc.getBillChequeType();
		String billScheme = bChargesCalc.getBillScheme();
		String chargeCode = bChargesCalc.getChargeCode();

		bChargesCalc.setBillSchemeDesc(fetchBillsSchemeDesc(bank, branch,
				billChequeType, billScheme));
		bChargesCalc.setChargeCodeDesc(getMainMgr().fetchChargeCodeDesc(bank, branch,
				chargeCode));

		return bChargesCalc;
	}

	/**
	 * Returns true or throws, never false. The same holds for the two checks that follow.
	 */
	private boolean checkBillsParameterExists(String bank, String branch)
			throws RemoteException {

		int count = 0;
		QueryByExample where = new QueryByExample();
		BillsParameter billsParameterData = (BillsParameter) where
				.makeExamplePO(billsParameterClass == null ? (billsParameterClass = loadClassByName("dm.persist.bills.BillsParameter"))
						: billsParameterClass);

		billsParameterData.setBank(bank);
		billsParameterData.setBranch(branch);

		try {
			count = getDataMgr().getCountRows(where);
		} catch (java.sql.SQLException sqe) {
			Object args[] = { "BILLSPARAMETER" };
			throw new DMEjbException(new ExCode("error.fetch.table", args),
					sqe);
		}

		if (count == 0) {
			throw new DMEjbException(
					new ExCode(
							"define.bills.parameter.along.with.bills.charges.then.use.option"));
		}
		return true;
	}

	private boolean checkBillsSchemeParamExists(String bank, String branch)
			throws RemoteException {

		int count = 0;
		QueryByExample where = new QueryByExample();
		BillsSchemeParam billsSchemeParamData = (BillsSchemeParam) where
				.makeExamplePO(billsSchemeParamClass == null ? (billsSchemeParamClass = loadClassByName("dm.persist.bills.BillsSchemeParam"))
						: billsSchemeParamClass);

		billsSchemeParamData.setBank(bank);
		billsSchemeParamData.setBranch(branch);

		try {
			count = getDataMgr().getCountRows(where);
		} catch (java.sql.SQLException sqe) {
			Object args[] = { "BILLSSCHEMEPARA" };
			throw new DMEjbException(new ExCode("error.fetch.table", args),
					sqe);
		}

		if (count == 0) {
			throw new DMEjbException(
					new ExCode(
							"define.bills.parameter.along.with.bills.charges.then.use.option"));
		}
		return true;
	}

	private boolean checkChargesExist(String bank, String branch)
			throws RemoteException {
		int count = 0;
		QueryByExample where = new QueryByExample();
		Charge chargeData = (Charge) where
				.makeExamplePO(chargeClass == null ? (chargeClass = loadClassByName("dm.persist.common.Charge"))
						: chargeClass);

		chargeData.setBank(bank);
		chargeData.setBranch(branch);

		try {
			count = getDataMgr().getCountRows(where);
		} catch (java.sql.SQLException sqe) {
			Object args[] = { "CHARGESMASTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", args),
					sqe);
		}

		if (count == 0) {
			throw new DMEjbException(
					new ExCode(
							"define.bills.parameter.along.with.bills.charges.then.use.option"));
		}
		return true;
	}

/*
 * Maintenance operations for bills parameters, general ledgers, instrument type service branches
 * and tokens. Rule failures raise DMEjbException with a message key, and SQL errors are wrapped
 * with the table name where one is given.
 */
    public static Class cachedClassD;
	/**
	 * Each field is filled by loadClassByName on first use and then reused. They are static, so
	 * all instances share them.
	 */
    public static Class cachedClassF;
    public static Class cachedClassG;
    public static Class billsChargeClass;
    public static Class currencyClass;
    public static Class GeneralLedgerClass;
    public static Class branchParamClass;
    public static Class instrumentTypeSBClass;
    public static Class tokenClass;
    public static Class userWiseTokenClass;

    /* BILLS PARAMETER SCHEME */
    private boolean checkBillsChargesExist(String bankCode,
                                                  String branchCode) throws RemoteException {
        // Passes if at least one bills charge exists for the bank and branch, whatever its cheque
        // type or scheme.
        int count = 0;
        QueryByExample qbe = new QueryByExample();
        BillsCharge billsCharge =
            (BillsCharge) qbe.makeExamplePO(billsChargeClass == null ?
                                                   (billsChargeClass =
                                                            loadClassByName("dm.persist.bills.BillsCharge")) :
                                                   billsChargeClass);
        billsCharge.setBank(bankCode);
        billsCharge.setBranch(branchCode);
        try {
            count = this.getDataMgr().getCountRows(qbe);
        } catch (SQLException ex) {
            throw new DMEjbException(new ExCode("error.fetch.table",
                                                    new Object[] {
                                                    "BILLSCHARGES" }),
                                     ex);
        }
        // Never returns false: when the branch has no bills charges, this throws instead.
        if (count == 0)
            throw new DMEjbException(new ExCode("define.bills.parameter.along.with.bills.charges.then.use.option"));
        return true;
    }

    private void validateBillsParameter(String bankCode, String branchCode,
                                        String billsChequeType) throws RemoteException {
        // The cheque type must exist in BILLSPARAMETER for this bank and branch.
        int count = 0;
        QueryByExample qbe = new QueryByExample();
        BillsParameter billsParameter =
            (BillsParameter) qbe.makeExamplePO(billsParameterClass == null ?
                                                      (billsParameterClass =
                                                               loadClassByName("dm.persist.bills.BillsParameter")) :
                                                      billsParameterClass);
        billsParameter.setBank(bankCode);
        billsParameter.setBranch(branchCode);
        billsParameter.setBillChequeType(billsChequeType);
        try {
            count = this.getDataMgr().getCountRows(qbe);
        } catch (SQLException ex) {
            throw new DMEjbException(new ExCode("error.fetch.table",
                                                    new Object[] {
                                                    "BILLSPARAMETER" }),
                                     ex);
        }
        if (count == 0)
            throw new DMEjbException(new ExCode("invalid.bill.cheque.type"));


    }

    private void validateBillsScheme(String bankCode, String branchCode,
                                     String billsChequeType,
                                     String billsScheme) throws RemoteException {
        // The scheme must be defined under the given cheque type; the same scheme code under
        // another cheque type does not count.
        int count = 0;
        QueryByExample qbe = new QueryByExample();
        BillsSchemeParam billsSchemeParam =
            (BillsSchemeParam) qbe.makeExamplePO(billsSchemeParamClass == null ?
                                                        (billsSchemeParamClass =
                                                                 loadClassByName("dm.persist.bills.BillsSchemeParam")) :
                                                        billsSchemeParamClass);
        billsSchemeParam.setBank(bankCode);
        billsSchemeParam.setBranch(branchCode);
        billsSchemeParam.setBillChequeType(billsChequeType);
        billsSchemeParam.setBillScheme(billsScheme);
        try {
            count = this.getDataMgr().getCountRows(qbe);
        } catch (SQLException ex) {
            throw new DMEjbException(new ExCode("error.fetch.table",
                                                    new Object[] {
                                                    "BILLSSCHEMEPARA" }),
                                     ex);
        }
        if (count == 0)
            throw new DMEjbException(new ExCode("invalid.bill.scheme"));
    }

    private void validateBillsChargeCode(String bankCode, String branchCode,
                                         String billsChequeType,
                                         String billsScheme,
                                         String billsChargeCode) throws RemoteException {
        // The charge code must exist for this exact cheque type and scheme in BILLSCHARGES.
        // validateChargeCode checks the general charge master instead.
        int count = 0;
        QueryByExample qbe = new QueryByExample();
        BillsCharge billsCharge =
            (BillsCharge) qbe.makeExamplePO(billsChargeClass == null ?
                                                   (billsChargeClass =
                                                            loadClassByName("dm.persist.bills.BillsCharge")) :
                                                   billsChargeClass);
        billsCharge.setBank(bankCode);
        billsCharge.setBranch(branchCode);
        billsCharge.setBillChequeType(billsChequeType);
        billsCharge.setBillScheme(billsScheme);
        billsCharge.setChargeCode(billsChargeCode);
        try {
            count = this.getDataMgr().getCountRows(qbe);
        } catch (SQLException ex) {
            throw new DMEjbException(new ExCode("error.fetch.table",
                                                    new Object[] {
                                                    "BILLSCHARGES" }),
                                     ex);
        }
        if (count == 0)
            throw new DMEjbException(new ExCode("invalid.bills.charge.code"));
    }

    private void validateChargeCode(String bankCode, String branchCode,
                                    String chargeCode) throws RemoteException {
        // Checks the general charge master for this bank and branch, without regard to bills
        // cheque type or scheme.
        int count = 0;
        QueryByExample qbe = new QueryByExample();
        Charge charge =
            (Charge) qbe.makeExamplePO(chargeClass == null ? (chargeClass =
                                               loadClassByName("dm.persist.common.Charge")) :
                                               chargeClass);
        charge.setBank(bankCode);
        charge.setBranch(branchCode);
        charge.setChargeCode(chargeCode);
        try {
            count = this.getDataMgr().getCountRows(qbe);
        } catch (SQLException ex) {
            throw new DMEjbException(new ExCode("error.fetch.table",
                                                    new Object[] {
                                                    "CHARGESMASTER" }),
                                     ex);
        }
        if (count == 0)
            throw new DMEjbException(new ExCode("invalid.charge.code"));
    }

    private String fetchBillsSchemeDesc(String bankCode, String branchCode,
                                        String billsChequeType,
                                        String billsSchemeCode) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        BillsSchemeParam billsSchemeParam =
            (BillsSchemeParam) qbe.makeExamplePO(billsSchemeParamClass == null ?
                                                        (billsSchemeParamClass =
                                                                 loadClassByName("dm.persist.bills.BillsSchemeParam")) :
                                                        billsSchemeParamClass);
        billsSchemeParam.setBank(bankCode);
        billsSchemeParam.setBranch(branchCode);
        billsSchemeParam.setBillChequeType(billsChequeType);
        billsSchemeParam.setBillScheme(billsSchemeCode);
        qbe.setSelectFields(new String[] {
                            billsSchemeParam.getDbColumnFor("Desc") });
        BillsSchemeParam billsSchemeParamPO = null;
        try {
            billsSchemeParamPO =
                    (BillsSchemeParam) this.getDataMgr().getPO(qbe);
        } catch (SQLException ex) {
            throw new DMEjbException(new ExCode("error.fetch.table",
                                                    new Object[] {
                                                    "BILLSSCHEMEPARA" }),
                                     ex);
        }
        // A row whose description is null is treated the same as a missing row.
        if (billsSchemeParamPO == null ||
            billsSchemeParamPO.getDesc() == null)

            throw new DMEjbException(new ExCode("bill.scheme.not.found.in.table",
                                                    new Object[] {
                                                    billsSchemeCode,
                                                    "BILLSSCHEMEPARA" }));

        return billsSchemeParamPO.getDesc();
    }

    private String fetchChargeDesc(String bankCode, String branchCode,
                                   String chargeCode) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        Charge charge =
            (Charge) qbe.makeExamplePO(chargeClass == null ? (chargeClass =
                                               loadClassByName("dm.persist.common.Charge")) :
                                               chargeClass);
        charge.setBank(bankCode);
        charge.setBranch(branchCode);
        charge.setChargeCode(chargeCode);
        qbe.setSelectFields(new String[] { charge.getDbColumnFor("Desc") });

        Charge chargePO = null;
        try {
            chargePO = (Charge) this.getDataMgr().getPO(qbe);
        } catch (SQLException ex) {
            throw new DMEjbException(new ExCode("error.fetch.table",
                                                    new Object[] {
                                                    "CHARGESMASTER" }),
                                     ex);
        }
        // As with the scheme lookup, a null description counts as not found.
        if (chargePO == null || chargePO.getDesc() == null)
            throw new DMEjbException(new ExCode("charge.code.not.found.in.table",
                                                    new Object[] {
                                                    chargeCode,
                                                    "CHARGESMASTER" }));

        return chargePO.getDesc();
    }

    public String fetchCurrencyDesc(String bankCode,
                                    String currencyCode) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        Currency currency =
            (Currency) qbe.makeExamplePO(currencyClass == null ? (currencyClass =
                                                 loadClassByName("dm.persist.common.Currency")) :
                                                 currencyClass);
        currency.setBank(bankCode);
        currency.setCurrencyCode(currencyCode);
        qbe.setSelectFields(new String[] { currency.getDbColumnFor("Desc") });
        Currency currencyPO = null;
        try {
            currencyPO = (Currency) this.getDataMgr().getPO(qbe);
        } catch (SQLException ex) {
            throw new DMEjbException(new ExCode("error.fetch.table",
                                                    new Object[] {
                                                    "CURRENCIES" }),
                                     ex);
        }
        // No matching currency gives an empty string, and a row with a null description returns
        // null. Unlike the charge and scheme lookups, this never throws for a missing row.
        if (currencyPO == null)
            return "";
        return currencyPO.getDesc();
    }

    /* GENERAL LEDGER DETAILS */
    public void modifyGenLadgerDetails(GeneralLedger glNew,
                                       GeneralLedger glOld,
                                       AuditTrail auditTrail) throws RemoteException {
        this.checkCurrencyExists(glNew.getCurrencyCode(), null);
        this.validateModuleProductType(glNew.getBank(), glNew.getBranch(),
                                       glNew.getModule(), glNew.getScheme());
        // Decides below whether the update is limited to this branch or applies to the same
        // account in every branch of the bank.
        boolean isReconBranch =
            AppParams.getBranchParam(glNew.getBank(), glNew.getBranch()).isReconBranch();

        QueryByExample qbe = new QueryByExample();
        GeneralLedger glExample =
            (GeneralLedger) qbe.makeExamplePO(GeneralLedgerClass == null ?
                                                     (GeneralLedgerClass =
                                                              loadClassByName("dm.persist.accounts.GeneralLedger")) :
                                                     GeneralLedgerClass);
        glExample.setBank(glNew.getBank());
        glExample.setModule(glNew.getModule());
        glExample.setScheme(glNew.getScheme());
        glExample.setAcctNo(glNew.getAcctNo());
        // For a reconciliation branch the ledger is updated across all branches
        if (!isReconBranch)
            glExample.setBranch(glNew.getBranch());

        GeneralLedger glModif = new GeneralLedger();
        glModif.initPrimitivesAsNull();

        // Only the fields copied in buildUpdatedLedger change. The rows to change are chosen by
        // glExample, so bank, module, scheme, account number and branch are not altered here.
        glModif = this.buildUpdatedLedger(glNew);
        try {
            this.getDataMgr().updatePO(glModif, qbe);
            // The audit trail is written only after the update succeeds. An SQLException from
            // either call is reported as an update error on GENERALLEDGER.
            this.getMainMgr().insertColumnWiseAuditTrailsForUpdate(glNew,
                                                                   glOld,
                                                                   auditTrail);
        } catch (SQLException ex) {
            throw new DMEjbException(new ExCode("error.upd.table",
                                                    new Object[] {
                                                    "GENERALLEDGER" }),
                                     ex);
        }


    }

    /**
     * Builds the change set for modifyGenLadgerDetails. Primitive fields start as null, and only
     * description, GL type, currency, balance type and the four flags are set. Each boolean is
     * passed to forceUpdate before its setter.
     */
    private GeneralLedger buildUpdatedLedger(GeneralLedger gl) {
        GeneralLedger glModif = new GeneralLedger();
        glModif.initPrimitivesAsNull();
        glModif.setDesc(gl.getDesc());
        glModif.setGlType(gl.getGlType());
        glModif.forceUpdate("isTransactionAllowed");
        glModif.setIsTransactionAllowed(gl.isTransactionAllowed());
        glModif.forceUpdate("isDailyProducts");
        glModif.setIsDailyProducts(gl.isDailyProducts());
        glModif.setCurrencyCode(gl.getCurrencyCode());
        glModif.setTypeOfBalance(gl.getTypeOfBalance());
        glModif.forceUpdate("isLedgerContraHead");
        glModif.setIsLedgerContraHead(gl.isLedgerContraHead());
        glModif.forceUpdate("isCalcBalance");
        glModif.setIsCalcBalance(gl.isCalcBalance());

        return glModif;
    }

    /* ADD GENERAL LEDGER DETAILS */
    public void addGenLadgerDetails(GeneralLedger gl,
                                    AuditTrail auditTrail) throws RemoteException {
        this.checkCurrencyExists(gl.getCurrencyCode(), null);
        this.validateModuleProductType(gl.getBank(), gl.getBranch(),
                                       gl.getModule(), gl.getScheme());
        boolean isReconBranch =
            AppParams.getBranchParam(gl.getBank(), gl.getBranch()).isReconBranch();
        // For a reconciliation branch the ledger is added to every branch of the bank. Branches
        // that already hold it are skipped silently instead of raising
        // entered.record.already.exist.
        if (isReconBranch) {
            BranchParam branchParam[] =
                this.fetchBranchParams(gl.getBank());
            for (int i = 0; i < branchParam.length; i++) {
                // This overwrites the caller's branch on gl, so after the loop gl carries the
                // branch code of the last BranchParam row.
                gl.setBranch(branchParam[i].getBranch());
                if (!this.ledgerExists(gl.getBank(), gl.getModule(),
                                       gl.getScheme(), gl.getAcctNo(),
                                       branchParam[i].getBranch()))
                    this.insertGeneralLedger(gl, auditTrail);
            }
        } else {
            // Outside reconciliation a duplicate ledger is an error rather than being skipped.
            this.checkLedgerNotExists(gl.getBank(), gl.getModule(),
                                          gl.getScheme(), gl.getAcctNo(),
                                          gl.getBranch());
            this.insertGeneralLedger(gl, auditTrail);
        }
    }

    private void checkCurrencyExists(String currencyCode,
                                     String bankCode) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        Currency currency =
            (Currency) qbe.makeExamplePO(currencyClass == null ? (currencyClass =
                                                 loadClassByName("dm.persist.common.Currency")) :
                                                 currencyClass);
        currency.setCurrencyCode(currencyCode);
        // With a null bank the currency may match in any bank; both ledger methods pass null.
        if (bankCode != null)
            currency.setBank(bankCode);
        if (this.countRows(qbe) == 0)
            throw new DMEjbException(new ExCode("no.recs.in.table",
                                                    new Object[] {
                                                    "CURRENCIES" }));
    }

    private void validateModuleProductType(String bankCode, String branchCode,
                                           String moduleCode,
                                           String schemeCode) {
        Module module = AppParams.getModule(bankCode, moduleCode);
        // Only modules whose product type matches type 0 may carry these ledgers. The
        // instrument-type methods apply the same test.
        if (!Module.compareProductType(module.getProductType(), Module.MODULE_TYPE_OT))
            throw new DMEjbException(new ExCode("only.ot.type.module.are.allowed"));
        AppParams.getImplementedScheme(bankCode, branchCode, moduleCode,
                                   schemeCode);
    }

    private void insertGeneralLedger(GeneralLedger gl,
                                     AuditTrail auditTrail) throws RemoteException {
        // The ISN comes from the cached branch parameters, not from the table. updateBranchNextIsn
        // reloads that cache after each insert, so consecutive inserts for the same branch get
        // consecutive numbers. Example: nextIsn 1200 gives this ledger AcctIsn 1200, and the
        // branch then stores 1201.
        long nextIsn =
            AppParams.getBranchParam(gl.getBank(), gl.getBranch()).getNextIsn();
        gl.setAcctIsn(nextIsn);
        // The record is created before the counter is advanced, so a create that throws leaves
        // NextIsn unchanged.
        this.mmCreate(gl, auditTrail);
        this.updateBranchNextIsn(gl.getBank(), gl.getBranch(), nextIsn);
    }

    private BranchParam[] fetchBranchParams(String bankCode) throws RemoteException {
        BranchParam branchParam[] = null;
        QueryByExample qbe = new QueryByExample();
        BranchParam branchParamExample =
            (BranchParam) qbe.makeExamplePO(branchParamClass == null ?
                                                   (branchParamClass =
                                                            loadClassByName("dm.persist.common.BranchParam")) :
                                                   branchParamClass);
        branchParamExample.setBank(bankCode);
        // Only the branch column is read, since callers use nothing else from these rows.
        qbe.setSelectFields(new String[] {
                            branchParamExample.getDbColumnFor("Branch") });
        try {
            branchParam = (BranchParam[]) this.getDataMgr().getPOList(qbe);
        } catch (SQLException ex) {
            throw new DMEjbException(new ExCode("error.fetch.table",
                                                    new Object[] {
                                                    "BRANCHPARAMETERS" }),
                                     ex);
        }
        // Only a null result is treated as no rows. An empty array passes, and the loop in
        // addGenLadgerDetails then inserts nothing.
        if (branchParam == null)
            throw new DMEjbException(new ExCode("no.recs.in.table",
                                                    new Object[] {
                                                    "BRANCHPARAMETERS" }));
        return branchParam;
    }

    private void updateBranchNextIsn(String bankCode, String branchCode,
                                     long nextISN) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        BranchParam branchParamExample =
            (BranchParam) qbe.makeExamplePO(branchParamClass == null ?
                                                   (branchParamClass =
                                                            loadClassByName("dm.persist.common.BranchParam")) :
                                                   branchParamClass);
        branchParamExample.setBank(bankCode);
        branchParamExample.setBranch(branchCode);
        BranchParam branchParam = new BranchParam();
        branchParam.initPrimitivesAsNull();
        // The stored value is one past the ISN just used: with nextISN 1200 the row gets 1201.
        branchParam.setNextIsn(nextISN + 1);
        branchParam.forceUpdate(branchParam.getDbColumnFor("NextIsn"));
        try {
            this.getDataMgr().updatePO(branchParam, qbe);
        } catch (SQLException ex) {
            throw new DMEjbException(new ExCode("error.upd.table",
                                                    new Object[] {
                                                    "BRANCHPARAMETERS" }),
                                     ex);
        }
        // Reloaded so that the next AppParams.getBranchParam call sees the advanced counter;
        // without it the next insert for this branch would read the same ISN again.
        AppParams.reloadBranchParam(bankCode, branchCode);
    }

    private boolean ledgerExists(String bankCode, String moduleCode,
                                String schCode, String glCode,
                                String branchCode) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        GeneralLedger gl =
            (GeneralLedger) qbe.makeExamplePO(GeneralLedgerClass == null ?
                                                     (GeneralLedgerClass =
                                                              loadClassByName("dm.persist.accounts.GeneralLedger")) :
                                                     GeneralLedgerClass);
        gl.setBank(bankCode);
        gl.setModule(moduleCode);
        gl.setScheme(schCode);
        gl.setAcctNo(glCode);
        gl.setBranch(branchCode);
        int rowCount = 0;
        try {
            rowCount = this.getDataMgr().getCountRows(qbe);
        } catch (SQLException ex) {
            throw new DMEjbException(new ExCode("error.fetch.table",
                                                    new Object[] {
                                                    "GENERALLEDGER" }),
                                     ex);
        }
        // Any count above zero means the ledger exists, so duplicate rows also read as existing.
        return (rowCount > 0);
    }

    private void checkLedgerNotExists(String bankCode, String moduleCode,
                                      String schCode, String glCode,
                                      String branchCode) throws RemoteException {
        if (this.ledgerExists(bankCode, moduleCode, schCode, glCode, branchCode))
            throw new DMEjbException(new ExCode("entered.record.already.exist"));
    }
    /* Instrument Type Service Branch */
    public void createInstrumentTypeSB(InstrumentTypeServiceBranch instrumentSB,
                                       AuditTrail auditTrail) throws RemoteException {
        String bank = instrumentSB.getInstrumentBank();
        String branch = instrumentSB.getInstrumentBranch();
        String module = instrumentSB.getInstrumentModule();
        String scheme = instrumentSB.getInstrumentScheme();
        String instrumentCode = instrumentSB.getInstrumentCode();
        // Validate BranchCode
        this.getMainMgr().fetchBranchParam(bank, branch);
        // Validate InstrumentType
        this.validateInstrumentTypeExists(bank, instrumentCode);

        Module moduleObj = AppParams.getModule(bank, module);
        String productType = moduleObj.getProductType();
        // A null or empty product type is rejected before comparing, so compareProductType only
        // sees a non-empty value.
        if (productType == null || productType.equalsIgnoreCase("") ||
            !Module.compareProductType(productType, Module.MODULE_TYPE_OT))
            throw new DMEjbException(new ExCode("only.ot.type.module.are.allowed"));
        if (AppParams.getImplementedScheme(bank, branch, module, scheme).isSchemeDeactivated())
            throw new DMEjbException(new ExCode("scheme.is.deactivated"));
        AccountKey glAccKey = new
                AccountKey(bank, branch, module, scheme,
                           instrumentSB.getInstrumentAcctNo());
        // The GL account ISN is resolved from bank, branch, module, scheme and account number. It
        // is stored on the record before the record is created.
        long glIsn =
            this.getAccountMgr().getAccount(glAccKey, true, false).getAcctKey().getAcctISN();
        instrumentSB.setInstrumentGlIsn(glIsn);
        // Is Instrument SB Already exists
        this.checkInstrumentSBNotExists(bank, branch, instrumentCode);
        // Create InstrumentTypeSB Code
        mmCreate(instrumentSB, auditTrail);
    }

    public void updateInstrumentTypeSB(InstrumentTypeServiceBranch newInstrumentSB,
                                       InstrumentTypeServiceBranch oldInstrumentSB,
                                       AuditTrail auditTrail) throws RemoteException {
        String bank = newInstrumentSB.getInstrumentBank();
        String branch = newInstrumentSB.getInstrumentBranch();
        String module = newInstrumentSB.getInstrumentModule();
        String scheme = newInstrumentSB.getInstrumentScheme();
        // These are the same module and scheme checks as in createInstrumentTypeSB. Branch,
        // instrument type and uniqueness are not checked again here.
        Module moduleObj = AppParams.getModule(bank, module);
        String productType = moduleObj.getProductType();
        if (productType == null || productType.equalsIgnoreCase("") ||
            !Module.compareProductType(productType, Module.MODULE_TYPE_OT))
            throw new DMEjbException(new ExCode("only.ot.type.module.are.allowed"));
        if (AppParams.getImplementedScheme(bank, branch, module, scheme).isSchemeDeactivated())
            throw new DMEjbException(new ExCode("scheme.is.deactivated"));
        AccountKey glAccKey = new
                AccountKey(bank, branch, module, scheme,
                           newInstrumentSB.getInstrumentAcctNo());
        // Recomputed on every update because the account number or scheme in the new record may
        // differ from the old one.
        long glIsn =
            this.getAccountMgr().getAccount(glAccKey, true, false).getAcctKey().getAcctISN();
        newInstrumentSB.setInstrumentGlIsn(glIsn);
        // Update InstrumentSbCode
        mmUpdate(newInstrumentSB, oldInstrumentSB, auditTrail);
    }

    public InstrumentTypeServiceBranch getDescForInstrumentTypeSB(InstrumentTypeServiceBranch instrSB) throws RemoteException {
        // A null argument is returned as null with no lookups.
        if (instrSB != null) {
            String bank = instrSB.getInstrumentBank();
            String branch = instrSB.getInstrumentBranch();
            String instrCode = instrSB.getInstrumentCode();
            String module = instrSB.getInstrumentModule();
            String scheme = instrSB.getInstrumentScheme();
            String glCode = instrSB.getInstrumentAcctNo();
            instrSB.setInstrumentBranchDesc(this.getMainMgr().fetchBranchMaster(bank,
                                                                                branch).getBranchName());

            InstrumentType instrType =
                this.getRemitMgr().fetchInstrumentTypeDetails(bank,
                                                              instrCode);
            // An unknown instrument code leaves the code description and short description unset
            // instead of failing.
            if (instrType != null) {
                instrSB.setInstrumentCodeDesc(instrType.getDesc());
                instrSB.setShortDesc(instrType.getShortDesc());
            }
            instrSB.setInstrumentModuleDesc(AppParams.getModule(bank,
                                                                module).getDesc());
            instrSB.setInstrumentSchemeDesc(AppParams.getImplementedScheme(bank,
                                                                          branch,
                                                                          module,
                                                                          scheme).getName());
            AccountKey glAccKey = new
                    AccountKey(bank, branch, module, scheme, glCode);
            instrSB.setInstrumentAcctNoDesc(this.getAccountMgr().getAccountName(glAccKey,
                                                                                true,
                                                                                false));
        }
        return instrSB;
    }

    private void validateInstrumentTypeExists(String bank,
                                              String instrumentType) throws RemoteException {
        InstrumentType instrType =
            this.getRemitMgr().fetchInstrumentTypeDetails(bank,
                                                          instrumentType);
        if (instrType == null)
            throw new DMEjbException(new ExCode("invalid.instrument.code",
                                                    new Object[] {
                                                    instrumentType }));
    }

    private void checkInstrumentSBNotExists(String bank, String branch,
                                            String instrumentType) throws RemoteException {
        int rowCount = 0;
        QueryByExample qbe = new QueryByExample();
        InstrumentTypeServiceBranch instrumentTypeSB =
            (InstrumentTypeServiceBranch) qbe.makeExamplePO(instrumentTypeSBClass ==
                                                            null ?
                                                            (instrumentTypeSBClass =
                                                                     loadClassByName("dm.persist.trans.InstrumentTypeServiceBranch")) :
                                                            instrumentTypeSBClass);
        instrumentTypeSB.setInstrumentBank(bank);
        instrumentTypeSB.setInstrumentBranch(branch);
        instrumentTypeSB.setInstrumentCode(instrumentType);
        rowCount = this.countRows(qbe);
        // Uniqueness is checked on bank, branch and instrument code only. A second record for the
        // same instrument with a different module, scheme or account is refused.
        if (rowCount > 0)
            throw new DMEjbException(new ExCode("entered.record.already.exist"));
    }

    /* TOKENS****************************************************************/
    public void updateTokensStatus(Token tokenReq,
                                   AuditTrail at) throws RemoteException {
        String bank = tokenReq.getBank();
        String branch = tokenReq.getBranch();
        long tokenNo = tokenReq.getTokenNo();
        String tokenStatus = tokenReq.getTokenStatus();
        Token tokenModified = tokenReq;
        // The stored token is fetched and validated before the update and is passed as the old
        // record. tokenModified is the request object itself.
        mmUpdate(tokenModified, validateTokenForUpdate(bank, branch, tokenNo, tokenStatus), at);
        // Marking a token lost also removes its user-wise token rows, after the status update has
        // been made.
        if (tokenStatus.equals("L"))
            deleteUserWiseToken(tokenNo, bank, branch);
    }

    private Token
        validateTokenForUpdate(String bank, String branch, long tokenNo,
                               String tokenStatusNew) throws RemoteException {
        // A missing token is reported with bank and branch only, not with the token number.
        Token token = fetchToken(bank, branch, tokenNo);
        if (token == null)
            throw new DMEjbException(new ExCode("token.not.found",
                                                    new Object[] { bank,
                                                    branch }));
        String tokenStatusOld = token.getTokenStatus();
        // Setting an available token to available again is rejected. Any other same-status request
        // goes on to the transition rules below.
        if (tokenStatusOld.equals(tokenStatusNew) && tokenStatusNew.equals("A"))
            throw new DMEjbException(new ExCode("token.already.available"));
        validateTokenStatusChange(tokenStatusOld, tokenStatusNew);
        return token;
    }

    private void
        validateTokenStatusChange(String tokenStatusOld,
                                  String tokenStatusNew) {
        // Together with the next check, the allowed transitions are: A to C, L or U; C to C or L;
        // L or U to A or C. A token in circulation cannot go straight back to available or to
        // unusable.
        if (tokenStatusOld.equals("C") && (tokenStatusNew.equals("U") || tokenStatusNew.equals("A")))
            throw new DMEjbException(new ExCode("token.in.circulation"));
        // Lost and unusable form one group: moving between them, or repeating either one, is
        // rejected.
        if ((tokenStatusOld.equals("L") || tokenStatusOld.equals("U")) && (tokenStatusNew.equals("L") || tokenStatusNew.equals("U")))
            throw new DMEjbException(new ExCode("token.already.lost.or.unusable"));
    }

    private Token fetchToken(String bank, String branch,
                             long tokenNo) throws RemoteException {
        Token tokenGet = new Token();
        QueryByExample qbeToken = new QueryByExample();
        Token token =
            (Token) qbeToken.makeExamplePO(tokenClass == null ? (tokenClass =
                                               loadClassByName("dm.persist.trans.Token")) :
                                               tokenClass);
        token.setBank(bank);
        token.setBranch(branch);
        token.setTokenNo(tokenNo);
        // Only these four columns are read, so the Token used as the old record in
        // updateTokensStatus carries no other fields.
        qbeToken.setSelectFields(new String[] { token.getDbColumnFor("Bank"),
                                 token.getDbColumnFor("Branch"),
                                 token.getDbColumnFor("TokenNo"),
                                 token.getDbColumnFor("TokenStatus") });
        try {
            tokenGet = (Token) this.getDataMgr().getPO(qbeToken);
        } catch (SQLException ex) {
            throw new DMEjbException(new ExCode("error.fetch.table"), ex);
        }
        return tokenGet;
    }

    private void deleteUserWiseToken(long tokenNo, String bank,
                                     String branch) throws RemoteException {
        QueryByExample qbeUserWiseToken = new QueryByExample();
        UserWiseToken userWiseToken =
            (UserWiseToken) qbeUserWiseToken.makeExamplePO(userWiseTokenClass ==
                                                           null ?
                                                           (userWiseTokenClass =
                                                                    loadClassByName("dm.persist.trans.UserWiseToken")) :
                                                           userWiseTokenClass);
        userWiseToken.setBank(bank);
        userWiseToken.setBranch(branch);
        userWiseToken.setTokenNo(tokenNo);
        try {
            // Removes every USERWISETOKENS row matching this bank, branch and token number.
            this.getDataMgr().deletePO(qbeUserWiseToken);
        } catch (SQLException ex) {
            throw new DMEjbException(new ExCode("error.del.table",
                                                       new
                                                       Object[] { "USERWISETOKENS"
                                                       }), ex);
        }
    }

/*
 * Add and modify methods validate the input and fill the account ISN and number into the passed
 * PO, changing it, before calling mmCreate or mmUpdate.
 */
  public static Class poClass;
  public static Class recordClass;
  public static Class entityClass;
	/**
	 * Each field is filled by loadClassByName on first use and then reused. They are static, so
	 * all instances share them.
	 */
  public static Class instrumentTypeClass;
  public static Class chequeBookControlClass;
  public static Class solvencyChargesClass;
  public static Class branchWiseGlClass;
  public static Class rangeConstraintsClass;
  public static Class branchMasterClass;
  public static Class remittanceChargeClass;
  public static Class stdParticularsClass;

  /**
   * Each call builds a new EJBHomeCache and creates a new remote bean. A CreateException becomes
   * DMRuntimeException with home.create.failed, while RemoteException propagates as is.
   */
  private IRemitMgr getRemitMgr() throws RemoteException {

    IRemitMgr rm = null;
    IRemitMgrHome rmHome = null;
    EJBHomeCache ReHome = new EJBHomeCache();

    try {
      rmHome = (IRemitMgrHome) ReHome.getHome("dm.bean.remit.IRemitMgrHome",
          "IRemitMgr",
          DMServers.SERVERIP,
          DMServers.PORTNO,
          DMServers.SERVERNAME);

      rm = rmHome.create();
    } catch (CreateException ce) {
      throw new DMRuntimeException(new ExCode("home.create.failed"));
    }
    return rm;
  }

  /**
   * Each call builds a new EJBHomeCache and creates a new remote bean. A CreateException becomes
   * DMRuntimeException with no.main.ctrl, while RemoteException propagates as is.
   */
  private IAccountMgr getAccountMgr() throws RemoteException {
    IAccountMgr am = null;
    IAccountMgrHome amHome = null;
    EJBHomeCache AccHome = new EJBHomeCache();
    try {
      amHome = (IAccountMgrHome) AccHome.getHome("dm.bean.accounts.IAccountMgrHome",
          "IAccountMgr",
          DMServers.SERVERIP,
          DMServers.PORTNO,
          DMServers.SERVERNAME);

      am = amHome.create();
    } catch (CreateException ce) {
      throw new DMRuntimeException(new ExCode("no.main.ctrl"));
    }
    return am;
  }

  public void addChequeBookControl(ChequeBookControl chequeBkControlPO, AuditTrail audit)
      throws RemoteException {
    String bank = chequeBkControlPO.getBank();
    String branch = chequeBkControlPO.getBranch();
    String module = chequeBkControlPO.getModule();
    String scheme = chequeBkControlPO.getScheme();
    String instrumentCode = chequeBkControlPO.getInstrumentType();

    Module mod = AppParams.getModule(bank, module);

    // The module's product type must be 1 or 2; any other type is rejected before the scheme or
    // instrument is examined.
    if ((!Module.compareProductType(mod.getProductType(), Module.MODULE_TYPE_DD)) &&
        (!Module.compareProductType(mod.getProductType(), Module.MODULE_TYPE_DL)))
      throw new DMEjbException(new ExCode("only.prod.type.dl.or.dd.allow"));

    // The returned scheme is not used; only the checks made by the call matter here.
    AppParams.getImplementedScheme(bank, branch, module, scheme);

    validateInstrumentType(bank, instrumentCode);

    // Uniqueness is checked before the GL account is resolved, so a duplicate is reported before
    // any account lookup happens.
    checkChequeBookControlUnique(chequeBkControlPO);

    ChequeBookControl chequeBookControlGLIsnPO = resolveChequeBookGlAccount(chequeBkControlPO);

    mmCreate(chequeBookControlGLIsnPO, audit);
  }

  /**
   * An instrument passes only when a row with this bank, this code and the "CH" short description
   * exists. validateRemitInstrument rejects "CH", so no instrument code is accepted for both
   * cheque book control and remittance charges.
   */
  private void validateInstrumentType(String bank, String instrumentCode)
      throws RemoteException {
    QueryByExample queryExample = new QueryByExample();
    InstrumentType instrument = (InstrumentType) queryExample
        .makeExamplePO((instrumentTypeClass != null) ? instrumentTypeClass
            : (instrumentTypeClass = loadClassByName("dm.persist.remit.InstrumentType")));

    instrument.setBank(bank);
    instrument.setInstrumentCode(instrumentCode);
    // Only instrument types with the short description "CH" qualify
    instrument.setShortDesc("CH");

    int count = 0;
    try {
      count = getDataMgr().getCountRows(queryExample);
    } catch (SQLException se) {
      Object tableName[] = new Object[1];
      tableName[0] = "INSTRUMENTTYPES";
      throw new DMEjbException(new ExCode("error.fetch.table", tableName), se);
    }

    if (count == 0) {
      Object desc[] = new Object[1];
      desc[0] = instrumentCode;
      throw new DMEjbException(new ExCode("invalid.instrument.code", desc));
    }
  }

  public void modifyChequeBookControl(ChequeBookControl existingChkCtl, ChequeBookControl updChkCtl,
      AuditTrail audit) throws RemoteException {
    ChequeBookControl existingChkCtlGlIsnPO = resolveChequeBookGlAccount(existingChkCtl);

    mmUpdate(existingChkCtlGlIsnPO, updChkCtl, audit);
  }

  private ChequeBookControl resolveChequeBookGlAccount(ChequeBookControl chequeBkControlPO)
      throws RemoteException {
    // The GL account is resolved only when module, scheme and account number are all non-blank. If
    // any of them is null or blank, the record is returned unchanged, with no GL validation and no
    // ISN set.
    if (chequeBkControlPO.getChequeBookChargeGeneralLadgerModulel() != null &&
        !chequeBkControlPO.getChequeBookChargeGeneralLadgerModulel().trim().equals("") &&
        chequeBkControlPO.getChequeBookChargeGeneralLadgerScheme() != null &&
        !chequeBkControlPO.getChequeBookChargeGeneralLadgerScheme().trim().equals("") &&
        chequeBkControlPO.getChequeBookChargeGeneralLadgerAcctNo() != null &&
        !chequeBkControlPO.getChequeBookChargeGeneralLadgerAcctNo().trim().equals("")) {

      validateModuleProductType(
          chequeBkControlPO.getBank(),
          chequeBkControlPO.getBranch(),
          chequeBkControlPO.getChequeBookChargeGeneralLadgerModulel(),
          chequeBkControlPO.getChequeBookChargeGeneralLadgerScheme());

      AccountKey acctKey = new AccountKey(
          chequeBkControlPO.getBank(),
          chequeBkControlPO.getBranch(),
          chequeBkControlPO.getChequeBookChargeGeneralLadgerModulel(),
          chequeBkControlPO.getChequeBookChargeGeneralLadgerScheme(),
          chequeBkControlPO.getChequeBookChargeGeneralLadgerAcctNo());

      AccountBase account = getAccountMgr().getAccount(acctKey, true);
      long AcctISN = account.getAcctKey().getAcctISN();
      String AcctNo = account.getAcctKey().getAcctNo();

      // The PO is changed in place. The ISN is set, and the account number is replaced by the one
      // on the fetched account key, so the stored number follows the account record rather than
      // the input.
      chequeBkControlPO.setChequeBookChargeGeneralLadgerIsn(AcctISN);
      chequeBkControlPO.setChequeBookChargeGeneralLadgerAcctNo(AcctNo);
    }

    return chequeBkControlPO;
  }

  private void checkChequeBookControlUnique(ChequeBookControl existBookControl) throws RemoteException {
    int count = 0;

    QueryByExample queryExample = new QueryByExample();

    ChequeBookControl bookControl = (ChequeBookControl) queryExample
        .makeExamplePO((chequeBookControlClass != null) ? chequeBookControlClass
            : (chequeBookControlClass =
                  loadClassByName("dm.persist.accounts.ChequeBookControl")));

    bookControl.setBank(existBookControl.getBank());
    bookControl.setBranch(existBookControl.getBranch());
    bookControl.setModule(existBookControl.getModule());
    bookControl.setScheme(existBookControl.getScheme());
    bookControl.setInstrumentType(existBookControl.getInstrumentType());
    // Leaves per book is part of the uniqueness key. The same bank, branch, module, scheme and
    // instrument may be added once per distinct leaves-per-book value. The GL fields are not part
    // of the key.
    bookControl.setLeavesPerBook(existBookControl.getLeavesPerBook());

    try {
      count = getDataMgr().getCountRows(queryExample);
    } catch (SQLException se) {
      Object tableName[] = new Object[1];
      tableName[0] = "CHEQUEBOOKCONTROL";
      throw new DMEjbException(new ExCode("error.fetch.table", tableName), se);
    }

    if (count > 0) {
      throw new DMEjbException(new ExCode("entered.record.already.exist"));
    }
  }

  public void deleteChequeBookControl(ChequeBookControl chequeBkControlPO, AuditTrail audit)
      throws RemoteException {
    mmDelete(chequeBkControlPO, audit);
  }

  public String getIntrumentCodeDesc(String bank, String instrumentcode)
      throws RemoteException {
    InstrumentType instrument = getRemitMgr().fetchInstrumentTypeDetails(bank, instrumentcode);

    if (instrument == null) {
      Object desc[] = new Object[1];
      desc[0] = instrumentcode;
      throw new DMEjbException(new ExCode("invalid.instrument.code", desc));
    }
    return instrument.getDesc();
  }

  /**
   * Counts rows with the same bank and branch filter that fetchSolvencyCharges uses.
   */
  public int solvencyChargesRowCount(String bank, String branch) throws RemoteException {
    int rowCount = 0;

    QueryByExample query = new QueryByExample();
    SolvencyCharges schPO = (SolvencyCharges) query.makeExamplePO((solvencyChargesClass != null) ? solvencyChargesClass
        : (solvencyChargesClass = loadClassByName("dm.persist.accounts.SolvencyCharges")));

    schPO.setBank(bank);
    schPO.setBranch(branch);

    try {
      rowCount = getDataMgr().getCountRows(query);

    } catch (SQLException se) {
      throw new DMEjbException(new ExCode("error.fetch.table"), se);
    }
    return rowCount;
  }

  public SolvencyCharges[] fetchSolvencyCharges(String bank, String branch, int start, int end)
      throws RemoteException {
    SolvencyCharges[] schPOs = null;
    QueryByExample query = new QueryByExample();

    SolvencyCharges schPO = (SolvencyCharges) query.makeExamplePO((solvencyChargesClass != null) ? solvencyChargesClass
        : (solvencyChargesClass = loadClassByName("dm.persist.accounts.SolvencyCharges")));

    // Rows are ordered by charge code, so successive start and end ranges page through a stable
    // order.
    String orderByFields[] = { schPO.getDbColumnFor("ChargeCode") };

    schPO.setBank(bank);
    schPO.setBranch(branch);

    query.setOrderByFields(orderByFields);
    try {
      schPOs = (SolvencyCharges[]) getDataMgr().getRowsInRange(query, start, end);
    } catch (SQLException se) {
      Object tableName[] = new Object[1];
      tableName[0] = "SOLVENCYCHARGES";
      throw new DMEjbException(new ExCode("error.fetch.table", tableName), se);
    }
    return schPOs;
  }

  public void addSolvencyCharges(SolvencyCharges solvMasterPO, AuditTrail audit)
      throws RemoteException {

    String bank = solvMasterPO.getBank();
    String branch = solvMasterPO.getBranch();
    String chargeCode = solvMasterPO.getChargeCode();

    validateChargeCode(bank, branch, chargeCode);

    SolvencyCharges solvMasterGlIsnPO = resolveSolvencyChargesAccount(solvMasterPO);

    mmCreate(solvMasterGlIsnPO, audit);
  }

  public void modifySolvencyCharges(SolvencyCharges exstSolvencyPO, SolvencyCharges updSolvencyPO,
      AuditTrail audit) throws RemoteException {
    String bank = exstSolvencyPO.getBank();
    String branch = exstSolvencyPO.getBranch();
    String chargeCode = exstSolvencyPO.getChargeCode();

    // The charge code and the account are taken from the existing record, not from updSolvencyPO.
    validateChargeCode(bank, branch, chargeCode);

    SolvencyCharges exstSolvencyGlIsnPO = resolveSolvencyChargesAccount(exstSolvencyPO);

    mmUpdate(exstSolvencyGlIsnPO, updSolvencyPO, audit);
  }

  public void deleteSolvencyCharges(SolvencyCharges solvencyChargesPO, AuditTrail audit)
      throws RemoteException {

    mmDelete(solvencyChargesPO, audit);
  }

  /**
   * Fills the module, scheme, account and charge descriptions into the given PO and returns the
   * same object. It does not check the module's product type as the add and modify paths do.
   */
  public SolvencyCharges getSolvencyChargeDesc(SolvencyCharges solvChgPO) throws RemoteException {
    String bank = solvChgPO.getBank();
    String branch = solvChgPO.getBranch();
    String chargeModule = solvChgPO.getChargeModule();
    String chargeScheme = solvChgPO.getChargeScheme();

    Module chargeMod = AppParams.getModule(bank, chargeModule);
    Scheme chargeSchm = AppParams.getImplementedScheme(bank, branch, chargeModule, chargeScheme);

    AccountKey acctKey = new AccountKey();
    acctKey.setBank(bank);
    acctKey.setBranch(branch);
    acctKey.setModule(chargeModule);
    acctKey.setScheme(chargeScheme);
    acctKey.setAcctNo(solvChgPO.getChargeAcctNo());

    GeneralLedger glPO = getAccountMgr().getGLAcctDetails(acctKey, true);
    solvChgPO.setModuleDesc(chargeMod.getDesc());
    solvChgPO.setSchemeDesc(chargeSchm.getName());
    solvChgPO.setAccountDesc(glPO.getDesc());

    solvChgPO.setChargeDesc(fetchChargeDesc(bank, branch, solvChgPO.getChargeCode()));
    return solvChgPO;
  }

  private SolvencyCharges resolveSolvencyChargesAccount(SolvencyCharges solvencyChargesPO)
      throws RemoteException {
    String bank = solvencyChargesPO.getBank();
    String branch = solvencyChargesPO.getBranch();
    String chargeModule = solvencyChargesPO.getChargeModule();
    String chargeScheme = solvencyChargesPO.getChargeScheme();

    Module chargeMod = AppParams.getModule(bank, chargeModule);
    // The charge module must have product type 0; other types are rejected before the scheme or GL
    // account is looked up.
    boolean otModule = Module.compareProductType(chargeMod.getProductType(), Module.MODULE_TYPE_OT);

    if (!otModule)
      throw new DMEjbException(new ExCode("only.ot.type.module.are.allowed"));

    AppParams.getImplementedScheme(bank, branch, chargeModule, chargeScheme);

    AccountKey acctKey = new AccountKey();
    acctKey.setBank(bank);
    acctKey.setBranch(branch);
    acctKey.setModule(chargeModule);
    acctKey.setScheme(chargeScheme);
    acctKey.setAcctNo(solvencyChargesPO.getChargeAcctNo());

    GeneralLedger glPO = getAccountMgr().getGLAcctDetails(acctKey, true);
    // The account number is replaced by the GL record's own number and its ISN is set, both on the
    // given PO, which is then returned.
    solvencyChargesPO.setChargeAcctNo(glPO.getAcctNo());
    solvencyChargesPO.setChargeAcctIsn(glPO.getAcctIsn());

    return solvencyChargesPO;
  }

  /**
   * Fills branch, transaction, remote branch, module, scheme and account descriptions into the
   * given PO and returns the same object. An undefined transaction name or remote branch stops it
   * with an exception.
   */
  public BranchWiseGL getBranchWiseGLDetails(BranchWiseGL brWiseGLPO)
      throws RemoteException {
    String bank = brWiseGLPO.getBank();
    String branch = brWiseGLPO.getBranch();

    BranchMaster brMasterPO = getMainMgr().fetchBranchMaster(bank, branch);
    brWiseGLPO.setBranchDesc(brMasterPO.getBranchName());

    String columnName = brWiseGLPO.getDbColumnFor("TransactionName");

    String transactionName = brWiseGLPO.getTransactionName();

    String oRsName = lookupTransactionDesc("BRANCHWISEGL", columnName, transactionName);
    brWiseGLPO.setTransactionDesc(oRsName);

    String remoteBranch = brWiseGLPO.getRemoteBranch();
    String remoteBranchDesc = lookupRemoteBranchName(bank, remoteBranch);
    brWiseGLPO.setRemoteBranchDesc(remoteBranchDesc);

    Module moduleDtls = AppParams.getModule(bank, brWiseGLPO.getModule());
    brWiseGLPO.setModuleDesc(moduleDtls.getDesc());

    Scheme schm = AppParams.getImplementedScheme(bank, branch, brWiseGLPO.getModule(),
        brWiseGLPO.getScheme());

    brWiseGLPO.setSchemeDesc(schm.getName());

    AccountKey acctKey = new AccountKey(bank, branch, brWiseGLPO.getModule(),
        brWiseGLPO.getScheme(),
        brWiseGLPO.getAcctNo());

    String acctDesc = getAccountMgr().getAccountName(acctKey, true, false);
    brWiseGLPO.setAcctNoDesc(acctDesc);

    return brWiseGLPO;
  }

  public void addBranchWiseGL(BranchWiseGL branchWiseGlPO, AuditTrail audit) throws RemoteException {
    BranchWiseGL resolvedBranchWiseGlPO = resolveBranchWiseGLAccount(branchWiseGlPO);

    if (countBranchWiseGL(resolvedBranchWiseGlPO) > 0)
      throw new DMEjbException(new ExCode("entered.record.already.exist"));
    
    mmCreate(resolvedBranchWiseGlPO, audit);

  }

  public void modifyBranchWiseGL(BranchWiseGL newPO, BranchWiseGL oldPO,
      AuditTrail audit) throws RemoteException {
    // Resolving changes newPO in place: its account ISN and account number are overwritten, so the
    // caller's object changes too.
    BranchWiseGL resolvedNewBranchWise = resolveBranchWiseGLAccount(newPO);

    // The duplicate check is skipped when the resolved new record equals the old one. Such a
    // record would match its own existing row and count as a duplicate of itself. Resolution runs
    // first, so both the comparison and the count see the account number taken from the account
    // record.
    if (!resolvedNewBranchWise.equals(oldPO) && (countBranchWiseGL(resolvedNewBranchWise) > 0))
      throw new DMEjbException(new ExCode("entered.record.already.exist"));

    mmUpdate(resolvedNewBranchWise, oldPO, audit);
  }

  private int countBranchWiseGL(BranchWiseGL resolvedBranchWiseGLPO)
      throws RemoteException {
    QueryByExample queryExample = new QueryByExample();
    BranchWiseGL branchWiseGLPO = (BranchWiseGL) queryExample
        .makeExamplePO((branchWiseGlClass != null) ? branchWiseGlClass
            : (branchWiseGlClass = loadClassByName("dm.persist.accounts.BranchWiseGL")));

    branchWiseGLPO.setBank(resolvedBranchWiseGLPO.getBank());
    branchWiseGLPO.setBranch(resolvedBranchWiseGLPO.getBranch());
    branchWiseGLPO.setRemoteBranch(resolvedBranchWiseGLPO.getRemoteBranch());
    branchWiseGLPO.setModule(resolvedBranchWiseGLPO.getModule());
    branchWiseGLPO.setScheme(resolvedBranchWiseGLPO.getScheme());
    branchWiseGLPO.setAcctNo(resolvedBranchWiseGLPO.getAcctNo());
    // The match covers bank, branch, remote branch, module, scheme, account number and transaction
    // name. Records that differ in any one of these are not duplicates.
    branchWiseGLPO.setTransactionName(resolvedBranchWiseGLPO.getTransactionName());

    return countRows(queryExample);
  }

  private BranchWiseGL resolveBranchWiseGLAccount(BranchWiseGL branchWiseGlPO)
      throws RemoteException {
    String bank = branchWiseGlPO.getBank();
    String branch = branchWiseGlPO.getBranch();

    // The fetched branch master is discarded; only the lookup itself is needed here.
    getMainMgr().fetchBranchMaster(bank, branch);

    // Validate the transaction name and the remote branch
    String columnName = branchWiseGlPO.getDbColumnFor("TransactionName");
    String transactionName = branchWiseGlPO.getTransactionName();
    lookupTransactionDesc("BRANCHWISEGL", columnName, transactionName);

    String remoteBranch = branchWiseGlPO.getRemoteBranch();
    lookupRemoteBranchName(bank, remoteBranch);

    Module module = AppParams.getModule(bank, branchWiseGlPO.getModule());
    // Only modules of product type 0 are accepted, as in resolveSolvencyChargesAccount.
    boolean otModule = Module.compareProductType(module.getProductType(), Module.MODULE_TYPE_OT);
    if (!otModule) {
      throw new DMEjbException(new ExCode("only.ot.type.module.are.allowed"));
    }
    Scheme scheme = AppParams.getImplementedScheme(bank, branch, branchWiseGlPO.getModule(),
        branchWiseGlPO.getScheme());

    // A scheme that exists but is deactivated is rejected.
    if (scheme.isSchemeDeactivated()) {
      throw new DMEjbException(new ExCode("scheme.is.deactivated"));
    }

    AccountKey acctKey = new AccountKey(bank, branch, branchWiseGlPO.getModule(),
        branchWiseGlPO.getScheme(),
        branchWiseGlPO.getAcctNo());

    AccountBase account = getAccountMgr().getAccount(acctKey, true, false);
    long acctISN = account.getAcctKey().getAcctISN();
    String acctNo = account.getAcctKey().getAcctNo();

    branchWiseGlPO.setAcctIsn(acctISN);
    branchWiseGlPO.setAcctNo(acctNo);

    return branchWiseGlPO;
  }

  private String lookupTransactionDesc(String table, String column, String value)
      throws RemoteException {
    QueryByExample queryExample = new QueryByExample();
    RangeConstraints rangeConstraint = (RangeConstraints) queryExample
        .makeExamplePO((rangeConstraintsClass != null) ? rangeConstraintsClass
            : (rangeConstraintsClass = loadClassByName("dm.persist.common.RangeConstraints")));

    rangeConstraint.setRConsTableName(table);
    rangeConstraint.setColumnName(column);
    // The given value is matched against the long description, and the short description is
    // returned, so callers pass the long form of the transaction name. Only ShortDesc is requested
    // in the select fields.
    rangeConstraint.setLongDesc(value);

    String resultStr = null;

    String[] selectFields = { rangeConstraint.getDbColumnFor("ShortDesc") };
    queryExample.setSelectFields(selectFields);

    try {
      rangeConstraint = (RangeConstraints) getDataMgr().getPO(queryExample);

    } catch (SQLException se) {
      Object tableName[] = new Object[1];
      tableName[0] = "RANGECONSTRAINTS";
      throw new DMEjbException(new ExCode("error.fetch.table", tableName), se);
    }

    // No matching row means the value is not defined for this table and column.
    if (rangeConstraint == null) {
      throw new DMEjbException(new ExCode("invalid.txn.name"));
    } else
      resultStr = rangeConstraint.getShortDesc();

    return resultStr;
  }

  private String lookupRemoteBranchName(String bank, String remoteBranch) throws RemoteException {
    BranchMaster remBrMasterGLPo = null;
    QueryByExample query = new QueryByExample();
    BranchMaster remBranchPO = (BranchMaster) query.makeExamplePO((branchMasterClass != null) ? branchMasterClass
        : (branchMasterClass = loadClassByName("dm.persist.common.BranchMaster")));

    remBranchPO.setBank(bank);
    remBranchPO.setBranch(remoteBranch);

    try {
      remBrMasterGLPo = (BranchMaster) getDataMgr().getPO(query);
      // This exception is not an SQLException, so it passes through the catch below unchanged
      // instead of being wrapped as a branch master fetch error.
      if (remBrMasterGLPo == null)
        throw new DMEjbException(new ExCode("invalid.remote.branch"));

    } catch (SQLException se) {
      throw new DMEjbException(new ExCode("error.fetch.branch.masters"), se);
    }
    String desc = remBrMasterGLPo.getBranchName();
    return desc;
  }

  /**
   * Adds a remittance charge after validating the instrument, the charge code and
   * that no matching record exists yet.
   */
  public void addRemittanceCharge(RemittanceCharge remitCharge, AuditTrail audit,
      boolean outwardRemit) throws RemoteException {

    String bank = remitCharge.getBank();
    String branch = remitCharge.getBranch();
    String chargeCode = remitCharge.getChargeCode();
    String instrumentCode = remitCharge.getInstrumentCode();
    
    validateRemitInstrument(bank, instrumentCode, outwardRemit);

    validateChargeCode(bank, branch, chargeCode);

    checkRemittanceChargeUnique(remitCharge);

    mmCreate(remitCharge, audit);
  }

  public RemittanceCharge getRemitChargesDesc(RemittanceCharge remitChargePO)
      throws RemoteException {

    String bank = remitChargePO.getBank();
    String branch = remitChargePO.getBranch();
    String instrumentCode = remitChargePO.getInstrumentCode();
    String chargeCode = remitChargePO.getChargeCode();

    InstrumentType instrument = getRemitMgr().fetchInstrumentTypeDetails(bank, instrumentCode);
    if (instrument == null) {
      Object desc[] = new Object[1];
      desc[0] = instrumentCode;
      // This path reports no.instr.details for a missing instrument, whereas getIntrumentCodeDesc
      // and the add path report invalid.instrument.code.
      throw new DMEjbException(new ExCode("no.instr.details", desc));
    }
    remitChargePO.setInstrumentCodeDesc(instrument.getDesc());

    remitChargePO.setChargeCodeDesc(fetchChargeDesc(bank, branch, chargeCode));
    return remitChargePO;
  }

  private void checkRemittanceChargeUnique(RemittanceCharge remitCharge) throws RemoteException {
    QueryByExample queryExample = new QueryByExample();
    int count = 0;

    RemittanceCharge remittancePO = (RemittanceCharge) queryExample
        .makeExamplePO((remittanceChargeClass != null) ? remittanceChargeClass
            : (remittanceChargeClass = loadClassByName("dm.persist.remit.RemittanceCharge")));

    remittancePO.setBank(remitCharge.getBank());
    remittancePO.setBranch(remitCharge.getBranch());
    remittancePO.setInstrumentCode(remitCharge.getInstrumentCode());
    remittancePO.setEffectiveDate(remitCharge.getEffectiveDate());
    // Effective date and slab amount are part of the key, so one instrument and charge code can
    // hold several slabs and several effective dates.
    remittancePO.setSlabAmount(remitCharge.getSlabAmount());
    remittancePO.setChargeCode(remitCharge.getChargeCode());
    count = countRows(queryExample);

    if (count > 0) {
      throw new DMEjbException(new ExCode("entered.record.already.exist"));
    }
  }

  private void validateRemitInstrument(String bank, String instrumentCode, boolean outwardRemit)
      throws RemoteException {

    InstrumentType instrument = getRemitMgr().fetchInstrumentTypeDetails(bank, instrumentCode);
    Object desc[] = new Object[1];
    desc[0] = instrumentCode;
    if (instrument == null) {
      throw new DMEjbException(new ExCode("invalid.instrument.code", desc));
    }
    // The checks run in this order: unknown code, outward remittance not allowed, "CH" short
    // description, then foreign currency for inward use. Every rejection reports
    // invalid.instrument.code with the code as its parameter.
    if ((!instrument.isOutwardRemitAllowed())) {
      throw new DMEjbException(new ExCode("invalid.instrument.code", desc));
    }

    // Instrument types with the short description "CH" are not allowed here
    if (instrument.getShortDesc().equalsIgnoreCase("CH")) {
      throw new DMEjbException(new ExCode("invalid.instrument.code", desc));
    }

    // When outwardRemit is false, instruments that allow foreign currency are rejected; when it is
    // true, they are accepted.
    if (!outwardRemit && instrument.isForeignCurrencyAllowed())
      throw new DMEjbException(new ExCode("invalid.instrument.code", desc));
  }

  public StdParticulars[] fetchStdParticulars(String bank, int start, int end,
      String branch, String nullStr) throws RemoteException {

    StdParticulars[] stdParticulars = null;

    MaintainablePO[] stdParticularPOs = mmFetchRecords(
        (stdParticularsClass != null) ? stdParticularsClass.getName() : (stdParticularsClass =
            loadClassByName("dm.persist.tradefin.StdParticulars")).getName(), bank, start, end);

    // A null result from mmFetchRecords gives null, not an empty array. Each element is cast, so
    // an element of another type throws ClassCastException.
    if (stdParticularPOs != null) {
      stdParticulars = new StdParticulars[stdParticularPOs.length];
      for (int i = 0; i < stdParticularPOs.length; i++) {
        stdParticulars[i] = (StdParticulars) stdParticularPOs[i];
      }
    }
    return stdParticulars;
  }

  /* Fills in the module, scheme and account descriptions of a standard particular */
  public StdParticulars getAcctKeyDesc(String bank, String branch,
      StdParticulars theStdParticularPO) throws RemoteException {

    String module = theStdParticularPO.getModule();
    String scheme = theStdParticularPO.getScheme();
    String acctNo = theStdParticularPO.getAcctNo();

    Module moduleFound = AppParams.getModule(bank, module);
    Scheme schemeFOund = AppParams.getImplementedScheme(bank, branch, module, scheme);
    theStdParticularPO.setModuleDesc(moduleFound.getDesc());
    theStdParticularPO.setSchemeDesc(schemeFOund.getName());

    AccountKey acctKey = new AccountKey(bank, branch, module, scheme, acctNo);
    String acctDesc = getAccountMgr().getAccountName(acctKey, true, false);
    theStdParticularPO.setAcctNoDesc(acctDesc);

    return theStdParticularPO;
  }

  public void addStdParticular(String bank, String branch, StdParticulars stdParticularPO,
      AuditTrail audit) throws RemoteException {
    long acctIsn = 0;
    String acctNo = "";

    boolean transactionAllowed = stdParticularPO.isTransactionAllowed();

    // The account is resolved only when transactions are allowed. Otherwise the PO keeps whatever
    // ISN and account number the caller set, and the local defaults are never applied.
    if (transactionAllowed) {
      String module = stdParticularPO.getModule();
      String scheme = stdParticularPO.getScheme();
      String accountNo = stdParticularPO.getAcctNo();

      AccountKey acctKey = new AccountKey(bank, branch, module, scheme, accountNo);
      AccountBase acctBase = getAccountMgr().getAccount(acctKey, true, false);
      acctIsn = acctBase.getAcctKey().getAcctISN();
      acctNo = acctBase.getAcctKey().getAcctNo();

      stdParticularPO.setAcctIsn(acctIsn);
      stdParticularPO.setAcctNo(acctNo);
    }
    
    // This runs after account resolution, so an invalid account is reported before a duplicate
    // transfer code.
    checkTransferCodeUnique(stdParticularPO.getTransferCode());

    mmCreate(stdParticularPO, audit);

  }

  private void checkTransferCodeUnique(int transferCode)
      throws RemoteException {

    QueryByExample query = new QueryByExample();
    int count = 0;
    
    StdParticulars stdParticular = (StdParticulars) query.makeExamplePO((stdParticularsClass != null) ? stdParticularsClass
        : (stdParticularsClass = loadClassByName("dm.persist.tradefin.StdParticulars")));

    // Only the transfer code is set on the example, so bank and branch play no part in this check.
    stdParticular.setTransferCode(transferCode);

    count = countRows(query);

    if (count > 0)
      throw new DMEjbException(new ExCode("entered.record.already.exist"));
  }

  public void modifyStdParticular(String bank, String branch, StdParticulars existGlObj,
      StdParticulars updatedValues, AuditTrail audit)
      throws RemoteException {
    long acctIsn = 0;
    String acctNo = "";
    boolean transactionAllowed = existGlObj.isTransactionAllowed();

    // Same account resolution as addStdParticular, applied to the existing record; the transfer
    // code is not checked here.
    if (transactionAllowed) {
      String module = existGlObj.getModule();
      String scheme = existGlObj.getScheme();
      String accountNo = existGlObj.getAcctNo();

      AccountKey acctKey = new AccountKey(bank, branch, module, scheme, accountNo);
      AccountBase acctBase = getAccountMgr().getAccount(acctKey, true, false);
      acctIsn = acctBase.getAcctKey().getAcctISN();
      acctNo = acctBase.getAcctKey().getAcctNo();

      existGlObj.setAcctIsn(acctIsn);
      existGlObj.setAcctNo(acctNo);
    }

    mmUpdate(existGlObj, updatedValues, audit);

  }

  public int getCountOfBranchParam(String bank, String branch, boolean isSuperDba)
      throws RemoteException {
    int count = countBranchParams(bank, branch);

    // Zero branch parameters are allowed only for a super DBA. The branch and bank setup checks
    // below still run when the count is zero.
    if ((count == 0) && (!isSuperDba))
      throw new DMEjbException(new ExCode(
          "branch.parameters.not.yet.defined.only.super.dba.is.allowed.to.define"));

    checkGeneralLedgerExists(bank, branch);
    checkCurrencyExists(bank);

    return count;
  }

  private int countBranchParams(String bank, String branch)
      throws RemoteException {
    QueryByExample queryExample = new QueryByExample();
    int count = 0;

    BranchParam branchParamPO = (BranchParam) queryExample
        .makeExamplePO((branchParamClass != null) ? branchParamClass
            : (branchParamClass = loadClassByName("dm.persist.common.BranchParam")));

    branchParamPO.setBank(bank);
    branchParamPO.setBranch(branch);

    count = countRows(queryExample);
    return count;
  }

/*
 * Maintenance operations for branch parameters, premature penalties and instrument types. Each
 * persistent class is resolved by name on first use and kept in a static field below; later calls
 * reuse that reference.
 */

  // Cached class references, loaded lazily by name
	// cached class objects, loaded lazily through loadClassByName
	// Lazily resolved class literals, filled through loadClassByName on first use
		/***** Define statements ******/

  public static Class firstCachedClass;
  public static Class secondCachedClass;
  public static Class fourthCachedClass;
  public static Class fifthCachedClass;
  public static Class sixthCachedClass;
  public static Class seventhCachedClass;
  public static Class eighthCachedClass;
  public static Class ninthCachedClass;
  public static Class tenthCachedClass;
  public static Class cashTxnBatchHdrClass;
  public static Class userClass;
  public static Class masBankMasterClass;
  public static Class masBranchMasterClass;
  public static Class prematurePenalClass;

  // Throws when no general ledger heads exist; otherwise returns false.
  private boolean checkGeneralLedgerExists(String bankCode, String branchCode) throws
      RemoteException {
    boolean backupPresent = false;
    QueryByExample queryByExample = new QueryByExample();
    GeneralLedger generalLedger = (GeneralLedger) queryByExample.makeExamplePO(
        (GeneralLedgerClass == null ?
         (GeneralLedgerClass = loadClassByName(
             "dm.persist.accounts.GeneralLedger")) :
         GeneralLedgerClass));
    generalLedger.setBank(bankCode);
    generalLedger.setBranch(branchCode);
    backupPresent = countRows(queryByExample) == 0 ? false : true;
    if (backupPresent)
      return false;
    else {
      ExCode exCode = new ExCode("please.define.general.ledger.account.heads.first");
      throw new DMEjbException(exCode);

    }
  }

  // Throws when no currencies exist; otherwise returns false.
  private boolean checkCurrencyExists(String bankCode) throws RemoteException {
    boolean currencyPresent = false;
    QueryByExample queryByExample = new QueryByExample();
    Currency currency = (Currency) queryByExample.makeExamplePO(
        (currencyClass == null ? (currencyClass =
                                  loadClassByName("dm.persist.common.Currency")) :
         currencyClass));
    currency.setBank(bankCode);
    currencyPresent = countRows(queryByExample) == 0 ? false : true;
    if (currencyPresent)
      return false;
    else {
      ExCode exCode = new ExCode("please.enter.currencies.and.then.use.this.option");
      throw new DMEjbException(exCode);
    }

  }

  /**
   * True when at least one cash transaction batch header exists for this bank and branch; a zero
   * count gives false.
   */
  private boolean hasCashTxnBatchHdr(String bank, String branch) throws RemoteException {
    boolean hasCashTxnBatchHeader = false;
    QueryByExample qbe = new QueryByExample();
    CashTxnBatchHdr cashTxnBatchHdr = (CashTxnBatchHdr) qbe.makeExamplePO(
         (cashTxnBatchHdrClass == null ? (cashTxnBatchHdrClass =
                                  loadClassByName("dm.persist.trans.CashTxnBatchHdr")) :
          cashTxnBatchHdrClass));
    cashTxnBatchHdr.setBank(bank);
    cashTxnBatchHdr.setBranch(branch);
    if (countRows(qbe) != 0) {
      hasCashTxnBatchHeader = true;
    }
    return hasCashTxnBatchHeader;
  }

/*****************************BranchParam********************************/


public BranchParam getBranchParamDetail(BranchParam branchParam) throws RemoteException
{

  // The head office and TDS payable heads are resolved unconditionally, so their module, scheme
  // and account fields must be set. The TDS recoverable, ATM and write-off heads are resolved only
  // when all three parts are non-empty. Each fill method mutates and returns the same object.
  branchParam = fillHeadOfficeAcctDetails( branchParam);
  branchParam = fillTdsPayableGlDetails( branchParam);
  branchParam = fillTdsRecoverableGlDetails( branchParam);
  branchParam = fillAtmGlDetails( branchParam);
  branchParam = fillWriteOffGlDetails( branchParam);
  branchParam = fillCountryStateDescs( branchParam);

  // Throws currency.does.not.exist when the base currency is not defined for the bank, so the read
  // fails before the master bank lookup.
  String currencyDesc = getCurrencyDesc(branchParam.getBank() , branchParam.getBaseCurrency());
  branchParam = fillMasterBankDescs(branchParam);
  branchParam.setBaseCurrencyDesc(currencyDesc);
  boolean cashTxnBatchHeaderExist = hasCashTxnBatchHdr(branchParam.getBank(),
      branchParam.getBranch());
  branchParam.setCashTxnBatchHdrExist(cashTxnBatchHeaderExist);
  // A manager ID missing from the user master makes the whole read throw, which also blocks
  // modifyBranchParam.
  validateManagerId(branchParam.getBranchManagerId());
  branchParam = fillOtherAtmGlDetails(branchParam);

  return branchParam;
}

/**
 * Passes only when at least one user row carries this user code. A fetch failure is reported
 * against USERMASTER.
 */
private void validateManagerId( String userCode) throws RemoteException
{
  int count = 0;
  QueryByExample queryByExample = new QueryByExample();
  // prepare the prototype object that has to be matched
  User user = (User) queryByExample.makeExamplePO(
        (userClass == null ? (userClass =
                              loadClassByName("dm.persist.common.User")) :
         userClass));
  user.setUserCode(userCode);
  try {
    count = getDataMgr().getCountRows(queryByExample);
  }
  catch (SQLException ex) {
    Object[] objects = {"USERMASTER"};
    throw new DMEjbException(new ExCode("error.fetch.table", objects), ex);
  }
  if( count == 0)
  {
    Object[] objects = {userCode};
      throw new DMEjbException(new ExCode("manager.id.is.not.present.in.user.master",objects ));
  }

}





private BranchParam fillMasterBankDescs(BranchParam branchParam) throws RemoteException
{
  int masterBankCode = 0;

   // Integer.parseInt throws NumberFormatException for a non-numeric master bank code. A null or
   // empty code skips the lookup and leaves the description unset.
   if( branchParam.getMasterBank() != null && !branchParam.getMasterBank().equals(""))
   {

     masterBankCode = Integer.parseInt( branchParam.getMasterBank());

     MASBankMaster masBankMaster = fetchMasBankMaster( masterBankCode);
     branchParam.setMasterBankDesc( masBankMaster.getMasterBankName());
   }


   // The branch lookup is keyed by bank and branch, so it also needs the master bank. The same
   // non-empty test guarantees masterBankCode was parsed above rather than left at 0.
   if( branchParam.getMasterBank() != null && !branchParam.getMasterBank().equals("") &&
      branchParam.getMasterBranch() != null && !branchParam.getMasterBranch().equals(""))
   {
     int masterBranchCode = Integer.parseInt( branchParam.getMasterBranch());
     MASBranchMaster masBranchMaster = fetchMasBranchMaster( masterBankCode, masterBranchCode);
     branchParam.setMasterBranchDesc( masBranchMaster.getMasterBranchName());
   }

  return branchParam;
}


private BranchParam fillCountryStateDescs(BranchParam branchParam) throws RemoteException
{
  if( branchParam.getDefaultCountry() != null && !branchParam.getDefaultCountry().equals(""))
  {
    branchParam.setDefaultCountryDesc( getAccountMgr().fetchAndValidateCountryCode(
                          branchParam.getDefaultCountry()).getDesc());
  }

  // A state is looked up within its country, so the state description is filled only when both
  // codes are present.
  if( branchParam.getDefaultCountry() != null  && !branchParam.getDefaultCountry().equals("") &&
      branchParam.getDefaultState() != null && !branchParam.getDefaultState().equals(""))
  {
    branchParam.setDefaultStateDesc( getAccountMgr().fetchAndValidateStateCode(
                      branchParam.getDefaultCountry(), branchParam.getDefaultState()).getDesc());
  }

  return branchParam;
}

/**
 * Never returns null. No match throws no.record.for.mas.bank.code with the code as text, e.g. 12
 * becomes "12".
 */
private MASBankMaster fetchMasBankMaster( int masterBankCode) throws RemoteException
{
  MASBankMaster masBakMaster = null;
  QueryByExample queryByExample = new QueryByExample();
  MASBankMaster masBankMaster = (MASBankMaster) queryByExample.makeExamplePO(masBankMasterClass == null ?
                                         ( masBankMasterClass= loadClassByName("dm.persist.common.MASBankMaster")) :
                                         masBankMasterClass);
  masBankMaster.setMasterBank( masterBankCode);
  try {
     masBakMaster=(MASBankMaster)getDataMgr().getPO(queryByExample);
  }
  catch (SQLException ex) {
    Object[] objects = {"MASBANKMASTER"};
         throw new DMEjbException(new ExCode("error.fetch.table", objects), ex);
  }
  if( masBakMaster == null )
  {
    Integer iMasterBankCode = new Integer( masterBankCode);
    Object[] objArray =  { iMasterBankCode.toString()};
    throw new DMEjbException( new ExCode("no.record.for.mas.bank.code", objArray));
  }
  return masBakMaster;
}

/**
 * Never returns null. No match throws no.record.for.mas.branch.code with both codes as text.
 */
private MASBranchMaster fetchMasBranchMaster( int masterBankCode, int masterBranchCode) throws RemoteException
{
  MASBranchMaster masBakMaster = null;
  QueryByExample queryByExample = new QueryByExample();
  MASBranchMaster masBranchMaster = (MASBranchMaster) queryByExample.makeExamplePO(masBranchMasterClass == null ?
                                               ( masBranchMasterClass= loadClassByName("dm.persist.common.MASBranchMaster")) :
                                               masBranchMasterClass);
  masBranchMaster.setMasterBank( masterBankCode);
  masBranchMaster.setMasterBranch( masterBranchCode);
  try {
     masBakMaster = (MASBranchMaster)getDataMgr().getPO(queryByExample);
  }
  catch (SQLException ex) {
    Object[] objects = {"MASBRANCHMASTER"};
         throw new DMEjbException(new ExCode("error.fetch.table", objects), ex);
  }
  if( masBakMaster == null )
  {

    Object[] objArray =  { new Integer( masterBankCode).toString(),
                         new Integer( masterBranchCode).toString()};
    throw new DMEjbException( new ExCode("no.record.for.mas.branch.code", objArray));
  }
  return masBakMaster;
}

private String getCurrencyDesc(String bank,  String currencyCode) throws RemoteException
{
      Currency currency = null;
      QueryByExample queryByExample = new QueryByExample();
      Currency cur = (Currency) queryByExample.makeExamplePO(currencyClass == null ?
                                                             (currencyClass = loadClassByName("dm.persist.common.Currency")) :
                                                             currencyClass);
      cur.setBank( bank);
      cur.setCurrencyCode(currencyCode);
      // Only the description column is requested, so the returned Currency is used for its
      // description alone.
      String[] selectedFields = {cur.getDbColumnFor("Desc")};
      queryByExample.setSelectFields(selectedFields);
      try {
        currency = (Currency) getDataMgr().getPO(queryByExample);
      }
      catch (SQLException ex) {
        Object[] objects = {"CURRENCIES"};
        throw new DMEjbException(new ExCode("error.fetch.table", objects), ex);
      }

      if( currency == null)
        throw new DMEjbException( new ExCode("currency.does.not.exist"));

      return currency.getDesc();
}

/**
 * Runs for every branch parameter. The account number and ISN are overwritten with those from the
 * general ledger record.
 */
private BranchParam fillHeadOfficeAcctDetails( BranchParam branchParam) throws RemoteException
{
  String bank = branchParam.getBank();
  String branch =  branchParam.getBranch();

  branchParam.setHeadOfficeAcctModuleDesc( AppParams.getModule( bank,
     branchParam.getHeadOfficeAcctModule()).getDesc());


  branchParam.setHeadOfficeAcctSchemeDesc(
                   AppParams.getImplementedScheme(  bank ,
                                                    branch,
                                                    branchParam.getHeadOfficeAcctModule(),
                                                    branchParam.getHeadOfficeAcctScheme()).getName());

  AccountKey accountKey = new AccountKey( bank,
                                          branch,
                                          branchParam.getHeadOfficeAcctModule(),
                                          branchParam.getHeadOfficeAcctScheme(),
                                          branchParam.getHeadOfficeAcctNo());

  GeneralLedger generalLedger = getAccountMgr().getGLAcctDetails( accountKey, true);

  branchParam.setHeadOfficeAcctNo(generalLedger.getAcctNo());
  branchParam.setHeadOfficeAcctNoDesc(generalLedger.getDesc());
  branchParam.setHeadOfficeAcctIsn( generalLedger.getAcctIsn());

  return branchParam;
}

/***********TDS Recoverable GL*****************/
private BranchParam fillTdsRecoverableGlDetails( BranchParam branchParam) throws RemoteException
{
   if( branchParam.getTdsRecoverableGlModule() != null  && !branchParam.getTdsRecoverableGlModule().equals("") &&
      branchParam.getTdsRecoverableGlScheme() != null && !branchParam.getTdsRecoverableGlScheme().equals("") &&
      branchParam.getTdsRecoverableGlAcctNo() != null && !branchParam.getTdsRecoverableGlAcctNo().equals(""))
  {

    String bank = branchParam.getBank();
    String branch =  branchParam.getBranch();

    branchParam.setTdsRecoverableGlModuleDesc( AppParams.getModule( bank,
       branchParam.getTdsRecoverableGlModule()).getDesc());


    branchParam.setTdsRecoverableGlSchemeDesc(
                     AppParams.getImplementedScheme(  bank ,
                                                      branch,
                                                      branchParam.getTdsRecoverableGlModule(),
                                                      branchParam.getTdsRecoverableGlScheme()).getName());

    AccountKey accountKey = new AccountKey( bank,
                                            branch,
                                            branchParam.getTdsRecoverableGlModule(),
                                            branchParam.getTdsRecoverableGlScheme(),
                                            branchParam.getTdsRecoverableGlAcctNo());

    GeneralLedger generalLedger = getAccountMgr().getGLAcctDetails( accountKey, true);

    branchParam.setTdsRecoverableGlAcctNo( generalLedger.getAcctNo());
    branchParam.setTdsRecoverableGlAcctNoDesc( generalLedger.getDesc());

    branchParam.setTdsRecoverableGlIsn( generalLedger.getAcctIsn());
  }


  return branchParam;
}


private BranchParam fillTdsPayableGlDetails( BranchParam branchParam) throws RemoteException
{
  String bank = branchParam.getBank();
  String branch =  branchParam.getBranch();

  branchParam.setTdsPayableGlModuleDesc( AppParams.getModule( bank,
     branchParam.getTdsPayableGlModule()).getDesc());


  branchParam.setTdsPayableGlSchemeDesc(
                   AppParams.getImplementedScheme(  bank ,
                                                    branch,
                                                    branchParam.getTdsPayableGlModule(),
                                                    branchParam.getTdsPayableGlScheme()).getName());

  AccountKey accountKey = new AccountKey( bank,
                                          branch,
                                          branchParam.getTdsPayableGlModule(),
                                          branchParam.getTdsPayableGlScheme(),
                                          branchParam.getTdsPayableGlAcctNo());

  GeneralLedger generalLedger = getAccountMgr().getGLAcctDetails( accountKey, true);

  branchParam.setTdsPayableGlAcctNo( generalLedger.getAcctNo());
  branchParam.setTdsPayableGlAcctNoDesc( generalLedger.getDesc());

  branchParam.setTdsPayableGlIsn( generalLedger.getAcctIsn());


  return branchParam;
}


/****************ATM GL*******************/
private BranchParam fillAtmGlDetails( BranchParam branchParam) throws RemoteException
{
  if( branchParam.getAtmGlModule() != null  && !branchParam.getAtmGlModule().equals("") &&
     branchParam.getAtmGlScheme() != null && !branchParam.getAtmGlScheme().equals("") &&
      branchParam.getAtmGlAcctNo() != null && !branchParam.getAtmGlAcctNo().equals(""))

  {
    String bank = branchParam.getBank();
    String branch =  branchParam.getBranch();

    branchParam.setAtmGlModuleDesc( AppParams.getModule( bank,
       branchParam.getAtmGlModule()).getDesc());


    branchParam.setAtmGlSchemeDesc(
                     AppParams.getImplementedScheme(  bank ,
                                                      branch,
                                                      branchParam.getAtmGlModule(),
                                                      branchParam.getAtmGlScheme()).getName());

    AccountKey accountKey = new AccountKey( bank,
                                            branch,
                                            branchParam.getAtmGlModule(),
                                            branchParam.getAtmGlScheme(),
                                            branchParam.getAtmGlAcctNo());

    GeneralLedger generalLedger = getAccountMgr().getGLAcctDetails( accountKey, true);

    branchParam.setAtmGlAcctNo( generalLedger.getAcctNo());
    branchParam.setAtmGlAcctNoDesc( generalLedger.getDesc());

    branchParam.setAtmGlIsn( generalLedger.getAcctIsn());

  }
  return branchParam;
}


/****************Write Off*******************/
private BranchParam fillWriteOffGlDetails( BranchParam branchParam) throws RemoteException
{
  if( branchParam.getWriteOffModule() != null  && !branchParam.getWriteOffModule().equals("") &&
     branchParam.getWriteOffScheme() != null && !branchParam.getWriteOffScheme().equals("") &&
      branchParam.getWriteOffAcctNo() != null && !branchParam.getWriteOffAcctNo().equals(""))

  {
    String bank = branchParam.getBank();
    String branch =  branchParam.getBranch();

    branchParam.setWriteOffModuleDesc( AppParams.getModule( bank,
       branchParam.getWriteOffModule()).getDesc());


    branchParam.setWriteOffSchemeDesc(
                     AppParams.getImplementedScheme(  bank ,
                                                      branch,
                                                      branchParam.getWriteOffModule(),
                                                      branchParam.getWriteOffScheme()).getName());

    AccountKey accountKey = new AccountKey( bank,
                                            branch,
                                            branchParam.getWriteOffModule(),
                                            branchParam.getWriteOffScheme(),
                                            branchParam.getWriteOffAcctNo());

    GeneralLedger generalLedger = getAccountMgr().getGLAcctDetails( accountKey, true);

    branchParam.setWriteOffAcctNo( generalLedger.getAcctNo());
    branchParam.setWriteOffAcctNoDesc( generalLedger.getDesc());

    branchParam.setWriteOffAcctIsn( generalLedger.getAcctIsn());

  }
  return branchParam;
}





public void modifyBranchParam(BranchParam branchParamVO,
                               BranchParam branchParamVONew,
                               AuditTrail auditTrail) throws RemoteException
{
  // getBranchParamDetail fills and returns the same object it receives, so oldBranchParam is
  // branchParamVO with descriptions added. Any failed lookup or manager check throws before
  // anything is written.
  BranchParam oldBranchParam = getBranchParamDetail(branchParamVO);
  updateChangedFields(oldBranchParam, branchParamVONew, auditTrail, (branchParamClass == null ? (branchParamClass = loadClassByName("dm.persist.common.BranchParam")) : branchParamClass));
  // Runs only after the update returns, so the cached branch parameters pick up the new values. An
  // exception above leaves the cache untouched.
  AppParams.reloadBranchParam(oldBranchParam.getBank(), oldBranchParam.getBranch());

}


  /**
   * Writes the fields whose values differ between the two objects into a
   * persistent object of the given class and updates the record, together
   * with its column-wise audit trail. Boolean fields are stored as "Y"/"N".
   */

  private int updateChangedFields(MaintainablePO oldVOObj,
                                  MaintainablePO newVOObj,
                                  AuditTrail auditTrail,
                                  Class persistClass) throws RemoteException {
    DMPersist dmPO = newPersistInstance(persistClass);
    // Primitive fields start as null, so only fields set in the loop below carry values into the
    // update.
    dmPO.initPrimitivesAsNull();
    String fieldName ;
    String[] fieldNames = oldVOObj.getLogicalFields();
    Object oldValueObj = null ;
    Object newValueObj = null;
    String oldValue = null ;
    String newValue = null;
    boolean valueChanged = false;
    int updateCount = 0 ;
    Object value = null;
    for(int i = 0 ; i < fieldNames.length ; ++i)
    {
      fieldName  = fieldNames[i];
      // A null object or null field compares as "", and both sides are trimmed first. So "A "
      // equals "A" and null equals "", and neither counts as a change.
      newValueObj = newVOObj == null ? "" : newVOObj.getValue(fieldName);
      oldValueObj = oldVOObj == null ? "" : oldVOObj.getValue(fieldName);
      newValue = ( newValueObj == null ? "" : newValueObj.toString().trim() );
      oldValue = (oldValueObj == null ? "" : oldValueObj.toString().trim());

      if(!newValue.equals(oldValue))
      {
        value = oldValueObj;
        // Boolean fields are stored as "Y"/"N". The string "true" in any letter case maps to "Y";
        // every other value, "" included, maps to "N".
        if (oldVOObj.getDataTypeFor(fieldNames[i]) == (booleanClass == null ? (booleanClass = loadClassByName("java.lang.Boolean")) : booleanClass) ||
            oldVOObj.getDataTypeFor(fieldNames[i]) == Boolean.TYPE) {
          dmPO.forceUpdate(fieldName);
          value = oldValue.equalsIgnoreCase("true") ? "Y" : "N";
        }
        dmPO.setValue(fieldName, value);

        valueChanged = true;
      }

    }

    // With no differing field, neither the update nor the audit trail is written and 0 is
    // returned.
    if (valueChanged) {
      updateCount = updateRecord( oldVOObj, newVOObj, dmPO, auditTrail);
    }
    return updateCount;
  }

  private int updateRecord(
       MaintainablePO oldMaintPO,
       MaintainablePO newMaintPO,
        DMPersist dmPO ,
        AuditTrail auditTrail ) throws RemoteException
  {

       // Prepare a qbeStrObj for updation of records in DB
      QueryByExample qbeStrObj = new QueryByExample() ;

      // Values set on examplePO form the where criteria of the update.
      DMPersist examplePO = qbeStrObj.makeExamplePO(dmPO.getClass());
      // preare the where criteria for update operation

      String[] pKeyFlds = dmPO.getPrimaryKeyFields();
      // Without primary key fields, the row is matched on every logical field.
      if(pKeyFlds == null || pKeyFlds.length == 0)
      {
        String[] fields = newMaintPO.getLogicalFields();
        Object[] fieldvs = new Object[fields.length];
        for(int i = 0 ; i < fields.length;  ++i)
        {
          fieldvs[i] = newMaintPO.getValue(fields[i]);
          examplePO.setValue(fields[i],fieldvs[i]);
        }

      }else{
        Object fieldv;
        // Key values come from the old object, so the row is still located when the new object
        // carries different key values.
        for(int i = 0 ; i < pKeyFlds.length ; ++ i)
        {
          fieldv = oldMaintPO.getValue(pKeyFlds[i]);
          examplePO.setValue(pKeyFlds[i] , fieldv);
        }
      }
      int count = 0 ;
      try
      {
        // The audit trail is written only after the update returns. An SQLException from either
        // call is reported as error.upd.table with the table name.
        count = getDataMgr().updatePO(dmPO,qbeStrObj);
        getMainMgr().insertColumnWiseAuditTrailsForUpdate(oldMaintPO, newMaintPO,
                                                        auditTrail);

      }catch(SQLException e){
        Object[] argp = { dmPO.getTableName()};
        ExCode excode = new ExCode("error.upd.table", argp);
        throw new DMEjbException(excode,e);
      }

      return count;
    }

  /**
   * Returns a persistent object based on the given class. Looks for a public
   * no-arg constructor
   *
   * @param _class Class
   * @return DMPersist
   */
  private DMPersist newPersistInstance(Class _class) {
    DMPersist dMPersist = null;
    try {
      // Needs an accessible no-arg constructor. Both reflective failures become
      // po.instantiate.failed naming the class.
      dMPersist = (DMPersist)_class.newInstance();
    }
    catch (InstantiationException ex) {
      Object[] args = {_class.getName()};
      throw new DMEjbException(new ExCode( "po.instantiate.failed" , args), ex);
    }
    catch (IllegalAccessException ex) {
      Object[] args = {_class.getName()};
      throw new DMEjbException(new ExCode( "po.instantiate.failed" , args), ex);
    }
    return dMPersist;
  }

/*************************PREMATURE PENAL************************/

public PrematurePenal[] getPrematurePenals(String startIsn , int recsDesired , int queryFlag) throws RemoteException
{
  PrematurePenal[] prematurePenals = null ;
  // Only the class name is passed on to mmFetchRecords.
  String prematurePenalName = (prematurePenalClass == null ? (prematurePenalClass = loadClassByName("dm.persist.accounts.PrematurePenal")) : prematurePenalClass).getName();
  // A null result leaves prematurePenals null, which fillPenalModuleDescs passes through
  // unchanged.
  MaintainablePO[] maintPO = mmFetchRecords(prematurePenalName,startIsn,recsDesired,queryFlag);
  if (maintPO != null) {
    prematurePenals = new PrematurePenal[maintPO.length];
    for (int index = 0; index < maintPO.length; index++) {
      prematurePenals[index] = (PrematurePenal) maintPO[index];
    } //for
  } //if
  prematurePenals = fillPenalModuleDescs( prematurePenals);

  return prematurePenals;
}

public void createPrematurePenal(PrematurePenal creator, AuditTrail auditTrail) throws   RemoteException
{

  String bank = creator.getBank();
  String module = creator.getModule();
  // Any existing row with the same bank, branch, module, effective date, months-from and
  // amount-from rejects the record before the module type is checked.
  int rows = countMatchingPenals(creator);
  if(rows > 0) {
    ExCode exCode = new ExCode("entered.record.already.exist");
    throw new DMEjbException(exCode);
  }
  Module mod = AppParams.getModule(bank,module);
  // The module must compare to product type 3; updatePrematurePenal applies the same check.
  if (!Module.compareProductType(mod.getProductType(),Module.MODULE_TYPE_TD) )
  {
    ExCode exCode = new ExCode("only.td.type.module.allowed");
    throw new DMEjbException(exCode);
  }

  mmCreate(creator,auditTrail);
}

public void updatePrematurePenal(PrematurePenal oldVal,PrematurePenal newVal, AuditTrail auditTrail) throws   RemoteException
{
  // Unlike create, no duplicate check is made here.
  Module mod = AppParams.getModule(oldVal.getBank(),oldVal.getModule());

  if (!Module.compareProductType(mod.getProductType(),Module.MODULE_TYPE_TD) )
  {
    ExCode exCode = new ExCode("only.td.type.module.allowed");
    throw new DMEjbException(exCode);
  }
  mmUpdate(oldVal,newVal, auditTrail);
}

/**
 * Fills module descriptions in place on each element; a null array is returned as null.
 */
private PrematurePenal[] fillPenalModuleDescs(PrematurePenal[] prematurePenal) {
  if (prematurePenal != null) {
    for (int i = 0; i < prematurePenal.length; i++) {
      Module module = AppParams.getModule(prematurePenal[i].getBank(),
                                          prematurePenal[i].getModule());
      prematurePenal[i].setModuleDesc(module.getDesc());
    }
  }
  return prematurePenal;

}

private int countMatchingPenals(PrematurePenal prematurePenal) throws
    RemoteException {
  int count = 0;
  QueryByExample queryByExample = new QueryByExample();
  // prepare the prototype object that has to be matched
  PrematurePenal prematurePenal1 = (PrematurePenal) queryByExample.makeExamplePO(
      (prematurePenalClass == null ?
       (prematurePenalClass = loadClassByName(
           "dm.persist.accounts.PrematurePenal")) :
       prematurePenalClass));
  // These six fields form the duplicate key used by createPrematurePenal.
  prematurePenal1.setBank(prematurePenal.getBank());
  prematurePenal1.setBranch(prematurePenal.getBranch());
  prematurePenal1.setModule(prematurePenal.getModule());
  prematurePenal1.setEffectiveDate(prematurePenal.getEffectiveDate());
  prematurePenal1.setMonthsFrom(prematurePenal.getMonthsFrom());
  prematurePenal1.setAmountFrom(prematurePenal.getAmountFrom());
  try {
    count = getDataMgr().getCountRows(queryByExample);
  }
  catch (SQLException ex) {
      throw new DMEjbException(new ExCode("error.fetch.count.rows"), ex);
  }
  return count;
}
/***********************Instrument Type****************************/

public void createInstrumentType(InstrumentType handle,
                                 AuditTrail auditTrail) throws RemoteException {
  String bank = handle.getBank();
  // Order: the short description is checked, GL ISNs are written into handle, the currency is
  // checked only for foreign-currency instruments, and existence is checked last before the record
  // is created.
  validateRangeConstraints(handle);
  fillInstrumentGlIsns(handle);
  if (handle.isForeignCurrencyAllowed()) {
    checkCurrencyExists(handle.getCurrencyCode(), bank);

  }
  validateInstrumentTypeNotExists(bank, handle.getInstrumentCode());

  mmCreate(handle, auditTrail);
}

public int updateInstrumentType(InstrumentType instrTypeOld,
                                InstrumentType instrTypeNew,
                                AuditTrail auditTrail) throws
    RemoteException {
  String bank = instrTypeOld.getBank();
  validateRangeConstraints(instrTypeOld);
  fillInstrumentGlIsns(instrTypeOld);
  if (instrTypeOld.isForeignCurrencyAllowed()) {
    checkCurrencyExists(instrTypeOld.getCurrencyCode(), bank);

  }
   // Returns the count from mmUpdate; no existence check is made on update.
   return mmUpdate(instrTypeOld, instrTypeNew, auditTrail);


}

/**
 * Requires a RangeConstraints row for this table, its ShortDesc column and the given short
 * description. With no match it throws no.recs.in.table.
 */
private void validateRangeConstraints(InstrumentType instrumentType) throws
    RemoteException {
  int numRows = 0;
  QueryByExample queryByExample = new QueryByExample();
  RangeConstraints rangeConstraints = (RangeConstraints) queryByExample.makeExamplePO( (rangeConstraintsClass == null ? (rangeConstraintsClass = loadClassByName("dm.persist.common.RangeConstraints")) : rangeConstraintsClass));
  rangeConstraints.setRConsTableName(instrumentType.getTableName());
  rangeConstraints.setColumnName(instrumentType.getDbColumnFor("ShortDesc"));
  rangeConstraints.setShortDesc(instrumentType.getShortDesc());
  numRows = countRows(queryByExample);
  if (numRows <= 0) {
    Object[] objects = {"RANGECONSTRAINTS"};
    throw new DMEjbException(new ExCode("no.recs.in.table", objects));

  }
}

/**
 * The instrument, credit and debit heads are always resolved, and the contra asset and liability
 * heads only for pass contracts. Each head's bank and branch are set to the instrument's own, and
 * acct is reused for each lookup.
 */
private void fillInstrumentGlIsns(InstrumentType instrumentType) throws
    RemoteException {
  long acct = 0;
  String bank = instrumentType.getBank();
  String branch = instrumentType.getbranch();
  // Instrument GL Isn.s
  acct = resolveAccountIsn(bank, branch, instrumentType.getInstrumentModule(),
                           instrumentType.getInstrumentScheme(),
                           instrumentType.getInstrumentAcctNo());
  instrumentType.setInstrumentBank(bank);
  instrumentType.setInstrumentBranch(branch);
  instrumentType.setInstrumentGlIsn(acct);
  // Credit GL Isn.
  acct = resolveAccountIsn(bank, branch, instrumentType.getCreditGlModule(),
                           instrumentType.getCreditGlScheme(),
                           instrumentType.getCreditGlAcctNo());
  instrumentType.setCreditGlBank(bank);
  instrumentType.setCreditGlBranch(branch);
  instrumentType.setCreditGlIsn(acct);
  // Debit GL Isn.
  acct = resolveAccountIsn(bank, branch, instrumentType.getDebitGlModule(),
                           instrumentType.getDebitGlScheme(),
                           instrumentType.getDebitGlAcctNo());
  instrumentType.setDebitGlBank(bank);
  instrumentType.setDebitGlBranch(branch);
  instrumentType.setDebitGl(acct);

  // Exadv GL Isn
  if (instrumentType.getExadvGlModule() != null &&
      instrumentType.getExadvGlScheme() != null &&
      instrumentType.getExadvGlAcct() != null) {
    // Reached only when the exadv module, scheme and account are all non-null; empty strings still
    // pass that test.
    acct = resolveAccountIsn(bank, branch,
                             instrumentType.getExadvGlModule(),
                             instrumentType.getExadvGlScheme(),
                             instrumentType.getExadvGlAcct());
    instrumentType.setExadvGlBank(bank);
    instrumentType.setExadvGlBranch(branch);
    instrumentType.setExadvGlIsn(acct);
  }

  // Pass Contract
  if (instrumentType.isPassContract()) {
    //Contra Asset GL Head Isn.
    acct = resolveAccountIsn(bank, branch,
                             instrumentType.getContraAssetModule(),
                             instrumentType.getContraAssetScheme(),
                             instrumentType.getContraAssetAcctNo());
    instrumentType.setContraAssetBank(bank);
    instrumentType.setContraAssetBranch(branch);
    instrumentType.setContraGlAssetHeadIsn(acct);
    // Contra Liability GL Head Isn.
    acct = resolveAccountIsn(bank, branch,
                             instrumentType.getContraLiabilityModule(),
                             instrumentType.getContraLiabilityScheme(),
                             instrumentType.getContraLiabilityAcctNo());
    instrumentType.setContraLiabilityBank(bank);
    instrumentType.setContraLiabilityBranch(branch);
    instrumentType.setContraGlLiabilityHead(acct);
  }



}

/*
 * Maintenance operations for instrument types, branch-wise remit serials and salary upload groups.
 */
	/**
	 * Each field is filled by loadClassByName on first use and then reused. They are static, so
	 * all instances share them.
	 */
	public static Class classCacheJ, classCacheL, cropClass, remitSrlBrhWiseClass, groupSalaryUploadClass, reconGLParameterClass;

	/**
	 * Returns 0 when module, scheme or account number is blank. Throws when the module fails the
	 * product type 0 check.
	 */
	private long resolveAccountIsn(
		  String bank,
		  String branch,
		  String module,
		  String scheme,
		  String acctNo)
		  throws RemoteException
		{
		  long acctIsn = 0;
		  
		  if ( (module != null) && (module.trim().length() > 0))
		  {
			  if 
			  (
				! Module.compareProductType 
				(
				  AppParams.getModule(bank, module).getProductType(),
				  Module.MODULE_TYPE_OT
				)
			  )
			  {
				  throw new DMEjbException(new ExCode("only.ot.type.module.are.allowed"));
			  } 
			  else
			  {
				  if ( (scheme != null) && (scheme.trim().length() > 0))
				  {
					  // called only to check the scheme for the branch; the result is not needed
					  AppParams.getImplementedScheme(bank,branch,module,scheme);
					  
					  if ((acctNo != null) && (acctNo.trim().length() > 0))
					  {
						  AccountKey acctKey = new AccountKey(bank, branch,module, scheme, acctNo);
						  
						  GeneralLedger generalledger = getAccountMgr().getGLAcctDetails(acctKey,true);
						  acctIsn = generalledger.getAcctKey().getAcctISN();
					  }
				  }
			  }
		  }
		  return acctIsn;
		}

	//Methods related to Instrument Type Master
	private void validateInstrumentTypeNotExists(String bank, String instrumentCode)
	  throws RemoteException
	  {
	    int count  = 0;
	    QueryByExample qbe = new QueryByExample();
	    InstrumentType obj = (InstrumentType)qbe.makeExamplePO(instrumentTypeClass == null?instrumentTypeClass = loadClassByName("dm.persist.remit.InstrumentType"):instrumentTypeClass);
	    obj.setBank(bank);
	    obj.setInstrumentCode(instrumentCode);
	    // Any existing row for this bank and instrument code blocks the add.
	    count = countRows(qbe);
	    if(count > 0)
	    {
	      throw new DMEjbException(new ExCode("entered.record.already.exist"));
	    }
	  }
	//end Methods related to Instrument Type Master

    private String fetchSeasonDescription(String bank, String subCode)
    	    throws RemoteException
    {
      Object params[] = {bank, subCode};
        String queryForMisSubCode = "SELECT * FROM MISSUBCODES MC, FIXEDCODESLOOKUP FC  WHERE MC.BANK=FC.BANK AND MC.MISCODE=FC.MAINCODE AND  MC.BANK = ? AND FC.LOOKUPIDENTIFIER ='DRSEASON' AND MC.SUBCODE = ?";
        RowSet rowset =null;
      String desc ="";
      try
      {

    	rowset =  getDataMgr().getRowSet(queryForMisSubCode,params);
        // With no matching row the description stays "".
        if(rowset != null && rowset.first())
        {
          desc =rowset.getString("DESCRIPTION");
          rowset.close();
        }
      }
      catch(SQLException excp)
      {
           throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"MISSUBCODES"}),excp);
      }
      return desc;
    }
    
    private String fetchCropDescription(int cropCode) throws RemoteException
    {
      QueryByExample qbe = new QueryByExample();
  
      Crop obj =(Crop)qbe.makeExamplePO(cropClass == null?cropClass = loadClassByName("dm.persist.common.Crop"):cropClass);
      obj.setCropCode(cropCode);
      String desc;
      Crop crop= null;
      try
      {
        crop= (Crop) getDataMgr().getPO(qbe);
      }
      catch(SQLException excp)
      {
         throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"CROPMASTER"}),excp);
      }
      // An unknown crop code gives an empty description rather than an error.
      if (crop == null)
      {
        desc ="";
      }
      else
      {
        desc  = crop.getDesc();
      }
      return  desc;
   }


    
private void validateMisSubCode(String bank ,String subCode)throws RemoteException
{


  Object params[] = {bank,subCode};
   String queryForMisSubCode = "SELECT * FROM MISSUBCODES MC, FIXEDCODESLOOKUP FC  WHERE MC.BANK=FC.BANK AND MC.MISCODE=FC.MAINCODE AND  MC.BANK = ? AND FC.LOOKUPIDENTIFIER ='DRSEASON' AND MC.SUBCODE = ?";
  // Uses the same join as fetchSeasonDescription. A sub-code is valid only when it belongs to the
  // DRSEASON lookup for the bank.
  int countRows = countRowsForQuery(queryForMisSubCode,null,params);

   if(countRows == 0)
   {
     throw new DMEjbException(new ExCode("not.valid.mis.sub.code",new Object[]{subCode}));
   }



}

private void validateCropCode(int cropCode)throws RemoteException
{
  QueryByExample qbe = new QueryByExample();
  
  Crop obj =(Crop)qbe.makeExamplePO(cropClass == null?cropClass = loadClassByName("dm.persist.common.Crop"):cropClass);
  obj.setCropCode(cropCode);

  int countRows = countRows(qbe);
   if(countRows == 0)
    {
        // The code is turned into a String for the message argument.
        throw new DMEjbException(new ExCode("invalid.crop.code",new Object[]{cropCode+""}));
     }
 }



        //Methods relate TO REMIT SERIAL No BRANCH WISE

public RemitSerialBranchWise[] fetchRemitSrlBrhWise(String bank, int startRow, int noOfRows) throws RemoteException
{
  RemitSerialBranchWise[] rsPos = null;

  // A null result from mmFetchRecords is returned as null without enrichment.
  MaintainablePO[] mPos = mmFetchRecords((remitSrlBrhWiseClass == null?(remitSrlBrhWiseClass = loadClassByName("dm.persist.remit.RemitSerialBranchWise")):remitSrlBrhWiseClass).getName(),bank,startRow,noOfRows);


     if(mPos != null)
      {

        rsPos = new RemitSerialBranchWise[mPos.length];

        for(int i=0;i<mPos.length;i++)
           rsPos[i] = (RemitSerialBranchWise)mPos[i];
      }

      if(rsPos != null)
        rsPos = enrichRemitSrlBrhWise(rsPos);

      return rsPos;


}

/**
 * Fills branch and instrument descriptions into the given elements and returns the same array. The
 * instrument description is left unset when the type is not found.
 */
private RemitSerialBranchWise[] enrichRemitSrlBrhWise(RemitSerialBranchWise[] rsPos) throws RemoteException
{


    for(int i=0;i<rsPos.length;i++)
    {
       String bank = rsPos[i].getBank();
       BranchMaster brhmaster = getMainMgr().fetchBranchMaster(bank,rsPos[i].getBranch());
       rsPos[i].setBranchDesc(brhmaster.getBranchName());

       String instrCode      = rsPos[i].getInstrumentCode();

       InstrumentType type = getRemitMgr().fetchInstrumentTypeDetails(bank,instrCode);
        if(type != null)
          rsPos[i].setInstrDesc(type.getDesc());
      }
     return rsPos;
 }

public void addRemitSrlBrhWise(RemitSerialBranchWise rs,AuditTrail audit) throws RemoteException
{

  String bank = rs.getBank();
  // Both checks run before mmCreate, so a failure writes nothing.
  validateInstrumentTypeExists(bank,rs.getInstrumentCode());
  // Uniqueness covers bank, branch, ibrNumeric and instrument code together.
  validateRemitSrlBrhWiseUnique(bank,rs.getBranch(),rs.getIbrNumeric(),rs.getInstrumentCode());


  mmCreate(rs,audit);
}

private void validateRemitSrlBrhWiseUnique(String bank,String branch,long ibrNumeric,String instType)
      throws RemoteException
{
  int countRows = 0;
  QueryByExample qbe = new QueryByExample();
  RemitSerialBranchWise obj = (RemitSerialBranchWise)qbe.makeExamplePO(remitSrlBrhWiseClass == null?remitSrlBrhWiseClass = loadClassByName("dm.persist.remit.RemitSerialBranchWise"):remitSrlBrhWiseClass);
  obj.setBank(bank);
  obj.setBranch(branch);
  obj.setIbrNumeric(ibrNumeric);
  obj.setInstrumentCode(instType);


  countRows = countRows(qbe);
  if(countRows > 0)
        throw new DMEjbException(new ExCode("entered.record.already.exist"));
}

public void modifyRemitSrlBrhWise(RemitSerialBranchWise newRs, RemitSerialBranchWise oldRs, AuditTrail audit) throws RemoteException
{

 mmUpdate(newRs,oldRs,audit);

}


//end Methods relate TO REMIT SERIAL No BRANCH WISE




        public void validateAccountStatus(String bank,String branch,String module,String scheme,String accountNo)throws RemoteException
        {
      String accountstatus  = "";
            Object params[] = {bank,branch,module,scheme,accountNo};

      String queryForAcl = " SELECT ACCOUNTSTATUS,NAMELONG FROM ACCOUNTMASTER  WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ? ";
            RowSet rs = null;
            try
            {
               rs = getDataMgr().getRowSet(queryForAcl,params);
               if(rs != null && rs.first())
               {

                  accountstatus = rs.getString("ACCOUNTSTATUS");
            checkAccountStatus(accountstatus,accountNo);
               }
            }
            catch(SQLException excp)
            {
               throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"ACCOUNTMASTER"}),excp);
            }

        }

  private void checkAccountStatus(String accountstatus, String accountNo)
    {
    // An empty status, or the literal text "null" in any case, means the account awaits
    // authorisation. The letter codes match case-sensitively, and any other status passes.
    if (accountstatus.trim().equalsIgnoreCase("") || accountstatus.trim().equalsIgnoreCase("null"))
        throw new DMEjbException(new ExCode("acct.is.pending.for.auth", new Object[]{accountNo}));
    else if (accountstatus.equals("C"))
        throw new DMEjbException(new ExCode("acct.is.closed", new Object[]{accountNo}));
    else if (accountstatus.equals("D"))
        throw new DMEjbException(new ExCode("acct.is.dormant", new Object[]{accountNo}));
    else if (accountstatus.equals("I"))
        throw new DMEjbException(new ExCode("acct.is.inoperative", new Object[]{accountNo}));
    }



  /**
 * addGroupForSalaryUpload
 *
 * @param groupSalaryUpload GroupSalaryUpload
 * @param auditTrail AuditTrail
 * @return GroupSalaryUpload
 * @throws RemoteException
 */
   public GroupSalaryUpload addGroupForSalaryUpload(GroupSalaryUpload groupSalaryUpload, AuditTrail auditTrail) throws RemoteException
   {
   	// Network and remote-branch checks run only when the account is at another branch.
   	// prepareGroupUpload then resolves the account and sets the recon flag.
   	if (!groupSalaryUpload.getRemoteBranch().equalsIgnoreCase(groupSalaryUpload.getBranch()))
    	{
       validateNetworkedBranch(groupSalaryUpload);
       validateRemoteBranch(groupSalaryUpload);
     } // end of if
     groupSalaryUpload = prepareGroupUpload(groupSalaryUpload);
     // Recon accounts come back unsaved, with no serial number; addGroupForSalaryUploadWithRecon
     // is the method that checks recon inputs, numbers the row and stores it.
     if(groupSalaryUpload.isReconAcct())
      return groupSalaryUpload;
      // Serial is assigned only after all checks pass, just before the create.
      groupSalaryUpload.setSerialNo(fetchNextSerialNo(groupSalaryUpload.getBank(),groupSalaryUpload.getBranch(),groupSalaryUpload.getGroupId()));
      mmCreate(groupSalaryUpload,auditTrail);
    	return groupSalaryUpload;
   } // end of addGroupForSalaryUpload

   /**
    * Next serial within bank, branch and group is the current maximum plus one. For example, with
    * stored serials 1, 2 and 5 it returns 6. When getPO gives null, the first serial is 1.
    */
   private int fetchNextSerialNo(String bank, String branch, String groupId) throws RemoteException
   {
   	int serialNo = 1;

    QueryByExample criteria = new QueryByExample();

    GroupSalaryUpload groupSalaryUpload = (GroupSalaryUpload) criteria.makeExamplePO(groupSalaryUploadClass == null?groupSalaryUploadClass = loadClassByName("dm.persist.accounts.GroupSalaryUpload"):groupSalaryUploadClass);

    String maxField = groupSalaryUpload.getDbColumnFor("SerialNo");

    // The aggregate is aliased to the column's own name so that the result maps back onto the
    // SerialNo field of the returned PO.
    String[] selectFields = {
    	"MAX (" + maxField + ") " + maxField,
    };

    groupSalaryUpload.setBank(bank);
    groupSalaryUpload.setBranch(branch);
    groupSalaryUpload.setGroupId(groupId);

    criteria.setSelectFields(selectFields);

    try
    {
    	groupSalaryUpload = (GroupSalaryUpload) getDataMgr().getPO(criteria);
    } // end of try
    catch(SQLException sqle)
    {
    	throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"GROUPSALUPLOAD"}),sqle);
    } // end of catch
    if (groupSalaryUpload != null)
    {
    	serialNo = groupSalaryUpload.getSerialNo()+1;
    } // end of if
    return serialNo;
   } // end of fetchNextSerialNo

   /**
	 * updateGroupSalaryUpload
	 *
	 * @param newGroupSalaryUpload GroupSalaryUpload
	 * @param oldGroupSalaryUpload GroupSalaryUpload
	 * @param auditTrail AuditTrail
	 */
	private void updateGroupSalaryUpload(GroupSalaryUpload newGroupSalaryUpload, GroupSalaryUpload oldGroupSalaryUpload, AuditTrail auditTrail) throws RemoteException
	{
    // Both account numbers are padded before the key comparison so that a difference only in
    // format does not count as a key change. The old key uses the branch and the new key uses the
    // remote branch.
    AccountKey accountKey1 = new AccountKey(oldGroupSalaryUpload.getBank(), oldGroupSalaryUpload.getBranch(), oldGroupSalaryUpload.getModule(), oldGroupSalaryUpload.getScheme(), oldGroupSalaryUpload.getAcctNo());
    oldGroupSalaryUpload.setAcctNo(getAccountMgr().padAccountNo (accountKey1));
    AccountKey accountKey2 = new AccountKey(newGroupSalaryUpload.getBank(), newGroupSalaryUpload.getRemoteBranch(), newGroupSalaryUpload.getModule(), newGroupSalaryUpload.getScheme(), newGroupSalaryUpload.getAcctNo());
    newGroupSalaryUpload.setAcctNo(getAccountMgr().padAccountNo (accountKey2));
    if (!newGroupSalaryUpload.getRemoteBranch().equalsIgnoreCase(newGroupSalaryUpload.getBranch()))
    {
    	validateNetworkedBranch(newGroupSalaryUpload);
    } // end of if
    // A changed key needs an update that matches the stored row by its old values, with
    // column-wise audit. With the same key, the update runs only when a modifiable field differs,
    // and identical rows write nothing.
    if(!hasSameKeyFields((DMPersist)newGroupSalaryUpload,(DMPersist)oldGroupSalaryUpload))
    {
    	updateGroupSalaryByKey(newGroupSalaryUpload,oldGroupSalaryUpload);
    	getMainMgr().insertColumnWiseAuditTrailsForUpdate(newGroupSalaryUpload,oldGroupSalaryUpload,auditTrail);
    }// end of if
    else
    {
      if(!hasSameModifiableFields ((DMPersist)newGroupSalaryUpload,(DMPersist)oldGroupSalaryUpload))
      {
        mmUpdate(newGroupSalaryUpload, oldGroupSalaryUpload, auditTrail);
      }
    }// end of else

	} // end of updateGroupSalaryUpload

	/**
	 * updateGroupSalaryByKey
	 *
	 * @param newGroupSalaryUpload GroupSalaryUpload
	 * @param oldGroupSalaryUpload GroupSalaryUpload
	 * @throws RemoteException
	 */
	private void updateGroupSalaryByKey(GroupSalaryUpload newGroupSalaryUpload, GroupSalaryUpload oldGroupSalaryUpload) throws RemoteException
	{
	  QueryByExample qbe = new QueryByExample();
    GroupSalaryUpload examplePO =(GroupSalaryUpload) qbe.makeExamplePO(groupSalaryUploadClass == null?groupSalaryUploadClass = loadClassByName("dm.persist.accounts.GroupSalaryUpload"):groupSalaryUploadClass);
    examplePO.setSerialNo(oldGroupSalaryUpload.getSerialNo());
    examplePO.setGroupId(oldGroupSalaryUpload.getGroupId());
    examplePO.setBank(oldGroupSalaryUpload.getBank());
    examplePO.setBranch(oldGroupSalaryUpload.getBranch());
    examplePO.setModule(oldGroupSalaryUpload.getModule());
    examplePO.setScheme(oldGroupSalaryUpload.getScheme());
    examplePO.setAcctNo(oldGroupSalaryUpload.getAcctNo());
    // The example row selects the stored row by its old serial, group, bank, branch, module,
    // scheme and account number.
    String[] key = {"Module","Scheme","AcctNo"};
	  try
	  {
		  getDataMgr().updatePO(newGroupSalaryUpload, qbe, key);
	  } // end of try
	  catch(SQLException sqle)
	  {
		throw new DMEjbException(new ExCode("error.upd.table",new Object[]{"GROUPSALUPLOAD"}),sqle);
	  } // end of catch
	}

  /**
	 * hasSameKeyFields
	 *
	 * @param oldPersist DMPersist
	 * @param newPersist DMPersist
	 * @return boolean
	 */
	private boolean hasSameKeyFields(DMPersist oldPersist, DMPersist newPersist)
	{
	  // haveSameValues is symmetric, so the order of the two arguments does not change the result.
	  return haveSameValues(oldPersist, newPersist, oldPersist.getPrimaryKeyFields());
	} // end of hasSameKeyFields

	/**
	 * hasSameModifiableFields
	 *
	 * @param oldPersist DMPersist
	 * @param newPersist DMPersist
	 * @return boolean
	 */
	private boolean hasSameModifiableFields(DMPersist oldPersist, DMPersist newPersist)
	{
	  return haveSameValues(oldPersist, newPersist, oldPersist.getModifiableFields());
	} // end of hasSameModifiableFields


   /**
	 * haveSameValues
	 *
	 * @param po1 DMPersist
	 * @param po2 DMPersist
	 * @param fields String[]
	 * @return boolean
	 */
	private boolean haveSameValues(DMPersist po1,DMPersist po2, String[] fields)
	{
	  // Values are compared as trimmed strings, ignoring case, and null counts as "". So " ab"
	  // equals "AB", and null equals "". A null field list counts as identical.
	  boolean isIdentical = true;
	  Object firstVal = null;
	  Object secondVal = null;
	  if (fields != null)
	  {
	    for (int i = 0; i < fields.length; i++)
	    {
	      firstVal = po1.getValue(fields[i]);
	      secondVal = po2.getValue(fields[i]);
	      firstVal = firstVal == null?"":firstVal.toString().trim();
	      secondVal = secondVal == null?"":secondVal.toString().trim();
	      if(!secondVal.toString().trim().equalsIgnoreCase(firstVal.toString().trim()))
	      {
	        isIdentical = false;
	        break;
	      }
	    }// end of for
	  }// end of if
	  return isIdentical;
	} // end of haveSameValues

   /**
	 * prepareGroupUpload
	 *
	 * @param groupSalaryUpload GroupSalaryUpload
	 * @return GroupSalaryUpload
	 * @throws RemoteException
	 */
	private GroupSalaryUpload prepareGroupUpload(GroupSalaryUpload groupSalaryUpload) throws RemoteException
	{
		String bank = groupSalaryUpload.getBank();
		String remoteBranch = groupSalaryUpload.getRemoteBranch();
		String module = groupSalaryUpload.getModule();
		String scheme = groupSalaryUpload.getScheme();
		String productType=AppParams.getModule(bank,module).getProductType();
    // The scheme is looked up for the remote branch, because the account is opened there rather
    // than at the login branch.
    Scheme _scheme  = AppParams.getImplementedScheme(bank,remoteBranch, module,scheme);
		// For product type 3, a scheme with installment frequency "I" is rejected.
		if (Module.compareProductType(productType,Module.MODULE_TYPE_TD))
		{
			if (_scheme.getDepositOrInstallmentFreq().equalsIgnoreCase("I"))
    	{
    		throw new DMEjbException(new ExCode("fd.type.not.allow"));
    	} // end of if
    } // end of if
    AccountKey accountKey = new AccountKey(bank, remoteBranch, module, scheme, groupSalaryUpload.getAcctNo());
		GeneralLedger generalLedger = null;
		// Despite its name, this ends up holding whether the account is a recon account. The GL
		// path sets it from isReconAccount, and the customer path always sets it to false.
		boolean isGL=true;
		String acctStatus = null;
		String freezeCode = null;
		CustomerAccount customerAccount =null;

    // For product type 0, the general-ledger path is used, and recon status comes from the ledger
    // account ISN. Any other product type is a customer account, which must pass the status and
    // freeze checks.
    if(Module.compareProductType(productType,Module.MODULE_TYPE_OT)){
    	validateRemoteBranch(groupSalaryUpload);
    	generalLedger = getAccountMgr().getGLAcctDetails(accountKey,true);
      // The stored name and account number replace the entered ones, so later padding and
      // comparisons use the account master's form.
      groupSalaryUpload.setName(generalLedger.getNameLong());
      groupSalaryUpload.setAcctNo(generalLedger.getAcctNo());
      isGL=isReconAccount(bank,remoteBranch,generalLedger.getAcctIsn());

    }else{
    	customerAccount = getAccountMgr().getCustomerAccount(accountKey,true);
      acctStatus = customerAccount.getAcctStatus();
      checkAccountStatus(acctStatus,customerAccount.getAcctNo());
      freezeCode = customerAccount.getFreezeCode();
      checkAccountNotFrozen(freezeCode,customerAccount.getAcctNo());
      groupSalaryUpload.setName(customerAccount.getNameLong());
      groupSalaryUpload.setAcctNo(customerAccount.getAcctNo());
       isGL=false;
    }
    groupSalaryUpload.setReconAcct(isGL);

    return clearReconFields(groupSalaryUpload,isGL);

	}


  private void checkAccountNotFrozen(String freezeCode,String acctNo)
  {
  // Only freeze code "T", in either case, blocks the account. A null code or any other code
  // passes.
  if(freezeCode!=null && freezeCode.equalsIgnoreCase("T"))
    throw new DMEjbException(new ExCode("acct.is.totally.freezed",new Object[]{acctNo}));

  }


  /**
   * For non-recon rows, ReconBranch and TransferType are marked with forceUpdate and then set to
   * null, and TransactionCode is set to 0.
   */
  private GroupSalaryUpload clearReconFields( GroupSalaryUpload groupSalaryUpload, boolean isRecobAcct)
    {
      if(!isRecobAcct)
      {
        groupSalaryUpload.forceUpdate("ReconBranch");
        groupSalaryUpload.setReconBranch(null);
        groupSalaryUpload.setTransactionCode(0);
        groupSalaryUpload.forceUpdate("TransferType");
        groupSalaryUpload.setTransferType(null);
      }
      return groupSalaryUpload;

    }

  private boolean isReconAccount(String bank,String branch,long acctIsn)
      throws RemoteException
  {
    // A branch's head office account always counts as a recon account. Any other account counts
    // only if a ReconGLParameter row exists for the bank with that ISN.
    if(AppParams.getBranchParam(bank,branch).getHeadOfficeAcctIsn() == acctIsn)
      return true;
      return hasReconGLParameter(bank,acctIsn);
  }


 private boolean hasReconGLParameter(String bank,long acctIsn)
        throws RemoteException
 {
   QueryByExample criteria = new QueryByExample();
   ReconGLParameter reconGLParameter = (ReconGLParameter) criteria.makeExamplePO(reconGLParameterClass == null ? reconGLParameterClass = loadClassByName("dm.persist.trans.ReconGLParameter") : reconGLParameterClass);
   int rows = 0;
   reconGLParameter.setBank(bank);
   reconGLParameter.setReconaccountisn(acctIsn);
   try
  {
 rows  =  getDataMgr().getCountRows(criteria);

    }
    catch(SQLException sqle)
    {
     throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"RECONGLPARAMETER"}),sqle);
    } // end of catch
    if(rows==0)
     return false;
    return true;
 }



	/**
	 * fetchMISSubCodeDescription
	 *
	 * @param bank String
	 * @param code String
	 * @param codeIdentifier String
	 * @return String
	 */
	public String fetchMISSubCodeDescription(String bank, String code, String codeIdentifier) throws RemoteException
	{
		String description = "";
		// bank is passed twice, once for each BANK placeholder: the outer table and the subquery.
		Object[] parameters = {
			bank,
			bank,
			codeIdentifier,
			code
		};
		String sql = "SELECT DESCRIPTION "
			+ "FROM MISSUBCODES "
			+ "WHERE BANK = ? AND MISCODE = (SELECT MAINCODE FROM FIXEDCODESLOOKUP WHERE BANK = ? AND LOOKUPIDENTIFIER = ?) "
			+ "AND SUBCODE = ? ";
		try
		{
			RowSet rowSet = getDataMgr().getRowSet(sql, parameters);
			if ((rowSet != null) && (rowSet.first()))
			{
				// The cursor is moved back to the first row before reading, and only that first
				// row's description is used. With no row, the code is reported as an invalid group
				// code.
				rowSet.beforeFirst();
				rowSet.next();
				description = rowSet.getString(new MisSubCode().getDbColumnFor("Desc"));
				rowSet.close();
			} // end of if
			else
			{
				throw new DMEjbException(new ExCode("invalid.group.code",new Object[]{code}));
			} // end of else
		} // end of try
		catch(SQLException sqle)
		{
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"MISSUBCODES"}));
		} // end of catch
		return description;
	} // end of fetchMISSubCodeDescription

   /**
	 * modifyGroupForSalaryUpload
	 *
	 * @param newGroupSalaryUploads GroupSalaryUpload[]
	 * @param oldGroupSalaryUploads GroupSalaryUpload[]
	 * @param auditTrail AuditTrail
	 * @return GroupSalaryUpload[]
	 */
	public GroupSalaryUpload[] modifyGroupForSalaryUpload(GroupSalaryUpload[] newGroupSalaryUploads, GroupSalaryUpload[] oldGroupSalaryUploads, AuditTrail auditTrail) throws RemoteException
	{

   	// New and old arrays are paired by index, so oldGroupSalaryUploads must be at least as long
   	// and in the same order. Every row is prepared before any is updated, so a failed check leaves
   	// all rows unchanged.
   	int length = newGroupSalaryUploads.length;
   	for(int i = 0; i < length ; i++)
    {
      GroupSalaryUpload _newGroupSalaryUpload = new GroupSalaryUpload();
      newGroupSalaryUploads[i] = prepareGroupUpload(newGroupSalaryUploads[i]);
    } // end of for

    // If any row is a recon account, nothing is updated and the prepared array is returned;
    // otherwise every row is updated and null is returned. A null result therefore means the rows
    // were saved.
    if(!hasReconAcct(newGroupSalaryUploads))
    {

      for(int i = 0; i < length ; i++)
      {
        updateGroupSalaryUpload(newGroupSalaryUploads[i],oldGroupSalaryUploads[i],auditTrail);
      } // end of for
      newGroupSalaryUploads = null;
    } // end of if
    return newGroupSalaryUploads;
	} // end of modifyGroupForSalaryUpload

  private boolean hasReconAcct(GroupSalaryUpload[] groupSalaryUploads)
{
  boolean hasReconAcct = false;
 for(int i=0;i<groupSalaryUploads.length;i++)
 {
   if(groupSalaryUploads[i].isReconAcct())
   {
     hasReconAcct = true;
     break;
   }
 }
  return hasReconAcct;
}

   public void modifyGroupSalaryUploadWithRecon(GroupSalaryUpload[] groupSalaryUploads, GroupSalaryUpload[] oldGroupSalaryUploads, AuditTrail auditTrail)
    throws RemoteException
   {
     for(int i=0;i<groupSalaryUploads.length;i++)
     {
      if(groupSalaryUploads[i].isReconAcct())
      {
        // A recon row's recon branch must differ from its own branch, compared ignoring case, and
        // its recon inputs are validated before the update.
        if(groupSalaryUploads[i].getBranch().equalsIgnoreCase(groupSalaryUploads[i].getReconBranch()))
          throw new DMEjbException(new ExCode("recon.branch.can.not.same.as.login.branch"));
         getTxnMgr().validateReconcillationInputs(groupSalaryUploads[i].getTransactionCode(),groupSalaryUploads[i].getBank(),groupSalaryUploads[i].getReconBranch());

       }
       updateGroupSalaryUpload(groupSalaryUploads[i],oldGroupSalaryUploads[i],auditTrail);
     }
   } // end of modifyGroupSalaryUploadWithRecon

   /**
	 * deleteGroupForSalaryUpload
	 *
	 * @param groupSalaryUploads GroupSalaryUpload[]
	 * @param auditTrail AuditTrail
	 */
	public void deleteGroupForSalaryUpload(GroupSalaryUpload[] groupSalaryUploads, AuditTrail auditTrail) throws RemoteException
	{
   	int length = groupSalaryUploads.length;
   	for(int i = 0; i < length ; i++)
    {
      // The account number is padded with the row's branch before delete, matching the form the
      // old row is padded to on update.
      AccountKey accountKey = new AccountKey(groupSalaryUploads[i].getBank(), groupSalaryUploads[i].getBranch(), groupSalaryUploads[i].getModule(), groupSalaryUploads[i].getScheme(), groupSalaryUploads[i].getAcctNo());
      String padAccountNo = getAccountMgr().padAccountNo (accountKey);
      groupSalaryUploads[i].setAcctNo(padAccountNo);
      mmDelete(groupSalaryUploads[i],auditTrail);
    } // end of for
	} // end of deleteGroupForSalaryUpload



	/**
	 * fetchGroupDetailsForSalaryUpload
	 *
	 * @param bank String
	 * @param branch String
	 * @param groupId String
	 * @param startRow int
	 * @param noOfRows int
	 * @return GroupSalaryUpload[]
	 */
	public GroupSalaryUpload[] fetchGroupDetailsForSalaryUpload(String bank, String branch, String groupId, int startRow, int noOfRows) throws RemoteException
	{
    GroupSalaryUpload[] groupSalaryUploads = null;

    QueryByExample criteria = new QueryByExample();

    GroupSalaryUpload groupSalaryUpload = (GroupSalaryUpload) criteria.makeExamplePO(
    groupSalaryUploadClass == null ? groupSalaryUploadClass = loadClassByName("dm.persist.accounts.GroupSalaryUpload") : groupSalaryUploadClass);

    groupSalaryUpload.setBank(bank);
    groupSalaryUpload.setBranch(branch);
    groupSalaryUpload.setGroupId(groupId);

    // Ordering by serial keeps paging by startRow and noOfRows consistent between calls.
    String orderByFields[]  = {groupSalaryUpload.getDbColumnFor("SerialNo")} ;

    criteria.setOrderByFields(orderByFields);

    try
    {
      groupSalaryUploads = (GroupSalaryUpload[]) getDataMgr().getRowsInRange(criteria, startRow,noOfRows);
    } // end of try
    catch(SQLException sqle)
    {
      throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"GROUPSALUPLOAD"}),sqle);
    } // end of catch
    return groupSalaryUploads;
	} // end of fetchGroupDetailsForSalaryUpload

public void addGroupForSalaryUploadWithRecon(GroupSalaryUpload groupSalaryUpload,AuditTrail auditTrail)
      throws RemoteException
     {
       getTxnMgr().validateReconcillationInputs(groupSalaryUpload.getTransactionCode(),groupSalaryUpload.getBank(),groupSalaryUpload.getReconBranch());
        groupSalaryUpload.setSerialNo(fetchNextSerialNo(groupSalaryUpload.getBank(),groupSalaryUpload.getBranch(),groupSalaryUpload.getGroupId()));
        mmCreate(groupSalaryUpload,auditTrail);
     }

  public void modifyParticularsForGroupSalary(String groupId,String particulars,AuditTrail auditTrail)
      throws RemoteException
     {
      QueryByExample criteria = new QueryByExample();
      GroupSalaryUpload groupSalaryUpload = (GroupSalaryUpload) criteria.makeExamplePO(groupSalaryUploadClass == null ? groupSalaryUploadClass = loadClassByName("dm.persist.accounts.GroupSalaryUpload") : groupSalaryUploadClass);
      groupSalaryUpload.setGroupId(groupId);
      groupSalaryUpload.setBank(auditTrail.getBank());
      groupSalaryUpload.setBranch(auditTrail.getBranch());

      // initPrimitivesAsNull leaves particulars as the only value set, so every row of the group
      // for the audit trail's bank and branch gets the new particulars. One audit record is
      // written after the update.
      GroupSalaryUpload salaryUpload = new  GroupSalaryUpload();
      salaryUpload.initPrimitivesAsNull();
      salaryUpload.setParticulars(particulars);
      try
      {
         getDataMgr().updatePO(salaryUpload, criteria);
      }
      catch(SQLException sqle)
       {
           throw new DMEjbException(new ExCode("error.upd.table",new Object[]{"GROUPSALUPLOAD"}),sqle);
       }
       getMainMgr().insertAuditTrail(auditTrail);
 }


  public double[] getCountAndTotalForGroupSalUpload (String bank,String branch,String condition,String groupId)
    throws RemoteException
   {

      // The count uses only the given condition string, while bank, branch and groupId apply only
      // to the total. Result is {count, total}, for example {3.0, 1500.0}.
      int countGroup= mmGetCount((groupSalaryUploadClass==null?groupSalaryUploadClass= loadClassByName("dm.persist.accounts.GroupSalaryUpload"):groupSalaryUploadClass).getName(),condition);
      double totalAmount = getTotalSalaryAmount(bank,branch,groupId);
      double[] retDoubles = new double[] {countGroup,totalAmount};
      return retDoubles;

   }

/*
 * Business methods of this bean for users, lockers, budgets, charges, gold rates and salary
 * groups, built on DMBean's data access and query-by-example helpers.
 */
public static Class GroupMasterClass; 
public static Class LockerKeyLostBrokenHistoryClass;
public static Class GroupTransactionMasterClass;
public static Class GoldTypeRateClass; 
public static Class BudgetClass; 

	private double getTotalSalaryAmount(String bank,String branch,String groupId) throws RemoteException
	{
		double result=0;
		QueryByExample query=new QueryByExample();
		// The Class object is loaded by name on first use and kept in the static field for later
		// calls.
		GroupSalaryUpload groupSalaryUpload=(GroupSalaryUpload)query.makeExamplePO(groupSalaryUploadClass==null?groupSalaryUploadClass=loadClassByName("dm.persist.accounts.GroupSalaryUpload"):groupSalaryUploadClass);
		groupSalaryUpload.setBank(bank);
		groupSalaryUpload.setBranch(branch);		
		groupSalaryUpload.setGroupId(groupId);		
		// The SUM is aliased back to the SalaryAmount column name so the single result row maps
		// into that field, e.g. rows of 1000, 2500 and 500 give 4000.
		query.setSelectFields(new String[]{new StringBuffer("SUM(").append(groupSalaryUpload.getDbColumnFor("SalaryAmount")).append(")  ").append(groupSalaryUpload.getDbColumnFor("SalaryAmount")).toString()});
		GroupSalaryUpload groupSalaryUploadDest=null;
		try
		{
			groupSalaryUploadDest=(GroupSalaryUpload)getDataMgr().getPO(query);
		}
		catch(SQLException e)
		{
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"GROUPMASTER"}),e);
		}		
		// When getPO returns no row the total stays 0.
		if(groupSalaryUploadDest!=null)
		result=groupSalaryUploadDest.getSalaryAmount();	
		return result;
	}

	public void validateFreeRateAndLevyRate(double freeRate,double levyRate)throws RemoteException
	{
		// The two rates together must be above zero, e.g. 0 and 0.5 pass while 0 and 0 fail.
		if(freeRate+levyRate<=0)
		{
			throw new DMEjbException(new ExCode("at.least.one.of.free.rate.and.levy.rate.should.be.greater.than.zero"));
		}
	
	}

	public UserInfo validateUserCode(String bank, String userCode)   throws DMEjbException, RemoteException
	{
		UserInfo userInfo = new UserInfo();
		User user = getLoginMgr().fetchUser(userCode);
		// A missing user and a user of another bank (compared without case) give the same error.
		if (user == null || !bank.equalsIgnoreCase(user.getParentBank()))
		{
			throw new DMEjbException(new ExCode("user.not.present.in.bank", new Object[] { userCode, bank }));
		}
		else
		{
			userInfo.setUser(user);
			try
			{
				// Any failure in the branch lookup is reported as a missing parent branch.
				user.setBranchName(AppParams.getBranchParam(user.getParentBank(), user.getParentBranch()).getBranchName());
			}
			catch (Exception e)
			{
				throw new DMEjbException(new ExCode("parent.branch.of.user.not.available.in.branchparameters", null));
			}
			userInfo.setGroupMaster(getGroupMasters(user.getParentBank()));
			return userInfo;
		}
	}


	private GroupMaster[] getGroupMasters(String bank) throws RemoteException
	{
		QueryByExample query = new QueryByExample();
		GroupMaster groupMaster = (GroupMaster)query.makeExamplePO(GroupMasterClass==null?GroupMasterClass=loadClassByName("dm.persist.common.GroupMaster"):GroupMasterClass);		
		groupMaster.setBank(bank);
		try
		{
			return (GroupMaster[])getDataMgr().getPOList(query);
		}
		catch(SQLException e)
		{
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"GROUPMASTER"}),e);
		}
	}

	/**
	 * Only parent branch, group code and nature are taken from the caller; all other fields come
	 * from the stored user.
	 */
	public void updateUserMaster(User user, AuditTrail trail) throws DMEjbException, RemoteException
	{
		User userBean = getLoginMgr().fetchUser(user.getUserCode());
		validateBranch(userBean.getParentBank() , user.getParentBranch());
		User PrevUser = (User)userBean.clone();
		PrevUser.setParentBranch(user.getParentBranch());
		PrevUser.setGroupCode(user.getGroupCode());
		PrevUser.setNatureOfUser(user.getNatureOfUser());
		// Nature "N", "D" and "S" set the two DBA flags; any other value leaves the stored flags
		// unchanged.
		if(user.getNatureOfUser().equalsIgnoreCase("N"))
		{
			PrevUser.setIsDba(false);
			PrevUser.setIsSuperDba(false);
		}
		else if(user.getNatureOfUser().equalsIgnoreCase("D"))
		{
			PrevUser.setIsDba(true);
			PrevUser.setIsSuperDba(false);
		}
		else if(user.getNatureOfUser().equalsIgnoreCase("S"))
		{
			PrevUser.setIsDba(false);
			PrevUser.setIsSuperDba(true);
		}
		// The update runs first, and the history row then records userBean's old values next to
		// PrevUser's new ones.
		mmUpdate(PrevUser , userBean , trail);		
		UserBranchHist userBranchHist = buildUserBranchHist(userBean , PrevUser , trail);
		insertUserBranchHist(userBranchHist);
	}

	/**
	 * Any exception from the lookup becomes invalid.branch; the returned parameter is not used.
	 */
	private void validateBranch(String bank,String branch) throws DMEjbException
	{
		try
		{
			AppParams.getBranchParam(bank, branch);
		}
		catch (Exception e)
		{
			throw new DMEjbException(new ExCode("invalid.branch", null));
		}
	}

	private UserBranchHist buildUserBranchHist(User userBean , User PrevUser , AuditTrail trail)
	{
		UserBranchHist userBranchHist = new UserBranchHist();
		userBranchHist.setBank(trail.getBank());
		userBranchHist.setBranch(trail.getBranch());
		userBranchHist.setUserCode(PrevUser.getUserCode());
		userBranchHist.setApplDate(trail.getApplicationDate());
		userBranchHist.setOldParentBranch(userBean.getParentBranch());
		userBranchHist.setOldGroupCode(userBean.getGroupCode());
		userBranchHist.setOldNature(userBean.getNatureOfUser());
		userBranchHist.setNewGroupCode(PrevUser.getGroupCode());
		userBranchHist.setNewNature(PrevUser.getNatureOfUser());
		userBranchHist.setNewParentBranch(PrevUser.getParentBranch());
		userBranchHist.setActionUser(trail.getOperatorId());
		return userBranchHist;
	}

	private void insertUserBranchHist(UserBranchHist userBranchHist)  throws RemoteException
	{
		try
		{
			getDataMgr().insertPO(userBranchHist);
		}
		catch(SQLException e)
		{
			throw new DMEjbException(new ExCode("error.ins.table",new Object[]{"USERBRHIST"}),e);
		}
	}
		
	/**
	 * Returns true when at least one history row for this locker has the key-changed flag set.
	 */
	public boolean isLockerKeyLostBroken(LockerNumber lockerNumberBean) throws RemoteException 
	{

		QueryByExample queryByExample = new QueryByExample();
		LockerKeyLostBrokenHistory lockerKeyLostBrokenHistory = (LockerKeyLostBrokenHistory) 
		queryByExample.makeExamplePO(LockerKeyLostBrokenHistoryClass==null?LockerKeyLostBrokenHistoryClass=loadClassByName("dm.persist.cust.LockerKeyLostBrokenHistory"):LockerKeyLostBrokenHistoryClass);
	
		lockerKeyLostBrokenHistory.setBank(lockerNumberBean.getBank());
		lockerKeyLostBrokenHistory.setBranch(lockerNumberBean.getBranch());
		lockerKeyLostBrokenHistory.setLockerType(lockerNumberBean.getLockerType());
		lockerKeyLostBrokenHistory.setLockerNo(lockerNumberBean.getLockerNo());
		lockerKeyLostBrokenHistory.setIsKeyChanged(true);
	
		// The flag is both set and passed to forceUpdate, as in validateNetworkedBranch, the other
		// example here that filters on a boolean.
		lockerKeyLostBrokenHistory.forceUpdate("isKeyChanged");
	
		int rowCount=0;
		try
		{
			rowCount = getDataMgr().getCountRows(queryByExample);
		}
		catch (SQLException e)
		{
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[] {"GROUPSALUPLOAD" }), e);
		}
		if(rowCount>0)
			return true;
		else
			return false;

	}
	
	
	public  void callReplicateDataProc( AccountKey acctKey, String procName, Date procDate, String sysId, String updateBranch ) throws RemoteException 
	{
	
		String bank = acctKey.getBank();
		String branch = acctKey.getBranch();
		String module = acctKey.getModule();
	
		// Module entry check and balance update run only for "BL" (any case), and always before
		// the procedure call.
		if(updateBranch.equalsIgnoreCase("BL"))
		{
			checkModuleEntry(bank, branch, module);
			updateModuleBalances( bank, branch, module, acctKey.getScheme());
		}	
	
		callReplicateProcedure( acctKey, procName, procDate, sysId );
	
	}
	
	/**
	 * Fails with no.recs.in.table when the bank has no MODULETYPES row for the module.
	 */
	private void checkModuleEntry(String bank, String branch, String module) throws RemoteException
	{
		QueryByExample queryByExample = new QueryByExample();
		Module modulePO = (Module) queryByExample.makeExamplePO(Module.class);
		modulePO.setBank(bank);
		modulePO.setModule(module);
		try
		{
			if (getDataMgr().getCountRows(queryByExample) == 0)
				throw new DMEjbException(new ExCode("no.recs.in.table", new Object[] {modulePO.getTableName()}));
		}
		catch (SQLException e)
		{
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {modulePO.getTableName()}), e);
		}
	}

	/**
	 * The module balance update of a "BL" replication: its rule is not in the tree, so the call
	 * fails instead of writing balances.
	 */
	private void updateModuleBalances(String bank, String branch, String module, String scheme) throws RemoteException
	{
		throw new DMEjbException(new ExCode("module.balance.update.not.available", new Object[] {bank, branch, module, scheme}));
	}

	private void callReplicateProcedure( AccountKey acctKey, String procName, Date procDate, String sysId ) throws RemoteException 
	{
	
	
		// Seven inputs plus the two output types give the nine placeholders in the call string;
		// the array order must match the procedure's parameter order.
		Object[] argIn = new Object[7];
		argIn[0] = acctKey.getBank();
		argIn[1] = acctKey.getBranch();
		argIn[2] = acctKey.getModule();
		argIn[3] = acctKey.getScheme();
		argIn[4] = procDate;
		argIn[5] = procName;
		argIn[6] = sysId;
	
		int[] argOut = {Types.INTEGER,Types.VARCHAR};
	
		try
		{
			getDataMgr().callProcedure("{call DMSP_REPLICATEDATA(?,?,?,?,?,?,?,?,?)}", argIn, argOut);
		}
		catch(SQLException e)
		{
		   	throw new DMEjbException(new ExCode("proc.call.exception",new Object[]{"DMSP_REPLICATEDATA"}),e);
		}
	
	}	
	
	
	public String getGroupCodeDescription(String bank, String branch, String groupCode) throws RemoteException
	{	
		GroupTransactionMaster groupTransactionMaster = getGroupTransactionMaster(bank, branch, groupCode);
		
		// A missing group code is an error, so the description is never read from null.
		if (groupTransactionMaster == null)
			throw new DMEjbException(new ExCode("invalid.group.code" , new Object[] { groupCode }));
		return groupTransactionMaster.getDesc();
	}
	private GroupTransactionMaster  getGroupTransactionMaster (String bank, String branch, String groupCode ) throws  RemoteException
	{
		GroupTransactionMaster groupTransactionMaster = null;
		QueryByExample queryByExample = new QueryByExample();
		GroupTransactionMaster groupTransactionMasterTemp = (GroupTransactionMaster)queryByExample.makeExamplePO(GroupTransactionMasterClass == null ? GroupTransactionMasterClass = loadClassByName("dm.persist.accounts.GroupTransactionMaster") : GroupTransactionMasterClass);
		groupTransactionMasterTemp.setBank(bank);
		groupTransactionMasterTemp.setBranch(branch);
		groupTransactionMasterTemp.setGroupCode(groupCode);
		try
		{
			groupTransactionMaster = (GroupTransactionMaster)getDataMgr().getPO(queryByExample);
		}
		catch(SQLException sqlEx)
		{
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"GRPTRNMAST"}));
		}
		return groupTransactionMaster;
	}


	/**
	 * Each call builds a new EJBHomeCache and creates a new bean; CreateException is rethrown
	 * unchecked with its cause.
	 */
	private static ILoginMgr getLoginMgr() throws RemoteException
	{
		try	
		{		
			ILoginMgrHome  loginMgrHome = (ILoginMgrHome)new EJBHomeCache().getHome("dm.bean.common.ILoginMgrHome", "ILoginMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);		
			return  loginMgrHome.create();
		}		
		catch(CreateException ce)		
		{			
			throw new DMRuntimeException(new ExCode("home.create.failed"), ce);		
		}
	}

	private ITxnMgr getTxnMgr()  throws RemoteException
	{
		try	{		
			ITxnMgrHome  txnMgrHome = (ITxnMgrHome)new EJBHomeCache().getHome("dm.bean.trans.ITxnMgrHome", "ITxnMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			return txnMgrHome.create();
		}		
		catch(CreateException ce)		
		{			
			throw new DMRuntimeException(new ExCode("remote.call.failed"));		
		}
	
	}
	
	
	/**
	 * The example has no fields set, so the count covers the whole GOLD_TYPE_RATE table; a new
	 * rate is accepted only when at least one row already exists.
	 */
	public void addGoldTypeRate(GoldTypeRate goldTypeRate,AuditTrail auditTrail) throws RemoteException
	{
		int rowCount = 0;
		QueryByExample queryByExample = new QueryByExample();
		GoldTypeRate goldTypeRateExample = (GoldTypeRate)queryByExample.makeExamplePO(GoldTypeRateClass==null?GoldTypeRateClass=loadClassByName("dm.persist.accounts.GoldTypeRate"):GoldTypeRateClass);
		try
		{
			rowCount = getDataMgr().getCountRows(queryByExample);
		}
		catch(SQLException e)
		{
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"GOLD_TYPE_RATE"}),e);
		}
		if( rowCount <= 0)
			throw new DMEjbException(new ExCode("no.recs.in.table",new Object[]{"GOLD_TYPE_RATE"}));
		mmCreate(goldTypeRate, auditTrail);
	}
	
	private GeneralLedger fetchGeneralLedger(Budget budget) throws RemoteException
	{
		GeneralLedger generalLedger = null;
		QueryByExample queryByExample = new QueryByExample();
		GeneralLedger generalLedgerPO = (GeneralLedger)queryByExample.makeExamplePO(GeneralLedgerClass == null ? GeneralLedgerClass = loadClassByName("dm.persist.accounts.GeneralLedger") : GeneralLedgerClass);
		generalLedgerPO.setBank(budget.getBank());
		generalLedgerPO.setBranch(budget.getBranch());
		generalLedgerPO.setModule(budget.getModule());
		generalLedgerPO.setScheme(budget.getScheme());
		generalLedgerPO.setAcctNo(budget.getAcctNo());
		try
		{
			generalLedger = (GeneralLedger)getDataMgr().getPO(queryByExample);
		}
		catch(SQLException sqlEx)
		{
			throw new DMEjbException(new ExCode("error.fetch.gl"), sqlEx);
		}
		// A missing ledger row is an error naming the table, so callers never receive null.
		if(generalLedger == null)
			throw new DMEjbException(new ExCode("rec.not.found.in.generalledger", new Object[] { queryByExample.getPO().getTableName() }));
		return generalLedger;
	}

	
	public Budget getBudgetDetails(Budget budget)throws RemoteException
	{	
		Module module = AppParams.getModule(budget.getBank(), budget.getModule());
		// Only modules whose product type compares equal to 0 may carry a budget.
		if (! Module.compareProductType(module.getProductType(), Module.MODULE_TYPE_OT))
			throw new DMEjbException(new ExCode("only.ot.type.module.are.allowed"));
		budget.setModuleDesc(module.getDesc());

		budget.setSchemeDesc(AppParams.getImplementedScheme(budget.getBank(), budget.getBranch(), budget.getModule(), budget.getScheme()).getName());

		AccountKey acctKey = new AccountKey(budget.getBank(), budget.getBranch(), budget.getModule(), budget.getScheme(), budget.getAcctNo());
		budget.setAcctNoDesc(getAccountMgr().getAccountName(acctKey, true, false));

		GeneralLedger generalLedger = fetchGeneralLedger(budget);

		budget.setGlType(generalLedger.getGlType());

		return budget;
	}

private int countBudgets(Budget budget) throws RemoteException
	{
		QueryByExample queryByExample = new QueryByExample();
		Budget budgetPO = (Budget)queryByExample.makeExamplePO(BudgetClass == null ? BudgetClass = loadClassByName("dm.persist.trans.Budget") : BudgetClass);

		budgetPO.setBank(budget.getBank());
		budgetPO.setBranch(budget.getBranch());
		budgetPO.setModule(budget.getModule()); 
		budgetPO.setScheme(budget.getScheme());		
		budgetPO.setAcctNo(budget.getAcctNo()); 
		budgetPO.setGlType(budget.getGlType());

		int count = 0;
		return  countRows(queryByExample); 
	}
	
	
	/**
	 * Each budget is checked and created in array order, so when a later element is a duplicate,
	 * earlier ones have already gone through mmCreate.
	 */
	public void addBudget(Budget[] budget , AuditTrail auditTrail) throws RemoteException
	{
		for(int i =0 ; i<budget.length ; i++)
		{
			if(countBudgets(budget[i])>0)
			{
				throw new DMEjbException(new ExCode("entered.record.already.exist"));
			}
			mmCreate(budget[i] , auditTrail);
		}
	}
	
	public void modifyBudget(Budget presentBudget , Budget previousBudget , AuditTrail auditTrail) throws RemoteException
	{
		// getBudgetDetails fills descriptions and the GL type on presentBudget itself; that GL
		// type is part of the duplicate check below.
		Budget budget = getBudgetDetails(presentBudget);
		// The duplicate check is skipped when the budget equals the previous one, so saving an
		// unchanged record does not count itself.
		if(!budget.equals(previousBudget))
		{
			if(countBudgets(budget)>0)
			{
				throw new DMEjbException(new ExCode("entered.record.already.exist"));
			}
		}
		mmUpdate(budget , previousBudget , auditTrail);
	}
	private void validateNetworkedBranch(GroupSalaryUpload groupSalaryUploadBean)throws RemoteException
	{

		BranchParam[] branchParamList=null;
		QueryByExample queryByExample=new QueryByExample();
		BranchParam branchParam =(BranchParam)queryByExample.makeExamplePO(branchParamClass==null?branchParamClass=loadClassByName("dm.persist.common.BranchParam"):branchParamClass);
		branchParam.setBank(groupSalaryUploadBean.getBank());
		branchParam.setIsNetworked(true);
		branchParam.forceUpdate("isNetworked");
		boolean valid=false;
		try
		{	
			branchParamList =(BranchParam[])getDataMgr().getPOList(queryByExample);
	
		}
		catch(SQLException e)
		{
			throw new DMEjbException(new ExCode("error.in.fetching.module"),e);
		}
		// A null list raises its own error; an empty list falls through to
		// only.networked.branch.allowed.
		if(branchParamList==null)
			throw new DMEjbException(new ExCode("no.networked.branch.in.the.bank",new Object[] {queryByExample.getPO().getTableName() }));
		if(branchParamList!=null)
		for(int index=0;index<branchParamList.length;index++)
		{
			// The remote branch must match one networked branch of the same bank, compared without
			// case.
			if(branchParamList[index].getBranch().equalsIgnoreCase(groupSalaryUploadBean.getRemoteBranch()))
			{
			valid=true;
			}	
	
		}
		if(!valid)
		{
			throw new DMEjbException(new ExCode("only.networked.branch.allowed"));
		}
	
	}
	// Checks the entered charge values against the charge type stored for the charge code.

	public void validateChargeType(String bank,String branch,String chargeCode,double minCharges,double maxCharges,double chargeAmount,double slabAmount,double chargeRate,double multipleOf,double perMultipleCharges)  throws RemoteException
	{
		Object[] args = new Object[] { "CHARGESMASTER" };
		Object[] argValues = new Object[] {bank, branch, chargeCode};

		String chargeType = "";
		// String.valueOf of a double yields "0.0" for zero, so the "0.0" comparisons below test
		// for a zero value.
		String stringSlabAmount=String.valueOf(slabAmount);
		String stringChargeRate=String.valueOf(chargeRate);
		
		String stringMultipleOf=String.valueOf(multipleOf);
		String stringPerMultipleCharges=String.valueOf(perMultipleCharges);
		String stringMinCharges=String.valueOf(minCharges);
		String stringMaxCharges=String.valueOf(maxCharges);
		String stringChargeAmount=String.valueOf(chargeAmount);
		
		RowSet rechargesRowSet = null;
	
		rechargesRowSet  = null;
	
		String sqlQuery = "SELECT CHARGETYPE FROM CHARGESMASTER WHERE BANK = ? AND BRANCH = ? AND CHARGECODE = ?";

		try
		{
			rechargesRowSet = getDataMgr().getRowSet(sqlQuery, argValues);

			// The first next() only proves at least one row exists; the cursor is rewound below
			// before reading.
			if(rechargesRowSet == null || !rechargesRowSet.next())
				throw new DMEjbException(new ExCode("no.recs.in.table", args));

			int rowCount = 0;

			rechargesRowSet.last();
			rechargesRowSet.beforeFirst();
			// With several matching rows, the charge type of the last row read is the one
			// validated.
			while(rechargesRowSet.next())
			{
				chargeType = rechargesRowSet.getString("CHARGETYPE");
				rowCount++;
			}
			// Charge type "T" needs a slab amount and accepts only one of charge rate, multiple-of
			// or charge amount; every other type rejects slab, rate, multiple-of and per-multiple
			// charges.
			if(chargeType.equalsIgnoreCase("T"))
			{
				if(stringSlabAmount.equalsIgnoreCase("") || stringSlabAmount==null ||stringSlabAmount.equalsIgnoreCase("0.0"))
				{
					throw new DMEjbException(new ExCode("slab.amount.is.mandatory.for.charge.type.transaction.amount"));
				}
				else if(chargeRate>0 && multipleOf>0 && !stringChargeAmount.equalsIgnoreCase("") && stringChargeAmount!=null && !stringChargeAmount.equalsIgnoreCase("0.0"))
				{
					throw new DMEjbException(new ExCode("chrg.rate.or.multiple.of.or.chrg.amt.allowed.for.charge.type.transaction.amount"));
				
				}
				else if(chargeRate>0 && multipleOf>0)
				{
					throw new DMEjbException(new ExCode("chrg.rate.or.multiple.of.for.charge.type.transaction.amount"));
				}
				else if(chargeRate>0 && perMultipleCharges>0)
				{
					throw new DMEjbException(new ExCode("per.multiple.charges.not.allowed"));
				}
				else if(perMultipleCharges>0 && (stringMultipleOf.equalsIgnoreCase("") || stringMultipleOf==null ||stringMultipleOf.equalsIgnoreCase("0.0")))
				{
					throw new DMEjbException(new ExCode("multiple.of.is.mandatory.for.charge.type.transaction.amount"));
				}				
				else if(chargeRate>0 || multipleOf>0)
				{
					if(multipleOf>0 && (stringPerMultipleCharges.equalsIgnoreCase("") || stringPerMultipleCharges==null ||stringPerMultipleCharges.equalsIgnoreCase("0.0")) )
					{
						throw new DMEjbException(new ExCode("per.multiple.charges.mandatory"));
					}
					else if(stringMinCharges.equalsIgnoreCase("") || stringMinCharges==null ||stringMinCharges.equalsIgnoreCase("0.0") )
					{
						throw new DMEjbException(new ExCode("min.charges.mandatory"));
					}
					else if(stringMaxCharges.equalsIgnoreCase("") || stringMaxCharges==null ||stringMaxCharges.equalsIgnoreCase("0.0"))
					{
						throw new DMEjbException(new ExCode("max.charges.mandatory"));
					}
				}
				// Because && binds tighter than ||, the first group reads as: rate string empty,
				// or rate null, or (rate "0.0" and per-multiple charges zero); that group and a
				// zero charge amount together raise the error.
				if((stringChargeRate.equalsIgnoreCase("") || stringChargeRate==null ||stringChargeRate.equalsIgnoreCase("0.0") && (stringPerMultipleCharges.equalsIgnoreCase("") || stringPerMultipleCharges==null ||stringPerMultipleCharges.equalsIgnoreCase("0.0")))&&(stringChargeAmount.equalsIgnoreCase("") || stringChargeAmount==null ||stringChargeAmount.equalsIgnoreCase("0.0")))
				{
					throw new DMEjbException(new ExCode("chrg.rate.or.multiple.of.or.chrg.amt.allowed.for.charge.type.transaction.amount"));
				}	
				else if((chargeRate>0 && chargeAmount>0)||(chargeAmount>0 && multipleOf>0))
				{
					throw new DMEjbException(new ExCode("chrg.rate.or.multiple.of.or.chrg.amt.allowed.for.charge.type.transaction.amount"));
				}
				else if(chargeRate>0&&chargeAmount>0)
				{
					throw new DMEjbException(new ExCode("enter.chrg.rate.or.charge.amount"));
				}
				else if(multipleOf>0&&chargeAmount>0)
				{
					throw new DMEjbException(new ExCode("enter.multiple.Of.or.charge.amount"));
				}

			}
			else
			{
				if(slabAmount>0)
				{
					throw new DMEjbException(new ExCode("slab.amount.is.not.allowed.for.charge.type.product"));
				}
				else if(chargeRate>0)
				{
					throw new DMEjbException(new ExCode("charge.rate.is.not.allowed.for.charge.type.product"));
				}
				else if(multipleOf>0)
				{
					throw new DMEjbException(new ExCode("multiple.of.is.not.allowed.for.charge.type.product"));
				}
				else if(perMultipleCharges>0)
				{
					throw new DMEjbException(new ExCode("per.multiple.charges.is.not.allowed.for.charge.type.product"));
				}
			}
		
			rechargesRowSet.close();
		}
		catch (SQLException sqlEx)
		{
			throw new DMEjbException(new ExCode("error.fetch.table", args), sqlEx);
		}
	}	
	
	/*
	 * Returns one page of the branch's general ledger accounts that have no entry
	 * in BUDGETMASTER yet.
	 */
	public Budget[] getGLAccountsForBudget(String bank,String branch,int disRange,int pageNo) throws RemoteException 
	{
	
		RowSet rowSetGlAccounts = null;
	
		// Bank and branch are bound twice, once for the ledger and once for the BUDGETMASTER
		// subquery; the ORDER BY keeps page contents stable between calls.
		String glAccSqlQueryStr = "SELECT BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, DESCRIPTION, GLTYPE FROM GENERALLEDGER G WHERE G.BANK=? AND G.BRANCH=?"
					+ " AND (G.BANK, G.BRANCH, G.MODULE, G.SCHEME, G.ACCOUNTNO) NOT IN (SELECT B.BANK, B.BRANCH, B.MODULE, "
					+ "B.SCHEME, B.ACCOUNTNO FROM BUDGETMASTER B WHERE B.BANK=? AND B.BRANCH=?) ORDER BY MODULE, SCHEME, ACCOUNTNO ";		
	
		try
		{
			Object[] argsIn = new Object[] { bank, branch, bank, branch };

			rowSetGlAccounts = getDataMgr().getRowsInRange(glAccSqlQueryStr, argsIn,disRange,pageNo);
	
			// An empty page raises an error naming both tables instead of returning an empty
			// array.
			if(rowSetGlAccounts == null || !rowSetGlAccounts.next())
			{
				throw new DMEjbException(new ExCode("no.records.remaining.in.table.or.no.records.in.table", new Object[] { "BUDGETMASTER", "GENERALLEDGER"}));
			}
		
			// After last(), getRow() is the number of rows in this page, e.g. 20 rows give an
			// array of length 20.
			rowSetGlAccounts.last();
		
			Budget[] budget = new Budget[rowSetGlAccounts.getRow()];
			rowSetGlAccounts.beforeFirst();
		
			int inxArr = 0;
		
			rowSetGlAccounts.beforeFirst();
			while(rowSetGlAccounts.next())
			{
				budget[inxArr] = new Budget(rowSetGlAccounts);
				budget[inxArr].setDescription(rowSetGlAccounts.getString("DESCRIPTION"));
				inxArr++;
			}
		
			rowSetGlAccounts.close();
		
			return budget;
		}
		catch (SQLException sqlEx)
		{
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[] { "GENERALLEDGER" }), sqlEx);
		}
	
	}	

	public static Class thirdCachedClass;
	public static Class fourteenthCachedClass;
	public static Class ecsbeneficiaryClass;
	public static Class repSchemeGroupingClass;
	public static Class userCurrencyClass;
	
	// Count of general ledger accounts of the branch that have no budget master entry
	public int getCountOfGL(String bank,String branch) throws RemoteException
	{
	    int count =0;
	    try
	    {
	    	// The four values fill the placeholders in order: bank and branch for the outer
	    	// GENERALLEDGER filter, then bank and branch again for the BUDGETMASTER subquery, so
	    	// reordering the SQL means reordering this array.
	    	Object [] arguments = { bank,branch,bank, branch } ;
	     	RowSet rsGL = this.getDataMgr().getRowSet("SELECT COUNT(*) COUNTS " +
			 		 "FROM GENERALLEDGER G " + 
			 		 "WHERE G.BANK=? AND G.BRANCH=? AND " + 
			 		 "(G.MODULE ,g.SCHEME, G.ACCOUNTNO) " +
			 		 "NOT IN (SELECT B.MODULE, B.SCHEME, B.ACCOUNTNO " +
					 "FROM BUDGETMASTER B " + 
					 "WHERE B.BANK=? AND B.BRANCH=?)" , arguments );
						
	        // A null row set or one with no row is reported as no records in GENERALLEDGER; a
	        // count of zero that does come back is returned as zero.
	        if (rsGL == null || !rsGL.next()) {
					Object[] info = { "GENERALLEDGER" };
					throw new DMEjbException(new ExCode("no.recs.in.table", info));
		}
				
		rsGL.first();
	    count = rsGL.getInt("COUNTS");
					
	    rsGL.close();
	    return count;
	    }
	    catch (SQLException e) 
            {
	            Object[] ctx = { "GENERALLEDGER" };
			    throw new DMEjbException(new ExCode("error.fetch.table", ctx), e);
            }
	}
	
	/**
	 * @param   benefpo
	 * @param   audittrail
	 */
	public void addBeneficiary(Ecsbeneficiary benefpo, AuditTrail audittrail)
	throws RemoteException {
		// The beneficiary number comes from the "M" sequence of the bank and branch and is set
		// before the insert, which stores it as the key.
		benefpo.setBenefno(getMainMgr().getNextSequenceNumber("M",
	    benefpo.getBank(), benefpo.getBranch()));
		insertBeneficiary(benefpo);
	
		// The audit trail is written only after the insert succeeds.
		getMainMgr().insertColumnWiseAuditTrailsForCreate(benefpo, audittrail);
	}
	
	/**
	 * @param   benefpo
	 */
	private void insertBeneficiary(Ecsbeneficiary benefpo)
	throws RemoteException {
	try{
		getDataMgr().insertPO(benefpo, true);
	}
	catch (SQLException e) {
			Object[] misc = { "ECSBENEFICIARY" };

			throw new DMEjbException(new ExCode("error.ins.table", misc), e);
	
		}
	}
	
	/**
	 * @param   benefpo
	 * @param   oldBeneficiary
	 * @param   audittrail
	 */
	public void modifyBeneficiaryAccount(Ecsbeneficiary benefpo,Ecsbeneficiary oldBeneficiary, AuditTrail audittrail)
	throws RemoteException {
		// Rows are matched by bank, branch and beneficiary number, so benefpo must already carry
		// the number given when it was added.
		QueryByExample qbe = new QueryByExample();
		// The class is loaded on first use and kept in the static field; two first calls at once
		// may both load it, and each stores a Class for the same name.
		Ecsbeneficiary beneficiaryPO = (Ecsbeneficiary) qbe.makeExamplePO(ecsbeneficiaryClass == null?(ecsbeneficiaryClass = loadClassByName("dm.persist.mmaint.Ecsbeneficiary")):ecsbeneficiaryClass);
        beneficiaryPO.setBank(benefpo.getBank());
        beneficiaryPO.setBranch(benefpo.getBranch());
		beneficiaryPO.setBenefno(benefpo.getBenefno());

        try {
				/* update the benficiary details */
                getDataMgr().updatePO(benefpo, qbe, true);
			} 
            catch (SQLException e) {
                Object[] misc = { "ECSBENEFICIARY" };
				throw new DMEjbException(new ExCode("error.upd.table", misc), e);
                }
		// The audit compares the new record with the old one and is written only after the update
		// has gone through.
		getMainMgr().insertColumnWiseAuditTrailsForUpdate(benefpo, oldBeneficiary,
		audittrail);
	}
	
	/**
	 * @param   bank
	 * @param   lowerLimit
	 * @param   upperLimit
	 * @return  beneficiary records of the bank
	 */
	public Ecsbeneficiary[] getEcsbeneficiaryRecords(String bank, int lowerLimit, int upperLimit) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		
		Ecsbeneficiary beneficairyPO = (Ecsbeneficiary) qbe.makeExamplePO(ecsbeneficiaryClass==null?(ecsbeneficiaryClass = loadClassByName("dm.persist.mmaint.Ecsbeneficiary")):ecsbeneficiaryClass);

		beneficairyPO.setBank(bank);

		// set the order by field
		String orderByFields[] = { beneficairyPO.getDbColumnFor("Benefno") };
		
		// Ordering by beneficiary number keeps the row ranges consistent from one page to the
		// next.
		qbe.setOrderByFields(orderByFields);
			try {
				return (Ecsbeneficiary[]) getDataMgr().getRowsInRange(qbe,
							lowerLimit, upperLimit);
				} 
				catch (SQLException e) {
					Object[] misc = { "ECSBENEFICIARY" };
					throw new DMEjbException(new ExCode("error.fetch.table", misc), e);
				}
	}
	/**
	 * Either the charge rate or the multiple of charge has to be entered.
	 * @param   chargeRate
	 * @param   multipleOfCCChrg
	 */
	public void validateChargeRate(double chargeRate,double multipleOfCCChrg)
	throws RemoteException {
		// Only both values exactly zero are rejected; any nonzero value in either, negative
		// included, passes.
		if (chargeRate == 0 && multipleOfCCChrg == 0) {
			throw new DMEjbException(new ExCode("enter.chrg.rate.or.multiple.of"));
		}
	}
	
	/* fetching User Details*/
	public boolean fetchingUserDetails(String bank,String branch,String userCode) throws RemoteException
	{ 
		IDataMgr dataMgr = this.getDataMgr();
		User userpo = null;
		QueryByExample qbe = new QueryByExample();
		User userTransPO= (User) qbe
				.makeExamplePO(userClass==null?(userClass =
									loadClassByName("dm.persist.common.User")):userClass);
		userTransPO.setParentBank(bank);
		userTransPO.setParentBranch(branch);
		userTransPO.setUserCode(userCode);
		try
		{
			userpo = (User)dataMgr.getPO(qbe);
			return userpo.isOprtOtherBranches();
			
		}
		catch (SQLException s)
		{
			Object[] obj = {"USERMASTER"};
			throw new DMEjbException(new ExCode("error.fetch.table",obj));
		}
	}

	/* fetching Branch Details*/
	public void fetchingBranchDetails(String bank,String branch,String groupId, boolean networkedFlag) throws RemoteException
	{
		IDataMgr dataMgr = this.getDataMgr();
		GroupSalaryUpload groupSalaryupload[] = null;
		QueryByExample qbe = new QueryByExample();
		GroupSalaryUpload uploadgroupPO= (GroupSalaryUpload) qbe
				.makeExamplePO(groupSalaryUploadClass==null?(groupSalaryUploadClass =
									
									loadClassByName("dm.persist.accounts.GroupSalaryUpload")):groupSalaryUploadClass);
		
		
		uploadgroupPO.setBank(bank);
		uploadgroupPO.setBranch(branch);
		uploadgroupPO.setGroupId(groupId);
		try
		{
			groupSalaryupload = (GroupSalaryUpload[])dataMgr.getPOList(qbe);
			// Only a null list is rejected; a zero-length array passes and leaves the branch
			// checks with nothing to do.
			if(groupSalaryupload==null){
				Object []obj = {"GROUPSALUPLOAD"};
				throw new DMEjbException(new ExCode("no.record.found.in.table",obj)) ;
			}
			
		}
		catch (SQLException s)
		{
			Object[] obj = {"GROUPSALUPLOAD"};
			throw new DMEjbException(new ExCode("error.fetch.table",obj));
		}
		
		validateRemoteBranches(groupSalaryupload, bank, branch, networkedFlag);
	}
	
	// remote branch validations, depending on whether the login user is networked
	private void validateRemoteBranches(GroupSalaryUpload[] groupSalaryupload, String bank, String branch, boolean networkedFlag) throws RemoteException
	{
			if(!networkedFlag)
			{
				validateRemoteBranchesForLocalUser(groupSalaryupload, bank, branch, networkedFlag);
			}
			else if(networkedFlag)
			{
				validateRemoteBranchesForNetworkedUser(groupSalaryupload, bank, branch, networkedFlag);
			}
	}
	
	private void validateRemoteBranchesForLocalUser(GroupSalaryUpload[] groupSalaryupload, String bank, String branch, boolean networkedFlag) throws RemoteException
	{
			if(!networkedFlag)
			{
				for(int i=0;i<groupSalaryupload.length;i++)
				{
					// whether the account branch is networked or not
					boolean branchNetworked = AppParams.getBranchParam(bank,groupSalaryupload[i].getBranch()).isNetworked();
					// A local user may act only for the login branch. A blank or null remote
					// branch is skipped; any other remote branch, trimmed and compared without
					// case, must equal the login branch, and the error raised depends on whether
					// the account's branch is networked.
					if(groupSalaryupload[i].getRemoteBranch()!= null && !groupSalaryupload[i].getRemoteBranch().trim().equals("") && branchNetworked == true)
					{
						if(!groupSalaryupload[i].getRemoteBranch().trim().equalsIgnoreCase(branch))
						{
							throw new DMEjbException(new ExCode("User.not.allow.to.do.transaction.for.remote.branch"));
						}
					}
					// the account branch is not networked
					else if(groupSalaryupload[i].getRemoteBranch()!= null && !groupSalaryupload[i].getRemoteBranch().trim().equals("")  && branchNetworked == false)
					{
						if(!groupSalaryupload[i].getRemoteBranch().trim().equalsIgnoreCase(branch))
						{
							throw new DMEjbException(new ExCode("login.or.remote.branch.not.in.network"));
						}
					}	
				}
			}	
	}
	
	// checking that the remote branches are networked
	private void validateRemoteBranchesForNetworkedUser(GroupSalaryUpload[] groupSalaryupload, String bank, String branch, boolean networkedFlag) throws RemoteException
	{
			if(networkedFlag)
			{
				for(int i=0;i<groupSalaryupload.length;i++)
				{
					// The networked flag of each row's own account branch is passed along, so a
					// row fails if either side of the transfer is off the network.
					checkRemoteBranchNetworked(bank, branch, groupSalaryupload[i].getRemoteBranch(),
							AppParams.getBranchParam(bank,groupSalaryupload[i].getBranch()).isNetworked());
				}
			}
	}
	
	private void checkRemoteBranchNetworked(String bank, String branch, String remoteBranch, boolean branchNetworked)
	{
					// A remote branch equal to the login branch needs no network check. Any other
					// remote branch is allowed only when both the account's branch and the remote
					// branch are networked.
					if( remoteBranch!=null && !remoteBranch.trim().equals("") && !remoteBranch.trim().equalsIgnoreCase(branch))
					{
						// The remote branch is trimmed before the lookup, matching the trimmed
						// comparison above.
						boolean remoteBranchNetworked = AppParams.getBranchParam(bank, remoteBranch.trim()).isNetworked();
						if(!branchNetworked || !remoteBranchNetworked)
						{
							throw new DMEjbException(new ExCode("login.or.remote.branch.not.in.network"));
						}
					}	
	}

	/**
	 * @param bank
	 * @return number of report scheme groupings of the bank
	 */
	public int repSchemeGroupingRowCount(String bank) throws  RemoteException {
		int count;
		
		QueryByExample qbe = new QueryByExample();
		
		RepSchemeGrouping rePO =(RepSchemeGrouping) qbe.makeExamplePO(repSchemeGroupingClass==null?(repSchemeGroupingClass = loadClassByName("dm.persist.mmaint.RepSchemeGrouping")):repSchemeGroupingClass);
		rePO.setBank(bank);
		
		try {
					count = getDataMgr().getCountRows(qbe);
		} 
		catch (SQLException e) 
		{
			Object[] misc = { "REPSCHEMEGROUPING" };
	
			throw new DMEjbException(new ExCode("error.fetch.table", misc), e);
			
		}
		
		return count;
    }

	/**
	 * @param bank
	 * @param row
	 * @param numRows		
	 * @return
	 */
	public RepSchemeGrouping[] fetchRepSchemeGrouping(String bank, int row, int numRows)throws  RemoteException 
	{
		QueryByExample qbe = new QueryByExample();
		
		RepSchemeGrouping reppo = (RepSchemeGrouping) qbe.makeExamplePO(repSchemeGroupingClass == null?(repSchemeGroupingClass = loadClassByName("dm.persist.mmaint.RepSchemeGrouping")):repSchemeGroupingClass);
		
		// The whole ORDER BY list is one comma-joined element, giving the order bank, module,
		// scheme, group id, group name, report name. Since bank is fixed by the filter, pages
		// follow module then scheme.
		String repOrderBy[]=	{
								reppo.getDbColumnFor("Bank")+","+
								reppo.getDbColumnFor("Module")+","+
								reppo.getDbColumnFor("Scheme")+","+
								reppo.getDbColumnFor("GroupId")+","+
								reppo.getDbColumnFor("GroupName")+","+
								reppo.getDbColumnFor("ReportName")
								};
		
		reppo.setBank(bank);
		
		// set the order by field
		qbe.setOrderByFields(repOrderBy);
		
		try 
		{
			return (RepSchemeGrouping[]) getDataMgr().getRowsInRange(qbe,row, numRows);
		} 
		catch (SQLException e) 
		{
			Object[] misc = { "REPSCHEMEGROUPING" };
			throw new DMEjbException(new ExCode("error.fetch.table", misc), e);
		}
		
	}

	
	
	/**
	 * @param reppo
	 * @param audittrail 	
	 * @exception RemoteException
	 */
	public void addRepSchemeGrouping(RepSchemeGrouping reppo,AuditTrail audittrail) throws RemoteException, DMEjbException 
	{
		// The duplicate check runs only on add; modify skips it, so a changed key on update is not
		// checked here against existing groupings.
		checkRepSchemeGrouping(reppo);
		validateRepSchemeGrouping(reppo);
		
		// The account number is optional. When present, an "OT" product type means a general
		// ledger account, any other type a customer account that must not be closed, and the
		// stored account number replaces the one entered.
		if( reppo.getAcctNo()!=null && !reppo.getAcctNo().equalsIgnoreCase("")){
			
			AccountKey acctKey = new AccountKey(
					reppo.getBank(),
					reppo.getBranch(),
					reppo.getModule(),
					reppo.getScheme(),
					reppo.getAcctNo());

			if (!AppParams.getModule(
					reppo.getBank(), reppo.getModule())
				.getProductType().equalsIgnoreCase("OT")) {

				//check of the account is existing or not
				CustomerAccount customerAcc =
						getOpenCustomerAccount(acctKey);
			
				reppo.setAcctNo(customerAcc.getAcctNo());
			
				
			}
			else{
				//check of the account is existing or not
				GeneralLedger generalLedger =
						getGeneralLedgerAccount(acctKey);
			
				reppo.setAcctNo(generalLedger.getAcctNo()) ;
				
			}
		
		}
		mmCreate(reppo, audittrail);
	}

	/**
	 * @param reppo
	 * @param mreppo
	 * @param audittrail
	 * @exception RemoteException
	 */
	public void  modifyRepSchemeGrouping(RepSchemeGrouping reppo, RepSchemeGrouping mreppo, AuditTrail audittrail) throws RemoteException , DMEjbException
	{
		
		validateRepSchemeGrouping(reppo);
		
				if( reppo.getAcctNo()!=null && !reppo.getAcctNo().equalsIgnoreCase("")){
					
					AccountKey acctKey = new AccountKey(
							reppo.getBank(),
							reppo.getBranch(),
							reppo.getModule(),
							reppo.getScheme(),
							reppo.getAcctNo());

					if (!AppParams.getModule(
							reppo.getBank(), reppo.getModule())
						.getProductType().equalsIgnoreCase("OT")) {

						//check of the account is existing or not
						CustomerAccount customerAcc =
								getOpenCustomerAccount(acctKey);
					
						reppo.setAcctNo(customerAcc.getAcctNo());
						
					}
					else{
						//check of the account is existing or not
						GeneralLedger generalLedger =
								getGeneralLedgerAccount(acctKey);
					
						reppo.setAcctNo(generalLedger.getAcctNo()) ;
						
					}
				
				}

		mmUpdate(reppo, mreppo, audittrail);
	}
				
	
	/**
	 * Fails if the same grouping already exists.
	 * @param       reppo
	 * @exception   RemoteException
	 */
	private void checkRepSchemeGrouping(RepSchemeGrouping reppo) throws RemoteException
	{
		int count 			=	0 ;
		QueryByExample rgQbe =new QueryByExample();
		 
		// Uniqueness is over bank, module, scheme, report name, group id and group name; branch
		// and account number are not part of it, so the same grouping for another branch still
		// counts as a duplicate.
		RepSchemeGrouping repoSchemeGt = (RepSchemeGrouping) rgQbe.makeExamplePO(repSchemeGroupingClass == null?(repSchemeGroupingClass = loadClassByName("dm.persist.mmaint.RepSchemeGrouping")):repSchemeGroupingClass);
		repoSchemeGt.setBank(reppo.getBank());
		repoSchemeGt.setModule(reppo.getModule());
		repoSchemeGt.setScheme(reppo.getScheme());
		repoSchemeGt.setReportName(reppo.getReportName());
		repoSchemeGt.setGroupId(reppo.getGroupId());
		repoSchemeGt.setGroupName(reppo.getGroupName());
		
		try {
				count = getDataMgr().getCountRows(rgQbe);
		} 
	    catch (SQLException e) 
	    {
			Object[] ctx = { "REPSCHEMEGROUPING" };
			throw new DMEjbException(new ExCode("error.fetch.table", ctx), e);
		}
		
		if (count > 0) 
		{
			Object[] ctx = { reppo.getBank(),reppo.getModule(),reppo.getScheme(),reppo.getReportName(),String.valueOf(reppo.getGroupId()), reppo.getGroupName() };
		
			throw new DMEjbException(new ExCode("record.already.exist.bank.module.scheme.repname.groupid.grpname",ctx));
		}
	}

	/**
	 * @param reppo
	 */
	private void validateRepSchemeGrouping(RepSchemeGrouping reppo) throws RemoteException, DMEjbException 
	{		
		//Report Name validation
		checkReportExists(reppo);
		
		//Module and Scheme Validation
		checkModuleAndScheme(reppo);
	}
	/**
	 * @param reppo
	 */
	private void checkModuleAndScheme(RepSchemeGrouping reppo) 
	{
		AppParams.getModule(reppo.getBank(), reppo.getModule());

		AppParams.getImplementedScheme(reppo.getBank(), reppo.getBranch(), reppo.getModule(), reppo.getScheme());
	}

	/**
	 * @param  reppo
	 */
	private void checkReportExists(RepSchemeGrouping reppo) throws RemoteException
	{
		ReportSql rptDetails = getRepSqlDetails( reppo.getBank(), reppo.getReportName() );
			
		// A report name with no report SQL details for the bank is rejected.
		if( rptDetails == null )
			throw new DMEjbException(new ExCode("report.name.not.found"));
	}
	
	private CustomerAccount getOpenCustomerAccount(AccountKey acctKey)
		throws RemoteException, DMEjbException 
			{
			
			IAccountMgr acctMgrHandler = getAccountMgr();
		 
		CustomerAccount pneAcctPO =
	                (CustomerAccount) acctMgrHandler.getAccount(acctKey, true);
		
		// An account whose status is "C", in any case, is rejected as closed.
		if( pneAcctPO.getAcctStatus().equalsIgnoreCase("C") )
			throw new DMEjbException(new ExCode("closed.acct"));
		
		return pneAcctPO ;
	}
	
	private GeneralLedger getGeneralLedgerAccount(AccountKey acctKey)
 	throws RemoteException 
 	{
		IAccountMgr acctMgrHandler = getAccountMgr();
		
		GeneralLedger pneAcctPO =
			(GeneralLedger) acctMgrHandler.getAccount(acctKey, true);
		
		return pneAcctPO;
 	}
	
	private static IReportMgr getReportMgr() throws RemoteException {
		IReportMgr genIntPymntMgrHandler = null;
		try {
			IReportMgrHome remitMgrHome;
			remitMgrHome = (IReportMgrHome)
				new EJBHomeCache().getHome(
					"dm.bean.reports.IReportMgrHome", "IReportMgr",
					DMServers.SERVERIP, DMServers.PORTNO,
					DMServers.SERVERNAME);
			
			genIntPymntMgrHandler = remitMgrHome.create();
		} catch (CreateException e) {
				throw new DMRuntimeException(new ExCode("no.main.ctrl"));
			}
		return genIntPymntMgrHandler;
	}
	
	/**
	 * @param bank
	 * @param reportName
	 */
	public ReportSql getRepSqlDetails( String bank, String reportName ) throws RemoteException
	{
		ReportSql rptDetails =  getReportMgr().fetchRepSQLParameters(bank, reportName );

		return rptDetails;
	}
	/**
	 * @param   reppo
	 * @exception RemoteException
	 */
	public void getDescForRepSchGrouping(RepSchemeGrouping reppo)
	    	throws RemoteException, DMEjbException {
		String tempReportName 		="";
        tempReportName= getRepSqlDetails(reppo.getBank(),reppo.getReportName()).getReportTitle();
		
		
		//setting ReportName
		reppo.setRepTitle(tempReportName);
				
		// getting the account name
		if( reppo.getAcctNo()!=null && !reppo.getAcctNo().equalsIgnoreCase("")){
			
			AccountKey acctKey = new AccountKey(
					reppo.getBank(),
					reppo.getBranch(),
					reppo.getModule(),
					reppo.getScheme(),
					reppo.getAcctNo());

			// For customer accounts this goes through the closed-account check as well, so the
			// description fails for a closed account.
			if (!AppParams.getModule(
					reppo.getBank(), reppo.getModule())
				.getProductType().equalsIgnoreCase("OT")) {

				//check of the account is existing or not
				CustomerAccount customerAcc =
						getOpenCustomerAccount(acctKey);
			
				reppo.setAcctName(customerAcc.getNameLong());
			
				
			}
			else{
				//check of the account is existing or not
				GeneralLedger generalLedger =
						getGeneralLedgerAccount(acctKey);
			
				reppo.setAcctName(generalLedger.getNameLong()) ;
				
			}
		
		}
		
	}
	
	/**
	 * @return int
     */
    public int userCurrencyRowCount() throws RemoteException 
	{
		int j = 0;
		
		QueryByExample qbe = new QueryByExample();
		
		// No field of the example is set, so this counts every row of USERCURRENCY.
		UserCurrency userCurrencyPO = (UserCurrency) qbe.makeExamplePO(userCurrencyClass==null?(userCurrencyClass = loadClassByName("dm.persist.trans.UserCurrency")):userCurrencyClass);

		try
		{
        	j = getDataMgr().getCountRows(qbe);
		}
		catch (SQLException e)
		{
			Object[] ctx = { "USERCURRENCY" };
			throw new DMEjbException(new ExCode("error.fetch.table", ctx), e);
		}

		return j;

	}
	
	
	 /**
	 * @param rownum
	 * @param numRows
     */
	public UserCurrency[] fetchUserCurrency(int rownum, int numRows)throws RemoteException 
	{
	    Object[] ctx = null;

		QueryByExample userCurrencyqbe = new QueryByExample();
		
		UserCurrency userCurrency =	(UserCurrency)
			userCurrencyqbe.makeExamplePO(userCurrencyClass==null?(userCurrencyClass = loadClassByName("dm.persist.trans.UserCurrency")):userCurrencyClass);
		
		// Ordering by user code then currency code keeps the row ranges consistent across pages.
		String orderByFields[] = { 
								userCurrency.getDbColumnFor("UserCode")+","+
								userCurrency.getDbColumnFor("CurrencyCode")
						         };
		
		userCurrencyqbe.setOrderByFields(orderByFields);
		
		UserCurrency[] userCurrencyPOs = null;
		
		try
		{
           userCurrencyPOs = (UserCurrency[])getDataMgr().getRowsInRange(userCurrencyqbe, rownum, numRows);
		}
		catch (SQLException e)
		{
				Object[] ctx1 = { "USERCURRENCY" };
				throw new DMEjbException(new ExCode("error.fetch.table", ctx1), e);
		}

		
		if(userCurrencyPOs !=null){
			for(int i=0;i<userCurrencyPOs.length;i++){
				
				// Each row costs one more query for the user's parent branch; a user code with no
				// user record fails the whole page with "not.valid.user".
				userCurrencyPOs[i].setUserParentBranch(this.getBranchOfUser(userCurrencyPOs[i].getUserCode()));
				
			}
		}
		
		return userCurrencyPOs;
	}
	
	/**
	 * @param userCode
	 */
	public String getBranchOfUser(String userCode) throws RemoteException {
		User user = null;
		QueryByExample qbe = new QueryByExample();
		// The user is matched by user code alone, without bank or branch.
		User userPO = (User) qbe.makeExamplePO(userClass == null?(userClass = loadClassByName("dm.persist.common.User")):userClass);
		userPO.setUserCode(userCode);
		
		// Only the parent branch column is requested, and only that field is read from the result.
		qbe.setSelectFields(new String[] 
						{ userPO.getDbColumnFor("ParentBranch") });
		
		try {
			user = (User) getDataMgr().getPO(qbe);
		} catch (SQLException e) {
			Object[] args = {"USERMASTER"};
			throw new DMEjbException(new ExCode(
				"error.fetch.table",args), e);			
		}
		
		if(user == null){
			Object[] ctx1 = { userCode };
			throw new DMEjbException(new ExCode("not.valid.user", ctx1));
		}
		
		return user.getParentBranch();
		
	}
	
	/**
     * @param	userCurrencyPO
     * @param	audittrail
     */

    public void addUserCurrency(UserCurrency userCurrencyPO,
								AuditTrail audittrail)throws RemoteException, DMEjbException 
	{
        // The duplicate check on user and currency runs only on add; modify validates the user and
        // currency but does not check for duplicates.
        checkUserCurrency(userCurrencyPO);

        validateUserCurrency(userCurrencyPO);

        mmCreate(userCurrencyPO, audittrail);

    }

	
    /**
     * @param	userCurrencyPO
     * @param	muserCurrencyPO
     * @param	audittrail
     */

    public void modifyUserCurrency(UserCurrency userCurrencyPO,
    							   UserCurrency muserCurrencyPO,
								   AuditTrail audittrail)throws RemoteException, DMEjbException 
	{
		validateUserCurrency(userCurrencyPO);

		mmUpdate(userCurrencyPO, muserCurrencyPO, audittrail);
	}

		    
	/**
     * @param	userCurrencyPO
     */

    private void checkUserCurrency(UserCurrency userCurrencyPO)throws RemoteException 
	{
        int count = 0;

        QueryByExample ucqbe = new QueryByExample();

        UserCurrency userCurrencyPO0 = (UserCurrency) ucqbe.makeExamplePO(userCurrencyClass==null?(userCurrencyClass = loadClassByName("dm.persist.trans.UserCurrency")):userCurrencyClass);
        
		// A duplicate is the same user and currency code; bank and branch are not part of the
		// match.
		userCurrencyPO0.setUserCode(userCurrencyPO.getUserCode());        
		userCurrencyPO0.setCurrencyCode(userCurrencyPO.getCurrencyCode());        

		try
		{
			count = getDataMgr().getCountRows(ucqbe);
		}
        catch (SQLException e) 
		{
        	Object[] ctx = { "USERCURRENCY" };
                throw new DMEjbException(new ExCode("error.fetch.table", ctx), e);
        }

        if (count > 0) 
		{
        	Object[] ctx = { userCurrencyPO.getUserCode(), userCurrencyPO.getCurrencyCode() };
                throw new DMEjbException(new ExCode("record.already.exist.user.currency",ctx));
        }
    }

		
    /**
     * @param userCurrencyPO
     */
	private void validateUserCurrency(UserCurrency userCurrencyPO) throws RemoteException, DMEjbException 
	{
	    // The user must exist in the record's bank and branch and be active before its currency is
	    // checked.
	    checkCurrencyForUser(validateUser(userCurrencyPO.getBank(), userCurrencyPO.getBranch(), userCurrencyPO.getUserCode()),
    							  userCurrencyPO);
	}

	   
    /**
     * @param       bank
     * @param       branch
     * @param       userCode
     * @return      userpo
     */
    public User validateUser(String bank,
		    		    			 String branch,
		    					     String userCode) throws RemoteException 
	{
        QueryByExample uqbe = new QueryByExample();

        User userpo = (User) uqbe.makeExamplePO(userClass == null?(userClass = loadClassByName("dm.persist.common.User")):userClass);

        // Active status "A" is part of the match, so an inactive user is reported the same way as
        // a missing one.
        userpo.setParentBank(bank);
        userpo.setParentBranch(branch);
        userpo.setUserCode(userCode);
        userpo.setActive("A");
        

        User userPO = null;

        try
		{
            userPO = (User) getDataMgr().getPO(uqbe);
        } 
        catch (SQLException e) 
		{
            Object[] ctx = { "USERMASTER" };
            throw new DMEjbException(new ExCode("error.fetch.table", ctx), e);
        }

        if (userPO == null)
		{
            	Object[] ctx = { userCode };
                throw new DMEjbException(new ExCode("user.does.not.exists.in.login.branch.or.is.not.active",ctx));
        }

        return userPO;
    }
	    
		
    /**
     * @param	  userpo
     * @param     userCurrencyPO
     */

	private void checkCurrencyForUser(User userpo, UserCurrency userCurrencyPO) throws RemoteException, DMEjbException 
	{
        // A multi-currency user may hold any currency defined for the bank; any other user may
        // hold only the base currency, compared without case.
        if (userpo.isMultiCurrency()) 
        {
            checkCurrencyForBank(userCurrencyPO.getBank(), userCurrencyPO.getCurrencyCode());
        } 
        else 
        {
            if (!userCurrencyPO.getCurrencyCode().equalsIgnoreCase(userpo.getBaseCurrency())) 
			{
            	Object[] ctx = {userCurrencyPO.getCurrencyCode()};
            	throw new DMEjbException(new ExCode("invalid.currency.code",ctx));
            }
        }
    }

		
    /**
     * @param	bank
     * @param	currencyCode
     */

	private void checkCurrencyForBank(String bank, String currencyCode) throws RemoteException 
	{
		QueryByExample cqbe = new QueryByExample();
		Currency currencyPO = (Currency) cqbe.makeExamplePO(currencyClass == null ? (currencyClass = loadClassByName("dm.persist.common.Currency")):currencyClass);
		
		currencyPO.setBank(bank);
		currencyPO.setCurrencyCode(currencyCode);

		Currency cPO = null;

		try
		{
            cPO = (Currency) getDataMgr().getPO(cqbe);
        } 
        catch (SQLException e) 
		{
        	Object[] ctx = { "CURRENCIES" };
            throw new DMEjbException(new ExCode("error.fetch.table", ctx), e);
        }

		// A currency code not defined for the bank is rejected with the same error as a wrong
		// currency for a single-currency user.
		if (cPO == null)
		{
        	Object[] ctx = { currencyCode };
            	throw new DMEjbException(new ExCode("invalid.currency.code",ctx));
        }
	}

	public static Class auditTrailClass;
	public static Class goldTypeClass;
	public static Class rtgsNeftParameterClass;
	public static Class rtgsNeftChargesClass;
	public static Class demandSundryAccountClass;
	public static Class departmentAddressDetailClass;
	public static Class documentGroupClass;
	public static Class docTypeClass;
	public static Class rtgsNeftBankDetailMasterClass;
	public static Class rtgsNeftFormatMasterClass;

	 public  String getCurrencyCodeDescription(String bank ,String currencyCode)
				throws  RemoteException
		{
			QueryByExample		objQueryByExample=null;
			Currency			objCurrency=null;
			
			objQueryByExample = new QueryByExample();
			objCurrency	= (	Currency)
							objQueryByExample.makeExamplePO(
								(currencyClass!=null)?currencyClass:( currencyClass= dm.bean.mmaint.MMaintMgrEJB.loadClassByName("dm.persist.common.Currency")));
			
			
			objCurrency.setBank(bank);
			objCurrency.setCurrencyCode(currencyCode);
			
			
			try{
			objCurrency = (	Currency)
							getDataMgr()
							.getPO(objQueryByExample);	
							
			}catch(SQLException objException){
				throw new DMEjbException(
							new ExCode(
								"error.fetch.table",
								new Object[]{
									"CURRENCIES"
								}
							),
							objException
						);
			}	
			
			if(objCurrency == null){
				throw new DMEjbException(
							new ExCode(
								"invalid.currency.code",
								new Object[]{
									currencyCode
								}
							)
							);
			}		
			return objCurrency.getDesc();
		}

	 public void getDescForUserCurrency(UserCurrency userCurrencyParam) throws RemoteException{
		 String currencyDescription=getCurrencyCodeDescription(userCurrencyParam.getBank(),userCurrencyParam.getCurrencyCode());

		userCurrencyParam.setUserName(validateUser(userCurrencyParam.getBank(), userCurrencyParam.getBranch(), userCurrencyParam.getUserCode()).getNameLong());	 
		userCurrencyParam.setCurrencyDesc(currencyDescription);	 
	 }
	 
	 public UserCurrency[]	fetchUserCurrencySearch(String strWhere, int iStart, int iEnd)throws RemoteException	{

			MaintainablePO	objPO[]		= 	mmFetchRecords(
												(userCurrencyClass!=null)
												?
												userCurrencyClass.getName()
												:
												((userCurrencyClass = dm.bean.mmaint.MMaintMgrEJB.loadClassByName(
														"dm.persist.trans.UserCurrency")).getName())
												,
												strWhere, 
												iStart,
												iEnd
								                );
							UserCurrency	ar_objUserCurrency[]=null;
			
				if(objPO!=null){
					ar_objUserCurrency       = new UserCurrency[objPO.length];
					for(int i=0; i<objPO.length; i++){
						ar_objUserCurrency[i]              = (UserCurrency)objPO[i];
						String		userBranch	= getBranchOfUser(ar_objUserCurrency[i].getUserCode());
						ar_objUserCurrency[i].setUserParentBranch( userBranch);
					}			
				}	
						
				return	ar_objUserCurrency;
			}

	public void addGoldTypeRates(GoldTypeRate parameterValues,AuditTrail auditTrailTransID) throws RemoteException{	
		if(countGoldType(parameterValues.getGoldType())==0){
			throw new  DMEjbException(new ExCode("invalid.gold.type", new Object[]{parameterValues.getGoldType()}));
		}
		mmCreate(parameterValues,auditTrailTransID);
	}
	private int countGoldType(String goldType)throws RemoteException{
		int count = 0;
		QueryByExample	objQueryByExample = null;
		GoldType objGoldType = null;
		
		objQueryByExample = new QueryByExample();
		objGoldType		   = (	GoldType)
			objQueryByExample.makeExamplePO( (goldTypeClass!=null)?goldTypeClass:( goldTypeClass= dm.bean.mmaint.MMaintMgrEJB.loadClassByName("dm.persist.accounts.GoldType")));
		objGoldType.setGoldType(goldType);
		try{

			count = getDataMgr().getCountRows( objQueryByExample );

		}catch( SQLException problem )	{
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"GOLD_TYPE"}),problem);
		}
		return count;
	}

	public void addRtgsNeftParameter(RtgsNeftParameter parameterValues,AuditTrail auditTrailTransID) throws RemoteException{	
		parameterValues = resolveRtgsAccount(parameterValues);
		parameterValues	= resolveNeftAccount(parameterValues);
	    mmCreate(parameterValues,auditTrailTransID);
	}
	public void modifyRtgsNeftParameter (RtgsNeftParameter parameterValues, RtgsNeftParameter oldParameterValues,AuditTrail auditTrail) throws RemoteException{
		parameterValues = resolveRtgsAccount(parameterValues);
		parameterValues	= resolveNeftAccount(parameterValues);
		mmUpdate(parameterValues,oldParameterValues,auditTrail);
	}
	
	public void deleteRtgsNeftParameter (RtgsNeftParameter parameterValues,AuditTrail auditTrail) throws RemoteException{
	    mmDelete(parameterValues,auditTrail);
	}

	public RtgsNeftParameter getRtgsNeftParameterDesc(RtgsNeftParameter objRtgsNeftParameter) throws RemoteException{
		String bank 	= objRtgsNeftParameter.getBank();
		String branch 	= objRtgsNeftParameter.getBranch();
		String module 	= objRtgsNeftParameter.getRtgsModule();
		String scheme 	= objRtgsNeftParameter.getRtgsScheme();
		objRtgsNeftParameter.setRtgsModuleDesc(AppParams.getModule(bank,module).getDesc());
		objRtgsNeftParameter.setRtgsSchemeDesc((AppParams.getImplementedScheme(bank,branch,module,scheme)).getName());
        AccountKey objAccountKey= null;
        objAccountKey 	= new AccountKey();
	    objAccountKey.setBank(bank);
	    objAccountKey.setBranch(branch);
	    objAccountKey.setModule(module);
	    objAccountKey.setScheme(scheme);
	    objAccountKey.setAcctNo(objRtgsNeftParameter.getRtgsAcctNo());
	    objRtgsNeftParameter.setRtgsAccountNoDesc(getAccountMgr().getGLAcctDetails(objAccountKey,true).getDesc());
	    module = objRtgsNeftParameter.getNeftModule();
		scheme = objRtgsNeftParameter.getNeftScheme();
		objRtgsNeftParameter.setNeftModuleDesc(AppParams.getModule(bank,module).getDesc());
		objRtgsNeftParameter.setNeftSchemeDesc((AppParams.getImplementedScheme(bank,branch,module,scheme)).getName());
        objAccountKey 	= new AccountKey();
	    objAccountKey.setBank(bank);
	    objAccountKey.setBranch(branch);
	    objAccountKey.setModule(module);
	    objAccountKey.setScheme(scheme);
	    objAccountKey.setAcctNo(objRtgsNeftParameter.getNeftAcctNo());
	    objRtgsNeftParameter.setNeftAccountNoDesc(getAccountMgr().getGLAcctDetails(objAccountKey,true).getDesc());
		return objRtgsNeftParameter;
	}
	public int rtgsNeftParameterRowCount(String bank,String branch)throws RemoteException{
		
		QueryByExample	objQueryByExample = null;
		RtgsNeftParameter objRtgsNeftParameter = null;
		int count = 0;
		
		objQueryByExample = new QueryByExample();
		objRtgsNeftParameter		   = (RtgsNeftParameter)
			objQueryByExample.makeExamplePO(
				(rtgsNeftParameterClass!=null)?rtgsNeftParameterClass:( rtgsNeftParameterClass=
							dm.bean.mmaint.MMaintMgrEJB.loadClassByName("dm.persist.rtgs.RtgsNeftParameter")));
			
			objRtgsNeftParameter.setBank(bank);
			objRtgsNeftParameter.setBranch(branch);
		try{

			count = getDataMgr().getCountRows( objQueryByExample );

		}catch( SQLException problem )	{
			throw new DMEjbException(new ExCode("error.fetch.table"),problem);
		}
		return count;
	}
	private RtgsNeftParameter resolveRtgsAccount(RtgsNeftParameter parameterValues)throws RemoteException{
		
		//declaration 
		String					bank		=	null;
		String					branch		=	null;
		String					module		=	null;
		String					scheme  	=	null;
		Module				rtgsModuleObject	=	null;
		GeneralLedger			generalLedgerObject  	=	null;
		AccountKey				objAccountKey		 	= 	null;
		
		//implementation
		bank		=	parameterValues.getBank();
		branch		=	parameterValues.getBranch();
		module		=	parameterValues.getRtgsModule();
		scheme		=	parameterValues.getRtgsScheme();
		
			
		rtgsModuleObject = AppParams.getModule(bank,module);
		String productType = rtgsModuleObject.getProductType();
		// product type 0 is the OT type
		if(!Module.compareProductType(productType, Module.MODULE_TYPE_OT)){
			throw new DMEjbException(new ExCode("only.ot.type.module.are.allowed")); 
		}
		// ensures the scheme is implemented for the branch
		AppParams.getImplementedScheme(bank,branch, module,scheme);
		
		
	    objAccountKey	= new AccountKey();
	    objAccountKey.setBank(bank);
	    objAccountKey.setBranch(branch);
	    objAccountKey.setModule(module);
	    objAccountKey.setScheme(scheme);
	    objAccountKey.setAcctNo(parameterValues.getRtgsAcctNo());
	    generalLedgerObject = getAccountMgr().getGLAcctDetails(objAccountKey, true);
	    
	    parameterValues.setRtgsAcctNo(generalLedgerObject.getAcctNo());    
		
		return parameterValues;		
	}
	
	
	private RtgsNeftParameter resolveNeftAccount(RtgsNeftParameter parameterValues)throws RemoteException{
		
		//declaration 
		String					bank		=	null;
		String					branch		=	null;
		String					module		=	null;
		String					scheme  	=	null;
		Module				neftModuleObject	=	null;
		GeneralLedger			generalLedgerObject  	=	null;
		AccountKey				objAccountKey		 	= 	null;
		
		//implementation
		bank		=	parameterValues.getBank();
		branch		=	parameterValues.getBranch();
		module		=	parameterValues.getNeftModule();
		scheme		=	parameterValues.getNeftScheme();
				
		neftModuleObject = AppParams.getModule(bank,module);
		String productType = neftModuleObject.getProductType();
		// product type 0 is the OT type
		if(!Module.compareProductType(productType, Module.MODULE_TYPE_OT)){
			throw new DMEjbException(new ExCode("only.ot.type.module.are.allowed")); 
		}
		// ensures the scheme is implemented for the branch
		AppParams.getImplementedScheme(bank,branch, module,scheme);
		
		
	    objAccountKey	= new AccountKey();
	    objAccountKey.setBank(bank);
	    objAccountKey.setBranch(branch);
	    objAccountKey.setModule(module);
	    objAccountKey.setScheme(scheme);
	    objAccountKey.setAcctNo(parameterValues.getNeftAcctNo());
	    generalLedgerObject = getAccountMgr().getGLAcctDetails(objAccountKey, true);
	    
	    parameterValues.setNeftAcctNo(generalLedgerObject.getAcctNo());    
		
		return parameterValues;		
	}
	
	public RtgsNeftParameter[] fetchRtgsNeftParameter(String bank, String branch, int fromIdx, int toIdx) throws RemoteException{
	
		RtgsNeftParameter[] 			rtgsNeftParameterArr = null;
		RtgsNeftParameter 				rtgsNeftParameter	 = null;		
		QueryByExample					queryByExample   	 = null;
		
		queryByExample = new QueryByExample();
		rtgsNeftParameter =	(RtgsNeftParameter)
							queryByExample.makeExamplePO(
							(rtgsNeftParameterClass!=null)?rtgsNeftParameterClass:
								(rtgsNeftParameterClass= dm.bean.mmaint.MMaintMgrEJB.loadClassByName(
										"dm.persist.rtgs.RtgsNeftParameter" )));
		
		rtgsNeftParameter.setBank (bank) ;  
		rtgsNeftParameter.setBranch (branch) ;   		
		try	{
			rtgsNeftParameterArr = (RtgsNeftParameter[])getDataMgr().getRowsInRange( queryByExample ,fromIdx, toIdx);
		}catch( SQLException problem ) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"RTGSNEFTPARAMETER"}),problem);
		}
		
		return rtgsNeftParameterArr;	
	}

	public int rtgsNeftChargesRowCount(String bank,String branch)throws RemoteException{
		
	QueryByExample	objQueryByExample = null;
	RtgsNeftCharges objRtgsNeftCharges = null;
	int count = 0;
	
	objQueryByExample = new QueryByExample();
	objRtgsNeftCharges		   = (RtgsNeftCharges)
		objQueryByExample.makeExamplePO(
			(rtgsNeftChargesClass!=null)?rtgsNeftChargesClass:( (rtgsNeftChargesClass=dm.bean.mmaint.MMaintMgrEJB.loadClassByName("dm.persist.rtgs.RtgsNeftCharges"))));
		

		objRtgsNeftCharges.setBank(bank);
	
	
		objRtgsNeftCharges.setBranch(branch);
	
	try{

		count = getDataMgr().getCountRows( objQueryByExample );

	}catch( SQLException problem )	{
		throw new DMEjbException(new ExCode("error.fetch.table"),problem);
	}
	return count;
	}

	public RtgsNeftCharges[] fetchRtgsNeftCharges(String bank, String branch, int fromIdx, int toIdx) throws RemoteException{
	
		RtgsNeftCharges[] 			rtgsNeftChargesArr = null;
		RtgsNeftCharges 				rtgsNeftCharges	 = null;		
		QueryByExample					queryByExample   	 = null;
		
		queryByExample = new QueryByExample();
		rtgsNeftCharges =	(RtgsNeftCharges)
							queryByExample.makeExamplePO(
							(rtgsNeftChargesClass!=null)?rtgsNeftChargesClass:
								(rtgsNeftChargesClass= dm.bean.mmaint.MMaintMgrEJB.loadClassByName(
										"dm.persist.rtgs.RtgsNeftCharges" )));
		
		String[] approvalQueueFields = new String[]{rtgsNeftCharges.getDbColumnFor("ChargeCode") };
		rtgsNeftCharges.setBank (bank) ;  
		rtgsNeftCharges.setBranch (branch) ;   
		queryByExample.setOrderByFields( approvalQueueFields) ;
		try	{
			rtgsNeftChargesArr = (RtgsNeftCharges[])getDataMgr().getRowsInRange( queryByExample ,fromIdx, toIdx);
		}catch( SQLException problem ) {
		 
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"RTGSNEFTCHARGES"}),problem);
		}
		
		return rtgsNeftChargesArr;	
	}

	public void addRtgsNeftCharges(RtgsNeftCharges parameterValues,AuditTrail auditTrailTransID) throws RemoteException{	
		validateChargeCode(parameterValues.getBank(),parameterValues.getBranch(),parameterValues.getChargeCode());
		mmCreate(parameterValues,auditTrailTransID);	
	}
	
	public void modifyRtgsNeftCharges (RtgsNeftCharges parameterValues, RtgsNeftCharges oldParameterValues,AuditTrail auditTrail) throws RemoteException{
		validateChargeCode(parameterValues.getBank(),parameterValues.getBranch(),parameterValues.getChargeCode());
		mmUpdate(parameterValues,oldParameterValues,auditTrail);
	}
	
	public void deleteRtgsNeftCharges (RtgsNeftCharges parameterValues,AuditTrail auditTrail) throws RemoteException{
	    mmDelete(parameterValues,auditTrail);
	}
	public RtgsNeftCharges fetchRtgsNeftChargesDesc(RtgsNeftCharges objRtgsNeftCharges) throws RemoteException{
		String bank 	= objRtgsNeftCharges.getBank();
		String branch 	= objRtgsNeftCharges.getBranch();
		AccountKey  objAccountKey		 	= 	null;
	    objAccountKey 	= new AccountKey();
	    objAccountKey.setBank(bank);
	    objAccountKey.setBranch(branch);
	    objRtgsNeftCharges.setChargeCodeDesc(getMainMgr().fetchChargeCodeDesc(objRtgsNeftCharges.getBank(),objRtgsNeftCharges.getBranch(),objRtgsNeftCharges.getChargeCode()));
	    return objRtgsNeftCharges;
	}

	
	
	private void validateRemoteBranch(GroupSalaryUpload groupSalaryObj) throws RemoteException{
		if(groupSalaryObj!=null && groupSalaryObj.getRemoteBranch()!=null && !(groupSalaryObj.getRemoteBranch().trim()).equals("") && groupSalaryObj.getBranch()!=null && !(groupSalaryObj.getBranch().trim()).equals("")){
			if(!(groupSalaryObj.getRemoteBranch().trim()).equals(groupSalaryObj.getBranch())){
				String bank 	= groupSalaryObj.getBank();
				String module 	= groupSalaryObj.getModule();
				
				// OT type (product type 0) accounts are not allowed for a remote branch
				if(Module.compareProductType(AppParams.getModule(bank,module).getProductType(), Module.MODULE_TYPE_OT)){
					throw new DMEjbException(new ExCode("ot.type.of.account.not.allowed.for.remote.branch"));
				}
			}
		}
	}
	
	private BranchParam fillOtherAtmGlDetails(BranchParam objBranchParam)throws RemoteException {

	if( objBranchParam.getOthAtmGlModule()!=null&&
			!objBranchParam.getOthAtmGlModule().equals("")&&
			objBranchParam.getOthAtmGlScheme()!=null&&
			!objBranchParam.getOthAtmGlScheme().equals("")&&
			objBranchParam.getOthAtmGlAccountNo()!=null&&
			!objBranchParam.getOthAtmGlAccountNo().equals("")){
				String bank 	= objBranchParam.getBank();
				String branch 	= objBranchParam.getBranch();
				objBranchParam.setOtherAtmGlModuleDesc(AppParams.getModule(bank,objBranchParam.getOthAtmGlModule()).getDesc());
				objBranchParam.setOtherAtmGlSchemeDesc((AppParams.getImplementedScheme(bank,branch,objBranchParam.getOthAtmGlModule(),objBranchParam.getOthAtmGlScheme())).getName());

				GeneralLedger generalLedger			=null;
				AccountKey	accountKey			=null;
				accountKey =	new AccountKey(bank,branch,objBranchParam.getOthAtmGlModule(),objBranchParam.getOthAtmGlScheme(),objBranchParam.getOthAtmGlAccountNo());
				generalLedger = 	getAccountMgr().getGLAcctDetails( accountKey ,true );
				objBranchParam.setOthAtmGlAccountNo( generalLedger.getAcctNo() );
				objBranchParam.setOtherAtmGlAcctNoDesc(generalLedger.getDesc());
				objBranchParam.setOthAtmGlIsn(generalLedger.getAcctIsn());

			}else {
				objBranchParam.setOthAtmGlIsn(0l);
			}
			       return objBranchParam;
		}

	
	
	//Getting SalCode Description 
    public String fetchSalCodeDescription(String bank,String branch,String accountId) throws RemoteException{ 
    
        String srtDescripnForSalCode = "";
		Object[] input = new Object[]{bank,branch,accountId};
        try{
            RowSet rows = 
                getDataMgr().getRowSet("SELECT DISTINCT A.VALUE ,B.NAMELONG ,B.CUSTOMERID FROM ADDITIONALINFOVALUES A,  ACCOUNTMASTER B, COLUMNMASTER C, CUSTOMER D WHERE A.BANK = B.BANK AND A.BRANCH = B.BRANCH AND A.IDENTITYISN = B.ACCOUNTISN   AND A.BANK = C.BANK AND A.COLUMNNO = C.COLUMNNO AND B.BANK = D.BANK AND B.CUSTOMERISN = D.CUSTOMERISN AND B.CUSTOMERID = D.CUSTOMERID AND A.BANK = ? AND A.BRANCH = ? AND A.TXNTYPE LIKE 'ACCT' AND A.VALUE =  ?  AND  C.COLUMNNAME LIKE 'SALARY CODE'",input);
            if(rows == null || !rows.first()){
                throw new DMEjbException(new ExCode("invalid.salary.code",new Object[]{accountId}));
            }
            srtDescripnForSalCode =  rows.getString("NAMELONG");
            rows.close();
        }catch(SQLException sqlEx){
            throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"ADDITIONALINFOVALUES"}));
        }
        return srtDescripnForSalCode;  
    }
	  
	  public DemandSundryAccount fetchDemandSundryAcct(AccountKey objAccountKey) throws RemoteException{
		DemandSundryAccount	demandSundryAccountObj	=	null;
		QueryByExample	queryByExample	=	null;
		queryByExample	=	new QueryByExample();
		demandSundryAccountObj	=	(DemandSundryAccount)queryByExample.makeExamplePO((demandSundryAccountClass!=null)?demandSundryAccountClass:(demandSundryAccountClass =loadClassByName("dm.persist.mmaint.DemandSundryAccount")));
		demandSundryAccountObj.setBank(objAccountKey.getBank());
		demandSundryAccountObj.setBranch(objAccountKey.getBranch());
		demandSundryAccountObj.setModule(objAccountKey.getModule());
		demandSundryAccountObj.setScheme(objAccountKey.getScheme());
		demandSundryAccountObj.setAcctNo(objAccountKey.getAcctNo());
		try {
			demandSundryAccountObj	=	(DemandSundryAccount)getDataMgr().getPO(queryByExample);
		}catch (SQLException problem) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"DMNDSNDRYAC"}),problem);
		}
		return demandSundryAccountObj;
	}
	  
	  public void checkDeptEntryExists(DepartmentAddressDetail departmentAddressDetailObj) throws RemoteException{
		DepartmentAddressDetail	deptAddressDetailObj	=	null;
		QueryByExample	queryByExample	=	null;
		queryByExample	=	new QueryByExample();
		deptAddressDetailObj	=	(DepartmentAddressDetail)queryByExample.makeExamplePO(	(departmentAddressDetailClass!=null)?departmentAddressDetailClass:
			(departmentAddressDetailClass = loadClassByName("dm.persist.mmaint.DepartmentAddressDetail")));
		deptAddressDetailObj.setBank(departmentAddressDetailObj.getBank());
		deptAddressDetailObj.setBranch(departmentAddressDetailObj.getBranch());
		deptAddressDetailObj.setDepartment(departmentAddressDetailObj.getDepartment());
		try {
			deptAddressDetailObj	=	(DepartmentAddressDetail)getDataMgr().getPO(queryByExample);
		}catch (SQLException problem) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"DEPTADRDTL"}),problem);
		}
		if(deptAddressDetailObj!=null)
			throw new DMEjbException(new ExCode("demand.dept.entry.already.done.for.this.dept", 
					new Object[]{departmentAddressDetailObj.getDepartment()}));
	}
	  public MaintainablePO[] fetchDepartmentAddressDetail(String poClassName,String strWhere, int fromIdx, int toIdx)throws RemoteException{
		return fetchPORecords(poClassName,strWhere,fromIdx,toIdx);
	}
	
	private MaintainablePO[] fetchPORecords(String poClassName,String strWhere, int fromIdx, int toIdx)throws RemoteException{
		
		MaintainablePO 					maintainablePO,maintainablePOArray[];
		StringBuffer 					orderClause,query;
		Class 							cl 						= null;
		maintainablePO	 				= null; 
		maintainablePOArray				= null;
		
		try	{
			cl = Class.forName(poClassName);
			maintainablePO=(MaintainablePO) Class.forName(poClassName).newInstance();
			cl	= maintainablePO.getClass();
		} catch( ClassNotFoundException problem ) {
			throw new DMEjbException(
				new ExCode(
					"invalid.po.class",
					new Object[]{ poClassName }
				), problem
			);
		} catch( InstantiationException problem) {
			throw new DMEjbException(
				new ExCode( 
					"po.instantiate.failed", 
					new Object[]{ cl.getName() }
				), problem
			);
		} catch( IllegalAccessException problem) {
			throw new DMEjbException(
				new ExCode(
					"po.instantiate.failed", 
					new Object[]{ cl.getName() }
				), problem
			);
		}
		
		query = new StringBuffer("SELECT * FROM ").append(maintainablePO.getTableName());
		orderClause	= new StringBuffer(" ORDER BY DEPARTMENT");
		query.append( orderClause.toString());
		if (strWhere!=null)
			query	= new StringBuffer(appendWhereClause(query.toString(),strWhere));
		Object[] queryParameters	= null;
		maintainablePOArray	= fetchPOsFromRowSet(
				maintainablePO, 
				query.toString(),queryParameters, 
				fromIdx,
				toIdx
				);
		return maintainablePOArray;
	}

	public DocumentGroup fetchDocumentGroupCode(String bank,String aDocumentGroupCode) throws RemoteException{
		DocumentGroup documentGroupObj= null;
		QueryByExample	queryByExample	= null;
		queryByExample = new QueryByExample();
		documentGroupObj	= (DocumentGroup) queryByExample.makeExamplePO( 
		(documentGroupClass!=null)?documentGroupClass:( (documentGroupClass=dm.bean.mmaint.MMaintMgrEJB.loadClassByName("dm.persist.mmaint.DocumentGroup"))));
		documentGroupObj.setBank(bank);
		documentGroupObj.setDocumentGroupCode(aDocumentGroupCode);
		try{
			return (DocumentGroup)getDataMgr().getPO(queryByExample);
		}catch(SQLException se){
			throw new DMEjbException( new ExCode("error.fetch.table",new Object[]{"DOCGRP"}) );
		}
	}
	public DocType fetchDocumentType(String bank, String aDocumentCode) throws RemoteException{
		DocType docTypeObj= null;
		QueryByExample	queryByExample	= null;
		queryByExample = new QueryByExample();
		docTypeObj	= (DocType) queryByExample.makeExamplePO( 
		(docTypeClass!=null)?docTypeClass:( (docTypeClass=dm.bean.mmaint.MMaintMgrEJB.loadClassByName("dm.persist.accounts.DocType"))));
		docTypeObj.setBank(bank);
		docTypeObj.setDocumentCode(aDocumentCode);
		try{
			return (DocType)getDataMgr().getPO(queryByExample);
		}catch(SQLException se){
			throw new DMEjbException( new ExCode("error.fetch.table",new Object[]{"DOCUMENTTYPES"}) );
		}
	}
	public RangeConstraints[] fetchRtgsNeftRangeConstraint(String tableName, String columnName) throws RemoteException{
		
		RangeConstraints	rangeConstraintsObj;
		
		rangeConstraintsObj	= new RangeConstraints(); 
		rangeConstraintsObj.setRConsTableName(tableName);
		rangeConstraintsObj.setColumnName(columnName);		
		
		return getMainMgr().fetchRangeConstraints(rangeConstraintsObj);
	}
	public int fetchMaxSrlNo(String bank) throws RemoteException{
		
		QueryByExample 					queryByExample		= null;
		RtgsNeftBankDetailMaster rtgsNeftBankDetailMaster	= null;
		int						  maxSrlNo 	      =0;
			queryByExample = new QueryByExample();
		
			rtgsNeftBankDetailMaster	  =	(RtgsNeftBankDetailMaster)
			queryByExample.makeExamplePO(
				(rtgsNeftBankDetailMasterClass!=null)?rtgsNeftBankDetailMasterClass:
												(rtgsNeftBankDetailMasterClass=
				dm.bean.mmaint.MMaintMgrEJB.loadClassByName("dm.persist.trans.RtgsNeftBankDetailMaster")));
			queryByExample.setSelectFields(new String[]{ " MAX(SERIALNO+ 1) SERIALNO " });
			rtgsNeftBankDetailMaster.setBank(bank);
		try{
				
			rtgsNeftBankDetailMaster =	(RtgsNeftBankDetailMaster) getDataMgr().getPO(queryByExample);
			if(rtgsNeftBankDetailMaster!=null){
				maxSrlNo= rtgsNeftBankDetailMaster.getSerialNo();
			}
			if(maxSrlNo==0){
				maxSrlNo =1; // serial no start from 1
			}
			
			 
		}catch(SQLException sqlEx){
			throw new DMEjbException(new ExCode("error.fetch.serial.no"),sqlEx);
		}
		return maxSrlNo;
	}
		
	public RtgsNeftFormatMaster fetchColumnNo(String bank, String branch, int serialNo, int columnNo)throws RemoteException{

	QueryByExample 				queryByExample				= null;
	RtgsNeftFormatMaster 	rtgsNeftFormatMaster 		= null;

		queryByExample = new QueryByExample();
		rtgsNeftFormatMaster   =	(RtgsNeftFormatMaster)
										queryByExample.makeExamplePO(
											(rtgsNeftFormatMasterClass!=null)?rtgsNeftFormatMasterClass:	
							(rtgsNeftFormatMasterClass=
									 dm.bean.mmaint.MMaintMgrEJB.loadClassByName(
							"dm.persist.trans.RtgsNeftFormatMaster")));

		rtgsNeftFormatMaster.setBank(bank);
		rtgsNeftFormatMaster.setBranch(branch);
		rtgsNeftFormatMaster.setSerialNo(serialNo);
		rtgsNeftFormatMaster.setColumnNo(columnNo);
		try	{
			rtgsNeftFormatMaster =	(RtgsNeftFormatMaster)getDataMgr().getPO(queryByExample);
		}catch(SQLException sqlEx)	{
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"RTNEFRMTMSTR"}));
		}
		return( rtgsNeftFormatMaster );
	}
	
	
	public RtgsNeftBankDetailMaster fetchRtgsNeftBankDetailMaster(String bank, String bankCode, int serialNo, String transactionType )throws RemoteException{

		QueryByExample 				queryByExample				= null;
		RtgsNeftBankDetailMaster 	rtgsNeftBankDetailMaster 		= null;

			queryByExample = new QueryByExample();
			rtgsNeftBankDetailMaster   =	(RtgsNeftBankDetailMaster)
											queryByExample.makeExamplePO(
												(rtgsNeftBankDetailMasterClass!=null)?rtgsNeftBankDetailMasterClass:	
								(rtgsNeftBankDetailMasterClass=
										 dm.bean.mmaint.MMaintMgrEJB.loadClassByName(
								"dm.persist.trans.RtgsNeftBankDetailMaster")));

			rtgsNeftBankDetailMaster.setBank(bank);
			rtgsNeftBankDetailMaster.setBranch(bankCode);
			rtgsNeftBankDetailMaster.setSerialNo(serialNo);
			if(transactionType!=null && !transactionType.equalsIgnoreCase("")){
				rtgsNeftBankDetailMaster.setTransactionType(transactionType);
			}
			try	{
				rtgsNeftBankDetailMaster =	(RtgsNeftBankDetailMaster)getDataMgr().getPO(queryByExample);
			}catch(SQLException sqlEx)	{
				throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"RTNEBNKDTLMSTR"}));
			}
			return( rtgsNeftBankDetailMaster );
		}

	public static Class nominalMemberMasterClass;
	public static Class apbsUserMasterClass;
	public static Class stateMasterClass;
	public static Class apbsUserbenefMasterClass;
	public static Class nachUserMasterClass;

	/**
	 * Looks up the nominal member by number under the fixed org code "O001" and returns the
	 * membership date formatted in the date format of the bank parameters for challengedCustno.
	 * Returns an empty string when no member row matches.
	 */
	public String fetchMemberShipDate(String challengedCustno, String nmbrOfMem)throws RemoteException{
		
		NominalMemberMaster nominalMemberMaster = null;
		String memberShipDate = "";
		QueryByExample queryByExample = new QueryByExample();
		// The class literal is resolved once through loadClassByName and kept in the static field.
		// Later calls reuse it, and the other methods follow the same pattern.
		NominalMemberMaster nominalMemberMasterSample = (NominalMemberMaster) queryByExample
				.makeExamplePO((nominalMemberMasterClass == null ? (nominalMemberMasterClass = loadClassByName("dm.persist.trans.NominalMemberMaster"))
						: nominalMemberMasterClass));

		nominalMemberMasterSample.setOrgCode("O001");
		nominalMemberMasterSample.setNominalMemberNo(nmbrOfMem);

		Object[] objects = { "NOMINAL_MEMBER_MASTER" };

		try {
			nominalMemberMaster = (NominalMemberMaster)getDataMgr().getPO(queryByExample);
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.fetch.table", objects), sqle);
		}

		if (nominalMemberMaster != null){
			String dateFormat = AppParams.getBankParam(challengedCustno).getDateFormat();
			memberShipDate = DateUtil.formatDate(nominalMemberMaster.getDateOfMembership(), dateFormat);
		}			
		return memberShipDate;
	}

	/**
	 * Every element returned by fetchMaintainablePOs must be an ApbsUserbenefMaster, or the cast
	 * throws ClassCastException. An empty result gives an empty array.
	 */
	public ApbsUserbenefMaster[] fetchApbsUserbenefMaster(String bank, String branch, int start, int recordCount) throws RemoteException {
		MaintainablePO[] maintainablePOs = fetchMaintainablePOs(bank, branch, start, recordCount);
		ApbsUserbenefMaster[] apbsUserbenefMasters = new ApbsUserbenefMaster[maintainablePOs.length];
		for (int i = 0; i < maintainablePOs.length; i++) {
			apbsUserbenefMasters[i] = (ApbsUserbenefMaster) maintainablePOs[i];
		}
		return apbsUserbenefMasters;
	}

	/**
	 * The APBS user for this bank, branch and user number must already exist. The serial number is
	 * taken as table-wide MAX+1, and both IIN numbers are copied from the bank master rows of the
	 * own and beneficiary banks.
	 */
	public void addApbsUserbenefMaster(ApbsUserbenefMaster apbsUserbenefMaster, AuditTrail auditTrail) throws RemoteException {
		ApbsUserMaster apbsUserMaster = fetchApbsUserMaster(apbsUserbenefMaster.getBank(), apbsUserbenefMaster.getBranch(), apbsUserbenefMaster.getUserNo());
		if(apbsUserMaster == null){
			Object[] objects = { apbsUserbenefMaster.getUserNo() }; 
			throw new DMEjbException(new ExCode("not.valid.user", objects));
		}

		apbsUserbenefMaster.setSerialNo(nextApbsUserbenefSerialNo());
		apbsUserbenefMaster.setIinNo(getMainMgr().fetchBankMaster(apbsUserbenefMaster.getBank()).getIinNo());
		apbsUserbenefMaster.setBenefBankIinNo(getMainMgr().fetchBankMaster(apbsUserbenefMaster.getBeneficiaryBank()).getIinNo());

		mmCreate(apbsUserbenefMaster, auditTrail);
	}

	/**
	 * The serial number is kept as given, not reassigned. The direct row update in
	 * updateApbsUserbenefMaster runs before the beneficiary-bank IIN is set and before mmUpdate.
	 */
	public void modifyApbsUserbenefMaster(ApbsUserbenefMaster newApbsUserbenefMaster, ApbsUserbenefMaster oldApbsUserbenefMaster, AuditTrail auditTrail) 
			throws RemoteException {
		ApbsUserMaster apbsUserMaster = fetchApbsUserMaster(newApbsUserbenefMaster.getBank(), newApbsUserbenefMaster.getBranch(), newApbsUserbenefMaster.getUserNo());
		if(apbsUserMaster==null){
			Object[] objects = { newApbsUserbenefMaster.getUserNo() }; 
			throw new DMEjbException(new ExCode("not.valid.user", objects));
		}
		
		newApbsUserbenefMaster.setIinNo(getMainMgr().fetchBankMaster(newApbsUserbenefMaster.getBank()).getIinNo());
		updateApbsUserbenefMaster(newApbsUserbenefMaster);
		newApbsUserbenefMaster.setBenefBankIinNo(getMainMgr().fetchBankMaster(newApbsUserbenefMaster.getBeneficiaryBank()).getIinNo());
		mmUpdate(newApbsUserbenefMaster, oldApbsUserbenefMaster, auditTrail);
	}

	/**
	 * Serial numbers come from MAX(SRNO)+1 over the whole table, not per bank or user. NVL turns
	 * an empty table into 0, so the first serial is 1; a current maximum of 41 yields 42.
	 */
	private int nextApbsUserbenefSerialNo() throws RemoteException{		
		Object[] objects = { "APBSUSERBENEFMASTER" };
		int value = 0;
		RowSet rowSet = null;
		
		try {
			rowSet = getDataMgr().getRowSet("SELECT NVL(MAX(SRNO),0) AS SRNO FROM APBSUSERBENEFMASTER", null);
			
			if (rowSet != null && rowSet.first()) {
				rowSet.first();

				value = rowSet.getInt("SRNO");
				value += 1;
			}
			else {
				value = 1;
			}
			rowSet.close();
			
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.fetch.table", objects));
		}
			
		return value;
	}

	/**
	 * Returns one page of users for the bank and branch, starting at start and holding up to
	 * recordCount rows.
	 */
	public ApbsUserMaster[] getApbsUserMasterRecords(String bank, String branch, int start, int recordCount) throws RemoteException {

		QueryByExample queryByExample = new QueryByExample();
		ApbsUserMaster apbsUserMasterSample = (ApbsUserMaster) queryByExample
				.makeExamplePO((apbsUserMasterClass == null ? (apbsUserMasterClass = loadClassByName("dm.persist.mmaint.ApbsUserMaster"))
						: apbsUserMasterClass));

		apbsUserMasterSample.setBank(bank);
		apbsUserMasterSample.setBranch(branch);

		try {
			return (ApbsUserMaster[]) getDataMgr().getRowsInRange(queryByExample, start, recordCount);
		} catch (SQLException sqle) {
			Object[] objects = { "APBSUSERMASTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", objects), sqle);
		}

	}

	/**
	 * The module must be of DD product type, and the state code must exist under country code
	 * "091". The account ISN is copied from the customer account before the insert, and the audit
	 * trail is written only after the insert succeeds.
	 */
	public void addApbsUserMaster(ApbsUserMaster apbsUserMaster, AuditTrail auditTrail) throws RemoteException {
		checkDdProductModule(apbsUserMaster.getBank(), apbsUserMaster.getModule());

		StateMaster stateMaster = fetchStateMaster("091", apbsUserMaster.getStateCode()); 
		if(stateMaster == null){
			Object[] objects = { String.valueOf(apbsUserMaster.getStateCode()) };
			throw new DMEjbException(new ExCode("invalid.state.code", objects));
		}

		AccountKey accountKey = new AccountKey(apbsUserMaster.getBank(), apbsUserMaster.getBranch(), apbsUserMaster.getModule(), 
				apbsUserMaster.getScheme(), apbsUserMaster.getAcctNo());
		CustomerAccount customerAccount = getAccountMgr().getCustomerAccount(accountKey, true);
		apbsUserMaster.setAcctIsn(customerAccount.getAcctIsn());

		insertApbsUserMaster(apbsUserMaster);
		getMainMgr().insertColumnWiseAuditTrailsForCreate(apbsUserMaster, auditTrail);

	}

	private void insertApbsUserMaster(ApbsUserMaster apbsUserMaster) throws RemoteException {
		// The user id is assigned here, immediately before the insert, so any value already on the
		// object is overwritten.
		apbsUserMaster.setUserId(nextApbsUserId());
		try {
			getDataMgr().insertPO(apbsUserMaster);
		}
		catch (SQLException sqle) {
			Object[] objects = { "APBSUSERMASTER" };
			throw new DMEjbException(new ExCode("error.ins.table", objects), sqle);
		}
	}

	public void modifyApbsUserMaster(ApbsUserMaster newApbsUserMaster, ApbsUserMaster oldApbsUserMaster, AuditTrail auditTrail) throws RemoteException {
	
	checkDdProductModule(newApbsUserMaster.getBank(), newApbsUserMaster.getModule());
	QueryByExample queryByExample = new QueryByExample();
	// The row to update is matched on bank, branch and user number only.
	ApbsUserMaster apbsUserMasterSample = (ApbsUserMaster) queryByExample
			.makeExamplePO((apbsUserMasterClass == null ? (apbsUserMasterClass = loadClassByName("dm.persist.mmaint.ApbsUserMaster"))
					: apbsUserMasterClass));
	apbsUserMasterSample.setBank(newApbsUserMaster.getBank());
	apbsUserMasterSample.setBranch(newApbsUserMaster.getBranch());
	apbsUserMasterSample.setUserNo(newApbsUserMaster.getUserNo());
	
	AccountKey accountKey = new AccountKey(newApbsUserMaster.getBank(), newApbsUserMaster.getBranch(), newApbsUserMaster.getModule(), 
			newApbsUserMaster.getScheme(), newApbsUserMaster.getAcctNo());
	CustomerAccount customerAccount = getAccountMgr().getCustomerAccount(accountKey, true);
	newApbsUserMaster.setAcctIsn(customerAccount.getAcctIsn());		
	
	try {
		getDataMgr().updatePO(newApbsUserMaster, queryByExample);
	} catch (SQLException sqle) {
		Object[] objects = { "APBSUSERMASTER" };
		throw new DMEjbException(new ExCode("error.upd.table", objects), sqle);
	}
	getMainMgr().insertColumnWiseAuditTrailsForUpdate(newApbsUserMaster, oldApbsUserMaster, auditTrail);
	}
	
	/**
	 * The alias SRNO is read by getInt below, so renaming it would break the lookup even though
	 * the column is USERID. The value is MAX(USERID)+1, or 1 on an empty table.
	 */
	private int nextApbsUserId() throws RemoteException{		
		Object[] objects = { "APBSUSERMASTER" };
		int value = 0;
		RowSet rowSet = null;
		
		try {
			rowSet = getDataMgr().getRowSet("SELECT NVL(MAX(USERID),0) AS SRNO FROM APBSUSERMASTER", null);
			
			if (rowSet != null && rowSet.first()) {
				rowSet.first();

				value = rowSet.getInt("SRNO");
				value += 1;
			}
			else {
				value = 1;
			}
			rowSet.close();
			
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.fetch.table", objects));
		}
			
		return value;
	}

	/**
	 * Only modules whose product type matches type 1 pass. All others raise
	 * only.dd.type.module.allowed.
	 */
	private void checkDdProductModule(String bank, String moduleCode) throws RemoteException {
		String productType = AppParams.getModule(bank, moduleCode).getProductType();
		if(!Module.compareProductType(productType, Module.MODULE_TYPE_DD)) throw new DMEjbException(new ExCode("only.dd.type.module.allowed"));
	}

	/**
	 * Callers treat a null result as an unknown user and raise not.valid.user.
	 */
	private ApbsUserMaster fetchApbsUserMaster(String bank, String branch, String userNo) throws RemoteException {

		QueryByExample queryByExample = new QueryByExample();
		ApbsUserMaster apbsUserMasterSample = (ApbsUserMaster) queryByExample.makeExamplePO((apbsUserMasterClass == null ? (apbsUserMasterClass = loadClassByName("dm.persist.mmaint.ApbsUserMaster")) : apbsUserMasterClass));

		apbsUserMasterSample.setBank(bank);
		apbsUserMasterSample.setBranch(branch);
		apbsUserMasterSample.setUserNo(userNo);

		try {
			return (ApbsUserMaster) getDataMgr().getPO(queryByExample);
		} catch (SQLException e) {
			Object[] objects = { "APBSUSERMASTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", objects), e);
		}
	}

	private StateMaster fetchStateMaster(String countryCode, int stateCode) throws RemoteException{
		QueryByExample queryByExample = new QueryByExample();
		StateMaster stateMasterSample = (StateMaster) queryByExample.makeExamplePO((stateMasterClass == null ? (stateMasterClass = loadClassByName("dm.persist.common.StateMaster")) : stateMasterClass));
		stateMasterSample.setCountryCode(countryCode);
		stateMasterSample.setStateCode(stateCode);
		try {
			return (StateMaster)getDataMgr().getPO(queryByExample);
		} catch (SQLException sqle) {
			Object[] objects = { "STATEMASTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", objects), sqle);
		}
	}

	public RtgsNeftFormatMaster[] fetchRtgsNeftFormatMaster(String bank,String branch, int serialNo, 
			String transactionType) throws RemoteException{
		
		QueryByExample queryByExample = new QueryByExample();
		RtgsNeftFormatMaster rtgsNeftFormatMaster = (RtgsNeftFormatMaster) queryByExample
				.makeExamplePO((rtgsNeftFormatMasterClass == null ? (rtgsNeftFormatMasterClass = loadClassByName("dm.persist.trans.RtgsNeftFormatMaster"))
						: rtgsNeftFormatMasterClass));

		rtgsNeftFormatMaster.setBank(bank);
		rtgsNeftFormatMaster.setBranch(branch);
		rtgsNeftFormatMaster.setSerialNo(serialNo);

		// A null or empty transaction type leaves the field out of the example, so every type for
		// this bank, branch and serial number is returned.
		if(transactionType != null && !transactionType.equalsIgnoreCase(""))	
		rtgsNeftFormatMaster.setTransactionType(transactionType);
		
		
		RtgsNeftFormatMaster[] rtgsNeftFormatMasters = null;
		try {
			 rtgsNeftFormatMasters = (RtgsNeftFormatMaster[]) getDataMgr().getPOList(queryByExample);
		} catch (SQLException sqle) {			
			Object[] objects = { "RTNEFRMTMSTR" };
			throw new DMEjbException(new ExCode("error.fetch.table", objects));
		}
		
		return rtgsNeftFormatMasters;
	}
	
	/**
	 * Finds the lowest start number among active ("A") books of instrument "00001" that have an
	 * officer assigned and whose start number is not yet a cheque leaf within that book's range.
	 */
	public String getseriesNoFrom( String dealingBank, String dealingBranch, String seriesValue) throws RemoteException {
		String prevSeries = "";
		String instrCode = "00001";
		
		// The order must match the placeholders. The first five values bind the outer query and
		// the last four bind the subquery.
		Object[] inputs = {
				dealingBank, dealingBranch, instrCode, seriesValue, 
				"A", dealingBank, dealingBranch, instrCode, seriesValue
		};
		
		try {
		  String query = "SELECT MIN(STARTNO) AS STARTNO FROM INVENTORYBOOKWISE J "
					+ " WHERE J.BANK = ? AND J.BRANCH = ? AND J.INSTRUMENTTYPE = ? AND J.SERIES = ? AND J.BOOKSTATUS = ? AND J.OFFICERID IS NOT NULL AND J.STARTNO NOT IN "
					+ "( SELECT C.CHEQUENO FROM CHQLEAFDETAILS C " + " WHERE C.BANK = ? "
					+ " AND C.BRANCH = ? AND C.INSTRUMENTCODE = ? AND C.SERIES = ? AND C.CHEQUENO  BETWEEN J.STARTNO AND J.ENDNO)";

		  RowSet rs = getDataMgr().getRowSet(query,inputs);

		  // MIN without GROUP BY always returns one row. When no book matches, getInt reads the
		  // SQL NULL as 0 and "0" is returned. invalid.series is raised only if no row comes back
		  // at all.
		  if (rs != null && rs.first()) {
			  prevSeries = String.valueOf(rs.getInt("STARTNO"));
			 rs.close();
		  } else {
			Object[] objects = { seriesValue };
			throw new DMEjbException(new ExCode("invalid.series", objects));
		  }
		}catch (SQLException e) {
			Object[] objects = { "ADDITIONALINFOVALUES" };
			throw new DMEjbException(new ExCode("error.fetch.table",objects));
		}
		return prevSeries;
	}

	/**
	 * The update key includes the Aadhaar card number as well as bank, branch and user number.
	 */
	private void updateApbsUserbenefMaster(ApbsUserbenefMaster apbsUserbenefMaster) throws RemoteException {

		QueryByExample queryByExample = new QueryByExample();
		ApbsUserbenefMaster apbsUserbenefMasterSample = (ApbsUserbenefMaster) queryByExample
				.makeExamplePO((apbsUserbenefMasterClass == null ? (apbsUserbenefMasterClass = loadClassByName("dm.persist.mmaint.ApbsUserbenefMaster"))
						: apbsUserbenefMasterClass));

		apbsUserbenefMasterSample.setBank(apbsUserbenefMaster.getBank());
		apbsUserbenefMasterSample.setBranch(apbsUserbenefMaster.getBranch());
		apbsUserbenefMasterSample.setUserNo(apbsUserbenefMaster.getUserNo());
		apbsUserbenefMasterSample.setAdharCardNo(apbsUserbenefMaster.getAdharCardNo());

		try {
			getDataMgr().updatePO(apbsUserbenefMaster, queryByExample);
		} catch (SQLException sqle) {
			Object[] objects = { "APBSUSERBENEFMASTER" };
			throw new DMEjbException(new ExCode("error.upd.table", objects), sqle);
		}
	}

	/**
	 * Returns {decimal places, length} for one column. NUMBER columns report their precision as
	 * length, DATE reports 10, and other types report DATA_LENGTH.
	 */
	public int[] getRtgsNeftColumnDetails(String formatType, String columnName) throws RemoteException {
		
		String tableName = "";
		// "U" or "R" in either case selects the upload temp table. Null or any other value selects
		// the beneficiary table.
		if(formatType != null && (formatType.equalsIgnoreCase("U") || formatType.equalsIgnoreCase("R"))){
			tableName = "RTGSNEFTUPLODTEMP";
		}
		else
		tableName = "RTGSNEFTBENIFAC";
		
		
		Object[] objects = { tableName, columnName };
		RowSet rowSet = null; 
		int colunmDecimalPlaces[] = new int[2]; 
		try {
			// USER_TAB_COLUMNS stores unquoted Oracle names in upper case, so columnName must be
			// passed in upper case to match. The listed bookkeeping columns never match.
			rowSet = getDataMgr().getRowSet("SELECT COLUMN_NAME, DATA_TYPE," +
					"DECODE (DATA_TYPE,'NUMBER', DATA_PRECISION,'DATE', '10',DATA_LENGTH) DATA_LENGTH, " +
					"DATA_SCALE AS DECIMAL_PLACES " +
					"FROM USER_TAB_COLUMNS WHERE TABLE_NAME = ? " +
					"AND COLUMN_NAME NOT IN ('RECORDSTATUS', 'PROCESSNO', 'RETURNPROCESSNO', 'SRNO') AND COLUMN_NAME =? " +
					"ORDER BY COLUMN_ID " , objects);
		if(rowSet != null){
			rowSet.first();
			colunmDecimalPlaces[0] = rowSet.getInt("DECIMAL_PLACES");
			colunmDecimalPlaces[1] = rowSet.getInt("DATA_LENGTH");
		}
		rowSet.close();
      } catch (SQLException e) {
		
		throw new DMEjbException(new ExCode("error.fetch.table"));
      } 
		return colunmDecimalPlaces;
	}
	

	/**
	 * Returns the number of format rows matching all four fields, or 0 when the list is null.
	 */
	public int fetchRtgsNeftFrmtMaster(String bank, String branch, int serialNo, String m_object) throws RemoteException{
		RtgsNeftFormatMaster rtgsNeftFormatMaster[] = null;
		IDataMgr dataMgr = getDataMgr();
		QueryByExample queryByExample = new QueryByExample();
		RtgsNeftFormatMaster rtgsNeftFormatMasterSample = (RtgsNeftFormatMaster) queryByExample
				.makeExamplePO((rtgsNeftFormatMasterClass == null ? (rtgsNeftFormatMasterClass = loadClassByName("dm.persist.trans.RtgsNeftFormatMaster"))
						: rtgsNeftFormatMasterClass));
		Object obj1 = null;
		rtgsNeftFormatMasterSample.setBank(bank);
		rtgsNeftFormatMasterSample.setBranch(branch);
		rtgsNeftFormatMasterSample.setSerialNo(serialNo);
		rtgsNeftFormatMasterSample.setTransactionType(m_object);
	
		try {
			rtgsNeftFormatMaster = (RtgsNeftFormatMaster[]) dataMgr.getPOList(queryByExample);
		} catch (SQLException sqle) {
			Object objects[] = { "RTNEFRMTMSTR" };
			throw new DMEjbException(new ExCode("error.fetch.table", objects));
		}
		return ((rtgsNeftFormatMaster != null) ? rtgsNeftFormatMaster.length : 0);
	}
	
	/**
	 * Deletes every row matching bank, branch, serial number and transaction type together.
	 */
	public void deleteRtgsNeftFrmtMaster(String bank, String branch, int srNo, String transType)throws RemoteException{
		
		 QueryByExample queryByExample = new QueryByExample();		 
		 RtgsNeftFormatMaster rtgsNeftFormatMasterSample = (RtgsNeftFormatMaster) queryByExample
					.makeExamplePO((rtgsNeftFormatMasterClass == null ? (rtgsNeftFormatMasterClass = loadClassByName("dm.persist.trans.RtgsNeftFormatMaster"))
							: rtgsNeftFormatMasterClass));
		 rtgsNeftFormatMasterSample.setBank(bank);
		 rtgsNeftFormatMasterSample.setBranch(branch);
		 rtgsNeftFormatMasterSample.setSerialNo(srNo);
		 rtgsNeftFormatMasterSample.setTransactionType(transType);
		 
		try {
			getDataMgr().deletePO(queryByExample);
			} catch (SQLException sqlex) {
			Object[] objects = { "RTNEFRMTMSTR" };
			throw new DMEjbException(new ExCode("error.del.table", objects), sqlex);
		}
	}

	/**
	 * The module must be DL, TL or DD type, and the account must pass validateAccountStatus for
	 * the mandate type and amount. Without a sponsor IIN for the branch, nothing is inserted and
	 * no.branch.masters is raised.
	 */
	public void addSponserBnkUserMaster(NachUserMaster nachUserMaster, AuditTrail auditTrail)throws RemoteException{
		validateModuleScheme(nachUserMaster.getBank(), nachUserMaster.getBranch(), nachUserMaster.getModule(), nachUserMaster.getScheme());

		AccountKey accountKey = new AccountKey(nachUserMaster.getBank(), nachUserMaster.getBranch(), nachUserMaster.getModule(), 
				nachUserMaster.getScheme(), nachUserMaster.getAcctNo());
		CustomerAccount customerAccount = getAccountMgr().getCustomerAccount(accountKey, true);		
		validateAccountStatus(customerAccount, nachUserMaster.getMandateType(), nachUserMaster.getMandateAmount());
		nachUserMaster.setAcctIsn(customerAccount.getAcctIsn());

		String iinNo = fetchIfscOrIinNo(nachUserMaster.getBank(), nachUserMaster.getBranch());

		if(!(iinNo == null || iinNo.equalsIgnoreCase(""))){
			nachUserMaster.setSponsorBankIinNo(iinNo);		
			insertNachUserMaster(nachUserMaster);
			getMainMgr().insertColumnWiseAuditTrailsForCreate(nachUserMaster, auditTrail);
		}
		else{
			throw new DMEjbException(new ExCode("no.branch.masters"));
		}

	}

	/**
	 * Product types 1, 2 and 4 are accepted. The scheme is looked up only when both branch and
	 * scheme code are non-null. The beneficiary callers pass null for both, so only the product
	 * type is checked, and the lookup result is not used.
	 */
	private void validateModuleScheme(String bank, String branch, String moduleCode, String schemeCode) throws RemoteException{
		Module module = AppParams.getModule(bank, moduleCode);
		if (!Module.compareProductType(module.getProductType(), Module.MODULE_TYPE_DD)
				&& !Module.compareProductType(module.getProductType(), Module.MODULE_TYPE_DL)
				&& !Module.compareProductType(module.getProductType(), Module.MODULE_TYPE_TL))
			throw new DMEjbException(new ExCode("only.selected.transaction.module.type.allowed",new Object[] {"DL , TL , DD"}));

		if(branch != null && schemeCode != null)
			AppParams.getImplementedScheme(bank, branch, moduleCode, schemeCode);
	}

	private void insertNachUserMaster(NachUserMaster nachUserMaster) throws RemoteException {
		// The government scheme code is the first five characters of the user number, so
		// "ABCDE123" gives "ABCDE". A user number shorter than five characters throws
		// StringIndexOutOfBoundsException.
		nachUserMaster.setGovSchemeCode(nachUserMaster.getUserNo().substring(0,5));
		try {
			getDataMgr().insertPO(nachUserMaster);
		}
		catch (SQLException sqle) {
			Object[] objects = { "NACHUSERMASTER" };
			throw new DMEjbException(new ExCode("error.ins.table", objects), sqle);
		}
	}

	public void modifySponserBnkUserMaster(NachUserMaster newNachUserMaster, NachUserMaster oldNachUserMaster, AuditTrail auditTrail) 
			throws RemoteException{
		validateModuleScheme(newNachUserMaster.getBank(), newNachUserMaster.getBranch(), newNachUserMaster.getModule(), newNachUserMaster.getScheme());

		// The row to update is matched on bank, branch and UMRN.
		QueryByExample queryByExample = new QueryByExample();
		NachUserMaster nachUserMasterSample = (NachUserMaster) queryByExample
				.makeExamplePO((nachUserMasterClass == null ? (nachUserMasterClass = loadClassByName("dm.persist.mmaint.NachUserMaster"))
						: nachUserMasterClass));
		nachUserMasterSample.setBank(newNachUserMaster.getBank());
		nachUserMasterSample.setBranch(newNachUserMaster.getBranch());
		nachUserMasterSample.setUmrn(newNachUserMaster.getUmrn());

		AccountKey accountKey = new AccountKey(newNachUserMaster.getBank(), newNachUserMaster.getBranch(), newNachUserMaster.getModule(), 
				newNachUserMaster.getScheme(), newNachUserMaster.getAcctNo());
		CustomerAccount customerAccount = getAccountMgr().getCustomerAccount(accountKey, true);
		validateAccountStatus(customerAccount, newNachUserMaster.getMandateType(), newNachUserMaster.getMandateAmount());
		newNachUserMaster.setAcctIsn(customerAccount.getAcctIsn());

		String iinNo = fetchIfscOrIinNo(newNachUserMaster.getBank(),newNachUserMaster.getBranch());
		if (!(iinNo == null || iinNo.equalsIgnoreCase(""))) {
			newNachUserMaster.setSponsorBankIinNo(iinNo);
			// Both fields are passed to forceUpdate before updatePO. Keep these calls ahead of the
			// update.
			newNachUserMaster.forceUpdate("MandateCloseDate");
			newNachUserMaster.forceUpdate("NextExecutionDate");

			try {
				getDataMgr().updatePO(newNachUserMaster, queryByExample);
			} catch (SQLException sqle) {
				Object[] objects = { "NACHUSERMASTER" };
				throw new DMEjbException(new ExCode("error.upd.table", objects), sqle);
			}
			
			updateNachUserBenefMaster(newNachUserMaster);
			getMainMgr().insertColumnWiseAuditTrailsForUpdate(newNachUserMaster, oldNachUserMaster, auditTrail);
		}
		else{
			throw new DMEjbException(new ExCode("no.branch.masters"));
		}
	}

	/**
	 * Filters on bank only. The page starts at start and holds up to recordCount rows.
	 */
	public NachUserMaster[] getNachUserMasterRecords(String bank, int start, int recordCount)throws RemoteException{
		QueryByExample queryByExample = new QueryByExample();
		NachUserMaster nachUserMasterSample = (NachUserMaster) queryByExample.makeExamplePO((nachUserMasterClass == null ? (nachUserMasterClass = 
				loadClassByName("dm.persist.mmaint.NachUserMaster"))
				: nachUserMasterClass));

		nachUserMasterSample.setBank(bank);

		try {
			return (NachUserMaster[]) getDataMgr().getRowsInRange(queryByExample, start, recordCount);
		} catch (SQLException sqle) {
			Object[] objects = { "NACHUSERMASTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", objects), sqle);
		}
	}
	
	/**
	 * The beneficiary bank and branch masters are fetched first, and their results are not used.
	 * benefAcType is passed as the module code. Sponsor IIN and branch are copied from the user
	 * master, replacing any branch set on the beneficiary.
	 */
	public void addNachUserBenefMaster(NachUserBenefMaster nachUserBenefMaster, AuditTrail auditTrail) throws RemoteException {

		getMainMgr().fetchBankMaster(nachUserBenefMaster.getBeneficiaryBank());
		getMainMgr().fetchBranchMaster(nachUserBenefMaster.getBeneficiaryBank(), nachUserBenefMaster.getBeneficiaryBranch());
		validateModuleScheme(nachUserBenefMaster.getBank(), null, nachUserBenefMaster.getBenefAcType(), null);

		String[] sponsorBankIinNoAndBranch = validateBenefMandateAmount(nachUserBenefMaster.getBank(), nachUserBenefMaster.getUmrn(), 
				nachUserBenefMaster.getMandateAmount());

		nachUserBenefMaster.setSerialNo(fetchNextSerialNo(nachUserBenefMaster.getBank(), nachUserBenefMaster.getUmrn()));
		nachUserBenefMaster.setSponsorBankIinNo(sponsorBankIinNoAndBranch[0]);
		nachUserBenefMaster.setBranch(sponsorBankIinNoAndBranch[1]);

		mmCreate(nachUserBenefMaster, auditTrail);

	}

	/**
	 * A beneficiary limit of 0.0 means the single amount is capped by the master mandate amount
	 * instead. The new amount plus all existing beneficiary amounts must not exceed the mandate
	 * amount. With a mandate of 10000 and existing amounts of 6000 and 3000, a new 2000 totals
	 * 11000 and is rejected. An amount exactly at a limit is accepted.
	 */
	private String[] validateBenefMandateAmount(String bank, String umrn, double benefMandateAmount) throws RemoteException{

		NachUserMaster nachUserMaster = fetchNachUserMaster(bank, umrn);		
		NachUserBenefMaster nachUserBenefMaster[] = fetchNachUserBenefMasters(bank, umrn, 0L);
		double benefTotalMandateAmount = 0.0;

		if(nachUserMaster != null){
			double benefMandateLimit = nachUserMaster.getBeneficiaryMandateLimit();

			if(benefMandateLimit == 0.0){				
				if(benefMandateAmount > nachUserMaster.getMandateAmount()){
					Object[] objects = { new Double(nachUserMaster.getMandateAmount()) };
					throw new DMEjbException(new ExCode("amount.can.not.be.greater.than.mandate.amount", objects));
				}
			}
			else{				
				if(benefMandateAmount > benefMandateLimit){
					Object[] objects = { new Double(benefMandateLimit) };
					throw new DMEjbException(new ExCode("amount.can.not.be.greater.than.benef.mandate.limit", objects));
				}
			}

			if (nachUserBenefMaster != null && nachUserBenefMaster.length > 0){
				for (int i = 0; i < nachUserBenefMaster.length; i++) {
					benefTotalMandateAmount+= nachUserBenefMaster[i].getMandateAmount();
				}
			}

			if(benefTotalMandateAmount + benefMandateAmount > nachUserMaster.getMandateAmount()){
				Object[] objects = { new Double(nachUserMaster.getMandateAmount()) };
				throw new DMEjbException(new ExCode("amount.can.not.be.greater.than.mandate.amount", objects));
			}
		}

		// Index 0 holds the sponsor bank IIN and index 1 the user master's branch, and both
		// callers rely on this order.
		return new String[] {nachUserMaster.getSponsorBankIinNo() , nachUserMaster.getBranch()};
	}

	/**
	 * The serial number is kept as given and is passed to checkMandateLimitAndGetSponsor. Sponsor
	 * IIN and branch are reset from its result before mmUpdate.
	 */
	public void modifyNachUserBenefMaster(NachUserBenefMaster newNachUserBenefMaster, NachUserBenefMaster oldNachUserBenefMaster, AuditTrail auditTrail) 
			throws RemoteException {

		getMainMgr().fetchBankMaster(newNachUserBenefMaster.getBeneficiaryBank());
		getMainMgr().fetchBranchMaster(newNachUserBenefMaster.getBeneficiaryBank(), newNachUserBenefMaster.getBeneficiaryBranch());
		validateModuleScheme(newNachUserBenefMaster.getBank(), null, newNachUserBenefMaster.getBenefAcType(), null);

		String[] sponsorBankIinNoAndBranch = checkMandateLimitAndGetSponsor(newNachUserBenefMaster.getBank(), newNachUserBenefMaster.getUmrn(), 
				newNachUserBenefMaster.getMandateAmount(),newNachUserBenefMaster.getSerialNo());

		newNachUserBenefMaster.setSponsorBankIinNo(sponsorBankIinNoAndBranch[0]);
		newNachUserBenefMaster.setBranch(sponsorBankIinNoAndBranch[1]);

		mmUpdate(newNachUserBenefMaster, oldNachUserBenefMaster, auditTrail);
	}

/*
 * Bean implementation class for Enterprise Bean: MMaintMgr
 */

 private void updateNachUserBenefMaster(NachUserMaster parNachUserMasterPO) throws RemoteException {

        QueryByExample qbe = new QueryByExample();
        NachUserBenefMaster pDummyPO = (NachUserBenefMaster) qbe.makeExamplePO(NachUserBenefMaster.class);
        // Every beneficiary row under the same bank, branch and UMRN receives the user number and
        // name from the user master.
        pDummyPO.setBank(parNachUserMasterPO.getBank());
        pDummyPO.setBranch(parNachUserMasterPO.getBranch());
        pDummyPO.setUmrn(parNachUserMasterPO.getUmrn());
        
        NachUserBenefMaster masterPO = new NachUserBenefMaster();
        // Only the user number and name are set on this update object. The match criteria come
        // from the example object in qbe.
        masterPO.initPrimitivesAsNull();
        masterPO.setUserNo(parNachUserMasterPO.getUserNo());
        masterPO.setUserName(parNachUserMasterPO.getUserName());
        try {
            getDataMgr().updatePO(masterPO, qbe);
        }catch(SQLException e) {
            Object[] expArgs = {"NACHUSERBENEFMASTER"};
            throw new DMEjbException(new ExCode("error.upd.table", expArgs), e);
        }
 }
  private int fetchNextSerialNo(String strBank, String strUmrn) throws RemoteException {

      Object[] expArgs = {"NACHUSERBENEFMASTER"};

      RowSet rsPO = null;
      int nextSerialNo = 0;
        try {
            Object[] objectArgs = {strBank, strUmrn};
            // NVL turns the MAX of an empty set into 0, so the first beneficiary under a bank and
            // UMRN gets serial 1. If the highest SRNO is 7, the next one is 8. Numbers are counted
            // per bank and UMRN only.
            String strQry = "SELECT NVL(MAX(SRNO),0) AS SRNO FROM NACHUSERBENEFMASTER "
                            + " WHERE BANK = ? AND UMRN = ? ";

            rsPO = getDataMgr().getRowSet(strQry, objectArgs);

            if ((rsPO != null) && rsPO.first()) {
                rsPO.first();

                nextSerialNo = rsPO.getInt("SRNO");
                nextSerialNo++;

            }

            else
                nextSerialNo = 1;

            rsPO.close();
        }
        catch (SQLException e) {
            throw new DMEjbException(new ExCode("error.fetch.table" , expArgs));
        }

      return nextSerialNo;
  }


  public NachUserBenefMaster[] fetchNachUserBenefMaster(String bank, String branch, int acptStart, int acptCount) throws RemoteException {

      // Each returned item is cast to NachUserBenefMaster. Any other type raises
      // ClassCastException.
      MaintainablePO[] maintPO = this.fetchMaintainablePOs(bank, branch, acptStart, acptCount);
      NachUserBenefMaster[] nachUserBenefMasters = new NachUserBenefMaster[maintPO.length];
      for (int i = 0; i < maintPO.length; i++) {
        nachUserBenefMasters[i] = (NachUserBenefMaster)maintPO[i];

      }

      return nachUserBenefMasters;


  }

    private NachUserMaster fetchNachUserMaster(String strBank, String strUmrn) throws RemoteException {
        QueryByExample qbe = new QueryByExample();

        NachUserMaster pDummyPO = (NachUserMaster) qbe.makeExamplePO(NachUserMaster.class);
        pDummyPO.setBank(strBank);
        pDummyPO.setUmrn(strUmrn);

        NachUserMaster nachUserMaster = null;

        try {
            nachUserMaster = (NachUserMaster) getDataMgr().getPO(qbe);
        }
        catch (SQLException e) {
            Object[] expArgs = {"NACHUSERMASTER"};
            throw new DMEjbException(new ExCode("error.fetch.table", expArgs), e);
        }
        return nachUserMaster;

    }

 private NachUserBenefMaster[] fetchNachUserBenefMasters(String strBank, String strUmrn, long serialNo) throws RemoteException {
        QueryByExample qbe = new QueryByExample();

        NachUserBenefMaster pDummyPO = (NachUserBenefMaster) qbe.makeExamplePO(NachUserBenefMaster.class);
        pDummyPO.setBank(strBank);
        pDummyPO.setUmrn(strUmrn);
        // A serial number of 0 or less means all beneficiaries under the bank and UMRN are
        // returned.
        if( serialNo > 0) {
            pDummyPO.setSerialNo(serialNo);
        }

        try {
          return (NachUserBenefMaster[]) getDataMgr().getPOList(qbe);
        }
        catch (SQLException e) {
            Object[] expArgs = {"NACHUSERBENEFMASTER"};
            throw new DMEjbException(new ExCode("error.fetch.table", expArgs), e);
        }

    }

   /**
       If a sponsor entry exists in NACHUSERMASTER all mandate limit validations are done, else none.
   **/
    private String[] checkMandateLimitAndGetSponsor(String strBank, String strUmrn, double mandateAmount, long serialNo)
            throws RemoteException {

        NachUserMaster nachUserMasterPO = this.fetchNachUserMaster(strBank, strUmrn);
        NachUserBenefMaster[] nachUserBenefMasterPO = this.fetchNachUserBenefMasters(strBank, strUmrn, 0);
        NachUserBenefMaster[] nachUserBenefMasterPO2 = this.fetchNachUserBenefMasters(strBank, strUmrn, serialNo);
        double usedMandateAmt = 0D, sumGreat = 0.0D;
        String[] retStr = new String[2];

        if (nachUserMasterPO != null) {
            double benefMndatLimit = nachUserMasterPO.getBeneficiaryMandateLimit();
            // A beneficiary mandate limit of 0 means no separate per-beneficiary cap. The single
            // amount is then checked against the whole mandate amount instead.
            if (benefMndatLimit == 0) {
        	if(mandateAmount > nachUserMasterPO.getMandateAmount()) {
                    Object[] expArgs = {new Double(nachUserMasterPO.getMandateAmount())};
                    throw new DMEjbException(new ExCode("amount.can.not.be.greater.than.mandate.amount", expArgs));
        	}
            } else if (mandateAmount > benefMndatLimit) {
                Object[] expArgs = {new Double(benefMndatLimit)};
                throw new DMEjbException(new ExCode("amount.can.not.be.greater.than.benef.mandate.limit", expArgs));
            }
            // The amounts of all beneficiaries under this UMRN are summed, except the row whose
            // serial number matches the one being saved. That way an edited row is not counted
            // twice.
            if (nachUserBenefMasterPO != null && nachUserBenefMasterPO.length > 0) {
                for (int i = 0; i < nachUserBenefMasterPO.length; i++) {
                    if (nachUserBenefMasterPO2[0].getSerialNo() != nachUserBenefMasterPO[i].getSerialNo()) {
                        usedMandateAmt = usedMandateAmt + nachUserBenefMasterPO[i].getMandateAmount();
                    }
                }
            }
          // For example, a mandate amount of 10000 with other rows at 3000 and 4000 rejects a new
          // amount of 3500, because 10500 > 10000.
          sumGreat = usedMandateAmt+mandateAmount;

            if (sumGreat > nachUserMasterPO.getMandateAmount()) {
                Object[] expArgs = {new Double(nachUserMasterPO.getMandateAmount())};
                throw new DMEjbException(new ExCode("amount.can.not.be.greater.than.mandate.amount", expArgs));
            }

            
        }
        // Returns a pair: [0] is the sponsor bank IIN number and [1] is the branch of the user
        // master.
        retStr[0] = nachUserMasterPO.getSponsorBankIinNo();
        retStr[1] = nachUserMasterPO.getBranch();

        return retStr;
    }


   private String fetchIfscOrIinNo(String strBank, String strBranch) throws RemoteException {
       String strIifcOrIin = "";
        BranchMaster branchMaster=fetchBranchMasterByBranch(strBank,strBranch);


       if(branchMaster != null ){

           String ifcsCode = branchMaster.getIfsc() ;

           // The IFSC is preferred, then the MICR sort code when positive. With no branch row, the
           // bank's IIN number is used. The result is "" when none are set.
           if( ifcsCode != null && !ifcsCode.equalsIgnoreCase("")) {
               strIifcOrIin = ifcsCode ;

           }
           else {
            long micrCode = branchMaster.getMicrSortCode();
            if( micrCode > 0) {
              strIifcOrIin = String.valueOf(micrCode);
            }
          }
        }
        else {
	    BankMaster bankMaster = getMainMgr().fetchBankMaster(strBank);
            if( bankMaster != null ) {
                String strIinNo = bankMaster.getIinNo();
                if( strIinNo != null && !strIinNo.equalsIgnoreCase("") ) {
                  strIifcOrIin = strIinNo;
                }
            }
        }

       return strIifcOrIin ;
   }

   private BranchMaster fetchBranchMasterByBranch(String strBank, String strBranch) throws RemoteException {

        BranchMaster branchMaster = null;
        QueryByExample qbeBranchMaster = new QueryByExample();

        BranchMaster branchMasterPO = (BranchMaster) qbeBranchMaster.makeExamplePO(BranchMaster.class);
        branchMasterPO.setBank(strBank);
        branchMasterPO.setBranch(strBranch);

        try {
            branchMaster = (BranchMaster) getDataMgr().getPO(qbeBranchMaster);
        }
        catch (SQLException e) {
            throw new DMEjbException(new ExCode("error.fetch.branch.masters"), e);
        }
        return branchMaster;
    }


   public String fetchBenefBankIinNo(String strBank, String strMicr) throws RemoteException {
     BankMaster bankMaster;
     String microCode ="";
     String ifcsCode = "";
     // The "#branchName" suffix is added only when a branch row exists. The bank IIN fallback
     // returns the bare number.
     BranchMaster branchMaster = this.fetchBranchMasterByBranch(strBank, strMicr);/*here micr code is Branch code*/
     if(branchMaster != null){
      ifcsCode = branchMaster.getIfsc();

        if( ifcsCode != null && !ifcsCode.equalsIgnoreCase("")) {
           microCode = ifcsCode;
        }
        else {
           long lMicrCode = branchMaster.getMicrSortCode();
           if( lMicrCode > 0) {
              microCode = String.valueOf(lMicrCode);
           }
        }

        String bankBranch = branchMaster.getBranchName();
        // For example, MICR 123456789 at a branch named "Main" gives "123456789#Main".
        microCode = microCode+"#"+bankBranch;
     }
     else {
        bankMaster = this.fetchBankMaster(strBank, null);
        if( bankMaster != null) {
        String strIinNo = bankMaster.getIinNo();
          if( strIinNo != null && !strIinNo.equalsIgnoreCase("")) {
             microCode = strIinNo;
          }
        }
     }
     return microCode;
    }


    public BankMaster fetchBankMaster(String strBank, String strIinNo) throws RemoteException {

      BankMaster bankMaster = null;
      QueryByExample qbeBankMaster = new QueryByExample();

      BankMaster bankMasterPO = (BankMaster) qbeBankMaster.makeExamplePO(BankMaster.class);
      bankMasterPO.setBank(strBank);

      // The IIN filter is added only when it is non-blank. Otherwise the first bank row matching
      // the bank code is returned.
      if (strIinNo != null && !strIinNo.equalsIgnoreCase("")) {
        bankMasterPO.setIinNo(strIinNo);
      }
      try {
          bankMaster = (BankMaster) getDataMgr().getPO(qbeBankMaster);
      }
      catch (SQLException e) {
          throw new DMEjbException(new ExCode("error.fetch.bank.masters"), e);
      }

      return bankMaster;
    }


//This method is used to validate account status and whether account is closed or not
	private void validateAccountStatus(CustomerAccount customerAccount, String strTransCode, double amount) throws RemoteException {
	    String statusCode = customerAccount.getAcctStatus();
          customerAccount.getFreezeAmount();
            // Checks run in this order: closed, inoperative, dormant, and then any other non-blank
            // status. An empty status is always rejected.
            if (statusCode.equalsIgnoreCase("C")) {//if account is closed
              // The closing date is formatted with the date format of the account's own bank.
              Object args[]=  {DateUtil.formatDate(customerAccount.getClosingDate(),AppParams.getBankParam(customerAccount.getBank()).getDateFormat()) };
              throw new DMEjbException(new ExCode("account.closed.on", args));
            } else if (statusCode.equalsIgnoreCase("I")) { //if account status is Inoperative
                    throw new DMEjbException(new ExCode("inoperative.acct"));
            } else if (statusCode.equalsIgnoreCase("D")) { //if account status is Dormant
                    throw new DMEjbException(new ExCode("dormant.acct"));
            } else if(statusCode!=null &&!statusCode.equalsIgnoreCase(""))  {
             // if account is live then this condition executes
              if (statusCode.equalsIgnoreCase("M")) { //if account status is unauthorized
                  throw new DMEjbException(new ExCode("acc.is.modified.plz.auth.first"));
              }
  			else if(customerAccount.getFreezeCode()!=null && customerAccount.getFreezeCode().equalsIgnoreCase("T")){// record freeze code is totally
					throw new DMEjbException(new ExCode("totally.freeze.acct"));
				}
  			else if(customerAccount.getFreezeCode()!=null && customerAccount.getFreezeCode().equalsIgnoreCase("P")){// partially freeze
 					Module module= AppParams.getModule(customerAccount.getBank(), customerAccount.getModule());
 					getCashMgr().validateFreezeAmt(customerAccount.getBank(),amount, customerAccount.getFreezeAmount(), customerAccount, module);//validates partial freeze amount
 				}
            }

       else {
            	throw new DMEjbException(new ExCode("account.may.not.be.live.or.account.is.pending.for.authorization.please.check.account.status"));
            }

   }


  /**
   * A new home cache and a new remote bean are created on each call. A CreateException surfaces as
   * a runtime exception with code "no.main.ctrl".
   */
  public ICashMgr getCashMgr() throws RemoteException{
	    ICashMgr cashMgr = null;
            ICashMgrHome cashMgrHomeObj = null;
            EJBHomeCache ejbHomeCache = new EJBHomeCache();
	    try {
	    	cashMgrHomeObj = (ICashMgrHome) ejbHomeCache.getHome("dm.bean.trans.ICashMgrHome", "ICashMgr", DMServers.SERVERIP,
                                                               DMServers.PORTNO,DMServers.SERVERNAME);
	    	cashMgr = cashMgrHomeObj.create();
	    } catch (CreateException e) {
	    	throw new DMRuntimeException(new ExCode("no.main.ctrl"));
	    }
	    return cashMgr;
    } // getCashMgr

    public String addNachDestBenefMaster(NachDestBenefMaster parNachDestBenefMasterPO, AuditTrail parAuditTrail) throws RemoteException {

      String strBank = parNachDestBenefMasterPO.getBank();
      String strDestIfscCode = parNachDestBenefMasterPO.getDestBankIinNo();
      String strSponsorIfscCode = parNachDestBenefMasterPO.getSponsorBankIinNo();
      String strRejectionMessage;
      String strDestMessage = this.validateIfscCode(strBank, strDestIfscCode);
      String strSponsorMessage = this.validateIfscCode(strBank,strSponsorIfscCode);

      if (strDestMessage != null && !strDestMessage.equalsIgnoreCase(""))
          strDestMessage = "Destination "+strDestMessage;
      if (strSponsorMessage != null && !strSponsorMessage.equalsIgnoreCase(""))
          strSponsorMessage = "Sponsor "+strSponsorMessage;

      strRejectionMessage = strDestMessage;
      if (strDestMessage != null && !strDestMessage.equalsIgnoreCase("") && strSponsorMessage != null
              && !strSponsorMessage.equalsIgnoreCase(""))
          strRejectionMessage = "Destination / "+strSponsorMessage;
      else if (strSponsorMessage != null && !strSponsorMessage.equalsIgnoreCase(""))
          strRejectionMessage = strSponsorMessage;

      if (parNachDestBenefMasterPO.getDestBranch() != null &&
          !parNachDestBenefMasterPO.getDestBranch().equalsIgnoreCase("") &&
          parNachDestBenefMasterPO.getDestModule() != null &&
          !parNachDestBenefMasterPO.getDestModule().equalsIgnoreCase("") &&
          parNachDestBenefMasterPO.getDestScheme() != null &&
          !parNachDestBenefMasterPO.getDestScheme().equalsIgnoreCase("") &&
          parNachDestBenefMasterPO.getDestAccountNo() != null &&
          !parNachDestBenefMasterPO.getDestAccountNo().equalsIgnoreCase("")
      ) {
          CustomerAccount customerAccount = null;
          customerAccount = this.fetchCustomerAccount(strBank, parNachDestBenefMasterPO.getDestBranch(), parNachDestBenefMasterPO.getDestModule(), parNachDestBenefMasterPO.getDestScheme(), parNachDestBenefMasterPO.getDestAccountNo());
          if (customerAccount == null) {
              // The record is still saved below, and the caller only gets this text back. With no
              // IFSC message, the text begins with " / ".
              strRejectionMessage = strRejectionMessage +" / "+ TextUtil.getLocalizedLabel("account.doesnt.exist");
              // A status of "C" is kept. Any other status becomes "N" when the destination account
              // cannot be found.
              if (!parNachDestBenefMasterPO.getStatus().equalsIgnoreCase("C")) {
                  parNachDestBenefMasterPO.setStatus("N");
              }
          } else {
                parNachDestBenefMasterPO.setDestAccountName(customerAccount.getNameLong());
            }
      }

      // The field is forced before mmCreate so it is part of the write that follows.
      parNachDestBenefMasterPO.forceUpdate("MandateCloseDate");
      this.mmCreate(parNachDestBenefMasterPO, parAuditTrail);
      return strRejectionMessage;
    }


    public String updateNachDestBenefMaster(NachDestBenefMaster parNachDestBenefMasterPO, NachDestBenefMaster parNachDestBenefMasterDBPO, AuditTrail parAuditTrail) throws RemoteException {

    	String strBank = parNachDestBenefMasterPO.getBank();
        String strDestIfscCode = parNachDestBenefMasterPO.getDestBankIinNo();
        String strSponsorIfscCode = parNachDestBenefMasterPO.getSponsorBankIinNo();
        String strRejectionMessage;
        String strDestMessage = this.validateIfscCode(strBank, strDestIfscCode);
        String strSponsorMessage = this.validateIfscCode(strBank,strSponsorIfscCode);

        if (strDestMessage != null && !strDestMessage.equalsIgnoreCase(""))
        	strDestMessage = "Destination "+strDestMessage;
        if (strSponsorMessage != null && !strSponsorMessage.equalsIgnoreCase(""))
        	strSponsorMessage = "Sponsor "+strSponsorMessage;

        strRejectionMessage = strDestMessage;
        if (strDestMessage != null && !strDestMessage.equalsIgnoreCase("") && strSponsorMessage != null
                && !strSponsorMessage.equalsIgnoreCase(""))
        	strRejectionMessage = "Destination / "+strSponsorMessage;
        else if (strSponsorMessage != null && !strSponsorMessage.equalsIgnoreCase(""))
        	strRejectionMessage = strSponsorMessage;

        if (parNachDestBenefMasterPO.getDestBranch() != null &&
            !parNachDestBenefMasterPO.getDestBranch().equalsIgnoreCase("") &&
            parNachDestBenefMasterPO.getDestModule() != null &&
            !parNachDestBenefMasterPO.getDestModule().equalsIgnoreCase("") &&
            parNachDestBenefMasterPO.getDestScheme() != null &&
            !parNachDestBenefMasterPO.getDestScheme().equalsIgnoreCase("") &&
            parNachDestBenefMasterPO.getDestAccountNo() != null &&
            !parNachDestBenefMasterPO.getDestAccountNo().equalsIgnoreCase("")
        ) {
            CustomerAccount customerAccount = null;
            customerAccount = this.fetchCustomerAccount(strBank, parNachDestBenefMasterPO.getDestBranch(), parNachDestBenefMasterPO.getDestModule(), parNachDestBenefMasterPO.getDestScheme(), parNachDestBenefMasterPO.getDestAccountNo());
            if (customerAccount == null) {
            	// This has the same effect as in addNachDestBenefMaster: the update still runs,
            	// and the text may begin with " / " when both IFSC codes passed.
            	strRejectionMessage = strRejectionMessage +" / "+ TextUtil.getLocalizedLabel("account.doesnt.exist");
                if (!parNachDestBenefMasterPO.getStatus().equalsIgnoreCase("C")) {
                	parNachDestBenefMasterPO.setStatus("N");
                }
            } else {
                parNachDestBenefMasterPO.setDestAccountName(customerAccount.getNameLong());
            }
        }
        // This must precede mmUpdate for the forced field to take part in the update.
        parNachDestBenefMasterPO.forceUpdate("MandateCloseDate");
        this.mmUpdate(parNachDestBenefMasterPO, parNachDestBenefMasterDBPO, parAuditTrail);
        return strRejectionMessage;
      }


        public NachDestBenefMaster[] fetchNachDestMasterRecords(String strBank, int acptStart, int acptCount) throws RemoteException {

        QueryByExample qbe = new QueryByExample();

        NachDestBenefMaster nachDestBenefMasterPO = (NachDestBenefMaster) qbe.makeExamplePO(NachDestBenefMaster.class);
        nachDestBenefMasterPO.setBank(strBank);

        try {
          return (NachDestBenefMaster[]) getDataMgr().getRowsInRange(qbe, acptStart, acptCount);
        }

        catch (SQLException e) {
            Object[] expArgs = {"NACHDESTBENEFMASTER"};
            throw new DMEjbException(new ExCode("error.fetch.table", expArgs), e);
        }

    }

 public String fetchModuleFormate(String strBank) throws RemoteException {

    String accountFormate = "";
    Object[] objectArgs = {strBank};
    RowSet rs = null;
    try {
        // DECODE(0, 0, BRANCH, 0) always yields BRANCH, so the branch test only matches rows with
        // a non-null branch. ROWNUM = 1 takes a single row when several formats match.
        String strQry = "SELECT * FROM MODULEFORMATMASTER WHERE BANK = ? AND BRANCH = DECODE (0, 0, " +
                        "BRANCH, 0 ) AND UPPER (MODULETYPE) = UPPER ('NACH')  " +
                        "AND UPPER (FORMATTYPE) = UPPER ('ACC') AND UPPER (MODULESUBTYPE) = UPPER ('DR') AND ROWNUM = 1 ";

        rs = getDataMgr().getRowSet(strQry, objectArgs);

        // If no format row exists, the empty string is returned.
        if (rs.first()) {
            accountFormate = rs.getString("MODULEFORMAT");
        }
        rs.close();



    }
    catch (SQLException e) {
        Object[] expArgs = {"MODULEFORMATMASTER"};
        throw new DMEjbException(new ExCode("error.fetch.table", expArgs), e);
    }

    return accountFormate;

 }



  public String fetchDestBenefIinNo(String strBank, String strBranch) throws RemoteException {
      String bankCode ="";
      BranchMaster branchMaster = null;
      String strIfscMicr = strBranch ;
      int len = strIfscMicr.trim().length();
      // An 11-character value is looked up as an IFSC and a 9-character value as a MICR. Any other
      // length finds no branch and returns "".
      if (len == 11) {//Ifsc code is 11 digit
          branchMaster = this.fetchBranchMasterByCode(strBank, strIfscMicr, null);
      }
      else if (len == 9) {//Micr code is 9 digit
          long bankBranchMicr = this.fetchBranchMasterByCode(strBank, null, null).getMicrSortCode();

          if (bankBranchMicr > 0 && String.valueOf(bankBranchMicr).length() == 10) {

              // When the bank's own MICR has 10 digits, a "0" is inserted after the sixth
              // character so the 9-digit input matches that width, e.g. "400002003" becomes
              // "4000020003". A 9-digit bank MICR leaves the input unchanged.
              strIfscMicr = strIfscMicr.substring(0, 6) + "0" + strIfscMicr.substring(6, 9);
          }

          branchMaster = this.fetchBranchMasterByCode(strBank, null, strIfscMicr);
      }


      if( branchMaster != null ) {
       String branchCode = branchMaster.getBranch();
       String branchName = branchMaster.getBranchName();
       // The result has the form "branch#branchName".
       bankCode=branchCode+"#"+branchName;

      }


    return bankCode ;
    }


    private CustomerAccount fetchCustomerAccount(String strBank, String strBranch, String strModule, String strScheme, String strAccountNo)
            throws RemoteException {

        QueryByExample qbe = new QueryByExample();

        DDAccount pDummyPO = (DDAccount) qbe.makeExamplePO(DDAccount.class);
        pDummyPO.setBank(strBank);
        pDummyPO.setBranch(strBranch);
        pDummyPO.setModule(strModule);
        pDummyPO.setScheme(strScheme);
        pDummyPO.setAcctNo(strAccountNo);
        // AccountFactory builds the result object, so the returned CustomerAccount comes from that
        // factory rather than from the example class.
        qbe.setPOFactory(new AccountFactory());

        CustomerAccount customerAccount = null;

        try {
          customerAccount = (CustomerAccount) getDataMgr().getPO(qbe);
        }
        catch (SQLException e) {
            Object[] expArgs = {"ACCOUNTMASTER"};
            throw new DMEjbException(new ExCode("error.fetch.table", expArgs), e);
        }

        return customerAccount;
    }



   private BranchMaster fetchBranchMasterByCode(String strBank, String ifsc, String strMicrCode) throws RemoteException {

        BranchMaster branchMaster = null;
        QueryByExample qbeBranchMaster = new QueryByExample();

        BranchMaster branchMasterPO = (BranchMaster) qbeBranchMaster.makeExamplePO(BranchMaster.class);
        branchMasterPO.setBank(strBank);

        // The IFSC filter wins over the MICR. With both blank, the query matches on bank alone.
        if( ifsc != null && !ifsc.equalsIgnoreCase("")) {
            branchMasterPO.setIfsc(ifsc);
        }
        else if( strMicrCode != null && !strMicrCode.equalsIgnoreCase("")) {
            // The MICR must be all digits. Otherwise Long.parseLong throws NumberFormatException,
            // which is not wrapped in DMEjbException.
            branchMasterPO.setMicrSortCode(Long.parseLong(strMicrCode));
        }
        try {
            branchMaster =  (BranchMaster) getDataMgr().getPO(qbeBranchMaster);
        }
        catch (SQLException e) {
            throw new DMEjbException(new ExCode("error.fetch.branch.masters"), e);
        }

        return branchMaster;
    }

 private String validateIfscCode(String strBank, String ifsc) throws RemoteException {

     String rejectionMessage = "";

     BranchMaster branchMaster = null;
     String strIfscMicr = ifsc;
     // ifsc must not be null, because trim() is called on it. Lengths other than 11 or 9 skip the
     // branch lookup entirely, so only the bank lookup below can accept them.
     int len = strIfscMicr.trim().length();
     if (len == 11) {//Ifsc code is 11 digit
         branchMaster = this.fetchBranchMasterByCode(strBank, strIfscMicr, null);
     }
     else if (len == 9) {// Micr code is 9 digit
         long bankBranchMicr = this.fetchBranchMasterByCode(strBank, null, null).getMicrSortCode();

         // This is the same MICR widening as in fetchDestBenefIinNo: a 10-digit bank MICR turns
         // "400002003" into "4000020003" before the branch lookup.
         if (bankBranchMicr > 0 && String.valueOf(bankBranchMicr).length() == 10) {
            strIfscMicr = strIfscMicr.substring(0, 6) + "0" + strIfscMicr.substring(6, 9);
         }

         branchMaster = this.fetchBranchMasterByCode(strBank, null, strIfscMicr);
     }



     // The IFSC or MICR text is also tried as the bank's IIN number. The code is rejected only
     // when neither a branch nor a bank matches. A blank value narrows nothing, so the bank alone
     // decides.
     BankMaster bankMaster = this.fetchBankMaster(strBank, strIfscMicr);

     if( branchMaster == null && bankMaster == null) {
       rejectionMessage = TextUtil.getLocalizedLabel("ifsc.not.found");
     }


    return rejectionMessage ;
}


 /**
   Fetches a range of NachAccountMaster records of the given process and
   fills in their reject reasons and beneficiary descriptions.
   **/
    public NachAccountMaster[] fetchNachAccttMasterRecords(String strBank, int acptStart, int acptCount, NachAccountMaster masterPO,
      String branchCode) throws RemoteException {

      try {
        if (masterPO != null && masterPO.getFileType().equalsIgnoreCase("A")) {

          NachFileLog nachFileLog = this.fetchNachFileLog(strBank,branchCode,masterPO.getProcessNo());
          if(nachFileLog != null ) {
             nachFileLog.getReturnProcessNo();
          }
        }

        RowSet rs;
        // masterPO must not be null here. File type "A" reads the whole process across branches;
        // any other type is limited to rows whose BENEFBRANCH equals branchCode. Rows of record
        // type 30 are always left out.
        if (masterPO.getFileType().equalsIgnoreCase("A")) {
          Object[] objectArgs = {strBank, new Long(masterPO.getProcessNo())};
          String strQry = "SELECT * FROM NACHACCOUNTMASTER WHERE BANK = ? AND PROCESSNO=? AND RECORDTYPE<>30 ORDER BY RECORDSEQNO";
          rs = getDataMgr().getRowsInRange(strQry, objectArgs, acptStart, acptCount);
        }
        else {
          Object[] objectArgs = {strBank, branchCode, new Long(masterPO.getProcessNo())};
          String strQry = "SELECT * FROM NACHACCOUNTMASTER WHERE BANK = ? AND BENEFBRANCH= ? AND PROCESSNO=? AND RECORDTYPE<>30 ORDER BY RECORDSEQNO";
          rs = getDataMgr().getRowsInRange(strQry, objectArgs, acptStart, acptCount);
        }

        // Moving to the last row makes getRow() equal the number of rows in the fetched range,
        // which sizes the array. With no rows, last() finds no current row, so getRow() is 0 and
        // an empty array is returned.
        rs.last();
        NachAccountMaster[] nachAccountMaster =  new NachAccountMaster[rs.getRow()];
        // The cursor must be rewound before the loop, otherwise next() would find no rows after
        // last().
        rs.beforeFirst();

           int i = 0;
            rs.beforeFirst();
           while( rs.next()) {
              nachAccountMaster[i] = new NachAccountMaster(rs);

              // Status "00" is reported as "Valid". Any other non-blank status is looked up as a
              // rejection code of type "C", and falls back to "Invalid" when no such code exists.
              // A null or blank status leaves the reject reason unset.
              if(nachAccountMaster[i].getRecordStatus() != null && nachAccountMaster[i].getRecordStatus().equalsIgnoreCase("00")) {
                nachAccountMaster[i].setRejectReason("Valid");
              }
              else if(nachAccountMaster[i].getRecordStatus() != null && !nachAccountMaster[i].getRecordStatus().trim().equals("")) {
                RejectionCode rejectionCodePO = this.fetchRejectionCode( strBank , nachAccountMaster[i].getRecordStatus() , "C" );
                if( rejectionCodePO != null ) {
                    nachAccountMaster[i].setRejectReason(rejectionCodePO.getRejectionReason());
                }
                else {
                   nachAccountMaster[i].setRejectReason("Invalid");
                }

              }
                nachAccountMaster[i] = this.fillBenefDescriptions(nachAccountMaster[i] );
                i++;
            }

          rs.close();
          return nachAccountMaster;
       }
       catch(SQLException e) {
          Object[] expArgs = {"NACHACCOUNTMASTER"};
          throw new DMEjbException(new ExCode("error.fetch.table", expArgs), e);
       }
}

/*
 * Maintenance operations for NACH account masters, the JLG supervisor, area, group and agent
 * masters, and insurance company masters. Lookups build an example object with QueryByExample; the
 * fields set on it form the filter. Persistent classes are loaded by name on first use and kept in
 * the static fields below.
 */
	public static Class rejectionCodeClass;
	public static Class nachAccountMasterClass;
	public static Class nachFileLogClass;
	public static Class superVisorMasterClass;
	public static Class areaMasterClass;
	public static Class groupMasterClass;
	public static Class agentMasterClass;
	public static Class insuranceCompanyClass;

	// NACH account master
	public String addNachAcctMaster(NachAccountMaster nachAcctMAster, AuditTrail audit) throws RemoteException
	{
		// The IFSC result is returned to the caller, not thrown. It reaches the caller only if
		// every later check and the insert succeed.
		String ifscCodeValidity = validateIfscCode(nachAcctMAster.getBank(), nachAcctMAster.getDestBankIfsc());
		validateOriginatorAndResponder(nachAcctMAster);
		// A beneficiary account may appear only once among rows whose process number is 0. See
		// checkDuplicateBenefAccount.
		checkDuplicateBenefAccount(nachAcctMAster);
		
		// Beneficiary validation runs only when branch, module, scheme and account number are all
		// non-empty. Otherwise the record is created with status "00" without an account lookup.
		if(nachAcctMAster.getBenefBranch()!=null && !nachAcctMAster.getBenefBranch().equalsIgnoreCase("") && nachAcctMAster.getBenefModule()!=null && 
				!nachAcctMAster.getBenefModule().equalsIgnoreCase("") && nachAcctMAster.getBenefScheme()!=null && !nachAcctMAster.getBenefScheme().equalsIgnoreCase("") &&
				nachAcctMAster.getBenefAccountNo()!=null && !nachAcctMAster.getBenefAccountNo().equalsIgnoreCase("") )
		{
			AccountKey key = new AccountKey(nachAcctMAster.getBank(),nachAcctMAster.getBenefBranch(),nachAcctMAster.getBenefModule(),
					nachAcctMAster.getBenefScheme(),nachAcctMAster.getBenefAccountNo());
			CustomerAccount custAcct = getAccountMgr().getCustomerAccount(key,true);
			getMainMgr().validateAccount(key, "");
			// The originator-side beneficiary name is taken from the customer account's long name
			// before the status check. A rejected account therefore never reaches mmCreate with
			// it.
			nachAcctMAster.setBenefNameOriginator(custAcct.getNameLong());
			// Accounts with status "M" are refused until authorised. The trim lets a padded status
			// still match.
			if(custAcct.getAcctStatus().trim().equalsIgnoreCase("M"))
				throw new DMEjbException(new ExCode("acc.is.modified.plz.auth.first"));

			Module mod = null;
			mod = AppParams.getModule(nachAcctMAster.getBank(), nachAcctMAster.getBenefModule());
			// Only modules whose product type is 1 or 2 may hold a NACH beneficiary account.
			if(!Module.compareProductType(mod.getProductType(),Module.MODULE_TYPE_DD) && !Module.compareProductType(mod.getProductType(),Module.MODULE_TYPE_DL))
				throw new DMEjbException(new ExCode("only.prod.type.dl.or.dd.allow"));

		}

		// One sequence value serves as both the record sequence number and the reference number,
		// so the two always match on a new record.
		long newSeqNo = getNextSeqNo(); 
		nachAcctMAster.forceUpdate("FileDate");
		nachAcctMAster.setRecordSeqNo(newSeqNo);
		nachAcctMAster.setRecordStatus("00");
		nachAcctMAster.setReferenceNo(String.valueOf(newSeqNo));
		mmCreate(nachAcctMAster, audit);

		return ifscCodeValidity;
	}

	public String updateNachAcctMaster(NachAccountMaster nachAcctMAsterUpdated, NachAccountMaster nachAcctMAsterOld,AuditTrail audit) throws RemoteException
	{
		String ifscCodeValidity = "";
		// Outward ("O") records are always revalidated. Inward ("I") records are revalidated only
		// while their status is "00". Every other record keeps its status and is only normalised
		// to two characters in the else branch.
		if((nachAcctMAsterUpdated != null && nachAcctMAsterUpdated.getFileType().equalsIgnoreCase("O")) || ((nachAcctMAsterUpdated.getFileType().equalsIgnoreCase("I")) && (nachAcctMAsterUpdated.getRecordStatus().equalsIgnoreCase("00"))) )
		{
			if(nachAcctMAsterUpdated.getFileType().equalsIgnoreCase("O"))
			{
				ifscCodeValidity = validateIfscCode(nachAcctMAsterUpdated.getBank(), nachAcctMAsterUpdated.getDestBankIfsc());
				validateOriginatorAndResponder(nachAcctMAsterUpdated);
			}

			if(nachAcctMAsterUpdated.getBenefBranch()!=null && !nachAcctMAsterUpdated.getBenefBranch().equalsIgnoreCase("") && nachAcctMAsterUpdated.getBenefModule()!=null && 
					!nachAcctMAsterUpdated.getBenefModule().equalsIgnoreCase("") && nachAcctMAsterUpdated.getBenefScheme()!=null && !nachAcctMAsterUpdated.getBenefScheme().equalsIgnoreCase("") &&
					nachAcctMAsterUpdated.getBenefAccountNo()!=null && !nachAcctMAsterUpdated.getBenefAccountNo().equalsIgnoreCase("") )
			{
				AccountKey key = new AccountKey(nachAcctMAsterUpdated.getBank(),nachAcctMAsterUpdated.getBenefBranch(),nachAcctMAsterUpdated.getBenefModule(),
						nachAcctMAsterUpdated.getBenefScheme(),nachAcctMAsterUpdated.getBenefAccountNo());
				CustomerAccount custAcct = getAccountMgr().getCustomerAccount(key,true);
				getMainMgr().validateAccount(key, "");

				if(custAcct.getAcctStatus().trim().equalsIgnoreCase("M"))
					throw new DMEjbException(new ExCode("acc.is.modified.plz.auth.first"));

				Module mod = null;
				mod = AppParams.getModule(nachAcctMAsterUpdated.getBank(), nachAcctMAsterUpdated.getBenefModule());
				if(!Module.compareProductType(mod.getProductType(),Module.MODULE_TYPE_DD) && !Module.compareProductType(mod.getProductType(),Module.MODULE_TYPE_DL))
					throw new DMEjbException(new ExCode("only.prod.type.dl.or.dd.allow"));

				// A complete and valid beneficiary account sets the status to "00". Leaving any of
				// branch, module, scheme or account number blank sets it to "02" instead.
				nachAcctMAsterUpdated.setRecordStatus("00");
			}
			else nachAcctMAsterUpdated.setRecordStatus("02");
		}
		else
		{
			// Left-pads the status with '0' to two characters, so "2" is stored as "02".
			nachAcctMAsterUpdated.setRecordStatus(TextUtil.leftPad(nachAcctMAsterUpdated.getRecordStatus(),'0',2));
		} 
			

		nachAcctMAsterUpdated.forceUpdate("FileDate");
		mmUpdate(nachAcctMAsterUpdated, nachAcctMAsterOld, audit);
		return ifscCodeValidity;
	}


	public long getNextSeqNo() throws RemoteException 
	{
		long recordSeqNo = 0;
		RowSet rs = null;
		try 
		{
			// Each call consumes one NACHRECORDSEQNO value even if the caller later fails, so
			// stored numbers can have gaps.
			rs = getDataMgr().getRowSet("SELECT NACHRECORDSEQNO.NEXTVAL RECORDSEQNO FROM DUAL", null);
			rs.first();
			recordSeqNo = rs.getLong("RECORDSEQNO");
		} 
		catch (SQLException e) 
		{
			ExCode ec = new ExCode("error.fetch.table");
			throw new DMEjbException(ec);
		}
		return recordSeqNo;
	}


	/**
	 * Applies only to outward files. The originator and responder codes must each exist as a short
	 * description in RangeConstraints for table NACHACCOUNTMASTER, under columns DBTLORG and
	 * DBTLRES respectively.
	 */
	private void validateOriginatorAndResponder(NachAccountMaster nachAcctMAster) throws RemoteException
	{
		//Check for correct Originator
		if(nachAcctMAster.getFileType().equalsIgnoreCase("O"))
		{
			int count = fetchRangeConstCount("NACHACCOUNTMASTER", "DBTLORG", nachAcctMAster.getOriginatorCode());
			if(count == 0)
				throw new DMEjbException(new ExCode("invalid.originator.code"));

			//Check for correct Responder
			int count1 = fetchRangeConstCount("NACHACCOUNTMASTER", "DBTLRES", nachAcctMAster.getResponderCode());
			if(count1 == 0)
				throw new DMEjbException(new ExCode("invalid.responder.id"));
		}
	}

	/**
	 * Returns the number of RangeConstraints rows matching table, column and short description; 0
	 * means the value is not configured.
	 */
	public int fetchRangeConstCount(String tableName, String columnName, String shortDesc) throws RemoteException
	{
		int rowCount = 0;

		QueryByExample qbe = new QueryByExample();
		if(rangeConstraintsClass ==  null) rangeConstraintsClass = loadClassByName("dm.persist.common.RangeConstraints");
		RangeConstraints rangeConstraints = (RangeConstraints)qbe.makeExamplePO(rangeConstraintsClass);

		rangeConstraints.setRConsTableName(tableName);
		rangeConstraints.setColumnName(columnName);
		rangeConstraints.setShortDesc(shortDesc);
		try 
		{
			rowCount = getDataMgr().getCountRows(qbe);
		} 
		catch (SQLException e) 
		{
			ExCode ec = new ExCode("error.fetch.table", new Object[] {"RANGECONSTRAINTS"});
			throw new DMEjbException(ec, e);
		}
		return rowCount;
	}


	/**
	 * The code is normalised through Integer.parseInt, so "007" is looked up as "7". A null or
	 * non-numeric code throws NumberFormatException before any query runs.
	 */
	private RejectionCode fetchRejectionCode(String bank, String returnedItemCode, String type) throws RemoteException
	{
		//Strip leading zeros from the code
		returnedItemCode = Integer.parseInt(returnedItemCode) + "";
		RejectionCode rejectionCode = null;
		QueryByExample qbe = new QueryByExample();
		if(rejectionCodeClass ==  null) rejectionCodeClass = loadClassByName("dm.persist.trans.RejectionCode");
		RejectionCode  tmpRejectionCode = (RejectionCode)qbe.makeExamplePO(rejectionCodeClass);

		tmpRejectionCode.setBank(bank);
		tmpRejectionCode.setRejectionCode(returnedItemCode);
		tmpRejectionCode.setInwardOutward(type);

		try 
		{
			rejectionCode = (RejectionCode)getDataMgr().getPO(qbe);
		} 
		catch (SQLException e) 
		{
			ExCode ec = new ExCode("error.fetch.table", new Object[] {"REJECTIONCODES"});
			throw new DMEjbException(ec, e);
		}
		return rejectionCode;
	}


	/**
	 * The match is on bank, branch, module, scheme and account number. Any match raises
	 * "entered.account.already.exist" with the account number.
	 */
	private void checkDuplicateBenefAccount(NachAccountMaster nachAcctMAster) throws RemoteException
	{
		int count = 0;
		QueryByExample qbe = new QueryByExample();
		if(nachAccountMasterClass ==  null) nachAccountMasterClass = loadClassByName("dm.persist.trans.NachAccountMaster");
		NachAccountMaster nachAccountMaster  = (NachAccountMaster)qbe.makeExamplePO(nachAccountMasterClass);

		nachAccountMaster.setBank(nachAcctMAster.getBank());
		nachAccountMaster.setBenefBranch(nachAcctMAster.getBenefBranch());
		nachAccountMaster.setBenefModule(nachAcctMAster.getBenefModule());
		nachAccountMaster.setBenefScheme(nachAcctMAster.getBenefScheme());
		nachAccountMaster.setBenefAccountNo(nachAcctMAster.getBenefAccountNo());
		// Restricting to process number 0 limits the duplicate check to rows with that process
		// number. Rows carrying any other process number never block a new entry.
		nachAccountMaster.setProcessNo(0L);

		try 
		{
			count = getDataMgr().getCountRows(qbe);
		} 
		catch (SQLException e) 
		{
			ExCode ec = new ExCode("error.fetch.table", new Object[] {"NACHACCOUNTMASTER"});
			throw new DMEjbException(ec, e);
		}
		if(count > 0)
			throw new DMEjbException(new ExCode("entered.account.already.exist", new Object[] {nachAcctMAster.getBenefAccountNo()}));
	}

	private NachFileLog fetchNachFileLog(String bank, String branch, long processNo) throws RemoteException
	{
		NachFileLog nachFileLog = null;
		QueryByExample qbe = new QueryByExample();
		if(nachFileLogClass ==  null) nachFileLogClass = loadClassByName("dm.persist.trans.NachFileLog");
		NachFileLog  tmpNachFileLog = (NachFileLog)qbe.makeExamplePO(nachFileLogClass);

		tmpNachFileLog.setBank(bank);
		tmpNachFileLog.setBranch(branch);
		tmpNachFileLog.setProcessNo(processNo);
		try 
		{
			nachFileLog = (NachFileLog)getDataMgr().getPO(qbe);
		} 
		catch (SQLException e) 
		{
			ExCode ec = new ExCode("error.fetch.table", new Object[] {"NACHFILELOG"});
			throw new DMEjbException(ec, e);
		}
		return nachFileLog;
	}

	/**
	 * Branch description needs a non-blank bank and branch. Scheme and module descriptions also
	 * need a non-blank module and scheme. Otherwise the fields are left as they were.
	 */
	private NachAccountMaster fillBenefDescriptions(NachAccountMaster acctMaster) throws RemoteException
	{
		if((acctMaster.getBank() != null && acctMaster.getBenefBranch() != null))
		{
			if(!acctMaster.getBank().trim().equals("") && !acctMaster.getBenefBranch().trim().equals(""))
				acctMaster.setBnfcryBranchDesc(AppParams.getBranchParam(acctMaster.getBank(), acctMaster.getBenefBranch()).getBranchName());
			if((acctMaster.getBenefModule() != null && !acctMaster.getBenefModule().trim().equals("") && acctMaster.getBenefScheme() != null && !acctMaster.getBenefScheme().trim().equals("")))
			{
				acctMaster.setBnfcrySchemeDesc(AppParams.getImplementedScheme(acctMaster.getBank(), acctMaster.getBenefBranch(), acctMaster.getBenefModule(), acctMaster.getBenefScheme()).getName());
				acctMaster.setBnfcryModuleDesc(AppParams.getModule(acctMaster.getBank(), acctMaster.getBenefModule()).getDesc());
			}
		}
		return acctMaster;
	}
	
	/**
	 * Counts supervisors matching all four given values by loading the matching rows. A null list
	 * counts as 0.
	 */
	public int fetchSuperVisorFrmtMaster(String bank,String branch,String supervisorId,String supervisorName) throws RemoteException 
	{
		final String tableName = "JLG_SUPERVISORMASTER";

		int count = 0;		
		IDataMgr dataMgr = getDataMgr();
		SuperVisorMaster[] custArray = null;
		QueryByExample qbe = new QueryByExample();
		if(superVisorMasterClass ==  null)superVisorMasterClass = loadClassByName("dm.persist.common.SuperVisorMaster");
		SuperVisorMaster custBuf = (SuperVisorMaster) qbe.makeExamplePO(superVisorMasterClass);

		//set the supervisor details to compose query
		custBuf.setBank(bank);
		custBuf.setBranch(branch);
		custBuf.setSupervisorId(supervisorId);
		custBuf.setSupervisorName(supervisorName);
		
		//fetches the matching supervisors
		try 
		{
			custArray = (SuperVisorMaster[]) dataMgr.getPOList(qbe);
		} 
		catch (SQLException e) 
		{
			ExCode exCode = new ExCode("error.fetch.table", new Object[]{tableName});
			throw new DMEjbException(exCode);
		}
		
		count = custArray != null ? custArray.length : 0;
		return count;
	}

	public String fetchMaxSuperId(String bank,String branch) throws RemoteException
	{
		IDataMgr dataMgr = getDataMgr();
		String supervisorId ="";
		
		QueryByExample qbe = new QueryByExample();
		RowSet rowSet = null;
		
		// The next id is the highest numeric id in the branch plus one, or 1 when the branch has
		// none. For example, ids "3" and "10" give "11". TO_NUMBER fails on a non-numeric id, and
		// the resulting SQLException surfaces as "error.generating.new.case.isn".
		String sql = "SELECT NVL (MAX (TO_NUMBER(SUPERVISOR_ID)),0)+1 SUPERVISOR_ID FROM JLG_SUPERVISORMASTER WHERE BANK = ? AND BRANCH = ?";
		try
		{
			rowSet = dataMgr.getRowSet(sql,new Object[]{bank,branch});
			
			// MAX with NVL always yields one row, so the "" default is kept only if the row set is
			// null or empty.
			if(rowSet != null && rowSet.first())
			{
				 supervisorId = rowSet.getString("SUPERVISOR_ID");
			}
		} 
		catch (SQLException e)
		{
			throw new DMEjbException(new ExCode("error.generating.new.case.isn"),e);
		}
		return supervisorId;
	}


	public int fetchAreaFrmtMaster(String bank,String branch,String areaId,String areaName) throws RemoteException 
	{
		final String tableName = "JLG_AREAMASTER";

		int count = 0;		
		IDataMgr dataMgr = getDataMgr();
		AreaMaster[] custArray = null;
		QueryByExample qbe = new QueryByExample();
		if(areaMasterClass ==  null)areaMasterClass = loadClassByName("dm.persist.common.AreaMaster");
		AreaMaster custBuf = (AreaMaster) qbe.makeExamplePO(areaMasterClass);

		//set the area details to compose query
		custBuf.setBank(bank);
		custBuf.setBranch(branch);
		custBuf.setAreaId(areaId);
		custBuf.setAreaName(areaName);
		//fetches the matching areas
		try 
		{
			custArray = (AreaMaster[]) dataMgr.getPOList(qbe);
		} 
		catch (SQLException e) 
		{
			ExCode exCode = new ExCode("error.fetch.table", new Object[]{tableName});
			throw new DMEjbException(exCode);
		}
		
		count = custArray != null ? custArray.length : 0;
		return count;
	}

	/**
	 * Counts groups under one area of a branch.
	 */
	public int fetchGropupFrmtMaster(String bank,String branch,String areaId) throws RemoteException 
	{
		final String tableName = "JLG_AREAMASTER";

		int count = 0;		
		IDataMgr dataMgr = getDataMgr();
		JlgGroupMaster[] custArray = null;
		QueryByExample qbe = new QueryByExample();
		if(groupMasterClass ==  null)groupMasterClass = loadClassByName("dm.persist.common.JlgGroupMaster");
		JlgGroupMaster custBuf = (JlgGroupMaster) qbe.makeExamplePO(groupMasterClass);

		//set the group details to compose query
		custBuf.setBank(bank);
		custBuf.setBranch(branch);
		custBuf.setAreaId(areaId);
		//fetches the matching groups
		try 
		{
			custArray = (JlgGroupMaster[]) dataMgr.getPOList(qbe);
		} 
		catch (SQLException e) 
		{
			ExCode exCode = new ExCode("error.fetch.table", new Object[]{tableName});
			throw new DMEjbException(exCode);
		}
		
		count = custArray != null ? custArray.length : 0;
		return count;
	}

	public int fetchAgentrFrmtMaster(String bank,String branch,String agentId) throws RemoteException 
	{
		final String tableName = "JLG_AGENTMASTER";
		
		int count = 0;		
		IDataMgr dataMgr = getDataMgr();
		JlgAgentMaster[] custArray = null;
		QueryByExample qbe = new QueryByExample();
		if(agentMasterClass ==  null)agentMasterClass = loadClassByName("dm.persist.common.JlgAgentMaster");
		JlgAgentMaster custBuf = (JlgAgentMaster) qbe.makeExamplePO(agentMasterClass);

		//set the agent details to compose query
		custBuf.setBank(bank);
		custBuf.setBranch(branch);
		custBuf.setAgentId(agentId);
		//fetches the matching agents
		try 
		{
			custArray = (JlgAgentMaster[]) dataMgr.getPOList(qbe);
		} 
		catch (SQLException e) 
		{
			ExCode exCode = new ExCode("error.fetch.table", new Object[]{tableName});
			throw new DMEjbException(exCode);
		}
		
		count = custArray != null ? custArray.length : 0;
		return count;
	}

	public String fetchMaxgroupId(String bank,String branch) throws RemoteException
	{
		
		IDataMgr dataMgr = getDataMgr();
		String groupId ="";
		
		QueryByExample qbe = new QueryByExample();
		RowSet rowSet = null;
		
		// Same rule as fetchMaxSuperId: highest numeric GROUP_ID in the branch plus one, starting
		// at 1.
		String sql = "SELECT NVL (MAX (TO_NUMBER (GROUP_ID)),0)+1 GROUP_ID FROM JLG_GROUPMASTER WHERE BANK = ? AND BRANCH = ?";
		try
		{
			
			rowSet = dataMgr.getRowSet(sql,new Object[]{bank,branch});
			
			if(rowSet != null && rowSet.first())
			{
				groupId = rowSet.getString("GROUP_ID");
			}
		} 
		catch (SQLException e)
		{
			throw new DMEjbException(new ExCode("error.generating.new.case.isn"),e);
			
		}
		return groupId;
	}

	public String fetchMaxareaId(String bank,String branch) throws RemoteException
	{
		
		IDataMgr dataMgr = getDataMgr();
		String areaId ="";
		
		QueryByExample qbe = new QueryByExample();
		RowSet rowSet = null;
		
		// Highest numeric AREA_ID in the branch plus one, starting at 1.
		String sql = "SELECT NVL (MAX(TO_NUMBER(AREA_ID)),0)+1 AREA_ID FROM JLG_AREAMASTER WHERE BANK = ? AND BRANCH = ?";
		try
		{
			rowSet = dataMgr.getRowSet(sql,new Object[]{bank,branch});
			
			if(rowSet != null && rowSet.first())
			{
				areaId = rowSet.getString("AREA_ID");
			}
		} 
		catch (SQLException e)
		{
			throw new DMEjbException(new ExCode("error.generating.new.case.isn"),e);
			
		}
		return areaId;
	}

	public String fetchMaxagentId(String bank,String branch) throws RemoteException
	{
	
		IDataMgr dataMgr = getDataMgr();
		String agentId ="";
		
		QueryByExample qbe = new QueryByExample();
		RowSet rowSet = null;
		
		// Highest numeric AGENT_ID in the branch plus one, starting at 1.
		String sql = "SELECT NVL (MAX(TO_NUMBER(AGENT_ID)),0)+1 AGENT_ID FROM JLG_AGENTMASTER WHERE BANK = ? AND BRANCH = ?";
		try
		{
			rowSet = dataMgr.getRowSet(sql,new Object[]{bank,branch});
			
			if(rowSet != null && rowSet.first())
			{
				agentId = rowSet.getString("AGENT_ID");
			}
		} 
		catch (SQLException e)
		{
			throw new DMEjbException(new ExCode("error.generating.new.case.isn"),e);
			
		}
		return agentId;
	}
	
	// Insurance company master
	//fetch insurance company details
	public InsuranceCompany[] fetchInsuranceCompanyDetails(String bank,String branch,int startRowNo,int endRowNo) throws RemoteException
	{
		QueryByExample qbe = new QueryByExample();
		if(insuranceCompanyClass == null)
		{
			insuranceCompanyClass = loadClassByName("dm.persist.trans.InsuranceCompany");
		}
		InsuranceCompany insuranceCompany = (InsuranceCompany)qbe.makeExamplePO(insuranceCompanyClass);

		//Create an example PO and fetch the companies of the branch in the given row range
		insuranceCompany.setBank(bank);
		insuranceCompany.setBranch(branch);
		InsuranceCompany[] insCompArray = null;
		
		try 
		{
			insCompArray =(InsuranceCompany[])getDataMgr().getRowsInRange(qbe,startRowNo,endRowNo);
			
		} 
		catch (SQLException e) 
		{
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[] {"PMJB_INSCOMPANY"}),e);
		}		
		return insCompArray;
	}

	/**
	 * Fills display descriptions for both the company account and the bank GL account. Each lookup
	 * goes through AppParams or getGLAcctDetails, so each key part must resolve there.
	 */
	public InsuranceCompany getInsuranceParameterDesc(InsuranceCompany insuranceCompany) throws RemoteException
	{
		String bank 	= insuranceCompany.getBank();
		String branch 	= insuranceCompany.getBranch();
		String module	= insuranceCompany.getModule();
		String scheme	= insuranceCompany.getScheme();
		insuranceCompany.setModuleDesc(AppParams.getModule(bank, module).getDesc());
		insuranceCompany.setSchemeDesc(AppParams.getImplementedScheme(bank, branch, module, scheme).getName());
		
		AccountKey key = new AccountKey();
		key.setBank(bank);
		key.setBranch(branch);
		key.setModule(module);
		key.setScheme(scheme);
		key.setAcctNo(insuranceCompany.getAcctNo());
		String acctDesc = getAccountMgr().getGLAcctDetails(key, true).getDesc();
		insuranceCompany.setAccountNoDesc(acctDesc);
		
		String bankModule	= insuranceCompany.getBankGlModule();
		String bankScheme	= insuranceCompany.getBankGlScheme();
		insuranceCompany.setBankModuleDesc(AppParams.getModule(bank, bankModule).getDesc());
		insuranceCompany.setBankSchemeDesc(AppParams.getImplementedScheme(bank, branch, bankModule, bankScheme).getName());

		key = new AccountKey();
		key.setBank(bank);
		key.setBranch(branch);
		key.setModule(bankModule);
		key.setScheme(bankScheme);
		key.setAcctNo(insuranceCompany.getBankGlAcctNo());
		acctDesc = getAccountMgr().getGLAcctDetails(key, true).getDesc();
		insuranceCompany.setBankAcctNoDesc(acctDesc);
		
		return insuranceCompany;
	}

	// add insurance company master
	public void addInsuranceCompanyMaster(InsuranceCompany insuranceCompany,AuditTrail audit) throws RemoteException
	{
		// Validation runs before the duplicate check and may replace both account numbers with the
		// ledger's own values. The stored record therefore carries the ledger form.
		insuranceCompany = validateInsuranceCompany(insuranceCompany);
		checkDuplicateInsuranceCompany(insuranceCompany);
		mmCreate(insuranceCompany, audit);
	}

	private InsuranceCompany validateInsuranceCompany(InsuranceCompany insuranceCompany) throws RemoteException
	{
		String bank 	= insuranceCompany.getBank();
		String branch 	= insuranceCompany.getBranch();

		String module 	= insuranceCompany.getModule();
		String scheme 	= insuranceCompany.getScheme();
		Module mod = AppParams.getModule(bank, module);
		// Both the company account and the bank GL account must be in modules of product type 0.
		if(!Module.compareProductType(mod.getProductType(),Module.MODULE_TYPE_OT))
			throw new DMEjbException(new ExCode("only.ot.type.module.are.allowed"));

		// The returned scheme is not used; the call is made only for the lookup itself.
		AppParams.getImplementedScheme(bank,branch,module,scheme);
		AccountKey key = new AccountKey();
		key.setBank(bank);
		key.setBranch(branch);
		key.setModule(module);
		key.setScheme(scheme);
		key.setAcctNo(insuranceCompany.getAcctNo());
		GeneralLedger gl = getAccountMgr().getGLAcctDetails(key, true);

		// The ledger must allow direct transactions, or the account cannot be attached.
		if(!gl.isTransactionAllowed())
			throw new DMEjbException(new ExCode("no.direct.txn.on.gl"));            	
		insuranceCompany.setAcctNo(gl.getAcctNo());

		// The bank GL account always belongs to the company's own branch, and it is looked up
		// under that branch below.
		insuranceCompany.setBankGlBranch(insuranceCompany.getBranch());
		String bankModule 	= insuranceCompany.getBankGlModule();
		String bankScheme 	= insuranceCompany.getBankGlScheme();
		
		mod = AppParams.getModule(bank, bankModule);
		if(!Module.compareProductType(mod.getProductType(),Module.MODULE_TYPE_OT))
			throw new DMEjbException(new ExCode("only.ot.type.module.are.allowed"));
		
		AppParams.getImplementedScheme(bank,branch,bankModule,bankScheme);
		key = new AccountKey();
		key.setBank(bank);
		key.setBranch(branch);
		key.setModule(bankModule);
		key.setScheme(bankScheme);
		key.setAcctNo(insuranceCompany.getBankGlAcctNo());
		gl = getAccountMgr().getGLAcctDetails(key, true);
		if(!gl.isTransactionAllowed())
			throw new DMEjbException(new ExCode("no.direct.txn.on.gl"));            	
		insuranceCompany.setBankGlAcctNo(gl.getAcctNo());
		
		return insuranceCompany;
	}
	// modify insurance company master
	public void modifyInsuranceCompanyMaster(InsuranceCompany insuranceCompany,InsuranceCompany insuranceCompanyOld,AuditTrail audit) throws RemoteException
	{
		// Modify revalidates the accounts but does not run checkDuplicateInsuranceCompany.
		insuranceCompany = validateInsuranceCompany(insuranceCompany);
		mmUpdate(insuranceCompany, insuranceCompanyOld, audit);
	}

	//delete insurance company master
	public void deleteInsuranceCompanyMaster(InsuranceCompany insuranceCompany,AuditTrail audit) throws RemoteException
	{
		mmDelete(insuranceCompany,audit);
	}

	public int insuranceCompanyMasterRowCount(String bank,String branch) throws RemoteException
	{
		QueryByExample qbe = new QueryByExample();
		if(insuranceCompanyClass == null)
			insuranceCompanyClass = loadClassByName("dm.persist.trans.InsuranceCompany");
		InsuranceCompany insuranceCompany = (InsuranceCompany)qbe.makeExamplePO(insuranceCompanyClass);

		//set the details to compose query
		insuranceCompany.setBank(bank);
		try
		{
			return getDataMgr().getCountRows(qbe);
		}
		catch (SQLException e)
		{
			throw new DMEjbException(new ExCode("error.fetch.table"),e);
		}
	}

	/**
	 * A company id may appear only once per bank for each insurance type. Branch is not part of
	 * the key, so the same id and type cannot be added in two branches of one bank.
	 */
	private void checkDuplicateInsuranceCompany(InsuranceCompany insuranceCompany) throws  RemoteException
	{
		int count = 0;
		QueryByExample qbe = new QueryByExample();
		if(insuranceCompanyClass ==  null) 
			insuranceCompanyClass = loadClassByName("dm.persist.trans.InsuranceCompany");
		InsuranceCompany tmpInsuranceCompany  = (InsuranceCompany)qbe.makeExamplePO(insuranceCompanyClass);
		tmpInsuranceCompany.setBank(insuranceCompany.getBank());
		tmpInsuranceCompany.setInsuranceCompId(insuranceCompany.getInsuranceCompId());
		tmpInsuranceCompany.setInsuranceType(insuranceCompany.getInsuranceType());
		
		try 
		{
			count = getDataMgr().getCountRows(qbe);
		} 
		catch (SQLException e) 
		{
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {"PMJB_INSCOMPANY"}), e);
		}
		if(count > 0)
			throw new DMEjbException(new ExCode("record.exist.for.insurance.id.and.to.insurance.type", new Object[] {insuranceCompany.getInsuranceCompId(), insuranceCompany.getInsuranceType()}));
	}


    public BCMaster[] fetchBCMaster(String bank, int fromId,int toId) throws RemoteException {

		QueryByExample qBE=new QueryByExample();
	 	// The class is loaded on first use and kept in the static field for later calls.
	 	BCMaster bCMaster=(BCMaster)qBE.makeExamplePO(bcMasterClass!=null?bcMasterClass:(bcMasterClass=loadClassByName("dm.persist.mmaint.BCMaster")));
        bCMaster.setBank(bank);
        
		try {
   			// fromId and toId are passed straight through as the bounds of the page.
   			return (BCMaster[])getDataMgr().getRowsInRange(qBE, fromId,toId);
			} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[] {"PMJB_BCDETAILS"}),e);
			}
	}
	
	/**
	 * This uses the same bank-only filter as fetchBCMaster, so the count matches the rows paged
	 * there.
	 */
	public int bcMasterRowCount(String bank) throws RemoteException {
		QueryByExample qBE=new QueryByExample();
        // populate example instance
	 	BCMaster bCMaster=(BCMaster)qBE.makeExamplePO(bcMasterClass!=null?bcMasterClass:(bcMasterClass=loadClassByName("dm.persist.mmaint.BCMaster")));
       	bCMaster.setBank(bank);
    	
		try {
		//get result row counts 
		return getDataMgr().getCountRows(qBE);
		//handle exception if any
		} catch (SQLException e) {
		throw new DMEjbException(new ExCode("error.fetch.table"),e);
		}
	}

	/**
	 * This fills the description fields on the object passed in and returns that same object.
	 */
	public BCMaster getBCMasterDesc(BCMaster bCMaster) throws RemoteException {

		String bank=bCMaster.getBank();
		String branch=bCMaster.getBranch();
		String module=bCMaster.getModule();
		String scheme=bCMaster.getScheme();
		Module mod=AppParams.getModule(bank,module);
		bCMaster.setModuleDesc(mod.getDesc());

		bCMaster.setSchemeDesc(AppParams.getImplementedScheme(bank,branch,module,scheme).getName());
		
 		AccountKey accKey=new AccountKey();
		accKey.setBank(bank);
		accKey.setBranch(branch);
		//validate bank,branch
		bCMaster.setBranchDesc(AppParams.getBranchParam(bCMaster.getBank(),bCMaster.getBranch()).getBranchName()) ;
		accKey.setModule(module);
		accKey.setScheme(scheme);
		accKey.setAcctNo(bCMaster.getAcctNo());
		CustomerAccount custAcc=getAccountMgr().getCustomerAccount(accKey,true);
	//get account holder name
 		bCMaster.setAccountNoDesc(custAcc.getNameLong());
        return bCMaster;
	}
    
    /**
     * prepareBCMaster runs first, because it rejects bad accounts and rewrites acctNo before the
     * duplicate check and the insert.
     */
    public void addBCMaster(BCMaster bCMaster, AuditTrail auditDT) throws RemoteException {
         bCMaster = prepareBCMaster(bCMaster);
         checkBCMasterNotExists(bCMaster);
         this.mmCreate(bCMaster, auditDT);
     }
	
	private BCMaster prepareBCMaster(BCMaster bCMaster) throws RemoteException {

       String bank=bCMaster.getBank();
		String branch=bCMaster.getBranch();
		String module=bCMaster.getModule();
		String scheme=bCMaster.getScheme();
		// Only modules whose product type matches 1 under Module.compareProductType are accepted.
		if (!Module.compareProductType(AppParams.getModule(bank,module).getProductType(),Module.MODULE_TYPE_DD))
			throw new DMEjbException(new ExCode("only.dd.type.module.allowed"));

		// validate that the scheme is implemented
		AppParams.getImplementedScheme(bank,branch,module,scheme);

		AccountKey accKey=new AccountKey();
		accKey.setBank(bank);
		accKey.setBranch(branch);
		accKey.setModule(module);
		accKey.setScheme(scheme);
		accKey.setAcctNo(bCMaster.getAcctNo());
		
		CustomerAccount custAccount=getAccountMgr().getCustomerAccount(accKey,true);
			//validate account
			getMainMgr().validateAccount(accKey,"");
			// The status is trimmed before comparison. An account with status "M" must be
			// authorised before it can be linked.
			if (custAccount.getAcctStatus().trim().equalsIgnoreCase("M"))
				throw new DMEjbException(new ExCode("acc.is.modified.plz.auth.first"));
				// The stored account number replaces the one the caller entered.
				bCMaster.setAcctNo(custAccount.getAcctNo());
	    
		return bCMaster;
	}
	
	/**
	 * A BC id may be linked only once per insurance company within a bank. Branch, module and
	 * account are not part of the key.
	 */
	private void checkBCMasterNotExists(BCMaster bCMaster) throws RemoteException {
        int count=0;
       QueryByExample qBE=new QueryByExample();
	 	BCMaster bCMasterPO=(BCMaster)qBE.makeExamplePO(bcMasterClass!=null?bcMasterClass:(bcMasterClass=loadClassByName("dm.persist.mmaint.BCMaster")));
     	bCMasterPO.setBank(bCMaster.getBank());
     	
        bCMasterPO.setInsuranceCompId(bCMaster.getInsuranceCompId());
		bCMasterPO.setBcId(bCMaster.getBcId());
		
		try {
			//get result row counts 
			count=getDataMgr().getCountRows(qBE);
		} catch (SQLException e) {
		 throw new DMEjbException(new ExCode("error.fetch.table",new Object[] {"PMJB_BCDETAILS"}),e);
		}
	
		//rowcount greater than zero means this BC is already linked with the insurance company
		if (count>0)
		throw new DMEjbException(new ExCode("record.exist.for.insurance.id.and.to.bc.id",new Object[] {bCMaster.getInsuranceCompId(),bCMaster.getBcId()}));
	 
    }


     /**
      * The account is revalidated, but the duplicate check from addBCMaster is not run.
      */
     public void modifyBCMaster(BCMaster bCMaster, BCMaster existBCMaster, AuditTrail auditDT) throws RemoteException {
        
		    bCMaster=prepareBCMaster(bCMaster);
			this.mmUpdate(bCMaster, existBCMaster, auditDT);

      
     }
    public void deleteBCMaster(BCMaster bCMaster, AuditTrail auditDT) throws RemoteException {
        this.mmDelete(bCMaster,auditDT);
     }

	public int policyDetailsRowCount(String bank,String branch) throws RemoteException {
		QueryByExample qBE=new QueryByExample();
        // populate example instance
	 	PMJBPolicyDetails PMJBPolicyDetails=(PMJBPolicyDetails)qBE.makeExamplePO(policyDetailsClass!=null?policyDetailsClass:(policyDetailsClass=loadClassByName("dm.persist.trans.PMJBPolicyDetails")));
       	PMJBPolicyDetails.setBank(bank);
       	PMJBPolicyDetails.setBranch(branch);
         	PMJBPolicyDetails.setIsProcessed(false);
            // Without forceUpdate the false value would not take part in the match. Keep this
            // filter identical to fetchPMJBPolicyDetails so the count agrees with the pages
            // fetched.
            PMJBPolicyDetails.forceUpdate("isProcessed");
	 		qBE.addRestriction("ProcessDate",RestrictionConstants.IS_NULL_CONDITION);
		
  
		try {
		//get result row counts 
		return getDataMgr().getCountRows(qBE);
		//handle exception if any
		} catch (SQLException e) {
		throw new DMEjbException(new ExCode("error.fetch.table"),e);
		}
	}
    public PMJBPolicyDetails[] fetchPMJBPolicyDetails(String bank,String branch,int fromId,int toId)throws RemoteException {
		QueryByExample qBE=new QueryByExample();
	 	PMJBPolicyDetails policyDetails=(PMJBPolicyDetails)qBE.makeExamplePO(policyDetailsClass!=null?policyDetailsClass:(policyDetailsClass=loadClassByName("dm.persist.trans.PMJBPolicyDetails")));
        policyDetails.setBank(bank);
        policyDetails.setBranch(branch);
         // This is the same unprocessed-row filter as policyDetailsRowCount, so the paging total
         // stays consistent.
         policyDetails.setIsProcessed(false);
         policyDetails.forceUpdate("isProcessed");
         qBE.addRestriction("ProcessDate",RestrictionConstants.IS_NULL_CONDITION);
		try {
   			return (PMJBPolicyDetails[])getDataMgr().getRowsInRange(qBE, fromId,toId);
			} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[] {"PMJB_POLICYDETAILS"}),e);
			}
	}  
    /**
     * The object passed in is filled with descriptions, company and BC names, and nominee fields,
     * then returned.
     */
    public PMJBPolicyDetails getPMJBPolicyDesc(PMJBPolicyDetails PMJBPolicyDetails)throws RemoteException {
    
		String bank=PMJBPolicyDetails.getBank();
		String branch=PMJBPolicyDetails.getBranch();
		String module=PMJBPolicyDetails.getModule();
		String scheme=PMJBPolicyDetails.getScheme();
		Module mod=AppParams.getModule(bank,module);
		PMJBPolicyDetails.setModuleDesc(mod.getDesc());

		PMJBPolicyDetails.setSchemeDesc(AppParams.getImplementedScheme(bank,branch,module,scheme).getName());
		
 		AccountKey accKey=new AccountKey();
		accKey.setBank(bank);
		accKey.setBranch(branch);
		//validate bank,branch
		PMJBPolicyDetails.setBranchDesc(AppParams.getBranchParam(PMJBPolicyDetails.getBank(),PMJBPolicyDetails.getBranch()).getBranchName()) ;
		accKey.setModule(module);
		accKey.setScheme(scheme);
		accKey.setAcctNo(PMJBPolicyDetails.getAcctNo());
		CustomerAccount custAcc=getAccountMgr().getCustomerAccount(accKey,true);
		//get account holder name
 		PMJBPolicyDetails.setAccountNoDesc(custAcc.getNameLong());
 		//for insuranceCompany Name fatching
 		PMJBPolicyDetails.setInsuranceCompName(fetchInsuranceCompanyName(PMJBPolicyDetails));
 	//for insuranceCompany BC Name fatching
 		if(!(PMJBPolicyDetails.getBcId()== null) && !(PMJBPolicyDetails.getBcId().equalsIgnoreCase("")))
 		{
 		PMJBPolicyDetails.setBcName(fetchBcName(PMJBPolicyDetails));
 		}
 		fillNomineeDetails(PMJBPolicyDetails);
        return PMJBPolicyDetails;

    }

    
    /**
     * Account validation runs only when InsuranceForJoint is "N". Only that path fills custId,
     * accountIsn and date of birth from the account, and the next two checks read those fields.
     * For any other value, the caller has to supply them.
     */
    public void addPMJBPolicyDetail(PMJBPolicyDetails PMJBPolicyDetails) throws RemoteException {
       if(!(PMJBPolicyDetails.getInsuranceForJoint() ==null)&& (PMJBPolicyDetails.getInsuranceForJoint().equalsIgnoreCase("N")))
       {
    	   PMJBPolicyDetails = validatePolicyAccount(PMJBPolicyDetails);
       }
      
    
    	 checkCustIdNotLinked(PMJBPolicyDetails);
    	 checkAgeEligibility(PMJBPolicyDetails);
    	 // Sequence numbers are drawn only after both checks pass, so a rejected request uses none
    	 // of them.
    	 long nomineeId=getNextNomineeSeqNo();
    	 long transRefNo=getNextTransRefNoSeqNo();
    	 PMJBPolicyDetails.setNomineeId(String.valueOf(nomineeId));
    	 PMJBPolicyDetails.setTransRefNo(transRefNo);
    	 PMJBPolicyDetails.setStatus("E");
    	 PMJBPolicyDetails.setIsProcessed(false);
    	 PMJBPolicyDetails.forceUpdate("isProcessed");
    	 // No separators go between the parts, and a null part becomes the text "null". For
    	 // example, IFSC "X" with bank "01", branch "002", module "10", scheme "100" and account
    	 // "12345" gives "X010021010012345". buildNomineeDetail copies this value, so it must be
    	 // set before line 238.
    	 String policyRefNo=PMJBPolicyDetails.getBank()+PMJBPolicyDetails.getBranch()+PMJBPolicyDetails.getModule()+PMJBPolicyDetails.getScheme()+PMJBPolicyDetails.getAcctNo();
    	 String policyRefNoAfterIfsc=PMJBPolicyDetails.getIfscCode()+policyRefNo;
    	 PMJBPolicyDetails.setPolicyRefNo(policyRefNoAfterIfsc);
    	 // With auto SI set to "N", the SI date is dropped so no standing date is stored.
    	 if(PMJBPolicyDetails.getAutoSi().equalsIgnoreCase("N"))
    	 {
    		 PMJBPolicyDetails.setSiDate(null);
    	 }
    	 // The policy row goes in before the nominee row. Both share nomineeId and policyRefNo.
    	 insertPolicyDetails(PMJBPolicyDetails);
    	 insertNomineeDetail(buildNomineeDetail(PMJBPolicyDetails));
     }
    
    private PMJBPolicyDetails validatePolicyAccount(PMJBPolicyDetails PMJBPolicyDetails) throws RemoteException {
	     String bank=PMJBPolicyDetails.getBank();
		 String branch=PMJBPolicyDetails.getBranch();
		 String module=PMJBPolicyDetails.getModule();
		 String scheme=PMJBPolicyDetails.getScheme();
		 Module moduleObj=AppParams.getModule(bank,module);
		 getAccountMgr().isCheckRemoteBranch(bank,branch,PMJBPolicyDetails.getLoginBranch());
	    	// This passes only when the module code is "10". Any other code, "SB" included, raises
	    	// only.saving.account.allowed.
	    	if (!((moduleObj.getModule().equalsIgnoreCase("10")) && !(moduleObj.getModule().equalsIgnoreCase("SB"))))
	    	throw new DMEjbException(new ExCode("only.saving.account.allowed"));
	    	// validate that the scheme is implemented
	    	AppParams.getImplementedScheme(bank,branch,module,scheme);
			AccountKey accKey=new AccountKey();
			accKey.setBank(bank);
			accKey.setBranch(branch);
			accKey.setModule(module);
			accKey.setScheme(scheme);
			accKey.setAcctNo(PMJBPolicyDetails.getAcctNo());
			CustomerAccount custAccount=getAccountMgr().getCustomerAccount(accKey,true);
			//validate account for withdrawal
			getMainMgr().validateAccount(accKey,"W");
			// Only a freeze code of "P" checks the total premium against the frozen amount. Other
			// codes are left to validateAccount.
			if(custAccount.getFreezeCode()!=null && (custAccount.getFreezeCode().equalsIgnoreCase("P")))
			{
			getCashMgr().validateFreezeAmt(custAccount.getBank(),PMJBPolicyDetails.getTotalPremiumAmt(),custAccount.getFreezeAmount(),custAccount,moduleObj);
			}
			if (custAccount.getAcctStatus().trim().equalsIgnoreCase("M"))
				throw new DMEjbException(new ExCode("acc.is.modified.plz.auth.first"));
			
				// The account number is replaced by the stored one, so later keys and the policy
				// reference use its stored form.
				PMJBPolicyDetails.setAcctNo(custAccount.getAcctNo());
				PMJBPolicyDetails.setCustId(custAccount.getCustId());
				PMJBPolicyDetails.setAccountIsn(custAccount.getAcctIsn());
		 
			// The holder's date of birth comes from the customer record. The age check and the
			// nominee row both use it.
			PMJBPolicyDetails.setDateOfBitrh(getCustomer(bank,custAccount.getCustId()).getDateOfBirth());
		return PMJBPolicyDetails;
}

	/**
	 * Each call takes the next sequence value. A value taken for a request that fails later is not
	 * given back, so ids can have gaps.
	 */
	public long getNextNomineeSeqNo() throws RemoteException {
        long nomineeSeqNo= 0;
  		String sqlQuery=null;
  		
  		RowSet rs=null;
  		try {
  			rs= getDataMgr().getRowSet("SELECT PMJBNOMINEEIDSEQ.NEXTVAL NOMINEEID FROM DUAL",null);
  			rs.first();
  			return rs.getLong("NOMINEEID");
  		} catch (SQLException e) {
  	 		throw new DMEjbException(new ExCode("error.fetch.table"));
  		}
  		
	}
          
	public long getNextTransRefNoSeqNo() throws RemoteException {
           long transId= 0;
     		String sqlQuery=null;
     		RowSet rs=null;
     		try {
     			rs= getDataMgr().getRowSet("SELECT PMJBTRANSREFNOSEQ.NEXTVAL TRANSREFNO FROM DUAL",null);
     			rs.first();
     			return rs.getLong("TRANSREFNO");
     		} catch (SQLException e) {
     	 		throw new DMEjbException(new ExCode("error.fetch.table"));
     		}
	}

	    
    
    /********************************private util methods**************************************************/
	private void insertPolicyDetails (PMJBPolicyDetails PMJBPolicyDetails) throws RemoteException {
	try {
	 getDataMgr().insertPO(PMJBPolicyDetails ,true);
	 	 
     // handle exception if any
		}catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.ins.table",new Object[] {"PMJB_POLICYDETAILS"}),e);
		}
	}

    /**
     * A customer may hold only one policy per insurance company and insurance type within a bank.
     * Branch and account are not part of the match.
     */
    private void checkCustIdNotLinked(PMJBPolicyDetails PMJBPolicyDetails) throws RemoteException {

		int count=0;
		QueryByExample qBE=new QueryByExample();
        // populate example instance
	 	PMJBPolicyDetails PMJBPolicyDetailsPO=(PMJBPolicyDetails)qBE.makeExamplePO(policyDetailsClass!=null?policyDetailsClass:(policyDetailsClass=loadClassByName("dm.persist.trans.PMJBPolicyDetails")));
     	PMJBPolicyDetailsPO.setBank(PMJBPolicyDetails.getBank());
     	PMJBPolicyDetailsPO.setCustId(PMJBPolicyDetails.getCustId());
     	PMJBPolicyDetailsPO.setInsuranceCompId(PMJBPolicyDetails.getInsuranceCompId());
     	PMJBPolicyDetailsPO.setInsuranceType(PMJBPolicyDetails.getInsuranceType());
        
  
		try {
		//get result row counts 
		count=getDataMgr().getCountRows(qBE);
		//handle exception if any
		} catch (SQLException e) {
		throw new DMEjbException(new ExCode("error.fetch.table",new Object[] {"PMJB_POLICYDETAILS"}),e);
		}
		
		//rowcount greater than zero means the custId is already linked
		if (count>0)
		throw new DMEjbException(new ExCode("custid.already.linked.with.this.insurance.type",new Object[] {PMJBPolicyDetails.getCustId()}));
	
	}
	
	private void insertNomineeDetail(PMJBNomineeDetail pMJBNomineeDetail) throws RemoteException {
		try {
		 getDataMgr().insertPO(pMJBNomineeDetail ,true);
	     // handle exception if any
			}catch (SQLException e) {
				throw new DMEjbException(new ExCode("error.ins.table",new Object[] {"PMJB_NOMINEEDETAILS"}),e);
			}
	}
	/**
	 * This builds the nominee row from the nominee fields held on the policy. regDate comes from
	 * the policy entryDate.
	 */
	private PMJBNomineeDetail buildNomineeDetail(PMJBPolicyDetails PMJBPolicyDetails) throws RemoteException {
		PMJBNomineeDetail pMJBNomineeDetail=new PMJBNomineeDetail();
    	pMJBNomineeDetail.setBank(PMJBPolicyDetails.getBank());
		pMJBNomineeDetail.setBranch(PMJBPolicyDetails.getBranch());
		pMJBNomineeDetail.setNomineeId(PMJBPolicyDetails.getNomineeId());
		pMJBNomineeDetail.setPolicyRefNo(PMJBPolicyDetails.getPolicyRefNo());
		pMJBNomineeDetail.setRegDate(PMJBPolicyDetails.getEntryDate());
		pMJBNomineeDetail.setNomineeName(PMJBPolicyDetails.getNomineeName());
    	pMJBNomineeDetail.setNomineeAge(PMJBPolicyDetails.getNomineeAge());
    	pMJBNomineeDetail.setRelation(PMJBPolicyDetails.getNomineeRelation());
    	pMJBNomineeDetail.setNomineeCode(PMJBPolicyDetails.getNomineeCode());
    	pMJBNomineeDetail.setAppointeeName(PMJBPolicyDetails.getAppointeeName());
    	// isMinor and Deleted are forced so the false and "N" values are written rather than
    	// skipped.
    	pMJBNomineeDetail.setIsMinor(false);
    	// The nominee date of birth is filled only when the policy carries one.
    	if(!(PMJBPolicyDetails.getDateOfBitrh()== null))
    	{
    		pMJBNomineeDetail.setDateOfBirth(PMJBPolicyDetails.getDateOfBitrh());
    	}
    	pMJBNomineeDetail.forceUpdate("isMinor");
    	pMJBNomineeDetail.setDeleted("N");
    	pMJBNomineeDetail.forceUpdate("Deleted");
		return pMJBNomineeDetail;
	}
    private String  fetchInsuranceCompanyName(PMJBPolicyDetails PMJBPolicyDetails) throws RemoteException {
		IDataMgr iDataMgr = getDataMgr();
		QueryByExample qBE=new QueryByExample();
		// populate example instance
		InsuranceCompany insuranceCompanyPO=(InsuranceCompany)qBE.makeExamplePO(insuranceCompanyClass!=null?insuranceCompanyClass:(insuranceCompanyClass=loadClassByName("dm.persist.trans.InsuranceCompany")));
        // Only the name column is selected, so the returned object holds just the company name.
        qBE.setSelectFields(new String[] {insuranceCompanyPO.getDbColumnFor("InsuranceCompName")});
		insuranceCompanyPO.setBank(PMJBPolicyDetails.getBank());
		insuranceCompanyPO.setInsuranceCompId(PMJBPolicyDetails.getInsuranceCompId());
		insuranceCompanyPO.setInsuranceType(PMJBPolicyDetails.getInsuranceType());
		
		try {
			insuranceCompanyPO=(InsuranceCompany)iDataMgr.getPO(qBE);
		//handle exception if any
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[] {"PMJB_INSCOMPANY"}),e);
		}

		return insuranceCompanyPO.getInsuranceCompName();

		
	}
    private String fetchBcName(PMJBPolicyDetails PMJBPolicyDetails) throws RemoteException {
    	IDataMgr iDataMgr = getDataMgr();
		QueryByExample qBE=new QueryByExample();
		// populate example instance
		BCMaster bCMasterPO=(BCMaster)qBE.makeExamplePO(bcMasterClass!=null?bcMasterClass:(bcMasterClass=loadClassByName("dm.persist.mmaint.BCMaster")));
        String[] selectFields=new String[] {bCMasterPO.getDbColumnFor("BcName")};
		bCMasterPO.setBank(PMJBPolicyDetails.getBank());
		bCMasterPO.setInsuranceCompId(PMJBPolicyDetails.getInsuranceCompId());
		bCMasterPO.setBcId(PMJBPolicyDetails.getBcId());
		
		try {
			bCMasterPO=(BCMaster)iDataMgr.getPO(qBE);
		//handle exception if any
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[] {"PMJB_BCDETAILS"}),e);
		}

		return bCMasterPO.getBcName();
    }
    private  PMJBPolicyDetails fillNomineeDetails(PMJBPolicyDetails PMJBPolicyDetails) throws RemoteException {
		IDataMgr iDataMgr = getDataMgr();
		QueryByExample qBE=new QueryByExample();
		// populate example instance
		PMJBNomineeDetail pMJBNomineeDetailPO=(PMJBNomineeDetail)qBE.makeExamplePO(nomineeDetailClass!=null?nomineeDetailClass:(nomineeDetailClass=loadClassByName("dm.persist.trans.PMJBNomineeDetail")));
		pMJBNomineeDetailPO.setBank(PMJBPolicyDetails.getBank());
		pMJBNomineeDetailPO.setNomineeId(PMJBPolicyDetails.getNomineeId());
		
		try {
			pMJBNomineeDetailPO=(PMJBNomineeDetail)iDataMgr.getPO(qBE);
		//handle exception if any
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[] {"PMJB_NOMINEEDETAILS"}),e);
		}
		// When no nominee row matches bank and nomineeId, the policy's nominee fields are left as
		// they were.
		if(pMJBNomineeDetailPO!=null){
       PMJBPolicyDetails.setNomineeName(pMJBNomineeDetailPO.getNomineeName());
       PMJBPolicyDetails.setNomineeCode(pMJBNomineeDetailPO.getNomineeCode());
       PMJBPolicyDetails.setNomineeAge(pMJBNomineeDetailPO.getNomineeAge());
       PMJBPolicyDetails.setAppointeeName(pMJBNomineeDetailPO.getAppointeeName());
       PMJBPolicyDetails.setNomineeRelation(pMJBNomineeDetailPO.getRelation());
       }
	  return PMJBPolicyDetails;
	
    }
    
    
    public void modifyPMJBPolicyDetails(PMJBPolicyDetails pmjbPolicyDetailsAfter,PMJBPolicyDetails pmjbPolicyDetailsBefore) throws RemoteException {
    	// This is the same rule as addPMJBPolicyDetail: the account is revalidated only when
    	// InsuranceForJoint is "N".
    	if(!(pmjbPolicyDetailsAfter.getInsuranceForJoint() ==null)&& (pmjbPolicyDetailsAfter.getInsuranceForJoint().equalsIgnoreCase("N")))
        {
    		pmjbPolicyDetailsAfter = validatePolicyAccount(pmjbPolicyDetailsAfter);
        }
    	// The policy row is updated before the nominee row, and both use the nomineeId carried on
    	// the policy.
    	updatePolicyDetails(pmjbPolicyDetailsAfter);
    	updateNomineeDetails(pmjbPolicyDetailsAfter);
    }
    
    private void updatePolicyDetails(PMJBPolicyDetails pmjbPolicyDetailsAfter) throws RemoteException {
    	// This is the same rule as on insert: with auto SI off, the SI date is cleared before
    	// saving.
    	if(pmjbPolicyDetailsAfter.getAutoSi().equalsIgnoreCase("N"))
    	{
    		pmjbPolicyDetailsAfter.setSiDate(null);
    	}
    	// pmPo carries the new column values, and the example built from qbe below selects the row
    	// to change.
    	PMJBPolicyDetails pmPo=new PMJBPolicyDetails();
    	// where clause of the update
    	QueryByExample qbe=new QueryByExample();
    	PMJBPolicyDetails pmjbPolicyDetails=(PMJBPolicyDetails)qbe.makeExamplePO(
    			(policyDetailsClass==null) ?(
    			policyDetailsClass=loadClassByName("dm.persist.trans.PMJBPolicyDetails"))
    			:policyDetailsClass);
    	// The row is found by nomineeId, transRefNo and entryDate, so these three fields must
    	// still hold their stored values.
    	pmjbPolicyDetails.setNomineeId(pmjbPolicyDetailsAfter.getNomineeId());
    	pmjbPolicyDetails.setTransRefNo(pmjbPolicyDetailsAfter.getTransRefNo());
    	pmjbPolicyDetails.setEntryDate(pmjbPolicyDetailsAfter.getEntryDate());
    	
    	
    	
    	pmPo.setBranch(pmjbPolicyDetailsAfter.getBranch());
    	pmPo.setIfscCode(pmjbPolicyDetailsAfter.getIfscCode());
        pmPo.setModule(pmjbPolicyDetailsAfter.getModule());
        pmPo.setScheme(pmjbPolicyDetailsAfter.getScheme());
        pmPo.setAcctNo(pmjbPolicyDetailsAfter.getAcctNo());
        pmPo.setCustId(pmjbPolicyDetailsAfter.getCustId());
        pmPo.setAdharNo(pmjbPolicyDetailsAfter.getAdharNo());
        pmPo.setMobileNo(pmjbPolicyDetailsAfter.getMobileNo());
        pmPo.setFatherName(pmjbPolicyDetailsAfter.getFatherName());
        pmPo.setEmailId(pmjbPolicyDetailsAfter.getEmailId());
        pmPo.setInsuranceCompId(pmjbPolicyDetailsAfter.getInsuranceCompId());
        pmPo.setInsuranceType(pmjbPolicyDetailsAfter.getInsuranceType());
        pmPo.setBcId(pmjbPolicyDetailsAfter.getBcId());
        pmPo.setAutoSi(pmjbPolicyDetailsAfter.getAutoSi());
        pmPo.setSiDate(pmjbPolicyDetailsAfter.getSiDate());
        pmPo.setAmountPaid(pmjbPolicyDetailsAfter.getAmountPaid());
   
       try {
		getDataMgr().updatePO(pmPo,qbe);
	} catch (SQLException e) {
		throw new DMEjbException(new ExCode("error.fetch.table",new Object[] {"PMJB_POLICYDETAILS"}));
	}
	} 
    
    private void updateNomineeDetails(PMJBPolicyDetails pmjbPolicyDetailsAfter) throws RemoteException {
    	
    	PMJBNomineeDetail pMJBNomineeDetailPOs = buildNomineeDetail(pmjbPolicyDetailsAfter);
    	// where clause of the update
    	QueryByExample qbe=new QueryByExample();
    	PMJBNomineeDetail nomineeDetailPO=(PMJBNomineeDetail)qbe.makeExamplePO(
    			(nomineeDetailClass==null) ?(
    			nomineeDetailClass=loadClassByName("dm.persist.trans.PMJBNomineeDetail")):nomineeDetailClass);
    	// The row is matched on bank, nomineeId and regDate. regDate was stored from the policy
    	// entryDate at insert, so entryDate must not change between add and modify.
    	nomineeDetailPO.setBank(pmjbPolicyDetailsAfter.getBank());
      
    	nomineeDetailPO.setNomineeId(pmjbPolicyDetailsAfter.getNomineeId());
        nomineeDetailPO.setRegDate(pmjbPolicyDetailsAfter.getEntryDate());
    	
    	pMJBNomineeDetailPOs.setBranch(pmjbPolicyDetailsAfter.getBranch());
    	pMJBNomineeDetailPOs.setNomineeName(pmjbPolicyDetailsAfter.getNomineeName());
    	pMJBNomineeDetailPOs.setNomineeCode(pmjbPolicyDetailsAfter.getNomineeCode());
    	pMJBNomineeDetailPOs.setNomineeAge(pmjbPolicyDetailsAfter.getNomineeAge());
    	pMJBNomineeDetailPOs.setRelation(pmjbPolicyDetailsAfter.getNomineeRelation());
    	pMJBNomineeDetailPOs.setAppointeeName(pmjbPolicyDetailsAfter.getAppointeeName());
      
       try {
		getDataMgr().updatePO(pMJBNomineeDetailPOs,qbe);
	} catch (SQLException e) {
		throw new DMEjbException(new ExCode("error.fetch.table",new Object[] {"PMJB_POLICYDETAILS"}));
	}
	} 
    
	public void deletePMJBPolicyDetails(PMJBPolicyDetails pmjbPolicyDetailsAfter)
    throws RemoteException {

    	// The policy row is removed by nomineeId, transRefNo and bank. The nominee row is then
    	// removed by nomineeId and bank.
    	deletePolicyDetails(pmjbPolicyDetailsAfter);
    	deleteNomineeDetails(pmjbPolicyDetailsAfter);
}

	private void deletePolicyDetails(PMJBPolicyDetails pmjbPolicyDetailsAfter) throws RemoteException {
		QueryByExample qbe=new QueryByExample();
		PMJBPolicyDetails pmjbPolicyDetailsPo=(PMJBPolicyDetails)qbe.makeExamplePO(
		 		(policyDetailsClass==null) ?(
		 				policyDetailsClass=loadClassByName("dm.persist.trans.PMJBPolicyDetails")):policyDetailsClass);
		pmjbPolicyDetailsPo.setNomineeId(pmjbPolicyDetailsAfter.getNomineeId());
		pmjbPolicyDetailsPo.setTransRefNo(pmjbPolicyDetailsAfter.getTransRefNo());
		pmjbPolicyDetailsPo.setBank(pmjbPolicyDetailsAfter.getBank());
		try {
			getDataMgr().deletePO(qbe);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.del.table",new Object[] {"PMJB_POLICYDETAILS"}),e);
		}
	} 
    
    
	private void deleteNomineeDetails(PMJBPolicyDetails pmjbPolicyDetailsAfter) throws RemoteException {
		QueryByExample qbe=new QueryByExample();
		PMJBNomineeDetail pMJBNomineeDetailPO=(PMJBNomineeDetail)qbe.makeExamplePO(
		 		(nomineeDetailClass==null) ?(
		 				nomineeDetailClass=loadClassByName("dm.persist.trans.PMJBNomineeDetail")):nomineeDetailClass);
		pMJBNomineeDetailPO.setNomineeId(pmjbPolicyDetailsAfter.getNomineeId());
		pMJBNomineeDetailPO.setBank(pmjbPolicyDetailsAfter.getBank());
		try {
			getDataMgr().deletePO(qbe);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.del.table",new Object[] {"PMJB_NOMINEEDETAILS"}),e);
		}
	} 
    
	private void checkAgeEligibility(PMJBPolicyDetails PMJBPolicyDetails)
    throws RemoteException {
		
		// Date of birth and entry date go to the database function as inputs, so both must already
		// be on the policy.
		Object[] inValues ={PMJBPolicyDetails.getInsuranceCompId(),PMJBPolicyDetails.getInsuranceType(),PMJBPolicyDetails.getDateOfBitrh(), PMJBPolicyDetails.getEntryDate()};

		// SQL type of the function's return value
		int isEligible=12;

		int[] outputType=new int[] {};
		
		IDataMgr iDMgr=getDataMgr();

		SPInfo spInfo=null;
		try {
			spInfo=iDMgr.callFunction("{? = call DMSF_PMJBAGECHECKING (?,?,?,?)}",inValues,isEligible,outputType);
		}
		catch(SQLException e) {
			throw new DMEjbException(new ExCode("proc.call.exception",new Object[] {"DMSF_PMJBAGECHECKING"}),e);
		}

	
		// Only the return value "N" rejects the customer. A null or any other value lets the
		// policy through.
		if(spInfo.getReturnValue()!=null &&spInfo.getReturnValue().equals("N")) 
			throw new DMEjbException(new ExCode("cust.not.eligible.for.this.scheme"));
		}
        /**
         * This is filled on first use by any method that needs the class. It is static, so every
         * instance shares it.
         */
        public static Class bcMasterClass;
        public static Class policyDetailsClass;
        public static Class nomineeDetailClass;

/*
 * Checks accounts and customers for PMJB and Atal pension policy entry, and reads the related
 * policy, PRAN, address and contact records. Each example class is loaded on first use and kept in
 * a static field shared by all instances.
 */
	public static Class customerClass;
	public static Class jointHolderClass;
	public static Class adharDetailsClass;
	public static Class registrationClass;
	public static Class atalPolicyMasterClass;
	public static Class apyPranMasterClass;
	public static Class customeMessagesClass;

	public Customer getCustomer(String bank, String custId) throws RemoteException {
		IDataMgr dataMgr = getDataMgr();
		Customer customer = null;

		QueryByExample example = new QueryByExample();
		if (customerClass == null)
			customerClass = loadClassByName("dm.persist.cust.Customer");
		customer = (Customer) example.makeExamplePO(customerClass);
		customer.setBank(bank);
		customer.setCustId(custId);
		try {
			customer = (Customer) dataMgr.getPO(example);
		} catch (SQLException e) {
			Object args[] = { "CUSTOMER" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
		// A missing customer raises an error rather than returning null.
		if (customer == null)
			throw new DMEjbException(new ExCode("no.cust.details.use.cust.entry"));
		return customer;
	}

	public JointHolder[] validatejointDetail(PMJBPolicyDetails pMJBPolicyDetails) throws RemoteException {
		// Later checks use the object returned by validatePolicyAccount, not the argument.
		pMJBPolicyDetails = validatePolicyAccount(pMJBPolicyDetails);

		checkCustIdNotLinked(pMJBPolicyDetails);
		checkAgeEligibility(pMJBPolicyDetails);

		JointHolder[] jointHolders = getAccountMgr().fetchJointHolderList(pMJBPolicyDetails.getBank(),
				pMJBPolicyDetails.getAccountIsn());

		return jointHolders;
	}

	/**
	 * Returns how many joint holder rows exist for the account. The account is read through the
	 * key, so it must exist.
	 */
	public int jointHolderRowCount(String bank, PMJBPolicyDetails pMJBPolicyDetails) throws RemoteException {
		AccountKey accountKey = new AccountKey();
		accountKey.setBank(bank);
		accountKey.setBranch(pMJBPolicyDetails.getBranch());
		accountKey.setModule(pMJBPolicyDetails.getModule());
		accountKey.setScheme(pMJBPolicyDetails.getScheme());
		accountKey.setAcctNo(pMJBPolicyDetails.getAcctNo());

		CustomerAccount customerAccount = getAccountMgr().getCustomerAccount(accountKey, true);
		JointHolder jointHolder = null;
		QueryByExample queryByExample = new QueryByExample();
		if (jointHolderClass == null)
			jointHolderClass = loadClassByName("dm.persist.accounts.JointHolder");
		jointHolder = (JointHolder) queryByExample.makeExamplePO(jointHolderClass);

		// Joint holders are counted by the account's own bank and ISN, not the bank argument.
		jointHolder.setBank(customerAccount.getBank());
		jointHolder.setAcctIsn(customerAccount.getAcctIsn());
		int rowCount = 0;
		try {
			rowCount = getDataMgr().getCountRows(queryByExample);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table"), e);
		}
		return rowCount;
	}

	/**
	 * Same checks as validatejointDetail, without fetching joint holders.
	 */
	public void validateAccountPMJB(PMJBPolicyDetails pMJBPolicyDetails) throws RemoteException {
		pMJBPolicyDetails = validatePolicyAccount(pMJBPolicyDetails);
		checkCustIdNotLinked(pMJBPolicyDetails);
		checkAgeEligibility(pMJBPolicyDetails);
	}

	public PMJBPolicyDetails validateJointAccountPMJB(JointHolder jointHolder, PMJBPolicyDetails pMJBPolicyDetails)
			throws RemoteException {
		Module module = null;
		AccountKey accountKey = new AccountKey();
		String bank = pMJBPolicyDetails.getBank();
		String branch = pMJBPolicyDetails.getBranch();
		String modul = pMJBPolicyDetails.getModule();
		String scheme = pMJBPolicyDetails.getScheme();
		String accNo = pMJBPolicyDetails.getAcctNo();
		Customer customer = null;
		AdharDetails adhardetails = null;

		accountKey.setBank(bank);
		accountKey.setBranch(branch);
		accountKey.setModule(modul);
		accountKey.setScheme(scheme);
		accountKey.setAcctNo(accNo);

		module = AppParams.getModule(bank, modul);
		CustomerAccount customerAccount = null;
		customerAccount = getAccountMgr().getCustomerAccount(accountKey, true);

		ICustMgr cMgr = getCustMgr();
		customer = cMgr.getCustomer(bank, jointHolder.getJointHolderCustId());
		adhardetails = fetchAdharDeatail(customer);
		// The joint holder's customer id, birth date and Adhar number replace those on the
		// details. The eligibility checks below therefore run against the joint holder.
		pMJBPolicyDetails.setCustId(customer.getCustId());
		pMJBPolicyDetails.setDateOfBitrh(customer.getDateOfBirth());

		// With no Adhar record the details keep their previous Adhar number.
		if (adhardetails != null)
			pMJBPolicyDetails.setAdharNo(Long.toString(adhardetails.getAdharCardNo()));

		getMainMgr().validateAccount(accountKey, "W");
		// Only freeze code "P" triggers a check of the total premium against the frozen amount. A
		// null or any other code skips it.
		if (((customerAccount.getFreezeCode() == null) || (!customerAccount.getFreezeCode().equalsIgnoreCase("P")))) {

		} else {
			getCashMgr().validateFreezeAmt(customerAccount.getBank(), pMJBPolicyDetails.getTotalPremiumAmt(),
					customerAccount.getFreezeAmount(), customerAccount, module);
		}

		checkCustIdNotLinked(pMJBPolicyDetails);
		checkAgeEligibility(pMJBPolicyDetails);

		return pMJBPolicyDetails;
	}

	private ICustMgr getCustMgr() throws RemoteException {
		Object objEJBHome = null;
		try {
			EJBHomeCache homeCache = new EJBHomeCache();
			// The home is looked up and a new session bean created on every call.
			objEJBHome = homeCache.getHome("dm.bean.cust.ICustMgrHome", "ICustMgr", DMServers.SERVERIP,
					DMServers.PORTNO, DMServers.SERVERNAME);
			return ((ICustMgrHome) objEJBHome).create();
		} catch (CreateException ce) {
			throw new DMEjbException(new ExCode("home.create.failed"));
		}
	}

	public AdharDetails fetchAdharDeatail(Customer customer) throws RemoteException {
		AdharDetails adharDetails = null;
		QueryByExample queryByExample = new QueryByExample();
		if (adharDetailsClass == null)
			adharDetailsClass = loadClassByName("dm.persist.trans.AdharDetails");
		adharDetails = (AdharDetails) queryByExample.makeExamplePO(adharDetailsClass);

		adharDetails.setBank(customer.getBank());
		adharDetails.setCustId(customer.getCustId());
		// Only records with status "I" are matched. A null result means no such record, and
		// callers handle it.
		adharDetails.setStatus("I");

		try {
			adharDetails = (AdharDetails) getDataMgr().getPO(queryByExample);
		} catch (SQLException e) {
			Object args[] = { "ADHARDETAILS" };
			// The error code names an insert although this is a read; callers see that message on
			// a fetch failure.
			throw new DMEjbException(new ExCode("error.ins.table", args), e);
		}
		return adharDetails;
	}

	public JointHolder[] validateModifyJointDetail(PMJBPolicyDetails pMJBPolicyDetails) throws RemoteException {

		String bank = pMJBPolicyDetails.getBank();
		String branch = pMJBPolicyDetails.getBranch();
		String modul = pMJBPolicyDetails.getModule();
		String scheme = pMJBPolicyDetails.getScheme();

		JointHolder[] jointDtl = null;
		CustomerAccount customerAccount = null;

		Module moduleValue = AppParams.getModule(bank, modul);

		// Branch access is checked first, before any account data is read.
		getAccountMgr().isCheckRemoteBranch(bank, branch, pMJBPolicyDetails.getLoginBranch());

		// Only module code "10" passes. Every other code is rejected as not a savings account.
		if (moduleValue.getModule().equalsIgnoreCase("10") && !(moduleValue.getModule().equalsIgnoreCase("SB"))) {

		} else {
			throw new DMEjbException(new ExCode("only.saving.account.allowed"));
		}

		AppParams.getImplementedScheme(bank, branch, modul, scheme);

		AccountKey accountKey = new AccountKey();
		accountKey.setBank(bank);
		accountKey.setBranch(branch);
		accountKey.setModule(modul);
		accountKey.setScheme(scheme);
		accountKey.setAcctNo(pMJBPolicyDetails.getAcctNo());

		customerAccount = getAccountMgr().getCustomerAccount(accountKey, true);
		getMainMgr().validateAccount(accountKey, "W");
		// Only freeze code "P" triggers a check of the total premium against the frozen amount.
		if (((customerAccount.getFreezeCode() == null) || (!customerAccount.getFreezeCode().equalsIgnoreCase("P")))) {

		} else {
			getCashMgr().validateFreezeAmt(customerAccount.getBank(), pMJBPolicyDetails.getTotalPremiumAmt(),
					customerAccount.getFreezeAmount(), customerAccount, moduleValue);
		}

		// An account in status M must be authorised before it can be used here. The status is
		// trimmed before comparing.
		if (customerAccount.getAcctStatus().trim().equalsIgnoreCase("M")) {
			throw new DMEjbException(new ExCode("acc.is.modified.plz.auth.first"));
		}

		// Birth date is taken from the customer record, so the age check does not rely on the
		// caller's value.
		Customer cust = getCustMgr().getCustomer(pMJBPolicyDetails.getBank(), pMJBPolicyDetails.getCustId());

		pMJBPolicyDetails.setDateOfBitrh(cust.getDateOfBirth());

		// The account ISN must be set before the joint holders are fetched by it.
		pMJBPolicyDetails.setAccountIsn(customerAccount.getAcctIsn());
		checkAgeEligibility(pMJBPolicyDetails);
		jointDtl = getAccountMgr().fetchJointHolderList(pMJBPolicyDetails.getBank(), pMJBPolicyDetails.getAccountIsn());
		return jointDtl;

	}

	public String fetchAdharCardNo(AccountKey accountKey) throws RemoteException {
		// "0" is returned when no record exists or the stored number is not positive.
		String adharCardNo = "0";
		long adhar = 0;
		AdharDetails details = fetchAdharDetails(accountKey);
		if (details != null) {
			adhar = details.getAdharCardNo();
			if (adhar > 0) {
				adharCardNo = String.valueOf(adhar);
			}
		}
		return adharCardNo;
	}

	private AdharDetails fetchAdharDetails(AccountKey paramAccountKey) throws RemoteException {
		AdharDetails details = null;
		// The account number is padded to the bank's configured form before matching, as stored
		// Adhar rows hold it that way.
		String accountPad = TextUtil.doPadding(paramAccountKey.getAcctNo(),
				AppParams.getBankParam(paramAccountKey.getBank()).getAcctNoPadding(),
				AppParams.getBankParam(paramAccountKey.getBank()).getTotalLengthOfAcctNo());
		QueryByExample queryByExample = new QueryByExample();
		if (adharDetailsClass == null)
			adharDetailsClass = loadClassByName("dm.persist.trans.AdharDetails");
		details = (AdharDetails) queryByExample.makeExamplePO(adharDetailsClass);

		details.setBank(paramAccountKey.getBank());
		details.setBranch(paramAccountKey.getBranch());
		details.setModule(paramAccountKey.getModule());
		details.setScheme(paramAccountKey.getScheme());
		details.setAcctNo(accountPad);
		// Only records with status "I" are matched.
		details.setStatus("I");
		try {
			details = (AdharDetails) getDataMgr().getPO(queryByExample);
		} catch (SQLException e) {
			Object args[] = { "ADHARDETAILS" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}

		return details;
	}

	public AtalPentionPolicyMaster[] getATALMasterRecords(AtalPentionPolicyMaster atalPentionPolicyMaster)
			throws RemoteException {
		AtalPentionPolicyMaster atalRowMaster = null;
		RejectionCode rejectionCode = null;
		AtalPentionPolicyMaster atalPentionPolicyMasterList[] = null;
		RowSet rs = null;
		Object args[] = null;

		try {
			args = new Object[3];

			args[0] = atalPentionPolicyMaster.getBank();
			args[1] = atalPentionPolicyMaster.getBranch();
			args[2] = new Long(atalPentionPolicyMaster.getProcessNo());
			String query = "SELECT * FROM APYPOLICYDETAILS WHERE BANK = ? AND BRANCH= ? AND PROCESSNO=? AND STATUS='E' ORDER BY RECORDSEQNO";
			rs = getDataMgr().getRowsInRange(query, args, atalPentionPolicyMaster.getStartRow(),
					atalPentionPolicyMaster.getNoOfRows());
			// The array is sized from the last row's number, so the row set must be scrollable. An
			// empty result gives getRow() 0 and an empty array.
			rs.last();
			atalPentionPolicyMasterList = new AtalPentionPolicyMaster[rs.getRow()];
			rs.beforeFirst();
			int i = 0;
			rs.beforeFirst();
			while (rs.next()) {
				atalRowMaster = new AtalPentionPolicyMaster(rs);
				atalPentionPolicyMasterList[i] = atalRowMaster;
				// Status "00" reads "Valid". Any other non-blank status is looked up as a
				// rejection code of type "C", falling back to "Invalid". A null or blank status
				// leaves the reason unset. The "00" test is untrimmed, so a padded value goes to
				// the lookup instead.
				if ((atalPentionPolicyMasterList[i].getRecordStatus() != null)
						&& (atalPentionPolicyMasterList[i].getRecordStatus().equalsIgnoreCase("00"))) {
					atalPentionPolicyMasterList[i].setRejectReason("Valid");
				} else if ((atalPentionPolicyMasterList[i].getRecordStatus() != null)
						&& (!atalPentionPolicyMasterList[i].getRecordStatus().trim().equals(""))) {
					rejectionCode = fetchRejectionCode(atalPentionPolicyMaster.getBank(),
							atalPentionPolicyMasterList[i].getRecordStatus(), "C");
					if (rejectionCode != null) {
						atalPentionPolicyMasterList[i].setRejectReason(rejectionCode.getRejectionReason());
					} else {
						atalPentionPolicyMasterList[i].setRejectReason("Invalid");
					}
				}
				atalPentionPolicyMasterList[i] = enrichDescriptions(atalPentionPolicyMasterList[i]);
				i++;
			}
			rs.close();
			return atalPentionPolicyMasterList;
		} catch (SQLException e) {
			Object objArray[] = { "APYPOLICYDETAILS" };
			throw new DMEjbException(new ExCode("error.fetch.table", objArray), e);
		}

	}

	private AtalPentionPolicyMaster enrichDescriptions(AtalPentionPolicyMaster atalPentionPolicyMaster)
			throws RemoteException {
		// Descriptions are filled only for non-blank codes. The branch name needs bank and branch;
		// scheme and module names also need module and scheme.
		if ((atalPentionPolicyMaster.getBank() != null) && (atalPentionPolicyMaster.getBranch() != null)) {
			if ((!atalPentionPolicyMaster.getBank().trim().equals(""))
					&& (!atalPentionPolicyMaster.getBranch().trim().equals(""))) {
				atalPentionPolicyMaster.setBranchDesc(AppParams.getBranchParam(atalPentionPolicyMaster.getBank(),
						atalPentionPolicyMaster.getBranch()).getBranchName());
			}
			if ((atalPentionPolicyMaster.getModule() != null)
					&& (!atalPentionPolicyMaster.getModule().trim().equals(""))
					&& (atalPentionPolicyMaster.getScheme() != null)
					&& (!atalPentionPolicyMaster.getScheme().trim().equals(""))) {
				atalPentionPolicyMaster.setSchemeDesc(AppParams.getImplementedScheme(atalPentionPolicyMaster.getBank(),
						atalPentionPolicyMaster.getBranch(), atalPentionPolicyMaster.getModule(),
						atalPentionPolicyMaster.getScheme()).getName());
				Module module = AppParams.getModule(atalPentionPolicyMaster.getBank(),
						atalPentionPolicyMaster.getModule());
				atalPentionPolicyMaster.setModuleDesc(module.getDesc());
			}
		}

		return atalPentionPolicyMaster;
	}

	public AtalPentionPolicyMaster fetchAccountDetails(AtalPentionPolicyMaster atalPentionPolicyMaster)
			throws RemoteException {
		String bank = atalPentionPolicyMaster.getBank();
		String branch = atalPentionPolicyMaster.getBranch();
		String modul = atalPentionPolicyMaster.getModule();
		String scheme = atalPentionPolicyMaster.getScheme();
		CustomerAccount customerAccount = null;
		String adharCardNo = null;
		// Padded first, so the duplicate check, the account key and the returned master all use
		// the padded number.
		String accountPad = TextUtil.doPadding(atalPentionPolicyMaster.getAcctNo(),
				AppParams.getBankParam(bank).getAcctNoPadding(),
				AppParams.getBankParam(bank).getTotalLengthOfAcctNo());
		atalPentionPolicyMaster.setAcctNo(accountPad);

		AppParams.getModule(bank, modul);
		// Any existing policy row for this account blocks a new entry, whatever its status.
		checkAccountNotExists(atalPentionPolicyMaster);

		// Tests the module code as entered on the master, not the AppParams module. Only "10"
		// passes.
		if (atalPentionPolicyMaster.getModule().equalsIgnoreCase("10")
				&& !(atalPentionPolicyMaster.getModule().equalsIgnoreCase("SB"))) {

		} else {
			throw new DMEjbException(new ExCode("only.saving.account.allowed"));
		}

		AppParams.getImplementedScheme(bank, branch, modul, scheme);

		AccountKey accountKey = new AccountKey();
		accountKey.setBank(bank);
		accountKey.setBranch(branch);
		accountKey.setModule(modul);
		accountKey.setScheme(scheme);
		accountKey.setAcctNo(accountPad);

		customerAccount = getAccountMgr().getCustomerAccount(accountKey, true);

		getMainMgr().validateAccount(accountKey, "W");

		// An account in status M must be authorised before a policy can be entered for it.
		if (customerAccount.getAcctStatus().trim().equalsIgnoreCase("M")) {
			throw new DMEjbException(new ExCode("acc.is.modified.plz.auth.first"));
		}

		Customer cust = getCustMgr().getCustomer(bank, customerAccount.getCustId());
		// The birth date comes from the customer that owns the account.
		atalPentionPolicyMaster.setDob(cust.getDateOfBirth());

		adharCardNo = fetchAdharCardNo(accountKey);

		atalPentionPolicyMaster.setAcctNoDesc(customerAccount.getNameLong());
		atalPentionPolicyMaster.setAdharNo(adharCardNo);
		atalPentionPolicyMaster.setAcctIsn(customerAccount.getAcctIsn());
		atalPentionPolicyMaster.setPanNo(cust.getPanGirNo());
		atalPentionPolicyMaster.setMobileNo(fetchMobileNo(accountKey));
		atalPentionPolicyMaster.setCustId(customerAccount.getCustId());
		// Email and address are copied into the master, which is then returned with a new record
		// sequence number.
		atalPentionPolicyMaster = fetchEmailId(atalPentionPolicyMaster);
		atalPentionPolicyMaster = fetchAddressDetails(cust.getCustId(), cust.getCustIsn(), atalPentionPolicyMaster);
		atalPentionPolicyMaster.setRecordSeqNo(getNextSeqNo());
		return atalPentionPolicyMaster;
	}

	private long fetchMobileNo(AccountKey accountKey) throws RemoteException {
		Registration registration = null;
		long mobileNo = 0;
		QueryByExample queryByExample = new QueryByExample();
		if (registrationClass == null)
			registrationClass = loadClassByName("dm.persist.accounts.Registration");
		registration = (Registration) queryByExample.makeExamplePO(registrationClass);
		// Matched by branch, module, scheme and account number only.
		registration.setBranch(accountKey.getBranch());
		registration.setModule(accountKey.getModule());
		registration.setScheme(accountKey.getScheme());
		registration.setAccountNo(accountKey.getAcctNo());

		try {
			registration = (Registration) getDataMgr().getPO(queryByExample);
		} catch (SQLException e) {
			Object args[] = { "REGISTRATION" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
		// 0 is returned when no registration row matches.
		if (registration != null)
			mobileNo = registration.getMobileNumber();
		return mobileNo;
	}

	private AtalPentionPolicyMaster fetchEmailId(AtalPentionPolicyMaster atalPentionPolicyMaster)
			throws RemoteException {
		Object args[] = null;
		args = new Object[5];
		args[0] = atalPentionPolicyMaster.getBank();
		args[1] = atalPentionPolicyMaster.getBranch();
		args[2] = atalPentionPolicyMaster.getModule();
		args[3] = atalPentionPolicyMaster.getScheme();
		args[4] = atalPentionPolicyMaster.getAcctNo();

		IDataMgr dataMgr = getDataMgr();
		RowSet rowSet = null;

		// Takes the EMA contact with the highest serial number for the account's customer. The
		// branch is left-padded with zeros to four characters, so "12" matches a stored "0012".
		String query = "SELECT C.CONTACTNO FROM ACCOUNTMASTER A ,CONTACTS C " + " WHERE A.BANK= ?"
				+ " AND A.BRANCH=LPAD(? ,4,0)" + " AND A.MODULE= ?" + " AND A.SCHEME= ? "
				+ " AND A.ACCOUNTNO= ? " + " AND A.CUSTOMERISN=C.ISN " + " AND C.CONTACTCODE='EMA'"

				+ " AND C.MODULE = A.MODULE " + " AND C.SCHEME = A.SCHEME " + " AND C.ACCOUNTNO = A.ACCOUNTNO "
				+ " AND C.CONTACTSRLNO=(SELECT MAX(X.CONTACTSRLNO) FROM  CONTACTS X  " + " WHERE X.BANK=C.BANK "
				+ " AND X.BRANCH=C.BRANCH " + " AND X.MODULE=C.MODULE" + " AND X.SCHEME=C.SCHEME "
				+ " AND X.ISN=C.ISN " + " AND X.CONTACTCODE= C.CONTACTCODE)";

		try {
			rowSet = dataMgr.getRowSet(query, args);
			// Only the first row is used. With no row the email id keeps its previous value.
			if (rowSet.first()) {
				atalPentionPolicyMaster.setEmailId(rowSet.getString("CONTACTNO"));
			}
			rowSet.close();
		} catch (SQLException e) {
			Object objArray[] = { "APYPOLICYDETAILS" };
			throw new DMEjbException(new ExCode("error.fetch.table", objArray), e);
		}
		return atalPentionPolicyMaster;
	}

	public AtalPentionPolicyMaster fetchAddressDetails(String custId, long isn,
			AtalPentionPolicyMaster atalPentionPolicyMaster) throws RemoteException {
		Object args[] = null;
		args = new Object[2];
		args[0] = custId;
		args[1] = new Long(isn);

		IDataMgr dataMgr = getDataMgr();
		RowSet rowSet = null;

		// Picks the residential address with the highest serial number for this ISN.
		String query = "SELECT ADDRESS1, ADDRESS2, CITY, PINCODE, COUNTRYCODE" + " FROM ADDRESSES A"
				+ " WHERE  A.CUSTOMERID = ?" + " AND A.ADDRESSTYPE = 'RES'" + " AND ISN = ?"
				+ " AND SRLNO = (SELECT MAX (B.SRLNO)" + " FROM ADDRESSES B " + " WHERE B.ISN = A.ISN"
				+ " AND B.ADDRESSTYPE = 'RES')";

		try {
			rowSet = dataMgr.getRowSet(query, args);
			// With no row, the address fields keep whatever the master already held.
			if (rowSet.first()) {
				atalPentionPolicyMaster.setAddr1(rowSet.getString("ADDRESS1"));
				atalPentionPolicyMaster.setAddr2(rowSet.getString("ADDRESS2"));
				atalPentionPolicyMaster.setPinCode(rowSet.getString("PINCODE"));
				atalPentionPolicyMaster.setCountryCode(rowSet.getString("COUNTRYCODE"));
				atalPentionPolicyMaster.setCity(rowSet.getString("CITY"));
			}
			rowSet.close();
		} catch (SQLException e) {
			Object objArray[] = { "ADDRESSES" };
			throw new DMEjbException(new ExCode("error.fetch.table", objArray), e);
		}
		return atalPentionPolicyMaster;

	}

	public double getAtalPensionInstAmount(Date date, String partner, double APYPenAmount) throws RemoteException {
		double instAmt = 0;
		String sql = "{? = call DMSF_GETATALINSTAMT(?,?,?)}";
		// Arguments follow the function's three parameters in order: pension amount, partner,
		// date.
		Object[] args = new Object[3];
		args[0] = new Double(APYPenAmount);
		args[1] = partner;
		args[2] = date;
		int[] indexes = new int[0];
		int jdbcType = java.sql.Types.DOUBLE;
		SPInfo spInfo = null;
		IDataMgr dataMgr = getDataMgr();
		try {
			spInfo = dataMgr.callFunction(sql, args, jdbcType, indexes);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.in.fetching.overdue.amt"), e);
		}
		// A non-positive amount from the function means the customer is not eligible for the
		// scheme.
		if (spInfo.getDouble() <= 0)
			throw new DMEjbException(new ExCode("cust.not.eligible.for.this.scheme"));

		instAmt = spInfo.getDouble();
		return instAmt;
	}

	public String getAtalPensionPranNumber(String bank) throws RemoteException {
		String pranNo = "";
		IDataMgr dataMgr = getDataMgr();
		QueryByExample queryByExample = new QueryByExample();

		// Returns the lowest PRAN with status N and no allocation date. Reading it does not claim
		// it; updatePranStatus changes its status and date. Throws when none is free.
		String sql = "SELECT PRANNUMBER FROM APYPRANMASTER WHERE BANK = ? AND STATUS= 'N' AND ALLOCATIONDATE IS NULL ORDER BY PRANNUMBER";
		RowSet rowSet = null;
		Object args[] = { bank };
		try {
			rowSet = dataMgr.getRowSet(sql, args);
			if (rowSet != null && rowSet.first()) {
				pranNo = rowSet.getString("PRANNUMBER");
			} else {
				Object objArray[] = { "APYPRANMASTER" };
				throw new DMEjbException(new ExCode("no.record.found.in.table", objArray));
			}
		} catch (SQLException e) {
			Object objArray[] = { "APYPRANMASTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", objArray), e);
		}
		return pranNo;
	}

	private void checkAccountNotExists(AtalPentionPolicyMaster atalPentionPolicyMaster) throws RemoteException {
		int rowCount = 0;
		QueryByExample example = null;
		example = new QueryByExample();
		AtalPentionPolicyMaster atalMasterExam = null;
		if (atalPolicyMasterClass == null)
			atalPolicyMasterClass = loadClassByName("dm.persist.trans.AtalPentionPolicyMaster");
		atalMasterExam = (AtalPentionPolicyMaster) example.makeExamplePO(atalPolicyMasterClass);
		atalMasterExam.setBank(atalPentionPolicyMaster.getBank());
		atalMasterExam.setBranch(atalPentionPolicyMaster.getBranch());
		atalMasterExam.setModule(atalPentionPolicyMaster.getModule());
		atalMasterExam.setScheme(atalPentionPolicyMaster.getScheme());
		atalMasterExam.setAcctNo(atalPentionPolicyMaster.getAcctNo());
		try {
			rowCount = getDataMgr().getCountRows(example);
		} catch (SQLException e) {
			Object objArray[] = { "APYPOLICYDETAILS" };
			throw new DMEjbException(new ExCode("error.fetch.table", objArray), e);
		}
		if (rowCount > 0)
			throw new DMEjbException(new ExCode("record.already.exists.for.entered.data"));
	}

	public void updatePranStatus(String pranNumber, String status, Date txndate, boolean isExecuted)
			throws RemoteException {
		QueryByExample queryByExample = new QueryByExample();
		ApyPranMaster apyPranMasterExample = null;
		apyPranMasterExample = (ApyPranMaster) queryByExample
				.makeExamplePO(apyPranMasterClass == null
						? (apyPranMasterClass = loadClassByName("dm.persist.trans.ApyPranMaster"))
						: apyPranMasterClass);
		apyPranMasterExample.setPranNumber(pranNumber);

		ApyPranMaster apyPranMaster = new ApyPranMaster();
		apyPranMaster.initPrimitivesAsNull();
		apyPranMaster.setStatus(status);
		// AllocationDate is forced into the update in both branches. An executed PRAN gets its
		// date cleared; otherwise it gets the transaction date. The search for free PRANs only
		// takes rows with no allocation date.
		if (!isExecuted) {
			apyPranMaster.setAllocationDate(txndate);
			apyPranMaster.forceUpdate("AllocationDate");
		} else {
			apyPranMaster.setAllocationDate(null);
			apyPranMaster.forceUpdate("AllocationDate");
		}
		try {
			getDataMgr().updatePO(apyPranMaster, queryByExample);
		} catch (SQLException e) {
			Object objArray[] = { "APYPRANMASTER" };
			throw new DMEjbException(new ExCode("error.upd.table", objArray), e);
		}

	}

	public int fetchMaxSequenceNo() throws RemoteException {
		QueryByExample queryByExample = null;
		CustomeMessages customMasterExample = null;
		int maxSeqNo = 0;
		queryByExample = new QueryByExample();
		if (customeMessagesClass == null)
			customeMessagesClass = loadClassByName("dm.persist.common.CustomeMessages");
		customMasterExample = (CustomeMessages) queryByExample.makeExamplePO(customeMessagesClass);

		// Selects the highest SEQNO plus one, so a top value of 41 yields 42. A zero result, as
		// from an empty table, becomes 1.
		queryByExample.setSelectFields(new String[] { " MAX(SEQNO+ 1) SEQNO" });
		try {
			customMasterExample = (CustomeMessages) getDataMgr().getPO(queryByExample);
			if (customMasterExample != null) {
				maxSeqNo = customMasterExample.getSeqNo();
			}
			if (maxSeqNo == 0) {
				maxSeqNo = 1;
			}
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.sequence.no"), e);
		}
		return maxSeqNo;

	}

	public int fetchCustomeMessagesMaster(int seqNo) throws RemoteException {
		IDataMgr dataMgr = getDataMgr();
		CustomeMessages custExample = null;
		CustomeMessages[] customMessagesList = null;
		QueryByExample queryByExample = new QueryByExample();
		int customeMessagesListLength = 0;
		custExample = (CustomeMessages) queryByExample
				.makeExamplePO(customeMessagesClass == null
						? (customeMessagesClass = loadClassByName("dm.persist.common.CustomeMessages"))
						: customeMessagesClass);
		custExample.setSeqNo(seqNo);
		try {
			customMessagesList = (CustomeMessages[]) dataMgr.getPOList(queryByExample);
		} catch (SQLException e) {
			Object[] args = { "CUSTOM_MESSAGES" };
			throw new DMEjbException(new ExCode("error.fetch.table", args));
		}
		// Returns the number of message rows with this sequence number, 0 when the list is null.
		if (customMessagesList != null) {
			customeMessagesListLength = customMessagesList.length;
		}
		return customeMessagesListLength;
	}


  public static Class nachAccountMasterOACClass;

  public static Class accountMapClass;

  public static Class customerKycDocumentClass;

  public static Class kycDocumentTypeClass;

  public static Class rtNeRejectionCodeClass;

  /**
   * Returns the supervisor name for bank, branch and supervisor id, read from the row getPO
   * returns.
   */
  public String fetchSuperViserDesc(String bank, String branch, String superVisorId) throws RemoteException {

    /* Fetching all the required resources */
    IDataMgr db = getDataMgr();
    SuperVisorMaster superVisorMaster = null;

    /* Initiating an example object to make more flexible queries */
    QueryByExample qbe = new QueryByExample();

    /* Setting the example class for the query */
    superVisorMaster = (SuperVisorMaster) qbe.makeExamplePO((superVisorMasterClass != null) ? superVisorMasterClass
        : (superVisorMasterClass = loadClassByName("dm.persist.common.SuperVisorMaster")));

    /* Setting the criteria for the query */
    superVisorMaster.setBank(bank);
    superVisorMaster.setBranch(branch);
    superVisorMaster.setSupervisorId(superVisorId);

    try {
      superVisorMaster = (SuperVisorMaster) db.getPO(qbe);
    }
    catch (SQLException exSql) {
      Object params[] = { "JLG_SUPERVISORMASTER" };
      throw new DMEjbException(new ExCode("error.fetch.table", params));
    }

    return superVisorMaster.getSupervisorName();
  }

  public String fetchAreaIDDesc(String bank, String branch, String areaId) throws RemoteException {

    /* Fetching all the required resources */
    IDataMgr db = getDataMgr();
    AreaMaster areaMaster = null;

    /* Initiating an example object to make more flexible queries */
    QueryByExample qbe = new QueryByExample();

    /* Setting the example class for the query */
    areaMaster = (AreaMaster) qbe.makeExamplePO((areaMasterClass != null) ? areaMasterClass
        : (areaMasterClass = loadClassByName("dm.persist.common.AreaMaster")));

    /* Setting the criteria for the query */
    areaMaster.setBank(bank);
    areaMaster.setBranch(branch);
    areaMaster.setAreaId(areaId);

    try {
      areaMaster = (AreaMaster) db.getPO(qbe);
    }
    catch (SQLException exSql) {
      Object params[] = { "JLG_AREAMASTER" };
      throw new DMEjbException(new ExCode("error.fetch.table", params));
    }

    return areaMaster.getAreaName();
  }

  public String fetchAgentName(String bank, String branch, String agentId) throws RemoteException {

    /* Fetching all the required resources */
    IDataMgr db = getDataMgr();
    JlgAgentMaster agentMaster = null;

    /* Initiating an example object to make more flexible queries */
    QueryByExample qbe = new QueryByExample();

    /* Setting the example class for the query */
    agentMaster = (JlgAgentMaster) qbe.makeExamplePO((agentMasterClass != null) ? agentMasterClass
        : (agentMasterClass = loadClassByName("dm.persist.common.JlgAgentMaster")));

    /* Setting the criteria for the query */
    agentMaster.setBank(bank);
    agentMaster.setBranch(branch);
    agentMaster.setAgentId(agentId);

    try {
      agentMaster = (JlgAgentMaster) db.getPO(qbe);
    }
    catch (SQLException exSql) {
      Object params[] = { "JLG_AGENTMASTER" };
      throw new DMEjbException(new ExCode("error.fetch.table", params));
    }

    return agentMaster.getAgentName();
  }

  public void updateAreaMaster(String bank, String branch, String areaId, String agentId) throws RemoteException {

    /* Initiating an example object to make more flexible queries */
    QueryByExample qbe = new QueryByExample();

    /* Setting the example class for the query */
    AreaMaster areaMaster = (AreaMaster) qbe.makeExamplePO((areaMasterClass != null) ? areaMasterClass
        : (areaMasterClass = loadClassByName("dm.persist.common.AreaMaster")));

    /* Setting the criteria for the query */
    areaMaster.setBank(bank);
    areaMaster.setBranch(branch);
    areaMaster.setAreaId(areaId);

    /* Setting the update data */
    areaMaster = new AreaMaster();
    areaMaster.initPrimitivesAsNull();
    areaMaster.setAgentId(agentId);

    try {
      /* Getting the resources */
      IDataMgr db = getDataMgr();

      /* Updating data using the datamgr implementation */
      db.updatePO(areaMaster, qbe);
    }
    catch (SQLException exSql) {
      /* Throws an exception when the table is not updated properly */
      Object params[] = { "JLG_AREAMASTER" };
      throw new DMEjbException(new ExCode("error.upd.table", params), exSql);
    }
  }

  /**
   * Returns the whole area row, or whatever getPO gives when nothing matches.
   */
  public AreaMaster fetchAreaMaster(String bank, String branch, String areaId) throws RemoteException {
    AreaMaster areaMaster = null;
    Object params[] = { "JLG_AREAMASTER" };

    /* Initiating an example object to make more flexible queries */
    QueryByExample qbe = new QueryByExample();

    /* Setting the example class for the query */
    areaMaster = (AreaMaster) qbe.makeExamplePO((areaMasterClass != null) ? areaMasterClass
        : (areaMasterClass = loadClassByName("dm.persist.common.AreaMaster")));

    /* Setting the example values for the query */
    areaMaster.setBank(bank);
    areaMaster.setBranch(branch);
    areaMaster.setAreaId(areaId);

    try {
      IDataMgr db = getDataMgr();
      areaMaster = (AreaMaster) db.getPO(qbe);
    }
    catch (SQLException sqlEx) {
      throw new DMEjbException(new ExCode("error.fetch.table", params), sqlEx);
    }

    return areaMaster;
  }

  /**
   * Returns one page of NACHACMASTEROAC rows for a bank and vo's process number, in the order the
   * rows come back.
   */
  public NachAccountMasterOAC[] fetchNachAccttMasterOACRecords(String bank, int fromIndex, int toIndex,
      NachAccountMasterOAC vo, String branch) throws RemoteException {

    NachAccountMasterOAC[] result = null;
    RowSet rs = null;

    try {
      String fileNo = "";
      if (vo != null && vo.getFileType().equalsIgnoreCase("A")) {
        NachFileLog fileLogVo = fetchNachFileLog(bank, branch, Long.parseLong(vo.getProcessNo()));
        if (fileLogVo != null) {
          fileNo = String.valueOf(fileLogVo.getReturnProcessNo());
        }
      }
      IDataMgr dataMgr = getDataMgr();
      // Paging by fromIndex and toIndex is applied to this filtered query, so rows with
      // RECORDIDFNO 31 never appear on any page.
      String sqlQuery = "SELECT * FROM NACHACMASTEROAC WHERE BANK=? AND PROCESSNO=? AND RECORDIDFNO <> 31";
      Object paramValues[] = { bank, new Long(vo.getProcessNo()) };
      rs = dataMgr.getRowsInRange(sqlQuery, paramValues, fromIndex, toIndex);
      // Jumping to the last row makes getRow return the row count, which sizes the array. An empty
      // range has no current row, so getRow gives 0 and the result is an empty array.
      rs.last();
      result = new NachAccountMasterOAC[rs.getRow()];
      // Rewind so the loop below starts from the first row again.
      rs.beforeFirst();
      int discmasterCount = 0;
      rs.beforeFirst();
      while (rs.next()) {
        result[discmasterCount] = new NachAccountMasterOAC(rs);
        discmasterCount++;
      }
      rs.close(); // close the resultset after assigning into final vo.
    }
    catch (SQLException e) {
      Object[] params = { "NACHACMASTEROAC" };
      throw new DMEjbException(new ExCode("error.fetch.table", params), e);
    }
    return result;
  }

  public void updateNachAccountMasterOAC(NachAccountMasterOAC masterVo) throws RemoteException {

    Object[] params = { "PMJB_POLICYDETAILS" };
    NachAccountMasterOAC nachAccountMasterOAC = new NachAccountMasterOAC();
    QueryByExample qbe = new QueryByExample();
    NachAccountMasterOAC accountMasterOAC = (NachAccountMasterOAC) qbe
        .makeExamplePO((nachAccountMasterOACClass != null) ? nachAccountMasterOACClass : (nachAccountMasterOACClass = loadClassByName("dm.persist.trans.NachAccountMasterOAC")));
    // Criteria: bank, process number and reference number select the rows to change.
    accountMasterOAC.setBank(masterVo.getBank());
    accountMasterOAC.setProcessNo(masterVo.getProcessNo());
    accountMasterOAC.setReferenceNo(masterVo.getReferenceNo());
    // Only these five fields are placed on the fresh object as update values.
    nachAccountMasterOAC.setCbsAccountNo(masterVo.getCbsAccountNo());
    nachAccountMasterOAC.setCbsCustomerName(masterVo.getCbsCustomerName());
    nachAccountMasterOAC.setAccountFlag(masterVo.getAccountFlag());
    nachAccountMasterOAC.setRetReasonCode(masterVo.getRetReasonCode());
    nachAccountMasterOAC.setModifiedBy(masterVo.getModifiedBy());

    try {
      IDataMgr db = getDataMgr();
      db.updatePO(nachAccountMasterOAC, qbe);
    }
    catch (SQLException exSql) {
      throw new DMEjbException(new ExCode("error.fetch.table", params));
    }
  }

  /**
   * Returns the supervisor id stored on the agent row for bank, branch and agentId.
   */
  public String fetchSuperViserId(String bank, String branch, String agentId) throws RemoteException {

    /* Fetching all the required resources */
    IDataMgr db = getDataMgr();
    JlgAgentMaster agentMaster = null;

    /* Initiating an example object to make more flexible queries */
    QueryByExample qbe = new QueryByExample();

    /* Setting the example class for the query */
    agentMaster = (JlgAgentMaster) qbe.makeExamplePO((agentMasterClass != null) ? agentMasterClass
        : (agentMasterClass = loadClassByName("dm.persist.common.JlgAgentMaster")));

    /* Setting the criteria for the query */
    agentMaster.setBank(bank);
    agentMaster.setBranch(branch);
    agentMaster.setAgentId(agentId);

    try {
      agentMaster = (JlgAgentMaster) db.getPO(qbe);
    }
    catch (SQLException exSql) {
      Object params[] = { "JLG_AGENTMASTER" };
      throw new DMEjbException(new ExCode("error.fetch.table", params));
    }

    return agentMaster.getSupervisorId();
  }
  /**
   * Guard used before removing an area: throws fk.violated when any group row still references
   * bank, branch and areaId, and returns quietly when none do.
   */
  public void isExistAreaId(String bank, String branch, String areaId) throws RemoteException {

    /* Fetching all the required resources */
    IDataMgr db = getDataMgr();

    /* Initiating an example object to make more flexible queries */
    QueryByExample qbe = new QueryByExample();

    /* Setting the example class for the query */
    JlgGroupMaster groupMaster = (JlgGroupMaster) qbe.makeExamplePO((groupMasterClass != null) ? groupMasterClass
        : (groupMasterClass = loadClassByName("dm.persist.common.JlgGroupMaster")));

    /* Setting the example values for the query */
    groupMaster.setBank(bank);
    groupMaster.setBranch(branch);
    groupMaster.setAreaId(areaId);

    int count = 0;

    try {

      /* Fetching count for the query using the dataMgr Abstraction */
      count = db.getCountRows(qbe);

      // A single dependent row is enough to block; a count of zero falls through.
      if (0 < count) {
        Object params[] = { "JLG_GROUPMASTER" };
        throw new DMEjbException(new ExCode("fk.violated", params));
      }

    }
    catch (SQLException sqlEx) {
      Object params[] = { "JLG_GROUPMASTER" };
      throw new DMEjbException(new ExCode("error.fetch.table", params));
    }

  }

  /**
   * Guard for an agent: throws fk.violated while any area row still names the agent for this bank
   * and branch.
   */
  public void isExistAgentId(String bank, String branch, String agentId) throws RemoteException {

    /* Fetching all the required resources */
    IDataMgr db = getDataMgr();

    /* Initiating an example object to make more flexible queries */
    QueryByExample qbe = new QueryByExample();

    /* Setting the example class for the query */
    AreaMaster areaMaster = (AreaMaster) qbe.makeExamplePO((areaMasterClass != null) ? areaMasterClass
        : (areaMasterClass = loadClassByName("dm.persist.common.AreaMaster")));

    /* Setting the example values for the query */
    areaMaster.setBank(bank);
    areaMaster.setBranch(branch);
    areaMaster.setAgentId(agentId);

    int count = 0;

    try {

      /* Fetching count for the query using the dataMgr Abstraction */
      count = db.getCountRows(qbe);

      if (0 < count) {
        Object params[] = { "JLG_AREAMASTER" };
        throw new DMEjbException(new ExCode("fk.violated", params));
      }

    }
    catch (SQLException sqlEx) {
      Object params[] = { "JLG_AGENTMASTER" };
      throw new DMEjbException(new ExCode("error.fetch.table", params), sqlEx);
    }

  }

  /**
   * Guard for a group: throws fk.violated while any account map row still references the group.
   */
  public void isExistGroupId(String bank, String branch, String groupId) throws RemoteException {

    /* Fetching all the required resources */
    IDataMgr db = getDataMgr();

    /* Initiating an example object to make more flexible queries */
    QueryByExample qbe = new QueryByExample();

    /* Setting the example class for the query */
    JlgAccountMap accountMap = (JlgAccountMap) qbe.makeExamplePO((accountMapClass != null) ? accountMapClass
        : (accountMapClass = loadClassByName("dm.persist.common.JlgAccountMap")));

    /* Setting the example values for the query */
    accountMap.setBank(bank);
    accountMap.setBranch(branch);
    accountMap.setGroupId(groupId);

    int count = 0;

    try {

      /* Fetching count for the query using the dataMgr Abstraction */
      count = db.getCountRows(qbe);

      if (0 < count) {
        Object params[] = { "JLG_ACCOUNTMAP" };
        throw new DMEjbException(new ExCode("fk.violated", params));
      }

    }
    catch (SQLException sqlEx) {
      Object params[] = { "JLG_GROUPMASTER" };
      throw new DMEjbException(new ExCode("error.fetch.table", params), sqlEx);
    }

  }

  /**
   * Passes when no area matches, and also when the area's agent equals agentId ignoring case.
   * Throws only when an area exists and is linked to a different agent.
   */
  public void validateAgentId(String bank, String branch, String agentId, String areaId) throws RemoteException {

    /* Fetching all the required resources */
    IDataMgr db = getDataMgr();
    AreaMaster areaMaster = null;

    /* Initiating an example object to make more flexible queries */
    QueryByExample qbe = new QueryByExample();

    /* Setting the example class for the query */
    areaMaster = (AreaMaster) qbe.makeExamplePO((areaMasterClass != null) ? areaMasterClass
        : (areaMasterClass = loadClassByName("dm.persist.common.AreaMaster")));

    /* Setting the criteria for the query */
    areaMaster.setBank(bank);
    areaMaster.setBranch(branch);
    areaMaster.setAreaId(areaId);

    try {
      areaMaster = (AreaMaster) db.getPO(qbe);
    }
    catch (SQLException exSql) {
      Object params[] = { "JLG_AGENTMASTER" };
      throw new DMEjbException(new ExCode("error.fetch.table", params));
    }

    if (areaMaster != null && !areaMaster.getAgentId().equalsIgnoreCase(agentId)) {
      Object params[] = { agentId, areaId };
      throw new DMEjbException(new ExCode("agent.id.not.linked.with.area", params));
    }
  }

  /**
   * Copies the area name into every group row with the same bank, branch, area and agent. Groups
   * whose agent differs from areaMaster's keep their old name.
   */
  public void updateAreaName(AreaMaster areaMaster) throws RemoteException {

    /* Initiating an example object to make more flexible queries */
    QueryByExample qbe = new QueryByExample();

    /* Setting the example class for the query */
    JlgGroupMaster groupMaster = (JlgGroupMaster) qbe.makeExamplePO((groupMasterClass != null) ? groupMasterClass
        : (groupMasterClass = loadClassByName("dm.persist.common.JlgGroupMaster")));

    /* Setting the criteria for the query */
    groupMaster.setBank(areaMaster.getBank());
    groupMaster.setBranch(areaMaster.getBranch());
    groupMaster.setAreaId(areaMaster.getAreaId());
    groupMaster.setAgentId(areaMaster.getAgentId());

    /* Setting the update data */
    groupMaster = new JlgGroupMaster();
    groupMaster.initPrimitivesAsNull();
    groupMaster.setAreaName(areaMaster.getAreaName());

    try {
      /* Getting the resources */
      IDataMgr db = getDataMgr();

      /* Updating data using the datamgr implementation */
      db.updatePO(groupMaster, qbe);
    }
    catch (SQLException exSql) {
      /* Throws an exception when the table is not updated properly */
      Object params[] = { "JLG_GROUPMASTER" };
      throw new DMEjbException(new ExCode("error.upd.table", params), exSql);
    }
  }
  
  //document details work area here,

  public CustomerKycDocument[] fetchCustomerKycDocument(String bank, int fromIndex, int toIndex) throws RemoteException {

    CustomerKycDocument[] custKycDoc = null;
    QueryByExample qbe = new QueryByExample();
    // Only bank is set on the example, so the page covers all documents of that bank.
    CustomerKycDocument kycDoc = (CustomerKycDocument) qbe
        .makeExamplePO((customerKycDocumentClass != null) ? customerKycDocumentClass : (customerKycDocumentClass = loadClassByName("dm.persist.mmaint.CustomerKycDocument")));
    kycDoc.setBank(bank);

    try {
      custKycDoc = (CustomerKycDocument[]) getDataMgr().getRowsInRange(qbe, fromIndex, toIndex);
      // getRowsInRange may return null; it is passed on unchanged.
      if (null != custKycDoc) {
        KycDocumentType kycDocType = null;
        // One type lookup per row. A type with no matching row gets an empty description rather
        // than null, so callers can display it directly.
        for (int i = 0; i < custKycDoc.length; i++) {
          kycDocType = fetchKycDocumentType(bank, custKycDoc[i].getKycDocType());
          if (null != kycDocType) {
            custKycDoc[i].setDocTypeDesc(kycDocType.getKycDocTypeDesc());
          }
          else {
            custKycDoc[i].setDocTypeDesc("");
          }
        }
      }
    }
    catch (SQLException e) {
      Object[] params = { "CUSTKYCDOC" };
      throw new DMEjbException(new ExCode("error.fetch.table", params), e);
    }
    return custKycDoc;
  }

  public void addCustomerKycDocument(CustomerKycDocument vo, AuditTrail auditTrail) throws RemoteException {

    // The code has to be set before mmCreate, since the insert stores vo as it stands.
    vo.setDocCode(fetchNextDocCode(vo.getBank()));
    mmCreate(vo, auditTrail);
  }

  /**
   * nvo and ovo are both passed on to mmUpdate along with the audit trail.
   */
  public void modifyCustomerKycDocument(CustomerKycDocument nvo, CustomerKycDocument ovo, AuditTrail auditTrail) throws RemoteException {
    mmUpdate(nvo, ovo, auditTrail);
  }

  public void deleteCustomerKycDocument(CustomerKycDocument vo, AuditTrail auditTrail) throws RemoteException {
    mmDelete(vo, auditTrail);
  }

  public int customerKycDocumentRowCount(String bank) throws RemoteException {

    QueryByExample qbe = new QueryByExample();

    CustomerKycDocument kycDoc = (CustomerKycDocument) qbe
        .makeExamplePO((customerKycDocumentClass != null) ? customerKycDocumentClass : (customerKycDocumentClass = loadClassByName("dm.persist.mmaint.CustomerKycDocument")));
    // Scoped by bank only, matching fetchCustomerKycDocument, so the count fits its paging.
    kycDoc.setBank(bank);

    try {
      return getDataMgr().getCountRows(qbe);
    }
    catch (SQLException exSQL) {
      throw new DMEjbException(new ExCode("error.fetch.table"), exSQL);
    }
  }

  public CustomerKycDocument getCustomerKycDocumentDesc(CustomerKycDocument vo) throws RemoteException {

    CustomerKycDocument custKycDoc = null;
    KycDocumentType kycDocType = null;
    Object params[] = { "CUSTKYCDOC" };
    QueryByExample qbe = new QueryByExample();
    CustomerKycDocument kycDoc = (CustomerKycDocument) qbe
        .makeExamplePO((customerKycDocumentClass != null) ? customerKycDocumentClass : (customerKycDocumentClass = loadClassByName("dm.persist.mmaint.CustomerKycDocument")));

    kycDoc.setBank(vo.getBank());
    kycDoc.setKycDocType(vo.getKycDocType());
    kycDoc.setDocCode(vo.getDocCode());

    try {
      // When no document matches, custKycDoc stays null and null is returned without a type
      // lookup.
      custKycDoc = (CustomerKycDocument) getDataMgr().getPO(qbe);
      if (null != custKycDoc) {
        kycDocType = fetchKycDocumentType(custKycDoc.getBank(), custKycDoc.getKycDocType());
        if (null != kycDocType) {
          custKycDoc.setDocTypeDesc(kycDocType.getKycDocTypeDesc());
        }
        else {
          custKycDoc.setDocTypeDesc("");
        }
      }
    }
    catch (SQLException exSql) {
      throw new DMEjbException(new ExCode("error.fetch.table", params), exSql);
    }
    return custKycDoc;
  }

  /**
   * Next document code for one bank, one above its current highest; codes are numbered per bank,
   * not across all banks.
   */
  private int fetchNextDocCode(String bank) throws RemoteException {

    CustomerKycDocument custKycDoc = null;
    QueryByExample qbe = new QueryByExample();
    CustomerKycDocument kycDoc = (CustomerKycDocument) qbe
        .makeExamplePO((customerKycDocumentClass != null) ? customerKycDocumentClass : (customerKycDocumentClass = loadClassByName("dm.persist.mmaint.CustomerKycDocument")));

    // NVL turns a NULL maximum into 0, so this yields the next code per bank. With no rows for the
    // bank the result is 1; with highest code 7 it is 8. The alias DOCCODE lets the value load
    // into the field read below.
    qbe.setSelectFields(new String[] { " NVL(MAX(DOCCODE),0)+1 DOCCODE " });
    kycDoc.setBank(bank);

    try {
      custKycDoc = (CustomerKycDocument) getDataMgr().getPO(qbe);
      // 0 only when no row comes back at all; the aggregate select normally returns exactly one
      // row.
      return (custKycDoc == null) ? 0 : custKycDoc.getDocCode();
    }
    catch (SQLException sqlEx) {
      throw new DMEjbException(new ExCode("error.fetch.serial.no"), sqlEx);
    }
  }

  public KycDocumentType[] fetchKycDocumentType(String bank) throws RemoteException {

    QueryByExample qbe = new QueryByExample();
    KycDocumentType kycDocType = (KycDocumentType) qbe
        .makeExamplePO((kycDocumentTypeClass != null) ? kycDocumentTypeClass : (kycDocumentTypeClass = loadClassByName("dm.persist.mmaint.KycDocumentType")));

    kycDocType.setBank(bank);

    try {
      // Returns all document types defined for the bank.
      return (KycDocumentType[]) getDataMgr().getPOList(qbe);
    }
    catch (SQLException exSQL) {
      Object params[] = { "KYCDOCTYPE" };
      throw new DMEjbException(new ExCode("error.fetch.table", params), exSQL);
    }
  }

  /**
   * Lookup of one type by bank and code. The description code above treats a null result as an
   * unknown type.
   */
  public KycDocumentType fetchKycDocumentType(String bank, String kycDocType) throws RemoteException {

    QueryByExample qbe = new QueryByExample();
    KycDocumentType kycDocTypePO = (KycDocumentType) qbe
        .makeExamplePO((kycDocumentTypeClass != null) ? kycDocumentTypeClass : (kycDocumentTypeClass = loadClassByName("dm.persist.mmaint.KycDocumentType")));

    kycDocTypePO.setBank(bank);
    kycDocTypePO.setKycDocType(kycDocType);

    try {
      return (KycDocumentType) getDataMgr().getPO(qbe);
    }
    catch (SQLException exSQL) {
      Object params[] = { "KYCDOCTYPE" };
      throw new DMEjbException(new ExCode("error.fetch.table", params), exSQL);
    }
  }
  
  //RTGS Rejection code Work Area
  public void deleteRtNeRejectionCode(RtNeRejectionCode rnvo) throws RemoteException{
    // Deletes every row matching bank and return code; there is no check on whether any row
    // existed.
    Object params[] = {"RTNEREJECTIONCODE"};
    QueryByExample qbe = new QueryByExample();
    RtNeRejectionCode rtgsNeRejectionCode = (RtNeRejectionCode)qbe.makeExamplePO((rtNeRejectionCodeClass != null) ? rtNeRejectionCodeClass
        : (rtNeRejectionCodeClass = loadClassByName("dm.persist.rtgs.RtNeRejectionCode")));
    rtgsNeRejectionCode.setBank(rnvo.getBank());
    rtgsNeRejectionCode.setReturnCode(rnvo.getReturnCode());
    
    try {
      getDataMgr().deletePO(qbe);
    }
    catch (SQLException sqlEx) {
      throw new DMEjbException(new ExCode("error.del.table", params), sqlEx);
    }
  }
  
  /**
   * Class.forName throws the checked ClassNotFoundException. It is rethrown as
   * NoClassDefFoundError, an unchecked Error, so the caching expressions in each method need no
   * try block. Only the message is kept, not the cause.
   */
  public static Class loadClassByName(String s) {
    try {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
