/*
 * Contract for building persistable objects from a state agent and an environment table. It also
 * keeps per-object-type mappings to an instance class name and a definition name, which dump
 * outputs.
 */
package oracle.dss.persistence.persistencemanager.common;

import java.util.Hashtable;

import oracle.dss.persistence.state.StateAgent;
import oracle.dss.util.persistence.Persistable;

public interface ObjectFactory
{
  public abstract Persistable getObjectInstance(StateAgent ldr, Hashtable environment) throws Exception;

  public abstract String getObjectInstanceClassName(String objectType);

  public abstract void setObjectInstanceClassName(String objectType, String className);

  public abstract String getObjectDefName(String objectType);

  public abstract void setObjectDefName(String objectType, String name);

  public abstract void dump();

}
