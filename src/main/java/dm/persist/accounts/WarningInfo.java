/*
 * Collects validation results for one account: a list of warning texts and a map from exception
 * code to message, plus identifying fields and an exceed flag. Both collections start null and are
 * created on the first add. Callers should test hasWarnings or hasExceptions first, since
 * getWarnings, getExceptionMessages and getExceptionCodes return null when nothing was ever added.
 */
package dm.persist.accounts;

import dm.persist.common.DMInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class WarningInfo extends DMInfo {

	private String messageType;
	private String module;
	private String scheme;
	private String acctNo;
	private String name;
	
	/**
	 * Raw list kept in insertion order; null until the first warning is added.
	 */
	private ArrayList warnings;
	/**
	 * Keyed by code, so adding the same code twice keeps only the last message.
	 */
	private HashMap exceptionCodes;
	
	private boolean exceedException;
	
	public static final String MESSAGE_TYPE_WARNING="WARNING";
	public static final String MESSAGE_TYPE_EXCEPTION_CODE="EXCEPTION";
	
	/**
	 * @return Returns the acctNo.
	 */
	public String getAcctNo() {
		return acctNo;
	}
	/**
	 * @param acctNo The acctNo to set.
	 */
	public void setAcctNo(String acctNo) {
		this.acctNo = acctNo;
	}
	/**
	 * @return Returns the messageType.
	 */
	public String getMessageType() {
		return messageType;
	}
	/**
	 * @param messageType The messageType to set.
	 */
	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}
	/**
	 * @return Returns the module.
	 */
	public String getModule() {
		return module;
	}
	/**
	 * @param module The module to set.
	 */
	public void setModule(String module) {
		this.module = module;
	}
	/**
	 * @return Returns the name.
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name The name to set.
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @return Returns the scheme.
	 */
	public String getScheme() {
		return scheme;
	}
	/**
	 * @param scheme The scheme to set.
	 */
	public void setScheme(String scheme) {
		this.scheme = scheme;
	}
	
	public boolean hasWarnings(){
		if (warnings != null && warnings.size() >0){
			return true;
		}
		return false;
	}
	
	public boolean hasExceptions(){
		if (exceptionCodes != null && exceptionCodes.size() > 0){
			return true;
		}
		return false;
	}
	
	/**
	 * @return Returns the warnings.
	 */
	public String[] getWarnings() {
		if (warnings != null && warnings.isEmpty() == false){
			// Returns a new array; an empty or never-created list yields null rather than an empty
			// array.
			return (String[])warnings.toArray(new String[]{});
		}

		return null;
	}
	
	/**
	 * @param warning The warning to add.
	 */
	public void addWarnings(String warning) {
		if (warnings == null){
			warnings = new ArrayList<>();
		}
		warnings.add(warning);
	}

	public void addWarnings(String[] warnings1) {
		if (warnings1 ==null || warnings1.length <=0){
			//do nothing
		}else{
			if (warnings == null){
				warnings = new ArrayList<>();
			}
			// Inserting at lastIndex + i appends in the given order: with two existing warnings
			// and input {x, y}, x goes to index 2 and y to index 3.
			int lastIndex = 0;
			if (warnings != null){
				lastIndex = warnings.size();
			}
			for (int i=0; i< warnings1.length; i++){
				warnings.add(lastIndex + i, warnings1[i]);
			}
		}
		
	}
	
	public void removeWarning(int idx){
		// Expects at least one earlier add and idx within 0 to size-1; later warnings shift down
		// by one.
		this.warnings.remove(idx);
	}
	
	public String[] getExceptionMessages() {
		if (exceptionCodes == null){
			return null;
		}
		Iterator ecListIterator;
		// Messages come out in HashMap iteration order, not the order their codes were added.
		ecListIterator = exceptionCodes.values().iterator();
		String[] exceptions = new String[exceptionCodes.size()];
		int i=0;
		while (ecListIterator.hasNext() ){
			exceptions[i] = (String) ecListIterator.next();
			i++;
		}
		return exceptions;
	}
	
	public String getExceptionCodes() {
		if (exceptionCodes == null){
			return null;
		}

		String k="";
		Iterator ecListIterator;
		Collection exceptionCodeList = exceptionCodes.keySet();
		ecListIterator = exceptionCodeList.iterator();
		StringBuffer sb = new StringBuffer();
		int i=1;
		// Joins the keys with commas and adds no separator after the last one: codes A and B give
		// "A,B" or "B,A", depending on HashMap order.
		while (ecListIterator.hasNext() ){
			k = (String)ecListIterator.next();
			sb.append(k);
			if (i == exceptionCodeList.size()){
				break;
			}
			i++;
			sb.append(",");
		}
		k = sb.toString();
		return k;
	}
	
	public void addExceptionCodes(String code, String errorMessage){
		if (exceptionCodes == null){
			exceptionCodes = new HashMap<>();
		}
		exceptionCodes.put(code,errorMessage);
	}
	
	public void setExceptionCodes(String[] exceptionCodes1){

	}
	/**
	 * Appends to any existing warnings rather than replacing them; null input leaves the list
	 * untouched.
	 */
	public void setWarnings(String[] warnings){
		if (warnings == null ){
			return;
		}
		
		if (this.warnings == null){
			this.warnings = new ArrayList<>();
		}
		for (int i=0; i< warnings.length; i++){
			this.warnings.add(warnings[i]);
		}
	}

	/**
	 * @return Returns the exceedException.
	 */
	public boolean isExceedException() {
		return exceedException;
	}
	/**
	 * @param exceedException The exceedException to set.
	 */
	public void setExceedException(boolean exceedException) {
		this.exceedException = exceedException;
	}
}
