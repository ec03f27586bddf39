/*
 * Cheque-book request record that layers lookup display behaviour over the CHQBOOKREQUEST mapping
 * from ChqBookRequestBase. One flag, needDisplayCol, picks between two layouts: when set, the
 * lookup code is the account number, displayAdditionalDataBeforeCode returns true and five extra
 * columns are produced; when clear, the code is the request number and seven extra columns are
 * produced. The header and data methods build parallel arrays that must agree index by index.
 */
package dm.persist.trans;

import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class ChqBookRequest extends ChqBookRequestBase implements ISupportLookup
{
	public static final String	BOOK_STATUS_SEND	=	"S"; 
	public static final String	BOOK_STATUS_FAIL	=	"F";
	public static final String PROP_BOOK_REQUISITION_STATUS = "E";
	public static final String PER_CHEQUE_BOOK = "C";
	public static final String PER_LEAF = "L";

	/**
	 * Defaults to false, giving the seven-column layout keyed by request number until
	 * setNeedDisplayCol(true) is called.
	 */
	private boolean needDisplayCol;

	public ChqBookRequest()
	{
		super();
	}

	public ChqBookRequest( RowSet rs ) 
	{
		super( rs );
	}

	/**
	 * e.g. with the flag clear and request number 77 the code is "77"; with it set, the stored
	 * account number string is returned as is, which may be null.
	 */
	public String getLookupCode()
	{
		if(needDisplayCol())
		{
			return getAcctNo();
		}
		else
		{
			return String.valueOf( getRequestNo() );	
		}
	}

	public String getLookupDesc()
	{
		return null;
	}

	public boolean displayAdditionalDataBeforeCode()
	{
		if(needDisplayCol())
			return true;
		else
			return false;
	}

	/**
	 * Each slot lines up with the header at the same index in getAdditionalDataHeaders, and serial
	 * numbers are turned into strings, e.g. 1001 becomes "1001"; adding or reordering a column
	 * means changing both methods together.
	 */
	public Object[] getLookupAdditionalDisplay()
	{
		Object[]	additionalData	=	null;
		if(needDisplayCol())
		{	
			additionalData	=	new Object[ 5 ];
			additionalData[ 0 ]		=	getSeries();
			additionalData[ 1 ]		=	String.valueOf( getSerialNoFrom() );
			additionalData[ 2 ]		=	String.valueOf( getSerialNoTo() );
			additionalData[ 3 ]		=	getModule();
			additionalData[ 4 ]		=	getScheme();
			return additionalData;
		}
		else
		{
			// The full layout adds branch and account number, because in this mode the account
			// number is not the lookup code.
			additionalData	=	new Object[ 7 ];
			additionalData[ 0 ]		=	getBranch();
			additionalData[ 1 ]		=	getModule();
			additionalData[ 2 ]		=	getScheme();
			additionalData[ 3 ]		=	getAcctNo();
			additionalData[ 4 ]		=	getSeries();
			additionalData[ 5 ]		=	String.valueOf( getSerialNoFrom() );
			additionalData[ 6 ]		=	String.valueOf( getSerialNoTo() );			
		}
		return additionalData;
	}

	/**
	 * Labels come from TextUtil.getLocalizedLabel with the keys below; the array length follows
	 * the same flag as the data, 5 or 7.
	 */
	public String[] getAdditionalDataHeaders()
	{
		String[]	columnHeaders	=	null;
		if(needDisplayCol())
		{
			columnHeaders	=	new String[ 5 ];
			columnHeaders[ 0 ]	=	TextUtil.getLocalizedLabel( "series" );
			columnHeaders[ 1 ]	=	TextUtil.getLocalizedLabel( "serial.no.from" );
			columnHeaders[ 2 ]	=	TextUtil.getLocalizedLabel( "serial.no.to" );
			columnHeaders[ 3 ]	=	TextUtil.getLocalizedLabel( "module.code" );
			columnHeaders[ 4 ]	=	TextUtil.getLocalizedLabel( "scheme.code" );
		}
		else
		{
			columnHeaders	=	new String[ 7 ];
			columnHeaders[ 0 ]	=	TextUtil.getLocalizedLabel( "branch.code" );
			columnHeaders[ 1 ]	=	TextUtil.getLocalizedLabel( "module.code" );
			columnHeaders[ 2 ]	=	TextUtil.getLocalizedLabel( "scheme.code" );
			columnHeaders[ 3 ]	=	TextUtil.getLocalizedLabel( "acct.no" );
			columnHeaders[ 4 ]	=	TextUtil.getLocalizedLabel( "series" );
			columnHeaders[ 5 ]	=	TextUtil.getLocalizedLabel( "serial.no.from" );
			columnHeaders[ 6 ]	=	TextUtil.getLocalizedLabel( "serial.no.to" );
		}
		return columnHeaders;
	}

	public boolean needDisplayCol()
	{
		return needDisplayCol;
	}

	public void setNeedDisplayCol( boolean needDisplayCol )
	{
		this.needDisplayCol = needDisplayCol;
	}
}
