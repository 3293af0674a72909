/*
 * Provides the wizard page where the user picks dimensions, cubes and measures to build.
 * validateFields copies the selection from the panel into dataObjects and returns an error text in
 * four cases: nothing is selected, a selected object is unmapped, a selected cube uses an empty
 * dimension that is not itself selected, or only some measures of a cube with certain MV options
 * are chosen. It returns null when the selection passes. onLeavePage reads the same dataObjects to
 * give the wizard its build candidates and process count, decides whether atomic refresh can be
 * offered, and resets the refresh method, load options and sort flags.
 */
package oracle.olap.awm.wizard.awbuild;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import oracle.jdbc.OracleResultSet;
import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UCubeMapDO;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.dataobject.olapi.UDimensionMapDO;
import oracle.olap.awm.dataobject.olapi.UDimensionPreSummarizationDO;
import oracle.olap.awm.dataobject.olapi.UMeasureDO;
import oracle.olap.awm.dataobject.olapi.UModelDO;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.awm.util.jdbc.SQLParam;
import oracle.olap.awm.util.jdbc.SQLWrapper;

public class UBuildPageSelect extends UBuildWizardPage
{
		/**
		 * With this constructor m_dObject stays null and m_cubesInAW stays an empty Vector.
		 */
		public UBuildPageSelect (WorkspaceDO wdo)
		{		
				m_panel = new UBuildPageSelectPanel (wdo);
				initialise (m_panel, IMAGE, ResourceUtils.getString("BUILD_WIZARD.PAGE.SELECT_OBJECTS.TITLE"));
		}
		
		public UBuildPageSelect (WorkspaceDO wsdo, UModelDO dObject, Vector cubesInAW, UBuildWizard wizard)
		{
			m_cubesInAW = cubesInAW;
			m_dObject = dObject;
			m_panel = new UBuildPageSelectPanel (wsdo, m_dObject, m_cubesInAW, wizard);
		
			String text = ResourceUtils.getString ("BUILD_WIZARD.PAGE.SELECT_OBJECTS.TITLE");
			initialise (m_panel, IMAGE, text);
		}
		
		protected void onEnterPage ()
		{
				getWizard().setHelpID("awmmod_cs_wiz_build_select_objects_page");
				AwmHelp.getInstance().getHelpID (this.getWizard());
				// 4 is the next button, 5 the finish button
				getBuildWizard().setButtonsText(4, ResourceUtils.getString("WIZARD_NEXT"));				
				getBuildWizard().setButtonsText(5, ResourceUtils.getString("WIZARD_FINISH"));				
		}
		
		protected void onLeavePage ()
		{
                Connection conn = null;
                SQLParam sqlParam = null;
				
				// dataObjects holds the list captured by the most recent validateFields call, or
				// the initial empty Vector.
				getBuildWizard().refreshBuildCandidates(dataObjects);
				getBuildWizard().setnumofParallelProc(UBuildWizardHelper.getnumofProcesses (dataObjects));
				List cubeDOs = new ArrayList();
				List dimDOs = new ArrayList();
				// Only cubes and dimensions with MV on are collected; measures and MV-off objects
				// count only toward dataObjects.size().
				for(Object obj : dataObjects)
				{
					if(obj instanceof UCubeDO)
					{
						UCubeDO cObj = (UCubeDO)obj;
						if(cObj.isMVOn())
						{
							cubeDOs.add(cObj);
						}
					}
					if(obj instanceof UDimensionDO)
					{
						UDimensionDO dObj = (UDimensionDO)obj;
						if(dObj.isMVOn())
						{
							dimDOs.add(dObj);
						}
					}
				}
				// Atomic refresh is offered in four cases: no MV-enabled cube or dimension is
				// selected; every selected object is an MV-enabled dimension; a single MV-enabled
				// cube is selected alone; or several MV-enabled cubes make up the whole selection
				// and the query finds none of them depending on a cube outside it.
				boolean enableAtomic = false;
				if( (cubeDOs.isEmpty () && dimDOs.isEmpty ()) )
					enableAtomic = true;
				if(dimDOs.size() == dataObjects.size())
					enableAtomic = true;
				if(cubeDOs.size() == dataObjects.size() && dataObjects.size() == 1)
					enableAtomic = true;
				if((cubeDOs.size() == dataObjects.size()) && dataObjects.size()>1){
					// For cubes A and B this builds "in ('A', 'B')", and the same clause is used
					// for both name and referenced_name in the query.
					String cubeNames = "in (";
					int count = 1;
					Iterator itr = cubeDOs.iterator();
					while(itr.hasNext()){
						UCubeDO cdo = (UCubeDO)itr.next();
						// quotes are doubled so the name stays inside the SQL literal
						String dimName = cdo.getName().replace("'", "''");
						if(count == cubeDOs.size())
							cubeNames += ("'"+dimName+"')");
						else
							cubeNames += ("'"+dimName+"', ");
						count++;
					}
					
					// The query returns each selected cube that references a cube outside the
					// selection; for example, if A references C, row A comes back and atomic
					// refresh stays off.
					String query = "select name from user_dependencies where type = 'CUBE' and referenced_type = 'CUBE' and name "+cubeNames+
					" and referenced_name not "+cubeNames;
					List dependeeList = new ArrayList();
					String dependees = "";
					conn = getBuildWizard().getWorkspaceDO().getConnection();
				
					try
					{
						sqlParam = SQLWrapper.execute (conn, query);
						OracleResultSet resultSet = sqlParam.getResultSet();
						while(resultSet.next())
							dependeeList.add(resultSet.getString("NAME").toUpperCase());
					}
					catch(java.sql.SQLException e2)
					{
						Logger.logError("Exception in UBuildPageSelect.onLeavePage", e2);
						MiscUtils.showError(e2);
					}
					finally
					{
						// The result set is closed whether the query succeeded or failed.
						if (sqlParam != null)
						{
							sqlParam.closeResultSet();
						}
					}
					if(dependeeList.isEmpty())
						enableAtomic = true;
				}
				getBuildWizard().setEnableAtomicRefreshOption(enableAtomic);
				// When atomic refresh is not allowed, any earlier atomic choice is cleared; the
				// refresh method, load options and sort flags are reset in every case, so later
				// pages start from this selection.
				if(!enableAtomic)
					getBuildWizard().getBuildProperties().setAtomicRefresh(false);
				getBuildWizard().getBuildProperties().setRefreshMethod(null);
					
				getBuildWizard().clearLoadOptions();
				getBuildWizard().clearSortOnFlags();
		}

		protected String validateFields ()
		{
			// Re-reads the selection on every validation; onLeavePage later uses this same Vector.
			dataObjects = m_panel.getObjectsSelectedToBeBuilt ();
			List cubeList = new ArrayList();
			List mappedDims = new ArrayList();
			String errorMsg = null;
			if (dataObjects.size () == 0)
				return ResourceUtils.getString ("BUILD_WIZARD.PAGE.SELECT_OBJECTS.ERROR.NO_OBJECT_SELECTED");

            UDimensionMapDO mdo = null;

			// A dimension counts as unmapped only when isMappedForBuild is false and its unmapped
			// set is non-empty. A cube is checked only when MV is on, and only the cube itself
			// being in the set counts. A measure on an MV cube fails if either its cube or the
			// measure is unmapped. All failing names are joined, for example "SALES, TIME".
			boolean mappedObject = true;
			String objectNames = "";

			Iterator itr = dataObjects.iterator ();
			while (itr.hasNext ())
			{
				UModelDO mObj = (UModelDO) itr.next ();
				if(mObj instanceof UDimensionDO)
				{
					UDimensionDO dObj = (UDimensionDO)mObj;
					mappedDims.add(dObj);
					mdo = new UDimensionMapDO(dObj);
					if(!mdo.isMappedForBuild())
					{
						Set unmapped = mdo.getUnmapped();
						if(!unmapped.isEmpty())
						{
							mappedObject = false;
							if(objectNames != "")
								objectNames += ", "+dObj.getName();
							else
								objectNames = dObj.getName();
						}
					}
				}
				else if(mObj instanceof UCubeDO)
				{
					UCubeDO cubeDO = (UCubeDO)mObj;
					cubeList.add(cubeDO);
					if(cubeDO.isMVOn())
					{
						UCubeMapDO cMapDO = new UCubeMapDO(cubeDO);
						Set unmapped = cMapDO.getUnmapped();
						if (!unmapped.isEmpty() && unmapped.contains(cubeDO.getCube()))
						{
							mappedObject = false;
							if(objectNames != "")
								objectNames += ", "+cubeDO.getName();
							else
								objectNames = cubeDO.getName();
						}
					}
				}
				else if(mObj instanceof UMeasureDO)
				{
					UMeasureDO measureDO = (UMeasureDO)mObj;
					UCubeDO cubeDO = measureDO.getCubeDO();
					// A measure adds its owning cube to cubeList, so the same cube can appear more
					// than once; rebuildList skips repeated dimensions.
					cubeList.add(cubeDO);
					if (cubeDO.isMVOn())
					{
						UCubeMapDO cMapDO = new UCubeMapDO(cubeDO);
						Set unmapped = cMapDO.getUnmapped();
						if (unmapped.contains(cubeDO.getCube())||unmapped.contains(measureDO.getMeasure()))
						{
							mappedObject = false;
							if(objectNames != "")
								objectNames += ", "+measureDO.getName();
							else
								objectNames = measureDO.getName();
						}
					}
				}
			}
			if (!mappedObject)
			{
				return MessageFormat.format (ResourceUtils.getString("MODELER.CUBE.SCRIPT.STEP.VALIDATION.MAPPINGERROR"), objectNames);
			}

			// Each dimension of a listed cube that is not selected itself and reports isEmpty true
			// needs a rebuild; the names are listed one per line in the error.
			itr = cubeList.iterator ();
			List rebuildList = new ArrayList(); 
			while (itr.hasNext ())
			{
				List tempDims = new ArrayList();
				UCubeDO cObj = (UCubeDO) itr.next ();
				List dims = cObj.getDimensionDOs();
				Iterator itr2 = dims.iterator();
				while(itr2.hasNext())
				{
					UDimensionPreSummarizationDO dObj = (UDimensionPreSummarizationDO)itr2.next();
					try {
						if(!mappedDims.contains(dObj) && dObj.isEmpty() && !rebuildList.contains(dObj))
						{
							rebuildList.add(dObj);
						}
					} catch (SQLException e) {
						Logger.logError("UBuildPageSelect.validateFields()", e);
						MiscUtils.showError(e);
					}
				}
			}
			if(!rebuildList.isEmpty())
			{
				StringBuffer dimBuffer = new StringBuffer();
				itr = rebuildList.iterator();
				while(itr.hasNext()) {
					UDimensionDO dObj = (UDimensionDO)itr.next();
					dimBuffer.append(dObj.getName());
					dimBuffer.append("\n");
				}
				return  MessageFormat.format (ResourceUtils.getString("BUILD_WIZARD.PAGE.SELECT_OBJECTS.DIM_REBUILD_REQUIRED_ERROR"), dimBuffer.toString());
			}
			
			//measure selection Error
			Map dObjectMeasureMap = new HashMap ();
			List mappedCubes = new ArrayList ();
			List cubeFastRefresh = new ArrayList();
			List cubeRewrites = new ArrayList();

			// Groups the selected measures by cube ID, but only for cubes whose MV object reports
			// that it is not cube-script compatible.
			Iterator dObjItr = dataObjects.iterator ();
			while (dObjItr.hasNext ())
			{
				UModelDO dataObj = (UModelDO) dObjItr.next ();
				if( dataObj instanceof UMeasureDO)
				{
					List selectedMeasures = null;
					UMeasureDO mdo1 = (UMeasureDO) dataObj;
					UCubeDO cube = ((UMeasureDO) dataObj).getCubeDO ();
					if(!cube.getUCubeMVDO().isCubeScriptCompatible())
					{
						if (!mappedCubes.contains (cube))
							mappedCubes.add (cube);
						if (dObjectMeasureMap.containsKey (cube.getID ()))
							selectedMeasures = (List) dObjectMeasureMap.get (cube.getID ());
						else
							selectedMeasures = new ArrayList ();

						selectedMeasures.add (mdo1);
						dObjectMeasureMap.put (cube.getID (), selectedMeasures);
					}
				}
			}

			Iterator cubeIter = mappedCubes.iterator ();
			List selectedMeasures = new ArrayList ();

			while (cubeIter.hasNext ())
			{
				selectedMeasures = new ArrayList ();
				UCubeDO cubDO = (UCubeDO) cubeIter.next ();
				selectedMeasures = (List) dObjectMeasureMap.get (cubDO.getID ());
				// Compares the number of selected measures with the cube's total; for example,
				// choosing 2 of 3 measures on a FAST_REFRESH cube adds its name to
				// cubeFastRefresh, while choosing all 3 passes.
				int count = selectedMeasures.size();
				if(cubDO.getMeasureDOs().size() != count)
				{
					String npValue = cubDO.getUCubeMVDO().getMVOption();
					if(npValue.equalsIgnoreCase("FAST_REFRESH") ||
							npValue.equalsIgnoreCase("FAST_REFRESH_READY"))
					{
						if(!cubeFastRefresh.contains(cubDO.getName()))
							cubeFastRefresh.add(cubDO.getName());
					}
					if(npValue.equalsIgnoreCase("REWRITE") ||
							npValue.equalsIgnoreCase("REWRITE_READY"))
					{
						if(!cubeRewrites.contains(cubDO.getName()))
							cubeRewrites.add(cubDO.getName());
					}
				}
			}

			// errorMsg is still null here, and null means the selection passes.
			if ((cubeFastRefresh.isEmpty ()) && (cubeRewrites.isEmpty()))
				return errorMsg;
			else
			{
				errorMsg = "";
				if (!cubeFastRefresh.isEmpty())
				{
					if(cubeFastRefresh.size()==1)
						errorMsg = MessageFormat.format (ResourceUtils.getString ("BUILD_WIZARD.PAGE.SELECT_OBJECTS.MEASURE_SELECTION_ERROR3"), cubeFastRefresh.get(0))+"\n";
					else {
						StringBuffer sBuf =  new StringBuffer();
						Iterator it = cubeFastRefresh.iterator();
						while (it.hasNext()) {
							sBuf.append((String)it.next());
							sBuf.append(", ");
						}
						String result = sBuf.toString();
						// Drops the trailing separator, so "A, B, " becomes "A, B".
						result = result.substring(0, result.length()-2);
						errorMsg = MessageFormat.format (ResourceUtils.getString ("BUILD_WIZARD.PAGE.SELECT_OBJECTS.MEASURE_SELECTION_ERROR"), result)+"\n";
					}
				}
				if (!cubeRewrites.isEmpty())
				{
					// The rewrite message is added after the fast-refresh message, which ends in a
					// newline.
					if(cubeRewrites.size()==1)
						errorMsg = errorMsg+MessageFormat.format (ResourceUtils.getString ("BUILD_WIZARD.PAGE.SELECT_OBJECTS.MEASURE_SELECTION_ERROR4"), cubeRewrites.get(0));					
					else{
						StringBuffer sBuf =  new StringBuffer();
						Iterator it = cubeRewrites.iterator();
						while (it.hasNext()) {
							sBuf.append((String)it.next());
							sBuf.append(", ");
						}
						String result = sBuf.toString();
						result = result.substring(0, result.length()-2);
						errorMsg = errorMsg+MessageFormat.format (ResourceUtils.getString ("BUILD_WIZARD.PAGE.SELECT_OBJECTS.MEASURE_SELECTION_ERROR2"), result);
					}
				}
			}
	
			return errorMsg;
		}
		
		private UBuildPageSelectPanel m_panel = null;
		/**
		 * Starts empty and is replaced by the panel's selection in validateFields.
		 */
		private Vector dataObjects = new Vector ();	
		private UModelDO m_dObject = null;	
	
		private static final String IMAGE = "onepixel.gif";
		Vector m_cubesInAW = new Vector();
}
