package com.cylaria.clientapp.data.api.dto

/**
 * One dictionary value of a question column; Gson leaves missing keys null.
 */
class QuestionRefResponse(val id: Int?, val name: String?)
