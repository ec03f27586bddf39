package dm.common;

/**
 * Exceptions for Menu & Login
 */

public class ExCode$MenuEx{
  /**
   * These values are compile-time constants copied into users when they compile, so recompile
   * callers after changing one.
   */
  public static final String LOGIN_FAILED = "login.failed";
  public static final String USER_ALREADY_LOCKED = "user.already.locked";
  public static final String USER_ALREADY_UNLOCKED = "user.already.unlocked";
  public static final String SESSION_EXPIRED_PLEASE_RE_LOGIN = "session.expired.please.re.login";
  public static final String USER_SHOULD_BE_EITHER_DBA_OR_SUPER_DBA = "user.should.be.either.dba.or.super.dba";
	private final ExCode exCode;

	public ExCode$MenuEx(ExCode exCode){
		this.exCode = exCode;
	}
}
