/*
 * Draws tree cells. It picks selection colours from the focus state, lets DefaultTreeCellRenderer
 * set up the cell, then gives each DirTreeNode its name, accessible name and an icon chosen by
 * selection state and object type.
 */
package oracle.dss.persistence.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.tree.DefaultTreeCellRenderer;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.dss.bicontext.gui.DirTreeNode;
import oracle.dss.bicontext.gui.IconManager;

/**
 * ExplorerTreeCellRenderer sets the UI toolkit SPI UIManager icon resource set for the panel.
 */
public class ExplorerTreeCellRenderer extends DefaultTreeCellRenderer
{
	public ExplorerTreeCellRenderer()
	{
		super();
		
		setHorizontalAlignment(SwingConstants.LEFT);
	}
    
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus)
    {
    	// The base renderer reads the text selection colour while it sets up the cell, so this
    	// must be set before the super call.
    	if (hasFocus == false)
    	{
	    	setTextSelectionColor(Color.black);
    	}
    	else
    	{
	    	setTextSelectionColor(UIManager.getColor("Tree.selectionForeground"));		
    	}

		// Passing false for hasFocus makes the base renderer treat every cell as unfocused.
		super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, false);

    	// The background selection colour is only read when painting, so setting it after the
    	// super call still takes effect.
    	if (hasFocus == false)
    	{
	    	this.setBackgroundSelectionColor(Color.lightGray);
    	}
    	else
    	{
	    	setBackgroundSelectionColor(UIManager.getColor("Tree.selectionBackground"));
    	}

		if (value instanceof DirTreeNode)
		{
			DirTreeNode node = (DirTreeNode)value;
	        setText(node.getName());
	
	        node.getSearchResult();

			if (this.getAccessibleContext() != null){
				this.getAccessibleContext().setAccessibleName(((DirTreeNode)value).getName());
			}

				ImageIcon anIcon = null;
		        // Selected cells get the "open" icons. Any type other than "Workbook", including
		        // null, gets a folder icon.
		        if (selected)
		        {
		        	if ( "Workbook".equals(node.getObjectType()) )
		        	{
		        		    anIcon = IconManager.getIcon("openWorkbook");
		        	}
		        	else
		        	{
		        			anIcon = IconManager.getIcon("openFolder");
		        	}
		        }
		        else
		        {
		        	if ( "Workbook".equals(node.getObjectType()) )
		        	{
		        			anIcon = IconManager.getIcon("Workbook");
		        	}
		        	else
		        	{
		    	    	anIcon = IconManager.getIcon("closeFolder");
		        	}
		        }
			// A disabled node shows a greyed copy of the chosen icon.
			if (((DirTreeNode)value).isDisable())
	        {
				Image oriImg = anIcon.getImage();
		        anIcon = new ImageIcon(ImageUtils.createDisabledImage(oriImg));
			}
			setIcon(anIcon);
		}

		return this;
    }
}
