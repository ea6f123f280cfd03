/*
 * Holds the HTTP call factory and optional TncInterceptor made by TncConfigBuilder and ties them
 * to a per-instance TncSession from TncRegistry. init sets instanceId, which handleProcess then
 * uses, so init is expected to run first. init updates the session's pending flag and config on
 * every call, then does the one-time setup of settings, stored probe values and handler under the
 * session's lock. createConfigTask and createStatTask build tasks that share the same factory.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.i.c_2;

import network.HttpCallFactory;

import process.ProcessUtils;

import tasks.ConfigTask;
import tasks.StatTask;

import tnc.TncInterceptor;
import tnc.TncLogger;
import tnc.TncRegistry;
import tnc.TncSession;
import tnc.TncSettings;
import tnc.TncStore;

import logging.Logger;

import java.util.HashMap;

public final class TncManager {

  public HttpCallFactory config;
  public TncInterceptor tncStatus;

  /**
   * Initializes the TNC session of this instance.
   *
   * @param context The context for components of the TNC library.
   * @param config The initialization config; it supplies the instance id.
   */
  public void init(Context context, c_2 config) {
    instanceId = config.a();
    // tncStatus is null when the builder had autoSwitch off, so the id is copied only when an
    // interceptor exists.
    if (this.tncStatus != null) {
      this.tncStatus.instanceId = instanceId;
    }
    TncSession tncSession = TncRegistry.getInstance().get(instanceId);
    // These writes happen outside the lock and before the initialized check, so they run even when
    // the session was already set up.
    tncSession.pending = true;
    TncRegistry.getInstance().get(instanceId).config = config;
    TncSession session = TncRegistry.getInstance().get(instanceId);
    boolean isMainProcess = ProcessUtils.isMainProcess(context);
    // Locking the session and checking initialized makes the block below run at most once per
    // session object, even with concurrent callers.
    synchronized (session) {
      if (session.initialized) {
        return;
      }
      // Initialize
      session.context = context;
      session.mainProcess = isMainProcess;
      // This local shadows the instanceId field and is read from the session, not from the config.
      int instanceId = session.instanceId;
      TncSettings settings = new TncSettings();
      settings.context = context;
      settings.mainProcess = isMainProcess;
      settings.instanceId = instanceId;
      settings.store = new TncStore();
      session.settings = settings;
      // Only the main process reads the stored probe values; other processes keep whatever the
      // session already held, and missing keys fall back to the given defaults.
      if (isMainProcess) {
        // load probe cmd and version
        SharedPreferences sp = session.context.getSharedPreferences(session.getPrefsName(), 0);
        session.probeCmd = sp.getInt("tnc_probe_cmd", 0);
        session.probeVersion = sp.getLong("tnc_probe_version", 19700101000L);
      }
      Logger.log("TNCManager",
          "initTnc, isMainProc: "
              + isMainProcess
              + " probeCmd: "
              + session.probeCmd
              + " probeVersion: "
              + session.probeVersion);
      // handler
      session.handler =
          TncRegistry.getInstance().createHandler(session.instanceId, session.context);
      // Set last, so if anything above throws, the session stays uninitialized and a later init
      // runs the setup again.
      session.initialized = true;
    }
  }

  public int instanceId;

  /**
   * Turns TNC logging on, then resets and disables this instance's handler in push processes
   * (names ending ":push" or ":pushservice"), in every non-main process when isOtherProcessAll is
   * true, and always in the main process; a non-main process named "app:web" with
   * isOtherProcessAll false is left unchanged.
   */
  public void handleProcess(Context context, boolean isOtherProcessAll) {
    TncLogger.enabled = true;
    String curProcName = ProcessUtils.getProcessName(context);
    if (((curProcName != null)
            && (curProcName.endsWith(":push") || curProcName.endsWith(":pushservice")))
        || (!ProcessUtils.isMainProcess(context) && isOtherProcessAll)) {
      TncRegistry.getInstance().createHandler(instanceId, context).reset();
      TncRegistry.getInstance().createHandler(instanceId, context).setEnabled(false);
    }

    if (!ProcessUtils.isMainProcess(context)) {
      return;
    }
    TncRegistry.getInstance().createHandler(instanceId, context).reset();
    TncRegistry.getInstance().createHandler(instanceId, context).setEnabled(false);
  }

  /**
   * Creates a new {@link ConfigTask}.
   */
  public ConfigTask createConfigTask() {
    // The task starts with no callback; the caller must set one to be notified.
    ConfigTask task = new ConfigTask(config);
    task.callback = null;
    return task;
  }

  /**
   * Creates a new {@link StatTask}.
   */
  public StatTask createStatTask() {
    StatTask task = new StatTask(config);
    // Stat tasks start in the default mode, run synchronously, and have an empty mutable parameter
    // map for the caller to fill.
    task.mode = StatTask.DEFAULT_MODE;
    task.async = false;
    task.params = new HashMap<>();
    return task;
  }
}
