/*
 * Integer ids that data binding uses to name observable properties when it reports changes.
 */
package welbemex.tordelor;

/**
 * Data binding property ids, in the order of DataBinderMapperImpl.BrNameMap. Written by hand: the
 * build has no data binding compiler to generate it.
 */
public class BR {
  /**
   * 0 means that every property changed at once.
   */
  public static final int _all = 0;

  public static final int activityInForeground = 1;

  public static final int communicateSessionData = 2;

  public static final int currentActivity = 3;

  public static final int hasConnectivity = 4;

  public static final int runningActivityCount = 5;

  public static final int viewModel = 6;
}
