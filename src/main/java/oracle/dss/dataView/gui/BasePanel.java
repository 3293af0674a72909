package oracle.dss.dataView.gui;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.border.BorderAdapter;
import oracle.bali.ewt.painter.SeparatorBorderPainter;
import oracle.dss.dataView.UIDataview;

/**
 * Stacks an explanation label, a fixed gap, the subclass's main panel and trailing glue
 * vertically; subclasses fill m_mainPanel and implement apply().
 */
public abstract class BasePanel extends JPanel {

	// default spacing for insets
	protected static final int INSET_TOP_SPACING = 10;
	protected static final int INSET_LEFT_SPACING = 10;
	protected static final int INSET_BOTTOM_SPACING = 10;
	protected static final int INSET_RIGHT_SPACING = 10;

	// spacing between the panel label and the controls
	protected static final int PANELTEXT_CONTROL_VSPACING = 15;

	// spacing between the groups of controls
	protected static final int INTER_GROUP_VSPACING = 15;

	// vertical spacing between the radio/checkboxes for the
	// controls
	protected static final int CONTROL_BUTTON_VSPACING = 5;

	// spacing between the buttons
	protected static final int INTER_BUTTON_SPACING = 10;

	// textfield width and height
	protected static final int TEXTFIELD_WIDTH = 400;
	protected static final int TEXTFIELD_HEIGHT = 25;

	// the dataview
	protected UIDataview m_dataview;

	// the main panel for our subclasses
	protected JPanel m_mainPanel;

	// the label that offers an explanation
	protected JLabel m_label;

	public BasePanel(UIDataview dataview) {
		// we'll use a boxlayout, y layout axis
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		// let's add a little space around the inside of the panel
		setBorder(BorderFactory.createEmptyBorder(INSET_TOP_SPACING,
				INSET_LEFT_SPACING, INSET_BOTTOM_SPACING, INSET_RIGHT_SPACING));

		// save the incoming dataview
		m_dataview = dataview;

		// create the label
		m_label = new JLabel();
		// The label and the main panel both use X alignment 0.0 so the Y-axis BoxLayout lines
		// their left edges up; mixing alignments would shift one of them sideways.
		m_label.setAlignmentX(0.0f);
		add(m_label);

		// add some space between the label and the main area
		add(Box.createVerticalStrut(PANELTEXT_CONTROL_VSPACING));

		// create the main area
		m_mainPanel = new JPanel();
		m_mainPanel.setAlignmentX(0.0f);
		add(m_mainPanel);

		// add the glue
		add(Box.createGlue());
	}

	/**
	 * This does the heavy lifting in the subclass. It should return false on
	 * error, true if ok.
	 */
	public abstract boolean apply();

	/**
	 * Creates a separator for dialogs
	 */
	public LWComponent createSeparator() {
		// make the separator
		LWComponent separator = new LWComponent();
		separator.setBorder(new BorderAdapter(new SeparatorBorderPainter(
				1, false, 0)));
		// Asking for the full screen width makes the separator stretch across any dialog; the
		// maximum size is pinned so it never grows taller than 2 pixels.
		separator
				.setPreferredSize(new Dimension(getToolkit().getScreenSize().width, 2));
		separator.setMinimumSize(separator.getPreferredSize());
		separator.setMaximumSize(separator.getPreferredSize());
		separator.setAlignmentX(LEFT_ALIGNMENT);
		return separator;
	}

	/**
	 * Sets the text for the label on the top of our panel
	 */
	public void setTitleText(String text) {
		m_label.setText(text);
		m_label.setHorizontalAlignment(SwingConstants.LEFT);
	}

	/**
	 * Sets the proper dataview for the panel
	 */
	public void setDataview(UIDataview dataview) {
		// A null argument is ignored, so the previous dataview stays in use.
		if (null != dataview)
			m_dataview = dataview;
	}

	/**
	 * Set the component in the panel that will have the focus
	 */
	public void setFocusComponent() {
	}
}
