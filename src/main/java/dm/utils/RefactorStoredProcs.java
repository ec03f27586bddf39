package dm.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Properties;
import java.util.regex.Matcher;

/**
 * ClassName  RefactorStoredProcs will take the *.sql files with
 * create scripts for procedures, functions and packages and prepend
 * the header from db/sqlHeader.txt to them.
 */
public class RefactorStoredProcs {

    /**
     * Each file is rewritten in place, so running the tool again prepends a second header.
     */
    public static void main(String[] args) {
        String procDirPath = getDmHome() + "/db/Procedures/";
        String funcDirPath = getDmHome() + "/db/Functions/";
        String pkgDirPath  = getDmHome() + "/db/Packages/";

        processDirectory(procDirPath, "PROCEDURE");
        processDirectory(funcDirPath, "FUNCTION");
        processDirectory(pkgDirPath, "PACKAGE");

        System.exit(0);
    }
//---------------------------- Support Methods ----------------------------------

    private static String[] listFiles(String dirPath) {
        File dir = new File(dirPath);
        if (dir != null && dir.isDirectory()) {
            return dir.list();
        }
        System.out.println(dirPath + " does not exist or is not a " +
            "directory as expected");
        return null;
    }

    /**
     * An absent or empty directory is skipped. The header is read once per directory, and a
     * missing sqlHeader.txt throws and stops the run.
     */
    private static void processDirectory(String dirPath, String objectType) {

        String[] fileList = listFiles(dirPath);
        if (fileList == null || fileList.length <= 0) {
            return;
        }
        String sqlHeader = readFile(getDmHome() + "/db/sqlHeader.txt");

        String newContents = null;
        for (int cnt = 0; cnt < fileList.length; cnt++) {
            System.out.println("Processing file: " + fileList[cnt] + "...");
            newContents = buildScript(dirPath + fileList[cnt], objectType,
                sqlHeader);
            // Null means the entry was a directory, and nothing is written for it.
            if (newContents == null) continue;
            writeFile(dirPath + fileList[cnt], newContents);
        }
    }

    private static String buildScript(String filePath, String objectType,
        String header) {

        // Only the first occurrence of each placeholder is filled. replaceFirst treats the
        // placeholder as a regex; the object name is quoted so '$' and '\' in it stay literal.
        String objectName = getObjectName(filePath);
        // fill in the object name and type in the header
        String newHdr = header.replaceFirst("SP_OR_FN_NAME", Matcher.quoteReplacement(objectName)
            );
        newHdr = newHdr.replaceFirst("SP_OR_FN_TYPE", objectType);
        StringBuffer fileContents = new StringBuffer(newHdr);

        // Open file and read the contents.
        String contents = readFile(filePath);
        if (contents == null) return null;
        fileContents.append(contents);
        return fileContents.toString();
    }

	/**
	 * Cuts from after the last slash up to the first dot after it. With no slash the cut starts
	 * at 0; with no dot it runs to the end.
	 */
	private static String getObjectName(String fileName) {
		String obj = null;
		int ix = fileName.lastIndexOf("/");
		int ix1= fileName.indexOf(".", ix);
		
		if (ix >= 0 && ix1>= 0) {
			obj = fileName.substring(ix + 1, ix1);
		} else if (ix >= 0) {
			obj = fileName.substring(ix + 1);
		} else if (ix1 >= 0) {
			obj = fileName.substring(0, ix1);
		} else {
			obj = fileName;
		}

		return obj;
	}
	
    private static String readFile(String fileName) {
        StringBuffer fileContents = new StringBuffer();
        try {
        	File orgFile = new File(fileName);
        	if (orgFile.isDirectory()) {
        		System.out.println("Skipping file as it is a directory: " + orgFile.getName());
				return null;        		
        	}
            FileReader inputFile = new FileReader(fileName);
            BufferedReader reader = new BufferedReader(inputFile);
            String line = reader.readLine();
            while (line != null) {
                // Lines are rejoined with CRLF whatever their original endings, and the result
                // always ends with one.
                fileContents.append(line).append("\r\n");
                line = reader.readLine();
            }
            reader.close();

        } catch (FileNotFoundException fe) {
            throw new RuntimeException("Unable to read contents of file " +
                fileName, fe);
        } catch (IOException ex) {
            throw new RuntimeException("Unable to read contents of file " +
                fileName, ex);
        }
        return fileContents.toString();
    }

    private static void writeFile(String fileName, String newContent) {
        try {
            FileOutputStream outFile = new FileOutputStream(fileName);
            // PrintStream records write errors instead of throwing, so these catches see only
            // failures to open the file.
            PrintStream ps = new PrintStream(outFile);
            ps.print(newContent);
            ps.close();
            outFile.close();
        } catch (FileNotFoundException fe) {
            throw new RuntimeException("Unable to write to file " + fileName, fe);
        } catch (IOException ex) {
            throw new RuntimeException("Unable to write to file " + fileName, ex);
        }
    }

    /**
     * Any failure, or an absent environment, yields an empty prefix, so the paths then start at
     * /db/.
     */
    private static String getDmHome() {
        try {
            Properties envVars = GenPersist.getEnvVars();
            if (envVars == null) return("");
            return(envVars.getProperty("DM_HOME", ""));

        } catch (Throwable th) {
            System.out.println(
                "Unable to read DM_HOME env var, will look in current folder..."
            );
			return("");
        }
    }
}
