package oracle.dss.datautil.gui.component;

import java.awt.Dialog;
import java.awt.Frame;
import java.util.Hashtable;
import java.util.Locale;

import oracle.dss.datautil.provider.BIProvider;
import oracle.dss.datautil.provider.DataProvider;
import oracle.dss.datautil.provider.MetadataProvider;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.gui.ResourceHandler;

/**
 * What a component (such as the expression editor) reads from the one that holds it: the parent
 * it shows its messages over, the data and metadata providers, the locale and how members are
 * labelled; besides, any named value the component keeps for its parts (get, put, remove).
 */
public class BiComponentContext extends Hashtable
{
  /**
   * These fields are not table entries; values put in the table are kept apart from them.
   */
  private Object m_parent;
  private DataProvider m_dataProvider;
  private MetadataProvider m_metadataProvider;
  private Locale m_locale;
  /**
   * This and the fields below are left null by the constructor; the two handlers are made on first
   * use.
   */
  private BIProvider m_biProvider;
  private String m_displayMemberLabelType;
  private ResourceHandler m_resourceHandler;
  private ErrorHandler m_errorHandler;

  public BiComponentContext(Object parent, DataProvider dataProvider, MetadataProvider metadataProvider, Locale locale)
  {
    m_parent = parent;
    m_dataProvider = dataProvider;
    m_metadataProvider = metadataProvider;
    m_locale = locale;
  }

  public Object getParent()
  {
    return m_parent;
  }

  public void setParent(Object parent)
  {
    m_parent = parent;
  }

  public DataProvider getDataProvider()
  {
    return m_dataProvider;
  }

  public MetadataProvider getMetadataProvider()
  {
    return m_metadataProvider;
  }

  public Locale getLocale()
  {
    return m_locale;
  }

  public BIProvider getBIProvider()
  {
    return m_biProvider;
  }

  public void setBIProvider(BIProvider biProvider)
  {
    m_biProvider = biProvider;
  }

  /** The label type members are shown by (such as "longName"). */
  public String getDisplayMemberLabelType()
  {
    return m_displayMemberLabelType;
  }

  public void setDisplayMemberLabelType(String labelType)
  {
    m_displayMemberLabelType = labelType;
  }

  /** The label type that names in an expression are read and written in: that of the members. */
  public String getDisplayLabelType()
  {
    // Same field as getDisplayMemberLabelType, so setting the member label type changes both.
    return m_displayMemberLabelType;
  }

  /** The resources in the context's locale, made on first use. */
  public ResourceHandler getResourceHandler()
  {
    // Made once, in the locale held then; with no locale, the handler's default is used.
    if (m_resourceHandler == null)
      m_resourceHandler = (m_locale == null) ? new ResourceHandler() : new ResourceHandler(m_locale);
    return m_resourceHandler;
  }

  public ErrorHandler getErrorHandler()
  {
    // A default handler is made on the first call and kept.
    if (m_errorHandler == null)
      m_errorHandler = new DefaultErrorHandler();
    return m_errorHandler;
  }

  /** The title of the window the parent is, for messages shown over it; null for other parents. */
  public String getTitle()
  {
    // Dialog and Frame are separate Window subclasses, so each is checked; any other parent gives
    // no title.
    if (m_parent instanceof Dialog)
      return ((Dialog)m_parent).getTitle();
    if (m_parent instanceof Frame)
      return ((Frame)m_parent).getTitle();
    return null;
  }
}
