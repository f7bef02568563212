package com.dorlalor.Titan.framework.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dorlalor.sdk.framework.configuration.Configuration;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CacheTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static CommonCacheableObject value(String s)
    {
        return new CommonCacheableObject(s);
    }

    private static Configuration config(String xml) throws Exception
    {
        return new Configuration(new ByteArrayInputStream(xml.getBytes("UTF-8")));
    }

    private static FileUrlCache fileUrlCache(File dir, int threshold) throws Exception
    {
        FileUrlCache cache = new FileUrlCache(10);
        cache.configure(config("<Cache>"
            + "<Path value=\"" + dir.getAbsolutePath() + "/\"/>"
            + "<Url value=\"http://localhost/cache/\"/>"
            + "<Threshold value=\"" + threshold + "\"/></Cache>"));
        return cache;
    }

    @Test
    public void fullCacheEvictsTheLeastRecentlyUsedEntry()
    {
        Cache cache = new Cache(4);
        CommonCacheableObject a = value("a");
        cache.putObject("a", a);
        cache.putObject("b", value("b"));
        cache.putObject("c", value("c"));
        cache.putObject("d", value("d"));
        // reading "a" makes "b" the oldest entry
        assertSame(a, cache.getObject("a"));

        cache.putObject("e", value("e"));

        assertNull(cache.getObject("b"));
        assertSame(a, cache.getObject("a"));
        assertNotNull(cache.getObject("c"));
        assertNotNull(cache.getObject("d"));
        assertNotNull(cache.getObject("e"));
    }

    @Test
    public void zeroCapacityCachesNothing()
    {
        Cache cache = new Cache(0);
        cache.putObject("a", value("a"));
        assertNull(cache.getObject("a"));
    }

    @Test
    public void configuredSizeReplacesTheCapacity() throws Exception
    {
        Cache cache = new Cache();
        cache.configure(config("<Cache><CacheSize size=\"1\"/></Cache>"));
        cache.putObject("a", value("a"));
        cache.putObject("b", value("b"));
        assertNull(cache.getObject("a"));
        assertNotNull(cache.getObject("b"));
    }

    @Test
    public void multiKeyCacheFindsByExtraKeysAndDropsThemOnEviction()
    {
        MultiKeyCache cache = new MultiKeyCache(2);
        CommonCacheableObject first = value("first");
        cache.putObject("main1", first);
        cache.addObjectKey("main1", "alias1");
        // an extra key added through another extra key points at the same main key
        cache.addObjectKey("alias1", "alias2");
        assertSame(first, cache.getObject("alias2"));
        // unknown key: nothing is added
        cache.addObjectKey("missing", "alias3");
        assertNull(cache.getObject("alias3"));

        cache.putObject("main2", value("second"));
        cache.putObject("main3", value("third"));

        assertNull(cache.getObject("main1"));
        assertNull(cache.getObject("alias1"));
        assertFalse(cache.m_keysMap.containsKey("alias1"));
        assertFalse(cache.m_keysMap.containsKey("alias2"));
        assertNotNull(cache.getObject("main3"));
    }

    @Test
    public void multiKeyCachePutUnderAFormerExtraKeyFindsTheNewObject()
    {
        MultiKeyCache cache = new MultiKeyCache(4);
        cache.putObject("main1", value("first"));
        cache.addObjectKey("main1", "alias1");
        CommonCacheableObject second = value("second");
        cache.putObject("alias1", second);
        assertSame(second, cache.getObject("alias1"));
    }

    @Test
    public void fileUrlCacheStoresFilesAboveTheThresholdAndMissesDeletedFiles() throws Exception
    {
        File dir = tmp.newFolder("cache");
        FileUrlCache cache = fileUrlCache(dir, 3);

        assertNull(cache.putFile("small", ".txt", new byte[] {1, 2}, null));

        CacheableFileUrl stored = cache.putFile("big", ".txt", "hello".getBytes("UTF-8"), "meta");
        assertEquals("http://localhost/cache/big.txt", stored.getURL());
        File file = new File(dir, "big.txt");
        assertEquals("hello", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        assertSame(stored, cache.getFile("big"));

        assertTrue(file.delete());
        assertNull(cache.getFile("big"));

        // clear empties the directory as well as the entries
        cache.putFile("other", ".txt", "world".getBytes("UTF-8"), null);
        cache.clear();
        assertEquals(0, dir.list().length);
        assertNull(cache.getFile("other"));
    }

    @Test
    public void fileUrlCacheKeepsTheFileOfAKeyPutAgainWhenTheReplacedEntryIsFinalized() throws Exception
    {
        File dir = tmp.newFolder("cache");
        FileUrlCache cache = fileUrlCache(dir, 0);

        WeakReference first = new WeakReference(cache.putFile("same", ".txt", "first".getBytes("UTF-8"), null));
        CacheableFileUrl second = cache.putFile("same", ".txt", "second".getBytes("UTF-8"), null);
        for (int i = 0; i < 50 && first.get() != null; i++)
        {
            System.gc();
            Thread.sleep(20);
        }
        assertNull(first.get());
        System.runFinalization();

        assertSame(second, cache.getFile("same"));
        assertEquals("second", new String(Files.readAllBytes(new File(dir, "same.txt").toPath()), "UTF-8"));
    }
}
