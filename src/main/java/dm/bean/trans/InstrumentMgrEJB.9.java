package dm.bean.trans;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.remit.DeletedInventory;
import dm.persist.remit.InstrumentType;
import dm.persist.remit.InventoryBook;
import dm.persist.trans.InventoryLot;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import javax.sql.RowSet;

public class InstrumentMgrEJB extends DMBean{
    /**
     * Each class is loaded on first use and then kept for all instances, since these fields are
     * static.
     */
    public static Class inventoryBookClass;
    public static Class chequeLeafClass;
    public static Class chequeBookDetailInfoClass;
    public static Class chequeBookIssueClass;
    public static Class lostInventoryClass;
    public static Class instrumentTypeClass;
    public static Class chequeBookControlClass;
    public static Class deletedInventoryClass;
    public static Class inventoryLotClass; 
    
    public InventoryLot[] fetchInventoryLot(String bank, String branch, String instrumentType, String inventoryStatus, String shortDesc) throws RemoteException{
        
        // shortDesc is used only in this check and plays no part in the lot query below.
        isValidInstrumentCode(bank,instrumentType,shortDesc);
        
        Object conditions[] = null;
        QueryByExample expr = new QueryByExample();
        if(inventoryLotClass==null)inventoryLotClass = loadClass("dm.persist.trans.InventoryLot");
        InventoryLot aInventory = (InventoryLot) expr.makeExamplePO(inventoryLotClass);
        aInventory.setBank(bank);
        aInventory.setBranch(branch);
        aInventory.setInstrumentType(instrumentType);
        aInventory.setInventoryStatus(inventoryStatus);
        InventoryLot inventoryLot [] = null;
        try{
        	inventoryLot = (InventoryLot[]) getDataMgr().getPOList(expr);
        	
        }catch(SQLException e){
            Object obj[] = {"INVENTORYBOOKWISE"};
            throw new DMEjbException(new ExCode("error.fetch.table",obj),e);
        }
        // A null list is reported to the user as the code not being pending for authorisation.
        if(inventoryLot == null){
            throw new DMEjbException(new ExCode("entered.instrument.code.not.pending.for.authorisation"));
        }
         return inventoryLot;
    }
        
    public InventoryBook[] fetchInventoryBookWise(InventoryLot aInventory) throws RemoteException{
        Object conditions[] = null;
        QueryByExample expr = new QueryByExample();
        if(inventoryBookClass==null)inventoryBookClass = loadClass("dm.persist.remit.InventoryBook");
        InventoryBook aInventoryBook = (InventoryBook) expr.makeExamplePO(inventoryBookClass);
        aInventoryBook.setBank(aInventory.getBank());
        aInventoryBook.setBranch(aInventory.getBranch());
        aInventoryBook.setInstrumentType(aInventory.getInstrumentType());
        aInventoryBook.setSeries(aInventory.getSeries());
        aInventoryBook.setLotEnteredDate(aInventory.getLotEnteredDate());
        // OfficerId is left unset but forced into the example, so the restriction added for it
        // takes part in the match.
        aInventoryBook.forceUpdate(new InventoryBook().getDbColumnFor("OfficerId"));
        expr.addRestriction("OfficerId", 10);
        aInventoryBook.setStartNo(aInventory.getStartNo());
        expr.addRestriction("StartNo", 9);
        aInventoryBook.setEndNo(aInventory.getEndNo());
        expr.addRestriction("EndNo", 8);
        InventoryBook inventoryBook [] = null;
        try{
        inventoryBook = (InventoryBook[]) getDataMgr().getPOList(expr);
        }catch(SQLException e){
            Object obj[] = {"INVENTORYBOOKWISE"};
            throw new DMEjbException(new ExCode("error.fetch.table",obj),e);
        }
        // A null result raises the same error as for lots, so callers never receive null.
        if(inventoryBook == null){
            throw new DMEjbException(new ExCode("entered.instrument.code.not.pending.for.authorisation"));
        }
         return inventoryBook;
    
    }
        
    public void authorizeInventory(InventoryLot aInventory, String officerId) throws RemoteException{
        // The lot must still be pending before the creator check. The lot row is updated before
        // its books, and a failure in the book update raises after the lot has been changed.
        validateLotPending(aInventory);
        checkCreatorAuthoriser(aInventory.getBank(), aInventory.getBranch(), "same.user.cannot.auth.for.start.no.end.no", aInventory.getOperatorId(), officerId);
        updateInventoryLotOfficer(aInventory, officerId);
        updateInventoryBookOfficer(aInventory, officerId);
              
    }
    
    // Rejects the action when the creator is also the authoriser and the branch does not allow that
    private void checkCreatorAuthoriser(String bank, String branch, String msg, String createdBy, String officerId) {
        if (!AppParams.getBranchParam(bank,  branch).areCreatorAuthoriserSame()) {
            // The comparison ignores case. A null creator fails here with a NullPointerException.
            if (createdBy.equalsIgnoreCase(officerId)) {
                Object obj[] = {officerId};
                throw new DMEjbException(new ExCode(msg, obj));
          }
        }
    }
    public void rejectInventory(InventoryLot aInventory) throws RemoteException{
        
        // The lot is removed before its books. Only a lot with status E is deleted, and only books
        // with status A in the lot's start and end numbers.
        validateLotPending(aInventory);
           
        deleteInventoryLot(aInventory);
        
        removeInventoryBooks(aInventory);
        
    }
    
    private void removeInventoryBooks(InventoryLot aInventory)throws RemoteException{
        QueryByExample expr = new QueryByExample();
        if(inventoryBookClass==null)inventoryBookClass = loadClass("dm.persist.remit.InventoryBook");
        InventoryBook aInventoryBook = (InventoryBook) expr.makeExamplePO(inventoryBookClass);
        aInventoryBook.setBank(aInventory.getBank());
        aInventoryBook.setBranch(aInventory.getBranch());
        aInventoryBook.setInstrumentType(aInventory.getInstrumentType());
        aInventoryBook.setSeries(aInventory.getSeries());
        aInventoryBook.setBookStatus("A");
        aInventoryBook.forceUpdate(new InventoryBook().getDbColumnFor("OfficerId"));
        expr.addRestriction("OfficerId", 10);
        aInventoryBook.setStartNo(aInventory.getStartNo());
        expr.addRestriction("StartNo", 9);
        aInventoryBook.setEndNo(aInventory.getEndNo());
        expr.addRestriction("EndNo", 8);
        Object obj[] = {"INVENTORYBOOKWISE"};
        try{
        
            getDataMgr().deletePO(expr);
           
        }catch(SQLException e){
            throw new DMEjbException(new ExCode("error.fetch.table",obj),e);
        }
    }
    
    private void  deleteInventoryLot(InventoryLot aInventory)throws RemoteException{
        
        QueryByExample expr = new QueryByExample();
        if(inventoryLotClass==null)inventoryLotClass = loadClass("dm.persist.trans.InventoryLot");
        InventoryLot aInventoryLot = (InventoryLot) expr.makeExamplePO(inventoryLotClass);
        aInventoryLot.setBank(aInventory.getBank());
        aInventoryLot.setBranch(aInventory.getBranch());
        aInventoryLot.setInstrumentType(aInventory.getInstrumentType());
        aInventoryLot.setSeries(aInventory.getSeries());
        aInventoryLot.setStartNo(aInventory.getStartNo());
        aInventoryLot.setEndNo(aInventory.getEndNo());
        // Limits deletion to a lot still in status E, so an authorised lot with the same range is
        // not removed.
        aInventoryLot.setInventoryStatus("E");
        aInventoryLot.forceUpdate(new InventoryLot().getDbColumnFor("OfficerId"));
        expr.addRestriction("OfficerId", 10);
        
        try{
            getDataMgr().deletePO(expr);
            
        }catch(SQLException e){
            Object obj[] = {"INVENTORYLOTWISE"};
            throw new DMEjbException(new ExCode("error.del.table",obj),e);           
        }
        
    }
    
    private void updateInventoryLotOfficer(InventoryLot aInventoryLot, String officerId)throws RemoteException{
        QueryByExample expr = new QueryByExample();
        if(inventoryLotClass==null)inventoryLotClass = loadClass("dm.persist.trans.InventoryLot");
        InventoryLot aInventory = (InventoryLot) expr.makeExamplePO(inventoryLotClass);
        aInventory.setBank(aInventoryLot.getBank());
        aInventory.setBranch(aInventoryLot.getBranch());
        aInventory.setInstrumentType(aInventoryLot.getInstrumentType());
        aInventory.setSeries(aInventoryLot.getSeries());
        aInventory.setStartNo(aInventoryLot.getStartNo());
        aInventory.setEndNo(aInventoryLot.getEndNo());
        aInventory.forceUpdate(new InventoryLot().getDbColumnFor("OfficerId"));
        expr.addRestriction("OfficerId", 10);
        // A fresh object carries the values to set: the authorising officer, with the lot status
        // moved to A. The key fields are taken from the example built above.
        InventoryLot aInventoryU = new InventoryLot();
        aInventoryU.initPrimitivesAsNull();
        aInventoryU.setOfficerId(officerId);
        aInventoryU.setInventoryStatus("A");
        
        try{
            
            getDataMgr().updatePO(aInventoryU,expr);
        }catch(SQLException e){
            Object obj[] = {"INVENTORYLOTWISE"};
            throw new DMEjbException(new ExCode("error.upd.table",obj),e);           
        }
    }
    
    private void updateInventoryBookOfficer(InventoryLot aInventory, String officerId)throws RemoteException{
        QueryByExample expr = new QueryByExample();
        if(inventoryBookClass==null)inventoryBookClass = loadClass("dm.persist.remit.InventoryBook");
        InventoryBook aInventoryBook = (InventoryBook) expr.makeExamplePO(inventoryBookClass);
        aInventoryBook.setBank(aInventory.getBank());
        aInventoryBook.setBranch(aInventory.getBranch());
        aInventoryBook.setInstrumentType(aInventory.getInstrumentType());
        aInventoryBook.setSeries(aInventory.getSeries());
        // Only books still in status A within the lot's series and numbers receive the officer.
        // Their book status is left as it is.
        aInventoryBook.setBookStatus("A");
        aInventoryBook.forceUpdate(new InventoryBook().getDbColumnFor("OfficerId"));
        expr.addRestriction("OfficerId", 10);
        aInventoryBook.setStartNo(aInventory.getStartNo());
        expr.addRestriction("StartNo", 9);
        aInventoryBook.setEndNo(aInventory.getEndNo());
        expr.addRestriction("EndNo", 8);
        
        // Only the officer is set as an update value. Primitive fields are initialised as null
        // before that.
        InventoryBook aInventoryUpdate = new InventoryBook();
        aInventoryUpdate.initPrimitivesAsNull();
        aInventoryUpdate.setOfficerId(officerId);        
        Object obj[] = {"INVENTORYBOOKWISE"};
        try{
            getDataMgr().updatePO(aInventoryUpdate,expr);
        }catch(SQLException e){
            throw new DMEjbException(new ExCode("error.upd.table",obj),e);
        }
    }
    
    private void splitInventoryBooks(InventoryBook aInventoryBook, int numLeaves)throws RemoteException{
        long startNo =  aInventoryBook.getStartNo();
        long endNo =  aInventoryBook.getEndNo();
        long bookEndNo =  aInventoryBook.getEndNo();
        // Only whole books are created: the array holds (endNo - startNo + 1) / numLeaves entries,
        // using integer division. For 1..100 with 25 leaves that gives 4 books: 1-25, 26-50, 51-75
        // and 76-100. For 1..110 the loop runs a fifth time (101-125), but that book has no slot,
        // so leaves 101-110 get no book. A numLeaves of zero fails here with an
        // ArithmeticException. If numLeaves exceeds the range, the array is empty and an empty
        // batch is inserted.
        InventoryBook newBooks[] =  new InventoryBook[(int)((endNo - startNo + 1) /numLeaves)];
        int i = 0;
        // A do-while always runs once. It stops as soon as a book's end reaches or passes endNo,
        // so the start and end numbers of the book are fixed by numLeaves and not clipped to
        // endNo.
        do{
            bookEndNo = startNo + numLeaves - 1;
                if(newBooks!= null && i < newBooks.length){
                    newBooks[i] = new InventoryBook();
                    // Start and end numbers are not copied, so each new book gets its own range
                    // below.
                    copyBookFields(aInventoryBook, newBooks[i]);
                    // The MICR flag is forced into the insert for every new book.
                    newBooks[i].forceUpdate("isMicrInstrument");

                    newBooks[i].setStartNo(startNo);
                    newBooks[i].setEndNo(bookEndNo);
                }
            startNo = bookEndNo + 1;
            i = i + 1;
        }while( bookEndNo < endNo);
        
        Object obj[] = {"INVENTORYLOTWISE"};
        try{
            getDataMgr().insertPOBatch(newBooks);
        }catch(SQLException e){
            throw new DMEjbException(new ExCode("error.ins.table",obj),e);
        }
    }
    
   
    
    /**
     * Copies every book field except the start and end numbers.
     */
    private void copyBookFields(InventoryBook source, InventoryBook destination){
        destination.setBank(source.getBank());
        destination.setBranch(source.getBranch());
        destination.setInstrumentType(source.getInstrumentType());
        destination.setLotDate(source.getLotDate());
        destination.setIsMicrInstrument(source.isMicrInstrument());
        destination.setBookStatus(source.getBookStatus());
        destination.setSeries(source.getSeries());
        destination.setRate(source.getRate());
        destination.setLotEnteredDate(source.getLotEnteredDate());
        destination.setLotEnteredTime(source.getLotEnteredTime());
        destination.setOperatorId(source.getOperatorId());
    }
    
    private InventoryBook buildBookFromLot(InventoryLot aInventory){
        InventoryBook aInventoryBook = new InventoryBook();
        aInventoryBook.setBank(aInventory.getBank());
        aInventoryBook.setBranch(aInventory.getBranch());
        aInventoryBook.setInstrumentType(aInventory.getInstrumentType());
        aInventoryBook.setLotDate(aInventory.getLotDate());
        aInventoryBook.setIsMicrInstrument(aInventory.isMicrInstrument());
        // The new book is always given status A, whatever the lot's status is.
        aInventoryBook.setBookStatus("A");
        aInventoryBook.setSeries(aInventory.getSeries());
        aInventoryBook.setRate(aInventory.getRate());
        aInventoryBook.setStartNo(aInventory.getStartNo());
        aInventoryBook.setEndNo(aInventory.getEndNo());
        aInventoryBook.setLotEnteredDate(aInventory.getLotEnteredDate());
        aInventoryBook.setLotEnteredTime(aInventory.getLotEnteredTime());
        aInventoryBook.setOperatorId(aInventory.getOperatorId());
        return aInventoryBook;
    }
    
    public String validateInventory(InventoryLot aInventory)throws RemoteException{
        // Validating the instrument type         
        InstrumentType anInstrumentType = this.fetchInstrumentType(aInventory.getBank(),aInventory.getInstrumentType(), aInventory.getShortDesc());
        // The instrument type is checked first, so a bad code is reported before any date or
        // overlap error. The description is returned only when all checks pass.
        if(anInstrumentType == null){
            Object obj[] = {aInventory.getInstrumentType()};
            throw new DMEjbException(new ExCode("invalid.instrument.code",obj));
        }else if(!anInstrumentType.isInstrumentInventory()){
            Object obj[] = {aInventory.getInstrumentType()};
            throw new DMEjbException(new ExCode("instrument.inventory.not.allowed",obj));            
        }
        
        // Validating lot date
        validateLotDate(aInventory.getBank(), aInventory.getBranch(), aInventory.getLotDate());
        // A null short description fails here with a NullPointerException. The match ignores case
        // and surrounding spaces.
        if(aInventory.getShortDesc().trim().equalsIgnoreCase("CH")){
            validateNumberOfLeaves(aInventory.getNumLeaves());            
        }
            // This runs for every instrument type, not only CH. Only the leaf count check is
            // limited to CH.
            validateStartNoMultiple(aInventory.getStartNo(), aInventory.getNumLeaves());        
        
        // Validating overlap with existing lots for the same instrument type
        checkLotOverlap(aInventory);
        
        // Validating the books coming in for a inventory lot
        checkBookOverlap(aInventory);
        
        return anInstrumentType.getDesc();
    }
    
    private InstrumentType fetchInstrumentType(String bank, String instrumentType, String shortDesc)throws RemoteException{
        Object conditions[] = null;
        QueryByExample expr = new QueryByExample();
        if(instrumentTypeClass==null)instrumentTypeClass = loadClass("dm.persist.remit.InstrumentType");
        InstrumentType aInstrumentType = (InstrumentType) expr.makeExamplePO(instrumentTypeClass);
        aInstrumentType.setBank(bank);
        aInstrumentType.setInstrumentCode(instrumentType);
        aInstrumentType.setShortDesc(shortDesc);
        InstrumentType instrumentTypeO = null;
        try{
            // A missing row returns null, which validateInventory reports as an invalid code.
            instrumentTypeO = (InstrumentType) getDataMgr().getPO(expr);
            
        }catch(SQLException e){
            Object obj[] = {"INSTRUMENTTYPES"};
            throw new DMEjbException(new ExCode("error.fetch.table",obj));
        }
        return instrumentTypeO;
    }
    
    private boolean validateLotDate(String bank, String branch, Date lotDate)throws DMEjbException{
        Date currentdate = AppParams.getBranchParam(bank, branch).getCurrentDay();
        // A null lot date is accepted. A lot dated on the branch's current day passes, because
        // only a later date is rejected.
        if(lotDate != null && lotDate.after(currentdate)){
            throw new DMEjbException(new ExCode("lot.date.cannot.be.greater.than.currentdate"));
        }
        return true;
    }
    
     private boolean checkLotOverlap(InventoryLot aInventory) throws RemoteException{
       Object  conditions[] = { aInventory.getBank(), aInventory.getBranch(), aInventory.getInstrumentType(),aInventory.getSeries(),
					new Long(aInventory.getStartNo()),   new Long(aInventory.getEndNo()), 
                                        new Long(aInventory.getStartNo()),   new Long(aInventory.getEndNo())};
        // The parameters bind in order: bank, branch, type, series, then start and end twice. The
        // first clause catches existing lots lying wholly inside the new range. The second catches
        // lots containing either end of the new range. Together they catch every overlap. For
        // example, an existing 101-200 is caught by a new 150-250 via its start, and an existing
        // 120-130 is caught by a new 100-200 via the first clause.
        String selectClause = "SELECT INVENTORYSTATUS FROM INVENTORYLOTWISE WHERE BANK=?  AND BRANCH=? AND INSTRUMENTTYPE=? AND " +
                                  "SERIES=? AND ((STARTNO >= ? AND ENDNO <= ? ) OR  (? BETWEEN STARTNO AND ENDNO OR ? BETWEEN STARTNO AND ENDNO))";
                              
        InventoryLot [] aInventoryLots = null;
        aInventoryLots = fetchLotsBySql(selectClause, conditions);
        // Any overlapping lot with a status blocks the new lot. Status A and R have their own
        // messages, and every other status is reported as pending. Rows with a null status are
        // passed over.
        for(int i = 0; aInventoryLots!= null && i < aInventoryLots.length ;i++){
           String status = aInventoryLots[i].getInventoryStatus();
           if(status!= null){
               if(status.equalsIgnoreCase("A"))
                   throw new DMEjbException(new ExCode("instrument.details.already.authorised"));
               else if(status.equalsIgnoreCase("R"))throw new DMEjbException(new ExCode("instrument.details.already.rejected"));
               else throw new DMEjbException(new ExCode("instrument.details.pending.for.authorisation"));
           }
        }
        return true;
 
    }
     
     private InventoryLot[] fetchLotsBySql(String sql, Object[] conditions)throws RemoteException{
         Object obj[] = {"INVENTORYLOTWISE"};
         RowSet  rowset = null; 
         InventoryLot [] aInventoryLots = null;
         try{     
             rowset = getDataMgr().getRowSet(sql,conditions);
             aInventoryLots = toLotArray(rowset);
             
         }catch(SQLException e){
             // The SQLException is not kept as the cause here, so only the table name reaches the
             // caller.
             throw new DMEjbException(new ExCode("error.fetch.table",obj));
         }
         return aInventoryLots;
     }
     
     private InventoryLot [] toLotArray(RowSet aRowset)throws SQLException{
         InventoryLot [] aInventoryLots = null;
         int i = 0;
         if(aRowset != null){
             // The row count is taken by jumping to the last row, so the rowset must be
             // scrollable. An empty rowset gives an empty array, while a null rowset gives null.
             // beforeFirst rewinds the cursor so the loop reads from the first row.
             aRowset.last();               
             aInventoryLots = new InventoryLot[aRowset.getRow()];
             aRowset.beforeFirst();
             while(aRowset.next()){
                 aInventoryLots[i] = new InventoryLot(aRowset);               
                 i += 1;
             }       
             aRowset.close();
         } 
         return aInventoryLots;
     }
     
     private boolean checkBookOverlap(InventoryLot aInventory)throws RemoteException{
       Object  conditions[] = { aInventory.getBank(), aInventory.getBranch(), aInventory.getInstrumentType(),aInventory.getSeries(),
                                new Long(aInventory.getStartNo()),   new Long(aInventory.getEndNo()), 
                                new Long(aInventory.getStartNo()),   new Long(aInventory.getEndNo())};
        String selectClause = "SELECT BOOKSTATUS FROM INVENTORYBOOKWISE WHERE BANK=?  AND BRANCH=? AND INSTRUMENTTYPE=? AND " +
                "SERIES=? AND ((STARTNO >= ? AND ENDNO <= ? ) OR  (? BETWEEN STARTNO AND ENDNO OR ? BETWEEN STARTNO AND ENDNO))";
        
        
        
        InventoryBook [] aInventoryBooks = null;
        
        aInventoryBooks = fetchBooksBySql(selectClause, conditions);
        for(int i = 0; aInventoryBooks != null && i < aInventoryBooks.length; i += 1){
            String status = aInventoryBooks[i].getBookStatus();
            if(status != null){              
                if(status.equalsIgnoreCase("A"))
                    throw new DMEjbException(new ExCode("instrument.details.pending.authorisation.or.already.authorised"));
                else if(status.equalsIgnoreCase("I"))
                    throw new DMEjbException(new ExCode("instrument.details.already.issued"));
                else if(status.equalsIgnoreCase("L"))
                    throw new DMEjbException(new ExCode("instrument.details.already.marked.lost"));
            }
        }
        
        return true;
    }
    
     private InventoryBook[] fetchBooksBySql(String sql, Object[] conditions)throws RemoteException{
         Object obj[] = {"INVENTORYBOOKWISE"};
         InventoryBook [] aInventoryBooks = null;
         RowSet aRowSet = null;
         try{
             aRowSet = getDataMgr().getRowSet(sql,conditions);
             aInventoryBooks = toBookArray(aRowSet);
         
         }catch(SQLException e){
             throw new DMEjbException(new ExCode("error.fetch.table",obj));
         }
         return aInventoryBooks;
     }
     
     
     private InventoryBook [] toBookArray(RowSet aRowset)throws SQLException{
         InventoryBook [] aInventoryBooks = null;
         
         int i = 0;
         if(aRowset != null){
             // Same counting as for lots: the rowset must be scrollable, an empty rowset yields an
             // empty array, and null yields null. The rowset is closed only after all rows have
             // been read.
             aRowset.last();               
             aInventoryBooks = new InventoryBook[aRowset.getRow()];
             aRowset.beforeFirst();
             while(aRowset.next()){
                 aInventoryBooks[i] = new InventoryBook(aRowset);               
                 i += 1;
             }
             aRowset.close();
         }         
         return aInventoryBooks;
     }
     
    
    
    public DeletedInventory [] getDeletedInventoryBookWise(DeletedInventory aDeletedInventory,Date deletedDate)throws RemoteException{
        // Validating the instrument type         
        String instrumentType = aDeletedInventory.getInstrumentType();
        isValidInstrumentCode(aDeletedInventory.getBank(),instrumentType,aDeletedInventory.getShortDesc());
                
        validateInventoryBook(aDeletedInventory.getBank(), aDeletedInventory.getBranch(), aDeletedInventory.getInstrumentType(), aDeletedInventory.getSeries());
        
        DeletedInventory apdtCI[] = fetchDeletedInventories(aDeletedInventory, deletedDate);
        return apdtCI;
    }
    
    private DeletedInventory [] fetchDeletedInventories(DeletedInventory aDeletedInventory,Date deletedDate)throws RemoteException{
        Object conditions[] = null;
        QueryByExample expr = new QueryByExample();
        if(deletedInventoryClass==null)deletedInventoryClass = loadClass("dm.persist.remit.DeletedInventory");
        DeletedInventory aDI = (DeletedInventory) expr.makeExamplePO(deletedInventoryClass);
        aDI.setBank(aDeletedInventory.getBank());
        aDI.setBranch(aDeletedInventory.getBranch());
        aDI.setInstrumentType(aDeletedInventory.getInstrumentType());
        aDI.setSeries(aDeletedInventory.getSeries());
        aDI.setLotDeletedDate(deletedDate);
        // The deletions are restricted on who authorised them. The book range is not part of this
        // match, so every deleted book in the series on that date is listed.
        expr.addRestriction("LotDeletedAuthorityBy", 10);
        DeletedInventory [] aDeletedInventory1 = null;
        try{
            aDeletedInventory1 = (DeletedInventory[]) getDataMgr().getPOList(expr);
         }catch(SQLException e){
            Object obj[] = {"DLTDINSTINVNTRY"};
            throw new DMEjbException(new ExCode("error.fetch.table",obj),e);
        }
        // A null list becomes a user error instead of being returned.
        if(aDeletedInventory1 == null)
            throw new DMEjbException(new ExCode("no.inventory.lot.available.to.delete.for.entered.instrument.information"));
        return aDeletedInventory1;
    }
    
    // Authorises the selected deleted books, then removes the lots whose books are all deleted
    public void authorizeDeleteInventory(DeletedInventory [] aDeletedInventory,String authorizedBy)throws RemoteException{
        
        if(aDeletedInventory != null && aDeletedInventory.length > 0) {
            // All selected entries are checked before any change is made, so one entry by the same
            // user aborts the whole batch with nothing deleted.
            checkNotSameAuthoriser(aDeletedInventory,authorizedBy,"same.user.cannot.auth.for.start.no.end.no");
        
            for(int i = 0;i<aDeletedInventory.length; i++) {
                // Unselected entries are skipped here and in the same-user check. For each
                // selected entry the book row is removed before its deletion is marked as
                // authorised.
                if (aDeletedInventory[i].isBookSelected()) {
                    deleteInventoryBooks(aDeletedInventory[i]);
                    authoriseDeletedInventory(aDeletedInventory[i], authorizedBy);
                }
            }
            // This must run after the loop. A lot only qualifies once its deleted books carry
            // LOTDLTAUTHBY, and authoriseDeletedInventory is what sets it. The bank, branch, type
            // and series come from the first entry only, so every entry is expected to share them.
            InventoryLot [] fullyDeletedLots = fetchFullyDeletedLots(aDeletedInventory[0]);
            deleteInventoryLots(fullyDeletedLots);
        }
    }
    
    private void checkNotSameAuthoriser(DeletedInventory [] aDeletedInventory,String officerId, String msg) {
        if (!AppParams.getBranchParam(aDeletedInventory[0].getBank(),  aDeletedInventory[0].getBranch()).areCreatorAuthoriserSame())  {
            for(int i = 0; i < aDeletedInventory.length; i =i +1){   
                if(aDeletedInventory[i].isBookSelected()){
                    // Only selected entries are compared. The message receives the officer and
                    // that entry's start and end numbers.
                    if(aDeletedInventory[i].getLotDeletedBy().equalsIgnoreCase(officerId)){
                        String  startnum = String.valueOf(aDeletedInventory[i].getStartNo()).toString();
                        String endn = String.valueOf(aDeletedInventory[i].getEndNo()).toString();
                        Object obj[] = {officerId, startnum, endn };
                        throw new DMEjbException(new ExCode(msg, obj));                       
                    }
                }
            }
        }
    }
    
    private void deleteInventoryBooks(DeletedInventory aDeletedInventory)throws RemoteException{
        QueryByExample expr = new QueryByExample();
        if(inventoryBookClass==null)inventoryBookClass = loadClass("dm.persist.remit.InventoryBook");
        InventoryBook aInventoryBook = (InventoryBook) expr.makeExamplePO(inventoryBookClass);
        aInventoryBook.setBank(aDeletedInventory.getBank());
        aInventoryBook.setBranch(aDeletedInventory.getBranch());
        aInventoryBook.setInstrumentType(aDeletedInventory.getInstrumentType());
        aInventoryBook.setSeries(aDeletedInventory.getSeries());
        // The book is matched on its exact start and end numbers, so a book split differently is
        // not removed.
        aInventoryBook.setStartNo(aDeletedInventory.getStartNo());
        aInventoryBook.setEndNo(aDeletedInventory.getEndNo());
        try{    
             getDataMgr().deletePO(expr);
             
        }catch(SQLException e){
            Object obj[] = {"INVENTORYBOOKWISE"};
            throw new DMEjbException(new ExCode("error.del.table",obj),e);
        }       
    }
    
    private void authoriseDeletedInventory(DeletedInventory aDeletedInventory, String officerId)throws RemoteException{
        QueryByExample expr = new QueryByExample();
        if(deletedInventoryClass==null)deletedInventoryClass = loadClass("dm.persist.remit.DeletedInventory");
        DeletedInventory aDI = (DeletedInventory) expr.makeExamplePO(deletedInventoryClass);
        aDI.setBank(aDeletedInventory.getBank());
        aDI.setBranch(aDeletedInventory.getBranch());
        aDI.setInstrumentType(aDeletedInventory.getInstrumentType());
        aDI.setSeries(aDeletedInventory.getSeries());
        aDI.setStartNo(aDeletedInventory.getStartNo());
        aDI.setEndNo(aDeletedInventory.getEndNo());
        aDI.setLotDeletedDate(aDeletedInventory.getLotDeletedDate());
        
        // The match key above is copied out first because this same caller-supplied object is
        // reset here and then reused as the update values. Moving the key copy after this call
        // would build the key from the reset object.
        aDeletedInventory.initPrimitivesAsNull();
        aDeletedInventory.setLotDeletedAuthorityBy(officerId);
        
        try{    
            getDataMgr().updatePO(aDeletedInventory,expr);
             
        }catch(SQLException e){
            Object obj[] = {"DLTDINSTINVNTRY"};
            throw new DMEjbException(new ExCode("error.upd.table",obj),e);
        }
    }
    
    private void deleteDeletedInventory(DeletedInventory aDeletedInventory)throws RemoteException{
        
        QueryByExample expr = new QueryByExample();
        if(deletedInventoryClass==null)deletedInventoryClass = loadClass("dm.persist.remit.DeletedInventory");
        DeletedInventory aDI = (DeletedInventory) expr.makeExamplePO(deletedInventoryClass);
        aDI.setBank(aDeletedInventory.getBank());
        aDI.setBranch(aDeletedInventory.getBranch());
        aDI.setInstrumentType(aDeletedInventory.getInstrumentType());
        aDI.setSeries(aDeletedInventory.getSeries());
        aDI.setStartNo(aDeletedInventory.getStartNo());
        aDI.setEndNo(aDeletedInventory.getEndNo());
        aDI.setLotDeletedDate(aDeletedInventory.getLotDeletedDate());
        try{        
             getDataMgr().deletePO(expr);
             
        }catch(SQLException e){
            Object obj[] = {"DLTDINSTINVNTRY"};
            throw new DMEjbException(new ExCode("error.del.table",obj),e);
        }
    }        
    // Lots whose number of books equals the count of authorised deleted books in their range
    private InventoryLot[] fetchFullyDeletedLots(DeletedInventory aDeletedInventory)throws RemoteException{
        // NOOFBOOKS is compared with the count of authorised deleted-book rows lying wholly inside
        // the lot's range. A lot is returned only when every one of its books has an authorised
        // deletion.
        String query = "SELECT *  FROM INVENTORYLOTWISE I " +
                                "WHERE I.BANK = ?"+                                
                                " AND I.BRANCH = ?" +
                                " AND I.INSTRUMENTTYPE = ?" +
                                " AND I.SERIES = ? "+                                
                                " AND I.NOOFBOOKS = (SELECT COUNT (1) AS COUNT_ROWS" +
                                                        " FROM DLTDINSTINVNTRY D " +
                                                        "WHERE D.BANK = I.BANK" +
                                                        " AND D.BRANCH = I.BRANCH " +
                                                        " AND D.INSTRUMENTTYPE = I.INSTRUMENTTYPE "+
                                                        " AND D.SERIES = I.SERIES"+            
                                                        " AND D.STARTNO BETWEEN I.STARTNO AND I.ENDNO" +
                                                        " AND D.ENDNO BETWEEN I.STARTNO AND I.ENDNO"+
                                                        " AND D.LOTDLTAUTHBY IS NOT NULL)" ;
        InventoryLot[]  fullyDeletedInventoryLots = null;
        Object  conditions[] = { aDeletedInventory.getBank(), aDeletedInventory.getBranch(), aDeletedInventory.getInstrumentType(),
                                    aDeletedInventory.getSeries()};
        RowSet rowSet = null;
        try{
            rowSet = getDataMgr().getRowSet(query,conditions);
   
            // Returns null, not an empty array, when no lot qualifies.
            if(rowSet != null && rowSet.first()){
                fullyDeletedInventoryLots = toInventoryLots(rowSet);
            }
        }catch(SQLException e){
            Object obj[] = {"INVENTORYLOTWISE"};
            throw new DMEjbException(new ExCode("error.fetch.table",obj),e);            
        }
        return fullyDeletedInventoryLots;
    }
    
    
}
