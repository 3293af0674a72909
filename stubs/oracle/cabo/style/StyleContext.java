// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The locale, agent and configuration that styles are chosen for.
package oracle.cabo.style;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.nls.LocaleContext;

public class StyleContext
{
  private final LocaleContext _localeContext;
  private final Agent _agent;
  private final Configuration _configuration;

  public StyleContext(LocaleContext localeContext, Agent agent, Configuration configuration)
  {
    _localeContext = localeContext;
    _agent = agent;
    _configuration = configuration;
  }

  public LocaleContext getLocaleContext()
  {
    return _localeContext;
  }

  public Agent getAgent()
  {
    return _agent;
  }

  public Configuration getConfiguration()
  {
    return _configuration;
  }
}
