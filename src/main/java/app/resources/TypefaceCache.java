/*
 * Loads fonts from the app's assets by file name through a static companion, checking a shared
 * Hashtable first. A newly created Typeface is returned without being put into the table, so only
 * entries added through getCache are found on later calls.
 */
package app.resources;

import android.content.Context;
import android.graphics.Typeface;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Hashtable;

public class TypefaceCache {

    public static final Companion companion = new Companion(null);
    private static Hashtable<String, Typeface> cache = new Hashtable<>();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Typeface loadTypeface(String str, Context context) {
            Intrinsics.checkParameterIsNotNull(str, "name");
            Intrinsics.checkParameterIsNotNull(context, "context");
            // Hashtable synchronizes each get, so concurrent lookups can read the shared table
            // without extra locking.
            Typeface typeface = (Typeface) getCache().get(str);
            if (typeface == null) {
                try {
                    typeface = Typeface.createFromAsset(context.getAssets(), str);
                } catch (Exception unused) {
                    // Any failure in createFromAsset, such as a missing asset file, returns null
                    // instead of throwing, so callers must handle null.
                    return null;
                }
            }
            return typeface;
        }

        /**
         * Returns the live shared table rather than a copy.
         */
        public final Hashtable<String, Typeface> getCache() {
            return TypefaceCache.cache;
        }
    }
}
