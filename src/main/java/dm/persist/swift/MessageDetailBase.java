package dm.persist.swift;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Object Layer base bean for a column table.
 */
public abstract class MessageDetailBase extends DMPersist
{
	/**
	 * Property-to-column table shared by every instance of this class and its subclasses. It is
	 * filled once in the static block below and only read afterwards. getLogicalFields returns its
	 * keys in whatever order DmHashArray's ordered key list keeps.
	 */
	private static DmHashArray fieldMap=new DmHashArray(); 
	/**
	 * Column-to-property map. It stays null until the first getReverseMapping call builds it;
	 * after that every instance gets this same map object.
	 */
	private static volatile HashMap reverseMapping=null;
	public static final String TABLE_NAME="MESSAGEDETAILS";
	public static final String PROP_BANK="Bank";
	public static final String PROP_BRANCH="Branch";
	public static final String PROP_GATEWAY="Gateway";
	public static final String PROP_MESSAGECODE="Messagecode";
	public static final String PROP_MESSAGEDATE="Messagedate";
	public static final String PROP_SEQUENCENO="Sequenceno";
	public static final String PROP_PRIORITY="Priority";
	public static final String PROP_SCHEDULE_DATE="ScheduleDate";
	public static final String PROP_BATCH_NO="BatchNo";
	public static final String PROP_STATUS="Status";
	public static final String PROP_USER_ID="UserId";
	public static final String PROP_OFFICER_ID="OfficerId";
	public static final String PROP_CHARGES_FROM="ChargesFrom";
	public static final String PROP_FUNDTRFTYPE="Fundtrftype";
	public static final String PROP_FUNDTRFAMT="Fundtrfamt";
	public static final String PROP_DEBIT_SERIAL_NO="DebitSerialNo";
	public static final String PROP_BENSRLNO="Bensrlno";
	public static final String PROP_RECBANK="Recbank";
	public static final String PROP_RECBRANCH="Recbranch";
	public static final String PROP_RECPAYSAME="Recpaysame";
	public static final String PROP_PAYBANK="Paybank";
	public static final String PROP_PAYBRANCH="Paybranch";
	public static final String PROP_INTERMEDREQD="Intermedreqd";
	public static final String PROP_INTERMEDBANK="Intermedbank";
	public static final String PROP_INTERMEDBRANCH="Intermedbranch";
	public static final String PROP_SENDRCURRENCY="Sendrcurrency";
	public static final String PROP_SENDRCHARGES="Sendrcharges";
	public static final String PROP_RECVRCURRENCY="Recvrcurrency";
	public static final String PROP_RECVRCHARGES="Recvrcharges";
	public static final String PROP_ORDERINST="Orderinst";
	public static final String PROP_ORDERINSTBR="Orderinstbr";
	public static final String PROP_ORDSENDSAME="Ordsendsame";
	public static final String PROP_SENDRINST="Sendrinst";
	public static final String PROP_SENDRINSTBR="Sendrinstbr";
	public static final String PROP_SENDREIMBDIFF="Sendreimbdiff";
	public static final String PROP_REIMB_BANK="ReimbBank";
	public static final String PROP_REIMB_BRANCH="ReimbBranch";
	public static final String PROP_THRDPARTYREIMB="Thrdpartyreimb";
	public static final String PROP_THRDTORECBANK="Thrdtorecbank";
	public static final String PROP_THRDTORECBRANCH="Thrdtorecbranch";
	public static final String PROP_SENDRECINFO="Sendrecinfo";
	public static final String PROP_SENDERCDET="Sendercdet";
	public static final String PROP_REGUREPFOR="Regurepfor";
	public static final String PROP_REGUREPDET="Regurepdet";
	public static final String PROP_DRACOF="Dracof";
	public static final String PROP_DEBIT_BANK="DebitBank";
	public static final String PROP_DEBIT_BRANCH="DebitBranch";
	public static final String PROP_DEBIT_MODULE="DebitModule";
	public static final String PROP_DEBIT_SCHEME="DebitScheme";
	public static final String PROP_DEBIT_ACCT_NO="DebitAcctNo";
	public static final String PROP_DRNAME="Drname";
	public static final String PROP_DRADDRESS1="Draddress1";
	public static final String PROP_DRADDRESS2="Draddress2";
	public static final String PROP_DRCITY="Drcity";
	public static final String PROP_PARTICULARS="Particulars";

	/**
	 * Each entry gives the property name, column name, getter name and a boolean flag. The flag is
	 * false on exactly the five primary key properties, matching primaryKeyFields below. Column
	 * names do not always follow the property name: DebitSerialNo is stored in DRSRLNO,
	 * DebitAcctNo in DRACCOUNTNO, ScheduleDate in SCHEDULEDATE and ChargesFrom in CHARGES_FROM.
	 */
	static
	{
	 	fieldMap.put(PROP_BANK,new DbFieldMap(PROP_BANK,"BANK","getBank",false));
	 	fieldMap.put(PROP_BRANCH,new DbFieldMap(PROP_BRANCH,"BRANCH","getBranch",false));
	 	fieldMap.put(PROP_GATEWAY,new DbFieldMap(PROP_GATEWAY,"GATEWAY","getGateway",false));
	 	// Messagecode sits among the key entries but is not in primaryKeyFields, so its flag is
	 	// true.
	 	fieldMap.put(PROP_MESSAGECODE,new DbFieldMap(PROP_MESSAGECODE,"MESSAGECODE","getMessagecode",true));
	 	fieldMap.put(PROP_MESSAGEDATE,new DbFieldMap(PROP_MESSAGEDATE,"MESSAGEDATE","getMessagedate",false));
	 	fieldMap.put(PROP_SEQUENCENO,new DbFieldMap(PROP_SEQUENCENO,"SEQUENCENO","getSequenceno",false));
	 	fieldMap.put(PROP_PRIORITY,new DbFieldMap(PROP_PRIORITY,"PRIORITY","getPriority",true));
	 	fieldMap.put(PROP_SCHEDULE_DATE,new DbFieldMap(PROP_SCHEDULE_DATE,"SCHEDULEDATE","getScheduleDate",true));
	 	fieldMap.put(PROP_BATCH_NO,new DbFieldMap(PROP_BATCH_NO,"BATCHNO","getBatchNo",true));
	 	fieldMap.put(PROP_STATUS,new DbFieldMap(PROP_STATUS,"STATUS","getStatus",true));
	 	fieldMap.put(PROP_USER_ID,new DbFieldMap(PROP_USER_ID,"USERID","getUserId",true));
	 	fieldMap.put(PROP_OFFICER_ID,new DbFieldMap(PROP_OFFICER_ID,"OFFICERID","getOfficerId",true));
	 	fieldMap.put(PROP_CHARGES_FROM,new DbFieldMap(PROP_CHARGES_FROM,"CHARGES_FROM","getChargesFrom",true));
	 	fieldMap.put(PROP_FUNDTRFTYPE,new DbFieldMap(PROP_FUNDTRFTYPE,"FUNDTRFTYPE","getFundtrftype",true));
	 	fieldMap.put(PROP_FUNDTRFAMT,new DbFieldMap(PROP_FUNDTRFAMT,"FUNDTRFAMT","getFundtrfamt",true));
	 	// Example: getDbColumnFor("DebitSerialNo") gives "DRSRLNO", and getReverseMapping maps
	 	// "DRSRLNO" back to "DebitSerialNo".
	 	fieldMap.put(PROP_DEBIT_SERIAL_NO,new DbFieldMap(PROP_DEBIT_SERIAL_NO,"DRSRLNO","getDebitSerialNo",true));
	 	fieldMap.put(PROP_BENSRLNO,new DbFieldMap(PROP_BENSRLNO,"BENSRLNO","getBensrlno",true));
	 	fieldMap.put(PROP_RECBANK,new DbFieldMap(PROP_RECBANK,"RECBANK","getRecbank",true));
	 	fieldMap.put(PROP_RECBRANCH,new DbFieldMap(PROP_RECBRANCH,"RECBRANCH","getRecbranch",true));
	 	fieldMap.put(PROP_RECPAYSAME,new DbFieldMap(PROP_RECPAYSAME,"RECPAYSAME","getRecpaysame",true));
	 	fieldMap.put(PROP_PAYBANK,new DbFieldMap(PROP_PAYBANK,"PAYBANK","getPaybank",true));
	 	fieldMap.put(PROP_PAYBRANCH,new DbFieldMap(PROP_PAYBRANCH,"PAYBRANCH","getPaybranch",true));
	 	fieldMap.put(PROP_INTERMEDREQD,new DbFieldMap(PROP_INTERMEDREQD,"INTERMEDREQD","getIntermedreqd",true));
	 	fieldMap.put(PROP_INTERMEDBANK,new DbFieldMap(PROP_INTERMEDBANK,"INTERMEDBANK","getIntermedbank",true));
	 	fieldMap.put(PROP_INTERMEDBRANCH,new DbFieldMap(PROP_INTERMEDBRANCH,"INTERMEDBRANCH","getIntermedbranch",true));
	 	fieldMap.put(PROP_SENDRCURRENCY,new DbFieldMap(PROP_SENDRCURRENCY,"SENDRCURRENCY","getSendrcurrency",true));
	 	fieldMap.put(PROP_SENDRCHARGES,new DbFieldMap(PROP_SENDRCHARGES,"SENDRCHARGES","getSendrcharges",true));
	 	fieldMap.put(PROP_RECVRCURRENCY,new DbFieldMap(PROP_RECVRCURRENCY,"RECVRCURRENCY","getRecvrcurrency",true));
	 	fieldMap.put(PROP_RECVRCHARGES,new DbFieldMap(PROP_RECVRCHARGES,"RECVRCHARGES","getRecvrcharges",true));
	 	fieldMap.put(PROP_ORDERINST,new DbFieldMap(PROP_ORDERINST,"ORDERINST","getOrderinst",true));
	 	fieldMap.put(PROP_ORDERINSTBR,new DbFieldMap(PROP_ORDERINSTBR,"ORDERINSTBR","getOrderinstbr",true));
	 	fieldMap.put(PROP_ORDSENDSAME,new DbFieldMap(PROP_ORDSENDSAME,"ORDSENDSAME","getOrdsendsame",true));
	 	fieldMap.put(PROP_SENDRINST,new DbFieldMap(PROP_SENDRINST,"SENDRINST","getSendrinst",true));
	 	fieldMap.put(PROP_SENDRINSTBR,new DbFieldMap(PROP_SENDRINSTBR,"SENDRINSTBR","getSendrinstbr",true));
	 	fieldMap.put(PROP_SENDREIMBDIFF,new DbFieldMap(PROP_SENDREIMBDIFF,"SENDREIMBDIFF","getSendreimbdiff",true));
	 	fieldMap.put(PROP_REIMB_BANK,new DbFieldMap(PROP_REIMB_BANK,"REIMBBANK","getReimbBank",true));
	 	fieldMap.put(PROP_REIMB_BRANCH,new DbFieldMap(PROP_REIMB_BRANCH,"REIMBBRANCH","getReimbBranch",true));
	 	fieldMap.put(PROP_THRDPARTYREIMB,new DbFieldMap(PROP_THRDPARTYREIMB,"THRDPARTYREIMB","getThrdpartyreimb",true));
	 	fieldMap.put(PROP_THRDTORECBANK,new DbFieldMap(PROP_THRDTORECBANK,"THRDTORECBANK","getThrdtorecbank",true));
	 	fieldMap.put(PROP_THRDTORECBRANCH,new DbFieldMap(PROP_THRDTORECBRANCH,"THRDTORECBRANCH","getThrdtorecbranch",true));
	 	fieldMap.put(PROP_SENDRECINFO,new DbFieldMap(PROP_SENDRECINFO,"SENDRECINFO","getSendrecinfo",true));
	 	fieldMap.put(PROP_SENDERCDET,new DbFieldMap(PROP_SENDERCDET,"SENDERCDET","getSendercdet",true));
	 	fieldMap.put(PROP_REGUREPFOR,new DbFieldMap(PROP_REGUREPFOR,"REGUREPFOR","getRegurepfor",true));
	 	fieldMap.put(PROP_REGUREPDET,new DbFieldMap(PROP_REGUREPDET,"REGUREPDET","getRegurepdet",true));
	 	fieldMap.put(PROP_DRACOF,new DbFieldMap(PROP_DRACOF,"DRACOF","getDracof",true));
	 	fieldMap.put(PROP_DEBIT_BANK,new DbFieldMap(PROP_DEBIT_BANK,"DRBANK","getDebitBank",true));
	 	fieldMap.put(PROP_DEBIT_BRANCH,new DbFieldMap(PROP_DEBIT_BRANCH,"DRBRANCH","getDebitBranch",true));
	 	fieldMap.put(PROP_DEBIT_MODULE,new DbFieldMap(PROP_DEBIT_MODULE,"DRMODULE","getDebitModule",true));
	 	fieldMap.put(PROP_DEBIT_SCHEME,new DbFieldMap(PROP_DEBIT_SCHEME,"DRSCHEME","getDebitScheme",true));
	 	fieldMap.put(PROP_DEBIT_ACCT_NO,new DbFieldMap(PROP_DEBIT_ACCT_NO,"DRACCOUNTNO","getDebitAcctNo",true));
	 	fieldMap.put(PROP_DRNAME,new DbFieldMap(PROP_DRNAME,"DRNAME","getDrname",true));
	 	fieldMap.put(PROP_DRADDRESS1,new DbFieldMap(PROP_DRADDRESS1,"DRADDRESS1","getDraddress1",true));
	 	fieldMap.put(PROP_DRADDRESS2,new DbFieldMap(PROP_DRADDRESS2,"DRADDRESS2","getDraddress2",true));
	 	fieldMap.put(PROP_DRCITY,new DbFieldMap(PROP_DRCITY,"DRCITY","getDrcity",true));
	 	fieldMap.put(PROP_PARTICULARS,new DbFieldMap(PROP_PARTICULARS,"PARTICULARS","getParticulars",true));
	}
	/**
	 * These literals must equal the PROP_ constants for Bank, Branch, Gateway, Messagedate and
	 * Sequenceno. Renaming a constant does not update this list.
	 */
	private final static String[] primaryKeyFields={"Bank","Branch","Gateway","Messagedate","Sequenceno"};
	private String bank;
	private String branch;
	private String gateway;
	private String messagecode;
	/**
	 * Key field held as java.sql.Date, which is mutable. The setter and getter pass the same
	 * object, so changing that Date after setting it changes this bean's key value.
	 */
	private Date messagedate;
	/**
	 * Primitive long: a new bean reads 0 here and cannot hold null. The same holds for batchNo,
	 * debitSerialNo and bensrlno.
	 */
	private long sequenceno;
	private String priority;
	private Date scheduleDate;
	private long batchNo;
	private String status;
	private String userId;
	private String officerId;
	private String chargesFrom;
	private String fundtrftype;
	/**
	 * The transfer amount is kept as text; this class does no numeric parsing or range checking on
	 * it.
	 */
	private String fundtrfamt;
	private long debitSerialNo;
	private long bensrlno;
	private String recbank;
	private String recbranch;
	private String recpaysame;
	private String paybank;
	private String paybranch;
	private String intermedreqd;
	private String intermedbank;
	private String intermedbranch;
	private String sendrcurrency;
	private String sendrcharges;
	private String recvrcurrency;
	private String recvrcharges;
	private String orderinst;
	private String orderinstbr;
	private String ordsendsame;
	private String sendrinst;
	private String sendrinstbr;
	private String sendreimbdiff;
	private String reimbBank;
	private String reimbBranch;
	private String thrdpartyreimb;
	private String thrdtorecbank;
	private String thrdtorecbranch;
	private String sendrecinfo;
	private String sendercdet;
	private String regurepfor;
	private String regurepdet;
	private String dracof;
	private String debitBank;
	private String debitBranch;
	private String debitModule;
	private String debitScheme;
	private String debitAcctNo;
	private String drname;
	private String draddress1;
	private String draddress2;
	private String drcity;
	private String particulars;
	
	/**
	 * Used by the ORM internally.
	 */
	public MessageDetailBase()
	{
		
	}

	/**
	 * Used by the ORM internally.
	 */
	public MessageDetailBase(RowSet rs)
	{	
		// This constructor adds nothing beyond passing rs to DMPersist.
		super(rs);
	}

	/**
	* @return	String[] primary keys of the table.
	*/
	public String[] getPrimaryKeyFields()
	{
		// Returns the shared static array itself, not a copy, so a write into it is seen by every
		// instance.
		return primaryKeyFields;
	}

	/**
    * @return	String table/view name bound in to this bean.
    */
	public String getTableName()
	{
		return TABLE_NAME;
	}

	/**
	 * Returns all the Logical Field Names(Bean property names). of this Bean.
	 * @return 	String[] Logical Fieldnames of this Bean.
	 */
	public String[] getLogicalFields()
	{
		// Builds a new array on each call, holding the 55 properties put in the static block.
		// Callers may change the result without touching fieldMap.
		return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * Returns the corresponding DB Column Name for the given Bean property name.
	 * @param	logicalName Bean property name.
	 * @return 	String DB Column Name in the table for this Bean.
	 */
	public String getDbColumnFor(String logicalName)
	{
		// Only the 55 names put in the static block have an entry, so pass one of the PROP_
		// constants.
		return((DbFieldMap)fieldMap.get(logicalName)).getDbColName();
	}

	/**
	 * Check to see if the field is supposed to be modified or not.
	 * @param	logicalName Bean property name.
	 * @return boolean true or false indicating whether the field is modifiable or not.
	 */
	public boolean isModifiable(String logicalName)
	{
		// For this bean the result is false for the five key properties and true for all others.
		return ((DbFieldMap)fieldMap.get(logicalName)).isModifiable();
	}

	/**
	 * Returns the getter method corresponding to a bean property name.
	 * @param	logicalName Bean property name.
	 * @return	String name of the getter method.
	 */
	public String getGetterMethodFor(String logicalName)
	{
		// Returns a method name as text, e.g. "getDebitSerialNo" for DebitSerialNo. Each name in
		// the static block must match a getter declared in this class.
		return((DbFieldMap)fieldMap.get(logicalName)).getGetterMethodName();
	}

	/**
	 * Returns the mapping of DB column names to bean property names, built once and shared.
	 */
	public HashMap getReverseMapping()
	{
		String[] logicalArray=getLogicalFields();
		if(logicalArray==null)
			return null;
		// The first call, from any instance, builds the map; later calls skip the build and return
		// the same object.
		if(reverseMapping==null)
		{
			// Capacity is the field count, 55 here.
			HashMap map=new HashMap(logicalArray.length);
			for(int i=0;i<logicalArray.length;i++)
			{
				String logicalName=logicalArray[i];
				String dbColumn=getDbColumnFor(logicalName);
				// Keys are column names, so every column in fieldMap must be distinct. A repeated
				// column would keep only the last property put for it.
				map.put(dbColumn,logicalName);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}
	/**
	 * Bank is the first primary key field, and its map entry is flagged false.
	 */
	public String getBank() 
	{
		return this.bank;
	}

	public void setBank(String bank) 
	{
		this.bank=bank;
	}

    /**
	 * Gets the branch field.
	 *
	 */
	public String getBranch() 
	{
		return this.branch;
	}

	/**
	 * Sets the branch field.
	 *
	 */
	public void setBranch(String branch) 
	{
		this.branch=branch;
	}

    /**
	 * Gets the gateway field.
	 *
	 */
	public String getGateway() 
	{
		return this.gateway;
	}

	/**
	 * Sets the gateway field.
	 *
	 */
	public void setGateway(String gateway) 
	{
		this.gateway=gateway;
	}

    /**
	 * Gets the messagecode field.
	 *
	 */
	public String getMessagecode() 
	{
		return this.messagecode;
	}

	/**
	 * Sets the messagecode field.
	 *
	 */
	public void setMessagecode(String messagecode) 
	{
		this.messagecode=messagecode;
	}

    /**
	 * Gets the messagedate field.
	 *
	 */
	public Date getMessagedate() 
	{
		// Returns the stored Date object itself, so a caller's change to it alters this bean.
		return this.messagedate;
	}

	/**
	 * Sets the messagedate field.
	 *
	 */
	public void setMessagedate(Date messagedate) 
	{
		// Stores the caller's Date object, not a copy.
		this.messagedate=messagedate;
	}

    /**
	 * Gets the sequenceno field.
	 *
	 */
	public long getSequenceno() 
	{
		// Last primary key field; reads 0 when never set.
		return this.sequenceno;
	}

	/**
	 * Sets the sequenceno field.
	 *
	 */
	public void setSequenceno(long sequenceno) 
	{
		this.sequenceno=sequenceno;
	}

    /**
	 * Gets the priority field.
	 *
	 */
	public String getPriority() 
	{
		return this.priority;
	}

	/**
	 * Sets the priority field.
	 *
	 */
	public void setPriority(String priority) 
	{
		this.priority=priority;
	}

    /**
	 * Gets the scheduleDate field.
	 *
	 */
	public Date getScheduleDate() 
	{
		// Same mutable Date caveat as messagedate. This value is stored in column SCHEDULEDATE.
		return this.scheduleDate;
	}

	/**
	 * Sets the scheduleDate field.
	 *
	 */
	public void setScheduleDate(Date scheduleDate) 
	{
		this.scheduleDate=scheduleDate;
	}

    /**
	 * Gets the batchNo field.
	 *
	 */
	public long getBatchNo() 
	{
		// Reads 0 when never set, since a long cannot be null.
		return this.batchNo;
	}

	/**
	 * Sets the batchNo field.
	 *
	 */
	public void setBatchNo(long batchNo) 
	{
		this.batchNo=batchNo;
	}

    /**
	 * Gets the status field.
	 *
	 */
	public String getStatus() 
	{
		return this.status;
	}

	/**
	 * Sets the status field.
	 *
	 */
	public void setStatus(String status) 
	{
		this.status=status;
	}

    /**
	 * Gets the userId field.
	 *
	 */
	public String getUserId() 
	{
		return this.userId;
	}

	/**
	 * Sets the userId field.
	 *
	 */
	public void setUserId(String userId) 
	{
		this.userId=userId;
	}

    /**
	 * Gets the officerId field.
	 *
	 */
	public String getOfficerId() 
	{
		return this.officerId;
	}

	/**
	 * Sets the officerId field.
	 *
	 */
	public void setOfficerId(String officerId) 
	{
		this.officerId=officerId;
	}

    /**
	 * Gets the chargesFrom field.
	 *
	 */
	public String getChargesFrom() 
	{
		// Column CHARGES_FROM keeps an underscore that the property name lacks.
		return this.chargesFrom;
	}

	/**
	 * Sets the chargesFrom field.
	 *
	 */
	public void setChargesFrom(String chargesFrom) 
	{
		this.chargesFrom=chargesFrom;
	}

    /**
	 * Gets the fundtrftype field.
	 *
	 */
	public String getFundtrftype() 
	{
		return this.fundtrftype;
	}

	/**
	 * Sets the fundtrftype field.
	 *
	 */
	public void setFundtrftype(String fundtrftype) 
	{
		this.fundtrftype=fundtrftype;
	}

    /**
	 * Gets the fundtrfamt field.
	 *
	 */
	public String getFundtrfamt() 
	{
		// Returned as stored text; no numeric form is kept.
		return this.fundtrfamt;
	}

	/**
	 * Sets the fundtrfamt field.
	 *
	 */
	public void setFundtrfamt(String fundtrfamt) 
	{
		this.fundtrfamt=fundtrfamt;
	}

    /**
	 * Gets the debitSerialNo field.
	 *
	 */
	public long getDebitSerialNo() 
	{
		// Stored in column DRSRLNO, not a column named after the property.
		return this.debitSerialNo;
	}

	/**
	 * Sets the debitSerialNo field.
	 *
	 */
	public void setDebitSerialNo(long debitSerialNo) 
	{
		this.debitSerialNo=debitSerialNo;
	}

    /**
	 * Gets the bensrlno field.
	 *
	 */
	public long getBensrlno() 
	{
		// Reads 0 when never set.
		return this.bensrlno;
	}

	/**
	 * Sets the bensrlno field.
	 *
	 */
	public void setBensrlno(long bensrlno) 
	{
		this.bensrlno=bensrlno;
	}

    /**
	 * Gets the recbank field.
	 *
	 */
	public String getRecbank() 
	{
		return this.recbank;
	}

	/**
	 * Sets the recbank field.
	 *
	 */
	public void setRecbank(String recbank) 
	{
		this.recbank=recbank;
	}

    /**
	 * Gets the recbranch field.
	 *
	 */
	public String getRecbranch() 
	{
		return this.recbranch;
	}

	/**
	 * Sets the recbranch field.
	 *
	 */
	public void setRecbranch(String recbranch) 
	{
		this.recbranch=recbranch;
	}

    /**
	 * Gets the recpaysame field.
	 *
	 */
	public String getRecpaysame() 
	{
		return this.recpaysame;
	}

	/**
	 * Sets the recpaysame field.
	 *
	 */
	public void setRecpaysame(String recpaysame) 
	{
		this.recpaysame=recpaysame;
	}

    /**
	 * Gets the paybank field.
	 *
	 */
	public String getPaybank() 
	{
		return this.paybank;
	}

	/**
	 * Sets the paybank field.
	 *
	 */
	public void setPaybank(String paybank) 
	{
		this.paybank=paybank;
	}

    /**
	 * Gets the paybranch field.
	 *
	 */
	public String getPaybranch() 
	{
		return this.paybranch;
	}

	/**
	 * Sets the paybranch field.
	 *
	 */
	public void setPaybranch(String paybranch) 
	{
		this.paybranch=paybranch;
	}

    /**
	 * Gets the intermedreqd field.
	 *
	 */
	public String getIntermedreqd() 
	{
		return this.intermedreqd;
	}

	/**
	 * Sets the intermedreqd field.
	 *
	 */
	public void setIntermedreqd(String intermedreqd) 
	{
		this.intermedreqd=intermedreqd;
	}

    /**
	 * Gets the intermedbank field.
	 *
	 */
	public String getIntermedbank() 
	{
		return this.intermedbank;
	}

	/**
	 * Sets the intermedbank field.
	 *
	 */
	public void setIntermedbank(String intermedbank) 
	{
		this.intermedbank=intermedbank;
	}

    /**
	 * Gets the intermedbranch field.
	 *
	 */
	public String getIntermedbranch() 
	{
		return this.intermedbranch;
	}

	/**
	 * Sets the intermedbranch field.
	 *
	 */
	public void setIntermedbranch(String intermedbranch) 
	{
		this.intermedbranch=intermedbranch;
	}

    /**
	 * Gets the sendrcurrency field.
	 *
	 */
	public String getSendrcurrency() 
	{
		return this.sendrcurrency;
	}

	/**
	 * Sets the sendrcurrency field.
	 *
	 */
	public void setSendrcurrency(String sendrcurrency) 
	{
		this.sendrcurrency=sendrcurrency;
	}

    /**
	 * Gets the sendrcharges field.
	 *
	 */
	public String getSendrcharges() 
	{
		return this.sendrcharges;
	}

	/**
	 * Sets the sendrcharges field.
	 *
	 */
	public void setSendrcharges(String sendrcharges) 
	{
		this.sendrcharges=sendrcharges;
	}

    /**
	 * Gets the recvrcurrency field.
	 *
	 */
	public String getRecvrcurrency() 
	{
		return this.recvrcurrency;
	}

	/**
	 * Sets the recvrcurrency field.
	 *
	 */
	public void setRecvrcurrency(String recvrcurrency) 
	{
		this.recvrcurrency=recvrcurrency;
	}

    /**
	 * Gets the recvrcharges field.
	 *
	 */
	public String getRecvrcharges() 
	{
		return this.recvrcharges;
	}

	/**
	 * Sets the recvrcharges field.
	 *
	 */
	public void setRecvrcharges(String recvrcharges) 
	{
		this.recvrcharges=recvrcharges;
	}

    /**
	 * Gets the orderinst field.
	 *
	 */
	public String getOrderinst() 
	{
		return this.orderinst;
	}

	/**
	 * Sets the orderinst field.
	 *
	 */
	public void setOrderinst(String orderinst) 
	{
		this.orderinst=orderinst;
	}

    /**
	 * Gets the orderinstbr field.
	 *
	 */
	public String getOrderinstbr() 
	{
		return this.orderinstbr;
	}

	/**
	 * Sets the orderinstbr field.
	 *
	 */
	public void setOrderinstbr(String orderinstbr) 
	{
		this.orderinstbr=orderinstbr;
	}

    /**
	 * Gets the ordsendsame field.
	 *
	 */
	public String getOrdsendsame() 
	{
		return this.ordsendsame;
	}

	/**
	 * Sets the ordsendsame field.
	 *
	 */
	public void setOrdsendsame(String ordsendsame) 
	{
		this.ordsendsame=ordsendsame;
	}

    /**
	 * Gets the sendrinst field.
	 *
	 */
	public String getSendrinst() 
	{
		return this.sendrinst;
	}

	/**
	 * Sets the sendrinst field.
	 *
	 */
	public void setSendrinst(String sendrinst) 
	{
		this.sendrinst=sendrinst;
	}

    /**
	 * Gets the sendrinstbr field.
	 *
	 */
	public String getSendrinstbr() 
	{
		return this.sendrinstbr;
	}

	/**
	 * Sets the sendrinstbr field.
	 *
	 */
	public void setSendrinstbr(String sendrinstbr) 
	{
		this.sendrinstbr=sendrinstbr;
	}

    /**
	 * Gets the sendreimbdiff field.
	 *
	 */
	public String getSendreimbdiff() 
	{
		return this.sendreimbdiff;
	}

	/**
	 * Sets the sendreimbdiff field.
	 *
	 */
	public void setSendreimbdiff(String sendreimbdiff) 
	{
		this.sendreimbdiff=sendreimbdiff;
	}

    /**
	 * Gets the reimbBank field.
	 *
	 */
	public String getReimbBank() 
	{
		// Stored in column REIMBBANK, without the underscore the PROP_ constant name has.
		return this.reimbBank;
	}

	/**
	 * Sets the reimbBank field.
	 *
	 */
	public void setReimbBank(String reimbBank) 
	{
		this.reimbBank=reimbBank;
	}

    /**
	 * Gets the reimbBranch field.
	 *
	 */
	public String getReimbBranch() 
	{
		return this.reimbBranch;
	}

	/**
	 * Sets the reimbBranch field.
	 *
	 */
	public void setReimbBranch(String reimbBranch) 
	{
		this.reimbBranch=reimbBranch;
	}

    /**
	 * Gets the thrdpartyreimb field.
	 *
	 */
	public String getThrdpartyreimb() 
	{
		return this.thrdpartyreimb;
	}

	/**
	 * Sets the thrdpartyreimb field.
	 *
	 */
	public void setThrdpartyreimb(String thrdpartyreimb) 
	{
		this.thrdpartyreimb=thrdpartyreimb;
	}

    /**
	 * Gets the thrdtorecbank field.
	 *
	 */
	public String getThrdtorecbank() 
	{
		return this.thrdtorecbank;
	}

	/**
	 * Sets the thrdtorecbank field.
	 *
	 */
	public void setThrdtorecbank(String thrdtorecbank) 
	{
		this.thrdtorecbank=thrdtorecbank;
	}

    /**
	 * Gets the thrdtorecbranch field.
	 *
	 */
	public String getThrdtorecbranch() 
	{
		return this.thrdtorecbranch;
	}

	/**
	 * Sets the thrdtorecbranch field.
	 *
	 */
	public void setThrdtorecbranch(String thrdtorecbranch) 
	{
		this.thrdtorecbranch=thrdtorecbranch;
	}

    /**
	 * Gets the sendrecinfo field.
	 *
	 */
	public String getSendrecinfo() 
	{
		return this.sendrecinfo;
	}

	/**
	 * Sets the sendrecinfo field.
	 *
	 */
	public void setSendrecinfo(String sendrecinfo) 
	{
		this.sendrecinfo=sendrecinfo;
	}

    /**
	 * Gets the sendercdet field.
	 *
	 */
	public String getSendercdet() 
	{
		return this.sendercdet;
	}

	/**
	 * Sets the sendercdet field.
	 *
	 */
	public void setSendercdet(String sendercdet) 
	{
		this.sendercdet=sendercdet;
	}

    /**
	 * Gets the regurepfor field.
	 *
	 */
	public String getRegurepfor() 
	{
		return this.regurepfor;
	}

	/**
	 * Sets the regurepfor field.
	 *
	 */
	public void setRegurepfor(String regurepfor) 
	{
		this.regurepfor=regurepfor;
	}

    /**
	 * Gets the regurepdet field.
	 *
	 */
	public String getRegurepdet() 
	{
		return this.regurepdet;
	}

	/**
	 * Sets the regurepdet field.
	 *
	 */
	public void setRegurepdet(String regurepdet) 
	{
		this.regurepdet=regurepdet;
	}

    /**
	 * Gets the dracof field.
	 *
	 */
	public String getDracof() 
	{
		return this.dracof;
	}

	/**
	 * Sets the dracof field.
	 *
	 */
	public void setDracof(String dracof) 
	{
		this.dracof=dracof;
	}

    /**
	 * Gets the debitBank field.
	 *
	 */
	public String getDebitBank() 
	{
		// The debit properties map to DR-prefixed columns: DRBANK, DRBRANCH, DRMODULE, DRSCHEME
		// and DRACCOUNTNO.
		return this.debitBank;
	}

	/**
	 * Sets the debitBank field.
	 *
	 */
	public void setDebitBank(String debitBank) 
	{
		this.debitBank=debitBank;
	}

    /**
	 * Gets the debitBranch field.
	 *
	 */
	public String getDebitBranch() 
	{
		return this.debitBranch;
	}

	/**
	 * Sets the debitBranch field.
	 *
	 */
	public void setDebitBranch(String debitBranch) 
	{
		this.debitBranch=debitBranch;
	}

    /**
	 * Gets the debitModule field.
	 *
	 */
	public String getDebitModule() 
	{
		return this.debitModule;
	}

	/**
	 * Sets the debitModule field.
	 *
	 */
	public void setDebitModule(String debitModule) 
	{
		this.debitModule=debitModule;
	}

    /**
	 * Gets the debitScheme field.
	 *
	 */
	public String getDebitScheme() 
	{
		return this.debitScheme;
	}

	/**
	 * Sets the debitScheme field.
	 *
	 */
	public void setDebitScheme(String debitScheme) 
	{
		this.debitScheme=debitScheme;
	}

    /**
	 * Gets the debitAcctNo field.
	 *
	 */
	public String getDebitAcctNo() 
	{
		// Stored in column DRACCOUNTNO.
		return this.debitAcctNo;
	}

	/**
	 * Sets the debitAcctNo field.
	 *
	 */
	public void setDebitAcctNo(String debitAcctNo) 
	{
		this.debitAcctNo=debitAcctNo;
	}

    /**
	 * Gets the drname field.
	 *
	 */
	public String getDrname() 
	{
		return this.drname;
	}

	/**
	 * Sets the drname field.
	 *
	 */
	public void setDrname(String drname) 
	{
		this.drname=drname;
	}

    /**
	 * Gets the draddress1 field.
	 *
	 */
	public String getDraddress1() 
	{
		return this.draddress1;
	}

	/**
	 * Sets the draddress1 field.
	 *
	 */
	public void setDraddress1(String draddress1) 
	{
		this.draddress1=draddress1;
	}

    /**
	 * Gets the draddress2 field.
	 *
	 */
	public String getDraddress2() 
	{
		return this.draddress2;
	}

	/**
	 * Sets the draddress2 field.
	 *
	 */
	public void setDraddress2(String draddress2) 
	{
		this.draddress2=draddress2;
	}

    /**
	 * Gets the drcity field.
	 *
	 */
	public String getDrcity() 
	{
		return this.drcity;
	}

	/**
	 * Sets the drcity field.
	 *
	 */
	public void setDrcity(String drcity) 
	{
		this.drcity=drcity;
	}

    /**
	 * Gets the particulars field.
	 *
	 */
	public String getParticulars() 
	{
		return this.particulars;
	}

	/**
	 * Sets the particulars field.
	 *
	 */
	public void setParticulars(String particulars) 
	{
		this.particulars=particulars;
	}



}
