/*
 * Turns a JSON number into a Date, reading the value as milliseconds since the epoch.
 */
package com.sytavel.jandl.baixian.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Date;

    /**
     * Reads dates written by UtilDateSerializer: epoch milliseconds.
     */
    class UtilDateDeserializer implements JsonDeserializer<Date> {
        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // The element must be a primitive holding a long, such as 1000, which gives one second
            // after the epoch; other JSON makes Gson throw.
            return new Date(json.getAsJsonPrimitive().getAsLong());
        }
    }
