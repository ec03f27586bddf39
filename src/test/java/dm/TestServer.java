package dm;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ResourceBundle;

import javax.naming.Context;

/**
 * The server of the tests: boots dm.ServerMain in process once per test JVM (needs the MariaDB of
 * bin/db-start.sh), and runs setup SQL on its database.
 */
public final class TestServer {

	private static Context ctx;

	private TestServer() {
	}

	public static synchronized Context context() throws Exception {
		if (ctx == null) {
			System.setProperty("openejb.embedded.remotable", "false");
			ctx = ServerMain.start();
		}
		return ctx;
	}

	@SuppressWarnings("unchecked")
	public static <T> T lookup(String ejbName) throws Exception {
		Object home = context().lookup(ejbName);
		return (T) home.getClass().getMethod("create").invoke(home);
	}

	public static void sql(String... statements) throws Exception {
		ResourceBundle dm = ResourceBundle.getBundle("config.dm");
		try (Connection c = DriverManager.getConnection(dm.getString("DMDS.JdbcUrl"), dm.getString("DMDS.UserName"), dm.getString("DMDS.Password"));
				Statement st = c.createStatement()) {
			for (String s : statements)
				st.executeUpdate(s);
		}
	}
}
