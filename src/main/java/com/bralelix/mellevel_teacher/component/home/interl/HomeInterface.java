/*
 * Callback contract for receiving the list of title items to show.
 */
package com.bralelix.mellevel_teacher.component.home.interl;

import com.garrolia.library.entries.squre.NewSqureTypeInfo;

import java.util.List;

public interface HomeInterface {
     void initTitle(List<NewSqureTypeInfo.ItemsBean> items);
}
