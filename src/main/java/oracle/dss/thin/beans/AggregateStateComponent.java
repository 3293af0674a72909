/*
 * Lets a composite component hand back one of its sub-components by id string.
 */
package oracle.dss.thin.beans;

public interface AggregateStateComponent {
  public ThinBean getSubComponent(String cid);
}
