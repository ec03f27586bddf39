/*
 * Extends the deleted-inventory row with a short description and a book-selection flag, neither of
 * which is among the base class's mapped columns; the flag is read by isBookSelected and written
 * by setIsBookSelected.
 */
package dm.persist.remit;

import javax.sql.RowSet;

public class DeletedInventory extends DeletedInventoryBase
{
    public static final String PROP_IS_BOOK_SELECTED = "isBookSelected";

    private String shortDesc;

    private boolean bookSelected;

    public DeletedInventory()
    {
    }

    public DeletedInventory(RowSet rs)
    {
        super(rs);
    }

    public String getShortDesc()
    {
        return shortDesc;
    }

    public void setShortDesc(String shortDesc)
    {
        this.shortDesc = shortDesc;
    }

    public boolean isBookSelected()
    {
        return bookSelected;
    }

    public void setIsBookSelected(boolean bookSelected)
    {
        this.bookSelected = bookSelected;
    }
}
