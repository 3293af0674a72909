/*
 * Renderer that gives step nodes their StepNode icon for the open, closed and leaf states and
 * gives other nodes folder icons. The folder icons are loaded once in the constructor, preferring
 * the look and feel's tree icons and falling back to bundled GIFs. Load failures go to the error
 * handler, which defaults to a DefaultErrorHandler created on first use.
 */
package oracle.dss.queryBuilder.stepView;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

import oracle.dss.datautil.gui.Utils;
import oracle.dss.queryBuilder.QueryBuilder;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;

// tree cell renderer to process icons differently based on whether or not
// a node represents a step or not

public class StepRenderer extends DefaultTreeCellRenderer
{
	private Icon              m_icoClosed;         // closed folder icon
	private Icon              m_icoOpen;          // open folder icon

	/**
	 * Transient, so it is not serialized; getErrorHandler recreates a default one when it is
	 * missing.
	 */
	private transient	ErrorHandler	m_errorHandler;

  public StepRenderer()
  {
		getIcons();
  }

	private void getIcons()
	{

		try
		{
			// The look and feel's icon wins; the bundled image is loaded only when none is
			// defined, and on failure the field stays null.
			if ( (Icon) UIManager.get("Tree.closedIcon") == null )
			{
				m_icoClosed = new ImageIcon(
					Utils.getImageResource( QueryBuilder.class, "images/folder-c.gif" ) );
			}
			else
				m_icoClosed = (Icon) UIManager.get("Tree.closedIcon");
		}
		catch ( Exception ex )
		{
			getErrorHandler().error( ex, getClass().getName(), "getIcons" );
		}

		try
		{
			if ( (Icon) UIManager.get("Tree.openIcon") == null )
			{
				m_icoOpen = new ImageIcon(
					Utils.getImageResource( QueryBuilder.class, "images/folder-o.gif" ) );
			}
			else
				m_icoOpen = (Icon) UIManager.get("Tree.openIcon");
		}
		catch ( Exception ex )
		{
			getErrorHandler().error( ex, getClass().getName(), "getIcons" );
		}
	}

  public Component getTreeCellRendererComponent( JTree tree, Object value, boolean selected,
                                                 boolean expanded, boolean leaf, int row, boolean hasFocus )
	{
		Icon tempIcon;
    // The icons are renderer state and are set before each super call, which then uses them for
    // this node.
    Object object = ((DefaultMutableTreeNode) value).getUserObject();

		// set the appropriate open, closed, and leaf icons
    if ( object instanceof StepNode )
    {
			StepNode stepNode = (StepNode) object;
			if ( stepNode != null )
			{
        tempIcon = stepNode.getIcon();
        setOpenIcon(tempIcon);
        setClosedIcon(tempIcon);
        setLeafIcon(tempIcon);
      }
    }
		else
		{
      // Null checks keep the inherited folder icons when loading failed.
      if (m_icoClosed != null)
				setClosedIcon( m_icoClosed );
			if ( m_icoOpen != null )
				setOpenIcon( m_icoOpen );
		}


    return( super.getTreeCellRendererComponent( tree, value, selected, expanded, leaf, row, hasFocus ) );
	}

  public void setErrorHandler( ErrorHandler value )
  {
    m_errorHandler = value;
  }

	/**
	 * Creates the default handler only when none has been set.
	 */
	private ErrorHandler getErrorHandler()
	{
		if ( m_errorHandler == null )
		{
			m_errorHandler = new DefaultErrorHandler();
		}
		return( m_errorHandler );
	}

}
