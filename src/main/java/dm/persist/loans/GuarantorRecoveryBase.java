/*
 * Maps a guarantor recovery record onto the GUARANTORRECO table for the DMPersist layer. A static
 * map, filled once when the class loads, ties each logical field name to its column name, its
 * getter name and a modifiable flag. The lookup methods read from that map, and getReverseMapping
 * builds the inverse, from column to logical name, on first use. The five key fields are marked
 * not modifiable, while AcctIsn and AmountRecovered are modifiable. Instances hold the seven
 * values and can be built from a RowSet through the DMPersist constructor.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class GuarantorRecoveryBase extends DMPersist  {
	/**
	 * Static, so one map serves every instance; entries are added only in the static block below.
	 */
	private static DmHashArray map = new DmHashArray();
    /**
     * Declared volatile so that a mapping built by one thread is seen fully built by other threads
     * once the field is set.
     */
    private static volatile HashMap reverseMapping = null;
    // constants for table name and logical fields, these fields can not be modified on application level
    public static final String TABLE_NAME = "GUARANTORRECO";
    public static final String PROP_BANK="Bank";
    public static final String PROP_BRANCH="Branch";
    public static final String PROP_ENTERED_DATE="EnteredDate";
    public static final String PROP_TRANSACTION_NO="TransactionNo";
    public static final String PROP_GUARANTOR_ISN="GuarantorIsn";
    public static final String PROP_ACCT_ISN="AcctIsn";
    public static final String PROP_AMOUNT_RECOVERED="AmountRecovered";
    
    /**
     * These are the same five names whose DbFieldMap flag is false. getPrimaryKeyFields hands out
     * this array itself, so writing into it changes the key for every instance.
     */
    private static final String[] primaryKeyFields = {"Bank","Branch","EnteredDate","TransactionNo","GuarantorIsn",};
    
   static {
       map.put("Bank", new DbFieldMap("Bank","BANK","getBank",false));
       map.put("Branch", new DbFieldMap("Branch","BRANCH","getBranch",false));
       map.put("EnteredDate", new DbFieldMap("EnteredDate","ENTEREDDATE","getEnteredDate",false));
       // Logical and column names can differ: TransactionNo is stored in column TXNNO, and AcctIsn
       // in ACCOUNTISN.
       map.put("TransactionNo", new DbFieldMap("TransactionNo","TXNNO","getTransactionNo",false));
       map.put("GuarantorIsn", new DbFieldMap("GuarantorIsn","GUARANTORISN","getGuarantorIsn",false));
       map.put("AcctIsn", new DbFieldMap("AcctIsn","ACCOUNTISN","getAcctIsn",true));
       map.put("AmountRecovered", new DbFieldMap("AmountRecovered","AMOUNTRECOVERED","getAmountRecovered",true));
   }
    private String bank;
    private String branch;
    private Date enteredDate;
    private long transactionNo;
    private long guarantorIsn;
    private long acctIsn;
    private double amountRecovered;
    
   public GuarantorRecoveryBase() {
    }

   public GuarantorRecoveryBase(RowSet bean) {
		super(bean);
   }
 
    public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}
   /**
    *     @exclude
    */
    public String getTableName() {
        return TABLE_NAME;
    }

   /**
    *     @exclude
	*/
    public String[] getLogicalFields() {
			return (String[])map.getOrderedKeyList().toArray(new String[]{});
	}

   /**
    *     @exclude
    */
    public String getDbColumnFor(String logicalField) {
	    // Assumes logicalField is a key of map; the lookup result is cast and dereferenced with no
	    // null check.
	    return ((DbFieldMap)map.get(logicalField)).getDbColName();
	}

   /**
    *     @exclude
    */
    public boolean isModifiable(String logicalField) {
	    return ((DbFieldMap)map.get(logicalField)).isModifiable();
	}

   /**
    *     @exclude
    */
    public String getGetterMethodFor(String logicalField) {
	    return ((DbFieldMap)map.get(logicalField)).getGetterMethodName();
	}
   /**
    *     @exclude
    */
    public HashMap getReverseMapping() {
		String[] logicalFields = getLogicalFields();
		if (logicalFields == null) return null;
		// Reads the volatile field once into a local, so the null check and the return see the
		// same map. If two threads arrive before it is set, each builds an identical map and the
		// later write wins.
		HashMap result = reverseMapping;
		if (result == null) {
			result = new HashMap(logicalFields.length);
			String dbColName=null;
			String logicalField=null;
			for (int i=0; i<logicalFields.length; i++) {
				logicalField = logicalFields[i];
				dbColName = getDbColumnFor(logicalField);
				// Inverts each entry, so "TXNNO" maps back to "TransactionNo"; this relies on no
				// two logical fields sharing a column.
				result.put(dbColName,logicalField);	
			}	
			reverseMapping = result;
		}
		return result;
    }
 
	public String getBank() {
		return bank;
	}
 
	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getBranch() {
		return branch;
	}
 
	public void setBranch(String branch) {
		this.branch = branch;
	}

	public Date getEnteredDate() {
		return enteredDate;
	}
 
	public void setEnteredDate(Date enteredDate) {
		this.enteredDate = enteredDate;
	}

	public long getTransactionNo() {
		return transactionNo;
	}
 
	public void setTransactionNo(long transactionNo) {
		this.transactionNo = transactionNo;
	}

	public long getGuarantorIsn() {
		return guarantorIsn;
	}
 
	public void setGuarantorIsn(long guarantorIsn) {
		this.guarantorIsn = guarantorIsn;
	}

	public long getAcctIsn() {
		return acctIsn;
	}
 
	public void setAcctIsn(long acctIsn) {
		this.acctIsn = acctIsn;
	}

	public double getAmountRecovered() {
		return amountRecovered;
	}
 
	public void setAmountRecovered(double amountRecovered) {
		this.amountRecovered = amountRecovered;
	}

}
