/*
 * Shows a UModelDO as a tree item with a checkbox drawn to the left of its label, and the checked
 * state mirrors the object's selected flag. Pressing the mouse on the item, or releasing space or
 * enter, flips the state. Flipping it updates the object, notifies the owning PropertyPanel and
 * pushes the same state down to every descendant. A node counts as disabled while its parent's
 * object is selected, which blocks toggling and adds the disabled bit to its paint state. getSize
 * and paint both reserve the checkbox width plus m_offset, so the label is drawn to the right of
 * the box.
 */
package oracle.olap.awm.dataobject.dialog.olapi;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import oracle.bali.ewt.dTree.DTreeItem;
import oracle.bali.ewt.dTree.DTreeSimpleParent;
import oracle.bali.ewt.painter.ImageSetPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.olap.awm.dataobject.DataObjectUtils;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.olapi.UModelDO;

public class USimpleTreeNode extends DTreeSimpleParent 
{
	/**
	 * Public constructor
	 * 
	 * @param modelDO
	 * @param toolTipText
	 * @param parentPanel
	 */	
	public USimpleTreeNode(	UModelDO   modelDO,
							String 	   toolTipText,
							PropertyPanel parentPanel)
	{
		super(modelDO.getName(), DataObjectUtils.getIcon(modelDO));
        
        m_parentPanel = parentPanel; // parent panel for the tree only
        m_modelDO = modelDO;
        m_toolTipText = toolTipText;
        // The initial checkbox state comes from the object, so a tree built from preselected
        // objects starts out checked.
        m_state   = modelDO.isSelected();
	}

    /* (non-Javadoc)
	 * @see oracle.bali.ewt.dTree.DTreeItem#isExpandable()
	 */
    public boolean isExpandable()
    {
        // Only nodes that have children show an expand control.
        if (getItemCount() == 0)
            return false;
        
        return true;
    }
        
	public String getToolTipText()
	{
		// A null tip falls back to the object's name, which is then cached for later calls.
		if(m_toolTipText == null)
			m_toolTipText = m_modelDO.getName();
            
		return m_toolTipText;
	}

    public int getPaintState() 
    {
        int state = super.getPaintState();
        if (isDisabled()) 
            state |= 1; // disabled
        return state;
    }

    public Painter getCheckBoxPainter() 
    {
        final USimpleTreeNode node = this;
        return new TreeCheckPainter("checkboxSet", node);
    }

    /**
     * Get the state of the check box.
     */
    public boolean getState() 
    {
        return m_state;
    }

    public void setState(boolean state) 
    {
        if (state != m_state) 
        {
            // m_state is updated before setChildrenState runs. That method begins by calling
            // setState on this same node again, which now sees an equal value and returns, so the
            // recursion ends. Descendants already in the target state stop at their own setState
            // as well, but their children are still visited through setChildrenState.
            m_state = state;
            
            if(m_parentPanel != null)
                m_parentPanel.fieldValueChanged(); // mark the dialog dirty
            
            m_modelDO.setSelected(m_state);
            setChildrenState(m_state);
            // Repaints only this node's row: one item at the node's index under its parent.
            getTree().itemsInvalidated(getParent(), getIndex(), 1);
        }
    }

    public Dimension getSize() 
    {
    	try{
            Dimension superSize = super.getSize();
            Painter checkPainter = getCheckBoxPainter();
            Dimension checkSize = checkPainter.getPreferredSize(getPaintContext());
            // Example: a label size of 80x16 and a 13x13 checkbox give 97x16, with the 4 extra
            // pixels coming from m_offset.
            superSize.width += checkSize.width + m_offset;
            superSize.height = Math.max(superSize.height, checkSize.height);
            return superSize;
         }
        catch(NullPointerException npe)
        {
        	return null;}
    }

    public void paint(Graphics g, boolean isHover, boolean hasFocus, int width, int height) 
    {
        PaintContext pc = getPaintContext();
        Painter cptr = getCheckBoxPainter(); 
        Dimension cptrSize = cptr.getPreferredSize(pc);
        // The box is centred vertically; a row height of 20 with a 13-pixel box draws it at y 3.
        cptr.paint(pc, g, 0, (height - cptrSize.height) / 2, cptrSize.width, cptrSize.height);
        // Shifting the origin lets the inherited painting draw the icon and label to the right of
        // the box. The reverse translate afterwards restores the Graphics for the next item.
        g.translate(cptrSize.width + m_offset, 0);
        super.paint(g, isHover, hasFocus, width, height);
        g.translate(-(cptrSize.width + m_offset), 0);
    }
    
    protected void mousePressed(MouseEvent mouseEvent) 
    {
        if( isDisabled() ) return;   // checkbox is disabled while the parent is selected
        setState(!getState());
    }

    protected void keyReleased(KeyEvent keyEvent) 
    {
        if( isDisabled() ) return;   // checkbox is disabled while the parent is selected
        if (keyEvent.getKeyCode() == KeyEvent.VK_SPACE || keyEvent.getKeyCode() == KeyEvent.VK_ENTER)
            setState(!getState());
    }
    
    public void setChildrenState(boolean state)
    {
    	setState(state);

        int count = this.getItemCount();
        for(int i=0;i<count;i++)
        {
        	// Every child must be a USimpleTreeNode, or this cast throws ClassCastException.
        	USimpleTreeNode treeNode = (USimpleTreeNode)this.getItem(i);
        	treeNode.setState(state);
        	
            if(treeNode instanceof DTreeSimpleParent)
                treeNode.setChildrenState(state);
        }
    }
    
    private static void setChildrenStateOld(USimpleTreeNode node, boolean state) 
    {
    	node.setState(state);

        int count = node.getItemCount();
        for(int i=0;i<count;i++)
        {
            USimpleTreeNode treeNode = (USimpleTreeNode) node.getItem(i);
            treeNode.setState(state);
            if(treeNode instanceof DTreeSimpleParent)
                setChildrenStateOld(treeNode,state);
        }
    }
    
    public boolean isDisabled() 
    {
        // Reads the parent's object flag rather than its m_state; setState keeps the two in step.
        DTreeItem parentItem = getParent();        
        boolean disabled = false;        
        if ( parentItem != null &&          
          (parentItem instanceof USimpleTreeNode) &&          
          ((USimpleTreeNode)parentItem).m_modelDO.isSelected()) { 
           disabled = true;              
          }           
        return disabled;        
    }   
    
    
    /**
     * Expands every descendant depth-first and leaves treeNode's own expanded state unchanged.
     */
    public static void expandAllChildren(DTreeSimpleParent treeNode)
	{
    	int count = treeNode.getItemCount();

		DTreeItem treeItem;
    	for(int i=0;i<count;i++)
    	{
    		treeItem = treeNode.getItem(i);
            treeItem.setExpanded(true);
            
            if(treeItem instanceof DTreeSimpleParent)
            	expandAllChildren((DTreeSimpleParent)treeItem);
    	}
	}

    private class TreeCheckPainter extends ImageSetPainter 
    {                
        USimpleTreeNode m_treeNode;                 
        public TreeCheckPainter(String setName,                 
          USimpleTreeNode treeNode) 
        {    		
            super(setName);            
            m_treeNode = treeNode;                 
        }                 
        /**
         * The checked bit follows the enclosing node's state, and this method adds the disabled
         * bit only when the box is checked.
         */
        protected int getPaintState(PaintContext pc) 
        {                                    
            int paintState = super.getPaintState(pc);                 
            if (USimpleTreeNode.this.getState())
            {                     
                paintState |= 8; // checked
                if ( m_treeNode.isDisabled())                          
                    paintState |= 1; // disabled
            }                                 
            return paintState;        
        }
    }
        
	/**
	 * Pixel gap between the checkbox and the label. Both getSize and paint use it, so the measured
	 * width matches what is drawn.
	 */
	private 	  int 		  	 m_offset = 4;
	private       UModelDO      m_modelDO;
	private		  String	    m_toolTipText;
    private        boolean       m_state;  
        
    private PropertyPanel m_parentPanel;
}
