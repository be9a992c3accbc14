package com.teltemex.playerhd;

/**
 * Marker type with no members.
 */
public interface ToolbarHost {
}
