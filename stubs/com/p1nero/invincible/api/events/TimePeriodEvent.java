/*
 * Stand-in for Invincible's TimePeriodEvent (outside code that can't be had here): an action that a
 * combo node runs on every tick while its animation is between the start and end times in seconds.
 */
package com.p1nero.invincible.api.events;

public class TimePeriodEvent extends TimeStampedEvent {
    private final float end;

    public TimePeriodEvent(float start, float end, Action event) {
        super(start, event);
        this.end = end;
    }

    /** Due on each tick whose stretch of animation [from, to) overlaps the period. */
    @Override
    public boolean isDue(float from, float to) {
        return from < end && to > time;
    }

    @Override
    public String toString() {
        return String.format("%.2f-%.2fs event", time, end);
    }
}
