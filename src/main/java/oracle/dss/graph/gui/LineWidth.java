package oracle.dss.graph.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.awt.image.RGBImageFilter;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import oracle.bali.ewt.graphics.ImageUtils;

/**
 * Combo box offering line widths 1 to 6, each drawn as an image tinted with the cell color.
 */
public class LineWidth extends JComboBox
{
  /**
   * Construct the LineWidth object
   */
  public LineWidth()
  {
    super();

    // initialize the resource bundle
    updateResourceBundle(null);

    // use background as default cell color
    m_background = m_cellColor = getBackground();

    // add each line width value
    for (int i = 1; i < 7; i++)
    {
      Integer nWidth = new Integer(i);

      // set the text as the width number, as a string
      addItem(nWidth.toString());
    }

    // show all six widths without scrolling
    setMaximumRowCount(6);

    // set the renderer, for this is not a standard combo box
    setRenderer(new CellRenderer());

    // use lightweight keyboard navigation
    putClientProperty("JComboBox.lightweightKeyboardNavigation", "Lightweight");

    // set the accessible name
    getAccessibleContext().setAccessibleName(rBundle.getString("Line width"));

    // due to the disparity in the default preferred size of a combo box between
    // different look and feels, and to change the width of the combo box we
    // have to set its preferred size to some reasonable value. Otherwize the
    // pref. size will be a multiple of some unit which might not be what we need.
    setPreferredSize(new Dimension(110, 25));
    setMinimumSize(getPreferredSize());
    setMaximumSize(getPreferredSize());

    // Add the key listener to the combo-box
    m_keyListener = new KeyAdapter()
    {
      public void keyReleased(KeyEvent evt)
      {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
          // hide the popup on closing
          hidePopup();
        }
      }
    };
    addKeyListener(m_keyListener);

  }

  /**
   * Cleanup resources when no more needed.
   */
  public void cleanUp()
  {
    // remove the listeners
    removeKeyListener(m_keyListener);
    // The renderer and filter are released here, so setEnabled, which casts the renderer, belongs
    // before this call.
    m_keyListener = null;

    // cleanup renderer
    setRenderer(null);

    // cleanup the filter
    _filter = null;
  }

  /**
   * Enable or disable the combo box.
   */
  public void setEnabled(boolean bState)
  {
    super.setEnabled(bState);

    // update the renderer
    ((CellRenderer)getRenderer()).setEnabled(bState);

  }

  // Resource localization support

  private void updateResourceBundle(Locale loc)
  {
    if (loc != null)
      rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle",loc);
    else
      rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle");
  }

  /**
   * Wrap an image into an icon with the same color for rendering the given
   * image. This image should contain the marker color
   * which will be replaced by the current color.
   * @param image the orginal image
   * @return an icon with the same color filtered image
   */
  private Icon _getColorIcon(Image image)
  {
    // filter the image so that it matches the current color
    _filter.setColor();

    // create the filtered image
    Image filteredImage = _createFilteredImage(image, _filter);

    // create the icon
    return new ImageIcon(filteredImage);
  }

  /**
   * Filter the source image using the input filter and return a new image.
   * @param image the orginal image
   * @param filter the image filter for color replacement
   * @return the new filtered image with the same color
   */
  private static Image _createFilteredImage(Image image, ImageFilter filter)
  {
    FilteredImageSource filteredSrc = new FilteredImageSource
                   (image.getSource(), filter);
    return Toolkit.getDefaultToolkit().createImage(filteredSrc);
  }

  /** Sets the Locale for the component
   * @param l - new locale.
   */
  public void setLocale(Locale l)
  {
    super.setLocale(l);
    updateResourceBundle (l);
  }

  /**
   * Get the line-width value ranged from 1 to the maximum possible
   * @return the line-width value
   */
  public int getLineWidth()
  {
    // Index plus one. With no selection the index is -1 and this returns 0.
    return (getSelectedIndex() + 1);
  }

  /**
   * Set the line-width value
   * @param lw the line-width value
   */
  public void setLineWidth(int lw)
  {
    // Example: 3 selects index 2. Zero selects the first entry, and negative values leave the
    // selection unchanged.
    if (lw > 0)
      setSelectedIndex(Math.min(lw, getItemCount()) - 1);
    else if (lw == 0)
      setSelectedIndex(0);
  }

  /**
   * Set the color used to draw the line cells. A color matching the
   * background is replaced by black, or by white on a black background.
   * @param m_cellColor the cell color
   */
  public void setCellColor(Color m_cellColor)
  {
    this.m_cellColor = m_cellColor;
    // A cell color equal to the background, compared as ARGB, would hide the lines. It becomes
    // black, or white when the background is black.
    if (getBackground() != null && getBackground().getRGB() == this.m_cellColor.getRGB())
    {
      if (getBackground().getRGB() != Color.black.getRGB())
        this.m_cellColor = Color.black;
      else
        this.m_cellColor = Color.white;
    }
    repaint();
  }


////////////////////////////////////////////////////////////////////////////
//
// inner class - line width cell renderer
//
////////////////////////////////////////////////////////////////////////////
  class CellRenderer extends JLabel implements ListCellRenderer
  {
    public CellRenderer()
    {
      setOpaque(true);
    }

    public Component getListCellRendererComponent(JList list, Object value,
                                                                      int index, boolean isSelected, boolean cellHasFocus)
    {
      if (isSelected)
      {
        setBackground(Color.blue);
      }
      else
      {
        setBackground(list.getBackground());
      }

      // A value of "0" shows the localized None text with no icon.
      if (value.equals("0"))
      {
        // For the "None" value set the text to "None" and the icon to null
        setText(rBundle.getString("None"));
        setIcon(null);
        // The accessible name is set to "None"
        getAccessibleContext().setAccessibleName(LineWidth.this.rBundle.getString("None"));
      }
      else
      {
        // Set the text to blank and try to set the icon accordingly
        String strDesc = "";
        setText(strDesc);

        // default width when no value is set
        int lineWidth = 1;

        // If value is blank, then clear the icon
        // otherwise set the icon accordingly
        if (value != null && value == "")
        {
          setIcon(null);
        }
        else
        {
          // Find the width from the value
          if (value != null)
          lineWidth = new Integer((String) value).intValue();

          // set the icon accordingly
          String sFileName = "images/Line" + lineWidth + ".gif";
          setIcon(_getColorIcon(
                                ImageUtils.getImageResource(LineWidth.class, sFileName)));

          // Set the accessible name accordingly
          if (lineWidth == 1)
          {
            strDesc = LineWidth.this.rBundle.getString("Single pixel");
            getAccessibleContext().setAccessibleName(strDesc);
          }
          else
          {
            strDesc = MessageFormat.format(LineWidth.this.rBundle.getString("pixels"),
                                           new Integer[] { new Integer(lineWidth)});
            getAccessibleContext().setAccessibleName(strDesc);
          }
        }
      }

      // Fixed at 100 pixels wide; only the height follows the label's own size.
      setMinimumSize(new Dimension(100, getMinimumSize().height));
      setPreferredSize(new Dimension(100, getPreferredSize().height));
      setMaximumSize(new Dimension(100, getMaximumSize().height));
      return this;
    }
  }   // class CellRenderer

  /**
   * Inner class - the filter to replace the marker color with the current color.
   */
  private class Filter extends RGBImageFilter
  {

    /** Constructs the filter. **/
    public Filter()
    {
      // Lets RGBImageFilter recolor palette entries instead of every pixel. This is valid because
      // filterRGB ignores x and y.
      canFilterIndexColorModel = true;
    }

    /** Sets the color to the current value. **/
    public void setColor()
    {
      Color cc = LineWidth.this.m_cellColor;
      // A null cell color becomes 0, so marker pixels turn fully transparent.
      _color = (cc == null) ? 0 : cc.getRGB();
    }

  /*
   * Replaces the marker color by the current color, keeps other pixels
   */
    public int filterRGB(int x, int y, int rgb)
    {
      // Only an exact ARGB match with opaque magenta is replaced; blended edge pixels keep their
      // color.
      return (rgb == _sCOLOR) ? _color : rgb;
    }

    private int _color;

    // marker color to be replaced
    private int _sCOLOR = (new Color(255, 0, 255)).getRGB();
  }

  private ResourceBundle rBundle = null;
  /**
   * One filter serves all icons; setColor must run before each use.
   */
  private Filter _filter = new Filter();

  private KeyListener m_keyListener = null;

  protected Color       m_cellColor;
  protected Color       m_background;
}
