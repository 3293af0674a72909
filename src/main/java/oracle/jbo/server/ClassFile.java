package oracle.jbo.server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.HashMap;

/**
 * Builds a class file in memory: a no-argument constructor that calls the superclass one, plus an
 * optional accessor and setter that dispatch on an int to superclass methods.
 */
class ClassFile extends ClassElement
{
  private ConstantPool       cp = new ConstantPool();
  private HashMap            UTF8map = new HashMap();
  private HashMap            ClassMap = new HashMap();
  private int                nameIndex;
  private int                superIndex;
  private int                interfaceIndex;
  
  int[] mindexes;
  MethodData constr; 
  MethodData accessor; 
  MethodData setter;
  private int            nbFuncs;

  /**
   * UTF8 entries are shared, so a string already in the pool returns its existing index.
   */
  private int getUTF8Index(String s)
  {
    Integer i = (Integer)UTF8map.get(s);
    if (i == null)
    {
      i = new Integer(cp.addCpElem(new ConstantUTF8(s)));
      UTF8map.put(s, i);
    }
    return i.intValue();
  }
  /**
   * Class entries are shared the same way, keyed by the internal name with slashes.
   */
  private int getClassIndex(String s)
  {
    Integer i = (Integer)ClassMap.get(s);
    if (i == null)
    {
      // 7 = CONSTANT_Class
      i = new Integer(cp.addCpElem(new Constant1((byte) 7, getUTF8Index(s))));
      ClassMap.put(s, i);
    }
    return i.intValue();
  }
  private int getClassIndex(Class c)
  {
    return getClassIndex(c.getName().replace('.', '/'));
  }
  /**
   * Class.getName already yields a descriptor for arrays, so only non-array types get wrapped;
   * java.lang.String becomes "Ljava/lang/String;".
   */
  private String getInternalName(Class c)
  {
    String r = c.getName();
    if (r.charAt(0) != '[')
	r = "L"+r+";";
    return r.replace('.', '/');
  }
  /**
   * Not cached: every call adds a new NameAndType and Methodref entry, while the name, type and
   * class entries are reused.
   */
  private int getMethodIndex(String cl, String name, String type)
  {
    // 10 = CONSTANT_Methodref, 12 = CONSTANT_NameAndType
    return cp.addCpElem(new Constant2((byte) 10, getClassIndex(cl),
                                    cp.addCpElem(new Constant2((byte) 12, getUTF8Index(name), 
                                                                       getUTF8Index(type)))));
  }
  ClassFile(String classname, String superclassname,
               String accessName, String[] accessNames, int[] accessIDs, Class[] accessReturnTypes,
               String accessDefault, String setName,String[] setNames, int[] setIDs, Class[] setParamTypes,
               String setDefault)
  {
    // Code.getBytes writes 1 as its attribute name index, so "Code" must be the first entry added
    // to the pool.
    getUTF8Index("Code");
    nameIndex    = getClassIndex(classname);
    superIndex   = getClassIndex(superclassname);
    
    boolean hasAccessor = ( accessName != null && accessNames.length!=0);
    boolean hasSetter = ( setName != null && setNames.length !=0);
    nbFuncs = 1;
    int ctorNameIndex = cp.addCpElem(new ConstantUTF8("<init>"));
    int ctorTypeIndex = cp.addCpElem(new ConstantUTF8("()V"));
    int sctorNameTypeIndex = getMethodIndex(superclassname, "<init>", "()V");

    // init
    //    aload_0
    //    invokespecial #index // Method super.<init>:()V
    //    return

    byte[] ctorCode = new byte[5];
    ctorCode[0] = 42;          // aload_0
    ctorCode[1] = (byte) 183;  // invokespecial
    // The pool index is written big-endian as two bytes.
    ctorCode[2] = (byte)(sctorNameTypeIndex  >> 8);
    ctorCode[3] = (byte)sctorNameTypeIndex;
    ctorCode[4] = (byte) 177;  // return
    // One stack slot and one local, both for this.
    constr = new MethodData(ctorNameIndex, ctorTypeIndex, new Code(1, 1, ctorCode));
    
    if (hasAccessor)
    {
      nbFuncs++;
      int accessNameIndex = getUTF8Index(accessName);
			int accessTypeIndex = getUTF8Index("(ILoracle/jbo/server/AttributeDefImpl;)Ljava/lang/Object;");
			int[] accessMethodIndexes = new int[accessNames.length];
      int accessDefaultIndex = -1;
      for (int i = 0; i < accessReturnTypes.length; i++)
			{
				accessMethodIndexes[i] = getMethodIndex(superclassname, accessNames[i], "()"+getInternalName(accessReturnTypes[i]));
			}
			if (accessDefault != null)
			{
				accessDefaultIndex = getMethodIndex(superclassname, accessDefault, "(I)Ljava/lang/Object;");
			}
      // accessIDs must be non-empty, strictly ascending and parallel to accessNames and
      // accessReturnTypes. The table spans the first to the last ID, and gaps go to the default
      // case.
      int startCase = accessIDs[0];
			int endCase = accessIDs[accessIDs.length-1];
			int len = endCase-startCase+1;
			// Offsets count from the tableswitch opcode at pc 1: the opcode, two pad bytes to
			// reach pc 4, then default, low and high, then one int per case. Each case segment is
			// 5 bytes. For IDs {0,1,3}: len 4, first segment at 31, default at 46, table 31, 36,
			// 46, 41.
			int curoff = 1+2+4+4+4+len*4;
			int defaultOff = 1+2+4+4+4+len*4+accessIDs.length*5;
			
			// code looks something like:
      //	iload_1
      //	tableswitch defaultcase, low, high, table
      //   with two zero bytes of padding after the opcode
      //   each case segment looks something like: aload_0
      //					   invokevirtual #index
      //					   areturn
      //	default case generates:
      //	                                      aload_0
      //					   iload_1
      //					   invokevirtual  #index
      //					   areturn
      //	or, without a default method, aconst_null / areturn
			ByteArrayOutputStream tempbuf = new ByteArrayOutputStream(); // store case statements as trapped
      DataOutputStream tempDOS = new DataOutputStream(tempbuf);
      try
			{
				int curPos = 0;
				tempDOS.writeByte(27);  // iload_1
				tempDOS.writeByte(170); // tableswitch
				tempDOS.writeShort(0);
				tempDOS.writeInt(defaultOff); // default label offset
				tempDOS.writeInt(startCase);// low int
				tempDOS.writeInt(endCase);// high int
				
				// Visits every value from low to high, and curPos advances only on a match, which
				// is why the IDs must be ascending.
				for (int i = startCase; i <= endCase; i++)
				{
					if ( i == accessIDs[curPos] )
					{
						tempDOS.writeInt(curoff); // case label offset
						curoff += 5;
						curPos++;
					}
					else
					{
						tempDOS.writeInt(defaultOff);  // default label offset
					}
				}
				
				for (int i = 0; i < accessIDs.length; i++)
				{
					tempDOS.writeByte(42);  // aload_0
					tempDOS.writeByte(182); // invokevirtual
					tempDOS.writeShort(accessMethodIndexes[i]);
					tempDOS.writeByte(176); // areturn
				}
				
				if (accessDefault != null)
				{
					tempDOS.writeByte(42);// aload_0: get this
					tempDOS.writeByte(27);// iload_1: get the switch parm
					tempDOS.writeByte(182); // invokevirtual
					tempDOS.writeShort(accessDefaultIndex);
					tempDOS.writeByte(176); // areturn
				}
				else
				{
					tempDOS.writeByte(1);   // aconst_null
					tempDOS.writeByte(176); // areturn
				}
				
				tempDOS.flush();
      }
      catch (Exception e)
			{
      }
			byte[] accessCode = tempbuf.toByteArray();
      // Three locals: this, the int and the AttributeDefImpl from the method descriptor.
      accessor = new MethodData(accessNameIndex, accessTypeIndex, new Code(3, 3, accessCode));
    }
    
    if (hasSetter)
    {
      nbFuncs++;
      int setNameIndex = getUTF8Index(setName);
			int setTypeIndex = getUTF8Index("(ILjava/lang/Object;Loracle/jbo/server/AttributeDefImpl;)V");
			int[] setMethodIndexes = new int[setNames.length];
			int[] setClassTypeIndexes = new int[setParamTypes.length];
      int setDefaultIndex = -1;
      for (int i = 0; i < setParamTypes.length; i++)
			{
				// parameters other than Object need a class constant for the checkcast
				if (setParamTypes[i] != Object.class)
					setClassTypeIndexes[i]= getClassIndex(setParamTypes[i]);
				else
					setClassTypeIndexes[i]= -1;
				
				setMethodIndexes[i] = getMethodIndex(superclassname, setNames[i],"("+getInternalName(setParamTypes[i])+")V");
			}
			if (setDefault != null)
			{
				setDefaultIndex = getMethodIndex(superclassname, setDefault, "(ILjava/lang/Object;)V");
			}
      // Same rules as the accessor: setIDs must be non-empty, strictly ascending and parallel to
      // setNames and setParamTypes.
      int startCase = setIDs[0];
			int endCase = setIDs[setIDs.length-1];
			int len = endCase-startCase+1;
			// this, the value and the int take pcs 0 to 2, so tableswitch sits at pc 3 and needs
			// no padding; reordering the pushes changes every offset. Each segment is 7 bytes. For
			// IDs {2,3}: first segment at 21, default at 35.
			int curoff = 1+4+4+4+len*4;
			int defaultOff = 1+4+4+4+len*4+setIDs.length*7;
			int curPos = 0;
			
			// code looks something like:
      //	aload_0
      //	aload_2
      //	iload_1
      //	tableswitch defaultcase, low, high, table
      //   (the opcode sits at offset 3, so no padding is needed)
      //   each case segment looks something like: checkcast #class (or three nops)
      //					    invokevirtual  #index
      //					    return
      // 
      ByteArrayOutputStream tempbuf = new ByteArrayOutputStream(); // store case statements as trapped
      DataOutputStream tempDOS = new DataOutputStream(tempbuf);
      try
			{
				// this and the value stay on the stack for every case
				tempDOS.writeByte(42);  // aload_0
				tempDOS.writeByte(44);  // aload_2
				tempDOS.writeByte(27);  // iload_1
				tempDOS.writeByte(170); // tableswitch
				tempDOS.writeInt(defaultOff); // default label offset
				tempDOS.writeInt(startCase);// low int
				tempDOS.writeInt(endCase);// high int
				
				for (int i = startCase; i <= endCase; i++)
				{
					if ( i == setIDs[curPos] )
					{
						tempDOS.writeInt(curoff); // case label offset
						curoff += 7;
						curPos++;
					}
					else
					{
						tempDOS.writeInt(defaultOff);  // default label offset
					}
				}
				
				for (int i = 0; i < setIDs.length; i++)
				{
					if (setClassTypeIndexes[i]==-1)
					{
						// Object needs no cast; nops keep every segment the same length
						tempDOS.writeByte(0);
						tempDOS.writeByte(0);
						tempDOS.writeByte(0);
					}
					else
					{
						tempDOS.writeByte(192); // checkcast
						tempDOS.writeShort(setClassTypeIndexes[i]);
					}
					
					tempDOS.writeByte(182); // invokevirtual
					tempDOS.writeShort(setMethodIndexes[i]);
					tempDOS.writeByte(177); // return
				}
				
				if (setDefault != null)
				{
					// The stack becomes this, int, value, which matches "(ILjava/lang/Object;)V".
					tempDOS.writeByte(27);// iload_1: get the switch parm
					tempDOS.writeByte(95);// swap: put the parm before the object
					tempDOS.writeByte(182); // invokevirtual
					tempDOS.writeShort(setDefaultIndex);
					tempDOS.writeByte(177); // return
				}
				else
				{
					tempDOS.writeByte(88);// pop2: drop this and the object
					tempDOS.writeByte(177); // return
				}
				
				tempDOS.flush();
      }
      catch (Exception e)
			{
      }
      byte[] setCode = tempbuf.toByteArray();
      // Four locals: this, the int, the Object and the AttributeDefImpl.
      setter = new MethodData(setNameIndex, setTypeIndex, new Code(4, 4, setCode));
      
    }
  }
  /**
   * The method count must match the methods written. accessor and setter are non-null exactly when
   * the constructor raised nbFuncs for them.
   */
  byte[] getBytes()
  {
    ByteArrayOutputStream tempbuf = new ByteArrayOutputStream();
    DataOutputStream      tempDOS = new DataOutputStream(tempbuf);
    try
    {
      tempDOS.writeInt(0xCAFEBABE);
      // Class file version 45.3.
      tempDOS.writeShort(3);  // minor version
      tempDOS.writeShort(45); // major version
      byte[] buf = cp.getBytes();
      tempDOS.write(buf, 0, buf.length);
      tempDOS.writeShort(0x21);  // ACC_PUBLIC | ACC_SUPER
      tempDOS.writeShort(nameIndex);
      tempDOS.writeShort(superIndex);
      tempDOS.writeShort(0); // no interfaces
      tempDOS.writeShort(0); // no fields
      tempDOS.writeShort(nbFuncs);

      buf = constr.getBytes();
      tempDOS.write(buf, 0, buf.length);
      
      if (accessor != null)
      {
        buf = accessor.getBytes();
        tempDOS.write(buf, 0, buf.length);
      }
      if (setter != null)
      {
        buf = setter.getBytes();
        tempDOS.write(buf, 0, buf.length);
      }

      tempDOS.writeShort(0); // no attributes for this class
            
      tempDOS.flush();      
    }
    catch (Exception e)
    {
    }
    
    return tempbuf.toByteArray();
  }
}
