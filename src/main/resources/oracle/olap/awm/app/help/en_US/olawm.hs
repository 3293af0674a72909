<?xml version="1.0" encoding="ISO-8859-1"?>
<helpset version="1.0">
  <title>Workspace Manager Help</title>
  <maps>
    <homeid>olawm_contents</homeid>
    <mapref location="olawm_map.xml"/>
  </maps>
  <view>
    <label>Contents</label>
    <title>Workspace Manager Help</title>
    <type>oracle.help.navigator.tocNavigator.TOCNavigator</type>
    <data engine="oracle.help.engine.XMLTOCEngine">olawm_toc.xml</data>
  </view>
</helpset>
