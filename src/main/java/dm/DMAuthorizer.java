package dm;

/**
 * Stand-in for the licence check that login (LoginMgrEJB.isBankBranchValid) and branch day-end
 * (DailyMgrEJB.isAuthorizedForBranch) run on a bank, a branch and its key. The rule of the real
 * check is not in this tree, so this stand-in accepts no bank, branch or key: every call answers
 * false, and the callers then refuse the login or the day-end.
 */
public class DMAuthorizer {

	public boolean validateBankBranch(String bank, String branch, String key) {
		return false;
	}
}
