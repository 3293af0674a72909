/*
 * Renders a thin graph as an HTML span holding its top bar (title, subtitle, inline messages,
 * paging control), an img tag for the chart as a PNG, an optional client-side image map and a
 * footnote. render gets the ThinGraph from the bean's graph attribute and builds the surrounding
 * layout. It then calls renderGraphAttributes, which either writes the bean's own src or exports
 * the chart through saveAndRenderImage to a temp file on disk or into the HTTP session. Last, it
 * calls renderImagemap, which writes an area per hotspot carrying tooltips, static actions or
 * drill links. writeImage is the servlet-side reader that streams a session-stored PNG back by its
 * id parameter. Map names come from a static counter shared by every renderer instance.
 */
package oracle.dss.thin.laf.browser.graph;

import java.awt.Polygon;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Enumeration;

import javax.servlet.ServletConfig;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.style.StyleConstants;
import oracle.cabo.style.StyleContext;
import oracle.cabo.style.StyleMap;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.html.HTMLWebBean;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.partial.PartialPageContext;
import oracle.cabo.ui.partial.PartialPageUtils;
import oracle.dss.dataView.BaseTitleAttributes;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.dss.dataView.GroupComponentHandle;
import oracle.dss.dataView.SeriesComponentHandle;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.graph.ImagemapComponent;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.FileUtils;
import oracle.dss.thin.beans.ThinRuntimeException;
import oracle.dss.thin.beans.graph.GraphBean;
import oracle.dss.thin.beans.graph.ImagemapAction;
import oracle.dss.thin.beans.graph.ThinGraph;
import oracle.dss.thin.laf.browser.dataView.DataviewRenderer;
import oracle.dss.thin.laf.browser.dataView.PagingControlRenderer;

/**
 * Code-Renderer implementation of GraphBean.
 */
public class GraphBeanRenderer implements Renderer {

  /**
   * Renders the specified component using the specified context.
   * @param context the rendering context
   * @param component the component to render
   * @throws IOException if there's an IOException
   */
  public void render(RenderingContext context,UINode component)
    throws IOException
  {
    // getGraph never returns null: when the bean carries no ThinGraph it builds a default one and
    // logs a message, so the visibility test below cannot fail on a missing graph.
    ThinGraph thinGraph = getGraph(context,component);
    if (thinGraph.isVisible()) {
      boolean bVerifyMode = CaboUtils.isVerifyMode(context);
      boolean bSuppressFont = false;

      // Font suppression needs both a CJK locale and getSuppressFontName returning exactly 1. The
      // resulting flag goes to all three getTitleTable calls, so title, subtitle and footnote
      // agree.
      if (CaboUtils.isLocaleCJK(thinGraph.getLocale())
          && thinGraph.getSuppressFontName() == 1) {
        // if the default font name is to be suppressed and it's a CJK locale.
        bSuppressFont = true;
      }

      // sync-up XSS settings with the thin graph bean
      StyleContext styleContext = context.getStyleContext();
      // When no style map is found in the context, applyXSS is skipped and the graph keeps its own
      // style settings.
      StyleMap styleMap = (StyleMap)context.getProperty(
                                    "http://xmlns.oracle.com/uix/style",
                                    StyleConstants.STYLE_MAP_PROPERTY);
      if (styleMap != null) {
        thinGraph.applyXSS(styleContext,styleMap);
      }

      // nodeName stays null unless the graph can submit (paging or drilling). When set, it holds
      // the enclosing form name that the paging control and the drill links in renderImagemap
      // submit through.
      String nodeName = null;

      boolean bEnabled = thinGraph.isEnabled();
      boolean bNavigation = CaboUtils.supportsNavigation(context);
      boolean bPagingControlVisible = thinGraph.isPagingControlVisible();

      // The form name is looked up only when the graph is enabled, the agent supports navigation,
      // and either the paging control is visible or drilling is enabled.
      if (bEnabled && bNavigation &&
          (bPagingControlVisible || thinGraph.isDrillingEnabled())) {

        nodeName = CaboUtils.getParentFormName(context,component);

        // When renderParentFormNull returns true, render returns here before any output and before
        // the partial-target push, so no span, image or map is written for this graph.
        if (CaboUtils.renderParentFormNull(context, component, nodeName,
                                           thinGraph)) {
          return;
        }
      }
      // logic for doing virtual fonts
      boolean virtualFonts = CaboUtils.isVirtualFontsEnabled(context,
           thinGraph.getLocale());
      // The default font family and the virtualFonts flag are passed together to every title table
      // builder and to the paging control builder.
      String defaultFontFamily = CaboUtils.getDefaultFontFamily(context);

      //Evaluate image size and use the same image size as the
      // width of layout bean
      String strWidth = null;
      // The title tables get the same width as the image. For example, an image size 400 wide
      // gives "400px", while no image size gives "100%".
      if (thinGraph.getImageSize() != null) {
        strWidth = String.valueOf(thinGraph.getImageSize().width) + "px";
      } else {
        strWidth = new String("100%");
      }

      TableLayoutBean titleTable = null;

      // Each of title, subtitle and footnote gets a table only when its external counterpart is
      // not visible. Otherwise the variable stays null, and null is what layoutTopViewControls and
      // the footnote check receive.
      if (!thinGraph.isExternalTitleVisible()) {
        titleTable = DataviewRenderer.getTitleTable(
                  context,(BaseTitleAttributes)thinGraph.getDataviewTitle(),
                  virtualFonts, defaultFontFamily, strWidth, bSuppressFont);
      }

      TableLayoutBean subtitleTable = null;

      if (!thinGraph.isExternalSubtitleVisible()) {
        subtitleTable = DataviewRenderer.getTitleTable(
                  context,(BaseTitleAttributes)thinGraph.getDataviewSubtitle(),
                  virtualFonts, defaultFontFamily, strWidth, bSuppressFont);

      }

      // Unlike title and subtitle, the footnote table is not placed in the top bar. It is rendered
      // after the image map, just before the span closes.
      TableLayoutBean footnoteTable = null;

      if (!thinGraph.isExternalFootnoteVisible()) {
        footnoteTable = DataviewRenderer.getTitleTable(
                  context,(BaseTitleAttributes)thinGraph.getDataviewFootnote(),
                  virtualFonts, defaultFontFamily, strWidth, bSuppressFont);
      }

      // The null initializer is overwritten right away by getInlineMessage, whose result goes into
      // the top bar layout.
      MutableUINode messageTable = null;

      // Render Inline Messages if any
      messageTable = DataviewRenderer.getInlineMessage(context,thinGraph);

      TableLayoutBean pagingControlTree = null;

      // Create the tree for paging control if Paging Control Visible
      if (bPagingControlVisible) {
        // Determining if paging is enabled
        ViewStyle viewStyle = thinGraph.getPagingControl().getViewStyle();
        // The paging control can be visible yet disabled. Its own isEnabled setting is consulted
        // only when the graph is enabled and navigation is supported, so a disabled graph always
        // passes false.
        boolean pagingControlEnabled = false;
        if (bEnabled && bNavigation) {
          pagingControlEnabled = thinGraph.getPagingControl().isEnabled();
        }

        // nodeName may still be null here, for example when navigation is not supported.
        pagingControlTree = PagingControlRenderer.getPagingControlUINode(
                          context,thinGraph,thinGraph.getModel(),
                          nodeName,pagingControlEnabled,
                          viewStyle,virtualFonts,
                          defaultFontFamily);
      }

      UINode root = null;

      //start span tag
      // Setting node id in Edit Mode
      String nodeID = thinGraph.getThinBeanName();

      // In an editable facet the span id is the component ID rather than the thin bean name. The
      // same nodeID is used for the partial-target check, the push and the span id attribute.
      boolean bIsEditableFacet = CaboUtils.isEditableFacet(context);

      if (bIsEditableFacet) {
        nodeID = component.getID();
      }
      // tracking partial page context
      PartialPageContext partialPageContext =
            PartialPageUtils.getPartialPageContext(context);
      // When this graph is a partial target, the push here is matched by the pop after the span
      // closes. The early return above must stay before this point to keep the pair balanced.
      boolean bIsPartialTarget = CaboUtils.isPartialTarget(partialPageContext,
        nodeID);

      if (bIsPartialTarget) {
        partialPageContext.pushRenderedPartialTarget(context,nodeID);
      }

      context.getOutputMethod().startElement("span");

      // The span id is the value a partial-page refresh would address, which is why it matches the
      // partial target id.
      context.getOutputMethod().writeAttribute("id",nodeID);

      // top view bar
      FlowLayoutBean outerFlow = new FlowLayoutBean();
      // The top bar is laid out into a fresh FlowLayoutBean and rendered inside the span, ahead of
      // the image.
      DataviewRenderer.layoutTopViewControls(thinGraph,outerFlow,titleTable,
                      subtitleTable,messageTable,
                      pagingControlTree);
      // render top view bar
      outerFlow.render(context);

      // The NOVERIFY_BEGIN comment opened here is closed by renderImagemap. It writes NOVERIFY_END
      // inside the map when a map is rendered, and in its else branch otherwise, so the pair
      // closes either way.
      if (bVerifyMode) {
        context.getOutputMethod().writeComment("NOVERIFY_BEGIN");
      }

      // Everything up to endElement(IMG) must write attributes only, because the img start tag is
      // still open.
      context.getOutputMethod().startElement(IMG);

      // render all attributes
      String strMapName = getMapName();
      // One map name is generated per render and used both for the img usemap attribute and the
      // map name attribute, so the two always refer to each other.
      renderGraphAttributes(context, component, thinGraph, strMapName);

      // render alternate text
      String alt = thinGraph.getDataviewTitle().getText();
      // An empty string is substituted because renderAttribute skips null values, so the ALT
      // attribute is always written even when the title has no text.
      if (alt == null) {
        alt = "";
      }
      renderAttribute(context,"ALT", alt);

      context.getOutputMethod().endElement(IMG);

      // render imagemap
      renderImagemap(context,component,thinGraph,nodeName,strMapName,
                     bVerifyMode);

      // Render Footnote if any
      if(footnoteTable != null)
      {
        // A null footnote table (external footnote visible) is simply skipped.
        footnoteTable.render(context);
      }

      // end span tag
      context.getOutputMethod().endElement("span");

      // end partial target
      if (bIsPartialTarget) {
        // Pops the partial target pushed before the span opened.
        partialPageContext.popRenderedPartialTarget(context);
      }
    } // if (thinGraph.isVisible())

  } // render

  /**
   * Writes the img tag's attributes while the tag is open. With a source attribute set, src comes
   * from the bean, and an in-memory PNG copy is kept only if requested. Without it,
   * saveAndRenderImage exports the chart and writes src itself. The usemap value is "#" plus the
   * map name, for example "#BI_GR3". Width and height appear only when the graph has an image
   * size, and halign is written last.
   */
  protected void renderGraphAttributes(RenderingContext context,
                                       UINode component,
                                       ThinGraph thinGraph,
                                       String strMapName)
    throws IOException
  {
    if (isSourceSet(context, component)) {
      // source is set on the bean
      renderAttribute(context, component,
                      "src",
                      UIConstants.SOURCE_ATTR);
      // also keep the image in memory if requested
      if (isSavedInMemory(context, component)) {
        // The in-memory copy is made only in the source-set case; saveAndRenderImage keeps its own
        // copy on disk or in the session.
        saveInMemory(context,component,thinGraph);
      }
    }
    else {
      // no source property
      // then save and render: store the image on server side in
      // preparation.
      saveAndRenderImage(context,component,thinGraph);
    }

    // isImagemapRendered defaults to true, so usemap is omitted only when the render-map attribute
    // is Boolean false. renderImagemap makes the same test, keeping the img and the map
    // consistent.
    if (isImagemapRendered(context, component)) {
      renderAttribute(context,"usemap", '#'+strMapName);
    }

    // The bean's short description becomes alt only when it is set, because null values are
    // skipped.
    renderAttribute(context, component,
                    "alt", UIConstants.SHORT_DESC_ATTR);

    renderAttribute(context,"border","0");

    // add width and height
    if (thinGraph.getImageSize() != null) {
      // Width and height are written as plain pixel integers taken from the same image size that
      // set the title table width in render.
      renderAttribute(context,"width",IntegerUtils.
                       getString(thinGraph.getImageSize().width));
      renderAttribute(context,"height",IntegerUtils.
                       getString(thinGraph.getImageSize().height));
    }

    // add halign, if any
    renderHAlign(context, component);
  }

  /**
   * Reads the attribute from the component and delegates to the static renderAttribute, so an
   * unset attribute produces no output.
   */
  protected final void renderAttribute(RenderingContext context,
                                     UINode component,
                                     String attributeName,
                                     AttributeKey attributeKey) throws IOException
  {
    renderAttribute(context,attributeName,
                    component.getAttributeValue(context, attributeKey));
  }


  // render imagemap
  protected void renderImagemap(RenderingContext context,UINode component,
                                ThinGraph thinGraph,String nodeName,
                                String strMapName,
                                boolean bVerifyMode) throws IOException
  {
    // When the map is rendered, it first decides which features apply: tooltips, static actions or
    // drilling. If any applies, it writes an area per hotspot that has something to show. Any
    // tooltip script needed by those areas is written once, after the map closes.
    if (isImagemapRendered(context, component)) {

      // The partial-page targets are only used when building drill links below.
      String[] targets = DataviewRenderer.getPartialTargets(context,
                                                            thinGraph);
      // render for navigation
      boolean bNavigation = CaboUtils.supportsNavigation(context);
      // These two flags record whether any area relied on script tooltips, so the shared script
      // and tooltip bean are written once per map instead of per area.
      boolean bPart2NetscapeJS = false;
      boolean bPart2MozillaJS = false;
      StringBuffer scriptBuffer;

      context.getOutputMethod().startElement(MAP);

      // render name
      renderAttribute(context,"name",strMapName);

      // NOVERIFY_END comes right after the map name, so the unverified region spans the img tag
      // and the map start tag.
      if (bVerifyMode) {
        context.getOutputMethod().writeComment("NOVERIFY_END");
      }

      int tipType;
      boolean bFoundTooltips = false,
      bFoundActions = false,
      bFoundDrill = false;
      // Tooltips depend only on a non-zero tooltip type. Actions and drilling additionally require
      // navigation support and an enabled graph, and drilling also requires isDrillingSupported.
      tipType = thinGraph.getMarkerTooltipType();
      //check tooltip
      if (tipType != 0)
        bFoundTooltips = true;
      //check action markers
      if (bNavigation && thinGraph.isEnabled()) {
        if (thinGraph.hasImagemapActions()) {
          bFoundActions = true;
        }
        if (thinGraph.isDrillingEnabled() && thinGraph.isDrillingSupported()) {
          bFoundDrill = true;
        }
      }

      // render the actionable and tooltips regions
      if (bFoundTooltips || bFoundActions || bFoundDrill) {

        ImagemapComponent imageMapInfo = null;
        Polygon hotSpot = null;

        // character encoding used for Netscape tooltips
        String encoding = null;

        // if browser is Netscape, get character encoding for tooltip text
        if (isNetscape(context)) {
          // The encoding is only needed by the isNetscape tooltip script. It falls back to an
          // empty string when the response or its encoding is unavailable, so the script argument
          // never reads "null".
          ServletResponse response = (ServletResponse)context
              .getProperty("http://xmlns.oracle.com/uix/ui",
                           "ServletResponse");

          if (response != null) {
            encoding = response.getCharacterEncoding();
          }

          if (null == encoding) {
            encoding = "";
          }
        }

        // get regions
        Enumeration enumer = thinGraph.getImagemapEnumeration(-1);
        String[] markerTooltips = null;

        // Each element supplies a polygon placement, its tooltip strings and a component handle.
        // The handle drives both the action lookup and the drill parameters.
        while (enumer.hasMoreElements()) {
          imageMapInfo = (ImagemapComponent)enumer.nextElement();
          hotSpot = imageMapInfo.getPlacement();
          markerTooltips = imageMapInfo.getTooltips();
          // determine tooltips and area type
          String hrefWithStatus = null;
          ImagemapAction imagemapAction = null;

          // find action entry for this marker
          if (bFoundActions) {

            // Actions are looked up by measure id, series and slice. Fields the handle type
            // doesn't carry keep -3. For example, a SeriesComponentHandle for series 2 looks up
            // (id, 2, -3).
            ComponentHandle compId = imageMapInfo.getComponentHandle();
            int measureID = compId.getID();

            // get series and slices
            // table defaults
            int series = -3;
            int slice = -3;

            // DataComponentHandle is tested first and supplies both series and group. Series and
            // group handles each supply only their one field.
            if (compId instanceof oracle.dss.dataView.DataComponentHandle) {
              // get series and slice
              series = ((DataComponentHandle)compId).getSeries();
              slice = ((DataComponentHandle)compId).getGroup();

            }
            else {
              if (compId instanceof oracle.dss.dataView.SeriesComponentHandle) {
                // get series only
                series = ((SeriesComponentHandle)compId).getSeries();
              }
              else {
                if (compId
                    instanceof oracle.dss.dataView.GroupComponentHandle) {

                  slice = ((GroupComponentHandle)compId).getGroup();
                }
              }
            }

            // A null result is treated below as no static action for this hotspot.
            imagemapAction = thinGraph.getImagemapAction(
                               measureID,series,slice);
          }

          if (bFoundDrill){
            // Null drill parameters mean nothing is drillable under this hotspot. Otherwise the
            // four values are sent as bi_edge, bi_layer, bi_slice and bi_flag in a partial-page
            // form submit with event bi_drill and the bean name as source.
            int drillParameters[] = thinGraph.getDrillParameters(
                                                 imageMapInfo.getComponentHandle());

            // if there's a drillable location under the cursor...
            if (drillParameters != null) {
              // build partial page link
              hrefWithStatus = CaboUtils.getPartialPageHRefSubmitFormScript(
                context, nodeName, null, null,
                new String[][] {
                { "source", thinGraph.getThinBeanName() },
                { "event",
                "bi_drill" },
                { "bi_edge",
                Integer.toString( drillParameters[0]) },
                { "bi_layer",
                Integer.toString((drillParameters[1])) },
                { "bi_slice",
                Integer.toString((drillParameters[2])) },
                { "bi_flag",
                Integer.toString((drillParameters[3])) } }, targets);
            }
          }

          // A hotspot with no tooltip, no action and no drill link produces no area tag at all.
          if (markerTooltips == null && imagemapAction == null &&
              hrefWithStatus == null) {
            continue;
          }

          // start area tag per hotspot
          context.getOutputMethod().startElement(AREA);

          // set poly shape
          renderAttribute(context,"shape","POLY");

          // set coords
          StringBuffer coords = new StringBuffer(200);

          // Coordinates are flattened x, y pairs. For example, points (10,20), (30,40), (50,20)
          // give "10, 20, 30, 40, 50, 20".
          for (int i = 0; i < hotSpot.npoints; i++) {
            if (i != 0) {
              coords.append(", ");
            }

            coords.append(hotSpot.xpoints[i]);
            coords.append(", ");
            coords.append(hotSpot.ypoints[i]);
          }

          renderAttribute(context,"coords", coords.toString());

          // concatenate tooltip strings
          String strTip = null;
          // Empty tooltip entries are skipped, and a separator is added before every entry after
          // the first. The separator is a newline, or "<br>" in the isNetscape and Mozilla cases.
          // For example, ["Sales", "", "100"] gives "Sales\n100" on other agents.
          if (markerTooltips != null) {
            StringBuffer strTipBuffer = new StringBuffer();

            for (int i = 0; i < markerTooltips.length; i++) {
              if (markerTooltips[i].length() > 0) {
                if (i != 0) {
                  if (!isNetscape(context) &&
                      !CaboUtils.isMozilla(context)) {
                    strTipBuffer.append("\n");
                  }
                  else {
                    strTipBuffer.append("<br>");
                  }
                }

                strTipBuffer.append(markerTooltips[i]);
              }
            }
            strTip = strTipBuffer.toString();
          }

          // These flags record which attributes the action already wrote, so the tooltip code
          // below neither duplicates an HREF, TITLE or onClick nor overrides author mouse
          // handlers.
          boolean bMouseMoveOverOnOut = false;
          boolean bTitle = false;
          boolean bOnClick = false;
          boolean bHREF = false;

          // Add jump
          // the drill link is used only when the action has no HREF
          if(imagemapAction == null || imagemapAction.getHREF() == null)
          {
            // An action's own HREF wins. The drill link is written only when there is no action or
            // the action has no HREF, and the action HREF then fills in only if no drill link was
            // written.
            bHREF = renderOptionalAttribute(context,"HREF",hrefWithStatus);
          }

          // Render static actions
          if (imagemapAction != null) {
            // Add jump, with targets
            if(!bHREF)
            {
              bHREF = renderOptionalAttribute(context,"HREF",
                                        imagemapAction.getHREF());
            }
            // Add target
            renderOptionalAttribute(context,"TARGET",
                                    imagemapAction.getTARGET());
            // Add tabIndex
            renderOptionalAttribute(context,"TABINDEX",
                                    imagemapAction.getTABINDEX());
            // Add NOHREF
            if(!bHREF
               && imagemapAction.getNOHREF() == true)
            {
              // NOHREF is added only when no link was written and the action requests it. Setting
              // bHREF stops the tooltip code from adding a second HREF or NOHREF.
              renderAttribute(context,"NOHREF","TRUE");
              bHREF = true;
            }
            // Add alt text
            renderOptionalAttribute(context,"ALT",
                                    imagemapAction.getALT());
            // Add tooltip if it exists
            bTitle = renderOptionalAttribute(context,"TITLE",
                                          imagemapAction.getTITLE());
            // Add JS attributes
            renderOptionalAttribute(context,"OnFocus",
                                    imagemapAction.getOnFocus());
            renderOptionalAttribute(context,"OnBlur",
                                    imagemapAction.getOnBlur());
            renderOptionalAttribute(context,"OnKeyPress",
                                    imagemapAction.getOnKeyPress());
            renderOptionalAttribute(context,"OnKeyDown",
                                    imagemapAction.getOnKeyDown());
            renderOptionalAttribute(context,"OnKeyUp",
                                    imagemapAction.getOnKeyUp());
            renderOptionalAttribute(context,"OnMouseMove",
                                    imagemapAction.getOnMouseMove());
            // if these two mouse over/out are filled, delay tip to JS call
            bMouseMoveOverOnOut = renderOptionalAttribute(context,
             "OnMouseOver",
                                    imagemapAction.getOnMouseOver());

            // Either the OnMouseOver or the OnMouseOut handler being present sets the flag, which
            // keeps the isNetscape tooltip script from attaching its own mouse handlers.
            if(renderOptionalAttribute(context,"OnMouseOut",
                                       imagemapAction.getOnMouseOut()))

            {
              bMouseMoveOverOnOut = true;
            }
            // A written OnClick keeps the tooltip code from adding its own "return false;"
            // handler.
            bOnClick = renderOptionalAttribute(context,"OnClick",
                                     imagemapAction.getOnClick());
            renderOptionalAttribute(context,"OnDblClick",
                                     imagemapAction.getOnDblClick());
            renderOptionalAttribute(context,"OnMouseDown",
                                     imagemapAction.getOnMouseDown());
            renderOptionalAttribute(context,"OnMouseUp",
                                     imagemapAction.getOnMouseUp());
          } // end of non-null imagemapAction.

          // The tooltip is attached according to the agent. The isNetscape path uses the
          // biNnShowtip script with the encoding. Otherwise, when the action wrote no TITLE, the
          // Mozilla path uses biMzShowtip and other agents get the tooltip as ALT. Without any
          // tooltip, ALT comes from getAlternativeText.
          if(strTip != null) {
            // Check if browser is Netscape
            if (isNetscape(context)) {
              if (!bMouseMoveOverOnOut) {
                // if none of OnMouseOver or OnMouseOut are filled
                bPart2NetscapeJS = true;
                // With no link written, an empty HREF is added. Unless the action had an OnClick,
                // onClick returns false, so clicking the area does not follow that empty link.
                if (!bHREF) {
                  // href: If neither Jump or Actions defined
                  renderAttribute(context,"HREF","");
                  if (!bOnClick) {
                    // onclick
                    renderAttribute(context,"onClick","return false;");
                  }
                }

                // onmouseover
                scriptBuffer = new StringBuffer(100);
                // The tooltip is passed through createStringLiteral before it is placed inside the
                // single-quoted script argument. The encoding follows as a second argument, and
                // the handler returns true.
                scriptBuffer.append("biNnShowtip(event,'");
                scriptBuffer
                  .append(CaboUtils.createStringLiteral(strTip));
                scriptBuffer.append("','");
                scriptBuffer.append(encoding);
                scriptBuffer.append("');return true;");
                renderAttribute(context,"onMouseOver",
                                scriptBuffer.toString());
                // onmouseout: call the function to hide the tip
                renderAttribute(context,"onMouseOut","biNnHidetip();");
              }
            }
            else {
              // check for mozilla and add JS eventhandlers
              if (!bTitle) {
                // no title attr, render tooltip

                if (CaboUtils.isMozilla(context)) {
                  // we are on Mozilla
                  bPart2MozillaJS = true;

                  // onmouseover
                  scriptBuffer = new StringBuffer(100);
                  // The Mozilla variant takes only the tooltip text, without an encoding argument.
                  scriptBuffer.append("biMzShowtip(event,'");
                  scriptBuffer
                    .append(CaboUtils.createStringLiteral(strTip));
                  scriptBuffer.append("');return true;");
                  renderAttribute(context,"onMouseOver",
                                  scriptBuffer.toString());
                  // onmouseout: call the function to hide the tip
                  renderAttribute(context,"onMouseOut","biMzHidetip();");
                }
                else {
                  // On agents that are neither the isNetscape nor the Mozilla case, the joined
                  // tooltip (newline-separated) becomes the area's ALT text.
                  renderAttribute(context,"ALT",strTip);
                }

                // NOHREF is added when neither a drill link nor an action link was written.
                if (!bHREF) {
                  // no jump or action: add nohref
                  renderAttribute(context,"NOHREF","TRUE");
                }
              }
            }
          }
          else {
            // strTip == null
            // set the ALT attr for the link
            renderAttribute(context,"ALT",
             thinGraph.getAlternativeText(imageMapInfo.getComponentHandle()));
          }

          // close the area tag
          context.getOutputMethod().endElement(AREA);
        }
      }

      // render </map>
      context.getOutputMethod().endElement(MAP);

      // The BI core script, and on Mozilla the tooltip bean, are rendered after the map closes and
      // only when at least one area referenced the script functions. Null beans are skipped.
      if (bPart2NetscapeJS || bPart2MozillaJS) {
        // render the core BI script used by the tooltip handlers
        ScriptBean scriptBean = CaboUtils.getBICoreScriptBean(context);

        if (scriptBean != null) {
          scriptBean.render(context);
        }

        if (bPart2MozillaJS) {
          // render the tooltip bean for this Mozilla page
          HTMLWebBean biTooltipBean = CaboUtils.getMozillaTooltipBean(
                                                              context);

          if (biTooltipBean != null) {
            biTooltipBean.render(context);
          }
        }
      }
    } // if
    else if (bVerifyMode) {
      // Closes the verify block opened in render when no map is rendered.
      context.getOutputMethod().writeComment("NOVERIFY_END");
    }
  }

  /**
   * Tests if the specified context indicates Right-To-Left (RTL) reading
   * direction.
   * @param context the rendering context
   * @return true if RTL, false if left-to-right (LTR)
   */
  protected static boolean isRightToLeft(RenderingContext context)
  {
    // Only renderHAlign calls this; a reading direction value of 2 is the one taken as
    // right-to-left.
    return (context.getLocaleContext().getReadingDirection() == 2);
  }

  /**
   * Renders the component's halign attribute.
   * @param context the rendering context
   * @param component the component whose attributes are being rendered
   */
  protected static void renderHAlign(RenderingContext context,
                                     UINode component)
    throws IOException
  {
    // The logical values are mapped to physical ones. For example, "start" becomes "right" in RTL
    // and "left" in LTR, and "end" the reverse. Any other value, such as "center", is written
    // unchanged.
    Object hAlign = component.getAttributeValue(context,
                                                UIConstants.H_ALIGN_ATTR);

    if (hAlign != null) {
      // render hAlign, mapping start/end to the reading direction
      boolean rtl = isRightToLeft(context);
      if ("start".equals(hAlign))
        hAlign = (rtl ? "right" :
                  "left");
      else if ("end".equals(hAlign))
        hAlign = (rtl ? "left" :
                  "right");

      context.getOutputMethod().writeAttribute("align", hAlign);
    }
  }

  /**
   * Looks up the session attribute named by the id parameter, which is the "<bean name>_img" key
   * that saveAndRenderImage stores, and streams it as image/png. A missing id or a missing entry
   * writes nothing and sets no content type. The random parameter on the URL is not read here.
   */
  public static void writeImage(HttpServletRequest req,
                                HttpServletResponse res)
       throws java.io.IOException {

    HttpSession session = req.getSession(true);
    String id = req.getParameter(ID_PARAM);

    if(id != null) {
      ByteArrayOutputStream out = (ByteArrayOutputStream)
                                  session.getValue(id);
      if(out != null) {
         res.setContentType("image/png");
         out.writeTo(res.getOutputStream());
      }
    }
  }

  /**
   * The counter is static and starts at 0, so the first call returns "BI_GR0" and the third
   * "BI_GR2". It increments on every call across all instances.
   */
  private static String getMapName() {
    StringBuffer strName = new StringBuffer(20);
    strName.append(MAPNAME);
    strName.append(m_sMapCounter++);
    return strName.toString();
  }

  /**
   * Any non-null source attribute value counts, whatever its type.
   */
  private static boolean isSourceSet(RenderingContext context,
                                     UINode component) {
    if(component.getAttributeValue(context,
                                   UIConstants.SOURCE_ATTR) != null) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * Only a Boolean true enables the in-memory copy; null or any other type yields false.
   */
  private static boolean isSavedInMemory(RenderingContext context,
                                         UINode component) {
    boolean retVal = false;
    Object obj = component.getAttributeValue(context,
                                             GraphBean.INMEMORY_ATTR);
    if(obj instanceof Boolean) {
        retVal = ((Boolean)obj).booleanValue();
    }
    return retVal;
  }

  /**
   * Unlike isSavedInMemory, this defaults to true: only a Boolean false suppresses the map.
   */
  private static boolean isImagemapRendered(RenderingContext context,
                                         UINode component) {
    boolean retVal = true;
    Object obj = component.getAttributeValue(context,
                                             GraphBean.RENDERMAP_ATTR);
    if(obj instanceof Boolean) {
        retVal = ((Boolean)obj).booleanValue();
    }
    return retVal;
  }

  /**
   * The fallback graph takes the context locale before its resource string is read, so the logged
   * message is formatted in that locale with "ThinGraph" and "GraphBean" as arguments.
   */
  private static ThinGraph getGraph(RenderingContext context,
                                    UINode component) {
    ThinGraph retVal = null;
    Object obj = component.getAttributeValue(context,
                                             GraphBean.GRAPH_ATTR);
    if(obj instanceof ThinGraph) {
        retVal = (ThinGraph) obj;
    }

    if (retVal == null) {
      // no graph set on the bean: use a default one and log it
      retVal = new ThinGraph();
      retVal.setLocale(context.getLocaleContext().getLocale());

      String strMessage = MessageFormat.format(retVal
                            .getResourceString("19051"),
                                              new String[] {"ThinGraph",
                                                            "GraphBean"});
      context.getErrorLog().logMessage(strMessage);
    }
    return retVal;
  }

  /**
   * Stores the exported PNG and writes the img src. Disk storage is used when the save-on-disk
   * attribute is true (default false) or the servlet's preview init parameter is "true". Otherwise
   * the PNG goes into the HTTP session and src points at GraphBeanServlet. A missing directory or
   * missing session is logged through the graph's error handler and no src is written.
   */
  private void saveAndRenderImage(RenderingContext context,
                                  UINode component,
                                  ThinGraph graph)
     throws IOException {
    boolean bSuccess = false;

    boolean saveOnDisk = BaseWebBean.resolveBoolean(
                          component.getAttributeValue(context,
                          BIConstants.SAVE_GRAPHS_ON_DISK_ATTR), false);

    boolean bPreviewMode = false;

    // in preview mode, force to save on disk
    ServletConfig servletConfig = (ServletConfig)context.getProperty(
                                   "http://xmlns.oracle.com/uix/ui",
                                   "ServletConfig");
    String strPreview = null;

    if(servletConfig != null) {
      strPreview = servletConfig.getInitParameter(
          "oracle.cuervo.share.servlet.PreviewServletContainer.PREVIEW");
    }

    // Boolean.valueOf(String) is true only for "true" in any letter case, so any other value
    // leaves preview mode off.
    if(strPreview != null)
       bPreviewMode = Boolean.TRUE.equals(
                   Boolean.valueOf(strPreview.toString()));

    String strImgID = null;

    // get the HttpSession from the RenderingContext
    HttpSession session = (HttpSession)context.getProperty(
                           "http://xmlns.oracle.com/uix/ui",
                           "HttpSession");

    // For bean "graph1" the id is "graph1_img". It is the deletion registration key on disk and
    // the session key, and it is sent as the id parameter that writeImage reads.
    strImgID = graph.getThinBeanName() + "_" + IMG;
    if(saveOnDisk || bPreviewMode) {
       /*
        * save the image on disk
       */
       String strServerPath = FileUtils.getGraphImageServerPath(context);

       File pathDir = new File(strServerPath);
       // A missing directory is created. If the path exists but is not a directory, bValid stays
       // false, nothing is written and the failure is logged below.
       boolean bValid = pathDir.isDirectory();
       if(!bValid && !pathDir.exists())
          bValid = pathDir.mkdirs();

       if(bValid) {
          // createTempFile inserts a unique part between the prefix "g" plus the current
          // milliseconds and the ".png" suffix. The resulting file name becomes the last segment
          // of the src URI.
          File tmpFile = File.createTempFile("g" +
              String.valueOf(System.currentTimeMillis()), ".png", pathDir);

          if(tmpFile != null) {
            // write data to the temp file
            BufferedOutputStream bos = new BufferedOutputStream(new
                     FileOutputStream(tmpFile));
            try {
               // The stream is closed before the file is registered and its URI written, so the
               // file is complete by then.
               graph.exportToPNGWithException(bos);

               bos.close();

               // register the graphs for deletion

               FileUtils.registerForDeletion(context,tmpFile,
                        strImgID,bPreviewMode);

               // save image in tmpFile;
               StringBuffer strImgURI = new StringBuffer(50);
               // src is the graph image base URI, then the URI separator, then the temp file name.
               strImgURI.append(FileUtils.getGraphImageBaseURI(
                                          context));
               strImgURI.append(FileUtils.getURISeparator());
               strImgURI.append(tmpFile.getName());

               renderAttribute(context,"src",strImgURI.toString());
               bSuccess = true;
            } catch(IOException e) {
              // IOExceptions propagate unchanged, while any other exception is wrapped in a
              // ThinRuntimeException that keeps the cause.
              throw e;
            } catch(Exception ex) {
               throw new ThinRuntimeException(ex.toString(),ex);
            }

          } // if check for the temporary file
       } // if (bValid) to check if pathDir exists

       // Exceptions propagate instead of reaching here, so this logs only the unusable-directory
       // case or a null temp file.
       if(!bSuccess) {
           graph.getErrorHandler().log(
                 graph.getResourceString("19250"),
                         this.getClass().getName(),
           "saveAndRenderImage()");
       }
     } // end saving the image on disk
     else {
       // The session comes from the rendering context property and may be null, in which case the
       // else branch logs.
       if(session != null) {
          // image is read off the session
          ByteArrayOutputStream bos = new SerializableByteArrayStream(10240);
          // The stream is the serializable subclass, so the session attribute can survive session
          // serialization. Its initial 10240-byte capacity grows as needed.
          try {
            graph.exportToPNGWithException(bos);
            bos.close();

            // store in session
            session.putValue(strImgID,bos);

            // render the image as <img src="GraphBeanServlet">
            StringBuffer strGraphicsURL = new StringBuffer(100);

            // the servlet path is prepended only when a JSPs directory
            // is configured
            String strSubPath = BaseLafUtils.getLocalOrSharedConfiguredURL(
                context, Configuration.JSPS_DIRECTORY);

            String strGraphicsServletPath = null;
            // The servlet path is prefixed only when a JSPs directory is configured. For example,
            // context path "/app" gives
            // "/app/servlet/GraphBeanServlet?id=graph1_img&random=graph1" followed by the
            // milliseconds and the session id. Without the configuration the URL starts at "id=".
            if (strSubPath != null) {
               String contextPath = (String)context.getProperty(
                                   "http://xmlns.oracle.com/uix/ui",
                                   RenderingContext.CONTEXT_URI_PROPERTY);

              if (contextPath != null ) {
                strGraphicsServletPath = contextPath +
                                         "/servlet/GraphBeanServlet?";
                strGraphicsURL.append(strGraphicsServletPath);
              } else {
                strGraphicsServletPath = "/servlet/GraphBeanServlet?";
               strGraphicsURL.append(strGraphicsServletPath);
              }
            }

            strGraphicsURL.append(ID_PARAM);
            strGraphicsURL.append('=');
            strGraphicsURL.append(strImgID);
            strGraphicsURL.append("&random=");
            strGraphicsURL.append(graph.getThinBeanName());
            // The time and session id make the random value differ on each render, so each render
            // produces a new image URL.
            strGraphicsURL.append(System.currentTimeMillis());
            strGraphicsURL.append(session.getId());

            // get the image URL
            String strImageURL = strGraphicsURL.toString();

            // set src property
            context.getOutputMethod().writeURIAttribute("src",strImageURL);

            bSuccess = true;
          } catch (IOException e) {
            throw e;
            } catch (Exception ex) {
               throw new ThinRuntimeException(ex.toString(),ex);
            }
       } // end of checking for session null check
       else {
         // no session available
         graph.getErrorHandler().log(
               graph.getResourceString("19251"),
                       this.getClass().getName(),
                "saveAndRenderImage()");
     }
    } // end save image into session
  }

  /**
   * Exports the PNG into memory and stores the stream as a context property keyed "img_" plus the
   * bean name. Any failure, including a runtime one, surfaces as a plain IOException.
   */
  private static void saveInMemory(RenderingContext context,
                                  UINode component,
                                  ThinGraph graph)
     throws IOException {
     try {
       ByteArrayOutputStream bytes = new ByteArrayOutputStream(10240);
       graph.exportToPNGWithException(bytes);
       bytes.close();
       context.setProperty("http://xmlns.oracle.com/bibeans",
                           "img_" + graph.getThinBeanName(),bytes);
     }catch (Exception e) {
        throw new IOException();
      }
  }

  /**
   * The callers use this as their isNetscape test: it is true only when the agent application
   * value is 1.
   */
  private static boolean isNetscape(RenderingContext context) {
    return(context.getAgent().getAgentApplication() == 1)
      ? true
      : false;
  }

  /**
   * Returns whether the attribute was written. The imagemap code uses this to track which of HREF,
   * TITLE, onClick and the mouse handlers are already present.
   */
  private static boolean renderOptionalAttribute(RenderingContext context,
                                                 String attribute,
                                                 String value)
    throws IOException
  {
    boolean bValue = false;
    if(value != null)
    {
      renderAttribute(context,attribute,value);
      bValue = true;
    }

    return bValue;
  }

  /**
   * A null value writes nothing, which is why callers substitute "" when an attribute must appear.
   */
  private static void renderAttribute(RenderingContext context,
                                      String name,Object value)
    throws IOException
  {
    if(value != null)
      context.getOutputMethod().writeAttribute(name,value);
  }

  /**
   * Lets a session-stored PNG be serialized with the session. writeObject writes the byte count
   * and then the bytes, and readObject reads the same layout back into the buffer.
   */
  static private class SerializableByteArrayStream
    extends ByteArrayOutputStream implements Serializable {
    SerializableByteArrayStream(int size) {
      super(size);
    }

    /**
     * The count must precede the bytes, because readObject sizes its array from it.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
      out.writeInt(size());
      writeTo(out);
    }

    private void readObject(ObjectInputStream in)
      throws IOException, ClassNotFoundException {
      int size = in.readInt();
      byte[] b = new byte[size];
      in.readFully(b);
      write(b);
    }
  }

  // For map name
  private static int m_sMapCounter = 0; // counter

  // Convenience constants
  private static final String IMG = "img";
  private static final String AREA = "area";
  private static final String MAP = "map";

  /**
   * Prefix for generated map names; getMapName appends the counter.
   */
  private static final String MAPNAME = "BI_GR";
  /**
   * Used both for the query parameter built in saveAndRenderImage and the one read in writeImage,
   * so the two must stay the same.
   */
  private static final String ID_PARAM = "id";
}
