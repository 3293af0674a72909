package oracle.dss.gridView.gui;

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
import oracle.dss.dataView.GridViewAttribute;
import oracle.dss.dataView.UIDataview;
import oracle.dss.dataView.gui.DataviewTool;
import oracle.dss.dataView.gui.DataviewToolbarRollover;
import oracle.dss.dataView.gui.ToolBar;
import oracle.dss.gridView.UIGridView;

/**
 The DataBarTool class controls if the Data Bar style is shown or not in the current CrossTab.
 This class can be added to a Dataview Toolbar as a GUI element.
 */
public class DataBarTool extends JToggleButton implements DataviewToolbarRollover, DataviewTool, ActionListener
{
  //Constants
  /**
   * This constant defines the property for the PropertyChangeEvent event that is sent to
   * PropertyChangeListener when the visible property of the data bar is changed by this tool.
   * The return values for the event being fired are (oldVisible (a boolean object),
   * newVisible (a boolean object).
   */
   public static final String PROPERTY_DATABAR_VISIBLE  = "DataBarVisible";

	/**
	 * Constructor.
	 */
	public DataBarTool()
	{
		// The button stays disabled until selectedAction sees a UIGridView.
		setEnabled(false);
		setIcon(makeImage("images/GridLines_18t.gif"));
		// The disabled image is derived from the current icon, which is an ImageIcon because
		// makeImage builds it.
		setDisabledIcon(new ImageIcon(ImageUtils.createDisabledImage(((ImageIcon)getIcon()).getImage())));
		addActionListener(this);
		setBorderPainted(false);
    updateResourceBundle(Locale.getDefault());
		setToolTipText(rBundle.getString("DataBar"));
		// Under other look and feels the button gets a fixed 24x24 size and draws its own border
		// on hover.
		if(!(UIManager.getLookAndFeel() instanceof OracleLookAndFeel))
    {
	        setPreferredSize(new Dimension(24, 24));
                setMinimumSize(getPreferredSize());
                setMaximumSize(getPreferredSize());
                m_mouseListener = new MouseAdapter()
                {
                  public void mouseEntered(MouseEvent e)
                  {
                    // With no rollover icon, the painted border is the only hover cue.
                    if (!isRolloverIconEnabled())
                    {
                      setBorderPainted(true);
                    }

                    // A disabled button shows a border only while selected, which overrides the
                    // hover border set above.
                    if(!isEnabled())
                    {
                      setBorderPainted(isSelected());
                    }
        		  }
                  public void mouseExited(MouseEvent e)
                  {
                    if (!isRolloverIconEnabled())
                    {
                      // On exit the border stays only to mark the selected state.
                      setBorderPainted(isSelected());
                    }
                  }
                };

               	addMouseListener(m_mouseListener);

    }
  }

  public void setLocale(Locale l)
  {
    super.setLocale(l);
    updateResourceBundle(l);
    setToolTipText(rBundle.getString("DataBar"));
  }
  /**
   Updates the button state for the newly selected dataview; the tool is
   only attached to a UIGridView.
   */
  public void selectedAction(ControllerEvent e, UIDataview dataView, ToolBar toolBar)
  {
    // m_enable is false while the state is synced, so actionPerformed ignores any event raised
    // during this update.
    m_enable = false;

    if(dataView instanceof UIGridView)
    {
        setSelected(((UIGridView)dataView).getDatabody().getViewStyle().isGraphicBarVisible());
        setEnabled(true);
        setBorderPainted(isSelected());
        m_currentDataView = dataView;
    }
    else
    {
      // Other dataviews only drop the target. The button keeps its current enabled and selected
      // state.
      m_currentDataView = null;
    }

    m_enable = true;

  }

  /**
   The actionPerformed is the event handler, invoked when the button is pressed.
   */
  public void actionPerformed(ActionEvent e)
  {
    if (e == null | m_enable == false)
    {
      return;
    }
    if (m_currentDataView instanceof GridViewAttribute)
    {
        ((UIGridView)m_currentDataView).getDatabody().getViewStyle().setGraphicBarVisible(isSelected());
        setBorderPainted(isSelected());
    
    	// The toggle has just flipped, so the old value is the negation of the current state.
    	firePropertyChange(PROPERTY_DATABAR_VISIBLE, !isSelected(), isSelected());
    }
  }

  /**
    Determine whether to show the rollover image or not.
    @see #setRolloverIconEnabled
    @see #isRolloverIconEnabled
  */
  public void setRolloverIconEnabled(boolean enabled)
  {
    m_bRolloverIconEnabled = enabled;
    if (enabled)
    {
        setIcon(makeImage("images/GridLines.gif"));
        setRolloverIcon(makeImage("images/l_GridLines.gif"));
        setRolloverSelectedIcon(makeImage("images/l_GridLines.gif"));
    }
    else
    {
        setIcon(makeImage("images/GridLines_18t.gif"));
        setRolloverIcon(null);
        setRolloverSelectedIcon(null);
    }

  	// The disabled icon is rebuilt from whichever icon is now set, so the two always match.
  	setDisabledIcon(new ImageIcon(ImageUtils.createDisabledImage(((ImageIcon)getIcon()).getImage())));
  }

  /**
    Returns whether the rollover image is shown.
    @see #setRolloverIconEnabled
    @see #isRolloverIconEnabled
  */
  public boolean isRolloverIconEnabled()
  {
    return m_bRolloverIconEnabled;
  }

  public void update()
  {
    // Before any grid view has been selected there is nothing to sync.
    if (m_currentDataView == null)
    {
      return;
    }
    if(m_currentDataView instanceof UIGridView)
    {
        setEnabled(true);
        setSelected(((UIGridView)m_currentDataView).getDatabody().getViewStyle().isGraphicBarVisible());
    }
    else
    {
      setSelected(false);
      setEnabled(false);
    }
  }



 /**
 * Creates an icon from an image resource.
 * @param name a file to make icon.
 * @return ImageIcon.
 */
private ImageIcon makeImage(String name)
{
	 return(new ImageIcon(ImageUtils.getImageResource( DataBarTool.class, name)));
}

 private void updateResourceBundle(Locale l)
  {
    if (l != null)
    {
      // A null locale falls back to the default-locale lookup of the same bundle.
      rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle", l);
    }
    else
    {
      rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle");
    }
  }
public void cleanUp()
{
	removeActionListener(this);
	// m_mouseListener is null under OracleLookAndFeel, and removing a null listener does nothing.
	removeMouseListener(m_mouseListener);
}

  // Variables declaration
  Object m_currentDataView = null; // current UIGridView component
  private static final Insets insets0 = new Insets(0, 0, 0, 0);
  private ResourceBundle rBundle = null;
  private boolean m_enable = true;
  protected boolean m_bRolloverIconEnabled = false;
  private MouseListener m_mouseListener;
}
