/*
 * An empty DMInfo subclass that declares no fields or methods of its own.
 */
package dm.persist.accounts;

import dm.persist.common.DMInfo;

public class BaseAccount extends DMInfo {
}
