-- Stored routines of the customer module (issue 15), written from their callers. Re-runnable.
DELIMITER //

-- Whether a customer of the entered name exists (CustMgrEJB.checkKey / doesEnteredCustomerExist):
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
