package oracle.sysman.emSDK.client.guiComponent.selection;

import oracle.sysman.vdb.VdbIDLSession;

/**
 * A selection of a managed object, as the console's components hand it to each other (through
 * the selection manager, or by drag and drop): besides its type and id, whether it stands for an
 * instance of its node type, the type of its target, its type's index and object class, the
 * session and name of the target it lives in, and data of the component that selected it.
 */
public class EMSelection extends Selection
{
  /**
   * False until setNodeTypeInstance; nothing here turns it back.
   */
  private boolean m_nodeTypeInstance = false;
  private String m_targetType;
  /**
   * Starts at -1, so a selection whose index was never set reads as unknown.
   */
  private int m_vxxType = -1;
  private String m_vtoType;
  /**
   * Null until set; none of these fields is required.
   */
  private VdbIDLSession m_targetSession;
  private String m_targetName;
  /**
   * Kept as given; this class never reads it.
   */
  private Object m_data;

  public EMSelection()
  {
  }

  public EMSelection(String type, String id)
  {
    // Type and id go to Selection; every other field keeps its default until set.
    super(type, id);
  }

  /** Marks the selection as an instance of its node type, not the type itself. */
  public void setNodeTypeInstance()
  {
    m_nodeTypeInstance = true;
  }

  public boolean isNodeTypeInstance()
  {
    return m_nodeTypeInstance;
  }

  public String getTargetType()
  {
    return m_targetType;
  }

  public void setTargetType(String targetType)
  {
    m_targetType = targetType;
  }

  /** The index of the type among the known types (VxxTypeConstants), or -1. */
  public int getVxxType()
  {
    return m_vxxType;
  }

  public void setVxxType(int vxxType)
  {
    m_vxxType = vxxType;
  }

  public String getVtoType()
  {
    return m_vtoType;
  }

  public void setVtoType(String vtoType)
  {
    m_vtoType = vtoType;
  }

  public VdbIDLSession getTargetSession()
  {
    return m_targetSession;
  }

  public void setTargetSession(VdbIDLSession targetSession)
  {
    m_targetSession = targetSession;
  }

  public String getTargetName()
  {
    return m_targetName;
  }

  public void setTargetName(String targetName)
  {
    m_targetName = targetName;
  }

  public Object getData()
  {
    return m_data;
  }

  public void setData(Object data)
  {
    m_data = data;
  }
}
