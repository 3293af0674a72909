package oracle.ewt.shuttle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Image;
import java.awt.LayoutManager;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.ewt.LookAndFeel;
import oracle.ewt.button.ContinuousButton;
import oracle.ewt.button.PulsingButtonEvent;
import oracle.ewt.button.PulsingButtonListener;
import oracle.ewt.button.PushButton;
import oracle.ewt.event.ListenerManager;
import oracle.ewt.layout.EqualColumnLayout;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.painter.Painter;
import oracle.ewt.plaf.ComponentUI;
import oracle.ewt.plaf.ShuttleUI;
import oracle.ewt.util.LocaleUtils;

/**
 * A widget used to control the movement of list items between two
 * {@link MultiItemPicker MultiItemPickers}. A typical shuttle consists of a
 * source {@link MultiItemPicker} and a destination {@link ToMultiItemPicker}.
 * The user can move list items back and forth between the two pickers by
 * making a selection in one picker, then clicking one of the shuttle's
 * buttons. Users can choose to move the selected items or all selectable
 * items. If the destination picker is reorderable, <code>Shuttle</code> also
 * supports moving the selected items up and down in the destination list.
 * <P>
 *
 * The pickers and buttons can be laid out horizontally or vertically
 * (see {@link #setHorizontalLayout setHorizontalLayout}), and the layout can
 * be reversed (see {@link #setLayoutReversed setLayoutReversed}). For a
 * right-to-left reading direction the reversed setting is inverted.
 * <P>
 *
 * The list transfer behavior can either work as <b>move</b> or
 * <b>copy</b>. In move mode, transferred items are removed from the source
 * picker. In copy mode, the items stay in the source picker, so the same
 * item can be shuttled multiple times.
 * <P>
 *
 * <code>Shuttle</code> further checks the data flavors offered by the source
 * picker against those accepted by the destination picker before it allows
 * a transfer.
 * <P>
 *
 * <code>Shuttle</code> consists of the following components:
 * 
 * <UL>
 * <LI> A {@link MultiItemPicker} that acts as the <i>source</i> for the list
 * items:
 * {@link #setFromPicker setFromPicker}/{@link #getFromPicker getFromPicker}
 *
 * <LI> A {@link ToMultiItemPicker} which acts as the <i>destination</i> for the
 * list items: {@link #setToPicker setToPicker}/{@link #getToPicker getToPicker}
 *
 * <LI> Optional additional shuttle control components:
 * {@link #addShuttleComponent addShuttleComponent}/{@link 
 * #removeShuttleComponent removeShuttleComponent}
 *
 * <LI> An optional header component for the source picker:
 * {@link #setFromHeader setFromHeader}/{@link #getFromHeader getFromHeader}
 *
 * <LI> An optional footer component for the source picker:
 * {@link #setFromFooter setFromFooter}/{@link #getFromFooter getFromFooter}
 *
 * <LI> An optional header component for the destination picker:
 * {@link #setToHeader setToHeader}/{@link #getToHeader getToHeader}
 *
 * <LI> An optional footer component for the destination picker:
 * {@link #setToFooter setToFooter}/{@link #getToFooter getToFooter}
 * </UL>
 * <P>
 *
 * <P> {@link #setMoveAllAllowed(boolean) Move all} and {@link 
 * #setMoveAllowed(boolean) move} buttons may be hidden.
 * <P>                                        
 *
 * Listen for all events on the <code>Shuttle</code> by registering a
 * {@link ShuttleListener}.
 *
 * @see MultiItemPicker
 * @see ToMultiItemPicker
 */
public class Shuttle
  extends LWComponent
{
  /**
   * Mode where list items are moved from one picker to another
   */
  public static final int MOVE_MODE = 0;

  /**
   * Mode where list items are copied between pickers; an item
   * stays in the source picker and can be transferred multiple times
   */
  public static final int COPY_MODE = 1;


  // Slots of the components in our layout, in the order in which
  // they appear in our container
  private static final int _COMPINDEX_FROMHEADER      = 0;
  private static final int _COMPINDEX_FROMCOMPONENT   = 1;
  private static final int _COMPINDEX_FROMFOOTER      = 2;
  private static final int _COMPINDEX_SHUTTLE         = 3;
  private static final int _COMPINDEX_TOHEADER        = 4;
  private static final int _COMPINDEX_TOCOMPONENT     = 5;
  private static final int _COMPINDEX_TOFOOTER        = 6;
  private static final int _COMPINDEX_REORDER         = 7;
  
  // The indices for _buttonLabels
  private static final int _STRINGINDEX_MOVE       = 0;
  private static final int _STRINGINDEX_MOVEALL    = 1;
  private static final int _STRINGINDEX_REMOVE     = 2;
  private static final int _STRINGINDEX_REMOVEALL  = 3;
  private static final int _STRINGINDEX_COPY       = 4;
  private static final int _STRINGINDEX_COPYALL    = 5;
  
  
  // Gap between buttons when laid out in our interior
  private static final int _INTERIOR_BUTTON_GAP = 3;
  

  // Button layouts, obtained from the ShuttleUI
  private LayoutManager _HORIZONTAL_BUTTON_LAYOUT;
  private LayoutManager _VERTICAL_BUTTON_LAYOUT;

  // Button layout for the pair of reordering buttons
  private static final LayoutManager _REORDER_LAYOUT =
    new EqualColumnLayout(_INTERIOR_BUTTON_GAP);
  
  private MultiItemPicker   _fromPicker;
  ToMultiItemPicker         _toPicker;

  // Contains all the control buttons
  private LWComponent       _shuttleButtons;

  PushButton                _addButton;
  PushButton                _removeButton;
  PushButton                _addAllButton;
  PushButton                _removeAllButton;

  // Buttons for reordering the items of the to picker
  ContinuousButton         _reorderUp;
  ContinuousButton         _reorderDown;

  //   true  = use the text version of the
  //           Move, Move All, Remove, and Remove All buttons.
  //   false = use the images.
  private boolean           _useTextLabels;

  private boolean           _moveAllButtonsShown = true;
  private boolean           _moveButtonsShown    = true;
  boolean                   _reorderAllowed      = true;

  // The transfer mode, MOVE_MODE or COPY_MODE
  int                        _itemsUnique;


    // Horizontal or vertical layout?
  private boolean           _horizontalLayout = true;

  // State of the "reversed" layout flag from the user level.  Note that
  // this in conjuction with our _actualReversed and current reading
  // direction tell you which way we're laying out
  private boolean           _reversed;

  // State of the _actual_ reversed flag that we are using; this may differ
  // from the reversed state above for a right-to-left reading direction
  private boolean           _actualReversed;

  // The labels of our buttons, either default or custom
  private String[]          _buttonLabels;

  // This flag indicates whether we're using default labels;
  // note that if we _are_, we must update these when our
  // locale changes
  private boolean           _useDefaultLabels = true;

  // Our button images, shared by all Shuttles
  private static Image[]            _buttonImages;

  // Listener to take care of messages from our control components
  private ShuttleHandler _handler;

  // List of listeners registered for ShuttleEvents
  private ListenerManager    _shuttleListeners;

  private static int         _sInstanceCounter = 0;

  // Keys for default mode labels
  private static final String _MOVE_KEY             = "MOVE";
  private static final String _REMOVE_KEY           = "REMOVE";
  private static final String _MOVE_ALL_KEY         = "MOVE_ALL";
  private static final String _REMOVE_ALL_KEY       = "REMOVE_ALL";
  private static final String _COPY_KEY             = "COPY";
  private static final String _COPY_ALL_KEY         = "COPY_ALL";


  /**
   * Construct a new <code>Shuttle</code>
   */
  public Shuttle()
  {
    // The layout must be in place before the named adds below and before any header getter casts
    // it. _actualReversed is still false here, so the layout starts unreversed.
    super.setLayout(_getLayoutManager());    

    // Create our private components and initialize with listeners
    _shuttleButtons = new LWComponent();
    _addButton    = _createButton();
    _removeButton = _createButton();
    _addAllButton    = _createButton();
    _removeAllButton = _createButton();
    
    // Determine which buttons will be visible
    _updateButtonVisibility();

    // Add our four necessary buttons
    _shuttleButtons.add(_addButton);
    // addShuttleComponent relies on this order (add, add all, remove, remove all) when it inserts
    // before the last two.
    _shuttleButtons.add(_addAllButton);
    _shuttleButtons.add(_removeButton);
    _shuttleButtons.add(_removeAllButton);

    // Add our buttons with a name, by which our layout manager
    // finds them
    add("ShuttleControl", _shuttleButtons);

    // Create the reorder buttons; these aren't put _in_ _shuttleButtons,
    // they're managed separately
    ShuttleHandler handler = _getShuttleHandler();
    // These buttons must exist before updateUI at the end of the constructor, because setUI sets
    // their painters, accessible names and background.
    _reorderUp   = new ContinuousButton(handler);
    _reorderDown = new ContinuousButton(handler);
    _reorderUp.addPulsingButtonListener(handler);
    _reorderDown.addPulsingButtonListener(handler);

    // These buttons are shown when we have a <code>ToMultiItemPicker</code>
    // which wants reordering
    LWComponent upDownWrapper = new LWComponent();
    upDownWrapper.setLayout(_REORDER_LAYOUT);
    upDownWrapper.add(_reorderUp);
    upDownWrapper.add(_reorderDown);
    add("ReorderControl", upDownWrapper);

    // Set up the UI, which supplies the button layouts and images
    updateUI(Shuttle.class);
  }


  /**
   * Adds a ShuttleListener to the Shuttle.
   * When a shuttle action is performed,
   * the ShuttleListener will be notified.
   * @param listener the listener object to add
   * @see ShuttleEvent
   * @see ShuttleListener
   */
  public synchronized void addShuttleListener(ShuttleListener listener)
  {
    // Created on the first registration; processShuttleEvent returns early while it is null.
    if (_shuttleListeners == null)
    {
      _shuttleListeners = new ListenerManager();
    }

    _shuttleListeners.addListener(listener);
  }

  /**
   * Removes a ShuttleListener from the Shuttle.
   * @param listener the ShuttleListener object to remove
   */
  public synchronized void removeShuttleListener(ShuttleListener listener)
  {
    if (_shuttleListeners != null)
    {
      _shuttleListeners.removeListener(listener);
    }
  }


  /**
   * Set the <i>from</i> <code>MultiItemPicker</code> for the list
   * transfer operation
   * @param fromPicker The <i>from</i> <code>MultiItemPicker</code> object
   */
  public void setFromPicker(MultiItemPicker fromPicker)
  {
    // The old component is looked up through _fromPicker, so _setComponent must run before
    // _setFromPicker replaces it. A null picker throws a NullPointerException here, before any
    // state changes.
    _setComponent(_getFromComponent(), fromPicker.getComponent(),
                  "FromList",
                  _COMPINDEX_FROMCOMPONENT);
    
    _setFromPicker(fromPicker);
 }

  /**
   * Get the <i>from</i> <code>MultiItemPicker</code> for the list
   * transfer operation
   *
   * @return The <i>from</i> <code>MultiItemPicker</code> object
   */
  public final MultiItemPicker getFromPicker()
  {
    return _fromPicker;
  }


  /**
   * Set the <i>to</i> <code>ToMultiItemPicker</code> for the list
   * transfer operation
   * @param toPicker The <i>to</i> <code>ToMultiItemPicker</code> object
   */
  public void setToPicker(ToMultiItemPicker toPicker)
  {
    if (toPicker == null)
    {
      throw new IllegalArgumentException();
    }
    
    // The old component is looked up through _toPicker, so this must run before _setToPicker
    // replaces it.
    _setComponent(_getToComponent(), toPicker.getComponent(),
                  "ToList",
                  _COMPINDEX_TOCOMPONENT);
    
    _setToPicker(toPicker);

    // The reorder buttons are only shown if the new picker is reorderable
    boolean reorder = _showReorder();
    // The new picker may differ in isReorderable, so visibility is recomputed.
    _reorderUp.setVisible(reorder);
    _reorderDown.setVisible(reorder);
  }

  /**
   * Get the <i>to</i> <code>ToMultiItemPicker</code> for the list
   * transfer operation
   *
   * @return The <i>to</i> <code>ToMultiItemPicker</code> object
   */
  public final ToMultiItemPicker getToPicker()
  {
    return _toPicker;
  }

  /**
   * Set the header component for the <i>from</i> picker
   * @param fromHeader The header component
   */
  public void setFromHeader(Component fromHeader)
  {
    _setComponent(getFromHeader(), fromHeader,
                  "FromHeader",
                  _COMPINDEX_FROMHEADER);
  }

  /**
   * Get the header component for the <i>from</i> picker, or null if none
   *
   * @return The header component
   */
  public Component getFromHeader()
  {
    return ((ShuttleLayout)getLayout()).getFromHeader();
  }

  /**
   * Set the header component for the <i>to</i> picker
   * @param toHeader The header component
   */
  public void setToHeader(Component toHeader)
  {
    _setComponent(getToHeader(), toHeader,
                  "ToHeader",
                  _COMPINDEX_TOHEADER);
  }

  /**
   * Get the header component for the <i>to</i> picker, or null if none
   *
   * @return The header component
   */
  public Component getToHeader()
  {
    return ((ShuttleLayout)getLayout()).getToHeader();
  }

  /**
   * Set the footer component for the <i>from</i> picker
   * @param fromFooter The footer component
   */
  public void setFromFooter(Component fromFooter)
  {
    _setComponent(getFromFooter(), fromFooter,
                  "FromFooter",
                  _COMPINDEX_FROMFOOTER);
  }

  /**
   * Get the footer component for the <i>from</i> picker, or null if none
   *
   * @return The footer component
   */
  public Component getFromFooter()
  {
    return ((ShuttleLayout)getLayout()).getFromFooter();
  }

  /**
   * Set the footer component for the <i>to</i> picker
   * @param toFooter The footer component
   */
  public void setToFooter(Component toFooter)
  {
    _setComponent(getToFooter(), toFooter,
                  "ToFooter",
                  _COMPINDEX_TOFOOTER);
  }

  /**
   * Get the footer component for the <i>to</i> picker, or null if none
   *
   * @return The footer component
   */
  public Component getToFooter()
  {
    return ((ShuttleLayout)getLayout()).getToFooter();
  }

  /**
   * Set whether textual labels are used in place of button images
   * @param useTextLabels <code>true</code> if the shuttle transfer buttons
   *        show text labels, <code>false</code> if they show images
   * @see #setButtonLabels
   */
  public void setUseTextButtons(boolean useTextLabels)
  {
    if (useTextLabels != _useTextLabels)
    {
      _useTextLabels = useTextLabels;
      _updateButtonContents();
    }
  }

  /**
   * Return whether textual labels are used in place of button images
   * @return whether textual labels are used in place of button images
   * @see #setButtonLabels
   * @see #setUseTextButtons
   */
  public boolean getUseTextButtons()
  {
    return _useTextLabels;
  }

  /**
   * Returns whether reordering is allowed
   * @return whether reordering is allowed
   */
  public boolean isReorderingAllowed()
  {
    return _reorderAllowed;
  }

  /**
   * Tells if the current setting is horizontal.
   * <P>
   * @return true if horizontal layout, false otherwise
   * @see #setHorizontalLayout
   */
  public boolean isHorizontalLayout()
  {
    return _horizontalLayout;
  }

  /**
   * Tells if the current setting is reversed.  Remember that the
   * actual layout is also inverted for a right-to-left reading direction.
   * <P>
   * @return true if reversed layout order
   * @see #setLayoutReversed
   */
  public boolean isLayoutReversed()
  {
    return _reversed;
  }
  /**
   * Returns the mode.
   * @return the mode
   */
  public int getMode()
  {
    return _itemsUnique;
  }

  /** Layout orientation setting
   *  <P>Use to indicate whether the pickers and buttons are laid out
   *  horizontally or vertically
   *  @param horizontal true for a horizontal layout, false for vertical
   *  @see #isHorizontalLayout
   */
  public void setHorizontalLayout(boolean horizontal)
  {
    if (horizontal != _horizontalLayout)
    {
      _horizontalLayout = horizontal;
      
      // Inform our layout that it will be laying out horizontally
      ShuttleLayout layout = (ShuttleLayout)getLayout();
      // The outer layout, the button layout and the button images all depend on orientation, so
      // all three are updated.
      layout.setHorizontalLayout(horizontal);
      
      // Set our interior layout to the appropriate one for the
      // local horizontal or vertical layout
      if (_horizontalLayout)
      {
        // These layouts come from setUI and are null until the first UI is set.
        _shuttleButtons.setLayout(_HORIZONTAL_BUTTON_LAYOUT);
      }
      else
      {
        _shuttleButtons.setLayout(_VERTICAL_BUTTON_LAYOUT);
      }

      // Refresh the contents of the buttons
      _updateButtonContents();

      invalidate();
    }
  }
  
  /**
   * Use to set if the layout is reversed.
   * <P>
   * @param reversed set to true to reverse the sequence, set to false to set
   * the sequence to flow naturally.  For a right-to-left reading direction
   * the setting is inverted.
   */
  public void setLayoutReversed(boolean reversed)
  {
    // The user flag is stored as given; only the actual flag takes reading direction into account.
    // With right-to-left reading and reversed false, the layout is actually reversed.
    _reversed = reversed;
    
    // For the LTR text direction we simply honor this property.  However,
    // if it's RTL (2), we negate the setting.
    if (getActualReadingDirection() == 2)
    {
      _setActualLayoutReversed(!reversed);
    }
    else
    {
      _setActualLayoutReversed(reversed);
    }
  }

  /** Transfer mode setting
   *  <P>Use to indicate whether a {@link MultiItemPicker} should be cleared 
   *  during a shuttle transfer
   *  @param mode The action that occurs to a {@link MultiItemPicker} during a 
   *  shuttle transfer which can be {@link #MOVE_MODE} or {@link #COPY_MODE} 
   *  mode. A copy transfers items which aren't removed from the 
   *  source list, whereas a move removes them from the source list
   */
  public void setMode(int mode)
  {
    // Only MOVE_MODE (0, the default) and COPY_MODE (1) are accepted.
    if ((mode != MOVE_MODE) && (mode != COPY_MODE))
      throw new IllegalArgumentException();

    if (mode != _itemsUnique)
    {
      _itemsUnique = mode;
      // The add buttons switch between move and copy labels, so the contents are refreshed.
      _updateButtonContents();
      invalidate();
    }
  }


  /** Reordering mode
   *  <P>Use to indicate whether items of the target picker may be 
   *  moved up or down using the reorder buttons.
   *  @param allowed Whether or not reordering is allowed.  Default is 
   *  <b>true</b>.
   */
  public void setReorderingAllowed(boolean allowed)
  {
    if (allowed != _reorderAllowed)
    {
      _reorderAllowed = allowed;
      
      // The reorder buttons are shown only with a destination picker that is reorderable and only
      // while reordering is allowed.
      boolean reorder = _showReorder();
      _reorderUp.setVisible(reorder);
      _reorderDown.setVisible(reorder);
    }    
  }

  /** Move all buttons visibility
   *  <P>Shows or hides the move all and remove all buttons.
   *  They are shown by default
   *  @param allowed whether the move all buttons are shown
   */
  public void setMoveAllAllowed(boolean allowed)
  {
    if(allowed != _moveAllButtonsShown)
    {
      _moveAllButtonsShown = allowed;
      _updateButtonVisibility();
    }
  }

  /** Move buttons visibility
   *  <P>Shows or hides the move and remove buttons.
   *  They are shown by default
   *  @param allowed whether the move buttons are shown
   */
  public void setMoveAllowed(boolean allowed)
  {
    if(allowed != _moveButtonsShown)
    {
      _moveButtonsShown = allowed;
      _updateButtonVisibility();
    }
  }


   /**  Set the button labels
   *  <P>Use this to set the custom button labels to use instead of the default
   *  localized labels.  If 
   *  you pass in a value of null for this parameter, then the labels revert 
   *  to the default labels.
   *  <P>The array of strings that you pass in should have an order to them.
   *  <BR>[0] - Label for a move <b>from</b> {@link MultiItemPicker}
   *  <BR>[1] - Label for a remove <b>from</b> {@link ToMultiItemPicker}
   *  <BR>[2] - Label for a move all <b>from</b> {@link MultiItemPicker}
   *  <BR>[3] - Label for a remove all <b>from</b> {@link ToMultiItemPicker}
   *  <BR>[4] - Label for a copy <b>from</b> {@link MultiItemPicker}
   *  <BR>[5] - Label for a copy all <b>from</b> {@link MultiItemPicker}
   *  @param buttonLabels An array of strings to use as labels for our buttons,
   *                      or null to use the default (localized) settings.
   *  @throws IllegalArgumentException on a length lesser than 6
   */
  public void setButtonLabels(String[] buttonLabels)
  {
    if (buttonLabels == null)
    {
      // Default settings - note that we need to make sure that
      // all the current settings get changed
      _useDefaultLabels = true;
      // A null argument restores the localized labels for the current locale and marks them as
      // default, so a later locale change replaces them.
      _buttonLabels = getLocalizedLabels(getLocale());
    }
    else
    {
      _useDefaultLabels = false;

      // Only the first six entries are read; longer arrays are accepted.
      int length = buttonLabels.length;
      if (length < 6)
      {
          throw new IllegalArgumentException("Must provide all 6 button labels");
      }

    // An existing array is reused and overwritten in place.
    if (_buttonLabels == null)
    {
      _buttonLabels = new String[6];
    }

    // Callers pass move, remove, move all, remove all, copy, copy all. Internally move all is slot
    // 1 and remove is slot 2, so entries 1 and 2 trade places here.
    _buttonLabels[ _STRINGINDEX_MOVE]      = buttonLabels[0];
    _buttonLabels[_STRINGINDEX_MOVEALL]    = buttonLabels[2];
    _buttonLabels[ _STRINGINDEX_REMOVE]    = buttonLabels[1];
    _buttonLabels[_STRINGINDEX_REMOVEALL]  = buttonLabels[3];
    _buttonLabels[ _STRINGINDEX_COPY]      = buttonLabels[4];
    _buttonLabels[_STRINGINDEX_COPYALL]    = buttonLabels[5];

    }

    _updateButtonContents();
  }
  

  /**
   * Returns whether the move all buttons are shown
   * @return whether the move all buttons are shown
   */
  public boolean isMoveAllAllowed()
  {
    return _moveAllButtonsShown;
  }

  /**
   * Returns whether the move buttons are shown
   * @return whether the move buttons are shown
   */
  public boolean isMoveAllowed()
  {
    return _moveButtonsShown;
  }


  /** Add a shuttle component
   *  <P>Adds the specified component to the shuttle control;
   *  the component is added immediately before the last two components
   *  in the shuttle's buttons. 
   *  @param component The component to add to the shuttle control
   */
  public void addShuttleComponent(Component component)
  {
    // With the four transfer buttons in place, count - 2 puts the new component after add and add
    // all, and before remove and remove all.
    _shuttleButtons.add(component,
                        _shuttleButtons.getComponentCount() - 2);

    invalidate();
  }

  /** Update shuttle buttons
   *  <P>Forces the enabled/disabled state of the shuttle buttons
   *  to refresh immediately.  Use this to update the display
   *  after you make internal changes to the <code>MultiItemPickers</code>.
   *  For example, making a selection in the origin {@link MultiItemPicker} 
   *  then calling this method may cause the button to be enabled.
   */
  public void forceButtonRefresh()
  {
    if (_fromPicker != null) 
    {
      updateButtonsEnabled(_fromPicker);
    }

    if (_toPicker != null) 
    {
      updateButtonsEnabled(_toPicker);
    }
  }
  

// ---------------------- begin Component overrides ------------------------

  public Object getUIClassID() { return "ShuttleUI"; }

  /**
   * Sets the layout for this component.  Only instances of
   * <code>ShuttleLayout</code> are accepted; anything else is ignored.
   * @param layout a valid <code>ShuttleLayout</code> instance
   */
  public void setLayout(LayoutManager layout)
  {
    // Any other layout is ignored. This keeps the ShuttleLayout casts in getFromHeader and the
    // other getters valid.
    if (layout instanceof ShuttleLayout)
    {
      super.setLayout(layout);
    }
  }

  /**
   * Override of Component; iterates through all subcomponents and
   * disables them, also taking into consideration the fact that some of
   * the subcomponents are logical, not actual components of our component
   * @param toEnable Whether to enable our components or not
   */
  public void setEnabled(boolean toEnable)
  {
    super.setEnabled(toEnable);

    // Handle the reorder buttons, which are not in _shuttleButtons
    _reorderUp.setEnabled(toEnable);
    _reorderDown.setEnabled(toEnable);

    // Handle the buttons, one by one
    Component[] children = _shuttleButtons.getComponents();
    int count = children.length;
    for (int i = 0; i < count; i++)
    {
      Component child = children[i];
      child.setEnabled(toEnable);
    }

    // Every button was just switched on. These calls switch off again any button whose picker
    // gives it nothing to act on. Disabling needs no such step.
    if (toEnable)
    {
      // Reset our buttons as well
      if (_toPicker != null)
      {
        updateReorderButtonsEnabled(_toPicker);
      }
      if (_fromPicker != null)
      {
        updateButtonsEnabled(_fromPicker);
      }
      if (_toPicker != null)
      {
        updateButtonsEnabled(_toPicker);
      }
    }

    // Handle the picker components themselves
    if (_fromPicker != null)
    {
      Component child = _fromPicker.getComponent();
      if (child != null) child.setEnabled(toEnable);
    }

    if (_toPicker != null)
    {
      Component child = _toPicker.getComponent();
      if (child != null) child.setEnabled(toEnable);
    }

    // Handle any headers we might have
    Component header = getFromHeader();
    if (header != null) header.setEnabled(toEnable);

    header = getToHeader();
    if (header != null) header.setEnabled(toEnable);
  }

// ---------------------- end Component overrides -------------------------

  /**
   * Removes a component from the shuttle, either one of the
   * shuttle components we have added, or one of our own children
   * @param component the component to remove
   */
  public void removeShuttleComponent(Component component)
  {
    // Pickers, headers and footers are direct children of the shuttle. A picker's component also
    // detaches its picker, so the handler stops listening to it.
    if (component.getParent() == _shuttleButtons)
    {
      _shuttleButtons.remove(component);
    }
    else
    {
      // You could pass in a picker or a header or a footer into the arg !
      if (component == _getFromComponent())
      {
        _setFromPicker(null);
      }
      else if (component == _getToComponent())
      {
        _setToPicker(null);
      }
      
      // Do the default behavior
      super.remove(component);
    }
  }


  /**
   * Overrides Container's removeAll, also removing
   * all the shuttle buttons and the pickers
   */
  public void removeAll()
  {
    // Remove our shuttle buttons, if any
    _shuttleButtons.removeAll();

    // Detaching the pickers removes the handler's listeners. super.removeAll also removes the
    // shuttle control and the reorder wrapper.
    _setFromPicker(null);
    _setToPicker(null);

    // Do the default behavior
    super.removeAll();
  }

  protected final ShuttleUI getShuttleUI()
  {
    return (ShuttleUI)getUI();
  }

  /**
   * Overrides LWComponent.updateLocale; if we are using default labels,
   * we must update them
   */
  protected void updateLocale(Locale oldLocale, Locale newLocale)
  {
    super.updateLocale(oldLocale, newLocale);

    // Set up default labels if the user hasn't overridden them
    if (_useDefaultLabels)
    {
      _buttonLabels = getLocalizedLabels(oldLocale);
      _updateButtonContents();
    }
  }
  
  /**
   * Overrides LWComponent.updateReadingDirection; updates the actual
   * reversed state of our layout
   * @param oldDirection The reading direction
   */
  protected void updateReadingDirection(int oldDirection)
  {
    // 2 is right-to-left, 1 is left-to-right
    if (oldDirection == 2)
    {
      // For direction 2 the actual flag is the inverse of the user flag, and for 1 it equals it.
      // Any other value leaves it unchanged. The superclass runs only after the flag is settled.
      _setActualLayoutReversed(!isLayoutReversed());
    }
    else if (oldDirection == 1)
    {
      _setActualLayoutReversed(isLayoutReversed());
    }

    super.updateReadingDirection(oldDirection);
  }
  
  /**
   * Redefined to ensure that we get laid out when re-oriented
   */
  protected int getInvalidateFlags()
  {
    return super.getInvalidateFlags() | 0x4000;
  } 
  
  /**
   * Overides LWComponent.setUI to load the button layouts and
   * images from the look and feel
   */
  protected void setUI(ComponentUI newUI)
  {
    super.setUI(newUI);

    // A null UI keeps the previous layouts and painters. Until the first UI is set, both button
    // layouts are null.
    if (newUI != null)
    {
      ShuttleUI shuttleUI = getShuttleUI();

      // Get our button layouts from the UI
      _HORIZONTAL_BUTTON_LAYOUT = shuttleUI.getHorizontalButtonLayout(this);
      _VERTICAL_BUTTON_LAYOUT   = shuttleUI.getVerticalButtonLayout(this);
      
      // Set our interior layout to the appropriate one for the
      // local horizontal or vertical layout
      if (_horizontalLayout)
      {
        _shuttleButtons.setLayout(_HORIZONTAL_BUTTON_LAYOUT);
      }
      else // not horizontal, implying vertical
      {
        _shuttleButtons.setLayout(_VERTICAL_BUTTON_LAYOUT);
      }

      _updateButtonContents();
      _updateReorderContents();

      Color buttonColor = getUIDefaults().getColor(LookAndFeel.CONTROL);
      _reorderUp.setBackground(buttonColor);
      _reorderDown.setBackground(buttonColor);
    }
  }

  /**
   * Overrides LWComponent.updateUI(Class)
   * @param componentClass The superclass of the component whose ui is being changed
   */
  protected void updateUI(Class componentClass)
  {
    // Only Shuttle.class triggers a reload. Any other class is ignored and is not passed to the
    // superclass.
    if (componentClass == Shuttle.class)
    {
      updateUI();
    }
  }


  protected String paramString() {
    // The mode is shown through the key constants, as MOVE or COPY.
    String strMOVE = ", mode=" + ( getMode() == MOVE_MODE ? _MOVE_KEY : _COPY_KEY );
    String strHORIZONTAL = ", horizontal=" + isHorizontalLayout();
    String strREVERSED = ", reverseLayout=" + isLayoutReversed();
    String strREORDERING = ", reordering=" + isReorderingAllowed();
    String strMOVEALL = ", moveAllAllowed=" + isMoveAllAllowed();
    String strUSETEXTLABELS = ", textLabels=" + getUseTextButtons();

    return super.paramString() + strMOVE + strHORIZONTAL +
      strREVERSED + strREORDERING + strMOVEALL + strUSETEXTLABELS;
  }


  /**
   * Set the <i>from</i> {@link MultiItemPicker} from the external method above
   *
   * @param fromPicker The MultiItemPicker object to be set as the
   * <i>from</i> picker
   */
  private void _setFromPicker(MultiItemPicker fromPicker)
  {
    // Keep track of how the picker was previously set, so that
    // we may remove listeners from it
    MultiItemPicker originalPicker = _fromPicker;

    _fromPicker = fromPicker;
    
    // _fromPicker is assigned first so that updateButtonsEnabled treats the new picker as the
    // source.
    _setPicker(originalPicker, fromPicker, _toPicker);
  }

  /**
   * Set the <i>to</i> picker {@link ToMultiItemPicker} from
   * the external method above
   *
   * @param toPicker The <code>MultiItemPicker</code> object to be set as
   *        the <i>to</i> picker
   */
  private void _setToPicker(ToMultiItemPicker toPicker)
  {
    // Keep track of how the picker was previously set, so that
    // we may remove listeners from it
    ToMultiItemPicker originalPicker = _toPicker;

    _toPicker = toPicker;
    
    // _toPicker is assigned first so that the source's flavor check runs against the new
    // destination.
    _setPicker(originalPicker, _toPicker, _fromPicker);
  }


  private void _setPicker(MultiItemPicker originalPicker,
                          MultiItemPicker newPicker,
                          MultiItemPicker optionalOther)
  {
    ShuttleHandler handler = _getShuttleHandler();
    
    // Setting the same picker again does nothing, so the handler is added only once per picker.
    if (originalPicker != newPicker)
    {
      // Remove ourselves from the original
      if (originalPicker != null)
      {
        originalPicker.removeItemListener(handler);
        originalPicker.removeActionListener(handler);
      }
      
      // Add ourselves to listen to the new picker
      if (newPicker != null)
      {
        newPicker.addItemListener(handler);
        newPicker.addActionListener(handler);
        
        // Update the buttons belonging to this picker
        updateButtonsEnabled(newPicker);
      }

      // Update the buttons belonging to the other picker, if any
      if (optionalOther != null)
      {
        // The other picker is refreshed too, because the source's buttons depend on what the
        // destination accepts.
        updateButtonsEnabled(optionalOther);
      }
    }
  }

  /**
   * Sets a component into our layout, replacing the original if non-null
   * @param orig The component to replace
   * @param replace The replacement component
   * @param name The name of the component
   * @param constraints The layout slot of the component
   */
  private void _setComponent(Component orig, Component replace,
                             String name,
                             int constraints)
  {
    if (orig != replace)
    {
      // Nothing happens when the component is unchanged. Otherwise the old component leaves the
      // container before the index is calculated, so the index counts the container without it.
      if (orig != null) remove(orig);
      add(replace, name,
          _calculateComponentIndex(constraints));
    }    
  }

  /**
   * Gets the current <i>from</i> component of our layout, if any
   * @return the current <i>from</i> component, or null if none
   */
  private Component _getFromComponent()
  {
    // Null when no source picker is set. This is also what the index calculation treats as an
    // empty slot.
    return (_fromPicker != null? _fromPicker.getComponent() : null);
  }

  /**
   * Gets the current <i>to</i> component of our layout, if any
   * @return the current <i>to</i> component, or null if none
   */
  private Component _getToComponent()
  {
    return (_toPicker != null? _toPicker.getComponent() : null);
  }

  /**
   * Gets the current shuttle component for our layout, if any
   * @return the current shuttle component, or null if none
   */
  private Component _getShuttleControl()
  {
    return ((ShuttleLayout)(getLayout())).getShuttleControl();
  }

  /**
   * Translates the layout slot of a component, which can be one of
   * eight possible components (two headers, two footers, the two picker
   * components, the shuttle buttons and the reorder buttons), into the
   * index of that component in our container
   * 
   * @param containerIndex The layout slot of the component
   * @return the index of the component in our container, skipping
   * the slots before it that are empty
   */
  private int _calculateComponentIndex(int containerIndex)
  {
    // The slot number is the highest index the component can take; each empty slot before it
    // lowers the index by one. Example: with only the from component and the shuttle control
    // present, the to component (slot 5) has three empty slots before it (to header, from footer,
    // from header), so it goes to index 5 - 3 = 2, between the shuttle control and the reorder
    // control.
    int layoutIndex = containerIndex;

    // Each case falls through to count the empty slots before it
    switch (containerIndex)
    {
      // No case ends in a break, so entering at a slot also runs the checks for every lower slot.
      // Slot 0 matches no case and keeps index 0.
      case _COMPINDEX_REORDER:
        if (getToFooter() == null)
        {
          layoutIndex--;
        }
      case _COMPINDEX_TOFOOTER:
        if (_getToComponent() == null)
        {
          layoutIndex--;
        }
      case _COMPINDEX_TOCOMPONENT:
        if (getToHeader() == null)
        {
          layoutIndex--;
        }
      case _COMPINDEX_TOHEADER:
        if (_getShuttleControl() == null)
        {
          layoutIndex--;
        }
      case _COMPINDEX_SHUTTLE:
        if (getFromFooter() == null)
        {
          layoutIndex--;
        }
      case _COMPINDEX_FROMFOOTER:
        if (_getFromComponent() == null)
        {
          layoutIndex--;
        }
      case _COMPINDEX_FROMCOMPONENT:
        if (getFromHeader() == null)
        {
          layoutIndex--;
        }
    }
    
    return layoutIndex;
  }
  
  /**
   * Stylized method to return the appropriate layout manager
   * instance for our shuttle.
   *
   * @return A layout manager with the appropriate settings for this shuttle
   */
  private ShuttleLayout _getLayoutManager()
  {
    ShuttleLayout layout = new ShuttleLayout();

    // Remember, it is _actual_ layout we're going to give, not the
    // layout as the user specified it, because of RTL concerns
    if (_isActualLayoutReversed())
    {
      // In the constructor _actualReversed is still false, so this branch only matters for later
      // calls.
      layout.setReverseLayout(true);
    }

    return layout;
  }

  /**
   * Stylized method to create a new PushButton for Shuttle use
   * 
   * @return a new PushButton instance
   */
  private PushButton _createButton()
  {
    PushButton button = new PushButton("");
    button.addActionListener(_getShuttleHandler());
    
    return button;
  }


  private void _updateButtonVisibility()
  {
    // Capture whether move ALL is allowed
    boolean moveAll = isMoveAllAllowed();
    // Visibility is set per pair: move and remove together, move all and remove all together.
    boolean move = isMoveAllowed();
    
    // Toggle the addAll and removeAll buttons
    _addAllButton.setVisible(moveAll);
    _removeAllButton.setVisible(moveAll);

    // Toggle the buttons associated with move
    _addButton.setVisible(move);
    _removeButton.setVisible(move);
  }

  /**
   * Determine whether the reordering utilities appear based
   * on settings of this Shuttle (both its own mode, and that
   * of the ToMultiItemPicker's setting
   */
  private boolean _showReorder()
  {
    // No destination picker means the reorder buttons are hidden.
    ToMultiItemPicker theToPicker = _toPicker;
    return (theToPicker != null) &&
           theToPicker.isReorderable() &&
           isReorderingAllowed();
  }

  /**
   * Load a specific image for a specific button
   * @param button The button to use
   * @param imageIndex The index of the image to load
   */
  private void _loadButtonImage(PushButton button,
                                int imageIndex)
  {
    if (_buttonImages == null)
    {
      Image[] images = new Image[8];
    }
        
    // If we're laying out backwards, tweak our image index
    // by two.  This translates the index of the right cell
    // to that of the left cell.
    if (_isActualLayoutReversed())
    {
      // A reversed layout swaps the add and remove images: 0 and 2 trade places, and so do 1 and
      // 3. For example, the add button (0) takes image 2.
      imageIndex = (imageIndex + 2) % 4;
    }

    // If we're not laying out horizontally, that means
    // we should be using images of a different set
    if (!isHorizontalLayout())
    {
      // A vertical layout uses the second set, 4 to 7. A reversed vertical add button gets 2 + 4 =
      // 6. The reorder painters use 8 to 11, so the ranges never overlap.
      imageIndex += 4;
    }

    button.setPainter(getShuttleUI().getButtonPainter(this, imageIndex));
  }

  /**
   * Update the labels or images and the accessible names of our buttons
   */
  private void _updateButtonContents()
  {
    int mode = getMode();

    // 1 in copy mode, where the add buttons use the copy labels. The remove labels are the same in
    // both modes.
    int labelIndexBias = (mode == COPY_MODE) ? 1 : 0;

    // For READABILITY sake...
    String[] customLabels = _buttonLabels;
    
    if (getUseTextButtons())
    {
      // Use our current labels, default or custom
      if (_buttonLabels != null)
      {
        // In text mode with no labels set, the buttons keep their current painters and images.
        _addButton.setPainter(null);
        _addAllButton.setPainter(null);
        _removeButton.setPainter(null);
        _removeAllButton.setPainter(null);
      
        _addButton.setLabel((labelIndexBias == 0 ?
                             customLabels[_STRINGINDEX_MOVE]:
                             customLabels[_STRINGINDEX_COPY]));

        _addAllButton.setLabel((labelIndexBias == 0 ?
                                customLabels[_STRINGINDEX_MOVEALL]:
                                customLabels[_STRINGINDEX_COPYALL]));

        _removeButton.setLabel(customLabels[_STRINGINDEX_REMOVE]);
        _removeAllButton.setLabel(customLabels[_STRINGINDEX_REMOVEALL]);
        
        // Turn off all our images because we're using text instead
        _addButton.setImageSet(null);
        _addAllButton.setImageSet(null);
        _removeButton.setImageSet(null);
        _removeAllButton.setImageSet(null);
      }
    }
    else
    {
      // Set up our PushButtons with the proper images
      _loadButtonImage(_addButton,       0);
      _loadButtonImage(_removeButton,    2);

      _loadButtonImage(_addAllButton,    1);
      _loadButtonImage(_removeAllButton, 3);
    }

    // Set up a bundle from which we get our accessibility strings. (i18n)
    String ACC_BUNDLE_NAME = "oracle.ewt.access.resource.AccessibilityBundle"; 
    // ResourceBundle.getBundle throws MissingResourceException if the bundle is not found. This
    // runs on every content update, including the one from setUI in the constructor.
    ResourceBundle accBundle = ResourceBundle.getBundle(ACC_BUNDLE_NAME, LocaleUtils.getTranslationLocale(LocaleUtils.getDefaultableLocale(this)));

    // Use our labels as accessible names
    if (_buttonLabels != null) 
    {
      // Accessible names follow the labels even in image mode, so image buttons still have names.
      String buttonAccessibleString = (labelIndexBias == 0 ?
                                       customLabels[_STRINGINDEX_MOVE]:
                                       customLabels[_STRINGINDEX_COPY]);
      _addButton.getAccessibleContext().setAccessibleName(buttonAccessibleString);

      buttonAccessibleString = (labelIndexBias == 0 ?
                                customLabels[_STRINGINDEX_MOVEALL]:
                                customLabels[_STRINGINDEX_COPYALL]);
      _addAllButton.getAccessibleContext().setAccessibleName(buttonAccessibleString);

      buttonAccessibleString = customLabels[_STRINGINDEX_REMOVE];
      _removeButton.getAccessibleContext().setAccessibleName(buttonAccessibleString);
      
      buttonAccessibleString = customLabels[_STRINGINDEX_REMOVEALL];
      _removeAllButton.getAccessibleContext().setAccessibleName(buttonAccessibleString);
    }

    // The reorder names always come from the accessibility bundle; custom labels never cover them.
    _reorderUp.getAccessibleContext().setAccessibleName(accBundle.getString("REORDER_UP"));
    _reorderDown.getAccessibleContext().setAccessibleName(accBundle.getString("REORDER_DOWN"));  
  }

  /**
   * Update the reorder buttons' images, using the direction 
   * of the actual reversed flag
   */
  private void _updateReorderContents()
  {
    // Load the images; the reversed layout uses different painters
    ShuttleUI shuttleUI = getShuttleUI();
    boolean reversed = _isActualLayoutReversed();
    // Up uses painter 8 and down uses 9, or 10 and 11 when the actual layout is reversed.
    Painter upPainter = shuttleUI.getButtonPainter(this,
      reversed ? 10 : 8);

    _reorderUp.setPainter(upPainter);
        
    Painter downPainter = shuttleUI.getButtonPainter(this,
      reversed ? 11 : 9);

    _reorderDown.setPainter(downPainter);
  }

  /**
   * Indicate whether our layout is actually reversed, taking the
   * reading direction into account.
   *
   * @return Whether our layout is actually reversed
   * @see #_setActualLayoutReversed
   */
  private boolean _isActualLayoutReversed()
  {
    return _actualReversed;
  }

  /**
   * Internal method to change our actual layout used
   *
   * @param reversed Whether the layout is actually reversed
   * @see #_isActualLayoutReversed
   */
  private void _setActualLayoutReversed(boolean reversed)
  {
    // Only a change does any work. Both the transfer and the reorder image indices depend on the
    // actual flag, so both are reloaded. invalidate runs even when there is no layout yet.
    if (_actualReversed != reversed)
    {
      _actualReversed = reversed;
      
      // Update our contents - on startup we may not have a layout yet,
      // so wait until one comes in to update the contents as well
      if (getLayout() != null)
      {
        ((ShuttleLayout)getLayout()).setReverseLayout(reversed);
        
        _updateButtonContents();
        _updateReorderContents();
      }
      
      invalidate();
    }
  }


  /**
   * Enables or disables the reorder buttons according to whether
   * the selection of the given picker can move up or down.
   */
  void updateReorderButtonsEnabled(ToMultiItemPicker toMultiItemPicker)
  {
    // Each reorder button follows its own direction's test, independently of the other.
    _reorderUp.setEnabled(toMultiItemPicker.isSelectionUpwardlyMobile());
    _reorderDown.setEnabled(toMultiItemPicker.isSelectionDownwardlyMobile());
  }
  

  void updateButtonsEnabled(MultiItemPicker picker)
  {
    // Any picker other than the source counts as the destination and is cast to ToMultiItemPicker,
    // so the argument must be one of the two pickers.
    boolean fromChanged = (picker == _fromPicker);

    // Find the appropriate button to enable/disable
    PushButton moveButton;
    PushButton moveAllButton;

    // The source picker has changed, update the "add" buttons
    if (fromChanged) 
    {
      moveButton    = _addButton;
      moveAllButton = _addAllButton;
    }
    else  // The target picker has changed, update accordingly
    {
      moveButton    = _removeButton;
      moveAllButton = _removeAllButton;
      
      // Only the destination's selection can be reordered, so the reorder buttons are refreshed
      // only when the destination changes.
      updateReorderButtonsEnabled((ToMultiItemPicker)picker);
    }

    // Check for selectable items in the picker
    boolean selectableItemsPresent = picker.isSelectableItemPresent();

    // Now check for selection in the picker
    boolean selectionsPresent = picker.isItemSelected();

    // In addition if you're asking to move to the "to" picker 
    // ensure you can put the selected or all items in the "to" picker
    
    if (fromChanged && _toPicker != null)
    {
      // The selection state before the flavor check is kept so that move all can tell a rejected
      // selection apart from no selection at all.
      boolean tempSelectionsPresent = selectionsPresent;
      // Get the flavors offered by the source picker and see
      // if the "to" picker can accept them
      DataFlavor[] flavors = picker.getSupportedDataFlavors();

      // A selection enables the move button only if the source offers no flavors or the
      // destination accepts them.
      selectionsPresent = 
        (selectionsPresent && flavors != null) ?
        _toPicker.canAcceptFlavors(flavors) :
        selectionsPresent;


      // If there was a selection that can't be accepted, moving all
      // is not possible either; otherwise check the flavors as well
      selectableItemsPresent =
        (selectableItemsPresent &&
         (selectionsPresent || (!tempSelectionsPresent))) ?
        flavors !=null ? _toPicker.canAcceptFlavors(flavors) : selectableItemsPresent :
        false;
    }
    
    // Move all is off whenever there is a selection the destination rejects. With no selection, or
    // an accepted one, move all needs selectable items and, if flavors are offered, the
    // destination must accept them.
    moveAllButton.setEnabled(selectableItemsPresent);
    moveButton.setEnabled(selectionsPresent);    
  }


  /**
   * Transfer selected items, if any, from the origin {@link MultiItemPicker}
   * to the target {@link ToMultiItemPicker}, if the destination
   * accepts this type
   */
  void addItems()
  {
    // Both pickers must be set; neither is checked for null.
    MultiItemPicker fromPicker = _fromPicker;
    ToMultiItemPicker toPicker = _toPicker;

    // What can the source list offer us?
    DataFlavor[] flavors = fromPicker.getSupportedDataFlavors();

    // Can the target list accept this type of data?
    if (flavors == null ||
        toPicker.canAcceptFlavors(flavors))
    {
      // Start from a clean slate when elements are added
      toPicker.deselectAll();
  
      // The destination was deselected beforehand, so the selection it shows after the add does
      // not include earlier items.
      Transferable[] items = fromPicker.getSelectedItems();
      boolean addedItems = toPicker.addSelectedItems(items);

      // In move mode, the items added are removed
      // from the source
      if ( (_itemsUnique == MOVE_MODE) &&
           (addedItems == true) )
      {
        fromPicker.removeSelectedItems();
      }

      // If there were any other selectable items in <code>fromPicker</code>,
      // it makes sense to leave focus there; otherwise, focus the target
      // list if it has selectable items
      if (fromPicker.isSelectableItemPresent())
      {
        // Focus stays in the source while it still has selectable items. Otherwise it goes to the
        // destination if that has any, and else it stays where it was.
        fromPicker.getComponent().requestFocus();
      }
      else if (toPicker.isSelectableItemPresent())
      {
        toPicker.getComponent().requestFocus();
      }
    }
  }

  /**
   * Removes the selected items from the target {@link ToMultiItemPicker}, taking
   * into consideration whether a move or a copy operation
   * occurred in the list transfer
   */
  void removeItems()
  {
    MultiItemPicker fromPicker = _fromPicker;
    ToMultiItemPicker toPicker = _toPicker;
    
    // If we were moving, then stick it in _from_ list
    boolean addedItems = (_itemsUnique == MOVE_MODE) ?
      fromPicker.addSelectedItems(toPicker.getSelectedItems()) : true;

    // In copy mode, you always delete items. In move mode
    // you should only delete items if you added them
    // successfully
    if (addedItems)
    {
      // In copy mode the items are simply dropped, since the source never lost them. In move mode
      // they are dropped only after the source took them back.
      toPicker.removeSelectedItems();
    }

    // After removing items, if the target still has
    // items we should focus there, otherwise
    // focus the source list 
    if (toPicker.isSelectableItemPresent())
    {
      // Focus stays in the destination while it still has selectable items, and otherwise moves to
      // the source if that has any.
      toPicker.getComponent().requestFocus();
    }
    else if (fromPicker.isSelectableItemPresent())
    {
      fromPicker.getComponent().requestFocus();
    }
  }
  

  /**
   * Private lazy creation method for our event handler
   * 
   * @return The shared listener for the pickers, the shuttle buttons
   * and the reordering buttons
   */
  private ShuttleHandler _getShuttleHandler()
  {
    if (_handler == null)
    {
      // Created on first use, during the constructor. The pickers, the transfer buttons and the
      // reorder buttons all share this one handler.
      _handler = new ShuttleHandler();
    }
    
    return _handler;
  }

  /**
   * Internal method to fire ShuttleEvents to registered ShuttleListeners
   */
  protected void processShuttleEvent(ShuttleEvent evt)
  {
    int id = evt.getID();
    
    // The list is created only by the first addShuttleListener, so a shuttle without listeners
    // dispatches nothing.
    if (_shuttleListeners == null) return;
    
    Enumeration e = _shuttleListeners.getListeners();

    // No listeners to process
    if(e == null) 
      return;

    // Dispatch event to listeners, according to the event id
    while(e.hasMoreElements())
    {
      ShuttleListener l = (ShuttleListener) e.nextElement();
      // Ids as fired by ShuttleHandler: 2000 move selected, 2001 move all, 2002 copy selected,
      // 2003 copy all, 2004 remove selected, 2005 remove all, 2006 up, 2007 down. Any other id
      // reaches no listener method.
      switch (id)
      {
      case 2000:
      case 2001:
      case 2002:
      case 2003:
              l.shuttleItemsMoved(evt);
              break;
      case 2004:
      case 2005:
              l.shuttleItemsRemoved(evt);
              break;
      case 2006: 
      case 2007:
              l.shuttleItemsReordered(evt);
        break;
      }
    }
  }
  
  /**
   * A listener for our pickers and buttons
   */
  class ShuttleHandler
    implements ActionListener, ItemListener, PulsingButtonListener, Runnable
  {
    // The current pulsing button; note that only one can be pressed
    // at a time, so the same listener can be used for both up and down
    private ContinuousButton _pulser;

    /**
     * Respond to an action event on a MultiItemPicker or one of the shuttle
     * buttons
     *
     * @param e The returned event
     */
    public void actionPerformed(ActionEvent e)
    {
      // Just to make this easier to read...
      MultiItemPicker fromPicker = _fromPicker;
      ToMultiItemPicker toPicker = _toPicker;

      // Only actions from the pickers that we handled are consumed
      boolean consumeNeeded = false;

      // Actions from one of the MultiItemPickers
      if (e.getSource() instanceof MultiItemPicker)
      {
        MultiItemPicker origin = (MultiItemPicker)e.getSource();

        if (origin == fromPicker)
        {
          // The selected items are read before addItems runs, because in move mode addItems
          // removes them from the source and the event must still carry them.
          if (fromPicker.isItemSelected())
          {
            // Save away our items for the event we're going to fire
            Transferable[] itemsMoved =
              fromPicker.getSelectedItems();
            
            // Add our items to the destination list
            addItems();

            
            // Construct the event for the listeners of this Shuttle
            if (_itemsUnique == MOVE_MODE)
            {
              processShuttleEvent(new ShuttleEvent(Shuttle.this,
              2000, itemsMoved));
            }
            else // COPY_MODE 
            {
              processShuttleEvent(new ShuttleEvent(Shuttle.this,
              2002, itemsMoved));
            }
            // Only a picker action that acted on a selection is consumed. Actions with nothing
            // selected pass on untouched.
            consumeNeeded = true;
          }    
        }
        else if (origin == toPicker)
        {
          if (toPicker.isItemSelected())
          {
            // Save away our items for the event we're going to fire
            Transferable[] itemsRemoved = toPicker.getSelectedItems();
            
            removeItems();

            processShuttleEvent(new ShuttleEvent(Shuttle.this,
            2004, itemsRemoved));

            consumeNeeded = true;
          }
        }
      } // if (e.getSource() instanceof MultiItemPicker)
      
      // Actions from one of your shuttle buttons
      else if (e.getSource() instanceof Component)
      {
        Component clicked = (Component)e.getSource();
        
        if (clicked == _addButton)
        {
          // Read before addItems, which may remove these items from the source.
          Transferable[] itemsMoved =
            fromPicker.getSelectedItems();
          
          addItems();
            
          // Construct the event for the listeners of this Shuttle
          if (_itemsUnique == MOVE_MODE)
          {
            processShuttleEvent(new ShuttleEvent(Shuttle.this,
              2000, itemsMoved));
          }
          else // COPY_MODE 
          {
            processShuttleEvent(new ShuttleEvent(Shuttle.this,
              2002, itemsMoved));
          }
        }

        else if (clicked == _addAllButton)
        {
          // Get the flavors offered by the source picker
          DataFlavor[] flavors = fromPicker.getSupportedDataFlavors();

          // Make sure the ToMultiItemPicker supports them
          boolean acceptable =
            flavors != null ? toPicker.canAcceptFlavors(flavors) : true;

          // No offered flavors counts as acceptable, as in addItems. If the destination refuses,
          // nothing moves and no event is fired.
          if (acceptable)
          {
            // Turn off any selected items in the target picker
            toPicker.deselectAll();

            Transferable[] itemsCopied = null;

            itemsCopied = fromPicker.getAllSelectableItems();
      
            boolean addedItems = toPicker.addSelectedItems(itemsCopied);

            // The source loses its items only in move mode and only if the destination reported
            // the add. If the add is refused, the source keeps them.
            if ( (_itemsUnique == MOVE_MODE) &&
                 (addedItems == true) )
            {
              fromPicker.removeAllSelectableItems();
            }
            // After a move all, focus always goes to the destination.
            toPicker.getComponent().requestFocus();
              
            // Construct the event for the listeners of this Shuttle
            if (_itemsUnique == MOVE_MODE)
            {
              processShuttleEvent(new ShuttleEvent(Shuttle.this,
                2001, itemsCopied));
            }
            else // COPY_MODE 
            {
              processShuttleEvent(new ShuttleEvent(Shuttle.this,
                2003, itemsCopied));
            }
          }
        }

        else if (clicked == _removeButton)
        {
          // Read before removeItems deletes them from the destination, so the event still lists
          // them.
          Transferable[] itemsRemoved =
            toPicker.getSelectedItems();

          removeItems();
          
          // The remove event is the same in "copy" or "move" style
          processShuttleEvent(new ShuttleEvent(Shuttle.this,
            2004, itemsRemoved));
        }
        // If the remove all button was pressed
        else if(clicked == _removeAllButton)
        {
          // The source selection is cleared before the items are handed back to it.
          fromPicker.deselectAll();


          boolean addedItems = true;
          
          Transferable[] itemsRemoved =
                toPicker.getAllSelectableItems();

          // In copy mode the source still holds the items, so they are only deleted from the
          // destination.
          if (_itemsUnique == MOVE_MODE)
          {
            // Remove the items from the ToMultiItemPicker only if they could
            // be added to the "from" MultiItemPicker
            addedItems = fromPicker.addSelectedItems(itemsRemoved);
          }

          if (addedItems)
          {
            toPicker.removeAllSelectableItems();
          }

          toPicker.getComponent().requestFocus();

          processShuttleEvent(new ShuttleEvent(Shuttle.this,
            2005, itemsRemoved));
        }
      }
      
      // Any transfer changes both lists, so both pickers' buttons are refreshed after every
      // action, including ones that did nothing.
      updateButtonsEnabled(fromPicker);
      updateButtonsEnabled(toPicker);
      
      // Swallow up the event, because we have responded to it
      if (consumeNeeded &&
          (e instanceof ConsumableActionEvent) )
      {
        ((ConsumableActionEvent)e).consume();
      } 
    }
    
    /**
     * Respond to an item event on a MultiItemPicker
     *
     * @param e The returned event
     */
    public void itemStateChanged(ItemEvent e)
    {
      // Update the buttons belonging to the picker that changed
      updateButtonsEnabled((MultiItemPicker)e.getSource());
    }
    
    
    /**
     * Run method for our repeating buttons
     */
    public void run()
    {
      // While reordering is turned off, a pulse moves nothing and fires no event.
      if (!_reorderAllowed)
      {
        return;
      }  

      // Read before the move so that the event lists the items that moved.
      Transferable[] itemsReordered = _toPicker.getSelectedItems();

      // pulseStartPulsing sets _pulser and pulseEndPulsing clears it. While it is null neither
      // branch runs, and only the enabled state is refreshed.
      if (_pulser == _reorderUp)
      {
        // Nothing happens if the selection isn't mobile,
        // i.e., because nothing is selected
        if (_toPicker.isSelectionUpwardlyMobile())
        {
          _toPicker.moveSelectionUp();

          processShuttleEvent(new ShuttleEvent(Shuttle.this,
            2006, itemsReordered));
        }
      }
      else if (_pulser == _reorderDown)
      {
        // Nothing happens if the selection isn't mobile,
        // i.e., because nothing is selected
        if (_toPicker.isSelectionDownwardlyMobile())
        {
          _toPicker.moveSelectionDown();

          processShuttleEvent(new ShuttleEvent(Shuttle.this,
            2007, itemsReordered));
        }
      }

      
      // Update the enabled state of the reorder buttons
      updateReorderButtonsEnabled(_toPicker);
    }

    /**
     * From PulsingButtonListener; indicates that the given button
     * has started pulsing
     *
     * @param event The associated pulsing event
     */
    public void pulseStartPulsing(PulsingButtonEvent event)
    {
      // The cast assumes this listener is registered only on ContinuousButtons, as in the
      // constructor.
      _pulser = (ContinuousButton)event.getSource();
    }
    
    /**
     * From PulsingButtonListener; indicates that the pulsing has stopped
     * 
     * @param event The associated pulsing event
     */
    public void pulseEndPulsing(PulsingButtonEvent event)
    {
      _pulser = null;
    }
  }


  /**
   * Returns the localized list of labels for a given locale.
   */
  protected String[] getLocalizedLabels(Locale locale)
  {
    if (locale == null)
      locale = Locale.getDefault();

    String RESOURCE_BUNDLE_NAME = "oracle.ewt.shuttle.resource.ShuttleBundle";
    ResourceBundle bundle =
      ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME,
                               LocaleUtils.getTranslationLocale(locale));

    // Filled in internal slot order, matching the _STRINGINDEX constants: MOVE_ALL goes to 1 and
    // REMOVE to 2. This is not the order setButtonLabels takes.
    String[] strings = new String[6];
    strings[0] = bundle.getString(_MOVE_KEY);
    strings[2] = bundle.getString(_REMOVE_KEY);
    strings[1] = bundle.getString(_MOVE_ALL_KEY);
    strings[3] = bundle.getString(_REMOVE_ALL_KEY);
    strings[4] = bundle.getString(_COPY_KEY);
    strings[5] = bundle.getString(_COPY_ALL_KEY);

    return strings;
  }



}
