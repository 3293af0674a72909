package oracle.bali.ewt.elaf.windows;

import com.sun.java.swing.plaf.windows.WindowsButtonUI;

import java.awt.Color;
import java.awt.Image;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;

import oracle.bali.ewt.border.BorderAdapter;
import oracle.bali.ewt.drawer.Drawer;
import oracle.bali.ewt.elaf.EWTDrawerUI;
import oracle.bali.ewt.elaf.basic.BasicUIUtils;
import oracle.bali.ewt.elaf.basic.DrawerBorderPainter;
import oracle.bali.ewt.elaf.basic.WhiteFilter;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.painter.BorderPainter;
import oracle.bali.ewt.painter.FilledRectPainter;
import oracle.bali.ewt.painter.FixedBorderPainter;
import oracle.bali.ewt.painter.FixedColorPainter;
import oracle.bali.ewt.painter.FixedImagePainter;
import oracle.bali.ewt.painter.InnerEdgeBorderPainterJoiner;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.PainterStacker;

/**
 * WindowsEWTDrawerUI is the Windows Look and Feel Java
 * implementation.
 * <p>
 * This class has no public constructor,
 * but rather must be created via the static createUI() method.
 * @see oracle.bali.ewt.elaf.EWTDrawerUI
 */
public class WindowsEWTDrawerUI extends WindowsButtonUI
                                implements EWTDrawerUI
{

//=======================================================================
// ComponentUI methods and support

  /**
   * Create a WindowsEWTDrawerUI instance. 
   * @param component the component that's getting this UI delegate
   * @return a WindowsEWTDrawerUI
   */
  public static ComponentUI createUI(JComponent component)
  {
    return new WindowsEWTDrawerUI();
  }

  public void installUI(JComponent component)
  {
    super.installUI(component);

    // Must be read before getBorder() below, because each cached compound border wraps this value.
    _outerBorder = UIManager.getBorder("Button.border");

    Border current = component.getBorder();

    // Only a missing or UI-supplied border is replaced, so a border the application set itself is
    // kept.
    if ((current == null) || (current instanceof UIResource))
      component.setBorder(getBorder(component));
  }

//=======================================================================
// ComponentUI method overrides

  public void uninstallUI(JComponent component)
  {
    super.uninstallUI(component);

    // Clears only the per-instance compound borders so a later installUI rebuilds them around the
    // current Button.border. The static inner borders are shared and kept.
    for (int i = 0; i < _borders.length; i++)
      _borders[i] = null;

    _outerBorder = null;
  }

//=======================================================================
// EWTDrawerUI methods

  public Border getDrawerBorder(JComponent component)
  {
     return DrawerBorderPainter.getDrawerBorder(getOrientation(component));
  }

  public JButton getPopUpArrowButton(JComponent component)
  {
    // Make sure the arrow points in the right direction
    int orientation = (getOrientation(component) + 1) % 4 + 1;
    Image arrow = getArrowImage(orientation);
    JButton button = new JButton(new ImageIcon(arrow));
    button.setBackground(Color.black);
    button.setBorder(null);
    button.setMargin(new Insets(1, 1, 1, 1));
    button.setHorizontalAlignment(SwingConstants.LEFT);
    button.setVerticalAlignment(SwingConstants.TOP);
    return button;
  }


  public Border getBorder(JComponent component)
  {
    int orientation = getOrientation(component);
    // Orientation must be 1 to 4; the key indexes the four-slot caches, and any other value throws
    // ArrayIndexOutOfBoundsException.
    int key = orientation - 1;

    // Two-level cache. The compound border depends on this instance's outer border, while the
    // inner arrow border below is static and shared by all instances.
    Border border = _borders[key];

    if (border == null)
    {
      Border sBorder = _sBorders[key];
      if (sBorder == null)
      {
        Painter before = new FixedColorPainter(FilledRectPainter.getPainter(), 
                                               Color.black);
        Painter after = new FixedImagePainter(getArrowImage(orientation),
                                              0);
        Painter psp = new PainterStacker(before, after);
        int alignment;
        switch (orientation)
        {
         
          // Only reverse the alignment because the arrows in the
          // button are drawn in the opposite direction with
          // this base assumption that we're opening in a different
          // direction.
          case 2:
            alignment = 3;
            break;
          case 3:
            alignment = 2;
            break;
          case 4:
            alignment = 0;
            break;
          default:
            alignment = 1;
        }

        // Add a tab to the inside edge of the toolbar to point
        // towards the button
        BorderPainter bp = 
                  new InnerEdgeBorderPainterJoiner(null,
                                                   null,
                                                   new FixedBorderPainter(psp,
                                                   -1, -3,-1,-3),
                                                   alignment);

        sBorder = new BorderAdapter(bp);

        _sBorders[key] = sBorder;
      }

      // A BorderUIResource, so the UIResource test in installUI treats it as UI-supplied and
      // replaces it on the next install.
      border = new BorderUIResource.CompoundBorderUIResource(_outerBorder, sBorder);
      _borders[key] = border;
    }

    return border;
  }

  //
  // EWTDrawerUI method
  //

  protected static int getOrientation(JComponent component)
  {
    // The component must be a Drawer; anything else throws ClassCastException.
    return ((Drawer) component).getOrientation();
  }

  public int getPopUpOverlap(JComponent component)
  {
    // Always measures the orientation 4 arrow, whatever the component's orientation, plus one
    // pixel.
    return getArrowImage(4).getWidth(null) + 1;
  }

  public int getPerpendicularInsets(JComponent component)
  {
    return 0;
  }

  //
  // helper methods
  //
  protected static Image getArrowImage(int orientation)
  {
    // Arrow images are filtered once per orientation and cached statically for every instance;
    // orientation must be 1 to 4.
    Image arrowImage = _sArrowImages[orientation - 1];

    if (arrowImage == null)
    {
      arrowImage = BasicUIUtils.getArrow(orientation);
      arrowImage = ImageUtils.createFilteredImage(
                       arrowImage,
                       new WhiteFilter());

      _sArrowImages[orientation - 1] = arrowImage;
    }

    return arrowImage;
  }

  protected String getPropertyPrefix()
  {
    return "EWTDrawer.";
  }

  /**
   * Constructor is protected, must use createUI() instead
   */
  protected WindowsEWTDrawerUI()
  {
    super();
  }

//********************************************************************
// PRIVATE VARIABLES
//********************************************************************
  private Border _borders[] = new Border[4];
  /**
   * Null between uninstallUI and the next installUI.
   */
  private Border _outerBorder;


  /**
   * Static because they depend only on orientation; they are never cleared.
   */
  private static Border _sBorders[] = new Border[4];
  private static Image _sArrowImages[] = new Image[4];
}
