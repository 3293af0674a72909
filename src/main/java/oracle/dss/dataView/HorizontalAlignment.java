/*
 * Lets an object report and change its horizontal alignment setting.
 */
package oracle.dss.dataView;


public interface HorizontalAlignment {
    public int getHorizontalAlignment();
    public void setHorizontalAlignment(int a);
}
