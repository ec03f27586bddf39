package dm.persist.common;

/**
 * Criteria of a search popup (ISearchMgr): the user, bank, branch and date that DMInfo carries.
 */
public class PopInfo extends DMInfo {
}
