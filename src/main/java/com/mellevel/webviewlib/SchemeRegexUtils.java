/*
 * Fills the ${schoolId}, ${classId} and ${childId} placeholders in a URL and deletes any other
 * ${word} placeholder.
 */
package com.mellevel.webviewlib;

public class SchemeRegexUtils {

    /**
     * The known ids are replaced first, because replaceUnknow would otherwise erase them. For
     * example, a/${schoolId}/${x} with schoolId 5 becomes a/5/.
     */
    public static String replaceAll(String url, String schoolId, String classId, String childId) {
        String result = replaceSchoolId(url, schoolId);
        result = replaceClassId(result, classId);
        result = replaceChildId(result, childId);
        result = replaceUnknow(result);
        return result;
    }

    /**
     * The id is used as a regex replacement string, so String.replaceAll interprets a '$' or '\'
     * inside it instead of copying it.
     */
    public static String replaceSchoolId(String url, String schoolId) {
        String rex = "\\$\\{schoolId\\}";
        String schoolRex = url.replaceAll(rex, schoolId);
        return schoolRex;
    }

    public static String replaceClassId(String url, String classId) {
        String rex = "\\$\\{classId\\}";
        String schoolRex = url.replaceAll(rex, classId);
        return schoolRex;
    }

    public static String replaceChildId(String url, String childId) {
        String rex = "\\$\\{childId\\}";
        String schoolRex = url.replaceAll(rex, childId);
        return schoolRex;
    }

    public static String replaceUnknow(String url) {
        String rex = "\\$\\{(\\w+)\\}";
        String schoolRex = url.replaceAll(rex, "");
        return schoolRex;
    }

}
