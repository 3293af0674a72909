/*
 * Paints a rounded, pill-shaped outline around a component. The strip between the outer edge and
 * the inset content area is filled with a background color, and the edge is stroked with a
 * foreground color. Insets of 2 at the top and bottom and 8 at the left and right leave room for
 * the rounded ends. A main method opens a demo frame with this border around a borderless text
 * field.
 */
package oracle.olap.app.searchbar;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;
import javax.swing.border.EmptyBorder;

public final class SearchFieldBorder extends AbstractBorder {

  private Color _foreground;
  private Color _background;
  /**
   * The 8-pixel sides set the width of each end arc to 2*8-1 = 15.
   */
  private static final Insets BORDER_INSETS = new Insets(2, 8, 2, 8);


  public SearchFieldBorder() {
    // Colors are read from the look and feel once, at construction.
    _foreground = UIManager.getColor("TextArea.foreground");
    _background = UIManager.getColor("TextArea.background");
  }

  public void setForeground( Color paramColor ) {
    // Both setters reject null.
    if ( paramColor == null ) {
      throw new NullPointerException( "foreground is null" );
    }
    _foreground = paramColor;
  }

  public Color getForeground() {
    return _foreground;
  }

  public void setBackground( Color paramColor ) {
    if ( paramColor == null ) {
      throw new NullPointerException( "background is null" );
    }
    _background = paramColor;
  }

  public Color getBackground() {
    return _background;
  }
  
  public void paintBorder( Component paramComponent, Graphics paramGraphics, int x, int y, int width, int height ) {
    Graphics2D g = (Graphics2D)paramGraphics;
    // The hint, color and clip are saved so that the finally block can restore them for whatever
    // paints next with this Graphics.
    Object hint = g.getRenderingHint( RenderingHints.KEY_ANTIALIASING );
    Color oldColor = g.getColor();
    Shape oldClip = g.getClip();
    try {
      g.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );
      // The path runs through the left half-arc, the bottom edge, the right half-arc and the top
      // edge. The left arc starts at 90 degrees (the top) and sweeps 180 degrees to the bottom.
      // The right arc starts at 270 degrees and sweeps through 0 back to the top.
      GeneralPath myShape = new GeneralPath();
      // Left end.
      myShape.append(new Arc2D.Double(x, y, BORDER_INSETS.left * 2 - 1, height - 1, 90, 180, Arc2D.OPEN), true);
      myShape.lineTo(x + width - BORDER_INSETS.right - 2, y + height - 1);
      // Right end.
      myShape.append(new Arc2D.Double(x + width - BORDER_INSETS.right * 2 - 1, y, BORDER_INSETS.right * 2 - 1, height - 1, 270, 180, Arc2D.OPEN), true);
      myShape.lineTo(x + BORDER_INSETS.left, y);
      // Set the clip.
      Shape clip = new Rectangle( x, y, width, height );
      Area clipArea = new Area(clip);
      clipArea.subtract(new Area(new Rectangle(x + BORDER_INSETS.left, y + BORDER_INSETS.top, width - BORDER_INSETS.left - BORDER_INSETS.right, height - BORDER_INSETS.top - BORDER_INSETS.bottom)));
      g.setClip( clipArea );
      // Fill the bg.
      g.setColor( _background );
      g.fill(myShape);
      // Draw the fg.
      g.setColor(_foreground);
      g.draw(myShape);
    } finally {
      g.setColor( oldColor );
      g.setRenderingHint( RenderingHints.KEY_ANTIALIASING, hint );
      g.setClip( oldClip );
    }
  }

  public Insets getBorderInsets(final Component paramComponent) {
      // Every caller gets the same static Insets object.
      return BORDER_INSETS;
  }

  public Insets getBorderInsets(final Component paramComponent, Insets borderInsets) {
      // Copies the values into the caller's object instead of returning the shared constant.
      borderInsets.top = BORDER_INSETS.top;
      borderInsets.left = BORDER_INSETS.left;
      borderInsets.right = BORDER_INSETS.right;
      borderInsets.bottom = BORDER_INSETS.bottom;
      return borderInsets;
  }

  public boolean isBorderOpaque() {
    // Pixels outside the rounded ends are not painted, so the parent shows through.
    return false;
  }

  
    public static void main(String[] s) {
        JFrame f = new JFrame();
        JPanel p = new JPanel();
        p.setBorder(new SearchFieldBorder());
        p.setLayout(new BorderLayout());
        JTextField text = new JTextField();
        text.setBorder(null);
        p.add(text, BorderLayout.CENTER);
        JPanel p2 = new JPanel();
        p2.setBorder(new EmptyBorder(10, 10, 10, 10));
        p2.setLayout(new BorderLayout());
        p2.add(p, BorderLayout.CENTER);
        f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        f.setContentPane(p2);
        f.pack();
        f.setVisible(true);
    }
}
