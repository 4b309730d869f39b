package welbemex.tordelor.activity

/** Marks a short-lived activity that [ActivityLifecycleMonitor] neither counts nor caches. */
interface IMomentaryActivity
