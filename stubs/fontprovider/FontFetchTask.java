// Stand-in for the core library's font fetch callable: only the members this project calls.
package fontprovider;

import android.content.Context;

import java.util.concurrent.Callable;

import remote.FontInfo;

public final class FontFetchTask implements Callable<Object> {
    public final String key;
    public final Context context;
    public final FontInfo fontInfo;
    public final int style;

    // Kinds 0 (blocking) and 1 (asynchronous) fetch the same way.
    public FontFetchTask(String key, Context context, FontInfo fontInfo, int style, int kind) {
        this.key = key;
        this.context = context;
        this.fontInfo = fontInfo;
        this.style = style;
    }

    @Override
    public Object call() {
        return FontRequestWorker.fetchFont(key, context, fontInfo, style);
    }
}
