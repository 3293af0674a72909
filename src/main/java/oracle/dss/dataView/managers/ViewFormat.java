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

    /**
     * The state of this format as a node named objName, holding the format's XML; null when it
     * is the same as oldFormat (or, without one, when nothing is set).
     */
    public oracle.dss.util.xml.ObjectNode getStateAsObjectNode(String objName, ViewFormat oldFormat) {
        // With oldFormat, only a format that differs from it is saved; without one, only a format
        // that overrides something.
        if (oldFormat != null ? equals(oldFormat) : !isAnythingOverridden())
            return null;
        oracle.dss.util.xml.ObjectNode node = new oracle.dss.util.xml.ObjectNode(objName);
        node.addProperty(getXML(false));
        return node;
    }

    /**
     * Sets this format to oldFormat with the settings of a node written by getStateAsObjectNode
     * on top.
     */
    public void setStateAsObjectNode(oracle.dss.util.xml.ObjectNode state, ViewFormat oldFormat) {
        if (state == null)
            return;
        // oldFormat is merged in first so the saved settings, set after it, win.
        if (oldFormat != null)
            merge(oldFormat);
        // A state without a "ViewFormat" child leaves the format as merged from oldFormat.
        oracle.dss.util.xml.ObjectNode xml = state.getPropertyValueAsObjectNode("ViewFormat");
        if (xml != null)
            setXML(xml, null, 0);
    }

    public Object clone() {
        // A new ViewFormat is built, so the copy keeps this class; the date format, its flag and
        // the scale exponent are set after merge, so they end up as this format's.
        ViewFormat cloned = new ViewFormat();
        cloned.setLocale(getLocale());
        cloned.merge(this);
        cloned.setJavaDateFormat(getJavaDateFormat());
        cloned.setJavaDateFormatUsed(isJavaDateFormatUsed());
        cloned.setScaleFactorExponent(getScaleFactorExponent());
        return cloned;
    }
}
