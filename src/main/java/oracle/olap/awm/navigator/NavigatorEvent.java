/*
 * AWT event holding the node given to its constructor; Navigator creates one with id
 * SELECTION_CHANGED each time it notifies listeners of a selection.
 */
package oracle.olap.awm.navigator;

import java.awt.AWTEvent;

import oracle.olap.awm.navigator.node.BaseNode;

/**
 * Events propagated by the Navigator.
 */
public class NavigatorEvent extends AWTEvent
{  
  
	private static final int NAVEVENT_START = 2000;

    /**
     * Works out to 2001.
     */
    public static final int SELECTION_CHANGED = NAVEVENT_START + 1;
   
    public NavigatorEvent(Object source, int id, BaseNode node)
    {
        super(source, id);
        // Can be null when no node is selected.
        m_node = node;
    }
    
    /**
     * Get the node that changed selection
     */
    public BaseNode getNode()
    {
        return m_node;
    }
    
    private BaseNode m_node = null;

}
