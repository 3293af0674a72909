package oracle.bali.ewt.border;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * A panel with the gray background and margin dialog contents sit on.
 */
public class GrayPane extends JPanel
{
  public GrayPane()
  {
    super(new BorderLayout());
    Color c = UIManager.getColor("control");
    // Without a "control" color in the defaults, the panel keeps the background it inherits.
    if (c != null)
      setBackground(c);
    // An 8-pixel margin on every side.
    setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
  }

  public GrayPane(Component content)
  {
    this();
    if (content != null)
      add(content, BorderLayout.CENTER);
  }
}
