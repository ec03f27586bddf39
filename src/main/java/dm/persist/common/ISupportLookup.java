package dm.persist.common;

/**
 * this is an interface which is needed by classes which are maintainable and also can be used
 * as value by some other class. by implementing methods it will indicate that it can be
 * transfered to other object as value and also the descriptive information. this is used by
 * lookup objects in view to support popups and descriptions.
 */
public interface ISupportLookup
{

    /**
     * Passing this to filterBy(int) means no parent filter, so a real parent id of -1 could not be
     * told apart from no filter.
     */
    public final int FILTER_BY_NONE = -1;

    /**
     * this method will return the code or id of the data. like branch id, bank id, customer id etc
     * @return the code for the object
     */
    public String getLookupCode();

    /**
     * this method will return the description of the data. like bank name, branch name, gl name etc
     * @return the desc for the object
     */
    public String getLookupDesc();

    /**
     * Values are positional and must line up one to one with getAdditionalDataHeaders.
     * Implementations here return null from both when there is nothing extra to show.
     */
    public Object[] getLookupAdditionalDisplay();

    /**
     * Decides whether the extra columns are shown before or after the code column.
     */
    public boolean displayAdditionalDataBeforeCode();

    public boolean hasAdditionalData();

    public String[] getAdditionalDataHeaders();

    /**
     * if the data is of any parent type like branch or bank and some child data is connected
     * to it then for each parent data there will be multiple child data, but those child datas
     * will be differed according the data perent belongs. for example in bank branch data can be
     * transfered to bank, but for each bank no. of branch will be defferent. so in the time
     * of representation these
     * data or lookup of child data have to be filterd according the parent. this code is the id
     * of that parent data.
     * @param by the parent id to identify which child data can be filterd.
     */
    public void filterBy( int by );

    public int getFilterBy();

    /**
     * Form of filterBy for several parent ids. getFilters returns this array, while getFilterBy
     * returns the single id.
     */
    public void filterBy( int[] by );

    public int[] getFilters();

    public void setNeedDisplayCol( boolean needDisplayCol );

    public boolean needDisplayCol();

    public void setNeedDifferentColor( boolean show );

    public boolean isNeedDifferentColor();

    /**
     * this helps the framework to understand if this LookupSupport type of data is also needed
     * for forward to any page as a object or as a list. NOT the pop up.
     * @param show
     */
    public void setForValueTransfer( boolean show );

    public boolean needForValueTransfer();

}
