/*
 * Interface for components whose fill can be switched to transparent, with a getter and a setter
 * for that flag.
 */
package oracle.dss.dataView;


public interface UITransparentFillColor {
    public boolean isFillTransparent();
    public void setFillTransparent(boolean newTransparentFill);
}
