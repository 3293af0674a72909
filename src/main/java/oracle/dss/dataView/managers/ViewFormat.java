package oracle.dss.dataView.managers;

import oracle.dss.util.format.BaseViewFormat;

/**
 * The number and date format of a view's cells and components: a BaseViewFormat that stays a
 * ViewFormat when it is cloned.
 */
public class ViewFormat extends BaseViewFormat {

    public ViewFormat() {
        super();
    }

    /**
     * Builds the format from a format string of the given type.
     */
    public ViewFormat(String initString, int type) {
        super(initString, type);
    }

    /**
     * Returns a ViewFormat with the locale, the used properties and the date format of this one.
     */
    /**
     * Sets the view that shows values in this format; the format takes the view's locale and
     * error handler.
     */
    public void setView(oracle.dss.dataView.DataviewCommon view) {
        if (view == null)
            return;
        if (view instanceof java.awt.Component)
            setLocale(((java.awt.Component)view).getLocale());
        setErrorHandler(view.getErrorHandler());
    }

    public Object clone() {
        ViewFormat cloned = new ViewFormat();
        cloned.setLocale(getLocale());
        cloned.merge(this);
        cloned.setJavaDateFormat(getJavaDateFormat());
        cloned.setJavaDateFormatUsed(isJavaDateFormatUsed());
        cloned.setScaleFactorExponent(getScaleFactorExponent());
        return cloned;
    }
}
