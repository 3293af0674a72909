package oracle.bali.ewt.pivot;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.text.MessageFormat;
import java.util.Dictionary;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleAction;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListDataListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.border.GrayPane;
import oracle.bali.ewt.button.DialogButtonBar;
import oracle.bali.ewt.elaf.EWTPageItemUI;
import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.graphics.ColorUtils;
import oracle.bali.ewt.graphics.SpacingIcon;
import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.model.OneDModelEvent;
import oracle.bali.ewt.model.OneDModelListener;
import oracle.bali.ewt.painter.FixedAlignmentPainter;
import oracle.bali.ewt.painter.FixedIconPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.PaintContextProxy;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.TextPainter;
import oracle.bali.ewt.util.ImmInsets;
import oracle.bali.ewt.util.LocaleUtils;
import oracle.bali.ewt.util.MenuUtils;
import oracle.bali.ewt.util.WindowUtils;
import oracle.bali.share.nls.StringUtils;
import oracle.bali.share.util.IntegerUtils;

/**
 * PageItem is an editable label with a drop-down button.
 * The functionality for this component is to select
 * a value from the drop-down list.
 */
public class PageItem extends LWComponent implements Accessible
{
  // The default appearances the look and feel may not give.
  static
  {
    oracle.bali.ewt.plaf.UIUtils.installDefaultAppearances();
  }

  /**
   * Property identifying the index of the selected item
   */
  public static final String PROPERTY_SELECTED_INDEX =
    "selectedIndex";

  /**
   * Key used for painting selected value.
   */
  public static final String KEY_SELECTED_VALUE =
    "pageItem.selectedValue";

  /**
   * Constructor - an empty PageItem without label or model.
   */
  public PageItem()
  {
    this(null);
  }

  /**
   * Constructor - a PageItem without a model.
   * @param label - the label of the value.
   */
  public PageItem(String label)
  {
    this(label, null);
  }

  /**
   * Constructor.
   * @param label - the label of the value.
   * @param model - the model containing the items for the drop down list.
   */
  public PageItem(String label, OneDModel model)
  {
    super();

    // create label and value components
    _labelComponent = new LabelComponent();
    // The label and value components must exist before setModel, setEditable and updateUI below,
    // since those reach into them.
    _valueComponent = new ValueComponent();

    // name the components
    _labelComponent.setName(_LABEL_NAME);
    _valueComponent.setName(_VALUE_NAME);

    // layout the components
    setLayout(new BorderLayout());
    add(BorderLayout.WEST, _labelComponent);
    add(BorderLayout.EAST, _valueComponent);

    // initialize local variables
    int index = -1;
    // The index starts at -1 so that setModel(null) below is a no-op for selection. A non-empty
    // model then moves it to 0 and fires the change.
    _selectedIndex = index;
    _dragEnabled = true;

    // setup the private listeners
    _dsListener = new DSListen();

    // set the label
    setText(label);

    // set up the model
    setModel(model);

    // the default editablity is the same as a valid model
    boolean editable = (model != null);
    // This runs after setModel and overrides the editable flag it set. For a non-null but empty
    // model the flag turns back on, yet isEditable still reports false until the model has items.
    setEditable(editable);

    // update the UI
    updateUI();

    // setup key board actions
    _registerKeyboardActions();
  }

  /**
   * Disposes of this PageItem. Listeners are removed, and all
   * popups are disposed of as well.
   */
  public void dispose()
  {
    // A cleared label component marks this item as already disposed, so a second call does
    // nothing. After dispose the item must not be used again, since many methods reach into the
    // components cleared below.
    if (_labelComponent == null)
      return;

    // remove keyboard actions
    _unregisterKeyboardActions();

    // remove the model
    setModel(null);
    _dsListener = null;

    // remove all of our components
    removeAll();
    _labelComponent = null;
    _valueComponent = null;

    // destroy our popups
    if (_menu != null)
    {
      _menu.removePopupMenuListener(_popupListener);
      _removeActionListeners(_menu, _popupListener);
      _menu.removeAll();
      _menu.setInvoker(null);
    }
    _menu = null;
    _popupListener = null;

    // destroy the dialog
    _cleanupDialog();

    // release our painters and appearances
    _valueAppearance = null;
    _labelAppearance = null;
    _labelPainter = null;
    _valuePainter = null;
 }

  // ----------------------------------------------------------------------
  // Appearance Accessors
  // ----------------------------------------------------------------------

  /**
   * Sets the text of the label.
   */
  public void setText(String label)
  {
    // This is a reference comparison: an equal but distinct string still counts as a change and
    // triggers revalidation.
    if (_label != label)
    {
      String oldAccessibleName = null;
      if (accessibleContext != null)
        oldAccessibleName = accessibleContext.getAccessibleName();
      _label = label;
      AccessibleContext ac = accessibleContext;
      // Names are compared by reference, so a name that is rebuilt but equal still fires the
      // change and the parent selection event.
      if ((ac != null) &&
          (ac.getAccessibleName() != oldAccessibleName))
      {
        ac.firePropertyChange(AccessibleContext.ACCESSIBLE_NAME_PROPERTY,
                              oldAccessibleName, ac.getAccessibleName());
        _fireFakeSelectionEvent(ac);
      }
      // revalidate and repaint ourselves
      revalidate();
      repaint();
    }
  }

  /**
   * Returns the text of the label.
   */
  public String getText()
  {
    return _label;
  }


  /**
   * Sets the model to be used for this PageItem. The OneDModel is
   * used as the drop down values, and to find the string to paint based
   * on the selected index. The first item is selected if the model
   * has any items; otherwise no item is selected.
   * @see OneDModel
   */
  public void setModel(OneDModel model)
  {
    // remove all listeners on the old model
    if (_model != null)
      _model.removeModelListener(_dsListener);

    // set the new model, and add any listeners we need
    _model = model;

    if (_model != null)
      _model.addModelListener(_dsListener);

    // set the selected index based on the items in the model;
    // if there are no items, then be sure to make the PageItem non-editable
    boolean empty = (model == null || model.getItemCount() == 0);
    // Going through setSelectedIndex gives vetoable and property listeners the chance to see the
    // reset to the first item or to -1.
    int index = empty ? -1 : 0;
    setSelectedIndex(index);
    setEditable(!empty);

    // revalidate and repaint ourselves
    revalidate();
    repaint();
  }

  /**
   * Returns the model used by this PageItem.
   */
  public OneDModel getModel()
  {
    return _model;
  }

  /**
   * Returns the label of the selected item, based on
   * getSelectedIndex().
   */
  public final String getSelectedValue()
  {
    int index = getSelectedIndex();
    // -1 means nothing is selected. Any other index assumes a model is set.
    if (index == -1)
      return null;

    Object data = getModel().getData(index);
    return (data == null) ? null : data.toString();
  }

  /**
   * Returns the selected index.
   */
  public int getSelectedIndex()
  {
    return _selectedIndex;
  }

  /**
   * Sets the index of the selected value. Valid values range from 0..(size-1).
   * If a vetoable change listener vetoes the change, the index is left unchanged.
   */
  public void setSelectedIndex(int index)
  {
    // The index is not range-checked here. Callers keep it at -1 (nothing selected) or within
    // 0..count-1, and getSelectedValue passes it straight to the model.
    if (_selectedIndex != index)
    {
      // save old properties for event
      String oldAccessibleName = null;
      if (accessibleContext != null)
        oldAccessibleName = accessibleContext.getAccessibleName();
      Integer oldIndex = IntegerUtils.getInteger(_selectedIndex);
      Integer newIndex = IntegerUtils.getInteger(index);

      // fire vetoable change method
      try
      {
        fireVetoableChange(PROPERTY_SELECTED_INDEX, oldIndex, newIndex);
      }
      catch (PropertyVetoException e)
      {
        // A veto returns before any state changes, so no property, accessible or repaint activity
        // happens.
        return;
      }

      // reset value of selection, and fire property changed event
      _selectedIndex = index;
      // The field is updated before the events are fired, so listeners that call getSelectedIndex
      // see the new value.
      firePropertyChange(PROPERTY_SELECTED_INDEX, oldIndex, newIndex);
      _fireSelectedIndexChanged(oldIndex, newIndex);

      AccessibleContext ac = accessibleContext;
      if ((ac != null) &&
          (ac.getAccessibleName() != oldAccessibleName))
      {
        ac.firePropertyChange(
          AccessibleContext.ACCESSIBLE_NAME_PROPERTY,
          oldAccessibleName, ac.getAccessibleName());
        _fireFakeSelectionEvent(ac);
      }

      // revalidate and repaint ourselves
      revalidate();
      repaint();
    }
  }

  /**
   * Sets whether the dropdown menu/dialog is visible. The menu/dialog
   * is popped up on left button press. Clients may call this method directly
   * to change the visible state.
   */
  public void setDropDownVisible(boolean flag)
  {
    // A request to show the drop-down does nothing when the item is not editable, that is, when it
    // has no model items or the flag is off. Hiding closes both the menu and the dialog.
    if (isDropDownVisible() != flag)
    {
      if (flag)
      {
        if (isEditable())
        {
          // set up model contents
          OneDModel ds = getModel();
          // ds cannot be null here, because isEditable requires a non-zero item count.
          int count = ds.getItemCount();

          // create an empty menu item to get size
          JMenuItem menuItem = new JMenuItem(" ");

          // determine if the popupmenu can fit within the window bounds;
          // if not, then use the dropdown dialog
          Dimension boundingSize = MenuUtils.getBoundingSize(this);
          Point p = getLocationOnScreen();
          p.y += getHeight();

          // if the menu will not fit, then use a dialog
          if ((p.y + menuItem.getPreferredSize().height * count) > (boundingSize.height))
          {
            // we cannot seem to use menu; use a dialog instead
            setSelected(false);
            // Because the dialog is modal, this call returns only after the dialog closes. The
            // selected highlight is cleared while the dialog is up and restored afterwards,
            // whether or not this component still has focus.
            setSelectDialogVisible(true);
            setSelected(true);
          }
          else
          {
            // get the right representations of the selected component
            EWTPageItemUI ui = getEWTPageItemUI();
            int x = _valueComponent.getX();
            PaintContext context = getPaintContext();
            JPopupMenu menu = _getMenu();

            // copy over the values to the popup
            _removeActionListeners(menu, _popupListener);
            menu.removeAll();

            // find a basic spacing icon for the unselected positions
            Icon visibleIcon = ui.getSelectedIcon(this);
            Icon spacingIcon = (visibleIcon == null) ? null :
              new SpacingIcon(visibleIcon.getIconWidth(), visibleIcon.getIconHeight());

            // add all the menu items to the menu
            int index = getSelectedIndex();
            for (int i = 0; i < count; i++)
            {
              Icon icon;
              if (i == index)
                icon = visibleIcon;
              else
                icon = spacingIcon;

              Object data = ds.getData(i);
              String string;
              if (data == null)
                string = null;
              else
                string = data.toString();

              menuItem = new JMenuItem(string, icon);
              menuItem.setSelected(i == index);
              // The row index travels as the action command. PopupListen parses it back into the
              // index to select, so the command must stay a plain integer.
              menuItem.setActionCommand(IntegerUtils.getString(i));
              menuItem.addActionListener(_popupListener);
              menuItem.setBackground(_dropDownBackground);
              menu.add(menuItem);
            }

            // determine if the popupmenu can fit within the window bounds;
            // if not, then use the dropdown dialog
            if (MenuUtils.willPopupFit(menu, this))
            {
              MenuUtils.showPopupMenu(menu, this, x, getHeight());
            }
            else
            {
              // we cannot seem to use menu; use a dialog instead
              setSelected(false);
              // Same modal round trip as the dialog branch above. The highlight is off while the
              // dialog shows and back on once it closes.
              setSelectDialogVisible(true);
              setSelected(true);
            }
          }
        }
      }
      else
      {
        _getMenu().setVisible(false);
        setSelectDialogVisible(false);
      }
    }
  }

  /**
   * Returns whether the drop down value list is visible or not.
   */
  public boolean isDropDownVisible()
  {
    // this is 'selected' if either the dialog or the menu
    // is visible
    return (_getMenu().isVisible() || isSelectDialogVisible());
  }

  // ----------------------------------------------------------------------
  // Behavioral Accessors
  // ----------------------------------------------------------------------

  /**
   * Sets whether the PageItem is editable - that
   * is, to the user whether it displays the drop down selection.
   */
  public void setEditable(boolean flag)
  {
    if (_editable != flag)
    {
      _editable = flag;

      // the drop down icon depends on whether the PageItem
      // can be edited or not
      _valueComponent.setDropDownIconVisible(_editable);

      // revalidate and repaint ourselves
      revalidate();
      repaint();
    }
  }

  /**
   * Returns whether the PageItem can be edited by the user.
   */
  public boolean isEditable()
  {
    // not editable if there is nothing to edit...
    return (_editable && (_getItemCount() != 0));
  }

  /**
   * Returns whether this PageItem can be dragged.
   *
   * @see #setDragEnabled
   */
  public boolean isDragEnabled()
  {
    // Dragging is blocked while the menu or dialog is open.
    return (isEnabled() && _dragEnabled && !isDropDownVisible());
  }

  /**
   * Sets whether this PageItem can support dragging and swapping with
   * another PageItem in the same container.
   *
   * @see #isDragEnabled
   */
  public void setDragEnabled(boolean flag)
  {
    // show the grippy only when dragging is enabled
    _labelComponent.setGrippyVisible(flag);

    // save the enable state
    _dragEnabled = flag;
  }


  // ----------------------------------------------------------------------
  // Appearance Accessors
  // ----------------------------------------------------------------------

  /**
   * Sets the appearance used to paint this PageItem. The
   * appearance may be <code>null</code>. A copy of the appearance
   * is stored.
   */
  public void setAppearance(Appearance appearance)
  {
    // save a copy of the appearance
    if (appearance == null)
    {
      _labelAppearance = null;
    }
    else
    {
      _labelAppearance = appearance.copy();
    }

    // revalidate and repaint ourselves
    revalidate();
    repaint();
  }

  /**
   * Returns a copy of the appearance used to paint this PageItem.
   */
  public Appearance getAppearance()
  {
    return _getAppearance().copy();
  }


  /**
   * Sets the appearance used to paint the selected value.
   * If the appearance is <code>null</code>, then the appearance
   * for the PageItem is used. A copy of the appearance is stored.
   */
  public void setSelectedValueAppearance(Appearance appearance)
  {
    // save a copy of the appearance
    if (appearance == null)
    {
      _valueAppearance = null;
    }
    else
    {
      _valueAppearance = appearance.copy();
    }

    // revalidate and repaint ourselves
    revalidate();
    repaint();
  }

  /**
   * Returns a copy of the appearance used to paint the selected value
   * for this PageItem.
   */
  public Appearance getSelectedValueAppearance()
  {
    return _getSelectedValueAppearance().copy();
  }


  // ----------------------------------------------------------------------
  // Painter Accessors
  // ----------------------------------------------------------------------

  /**
   * Sets the {@link Painter painter} for the Label.
   */
  public void setPainter(Painter painter)
  {
    if (_labelPainter != painter)
    {
      // save the painter
      _labelPainter = painter;

      // revalidate and repaint ourselves
      revalidate();
      repaint();
    }
  }

  /**
   * Returns the {@link Painter painter} for the label.
   */
  public Painter getPainter()
  {
    if (_labelPainter == null){
      _labelPainter = new TextPainter();
    }
    return _labelPainter;
  }

  /**
   * Sets the {@link Painter painter} for the selected value.
   */
  public void setSelectedValuePainter(Painter painter)
  {
    if (_valuePainter != painter)
    {
      // save the painter
      _valuePainter = painter;
  
      // revalidate and repaint ourselves
      revalidate();
      repaint();
    }
  }

  /**
   * Returns the
   * {@link Painter painter} for the selected value.
   */
  public Painter getSelectedValuePainter()
  {
    if (_valuePainter == null)
      _valuePainter = new TextPainter(KEY_SELECTED_VALUE);

    return _valuePainter;
  }

  // ----------------------------------------------------------------------
  // Other Accessors
  // ----------------------------------------------------------------------

  /**
   * Sets whether the PageItem is drawn raised.
   * <p>
   * Default is true.
   */
  public void setDrawRaised(boolean flag)
  {
    if (_drawRaised != flag)
    {
      _drawRaised = flag;

      // repaint ourselves
      repaint();
    }
  }

  /**
   * Returns whether the PageItem is drawn raised or not.
   */
  public boolean isDrawRaised()
  {
    return _drawRaised;
  }

  /**
   * Returns <code>true</code> if this PageItem can be traversed
   * using Tab or Shift-Tab. This method always returns <code>true</code>
   * for the PageItem class.
   */
  public boolean isFocusTraversable()
  {
    return true;
  }

  /**
   * Returns a string that specifies the name of the {@link
   * oracle.bali.ewt.elaf.EWTComponentUI} class that will be used to tell the
   * UI Manager the EWT PageItem UI class.
   */
  public String getUIClassID()
  {
    return ("EWTPageItemUI");
  }

  /**
   * Returns the object associated with the specified key
   * (in this case, the selected value). Components that
   * use the {@link oracle.bali.ewt.painter.Painter Painter}
   * architecture may use this to make decisions
   * on how to paint themselves at a finer granularity.
   * @see oracle.bali.ewt.painter.PaintContext#getPaintData
   */
  public Object getPaintData(Object key)
  {
    Object data = null;

    // find the selected string
    if (KEY_SELECTED_VALUE.equals(key))
    {
      data = getSelectedValue();
    }
    else if (PaintContext.LABEL_KEY.equals(key))
    {
      data = _label;
    }
    else if ("PageItem.drawRaised".equals(key))
    {
      data = (isDrawRaised()) ? Boolean.TRUE : Boolean.FALSE;
    }
    
    // default data if no key match
    return (data != null) ? data : super.getPaintData(key);
  }

  // ----------------------------------------------------------------------
  // Printable Listeners
  // ----------------------------------------------------------------------

  /**
   * Paints the PageItem with the exception of the drop down arrow, in the
   * Graphics object.  The format of the output is specified by the
   * Dictionary object.
   *
   * @see oracle.bali.ewt.graphics.Printable#printPage
   */
  public void printPage(PaintContext context, Dictionary printProperties, Graphics g)
  {
    // suspend repaints while the state is changed
    freezeRepaints();
    try
    {
      // clear the properties that we don't show when printing
      boolean oldVisible = _editable;
      boolean oldSelected = isSelected();
      boolean oldGrippy = _labelComponent.isGrippyVisible();

      _valueComponent.setDropDownIconVisible(false);
      setSelected(false);
      _labelComponent.setGrippyVisible(false);

      if (context == null)
      {
        context = getPrintPaintContext(g);
      }

      super.printPage(context, printProperties, g);

      // reset the normal state
      _valueComponent.setDropDownIconVisible(oldVisible);
      setSelected(oldSelected);
      _labelComponent.setGrippyVisible(oldGrippy);
    }
    finally
    {
      unfreezeRepaints();
    }
  }

  /**
   * Provides the size needed to print the PageItem
   * to the specified PrintContext with the specified Dictionary,
   * if any.
   *
   * @see oracle.bali.ewt.graphics.Printable#getDocumentSize
   */
  public Dimension getDocumentSize(PaintContext context, Dictionary printProperties)
  {
    // temporarily clear the drop down icon visible field
    freezeRepaints();
    Dimension d = super.getDocumentSize(context, printProperties);
    try
    {
      boolean oldVisible = _editable;
      _valueComponent.setDropDownIconVisible(false);
      // The preferred size measured with the icon hidden replaces the size from super.
      d = getPreferredSize();
      _valueComponent.setDropDownIconVisible(oldVisible);
    }
    finally
    {
      unfreezeRepaints();
    }

    return d;
  }

  // ---------------------------------------------------------------------------
  // Accessibility methods
  // ---------------------------------------------------------------------------

  /**
   * Gets the <code>AccessibleContext</code> associated with this 
   * component.
   * <P>
   * For PageItem components, the <code>AccessibleContext</code> takes
   * the form of a {@link oracle.bali.ewt.pivot.PageItem.AccessiblePageItem} object.
   */
  public AccessibleContext getAccessibleContext()
  {
    // create an instance of the AccessiblePageItem class as the AccessibleContext.
    if (accessibleContext == null)
      accessibleContext = new AccessiblePageItem();
    return accessibleContext;
  }

  /**
   * Called by the UIManager to update UI on a look changed.
   * Retrieves the UI from the UIManager, then sets it in this
   * component.
   */
  public void updateUI()
  {
    // The UI must be installed before the icon update, which asks the UI for the drop-down icon.
    if (UIManager.get(getUIClassID()) == null)
      UIManager.put(getUIClassID(), "oracle.bali.ewt.elaf.basic.BasicEWTPageItemUI");
    setUI((EWTPageItemUI) UIManager.getUI(this));

    // update the default icon for the selected value component
    _valueComponent.updateIcon();

    // Update the appropriate drop down color
    _dropDownBackground = UIManager.getColor("PivotPopupMenu.background");
    if (_menu != null)
      _menu.setBackground(_dropDownBackground);
  }

  /**
   * Frees the select dialog.  dispose() is not called here,
   * since the component may be added again later.
   */
  public void removeNotify()
  {
    super.removeNotify();

    // free any heavyweight stuff
    _cleanupDialog();
  }

  // ---------------------------------------------------------------------------
  // Implementation methods
  // ---------------------------------------------------------------------------

  /**
   * Sets the PageItem to be enabled or disabled.
   * @param enable the state of the PageItem
   */
  public void setEnabled(boolean enable)
  {
    super.setEnabled(enable);
    _labelComponent.setEnabled(enable);
    _valueComponent.setEnabled(enable);
  }


  /**
   * Returns the string to display in the select dialog for this PageItem.
   * This default implementation returns the text returned by getText().
   */
  protected String getDialogText()
  {
    // by default, get the string from the component
    return getText();
  }

  /**
   * Sets whether the select dialog is visible.
   * @param flag the boolean value for the visibility
   */
  protected void setSelectDialogVisible(boolean flag)
  {
    if (isSelectDialogVisible() != flag)
    {
      if (flag)
      {
        if (_dialog == null)
          _createDialog();

        // set up label and title strings
        String text = _getTranslatedString(_SELECT_LABEL_KEY);
        // The translated pattern gets the dialog text as argument 0. The mnemonic marker is read
        // from the formatted text and then stripped from what is displayed.
        MessageFormat form = new MessageFormat(text);
        Object[] args = { getDialogText() };
        text = form.format(args);

        _dialogLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));
        _dialogLabel.setText(StringUtils.stripMnemonic(text));

        // determine the list and selection
        int index = getSelectedIndex();
        OneDModel model = getModel();
        _dialogList.setModel(new OneDModelAdapter(model));
        // One visible row per item lets pack size the list to show every row. The size limit below
        // then trims it.
        _dialogList.setVisibleRowCount(model.getItemCount());

        // pack the dialog to determine its size, shrink to fit on the screen
        boolean sizeExceeds = false;
        // Sizing has four steps. First pack to the natural size. If it exceeds the maximum dialog
        // size, force the matching scroll bar on and pack again so the bar's space is counted.
        // Then put the policies back to as-needed and clamp the size to the maximum.
        _dialog.pack();
        int width = _dialog.getWidth();
        int height = _dialog.getHeight();

        // determine if the dimensions exceed
        if (width > WindowUtils.DIALOG_MAXIMUM_WIDTH)
        {
          _scrollPane.setHorizontalScrollBarPolicy(
             JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
          sizeExceeds = true;
        }
        if (height > WindowUtils.DIALOG_MAXIMUM_HEIGHT)
        {
          _scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
          sizeExceeds = true;
        }

        if (sizeExceeds)
        {
          // if the new size does not fit (and we have changed any of the
          // scroll bars) reset the size
          _dialog.pack();

          // if the height/width still exceed the space available,
          // then limit the size
          width = _dialog.getWidth();
          height = _dialog.getHeight();
          _scrollPane.setVerticalScrollBarPolicy
            (JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
          _scrollPane.setHorizontalScrollBarPolicy
            (JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

          if (width > WindowUtils.DIALOG_MAXIMUM_WIDTH)
            width = WindowUtils.DIALOG_MAXIMUM_WIDTH;

          if (height > WindowUtils.DIALOG_MAXIMUM_HEIGHT)
            height = WindowUtils.DIALOG_MAXIMUM_HEIGHT;

          _dialog.setSize(width, height);
        }

        _dialogList.setSelectedIndex(index);

        // if there is a selected index, then scroll to make it visible
        if (index != -1)
          _dialogList.ensureIndexIsVisible(index);

        // set the focus to the list
        _dialogList.requestFocus();

        // set the location of the window
        _setWindowLocation(_dialog, this);
      }

      // the initial layout defines the minimum size of the dialog
      if (flag)
      {
        // The size after packing and clamping becomes the floor enforced by componentResized. -1
        // turns that floor off while the dialog is hidden.
        _minWidth = _dialog.getWidth();
        _minHeight = _dialog.getHeight();
      }
      else
      {
        _minWidth = -1;
        _minHeight = -1;
      }

      // The dialog is created modal, so when flag is true this call blocks until the dialog is
      // hidden again. _minWidth and _minHeight must therefore be set above, before this call, or
      // componentResized would never see them while the dialog is open. Closing goes through
      // setSelectDialogVisible(false) from DialogListen, which hides the dialog and lets this call
      // return.
      if (_dialog != null)
        _dialog.setVisible(flag);
    }
  }

  /**
   * Positions the window below or above the item if it fits on the
   * screen; otherwise centers it.
   */
  private static void _setWindowLocation(Window w, PageItem item)
  {
    // get the item and dialog sizes and positions
    Point p = item.getLocationOnScreen();
    // Example: screen 1024x768, item at (900,700) sized 100x20, window 300x200. Below fails
    // (700+20+200 > 768). Above fits (700-200 = 500). Left alignment fails (900+300 > 1024), so
    // the window is right-aligned at (700,500).
    Dimension itemSize = item.getSize();
    Dimension windowSize = w.getSize();

    // determine the screen size
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

    // if the window can go below the item, then do so
    if (((p.y + itemSize.height + windowSize.height) <= screenSize.height))
    {
      // first, try to align with the left edge of the item
      if ((p.x + windowSize.width) <= screenSize.width)
      {
        w.setLocation(p.x, p.y + itemSize.height);
        return;
      }

      // second, try to align with the right edge of the item
      if ((p.x + itemSize.width - windowSize.width) >= 0)
      {
        w.setLocation(p.x + itemSize.width - windowSize.width, p.y + itemSize.height);
        return;
      }
    }
    else if ((p.y - windowSize.height) >= 0)
    {
      // the item will not fit below the current position, so put
      // the dialog above the item

      // first, try to align with the left edge of the item
      if ((p.x + windowSize.width) <= screenSize.width)
      {
        w.setLocation(p.x, p.y - windowSize.height);
        return;
      }

      // second, try to align with the right edge of the item
      if ((p.x + itemSize.width - windowSize.width) >= 0)
      {
        w.setLocation(p.x + itemSize.width - windowSize.width, p.y - windowSize.height);
        return;
      }
    }

    // by default, center the window on the screen
    WindowUtils.centerWindow(w);
  }

  /**
   * Returns whether the select dialog is visible for the PageItem.
   */
  protected boolean isSelectDialogVisible()
  {
    return (_dialog == null) ? false : _dialog.isVisible();
  }

  /**
   * Creates the select dialog with a Frame owner.
   */
  protected JDialog createDialog(Frame owner, String title, boolean modal)
  {
    return new JDialog(owner, title, modal);
  }

  /**
   * Creates the select dialog with a Dialog owner.
   */
  protected JDialog createDialog(Dialog owner, String title, boolean modal)
  {
    return new JDialog(owner, title, modal);
  }


  /**
   * Sets whether the PageItem is drawn as selected or not.
   */
  void setSelected(boolean flag)
  {
    if (isSelected() != flag)
    {
      // save the new value
      _selected = flag;

      // repaint
      paintImmediateInterior();
    }
  }

  /**
   * Returns whether the PageItem is drawn as selected or not.
   */
  boolean isSelected()
  {
    return _selected;
  }

  /**
   * Sets whether the PageItem is being dragged or not.
   */
  void setDragging(boolean flag)
  {
    if (isDragging() != flag)
    {
      // save the new value
      _dragging = flag;

      // repaint
      paintImmediateInterior();
    }
  }

  /**
   * Returns whether the PageItem is being dragged or not.
   */
  boolean isDragging()
  {
    return _dragging;
  }

  /**
   * Sets whether the PageItem is being swapped or not.
   */
  void setSwapping(boolean flag)
  {
    if (isSwapping() != flag)
    {
      // save the value
      _swapping = flag;

      // repaint
      paintImmediateInterior();
    }
  }

  /**
   * Returns whether the PageItem is being swapped or not.
   */
  boolean isSwapping()
  {
    return _swapping;
  }

  /**
   * Returns an Image used as the Drag Image for a reorder operation.
   * @return the drag image, <code>null</code> if it cannot be created.
   */
  Image getDragImage()
  {
    // get the painter for the visible grippy
    EWTPageItemUI ui = getEWTPageItemUI();
    Painter p = ui.getGrippyPainter(this);
    PaintContext context = getPaintContext();

    // get the drag image size
    int width = getWidth();
    int height = getHeight();
    Dimension grippySize = p.getSize(context, width, height);

    // The image is only as wide as the grippy plus 5 pixels, but as tall as the whole item.
    width = grippySize.width + 5;
    // create an empty image to work with
    Image i = createImage(width, height);
    if (i != null)
    {
      // set up a bounds for the added border
      int x = 0;
      int y = 0;

      // clear the image
      Graphics g = i.getGraphics();
      g.setColor(_getAppearance().getBackground());
      g.fillRect(x, y, width, height);

      Border b = getBorder();
      if (b != null)
      {
        Insets insets;
        // The border is painted across the whole image first, then the grippy is painted inside
        // the border insets.
        b.paintBorder(this, g, x, y, width, height);
        insets = b.getBorderInsets(this);
        if (insets != null)
        {
          x += insets.left;
          y += insets.top;
          width -= (insets.left + insets.right);
          height -= (insets.top + insets.bottom);
        }
      }

      // paint the grippy
      p.paint(context, g, x, y, width, height);
    }

    return i;
  }

  // ---------------------------------------------------------------------------
  // Private Methods
  // ---------------------------------------------------------------------------

  /*
   * Removes the specified action listener from all items of the menu.
   */
  private static void _removeActionListeners(JPopupMenu menu, ActionListener listener)
  {
    for (int i = 0; i < menu.getComponentCount(); i++)
    {
      Component c = menu.getComponent(i);
      if (c instanceof JMenuItem)
        ((JMenuItem) c).removeActionListener(listener);
    }
  }

  /**
   * Create the value selection dialog.
   */
  private void _createDialog()
  {
    // create the listener
    _dialogListener = new DialogListen();

    // create the dialog, based on the appropriate owner window
    Window w = WindowUtils.getWindow(this);
    String title = _getTranslatedString(_TITLE_KEY);

    // caution - we may not get a window
    JDialog d = null;
    if (w instanceof Frame)
    {
      d = createDialog((Frame)w, title, true);
    }
    else if (w instanceof Dialog)
    {
      d = createDialog((Dialog)w, title, true);
    }
    else
    {
      // The first attempt to open the dialog fails this way if the item is not inside a Frame or
      // Dialog, for example before it has been added to a window.
      throw new IllegalStateException("PageItem must be in a Frame or Dialog");
    }

    d.addComponentListener(_dialogListener);

    d.addWindowListener(_dialogListener);

    d.setBackground(UIManager.getColor("EWTDialog.background"));
    d.getContentPane().setBackground(UIManager.getColor("EWTDialog.background"));

    DialogButtonBar buttonBar = new DialogButtonBar();

    String text = _getTranslatedString(_OK_KEY);
    JButton ok = new JButton(StringUtils.stripMnemonic(text));
    ok.setDefaultCapable(true);

    ok.setMnemonic(StringUtils.getMnemonicKeyCode(text));
    ok.setActionCommand(_OK_KEY);
    ok.addActionListener(_dialogListener);
    ok.setName(_OK_NAME);
    buttonBar.add(ok, DialogButtonBar.CONSTRAINT_YES);

    _ok = ok;

    text = _getTranslatedString(_CANCEL_KEY);
    JButton cancel = new JButton(StringUtils.stripMnemonic(text));
    cancel.setMnemonic(StringUtils.getMnemonicKeyCode(text));
    cancel.setActionCommand(_CANCEL_KEY);
    cancel.addActionListener(_dialogListener);
    cancel.setName(_CANCEL_NAME);

    // add escape
    _cancel = cancel;
    KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
    // Escape is bound WHEN_IN_FOCUSED_WINDOW so it cancels from anywhere in the dialog. It sends
    // the CANCEL command to DialogListen, which only hides the dialog.
    cancel.registerKeyboardAction(_dialogListener, _CANCEL_KEY, stroke,
                                  JComponent.WHEN_IN_FOCUSED_WINDOW);
    buttonBar.add(cancel, DialogButtonBar.CONSTRAINT_CANCEL);

    _dialogList = new JList();
    _dialogList.setName(_LIST_NAME);
    // add a mouse listener on the JList
    _dialogList.addMouseListener(_dialogListener);
    _dialogList.setVisibleRowCount(10);
    _dialogList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

    _dialogLabel = new JLabel(" ");
    _dialogLabel.setLabelFor(_dialogList);
    JPanel middlePanel = new JPanel();
    middlePanel.setLayout(new BorderLayout(2, 2));
    middlePanel.setBorder(new EmptyBorder(5, 5, 5, 5));
    middlePanel.add(BorderLayout.NORTH, _dialogLabel);
    _scrollPane = new JScrollPane(_dialogList);

    middlePanel.add(BorderLayout.CENTER, _scrollPane);

    // set up the panel with the label and the list
    GrayPane pane = new GrayPane();
    pane.setLayout(new BorderLayout());
    pane.add(BorderLayout.CENTER, middlePanel);

    // layout the panel so the gray scaled pane is inset a bit from dialog border edge
    JPanel panel = new JPanel();
    panel.setBorder(new EmptyBorder(8, 8, 8, 8));
    panel.setLayout(new BorderLayout(8, 8));

    panel.add(BorderLayout.CENTER, pane);
    panel.add(BorderLayout.SOUTH, buttonBar);

    // layout the dialog so the panel takes all available space
    Container c = d.getContentPane();
    c.setLayout(new BorderLayout());
    c.add(BorderLayout.CENTER, panel);

    // set the ok button to be the default
    d.getRootPane().setDefaultButton(ok);

    // set the member dialog
    _dialog = d;
  }

  /*
   * Cleans up the dialog on removeNotify or dispose
   */
  private void _cleanupDialog()
  {
    if (_dialog == null)
      return;

    // remove the listeners
    _dialog.removeComponentListener(_dialogListener);
    _dialog.removeWindowListener(_dialogListener);
    _ok.removeActionListener(_dialogListener);
    _cancel.removeActionListener(_dialogListener);
    _dialogList.removeMouseListener(_dialogListener);

    // remove the model from the JList
    _dialogList.setModel(new DefaultListModel());

    // dispose of the cancel button's keyboard accelerator
    KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
    // The same key stroke object is rebuilt here to remove the binding added in _createDialog.
    _cancel.unregisterKeyboardAction(stroke);

    // free any component references
    _dialogLabel.setLabelFor(null);
    _dialog.dispose();

    // null out all the values
    _ok = null;
    _cancel = null;
    _dialogListener = null;
    _dialogList = null;
    _dialogLabel = null;
    _dialog = null;
   }

  /*
   * Returns the translated string for the key from the resource bundle.
   */
  private String _getTranslatedString(String key)
  {
    ResourceBundle b =
       ResourceBundle.getBundle(_RESOURCE_BUNDLE, getLocale());
    return b.getString(key);
  }


  /*
   * Convenience method to access the model to get at item count
   */
  private int _getItemCount()
  {
    return (_model == null) ? 0 : _model.getItemCount();
  }

  /*
   * Returns the EWTPageItemUI for this component
   */
  EWTPageItemUI getEWTPageItemUI()
  {
    return (EWTPageItemUI) ui;
  }


  /*
   * Creates the PopupMenu, if necessary
   */
  private JPopupMenu _getMenu()
  {
    if (_menu == null)
    {
      _menu = new JPopupMenu();
      _menu.setName(_MENU_NAME);

      _popupListener = new PopupListen();
      _menu.addPopupMenuListener(_popupListener);
      _menu.setBackground(_dropDownBackground);
    }

    return _menu;
  }


  /*
   * Returns the appearance for the selected value
   */
  private Appearance _getSelectedValueAppearance()
  {
    // return the appropriate appearance for the selected value
    if (_valueAppearance == null)
      return _getAppearance();

    return _valueAppearance;
  }


  /*
   * Returns the appearance for the entire PageItem
   */
  private Appearance _getAppearance()
  {
    if (_labelAppearance == null)
    {
      // get the basic item appearance
      _labelAppearance = (Appearance) UIManager.get("PageItem.DefaultAppearance");
    }
    return _labelAppearance;
  }

  /*
   * Lets an accessible PagingComponent parent know that its
   * selected item has changed.
   */
  private final void _fireFakeSelectionEvent(AccessibleContext ac)
  {
    Accessible parent = ac.getAccessibleParent();
    if (parent instanceof PagingComponent)
    {
      PagingComponent pc = (PagingComponent)parent;
      // Only the item the parent has selected notifies the parent, with a null old value.
      if (pc.getSelectedItem() == this)
      {
        AccessibleContext parentAC = parent.getAccessibleContext();
        parentAC.firePropertyChange(AccessibleContext.ACCESSIBLE_SELECTION_PROPERTY,
                                    null, this);
      }
    }
  }


  /*
   * Fires a selection changed event. This method is responsible
   * for generating the old and new data to match the property sent
   * with selectedIndexChanged event.
   */
  private final void _fireSelectedIndexChanged(int oldIndex, int newIndex)
  {
    OneDModel model = getModel();
    // The model can be null here while setModel(null) resets the selection, so either value may
    // end up null.
    Object old = (oldIndex == -1) ? null :
      ((model == null || oldIndex >= model.getItemCount()) ? null : model.getData(oldIndex));
    Object newValue = (newIndex == -1) ? null : ((model == null) ? null : model.getData(newIndex));

    _fireSelectedStringChanged(old, newValue);
  }

  /*
   * Fires an accessible visible data change with the old and
   * new selected values.
   */
  private void _fireSelectedStringChanged(Object oldValue, Object newValue)
  {
    AccessibleContext ac = accessibleContext;
    if (ac != null)
    {
      ac.firePropertyChange(AccessibleContext.ACCESSIBLE_VISIBLE_DATA_PROPERTY,
                            oldValue, newValue);
    }
  }


  /*
   * setup key strokes
   */
  private void _registerKeyboardActions()
  {
    KeyListen listener = new KeyListen();

    // up-arrow
    KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0);
    registerKeyboardAction(listener, _COMMAND_UP, stroke,
                           JComponent.WHEN_FOCUSED);

    // down-arrow
    stroke = KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0);
    registerKeyboardAction(listener, _COMMAND_DOWN, stroke,
                           JComponent.WHEN_FOCUSED);

    // alt-arrow-down
    stroke = KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, InputEvent.ALT_MASK);
    registerKeyboardAction(listener, _COMMAND_SHOW_DIALOG, stroke,
                           JComponent.WHEN_FOCUSED);

    // space bar
    stroke = KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0);
    registerKeyboardAction(listener, _COMMAND_SHOW_DIALOG, stroke,
                           JComponent.WHEN_FOCUSED);
  }

  /*
   * unregisters key strokes
   */
  private void _unregisterKeyboardActions()
  {
    // up-arrow
    KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0);
    unregisterKeyboardAction(stroke);

    // down-arrow
    stroke = KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0);
    unregisterKeyboardAction(stroke);

    // alt-arrow-down
    stroke = KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, InputEvent.ALT_MASK);
    unregisterKeyboardAction(stroke);

    // space bar
    stroke = KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0);
    unregisterKeyboardAction(stroke);
  }

  //
  ////////////////// AccessibleJComponent implementation of PageItem ///////////////////////
  //

  /**
   * This class implements the AccessibleContext object associated
   * with the PageItem.
   */
  protected class AccessiblePageItem
              extends JComponent.AccessibleJComponent
  {
    /**
     * Gets the name of the object, built from the label and the
     * selected value.
     *
     * @return the <code>String</code> name of the object
     */
    public String getAccessibleName()
    {
      String label = null;
      String labelName = null;
      String selectedName = null;
      int childCount = 0;
      // Any children at all are taken to be exactly two: the label at 0 and the value at 1.
      // Example: parent "Pages", label "Region", value "East" gives "Pages Region East".
      synchronized(getTreeLock())
      {
        childCount = getAccessibleChildrenCount();
        if (childCount > 0)
        {
          labelName = getAccessibleChild(0).getAccessibleContext().getAccessibleName();
          selectedName = getAccessibleChild(1).getAccessibleContext().getAccessibleName();
        }
      }
      if (childCount > 0)
      {
        if (labelName != null)
        {
          if (selectedName != null)
            label = labelName + " " + selectedName;
          else
            label = labelName;
        }
        else
        {
          if (selectedName != null)
            label = selectedName;
        }
        // sometimes the PageItem is inside a PagingComponent,
        // so include that information as well
        if (label != null)
        {
          Accessible parent = getAccessibleParent();
          if (parent instanceof PagingComponent)
          {
            String parentName = parent.getAccessibleContext().getAccessibleName();
            if (parentName != null)
              label = parentName + " " + label;
          }
        }
      }
      return label;
    }

    /**
     * Returns the index of this object in its accessible parent.  If this
     * object does not have an accessible parent, returns -1.
     *
     * @return the index of this object in its parent; or -1 if this
     *    object does not have an accessible parent.
     *
     * @see #getAccessibleParent
     */
    public int getAccessibleIndexInParent()
    {
      Accessible parent = getAccessibleParent();
      if (parent instanceof PagingComponent)
      {
        return ((PagingComponent)parent).getIndex(PageItem.this);
      }
      else
      {
        return super.getAccessibleIndexInParent();
      }
    }

    /**
     * Gets the state set of this object.
     *
     * @return an instance of <code>AccessibleStateSet</code> containing the
     * current state set of the object
     * @see AccessibleState
     */
    public AccessibleStateSet getAccessibleStateSet()
    {
      AccessibleStateSet states = super.getAccessibleStateSet();
      if ((getModel() != null) &&
          (getModel().getItemCount() != 0) &&
          isEditable() &&
          states.contains(AccessibleState.ENABLED))
      {
        // EDITABLE is reported only while the item is enabled and actually editable.
        states.add(AccessibleState.EDITABLE);
      }
      states.add(AccessibleState.SELECTABLE);
      if (PageItem.this.isSelected())
        states.add(AccessibleState.SELECTED);
      return states;
    }
  }

  //
  ////////////////// KeyListen implementation of PageItem ///////////////////////
  //

  // Handles the keyboard actions registered on the PageItem.
  private class KeyListen implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      // get action command
      String cmd = e.getActionCommand();
      if (_COMMAND_UP.equals(cmd))
      {
        // key was up-arrow - get selected index, subtract one, set it
        int i = getSelectedIndex();
        // Up stops at the first item. With no selection (-1) it does nothing.
        if (i >= 1)
        {
          i--;
          setSelectedIndex(i);
        }
      }
      else if (_COMMAND_DOWN.equals(cmd))
      {
        // key was down-arrow - get selected index, add one, set it
        int i = getSelectedIndex();
        int count = _getItemCount();
        // Down stops at the last item. With no selection (-1) and at least one item, it selects
        // item 0.
        if (i < (count - 1))
        {
          i++;
          setSelectedIndex(i);
        }
      }
      else if (_COMMAND_SHOW_DIALOG.equals(cmd))
      {
        // key was alt-down-arrow or space-bar - display model
        setDropDownVisible(true);
      }
      return;
    }
  }

  //
  ////////////////// PopupListen implementation of PageItem ///////////////////////
  //

  // This class implements the ActionListener interface for the
  // JMenuItems in the drop down popup menu.
  private class PopupListen implements ActionListener, PopupMenuListener
  {
    public void actionPerformed(ActionEvent e)
    {
      // get action command, and set the selected index from that
      // caution - string field must be integer from 0...number of items
      try
      {
        String cmd = e.getActionCommand();
        // The command is the row index written by setDropDownVisible. Anything that is not an
        // integer is ignored and the selection stays as it was.
        int index = Integer.valueOf(cmd).intValue();
        setSelectedIndex(index);
      }
      catch (NumberFormatException excep)
      {
        // invalid command - ignore
      }
      return;
    }

    // called before the menu becomes visible; select the
    // menu item for the selected index
    public void popupMenuWillBecomeVisible(PopupMenuEvent e)
    {
      setSelected(false);
      int index = getSelectedIndex();
      if (index != -1)
      {
        JPopupMenu menu = (JPopupMenu) e.getSource();
        MenuElement[] me = new MenuElement[2];
        me[0] = menu;
        // This relies on the menu holding exactly one item per model index, in model order, as the
        // loop in setDropDownVisible builds it. Otherwise the path would point at the wrong item.
        me[1] = menu.getSubElements()[index];
        MenuSelectionManager.defaultManager().setSelectedPath(me);
      }
    }

    // called just before the menu becomes invisible;
    // set the component back to selected if appropriate
    public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
    {
      // The highlight comes back only if this item kept focus while the menu was open.
      if (hasFocus())
      {
        setSelected(true);
      }
    }

    // cancels the popup menu
    public void popupMenuCanceled(PopupMenuEvent e)
    {
      // let each action command handle the details...
    }
  }

  //
  /////////////////// DSListen implementation of PageItem ///////////////////////
  //

  // This inner class keeps the selected index in sync with
  // changes to the OneDModel
  private class DSListen implements OneDModelListener
  {
    // shift the selected index when items are added before it
    public void itemsAdded(OneDModelEvent e)
    {
      // set up the new value of the index, if greater than the changed
      int index = e.getStartIndex();
      int count = e.getItemCount();

      // update the item representation
      if (_selectedIndex >= index)
        _selectedIndex += count;
    }

    // when items are removed from the data source, we must
    // update the selected index
    public void itemsRemoved(OneDModelEvent e)
    {
      // set up the new selected index
      int index = e.getStartIndex();
      int count = e.getItemCount();
      Object newValue;

      // The removed range is start to start + count - 1. Example: start 2, count 3 covers selected
      // indexes 2 through 4. A selection in that range falls back to the first item, or to -1 when
      // the model is now empty. The field is assigned directly, so no vetoable or property change
      // events are sent, only the accessible visible-data change below.
      if (_selectedIndex >= index && _selectedIndex < (index + count))
      {
        // our selected index is being removed - it lands on 0 or -1
        newValue = null;
        if (getModel().getItemCount() == 0)
        {
          // 0 sized list - no possible selection
          _selectedIndex = -1;
        }
        else
        {
          // select the first item
          _selectedIndex = 0;
          newValue = getModel().getData(_selectedIndex);
        }

        // fire the new selected value
        _fireSelectedStringChanged(null, newValue);

        // revalidate and repaint ourselves
        revalidate();
        repaint();
      }
      else if (_selectedIndex >= (index + count))
      {
        // we are past the removal interval, so just adjust our values
        _selectedIndex -= count;
      }
    }

    // the selected index stays the same, but its data may have changed
    public void invalidateItems(OneDModelEvent e)
    {
      // set up the new selected index
      int index = e.getStartIndex();
      int count = e.getItemCount();

      // The range is inclusive at both ends, as in itemsRemoved. The index is unchanged; only the
      // accessible visible data is refreshed with the selected item's current data.
      if ((_selectedIndex >= index) && (_selectedIndex <= (index + count)))
      {
        // fire the new data of the selected item
        Object newValue = getModel().getData(_selectedIndex);
        _fireSelectedStringChanged(null, newValue);

        // revalidate and repaint ourselves
        revalidate();
        repaint();
      }
    }
  }

  // ---------------------------------------------------------------------------
  // Inner Classes
  // ---------------------------------------------------------------------------

  //
  /////////////////// LabelComponent which hold the label text ///////////////////////
  //

  /**
   * This class contains the label of the PageItem, but also
   * listens for the left mouse button events. This is to guarantee
   * focus before drop down is applied.
   */
  private class LabelComponent extends LWComponent implements Accessible
  {
    public LabelComponent()
    {
      super();

      // we paint our whole background
      setOpaque(true);

      // by default, the grippy is visible
      _grippyVisible = true;


      // required to receive mouse events
      enableEvents(AWTEvent.MOUSE_EVENT_MASK);
    }

    /**
     * Set the drag grippy visible.
     */
    public void setGrippyVisible(boolean flag)
    {
      // This only revalidates. The caller is responsible for any repaint.
      _grippyVisible = flag;
      revalidate();
    }

    /**
     * Return whether the drag grippy is visible or not.
     */
    public boolean isGrippyVisible()
    {
      return _grippyVisible;
    }

    /**
     * Paints this component using an ItemPaintContext.
     *
     * @param g the Graphics context to paint into
     */
    public void paintComponent(Graphics g)
    {
      // paint ourselves, using an ItemPaintContext for selected properties
      PaintContext context = new ItemPaintContext(PageItem.this.getPaintContext(), _getAppearance());
      __paintInterior(context, g);
    }

    /**
     * Processes mouse events and handles the left button press
     * for focus stealing.
     */
    protected void processMouseEvent(MouseEvent e)
    {
      // do nothing on consumed or insensitive components
      super.processMouseEvent(e);
      // Super runs first so registered mouse listeners see the press. If one of them consumes it,
      // the focus request is skipped.
      if (e.isConsumed() || !isEnabled())
        return;

      // React to left button press
      if (SwingUtilities.isLeftMouseButton(e))
      {
        switch (e.getID())
        {
          case MouseEvent.MOUSE_PRESSED:
            // request focus for the PageItem
            PageItem.this.requestFocus();
            break;
          default:
            // ignore all others
            break;
        }
      }
    }

    void __paintInterior(PaintContext context, Graphics g)
    {
      // pull out some general attributes
      Dimension size = getSize();
      Appearance a = _getAppearance();
      ImmInsets insets = a.getInsets();

      // always paint the background
      g.setColor(context.getPaintBackground());
      g.fillRect(0, 0, size.width, size.height);

      // make sure we have the appropriate font
      g.setFont(context.getPaintFont());

      // determine the bounds for the text to paint
      int x = 0;
      int y = 0;
      int width = size.width;
      int height = size.height;

      // paint the grippy at the leading edge
      if (_grippyVisible)
      {
        // paint the grippy
        EWTPageItemUI ui = getEWTPageItemUI();
        Painter grippy = ui.getGrippyPainter(PageItem.this);

        Dimension grippySize = grippy.getSize(context, width, height);
        grippy.paint(context, g, x, y, grippySize.width, height);
        x += grippySize.width;
        width -= grippySize.width;
      }

      // calculate insets for the area
      if (insets != null)
      {
        x += insets.left;
        y += insets.top;
        width -= (insets.left + insets.right);
        height -= (insets.top + insets.bottom);
      }

      // fixed indent before the text
      x += 3;
      width -= 3;

      // paint the label text with the appropriate font
      g.setColor(context.getPaintForeground());
      Painter p = PageItem.this.getPainter();
      p.paint(context, g, x, y, width, height);
    }

    /**
     * Returns a Dimension object giving the preferred
     * size for components of this component type.
     */
    public Dimension getPreferredSize()
    {
      // get the preferred size of the label text
      Painter p = PageItem.this.getPainter();
      PaintContext context = new ItemPaintContext(PageItem.this.getPaintContext(), _getAppearance());
      Dimension d = p.getPreferredSize(context);

      // allow for some vertical space
      d.height += _VINSET;

      // accomodate the grippy
      if (_grippyVisible)
      {
        EWTPageItemUI ui = getEWTPageItemUI();
        Painter grippy = ui.getGrippyPainter(PageItem.this);

        // determine the size
        Dimension size = grippy.getPreferredSize(context);
        d.width += size.width;
        if (d.height < size.height)
          d.height = size.height;
      }

      // pull out the insets
      Appearance a = _getAppearance();
      ImmInsets insets = a.getInsets();
      if (insets != null)
      {
        d.width += (insets.left + insets.right);
        d.height += (insets.top + insets.bottom);
      }

      // some space around text
      d.width += _HINSET;
      return d;
    }

    /**
     * Returns a Dimension object giving the suggested minimum
     * size for components of this component type.
     */
    public Dimension getMinimumSize()
    {
      // default is preferred size
      return getPreferredSize();
    }

    //
    //////////////////// LabelComponent accessibility /////////////////////
    //
    public AccessibleContext getAccessibleContext()
    {
      if (accessibleContext == null)
        accessibleContext = new LCAccessible();
      return accessibleContext;
    }

    private class LCAccessible extends JComponent.AccessibleJComponent
    {
      public Accessible getAccessibleParent()
      {
        return PageItem.this;
      }

      public int getAccessibleIndexInParent()
      {
        return 0;
      }

      // The LabelComponent has no children
      public int getAccessibleChildrenCount()
      {
        return 0;
      }

      // The LabelComponent has no children
      public Accessible getAccessibleChild(int i)
      {
        return null;
      }

      public String getAccessibleName()
      {
        String label = PageItem.this.getText();
        if (label == null)
          label = super.getAccessibleName();
        return label;
      }
      
      public AccessibleRole getAccessibleRole()
      {
        return AccessibleRole.LABEL;
      }
    }

    // whether or not the drag grippy is visible
    private boolean _grippyVisible;
  }

  //
  ///////////// ValueComponent implementation of PageItem ///////////////////////
  //

  /**
   * This class contains the display of the selected
   * value, but also listens for the left mouse button events.
   */
  private class ValueComponent extends LWComponent implements Accessible
  {
    public ValueComponent()
    {
      super();

      // we paint our whole background
      setOpaque(true);

      _dropDownIconVisible = false;

      // required to receive mouse events
      enableEvents(AWTEvent.MOUSE_EVENT_MASK);
    }

    /**
     * Set the drop down icon visible or not.
     */
    public void setDropDownIconVisible(boolean flag)
    {
      // This does not revalidate on its own. Callers such as setEditable revalidate afterwards.
      _dropDownIconVisible = flag;
    }

    /**
     * Paints this component using an ItemPaintContext.
     *
     * @param g the Graphics context to paint into
     */
    public void paintComponent(Graphics g)
    {
      // paint ourselves, using an ItemPaintContext for selected properties
      PaintContext context = new ItemPaintContext(PageItem.this.getPaintContext(), _getSelectedValueAppearance());
      __paintInterior(context, g);
    }

    /**
     * Processes mouse events and shows the drop down
     * on left button press.
     */
    protected void processMouseEvent(MouseEvent e)
    {
      // do nothing on consumed or insensitive components
      super.processMouseEvent(e);
      if (e.isConsumed() || !isEnabled())
        return;

      // React to left button press
      if (SwingUtilities.isLeftMouseButton(e))
      {
        switch (e.getID())
        {
          case MouseEvent.MOUSE_PRESSED:
            // pop up the drop down after requesting focus
            e.consume();
            PageItem.this.requestFocus();
            setDropDownVisible(true);
            break;
          default:
            // ignore all others
            break;
        }
      }
    }

    // the drop down icon painter; update this when changing UIs
    private Painter _getIconPainter()
    {
      if (_iconPainter == null)
        updateIcon();

      return _iconPainter;
    }

    void __paintInterior(PaintContext context, Graphics g)
    {
      // pull out some general attributes
      Dimension size = getSize();
      Appearance a = _getSelectedValueAppearance();
      ImmInsets insets = a.getInsets();

      // always paint the background, and make sure we have the appropriate font
      g.setColor(context.getPaintBackground());
      g.fillRect(0, 0, size.width, size.height);
      g.setFont(context.getPaintFont());

      // determine the bounds for the text to paint
      int x = 0;
      int y = 0;
      int width = size.width;
      int height = size.height;

      // paint the drop down icon at the trailing edge
      if (_dropDownIconVisible)
      {
        Painter iconPainter = _getIconPainter();

        // determine the size of the icon painter, and use this
        Dimension iconSize = iconPainter.getSize(context, width, height);
        // The icon sits at the trailing edge of the full width, before the insets are applied. The
        // text area then loses its width.
        int iconX = x + width - iconSize.width;
        iconPainter.paint(context, g, iconX, y, iconSize.width, height);
        width -= iconSize.width;
      }

      // calculate insets for the area
      if (insets != null)
      {
        x += insets.left;
        y += insets.top;
        width -= (insets.left + insets.right);
        height -= (insets.top + insets.bottom);
      }

      // fixed indent before the text
      x += 3;
      width -= 3;

      // paint the value text with the appropriate font
      g.setColor(context.getPaintForeground());
      Painter p = getSelectedValuePainter();
      p.paint(context, g, x, y, width, height);
    }

    /**
     * Returns a Dimension object giving the preferred
     * size for components of this component type.
     */
    public Dimension getPreferredSize()
    {
      // get the preferred size of the value text
      Painter p = getSelectedValuePainter();
      PaintContext context = new ItemPaintContext(PageItem.this.getPaintContext(), _getSelectedValueAppearance());
      Dimension d = p.getPreferredSize(context);

      // allow for some vertical space, and possibly drop down icon space
      d.height += _VINSET;
      if (_dropDownIconVisible)
      {
        Painter iconPainter = _getIconPainter();

        // determine the size
        Dimension size = iconPainter.getPreferredSize(context);
        d.width += size.width;
        if (d.height < size.height)
          d.height = size.height;
      }

      // pull out the insets
      Appearance a = _getAppearance();
      ImmInsets insets = a.getInsets();
      if (insets != null)
      {
        d.width += (insets.left + insets.right);
        d.height += (insets.top + insets.bottom);
      }

      // some space around text
      d.width += _HINSET;
      return d;
    }

    /**
     * Returns a Dimension object giving the suggested minimum
     * size for components of this component type.
     */
    public Dimension getMinimumSize()
    {
      // default is preferred size
      return getPreferredSize();
    }

    /*
     * Updates the drop down icon from the UI.
     */
    public void updateIcon()
    {
      // get the icon for the drop down icon
      EWTPageItemUI ui = getEWTPageItemUI();
      Icon i = ui.getDropDownIcon(PageItem.this);
      // The icon is centered on both axes within the space given to it.
      _iconPainter = new FixedAlignmentPainter(new FixedIconPainter(i), 0.5f, 0.5f);
    }


    //
    //////////////////// ValueComponent accessibility /////////////////////
    //

    public AccessibleContext getAccessibleContext()
    {
      if (accessibleContext == null)
        accessibleContext = new ICAccessible();
      return accessibleContext;
    }

    // accessible context of the value, with an action toggling the drop down
    private class ICAccessible extends JComponent.AccessibleJComponent
                               implements AccessibleAction
    {
      // has no children
      public int getAccessibleChildrenCount()
      {
        return 0;
      }

      // has no children
      public Accessible getAccessibleChild(int i)
      {
        return null;
      }

      public Accessible getAccessibleParent()
      {
        return PageItem.this;
      }

      public int getAccessibleIndexInParent()
      {
        return 1;
      }

      // returns the currently selected item
      public String getAccessibleName()
      {
        if (getModel() == null)
          return super.getAccessibleName();

        // Otherwise, if there is a value
        String label = PageItem.this.getSelectedValue();
        if (label == null)
          label = super.getAccessibleName();
        return label;
      }

      public AccessibleRole getAccessibleRole()
      {
        return AccessibleRole.COMBO_BOX;
      }


      public AccessibleAction getAccessibleAction()
      {
        return this;
      }

      public String getAccessibleActionDescription(int i)
      {
        Locale l = LocaleUtils.getDefaultableLocale(PageItem.this);
        ResourceBundle b = ResourceBundle.getBundle(_ACCESS_RESOURCE_BUNDLE, l);
        if (i == 0)
          return b.getString(_TOGGLE_DROP_DOWN_KEY);
        else
          return null;
      }

      public int getAccessibleActionCount()
      {
        return 1;
      }

      public boolean doAccessibleAction(int i)
      {
        if (i == 0)
          if (isEditable())
          {
            PageItem.this.setDropDownVisible
              (!(PageItem.this.isDropDownVisible()));
            return true;
          }
        return false;
      }
    }

    // should the drop down icon be visible or not
    private boolean _dropDownIconVisible;

    // an icon painter to render the drop down arrow
    private Painter _iconPainter;
  }

  //
  ////////////////////// PageItem listener(s) implementation /////////////////////////////
  //

  private class DialogListen extends WindowAdapter
                             implements ActionListener,
                                        MouseListener,
                                        ComponentListener
  {
    // called on a window close
    public void windowClosing(WindowEvent e)
    {
      // close the dialog
      setSelectDialogVisible(false);
    }

    public void actionPerformed(ActionEvent e)
    {
      // get the action command, and perform the appropriate action
      String cmd = e.getActionCommand();
      if (_OK_KEY.equals(cmd))
      {
        // set the selected index from the list
        int index = _dialogList.getSelectedIndex();
        // OK with no row selected keeps the current selection; it only closes the dialog.
        if (index != -1)
          setSelectedIndex(index);
      }

      // else { user pressed cancel; no action taken }

      // hide the dialog
      setSelectDialogVisible(false);
    }

    public void mouseClicked(MouseEvent e)
    {
      // if double clicked, set the selectedIndex
      if (e.getClickCount() == 2)
      {
        // get the index - if found, set it
        int index = _dialogList.locationToIndex(e.getPoint());
        if (index != -1)
          setSelectedIndex(index);

        // hide the dialog
        setSelectDialogVisible(false);
      }
    }

    public void mousePressed(MouseEvent e) { }
    public void mouseReleased(MouseEvent e) { }
    public void mouseEntered(MouseEvent e) { }
    public void mouseExited(MouseEvent e) { }

    // called on a resize - we have to enforce the
    // minimum size
    public void componentResized(ComponentEvent e)
    {
      // While the dialog is shown, any resize below the recorded minimum is pushed back to the
      // minimum in either dimension.
      if (_minWidth != -1)
      {
        // check the width and height for minimums
        boolean set = false;
        int width = _dialog.getWidth();
        int height = _dialog.getHeight();

        // check the constraints
        if (width < _minWidth)
        {
          width = _minWidth;
          set = true;
        }

        if (height < _minHeight)
        {
          height = _minHeight;
          set = true;
        }

        // if set, then reset the bounds of the window
        if (set)
          _dialog.setSize(width, height);
      }
    }
    public void componentHidden(ComponentEvent e) { }
    public void componentShown(ComponentEvent e) { }
    public void componentMoved(ComponentEvent e) { }

  }

  // ---------------------------------------------------------------------------
  // Private Classes
  // ---------------------------------------------------------------------------

  /*
   * This class is a simple class used to fit the OneDModel to the
   * ListModel used by JList.
   */
  private static class OneDModelAdapter implements ListModel
  {
    public OneDModelAdapter(OneDModel model)
    {
      _toAdapt = model;
    }


    public int getSize()
    {
      return (_toAdapt.getItemCount());
    }


    public Object getElementAt(int index)
    {
      return _toAdapt.getData(index);
    }


    /**
     * No listeners are kept, so the list does not see model changes while the dialog is open. A
     * new adapter is made each time the dialog opens.
     */
    public void addListDataListener(ListDataListener l)
    {
      // no-op - no firing of events
    }


    public void removeListDataListener(ListDataListener l)
    {
      // no-op - no firing of events
    }


    private OneDModel _toAdapt;
  }

  /*
   * Private convenience class to "edit" the appearance of
   * a PaintContext. When the PageItem is selected and
   * enabled, the items are painted with the selection
   * appearance. Otherwise, the normal appearance is used.
   */
  private class ItemPaintContext extends PaintContextProxy
  {
    public ItemPaintContext(PaintContext context,
                            Appearance a)
    {
      _context = context;
      _appearance = a;
      // The state is captured once, when the context is built. That is why paintComponent builds a
      // new context for each paint.
      _paintState = _getPaintState();
    }

    protected PaintContext getPaintContext()
    {
      return _context;
    }

    public int getPaintState()
    {
      return _paintState;
    }

    private int _getPaintState()
    {
      // re-establish the paint state
      int state = super.getPaintState();

      // if the component is selected and enabled,
      // we must highlight the painting
      if (PageItem.this.isEnabled() && PageItem.this.isSelected())
        state |= 0x20;

      return state;
    }

    /**
     * Returns the foreground color for the state
     * of the item. The foreground color is a function
     * of the current paint state and the associated
     * look and feel.
     * @see #getPaintState
     */
    public Color getPaintForeground()
    {
      // get the paint state
      int state = getPaintState();
      Color c = null;

      // based on the state, return the appropriate foreground
      if (PageItem.this.isSwapping() && !PageItem.this.isDragging())
      {
        // use a foreground color based on the special swap operation
        c = getEWTPageItemUI().getSwapForegroundColor(PageItem.this, getAppearance());
      }
      else if (((state & 0x20) != 0) &&
               !_isSelectionTransparent())
      {
        // use the selected foreground color
        c = (getAppearance().getSelectForeground());
      }
      else
      {
        // use the regular foreground
        c = (getAppearance().getForeground());
      }

      return c;
    }

    /**
     * Returns the font for the state of the item.
     */
    public Font getPaintFont()
    {
      // get the paint state
      int state = getPaintState();
      Font font = null;

      // based on the state, return the appropriate font
      if (((state & 0x20) != 0) &&
          !_isSelectionTransparent())
      {
        // use the selected font
        font = (getAppearance().getSelectFont());
      }
      // The font falls back from the select font, to the appearance font, to the wrapped context's
      // font.
      if (font == null)
        font = (getAppearance().getFont());

      if (font == null)
        font = super.getPaintFont();

      return font;
    }

    /**
     * Returns the background color for the
     * state of the item.
     */
    public Color getPaintBackground()
    {
      return getUsefulPaintBackground();
    }

    /**
     * Returns the background color based on the swap, enabled
     * and selection state.
     */
    Color getUsefulPaintBackground()
    {
      // get the paint state
      int state = getPaintState();
      Color color = null;

      // based on the state, return the appropriate background
      boolean hl = (state & 0x20) != 0;
      // hl is the 0x20 bit set in _getPaintState. The selection color is used only when bit 4 is
      // clear; otherwise the inactive selected color applies.
      boolean ac = (state & 4) == 0;
      boolean dis = (state & 1) != 0;

      // The swap colors take precedence over everything else, except while this item is the one
      // being dragged.
      if (PageItem.this.isSwapping() && !PageItem.this.isDragging())
      {
        // use a background color based on the special swap operation
        return getEWTPageItemUI().getSwapBackgroundColor(PageItem.this, getAppearance());
      }

      if (!PageItem.this.isEnabled())
      {
        // component is disabled - use the disabled color
        return UIManager.getColor("PageItem.disabledBackground");
      }

      if (hl)
      {
        if (ac)
        {
          color = getAppearance().getSelectBackground();

          // With transparent selection, the selection color is blended over the item's own
          // background at _ALPHA, rather than painted as is.
          if (_isSelectionTransparent() && (color != null))
          {
            // transparency is not simple the alpha value: it needs to have the
            // component's background as one endpoint
            Color base = (getAppearance().getBackground());
            if (base == null)
              base = super.getPaintBackground();

            if (base != null)
            {
              // blend the selection color over the base color
              color = ColorUtils.getTransparentColor
                (base, color, _ALPHA);
            }
          }
        }
        else
        {
          // use the inactive selected background color
          color = UIManager.getColor("PageItem.inactiveSelectedBackground");
        }
      }

      if (color == null)
        color = (getAppearance().getBackground());
      if (color == null)
        color = super.getPaintBackground();

      return color;
    }

    /**
     * Returns the interior alignment along the x axis
     * appropriate for painting text.
     * This will return an alignment between 0 and 1 based on
     * the appearance else parent's setting.
     */
    public float getInteriorAlignmentX()
    {
      Appearance a = getAppearance();
      int hJustify = a.getHorizontalJustify();
      // Justify 0 defers to the reading direction, and direction 0 defers to the wrapped context.
      // Justify 2 maps to 1.0, 3 maps to 0.5, and anything else maps to 0.0.
      if (hJustify == 0)
      {
        int direction = a.getReadingDirection();
        switch (direction)
        {
          case 0:
            return super.getInteriorAlignmentX();
          default:
            hJustify = LocaleUtils.getAlignmentForReadingDirection(direction);
            break;
        }
      }

      float align = 0.0f;
      switch (hJustify)
      {
        case 2:
          align = 1.0f;
          break;

        case 3:
          align = 0.5f;
          break;
      }

      return (align);
    }

    /**
     * Returns the interior alignment along the y axis
     * appropriate for painting text.
     * This will return an alignment between 0 and 1 based on
     * the appearance.
     */
    public float getInteriorAlignmentY()
    {
      int hJustify = getAppearance().getVerticalJustify();

      float align = 0;
      switch (hJustify)
      {
        case 0:
          align = 0.0f;
          break;

        case 1:
          align = 0.5f;
          break;

        case 2:
          align = 1.0f;
          break;
      }

      return (align);
    }

    /**
     * Returns the reading direction appropriate for
     * the painting of the item. Verifies the appearance
     * and if not set, then assumes the same as the
     * component.
     */
    public int getReadingDirection()
    {
      Appearance a = getAppearance();
      int direction = a.getReadingDirection();

      if (direction == 0)
        direction = super.getReadingDirection();

      return (direction);
    }

    /**
     * Returns the object associated with the specified key.
     * Delegates all calls, except for mnemonic painting.
     *
     * @param key the String key in the PaintContext
     * @see oracle.bali.ewt.painter.PaintContext#getPaintData
     */
    public Object getPaintData(Object key)
    {
      // do not allow mnemonic indexing by returning null for this paint key
      if (key == PaintContext.MNEMONIC_INDEX_KEY)
        return null;

      return super.getPaintData(key);
    }

    /**
    * Returns the drawing appearance for the ItemPaintContext.
    */
    public Appearance getAppearance()
    {
      return (_appearance);
    }

    // determine if the parent PagingComponent has transparent selection
    private boolean _isSelectionTransparent()
    {
      Component parent = PageItem.this.getParent();
      if (parent instanceof PagingComponent)
      {
        if (((PagingComponent)parent).isSelectionTransparent())
          return true;
      }

      // not transparent
      return false;
     }

    // Appearance object used to paint the item.
    private Appearance _appearance;

    // the computed paint state
    private int _paintState;

    // the wrapped paint context
    private PaintContext _context;

  }

  // ---------------------------------------------------------------------------
  // Private Variables
  // ---------------------------------------------------------------------------

  // whether the PageItem is drawn raised
  private boolean _drawRaised = true;

  // minimum size of the select dialog, -1 when not shown
  private int _minWidth = -1;
  /**
   * Both values are -1 while the dialog is hidden.
   */
  private int _minHeight = -1;
  private Color _dropDownBackground;

  // instance variables
  private int _selectedIndex;

  // draw the drag grippy
  private boolean _dragging;

  // draw like a drop site
  private boolean _swapping;

  // whether the PageItem is drawn as selected
  private boolean _selected;

  // model to paint, and listeners who act on changes
  private OneDModel _model;
  private OneDModelListener _dsListener;

  // whether a drag is enabled
  private boolean _dragEnabled;

  // popup menu with the listener
  private JPopupMenu _menu;
  private PopupListen _popupListener;

  // current label and value representations
  private LabelComponent _labelComponent;
  private ValueComponent _valueComponent;

  // the menu replacement dialog
  private JDialog _dialog;
  private JLabel _dialogLabel;
  private JList _dialogList;
  private JScrollPane _scrollPane;
  private DialogListen _dialogListener;
  private JButton _ok;
  private JButton _cancel;

  // whether the PageItem should appear editable or not.  For one that is
  // uneditable, there is no drop down icon
  private boolean _editable;

  // the appearances for the label and value
  private Appearance _labelAppearance;
  private Appearance _valueAppearance;

  // the painters for the label and value
  private Painter _valuePainter;
  private Painter _labelPainter;
  private String _label;

  private static final int _HINSET = 3;
  private static final int _VINSET = 4;

  private static final int _ALPHA = 60;

  private static final String _ACCESS_RESOURCE_BUNDLE = "oracle.bali.ewt.resource.AccessibilityBundle";

  private static final String _RESOURCE_BUNDLE = "oracle.bali.ewt.resource.JEWTBundle";
  private static final String _COMMAND_UP = "up";
  private static final String _COMMAND_DOWN = "down";
  private static final String _COMMAND_SHOW_DIALOG = "showdialog";


  // accessible action description key for toggling the drop down
  private static final String _TOGGLE_DROP_DOWN_KEY =
     "TOGGLE_DROP_DOWN";

  // button keys and names
  private static final String _OK_KEY = "OK";
  private static final String _CANCEL_KEY = "CANCEL";
  private static final String _OK_NAME = "OK_Button";
  private static final String _CANCEL_NAME = "Cancel_Name";

  // resource defined keys
  private static final String _SELECT_LABEL_KEY =
    "PAGEITEM.SELECT_LABEL";
  private static final String _TITLE_KEY =
    "PAGEITEM.SELECT_DIALOG_TITLE";


  // component names
  private static final String _LIST_NAME = "Values_List";
  private static final String _VALUE_NAME = "Value_Component";
  private static final String _MENU_NAME = "Values_Menu";
  private static final String _LABEL_NAME = "Label_Component";

}
