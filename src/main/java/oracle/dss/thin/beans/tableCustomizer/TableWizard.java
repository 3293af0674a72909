package oracle.dss.thin.beans.tableCustomizer;

import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.dataViewCustomizer.DataviewCustomizer;
import oracle.dss.thin.beans.dataViewCustomizer.DataviewLayoutPage;
import oracle.dss.util.xml.ObjectNode;

/**
 * Table customizer remote class is a table customizer used on the client side
 *
 * 
 */

public class TableWizard extends DataviewCustomizer {
    //Constructors
    /*
     * Table customizer Constructor.
     */
    public TableWizard() {
        super();

        setThinBeanName("cw");
        // The layout page is added first, so index 0, which reset returns to, is always the layout
        // page.
        addChild(new DataviewLayoutPage()); // using generic layout page
        addChild(new TableOptionPage());
        setCurrentPageIndex(0);
    }

   /**
    * Set the TableCustomizerContext for this Table Customizer.
    * @param tcc context class specific for the table customizer
    */
    public void setTableCustomizerContext( TableCustomizerContext tcc )
    {
        setDataviewPageContext( tcc );
    }
    
    /**
     * Return the TableCustomizerContext for this Table Customizer.
     * @return TableCustomizerContext
     */
    public TableCustomizerContext getTableCustomizerContext()
    {
        return (TableCustomizerContext)getDataviewPageContext();
    }

    /** Called when wizard is ended  -- Finish button is pressed
     */
    public void finished()
    {
        super.finished();

        // super.finished() runs before the context is applied, and apply is skipped when no
        // context is set.
        if( m_DataviewPageContext != null )
            getTableCustomizerContext().apply();
    }

    //Other methods
    /** Wizard reset functionality */
    public void reset()
    {
       setCurrentPageIndex(0);
       // Setting the current context again passes it back through setDataviewPageContext.
       setTableCustomizerContext(getTableCustomizerContext());
    }

    //title
    protected String getDefaultEditModeTitle()
    {
        return getResourceString("editTable");
    }

    /**
     * Establish table state as the base state.
     * @throws ThinException
     */
    public void establishBaseState() throws ThinException
    {
        super.establishBaseState();
        // The context must already be set; both state methods call it without a null check.
        getTableCustomizerContext().establishBaseState();
    }

    /**
     * Establish table checkpoint state.
     *
     */
    public void establishCheckpointState() throws ThinException
    {
        super.establishCheckpointState();
        getTableCustomizerContext().establishCheckpointState();
    }

    /**
     * Set the table wizard state from an XML based object node.
     */
    public void setStateAsObjectNode( ObjectNode on, boolean hasError ) throws ThinException
    {
        super.setStateAsObjectNode(on, hasError);

        ObjectNode tableContextNode=null;
        if( on!=null )
        {
            // The context's state is read from the "tbct" child; when on is null, or the child is
            // absent, the context receives null.
            tableContextNode = on.getPropertyValueAsObjectNode( TableCustomizerContext_ID, true );
        }
        getTableCustomizerContext().setStateAsObjectNode(tableContextNode, hasError);
    }


   /**
    * Returns the current table wizard's state as an XML ObjectNode
    * @param dvcID name of the returned object node
    * @return the state of the Table Customizer as an XML object node
    * @see ObjectNode
    */
    public ObjectNode getStateAsObjectNode(String dvcID, boolean hasError)
    throws ThinException
    {
        ObjectNode stateObjNode = super.getStateAsObjectNode(dvcID, hasError);
        // Null is returned only when both the wizard state and the table context state are empty;
        // otherwise a dvcID node is created if needed.
        boolean nonemptyState = (stateObjNode != null);
        if (stateObjNode == null)
        {
            stateObjNode = new ObjectNode( dvcID );
        }

        ObjectNode tableObjNode = getTableCustomizerContext().getStateAsObjectNode(TableCustomizerContext_ID, hasError);
        if (tableObjNode != null)
        {
            nonemptyState = true;
            stateObjNode.addProperty( tableObjNode );
        }
        return( nonemptyState ? stateObjNode : null );
    }

    /**
     * Used both to write and to read the context's child node, so changing it breaks reading
     * earlier saved state.
     */
    protected final String TableCustomizerContext_ID = "tbct";
}
