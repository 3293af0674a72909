package oracle.dss.graph.gui;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.Image;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JToggleButton;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.dss.dataView.ControllerEvent;
import oracle.dss.dataView.UIDataview;
import oracle.dss.dataView.gui.DataviewTool;
import oracle.dss.dataView.gui.ToolBar;
import oracle.dss.graph.GraphFont;
import oracle.dss.graph.UIGraphFont;
import oracle.dss.graph.UIGraphFontAttribute;

/**
 * Toolbar toggle that adds or removes underline on the font of the selected graph element. The
 * button starts disabled and is enabled only while a UIGraphFontAttribute is selected.
 */
public class FontUnderLineTool extends JToggleButton implements DataviewTool, ActionListener
{
	public FontUnderLineTool( )
	{
		// The tool listens to its own clicks; actionPerformed ignores any other source.
		addActionListener( this );
		setEnabled( false );
		// this class represents the underline font tool in the graph
		// toolbar.  It follows the DataviewTool interface, which requires
		// update() and selectedAction() methods.
		setIcon(makeImage("images/underline.gif"));
		setRolloverIcon(makeImage("images/l_underline.gif"));
		setRolloverSelectedIcon(makeImage("images/l_underline.gif"));
		setBorder(null); 
	}
	// set locale
	public void setLocale( Locale locale )
	{
		super.setLocale(locale);
		// The bundle must be loaded before the tooltip is read. rBundle stays null until setLocale
		// runs, so the constructor sets no tooltip.
		updateResourceBundle(locale);
		this.setToolTipText(rBundle.getString("FontUnderLine"));
	}
	///////////// selectedAction (DataviewTool interface) ////////////////////
	//
	// define what to do when a particular object in the display is
	// clicked.  If the object is one we care about, ensure that the
	// tool is enabled and selectable.
	// 
	// @param event - the event for the component which was clicked on
    // @param dataview - the dataview which contains the clicked component
    // @param bar - the toolbar on which the tool lives (which this tool
	//		         should ignore)	 
	public void selectedAction( ControllerEvent event, UIDataview dataview,
		ToolBar bar )
	{
		// A null event leaves the enabled state and the current selection as they are.
		if (event == null)
		{
			return;
		}
		else if ((event.getComponentHandle() == null) || 
				(event.getComponentHandle().getComponent() == null))
		{
			m_selectedObject = null; 
			setEnabled( false );
			return;
		}
		else if (event.getComponentHandle().getComponent() == m_selectedObject)
		{
			// this component is already selected, so don't do anything
			return;
		}

		Object component = event.getComponentHandle().getComponent();

		// suppress action handling while the selection state is synchronized
		m_enable = false;
			
		if (component instanceof UIGraphFontAttribute)
		{
			// this is the object we care about, so give the tool
			// something to work on
			m_selectedObject = component;				
			setEnabled( true );

			// if not a font format that's underlined set it unselected
			int fontStyle = ((UIGraphFontAttribute)
				m_selectedObject).getUIGraphFont().
				getGraphFontStyle();
			// Styles 0–3 show the button unselected. Any other value, including one outside 4–7,
			// shows it selected.
			if (fontStyle == 0 || fontStyle == 1 || fontStyle == 2 ||
					fontStyle == 3 )
			{
				setSelected(false);
			}	
			else
			{
				setSelected(true);		
			}			
		}	
		else
		{
			// this isn't a type of object that this tool can modify,
			// so disable the tool and clear the reference
			setEnabled(false);
			m_selectedObject = null;
		}
		// This restores click handling once the selected state matches the font.
		m_enable = true;
	}

	///////////// actionPerformed (ActionListener interface) ////////////////
	// applies or removes the underline on the selected font.
	public void actionPerformed( ActionEvent e )
	{
		// While m_enable is false, events are dropped so that selection syncing cannot change the
		// font.
		if (e == null || m_enable == false)
		{
			return;
		}
		else if (e.getSource() == this)
		{	
			// This relies on m_selectedObject being a UIGraphFontAttribute, which holds only while
			// the button is enabled. The font returned must also be a GraphFont, or the cast
			// throws.
			UIGraphFont uiFont = (GraphFont)((
				UIGraphFontAttribute)m_selectedObject).
					getUIGraphFont();
			// toggle an indication that this font should be underlined
			int fontStyle = uiFont.getGraphFontStyle();
			// isSelected() already holds the toggled state. Each of styles 0–3 maps to the value 4
			// higher, e.g. 2 becomes 6; any other style is left unchanged.
			if (isSelected())
			{	
				if (fontStyle == 0 )
				{	
					uiFont.setGraphFontStyle(4);
				}
				if (fontStyle == 1 )
				{	
					uiFont.setGraphFontStyle(5);
				}
				if (fontStyle == 2 )
				{	
					uiFont.setGraphFontStyle(6);
				}			
				if (fontStyle == 3 )
				{	
					uiFont.setGraphFontStyle(7);
				}
			}
			else
			{
				// This is the inverse of the mapping above, e.g. 7 becomes 3; styles 0–3 are left
				// unchanged.
				if (fontStyle == 4 )
				{	
					uiFont.setGraphFontStyle(0);
				}			
				if (fontStyle == 5 )
				{	
					uiFont.setGraphFontStyle(1);
				}
				if (fontStyle == 6 )
				{	
					uiFont.setGraphFontStyle(2);
				}			
				if (fontStyle == 7 )
				{	
					uiFont.setGraphFontStyle(3);
				}
			}
		}
		else
		{
			// this tool is only keeping track of one specific type, so it
			// should not be trying to operate on some other object
			return;
		}		
	}

	// update resource bundle
	private void updateResourceBundle( Locale locale )
	{
		if (locale != null)
		{	
			rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle",
					locale); 
		}
		else
		{
			rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle"); 
		}
	}

	//////////////////// update (DataviewTool interface) ////////////////////
    // Called when the tool is asked to refresh itself.
	public void update( )
	{
		// our work is handled in selectedAction()
	}
	
	///////////////////////// makeImage ////////////////////////////////
	private ImageIcon makeImage(String imageName)
	{
		// The image is looked up against ToolBar.class rather than this class.
		Image image = ImageUtils.getImageResource(ToolBar.class, imageName);
		return new ImageIcon(image);
	}
	
	//////////////////// cleanUp ////////////////////
	public void cleanUp()
	{
		
	}
	
	/////////////// member variables ///////////////////////////
	Object m_selectedObject = null;
	private static final Insets NO_INSETS = new Insets(0, 0, 0, 0);
	private ResourceBundle rBundle = null;
	private boolean m_enable = true;
}
