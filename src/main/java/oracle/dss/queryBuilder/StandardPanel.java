package oracle.dss.queryBuilder;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.LayoutManager;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.dss.datautil.gui.StandardBorder;

/**
 * This class is a panel that is used to display any panels that use the standard
 * gap size between the panels. It will use the StandardLayout layout manager.
 *
 * 
 * @see StandardLayout
 */

public class StandardPanel extends JPanel
{
  /**
   * No-arg constructor
   */
  public StandardPanel()
  {
    // Uses JPanel's default FlowLayout until setComponents replaces it.
    super();
    setBorder(new StandardBorder());
  }

  /**
   * Constructor
   *
   * @param lmObject   Layout manager used by this panel
   */
  public StandardPanel(LayoutManager lmObject)
  {
    // Forward
    super(lmObject);
    setBorder(new StandardBorder());
  }

  /**
   * Constructor
   *
   * @param compObject   Array of components used to construct this panel. These
   *                     components will be spaced out according to the standard
   *                     guide.
   */
  public StandardPanel(Component[] compObject)
  {
    // Set the border
    setBorder(new StandardBorder());

    // Initialize the panel with the given components
    setComponents(compObject);
  }

  /**
   * Lays out the given components vertically with standard spacing between them.
   *
   * @param compObject   Array of components to add to this panel
   */
  public void setComponents(Component[] compObject)
  {
    // Set the standard layout for this panel
    setLayout(new StandardLayout(this));

    // Add all the components for this
    for (int i = 0; i < compObject.length; i++)
    {
      // Add the current component
      Component compCurrent = compObject[i];
      // Calling this again appends to the existing children. Each component but the last is
      // followed by a gap of 3 pixels after a JLabel, or 5 otherwise. For example, [label, field,
      // list] gives label, 3, field, 5, list.
      add(compCurrent);

      // Add a spacer as needed until the last component
      if (i < (compObject.length - 1))
      {
        // Add the correct spacer
        if (compCurrent instanceof JLabel)
          add(Box.createRigidArea(new Dimension(0, 3)));
        else
          add(Box.createRigidArea(new Dimension(0, 5)));
      }
    }
  }
}
