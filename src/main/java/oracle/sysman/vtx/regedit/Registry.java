/*
 * Exposes four property-file registries (client, client config, OMS config and server) through one
 * lazily built shared instance, and turns their contents into table data sources for a
 * tree-and-detail editor. The private constructor names each sub-registry with the naming context
 * plus its own name, then chains them. The static lookups reach that instance through getRegistry,
 * so the first of them to run triggers construction. Tree paths from getPrefix drive both getValue
 * and getUniqueKeys.
 */
package oracle.sysman.vtx.regedit;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Vector;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataSource.DataSource;
import oracle.sysman.emSDK.common.registry.ChainedRegistry;
import oracle.sysman.emSDK.common.registry.ClientConfigPropertiesRegistry;
import oracle.sysman.emSDK.common.registry.ClientPropertiesRegistry;
import oracle.sysman.emSDK.common.registry.EMOMSPropertiesRegistry;
import oracle.sysman.emSDK.common.registry.Entry;
import oracle.sysman.emSDK.common.registry.InvalidKeyException;
import oracle.sysman.emSDK.common.registry.PropertiesFileRegistry;
import oracle.sysman.emSDK.common.registry.RegistryException;
import oracle.sysman.emSDK.common.registry.RegistryImplementationOperations;
import oracle.sysman.emSDK.common.registry.ServerPropertiesRegistry;

public class Registry
{
	/**
	 * Prefix of each sub-registry's naming context and of every full key that getValue accepts,
	 * which is this prefix, then a registry name, then the key inside that registry.
	 */
	public static final String REGISTRY_NAMING_CONTEXT = "/Registry/";

	private static Registry      m_registry = null;
	private        ChainedRegistry m_chainedRegistry = null;
	/**
	 * Sub-registries in chain order: client, client config, OMS config, server. After a failed
	 * construction it holds only those built before the failure.
	 */
	private        RegistryImplementationOperations[] m_registries = null;

	/**
	 * Client properties registry whose subtree keys lose one leading slash. Its naming-context
	 * setter prints and swallows any exception, so the constructor can go on. The three classes
	 * below follow the same pattern over their own base registries.
	 */
	static class ClientRegistry extends ClientPropertiesRegistry
	{
		private final Registry outerRegistry;

		public ClientRegistry(Registry outerRegistry)
	    throws IOException
		{
		  super();
			this.outerRegistry = outerRegistry;
		}

		public Entry[] getSubtree(String key)
	    throws InvalidKeyException, RegistryException
		{
			return (stripLeadingSlash(super.getSubtree(key)));
		}

		public void
		setNamingContext(String name)
		{
			try
			{
				super.setRegistryNamingContext(name);
			}
			catch (Exception exc)
			{
				exc.printStackTrace();
			}
		}
	}

	static class ClientConfigRegistry extends ClientConfigPropertiesRegistry
	{
		private final Registry outerRegistry;

		public ClientConfigRegistry(Registry outerRegistry)
	    throws IOException
		{
      super();
			this.outerRegistry = outerRegistry;
		}

		public Entry[] getSubtree(String key)
	    throws InvalidKeyException, RegistryException
		{
			return (stripLeadingSlash(super.getSubtree(key)));
		}

		public void
		setNamingContext(String name)
		{
			try
			{
				super.setRegistryNamingContext(name);
			}
			catch (Exception exc)
			{
				exc.printStackTrace();
			}
		}
	}

	static class OMSConfigRegistry extends EMOMSPropertiesRegistry
	{
		private final Registry outerRegistry;

		public OMSConfigRegistry(Registry outerRegistry)
			throws IOException
		{
      // Built for the local host name, which is the empty string when the host cannot be resolved.
      super(getHostName());
			this.outerRegistry = outerRegistry;
		}

		public Entry[] getSubtree(String key)
	    throws InvalidKeyException, RegistryException
		{
			return (stripLeadingSlash(super.getSubtree(key)));
		}

		public void
		setNamingContext(String name)
		{
			try
			{
				super.setRegistryNamingContext(name);
			}
			catch (Exception exc)
			{
				exc.printStackTrace();
			}
		}
	}

	static class ServerRegistry extends ServerPropertiesRegistry
	{
		private final Registry outerRegistry;

		public ServerRegistry(Registry outerRegistry)
	    throws IOException
		{
      super();
			this.outerRegistry = outerRegistry;
		}

		public Entry[] getSubtree(String key)
	    throws InvalidKeyException, RegistryException
		{
			return (stripLeadingSlash(super.getSubtree(key)));
		}

		public void
		setNamingContext(String name)
		{
			try
			  {
				super.setRegistryNamingContext(name);
      }
			catch (Exception exc)
			  {
        exc.printStackTrace();
      }
		}
	}


	private
	Registry()
	{
		try
		  {
      // Slots fill left to right, each only after its constructor returns, and the catch below
      // relies on that order to count how many were built.
      m_registries = new RegistryImplementationOperations[4];
      ClientRegistry cr = new ClientRegistry(this);
      cr.setNamingContext(new StringBuffer(REGISTRY_NAMING_CONTEXT).append(cr.getRegistryName()).toString());
      m_registries[0] = cr;
      ClientConfigRegistry ccr = new ClientConfigRegistry(this);
      ccr.setNamingContext(new StringBuffer(REGISTRY_NAMING_CONTEXT).append(ccr.getRegistryName()).toString());
      m_registries[1] = ccr;
      OMSConfigRegistry ocr = new OMSConfigRegistry(this);
      ocr.setNamingContext(new StringBuffer(REGISTRY_NAMING_CONTEXT).append(ocr.getRegistryName()).toString());
      m_registries[2] = ocr;
      ServerRegistry sr = new ServerRegistry(this);
      sr.setNamingContext(new StringBuffer(REGISTRY_NAMING_CONTEXT).append(sr.getRegistryName()).toString());
      m_registries[3] = sr;
      m_chainedRegistry = new ChainedRegistry(m_registries);
    }
		catch (IOException exc)
		  {
      // If any constructor throws, the array and the chain keep only the sub-registries created
      // before it.
      exc.printStackTrace();
      // Counts the leading non-null slots. For example, if the OMS config constructor throws,
      // slots 0 and 1 are set and count is 2.
      int count = 0;
      while ((count < m_registries.length) && (m_registries[count] != null))
        {
          count++;
        }
      RegistryImplementationOperations[] created = new RegistryImplementationOperations[count];
      System.arraycopy(m_registries, 0, created, 0, count);
      m_registries = created;
      m_chainedRegistry = new ChainedRegistry(m_registries);
    }
	}

	private static
	Registry getRegistry()
	{

		//
		// Lazy load registry -- this defers initialization (and configuration file
		// reading) until the registry is actually used.
		//

		if (m_registry == null)
		  {
			m_registry = new Registry();
    }

		return (m_registry);
	}

	public static Entry[]
	getAllNonTreeKeys(String registryName)
	{
		RegistryImplementationOperations[] registries = getRegistry().getSubRegistries();
		int numRegistries = registries.length;
		int registryIndex = -1;
		for (int i = 0; i < numRegistries; i++)
		{
			if (registryName.equals(registries[i].getRegistryName()))
			{
				registryIndex = i;
				break;
			}
		}
		if (registryIndex == -1)
		{
			return(null);
		}

		PropertiesFileRegistry registry = (PropertiesFileRegistry)registries[registryIndex];
		Vector       specialEntries = new Vector();

		return null;
    }

	private static String
	getHostName()
	{
		String hostName = "";
    try
      {
		    InetAddress iNetAddress = InetAddress.getLocalHost();
        hostName = iNetAddress.getHostName();
      }
    catch (UnknownHostException uhe)
      {
      }
    return hostName;
	}


	/**
	 * Builds a key/value table for the entries one level below the node's path and writes both
	 * column widths, in characters, into cellWidths[0] and cellWidths[1], so the caller's array
	 * needs two slots.
	 */
	public static DataSource getKeyValueDataSource(TreeItem node, int[] cellWidths)
	{
		String[] columnHeaders = new String[] {"Key", "Value"};
		// Widths start at header length plus two (5 for Key, 7 for Value) and grow to the longest
		// key or non-null value. An 8-character key sets the key width to 8, with no padding.
		int keyColumnWidth = columnHeaders[0].length() + 2;
		int valueColumnWidth = columnHeaders[1].length() + 2;

		Entry[]  entries = getUniqueKeys(getPrefix(node));
		String[][] cellValues = new String[entries.length][2];
		for (int i = 0; i < entries.length; i++)
		{
			String[] cellValue = new String[2];

      Entry entry = entries[i];

			cellValue[0] = entry.key;
			if (cellValue[0].length() > keyColumnWidth)
			  {
				keyColumnWidth = cellValue[0].length();
      }

			cellValue[1] = entry.val;
			if ((cellValue[1] != null) && (cellValue[1].length() > valueColumnWidth))
			  {
				valueColumnWidth = cellValue[1].length();
      }

			cellValues[i] = cellValue;
    }

    cellWidths[0] = keyColumnWidth;
    cellWidths[1] = valueColumnWidth;
		return (new DataSource(columnHeaders, cellValues));
  }

	/**
	 * Prepends a slash and the label of each item while walking up through parents, stopping at
	 * the first null label. An item b under a under an unlabeled root gives /a/b. An unlabeled
	 * item gives the empty string.
	 */
	public static String
	getPrefix(TreeItem attributeItem)
	{
		String prefix = "";
		for (TreeItem item = attributeItem; item.getLabel() != null; item = (TreeItem) item.getParent())
		{
			String label = item.getLabel();
			prefix = "/" + label + prefix;
    }
		return (prefix);
  }

	private ChainedRegistry
	getProperties()
	{
		return (m_chainedRegistry);
  }

	private RegistryImplementationOperations[]
	getSubRegistries()
	{
		return (m_registries);
  }

	public static DataSource
	getRegistryDataSource(TreeItem node, int[] cellWidths)
	{
		String[] columnHeaders = new String[] {"Registry"};
		// Starts at 10, the header length plus two, and grows to the longest name.
		int columnWidth = columnHeaders[0].length() + 2;

		String[]   registryNames = getRegistryNames();
		String[][] cellValues = new String[registryNames.length][1];
		for (int i = 0; i < registryNames.length; i++)
		{
			String[] cellValue = new String[1];

			cellValue[0] = registryNames[i];
			if ((cellValue[0] != null) && (cellValue[0].length() > columnWidth))
			  {
				columnWidth = cellValue[0].length();
      }
			cellValues[i] = cellValue;
    }

    cellWidths[0] = columnWidth;

		return (new DataSource(columnHeaders, cellValues));
  }

	/**
	 * Collects the names in chain order, sorts them by wrapping each in an entry with an empty
	 * value, and copies the sorted keys back over the same array.
	 */
	public static String[]
	getRegistryNames()
	{
		RegistryImplementationOperations[] registries = getRegistry().getSubRegistries();
		int numRegistries = registries.length;
		String[] names = new String[numRegistries];
		for (int i = 0; i < numRegistries; i++)
		{
			names[i] = registries[i].getRegistryName();
    }

		Vector sl = new SortedEntryList(names);
		int numSortedX = sl.size();
		for (int i = 0; i < numSortedX; i++)
		{
			names[i] = ((Entry)sl.elementAt(i)).key;
    }

		return (names);
  }

	/**
	 * Fetches the subtree under prefix from the chain and returns it in sorted order. The sorted
	 * list cuts each key at its first slash, so a/b appears as a with a null value, marking a
	 * deeper node.
	 */
	public static Entry[]
	getUniqueKeys(String prefix)
	{
		ChainedRegistry prop = getRegistry().getProperties();
		Entry[] keys = null;
    try
      {
		    keys = prop.getSubtree(prefix);
      }
		catch (Exception exc)
    {
			exc.printStackTrace();
    }

		Vector sl = new SortedEntryList(keys);
		int numSortedX = sl.size();

		Entry[] uniqueKeys = new Entry[numSortedX];
		for (int i = 0; i < numSortedX; i++)
		{
			uniqueKeys[i] = (Entry)sl.elementAt(i);
    }

		return (uniqueKeys);
  }

	/**
	 * Strips the naming context, then the name of the first sub-registry in chain order that
	 * starts the rest. For /Registry/R/k and a registry named R, the lookup key is /k.
	 */
	public static String
	getValue(String key)
	{
    final String registryName = REGISTRY_NAMING_CONTEXT;
    if (!key.startsWith(registryName))
      {
        return (null);
      }

    String actualKey = key.substring(registryName.length());

		RegistryImplementationOperations[] registries = getRegistry().getSubRegistries();
		int numRegistries = registries.length;
		int registryIndex = -1;
		for (int i = 0; i < numRegistries; i++)
		{
			String name = registries[i].getRegistryName();
			// A prefix test, so when one registry name starts another, the earlier entry in the
			// array wins.
			if (actualKey.startsWith(name))
			{
				registryIndex = i;
        actualKey = actualKey.substring(name.length());
				break;
      }
    }

		if (registryIndex == -1)
		  {
			return (null);
    }

		String value = null;
    try
      {
		    // Any exception from the lookup is dropped and null is returned.
		    value = registries[registryIndex].get(actualKey);
      }
		catch (Exception exc)
      {
      }
		return (value);
  }

	/**
	 * Shows the value at the node's path in a one-column table. When the path does not start with
	 * the naming context, the cell is null and the width stays at 7.
	 */
	public static DataSource getValueDataSource(TreeItem node, int[] cellWidths)
	{
		String[] columnHeaders = new String[] {"Value"};
		int      columnWidth = columnHeaders[0].length() + 2;

		String   value = getValue(getPrefix(node));
		String[][] cellValues = new String[1][1];
		String[] cellValue = new String[1];

		cellValue[0] = value;
		if ((cellValue[0] != null) && (cellValue[0].length() > columnWidth))
		  {
			columnWidth = cellValue[0].length();
    }

		cellValues[0] = cellValue;

		cellWidths[0] = columnWidth;

		return (new DataSource(columnHeaders, cellValues));
  }

	/**
	 * Removes one leading slash from each key in place and returns the same array, so /a/b becomes
	 * a/b. A key still starting with a slash would be cut to the empty string by the sorted list.
	 */
	private static Entry[]
	stripLeadingSlash(Entry[] keys)
	{
		for (int i = 0; i < keys.length; i++)
		  {
			Entry key = keys[i];
			if (key.key.startsWith("/"))
			  {
				key.key = key.key.substring(1);
      }
    }
		return (keys);
  }

}
