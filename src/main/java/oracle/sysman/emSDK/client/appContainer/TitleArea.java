package oracle.sysman.emSDK.client.appContainer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Image;

import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.lwMenu.LWMenuBar;

/**
 * The top of a WebApplication: its menu bar above a row that holds components on the west side
 * (after a spacer as wide as the tool bar column) and images on the east side.
 */
public class TitleArea extends LWComponent
{
  private final LWComponent m_west = new LWComponent();
  private final LWComponent m_east = new LWComponent();

  public TitleArea(LWMenuBar menuBar)
  {
    setLayout(new BorderLayout());
    // Without a menu bar the north area stays empty and the row sits at the top.
    if (menuBar != null)
      add(menuBar, BorderLayout.NORTH);
    // Zero gaps put the components and images right against each other and the edges.
    m_west.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
    m_east.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
    add(m_west, BorderLayout.WEST);
    add(m_east, BorderLayout.EAST);
  }

  public void addWest(Component comp)
  {
    m_west.add(comp);
  }

  public void addEast(Image image)
  {
    m_east.add(new ImageComponent(image));
  }

  /** Keeps the west components clear of the column, as wide as the column while it shows. */
  public void addWestSpacer(final Component column)
  {
    // Index 0 puts the spacer before every west component, even ones added earlier.
    m_west.add(new LWComponent()
    {
      public Dimension getPreferredSize()
      {
        // Asked at each layout, so the spacer follows the column as it shows or hides. Height 0
        // leaves the row height to the other components.
        return new Dimension(column.isVisible() ? column.getPreferredSize().width : 0, 0);
      }
    }, 0);
  }

  private static class ImageComponent extends LWComponent
  {
    private final Image m_image;

    ImageComponent(Image image)
    {
      m_image = image;
    }

    public Dimension getPreferredSize()
    {
      if (m_image == null)
        return new Dimension(0, 0);
      // getWidth and getHeight give -1 while the image is still loading, so they are clamped to 0.
      // With this component as the observer, it hears when the loading ends.
      return new Dimension(Math.max(0, m_image.getWidth(this)), Math.max(0, m_image.getHeight(this)));
    }

    public void paint(Graphics g)
    {
      if (m_image != null)
        g.drawImage(m_image, 0, 0, this);
    }
  }
}
