/*
 * Represents one row of the LCKATNDNCRGSTR table. Its twelve columns include arrival and leaving
 * times, officer ids and a password, and the key is bank, branch, arrival date and time, locker
 * type and number. At class load a static block registers one DbFieldMap per logical property in a
 * shared DmHashArray, giving its column, getter name and a flag. getDbColumnFor, isModifiable and
 * getGetterMethodFor look entries up there by logical name, and getReverseMapping inverts the same
 * table once into a column-to-property HashMap cached for the class. Instances only hold the field
 * values through plain getters and setters.
 */
package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashMap;

import javax.sql.RowSet;

public class  LockerAttendenceReg extends DMPersist {

	/**
	 * Holds one entry per PROP_ constant, so a lookup by any other name finds no registered
	 * DbFieldMap.
	 */
	private static DmHashArray fieldMappings=new DmHashArray();
	/**
	 * Stays null until the first getReverseMapping call. It is volatile so the completed map
	 * assigned there is visible to all threads.
	 */
	private static volatile HashMap reverseMapping=null;

	public static final String TABLE_NAME="LCKATNDNCRGSTR";

	public static final String PROP_BANK="Bank";
	public static final String PROP_BRANCH="Branch";
	public static final String PROP_ARRIVAL_DATE="ArrivalDate";
	public static final String PROP_ARRIVAL_TIME="ArrivalTime";
	public static final String PROP_LOCKER_TYPE="LockerType";
	public static final String PROP_LOCKER_NO="LockerNo";
	public static final String PROP_LOCKER_HIRE_DATE="LockerHireDate";
	public static final String PROP_PRIMARY_NAME="PrimaryName";
	public static final String PROP_LEAVING_TIME="LeavingTime";
	public static final String PROP_OFFICER_ID_ARRIVAL="OfficerIdArrival";
	public static final String PROP_OFFICER_ID_LEAVING="OfficerIdLeaving";
	public static final String PROP_PASSWORD="Password";


	static{
		// Static initialisation runs before any instance exists, so the lookup methods work even
		// from a constructor. The six primary-key properties pass false as the final argument, and
		// the six others, from LockerHireDate on, pass true.
		fieldMappings.put(PROP_BANK, new DbFieldMap("Bank","BANK","getBank",false));
		fieldMappings.put(PROP_BRANCH, new DbFieldMap("Branch","BRANCH","getBranch",false));
		// ArrivalDate is a java.sql.Date while ArrivalTime is a java.sql.Timestamp, and both are
		// part of the key. Two arrivals at the same bank, branch and locker on the same date are
		// therefore told apart only by the timestamp.
		fieldMappings.put(PROP_ARRIVAL_DATE, new DbFieldMap("ArrivalDate","ARRIVALDATE","getArrivalDate",false));
		fieldMappings.put(PROP_ARRIVAL_TIME, new DbFieldMap("ArrivalTime","ARRIVALTIME","getArrivalTime",false));
		fieldMappings.put(PROP_LOCKER_TYPE, new DbFieldMap("LockerType","LOCKERTYPE","getLockerType",false));
		fieldMappings.put(PROP_LOCKER_NO, new DbFieldMap("LockerNo","LOCKERNO","getLockerNo",false));
		fieldMappings.put(PROP_LOCKER_HIRE_DATE, new DbFieldMap("LockerHireDate","LOCKERHIREDATE","getLockerHireDate",true));
		fieldMappings.put(PROP_PRIMARY_NAME, new DbFieldMap("PrimaryName","PRIMARYNAME","getPrimaryName",true));
		fieldMappings.put(PROP_LEAVING_TIME, new DbFieldMap("LeavingTime","LEAVINGTIME","getLeavingTime",true));
		fieldMappings.put(PROP_OFFICER_ID_ARRIVAL, new DbFieldMap("OfficerIdArrival","OFFICERIDARRIVAL","getOfficerIdArrival",true));
		fieldMappings.put(PROP_OFFICER_ID_LEAVING, new DbFieldMap("OfficerIdLeaving","OFFICERIDLEAVING","getOfficerIdLeaving",true));
		fieldMappings.put(PROP_PASSWORD, new DbFieldMap("Password","PASSWORD","getPassword",true));
	}

	/**
	 * primary keys for the table LCKATNDNCRGSTR
	 */
	private static final String[] primaryKeys = new String[] {         "Bank",         "Branch",         "ArrivalDate",         "ArrivalTime",         "LockerType",         "LockerNo"};

	public LockerAttendenceReg(){
	}

	public LockerAttendenceReg(RowSet rowset){
		super(rowset);
	}

	/**
	 * Returns the static key array itself, so a caller writing into it would change the six keys
	 * for every instance.
	 */
	public String[] getPrimaryKeyFields(){
		return primaryKeys;
	}

	public String getTableName(){
		return TABLE_NAME;
	}

	/**
	 * Each call builds a new twelve-element array, so callers may change it without affecting
	 * fieldMappings.
	 */
	public String[] getLogicalFields(){
			return (String[])fieldMappings.getOrderedKeyList().toArray(new String[]{});
	}

	/**
	 * Must be given a registered PROP_ name; for example, "OfficerIdArrival" yields
	 * "OFFICERIDARRIVAL".
	 */
	public String getDbColumnFor(String logicalFieldName){
		DbFieldMap map=(DbFieldMap)fieldMappings.get(logicalFieldName);
		return map.getDbColName();
	}

	public boolean isModifiable(String logicalFieldName){
		DbFieldMap map=(DbFieldMap)fieldMappings.get(logicalFieldName);
		return map.isModifiable();
	}

	public String getGetterMethodFor(String logicalFieldName){
		DbFieldMap map=(DbFieldMap)fieldMappings.get(logicalFieldName);
		return map.getGetterMethodName();
	}

	/**
	 * Two threads making the first call together may each build a map. Both contain the same
	 * twelve entries, so whichever is stored last is returned from then on.
	 */
	public java.util.HashMap getReverseMapping(){
		String[] fields=getLogicalFields();
		if(fields==null){
			return null;
		}
		if(reverseMapping==null){
			// A capacity of 12 rounds up to a 16-slot table with threshold 12, and twelve puts do
			// not exceed it, so no resize occurs.
			java.util.HashMap map=new java.util.HashMap(fields.length);
			for(int i=0;i<fields.length;i++){
				String fieldName=fields[i];
				String colName=getDbColumnFor(fieldName);
				// Column names are the keys, so a row's column such as "LEAVINGTIME" resolves back
				// to "LeavingTime".
				map.put(colName,fieldName);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}

	// Logical fields of LCKATNDNCRGSTR
	private String bank;
	public String getBank(){
		return this.bank;
	}
	public void setBank(String bank){
		this.bank=bank;
	}

	private String branch;
	public String getBranch(){
		return this.branch;
	}
	public void setBranch(String branch){
		this.branch=branch;
	}

	private java.sql.Date arrivalDate;
	public java.sql.Date getArrivalDate(){
		return this.arrivalDate;
	}
	public void setArrivalDate(java.sql.Date arrivalDate){
		this.arrivalDate=arrivalDate;
	}

	private java.sql.Timestamp arrivalTime;
	public java.sql.Timestamp getArrivalTime(){
		return this.arrivalTime;
	}
	public void setArrivalTime(java.sql.Timestamp arrivalTime){
		this.arrivalTime=arrivalTime;
	}

	private String lockerType;
	public String getLockerType(){
		return this.lockerType;
	}
	public void setLockerType(String lockerType){
		this.lockerType=lockerType;
	}

	/**
	 * lockerNo is a primitive int, so an instance never given a locker number reports 0 rather
	 * than null, and that 0 then takes part in the key.
	 */
	private int lockerNo;
	public int getLockerNo(){
		return this.lockerNo;
	}
	public void setLockerNo(int lockerNo){
		this.lockerNo=lockerNo;
	}

	private java.sql.Date lockerHireDate;
	public java.sql.Date getLockerHireDate(){
		return this.lockerHireDate;
	}
	public void setLockerHireDate(java.sql.Date lockerHireDate){
		this.lockerHireDate=lockerHireDate;
	}

	private String primaryName;
	public String getPrimaryName(){
		return this.primaryName;
	}
	public void setPrimaryName(String primaryName){
		this.primaryName=primaryName;
	}

	/**
	 * LeavingTime is outside the key and is flagged true in fieldMappings, unlike ArrivalTime.
	 */
	private java.sql.Timestamp leavingTime;
	public java.sql.Timestamp getLeavingTime(){
		return this.leavingTime;
	}
	public void setLeavingTime(java.sql.Timestamp leavingTime){
		this.leavingTime=leavingTime;
	}

	private String officerIdArrival;
	public String getOfficerIdArrival(){
		return this.officerIdArrival;
	}
	public void setOfficerIdArrival(String officerIdArrival){
		this.officerIdArrival=officerIdArrival;
	}

	private String officerIdLeaving;
	public String getOfficerIdLeaving(){
		return this.officerIdLeaving;
	}
	public void setOfficerIdLeaving(String officerIdLeaving){
		this.officerIdLeaving=officerIdLeaving;
	}

	private String password;
	public String getPassword(){
		return this.password;
	}
	public void setPassword(String password){
		this.password=password;
	}



}
