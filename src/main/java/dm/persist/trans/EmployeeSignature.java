/*
 * Extends the EmployeeSignatureBase row bean with values that are not in its column registry:
 * signature and photo names, raw byte arrays and a yesno string. It also supplies lookup support
 * through the employee code and name. A bean can be built empty, from a row set, or from a JDBC
 * ResultSet. In the last case each column is matched against the base class's reverse mapping and
 * copied in through setValue.
 */
package dm.persist.trans;

import dm.common.DMRuntimeException;
import dm.common.ExCode;
import dm.persist.common.ISupportLookup;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.HashMap;

import javax.sql.RowSet;

public class EmployeeSignature extends EmployeeSignatureBase implements ISupportLookup{

    public static final String SIGNATURE_STATUS_AUTH   = "A";
    public static final String SIGNATURE_STATUS_UNAUTH = "U";
    private String signatureName;
    private byte[] signatureBytes;
    private String yesno;
    private byte[] photoBytes;
    private String photoName;

    public EmployeeSignature() {
        super();
    }
    
    public EmployeeSignature(RowSet rowSet) {
        super(rowSet);
    }

    /**
     * Populates the properties from the matching columns of the result set
     * @param rs
     */
    public EmployeeSignature(ResultSet rs) {
        // A null result set leaves an empty bean instead of causing a failure.
        super();
        if(rs == null) {
            return;
        }
        try{
            populateFromResultSet(rs);
        }catch(SQLException sqle){
            // Any SQLException is rethrown as the unchecked DMRuntimeException under the code
            // populate.rowset.failed, with the class name as its argument, so callers need no
            // throws clause.
            Object[] args = new Object[]{getClass().getName()};
            throw new DMRuntimeException(
                            new ExCode("populate.rowset.failed", args), sqle);
        }        
    }

    private void populateFromResultSet(ResultSet rs) throws SQLException {
            /*
             * Exit if no metadata information for this object
             */
            HashMap reverseMap = getReverseMapping();
            // Without a mapping no column can be matched, so the bean is left as it was
            // constructed.
            if(reverseMap == null) {
                return;
            }
            /*
             * Get the metadata information for this resultset
             */
            ResultSetMetaData rsMeta = rs.getMetaData();
            /*
             * Populate all the values. The column names in the resultset
             * will be matched with the ones in the mapping.
             * Columns without a mapping are ignored.
             */
            int colCount = rsMeta.getColumnCount();
            // JDBC numbers columns from 1, hence i+1. A column whose name is not an exact key of
            // the map, such as an alias, is skipped.
            for(int i=0; i<colCount; i++) {
                String columnName = rsMeta.getColumnName(i+1);
                if(!reverseMap.containsKey(columnName)) {
                    continue;
                }
                String propertyName = (String)reverseMap.get(columnName);

                // Reads the column by name and passes the raw JDBC object on; any conversion to
                // the property type is left to setValue.
                Object value = rs.getObject(columnName);

                /*
                 * Set the value in the bean
                 */
                setValue( propertyName , value );
            }
        }//end populateFromResultSet


	public void setSignatureName(String signatureName) {
		this.signatureName = signatureName;
	}

	public String getSignatureName() {
		return signatureName;
	}

	public void setPhotoName(String photoName) {
		this.photoName = photoName;
	}

	public String getPhotoName() {
		return photoName;
	}
    public String getLookupCode() {
        return getEmployeeCode();
    }
    public String getLookupDesc() {
        return getEmployeeName();
    }

	/**
	 * Stores the array reference as given, without copying it. It is kept apart from the Signature
	 * and Photo BLOB properties of the base class.
	 */
	public void setByteArrayOfSign(byte[] signatureBytes) {
		this.signatureBytes = signatureBytes;
	}

	public byte[] getByteArrayOfSign() {
		return signatureBytes;
	}

	public void setByteArrayOfPhoto(byte[] photoBytes) {
		this.photoBytes = photoBytes;
	}

	public byte[] getByteArrayOfPhoto() {
		return photoBytes;
	}

	public String getYesno() {
		return yesno;
	}

	public void setYesno(String yesno) {
		this.yesno = yesno;
	}
}
