package oracle.dss.thin.beans.tools;

import oracle.cabo.style.PropertyParseException;
import oracle.cabo.style.util.CSSUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.color.ColorFieldBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.dss.dataView.datacache.DiscovererRelationalCachedDataSource;
import oracle.dss.gridView.DimensionMetadata;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.crosstab.ThinCrosstab;
import oracle.dss.thin.beans.crosstabCustomizer.CrosstabFormatUtils;
import oracle.dss.thin.beans.dataView.ThinDataviewCommon;
import oracle.dss.thin.beans.gridView.ThinGridView;
import oracle.dss.thin.beans.table.ThinTable;
import oracle.dss.thin.beans.wrapper.ThinChoice;
import oracle.dss.util.AsyncDataSource;
import oracle.dss.util.DataSource;

/**
 * Choice options for crosstab:
 * "Selected Cells",
 * "Entire Crosstab",
 * separator
 * (measure-1)
 * ...
 * (measure-N)
 */

public class StoplightTool extends BaseViewTool {
    /**
     * These are option indexes in the choice. 0 and 1 are the fixed options and 2 is the
     * separator. Each index from 3 up is a measure, in metadata order.
     */
    public static final int SELECTED_CELL = 0;
    public static final int ENTIRE_CROSSTAB = 1;
    public static final int SEPARATOR = 2;

    /**
     * Default constructor
     */
    public StoplightTool() {
        setThinBeanName(m_defaultName);
        m_choiceObj = new Choice(this);
    }

    /**
     * @param view grid view that this tool references
     */
    public StoplightTool(ThinGridView view) {
        this();
        setView(view);
    }

    /**
     * Set dataview Pages Bean for this tool. This method is called only if a
     * view had been changed.
     *
     * @param view
     */
    public void setView(ThinDataviewCommon view) {
        super.setView(view);
        if (view instanceof ThinGridView) {
            ((ThinGridView) view).setDataSelectionEnabled(true);

            // The fixed list must be chosen before m_choiceObj.init, which reads its length. A
            // view that is not a grid leaves the previous list in place.
            fixChoiceList = view instanceof ThinTable ? tableChoiceList : crosstabChoiceList;

            // init choice with measures
            DimensionMetadata currentMeasureData = getMeasureData((ThinGridView) view);
            // This is a reference comparison. The choice is rebuilt only when the format model
            // returns a different metadata object, so the user's selection survives repeated
            // setView calls.
            if (currentMeasureData != m_measureData) {
                m_measureData = currentMeasureData;
                m_choiceObj.init(currentMeasureData);
            }
        }
    }

    /**
     * This method is called when  the HTTP request comes in from the client.
     * Override this method if any post-processing is needed.
     *
     * @param provider
     * @return 0, 1. This method returns 0 when event has been handled,
     * 1 if the event is not supported.
     */
    public int handleComponentEvent(QueryParameterProvider provider) throws ThinException {
        // A view that is not a grid reports every event as unhandled.
        if (!(getView() instanceof ThinGridView))
            return 1;

        String str = provider.getQueryParameter("event");
        int renderingOptions = 0;
        if (str.equals("bi_goFormat")) {
            // go format
            renderingOptions = handleStoplightEvent(provider);
        } else if (str.equals("bi_badColor")) {
            renderingOptions = handleBadColorChangedEvent(provider);
        } else if (str.equals("bi_warnColor")) {
            renderingOptions = handleWarningColorChangedEvent(provider);
        } else if (str.equals("bi_goodColor")) {
            renderingOptions = handleGoodColorChangedEvent(provider);
        } else if (str.equals("bi_ExceptionFm")) {
            // The thresholds and the choice selection are cleared before the exception format
            // event goes to the listeners.
            reset();
            renderingOptions = handleExceptionFormatsEvent(provider);
        } else
            renderingOptions = 1;
        return renderingOptions;
    }

    /**
     * Stoplight event is handled in this method: "Go" button is pushed.
     *
     * @param provider -- QueryParameterProvider
     * @return 0 if the method handles event, 1 otherwise. This method returns always 0.
     * @throws ThinException
     */
    protected int handleStoplightEvent(QueryParameterProvider provider) throws ThinException {
        // This returns 0 even when the view is not a grid, so the event still counts as handled.
        if (!(getView() instanceof ThinGridView)) return 0;

        ThinGridView thinView = (ThinGridView) this.getView();

        m_badValue = provider.getQueryParameter(getBadParameterName());
        m_goodValue = provider.getQueryParameter(getGoodParameterName());

        // Example: the crosstab list has 3 fixed entries, so index 3 is the first measure and
        // index 4 the second.
        int choiceValue = m_choiceObj.getSelectedIndex();

        switch (choiceValue) {
            // If a table does not allow stoplight formatting, m_messages keeps the result of the
            // previous run.
            case SELECTED_CELL:    // Selected cells
                // for tables, only where stoplight formatting is allowed
                if (thinView instanceof ThinTable && !CrosstabFormatUtils.isStoplightAllowed((ThinTable) thinView))
                    break;

                // The array holds the bad message at 0 and the good message at 1, as read by
                // getBadMessage and getGoodMessage.
                m_messages =
                        CrosstabFormatUtils.applyStoplightFormat(thinView,
                                m_badValue, m_goodValue);

                break;
            case ENTIRE_CROSSTAB:    // Entire crosstab
                // The cast picks the overload that takes a measure tag. Null is passed as the tag
                // for the whole crosstab.
                m_messages = CrosstabFormatUtils.applyStoplightFormat(thinView,
                        m_badValue, m_goodValue, (String) null);
                break;
            // reserved for separator
            case SEPARATOR:
                break;
            default:     // a single measure
                // The selected value is the member ID that init(DimensionMetadata) added with
                // addRawOption.
                String tag = m_choiceObj.getSelectedValue();
                m_messages =
                        CrosstabFormatUtils.applyStoplightFormat(thinView,
                                m_badValue, m_goodValue, tag);
                break;
        }

        return 0;
    }

    /**
     * @param provider        -- The QueryParameterProvider.
     * @param parameterString -- parameter name
     * @return String
     * @throws ThinException
     */
    private String getColorField(QueryParameterProvider provider, String parameterString)
            throws ThinException {
        String colorField = provider.getQueryParameter(parameterString);
        String colorValue;
        // A missing or empty field yields null, and so does a value that CSSUtils cannot parse.
        // The caller therefore passes null to the view instead of throwing.
        if (colorField == null || colorField.length() <= 0)
            colorValue = null;
        else {
            try {
                colorValue =
                        CaboUtils.getColorValue(CSSUtils.parseColor(colorField));
            } catch (PropertyParseException parseError) {
                colorValue = null;
            }
        }

        return colorValue;
    }

    /**
     * When the user changes bad color temperature, this method is called.
     *
     * @param provider -- The QueryParameterProvider.
     * @return 0 if the method handles event, 1 otherwise.
     * @throws ThinException
     */
    protected int handleBadColorChangedEvent(QueryParameterProvider provider) throws ThinException {
        if (getView() instanceof ThinGridView) {
            ThinGridView thinView = (ThinGridView) getView();
            String newColorValue =
                    getColorField(provider, getBadColorParameterName());
            // The new color is only set on the view. The format model apply below makes it take
            // effect.
            thinView.setBadColor(newColorValue);

            // Apply the changed format to the view
            thinView.getFormatModel().apply();
        }
        // This returns 0 even when the view is not a grid.
        return 0;
    }

    /**
     * When the user changes warning color temperature, this method is called.
     *
     * @param provider -- The QueryParameterProvider.
     * @return 0 if the method handles event, 1 otherwise.
     * @throws ThinException
     */
    protected int handleWarningColorChangedEvent(QueryParameterProvider provider) throws ThinException {
        if (getView() instanceof ThinGridView) {
            ThinGridView thinView = (ThinGridView) getView();
            // This follows the same steps as the bad color: parse the field, set the color, then
            // apply the format model.
            thinView.setWarningColor(getColorField(provider,
                    getWarningColorParameterName()));

            // Apply the changed format to the view
            thinView.getFormatModel().apply();
        }
        return 0;
    }

    /**
     * When the user changes good color temperature, this method is called.
     *
     * @param provider -- The QueryParameterProvider.
     * @return 0 if the method handles event, 1 otherwise.
     * @throws ThinException
     */
    protected int handleGoodColorChangedEvent(QueryParameterProvider provider) throws ThinException {
        if (getView() instanceof ThinGridView) {
            ThinGridView thinView = (ThinGridView) getView();
            // This follows the same steps as the bad color: parse the field, set the color, then
            // apply the format model.
            thinView
                    .setGoodColor(getColorField(provider, getGoodColorParameterName()));

            // Apply the changed format to the view
            thinView.getFormatModel().apply();
        }
        return 0;
    }

    /**
     * Notify listeners that exception format is pushed
     *
     * @param provider -- QueryParameterProvider
     * @return 0 if the method handles event, 1 otherwise.
     * @throws ThinException
     */
    protected int handleExceptionFormatsEvent(QueryParameterProvider provider) throws ThinException {
        fireViewToolEvent(new ViewToolEvent(this, "bi_ExceptionFm", provider));
        return 0;
    }

    /**
     * Get UINode that can be inserted into the content part of the pages bean.
     *
     * @return UINode Pages Bean Content Object.
     */
    public UINode getContentUINode() {
        // The node is built once and cached, and it holds this tool.
        if (m_UINode == null) {
            m_UINode = new StoplightToolBean(this);
        }

        return m_UINode;
    }

    /**
     * @param provider -- QueryParameterProvider
     * @throws ThinException
     */
    protected void processComponentInput(QueryParameterProvider provider) throws ThinException {
        // Don't do anything if the tool has not been rendered.
        // This is needed for viewTools processComponentInput because every
        // input field on the page will cause this logic to be executed.
        if (notRendered(provider))
            return;

        // Get fields values on each request,
        m_badValue = provider.getQueryParameter(getBadParameterName());
        // Both thresholds are re-read on every request in which the tool was rendered, not only on
        // Go. getBadValue and getGoodValue therefore return the last submitted text.
        m_goodValue = provider.getQueryParameter(getGoodParameterName());
    }

    /**
     * This method returns the name of this stoplight tool.
     * If String toolName is defined it is returned.
     * Otherwise this method returns resource string localToolName.
     *
     * @return String
     */
    public String getDisplayName() {
        String displayName = super.getDisplayName();
        if (displayName == null)
            displayName = getResourceString("stoplight");
        return displayName;
    }

    /**
     * Provide application implementer with the ability to check if stoplight
     * tool can be used.
     *
     * @return TRUE if stoplight can be used, FALSE otherwise.
     */
    public boolean isEnabled() {
        if (super.isEnabled()) {
            ThinDataviewCommon dataview = getView();

            // A tool with no view is disabled. Otherwise it also needs measure metadata, checked
            // below.
            if (dataview == null) return false;
            DataSource ds = dataview.getDataSource();

            // Tables need an async or Discoverer relational cached data source;
            // measure data is required in every case.
            if ((dataview instanceof ThinCrosstab) ||
                    ((dataview instanceof ThinTable) &&
                     ((ds instanceof AsyncDataSource) || (ds instanceof DiscovererRelationalCachedDataSource))))
                return getMeasureData((ThinGridView) dataview) != null;
        }
        return false;
    }

    /**
     * @return String name of bad color parameter
     */
    public String getBadColorParameterName() {
        // Each parameter name is suffixed with the event origin. The color fields built below use
        // these same names, so getColorField reads what they post.
        return "bi_bad" + getEventOrigin();
    }

    /**
     * @return String name of warning color parameter
     */
    public String getWarningColorParameterName() {
        return "bi_warning" + getEventOrigin();
    }

    /**
     * @return String name of good color parameter
     */
    public String getGoodColorParameterName() {
        return "bi_good" + getEventOrigin();
    }

    /**
     * @return String name of bad  parameter
     */
    public String getBadParameterName() {
        return "bi_badTh" + getEventOrigin();
    }

    /**
     * @return String name of good  parameter
     */
    public String getGoodParameterName() {
        return "bi_goodTh" + getEventOrigin();
    }

    /**
     * @return String name of more  parameter
     */
    public String getMoreParameterName() {
        return "bi_more" + getEventOrigin();
    }

    /**
     * @return String name of exception formats  parameter
     */
    public String getExceptionParameterName() {
        return "bi_exceptionFms" + getEventOrigin();
    }

    /**
     * @return String description of bad color tempature
     */
    public String getBadMessage() {
        // The array is null before any Go event and after clearErrorMessages. Index 0 holds the
        // bad message.
        if (m_messages != null && m_messages[0] != null)
            return m_messages[0];
        return null;
    }

    /**
     * @return String description of good color tempature
     */
    public String getGoodMessage() {
        // Index 1 holds the good message.
        if (m_messages != null && m_messages[1] != null)
            return m_messages[1];
        return null;
    }

    /**
     * Clear error messages
     */
    public void clearErrorMessages() {
        m_messages = null;
    }

    /**
     * Reset the whole stoplight tool.
     */
    private void reset() {
        // This clears only the thresholds and the choice selection. Messages and view colors are
        // kept.
        m_badValue = null;
        m_goodValue = null;

        if (m_choiceObj != null)
            m_choiceObj.reset();
    }

    /**
     * @see oracle.dss.thin.beans.ThinBean#setVisible
     */
    public void setVisible(boolean visible) {
        // Hiding the tool resets it, so it shows again with empty thresholds.
        if (!visible)
            reset();

        super.setVisible(visible);
    }

    /**
     * Get "bad value" temperature
     *
     * @return String
     */
    public String getBadValue() {
        return m_badValue;
    }

    /**
     * Get "good value" temperature
     *
     * @return String
     */
    public String getGoodValue() {
        return m_goodValue;
    }

    // private method to get the measure data from the view's format model.
    private DimensionMetadata getMeasureData(ThinGridView dv) {
        return dv.getFormatModel().getMeasureMetadata();
    }

    // get the stoplight choice object
    public ThinChoice getChoiceObj() {
        // With no view yet, the tool is attached to a new ThinCrosstab through setView, which also
        // picks the crosstab list.
        ThinGridView dv = (ThinGridView) this.getView();
        if (dv == null) {
            //    Try to assign a crosstab by default
            dv = new ThinCrosstab();
            setView((ThinCrosstab) dv); 
            // go ahead and set the view to the new crosstab.
        }
        DimensionMetadata currentMeasureData = getMeasureData(dv);
        // This is the same identity check as in setView. The choice is rebuilt only when the
        // metadata object changes.
        if (currentMeasureData != m_measureData) {
            m_measureData = currentMeasureData;
            m_choiceObj.init(currentMeasureData);
        }
        return m_choiceObj;
    }

    private class Choice extends ThinChoice {
        Choice(StoplightTool parentTool) {
            super("cho", parentTool);
            // Adds a blank option with an empty value.
            addRawOption(" ", "");
            parentTool.addChild(this);
        }

        /**
         * @param provider -- The QueryParameterProvider. Input is supposed to come from HTML select element.
         * @throws ThinException
         */
        protected void processComponentInput(QueryParameterProvider provider)
                throws ThinException {
            // Don't do anything if the tool has not been rendered.
            StoplightTool parentTool = (StoplightTool) this.getParentThinBean();

            // This is needed for viewTools processComponentInput because
            // every input field on the page will cause this logic to be executed.
            if (parentTool.notRendered(provider))
                return;

            super.processComponentInput(provider);
        }

        /**
         * This selects the first measure, which is the index just past the fixed entries. Example:
         * with 3 fixed entries it selects index 3.
         */
        void reset() {
            if (fixChoiceList != null) {
                setSelectedIndex(fixChoiceList.length);
            }
        }

        /**
         * Replace all options with the fixed choice list and select the first one.
         */
        public void init() {
            super.init();
            // A rebuild of the options is not reported as a user change.
            setModified(false);

            // Options are removed from the end so the remaining indexes do not shift during the
            // loop.
            for (int i = getOptionCount() - 1; i >= 0; --i) {
                this.removeOption(i);
            }
            for (int i = 0; i < fixChoiceList.length; i++) {
                addOption(fixChoiceList[i]);
            }

            // init(DimensionMetadata) overrides this selection after adding the measures.
            setSelectedIndex(SELECTED_CELL);
        }

        /**
         * Initialize choice with measure data. Note, metadata can be null.
         *
         * @param measureMetadata -- DimensionMetadata
         */
        void init(DimensionMetadata measureMetadata) {

            // The selected value is captured before init() wipes the options, so it can be
            // restored afterwards.
            String strSelectedMsr = this.getSelectedValue();

            init();

            if (measureMetadata != null) {
                for (int i = 0; i < measureMetadata.getMemberCount(); i++) {
                    addRawOption(measureMetadata.getMemberLabel(i), measureMetadata.getMemberID(i));
                }
            }
            if (strSelectedMsr != null && strSelectedMsr.length() > 0) {
                setSelectedValue(strSelectedMsr);
                // If the previously selected measure is no longer present, the selection falls
                // back to the first measure.
                if (getSelectedIndex() == -1)
                    setSelectedIndex(fixChoiceList.length);
            } else
                setSelectedIndex(fixChoiceList.length);
        }

        /**
         * @param context -- RenderingContext
         * @return UINode
         */
        public UINode getContentUINode(RenderingContext context) {
            ChoiceBean select = (ChoiceBean) super.getContentUINode(context);
            // The separator is the last fixed entry, index 2 in both lists.
            int sepPos = fixChoiceList.length - 1;
            String prevIndex = "this._prevIndex";

            //when the user gets to the separator, we need to introduce some logic to select 
            // past the separator, based on which object you were on previously
            String sb = "if (selectedIndex== "
                    + sepPos
                    + ") {"
                    + "if (" + prevIndex + " != null && " + prevIndex + " > selectedIndex) "
                    + "selectedIndex = selectedIndex - 1; "
                    + "else "
                    + "selectedIndex = selectedIndex + 1;} "
                    + prevIndex + " = selectedIndex;";

            select.setOnChange(sb);

            return select;
        }
    }

    /**
     * Get bad color
     *
     * @return BaseWebBean
     */
    public BaseWebBean getBadColorObj() {
        if (m_badColorObj == null) {
            // Only one color tag allowed for selected cells
            String tag = getBadColorParameterName();

            // The name and the ID are both the parameter name, so the posted value arrives under
            // getBadColorParameterName().
            m_badColorObj = new ColorFieldBean(tag);
            m_badColorObj.setAttributeValue(UIConstants.ID_ATTR, tag);
            m_badColorObj.setAttributeValue(UIConstants.COMPACT_ATTR, Boolean.TRUE);
        }
        return m_badColorObj;
    }

    /**
     * Get warning color
     *
     * @return BaseWebBean
     */
    public BaseWebBean getWarningColorObj() {
        if (m_warningColorObj == null) {
            // Only one color tag allowed for selected cells
            String tag = getWarningColorParameterName();
            // The name and the ID are both the warning parameter name that
            // handleWarningColorChangedEvent reads.
            m_warningColorObj = new ColorFieldBean(tag);
            m_warningColorObj.setAttributeValue(UIConstants.ID_ATTR, tag);
            m_warningColorObj.setAttributeValue(UIConstants.COMPACT_ATTR, Boolean.TRUE);
        }
        return m_warningColorObj;
    }

    /**
     * Get good color
     *
     * @return BaseWebBean
     */
    public BaseWebBean getGoodColorObj() {
        if (m_goodColorObj == null) {
            // Only one color tag allowed for selected cells
            String tag = getGoodColorParameterName();

            // The name and the ID are both the good parameter name that
            // handleGoodColorChangedEvent reads.
            m_goodColorObj = new ColorFieldBean(tag);
            m_goodColorObj.setAttributeValue(UIConstants.ID_ATTR, tag);
            m_goodColorObj.setAttributeValue(UIConstants.COMPACT_ATTR, Boolean.TRUE);
        }

        return m_goodColorObj;
    }

    /**
     * The separator must stay the last entry in both lists, since SEPARATOR, reset and the client
     * script all depend on the list length.
     */
    private static String crosstabChoiceList[] = {"fm_SelectedCells", "fm_EntireCrosstab", "fm_separator"};
    private static String tableChoiceList[] = {"fm_SelectedDataPoints", "fm_AllDataPoints", "fm_separator"};
    /**
     * This is null until setView receives a grid view. Choice.init and reset read it.
     */
    private String fixChoiceList[] = null;

    protected String m_defaultName = "slt";

    private DimensionMetadata m_measureData = null;

    /**
     * Cached content UI node.
     */
    protected UINode m_UINode = null;


    /**
     * This is created in the default constructor, which every other constructor runs first.
     */
    protected Choice m_choiceObj = null;

    protected BaseWebBean m_badColorObj = null;
    protected BaseWebBean m_warningColorObj = null;
    protected BaseWebBean m_goodColorObj = null;

    protected String m_messages[] = null;

    protected String m_badValue = null;
    protected String m_goodValue = null;
}
