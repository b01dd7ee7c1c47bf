/*
 * Empty serializable base that ApiResponseNoDataWraper extends.
 */
package com.bralelix.commonlibrary.api;

import java.io.Serializable;

/*
 * 基类
 */
public class BaseEntity implements Serializable {

    public BaseEntity() {
    }
}
