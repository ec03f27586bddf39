-- Stored routines of the accounts module, written from their callers. Re-runnable.
DELIMITER //

-- Account opening authorised (action 'A') or cancelled (other actions, with the cancel reason):
-- template 9004, AddModCustIdCtlrEJB.accountOpenAuth and the AcctOpenCtlrEJB openings. The opening
-- leaves ACCOUNTMASTER without a status and ACCOUNTSNEW unauthorised; authorising makes the
-- account live ('L') with the authoriser as officer; cancelling closes it on the date and records
-- it in ACCOUNTSCANCELLED, as AccountClosingEJBHelper.cancelAccount does.
CREATE OR REPLACE PROCEDURE DMSP_AUTHACOPEN(pBank IN VARCHAR2, pBranch IN VARCHAR2, pDate IN DATE,
  pAction IN VARCHAR2, pUser IN VARCHAR2, pAcctIsn IN NUMBER, pReason IN VARCHAR2,
  pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
  vCount NUMBER;
BEGIN
  SELECT COUNT(*) INTO vCount FROM ACCOUNTMASTER WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn;
  IF vCount = 0 THEN
    pCode := -1;
    pMsg := 'ACCOUNT NOT FOUND';
    RETURN;
  END IF;
  IF pAction = 'A' THEN
    UPDATE ACCOUNTMASTER SET ACCOUNTSTATUS = 'L', OFFICERID = pUser
      WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn;
  ELSE
    UPDATE ACCOUNTMASTER SET ACCOUNTSTATUS = 'C', CLOSINGDATE = pDate, OFFICERID = pUser
      WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn;
    DELETE FROM ACCOUNTSCANCELLED WHERE ACCOUNTISN = pAcctIsn;
    INSERT INTO ACCOUNTSCANCELLED (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CANCELDATE, CANCELREASON, OPERATORID, OFFICERID)
      SELECT BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, pDate, pReason, USERID, pUser
        FROM ACCOUNTMASTER WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn;
  END IF;
  UPDATE ACCOUNTSNEW SET AUTHORISED = 'Y' WHERE BANK = pBank AND ACCOUNTISN = pAcctIsn;
  pCode := 0;
  pMsg := 'SUCCESS';
END;
//

-- Freeze ('F') or revoke ('R') entry of an account authorised (IAccountMgr.authorizeFreezeRevoke,
-- AccountOtherTransHelper.callAuthFreezeRevokeProcedure): the day's unauthorised FREEZEREGISTER
-- row of the account gets the authoriser as officer and the account takes its freeze code (a
-- freeze entry sets it already at entry; a revoke entry only here). Locker entries (a locker type
-- given) get the authoriser on the locker hire's freeze row.
CREATE OR REPLACE PROCEDURE DMSP_AUTHFREEZEREVOKEACCOUNT(pBank IN VARCHAR2, pBranch IN VARCHAR2, pDate IN DATE,
  pUser IN VARCHAR2, pMaker IN VARCHAR2, pAction IN VARCHAR2, pAcctIsn IN NUMBER, pLockerType IN VARCHAR2,
  pLockerNo IN NUMBER, pCustId IN VARCHAR2, pCustIsn IN NUMBER, pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
  vType FREEZEREGISTER.FREEZETYPE%TYPE;
  vAmount NUMBER;
BEGIN
  SELECT MAX(FREEZETYPE), MAX(AMOUNT) INTO vType, vAmount FROM FREEZEREGISTER
    WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn AND ACTION = pAction
      AND TXNDATE = pDate AND OFFICERID IS NULL;
  IF vType IS NULL THEN
    pCode := -1;
    pMsg := 'NO FREEZE ENTRY TO AUTHORISE';
    RETURN;
  END IF;
  UPDATE FREEZEREGISTER SET OFFICERID = pUser
    WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn AND ACTION = pAction
      AND TXNDATE = pDate AND OFFICERID IS NULL;
  IF NVL(pLockerType, ' ') = ' ' THEN
    UPDATE ACCOUNTMASTER SET FREEZECODE = vType, FREEZEAMOUNT = NVL(vAmount, 0)
      WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn;
  END IF;
  pCode := 0;
  pMsg := 'SUCCESS';
END;
//

-- Freeze ('F') or revoke ('R') entries of an account authorised through FreezeCtlrEJB.authoriseAccount
-- (template 9101; success is code 0): the pending FREEZEREGISTER rows of the account and action
-- up to the date get the authoriser as officer and the account takes the freeze code passed.
CREATE OR REPLACE PROCEDURE DMSP_AUTHFREEZE(pBank IN VARCHAR2, pBranch IN VARCHAR2, pDate IN DATE,
  pAction IN VARCHAR2, pUser IN VARCHAR2, pFreezeCode IN VARCHAR2, pAcctIsn IN NUMBER,
  pLockerType IN VARCHAR2, pLockerNo IN NUMBER, pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
  vCount NUMBER;
  vAmount NUMBER;
BEGIN
  SELECT COUNT(*), MAX(AMOUNT) INTO vCount, vAmount FROM FREEZEREGISTER
    WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn AND ACTION = pAction
      AND TXNDATE <= pDate AND NVL(OFFICERID, ' ') = ' ';
  IF vCount = 0 THEN
    pCode := -1;
    pMsg := 'NO FREEZE ENTRY TO AUTHORISE';
    RETURN;
  END IF;
  UPDATE FREEZEREGISTER SET OFFICERID = pUser
    WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn AND ACTION = pAction
      AND TXNDATE <= pDate AND NVL(OFFICERID, ' ') = ' ';
  IF NVL(pLockerType, ' ') = ' ' THEN
    UPDATE ACCOUNTMASTER SET FREEZECODE = pFreezeCode, FREEZEAMOUNT = NVL(vAmount, 0)
      WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn;
  END IF;
  pCode := 0;
  pMsg := 'SUCCESS';
END;
//

-- A TD or term loan account transferred in from another branch authorised ('A') or rejected
-- (TransferInCtlrEJB.authTransferIn through template 2991, AccountOtherTransHelper
-- .callAuthorizeTransferProcedure): the pending transfer-in (TRANSFERHISTORY 'I') gets the officer,
-- the account becomes live and its ACCOUNTSNEW row authorised, and the transfer batch that brought
-- its balance is posted (DMSP_AUTHORISETXN); a rejection drops the pending transfer-in, closes the
-- account and rejects the batch. The last IN value (authoriser id or rejection particulars) is
-- not kept.
CREATE OR REPLACE PROCEDURE DMSP_AUTHTDTLTRANSFERIN(pBank IN VARCHAR2, pBranch IN VARCHAR2, pDate IN DATE,
  pAction IN VARCHAR2, pUser IN VARCHAR2, pModule IN VARCHAR2, pScheme IN VARCHAR2, pAcctNo IN VARCHAR2,
  pType IN VARCHAR2, pBatchNo IN NUMBER, pOther IN VARCHAR2, pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
  vIsn NUMBER;
  vCount NUMBER;
  vCode NUMBER;
  vMsg VARCHAR2(4000);
BEGIN
  SELECT MAX(ACCOUNTISN) INTO vIsn FROM ACCOUNTMASTER
    WHERE BANK = pBank AND BRANCH = pBranch AND MODULE = pModule AND SCHEME = pScheme AND ACCOUNTNO = pAcctNo;
  SELECT COUNT(*) INTO vCount FROM TRANSFERHISTORY
    WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = vIsn AND XFRINDICATOR = 'I' AND NVL(OFFICERID, ' ') = ' ';
  IF vIsn IS NULL OR vCount = 0 THEN
    pCode := -1;
    pMsg := 'NO TRANSFER IN TO AUTHORISE';
    RETURN;
  END IF;
  IF pAction = 'R' THEN
    DELETE FROM TRANSFERHISTORY
      WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = vIsn AND XFRINDICATOR = 'I' AND NVL(OFFICERID, ' ') = ' ';
    UPDATE ACCOUNTMASTER SET ACCOUNTSTATUS = 'C', CLOSINGDATE = pDate, OFFICERID = pUser
      WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = vIsn;
  ELSE
    UPDATE TRANSFERHISTORY SET OFFICERID = pUser
      WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = vIsn AND XFRINDICATOR = 'I' AND NVL(OFFICERID, ' ') = ' ';
    UPDATE ACCOUNTMASTER SET ACCOUNTSTATUS = 'L', OFFICERID = pUser
      WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = vIsn;
  END IF;
  UPDATE ACCOUNTSNEW SET AUTHORISED = 'Y' WHERE BANK = pBank AND ACCOUNTISN = vIsn;
  SELECT COUNT(*) INTO vCount FROM TRANSFERHEADER
    WHERE BANK = pBank AND BRANCH = pBranch AND BATCHNO = pBatchNo AND BATCHCREATEDATE = pDate;
  IF NVL(pBatchNo, 0) > 0 AND vCount > 0 THEN
    DMSP_AUTHORISETXN(pBank, pBranch, pDate, CASE WHEN pAction = 'R' THEN 'R' ELSE 'A' END, pUser, pBatchNo, 'T', NULL, vCode, vMsg);
    IF vCode = -1 THEN
      pCode := -1;
      pMsg := vMsg;
      RETURN;
    END IF;
  END IF;
  pCode := 0;
  pMsg := 'SUCCESS';
END;
//

-- Whether an account may take a debit ('DR') or credit ('CR') on a date
-- (AccountOtherTransHelper.runAccountValidation, TransferMgrEJB): NULL when it may, else the
-- reason: no such account, not live ('L'), totally frozen ('T'), or debit frozen ('D') for a debit.
CREATE OR REPLACE FUNCTION DMSF_CHECKACCOUNTVALIDATION(pBank IN VARCHAR2, pBranch IN VARCHAR2, pModule IN VARCHAR2,
  pScheme IN VARCHAR2, pAcctNo IN VARCHAR2, pDrCr IN VARCHAR2, pDate IN DATE) RETURN VARCHAR2
IS
  vCount NUMBER;
  vStatus VARCHAR2(255);
  vFreeze VARCHAR2(255);
BEGIN
  SELECT COUNT(*), MAX(ACCOUNTSTATUS), MAX(NVL(FREEZECODE, ' ')) INTO vCount, vStatus, vFreeze FROM ACCOUNTMASTER
    WHERE BANK = pBank AND BRANCH = pBranch AND MODULE = pModule AND SCHEME = pScheme AND ACCOUNTNO = pAcctNo;
  IF vCount = 0 THEN
    RETURN 'ACCOUNT DOES NOT EXIST';
  ELSIF NVL(vStatus, ' ') <> 'L' THEN
    RETURN 'ACCOUNT IS NOT LIVE';
  ELSIF vFreeze = 'T' THEN
    RETURN 'ACCOUNT IS TOTALLY FROZEN';
  ELSIF vFreeze = 'D' AND pDrCr = 'DR' THEN
    RETURN 'ACCOUNT IS DEBIT FROZEN';
  END IF;
  RETURN NULL;
END;
//

-- Whether an account's balance covers a debit (AccountOtherTransHelper.runAmountValidation,
-- BillMgrEJB): NULL when it does (or for a credit), else the reason. The cover is the available
-- balance with the sanctioned and ad hoc limits, less the debits awaiting authorisation and a
-- partial freeze ('P') amount.
CREATE OR REPLACE FUNCTION DMSF_CHECKAMTVALIDATION(pBank IN VARCHAR2, pBranch IN VARCHAR2, pModule IN VARCHAR2,
  pScheme IN VARCHAR2, pAcctNo IN VARCHAR2, pAmount IN NUMBER, pDrCr IN VARCHAR2, pUser IN VARCHAR2) RETURN VARCHAR2
IS
  vCount NUMBER;
  vCover NUMBER;
BEGIN
  IF NVL(pDrCr, 'DR') <> 'DR' THEN
    RETURN NULL;
  END IF;
  SELECT COUNT(*), MAX(NVL(LKLAVAILBAL, 0) + NVL(LIMITSANCTIONED, 0) + NVL(ADHOCLIMIT, 0) - NVL(SHADOWBALDEBIT, 0)
      - CASE WHEN FREEZECODE = 'P' THEN NVL(FREEZEAMOUNT, 0) ELSE 0 END)
    INTO vCount, vCover FROM ACCOUNTMASTER
    WHERE BANK = pBank AND BRANCH = pBranch AND MODULE = pModule AND SCHEME = pScheme AND ACCOUNTNO = pAcctNo;
  IF vCount = 0 THEN
    RETURN 'ACCOUNT DOES NOT EXIST';
  ELSIF vCover < pAmount THEN
    RETURN 'INSUFFICIENT BALANCE';
  END IF;
  RETURN NULL;
END;
//

-- Annual rate of a scheme's interest code on a date for an amount, from SCHDEFINTRATES (the
-- category's rows, else those without category; the latest effective date on or before the date;
-- the slab whose SLABAMOUNT is the smallest one not below the amount, else the highest slab), as
-- AccountOtherTransHelper prices a slab: differential plus the base rate of its base code
-- (BASEINTERESTRATES, latest on or before the date); without base code the differential, or
-- RATESPER when the differential is 0. NULL when the code has no rate.
CREATE OR REPLACE FUNCTION DMSF_SCHEMEINTRATE(pBank IN VARCHAR2, pBranch IN VARCHAR2, pModule IN VARCHAR2,
  pScheme IN VARCHAR2, pIntCode IN VARCHAR2, pCategory IN VARCHAR2, pAmount IN NUMBER, pDate IN DATE) RETURN NUMBER
IS
  vCategory VARCHAR2(255);
  vEffective DATE;
  vSlab NUMBER;
  vBase VARCHAR2(255);
  vDiff NUMBER;
  vPer NUMBER;
  vBaseRate NUMBER;
BEGIN
  SELECT MAX(CATEGORY) INTO vCategory FROM SCHDEFINTRATES
    WHERE BANK = pBank AND BRANCH = pBranch AND MODULE = pModule AND SCHEME = pScheme AND INTCODE = pIntCode
      AND CATEGORY = pCategory AND EFFECTIVEDATE <= pDate;
  SELECT MAX(EFFECTIVEDATE) INTO vEffective FROM SCHDEFINTRATES
    WHERE BANK = pBank AND BRANCH = pBranch AND MODULE = pModule AND SCHEME = pScheme AND INTCODE = pIntCode
      AND NVL(CATEGORY, ' ') = NVL(vCategory, ' ') AND EFFECTIVEDATE <= pDate;
  IF vEffective IS NULL THEN
    RETURN NULL;
  END IF;
  SELECT NVL(MIN(CASE WHEN NVL(SLABAMOUNT, 0) >= NVL(pAmount, 0) THEN NVL(SLABAMOUNT, 0) END), MAX(NVL(SLABAMOUNT, 0)))
    INTO vSlab FROM SCHDEFINTRATES
    WHERE BANK = pBank AND BRANCH = pBranch AND MODULE = pModule AND SCHEME = pScheme AND INTCODE = pIntCode
      AND NVL(CATEGORY, ' ') = NVL(vCategory, ' ') AND EFFECTIVEDATE = vEffective;
  SELECT MAX(TRIM(BASECODE)), MAX(NVL(DIFFERENTIAL, 0)), MAX(NVL(RATESPER, 0)) INTO vBase, vDiff, vPer FROM SCHDEFINTRATES
    WHERE BANK = pBank AND BRANCH = pBranch AND MODULE = pModule AND SCHEME = pScheme AND INTCODE = pIntCode
      AND NVL(CATEGORY, ' ') = NVL(vCategory, ' ') AND EFFECTIVEDATE = vEffective AND NVL(SLABAMOUNT, 0) = vSlab;
  IF NVL(vBase, ' ') <> ' ' THEN
    SELECT MAX(RATE) INTO vBaseRate FROM BASEINTERESTRATES B
      WHERE B.BANK = pBank AND B.RATECODE = vBase AND B.EFFECTIVEDATE =
        (SELECT MAX(EFFECTIVEDATE) FROM BASEINTERESTRATES WHERE BANK = pBank AND RATECODE = vBase AND EFFECTIVEDATE <= pDate);
    RETURN vDiff + NVL(vBaseRate, 0);
  ELSIF vDiff <> 0 THEN
    RETURN vDiff;
  END IF;
  RETURN vPer;
END;
//

-- Rate of an account's product code (AccountClosingEJBHelper.getInterestRate,
-- TLAccountClosingCtlrEJB): the rate of the interest code the scheme links to the product
-- (SCHEMEPRODUCTLINK), for the account's category, as 'rate#interest code'.
CREATE OR REPLACE FUNCTION DMSF_GETINTERESTRATE(pBank IN VARCHAR2, pBranch IN VARCHAR2, pCurrency IN VARCHAR2,
  pModule IN VARCHAR2, pScheme IN VARCHAR2, pAcctNo IN VARCHAR2, pProductCode IN VARCHAR2, pDate IN DATE,
  pAmount IN NUMBER) RETURN VARCHAR2
IS
  vIntCode VARCHAR2(255);
  vCategory VARCHAR2(255);
BEGIN
  SELECT MAX(INTERESTCODE) INTO vIntCode FROM SCHEMEPRODUCTLINK
    WHERE BANK = pBank AND BRANCH = pBranch AND MODULE = pModule AND SCHEME = pScheme AND PRODUCTCODE = pProductCode;
  SELECT MAX(CATEGORY) INTO vCategory FROM ACCOUNTMASTER
    WHERE BANK = pBank AND BRANCH = pBranch AND MODULE = pModule AND SCHEME = pScheme AND ACCOUNTNO = pAcctNo;
  RETURN NVL(DMSF_SCHEMEINTRATE(pBank, pBranch, pModule, pScheme, NVL(vIntCode, pProductCode), vCategory, pAmount, pDate), 0)
    || '#' || NVL(vIntCode, pProductCode);
END;
//

-- Interest of an account up to its closing date (AccountClosingEJBHelper.calculateClosingInterest,
-- which then sums INTERESTONPRODUCTS per product code): for each product code the scheme links,
-- the account's unposted daily products (PRODUCTS) before the date, plus its balance (credit
-- balance for a credit product, debit balance for a debit product 'D') for each day after the last
-- of them (else after the link's last applied date, else from the open date) up to the date;
-- interest = products x rate / 36500, rounded to paise, written as one INTERESTONPRODUCTS row
-- with the effective rate as its differential.
CREATE OR REPLACE PROCEDURE DMSP_CLOSINGINTCALCULATE(pBank IN VARCHAR2, pBranch IN VARCHAR2, pBeforeAfter IN VARCHAR2,
  pApplyWhen IN VARCHAR2, pDate IN DATE, pAcctIsn IN NUMBER, pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
  vModule VARCHAR2(255);
  vScheme VARCHAR2(255);
  vCategory VARCHAR2(255);
  vOpen DATE;
  vBal NUMBER;
  vCount NUMBER;
  vProd NUMBER;
  vLastProd DATE;
  vFrom DATE;
  vAmount NUMBER;
  vRate NUMBER;
  CURSOR cLinks(cModule VARCHAR2, cScheme VARCHAR2) IS
    SELECT PRODUCTCODE, INTERESTCODE, DRCRFLAG, LASTAPPLIEDDATE FROM SCHEMEPRODUCTLINK
      WHERE BANK = pBank AND BRANCH = pBranch AND MODULE = cModule AND SCHEME = cScheme;
BEGIN
  SELECT COUNT(*), MAX(MODULE), MAX(SCHEME), MAX(CATEGORY), MAX(OPENDATE), MAX(NVL(LOCALLEDGERBALANCE, 0))
    INTO vCount, vModule, vScheme, vCategory, vOpen, vBal
    FROM ACCOUNTMASTER WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn;
  IF vCount = 0 THEN
    pCode := -1;
    pMsg := 'ACCOUNT NOT FOUND';
    RETURN;
  END IF;
  FOR L IN cLinks(vModule, vScheme) LOOP
    SELECT NVL(SUM(PRODUCTAMOUNT), 0), MAX(PRODUCTDATE) INTO vProd, vLastProd FROM PRODUCTS
      WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn AND PRODUCTCODE = L.PRODUCTCODE
        AND NVL(INTERESTPOSTED, 'N') <> 'Y' AND PRODUCTDATE < pDate;
    vFrom := NVL(ADDDATE(vLastProd, 1), NVL(ADDDATE(L.LASTAPPLIEDDATE, 1), vOpen));
    vAmount := CASE WHEN NVL(L.DRCRFLAG, 'C') = 'D' THEN GREATEST(-vBal, 0) ELSE GREATEST(vBal, 0) END;
    IF vFrom IS NOT NULL AND vFrom < pDate THEN
      vProd := vProd + vAmount * DATEDIFF(pDate, vFrom);
    END IF;
    vRate := NVL(DMSF_SCHEMEINTRATE(pBank, pBranch, vModule, vScheme, L.INTERESTCODE, vCategory, vAmount, pDate), 0);
    INSERT INTO INTERESTONPRODUCTS (BANK, BRANCH, MODULE, SCHEME, ACCOUNTISN, PRODUCTCODE, PRODUCTDATE, PRODUCTAMOUNT,
        INTERESTCODE, DIFFERENTIAL, INTERESTAMOUNT)
      VALUES (pBank, pBranch, vModule, vScheme, pAcctIsn, L.PRODUCTCODE, pDate, vProd,
        L.INTERESTCODE, vRate, ROUND(vProd * vRate / 36500, 2));
  END LOOP;
  pCode := 0;
  pMsg := 'SUCCESS';
END;
//

-- Posts ('A') or rejects ('R') a closing batch entered on a date through DMSP_AUTHORISETXN, when
-- the batch is there; -1 and its message when the posting refuses.
CREATE OR REPLACE PROCEDURE DMSP_AUTHCLOSINGBATCH(pBank IN VARCHAR2, pBranch IN VARCHAR2, pDate IN DATE,
  pAction IN VARCHAR2, pUser IN VARCHAR2, pBatchNo IN NUMBER, pType IN VARCHAR2, pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
  vCount NUMBER;
BEGIN
  pCode := 0;
  pMsg := 'SUCCESS';
  IF NVL(pBatchNo, 0) <= 0 THEN
    RETURN;
  END IF;
  IF pType = 'C' THEN
    SELECT COUNT(*) INTO vCount FROM CASHTXNBATCHHDR WHERE BANK = pBank AND BRANCH = pBranch AND BATCHNO = pBatchNo AND TXNDATE = pDate;
  ELSE
    SELECT COUNT(*) INTO vCount FROM TRANSFERHEADER WHERE BANK = pBank AND BRANCH = pBranch AND BATCHNO = pBatchNo AND BATCHCREATEDATE = pDate;
  END IF;
  IF vCount > 0 THEN
    DMSP_AUTHORISETXN(pBank, pBranch, pDate, pAction, pUser, pBatchNo, pType, NULL, pCode, pMsg);
  END IF;
END;
//

-- An account closing authorised ('A') or rejected ('R') (AccountClosingEJBHelper
-- .callAuthCloseProcedure, DDAccountClosingCtlrEJB through template 9059): the account's pending
-- closing (ACCLOSERGSTR without officer) has its transfer and cash batches posted or rejected;
-- authorised, the account is closed on the date, the register gets the officer and the daily
-- products paid in the closing are marked posted; rejected, the account gets its previous status
-- back and the closing is dropped.
CREATE OR REPLACE PROCEDURE DMSP_AUTHACCLOSE(pBank IN VARCHAR2, pBranch IN VARCHAR2, pDate IN DATE,
  pFlag IN VARCHAR2, pOfficer IN VARCHAR2, pAcctIsn IN NUMBER, pPrevStatus IN VARCHAR2,
  pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
  vCount NUMBER;
  vXfr NUMBER;
  vCash NUMBER;
  vDay DATE;
  vAction VARCHAR2(1) := CASE WHEN pFlag = 'R' THEN 'R' ELSE 'A' END;
BEGIN
  SELECT COUNT(*), MAX(XFRBATCHNO), MAX(CASHBATCHNO), MAX(CLOSINGDATE) INTO vCount, vXfr, vCash, vDay FROM ACCLOSERGSTR
    WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn AND NVL(OFFICERID, ' ') = ' ';
  IF vCount = 0 THEN
    pCode := -1;
    pMsg := 'NO CLOSING TO AUTHORISE';
    RETURN;
  END IF;
  vDay := NVL(vDay, pDate);
  DMSP_AUTHCLOSINGBATCH(pBank, pBranch, vDay, vAction, pOfficer, vXfr, 'T', pCode, pMsg);
  IF pCode = -1 THEN
    RETURN;
  END IF;
  DMSP_AUTHCLOSINGBATCH(pBank, pBranch, vDay, vAction, pOfficer, vCash, 'C', pCode, pMsg);
  IF pCode = -1 THEN
    RETURN;
  END IF;
  IF vAction = 'A' THEN
    UPDATE ACCOUNTMASTER SET ACCOUNTSTATUS = 'C', CLOSINGDATE = pDate, OFFICERID = pOfficer
      WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn;
    UPDATE ACCLOSERGSTR SET OFFICERID = pOfficer
      WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn AND NVL(OFFICERID, ' ') = ' ';
    UPDATE PRODUCTS SET INTERESTPOSTED = 'Y'
      WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn AND PRODUCTDATE < pDate;
  ELSE
    UPDATE ACCOUNTMASTER SET ACCOUNTSTATUS = pPrevStatus
      WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn;
    DELETE FROM ACCLOSERGSTR
      WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn AND NVL(OFFICERID, ' ') = ' ';
  END IF;
  pCode := 0;
  pMsg := 'SUCCESS';
END;
//

-- The closing of all a customer's accounts together authorised ('A') or rejected ('R')
-- (AccountClosingEJBHelper.callAuthCustAcClose): the customer's closing batches (CUSTCLOSERGSTR)
-- are posted or rejected, then each of the customer's pending account closings is authorised or
-- rejected as DMSP_AUTHACCLOSE does, the rejected ones getting the status passed.
CREATE OR REPLACE PROCEDURE DMSP_AUTHCUSTACCLOSE(pBank IN VARCHAR2, pBranch IN VARCHAR2, pDate IN DATE,
  pFlag IN VARCHAR2, pOfficer IN VARCHAR2, pCustIsn IN NUMBER, pPrevStatus IN VARCHAR2,
  pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
  vCount NUMBER;
  vAction VARCHAR2(1) := CASE WHEN pFlag = 'R' THEN 'R' ELSE 'A' END;
  CURSOR cBatches IS
    SELECT XFRBATCH, CASHBATCH, CLOSINGDATE FROM CUSTCLOSERGSTR WHERE BANK = pBank AND BRANCH = pBranch AND CUSTOMERISN = pCustIsn;
  CURSOR cAccounts IS
    SELECT ACCOUNTISN FROM ACCLOSERGSTR
      WHERE BANK = pBank AND BRANCH = pBranch AND CUSTOMERISN = pCustIsn AND NVL(OFFICERID, ' ') = ' ';
BEGIN
  SELECT COUNT(*) INTO vCount FROM ACCLOSERGSTR
    WHERE BANK = pBank AND BRANCH = pBranch AND CUSTOMERISN = pCustIsn AND NVL(OFFICERID, ' ') = ' ';
  IF vCount = 0 THEN
    pCode := -1;
    pMsg := 'NO CLOSING TO AUTHORISE';
    RETURN;
  END IF;
  FOR B IN cBatches LOOP
    DMSP_AUTHCLOSINGBATCH(pBank, pBranch, NVL(B.CLOSINGDATE, pDate), vAction, pOfficer, B.XFRBATCH, 'T', pCode, pMsg);
    IF pCode = -1 THEN
      RETURN;
    END IF;
    DMSP_AUTHCLOSINGBATCH(pBank, pBranch, NVL(B.CLOSINGDATE, pDate), vAction, pOfficer, B.CASHBATCH, 'C', pCode, pMsg);
    IF pCode = -1 THEN
      RETURN;
    END IF;
  END LOOP;
  FOR A IN cAccounts LOOP
    DMSP_AUTHACCLOSE(pBank, pBranch, pDate, vAction, pOfficer, A.ACCOUNTISN, pPrevStatus, pCode, pMsg);
    IF pCode = -1 THEN
      RETURN;
    END IF;
  END LOOP;
  IF vAction = 'R' THEN
    DELETE FROM CUSTCLOSERGSTR WHERE BANK = pBank AND BRANCH = pBranch AND CUSTOMERISN = pCustIsn;
  END IF;
  pCode := 0;
  pMsg := 'SUCCESS';
END;
//

-- Amount due on a product sum of an account for a scheme's interest code, as
-- AccountOtherTransHelper.calculateBandedInterest prices one slab: with a differential or a base
-- code, products x rate / 36500; otherwise RATESPER for each MULTIPLEFACTOR of the products.
-- Rounded to paise.
CREATE OR REPLACE FUNCTION DMSF_PRODUCTINTEREST(pBank IN VARCHAR2, pBranch IN VARCHAR2, pModule IN VARCHAR2,
  pScheme IN VARCHAR2, pIntCode IN VARCHAR2, pCategory IN VARCHAR2, pProducts IN NUMBER, pAmount IN NUMBER,
  pDate IN DATE) RETURN NUMBER
IS
  vEffective DATE;
  vFlat NUMBER;
  vFactor NUMBER;
BEGIN
  SELECT MAX(EFFECTIVEDATE) INTO vEffective FROM SCHDEFINTRATES
    WHERE BANK = pBank AND BRANCH = pBranch AND MODULE = pModule AND SCHEME = pScheme AND INTCODE = pIntCode
      AND (CATEGORY IS NULL OR CATEGORY = pCategory) AND EFFECTIVEDATE <= pDate;
  SELECT COUNT(*), MAX(NVL(MULTIPLEFACTOR, 0)) INTO vFlat, vFactor FROM SCHDEFINTRATES
    WHERE BANK = pBank AND BRANCH = pBranch AND MODULE = pModule AND SCHEME = pScheme AND INTCODE = pIntCode
      AND (CATEGORY IS NULL OR CATEGORY = pCategory) AND EFFECTIVEDATE = vEffective
      AND NVL(DIFFERENTIAL, 0) = 0 AND NVL(TRIM(BASECODE), ' ') = ' ';
  IF vFlat > 0 THEN
    RETURN ROUND(NVL(pProducts, 0) / CASE WHEN vFactor > 0 THEN vFactor ELSE 1 END
      * NVL(DMSF_SCHEMEINTRATE(pBank, pBranch, pModule, pScheme, pIntCode, pCategory, pAmount, pDate), 0), 2);
  END IF;
  RETURN ROUND(NVL(pProducts, 0) * NVL(DMSF_SCHEMEINTRATE(pBank, pBranch, pModule, pScheme, pIntCode, pCategory, pAmount, pDate), 0) / 36500, 2);
END;
//

-- Charges of an account on its unposted daily products up to a date (AccountOtherTransHelper
-- .prepareProductInfo for IAccountMgr.getProducts, DDAccountClosingCtlrEJB, getRDPenalCharges):
-- for each product code its scheme links, the products (PRODUCTS, not yet posted, on or before
-- the date) priced as DMSF_PRODUCTINTEREST does, written to INTERESTONPRODUCTS, which the callers
-- read back and post. The two flag values, the period and the serial are not used.
CREATE OR REPLACE PROCEDURE DMSP_MINBALCHARGES(pBank IN VARCHAR2, pBranch IN VARCHAR2, pFormat IN VARCHAR2,
  pTemp IN VARCHAR2, pDate IN DATE, pAcctIsn IN NUMBER, pPeriod IN NUMBER, pSerial IN NUMBER,
  pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
  vCount NUMBER;
  vModule VARCHAR2(255);
  vScheme VARCHAR2(255);
  vCategory VARCHAR2(255);
  vBal NUMBER;
  vProd NUMBER;
  CURSOR cLinks(cModule VARCHAR2, cScheme VARCHAR2) IS
    SELECT PRODUCTCODE, INTERESTCODE FROM SCHEMEPRODUCTLINK
      WHERE BANK = pBank AND BRANCH = pBranch AND MODULE = cModule AND SCHEME = cScheme;
BEGIN
  SELECT COUNT(*), MAX(MODULE), MAX(SCHEME), MAX(CATEGORY), MAX(ABS(NVL(LOCALLEDGERBALANCE, 0)))
    INTO vCount, vModule, vScheme, vCategory, vBal
    FROM ACCOUNTMASTER WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn;
  IF vCount = 0 THEN
    pCode := -1;
    pMsg := 'ACCOUNT NOT FOUND';
    RETURN;
  END IF;
  FOR L IN cLinks(vModule, vScheme) LOOP
    SELECT COUNT(*), NVL(SUM(PRODUCTAMOUNT), 0) INTO vCount, vProd FROM PRODUCTS
      WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn AND PRODUCTCODE = L.PRODUCTCODE
        AND NVL(INTERESTPOSTED, 'N') <> 'Y' AND PRODUCTDATE <= pDate;
    IF vCount > 0 THEN
      INSERT INTO INTERESTONPRODUCTS (BANK, BRANCH, MODULE, SCHEME, ACCOUNTISN, PRODUCTCODE, PRODUCTDATE, PRODUCTAMOUNT,
          INTERESTCODE, INTERESTAMOUNT)
        VALUES (pBank, pBranch, vModule, vScheme, pAcctIsn, L.PRODUCTCODE, pDate, vProd, L.INTERESTCODE,
          DMSF_PRODUCTINTEREST(pBank, pBranch, vModule, vScheme, L.INTERESTCODE, vCategory, vProd, vBal, pDate));
    END IF;
  END LOOP;
  pCode := 0;
  pMsg := 'SUCCESS';
END;
//

-- Months of an interest application frequency (M, Q, H, Y); 0 for any other.
CREATE OR REPLACE FUNCTION DMSF_FREQMONTHS(pFreq IN VARCHAR2) RETURN NUMBER DETERMINISTIC
IS
BEGIN
  RETURN CASE UPPER(TRIM(pFreq)) WHEN 'M' THEN 1 WHEN 'Q' THEN 3 WHEN 'H' THEN 6 WHEN 'Y' THEN 12 ELSE 0 END;
END;
//

-- Interest posting of a branch (template 9082): day end (DailyMgrEJB.runInterestPosting passes the
-- day, 'A', the base currency, 'E') posts every scheme's interest links due by the day
-- (SCHEMEPRODUCTLINK.NEXTAPPLNDATE on or before it, or not set); CalculateCtlrEJB.getIntOnProd
-- passes a module in the place of the day and a scheme in the place of the currency, and posts
-- that scheme's links on the branch's current day. For each live account with unposted products
-- of a link's product code (other than the charge products 010 and 011), the interest
-- (DMSF_PRODUCTINTEREST) is written to INTERESTONPRODUCTS and INTERESTHISTORY; with action 'A' it
-- goes into one transfer batch, credited to the account and debited to the link's GL head (the
-- other way round for a debit link 'D'), which DMSP_AUTHORISETXN posts; the products are marked
-- posted and the link's applied date set to the day and its next date moved on by its frequency.
CREATE OR REPLACE PROCEDURE DMSP_INTERESTPOSTING(pBank IN VARCHAR2, pBranch IN VARCHAR2, pDayOrModule IN VARCHAR2,
  pAction IN VARCHAR2, pCurrencyOrScheme IN VARCHAR2, pMode IN VARCHAR2, pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
  vDay DATE := CASE WHEN pDayOrModule REGEXP '^[0-9]{4}-[0-9]{2}-[0-9]{2}' THEN STR_TO_DATE(SUBSTR(pDayOrModule, 1, 10), '%Y-%m-%d') END;
  vModule VARCHAR2(255) := CASE WHEN vDay IS NULL THEN pDayOrModule END;
  vScheme VARCHAR2(255) := CASE WHEN vDay IS NULL THEN pCurrencyOrScheme END;
  vBatch NUMBER;
  vProd NUMBER;
  vInt NUMBER;
  vCredit BOOLEAN;
  vGlNo VARCHAR2(255);
  vGlModule VARCHAR2(255);
  vGlScheme VARCHAR2(255);
  CURSOR cLinks IS
    SELECT MODULE, SCHEME, PRODUCTCODE, INTERESTCODE, DRCRFLAG, FREQUENCY, NEXTAPPLNDATE, GLHEADISN, ACCOUNTNO, GLMODULE, GLSCHEME
      FROM SCHEMEPRODUCTLINK
      WHERE BANK = pBank AND BRANCH = pBranch AND MODULE = NVL(vModule, MODULE) AND SCHEME = NVL(vScheme, SCHEME)
        AND PRODUCTCODE NOT IN ('010', '011') AND NVL(NEXTAPPLNDATE, vDay) <= vDay;
  CURSOR cAccounts(cModule VARCHAR2, cScheme VARCHAR2) IS
    SELECT ACCOUNTISN, ACCOUNTNO, CATEGORY, CURRENCYCODE, ABS(NVL(LOCALLEDGERBALANCE, 0)) BAL FROM ACCOUNTMASTER
      WHERE BANK = pBank AND BRANCH = pBranch AND MODULE = cModule AND SCHEME = cScheme AND ACCOUNTSTATUS = 'L';
BEGIN
  IF vDay IS NULL THEN
    SELECT MAX(CURRENTDAY) INTO vDay FROM BRANCHPARAMETERS WHERE BANK = pBank AND BRANCH = pBranch;
  END IF;
  IF vDay IS NULL THEN
    pCode := -1;
    pMsg := 'BRANCH NOT FOUND';
    RETURN;
  END IF;
  FOR L IN cLinks LOOP
    vCredit := NVL(L.DRCRFLAG, 'C') <> 'D';
    FOR A IN cAccounts(L.MODULE, L.SCHEME) LOOP
      SELECT NVL(SUM(PRODUCTAMOUNT), 0) INTO vProd FROM PRODUCTS
        WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = A.ACCOUNTISN AND PRODUCTCODE = L.PRODUCTCODE
          AND NVL(INTERESTPOSTED, 'N') <> 'Y' AND PRODUCTDATE <= vDay;
      vInt := DMSF_PRODUCTINTEREST(pBank, pBranch, L.MODULE, L.SCHEME, L.INTERESTCODE, A.CATEGORY, vProd, A.BAL, vDay);
      IF vInt > 0 THEN
        DELETE FROM INTERESTONPRODUCTS WHERE ACCOUNTISN = A.ACCOUNTISN AND PRODUCTCODE = L.PRODUCTCODE;
        INSERT INTO INTERESTONPRODUCTS (BANK, BRANCH, MODULE, SCHEME, ACCOUNTISN, PRODUCTCODE, PRODUCTDATE, PRODUCTAMOUNT,
            INTERESTCODE, INTERESTAMOUNT)
          VALUES (pBank, pBranch, L.MODULE, L.SCHEME, A.ACCOUNTISN, L.PRODUCTCODE, vDay, vProd, L.INTERESTCODE, vInt);
        INSERT INTO INTERESTHISTORY (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, INTERESTCODE, APPLIEDDATE,
            INTERESTAMOUNT, CHARGED, PRODUCTCODE, CHARGEDDATE)
          VALUES (pBank, pBranch, L.MODULE, L.SCHEME, A.ACCOUNTNO, A.ACCOUNTISN, L.INTERESTCODE, vDay, vInt,
            CASE WHEN pAction = 'A' THEN 'Y' ELSE 'N' END, L.PRODUCTCODE, CASE WHEN pAction = 'A' THEN vDay END);
        IF pAction = 'A' THEN
          IF vBatch IS NULL THEN
            vBatch := DMSF_NEXTBATCHNO(pBank, pBranch);
            DMSP_ADDTRFHEADER(pBank, pBranch, vBatch, vDay, 'SYSTEM');
          END IF;
          SELECT MAX(ACCOUNTNO), MAX(MODULE), MAX(SCHEME) INTO vGlNo, vGlModule, vGlScheme
            FROM GENERALLEDGER WHERE BANK = pBank AND ACCOUNTISN = L.GLHEADISN;
          DMSP_ADDTRFLINE(pBank, pBranch, vBatch, vDay, CASE WHEN vCredit THEN 'TRCR' ELSE 'TRDR' END, L.MODULE, L.SCHEME,
              A.ACCOUNTNO, A.ACCOUNTISN, vInt, 'INTEREST ' || L.PRODUCTCODE, 'SYSTEM');
          DMSP_ADDTRFLINE(pBank, pBranch, vBatch, vDay, CASE WHEN vCredit THEN 'TRDR' ELSE 'TRCR' END, NVL(vGlModule, L.GLMODULE),
              NVL(vGlScheme, L.GLSCHEME), NVL(vGlNo, L.ACCOUNTNO), L.GLHEADISN, vInt, 'INTEREST ' || A.ACCOUNTNO, 'SYSTEM');
          UPDATE PRODUCTS SET INTERESTPOSTED = 'Y'
            WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = A.ACCOUNTISN AND PRODUCTCODE = L.PRODUCTCODE
              AND NVL(INTERESTPOSTED, 'N') <> 'Y' AND PRODUCTDATE <= vDay;
        END IF;
      END IF;
    END LOOP;
    IF pAction = 'A' THEN
      UPDATE SCHEMEPRODUCTLINK SET LASTAPPLIEDDATE = vDay,
          NEXTAPPLNDATE = CASE WHEN DMSF_FREQMONTHS(FREQUENCY) > 0 THEN ADD_MONTHS(NVL(NEXTAPPLNDATE, vDay), DMSF_FREQMONTHS(FREQUENCY)) END
        WHERE BANK = pBank AND BRANCH = pBranch AND MODULE = L.MODULE AND SCHEME = L.SCHEME AND PRODUCTCODE = L.PRODUCTCODE;
    END IF;
  END LOOP;
  IF vBatch IS NOT NULL THEN
    DMSP_AUTHORISETXN(pBank, pBranch, vDay, 'A', 'SYSTEM', vBatch, 'T', NULL, pCode, pMsg);
    IF pCode = -1 THEN
      RETURN;
    END IF;
  END IF;
  pCode := 0;
  pMsg := 'SUCCESS';
END;
//

-- An amount rounded by a scheme's rounding flag and factor (CalculateCtlrEJB.getIntrestAmount,
-- AcctOpenCtlrEJB.IntrestRndgAmt, TermLoanCtlrEJB), as NumberUtil.getRoundOffAmount does: 'L' down
-- to the whole unit, 'H' to the next multiple of the factor above the amount rounded to units,
-- 'N' to the nearest whole unit; any other flag leaves the amount as it is.
CREATE OR REPLACE FUNCTION DMSF_ROUNDING(pFlag IN VARCHAR2, pFactor IN NUMBER, pAmount IN NUMBER) RETURN NUMBER DETERMINISTIC
IS
  vFactor NUMBER := CASE WHEN NVL(pFactor, 0) = 0 THEN 1 ELSE pFactor END;
BEGIN
  RETURN CASE UPPER(TRIM(pFlag))
    WHEN 'L' THEN FLOOR(pAmount)
    WHEN 'H' THEN (FLOOR(ROUND(pAmount) / vFactor) + 1) * vFactor
    WHEN 'N' THEN ROUND(pAmount)
    ELSE pAmount END;
END;
//

-- Modifications of an account authorised ('A') or rejected ('R') (IAccountMgr
-- .accModifymultipleAuthOrReject): the account is no longer in modification; authorised, the
-- authoriser becomes its officer.
CREATE OR REPLACE PROCEDURE DMSP_ACCOUNTMODIFICATIONAUTH(pBank IN VARCHAR2, pBranch IN VARCHAR2, pDate IN DATE,
  pFlag IN VARCHAR2, pUser IN VARCHAR2, pAcctIsn IN NUMBER, pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
BEGIN
  IF pFlag = 'A' THEN
    UPDATE ACCOUNTMASTER SET ACINMDFCTN = 'N', OFFICERID = pUser WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn;
  ELSE
    UPDATE ACCOUNTMASTER SET ACINMDFCTN = 'N' WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn;
  END IF;
  IF SQL%ROWCOUNT = 0 THEN
    pCode := -1;
    pMsg := 'ACCOUNT NOT FOUND';
    RETURN;
  END IF;
  pCode := 0;
  pMsg := 'SUCCESS';
END;
//

-- Closing of an interest recovery account authorised or rejected (BankAccountService
-- .authoriseInterestRecClose through template 10461): the same steps as DMSP_AUTHACCLOSE.
CREATE OR REPLACE PROCEDURE DMSP_AUTHINTRECACCLOSE(pBank IN VARCHAR2, pBranch IN VARCHAR2, pDate IN DATE,
  pFlag IN VARCHAR2, pOfficer IN VARCHAR2, pAcctIsn IN NUMBER, pPrevStatus IN VARCHAR2,
  pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
BEGIN
  DMSP_AUTHACCLOSE(pBank, pBranch, pDate, pFlag, pOfficer, pAcctIsn, pPrevStatus, pCode, pMsg);
END;
//

-- A credit to a term loan that charges interest as and when (DDAccountClosingCtlrEJB when closing
-- proceeds go to such a loan; IAccountMgr.getBifergateAmount) split into interest and principal:
-- the interest on the loan's unposted debit products (a scheme link 'D') up to the date, priced as
-- DMSF_PRODUCTINTEREST does, is charged (INTERESTHISTORY, recovered from the credit as far as it
-- goes) and the products marked posted; OUT: interest, penal interest (0), charges (0) and the
-- principal part of the credit. The sixth and eighth values (branch name or batch, apply date or
-- user) are not used.
CREATE OR REPLACE PROCEDURE DMSP_BIFINTCRASONWHEN(pBank IN VARCHAR2, pBranch IN VARCHAR2, pModule IN VARCHAR2,
  pScheme IN VARCHAR2, pAcctNo IN VARCHAR2, pOther IN VARCHAR2, pAmount IN NUMBER, pOther2 IN VARCHAR2, pDate IN DATE,
  pInterest OUT NUMBER, pPenal OUT NUMBER, pCharges OUT NUMBER, pPrincipal OUT NUMBER, pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
  vIsn NUMBER;
  vCategory VARCHAR2(255);
  vBal NUMBER;
  vProd NUMBER;
  vInt NUMBER;
  vLeft NUMBER := NVL(pAmount, 0);
  CURSOR cLinks IS
    SELECT PRODUCTCODE, INTERESTCODE FROM SCHEMEPRODUCTLINK
      WHERE BANK = pBank AND BRANCH = pBranch AND MODULE = pModule AND SCHEME = pScheme AND DRCRFLAG = 'D';
BEGIN
  pInterest := 0;
  pPenal := 0;
  pCharges := 0;
  SELECT MAX(ACCOUNTISN), MAX(CATEGORY), MAX(ABS(NVL(LOCALLEDGERBALANCE, 0))) INTO vIsn, vCategory, vBal FROM ACCOUNTMASTER
    WHERE BANK = pBank AND BRANCH = pBranch AND MODULE = pModule AND SCHEME = pScheme AND ACCOUNTNO = pAcctNo;
  IF vIsn IS NULL THEN
    pCode := -1;
    pMsg := 'ACCOUNT NOT FOUND';
    RETURN;
  END IF;
  FOR L IN cLinks LOOP
    SELECT NVL(SUM(PRODUCTAMOUNT), 0) INTO vProd FROM PRODUCTS
      WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = vIsn AND PRODUCTCODE = L.PRODUCTCODE
        AND NVL(INTERESTPOSTED, 'N') <> 'Y' AND PRODUCTDATE <= pDate;
    vInt := DMSF_PRODUCTINTEREST(pBank, pBranch, pModule, pScheme, L.INTERESTCODE, vCategory, vProd, vBal, pDate);
    IF vInt > 0 THEN
      INSERT INTO INTERESTHISTORY (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, INTERESTCODE, APPLIEDDATE,
          INTERESTAMOUNT, CHARGED, PRODUCTCODE, CHARGEDDATE, INTERESTRECOVERED, AMOUNTRECOVERED)
        VALUES (pBank, pBranch, pModule, pScheme, pAcctNo, vIsn, L.INTERESTCODE, pDate, vInt, 'Y', L.PRODUCTCODE, pDate,
          CASE WHEN vLeft >= vInt THEN 'Y' ELSE 'N' END, LEAST(vLeft, vInt));
      vLeft := GREATEST(vLeft - vInt, 0);
      pInterest := pInterest + vInt;
      UPDATE PRODUCTS SET INTERESTPOSTED = 'Y'
        WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = vIsn AND PRODUCTCODE = L.PRODUCTCODE
          AND NVL(INTERESTPOSTED, 'N') <> 'Y' AND PRODUCTDATE <= pDate;
    END IF;
  END LOOP;
  pPrincipal := vLeft;
  pCode := 0;
  pMsg := 'SUCCESS';
END;
//

-- Whether a customer of a date of birth may join an insurance company's scheme on the entry date
-- (MMaintMgrEJB.checkAgeEligibility): 'Y' when the age in whole years lies within the company's
-- age limits for the insurance type (PMJB_INSCOMPANY.AGELIMITFROM / AGELIMITTO), 'N' otherwise.
CREATE OR REPLACE FUNCTION DMSF_PMJBAGECHECKING(pInsCoId IN VARCHAR2, pInsType IN VARCHAR2, pBirth IN DATE, pEntry IN DATE) RETURN VARCHAR2
IS
  vFrom NUMBER;
  vTo NUMBER;
  vAge NUMBER := TIMESTAMPDIFF(YEAR, pBirth, pEntry);
BEGIN
  SELECT MAX(AGELIMITFROM), MAX(AGELIMITTO) INTO vFrom, vTo FROM PMJB_INSCOMPANY WHERE INSCOID = pInsCoId AND INSTYPE = pInsType;
  IF vAge IS NULL OR vAge < NVL(vFrom, 0) OR vAge > NVL(vTo, vAge) THEN
    RETURN 'N';
  END IF;
  RETURN 'Y';
END;
//

-- A customer's overdue (IAccountMgr.getTotalOverDueAmt): over the customer's accounts of the branch,
-- the instalments due on or before the date and not yet recovered (REPAYMENTSCHDACHIST
-- .RECOVERPENDINGAMT), as DMSF_OVERDUEAMT (routines-loans.sql) reckons one account's overdue.
CREATE OR REPLACE FUNCTION DMSF_GETCUSTOD(pBank IN VARCHAR2, pBranch IN VARCHAR2, pCustIsn IN NUMBER, pDate IN DATE) RETURN NUMBER
IS
  vAmount NUMBER;
BEGIN
  SELECT NVL(SUM(R.RECOVERPENDINGAMT), 0) INTO vAmount FROM REPAYMENTSCHDACHIST R, ACCOUNTMASTER A
    WHERE A.BANK = pBank AND A.BRANCH = pBranch AND A.CUSTOMERISN = pCustIsn
      AND R.BANK = A.BANK AND R.BRANCH = A.BRANCH AND R.ACCOUNTISN = A.ACCOUNTISN AND R.REPAYMENTDATE <= pDate;
  RETURN vAmount;
END;
//

-- Interest for the holidays a renewed deposit waited (IAccountMgr.calculateHolidayIntAmount, with
-- the count of holiday days before the renewal): the deposit's amount (the larger of its TD amount
-- payable and its ledger balance, as AccountClosingEJBHelper.computeMaturityInterest takes it) at
-- its rate for those days, amount x rate x days / 36500 to paise.
CREATE OR REPLACE FUNCTION DMSF_GETHOLIDAYINTAMOUNT(pBank IN VARCHAR2, pBranch IN VARCHAR2, pModule IN VARCHAR2,
  pScheme IN VARCHAR2, pAcctNo IN VARCHAR2, pDays IN NUMBER) RETURN NUMBER
IS
  vAmount NUMBER;
  vRate NUMBER;
BEGIN
  SELECT MAX(GREATEST(NVL(TDAMOUNTPAYABLE, 0), NVL(LOCALLEDGERBALANCE, 0))), MAX(NVL(INTERESTRATE, 0)) INTO vAmount, vRate
    FROM ACCOUNTMASTER WHERE BANK = pBank AND BRANCH = pBranch AND MODULE = pModule AND SCHEME = pScheme AND ACCOUNTNO = pAcctNo;
  RETURN ROUND(NVL(vAmount, 0) * NVL(vRate, 0) * NVL(pDays, 0) / 36500, 2);
END;
//

-- A charge of a scheme's charge code on an amount on a date, from the scheme's SCHEMECHARGES row of
-- the code (effective on or before the date), priced as BillMgrEJB prices a bill charge's slab:
-- CHARGERATE percent of the amount, else PERMULTIPLECHARGES for each MULTIPLEOF of it, else the
-- flat CHARGEAMOUNT, kept within MINIMUMCHARGE and MAXIMUMCHARGE (where above 0). NULL when the
-- scheme has no such charge.
CREATE OR REPLACE FUNCTION DMSF_SCHEMECHARGE(pBank IN VARCHAR2, pBranch IN VARCHAR2, pModule IN VARCHAR2,
  pScheme IN VARCHAR2, pCode IN VARCHAR2, pAmount IN NUMBER, pDate IN DATE) RETURN NUMBER
IS
  vCount NUMBER;
  vCharge NUMBER;
  vMin NUMBER;
  vMax NUMBER;
BEGIN
  SELECT COUNT(*), MAX(CASE WHEN NVL(CHARGERATE, 0) > 0 THEN NVL(pAmount, 0) * CHARGERATE / 100
        WHEN NVL(MULTIPLEOF, 0) > 0 THEN CEIL(NVL(pAmount, 0) / MULTIPLEOF) * NVL(PERMULTIPLECHARGES, 0)
        ELSE NVL(CHARGEAMOUNT, 0) END),
      MAX(NVL(MINIMUMCHARGE, 0)), MAX(NVL(MAXIMUMCHARGE, 0))
    INTO vCount, vCharge, vMin, vMax FROM SCHEMECHARGES
    WHERE BANK = pBank AND BRANCH = pBranch AND MODULE = pModule AND SCHEME = pScheme AND CHARGECODE = pCode
      AND NVL(EFFECTIVEDATE, pDate) <= pDate;
  IF vCount = 0 THEN
    RETURN NULL;
  END IF;
  IF vMax > 0 AND vCharge > vMax THEN
    vCharge := vMax;
  END IF;
  IF vCharge < vMin THEN
    vCharge := vMin;
  END IF;
  RETURN ROUND(vCharge, 2);
END;
//

-- Commission on an amount of an account (IAccountMgr.fetchCommissionAmount): the scheme's charge of
-- the code given on the amount on the date (DMSF_SCHEMECHARGE; 0 without one). OUT: commission,
-- code, message; -1 when the account is unknown.
CREATE OR REPLACE PROCEDURE DMSP_AGENTCOMMISSIONCAL(pBank IN VARCHAR2, pBranch IN VARCHAR2, pModule IN VARCHAR2,
  pScheme IN VARCHAR2, pAcctNo IN VARCHAR2, pChargeCode IN VARCHAR2, pAmount IN NUMBER, pDate IN DATE,
  pCommission OUT NUMBER, pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
  vCount NUMBER;
BEGIN
  pCommission := 0;
  SELECT COUNT(*) INTO vCount FROM ACCOUNTMASTER
    WHERE BANK = pBank AND BRANCH = pBranch AND MODULE = pModule AND SCHEME = pScheme AND ACCOUNTNO = pAcctNo;
  IF vCount = 0 THEN
    pCode := -1;
    pMsg := 'ACCOUNT NOT FOUND';
    RETURN;
  END IF;
  pCommission := NVL(DMSF_SCHEMECHARGE(pBank, pBranch, pModule, pScheme, pChargeCode, pAmount, pDate), 0);
  pCode := 0;
  pMsg := 'SUCCESS';
END;
//

-- Interest rebate of a loan account on its closing (IAccountMgr.getRebateAmount, schemes with rebate):
-- the account's rebates of the years from its opening (REBATEDETAILS not yet applied, of years
-- begun on or before the date) where it had no instalment overdue: each its REBATEAMOUNT, else
-- its annual interest x REBATERATE / 100; they are marked applied on the date by the user with the
-- batch given. OUT: the rebate and the batch.
CREATE OR REPLACE PROCEDURE DMSP_REBATE_CALCULATION(pBank IN VARCHAR2, pBranch IN VARCHAR2, pModule IN VARCHAR2,
  pScheme IN VARCHAR2, pAcctNo IN VARCHAR2, pOpenDate IN DATE, pFromDate IN DATE, pDate IN DATE, pUser IN VARCHAR2,
  pBatch IN NUMBER, pRebate OUT NUMBER, pBatchOut OUT INTEGER)
IS
BEGIN
  SELECT NVL(SUM(NVL(NULLIF(REBATEAMOUNT, 0), NVL(TOTALANNUALINT, 0) * NVL(REBATERATE, 0) / 100)), 0) INTO pRebate
    FROM REBATEDETAILS
    WHERE BANK = pBank AND BRANCH = pBranch AND MODULE = pModule AND SCHEME = pScheme AND ACCOUNTNO = pAcctNo
      AND NVL(REBATEAPPLIED, 'N') <> 'Y' AND NVL(NOOFINSTLOVERDUE, 0) = 0 AND NVL(OVERDUEAMT, 0) = 0
      AND YEARBEGINDATE <= pDate AND NVL(YEARENDDATE, pDate) >= NVL(pOpenDate, YEARENDDATE);
  pRebate := ROUND(pRebate, 2);
  UPDATE REBATEDETAILS SET REBATEAPPLIED = 'Y', REBATEAPPLIEDDATE = pDate, REBATEOFFICER = pUser, BATCHNO = pBatch,
      REBATEAMOUNT = ROUND(NVL(NULLIF(REBATEAMOUNT, 0), NVL(TOTALANNUALINT, 0) * NVL(REBATERATE, 0) / 100), 2)
    WHERE BANK = pBank AND BRANCH = pBranch AND MODULE = pModule AND SCHEME = pScheme AND ACCOUNTNO = pAcctNo
      AND NVL(REBATEAPPLIED, 'N') <> 'Y' AND NVL(NOOFINSTLOVERDUE, 0) = 0 AND NVL(OVERDUEAMT, 0) = 0
      AND YEARBEGINDATE <= pDate AND NVL(YEARENDDATE, pDate) >= NVL(pOpenDate, YEARENDDATE);
  pBatchOut := NVL(pBatch, 0);
END;
//

-- A charge of an account (IAccountMgr.fetchMaxChargesAmount for codes other than 'PCC'): the
-- scheme's charge of the code on the amount on the date (DMSF_SCHEMECHARGE; 0 without one). The
-- flag and the second amount change nothing here. OUT: charge, code, message; -1 when the
-- account is unknown.
CREATE OR REPLACE PROCEDURE DMSP_CALCHARGES(pBank IN VARCHAR2, pBranch IN VARCHAR2, pModule IN VARCHAR2,
  pScheme IN VARCHAR2, pAcctNo IN VARCHAR2, pChargeCode IN VARCHAR2, pAmount IN NUMBER, pDate IN DATE, pFlag IN VARCHAR2,
  pAmount2 IN NUMBER, pCharge OUT NUMBER, pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
BEGIN
  DMSP_AGENTCOMMISSIONCAL(pBank, pBranch, pModule, pScheme, pAcctNo, pChargeCode, pAmount, pDate, pCharge, pCode, pMsg);
END;
//

-- Charges of a cheque leaf requisition (IAccountMgr.fetchMaxChargesAmount with the reason 'PCC'):
-- the scheme's charge of the reason code on the number of leaves (DMSF_SCHEMECHARGE: a charge per
-- MULTIPLEOF leaves, or a flat or percent charge; 0 without one). The caller binds the average
-- cleared balance and reads the charge in the same (ninth) place, an IN OUT; the balance changes
-- nothing here. Then code and message; -1 when the account is unknown.
CREATE OR REPLACE PROCEDURE DMSP_CALREQUISITIONCHARGES(pBank IN VARCHAR2, pBranch IN VARCHAR2, pModule IN VARCHAR2,
  pScheme IN VARCHAR2, pAcctNo IN VARCHAR2, pReasonCode IN VARCHAR2, pDate IN DATE, pLeaves IN NUMBER,
  pBalanceCharge IN OUT NUMBER, pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
BEGIN
  DMSP_AGENTCOMMISSIONCAL(pBank, pBranch, pModule, pScheme, pAcctNo, pReasonCode, pLeaves, pDate, pBalanceCharge, pCode, pMsg);
END;
//

-- Interest a term loan against a deposit owes again when the deposit is closed before maturity
-- (DDAccountClosingCtlrEJB.addTransactionTDPreMatNew, banks that recalculate TD loan interest): the
-- loan's daily products of its normal product code '014' (AccountProduct.TL_NORMAL) up to the date
-- at the rate difference given (the deposit's rate less its premature closure rate): products x
-- rate / 36500, to paise.
CREATE OR REPLACE FUNCTION DMSF_RECALLOANINT(pBank IN VARCHAR2, pBranch IN VARCHAR2, pModule IN VARCHAR2,
  pScheme IN VARCHAR2, pAcctNo IN VARCHAR2, pAcctIsn IN NUMBER, pRateDiff IN NUMBER, pDate IN DATE) RETURN NUMBER
IS
  vProd NUMBER;
BEGIN
  SELECT NVL(SUM(PRODUCTAMOUNT), 0) INTO vProd FROM PRODUCTS
    WHERE BANK = pBank AND ACCOUNTISN = pAcctIsn AND PRODUCTCODE = '014' AND PRODUCTDATE <= pDate;
  RETURN ROUND(ABS(vProd) * NVL(pRateDiff, 0) / 36500, 2);
END;
//

-- Insurance policies renewed by standing instruction (ISiMgr.doPmsbyPmjbySISxecution): each policy
-- of the branch with auto SI ('Y') whose SI date has come (PMJB_POLICYDETAILS.SIDATE on or before the
-- date) pays its company's premium for the insurance type (PMJB_INSCOMPANY.TOTALAMT): one transfer
-- batch debits the policy's account and credits the company's account, posted by
-- DMSP_AUTHORISETXN; the policy records the amount, batch and date, is marked unprocessed for the
-- company's file, and its SI date moves on a year. A policy whose account or company account is
-- unknown is left for another day. The message tells how many were renewed.
CREATE OR REPLACE PROCEDURE DMSP_PMJBAUTORENEWAL(pBank IN VARCHAR2, pBranch IN VARCHAR2, pDate IN DATE,
  pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
  vBatch NUMBER;
  vCount NUMBER := 0;
  CURSOR cPolicies IS
    SELECT P.TRANSREFNO, P.NOMINEEID, P.POLICYREFNO, A.MODULE, A.SCHEME, A.ACCOUNTNO, A.ACCOUNTISN, A.CURRENCYCODE,
        C.MODULE CMODULE, C.SCHEME CSCHEME, C.ACCOUNTNO CACCOUNTNO, CA.ACCOUNTISN CACCOUNTISN, NVL(C.TOTALAMT, 0) PREMIUM
      FROM PMJB_POLICYDETAILS P, PMJB_INSCOMPANY C, ACCOUNTMASTER A, ACCOUNTMASTER CA
      WHERE P.BANK = pBank AND P.BRANCH = pBranch AND P.AUTOSI = 'Y' AND P.SIDATE <= pDate
        AND C.INSCOID = P.INSCOID AND C.INSTYPE = P.INSTYPE AND NVL(C.TOTALAMT, 0) > 0
        AND A.BANK = P.BANK AND A.BRANCH = P.BRANCH AND A.MODULE = P.MODULE AND A.SCHEME = P.SCHEME AND A.ACCOUNTNO = P.ACCOUNTNO
        AND CA.BANK = C.BANK AND CA.BRANCH = C.BRANCH AND CA.MODULE = C.MODULE AND CA.SCHEME = C.SCHEME AND CA.ACCOUNTNO = C.ACCOUNTNO;
BEGIN
  FOR P IN cPolicies LOOP
    IF vBatch IS NULL THEN
      vBatch := DMSF_NEXTBATCHNO(pBank, pBranch);
      DMSP_ADDTRFHEADER(pBank, pBranch, vBatch, pDate, 'SYSTEM');
    END IF;
    DMSP_ADDTRFLINE(pBank, pBranch, vBatch, pDate, 'TRDR', P.MODULE, P.SCHEME, P.ACCOUNTNO, P.ACCOUNTISN, P.PREMIUM,
        'INSURANCE RENEWAL ' || P.POLICYREFNO, 'SYSTEM');
    DMSP_ADDTRFLINE(pBank, pBranch, vBatch, pDate, 'TRCR', P.CMODULE, P.CSCHEME, P.CACCOUNTNO, P.CACCOUNTISN, P.PREMIUM,
        'INSURANCE RENEWAL ' || P.POLICYREFNO, 'SYSTEM');
    UPDATE PMJB_POLICYDETAILS SET AMOUNTPAID = P.PREMIUM, BATCHNO = vBatch, BATCHDATE = pDate, PROCESSED = 'N',
        SIDATE = ADD_MONTHS(SIDATE, 12)
      WHERE BANK = pBank AND TRANSREFNO = P.TRANSREFNO AND NOMINEEID = P.NOMINEEID;
    vCount := vCount + 1;
  END LOOP;
  IF vBatch IS NOT NULL THEN
    DMSP_AUTHORISETXN(pBank, pBranch, pDate, 'A', 'SYSTEM', vBatch, 'T', NULL, pCode, pMsg);
    IF pCode = -1 THEN
      RETURN;
    END IF;
  END IF;
  pCode := 0;
  pMsg := vCount || ' POLICIES RENEWED';
END;
//

DELIMITER ;

-- DMSP_CUSTAANDL (AccountOtherTransHelper.getOtherCustAccount: bank, branch, module, scheme, account number;
-- no OUT values) fills REPORTDISPLAY, which IReportMgr.fetchReportData then returns whole: the customer's other
-- accounts in the bank (the customer of the account given, ACCOUNTMASTER.CUSTOMERISN), one row each: COL1..COL5
-- branch, module, scheme, account number, name, COL6 product type (MODULETYPES; TL and DL the loans, the assets),
-- COL7 ledger balance, COL8 account status.
DELIMITER //
CREATE OR REPLACE PROCEDURE DMSP_CUSTAANDL(pBank IN VARCHAR2, pBranch IN VARCHAR2, pModule IN VARCHAR2,
  pScheme IN VARCHAR2, pAcctNo IN VARCHAR2)
IS
BEGIN
  DELETE FROM REPORTDISPLAY;
  INSERT INTO REPORTDISPLAY (COL1, COL2, COL3, COL4, COL5, COL6, COL7, COL8)
    SELECT O.BRANCH, O.MODULE, O.SCHEME, O.ACCOUNTNO, O.NAMELONG, M.PRODUCTTYPE, NVL(O.LOCALLEDGERBALANCE, 0),
           O.ACCOUNTSTATUS
      FROM ACCOUNTMASTER A JOIN ACCOUNTMASTER O ON O.BANK = A.BANK AND O.CUSTOMERISN = A.CUSTOMERISN
           LEFT JOIN MODULETYPES M ON M.BANK = O.BANK AND M.MODULE = O.MODULE
     WHERE A.BANK = pBank AND A.BRANCH = pBranch AND A.MODULE = pModule AND A.SCHEME = pScheme
       AND A.ACCOUNTNO = pAcctNo AND O.ACCOUNTISN <> A.ACCOUNTISN
     ORDER BY O.BRANCH, O.MODULE, O.SCHEME, O.ACCOUNTNO;
END;
//

DELIMITER ;

-- A service charge of an account on its closing (AccountClosingEJBHelper.getChargesAppliedWhileClosingAcct:
-- FOLIOCHARGES, COMMITMENTCHARGES, MINBALCHARGES; DDAccountClosingCtlrEJB.getChrgAmt: the charge head given):
-- the charge of the account's scheme under that code (SCHEMECHARGES, DMSF_SCHEMECHARGE) on the account's
-- ledger balance on the date; 0 where the scheme has no such charge or the account is unknown. The source
-- shows no other base for these charges.
DELIMITER //
CREATE OR REPLACE FUNCTION DMSF_ACCTSERVICECHARGES(pBank IN VARCHAR2, pBranch IN VARCHAR2, pAcctIsn IN NUMBER,
  pChargeType IN VARCHAR2, pDate IN DATE) RETURN NUMBER
IS
  vCount NUMBER;
  vModule VARCHAR2(255);
  vScheme VARCHAR2(255);
  vBal NUMBER;
BEGIN
  SELECT COUNT(*), MAX(MODULE), MAX(SCHEME), MAX(ABS(NVL(LOCALLEDGERBALANCE, 0)))
    INTO vCount, vModule, vScheme, vBal
    FROM ACCOUNTMASTER WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn;
  IF vCount = 0 THEN
    RETURN 0;
  END IF;
  RETURN NVL(DMSF_SCHEMECHARGE(pBank, pBranch, vModule, vScheme, pChargeType, vBal, pDate), 0);
END;
//

DELIMITER ;

-- The products of a day for a product code (template 9199, TDCommonCtlrEJB.doRDProvRepApply, each product code of
-- the scheme: bank, branch, day, currency, module, scheme, product code, products-on-ledger flag; 9387,
-- DDAccountClosingCtlrEJB.calcProduct, the same for one account before its closure), as the day end creates them
-- (DMSP_CREATEPROD): each open account of the scheme (or the account given) gets one PRODUCTS row of the code on
-- the day, its balance at the day's end (ledger balance less the transactions entered after the day, as
-- DMSP_SBREVORKPRODUCT reckons it), in place of the row it had. What an overdue or penal product code measures
-- apart from the balance is not in this source: every code gets the balance. The currency and the flag change
-- nothing. Code 0 'SUCCESS'; -1 when the account given is unknown.
DELIMITER //
CREATE OR REPLACE PROCEDURE DMSP_DAYENDPRODUCTCALFORAC(pBank IN VARCHAR2, pBranch IN VARCHAR2, pDate IN DATE,
  pCurrency IN VARCHAR2, pModule IN VARCHAR2, pScheme IN VARCHAR2, pAcctNo IN VARCHAR2, pProductCode IN VARCHAR2,
  pProdsOnLedbal IN VARCHAR2, pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
  vBal NUMBER;
  vCount NUMBER := 0;
BEGIN
  FOR A IN (SELECT ACCOUNTISN, ACCOUNTNO, NVL(LOCALLEDGERBALANCE, 0) LEDGER FROM ACCOUNTMASTER
             WHERE BANK = pBank AND BRANCH = pBranch AND MODULE = pModule AND SCHEME = pScheme
               AND (pAcctNo IS NULL OR ACCOUNTNO = pAcctNo) AND NVL(ACCOUNTSTATUS, 'L') <> 'C') LOOP
    vCount := vCount + 1;
    SELECT A.LEDGER - NVL(SUM(CASE WHEN SUBSTR(TXNINDICATOR, 3, 2) = 'CR' THEN 1 ELSE -1 END * NVL(LCYEQUIVALENT, TXNAMOUNT)), 0)
      INTO vBal FROM TRANSACTIONS WHERE ACCOUNTISN = A.ACCOUNTISN AND ENTEREDDATE > pDate;
    DELETE FROM PRODUCTS WHERE ACCOUNTISN = A.ACCOUNTISN AND PRODUCTCODE = pProductCode AND PRODUCTDATE = pDate;
    INSERT INTO PRODUCTS (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, PRODUCTCODE, PRODUCTDATE, PRODUCTAMOUNT,
        INTERESTPOSTED, ACTUALPRODAMT)
      VALUES (pBank, pBranch, pModule, pScheme, A.ACCOUNTNO, A.ACCOUNTISN, pProductCode, pDate, vBal, 'N', vBal);
  END LOOP;
  IF pAcctNo IS NOT NULL AND vCount = 0 THEN
    pCode := -1;
    pMsg := 'ACCOUNT NOT FOUND';
    RETURN;
  END IF;
  pCode := 0;
  pMsg := 'SUCCESS';
END;
//

CREATE OR REPLACE PROCEDURE DMSP_DAYENDPRODUCTCAL(pBank IN VARCHAR2, pBranch IN VARCHAR2, pDate IN DATE,
  pCurrency IN VARCHAR2, pModule IN VARCHAR2, pScheme IN VARCHAR2, pProductCode IN VARCHAR2, pProdsOnLedbal IN VARCHAR2,
  pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
BEGIN
  DMSP_DAYENDPRODUCTCALFORAC(pBank, pBranch, pDate, pCurrency, pModule, pScheme, NULL, pProductCode, pProdsOnLedbal,
    pCode, pMsg);
END;
//

DELIMITER ;

-- Stationery charges of an account (IAccountMgr.fetchStationaryCharges: the account, the number of cheques or
-- instalments, the date; OUT charge, code, message): the scheme's charge under the code STATIONARYCHARGES (the
-- name AccountClosingEJBHelper.saveServiceCharges keeps such charges under) on that number (DMSF_SCHEMECHARGE: a
-- charge per MULTIPLEOF units, or a flat or percent charge; 0 without one); -1 when the account is unknown.
DELIMITER //
CREATE OR REPLACE PROCEDURE DMSP_STATIONARYCHARGESCAL(pBank IN VARCHAR2, pBranch IN VARCHAR2, pModule IN VARCHAR2,
  pScheme IN VARCHAR2, pAcctNo IN VARCHAR2, pNumber IN NUMBER, pDate IN DATE, pCharge OUT NUMBER, pCode OUT INTEGER,
  pMsg OUT VARCHAR2)
IS
BEGIN
  DMSP_AGENTCOMMISSIONCAL(pBank, pBranch, pModule, pScheme, pAcctNo, 'STATIONARYCHARGES', pNumber, pDate, pCharge,
    pCode, pMsg);
END;
//

DELIMITER ;

-- Interest of a bill purchased on an account (template 3083, CalculateCtlr.calBPIntProcedure: bank, branch, day,
-- account ISN, amount, currency, interest code, days; OUT code, message): the amount at the rate of the interest
-- code for the account's scheme and category (DMSF_SCHEMEINTRATE) for the days, amount x rate x days / 36500 to
-- paise, written as the account's INTERESTONPRODUCTS row of that code and day (product amount x days), where
-- the calculated interest of an account is kept (DMSP_CLOSINGINTCALCULATE). The caller reads only code and
-- message; no reader of the interest is in this source. -1 when the account is unknown.
DELIMITER //
CREATE OR REPLACE PROCEDURE DMSP_CALBPINTEREST(pBank IN VARCHAR2, pBranch IN VARCHAR2, pDate IN DATE, pAcctIsn IN NUMBER,
  pAmount IN NUMBER, pCurrency IN VARCHAR2, pIntCode IN VARCHAR2, pDays IN NUMBER, pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
  vModule VARCHAR2(255);
  vScheme VARCHAR2(255);
  vCategory VARCHAR2(255);
  vRate NUMBER;
BEGIN
  SELECT MAX(MODULE), MAX(SCHEME), MAX(CATEGORY) INTO vModule, vScheme, vCategory FROM ACCOUNTMASTER
    WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn;
  IF vModule IS NULL THEN
    pCode := -1;
    pMsg := 'ACCOUNT NOT FOUND';
    RETURN;
  END IF;
  vRate := NVL(DMSF_SCHEMEINTRATE(pBank, pBranch, vModule, vScheme, pIntCode, vCategory, pAmount, pDate), 0);
  DELETE FROM INTERESTONPRODUCTS WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn
    AND PRODUCTCODE = pIntCode AND PRODUCTDATE = pDate;
  INSERT INTO INTERESTONPRODUCTS (BANK, BRANCH, MODULE, SCHEME, ACCOUNTISN, PRODUCTCODE, PRODUCTDATE, PRODUCTAMOUNT,
      INTERESTCODE, DIFFERENTIAL, INTERESTAMOUNT)
    VALUES (pBank, pBranch, vModule, vScheme, pAcctIsn, pIntCode, pDate, NVL(pAmount, 0) * NVL(pDays, 0), pIntCode, vRate,
      ROUND(NVL(pAmount, 0) * vRate * NVL(pDays, 0) / 36500, 2));
  pCode := 0;
  pMsg := 'SUCCESS';
END;
//

DELIMITER ;

-- Bank guarantee account opening
DELIMITER //

-- Template 9730, AddModCustIdCtlrEJB.accountOpenAuth when its caller passes the account's status (only
-- AcctOpenCtlrEJB.BGAccountOpening does): the opening authorised or cancelled as DMSP_AUTHACOPEN (9004) does
-- it, an authorised account then keeping the status it was opened with rather than 'L'.
CREATE OR REPLACE PROCEDURE DMSP_ACCOUNTOPENAUTH(pBank IN VARCHAR2, pBranch IN VARCHAR2, pDate IN DATE,
  pAction IN VARCHAR2, pUser IN VARCHAR2, pAcctIsn IN NUMBER, pReason IN VARCHAR2, pStatus IN VARCHAR2,
  pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
BEGIN
  DMSP_AUTHACOPEN(pBank, pBranch, pDate, pAction, pUser, pAcctIsn, pReason, pCode, pMsg);
  IF pCode = 0 AND pAction = 'A' AND TRIM(pStatus) IS NOT NULL THEN
    UPDATE ACCOUNTMASTER SET ACCOUNTSTATUS = pStatus WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn;
  END IF;
END;
//

DELIMITER ;
