package oracle.dss.util.dimensionList;

import java.awt.Image;

import oracle.bali.ewt.graphics.ImageUtils;

/**
 * Loads the images of the dimension list, which stand beside its classes.
 */
public class DimensionUtil
{
    public DimensionUtil()
    {
    }

    /**
     * The image at name, relative to this package; relative false reads name from the class
     * path's root. An image that is not there is a blank placeholder.
     */
    public Image getImageResource(String name, boolean relative)
    {
        // Adds a leading slash so the class-relative lookup starts at the class path root. With
        // relative false, a null name throws NullPointerException.
        if (!relative && !name.startsWith("/"))
            name = "/" + name;
        return ImageUtils.getImageResource(DimensionUtil.class, name);
    }
}
