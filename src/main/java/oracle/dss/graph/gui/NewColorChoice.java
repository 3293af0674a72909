/*
 * Builds the icons of a color chooser button by tinting bundled GIFs with the selected color.
 * updateIconColor sets the normal icon from getColorIcon, which tints a cached image with _filter.
 * It then tints a second GIF with _filter1 and uses the result for both rollover icons. Each icon
 * wraps a FilteredImageSource, so the pixels shown come from the filter and not from the stored
 * Image.
 */
package oracle.dss.graph.gui;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageProducer;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.bali.ewt.chooser.color.ColorChoice;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.dss.dataView.gui.ToolBar;

class NewColorChoice extends ColorChoice
{
    protected void updateIconColor()
    {
        setIcon(getColorIcon());
        _filter1.setColor(getSelectedColor());
        ImageProducer imageproducer = null;
        
        // Unlike the normal icon's image, this one is fetched again on every call, and newImage is
        // left holding the rollover image.
        m_fontColorImage1 = ImageUtils.getImageResource(ToolBar.class, "images/l_fontcolorwitharrow.gif");
        imageproducer = new FilteredImageSource(m_fontColorImage1.getSource(), _filter1);
        newImage = Toolkit.getDefaultToolkit().createImage(imageproducer);
		setRolloverIcon(new ImageIcon(newImage));
        setRolloverSelectedIcon(new ImageIcon(newImage));
    }

    protected Icon getColorIcon()
    {
        _filter.setColor(getSelectedColor());
        ImageProducer imageproducer = null;
        // Loaded only on the first call; later calls just reset the filter color and rebuild the
        // filtered image.
        if(m_fontColorImage == null)
           m_fontColorImage = ImageUtils.getImageResource(ToolBar.class, "images/fontcolorwitharrow.gif");
        imageproducer = new FilteredImageSource(m_fontColorImage.getSource(), _filter);
        newImage = Toolkit.getDefaultToolkit().createImage(imageproducer);
        return new ImageIcon(newImage);
    }
    private ImageIcon makeImage(String path_name)
    {
        return new ImageIcon(ImageUtils.getImageResource(ToolBar.class, path_name));
    }
    protected Image m_fontColorImage = null;
    private Image m_fontColorImage1 = null;
	protected Image newImage = null;
    protected Filter_Font _filter = new Filter_Font();
    protected Filter_Font _filter1 = new Filter_Font(); 
    Image image = null;
}
