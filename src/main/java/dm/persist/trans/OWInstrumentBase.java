/*
 * Describes one row of the OWINSTRUMENTS table. A static registry links each property name to its
 * database column, its getter's name and a boolean flag, and the instance fields hold one row's
 * values behind plain getters and setters. The registry is filled once when the class loads and is
 * shared by every instance. getLogicalFields, getDbColumnFor, isModifiable and getGetterMethodFor
 * all read it by property name. getReverseMapping turns it into a column-to-property map that is
 * built on first use and then kept in a static cache.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class OWInstrumentBase extends DMPersist
{
	
	/**
	 * Registry from property name to DbFieldMap. It is static and filled only by the static block
	 * below, so it holds no per-row data and every instance reads the same entries.
	 */
	private static DmHashArray map = new DmHashArray ();
	/**
	 * Map from column name to property name, built on demand by getReverseMapping. It stays null
	 * until the first call, and volatile makes a map stored by one thread visible to the others.
	 */
	private static volatile HashMap reverseMappingCache = null;

	public static final String TABLE_NAME = "OWINSTRUMENTS";
	
	/* Table field names -- start */
		public static final String PROP_BANK = "Bank";
		public static final String PROP_BRANCH = "Branch";
		public static final String PROP_CLEARING_TYPE = "ClearingType";
		public static final String PROP_SCHEDULE_DATE = "ScheduleDate";
		public static final String PROP_SCHEDULE_NO = "ScheduleNo";
		public static final String PROP_BATCH_NO = "BatchNo";
		public static final String PROP_CLEARING_SERIAL_NO = "ClearingSerialNo";
		public static final String PROP_INSTRUMENT_DATE = "InstrumentDate";
		public static final String PROP_INSTRUMENT_TYPE = "InstrumentType";
		public static final String PROP_INSTRUMENT_NO = "InstrumentNo";
		public static final String PROP_INSTRUMENT_BANK = "InstrumentBank";
		public static final String PROP_INSTRUMENT_BRANCH = "InstrumentBranch";
		public static final String PROP_DRAWER_NAME = "DrawerName";
		public static final String PROP_PAYEE_NAME = "PayeeName";
		public static final String PROP_INSTRUMENT_AMOUNT = "InstrumentAmount";
		public static final String PROP_OUTWARD_CLEARING_STATUS = "OutwardClearingStatus";
		public static final String PROP_PENDING_TILL_DATE = "PendingTillDate";
		public static final String PROP_BD_SERIAL_NO = "BdSerialNo";
		public static final String PROP_CP_SERIAL_NO = "CpSerialNo";
		public static final String PROP_OBC_SERIAL_NO = "ObcSerialNo";
		public static final String PROP_IBC_SERIAL_NO = "IbcSerialNo";
		public static final String PROP_CP_REALISE_BATCH_NO = "CpRealiseBatchNo";
		public static final String PROP_CP_REALISE_DATE = "CpRealiseDate";
		public static final String PROP_BDC_PREALISE_FLAG = "BdcPrealiseFlag";
		public static final String PROP_OPERATOR_ID = "OperatorId";
		public static final String PROP_AUTHORISER_ID = "AuthoriserId";
		public static final String PROP_SERIES = "Series";
		public static final String PROP_TRANSFER_CODE = "TransferCode";
		
	/* Table field names -- end */
	
	private static final String[] primaryKeyFields = 
				{ 
					PROP_BANK,
					PROP_BRANCH,
					PROP_CLEARING_TYPE,
					PROP_SCHEDULE_DATE,
					PROP_SCHEDULE_NO,
					PROP_BATCH_NO,
					PROP_CLEARING_SERIAL_NO
				};
		
	/**
	 * Runs once when the class loads, before any instance exists. Each entry passes the property
	 * constant, the column name, the getter's name as a string and a boolean. The boolean is false
	 * for the seven primary-key properties and true for the other 21. Adding a column needs a
	 * constant, an entry here, and a field with its getter and setter.
	 */
	static
	{
		map.put ( PROP_BANK,
				new DbFieldMap (PROP_BANK,"BANK","getBank",false)
		);
		
		map.put ( PROP_BRANCH,
				new DbFieldMap (PROP_BRANCH,"BRANCH","getBranch",false)
		);
		
		map.put ( PROP_CLEARING_TYPE,
				new DbFieldMap (PROP_CLEARING_TYPE,"CLEARINGTYPE","getClearingType",false)
		);
		
		map.put ( PROP_SCHEDULE_DATE,
				new DbFieldMap (PROP_SCHEDULE_DATE,"SCHEDULEDATE","getScheduleDate",false)
		);
		
		map.put ( PROP_SCHEDULE_NO,
				new DbFieldMap (PROP_SCHEDULE_NO,"SCHEDULENO","getScheduleNo",false)
		);
		
		map.put ( PROP_BATCH_NO,
				new DbFieldMap (PROP_BATCH_NO,"BATCHNO","getBatchNo",false)
		);
		
		// Column names are not always the property name in capitals: ClearingSerialNo is stored as
		// CLEARINGSRLNO.
		map.put ( PROP_CLEARING_SERIAL_NO,
				new DbFieldMap (PROP_CLEARING_SERIAL_NO,"CLEARINGSRLNO","getClearingSerialNo",false)
		);
		
		map.put ( PROP_INSTRUMENT_DATE,
				new DbFieldMap (PROP_INSTRUMENT_DATE,"INSTRUMENTDATE","getInstrumentDate",true)
		);
		
		map.put ( PROP_INSTRUMENT_TYPE,
				new DbFieldMap (PROP_INSTRUMENT_TYPE,"INSTRUMENTTYPE","getInstrumentType",true)
		);
		
		map.put ( PROP_INSTRUMENT_NO,
				new DbFieldMap (PROP_INSTRUMENT_NO,"INSTRUMENTNO","getInstrumentNo",true)
		);
		
		map.put ( PROP_INSTRUMENT_BANK,
				new DbFieldMap (PROP_INSTRUMENT_BANK,"INSTRUMENTBANK","getInstrumentBank",true)
		);
		
		map.put ( PROP_INSTRUMENT_BRANCH,
				new DbFieldMap (PROP_INSTRUMENT_BRANCH,"INSTRUMENTBRANCH","getInstrumentBranch",true)
		);
		
		map.put ( PROP_DRAWER_NAME,
				new DbFieldMap (PROP_DRAWER_NAME,"DRAWERNAME","getDrawerName",true)
		);
		
		map.put ( PROP_PAYEE_NAME,
				new DbFieldMap (PROP_PAYEE_NAME,"PAYEENAME","getPayeeName",true)
		);
		
		map.put ( PROP_INSTRUMENT_AMOUNT,
				new DbFieldMap (PROP_INSTRUMENT_AMOUNT,"INSTRUMENTAMOUNT","getInstrumentAmount",true)
		);
		
		map.put ( PROP_OUTWARD_CLEARING_STATUS,
				new DbFieldMap (PROP_OUTWARD_CLEARING_STATUS,"OWCLNGSTATUS","getOutwardClearingStatus",true)
		);
		
		map.put ( PROP_PENDING_TILL_DATE,
				new DbFieldMap (PROP_PENDING_TILL_DATE,"PENDINGTILLDATE","getPendingTillDate",true)
		);
		
		map.put ( PROP_BD_SERIAL_NO,
				new DbFieldMap (PROP_BD_SERIAL_NO,"BDSERIALNO","getBdSerialNo",true)
		);
		
		map.put ( PROP_CP_SERIAL_NO,
				new DbFieldMap (PROP_CP_SERIAL_NO,"CPSERIALNO","getCpSerialNo",true)
		);
		map.put ( PROP_OBC_SERIAL_NO,
				new DbFieldMap (PROP_OBC_SERIAL_NO,"OBCSERIALNO","getObcSerialNo",true)
		);
		
		map.put ( PROP_IBC_SERIAL_NO,
				new DbFieldMap (PROP_IBC_SERIAL_NO,"IBCSERIALNO","getIbcSerialNo",true)
		);
		
		map.put ( PROP_CP_REALISE_BATCH_NO,
				new DbFieldMap (PROP_CP_REALISE_BATCH_NO,"CPREALISEBATCHNO","getCpRealiseBatchNo",true)
		);
		
		map.put ( PROP_CP_REALISE_DATE,
				new DbFieldMap (PROP_CP_REALISE_DATE,"CPREALISEDATE","getCpRealiseDate",true)
		);
		
		map.put ( PROP_BDC_PREALISE_FLAG,
				new DbFieldMap (PROP_BDC_PREALISE_FLAG,"BDCPREALISEFLAG","getBdcPrealiseFlag",true)
		);
		
		map.put ( PROP_OPERATOR_ID,
				new DbFieldMap (PROP_OPERATOR_ID,"OPERATORID","getOperatorId",true)
		);
		
		map.put ( PROP_AUTHORISER_ID,
				new DbFieldMap (PROP_AUTHORISER_ID,"AUTHORISERID","getAuthoriserId",true)
		);
		
		map.put ( PROP_SERIES,
				new DbFieldMap (PROP_SERIES,"SERIES","getSeries",true)
		);
		
		// TransferCode lives in column TRANSCODE. Its field is an int, while the other numeric
		// codes such as scheduleNo and batchNo are long.
		map.put ( PROP_TRANSFER_CODE,
				new DbFieldMap (PROP_TRANSFER_CODE,"TRANSCODE","getTransferCode",true)
		);
		
	}
	
	/**
	 * Values of one row. The primitive fields (long, double, int) read 0 until set and are never
	 * null, while the String and java.sql.Date fields start as null.
	 */
	private String bank;
	private String branch;
	private String clearingType;
	private java.sql.Date scheduleDate;
	private long scheduleNo;
	private long batchNo;
	private long clearingSerialNo;
	private java.sql.Date instrumentDate;
	private String instrumentType;
	private long instrumentNo;
	private String instrumentBank;
	private String instrumentBranch;
	private String drawerName;
	private String payeeName;
	private double instrumentAmount;
	private String outwardClearingStatus;
	private java.sql.Date pendingTillDate;
	private String bdSerialNo;
	private String cpSerialNo;
	private String obcSerialNo;
	private String ibcSerialNo;
	private long cpRealiseBatchNo;
	private java.sql.Date cpRealiseDate;
	private String bdcPrealiseFlag;
	private String operatorId;
	private String authoriserId;
	private String series;
	private int transferCode;

	public OWInstrumentBase ()
	{
		super ();
	}
	/**
	 * The row set goes straight to DMPersist; this class reads no columns from it itself.
	 */
	public OWInstrumentBase (RowSet rowSet) 
	{
		super (rowSet);
	}

	/**
	 * Returns the shared static array itself, not a copy, so a caller that writes into it changes
	 * the key every instance reports. Its order is bank, branch, clearing type, schedule date,
	 * schedule number, batch number, clearing serial number.
	 */
	public String[] getPrimaryKeyFields() 
	{
		return primaryKeyFields;
	}
	
	public String getTableName()
	{
		return TABLE_NAME;
	}
	
	public String[] getLogicalFields ()
	{
		// One entry per registered property (28 here), in the order getOrderedKeyList yields.
		return (String [])map.getOrderedKeyList().toArray (new String [0]);
		
	}

	/**
	 * The name must be a registered PROP_ constant, because the looked-up entry is cast and used
	 * directly. For example, PROP_BATCH_NO gives BATCHNO.
	 */
	public String getDbColumnFor (String propertyName)
	{
		return ((DbFieldMap)map.get(propertyName)).getDbColName ();
	}
	
	/**
	 * Reads the boolean from the property's registry entry: false for PROP_BANK and the other key
	 * properties, true for PROP_PAYEE_NAME and the rest.
	 */
	public boolean isModifiable (String propertyName)
	{
		return ((DbFieldMap)map.get(propertyName)).isModifiable ();
	}
	
	/**
	 * Gives the getter name registered in the static block, for example getClearingSerialNo for
	 * PROP_CLEARING_SERIAL_NO. That string must match a method declared below, so renaming a
	 * getter means editing its entry too.
	 */
	public String getGetterMethodFor (String property)
	{
		return ((DbFieldMap)map.get(property)).getGetterMethodName ();
	}
	
	/**
	 * Inverts the registry: each logical field's column becomes a key and the property becomes its
	 * value. For example, CLEARINGSRLNO maps to ClearingSerialNo, OWCLNGSTATUS to
	 * OutwardClearingStatus and TRANSCODE to TransferCode.
	 */
	public HashMap getReverseMapping ()
	{
		String [] fields = getLogicalFields();
		// A null field list gives null and leaves the cache untouched.
		if (fields==null)
		{
			return null;
		}
		// The cache is static, so the first instance to reach this point fixes the map returned to
		// all instances. Two threads that both find it null may each build one, with the same
		// entries. Callers get the shared map itself and must not change it.
		if (reverseMappingCache==null)
		{
			// The local name hides the static registry only inside this block.
			HashMap map = new HashMap (fields.length);
			for (int i=0;i<fields.length;i++)
			{
				String field = fields [i];
				String dbColumn = getDbColumnFor (field);
				// Each column name in the registry is distinct, so no entry overwrites another
				// here.
				map.put (dbColumn,field);
			}
			// Stored only after it is fully filled, so a reader never sees a half-built map
			// through the volatile field.
			reverseMappingCache = map;
		}
		return reverseMappingCache;
	}

	public String getBank() 
	{
		return bank;
	}

	public void setBank(String bank) 
	{
		this.bank = bank;
	}

	public String getBranch() 
	{
		return branch;
	}

	public void setBranch(String branch) 
	{
		this.branch = branch;
	}

	public String getClearingType() 
	{
		return clearingType;
	}

	public void setClearingType(String clearingType) 
	{
		this.clearingType = clearingType;
	}

	/**
	 * Returns the stored reference, and java.sql.Date is mutable, so changing the returned object
	 * changes this row's schedule date too; the same holds for the other date getters and setters.
	 */
	public java.sql.Date getScheduleDate() 
	{
		return scheduleDate;
	}

	public void setScheduleDate(java.sql.Date scheduleDate) 
	{
		this.scheduleDate = scheduleDate;
	}

	public long getScheduleNo() 
	{
		return scheduleNo;
	}

	public void setScheduleNo(long scheduleNo) 
	{
		this.scheduleNo = scheduleNo;
	}

	public long getBatchNo() 
	{
		return batchNo;
	}

	public void setBatchNo(long batchNo) 
	{
		this.batchNo = batchNo;
	}

	public long getClearingSerialNo() 
	{
		return clearingSerialNo;
	}

	public void setClearingSerialNo(long clearingSerialNo) 
	{
		this.clearingSerialNo = clearingSerialNo;
	}

	public java.sql.Date getInstrumentDate() 
	{
		return instrumentDate;
	}

	public void setInstrumentDate(java.sql.Date instrumentDate) 
	{
		this.instrumentDate = instrumentDate;
	}

	public String getInstrumentType() 
	{
		return instrumentType;
	}

	public void setInstrumentType(String instrumentType) 
	{
		this.instrumentType = instrumentType;
	}

	public long getInstrumentNo() 
	{
		return instrumentNo;
	}

	public void setInstrumentNo(long instrumentNo) 
	{
		this.instrumentNo = instrumentNo;
	}

	public String getInstrumentBank() 
	{
		return instrumentBank;
	}

	public void setInstrumentBank(String instrumentBank) 
	{
		this.instrumentBank = instrumentBank;
	}

	public String getInstrumentBranch() 
	{
		return instrumentBranch;
	}

	public void setInstrumentBranch(String instrumentBranch) 
	{
		this.instrumentBranch = instrumentBranch;
	}

	public String getDrawerName() 
	{
		return drawerName;
	}

	public void setDrawerName(String drawerName) 
	{
		this.drawerName = drawerName;
	}

	public String getPayeeName() 
	{
		return payeeName;
	}

	public void setPayeeName(String payeeName) 
	{
		this.payeeName = payeeName;
	}

	public double getInstrumentAmount() 
	{
		return instrumentAmount;
	}

	public void setInstrumentAmount(double instrumentAmount) 
	{
		this.instrumentAmount = instrumentAmount;
	}

	public String getOutwardClearingStatus() 
	{
		return outwardClearingStatus;
	}

	public void setOutwardClearingStatus(String outwardClearingStatus) 
	{
		this.outwardClearingStatus = outwardClearingStatus;
	}

	public java.sql.Date getPendingTillDate() 
	{
		return pendingTillDate;
	}

	public void setPendingTillDate(java.sql.Date pendingTillDate) 
	{
		this.pendingTillDate = pendingTillDate;
	}

	public String getBdSerialNo() 
	{
		return bdSerialNo;
	}

	public void setBdSerialNo(String bdSerialNo) 
	{
		this.bdSerialNo = bdSerialNo;
	}

	public String getCpSerialNo() 
	{
		return cpSerialNo;
	}

	public void setCpSerialNo(String cpSerialNo) 
	{
		this.cpSerialNo = cpSerialNo;
	}
	
	public String getObcSerialNo() 
	{
		return obcSerialNo;
	}

	public void setObcSerialNo(String obcSerialNo) 
	{
		this.obcSerialNo = obcSerialNo;
	}

	public String getIbcSerialNo() 
	{
		return ibcSerialNo;
	}

	public void setIbcSerialNo(String ibcSerialNo) 
	{
		this.ibcSerialNo = ibcSerialNo;
	}

	public long getCpRealiseBatchNo() 
	{
		return cpRealiseBatchNo;
	}

	public void setCpRealiseBatchNo(long cpRealiseBatchNo) 
	{
		this.cpRealiseBatchNo = cpRealiseBatchNo;
	}

	public java.sql.Date getCpRealiseDate() 
	{
		return cpRealiseDate;
	}

	public void setCpRealiseDate(java.sql.Date cpRealiseDate) 
	{
		this.cpRealiseDate = cpRealiseDate;
	}

	public String getBdcPrealiseFlag() 
	{
		return bdcPrealiseFlag;
	}

	public void setBdcPrealiseFlag(String bdcPrealiseFlag) 
	{
		this.bdcPrealiseFlag = bdcPrealiseFlag;
	}

	public String getOperatorId() 
	{
		return operatorId;
	}

	public void setOperatorId(String operatorId) 
	{
		this.operatorId = operatorId;
	}

	public String getAuthoriserId() 
	{
		return authoriserId;
	}

	public void setAuthoriserId(String authoriserId) 
	{
		this.authoriserId = authoriserId;
	}

	public String getSeries() 
	{
		return series;
	}

	public void setSeries(String series) 
	{
		this.series = series;
	}

	public int getTransferCode() 
	{
		return transferCode;
	}

	public void setTransferCode(int transferCode) 
	{
		this.transferCode = transferCode;
	}

}
