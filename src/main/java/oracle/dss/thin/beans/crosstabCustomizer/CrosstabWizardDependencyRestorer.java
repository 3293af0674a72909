package oracle.dss.thin.beans.crosstabCustomizer;

import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.state.DependencyRestorer;

public class CrosstabWizardDependencyRestorer extends DependencyRestorer
{

    /**
     * Associate data model with CrosstabCustomizerContext and Wizard
     * so we work off same pointer
     */
    public void restoreDependency(Object saveChild, Object saveParent) throws ThinException
    {
        // Both objects are restored separately, so the context is set on the wizard again to make
        // them share one instance. Other pairs are ignored.
        if (saveChild instanceof CrosstabCustomizerContext && saveParent instanceof CrosstabWizard)
        {
            CrosstabCustomizerContext cctx = (CrosstabCustomizerContext)saveChild;
            CrosstabWizard wizard = (CrosstabWizard)saveParent;
            // set domain object into the CrosstabCustomizerContext
            wizard.setCrosstabCustomizerContext(cctx);
        }
    }
}
