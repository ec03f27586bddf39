/*
 * Polls a remote lock-handle service on a timer and asks each registered report to cancel itself
 * if it matches a fetched lock entry. It is a single shared instance. The first addObserver starts
 * a scheduler that repeatedly calls run. Each run fetches the lock tables and passes every entry
 * to every observer. Removing the last observer stops the scheduler.
 */
package unnamed;

import dm.common.DMObject;
import dm.common.DMObserver;
import dm.common.DMRuntimeException;
import dm.common.DMScheduler;
import dm.common.Env;
import dm.common.ExCode;
import dm.common.IObservable;
import dm.common.IRunner;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.ejb.utils.LockHandleCtlr;
import dm.ejb.utils.LockHandleCtlrHome;
import dm.persist.admin.LockTable;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public class LockTableMonitor extends DMObject implements IRunner, IObservable {

   /**
    * Replaced on every poll; it holds the latest fetched list, or null if the fetch returned null.
    */
   public LockTable[] lockTables = null;
   private static DMScheduler scheduler = null;
   private static LockTableMonitor instance = new LockTableMonitor();

   @Override
   public int loggerCategoryRequired() {
      return LOGGER_CAT_EJB;
   }

   public static LockTableMonitor getInstance() {
      return instance;
   }

   private LockTableMonitor() {
   }

   public void addObserver(DMObserver observer) {
      // The scheduler is created lazily, so polling runs only while at least one observer is
      // registered.
      if (scheduler == null) {
         scheduler = new DMScheduler();
         scheduler.start(this, Env.getReportPeriod());
      }
      synchronized (this) {
         observers_.add(observer);
      }
   }

   public void removeObserver(DMObserver observer) {
      synchronized (this) {
         observers_.remove(observer);
      }
      // Clearing the field lets a later addObserver start a fresh scheduler.
      if (countObserver() == 0) {
         scheduler.stop();
         scheduler = null;
      }
   }

   public DMObserver getObserver(int i) {
      return (DMObserver) observers_.get(i);
   }

   public int countObserver() {
      return observers_.size();
   }

   public void run() {
      try {
         lockTables = getLockHandleCtlr().fetchLockTableList("RS");
         if (lockTables != null) {
            setLockTables(lockTables);
         }
      } catch (Exception e) {
         // Any fetch or notification failure is logged and not rethrown, so it never leaves run.
         logDebug(e.getMessage());
      }
   }

   public void setLockTables(Object[] lockTables) {
      this.lockTables = (LockTable[]) lockTables;
      // With n lock tables and m observers, this makes n×m cancelIfMatches calls. An empty array
      // makes none.
      for (int i = 0; i < this.lockTables.length; i++) {
         notifyObservers(this.lockTables[i]);
      }
   }

   private void notifyObservers(LockTable lockTable) {
      Object[] snapshot;
      synchronized (this) {
         // Copying the list under the lock lets observers be added or removed while notifications
         // run.
         snapshot = observers_.toArray();
      }
      for (int i = 0; i < snapshot.length; i++) {
         ((AbstractTextReport) snapshot[i]).cancelIfMatches(
               lockTable.getBank(), lockTable.getBranch(),
               lockTable.getHandleId(), lockTable.getUserCode());
      }
   }

   private LockHandleCtlr getLockHandleCtlr() throws RemoteException {
      Object homeObject = new EJBHomeCache().getHome(
            "dm.ejb.utils.LockHandleCtlrHome", "LockHandleCtlr",
            DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
      LockHandleCtlrHome home = (LockHandleCtlrHome) homeObject;
      LockHandleCtlr lockHandleCtlr = null;
      try {
         lockHandleCtlr = home.create();
      } catch (CreateException e) {
         Object[] objArray = { "LockHandleCtlr" };
         // The checked CreateException is wrapped in an unchecked DMRuntimeException carrying the
         // bean name.
         throw new DMRuntimeException(new ExCode("home.create.failed", objArray));
      }
      return lockHandleCtlr;
   }
}
