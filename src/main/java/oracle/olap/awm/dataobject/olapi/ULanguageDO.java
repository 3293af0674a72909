package oracle.olap.awm.dataobject.olapi;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.AWXML.AW;
import oracle.AWXML.AWConnection;
import oracle.olap.awm.connection.AwAttachmentManager;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;

/**
 * The languages of an OLAP API workspace and its default language, by their NLS names. The
 * property viewer reads them with initLang and getLanguages; its panel sets the chosen ones, and
 * update gives the workspace the new languages, takes away those not chosen and sets the default.
 */
public class ULanguageDO extends UModelDO
{
  public ULanguageDO(WorkspaceDO workspaceDO)
  {
    super(workspaceDO, null);
    // The name is the workspace's; every other method reads the workspace, so it must not be null
    // there.
    setName(workspaceDO == null ? null : workspaceDO.getName());
  }

  /**
   * Reads the languages of the workspace again.
   */
  public void initLang()
  {
    // The list is copied, so the panel's choices do not change the workspace's own list.
    m_languages = new ArrayList<String>(getWorkspaceDO().getULanguages());
    if (getWorkspaceDO().isMode11g())
    {
      // the engine gives the default language first
      m_default = m_languages.isEmpty() ? null : m_languages.get(0);
      return;
    }
    AW aw = getWorkspaceDO().getModelAW();
    // For a 10g workspace the default comes from the model; without a model it is null.
    m_default = aw == null ? null : aw.getDefaultLanguage();
  }

  /** The languages of the workspace, or the chosen ones once the panel has set them. */
  public List<String> getLanguages()
  {
    // Read on first use; once setLanguages has run, the chosen list is kept and not read again.
    if (m_languages == null)
      initLang();
    return m_languages;
  }

  public void setLanguages(List<String> languages)
  {
    // The list is copied; a null list throws here.
    m_languages = new ArrayList<String>(languages);
  }

  public String getDefaultLanguage()
  {
    if (m_languages == null)
      initLang();
    return m_default;
  }

  public void setDefaultLanguage(String language)
  {
    m_default = language;
  }

  public void create(Connection connection) throws Exception
  {
    applyLanguages(this);
    setExists(true);
  }

  public void update(Connection connection, DataObject dataObject) throws Exception
  {
    applyLanguages((ULanguageDO)dataObject);
  }

  private void applyLanguages(ULanguageDO chosen) throws SQLException
  {
    if (getWorkspaceDO().isMode11g())
    {
      applyLanguages11g(chosen);
      return;
    }
    AW aw = getWorkspaceDO().getModelAW();
    if (aw == null)
      return;
    AWConnection connection = getAWConnection();
    List<String> languages = chosen.getLanguages();
    for (String language : languages)
    {
      // A language the workspace already has is skipped. Each change has a form taking the AW
      // connection, used when there is one, and a model-only form.
      if (aw.getLanguages().contains(language))
        continue;
      if (connection != null)
        aw.CreateLanguage(connection, language);
      else
        aw.addLanguage(language);
    }
    // Iterates a copy, because removing languages changes aw.getLanguages(). The chosen default is
    // kept even when it is not among the chosen languages.
    for (Object language : new ArrayList(aw.getLanguages()))
    {
      if (languages.contains(language) || language.equals(chosen.m_default))
        continue;
      if (connection != null)
        aw.DeleteLanguage(connection, (String)language);
      else
        aw.removeLanguage((String)language);
    }
    // Set after the additions, so a default that is one of the new languages is already there; a
    // null default leaves the current one.
    if (chosen.m_default != null && !chosen.m_default.equals(aw.getDefaultLanguage()))
    {
      if (connection != null)
        aw.setDefaultLanguage(connection, chosen.m_default);
      else
        aw.setDefaultLanguage(chosen.m_default);
    }
  }

  /**
   * An 11g workspace has no 10g model: the engine's programs add and remove its languages and set
   * its default one, on the workspace attached read/write, and the workspace is updated and
   * committed.
   */
  private void applyLanguages11g(ULanguageDO chosen) throws SQLException
  {
    WorkspaceDO workspaceDO = getWorkspaceDO();
    // The languages before the change; as in initLang, the first is taken as the current default.
    List<String> kept = workspaceDO.getULanguages();
    AwAttachmentManager.getInstance().attach(workspaceDO.getConnection(), workspaceDO,
      workspaceDO.getQualifiedName(), AwAttachmentManager.READ_WRITE);
    AWConnection connection = getAWConnection();
    // The workspace is attached read/write both by the attachment manager and within the engine
    // session before any language program runs.
    run(connection, "attach_aw", workspaceDO.getQualifiedName(), "RW");
    for (String language : chosen.getLanguages())
      if (!kept.contains(language))
        run(connection, "add_language", language);
    // The new default is set before the removals, so the old default can then be removed.
    if (chosen.m_default != null && !chosen.m_default.equals(kept.isEmpty() ? null : kept.get(0)))
      run(connection, "set_default_language", chosen.m_default);
    for (String language : kept)
      if (!chosen.getLanguages().contains(language) && !language.equals(chosen.m_default))
        run(connection, "remove_language", language);
    // When a program fails, the exception skips this step, so nothing is committed.
    workspaceDO.endTransaction();
  }

  private static void run(AWConnection connection, String program, String... args)
  {
    StringBuilder call = new StringBuilder("call " + program + "(");
    // Builds a call such as: run(c, "add_language", "FRENCH") sends call add_language('FRENCH'). A
    // quote inside an argument is prefixed with a backslash.
    for (int i = 0; i < args.length; i++)
      call.append(i > 0 ? ", '" : "'").append(args[i].replace("'", "\\'")).append("'");
    connection.executeCommand(call.append(")").toString());
    String[] results = connection.getResults();
    // The first result is a status, with a value below 0 meaning failure and the second result
    // holding the message. The message uses args[0], so every call passes at least one argument.
    if (Integer.parseInt(results[0]) < 0)
      throw new oracle.AWXML.AWException(program + " " + args[0] + ": " + results[1]);
  }

  private List<String> m_languages;
  private String m_default;
}
