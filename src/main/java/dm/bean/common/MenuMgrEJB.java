/*
 * Builds a user's navigation menu as an XML string and serves a few account and audit lookups
 * through the data controllers inherited from DMBean. getMenuItem drives the menu path.
 * fetchMenuRowSet uses hasUserMenu to pick the user's own menu query or the group's default menu
 * query. buildMenuTree then turns the ordered rows into a TITLE/HREF item tree under TREE, and
 * buildMenuXml serializes that tree before it is stored on the LoginInfo. The menu and tracking
 * queries are built by string concatenation, with escapeQuotes around each value, while the two
 * mode-of-operation lookups use bound parameters.
 */
package dm.bean.common;

import dm.bean.cache.AppParams;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.DataCtlr;
import dm.persist.accounts.AccountKey;
import dm.persist.common.BranchParam;
import dm.persist.common.LoginInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.sql.RowSet;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.XMLOutputter;

/**
 * Session bean logic on top of DMBean, whose getDataRemote and getDataMgr supply the row sets; it
 * declares no fields, so each call works only from its arguments.
 */
public class MenuMgrEJB extends DMBean {
    /**
     * This method builds the menu of the user as XML from the
     * <I>MenuStructure</I> and <I>MenuInventory</I> tables and stores it
     * in the LoginInfo.
     *
     * @param lInfo LoginInfo object which identifies the user and his role.
     * @return String which contains the menu items fetched from the
     * corresponding tables, depending on whether the user has his own menu
     * or uses the default menu of his group.
     * @throws DMEjbException JDBC exception.
     */
    public String getMenuItem(LoginInfo lInfo)
        throws RemoteException {
        String menuXml = "";
        try {
            // setMenuXml runs only after the XML is fully built; an SQLException from any query in
            // the chain is rethrown as DMEjbException before the LoginInfo is touched.
            menuXml = buildMenuXml(lInfo);
            lInfo.setMenuXml(menuXml);
        } catch (SQLException sqlEx) {
            throw new DMEjbException(sqlEx);
        }

        return menuXml;
    }

    private boolean hasUserMenu(LoginInfo lInfo)
        throws RemoteException, SQLException {
        // The user code itself is looked up as a menu code, so any MenuStructure row whose
        // menucode equals it means the user has a personal menu.
        StringBuffer menuQry = new StringBuffer();
        menuQry.append("select MenuCode from MenuStructure where menucode='")
               .append(escapeQuotes(lInfo.getUserCode())).append("'");
        RowSet rs = getDataRemote().getRowSet(menuQry.toString());

        if (rs.next()) {
            return true;
        } else { // User has no menu set, use default menu in groups
            return false;
        }
    }

    private String buildUserMenuQuery(LoginInfo lInfo) {
        StringBuffer menuBuff = new StringBuffer();
        String userCode = lInfo.getUserCode();
        String parentBank = lInfo.getParentBank();
        // A.* brings along PARENTENTRY, CHILDENTRY and MENUENTRY, which buildMenuTree reads by
        // name. The join to MenuInventory supplies the title and program pointer, and the subquery
        // keeps only the entries that the user code itself is permitted to use in the parent bank.
        menuBuff.append("SELECT A.*, B.UserDescription, B.ProgPointer FROM ")
                .append("MenuStructure A, MenuInventory B ")
                .append("WHERE A.ChildEntry = B.SrlNo AND ")
                .append("\tA.menucode='").append(escapeQuotes(userCode)).append("' ").
                 append("AND B.bank  = '").append(escapeQuotes(parentBank)).append("' AND ").
                 // SrlNo picks up the program entries for which permissions
                 // have been granted to the user.
                 append(" B.SrlNo IN ").append("(SELECT EntryNo FROM ").
                 append("UsrGrpPermissions  WHERE bank = '")
                 .append(escapeQuotes(parentBank)).append("'")
                 .append(" AND bank = B.BANK ").append(" AND UsrGrpCode='")
                 .append(escapeQuotes(userCode)).append("' ")
                 // Getting menu for the user only if OptionAllowed
                 // setting is 'Y'
                 .append(" AND optionallowed='Y')  ")
                 .append("ORDER BY A.parententry,A.displayorder ASC");

        return menuBuff.toString();
    }

    private String buildGroupMenuQuery(LoginInfo lInfo) {
        StringBuffer menuBuff = new StringBuffer();
        String parentBank = lInfo.getParentBank();
        String menuGroup = lInfo.getMenuGroup();
        // Resolves the menu through GROUPMASTER's DefaultMenuCode for the group and checks
        // permissions against the group code rather than the user code. Unlike the user query, it
        // also drops rows flagged as REPORT, counting a null REPORT as 'N'.
        menuBuff
        .append("SELECT\tA.MenuCode, A.ParentEntry, A.DisplayOrder, ")
                .append("A.ChildEntry, B.UserDescription, B.ProgPointer,a.MENUENTRY ")
                .append("FROM MenuStructure a, MenuInventory b, GROUPMASTER G ")
                .append("WHERE a.ChildEntry = b.SrlNo AND ")
                .append("A.menucode = G.DefaultMenuCode AND G.BANK = b.bank AND ")
                .append("G.GROUPCODE = '").append(escapeQuotes(menuGroup)).append("' AND ")
        // SrlNo picks up the program entries for which permissions have been
        // granted to the group
        .append("b.SrlNo IN ")
                .append("(SELECT USR.EntryNo FROM UsrGrpPermissions USR ")
                .append("WHERE USR.bank = '").append(escapeQuotes(parentBank)).append("' ")
        .append("and USR.bank = B.BANK ").append("\tAND USR.UsrGrpCode = '")
                .append(escapeQuotes(menuGroup)).append("' ")
        // Adding menu only if the Option allowed is 'Y'
        .append("AND USR.optionallowed='Y') ").
        // Consider ONLY Function entries and ignore pure report entries
        append("AND NVL(REPORT,'N')='N' ")
                .append("ORDER BY A.parententry,A.displayorder ASC");

        return menuBuff.toString();
    }

    private String buildMenuXml(LoginInfo lInfo)
        throws RemoteException, SQLException {
        // The row set arrives positioned before its first row, so buildMenuTree can walk it with
        // next().
        RowSet menuRS = fetchMenuRowSet(lInfo);
        Element root = new Element("TREE");
        Document doc = new Document(root);
        buildMenuTree(menuRS, root);

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        XMLOutputter outp = new XMLOutputter();

        String menuXml;
        try {
            // JDOM's XMLOutputter writes UTF-8 by default, so the buffer is decoded with the same
            // charset. The substring that follows cuts at the first '>' plus one more character,
            // removing the declaration and the single character after it.
            outp.output(doc, bos);
            menuXml = bos.toString("UTF-8");
        } catch (IOException ioe) {
            throw new EJBException("Error writing menu for user", ioe);
        }
        // Strip the XML declaration and the line break after it
        menuXml = menuXml.substring((menuXml.indexOf(">") + 2),
                                    menuXml.length());

        return menuXml;
    }

    private RowSet fetchMenuRowSet(LoginInfo lInfo)
        throws RemoteException, SQLException {
        RowSet rs = null;
        String menuQry = null;

        // A user with any personal MenuStructure row gets only the personal menu; otherwise the
        // group default applies, so the two are never mixed.
        if (hasUserMenu(lInfo)) {
            menuQry = buildUserMenuQuery(lInfo);
        } else {
            menuQry = buildGroupMenuQuery(lInfo);
        }

        rs = getDataRemote().getRowSet(menuQry);

        // An empty result is not fatal. The error is attached to the LoginInfo, and the caller
        // still receives a row set that yields just the empty TREE root.
        if (!hasRows(rs)) {
            lInfo.addException(new DMEjbException(new ExCode(
                                                          "no.menu.record")));
        }
        // hasRows advanced the cursor with next(), so it is rewound here; without this, the first
        // menu row would be skipped by buildMenuTree's loop.
        rs.beforeFirst();

        return rs;
    }

    /**
     * Moves the cursor by one row as a side effect, so callers must reposition with beforeFirst or
     * first before reading. A null row set counts as empty.
     */
    private boolean hasRows(RowSet rs) throws SQLException {
        boolean hasRows = true;

        if ((rs == null) || !rs.next()) {
            hasRows = false;
        }

        return hasRows;
    }

    /**
     * Builds the menu tree under the root element. Top level entries are
     * placed alternately into COUNTRT and COUNTLT elements.
     */
    private Element buildMenuTree(RowSet rs, Element root)
        throws SQLException {
        Element menuItem = null;
        Element countLtRtItem = null;
        Element titleItem = null;
        Element hrefItem = null;

        // Maps each processed row's CHILDENTRY, as a string, to its ITEM element so that later
        // rows can find their parent by the string form of PARENTENTRY. A row whose parent has not
        // appeared earlier in the result order is built but attached nowhere.
        HashMap menuItemsMap = new HashMap();
        // Top-level rows alternate between wrappers: the first gets COUNTRT with text 0, the
        // second COUNTLT with text 1, the third COUNTRT again, and so on. Each top-level ITEM gets
        // its own wrapper, appended directly to TREE.
        boolean isRight = true;

        while (rs.next()) {
            double parentEntry = rs.getDouble("PARENTENTRY");
            String determineReport = rs.getString("MENUENTRY");
            if (parentEntry == 0d) {
                if (isRight) {
                    countLtRtItem = new Element("COUNTRT");
                    countLtRtItem.addContent("0");
                    isRight = false;
                } else {
                    countLtRtItem = new Element("COUNTLT");
                    countLtRtItem.addContent("1");
                    isRight = true;
                }

                // A MENUENTRY of Y, in any letter case, gives an ITEM with a TITLE but no HREF.
                // That ITEM is still registered in the map so that its children can nest under it.
                if(determineReport.equalsIgnoreCase("Y")){
                    menuItem = new Element("ITEM");
                    titleItem = new Element("TITLE");
                    titleItem.addContent(rs.getString("USERDESCRIPTION"));
                    menuItem.addContent(titleItem);
                    countLtRtItem.addContent(menuItem);
                    menuItemsMap.put(rs.getString("CHILDENTRY"), menuItem);
                }
                else{
                    // Root Menu
                    menuItem = new Element("ITEM");
                    titleItem = new Element("TITLE");
                    titleItem.addContent(rs.getString("USERDESCRIPTION"));
                    menuItem.addContent(titleItem);
                    hrefItem = new Element("HREF");
                    hrefItem.addContent(rs.getString("PROGPOINTER"));
                    menuItem.addContent(hrefItem);
                    countLtRtItem.addContent(menuItem);

                    // Add the entry to the map for future submenu additions
                    menuItemsMap.put(rs.getString("CHILDENTRY"), menuItem);
                }
                root.addContent(countLtRtItem);
                // Skips the child handling below, which would otherwise look the top-level row up
                // by parent 0 in the map.
                continue;
            }

            // Same Y-or-other split as for top-level rows, but here the ITEM goes under its
            // parent's ITEM instead of into a COUNTRT/COUNTLT wrapper.
            if(determineReport.equalsIgnoreCase("Y")){
                menuItem = new Element("ITEM");
                titleItem = new Element("TITLE");
                titleItem.addContent(rs.getString("USERDESCRIPTION"));
                menuItem.addContent(titleItem);
                Element parentMenuItem1 = (Element) menuItemsMap.get(rs.getString(
                                                                             "PARENTENTRY"));
                if (parentMenuItem1 != null) {
                    parentMenuItem1.addContent(menuItem);
                }

                // Add the entry to the map for future submenu additions
                menuItemsMap.put(rs.getString("CHILDENTRY"), menuItem);
            }
            else{
                // Child Menu
                menuItem = new Element("ITEM");
                titleItem = new Element("TITLE");
                titleItem.addContent(rs.getString("USERDESCRIPTION"));
                menuItem.addContent(titleItem);
                hrefItem = new Element("HREF");
                hrefItem.addContent(rs.getString("PROGPOINTER"));
                menuItem.addContent(hrefItem);

                Element parentMenuItem = (Element) menuItemsMap.get(rs.getString(
                                                                             "PARENTENTRY"));
                if (parentMenuItem != null) {
                    parentMenuItem.addContent(menuItem);
                }

                // Add the entry to the map for future submenu additions
                menuItemsMap.put(rs.getString("CHILDENTRY"), menuItem);
            }
        }

        return root;
    }

    public String getAcctOperationMode(AccountKey acctKey)
        throws RemoteException {
        // The parameters bind in the order bank, branch, module, scheme and account number to the
        // five placeholders. An account with no row yields an empty string.
        String sql = "SELECT MODEOFOPERATION FROM ACOPERATIONMODE "
                     + "WHERE BANK = ? AND BRANCH = ? AND MODULE = ? "
                     + "AND SCHEME = ? AND ACCOUNTNO = ?";
        Object[] params = {
            acctKey.getBank(), acctKey.getBranch(),
            acctKey.getModule(), acctKey.getScheme(),
            acctKey.getAcctNo()
        };
        String modeOfOperation = "";
        RowSet rs = null;

        try {
            rs = getDataMgr().getRowSet(sql, params);

            if (hasRows(rs)) {
                // hasRows already moved onto the first row; first() makes that position explicit,
                // and only this row's value is used even if several rows match.
                rs.first();
                modeOfOperation = rs.getString("MODEOFOPERATION");
            }
        } catch (SQLException sqlEx) {
            throw new DMEjbException(new ExCode("error.getting.acct.operation"),
                                     sqlEx);
        }


        return modeOfOperation;
    }

    public String getModeOfOperation(AccountKey acctKey)
        throws RemoteException {
        RowSet rs = null;
        String sql = null;
        String modeOfOperation = "";

        Object[] params = {
            acctKey.getBank(), acctKey.getBranch(),
            acctKey.getModule(), acctKey.getScheme(),
            acctKey.getAcctNo()
        };

        try {
            // The five parameters bind to A.BANK, C.BRANCH, C.MODULE, C.SCHEME and C.ACCOUNTNO in
            // that order, and the bank filter reaches B and C through the equality joins. The
            // account's subcode in ACMISCODES, under the MODEOFOPERATION lookup, selects the
            // description from MISSUBCODES.
            sql = "SELECT A.DESCRIPTION FROM MISSUBCODES A,"
                  + "FIXEDCODESLOOKUP B, ACMISCODES C "
                  + "WHERE A.BANK =? AND A.BANK = B.BANK AND B.BANK = C.BANK "
                  + "AND B.LOOKUPIDENTIFIER = 'MODEOFOPERATION' "
                  + "AND C.MAINCODE = B.MAINCODE AND A.SUBCODE = C.SUBCODE "
                  + "AND A.MISCODE = B.MAINCODE AND C.BRANCH = ? "
                  + "AND C.MODULE = ? AND C.SCHEME = ? AND C.ACCOUNTNO = ? ";
            rs = getDataMgr().getRowSet(sql, params);


            if (hasRows(rs)) {
                rs.first();
                modeOfOperation = rs.getString("DESCRIPTION");
            }
        } catch (SQLException sqlEx) {
            throw new DMEjbException(new ExCode("error.in.mode.of.opr"), sqlEx);
        }

        // Leading and trailing blanks are removed; with no matching row, the empty default comes
        // back as an empty string.
        return modeOfOperation.trim();
    }

    /**
     * @param bankCode        bank of the user
     * @param currentBranchId branch the user works in
     * @param userCode        user whose operation is tracked
     * @param progPointer     program pointer of the operation
     * @param processId       process identifier
     * @throws RemoteException on remote failure
     */
    public void trackUserOperation(String bankCode, String currentBranchId,
                                   String userCode, String progPointer,
                                   String processId)
        throws RemoteException {
        try {
            // The program is matched in MenuInventory by its pointer, compared case-insensitively
            // with '..' prepended.
            RowSet srlNoProgDesc = fetchMenuInventoryItem(progPointer);
            String srlNo = "";
            String userProgDesc = "";

            DataCtlr dataCtrlRmt = getDataRemote();
            BranchParam branchParam = AppParams.getBranchParam(bankCode,
                                               currentBranchId);

            // When the program pointer is not found in MenuInventory, srlNo
            // stays empty and the file name of the program is used as the
            // description
            if (srlNoProgDesc.next()) {
                srlNo = srlNoProgDesc.getString("SRLNO");
                userProgDesc = srlNoProgDesc.getString("USERDESCRIPTION");
            } else {
                // The fallback expects the pointer to contain a '/' and to end with a
                // four-character suffix. For /deposit/openAcct.jsp, lastIndexOf leaves
                // /openAcct.jsp, and substring(1, length - 4) yields openAcct.
                String progPtr = progPointer.substring(progPointer.lastIndexOf(
                                                               "/"));
                progPtr = progPtr.substring(1, (progPtr.length() - 4));
                userProgDesc = progPtr;
            }

            Vector fields = new Vector();
            Vector values = new Vector();
            // fields holds a type name for each column, and values holds the matching value at the
            // same index, so both vectors must stay in step; each has eight entries here.
            fields.add("String");
            fields.add("String");
            fields.add("String");
            fields.add("String");
            fields.add("String");
            fields.add("Date");
            fields.add("String");
            fields.add("String");
            values.add(userCode);
            values.add(bankCode);
            values.add(currentBranchId);
            values.add(srlNo);
            values.add(userProgDesc);
            values.add(branchParam.getCurrentDay());
            // Get the memory utilization of the system
            Runtime runtime = Runtime.getRuntime();
            // Percentage of the current heap in use, computed with integer division. For example,
            // with total 200 and free 50, (150 * 100) / 200 gives 75.
            values.add(String.valueOf(((runtime.totalMemory() -
                                        runtime.freeMemory()) * 100) /
                                      runtime.totalMemory()));
            values.add(processId);
            // An SQLException from any step in this method is rethrown as DMEjbException with the
            // tracking error code.
            dataCtrlRmt.addNewRecord(10049, fields, values);
        } catch (SQLException ex) {
            throw new DMEjbException(new ExCode("error.tracking.user"), ex);
        }
    }

    private RowSet fetchMenuInventoryItem(String progPointer)
        throws RemoteException, SQLException {
        // Prefixes the pointer with '..' and lowercases both sides, so a caller passing
        // /deposit/OpenAcct.jsp matches a stored ../deposit/openacct.jsp.
        StringBuffer queryBuffer = new StringBuffer();

        // Use the progPointer contents to pick up SrlNo, UserDescription
        // from MenuInventory
        queryBuffer.append("SELECT SRLNO,USERDESCRIPTION FROM MENUINVENTORY ")
                   .append("WHERE lower(PROGPOINTER)=lower('")
                   .append(escapeQuotes(new String(new StringBuffer()
                                              .append("..").
                                               append(progPointer).toString()))).append("')");

        return getDataRemote().getRowSet(queryBuffer.toString());
    }

    // Doubles single quotes so the value can be placed in an SQL string literal
    private static String escapeQuotes(String value) {
        // A null value passes through as null, which StringBuffer.append writes as the text null.
        // For it's, the result is it''s.
        return value == null ? null : value.replace("'", "''");
    }

}
