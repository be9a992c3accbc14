package com.teltemex.playerhd;

/**
 * Marker type with no members, used for casts.
 */
public interface ToolbarHost {
}
