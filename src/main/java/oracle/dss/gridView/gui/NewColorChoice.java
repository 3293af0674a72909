/*
 * Builds the icons for a color choice control by passing a bundled fill-color image through a
 * Filter_Fill image filter set to a color, and uses transparent images when no color is selected.
 * getColorIcon loads and caches the base image, getDisabledIcon tints that cached image gray, and
 * updateIconColor installs the enabled icon and then builds a second tinted image. The tinted
 * images share the newImage field, so it holds whichever image was built last.
 */
package oracle.dss.gridView.gui;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.FilteredImageSource;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.dss.dataView.gui.FontColorTool;
import oracle.dss.util.gui.BIColorChoice;

class NewColorChoice extends BIColorChoice
{
    protected void updateIconColor()
    {
        setIcon(getColorIcon());

        // With a color chosen, a second resource is tinted through its own filter, and the result
        // replaces the newImage that getColorIcon just set.
        if (this.getSelectedColor() != null)
        {
            _filter1.setColor(this.getSelectedColor());

            image = null;
            m_fontColorImage1 = ImageUtils.getImageResource(FontColorTool.class, "images/l_fillcolorwitharrow.gif");
            FilteredImageSource fis = new FilteredImageSource(m_fontColorImage1.getSource(), _filter1);
            newImage = Toolkit.getDefaultToolkit().createImage(fis);
        }
    }

    protected Icon getColorIcon()
    {
        if (this.getSelectedColor() == null)
        {
          return new ImageIcon(ImageUtils.getImageResource(FontColorTool.class, "images/transparent_24t.gif"));
            }
        else
        {
         // else - regular fillcolorwitharrow icon
          _filter.setColor(this.getSelectedColor());
          image = null;

          Image fi = null;
          String fName = "images/fillcolorwitharrow.gif";
          // The base image is loaded only when the resource name differs or nothing is cached yet;
          // later calls reuse m_fontColorImage.
          if(imageName != fName || m_fontColorImage == null)
          {
              m_fontColorImage = ImageUtils.getImageResource(FontColorTool.class, fName);
              imageName = fName;
          }
          fi = m_fontColorImage;

          FilteredImageSource fis = new FilteredImageSource(fi.getSource(), _filter);
          newImage = Toolkit.getDefaultToolkit().createImage(fis);
          return new ImageIcon(newImage);
          }
       }

      public Icon getDisabledIcon()
      {
        if (this.getSelectedColor() == null)
        {
          return new ImageIcon(ImageUtils.getImageResource(FontColorTool.class, "images/transparent_disabled_24.gif"));
        }
        else
        {
         // else - regular fillcolorwitharrow icon in gray

          _filter.setColor(new Color(0x999999));
          image = null;

          Image fi = null;

          // Reuses the image cached by getColorIcon instead of loading the resource again.
          fi = m_fontColorImage;

          FilteredImageSource fis = new FilteredImageSource(fi.getSource(), _filter);
          newImage = Toolkit.getDefaultToolkit().createImage(fis);
          return new ImageIcon(newImage);
        }
      }

      private Image m_fontColorImage = null;
      private Image m_fontColorImage1 = null;
      private String imageName;

      /**
       * Set to null by each tinting method.
       */
      Image image = null;
      protected Image newImage = null;
      protected Filter_Fill _filter = new Filter_Fill();
      protected Filter_Fill _filter1 = new Filter_Fill();

      private ImageIcon makeImage(String filename)
      { 
         return new ImageIcon(ImageUtils.getImageResource(FontColorTool.class, filename));
      }
}
