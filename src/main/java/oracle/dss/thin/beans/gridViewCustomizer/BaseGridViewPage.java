/*
 * Grid-view customizer pages share the data-view page base without additions.
 */
package oracle.dss.thin.beans.gridViewCustomizer;

import oracle.dss.thin.beans.dataViewCustomizer.BaseDataviewPage;

public abstract class BaseGridViewPage extends BaseDataviewPage
{
}
