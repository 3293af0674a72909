package oracle.sysman.emSDK.client.appComponent;

import java.awt.Component;
import java.awt.Image;
import java.net.URL;

import oracle.ewt.lwAWT.LWComponent;
import oracle.sysman.emSDK.client.appContainer.Displayable;
import oracle.sysman.emSDK.client.appContainer.WebApplication;

/**
 * The base of a component that a WebApplication shows: the container inits it (which runs
 * initClient), shows it, asks it before exiting and destroys it on cleanup. Images are read
 * beside the component's class.
 */
public class BaseAppComponent extends LWComponent implements Displayable
{
  private final WebApplication m_container;

  public BaseAppComponent(WebApplication container)
  {
    m_container = container;
  }

  public WebApplication getContainer()
  {
    return m_container;
  }

  public void init()
  {
    initClient();
  }

  /** Builds the component; subclasses call super.initClient() first. */
  public void initClient()
  {
  }

  public Component getDisplay()
  {
    return this;
  }

  public boolean isExitAllowed()
  {
    return true;
  }

  public void destroy()
  {
  }

  public Image getImage(String filename)
  {
    URL url = getClass().getResource(filename);
    return (url == null) ? null : m_container.getImage(url);
  }
}
