package rafting.king.gardenphotoeditor;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public final class FontCache {
    // Cache of loaded typefaces
    private static final Map<String, Typeface> typefaceCache = new HashMap<String, Typeface>();
    private static final Map<Typeface, TypefaceSpan> spanCache = new HashMap<Typeface, TypefaceSpan>();

    public static Typeface loadTypeface(AssetManager assets, String name) {
        synchronized(typefaceCache) {
            try {
                if (!typefaceCache.containsKey(name)) {
                    Typeface typeface = Typeface.createFromAsset(assets, name);
                    typefaceCache.put(name, typeface);
                    return typeface;
                }
                return typefaceCache.get(name);
            } catch (Exception e) {
                // If the typeface can't be loaded, cache null result, avoid trying to load again
                typefaceCache.put(name, null);
                return null;
            }
        }
    }
}
