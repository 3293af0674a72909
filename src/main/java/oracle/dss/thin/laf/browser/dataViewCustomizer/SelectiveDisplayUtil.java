package oracle.dss.thin.laf.browser.dataViewCustomizer;

import java.text.MessageFormat;
import java.util.Vector;

import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.dss.thin.beans.CaboUtils;

// This class is a utility class which aides in selectively 
// showing and hiding sections of thin laf content. In an interactive
// HTML client, the content is displayed and hidden based on one or
// more selections (i.e. the section is displayed only to a certain
// graph, or aggregation, etc. In a POSTBACK environment, the same
// (or similar) effect is achieved by just not rendering the content. 
// <p>
// This utility largely supports javascript generation needs in order
// to support the desired interactive HTML functionality. Its usage is
// as follows:
// 1) After creating this utility, first ask it if it is operating
//    in JAVASCRIPT mode by calling getUseJavascript(...).  
// 2) If it isn't, do what you normally do to decide if any content should
//    be rendered to the user.
// 3) If it is operating in JAVASCRIPT mode, then for each potential section
//    that you wish to apply selective display to, call
//    startSection(filterMask, isContentDisplayable) where filterMask is a
//    bitmask of all the regions the content is to be displayed for. Its
//    expected that the caller has a constant set of members of which the
//    value is a single bit set, combined as e.g. 10 | 20 | 40. The example
//    values are only for illustration purposes.
// 4) If start section returns false, then no content for this section
//    should be displayed and you should continue to your next section
// 5) After performing any required operations to halve section continue,
//    call initSection(...) passing it the UINode for the section that
//    was created, such as a table or whatever
// 6) If additional javascript test logic is required to determine if the
//    section is really to be displayed or not, call addSectionTest(...),
//    passing it the javascript that can be evaluate which returns a boolean
//    whether this section should or should not be displayed. 
// 7) After all sections have been defined, call getJavascript, with
//    the resulting string possibly being js to add
public class SelectiveDisplayUtil {
    /**
     * Delegates with "block" as the display value used for a visible section.
     */
    public SelectiveDisplayUtil(RenderingContext rc,
                                String contextName,
                                int bitSize) {            
       this(rc, contextName, bitSize, "block");
    }

    public SelectiveDisplayUtil(RenderingContext rc,
                                String contextName,
                                int bitSize,
                                String display) {

        // Only IE and Mozilla clients get the interactive mode. For any other client the
        // JavaScript state below stays null, which is why every method touching it checks
        // _useJavascript first.
        _useJavascript = CaboUtils.isIE(rc) || CaboUtils.isMozilla(rc);
        // Only one bit is set, at position bitSize. For example, bitSize 3 gives 8. The client
        // handler tests the same 1 << selection, so bitSize is the initial selection index. Java
        // uses only the low five bits of the shift count, so bitSize 32 gives 1.
        _selectionMask = (1 << bitSize);

        // Run fast and loose by default, only pay the price of a js engine
        // if required...
        if (_useJavascript) {
            _context = rc;
            _name = contextName;
            _display = display;
            _sectionMatrix = new Vector();

            // Small size should be plenty
            _js = new StringBuffer(512);
        }
    }

    public boolean getUseJavascript() {
        return _useJavascript;
    }

    public int getSectionCount() {
        return _sectionCount;
    }

    public boolean startSection(int filterMask, 
                                boolean isContentDisplayable) {

        // Where a filter may be applied to the display, need to keep
        // track of both the mask and how it pertains to the current
        // selection state (so that we properly create a declared
        // style display.
        _sectionMask = filterMask;
        // The section starts visible only when its mask holds the selection bit and the caller
        // allows it. For example, filterMask 12 with bitSize 3 gives 12 & 8 = 8, so the section is
        // visible.
        _sectionTest = ((_sectionMask & _selectionMask) != 0) && 
                        isContentDisplayable;
        // In JavaScript mode every section must be rendered, because hidden ones are only styled
        // "none" and can be shown later on the client. Otherwise only visible sections are
        // rendered.
        return  _useJavascript || _sectionTest;
    }

    public boolean startSection(int filterMask) {
        return startSection(filterMask, true);
    }

    /**
     * Must follow startSection, because it uses the mask and test that call stored. Calls must be
     * in section order.
     */
    public void initSection(BaseWebBean node) {
        if (_useJavascript) {
            // Record the filter mask of this section
            _sectionMatrix.add(new Integer(_sectionMask));

            // Give the section a unique id so that the javascript can
            // find it...
            _sectionName = _name +_sectionCount++;
            node.setID(_sectionName);

            // Hide the section initially unless it is displayable for
            // the current selection
            CSSStyle style = new CSSStyle();
            style.setProperty("display", 
                              _sectionTest ? _display : "none");
            node.setInlineStyle(style);
        }
    }

    /**
     * Applies to the section most recently passed to initSection. The test text is inserted into
     * the script unchanged, and it only runs when the mask bit already matches.
     */
    public void addSectionTest(String test) {
        if (_useJavascript) {
            // Expecting the current section is the one to add test to...
            // register the test javascript on the section element..
            //
            // NOTE: there will be a period of time between determining
            // the section to be displayable based on the bit mask and
            // the javascript becomeing "normalized" which is when the
            // test will be applied.  Assume that the test will not cause
            // any problem (i.e. js error? etc.)
            _js.append("document.getElementById('")
               .append(_sectionName)
               .append("').displayTest = function() { return ")
               .append(test)
               .append("; };\n");
        }
    }

    /**
     * Returns null when not in JavaScript mode. Each call appends to the same buffer.
     */
    public String getJavascript() {
        // Add any JavaScript that would be needed to allow
        // for the selective display to work
        if (!_useJavascript)
            return null;

        // First close off the js by creating the section matrix
        _js.append("document.getElementById('")
           .append(_name)
           .append("').sectionMatrix = [");
        for (int i=0; i<_sectionCount; i++) {
            if (i>0)
                _js.append(", ");
            _js.append(_sectionMatrix.get(i));
        }
        _js.append("];\n");

        // Now add the handling method for the selectively displayed
        // contents. Ensure that it is only rendered once
        Object rendered = CaboUtils.getRenderingProperty(_context, 
                                                         _DISPLAY_CHANGE_RENDERED);
        // The flag is kept on the rendering context, so the shared handler is written once per
        // rendering, however many instances produce script.
        if (rendered == null) {
            CaboUtils.setRenderingProperty(_context,
                                           _DISPLAY_CHANGE_RENDERED, 
                                           Boolean.TRUE);

            // The handler is emitted only once, so the display value of the first instance to
            // reach this point is fixed into it. With "block" the line becomes (d ? 'block' :
            // 'none').
            _js.append(MessageFormat.format(_DISPLAY_CHANGE_JS,
                                            new String[] {_display}));
        }
        return _js.toString();
    }

    private int _selectionMask;
    private boolean _useJavascript;

    // Members necessary for mainting state on js support...
    private int _sectionCount = 0;
    private Vector _sectionMatrix;
    private StringBuffer _js;
    private RenderingContext _context;
    // Display value applied when a section is visible, "block" by default
    private String _display;
    private String _name;
    private String _sectionName;
    private int _sectionMask = 0;
    private boolean _sectionTest = true;

    // Rendering property marking that the display change handler has
    // already been rendered
    private static final String _DISPLAY_CHANGE_RENDERED = 
                                       "bi_selectiveDisplayUtil";
    /**
     * MessageFormat needs '{' to emit a literal brace and ''{0}'' to emit a quoted value. The
     * function uses "this" as the container, so it must be invoked with that element as "this". A
     * section's displayTest is consulted only when its mask bit matches.
     */
    private static final String _DISPLAY_CHANGE_JS = 
        // The global function for handling the display change of 
        // aggregation sections.
        "\nfunction handleSelectiveDisplayChange(selection) '{'\n" +
        "  for (var i = 0; i < this.sectionMatrix.length; i++) '{'\n" +
        "    var d = (this.sectionMatrix[i] & (1 << selection));\n" +
        "    var e = document.getElementById(this.id + i);\n" +
        "    if (e) '{'\n" +
        "      if (d && e.displayTest) '{'\n" +
        "        d = e.displayTest.call(this);\n" +
        "      '}'\n" +
        "      e.style.display = (d ? ''{0}'' : ''none'');\n" +
        "    '}'\n" +
        "  '}'\n" +
        "'}'\n";
}
