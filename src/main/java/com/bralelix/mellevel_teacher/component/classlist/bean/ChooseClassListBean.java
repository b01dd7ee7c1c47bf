/*
 * Declares a public class that has no fields or methods of its own.
 */
package com.bralelix.mellevel_teacher.component.classlist.bean;

public class ChooseClassListBean {
}
