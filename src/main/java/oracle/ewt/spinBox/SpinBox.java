package oracle.ewt.spinBox;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Enumeration;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleAction;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;
import javax.accessibility.AccessibleValue;

import oracle.bali.share.util.IntegerUtils;
import oracle.ewt.access.AccessibleLWComponent;
import oracle.ewt.access.OracleAccessibleRole;
import oracle.ewt.button.SpinAccelerator;
import oracle.ewt.button.SpinButton;
import oracle.ewt.button.SpinButtonEvent;
import oracle.ewt.button.SpinButtonListener;
import oracle.ewt.event.ListenerManager;
import oracle.ewt.iterator.Iterator;
import oracle.ewt.iterator.NumericIterator;
import oracle.ewt.iterator.Range;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.lwText.LWTextComponent;
import oracle.ewt.plaf.SpinnerUI;
import oracle.ewt.plaf.TextUI;
import oracle.ewt.util.ImmInsets;

public class SpinBox extends LWContainer implements SpinButtonListener
{

  /**
   * Creates a spin box with a text field buddy and a range of 0-0.
   */
  public SpinBox()
  {
    // This default range holds a single value, 0.
    this(new BuddyTextField(), new NumericIterator(new Range(0, 0)));
  }

  public SpinBox(
    SpinBuddy buddy,
    Iterator  iterator
    )
  {
    if (buddy == null)
      throw new IllegalArgumentException();

    if (iterator == null)
      throw new IllegalArgumentException();

    addKeyListener(_spinListener);
    addFocusListener(_spinListener);

    // create and initialize private members
    _spinButton = createSpinButton();
    _spinButton.addSpinButtonListener(this);

    setLayout(null);

    // The buddy must be set before the iterator, because setIterator writes the first value into
    // _buddy. At this point _value is still null, so setSpinBuddy pushes no value and setIterator
    // supplies the first one.
    setSpinBuddy(buddy);
    setIterator(iterator);

    // add the spin button
    add(getSpinButton());

    // now perform the first update
    updateUI(SpinBox.class);
  }

  public Object getUIClassID()
  {
    return "SpinnerUI";
  }

  /**
   * Set the buddy.
   *
   * @param buddy   The buddy to link to the SpinBox
   */
  public void setSpinBuddy(
    SpinBuddy buddy)
  {
    if (buddy == null)
      throw new IllegalArgumentException();

    // The old buddy's listeners are detached and it is removed before it is replaced, so key and
    // focus events come only from the current buddy.
    if (_buddyComponent != null)
    {
      _buddyComponent.removeKeyListener(_spinListener);
      _buddyComponent.removeFocusListener(_spinListener);
      remove(_buddyComponent);
    }

    _buddy = buddy;
    _buddyComponent = (Component) _buddy;

    // Set the value
    Object value = getValue();
    // A replacement buddy takes over the current value. This does not advance the iterator.
    if (value != null)
    {
      buddy.setValue(value);
    }

    _buddyComponent.addKeyListener(_spinListener);
    _buddyComponent.addFocusListener(_spinListener);

    // add the buddy
    add(_buddyComponent);
  }

  /**
   * Return the SpinAccelerator.
   *
   * @return The SpinAccelerator, or null if none is set
   */
  public SpinAccelerator getAccelerator()
  {
    return getSpinButton().getAccelerator();
  }

  /**
   * Set the SpinAccelerator.
   *
   * @param accelerator The SpinAccelerator, or null for none
   */
  public void setAccelerator(
    SpinAccelerator accelerator)
  {
    getSpinButton().setAccelerator(accelerator);
  }

  /**
   * Return the current value.
   */
  public Object getValue()
  {
    return _value;
  }

  /**
   * Return the base iterator.
   *
   * @return The base iterator used by the SpinBox, which is the underlying
   * Iterator as passed or set via {@link #setIterator}.
   */
  public Iterator getIterator()
  {
    return _iterator;
  }

  /**
   * Set the iterator.  This resets the value to the first object
   * returned by the iterator.
   *
   * @param iterator The base iterator used by the SpinBox
   */
  public void setIterator(
    Iterator iterator)
  {
    // fetch the first element from the iterator and update the
    // buddy
    _iterator = iterator;
    // The accelerator is ignored here; the value resets to the iterator's next element.
    _buddy.setValue(_nextElement(true));
    _updateEnabled();

    // signal self
    processEvent(new SpinBoxEvent(this, 2000, getValue()));
  }

  /**
   * Return the buddy.
   *
   * @return The buddy
   */
  public SpinBuddy getSpinBuddy()
  {
    return _buddy;
  }

  //////////////////////////////////////////////////////////////////////
  // Listeners
  //////////////////////////////////////////////////////////////////////

  /**
   * Add a listener.
   *
   * @param listener The listener to add
   */
  public void addSpinBoxListener(
    SpinBoxListener listener)
  {
    if (_listeners == null)
      _listeners = new ListenerManager();

    _listeners.addListener(listener);
  }

  /**
   * Remove a listener.
   *
   * @param listener The listener to remove
   */
  public void removeSpinBoxListener(
    SpinBoxListener listener)
  {
    if (_listeners != null)
      _listeners.removeListener(listener);
  }

  //////////////////////////////////////////////////////////////////////
  // layout methods and methods that are directly effected by layout
  //////////////////////////////////////////////////////////////////////
  
  /**
   * Do the layout, overrides parent.
   *
   * @see LWComponent#doLayout
   */
  public void doLayout()
  {
    // get some basic info
    Dimension size          = getSize();
    Component nativeBuddy   = _buddyComponent;
    Dimension preferredBuddySize= nativeBuddy.getPreferredSize();
    SpinnerUI spinnerUI     = (SpinnerUI) getUI();
    ImmInsets borderInsets  = getBorderInsets();
    ImmInsets spinButtonInset= spinnerUI.getSpinButtonInsets(this);

    // remove the borders from the size
    size.width -= borderInsets.left + borderInsets.right;
    size.height-= borderInsets.top  + borderInsets.bottom;

    //
    // The buddy is set like this:
    //
    // +--------------------------------------------+
    // |nativeMinorizedBuddy-------------------+----|
    // |-------------------+nativeMinorizedBuddy----|
    // +--------------------------------------------+
    //
    // The spin buttons are set like this:
    //
    // +---+
    // |spn|
    // |---|
    // |spn|
    // +---+
    //
    // Note that the size we have when doing layout does not includes the
    // borders nor insets.  That's what we do below, and in doing so,
    // we basically work with a coordinate space from (0,0) to size.
    //

    // put the buddy vertically centered.
    int nativeY = (size.height - preferredBuddySize.height) / 2;
    if (nativeY < 0)
    {
      nativeY = 0;
      preferredBuddySize.height = size.height;
    }

    SpinButton spinButton       = getSpinButton();
    Dimension   preferredButtonSize = spinButton.getPreferredSize();

    int buttonY                 = spinButtonInset.top;
    // The button fills the inner height less its vertical insets. Its horizontal insets come off
    // the preferred width, and its x is moved right by the left inset.
    preferredButtonSize.height  = size.height - (spinButtonInset.top + spinButtonInset.bottom);
    preferredButtonSize.width  -= spinButtonInset.left + spinButtonInset.right;

    // When getActualAlignment() returns 2, the spin button sits at the left and the buddy starts
    // after it plus _GAP. Any other value puts the button at the right. The buddy width is the
    // inner width minus the button width and _GAP; for example, 100 - 15 - 1 = 84.
    if (getActualAlignment() != 2)
    {
      nativeBuddy.setBounds( borderInsets.left,
                             nativeY + borderInsets.top,
                             size.width -
                             preferredButtonSize.width -
                             _GAP,
                             preferredBuddySize.height);

      spinButton.setBounds( size.width - preferredButtonSize.width + borderInsets.left + spinButtonInset.left, //x
                            buttonY +  borderInsets.top,   //y
                            preferredButtonSize.width,     //width
                            preferredButtonSize.height);   //height
    }
    else // RIGHT
    {
      nativeBuddy.setBounds( preferredButtonSize.width + _GAP + borderInsets.left,
                             nativeY + borderInsets.top,
                             size.width -
                             preferredButtonSize.width -
                             _GAP,
                             preferredBuddySize.height);

      spinButton.setBounds( borderInsets.left + spinButtonInset.left,  // x
                            buttonY +  borderInsets.top,     // y
                            preferredButtonSize.width,       // width
                            preferredButtonSize.height);     // height
    }
  }


  /**
   * Get the prefered size.
   */
  public Dimension getPreferredSize()
  {
    Dimension nativeBuddy       = _buddyComponent.getPreferredSize();
    Dimension spinButton        = getSpinButton().getPreferredSize();
    SpinnerUI spinnerUI         = (SpinnerUI) getUI();
    ImmInsets borderInsets      = getBorderInsets();
    ImmInsets spinButtonInset   = spinnerUI.getSpinButtonInsets(this);
    int       verticalBordersWidth = borderInsets.top + borderInsets.bottom;

    // The width adds every part side by side. The height is the taller of the buddy and the button
    // with its insets, both including the vertical borders. For example, a buddy of 80x20 and a
    // button of 15x18 with 1-pixel borders and no button insets give 98x22.
    return new Dimension(
                    nativeBuddy.width
                      + spinButton.width
                      + _GAP
                      + borderInsets.left 
                      + borderInsets.right
                      + spinButtonInset.left
                      + spinButtonInset.right,

                    Math.max( nativeBuddy.height + verticalBordersWidth,

                              spinButton.height +
                              verticalBordersWidth +
                              spinButtonInset.top  +
                              spinButtonInset.bottom));

  }

  /**
   * Enable or disable the SpinBox and its buddy.
   *
   * @param isEnabled Enable or disable the SpinBox
   */
  public void setEnabled(
    boolean isEnabled)
  {
    // Propagate the change to buddy and super
    getSpinButton().setEnabled(isEnabled);
    // The button, the buddy and the box itself are all given the same enabled state.
    _buddyComponent.setEnabled(isEnabled);
    super.setEnabled(isEnabled);
  }

  //////////////////////////////////////////////////////////////////////
  // methods that only play with respect to this component
  //////////////////////////////////////////////////////////////////////

  /**
   *
   * Reimplemented to pass on the following:
   *
   *     GapX           : Seperation between text field and spin buttons
   *     text editable  : Whether the buddy text is editable
   */
  protected Object getPaintData(
    Object key
    )
  {
    if (key.equals("GapX"))
    {
      Rectangle bounds = _spinButton.getBounds();

      // GapX is the pixel just left of the button when it is on the right, and the button's right
      // edge when it is on the left.
      if (getActualAlignment() != 2)
        return IntegerUtils.getInteger(bounds.x - 1);
      else
        return IntegerUtils.getInteger(bounds.x + bounds.width);
    }
    else if (TextUI.TEXT_IS_EDITABLE_KEY.equals(key))
    {
      // A buddy that is not an LWTextComponent is always reported as editable.
      if (!(_buddyComponent instanceof LWTextComponent))
        return Boolean.TRUE;

      return ((LWTextComponent) _buddyComponent).isEditable() ? Boolean.TRUE : Boolean.FALSE;
    }
    else
    {
      return super.getPaintData(key);
    }
  }


  /**
   * Return the parameter string used in toString().
   */
  protected String paramString()
  {
    return "value=" + getValue();
  }

  //////////////////////////////////////////////////////////////////////

  /**
   * Add a component.  Only the spin button and the buddy are added
   * directly; any other SpinBuddy replaces the current buddy.
   *
   * @param component   The LW component to add
   * @param constraints Constraints for the layout manager
   * @param index       Index at which the component will be inserted
   */
  protected void addImpl(
    Component component,
    Object constraints,
    int      index)
  {
    // Only the current spin button and buddy reach the container directly. Adding another
    // SpinBuddy swaps the buddy through setSpinBuddy, whose own add call re-enters here with the
    // new _buddy. Anything else is rejected.
    if (!(component == _spinButton ||
          component == _buddy))
    {
      if (component instanceof SpinBuddy)
        setSpinBuddy((SpinBuddy) component);
      else
        throw new IllegalArgumentException();
    }
    else
    {
      // Only call super for the spin button
      // or for the buddy's component
      super.addImpl(component, constraints, index);
    }
  }

  //////////////////////////////////////////////////////////////////////

  /**
   * Focus traversal support.  Not focus traversable itself when
   * its buddy will receive the focus instead.
   *
   * @return true if the buddy is not focus traversable
   * @see Component#isFocusTraversable
   */
  public boolean isFocusTraversable()
  {
    // Exactly one of the box or its buddy takes part in focus traversal.
    return !_buddyComponent.isFocusTraversable();
  }

  /**
   * Forward onwards.
   *
   * @see Component#requestFocus
   */
  public void requestFocus()
  {
    if (_buddyComponent.isFocusTraversable())
      _buddyComponent.requestFocus();
    else
      super.requestFocus();
  }

  //////////////////////////////////////////////////////////////////////
  // Event handling
  //////////////////////////////////////////////////////////////////////

  /**
   * SpinButtonListener::spinButtonSpinning
   */
  public void spinButtonSpinning(
    SpinButtonEvent event)
  {
    // move focus to the buddy, because this is where we display it:
    if (_buddyComponent.isFocusTraversable())
      _buddyComponent.requestFocus();
    else
      requestFocus();

    // update the value
    doIncrement(event.getType() == 1);
  }

  protected void processEventImpl(
    AWTEvent event)
  {
    if (event instanceof SpinBoxEvent)
      processSpinBoxEvent((SpinBoxEvent) event);
    else
      super.processEventImpl(event);
  }

  /**
   * Process SpinBoxEvents.
   */
  protected void processSpinBoxEvent(
    SpinBoxEvent event)
  {
    if (_listeners != null)
    {
      Enumeration listeners = _listeners.getListeners();
      if (listeners != null)
      {
        while (listeners.hasMoreElements())
        {
          SpinBoxListener  listener = (SpinBoxListener) listeners.nextElement();
          // Only ID 2000, the ID used for value changes, reaches listeners.
          switch (event.getID())
          {
          case 2000:
            listener.spinBoxValueChanged(event);
            break;
          }
        }
      }
    }

    // The accessibility notice is fired for every SpinBoxEvent, even when no listeners are
    // registered.
    AccessibleContext ac = accessAccessibleContext();
    if (ac != null)
    {
      ac.firePropertyChange(AccessibleContext.ACCESSIBLE_VISIBLE_DATA_PROPERTY,
                            Boolean.FALSE, Boolean.TRUE);
    }
  }

  //////////////////////////////////////////////////////////////////////
  // Protected helpers
  //////////////////////////////////////////////////////////////////////

  /**
   * Increment the value.
   *
   * @param isForward True if the value is to be incremented
   */
  protected void doIncrement(boolean isForward)
  {
    // increment or decrement the iterator
    _iterator.setIteratingForward(isForward);

    // update the value in the buddy
    getSpinBuddy().setValue(_nextElement(false));
    _updateEnabled();

    // tell the spin event has changed
    processEvent(new SpinBoxEvent(this, 2000, getValue()));
  }

  /**
   * Create the SpinButton.  Subclasses may override this to
   * create a different spin button implementation.
   * @return An instance of {@link oracle.ewt.button.SpinButton SpinButton}
   */
  protected SpinButton createSpinButton()
  {
    return new SpinButton(true, false);
  }
  
  /**
   * Return the spin button.
   *
   * @return The spin button
   */
  protected SpinButton getSpinButton()
  {
    return _spinButton;
  }
  
  //////////////////////////////////////////////////////////////////////
  // LWComponent overrides
  //////////////////////////////////////////////////////////////////////

  /**
   * Reimplemented to add an extra invalidate flag.
   */
  protected int getInvalidateFlags()
  {
    return super.getInvalidateFlags() | 0x800;
  }

  protected AccessibleContext createAccessibleContext()
  {
    return new Access();
  }

  protected String getDefaultName()
  {
    // The counter is shared by all SpinBoxes, so each default name gets a new number.
    return getBaseClassName() + _sInstanceCounter++;
  }

  private class Access extends AccessibleLWComponent
  {
    public Access()
    {
      super(SpinBox.this);
    }
    
    public AccessibleRole getAccessibleRole()
    {
      return OracleAccessibleRole.SPIN_BOX;
    }

    public String getAccessibleName()
    {
      if (accessibleName != null)
        return accessibleName;
      return super.getAccessibleName();
    }

    public String getAccessibleDescription()
    {
      if (accessibleDescription != null)
        return accessibleDescription;
      return super.getAccessibleDescription();
    }

    public AccessibleStateSet getAccessibleStateSet()
    {
      AccessibleStateSet states = super.getAccessibleStateSet();
      // An enabled spin box is also reported as EDITABLE.
      if (states.contains(AccessibleState.ENABLED))
        states.add(AccessibleState.EDITABLE);
      return states;
    }

    // Return the spin buddy's accessible object's AccessibleValue
    public AccessibleValue getAccessibleValue()
    {
      SpinBuddy buddy = getSpinBuddy();
      if ((buddy != null) && (buddy instanceof Accessible))
      {
        Accessible accessibleObject = (Accessible) buddy;
        return accessibleObject.getAccessibleContext().getAccessibleValue();
      }
      return null;
    }

    /**
     * Return the action class for the spinbox.
     */
    public AccessibleAction getAccessibleAction()
    {
      // Actions are those of the spin button.
      return getSpinButton().getAccessibleContext().getAccessibleAction();
    }
  }

  /**
   * This probes both directions to enable each arrow, then restores the caller's direction, so a
   * later doIncrement or key press is not left pointing the wrong way.
   */
  void _updateEnabled()
  {
    // Update the enabled of the increment and decrement buttons:
    Iterator iterator     = _iterator;
    SpinButton spinButton = getSpinButton();
 
    boolean isForward = iterator.isIteratingForward();

    iterator.setIteratingForward(true);
    spinButton.setIncrementEnabled(iterator.hasMoreElements());

    iterator.setIteratingForward(false);
    spinButton.setDecrementEnabled(iterator.hasMoreElements());

    iterator.setIteratingForward(isForward);
  }

  /**
   * With init set, or with no accelerator, this moves exactly one element. Otherwise the
   * iterator's remainingElements for the accelerator's increment gives the count handed to skip.
   * The result is cached in _value, which getValue returns.
   */
  private Object _nextElement(
    boolean    init)
  {
    SpinAccelerator accelerator = getAccelerator();

    if (init || accelerator == null)
    {
      _value = _iterator.nextElement();
    }
    else
    {
      int multiple = _iterator.remainingElements(accelerator.getIncrement());

      _value = _iterator.skip(multiple); 
    }
    return _value;
  }

  private class SpinListener extends KeyAdapter
                             implements FocusListener
  {
    /**
     * Key adapter's keyPressed.
     */
    public void keyPressed(
      KeyEvent event)
    {
      SpinButton spinButton   = getSpinButton();
      int        keyCode      = event.getKeyCode();
      boolean    isUpOrDown   = keyCode == KeyEvent.VK_UP || keyCode == KeyEvent.VK_DOWN;

      // Any other key disarms both arrows. This happens even for consumed events, so the early
      // return below cannot leave an arrow armed.
      if (!isUpOrDown)
      {
        spinButton.setIncrementArmed(false);
        spinButton.setDecrementArmed(false);
      }

      if (event.isConsumed())
        return;

      // If disabled, ignore.
      if (isUpOrDown)
      {
        boolean    isUp            = keyCode == KeyEvent.VK_UP;

        // An arrow does nothing when its direction has no more elements, and the event is then
        // left unconsumed.
        if ( (isUp && spinButton.isIncrementEnabled())
              ||
             (!isUp && spinButton.isDecrementEnabled()))
        {
          if (isUp)
            spinButton.setIncrementArmed(true);
          else
            spinButton.setDecrementArmed(true);

          SpinBox.this.doIncrement(isUp);

          // move the accelerator forward as well
          SpinAccelerator spinAccelerator = SpinBox.this.getAccelerator();
          if (spinAccelerator != null)
            spinAccelerator.advance();
          // Consuming the event keeps the buddy from acting on the same arrow key.
          event.consume();
        }
      }
    }

    /**
     * Key adapter's keyReleased
     */
    public void keyReleased(
    KeyEvent event)
    {
      switch (event.getKeyCode())
      {
        case KeyEvent.VK_UP:
          SpinBox.this.getSpinButton().setIncrementArmed(false);
          break;
        case KeyEvent.VK_DOWN:
          SpinBox.this.getSpinButton().setDecrementArmed(false);
          break;
      }

      // the accelerator isn't pressed anymore, so reset
      SpinAccelerator spinAccelerator = SpinBox.this.getAccelerator();
      if (spinAccelerator != null)
        spinAccelerator.reset();
    }

    /**
     * Focus adapter's focusLost
     */
    public void focusLost(
      FocusEvent event)
    {
      // Just in case we had an arrow keypress
      // inside and the key was released outside
      // of the component.
      SpinButton spinButton = getSpinButton();
      spinButton.setIncrementArmed(false);
      spinButton.setDecrementArmed(false);
    }

    /**
     * Focus adapter's focusGained
     */
    public void focusGained(
      FocusEvent event
      )
    {
    }
  }
  
  //////////////////////////////////////////////////////////////////////

  private SpinButton _spinButton;
  private SpinBuddy _buddy;
  private Component _buddyComponent;
  private Object _value;
  private Iterator _iterator;
  private ListenerManager  _listeners;
  /**
   * Field initializers run before the constructor body, so this listener already exists when the
   * constructor registers it on the box and the buddy.
   */
  private SpinListener _spinListener = new SpinListener();
  private static int _sInstanceCounter = 0;

  private static final int _GAP = 1;
}
