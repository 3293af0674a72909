/*
 * Property dialog for a surrogate with a basic tab and the shared workspace properties tab; it
 * listens to its own tab changes to switch the help ID.
 */
package oracle.olap.awm.dataobject.dialog.aw.surrogate;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.dataobject.dialog.aw.AwPropertyViewer;
import oracle.olap.awm.util.ResourceUtils;

public class SurrogatePropertyViewer extends AwPropertyViewer implements ChangeListener {
	public SurrogatePropertyViewer(int mode) {
		super(mode, "prop_dialog_surrogate_basic_tab");

		m_basicPanel = new BasicPanel(this);

		addPanel(ResourceUtils.getString("PROPERTY_VIEWER.AW.SURROGATE.BASIC.TAB.NAME"), m_basicPanel);
		addAwPropertiesPanel();

		addChangeListener(this);
	}

	/**
	 * Index 0 gets the basic tab's help ID and index 1 the properties tab's; any other index
	 * leaves it unchanged.
	 */
	public void stateChanged(ChangeEvent changeEvent) {
		int index = getSelectedIndex();

		if (index == 0) {
			setHelpID("prop_dialog_surrogate_basic_tab");
		}
		if (index == 1) {
			setHelpID("prop_dialog_surrogate_properties_tab");
		}
	}

	private BasicPanel m_basicPanel = null;
}
