package oracle.dss.thin.laf.browser;

import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.util.Vector;

import oracle.cabo.share.config.ConfigurationImpl;
import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RootRenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.HTMLOutputMethod;
import oracle.dss.bicontext.Privilege;
import oracle.dss.bicontext.User;
import oracle.dss.graph.LocalXMLDataSource;
import oracle.dss.persistence.security.common.AclEntryImpl;
import oracle.dss.thin.beans.calcBuilder.template.RelationshipTemplateBean;
import oracle.dss.thin.beans.crosstab.ThinCrosstab;
import oracle.dss.thin.beans.dataView.FindMember;
import oracle.dss.thin.beans.dataView.FindMemberBean;
import oracle.dss.thin.beans.dataView.PrinterFriendlyView;
import oracle.dss.thin.beans.dataView.PrinterFriendlyViewBean;
import oracle.dss.thin.beans.persistence.Privileges;
import oracle.dss.thin.beans.persistence.PrivilegesBean;
import oracle.dss.thin.laf.browser.calcBuilder.template.RelationshipTemplateRenderer;
import oracle.dss.thin.laf.browser.dataView.FindMemberRenderer;
import oracle.dss.thin.laf.browser.dataView.PrinterFriendlyViewRenderer;
import oracle.dss.thin.laf.browser.persistence.PrivilegesRenderer;

import org.junit.Test;

/**
 * Pages of the thin dialogs drawn in a form "f": the find member results, the printer friendly
 * view of a crosstab, and the privileges table.
 */
public class ThinRenderersTest
{
  private static String render(Renderer renderer, UINode node) throws Exception
  {
    RootRenderingContext context = new RootRenderingContext();
    context.setConfiguration(new ConfigurationImpl("test"));
    context.setProperty("http://xmlns.oracle.com/uix/ui", "formName", "f");
    StringWriter out = new StringWriter();
    context.setOutputMethod(new HTMLOutputMethod(out));
    renderer.render(context, node);
    return out.toString();
  }

  // Three years across by two regions down.
  private static ThinCrosstab crosstab()
  {
    ThinCrosstab crosstab = new ThinCrosstab();
    crosstab.setThinBeanName("ct");
    crosstab.setDataSource(new LocalXMLDataSource(new Object[] {"2001", "2002", "2003"}, new Object[] {"East", "West"},
                                                  new Object[][] {{10.0, 20.0}, {15.0, 25.0}, {12.0, 30.0}}));
    return crosstab;
  }

  // Each member found across the columns links to its own slice.
  @Test
  public void foundMemberLinkSubmitsItsSlice() throws Exception
  {
    FindMember find = new FindMember("fm", crosstab());
    find.setEdge(0);
    String page = render(new FindMemberRenderer(), new FindMemberBean(find));
    assertTrue(page, page.matches("(?s).*<a class=\"link\" onclick=\"[^\"]*event:'bi_page',bi_0ct:'1'[^\"]*\">2002</a>.*"));
  }

  // With no print block size the grid's own block of one row is stepped through, so every row is
  // printed.
  @Test
  public void printingWithoutBlockSizePrintsEveryRow() throws Exception
  {
    ThinCrosstab crosstab = crosstab();
    crosstab.setHTMLRowBlockSize(1);
    PrinterFriendlyView printer = new PrinterFriendlyView();
    printer.setView(crosstab);
    printer.setPrintRowBlockSize(0);
    String page = render(new PrinterFriendlyViewRenderer(), new PrinterFriendlyViewBean(printer));
    assertTrue(page, page.contains(">East<") && page.contains(">West<"));
  }

  // A user name with a dot is read as a string, not as a property path of the form.
  @Test
  public void privilegeScriptFindsTheChoiceOfADottedName() throws Exception
  {
    User user = (User)Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {User.class},
      (p, m, a) -> m.getName().equals("getName") || m.getName().equals("getFullName") ? "j.smith" : null);
    Vector entries = new Vector();
    entries.add(new AclEntryImpl(user, Privilege.WRITE));
    Privileges privileges = new Privileges();
    privileges.setPrivilege(Privilege.FULL_CONTROL);
    privileges.setPrivilegeEntries(entries);
    String page = render(new PrivilegesRenderer(), new PrivilegesBean(privileges));
    assertTrue(page, page.matches("(?s).*<script class=\"script\">document\\.f\\['[^']+'\\]\\.selectedIndex=1;</script>.*"));
  }

  // A relationship page bound to no template logs the missing binding through its default
  // template, which has no calculation of its own to draw.
  @Test
  public void relationshipPageWithoutTemplateLogsTheMissingBinding() throws Exception
  {
    final StringBuilder log = new StringBuilder();
    RootRenderingContext context = new RootRenderingContext();
    context.setConfiguration(new ConfigurationImpl("test"));
    context.setErrorLog(new ErrorLog("test") {
      public void logMessage(String message) { log.append(message); }
    });
    try
    {
      new RelationshipTemplateRenderer().render(context, new RelationshipTemplateBean(null));
    }
    catch (NullPointerException e)
    {
    }
    assertTrue(log.toString(), log.toString().contains("RelationshipTemplateBean"));
  }
}
