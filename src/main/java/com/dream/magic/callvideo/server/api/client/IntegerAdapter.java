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
        Intrinsics.b(in, "in");
        JsonToken token = in.F();
        if (token == null) {
            return null;
        }

        switch(token) {
            case NULL:
                in.D();
                return null;
            case STRING:
                try {
                    return Integer.valueOf(in.E());
                } catch (NumberFormatException e) {
                    return null;
                }
            case NUMBER:
                return in.A();
            case BOOLEAN:
                return in.y() ? Integer.valueOf(1) : Integer.valueOf(0);
            default:
                return null;
        }
    }

    @Override
    public void write(JsonWriter out, Integer value) throws IOException {
        Intrinsics.b(out, "out");
        if (value == null) {
            out.x();
        } else {
            out.value(value);
        }
    }
}
