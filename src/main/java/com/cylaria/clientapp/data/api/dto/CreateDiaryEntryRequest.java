/*
 * Diary entry body: date, time and a list of columns that starts empty, so callers add to it
 * directly.
 */
package com.cylaria.clientapp.data.api.dto;

import java.util.ArrayList;
import java.util.List;

public class CreateDiaryEntryRequest {

    public String dateRecord;

    public String timeRecord;

    public List<Column> columns = new ArrayList<>();

    public static class Column {

        public String valueType;

        public Integer id;

        /**
         * Gson writes this by its runtime type.
         */
        public Object value;
    }
}
