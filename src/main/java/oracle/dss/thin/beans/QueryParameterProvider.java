package oracle.dss.thin.beans;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Provides a facade to allow the ThinBean UI components to fetch
 * query parameters in a uniform manner.
 */
public interface QueryParameterProvider
{
   /**
    * Get the value of the query parameter named in the argument. 
    * 
    * @param name the name of the query parameter to query.
    * @return String
    */
   public String getQueryParameter(String name);
   
   /**
    * Get all values of the query parameter named in the argument.
    *
    * @param name the name of the query parameter value.
    * @return String[]
    */
   public String[] getQueryParameterValues(String name);
   
   /**
	* getApplicationQueryParameter() retrieves the query parameter value from 
	* servlet request that is specified by the application 
	* query name space.    
    * @param name the name of the query parameter to query.
    * @return String
    */
	public String getApplicationQueryParameter(String name);
	
	/**
	* getApplicationQueryParameterValues() retrieves the query parameter values from 
	* servlet request that is specified by the application 
	* query name space.    
    * @param name the name of the query parameter to query.
    * @return String[]
    */
	public String[] getApplicationQueryParameterValues(String name); 
	
	/**
	 * getAttributeValue() returns the object value associated with the specified 
	 * attribute name.
	 * @param name The attribute name.
	 * @return Object
	 */
	public Object getAttributeValue( String name );
   
   /**
    * Get the HttpServletRequest -- if available.
    * 
    * @return HttpServletRequest The HttpServletRequest that 
    * provides the web client with information. This method might 
    * return null.
    */
   public HttpServletRequest getHttpServletRequest();
   
   /**
    * Get the HttpServletResponse -- if available.
    * 
    * @return HttpServletResponse The HttpServletResponse that 
    * contains information sent back to the client by the HTTP 
    * servlet.
    */
   public HttpServletResponse getHttpServletResponse();

   /**
    * Get the character encoding from the request.
    * 
    * @return String getCharacterEncoding The charset encoding.
    */
   public String getCharacterEncoding();

}
