/*
 * Provides a toolbar toggle button with a drop-down arrow. Pressing it opens a popup of three
 * toggle buttons (number, currency and percent), and the chosen one is applied as a number format
 * to the current grid selection. selectedAction receives selection events from the dataview. It
 * enables the tool only for selections it judges numeric, and it syncs the selected type button
 * and the arrow icon to the format already in place. A type can be picked by clicking
 * (actionPerformed) or by arrow keys and then Enter (internalKeyPressed, then doEnter). Either way
 * setNumberType builds a ViewFormat, applies it to the stored component handle and fires a
 * NumberType property change. m_currentDataview and m_selectedComponentHandle must be set by
 * selectedAction before a pick can take effect, and the popup is created lazily and thrown away by
 * setDropDownVisible(false).
 */
package oracle.dss.gridView.gui;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.accessibility.AccessibleContext;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.olaf.OracleLookAndFeel;
import oracle.bali.ewt.statusBar.StatusBar;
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
import oracle.dss.util.gui.ShortcutIcon;

/**
 * The button itself acts as the drop-down trigger and also listens to its own actions and to those
 * of the three type buttons.
 */
public class NumberTypeTool extends JToggleButton implements DataviewToolbarRollover, DataviewTool, ActionListener
{
  public NumberTypeTool()
  {
    // setLocale does nothing beyond the superclass call while this flag is false, so any call made
    // from the superclass constructor skips the tooltip updates.
    m_bSuperCalled = true;
    setIcon(getArrowIcon(makeImage("images/NumberFormat_18t.gif")));
    // The disabled icon is a grayed copy of the current icon combined with a disabled arrow; the
    // cast works because getArrowIcon returns an ImageIcon subtype.
    setDisabledIcon(new ShortcutIcon(new ImageIcon(ImageUtils.createDisabledImage(((ImageIcon)getIcon()).getImage())), makeImage("images/arrow_disabled.gif")));
    addActionListener(this);

    // Each press flips both the border and the popup, so a second press closes an open popup.
    // Release then sets the selected state to match, so the button looks down exactly while the
    // popup is open.
    addMouseListener(new MouseAdapter()
    {
      public void mousePressed(MouseEvent evt)
      {
        if (isEnabled())
        {
          setBorderPainted(!isBorderPainted());
          setDropDownVisible(!isDropDownVisible());
          requestFocus();
        }
      }
      public void mouseReleased(MouseEvent evt)
      {
        setSelected(isDropDownVisible());
      }
    });

    addKeyListener(new KeyAdapter()
    {
      public void keyPressed(KeyEvent evt)
      {
        internalKeyPressed(evt);
      }
    });

    // The custom model makes the pressed look follow popup visibility instead of key or mouse
    // presses.
    setModel(new Model());

    updateResourceBundle(Locale.getDefault());
    setToolTipText(rBundle.getString("Number"));

    // The tool stays disabled until selectedAction finds a usable selection.
    setEnabled(false);
    setBorderPainted(false);

    m_currency = new JToggleButton(makeImage("images/CurrencyFormat_18t.gif"));
    m_currency.setMargin(insets0);
    m_currency.addActionListener(this);
    m_number = new JToggleButton(makeImage("images/NumberFormat_18t.gif"));
    m_number.setMargin(insets0);
    m_number.addActionListener(this);
    m_percent = new JToggleButton(makeImage("images/PercentFormat_18t.gif"));
    m_percent.setMargin(insets0);
    m_percent.addActionListener(this);

    m_currency.setToolTipText(rBundle.getString("Currency"));
    m_number.setToolTipText(rBundle.getString("Number"));
    m_percent.setToolTipText(rBundle.getString("Percent"));

    // The array index equals the number-type code (0 number, 1 currency, 2 percent); doEnter and
    // the arrow-key cycling both rely on this order.
    typeButtons[0] = m_number;
    typeButtons[1] = m_currency;
    typeButtons[2] = m_percent;

    m_number.setBorderPainted(false);
    m_currency.setBorderPainted(false);
    m_percent.setBorderPainted(false);

    // The group keeps at most one type selected. Until selectedAction selects one, none is
    // selected and the arrow keys change nothing.
    ButtonGroup group = new ButtonGroup();
    group.add(m_number);
    group.add(m_currency);
    group.add(m_percent);

    // Outside the Oracle look and feel, hover feedback is drawn by hand: the border shows on enter
    // and falls back to the selection state on exit, unless rollover icons are enabled. The
    // buttons are also fixed at 24 by 24.
    if (!(UIManager.getLookAndFeel() instanceof OracleLookAndFeel))
    {
      m_mouseListener = new MouseAdapter()
      {
        public void mouseEntered(MouseEvent e)
        {
          if (!isRolloverIconEnabled())
              ((JToggleButton)e.getSource()).setBorderPainted(true);
        }
        public void mouseExited(MouseEvent e)
        {
          if (!isRolloverIconEnabled())
              ((JToggleButton)e.getSource()).setBorderPainted(((JToggleButton)e.getSource()).isSelected());
        }
      };

      m_number.setPreferredSize(new Dimension(24,24));
      m_number.setMinimumSize(m_number.getPreferredSize());
      m_number.setMaximumSize(m_number.getPreferredSize());
      m_number.addMouseListener(m_mouseListener);
      m_currency.setPreferredSize(new Dimension(24,24));
      m_currency.setMinimumSize(m_currency.getPreferredSize());
      m_currency.setMaximumSize(m_currency.getPreferredSize());
      m_currency.addMouseListener(m_mouseListener);
      m_percent.setPreferredSize(new Dimension(24,24));
      m_percent.setMinimumSize(m_percent.getPreferredSize());
      m_percent.setMaximumSize(m_percent.getPreferredSize());
      m_percent.addMouseListener(m_mouseListener);
    }
  }

  /**
   * While the popup is open, Tab is swallowed so focus cannot leave the button; at all other times
   * keys take the normal path.
   */
  public void processKeyEvent(KeyEvent e)
  {
    //steal tab events from button/focus/accelerator framework
    if (e.getKeyCode() == KeyEvent.VK_TAB)
    {
      if (isDropDownVisible())
        e.consume();
      else
        super.processKeyEvent(e);
    }
    else
      super.processKeyEvent(e);
  }

  /**
   * Reloads the bundle and re-labels the three type buttons. The main button's tooltip is only
   * refreshed by the next selectedAction or actionPerformed.
   */
  public void setLocale(java.util.Locale l)
  {
    super.setLocale(l);
    if (!m_bSuperCalled)
      return;

    updateResourceBundle(l);

    m_currency.setToolTipText(rBundle.getString("Currency"));
    m_number.setToolTipText(rBundle.getString("Number"));
    m_percent.setToolTipText(rBundle.getString("Percent"));
  }

  /**
   * A null dataview leaves all state untouched, and a null event records the dataview but changes
   * nothing else. A handle that passes isEnabled is stored and its current number type is shown.
   * For example, a type of 2 selects percent, shows the percent icon with the arrow and sets the
   * tooltip to Percent.
   */
  public void selectedAction(ControllerEvent event, UIDataview dv, ToolBar tb)
  {
    if (dv == null)
      return;

    m_currentDataview = dv;

    // check to see if event is null
    if (event == null)
      return;

    if (event.getComponentHandle() != null)
    {
        Object obj = event.getComponentHandle().getComponent();

        m_enable = false;

        if (isEnabled(event.getComponentHandle()))
        {
          m_selectedObject = obj;
          m_selectedComponentHandle = event.getComponentHandle();
          setEnabled(true);

          // isEnabled returns true only for a GridViewAttribute with a non-null view format, so
          // this call cannot hit a null format or return -1 here. Any value other than 1 or 2
          // falls to plain number.
          int numberType = getNumberType();

          // 1 = currency, 2 = percent, otherwise plain number
          if (numberType == 1)
          {
            m_currency.setSelected(true);
            setIcon(getArrowIcon(m_currency.getIcon()));
            setToolTipText(rBundle.getString("Currency"));

          }
          else if (numberType == 2)
          {
            m_percent.setSelected(true);
            setIcon(getArrowIcon(m_percent.getIcon()));
            setToolTipText(rBundle.getString("Percent"));
          }
          else
          {
            m_number.setSelected(true);
            setIcon(getArrowIcon(m_number.getIcon()));
            setToolTipText(rBundle.getString("Number"));
          }
          // Remembered as the old value for the next property change fired by setNumberType.
          m_numberType = numberType;

          // Only the selected type button keeps a visible border.
          m_currency.setBorderPainted(m_currency.isSelected());
          m_number.setBorderPainted(m_number.isSelected());
          m_percent.setBorderPainted(m_percent.isSelected());

          // The disabled icon is rebuilt from the new icon so the grayed version shows the same
          // type.
          setDisabledIcon(new ShortcutIcon(new ImageIcon(ImageUtils.createDisabledImage(((ImageIcon)getIcon()).getImage())), makeImage("images/arrow_disabled.gif")));
        }
        else
        {
          setEnabled(false);
          m_selectedObject = null;
        }
       m_enable = true;
    }
    else
    {
      // With no handle at all, both the object and the handle are cleared, so a later pick has no
      // target.
      m_selectedObject = null;
      m_selectedComponentHandle = null;
      setEnabled(false);
    }
  }

  /**
   * Called both by the three type buttons and by this button itself. Only the type buttons match a
   * branch and apply a format; each pick updates the format, tooltip and icon, then closes the
   * popup.
   */
  public void actionPerformed(ActionEvent e)
  {
    if (e == null)
        return;

    if (e.getSource() == m_currency)
    {
      setNumberType(1);
      setToolTipText(rBundle.getString("Currency"));
    }
    else if (e.getSource() == m_number)
    {
      setNumberType(0);
      setToolTipText(rBundle.getString("Number"));
    }
    else if (e.getSource() == m_percent)
    {
      setNumberType(2);
      setToolTipText(rBundle.getString("Percent"));
    }

    // The type buttons were built with ImageIcons, so the cast holds for them.
    setIcon(getArrowIcon((ImageIcon)((JToggleButton)e.getSource()).getIcon()));
    setDisabledIcon(new ShortcutIcon(new ImageIcon(ImageUtils.createDisabledImage(((ImageIcon)getIcon()).getImage())), makeImage("images/arrow_disabled.gif")));
    // Closing discards the popup, and clearing selection and border returns the trigger to its
    // idle look.
    setDropDownVisible(false);
    setSelected(false);
    setBorderPainted(false);

    m_currency.setBorderPainted(m_currency.isSelected());
    m_number.setBorderPainted(m_number.isSelected());
    m_percent.setBorderPainted(m_percent.isSelected());
  }

  /**
   * When true, the hover listeners leave the type-button borders alone.
   */
  public void setRolloverIconEnabled(boolean bEnabled)
  {
    m_bRolloverIconEnabled = bEnabled;
  }

  public boolean isRolloverIconEnabled()
  {
    return m_bRolloverIconEnabled;
  }

  public void update()
  {
  }

  /**
   * Loads an image resource relative to this class's package.
   */
  private ImageIcon makeImage(String path)
  {
    return new ImageIcon(ImageUtils.getImageResource(NumberTypeTool.class, path));
  }

  /**
   * A null locale falls back to the bundle for the default locale.
   */
  private void updateResourceBundle(Locale l)
  {
    if (l != null)
        rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle", l);
    else
        rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle");
  }

  /**
   * Also strips the status label from a popup that is still alive; a popup created later gets a
   * fresh label.
   */
  public void cleanUp()
  {
    // remove listeners
    removeMouseListener(m_mouseListener);
    removeActionListener(this);

    if (popup != null)
      popup.cleanUp();
  }

  /**
   * Requires a GridViewAttribute whose view format for the handle is non-null. A UIGridView must
   * also hold numeric unformatted data: a single cell must be a Number, and a range passes if any
   * location is. Row handles sample column 0 and column handles sample row 0. Exceptions, null
   * values and empty ranges all give false. For example, a range whose cells hold "abc", null and
   * 5 passes at the third cell.
   */
  private boolean isEnabled(ComponentHandle componentHandle)
  {
    if (m_currentDataview instanceof GridViewAttribute)
    {
      if (((GridViewAttribute)m_currentDataview).getComponentViewFormat(componentHandle) != null)
      {
        //enable toolbar
        if (m_currentDataview instanceof UIGridView) {
          DataAccess da = ((UIGridView)m_currentDataview).getModel().getDataAccess();
          // A model with no data access cannot be checked, so the tool stays disabled.
          if (da == null)
            return false;

          try
          {
            if (componentHandle instanceof DataComponentHandle)
            {
              DataComponentHandle dch = (DataComponentHandle)componentHandle;
              Object data = da.getValue(dch.getRow(), dch.getColumn(), "dataUnformatted");
              //should handle all number types, including BigDecimal, etc
              if (data instanceof Number)
                return true;
              else
                return false;
            }
            else if (componentHandle instanceof DataRangeComponentHandle)
            {
              DataComponentInfo dci[] = ((DataRangeComponentHandle)componentHandle).getLocationList();
              // Returns at the first numeric location, so one number anywhere in the range is
              // enough.
              for (int i = 0; i < dci.length; i++)
              {
                Object data = da.getValue(dci[i].getRow(), dci[i].getColumn(), "dataUnformatted");
                if (data instanceof Number)
                    return true;
              }
              return false;
            }
            else if (componentHandle instanceof RowComponentHandle)
            {
              // A row is judged only by its value in column 0.
              Object data = da.getValue(((RowComponentHandle)componentHandle).getRow(), 0, "dataUnformatted");
              if (data instanceof Number)
                return true;
              else
                return false;
            }
            else if (componentHandle instanceof RowRangeComponentHandle)
            {
              RowComponentInfo rci[] = ((RowRangeComponentHandle)componentHandle).getLocationList();
              for (int i = 0; i < rci.length; i++)
              {
                Object data = da.getValue(rci[i].getRow(), 0, "dataUnformatted");
                if (data instanceof Number)
                    return true;
              }
              return false;
            }
            else if (componentHandle instanceof ColumnComponentHandle)
            {
              // A column is judged only by its value in row 0.
              Object data = da.getValue(0, ((ColumnComponentHandle)componentHandle).getColumn(), "dataUnformatted");
              if (data instanceof Number)
                return true;
              else
                return false;
            }
            else if (componentHandle instanceof ColumnRangeComponentHandle)
            {
              ColumnComponentInfo cci[] = ((ColumnRangeComponentHandle)componentHandle).getLocationList();
              for (int i = 0; i < cci.length; i++)
              {
                Object data = da.getValue(0, cci[i].getColumn(), "dataUnformatted");
                if (data instanceof Number)
                    return true;
              }
              return false;
            }
            else if ((componentHandle instanceof NonDataComponentHandle) && (componentHandle.getID() == GridView.DATABODY_HIGHLIGHTER))
            {
              return true;
            }
            //Others, currently indeterministic
            return false;

          }
          catch(Exception e)
          {
            // Any failure while reading values disables the tool rather than propagating.
            return false;
          }
        }
        // A dataview that has a format but is not a UIGridView is enabled without any data check.
        return true;
      }
    }
    return false;
  }

  /**
   * Assumes the format for the stored handle is non-null, which isEnabled has checked. Returns -1
   * for dataviews that are not a GridViewAttribute.
   */
  private int getNumberType()
  {
    if (m_currentDataview instanceof GridViewAttribute)
    {
      return ((GridViewAttribute)m_currentDataview).getComponentViewFormat(m_selectedComponentHandle).getNumberType();
    }
    return -1;
  }

  /**
   * Builds a fresh ViewFormat in the dataview's locale. Currency gets 2 decimals, separators and a
   * symbol; number gets 0 decimals and separators; percent gets 0 decimals, separators and scale
   * factor 0; other codes set only the type. The format is applied even when the type is
   * unchanged, but the int property change fires only when old and new differ, so picking currency
   * twice sends one event.
   */
  private void setNumberType(int type)
  {
    if (m_currentDataview instanceof GridViewAttribute)
    {
      ViewFormat df = new ViewFormat();
      df.setNumberType(type);
      df.setLocale(m_currentDataview.getLocale());
      if (type == 1)
      {
        df.setDecimalDigit(2);
        df.setThousandSeparatorUsed(true);
        df.setCurrencySymbolUsed(true);
      }
      else if (type == 0)
      {
        df.setDecimalDigit(0);
        df.setThousandSeparatorUsed(true);
      }
      else if (type == 2)
      {
        df.setDecimalDigit(0);
        df.setThousandSeparatorUsed(true);
        df.setScaleFactor(0);
      }
      ((GridViewAttribute)m_currentDataview).applyViewFormat(m_selectedComponentHandle, df);

      firePropertyChange(PROPERTY_NUMBER_TYPE, m_numberType, type);
      m_numberType = type;
    }
  }

  private boolean isDropDownVisible()
  {
    // No popup object means the drop-down is closed.
    return (popup == null) ? false : popup.isVisible();
  }

  /**
   * Creating the popup moves the shared type buttons into its toolbar and resyncs their borders.
   * Keys typed in the popup go to the same handler as the button's. Opening places the popup just
   * below the button and gives it focus; closing drops it and returns focus to the button.
   */
  private void setDropDownVisible(boolean visible)
  {
    if (popup == null)
    {
      popup = new NumberTypePopup();
      popup.addKeyListener(new KeyAdapter()
      {
        public void keyPressed(KeyEvent evt)
        {
          internalKeyPressed(evt);
        }
      });
      popup.setBackground(getBackground());
    }
    if (visible)
    {
      popup.show(this, 0, getHeight());
      popup.requestFocus();
    }
    else
    {
      popup.setVisible(false);
      popup = null;
      requestFocus();
    }
    repaint();
  }

  private void internalKeyPressed(KeyEvent e)
  {
    // Keys are ignored while the tool is disabled.
    if (!isEnabled())
      return;

    boolean consumed = false;
    switch (e.getKeyCode())
    {
      // Space toggles the popup but is not consumed, unlike the arrow keys and Enter.
      case KeyEvent.VK_SPACE:
        if (isDropDownVisible())
        {
          setDropDownVisible(false);
          setSelected(false);
          repaint();
        }
        else
        {
          setDropDownVisible(true);
          setBorderPainted(true);
        }
        break;
      case KeyEvent.VK_ESCAPE:
        if (isDropDownVisible())
        {
          setDropDownVisible(false);
          setSelected(false);
          repaint();
        }
        break;
      // Moves the selection one step forward, cyclically, and announces it. For example, with
      // percent at index 2 selected, i becomes 3, wraps to 0 and selects number. This only
      // previews a type; nothing is applied until Enter.
      case KeyEvent.VK_DOWN:
      case KeyEvent.VK_RIGHT:
        if (isDropDownVisible())
        {
          for (int i = 0; i < typeButtons.length; i++)
          {
            if (!typeButtons[i].isSelected())
              continue;

            typeButtons[i].setBorderPainted(false);
            typeButtons[i].setSelected(false);
            // The loop index is reused as the new position, and the break stops the loop from
            // visiting the newly selected button again.
            i++;
            if (i == typeButtons.length)
              i = 0;
            typeButtons[i].setBorderPainted(true);
            typeButtons[i].setSelected(true);
            popup.sendAccessibleEvent(((ImageIcon)typeButtons[i].getIcon()).getDescription());
            break;
          }
          consumed = true;
        }
        break;
      case KeyEvent.VK_UP:
      case KeyEvent.VK_LEFT:
        // Mirror of the forward case: from number at index 0, i becomes -1 and wraps to 2,
        // selecting percent.
        if (isDropDownVisible())
        {
          for (int i = 0; i < typeButtons.length; i++)
          {
            if (!typeButtons[i].isSelected())
              continue;

            typeButtons[i].setBorderPainted(false);
            typeButtons[i].setSelected(false);
            i--;
            if (i < 0)
              i = typeButtons.length - 1;
            typeButtons[i].setBorderPainted(true);
            typeButtons[i].setSelected(true);
            popup.sendAccessibleEvent(((ImageIcon)typeButtons[i].getIcon()).getDescription());
            break;
          }
          consumed = true;
        }
        break;
      // Enter applies the previewed type and closes the popup; when it is closed, Enter is left
      // unconsumed.
      case KeyEvent.VK_ENTER:
        if (isDropDownVisible())
        {
          doEnter();
          setDropDownVisible(false);
          setSelected(false);
          repaint();
          consumed = true;
        }
        break;
    }
    if (consumed)
        e.consume();
  }

  /**
   * Applies the type of the selected button, whose index equals its type code, and updates the
   * icon. Nothing happens without a dataview or when no button is selected.
   */
  private void doEnter()
  {
    if (m_currentDataview == null)
        return;

    for (int i = 0; i < typeButtons.length; i++)
    {
      if (typeButtons[i].isSelected())
      {
        if (i == 0)
          setNumberType(0);
        else if (i == 1)
          setNumberType(1);
        else
          setNumberType(2);

        setIcon(getArrowIcon(typeButtons[i].getIcon()));
        setDisabledIcon(new ShortcutIcon(new ImageIcon(ImageUtils.createDisabledImage(((ImageIcon)getIcon()).getImage())), makeImage("images/arrow_disabled.gif")));
        setDropDownVisible(false);
        setBorderPainted(false);
        requestFocus();

        break;
      }
    }
  }

  /**
   * Overlays the drop-down arrow image on the given icon; a null icon gives a null result.
   */
  private ImageIcon getArrowIcon(Icon icon)
  {
    if (icon != null)
      return new ShortcutIcon((ImageIcon)icon, makeImage("images/arrow.gif"));
    else
      return null;
  }

  /**
   * The component of the last usable selection, cleared when a selection is rejected.
   */
  protected Object m_selectedObject = null;
  /**
   * The target handle that setNumberType formats.
   */
  protected ComponentHandle m_selectedComponentHandle = null;
  protected UIDataview m_currentDataview = null;
  private static final Insets insets0 = new Insets(0, 0, 0, 0);

  protected JToggleButton m_currency = null;
  protected JToggleButton m_number = null;
  protected JToggleButton m_percent = null;

  protected boolean m_bRolloverIconEnabled = false;

  private ResourceBundle rBundle = null;
  private boolean m_enable = true;
  private MouseListener m_mouseListener;
  public static final String PROPERTY_NUMBER_TYPE = "NumberType";
  /**
   * Guards setLocale against running before this class's constructor body.
   */
  private boolean m_bSuperCalled = false;


  /**
   * isPressed reports popup visibility, so the arrow stays pressed while the drop-down is open.
   */
  private class Model extends ToggleButtonModel
  {
    public boolean isPressed()
    {
      //super may set button as pressed if user hits enter/space key, but much prefer that DropDown arrow stay pressed
      return isDropDownVisible();
    }
  }

  /**
   * Lays out a vertical toolbar holding the shared type buttons, plus a hidden status bar that
   * exists only to carry accessibility announcements.
   */
  class NumberTypePopup extends JPopupMenu
  {
    public NumberTypePopup()
    {
      setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

      toolbar = new JToolBar();

      for (int i = 0; i < typeButtons.length; i++)
      {
        toolbar.add(typeButtons[i]);
        if (!typeButtons[i].isSelected())
          typeButtons[i].setBorderPainted(false);
        else
          typeButtons[i].setBorderPainted(true);
      }

      _statusBar = new StatusBar();

      // Setting the text fires an accessible-name change with the old and new text, so assistive
      // technology hears each arrow-key move.
      _statusBarLabel = new JLabel() {
          public void setText(String text) {
              String oldText = getText();
              super.setText(text);
              if (accessibleContext != null) {
                  accessibleContext.firePropertyChange(
                      AccessibleContext.ACCESSIBLE_NAME_PROPERTY,
                      oldText, text);
              }
          }
      };
      _statusBar.add(_statusBarLabel);

      // Kept invisible; only its label's name changes matter.
      _statusBar.setVisible(false);

      add(_statusBar);

      toolbar.setOrientation(SwingConstants.VERTICAL);
      toolbar.setBorderPainted(false);

      if (UIManager.getLookAndFeel() instanceof OracleLookAndFeel)
      {
        toolbar.setBorder(null);
      }

      add(toolbar);
    }

    /**
      * Fires an accessible event by changing the text in the hidden status bar.
      * @param desc Description of the action being performed.
      */
    public void sendAccessibleEvent(String desc) {
        if (_statusBarLabel != null) {
            _statusBarLabel.setText(desc);
        }
    }

    /**
     * After this call, sendAccessibleEvent does nothing because the label is null.
     */
    public void cleanUp() {
        _statusBar.remove(_statusBarLabel);
        _statusBarLabel = null;
    }


    /**
     * Repaints the owning button however the popup closes, so its pressed look, derived from popup
     * visibility, updates.
     */
    protected void firePopupMenuWillBecomeInvisible()
    {
      super.firePopupMenuWillBecomeInvisible();
      NumberTypeTool.this.repaint();
    }
    protected void firePopupMenuCanceled()
    {
      super.firePopupMenuCanceled();
      NumberTypeTool.this.repaint();
    }

    private JToolBar toolbar;
    private JLabel _statusBarLabel;
    private StatusBar _statusBar;
  }

  private NumberTypePopup popup;
  /**
   * The last type read or applied; it starts at 0 and is the old value in property changes.
   */
  private int m_numberType;

  /**
   * Shared with every popup instance, which re-adds these same buttons.
   */
  private JToggleButton[] typeButtons = new JToggleButton[3];
}
