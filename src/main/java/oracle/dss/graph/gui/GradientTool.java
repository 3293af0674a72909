package oracle.dss.graph.gui;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.Image;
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
import oracle.dss.graph.GraphUtils;
import oracle.dss.graph.UIGraph;

 /**
 * <p>This button enables/disables gradient seriesEffect view of Graph. </p>
 * <p>This button has only on-off state. </p>
 * @see UIGraph#getSeriesEffect()
 * @see UIGraph#setSeriesEffect( int )
 * @see UIGraph
 */
public class GradientTool extends JToggleButton implements DataviewToolbarRollover, DataviewTool, ActionListener
{
/**
 * This is PropertyChangeEvent name for the clicked action.
 */
public static final String PROPERTY_GRADIENT_EFFECT = "GradientEffect";

/**
 * Creates a new GradientTool.
 */	
	public GradientTool( )
	{
		// The margin is cleared so the 18-pixel icon fits the fixed 24x24 size used below.
		setMargin(NO_INSETS);
		
		// take care of icons.
		setEnabled( false );
		// The icon must be set first, because the disabled icon is derived from getIcon() cast to
		// ImageIcon.
		setIcon(makeImage("images/s_gradient_18t.gif"));
		
		// disabled look	
		setDisabledIcon( new ImageIcon(ImageUtils.createDisabledImage(((ImageIcon)this.getIcon()).getImage())));
		
		addActionListener( this );
		
		setBorderPainted( false ); 	
		// The tooltip uses the default locale until setLocale is called.
		updateResourceBundle( Locale.getDefault( ));
		setToolTipText( rBundle.getString("ShowGradient") );

		// Only outside OracleLookAndFeel does the tool fix its size and paint the hover border
		// itself. Under that look and feel m_mouseListener stays null.
		if ( !(UIManager.getLookAndFeel() instanceof OracleLookAndFeel ))
		{
			setPreferredSize(new Dimension(24, 24));
			setMinimumSize(getPreferredSize());
			setMaximumSize(getPreferredSize());
			
			m_mouseListener	= new MouseAdapter()
			{
				public void mouseEntered(MouseEvent e)
				{
					// without a rollover icon, show the border on hover;
					// a disabled tool shows it only when selected
					if ( !isRolloverIconEnabled() )
						setBorderPainted( true );
						
					// This runs after the rollover check, so a disabled tool shows the border only
					// when it is selected.
					if ( !isEnabled() )
						setBorderPainted(isSelected());
				}
				public void mouseExited(MouseEvent e)
				{
					// On exit the border goes back to reflecting the selected state.
					if ( !isRolloverIconEnabled() )
						setBorderPainted( isSelected() );
				}
			};
			addMouseListener( m_mouseListener );
		}
	}
	
	/////////// setLocale ////////////////
	/**
	 * The method is used for setting a locale for a tool.
	 * @param locale The language locale that determines the language used for the toolbar.
	 */
	public void setLocale( Locale locale )
	{
		super.setLocale(locale);
		updateResourceBundle(locale);
		this.setToolTipText(rBundle.getString("ShowGradient"));
	}
	
	/////////// selectedAction //////////////////
	/**
	 * This method is used for checking whether the tool should be enabled or disabled.
	 * @param event The controller event.
	 * @param m_currentDataView The dataview to be checked.
	 * @param m_mgr The toolbar on which the tool lives.
	 */
    public void selectedAction(
    ControllerEvent event,
    final UIDataview m_currentDataView, 
    ToolBar m_mgr)
    {
    	// set flag to avoid firing ActionEvent.
    	m_enable = false;
    	
    	// Any dataview that is not a UIGraph disables the tool and drops the stored reference. The
    	// event and toolbar arguments are not read.
    	if(m_currentDataView instanceof UIGraph)
    	{
	        // enable/disable
	        this.setEnabled(!GraphUtils.isGradientDisabled((UIGraph)m_currentDataView));

	        // is in Gradient?
	        final int nSeriesEffect = ((UIGraph)m_currentDataView).getSeriesEffect();
	        // A disabled tool always shows unselected, even when the graph has a nonzero series
	        // effect.
	        if((nSeriesEffect!=0) && this.isEnabled())
	        {
	    	    this.setSelected(true);
	        }
		   	else
		   	{
		   		this.setSelected(false);
		   	}
		  	// change the border
		  	setBorderPainted( isSelected() );

	        // save uidataview object.
	        this.m_currentDataView = m_currentDataView;
        }
        else
        {
            this.m_currentDataView = null;
            this.setEnabled(false);
         }			
	    // This restores action handling after the selection has been synced from the graph.
	    m_enable = true;
    }
    
    
    /////////////// actionPerformed ///////////////////
	/**
	 * This class is required to implement actionPerformed method for ActionListener interface.
	 */
    public void actionPerformed(ActionEvent e)
    {
    	// Events are ignored while selectedAction is syncing state. Otherwise m_currentDataView is
    	// a UIGraph whenever the button is enabled.
    	if (e == null || m_enable == false)
    	{
    			return;
    	}
    	else if (e.getSource() == this)
    	{	
    		// now apply the appropriate seriesEffect
    		if (isSelected() )
    		{
    			((UIGraph)m_currentDataView).setSeriesEffect(2);
    		}
    		else
    		{
    			((UIGraph)	m_currentDataView).setSeriesEffect(0);
    		}
   			// change the border
	  		setBorderPainted( isSelected( ));
	  		
   			// fire property change event
   			firePropertyChange( PROPERTY_GRADIENT_EFFECT, !isSelected( ), isSelected( ) );
    	}
    	else
    	{
    		// this tool is only keeping track of one specific type, so it
    		// should not be trying to operate on some other object
    		return;
    	}		
	}
    
    /////////// update //////////////////////////
	/**
	 * This class is required to implement update method for DataviewTool interface.
	 */
    public void update()
    {
    	if (m_currentDataView == null)
    	{
    		return;
    	    	}
    	}
    
	///////////////////////// makeImage ////////////////////////////////
    /**
     * This method creates an image for a tool of the toolbar.
     * @param imageName the image name of the tool.
     * @return ImageIcon. The image of the tool. 
     */
    private ImageIcon makeImage(String imageName)
	{
    	// Images are resolved against LegendTool.class, not against this class.
    	Image image = ImageUtils.getImageResource(
	    	LegendTool.class, imageName);
    	return new ImageIcon(image);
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
	
	//////////////////// cleanUp ////////////////////
	/**
	 * This method cleans the tool up when it is disposed.
	 */
	public void cleanUp()
	{
		// Under OracleLookAndFeel m_mouseListener is null; removeMouseListener ignores a null
		// listener.
		removeMouseListener( m_mouseListener );
		removeActionListener( this );		
	}
	
	/**
	 * Used to set the rollover icon state
	 */
	public void setRolloverIconEnabled( boolean bRolloverIconEnabled )
	{
		// When true, the hover listener leaves the border alone on enter and exit, except for a
		// disabled tool on enter.
		m_bRolloverIconEnabled = bRolloverIconEnabled;
	}

	
	/**
	 * Returns rollover icon state
	 */
	public boolean isRolloverIconEnabled( )
	{
		return m_bRolloverIconEnabled;	
	}
	
    /////////////// member variables ///////////////
    protected Object m_currentDataView = null;
	private static final Insets NO_INSETS = new Insets( 0, 0, 0, 0 );
    private ResourceBundle rBundle = null;
	private boolean m_enable = true;
	// mouse listener
	private MouseListener		m_mouseListener;

	protected boolean		m_bRolloverIconEnabled = false;

}
