/*
 * Survey body with a name, a date and file ids; the list starts empty, so it serializes as []
 * rather than being left out.
 */
package com.cylaria.clientapp.data.api.dto;

import java.util.ArrayList;
import java.util.List;

public class CreateUndistributedSurveyRequest {

    public String name;

    public String dateSurvey;

    public List<Integer> files = new ArrayList<>();
}
