/*
 * Reconnects a restored view to its crosstab customizer context once saved state has been loaded.
 */
package oracle.dss.thin.beans.crosstabCustomizer;

import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.dataView.ThinDataviewCommon;
import oracle.dss.thin.state.DependencyRestorer;

/**
 * Dependency restorer for CrosstabCustomizerContext
 */
public class CrosstabCustomizerContextDependencyRestorer extends DependencyRestorer
{
	
	public void restoreDependency(Object saveChild, Object saveParent) throws ThinException
	{
		// Only a view child paired with a CrosstabCustomizerContext parent is linked; any other
		// pair is ignored.
		if(saveChild instanceof ThinDataviewCommon
		&& saveParent instanceof CrosstabCustomizerContext)
		{
			((CrosstabCustomizerContext)saveParent).setView((ThinDataviewCommon)saveChild);
		}
	}
}
