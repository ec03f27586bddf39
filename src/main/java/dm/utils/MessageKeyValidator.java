/*
 * Cross-checks the values of the public fields in ExCode's public nested classes against the keys
 * of the resource.messages bundle. main gathers both sides into Hashtables and stops on duplicate
 * field values. It then removes each field together with the bundle key its value names, ignoring
 * case, so what is left is unmatched. Leftover bundle keys only produce a warning, while leftover
 * fields raise a RuntimeException that lists them.
 */
package dm.utils;

import dm.common.ExCode;

import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

public class MessageKeyValidator {
	
	/**
	 * Maps each trimmed key to a "key=value" line, which is the text the unmatched-key warning
	 * prints.
	 */
	private Hashtable loadBundleEntries() {
		Hashtable bundleTable = new Hashtable();
		ResourceBundle bundle = ResourceBundle.getBundle("resource.messages");
		Enumeration keys = bundle.getKeys();
		while (keys.hasMoreElements()) {
			String key = ((String) keys.nextElement()).trim();
			String value = bundle.getString(key).trim();
			bundleTable.put(key, key + "=" + value);
		}
		return bundleTable;
	}
	
	/**
	 * Keys have the form "<nested class binary name>:<field name>"; for example, field F in nested
	 * class N of dm.common.ExCode gives dm.common.ExCode$N:F.
	 */
	private Hashtable collectFieldValues(Object obj) {
		Object value = null;
		Hashtable fieldsTable = new Hashtable();
	
		Class classes[] = obj.getClass().getClasses();
		
		for (int i = 0; i < classes.length; i++) {
			Class classObj = classes[i];
			Field fields[] = classObj.getFields();
			for (int j = 0; j < fields.length; j++) {
				Field field = fields[j];
				try {
					// The Field itself is passed as the target object; Field.get ignores that
					// argument for a static field and returns the class's value. A null value
					// makes Hashtable.put throw NullPointerException.
					fieldsTable.put(classObj.getName() + ":" + fields[j].getName(), fields[j].get(field)); 
					
				} catch (IllegalAccessException ex) {
					System.out.println("ERROR: while reading field values: " + ex.getMessage());
				}
			}
		}
		return fieldsTable;

	}
	
	private void reportMissingInProperties(Hashtable fieldValues, String className, int fieldLen) {
		if (fieldValues.size() <= 0) return;
			
		StringBuffer missing = new StringBuffer();
		Enumeration missingKeys = fieldValues.keys();
		while (missingKeys.hasMoreElements()) {
			Object key = missingKeys.nextElement();
			missing.append("\n" + key);
		}
		System.out.println("\nERROR: " + fieldLen + " Key(s) exists in " + className +
							" class but not found in property file");
		throw new RuntimeException(missing.toString());						
	}
	
	private void warnUnmatchedProperties(Hashtable bundleTable, String className, int bundleLen) {
		if (bundleTable.size() <= 0) return;
			
		StringBuffer unmatched = new StringBuffer();
		Enumeration unmatchedKeys = bundleTable.keys();
		while (unmatchedKeys.hasMoreElements()) {
			String errLine = bundleTable.get(unmatchedKeys.nextElement()).toString();
			unmatched.append("\n" + errLine);
		}
		System.out.println("\nWARNING: " + bundleLen + " Key(s) found in property file but not exists in " + className +
							" class");
		System.out.println(unmatched.toString());
	}
	
	private void checkDuplicateValues(Hashtable fieldTable, String className) {

		if (fieldTable.size() <= 0) return;

		int dups = 0;

		StringBuffer duplicates = new StringBuffer();
		Enumeration fieldsKeys = fieldTable.keys();
	
		Hashtable dupTable = new Hashtable();
		String value = "";
		while (fieldsKeys.hasMoreElements()) {
			Object key = fieldsKeys.nextElement();
			value = fieldTable.get(key).toString().trim();

			// contains searches the stored values, and each value is stored under itself, so this
			// tests whether the trimmed value was already seen; the match is case-sensitive. For
			// example, if two fields both hold "E100", the one enumerated second is listed, dups
			// becomes 1 and the method throws.
			if (dupTable.contains(value)) {
				duplicates.append("\n" + key + "=>" + value);
				dups++;
			}

			dupTable.put(value, value);
		}
		dupTable = null;
		if (dups > 0 ) {
			System.out.println("\nERROR: Duplicate entries found for value in " + className);
			throw new RuntimeException(duplicates.toString());
		}
	}

	public static void main(String args[]) {
		
		MessageKeyValidator validator = new MessageKeyValidator();
		Hashtable bundleTable = validator.loadBundleEntries();
		ExCode exCode = new ExCode("");
		Hashtable fieldTable = validator.collectFieldValues(exCode);
				
		Enumeration fieldsKeys = fieldTable.keys();
		Object key = null;
		String value = "";
		
		// Runs before matching, so duplicate values end the run before any match or report.
		validator.checkDuplicateValues(fieldTable, exCode.getClass().getName());
		while (fieldsKeys.hasMoreElements()) {
			Enumeration e = bundleTable.keys();
			key = fieldsKeys.nextElement();
			value = fieldTable.get(key).toString();

			while (e.hasMoreElements()) {
				Object exCode_i = e.nextElement();
				if (value.equalsIgnoreCase(exCode_i.toString())) {
					bundleTable.remove(exCode_i);
					fieldTable.remove(key);
					break;
				}
			}
		}
		int fieldLen = fieldTable.size();
		int bundleLen = bundleTable.size();

		fieldsKeys = fieldTable.keys();
		Enumeration bundleKeys = bundleTable.keys();

		validator.warnUnmatchedProperties(bundleTable, exCode.getClass().getName(), bundleLen);
		// The warning is printed first, so unmatched bundle keys still appear when the missing
		// fields then throw.
		validator.reportMissingInProperties(fieldTable, exCode.getClass().getName(), fieldLen);

		// This line is reached only when no field is left, because otherwise the previous call
		// threw; success also needs no unmatched bundle keys.
		if (bundleTable.size() == 0 && fieldTable.size() == 0) {
			System.out.println("Keys defined in " + exCode.getClass().getName() +
				" class successfully matched with the property file.");
		}
	}
}
