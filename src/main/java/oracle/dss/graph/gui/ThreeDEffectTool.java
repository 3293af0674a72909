/*
 * Provides a toolbar toggle button that turns a graph's 3D effect on and off. selectedAction binds
 * the button to the current dataview and mirrors its 3D state. It enables the button only for
 * UIGraph views whose type supports both 3D and flat drawing, and update re-runs that enable check
 * on the bound graph. A click calls set3DEffect on the bound graph and fires a ThreeDEffect
 * property change. The tooltip is read from GraphGUIBundle and refreshed by setLocale, and cleanUp
 * detaches the listeners the constructor added.
 */
package oracle.dss.graph.gui;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JToggleButton;
import javax.swing.UIManager;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.olaf.OracleLookAndFeel;
import oracle.dss.dataView.ControllerEvent;
import oracle.dss.dataView.UIDataview;
import oracle.dss.dataView.gui.DataviewTool;
import oracle.dss.dataView.gui.DataviewToolbarRollover;
import oracle.dss.dataView.gui.ToolBar;
import oracle.dss.graph.Graph;
import oracle.dss.graph.Type;
import oracle.dss.graph.UIGraph;

/**
 * Tool used to set the 3D effect of a graph.
 */
public class ThreeDEffectTool extends JToggleButton implements DataviewToolbarRollover, DataviewTool, ActionListener
{
	/**
	 * Constructs an instance of ThreeDEffectTool.
	 */
	public ThreeDEffectTool()
	{
		super();
		setMargin(insets0);        
		setEnabled(false);

		setIcon(makeImage("images/s_threeD_18t.gif"));
		// The disabled icon is a greyed copy of the enabled icon, so setIcon must run first.
		setDisabledIcon(new ImageIcon(ImageUtils.createDisabledImage(((ImageIcon)getIcon()).getImage())));
		addActionListener(this);
		setBorderPainted(false);
		// The tooltip lookup below reads rBundle, so the bundle must be loaded before it.
		updateResourceBundle(Locale.getDefault());
		this.setToolTipText(rBundle.getString("ShowThreeD"));

		if(!(UIManager.getLookAndFeel() instanceof OracleLookAndFeel))
		{
			//use 24x24 outside the Oracle look and feel
			setPreferredSize(new Dimension(24, 24));
			setMinimumSize(getPreferredSize());  
			setMaximumSize(getPreferredSize());

			// Shows the border on hover to mimic a pressed look, unless a rollover icon gives the
			// hover feedback.
			m_mouseListener = new MouseAdapter()
			{
				public void mouseEntered(MouseEvent e) {
					//show the depression
					if (!isRolloverIconEnabled())
						setBorderPainted(true);
					// For a disabled button this overrides the check above. For example, a
					// disabled, unselected button with rollover off first gets its border painted,
					// then hidden again.
					if (!isEnabled())
						setBorderPainted(isSelected());
				}

				public void mouseExited(MouseEvent e) {
					if (!isRolloverIconEnabled())
						//show the un-depressed state
						setBorderPainted(isSelected());
				}
			};
			this.addMouseListener(m_mouseListener);

		}

	}

	public void setLocale(Locale locale)
	{
		super.setLocale(locale);
		updateResourceBundle(locale);
		this.setToolTipText(rBundle.getString("ShowThreeD"));
	}

	public void selectedAction(ControllerEvent e, UIDataview currentDataView, ToolBar _toolbar)
	{
		// Cleared while the button is synced to the view and set again at the end, so
		// actionPerformed ignores any action event raised in between.
		m_enable = false;
		if (currentDataView instanceof UIGraph)
		{
			this.setSelected(((UIGraph)currentDataView).is3DEffect());
			setBorderPainted(isSelected());
			m_currentDataView = (UIGraph)currentDataView;
			// The converter maps the graph to a Type record, whose supports3D and supportsNon3D
			// flags decide whether toggling makes sense.
			int type = ((UIGraph)m_currentDataView).getGraphTypeConverter().getTypeAndSubtype((UIGraph)m_currentDataView).type;
			Type type2d = ((GraphTypeConverterAdapter)((UIGraph)m_currentDataView).getGraphTypeConverter()).getType(type);
			// graph types 67 and 69 cannot toggle the 3D effect
			if (type2d.supports3D && type2d.supportsNon3D &&
					((UIGraph)m_currentDataView).getGraphType() != Graph.RADAR_LINE &&
					((UIGraph)m_currentDataView).getGraphType() != Graph.RADAR_LINE_2Y)
			{
				this.setEnabled(true);
			}
			else
				this.setEnabled(false);
		}
		else
		{
			m_currentDataView = null;
			this.setEnabled(false);
		}
		m_enable = true;
	}

	public void actionPerformed(ActionEvent a)
	{
		// Returns early for null events and while selectedAction is syncing state.
		if (a == null || !m_enable)
			return;
		Object obj = a.getSource();
		if(obj == this)
		{
			((UIGraph)m_currentDataView).set3DEffect(isSelected());
			setBorderPainted(isSelected());

			// The old value is the negation of the new one, because the click has just flipped the
			// selection.
			firePropertyChange(PROPERTY_THREED_EFFECT, !isSelected(), isSelected());
		}
	}

	public void update()
	{
		// There is nothing to check until selectedAction has bound a graph, and the selection
		// state is left unchanged.
		if (m_currentDataView == null)
			return;
		int type = ((UIGraph)m_currentDataView).getGraphTypeConverter().getTypeAndSubtype((UIGraph)m_currentDataView).type;
		Type type2d = ((GraphTypeConverterAdapter)((UIGraph)m_currentDataView).getGraphTypeConverter()).getType(type);
		if (type2d.supports3D && type2d.supportsNon3D &&
				((UIGraph)m_currentDataView).getGraphType() != Graph.RADAR_LINE &&
				((UIGraph)m_currentDataView).getGraphType() != Graph.RADAR_LINE_2Y)
		{
			this.setEnabled(true);
		}
		else
			this.setEnabled(false);
	}

	private ImageIcon makeImage(String path_name)
	{
		// Images are resolved relative to LegendTool's class, not this one.
		return new ImageIcon(ImageUtils.getImageResource(LegendTool.class, path_name));
	}

	private void updateResourceBundle(Locale locale)
	{
		// A null locale falls back to the JVM default locale.
		if(locale != null)
			rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle", locale);
		else
			rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle");		
	}
    
    public void cleanUp() 
    {
        // Under the Oracle look and feel no mouse listener was created, and removing a null
        // listener has no effect.
        this.removeMouseListener(m_mouseListener);
        this.removeActionListener(this);
    }

    public void setRolloverIconEnabled(boolean bool)
    {
        m_bRolloverIconEnabled = bool;
    }
    public boolean isRolloverIconEnabled()
    {
        return m_bRolloverIconEnabled;
    }
	protected Object m_currentDataView = null;
	protected boolean m_enable = true;

    public static final String PROPERTY_THREED_EFFECT = "ThreeDEffect";
	private static final Insets insets0 = new Insets(0, 0, 0, 0);
	private ResourceBundle rBundle = null;
    private MouseListener m_mouseListener;

	protected boolean m_bRolloverIconEnabled = false;

}
