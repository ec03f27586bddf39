-- Stored routines of the customer module, written from their callers. Re-runnable.
DELIMITER //

-- Whether a customer of the entered name exists (CustMgrEJB.callCheckName / doesEnteredCustomerExist):
-- code 1 when one does, 0 otherwise.
CREATE OR REPLACE PROCEDURE DMSP_CHECKNAME(pName IN VARCHAR2, pCode OUT NUMBER, pMsg OUT VARCHAR2)
IS
  vCount NUMBER;
BEGIN
  SELECT COUNT(*) INTO vCount FROM CUSTOMER WHERE UPPER(TRIM(NAME)) = UPPER(TRIM(pName));
  IF vCount > 0 THEN
    pCode := 1;
    pMsg := 'NAME EXISTS';
  ELSE
    pCode := 0;
    pMsg := 'NAME NOT FOUND';
  END IF;
END;
//

-- The customer's TDS totals of a financial year (CUSTIDFORTDS) summed again from the customer's
-- accounts for TDS (CUSTOMERACSFORTDS), after CustMgrEJB.updateAccountsForTDS saved them.
CREATE OR REPLACE PROCEDURE DMSP_UPDATECUSTTDS(pBank IN VARCHAR2, pBranch IN VARCHAR2, pFinYear IN NUMBER,
  pCustIsn IN NUMBER, pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
  vCount NUMBER;
BEGIN
  SELECT COUNT(*) INTO vCount FROM CUSTIDFORTDS WHERE BANK = pBank AND CUSTOMERISN = pCustIsn AND FINANCIALYEAR = pFinYear;
  IF vCount = 0 THEN
    pCode := -1;
    pMsg := 'NO TDS DETAILS OF THE CUSTOMER';
    RETURN;
  END IF;
  UPDATE CUSTIDFORTDS C SET
    CUSTESTIMTDINTRST = (SELECT NVL(SUM(ESTIMATEDINTEREST), 0) FROM CUSTOMERACSFORTDS A
      WHERE A.BANK = C.BANK AND A.CUSTOMERISN = C.CUSTOMERISN AND A.FINANCIALYEAR = C.FINANCIALYEAR),
    CUSTINTPDANDPYBL = (SELECT NVL(SUM(NVL(INTPAID, 0) + NVL(INTPAYABLE, 0)), 0) FROM CUSTOMERACSFORTDS A
      WHERE A.BANK = C.BANK AND A.CUSTOMERISN = C.CUSTOMERISN AND A.FINANCIALYEAR = C.FINANCIALYEAR),
    CUSTTDSDEDUCTED = (SELECT NVL(SUM(TDSDEDUCTED), 0) FROM CUSTOMERACSFORTDS A
      WHERE A.BANK = C.BANK AND A.CUSTOMERISN = C.CUSTOMERISN AND A.FINANCIALYEAR = C.FINANCIALYEAR),
    CUSTTDSRCVRBL = (SELECT NVL(SUM(TDSRECOVERABLE), 0) FROM CUSTOMERACSFORTDS A
      WHERE A.BANK = C.BANK AND A.CUSTOMERISN = C.CUSTOMERISN AND A.FINANCIALYEAR = C.FINANCIALYEAR)
  WHERE BANK = pBank AND CUSTOMERISN = pCustIsn AND FINANCIALYEAR = pFinYear;
  pCode := 0;
  pMsg := 'SUCCESS';
END;
//

-- A signature of an account rejected (CustMgrEJB.rejectSignPhoto): its SIGNATUREMASTER row is
-- marked 'R'.
CREATE OR REPLACE PROCEDURE DMSP_REJECTSIGNATURE(pBank IN VARCHAR2, pAcctIsn IN NUMBER, pSignSrlNo IN NUMBER,
  pBranch IN VARCHAR2, pDate IN DATE, pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
BEGIN
  UPDATE SIGNATUREMASTER SET SIGNATURESTATUS = 'R'
    WHERE BANK = pBank AND ACCOUNTISN = pAcctIsn AND SIGNSRLNO = pSignSrlNo;
  IF SQL%ROWCOUNT = 0 THEN
    pCode := -1;
    pMsg := 'SIGNATURE NOT FOUND';
  ELSE
    pCode := 0;
    pMsg := 'SUCCESS';
  END IF;
END;
//

-- An account moved to another customer id (CustMgrEJB.updateCustomerId): the account and its
-- ACCOUNTSNEW row take the new customer's id, ISN and the name given. -1 when the new customer id
-- is not a customer of the bank.
CREATE OR REPLACE PROCEDURE DMSP_CUSTOMERIDUPDATEFORACC(pBank IN VARCHAR2, pBranch IN VARCHAR2, pModule IN VARCHAR2,
  pScheme IN VARCHAR2, pAcctNo IN VARCHAR2, pAcctIsn IN NUMBER, pCustIsn IN NUMBER, pCustId IN VARCHAR2,
  pNewCustId IN VARCHAR2, pModCustId IN VARCHAR2, pName IN VARCHAR2, pDate IN DATE, pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
  vNewIsn NUMBER;
BEGIN
  SELECT MAX(CUSTOMERISN) INTO vNewIsn FROM CUSTOMER WHERE BANK = pBank AND CUSTOMERID = pNewCustId;
  IF vNewIsn IS NULL THEN
    pCode := -1;
    pMsg := 'CUSTOMER NOT FOUND';
    RETURN;
  END IF;
  UPDATE ACCOUNTMASTER SET CUSTOMERID = pNewCustId, CUSTOMERISN = vNewIsn, NAMELONG = NVL(pName, NAMELONG)
    WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn;
  UPDATE ACCOUNTSNEW SET CUSTOMERID = pNewCustId, CUSTOMERISN = vNewIsn, CUSTOMERNAME = NVL(pName, CUSTOMERNAME)
    WHERE BANK = pBank AND ACCOUNTISN = pAcctIsn;
  pCode := 0;
  pMsg := 'SUCCESS';
END;
//

-- Whether a customer's interest of a financial year now passes the TDS threshold
-- (CalculateCtlrEJB.updateCustIdForTds; DDAccountClosingCtlrEJB.calculateServiceCharges before TDS
-- on a closing): the customer's interest paid and payable (CUSTIDFORTDS) with the holiday interest
-- and, where the scheme adds it ('Y'), the new interest, against the threshold of the customer's
-- TDS category effective on the date (TDSRATEMASTER.THRESHOLDLMT). When it passes, the customer
-- is marked (INTEXCDSTHRSHLD 'Y') and 1 is returned; otherwise 0, as also for a customer without
-- TDS record or exempted from tax. The account values and the original-customer flag are not used.
CREATE OR REPLACE FUNCTION DMSF_UPDATEINTEXCDSTHRSHLD(pBank IN VARCHAR2, pBranch IN VARCHAR2, pModule IN VARCHAR2,
  pScheme IN VARCHAR2, pAcctNo IN VARCHAR2, pAcctIsn IN NUMBER, pCustId IN VARCHAR2, pCustIsn IN NUMBER,
  pCategory IN VARCHAR2, pHolidayAmt IN NUMBER, pNewIntAmt IN NUMBER, pFinYear IN NUMBER, pDate IN DATE,
  pConsAddInt IN VARCHAR2, pOrgCustId IN VARCHAR2) RETURN NUMBER
IS
  vTdsCategory VARCHAR2(255);
  vExempt VARCHAR2(10);
  vPaid NUMBER;
  vThreshold NUMBER;
BEGIN
  SELECT MAX(TDSCATEGORY), MAX(TAXEXEMPTED), MAX(NVL(CUSTINTPDANDPYBL, 0)) INTO vTdsCategory, vExempt, vPaid FROM CUSTIDFORTDS
    WHERE BANK = pBank AND CUSTOMERISN = pCustIsn AND FINANCIALYEAR = pFinYear;
  IF vTdsCategory IS NULL OR NVL(vExempt, 'N') = 'Y' THEN
    RETURN 0;
  END IF;
  SELECT MAX(THRESHOLDLMT) INTO vThreshold FROM TDSRATEMASTER
    WHERE BANK = pBank AND TDSCATEGORY = vTdsCategory AND EFFECTIVEDATE =
      (SELECT MAX(EFFECTIVEDATE) FROM TDSRATEMASTER WHERE BANK = pBank AND TDSCATEGORY = vTdsCategory AND EFFECTIVEDATE <= pDate);
  IF vThreshold IS NULL OR vPaid + NVL(pHolidayAmt, 0)
      + CASE WHEN NVL(pConsAddInt, 'N') = 'Y' THEN NVL(pNewIntAmt, 0) ELSE 0 END <= vThreshold THEN
    RETURN 0;
  END IF;
  UPDATE CUSTIDFORTDS SET INTEXCDSTHRSHLD = 'Y' WHERE BANK = pBank AND CUSTOMERISN = pCustIsn AND FINANCIALYEAR = pFinYear;
  RETURN 1;
END;
//

DELIMITER ;

-- DMSP_AGRIACVIEW (CustMgrEJB.callInterestProcedure; no OUT values) fills REPORTDISPLAY, which its two
-- callers read whole afterwards. The bank's date text is BANKPARAMETERS.DATEFORMAT, the pattern the readers parse
-- with. Loan accounts are those of product type TL or DL (MODULETYPES), as the given SQL groups them.
-- * fetchLoanInfoOfCustAccts (bank, customer id, '', date): one row per loan account of the customer: COL1 serial,
--   COL2..COL6 branch, module, scheme, account number, ISN, COL7 ledger balance, COL8 overdue (the repayment
--   schedule's RECOVERPENDINGAMT due on or before the date, as DMSF_OVERDUEAMT reckons it), COL9 the oldest
--   date of that overdue.
-- * fetchLoanInstallmentInfo (bank, account number or '', customer ISN, ''): one row per LOANINSTALLMENTS row of
--   the customer's loan accounts (that account only when given): COL1..COL5 serial, date, amount, credit,
--   balance, then its balance as COL6 pending (dated before the day), COL7 current (the first dated on or after
--   the day) or COL8 future (later); the day is the date when given, else the branch's CURRENTDAY.
DELIMITER //
CREATE OR REPLACE PROCEDURE DMSP_AGRIACVIEW(pBank IN VARCHAR2, pCustIdOrAcctNo IN VARCHAR2, pCustIsn IN VARCHAR2,
  pDate IN VARCHAR2)
IS
  vFmt VARCHAR2(60);
  vSrl NUMBER := 0;
  vDay DATE;
  vCurrent NUMBER;
BEGIN
  DELETE FROM REPORTDISPLAY;
  SELECT MAX(REPLACE(UPPER(DATEFORMAT), 'MMM', 'MON')) INTO vFmt FROM BANKPARAMETERS WHERE BANK = pBank;
  IF NVL(pCustIsn, '') = '' THEN
    FOR A IN (SELECT A.BRANCH, A.MODULE, A.SCHEME, A.ACCOUNTNO, A.ACCOUNTISN, A.LOCALLEDGERBALANCE
                FROM ACCOUNTMASTER A, CUSTOMER C, MODULETYPES M
               WHERE C.BANK = pBank AND C.CUSTOMERID = pCustIdOrAcctNo AND A.BANK = C.BANK
                 AND A.CUSTOMERISN = C.CUSTOMERISN AND M.BANK = A.BANK AND M.MODULE = A.MODULE
                 AND M.PRODUCTTYPE IN ('TL', 'DL')
               ORDER BY A.BRANCH, A.MODULE, A.SCHEME, A.ACCOUNTNO) LOOP
      vSrl := vSrl + 1;
      INSERT INTO REPORTDISPLAY (COL1, COL2, COL3, COL4, COL5, COL6, COL7, COL8, COL9)
        SELECT vSrl, A.BRANCH, A.MODULE, A.SCHEME, A.ACCOUNTNO, A.ACCOUNTISN, NVL(A.LOCALLEDGERBALANCE, 0),
               NVL(SUM(R.RECOVERPENDINGAMT), 0), TO_CHAR(MIN(R.REPAYMENTDATE), vFmt)
          FROM REPAYMENTSCHDACHIST R
         WHERE R.BANK = pBank AND R.BRANCH = A.BRANCH AND R.ACCOUNTISN = A.ACCOUNTISN
           AND R.REPAYMENTDATE <= CAST(pDate AS DATE) AND R.RECOVERPENDINGAMT > 0;
    END LOOP;
  ELSE
    FOR A IN (SELECT A.BANK, A.BRANCH, A.ACCOUNTISN, P.CURRENTDAY
                FROM ACCOUNTMASTER A, MODULETYPES M, BRANCHPARAMETERS P
               WHERE A.BANK = pBank AND A.CUSTOMERISN = CAST(pCustIsn AS DECIMAL(19))
                 AND (NVL(pCustIdOrAcctNo, '') = '' OR A.ACCOUNTNO = pCustIdOrAcctNo)
                 AND M.BANK = A.BANK AND M.MODULE = A.MODULE AND M.PRODUCTTYPE IN ('TL', 'DL')
                 AND P.BANK = A.BANK AND P.BRANCH = A.BRANCH
               ORDER BY A.BRANCH, A.ACCOUNTISN) LOOP
      vDay := NVL(CAST(NULLIF(pDate, '') AS DATE), A.CURRENTDAY);
      SELECT MIN(INSTSRNO) INTO vCurrent FROM LOANINSTALLMENTS
       WHERE BANK = A.BANK AND BRANCH = A.BRANCH AND ACCOUNTISN = A.ACCOUNTISN AND INSTDATE =
         (SELECT MIN(INSTDATE) FROM LOANINSTALLMENTS
           WHERE BANK = A.BANK AND BRANCH = A.BRANCH AND ACCOUNTISN = A.ACCOUNTISN AND INSTDATE >= vDay);
      INSERT INTO REPORTDISPLAY (COL1, COL2, COL3, COL4, COL5, COL6, COL7, COL8)
        SELECT INSTSRNO, TO_CHAR(INSTDATE, vFmt), NVL(INSTAMT, 0), NVL(INSTCREDIT, 0), NVL(INSTBALANCE, 0),
               CASE WHEN INSTDATE < vDay THEN NVL(INSTBALANCE, 0) ELSE 0 END,
               CASE WHEN INSTSRNO = vCurrent THEN NVL(INSTBALANCE, 0) ELSE 0 END,
               CASE WHEN INSTDATE >= vDay AND INSTSRNO <> NVL(vCurrent, -1) THEN NVL(INSTBALANCE, 0) ELSE 0 END
          FROM LOANINSTALLMENTS
         WHERE BANK = A.BANK AND BRANCH = A.BRANCH AND ACCOUNTISN = A.ACCOUNTISN
         ORDER BY INSTDATE, INSTSRNO;
    END LOOP;
  END IF;
END;
//

DELIMITER ;
