-- Stored routines of the term deposits module (issue 15), written from their callers. Re-runnable.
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

DELIMITER ;
