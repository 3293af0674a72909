/*
 * Stores each passivated state as an XMLDocument in mStates under an integer id drawn from
 * mNextId, which starts at 1. fetch returns a stored state, removes it when asked, and throws
 * JboSerializationException for an unknown id. Documents are built by the Serializer base outside
 * the lock; only store, fetch and reservePassivationId synchronize.
 */
package oracle.jbo.server;

import com.sun.java.util.collections.HashMap;

import oracle.jbo.JboSerializationException;
import oracle.xml.parser.v2.XMLDocument;

/**
 * Keeps the passivated states of an application module in memory, by passivation id, for as
 * long as the module lives.
 */
class MemSerializer extends Serializer
{
  private final HashMap mStates = new HashMap();
  private int mNextId = 1;

  MemSerializer(ApplicationModuleImpl am)
  {
    super(am);
  }

  private synchronized int store(XMLDocument document, int id)
  {
    // A negative id asks for a fresh one; any other id replaces whatever is stored under it, such
    // as a reserved placeholder.
    if (id < 0)
    {
      id = mNextId++;
    }
    mStates.put(new Integer(id), document);
    return id;
  }

  private synchronized XMLDocument fetch(int id, boolean remove)
  {
    Integer key = new Integer(id);
    XMLDocument document = (XMLDocument)(remove ? mStates.remove(key) : mStates.get(key));
    if (document == null)
    {
      throw new JboSerializationException(false, id, "Memory", null);
    }
    return document;
  }

  int snapCommittedEOs()
  {
    XMLDocument document = new XMLDocument();
    passivateCommitList(document);
    return store(document, -1);
  }

  void replayCommittedEOs(int passivationId)
  {
    activateCommitList(fetch(passivationId, false));
  }

  void removeCommittedEOs(int passivationId)
  {
    // Removal runs through fetch, so an unknown id still throws here.
    fetch(passivationId, true);
  }

  synchronized int reservePassivationId()
  {
    int id = mNextId++;
    // An empty document holds the id so it is not handed out again, and fetch on it succeeds until
    // passivateRootAM with this stateId replaces it.
    mStates.put(new Integer(id), new XMLDocument());
    return id;
  }

  int passivateRootAM(byte[] customData)
  {
    // Overloads without a mode pass mode 1.
    return passivateRootAM(customData, 1);
  }

  int passivateRootAM(byte[] customData, int mode)
  {
    XMLDocument document = new XMLDocument();
    passivate(document, customData, mode);
    return store(document, -1);
  }

  int passivateRootAM(int stateId, byte[] customData)
  {
    return passivateRootAM(stateId, customData, 1);
  }

  int passivateRootAM(int stateId, byte[] customData, int mode)
  {
    XMLDocument document = new XMLDocument();
    passivate(document, customData, mode);
    return store(document, stateId);
  }

  byte[] activateRootAM(int stateNumber, boolean doRemove)
  {
    return activateRootAM(stateNumber, doRemove, 1);
  }

  byte[] activateRootAM(int stateNumber, boolean doRemove, int mode)
  {
    return activate(fetch(stateNumber, doRemove), mode);
  }

  void removeRootAM(int stateNumber)
  {
    fetch(stateNumber, true);
  }
}
