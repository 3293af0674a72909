package oracle.AWXML;

import java.util.Vector;

/**
 * Folder for Measure objects.
 * 
 *
 */
public class MeasureFolder extends BaseObject
{
  /** Measures.*/
  private Vector m_measures = new Vector(0);  // Measure objects
  
  /** Measure Folders.*/
  private Vector m_subFolders = new Vector(0);  // MeasureFolder objects
  
  /**
   * Creates a folder with no owner, so getId yields NAME.MEASUREFOLDER.
   */
  public MeasureFolder()
  {
    super();
  }
  
  public MeasureFolder(BaseObject owner)
  {
    super(owner);
    // A subfolder's owner must itself be a MeasureFolder; any other owner type is rejected, though
    // super(owner) has already run.
    if (!(owner instanceof MeasureFolder))
    {
      throw new AWException ("AWXML-ERR-NUM-800002");
    }  
  }
  
  /**
   * Gets fully qualified identifier.
   * OwnerName.MeasureFolderName.MEASUREFOLDER
   * @return String  fully qualified name
   */
  public String getId()
  {
    // An explicitly set id wins over the built name and is only upper-cased.
    if (m_id != null)
    {
      return m_id.toUpperCase();
    }
    String sOwner = null;
    if(m_owner != null)
    {
      sOwner = m_owner.getName();
    }  
    // The type suffix is the simple class name upper-cased. Owner "Sales" and name "Q1" give
    // SALES.Q1.MEASUREFOLDER; with no owner, Q1.MEASUREFOLDER.
    String sType = this.getClass().getName();
    sType = (sType.substring(sType.lastIndexOf('.') +1) ).toUpperCase();

    return (sOwner == null ?
    	      m_name.toUpperCase()+ "." + sType.toUpperCase() :
    			    sOwner.toUpperCase()
                              + "."+ m_name.toUpperCase()
                              + "."+ sType.toUpperCase());
  }
  
  /**
   * Creates a SubFolder
   * @return MeasureFolder  SubFolder
   */
  public MeasureFolder createMeasureFolder()
  {
    // Passing this satisfies the owner check, and the new folder is already attached when
    // returned.
    MeasureFolder oNewFolder = new MeasureFolder(this);
    this.m_subFolders.add(oNewFolder);
    return oNewFolder;    
  }
  
  /**
   * Adds a MeasureFolder to the MeasureFolder
   * @param oFolder  MeasureFolder
   */
  public void addMeasureFolder(MeasureFolder oFolder)
  {
    // Unlike addMeasure, no duplicate check is made, so the same folder can appear twice.
    this.m_subFolders.add(oFolder);    
  }
  
  /**
   * Removes a MeasureFolder from the MeasureFolder
   * @param oFolder  MeasureFolder
   */
  public void removeMeasureFolder(MeasureFolder oFolder)
  {
    this.m_subFolders.remove(oFolder);    
  } 

  /**
   * Returns the SubFolders
   * @return Vector  SubFolders
   */
  public Vector getMeasureFolders()
  {
    // Returns the live list, so callers' changes alter this folder's contents.
    return m_subFolders;    
  } 

  /**
   * Adds a Measure to the MeasureFolder
   * @param oMeasure  Measure
   */
  public void addMeasure(Measure oMeasure)
  {
    // A measure is listed at most once; re-adding it is ignored.
    if(m_measures.indexOf(oMeasure) < 0) // check for duplicate
    {
      this.m_measures.add(oMeasure);    
    }
  }
  
  /**
   * Removes a Measure from the MeasureFolder
   * @param oMeasure  Measure
   */
  public void removeMeasure(Measure oMeasure)
  {
    this.m_measures.remove(oMeasure);    
  }

  /**
   * Returns the Measures
   * @return Vector  Measures
   */
  public Vector getMeasures()
  {
    return m_measures;    
  }

  
  /**
   * Returns the MeasureFolder as XML.
   * @return String  XML representation.
   */   
  public String WriteToXML()
  {
    String sXML = null;
    String sContainresXML = null;
	sXML = TAB() + WriteElementStart("MeasureFolder");
    
	// attributes
	sXML = sXML + this.WriteAttributesToXML();

	// contents    
    s_Indent++;
	// Indent is raised here and again inside WriteContentsToXML, so children sit two levels deeper
	// than this element.
	sContainresXML = this.WriteContentsToXML();
    s_Indent--;
    
    // With no attributes-free contents the element is self-closed; otherwise it gets a separate
    // end tag.
    if (sContainresXML == null)
    {
      sXML = sXML + s_EndElementTag + s_NEWLINE;
    }
    else
    {
      sXML = sXML + s_EndTag + s_NEWLINE;
      sXML = sXML + sContainresXML;
      sXML = sXML + TAB() + WriteElementEndTag("MeasureFolder") + s_NEWLINE;
    }
    return sXML;
  }

  /**
   * Returns attributes for the MeasureFolder as XML.
   * @return String  XML representation.
   */
  public String WriteAttributesToXML() 
  {
	  // attributes
	  return super.WriteAttributesToXML();
  }

  /**
   * Returns the objects contained within the MeasureFolder as XML.
   * @return String  XML representation.
   */
  public String WriteContentsToXML()
  {
    s_Indent++;
    // Measures are written only as ID references, but subfolders are written out in full and nest
    // recursively.
    String sXML = super.WriteContentsToXML();    
    
    // MEASUREs
	for (Measure m : (Vector<Measure>)m_measures)
    {
      if (sXML == null)
      {
    	sXML = WriteAsIDRef("Measure",m);
      }
      else
      {
  		sXML = sXML + WriteAsIDRef("Measure",m);
      }
    }
    // MEASURE FOLDERS
	for (MeasureFolder mf : (Vector<MeasureFolder>)m_subFolders)
    {
      if (sXML == null)
      {
    	sXML = mf.WriteToXML();
      }
      else
      {
    	  sXML = sXML + mf.WriteToXML();
      }
    }

    
    s_Indent--;
    return sXML;
  }

  /**
   * Creates database objects.
   * @param oConnection  An open connection to the analytic workspace.
   * @return String Returns "success"
   */
  public String Create(AWConnection oConnection)
  {
	String sReturn = "success";
    String sMeasures = "NA";
    
    // fill the long argument with the measure ids
    if(m_measures.size() !=  0)
    {
	    // Resets the long argument before the measure ids are appended to it one by one.
	    oConnection.executeCommand("call SET_LONG_ARG(NA,1)");
	    m_listResults = oConnection.getResults();
	    m_commandResults = m_listResults[0];
	    m_commandResultText = m_listResults[1];
	    // The first result must parse as an integer, and a negative value means the command
	    // failed.
	    if (new Integer(m_commandResults).intValue() < 0)
	    {
	    	// failed
	    	throw new AWException("AWXML-ERR-NUM-800000",
                new Object[]{this.getId(),m_commandResultText});
	    }  
	    // With measures present, the command gets a reference to the long argument rather than an
	    // inline list; with none it gets NA.
	    sMeasures = this.quoteValue("AW$XML_ARG:1");
	    // process each Entry
	    for (Measure m : (Vector<Measure>)m_measures)
	    {
		    oConnection.executeCommand("call SET_LONG_ARG(" +
                            this.quoteValue(m.getId()) + ",1)");
		    m_listResults = oConnection.getResults();
		    m_commandResults = m_listResults[0];
		    m_commandResultText = m_listResults[1];
		    if (new Integer(m_commandResults).intValue() < 0)
		    {
		    	// failed
		    	throw new AWException("AWXML-ERR-NUM-800000",
	                new Object[]{this.getId(),m_commandResultText});
		    }  
	    }// for
    }// if
    
    oConnection.executeCommand(
            "call create_measurefolder(" +
            this.quoteValue(this.getId()) + "," +
            this.quoteValue(m_shortName) + "," +
            this.quoteValue(m_longName) + "," +
            this.quoteValue(m_pluralName) + "," +
            sMeasures + "," +
            AWConnection.CommitMode + ")");
	m_listResults = oConnection.getResults();
    m_commandResults = m_listResults[0];
    m_commandResultText = m_listResults[1];
    if (new Integer(m_commandResults).intValue() < 0)
    {
    	// failed
    	throw new AWException("AWXML-ERR-NUM-800000",
                new Object[]{this.getId(),m_commandResultText});
    }  
    
    // process dependents
    for (MeasureFolder mf : (Vector<MeasureFolder>)m_subFolders)
    {
      // Subfolders are created only after this folder's create succeeds; an exception from any one
      // stops the rest.
      mf.Create(oConnection);
    }
	
    return sReturn;
  }
  
  /**
   * Deletes database objects.
   * @param oConnection  An open connection to the analytic workspace.
   * @return String Returns "success"
   */
  public String Delete(AWConnection oConnection)
  {
	String sReturn = "success";
    oConnection.executeCommand(
            "call delete_measurefolder(" +
            this.quoteValue(this.getId()) + "," +
            AWConnection.CommitMode + ")");
	m_listResults = oConnection.getResults();
    m_commandResults = m_listResults[0];
    m_commandResultText = m_listResults[1];
    if (new Integer(m_commandResults).intValue() < 0)
    {
    	// failed
    	throw new AWException("AWXML-ERR-NUM-800001",
                new Object[]{this.getId(),m_commandResultText});
    }  
    	
    return sReturn;
  }
  
  /**
   * Reads metadata from database.
   * @param oConnection  An open connection to the analytic workspace.
   */
  public void readAWMetaData(AWConnection oConnection)
  {
	  // Marked as read before the commands run, so it stays set even if reading throws.
	  this.m_dataRead = true;
	  String sCmd = " limit " + AW.getCurAW().getName() + "!" +
	  	AW.s_allMeasureFoldersObj + " TO " + this.quoteValue(this.getId());
	  oConnection.executeCommand(sCmd);
	  
	  // The first limit narrows the folder list to this folder, so this limit yields only measures
	  // in it.
	  sCmd = " limit " + AW.getCurAW().getName() + "!" +  
      	AW.s_measureListObject + " TO " + 
      	AW.getCurAW().getName()+ "!" + AW.s_measInFolderObj;     
	  oConnection.executeCommand(sCmd);
	  String sResult = null;
	  String sMeas = null;
	  Measure oMeas = null;
	  Cube oCube = null;
	  Vector vResults = oConnection.getDimensionValues(
			  	                      AW.s_measureListObject);
	  for(int i=0;i< vResults.size();i++)
	  {
		 sResult = (String) vResults.elementAt(i);
		 // Part 1 of each value names the cube; its logical name part names the measure, looked up
		 // first as a stored then as a derived measure.
		 oCube = AW.s_curAW.findCube(this.getNamePart(1,sResult));
		 sMeas = this.getLogicalNamePart(sResult);
		 oMeas = oCube.findMeasure(sMeas);
		 if (oMeas == null) // fall back to derived measures
		 {
			 oMeas = oCube.findDerivedMeasure(sMeas);
		 }// if 
		 // addMeasure skips duplicates, so re-reading does not list a measure twice.
		 this.addMeasure(oMeas);
	  }// for
  }// method read...
  
}// class
