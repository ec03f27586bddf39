package dm.persist.accounts;

import dm.common.DateUtil;
import dm.common.TextUtil;

import javax.sql.RowSet;

/**
 * Base of the account kinds. Each subclass fixes its type and duration, and which related details
 * it may hold, through the abstract methods below. For lookups it offers the account number as
 * code and the long name as description.
 */
public abstract class CustomerAccount extends CustomerAccountBase implements dm.persist.common.ISupportLookup
{

	/**
	 * Account types
	 */
	public static final int ACCOUNT_TYPE_LOAN = 0;
	public static final int ACCOUNT_TYPE_DEPOSIT = 1;
	public static final int ACCOUNT_TYPE_TRADEFIN = 2;

	/**
	 * Account durations
	 */
	public static final int ACCOUNT_DUR_TERM = 0;
	public static final int ACCOUNT_DUR_DEMAND = 1;

	/**
	 * flag to show pending authorization account
	 */
	public static final int FILTER_PENDING_AUTH_ACCT = 1;

	/**
	 * One-letter payment-mode codes. The weekly code is declared at the end of the class.
	 */
	public static final String TD_PAYMENT_MODE_MONTHLY = "M";
	public static final String TD_PAYMENT_MODE_QUARTERLY = "Q";
	public static final String TD_PAYMENT_MODE_HALF_YEARLY = "H";
	public static final String TD_PAYMENT_MODE_YEARLY = "Y";
	public static final String TD_PAYMENT_MODE_ON_MATURITY = "O";
	public static final String TD_PAYMENT_MODE_DAILY = "D";
	public static final String TD_PAYMENT_MODE_BIMONTHLY = "B";

	/**
	 * One-letter status codes. PREMATURE shares "P" with ACCOUNT_STATUS_PENDING_AUTH, so a stored
	 * "P" matches both constants.
	 */
	public static final String ACCOUNT_STATUS_DORMANT = "D";
	public static final String ACCOUNT_STATUS_INOPERATIVE = "I";
	public static final String ACCOUNT_STATUS_LIVE = "L";
	public static final String ACCOUNT_STATUS_NOTACTIVE = "N";
	public static final String ACCOUNT_STATUS_CLOSED = "C";
	public static final String ACCOUNT_STATUS_REJECT = "R";
	public static final String ACCOUNT_STATUS_AUTHORISE = "A";
	public static final String ACCOUNT_STATUS_PREMATURE = "P";



	/**
	 * All the possible values for freeze code
	 */
	public static final String FREEZE_CODE_PARTIAL = "P";

	public static final String FREEZE_CODE_TOTAL = "T";

	public static final String FREEZE_CODE_DEBIT = "D";

	public static final String FREEZE_CODE_NONE = "N";

	/**
	 * renewal type constants like Not to renew, without interest,
	 * with interest
	 */
	public static final String RENEWAL_TYPE_NOT_TO_RENEW = "N";

	public static final String RENEWAL_TYPE_WITHOUT_INTEREST = "W";

	public static final String RENEWAL_TYPE_WITH_INTEREST = "I";

	/**
	 * Unit of period can be Days, Months and Years
	 */
	public static final String UNIT_OF_PERIOD_DAYS = "D";
	public static final String UNIT_OF_PERIOD_MONTHS = "M";
	public static final String UNIT_OF_PERIOD_YEARS = "Y";

	public static final String INTEREST_PAY_REPAY_MODE_LUM_SUM = "L";

	/**
	 * Same code as ACCOUNT_STATUS_PREMATURE.
	 */
	public static final String ACCOUNT_STATUS_PENDING_AUTH = "P";
	public static final String ACCOUNT_STATUS_ALL = "ALL";

	public static final String TD_PERIOD_CHANGE_ENTRY = "E";
	public static final String TD_PERIOD_CHANGE_FINISH = "F";
	public static final String ACCOUNT_STATUS_MODIFY = "M";

	/**
	 * ABSTRACT METHOD TO RETURN ACCOUNT DURATION<BR>
	 * i.e, 0 - Term<BR>
	 *		1 - Demand<BR>
	 */
	public abstract int getAccountDuration();

	/**
	 * Returns one of the ACCOUNT_TYPE_ constants: 0 loan, 1 deposit, 2 trade finance.
	 */
	public abstract int getAccountType();

	/**
	 * Capability flags answered by each subclass; for example, DLAccount allows a nominee.
	 */
	public abstract boolean canHaveNominee();

	public abstract boolean canHaveLienAttached();

	public abstract boolean canHaveIntroducer();

	public abstract boolean canHaveAcctLevelInterest();

	public abstract boolean canHaveConsortium();

	public abstract boolean canHaveSecurityDetails();

	public abstract boolean canHaveDepositDetails();

	public abstract boolean canHavePowerOfAttorney();

	public abstract boolean canHaveBaseAccountDetail();

	public abstract boolean canHaveGuardian();

	public abstract boolean canHaveGuarantor();

	public abstract boolean canHavePartnerOfficial();

	public abstract boolean canHaveJointHolder();

	public abstract boolean canHaveSaviFix();

	public abstract String[] getAllowedBaseAcctTypes();

	public abstract boolean needSameCustForBaseAcct();


	/**
	 * Field holding data for modeOfOperation
	 */
	private String modeOfOperation;

	/**
	 * Field holding data for  flexiLocalBal
	 */
	private double flexiLocalBal;
	/**
	 * Field holding data for  flexiForeignBal
	 */
	private double flexiForeignBal;

	/**
	 * Field holding data for acctMemo
	 */
	private String acctMemo;

	/**
	 * key value for baseAcctNo
	 */
	private AccountKey baseAcctKey = null;

	/**
	 * False by default, so lookups omit the status column until setNeedDisplayCol(true) is called.
	 */
	private boolean needDisplayCol;


	public CustomerAccount()
	{
	} // end of no arg default constructor

	/**
	 * Constructor to construct this object with use of RowSet.
	 * ResultSetMetaData of RowSet is tested for existence of particular column required to
	 * construct this object. If column is not available, it won't be set
	 */
	public CustomerAccount(RowSet row)
	{
		super(row);
	} // end of Constructor taking RowSet as a parameter

	public String getLookupCode()
	{
		return getAcctNo();
	} // end of method getLookupCode


	public String getLookupDesc()
	{
		return getNameLong();
	} // end of method getLookupDesc


	/**
	 * Values must line up with getAdditionalDataHeaders, since both choose from the same two
	 * flags. Sizes are 2 (module, scheme), 3 (adds status), 4 (module, scheme, PAN, birth date)
	 * and 5 (all of them).
	 */
	public Object[] getLookupAdditionalDisplay()
	{
		Object[] retVal = null;
		String dateOfBirth;
		if( DbAndPanNo() == true )			
		{
			// A formatted birth date of "31-DEC-0002" is shown blank, the same as an empty result;
			// the comparison ignores case.
			dateOfBirth = DateUtil.formatDate(getDateOfBirth(), "dd-MMM-yyyy");
			if(dateOfBirth.equalsIgnoreCase("") || dateOfBirth.equalsIgnoreCase("31-DEC-0002") || dateOfBirth == null)
			{
				dateOfBirth = "";
			}
			// With the status column shown, the PAN moves from index 2 to index 3.
			if( needDisplayCol() )
			{
				retVal = new Object[5];
				retVal[0] = getModule();
				retVal[1] = getScheme();
				retVal[2] = getAcctStatus();
				retVal[3] = getPanGirNo();
				retVal[4] = dateOfBirth;

			}
			else
			{
				retVal = new Object[4];
				retVal[0] = getModule();
				retVal[1] = getScheme();
				retVal[2] = getPanGirNo();
				retVal[3] = dateOfBirth;
			}
	
		}
		else
		{
			if( needDisplayCol() )
			{
				retVal = new Object[3];
				retVal[0] = getModule();
				retVal[1] = getScheme();
				retVal[2] = getAcctStatus();
			}
			else
			{
				retVal = new Object[2];
				retVal[0] = getModule();
				retVal[1] = getScheme();
			}			
		}
		return retVal;
	} // end of method getLookupAdditionalDisplay


	public boolean displayAdditionalDataBeforeCode()
	{
		return false;
	} // end of method displayAdditionalDataBeforeCode


	/**
	 * Header order mirrors getLookupAdditionalDisplay index for index. The labels come from
	 * localized keys.
	 */
	public String[] getAdditionalDataHeaders()
	{
		String[] retVal = null;
		if( DbAndPanNo() == true )
		{
			if( needDisplayCol() )
			{
				retVal = new String[5];
				retVal[0] = TextUtil.getLocalizedLabel( "module.code"); 
				retVal[1] = TextUtil.getLocalizedLabel( "scheme.code"); 
				retVal[2] = TextUtil.getLocalizedLabel( "acct.status"); 
				retVal[3] = TextUtil.getLocalizedLabel( "pan.no");
				retVal[4] = TextUtil.getLocalizedLabel( "date.of.birth");			

			}
			else
			{
				retVal = new String[4];
				retVal[0] = TextUtil.getLocalizedLabel( "module.code"); 
				retVal[1] = TextUtil.getLocalizedLabel( "scheme.code"); 
				retVal[2] = TextUtil.getLocalizedLabel( "pan.no");
				retVal[3] = TextUtil.getLocalizedLabel( "date.of.birth");			
			}
		}
		else
		{
			if( needDisplayCol() )
			{
				retVal = new String[3];
				retVal[0] = TextUtil.getLocalizedLabel( "module.code"); 
				retVal[1] = TextUtil.getLocalizedLabel( "scheme.code"); 
				retVal[2] = TextUtil.getLocalizedLabel( "acct.status"); 

			}
			else
			{
				retVal = new String[2];
				retVal[0] = TextUtil.getLocalizedLabel( "module.code"); 
				retVal[1] = TextUtil.getLocalizedLabel( "scheme.code"); 
			}
		}
		return retVal;
	} // end of method getAdditionalDataHeaders


	/**
	 * set flag whether to display account status column or not
	 * @param needDisplayCol boolean value denoting whether account status column be displayed or not
	 */
	public void setNeedDisplayCol( boolean needDisplayCol)
	{
		this.needDisplayCol = needDisplayCol;
	} // end of method setNeedDisplayCol


	/**
	  * get whether to display account status column or not
	  */
	public boolean needDisplayCol()
	{
		return needDisplayCol;
	} // end of method needDisplayCol



	/**
	 * Set the account key of this account
	 * @param key
	 */
	public void setAcctKey( AccountKey key)
	{
		// The key must not be null. After the parent stores it, its parts are copied into this
		// object's own fields so the getters agree with the key.
		super.setAcctKey( key);
		setBank( key.getBank());
		setBranch( key.getBranch());
		setModule( key.getModule());
		setScheme( key.getScheme());
		setAcctNo( key.getAcctNo());
		setAcctIsn( key.getAcctISN());
	} // end of method setAcctKey


	public String getModeOfOperation()
	{
		return modeOfOperation;
	}


	public void setModeOfOperation( String modeOfOperation)
	{
		this.modeOfOperation = modeOfOperation;
	}

	/**
	 * Getter method for field flexiLocalBal
	 */
	public double getFlexiLocalBal()
	{
		return flexiLocalBal;
	} // end of method getFlexiLocalBal

	/**
	 * Setter method for field flexiLocalBal
	 */
	public void setFlexiLocalBal( double flexiLocalBal)
	{
		this.flexiLocalBal = flexiLocalBal;
	} // end of method setFlexiLocalBal

	/**
	 * Getter method for field flexiForeignBal
	 */
	public double getFlexiForeignBal()
	{
		return flexiForeignBal;
	} // end of method getFlexiForeignBal

	/**
	 * Setter method for field flexiForeignBal
	 */
	public void setFlexiForeignBal( double flexiForeignBal)
	{
		this.flexiForeignBal = flexiForeignBal;
	} // end of method setFlexiForeignBal


	/**
	 * Getter method for field acctMemo
	 */
	public String getAcctMemo()
	{
		return acctMemo;
	} // end of method getAcctMemo

	/**
	 * Setter method for field acctMemo
	 */	
	public void setAcctMemo( String acctMemo)
	{
		this.acctMemo = acctMemo;
	} // end of method setAcctMemo

	/**
	 * Built once from the base fields and then cached. Later changes made through setBaseBranch
	 * and the like do not refresh it; only setBaseAcctKey replaces it.
	 */
	public AccountKey getBaseAcctKey()
	{
		if (baseAcctKey == null)
		{
			// There is no separate base bank, so this account's own bank is used.
			AccountKey baseAcctKey = new AccountKey( getBank(), getBaseBranch(),
				getBaseModule(), getBaseScheme(), getBaseAcctNo()); 
			baseAcctKey.setAcctISN( getBaseAcctIsn());
			this.baseAcctKey = baseAcctKey;
		} // end of if baseAcctKey in null


		return baseAcctKey;
	} // end of method getBaseAcctKey

	/**
	 * set key value of account number
	 * @param baseAcctKey
	 */
	public void setBaseAcctKey( AccountKey baseAcctKey)
	{
		// The key must not be null. Its bank is not copied, and getBaseAcctKey builds keys with
		// this account's bank.
		this.baseAcctKey = baseAcctKey;
		setBaseBranch( baseAcctKey.getBranch());
		setBaseModule( baseAcctKey.getModule());
		setBaseScheme( baseAcctKey.getScheme());
		setBaseAcctNo( baseAcctKey.getAcctNo());
		setBaseAcctIsn( baseAcctKey.getAcctISN());
	} // end of method setBaseAcctKey


	/**
	 * variable to hold Discounted Interest Rate
	 */
	private double discountedIntRate;

	private String interestCategoryDesc;

	/**
	 * variable to hold overdue amount
	 */
	private double overdueAmount;

	/**
	 * variable to hold installment balance
	 */
	private double instBalance;

	/**
	 * variable to hold overdue date
	 */
	private java.sql.Date overdueDate;

	/**
	 * variable to hold customer date of birth
	 */
	private java.sql.Date dateOfBirth;

	/**
	 * variable to hold customer renewed acccount
	 */
	private boolean renewalForAc;


	/**
	* variable to hold pan no
	*/
	private String panGirNo;

	/**
	 * False by default, so lookups show neither PAN nor birth date.
	 */
	private boolean DbAndPanNo;


	/**
	* variable to hold account description
	*/
	private String acctDescription;

	/**
	 * variable to hold recover charges
	 */
	private double recoverCharges;

	private int flexiPeriod;

	private java.sql.Date flexiMaturityDate;

	private double baseLocalLedgerBalance;

	private String penalInterest;

	private int completedPeriod;

	private double installmentAmount;

	private dm.persist.trans.VoucherHeader voucherHeader;

	private long recordCount;

	private dm.persist.dailydep.AgentsMaster agentsMaster;

	private double interestRateFromTD;

	private dm.persist.accounts.CcOdTransferCa ccodTransferCa;

	private boolean signCopyReqd;
	private java.sql.Date applicationDate;
	private String caAcctNameForCAtoCCOD;

	/**
	 * Returns the discounted interest rate
	 * @return
	 */
	public double getDiscountedIntRate()
	{
		return discountedIntRate;
	}

	/**
	 * Sets the discounted interest rate
	 * @param discountedIntRate
	 */
	public void setDiscountedIntRate( double discountedIntRate)
	{
		this.discountedIntRate = discountedIntRate;
	}


	public String getInterstCategoryDesc()
	{
		return interestCategoryDesc;
	}


	public void setInterstCategoryDesc( String interestCategoryDesc)
	{
		this.interestCategoryDesc = interestCategoryDesc;
	}



	/**
	 * Returns the overdue amount
	 * @return
	 */
	public double getOverdueAmount()
	{
		return overdueAmount;
	}

	/**
	 * Sets the overdue amount
	 * @param overdueAmount
	 */
	public void setOverdueAmount( double overdueAmount)
	{
		this.overdueAmount = overdueAmount;
	}


	/**
	 * Get installmentBalance
	 * @return instBalance
	 */
	public double getInstBalance()
	{
		return instBalance;
	}


	/**
	 * Set the installment balance
	 * @param instBalance
	 */
	public void setInstBalance( double instBalance)
	{
		this.instBalance = instBalance;
	}

	/**
	 * Get overdueDate
	 * @return overdueDate
	 */
	public java.sql.Date getOverdueDate()
	{
		return overdueDate;
	}


	/**
	 * Set the overdue date
	 * @param overdueDate
	 */
	public void setOverdueDate( java.sql.Date overdueDate)
	{
		this.overdueDate = overdueDate;
	}


	/**
	 * Get dateOfBirth
	 * @return dateOfBirth
	 */
	public java.sql.Date getDateOfBirth()
	{
		return dateOfBirth;
	}

	/**
	 * Set the dateOfBirth
	 * @param dateOfBirth
	 */
	public void setDateOfBirth( java.sql.Date dateOfBirth)
	{
		this.dateOfBirth = dateOfBirth;
	}

	/**
	 * Get renewalForAc
	 * @return renewalForAc
	 */
	public boolean getRenewalForAc()
	{
		return renewalForAc;
	}

	/**
	 * Set the renewalForAc
	 * @param renewalForAc
	 */
	public void setRenewalForAc( boolean renewalForAc)
	{
		this.renewalForAc = renewalForAc;
	}

	/**
	 * Getter method for field panGirNo
	 */
	public String getPanGirNo()
	{
		return panGirNo;
	} // end of method getPanGirNo

	/**
	 * Setter method for field panGirNo
	 */
	public void setPanGirNo( String panGirNo)
	{
		this.panGirNo = panGirNo;
	} // end of method setPanGirNo


	/**
	 * set flag whether to display Date Of Birth And Pan No or not
	 * @param dbAndPanNo boolean value denoting whether Date Of Birth ANd Pan No be displayed or not
	 */
	public void setDbAndPanNo( boolean dbAndPanNo)
	{
		this.DbAndPanNo = dbAndPanNo;
	} // end of method setDbAndPanNo

	/**
	 * get whether to display Date Of Birth And Pan No  or not
	 */
	public boolean DbAndPanNo()
	{
		return DbAndPanNo;
	} // end of method DbAndPanNo


	/**
	 * Getter method for field acctDescription
	 */
	public String getAcctDescription()
	{
		return acctDescription;
	} // end of method getAcctDescription

	/**
	 * Setter method for field acctDescription
	 */
	public void setAcctDescription( String acctDescription)
	{
		this.acctDescription = acctDescription;
	} // end of method setAcctDescription

	public dm.persist.dailydep.AgentsMaster getAgentsMaster()
	{
		return agentsMaster;
	}

	public void setAgentsMaster( dm.persist.dailydep.AgentsMaster agentsMaster)
	{
		this.agentsMaster = agentsMaster;
	}

	/**
	 * get Loan account's interest rate from TD
	 * @return
	 */
	public double getInterestRateFromTD()
	{
		return interestRateFromTD;
	}

	public void setInterestRateFromTD( double interestRateFromTD)
	{
		this.interestRateFromTD = interestRateFromTD;
	}

	/**
	 * Returns the recover charges
	 * @return
	 */
	public double getRecoverCharges()
	{
		return recoverCharges;
	}
	/**
	 * Sets the recover charges
	 * @param recoverCharges
	 */
	public void setRecoverCharges( double recoverCharges)
	{
		this.recoverCharges = recoverCharges;
	}

	public boolean isSignCopyReqd()
	{
		return signCopyReqd;
	}

	public void setSignCopyReqd( boolean signCopyReqd)
	{
		this.signCopyReqd = signCopyReqd;
	}

	public int getFelxiPeriod()
	{
		return flexiPeriod;
	}

	public void setFelxiPeriod( int flexiPeriod)
	{
		this.flexiPeriod = flexiPeriod;
	}

	public java.sql.Date getFlexiMaturityDate()
	{
		return flexiMaturityDate;
	}

	public void setFlexiMaturityDate( java.sql.Date flexiMaturityDate)
	{
		this.flexiMaturityDate = flexiMaturityDate;
	}

	public double getBaseLocalLedgerBalance()
	{
		return baseLocalLedgerBalance;
	}

	public void setBaseLocalLedgerBalance( double baseLocalLedgerBalance)
	{
		this.baseLocalLedgerBalance = baseLocalLedgerBalance;
	}

	public String getPenalInterest()
	{
		return penalInterest;
	}

	public void setPenalInterest( String penalInterest)
	{
		this.penalInterest = penalInterest;
	}

	public int getCompletedPeriod()
	{
		return completedPeriod;
	}

	public void setCompletedPeriod( int completedPeriod)
	{
		this.completedPeriod = completedPeriod;
	}

	public double getInstallmentAmount()
	{
		return installmentAmount;
	}

	public void setInstallmentAmount( double installmentAmount)
	{
		this.installmentAmount = installmentAmount;
	}

	public dm.persist.trans.VoucherHeader getVoucherHeader()
	{
		return voucherHeader;
	}

	public void setVoucherHeader( dm.persist.trans.VoucherHeader voucherHeader)
	{
		this.voucherHeader = voucherHeader;
	}

	public long getRecordCount()
	{
		return recordCount;
	}

	public void setRecordCount( long recordCount)
	{
		this.recordCount = recordCount;
	}

	public java.sql.Date getApplicationDate()
	{
		return applicationDate;
	}

	public void setApplicationDate( java.sql.Date applicationDate)
	{
		this.applicationDate = applicationDate;
	} // end of method setApplicationDate

	public dm.persist.accounts.CcOdTransferCa getCCODTransferCa()
	{
		return ccodTransferCa;
	} // end of method getCCODTransferCa


	public void setCCODTransferCa( dm.persist.accounts.CcOdTransferCa ccodTransferCa)
	{
		this.ccodTransferCa = ccodTransferCa;
	} // end of method setCCODTransferCa

	public String getCAAcctNameForCAtoCCOD()
	{
		return caAcctNameForCAtoCCOD;
	} // end of method getCAAcctNameForCAtoCCOD

	public void setCAAcctNameForCAtoCCOD( String caAcctNameForCAtoCCOD)
	{
		this.caAcctNameForCAtoCCOD = caAcctNameForCAtoCCOD;
	} // end of method setCAAcctNameForCAtoCCOD


	/**
	 * Weekly payment-mode code, one of the TD_PAYMENT_MODE_ values.
	 */
	public static final String TD_PAYMENT_MODE_WEEKLY = "W";

} // end of class CustomerAccount
