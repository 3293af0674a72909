package oracle.olap.awm.dataobject.dialog.aw.valueset;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.dataobject.dialog.aw.AwPropertyViewer;
import oracle.olap.awm.dataobject.dialog.aw.DimensionListPanel;
import oracle.olap.awm.util.ResourceUtils;

/**
 * ValuesetPropertyViewer displays and manages the following panels:
 *<ul>
 * <li>BasicPanel to display valueset properties.</li>
 * <li>DimensionListPanel to display dimension names.</li>
 * <li>the AW properties panel.</li>
 * </ul>
 */
public class ValuesetPropertyViewer extends AwPropertyViewer implements
ChangeListener
{
	/**
	 * Construct a PropertyViewer to specify the properties of a new or
	 * existing valueset.
	 *
	 * @param viewerType the viewer mode
	 */
	public ValuesetPropertyViewer(int viewerType)
	{
		super(viewerType,
		"prop_dialog_valueset_basic_tab"); /*NLS-NOMSG*/
		// The order of addPanel calls fixes the tab indexes used in stateChanged: 0 basic, 1
		// dimensions, 2 AW properties.
		m_basicPanel = new BasicPanel(this);
		addPanel(
		ResourceUtils.getString("PROPERTY_VIEWER.AW.VALUESET.BASIC.TAB.NAME"), /*NLS-NOMSG*/
		m_basicPanel);
		m_dimensionsPanel = new DimensionListPanel(this, true, true);
		addPanel(
		ResourceUtils.getString("PROPERTY_VIEWER.AW.DIMENSIONLIST.TAB.NAME"), /*NLS-NOMSG*/
		m_dimensionsPanel);
		addAwPropertiesPanel();
		// The viewer listens to its own tab changes so the help ID follows the selected tab.
		addChangeListener(this);
	}
	@Override
	public void stateChanged(ChangeEvent e)
	{
		// Any index other than 0 to 2 leaves the current help ID unchanged.
		int tabIndex = getSelectedIndex();
		if (tabIndex == 0)
		setHelpID("prop_dialog_valueset_basic_tab"); /*NLS-NOMSG*/
		if (tabIndex == 1)
		setHelpID("prop_dialog_valueset_dimensions_tab"); /*NLS-NOMSG*/
		if (tabIndex == 2)
		setHelpID("prop_dialog_valueset_properties_tab"); /*NLS-NOMSG*/
	}
	private BasicPanel m_basicPanel = null;
	private DimensionListPanel m_dimensionsPanel = null;
}
