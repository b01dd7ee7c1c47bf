/*
 * Carries the error code and description fields of an error response body.
 */
package com.bralelix.commonlibrary.api;

public class HttpErrorBean extends BaseEntity{

    public String error;
    public String error_description;
}
