package oracle.dss.dataView;

import oracle.dss.rules.RuleBundle;

/**
 * A manager that holds the rules that the user set through the view's dialogs, apart from its
 * application bundles.
 */
public interface UIBundle {
    public RuleBundle getUIBundle();

    /**
     * The bundle is set for the given view.
     */
    public void setUIBundle(DataviewCommon view, RuleBundle uiBundle);
}
