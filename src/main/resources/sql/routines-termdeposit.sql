-- Stored routines of the term deposits module, written from their callers. Re-runnable.
DELIMITER //

-- Months between interest dues of a TD payment mode (M, Q, H, Y as TermDepositMgrEJB and
-- AccountOtherTransHelper.getTermDepositInfo read them); 0 for payment on maturity or none.
CREATE OR REPLACE FUNCTION DMSF_TDPAYMONTHS(pMode IN VARCHAR2) RETURN NUMBER DETERMINISTIC
IS
BEGIN
  RETURN CASE UPPER(TRIM(pMode)) WHEN 'M' THEN 1 WHEN 'Q' THEN 3 WHEN 'H' THEN 6 WHEN 'Y' THEN 12 ELSE 0 END;
END;
//

-- Next interest due date of a TD (TermDepositMgrEJB.getTdDate, for changeAsOnDate): the first
-- date after the installments-till date (the branch's current day), stepping from the open date
-- by the account's payment mode (else the scheme's interest posting frequency), not beyond the
-- maturity date; the maturity date when interest is paid on maturity.
CREATE OR REPLACE FUNCTION DMSF_GETTDDATE(pDepositFreq IN VARCHAR2, pPostingFreq IN VARCHAR2,
  pCompounding IN VARCHAR2, pOpenDeposit IN VARCHAR2, pCalcFreq IN VARCHAR2, pPayOn IN VARCHAR2,
  pPayMode IN VARCHAR2, pOpenDate IN DATE, pTillDate IN DATE, pYearStart IN DATE, pYearEnd IN DATE,
  pMatDate IN DATE, pFromDate IN DATE) RETURN DATE
IS
  vMonths NUMBER := DMSF_TDPAYMONTHS(NVL(NULLIF(TRIM(pPayMode), ''), pPostingFreq));
  vDue DATE := pFromDate;
  vSteps NUMBER := 1;
BEGIN
  IF vMonths = 0 OR pFromDate IS NULL THEN
    RETURN pMatDate;
  END IF;
  WHILE vDue <= pTillDate LOOP
    vDue := ADD_MONTHS(pFromDate, vMonths * vSteps);
    vSteps := vSteps + 1;
  END LOOP;
  IF pMatDate IS NOT NULL AND vDue > pMatDate THEN
    RETURN pMatDate;
  END IF;
  RETURN vDue;
END;
//

-- Interest diary of a TD (IAccountMgr.getTdIntDiaryCreation, after a TD is opened, renewed or
-- changed): the unposted TDINTRSTDIARY rows of the account are written again, one per interest
-- due from the execution date to maturity (a posted due kept as it is), stepping from the open date by the payment mode
-- (one row at maturity for payment on maturity), each with its days and interest
-- principal x rate x days / 36500, credited to the account of the TD's interest SI if any.
CREATE OR REPLACE PROCEDURE DMSP_TDINTDIARYCREATION(pBank IN VARCHAR2, pBranch IN VARCHAR2, pModule IN VARCHAR2,
  pScheme IN VARCHAR2, pAcctIsn IN NUMBER, pExecDate IN DATE, pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
  vAcctNo ACCOUNTMASTER.ACCOUNTNO%TYPE;
  vOpen DATE;
  vMat DATE;
  vMode VARCHAR2(10);
  vAmount NUMBER;
  vRate NUMBER;
  vMonths NUMBER;
  vFrom DATE;
  vDue DATE;
  vSteps NUMBER := 1;
  vCount NUMBER;
  vSiIsn NUMBER;
BEGIN
  SELECT COUNT(*) INTO vCount FROM ACCOUNTMASTER WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn;
  IF vCount = 0 THEN
    pCode := -1;
    pMsg := 'ACCOUNT NOT FOUND';
    RETURN;
  END IF;
  SELECT MAX(SIACCOUNTISN) INTO vSiIsn FROM TDINTRSTSIDETAIL WHERE ACCOUNTISN = pAcctIsn AND NVL(CASHSI, 'N') <> 'Y';
  SELECT ACCOUNTNO, OPENDATE, MATURITYDATE, TDPAYMENTMODE, NVL(PRNCPLAMTLOCAL, 0), NVL(INTERESTRATE, 0)
    INTO vAcctNo, vOpen, vMat, vMode, vAmount, vRate
    FROM ACCOUNTMASTER WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn;
  DELETE FROM TDINTRSTDIARY WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn AND NVL(POSTEDFLAG, 'N') <> 'Y';
  vMonths := DMSF_TDPAYMONTHS(vMode);
  vFrom := vOpen;
  LOOP
    IF vMonths = 0 THEN
      vDue := vMat;
    ELSE
      vDue := ADD_MONTHS(vOpen, vMonths * vSteps);
      IF vMat IS NOT NULL AND vDue > vMat THEN
        vDue := vMat;
      END IF;
    END IF;
    EXIT WHEN vDue IS NULL OR vDue <= vFrom;
    SELECT COUNT(*) INTO vCount FROM TDINTRSTDIARY
      WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn AND DUEDATEOFINTEREST = vDue;
    IF vDue > pExecDate AND vCount = 0 THEN
      INSERT INTO TDINTRSTDIARY (DUEDATEOFINTEREST, BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, INTERESTDAYS,
          INTERESTAMOUNT, POSTEDFLAG, CRBANK, CRBRANCH, CRMODULE, CRSCHEME, CRACCOUNTNO, CRACCOUNTISN)
        SELECT vDue, pBank, pBranch, pModule, pScheme, vAcctNo, pAcctIsn, DATEDIFF(vDue, vFrom),
            ROUND(vAmount * vRate * DATEDIFF(vDue, vFrom) / 36500, 2), 'N',
            MAX(S.SIBANK), MAX(S.SIBRANCH), MAX(S.SIMODULE), MAX(S.SISCHEME), MAX(S.SIACCOUNTNO), vSiIsn
          FROM TDINTRSTSIDETAIL S WHERE S.ACCOUNTISN = pAcctIsn AND S.SIACCOUNTISN = vSiIsn HAVING COUNT(*) > 0
        UNION ALL
        SELECT vDue, pBank, pBranch, pModule, pScheme, vAcctNo, pAcctIsn, DATEDIFF(vDue, vFrom),
            ROUND(vAmount * vRate * DATEDIFF(vDue, vFrom) / 36500, 2), 'N', NULL, NULL, NULL, NULL, NULL, NULL
          FROM DUAL WHERE vSiIsn IS NULL;
    END IF;
    EXIT WHEN vMonths = 0 OR vDue = vMat OR vMat IS NULL;
    vFrom := vDue;
    vSteps := vSteps + 1;
  END LOOP;
  pCode := 0;
  pMsg := 'SUCCESS';
END;
//

-- Rate of a term deposit from TDINTERESTRATES, as MaturityCtlrEJB.getInterestInfo reads it: the
-- bank's rows of the interest category (and of the module, where the row names one) whose months
-- ('M') or days (other units) range holds the period, from an amount not above the deposit and
-- effective on or before the date; the latest effective date first, then the lowest from-amount.
-- The premature and discount flags of the callers select no other rate table here.
CREATE OR REPLACE FUNCTION DMSF_GETTDINTERESTRATE(pBank IN VARCHAR2, pBranch IN VARCHAR2, pModule IN VARCHAR2,
  pCategory IN VARCHAR2, pUnit IN VARCHAR2, pPeriod IN NUMBER, pAmount IN NUMBER, pDate IN DATE,
  pPremature IN VARCHAR2, pDiscount IN VARCHAR2) RETURN NUMBER
IS
BEGIN
  FOR R IN (SELECT INTERESTRATE FROM TDINTERESTRATES
      WHERE BANK = pBank AND INTERESTCATEGORY = pCategory AND NVL(MODULE, pModule) = pModule
        AND NVL(FROMAMOUNT, 0) <= pAmount AND EFFECTIVEDATE <= pDate
        AND ((pUnit = 'M' AND MONTHSFROM <= pPeriod AND MONTHSTO >= pPeriod)
          OR (NVL(pUnit, 'D') <> 'M' AND DAYSFROM <= pPeriod AND DAYSTO >= pPeriod))
      ORDER BY EFFECTIVEDATE DESC, FROMAMOUNT ASC) LOOP
    RETURN NVL(R.INTERESTRATE, 0);
  END LOOP;
  RETURN 0;
END;
//

-- The pending voucher of a TD transaction of an account (VOUCHERHEADER of the type without
-- officer) authorised ('A') or rejected ('R'): its transfer and cash batches are posted or
-- rejected through DMSP_AUTHORISETXN, then the voucher gets the officer, or is dropped when
-- rejected. -1 when there is no such voucher or a posting refuses.
CREATE OR REPLACE PROCEDURE DMSP_AUTHTDVOUCHER(pBank IN VARCHAR2, pBranch IN VARCHAR2, pDate IN DATE,
  pAction IN VARCHAR2, pUser IN VARCHAR2, pAcctIsn IN NUMBER, pType IN VARCHAR2, pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
  vCount NUMBER;
  vXfr NUMBER;
  vCash NUMBER;
  vAction VARCHAR2(1) := CASE WHEN pAction = 'R' THEN 'R' ELSE 'A' END;
BEGIN
  SELECT COUNT(*), MAX(XFRBATCHNO), MAX(CASHBATCHNO) INTO vCount, vXfr, vCash FROM VOUCHERHEADER
    WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn AND TXNTYPE = pType AND NVL(OFFICERID, ' ') = ' ';
  IF vCount = 0 THEN
    pCode := -1;
    pMsg := 'NO VOUCHER TO AUTHORISE';
    RETURN;
  END IF;
  pCode := 0;
  pMsg := 'SUCCESS';
  SELECT COUNT(*) INTO vCount FROM TRANSFERHEADER WHERE BANK = pBank AND BRANCH = pBranch AND BATCHNO = vXfr AND BATCHCREATEDATE = pDate;
  IF NVL(vXfr, 0) > 0 AND vCount > 0 THEN
    DMSP_AUTHORISETXN(pBank, pBranch, pDate, vAction, pUser, vXfr, 'T', NULL, pCode, pMsg);
    IF pCode = -1 THEN
      RETURN;
    END IF;
  END IF;
  SELECT COUNT(*) INTO vCount FROM CASHTXNBATCHHDR WHERE BANK = pBank AND BRANCH = pBranch AND BATCHNO = vCash AND TXNDATE = pDate;
  IF NVL(vCash, 0) > 0 AND vCount > 0 THEN
    DMSP_AUTHORISETXN(pBank, pBranch, pDate, vAction, pUser, vCash, 'C', NULL, pCode, pMsg);
    IF pCode = -1 THEN
      RETURN;
    END IF;
  END IF;
  IF vAction = 'A' THEN
    UPDATE VOUCHERHEADER SET OFFICERID = pUser
      WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn AND TXNTYPE = pType AND NVL(OFFICERID, ' ') = ' ';
  ELSE
    DELETE FROM VOUCHERHEADER
      WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn AND TXNTYPE = pType AND NVL(OFFICERID, ' ') = ' ';
  END IF;
  pCode := 0;
  pMsg := 'SUCCESS';
END;
//

-- Premature closure of a TD authorised ('A') or rejected ('R') (AccountClosingEJBHelper
-- .callAuthTDPrematureClose; DDAccountClosingCtlrEJB through template 9098): the closure voucher
-- (type 'P') is posted as DMSP_AUTHTDVOUCHER does; authorised, the account stays closed on the
-- date and its closing register gets the officer; rejected, the account is live again and its
-- pending closing register dropped.
CREATE OR REPLACE PROCEDURE DMSP_AUTHTDPREMATURECLOSE(pBank IN VARCHAR2, pBranch IN VARCHAR2, pDate IN DATE,
  pAction IN VARCHAR2, pUser IN VARCHAR2, pAcctIsn IN NUMBER, pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
BEGIN
  DMSP_AUTHTDVOUCHER(pBank, pBranch, pDate, pAction, pUser, pAcctIsn, 'P', pCode, pMsg);
  IF pCode = -1 THEN
    RETURN;
  END IF;
  IF pAction = 'R' THEN
    UPDATE ACCOUNTMASTER SET ACCOUNTSTATUS = 'L', CLOSINGDATE = NULL
      WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn;
    DELETE FROM ACCLOSERGSTR WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn AND NVL(OFFICERID, ' ') = ' ';
  ELSE
    UPDATE ACCOUNTMASTER SET ACCOUNTSTATUS = 'C', CLOSINGDATE = pDate, OFFICERID = pUser
      WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn;
    UPDATE ACCLOSERGSTR SET OFFICERID = pUser
      WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn AND NVL(OFFICERID, ' ') = ' ';
  END IF;
END;
//

-- Part withdrawal of a TD authorised ('A') or rejected ('R') (TDPartWithdrawalCtlrEJB
-- .authTDPartWithdrawal): its voucher (type 'A', TDPartWithdrawalCtlrEJB.insertVoucherHeader) is
-- posted or rejected as DMSP_AUTHTDVOUCHER does; authorised, the deposit's principal follows the
-- balance left after the withdrawal.
CREATE OR REPLACE PROCEDURE DMSP_AUTHTDPARTWITHDRAWAL(pBank IN VARCHAR2, pBranch IN VARCHAR2, pDate IN DATE,
  pAction IN VARCHAR2, pUser IN VARCHAR2, pAcctIsn IN NUMBER, pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
BEGIN
  DMSP_AUTHTDVOUCHER(pBank, pBranch, pDate, pAction, pUser, pAcctIsn, 'A', pCode, pMsg);
  IF pCode = -1 THEN
    RETURN;
  END IF;
  IF pAction <> 'R' THEN
    UPDATE ACCOUNTMASTER SET PRNCPLAMTLOCAL = LEAST(NVL(PRNCPLAMTLOCAL, 0), NVL(LOCALLEDGERBALANCE, 0))
      WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn;
  END IF;
END;
//

-- Closure of the savings fixed (flexi) units of an account (ITermDepositMgr.closeSaviFixAcctUnits,
-- after the chosen units of its base TD account were tagged 'C'): each tagged open unit of the base
-- TD (SAVIFIXSUBAC, by the account's BASEACCOUNTISN) earns the TD rate for the days it ran
-- (DMSF_GETTDINTERESTRATE on its amount from its open date), less the premature penal rate
-- (PREMATUREPENAL) where the scheme's unit parameters apply it (SAVIFIXUNITPARA.PENALINTAPPL 'Y')
-- and the unit is closed before its maturity: interest = amount x rate x days / 36500. The unit
-- records its withdrawal amount, rate and interest; the transfer batch given debits the base TD
-- with the units' amount and the scheme's interest account (SCHEMEDEFINITIONS.INTAC*) with the
-- interest, and credits the account with both; a voucher (type 'F') on the base TD holds the batch
-- for DMSP_FLEXIUNITCLOSUREAUTH. The lines take their accounts' currency (DMSP_ADDTRFLINE); the
-- currency passed, the year dates and the close-all flag are not used here.
CREATE OR REPLACE PROCEDURE DMSP_FLEXIUNITCLOSURE(pBank IN VARCHAR2, pBranch IN VARCHAR2, pCurrency IN VARCHAR2,
  pDate IN DATE, pYearBegin IN DATE, pYearEnd IN DATE, pAcctIsn IN NUMBER, pBatch IN NUMBER, pAll IN VARCHAR2,
  pUser IN VARCHAR2, pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
  vBaseIsn NUMBER;
  vCount NUMBER;
  vDays NUMBER;
  vRate NUMBER;
  vPenal NUMBER;
  vPenalAppl VARCHAR2(10);
  vInt NUMBER;
  vTotAmt NUMBER := 0;
  vTotInt NUMBER := 0;
  vTd ACCOUNTMASTER%ROWTYPE;
  vSb ACCOUNTMASTER%ROWTYPE;
  vGlModule VARCHAR2(255);
  vGlScheme VARCHAR2(255);
  vGlNo VARCHAR2(255);
  vGlIsn NUMBER;
  CURSOR cUnits(cIsn NUMBER) IS
    SELECT UNITNO, UNITOPENDATE, UNITMATURITYDT, NVL(UNITAMT, 0) UNITAMT FROM SAVIFIXSUBAC
      WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = cIsn AND TAGSTATUS = 'C' AND NVL(UNITSTATUS, ' ') <> 'C';
BEGIN
  SELECT COUNT(*), MAX(BASEACCOUNTISN) INTO vCount, vBaseIsn FROM ACCOUNTMASTER
    WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn;
  IF vCount = 0 OR vBaseIsn IS NULL THEN
    pCode := -1;
    pMsg := 'NO SAVINGS FIXED ACCOUNT';
    RETURN;
  END IF;
  SELECT * INTO vSb FROM ACCOUNTMASTER WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn;
  SELECT * INTO vTd FROM ACCOUNTMASTER WHERE BANK = pBank AND ACCOUNTISN = vBaseIsn;
  SELECT MAX(PENALINTAPPL) INTO vPenalAppl FROM SAVIFIXUNITPARA
    WHERE BANK = pBank AND BRANCH = pBranch AND MODULE = vTd.MODULE AND SCHEME = vTd.SCHEME;
  FOR U IN cUnits(vBaseIsn) LOOP
    vDays := DATEDIFF(pDate, U.UNITOPENDATE);
    vRate := DMSF_GETTDINTERESTRATE(pBank, pBranch, vTd.MODULE, vTd.CATEGORY, 'D', vDays, U.UNITAMT, U.UNITOPENDATE, 'Y', 'N');
    IF NVL(vPenalAppl, 'N') = 'Y' AND (U.UNITMATURITYDT IS NULL OR pDate < U.UNITMATURITYDT) THEN
      vPenal := NULL;
      FOR P IN (SELECT INTERESTRATE FROM PREMATUREPENAL
          WHERE BANK = pBank AND BRANCH = pBranch AND DAYSFROM <= vDays AND DAYSTO >= vDays
            AND NVL(AMOUNTFROM, 0) <= U.UNITAMT AND EFFECTIVEDATE <= U.UNITOPENDATE
          ORDER BY EFFECTIVEDATE DESC) LOOP
        IF vPenal IS NULL THEN
          vPenal := NVL(P.INTERESTRATE, 0);
        END IF;
      END LOOP;
      vRate := vRate - NVL(vPenal, 0);
    END IF;
    vInt := ROUND(U.UNITAMT * vRate * vDays / 36500, 2);
    UPDATE SAVIFIXSUBAC SET UNITWITHAMT = U.UNITAMT, UNITWITHROI = vRate, UNITWITHINTAMT = vInt
      WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = vBaseIsn AND UNITNO = U.UNITNO;
    vTotAmt := vTotAmt + U.UNITAMT;
    vTotInt := vTotInt + vInt;
  END LOOP;
  IF vTotAmt = 0 THEN
    pCode := -1;
    pMsg := 'NO UNITS MARKED FOR CLOSURE';
    RETURN;
  END IF;
  SELECT MAX(G.MODULE), MAX(G.SCHEME), MAX(G.ACCOUNTNO), MAX(G.ACCOUNTISN) INTO vGlModule, vGlScheme, vGlNo, vGlIsn
    FROM SCHEMEDEFINITIONS S, GENERALLEDGER G
    WHERE S.BANK = pBank AND S.BRANCH = pBranch AND S.MODULE = vTd.MODULE AND S.SCHEME = vTd.SCHEME
      AND G.BANK = S.BANK AND G.BRANCH = S.BRANCH AND G.MODULE = S.INTACMODULE AND G.SCHEME = S.INTACSCHEME AND G.ACCOUNTNO = S.INTACCOUNTNO;
  DMSP_ADDTRFHEADER(pBank, pBranch, pBatch, pDate, pUser);
  DMSP_ADDTRFLINE(pBank, pBranch, pBatch, pDate, 'TRDR', vTd.MODULE, vTd.SCHEME, vTd.ACCOUNTNO, vBaseIsn, vTotAmt, 'FLEXI UNITS CLOSED', pUser);
  IF vTotInt <> 0 AND vGlIsn IS NOT NULL THEN
    DMSP_ADDTRFLINE(pBank, pBranch, pBatch, pDate, 'TRDR', vGlModule, vGlScheme, vGlNo, vGlIsn, vTotInt,
      'INTEREST ON FLEXI UNITS ' || vTd.ACCOUNTNO, pUser);
  END IF;
  DMSP_ADDTRFLINE(pBank, pBranch, pBatch, pDate, 'TRCR', vSb.MODULE, vSb.SCHEME, vSb.ACCOUNTNO, pAcctIsn, vTotAmt + vTotInt,
    'FLEXI UNITS CLOSED ' || vTd.ACCOUNTNO, pUser);
  INSERT INTO VOUCHERHEADER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERID, INTERESTAMOUNT, PAYABLEAMT,
      EFFECTIVEDATE, USERID, TXNTYPE, PAYMENTMODE, XFRBATCHNO)
    VALUES (pBank, pBranch, vTd.MODULE, vTd.SCHEME, vTd.ACCOUNTNO, vBaseIsn, vTd.CUSTOMERID, vTotInt, vTotAmt + vTotInt,
      pDate, pUser, 'F', 'T', pBatch);
  pCode := 0;
  pMsg := 'SUCCESS';
END;
//

-- Closure of the flexi units of an account authorised or rejected ('R' or 'N' as the status)
-- (ITermDepositMgr.modifySaviFixAcctClosureStatus): the base TD's closure voucher (type 'F') is
-- posted or rejected as DMSP_AUTHTDVOUCHER does; authorised, the tagged units are closed on the
-- date; rejected, their tag and withdrawal figures are cleared. The batch passed is the voucher's.
CREATE OR REPLACE PROCEDURE DMSP_FLEXIUNITCLOSUREAUTH(pBank IN VARCHAR2, pBranch IN VARCHAR2, pDate IN DATE,
  pAcctIsn IN NUMBER, pBatch IN NUMBER, pUser IN VARCHAR2, pStatus IN VARCHAR2, pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
  vBaseIsn NUMBER;
  vReject BOOLEAN := pStatus IN ('R', 'N');
BEGIN
  SELECT MAX(BASEACCOUNTISN) INTO vBaseIsn FROM ACCOUNTMASTER WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn;
  DMSP_AUTHTDVOUCHER(pBank, pBranch, pDate, CASE WHEN vReject THEN 'R' ELSE 'A' END, pUser, vBaseIsn, 'F', pCode, pMsg);
  IF pCode = -1 THEN
    RETURN;
  END IF;
  IF vReject THEN
    UPDATE SAVIFIXSUBAC SET TAGSTATUS = NULL, UNITWITHAMT = 0, UNITWITHROI = 0, UNITWITHINTAMT = 0
      WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = vBaseIsn AND TAGSTATUS = 'C' AND NVL(UNITSTATUS, ' ') <> 'C';
  ELSE
    UPDATE SAVIFIXSUBAC SET UNITSTATUS = 'C', UNITCLOSEDATE = pDate
      WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = vBaseIsn AND TAGSTATUS = 'C' AND NVL(UNITSTATUS, ' ') <> 'C';
  END IF;
END;
//

-- TDS on an interest amount of an account (AccountClosingEJBHelper.fetchTdsAmount, CalculateCtlrEJB
-- .calTDSAmount through templates 3080 and 9198): the customer's TDS record of the branch's
-- financial year (CUSTIDFORTDS; none or tax exempted: no TDS) gives the category; the category's
-- rates effective on the date (TDSRATEMASTER) apply once the customer's interest paid and payable
-- with this amount passes the threshold: amount x TDS rate / 100, the rate without PAN when the
-- customer has no PAN, as CalculateCtlrEJB.getCalculatedTDSAmount chooses. The gross flag, the
-- date of birth and the simulate flag change nothing here.
CREATE OR REPLACE FUNCTION DMSF_GETTDSAMOUNT(pBank IN VARCHAR2, pBranch IN VARCHAR2, pAcctIsn IN NUMBER, pDate IN DATE,
  pInterest IN NUMBER, pGross IN VARCHAR2, pBirth IN DATE, pSimulate IN VARCHAR2) RETURN NUMBER
IS
  vCustIsn NUMBER;
  vCustId VARCHAR2(255);
  vYear NUMBER;
  vCategory VARCHAR2(255);
  vExempt VARCHAR2(10);
  vPaid NUMBER;
  vRate NUMBER;
  vNoPanRate NUMBER;
  vThreshold NUMBER;
  vPan VARCHAR2(255);
BEGIN
  SELECT MAX(CUSTOMERISN), MAX(CUSTOMERID) INTO vCustIsn, vCustId FROM ACCOUNTMASTER WHERE BANK = pBank AND ACCOUNTISN = pAcctIsn;
  SELECT NVL(MAX(EXTRACT(YEAR FROM YEARBEGINDATE)), EXTRACT(YEAR FROM pDate)) INTO vYear FROM BRANCHPARAMETERS
    WHERE BANK = pBank AND BRANCH = pBranch;
  SELECT MAX(TDSCATEGORY), MAX(TAXEXEMPTED), MAX(NVL(CUSTINTPDANDPYBL, 0)) INTO vCategory, vExempt, vPaid FROM CUSTIDFORTDS
    WHERE BANK = pBank AND CUSTOMERISN = vCustIsn AND FINANCIALYEAR = vYear;
  IF vCategory IS NULL OR NVL(vExempt, 'N') = 'Y' OR NVL(pInterest, 0) <= 0 THEN
    RETURN 0;
  END IF;
  SELECT MAX(TDSRATE), MAX(WOPANTDSRATE), MAX(NVL(THRESHOLDLMT, 0)) INTO vRate, vNoPanRate, vThreshold FROM TDSRATEMASTER
    WHERE BANK = pBank AND TDSCATEGORY = vCategory AND EFFECTIVEDATE =
      (SELECT MAX(EFFECTIVEDATE) FROM TDSRATEMASTER WHERE BANK = pBank AND TDSCATEGORY = vCategory AND EFFECTIVEDATE <= pDate);
  IF vRate IS NULL OR vPaid + pInterest <= vThreshold THEN
    RETURN 0;
  END IF;
  SELECT MAX(PANGIRNO) INTO vPan FROM CUSTOMER WHERE BANK = pBank AND CUSTOMERID = vCustId;
  RETURN ROUND(pInterest * CASE WHEN NVL(TRIM(vPan), ' ') = ' ' THEN NVL(vNoPanRate, vRate) ELSE vRate END / 100, 2);
END;
//

-- Interest payment of a TD authorised ('A') or rejected ('R') (ITermDepositMgr
-- .authRejectTDIntPayMark): its voucher (type 'T') is posted or rejected as DMSP_AUTHTDVOUCHER
-- does; authorised, the interest moves from payable to paid on the account, charged on the date.
CREATE OR REPLACE PROCEDURE DMSP_AUTHTDINTPMNTMARK(pBank IN VARCHAR2, pBranch IN VARCHAR2, pDate IN DATE,
  pFlag IN VARCHAR2, pUser IN VARCHAR2, pAcctIsn IN NUMBER, pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
  vAmount NUMBER;
BEGIN
  SELECT MAX(NVL(INTERESTPAYABLE, PAYABLEAMT)) INTO vAmount FROM VOUCHERHEADER
    WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn AND TXNTYPE = 'T' AND NVL(OFFICERID, ' ') = ' ';
  DMSP_AUTHTDVOUCHER(pBank, pBranch, pDate, pFlag, pUser, pAcctIsn, 'T', pCode, pMsg);
  IF pCode = -1 THEN
    RETURN;
  END IF;
  IF pFlag = 'A' THEN
    UPDATE ACCOUNTMASTER SET INTPAIDLOCAL = NVL(INTPAIDLOCAL, 0) + NVL(vAmount, 0),
        INTPAYABLELOCAL = GREATEST(NVL(INTPAYABLELOCAL, 0) - NVL(vAmount, 0), 0), INTPAYCHARGEDDATE = pDate
      WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn;
  END IF;
END;
//

-- An exceptional transaction recorded (TDAccountClosingCtlrEJB.createExceptionalTxns,
-- TxnMgrEJB.callCreateExceptionalTxns): the transaction of the account (TRANSACTIONS by its number
-- and date, where there) is written to EXCEPTIONALTXNS under the exception code, with the amount
-- and the balance passed and the code's description (EXCEPTIONCODES).
CREATE OR REPLACE PROCEDURE DMSP_CREATEEXCPTXNS(pAcctIsn IN NUMBER, pTxnNo IN NUMBER, pDate IN DATE, pExCode IN VARCHAR2,
  pAmount IN NUMBER, pBalance IN NUMBER, pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
  vCount NUMBER;
BEGIN
  SELECT COUNT(*) INTO vCount FROM ACCOUNTMASTER WHERE ACCOUNTISN = pAcctIsn;
  IF vCount = 0 THEN
    pCode := -1;
    pMsg := 'ACCOUNT NOT FOUND';
    RETURN;
  END IF;
  INSERT INTO EXCEPTIONALTXNS (TXNNO, TXNDATE, ENTEREDTIME, BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, EXCEPTIONCODE,
      TXNAMOUNT, BLNCBFRATHRSN, INSTRUMENTTYPE, CHEQUENO, CHEQUEDATE, TXNINDICATOR, PARTICULARS, CLEARBALANCE, OPERATORID,
      OFFICERID, EXCEPTIONDESC, SERIES)
    SELECT pTxnNo, pDate, SYSDATE, A.BANK, A.BRANCH, A.MODULE, A.SCHEME, A.ACCOUNTNO, A.ACCOUNTISN, pExCode,
        pAmount, pBalance, T.INSTRUMENTTYPE, T.INSTRUMENTNO, T.INSTRUMENTDATE, T.TXNINDICATOR, T.PARTICULARS, A.LKLAVAILBAL,
        T.OPERATORID, T.OFFICERID, (SELECT MAX(DESCRIPTION) FROM EXCEPTIONCODES E WHERE E.BANK = A.BANK AND E.EXCEPTIONCODE = pExCode),
        T.SERIES
      FROM ACCOUNTMASTER A LEFT JOIN TRANSACTIONS T ON T.ACCOUNTISN = A.ACCOUNTISN AND T.TXNNO = pTxnNo AND T.ENTEREDDATE = pDate
      WHERE A.ACCOUNTISN = pAcctIsn;
  pCode := 0;
  pMsg := 'SUCCESS';
END;
//

-- Maturity value of a deposit (MaturityCtlrEJB.calMaturityValue through template 9182,
-- AccountMgrEJB.getMaturityValue), as MaturityCtlrEJB.getMaturityValue reckons it: the run is the
-- days from the open to the maturity date, in months of 30 days; with a compounding basis (M, Q, H,
-- Y: 1, 3, 6, 12 months) the principal grows by (1 + rate x months / 1200) for each whole
-- compounding period and earns simple interest for the days after the last one; without ('N' or
-- none) it earns simple interest for the whole run. A deposit paid in monthly instalments
-- ('M' as deposit frequency) sums each instalment's value for the months it runs. Interest is a
-- year of the days given (365 when none); the result is rounded by the scheme's rounding flag and
-- factor (DMSF_ROUNDING). The last-quarter, currency and premature values select no other rule.
CREATE OR REPLACE FUNCTION DMSF_MATCAL(pDepositFreq IN VARCHAR2, pCompounding IN VARCHAR2, pLastQtr IN VARCHAR2,
  pDaysInYear IN NUMBER, pUnit IN VARCHAR2, pPeriod IN NUMBER, pOpenDate IN DATE, pMatDate IN DATE, pRate IN NUMBER,
  pDefCurrency IN VARCHAR2, pBaseCurrency IN VARCHAR2, pPrincipal IN NUMBER, pPremature IN VARCHAR2,
  pPrematQtrCmpd IN VARCHAR2, pRndFlag IN VARCHAR2, pRndFactor IN NUMBER) RETURN NUMBER
IS
  vYear NUMBER := CASE WHEN NVL(pDaysInYear, 0) > 0 THEN pDaysInYear ELSE 365 END;
  vStep NUMBER := DMSF_TDPAYMONTHS(pCompounding);
  vDays NUMBER := DATEDIFF(pMatDate, pOpenDate);
  vMonths NUMBER;
  vValue NUMBER := 0;
  vRun NUMBER;
  vPeriods NUMBER;
BEGIN
  vMonths := CASE WHEN pUnit = 'M' THEN pPeriod ELSE FLOOR(vDays / 30) END;
  IF UPPER(TRIM(pDepositFreq)) = 'M' THEN
    FOR I IN 1 .. vMonths LOOP
      IF vStep > 0 THEN
        vValue := vValue + pPrincipal * POWER(1 + pRate * vStep / 1200, I / vStep);
      ELSE
        vValue := vValue + pPrincipal * (1 + pRate * I / 1200);
      END IF;
    END LOOP;
  ELSIF vStep > 0 THEN
    vPeriods := FLOOR(vMonths / vStep);
    vValue := pPrincipal * POWER(1 + pRate * vStep / 1200, vPeriods);
    vRun := vDays - DATEDIFF(ADD_MONTHS(pOpenDate, vPeriods * vStep), pOpenDate);
    IF vRun > 0 THEN
      vValue := vValue * (1 + pRate * vRun / (vYear * 100));
    END IF;
  ELSE
    vValue := pPrincipal * (1 + pRate * vDays / (vYear * 100));
  END IF;
  RETURN DMSF_ROUNDING(pRndFlag, pRndFactor, ROUND(vValue, 2));
END;
//

-- A date given as text, either 'dd-Mon-yyyy' (as CalculateCtlrEJB formats it) or 'yyyy-mm-dd'.
CREATE OR REPLACE FUNCTION DMSF_TEXTDATE(pText IN VARCHAR2) RETURN DATE DETERMINISTIC
IS
BEGIN
  IF pText REGEXP '^[0-9]{4}-' THEN
    RETURN STR_TO_DATE(SUBSTR(pText, 1, 10), '%Y-%m-%d');
  END IF;
  RETURN STR_TO_DATE(pText, '%d-%b-%Y');
END;
//

-- Interest of a deposit closed before maturity (CalculateCtlrEJB.calIntPreMat / calMatAmntPreMat
-- through template 3079): the maturity value (DMSF_MATCAL) of the run from the open date to the
-- closing date, at the rate given, less what was deposited (the amount, or for a deposit paid in
-- monthly instalments 'M' the amount for each month run).
CREATE OR REPLACE FUNCTION DMSF_CALINTPREMAT(pDepositFreq IN VARCHAR2, pCompounding IN VARCHAR2, pLastQtr IN VARCHAR2,
  pDaysInYear IN NUMBER, pOpenDate IN VARCHAR2, pToDate IN VARCHAR2, pRate IN NUMBER, pDefCurrency IN VARCHAR2,
  pBaseCurrency IN VARCHAR2, pAmount IN NUMBER) RETURN NUMBER
IS
  vOpen DATE := DMSF_TEXTDATE(pOpenDate);
  vTo DATE := DMSF_TEXTDATE(pToDate);
  vDays NUMBER := DATEDIFF(vTo, vOpen);
  vDeposited NUMBER := pAmount;
BEGIN
  IF UPPER(TRIM(pDepositFreq)) = 'M' THEN
    vDeposited := pAmount * FLOOR(vDays / 30);
  END IF;
  RETURN ROUND(DMSF_MATCAL(pDepositFreq, pCompounding, pLastQtr, pDaysInYear, 'D', vDays, vOpen, vTo, pRate,
    pDefCurrency, pBaseCurrency, pAmount, 'Y', 'N', NULL, 0) - vDeposited, 2);
END;
//

-- Whether TDS applies to an account's interest (CalculateCtlrEJB.caltdseligibility through
-- template 10491): 'Y' when DMSF_GETTDSAMOUNT finds TDS on the amount, 'N' otherwise.
CREATE OR REPLACE FUNCTION DMSF_CALTDSELIGIBILITY(pBank IN VARCHAR2, pBranch IN VARCHAR2, pAcctIsn IN NUMBER, pDate IN DATE,
  pInterest IN NUMBER, pClosure IN VARCHAR2, pOpenDate IN DATE, pUpdate IN VARCHAR2) RETURN VARCHAR2
IS
BEGIN
  IF DMSF_GETTDSAMOUNT(pBank, pBranch, pAcctIsn, pDate, pInterest, 'C', pOpenDate, 'Y') > 0 THEN
    RETURN 'Y';
  END IF;
  RETURN 'N';
END;
//

-- Liens marked on a TD authorised (ITermDepositMgr.lienAuthorisation): the account's liens awaiting
-- authorisation (LIENREGISTER status 'L' without officer) get the authoriser as officer, and the
-- note given as their remarks where one is given. -1 when none awaits.
CREATE OR REPLACE PROCEDURE DMSP_AUTHTDLIENNOTE(pBank IN VARCHAR2, pBranch IN VARCHAR2, pDate IN DATE,
  pNote IN VARCHAR2, pUser IN VARCHAR2, pAcctIsn IN NUMBER, pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
BEGIN
  UPDATE LIENREGISTER SET LIENOFFICERID = pUser, LIENREMARKS = NVL(NULLIF(TRIM(pNote), ''), LIENREMARKS)
    WHERE BANK = pBank AND ACCOUNTISN = pAcctIsn AND STATUS = 'L' AND NVL(LIENOFFICERID, ' ') = ' ';
  IF SQL%ROWCOUNT = 0 THEN
    pCode := -1;
    pMsg := 'NO LIEN PENDING FOR AUTHORISATION';
    RETURN;
  END IF;
  pCode := 0;
  pMsg := 'SUCCESS';
END;
//

-- Revoke of a lien of a TD authorised (ITermDepositMgr.lienRevokeAuthorisation, once per lien
-- chosen): the account's lien for the lien account, revoked at entry (REVOKEUSERID set) and not yet
-- authorised, becomes revoked ('R') with the authoriser as revoke officer and the remarks as its
-- reason where given; its amount leaves the account's LIENAMOUNT, and the account is no longer
-- liened when nothing is left. -1 when no such revoke awaits.
CREATE OR REPLACE PROCEDURE DMSP_AUTHTDLIENREVOKE(pBank IN VARCHAR2, pBranch IN VARCHAR2, pDate IN DATE,
  pRemarks IN VARCHAR2, pUser IN VARCHAR2, pAcctIsn IN NUMBER, pAmount IN NUMBER, pLienAcctIsn IN NUMBER,
  pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
BEGIN
  UPDATE LIENREGISTER SET STATUS = 'R', REVOKEOFFICERID = pUser, REVOKEDATE = NVL(REVOKEDATE, pDate),
      REVOKEREASON = NVL(NULLIF(TRIM(pRemarks), ''), REVOKEREASON)
    WHERE BANK = pBank AND ACCOUNTISN = pAcctIsn AND LIENACCOUNTISN = pLienAcctIsn AND STATUS = 'L'
      AND NVL(REVOKEUSERID, ' ') <> ' ' AND NVL(REVOKEOFFICERID, ' ') = ' ';
  IF SQL%ROWCOUNT = 0 THEN
    pCode := -1;
    pMsg := 'NO LIEN REVOKE PENDING FOR AUTHORISATION';
    RETURN;
  END IF;
  UPDATE ACCOUNTMASTER SET LIENAMOUNT = GREATEST(NVL(LIENAMOUNT, 0) - NVL(pAmount, 0), 0),
      LIENED = CASE WHEN NVL(LIENAMOUNT, 0) - NVL(pAmount, 0) > 0 THEN 'Y' ELSE 'N' END
    WHERE BANK = pBank AND ACCOUNTISN = pAcctIsn;
  pCode := 0;
  pMsg := 'SUCCESS';
END;
//

-- A TD receipt number change authorised ('A') or rejected (ITermDepositMgr.authTDReceiptNoChange,
-- TDModifyCtlrEJB.authTDRcptNoChange): the change entered (ITermDepositMgr.acctReceiptNoChange
-- gave the account the new number and recorded the old leaf in UNUSABLEINSTRHIST without officer)
-- gets the authoriser as officer; rejected, the account takes its old number back and the entry
-- is dropped. -1 when no change awaits.
CREATE OR REPLACE PROCEDURE DMSP_AUTHTDRECPTNUMMODIFY(pBank IN VARCHAR2, pBranch IN VARCHAR2, pDate IN DATE,
  pAction IN VARCHAR2, pUser IN VARCHAR2, pModule IN VARCHAR2, pScheme IN VARCHAR2, pAcctIsn IN NUMBER,
  pInstrCode IN VARCHAR2, pNewNo IN NUMBER, pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
  vCount NUMBER;
  vOldNo NUMBER;
BEGIN
  SELECT COUNT(*), MAX(INSTRUMENTNO) INTO vCount, vOldNo FROM UNUSABLEINSTRHIST
    WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn AND NVL(OFFICERID, ' ') = ' ';
  IF vCount = 0 THEN
    pCode := -1;
    pMsg := 'NO PENDING ENTRY FOUND FOR THIS ACCOUNT';
    RETURN;
  END IF;
  IF pAction = 'A' THEN
    UPDATE UNUSABLEINSTRHIST SET OFFICERID = pUser
      WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn AND NVL(OFFICERID, ' ') = ' ';
    UPDATE ACCOUNTMASTER SET TDRECEIPTNO = pNewNo WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn;
  ELSE
    UPDATE ACCOUNTMASTER SET TDRECEIPTNO = vOldNo WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn;
    DELETE FROM UNUSABLEINSTRHIST
      WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn AND NVL(OFFICERID, ' ') = ' ';
  END IF;
  pCode := 0;
  pMsg := 'SUCCESS';
END;
//

-- A TD's estimated interest for TDS brought in line with its terms after a change of rate, period
-- or as-on date (TdCdChangeCtlrEJB.doTransTDASONDATEChange and tdIntRateChange,
-- ITermDepositMgr.changeAsOnDate, IAccountMgr.updateTDPeriodChangeValues): the callers pass the
-- account ISN, the terms before (open date, amount, rate, unit, period) and the terms after; the
-- account's CUSTOMERACSFORTDS row of the branch's financial year (written when the customer has a
-- CUSTIDFORTDS record of the year and the account none) takes as estimated interest the
-- deposit's principal (PRNCPLAMTLOCAL; changeAsOnDate passes its discount rate in the amount's
-- place) x the rate after x the days of the deposit's run (open date after plus the period, in
-- months for unit 'M', else days) that fall in the financial year / 36500, and the customer's
-- CUSTIDFORTDS estimate is summed again from the rows. The terms before and the last two values
-- change nothing: the estimate is set, not moved, so a second call leaves it as it is. -1 when
-- the account is unknown.
CREATE OR REPLACE PROCEDURE DMSP_UPDINTDTLSINTDSTBL(pAcctIsn IN NUMBER, pOldOpen IN DATE, pOldAmount IN NUMBER,
  pOldRate IN NUMBER, pOldUnit IN VARCHAR2, pOldPeriod IN NUMBER, pOpen IN DATE, pAmount IN NUMBER, pRate IN NUMBER,
  pUnit IN VARCHAR2, pPeriod IN NUMBER, pOther1 IN NUMBER, pOther2 IN NUMBER, pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
  vAcct ACCOUNTMASTER%ROWTYPE;
  vCount NUMBER;
  vBegin DATE;
  vEnd DATE;
  vYear NUMBER;
  vMat DATE;
  vDays NUMBER;
  vInt NUMBER;
BEGIN
  SELECT COUNT(*) INTO vCount FROM ACCOUNTMASTER WHERE ACCOUNTISN = pAcctIsn;
  IF vCount = 0 THEN
    pCode := -1;
    pMsg := 'ACCOUNT NOT FOUND';
    RETURN;
  END IF;
  SELECT * INTO vAcct FROM ACCOUNTMASTER WHERE ACCOUNTISN = pAcctIsn LIMIT 1;
  SELECT MAX(YEARBEGINDATE), MAX(YEARENDDATE) INTO vBegin, vEnd FROM BRANCHPARAMETERS
    WHERE BANK = vAcct.BANK AND BRANCH = vAcct.BRANCH;
  vYear := EXTRACT(YEAR FROM vBegin);
  vMat := CASE WHEN pUnit = 'M' THEN ADD_MONTHS(pOpen, pPeriod) ELSE DATE_ADD(pOpen, INTERVAL NVL(pPeriod, 0) DAY) END;
  vDays := GREATEST(DATEDIFF(LEAST(vMat, DATE_ADD(vEnd, INTERVAL 1 DAY)), GREATEST(pOpen, vBegin)), 0);
  vInt := ROUND(NVL(vAcct.PRNCPLAMTLOCAL, 0) * NVL(pRate, 0) * vDays / 36500, 2);
  IF vYear IS NOT NULL THEN
    UPDATE CUSTOMERACSFORTDS SET ESTIMATEDINTEREST = vInt WHERE ACCOUNTISN = pAcctIsn AND FINANCIALYEAR = vYear;
    IF SQL%ROWCOUNT = 0 THEN
      INSERT INTO CUSTOMERACSFORTDS (BANK, BRANCH, CUSTOMERID, ACCOUNTISN, CUSTOMERISN, FINANCIALYEAR, TDSDEDUCTED,
          TDSRECOVERABLE, ESTIMATEDINTEREST, DATEOFENTRY, MODULE, SCHEME, ACCOUNTNO, INTPAID, INTPAYABLE)
        SELECT vAcct.BANK, vAcct.BRANCH, vAcct.CUSTOMERID, pAcctIsn, vAcct.CUSTOMERISN, vYear, 0, 0, vInt, SYSDATE,
            vAcct.MODULE, vAcct.SCHEME, vAcct.ACCOUNTNO, 0, 0
          FROM CUSTIDFORTDS WHERE BANK = vAcct.BANK AND CUSTOMERISN = vAcct.CUSTOMERISN AND FINANCIALYEAR = vYear
            AND vAcct.CUSTOMERID IS NOT NULL LIMIT 1;
    END IF;
    UPDATE CUSTIDFORTDS C SET CUSTESTIMTDINTRST = (SELECT NVL(SUM(ESTIMATEDINTEREST), 0) FROM CUSTOMERACSFORTDS A
        WHERE A.BANK = C.BANK AND A.CUSTOMERISN = C.CUSTOMERISN AND A.FINANCIALYEAR = C.FINANCIALYEAR)
      WHERE BANK = vAcct.BANK AND CUSTOMERISN = vAcct.CUSTOMERISN AND FINANCIALYEAR = vYear;
  END IF;
  pCode := 0;
  pMsg := 'SUCCESS';
END;
//

-- A TD's rate changed with TDS applicable (TdCdChangeCtlrEJB.tdIntRateChange and tdBatchIntRate
-- through template 9193, same values): its estimated interest for TDS set as
-- DMSP_UPDINTDTLSINTDSTBL does.
CREATE OR REPLACE PROCEDURE DMSP_TDINTRATECHANGE(pAcctIsn IN NUMBER, pOldOpen IN DATE, pOldAmount IN NUMBER,
  pOldRate IN NUMBER, pOldUnit IN VARCHAR2, pOldPeriod IN NUMBER, pOpen IN DATE, pAmount IN NUMBER, pRate IN NUMBER,
  pUnit IN VARCHAR2, pPeriod IN NUMBER, pOther1 IN NUMBER, pOther2 IN NUMBER, pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
BEGIN
  DMSP_UPDINTDTLSINTDSTBL(pAcctIsn, pOldOpen, pOldAmount, pOldRate, pOldUnit, pOldPeriod, pOpen, pAmount, pRate,
    pUnit, pPeriod, pOther1, pOther2, pCode, pMsg);
END;
//

-- TDS recovered on a TD interest payment reversed (ITermDepositMgr.doTDSRecoveredReversal, one
-- call per payment): the part of the TDS (TDS amount less the modified amount) goes back from the
-- branch's TDS payable head (BRANCHPARAMETERS.TDSPAYGLISN) to the account the interest was credited
-- to (TDINTPAYHIST.INTCRACCTISN, else the TD itself) in a transfer batch posted by
-- DMSP_AUTHORISETXN; the payment keeps the modified amount as its TDS, and the account's and the
-- customer's TDS deducted of the financial year (CUSTOMERACSFORTDS, CUSTIDFORTDS) fall by the part
-- reversed. -1 when the payment is not found, nothing is to be reversed or no TDS head is set.
CREATE OR REPLACE PROCEDURE DMSP_TDSREVERSE(pBank IN VARCHAR2, pBranch IN VARCHAR2, pModule IN VARCHAR2,
  pScheme IN VARCHAR2, pAcctNo IN VARCHAR2, pPayDate IN DATE, pTds IN NUMBER, pModTds IN NUMBER, pUser IN VARCHAR2,
  pDate IN DATE, pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
  vIsn NUMBER;
  vCustIsn NUMBER;
  vCount NUMBER;
  vCrIsn NUMBER;
  vAmt NUMBER := NVL(pTds, 0) - NVL(pModTds, 0);
  vGlIsn NUMBER;
  vGl GENERALLEDGER%ROWTYPE;
  vCr ACCOUNTMASTER%ROWTYPE;
  vBatch NUMBER;
  vYear NUMBER;
BEGIN
  SELECT MAX(ACCOUNTISN), MAX(CUSTOMERISN) INTO vIsn, vCustIsn FROM ACCOUNTMASTER
    WHERE BANK = pBank AND BRANCH = pBranch AND MODULE = pModule AND SCHEME = pScheme AND ACCOUNTNO = pAcctNo;
  SELECT COUNT(*), MAX(INTCRACCTISN) INTO vCount, vCrIsn FROM TDINTPAYHIST
    WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = vIsn AND INTPAYMENTDT = pPayDate;
  IF vIsn IS NULL OR vCount = 0 THEN
    pCode := -1;
    pMsg := 'INTEREST PAYMENT NOT FOUND';
    RETURN;
  END IF;
  IF vAmt <= 0 THEN
    pCode := -1;
    pMsg := 'NO TDS TO REVERSE';
    RETURN;
  END IF;
  SELECT MAX(TDSPAYGLISN), MAX(EXTRACT(YEAR FROM YEARBEGINDATE)) INTO vGlIsn, vYear FROM BRANCHPARAMETERS
    WHERE BANK = pBank AND BRANCH = pBranch;
  SELECT COUNT(*) INTO vCount FROM GENERALLEDGER WHERE BANK = pBank AND ACCOUNTISN = vGlIsn;
  IF vCount = 0 THEN
    pCode := -1;
    pMsg := 'TDS PAYABLE HEAD NOT DEFINED';
    RETURN;
  END IF;
  SELECT * INTO vGl FROM GENERALLEDGER WHERE BANK = pBank AND ACCOUNTISN = vGlIsn LIMIT 1;
  SELECT COUNT(*) INTO vCount FROM ACCOUNTMASTER WHERE ACCOUNTISN = vCrIsn;
  SELECT * INTO vCr FROM ACCOUNTMASTER WHERE ACCOUNTISN = CASE WHEN vCount > 0 THEN vCrIsn ELSE vIsn END LIMIT 1;
  vBatch := DMSF_NEXTBATCHNO(pBank, pBranch);
  DMSP_ADDTRFHEADER(pBank, pBranch, vBatch, pDate, pUser);
  DMSP_ADDTRFLINE(pBank, pBranch, vBatch, pDate, 'TRDR', vGl.MODULE, vGl.SCHEME, vGl.ACCOUNTNO, vGl.ACCOUNTISN, vAmt,
    'TDS REVERSED ' || pAcctNo, pUser);
  DMSP_ADDTRFLINE(pBank, pBranch, vBatch, pDate, 'TRCR', vCr.MODULE, vCr.SCHEME, vCr.ACCOUNTNO, vCr.ACCOUNTISN, vAmt, 'TDS REVERSED', pUser);
  DMSP_AUTHORISETXN(pBank, pBranch, pDate, 'A', pUser, vBatch, 'T', NULL, pCode, pMsg);
  IF pCode = -1 THEN
    RETURN;
  END IF;
  UPDATE TDINTPAYHIST SET TDSAMOUNT = pModTds
    WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = vIsn AND INTPAYMENTDT = pPayDate;
  UPDATE CUSTOMERACSFORTDS SET TDSDEDUCTED = GREATEST(NVL(TDSDEDUCTED, 0) - vAmt, 0)
    WHERE BANK = pBank AND ACCOUNTISN = vIsn AND FINANCIALYEAR = vYear;
  UPDATE CUSTIDFORTDS SET CUSTTDSDEDUCTED = GREATEST(NVL(CUSTTDSDEDUCTED, 0) - vAmt, 0)
    WHERE BANK = pBank AND CUSTOMERISN = vCustIsn AND FINANCIALYEAR = vYear;
  pCode := 0;
  pMsg := 'SUCCESS';
END;
//

-- The TD calculator (ITermDepositMgr.fetchInterestORDepositDetails): the rate of the interest
-- category for the period and amount on the date (DMSF_GETTDINTERESTRATE, the discount flag
-- given), and the maturity value of the deposit from the date over the period (DMSF_MATCAL: the
-- instalment frequency, and the compounding basis where interest is not paid out (payment mode
-- on maturity or none), else simple interest). With a deposit amount the interest is the
-- maturity value less what is deposited (the amount, or the amount for each month of an 'M'
-- instalment deposit); with only the total interest wanted, the deposit is the one that earns it
-- at the same rate. OUT: interest, deposit, maturity value. The scheme (passed empty), the mode of
-- operation and the TDS category change nothing here. Refused (an error) when neither amount is given.
CREATE OR REPLACE PROCEDURE DMSP_TDCALCULATOR(pBank IN VARCHAR2, pBranch IN VARCHAR2, pModule IN VARCHAR2,
  pScheme IN VARCHAR2, pCategory IN VARCHAR2, pUnit IN VARCHAR2, pPeriod IN NUMBER, pDate IN DATE, pDiscount IN VARCHAR2,
  pPayMode IN VARCHAR2, pInterestWanted IN NUMBER, pDepositGiven IN NUMBER, pOperation IN VARCHAR2, pTdsCategory IN VARCHAR2,
  pInstFreq IN VARCHAR2, pCompounding IN VARCHAR2, pLastQtr IN VARCHAR2, pDaysInYear IN NUMBER,
  pInterest OUT NUMBER, pDeposit OUT NUMBER, pMaturity OUT NUMBER)
IS
  vMat DATE := CASE WHEN pUnit = 'M' THEN ADD_MONTHS(pDate, pPeriod) ELSE DATE_ADD(pDate, INTERVAL NVL(pPeriod, 0) DAY) END;
  vCompounding VARCHAR2(10) := CASE WHEN DMSF_TDPAYMONTHS(pPayMode) = 0 THEN pCompounding ELSE 'N' END;
  vUnits NUMBER;
  vRate NUMBER;
  vValue NUMBER;
  vPerUnit NUMBER;
BEGIN
  IF NVL(pDepositGiven, 0) <= 0 AND NVL(pInterestWanted, 0) <= 0 THEN
    SIGNAL SQLSTATE '45000' SET MESSAGE_TEXT = 'DEPOSIT AMOUNT OR INTEREST REQUIRED';
  END IF;
  vUnits := CASE WHEN UPPER(TRIM(pInstFreq)) = 'M' THEN FLOOR(DATEDIFF(vMat, pDate) / 30) ELSE 1 END;
  IF NVL(pDepositGiven, 0) > 0 THEN
    pDeposit := pDepositGiven;
    vRate := DMSF_GETTDINTERESTRATE(pBank, pBranch, pModule, pCategory, pUnit, pPeriod, pDeposit, pDate, 'N', pDiscount);
  ELSE
    vRate := DMSF_GETTDINTERESTRATE(pBank, pBranch, pModule, pCategory, pUnit, pPeriod, 0, pDate, 'N', pDiscount);
    vPerUnit := DMSF_MATCAL(pInstFreq, vCompounding, pLastQtr, pDaysInYear, pUnit, pPeriod, pDate, vMat, vRate,
      NULL, NULL, 1000000, 'N', 'N', NULL, 0) / 1000000 - vUnits;
    IF vPerUnit <= 0 THEN
      SIGNAL SQLSTATE '45000' SET MESSAGE_TEXT = 'NO INTEREST RATE FOR THE PERIOD';
    END IF;
    pDeposit := ROUND(pInterestWanted / vPerUnit, 2);
  END IF;
  vValue := DMSF_MATCAL(pInstFreq, vCompounding, pLastQtr, pDaysInYear, pUnit, pPeriod, pDate, vMat, vRate,
    NULL, NULL, pDeposit, 'N', 'N', NULL, 0);
  pMaturity := vValue;
  pInterest := ROUND(vValue - pDeposit * vUnits, 2);
END;
//

-- Interest a TD has been given beyond what it earns (IAccountMgr.calculateInterestOnTDS, the
-- excess on which TDS is recovered): the interest paid and payable on the account
-- (INTPAIDLOCAL + INTPAYABLELOCAL) less the interest it earns at the rate given from the open date
-- to the date given (its maturity, or its closing date), principal x rate x days / 36500 rounded by
-- the flag and factor given (DMSF_ROUNDING); 0 when it has not been given more. The closure flag
-- changes nothing here.
CREATE OR REPLACE FUNCTION DMSF_GETEXCESSINTAMOUNT(pBank IN VARCHAR2, pBranch IN VARCHAR2, pAcctIsn IN NUMBER,
  pOpenDate IN DATE, pToDate IN DATE, pRate IN NUMBER, pClosure IN VARCHAR2, pRndFlag IN VARCHAR2, pRndFactor IN NUMBER)
  RETURN NUMBER
IS
  vPrincipal NUMBER;
  vGiven NUMBER;
  vDue NUMBER;
BEGIN
  SELECT MAX(NVL(PRNCPLAMTLOCAL, 0)), MAX(NVL(INTPAIDLOCAL, 0) + NVL(INTPAYABLELOCAL, 0)) INTO vPrincipal, vGiven
    FROM ACCOUNTMASTER WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn;
  vDue := DMSF_ROUNDING(pRndFlag, pRndFactor,
    ROUND(NVL(vPrincipal, 0) * NVL(pRate, 0) * GREATEST(DATEDIFF(pToDate, pOpenDate), 0) / 36500, 2));
  RETURN GREATEST(NVL(vGiven, 0) - vDue, 0);
END;
//

-- Interest a TD has earned and not yet been given (AccountClosingEJBHelper.calculateTdAccruedInterest
-- for ITermDepositMgr/IAccountMgr.getTDAccountClosingInfo; CalculateCtlrEJB.calTDInterestAmount
-- through template 3081): the balance given (principal, with the interest added for a compounding
-- deposit, as the callers reckon it) earns the rate given from the last interest date given
-- (else the open date) to the as-on date, not beyond maturity: balance x rate x days / 36500
-- (days in year given, else 365), rounded by the flag and factor given (DMSF_ROUNDING). OUT: that
-- interest, and the provision added to it for provisioning callers (0: no rule for it here). The
-- other scheme values change nothing here.
CREATE OR REPLACE PROCEDURE DMSP_TDINTERESTCAL(pYearStart IN DATE, pYearEnd IN DATE, pUnit IN VARCHAR2,
  pDiscount IN VARCHAR2, pRate IN NUMBER, pOpenDate IN DATE, pCalcPeriod IN VARCHAR2, pCompounding IN VARCHAR2,
  pPayMode IN VARCHAR2, pMatDate IN DATE, pBalance IN NUMBER, pIntPaid IN NUMBER, pIntPayable IN NUMBER,
  pLastIntDate IN DATE, pAsOnDate IN DATE, pFirstQtr IN VARCHAR2, pMatAmount IN NUMBER, pDepositFreq IN VARCHAR2,
  pDaysInYear IN NUMBER, pDiaryCalc IN VARCHAR2, pPostingOn IN VARCHAR2, pLastQtr IN VARCHAR2, pRndFlag IN VARCHAR2,
  pRndFactor IN NUMBER, pInterest OUT NUMBER, pProvision OUT NUMBER)
IS
  vFrom DATE := NVL(pLastIntDate, pOpenDate);
  vTo DATE := CASE WHEN pMatDate IS NOT NULL AND pAsOnDate > pMatDate THEN pMatDate ELSE NVL(pAsOnDate, pMatDate) END;
  vYear NUMBER := CASE WHEN NVL(pDaysInYear, 0) > 0 THEN pDaysInYear ELSE 365 END;
BEGIN
  pInterest := DMSF_ROUNDING(pRndFlag, pRndFactor,
    ROUND(NVL(pBalance, 0) * NVL(pRate, 0) * GREATEST(NVL(DATEDIFF(vTo, vFrom), 0), 0) / (vYear * 100), 2));
  pProvision := 0;
END;
//

-- Monthly products of a recurring deposit created (IAccountMgr.createProductForRD, ITermDepositMgr
-- .getRDPenals): for each month from the month of opening to the month before the date, the
-- account's balance at the month's end (its authorised TRANSACTIONS up to then, credits less
-- debits) is written to PRODUCTS under the product code given where the scheme links it
-- (SCHEMEPRODUCTLINK), else under the RD product code '017' (AccountProduct.RD_NORMAL);
-- createProductForRD passes the operator in that place. -1 when the account is unknown.
CREATE OR REPLACE PROCEDURE DMSP_RDPRODUCTCREATION(pBank IN VARCHAR2, pBranch IN VARCHAR2, pDate IN DATE,
  pCodeOrUser IN VARCHAR2, pModule IN VARCHAR2, pScheme IN VARCHAR2, pAcctNo IN VARCHAR2, pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
  vIsn NUMBER;
  vOpen DATE;
  vProduct VARCHAR2(255);
  vMonthEnd DATE;
  vBal NUMBER;
BEGIN
  SELECT MAX(ACCOUNTISN), MAX(OPENDATE) INTO vIsn, vOpen FROM ACCOUNTMASTER
    WHERE BANK = pBank AND BRANCH = pBranch AND MODULE = pModule AND SCHEME = pScheme AND ACCOUNTNO = pAcctNo;
  IF vIsn IS NULL THEN
    pCode := -1;
    pMsg := 'ACCOUNT NOT FOUND';
    RETURN;
  END IF;
  SELECT NVL(MAX(PRODUCTCODE), '017') INTO vProduct FROM SCHEMEPRODUCTLINK
    WHERE BANK = pBank AND BRANCH = pBranch AND MODULE = pModule AND SCHEME = pScheme AND PRODUCTCODE = pCodeOrUser;
  vMonthEnd := LAST_DAY(vOpen);
  WHILE vMonthEnd < pDate LOOP
    SELECT NVL(SUM(CASE WHEN SUBSTR(TXNINDICATOR, 3, 2) = 'CR' THEN 1 ELSE -1 END * NVL(LCYEQUIVALENT, TXNAMOUNT)), 0)
      INTO vBal FROM TRANSACTIONS
      WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = vIsn AND ENTEREDDATE <= vMonthEnd AND NVL(TXNSTATUS, 'A') = 'A';
    DELETE FROM PRODUCTS WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = vIsn AND PRODUCTCODE = vProduct
      AND PRODUCTDATE = vMonthEnd;
    INSERT INTO PRODUCTS (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, PRODUCTCODE, PRODUCTDATE, PRODUCTAMOUNT,
        INTERESTPOSTED, ACTUALPRODAMT)
      VALUES (pBank, pBranch, pModule, pScheme, pAcctNo, vIsn, vProduct, vMonthEnd, vBal, 'N', vBal);
    vMonthEnd := LAST_DAY(ADD_MONTHS(vMonthEnd, 1));
  END LOOP;
  pCode := 0;
  pMsg := 'SUCCESS';
END;
//

-- Interest of a deposit at the rate given up to the as-on date (AccountClosingEJBHelper when a TD
-- or RD is closed or renewed, through getTDAccountClosingInfo and the premature closure's
-- getOrgMatIntAmtAndPenalIntAmt; DDAccountClosingCtlrEJB and TDCommonCtlrEJB through template 9188).
-- A recurring deposit (the scheme's DPSTORINSTLMNTFRQ other than 'I', blank or 'null', as
-- Scheme.isRecurringDeposit reads it): its unposted monthly products (PRODUCTS of the RD codes '017'
-- and '013', up to the as-on date) at the rate for a month each, as
-- AccountClosingEJBHelper.calculateRecurringInterest reckons a month: products x rate / 1200. A
-- single deposit: its principal from the open date to the as-on date, not beyond maturity:
-- principal x rate x days / 36500 (days in year of the scheme, else 365). The flag and the closure
-- flag change nothing here. OUT: the interest, code, message; -1 when the account is unknown.
CREATE OR REPLACE PROCEDURE DMSP_RDINTAMT(pAcctIsn IN NUMBER, pRate IN NUMBER, pFlag IN VARCHAR2, pAsOnDate IN DATE,
  pClosure IN VARCHAR2, pInterest OUT NUMBER, pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
  vFreq VARCHAR2(255);
  vProd NUMBER;
BEGIN
  pInterest := 0;
  SELECT MAX(NVL(UPPER(TRIM(S.DPSTORINSTLMNTFRQ)), 'I')), MAX(NVL(A.PRNCPLAMTLOCAL, 0)
      * GREATEST(DATEDIFF(LEAST(pAsOnDate, NVL(A.MATURITYDATE, pAsOnDate)), A.OPENDATE), 0)
      / (CASE WHEN NVL(S.DAYSINYEAR, 0) > 0 THEN S.DAYSINYEAR ELSE 365 END * 100))
    INTO vFreq, vProd FROM ACCOUNTMASTER A LEFT JOIN SCHEMEDEFINITIONS S ON S.BANK = A.BANK AND S.BRANCH = A.BRANCH
      AND S.MODULE = A.MODULE AND S.SCHEME = A.SCHEME
    WHERE A.ACCOUNTISN = pAcctIsn;
  IF vFreq IS NULL THEN
    pCode := -1;
    pMsg := 'ACCOUNT NOT FOUND';
    RETURN;
  END IF;
  IF vFreq IN ('I', '', 'NULL') THEN
    pInterest := ROUND(NVL(vProd, 0) * NVL(pRate, 0), 2);
    pCode := 0;
    pMsg := 'SUCCESS';
    RETURN;
  END IF;
  SELECT NVL(SUM(PRODUCTAMOUNT), 0) INTO vProd FROM PRODUCTS
    WHERE ACCOUNTISN = pAcctIsn AND PRODUCTCODE IN ('017', '013') AND NVL(INTERESTPOSTED, 'N') <> 'Y'
      AND PRODUCTDATE <= pAsOnDate;
  pInterest := ROUND(vProd * NVL(pRate, 0) / 1200, 2);
  pCode := 0;
  pMsg := 'SUCCESS';
END;
//

-- Interest provision of a scheme's term deposits up to a date (ITermDepositMgr
-- .callTdProvisionProcedure and doTDProvisionForAll): for each deposit of the module and scheme
-- (every scheme of the module when none is given) of the status given (else live 'L'), the interest
-- from its last provision (LASTINTPROVDATE, else its last interest date, else its opening) to the
-- date, not beyond maturity, on its principal (with the interest payable added for a compounding
-- scheme) at its rate: amount x rate x days / 36500. It is added to the deposit's interest payable,
-- the provision date set, and one transfer batch debits the scheme's interest head
-- (SCHEMEDEFINITIONS.INTAC*) and credits its interest provision head (INTPRVN*), posted by
-- DMSP_AUTHORISETXN. The print, posting, payment and TDS flags change nothing here. -1 when a
-- scheme with interest to provide lacks either head.
CREATE OR REPLACE PROCEDURE DMSP_TDPROVISION(pBank IN VARCHAR2, pBranch IN VARCHAR2, pModule IN VARCHAR2,
  pScheme IN VARCHAR2, pDate IN DATE, pPrint IN VARCHAR2, pStatus IN VARCHAR2, pPostToAcct IN VARCHAR2,
  pUpdatePayment IN VARCHAR2, pTds IN VARCHAR2, pUser IN VARCHAR2, pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
  vTo DATE;
  vInt NUMBER;
  vTotal NUMBER;
  vBatch NUMBER;
  vIntIsn NUMBER;
  vPrvIsn NUMBER;
  vInt2 GENERALLEDGER%ROWTYPE;
  vPrv GENERALLEDGER%ROWTYPE;
  CURSOR cSchemes IS
    SELECT SCHEME, INTCMPNDNGBASIS, INTACMODULE, INTACSCHEME, INTACCOUNTNO, INTPRVNMODULE, INTPRVNSCHEME, INTPRVNACCOUNTNO
      FROM SCHEMEDEFINITIONS
      WHERE BANK = pBank AND BRANCH = pBranch AND MODULE = pModule AND SCHEME = NVL(NULLIF(TRIM(pScheme), ''), SCHEME);
  CURSOR cDeposits(cScheme VARCHAR2) IS
    SELECT ACCOUNTISN, OPENDATE, MATURITYDATE, LASTINTPROVDATE, INTPAYCHARGEDDATE, NVL(PRNCPLAMTLOCAL, 0) PRINCIPAL,
        NVL(INTPAYABLELOCAL, 0) PAYABLE, NVL(INTERESTRATE, 0) RATE, CURRENCYCODE
      FROM ACCOUNTMASTER
      WHERE BANK = pBank AND BRANCH = pBranch AND MODULE = pModule AND SCHEME = cScheme
        AND ACCOUNTSTATUS = NVL(NULLIF(TRIM(pStatus), ''), 'L');
BEGIN
  FOR S IN cSchemes LOOP
    vTotal := 0;
    FOR D IN cDeposits(S.SCHEME) LOOP
      vTo := CASE WHEN D.MATURITYDATE IS NOT NULL AND D.MATURITYDATE < pDate THEN D.MATURITYDATE ELSE pDate END;
      vInt := ROUND(CASE WHEN NVL(S.INTCMPNDNGBASIS, 'N') = 'N' THEN D.PRINCIPAL ELSE D.PRINCIPAL + D.PAYABLE END * D.RATE
        * GREATEST(NVL(DATEDIFF(vTo, COALESCE(D.LASTINTPROVDATE, D.INTPAYCHARGEDDATE, D.OPENDATE)), 0), 0) / 36500, 2);
      IF vInt > 0 THEN
        UPDATE ACCOUNTMASTER SET INTPAYABLELOCAL = NVL(INTPAYABLELOCAL, 0) + vInt, LASTINTPROVDATE = vTo
          WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = D.ACCOUNTISN;
        vTotal := vTotal + vInt;
      END IF;
    END LOOP;
    IF vTotal > 0 THEN
      SELECT MAX(ACCOUNTISN) INTO vIntIsn FROM GENERALLEDGER
        WHERE BANK = pBank AND BRANCH = pBranch AND MODULE = S.INTACMODULE AND SCHEME = S.INTACSCHEME AND ACCOUNTNO = S.INTACCOUNTNO;
      SELECT MAX(ACCOUNTISN) INTO vPrvIsn FROM GENERALLEDGER
        WHERE BANK = pBank AND BRANCH = pBranch AND MODULE = S.INTPRVNMODULE AND SCHEME = S.INTPRVNSCHEME AND ACCOUNTNO = S.INTPRVNACCOUNTNO;
      IF vIntIsn IS NULL OR vPrvIsn IS NULL THEN
        pCode := -1;
        pMsg := 'INTEREST OR PROVISION HEAD NOT DEFINED FOR SCHEME ' || S.SCHEME;
        RETURN;
      END IF;
      SELECT * INTO vInt2 FROM GENERALLEDGER WHERE BANK = pBank AND ACCOUNTISN = vIntIsn LIMIT 1;
      SELECT * INTO vPrv FROM GENERALLEDGER WHERE BANK = pBank AND ACCOUNTISN = vPrvIsn LIMIT 1;
      IF vBatch IS NULL THEN
        vBatch := DMSF_NEXTBATCHNO(pBank, pBranch);
        DMSP_ADDTRFHEADER(pBank, pBranch, vBatch, pDate, pUser);
      END IF;
      DMSP_ADDTRFLINE(pBank, pBranch, vBatch, pDate, 'TRDR', vInt2.MODULE, vInt2.SCHEME, vInt2.ACCOUNTNO, vIntIsn, vTotal,
        'TD INTEREST PROVISION ' || pModule || '/' || S.SCHEME, pUser);
      DMSP_ADDTRFLINE(pBank, pBranch, vBatch, pDate, 'TRCR', vPrv.MODULE, vPrv.SCHEME, vPrv.ACCOUNTNO, vPrvIsn, vTotal,
        'TD INTEREST PROVISION ' || pModule || '/' || S.SCHEME, pUser);
    END IF;
  END LOOP;
  IF vBatch IS NOT NULL THEN
    DMSP_AUTHORISETXN(pBank, pBranch, pDate, 'A', pUser, vBatch, 'T', NULL, pCode, pMsg);
    IF pCode = -1 THEN
      RETURN;
    END IF;
  END IF;
  pCode := 0;
  pMsg := 'SUCCESS';
END;
//

-- The same provision for savings fixed (flexi) deposits (callTdProvisionProcedure for a savings
-- fixed scheme) and for a module's deposits of a status (doTDProvisionForAll, either procedure):
-- as DMSP_TDPROVISION.
CREATE OR REPLACE PROCEDURE DMSP_TDPROVISIONFLEXI(pBank IN VARCHAR2, pBranch IN VARCHAR2, pModule IN VARCHAR2,
  pScheme IN VARCHAR2, pDate IN DATE, pPrint IN VARCHAR2, pStatus IN VARCHAR2, pPostToAcct IN VARCHAR2,
  pUpdatePayment IN VARCHAR2, pTds IN VARCHAR2, pUser IN VARCHAR2, pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
BEGIN
  DMSP_TDPROVISION(pBank, pBranch, pModule, pScheme, pDate, pPrint, pStatus, pPostToAcct, pUpdatePayment, pTds, pUser, pCode, pMsg);
END;
//

CREATE OR REPLACE PROCEDURE DMSP_TDPROVISION_280313_MDCC(pBank IN VARCHAR2, pBranch IN VARCHAR2, pModule IN VARCHAR2,
  pScheme IN VARCHAR2, pDate IN DATE, pPrint IN VARCHAR2, pStatus IN VARCHAR2, pPostToAcct IN VARCHAR2,
  pUpdatePayment IN VARCHAR2, pTds IN VARCHAR2, pUser IN VARCHAR2, pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
BEGIN
  DMSP_TDPROVISION(pBank, pBranch, pModule, pScheme, pDate, pPrint, pStatus, pPostToAcct, pUpdatePayment, pTds, pUser, pCode, pMsg);
END;
//

CREATE OR REPLACE PROCEDURE DMSP_TDPROV_280313_MDCC_MAT(pBank IN VARCHAR2, pBranch IN VARCHAR2, pModule IN VARCHAR2,
  pScheme IN VARCHAR2, pDate IN DATE, pPrint IN VARCHAR2, pStatus IN VARCHAR2, pPostToAcct IN VARCHAR2,
  pUpdatePayment IN VARCHAR2, pTds IN VARCHAR2, pUser IN VARCHAR2, pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
BEGIN
  DMSP_TDPROVISION(pBank, pBranch, pModule, pScheme, pDate, pPrint, pStatus, pPostToAcct, pUpdatePayment, pTds, pUser, pCode, pMsg);
END;
//

-- Interest of a TD marked for payment (ITermDepositMgr.markTDSimpleInterestPayment), to be authorised
-- by DMSP_AUTHTDINTPMNTMARK: by transfer ('T': the first account named is the one paid, the second
-- the TD) a transfer batch debits the TD scheme's interest provision head (SCHEMEDEFINITIONS
-- .INTPRVN*, else its interest head INTAC*) and credits the account paid; in cash (other types:
-- the first account is the TD) a cash batch with the token given debits that head. A voucher of
-- type 'T' on the TD holds the interest and the batch. OUT: the token (cash) or the transfer batch,
-- code, message; -1 when an account or the head is unknown.
CREATE OR REPLACE PROCEDURE DMSP_TDSIMPLEINTPAYMENTMARK(pBank IN VARCHAR2, pBranch IN VARCHAR2, pDate IN DATE,
  pTxnType IN VARCHAR2, pModule IN VARCHAR2, pScheme IN VARCHAR2, pAcctNo IN VARCHAR2, pTdModule IN VARCHAR2,
  pTdScheme IN VARCHAR2, pTdAcctNo IN VARCHAR2, pAmount IN NUMBER, pUser IN VARCHAR2, pToken IN NUMBER,
  pTokenOut OUT NUMBER, pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
  vTransfer BOOLEAN := pTxnType = 'T';
  vTd ACCOUNTMASTER%ROWTYPE;
  vPayee ACCOUNTMASTER%ROWTYPE;
  vHead GENERALLEDGER%ROWTYPE;
  vHeadIsn NUMBER;
  vCount NUMBER;
  vBatch NUMBER;
BEGIN
  pTokenOut := 0;
  SELECT COUNT(*) INTO vCount FROM ACCOUNTMASTER WHERE BANK = pBank AND BRANCH = pBranch
    AND MODULE = CASE WHEN vTransfer THEN pTdModule ELSE pModule END AND SCHEME = CASE WHEN vTransfer THEN pTdScheme ELSE pScheme END
    AND ACCOUNTNO = CASE WHEN vTransfer THEN pTdAcctNo ELSE pAcctNo END;
  IF vCount = 0 THEN
    pCode := -1;
    pMsg := 'DEPOSIT ACCOUNT NOT FOUND';
    RETURN;
  END IF;
  SELECT * INTO vTd FROM ACCOUNTMASTER WHERE BANK = pBank AND BRANCH = pBranch
    AND MODULE = CASE WHEN vTransfer THEN pTdModule ELSE pModule END AND SCHEME = CASE WHEN vTransfer THEN pTdScheme ELSE pScheme END
    AND ACCOUNTNO = CASE WHEN vTransfer THEN pTdAcctNo ELSE pAcctNo END LIMIT 1;
  IF vTransfer THEN
    SELECT COUNT(*) INTO vCount FROM ACCOUNTMASTER
      WHERE BANK = pBank AND BRANCH = pBranch AND MODULE = pModule AND SCHEME = pScheme AND ACCOUNTNO = pAcctNo;
    IF vCount = 0 THEN
      pCode := -1;
      pMsg := 'ACCOUNT TO BE PAID NOT FOUND';
      RETURN;
    END IF;
    SELECT * INTO vPayee FROM ACCOUNTMASTER
      WHERE BANK = pBank AND BRANCH = pBranch AND MODULE = pModule AND SCHEME = pScheme AND ACCOUNTNO = pAcctNo LIMIT 1;
  END IF;
  SELECT COALESCE(MAX(P.ACCOUNTISN), MAX(I.ACCOUNTISN)) INTO vHeadIsn
    FROM SCHEMEDEFINITIONS S
      LEFT JOIN GENERALLEDGER P ON P.BANK = S.BANK AND P.BRANCH = S.BRANCH AND P.MODULE = S.INTPRVNMODULE
        AND P.SCHEME = S.INTPRVNSCHEME AND P.ACCOUNTNO = S.INTPRVNACCOUNTNO
      LEFT JOIN GENERALLEDGER I ON I.BANK = S.BANK AND I.BRANCH = S.BRANCH AND I.MODULE = S.INTACMODULE
        AND I.SCHEME = S.INTACSCHEME AND I.ACCOUNTNO = S.INTACCOUNTNO
    WHERE S.BANK = pBank AND S.BRANCH = pBranch AND S.MODULE = vTd.MODULE AND S.SCHEME = vTd.SCHEME;
  IF vHeadIsn IS NULL THEN
    pCode := -1;
    pMsg := 'INTEREST HEAD NOT DEFINED FOR THE SCHEME';
    RETURN;
  END IF;
  SELECT * INTO vHead FROM GENERALLEDGER WHERE BANK = pBank AND ACCOUNTISN = vHeadIsn LIMIT 1;
  DMSP_RESERVESEQUENCENOS(pBank, pBranch, 'B', 1, vBatch);
  IF vTransfer THEN
    IF vBatch IS NULL THEN
      SELECT NVL(MAX(BATCHNO), 0) + 1 INTO vBatch FROM TRANSFERHEADER WHERE BANK = pBank AND BRANCH = pBranch;
    END IF;
    DMSP_ADDTRFHEADER(pBank, pBranch, vBatch, pDate, pUser);
    DMSP_ADDTRFLINE(pBank, pBranch, vBatch, pDate, 'TRDR', vHead.MODULE, vHead.SCHEME, vHead.ACCOUNTNO, vHeadIsn, pAmount,
      'TD INTEREST ' || vTd.ACCOUNTNO, pUser);
    DMSP_ADDTRFLINE(pBank, pBranch, vBatch, pDate, 'TRCR', vPayee.MODULE, vPayee.SCHEME, vPayee.ACCOUNTNO, vPayee.ACCOUNTISN,
      pAmount, 'TD INTEREST ' || vTd.ACCOUNTNO, pUser);
    pTokenOut := vBatch;
  ELSE
    IF vBatch IS NULL THEN
      SELECT NVL(MAX(BATCHNO), 0) + 1 INTO vBatch FROM CASHTXNBATCHHDR WHERE BANK = pBank AND BRANCH = pBranch;
    END IF;
    INSERT INTO CASHTXNBATCHHDR (BANK, BRANCH, BATCHNO, TXNDATE, ENTEREDTIME, TXNAMOUNT, LCYEQUIVALENT, TXNINDICATOR,
        TXNSTATUS, TOKENNO, OPERATORID, TXNTYPE)
      VALUES (pBank, pBranch, vBatch, pDate, SYSDATE, pAmount, pAmount, 'CSDR', 'E', pToken, pUser, 'C');
    INSERT INTO CASHTXNBATCHLINE (BATCHNO, SERIALNO, TXNDATE, ENTEREDTIME, ACCOUNTISN, BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO,
        CURRENCYCODE, TXNAMOUNT, EXCHANGERATE, LCYEQUIVALENT, TXNINDICATOR, PARTICULARS, TXNSTATUS, OPERATORID, TXNTYPE)
      VALUES (vBatch, 1, pDate, SYSDATE, vHeadIsn, pBank, pBranch, vHead.MODULE, vHead.SCHEME, vHead.ACCOUNTNO,
        vTd.CURRENCYCODE, pAmount, 1, pAmount, 'CSDR', 'TD INTEREST ' || vTd.ACCOUNTNO, 'E', pUser, 'C');
    pTokenOut := pToken;
  END IF;
  INSERT INTO VOUCHERHEADER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERID, INTERESTPAYABLE, INTERESTAMOUNT,
      PAYABLEAMT, EFFECTIVEDATE, USERID, TXNTYPE, PAYMENTMODE, CASHBATCHNO, XFRBATCHNO)
    VALUES (pBank, pBranch, vTd.MODULE, vTd.SCHEME, vTd.ACCOUNTNO, vTd.ACCOUNTISN, vTd.CUSTOMERID, pAmount, pAmount,
      pAmount, pDate, pUser, 'T', CASE WHEN vTransfer THEN 'T' ELSE 'C' END, CASE WHEN vTransfer THEN NULL ELSE vBatch END,
      CASE WHEN vTransfer THEN vBatch END);
  pCode := 0;
  pMsg := 'SUCCESS';
END;
//

DELIMITER ;

-- The e-TDS file rows of a branch (TDCommonCtlrEJB.download: bank, branch, run date; no OUT values), read back
-- whole from REPORTDISPLAY and written pipe-separated, columns 11, 13, 15, 17 as amounts (blank when
-- LPAD('0', 12)) and 12, 14, 16 as 10-wide values (blank when LPAD('0', 10)). The return's own layout is not
-- in this source; the rows are those the TDS tables keep: one per account of the branch with TDS deducted in
-- the financial year of the branch (BRANCHPARAMETERS.YEARBEGINDATE, as DMSF_GETTDSAMOUNT reckons it), entered
-- on or before the run date (CUSTOMERACSFORTDS): COL1 serial, COL2 PAN (CUSTOMER.PANGIRNO), COL3 customer id,
-- COL4 name, COL5 TDS category (CUSTIDFORTDS), COL6..COL9 module, scheme, account number, branch, COL10 year,
-- COL11 interest paid, COL12 date of entry, COL13 TDS deducted, COL14 date of entry, COL15 TDS recoverable,
-- COL16 the customer's exemption date, COL17 interest payable; dates DD/MM/YYYY.
DELIMITER //
CREATE OR REPLACE PROCEDURE RDMSP_ETDS(pBank IN VARCHAR2, pBranch IN VARCHAR2, pDate IN DATE)
IS
  vYear NUMBER;
  vSrl NUMBER := 0;
BEGIN
  DELETE FROM REPORTDISPLAY;
  SELECT NVL(MAX(EXTRACT(YEAR FROM YEARBEGINDATE)), EXTRACT(YEAR FROM pDate)) INTO vYear FROM BRANCHPARAMETERS
    WHERE BANK = pBank AND BRANCH = pBranch;
  FOR R IN (SELECT A.CUSTOMERID, A.MODULE, A.SCHEME, A.ACCOUNTNO, A.BRANCH, A.FINANCIALYEAR, A.INTPAID, A.INTPAYABLE,
                   A.TDSDEDUCTED, A.TDSRECOVERABLE, A.DATEOFENTRY, C.PANGIRNO, C.NAME, T.TDSCATEGORY, T.DATEOFEXEMPTION
              FROM CUSTOMERACSFORTDS A
                   LEFT JOIN CUSTOMER C ON C.BANK = A.BANK AND C.CUSTOMERISN = A.CUSTOMERISN
                   LEFT JOIN CUSTIDFORTDS T ON T.BANK = A.BANK AND T.CUSTOMERISN = A.CUSTOMERISN
                                           AND T.FINANCIALYEAR = A.FINANCIALYEAR
             WHERE A.BANK = pBank AND A.BRANCH = pBranch AND A.FINANCIALYEAR = vYear
               AND NVL(A.TDSDEDUCTED, 0) > 0 AND NVL(A.DATEOFENTRY, pDate) <= pDate
             ORDER BY A.CUSTOMERID, A.MODULE, A.SCHEME, A.ACCOUNTNO) LOOP
    vSrl := vSrl + 1;
    INSERT INTO REPORTDISPLAY (COL1, COL2, COL3, COL4, COL5, COL6, COL7, COL8, COL9, COL10, COL11, COL12, COL13,
        COL14, COL15, COL16, COL17)
      VALUES (vSrl, NVL(R.PANGIRNO, ''), NVL(R.CUSTOMERID, ''), NVL(R.NAME, ''), NVL(R.TDSCATEGORY, ''), R.MODULE,
        R.SCHEME, R.ACCOUNTNO, R.BRANCH, R.FINANCIALYEAR,
        LPAD(CASE WHEN NVL(R.INTPAID, 0) = 0 THEN '0' ELSE (ROUND(R.INTPAID, 2) || '') END, 12),
        LPAD(NVL(TO_CHAR(R.DATEOFENTRY, 'DD/MM/YYYY'), '0'), 10),
        LPAD((ROUND(R.TDSDEDUCTED, 2) || ''), 12),
        LPAD(NVL(TO_CHAR(R.DATEOFENTRY, 'DD/MM/YYYY'), '0'), 10),
        LPAD(CASE WHEN NVL(R.TDSRECOVERABLE, 0) = 0 THEN '0' ELSE (ROUND(R.TDSRECOVERABLE, 2) || '') END, 12),
        LPAD(NVL(TO_CHAR(R.DATEOFEXEMPTION, 'DD/MM/YYYY'), '0'), 10),
        LPAD(CASE WHEN NVL(R.INTPAYABLE, 0) = 0 THEN '0' ELSE (ROUND(R.INTPAYABLE, 2) || '') END, 12));
  END LOOP;
END;
//

DELIMITER ;

-- Routines whose work this source does not show; each refuses (-1) with a message saying so, which the callers
-- raise, in place of the database's "does not exist":
-- * DMSP_STFSECDEPTRF (ITermDepositMgr.staffSecurityDeposit: bank, branch, day, module, scheme, deposit reference;
--   callStaffSecurityDepositTrf: bank, branch, day, login branch, login bank, user): no table of staff security
--   deposits or of the transfers due to them is kept here.
-- * DMSP_TDDIARY (template 9239, TDPreMatureClosureCtlr.tddiaryProc: 22 values of a deposit's terms): the values
--   name no account, so no TDINTRSTDIARY rows can be written for one.
DELIMITER //
CREATE OR REPLACE PROCEDURE DMSP_STFSECDEPTRF(pBank IN VARCHAR2, pBranch IN VARCHAR2, pDate IN DATE, p4 IN VARCHAR2,
  p5 IN VARCHAR2, p6 IN VARCHAR2, pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
BEGIN
  pCode := -1;
  pMsg := 'STAFF SECURITY DEPOSIT TRANSFER NOT AVAILABLE';
END;
//

CREATE OR REPLACE PROCEDURE DMSP_TDDIARY(p1 IN VARCHAR2, p2 IN VARCHAR2, p3 IN VARCHAR2, p4 IN VARCHAR2, p5 IN VARCHAR2,
  p6 IN VARCHAR2, p7 IN VARCHAR2, p8 IN VARCHAR2, p9 IN VARCHAR2, p10 IN VARCHAR2, p11 IN VARCHAR2, p12 IN VARCHAR2,
  p13 IN VARCHAR2, p14 IN VARCHAR2, p15 IN VARCHAR2, p16 IN VARCHAR2, p17 IN VARCHAR2, p18 IN VARCHAR2,
  p19 IN VARCHAR2, p20 IN VARCHAR2, p21 IN VARCHAR2, p22 IN VARCHAR2, pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
BEGIN
  pCode := -1;
  pMsg := 'TD INTEREST DIARY WITHOUT AN ACCOUNT NOT AVAILABLE';
END;
//

DELIMITER ;
