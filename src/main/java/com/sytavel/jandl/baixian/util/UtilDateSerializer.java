/*
 * Gson serializer that writes a Date as a JSON number holding its getTime() value, milliseconds
 * since the epoch.
 */
package com.sytavel.jandl.baixian.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

    /**
     * Serialises dates to json as epoch milliseconds.
     *
     *
     */
    class UtilDateSerializer implements JsonSerializer<Date> {
        @Override
        public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
            // The output is a long number, not a formatted string, and time zone plays no part.
            return new JsonPrimitive(src.getTime());
        }
    }
