/*
 * Exposes a single explorer tree value as an attribute of a web bean that the BI bean renderers
 * draw. Both constructors register those renderers, and the one-argument form stores its value at
 * once. The setters take either a tree object or a bound value to resolve later.
 */
package oracle.dss.thin.beans.persistence;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;

public class ExplorerTreeBean extends BaseWebBean
{
	//
	// Public methods
	//
	public ExplorerTreeBean()
	{
		super("http://xmlns.oracle.com/bibeans", "explorerTree", null);
		CaboUtils.registerBIBeanRenderers();
	}

	public ExplorerTreeBean(Object explorerTree)
	{
		super("http://xmlns.oracle.com/bibeans", "explorerTree", null);
		CaboUtils.registerBIBeanRenderers();
		setAttributeValue(EXPLORER_TREE_ATTR, explorerTree);
	}
	
			//
	// ExplorerTree attribute & specific methods
	//		
	public final void setExplorerTree(BoundValue boundValue)
	{
		setAttributeValue(EXPLORER_TREE_ATTR, boundValue);
	}

	public final void setExplorerTree(ExplorerTree tree)
	{
		setAttributeValue(EXPLORER_TREE_ATTR, tree);
	}

	/**
	 * Typed as Object because the stored value may be a bound value rather than a tree.
	 */
	public final Object getExplorerTree()
	{
		return getAttributeValue(EXPLORER_TREE_ATTR);
	}

	//
	// Static data members
	//
	public static final AttributeKey EXPLORER_TREE_ATTR = BIConstants.EXPLORER_TREE_ATTR;
}
