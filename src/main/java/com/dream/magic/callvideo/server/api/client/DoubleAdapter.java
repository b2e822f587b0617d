/*
 * Reads a Double from JSON that may hold a number, a numeric string, a boolean or null, and writes
 * it back as a JSON number or null.
 */
package com.dream.magic.callvideo.server.api.client;

import android.text.TextUtils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class DoubleAdapter extends TypeAdapter<Double> {

    @Override
    public Double read(JsonReader in) throws IOException {
        Intrinsics.checkParameterIsNotNull(in, "in");
        JsonToken token = in.peek();
        if (token == null) {
            return null;
        }

        switch(token) {
            case NULL:
                in.nextNull();
                return null;
            case STRING:
                String text = in.nextString();
                // TextUtils.isEmpty is true for a null or zero-length string, and such text is
                // replaced by "0", so it parses to 0.0 instead of raising an error.
                if (TextUtils.isEmpty((CharSequence)text)) {
                    text = "0";
                }

                try {
                    Double result = Double.parseDouble(text);
                    return result;
                } catch (NumberFormatException e) {
                    // Text that is not a number, such as "abc", yields null rather than failing
                    // the whole parse.
                    return null;
                }
            case BOOLEAN:
                // true maps to 1.0 and false to 0.0.
                return in.nextBoolean() ? 1.0D : 0.0D;
            case NUMBER:
                return in.nextDouble();
            default:
                return null;
        }
    }


    @Override
    public void write(JsonWriter out, Double value) throws IOException {
        Intrinsics.checkParameterIsNotNull(out, "out");
        if (value == null) {
            out.nullValue();
        } else {
            // JsonWriter rejects NaN and infinite values with IllegalArgumentException unless it
            // is lenient.
            out.value(value.doubleValue());
        }
    }
}
