/*
 * Returns the name of the given BeanClass through one static call; the argument must not be null,
 * since it is dereferenced directly.
 */
package com.bralelix.mellevel_teacher.component.classlist.viewmodel;

import com.garrolia.library.yby.util.network.module.BeanClass;

public class ChooseClassViewModel {
    public static  String getName(BeanClass beanClass) {
            return beanClass.getName();
    }
}
