/*
 * Per-entity flag marking the hit being processed as a critical.
 */
package org.telvatia.blessfulled.util.mixinhelper;

public interface CritTracker {

    boolean blessfulled$hasCritted();
    void blessfulled$disableHasCritted();
    void blessfulled$enableHasCritted();

}
