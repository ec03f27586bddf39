/*
 * Concrete APBSFILELOG row that can serve as a lookup entry: its process number is the code and
 * its file name without the extension is the description; it also carries a fileNameReq flag that
 * has no entry in the base class's column map.
 */
package dm.persist.trans;

import dm.persist.common.ISupportLookup;

public class ApbsFileLog extends ApbsFileLogBase implements ISupportLookup {
	public static final String PROCESS_STATUS = "S";
	public static final String PROCESS_TYPE = "M";
	public static final String PROCESS_TYPE_INWARD = "I";
	public static final String PROCESS_INDICATOR_UPLOAD = "U";
	
	
	private boolean fileNameReq;
	
    public ApbsFileLog() {
        super();
    }

    public ApbsFileLog(javax.sql.RowSet rowSet) {
        super(rowSet);
    }

    public String getLookupCode() {
    	// String.valueOf on a long always gives text, so this returns the decimal process number,
    	// "0" when unset.
    	if(String.valueOf(getProcessNo()) != null)
    		return String.valueOf(getProcessNo());
    	else
    		return null;
    }
    
    /**
     * File name without its extension.
     */
    public String getLookupDesc() {
    	if(getFileName() != null) {
    		String fileName = getFileName();
    		int extensionIndex = fileName.lastIndexOf('.');
    		// Cuts at the last dot: a.b.txt gives a.b, a name with no dot comes back whole, and
    		// .txt gives an empty string.
    		if(extensionIndex < 0)
    			return fileName;
    		return fileName.substring(0, extensionIndex);
    	}
    	else
    		return null;
    }

	public boolean isFileNameReq() {
		return fileNameReq;
	}

	public void setFileNameReq(boolean fileNameReq) {
		this.fileNameReq = fileNameReq;
	}
    
}
