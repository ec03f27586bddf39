/*
 * Holds data for inward clearing work: one object bundles a batch header, batch detail rows,
 * electronic clearing records, error and difference lists, file details, paging numbers and status
 * flags. Most members just store and return what they are given. The exceptions are the two add
 * methods, which grow lists created on first use and expose them as fresh arrays. Warnings and
 * batch details each exist in more than one form, and these forms are independent of each other.
 * The public constants pair message prefixes with two-character codes and define indicator and
 * status letters for callers to compare against.
 */
package dm.persist.trans;

import dm.persist.accounts.WarningInfo;
import dm.persist.common.DMInfo;

import java.sql.Date;
import java.util.ArrayList;

/**
 * Fields start at Java defaults (null, zero or false) until a setter runs.
 */
public class InwardClearingInfo extends DMInfo {

	private String module;
	private String scheme;
	private String moduleDesc;
	private String schemeDesc;
	private String branchDesc;
	private long batchNo;
	private int totalEntries;
	private double totalInstrumentAmount;
	private Date batchDate;
	private String clearingType;
	private String clearingTypeDesc;
	private boolean serviceBranch; 
	/**
	 * Array form of the warnings, set only through setWarningInfo. It is separate from the
	 * warningInfos list, so warnings passed to addWarningInfo never appear in getWarningInfo.
	 */
	private WarningInfo[] warningInfo;
	private InwardBatchHeader inwBatchHeader;
	/**
	 * Detail rows as an array set in one call. It is independent of the single inwardBatchDetail
	 * and of the inwardBatchDetails list filled by addInwardBatchDetail.
	 */
	private InwardBatchDetail[] inwBatchDetail;
        private ElectronicClearingSystem electronicClearingSystem;
        private ElectronicClearingSystem[] electronicClearingSystems;
        private SubMemRejections[] subMemRejections;
        private InwardClearingRegError[] inwardClearingRegError;
        private TempInwardClearing[] tempInwardClearing;
        /**
         * Row window numbers are stored as given; nothing here checks that startRowNo is not above
         * endRowNo, or that either stays within totalNoOfRows.
         */
        private int startRowNo;
        private int endRowNo;
        private int totalNoOfRows;
        private InwardBatchDetail inwardBatchDetail;
        private boolean inputBankBranch;
        private String bankDesc;
        private ReconInfo reconcillationDetails;
        private String loginBranch;

        private String exceptionCode; 
	private boolean errorExist;
	/**
	 * Raw ArrayList, null until addWarningInfo first runs; getWarningInfos turns that null into a
	 * null result rather than an empty array.
	 */
	private ArrayList warningInfos;
	/**
	 * Stored apart from totalInstrumentAmount; neither value is computed from the detail rows in
	 * this class.
	 */
	private double clrHouseAmount;
        private boolean subMember;
        /**
         * Follows the same lazy-list pattern as warningInfos and is filled by
         * addInwardBatchDetail.
         */
        private ArrayList inwardBatchDetails;
        private ElectronicClearingReturn electronicClearingReturn;
        private String fileName;
        private InwardDifference[] inwardDifferences;
        private InwardDifference inwardDifference;
        private String instrumentDesc;
        private boolean adharCardFlag;
        private ApbsFileLog apbsFileLog;
        private ApbsUserBenefTxn apbsUserBenefTxn;
        private java.sql.Date fileDate;
        private boolean nach;
        private NachFileLog nachFileLog;
        private NachUserBeneficiaryTxn nachUserBeneficiaryTxn;
        private String errorCode;
        private String errorDesc;
        private String originatorCode;
        private String responderCode;
        private String fileNameLoginId;
        private Date fileNamedate;
        private String processStatus;
        private String outMessage;
        private boolean necs;
        private boolean ecs;
        
        /**
         * Success message and its code. The error constants below come in the same
         * message-and-code pairs: 01 bank short name, 02 date in file name, 03 duplicate file name
         * and 04 file name.
         */
        public static final String SUCCESS_IDENTIFIER = "Success";
        public static final String RESP_CODE_SUCCESS_IDENTIFIER = "00";
        public static final String ERROR_DUPLICATE_FILE_NAME = "Error-DuplicateFileName-";
        public static final String ERROR_DUPLICATE_FILE_NAME_CODE = "03";
        public static final String ERROR_FILE_NAME = "Error-FileName-";
        public static final String ERROR_FILENAME_CODE = "04";
        public static final String ERROR_BANK_SHORT_NAME = "Error-BankShortName-";
        public static final String ERROR_BANK_SHORT_NAME_CODE = "01";
        public static final String ERROR_DATE_IN_FILE_NAME = "Error-DateInFileName-";
        public static final String ERROR_DATE_IN_FILE_NAME_CODE = "02";
        /**
         * Two-letter credit and debit indicators and a one-letter reject marker; the class itself
         * never compares against them.
         */
        public final static String TXN_INDICATOR_CREDIT = "CR";
        public final static String TXN_INDICATOR_DEBIT = "DR";
        public final static String TXN_REJECT = "R";
        public final static int FILE_DATA_LENGTH = 350;
        public final static String OAC_HEADER_IDENTIFIER = "31";
        /**
         * Single-letter status values, unlike the PROP_ constants of InwardBatchHeaderBase, which
         * hold property names.
         */
        public static final String PROP_AUTHORISE_STATUS = "A";
	public static final String PROP_ENTRY_STATUS = "E";
        public static final String PROP_OAC_STATUS = "O"; 
        
        public String getModule() {
		return module;
	}
	public void setModule(String module) {
		this.module = module;
	}

	public String getModuleDesc() {
		return moduleDesc;
	}
	public void setModuleDesc(String moduleDesc) {
		this.moduleDesc = moduleDesc;
	}

	public String getScheme() {
		return scheme;
	}
	public void setScheme(String scheme) {
		this.scheme = scheme;
	}

	public String getSchemeDesc() {
		return schemeDesc;
	}
	public void setSchemeDesc(String schemeDesc) {
		this.schemeDesc = schemeDesc;
	}
	public String getBranchDesc() {
		return branchDesc;
	}
	public void setBranchDesc(String branchDesc) {
		this.branchDesc = branchDesc;
	}

	public long getBatchNo() {
		return batchNo;
	}

	public void setBatchNo(long batchNo) {
		this.batchNo = batchNo;
	}

	public java.sql.Date getBatchDate() {
		return batchDate;
	}

	public void setBatchDate(java.sql.Date batchDate) {
		this.batchDate = batchDate;
	}

	public String getClearingType() {
		return clearingType;
	}

	public void setClearingType(String clearingType) {
		this.clearingType = clearingType;
	}

	public String getClearingTypeDesc() {
		return clearingTypeDesc;
	}

	public void setClearingTypeDesc(String clearingTypeDesc) {
		this.clearingTypeDesc = clearingTypeDesc;
	}

	/**
	 * Returns the stored array itself, not a copy, unlike getInwardBatchDetails.
	 */
	public InwardBatchDetail[] getInwBatchDetail() {
		return inwBatchDetail;
	}

	public void setInwBatchDetail(InwardBatchDetail[] inwBatchDetail) {
		this.inwBatchDetail = inwBatchDetail;
	}

	public InwardBatchHeader getInwBatchHeader() {
		return inwBatchHeader;
	}

	public void setInwBatchHeader(InwardBatchHeader inwBatchHeader) {
		this.inwBatchHeader = inwBatchHeader;
	}

	/**
	 * Returns the array given to setWarningInfo, not anything added through addWarningInfo.
	 */
	public WarningInfo[] getWarningInfo() {
		return warningInfo;
	}

	public void setWarningInfo(WarningInfo[] warningInfo) {
		this.warningInfo = warningInfo;
	}

	public int getTotalEntries() {
		return totalEntries;
	}

	public void setTotalEntries(int totalEntries) {
		this.totalEntries = totalEntries;
	}

	public double getTotalInstrumentAmount() {
		return totalInstrumentAmount;
	}

	public void setTotalInstrumentAmount(double totalInstrumentAmount) {
		this.totalInstrumentAmount = totalInstrumentAmount;
	}

	public boolean isServiceBranch() {
		return serviceBranch;
	}

	public void setServiceBranch(boolean serviceBranch) {
		this.serviceBranch = serviceBranch;
	}

        public ElectronicClearingSystem getElectronicClearingSystem() {
            return electronicClearingSystem;
        }

        public void setElectronicClearingSystem(ElectronicClearingSystem electronicClearingSystem) {
            this.electronicClearingSystem = electronicClearingSystem;
        }

        public ElectronicClearingSystem[] getElectronicClearingSystems() {
            return electronicClearingSystems;
        }

        public void setElectronicClearingSystems(ElectronicClearingSystem[] electronicClearingSystems) {
            this.electronicClearingSystems = electronicClearingSystems;
        }

        public int getEndRowNo() {
            return endRowNo;
        }

        public void setEndRowNo(int endRowNo) {
            this.endRowNo = endRowNo;
        }

        public int getStartRowNo() {
            return startRowNo;
        }

        public void setStartRowNo(int startRowNo) {
            this.startRowNo = startRowNo;
        }

        public int getTotalNoOfRows() {
            return totalNoOfRows;
        }

        public void setTotalNoOfRows(int totalNoOfRows) {
            this.totalNoOfRows = totalNoOfRows;
        }

        public InwardBatchDetail getInwardBatchDetail() {
            return inwardBatchDetail;
        }

        public void setInwardBatchDetail(InwardBatchDetail inwardBatchDetail) {
            this.inwardBatchDetail = inwardBatchDetail;
        }

        public boolean isInputBankBranch() {
            return inputBankBranch;
        }

        public void setIsInputBankBranch(boolean inputBankBranch) {
            this.inputBankBranch = inputBankBranch;
        }

        public String getBankDesc() {
            return bankDesc;
        }

        public void setBankDesc(String bankDesc) {
            this.bankDesc = bankDesc;
        }

        public ReconInfo getReconcillationDetails() {
            return reconcillationDetails;
        }

        public void setReconcillationDetails(
                        ReconInfo reconcillationDetails) {
                this.reconcillationDetails = reconcillationDetails;
        }

	public void setExceptionCode (String exceptionCode) {
		this.exceptionCode = exceptionCode;
	}
	
	public String getExceptionCode() {
		return exceptionCode;
	}

	public boolean isErrorExist() {
		return errorExist;
	}
	
	public void setErrorExist(boolean errorExist) {
		this.errorExist = errorExist;
	}
	
	/**
	 * Appends the warning to the list, creating the list on first call. Insertion order is kept,
	 * and ArrayList.add accepts repeated or null entries.
	 */
	public void addWarningInfo(WarningInfo info) {
		if (warningInfos == null){
			warningInfos = new ArrayList();
		}
		warningInfos.add(info);
	}

	/**
	 * Copies the list into a new WarningInfo array on each call, so changes to the returned array
	 * do not reach the list. For example, after two addWarningInfo calls it returns a length-2
	 * array in the order added; with no call it returns null.
	 */
	public WarningInfo[] getWarningInfos() {
		if (warningInfos != null){
			return ((WarningInfo[]) (warningInfos.toArray(new WarningInfo[0])));
		}
		else {
			return null;
		}
	}
        
        public double getClrHouseAmount() {
            return clrHouseAmount;
        }
        
        public void setClrHouseAmount(double clrHouseAmount){
            this.clrHouseAmount=clrHouseAmount;
        }

        public boolean isSubMember() {
            return subMember;
        }

        public void setSubMember(boolean subMember) {
            this.subMember = subMember;
        }
        
        /**
         * Lazy list like addWarningInfo: it is created on the first detail and then appended to in
         * call order.
         */
        public void addInwardBatchDetail(InwardBatchDetail detail) {
		if (inwardBatchDetails == null){
			inwardBatchDetails = new ArrayList();
		}
		inwardBatchDetails.add(detail);
	}
        
        /**
         * Fresh array copy of the list, or null if addInwardBatchDetail was never called;
         * setInwBatchDetail and setInwardBatchDetail do not affect it.
         */
        public InwardBatchDetail[] getInwardBatchDetails() {
		if (inwardBatchDetails != null){
			return ((InwardBatchDetail[]) (inwardBatchDetails.toArray(new InwardBatchDetail[0])));
		}
		else {
			return null;
		}
	}
        
        public ElectronicClearingReturn getElectronicClearingReturn() {
            return electronicClearingReturn;
        }

        public void setElectronicClearingReturn(
                        ElectronicClearingReturn electronicClearingReturn) {
            this.electronicClearingReturn = electronicClearingReturn;
        }

        public SubMemRejections[] getSubMemRejections() {
            return subMemRejections;
        }

        public void setSubMemRejections(SubMemRejections[] subMemRejections) {
            this.subMemRejections = subMemRejections;
        }

        public InwardClearingRegError[] getInwardClearingRegError() {
            return inwardClearingRegError;
        }

        public void setInwardClearingRegError(InwardClearingRegError[] inwardClearingRegError) {
            this.inwardClearingRegError = inwardClearingRegError;
        }
	
        public TempInwardClearing[] getTempInwardClearing() {
		return tempInwardClearing;
	}

	public void setTempInwardClearing(TempInwardClearing[] tempInwardClearing) {
		this.tempInwardClearing = tempInwardClearing;
	}  

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }
        
        public String getLoginBranch() {
            return loginBranch;
        }
        
        public void setLoginBranch(String loginBranch) {
            this.loginBranch = loginBranch;
        }

        public InwardDifference[] getInwardDifferences() {
            return inwardDifferences;
        }

        public void setInwardDifferences(InwardDifference[] inwardDifferences) {
            this.inwardDifferences = inwardDifferences;
        }  

        public InwardDifference getInwardDifference() {
            return inwardDifference;
        }

        public void setInwardDifference(InwardDifference inwardDifference) {
            this.inwardDifference = inwardDifference;
        }
        
        public String getInstrumentDesc() {
            return instrumentDesc;
        }

        public void setInstrumentDesc(String instrumentDesc) {
            this.instrumentDesc = instrumentDesc;
        }
        
        
      public boolean isAdharCardFlag() {
        return adharCardFlag;
    }

    public void setAdharCardFlag(boolean adharCardFlag) {
        this.adharCardFlag = adharCardFlag;
    }
    
    public ApbsFileLog getApbsFileLog() {
        return apbsFileLog;
    }

    public void setApbsFileLog(ApbsFileLog apbsFileLog) {
        this.apbsFileLog = apbsFileLog;
    }

    public ApbsUserBenefTxn getApbsUserBenefTxn() {
        return apbsUserBenefTxn;
    }

    public void setApbsUserBenefTxn(ApbsUserBenefTxn apbsUserBenefTxn) {
        this.apbsUserBenefTxn = apbsUserBenefTxn;
    }
    
    public java.sql.Date getFileDate() {
        return fileDate;
    }

    public void setFileDate(java.sql.Date fileDate) {
        this.fileDate = fileDate;
    }

    public boolean isNach() {
        return nach;
    }

    public void setNach(boolean nach) {
        this.nach = nach;
    }

    public NachFileLog getNachFileLog() {
        return nachFileLog;
    }

    public void setNachFileLog(NachFileLog nachFileLog) {
        this.nachFileLog = nachFileLog;
    }

    public NachUserBeneficiaryTxn getNachUserBeneficiaryTxn() {
        return nachUserBeneficiaryTxn;
    }

    public void setNachUserBeneficiaryTxn(NachUserBeneficiaryTxn nachUserBeneficiaryTxn) {
        this.nachUserBeneficiaryTxn = nachUserBeneficiaryTxn;
    }

    /**
     * Kept apart from exceptionCode and errorExist; setting one leaves the others as they were.
     */
    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    public String getOriginatorCode() {
        return originatorCode;
    }

    public void setOriginatorCode(String originatorCode) {
        this.originatorCode = originatorCode;
    }

    public String getResponderCode() {
        return responderCode;
    }

    public void setResponderCode(String responderCode) {
        this.responderCode = responderCode;
    }

    /**
     * Distinct from fileDate; both are java.sql.Date values stored independently.
     */
    public Date getFileNamedate() {
        return fileNamedate;
    }

    public void setFileNamedate(Date fileNamedate) {
        this.fileNamedate = fileNamedate;
    }

    public String getFileNameLoginId() {
        return fileNameLoginId;
    }

    public void setFileNameLoginId(String fileNameLoginId) {
        this.fileNameLoginId = fileNameLoginId;
    }

    /**
     * Stored as given; no code here links it to the status constants above.
     */
    public String getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
    }
    
    public String getOutMessage() {
        return outMessage;
    }
    
    public void setOutMessage(String outMessage) {
        this.outMessage = outMessage;
    }

    /**
     * necs and ecs, like nach, are separate booleans, and nothing in this class stops more than
     * one being set.
     */
    public boolean isNecs() {
        return necs;
    }

    public void setNecs(boolean necs) {
        this.necs = necs;
    }

    public boolean isEcs() {
        return ecs;
    }

    public void setEcs(boolean ecs) {
        this.ecs = ecs;
    }
    
}
