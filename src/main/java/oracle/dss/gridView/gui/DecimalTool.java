/*
 * A toolbar with two buttons that add or remove one decimal digit in the view format of the
 * component selected in a dataview. selectedAction records the dataview and the selected component
 * handle, asks isEnabled whether that component has a view format and numeric data, and enables
 * the remove button only when the current digit count is above zero. A button press goes through
 * actionPerformed to addDecimal or delDecimal. These read the current format, apply a new
 * ViewFormat holding the digit count plus or minus one, and fire PROPERTY_DECIMAL_DIGIT.
 * actionPerformed ignores events while m_enable is false, and selectedAction keeps it false while
 * it updates button state.
 */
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
import javax.swing.JButton;
import javax.swing.JToolBar;
import javax.swing.UIManager;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.olaf.OracleLookAndFeel;
import oracle.dss.dataView.ColumnComponentHandle;
import oracle.dss.dataView.ColumnRangeComponentHandle;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.ControllerEvent;
import oracle.dss.dataView.DataComponentHandle;
import oracle.dss.dataView.DataRangeComponentHandle;
import oracle.dss.dataView.GridViewAttribute;
import oracle.dss.dataView.NonDataComponentHandle;
import oracle.dss.dataView.RowComponentHandle;
import oracle.dss.dataView.RowRangeComponentHandle;
import oracle.dss.dataView.UIDataview;
import oracle.dss.dataView.gui.DataviewTool;
import oracle.dss.dataView.gui.DataviewToolbarRollover;
import oracle.dss.dataView.gui.ToolBar;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.gridView.GridView;
import oracle.dss.gridView.UIGridView;
import oracle.dss.util.ColumnComponentInfo;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataComponentInfo;
import oracle.dss.util.RowComponentInfo;

/**

 The DecimalTool class is used to increase or decrease the number of
 decimal places of the selected object.
  This class can be added to a Dataview Toolbar as a GUI element.
 */
public class DecimalTool extends JToolBar implements DataviewToolbarRollover, DataviewTool, ActionListener
{
  //Constants
  /**
	  This constant defines the property for the PropertyChangeEvent event that is sent to
	  PropertyChangeListener when the decimal digits of the component view format are changed by the tool.
  The values for the event being fired are the old and the new
	  number of decimal digits.
	*/
  public static final String PROPERTY_DECIMAL_DIGIT = "DecimalDigit";

	/**
	 * Constructor.
	 */
	public DecimalTool()
	{
		// Set first in the body, after the JToolBar super constructor has run. Any setLocale call
		// made before this point sees false and returns before touching the buttons or the bundle,
		// which are still null then.
		m_bSuperCalled = true;
		// Both buttons start disabled; only selectedAction enables them, once a suitable component
		// is selected. The disabled icon is derived from the normal icon, and the cast holds
		// because makeImage always returns an ImageIcon.
		m_addDecimal = new JButton(makeImage("images/DecimalRight_18t.gif"));
		m_addDecimal.setDisabledIcon(new ImageIcon(ImageUtils.createDisabledImage(((ImageIcon)m_addDecimal.getIcon()).getImage())));
		m_addDecimal.setMargin(insets0);
		m_addDecimal.setEnabled(false);
		m_addDecimal.addActionListener(this);

		m_delDecimal = new JButton(makeImage("images/DecimalLeft_18t.gif"));
		m_delDecimal.setDisabledIcon(new ImageIcon(ImageUtils.createDisabledImage(((ImageIcon)m_delDecimal.getIcon()).getImage())));
		m_delDecimal.setEnabled(false);
		m_delDecimal.setMargin(insets0);
		m_delDecimal.addActionListener(this);
    
    // Tooltips come from the dataview GUI bundle for the default locale; setLocale reloads them
    // for a new locale.
    updateResourceBundle(Locale.getDefault());
    m_addDecimal.setToolTipText(rBundle.getString("AddDecimal"));
    m_delDecimal.setToolTipText(rBundle.getString("DelDecimal"));

		this.add(m_addDecimal);
		this.add(m_delDecimal);

                // The toolbar has no border and both buttons start borderless. Outside the Oracle
                // look and feel, the mouse listener below draws a button border on hover instead.
                setBorder(null);
		m_addDecimal.setBorderPainted(false);
		m_delDecimal.setBorderPainted(false);

                if(!(UIManager.getLookAndFeel() instanceof OracleLookAndFeel))
                {
                  // One listener is shared by both buttons, so e.getSource() tells which button
                  // the pointer is over. When rollover icons are enabled, the icon swap shows the
                  // hover and the border is left alone.
                  m_mouseListener = new MouseAdapter()
                  {
                    public void mouseEntered(MouseEvent e)
                    {
                      if (!isRolloverIconEnabled())
                      {
                        ((JButton)e.getSource()).setBorderPainted(true);
                      }
                      if(!((JButton)e.getSource()).isEnabled())
                      {
                   		  setBorderPainted(((JButton)e.getSource()).isSelected());
                      }
        		    }
                    public void mouseExited(MouseEvent e)
                    {
                      // On exit the border stays painted only if the button reports itself
                      // selected.
                      if (!isRolloverIconEnabled())
                      {
                        ((JButton)e.getSource()).setBorderPainted(((JButton)e.getSource()).isSelected());
                      }
                    }
                  };

                 	// Preferred, minimum and maximum sizes are all 24 by 24, so the toolbar layout
                 	// cannot stretch or shrink the buttons.
                 	m_addDecimal.setPreferredSize(new Dimension(24, 24));
                 	m_addDecimal.setMinimumSize(m_addDecimal.getPreferredSize());
                 	m_addDecimal.setMaximumSize(m_addDecimal.getPreferredSize());
 		            m_addDecimal.addMouseListener(m_mouseListener);

                 	m_delDecimal.setPreferredSize(new Dimension(24, 24));
                 	m_delDecimal.setMinimumSize(m_delDecimal.getPreferredSize());
                 	m_delDecimal.setMaximumSize(m_delDecimal.getPreferredSize());
 		            m_delDecimal.addMouseListener(m_mouseListener);
                }
  }

  public void setLocale(Locale l)
  {
    super.setLocale(l);

    //This should only be called after the constructor.
    if ( !m_bSuperCalled )
    {
      return;
    }
    updateResourceBundle(l);
    m_addDecimal.setToolTipText(rBundle.getString("AddDecimal"));
    m_delDecimal.setToolTipText(rBundle.getString("DelDecimal"));
  }
  /**
   Updates the buttons for the newly selected component of the dataview.
   */
  public void selectedAction(ControllerEvent e, UIDataview dataView, ToolBar toolBar)
  {
    // A null dataview is ignored and the previous one is kept. A non-null dataview is stored even
    // when the event is null, in which case the selection and button states stay unchanged.
    if(dataView == null)
    {
      return;
    }
    else
    {
      m_currentDataview = dataView;
    }

    if (e == null)
   	{
      return;
    }
   	// No component handle means nothing is selected: the selection is cleared and both buttons are
   	// disabled.
   	if(e.getComponentHandle() == null)
    {
      m_selectedObject = null;
      m_selectedComponentHandle = null;
      m_addDecimal.setEnabled(false);
      m_delDecimal.setEnabled(false);
    }
    else
    {
      Object obj = e.getComponentHandle().getComponent();
      // m_enable is cleared while the button states change, so actionPerformed ignores any action
      // event raised meanwhile.
      m_enable = false;
      if (isEnabled(e.getComponentHandle()))
      {
        m_selectedObject = obj;
        m_selectedComponentHandle = e.getComponentHandle();
        m_addDecimal.setEnabled(true);
        m_delDecimal.setEnabled(true);
        m_addDecimal.setEnabled(true);
        // getDecimal reads the digit count for the handle stored just above. Example: with 2
        // digits both buttons are enabled; with 0 digits only the add button is, so the count
        // cannot be lowered below zero from the toolbar.
        if (getDecimal() <= 0)
        {
          m_delDecimal.setEnabled(false);
        }
        else
        {
          m_delDecimal.setEnabled(true);
        }
      }
      else
      {
        // For a component that does not qualify, m_selectedObject is cleared but
        // m_selectedComponentHandle keeps its earlier value.
        m_addDecimal.setEnabled(false);
        m_delDecimal.setEnabled(false);
        m_selectedObject = null;
      }
      m_enable = true;
    }
  }

  /**
   The actionPerformed is the event handler, invoked when the button is pressed.
   */
  public void actionPerformed(ActionEvent e)
  {
    // The single bar is a non-short-circuit or, so both operands are evaluated; a null event or a
    // cleared m_enable stops handling.
    if (e == null | m_enable == false)
    {
      return;
    }
    // The buttons are told apart by comparing the event source with each button reference.
    if (e.getSource() == m_addDecimal)
    {
      addDecimal();
      return;
    }
    if (e.getSource() == m_delDecimal)
    {
      delDecimal();
      return;
    }
  }

  /**
    This accessor method is used to set the rollover icon.
    @see #setRolloverIconEnabled
    @see #isRolloverIconEnabled
  */
  public void setRolloverIconEnabled(boolean enabled)
  {
    // Enabled rollover uses the plain icons plus highlighted rollover icons; disabled rollover
    // restores the 18t icons and removes the rollover icons.
    m_bRolloverIconEnabled = enabled;
    if (enabled)
    {   
    	m_addDecimal.setIcon(makeImage("images/DecimalRight.gif"));
    	m_delDecimal.setIcon(makeImage("images/DecimalLeft.gif"));

    	m_addDecimal.setRolloverIcon(makeImage("images/l_DecimalRight.gif"));
    	m_delDecimal.setRolloverIcon(makeImage("images/l_DecimalLeft.gif"));
    }
    else
    {
    	m_addDecimal.setIcon(makeImage("images/DecimalRight_18t.gif"));
    	m_delDecimal.setIcon(makeImage("images/DecimalLeft_18t.gif"));

      m_addDecimal.setRolloverIcon(null);
    	m_delDecimal.setRolloverIcon(null);
    }

	  // Disabled icons are rebuilt from whichever normal icon was just set, so they always match
	  // the current icon set.
	  m_addDecimal.setDisabledIcon(new ImageIcon(ImageUtils.createDisabledImage(((ImageIcon)m_addDecimal.getIcon()).getImage())));
	  m_delDecimal.setDisabledIcon(new ImageIcon(ImageUtils.createDisabledImage(((ImageIcon)m_delDecimal.getIcon()).getImage())));
  }

  /**
    Returns whether the rollover icon is enabled.
    @see #setRolloverIconEnabled
    @see #isRolloverIconEnabled
  */
  public boolean isRolloverIconEnabled()
  {
    return m_bRolloverIconEnabled;
  }
/**
 * update method. This method is invoked if property of tool should be changed
 * by external.
 */
public void update()
{
}

 /**
 * Creates an icon from an image resource.
 * @param name a file to make icon.
 * @return ImageIcon.
 */
private ImageIcon makeImage(String name)
{
	 // The image path is resolved relative to the DecimalTool class.
	 return(new ImageIcon(ImageUtils.getImageResource( DecimalTool.class, name)));
}

 private void updateResourceBundle(Locale l)
  {
    // A null locale falls back to the bundle lookup for the default locale.
    if (l != null)
    {
      rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle", l);
    }
    else
    {
      rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle");
    }
  }
public void cleanUp()
{
	// Detaches this tool from both buttons. m_mouseListener is null under the Oracle look and
	// feel, and AWT ignores removeMouseListener(null).
	m_delDecimal.removeActionListener(this);
	m_addDecimal.removeActionListener(this);

  m_delDecimal.removeMouseListener(m_mouseListener);                                          
  m_addDecimal.removeMouseListener(m_mouseListener);
}

  /**
  Returns whether the decimal buttons can be used for the given component:
  it must have a view format and, in a grid view, refer to numeric data.
  @return Returns true if the tool applies to the component.
  */
  private boolean isEnabled(ComponentHandle compHandle)
  {
    // Checks run in order: the dataview must implement GridViewAttribute and give a non-null view
    // format for the handle. Dataviews that are not UIGridView accept any formatted component.
    // Grid views also require numeric data.
    boolean returnVal = false;
    if(!( m_currentDataview instanceof GridViewAttribute))
    {
      return false;
    }

    ViewFormat viewFormat =
      ((GridViewAttribute)m_currentDataview).getComponentViewFormat(compHandle);

    if (viewFormat == null)
    {
      return false;
    }

    if (!(m_currentDataview instanceof UIGridView))
    {
      return true;
    }

    // Without a DataAccess from the grid model, the data cannot be probed and the tool stays
    // disabled.
    DataAccess dataAccess = ((UIGridView)m_currentDataview).getModel().getDataAccess();
    if (dataAccess == null)
    {
      return false;
    }
    try
    {
      if(compHandle instanceof DataComponentHandle)
      {
        // A single cell qualifies when its "dataUnformatted" value is a Number, for example a
        // Double; a String or null value does not.
        Object attribute = dataAccess.getValue(((DataComponentHandle)compHandle).getRow(),
          ((DataComponentHandle)compHandle).getColumn(), "dataUnformatted");
        if(attribute instanceof Number)
        {
          returnVal = true;
        }
      }
      else if (compHandle instanceof DataRangeComponentHandle)
      {
        returnVal = false;
        // A range qualifies if any one cell in it is numeric; the loop stops at the first match,
        // and an empty location list gives false.
        DataComponentInfo dataInfo[] = ((DataRangeComponentHandle)compHandle).getLocationList();
        for(int i = 0; i < dataInfo.length; i++)
        {
          Object attribute = dataAccess.getValue(dataInfo[i].getRow(),
            dataInfo[i].getColumn(), "dataUnformatted");
          if(attribute instanceof Number)
          {
            returnVal = true;
            break;
          }
        }
      }
      else if(compHandle instanceof RowComponentHandle)
      {
        // Row handles probe only column 0 of their row; column handles below probe only row 0 of
        // their column.
        Object attribute = dataAccess.getValue(((RowComponentHandle)compHandle).getRow(),
          0, "dataUnformatted");
        if(attribute instanceof Number)
        {
          returnVal = true;
        }
      }
      else if (compHandle instanceof RowRangeComponentHandle)
      {
        returnVal = false;
        RowComponentInfo dataInfo[] = ((RowRangeComponentHandle)compHandle).getLocationList();
        for(int i = 0; i < dataInfo.length; i++)
        {
          Object attribute = dataAccess.getValue(dataInfo[i].getRow(),
            0, "dataUnformatted");
          if(attribute instanceof Number)
          {
            returnVal = true;
            break;
          }
        }
      }
      else if(compHandle instanceof ColumnComponentHandle)
      {
        Object attribute = dataAccess.getValue(0,
          ((ColumnComponentHandle)compHandle).getColumn(), "dataUnformatted");
        if(attribute instanceof Number)
        {
          returnVal = true;
        }
      }
      else if (compHandle instanceof ColumnRangeComponentHandle)
      {
        returnVal = false;
        ColumnComponentInfo dataInfo[] = ((ColumnRangeComponentHandle)compHandle).getLocationList();
        for(int i = 0; i < dataInfo.length; i++)
        {
          Object attribute = dataAccess.getValue(0,
            dataInfo[i].getColumn(), "dataUnformatted");
          if(attribute instanceof Number)
          {
            returnVal = true;
            break;
          }
        }
      }
      else if ((compHandle instanceof NonDataComponentHandle) &&
  	         compHandle.getID() == GridView.DATABODY_HIGHLIGHTER)
      {

  		// The databody highlighter handle is accepted without looking at any data.
  		returnVal = true;
      }

    }
    catch(Exception e)
    {
      // Any exception while reading data disables the tool instead of propagating.
      return false;
    }
    return returnVal;
  }


  /**
   * Returns -1 when the dataview lacks GridViewAttribute; selectedAction calls it only after
   * isEnabled has confirmed GridViewAttribute and a non-null format.
   */
  private int getDecimal()
  {
    if(m_currentDataview instanceof GridViewAttribute)
    {
	    ViewFormat viewFormat =
	      ((GridViewAttribute)m_currentDataview).getComponentViewFormat(m_selectedComponentHandle);
      return viewFormat.getDecimalDigit();
    }
    return -1;
  }

  private void addDecimal()
  {
    if(m_currentDataview instanceof GridViewAttribute)
    {
      // The new format carries only the changed digit count and is applied to the selected handle.
      // Example: 2 digits gives a format with 3.
      ViewFormat viewFormat = new ViewFormat();
	    ViewFormat viewFormatAttribute =
	      ((GridViewAttribute)m_currentDataview).getComponentViewFormat(m_selectedComponentHandle);

      viewFormat.setDecimalDigit(viewFormatAttribute.getDecimalDigit() + 1);
      // After an increase the count is at least 1, so the remove button is enabled again.
      if (!m_delDecimal.isEnabled())
      {
        m_delDecimal.setEnabled(true);
      }

      ((GridViewAttribute)m_currentDataview).applyViewFormat(m_selectedComponentHandle, viewFormat);
    	firePropertyChange(PROPERTY_DECIMAL_DIGIT, viewFormatAttribute.getDecimalDigit()-1, viewFormatAttribute.getDecimalDigit());
    }
  }

  private void delDecimal()
  {
    if(m_currentDataview instanceof GridViewAttribute)
    {
      ViewFormat viewFormat = new ViewFormat();
	    ViewFormat viewFormatAttribute =
	      ((GridViewAttribute)m_currentDataview).getComponentViewFormat(m_selectedComponentHandle);

      // Example: 1 digit becomes 0, and the remove button is disabled so the next press cannot go
      // below zero.
      viewFormat.setDecimalDigit(viewFormatAttribute.getDecimalDigit() - 1);
      if (viewFormat.getDecimalDigit() <= 0)
      {
        m_delDecimal.setEnabled(false);
      }
      ((GridViewAttribute)m_currentDataview).applyViewFormat(m_selectedComponentHandle, viewFormat);
    	firePropertyChange(PROPERTY_DECIMAL_DIGIT, viewFormatAttribute.getDecimalDigit()+1, viewFormatAttribute.getDecimalDigit());
    }
  }

  // Variables declaration
  protected Object m_selectedObject = null;
  /**
   * The handle of the selected component; getDecimal, addDecimal and delDecimal all format this
   * handle.
   */
  protected ComponentHandle m_selectedComponentHandle = null;
  protected UIDataview m_currentDataview = null; // current UIGridView component
  private static final Insets insets0 = new Insets(0, 0, 0, 0);

  protected JButton m_addDecimal = null;
  protected JButton m_delDecimal = null;
  private ResourceBundle rBundle = null;
  /**
   * Cleared by selectedAction while it updates the buttons; actionPerformed does nothing while it
   * is false.
   */
  private boolean m_enable = true;
  protected boolean m_bRolloverIconEnabled = false;
  private MouseListener m_mouseListener;
  /**
   * Stays false until the constructor body starts, which lets setLocale skip its work while the
   * fields are not yet built.
   */
  private boolean m_bSuperCalled = false;
}
