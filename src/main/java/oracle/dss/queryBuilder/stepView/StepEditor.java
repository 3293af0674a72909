/*
 * Tree cell editor that hands editing of step nodes to the step's StepView.
 * getTreeCellEditorComponent resolves the node's StepNode, remembers the node and its view, and
 * returns the view's editor component sized to the tree's visible right edge; for a node with no
 * step it returns null. getCellEditorValue asks the remembered view to regenerate its description,
 * while listener registration, stop and cancel do nothing.
 */
package oracle.dss.queryBuilder.stepView;

import java.awt.Component;
import java.awt.Rectangle;
import java.util.EventObject;

import javax.swing.JTree;
import javax.swing.event.CellEditorListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellEditor;

import oracle.dss.bicontext.BISearchResult;
import oracle.dss.queryBuilder.QueryBuilder;
import oracle.dss.queryBuilder.TreeUtils;

public class StepEditor implements TreeCellEditor
{
	/**
	 * Set by the last getTreeCellEditorComponent call and read by isCellEditable and
	 * getCellEditorValue; null until that first call.
	 */
	private DefaultMutableTreeNode  m_node = null;
  private StepView              m_stepView = null;
  private QueryBuilder      m_queryBuilder = null;

	public StepEditor(QueryBuilder pQueryBuilder) 
	{
        m_queryBuilder = pQueryBuilder;
	}

  public Component getTreeCellEditorComponent( JTree tree, Object value, boolean isSelected, boolean expanded, boolean leaf, int row )
  {
    m_node = (DefaultMutableTreeNode) value;
    StepNode  stepNode = TreeUtils.getStepNode( m_node, m_queryBuilder );
    if ( stepNode != null )
    {
      m_stepView = stepNode.getStepView();

      // Saved-selection views also receive the node's BISearchResult when the node carries one.
      if( m_stepView instanceof SavedSelectionStepView )
      {
        Object object = m_node.getUserObject();
        if( object instanceof BISearchResult )
        {
          ((SavedSelectionStepView) m_stepView).setSearchResult((BISearchResult) object );
        }
      }

      Rectangle visibleRect = tree.getVisibleRect();
      // Right edge of the visible area in tree coordinates, e.g. x 40 and width 300 give 340.
      int width = visibleRect.x + visibleRect.width;

      return (m_stepView.getStepEditor( stepNode.getStep(), stepNode.isSelected(), stepNode.isEnabled(), row, width ) );
    }
    else
      return( null );
  }

  /**
   * Always returns null; the edit lives in the step itself, and the only effect is regenerating
   * the view's description.
   */
  public Object getCellEditorValue()
  {
    if ( m_stepView != null )
      m_stepView.generateDesc();
    return( null );
  }

    public boolean isCellEditable(EventObject anEvent)
    {
        return( TreeUtils.hasStepNode( m_node ) );
    }

    public boolean shouldSelectCell(EventObject anEvent) 
    {
        return true;
    }

    public boolean stopCellEditing() 
    {
        return true;
    }

    public void cancelCellEditing() {}
    public void addCellEditorListener(CellEditorListener l) {}
    public void removeCellEditorListener(CellEditorListener l) {}
}
