/*
 * XORs bytes, chars and strings with a repeating key, keeping a position so that consecutive calls
 * continue through the key stream. The key comes from a string, a byte array or a file. A file key
 * is held one 64 KiB chunk at a time in cryptCode, and nextCryptoByte reloads the chunk that
 * contains currentPosition whenever the position moves outside the loaded chunk. Because XOR is
 * its own inverse, passing the output through an instance with the same key and the same start
 * position restores the input.
 */
package com.dorlalor.Titan.framework.interceptor.render.file;

import java.io.File;
import java.io.FileInputStream;

public class DataRender
{
    /**
     * Size of one loaded piece of a file key; a file offset maps to chunk = position / 65536 and
     * to index position % 65536 within cryptCode.
     */
    private static final long   CHUNK_SIZE = 65536;

    private static final   String VERSION = "2.03";
    
    private static final String NAME = "XOR Cryptography Object";
    
    private byte[]      cryptCode;
    private int         cryptLength;
    private long        currentPosition;
    private boolean     fromFile;
    private FileInputStream    inFile;
    private long        inFileLength;
    private File        keyFile;
    
private long 		currentFileChunk;
    
    public byte crypt(char charValue)
    {
        // Only the low 8 bits of the char take part, so chars that differ only above bit 7 are
        // XORed alike.
        return (byte)(PrimitiveTools.getLowByte(charValue) ^ nextCryptoByte());
    }
    
    public byte crypt(byte byteValue)
    {
        return (byte)(byteValue ^ nextCryptoByte());
    }
    
    public byte[] crypt(String stringValue)
    {
        byte[]  output = null;
        byte[]  c;
        boolean done   = false;
        
        try
        {
            int l = stringValue.length();
            // ISO-8859-1 yields one byte per char, so the array length matches l; the fallback
            // below runs only if getBytes throws.
            c             = stringValue.getBytes("ISO-8859-1");
            //  getBytes returns array of type byte
            for(int i=0; i<l; i++) c[i] = (byte) (c[i] ^ nextCryptoByte());
            output = c;
        }
        catch(Exception e)
        {
            try
            {
                int l = stringValue.length();
                c      = new byte[l];
                for(int i=0; i<l; i++)
                {
                    c[i] = PrimitiveTools.getLowByte(stringValue.charAt(i));
                    c[i] = (byte)(c[i] ^ nextCryptoByte());
                }
                output = c;
            }
            catch(Exception e1)
            {
                output = null;
            }
        }
        
        return output;
    }
    
    public boolean crypt(byte[] anArray, int length)
    {
        boolean ret = false;
        
        try
        {
            // The array is changed in place. If length exceeds the array, the exception is
            // swallowed and false is returned, with the bytes before that index already XORed.
            for(int i=0;i<length;i++) anArray[i] ^= nextCryptoByte();
            ret = true;
        }
        catch(Exception e)
        {
        }
        
        return ret;
    }
    
    public void printCryptCode()
    {  
        if(!fromFile)
        System.out.println(cryptCode == null ? "[NULL]" :
          PrimitiveTools.toBitString(cryptCode,cryptLength));
        else
        System.out.println("Cryptographic code is from a file.  The code will not be " +
        "printed...");  
    }
    
    public long getPosition()
    {
        return currentPosition;
    }
    
    public void setPosition(long position)
    {
        // Wraps the position by the key length; for example, with a 10-byte key setPosition(23)
        // gives 3. A key length of zero makes this throw ArithmeticException.
        currentPosition = position % cryptLength;
    }
    
    /**
     * Returns the next byte of the key. A file key is read in chunks,
     * so the file key can be of any length.
     */
    private byte nextCryptoByte()
    {
        byte returnValue = 0;
        
        if(fromFile)
        {					
            boolean errors = false;		
            // Reloads when the position lies outside [chunk*65536, (chunk+1)*65536). For example,
            // position 70000 with chunk 0 loaded reads chunk 1 and then uses index 70000 % 65536 =
            // 4464.
            if((currentFileChunk * CHUNK_SIZE) > currentPosition || ((currentFileChunk + 1) * CHUNK_SIZE) <= currentPosition)
            {
                readChunk((long)(Math.floor(currentPosition / CHUNK_SIZE)));
            }
            
            returnValue = cryptCode[(int)(currentPosition % CHUNK_SIZE)];
            currentPosition++;
            // A file key wraps at the file length rather than at a chunk boundary, so after the
            // last file byte the next call reloads chunk 0 if another chunk is held.
            if(currentPosition >= inFileLength)
            {
        		currentPosition = 0;
            }
            
        }
        else
        {
            returnValue = cryptCode[(int)currentPosition];
            currentPosition++;
            // An in-memory key wraps after its last byte; a 3-byte key yields indices 0, 1, 2, 0,
            // 1 and so on.
            if(currentPosition >= cryptLength) currentPosition = 0;
        }
        return returnValue;
    }
    
    private void readChunk(long chunk)
    {
        try
        {
            currentFileChunk = chunk;
            // The file is reopened for each chunk and closed again, so no stream stays open
            // between calls; on failure no chunk is marked loaded and a RuntimeException is
            // raised.
            inFile      = new FileInputStream(keyFile);	
            inFile.skip((int)(CHUNK_SIZE * chunk));
            inFile.read(cryptCode, 0, (int)CHUNK_SIZE);
            inFile.close();
            inFile      = null;
        }
        catch(Exception e){ currentFileChunk = -1; throw new RuntimeException(e); }
    }
    
    /** Creates a new instance from text */
    public DataRender(String codeText)
    {
        try
        {
            cryptLength = codeText.length();
            cryptCode   = codeText.getBytes("ISO-8859-1");
        }
        catch(Exception e1)
        {
            try
            {
                cryptLength = codeText.length();
                cryptCode   = new byte[cryptLength];
                // The fallback uses currentPosition as its loop counter; the position is reset to
                // 0 after the try.
                for(currentPosition=0;currentPosition<cryptLength;currentPosition++)
                    cryptCode[(int)currentPosition] = PrimitiveTools.getLowByte(codeText.charAt((int)currentPosition));
            }
            catch(Exception e2)
            {
                cryptCode    = null;
                cryptLength  = 0;
            }    
        }
        fromFile    = false;
        inFile      = null;
        inFileLength = -1;
        currentPosition = 0;
        currentFileChunk = -1;
    }
    
    /** Creates a new instance from binary data*/
    public DataRender(byte[] codeData)
    {
        cryptLength = codeData.length;
        cryptCode   = new byte[cryptLength];
        // The bytes are copied, so later changes to codeData do not alter the key.
        for(int i=0;i<cryptLength; i++) cryptCode[i] = codeData[i];
        currentPosition   = 0;
        fromFile    = false;
        inFileLength = -1;
        inFile      = null;
        currentFileChunk = -1;
    }
    
    /** Creates a new instance from a key file*/
    public DataRender(File codeFile)
    {
        // The buffer always has room for a full chunk, even for a shorter file; the key lengths
        // are taken from the file, not from the buffer.
        cryptCode   = new byte[(int)CHUNK_SIZE];
        try
        {	
            fromFile    = true;
            keyFile     = new File(codeFile.getCanonicalPath());	
            readChunk(0);
            inFileLength = codeFile.length();
            cryptLength = (int)codeFile.length();
        }
        catch(Exception e)
        {
            cryptLength = 0;
            cryptCode   = null;
            fromFile    = true;
            inFileLength = -1;
            inFile      = null;
            currentFileChunk = -1;
            System.out.println("Construcutor Exception: " + e.getMessage());
        }
    }   
}
