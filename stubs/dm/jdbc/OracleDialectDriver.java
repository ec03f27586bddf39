/*
 * Part of the Oracle stand-in: a JDBC driver wrapping MariaDB's (jdbc:oracle-mariadb://host:port/db hands on to
 * jdbc:mariadb://host:port/db), so that MariaDB (sql_mode=ORACLE) takes the forms of the code's Oracle SQL that it
 * misreads or refuses. In statement texts and bound string values it rewrites only these:
 * - a whole quoted literal or bound string that is a date in Oracle's default form DD-Mon-YYYY or DD-Mon-YY (any
 *   case, blanks around it allowed) becomes YYYY-MM-DD (YY below 50 is 20YY, else 19YY, as Oracle's RR);
 *   TO_DATE of sql/oracle-functions.sql takes that form whatever format it is given;
 * - DELETE without FROM gets FROM;
 * - FOR UPDATE OF columns becomes FOR UPDATE;
 * - TO_DATE with one argument (SYSDATE, TO_CHAR(SYSDATE) or ?) gets a NULL format, Oracle's default form, which
 *   TO_DATE of sql/oracle-functions.sql reads as the date of its argument;
 * - names that MariaDB reserves and Oracle does not (LIMIT, TERMINATED, CHANGE, SSL, MOD) are quoted; LIMIT followed by
 *   a number or ? is MariaDB's own clause and stays, as does MOD followed by ( (the function);
 * - a comparison operator written with blanks inside (< =, > =, ! =), which Oracle reads as one, is closed up;
 * - a number run into a following AND or OR (CustomerISN=5and ...), which Oracle reads as two words, gets a blank;
 * - a parameter marker run into a following word (A.BATCHNO = ?AND ...), which Oracle reads as two, gets a blank;
 * - TO_DATE(?) less a date (TO_DATE(?) or MAX(column)), which Oracle answers in days, becomes DATEDIFF of the two;
 * - TO_CHAR of the number MAX(TO_NUMBER(column)) + n, which MariaDB's TO_CHAR refuses, becomes CONCAT of it;
 * - Oracle's cursor OUT parameter: an OUT parameter registered with type -10 (OracleTypes.CURSOR) is left out of the
 *   call sent to MariaDB, and getObject of its index answers the first result set the procedure returns (the
 *   procedure returns it by a plain SELECT as its last statement); with several, the n-th cursor parameter answers
 *   the n-th result set.
 * - an empty string is NULL, as in Oracle: each connection's session adds EMPTY_STRING_IS_NULL to its sql_mode (for
 *   the literals ''), and a bound "" is bound as NULL (MariaDB's driver binds a call's values apart from its text).
 * Nothing else: (+) outer joins stay refused.
 */
package dm.jdbc;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.TreeSet;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OracleDialectDriver implements Driver
{
	private static final String PREFIX = "jdbc:oracle-mariadb:";

	private static final int ORACLE_CURSOR = -10;

	private static final String MONTHS = "JANFEBMARAPRMAYJUNJULAUGSEPOCTNOVDEC";

	private static final Pattern DATE = Pattern.compile(
		"\\s*(\\d{1,2})-(JAN|FEB|MAR|APR|MAY|JUN|JUL|AUG|SEP|OCT|NOV|DEC)-(\\d{4}|\\d{2})\\s*", Pattern.CASE_INSENSITIVE);

	private static final Pattern DELETE = Pattern.compile("^(\\s*DELETE)(\\s+)(?!FROM\\b)", Pattern.CASE_INSENSITIVE);

	private static final Pattern FOR_UPDATE_OF = Pattern.compile(
		"\\bFOR\\s+UPDATE\\s+OF\\s+[\\w$#.]+(\\s*,\\s*[\\w$#.]+)*", Pattern.CASE_INSENSITIVE);

	private static final Pattern RESERVED = Pattern.compile(
		"(?<![\\w$#])(LIMIT(?!\\s*[\\d?])|TERMINATED|CHANGE|SSL|MOD(?!\\s*\\())(?![\\w$#])", Pattern.CASE_INSENSITIVE);

	private static final Pattern TO_DATE_DEFAULT = Pattern.compile(
		"\\b(TO_DATE\\s*\\(\\s*(?:TO_CHAR\\s*\\(\\s*SYSDATE\\s*\\)|SYSDATE|\\?))(\\s*\\))", Pattern.CASE_INSENSITIVE);

	private static final Pattern SPLIT_OPERATOR = Pattern.compile("([<>!])\\s+=");

	private static final Pattern DATE_LESS_DATE = Pattern.compile(
		"(TO_DATE\\s*\\(\\s*\\?\\s*\\))\\s*-\\s*((?:TO_DATE|MAX)\\s*\\(\\s*[\\w?]+\\s*\\))", Pattern.CASE_INSENSITIVE);

	private static final Pattern NUMBER_TO_CHAR = Pattern.compile(
		"\\bTO_CHAR\\s*\\(\\s*(MAX\\s*\\(\\s*TO_NUMBER\\s*\\(\\s*[\\w$#.]+\\s*\\)\\s*\\)\\s*\\+\\s*\\d+)\\s*\\)", Pattern.CASE_INSENSITIVE);

	private static final Pattern NUMBER_KEYWORD = Pattern.compile("(?<![\\w$#.])(\\d+(?:\\.\\d+)?)(AND|OR)(?![\\w$#])", Pattern.CASE_INSENSITIVE);

	private static final Pattern MARKER_WORD = Pattern.compile("\\?(?=[A-Za-z_])");

	private final Driver mariadb = new org.mariadb.jdbc.Driver();

	static
	{
		try
		{
			DriverManager.registerDriver(new OracleDialectDriver());
		}
		catch (SQLException e)
		{
			throw new ExceptionInInitializerError(e);
		}
	}

	public Connection connect(String url, Properties info) throws SQLException
	{
		if (!acceptsURL(url))
			return null;
		Connection con = mariadb.connect("jdbc:mariadb:" + url.substring(PREFIX.length()), info);
		try (Statement st = con.createStatement())
		{
			st.execute("SET SESSION sql_mode = CONCAT(@@sql_mode, ',EMPTY_STRING_IS_NULL')");
		}
		return (Connection) wrap(Connection.class, new Handler(con));
	}

	public boolean acceptsURL(String url)
	{
		return url != null && url.startsWith(PREFIX);
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) throws SQLException
	{
		return mariadb.getPropertyInfo("jdbc:mariadb:" + url.substring(PREFIX.length()), info);
	}

	public int getMajorVersion()
	{
		return mariadb.getMajorVersion();
	}

	public int getMinorVersion()
	{
		return mariadb.getMinorVersion();
	}

	public boolean jdbcCompliant()
	{
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException
	{
		throw new SQLFeatureNotSupportedException();
	}

	/** The statement text with the rewrites above. */
	static String sql(String text)
	{
		if (text == null)
			return null;
		StringBuilder out = new StringBuilder();
		int n = text.length();
		int plain = 0;
		for (int i = 0; i < n; i++)
		{
			char c = text.charAt(i);
			int end = -1;
			if (c == '\'')
				end = closing(text, i, '\'');
			else if (c == '"')
				end = closing(text, i, '"');
			else if (c == '-' && i + 1 < n && text.charAt(i + 1) == '-')
				end = text.indexOf('\n', i) < 0 ? n : text.indexOf('\n', i) + 1;
			else if (c == '/' && i + 1 < n && text.charAt(i + 1) == '*')
				end = text.indexOf("*/", i + 2) < 0 ? n : text.indexOf("*/", i + 2) + 2;
			if (end < 0)
				continue;
			out.append(names(text.substring(plain, i), plain == 0));
			String quoted = text.substring(i, end);
			String date = c == '\'' && end - i >= 2 ? date(quoted.substring(1, quoted.length() - 1)) : null;
			out.append(date != null ? "'" + date + "'" : quoted);
			plain = end;
			i = end - 1;
		}
		out.append(names(text.substring(plain), plain == 0));
		return out.toString();
	}

	private static int closing(String text, int start, char quote)
	{
		int i = start + 1;
		while (i < text.length())
		{
			if (text.charAt(i) == quote)
			{
				if (i + 1 < text.length() && text.charAt(i + 1) == quote)
					i += 2;
				else
					return i + 1;
			}
			else
				i++;
		}
		return text.length();
	}

	private static String names(String part, boolean first)
	{
		if (first)
			part = DELETE.matcher(part).replaceFirst("$1 FROM$2");
		part = FOR_UPDATE_OF.matcher(part).replaceAll("FOR UPDATE");
		part = DATE_LESS_DATE.matcher(part).replaceAll("DATEDIFF($1, $2)");
		part = NUMBER_TO_CHAR.matcher(part).replaceAll("CONCAT($1)");
		part = TO_DATE_DEFAULT.matcher(part).replaceAll("$1, NULL$2");
		part = SPLIT_OPERATOR.matcher(part).replaceAll("$1=");
		part = NUMBER_KEYWORD.matcher(part).replaceAll("$1 $2");
		part = MARKER_WORD.matcher(part).replaceAll("? ");
		return RESERVED.matcher(part).replaceAll("\"$1\"");
	}

	/** YYYY-MM-DD for a whole date in Oracle's default form, else null. */
	static String date(String s)
	{
		Matcher m = DATE.matcher(s);
		if (!m.matches())
			return null;
		int year = Integer.parseInt(m.group(3));
		if (m.group(3).length() == 2)
			year += year < 50 ? 2000 : 1900;
		int month = MONTHS.indexOf(m.group(2).toUpperCase()) / 3 + 1;
		return String.format("%04d-%02d-%02d", year, month, Integer.parseInt(m.group(1)));
	}

	private static Object value(Object v)
	{
		if ("".equals(v))
			return null;
		String date = v instanceof String ? date((String) v) : null;
		return date != null ? date : v;
	}

	private static Object wrap(Class<?> type, InvocationHandler handler)
	{
		return Proxy.newProxyInstance(OracleDialectDriver.class.getClassLoader(), new Class<?>[] {type}, handler);
	}

	private static Object call(Object target, Method m, Object[] args) throws Throwable
	{
		try
		{
			return m.invoke(target, args);
		}
		catch (InvocationTargetException e)
		{
			throw e.getCause();
		}
	}

	/** A wrapper is equal to itself only (pools keep connections by it). */
	private static Object identity(Object proxy, Method m, Object[] args)
	{
		return m.getName().equals("equals") ? Boolean.valueOf(proxy == args[0]) : Integer.valueOf(System.identityHashCode(proxy));
	}

	/** A parameter's setter/getter/registration: its first argument is the parameter index. */
	private static boolean isParam(Method m, Object[] args)
	{
		Class<?> c = m.getDeclaringClass();
		return (c == PreparedStatement.class || c == CallableStatement.class) && args != null
			&& args.length > 0 && args[0] instanceof Integer;
	}

	/** Connection, Statement and PreparedStatement: texts and bound strings rewritten. */
	private static final class Handler implements InvocationHandler
	{
		private final Object target;

		Handler(Object target)
		{
			this.target = target;
		}

		public Object invoke(Object proxy, Method m, Object[] args) throws Throwable
		{
			String name = m.getName();
			if (name.equals("equals") || name.equals("hashCode"))
				return identity(proxy, m, args);
			if (args != null && args.length > 0 && args[0] instanceof String && (name.startsWith("prepare")
				|| name.startsWith("execute") || name.equals("addBatch") || name.equals("nativeSQL")))
				args[0] = sql((String) args[0]);
			if (isParam(m, args) && name.startsWith("set") && args.length > 1)
				args[1] = value(args[1]);
			if (name.equals("prepareCall"))
				return wrap(CallableStatement.class, new CallHandler((Connection) target, m, args));
			Object result = call(target, m, args);
			if (name.equals("createStatement"))
				return wrap(Statement.class, new Handler(result));
			if (name.equals("prepareStatement"))
				return wrap(PreparedStatement.class, new Handler(result));
			return result;
		}
	}

	/**
	 * CallableStatement: prepared on MariaDB when first executed (or used otherwise), once the cursor OUT
	 * parameters are known; the other parameters' indexes are shifted down past them.
	 */
	private static final class CallHandler implements InvocationHandler
	{
		private final Connection con;
		private final Method prepare;
		private final Object[] prepareArgs;
		private final TreeSet<Integer> cursors = new TreeSet<Integer>();
		private final List<Object[]> pending = new ArrayList<Object[]>();
		private CallableStatement real;
		private final List<ResultSet> results = new ArrayList<ResultSet>();

		CallHandler(Connection con, Method prepare, Object[] prepareArgs)
		{
			this.con = con;
			this.prepare = prepare;
			this.prepareArgs = prepareArgs;
		}

		public Object invoke(Object proxy, Method m, Object[] args) throws Throwable
		{
			String name = m.getName();
			if (name.equals("equals") || name.equals("hashCode"))
				return identity(proxy, m, args);
			boolean param = isParam(m, args);
			if (param && name.equals("registerOutParameter") && args[1] instanceof Integer
				&& ((Integer) args[1]).intValue() == ORACLE_CURSOR)
			{
				cursors.add((Integer) args[0]);
				return null;
			}
			if (param && cursors.contains(args[0]))
			{
				int n = cursors.headSet((Integer) args[0]).size();
				return name.equals("getObject") && n < results.size() ? results.get(n) : null;
			}
			if (param && name.startsWith("set") && args.length > 1)
				args[1] = value(args[1]);
			if (real == null)
			{
				if (name.startsWith("set") || name.equals("registerOutParameter"))
				{
					pending.add(new Object[] {m, args});
					return null;
				}
				if (name.equals("close"))
					return null;
				real = (CallableStatement) call(con, prepare, prepareArgs(prepareArgs));
				for (Object[] p : pending)
					call(real, (Method) p[0], shifted((Method) p[0], (Object[]) p[1]));
			}
			Object result = call(real, m, shifted(m, args));
			if (name.startsWith("execute") && !cursors.isEmpty())
			{
				results.clear();
				for (ResultSet rs = real.getResultSet(); rs != null && results.size() < cursors.size();
					rs = real.getMoreResults(Statement.KEEP_CURRENT_RESULT) ? real.getResultSet() : null)
					results.add(rs);
			}
			return result;
		}

		private Object[] shifted(Method m, Object[] args)
		{
			if (!isParam(m, args) || cursors.isEmpty())
				return args;
			Object[] copy = args.clone();
			int index = ((Integer) args[0]).intValue();
			copy[0] = Integer.valueOf(index - cursors.headSet(index).size());
			return copy;
		}

		/** The call text without the cursor parameters' placeholders. */
		private Object[] prepareArgs(Object[] args)
		{
			if (cursors.isEmpty())
				return args;
			Object[] copy = args.clone();
			String text = (String) args[0];
			StringBuilder out = new StringBuilder();
			int index = 0;
			for (int i = 0; i < text.length(); i++)
			{
				char c = text.charAt(i);
				if (c == '\'' || c == '"')
				{
					int end = closing(text, i, c);
					out.append(text, i, end);
					i = end - 1;
				}
				else if (c == '?' && cursors.contains(++index))
				{
					int last = out.length() - 1;
					while (last >= 0 && Character.isWhitespace(out.charAt(last)))
						last--;
					if (last >= 0 && out.charAt(last) == ',')
						out.setLength(last);
					else
					{
						while (i + 1 < text.length() && Character.isWhitespace(text.charAt(i + 1)))
							i++;
						if (i + 1 < text.length() && text.charAt(i + 1) == ',')
							i++;
					}
				}
				else
					out.append(c);
			}
			copy[0] = out.toString();
			return copy;
		}
	}
}
