package dm.common;

/**
 * Remote Class exceptions
 */
public class ExCode$RemoteEx{
  public static final String CALL_FAILED = "remote.call.failed";
  /**
   * This key starts with home., unlike the remote. prefix beside it.
   */
  public static final String CREATE_FAILED = "home.create.failed";
	public static final String UNKOWN_HOST = "unknown.host";
	private final ExCode exCode;

	public ExCode$RemoteEx(ExCode exCode){
		this.exCode = exCode;
	}
}
