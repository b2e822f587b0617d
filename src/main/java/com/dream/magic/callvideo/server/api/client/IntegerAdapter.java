/*
 * Reads an Integer from JSON that may hold a number, a numeric string, a boolean or null, and
 * writes it back as a JSON number or null.
 */
package com.dream.magic.callvideo.server.api.client;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class IntegerAdapter extends TypeAdapter<Integer> {

    @Override
    public Integer read(JsonReader in) throws IOException {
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
                try {
                    // Integer.valueOf accepts only whole decimal text, so "12" gives 12 while
                    // "1.5" or "abc" give null.
                    return Integer.valueOf(in.nextString());
                } catch (NumberFormatException e) {
                    return null;
                }
            case NUMBER:
                // A number with a fraction, such as 2.5, or one outside the int range makes
                // nextInt throw NumberFormatException, which is not caught here.
                return in.nextInt();
            case BOOLEAN:
                // true maps to 1 and false to 0.
                return in.nextBoolean() ? Integer.valueOf(1) : Integer.valueOf(0);
            default:
                return null;
        }
    }

    @Override
    public void write(JsonWriter out, Integer value) throws IOException {
        Intrinsics.checkParameterIsNotNull(out, "out");
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }
}
