/*
 * Maps an attribute to relational source columns in an analytic workspace and writes that mapping
 * as XML. The setters for base attribute, level, hierarchy and target check the related object's
 * id against this expression's id before storing it. Create and Alter join the source column names
 * into one expression and send it with call set_attribute_expression; Delete sends that call with
 * a null expression to clear it. Each of the three requires a base attribute, and each skips the
 * call when no target object is set. Set level and hierarchy before the target, because they
 * decide which targets setTargetObject accepts.
 */
package oracle.AWXML;

import java.util.Iterator;
import java.util.Vector;

public class AttributeSourceExpression extends ExternalSourceExpression
{
   /**
    * When this or m_hierarchy is non-null, setTargetObject accepts only an AttributeProjection
    * whose id suffix matches this expression's id.
    */
   private Level m_level;
   private Hierarchy m_hierarchy;
   /**
    * Required by Create, Alter and Delete. When the target is an AttributeProjection, its id is
    * passed to the workspace instead of the target's id.
    */
   private Attribute m_baseAttribute;
   /**
    * Null means no language was chosen. getLanguage and Create then use the current AW's default
    * language, and WriteAttributesToXML omits the Language attribute.
    */
   private String m_language;

   protected AttributeSourceExpression(){
      super();
   }

   public AttributeSourceExpression(BaseObject id){
      super(id);
   }

   /**
    * Stores the language directly, so a later setLanguage call on this object throws.
    */
   public AttributeSourceExpression(BaseObject id, String language){
      super(id);
      m_language = language;
   }

   public void setBaseAttribute(Attribute baseAttr)
   {
		// Compares name part 1 of both ids, ignoring case; a mismatch throws 900002 and leaves the
		// old base attribute in place.
		if(getNamePart(1,getId()).equalsIgnoreCase(getNamePart(1,baseAttr.getId()))) {
	       m_baseAttribute = baseAttr;
		}	       
	      else
		throw new AWException("AWXML-ERR-NUM-900002", new Object[]{this.getId(),baseAttr.getId()});
   }

   /**
    * With no level or hierarchy set, any object is accepted as the target. A target that is not an
    * Attribute then fails in the cast to Attribute below.
    */
   public void setTargetObject(BaseObject id){
       if((m_level == null) && 
		  (m_hierarchy == null) ) {
          m_targetObject = id;
       } else if( ! ( id instanceof AttributeProjection ) )
		   throw new AWException("AWXML-ERR-NUM-900001",
	 							 new Object[]{id.getId(),"AttributeProjection"});		
       else {
          //The name suffix of the projection must match that of this source expression.
          boolean same = true;
		  String apPrefix = getNamePart(1,id.getId());
          String srchPrefix = getNamePart(1,this.getId());
          String apNameSuffix = getNamePart(2,id.getId());
          String seNameSuffix = getNamePart(2,this.getId());
          // With both level and hierarchy set, name part 3 of the ids is compared instead of part
          // 2. This comparison is case-sensitive, unlike the part-1 checks in the other setters.
          if((m_level != null) && (m_hierarchy != null)) {
             seNameSuffix = getNamePart(3,this.getId());
             apNameSuffix = getNamePart(3,id.getId());         
          }             
                    if( seNameSuffix.equals(apNameSuffix) ) {
				m_targetObject = id;
			  same = true;
	      } else
		     same = false;			   				  
          
          if(same == true)
             m_targetObject = id;              		      
          else
 		throw new AWException("AWXML-ERR-NUM-900002",
			   new Object[]{this.getId(),id.getId()});
       }
       //An attribute projection supplies its own attribute as the base attribute
       if(m_targetObject instanceof AttributeProjection) {
           // If the projection has no attribute of its own, m_baseAttribute keeps whatever value
           // it already had.
           AttributeProjection targetAP = (AttributeProjection)m_targetObject;
           if (targetAP.getAttribute() != null)
              m_baseAttribute = targetAP.getAttribute();
       }else
           m_baseAttribute = (Attribute)m_targetObject;
   }

   public void setLevel(Level level)
   {
       // The level must share name part 1 with an already set hierarchy, and also with this
       // expression's own id; either mismatch throws 900002.
       if( (m_hierarchy != null) &&
           (!getNamePart(1,m_hierarchy.getId()).equalsIgnoreCase(
				    getNamePart(1, level.getId()) ) ) )
	     throw new AWException("AWXML-ERR-NUM-900002", new Object[]{m_hierarchy.getId(),level.getId()});       
       else {
           if( (getNamePart(1,getId()).equalsIgnoreCase(
					getNamePart(1, level.getId()))		
		)   )
              m_level = level;
           else
              throw new AWException("AWXML-ERR-NUM-900002", new Object[]{this.getId(),level.getId()});
       } 
   }

   public Level getLevel(){
      return m_level;
   }

   public void setHierarchy(Hierarchy hierarchy)
   {
       // Mirrors setLevel: the hierarchy must agree on name part 1 with any level already set and
       // with this expression's id.
       if( (m_level != null) && 
           !getNamePart(1,m_level.getId()).equalsIgnoreCase(
				    getNamePart(1,hierarchy.getId())) )
	     throw new AWException("AWXML-ERR-NUM-900002", new Object[]{m_level.getId(),hierarchy.getId()});
       else {
           if( (getNamePart(1,getId()).equalsIgnoreCase(
					getNamePart(1, hierarchy.getId()))		
		)   ) 
              m_hierarchy = hierarchy;
           else
              throw new AWException("AWXML-ERR-NUM-900002", new Object[]{this.getId(),hierarchy.getId()});
       } 
   }

   public Hierarchy getHierarchy(){
         return m_hierarchy;
   }

   /** Write AttributeSourceExpression to XML file
   *
   * @return the string in XML format
   */
    public String WriteToXML() {
		String ret = null;
		ret = TAB() + WriteElementStart("AttributeSourceExpression");
		ret += WriteAttributesToXML();
		// Indenting around the contents nests child elements one tab deeper than this element's
		// own tag.
		s_Indent++;
		String contents = WriteContentsToXML();
		s_Indent--;
		
		// With no contents the element is closed in place; otherwise the children are written and
		// an explicit end tag follows.
		if ( contents == null ) {
		      ret += s_EndElementTag + s_NEWLINE;
		} else {
			ret += s_EndTag + s_NEWLINE;
			ret += contents;
			ret += TAB() + WriteElementEndTag("AttributeSourceExpression")
									+ s_NEWLINE;
		}
		
		return ret;

    }

    public String WriteAttributesToXML(){
       String ret = super.WriteAttributesToXML();
	if (m_language != null) {
	   ret += WriteAsAttribute("Language",m_language);
	}
	   
       return ret;
    }

    public String WriteContentsToXML(){
       // Adds the Level, Hierarchy and BaseAttribute references in that order after the parent's
       // contents, and returns null only when none of them exists.
       String ret = super.WriteContentsToXML();
       if(m_level != null) {
		  if(ret == null) 
		  	ret = WriteAsIDRef("Level",m_level); 
		  else
		    ret += WriteAsIDRef("Level",m_level);	
       }	
       if(m_hierarchy != null) {
	          if(ret == null) 
		  	ret = WriteAsIDRef("Hierarchy",m_hierarchy); 
		  else
		    ret += WriteAsIDRef("Hierarchy",m_hierarchy);	
       }	   

       if(m_baseAttribute != null) {
	          if(ret == null) 
		  	ret = WriteAsIDRef("BaseAttribute",m_baseAttribute); 
		  else
		    ret += WriteAsIDRef("BaseAttribute",m_baseAttribute);	
       }	   
       return ret;
    }
    
    public String Alter(AWConnection connection) {
	  String ret = "Success";
      
      // Without a base attribute the map group cannot be addressed, so this throws before any
      // command is sent.
      if( m_baseAttribute == null )
		  throw new AWException( "AWXML-ERR-NUM-400012", new Object[]{getId()} );
		//Map group name: the id without its last two parts plus .DIMENSIONMAPGROUP
		String apId = getId();
		// For the id "A.B.C.D", parentDim is "A.B.C" and the map group becomes
		// "A.B.DIMENSIONMAPGROUP". An id with fewer than two dots makes substring throw
		// StringIndexOutOfBoundsException.
		String parentDim = apId.substring(0,apId.lastIndexOf("."));
		String mapGroupName = parentDim.substring(0, parentDim.lastIndexOf("."))
															+ ".DIMENSIONMAPGROUP";
		String expr;
		if( getTargetObject() == null ) {
			//nothing to map without a target object
        }
		else {
		 // Throws ClassCastException if the target is not an Attribute.
		 Attribute targetObj = (Attribute)getTargetObject();
		 // Unless the target is a projection, Alter passes this expression's own id rather than
		 // the target's id.
		 String baseAttrId = getId();
		 if(targetObj instanceof AttributeProjection )
		 	baseAttrId = m_baseAttribute.getId();
		 expr = null;		
		 SourceColumn sc;
		 Vector sourceColumns = getSourceColumns(); 
			 // Source columns "COL1" and "COL2" give the expression "COL1,COL2". With no columns,
			 // expr stays null.
			 for(Iterator it = sourceColumns.iterator() ; it.hasNext(); ) {
			   sc = (SourceColumn)it.next();
		  	 if(expr == null)
                    expr = sc.getColumn();
	         else
                    expr += "," + sc.getColumn();
			}			
			connection.executeCommand("call set_attribute_expression(" + quoteValue(mapGroupName) 
				 + "," + quoteValue(baseAttrId) + "," 
				 + quoteValue(expr) + ","
				 + connection.CommitMode + ")" );				
			m_listResults = connection.getResults();
		        m_commandResults = m_listResults[0];
		        m_commandResultText = m_listResults[1];
		        
                      // The first result is a status code parsed as an integer, and a negative
                      // value means failure. A non-numeric status throws NumberFormatException.
                      if( Integer.valueOf(m_commandResults).intValue() < 0 ) {
		           throw new AWException( 
				 "AWXML-ERR-NUM-400010", new Object[]{getId(), m_commandResultText} );	
			      }		      
		    
		       ret = "Success";
        }
        return ret;
    }
  
    public String Create(AWConnection connection){
	  String ret = "Success";
      
      if( m_baseAttribute == null )
		  throw new AWException( "AWXML-ERR-NUM-400012", new Object[]{getId()} );
		//Map group name: the id without its last two parts plus .DIMENSIONMAPGROUP
		String apId = getId();
		String parentDim = apId.substring(0,apId.lastIndexOf("."));
		String mapGroupName = parentDim.substring(0, parentDim.lastIndexOf("."))
															+ ".DIMENSIONMAPGROUP";
		String expr;
		if( getTargetObject() == null ) {
			//nothing to map without a target object
        }
		else {
		 Attribute targetObj = (Attribute)getTargetObject();
		 // Create passes the target's id, where Alter and Delete pass this expression's own id.
		 String baseAttrId = getTargetObject().getId();
		 if(targetObj instanceof AttributeProjection )
		 	baseAttrId = m_baseAttribute.getId();
		 expr = null;		
		 SourceColumn sc;
		 Vector sourceColumns = getSourceColumns(); 
			 for(Iterator it = sourceColumns.iterator() ; it.hasNext(); ) {
			   sc = (SourceColumn)it.next();
		  	 if(expr == null)
	                    expr = sc.getColumn();
	         	 else
	                    expr += "," + sc.getColumn();
			}			
	       // Workspaces with metadata format 10.1 or lower receive the four-argument call. Newer
	       // ones also receive a language, taken from m_language or else the AW default.
	       if(AW.getCurAW().getMetaDataFormat() <= 10.1)
				connection.executeCommand("call set_attribute_expression("
					 + quoteValue(mapGroupName) + "," 
					+ quoteValue(baseAttrId) + "," 
					+ quoteValue(expr) + ","
					+ connection.CommitMode + ")");
           else {
               String language = m_language;
               if(language == null) {
                 language = AW.getCurAW().getDefaultLanguage();    
               }           
                                
                connection.executeCommand("call set_attribute_expression("
					 + quoteValue(mapGroupName) + "," 
					+ quoteValue(baseAttrId) + "," 
					+ quoteValue(expr) + ","
					+ connection.CommitMode + "," 
					 + quoteValue(language) + ")");

           }
            		   m_listResults = connection.getResults();
		           m_commandResults = m_listResults[0];
		           m_commandResultText = m_listResults[1];

		           
                  if( Integer.valueOf(m_commandResults).intValue() < 0 ) {
		           throw new AWException( 
				 "AWXML-ERR-NUM-400009", new Object[]{getId(), m_commandResultText} );	
			  }		      
	     
		  ret = "Success";
        }
        return ret;
    }

   public String Delete(AWConnection connection)
   {
	String ret = "Success";
        
	if( m_baseAttribute == null )
		throw new AWException( "AWXML-ERR-NUM-400012", new Object[]{getId()} );
	
		//Map group name: the id without its last two parts plus .DIMENSIONMAPGROUP
		String apId = getId();
		// Same map-group derivation as in Create and Alter, so the same id format is required.
		String parentDim = apId.substring(0,apId.lastIndexOf("."));
		String mapGroupName = parentDim.substring(0, parentDim.lastIndexOf("."))
						+ ".DIMENSIONMAPGROUP";
		String expr;
		if( getTargetObject() == null ) {
			//nothing to unmap without a target object
		}	
		else {
		 Attribute targetObj = (Attribute)getTargetObject();
		 // As in Alter, this expression's own id is used unless the target is a projection.
		 String baseAttrId = getId();
		 if(targetObj instanceof AttributeProjection )
		 	baseAttrId = m_baseAttribute.getId();

		 //clear the expression
		 expr = AWNULL;
			
			// AWNULL is passed unquoted so the workspace receives a null expression rather than a
			// string.
			connection.executeCommand("call set_attribute_expression(" +
				quoteValue(mapGroupName) 
				 + "," + quoteValue(baseAttrId) + "," 
				 + expr
				 + "," + connection.CommitMode + ")" );				
			m_listResults = connection.getResults();
        	        m_commandResults = m_listResults[0];
	                m_commandResultText = m_listResults[1];
	
	                  // A negative status code throws 400011 with the workspace's message text.
	                  if( Integer.valueOf(m_commandResults).intValue() < 0 ) {
	                     throw new AWException( 
					 	 "AWXML-ERR-NUM-400011", new Object[]{getId(), m_commandResultText} );	
			  }		      
	    
		       ret = "Success";
        }

	return ret;
   }

	/** gets the language for this expression
	 * @return the language, or the default language of the current AW if none is set
	 */
	public String getLanguage() {
		String rtnLang = null;
		// Resolves the language the same way Create does, without storing the default.
		if( m_language != null ) {
			rtnLang = m_language;
		} else {
			rtnLang = AW.getCurAW().getDefaultLanguage();
		}
		return rtnLang;
	}

	/** set the language for this expression; it can only be set once
	 * @param language the language for the expression
	 */
	public void setLanguage(String aLanguage) {
		// The language can be set only once, and a second call throws 900011 even when it passes
		// the same value.
		if( m_language == null )
			m_language = aLanguage;
		else
	        throw new AWException("AWXML-ERR-NUM-900011", new Object[]{aLanguage});
	}

}
