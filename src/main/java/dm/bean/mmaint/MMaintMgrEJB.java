package dm.bean.mmaint;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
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
		if (!Module.compareProductType(moduleObj.getProductType(), 3))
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
        query.setOrderByFields(buildOrderByFields(fields, poToSearch));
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
                validateRefConstraints(po, refConstraints);
            }
            if (uniqueConstraints != null)
            {
                validateUniqueConstraints(po, uniqueConstraints);
            }
            validatePO(po, null);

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
                validateRefConstraints(po, refConstraints);
            }
            if (uniqueConstraints != null)
            {
                validateUniqueConstraints(po, uniqueConstraints);
            }
            validatePO(po, oldPO);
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
}
