/*
 * Exposes one boolean flag through a getter and setter pair.
 */
package oracle.dss.thin.beans;

public interface BaseStateChanged {
  boolean isBaseStateChanged();

  void setBaseStateChanged(boolean _BaseStateChanged);
}
