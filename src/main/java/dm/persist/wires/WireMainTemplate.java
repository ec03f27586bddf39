/*
 * Entity bean for one line of a wire template as used in lookups. Its code is the line number, and
 * the extra display columns show the liability and asset wire codes, descriptions and inner/outer
 * values next to localized headers.
 */
package dm.persist.wires;

import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

/**
 * Custom javaBean class for WireMainTemplate Entity.
 */
public class WireMainTemplate extends WireMainTemplateBase implements ISupportLookup {

    public WireMainTemplate() {
        super();
    }

    public WireMainTemplate(RowSet rs) {
        super(rs);
    }

    public static final String PROP_TYPE_INNER = "IN";

    public static final String PROP_TYPE_OUTER = "OU";

    public static final String PROP_TYPE_TOTAL = "TO";

    public static final String PROP_TYPE_ADDITIONAL = "AD";

    public String getLookupCode() {
        return new Long(getLineNumber()).toString();
    }

    public String getLookupDesc() {
        return null;
    }

    /**
     * Entries line up index by index with getAdditionalDataHeaders. String.valueOf turns a null
     * field into the text "null".
     */
    public Object[] getLookupAdditionalDisplay() {
        Object[] param = new Object[6];

        param[0] = String.valueOf(getWireCodeLiable());
        param[1] = String.valueOf(getDescLiable());
        param[2] = String.valueOf(getInnerOuter());
        param[3] = String.valueOf(getWireCodeAsset());
        param[4] = String.valueOf(getDescAsset());
        param[5] = String.valueOf(getInnouterAsset());

        return param;
    }

    public String[] getAdditionalDataHeaders() {
        String[] headers = new String[6];
        headers[0] = TextUtil.getLocalizedLabel("wire.code.liability");
        headers[1] = TextUtil.getLocalizedLabel("desc");
        headers[2] = TextUtil.getLocalizedLabel("inner.outer.liability");
        headers[3] = TextUtil.getLocalizedLabel("wire.code.asset");
        headers[4] = TextUtil.getLocalizedLabel("desc");
        headers[5] = TextUtil.getLocalizedLabel("inner.outer.asset");

        return headers;
    }

}
