/*
 * Reads a Boolean from JSON written as null, true/false, a string or a number, so loosely typed
 * server fields still map to Boolean; writes a JSON boolean or null.
 */
package com.dream.magic.callvideo.server.api.client;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanAdapter extends TypeAdapter<Boolean> {

    @Override
    public Boolean read(JsonReader in) throws IOException {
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
                // Boolean.valueOf gives true only for "true" in any letter case; text such as "1"
                // or "yes" becomes false.
                return Boolean.valueOf(in.nextString());
            case BOOLEAN:
                return in.nextBoolean();
            case NUMBER:
                // Any non-zero integer is true and 0 is false; a fractional number such as 0.5
                // makes nextInt throw NumberFormatException.
                return in.nextInt() != 0;
            default:
                return null;
        }
    }

    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        Intrinsics.checkParameterIsNotNull(out, "out");
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value.booleanValue());
        }
    }
}
