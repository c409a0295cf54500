/*
 * Lists the device conditions that scheduled work can require before it runs.
 */
package scheduling;

/** A condition scheduled work waits for. */
public enum SchedulerFlag {
    DEVICE_IDLE
}
