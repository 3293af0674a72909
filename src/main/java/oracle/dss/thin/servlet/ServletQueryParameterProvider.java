package oracle.dss.thin.servlet;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.share.util.CaboHttpUtils;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.ErrorHandlerCallback;

/**
    ServletQueryParameterProvider is a class which serves as the default
    implementation for a servlet's interface to query parameters and
    attributes.
 */
public class ServletQueryParameterProvider implements QueryParameterProvider, ErrorHandlerCallback
{
  /**
   Construct a servlet query parameter provider.
   @param request An servlet request.
   @param response A servlet response.
   */
  public ServletQueryParameterProvider( HttpServletRequest request,
                                        HttpServletResponse response )
  {
    m_request         = request;
    m_response        = response;
    // With no encoder and no encoding, names are looked up as given and values are returned
    // undecoded.
    m_characterEncoding = null;
    m_urlEncoder      = null;
  }

  /**
    Construct a servlet query parameter provider with a character decoding.
    @param request An servlet request.
    @param response A servlet response.
    @param characterEncoding The character encoding to use when decoding
           application parameters.
    @param encoder A URL encoder to use
   */
  public ServletQueryParameterProvider( HttpServletRequest request,
                                        HttpServletResponse response,
                                        URLEncoder encoder,
                                        String characterEncoding )
  {
    m_request = request;
    m_response = response;
    m_characterEncoding = characterEncoding;
    m_urlEncoder = encoder;
  }
  /**
    Get the named attribute.
    @param attrName The key to the attribute.
    @return The value of the named attribute.
   */
  public Object getAttributeValue( String attrName )
  {
    // first look in the servlet session
    HttpSession localSession = m_request.getSession( false );
    // getSession(false) never creates a session. When one exists, only the session is read, even
    // if the key is missing there, so values stored by setAttributeValue are visible only while
    // the request has no session.
    if ( localSession != null )
      return localSession.getAttribute(attrName);
    // if there is not an active session return from m_attrs.
    else
      return m_attrs.get(attrName);
  }

  /**
    Set the named attribute
    @param attrName The key to the attribute.
    @param value The value to store.
   */
  public void setAttributeValue( String attrName, Object value )
  {
    // Always stores in the local map, never in the session.
    m_attrs.put(attrName, value);
  }

  /**
    Get the HttpServletRequest passed into the object at construction.
    @return The HttpServletRequest object.
   */
  public HttpServletRequest getHttpServletRequest()
  {
    return m_request;
  }

  /**
    Get the HttpServletResponse passed into the object at construction.
    @return The HttpServletResponse object.
   */
  public HttpServletResponse getHttpServletResponse()
  {
    return m_response;
  }

  /**
    Get the URL encoder used to encode query parameter names.
    @return the URL Encoder.
   */
  public URLEncoder getURLEncoder()
  {
    return m_urlEncoder;
  }

  /**
    Get the character encoding used to decode query parameters when
    performing conversion from a byte stream.
    @return A character encoding.
   */
  public String getCharacterEncoding()
  {
    return m_characterEncoding;
  }

  /**
    For the specified parameter name, looks into the query string and returns
    first value of the specified parameter (null if not found).  This routine
    is for application specific parameters.  It will do the encoding of the
    query parameter for searching into the query string, translate any escape
    characters, and decode from a byte stream.
    @param param The query parameter.
    @return The value of the specified parameter.
  *
  */
  public String getQueryParameter( String param )
  {
    // The name is encoded the same way it was when written into URLs, so the lookup matches; with
    // no encoder the raw name is used.
    if ( m_urlEncoder == null )
      return getApplicationQueryParameter( param );
    else
      return getApplicationQueryParameter( m_urlEncoder.encodeParameter( param ) );
  }

  /**
      For the specified parameter name, looks into the query string and returns
      an array of parameter values.  This routine is for application
      specific parameters.  It will do the encoding of the query parameter
    for searching into the query string, translate any escape
    characters, and decode from a byte stream.
      @param param The query parameter
      @return An array of parameter values.
   */
  public String[] getQueryParameterValues( String param )
  {
    if ( m_urlEncoder == null )
      return getApplicationQueryParameterValues( param );
    else
      return getApplicationQueryParameterValues( m_urlEncoder.encodeParameter( param ) );
  }

  /**
    For the specified parameter name, looks into the query string and returns
    first value of the specified parameter (null if not found).  This routine
    is for application specific parameters.  It will translate any escape
    characters and decode from a byte stream.
    @param param The query parameter.
    @return The value of the specified parameter.
  *
  */
  public String getApplicationQueryParameter( String param )
  {
    String str = null;
    String strRet = null;

    // Null when the request has no such parameter; no decoding is attempted then.
    str = getParameter( param );
    strRet = str;

    if ( str != null )
    {
      // Without an encoding the raw value is returned unchanged.
      if ( m_characterEncoding != null )
      {
        try
        {
          // decode the parameter from a byte stream into a unicode.
          // don't escape this.
          strRet = CaboHttpUtils.decodeRequestParameter( str,
                                                         m_characterEncoding,
                                                         null );
        }
        catch( UnsupportedEncodingException e )
        {
          // On an unsupported encoding the raw, undecoded value is returned; the failure is logged
          // only if an error handler is registered.
          if ( m_eh != null )
          {
            m_eh.log( "Unable to decode application query parameter due to an unsupported character encoding",
                      getClass().getName(),
                      "getApplicationQueryParameter()"
                    );
          }
        }
      }
    }
    return strRet;
  }

  /**
      For the specified parameter name, looks into the query string and returns
      an array of parameter values.  This routine is for application
      specific parameters.  It will translate any escape characters and decode
      from a byte stream.
      @param param The query parameter
      @return An array of parameter values.
   */
  public String[] getApplicationQueryParameterValues( String param )
  {
    String str[] = null;
    String strRet[] = null;

    str = getParameterValues( param );
    // strRet is the same array as str, so values are decoded in place in the array returned by
    // getParameterValues.
    strRet = str;
    if ( str != null )
    {
      if ( m_characterEncoding != null )
      {
        // Each element is decoded on its own; one that fails stays raw and is logged, and the rest
        // are still decoded.
        for ( int i = 0; i < str.length; i++ )
        {
          try
          {
            // decode the parameter from a byte stream into a unicode.
            // don't escape this.
            strRet[i] = CaboHttpUtils.decodeRequestParameter( str[i],
                                                              m_characterEncoding,
                                                              null );
          }
          catch( UnsupportedEncodingException e )
          {
            if ( m_eh != null )
            {
              m_eh.log( "Unable to decode application query parameter due to an unsupported character encoding",
                        getClass().getName(),
                        "getApplicationQueryParameterValues()"
                      );
            }
          }
        }
      }
    }
    return strRet;
  }

  // ///////////////////////////////////////////////////////////////////
  // ErrorHandlerCallback Implementation
  // ///////////////////////////////////////////////////////////////////

  /**
    Store the error handler so that we can forward exceptions.
    @param eh The error handler to record
   */  public void addErrorHandler( ErrorHandler eh )
  {
    // Only one handler is kept; a later call replaces the earlier one.
    m_eh = eh;
  }

  /*
    Get rid of the registered error handler.
   */
  public void removeErrorHandler()
  {
    m_eh = null;
  }

  // ///////////////////////////////////////////////////////////////////
  // Protected Methods
  // ///////////////////////////////////////////////////////////////////

  /**
    Returns the raw value of the named request parameter.
    */
  protected String getParameter( String param )
  {
    // Both application lookups read raw values through this method and getParameterValues, so a
    // subclass can override them to supply values from elsewhere.
    return m_request.getParameter( param );
  }

  /**
    Returns the raw values of the named request parameter.
    */
  protected String[] getParameterValues( String param )
  {
    return m_request.getParameterValues( param );
  }

  // /////////////////////////////////////////////////////////
  // Members
  // /////////////////////////////////////////////////////////

  /** Error handler callback pointer */
  protected ErrorHandler m_eh              = null;

  /** The servlet request to pass into the provider */
  protected HttpServletRequest m_request   = null;

  /** The servlet response to pass into the provider */
  protected HttpServletResponse m_response = null;

  /** The URL Encoder to be used in query decisions. */
  protected URLEncoder m_urlEncoder        = null;

  /** The characterEncoding to be used.  Default is null */
  protected String m_characterEncoding     = null;

  /** The Attributes exported by getAttributeValue() */
  protected HashMap m_attrs                = new HashMap();
}
