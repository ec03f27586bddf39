package dm.utils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;

/**
 * Generates DMPersist java source files for database tables.
 */
public class GenPersist {
	
	public String tableName, packageName, className;
	public long columnCount;
	
	public String baseClassName = null;
	public String frameworkPackageName = "dm.persist.common";
	public String frameworkSuperClass = "dm.persist.common.DMPersist";
	public String frameworkSimpleName = "DMPersist";
	
	public static boolean needsBaseClass = false;
	public static HashMap mappingOverrides = null;
	public static HashMap booleanColumns = null;
	public static Properties config = null;
	public static String [] booleanFieldPrefixes = null;
	
	private static void loadConfig(String configFile) throws IOException, FileNotFoundException {
		FileInputStream inStream = new FileInputStream(configFile);
		BufferedInputStream bis = new BufferedInputStream (inStream);
		config = new Properties();
		config.load(bis);
		bis.close();
	}
	
	private static void printUsage() {
		System.out.println("Usage:");
		System.out.println("\tGenPersist <tablename> <qualified class name> [true/false]\n\tLast parameter indicates whether you need base class-sub class code generation.\n\tDefault is false");
		
		System.out.println("\n\n\t\tOR\n\n");
		
		System.out.println("\tGenPersist -f <command file>\n\n\tHere <command file> is a CSV file that has a list of POs and \n\ttables for which code needs to be generated. The format of \n\tthe files is similar to the other command line option:\n\n\t<tablename>,<qualified class name>,[true/false]");
	}
	
	private static void printConfigHelp() {
		String configFile = getPersistBaseDir() + File.separator + getPersistConfigDir() + File.separator + "GenPersist.properties";
		System.out.println("Config File ("+ configFile + ") Structure:");
		System.out.println("\tMappingFile=DmDev-Tab-Cols.csv");
		System.out.println("\tHost=127.0.0.1");
		System.out.println("\tDbName=<dbname>");
		System.out.println("\tDbUser=<user>");
		System.out.println("\tDbPassword=<password>");
	}
	
	/**
	 * This mapping file is used to map db column name to a pre-determined logical name
	 * and optionally override its regular data type in the generated java source
	 * @param mappingFile the first column is the table name, 2nd column is DB column name, 
	 * 3rd column is logical name. 4th column optionally overrides the data type. A 6th column
	 * set to TRUE skips this db column from being processed.
	 */
	private static void loadMappingFile(String mappingFile) throws IOException {
		mappingOverrides = new HashMap();
		booleanColumns = new HashMap();
		
		FileReader fr = new FileReader(mappingFile);
		BufferedReader br = new BufferedReader(fr);
		
		System.out.println("Reading mapping file ...");
		
		String aLine = br.readLine();
		while (aLine != null) {
			aLine = aLine.replaceAll("\"", "");
			
			String [] tokens = aLine.split(",");
			if (tokens.length < 3) {
				System.out.println("Incomplete info: " + aLine);
				aLine = br.readLine();
				continue;
			}
			
			String dbField = tokens[1].toUpperCase();
			String tableName = tokens[0].toUpperCase();
			if (tokens.length > 5) {
				String isBool = tokens[5].trim();
				if (isBool != null && isBool.equalsIgnoreCase("TRUE")) {
					String booleanField = tableName.toUpperCase() + "_" + dbField.toUpperCase();
					booleanColumns.put(booleanField, dbField);
				}
			}
			
			if (!mappingOverrides.containsKey(dbField)) {
				mappingOverrides.put(dbField, aLine);
			} else {
				String previousValueByDbField = (String)mappingOverrides.get(dbField);
				if (previousValueByDbField.equalsIgnoreCase(previousValueByDbField)) {
					if (dbField.equalsIgnoreCase("TABLENAME")) {
						System.out.println("Putting special key - " + tableName + "." + dbField);
						mappingOverrides.put(tableName + "." + dbField, aLine);
					}
					
				}
			}

			aLine = br.readLine();
		} 
		
		br.close();
	}
	
	private static void printMappingFileHelp() {
		StringBuffer buf = new StringBuffer();
		String mappingFile = config.getProperty("MappingFile");
		if (mappingFile == null || mappingFile.trim().length() == 0) {
			mappingFile = "DmDev-Tab-Cols.csv";
		}
		String mappingFilePath = getPersistBaseDir() + File.separator + getPersistConfigDir() + File.separator + mappingFile;
		buf.append("Mapping File is a CSV File such as " + mappingFilePath + ", with Structure:");
		buf.append("\tFirst column : Table Name\n");
		buf.append("\tSecond column : DB Column Name\n");
		buf.append("\tThird column : Logical Name\n");
		buf.append("\tFourth column (optional) : Type boolean\n");
		buf.append("\tFifth column (optional) : Skip column\n");
		System.out.println(buf.toString());
	}
	
	public static void main(String args[]) {
		if (args.length < 2) {
			printUsage();
			System.exit(1);
		}
		
		String configFile = getPersistBaseDir() + File.separator + getPersistConfigDir() + File.separator + "GenPersist.properties";
		try {
			loadConfig(configFile);
		} catch (java.io.FileNotFoundException ex) {
			System.out.println("Could not access config file: " + configFile);
			printConfigHelp();
			System.exit(1);
		} catch (IOException e) {
			System.out.println("Error reading config file: " + configFile);
			printConfigHelp();
			System.exit(1);
		}
		
		String mappingFile = config.getProperty("MappingFile");
		if (mappingFile == null || mappingFile.trim().length() == 0) {
			System.out.println("Mapping file not specified in " + configFile + ", using default: " + "DmDev-Tab-Cols.csv");
			mappingFile = "DmDev-Tab-Cols.csv";
		}
		
		String mappingFilePath = getPersistBaseDir() + File.separator + getPersistConfigDir() + File.separator + mappingFile;
		try {
			loadMappingFile(mappingFilePath);
		} catch (FileNotFoundException ex) {
			System.out.println("Could not access mapping file: " + mappingFilePath);
			printMappingFileHelp();
			System.exit(1);
		} catch (IOException ex) {
			System.out.println("Error reading mapping file: " + mappingFilePath);
			printMappingFileHelp();
			System.exit(1);
		}
		
		ArrayList tablesAndClasses = new ArrayList();
		
		if (args[0].equals("-f")) {
			try {
				String fileName = args[1];
				FileReader fr = new FileReader(fileName);
				BufferedReader br = new BufferedReader(fr);
				
				String aLine = br.readLine();
				while (aLine != null) {
					tablesAndClasses.add(aLine.replaceAll("\"", ""));
					aLine = br.readLine();
				}
				br.close();
			} catch (FileNotFoundException ex) {
				System.out.println("Could not access command file: " + args[1]);
				System.exit(1);
			} catch (IOException e) {
				System.out.println("Error reading command file: " + args[1]);
				System.exit(1);
			}
		} else {
			String pair = null;
			for (int i=0; i < args.length; i++) {
				if (i == 0) {
					pair = args[i];
				} else {
					pair = pair + "," + args[i];
				}
			}
			tablesAndClasses.add(pair);
		}
		if (tablesAndClasses.size() == 0) {
			System.out.println(">>>>> Nothing to process <<<<<<\n");
			System.exit(0);
		}

		GenPersist gp = new GenPersist();
		for (int i=0; i < tablesAndClasses.size(); i++) {
			String [] tabToClazz = ((String)tablesAndClasses.get(i)).split(",");
			String tableName = tabToClazz[0];
			String fullyQualifiedClassName = tabToClazz[1];
			
			String packageName = parsePackageName(fullyQualifiedClassName);
			String className = parseClassName(fullyQualifiedClassName);
			
			String needBaseClass = "false";
			if (tabToClazz.length > 2) {
				needBaseClass = tabToClazz[2];
			}	
			
			boolean needsBaseClass = false;
			if (needBaseClass != null && needBaseClass.equalsIgnoreCase("true")) {
				needsBaseClass = true;
			}
			
			String frameworkClass = "dm.persist.common.DMPersist";
			
			if (tabToClazz.length > 3) {
				String frameworkClassParam = tabToClazz[3];
				if (frameworkClassParam != null && frameworkClassParam.trim().length() > 0) {
					frameworkClass = frameworkClassParam;
				}
			}

			
			if (!isPackageNameValid(packageName)) {
				System.exit(1);
			}
			
			if (!isClassNameValid(className)) {
				System.exit(1);
			}
			
			if (!isTableNameValid(tableName)) {
				System.exit(1);
			}
			
			try {
				System.out.println("Processing for "+fullyQualifiedClassName);
				gp.setTableName(tableName);
				gp.setPackageName(packageName);
				gp.setNeedsBaseClass(needsBaseClass);
				gp.setClassName(className);
				
				gp.setFrameworkSuperClass(frameworkClass);
				
				gp.generate();
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println("Error: " + e.getClass().getName() + " : " + e.getMessage());
			}
		}

		System.exit(0);
	}
	
	/**
	 * Gets the table name against which this generator will generate the java source 
	 * @return tablename
	 */
	public String getTableName() {
		return tableName;
	}

	/**
	 * Sets the table name against which this generator will generate the java source 
	 * @param tableName name of the table 
	 */
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	/**
	 * Gets the target package name 
	 * @return the packageName
	 */
	public String getPackageName() {
		return packageName;
	}

	/**
	 * Sets the target package name 
	 * @param packageName
	 */
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	/**
	 * Gets the target class name
	 * @return class name
	 */
	public String getClassName() {
		return className;
	}

	/**
	 * Sets the target class name (Can be ModuleMaster or Module_Master based
	 * on the convention followed)
	 * @param className
	 */
	public void setClassName(String className) {
		this.className = className;
		if (needsBaseClass) {
			this.baseClassName = this.className + "Base";
		}
	}
	
	/**
	 * Returns true if the generated code will be a sub class extending a base class
	 * with common implementations.
	 * @return the baseClass
	 */
	public boolean getNeedsBaseClass() {
		return GenPersist.needsBaseClass;
	}

	/**
	 * Set to true if the generated code should be a sub class extending a base class
	 * with common implementations.
	 * @param needsBaseClass
	 */
	public void setNeedsBaseClass(boolean needsBaseClass) {
		GenPersist.needsBaseClass = needsBaseClass;
		if (GenPersist.needsBaseClass && className != null) {
			this.baseClassName = this.className + "Base";
		}
	}
	
	/**
	 * Specifies a super class other than DMPersist that this framework class can extend.
	 * @param frameworkSuperClass
	 */
	public void setFrameworkSuperClass(String frameworkSuperClass) {
		if (! frameworkSuperClass.equals("dm.persist.common.DMPersist")) {
			System.out.println("Validating super class: " + frameworkSuperClass);
			validateFrameworkSuperClass(frameworkSuperClass);
		}
		this.frameworkSuperClass = frameworkSuperClass;
		this.frameworkSimpleName = frameworkSuperClass.substring(frameworkSuperClass.lastIndexOf(".")+1, frameworkSuperClass.length());
	}
	
	private void validateFrameworkSuperClass(String frameworkSuperClass) {
		Class givenSuperClass = null;
		try {
			givenSuperClass = Class.forName(frameworkSuperClass);
			this.frameworkPackageName = givenSuperClass.getPackage().getName();
			System.out.println("Found super pkg name: " + this.frameworkPackageName);
			if (! extendsDmPersist(givenSuperClass)) {
				String message = "Specified framework super class " + frameworkSuperClass + " does not extend dm.persist.common.DMPersist, " + "it will not be able to use the Data Manager Framework." ; 
				throw new RuntimeException(message);
			}
		} catch (ClassNotFoundException ex) {
			String message = "Specified framework super class " + frameworkSuperClass + " not found - need fully qualified class name." ;
			RuntimeException runtimeEx = new RuntimeException(message);
			throw runtimeEx;
		}
	}
	
	private boolean extendsDmPersist(Class givenSuperClass) {
		Class parentSuperClass = givenSuperClass.getSuperclass();
		if (parentSuperClass == null) {
			return false;
		}
		String superPkgAndClass = parentSuperClass.getName();
		System.out.println("Found ancestor - " + superPkgAndClass);
		if (superPkgAndClass.equals("dm.persist.common.DMPersist")) {
			return true;
		}
		else {
			return extendsDmPersist(parentSuperClass);
		}
	}
	
	/**
	 * Validates the given string to verify if its a valid package name.
	 * @param packageName 
	 * @return true if valid, false if invalid
	 */
	public static boolean isPackageNameValid(String packageName) {
		return true;
	}
	
	/**
	 * Validates the given string to verify if its a valid class name.
	 * @param className 
	 * @return true if valid, false if invalid
	 */
	public static boolean isClassNameValid(String className) {
		return true;
	}
	
	/**
	 * Validates the given string to verify if its a valid table name.
	 * @param tableName 
	 * @return true if valid, false if invalid
	 */
	public static boolean isTableNameValid(String tableName) {
		return true;
	}
	
	/**
	 * Extracts the package name from the given class name
	 * 
	 * @param fullyQualifiedClassName the full name of the class including package,
	 * or simple class name without package
	 * @return the package name, or an empty string if there is none
	 */
	public static String parsePackageName(String fullyQualifiedClassName) {
		String packageName = "";
		if (fullyQualifiedClassName.indexOf(".") != -1) {
			packageName = fullyQualifiedClassName.substring(0, fullyQualifiedClassName.lastIndexOf("."));
		}		
		return packageName;
	}
	
	/**
	 * Extracts the simple class name from the given class name
	 * 
	 * @param fullyQualifiedClassName the full name of the class including package,
	 * or simple class name without package
	 * @return the simple class name
	 */
	public static String parseClassName(String fullyQualifiedClassName) {
		String className = fullyQualifiedClassName;
		
		if (fullyQualifiedClassName.indexOf(".") != -1) {
			className = fullyQualifiedClassName.substring(fullyQualifiedClassName.lastIndexOf(".") + 1);
		}
		
		return className;
	}
	

	/**
	 * Generates the java source file(s) for the configured table and class name
	 * @throws ClassNotFoundException 
	 * @throws IOException 
	 * @throws SQLException 
	 */
	public void generate() throws FileNotFoundException, IOException, ClassNotFoundException, SQLException {
		String sourceDir = getPersistBaseDir() + File.separator + packageName.replace('.', File.separatorChar);
		System.out.println("Package name : " + packageName);
		System.out.println("Destination Folder: " + sourceDir);
		
		String fileName = null;
		
		if (needsBaseClass) {
			fileName = sourceDir + File.separator + baseClassName + ".java";
		} else {
			fileName = sourceDir + File.separator + className + ".java";
		}
		
		File sourceFile = new File(fileName);
		if (sourceFile.exists() && !sourceFile.canWrite()) {
			System.out.println("Failed to generate code, '" + fileName + "' is readonly.\n" );
			return;
		}
		
		StringBuffer buf = new StringBuffer();
		
		String host = config.getProperty("Host");
		String dbName = config.getProperty("DbName");
		String dbUser = config.getProperty("DbUser");
		String dbPass = config.getProperty("DbPassword");
		String prefixes = config.getProperty("BooleanFieldPrefixes");
		booleanFieldPrefixes = (prefixes != null) ? prefixes.split(",") : null;

		// Fetch table columns
		Connection dbConn = openConnection(host, dbName, dbUser, dbPass);
		try {
		
		String [] pkFields = fetchPrimaryKeyProps(dbConn, tableName);
		
		Column [] columns = fetchColumns(dbConn, tableName, pkFields);

		// Generate source file header
		buf.append("/*\n * This program is the property of Acme Systems Inc. and\n * is part of its commercially sold and supported \"LedgerCore\" banking application\n * \n * It is illegal to copy or modify it in anyway or to use it wholly or in part\n * for any other application without written consent from the IPR owners.\n * \n * You are urged to destroy this code from your computer as also all copies, if\n * any, from all backup media.\n */\n");
		
		if (packageName != null && packageName.length() > 0) {
			buf.append("package " + packageName + ";\n\n");
		}
		
		writeHeaderImports(buf, columns);

		if (this.needsBaseClass) {
			// This is abstract base class containing implementation of DMPersist
			buf.append("/**\n");
			buf.append(" * This is an abstract class that provides DMPersist \n");
			buf.append(" * implementation for table " + tableName + ".\n");
			buf.append(" * <P>\n");
			buf.append(" * DO NOT EDIT THIS GENERATED CLASS. Put your custom methods\n");
			buf.append(" * in the derived class " + className + ".\n");
			buf.append(" * @author GenPersist (code generator)\n");
			buf.append(" * @version $Id: GenPersist.java,v 1.47 2006/09/12 06:03:53 jdoe Exp $\n");
			
			buf.append(" */\n");
			buf.append("public abstract class " + baseClassName + " extends ");
			buf.append(frameworkSimpleName + " {\n\n");

		} else {
			String tabComment = fetchTableComment(dbConn, tableName);
			if (tabComment == null || tabComment.trim().length() == 0) {
				tabComment = "This class provides DMPersist implementation for table " + tableName + ".";
			}

			buf.append("/**\n");

			buf.append(" * " + tabComment + "\n");
			buf.append(" * @author GenPersist (code generator)\n");
			buf.append(" * @version $Id: GenPersist.java,v 1.47 2006/09/12 06:03:53 jdoe Exp $\n");
			
			buf.append(" */\n");
			buf.append("public class " + className + " extends ");
			buf.append(frameworkSimpleName + " {\n\n");
		}
		
		// Field to logical property name mapping
		buf.append("\tprivate static DmHashArray fieldMap_c = new DmHashArray();\n\n");

		// field to dbColumnName
		buf.append("\tprivate static volatile HashMap reverseMap_ = null;\n\n");
		
		// Table name
		buf.append("\t/**\n");
		buf.append("\t * The database table name where this object will be persisted is '" + tableName + "'.\n");
		buf.append("\t *\n");
		buf.append("\t * @see #getTableName()\n");
		buf.append("\t */\n");
		buf.append("\tpublic static final String TABLE_NAME = \"" + tableName + "\";\n\n");

		// Property constants declaration
		writePropertyConstants(columns, buf);
		
		// Primary keys
		writePrimaryKeyArray(pkFields, buf);

		// Field map initialization
		writeFieldMapInit(columns, buf);
		
		// Private variable declaration
		buf.append("\t// Private variables\n");
		if (columns != null) {
			for (int i = 0; i < columnCount; i++) {
				writePrivateField(columns[i], buf);
			}
		}
		buf.append("\n\n");
		
		// Constructors
		if (this.needsBaseClass) {
			writeConstructors(baseClassName, buf);
		}else {
			writeConstructors(className, buf);
		}
		
		// Getters for primary key fields
		writeGetPrimaryKeyFields(buf);
		// Table name getter
		writeGetTableName(buf);
		// Fields getter
		writeGetLogicalFields(buf);
		// DB Column name getter
		writeGetDbColumnFor(buf);

		// Is modifiable?
		writeIsModifiable(buf);
		
		// Getter method name getter
		writeGetGetterMethodFor(buf);
		
		// DBName to Logical Mapping
		writeGetReverseMapping(buf);
		
		// Declare getter and setter
		if (columns != null) {
			for (int i = 0; i < columnCount; i++) {
				writeGetter(columns[i], buf);
				writeSetter(columns[i], buf);
			}
		}
		
		// End the whole class
		buf.append("}\n");
				
		if (this.needsBaseClass) {
			// writes the abstract base class source file
			String baseSourceFileName = sourceDir + File.separator + baseClassName + ".java";
			
			writeFile(baseSourceFileName, buf.toString());
			String subClassFileName = sourceDir + File.separator + className + ".java";
			
			File subClassSourceFile = new File(subClassFileName);
			if (subClassSourceFile.exists()) {
				System.out.print("Subclass file '" + subClassFileName + "' already exists, not overwriting.\n");
				return;
			} else {
				StringBuffer subClassBuf = new StringBuffer();
				buildSubclassSource(dbConn, subClassBuf);
				writeFile(subClassFileName, subClassBuf.toString());
			}
		} else {
			String normalFileName = sourceDir + File.separator + className + ".java";
			
			writeFile(normalFileName, buf.toString());
		}
		} finally {
			dbConn.close();
		}
	}
		
	private void writeFile(String outFileName, String data) throws IOException, FileNotFoundException {
		FileOutputStream fos = new FileOutputStream(outFileName);
		PrintStream ps = new PrintStream(fos);
		ps.print(data);
		ps.close();
		fos.close();
	}
	
	private String fetchTableComment(Connection dbConn, String tableName) {
		String commentsRes = null;
		String commentsSQL = "SELECT COMMENTS FROM user_tab_comments utc WHERE utc.table_name =?";
		try {
			PreparedStatement pst = dbConn.prepareStatement(commentsSQL);
			pst.setString(1, tableName);
			ResultSet commentsRS = pst.executeQuery();
			if (commentsRS != null) {
				while (commentsRS.next()) {
					commentsRes = commentsRS.getString("COMMENTS");
					if (commentsRes == null) {
						commentsRes = "";
					}
					commentsRes = commentsRes.trim();
					if (! commentsRes.endsWith(".")) {
						commentsRes = commentsRes + ".";
					}
				} // while
			}
		} catch (SQLException ex) {
			System.out.println("Failed to get table comment >> " + ex.getMessage());
		} 
		return commentsRes;
	}

	private void buildSubclassSource(Connection dbConn, StringBuffer buf) {
		buf.append("/*\n * This program is the property of Acme Systems Inc. and\n * is part of its commercially sold and supported \"LedgerCore\" banking application\n * \n * It is illegal to copy or modify it in anyway or to use it wholly or in part\n * for any other application without written consent from the IPR owners.\n * \n * You are urged to destroy this code from your computer as also all copies, if\n * any, from all backup media.\n */\n");
		
		if (packageName != null && packageName.length() > 0) {
			buf.append("package " + packageName + ";\n\n");
		}
		
		writeSubclassImports(buf);

		String tabComment = fetchTableComment(dbConn, tableName);
		if (tabComment == null || tabComment.trim().length() == 0) {
			tabComment = "This class provides DMPersist implementation for table " + tableName + ".";
		}

		buf.append("/**\n");
		buf.append(" * " + tabComment + "\n");
		buf.append(" */\n");
		buf.append("public class " + className + " extends " + className + "Base {\n\n");
		// Constructors for subclass
		writeConstructors(className, buf);
		// End the whole class
		buf.append("}\n");
	}
	
	private void writeHeaderImports(StringBuffer buf, Column [] columns) {
		// default imports
		buf.append("import java.util.ArrayList;\n\n");
		buf.append("import java.util.HashMap;\n\n");
		buf.append("import javax.sql.RowSet;\n\n");
		
		buf.append("import dm.bean.utils.DmHashArray;\n");
		
		// Oracle BLOB import, only if a BLOB column exists
		if (columns != null) {
			boolean blobExists = false;
			
			for (int i = 0; i < columns.length; i++) {
				if (columns[i] != null) {
					System.out.println("Column is: " + columns[i].getDbField());
					System.out.println("Column datatype is: " + columns[i].getDataType());
					if (columns[i].getDataType().equalsIgnoreCase("BLOB") && !blobExists) {
						blobExists = true;
						buf.append("import oracle.sql.BLOB;\n");
					}
				}
			}
		}
		
		if (!packageName.equalsIgnoreCase(frameworkPackageName)) {
			buf.append("import " + frameworkSuperClass + ";\n");
		}

		if (!packageName.equalsIgnoreCase("dm.persist.common")) {
			buf.append("import dm.persist.common.DbFieldMap;\n");
		}
		
		buf.append("\n");
	}
	
	private void writeSubclassImports(StringBuffer buf) {
		// default imports
		buf.append("import javax.sql.RowSet;\n");
		buf.append("\n");
	}
	
	private void writePropertyConstants(Column [] columns, StringBuffer buf) {
		for (int i=0; i < this.columnCount; i++) {
			Column column = columns[i];
			buf.append("\t/**\n");
			buf.append("\t  * Logical field name with value ");
			buf.append("\"" + column.getLogicalName() + "\"\n");
			buf.append("\t  */\n");
			buf.append("\tpublic static final String ");
			buf.append(column.getPropName() + " = " + "\"" + column.getLogicalName() + "\";\n");
		} // for property constants
		buf.append("\n");
	}

	private void writePrimaryKeyArray(String [] pkFields, StringBuffer buf) {
		buf.append("\tprivate static final String[] PK_FIELDS = {");
		for (int i=0; i < pkFields.length; i++) {
			if (i == 0) {
				buf.append(pkFields[i]);
			} else {
				buf.append(", " + pkFields[i]);
			}
		}
		buf.append("};\n\n");
	}
	
	private void writeGetPrimaryKeyFields(StringBuffer buf) {
		buf.append("\t/**\n");
		buf.append("\t * Gets the logical names of primary key fields in correct order.\n");
		buf.append("\t *\n");
		buf.append("\t * @return array of primary key field names\n");
		buf.append("\t */\n");
		buf.append("\tpublic String[] getPrimaryKeyFields() {\n");
		buf.append("\t\t return PK_FIELDS;\n");
		buf.append("\t}\n\n");
	}
	
	private void writeFieldMapInit(Column [] columns, StringBuffer buf) {		
		buf.append("\tstatic {\n");
		for (int i=0; i < this.columnCount; i++) {
			Column column = columns[i];
			buf.append("\t\tfieldMap_c.");
			buf.append("put(" + column.getPropName() + ", " + "new DbFieldMap(" + column.getPropName() + ", \"" + column.getDbField() + "\", \"" + column.getGetterMethodName() + "\", " + column.isModifiable() + "));\n");
		} // for fieldmap
		buf.append("\t}\n\n");
	}
	
	private void writeConstructors(String className, StringBuffer buf) {
		// Default constructor
		buf.append("/**\n");
		buf.append(" * Default constructor to be used when setting values for UPDATE or INSERT\n");
		buf.append(" * into the db table.\n");
		buf.append(" */\n");
		buf.append("\tpublic " + className + "() {\n");
		buf.append("\t}\n\n");
		
		// Constructor with RowSet
		buf.append("/**\n");
		buf.append(" * Constructor to be used when a rowset from the corresponding table is\n");
		buf.append(" * available, to auto-populate the fields of the persistent object from the\n");
		buf.append(" * rowset's current row.\n");
		buf.append(" * \n");
		buf.append(" * @param rowSet\n");
		buf.append(" */\n");
		buf.append("\tpublic " + className + "(RowSet rowSet) {\n");
		buf.append("\t\tsuper(rowSet);\n");
		buf.append("\t}\n\n");
	}

	private void writeGetTableName(StringBuffer buf) {
		buf.append("\t/**\n");
		buf.append("\t * Gets database table name where this object will be persisted.\n");
		buf.append("\t *\n");
		buf.append("\t * @return the string '" + tableName + "'\n");
		buf.append("\t *\n");
		buf.append("\t * @see dm.persist.common.DMPersist#getTableName()\n");
		buf.append("\t */\n");
		buf.append("\tpublic String getTableName() {\n");
		buf.append("\t\treturn TABLE_NAME;\n");
		buf.append("\t}\n\n");
	}
	
	private void writeGetLogicalFields(StringBuffer buf) {
		buf.append("\t/**\n");
		buf.append("\t * Gets the list of fields (logical names) of this persistable object.\n");
		buf.append("\t *\n");
		buf.append("\t * @return the array of logical field names\n");
		buf.append("\t *\n");
		buf.append("\t * @see dm.persist.common.DMPersist#getLogicalFields()\n");
		buf.append("\t */\n");
		buf.append("\tpublic String[] getLogicalFields() {\n");
		
		buf.append("\t\tArrayList keys = fieldMap_c.getOrderedKeyList();\n");
		buf.append("\t\treturn (String[])(keys.toArray(new String[0]));\n");
		
		buf.append("\t}\n\n");
	}

	private void writeGetDbColumnFor(StringBuffer buf) {
		buf.append("\t/**\n");
		buf.append("\t * Gets the name of the db column for specified logical field name.\n");
		buf.append("\t *\n");
		buf.append("\t * @param String\n");
		buf.append("\t *           the logical field name for which db field name is required.\n");
		buf.append("\t *\n");
		buf.append("\t * @return the db column name\n");
		buf.append("\t */\n");
		buf.append("\tpublic String getDbColumnFor(String logicalName) {\n");
		buf.append("\t\tDbFieldMap map = (DbFieldMap) fieldMap_c.get(logicalName);\n");
		buf.append("\t\treturn map.getDbColName();\n");

		buf.append("\t}\n\n");
	}

	private void writeIsModifiable(StringBuffer buf) {
		buf.append("\t/**\n");
		buf.append("\t * Gets a boolean value that indicates if specified logical field \n");
		buf.append("\t * is modifiable.\n");
		buf.append("\t *\n");
		buf.append("\t * @param String\n");
		buf.append("\t *           the logical field name to check if modifiable.\n");
		buf.append("\t *\n");
		buf.append("\t * @return false if the field is part of Primary Key, true otherwise\n");
		buf.append("\t */\n");
		buf.append("\tpublic boolean isModifiable(String logicalName) {\n");
		buf.append("\t\tDbFieldMap map = (DbFieldMap) fieldMap_c.get(logicalName);\n");
		buf.append("\t\treturn map.isModifiable();\n");

		buf.append("\t}\n\n");
	}
	
	private void writeGetGetterMethodFor(StringBuffer buf) {
		buf.append("\t/**\n");
		buf.append("\t * Gets the name of the getter method for specified logical field name.\n");
		buf.append("\t *\n");
		buf.append("\t * @param String\n");
		buf.append("\t *           the logical field whose getter is required\n");
		buf.append("\t *\n");
		buf.append("\t * @return getter method name\n");
		buf.append("\t *\n");
		buf.append("\t * @see dm.persist.common.DMPersist#getGetterMethodFor(java.lang.String)\n");
		buf.append("\t */\n");
		buf.append("\tpublic String getGetterMethodFor(String logicalName) {\n");
		buf.append("\t\tDbFieldMap map = (DbFieldMap) fieldMap_c.get(logicalName);\n");
		buf.append("\t\treturn map.getGetterMethodName();\n");

		buf.append("\t}\n\n");
	}

	private void writeGetReverseMapping(StringBuffer buf) {
		buf.append("\tpublic HashMap getReverseMapping() {\n" +
				"\t\tString[] fields = getLogicalFields();\n" +
				"\t\tif (fields == null) return null;\n\n" +
				"\t\tif(reverseMap_ == null ) {\n" +
				"\t\t\t// reverseMap_ holds the column name to logical name map\n" +
				"\t\t\tHashMap map = new HashMap(fields.length);\n" +
				"\t\t\tfor (int i = 0; i < fields.length; i++) {\n" +
				"\t\t\t\tString fieldName = fields[i];\n" +
				"\t\t\t\tString columnName = getDbColumnFor(fieldName);\n" +
				"\t\t\t\tmap.put(columnName, fieldName);\n" +
				"\t\t\t}\n" +
				"\t\t\treverseMap_ = map;\n" +
				"\t\t}\n" +
				"\t\treturn reverseMap_;\n" +
				"\t}\n\n");
	}

	private void writePrivateField(Column column, StringBuffer buf) {
		String logicalName = column.getLogicalName();
		String name = logicalName.substring(0, 1).toLowerCase() + logicalName.substring(1) + "_";
		
		String variableDecl = "\tprivate " + column.getDataType() + " " + name + ";";
		buf.append(variableDecl + "\n");
		
	}
		
	private void writeGetter(Column column, StringBuffer buf) {
		String logicalName = column.getLogicalName();
		String name = logicalName.substring(0, 1).toLowerCase() + logicalName.substring(1);
		String ref = name + "_";
		
		// Attributes as comment
		buf.append("\t/**\n");
		if (column.getComment() != null && column.getComment().length() > 0) {
			buf.append("\t * " + column.getComment() + "\n");
		} else {
			buf.append("\t * Gets " + column.getSplitName() + ".\n");
		}
		buf.append("\t * <P>\n");
		buf.append("\t * DB COLUMN: " + column.getDbField() + " " + column.getDataTypeDescription() + ".\n");
		buf.append("\t * @return " + logicalName + "\n");
		buf.append("\t */\n");
		
		
		// Getter
		String getterMethodDecl = "\tpublic " + column.getDataType();
		getterMethodDecl += " " + column.getGetterMethodName() + "() {\n";
		buf.append(getterMethodDecl);
		buf.append("\t\treturn " + ref + ";\n");
		buf.append("\t}\n\n");
	}
		
	private void writeSetter(Column column, StringBuffer buf) {
		String logicalName = column.getLogicalName();
		String name = logicalName.substring(0, 1).toLowerCase() + logicalName.substring(1);
		String ref = name + "_";
		
		// Attributes as comment
		buf.append("\t/**\n");
		buf.append("\t * Sets " + column.getSplitName() + " \n");
		buf.append("\t *\n");
		if (!column.isModifiable()) {
			buf.append("\t * <P>\n");
			buf.append("\t * <EM>This is a non-updateable field. Data manager will not save \n");
			buf.append("\t * modifications to this field, after the initial insert.</EM>\n");
		}
		buf.append("\t * @param " + name + "\n");
		buf.append("\t */\n");
		
		// Setter
		String setterName = "set" + logicalName.substring(0, 1).toUpperCase() + logicalName.substring(1);
		String setterDecl = "\tpublic void " + setterName + "(" + column.getDataType() + " " + name + ") {\n";
		buf.append(setterDecl);
		buf.append("\t\t" + ref + " = " + name + ";\n");
		buf.append("\t}\n\n");	
	}
	

	private String [] fetchPrimaryKeyProps(Connection dbConn, String tableName) throws SQLException {
		
		String [] primaryProps = new String[0];		// Empty array if no result set is returned

		String pkSQL = "select a.table_name TABLE_NAME, a.column_name COLUMN_NAME " +
			"FROM user_cons_columns a, user_constraints b  WHERE a.constraint_name = b.constraint_name" +
			" AND  a.table_name = b.table_name AND b.table_name = ? " +
			" AND b.constraint_type = 'P'";
		PreparedStatement pst = dbConn.prepareStatement(pkSQL);
		pst.setString(1, tableName);
		ResultSet primaryKeysRS = pst.executeQuery();
		
		if (primaryKeysRS != null) {
			ArrayList primaryKeysList = new ArrayList();
			while (primaryKeysRS.next()) {
				String tName = primaryKeysRS.getString("TABLE_NAME");
				String key = primaryKeysRS.getString("COLUMN_NAME");
				String propKey = key;
				if (mappingOverrides.containsKey(tName + "." + key)) {
					System.out.println("Getting special key - " + tableName + "." + key);
					String keyMapping = (String)mappingOverrides.get(tName + "." + key);
					String [] tokens = keyMapping.split(",");
					propKey = tokens[2];
				} else {
					if (mappingOverrides.containsKey(key)) {
						String keyMapping = (String)mappingOverrides.get(key);
						String [] tokens = keyMapping.split(",");
						propKey = tokens[2];
					}
				}
				
				primaryKeysList.add("PROP_" + propKey);
			} // while
			
			primaryProps = (String [])primaryKeysList.toArray(primaryProps);
		}
		
		return primaryProps;
	}
	
	
	private Column [] fetchColumns(Connection dbConn, String tableName, String[] pkFields) throws SQLException {
		Column [] columns = null;
		String sql =
			"SELECT utc.TABLE_NAME TABLE_NAME, DATA_TYPE, NVL(data_scale, 0) DATA_SCALE, " +
			"DATA_LENGTH, DATA_PRECISION, NULLABLE, utc.COLUMN_NAME COLUMN_NAME, " +
			"ucc.COMMENTS COMMENTS FROM user_tab_columns utc, user_col_comments ucc " + 
			"WHERE utc.table_name =? AND utc.table_name = ucc.table_name AND " + 
			" utc.COLUMN_NAME = ucc.COLUMN_NAME ORDER BY column_id";

		PreparedStatement pst = dbConn.prepareStatement(sql);
		pst.setString(1, tableName);
		ResultSet rs = pst.executeQuery();
		
		int i = 0;
		
		if (rs != null) {
			ArrayList columnList = new ArrayList();
			
			while (rs.next()) {
				String tName = rs.getString("TABLE_NAME");
				String field = rs.getString("COLUMN_NAME").toUpperCase();
				
				String boolKey = tableName.toUpperCase() + "_" + field;
				boolean toSkip = booleanColumns.containsKey(boolKey);
				if (toSkip) {
					continue;
				}
				
				String propString = field;
				String comment = rs.getString("COMMENTS");
				String dataTypeDescription = rs.getString("DATA_TYPE");
				if (dataTypeDescription.equalsIgnoreCase("number")) {
					int precision = rs.getInt("DATA_PRECISION");
					int scale = rs.getInt("DATA_SCALE");
					if (scale > 0) {
						dataTypeDescription = dataTypeDescription + "(" + precision + ", " + scale + ")";
					} else {
						if (precision > 0) {
							dataTypeDescription = dataTypeDescription + "(" + precision + ")";
						}
					}
				} else {
					int length = rs.getInt("DATA_LENGTH");
					if (length > 0) {
						dataTypeDescription = dataTypeDescription + "(" + length + ")";
					}
				}
				
				if ("N".equals(rs.getString("NULLABLE"))) {
					dataTypeDescription = dataTypeDescription + " NOT NULL";
				}
				
				boolean booleanField = isBooleanPrefixed(propString);
				
				Column column = new Column();
				if (mappingOverrides.containsKey(tName + "." + field)) {
					System.out.println("Getting special key - " + tableName + "." + field);
					String keyMapping = (String)mappingOverrides.get(tName + "." + field);
					String [] parts = keyMapping.split(",");
					propString = parts[2];
					if (parts.length > 3) {
						booleanField = parts[3].equalsIgnoreCase("boolean");
						String dataType = mapJavaType(rs, parts[3]);
						column.setDataType(dataType);
					} else {
						String dataType = columnJavaType(rs);
						column.setDataType(dataType);
					}
					
				} else {
					if (mappingOverrides.containsKey(field)) {
						String keyMapping = (String)mappingOverrides.get(field);
						String [] parts = keyMapping.split(",");
						propString = parts[2];
						if (parts.length > 3) {
							booleanField = parts[3].equalsIgnoreCase("boolean");
							String dataType = mapJavaType(rs, parts[3]);
							column.setDataType(dataType);
						} else {
							String dataType = columnJavaType(rs);
							column.setDataType(dataType);
						}
					} else {
						System.out.println("No mapping found for: " +  field + "\n");
						String dataType = columnJavaType(rs);
						column.setDataType(dataType);
					}
				}
				
				column.setDbField(field);
				column.setPropName("PROP_" + propString);
				column.setLogicalName(toCamelCase(propString, booleanField));
				column.setSplitName(splitWords(propString, booleanField));
				column.setComment(comment);
				column.setBooleanField(booleanField);
				column.setDataTypeDescription(dataTypeDescription);
				column.setModifiable(! containsString(pkFields, column.getPropName()));
				
				columnList.add(column);
				
				i++;
			} // while
			columns = (Column []) columnList.toArray(new Column[0]);
		}
		
		if (i == 0) {
			System.out.println("No columns found in table " + tableName + ", please check the table name");
		}
		
		columnCount = i;
		return columns;
	}
	

	private boolean containsString(String[] stringArray, String str) {
		boolean contains = false;
		if (stringArray != null) {
			for (int i=0; i < stringArray.length; i++) {
				if (str.equals(stringArray[i])) {
					return true;
				}
			}
		}
		
		return contains;
	}

	private String columnJavaType(ResultSet rs) throws SQLException {
		return mapJavaType(rs, null);
	}
	
	private String mapJavaType(ResultSet rs, String overrideType) throws SQLException {
		String javaType = rs.getString("DATA_TYPE");
		if (javaType.equalsIgnoreCase("VARCHAR2") || javaType.equalsIgnoreCase("CHAR")) {
			if (overrideType != null && overrideType.equalsIgnoreCase("boolean")) {
				javaType = "boolean";
			} else {
				javaType = "String";
			}
		}
		else if (javaType.equalsIgnoreCase("NUMBER")) {
				int scale = rs.getInt("DATA_SCALE");
				if (scale > 0) {
					javaType = "double";
				} else {
					int precision = rs.getInt("DATA_PRECISION");
					if (precision < 7) {
						javaType = "int";
					} else {
						javaType = "long";
					}
				}
			}
		else if (javaType.equalsIgnoreCase("DATE")) {
			if (overrideType != null && overrideType.equalsIgnoreCase("timestamp")) {
				javaType = "java.sql.Timestamp";
			} else {
				javaType = "java.sql.Date";
			}
		}
		
		return javaType;
	}
	
	private boolean isBooleanPrefixed(String propString) {
		boolean isBooleanPrefixed = false;
		String [] prefixes = this.booleanFieldPrefixes;
		if (prefixes != null) {	
			for (int i=0; i<prefixes.length; i++) {
				String pref = prefixes[i];
				if (pref.length() <= 0) {
					continue;
				}
				if (propString.startsWith(pref)) {
					return true;
				}
			}
		}
		return isBooleanPrefixed;
	}

	/**
	 * Converts an underscore separated name to camel case.
	 * @param propName the underscore separated name
	 * @param booleanField if true, the first letter is left in lower case
	 * @return the camel case name
	 */
	private String toCamelCase(String propName, boolean booleanField) {
		String targetName = propName.toLowerCase();
		if (! booleanField) {
			targetName = targetName.substring(0, 1).toUpperCase() + targetName.substring(1);
		}
		for (int i = targetName.indexOf("_"); i != -1; i = targetName.indexOf("_", i+1)) {
			if (i + 1 < targetName.length()) {
				targetName = targetName.substring(0, i) +
						    targetName.substring(i + 1, i + 2).toUpperCase() + targetName.substring(i + 2);
			} else {
				targetName = targetName.substring(0, i) + targetName.substring(i, i+1).toUpperCase();
			}
		}

		return targetName.replaceAll("_", "");
	}
	
	private String splitWords(String propName, boolean booleanField) {
		StringBuffer buf = new StringBuffer();
		propName = propName.toLowerCase();
        String [] tokens = propName.split("_");
        for (int i=booleanField ? 1 : 0; i < (long)tokens.length; i++) {
        	if (buf.length() > 0) {
        		buf.append(" ");
        	}
        	buf.append(tokens[i]);
        }
		
		return buf.toString();		
	}

	private Connection openConnection(String host, String dbName, String user, String password)
			throws ClassNotFoundException, SQLException {
		Class.forName("org.mariadb.jdbc.Driver");	
		return DriverManager.getConnection("jdbc:mariadb://" + host + "/" + dbName , user, password);
	}
	/**
	 * The getter and setter fields of the data bean Column class
	 */
	public class Column {
		private String logicalName;
		private String propName;
		private String dbField;
		private String dataType;
		private String dataTypeDescription;
		private boolean booleanField;
		private boolean modifiable = true;
		private String splitName = null;
		private String comment = null;
		private Column() {
		}
		
		/**
		 * @return the getterMethodName
		 */
		public String getGetterMethodName() {
			if (booleanField) {
				return this.logicalName;
			}
			
			return "get" + this.logicalName;
		}
		/**
		 * @return the logicalName
		 */
		public String getLogicalName() {
			return logicalName;
		}
		/**
		 * @param logicalName the logicalName to set
		 */
		public void setLogicalName(String logicalName) {
			this.logicalName = logicalName;
		}
		/**
		 * @param propName the propName to set
		 */
		public void setPropName(String propName) {
			this.propName = propName;
		}
		/**
		 * @return the propName
		 */
		public String getPropName() {
			return propName;
		}
		/**
		 * @return the booleanField
		 */
		public boolean isBooleanField() {
			return booleanField;
		}
		/**
		 * @param booleanField the booleanField to set
		 */
		public void setBooleanField(boolean booleanField) {
			this.booleanField = booleanField;
		}
		/**
		 * @return the splitName
		 */
		public String getSplitName() {
			return splitName;
		}
		/**
		 * @param splitName the splitName to set
		 */
		public void setSplitName(String splitName) {
			this.splitName = splitName;
		}
		
		
		/**
		 * @return the dataType
		 */
		public String getDataType() {
			return dataType;
		}
		/**
		 * @param dataType the dataType to set
		 */
		public void setDataType(String dataType) {
			this.dataType = dataType;
		}
		
		/**
		 * @return the dbField
		 */
		public String getDbField() {
			return dbField;
		}
		/**
		 * @param dbField the dbField to set
		 */
		public void setDbField(String dbField) {
			this.dbField = dbField;
		}	
		
		/**
		 * @return the modifiable
		 */
		public boolean isModifiable() {
			return modifiable;
		}
		
		/**
		 * @param modifiable the modifiable to set
		 */
		public void setModifiable(boolean modifiable) {
			this.modifiable = modifiable;
		}
		
		/**
		 * @return the dataTypeDescription
		 */
		public String getDataTypeDescription() {
			return dataTypeDescription;
		}
		/**
		 * @param dataTypeDescription the dataTypeDescription to set
		 */
		public void setDataTypeDescription(String dataTypeDescription) {
			this.dataTypeDescription = dataTypeDescription;
		}

		public String getComment() {
			return comment;
		}
		
		public void setComment(String comment) {
			this.comment = comment;
		}
		
	}
	
	private static String getPersistBaseDir() {
		try {
			Properties envVarialbes = getEnvVars();
			if(envVarialbes == null) {
				return "";
			}
			return envVarialbes.getProperty("PERSIST_BASE_DIR", "");
		} catch (Throwable ex) {
			System.out.println("Exception occurred while trying to read env var PERSIST_BASE_DIR. Exception message is:\n\t" + ex.getMessage());
			return "";
		}
	}
	
	private static String getPersistConfigDir() {
		try {
			Properties envVarialbes = getEnvVars();
			if(envVarialbes == null) {
				return "";
			}
			return envVarialbes.getProperty("PERSIST_CONFIG_DIR", "");
		} catch (Throwable ex) {
			System.out.println("Exception occurred while trying to read env var PERSIST_CONFIG_DIR. Exception message is:\n\t" + ex.getMessage());
			return "";
		}
	}
	
	public static Properties getEnvVars() throws Throwable {
		Process p = null;
		Properties envVars = new Properties();
		Runtime r = Runtime.getRuntime();
		String OS = System.getProperty("os.name").toLowerCase();
		
		if (OS.indexOf("windows 9") > -1) {
			p = r.exec("command.com /c set");
		}
		else if ((OS.indexOf("nt") > -1)
				|| (OS.indexOf("windows 2000") > -1)
				|| (OS.indexOf("windows xp") > -1)) {
			p = r.exec("cmd.exe /c set");
		}
		// otherwise assume Unix
		else {
			p = r.exec("env");
		}

		BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()));
		String line;
		while ((line = br.readLine()) != null) {
			int idx = line.indexOf('=');
			if (idx == -1) {
				continue;
			}
			envVars.setProperty(line.substring(0, idx), line.substring(idx + 1));
		}
		br.close();
		p.waitFor();
		return envVars;
	}
}
