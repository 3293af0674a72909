package oracle.dss.dataView.gui;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.font.TextAttribute;
import java.util.HashMap;
import java.util.Map;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JToggleButton;
import javax.swing.UIManager;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.olaf.OracleLookAndFeel;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.ControllerEvent;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewTitles;
import oracle.dss.dataView.FontAttribute;
import oracle.dss.dataView.GraphAttribute;
import oracle.dss.dataView.GridViewAttribute;
import oracle.dss.dataView.PageItemComponentHandle;
import oracle.dss.dataView.UIDataview;
import oracle.dss.dataView.managers.ViewStyle;

/**
 * Toggle button that mirrors, and on click changes, the underline state of the font of the component
 * selected in the current dataview.
 */
public class FontUnderLineTool extends JToggleButton implements
		DataviewToolbarRollover, DataviewTool, ActionListener {
	/**
	 * Property fired after a change, with the old and new underline state.
	 */
	public static final String PROPERTY_FONT_UNDERLINE = "FontUnderLine";

	public FontUnderLineTool() {
		
		// The tool listens to itself; cleanUp removes this listener.
		this.addActionListener(this);
		// Starts unselected and disabled until selectedAction finds a component whose underline
		// can be set.
		this.setSelected(false);
		this.setEnabled(false);
		
		this.setIcon(makeImage("images/underline_18t.gif"));
		// Derived from the icon just set, so it must follow setIcon; the cast requires that icon
		// to be an ImageIcon.
		this.setDisabledIcon(new ImageIcon(ImageUtils.createDisabledImage(((ImageIcon)this.getIcon()).getImage())));
		// The border is shown again while selected and, outside the Oracle look and feel, on
		// hover.
		this.setBorderPainted(false);
		
		// Must run before the tooltip lookup below, which reads rBundle.
		this.updateResourceBundle(Locale.getDefault());
		this.setToolTipText(rBundle.getString("FontUnderLine"));
		
		// The fixed 24x24 size and hover borders apply only outside the Oracle look and feel;
		// otherwise m_mouseListener stays null, which removeMouseListener in cleanUp ignores.
		if (!(UIManager.getLookAndFeel() instanceof OracleLookAndFeel)) {
			//use a good size for the button
			this.setPreferredSize(new Dimension(24,24));
			this.setMinimumSize(this.getPreferredSize());
			this.setMaximumSize(this.getPreferredSize());
						
			//add a MouseListener
			m_mouseListener = new MouseAdapter() {
				public void mouseEntered(MouseEvent e) {
					// Without rollover icons the border marks the hover.
					if(!isRolloverIconEnabled())
						setBorderPainted(true);
					// A disabled button shows its border only while selected, overriding the
					// border turned on just above.
					if (!isEnabled()) //disabled icon
						setBorderPainted(isSelected());
				}
				public void mouseExited(MouseEvent e) {
					// On exit the border stays only while the toggle is selected.
					if(!isRolloverIconEnabled())
						setBorderPainted(isSelected());
				}
			};
			this.addMouseListener(m_mouseListener);
		}
	}
	
	/**
	 * A new locale reloads the bundle and the tooltip text.
	 */
	public void setLocale(Locale inLocale) {
		super.setLocale(inLocale);
		this.updateResourceBundle(inLocale);
		this.setToolTipText(rBundle.getString("FontUnderLine"));
	}
	
	/**
	 * Shows the underline state of the selected component, or disables the tool when it cannot be
	 * changed.
	 */
	public void selectedAction(ControllerEvent controllerEvent, UIDataview dataview, ToolBar toolbar) 	{
		//If the dataview is incorrect, return here.
		if (dataview == null)
			return;
		// The dataview is remembered even when the event is null.
		m_currentDataview = dataview;
		if (controllerEvent == null)
			return;
		//If the component handle or component is null, return.
		if ((controllerEvent.getComponentHandle() == null) ||
			(m_currentDataview instanceof GraphAttribute && controllerEvent.getComponentHandle().getComponent() == null))
		{
			// A disabled toggle fires no click actions, so setFontUnderline is not reached with
			// the cleared selection.
			m_selectedObject = null;
			m_selectedComponentHandle = null;
			this.setEnabled(false);
			return;
		}
		Object obj = controllerEvent.getComponentHandle().getComponent();
		//If this component is enabled, set the properties according to the object properties.
		if (isEnabled(controllerEvent.getComponentHandle())) {
			m_selectedObject = obj;
			m_selectedComponentHandle = controllerEvent.getComponentHandle();
			this.setEnabled(true);
			// Cleared while the toggle is synced to the model, so actionPerformed ignores any
			// event in that window and the current state is never written back.
			m_enable = false;
			if (getFontUnderline())
				setSelected(true);
			else
				setSelected(false);
			// Border on exactly when underlined, as in actionPerformed.
			this.setBorderPainted(this.isSelected());
			m_enable = true;
		}
		//If the component is not enabled, disable the tool.
		else {
			// Disabled and cleared; the toggle keeps its last selected state.
			this.setEnabled(false);
			m_selectedObject = null;
			m_selectedComponentHandle = null;
		}
		return;
	}
	
	public void actionPerformed(ActionEvent evt) {
		// m_enable is false only while selectedAction syncs the toggle.
		if (evt == null || !m_enable)
			return;
		// Only this toggle's own actions apply; other sources are ignored.
		if (evt.getSource() == this) {
			// The toggle has already flipped when the action fires, so isSelected() is the
			// requested new state.
			this.setFontUnderline(this.isSelected());
			this.setBorderPainted(this.isSelected());
		}
		return;
	}

	/**
	 * With a null locale the bundle is looked up for the default locale.
	 */
	private void updateResourceBundle(Locale locale) {
		if( locale != null ) {
			rBundle = ResourceBundle.getBundle( "oracle.dss.dataView.gui.resource.DataviewGUIBundle", locale );
		} else {
			rBundle = ResourceBundle.getBundle( "oracle.dss.dataView.gui.resource.DataviewGUIBundle" );
		}
	}
	
	public void update() {
	}
	
	public void cleanUp() {
		// Removes both listeners the constructor may have added.
		this.removeActionListener(this);
		this.removeMouseListener(m_mouseListener);
	}
	
	/**
	 * Rollover on uses the plain icon with a highlighted rollover icon; off returns to the
	 * constructor's icon with no rollover images.
	 */
	public void setRolloverIconEnabled(boolean enabled) {
		m_bRolloverIconEnabled = enabled;
		if(enabled) {
			setIcon(makeImage("images/underline.gif"));
			setRolloverIcon(makeImage("images/l_underline.gif"));
			setRolloverSelectedIcon(makeImage("images/l_underline.gif"));
		}
		else 
		{
			setIcon(makeImage("images/underline_18t.gif"));
			setRolloverIcon(null);
			setRolloverSelectedIcon(null);
		}
		// Regenerated from whichever icon was just installed, so the disabled look matches the
		// current icon set.
		setDisabledIcon(new ImageIcon(ImageUtils.createDisabledImage(((ImageIcon)this.getIcon()).getImage())));
	}
	
	public boolean isRolloverIconEnabled() {
		return m_bRolloverIconEnabled;
	}
	
	//The tool is enabled only when this component handle's style can be set.
	private boolean isEnabled(ComponentHandle componentHandle) {
		//For Gridview, if the component handle has viewstyle, return true;
		if (m_currentDataview instanceof GridViewAttribute && ((GridViewAttribute)m_currentDataview).getComponentViewStyle(componentHandle) != null) {
			return true;
		}
		//For Graph, if the component is pageitem, return true.
		else if (m_currentDataview instanceof GraphAttribute && componentHandle instanceof PageItemComponentHandle && 
					((GraphAttribute)m_currentDataview).getComponentViewStyle(componentHandle) != null) {
			return true;
		}
		//For other component, if the component implements FontAttribute, return true;
		else if (componentHandle.getComponent() instanceof FontAttribute) {
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * Requires m_selectedComponentHandle to be set by selectedAction. Dataview title IDs are
	 * treated as titles and the selected object is cast to DataviewTitles; other branches
	 * follow the same order as isEnabled.
	 */
	private boolean getFontUnderline() {
		//For the titles
		if ((m_selectedComponentHandle.getID() == Dataview.DATAVIEW_TITLE)||
			(m_selectedComponentHandle.getID() == Dataview.DATAVIEW_SUBTITLE)||
			(m_selectedComponentHandle.getID() == Dataview.DATAVIEW_FOOTNOTE))
		{
			return isUnderline(((DataviewTitles)m_selectedObject).getFont());
		}
		//For the dataview's component
		else {
			//For the grid view
			if (m_currentDataview instanceof GridViewAttribute &&
					((GridViewAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle) != null) {
				return ((GridViewAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle).isUnderline();
			}
			//For the Graph pageitem
			else if (m_currentDataview instanceof GraphAttribute && m_selectedComponentHandle instanceof PageItemComponentHandle && 
					((GraphAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle) != null) {
				return ((GraphAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle).isUnderline();
			}
			//For objects that implements FontAttribute
			else if (m_selectedObject instanceof FontAttribute) {
				return isUnderline(((FontAttribute)m_selectedObject).getFont());
			}
		}
		// No matching component is reported as not underlined.
		return false;
	}
	
	/**
	 * Reads the old value first and checks components in the same order as getFontUnderline. If no
	 * branch applies it returns without firing; firePropertyChange also stays silent when old and
	 * new are equal.
	 */
	private void setFontUnderline(boolean underline) {
		//Remember the old value for the property change
		boolean b = getFontUnderline();
		//For the titles
		if ((m_selectedComponentHandle.getID() == Dataview.DATAVIEW_TITLE)||
			(m_selectedComponentHandle.getID() == Dataview.DATAVIEW_SUBTITLE)||
			(m_selectedComponentHandle.getID() == Dataview.DATAVIEW_FOOTNOTE))
		{
			((DataviewTitles)m_selectedObject).setFont(underline(((DataviewTitles)m_selectedObject).getFont(), underline));

		}
		//For the dataview's component
		else {
			//For the grid view
			if (m_currentDataview instanceof GridViewAttribute &&
					((GridViewAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle) != null) {
				// The style passed on has only the underline flag set.
				ViewStyle tmp = new ViewStyle();
				tmp.setUnderline(underline);
				((GridViewAttribute)m_currentDataview).applyViewStyle(m_selectedComponentHandle, tmp);
			}
			//For the Graph pageitem
			else if (m_currentDataview instanceof GraphAttribute && m_selectedComponentHandle instanceof PageItemComponentHandle &&
					((GraphAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle) != null) {
				ViewStyle tmp = new ViewStyle();
				tmp.setUnderline(underline);
				((GraphAttribute)m_currentDataview).applyViewStyle(m_selectedComponentHandle, tmp);
			}
			//For objects that implements FontAttribute
			else if (m_selectedObject instanceof FontAttribute) {
				((FontAttribute)m_selectedObject).setFont(underline(((FontAttribute)m_selectedObject).getFont(), underline));
			}
			//Nothing was changed, so no property change is fired
			else {
				return;
			}
		}
		this.firePropertyChange(PROPERTY_FONT_UNDERLINE, b, underline);
		return;
	}
	
	/** Whether the font is underlined. */
	private static boolean isUnderline(Font font) {
		// Only UNDERLINE_ON counts; an absent attribute or any other value reads as false.
		return TextAttribute.UNDERLINE_ON.equals(font.getAttributes().get(TextAttribute.UNDERLINE));
	}

	/** The font with its underline on or off. */
	private static Font underline(Font font, boolean underline) {
		// Round trip: isUnderline(underline(f, true)) is true and isUnderline(underline(f, false))
		// is false.
		Map attributes = new HashMap();
		// Off is given as null, the attribute's default of no underline; other attributes of the
		// font are kept.
		attributes.put(TextAttribute.UNDERLINE, underline ? TextAttribute.UNDERLINE_ON : null);
		return font.deriveFont(attributes);
	}

	private ImageIcon makeImage(String filename) {
		// Image paths are resolved relative to ToolBar.class.
		return new ImageIcon(ImageUtils.getImageResource(ToolBar.class, filename));
	}
	
	//*******************************************************************/
	// Fields
	//*******************************************************************/

	protected Object m_selectedObject = null;
	/**
	 * Null whenever the tool has been disabled for lack of a usable component.
	 */
	protected ComponentHandle m_selectedComponentHandle = null;
	/**
	 * Last non-null dataview given to selectedAction.
	 */
	protected UIDataview m_currentDataview = null;
	private static final Insets insets0 = new Insets(0,0,0,0);
	private ResourceBundle rBundle = null;
	/**
	 * Gates actionPerformed; cleared only while selectedAction syncs the toggle to the model.
	 */
	protected boolean m_enable = true;
	protected boolean m_bRolloverIconEnabled = false;
	/**
	 * Null under the Oracle look and feel, where no hover listener is added.
	 */
	private MouseListener m_mouseListener;
}
