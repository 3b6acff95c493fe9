package unnamed;

/**
 * HoppingEventLoop's channel-hopping setting: whether hopping is on (the extra setting and the
 * hardware both allow it). The loop hands the same instance to its start jobs and updates it when
 * it asks the hardware again, so a job that has not yet read enabled sees the new value.
 */
public final class HoppingSettings {
    public boolean enabled;
}
