/*
 * Extends the season–crop row with season and crop description text and exposes the row as a
 * lookup entry. The crop code serves as the code and the crop description as the text. Five extra
 * columns of season and repayment data come with matching localized headers.
 */
package dm.persist.loans;

import dm.bean.cache.AppParams;
import dm.common.DateUtil;
import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class SeasonCropDetail extends SeasonCropDetailBase implements ISupportLookup {
    private String seasonDesc;
    private String cropDesc;

    public SeasonCropDetail() {
    }

    public SeasonCropDetail(RowSet rowSet) {
        super(rowSet);
    }

    public String getSeasonDesc() {
        return seasonDesc;
    }

    public void setSeasonDesc(String seasonDesc) {
        this.seasonDesc = seasonDesc;
    }

    public String getCropDesc() {
        return cropDesc;
    }

    public void setCropDesc(String cropDesc) {
        this.cropDesc = cropDesc;
    }

    public String getLookupCode() {
        // cropCode is an int, so it is converted to text; for example, 7 becomes "7", and an unset
        // code gives "0".
        return String.valueOf(getCropCode());
    }

    public String getLookupDesc() {
        return getCropDesc();
    }

    public String[] getAdditionalDataHeaders() {
        // Header i labels value i of getLookupAdditionalDisplay, so both methods must keep the
        // same five-slot order.
        String[] headers = new String[5];
        headers[0] = TextUtil.getLocalizedLabel("repayment.date");
        headers[1] = TextUtil.getLocalizedLabel("season");
        headers[2] = TextUtil.getLocalizedLabel("season.desc");
        headers[3] = TextUtil.getLocalizedLabel("season.start.date");
        headers[4] = TextUtil.getLocalizedLabel("season.end.date");
        return headers;
    }

    public Object[] getLookupAdditionalDisplay() {
        Object[] additionalDisplay = new Object[5];
        // Dates are formatted with the date format of the bank named in this row's Bank field, so
        // the display follows that bank's setting.
        String dateFormat = AppParams.getBankParam(getBank()).getDateFormat();
        additionalDisplay[0] = DateUtil.formatDate(getRepaymentDate(), dateFormat);
        additionalDisplay[1] = getSeason();
        additionalDisplay[2] = getSeasonDesc();
        additionalDisplay[3] = DateUtil.formatDate(getSeasonStartDate(), dateFormat);
        additionalDisplay[4] = DateUtil.formatDate(getSeasonEndDate(), dateFormat);

        return additionalDisplay;
    }
}
