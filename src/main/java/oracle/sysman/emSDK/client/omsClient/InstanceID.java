/*
 * Pairs a job's ObjectID with one Target to name a single run of that job; both are fixed at
 * construction.
 */
package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.emSDK.common.target.Target;

/**
 * A job's run on one target.
 */
public class InstanceID
{
  private final ObjectID m_jobID;
  private final Target m_target;

  public InstanceID(ObjectID jobID, Target target)
  {
    m_jobID = jobID;
    m_target = target;
  }

  public ObjectID getJobID()
  {
    return m_jobID;
  }

  public Target getTarget()
  {
    return m_target;
  }
}
