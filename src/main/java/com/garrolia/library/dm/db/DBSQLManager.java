/*
 * Describes the sys_region table: its name, its columns with their positions, and the SQL that
 * creates and drops it.
 */
package com.garrolia.library.dm.db;

/**
 * Schema of the region database: the sys_region table (filled from DBSql).
 */
public class DBSQLManager {

    public static class AppInfoTable {
        public static final String TABLE_NAME = "sys_region";

        /** Columns in table order; index is the position in getAllColumns(). */
        public enum Column {
            ID("id", 0),
            PROVINCE_CODE("province_code", 1),
            CITY_CODE("city_code", 2),
            PROVINCE_NAME("province_name", 3),
            CITY_NAME("city_name", 4),
            FATHER_CODE("father_code", 5);

            public final String name;
            public final int index;

            Column(String name, int index) {
                this.name = name;
                this.index = index;
            }

            /**
             * Places each name at its column's index rather than in declaration order. For
             * example, FATHER_CODE lands at 5 in a six-entry array.
             */
            public static String[] getAllColumns() {
                Column[] columns = values();
                String[] names = new String[columns.length];
                for (Column column : columns) {
                    names[column.index] = column.name;
                }
                return names;
            }
        }

        public static String getCreateSQL() {
            // IF NOT EXISTS lets this run on every open. The column list repeats the enum names,
            // so both must change together.
            return "CREATE TABLE IF NOT EXISTS `" + TABLE_NAME + "` (id TEXT PRIMARY KEY, province_code TEXT,"
                    + " city_code TEXT, province_name TEXT, city_name TEXT, father_code TEXT)";
        }

        public static String getDropSQL() {
            // Quotes the table name with backticks, as the create statement does.
            return "DROP TABLE IF EXISTS `" + TABLE_NAME + "`";
        }
    }
}
