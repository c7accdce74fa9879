package com.cylaria.chat.data.model;

/**
 * Marker interface for chat models
 */
public interface ChatModel {
}
