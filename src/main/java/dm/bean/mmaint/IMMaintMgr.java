/*
 * Declares the remote contract of a maintenance component, so every call a client makes through a
 * reference of this type crosses RMI, and each method declares RemoteException. One group of
 * methods works on generic MaintainablePO rows, driven by an MMDefinition, MMField descriptors and
 * constraint arrays. The many other groups each count, fetch, describe, add, modify or delete one
 * kind of record. Most write methods take an AuditTrail next to the record, and most modify
 * methods take two instances of the same type. An interface holds no state of its own, so any
 * order of calls or shared state lives in the implementing bean and its callers.
 */
package dm.bean.mmaint;

import dm.common.DMEjbException;
import dm.common.DMException;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.BranchWiseGL;
import dm.persist.accounts.ChequeBookControl;
import dm.persist.accounts.DocType;
import dm.persist.accounts.GeneralLedger;
import dm.persist.accounts.GoldTypeRate;
import dm.persist.accounts.GroupSalaryUpload;
import dm.persist.accounts.JointHolder;
import dm.persist.accounts.PrematurePenal;
import dm.persist.accounts.SolvencyCharges;
import dm.persist.accounts.TDInterestRate;
import dm.persist.bills.BillChargeCalc;
import dm.persist.common.AreaMaster;
import dm.persist.common.AuditTrail;
import dm.persist.common.BranchParam;
import dm.persist.common.IBRMaster;
import dm.persist.common.ISupportLookup;
import dm.persist.common.RangeConstraints;
import dm.persist.common.SchemeInterestRates;
import dm.persist.common.SchemeProductLink;
import dm.persist.common.SchemewiseDoc;
import dm.persist.common.User;
import dm.persist.common.UserInfo;
import dm.persist.cust.LockerNumber;
import dm.persist.daily.ServiceCharge;
import dm.persist.loans.ScrutinyCriteria;
import dm.persist.loans.SeasonCropDetail;
import dm.persist.mmaint.ApbsUserMaster;
import dm.persist.mmaint.ApbsUserbenefMaster;
import dm.persist.mmaint.BCMaster;
import dm.persist.mmaint.CustomerKycDocument;
import dm.persist.mmaint.CypherDayMonthInfo;
import dm.persist.mmaint.DemandSundryAccount;
import dm.persist.mmaint.DepartmentAddressDetail;
import dm.persist.mmaint.DocumentGroup;
import dm.persist.mmaint.Ecsbeneficiary;
import dm.persist.mmaint.KycDocumentType;
import dm.persist.mmaint.MMDefinition;
import dm.persist.mmaint.MMDelConstraint;
import dm.persist.mmaint.MMField;
import dm.persist.mmaint.MMRefConstraint;
import dm.persist.mmaint.MMUniqueConstraint;
import dm.persist.mmaint.MaintainablePO;
import dm.persist.mmaint.NachDestBenefMaster;
import dm.persist.mmaint.NachUserBenefMaster;
import dm.persist.mmaint.NachUserMaster;
import dm.persist.mmaint.RepSchemeGrouping;
import dm.persist.remit.InstrumentType;
import dm.persist.remit.RemitSerialBranchWise;
import dm.persist.remit.RemittanceCharge;
import dm.persist.reports.ReportSql;
import dm.persist.reports.SizeWiseBalances;
import dm.persist.rtgs.RtNeRejectionCode;
import dm.persist.rtgs.RtgsNeftCharges;
import dm.persist.rtgs.RtgsNeftParameter;
import dm.persist.tradefin.StdParticulars;
import dm.persist.trans.AtalPentionPolicyMaster;
import dm.persist.trans.Bctt;
import dm.persist.trans.Budget;
import dm.persist.trans.InstrumentTypeServiceBranch;
import dm.persist.trans.InsuranceCompany;
import dm.persist.trans.NachAccountMaster;
import dm.persist.trans.NachAccountMasterOAC;
import dm.persist.trans.PMJBPolicyDetails;
import dm.persist.trans.RtgsNeftBankDetailMaster;
import dm.persist.trans.RtgsNeftFormatMaster;
import dm.persist.trans.Token;
import dm.persist.trans.UserCurrency;

import java.rmi.RemoteException;
import java.sql.Date;

import javax.ejb.EJBObject;

/**
 * Extending EJBObject makes this an EJB remote component interface: it also inherits getEJBHome,
 * getPrimaryKey, remove, getHandle and isIdentical, and the container supplies the object that
 * forwards each call to the bean. Any method added here must also declare RemoteException, and its
 * parameter and return types must be ones RMI can marshal, or the remote call cannot be made.
 */
public interface IMMaintMgr extends EJBObject
{
  /**
   * Takes the same MMDefinition as the mmGet overloads below and returns only an int. A caller can
   * learn how many rows there are without pulling them across the network.
   */
  int mmGetCount( MMDefinition paramMMDefinition ) throws RemoteException;

  /**
   * Unlike the three-argument overload, this one has no int arguments to limit its result, so
   * whatever array the bean builds is marshalled back in one call.
   */
  MaintainablePO[] mmGet( MMDefinition paramMMDefinition ) throws RemoteException;

  /**
   * The two ints are positional and unnamed, and the signature does not show how the bean reads
   * them. Check the implementation before changing how a caller fills them, because swapping them
   * still compiles.
   */
  MaintainablePO[] mmGet( MMDefinition paramMMDefinition, int paramInt1, int paramInt2 )
    throws RemoteException;

  /**
   * Count counterpart of the four-argument mmSearch. It takes the same MaintainablePO but no
   * MMField array and no ints.
   */
  int mmSearchCount( MaintainablePO paramMaintainablePO ) throws RemoteException;

  /**
   * Search by example: the MaintainablePO carries the criteria, the MMField array travels with it,
   * and two trailing ints follow in the same style as mmGet.
   */
  MaintainablePO[] mmSearch( MaintainablePO paramMaintainablePO, MMField[] paramArrayOfMMField, int paramInt1, int paramInt2 )
    throws RemoteException;

  /**
   * Takes the same two String arguments as the String-based mmSearch below, so the count and the
   * search can be called with the same values. It shares a parameter list with mmGetCount(String,
   * String) but differs in name, so the two never clash as overloads.
   */
  int mmSearchCount( String paramString1, String paramString2 )
    throws RemoteException;

  /**
   * String-keyed search that also takes an MMDefinition and has no int arguments, so its result is
   * not limited the way the four-argument search is.
   */
  MaintainablePO[] mmSearch( String paramString1, String paramString2, MMDefinition paramMMDefinition )
    throws RemoteException;

  /**
   * Constraint-checked create. The reference and uniqueness constraint arrays go with the row,
   * while the two-argument overload further down passes only the row and AuditTrail. Which
   * overload a caller picks decides whether these arrays reach the bean at all.
   */
  int mmCreate( MaintainablePO paramMaintainablePO, AuditTrail paramAuditTrail, MMRefConstraint[] paramArrayOfMMRefConstraint, MMUniqueConstraint[] paramArrayOfMMUniqueConstraint )
    throws RemoteException;

  /**
   * Takes two MaintainablePO rows of the same kind plus both constraint arrays. The order of the
   * two rows is fixed only by position, so callers must match the order the bean expects.
   */
  int mmUpdate( MaintainablePO paramMaintainablePO1, MaintainablePO paramMaintainablePO2, AuditTrail paramAuditTrail, MMRefConstraint[] paramArrayOfMMRefConstraint, MMUniqueConstraint[] paramArrayOfMMUniqueConstraint )
    throws RemoteException;

  /**
   * Delete takes only MMDelConstraint rules, with no reference or uniqueness arrays, unlike create
   * and update.
   */
  int mmDelete( MaintainablePO paramMaintainablePO, AuditTrail paramAuditTrail, MMDelConstraint[] paramArrayOfMMDelConstraint )
    throws RemoteException;

  /**
   * Returns void, so the call gives the caller no value back. Only a normal return or an exception
   * tells the caller how it went.
   */
  void populateMetaInfo( MaintainablePO paramMaintainablePO ) throws RemoteException;

  /**
   * The elements are typed only as ISupportLookup, so each concrete class the bean returns must
   * also be one RMI can marshal.
   */
  ISupportLookup[] getLookupRowsFor( MMField paramMMField ) throws RemoteException;

  /**
   * The result is declared as Object, so the caller must cast it. A cast to the wrong class fails
   * at the caller with ClassCastException, not inside the bean.
   */
  Object getJoinValueFor( MMField paramMMField ) throws RemoteException;

  /**
   * Three Strings select the rows and two ints follow. schemeProductLinkRowCount takes the same
   * three Strings, so a count and a fetch can share their arguments.
   */
  SchemeProductLink[] fetchSchemeProductLinks( String paramString1, String paramString2, String paramString3, int paramInt1, int paramInt2 )
    throws RemoteException;

  int schemeProductLinkRowCount( String paramString1, String paramString2, String paramString3 )
    throws RemoteException;

  void createSchemeProductLink( SchemeProductLink paramSchemeProductLink, AuditTrail paramAuditTrail )
    throws RemoteException;

  void updateSchemeProductLink( SchemeProductLink paramSchemeProductLink1, SchemeProductLink paramSchemeProductLink2, AuditTrail paramAuditTrail )
    throws RemoteException;

  void deleteSchemeProductLink( SchemeProductLink paramSchemeProductLink, AuditTrail paramAuditTrail )
    throws RemoteException;

  /**
   * Overloads the MMDefinition-based mmGetCount by parameter type. Java picks the overload at
   * compile time from the static types of the arguments.
   */
  int mmGetCount( String paramString1, String paramString2 )
    throws RemoteException;

  void createBctt( Bctt paramBctt, AuditTrail paramAuditTrail )
    throws RemoteException;

  /**
   * Both IBR master writes take an extra String after the AuditTrail, which other add and modify
   * methods lack, so it must be passed on every call.
   */
  void addIbrMaster( IBRMaster paramIBRMaster, AuditTrail paramAuditTrail, String paramString )
    throws RemoteException;

  void modifyIbrMaster( IBRMaster paramIBRMaster1, IBRMaster paramIBRMaster2, AuditTrail paramAuditTrail, String paramString )
    throws RemoteException;

  /**
   * Two-argument-row update with no constraint arrays. Used instead of the five-argument form, it
   * passes no reference or uniqueness rules to the bean.
   */
  int mmUpdate( MaintainablePO paramMaintainablePO1, MaintainablePO paramMaintainablePO2, AuditTrail paramAuditTrail )
    throws RemoteException;

  /**
   * Delete without MMDelConstraint rules, the counterpart of the constrained mmDelete above.
   */
  int mmDelete( MaintainablePO paramMaintainablePO, AuditTrail paramAuditTrail )
    throws RemoteException;

  Bctt[] fetchBctts( String paramString1, String paramString2, int paramInt1, int paramInt2 )
    throws RemoteException;

  IBRMaster[] fetchIbrMaster( String paramString1, String paramString2, int paramInt1, int paramInt2 )
    throws RemoteException;

  /**
   * Three Strings and two trailing ints. The LockerNumber create, update and delete that follow
   * each handle locker numbers and the key register in one remote call.
   */
  LockerNumber[] getLockerNumbers( String paramString1, String paramString2, String paramString3, int paramInt1, int paramInt2 )
    throws RemoteException;

  void createLockerNumberAndLockerKeyRegister( LockerNumber paramLockerNumber, AuditTrail paramAuditTrail )
    throws RemoteException;

  void updateLockerNumberAndLockerKeyRegister( LockerNumber paramLockerNumber1, LockerNumber paramLockerNumber2, AuditTrail paramAuditTrail )
    throws RemoteException;

  void deleteLockerNumberAndLockerKeyRegister( LockerNumber paramLockerNumber, AuditTrail paramAuditTrail )
    throws RemoteException;

  /**
   * Returns a bare double array whose positions are not named in the signature. Callers and the
   * bean must agree on what each index holds, and a reorder on either side breaks the other
   * silently.
   */
  double[] saveSizeWiseBalances( SizeWiseBalances paramSizeWiseBalances, String paramString1, String paramString2, int paramInt )
    throws RemoteException;

  SizeWiseBalances[] getSizeWiseBalanceRange( String paramString1, String paramString2, String paramString3, int paramInt1, int paramInt2 )
    throws RemoteException;

  /**
   * One of the few write methods here that takes no AuditTrail, so nothing from the caller is
   * passed for auditing.
   */
  void insertAndDeleteCypherDayMonths( CypherDayMonthInfo paramCypherDayMonthInfo )
    throws RemoteException;

  String getAdvocateNumber( String paramString1, String paramString2 )
    throws RemoteException;

  /**
   * Takes a String and a SchemeInterestRates and returns a SchemeInterestRates. The argument acts
   * as input, and the caller should use the returned object for the result.
   */
  SchemeInterestRates fetchSchemeInterestRates( String paramString, SchemeInterestRates paramSchemeInterestRates )
    throws RemoteException;

  void addSchemeInterestRates( SchemeInterestRates paramSchemeInterestRates, AuditTrail paramAuditTrail )
    throws RemoteException;

  void modifySchemeInterestRates( SchemeInterestRates paramSchemeInterestRates1, SchemeInterestRates paramSchemeInterestRates2, AuditTrail paramAuditTrail )
    throws RemoteException;

  void deleteSchemeInterestRates( SchemeInterestRates paramSchemeInterestRates, AuditTrail paramAuditTrail )
    throws RemoteException;

  int tdInterestRatesRowCount( String paramString )
    throws RemoteException;

  TDInterestRate[] fetchTDInterestRates( String paramString, int paramInt1, int paramInt2 )
    throws RemoteException;

  /**
   * The add and modify methods for TD interest rates take an extra int after the AuditTrail, but
   * deleteTDInterestRate does not. Callers must supply it on both write paths.
   */
  void addTDInterestRate( TDInterestRate paramTDInterestRate, AuditTrail paramAuditTrail, int paramInt )
    throws RemoteException;

  void modifyTDInterestRate( TDInterestRate paramTDInterestRate1, TDInterestRate paramTDInterestRate2, AuditTrail paramAuditTrail, int paramInt )
    throws RemoteException;

  void deleteTDInterestRate( TDInterestRate paramTDInterestRate, AuditTrail paramAuditTrail )
    throws RemoteException;

  /**
   * String-keyed alternative to mmGet(MMDefinition, int, int). It returns the same base
   * MaintainablePO array.
   */
  MaintainablePO[] mmFetchRecords( String paramString1, String paramString2, int paramInt1, int paramInt2 )
    throws RemoteException;

  SchemewiseDoc[] fetchSchemeWiseDocs( String paramString1, String paramString2, int paramInt1, int paramInt2 )
    throws RemoteException;

  /**
   * fetchDocumentCode and fetchScrutinyCode below both map two Strings to an int, alongside the
   * add, modify and delete calls for their record types.
   */
  int fetchDocumentCode( String paramString1, String paramString2 )
    throws RemoteException;

  void addSchemeWiseDoc( SchemewiseDoc paramSchemewiseDoc, AuditTrail paramAuditTrail )
    throws RemoteException;

  void modifySchemeWiseDoc( SchemewiseDoc paramSchemewiseDoc1, SchemewiseDoc paramSchemewiseDoc2, AuditTrail paramAuditTrail )
    throws RemoteException;

  void deleteSchemeWiseDoc( SchemewiseDoc paramSchemewiseDoc, AuditTrail paramAuditTrail )
    throws RemoteException;

  int mmCreate( MaintainablePO paramMaintainablePO, AuditTrail paramAuditTrail )
    throws RemoteException;

  ScrutinyCriteria[] fetchSchemeWiseCriteria( String paramString1, String paramString2, int paramInt1, int paramInt2 )
    throws RemoteException;

  int fetchScrutinyCode( String paramString1, String paramString2 )
    throws RemoteException;

  void addSchemeWiseCriteria( ScrutinyCriteria paramScrutinyCriteria, AuditTrail paramAuditTrail )
    throws RemoteException;

  void modifySchemeWiseScrutinyCriteria( ScrutinyCriteria paramScrutinyCriteria1, ScrutinyCriteria paramScrutinyCriteria2, AuditTrail paramAuditTrail )
    throws RemoteException;

  void deleteSchemeWiseScrutinyCriteria( ScrutinyCriteria paramScrutinyCriteria, AuditTrail paramAuditTrail )
    throws RemoteException;

  /**
   * The count takes one String, and fetchSChargeMasters takes that String plus two ints. Callers
   * keep the String the same so the count and the rows match.
   */
  int serviceChargesRowCount( String paramString )
    throws RemoteException;

  ServiceCharge[] fetchSChargeMasters( String paramString, int paramInt1, int paramInt2 )
    throws RemoteException;

  void addSChargeMaster( ServiceCharge paramServiceCharge, AuditTrail paramAuditTrail )
    throws RemoteException;

  void modifySChargeMaster( ServiceCharge paramServiceCharge1, ServiceCharge paramServiceCharge2, AuditTrail paramAuditTrail )
    throws RemoteException;

  String getServiceChargeTypeDesc( String paramString1, String paramString2 )
    throws RemoteException;

  int fetchCountOfBillChargeCalc( String paramString1, String paramString2 )
    throws RemoteException;

  void addBillChargeCalculation( BillChargeCalc paramBillChargeCalc, AuditTrail paramAuditTrail )
    throws RemoteException;

  /**
   * Takes and returns a BillChargeCalc. The object passed in carries the lookup values, and the
   * one returned carries the detail.
   */
  BillChargeCalc fetchBillChargeCalcDetail( BillChargeCalc paramBillChargeCalc )
    throws RemoteException;

  String fetchCurrencyDesc( String paramString1, String paramString2 )
    throws RemoteException;

  void addGenLadgerDetails( GeneralLedger paramGeneralLedger, AuditTrail paramAuditTrail )
    throws RemoteException;

  void modifyGenLadgerDetails( GeneralLedger paramGeneralLedger1, GeneralLedger paramGeneralLedger2, AuditTrail paramAuditTrail )
    throws RemoteException;

  /**
   * Takes an InstrumentTypeServiceBranch and returns one of the same type, the same pattern as the
   * other get...Desc methods that return their argument's type.
   */
  InstrumentTypeServiceBranch getDescForInstrumentTypeSB( InstrumentTypeServiceBranch paramInstrumentTypeServiceBranch )
    throws RemoteException;

  void createInstrumentTypeSB( InstrumentTypeServiceBranch paramInstrumentTypeServiceBranch, AuditTrail paramAuditTrail )
    throws RemoteException;

  void updateInstrumentTypeSB( InstrumentTypeServiceBranch paramInstrumentTypeServiceBranch1, InstrumentTypeServiceBranch paramInstrumentTypeServiceBranch2, AuditTrail paramAuditTrail )
    throws RemoteException;

  /**
   * The ChequeBookControl add, modify and delete methods follow the usual shape: a single record,
   * or two records for modify, always with an AuditTrail.
   */
  void addChequeBookControl( ChequeBookControl paramChequeBookControl, AuditTrail paramAuditTrail )
    throws RemoteException;

  void modifyChequeBookControl( ChequeBookControl paramChequeBookControl1, ChequeBookControl paramChequeBookControl2, AuditTrail paramAuditTrail )
    throws RemoteException;

  void deleteChequeBookControl( ChequeBookControl paramChequeBookControl, AuditTrail paramAuditTrail )
    throws RemoteException;

  String getIntrumentCodeDesc( String paramString1, String paramString2 )
    throws RemoteException;

  /**
   * Two Strings scope the count, and fetchSolvencyCharges takes the same two Strings plus two
   * ints.
   */
  int solvencyChargesRowCount( String paramString1, String paramString2 )
    throws RemoteException;

  SolvencyCharges[] fetchSolvencyCharges( String paramString1, String paramString2, int paramInt1, int paramInt2 )
    throws RemoteException;

  void addSolvencyCharges( SolvencyCharges paramSolvencyCharges, AuditTrail paramAuditTrail )
    throws RemoteException;

  void modifySolvencyCharges( SolvencyCharges paramSolvencyCharges1, SolvencyCharges paramSolvencyCharges2, AuditTrail paramAuditTrail )
    throws RemoteException;

  void deleteSolvencyCharges( SolvencyCharges paramSolvencyCharges, AuditTrail paramAuditTrail )
    throws RemoteException;

  SolvencyCharges getSolvencyChargeDesc( SolvencyCharges paramSolvencyCharges )
    throws RemoteException;

  /**
   * Takes one Token and an AuditTrail, with no previous instance, unlike the two-record modify
   * methods.
   */
  void updateTokensStatus( Token paramToken, AuditTrail paramAuditTrail )
    throws RemoteException;

  BranchWiseGL getBranchWiseGLDetails( BranchWiseGL paramBranchWiseGL )
    throws RemoteException;

  void addBranchWiseGL( BranchWiseGL paramBranchWiseGL, AuditTrail paramAuditTrail )
    throws RemoteException;

  void modifyBranchWiseGL( BranchWiseGL paramBranchWiseGL1, BranchWiseGL paramBranchWiseGL2, AuditTrail paramAuditTrail )
    throws RemoteException;

  /**
   * The trailing boolean changes how the add is done. Its meaning is not named in the signature,
   * so check the bean before passing true or false.
   */
  void addRemittanceCharge( RemittanceCharge paramRemittanceCharge, AuditTrail paramAuditTrail, boolean paramBoolean )
    throws RemoteException;

  RemittanceCharge getRemitChargesDesc( RemittanceCharge paramRemittanceCharge )
    throws RemoteException;

  /**
   * The two ints sit between the first and second String here, not at the end as in most fetch
   * methods. Mixing up the argument order at a call site is easy and still compiles when only the
   * Strings are swapped.
   */
  StdParticulars[] fetchStdParticulars( String paramString1, int paramInt1, int paramInt2, String paramString2, String paramString3 )
    throws RemoteException;

  StdParticulars getAcctKeyDesc( String paramString1, String paramString2, StdParticulars paramStdParticulars )
    throws RemoteException;

  /**
   * The two Strings come before the StdParticulars here, and before both instances in
   * modifyStdParticular, so they must be passed first.
   */
  void addStdParticular( String paramString1, String paramString2, StdParticulars paramStdParticulars, AuditTrail paramAuditTrail )
    throws RemoteException;

  void modifyStdParticular( String paramString1, String paramString2, StdParticulars paramStdParticulars1, StdParticulars paramStdParticulars2, AuditTrail paramAuditTrail )
    throws RemoteException;

  /**
   * The boolean argument changes what is counted. Pass the same two Strings used when reading
   * branch parameters.
   */
  int getCountOfBranchParam( String paramString1, String paramString2, boolean paramBoolean )
    throws RemoteException;

  BranchParam getBranchParamDetail( BranchParam paramBranchParam )
    throws RemoteException;

  void modifyBranchParam( BranchParam paramBranchParam1, BranchParam paramBranchParam2, AuditTrail paramAuditTrail )
    throws RemoteException;

  PrematurePenal[] getPrematurePenals( String paramString, int paramInt1, int paramInt2 )
    throws RemoteException;

  void createPrematurePenal( PrematurePenal paramPrematurePenal, AuditTrail paramAuditTrail )
    throws RemoteException;

  void updatePrematurePenal( PrematurePenal paramPrematurePenal1, PrematurePenal paramPrematurePenal2, AuditTrail paramAuditTrail )
    throws RemoteException;

  void addSeasonCropDetail( SeasonCropDetail paramSeasonCropDetail, AuditTrail paramAuditTrail )
    throws RemoteException;

  void modifySeasonCropDetail( SeasonCropDetail paramSeasonCropDetail1, SeasonCropDetail paramSeasonCropDetail2, AuditTrail paramAuditTrail )
    throws RemoteException;

  /**
   * createInstrumentType returns void, but updateInstrumentType returns an int, unlike most modify
   * methods here. Callers of the update can read that value.
   */
  void createInstrumentType( InstrumentType paramInstrumentType, AuditTrail paramAuditTrail )
    throws RemoteException;

  int updateInstrumentType( InstrumentType paramInstrumentType1, InstrumentType paramInstrumentType2, AuditTrail paramAuditTrail )
    throws RemoteException;

  SeasonCropDetail getSeasonCropDescription( SeasonCropDetail paramSeasonCropDetail )
    throws RemoteException;

  RemitSerialBranchWise[] fetchRemitSrlBrhWise( String paramString, int paramInt1, int paramInt2 )
    throws RemoteException;

  void addRemitSrlBrhWise( RemitSerialBranchWise paramRemitSerialBranchWise, AuditTrail paramAuditTrail )
    throws RemoteException;

  void modifyRemitSrlBrhWise( RemitSerialBranchWise paramRemitSerialBranchWise1, RemitSerialBranchWise paramRemitSerialBranchWise2, AuditTrail paramAuditTrail )
    throws RemoteException;

  /**
   * Returns void and declares only RemoteException. A failed check can therefore reach the caller
   * only as a RemoteException or an unchecked exception, and a normal return means the check
   * passed.
   */
  void validateAccountStatus( String paramString1, String paramString2, String paramString3, String paramString4, String paramString5 )
    throws RemoteException;

  /**
   * Returns a GroupSalaryUpload, while the WithRecon variant returns void. Only this one gives the
   * caller a record back.
   */
  GroupSalaryUpload addGroupForSalaryUpload( GroupSalaryUpload paramGroupSalaryUpload, AuditTrail paramAuditTrail )
    throws RemoteException;

  String fetchMISSubCodeDescription( String paramString1, String paramString2, String paramString3 )
    throws RemoteException;

  /**
   * Takes two arrays of GroupSalaryUpload and returns an array. Its WithRecon twin takes the same
   * arguments but returns nothing.
   */
  GroupSalaryUpload[] modifyGroupForSalaryUpload( GroupSalaryUpload[] paramArrayOfGroupSalaryUpload1, GroupSalaryUpload[] paramArrayOfGroupSalaryUpload2, AuditTrail paramAuditTrail )
    throws RemoteException;

  void modifyGroupSalaryUploadWithRecon( GroupSalaryUpload[] paramArrayOfGroupSalaryUpload1, GroupSalaryUpload[] paramArrayOfGroupSalaryUpload2, AuditTrail paramAuditTrail )
    throws RemoteException;

  void deleteGroupForSalaryUpload( GroupSalaryUpload[] paramArrayOfGroupSalaryUpload, AuditTrail paramAuditTrail )
    throws RemoteException;

  GroupSalaryUpload[] fetchGroupDetailsForSalaryUpload( String paramString1, String paramString2, String paramString3, int paramInt1, int paramInt2 )
    throws RemoteException;

  void addGroupForSalaryUploadWithRecon( GroupSalaryUpload paramGroupSalaryUpload, AuditTrail paramAuditTrail )
    throws RemoteException;

  void modifyParticularsForGroupSalary( String paramString1, String paramString2, AuditTrail paramAuditTrail )
    throws RemoteException;

  /**
   * The name says count and total, but the result is a plain double array. The index order is an
   * agreement between caller and bean, for example element 0 and element 1.
   */
  double[] getCountAndTotalForGroupSalUpload( String paramString1, String paramString2, String paramString3, String paramString4 )
    throws RemoteException;

  /**
   * The two double arguments go in by position, so swapping them compiles without error. As with
   * other void validate methods, a failure can only arrive as an exception.
   */
  void validateFreeRateAndLevyRate( double paramDouble1, double paramDouble2 )
    throws RemoteException;

  /**
   * Declares DMEjbException besides RemoteException, so callers must handle both. updateUserMaster
   * below does the same.
   */
  UserInfo validateUserCode( String paramString1, String paramString2 )
    throws DMEjbException, RemoteException;

  void updateUserMaster( User paramUser, AuditTrail paramAuditTrail )
    throws DMEjbException, RemoteException;

  boolean isLockerKeyLostBroken( LockerNumber paramLockerNumber )
    throws RemoteException;

  /**
   * The Date is java.sql.Date, not java.util.Date. A caller holding a java.util.Date must convert
   * it first, for example with new java.sql.Date(d.getTime()).
   */
  void callReplicateDataProc( AccountKey paramAccountKey, String paramString1, Date paramDate, String paramString2, String paramString3 )
    throws RemoteException;

  String getGroupCodeDescription( String paramString1, String paramString2, String paramString3 )
    throws RemoteException;

  /**
   * Has exactly the same parameter list as addGoldTypeRates further down. The two differ only by
   * name, so a call site picks one by name, not by overload resolution.
   */
  void addGoldTypeRate( GoldTypeRate paramGoldTypeRate, AuditTrail paramAuditTrail )
    throws RemoteException;

  /**
   * Adds take an array of Budget, while modifyBudget takes single instances. A batch add and a
   * single-record modify are separate calls.
   */
  void addBudget( Budget[] paramArrayOfBudget, AuditTrail paramAuditTrail )
    throws RemoteException;

  Budget getBudgetDetails( Budget paramBudget )
    throws RemoteException;

  void modifyBudget( Budget paramBudget1, Budget paramBudget2, AuditTrail paramAuditTrail )
    throws RemoteException;

  /**
   * Three Strings followed by seven doubles, all by position. Any two doubles can be swapped
   * without a compile error, so match the bean's order exactly.
   */
  void validateChargeType( String paramString1, String paramString2, String paramString3, double paramDouble1, double paramDouble2, double paramDouble3, double paramDouble4, double paramDouble5, double paramDouble6, double paramDouble7 )
    throws RemoteException;

  /**
   * Returns Budget rows keyed by two Strings with two ints. getCountOfGL takes the same two
   * Strings.
   */
  Budget[] getGLAccountsForBudget( String paramString1, String paramString2, int paramInt1, int paramInt2 )
    throws RemoteException;

  int getCountOfGL( String paramString1, String paramString2 )
    throws RemoteException;

  void addBeneficiary( Ecsbeneficiary paramEcsbeneficiary, AuditTrail paramAuditTrail )
    throws RemoteException;

  void modifyBeneficiaryAccount( Ecsbeneficiary paramEcsbeneficiary1, Ecsbeneficiary paramEcsbeneficiary2, AuditTrail paramAuditTrail )
    throws RemoteException;

  Ecsbeneficiary[] getEcsbeneficiaryRecords( String paramString, int paramInt1, int paramInt2 )
    throws RemoteException;

  /**
   * Same shape as validateFreeRateAndLevyRate: two positional doubles, no return value, and any
   * failure arrives as an exception.
   */
  void validateChargeRate( double paramDouble1, double paramDouble2 )
    throws RemoteException;

  /**
   * Returns a boolean from three Strings, while fetchingBranchDetails below returns void and takes
   * a boolean. The two are not symmetric despite their names.
   */
  boolean fetchingUserDetails( String paramString1, String paramString2, String paramString3 )
    throws RemoteException;

  void fetchingBranchDetails( String paramString1, String paramString2, String paramString3, boolean paramBoolean )
    throws RemoteException;

  int repSchemeGroupingRowCount( String paramString )
    throws RemoteException;

  RepSchemeGrouping[] fetchRepSchemeGrouping( String paramString, int paramInt1, int paramInt2 )
    throws RemoteException;

  /**
   * The RepSchemeGrouping add and modify declare DMException along with RemoteException, so
   * callers must handle it.
   */
  void addRepSchemeGrouping( RepSchemeGrouping paramRepSchemeGrouping, AuditTrail paramAuditTrail )
    throws RemoteException, DMException;

  void modifyRepSchemeGrouping( RepSchemeGrouping paramRepSchemeGrouping1, RepSchemeGrouping paramRepSchemeGrouping2, AuditTrail paramAuditTrail )
    throws RemoteException, DMException;

  ReportSql getRepSqlDetails( String paramString1, String paramString2 )
    throws RemoteException;

  /**
   * Returns void and declares DMEjbException. Unlike the get...Desc methods that return their
   * type, it hands back no value.
   */
  void getDescForRepSchGrouping( RepSchemeGrouping paramRepSchemeGrouping )
    throws RemoteException, DMEjbException;

  void addUserCurrency( UserCurrency paramUserCurrency, AuditTrail paramAuditTrail )
    throws RemoteException, DMEjbException;

  void modifyUserCurrency( UserCurrency paramUserCurrency1, UserCurrency paramUserCurrency2, AuditTrail paramAuditTrail )
    throws RemoteException, DMEjbException;

  /**
   * Takes only two ints, with no String filter, and userCurrencyRowCount takes no arguments at
   * all. fetchUserCurrencySearch adds a String for a filtered read.
   */
  UserCurrency[] fetchUserCurrency( int paramInt1, int paramInt2 )
    throws RemoteException;

  int userCurrencyRowCount()
    throws RemoteException;

  User validateUser( String paramString1, String paramString2, String paramString3 )
    throws RemoteException;

  /**
   * Has the same String, String to String shape as fetchCurrencyDesc. The two are separate remote
   * methods with different names.
   */
  String getCurrencyCodeDescription( String paramString1, String paramString2 )
    throws RemoteException;

  void getDescForUserCurrency( UserCurrency paramUserCurrency )
    throws RemoteException;

  UserCurrency[] fetchUserCurrencySearch( String paramString, int paramInt1, int paramInt2 )
    throws RemoteException;

  String getBranchOfUser( String paramString )
    throws RemoteException;

  void addGoldTypeRates( GoldTypeRate paramGoldTypeRate, AuditTrail paramAuditTrail )
    throws RemoteException;

  /**
   * The RtgsNeftParameter methods follow the usual full set: add, modify and delete with an
   * AuditTrail, a describe call returning the same type, a fetch taking two Strings and two ints,
   * and a count taking the same two Strings.
   */
  void addRtgsNeftParameter( RtgsNeftParameter paramRtgsNeftParameter, AuditTrail paramAuditTrail )
    throws RemoteException;

  void modifyRtgsNeftParameter( RtgsNeftParameter paramRtgsNeftParameter1, RtgsNeftParameter paramRtgsNeftParameter2, AuditTrail paramAuditTrail )
    throws RemoteException;

  void deleteRtgsNeftParameter( RtgsNeftParameter paramRtgsNeftParameter, AuditTrail paramAuditTrail )
    throws RemoteException;

  RtgsNeftParameter getRtgsNeftParameterDesc( RtgsNeftParameter paramRtgsNeftParameter )
    throws RemoteException;

  RtgsNeftParameter[] fetchRtgsNeftParameter( String paramString1, String paramString2, int paramInt1, int paramInt2 )
    throws RemoteException;

  int rtgsNeftParameterRowCount( String paramString1, String paramString2 )
    throws RemoteException;

  /**
   * RtgsNeftCharges follows the same layout as RtgsNeftParameter, with its describe call named
   * fetchRtgsNeftChargesDesc.
   */
  RtgsNeftCharges[] fetchRtgsNeftCharges( String paramString1, String paramString2, int paramInt1, int paramInt2 )
    throws RemoteException;

  int rtgsNeftChargesRowCount( String paramString1, String paramString2 )
    throws RemoteException;

  void addRtgsNeftCharges( RtgsNeftCharges paramRtgsNeftCharges, AuditTrail paramAuditTrail )
    throws RemoteException;

  void modifyRtgsNeftCharges( RtgsNeftCharges paramRtgsNeftCharges1, RtgsNeftCharges paramRtgsNeftCharges2, AuditTrail paramAuditTrail )
    throws RemoteException;

  void deleteRtgsNeftCharges( RtgsNeftCharges paramRtgsNeftCharges, AuditTrail paramAuditTrail )
    throws RemoteException;

  RtgsNeftCharges fetchRtgsNeftChargesDesc( RtgsNeftCharges paramRtgsNeftCharges )
    throws RemoteException;

  void validateProductCode( String paramString1, String paramString2 )
    throws RemoteException;

  String fetchSalCodeDescription( String paramString1, String paramString2, String paramString3 )
    throws RemoteException;

  DemandSundryAccount fetchDemandSundryAcct( AccountKey paramAccountKey )
    throws RemoteException;

  /**
   * Returns void, so a normal return and an exception are the only outcomes the caller can
   * observe.
   */
  void checkDeptEntryExists( DepartmentAddressDetail paramDepartmentAddressDetail )
    throws RemoteException;

  /**
   * Declared as MaintainablePO[] rather than a department-specific array, so callers receive the
   * base type.
   */
  MaintainablePO[] fetchDepartmentAddressDetail( String paramString1, String paramString2, int paramInt1, int paramInt2 )
    throws RemoteException;

  DocumentGroup fetchDocumentGroupCode( String paramString1, String paramString2 )
    throws RemoteException;

  DocType fetchDocumentType( String paramString1, String paramString2 )
    throws RemoteException;

  RangeConstraints[] fetchRtgsNeftRangeConstraint( String paramString1, String paramString2 )
    throws RemoteException;

  int fetchMaxSrlNo( String paramString )
    throws RemoteException;

  RtgsNeftFormatMaster fetchColumnNo( String paramString1, String paramString2, int paramInt1, int paramInt2 )
    throws RemoteException;

  RtgsNeftBankDetailMaster fetchRtgsNeftBankDetailMaster( String paramString1, String paramString2, int paramInt, String paramString3 )
    throws RemoteException;

  /**
   * Returns a String, not a Date, so any parsing and its format are left to the caller.
   */
  String fetchMemberShipDate( String paramString1, String paramString2 )
    throws RemoteException;

  ApbsUserbenefMaster[] fetchApbsUserbenefMaster( String paramString1, String paramString2, int paramInt1, int paramInt2 )
    throws RemoteException;

  void addApbsUserbenefMaster( ApbsUserbenefMaster paramApbsUserbenefMaster, AuditTrail paramAuditTrail )
    throws RemoteException;

  void modifyApbsUserbenefMaster( ApbsUserbenefMaster paramApbsUserbenefMaster1, ApbsUserbenefMaster paramApbsUserbenefMaster2, AuditTrail paramAuditTrail )
    throws RemoteException;

  ApbsUserMaster[] getApbsUserMasterRecords( String paramString1, String paramString2, int paramInt1, int paramInt2 )
    throws RemoteException;

  void addApbsUserMaster( ApbsUserMaster paramApbsUserMaster, AuditTrail paramAuditTrail )
    throws RemoteException;

  void modifyApbsUserMaster( ApbsUserMaster paramApbsUserMaster1, ApbsUserMaster paramApbsUserMaster2, AuditTrail paramAuditTrail )
    throws RemoteException;

  /**
   * fetchRtgsNeftFormatMaster, fetchRtgsNeftFrmtMaster and deleteRtgsNeftFrmtMaster all take
   * String, String, int, String in that order. They return an array, an int and nothing, so the
   * same key can be used for each.
   */
  RtgsNeftFormatMaster[] fetchRtgsNeftFormatMaster( String paramString1, String paramString2, int paramInt, String paramString3 )
    throws RemoteException;

  String getseriesNoFrom( String paramString1, String paramString2, String paramString3 )
    throws RemoteException;

  /**
   * Returns a bare int array keyed by two Strings. The meaning of each position is an agreement
   * with the bean.
   */
  int[] getRtgsNeftColumnDetails( String paramString1, String paramString2 )
    throws RemoteException;

  int fetchRtgsNeftFrmtMaster( String paramString1, String paramString2, int paramInt, String paramString3 )
    throws RemoteException;

  void deleteRtgsNeftFrmtMaster( String paramString1, String paramString2, int paramInt, String paramString3 )
    throws RemoteException;

  /**
   * The names say SponserBnk, but the record type is NachUserMaster. Use the names as they stand
   * when searching for callers.
   */
  void addSponserBnkUserMaster( NachUserMaster paramNachUserMaster, AuditTrail paramAuditTrail )
    throws RemoteException;

  void modifySponserBnkUserMaster( NachUserMaster paramNachUserMaster1, NachUserMaster paramNachUserMaster2, AuditTrail paramAuditTrail )
    throws RemoteException;

  NachUserMaster[] getNachUserMasterRecords( String paramString, int paramInt1, int paramInt2 )
    throws RemoteException;

  void addNachUserBenefMaster( NachUserBenefMaster paramNachUserBenefMaster, AuditTrail paramAuditTrail )
    throws RemoteException;

  void modifyNachUserBenefMaster( NachUserBenefMaster paramNachUserBenefMaster1, NachUserBenefMaster paramNachUserBenefMaster2, AuditTrail paramAuditTrail )
    throws RemoteException;

  NachUserBenefMaster[] fetchNachUserBenefMaster( String paramString1, String paramString2, int paramInt1, int paramInt2 )
    throws RemoteException;

  String fetchBenefBankIinNo( String paramString1, String paramString2 )
    throws RemoteException;

  /**
   * Unlike most add and update methods here, the NachDestBenefMaster add and update return a
   * String.
   */
  String addNachDestBenefMaster( NachDestBenefMaster paramNachDestBenefMaster, AuditTrail paramAuditTrail )
    throws RemoteException;

  String updateNachDestBenefMaster( NachDestBenefMaster paramNachDestBenefMaster1, NachDestBenefMaster paramNachDestBenefMaster2, AuditTrail paramAuditTrail )
    throws RemoteException;

  NachDestBenefMaster[] fetchNachDestMasterRecords( String paramString, int paramInt1, int paramInt2 )
    throws RemoteException;

  String fetchModuleFormate( String paramString )
    throws RemoteException;

  String fetchDestBenefIinNo( String paramString1, String paramString2 )
    throws RemoteException;

  /**
   * The two ints sit second and third, followed by a NachAccountMaster and a second String.
   * fetchNachAccttMasterOACRecords further down has the identical layout for the OAC type.
   */
  NachAccountMaster[] fetchNachAccttMasterRecords( String paramString1, int paramInt1, int paramInt2, NachAccountMaster paramNachAccountMaster, String paramString2 )
    throws RemoteException;

  /**
   * The add and update for NachAccountMaster return a String, like the NachDestBenefMaster writes.
   */
  String addNachAcctMaster( NachAccountMaster paramNachAccountMaster, AuditTrail paramAuditTrail )
    throws RemoteException;

  String updateNachAcctMaster( NachAccountMaster paramNachAccountMaster1, NachAccountMaster paramNachAccountMaster2, AuditTrail paramAuditTrail )
    throws RemoteException;

  /**
   * The supervisor and area format lookups take four Strings, while the group and agent ones below
   * take three. Each returns an int.
   */
  int fetchSuperVisorFrmtMaster( String paramString1, String paramString2, String paramString3, String paramString4 )
    throws RemoteException;

  /**
   * The fetchMax...Id methods take two Strings and return a String, not a number.
   */
  String fetchMaxSuperId( String paramString1, String paramString2 )
    throws RemoteException;

  int fetchAreaFrmtMaster( String paramString1, String paramString2, String paramString3, String paramString4 )
    throws RemoteException;

  int fetchGropupFrmtMaster( String paramString1, String paramString2, String paramString3 )
    throws RemoteException;

  int fetchAgentrFrmtMaster( String paramString1, String paramString2, String paramString3 )
    throws RemoteException;

  String fetchMaxgroupId( String paramString1, String paramString2 )
    throws RemoteException;

  String fetchMaxareaId( String paramString1, String paramString2 )
    throws RemoteException;

  String fetchMaxagentId( String paramString1, String paramString2 )
    throws RemoteException;

  /**
   * The InsuranceCompany methods use the common layout: a fetch with two Strings and two ints, a
   * describe call, add, modify and delete with an AuditTrail, and a count with the same two
   * Strings.
   */
  InsuranceCompany[] fetchInsuranceCompanyDetails( String paramString1, String paramString2, int paramInt1, int paramInt2 )
    throws RemoteException;

  InsuranceCompany getInsuranceParameterDesc( InsuranceCompany paramInsuranceCompany )
    throws RemoteException;

  void addInsuranceCompanyMaster( InsuranceCompany paramInsuranceCompany, AuditTrail paramAuditTrail )
    throws RemoteException;

  void modifyInsuranceCompanyMaster( InsuranceCompany paramInsuranceCompany1, InsuranceCompany paramInsuranceCompany2, AuditTrail paramAuditTrail )
    throws RemoteException;

  void deleteInsuranceCompanyMaster( InsuranceCompany paramInsuranceCompany, AuditTrail paramAuditTrail )
    throws RemoteException;

  int insuranceCompanyMasterRowCount( String paramString1, String paramString2 )
    throws RemoteException;

  /**
   * BCMaster count and fetch are keyed by one String, and the writes take an AuditTrail.
   */
  int bcMasterRowCount( String paramString )
    throws RemoteException;

  BCMaster[] fetchBCMaster( String paramString, int paramInt1, int paramInt2 )
    throws RemoteException;

  BCMaster getBCMasterDesc( BCMaster paramBCMaster )
    throws RemoteException;

  void addBCMaster( BCMaster paramBCMaster, AuditTrail paramAuditTrail )
    throws RemoteException;

  void modifyBCMaster( BCMaster paramBCMaster1, BCMaster paramBCMaster2, AuditTrail paramAuditTrail )
    throws RemoteException;

  void deleteBCMaster( BCMaster paramBCMaster, AuditTrail paramAuditTrail )
    throws RemoteException;

  int policyDetailsRowCount( String paramString1, String paramString2 )
    throws RemoteException;

  PMJBPolicyDetails[] fetchPMJBPolicyDetails( String paramString1, String paramString2, int paramInt1, int paramInt2 )
    throws RemoteException;

  PMJBPolicyDetails getPMJBPolicyDesc( PMJBPolicyDetails paramPMJBPolicyDetails )
    throws RemoteException;

  /**
   * The PMJBPolicyDetails add, modify and delete take no AuditTrail, unlike most write methods in
   * this interface.
   */
  void addPMJBPolicyDetail( PMJBPolicyDetails paramPMJBPolicyDetails )
    throws RemoteException;

  void modifyPMJBPolicyDetails( PMJBPolicyDetails paramPMJBPolicyDetails1, PMJBPolicyDetails paramPMJBPolicyDetails2 )
    throws RemoteException;

  void deletePMJBPolicyDetails( PMJBPolicyDetails paramPMJBPolicyDetails )
    throws RemoteException;

  /**
   * Both joint-detail checks return JointHolder arrays built from a PMJBPolicyDetails. The modify
   * variant is a separate remote call.
   */
  JointHolder[] validatejointDetail( PMJBPolicyDetails paramPMJBPolicyDetails )
    throws RemoteException;

  JointHolder[] validateModifyJointDetail( PMJBPolicyDetails paramPMJBPolicyDetails )
    throws RemoteException;

  /**
   * Takes a String and a PMJBPolicyDetails, unlike the other row counts, which take Strings only.
   */
  int jointHolderRowCount( String paramString, PMJBPolicyDetails paramPMJBPolicyDetails )
    throws RemoteException;

  void validateAccountPMJB( PMJBPolicyDetails paramPMJBPolicyDetails )
    throws RemoteException;

  PMJBPolicyDetails validateJointAccountPMJB( JointHolder paramJointHolder, PMJBPolicyDetails paramPMJBPolicyDetails )
    throws RemoteException;

  String fetchAdharCardNo( AccountKey paramAccountKey )
    throws RemoteException;

  /**
   * Takes a single AtalPentionPolicyMaster and has no int arguments, so whatever array the bean
   * builds comes back whole.
   */
  AtalPentionPolicyMaster[] getATALMasterRecords( AtalPentionPolicyMaster paramAtalPentionPolicyMaster )
    throws RemoteException;

  AtalPentionPolicyMaster fetchAccountDetails( AtalPentionPolicyMaster paramAtalPentionPolicyMaster )
    throws RemoteException;

  /**
   * The Date argument is java.sql.Date, as in callReplicateDataProc and updatePranStatus. The
   * result is a double.
   */
  double getAtalPensionInstAmount( Date paramDate, String paramString, double paramDouble )
    throws RemoteException;

  String getAtalPensionPranNumber( String paramString )
    throws RemoteException;

  void updatePranStatus( String paramString1, String paramString2, Date paramDate, boolean paramBoolean )
    throws RemoteException;

  /**
   * Takes no arguments and returns an int.
   */
  int fetchMaxSequenceNo()
    throws RemoteException;

  int fetchCustomeMessagesMaster( int paramInt )
    throws RemoteException;

  String fetchSuperViserDesc( String paramString1, String paramString2, String paramString3 )
    throws RemoteException;

  String fetchAreaIDDesc( String paramString1, String paramString2, String paramString3 )
    throws RemoteException;

  String fetchAgentName( String paramString1, String paramString2, String paramString3 )
    throws RemoteException;

  /**
   * Four Strings and no AuditTrail. updateAreaName below instead takes an AreaMaster object.
   */
  void updateAreaMaster( String paramString1, String paramString2, String paramString3, String paramString4 )
    throws RemoteException;

  AreaMaster fetchAreaMaster( String paramString1, String paramString2, String paramString3 )
    throws RemoteException;

  NachAccountMasterOAC[] fetchNachAccttMasterOACRecords( String paramString1, int paramInt1, int paramInt2, NachAccountMasterOAC paramNachAccountMasterOAC, String paramString2 )
    throws RemoteException;

  /**
   * Takes a single NachAccountMasterOAC with no previous instance and no AuditTrail.
   */
  void updateNachAccountMasterOAC( NachAccountMasterOAC paramNachAccountMasterOAC )
    throws RemoteException;

  String fetchSuperViserId( String paramString1, String paramString2, String paramString3 )
    throws RemoteException;

  /**
   * Despite the isExist prefix, these return void, not a boolean. A caller learns the outcome only
   * from a normal return or an exception, as with validateAgentId.
   */
  void isExistAreaId( String paramString1, String paramString2, String paramString3 )
    throws RemoteException;

  void isExistAgentId( String paramString1, String paramString2, String paramString3 )
    throws RemoteException;

  void isExistGroupId( String paramString1, String paramString2, String paramString3 )
    throws RemoteException;

  void validateAgentId( String paramString1, String paramString2, String paramString3, String paramString4 )
    throws RemoteException;

  void updateAreaName( AreaMaster paramAreaMaster )
    throws RemoteException;

  /**
   * The CustomerKycDocument fetch takes one String and two ints, and customerKycDocumentRowCount
   * takes that String alone.
   */
  CustomerKycDocument[] fetchCustomerKycDocument( String paramString, int paramInt1, int paramInt2 )
    throws RemoteException;

  void addCustomerKycDocument( CustomerKycDocument paramCustomerKycDocument, AuditTrail paramAuditTrail )
    throws RemoteException;

  void modifyCustomerKycDocument( CustomerKycDocument paramCustomerKycDocument1, CustomerKycDocument paramCustomerKycDocument2, AuditTrail paramAuditTrail )
    throws RemoteException;

  void deleteCustomerKycDocument( CustomerKycDocument paramCustomerKycDocument, AuditTrail paramAuditTrail )
    throws RemoteException;

  int customerKycDocumentRowCount( String paramString )
    throws RemoteException;

  CustomerKycDocument getCustomerKycDocumentDesc( CustomerKycDocument paramCustomerKycDocument )
    throws RemoteException;

  /**
   * Overloaded by argument count: one String returns an array, two Strings return a single
   * KycDocumentType.
   */
  KycDocumentType[] fetchKycDocumentType( String paramString )
    throws RemoteException;

  KycDocumentType fetchKycDocumentType( String paramString1, String paramString2 )
    throws RemoteException;

  /**
   * Takes only the RtNeRejectionCode, with no AuditTrail.
   */
  void deleteRtNeRejectionCode( RtNeRejectionCode paramRtNeRejectionCode )
    throws RemoteException;
}
