/*
 * Holds the context for a calc in one of two forms: a base dimension with reference dimensions,
 * from which a time dimension is picked, or a cube alone. Each constructor fills only its own
 * fields. The cube form therefore leaves the dimensions null with an empty reference list, and the
 * dimension form leaves the cube null.
 */
package oracle.olap.app.calcfactory.calcview;

import java.util.ArrayList;
import java.util.List;

import oracle.olap.app.olapmetadata.Cube;
import oracle.olap.app.olapmetadata.Dimension;

public class CalcMetadata {
    private Cube cube;
    private Dimension baseDimension;
    private Dimension timeDimension;
    private List<Dimension> refDimensions = new ArrayList<Dimension>();

    public CalcMetadata(Dimension baseDimension, List<Dimension> refDimensions)
    {
        this.baseDimension = baseDimension;
        // The caller's list is stored by reference, replacing the initial empty list.
        this.refDimensions = refDimensions;

        for (Dimension dim : refDimensions)
        {
            // When several reference dimensions are time dimensions the last one wins; when none
            // is, the time dimension stays null.
            if (dim.isTime())
            {
                timeDimension = dim;
            }
        }

    }

    public CalcMetadata(Cube cube) {
        this.cube = cube;
    }

    public Cube getCube() {
        return cube;
    }

    public Dimension getBaseDimension()
    {
        return baseDimension;
    }

    public List<Dimension> getReferenceDimensions()
    {
        return refDimensions;
    }

    public Dimension getTimeDimension()
    {
        return timeDimension;
    }
}
