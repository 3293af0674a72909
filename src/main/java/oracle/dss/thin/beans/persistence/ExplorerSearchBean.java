/*
 * Exposes a single explorer search value as an attribute of a web bean that the BI bean renderers
 * draw. Both constructors register those renderers, and the one-argument form stores its value at
 * once. The setters take either a search object or a bound value to resolve later.
 */
package oracle.dss.thin.beans.persistence;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;

public class ExplorerSearchBean extends BaseWebBean
{
	//
	// Public methods
	//
	public ExplorerSearchBean()
	{
		super("http://xmlns.oracle.com/bibeans", "explorerSearch", null);
		CaboUtils.registerBIBeanRenderers();
	}

	public ExplorerSearchBean(Object search)
	{
		super("http://xmlns.oracle.com/bibeans", "explorerSearch", null);
		CaboUtils.registerBIBeanRenderers();
		setAttributeValue(EXPLORER_SEARCH_ATTR, search);
	}

			//
	// ExplorerSearch attribute & specific methods
	//		
	public final void setExplorerSearch(BoundValue boundValue)
	{
		setAttributeValue(EXPLORER_SEARCH_ATTR, boundValue);
	}

	public final void setExplorerSearch(ExplorerSearch search)
	{
		setAttributeValue(EXPLORER_SEARCH_ATTR, search);
	}

	/**
	 * Typed as Object because the stored value may be a bound value rather than a search object.
	 */
	public final Object getExplorerSearch()
	{
		return getAttributeValue(EXPLORER_SEARCH_ATTR);
	}

	//
	// Static data members
	//
	public static final AttributeKey EXPLORER_SEARCH_ATTR = BIConstants.EXPLORER_SEARCH_ATTR;
}
