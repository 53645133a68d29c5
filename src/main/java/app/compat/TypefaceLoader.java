/*
 * Resolves a Typeface for a font request, taking one of two paths: provider requests are fetched,
 * and other requests are built from font files by a platform implementation chosen once by SDK
 * level. A provider request first tries a system typeface by family name, then FontRequestWorker's
 * cache, then a fetch that is either blocking, optionally with a timeout, or asynchronous with one
 * fetch shared by all waiting callers for the same key. Successes reach the callback through a
 * main-looper post. Typefaces that loadTypeface returns from the fetch or file paths are also
 * stored in typefaceCache.
 */
package app.compat;

import support.ClientHolder;
import support.FontRequest;
import support.FontResultCallback;
import support.ProviderFontRequest;
import support.SystemFontRequest;
import support.TypefaceResultRunnable;

import jobs.ReplyRunnable;

import remote.FontInfo;

import fontprovider.FontFetchResult;
import fontprovider.FontFetchTask;
import fontprovider.FontReplyRunnable;
import fontprovider.FontRequestWorker;

import tasks.MainThreadTask;
import tasks.RequestRunnable;

import collection.SimpleCache;

import com.google.android.gms.internal.play_billing.s0_2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class TypefaceLoader {
    public static final SimpleCache typefaceCache;
    public static s0_2 platformImpl;

    static {
        // Chosen once at class load: API 29 and up, API 28, or a basic implementation for older
        // releases.
        if (Build.VERSION.SDK_INT >= 29) {
            platformImpl = new TypefaceApi29();
        } else if (Build.VERSION.SDK_INT >= 28) {
            platformImpl = new TypefaceApi28();
        } else {
            platformImpl = new TypefaceBasic();
        }
        typefaceCache = new SimpleCache(16);
    }

    public static String buildCacheKey(Resources resources, int resId, String path, int cookie, int style) {
        // Example: package "app", path "res/font/a.ttf", cookie 0, resId 5 and style 1 give
        // "app-res/font/a.ttf-0-5-1".
        return resources.getResourcePackageName(resId) + '-' + path + '-' + cookie + '-' + resId + '-' + style;
    }

    public static Typeface loadTypeface(Context context, FontRequest fontRequest, Resources resources, int resId, String path, int cookie, int style, FontResultCallback fontResultCallback, boolean applyRequestSettings) {
        Typeface typeface = null;
        if (fontRequest instanceof ProviderFontRequest) {
            ProviderFontRequest providerFontRequest = (ProviderFontRequest) fontRequest;
            String familyName = providerFontRequest.familyName;
            Typeface namedTypeface = null;
            // A null or empty family name skips the system lookup entirely.
            if (familyName != null && !familyName.isEmpty()) {
                Typeface created = Typeface.create(familyName, 0);
                Typeface defaultTypeface = Typeface.create(Typeface.DEFAULT, 0);
                // Typeface.create falls back to the default typeface for an unknown family, so a
                // result equal to the default is treated as a miss.
                if (created == null || created.equals(defaultTypeface)) {
                    created = null;
                }
                namedTypeface = created;
            }
            if (namedTypeface != null) {
                // Success is posted to the main looper even when the caller is already on it. This
                // early return also skips typefaceCache.
                if (fontResultCallback != null) {
                    new Handler(Looper.getMainLooper()).post(new TypefaceResultRunnable(fontResultCallback, 0, namedTypeface));
                }
                return namedTypeface;
            }
            int taskKind = 1;
            // Without request settings the call blocks only when there is no callback; with them
            // it blocks when the request's flags are 0. A timeout of -1 means waiting without a
            // limit.
            boolean blocking = !applyRequestSettings ? fontResultCallback == null : providerFontRequest.flags == 0;
            int timeout = applyRequestSettings ? providerFontRequest.timeout : -1;
            Handler handler = new Handler(Looper.getMainLooper());
            // The kind 0 wrapper carries the callback, and ClientHolder pairs it with the
            // main-thread handler that delivers results.
            TypedWrapper typedWrapper = new TypedWrapper(0, false);
            typedWrapper.delegate = fontResultCallback;
            FontInfo fontInfo = providerFontRequest.fontInfo;
            ClientHolder clientHolder = new ClientHolder(typedWrapper, 12, handler);
            if (blocking) {
                // The lookup key is the font name, a dash and the style, e.g. "serif" with style 1
                // gives "serif-1".
                Typeface cached = (Typeface) FontRequestWorker.cache.get(new StringBuilder(((String) fontInfo.name)).append("-").append(style).toString());
                if (cached != null) {
                    handler.post(new ReplyRunnable(typedWrapper, 6, cached));
                    typeface = cached;
                } else {
                    StringBuilder sb = new StringBuilder(((String) fontInfo.name));
                    sb.append("-");
                    sb.append(style);
                    String key = sb.toString();
                    // Timeout -1 fetches on the calling thread; otherwise the fetch runs on the
                    // worker executor and this thread waits at most timeout milliseconds.
                    if (timeout == -1) {
                        FontFetchResult fontFetchResult = FontRequestWorker.fetchFont(key, context, fontInfo, style);
                        clientHolder.dispatchResult(fontFetchResult);
                        typeface = fontFetchResult.typeface;
                    } else {
                        FontFetchTask fontFetchTask = new FontFetchTask(key, context, fontInfo, style, 0);
                        try {
                            Object result;
                            try {
                                result = FontRequestWorker.executor.submit(fontFetchTask).get(timeout, TimeUnit.MILLISECONDS);
                            } catch (ExecutionException e) {
                                // An exception thrown by the fetch escapes loadTypeface as an
                                // unchecked RuntimeException.
                                throw new RuntimeException(e);
                            } catch (TimeoutException e) {
                                // A timeout is reported the same way as an interruption.
                                throw new InterruptedException("timeout");
                            }
                            FontFetchResult fontFetchResult = (FontFetchResult) result;
                            clientHolder.dispatchResult(fontFetchResult);
                            typeface = fontFetchResult.typeface;
                        } catch (InterruptedException e) {
                            ((Handler) clientHolder.handler).post(new MainThreadTask(-3, taskKind, (TypedWrapper) clientHolder.target));
                            typeface = null;
                        }
                    }
                }
            } else {
                StringBuilder sb2 = new StringBuilder(((String) fontInfo.name));
                sb2.append("-");
                sb2.append(style);
                String key = sb2.toString();
                Typeface cached = (Typeface) FontRequestWorker.cache.get(key);
                if (cached != null) {
                    handler.post(new ReplyRunnable(typedWrapper, 6, cached));
                    typeface = cached;
                } else {
                    FontReplyRunnable fontReplyRunnable = new FontReplyRunnable(0, clientHolder);
                    boolean alreadyPending;
                    // pendingRequests maps a key to the reply runnables waiting on it; the lock
                    // makes the check-and-insert atomic, so concurrent callers for one key join a
                    // single list.
                    synchronized (FontRequestWorker.lock) {
                        ArrayList arrayList = (ArrayList) FontRequestWorker.pendingRequests.getOrDefault(key, null);
                        alreadyPending = arrayList != null;
                        if (alreadyPending) {
                            arrayList.add(fontReplyRunnable);
                        } else {
                            ArrayList arrayList2 = new ArrayList();
                            arrayList2.add(fontReplyRunnable);
                            FontRequestWorker.pendingRequests.put(key, arrayList2);
                        }
                    }
                    // Only the first request for a key starts a fetch; later ones wait for its reply.
                    if (!alreadyPending) {
                        FontFetchTask fontFetchTask2 = new FontFetchTask(key, context, fontInfo, style, 1);
                        ThreadPoolExecutor threadPoolExecutor = FontRequestWorker.executor;
                        FontReplyRunnable fontReplyRunnable2 = new FontReplyRunnable(1, key);
                        // Replies go back on the calling thread's looper when it has one,
                        // otherwise on the main looper.
                        Handler handler2 = Looper.myLooper() == null ? new Handler(Looper.getMainLooper()) : new Handler();
                        RequestRunnable requestRunnable = new RequestRunnable(4);
                        requestRunnable.task = fontFetchTask2;
                        requestRunnable.reply = fontReplyRunnable2;
                        requestRunnable.handler = handler2;
                        threadPoolExecutor.execute(requestRunnable);
                    }
                    // The asynchronous path returns null at once; the typeface arrives later
                    // through the callback and is not put in typefaceCache here.
                    typeface = null;
                }
            }
        } else {
            // Any request that is not a ProviderFontRequest is cast to SystemFontRequest and built
            // from its font files.
            typeface = platformImpl.createFromFontFiles(context, (SystemFontRequest) fontRequest, resources, style);
            if (fontResultCallback != null) {
                if (typeface != null) {
                    new Handler(Looper.getMainLooper()).post(new TypefaceResultRunnable(fontResultCallback, 0, typeface));
                } else {
                    // Failure is reported synchronously on the calling thread with code -3, while
                    // success is posted to the main thread.
                    fontResultCallback.onFontRequestFailed(-3);
                }
            }
        }
        // Only non-null results are cached, under the resource-based key rather than the provider
        // key used above.
        if (typeface != null) {
            String cacheKey = buildCacheKey(resources, resId, path, cookie, style);
            SimpleCache lruCache = typefaceCache;
            lruCache.put(cacheKey, typeface);
        }
        return typeface;
    }
}
