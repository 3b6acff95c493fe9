package com.google.android.moseyservice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for the device's privileged mosey system service, declared as
 * {@code IMoseyService.DESCRIPTOR + "/default"}: an in-process binder that reports the version and
 * hardware capability it is given and records each start, stop and update it receives (binder
 * threads write the records while tests read them).
 */
public class DeviceMoseyService extends IMoseyService.Stub {
  public static final String NAME = DESCRIPTOR + "/default";

  private final int version;
  private final MoseyHardwareCapability capability;
  public final List<StartMoseyParam> starts = Collections.synchronizedList(new ArrayList<>());
  public final List<StopMoseyParam> stops = Collections.synchronizedList(new ArrayList<>());
  public final List<UpdateMoseyParam> updates = Collections.synchronizedList(new ArrayList<>());

  public DeviceMoseyService(int version, boolean gestureSupported) {
    this.version = version;
    this.capability = new MoseyHardwareCapability();
    this.capability.isGestureSupported = gestureSupported;
  }

  @Override
  public int getInterfaceVersion() {
    return version;
  }

  @Override
  public void start(StartMoseyParam param) {
    starts.add(param);
  }

  @Override
  public void stop(StopMoseyParam param) {
    stops.add(param);
  }

  @Override
  public MoseyHardwareCapability queryMoseyHardwareCapability() {
    return capability;
  }

  @Override
  public void update(UpdateMoseyParam param) {
    updates.add(param);
  }
}
