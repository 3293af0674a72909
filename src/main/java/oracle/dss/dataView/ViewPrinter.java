package oracle.dss.dataView;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.PrintJob;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.Locale;
import java.util.Vector;

import netscape.security.PrivilegeManager;

import oracle.bali.ewt.util.WindowUtils;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataDirectorException;
import oracle.dss.util.DataException;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.FormattedText;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

/**
 * Helper class used to print the dataview. This class handles the logic to
 * break the dataview across pages, print headers and footers, scaling and
 * anything else that has to do with printing the dataview.
 */
public abstract class ViewPrinter implements Printable, UIViewPrinter
{
    /***************************************************************************
     *                          public members                                 *
     **************************************************************************/
    /**
     * Use the logical page that the view is in.
     */
    public static final int CURRENT_LOGICAL_PAGE = 0;

    /**
     * Use all the logical pages that the view is in.
     */
    public static final int ALL_LOGICAL_PAGES = 1;

    /**
     * Use the selected logical pages that the view is in.
     */
    public static final int SELECTED_LOGICAL_PAGES = 2;

    /**
     * Do not scale the viewer to the page size
     */
    public static final int ORIGINAL_SIZE = 0;

    /**
     * Scale the viewer to the zoom factor
     */
    public static final int SCALE_TO_ZOOM_FACTOR = 1;

    /**
     * Scale the viewer to fit on the desired number of pages
     */
    public static final int SCALE_TO_FIT_PAGES = 2;

    /**
     * Scale the viewer to fit on a full page. For landscape mode, even if
     * SetFitToNumPagesWide is greater than 1, the scrolling will be done
     * horizontally
     */
    public static final int SCALE_TO_FIT_FULL_PAGE = 3;

    /**
     * Scale the viewer to fit on a full page. For portrait, even if
     * SetFitToNumPagesTall is greater than 1, the scrolling will be done
     * vertically 
     */
    public static final int SCALE_TO_FIT_PAGE = 4;

    /**
     * Represents all the components in the view ( Title, Subtitle, Footnote,
     * Formatted text area above and below) that can be displayed in
     * a Dataview. This constant could be passed on to setRepeatComponent to set
     * the property for all the component types described above.This constant
     * can also be passed along to isRepeatComponent to determine whether
     * all the components need to be repeated on every printed page.
     */
    public static final int TEXT_COMPONENTS_ALL = -1;

    /**
     * Represents none of the components in the view ( Title, Subtitle, Footnote,
     * Formatted text area above and below) that can be displayed in
     * a Dataview. This constant could be passed on to setRepeatComponent to set
     * the property for all the component types described above.This constant
     * can also be passed along to isRepeatComponent to determine if
     * none of the components need to be repeated on every printed page.
     */
    public static final int TEXT_COMPONENTS_NONE = 0;

    /**
     * Draw a line below the header, to separate it from the rest of the page.
     * This constant must be passed to either <code>setLineWidth</code> methods
     * in order to set the width of the line to be drawn. This line is not drawn
     * if this constant is not passed along to the <code>setLineWidth</code> method.
     */
    public static final int BELOW_HEADER             = 0x0001;

    /**
     * Draw a line above the footer, to separate it from the rest of the page.
     * This constant must be passed to either <code>setLineWidth</code> methods
     * in order to set the width of the line to be drawn. This line is not drawn
     * if this constant is not passed along to the <code>setLineWidth</code> method.
     */
    public static final int ABOVE_FOOTER             = 0x0002;

    /**
     * Represents the GridView column header that can be displayed in
     * a Dataview. This constant could be passed to <code>setRepeatComponent</code>
     * to set the repeat property for this component type.  This constant can
     * also be passed along to <code>isRepeatComponent</code> to determine the
     * repeat property for this component.
     */    
    public static final int GRIDVIEW_COLUMN_HEADER     = 0x0001;

    /**
     * Represents the GridView row header that can be displayed in
     * a Dataview. This constant could be passed to <code>setRepeatComponent</code>
     * to set the repeat property for this component type.  This constant can
     * also be passed along to <code>isRepeatComponent</code> to determine the
     * repeat property for this component.
     */    
    public static final int GRIDVIEW_ROW_HEADER        = 0x0002;

    /**
     * Represents the page header that can be displayed in
     * a Dataview. This constant could be passed to either <code>setRepeatComponent</code> 
     * to set the same property for this component type. This constant can 
     * also be passed along to isRepeatComponent to determine the repeat 
     * property for this component.
     */    
    public static final int PAGE_HEADER                = 0x0004;

    /**
     * Represents the title that can be displayed in a Dataview. This
     * constant could be passed to either <code>setRepeatComponent</code>  to set the 
     * same property for this component type. This constant can also be 
     * passed along to <code>isRepeatComponent</code> to determine the repeat 
     * property for this component.
     */
    public static final int TITLE                      = 0x0008;

    /**
     * Represents the subtitle that can be displayed in a Dataview. This
     * constant could be passed to either <code>setRepeatComponent</code>  to set the
     * same property for this component type. This constant can also be 
     * passed along to <code>isRepeatComponent</code> to determine the repeat 
     * property for this component.
     */    
    public static final int SUBTITLE                   = 0x0010;

    /**
     * Represents the footnote that can be displayed in a Dataview. This
     * constant could be passed to either <code>setRepeatComponent</code>  to set the 
     * same property for this component type. This constant can also be 
     * passed along to <code>isRepeatComponent</code> to determine the repeat 
     * property for this component.
     */    
    public static final int FOOTNOTE                   = 0x0020;

    /**
     * Represents the top formatted text area that can be displayed above 
     * a Dataview. This constant could be passed to either <code>setRepeatComponent</code> 
     * to set the same property for this component type. This constant 
     * can also be passed along to <code>isRepeatComponent</code> to determine 
     * the repeat property for this component.
     */
    public static final int TOP_FORMATTED_TEXT_AREA    = 0x0040;

    /**
     * Represents the bottom formatted text area that can be displayed below 
     * a Dataview. This constant could be passed to either <code>setRepeatComponent</code> 
     * to set the same property for this component type. This constant 
     * can also be passed along to <code>isRepeatComponent</code> to determine 
     * the repeat property for this component.
     */
    public static final int BOTTOM_FORMATTED_TEXT_AREA = 0x0080;

    /**
     * Represents the left header. This constant can be passed to
     * <code>setHeadersAndFootersUsingCallback</code> or
     * <code>getHeaderAndFooterPainter</code>.
     */
    public static final int HEADER_LEFT                = 0x0001;
    /**
     * Represents the center header. This constant can be passed to
     * <code>setHeadersAndFootersUsingCallback</code> or
     * <code>getHeaderAndFooterPainter</code>.
     */
    public static final int HEADER_CENTER              = 0x0002;
    /**
     * Represents the right header. This constant can be passed to
     * <code>setHeadersAndFootersUsingCallback</code> or
     * <code>getHeaderAndFooterPainter</code>.
     */
    public static final int HEADER_RIGHT               = 0x0004;

    /**
     * Represents the left footer. This constant can be passed to
     * <code>setHeadersAndFootersUsingCallback</code> or
     * <code>getHeaderAndFooterPainter</code>.
     */
    public static final int FOOTER_LEFT                = 0x0010;
    /**
     * Represents the center footer. This constant can be passed to
     * <code>setHeadersAndFootersUsingCallback</code> or
     * <code>getHeaderAndFooterPainter</code>.
     */
    public static final int FOOTER_CENTER              = 0x0020;
    /**
     * Represents the right footer. This constant can be passed to
     * <code>setHeadersAndFootersUsingCallback</code> or
     * <code>getHeaderAndFooterPainter</code>.
     */
    public static final int FOOTER_RIGHT               = 0x0040;

    /**
     * Represents all the headers and footers. This constant could be passed to
     * <code>setHeadersAndFootersUsingCallback</code> in order to use the
     * callback for all the header/footer types described above.
     */
    public static final int HEADERS_AND_FOOTERS_ALL    = 0x00FF;

    /**
     * Represents none of the headers and footers. This constant could be passed to
     * <code>setHeadersAndFootersUsingCallback</code> in order to use the
     * callback for none of the header/footer types described above.
     */
    public static final int HEADERS_AND_FOOTERS_NONE   = 0x0000;

    /**
     * Represents that headers and footers are ignored. The margin sizes will not
     * be adjusted for headers and footers when printing. If both headers and footers
     * are very large, then there will be overlap or they will be truncated. 
     */
    public static final int IGNORE_HEADERS_AND_FOOTERS = 0x0001;

    /**
     * Represents that the margin sizes are adjusted to accommodate headers and
     * footers. If headers or footers on every page have different heights then
     * the size of the tallest header and the tallest footer will be computed and
     * used to adjust margins.
     */
    public static final int ADJUST_FOR_HEADERS_AND_FOOTERS = 0x0002;

    /**
     * The size of the headers and footers will overlap into the empty space of
     * the margins. No contents on the page of a are overwritten by the headers
     * or footers, but blank space is used for the headers and footers first.
     * If a footer or header has too many lines of text that won't fit, then it
     * will overlap the page contents.
     */
    public static final int OCCLUDE_HEADERS_AND_FOOTERS = 0x0003;

    /**
     * Represents that the system default unit used is pixels.
     */
    public static final int UNIT_PIXELS = 0;

    /**
     * Represents that the system default unit used is inches.
     */
    public static final int UNIT_INCHES = 1;

    /**
     * Represents that the system default unit used is centimeters.
     */
    public static final int UNIT_CM     = 2;

    /**
     * constructor
     */
    public ViewPrinter( Dataview view )
    {
        // All six painters must exist before setTokenSubstitution runs below, because it calls
        // into each of them. setHeaderMargin, setFooterMargin and printHeaderAndFooter also use
        // them without null checks.
        LeftHeader = new HeaderAndFooterPainter( view,
                                                 HEADER_LEFT,
                                                 null,
                                                 null,
                                                 PAGE_HEADER );

        CenterHeader = new HeaderAndFooterPainter( view,
                                                   HEADER_CENTER,
                                                   null,
                                                   null,
                                                   PAGE_HEADER );

        RightHeader = new HeaderAndFooterPainter( view,
                                                  HEADER_RIGHT,
                                                  null,
                                                  null,
                                                  PAGE_HEADER );

        LeftFooter = new HeaderAndFooterPainter( view,
                                                 FOOTER_LEFT,
                                                 null,
                                                 null,
                                                 PAGE_HEADER );

        CenterFooter = new HeaderAndFooterPainter( view,
                                                   FOOTER_CENTER,
                                                   null,
                                                   null,
                                                   PAGE_HEADER );

        RightFooter = new HeaderAndFooterPainter( view,
                                                  FOOTER_RIGHT,
                                                  null,
                                                  null,
                                                  PAGE_HEADER );
        setDataview( view );
        // The mask given to the adapter is TITLE | SUBTITLE | FOOTNOTE, 0x08 | 0x10 | 0x20 = 0x38.
        setTokenSubstitution( new TokenSubstitutionAdapter( this,
                                                            TITLE
                                                            | SUBTITLE
                                                            | FOOTNOTE ) );
    }
    
    /**
     * sets the top Formatted Text Area
     * @param ft the formatted text area
     */
    public void setTopFormattedText( FormattedText ft )
    {
        m_topFormattedText = ft;
    }

    /**
     * sets the bottom Formatted Text Area
     * @param ft the formatted text area
     */
    public void setBottomFormattedText( FormattedText ft )
    {
        m_bottomFormattedText = ft;
    }
    
    /**
     * Prints the pages through the current print job, starting from the
     * current logical page when the range type is CURRENT_LOGICAL_PAGE.
     *
     * @param showPrintAndCancelButtons if <code>true</code>, the print job is
     * ended after the pages are printed
     *
     * @return <b>false</b> if the data is unavailable, otherwise <b>true</b>
     */
    public boolean print( boolean showPrintAndCancelButtons )
    {
        // Unavailable data is the only case that returns false. An exception during printing goes
        // to the error handler, and true is still returned.
        if ( dataView.isDataUnavailable() )
        {
            dataView.getErrorHandler().
                log( dataUnavailableMsg, getClass().getName(), "print" );

            return false;
        }

        try
        {
            // The first flag reaches printPages as allPages, and it is true only for
            // CURRENT_LOGICAL_PAGE. showPrintAndCancelButtons is passed on as the flag that ends
            // the job.
            if ( rangeType == ViewPrinter.CURRENT_LOGICAL_PAGE )
                print( true, showPrintAndCancelButtons );
            else
                print( false, showPrintAndCancelButtons );
        } 
        catch ( Exception e ) 
        { 
            dataView.getErrorHandler().
                error(e, getClass().getName(), "print" );
        }
        return true;
    }

    /**
     * sets the units to be used for reporting
     * @param units the unit type to be used in reporting
     */
    public void setUnits( int units )
    {
        this.units = units;
    }

    /**
     * Gets the current units as set in this class
     * @return the current unit
     */
    public int getUnits()
    {
        return units;
    }

    /**
     * Set the left margin in points.
     * NOTE: if using buttons in the print preview panel shown by methods such 
     * as showPrintPreviewDialog, the coordinates need to transform to pixels 
     * For example.
     * 1. if you wish to set the left margin to .25 inch, call myView.setLeftMargin(18).
     *     a inches ==> a * 72
     * 2. if you wish set the left margin to 1 cm, call myView.setLeftMargin(28)
     *     b cm ==> b * 72 / 2.54
     *
     * NOTE: The acceptable value is no less than 18 pixels. If the provided value
     * is less than 18 pixels, when you push OK or Apply, it will be automatically
     * changed to 18 pixels.
     *
     * @param leftMargin the margin in typographical points; 
     * 1 point == 1/72 of an inch == 0.0353cm
     */
    public void setLeftMargin( int leftMargin )
    {
        // Values below 18 points (0.25 inch at 72 points per inch) are raised to 18 rather than
        // rejected. A trace message is written in that case.
        if ( leftMargin < MIN_MARGIN )
        {
            this.leftMargin = MIN_MARGIN;
            dataView.getErrorHandler().
                trace("leftMargin is less than 18 pixels, setting leftMargin=18(minimum)",
                      getClass().getName(), "setLeftMargin" );

            return;
        }
        this.leftMargin = leftMargin;
    }

    /**
     * get the left margin in points
     *
     * NOTE: if using buttons in the Print Preview panel shown by methods such
     * as showPrintPreviewDialog, the coordinates need to transform to pixels
     * For example:
     * 1. ifyou wish to set the left margin to .25 inch, call myView.setLeftMargin(18)
     *     a*72 ==> .25 inch
     * 2. if you wish to set the left margin to 1 cm, callmyView.setLeftMargin(28)
     *     b*72/2.54 ==> 1cm
     *
     * @return the margin in typographical points; 1 point == 1/72 of an inch
     * (0.0353cm)
     */
    public int getLeftMargin()
    {
        return leftMargin;
    }

    /**
     * set the right margin in points
     *
     * NOTE: if using buttons in the Print Preview panel shown by methods such
     * as showPrintPreviewDialog, the coordinates need to transform to pixels
     * For example:
     * 1. ifyou wish to set the right margin to .25 inch, call myView.setRightMargin(18)
     *     a*72 ==> .25 inch
     * 2. if you wish to set the right margin to 1 cm, callmyView.setRightMargin(28)
     *     b*72/2.54 ==> 1cm
     *
     * NOTE: The acceptable value is no less than 18 pixels. If the provided
     * value is less than 18 pixels, when you push OK or Apply, it will be
     * automatically changed to 18 pixels
     *
     * @param rightMargin the margin in typographical points; 1 point
     * == 1/72 of an inch (0.0353cm)
     */
    public void setRightMargin( int rightMargin )
    {
        if ( rightMargin < MIN_MARGIN )
        {
            this.rightMargin = MIN_MARGIN;
            dataView.getErrorHandler().
                trace("rightMargin is less than 18 pixels, setting rightMargin=18(minimum)",
                      getClass().getName(), "setRightMargin" );
            return;
        }       
        this.rightMargin = rightMargin;
    }

    /**
     * get the right margin in points
     *
     * NOTE: if using buttons in the Print Preview panel shown by methods such
     * as showPrintPreviewDialog, the coordinates need to transform to pixels
     * For example:
     * 1. ifyou wish to set the right margin to .25 inch, call myView.setRightMargin(18)
     *     a*72 ==> .25 inch
     * 2. if you wish to set the right margin to 1 cm, callmyView.setRightMargin(28)
     *     b*72/2.54 ==> 1cm
     *
     * @return the right margin in typographical points; 1 point == 1/72 of an
     * inch (0.0353cm)
     */
    public int getRightMargin()
    {
        return rightMargin;
    }
    
    /**
     * Set the top margin in points
     *
     * NOTE: if using buttons in the Print Preview panel shown by methods such
     * as showPrintPreviewDialog, the coordinates need to transform to pixels
     * For example:
     * 1. ifyou wish to set the top margin to .25 inch, call myView.setTopMargin(18)
     *     a*72 ==> .25 inch
     * 2. if you wish to set the top margin to 1 cm, callmyView.setTopMargin(28)
     *     b*72/2.54 ==> 1cm
     *
     * NOTE: The acceptable value is no less than 18 pixels. If the provided
     * value is less than 18 pixels, when you push OK or Apply, it will be
     * automatically changed to 18 pixels
     *
     * @param topMargin the margin in typographical points; 1 point == 1/72 of an
     * inch (0.0353cm)
     */
    public void setTopMargin( int topMargin )
    {
        if ( topMargin < MIN_MARGIN )
        {
            this.topMargin = MIN_MARGIN;
            // The backup follows every explicit set, so a restore after adjustMargins returns to
            // the clamped user value, not an older one.
            oldtopMargin = this.topMargin;    // backup the topMargin
            dataView.getErrorHandler().
                trace("topMargin is less than 18 pixels, setting topMargin=18(minimum)",
                      getClass().getName(), "setTopMargin" );
            return;
        }
        this.topMargin = topMargin;
        oldtopMargin = this.topMargin;    // backup the topMargin
    }
    
    /**
     * Get the top margin in points
     *
     * NOTE: if using buttons in the Print Preview panel shown by methods such
     * as showPrintPreviewDialog, the coordinates need to transform to pixels
     * For example:
     * 1. ifyou wish to set the top margin to .25 inch, call myView.setTopMargin(18)
     *     a*72 ==> .25 inch
     * 2. if you wish to set the top margin to 1 cm, callmyView.setTopMargin(28)
     *     b*72/2.54 ==> 1cm
     *
     * @return the top margin in typographical points; 1 point == 1/72 of an
     * inch (0.0353cm)
     */
    public int getTopMargin()
    {
        return topMargin;
    }

    /**
     * Set the bottom margin in points
     *
     * NOTE: if using buttons in the Print Preview panel shown by methods such
     * as showPrintPreviewDialog, the coordinates need to transform to pixels
     * For example:
     * 1. ifyou wish to set the bottom margin to .25 inch, call myView.setBottomMargin(18)
     *     a*72 ==> .25 inch
     * 2. if you wish to set the bottom margin to 1 cm, callmyView.setBottomMargin(28)
     *     b*72/2.54 ==> 1cm
     *
     * NOTE: The acceptable value is no less than 18 pixels. If the provided
     * value is less than 18 pixels, when you push OK or Apply, it will be
     * automatically changed to 18 pixels
     *
     * @param bottomMargin the margin in typographical points; 1 point == 1/72 of an
     * inch (0.0353cm)
     */
    public void setBottomMargin( int bottomMargin )
    {
        // The bottom margin keeps a backup like the top margin, because adjustMargins can grow
        // either of them. Left and right margins need no backup since nothing here changes them.
        if ( bottomMargin < MIN_MARGIN )
        {
            this.bottomMargin = MIN_MARGIN;
            oldbottomMargin = this.bottomMargin;    // backup the bottomMargin
            dataView.getErrorHandler().
                trace("bottomMargin is less than 18 pixels, setting bottomMargin=18(minimum)",
                      getClass().getName(), "setBottomMargin" );
            return;
        }
        this.bottomMargin = bottomMargin;
        oldbottomMargin = this.bottomMargin;    // backup the bottomMargin
    }

    /**
     * get the bottom margin in points
     *
     * NOTE: if using buttons in the Print Preview panel shown by methods such
     * as showPrintPreviewDialog, the coordinates need to transform to pixels
     * For example:
     * 1. ifyou wish to set the bottom margin to .25 inch, call myView.setBottomMargin(18)
     *     a*72 ==> .25 inch
     * 2. if you wish to set the bottom margin to 1 cm, callmyView.setBottomMargin(28)
     *     b*72/2.54 ==> 1cm
     *
     * @return the bottom margin in typographical points; 1 point == 1/72 of an
     * inch (0.0353cm)
     */
    public int getBottomMargin()
    {
        return bottomMargin;
    }

    /**
     * Set the header margin in points
     *
     * NOTE: if using buttons in the Print Preview panel shown by methods such
     * as showPrintPreviewDialog, the coordinates need to transform to pixels
     * For example:
     * 1. ifyou wish to set the header margin to .25 inch, call myView.setHeaderMargin(18)
     *     a*72 ==> .25 inch
     * 2. if you wish to set the header margin to 1 cm, callmyView.setHeaderMargin(28)
     *     b*72/2.54 ==> 1cm
     *
     * NOTE: The acceptable value is no less than 18 pixels. If the provided
     * value is less than 18 pixels, when you push OK or Apply, it will be
     * automatically changed to 18 pixels
     *
     * @param margin the margin in typographical points; 1 point == 1/72 of an
     * inch (0.0353cm)
     */
    public void setHeaderMargin( int margin )
    {
        // The three header painters share one margin. getHeaderMargin reads only the left painter,
        // so all three must always be set together.
        if ( margin < MIN_MARGIN )
        {
            dataView.getErrorHandler().
                trace("headerMargin is less than 18 pixels, setting headerMargin=18(minimum)",
                      getClass().getName(), "setHeaderMargin" );
            LeftHeader.setMargin( MIN_MARGIN );
            CenterHeader.setMargin( MIN_MARGIN );
            RightHeader.setMargin( MIN_MARGIN );
            return;
        }
        LeftHeader.setMargin( margin );
        CenterHeader.setMargin( margin );
        RightHeader.setMargin( margin );
    }
    
    /**
     * get the header margin in points
     *
     * NOTE: if using buttons in the Print Preview panel shown by methods such
     * as showPrintPreviewDialog, the coordinates need to transform to pixels
     * For example:
     * 1. ifyou wish to set the header margin to .25 inch, call myView.setHeaderMargin(18)
     *     a*72 ==> .25 inch
     * 2. if you wish to set the header margin to 1 cm, callmyView.setHeaderMargin(28)
     *     b*72/2.54 ==> 1cm
     *
     * @return the header margin in typographical points; 1 point == 1/72 of an
     * inch (0.0353cm)
     */
    public int getHeaderMargin()
    {
        return LeftHeader.getMargin();
    }

    /**
     * Set the footer margin in points
     *
     * NOTE: if using buttons in the Print Preview panel shown by methods such
     * as showPrintPreviewDialog, the coordinates need to transform to pixels
     * For example:
     * 1. ifyou wish to set the footer margin to .25 inch, call myView.setFooterMargin(18)
     *     a*72 ==> .25 inch
     * 2. if you wish to set the footer margin to 1 cm, callmyView.setFooterMargin(28)
     *     b*72/2.54 ==> 1cm
     *
     * NOTE: The acceptable value is no less than 18 pixels. If the provided
     * value is less than 18 pixels, when you push OK or Apply, it will be
     * automatically changed to 18 pixels
     *
     * @param margin the margin in typographical points; 1 point == 1/72 of an
     * inch (0.0353cm)
     */
    public void setFooterMargin( int margin )
    {
        // The three footer painters share one margin in the same way as the headers.
        // getFooterMargin reads only the left footer.
        if ( margin < MIN_MARGIN )
        {
            dataView.getErrorHandler().
                trace("footerMargin is less than 18 pixels, setting footer Margin=18(minimum)",
                      getClass().getName(), "setFooterMargin" );

            LeftFooter.setMargin( MIN_MARGIN );
            CenterFooter.setMargin( MIN_MARGIN );
            RightFooter.setMargin( MIN_MARGIN );
            return;
        }
        LeftFooter.setMargin( margin );
        CenterFooter.setMargin( margin );
        RightFooter.setMargin( margin );
    }

    /**
     * get the footer margin in points
     *
     * NOTE: if using buttons in the Print Preview panel shown by methods such
     * as showPrintPreviewDialog, the coordinates need to transform to pixels
     * For example:
     * 1. ifyou wish to set the footer margin to .25 inch, call myView.setFooterMargin(18)
     *     a*72 ==> .25 inch
     * 2. if you wish to set the footer margin to 1 cm, callmyView.setFooterMargin(28)
     *     b*72/2.54 ==> 1cm
     *
     * @return the footer margin in typographical points; 1 point == 1/72 of an
     * inch (0.0353cm)
     */
    public int getFooterMargin()
    {
        return LeftFooter.getMargin();
    }

    /***************************************************************************
     * Zoom in percent
     **************************************************************************/
    public static final int MIN_PRINT_ZOOM_FACTOR = 10; // minimum zoom in percent

    /**
     * set the zoom percentage
     * @param printZoomFactor the zoom percentage
     */
    public void setPrintZoomFactor( int printZoomFactor )
    {
        // Unlike the margins, a factor below 10 percent is not clamped: it is logged and the
        // previous factor is kept.
        if ( printZoomFactor < MIN_PRINT_ZOOM_FACTOR )
        {
            dataView.getErrorHandler().
                log("Print zoom factor is less than 10%", 
                    getClass().getName(), "setPrintZoomFactor" );
            return;
        }
        this.printZoomFactor = printZoomFactor;
    }

    /**
     * get the zoom percentage
     * @return the percentage zoom
     */
    public int getPrintZoomFactor()
    {
        return printZoomFactor;
    }
    
    /**
     * Set the print scale type for either GridView or Graph.  Depending
     * on the type of this ViewPrinter, this call will either
     * calls setGraphPrintScaleType or setGridViewPrintScaleType.
     * @param m_gridViewPrintScaleType ORIGINAL_SIZE or SCALE_TO_FIT_PAGES
     */
    public void setPrintScaleType(int m_gridViewPrintScaleType)
    {
        // view printer type 2 is the graph printer
        if (getViewPrinterType() != 2)
            this.m_gridViewPrintScaleType = m_gridViewPrintScaleType;
        else
            m_graphPrintScaleType = m_gridViewPrintScaleType;            
    }

    /**
     * Get the print scale type for either GridView or Graph.  Depending
     * on the type of this ViewPrinter, this call will either
     * calls getGraphPrintScaleType or getGridViewPrintScaleType.
     * @return the print scale type
     */
    public int getPrintScaleType()
    {
        // view printer type 2 is the graph printer
        if (getViewPrinterType() != 2)
            return m_gridViewPrintScaleType;
        else
            return m_graphPrintScaleType;            
    }

    /**
     * set the graph print scale type
     * @param m_graphPrintScaleType SCALE_TO_ZOOM_FACTOR or any of
     * SCALE_TO_FIT_PAGES, SCALE_TO_FIT_FULL_PAGE, SCALE_TO_FIT_PAGE
     */
    public void setGraphPrintScaleType( int m_graphPrintScaleType )
    {
        this.m_graphPrintScaleType = m_graphPrintScaleType;
    }
    
    /**
     * get the graph print scale type
     * @return the graph print scale type
     */
    public int getGraphPrintScaleType()
    {
        return m_graphPrintScaleType;
    } 
    
    /**
     * set the grid view print scale type
     * @param m_gridViewPrintScaleType
     * @see #getGridViewPrintScaleType
     */
    public void setGridViewPrintScaleType(int m_gridViewPrintScaleType)
    {
        this.m_gridViewPrintScaleType = m_gridViewPrintScaleType;
    }
    
    /**
     * get the grid view print scale type
     * @return the grid view print scale type
     * @see #setGridViewPrintScaleType
     */
    public int getGridViewPrintScaleType()
    {
        return m_gridViewPrintScaleType;
    }

    
    /***************************************************************************
     * Fit the view to a specified number of pages
     **************************************************************************/
    /**
     * sets the number of pages tall to fit the view
     * @param fitToNumPagesTall num pages tall to fit
     */
    public void setFitToNumPagesTall( int fitToNumPagesTall )
    {
        this.fitToNumPagesTall = fitToNumPagesTall;
    }

    /**
     * Get the number of pages tall to fit the view
     * @return num of pages tall
     */
    public int getFitToNumPagesTall()
    {
        return fitToNumPagesTall;
    }

    /**
     * set the number of pages wide to fit the view
     * @param fitToNumPagesWide the number of pages wide to fit the view
     */
    public void setFitToNumPagesWide( int fitToNumPagesWide )
    {
        this.fitToNumPagesWide = fitToNumPagesWide;
    }

    /**
     * get the number of pages wide to fit the view
     * @return the number of pages wide to fit the view
     */
    public int getFitToNumPagesWide()
    {
        return fitToNumPagesWide;
    }

    /***************************************************************************
     * setter method to indicate print gridlines
     **************************************************************************/
    /**
     * set the state of the gridlines
     * @param m_gridlinesVisible is gridlines visible
     */
    public void setGridlinesVisible( boolean m_gridlinesVisible )
    {
        this.m_gridlinesVisible = m_gridlinesVisible;
    }

    /**
     * is the gridlines visible
     * @return is gridlines visible
     */
    public boolean isGridlinesVisible()
    {
        return m_gridlinesVisible;
    }

    /***************************************************************************
     * Set the printing range
     **************************************************************************/
    /**
     * Sets the logical page that will be printed and makes it the current
     * position of the page edge.
     * Note: logicalPage is an array of logical page indices.
     * Each index specifies a hierarchical position on the page edge.
     *
     * @param logicalPage      page ranges
     * @return false if the data is unavailable, otherwise true
     */
    public boolean setLogicalPage( int[] logicalPage )
    {
        if ( dataView.isDataUnavailable() )
        {
            dataView.getErrorHandler().
                log("data is unavailable to print",
                    getClass().getName(), "setLogicalPage" );
            return false;
        }
        this.logicalPage = logicalPage;

        // A null page array passes -1 as the deepest level. For {3, 1} the deepest level is 1.
        int index = -1;
        if ( logicalPage != null )
            index = logicalPage.length - 1;

        try
        {
            changePageEdgeCurrentHPos( this.logicalPage, index );
        }
        catch ( DataException e ) 
        { 
            dataView.getErrorHandler().
                error( e, getClass().getName(), "setLogicalPage" );
        }
        // resize is set even when changing the page edge failed and the error was only reported.
        resize = true;
        return true;
    }

    /**
     * get the logical range of the pages to print
     * @return the array of log range
     * @see #setLogicalPage
     */
    public int[] getLogicalPage()
    {
        return logicalPage;
    }

    /**
     * set the selected HPosition wrapper
     * @param m_selectedHPos the horizontal positions to set
     * @see #getSelectedHPos
     */
    public void setSelectedHPos( java.util.Vector m_selectedHPos )
    {
        this.m_selectedHPos = m_selectedHPos;
    }

    /**
     * get the selected Horizontal position
     * @return the selected HPosition
     */
    public java.util.Vector getSelectedHPos()
    {
        return m_selectedHPos;
    }

    /**
     * set the range type to be printed
     * @param rangeType the range type to set
     * @see #getRangeType
     */
    public void setRangeType( int rangeType )
    {
        this.rangeType = rangeType;
    }

    /**
     * get the range type
     * @return the range type
     * @see #setRangeType
     */
    public int getRangeType()
    {
        return rangeType;
    }

    /**
     * get the footer formatter
     * @return the footer formatter
     */
    public HeaderAndFooterPainter getFooterPainter()
    {
        return CenterFooter;
    }

    /**
     * get the header formatter
     * @return the header formatter
     */
    public HeaderAndFooterPainter getHeaderPainter()
    {
        return CenterHeader;
    }

    /**
     * get the painters for the header and footer areas
     * @param area - HEADER_LEFT, HEADER_CENTER, HEADER_RIGHT, FOOTER_LEFT,
     * FOOTER_CENTER or FOOTER_RIGHT.
     * @return the header and footer painter
     */
    public HeaderAndFooterPainter getHeaderAndFooterPainter( int area )
    {
        switch ( area )
        {
            case HEADER_LEFT:
                return LeftHeader;
            case HEADER_CENTER:
                return CenterHeader;
            case HEADER_RIGHT:
                return RightHeader;
            case FOOTER_LEFT:
                return LeftFooter;
            case FOOTER_CENTER:
                return CenterFooter;
            case FOOTER_RIGHT:
                return RightFooter;
        }
        // Any value other than the six single section flags, including HEADERS_AND_FOOTERS_ALL and
        // combined masks, returns null.
        return null;
    }

    /**
     * used to set custom headers and footers to printed pages
     * @param callback HeaderAndFooterCallback called for every page printed
     * to allow the addition of custom headers and footers
     * @see #setHeadersAndFootersUsingCallback
     */
    public void setCustomHeaderAndFooterCallback(CustomHeaderAndFooterCallback callback)
    {
         _callback = callback;
    }

    /**
     * get the custom header and footer callback handler
     * @return the custom header and footer callback handler
     * @see #setCustomHeaderAndFooterCallback
     */
    public CustomHeaderAndFooterCallback getCustomHeaderAndFooterCallback() {
        return _callback;
    }

    /**
     * Set up the mask for which header and footer sections are displayed using
     * the callback. You can use the flags HEADER_LEFT, HEADER_CENTER,
     * HEADER_RIGHT, FOOTER_LEFT, FOOTER_CENTER and FOOTER_RIGHT and
     * HEADERS_AND_FOOTERS_ALL or any combination thereof
     * @param callbackMask selects which header and footer sections have the
     * callback invoked upon to determine if text should be displayed in the
     * specified mask
     * @see #setCustomHeaderAndFooterCallback
     */
    public void setHeadersAndFootersUsingCallback( int callbackMask )
    {
        this.callbackMask = callbackMask;
    }

    /**
     * Returns the mask for which header and footer sections are displayed using
     * the callback.
     * @see #getCustomHeaderAndFooterCallback
     * @return the header and footer mask
     */
    public int getHeadersAndFootersUsingCallback()
    {
        return callbackMask;
    }

    /**
     * Set up how the margin size is adjusted to accommodate headers and
     * footers.
     * @param adjustment the mask
     */
    public void setMarginAdjustment( int adjustment )
    {
        switch ( adjustment )
        {
            case IGNORE_HEADERS_AND_FOOTERS:
            case ADJUST_FOR_HEADERS_AND_FOOTERS:
            case OCCLUDE_HEADERS_AND_FOOTERS:
                MarginAdjustment = adjustment;
                break;
            // An unknown value is logged and the previous adjustment stays in effect.
            default:
                dataView.getErrorHandler().
                    log( "invalid margin adjustment",
                         getClass().getName().toString(),
                         "setMarginAdjustment (int adjustment)" );
        }
    }

    /**
     * Gets the mask
     * @see #setMarginAdjustment
     * @return the mask for how the margin size is adjusted to accommodate
     * headers and footers
     */
    public int getMarginAdjustment()
    {
        return MarginAdjustment;
    }

    /***************************************************************************
     * variables needed to print
     **************************************************************************/
    protected int paperWidth = 612;
    /**
     * With paperWidth, the default page is 612 by 792 points, which is 8.5 by 11 inches at 72
     * points per inch, until a print job or page format replaces it.
     */
    protected int paperHeight = 792;
    /**
     * Each default margin of 72 points is one inch.
     */
    protected int leftMargin = 72;
    protected int rightMargin = 72;
    protected int topMargin = 72;
    protected int bottomMargin = 72;
    protected int units = UNIT_PIXELS;
    protected int printZoomFactor = 100;
    protected int fitToNumPagesTall = 0;
    protected int fitToNumPagesWide = 0;
    protected int m_gridViewPrintScaleType = ORIGINAL_SIZE;
    protected int m_graphPrintScaleType = SCALE_TO_FIT_PAGE;
    protected int rangeType = CURRENT_LOGICAL_PAGE;
    /**
     * calcMargins sets headerHeight and footerHeight to -1 when it has no Graphics, and
     * printHeaderAndFooter then measures them itself.
     */
    protected int headerHeight = 0;
    protected int footerHeight = 0;
    protected int[] logicalPage = null;

    protected int printableWidth;
    protected int printableHeight;

    protected HPosWrapper  currLogPage = new HPosWrapper();
    protected HPosWrapper  viewLogPage = new HPosWrapper();  // the logical page in use

    protected java.util.Vector m_selectedHPos = null;

    protected int viewLogPageNum = 0; /* point to the logical page 
                                       * we started printing */

    protected int m_seqPageNumber = 0; /* this stores the current printed page number
                                        * which simply starts from 0 */

    protected boolean printByColumns = true;

    protected boolean currentLogicalPage = false;
    protected boolean resize = false;
    protected boolean m_gridlinesVisible = true;

    // repeat all components except the formatted text areas on all forward pages
    protected int m_repeatComponents = ( GRIDVIEW_COLUMN_HEADER
                                         | GRIDVIEW_ROW_HEADER
                                         | PAGE_HEADER
                                         | TITLE | SUBTITLE
                                         | FOOTNOTE );

    protected PaginationRecord record = null;
    protected DataSubsetRecord subSetRecord = null;
                                               // to store the current record

    protected HeaderAndFooterPainter LeftHeader = null;
    protected HeaderAndFooterPainter CenterHeader = null;
    protected HeaderAndFooterPainter RightHeader = null;
    protected HeaderAndFooterPainter LeftFooter = null;
    protected HeaderAndFooterPainter CenterFooter = null;
    protected HeaderAndFooterPainter RightFooter = null;
    protected CustomHeaderAndFooterCallback _callback = null;
    protected int callbackMask = 0;
    protected int MarginAdjustment = IGNORE_HEADERS_AND_FOOTERS;
    protected Rectangle pagingControlBounds = null;
    protected TokenSubstitution m_tokenSubstitution = null;
    protected FormattedText m_topFormattedText = null;
    protected FormattedText m_bottomFormattedText = null;

    protected Title title;
    protected Subtitle subtitle;
    protected Footnote footnote;

    protected Dataview dataView = null;
    protected Dimension oldTitleSize;
    protected Dimension oldSubtitleSize;
    protected Dimension oldFootnoteSize;
    protected Dimension oldTopFTASize;
    protected Dimension oldBottomFTASize;

    protected int titleHeight;
    protected int subtitleHeight;
    protected int footnoteHeight;
    protected int topFTAHeight;
    protected int bottomFTAHeight;
    protected int totalAdornHeight = 0;
    protected int repeatAdornHeight = 0;
    private boolean m_bTitleFocus = false;
    private boolean m_bSubtitleFocus = false;
    private boolean m_bFootnoteFocus = false;
    protected int m_aboveFooterWidth = 0;
    protected int m_belowHeaderWidth = 0;
    protected boolean m_bPreviewMode = false; // true if print preview mode
    protected java.awt.print.PageFormat m_pageFormat = null;

    protected Dimension viewDim;
    protected Dimension dimension;

    protected static final String dataUnavailableMsg = "data is unavailable to print";

    protected static final String m_insuffSpace = "Insufficient space to print the View";

    protected static final int PAGING_CONTROL_GAP = 5;

    /**
     * -1 means that print(Graphics, PageFormat, int) has not yet advanced to any page index.
     */
    protected int pIndex = -1;
    /**
     * Field initializers run in textual order, so topMargin and bottomMargin already hold 72 when
     * these backups are set.
     */
    private int oldtopMargin = topMargin; // store the topMargin value
    private int oldbottomMargin = bottomMargin; // store the bottomMargin value
    /**
     * 18 points is 0.25 inch. The field is static, so it is one value for every printer instance.
     */
    private static int MIN_MARGIN = 18; // minimum margin is 0.25 inch, 18 pt
    private PrintJob pjob;


    // inner class
    public class HPosWrapper
    {
        public HPosWrapper()
        {
        }

        public HPosWrapper( int[] hPos )
        {
            m_hPos = hPos;
        }

        public void setHPos( int[] hPos )
        {
            m_hPos = hPos;
        }
        
        public int[] getHPos()
        {
            return m_hPos;
        }

        // compare two int[]
        public boolean equals( int[] num )
        {
            // if one is null and another is not null
            if ( m_hPos == null && num != null )
                return false;

            // if one is not null and another is null
            if ( m_hPos != null && num == null )
                return false;

            // if two are null we assume they are equal
            if ( m_hPos == null && num == null )
                return true;

            // Two null arrays count as equal. Otherwise both must have the same length and the
            // same value at each level, so {1, 2} and {1, 2, 0} differ.
            if ( m_hPos.length != num.length )
                return false;

            for ( int index = 0; index < m_hPos.length; index++ )
            {
                if ( m_hPos[ index ] != num[ index ] )
                    return false;
            }
            return true;
        }

        /**
         * This overloads rather than overrides Object.equals, so collections and equals(Object)
         * calls do not use it. num must not be null, since its array is read directly.
         */
        public boolean equals( HPosWrapper num )
        {
            return equals( num.getHPos() );
        }

        private int[] m_hPos = null;
    }

    /**
     * The live wrapper is returned, so a caller that sets its position changes the page this
     * printer uses.
     */
    public HPosWrapper getLogicalPageInUse()
    {
        return viewLogPage;
    }

    /**
     * Sets the page dimension used for printing.
     * @param viewDim the page dimension
     */
    public void setViewDimension( Dimension viewDim )
    {
        // viewDim and dimension both refer to the caller's object afterwards, so later changes to
        // that Dimension are seen by this printer.
        paperWidth = viewDim.width;
        paperHeight = viewDim.height;
        this.viewDim = viewDim;
        dimension = this.viewDim;
    }

    /**
     * @return the page dimension used for printing
     */
    public Dimension getViewDimension()
    {
        return viewDim;
    }
    
    public void setPrintByColumns( boolean printByColumns )
    {
        this.printByColumns = printByColumns;
    }
 
    public boolean isPrintByColumns()
    {
        return printByColumns;
    }
    
    public PrintJob getPrintJob()
    {
        return pjob;
    }
    
    public Dataview getDataview()
    {
        return dataView;
    }

    /**
     * bring out the dialog box and setup the pjob variable
     * @return true if pjob is active else false
     */
    public boolean showPrintJob()
    {
        Frame frame = WindowUtils.parentFrame(dataView);

        // The privilege is requested before the toolkit is asked for a print job.
        PrivilegeManager.enablePrivilege("UniversalPrintJobAccess");
        pjob = Toolkit.getDefaultToolkit().getPrintJob( frame, dataView.getIntlString( "Print" ), null );
        // The AWT toolkit returns null when the print dialog is cancelled, and the page size is
        // then left as it was.
        if ( pjob != null )
        {
            dimension = pjob.getPageDimension();
            paperWidth = dimension.width;
            paperHeight = dimension.height;
            viewDim = dimension;
            return true;
        }
        return false;
    }
    
    /**
     * Sets the print job and takes the page dimension from it.
     */
    public void setPrintJob( PrintJob pjob )
    {
        this.pjob = pjob;
        // A null job is stored but keeps the earlier page size.
        if ( this.pjob != null )
        {
            dimension = this.pjob.getPageDimension();
            paperWidth = dimension.width;
            paperHeight = dimension.height;
            viewDim = dimension;
        }
    }
    
    /**
     * renders the current page
     * @return if current page is rendered
     */
    public boolean renderPage( Graphics graphics )
    {
        if ( dataView.isDataUnavailable() )
        {
            dataView.getErrorHandler().
                log("data is unavailable to print",
                    getClass().getName(), "renderPage" );
            return false;
        }

        // A page edge position changed in the viewer is put back first, so the margins and content
        // below are computed for the page being printed.
        if( !checkDataSourceLogPage() ) // when page changes in viewer
            resetCurrentLogicalPage();
              
        /*
         * calculates headerHeight and footerHeight and adjusts the
         * margins if needed.  This method performed to the currently set print 
         * device
         */
        calcMargins( graphics ); 
        // The order in renderPage matters: calcMargins may grow topMargin and bottomMargin,
        // printToGraphics must draw the view while those grown margins are in place, and
        // printHeaderAndFooter puts the saved margins back at its end. Moving printToGraphics
        // after the header and footer step would lay out the view with the user margins, under a
        // tall header.
        printToGraphics( graphics, record ); // print the view without headers and footers
        printHeaderAndFooter( graphics ); // print headers and footers

        return true;
    }
    
    /**
     * @return if the current physical page is the first page
     */
    public abstract boolean isFirstPhysicalPage();
    
    /**
     * @return if the current physical page is the last page
     */
    public abstract boolean isLastPhysicalPage();

    /**
     * set the Sequential page number
     * @param m_seqPageNumber the sequential page number
     */    
    public void setSequentialPageNumber( int m_seqPageNumber )
    {
        this.m_seqPageNumber = m_seqPageNumber;
    }
    
    /**
     * Return the current sequential page number
     * @return the current sequential page number
     */
    public int getSequentialPageNumber()
    {
        return m_seqPageNumber;
    }

       /**
     * Paint one page at a time.
     *
     * @exception java.awt.print.PrinterException thrown when printing is
     * aborted.
     *
     * @see <code>java.awt.print.Printable</code>
     */
    public int print( java.awt.Graphics graphics,
                      java.awt.print.PageFormat pageFormat,
                      int pIndex ) throws java.awt.print.PrinterException
    {
        // this part deals with the first page
        if ( pIndex == 0 )
        {
            // printing already started: render the current page again
            if ( this.pIndex != -1 )
            {
                renderPage( graphics );
                return Printable.PAGE_EXISTS;
            }
            
            // go to the beginning page           
            if ( prepareFirstPage( graphics ) )
            {
                renderPage( graphics );
                return Printable.PAGE_EXISTS;
            }
            else
            {
                boolean bDone = false;
                while ( bDone == false )
                {
                    // no more page
                    if( !hasNextPage() )
                        return Printable.NO_SUCH_PAGE;
                    
                    // prepareNextPage may return false for a page it cannot set up, so the loop
                    // keeps skipping forward until a page is prepared or hasNextPage reports the
                    // end, which yields NO_SUCH_PAGE.
                    if ( prepareNextPage( graphics) )
                    {
                        renderPage( graphics );
                        bDone = true;
                        return Printable.PAGE_EXISTS;
                    }
                }
                this.pIndex = 0;
            }
        }
        else // this part deals with the following pages
        {
            // only move on while there are more pages
            if( hasNextPage() )
            {
                // this would be the forward paging
                if ( this.pIndex != pIndex )
                {
                    // A new index is recorded before preparing, so a second call with the same
                    // index takes the branch below and only redraws.
                    this.pIndex = pIndex;

                    boolean bDone = false;
                    while ( bDone == false )
                    {
                        if( !hasNextPage() )
                            return Printable.NO_SUCH_PAGE;
                            
                        if ( prepareNextPage( graphics) )
                        {
                            renderPage( graphics );
                            bDone = true;
                            return Printable.PAGE_EXISTS;
                        }
                    }
                    
                    return Printable.NO_SUCH_PAGE;
                }
                else
                {
                    renderPage( graphics );
                    return Printable.PAGE_EXISTS;
                }
            }
            else
            {
                // already at the last page: render it again for the same index
                if ( this.pIndex == pIndex )
                {
                    // When there are no pages left, the last index asked for is still drawn again
                    // and reported as existing; any other index gets NO_SUCH_PAGE below.
                    renderPage( graphics );
                    return Printable.PAGE_EXISTS;
                }
            }
        }

        return Printable.NO_SUCH_PAGE;
    }

    protected void print( boolean allPages, boolean endJob )
    {
        // Nothing happens without a print job from showPrintJob or setPrintJob. When endJob is
        // true, the job is ended after all pages are sent, so it cannot be reused.
        if ( pjob != null )
        {
            printPages( pjob, allPages );
            if ( endJob )
            {
                pjob.end();
            }
        }
    }

    /** 
     * print the actual view with no headers and footers
     * @param g the rendering graphics
     * @param rec the record for the page
     */
    protected abstract void printToGraphics( java.awt.Graphics g, PaginationRecord rec );

    private CustomHeaderAndFooterCallback getCallback( int mask )
    {
        // A section uses the callback only when its bit is in callbackMask. With a mask of
        // HEADER_LEFT | FOOTER_RIGHT (0x41), HEADER_CENTER (0x02) gets null, and
        // HEADERS_AND_FOOTERS_ALL (0xFF) covers every section.
        if ( ( callbackMask & mask ) > 0 )
            return _callback;
        else
            return null;
    }

    protected void printHeaderAndFooter( Graphics graphics )
    {
        // XXX: for now use the user specified adjustment
        int marginAdjustment = getMarginAdjustment();

        int local_headerHeight;
        int local_footerHeight;
        int local_footerY;

        // Both heights are -1 only when calcMargins ran without a Graphics, so they are measured
        // here, and the local adjustment is set to IGNORE so the margin restore at the end is
        // skipped, since adjustMargins never ran.
        if ( headerHeight == -1 && footerHeight == -1 )
        {
            calcHeaderAndFooterHeights( graphics );
            marginAdjustment = IGNORE_HEADERS_AND_FOOTERS;
        }

        switch ( getMarginAdjustment() )
        {
            
            // ignore the header and footer height.
            case IGNORE_HEADERS_AND_FOOTERS:
                local_headerHeight = headerHeight;
                local_footerHeight = footerHeight;
                local_footerY = paperHeight - footerHeight;
                break;

            // increase the margin to fit headers and footer, if needed
            case ADJUST_FOR_HEADERS_AND_FOOTERS:
                local_headerHeight = headerHeight;
                local_footerHeight = footerHeight;
                local_footerY = paperHeight - footerHeight;
                break;

            // In occlude mode the header may use the whole top margin, and the footer gets the
            // bottom margin minus the footer margin. For example, bottomMargin 72 and a footer
            // margin of 18 give a 54 point footer area.
            case OCCLUDE_HEADERS_AND_FOOTERS:
                // headers reside in top margin
                local_headerHeight = topMargin;
                local_footerHeight = bottomMargin - LeftFooter.getMargin();
                // A footer shorter than the bottom margin sits footerHeight above the paper edge,
                // and a taller one is pinned at the bottom margin. On a 792 point page, a 40 point
                // footer starts at 752, while a 90 point footer with a 72 point margin starts at
                // 720.
                if ( footerHeight < bottomMargin )
                    local_footerY = paperHeight - footerHeight;
                else
                    local_footerY = paperHeight - bottomMargin;
                break;

            default:
                local_headerHeight = 0;
                local_footerHeight = 0;
                local_footerY = 0;
                break;
        }
        // This local copy hides the field for the rest of the method, so every painter and
        // separator line below uses the same width.
        int printableWidth = this.printableWidth;

        // translate for the left margin
        graphics.translate( leftMargin, 0 );
        int[] hPos = viewLogPage.getHPos();

        LeftHeader.paint( graphics,
                          0,
                          0,
                          printableWidth,
                          local_headerHeight,
                          getCallback( HEADER_LEFT ),
                          m_seqPageNumber, hPos );

        // Header and footer columns start at 0, one third and two thirds of the printable width,
        // and each painter receives the full width. With a printable width of 468 the three
        // columns start at 0, 156 and 312.
        CenterHeader.paint( graphics,
                            printableWidth / 3,
                            0,
                            printableWidth,
                            local_headerHeight,
                            getCallback( HEADER_CENTER ),
                            m_seqPageNumber, hPos );

        RightHeader.paint( graphics,
                           printableWidth * 2 / 3,
                           0,
                           printableWidth,
                           local_headerHeight,
                           getCallback( HEADER_RIGHT ),
                           m_seqPageNumber, hPos );

        LeftFooter.paint( graphics,
                          0,
                          local_footerY,
                          printableWidth,
                          local_footerHeight,
                          getCallback( FOOTER_LEFT ),
                          m_seqPageNumber, hPos );

        CenterFooter.paint( graphics,
                            printableWidth / 3,
                            local_footerY,
                            printableWidth,
                            local_footerHeight,
                            getCallback( FOOTER_CENTER ),
                            m_seqPageNumber, hPos );

        RightFooter.paint( graphics,
                           printableWidth * 2 / 3,
                           local_footerY,
                           printableWidth,
                           local_footerHeight,
                           getCallback( FOOTER_RIGHT ),
                           m_seqPageNumber, hPos );

        // reset clipping to the whole paper
        graphics.setClip( 0, 0, paperWidth, paperHeight );

        // draw line below header so that it will not
        // collides with grid line, and table content
        if ( m_belowHeaderWidth > 0 )
        {
            // A zero header height puts the line at the header margin, and a header taller than
            // the area allowed by the adjustment mode is clamped to that area, so the line stays
            // inside it.
            int yHeaderLine = headerHeight;

            // if no headers then use the leftHeader margin
            if ( yHeaderLine == 0 )
                yHeaderLine = LeftHeader.getMargin();
            // if headers occlude into the grid-view (exceed the margin)
            else
                if ( yHeaderLine > local_headerHeight )
                    yHeaderLine = local_headerHeight;
            // draw the line
            if ( m_belowHeaderWidth == 1 )
                graphics.drawLine( 0, yHeaderLine, printableWidth, yHeaderLine );
            else
                graphics.fillRect( 0, yHeaderLine, printableWidth, m_belowHeaderWidth );
        }

        // draw line above footer so that it will not
        // collides with grid line, and table content
        if ( m_aboveFooterWidth > 0 )
        {
            int yFooterLine = 0;
            if ( footerHeight == 0 )
                yFooterLine = paperHeight - LeftFooter.getMargin();
            else
                yFooterLine = local_footerY;
            // A width of 1 draws a hairline. A wider band is filled upward from the footer top so
            // that it ends on the footer, while the header band is filled downward from the header
            // bottom.
            if ( m_aboveFooterWidth == 1 )
                graphics.drawLine( 0, yFooterLine, printableWidth, yFooterLine );
            else
                graphics.fillRect( 0, yFooterLine - m_aboveFooterWidth,
                                   printableWidth, m_aboveFooterWidth );
        }   

        // This undoes the translate made before the headers. leftMargin is not changed in between,
        // so the Graphics origin is returned unchanged to the caller.
        graphics.translate( -leftMargin, 0 );

        // restore the margin setting
        if ( marginAdjustment == ADJUST_FOR_HEADERS_AND_FOOTERS )
        {
            // adjustMargins only ever grows topMargin and bottomMargin for one page. Restoring
            // them here keeps the growth from one page's tall header from carrying over to the
            // next page.
            topMargin = oldtopMargin;
            bottomMargin = oldbottomMargin;
        }
    }

    /**
     * Calculates the heights of the adornments (formatted text areas, title,
     * subtitle, footnote and paging control) for the given width, and sums
     * them into the total and the repeated adornment heights.
     *
     * @param areaWidth the width available to the adornments in the dataview
     * unit coordinates
     */
    protected void calcAdornmentsDimension( int areaWidth )
    {
        // save adornments size
        saveAdornmentsSize();

        // initialize..
        totalAdornHeight = 0;
        // Both sums start again from zero on every call. totalAdornHeight counts every visible
        // adornment, while repeatAdornHeight counts the part that is also drawn on the following
        // pages.
        repeatAdornHeight = 0;
        
        // Validates the size of the FormattedText's  to use in this protected method. The metrics for
        // the adornments of this frame need to be setup before making a call
        // to update layout, otherwise a suitable size can't be calculated
        // and assigned to the adornments that will be painted..
        if ( m_topFormattedText != null )
        {
            // This is a plain assignment because the top formatted text area is the first term of
            // both sums.
            topFTAHeight = m_topFormattedText.getRequiredHeight( areaWidth );
            totalAdornHeight = topFTAHeight;
            if ( isRepeatComponent( TOP_FORMATTED_TEXT_AREA ) )
                repeatAdornHeight = topFTAHeight;
        }

        // Validates the size of the title's to use in this
        // protected method. The metrics for the adornments of this frame
        // need to be setup before making a call to update layout,
        // otherwise a suitable size can't be calculated and assigned to
        // the adornments that will be painted..
        if ( title.isVisible() )
        {
            // The preferred height is read a second time after the first call has applied the
            // width, so a preferred height that depends on the current width is picked up before
            // the height is recorded.
            title.setSize( areaWidth, title.getPreferredSize().height );
            title.setSize( areaWidth, title.getPreferredSize().height );
            titleHeight = title.getSize().height;
            totalAdornHeight += titleHeight;
            if ( isRepeatComponent( TITLE ) )
                repeatAdornHeight += titleHeight;
        }
        
        // Validates the size of the subtitle's to use in this
        // protected method. The metrics for the adornments of this frame
        // need to be setup before making a call to update layout,
        // otherwise a suitable size can't be calculated and assigned to
        // the adornments that will be painted..
        if ( subtitle.isVisible() )
        {
            subtitle.setSize( areaWidth, subtitle.getPreferredSize().height );
            subtitle.setSize( areaWidth, subtitle.getPreferredSize().height );
            subtitleHeight = subtitle.getSize().height;
            totalAdornHeight += subtitleHeight;
            if ( isRepeatComponent( SUBTITLE ) )
                repeatAdornHeight += subtitleHeight;
        }
        
        // Validates the size of the footnote's to use in this
        // protected method. The metrics for the adornments of this frame
        // need to be setup before making a call to update layout,
        // otherwise a suitable size can't be calculated and assigned to
        // the adornments that will be painted..
        if ( footnote.isVisible() )
        {
            footnote.setSize( areaWidth, footnote.getPreferredSize().height );
            footnote.setSize( areaWidth, footnote.getPreferredSize().height );
            footnoteHeight = footnote.getSize().height;
            totalAdornHeight += footnoteHeight;
            repeatAdornHeight += footnoteHeight;
        }

        // Validates the size of the FormattedText's  to use in this protected method. The metrics for
        // the adornments of this frame need to be setup before making a call
        // to update layout, otherwise a suitable size can't be calculated
        // and assigned to the adornments that will be painted..
        if ( m_bottomFormattedText != null )
        {
            bottomFTAHeight = m_bottomFormattedText.getRequiredHeight( areaWidth );
            totalAdornHeight += bottomFTAHeight;
            repeatAdornHeight += bottomFTAHeight;
        }
        
        // add paging control's height
        try
        {
            // add the paging control bounds if it is shown
            if ( dataView.isPagingControlVisible() )
            {
                DataAccess da = dataView.getModel().getDataAccess();
                // Edge 2 is the page edge. With no layers on it the paging control adds no height,
                // even when it is visible.
                int pageCount = da.getLayerCount( 2 ); // page edge
                
                if (pageCount > 0)
                {   
                    
                    dataView.getPagingControl().getPagingComponent().validate();
                    pagingControlBounds = dataView.getPagingControl().getPagingComponent().getPageBounds( null, null,
                                                            0,
                                                            0,
                                                            areaWidth, printableHeight );
                    
                    // The gap of 5 keeps the paging control off the content below it, and it is
                    // counted in both sums together with the control.
                    pagingControlBounds.height += PAGING_CONTROL_GAP;
                    totalAdornHeight += pagingControlBounds.height;
                    if ( isRepeatComponent( PAGE_HEADER ) )
                        repeatAdornHeight += pagingControlBounds.height;
                }
            }
        }
        catch ( EdgeOutOfRangeException e ) {/* Just pretend that there is no paging edge*/}
        
        // The sizes set above only serve for measuring, and this puts back the sizes saved at the
        // start of the method.
        resetAdornmentsSize();
    }

    /**
     * Only visible adornments are saved, and resetAdornmentsSize only restores visible ones.
     * Visibility must not change between the two calls, or a stored size would be missing or
     * stale.
     */
    protected void saveAdornmentsSize()
    {  
        // save size
        if ( title.isVisible() )
            oldTitleSize = title.getSize();
        if ( subtitle.isVisible() )
            oldSubtitleSize = subtitle.getSize();
        if ( footnote.isVisible() )
            oldFootnoteSize = footnote.getSize();
    }
    
    protected void resetAdornmentsSize()
    {
        // reset size
        if ( title.isVisible() )
            title.setSize( oldTitleSize );
        if ( subtitle.isVisible() )
            subtitle.setSize( oldSubtitleSize );
        if ( footnote.isVisible() )
            footnote.setSize( oldFootnoteSize );
    }

    // save the focus of the title, subtitle and footnote
    protected void saveTitlesFocus()
    {
        // Each selected title component is deselected and the fact is remembered, so
        // restoreTitlesFocus can select it again after printing.
        if ( ( ( BaseTitle ) dataView.getDataviewTitle() ).isSelected() )
        {
            m_bTitleFocus = true;
            ( ( BaseTitle ) dataView.getDataviewTitle() ).setSelected( false );
        }
        else
            m_bTitleFocus = false;
        
        if ( ( ( BaseTitle ) dataView.getDataviewSubtitle() ).isSelected() )
        {
            m_bSubtitleFocus = true;
            ( ( BaseTitle ) dataView.getDataviewSubtitle() ).setSelected( false );
        }
        else
            m_bSubtitleFocus = false;
        
        if ( ( ( BaseTitle ) dataView.getDataviewFootnote() ).isSelected() )
        {
            m_bFootnoteFocus = true;
            ( ( BaseTitle ) dataView.getDataviewFootnote() ).setSelected( false );
        }
        else
            m_bFootnoteFocus = false;
        
    }
    
    protected void restoreTitlesFocus()
    {
        // A component is reselected only if it was selected before printing and the dataview's
        // selected object still carries the matching id; a null selection
        // reselects nothing.
        ComponentHandle ch = dataView.getSelectedObject();

        boolean bTitle = false;
        boolean bSubtitle = false;
        boolean bFootnote = false;

        if ( ch != null )
        {
            bTitle = ( ch.getID() == Dataview.TITLE );
            bSubtitle = ( ch.getID() == Dataview.SUBTITLE );
            bFootnote = ( ch.getID() == Dataview.FOOTNOTE );
        }
        
        if ( m_bTitleFocus && bTitle )
            ( ( BaseTitle ) dataView.getDataviewTitle() ).setSelected( true );
        if ( m_bSubtitleFocus && bSubtitle )
            ( ( BaseTitle ) dataView.getDataviewSubtitle() ).setSelected( true );
        if ( m_bFootnoteFocus && bFootnote )
            ( ( BaseTitle ) dataView.getDataviewFootnote() ).setSelected( true );

    }

    protected void setDataview( Dataview view )
    {
        dataView = view;
    }

    /**
     * @param graphics the rendering graphics
     */
    protected void calcMargins( Graphics graphics )
    {
        // Without a Graphics nothing can be measured, so -1 in both heights marks them as unknown
        // for printHeaderAndFooter, and the margins are left untouched.
        if ( graphics == null )
        {
            headerHeight = -1;
            footerHeight = -1;
            return;
        }

        // determine header and footer height
        calcHeaderAndFooterHeights( graphics );
        // only adjust the margins when asked to adjust for headers and footers
        if ( getMarginAdjustment() == ADJUST_FOR_HEADERS_AND_FOOTERS )
            adjustMargins();
    }
    
    protected void adjustMargins()
    {
        // The backup is taken before growing, so the restore in printHeaderAndFooter returns to
        // the value the user set. Margins only grow here: headerHeight 90 with topMargin 72 gives
        // 90, and headerHeight 40 leaves 72.
        oldtopMargin = topMargin;
        oldbottomMargin = bottomMargin;
        // backup the topMargin and bottomMargin value
        if ( headerHeight > topMargin )
            topMargin = headerHeight;
        
        if ( footerHeight > bottomMargin )
            bottomMargin = footerHeight;
    }

    public void calcHeaderAndFooterHeights( Graphics graphics )
    {
        // The painters and callbacks receive the page number and logical page, so the heights can
        // differ per page; the tallest of the three sections is kept for each of header and
        // footer.
        int[] hPos = viewLogPage.getHPos();

        // check for the maximum footer height
        footerHeight = LeftFooter.calcMaximumHeight( graphics,
                                                     getCallback( FOOTER_LEFT ),
                                                     m_seqPageNumber, hPos );
        
        footerHeight = Math.max( footerHeight,
                                 CenterFooter.calcMaximumHeight( graphics,
                                                                 getCallback( FOOTER_CENTER ),
                                                                 m_seqPageNumber, hPos ) );         
                                                      
        footerHeight = Math.max( footerHeight,
                                 RightFooter.calcMaximumHeight( graphics,
                                                                getCallback( FOOTER_RIGHT ),
                                                                m_seqPageNumber, hPos ) );
        
        // check for the maximum header height
        headerHeight = LeftHeader.calcMaximumHeight( graphics,
                                                     getCallback( HEADER_LEFT ),
                                                     m_seqPageNumber, hPos );
        
        headerHeight = Math.max( headerHeight,
                                 CenterHeader.calcMaximumHeight( graphics,
                                                                 getCallback( HEADER_CENTER ),
                                                                 m_seqPageNumber, hPos ) );

        headerHeight = Math.max( headerHeight,
                                 RightHeader.calcMaximumHeight( graphics,
                                                                getCallback( HEADER_RIGHT ),
                                                                m_seqPageNumber, hPos ) );
    }

    /**
     * Either edge having no members, or any exception while asking, counts as no data. Edge 1 is
     * the rows and edge 0 the columns.
     */
    protected boolean checkForNoData()
    {
         DataAccess da = dataView.getModel().getDataAccess();
         try
         {
             // edge 1 holds the rows, edge 0 the columns
             if ( da.getEdgeExtent( 1 ) == 0 || da.getEdgeExtent( 0 ) == 0 )
                 return true;
         } catch (Exception e) 
         { 
             dataView.getErrorHandler().
                 error(e, getClass().getName(), "checkForNoData" );

           return true;
         }

        return false;
    }

    /**
     * this method print a file and break it into several logical page it mainly
     * sets up the appropriate variables for use by printPage
     */
    public abstract boolean startPrint();

    /**
     * starts the printing process from the starting logical page
     * @param bFromFirstPage if true, the logical page will be reset to the
     * beginning; otherwise, page begins from the current logical page
     */
    public abstract boolean startPrint( boolean bFromFirstPage );

    /**
     * Ends the print page
     */
    public abstract void endPrint();

    // -----------------------------------------------------------
    // Methods for Repeating  component properties
    // -----------------------------------------------------------
    /**
     * Sets up whether the the commonly repeated components are displayed on
     * every printed page.  These components would include GridView's headers,
     * Page header, Title, Sub-Title, Footnote, and the FormattedTextArea's
     * above and below the contents of a dataview. This method could be applied
     * only to those components which show in the dataview during the print and
     * print preview process.
     * @param repeat Set this to true to see the above mentioned components
     * repeated on every printed page
     */
    public void setRepeatHeaders( boolean repeat )
    {
        // true turns on all eight component bits, 0xFF in total, including both formatted text
        // areas. These are not on by default.
        if ( repeat )
            m_repeatComponents = ( GRIDVIEW_COLUMN_HEADER
                                   | GRIDVIEW_ROW_HEADER
                                   | PAGE_HEADER
                                   | TITLE | SUBTITLE
                                   | FOOTNOTE
                                   | TOP_FORMATTED_TEXT_AREA
                                   | BOTTOM_FORMATTED_TEXT_AREA );
        else
            m_repeatComponents = 0;
    }
    
    /**
     * Returns whether the commonly repeated components are displayed on every
     * printed page.  These components would include GridView's headers, Page
     * header, Title, Sub-Title, Footnote, and the FormattedTextArea's above and
     * below the contents of a dataview.
     * @return This method returns true if the above components are repeated
     * on every printed page
     */
    public boolean isRepeatHeaders()
    {
        // This is true only when the mask equals all eight bits (0xFF) exactly. The default mask,
        // 0x3F, leaves out both formatted text areas, so this returns false until they are added
        // too.
        if ( m_repeatComponents == ( GRIDVIEW_COLUMN_HEADER  |
            GRIDVIEW_ROW_HEADER       |
            PAGE_HEADER               |
            TITLE | SUBTITLE          |
            FOOTNOTE                  |
            TOP_FORMATTED_TEXT_AREA   |
            BOTTOM_FORMATTED_TEXT_AREA ) )
                return true;
        return false;
    }

    /**
     * Sets up whether a particular component can be displayed on every printed
     * page.  The components under consideration are GridView's headers, Page
     * header, Title, Sub-Title, Footnote, and the FormattedTextArea's above and
     * below the contents of a dataview.
     * This method set/reset the bit vectors to reflect the appropiate decision
     * in the repeatComponent mask.This method could be applied only to those
     * components which show in the dataview during the print and print preview
     * process.
     * @param component each bit corresponds to the component to be set or reset.
     * @param enable this represents the state which determines whether the
     * component should be displayed on every printed page
     */
    public void setRepeatComponent( int component, boolean enable )
    {
        // TEXT_COMPONENTS_ALL (-1) sets or clears every bit. TEXT_COMPONENTS_NONE (0) leaves the
        // mask unchanged either way.
        if ( enable )
            m_repeatComponents |= component;
        else
            m_repeatComponents = m_repeatComponents
                & ~component;
    }
    
    /**
     * Returns whether a particular component's repeat state. The components
     * which this property applies are GridView's headers, Page header, Title,
     * Sub-Title, Footnote, and the FormattedTextArea's above and below the
     * contents of a dataview.
     
     * Sets a mask to turn on/off the a particular component's repeat state.
     * @param component each bit corresponds to the component whose value is queried.
     * @return This method returns true if the component is set to repeat in
     * every printed page otherwise it gives back false.  A bit set to true
     * will indicate that the component has a repeat property set for every
     * printed page
     */
    public boolean isRepeatComponent( int component )
    {
        // For a mask that combines several components, this is true when any one of them repeats,
        // not all.
        if ( ( m_repeatComponents & component ) != 0 )
            return true;
        else
            return false;
    }
 
    protected abstract void printPages( PrintJob pjob, boolean allPages );

    public abstract boolean goToFirstPage();

    public abstract boolean goToNextPage();

    public abstract boolean goToPrevPage();

    /**
     * sets up the first page
     * @param graphics the rendering graphics
     * @return true if the first page was setup
     */
    public abstract boolean prepareFirstPage( Graphics graphics );

    /**
     * @param graphics the rendering graphics
     * @return true if the next page was setup
     */
    public abstract boolean prepareNextPage( Graphics graphics );

    /**
     * @param size set the scale font size for Graph View
     */
    public abstract void setScaleFontSize( int size );

    /**
     * @return get the scale font size for Graph View
     */
    public abstract int getScaleFontSize();

    public abstract boolean preparePrevPage( Graphics graphics );

    /**
     * @return true if there is a next page
     */
    public abstract boolean hasNextPage();

    /**
     * @return true if there is a previous page
     */
    public abstract boolean hasPrevPage();

    /**
     * Sets the token substitution used by all the header and footer painters.
     * @param tokenSubstitution the token substitution
     */
    public void setTokenSubstitution( TokenSubstitution tokenSubstitution )
    {
        // Every header and footer painter gets the same substitution, so the six sections expand
        // tokens alike.
        m_tokenSubstitution = tokenSubstitution;
        LeftHeader.setTokenSubstitution( tokenSubstitution );
        CenterHeader.setTokenSubstitution( tokenSubstitution );
        RightHeader.setTokenSubstitution( tokenSubstitution );
        LeftFooter.setTokenSubstitution( tokenSubstitution );
        CenterFooter.setTokenSubstitution( tokenSubstitution );
        RightFooter.setTokenSubstitution( tokenSubstitution );
    }

    /**
     * Sets the PageFormat and takes the page dimension from it.
     */
    public void setPageFormat( java.awt.print.PageFormat pf )
    {
        m_pageFormat = pf;
        // The casts drop the fractional part of the size in points, so a width of 595.27 becomes
        // 595. pf must not be null.
        int width = ( int ) m_pageFormat.getWidth();
        int height = ( int ) m_pageFormat.getHeight();
        setViewDimension( new java.awt.Dimension( width, height ) );
    }
    
    /**
     * gets the PageFormat object for this print job
     */
    public java.awt.print.PageFormat getPageFormat()
    {
        return m_pageFormat;
    }


    public TokenSubstitution getTokenSubstitution()
    {
        return m_tokenSubstitution;
    }

    /**
     * returns the Locale of the dataview to use in a print job.
     */
    public java.util.Locale getLocale()
    {
        return dataView.getLocale();
    }

    /** These three methods return whether the dataview's Title, Subtitle
    * and Footnote are visible.
    */
    public boolean isDataviewTitleVisible()
    {
        return dataView.getDataviewTitle().isVisible();
    }

    public boolean isDataviewSubtitleVisible()
    {
        return dataView.getDataviewSubtitle().isVisible();
    }

    public boolean isDataviewFootnoteVisible()
    {
        return dataView.getDataviewFootnote().isVisible();
    }

    /**
     * Set the thickness of lines or the width of line to be drawn to
     * separate header from the grid lines or set the thickness of lines
     * the width of line to be drawn to separate footer from the gridlines.
     * By default, lines are not drawn.
     * @param type BELOW_HEADER - to set the header line width
     *             ABOVE_FOOTER - to set the footer line width
     * @param width The default width is 0, which means no line to be drawn.
     *              Specify any positive integer to draw a line with
     *              that many pixels wide.
     */
    public void setLineWidth( int type, int width )
    {
        // Any other type is ignored. A width of 1 draws a hairline, a larger width fills a band,
        // and 0 or less draws nothing.
        if ( type == ABOVE_FOOTER )
            m_aboveFooterWidth = width;
        else if ( type == BELOW_HEADER )
            m_belowHeaderWidth = width;
    }

    /**
     * Get the thickness of lines or the width of line to be drawn to
     * separate header from the grid lines or get the thickness of lines
     * the width of line to be drawn to separate footer from the gridlines.
     * By default, lines are not drawn.
     * @param type BELOW_HEADER - get the header line width
     *             ABOVE_FOOTER - get the footer line width
     */
    public int getLineWidth( int type )
    {
        if ( type == ABOVE_FOOTER )
            return m_aboveFooterWidth;
        if ( type == BELOW_HEADER )
            return m_belowHeaderWidth;
        return 0;
    }
    public boolean renderFirstPage( Graphics g)
    {
         return false;
    }
    public boolean renderLastPage( Graphics g)
    {
        return false;
    }
    public boolean goToFirstPage( Graphics g)
    {
        return false;
    }
    public boolean goToLastPage( Graphics g)
    {
        return false;
    }
    
    /**
     * Get the platform-dependent Wait communication cursor type
     * @return the wait cursor type
     */
    public java.awt.Cursor getWaitCursor()
    {
        return dataView.getController().getCursorType( 2 ); // wait cursor
    }

    /**
     * Get the platform-dependent the default cursor
     * @return the default cursor
     */
    public java.awt.Cursor getDefaultCursor()
    {
        return dataView.getController().getCursorType( 0 ); // default cursor
    }
    
    // check whether the current log page has been changed outside the print dialog;
    // returns false (and restores the page in use) if it has
    protected boolean checkDataSourceLogPage()
    {
        int[] hPos;
        boolean bChanged = true;
        try 
        { 
            // edge 2 is the page edge
            HPosWrapper sourceHposWrapper = new HPosWrapper( dataView.getModel().getDataAccess().getEdgeCurrentHPos( 2 ) );
            // The data source's current page edge position is compared with the page this printer
            // is using. When they differ, the data source is moved back to the page in use and
            // false is returned, so renderPage resets its current logical page.
            if ( !viewLogPage.equals( sourceHposWrapper ) ) 
            {
                bChanged = false;
                hPos = viewLogPage.getHPos();
                
                // For a null position, -1 is passed as the deepest level. Otherwise the last level
                // of the array is used, for example 1 for {3, 1}.
                int index = -1;
                if ( hPos != null )
                    index = hPos.length - 1;
                
                changePageEdgeCurrentHPos( hPos, index );
            }
        }
        catch ( DataException e ) 
        { 
            dataView.getErrorHandler().
                error( e, getClass().getName(), "checkDataSourceLogPage" );
        }
        // On a DataException the error is reported and true is returned, as if the page had not
        // changed.
        return bChanged;
    }

    protected int fetchRowBlock( int startRow, int stopRow )
    {
        try {
            // fetch all columns (edge 0)
            int[] start = new int[2]; 
            // Index 0 of start and stop is the column edge, spanning all columns, and index 1 is
            // the row edge. Both ends are inclusive, so rows 10 to 19 fetch ten rows.
            int[] stop  = new int[2];
            start[ 0 ] = 0;
            stop[ 0 ] = dataView.getModel().getDataAccess().getEdgeExtent( 0 ) - 1;
            start[ 1 ] = startRow;
            stop[ 1 ] = stopRow;

            if ( !dataView.getModel().getDataAccess().isFetched( start, stop ) )
            {
                // Data is forced only when the block is not already fetched. On success, the
                // per-row wait data of the block is cleared; on failure, the rows keep it.
                if ( !dataView.getModel().getDataAccess().forceFetch( start, stop ) )
                {
                    dataView.getErrorHandler().
                        log( "could not fetch rows", getClass().getName(), "fetchRowBlock" );
                }
                else
                {
                    // to clear the waiting data
                    for ( int i = start[ 1 ]; i <= stop[ 1 ]; i++ )
                    {
                        if ( dataView.getWaitDataForRow( i ) != null )
                            dataView.setWaitDataForRow( i, null );
                    }
                }
            }
            // stopRow is returned whether or not the forced fetch succeeded, since a failed fetch
            // is only logged. -1 is returned only when a DataException is raised.
            return stopRow;
        }
        catch ( DataException e )
        {
           dataView.getErrorHandler().
               error( e, getClass().getName(), "fetchRowBlock" );
           return -1;
        }
    }

    protected abstract void resetCurrentLogicalPage();

    /**
     * Calls the data director's changeEdgeCurrentHPos on the page edge to set
     * the beginning page to start
     * @param hPosition the horizontal Position of the page to start
     * @param maxLevel the deepest level of hPosition to use
     * @return true if success else false
     */
    protected boolean changePageEdgeCurrentHPos( int[] hPosition, int maxLevel )
    throws EdgeOutOfRangeException,LayerOutOfRangeException,
    SliceOutOfRangeException, DataDirectorException
    {
        // edge 2 is the page edge
        return dataView.getModel().getDataDirector().changeEdgeCurrentHPos( 2, hPosition, maxLevel );
    }
}
