/*
 * Builds and holds one Picasso configured with an LRU memory cache sized from the app's memory
 * class, an OkHttp3 downloader and RGB_565 bitmaps, and also tries to register it as Picasso's
 * global singleton. Callers reach the wrapper through getInstance and must call init first,
 * because myPicasso and clearPicasso use fields that only init sets. setIndicator has to run
 * before init, since the flag is read only while the Picasso is built. When init chooses the
 * dedicated disk directory, that directory is kept in a static field so its total file size can be
 * logged.
 */
package it.mediaset.rtisdk.net.mypicasso;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.util.Log;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;

import java.io.File;

import okhttp3.OkHttpClient;

/**
 * Picasso 简易封装 单例模式
 */

public class MyPicasso {
    /**
     * 140 * 1024 * 1024 = 146,800,640 bytes, used as the disk cache limit only when init is called
     * with defaultDir true.
     */
    private static final int DISK_SIZE = 140 * 1024
            * 1024;
    private static final String TAG = "MyPicasso";
    /**
     * Read once when init builds Picasso, so changing it afterwards does not affect an instance
     * that already exists.
     */
    private static boolean indicators;

    private MyPicasso() {
        Log.d(TAG, "new instance");
    }

    /**
     * Creates the wrapper on the first call and returns that same object afterwards; it does not
     * set up Picasso, which still needs init.
     */
    public static MyPicasso getInstance() {

        if (sInstance == null) {
            sInstance = new MyPicasso();
        }
        return sInstance;
    }

    private Context mContext;
    private Picasso mPicasso;
    private static MyPicasso sInstance;
    private LruCache lruCache;
    /**
     * Set only by defaultCacheDir, so it stays null until init(context, true) has run at least
     * once.
     */
    private static File cacheDir;

    /**
     * 使用默认配置 必须要先调用该方法！
     */
    public void init(Context context) {
        init(context, false);
    }

    /**
     * 设置是否显示Picasso调试状态标识
     */
    public static void setIndicator(boolean showIndicators) {
        indicators = showIndicators;
    }

    /**
     * Picasso实例化
     */
    public void init(Context context, boolean defaultDir) {
        this.mContext = context;
        lruCache = new LruCache(calculateMemoryCacheSize(mContext));
        OkHttp3Downloader okHttp3Downloader;

        // With false the downloader wraps a plain OkHttpClient; with true it caches in the
        // "picasso-personal" directory, capped at DISK_SIZE.
        if (!defaultDir) {
            okHttp3Downloader = new OkHttp3Downloader(new OkHttpClient());
            OkHttp3Downloader.createDefaultCache(mContext);
        } else {
            okHttp3Downloader = new OkHttp3Downloader(defaultCacheDir(mContext), DISK_SIZE);
            OkHttp3Downloader.createDefaultCache(mContext);
        }
        // The returned size is discarded and is only logged; after init(context, false) cacheDir
        // is still null, so only a warning is logged.
        getTotlaMamemoryUsage();

        this.mPicasso = new Picasso.Builder(mContext)
                .memoryCache(lruCache)
                .downloader(okHttp3Downloader)
                .defaultBitmapConfig(Bitmap.Config.RGB_565)
                .indicatorsEnabled(indicators)
                .build();
        // use try-catch and log it
        try {
            // Throws IllegalStateException when a global Picasso was already set, for example on a
            // second init call; the new instance then stays in mPicasso while Picasso's own
            // singleton keeps the earlier one.
            Picasso.setSingletonInstance(this.mPicasso);
        } catch (IllegalStateException e) {
            Log.w(TAG, ("IllegalStateException: Picasso instance was already set "));
        }

    }

    /**
     * 返回Picasso
     *
     * @return this.mPicasso
     */
    public Picasso myPicasso() {
        return mPicasso;
    }

    /**
     * 清除所有图片缓存
     */
    public void clearPicasso() {
        // Empties only the in-memory cache; files on disk are left alone, and lruCache exists only
        // after init.
        lruCache.clear();
    }

    /**
     * 默认的磁盘缓存地址
     */
    private static File defaultCacheDir(Context context) {
        // The result of mkdirs is ignored, so the path is returned and stored even if the
        // directory could not be created.
        File cache = new File(context.getApplicationContext().getCacheDir(), "picasso-personal");
        if (!cache.exists()) {
            //noinspection ResultOfMethodCallIgnored
            cache.mkdirs();
        }
        cacheDir = cache;
        return cache;
    }

    /**
     * 获得缓存的容量
     */
    private static int calculateMemoryCacheSize(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE);
        boolean largeHeap = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP)
                != 0;
        int memoryClass = am.getMemoryClass();
        // Target about a sixth of the available heap.
        return 1024 * 1024 * memoryClass / 6;
    }

    /**
     * 图片缓存文件夹总的内存占用
     */
    private long getTotlaMamemoryUsage() {
        if (cacheDir == null) {
            Log.w(TAG, "cacheDir is not initialized...");
            return 0;
        }

        File[] cacheFiles = cacheDir.listFiles();
        long all = 0;

        // listFiles returns null when the path is not a directory or cannot be read, so this
        // counts as zero.
        if (cacheFiles == null) {
            return 0;
        }

        for (File f : cacheFiles) {
            // Only regular files directly inside the folder are summed; the contents of
            // subdirectories are not included.
            if (f.isFile()) {
                all += f.length();
            }
        }

        Log.i(TAG, "ImageCacheDir length -->  " + all);

        return all;
    }
}
