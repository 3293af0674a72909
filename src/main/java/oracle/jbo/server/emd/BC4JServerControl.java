/*
 * Prepares each BC4J management page before it renders: it chooses a help topic, makes sure two
 * objects shared across the web application exist, and puts both on the request under the same
 * attribute names they have in the servlet context. Both objects are built only on first access,
 * from the page properties "type", "target", "ctxType1" and "ctxName1", each with a local EMD
 * client and an empty metric cache. Later requests reuse them from the context, refreshing only
 * the console's locale and, when an "OC4J" property is given, its default instance name. Event
 * handling passes straight to the superclass.
 */
package oracle.jbo.server.emd;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;

public class BC4JServerControl extends PageHandler
{
    protected PageForward prepareData(PageInfo pi) throws IOException, ServletException
    {
        ServletRequest                 req =pi.getServletRequest();


        String helpid = req.getParameter("helpid");

        // A null or empty helpid falls back to the fixed default topic, so every page gets some
        // help topic.
        if (helpid == null || helpid.length() == 0)
        {
            Help.setHelpTopic((HttpServletRequest)req, "bc4j_on_oc4j_instance_html");
        }
        else
        {
            Help.setHelpTopic((HttpServletRequest)req,helpid);
        }
        
        ServletContext context = pi.getServletContext();

        BC4JServerResources res = (BC4JServerResources)context.getAttribute("BC4JResourceBundle");

        // Only the first request builds the resources object; it keeps that request's locale,
        // because later requests never update it.
        if (res == null)
        {
            res = createResources(pi);
            context.setAttribute("BC4JResourceBundle", res);
        }
        // Copied onto the request every time, so page code can read it from request scope without
        // going to the context.
        req.setAttribute("BC4JResourceBundle", res);

        BC4JEMConsoleImpl bec = 
                                (BC4JEMConsoleImpl)context.getAttribute("BC4JManager");

        // When the console object is first created, createRes already takes the locale from this
        // request, so the refresh is needed only on reuse.
        if (bec == null)
        {
            // first time access
            bec = createRes(pi);
            context.setAttribute("BC4JManager", bec);
        }
        else 
        {
            // set locale 
            bec.setLocale(req.getLocale());
        }

        Object o_OC4J = pi.getProperties().get("OC4J");

        // The OC4J property is optional; when it is absent, the default name set by an earlier
        // request stays in place.
        if (o_OC4J != null)
        {
            bec.setDefaultOC4JName(o_OC4J.toString());
        }
        // reset Management bean for every request.
        req.setAttribute("BC4JManager", bec);

        // The superclass runs only after both request attributes are set, so anything it forwards
        // to can rely on them.
        return super.prepareData(pi);

    }

    /**
     * Whether or not an event parameter is present, control ends in the superclass handler.
     */
    protected PageForward handleEvent(PageInfo pi) throws IOException,ServletException
    {

        ServletRequest      req = pi.getServletRequest();

        // check to see if there are the parameters event and payload
        String event = null;
        Object payload = null;

        if ((event = req.getParameter("event")) == null)
        {
            // no parameters so nothing to do
            return super.handleEvent(pi);
        }

        return super.handleEvent(pi);
    }




    private BC4JServerResources createResources(PageInfo pi)
    {
        ServletRequest    req = pi.getServletRequest();
        ServletContext                 context = pi.getServletContext();
        Map                            props = pi.getProperties();

        BC4JServerResources             res = new BC4JServerResources();

        res.setEMDClient(EMDClient.createLocalEMDClient(context));
        res.setMetricCache(new Hashtable());

        // Calling toString on a missing property throws NullPointerException, so these four page
        // properties must all be present on first access.
        String type = props.get("type").toString();
        String target = props.get("target").toString();
        String ctxType1 = props.get("ctxType1").toString();
        String ctxTarget1 = props.get("ctxName1").toString();

        res.setTargetType(type);
        res.setTargetName(target);
        res.setContainingTargetType(ctxType1);
        res.setContainingTargetName(ctxTarget1);

        // set Locale in the res bundle according to request.
        res.setLocale(req.getLocale());

        return res;
    }


    /**
     * Does the same setup as createResources for the console object, then also records a host
     * name.
     */
    private BC4JEMConsoleImpl createRes(PageInfo pi)
    {
        ServletRequest    req = pi.getServletRequest();
        ServletContext                 context = pi.getServletContext();
        Map                            props = pi.getProperties();

        BC4JEMConsoleImpl             res = new BC4JEMConsoleImpl();

        res.setEMDClient(EMDClient.createLocalEMDClient(context));
        res.setMetricCache(new Hashtable());

        String type = props.get("type").toString();
        String target = props.get("target").toString();
        String ctxType1 = props.get("ctxType1").toString();
        String ctxTarget1 = props.get("ctxName1").toString();

        res.setTargetType(type);
        res.setTargetName(target);
        res.setContainingTargetType(ctxType1);
        res.setContainingTargetName(ctxTarget1);

        // set Locale according to request.
        res.setLocale(req.getLocale());

        String hostName = null;
        // A configured console host takes priority over the request's own server name.
        hostName = ConfigManager.getInstance(context).getProperty("oracle.sysman.emSDK.svlt.ConsoleServerHost");

        // fall back to the request's server name when no console host is configured
        if ((hostName == null || hostName.length() == 0) && (req != null))
        {
            hostName = req.getServerName();
        }
        res.setHostName(hostName);

        return res;
    }

}
