package oracle.dss.graph.pfj.model3d;

/**
 * A 4x4 transformation matrix for points used as row vectors (p' = p * M): the rotation and
 * scaling are in the upper-left 3x3 part and the translation in m30, m31 and m32. Every operation
 * multiplies the new transformation in on the right, so it is applied after the ones already held.
 */
public class Matrix4d {
    /**
     * Row vector convention: p' = p * M, so x' = x*m00 + y*m10 + z*m20 + m30.
     */
    public double m00, m01, m02, m03;
    public double m10, m11, m12, m13;
    public double m20, m21, m22, m23;
    public double m30, m31, m32, m33;

    /**
     * Creates the identity matrix.
     */
    public Matrix4d() {
        m00 = m11 = m22 = m33 = 1.0;
    }

    /**
     * The values are doubles, so later changes to either matrix never reach the other.
     */
    public Matrix4d(Matrix4d m) {
        set(m.toArray());
    }

    /**
     * Creates a rotation by angle (in radians) about the axis 0 (x), 1 (y) or 2 (z).
     */
    public Matrix4d(int axis, double angle) {
        this();
        double c = Math.cos(angle);
        double s = Math.sin(angle);
        switch (axis) {
            case 0:
                // With row vectors, a positive angle turns y toward z: at 90 degrees (0, 1, 0)
                // becomes (0, 0, 1).
                m11 = c; m12 = s; m21 = -s; m22 = c;
                break;
            case 1:
                m00 = c; m02 = -s; m20 = s; m22 = c;
                break;
            case 2:
                m00 = c; m01 = s; m10 = -s; m11 = c;
                break;
            default:
                // Only 0, 1 and 2 are axes; any other value is rejected rather than giving the
                // identity.
                throw new IllegalArgumentException("axis " + axis);
        }
    }

    /**
     * Sets this matrix to this * m.
     */
    public void mult(Matrix4d m) {
        // Both operands are copied before r is written back, so m may be this matrix itself.
        double[][] a = toArray();
        double[][] b = m.toArray();
        double[][] r = new double[4][4];
        for (int i = 0; i < 4; i++)
            for (int j = 0; j < 4; j++)
                for (int k = 0; k < 4; k++)
                    r[i][j] += a[i][k] * b[k][j];
        set(r);
    }

    /**
     * Applies the rotation r after this transformation.
     */
    public void rotate(Matrix3d r) {
        // The translation row stays zero and m33 stays 1, so only the 3x3 part is applied. A
        // translation already held is rotated with everything else.
        Matrix4d m = new Matrix4d();
        m.m00 = r.m00; m.m01 = r.m01; m.m02 = r.m02;
        m.m10 = r.m10; m.m11 = r.m11; m.m12 = r.m12;
        m.m20 = r.m20; m.m21 = r.m21; m.m22 = r.m22;
        mult(m);
    }

    /**
     * Applies a uniform scaling by s after this transformation.
     */
    public void scale(double s) {
        Matrix4d m = new Matrix4d();
        m.m00 = m.m11 = m.m22 = s;
        mult(m);
    }

    /**
     * Applies a translation by (tx, ty, tz) after this transformation.
     */
    public void translate(double tx, double ty, double tz) {
        Matrix4d m = new Matrix4d();
        // The translation sits in the last row because points are rows: (1, 2, 3) after
        // translate(10, 0, 0) is (11, 2, 3).
        m.m30 = tx; m.m31 = ty; m.m32 = tz;
        mult(m);
    }

    /**
     * Returns the upper-left 3x3 part (rotation and scaling).
     */
    public Matrix3d getMatrix3d() {
        Matrix3d r = new Matrix3d();
        r.m00 = m00; r.m01 = m01; r.m02 = m02;
        r.m10 = m10; r.m11 = m11; r.m12 = m12;
        r.m20 = m20; r.m21 = m21; r.m22 = m22;
        return r;
    }

    private double[][] toArray() {
        return new double[][] {{m00, m01, m02, m03}, {m10, m11, m12, m13},
                               {m20, m21, m22, m23}, {m30, m31, m32, m33}};
    }

    private void set(double[][] a) {
        m00 = a[0][0]; m01 = a[0][1]; m02 = a[0][2]; m03 = a[0][3];
        m10 = a[1][0]; m11 = a[1][1]; m12 = a[1][2]; m13 = a[1][3];
        m20 = a[2][0]; m21 = a[2][1]; m22 = a[2][2]; m23 = a[2][3];
        m30 = a[3][0]; m31 = a[3][1]; m32 = a[3][2]; m33 = a[3][3];
    }
}
