package com.adventnet.persistence;

import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.InvalidTransactionException;
import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;
import javax.transaction.Status;
import javax.transaction.SystemException;
import javax.transaction.Transaction;
import javax.transaction.TransactionManager;

/**
 * Stand-in for the maker's platform library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called. The transaction manager: with no database here it only keeps
 * each thread's transaction status (begin, commit, rollback, rollback-only).
 */
public class DataAccess {
	private static final TransactionManager MANAGER = new ThreadTransactionManager();

	public static TransactionManager getTransactionManager() {
		return MANAGER;
	}

	static class ThreadTransactionManager implements TransactionManager {
		private final ThreadLocal<Integer> status = ThreadLocal.withInitial(() -> Status.STATUS_NO_TRANSACTION);

		@Override
		public void begin() throws NotSupportedException, SystemException {
			if (status.get() != Status.STATUS_NO_TRANSACTION) {
				throw new NotSupportedException("A transaction is already active");
			}
			status.set(Status.STATUS_ACTIVE);
		}

		@Override
		public void commit() throws RollbackException, HeuristicMixedException, HeuristicRollbackException,
				SecurityException, IllegalStateException, SystemException {
			int current = status.get();
			status.set(Status.STATUS_NO_TRANSACTION);
			if (current == Status.STATUS_NO_TRANSACTION) {
				throw new IllegalStateException("No transaction");
			}
			if (current == Status.STATUS_MARKED_ROLLBACK) {
				throw new RollbackException("The transaction was marked for rollback");
			}
		}

		@Override
		public void rollback() throws IllegalStateException, SecurityException, SystemException {
			if (status.get() == Status.STATUS_NO_TRANSACTION) {
				throw new IllegalStateException("No transaction");
			}
			status.set(Status.STATUS_NO_TRANSACTION);
		}

		@Override
		public void setRollbackOnly() throws IllegalStateException, SystemException {
			if (status.get() == Status.STATUS_NO_TRANSACTION) {
				throw new IllegalStateException("No transaction");
			}
			status.set(Status.STATUS_MARKED_ROLLBACK);
		}

		@Override
		public int getStatus() throws SystemException {
			return status.get();
		}

		@Override
		public Transaction getTransaction() throws SystemException {
			// This gives null even while a transaction is active, unlike JTA, where getTransaction
			// returns the thread's Transaction object then.
			return null;
		}

		@Override
		public void resume(Transaction transaction) throws InvalidTransactionException, IllegalStateException,
				SystemException {
		}

		@Override
		public void setTransactionTimeout(int seconds) throws SystemException {
		}

		@Override
		public Transaction suspend() throws SystemException {
			// This returns null and leaves the thread's status as it was, unlike JTA, where
			// suspend returns the transaction and detaches it from the thread.
			return null;
		}
	}
}
