/*
 * Builds the breadcrumb path of links for BC4J console pages, choosing the case by the incoming
 * link's name. The path is assembled in the static array cLink. The ias/oracle_bc4j/bc4j page
 * fills the array with the parent factory's path and the target links and stores its length in the
 * static baseIndex. Every other recognized page overwrites one slot at a fixed offset past
 * baseIndex and keeps the slots before it from earlier calls. Names read from requests stay in
 * instance fields for later pages, and the caller gets a new array copy of the path's leading
 * slots.
 */
package oracle.jbo.server.emd;

import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.Page;
import oracle.sysman.emSDK.eml.EmlConstants;
import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkFactory;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.nav.LinkUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;

import org.apache.log4j.Category;

public class SSLinkFactory extends BaseLinkFactory implements Constants,
                                                              EmlConstants  {
    /**
     * Shared by all instances and requests. The path collected for the bc4j page must fit in these
     * 40 slots, or Vector.copyInto throws IndexOutOfBoundsException.
     */
    private static Link[] cLink = new Link[40];
    //local variables to store other link parameters.
    private String PoolName = null;
    private String AMName = null;
    private String ViewName = null;
    private String Instance = null;
    //the total number of links from the root
    private int nLinkIndex = 0;
    /**
     * Length of the last path built for the bc4j page, kept static so every instance offsets from
     * it. It stays 0 until that page is handled, so an appmod request before then writes slot 0
     * and returns a one-link path.
     */
    private static int baseIndex = 0;
    
    /**
     * The constructor
     */
    public SSLinkFactory() {
        super();
        // addBC4JServerLinks uses this name as the key when it asks the LinkFactoryManager for the
        // parent link.
        setName("ias/oracle_bc4j");
    }
    
    /**
     * Implemented method from LinkFactory
     *
     * @param context The servlet context
     * @param request The HTTP servlet request
     * @param link The original navigation link
     * @return An array of possible links
     */
    public Link[] getNavigatorPath(ServletContext context,
                                   HttpServletRequest request,
                                   Link link) {
        Link cLinkAdd = null;
        Vector v = new Vector();
        String s = link.getName();
        // Computed once per call, but applied only by the branches that call setDestination.
        String destination =
            BC4JEMConsoleImpl.getLinkDestination(request);
      
        // Locking on the class serializes all instances, because cLink and baseIndex are static
        // and each branch writes them before the copy at the end reads them.
        synchronized (SSLinkFactory.class) {
        if (s.equals("ias/oracle_bc4j/bc4j")) {
            String oc4jInstanceName =
                request.getParameter("OC4J");
          
            // Without an OC4J request parameter, the instance name is taken from the request URI.
            if (oc4jInstanceName == null)
                oc4jInstanceName =
                        BC4JEMConsoleImpl.getOC4JNameFromURI(request);
          
            cLinkAdd = (Link)link.clone();
            // Fills v with the parent path, or a lone root link, followed by the target links.
            addBC4JServerLinks(context,
                               request,
                               link,
                               v);
            // Put this link to final location
            cLinkAdd.setText(GetResource.getLabel("BC4JON") + " " + oc4jInstanceName);
            cLinkAdd.setDestination(destination);
            // For example, if v ends with 4 links, baseIndex becomes 4, the links are copied to
            // slots 0 to 3, and slot 3 is then replaced by the relabeled clone of the current
            // link.
            nLinkIndex = v.size();
            baseIndex = nLinkIndex;
            v.copyInto(cLink);
            cLink[nLinkIndex-1]= cLinkAdd;
          
        } else if (s.equals("ias/oracle_bc4j/appmod")) {
            PoolName = request.getParameter("PoolName");
          
            cLinkAdd = (Link)link.clone();
            cLinkAdd.setText(PoolName + ": " + GetResource.getLabel("APP_MOD_TITLE"));
            cLinkAdd.setDestination(destination);
            // Deeper pages sit after the bc4j path. With baseIndex 4 this writes slot 4 and
            // returns 5 links, while a page at baseIndex + 2 writes slot 5 and keeps slot 4 from
            // whichever page filled it last.
            nLinkIndex = baseIndex + 1;
            cLink[nLinkIndex-1]= cLinkAdd;
          
        } else if (s.equals("ias/oracle_bc4j/session")) {
          
            PoolName = request.getParameter("PoolName");
            cLinkAdd = (Link)link.clone();
            cLinkAdd.setText(PoolName + ": " + GetResource.getLabel("SESSION_TITLE"));
            // Unlike the appmod branch, no destination is assigned to the clone here.
            nLinkIndex = baseIndex + 1;
            cLink[nLinkIndex-1]= cLinkAdd;
          
        } else if (s.equals("ias/oracle_bc4j/runtime")) {
          
            cLinkAdd = (Link)link.clone();
            // PoolName here is whatever an earlier appmod, session or poolinfo request left on
            // this instance. If none did, the text starts with null.
            cLinkAdd.setText(PoolName + ": "+ GetResource.getLabel("BC4J_RT_PARAS"));
            nLinkIndex = baseIndex + 1;
            cLink[nLinkIndex-1]= cLinkAdd;
          
        } else if (s.equals("ias/oracle_bc4j/javart")) {
          
            cLinkAdd = (Link)link.clone();
            cLinkAdd.setText(PoolName + ": " +  GetResource.getLabel("JAVA_RT_PARAS"));
            nLinkIndex = baseIndex + 1;
            cLink[nLinkIndex-1]= cLinkAdd;
          
        } else if (s.equals("ias/oracle_bc4j/viewobject")) {
          
            AMName = request.getParameter("AMName");
            Instance = request.getParameter("Instance");
            cLinkAdd = (Link)link.clone();
            cLinkAdd.setText(AMName + " " + "Instance" + " " + Instance + " : "
              + GetResource.getLabel("VIEWOBJECTS_NAME"));
            cLinkAdd.setDestination(destination);
            nLinkIndex = baseIndex + 2;
            cLink[nLinkIndex-1]= cLinkAdd;
          
        } else if (s.equals("ias/oracle_bc4j/viewattribute")) {
          
            ViewName = request.getParameter("ViewName");
            cLinkAdd = (Link)link.clone();
            cLinkAdd.setText(ViewName + " : "+ GetResource.getLabel("VO_ATTR"));
            
            // Third level below the bc4j path: with baseIndex 4 it writes slot 6, and slots 4 and
            // 5 keep the entries written by earlier calls.
            nLinkIndex = baseIndex + 3;
            cLink[nLinkIndex-1]= cLinkAdd;
          
        } else if (s.equals("ias/oracle_bc4j/bc4j")) {
            String oc4jInstanceName = request.getParameter("OC4J");
            cLinkAdd = (Link)link.clone();
            cLinkAdd.setText(GetResource.getLabel("BC4JON") + " " + oc4jInstanceName);
            cLinkAdd.setDestination(destination);
            nLinkIndex = baseIndex + 0;
            cLink[nLinkIndex-1]= cLinkAdd;
            
        } else if (s.equals("ias/oracle_bc4j/bc4jdefruntime")) {
            cLinkAdd = (Link)link.clone();
            cLinkAdd.setText(GetResource.getLabel("BC4J_RT_DEF_PARAS"));
            cLinkAdd.setDestination(destination);
            nLinkIndex = baseIndex + 1;
            cLink[nLinkIndex-1]= cLinkAdd;
          
        } else if (s.equals("ias/oracle_bc4j/paraadmin")) {
          
            String groupName = request.getParameter("Group");
          
            cLinkAdd = (Link)link.clone();
            cLinkAdd.setText(groupName + ": " + GetResource.getLabel("PROP_ADMIN"));
            cLinkAdd.setDestination(destination);
            nLinkIndex = baseIndex + 2;
            cLink[nLinkIndex-1]= cLinkAdd;
          
        } else if (s.equals("ias/oracle_bc4j/logadmin")) {
            cLinkAdd = (Link)link.clone();
            cLinkAdd.setText(GetResource.getLabel("LOG_ADMIN"));
            cLinkAdd.setDestination(destination);
            nLinkIndex = baseIndex + 1;
            cLink[nLinkIndex-1]= cLinkAdd;
          
        } else if (s.equals("ias/oracle_bc4j/poolinfo")) {
            PoolName = request.getParameter("PoolName");
            cLinkAdd = (Link)link.clone();
            // The pool name fills the {0} placeholder of the APP_MOD_POOL pattern through
            // MessageFormat.
            cLinkAdd.setText(GetResource.getLabel("APP_MOD_POOL",new String[]{PoolName}));
            cLinkAdd.setDestination(destination);
            nLinkIndex = baseIndex + 1;
            cLink[nLinkIndex-1]= cLinkAdd;
          
        } else if (s.equals("ias/oracle_bc4j/pooladmin")) {
            cLinkAdd = (Link)link.clone();
            cLinkAdd.setText(GetResource.getLabel("POOL_ADMIN"));
            cLinkAdd.setDestination(destination);
            nLinkIndex = baseIndex + 2;
            cLink[nLinkIndex-1]= cLinkAdd;
          
        } else if (s.equals("ias/oracle_bc4j/poolstatistics")) {
            cLinkAdd = (Link)link.clone();
            cLinkAdd.setText(GetResource.getLabel("POOL_STATISTICS"));
            cLinkAdd.setDestination(destination);
            nLinkIndex = baseIndex + 2;
            cLink[nLinkIndex-1]= cLinkAdd;
          
        } else if (s.equals("ias/oracle_bc4j/poolsession")) {
            cLinkAdd = (Link)link.clone();
            cLinkAdd.setText(GetResource.getLabel("POOL_SESSION"));
            cLinkAdd.setDestination(destination);
            nLinkIndex = baseIndex + 2;
            cLink[nLinkIndex-1]= cLinkAdd;
          
        } else if (s.equals("ias/oracle_bc4j/amviewobject")) {
          
            AMName = request.getParameter("AMName");
            Instance = request.getParameter("Instance");
            cLinkAdd = (Link)link.clone();
            cLinkAdd.setText(AMName + " " + "Instance" + " " + Instance + " : "
              + GetResource.getLabel("VIEWOBJECTS_NAME"));
            cLinkAdd.setDestination(destination);
            nLinkIndex = baseIndex + 2;
            cLink[nLinkIndex-1]= cLinkAdd;
          
        } else if (s.equals("ias/oracle_bc4j/amviewattribute")) {
          
            ViewName = request.getParameter("ViewName");
            cLinkAdd = (Link)link.clone();
            cLinkAdd.setText(ViewName + " : "+ GetResource.getLabel("VO_ATTR"));
            nLinkIndex = baseIndex + 3;
            cLink[nLinkIndex-1]= cLinkAdd;
          
        } //End else
        
        
        // If no branch matched, nLinkIndex keeps the value from this instance's previous call, so
        // a prefix of that same length is returned again.
        Link[] vLink = new Link[nLinkIndex];
        for (int i = 0;i < nLinkIndex;i++)
            vLink[i] = cLink[i];
        
        return vLink;
        }
    } //End of getNavigatorPath Function
    
    /**
     * Add links for BC4J.
     *
     * @param context The servlet context
     * @param request The HTTP servlet request
     * @param link The original navigation link
     * @param linkvector Receives the parent and target links
     */
    private void addBC4JServerLinks(ServletContext context,
                                    HttpServletRequest request,
                                    Link link,
                                    Vector linkvector) {
        // The manager is looked up as a named service in the servlet context.
        LinkFactoryManager manager =
            (LinkFactoryManager)ServiceUtil.getService(context,
                                                       "oracle.sysman.emSDK.nav.LinkFactoryManager");
        String parentLinkName = manager.getParentLink(getName());
        Link[] su = null;
        
        LinkFactory factory = manager.getLinkFactoryOfLink(parentLinkName);
        if (factory != null) {
            // The parent factory receives a clone renamed to the parent link, so the caller's link
            // keeps its own name.
            Link saveType = (Link)link.clone();
            saveType.setName(parentLinkName);
            su = factory.getNavigatorPath(context,
                                          request,
                                          saveType);
        }
        
        if ((su != null) && (su.length != 0)) {
            for (int i = 0;i < su.length;i++) {
                linkvector.addElement(su[i]);
            }
        } else {
            // With no parent path, a single link named / starts the path, so it holds at least one
            // entry before the target links are added.
            Link c = new Link();
            c.setName("/");
            linkvector.addElement(c);
        }
        LinkUtil.addTargetLinks(context,
                                request,
                                link,
                                linkvector);
        
        // Text that begins with oracle_ias is replaced by Application Server plus everything from
        // its first colon, so oracle_ias:host1 becomes Application Server:host1. Text without a
        // colon is left as it is, and every link is then logged at info level.
        for (int i = 0;i < linkvector.size();i++) {
            Link c = (Link)linkvector.elementAt(i);
            if (c.getText() != null)
            if (c.getText().startsWith("oracle_ias")) {
                int ik = c.getText().indexOf(":");
                if (ik != -1)
                    c.setText("Application Server" + c.getText().substring(ik));
            }
            linkvector.setElementAt(c,i);
            m_log.info(c.toString());
        }
        return ;
    }
    
    /**
     * Logger that addBC4JServerLinks uses to record each link of a built path.
     */
    private static final Category m_log =
        Category.getInstance("oracle.jbo.server.emd.SSLinkFactory");
    
    
    /**
     * Adds a link to the given page, with the given text and an
     * appended destination suffix.
     *
     * @param context The servlet context
     * @param request The HTTP servlet request
     * @param link The original navigation link
     * @param linkvector Receives the new link
     * @param pageName The page the link points to
     * @param text The link text
     * @param linkEx Suffix appended to the destination
     */
    private void addSecondLink(ServletContext context,
                               HttpServletRequest request,
                               Link link,
                               Vector linkvector,
                               String pageName,
                               String text,
                               String linkEx) {
        String name = link.getName();
        Link c = new Link();
        
        c = new Link();
        Page page = new Page(pageName);
        Map mtmp = ContextUtil.getContext(link);

        // The destination for pageName is built from the original link's target and type
        // properties and its context map. linkEx is then appended as plain text, with no separator
        // added.
        String destination =
                LinkUtil.getDestination(request, page,
                                        link.getProperty("target"),
                                        link.getProperty("type"),
                                        mtmp, pageName) ;
                                        
        //append destination str
        destination = destination + linkEx;
        // The new link reuses the original link's name, so only its text and destination set it
        // apart.
        c.setName(name);
        c.setText(text);
        c.setDestination(destination);
        linkvector.addElement(c);
        return;
    }
}
