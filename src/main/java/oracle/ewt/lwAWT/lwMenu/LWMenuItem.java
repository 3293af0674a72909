package oracle.ewt.lwAWT.lwMenu;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;

import oracle.ewt.access.AccessibleLWComponent;
import oracle.ewt.event.KeyStroke;
import oracle.ewt.graphics.GraphicUtils;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.plaf.MenuItemUI;
import oracle.ewt.util.InputEventUtils;
import oracle.ewt.util.StringUtils;

/**
 * An item of a menu bar or a popup menu: a label with a mnemonic and an
 * optional accelerator.  Choosing it, by mouse, by key or by its
 * accelerator, fires an action event and closes the menus.
 */
public class LWMenuItem extends LWComponent
{
  public LWMenuItem()
  {
    this("");
  }

  public LWMenuItem(String label)
  {
    setLabel(label);
    enableEvents(AWTEvent.MOUSE_EVENT_MASK);
  }

  public Object getUIClassID()
  {
    return "MenuItemUI";
  }

  public String getLabel()
  {
    return _label;
  }

  /**
   * Sets the label; an '&' in it marks the mnemonic character ("&&" is a
   * plain '&'). The label as given stays the action command.
   */
  public void setLabel(String label)
  {
    // A null label becomes "", so no label code meets null.
    _text = (label == null) ? "" : label;
    _label = StringUtils.stripMnemonic(_text);
    // A label without a marker leaves the earlier mnemonic index as it was.
    if (StringUtils.getMnemonicIndex(_text) >= 0)
      _mnemonicIndex = StringUtils.getMnemonicIndex(_text);
    invalidate();
    repaint();
  }

  /**
   * The index in the label of the mnemonic character, or -1.
   */
  public int getMnemonicIndex()
  {
    return _mnemonicIndex;
  }

  public void setMnemonicIndex(int index)
  {
    _mnemonicIndex = index;
    repaint();
  }

  public KeyStroke getAccelerator()
  {
    return _accelerator;
  }

  /**
   * Sets the key that chooses this item while its menu is closed.
   */
  public void setAccelerator(KeyStroke accelerator)
  {
    _accelerator = accelerator;
    invalidate();
  }

  public String getActionCommand()
  {
    return (_command != null) ? _command : _text;
  }

  public void setActionCommand(String command)
  {
    _command = command;
  }

  public void addActionListener(ActionListener l)
  {
    // Adding or removing null leaves the listeners as they are.
    _actionListener = AWTEventMulticaster.add(_actionListener, l);
  }

  public void removeActionListener(ActionListener l)
  {
    _actionListener = AWTEventMulticaster.remove(_actionListener, l);
  }

  public boolean isSelected()
  {
    return _selected;
  }

  /**
   * Selects (highlights) or deselects this item in its menu.
   */
  public void setSelected(boolean selected)
  {
    if (_selected == selected)
      return;
    // A disabled item can never be selected, but can always be deselected.
    if (selected && !isEnabled())
      return;
    _selected = selected;
    repaint();
    // The container is told after the state changes, so it deselects the previous item with this
    // one already selected.
    BaseMIContainer container = getMIContainer();
    if (container != null)
      container.itemSelectionChange(this, selected);
  }

  public void setEnabled(boolean enabled)
  {
    // Deselect while still enabled, which also clears the container's selection.
    if (!enabled)
      setSelected(false);
    super.setEnabled(enabled);
    repaint();
  }

  /**
   * Chooses this item as if the user clicked it.
   */
  public void activate()
  {
    if (!isEnabled())
      return;
    // Menus close before the action fires, so a listener finds them already down.
    BaseMIContainer root = MenuUtils.getRootMenuItemContainer(this);
    if (root != null)
      root.dismissMenu();
    // processEventImpl below hands an ActionEvent to the action listeners.
    processEvent(new ActionEvent(this, ActionEvent.ACTION_PERFORMED,
                                 getActionCommand()));
  }

  /**
   * Chooses this item if the key is its mnemonic.
   */
  public void handleMnemonic(KeyEvent e)
  {
    // The index is checked against the label, since setMnemonicIndex takes any value.
    if (!isEnabled() || !isVisible() || (_mnemonicIndex < 0) ||
        (_mnemonicIndex >= _label.length()))
      return;
    char mnemonic = Character.toUpperCase(_label.charAt(_mnemonicIndex));
    // Letter and digit key codes equal their upper-case characters, so key code 'O' or key char
    // 'o' both match a mnemonic of 'o'.
    if ((e.getKeyCode() == mnemonic) ||
        (Character.toUpperCase(e.getKeyChar()) == mnemonic))
    {
      mnemonicActivate();
      e.consume();
    }
  }

  /**
   * Chooses this item if the key is its accelerator.
   */
  public void handleAccelerator(KeyEvent e)
  {
    if ((_accelerator == null) || !isEnabled() ||
        (e.getID() != KeyEvent.KEY_PRESSED))
      return;
    // Only these four modifiers are compared; other bits, such as mouse buttons, are masked off on
    // both sides.
    int mask = InputEvent.SHIFT_MASK | InputEvent.CTRL_MASK |
               InputEvent.META_MASK | InputEvent.ALT_MASK;
    if ((e.getKeyCode() == _accelerator.getKeyCode()) &&
        ((InputEventUtils.getMods(e) & mask) ==
         (_accelerator.getModifiers() & mask)))
    {
      activate();
      e.consume();
    }
  }

  /**
   * A key typed while this item is selected in an open menu: Enter or the
   * space bar chooses it.
   */
  public void processMenuKeyEvent(KeyEvent e)
  {
    if ((e.getID() == KeyEvent.KEY_PRESSED) &&
        ((e.getKeyCode() == KeyEvent.VK_ENTER) ||
         (e.getKeyCode() == KeyEvent.VK_SPACE)))
    {
      activate();
      e.consume();
    }
  }

  public Dimension getPreferredSize()
  {
    MenuItemUI.MenuItemConstraints c = __getMenuItemConstraints();
    // For example, state 14, image 0, label 40, accelerator 0 and submenu 12 plus margins of 4 on
    // each side give a width of 74.
    return new Dimension(c.state + c.image + c.label + c.accelerator +
                         c.submenu + 2 * _MARGIN, c.height);
  }

  public Dimension getMinimumSize()
  {
    return getPreferredSize();
  }

  public void paintInterior(Graphics g)
  {
    Font font = getFont();
    if (font == null)
      return;
    FontMetrics fm = g.getFontMetrics(font);
    Rectangle r = getInnerBounds();
    MenuItemUI.MenuItemConstraints c = _getColumns();
    Color old = g.getColor();

    if (_selected)
    {
      g.setColor(SystemColor.textHighlight);
      g.fillRect(r.x, r.y, r.width, r.height);
    }
    g.setColor(!isEnabled() ? SystemColor.textInactiveText
                            : (_selected ? SystemColor.textHighlightText
                                         : getForeground()));

    // Centres the text: row height 20, font height 14 and ascent 11 put the baseline at r.y + 14.
    int baseline = r.y + (r.height - fm.getHeight()) / 2 + fm.getAscent();
    int x = r.x + _MARGIN;
    paintState(g, x, r.y, c.state, r.height);
    x += c.state + c.image;
    GraphicUtils.drawString(g, _label, x, baseline);
    if ((_mnemonicIndex >= 0) && (_mnemonicIndex < _label.length()))
    {
      // The underline starts after the text before the mnemonic, one pixel below the baseline, as
      // wide as that character.
      int ux = x + fm.stringWidth(_label.substring(0, _mnemonicIndex));
      int uw = fm.charWidth(_label.charAt(_mnemonicIndex));
      g.drawLine(ux, baseline + 1, ux + uw - 1, baseline + 1);
    }
    x += c.label;
    String accelerator = _getAcceleratorText();
    if (accelerator != null)
      GraphicUtils.drawString(g, accelerator, x + _GAP, baseline);
    x += c.accelerator;
    paintSubmenuMark(g, x, r.y, c.submenu, r.height);
    g.setColor(old);
  }

  protected void processEventImpl(AWTEvent e)
  {
    if (e instanceof ActionEvent)
    {
      // One read of the field, so the null check and the call see the same listener.
      ActionListener listener = _actionListener;
      if (listener != null)
        listener.actionPerformed((ActionEvent) e);
    }
    else
      super.processEventImpl(e);
  }

  /**
   * Selects the item under the mouse and chooses it on release.
   */
  protected void processMouseEvent(MouseEvent e)
  {
    super.processMouseEvent(e);
    if (e.isConsumed() || !isEnabled())
      return;
    switch (e.getID())
    {
    case MouseEvent.MOUSE_ENTERED:
      BaseMIContainer container = getMIContainer();
      // In a column hovering selects; in a bar only when a menu is already selected, so passing
      // over a closed bar opens nothing.
      if ((container != null) &&
          ((container.getOrientation() == 0) ||
           (container.getSelectedItem() != null)))
        setSelected(true);
      break;
    case MouseEvent.MOUSE_PRESSED:
      mousePressedOnItem();
      break;
    case MouseEvent.MOUSE_RELEASED:
      // The release may come after the pointer left the item; only one over it chooses.
      if (contains(e.getX(), e.getY()))
        mouseReleasedOnItem();
      break;
    }
  }

  /**
   * A press selects the item.
   */
  void mousePressedOnItem()
  {
    setSelected(true);
  }

  /**
   * A release on the item chooses it.
   */
  void mouseReleasedOnItem()
  {
    activate();
  }

  /**
   * What the mnemonic does: choose the item.
   */
  void mnemonicActivate()
  {
    activate();
  }

  /**
   * The width of the check-state column this item needs.
   */
  int getStateWidth()
  {
    return 0;
  }

  /**
   * The width of the submenu-arrow column this item needs.
   */
  int getSubmenuWidth()
  {
    return 0;
  }

  void paintState(Graphics g, int x, int y, int width, int height)
  {
  }

  void paintSubmenuMark(Graphics g, int x, int y, int width, int height)
  {
  }

  /**
   * The menu container this item stands in, or null.
   */
  BaseMIContainer getMIContainer()
  {
    Component c = getParent();
    // Walks past the content container to the menu container that holds it.
    while ((c != null) && !(c instanceof BaseMIContainer))
      c = c.getParent();
    return (BaseMIContainer) c;
  }

  /**
   * The widths of the columns that this item needs, and its height.
   */
  MenuItemUI.MenuItemConstraints __getMenuItemConstraints()
  {
    Font font = getFont();
    // A fallback font lets the size be measured before a font is set.
    if (font == null)
      font = new Font("Dialog", Font.PLAIN, 12);
    FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(font);
    String accelerator = _getAcceleratorText();
    // An accelerator text 30 wide gives a column of 46; no accelerator gives 0.
    int acceleratorWidth = (accelerator == null)
                           ? 0 : fm.stringWidth(accelerator) + _GAP;
    return new MenuItemUI.MenuItemConstraints(getStateWidth(), 0,
                                              fm.stringWidth(_label),
                                              acceleratorWidth,
                                              getSubmenuWidth(),
                                              fm.getHeight() + 4);
  }

  protected AccessibleContext createAccessibleContext()
  {
    return new AccessibleLWComponent(this)
    {
      public String getAccessibleName()
      {
        String name = super.getAccessibleName();
        return (name != null) ? name : getLabel();
      }

      public AccessibleRole getAccessibleRole()
      {
        return AccessibleRole.MENU_ITEM;
      }
    };
  }

  /**
   * The columns to paint in: those the popup menu gave all its items, else
   * this item's own.
   */
  private MenuItemUI.MenuItemConstraints _getColumns()
  {
    // Columns shared by the popup line labels and accelerators up across its items.
    Object c = getClientProperty("_miConstraints");
    if (c instanceof MenuItemUI.MenuItemConstraints)
      return (MenuItemUI.MenuItemConstraints) c;
    return __getMenuItemConstraints();
  }

  private String _getAcceleratorText()
  {
    if (_accelerator == null)
      return null;
    String modifiers = KeyEvent.getKeyModifiersText(_accelerator.getModifiers());
    String key = KeyEvent.getKeyText(_accelerator.getKeyCode());
    // Ctrl and O give "Ctrl+O"; with no modifiers only the key text.
    return (modifiers.length() == 0) ? key : modifiers + "+" + key;
  }

  private String _label;
  private String _text;
  private int _mnemonicIndex = -1;
  private KeyStroke _accelerator;
  private String _command;
  private ActionListener _actionListener;
  private boolean _selected;

  private static final int _MARGIN = 4;
  private static final int _GAP = 16;
}
