/*
 * Looks up locker hire records for a customer through the DataCtlr row-set service and flattens
 * the rows into Hashtables held at fixed positions of an ArrayList. Each public getLockerDetails
 * first queries LckHireRegister for the customer's own lockers. Only when that query returns no
 * rows does it read LckJointOperator for lockers the customer operates jointly, then query
 * LckHireRegister once per listed locker type and number. Rows for which
 * ValidatorCtlr.valLockerStatus answers true for sealedLockerStatus are left out. The
 * bank-and-customer path hands the bank and each joint locker's branch to its final lookup through
 * the fields currentBank and currentBranchList, so those must be set before that lookup runs.
 */
package dm.ejb.accounts;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.EJBHomeCache;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

/**
 * Every table a load method returns is keyed by column name plus a 1-based row counter, e.g.
 * "Bank1", "LockerNo1", "Bank2", so entries with the same suffix come from the same row. A table
 * lacks a key when that row's column was SQL NULL. Field values persist between calls on the same
 * bean instance.
 */
public class SearchLockerCtlrEJB implements SessionBean {

	public SessionContext EJB_Context = null;

	/**
	 * Put into the SQL of loadCustomerLockers so that query never returns hire rows with this
	 * LockerStatus; no other query here filters on it.
	 */
	private String excludedLockerStatus = "S";

	/**
	 * Passed to ValidatorCtlr.valLockerStatus with each hire row. When the call returns true, the
	 * row is logged as already sealed and skipped, in all four methods that read LckHireRegister.
	 */
	private String sealedLockerStatus = "L";

	/**
	 * Row set of the query in progress on the bank-only path. loadCustomerLockersByBank,
	 * loadJointOperatorLockersByCustomer and loadLockersByTypeAndNumber each assign it and set it
	 * to null at the end of their normal path.
	 */
	private RowSet currentRowSet = null;

	/**
	 * SQL text of the latest query on the bank-only path, overwritten by each of its three
	 * lookups.
	 */
	private String currentQuery = null;

	/**
	 * Bank given to getLockerDetails(customerId, bank), stored just before
	 * loadLockersByTypeAndNumber so that method can put it in every per-locker query. It keeps
	 * that value after the call.
	 */
	private String currentBank = null;

	/**
	 * Branch table from loadJointOperatorLockersByCustomer, keyed "Branch1".."BranchN" with the
	 * same suffixes as its type and number tables. loadLockersByTypeAndNumber reads it for each
	 * locker's Branch condition.
	 */
	private Hashtable currentBranchList = null;

	public void ejbCreate() throws CreateException ,Exception{
	}

	public void ejbRemove() {
	}

	public void ejbActivate() {
	}

	public void ejbPassivate() {
	}

	public void setSessionContext(SessionContext context) {
	}

	// Doubles single quotes so a value cannot end the SQL string literal it is placed in.
	private static String escapeSqlLiteral(String value) {
		// Example: O'Brien becomes O''Brien. A null value stays null and is then concatenated into
		// the query as the text null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Lists the customer's own lockers at the "Bank" and "Branch" given in searchCriteriaList. If
	 * there are none, it lists the lockers the customer holds as a joint operator. Returns the
	 * ten-table layout; a customer with neither fails with "CustomerRelated LockerDetails Not
	 * Available", as the joint-operator lookup refuses.
	 */
	public ArrayList getLockerDetails(Hashtable searchCriteriaList,String customerId) throws SQLException,Exception {
		ArrayList lockerDetailsList = new ArrayList();
		ArrayList dataList = new ArrayList();
		Hashtable jointOperatorLockersList = new Hashtable();
		Hashtable lockersByBranchAndTypeList = new Hashtable();

		try {
			lockerDetailsList = loadCustomerLockers(searchCriteriaList,customerId);
			// Fall back to the lockers the customer holds as a joint operator
			if (lockerDetailsList.size() <= 0) {
				// Reached only when loadCustomerLockers returned an empty list, which happens when
				// its query finds no rows or its probe throws. A customer whose rows exist but are
				// all sealed gets ten empty tables instead, and no fallback.
				dataList = loadJointOperatorLockers(searchCriteriaList,customerId);
				// loadJointOperatorLockers either throws or returns its two tables, LockerType at
				// position 0 and LockerNo at position 1, which are passed on in that order.
				if (dataList.size() > 0) {
					lockerDetailsList = loadLockersByBranchTypeAndNumber(searchCriteriaList, (Hashtable)dataList.get(0), (Hashtable) dataList.get(1));
				}
			}
		} catch (Exception exp) {
                    // Every failure, including an SQLException from the helpers and the
                    // joint-operator "CustomerRelated LockerDetails Not Available" refusal, leaves
                    // this method as an EJBException carrying only the caught message.
                    throw new EJBException(exp.getMessage());
		}
		return lockerDetailsList;
	}

	/**
	 * Runs one query for the customer's hires at the "Bank" and "Branch" of lockerHires. Returns
	 * an empty list when the probe finds no row, otherwise the ten tables at positions 0 to 9.
	 */
	private ArrayList loadCustomerLockers(Hashtable lockerHires,String customerId) throws SQLException,Exception {
		RowSet rs = null;
	        String primaryName = "";
		String operators = "";
		String modeOfOper = "";
		String lockerStatus = "";
		ArrayList resultsList = new ArrayList();
		Hashtable bank = new Hashtable();
		Hashtable branch = new Hashtable();
		Hashtable lockerType = new Hashtable();
		Hashtable lockerNo = new Hashtable();
		Hashtable primaryNameList = new Hashtable();
		Hashtable customerISN = new Hashtable();
		Hashtable modeOfOper_List = new Hashtable();
		Hashtable operatorsList = new Hashtable();
		Hashtable lockerStatusList = new Hashtable();
		Hashtable customerIdList = new Hashtable();
		int i = 0;
		int j = 0;
                // Both controller beans are obtained before the try, so an exception from looking
                // them up or creating them is not wrapped by the catches below.
                DataCtlr DataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		ValidatorCtlr ValidatorCtlr = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();
		try {
			String bankName = (String) lockerHires.get("Bank");
			String branchName = (String) lockerHires.get("Branch");
			// Filters on bank, branch and customer, and drops rows whose LockerStatus equals
			// excludedLockerStatus before any sealed check.
			rs = DataCtlr.getRowSet(	"SELECT * FROM LckHireRegister WHERE "
					+ "Bank='" + escapeSqlLiteral(bankName) + "' and Branch='" + escapeSqlLiteral(branchName) + "' and CustomerId= '"+ escapeSqlLiteral(customerId) +"' AND LockerStatus!='"+ excludedLockerStatus + "'");
			try {
				// The probe reads one row to tell an empty result apart. beforeFirst then rewinds
				// so the while loop below starts from the first row again instead of skipping it.
				if (!rs.next()) {
					throw new Exception("No Record Found");
				}
				j++;
				rs.beforeFirst();
			} catch (Exception e) {
				// Any exception in the probe, not only the "No Record Found" thrown above, ends
				// the method with an empty list, which is what sends getLockerDetails to the
				// joint-operator fallback.
				return resultsList;
			}

			if (j != 0) {
				while (rs.next()) {
					// Sealed rows are skipped before i moves, so kept rows get consecutive
					// suffixes: rows sealed, open, open produce keys 1 and 2, not 2 and 3.
					if (ValidatorCtlr.valLockerStatus(rs, sealedLockerStatus)) {
						System.out.println("Locker No '"	+ rs.getInt("LockerNo") + "' already sealed");
						continue;
					} else {
						i++;
					}

					// Each column is stored only when not SQL NULL, so tables can hold different
					// key sets. Readers should look up by suffix rather than assume equal sizes.
					if (rs.getString("Bank") != null) {
						bank.put("Bank" + i, rs.getString("Bank"));
					}

					if (rs.getString("Branch") != null) {
						branch.put("Branch" + i, rs.getString("Branch"));
					}

					if (rs.getString("LockerType") != null) {
						lockerType.put("LockerType" + i, rs.getString("LockerType"));
					}
					// A boxed Integer is never null, so LockerNo is stored for every kept row, and
					// JDBC getInt reads SQL NULL as 0. The same holds for CustomerISN below with
					// getLong.
					if (new Integer(rs.getInt("LockerNo")) != null) {
						lockerNo.put("LockerNo" + i, new Integer(rs.getInt("LockerNo")));
					}
					if (rs.getString("PrimaryName") != null) {
						primaryNameList.put("PrimaryName" + i, rs.getString("PrimaryName"));
					}
					if (new Long(rs.getLong("CustomerISN")) != null) {
						customerISN.put("CustomerISN" + i, new Long(rs.getLong("CustomerISN")));
					}
					if (rs.getString("ModeOfOperation") != null) {
						modeOfOper_List.put("ModeOfOperation" + i, rs.getString("ModeOfOperation"));
					}
					if (rs.getString("JointOperators") != null) {
						operatorsList.put("JointOperators" + i, rs.getString("JointOperators"));
					}
					if (rs.getString("LockerStatus") != null) {
						lockerStatusList.put("LockerStatus" + i, rs.getString("LockerStatus"));
					}
					if (rs.getString("CustomerID") != null) {
						customerIdList.put("CustomerID" + i, rs.getString("CustomerID"));
					}
				}

				// Callers read the tables by position: Bank, Branch, LockerType, LockerNo,
				// PrimaryName, CustomerISN, ModeOfOperation, JointOperators, LockerStatus,
				// CustomerID.
				resultsList.add(0, bank);
				resultsList.add(1, branch);
				resultsList.add(2, lockerType);
				resultsList.add(3, lockerNo);
				resultsList.add(4, primaryNameList);
				resultsList.add(5, customerISN);
				resultsList.add(6,modeOfOper_List);
				resultsList.add(7,operatorsList);
				resultsList.add(8,lockerStatusList);
				resultsList.add(9,customerIdList);
			}
		} catch (SQLException sqle) {
                    // The new SQLException carries only the message, so SQLState, vendor code and
                    // cause are not passed on.
                    throw new SQLException(sqle.getMessage());
		} catch (Exception exp) {
                    // Non-SQL failures become an EJBException holding only the message.
                    throw new EJBException(exp.getMessage());
		} finally {
                    // Clearing these locals does not affect the tables already placed in
                    // resultsList, which is still returned below when no exception occurred.
                    rs = null;
                    bank = null;
                    branch = null;
                    lockerType = null;
		}
                rs = null;
		return resultsList;
	}

	/**
	 * Reads LckJointOperator for rows whose HolderCustID is the customer at the given bank and
	 * branch. Returns a LockerType table and a LockerNo table with matching suffixes 1..n, one per
	 * row, with no sealed check.
	 */
	private ArrayList loadJointOperatorLockers(Hashtable lockerHires,String customerId) throws SQLException,Exception {
		RowSet rs = null;
            	String primaryName = "";
		String operators = "";
		String modeOfOper = "";
		String lockerStatus = "";

		ArrayList resultsList = new ArrayList();
		Hashtable lockerType = new Hashtable();
		Hashtable lockerNo = new Hashtable();
		int i = 0;
		int j = 0;
                DataCtlr DataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		try {
			String bankName = (String) lockerHires.get("Bank");
			String branchName = (String) lockerHires.get("Branch");
			rs = DataCtlr.getRowSet("SELECT * FROM LckJointOperator WHERE "+ "Bank='" + escapeSqlLiteral(bankName) + "' and Branch='"+ escapeSqlLiteral(branchName) + "' and HolderCustID= '"+ escapeSqlLiteral(customerId) + "'");
			try {
				if (!rs.next()) {
					throw new Exception("No Record Found");
				}
				j++;
				rs.beforeFirst();
			} catch (Exception e) {
				// Unlike loadCustomerLockers, an empty result here fails the whole request. The
				// outer catch below rewraps this EJBException with the same message.
				throw new EJBException("CustomerRelated LockerDetails Not Available");
			}

			if (j != 0) {
				while (rs.next()) {
					// i moves for every row, so suffix n in both tables names the same
					// joint-operator row. LockerType may lack a key where the column was NULL.
					i++;
					if (rs.getString("LockerType") != null) {
						lockerType.put("LockerType" + i, rs.getString("LockerType"));
					}
					if (new Integer(rs.getInt("LockerNo")) != null) {
						lockerNo.put("LockerNo" + i, new Integer(rs.getInt("LockerNo")));
					}
				}
				resultsList.add(0, lockerType);
				resultsList.add(1,lockerNo);
			}
		} catch (SQLException sqle) {
                    throw new SQLException(sqle.getMessage());
		} catch (Exception exp) {
                    throw new EJBException(exp.getMessage());
		} finally {
                    rs = null;
                    lockerType = null;
		}
                rs = null;
		return resultsList;
	}

	/**
	 * Looks up each joint-operator locker in LckHireRegister by the request's bank and branch plus
	 * its type and number. Merges all matching unsealed rows into one set of ten tables laid out
	 * like loadCustomerLockers.
	 */
	private ArrayList loadLockersByBranchTypeAndNumber(Hashtable searchCriteriaList,
	Hashtable lockerTypeList, Hashtable lockerNumberList)
	throws SQLException,Exception {
		RowSet rs = null;
            	ArrayList resultsList = new ArrayList();
		Hashtable bank = new Hashtable();
		Hashtable branch = new Hashtable();
                Hashtable lockerType = new Hashtable();
		Hashtable lockerNo = new Hashtable();
		Hashtable primaryNameList = new Hashtable();
		Hashtable customerISN = new Hashtable();
		Hashtable modeOfOper_List = new Hashtable();
		Hashtable operatorsList = new Hashtable();
		Hashtable lockerStatusList = new Hashtable();
		Hashtable customerIdList = new Hashtable();
		String primaryName = "";
		String operators = "";
		String modeOfOper = "";
		String lockerStatus = "";
		int i = 0;
		int j = 0;
		int k = 0;
                DataCtlr DataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		ValidatorCtlr ValidatorCtlr = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();
		try {
			String bankName = (String) searchCriteriaList.get("Bank");
			String branchName = (String) searchCriteriaList.get("Branch");
			// Runs once per entry of lockerNumberList, reading suffixes 1..size.
			// loadJointOperatorLockers stores a LockerNo for every row, so each suffix in that
			// range is present.
			for (i = 1; i <= lockerNumberList.size(); i++) {
				String type = (String) lockerTypeList.get("LockerType"+ i);
				// A missing LockerNo suffix would throw a NullPointerException here, which the
				// outer catch turns into an EJBException that ends the whole lookup.
				int num = ((Integer) lockerNumberList.get("LockerNo"+ i)).intValue();
				rs = DataCtlr.getRowSet("SELECT * FROM LckHireRegister WHERE "+ "Bank='" + escapeSqlLiteral(bankName) + "' and Branch='"+ escapeSqlLiteral(branchName) + "' and LockerType= '"+ escapeSqlLiteral(type) + "' AND LockerNo=" + num);
				try {
					// j is reset for each locker, so one with no hire row, or whose probe throws,
					// is skipped without affecting the others.
					j = 0;
					if (!rs.next()) {
						throw new Exception("No Record Found");
					}
					j++;
					rs.beforeFirst();

				} catch (Exception e) {
				}

				// Skipped lockers add nothing and raise no error. With no matches at all, the
				// method still returns the ten tables, empty.
				if (j != 0) {
					while (rs.next()) {
						if (ValidatorCtlr.valLockerStatus(rs,sealedLockerStatus)) {
							System.out.println("Locker No '"+ rs.getInt("LockerNo")+ "' already sealed");
							continue;
						} else {
							// k runs across all lockers, unlike i, so results keep consecutive
							// suffixes. If locker 1 finds one open row and locker 2 finds two,
							// they become keys 1, 2 and 3.
							k += 1;
                                                }

						if (rs.getString("Bank") != null) {
							bank.put("Bank" + k, rs.getString("Bank"));
                                                }

						if (rs.getString("Branch") != null) {
							branch.put("Branch"+ k, rs.getString("Branch"));
                                                }

						if (rs.getString("LockerType") != null) {
							lockerType.put("LockerType"+ k, rs.getString("LockerType"));
						}

						if (new Integer(rs.getInt("LockerNo")) != null) {
							lockerNo.put("LockerNo"+ k, new Integer(rs.getInt("LockerNo")));
                                                }

						if (rs.getString("PrimaryName") != null) {
							primaryNameList.put("PrimaryName"+ k, rs.getString("PrimaryName"));
                                                }

						if (new Long(rs.getLong("CustomerISN")) != null) {
							customerISN.put("CustomerISN"+ k,new Long(rs.getLong("CustomerISN")));
						}
						if (rs.getString("ModeOfOperation") != null) {
							modeOfOper_List.put("ModeOfOperation"+ k,rs.getString("ModeOfOperation"));
						}
						if (rs.getString("JointOperators") != null) {
							operatorsList.put("JointOperators"+ k,rs.getString("JointOperators"));
						}
						if (rs.getString("LockerStatus") != null) {
							lockerStatusList.put("LockerStatus"+ k,rs.getString("LockerStatus"));
                                                }

						if (rs.getString("CustomerID") != null) {
							customerIdList.put("CustomerID" + k,rs.getString("CustomerID"));
						}
					}
				}
			}

			// Same positions 0 to 9 as loadCustomerLockers, so getLockerDetails returns one layout
			// from either path.
			resultsList.add(0, bank);
			resultsList.add(1, branch);
			resultsList.add(2, lockerType);
			resultsList.add(3, lockerNo);
			resultsList.add(4, primaryNameList);
			resultsList.add(5, customerISN);
			resultsList.add(6, modeOfOper_List);
			resultsList.add(7, operatorsList);
			resultsList.add(8, lockerStatusList);
			resultsList.add(9, customerIdList);
		} catch (SQLException sqle) {
                    throw new SQLException(sqle.getMessage());
		} catch (Exception exp) {
                    throw new EJBException(exp.getMessage());
		} finally {
                        rs = null;
                        bank = null;
                        branch = null;
                        lockerType = null;
                        lockerNo = null;
		}
                rs = null ;
		return resultsList;
	}


	/**
	 * Bank-wide lookup for one customer with no branch filter, following the same
	 * own-lockers-then-joint-operator order. It returns fourteen tables: the ten of the branch
	 * path plus DebitAccountISN, DebitModule, DebitScheme and DebitAccountNo at positions 10 to
	 * 13.
	 */
	public ArrayList getLockerDetails(String customerId,String bank) throws Exception {
		ArrayList lockerDetailsList = new ArrayList();
		ArrayList dataList = new ArrayList();
		Hashtable jointOperatorLockersList = new Hashtable();
		Hashtable lockersByBranchAndTypeList = new Hashtable();

		try {
                    // Unlike loadCustomerLockers, this query does not exclude
                    // excludedLockerStatus, so only the sealed check filters rows.
                    lockerDetailsList = loadCustomerLockersByBank(customerId,bank);
                    // Fall back to the lockers the customer holds as a joint operator
                    if (lockerDetailsList.size() <= 0) {
                        // Returns three tables, LockerType, LockerNo and Branch at positions 0 to
                        // 2, all with the same suffixes; an empty result throws instead.
                        dataList = loadJointOperatorLockersByCustomer(customerId,bank);
			if (dataList.size() > 0) {
                            // Both fields must be set before loadLockersByTypeAndNumber is called,
                            // since it takes the bank and each locker's branch from them rather
                            // than from its parameters.
                            currentBank = bank;
                            currentBranchList = (Hashtable) dataList.get(2);
                            lockerDetailsList = loadLockersByTypeAndNumber((Hashtable) dataList.get(0), (Hashtable) dataList.get(1));
                        }
                    }
                } catch (Exception exp) {
                    // As in the branch-scoped overload, every failure is wrapped into an
                    // EJBException carrying the caught message.
                    throw new EJBException(exp.getMessage());
		}
                return lockerDetailsList;
	}

    /**
     * Same flow as loadCustomerLockers, but queries by bank and customer only, works on the
     * currentRowSet field and adds the four debit tables.
     */
    private ArrayList loadCustomerLockersByBank(String customerId,String bank) throws SQLException,Exception {
        RowSet rs = null;
        String primaryName = "";
        String operators = "";
        String modeOfOper = "";
        String lockerStatus = "";
        ArrayList resultsList = new ArrayList();
        Hashtable bankName = new Hashtable();
        Hashtable branch = new Hashtable();
        Hashtable lockerType = new Hashtable();
        Hashtable lockerNo = new Hashtable();
        Hashtable primaryNameList = new Hashtable();
        Hashtable customerISN = new Hashtable();
        Hashtable modeOfOper_List = new Hashtable();
        Hashtable operatorsList = new Hashtable();
        Hashtable lockerStatusList = new Hashtable();
        Hashtable customerIdList = new Hashtable();
        Hashtable debitModuleList = new Hashtable();
        Hashtable debitSchemeList = new Hashtable();
        Hashtable debitAccountNoList = new Hashtable();
        Hashtable debitAccountISN_List = new Hashtable();
        int i = 0;
        int j = 0;
        DataCtlr DataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        ValidatorCtlr ValidatorCtlr = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();
        try {
            // The SQL is kept in currentQuery and its row set in currentRowSet, so these fields
            // hold this lookup's values while it runs.
            currentQuery= "SELECT * FROM LckHireRegister WHERE Bank='" + escapeSqlLiteral(bank) +"' and CustomerId= '"+ escapeSqlLiteral(customerId) +"'";
			currentRowSet = DataCtlr.getRowSet(currentQuery);
            try {
                if (!currentRowSet.next()) {
                    throw new Exception("No Record Found");
                }
                j++;
                currentRowSet.beforeFirst();
            } catch (Exception e) {
                // Any probe failure, not only an empty result, returns the empty list, which
                // triggers the joint-operator fallback in getLockerDetails.
                return resultsList;
            }
            if (j != 0) {
                while (currentRowSet.next()) {
                    if (ValidatorCtlr.valLockerStatus(currentRowSet, sealedLockerStatus)) {
                        System.out.println("Locker No '"	+ currentRowSet.getInt("LockerNo") + "' already sealed");
                        continue;
                    } else {
                        i++;
                    }
                    if (currentRowSet.getString("Bank") != null) {
                        bankName.put("Bank" + i, currentRowSet.getString("Bank"));
                    }
                    if (currentRowSet.getString("Branch") != null) {
                        branch.put("Branch" + i, currentRowSet.getString("Branch"));
                    }
                    if (currentRowSet.getString("LockerType") != null) {
                        lockerType.put("LockerType" + i, currentRowSet.getString("LockerType"));
                    }
                    if (new Integer(currentRowSet.getInt("LockerNo")) != null) {
                        lockerNo.put("LockerNo" + i, new Integer(currentRowSet.getInt("LockerNo")));
                    }
                    if (currentRowSet.getString("PrimaryName") != null) {
                        primaryNameList.put("PrimaryName" + i, currentRowSet.getString("PrimaryName"));
                    }
                    if (new Long(currentRowSet.getLong("CustomerISN")) != null) {
                        customerISN.put("CustomerISN" + i, new Long(currentRowSet.getLong("CustomerISN")));
                    }
                    if (currentRowSet.getString("ModeOfOperation") != null) {
                        modeOfOper_List.put("ModeOfOperation" + i, currentRowSet.getString("ModeOfOperation"));
                    }
                    if (currentRowSet.getString("JointOperators") != null) {
                        operatorsList.put("JointOperators" + i,	currentRowSet.getString("JointOperators"));
                    }
                    if (currentRowSet.getString("LockerStatus") != null) {
                        lockerStatusList.put("LockerStatus" + i,currentRowSet.getString("LockerStatus"));
                    }
                    if (currentRowSet.getString("CustomerID") != null) {
                        customerIdList.put("CustomerID" + i, currentRowSet.getString("CustomerID"));
                    }
                    if (currentRowSet.getString("DebitModule") != null) {
                        debitModuleList.put("DebitModule" + i, currentRowSet.getString("DebitModule"));
                    }
                    if (currentRowSet.getString("DebitScheme") != null) {
                        debitSchemeList.put("DebitScheme" + i, currentRowSet.getString("DebitScheme"));
                    }
                    if (currentRowSet.getString("DebitAccountNo") != null) {
                        debitAccountNoList.put("DebitAccountNo" + i, currentRowSet.getString("DebitAccountNo"));
                    }
                    // DebitAccountISN is kept only when non-zero, so a SQL NULL (read as 0 by
                    // getLong) and a stored 0 both leave the key absent.
                    if (currentRowSet.getLong("DebitAccountISN") != 0) {
                        debitAccountISN_List.put("DebitAccountISN" + i, new Long(currentRowSet.getLong("DebitAccountISN")));
                    }
                }
                resultsList.add(0, bankName);
                resultsList.add(1, branch);
                resultsList.add(2, lockerType);
                resultsList.add(3, lockerNo);
                resultsList.add(4, primaryNameList);
                resultsList.add(5, customerISN);
                resultsList.add(6,modeOfOper_List);
                resultsList.add(7,operatorsList);
                resultsList.add(8,lockerStatusList);
                resultsList.add(9,customerIdList);
                // Debit tables follow the ten shared ones in this order: DebitAccountISN at 10,
                // DebitModule 11, DebitScheme 12, DebitAccountNo 13, which differs from the order
                // they are read above.
                resultsList.add(10,debitAccountISN_List);
                resultsList.add(11,debitModuleList);
                resultsList.add(12,debitSchemeList);
                resultsList.add(13,debitAccountNoList);
            }
        } catch (SQLException sqle) {
            throw new SQLException(sqle.getMessage());
        } catch (Exception exp) {
            throw new EJBException(exp.getMessage());
        } finally {
            rs = null;
            bankName = null;
            branch = null;
            lockerType = null;
        }
        // Reached once the tables are built without error. The next query on this path, or a later
        // call, assigns the field again.
        currentRowSet = null;
        return resultsList;
    }

    /**
     * Bank-wide version of loadJointOperatorLockers that also collects each row's Branch, so the
     * later hire lookup can match every locker in its own branch.
     */
    private ArrayList loadJointOperatorLockersByCustomer(String customerId,String bank) throws SQLException,Exception {
        RowSet rs = null;
        String primaryName = "";
        String operators = "";
        String modeOfOper = "";
        String lockerStatus = "";

        ArrayList resultsList = new ArrayList();
        Hashtable lockerType = new Hashtable();
        Hashtable lockerNo = new Hashtable();
        Hashtable branch = new Hashtable();
        int i = 0;
        int j = 0;
        DataCtlr DataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        ValidatorCtlr ValidatorCtlr = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();
        try {
            // Filters only on bank and HolderCustID, so joint lockers from every branch of the
            // bank are returned.
            currentQuery= "SELECT * FROM LckJointOperator WHERE Bank='" + escapeSqlLiteral(bank) +"' and HolderCustID= '"+ escapeSqlLiteral(customerId) + "'";
			currentRowSet = DataCtlr.getRowSet(currentQuery);
            try {
                if (!currentRowSet.next()) {
                    throw new Exception("No Record Found");
                }
                j++;
                currentRowSet.beforeFirst();
            } catch (Exception e) {
                // An empty result is a failure here and ends getLockerDetails with this message
                // through the outer catches.
                throw new EJBException("CustomerRelated LockerDetails Not Available");
            }
            if (j != 0) {
                while (currentRowSet.next()) {
                    i++;
                    if (currentRowSet.getString("LockerType") != null) {
                        lockerType.put("LockerType" + i, currentRowSet.getString("LockerType"));
                    }
                    if (new Integer(currentRowSet.getInt("LockerNo")) != null) {
                        lockerNo.put("LockerNo" + i, new Integer(currentRowSet.getInt("LockerNo")));
                    }
                    // Branch shares suffix i with type and number. A NULL branch leaves "Branch"+i
                    // absent, which loadLockersByTypeAndNumber then reads as null.
                    if (currentRowSet.getString("Branch") != null) {
                        branch.put("Branch" + i, currentRowSet.getString("Branch"));
                    }
                }
                resultsList.add(0, lockerType);
                resultsList.add(1,lockerNo);
                resultsList.add(2,branch);
            }
        } catch (SQLException sqle) {
            throw new SQLException(sqle.getMessage());
        } catch (Exception exp) {
            throw new EJBException(exp.getMessage());
        } finally {
            rs = null;
            lockerType = null;
        }
        currentRowSet = null;
        return resultsList;
    }

    /**
     * Like loadLockersByBranchTypeAndNumber, but takes the bank and each locker's branch from
     * currentBank and currentBranchList and adds the four debit tables.
     */
    private ArrayList loadLockersByTypeAndNumber(Hashtable lockerTypeList, Hashtable lockerNumberList)throws SQLException,Exception {
        // Reads currentBank and currentBranchList, so it depends on getLockerDetails having set
        // both just before. Each locker's branch is looked up with the same suffix as its type and
        // number.
        RowSet rs = null;
        ArrayList resultsList = new ArrayList();
        Hashtable bank = new Hashtable();
        Hashtable branch = new Hashtable();
        Hashtable lockerType = new Hashtable();
        Hashtable lockerNo = new Hashtable();
        Hashtable primaryNameList = new Hashtable();
        Hashtable customerISN = new Hashtable();
        Hashtable modeOfOper_List = new Hashtable();
        Hashtable operatorsList = new Hashtable();
        Hashtable lockerStatusList = new Hashtable();
        Hashtable customerIdList = new Hashtable();
        Hashtable debitModuleList = new Hashtable();
        Hashtable debitSchemeList = new Hashtable();
        Hashtable debitAccountNoList = new Hashtable();
        Hashtable debitAccountISN_List = new Hashtable();
        String primaryName = "";
        int i = 0;
        int j = 0;
        int k = 0;
        DataCtlr DataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        ValidatorCtlr ValidatorCtlr = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();
        try {
            for (i = 1; i <= lockerNumberList.size(); i++) {
                String type = (String) lockerTypeList.get("LockerType"+ i);
                int num = ((Integer) lockerNumberList.get("LockerNo"+ i)).intValue();
                // Lockers are matched on bank, the joint-operator row's branch, type and number.
                String jointBranch = (String) currentBranchList.get("Branch" + i);
                // Matches bank, branch, type and number. num is an int and is concatenated without
                // quotes.
                currentQuery= "SELECT * FROM LckHireRegister WHERE Bank='" + escapeSqlLiteral(currentBank) + "' and Branch='" + escapeSqlLiteral(jointBranch) + "' and LockerType= '"+ escapeSqlLiteral(type) + "' AND LockerNo=" + num;
                currentRowSet = DataCtlr.getRowSet(currentQuery);
                try {
                    // As in the branch-scoped version, j is reset so a locker with no matching or
                    // readable hire row is skipped silently.
                    j = 0;
                    if (!currentRowSet.next()) {
                        throw new Exception("No Record Found");
                    }
                    j++;
                    currentRowSet.beforeFirst();
                } catch (Exception e) {
                }
                if (j != 0) {
                    while (currentRowSet.next()) {
                        if (ValidatorCtlr.valLockerStatus(currentRowSet,sealedLockerStatus)) {
                            System.out.println("Locker No '"+ currentRowSet.getInt("LockerNo")+ "' already sealed");
                            continue;
                        } else {
                            // k counts kept rows across every locker, giving consecutive suffixes
                            // over the whole merge.
                            k += 1;
                        }
                        if (currentRowSet.getString("Bank") != null) {
                            bank.put("Bank"+ k, currentRowSet.getString("Bank"));
                        }
                        if (currentRowSet.getString("Branch") != null) {
                            branch.put("Branch"+ k, currentRowSet.getString("Branch"));
                        }
                        if (currentRowSet.getString("LockerType") != null) {
                            lockerType.put("LockerType"+ k, currentRowSet.getString("LockerType"));
                        }
                        if (new Integer(currentRowSet.getInt("LockerNo")) != null) {
                            lockerNo.put("LockerNo"+ k, new Integer(currentRowSet.getInt("LockerNo")));
                        }
                        if (currentRowSet.getString("PrimaryName") != null) {
                            primaryNameList.put("PrimaryName"+ k, currentRowSet.getString("PrimaryName"));
                        }
                        if (new Long(currentRowSet.getLong("CustomerISN")) != null) {
                            customerISN.put("CustomerISN"+ k,new Long(currentRowSet.getLong("CustomerISN")));
                        }
                        if (currentRowSet.getString("ModeOfOperation") != null) {
                            modeOfOper_List.put("ModeOfOperation"+ k,currentRowSet.getString("ModeOfOperation"));
                        }
                        if (currentRowSet.getString("JointOperators") != null) {
                            operatorsList.put("JointOperators"+ k,currentRowSet.getString("JointOperators"));
                        }
                        if (currentRowSet.getString("LockerStatus") != null) {
                            lockerStatusList.put("LockerStatus"+ k,currentRowSet.getString("LockerStatus"));
                        }
                        if (currentRowSet.getString("CustomerID") != null) {
                            customerIdList.put("CustomerID"+ k, currentRowSet.getString("CustomerID"));
                        }
                        if (currentRowSet.getString("DebitModule") != null) {
                            debitModuleList.put("DebitModule" + k, currentRowSet.getString("DebitModule"));
                        }
                        if (currentRowSet.getString("DebitScheme") != null) {
                            debitSchemeList.put("DebitScheme" + k, currentRowSet.getString("DebitScheme"));
                        }
                        if (currentRowSet.getString("DebitAccountNo") != null) {
                            debitAccountNoList.put("DebitAccountNo" + k, currentRowSet.getString("DebitAccountNo"));
                        }
                        // Same non-zero rule for DebitAccountISN as in loadCustomerLockersByBank.
                        if (currentRowSet.getLong("DebitAccountISN") != 0) {
                            debitAccountISN_List.put("DebitAccountISN" + k, new Long(currentRowSet.getLong("DebitAccountISN")));
                        }
                    }
                }
            }
            // Returned layout matches loadCustomerLockersByBank, fourteen tables, even when no
            // locker matched.
            resultsList.add(0, bank);
            resultsList.add(1, branch);
            resultsList.add(2, lockerType);
            resultsList.add(3, lockerNo);
            resultsList.add(4, primaryNameList);
            resultsList.add(5, customerISN);
            resultsList.add(6, modeOfOper_List);
            resultsList.add(7, operatorsList);
            resultsList.add(8, lockerStatusList);
            resultsList.add(9, customerIdList);
            resultsList.add(10, debitAccountISN_List);
            resultsList.add(11, debitModuleList);
            resultsList.add(12, debitSchemeList);
            resultsList.add(13, debitAccountNoList);
        } catch (SQLException sqle) {
            throw new SQLException(sqle.getMessage());
        } catch (Exception exp) {
            throw new EJBException(exp.getMessage());
        } finally {
            rs = null;
            bank = null;
            branch = null;
            lockerType = null;
            lockerNo = null;
        }
        // Done only on the normal path after the loop. currentBank and currentBranchList are left
        // as set by getLockerDetails.
        currentRowSet = null ;
        return resultsList;
    }

}
