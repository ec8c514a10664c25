package com.sytavel.jandl.baixian.util;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

/**
 * All requests go through this one client.
 */
public class AsyncHttp {

    private static AsyncHttpClient client = new AsyncHttpClient() {
        // Each request gets its own context over the shared one: the connection in use is kept in
        // the context, and requests running at once would otherwise read each other's.
        @Override
        protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient c, HttpContext shared, HttpUriRequest request,
                String contentType, ResponseHandlerInterface handler, Context context) {
            return super.newAsyncHttpRequest(c, new BasicHttpContext(shared), request, contentType, handler, context);
        }
    };

    public static void post(String url, RequestParams params, ResponseHandlerInterface handler) {
        client.post(url, params, handler);
    }
}
