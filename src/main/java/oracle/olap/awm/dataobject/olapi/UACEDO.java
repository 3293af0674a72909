package oracle.olap.awm.dataobject.olapi;

/**
 * An access control entry of an access control list: the principal (user or role) it grants to,
 * and the list it belongs to.
 */
public class UACEDO extends UModelDO
{
  /**
   * Both values are fixed here; an entry for another principal or list is a new object.
   */
  public UACEDO(String principal, String acl)
  {
    m_principal = principal;
    m_acl = acl;
  }

  public String getPrincipal()
  {
    return m_principal;
  }

  /** The name of the access control list of the entry. */
  public String getACL()
  {
    return m_acl;
  }

  private final String m_principal;
  private final String m_acl;
}
