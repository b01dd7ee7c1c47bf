/*
 * Keeps one shared disk LRU cache in the app's cache folder and uses it, through RxJava on
 * background threads, to store downloaded images and serialized objects. writeImageCache downloads
 * each item's image with OkHttp in list order and collects the response streams in listMap under
 * the object key. After all downloads finish, writeDiskCache copies each stream into an entry
 * named by the hashed image key, hands the bytes back to the item through setImage, and then has
 * writeObject serialize the whole list under the object key. readImageCache and readObject read
 * those entries back and report bitmaps or the object through listener callbacks. Each cache
 * operation except remove first calls openDiskLruCache, which opens the cache if it was never
 * opened or is closed.
 */
package com.garrolia.library.disklrucache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.jakewharton.disklrucache.DiskLruCache;
import com.quanevik.appshelf.components.AppHook;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DiskLruCacheManager
{
    /**
     * Shared cache handle that stays null until an open succeeds, which is why operations reopen
     * before use.
     */
    private DiskLruCache           mDiskLruCache       = null;
    
    private final String           UNIQUENAME;
    
    /**
     * One value per entry, so every read and write uses stream index 0.
     */
    private final int              VALUECOUNT          = 1;
    
    /**
     * Size limit given to DiskLruCache.open: 8 * 1024 * 1024 = 8,388,608 bytes; beyond it the
     * library evicts the least recently used entries.
     */
    private final int              MAXSIZE             = 8 * 1024 * 1024;
    
    /**
     * Holds, per object key, the downloaded image streams in list order; writeDiskCache takes
     * stream i for list item i.
     */
    private Map<String, List<InputStream>> listMap             = new HashMap<>();
    
    /**
     * Static, yet assigned in the private constructor, which the holder class runs once.
     */
    private static OkHttpClient    okHttpClient;
    
    private File                   cacheDir;
    
    /**
     * Runs once through the holder; makes the cache folder when it is missing, then opens the
     * cache, leaving mDiskLruCache null on failure so later calls retry.
     */
    private DiskLruCacheManager()
    {
        UNIQUENAME = "cache";// 缓存文件夹名字
        okHttpClient = new OkHttpClient();
        cacheDir = CacheUtils.getDiskCacheDir(AppHook.getApp(), UNIQUENAME);
        if (!cacheDir.exists())
        {
            cacheDir.mkdirs();
        }
        openDiskLruCache();
    }
    
    private void openDiskLruCache()
    {
        try
        {
            // The one cache instance stays open and is shared by every operation; it is opened
            // again here only if an earlier open failed.
            if (mDiskLruCache == null || mDiskLruCache.isClosed())
            {
                // The app version is the cache version; DiskLruCache discards existing entries
                // when it opens with a different version.
                mDiskLruCache =
                        DiskLruCache.open(cacheDir, CacheUtils.getAppVersion(AppHook.getApp()), VALUECOUNT, MAXSIZE);
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
            // The failure is only logged; mDiskLruCache keeps its null or closed value, so the
            // next operation tries again.
            Log.d("openDiskLru", "获取lru对象失败");
        }
    }
    
    /**
     * Drops the entry so the following edit starts empty; an IOException is printed and swallowed,
     * and the cache is not reopened here, so callers open it first.
     */
    private void remove(String key)
    {
        try
        {
            mDiskLruCache.remove(key);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * The holder class is initialized on the first call, and the JVM does that once, so a single
     * instance is built lazily.
     */
    public static DiskLruCacheManager getInstance()
    {
        return DiskLruCacheManagerHolder.IMPL;
    }
    
    private static class DiskLruCacheManagerHolder
    {
        private static final DiskLruCacheManager IMPL = new DiskLruCacheManager();
    }
    

    
    /**
     * Registers a new stream list under objectKey, replacing any earlier list for that key, then
     * downloads each item's key as a URL; concatMap starts the next download only after the
     * previous one completes, so stream positions match list positions.
     */
    public void writeImageCache(final String objectKey, final List<? extends ImageCache> list)
    {
        final List<InputStream> inputStreams = new ArrayList<>();
        listMap.put(objectKey, inputStreams);
        Observable.from(list).concatMap(new Func1<ImageCache, Observable<InputStream>>()
        {
            @Override
            public Observable<InputStream> call(ImageCache imageBean)
            {
                return downloadImage(imageBean.getImageKey());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InputStream>()
                {
                    @Override
                    public void onCompleted()
                    {
                        // The disk write starts only after every download has completed; a failed
                        // download ends in onError, so nothing is written.
                        writeDiskCache(objectKey, list);
                    }
                    
                    @Override
                    public void onError(Throwable e)
                    {
                        for (InputStream stream : inputStreams)
                        {
                            try
                            {
                                stream.close();
                            }
                            catch (IOException ignored)
                            {
                            }
                        }
                        // Removes the map entry only if it still holds this call's list, since a
                        // later call with the same key may have replaced it.
                        if (listMap.get(objectKey) == inputStreams)
                        {
                            listMap.remove(objectKey);
                        }
                    }
                    
                    @Override
                    public void onNext(InputStream inputStream)
                    {
                        // Runs on the main thread because of observeOn; appending in emission
                        // order puts item i's stream at index i.
                        listMap.get(objectKey).add(inputStream);
                    }
                });
    }
    
    /**
     * index counts items as map handles them: for a three-item list it goes from -1 to 0, 1, 2,
     * picking the matching stream in listMap and the matching item.
     */
    private void writeDiskCache(final String objectKey, final List<? extends ImageCache> list)
    {
        final int[] index = {-1};
        rx.Observable.from(list).map(new Func1<ImageCache, String>()
        {
            @Override
            public String call(ImageCache imageBean)
            {
                // Map runs for an item just before onNext gets it, and only one item is requested
                // at a time, so index[0] names the item being written.
                index[0]++;
                return CacheUtils.hashKeyForDisk(imageBean.getImageKey());
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Subscriber<String>()
        {
            // Requests a single item; each onNext asks for the next only when its entry is done or
            // has failed, so entries are written one after another.
            @Override
            public void onStart()
            {
                super.onStart();
                openDiskLruCache();
                request(1);
            }
            
            @Override
            public void onCompleted()
            {
                // Stores the list, whose items now carry the bytes set in onNext, under objectKey.
                writeObject(objectKey, list);
            }
            
            @Override
            public void onError(Throwable e)
            {
            }
            
            @Override
            public void onNext(String s)
            {
                if (index[0] < list.size())
                {
                    try
                    {
                        // Clears any old entry first; edit returns null while the same key is
                        // already being edited, and then this item is skipped.
                        remove(s);
                        DiskLruCache.Editor edit = mDiskLruCache.edit(s);
                        if (edit != null)
                        {
                            OutputStream outputStream = edit.newOutputStream(0);
                            BufferedInputStream in = new BufferedInputStream(listMap.get(objectKey).get(index[0]), 8 * 1024);
                            BufferedOutputStream out = new BufferedOutputStream(outputStream, 8 * 1024);
                            int b;
                            // Keeps a copy of the bytes so setImage gets exactly the data written
                            // to disk.
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            byte data[] = new byte[1024];
                            try
                            {
                                while ((b = in.read(data)) != -1)
                                {
                                    out.write(data, 0, b);
                                    baos.write(data, 0, b);
                                }
                            }
                            catch (IOException e)
                            {
                                // On a read failure the edit is aborted so no partial entry stays,
                                // the streams are closed, and the rethrow lands in the outer
                                // catch, which requests the next item.
                                try
                                {
                                    edit.abort();
                                }
                                finally
                                {
                                    out.close();
                                    in.close();
                                }
                                throw e;
                            }
                            out.flush();
                            // Commit publishes the entry; flushing the cache then writes its
                            // journal.
                            edit.commit();
                            mDiskLruCache.flush();
                            baos.flush();
                            ImageCache imageCache = list.get(index[0]);
                            imageCache.setImage(baos.toByteArray());
                            in.close();
                            out.close();
                            outputStream.close();
                        }

                        request(1);
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                        request(1);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        request(1);
                    }
                }
            }
        });
    }
    
    public interface BitmapListListener
    {
        void bitmapList(List<Bitmap> bitmaps);
    }
    
    public interface BitmapListener
    {
        void bitmap(int position, Bitmap bitmap);
    }
    

    /**
     * Looks up each item's entry by hashed image key and decodes it; each bitmap goes to listener
     * with the item's position and into a list passed to bitmapListListener on completion. Missing
     * entries are skipped, so the list can be shorter than the input. With no observeOn, both
     * callbacks run on the io thread.
     */
    public void readImageCache(final List<? extends ImageCache> list, final BitmapListListener bitmapListListener,
                               final BitmapListener listener)
    {
        final int[] position = new int[1];
        final List<Bitmap> bitmapList = new ArrayList<>();
        Observable.from(list).map(new Func1<ImageCache, String>()
        {
            @Override
            public String call(ImageCache imageBean)
            {
                // indexOf finds the first equal item, so for duplicate items the first one's
                // position is reported.
                position[0] = list.indexOf(imageBean);
                return CacheUtils.hashKeyForDisk(imageBean.getImageKey());
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Subscriber<String>()
        {
            @Override
            public void onCompleted()
            {
                if (bitmapListListener != null)
                {
                    bitmapListListener.bitmapList(bitmapList);
                }
            }
            
            @Override
            public void onError(Throwable e)
            {
            }
            
            @Override
            public void onNext(String s)
            {
                try
                {
                    openDiskLruCache();
                    DiskLruCache.Snapshot snapshot = mDiskLruCache.get(s);
                    if (snapshot != null)
                    {
                        InputStream inputStream = snapshot.getInputStream(0);
                        // decodeStream returns null for data it cannot decode, and that null is
                        // still added and passed to listener.
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        bitmapList.add(bitmap);
                        listener.bitmap(position[0], bitmap);
                        snapshot.close();
                    }
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        });
    }
    
    /**
     * Serializes object to memory with Java serialization, then copies the bytes one at a time
     * into the entry named by the hashed key, replacing any earlier entry. A value that cannot be
     * serialized raises an IOException, which is printed, and the subscriber then gets neither
     * onCompleted nor onError, so the log line appears only on success.
     */
    public void writeObject(final String key, final Object object)
    {
        rx.Observable.create(new rx.Observable.OnSubscribe<Object>()
        {
            @Override
            public void call(Subscriber<? super Object> subscriber)
            {
                try
                {
                    openDiskLruCache();
                    remove(CacheUtils.hashKeyForDisk(key));
                    DiskLruCache.Editor edit = mDiskLruCache.edit(CacheUtils.hashKeyForDisk(key));
                    if (edit == null)
                    {
                        // edit returns null while another edit of this key is open; treating that
                        // as an IOException stops the write.
                        throw new IOException("cache entry is being edited: " + key);
                    }
                    OutputStream outputStream = edit.newOutputStream(0);
                    ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
                    ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteOut);
                    objectOutputStream.writeObject(object);
                    objectOutputStream.flush();
                    InputStream inputStream = new ByteArrayInputStream(byteOut.toByteArray());
                    BufferedOutputStream out = new BufferedOutputStream(outputStream, 8 * 1024);
                    BufferedInputStream in = new BufferedInputStream(inputStream, 8 * 1024);
                    int b;
                    while ((b = in.read()) != -1)
                    {
                        out.write(b);
                    }
                    out.flush();
                    edit.commit();
                    mDiskLruCache.flush();
                    byteOut.close();
                    objectOutputStream.close();
                    inputStream.close();
                    out.close();
                    in.close();
                    outputStream.close();
                    // Signals completion only after commit and flush have finished.
                    subscriber.onCompleted();
                    // The cache stays open for the other operations; the flush above has
                    // already written the entry and the journal.
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Object>()
                {
                    @Override
                    public void onCompleted()
                    {
                        Log.e("writeObject", "文件写入成功");
                    }
                    
                    @Override
                    public void onError(Throwable e)
                    {
                    }
                    
                    @Override
                    public void onNext(Object o)
                    {
                    }
                });
    }
    
    /**
     * Reads and deserializes the entry for the hashed key on an io thread and delivers the result
     * to listener on the main thread. When no entry exists, listener is called with null directly
     * on the background thread, bypassing the subscriber. Read and class-lookup failures go to
     * onError, which also gives listener null.
     */
    public void readObject(final String key, final ObjectListener listener)
    {
        rx.Observable.create(new rx.Observable.OnSubscribe<Object>()
        {
            @Override
            public void call(Subscriber<? super Object> subscriber)
            {
                try
                {
                    openDiskLruCache();
                    DiskLruCache.Snapshot snapShot =
                            mDiskLruCache.get(CacheUtils.hashKeyForDisk(key));
                    if (snapShot != null)
                    {
                        InputStream in = snapShot.getInputStream(0);
                        ObjectInputStream objectInputStream = new ObjectInputStream(in);
                        Object o = objectInputStream.readObject();
                        objectInputStream.close();
                        in.close();
                        snapShot.close();
                        mDiskLruCache.flush();
                        subscriber.onNext(o);
                    }
                    else
                    {
                        mDiskLruCache.flush();
                        listener.object(null);
                    }
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
                catch (ClassNotFoundException e)
                {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Object>()
                {
                    @Override
                    public void onCompleted()
                    {
                        Log.e("writeObject", "文件读取成功");
                    }
                    
                    @Override
                    public void onError(Throwable e)
                    {
                        Log.d("readObject", "读取错误");
                        if (listener != null)
                        {
                            listener.object(null);
                        }
                    }
                    
                    @Override
                    public void onNext(Object o)
                    {
                        if (listener != null)
                        {
                            listener.object(o);
                        }
                    }
                });
    }
    
    /**
     * Receives the deserialized object, or null when the entry is missing or cannot be read.
     */
    public interface ObjectListener
    {
        void object(Object object);
    }
    
    // 下载图片
    private Observable<InputStream> downloadImage(final String path)
    {
        // The response body stream is emitted unread, on OkHttp's callback thread; a non-success
        // response ends with an error.
        return rx.Observable.create(new rx.Observable.OnSubscribe<InputStream>()
        {
            @Override
            public void call(Subscriber<? super InputStream> subscriber)
            {
                if (!subscriber.isUnsubscribed())
                {
                    // The image key is used as the request URL as it stands.
                    Request request = new Request.Builder().url(path).build();
                    
                    // enqueue returns at once; the subscriber is then called from OkHttp's
                    // callback thread.
                    okHttpClient.newCall(request).enqueue(new Callback()
                    {
                        @Override
                        public void onFailure(Call call, IOException e)
                        {
                            subscriber.onError(e);
                        }
                        
                        @Override
                        public void onResponse(Call call, Response response) throws IOException
                        {
                            if (response.isSuccessful())
                            {
                                // The body stream stays open here; writeDiskCache reads and closes
                                // it later.
                                InputStream data = response.body().byteStream();
                                if (data != null)
                                {
                                    subscriber.onNext(data);
                                }
                            }
                            else
                            {
                                // Closes the body of a failed response so its connection is
                                // released before the error is sent.
                                response.body().close();
                                subscriber.onError(new IOException("Unexpected code " + response.code()));
                                return;
                            }
                            subscriber.onCompleted();
                        }
                    });
                }
            }
        });
    }
}
