/*
 * Renders one row of a directory tree. The default renderer first sets colors, focus and text. For
 * a DirTreeNode value, the node then supplies the icon, the label and a tooltip taken from its
 * search result, and the icon is greyed when the node is disabled. Any non-leaf row finally gets
 * an open or closed folder icon, depending on whether it is expanded.
 */
package oracle.dss.bicontext.gui;

import java.awt.Component;
import java.awt.Image;

import javax.naming.directory.SearchResult;
import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

import oracle.bali.ewt.graphics.ImageUtils;

/**
 * A directory tree cell renderer.
 *
 */
public class DirTreeCellRenderer extends DefaultTreeCellRenderer 
{

	/**
	 * Constructor.
	 */
	public DirTreeCellRenderer()
	{		
		super();
		
		setHorizontalAlignment(LEFT);
	}
	
   /**
    * Return the CellRenderer
    *
    * @see           javax.swing.tree.TreeCellRenderer#getTreeCellRendererComponent
    * @param tree       Tree
    * @param value      Node
    * @param isSelected Is selected
    * @param expanded   expanded
    * @param isLeaf     Is leaf
    * @param row        row
    * @param hasFocus
    * @return        JComponent
    */
   	public Component getTreeCellRendererComponent(JTree tree, Object value, 
   								boolean isSelected, boolean expanded, boolean isLeaf,
   								int row, boolean hasFocus)
   	{
		// This must run first, since it sets the text and icon that the lines below replace.
		super.getTreeCellRendererComponent(tree, value, isSelected, expanded, isLeaf, row, hasFocus);

  		if (value instanceof DirTreeNode) 
  		{
   			DirTreeNode node = (DirTreeNode) value;
     				
   			// The cast assumes every node icon is an ImageIcon.
   			ImageIcon icon = (ImageIcon) node.getIcon();
   			
   			if (node.isDisable() && icon != null)
   			{
   				Image img = icon.getImage();
   				Image disImg = ImageUtils.createDisabledImage(img);
   				
   				icon = new ImageIcon(disImg);
   			}	
   								
       	 	setIcon(icon);
       	 	setText(node.getName());

       	 	SearchResult sr = node.getSearchResult();
	       	 		
       	 	if (sr != null) 
       	 	{
         	 	setToolTipText(sr.toString());
       	 	}
       	 	else
       	 	{
         	 	setToolTipText(null);
       	 	}
  		}

   		// This covers DirTreeNode values as well, so a disabled folder's greyed icon is
   		// overwritten by the plain folder icon.
   		if (!isLeaf)
   		{
   				if (expanded)
   				{
   					setIcon(IconManager.getIcon("openFolder"));
   				}	
   				else
   				{
   					setIcon(IconManager.getIcon("closeFolder"));
   				}	
   		}

  	 return this;
   }
}
