package oracle.dss.graph.pfj.model3d;

/**
 * A point (or vector) in the 3D space of the cube models.
 */
public class Point3d {
    public double x;
    public double y;
    public double z;

    public Point3d() {
        this(0.0, 0.0, 0.0);
    }

    public Point3d(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Point3d(Point3d pt) {
        this(pt.x, pt.y, pt.z);
    }

    /**
     * Copies the coordinates of pt into this point.
     */
    public void copy(Point3d pt) {
        // Changes this point in place; pt is left as it was.
        x = pt.x;
        y = pt.y;
        z = pt.z;
    }

    /**
     * Returns the vector from pt to this point.
     */
    public Point3d minus(Point3d pt) {
        // Returns a new point and leaves both operands unchanged: (3, 4, 5) minus (1, 1, 1) gives
        // (2, 3, 4).
        return new Point3d(x - pt.x, y - pt.y, z - pt.z);
    }

    public String toString() {
        return "Point3d[" + x + ", " + y + ", " + z + "]";
    }
}
