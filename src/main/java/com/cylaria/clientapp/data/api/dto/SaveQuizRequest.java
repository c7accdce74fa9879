/*
 * Request body of nested mutable containers: a request holds Blanks, each Blank holds Indicators,
 * and each Indicator maps string keys to untyped values; RefValue pairs an id with a name.
 */
package com.cylaria.clientapp.data.api.dto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaveQuizRequest {
    /**
     * Starts empty rather than null, as do the nested lists and map, so callers can add entries
     * straight away.
     */
    public List<Blank> blanks = new ArrayList<>();

    public static class Blank {
        public Integer id;
        public List<Indicator> indicators = new ArrayList<>();
    }

    public static class Indicator {
        public Integer id;
        public Map<String, Object> values = new HashMap<>();
    }

    public static class RefValue {
        public Integer id;
        public String name;

        public RefValue(Integer id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
