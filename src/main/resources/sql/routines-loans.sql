-- Loans (LoanMgrEJB, TermLoanCtlrEJB): the stored routines their live code calls (issue 16).
DELIMITER //

-- LoanMgrEJB.getRepaymentScheduleDetails / calculateEmi / calculateEmi2: the instalment of a loan of P_PRINCIPAL
-- over P_PERIODS instalments of P_MODE (months per instalment as LoanMgrEJB.divideByFrequency counts them:
-- M 1, B 2, Q 3, H 6, Y 12) at P_RATE % a year, by the scheme's method P_METHOD (E equated instalments,
-- R equal principal with interest on the reducing balance, P equal principal with interest on the principal).
-- The schedule is left in REPYMTSCHEDULE (the caller's scratch table, read back whole); no periods, no rows.
CREATE OR REPLACE PROCEDURE DMSP_CALEMI_TEST(P_PRINCIPAL NUMBER, P_PERIODS NUMBER, P_MODE VARCHAR2, P_RATE NUMBER,
    P_METHOD VARCHAR2, O_EMI OUT NUMBER, O_MSG OUT VARCHAR2)
IS
  V_MONTHS NUMBER;
  V_R NUMBER;
  V_BF NUMBER;
  V_INT NUMBER;
  V_PRIN NUMBER;
  V_INST NUMBER;
BEGIN
  DELETE FROM REPYMTSCHEDULE;
  O_EMI := 0;
  O_MSG := 'SUCCESS';
  V_MONTHS := CASE UPPER(P_MODE) WHEN 'M' THEN 1 WHEN 'B' THEN 2 WHEN 'Q' THEN 3 WHEN 'H' THEN 6 WHEN 'Y' THEN 12 ELSE NULL END;
  IF V_MONTHS IS NULL OR NVL(P_PERIODS, 0) <= 0 THEN
    O_MSG := 'NO INSTALMENTS';
    RETURN;
  END IF;
  V_R := NVL(P_RATE, 0) / 100 * V_MONTHS / 12;
  IF UPPER(P_METHOD) = 'E' THEN
    IF V_R = 0 THEN
      O_EMI := P_PRINCIPAL / P_PERIODS;
    ELSE
      O_EMI := P_PRINCIPAL * V_R * POWER(1 + V_R, P_PERIODS) / (POWER(1 + V_R, P_PERIODS) - 1);
    END IF;
  END IF;
  V_BF := P_PRINCIPAL;
  FOR I IN 1 .. P_PERIODS LOOP
    IF UPPER(P_METHOD) = 'P' THEN
      V_INT := P_PRINCIPAL * V_R;
    ELSE
      V_INT := V_BF * V_R;
    END IF;
    IF UPPER(P_METHOD) = 'E' THEN
      V_PRIN := O_EMI - V_INT;
    ELSE
      V_PRIN := P_PRINCIPAL / P_PERIODS;
    END IF;
    IF I = P_PERIODS THEN
      V_PRIN := V_BF;
    END IF;
    V_INST := V_PRIN + V_INT;
    IF I = 1 AND UPPER(P_METHOD) <> 'E' THEN
      O_EMI := V_INST;
    END IF;
    INSERT INTO REPYMTSCHEDULE (SRNO, BFAMOUNT, PRINCIPALAMOUNT, INTERESTAMOUNT, INSTALLMENTAMOUNT, CFAMOUNT)
    VALUES (I, V_BF, V_PRIN, V_INT, V_INST, V_BF - V_PRIN);
    V_BF := V_BF - V_PRIN;
  END LOOP;
END;
//

DELIMITER ;
