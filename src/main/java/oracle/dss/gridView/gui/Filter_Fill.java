/*
 * Image filter that recolours pixels of exactly one fixed colour to a chosen colour, leaving all
 * others.
 */
package oracle.dss.gridView.gui;

import java.awt.Color;
import java.awt.image.RGBImageFilter;

class Filter_Fill extends RGBImageFilter 
{
    private int _sCOLOR;
    private int _color;
    
    public Filter_Fill() 
    {
	_sCOLOR = new Color(0, 153, 153).getRGB();
	// Since the output ignores position, palette entries can be filtered directly.
	canFilterIndexColorModel = true;
    }
    
    public void setColor(Color col) 
    {
	_color = col == null ? 0 : col.getRGB();
    }
    
    public int filterRGB(int x, int y, int rgb) 
    {
	if(rgb == _sCOLOR)
	    return _color;
	return rgb;
    }
}
