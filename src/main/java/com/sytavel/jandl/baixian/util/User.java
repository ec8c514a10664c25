/*
 * Data holder whose id and name carry Gson's Expose marker while birthday does not.
 */
package com.sytavel.jandl.baixian.util;

import com.google.gson.annotations.Expose;

import java.util.Date;

    /**
     * User POJO
     *
     *
     */
    class User {
        @Expose
        public String id;

        @Expose
        public String name;

        public Date birthday;
    }
