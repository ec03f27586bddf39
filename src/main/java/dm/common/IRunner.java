package dm.common;

/**
 *  This interface describes the basic run()
 */
public interface IRunner 
{	
	/**
		Runner method
	*/
	void run();
}
