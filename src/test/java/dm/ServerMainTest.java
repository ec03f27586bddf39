/*
 * Runs three end-to-end checks against the embedded server from TestServer: two logins through
 * ILoginMgr, and an insert then read of a BranchMaster row through IDataMgr. One @BeforeAll step
 * fetches the shared naming context and reseeds bank 'T1' with direct SQL. Each test then looks up
 * its bean home by name and calls create. The login tests read the outcome from the exceptions
 * carried on the returned LoginInfo, not from a thrown exception.
 */
package dm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.bean.common.ILoginMgr;
import dm.bean.common.ILoginMgrHome;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.persist.common.BranchMaster;
import dm.persist.common.LoginInfo;

import java.security.MessageDigest;
import java.util.Base64;

import javax.naming.Context;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Boots the server in process (needs the MariaDB of bin/db-start.sh) and runs the login and a
 * master read through the deployed beans.
 */
class ServerMainTest {

	/**
	 * Shared by all tests; TestServer.context boots the server only on its first call in the JVM.
	 */
	static Context ctx;

	@BeforeAll
	static void start() throws Exception {
		ctx = TestServer.context();
		// Stored as the Base64 of SHA-1 over the MD5 digest of "secret". The first test expects a
		// refusal other than invalid.user for "secret", while an empty password is refused as
		// invalid.user.
		byte[] hash = MessageDigest.getInstance("SHA-1").digest(MessageDigest.getInstance("MD5").digest("secret".getBytes()));
		// The deletes run first, in the reverse order of the inserts, so a rerun against a
		// database that kept earlier rows does not hit duplicate keys.
		TestServer.sql("DELETE FROM USERMASTER WHERE PARENTBANK = 'T1'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'T1'",
				"DELETE FROM BRANCHMASTER WHERE BANK = 'T1'", "DELETE FROM BANKPARAMETERS WHERE BANK = 'T1'", "DELETE FROM BANKMASTER WHERE BANK = 'T1'",
				"INSERT INTO BANKMASTER (BANK, BANKNAME, ADDRESS1, CITY) VALUES ('T1', 'TEST BANK', 'MAIN ROAD', 'PUNE')",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, NOOFPASSWATTEMPTS, DATEFORMAT) VALUES ('T1', 'TEST BANK', 3, 'DD/MM/YYYY')",
				"INSERT INTO BRANCHMASTER (BANK, BRANCH, BRANCHNAME) VALUES ('T1', 'T1', 'HEAD OFFICE')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, READYFORDAYEND, CURRENTDAY) VALUES ('T1', 'T1', 'HEAD OFFICE', 'N', SYSDATE)",
				"INSERT INTO USERMASTER (USERCODE, PASSWORD, NAMELONG, PARENTBANK, PARENTBRANCH, GROUPCODE, ACTIVE, SYSTEMLOCKED, VAULT,"
						+ " ISSUPERDBA, LOGGEDINSTATUS, NOOFPASSWATTEMPTS, LOCALE) VALUES ('TESTUSER', '" + Base64.getEncoder().encodeToString(hash)
						+ "', 'TEST USER', 'T1', 'T1', 'G1', 'A', 'N', 'N', 'N', 'N', 0, 'en')");
	}

	@Test
	void loginIsRefusedByTheLicenceCheck() throws Exception {
		ILoginMgr loginMgr = ((ILoginMgrHome) ctx.lookup("ILoginMgr")).create();
		LoginInfo info = new LoginInfo();
		info.setUserCode("TESTUSER");
		info.setPassword("secret");
		// The outcome is read from the returned LoginInfo, so it replaces the local one.
		info = loginMgr.performLogin(info);

		assertTrue(info.hasExceptions());
		DMEjbException refusal = (DMEjbException) info.getExceptions().get(0);
		assertEquals("you.are.not.authorized.to.use.this.application", refusal.getCode());
		assertFalse(loginMgr.isUserLoggedIn(info));
	}

	@Test
	void loginWithoutPasswordIsRefusedAsAnInvalidUser() throws Exception {
		ILoginMgr loginMgr = ((ILoginMgrHome) ctx.lookup("ILoginMgr")).create();
		LoginInfo info = new LoginInfo();
		info.setUserCode("TESTUSER");
		info.setPassword("");
		info = loginMgr.performLogin(info);

		assertTrue(info.hasExceptions());
		assertEquals("invalid.user", ((DMEjbException) info.getExceptions().get(0)).getCode());
		assertFalse(loginMgr.isUserLoggedIn(info));
	}

	@Test
	void masterRowInsertedThroughDataMgrReadsBack() throws Exception {
		IDataMgr dataMgr = ((IDataMgrHome) ctx.lookup("IDataMgr")).create();
		QueryByExample qbe = new QueryByExample();
		// The example object is tied to qbe, so the bank and branch set on it form the key that
		// deletePO and getPOByPK use.
		BranchMaster key = (BranchMaster) qbe.makeExamplePO(BranchMaster.class);
		key.setBank("T1");
		key.setBranch("T2");
		// Removes a row left by an earlier run, so the insert below does not collide on the key.
		dataMgr.deletePO(qbe);
		BranchMaster row = new BranchMaster();
		row.setBank("T1");
		row.setBranch("T2");
		row.setBranchName("CITY BRANCH");
		row.setFloatDays(2);
		dataMgr.insertPO(row);

		BranchMaster read = (BranchMaster) dataMgr.getPOByPK(qbe);
		assertEquals("CITY BRANCH", read.getBranchName());
		assertEquals(2, read.getFloatDays());
	}
}
