/*
 * Maps one row of the CASHXFRDENOM table to a bean. A static, ordered map links each logical
 * property name to its column name, the name of its getter and a boolean flag. The table, key,
 * column, modifiable and getter lookups all read from that one map or from the key-name array
 * beside it. getReverseMapping inverts the map into a column-to-property map, builds it once and
 * shares it across all instances. The private fields and accessors hold the row's values, and the
 * getter names stored in the map are the names of those accessors.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class CashXfrDenomBase extends DMPersist{

        /**
         * Shared by every instance and filled once in the static block below. getLogicalFields
         * takes its field order from this map's getOrderedKeyList.
         */
        private static DmHashArray fieldMappings = new DmHashArray();

        /**
         * Column-to-property cache for getReverseMapping, null until the first call builds it.
         * Because it is volatile, a thread that reads the reference also sees the map contents
         * written before the assignment.
         */
        private static volatile java.util.HashMap reverseColumnMap = null;

        public static final String TABLE_NAME = "CASHXFRDENOM";

        public static final String PROP_BANK = "Bank";
        public static final String PROP_BRANCH = "Branch";
        public static final String PROP_DENOM_TRANSACTION_NO = "DenomTransactionNo";
        public static final String PROP_TRANSACTION_DATE = "TransactionDate";
        public static final String PROP_CURRENCY_CODE = "CurrencyCode";
        public static final String PROP_DENOMINATION_CODE = "DenominationCode";
        public static final String PROP_QUANTITY = "Quantity";
        public static final String PROP_CASHIER_ID = "CashierId";

        /**
         * Five of the eight mapped properties form the key; CurrencyCode, Quantity and CashierId
         * are outside it. getPrimaryKeyFields returns the names in this order.
         */
        private static final String[] primaryKeyFieldNames = {
                PROP_BANK,
				PROP_BRANCH,
				PROP_DENOM_TRANSACTION_NO,
				PROP_TRANSACTION_DATE,
				PROP_DENOMINATION_CODE
        };

        static{
                // Each entry gives the property name, column name, getter name and a boolean. The
                // boolean is false for each of the five key properties and true for the other
                // three, and isModifiable reads it back.
                fieldMappings.put(PROP_BANK, new DbFieldMap(
                                PROP_BANK,
								"BANK",
								"getBank",
								false));
				fieldMappings.put(PROP_BRANCH, new DbFieldMap(
								PROP_BRANCH,
								"BRANCH",
								"getBranch",
								false));
				// The column name differs from the property name here: DenomTransactionNo maps to
				// DENOMTXNNO, so a reverse lookup on DENOMTXNNO yields DenomTransactionNo.
				fieldMappings.put(PROP_DENOM_TRANSACTION_NO, new DbFieldMap(
								PROP_DENOM_TRANSACTION_NO,
								"DENOMTXNNO",
								"getDenomTransactionNo",
								false));
				// TransactionDate is stored in the column TXNDATE, another case where a column
				// name is not simply the property name upper-cased.
				fieldMappings.put(PROP_TRANSACTION_DATE, new DbFieldMap(
								PROP_TRANSACTION_DATE,
								"TXNDATE",
								"getTransactionDate",
								false));
				fieldMappings.put(PROP_CURRENCY_CODE, new DbFieldMap(
								PROP_CURRENCY_CODE,
								"CURRENCYCODE",
								"getCurrencyCode",
								true));
				fieldMappings.put(PROP_DENOMINATION_CODE, new DbFieldMap(
								PROP_DENOMINATION_CODE,
								"DENOMINATIONCODE",
								"getDenominationCode",
								false));
				fieldMappings.put(PROP_QUANTITY, new DbFieldMap(
								PROP_QUANTITY,
								"QUANTITY",
								"getQuantity",
								true));
				fieldMappings.put(PROP_CASHIER_ID, new DbFieldMap(
								PROP_CASHIER_ID,
								"CASHIERID",
								"getCashierId",
								true));
        }

        /**
         * Leaves every field at its Java default: null for strings and the date, 0 for the two
         * longs.
         */
        public CashXfrDenomBase(){
		}

		/**
		 * Hands the RowSet to DMPersist; this class never reads the row itself.
		 */
		public CashXfrDenomBase(RowSet rowSet) {
			super(rowSet);
		}

		/**
         * Returns the primary key field names. These are the logical field names. Use
         * getDbColumnFor to get the corresponding column names in the database.
         */
        public String[] getPrimaryKeyFields() {
                return primaryKeyFieldNames;
        }

        /**
         * Returns the table name.
         */
        public String getTableName() {
                return TABLE_NAME;
        }

        /**
         * Returns an array of logical field names. Use names from this array
         * to get appropriate attributes of the field.
         */
        public String[] getLogicalFields(){
                // Builds a fresh String array on every call from the ordered key list. With the
                // static block as written, it holds all eight property names.
                java.util.List keyList = fieldMappings.getOrderedKeyList();
                return (String[])keyList.toArray(new String[0]);
        }

        public String getDbColumnFor(String logicalFieldName) {
                // The map result is cast and dereferenced without a null check, so the name must
                // be one registered in the static block.
                return ((DbFieldMap)fieldMappings.get(logicalFieldName)).getDbColName();
        }

        public boolean isModifiable(String logicalFieldName) {
                // Uses the same unchecked lookup as getDbColumnFor and returns the boolean stored
                // with the entry.
                return ((DbFieldMap)fieldMappings.get(logicalFieldName)).isModifiable();
        }

        public String getGetterMethodFor(String logicalFieldName) {
                // Returns the getter name as a string, such as "getQuantity" for Quantity, for
                // callers that invoke the accessor by name.
                return ((DbFieldMap)fieldMappings.get(logicalFieldName)).getGetterMethodName();
        }

        public java.util.HashMap getReverseMapping() {
                String[] logFields = getLogicalFields();
                // Guards against an override of getLogicalFields returning null. The version in
                // this class always returns an array, because toArray never yields null.
                if (logFields == null) {
                        return null;
                } else if (reverseColumnMap == null) {
							java.util.HashMap map = new java.util.HashMap(logFields.length);
							for(int i = 0; i < logFields.length; i++) {
									String logFieldName = logFields[i];
									String dbColName = getDbColumnFor(logFieldName);
									// Example: the DenomTransactionNo entry adds DENOMTXNNO ->
									// DenomTransactionNo. All eight column names are distinct, so
									// no entry overwrites another and the map ends with eight
									// entries.
									map.put(dbColName,logFieldName);
							}
							reverseColumnMap = map;
						}
                return reverseColumnMap;
        }

        private String bank;
        private String branch;
        /**
         * Declared as a primitive long, so an unset transaction number reads as 0, not null;
         * quantity behaves the same way.
         */
        private long denomTransactionNo;
        private Date transactionDate;
        private String currencyCode;
        private String denominationCode;
        private long quantity;
        private String cashierId;

        /**
         * These getter names are the strings registered in the static field map. Renaming one
         * without changing its entry leaves the map naming a method that does not exist.
         */
        public String getBank() {
                return this.bank;
        }

        public void setBank(String value) {
                this.bank = value;
        }
        public String getBranch() {
                return this.branch;
        }

        public void setBranch(String value) {
                this.branch = value;
        }
        public long getDenomTransactionNo() {
                return this.denomTransactionNo;
        }

        public void setDenomTransactionNo(long value) {
                this.denomTransactionNo = value;
        }
        public java.sql.Date getTransactionDate() {
                return this.transactionDate;
        }

        public void setTransactionDate(java.sql.Date value) {
                this.transactionDate = value;
        }
        public String getCurrencyCode() {
                return this.currencyCode;
        }

        public void setCurrencyCode(String value) {
                this.currencyCode = value;
        }
        public String getDenominationCode() {
                return this.denominationCode;
        }

        public void setDenominationCode(String value) {
                this.denominationCode = value;
        }
        public long getQuantity() {
                return this.quantity;
        }

        public void setQuantity(long value) {
                this.quantity = value;
        }
        public String getCashierId() {
                return this.cashierId;
        }
        public void setCashierId(String value) {
                this.cashierId = value;
        }
}
