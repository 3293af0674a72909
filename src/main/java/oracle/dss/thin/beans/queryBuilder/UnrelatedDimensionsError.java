/*
 * Backs a query builder warning page that reports unrelated dimensions and offers Cancel and OK
 * buttons; each button closes the page and records whether it was canceled. The dimensions,
 * finished flag and page index are copied into one of two snapshots, base or checkpoint, by
 * _establishBaseState. getStateAsObjectNode writes only the values that differ from the chosen
 * snapshot. setStateAsObjectNode reads them back and falls back to the snapshot for any property
 * the node lacks. Dimensions are saved as a semicolon-delimited list of unique IDs and looked up
 * again through the metadata manager on restore.
 */
package oracle.dss.thin.beans.queryBuilder;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.dss.datautil.DataUtils;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.util.Utility;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

public class UnrelatedDimensionsError extends BaseQueryPage
{
  /**
   * Snapshot of the instance fields; one instance is the base state and one is the checkpoint, and
   * the bCheckpoint flag picks which one each state method uses.
   */
  private class BaseState
  {
    MDDimension [] dimensions;
    boolean finished;
    int pageIndex;
  }

  public UnrelatedDimensionsError ()
  {
    // Field initializers have already run, so m_defaultName holds "unrelatedDimensionsError" here.
    setThinBeanName(m_defaultName);
  }
  
  protected String getComponentPageMessageType(RenderingContext context)
  {
    return "warning";
  }

  protected UINode getComponentPageStatusUINode(RenderingContext context)
  {
    return new StyledTextBean(getResourceString("unrelatedDimensionsErrorDescription"),
                              "OraInstructionTextStrong");
  }
  
  public MDDimension[] getDimensions()
  {
    return m_dimensions;
  }
  
  public void setDimensions(MDDimension[] dimensions)
  {
    m_dimensions = dimensions;
  }
  
  public void setFinished(boolean finished)
  {
    m_finished = finished;
  }
  
  public boolean isFinished()
  {
    return m_finished;
  }
  
  public void setPageIndex(int index)
  {
    m_pageIndex = index;
  }
  
  public int getPageIndex()
  {
    return m_pageIndex;
  }
  
  public int handleComponentEvent(QueryParameterProvider provider)
    throws ThinException
  {
    String event = provider.getQueryParameter("event");
    
    // Both buttons close the page, and only the canceled flag tells callers which one was pressed;
    // any other event is ignored and 0 is returned.
    if (event.equals("bi_cancel"))
    {
      setCanceled(true);
      close(provider);
    }
    else if (event.equals("bi_removeUnrelatedDimensions"))
    {
      setCanceled(false);
      close(provider);
    }
    
    return 0;
  }

  public UINode getContentUINode(RenderingContext context)
  {
    // The content bean is built once, on first use, and reused on later renders; it carries this
    // page as its attribute.
    if (m_UINode == null)
    {
      m_UINode = new UnrelatedDimensionsErrorBean(this);
    }
    return m_UINode;
  }
  
  public String[] getPageButtonEvents()
  {
    // These event names must match the ones handled in handleComponentEvent and labelled in the
    // two methods below.
    return new String[]
           {
             "bi_cancel",
             "bi_removeUnrelatedDimensions"
           };
  }
  
  public String getPageButtonEventLabel(String sEvent)
  {
    if (sEvent == null)
    {
      return null;
    }
    else if (sEvent.equals("bi_cancel"))
    {
      return getResourceString("thinCancel");
    }
    else if (sEvent.equals("bi_removeUnrelatedDimensions"))
    {
      // The remove-dimensions event is shown as the generic OK button.
      return getResourceString("thinOK");
    }
    
    return null;
  }
  
  public String getPageButtonEventShortDesc(String sEvent)
  {
    if (sEvent == null)
    {
      return null;
    }
    else if (sEvent.equals("bi_cancel"))
    {
      return getResourceString("thinCancelDesc");
    }
    else if (sEvent.equals("bi_removeUnrelatedDimensions"))
    {
      return getResourceString("thinOKDesc");
    }
    
    return null;
  }
    
  protected void _establishBaseState(boolean bCheckpoint)
    throws ThinException
  {
    BaseState state;
    
    if (bCheckpoint)
    {
      state = m_checkpointState;
    }
    else
    {
      state = m_baseState;
    }
    
    // Instance variables
    if (m_dimensions == null)
    {
      state.dimensions = null;
    }
    else
    {
      // Cloning the array keeps later slot changes out of the snapshot, but the clone is shallow,
      // so the MDDimension objects are shared.
      state.dimensions = (m_dimensions.clone());
    }
    
    state.finished  = m_finished;
   
    state.pageIndex = m_pageIndex;

    // The superclass snapshots its own state after this class's fields.
    super._establishBaseState(bCheckpoint);
  }

  public void setStateAsObjectNode(ObjectNode node,
                                   boolean bCheckpoint)
    throws ThinException
  {
    BaseState state;
    
    if (bCheckpoint)
    {
      state = m_checkpointState;
    }
    else
    {
      state = m_baseState;
    }
    
    // Instance variables
    PropertyNode pNode = getPropertyNode(node, DIMENSIONS_ID);
    // A missing property means the value matched the snapshot when saved, because
    // getStateAsObjectNode leaves unchanged values out.
    if (pNode == null)
    {
      if (state.dimensions == null)
      {
        m_dimensions = null;
      }
      else
      {
        m_dimensions = (state.dimensions.clone());
      }
    }
    else
    {
      // The stored value is a ';'-separated list of unique IDs, so "a;b" gives two lookups.
      String [] dims = DataUtils.parseDelimitedStringArray(pNode.getValueAsString(), ";");
      
      if (dims == null)
      {
        m_dimensions = null;
      }
      else
      {
        m_dimensions = new MDDimension[dims.length];
        for (int i = 0; i < dims.length; i++)
        {
          try
          {
            m_dimensions[i] =
              getQueryCustomizerContext().getMetadataManager().getDimensionByUniqueID(dims[i]);
          }
          catch (MetadataManagerException ex)
          {
            // A failed lookup is reported and leaves a null slot at that index, and the loop goes
            // on with the other IDs.
            getErrorHandler().error(ex,
                                    getClass().getName(),
                                    "setStateAsObjectNode");
          }
        }
      }
    }

    m_finished           = getStateProperty(node, state.finished, FINISHED_ID);
    m_pageIndex          = getStateProperty(node, state.pageIndex, PAGE_INDEX_ID);

    super.setStateAsObjectNode(node, bCheckpoint);
  }

  public ObjectNode getStateAsObjectNode(String sName,
                                         boolean bCheckpoint)
    throws ThinException
  {
    BaseState state;
    
    if (bCheckpoint)
    {
      state = m_checkpointState;
    }
    else
    {
      state = m_baseState;
    }
    
    // Superclass variables
    ObjectNode node = super.getStateAsObjectNode(sName, bCheckpoint);
    // A non-null node from the superclass means it already recorded changes, so this class adds to
    // that node; otherwise a new node is used and kept only if something here changed.
    boolean bModified = node != null;
    if (!bModified)
    {
      node = new ObjectNode(sName);
    }
    
    // Instance variables    
    if (!Utility.compareObj(m_dimensions, state.dimensions))
    {
      bModified = true;
      if (m_dimensions == null)
      {
        node.addProperty(DIMENSIONS_ID, (String)null);
      }
      else
      {
        String [] dims = new String[m_dimensions.length];
        int n = 0;
        for (int i = 0; i < m_dimensions.length; i++)
        {
          // Null slots left by a failed lookup are skipped.
          if (m_dimensions[i] != null)
          {
            dims[n++] = m_dimensions[i].getUniqueID();
          }
        }
        // Trims the array when null slots were skipped: three dimensions with one null slot give a
        // list of two IDs.
        if (n < dims.length)
        {
          String [] ids = new String[n];
          System.arraycopy(dims, 0, ids, 0, n);
          dims = ids;
        }
        node.addProperty(DIMENSIONS_ID,
                         DataUtils.getDelimitedString(dims, ';'));        
      }
    }

    // The |= keeps bModified true once any property has been added.
    bModified |= addStateProperty(node, m_finished, state.finished, FINISHED_ID);
    bModified |= addStateProperty(node, m_pageIndex, state.pageIndex, PAGE_INDEX_ID);

    // Null tells the caller that nothing differs from the snapshot at either level.
    return bModified ? node : null;
  }
  
  protected String m_defaultName = "unrelatedDimensionsError";
  
  protected UINode m_UINode = null;
  
  protected MDDimension [] m_dimensions = null;
  
  protected boolean m_finished = false;
  
  /**
   * Starts at -1 until a page index is set.
   */
  private int m_pageIndex = -1;
  
  /**
   * Both snapshots start with null dimensions, false and a page index of 0, not the -1 that
   * m_pageIndex starts with.
   */
  private BaseState m_baseState = new BaseState();
  
  private BaseState m_checkpointState = new BaseState();
  
  /**
   * Short property keys used in the saved state node.
   */
  private static final String DIMENSIONS_ID  = "dims";
  private static final String FINISHED_ID    = "fin";
  private static final String PAGE_INDEX_ID  = "pi";
}
