package oracle.dss.thin.beans.gridViewCustomizer;

import java.text.MessageFormat;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.gridView.FormatModel;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.ChildThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.table.ThinTable;

/**
 * The ExceptionFormats bean is responsible for configuring exceptions. It contains all
 * the HeaderFormats, ConditionalFormats, StopLightFormats threebeans needed for editing
 * all the possible exceptions in the objects of the gridView.
 */
public class ExceptionFormats extends BaseFormatPage
{
    /**
     * The constuction calls setThinBeanName instantiates all the needed child beans.
     */
    public ExceptionFormats()
    {
        super();

        setThinBeanName("ef");

        // Children are added in this order, and handleApplyEvent visits them by child index, so
        // FormatSection children apply their edits in this order.
        stoplightFormats = new StoplightFormats();
        addChild(stoplightFormats);

        dataFormats = new ConditionalFormats();
        addChild(dataFormats);

        headerFormats = new HeaderFormats();
        addChild(headerFormats);

        deleteConfirmationDialog = new DeleteAllConfirmation();
        // The confirmation dialog stays hidden until the clear-all event shows it.
        deleteConfirmationDialog.setVisible(false);
        addChild(deleteConfirmationDialog);
    }

    /**
     * Sets the object name string that will appear in the text of the description
     * @param objectName a String specifying the objectName on the exception page.
     */
    public void setObjectName(String objectName)
    {
        m_objectName = objectName;
    }

    /**
     * Gets the object name string that will appear in the text of the description
     * @return a String specifying the objectName on the exception page.
     */
    public String getObjectName()
    {
        // The object name defaults on first use according to the grid view type. Once set, it is
        // cached and is not recomputed if the grid view changes.
        if(m_objectName == null)
        {
            if(super.getGridView() instanceof ThinTable)
                setObjectName( getResourceString("fm_tableObjectName") );
            else
                setObjectName( getResourceString("fm_crosstabObjectName"));
        }
        return m_objectName;
    }

    /**
     * Returns the title string associated with this page
     * @return the title of this page
     */
    public String getTitle()
    {
        String s = null;
        // A title set explicitly wins. Otherwise the object name fills {0} of the resource
        // pattern.
        if (super.getTitle() == null)
            s = MessageFormat.format(getResourceString("fm_ExceptionFormatsTitle"),
                    new String[] {getObjectName()});
        else
            s = super.getTitle();
        return s;

    }

    /**
     * Returns the description string associated with this page
     * @return the description string for this page
     */
    public String getDescription()
    {
        // A description set explicitly wins. Otherwise the text depends on whether the grid view
        // is a table.
        if (super.getDescription() == null)
        {
            if (super.getGridView() instanceof ThinTable)
                return getResourceString("fm_TableConditionalFormatsDescription");
            else
                 return getResourceString("fm_ExceptionFormatsDescription");
        }
        else return super.getDescription();
    }

    /**
     * Gets the UINode which is the content of this component
     *
     * @param context RenderingContext which contains the data bindings
     *        for this component
     * @return the content node.
     */
    public UINode getContentUINode(RenderingContext context)
    {
        // The content bean is created once and holds this page as its attribute.
        if (m_UINode == null)
        {
                m_UINode = new ExceptionFormatsBean(this);
        }
        return m_UINode;
    }

    /**
     *  Resets the child sections and the UI formats of the format model.
     *
     *  @param queryParams QueryParameterProvider from the ASP page
     */
    public void init(QueryParameterProvider queryParams)
    {
        // The sections are reset, and the UI formats are restored with setUIFormats(false) when
        // the grid view has a format model.
        headerFormats.resetComponent();
        dataFormats.resetComponent();
        stoplightFormats.resetComponent();
        FormatModel model = getGridView().getFormatModel();
        if (model != null)
            model.setUIFormats(false);
    }

    /**
     * Handles the clear all formats event by showing the delete confirmation dialog.
     *
     * @param queryParams QueryParameterProvider from the ASP page
     */
    public int handleComponentEvent(QueryParameterProvider queryParams) throws ThinException
    {
        // The request must carry an event parameter, because equals is called on it directly.
        String e = queryParams.getQueryParameter("event");

        // Clear-all does not clear anything here. It only shows the confirmation dialog and
        // returns 0 without reaching the superclass.
        if (e.equals("bi_fmClrAllfmts"))
        {
            deleteConfirmationDialog.setVisible(true);
            setChildDialog( deleteConfirmationDialog );

            return 0;
        }
        else
            return super.handleComponentEvent(queryParams);
    }

    /**
     * Performs the appropriate cancel action in a format page that occurs when the cancel button is clicked.
     * @param queryParams QueryParameterProvider
     * @return the result of the superclass cancel handling
     * @throws ThinException
     */
    public int handleCancelEvent(QueryParameterProvider queryParams) throws ThinException
    {
        // for cancel, restore the old Ui Formats
        FormatModel model = getGridView().getFormatModel();
        if (model != null)
            model.setUIFormats(false);
        // The UI formats are restored before the superclass handles the cancel.
        return super.handleCancelEvent(queryParams);
    }

    /**
     * This method takes action when the apply button is clicked.
     * It performs the appropriate apply action in a format page that occurs when the apply button is clicked.
     * @param queryParams QueryParameterProvider
     * @return the result of the superclass apply handling
     * @throws ThinException
     */
    public int handleApplyEvent(QueryParameterProvider queryParams) throws ThinException
    {
        // Each FormatSection child writes its edits first, then the model applies them, then the
        // superclass runs. Reordering would apply the model before the section edits reach it.
        for (int i = 0; i < getChildCount(); i++)
        {
            ChildThinBeanUI child = getChild(i);
            if (child instanceof FormatSection)
                ((FormatSection)child).handleApplyEvent(queryParams);
        }
        FormatModel model = getGridView().getFormatModel();
        if(model != null)
        {
             model.apply();
        }
        return super.handleApplyEvent(queryParams);
    }

    /**
     * Gets events associated with this page.
     *
     * @return the events associated with this page
     */
    public String[] getPageButtonEvents()
    {
        // Each event listed here needs a label in getPageButtonEventLabel and a submit script in
        // getSubmitFormFunction.
        return new String[] { "bi_cancel", "bi_fmClrAllfmts", "bi_applyFormat" };
    }

    /**
     * Gets the text string associated with an page event.
     *
     * @param event the event for which a text string is required
     * @return the text string corresponding to the event
     */
    public String getPageButtonEventLabel(String event)
    {
        // A null or unknown event gives a null label.
        if (event == null)
            return null;

        if (event.equals("bi_cancel"))
            return getResourceString("cancel");
        else if (event.equals("bi_applyFormat"))
            return getResourceString("apply");
        if (event.equals("bi_fmClrAllfmts"))
            return getResourceString("clearAllFormatting");
        else
            return null;

    }

    /**
     * Get the scripts to be used on submit
     *
      */
    public String getSubmitFormFunction(RenderingContext context, String formName)
    {
        // Three submit scripts are concatenated, one per page button event. Only the apply script
        // passes true as the second argument.
        return
            // apply event
            CaboUtils.getSubmitValidateFormScript(
                context, true, formName,  getEventSource(), getEventOrigin(),
                null, "bi_applyFormat", (String[][]) null, getEventTarget("bi_applyFormat")) +
            // Clear all formats
            CaboUtils.getSubmitValidateFormScript(
                 context, false, formName,  getEventSource(), getEventOrigin(),
                null, "bi_fmClrAllfmts", (String[][]) null, getEventTarget("bi_fmClrAllfmts")) +

            // cancel event
            CaboUtils.getSubmitValidateFormScript(
                context, false, formName,  getEventSource(), getEventOrigin(),
                null, "bi_cancel", (String[][]) null, getEventTarget("bi_cancel"));
    }

    // the UINode
    protected UINode m_UINode = null;


    // the header format child thin bean
    protected HeaderFormats headerFormats;

    // the data format child thin bean
    protected ConditionalFormats dataFormats;

    // the stoplight child thin bean
    protected StoplightFormats stoplightFormats;

    // the delete all confirmation dialog
    protected DeleteAllConfirmation deleteConfirmationDialog;

    // the ui objectName
    protected String m_objectName = null;

}
