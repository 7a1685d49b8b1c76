/*
 * Keeps a size-bounded disk cache of JSON-serialized objects with expiry times, backed by a
 * DiskLruCache in a directory held by CacheDirManager. The constructor calls initCache. initCache
 * measures the cache directory and the free partition space, picks a limit between 20 and 80 MB,
 * opens the cache, and queues background trimming and old-directory cleanup. getObject and
 * putObject first call checkCacheDir, which reopens the cache if it is missing or its directory
 * changed. Values are wrapped in a CacheEntry whose expiry is checked on read. initCache and
 * checkCacheDir both synchronize on the instance.
 */
package com.minovik.common.core.utils.cache;

import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.g_2;
import com.minovik.common.core.utils.SystemUtil;

import common.IoUtils;

import executor.TaskExecutor;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Objects;

import storage.CacheDirManager;
import storage.FileUtils;

import task.LowDiskSpaceTask;
import task.WeakRefTask;

import util.AppUtils;
import util.FileTypeUtils;
import util.JsonHelper;

public final class CacheManager implements CacheManagerInterface {

    /**
     * Keys that putObject has written in this process; a key is recorded whether its edit was
     * committed or aborted.
     */
    public ConcurrentHashMap<String, Boolean> writtenKeys;

    /**
     * Null until initCache opens it in the main process; initCache resets it to null while
     * rebuilding, and it stays null if opening fails.
     */
    public DiskLruCache diskCache;

    public CacheManager() {
        writtenKeys = new ConcurrentHashMap<>();
        initCache();
    }

    public static void skipMediaFile(File file) {
        if (!FileTypeUtils.hasExtension(file.getName(), "jpg", "jpeg") && !FileTypeUtils.hasExtension(file.getName(), "mp4")) {
            return;
        }
        file.getAbsolutePath();
    }

    /**
     * Collects the cache-state figures and the exception's stack trace into a CacheInitResult,
     * using an empty string when there is no exception, and turns the result into JSON; the
     * freeSpace argument lands in cachedFilesSize.
     */
    public final void reportInitResult(long availableSpace, long freeSpace, File cacheDir, Exception e) {
        CacheInitResult report = new CacheInitResult();
        report.availableSpace = availableSpace;
        report.cachedFilesSize = freeSpace;
        report.isCacheDirExist = cacheDir.exists();
        report.isInMemMounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        report.cacheDirPath = cacheDir.getAbsolutePath();
        if (e == null) {
            report.exceptionMes = "";
        } else {
            report.exceptionMes = Log.getStackTraceString(e);
        }

        String reportStr = new Gson().toJson(report);
    }

    /**
     * Returns whether a usable cache exists. It calls initCache again when no cache is open, or
     * when the open cache's directory no longer matches getCacheDir.
     */
    public final boolean checkCacheDir() {
        synchronized (this) {
            boolean needRebuild;
            synchronized (this) {
                needRebuild = diskCache == null || !diskCache.directory.getAbsolutePath().equals(getCacheDir().getAbsolutePath());
            }
            if (needRebuild) {
                return initCache();
            } else {
                return diskCache != null;
            }
        }
    }

    /**
     * Lazily creates the cache directory once and stores it in CacheDirManager's holder; the
     * second null check inside the lock on the holder's dirs map stops two threads from both
     * creating and storing it.
     */
    public final File getCacheDir() {
        CacheDirManager holder = CacheDirManager.Holder.INSTANCE;
        HashMap holderMap = holder.dirs;
        if (holder.cacheDir == null) {
            synchronized (holderMap) {
                if (holder.cacheDir == null) {
                    File dir = g_2.c.getDir("cache", 0);
                    dir.mkdir();
                    holder.cacheDir = dir;
                }
            }
        }

        return holder.cacheDir;
    }

    public final synchronized boolean initCache() {
        // Only the main process opens the cache; elsewhere diskCache stays null, so checkCacheDir
        // keeps returning false there.
        if (!SystemUtil.isMainProcess(g_2.c)) {
            return false;
        }

        long availableSpace = 0;
        long freeSpace = 0;

        File cacheDir = getCacheDir();

        try {
            // An already open cache is deleted via delete(true) and dropped before a new one is
            // opened; a failed delete is only reported and does not stop the rebuild.
            if (diskCache != null) {
                try {
                    diskCache.delete(true);
                } catch (IOException e) {
                    reportInitResult(availableSpace, freeSpace, cacheDir, e);
                }
                diskCache = null;
            }

            //缓存目录所在分区的可用空间
            String path = cacheDir.getAbsolutePath();
            StatFs statFs = new StatFs(path);
            // If getAvailableBytes throws, available blocks times block size gives the free byte
            // count instead.
            try {
                availableSpace = statFs.getAvailableBytes();
            } catch (Throwable t) {
                t.printStackTrace();
                long blockSize = statFs.getBlockSize();
                availableSpace = statFs.getAvailableBlocks() * blockSize;
            }

            // freeSpace holds the bytes already used by the cache directory, not free space; the
            // size limit below adds it to the partition's available bytes.
            freeSpace = FileUtils.getDirSize(cacheDir);

            // With read permission, an existing, readable "minovik" directory on external storage
            // is scanned on the I/O executor, off the calling thread.
            if (ContextCompat.checkSelfPermission(g_2.c, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                File minovik = new File(Environment.getExternalStorageDirectory(), "minovik");

                File finalMinovik = (minovik.exists() && minovik.isDirectory() && minovik.canRead()) ? minovik : null;
                Runnable task = new Runnable() {
                    @Override
                    public final void run() {
                        if (finalMinovik != null) {
                            FileUtils.scanDir(finalMinovik);
                            Objects.requireNonNull(CacheManager.this);
                        }
                    }
                };
                TaskExecutor.Holder.INSTANCE.ioExecutor.execute(task);
            }

            //最大缓存在20M到80M之间
            long usableMaxSize = Math.max(Math.min((freeSpace + availableSpace), 80 * 1024 * 1024L), 20 * 1024 * 1024L);

            // 如果预估的可用空间小于20M
            if ((freeSpace + availableSpace) < 20 * 1024 * 1024L) {
                AppUtils.post(LowDiskSpaceTask.INSTANCE);
            }

            // A failed open leaves diskCache null, so later checkCacheDir calls retry initCache.
            try {
                diskCache = DiskLruCache.open(cacheDir, usableMaxSize);
            } catch (IOException e) {
                reportInitResult(availableSpace, freeSpace, cacheDir, e);
                return false;
            }
        } catch (IllegalArgumentException e) {
            reportInitResult(availableSpace, freeSpace, cacheDir, e);
            return false;
        }

        long maxSize;
        synchronized (diskCache) {
            maxSize = diskCache.maxSize;
        }

        // 如果已缓存数据大小超过最大可用空间，进行数据清理
        if (maxSize < freeSpace) {
            DiskLruCache diskLruCache = diskCache;
            CacheTrimTask cacheTrimTask = new CacheTrimTask(diskLruCache);
            TaskExecutor.execute(cacheTrimTask);
        }

        //删除旧缓存目录
        DeleteOldCacheTask deleteOldCacheTask = new DeleteOldCacheTask();
        TaskExecutor.execute(deleteOldCacheTask);

        return true;
    }

    /**
     * Returns null when the cache is unusable, the key has no entry, the stored text is empty or
     * not a CacheEntry, the entry has expired, or the inner JSON cannot be turned into typeOfT;
     * only a fresh, readable entry yields a value.
     */
    public final <T> T getObject(String key, Type typeOfT) {
        T value = null;

        if (checkCacheDir()) {
            try {
                DiskLruCache cache = diskCache;
                try (DiskLruCache.Snapshot cacheEntry = cache.get(key)) {
                    if (cacheEntry == null) {
                        return value;
                    }

                    String json = cacheEntry.getString();

                    if (TextUtils.isEmpty(json)) {
                        return value;
                    }

                    CacheEntry entry;
                    try {
                        entry = new Gson().fromJson(json, CacheEntry.class);
                    } catch (JsonSyntaxException ignored) {
                        // not json data from cache
                        return value;
                    }

                    // mExpireDate is compared as an absolute wall-clock time in epoch
                    // milliseconds, not as a duration.
                    if (System.currentTimeMillis() > entry.mExpireDate) {
                        // cache expired
                        return value;
                    }
                    try {
                        // The outer wrapper is parsed with a plain Gson and the stored value with
                        // JsonHelper.GSON, matching how putObject wrote them.
                        return JsonHelper.GSON.fromJson(entry.mJson, typeOfT);
                    } catch (JsonSyntaxException | NumberFormatException e) {
                        RuntimeException finalE = e;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            reportInitResult(0, 0, getCacheDir(), null);
        }

        return value;
    }

    /**
     * Serializes the object with JsonHelper.GSON, wraps it in a CacheEntry with keepTime as its
     * absolute expiry, and writes that JSON as the entry's value; keepTime must be a future
     * epoch-millisecond time, or getObject treats the entry as expired.
     */
    public final void putObject(String key, Object object, Type typeOfT, long keepTime) {
        if (checkCacheDir()) {
            try {
                DiskLruCache cache = diskCache;
                DiskLruCache.Editor cacheEntry = cache.edit(key);

                String valueJson = JsonHelper.GSON.toJson(object, typeOfT);
                Gson gson = new Gson();

                CacheEntry entry = new CacheEntry(valueJson, keepTime);
                String entryJson = gson.toJson(entry, CacheEntry.class);

                OutputStream os = cacheEntry.newOutputStream();
                OutputStreamWriter osw = null;

                try {
                    osw = new OutputStreamWriter(os, FileUtils.CHARSET);
                    osw.write(entryJson);
                } finally {
                    // The writer is closed quietly even if write throws, so the stream is
                    // released.
                    IoUtils.closeQuietly(osw);
                }
                // A write error aborts the edit and removes the key, so no partial value survives;
                // otherwise the edit is committed.
                if (cacheEntry.hasErrors) {
                    DiskLruCache.completeEdit(cache, cacheEntry, false);
                    cache.remove(cacheEntry.entry.key);
                } else {
                    DiskLruCache.completeEdit(cache, cacheEntry, true);
                }

                writtenKeys.put(key, true);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            reportInitResult(0, 0, getCacheDir(), null);
        }
    }

    /**
     * Snapshot of the cache state, filled in by reportInitResult.
     */
    public class CacheInitResult implements Serializable {

        private static final long serialVersionUID = 897971932311450161L;

        public long availableSpace;

        public long cachedFilesSize;

        public String exceptionMes;

        public boolean isCacheDirExist;

        public boolean isInMemMounted;

        public String cacheDirPath;

    }

    public class AdjustLruSizeResult implements Serializable {

        private static final long serialVersionUID = -2890256138506813976L;

        public long cachedFilesSize;

        public long maxSize;

    }

    /**
     * Wrapper stored as each cache value: the value's JSON plus the epoch-millisecond time after
     * which getObject ignores it.
     */
    public static class CacheEntry implements Serializable {

        private static final long serialVersionUID = -5682307075359201485L;

        public final String mJson;

        public final long mExpireDate;

        public CacheEntry(String json, long expireAt) {
            this.mJson = json;
            this.mExpireDate = expireAt;
        }

    }

    //旧缓存目录中存在journal文件时清空该目录
    public static final class DeleteOldCacheTask implements Runnable {

        @Override
        public final void run() {
            CacheDirManager instance = CacheDirManager.Holder.INSTANCE;
            File cacheDir = instance.getOldCacheDir();
            File journalFile = new File(cacheDir, "journal");
            if (journalFile.exists()) {
                Log.i("CacheManagerImpl", "journalFile exists, delete oldCacheDir");
                FileUtils.deleteContents(cacheDir);
            }
        }
    }

    public static final class CacheTrimTask extends WeakRefTask<DiskLruCache> {

        /**
         * Removes files in the cache directory that no cache entry accounts for, but only while
         * disk usage exceeds maxSize. Before each file it rechecks journalWriter and stops as soon
         * as that is null, which is how a closed cache is detected.
         */
        @Override
        public final void runTask() {
            // No work is done when the reference or the cache it returns is null.
            DiskLruCache diskLruCache = reference != null && reference.get() != null ? (DiskLruCache) reference.get() : null;

            if (diskLruCache != null) {
                boolean closed;
                synchronized (diskLruCache) {
                    closed = diskLruCache.journalWriter == null;
                }
                if (closed) {
                    return;
                }

                File rootDictory = diskLruCache.directory;
                long usedSpace = FileUtils.getDirSize(rootDictory);
                long maxSize;
                synchronized (diskLruCache) {
                    maxSize = diskLruCache.maxSize;
                }
                if (maxSize >= usedSpace) {
                    return;
                }

                File[] images = rootDictory.listFiles();
                if (images == null) {
                    return;
                }

                for (File image : images) {
                    boolean isClosed;
                    synchronized (diskLruCache) {
                        isClosed = diskLruCache.journalWriter == null;
                    }
                    if (isClosed) {
                        return;
                    }

                    if (image == null) {
                        continue;
                    }

                    // Subdirectories are never cache entries, so they are emptied and removed
                    // outright.
                    if (image.isDirectory()) {
                        FileUtils.deleteContents(image);
                        image.delete();
                        CacheManager.skipMediaFile(image);
                        continue;
                    }

                    String fileName = image.getName();

                    if (TextUtils.isEmpty(fileName)) {
                        continue;
                    }
                    // Example: "abc.tmp" is looked up as "abc", so a temp file survives only if
                    // "abc" has a readable entry and is a valid key.
                    if (fileName.endsWith(".tmp") && fileName.length() > 4) {
                        fileName = fileName.substring(0, fileName.length() - 4);
                    }

                    try (DiskLruCache.Snapshot snapshot = diskLruCache.get(fileName)) {
                        // Journal files are skipped even though get already ran; the try block
                        // still closes the snapshot.
                        if (fileName.contains("journal")) {
                            continue;
                        }

                        // 文件名不是合法的key或没有对应缓存时删除该文件
                        boolean removed = false;
                        // Despite its name, removed becomes true when validateKey accepts the
                        // name, meaning the file may be kept.
                        try {
                            diskLruCache.validateKey(fileName);
                            removed = true;
                        } catch (Exception ignored) {
                        }

                        if (!removed || snapshot == null) {
                            image.delete();
                            CacheManager.skipMediaFile(image);
                        }
                    } catch (IOException ignored) {
                    }
                }
            }

        }

        public CacheTrimTask(DiskLruCache tDiskLruCache) {
            super(tDiskLruCache);
        }

    }

    public static final class InstanceHolder {

        /**
         * Created on first access to InstanceHolder; its constructor runs initCache, so that first
         * access does disk I/O on the calling thread.
         */
        public static final CacheManager INSTANCE = new CacheManager();

    }

}
