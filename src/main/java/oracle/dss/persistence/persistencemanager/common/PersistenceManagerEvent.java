/*
 * Event object carrying a type code, the affected name, and an outcome for transfer and migration
 * notifications. An event starts out successful. Attaching a BIException, through the exception
 * constructor or setBIException, marks it failed. A static table pairs each before or start code
 * with its after or end code, so either one can be mapped to the other.
 */
package oracle.dss.persistence.persistencemanager.common;

import javax.naming.Name;

import oracle.dss.util.BIException;

public class PersistenceManagerEvent
{
  public PersistenceManagerEvent(int eventType, Name name)
  {
    m_eventType = eventType;
    m_name = name;
  }

  /**
   * Lets the caller state the outcome directly, without attaching an exception.
   */
  public PersistenceManagerEvent(int eventType, Name name, boolean successful)
  {
    this(eventType, name);
    m_successful = successful;
  }

  /**
   * Supplying an exception always marks the event failed, even when be is null.
   */
  public PersistenceManagerEvent(int eventType, Name name, BIException be)
  {
    this(eventType, name);
    m_successful = false;
    m_biException = be;
  }

  public int getEventType()
  {
    return m_eventType;
  }

  public Name getName()
  {
    return m_name;
  }

  public boolean isSuccessful()
  {
    return m_successful;
  }

  public BIException getBIException()
  {
    return m_biException;
  }

  /**
   * Setting an exception, even a null one, marks the event failed. No method sets success back to
   * true afterwards.
   */
  public void setBIException(BIException be)
  {
    m_biException = be;
    m_successful = false;
  }

  private int m_eventType;
  private Name m_name;
  /**
   * Defaults to true, so the two-argument constructor yields a successful event.
   */
  private boolean m_successful = true;
  private BIException m_biException = null;

  /**
   * Event codes run from 1000 to 1021 with no gaps.
   */
  public static final int TRANSFER_START = 1000;
  public static final int TRANSFER_BEFORE_FOLDER = 1001;
  public static final int TRANSFER_BEFORE_OBJECT = 1002;
  public static final int TRANSFER_BEFORE_ACL = 1003;
  public static final int TRANSFER_BEFORE_ASSOCIATE = 1004;
  public static final int TRANSFER_BEFORE_REFERENCE = 1005;
  public static final int TRANSFER_BEFORE_OVERWRITE = 1006;
  public static final int TRANSFER_STOP = 1007;
  public static final int TRANSFER_AFTER_FOLDER = 1008;
  public static final int TRANSFER_AFTER_OBJECT = 1009;
  public static final int TRANSFER_AFTER_ACL = 1010;
  public static final int TRANSFER_AFTER_ASSOCIATE = 1011;
  public static final int TRANSFER_AFTER_REFERENCE = 1012;
  public static final int TRANSFER_AFTER_OVERWRITE = 1013;

  /**
   * The supporting-folder and migration codes sit one apart, while the earlier transfer pairs sit
   * seven apart (1001 and 1008). No fixed offset links a before code to its after code, which is
   * why the pair table exists.
   */
  public static final int TRANSFER_BEFORE_SUPPORTING_FOLDER = 1014;
  public static final int TRANSFER_AFTER_SUPPORTING_FOLDER = 1015;
  public static final int MIGRATION_START = 1016;
  public static final int MIGRATION_END = 1017;
  public static final int MIGRATION_START_FOLDER = 1018;
  public static final int MIGRATION_END_FOLDER = 1019;
  public static final int MIGRATION_START_OBJECT = 1020;
  public static final int MIGRATION_END_OBJECT = 1021;

  /**
   * Each row holds a before code and its after code. Both lookup methods below search the rows
   * linearly.
   */
  private static int[][] beforeAfterEvents =
  {
    {TRANSFER_START, TRANSFER_STOP},
    {TRANSFER_BEFORE_FOLDER, TRANSFER_AFTER_FOLDER},
    {TRANSFER_BEFORE_OBJECT, TRANSFER_AFTER_OBJECT},
    {TRANSFER_BEFORE_ACL, TRANSFER_AFTER_ACL},
    {TRANSFER_BEFORE_ASSOCIATE, TRANSFER_AFTER_ASSOCIATE},
    {TRANSFER_BEFORE_REFERENCE, TRANSFER_AFTER_REFERENCE},
    {TRANSFER_BEFORE_OVERWRITE, TRANSFER_AFTER_OVERWRITE},
    {TRANSFER_BEFORE_SUPPORTING_FOLDER, TRANSFER_AFTER_SUPPORTING_FOLDER},
    {MIGRATION_START, MIGRATION_END},
    {MIGRATION_START_FOLDER, MIGRATION_END_FOLDER},
    {MIGRATION_START_OBJECT, MIGRATION_END_OBJECT}
  };

  /**
   * Scans the first column: for example, 1001 (TRANSFER_BEFORE_FOLDER) gives 1008. Any code that
   * is not a before code, including after codes, returns -1.
   */
  public static int getAfterEventType(int beforeEventType)
  {
    for (int index = 0; index < beforeAfterEvents.length; index++)
    {
      if (beforeAfterEvents[index][0] == beforeEventType)
        return beforeAfterEvents[index][1];
    }
    return -1;
  }

  /**
   * Scans the second column: for example, 1015 returns 1014. Any code not listed as an after code
   * returns -1.
   */
  public static int getBeforeEventType(int afterEventType)
  {
    for (int index = 0; index < beforeAfterEvents.length; index++)
    {
      if (beforeAfterEvents[index][1] == afterEventType)
        return beforeAfterEvents[index][0];
    }
    return -1;
  }
}
