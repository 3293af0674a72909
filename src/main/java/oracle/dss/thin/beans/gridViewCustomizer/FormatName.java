package oracle.dss.thin.beans.gridViewCustomizer;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.gridView.UIFormat;
import oracle.dss.thin.beans.BIMessage;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.wrapper.ThinTextInput;

/**
 * The <code>FormatName</code> section lets the user enter the name of
 * the format.
 */
public class FormatName extends BaseFormatSection
{
    /**
     * Default Constructor
     */
    public FormatName()
    {
        // "fns" names the section itself; its text input child is named "fn".
        setThinBeanName("fns");
        // Constructing the Name registers it as this section's child, so no separate addChild call
        // is needed.
        m_nameObj = new Name(this);
    }

    public void setUIFormat(UIFormat format)
    {
        // A null format leaves the current text as it is.
        if (format != null)
            init(format);
    }

    /**
     * Initialize the section from the GridView UIFormat.
     * @param format the GridView UIFormat.
     */
    protected void init(UIFormat format)
    {
        if (format == null)
            return;
        m_nameObj.init(format);
    }

    /**
     * Validation check if name is entered.
     * @return true if valid, false otherwise.
     */
    public boolean isValid()
    {
        return m_nameObj.isValid();
    }

    /**
     * Construct the data model for <code>BIMessages</code> handling
     * @param context The RenderingContext for the current request
     * @param messageData The BIMessageData object to populate with BIMessage
     * objects.
     */
    protected void populateComponentMessageData(RenderingContext context,
                               BIMessageData messageData)
    {
      super.populateComponentMessageData(context, messageData);
      if ( m_nameObj != null )
        m_nameObj.populateComponentMessageData(context, messageData);
    }

    /**
     * Apply the changes made on the section by updating the GridView UIFormat.
     * @param provider The provider of the arguments passed to the event.
     * @return 0 if success.
     * @exception oracle.dss.thin.beans.ThinException thrown if there is an error in event processing
     */
    public int handleApplyEvent(QueryParameterProvider provider)
      throws ThinException
    {
        // Writes the name even when it is empty; validity is reported separately through isValid
        // and the message data. Always returns 0.
        m_nameObj.apply(getFormatCustomizerContext().getUIFormat());
        return 0;
    }

    /**
     * Get the UINode for this section.
     * @param context the RenderingContext.
     * @return the UINode for this section.
     */
    public UINode getContentUINode(RenderingContext context)
    {
        // A bean-style display has been requested
        if ( m_UINode == null )
            m_UINode = new FormatNameBean(this);
        // The bean is built once and reused on later renders.
        return m_UINode;
    }

    /**
     * Get the format name object.
     * @return format name object.
     */
    public ThinTextInput getNameObj()
    {
        return m_nameObj;
    }

    private static class Name extends ThinTextInput
    {
        Name(FormatName section)
        {
            super("fn");
            section.addChild(this);
        }

        void init(UIFormat uiFormat)
        {
            if (uiFormat == null)
                return;

            // The modified flag is cleared before the name is loaded, so the loaded value starts
            // unmodified.
            this.setModified(false);
            setText(uiFormat.getName());
        }

        boolean isValid()
        {
            // An empty name is invalid; the same test drives the error message below.
            return (getText().length() > 0);
        }

        protected void populateComponentMessageData(RenderingContext context,
                               BIMessageData messageData)
        {
            // The error message is added only for an empty name, matching isValid.
            if (getText().length() == 0)
            {
                BIMessage message = new BIMessage();
                message.setError(getEventOrigin(), getResourceString("fm_NameRequired"), null, getResourceString("fm_NameLinkText"), null);
                messageData.addMessage(message);
            }
        }

        void apply(UIFormat uiFormat)
        {
            // With no UIFormat the entered name is discarded.
            if (uiFormat != null)
                uiFormat.setName(getText());
        }
    }

    protected UINode m_UINode = null;
    protected Name m_nameObj = null;
}
