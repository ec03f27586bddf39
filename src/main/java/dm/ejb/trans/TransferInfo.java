/*
 * Serializable wrapper around one public raw ArrayList, created empty with each instance.
 */
package dm.ejb.trans;

import java.io.Serializable;
import java.util.ArrayList;

public class TransferInfo implements Serializable 
{
	public  ArrayList arrList = new ArrayList();
}
