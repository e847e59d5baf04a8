/*
 * Selects which damage sources make HurtOverlayTriggers draw the overlay.
 */
package org.telvatia.blessfulled.util;

public enum HurtTypes {

    DEFAULT,
    ONLY_BY_PLAYER,
    DISABLED;

}
