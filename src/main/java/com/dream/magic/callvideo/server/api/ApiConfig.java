/*
 * Carries the API settings, a base URL and an auth string. They are built through a mutable
 * Builder whose setters return the builder for chaining. The Builder compares, hashes and prints
 * by all three of its fields. build can be called more than once, and each call creates a new
 * config from the current values.
 */
package com.dream.magic.callvideo.server.api;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ApiConfig
{
    private String baseUrl;
    private String auth;

    public final String getAuth() {
        return this.auth;
    }

    public final String getBaseUrl() {
        return this.baseUrl;
    }

    public ApiConfig(Context context, String baseUrl, String auth) {

        this.baseUrl = baseUrl;
        this.auth = auth;
    }

    public static final class Builder {

        private Context context;
        private String baseUrl;
        private String auth;

        /**
         * Two builders are equal when they are the same object or when context, baseUrl and auth
         * match pairwise, with null equal only to null.
         */
        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Builder) {
                    Builder builder = (Builder)other;
                    if (Intrinsics.areEqual(this.context, builder.context) && Intrinsics.areEqual(this.baseUrl, builder.baseUrl) && Intrinsics.areEqual(this.auth, builder.auth)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        /**
         * Combines the three field hashes as (context * 31 + baseUrl) * 31 + auth, counting a null
         * field as 0; for example, all three null gives 0.
         */
        @Override
        public int hashCode() {
            Context currentContext = this.context;
            int contextHash = (currentContext != null ? currentContext.hashCode() : 0) * 31;
            String text = this.baseUrl;
            int partialHash = (contextHash + (text != null ? text.hashCode() : 0)) * 31;
            text = this.auth;
            return partialHash + (text != null ? text.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "Builder(context=" + this.context + ", baseUrl=" + this.baseUrl + ", auth=" + this.auth + ")";
        }

        public Builder(Context context, String baseUrl, String auth) {
            this.context = context;
            this.baseUrl = baseUrl;
            this.auth = auth;
        }

        public final ApiConfig.Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public final ApiConfig.Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        // Each set bit of mask replaces the matching argument with null.
        public Builder(Context context, String baseUrl, String auth, int mask, DefaultConstructorMarker marker) {
            // Example: mask 6 (2 | 4) keeps context but passes null for baseUrl and auth.
            this((mask & 1) != 0 ? null : context, (mask & 2) != 0 ? null : baseUrl, (mask & 4) != 0 ? null : auth);
        }

        /**
         * Same as passing null for all three fields, that is, mask 7.
         */
        public Builder() {
            this((Context)null, (String)null, (String)null, 7, (DefaultConstructorMarker)null);
        }


        /**
         * Reads the fields at call time, so later setter calls affect only configs built
         * afterwards.
         */
        public final ApiConfig build() {
            return new ApiConfig(context, baseUrl, auth);
        }

    }
}
