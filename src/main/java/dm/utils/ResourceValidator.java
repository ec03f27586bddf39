/*
 * A command-line check that the field values of a named class match the keys of a named resource
 * bundle. main loads the bundle into key to "key=value" entries, and loads the public fields of
 * the class's public nested classes into "Nested:FIELD" to value entries. After rejecting
 * duplicate values, it strikes out every field whose value equals a bundle key, ignoring case,
 * along with that key. Leftover keys produce a warning, and leftover fields end the run with a
 * RuntimeException that names them.
 */
package dm.utils;

import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

/**
 * Validates resource property file entries with the current class object
 * to see matched entries for those specified in both location.
 * <pre>
 * Usage:
 * ResourceValidator <qualified propery filename> <qualified classname>
 * For Example:
 * ResourceValidator resource.messages dm.common.ExCode
 * </pre>
 */
public class ResourceValidator {
	
	private Hashtable loadBundleEntries(String fileName) {
		Hashtable bundleTable = new Hashtable();
		// getBundle resolves the base name on the classpath, so resource.messages maps to
		// resource/messages.properties, and it throws MissingResourceException if nothing is
		// found.
		ResourceBundle bundle = ResourceBundle.getBundle(fileName);
		Enumeration keys = bundle.getKeys();
		while (keys.hasMoreElements()) {
			String key = ((String) keys.nextElement()).trim();
			String value = bundle.getString(key).trim();
			bundleTable.put(key, key + "=" + value);
		}
		return bundleTable;
	}
	
	private Hashtable collectFieldValues(Class classForObj) {
		Hashtable fieldsTable = new Hashtable();
	
		// getClasses returns only public member classes and interfaces, including inherited ones;
		// fields declared directly on classForObj are not examined.
		Class classes[] = classForObj.getClasses();
		
		for (int i = 0; i < classes.length; i++) {
			Class classObj = classes[i];
			Field fields[] = classObj.getFields();
			for (int j = 0; j < fields.length; j++) {
				Field field = fields[j];
				try {
					fieldsTable.put(classObj.getName() + ":" + fields[j].getName(), fields[j].get(field)); 
					
				} catch (IllegalAccessException | IllegalArgumentException ex) {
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
	
	private void warnUnmatchedProperties(Hashtable bundleTable, String className, int bundleLen, String propFileName) {
		if (bundleTable.size() <= 0) return;
			
		StringBuffer unmatched = new StringBuffer();
		Enumeration unmatchedKeys = bundleTable.keys();
		String errLine  = "";
		while (unmatchedKeys.hasMoreElements()) {
			errLine = bundleTable.get(unmatchedKeys.nextElement()).toString();
			unmatched.append("\n" + errLine);
		}
		unmatched.append("\n");
		System.out.println("\nWARNING: " + bundleLen + " Key(s) found in " + propFileName +
							" property file but not exists in " + className + " class");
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

			// Checks the trimmed values case-sensitively; each value is stored under itself, so
			// contains means the value was already seen.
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


	private static void printUsage() {
		System.out.println("Usage:");
		System.out.println("\tResourceValidator <qualified property filename> <qualified classname>");
		System.out.println("\nFor Example:");
		System.out.println("\tResourceValidator resource.messages dm.common.ExCode");
	}

	public static void main(String args[]) throws Exception {

		// Fewer than two arguments print the usage and exit with status 1; any extra arguments are
		// ignored.
		if (args.length < 2) {
			printUsage();
			System.exit(1);
		}

		String propertyFile = args[0];
		String className = args[1];
		
		ResourceValidator validator = new ResourceValidator();
		Hashtable bundleTable = validator.loadBundleEntries(propertyFile);
		// Class.forName loads and initializes the named class; an unknown name makes
		// ClassNotFoundException propagate out of main.
		Hashtable fieldTable = validator.collectFieldValues(Class.forName(className));
				
		Enumeration fieldsKeys = fieldTable.keys();
		Object key = null;
		String value = "";
		
		validator.checkDuplicateValues(fieldTable, className);
		while (fieldsKeys.hasMoreElements()) {
			Enumeration e = bundleTable.keys();
			key = fieldsKeys.nextElement();
			value = fieldTable.get(key).toString();

			while (e.hasMoreElements()) {
				Object exCode_i = e.nextElement();
				// Each field matches at most one key because the loop breaks after the first hit.
				// For example, the value "err.login" matches the bundle key "ERR.LOGIN", and both
				// entries are removed.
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

		// The warning comes before the call that may throw, so both reports show up in one run.
		validator.warnUnmatchedProperties(bundleTable, className, bundleLen, propertyFile);
		validator.reportMissingInProperties(fieldTable, className, fieldLen);

		if (bundleTable.size() == 0 && fieldTable.size() == 0) {
			System.out.println("Keys defined in " + className +
				" class successfully matched with the " + propertyFile + " property file.");
		}
	}
}
