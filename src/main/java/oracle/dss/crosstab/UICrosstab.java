package oracle.dss.crosstab;

import oracle.dss.gridView.UIGridView;

/**
 * The crosstab as its property panels and tool bars see it.
 */
public interface UICrosstab extends UIGridView
{
}
