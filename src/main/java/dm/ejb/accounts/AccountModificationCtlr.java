/*
 * Remote business interface with methods for an account's addresses, nominees, contacts,
 * guarantors, joint holders, documents and MIS codes, most keyed by bank, branch and account ISN.
 * Results come back as ArrayList, Hashtable, boolean, String or nothing, and every method declares
 * RemoteException plus a broad Exception. Clients get an instance from
 * AccountModificationCtlrHome.create before calling any method.
 */
package dm.ejb.accounts;

import java.util.ArrayList;
import java.util.Hashtable;

import javax.ejb.EJBObject;

public interface AccountModificationCtlr extends EJBObject {
	/**
	 * Unlike the ISN-keyed lookups, this one identifies the account by bank, branch, module,
	 * scheme and account number.
	 */
	public ArrayList getIntroDetails( String bank, String branch, String module, String scheme, String accNo )
			throws java.rmi.RemoteException, Exception;

	public ArrayList modifyAddDetails( String bank, String branch, long accountIsn ) throws
			java.rmi.RemoteException, Exception;

	/**
	 * Keyed by a bank and an address code rather than by an account.
	 */
	public Hashtable changeAddressCodeDetails( String CurrentSystembank, String addressCode ) throws java.rmi.RemoteException, Exception;

	public ArrayList getNomineeDetails( String bank, String branch, long accountIsn ) throws
			java.rmi.RemoteException, Exception;

	public Hashtable getRelationDetails( String bank, String relCode ) throws java.rmi.RemoteException, Exception;

	public ArrayList getContactInfo( String bank, String branch, long accountIsn ) throws
			java.rmi.RemoteException, Exception;

	public Hashtable getContactTypeInfo( String bank, String conType ) throws java.rmi.RemoteException, Exception;

	public ArrayList getGuarantor( String bank, String branch, long accountIsn, String module, String scheme, String accsubtype ) throws
			java.rmi.RemoteException, Exception;

	/**
	 * Keyed by bank and a joint holder id rather than by account ISN.
	 */
	public ArrayList getJointDetails( String bank, long jointHolderId ) throws java.rmi.RemoteException, Exception;

	/**
	 * Takes three Hashtables, of which the interface fixes only the order and type, and reports
	 * the result as a boolean.
	 */
	public boolean addAddress( Hashtable address, Hashtable criteria, Hashtable htAddress ) throws
			java.rmi.RemoteException, Exception;

	/**
	 * Bank and account ISN arrive here as strings, whereas most other methods take the ISN as a
	 * long.
	 */
	public boolean checkValidity( String HTVBank, String HTVAccISN ) throws java.rmi.RemoteException, Exception;

	public ArrayList getRelationInfo( String moduleCode, String Bank, String Branch, String Scheme ) throws
			java.rmi.RemoteException, Exception;

	/**
	 * Takes an account number alone, with no bank, branch or scheme.
	 */
	public boolean checkShare( String strAccNo ) throws java.rmi.RemoteException, Exception;

	public ArrayList getDocument( String bank, long accountIsn ) throws java.rmi.RemoteException, Exception;

	public ArrayList getSchemeDoumentInfo( String MoudleCode, String SchemeCode, String Bank ) throws java.rmi.RemoteException, Exception;

	public ArrayList getSchemeDoumentTypeInfo( String SchemeCode ) throws java.rmi.RemoteException, Exception;

	//to get MISCodes
	public ArrayList getMisCodes( String strBank, String gstrMISTYPE ) throws java.rmi.RemoteException, Exception;

	public ArrayList getModuleMisRqmt( String bank, String moduleType, String schemeType ) throws
			java.rmi.RemoteException, Exception;

	//to get MISSubCodes
	public ArrayList getMisSubCodes( String strBank, String strMisCode ) throws java.rmi.RemoteException, Exception;

	//to get MISCode-SubCode for ACMinformation
	public ArrayList getACMISCodes( String Bank, String Branch, String Module, String Scheme, String AccNo ) throws
			java.rmi.RemoteException, Exception;

	public ArrayList getMISRelation( String strBank, String strModule, String strBranch, String strParentMISCode, String strScheme )
			throws java.rmi.RemoteException, Exception;

	public ArrayList getMISCodeLookUp( String strBank, String strMISLookUP, String strSelectTag ) throws
			java.rmi.RemoteException, Exception;

	/**
	 * Takes only an account ISN, with no bank or branch, as do getNominee and getJointHolderInfo
	 * below.
	 */
	public Hashtable getModuleScheme( long accountIsn ) throws java.rmi.RemoteException, Exception;

	public boolean getNominee( long accountIsn ) throws java.rmi.RemoteException, Exception;

	public boolean getJointHolderInfo( long accountIsn ) throws java.rmi.RemoteException, Exception;

	/**
	 * Receives a caller-built where clause as a plain string together with bank, branch and
	 * module.
	 */
	public boolean getSweepOutInfo( String strWhereClause, String Bank, String Branch, String module ) throws java.rmi.RemoteException, Exception;

	/**
	 * The only method that also declares java.sql.SQLException.
	 */
	public ArrayList accountValidate( Hashtable ACCTransVal, String confirmTag ) throws java.rmi.RemoteException, java.sql.SQLException, Exception;

	public ArrayList getAllValues( long actISN ) throws java.rmi.RemoteException, Exception;

	public ArrayList getAllValuesDocuments( String bank, long accountIsn ) throws java.rmi.RemoteException, Exception;

	public String getCustomerType( String bank, String customerCode ) throws java.rmi.RemoteException, Exception;

	/**
	 * Each delete method names the account by bank, branch and account ISN plus a customer ISN,
	 * and returns a boolean.
	 */
	public boolean deleteJointHolderInfo( String strBank, String strBranch, long lngACCISN, long cUSTISN )
			throws java.rmi.RemoteException, Exception;

	public boolean deletePatOffInfo( String strBank, String strBranch, long lngACCISN, long lngCustISN )
			throws java.rmi.RemoteException, Exception;

	/**
	 * Returns nothing, so callers learn of failure only through the declared exceptions.
	 */
	public void updateCustIdForTDS( Hashtable htUpdateCustForTDS ) throws java.rmi.RemoteException, Exception;
}
