/*
 * Mirrors one measure folder (an organizational schema) as a tree of folder DOs and measure DOs.
 * readMetadata rebuilds both child lists from the metadata. The constructor calls readMetadata and
 * builds each child folder through itself, so a whole subtree loads recursively. create and update
 * use updateMetadata to make the folder's measures match its measure DOs. refreshMeasureFolderDOs
 * only adds DOs for folders that are missing.
 */
package oracle.olap.awm.dataobject.olapi;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olapi.metadata.deployment.AW;
import oracle.olapi.metadata.deployment.AWCubeOrganization;
import oracle.olapi.metadata.deployment.CubeOrganization;
import oracle.olapi.metadata.mdm.MdmCube;
import oracle.olapi.metadata.mdm.MdmDatabaseSchema;
import oracle.olapi.metadata.mdm.MdmMeasure;
import oracle.olapi.metadata.mdm.MdmOrganizationalSchema;

/**
 * Measure Folder Data Object
 */

public class UMeasureFolderDO extends UModelDO
{
  /**
   * Holds only measures whose cube is AW-organized with a null AW or an AW named like the
   * workspace. readMetadata rebuilds it and reset empties it.
   */
  private List<UMeasureDO>  m_measureDOs;
  private List<UMeasureFolderDO> m_measureFolderDOs;
  private UMeasureFolderDO m_parentDO;

  public UMeasureFolderDO( WorkspaceDO parent, UMeasureFolderDO parentFDO, MdmOrganizationalSchema schema )
  {
    super(parent, schema);
    m_parentDO = parentFDO;
    readMetadata();
  }

  public void init()
  {
    super.init();
    readMetadata();
  }
  /**
   * FIX ME:
   * Should we read from the object or do we read from the BO?
   */
  public void readMetadata()
  {
    // Both lists are replaced rather than cleared, so lists handed out earlier or shared through
    // clone keep their old contents.
    m_measureFolderDOs = new ArrayList<UMeasureFolderDO>();
    m_measureDOs = new ArrayList<UMeasureDO>();

    MdmOrganizationalSchema os = (MdmOrganizationalSchema)getMetadataObject();
    WorkspaceDO wdo = getWorkspaceDO();
    if (os != null)
    {
      List osList = os.getOrganizationalSchemas();
      Iterator iter = osList.iterator();
      while (iter.hasNext())
      {
        MdmOrganizationalSchema child = (MdmOrganizationalSchema)iter.next();
        UMeasureFolderDO fodo = new UMeasureFolderDO(wdo, this, child);
        fodo.setName(child.getName());
        m_measureFolderDOs.add(fodo);
      }
      List msList = os.getMeasures();
      iter = msList.iterator();
      while (iter.hasNext())
      {
        MdmMeasure child = (MdmMeasure)iter.next();
        MdmCube mc = child.getCube();
        CubeOrganization co = mc.getOrganization();
        // Measures whose cube organization is not AW-based are skipped. Each kept measure gets its
        // own new cube DO built from its cube.
        if(co instanceof AWCubeOrganization )
        {
          AW awco = ((AWCubeOrganization)co).getAW();
          if(awco==null || awco.getName().equals(wdo.getName()))
          {
            UCubeDO cdo = new UCubeDO(wdo, mc);
            UMeasureDO measuredo = new UMeasureDO(wdo, cdo, child);
            m_measureDOs.add(measuredo);
          }
        }
      }
    }
  }

  /**
   * Names are compared case-insensitively, so an existing DO named Sales blocks a new DO for
   * SALES. DOs whose folder has left the metadata are kept, and the live list is returned.
   */
  public List<UMeasureFolderDO> refreshMeasureFolderDOs()
  {
    MdmOrganizationalSchema os = (MdmOrganizationalSchema)getMetadataObject();
    WorkspaceDO wdo = getWorkspaceDO();
    //add folders present in the metadata but missing from this list
    if (os != null)
    {
        List osList = os.getOrganizationalSchemas();
        Iterator iter = osList.iterator();
        while (iter.hasNext())
        {
            MdmOrganizationalSchema child = (MdmOrganizationalSchema)iter.next();
            String name = child.getName();
            boolean contains=false;
            for (int i = 0; i < m_measureFolderDOs.size(); i++) {
               if (m_measureFolderDOs.get(i).getName().equalsIgnoreCase(name))
               {
                  contains=true;
                  break;
               }
            }
            if(!contains)
            {
                  UMeasureFolderDO fodo = new UMeasureFolderDO(wdo, this, child);
                  fodo.setName(child.getName());
                  m_measureFolderDOs.add(fodo);
            }
        }
    }

    return m_measureFolderDOs;
  }
  
  public MdmOrganizationalSchema getOrganizationalSchema()
  {
    return (MdmOrganizationalSchema)getMetadataObject();
  }
  
  public List<UMeasureFolderDO> getMeasureFolderDOs()
  {
    return m_measureFolderDOs;
  }

  public void addMeasureFolderDO(UMeasureFolderDO dimDO)
  {
    m_measureFolderDOs.add(dimDO);
  }

  public List<UMeasureDO> getMeasureDOs()
  {
    return m_measureDOs;
  }

  public void addMeasureDO(UMeasureDO ddo)
  {
    m_measureDOs.add(ddo);
  }

  public UMeasureFolderDO getParentFolderDO()
  {
    return m_parentDO;
  }
  /**
   *  Need to reset if schema deleted/destroyed
   */
  public void reset()
  {
    // Empties both child lists; init fills them again through readMetadata.
    m_measureFolderDOs = new ArrayList<UMeasureFolderDO>();
    m_measureDOs = new ArrayList<UMeasureDO>();
  }
  /**
   * name has to be unique within the schema
   */
  public boolean isDuplicate() 
  {
    return isDuplicate(getSchema().getOrganizationalSchemas());
  }
  
  public void create(Connection conn) throws Exception
  {
    assert getWorkspaceDO() != null;
    MdmDatabaseSchema ds = getWorkspaceDO().getSchema();
    MdmOrganizationalSchema orgs = null;
    // The schema is found or created by name in the workspace's database schema. For a nested
    // folder it is also added under the parent's schema, and it becomes this DO's metadata before
    // updateMetadata reads it back.
    MdmOrganizationalSchema workingOS = ds.findOrCreateOrganizationalSchema(getName());
    if (m_parentDO != null)
    {
       m_parentDO.getOrganizationalSchema().addOrganizationalSchema(workingOS);
    }
    
    setMetadataObject(workingOS);
    updateMetadata(this);
 
    super.create(conn);
  }

  public void delete(Connection conn) throws SQLException {
	  // The folder is removed from the database schema, and also from its parent unless the
	  // parent's schema is already deleted.
	  this.getWorkspaceDO().getSchema().removeOrganizationalSchema(getOrganizationalSchema());
	  if(m_parentDO!=null && !m_parentDO.getOrganizationalSchema().isDeleted())
		  m_parentDO.getOrganizationalSchema().removeOrganizationalSchema(getOrganizationalSchema());
	  super.delete(conn);
  }

  public void update(Connection conn, DataObject newDO) throws Exception
  {
    UMeasureFolderDO umfdoNew = (UMeasureFolderDO)newDO;
    updateMetadata(umfdoNew);
    super.update(conn, newDO);
  }
  /**
   * return a shallow copy of the object
   */
  public Object clone() throws CloneNotSupportedException {
    // Both lists are shared with the original, so adding a child through either object changes
    // both.
    UMeasureFolderDO retval = (UMeasureFolderDO)super.clone();
    retval.m_measureDOs =m_measureDOs;
    retval.m_measureFolderDOs = m_measureFolderDOs;
    return retval;
  }
  /**
   * sync the folder's measures with its measure DOs:
   * add measures of the DOs that are missing in the metadata and
   * remove this workspace's measures that have no DO
   */
  private void updateMetadata(UMeasureFolderDO dO)
  {
    MdmOrganizationalSchema os = dO.getOrganizationalSchema();
    //add the missing metadata
    List<MdmMeasure> mlist  = new ArrayList<MdmMeasure>();
    mlist = os.getMeasures();
    // Each DO's measure that the folder does not already contain, by list containment on the
    // metadata objects, is added.
    for (Iterator it=dO.getMeasureDOs().iterator();it.hasNext();)
    {
      UMeasureDO mdo = (UMeasureDO)it.next();
      if(!mlist.contains(mdo.getMeasure()))
      os.addMeasure(mdo.getMeasure());

    }
    //get any metadata thats missing DOs
    List<UMeasureDO> desiredMDOs = dO.getMeasureDOs();
    List<MdmMeasure> removeList  = new ArrayList<MdmMeasure>();
    for (Iterator it=mlist.iterator();it.hasNext();)
    {
      boolean contains = false;
      MdmMeasure mm = (MdmMeasure)it.next();
      // A metadata measure counts as wanted when its name, cube name and cube owner all match a DO
      // case-insensitively. With DOs for SALES.UNITS only, SALES.COST stays unmatched.
      for (UMeasureDO m : desiredMDOs)
      {
        String cubeOwner = m.getMeasure().getCube().getOwnerName();
        String cubeName= m.getMeasure().getCube().getName();
        String measureName = m.getName();
        if (mm.getName().equalsIgnoreCase(measureName)
            &&mm.getCube().getName().equalsIgnoreCase(cubeName)
            &&mm.getCube().getOwnerName().equalsIgnoreCase(cubeOwner))
        {
          contains = true;
          break;
        }
      }
      if(!contains)
      {
          CubeOrganization co = mm.getCube().getOrganization();
          // An unmatched measure is removed only when its cube is AW-organized with a non-null AW
          // named like the workspace. Measures of other workspaces, or with no AW, stay in the
          // folder.
          if(co instanceof AWCubeOrganization )
          {
              
              AW awco = ((AWCubeOrganization)co).getAW();
              if(awco!=null && awco.getName().equals(getWorkspaceDO().getName()))
            		  removeList.add(mm);
          }
        
      }
      
          
    }
    //remove metdata thats missing DOs
    if(removeList.size()>0)
    {
      for(Iterator it=removeList.iterator();it.hasNext();)
      {
        MdmMeasure mm = (MdmMeasure)it.next();
        os.removeMeasure(mm);
      }
    }
  }
}
