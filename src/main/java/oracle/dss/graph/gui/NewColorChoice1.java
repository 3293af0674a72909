/*
 * Builds the icons of a fill color chooser button by tinting fill GIFs with the selected color
 * through Filter_Fill filters. updateIconColor sets the normal icon from getColorIcon, which tints
 * a cached image with _filter. It then reloads the large GIF, tints it with _filter1 and uses it
 * for both rollover icons. Every call creates new filtered Image and ImageIcon objects from the
 * current selected color.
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

class NewColorChoice1 extends ColorChoice
{
    protected void updateIconColor()
    {
        setIcon(getColorIcon("images/fillcolorwitharrow.gif"));
        _filter1.setColor(getSelectedColor());

        ImageProducer imageproducer = null;
        // Unlike the normal icon's image, this image is fetched on every call rather than cached.
        m_fontColorImage1 = ImageUtils.getImageResource(ToolBar.class, "images/l_fillcolorwitharrow.gif");
        imageproducer = new FilteredImageSource(m_fontColorImage1.getSource(), _filter1);
        newImage = Toolkit.getDefaultToolkit().createImage(imageproducer);
		setRolloverIcon(new ImageIcon(newImage));
        setRolloverSelectedIcon(new ImageIcon(newImage));
    }

    protected Icon getColorIcon(String path_name)
    {
        _filter.setColor(getSelectedColor());
        ImageProducer imageproducer = null;
        // The path only matters on the first call: once m_fontColorImage is set, any later path
        // argument is ignored and the cached image is tinted.
        if(m_fontColorImage == null)
           m_fontColorImage = ImageUtils.getImageResource(ToolBar.class, path_name);
        imageproducer = new FilteredImageSource(m_fontColorImage.getSource(), _filter);
        newImage = Toolkit.getDefaultToolkit().createImage(imageproducer);
        return new ImageIcon(newImage);
    }
    private ImageIcon makeImage(String path_name)
    {
        return new ImageIcon(ImageUtils.getImageResource(ToolBar.class, path_name));
    }
    private Image m_fontColorImage = null;
    private Image m_fontColorImage1 = null;
	protected Image newImage = null;
    protected Filter_Fill _filter = new Filter_Fill();
    protected Filter_Fill _filter1 = new Filter_Fill(); 
    Image image = null;
}
