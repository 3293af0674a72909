package oracle.bali.dbUI.graph.scrolling;

import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * A tool bar button showing an image, which never takes the focus.
 */
class NonFocusableButton extends JButton
{
  public NonFocusableButton(Image image)
  {
    super(new ImageIcon(image));
    // Clicking the button leaves the keyboard focus where it was.
    setFocusable(false);
    setRequestFocusEnabled(false);
  }
}
