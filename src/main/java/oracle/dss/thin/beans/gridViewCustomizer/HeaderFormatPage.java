package oracle.dss.thin.beans.gridViewCustomizer;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.table.ThinTable;

/**
 * The <code>HeaderFormatPage</code> page deals with header format definitions.
 * For a table, the table selections section is shown instead of the members
 * section.
 */
public class HeaderFormatPage extends MoreFormatPage
{
    /**
     * Default Constructor
     */
    public HeaderFormatPage()
    {
        setThinBeanName("HeaderFm");

        // Name section
        m_name = new FormatName();
        addChild(m_name);

        // Both the members and table selections sections are always built;
        // setFormatCustomizerContext decides which one is visible.
        m_members = new MembersSection(true);
        addChild(m_members);

        m_tableSelections =
            new TableSelectionsSection();
        addChild(m_tableSelections);

        m_format = new HeaderStyleSection();
        addChild(m_format);

   }


    /**
     * Get the title of the page.
     * @return a <code>String</code> for the title of the format page.
     */
    public String getTitle()
    {
        // The edit-mode title and the new-format title are overridden separately. Each falls back
        // to its own resource string when not set.
        if (isEditMode())
        {
            if (super.getEditTitle() == null)
                return
                    getResourceString("fm_EditHeaderFormatTitle");
            else
                return super.getEditTitle();
        }
        else
        {
            if (super.getTitle() == null)
                return getResourceString("fm_NewHeaderFormatTitle");
            else
                return super.getTitle();
        }
    }


    /**
     * Get the description of the page.
     * @return a <code>String</code> for the description of the format page.
     */
    public String getDescription()
    {
        if (isEditMode())
        {
            if (super.getEditDescription() == null)
                return
                    getResourceString(
                    "fm_EditHeaderFormatDescription");
            else
                return super.getEditDescription();
        }
        else
        {
            if (super.getDescription() == null)
                return
                    getResourceString("fm_NewHeaderFormatDescription");
            else
                return super.getDescription();
        }
    }


    public void setFormatCustomizerContext(FormatCustomizerContext ctx)
    {
        // With no context or no grid view, visibility stays as it was and the superclass never
        // receives the context.
        if (ctx == null || ctx.getGridView() == null)
            return;

        // For a table the table selections replace the members section. m_selections always refers
        // to the visible one.
        if (ctx.getGridView() instanceof ThinTable)
        {
            // Hide the members section; the table selections section
            // takes its place.
            m_members.setVisible(false);
            m_tableSelections.setVisible(true);
            m_selections = m_tableSelections;
        }
        else
        {
            m_members.setVisible(true);
            m_tableSelections.setVisible(false);
            m_selections = m_members;
        }

        super.setFormatCustomizerContext(ctx);
    }

    /**
     * Is the page's state valid
     * @return <code>true</code> if the <code>HeaderFormatPage</code>'s state valid.
     */
    public boolean isValid()
    {
        // Both the superclass checks and the header style section must pass.
        return (super.isValid() && m_format.isValid());
    }

    /**
     * Construct the data model for <code>BIMessages</code> handling
     * @param context The RenderingContext for the current request
     * @param messageData The BIMessageData object to populate with BIMessage objects.
     */
    protected void populateComponentMessageData(RenderingContext context,
                               BIMessageData messageData)
    {
        // Unless m_displayError is set, no messages are added at all, including the superclass's.
        if ( m_displayError )
        {
          super.populateComponentMessageData(context, messageData);
          m_format.populateComponentMessageData(context, messageData);
        }
    }

    /**
     * Apply the changes made on the header style section.
     * @return 0 if success.
     */
    public int apply()
    {
        // Only the header style section is applied here. Always returns 0.
        m_format.apply();
        return 0;
    }

    /**
     * Render the UIFormat on the <code>HeaderFormatPage</code> as bean.
     * @param context the RenderingContext.
     * @return the UINode for this <code>HeaderFormatPage</code>.
     */
    public UINode getContentUINode(RenderingContext context)
    {
        // A bean-style display has been requested
        if ( m_UINode == null )
            m_UINode = new HeaderFormatPageBean(this);
        return m_UINode;
    }

    protected UINode m_UINode = null;
    protected MembersSection m_members = null;
    protected HeaderStyleSection m_format = null;
    protected TableSelectionsSection m_tableSelections = null;



}
