package oracle.bali.ewt.drawer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;

import oracle.bali.ewt.elaf.EWTDrawerUI;

/**
 * A button that opens a drawer: its content, shown beside the button in the
 * direction of its orientation (SwingConstants TOP, LEFT, BOTTOM or RIGHT)
 * until the drawer's arrow button or a click elsewhere closes it. A look and
 * feel that defines "EWTDrawerUI" gives the button and the drawer their
 * look; others draw it as a plain button.
 */
public class Drawer extends JButton
{
  public Drawer(Component content, int orientation)
  {
    _content = content;
    // Setting the orientation is what first installs the UI delegate; see updateUI.
    setOrientation(orientation);
    addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          // Only toggles while on screen, because the popup is placed relative to this button.
          if (isShowing())
            setDrawerOpen(!isDrawerOpen());
        }
      });
  }

  /**
   * The delegate is installed once the orientation is known: the button's
   * own constructor asks for it before this class's fields are set.
   */
  public void updateUI()
  {
    // Zero until setOrientation runs; the SwingConstants sides TOP to RIGHT are 1 to 4, never 0.
    if (_orientation != 0)
      super.updateUI();
  }

  public String getUIClassID()
  {
    // Uses the plain button delegate when the look and feel defines no drawer UI.
    return (UIManager.get(_UI_CLASS_ID) != null) ? _UI_CLASS_ID : super.getUIClassID();
  }

  /**
   * SwingConstants TOP, LEFT, BOTTOM or RIGHT: the side of the button the
   * drawer opens on.
   */
  public void setOrientation(int orientation)
  {
    int old = _orientation;
    _orientation = orientation;
    firePropertyChange("orientation", old, orientation);
    // Reinstalls the delegate on every change, which also installs it the first time.
    updateUI();
  }

  public int getOrientation()
  {
    return _orientation;
  }

  public Component getContent()
  {
    return _content;
  }

  public void setContent(Component content)
  {
    _content = content;
    // Clearing the popup makes the next open build one around the new content.
    _popup = null;
  }

  public boolean isDrawerOpen()
  {
    return (_popup != null) && _popup.isVisible();
  }

  public void setDrawerOpen(boolean open)
  {
    if (!open)
    {
      if (_popup != null)
        _popup.setVisible(false);
      return;
    }
    if (_content == null)
      return;

    if (_popup == null)
      _popup = _createPopup();

    Dimension size = _popup.getPreferredSize();
    int overlap = 0;
    int across = 0;
    // Without a drawer UI, the drawer sits flush against the button with no shift.
    if (getUI() instanceof EWTDrawerUI)
    {
      overlap = ((EWTDrawerUI)getUI()).getPopUpOverlap(this);
      across = ((EWTDrawerUI)getUI()).getPerpendicularInsets(this);
    }

    int x;
    int y;
    // Popup origin relative to the button. For TOP with a popup 100 high and overlap 2, y = 2 -
    // 100 = -98, so the drawer sits above and covers the button's top 2 pixels. For BOTTOM with a
    // button 20 high, y = 20 - 2 = 18.
    switch (_orientation)
    {
      case SwingConstants.TOP:
        x = across;
        y = overlap - size.height;
        break;
      case SwingConstants.LEFT:
        x = overlap - size.width;
        y = across;
        break;
      case SwingConstants.BOTTOM:
        x = across;
        y = getHeight() - overlap;
        break;
      // RIGHT, and any other orientation value, opens to the right.
      default:
        x = getWidth() - overlap;
        y = across;
    }
    _popup.show(this, x, y);
  }

  private JPopupMenu _createPopup()
  {
    JPanel panel = new JPanel(new BorderLayout());
    // A component has one parent, so adding the content here takes it out of any container it was
    // in.
    panel.add(_content, BorderLayout.CENTER);

    Border border = null;
    if (getUI() instanceof EWTDrawerUI)
    {
      EWTDrawerUI ui = (EWTDrawerUI)getUI();
      border = ui.getDrawerBorder(this);
      JButton close = ui.getPopUpArrowButton(this);
      if (close != null)
      {
        close.addActionListener(new ActionListener()
          {
            public void actionPerformed(ActionEvent e)
            {
              setDrawerOpen(false);
            }
          });
        // _orientation - 1 maps TOP, LEFT, BOTTOM, RIGHT (1 to 4) to the array index, so the
        // orientation must be one of those.
        panel.add(close, _CLOSE_SIDE[_orientation - 1]);
      }
    }

    JPopupMenu popup = new JPopupMenu();
    // An etched border when the look and feel gives none.
    popup.setBorder((border != null) ? border : BorderFactory.createEtchedBorder());
    popup.setLayout(new BorderLayout());
    popup.add(panel, BorderLayout.CENTER);
    return popup;
  }

  private static final String _UI_CLASS_ID = "EWTDrawerUI";

  /**
   * The close button sits on the far side of the drawer from the button.
   */
  private static final String[] _CLOSE_SIDE =
  {
    BorderLayout.NORTH, BorderLayout.WEST, BorderLayout.SOUTH, BorderLayout.EAST
  };

  private Component _content;
  private int _orientation;
  private JPopupMenu _popup;
}
