/*
 * Serializable placeholder for a passivated child in a node's element list, holding that child's
 * persistent id and object count; countActiveLeafNodes counts it as inactive.
 */
package oracle.jbo.pcoll;

import java.io.Serializable;

public class  PersistentMarker implements Serializable
{
  static final long serialVersionUID = -8129162479180696429L;
  long    mPersistentId;
  long    mNumOfObjs;

  PersistentMarker(long id, long numOfObjs)
  {
    mPersistentId = id;
    mNumOfObjs = numOfObjs;
  }

  public String toString()
  {
    return "id=" + mPersistentId + ",#Objs=" + mNumOfObjs;
  }
};
