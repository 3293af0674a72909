package oracle.dss.graph;

import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

import oracle.bali.ewt.pivot.PagingPivotListener;
import oracle.bali.ewt.scrolling.ArrowBox;
import oracle.dss.dataView.DataviewPageItem;
import oracle.dss.dataView.DataviewPagingComponent;
import oracle.dss.dataView.PagingControl;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.util.EdgeOutOfRangeException;

/**
 * This PagingControl overrides the default paging control for the graph
 * and styles the page items from the graph's metadata.
 *
 */
public class GraphPagingControl extends PagingControl
{
	protected Graph m_graph;
	protected boolean m_visible = false;
	
	/**
     * Instantiates a new GraphPagingControl object.
     * 
     * @param graph the Graph to which the paging control is connected
     * @param model the model contains the source data
     */
	public GraphPagingControl(Graph graph, GraphModel model)
    {
        super(graph, model);
        m_graph = graph;
    }
	
	protected void updatePageItemStyles()
	{
		// The component is null until initUI has run, and then there is nothing to style.
		DataviewPagingComponent pc = getPagingComponent();
		if(pc != null)
		{
			// page edge
			int edge = 2;
            // Stays -1 if the page edge lookup fails. The error is only logged and styling
            // continues.
            int currentSlice = -1;
            try
            {
                currentSlice  = m_graph.getModel().getDataAccess().getEdgeCurrentSlice(2);
            }catch(EdgeOutOfRangeException eoore)
            {
                m_graph.getErrorHandler().log("edge out of range when getting current page slice", getClass().getName(), "protected void updatePageItemStyles()");
            }

			for(int i=0; i<pc.getComponentCount(); i++)
			{
				DataviewPageItem dpitem = (DataviewPageItem) pc.getItem(i);
				// Each item is styled from its own selected value and position on the page edge.
				ViewStyle vs =  m_graph.getGraphStyleManager().getMetadataStyle(m_graph, dpitem.getSelectedValue(), getViewStyle(), edge, i, currentSlice);
                vs.setView(m_graph);
				dpitem.setAppearance(vs);
			}
		}
	}
	
	/**
	 * OVERRIDDEN: Sets the visible state of the paging control
	 */
	public void  setVisible( boolean visible)
    {
		if(m_fIsJavaPaging)
		{
	        if ( visible) 
	        {
	            // The paging component is created on the first show. Listeners registered before
	            // it existed are attached then.
	            if (getPagingComponent() == null) 
	            {
	                initUI();
	                
	                if (m_propListener!= null)
	                {
	                    getPagingComponent().addPropertyChangeListener(m_propListener);
	                }
	                if (m_pivotListener!= null)
	                {
	                    getPagingComponent().addPivotListener(m_pivotListener);
	                }
	                               
	            }
	        }

	        // The control is added to the graph only when it has no parent, so repeated calls do
	        // not add it twice.
	        if (visible && getParent() == null) 
	        {
	        	m_graph.add(this, "North");
	        	m_graph.setPagingControlPosition( m_graph.getPagingControlPosition() );
	        	updatePageItemStyles();
	            if (m_arrowBox.getViewportView() == null)
	            {
	                m_arrowBox.setViewportView(m_pc);
	            }
	        }
		}
		if(m_fIsJavaPaging)
		{
			super.setVisible(visible);
		}
        else
        {
        	// Without Java paging only the flag is kept, and isVisible reports it.
        	m_visible = visible;
        }
    }
	
	/**
	 * OVERRIDDEN: @see Component#isVisible
	 */
	public boolean isVisible()
	{
		if(m_fIsJavaPaging)
			return super.isVisible();
		else
			return m_visible;
	}
	
    /**
     * OVERRIDDEN: updates the page items and then their styles.
     */
    public void updatePageItems()
    {
        super.updatePageItems();
        // Styles are reapplied after the base class updates the items, so they cover the items
        // just updated.
        updatePageItemStyles();
    }
	
	/**
	 * OVERRIDDEN
	 */
	protected ArrowBox getArrowBox(JComponent viewport)
	{
		return new ArrowBox();
	}
	/**
	 * Does nothing. The UI is built lazily in setVisible through initUI.
	 */
	protected void init()
	{
	}
	
	private PropertyChangeListener m_propListener = null;
	private PagingPivotListener    m_pivotListener = null;

	
	// These allow the graph to try to add listeners to the paging component
	// even if the paging component hasn't yet been created.
	void addPagingPropertyListener( PropertyChangeListener pcl)
	{
		DataviewPagingComponent pc = getPagingComponent();
		if(pc != null)
			pc.addPropertyChangeListener(pcl);
		else
			m_propListener = pcl;
	}

	void removePagingPropertyListener( PropertyChangeListener pcl)
	{
		DataviewPagingComponent pc = getPagingComponent();
		if(pc != null)
			pc.removePropertyChangeListener(pcl);
		else
			m_propListener = null;
	}

	void addPagingPivotListener( PagingPivotListener ppl)
	{
		DataviewPagingComponent pc = getPagingComponent();
		if(pc != null)
			pc.addPivotListener(ppl);
		else
			m_pivotListener = ppl;
	}

	void removePagingPivotListener( PagingPivotListener ppl)
	{
		DataviewPagingComponent pc = getPagingComponent();
		if(pc != null)
			pc.removePivotListener(ppl);
		else
			m_pivotListener = null;
	}
	
	private static final  String m_method_updatePageItemStyles = "protected void updatePageItemStyles()";
}
