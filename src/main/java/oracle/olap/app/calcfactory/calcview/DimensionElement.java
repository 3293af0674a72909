/*
 * Wraps a Dimension for display in lists, where toString shows the dimension name. equals treats
 * an element as equal to another element or to a String when the dimension names match exactly, so
 * lookups by plain name string work.
 */
package oracle.olap.app.calcfactory.calcview;

import oracle.olap.app.olapmetadata.Dimension;

class DimensionElement {
    Dimension dim;

    DimensionElement(Dimension dim)
    {
        this.dim = dim;
    }

    public String toString()
    {
        return dim.getName();
    }

    public boolean equals(Object obj)
    {
        // Compare dimension name when object is String
        if (obj instanceof String)
        {
            String name = (String) obj;
            if (dim.getName().equals(name))
            {
                return true;
            }
        }

        // Compare dimension element when object is DimensionElement
        if (obj instanceof DimensionElement)
        {
        	DimensionElement dimElement = (DimensionElement) obj;
            if (dim.getName().equals(dimElement.dim.getName()))
            {
                return true;
            }
        }
        return false;
    }
}
