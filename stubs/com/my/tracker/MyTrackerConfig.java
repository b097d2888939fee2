// Stand-in for the MyTracker SDK's MyTrackerConfig (com.my.tracker), which the registry does not serve:
// SoundApp sets the buffering and forcing periods before MyTracker.initTracker.
package com.my.tracker;

public final class MyTrackerConfig {

    /** Seconds events are buffered before sending. */
    private int bufferingPeriod = 900;

    /** Seconds after which buffered events are sent regardless. */
    private int forcingPeriod = 0;

    MyTrackerConfig() {
    }

    public MyTrackerConfig setBufferingPeriod(int seconds) {
        this.bufferingPeriod = seconds;
        return this;
    }

    public MyTrackerConfig setForcingPeriod(int seconds) {
        this.forcingPeriod = seconds;
        return this;
    }

    @Override
    public String toString() {
        return "MyTrackerConfig(bufferingPeriod=" + bufferingPeriod + ", forcingPeriod=" + forcingPeriod + ")";
    }
}
