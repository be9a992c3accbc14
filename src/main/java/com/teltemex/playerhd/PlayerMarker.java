/*
 * Marker interface with no members, so it adds no behavior.
 */
package com.teltemex.playerhd;

interface PlayerMarker {
}
