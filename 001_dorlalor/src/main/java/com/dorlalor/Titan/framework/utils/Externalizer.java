/*
 * Writes an object's public instance fields to an ObjectOutput as records of UTF field name,
 * one-byte type code and value, ends them with an empty name, and reads such records back into an
 * object by matching names. A table of MethodsAndClass entries links each type code to read, write
 * and skip methods of this class, found by reflection. A static block gives each entry its
 * position as its code and fills a class-to-entry map. Writing maps the field type to a table key;
 * reading and skipping index the table with the code taken from the stream, and unknown names are
 * skipped by code so later records stay aligned.
 */
package com.dorlalor.Titan.framework.utils;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;

//
//  Externalizer
//
//  This class maps Java primitive class types, java.lang.String, other
//  objects and arrays to byte codes for writing.
//  It allows straight-forward reading and writing without additional
//  source or set of classes only with standard java.io and java.lang.
//

public class Externalizer {
  //------------------------------------------------------------------------
  // LOAD CLASSES
  //------------------------------------------------------------------------
  static Class objectOutputClass = loadClass("java.io.ObjectOutput");
  /**
   * Static initializers run in textual order, so these Class fields must stay above the parameter
   * arrays and the CodeToClass table that read them; moved below, those would capture null.
   */
  static Class objectClass = loadClass("java.lang.Object");
  static Class fieldClass = loadClass("java.lang.reflect.Field");
  static Class objectInputClass = loadClass("java.io.ObjectInput");
  static Class stringClass = loadClass("java.lang.String");
  
  //------------------------------------------------------------------------
  // PARAMETER TYPES OF THE READ, WRITE AND SKIP METHODS
  //------------------------------------------------------------------------
  private static final Class[] s_writeParams = {objectOutputClass, objectClass, fieldClass};
	/**
	 * Signatures passed to getMethod: read and write methods take (stream, target object, field);
	 * skip methods take only the stream, since they discard the value.
	 */
	private static final	Class[]	s_readParams = {objectInputClass, objectClass, fieldClass};
  private static final	Class[]	s_skipParams    = { objectInputClass };

  private static final String NULL_STRING_INDICATOR = "zj_";

  //------------------------------------------------------------------------
  // MethodsAndClass - maps read, write and skip methods 
  //------------------------------------------------------------------------
  private	static	class MethodsAndClass
  {
    /**
     * Reflective handles for one type code; invoked as static methods with a null receiver.
     */
    Method m_read;
    Method m_write;
    Method m_skip;
    Class  m_class;
    byte   m_code;

    static Class externalizerClass = loadClass("com.dorlalor.Titan.framework.utils.Externalizer");

    /**
     * A name that getMethod cannot find is only printed, so the entry is still built, with that
     * method left null.
     */
    MethodsAndClass(Class a_class, String a_read, String a_write, String a_skip)
    {
	    m_class = a_class;
	    try {
	      m_read = externalizerClass.getMethod(a_read,Externalizer.s_readParams);
	      m_write = externalizerClass.getMethod(a_write,Externalizer.s_writeParams);
	      m_skip  = externalizerClass.getMethod(a_skip,Externalizer.s_skipParams);
      } catch(Exception e) {
        e.printStackTrace();
      }
	    // Placeholder until the static block below sets the real code from the table position.
	    m_code = -1;
    }

    /**
     * Wraps the checked ClassNotFoundException in an Error so the call can sit in a static field
     * initializer.
     */
    static Class loadClass(String className) {
      try {
        return Class.forName(className);
      } catch(ClassNotFoundException notFound) {
        throw new NoClassDefFoundError(notFound.getMessage());
      }
    }


  }

  //------------------------------------------------------------------------
  // Type codes: primitives, String, Object and arrays
  //------------------------------------------------------------------------
  private	static	MethodsAndClass[] CodeToClass = {
      new MethodsAndClass(byte.class,"readByteFieldData","writeByteFieldData","skipByteFieldData"),
		  new MethodsAndClass(short.class,"readShortFieldData","writeShortFieldData","skipShortFieldData"),
		  new MethodsAndClass(int.class,"readIntFieldData","writeIntFieldData","skipIntFieldData"),
		  new MethodsAndClass(long.class,"readLongFieldData","writeLongFieldData","skipLongFieldData"),
		  new MethodsAndClass(char.class,"readCharFieldData","writeCharFieldData","skipCharFieldData"),
      new MethodsAndClass(boolean.class,"readBoolFieldData","writeBoolFieldData","skipBoolFieldData"),
		  new MethodsAndClass(float.class,"readFloatFieldData","writeFloatFieldData","skipFloatFieldData"),
		  new MethodsAndClass(double.class,"readDoubleFieldData","writeDoubleFieldData","skipDoubleFieldData"),
      new MethodsAndClass( Externalizer.stringClass,"readObjectFieldData","writeObjectFieldData","skipObjectFieldData"),
      new MethodsAndClass( Externalizer.objectClass,"readObjectFieldData","writeObjectFieldData","skipObjectFieldData"),
      new MethodsAndClass( void.class,"readObjectFieldData","writeObjectFieldData","skipObjectFieldData")};

  /**
   * Keyed by the Class a field type is mapped to (a primitive class, String, Object or void), not
   * by the field's own class.
   */
  private static HashMap ClassToCode = new HashMap( CodeToClass.length );

  static { for( int i = 0; i < CodeToClass.length; i++ ) 
                { CodeToClass[i].m_code = (byte)i; 
                  // The code is the table index: byte 0, short 1, int 2, long 3, char 4, boolean
                  // 5, float 6, double 7, String 8, Object 9, arrays (void) 10. This order is the
                  // wire format, so reordering the table changes the meaning of codes in streams
                  // written earlier.
                  ClassToCode.put( CodeToClass[i].m_class , CodeToClass[i] );
                }
  }

  /**
   * getFields returns public fields, inherited ones included; only those neither transient, final
   * nor static are written, each through writeField.
   */
  public static void writeStruct(ObjectOutput stream, Object obj) throws IOException
  {
    Field[] fields = obj.getClass().getFields();
    for( int i = 0; i < fields.length; i++ ) {
		int mod = fields[i].getModifiers();
      if( Modifier.isPublic(mod) && 
          Modifier.isTransient(mod)== false && 
          Modifier.isFinal(mod)== false && 
          Modifier.isStatic(mod)== false ) 
      {		    
		  writeField(stream, obj, fields[i]);
      }
    }

    // An empty name marks the end of the record list; readField stops when it reads it.
    stream.writeUTF("");
  }

  /**
   * Reads records until readField reports the end marker or a failed name read; fields absent from
   * the stream keep their current values.
   */
  public static void readStruct(ObjectInput stream, Object obj) throws IOException
  {
    Field[] fields = obj.getClass().getFields();
    while( readField(stream, obj, fields) ) ;
  }

  /**
   * The name precedes the data so the reader can match the field by name rather than by position.
   */
  public static void writeField(ObjectOutput stream, Object obj, Field field) throws IOException
  {
  	stream.writeUTF( field.getName() );
	writeFieldData( stream, obj, field ); 
  }

  /**
   * Returns false on the empty terminator or when readUTF throws, including at end of stream;
   * otherwise handles one record and returns true.
   */
  public static boolean readField(ObjectInput stream, Object obj, Field[] fields) throws IOException
  {
  	String name = null;
  	try {
	  	name = stream.readUTF();
    } catch (Exception ex) {
      // a failed read is treated as the end of the structure
    }
    if( name==null || "".equals(name) )
  		return false; 
  	else {
  		int i;
  		// Linear search by name; the first public field with that name receives the value.
  		for( i = 0; i < fields.length; i++ ) {
	  		if( fields[i].getName().equals(name) ) {
				readFieldData( stream, obj, fields[i] );
	  			break;
  			}
  		}
  		// No field of that name: the value is still consumed by its code so the next readUTF
  		// starts at the next name.
  		if( i==fields.length )
			skipFieldData( stream );

	  	return true;
  	}
  }

  /**
   * Maps the declared type to a table key: primitives and String stay as they are, any array
   * becomes void (code 10), and other reference types become Object (code 9). For example an int[]
   * field is written as code 10 followed by writeObject of the array.
   */
  public static void writeFieldData(ObjectOutput stream, Object obj, Field field) throws IOException
  {
	Class ft = field.getType();
	try {
		if( !ft.isPrimitive() && !ft.equals(stringClass) ) {
			if( ft.isArray() ) {
				ft = void.class;  // Object codeclass
			} else {
				Class cl = Externalizer.objectClass;
				if( cl.isAssignableFrom(ft) )
					ft = Externalizer.objectClass;
				else {
					throw new NoSuchMethodException("Wrong field type. Class: " + obj.getClass().getName()+
					  "; Field: " + field.getName() +  "; Type: " + ft.getName());	
				}
			}
		}
		// The code byte is written before the value so the reader can choose the matching read or
		// skip method without knowing the field type.
		MethodsAndClass mac = (MethodsAndClass)ClassToCode.get(ft);
		stream.writeByte( mac.m_code );
		mac.m_write.invoke(null, new Object[] {stream, obj, field});
	} catch( Exception e )	{
		// Every failure, including reflective ones, reaches the caller as an IOException naming
		// the class and field.
		throw new IOException( "Field serialization failed. Class: " + obj.getClass().getName()+
					  "; Field: " + field.getName() +  "\nInner exception: " + e );
	}
  }

  /**
   * The code read from the stream, not the target field's type, picks the read method, so a value
   * written as int must land in a field that setInt accepts.
   */
  public static void readFieldData(ObjectInput stream, Object obj, Field field) throws IOException
  {
	try {
		byte code = stream.readByte();
		// Codes at or above the table length are rejected here; a negative code fails on the array
		// index and is wrapped by the catch below.
		if( code >= CodeToClass.length )
			throw new NoSuchMethodException("Wrong field type. Class: " + obj.getClass().getName()+
			  "; Field: " + field.getName() +  "; Type: " + field.getType().getName());	
		CodeToClass[code].m_read.invoke( null, new Object[] { stream, obj, field });
  	} catch( Exception e )	{
	  	String msg = "Field serialization failed. Class: " + obj.getClass().getName()+
					  "; Field: " + field.getName() +  "\nInner exception: "; 
	  	// Reflection wraps errors thrown by the invoked method, so the inner cause is put into the
	  	// message.
	  	if( e instanceof InvocationTargetException )
		  	msg += ((InvocationTargetException)e).getTargetException();
	  	else
		  	msg += e;

		throw new IOException( msg+e );
	}
  }

  /**
   * Consumes one code-prefixed value without storing it, keeping the stream aligned for readField.
   */
  public static void skipFieldData(ObjectInput stream) throws IOException
  {
	try {
		byte code = stream.readByte();
		if( code >= CodeToClass.length )
			throw new NoSuchMethodException("Wrong field code: " + code );	

		CodeToClass[code].m_skip.invoke(null, new Object[] {stream} );

	} catch( Exception e )	{
		String msg = "Field skip failed.\nInner exception: "; 
	  	if( e instanceof InvocationTargetException )
		  	msg += ((InvocationTargetException)e).getTargetException();
		else
		 	msg += e;

		throw new IOException( msg+e );
	}
		
  }

  /**
   * Each primitive type has a write, read and skip triple: write takes the value through the typed
   * Field getter, read stores it through the typed setter, and skip reads the same number of bytes
   * and drops them.
   */
  public static void writeByteFieldData(ObjectOutput stream, Object obj, Field field) throws IOException, IllegalAccessException	{
		byte data = field.getByte(obj);
		stream.writeByte( data );
  }

  public static void readByteFieldData(ObjectInput stream, Object obj, Field field)	throws IOException, IllegalAccessException {
	  byte data = stream.readByte();	
	  field.setByte( obj, data );
  }

  /**
   * Reads the value only to advance the stream by the size written for it.
   */
  public static void skipByteFieldData(ObjectInput stream) throws IOException, IllegalAccessException {
      byte data = stream.readByte();	
  }

  public static void writeShortFieldData(ObjectOutput stream, Object obj, Field field)	throws IOException, IllegalAccessException {
	  short data = field.getShort(obj);
      stream.writeShort( data );
  }

  public static void readShortFieldData(ObjectInput stream, Object obj, Field field)	throws IOException, IllegalAccessException {
 	  short data = stream.readShort();	
 	  field.setShort( obj, data );
  }

  public static void skipShortFieldData(ObjectInput stream) throws IOException, IllegalAccessException {
 	  short data = stream.readShort();	
  }

  public static void writeIntFieldData(ObjectOutput stream, Object obj, Field field)	throws IOException, IllegalAccessException {
	  int data = field.getInt(obj);
      stream.writeInt( data );
  }

  public static void readIntFieldData(ObjectInput stream, Object obj, Field field)	throws IOException, IllegalAccessException {
 	  int data = stream.readInt();	
 	  field.setInt( obj, data );
  }

  public static void skipIntFieldData(ObjectInput stream) throws IOException, IllegalAccessException {
 	  int data = stream.readInt();	
  }

  public static void writeLongFieldData(ObjectOutput stream, Object obj, Field field)	throws IOException, IllegalAccessException {
	  long data = field.getLong(obj);
      stream.writeLong( data );
  }

  public static void readLongFieldData(ObjectInput stream, Object obj, Field field)	throws IOException, IllegalAccessException {
  	  long data = stream.readLong();	
 	  field.setLong( obj, data );
  }

  public static void skipLongFieldData(ObjectInput stream) throws IOException, IllegalAccessException {
  	  long data = stream.readLong();	
  }

  public static void writeCharFieldData(ObjectOutput stream, Object obj, Field field)	throws IOException, IllegalAccessException {
	  char data = field.getChar(obj);
      stream.writeChar( data );
  }

  public static void readCharFieldData(ObjectInput stream, Object obj, Field field)	throws IOException, IllegalAccessException {
 	  char data = stream.readChar();	
 	  field.setChar( obj, data );
  }

  public static void skipCharFieldData(ObjectInput stream) throws IOException, IllegalAccessException {
 	  char data = stream.readChar();	
  }

  public static void writeBoolFieldData(ObjectOutput stream, Object obj, Field field)	throws IOException, IllegalAccessException {
	  boolean data = field.getBoolean(obj);
      stream.writeBoolean( data );
  }

  public static void readBoolFieldData(ObjectInput stream, Object obj, Field field)	throws IOException, IllegalAccessException {
	  boolean data = stream.readBoolean();	
	  field.setBoolean( obj, data );
  }

  public static void skipBoolFieldData(ObjectInput stream) throws IOException, IllegalAccessException {
	  boolean data = stream.readBoolean();	
  }

  public static void writeFloatFieldData(ObjectOutput stream, Object obj, Field field)	throws IOException, IllegalAccessException	{
	  float data = field.getFloat(obj);
      stream.writeFloat( data );
  }

  public static void readFloatFieldData(ObjectInput stream, Object obj, Field field)	throws IOException, IllegalAccessException	{
 	  float data = stream.readFloat();	
 	  field.setFloat( obj, data );
  }

  public static void skipFloatFieldData(ObjectInput stream) throws IOException, IllegalAccessException	{
     float data = stream.readFloat();	
  }

  public static void writeDoubleFieldData(ObjectOutput stream, Object obj, Field field)	throws IOException, IllegalAccessException	{
	  double data = field.getDouble(obj);
      stream.writeDouble( data );
  }

  public static void readDoubleFieldData(ObjectInput stream, Object obj, Field field)	throws IOException, IllegalAccessException {
 	  double data = stream.readDouble();	
 	  field.setDouble( obj, data );
  }

  public static void skipDoubleFieldData(ObjectInput stream) throws IOException, IllegalAccessException {
 	  double data = stream.readDouble();	
  }

  public static void writeStringFieldData(ObjectOutput stream, Object obj, Field field) throws Exception {
    Object dataobj = field.get(obj);
    if( dataobj == null ) dataobj = NULL_STRING_INDICATOR;
    String data = (String) dataobj;
    stream.writeUTF(data);
  }

  public static void readStringFieldData(ObjectInput stream, Object obj, Field field) throws Exception {
 	  String data = stream.readUTF();	
      if( data.equals( NULL_STRING_INDICATOR ) )
         data = null;
 	  field.set( obj, data );
  }

  public static void skipStringFieldData(ObjectInput stream) throws IOException, IllegalAccessException {
 	  String data = stream.readUTF();	
  }

  /**
   * Codes 8, 9 and 10 all go through Java serialization, so Strings, other objects and arrays must
   * be serializable by the ObjectOutput given.
   */
  public static void writeObjectFieldData(ObjectOutput stream, Object obj, Field field) throws Exception {
    Object data = field.get(obj);
    stream.writeObject(data);
  }

  /**
   * readObject can throw ClassNotFoundException; readFieldData wraps it in an IOException.
   */
  public static void readObjectFieldData(ObjectInput stream, Object obj, Field field) throws Exception {
 	  Object data = stream.readObject();	
 	  field.set( obj, data );
  }

  /**
   * Deserializes and drops the object, since there is no fixed size to skip.
   */
  public static void skipObjectFieldData(ObjectInput stream) throws Exception {
 	  Object data = stream.readObject();	
  }
  //---------------------------------------------------------------------------
  
  /**
   *	Help method for finding classes by their names
   */
  static Class loadClass(String className) {
    // Throws an Error rather than a checked exception so it can be used in static field
    // initializers.
    try {
      return Class.forName(className);
    } catch(ClassNotFoundException notFound) {
      throw new NoClassDefFoundError(notFound.getMessage());
    }
  }
  
  
}
