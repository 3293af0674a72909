/*
 * Draws a focusable, clickable text label styled as a centred, underlined link, and reports each
 * activation to one registered HyperLabelActionListener along with the context object and the
 * current text. Mouse clicks and the Space or Alt+Down keys both go to that listener. Focus
 * changes trigger a repaint so paint can switch to the selection colours. cleanup removes the
 * listeners and key bindings and drops the stored references.
 */
package oracle.olap.app.hyper;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.event.MouseInputAdapter;

/**
 * Implements selectable text label with underline and recognizes focus and enabling
 * 
 */
public class HyperLabel extends JLabel
{
  
  public HyperLabel(String text) {
    this(null, text);
  }

  public HyperLabel(Object context, String text) {
    super(text);
    this.context = context;
	final Object context1 = context;

    setOpaque(true);
      setBorder(null);
      setDoubleBuffered(true);
      setEnabled(true);
      setRequestFocusEnabled(true);
      setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

    hfl = new HyperFocusListener();
    addFocusListener(hfl);

    // Clicks do nothing while the label is disabled or before any listener has been added.
    ml = new MouseListener() {
      public void mouseClicked(MouseEvent e) {
        if (hla != null && m_blnIsEnabled) {
         hla.actionPerformed(context1, getText());
		}
      }
      public void mousePressed(MouseEvent e) {}
      public void mouseReleased(MouseEvent e) {}
      public void mouseEntered(MouseEvent e) {}
      public void mouseExited(MouseEvent e) {}
    };
    addMouseListener(ml);

	// Space and Alt+Down activate the label from the keyboard
	ActionListener k_a1 = new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        if (hla != null) {
         hla.actionPerformed(context1, getText());
		}
	  }
    };
    // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes these keys fire when the label or any component
    // inside it has focus.
    registerKeyboardAction(k_a1, KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    registerKeyboardAction(k_a1, KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, KeyEvent.ALT_MASK), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

  }

  /**
   * Only one listener is kept, so a second call replaces the first rather than adding to it.
   */
  public void addActionListener(HyperLabelActionListener hla0) {
    hla = hla0;
  }

  /**
   * m_blnIsEnabled mirrors the enabled flag so paint and the click handler can check it; the
   * constructor's setEnabled(true) sets it before the listeners are attached.
   */
  public void setEnabled(boolean enabled) {
    m_blnIsEnabled = enabled;
    super.setEnabled(enabled);
  }

  public boolean isFocusTraversable() {
    return true;
  }

  /**
   * While enabled, the whole area is painted here instead of by JLabel; when disabled, painting
   * falls back to the standard label rendering.
   */
  public void paint(Graphics g) {
	Color foreColor = m_hyperForeColor;
	// Falls back to ComboBox.background when the look and feel supplies no Panel.background.
	Color backColor = m_lblBackColor1 != null ? m_lblBackColor1 : m_lblBackColor2;
	Color originalColor = g.getColor();

	int w = getSize().width;
	int h = getSize().height;

	FontMetrics fm = g.getFontMetrics();
	String text = getText();
	if( m_blnIsEnabled ) {
	  if( hasFocus() ) {
		foreColor = m_focusForeColor;
		backColor = m_focusBackColor;
	  }

	  g.setColor(backColor);
	  g.fillRect(0, 0, w, h);
	  g.setColor(foreColor);

	  // Centres the text horizontally. For example, a width of 100 and a text width of 40 give x =
	  // 30, so the underline runs from 30 to 70, the same span as the text.
	  int iXPos = (w/2)-(fm.stringWidth(text)/2);
	  // A baseline at the ascent puts the text at the top edge rather than centring it vertically;
	  // the underline sits one pixel below the baseline.
	  int iYPos = fm.getAscent();

	  g.drawString(text, iXPos, iYPos);
      g.drawLine(iXPos, iYPos+1, w-iXPos, iYPos+1);
      g.setColor(originalColor);
	}
	else
	  super.paint(g);
  }

  /**
   * Paints the default label, then a line whose y is half the height plus half the text height,
   * spanning the text width plus the icon width and gap when an icon is set.
   */
  public void paintOld(Graphics g) {
    super.paint(g);
    Color color = getForeground();
    Rectangle2D r2d =
      getFontMetrics(getFont()).getStringBounds(getText(), g);
    int y = getHeight()/2 + (int)(r2d.getHeight()/2.0);
    int x = (int)r2d.getWidth();
    int w = getIcon() == null ? 0 : getIcon().getIconWidth() + getIconTextGap();
    g.setColor(color);
    g.drawLine(0, y, x+w, y);
  }

  /**
   * The keystrokes passed here must equal those registered in the constructor for their bindings
   * to be removed.
   */
  public void cleanup() {
    removeFocusListener(hfl);
    removeMouseListener(ml);
	unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0));
	unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, KeyEvent.ALT_MASK));
    ml = null;
    hfl = null;
	hla = null;
	context = null;
  }

  ///////// INNER CLASSES /////////
  private class HyperFocusListener implements FocusListener {
    public void focusLost(FocusEvent e) { repaint(); }
    public void focusGained(FocusEvent e) { repaint(); }
  }

  /**
   * Requests focus on press while enabled, and shows the hand cursor only while enabled.
   */
  private class HyperMouseInputListener extends MouseInputAdapter {
    public void mousePressed(MouseEvent e) {
      if( m_blnIsEnabled )
        requestFocus();
    }
    public void mouseEntered(MouseEvent e) {
       if( m_blnIsEnabled )
         setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
       else
         setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
    public void mouseExited(MouseEvent e) {
      setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
  }

  private Object context;
  private HyperFocusListener hfl;
  private MouseListener ml;
  private HyperLabelActionListener hla;

  ///////// INSTANCE FIELDS /////////
  private boolean m_blnIsEnabled = true;
  /**
   * The focus colours reuse the combo box selection colours of the current look and feel.
   */
  private Color m_focusForeColor = UIManager.getColor("ComboBox.selectionForeground");
  private Color m_focusBackColor = UIManager.getColor("ComboBox.selectionBackground");
  private Color m_hyperForeColor = Color.blue;
  private Color m_lblBackColor1 = UIManager.getColor("Panel.background");
  private Color m_lblBackColor2 = UIManager.getColor("ComboBox.background");

}
