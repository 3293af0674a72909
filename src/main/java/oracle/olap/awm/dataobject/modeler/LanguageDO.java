package oracle.olap.awm.dataobject.modeler;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.AWXML.AW;
import oracle.AWXML.AWConnection;
import oracle.olap.awm.dataobject.DataObject;

/**
 * The languages of the workspace's model and its default language. The dialog adds the chosen
 * languages; on update the model gains the new ones, loses those not chosen, and takes the
 * default, in the workspace too unless its model is kept in a file.
 */
public class LanguageDO extends ModelDO
{
  public LanguageDO()
  {
  }

  /** Chooses a language, by its key. */
  public void add(Object language)
  {
    // A language chosen twice is kept once. The cast throws for a key that is not a String.
    if (!m_languages.contains(language))
      m_languages.add((String) language);
  }

  public void setDefault(Object language)
  {
    m_default = (String) language;
  }

  public void create(Connection connection) throws SQLException
  {
    attachReadWrite(connection);
    applyLanguages(this);
    setExists(true);
  }

  public void update(Connection connection, DataObject dataObject) throws SQLException
  {
    attachReadWrite(connection);
    // The languages chosen on dataObject are applied, not those of this object.
    applyLanguages((LanguageDO) dataObject);
  }

  private void applyLanguages(LanguageDO chosen)
  {
    AW aw = getWorkspaceDO().getModelAW();
    // A null connection means the model is changed only, and the workspace is left alone.
    AWConnection connection = isModelFromFile() ? null : getAWConnection();
    for (String language : chosen.m_languages)
    {
      if (aw.getLanguages().contains(language))
        continue;
      if (connection != null)
        aw.CreateLanguage(connection, language);
      else
        aw.addLanguage(language);
    }
    // A copy is walked, so removing languages cannot disturb the iteration.
    for (Object language : new ArrayList(aw.getLanguages()))
    {
      // The default is kept even when it was not chosen.
      if (chosen.m_languages.contains(language) || language.equals(chosen.m_default))
        continue;
      if (connection != null)
        aw.DeleteLanguage(connection, (String) language);
      else
        aw.removeLanguage((String) language);
    }
    // A null default leaves the model's default as it is.
    if (chosen.m_default != null && !chosen.m_default.equals(aw.getDefaultLanguage()))
    {
      if (connection != null)
        aw.setDefaultLanguage(connection, chosen.m_default);
      else
        aw.setDefaultLanguage(chosen.m_default);
    }
    // The list is emptied, so the next update applies only the languages the dialog adds again.
    chosen.m_languages.clear();
  }

  /**
   * The languages of one workspace, though made anew for each reading of its nodes: with no model
   * object of their own they are equal when their workspaces are.
   */
  public boolean equals(Object object)
  {
    return object instanceof LanguageDO && getWorkspaceDO() != null
      && getWorkspaceDO().equals(((LanguageDO) object).getWorkspaceDO());
  }

  public int hashCode()
  {
    // This matches equals: one hash per workspace, and the identity hash when there is no
    // workspace.
    return getWorkspaceDO() == null ? System.identityHashCode(this) : getWorkspaceDO().hashCode();
  }

  private final List<String> m_languages = new ArrayList<String>();
  private String m_default;
}
